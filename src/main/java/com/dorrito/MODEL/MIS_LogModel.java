/*
 * Carries one logged entry with public fields as well as matching getters and setters, so callers
 * may use either path; the six values are Strings, and the int id reads 0 until set.
 */
package com.dorrito.MODEL;

public class MIS_LogModel {

    public int id;
    /**
     * The field names start with a capital letter, but bean introspection on getInterestRate still
     * reports interestRate, so the property names differ from the field names.
     */
    public  String InterestRate,InvestmentAmount,MonthlyInterestRate,MonthlyDiscountedInterest,TotalInterest,TotalAmount;

    public int getId() {
        return id;
    }

    public String getInterestRate() {
        return InterestRate;
    }

    public String getInvestmentAmount() {
        return InvestmentAmount;
    }

    public String getMonthlyDiscountedInterest() {
        return MonthlyDiscountedInterest;
    }

    public String getMonthlyInterestRate() {
        return MonthlyInterestRate;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public String getTotalInterest() {
        return TotalInterest;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInterestRate(String interestRate) {
        // This works without this. because the parameter differs from the field in case. Renaming
        // the parameter to InterestRate would shadow the field and make the line assign it to
        // itself, and the same holds for the setters below.
        InterestRate = interestRate;
    }

    public void setInvestmentAmount(String investmentAmount) {
        InvestmentAmount = investmentAmount;
    }

    public void setMonthlyDiscountedInterest(String monthlyDiscountedInterest) {
        MonthlyDiscountedInterest = monthlyDiscountedInterest;
    }

    public void setMonthlyInterestRate(String monthlyInterestRate) {
        MonthlyInterestRate = monthlyInterestRate;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    public void setTotalInterest(String totalInterest) {
        TotalInterest = totalInterest;
    }
}
