/*
 * Shared constants: integer identifiers that tell the calculators apart, index values for
 * installment frequencies in two pension schemes, and fixed text for shared results and contact
 * details. Nothing here holds state; callers compare against the ints and join the strings into
 * outgoing text.
 */
package com.dorrito.VIEW.Utility;

public class Constant {

    /**
     * Calculator identifiers. Every value in this series is distinct, so one int picks one
     * calculator without collision. The values do not follow declaration order:
     * SeniorCitizenSavingScheme is 1 while SimpleInterest is 19.
     */
    public static final int SimpleInterest = 19;
    public static final int CompoundInterest = 20;
    public static final int CAGR = 18;
    public static final int Ruleof72 = 23;
    public static final int PercentageCalculator = 28;
    public static final int CostInfletionIndex = 22;
    public static final int SeniorCitizenSavingScheme = 1;
    public static final int KishanVikasPatra = 2;
    public static final int NationalSavingScheme = 3;
    public static final int PublicProvidantFund = 4;
    public static final int MonthlyIncomeScheme = 5;
    public static final int RecurringDeposit = 6;
    public static final int FixedDeposit = 7;
    public static final int NationalPensionScheme = 8;
    public static final int EmployeesProvidantFund = 9;
    public static final int AtalPensionYojana = 10;
    public static final int VayaVandanaYojana = 11;
    public static final int Gratuity = 12;
    public static final int SystematicInvestmentPlan = 13;
    public static final int SystematicWithdrawalPlan = 14;
    public static final int SystematicTransferPlan = 15;
    public static final int PMSurakshaBimaYojana = 17;
    /**
     * 16 is declared after 17; what matters is which name carries which number, not the order of
     * the lines.
     */
    public static final int PMJeevanJyotiBimaYojana = 16;
    public static final int PMShramYogiMaandhanYojana = 24;

    /**
     * Installment-frequency indices for APY, numbered from 0 in the order monthly, quarterly,
     * half-yearly, like zero-based list positions.
     */
    public static final int APY_MONTHY_INSTALLMENT = 0;
    public static final int APY_QUATERLY_INSTALLMENT = 1;
    public static final int APY_HALF_YEAR_INSTALLMENT = 2;

    /**
     * VVY reuses 0 to 2 for the same three frequencies and adds 3 for yearly. An APY value and a
     * VVY value with the same number therefore compare equal, so check which scheme is meant
     * before comparing.
     */
    public static final int VVY_MONTHY_INSTALLMENT = 0;
    public static final int VVY_QUATERLY_INSTALLMENT = 1;
    public static final int VVY_HALF_YEAR_INSTALLMENT = 2;
    public static final int VVY_YEARLY_INSTALLMENT = 3;
    /**
     * The calculator identifier series continues here with 25 to 27, then 29 and 30 below; 28 is
     * PercentageCalculator above.
     */
    public static final int ELSS = 25;
    public static final int FDIP = 26;
    public static final int TD = 27;
    public static final int PLI = 29;
    public static final int RPLI = 30;
    /**
     * A complete message recommending the app with both store links, not a suffix for result text.
     */
    public static final String SharedMessage = "Download Financial Calculators app to calculate SIP, Interest Calculation, CAGR, RD, FD, SWP, MIS, etc and Indian government schemes like Atal Pension Yojana, NSC, NPS, PPF, EPF, Gratuity, Kishan Vikas Patra, Suraksha Bima Yojana, etc.\nPlay Store: http://fincalc.example/android \nApp Store: http://fincalc.example/ios";
    public static final String CalculatedUsing = "\nCalculated Using: http://fincalc.example/android \n";
    /**
     * Starts with a newline so that, appended after a result body, the download note sits on its
     * own line. The AEA share text adds one more newline before it, which leaves a blank line.
     */
    public static final String ResultShare = "\nDownload Financial Calculator App for various other calculators from Google Play Store: http://fincalc.example/android";
    /**
     * Titles for shared results, one per calculator, written as plain scheme names.
     */
    public static final String ResultShareEPF = "Employees Providant Fund";
    public static final String ResultShareAPY = "Atal Pension Yojana";
    public static final String ResultShareGratuity = "Gratuity";
    public static final String ResultShareSIP = "Systematic Investment Plan";
    public static final String ResultShareSWP = "Systematic Withdrawal Plan";
    public static final String ResultShareKVP = "Kishan Vikas Patra";
    public static final String ResultSharePPF = "Public Providant Fund";
    public static final String ResultShareSCSS = "Senior Citizen Saving Scheme";
    public static final String ResultShareVVY = "Vaya Vandana Yojana";
    public static final String ResultShareNPS = "National Pension Scheme";
    public static final String ResultShareSTP = "Systematic Transfer Plan";
    public static final String ResultSharePSB = "PM Suraksha Bima Yojana";
    public static final String ResultShareJJB = "PM Jeevan Jyoti Bima Yojana";
    public static final String ResultShareSI = "Simple Interest";
    public static final String ResultShareCI = "Compound Interest";
    public static final String ResultShareCAGR = "CAGR";
    public static final String ResultShareCII = "Cost Infletion Index";
    public static final String ResultShareMIS = "Monthly Income Scheme";
    public static final String ResultShareRD = "Recurring Deposit";
    public static final String ResultShareFD = "Fixed Deposit";
    public static final String ResultShareNSC = "National Saving Scheme";
    /**
     * Contact details kept as plain strings next to the share titles.
     */
    public static final String AdminMobileNo="+91-9000000000";
    public static final String ResultShareSYM = "PM Shram Yogi Maan-dhan Yojana";
    public static final String ASWDCEmailAddress = "support@fincalc.example";
    public static final String ResultShareELSS = "Equity Linked Saving Scheme";
    public static final String ResultShareFDIP = "FD Monthly Payout Calculation";
    public static final String ResultShareTD = "Post Office Time Deposit";
}
