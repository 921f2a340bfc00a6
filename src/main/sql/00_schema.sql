-- Schema of assets/databases/Financial10.db (version 10). The build runs the files of this
-- folder through sqlite3 in name order. Table and column names are those the DAL classes use.

CREATE TABLE MST_CalcCategory (
    Category_id INTEGER PRIMARY KEY,
    Category_Name TEXT
);

CREATE TABLE MST_Calculator (
    Calc_id INTEGER PRIMARY KEY,
    Calc_Name TEXT,
    Calc_Code TEXT,
    Category_id INTEGER,
    Calc_Colorcode TEXT,
    Calc_Sequence INTEGER,
    Remarks TEXT,
    Is_Fav INTEGER DEFAULT 0,
    LastAccessed TEXT
);

CREATE TABLE MST_HTML (
    HTMLID INTEGER PRIMARY KEY,
    HTMLName TEXT,
    HTMLValue TEXT
);

CREATE TABLE MST_PERCENTAGE (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    ValueX TEXT,
    ValueY TEXT,
    Percentage TEXT,
    ScreenType TEXT
);

CREATE TABLE MST_APY_Plan (
    APYPlanID INTEGER PRIMARY KEY,
    APYPlanDescription TEXT,
    PensionAmount INTEGER,
    CorpusAmount INTEGER
);

CREATE TABLE MST_APY_PlanSchedule (
    APYPlanScheduleID INTEGER PRIMARY KEY,
    APYPlanID INTEGER,
    EntryAge INTEGER,
    VestingPeriod INTEGER,
    MonthlyInstalment INTEGER,
    QuaterlyInstalment INTEGER,
    HalfYearlyInstalment INTEGER
);

CREATE TABLE MST_SSY (
    SSYID INTEGER PRIMARY KEY,
    FinancialYear TEXT,
    FromDate TEXT,
    ToDate TEXT,
    InterestRate NUMERIC,
    Sequence INTEGER
);

CREATE TABLE Log_AEA (
    LogAEAID INTEGER PRIMARY KEY AUTOINCREMENT,
    Age TEXT,
    SumAssuredAmount TEXT,
    PremiumPayingAge TEXT,
    MainResult TEXT
);

CREATE TABLE MST_AEA (
    EntryAge INTEGER,
    TermPolicy_15_Year NUMERIC,
    TermPolicy_20_Year NUMERIC
);

CREATE TABLE Log_APY (
    LogAPYID INTEGER PRIMARY KEY AUTOINCREMENT,
    EntryAge TEXT,
    InstalmentType TEXT,
    APYPlanID TEXT,
    MainResult TEXT
);

CREATE TABLE MST_CAGR (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    StartingAmount TEXT,
    FinalAmount TEXT,
    Period TEXT,
    CAGR TEXT,
    YearMonth TEXT
);

CREATE TABLE MST_CII (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    Pyear TEXT,
    Pindex TEXT,
    PurchaseValue TEXT,
    Syear TEXT,
    Sindex TEXT,
    SalesValue TEXT,
    CapitalGain TEXT,
    CapitalGainTax TEXT
);

CREATE TABLE MST_COMPOUND_INTEREST (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    YearMonth TEXT,
    Principle TEXT,
    InterestRate TEXT,
    Period TEXT,
    Frequency TEXT,
    CompoundInterest TEXT
);

CREATE TABLE Log_CP (
    LogCPID INTEGER PRIMARY KEY AUTOINCREMENT,
    MainResult TEXT,
    Age TEXT,
    PremiumPayingAge TEXT,
    SumAssuredAmount TEXT
);

CREATE TABLE MST_CP_RCP (
    EntryAge INTEGER,
    Premium_ceasing_Age_18 NUMERIC,
    Premium_ceasing_Age_19 NUMERIC,
    Premium_ceasing_Age_20 NUMERIC,
    Premium_ceasing_Age_21 NUMERIC,
    Premium_ceasing_Age_22 NUMERIC,
    Premium_ceasing_Age_23 NUMERIC,
    Premium_ceasing_Age_24 NUMERIC,
    Premium_ceasing_Age_25 NUMERIC
);

