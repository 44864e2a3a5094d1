package com.example.utils.application;

/**
 * Stack of the main screens (home, settings), closed together by exit() on sign-out; apart from
 * the ManagerUtils stack.
 */
public class QuitManagerUtils extends ManagerUtils {
    private static QuitManagerUtils instance;

    public static synchronized QuitManagerUtils getInstance() {
        if (instance == null) {
            instance = new QuitManagerUtils();
        }
        return instance;
    }
}
