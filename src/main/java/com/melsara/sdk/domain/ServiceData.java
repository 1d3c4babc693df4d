/*
 * Holds a set of contact strings, such as email, tel and qq, each behind its own getter and
 * setter. The accessors store and return values unchanged, with no validation, and every field
 * stays null until its setter runs.
 */
package com.melsara.sdk.domain;

public class ServiceData {

    private String a;
    private String email;
    private String qq;
    private String qqqun;
    private String qunkeyan;
    private String qunkeyios;
    /**
     * Kept as a String, so leading zeros and symbols survive exactly as given.
     */
    private String tel;

    public String getA() {
        return a;
    }

    public String getEmail() {
        return email;
    }

    public String getQq() {
        return qq;
    }

    public String getQqqun() {
        return qqqun;
    }

    public String getQunkeyan() {
        return qunkeyan;
    }

    public String getQunkeyios() {
        return qunkeyios;
    }

    public String getTel() {
        return tel;
    }

    public void setA(String a) {
        this.a = a;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setQqqun(String qqqun) {
        this.qqqun = qqqun;
    }

    public void setQunkeyan(String qunkeyan) {
        this.qunkeyan = qunkeyan;
    }

    public void setQunkeyios(String qunkeyios) {
        this.qunkeyios = qunkeyios;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
