/*
 * Holds one record: an int id and two text values, package-private and reached through getters and
 * setters that pass values through unchanged.
 */
package com.dorrito.MODEL;

public class SYM_LogModel {
    /**
     * Defaults to 0 until setLogSYMID is called.
     */
    int logSYMID;
    /**
     * Entry age is a String here, unlike the int entry age in SYM_MstModel, so comparing the two
     * needs a conversion.
     */
    String entryAge, monthlyContributionAmount;

    public String getEntryAge() {
        return entryAge;
    }

    public int getLogSYMID() {
        return logSYMID;
    }

    public String getMonthlyContributionAmount() {
        return monthlyContributionAmount;
    }

    public void setEntryAge(String entryAge) {
        this.entryAge = entryAge;
    }

    public void setLogSYMID(int logSYMID) {
        this.logSYMID = logSYMID;
    }

    public void setMonthlyContributionAmount(String monthlyContributionAmount) {
        this.monthlyContributionAmount = monthlyContributionAmount;
    }
}
