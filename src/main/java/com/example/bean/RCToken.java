package com.example.bean;

import java.io.Serializable;

/**
 * Chat token answer; declared by MainFragement, no value of it is read.
 */
public class RCToken implements Serializable {
}
