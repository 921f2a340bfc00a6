/*
 * Holds one logged entry as an int id and six Strings, each read and written through a matching
 * getter and setter with nothing between them, so the values come back exactly as they were
 * stored.
 */
package com.dorrito.MODEL;

public class Gratuity_LogModel {

    /**
     * Reads 0 until setLogGratuityID runs, and is the only numeric field here.
     */
    int logGratuityId;
    /**
     * Every value, including the years and months, is a String, so none is checked as a number
     * here; an unset one reads null.
     */
    String employmentType, basicPay, da, employmentYears, employmentMonths,mainResult;

    public String getBasicPay() {
        return basicPay;
    }

    /**
     * The name is getDA, not getDa, so JavaBeans introspection reports the property as DA rather
     * than da.
     */
    public String getDA() {
        return da;
    }

    public String getEmploymentMonths() {
        return employmentMonths;
    }

    public String getEmploymentType() {
        return employmentType;
    }

    public String getEmploymentYears() {
        return employmentYears;
    }

    public int getLogGratuityID() {
        return logGratuityId;
    }

    public String getMainResult() {
        return mainResult;
    }

    public void setBasicPay(String basicPay) {
        this.basicPay = basicPay;
    }

    public void setDA(String da) {
        this.da = da;
    }

    public void setEmploymentMonths(String employmentMonths) {
        this.employmentMonths = employmentMonths;
    }

    public void setEmploymentType(String employmentType) {
        this.employmentType = employmentType;
    }

    public void setEmploymentYears(String employmentYears) {
        this.employmentYears = employmentYears;
    }

    public void setLogGratuityID(int logGratuityId) {
        this.logGratuityId = logGratuityId;
    }

    public void setMainResult(String mainResult) {
        this.mainResult = mainResult;
    }
}
