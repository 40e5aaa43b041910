/*
 * Holds the balance as an int count of credits and is_member as an int flag rather than a boolean.
 * Both read 0 when absent.
 */
package com.jalmebex.libcore.bean;

/**
 * The user's credits and membership.
 */
public class CreditBalanceBean {
    private int credits;
    private int is_member;

    public int getCredits() {
        return credits;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public int getIs_member() {
        return is_member;
    }

    public void setIs_member(int is_member) {
        this.is_member = is_member;
    }
}
