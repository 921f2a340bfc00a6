/*
 * Holds one logged entry as an int id, two int ages and two Strings, and extends DBhelper, so each
 * instance also carries whatever DBhelper declares and runs a DBhelper constructor when created.
 */
package com.dorrito.MODEL;

import com.dorrito.DAL.DBhelper;

public class RCWLA_LogModel extends DBhelper
{
    int logRCWLAId, age,premiumPayingAge;
    /**
     * There is no mainResult field here; the second String is convertedtoEA, so this class has no
     * getMainResult.
     */
    String sumAssuredAmount,convertedtoEA;

    public int getAge() {
        return age;
    }

    public String getConvertedtoEA() {
        return convertedtoEA;
    }

    public int getLogRCWLAID() {
        return logRCWLAId;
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
    public void setConvertedtoEA(String convertedtoEA) {
        this.convertedtoEA = convertedtoEA;
    }
    public void setLogRCWLAID(int logRCWLAId) {
        this.logRCWLAId = logRCWLAId;
    }
    public void setPremiumPayingAge(int premiumPayingAge) {
        this.premiumPayingAge = premiumPayingAge;
    }

    public void setSumAssuredAmount(String sumAssuredAmount) {
        this.sumAssuredAmount = sumAssuredAmount;
    }
}
