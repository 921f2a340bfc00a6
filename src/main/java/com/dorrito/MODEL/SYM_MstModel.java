/*
 * Holds one row keyed by an integer entry age, with two monthly contribution amounts stored as
 * text. The getters and setters copy values in and out without checks.
 */
package com.dorrito.MODEL;

public class SYM_MstModel {
    /**
     * An int, so an unset row reads as 0 rather than null.
     */
    int entryAge;
    /**
     * Both amounts are Strings and stay null until set.
     */
    String govtMonthlyContribution, memberMonthlyContribution;

    public int getEntryAge() {
        return entryAge;
    }

    public String getGovtMonthlyContribution() {
        return govtMonthlyContribution;
    }

    public String getMemberMonthlyContribution() {
        return memberMonthlyContribution;
    }

    public void setEntryAge(int entryAge) {
        this.entryAge = entryAge;
    }

    public void setGovtMonthlyContribution(String govtMonthlyContribution) {
        this.govtMonthlyContribution = govtMonthlyContribution;
    }

    public void setMemberMonthlyContribution(String memberMonthlyContribution) {
        this.memberMonthlyContribution = memberMonthlyContribution;
    }
}
