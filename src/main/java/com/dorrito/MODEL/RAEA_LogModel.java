/*
 * Holds one logged entry as an int id, two int ages and two Strings behind plain getters and
 * setters, the same fields as JLA_LogModel under a different id name.
 */
package com.dorrito.MODEL;

public class RAEA_LogModel {
   int logRAEAId, age,premiumPayingAge;
    String sumAssuredAmount,mainResult;

    public int getAge() {
        return age;
    }

    public int getLogRAEAID() {
        return logRAEAId;
    }

    public String getMainResult() {
        return mainResult;
    }
    public int getPremiumPayingAge()
    {
        return premiumPayingAge;
    }

    public String getSumAssuredAmount() {
        return sumAssuredAmount;
    }

    public void setAge(int age) {
        this.age = age;
    }
    public void setLogRAEAID(int logRAEAId) {
        this.logRAEAId = logRAEAId;
    }
    public void setMainResult(String mainResult) {
        this.mainResult = mainResult;
    }
    /**
     * The value is stored as given; nothing checks that premiumPayingAge is at or above age.
     */
    public void setPremiumPayingAge(int premiumPayingAge) {
        this.premiumPayingAge = premiumPayingAge;
    }

    public void setSumAssuredAmount(String sumAssuredAmount) {
        this.sumAssuredAmount = sumAssuredAmount;
    }
}