CREATE TABLE Log_CWLA (
    LogCWLAID INTEGER PRIMARY KEY AUTOINCREMENT,
    ConvertedtoEA TEXT,
    Age TEXT,
    PremiumPayingAge TEXT,
    SumAssuredAmount TEXT
);

CREATE TABLE MST_CWLA (
    EntryAge INTEGER,
    Premium_ceasing_Age_50 NUMERIC,
    Premium_ceasing_Age_55 NUMERIC,
    Premium_ceasing_Age_58 NUMERIC,
    Premium_ceasing_Age_60 NUMERIC
);

CREATE TABLE Log_EA (
    LogEAID INTEGER PRIMARY KEY AUTOINCREMENT,
    MainResult TEXT,
    Age TEXT,
    PremiumPayingAge TEXT,
    SumAssuredAmount TEXT
);

CREATE TABLE MST_EA (
    EntryAge INTEGER,
    Premium_ceasing_Age_35 NUMERIC,
    Premium_ceasing_Age_40 NUMERIC,
    Premium_ceasing_Age_45 NUMERIC,
    Premium_ceasing_Age_50 NUMERIC,
    Premium_ceasing_Age_55 NUMERIC,
    Premium_ceasing_Age_58 NUMERIC,
    Premium_ceasing_Age_60 NUMERIC
);

CREATE TABLE Log_ELSS (
    LogELSSID INTEGER PRIMARY KEY AUTOINCREMENT,
    TermYearMonth TEXT,
    DepositTerm TEXT,
    DepositAmount TEXT,
    InterestRate TEXT,
    MainResult TEXT
);

CREATE TABLE Log_EPF (
    LogEPFID INTEGER PRIMARY KEY AUTOINCREMENT,
    MainResult TEXT,
    BasicDA TEXT,
    EPFBalance TEXT,
    EPSBalance TEXT,
    Age TEXT,
    IncreaseinSalary TEXT,
    IncreaseinSalaryBy TEXT,
    RetirementAge TEXT,
    ReturnPercentage TEXT,
    InetrestRate TEXT,
    LimitOnContribution TEXT
);

CREATE TABLE Log_FDIP (
    Log_FDIP INTEGER PRIMARY KEY AUTOINCREMENT,
    DepositAmount TEXT,
    InterestRate TEXT,
    Term TEXT,
    TermType TEXT,
    InterestPayoutFreq TEXT,
    MainResult TEXT
);

CREATE TABLE MST_FD (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    Principle TEXT,
    Rate TEXT,
    Frequency TEXT,
    Frequency_No TEXT,
    Maturity TEXT,
    Interest_earned TEXT,
    Period TEXT,
    PeriodType TEXT
);

CREATE TABLE Log_GP (
    LogGPID INTEGER PRIMARY KEY AUTOINCREMENT,
    MainResult TEXT,
    Age TEXT,
    PremiumPayingAge TEXT,
    SumAssuredAmount TEXT
);

CREATE TABLE MST_GP (
    EntryAge INTEGER,
    Monthly_Premium NUMERIC
);

CREATE TABLE Log_Gratuity (
    LogGratuityID INTEGER PRIMARY KEY AUTOINCREMENT,
    BasicPay TEXT,
    DA TEXT,
    EmploymentType TEXT,
    MainResult TEXT,
    EmploymentYears TEXT,
    EmploymentMonths TEXT
);

CREATE TABLE Log_JJB (
    LogJJBID INTEGER PRIMARY KEY AUTOINCREMENT,
    YearResult TEXT,
    MainResult TEXT,
    Age TEXT
);

CREATE TABLE Log_JLA (
    LogJLAID INTEGER PRIMARY KEY AUTOINCREMENT,
    Age TEXT,
    PremiumPayingAge TEXT,
    SumAssuredAmount TEXT,
    MainResult TEXT
);

