/*
 * Carries one logged entry with three int values and seventeen Strings, read and written through
 * paired getters and setters with nothing between them. Every amount, rate and frequency sits on
 * the same object as plain text, so a caller sets whichever it has and reads the others back
 * unchanged. Nothing is parsed or checked here: the ints default to 0 and the Strings to null
 * until their setter runs.
 */
package com.dorrito.MODEL;

public class NPS_LogModel {
    /**
     * age and contribuittillAge are ints while every amount and rate below is a String, so any
     * arithmetic on the amounts needs a parse in the caller.
     */
    int logNPSId, age,contribuittillAge;

    /**
     * The field names stand as spelled, such as annuityPerchase, and the accessors follow them, so
     * renaming a field means renaming its getter and setter to keep the bean property names in
     * step.
     */
    String npsBalance,empContribution,empContributionFreq,emprContribution,emprContributionFreq,returnPercentage,increaseContribution,increaseContributionBy,amountAtRetirement,
    annuityPerchase,annuityReturn,mainResult,yourContribution,totalReturn,lumpsumAtRetirement,annuityValue,monthlyPension;

    public String getAnnuityPerchase()
    {
        return annuityPerchase;
    }

    public String getAnnuityValue()
    {
        return annuityValue;
    }

    public String getAnnuityReturn()
    {
        return annuityReturn;
    }

    public String getLumpsumAtRetirement() {
        return lumpsumAtRetirement;
    }

    public String getMonthlyPension() {
        return monthlyPension;
    }

    public String getTotalReturn() {
        return totalReturn;
    }

    public String getYourContribution() {
        return yourContribution;
    }



    public int getAge() {
        return age;
    }

    public String getAmountAtRetirement() {
        return amountAtRetirement;
    }

    public int getContribuittillAge() {
        return contribuittillAge;
    }

    /**
     * With an upper-case EMPR or EMP prefix, JavaBeans introspection reports EMPRcontribution and
     * EMPcontribution as the property names, not the field names emprContribution and
     * empContribution.
     */
    public String getEMPRcontribution() {
        return emprContribution;
    }

    public String getEMPRcontributionFreq() {
        return emprContributionFreq;
    }

    public String getEMPcontribution() {
        return empContribution;
    }

    public String getEMPcontributionFreq() {
        return empContributionFreq;
    }

    public String getIncreaseContribution() {
        return increaseContribution;
    }

    public String getIncreaseContributionBy() {
        return increaseContributionBy;
    }

    /**
     * Bean tools see logNPSID here, since the accessor ends in ID while the field ends in Id.
     */
    public int getLogNPSID() {
        return logNPSId;
    }

    public String getMainResult() {
        return mainResult;
    }

    /**
     * By the same rule this is reported as property NPSBalance, which differs from the field name
     * npsBalance.
     */
    public String getNPSBalance() {
        return npsBalance;
    }

    public String getReturnPercentage() {
        return returnPercentage;
    }





    /**
     * There is no range check: any int, including zero or a negative value, is stored.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public void setAnnuityPerchase(String annuityPerchase)
    {
        this.annuityPerchase=annuityPerchase;
    }

    public void setAnnuityReturn(String annuityReturn)
    {
        this.annuityReturn=annuityReturn;
    }


    public void setAnnuityValue(String annuityValue) {
        this.annuityValue = annuityValue;
    }

    public void setTotalReturn(String totalReturn) {
        this.totalReturn = totalReturn;
    }

    public void setLumpsumAtRetirement(String lumpsumAtRetirement) {
        this.lumpsumAtRetirement = lumpsumAtRetirement;
    }

    public void setMonthlyPension(String monthlyPension) {
        this.monthlyPension = monthlyPension;
    }

    public void setYourContribution(String yourContribution) {
        this.yourContribution = yourContribution;
    }



    public void setAmountAtRetirement(String amountAtRetirement) {
        this.amountAtRetirement = amountAtRetirement;
    }

    /**
     * Nothing keeps contribuittillAge above age; each setter stores its value on its own.
     */
    public void setContribuittillAge(int contribuittillAge) {
        this.contribuittillAge = contribuittillAge;
    }

    public void setEMPRcontribution(String emprContribution) {
        this.emprContribution = emprContribution;
    }

    public void setEMPRcontributionFreq(String emprContributionFreq) {
        this.emprContributionFreq = emprContributionFreq;
    }

    public void setEMPcontribution(String empContribution) {
        this.empContribution = empContribution;
    }

    public void setEMPcontributionFreq(String empContributionFreq) {
        this.empContributionFreq = empContributionFreq;
    }

    public void setIncreaseContribution(String increaseContribution) {
        this.increaseContribution = increaseContribution;
    }

    public void setIncreaseContributionBy(String increaseContributionBy) {
        this.increaseContributionBy = increaseContributionBy;
    }

    public void setLogNPSID(int logNPSId) {
        this.logNPSId = logNPSId;
    }

    public void setMainResult(String mainResult) {
        this.mainResult = mainResult;
    }

    public void setNPSBalance(String npsBalance) {
        this.npsBalance = npsBalance;
    }

    public void setReturnPercentage(String returnPercentage) {
        this.returnPercentage = returnPercentage;
    }
}
