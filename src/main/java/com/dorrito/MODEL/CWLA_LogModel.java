/*
 * Mutable holder for one record: an age, a premium paying age, a sum assured as text and a
 * convertedtoEA string. It extends DBhelper, so each instance is also a DBhelper.
 */
package com.dorrito.MODEL;

import com.dorrito.DAL.DBhelper;

public class CWLA_LogModel extends DBhelper {

    /**
     * The int fields read 0 and the String fields read null until their setters run; the
     * no-argument constructor sets nothing.
     */
    int logCWLAID;
    int age;
    int premiumPayingAge;
    String sumAssuredAmount;
    String convertedtoEA;

    public CWLA_LogModel() {
    }

    public int getAge() {
        return age;
    }

    public String getConvertedtoEA() {
        return convertedtoEA;
    }

    public int getLogCWLAID() {
        return logCWLAID;
    }

    public int getPremiumPayingAge() {
        return premiumPayingAge;
    }

    public String getSumAssuredAmount() {
        return sumAssuredAmount;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setConvertedtoEA(String convertedtoEA) {
        this.convertedtoEA = convertedtoEA;
    }

    public void setLogCWLAID(int logCWLAID) {
        this.logCWLAID = logCWLAID;
    }

    public void setPremiumPayingAge(int premiumPayingAge) {
        this.premiumPayingAge = premiumPayingAge;
    }

    public void setSumAssuredAmount(String sumAssuredAmount) {
        this.sumAssuredAmount = sumAssuredAmount;
    }
}