CREATE TABLE MST_JLA (
    EntryAge INTEGER,
    TermPolicy_5_Year NUMERIC,
    TermPolicy_6_Year NUMERIC,
    TermPolicy_7_Year NUMERIC,
    TermPolicy_8_Year NUMERIC,
    TermPolicy_9_Year NUMERIC,
    TermPolicy_10_Year NUMERIC,
    TermPolicy_11_Year NUMERIC,
    TermPolicy_12_Year NUMERIC,
    TermPolicy_13_Year NUMERIC,
    TermPolicy_14_Year NUMERIC,
    TermPolicy_15_Year NUMERIC,
    TermPolicy_16_Year NUMERIC,
    TermPolicy_17_Year NUMERIC,
    TermPolicy_18_Year NUMERIC,
    TermPolicy_19_Year NUMERIC,
    TermPolicy_20_Year NUMERIC
);

CREATE TABLE Log_KVP (
    LogKVPID INTEGER PRIMARY KEY AUTOINCREMENT,
    MainResult TEXT,
    DepositAmount TEXT,
    InterestRate TEXT
);

CREATE TABLE MST_MIS (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    MonthlyInterestRate TEXT,
    TotalInterest TEXT,
    InvestmentAmount TEXT,
    TotalAmount TEXT,
    MonthlyDiscountedInterest TEXT,
    InterestRate TEXT
);

CREATE TABLE Log_NPS (
    LogNPSID INTEGER PRIMARY KEY AUTOINCREMENT,
    Age TEXT,
    NPSBalance TEXT,
    EMPcontribution TEXT,
    EMPcontributionFreq TEXT,
    EMPRcontribution TEXT,
    EMPRcontributionFreq TEXT,
    MainResult TEXT,
    ContribuittillAge TEXT,
    ReturnPercentage TEXT,
    AnnuityPurchase TEXT,
    LumpsumAtRetirement TEXT,
    AnnuityReturn TEXT,
    MonthlyPension TEXT,
    YourContribution TEXT,
    annuityValue TEXT,
    totalReturn TEXT
);

CREATE TABLE Log_NSC (
    LogNSCID INTEGER PRIMARY KEY AUTOINCREMENT,
    MainResult TEXT,
    DepositAmount TEXT,
    InterestRate TEXT
);

CREATE TABLE Log_PPF (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    Deposit_Amount TEXT,
    Interest_Rate TEXT,
    Deposit_Frequency TEXT,
    Maturity_Amount TEXT
);

CREATE TABLE Log_PSB (
    LogPSBID INTEGER PRIMARY KEY AUTOINCREMENT,
    Age TEXT,
    MainResult TEXT,
    YearResult TEXT
);

CREATE TABLE Log_RAEA (
    LogRAEAID INTEGER PRIMARY KEY AUTOINCREMENT,
    Age TEXT,
    PremiumPayingAge TEXT,
    SumAssuredAmount TEXT,
    MainResult TEXT
);

CREATE TABLE MST_RAEA (
    EntryAge INTEGER,
    TermPolicy_15_Year NUMERIC,
    TermPolicy_20_Year NUMERIC
);

CREATE TABLE Log_RCP (
    LogRCPID INTEGER PRIMARY KEY AUTOINCREMENT,
    Age TEXT,
    PremiumPayingAge TEXT,
    SumAssuredAmount TEXT,
    MainResult TEXT
);

CREATE TABLE Log_RCWLA (
    LogRCWLAID INTEGER PRIMARY KEY AUTOINCREMENT,
    Age TEXT,
    PremiumPayingAge TEXT,
    SumAssuredAmount TEXT,
    ConvertedtoEA TEXT
);

CREATE TABLE MST_RCWLA (
    EntryAge INTEGER,
    Premium_ceasing_Age_50 NUMERIC,
    Premium_ceasing_Age_55 NUMERIC,
    Premium_ceasing_Age_58 NUMERIC,
    Premium_ceasing_Age_60 NUMERIC,
    Premium_ceasing_Age_60_nottoEA NUMERIC
);

