/*
 * Carries one logged entry as an int id and three Strings behind plain getters and setters; the
 * deposit, rate and result are held as text, so any arithmetic needs a parse in the caller.
 */
package com.dorrito.MODEL;

public class SCSS_LogModel {
    int logSCSSId;
    String depositAmount, interestRate, mainResult;

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getInterestRate() {
        return interestRate;
    }

    /**
     * Bean tools see the property logSCSSID here, since the accessor ends in ID while the field
     * ends in Id.
     */
    public int getLogSCSSID() {
        return logSCSSId;
    }

    public String getMainResult() {
        return mainResult;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public void setLogSCSSID(int logSCSSId) {
        this.logSCSSId = logSCSSId;
    }

    public void setMainResult(String mainResult) {
        this.mainResult = mainResult;
    }
}
