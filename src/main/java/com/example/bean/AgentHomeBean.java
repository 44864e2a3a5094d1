/*
 * Carries the programme page's texts and images as twelve string fields, data1 to data13 with no
 * data5. Each field has a plain getter and setter and nothing else. What each slot holds is
 * settled only by the code that fills it and the screen that reads it.
 */
package com.example.bean;

import java.io.Serializable;

/**
 * Texts and images of the agent programme page (apiagentis).
 */
public class AgentHomeBean implements Serializable {
    /**
     * Texts and image values share the same String type here, so nothing in the class tells one
     * kind from the other.
     */
    private String data1;
    private String data2;
    private String data3;
    private String data4;
    /**
     * The numbering jumps from data4 to data6. There is no field, getter or setter named data5, so
     * this class has no slot that a data5 value could fill.
     */
    private String data6;
    private String data7;
    private String data8;
    private String data9;
    private String data10;
    private String data11;
    private String data12;
    private String data13;

    public String getData1() {
        return data1;
    }

    public void setData1(String data1) {
        this.data1 = data1;
    }

    public String getData2() {
        return data2;
    }

    public void setData2(String data2) {
        this.data2 = data2;
    }

    public String getData3() {
        return data3;
    }

    public void setData3(String data3) {
        this.data3 = data3;
    }

    public String getData4() {
        return data4;
    }

    public void setData4(String data4) {
        this.data4 = data4;
    }

    public String getData6() {
        return data6;
    }

    public void setData6(String data6) {
        this.data6 = data6;
    }

    public String getData7() {
        return data7;
    }

    public void setData7(String data7) {
        this.data7 = data7;
    }

    public String getData8() {
        return data8;
    }

    public void setData8(String data8) {
        this.data8 = data8;
    }

    public String getData9() {
        return data9;
    }

    public void setData9(String data9) {
        this.data9 = data9;
    }

    public String getData10() {
        return data10;
    }

    public void setData10(String data10) {
        this.data10 = data10;
    }

    public String getData11() {
        return data11;
    }

    public void setData11(String data11) {
        this.data11 = data11;
    }

    public String getData12() {
        return data12;
    }

    public void setData12(String data12) {
        this.data12 = data12;
    }

    public String getData13() {
        return data13;
    }

    public void setData13(String data13) {
        this.data13 = data13;
    }
}
