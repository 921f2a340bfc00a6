/*
 * Carries one logged entry with an int id, an int period and six Strings, each reached through a
 * plain getter and setter; period is the only value besides the id that is held as a number.
 */
package com.dorrito.MODEL;

public class PPF_LogModel {

int ppfId;
/**
 * With underscored names the bean properties come out as deposit_Amount and so on, since only the
 * first letter after get or set is lowered.
 */
String deposit_Amount,interest_Rate,maturity_Amount,interest_Earned,total_Deposit,deposit_Frequency;
int period;

    public String getDeposit_Amount() {
        return deposit_Amount;
    }

    public String getDeposit_Frequency() {
        return deposit_Frequency;
    }

    /**
     * The accessor is getId rather than a name built from ppfId, so bean tools see the property id
     * while the field is ppfId.
     */
    public int getId() {
        return ppfId;
    }

    public String getInterest_Earned() {
        return interest_Earned;
    }

    public String getInterest_Rate() {
        return interest_Rate;
    }

    public String getMaturity_Amount() {
        return maturity_Amount;
    }

    public int getPeriod() {
        return period;
    }

    public String getTotal_Deposit() {
        return total_Deposit;
    }

    public void setDeposit_Amount(String deposit_Amount) {
        this.deposit_Amount = deposit_Amount;
    }

    public void setDeposit_Frequency(String deposit_Frequency) {
        this.deposit_Frequency = deposit_Frequency;
    }

    public void setId(int ppfId) {
        this.ppfId = ppfId;
    }

    public void setInterest_Earned(String interest_Earned) {
        this.interest_Earned = interest_Earned;
    }

    public void setInterest_Rate(String interest_Rate) {
        this.interest_Rate = interest_Rate;
    }

    public void setMaturity_Amount(String maturity_Amount) {
        this.maturity_Amount = maturity_Amount;
    }

    /**
     * Any int is stored, including 0 or a negative value, and nothing ties period to
     * deposit_Frequency.
     */
    public void setPeriod(int period) {
        this.period = period;
    }

    public void setTotal_Deposit(String total_Deposit) {
        this.total_Deposit = total_Deposit;
    }
}
