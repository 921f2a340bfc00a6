/*
 * Holds one record: an int id with a deposit amount, pension frequency, age and a result string.
 * Each value is stored and returned unchanged through its getter and setter.
 */
package com.dorrito.MODEL;

public class VVY_LogModel {
    /**
     * Defaults to 0 until setLogVVYID is called.
     */
    int logVVYID;
    /**
     * age is a String here, so any numeric use needs parsing, and mainResult is stored rather than
     * computed from the other fields.
     */
    String depositAmount, pensionFrequency, mainResult, age;

    public String getAge() {
        return age;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public int getLogVVYID() {
        return logVVYID;
    }

    public String getMainResult() {
        return mainResult;
    }

    public String getPensionFrequency() {
        return pensionFrequency;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setLogVVYID(int logVVYID) {
        this.logVVYID = logVVYID;
    }

    public void setMainResult(String mainResult) {
        this.mainResult = mainResult;
    }

    public void setPensionFrequency(String pensionFrequency) {
        this.pensionFrequency = pensionFrequency;
    }

}
