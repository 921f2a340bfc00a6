/*
 * Carries one logged entry as an int id and three Strings behind plain getters and setters, with
 * the same fields as SCSS_LogModel apart from the id and its accessor names.
 */
package com.dorrito.MODEL;

public class NSC_LogModel {
    int logNSCId;
    String depositAmount, interestRate, mainResult;

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public int getLogNSCID() {
        return logNSCId;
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

    public void setLogNSCID(int logNSCId) {
        this.logNSCId = logNSCId;
    }

    public void setMainResult(String mainResult) {
        this.mainResult = mainResult;
    }
}
