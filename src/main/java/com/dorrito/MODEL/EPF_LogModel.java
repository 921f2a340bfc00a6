/*
 * Mutable holder for one record: two int ages, a set of text inputs about salary, the contribution
 * limit, the return and the interest rate, two balance strings and a result. Values are stored
 * exactly as given.
 */
package com.dorrito.MODEL;

public class EPF_LogModel {

    int logEPFID;
    int age;
    /**
     * age and retirementAge are ints that read 0 until set, and nothing here checks that
     * retirementAge is greater than age.
     */
    int retirementAge;
    /**
     * increaseinSalaryBy and increaseinSalary are separate Strings, each with its own accessor
     * pair; the class does not relate one to the other.
     */
    String increaseinSalaryBy;
    String limitOnContribution;
    String increaseinSalary;
    String basicDA;
    String returnPercentage;
    /**
     * This field is read and written only through getInetrestRate and setInetrestRate; no other
     * accessor touches it.
     */
    String interestRate;
    /**
     * EPSBalance and EPFBalance are stored as text beside mainResult, and nothing here derives any
     * of them from the inputs above.
     */
    String EPSBalance;
    String EPFBalance;
    String mainResult;

    public EPF_LogModel() {
    }

    public int getAge() {
        return age;
    }

    public String getBasicDA() {
        return basicDA;
    }

    public String getEPFBalance() {
        return EPFBalance;
    }

    public String getEPSBalance() {
        return EPSBalance;
    }

    public String getIncreaseinSalary() {
        return increaseinSalary;
    }

    public String getIncreaseinSalaryBy() {
        return increaseinSalaryBy;
    }

    public String getInetrestRate() {
        return interestRate;
    }

    public String getLimitOnContribution() {
        return limitOnContribution;
    }

    public int getLogEPFID() {
        return logEPFID;
    }

    public String getMainResult() {
        return mainResult;
    }

    public int getRetirementAge() {
        return retirementAge;
    }

    public String getReturnPercentage() {
        return returnPercentage;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setBasicDA(String basicDA) {
        this.basicDA = basicDA;
    }

    public void setEPFBalance(String EPFBalance) {
        this.EPFBalance = EPFBalance;
    }

    public void setEPSBalance(String EPSBalance) {
        this.EPSBalance = EPSBalance;
    }

    public void setIncreaseinSalary(String increaseinSalary) {
        this.increaseinSalary = increaseinSalary;
    }

    public void setIncreaseinSalaryBy(String increaseinSalaryBy) {
        this.increaseinSalaryBy = increaseinSalaryBy;
    }

    public void setInetrestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public void setLimitOnContribution(String limitOnContribution) {
        this.limitOnContribution = limitOnContribution;
    }

    public void setLogEPFID(int logEPFID) {
        this.logEPFID = logEPFID;
    }

    public void setMainResult(String mainResult) {
        this.mainResult = mainResult;
    }

    public void setRetirementAge(int retirementAge) {
        this.retirementAge = retirementAge;
    }

    public void setReturnPercentage(String returnPercentage) {
        this.returnPercentage = returnPercentage;
    }
}
