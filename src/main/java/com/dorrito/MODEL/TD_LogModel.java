/*
 * Holds one record: an int id plus deposit amount, interest rate, term and a result, all stored as
 * text. Plain getters and setters handle them and do no parsing or validation.
 */
package com.dorrito.MODEL;

public class TD_LogModel {
    /**
     * Defaults to 0 until setLogTDID is called.
     */
    int logTDID;
    /**
     * mainResult is only stored alongside the inputs; nothing here derives it from depositAmount,
     * interestRate or term.
     */
    String depositAmount, interestRate, term, mainResult;

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public int getLogTDID() {
        return logTDID;
    }

    public String getMainResult() {
        return mainResult;
    }

    public String getTerm() {
        return term;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public void setLogTDID(int logTDID) {
        this.logTDID = logTDID;
    }

    public void setMainResult(String mainResult) {
        this.mainResult = mainResult;
    }

    public void setTerm(String term) {
        this.term = term;
    }
}
