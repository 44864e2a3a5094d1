/*
 * Holds the default card and balance for a withdrawal: money, bankname, truename, bankcard and
 * bankaddress. All are strings with plain getters and setters and no checks.
 */
package com.example.bean;

import java.io.Serializable;

/**
 * Default card and balance for a withdrawal (TakeCashLogtwo/apiadd).
 */
public class BankMrBean implements Serializable {
    /**
     * The balance is text. Comparing it with an entered amount means parsing it first, and parsing
     * null or an empty string throws.
     */
    private String money;
    private String bankname;
    private String truename;
    private String bankcard;
    private String bankaddress;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getBankcard() {
        return bankcard;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public String getBankaddress() {
        return bankaddress;
    }

    public void setBankaddress(String bankaddress) {
        this.bankaddress = bankaddress;
    }
}
