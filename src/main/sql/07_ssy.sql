-- Sukanya Samriddhi rate periods and information text
-- MST_SSY: Sukanya Samriddhi rate periods, read in Sequence order.
-- FromDate/ToDate are 'yyyy-MM-dd' text (parsed with SimpleDateFormat yyyy-MM-dd);
-- ToDate NULL = current open-ended period (must be the last Sequence).
-- InterestRate is % per annum (the calculator divides by 1200 for a monthly rate).
INSERT INTO MST_SSY (SSYID, FinancialYear, FromDate, ToDate, InterestRate, Sequence) VALUES (1, '2014-15', '2014-04-01', '2015-03-31', 9.1, 1);
INSERT INTO MST_SSY (SSYID, FinancialYear, FromDate, ToDate, InterestRate, Sequence) VALUES (2, '2015-16', '2015-04-01', '2016-03-31', 9.2, 2);
INSERT INTO MST_SSY (SSYID, FinancialYear, FromDate, ToDate, InterestRate, Sequence) VALUES (3, '2016-17', '2016-04-01', '2016-06-30', 8.6, 3);
INSERT INTO MST_SSY (SSYID, FinancialYear, FromDate, ToDate, InterestRate, Sequence) VALUES (4, '2016-17', '2016-07-01', '2016-09-30', 8.6, 4);
INSERT INTO MST_SSY (SSYID, FinancialYear, FromDate, ToDate, InterestRate, Sequence) VALUES (5, '2016-17', '2016-10-01', '2016-12-31', 8.5, 5);
INSERT INTO MST_SSY (SSYID, FinancialYear, FromDate, ToDate, InterestRate, Sequence) VALUES (6, '2016-17', '2017-01-01', '2017-03-31', 8.5, 6);
INSERT INTO MST_SSY (SSYID, FinancialYear, FromDate, ToDate, InterestRate, Sequence) VALUES (7, '2017-18', '2017-04-01', '2017-06-30', 8.4, 7);
INSERT INTO MST_SSY (SSYID, FinancialYear, FromDate, ToDate, InterestRate, Sequence) VALUES (8, '2017-18', '2017-07-01', '2017-09-30', 8.3, 8);
INSERT INTO MST_SSY (SSYID, FinancialYear, FromDate, ToDate, InterestRate, Sequence) VALUES (9, '2017-18', '2017-10-01', '2017-12-31', 8.3, 9);
INSERT INTO MST_SSY (SSYID, FinancialYear, FromDate, ToDate, InterestRate, Sequence) VALUES (10, '2017-18', '2018-01-01', '2018-03-31', 8.1, 10);
INSERT INTO MST_SSY (SSYID, FinancialYear, FromDate, ToDate, InterestRate, Sequence) VALUES (11, '2018-19', '2018-04-01', '2018-06-30', 8.1, 11);
INSERT INTO MST_SSY (SSYID, FinancialYear, FromDate, ToDate, InterestRate, Sequence) VALUES (12, '2018-19', '2018-07-01', '2018-09-30', 8.1, 12);
INSERT INTO MST_SSY (SSYID, FinancialYear, FromDate, ToDate, InterestRate, Sequence) VALUES (13, '2018-19', '2018-10-01', '2018-12-31', 8.5, 13);
INSERT INTO MST_SSY (SSYID, FinancialYear, FromDate, ToDate, InterestRate, Sequence) VALUES (14, '2018-19', '2019-01-01', '2019-03-31', 8.5, 14);
INSERT INTO MST_SSY (SSYID, FinancialYear, FromDate, ToDate, InterestRate, Sequence) VALUES (15, '2019-20', '2019-04-01', '2019-06-30', 8.5, 15);
INSERT INTO MST_SSY (SSYID, FinancialYear, FromDate, ToDate, InterestRate, Sequence) VALUES (16, '2019-20', '2019-07-01', '2019-09-30', 8.4, 16);
INSERT INTO MST_SSY (SSYID, FinancialYear, FromDate, ToDate, InterestRate, Sequence) VALUES (17, '2019-20', '2019-10-01', '2019-12-31', 8.4, 17);
INSERT INTO MST_SSY (SSYID, FinancialYear, FromDate, ToDate, InterestRate, Sequence) VALUES (18, '2019-20', '2020-01-01', '2020-03-31', 8.4, 18);
INSERT INTO MST_SSY (SSYID, FinancialYear, FromDate, ToDate, InterestRate, Sequence) VALUES (19, '2020-21', '2020-04-01', '2021-03-31', 7.6, 19);
INSERT INTO MST_SSY (SSYID, FinancialYear, FromDate, ToDate, InterestRate, Sequence) VALUES (20, '2021-22', '2021-04-01', '2022-03-31', 7.6, 20);
INSERT INTO MST_SSY (SSYID, FinancialYear, FromDate, ToDate, InterestRate, Sequence) VALUES (21, '2022-23', '2022-04-01', '2023-03-31', 7.6, 21);
INSERT INTO MST_SSY (SSYID, FinancialYear, FromDate, ToDate, InterestRate, Sequence) VALUES (22, '2023-24', '2023-04-01', '2023-12-31', 8.0, 22);
INSERT INTO MST_SSY (SSYID, FinancialYear, FromDate, ToDate, InterestRate, Sequence) VALUES (23, '2023-24', '2024-01-01', '2024-03-31', 8.2, 23);
INSERT INTO MST_SSY (SSYID, FinancialYear, FromDate, ToDate, InterestRate, Sequence) VALUES (24, '2024-25', '2024-04-01', '2025-03-31', 8.2, 24);
INSERT INTO MST_SSY (SSYID, FinancialYear, FromDate, ToDate, InterestRate, Sequence) VALUES (25, '2025-26', '2025-04-01', NULL, 8.2, 25);

-- MST_HTML information text: SSA (HTMLID 71)
INSERT INTO MST_HTML (HTMLID, HTMLName, HTMLValue) VALUES (71, 'SSA', '<p><font color="#Color"><b>Sukanya Samriddhi Account (SSA)</b></font><br/>Sukanya Samriddhi Yojana is a small savings scheme under the Beti Bachao Beti Padhao campaign for the education and marriage of a girl child. Accounts are opened at post offices and authorised banks.</p><p><font color="#Color"><b>Eligibility</b></font></p><ul><li>A parent or legal guardian can open an account for a girl child below 10 years of age.</li><li>One account per girl, and at most two accounts per family (three for twins or triplets).</li></ul><p><font color="#Color"><b>Rate and limits</b></font></p><ul><li>Interest 8.2% p.a. (from January 2024), compounded yearly; the rate is revised every quarter.</li><li>Minimum Rs. 250 and maximum Rs. 1.5 lakh in a financial year, in multiples of Rs. 50.</li><li>Deposits are made for 15 years; the account matures 21 years after opening.</li><li>Up to 50% of the balance can be withdrawn for higher education after the girl turns 18; closure is allowed for her marriage after 18.</li></ul><p><font color="#Color"><b>Tax</b></font><br/>SSA is EEE: deposits qualify under Section 80C, and the interest and the maturity amount are tax free.</p>');
