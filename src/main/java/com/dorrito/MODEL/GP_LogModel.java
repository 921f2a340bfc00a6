/*
 * Mutable holder for one record: an age, a premium paying age, a sum assured as text and a result
 * string, with plain accessors.
 */
package com.dorrito.MODEL;

public class GP_LogModel {

    /**
     * The ints default to 0 and the Strings to null, and the no-argument constructor changes none
     * of them.
     */
    int logGPID;
    int age;
    int premiumPayingAge;
    String sumAssuredAmount;
    String mainResult;

    public GP_LogModel() {
    }

    public int getAge() {
        return age;
    }

    public int getLogGPID() {
        return logGPID;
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

    public void setLogGPID(int logGPID) {
        this.logGPID = logGPID;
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
