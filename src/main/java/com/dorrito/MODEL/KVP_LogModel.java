/*
 * Carries one logged entry as an int id and three Strings, each behind a plain getter and setter;
 * the deposit, the rate and the result are all kept as text.
 */
package com.dorrito.MODEL;

public class KVP_LogModel {
    int logKVPId;
    String depositAmount,interestrate,mainResult;
    public String getDepositAmount() {
        return depositAmount;
    }

    /**
     * The r is lower case, so bean tools see the property interestrate, unlike interestRate in
     * NSC_LogModel.
     */
    public String getInterestrate() {
        return interestrate;
    }

    public int getLogKVPID() {
        return logKVPId;
    }

    public String getMainResult() {
        return mainResult;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setInterestrate(String interestrate) {
        this.interestrate = interestrate;
    }

    public void setLogKVPID(int logKVPId) {
        this.logKVPId = logKVPId;
    }

    public void setMainResult(String mainResult) {
        this.mainResult = mainResult;
    }
}
