/*
 * Mutable holder for one record: an int age, a premium paying age, a sum assured kept as text and
 * a result string, all read and written through plain getters and setters that do no checks.
 */
package com.dorrito.MODEL;

public class AEA_LogModel {

    /**
     * Record id. Like the other int fields it reads 0 until its setter runs, while
     * sumAssuredAmount and mainResult stay null until set.
     */
    int logAEAID;
    int age;
    int premiumPayingAge;
    String sumAssuredAmount;
    String mainResult;

    public AEA_LogModel() {
    }

    public int getAge() {
        return age;
    }

    public int getLogAEAID() {
        return logAEAID;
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

    public void setLogAEAID(int logAEAID) {
        this.logAEAID = logAEAID;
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
