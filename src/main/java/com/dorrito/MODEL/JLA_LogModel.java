/*
 * Holds one logged entry as an int id, two int ages and two Strings, each behind a matching getter
 * and setter with no checks, so the ints read 0 and the Strings null until set.
 */
package com.dorrito.MODEL;

public class JLA_LogModel {
   /**
    * Both ages are ints while the amount and result stay text, so callers convert the amount
    * themselves.
    */
   int logJLAId, age,premiumPayingAge;
    String sumAssuredAmount,mainResult;

    public int getAge() {
        return age;
    }

    public int getLogJLAID() {
        return logJLAId;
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
    public void setLogJLAID(int logJLAId) {
        this.logJLAId = logJLAId;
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
