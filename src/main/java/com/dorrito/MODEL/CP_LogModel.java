/*
 * Mutable holder for one record: an age, a premium paying age, a sum assured as text and a result
 * string. Its accessors store each value exactly as given.
 */
package com.dorrito.MODEL;

public class CP_LogModel {

    /**
     * Record id. Like age and premiumPayingAge it reads 0 until its setter runs, while
     * sumAssuredAmount and mainResult start null.
     */
    int logCPID;
    int age;
    int premiumPayingAge;
    String sumAssuredAmount;
    String mainResult;

    public CP_LogModel() {
    }

    public int getAge() {
        return age;
    }

    public int getLogCPID() {
        return logCPID;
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

    public void setLogCPID(int logCPID) {
        this.logCPID = logCPID;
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
