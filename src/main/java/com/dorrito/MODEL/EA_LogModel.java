/*
 * Mutable holder for one record: an age, a premium paying age, a sum assured as text and a result
 * string. It extends DBhelper, so each instance is also a DBhelper.
 */
package com.dorrito.MODEL;

import com.dorrito.DAL.DBhelper;

public class EA_LogModel extends DBhelper {

    int logEAID;
    int age;
    int premiumPayingAge;
    String sumAssuredAmount;
    String mainResult;

    /**
     * Takes no arguments and sets no fields, so the ints stay at 0 and the Strings stay null until
     * their setters run.
     */
    public EA_LogModel() {

    }

    public int getAge() {
        return age;
    }

    public int getLogEAID() {
        return logEAID;
    }

    public String getMainResult() {
        return mainResult;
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

    public void setLogEAID(int logEAID) {
        this.logEAID = logEAID;
    }

    public void setMainResult(String mainResult) {
        this.mainResult = mainResult;
    }

    public void setPremiumPayingAge(int premiumPayingAge) {
        this.premiumPayingAge = premiumPayingAge;
    }

    public void setSumAssuredAmount(String sumAssuredAmount) {
        this.sumAssuredAmount = sumAssuredAmount;
    }
}
