/*
 * Carries one record that combines its own fields with those inherited from WLA_PlanModel. A
 * single object therefore holds the entry age and three premium-ceasing-age values alongside an
 * id, age, premium paying age, sum assured and a result. All accessors store and return values
 * unchanged.
 */
package com.dorrito.MODEL;

public class WLA_LogModel extends WLA_PlanModel {
    /**
     * These ints default to 0. This age is separate from the inherited entryAge, and nothing keeps
     * the two in step.
     */
    int logWLAID, age, premiumPayingAge;
    String sumAssuredAmount, mainResult;

    public int getAge() {
        return age;
    }

    public int getLogWLAID() {
        return logWLAID;
    }

    public String getMainResult() {
        return mainResult;
    }

    public int getPremiumPayingAge() {
        return premiumPayingAge;
    }

    public String getSumAssuredAmount() {
        return sumAssuredAmount;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setLogWLAID(int logWLAID) {
        this.logWLAID = logWLAID;
    }

    public void setMainResult(String mainResult) {
        this.mainResult = mainResult;
    }

    public void setPremiumPayingAge(int premiumPayingAge) {
        this.premiumPayingAge = premiumPayingAge;
    }

    public void setSumAssuredAmount(String sumAssuredAmount) {
        this.sumAssuredAmount = sumAssuredAmount;
    }
}