CREATE TABLE MST_RD (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    MonthlyInstallment TEXT,
    InterestRate TEXT,
    Period TEXT,
    MaturityAmount TEXT,
    YearMonth TEXT
);

CREATE TABLE Log_REA (
    LogREAID INTEGER PRIMARY KEY AUTOINCREMENT,
    Age TEXT,
    PremiumPayingAge TEXT,
    SumAssuredAmount TEXT,
    MainResult TEXT
);

CREATE TABLE MST_REA (
    EntryAge INTEGER,
    Premium_ceasing_Age_35 NUMERIC,
    Premium_ceasing_Age_40 NUMERIC,
    Premium_ceasing_Age_45 NUMERIC,
    Premium_ceasing_Age_50 NUMERIC,
    Premium_ceasing_Age_55 NUMERIC,
    Premium_ceasing_Age_58 NUMERIC,
    Premium_ceasing_Age_60 NUMERIC
);

CREATE TABLE Log_RWLA (
    LogRWLAID INTEGER PRIMARY KEY AUTOINCREMENT,
    MainResult TEXT,
    Age TEXT,
    PremiumPayingAge TEXT,
    SumAssuredAmount TEXT
);

CREATE TABLE MST_RWLA (
    EntryAge INTEGER,
    Premium_ceasing_Age_50 NUMERIC,
    Premium_ceasing_Age_55 NUMERIC,
    Premium_ceasing_Age_58 NUMERIC,
    Premium_ceasing_Age_60 NUMERIC
);

CREATE TABLE Log_SCSS (
    LogSCSSID INTEGER PRIMARY KEY AUTOINCREMENT,
    DepositAmount TEXT,
    InterestRate TEXT,
    MainResult TEXT
);

CREATE TABLE MST_SIP (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    SIPAmount TEXT,
    InvestmentPeriod TEXT,
    AnualReturns TEXT,
    ExpectedAmount TEXT,
    YearMonth TEXT
);

CREATE TABLE MST_SIMPLE_INTEREST (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    Principle TEXT,
    InterestRate TEXT,
    Period TEXT,
    SimpleInterest TEXT,
    YearMonth TEXT
);

CREATE TABLE MST_STP (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    STPAmount TEXT,
    IntialInvestmentAmount TEXT,
    Period TEXT,
    PeriodType TEXT,
    Rate TEXT,
    Balance TEXT
);

CREATE TABLE MST_SWP (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    SWPAmount TEXT,
    IntialInvestmentAmount TEXT,
    InvestmentPeriod TEXT,
    PeriodType TEXT,
    RateOfReturn TEXT,
    BalanceEnd TEXT,
    TotalWithdrawal TEXT,
    TotalProfit TEXT
);

CREATE TABLE MST_SYM (
    EntryAge INTEGER,
    GovtMonthlyContribution NUMERIC,
    MemberMonthlyContribution NUMERIC
);

CREATE TABLE Log_SYM (
    LogSYMID INTEGER PRIMARY KEY AUTOINCREMENT,
    EntryAge TEXT,
    MonthlyContributionAmount TEXT
);

CREATE TABLE Log_TD (
    LogTDID INTEGER PRIMARY KEY AUTOINCREMENT,
    DepositAmount TEXT,
    InterestRate TEXT,
    Term TEXT,
    MainResult TEXT
);

CREATE TABLE Log_VVY (
    LogVVYID INTEGER PRIMARY KEY AUTOINCREMENT,
    DepositAmount TEXT,
    MainResult TEXT,
    Age TEXT,
    PensionFrequency TEXT
);

CREATE TABLE Log_WLA (
    LogWLAID INTEGER PRIMARY KEY AUTOINCREMENT,
    MainResult TEXT,
    Age TEXT,
    PremiumPayingAge TEXT,
    SumAssuredAmount TEXT
);

CREATE TABLE MST_WLA (
    EntryAge INTEGER,
    Premium_ceasing_Age_55 NUMERIC,
    Premium_ceasing_Age_58 NUMERIC,
    Premium_ceasing_Age_60 NUMERIC
);
