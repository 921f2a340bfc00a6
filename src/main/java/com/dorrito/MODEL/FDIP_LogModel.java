/*
 * Mutable holder for one record: an int id, log_FDIP, and text values for depositAmount,
 * interestRate, term, termType, interestPayoutFreq and mainResult.
 */
package com.dorrito.MODEL;

public class FDIP_LogModel
{
    int log_FDIP;
    /**
     * All six Strings start null, so a getter on an unset field returns null and callers that
     * format these values must handle that case.
     */
    String depositAmount,interestRate,term,termType,interestPayoutFreq,mainResult;

    public FDIP_LogModel() {
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    /**
     * The payout frequency is stored as text rather than as a number, so any conversion of it
     * happens outside this class.
     */
    public String getInterestPayoutFreq() {
        return interestPayoutFreq;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public int getLog_FDIP() {
        return log_FDIP;
    }

    public String getMainResult() {
        return mainResult;
    }


    public String getTerm() {
        return term;
    }

    public String getTermType() {
        return termType;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setInterestPayoutFreq(String interestPayoutFreq) {
        this.interestPayoutFreq = interestPayoutFreq;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public void setLog_FDIP(int log_FDIP) {
        this.log_FDIP = log_FDIP;
    }

    public void setMainResult(String mainResult) {
        this.mainResult = mainResult;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setTermType(String termType) {
        this.termType = termType;
    }
}
