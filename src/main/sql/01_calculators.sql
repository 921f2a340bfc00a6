-- Dashboard rows: one category per header, one calculator per dashboard id (the ids of
-- VIEW/Utility/Constant and Dashboard_All_Calc_Adapter). Each colour is the one of the
-- calculator screen's theme.
INSERT INTO MST_CalcCategory (Category_id, Category_Name) VALUES (1, 'Post Office Savings Schemes');
INSERT INTO MST_CalcCategory (Category_id, Category_Name) VALUES (2, 'Retirement and Pension');
INSERT INTO MST_CalcCategory (Category_id, Category_Name) VALUES (3, 'Banking and Mutual Funds');
INSERT INTO MST_CalcCategory (Category_id, Category_Name) VALUES (4, 'Insurance');
INSERT INTO MST_CalcCategory (Category_id, Category_Name) VALUES (5, 'General Calculators');

INSERT INTO MST_Calculator (Calc_id, Calc_Name, Calc_Code, Category_id, Calc_Colorcode, Calc_Sequence, Remarks, Is_Fav, LastAccessed) VALUES
 (1, 'Senior Citizen Savings Scheme', 'SCSS', 1, '#2196F3', 1, '', 0, ''),
 (2, 'Kisan Vikas Patra', 'KVP', 1, '#F44336', 2, '', 0, ''),
 (3, 'National Savings Certificate', 'NSC', 1, '#4CAF50', 3, '', 0, ''),
 (4, 'Public Provident Fund', 'PPF', 1, '#F9A825', 4, '', 0, ''),
 (5, 'Monthly Income Scheme', 'MIS', 1, '#795548', 5, '', 0, ''),
 (6, 'Recurring Deposit', 'RD', 1, '#009688', 6, '', 0, ''),
 (7, 'Fixed Deposit', 'FD', 3, '#9C27B0', 1, '', 0, ''),
 (8, 'National Pension System', 'NPS', 2, '#2196F3', 1, '', 0, ''),
 (9, 'Employees Provident Fund', 'EPF', 2, '#F44336', 2, '', 0, ''),
 (10, 'Atal Pension Yojana', 'APY', 2, '#4CAF50', 3, '', 0, ''),
 (11, 'Pradhan Mantri Vaya Vandana Yojana', 'VVY', 2, '#F9A825', 4, '', 0, ''),
 (12, 'Gratuity', 'GRA', 2, '#795548', 5, '', 0, ''),
 (13, 'Systematic Investment Plan', 'SIP', 3, '#2196F3', 2, '', 0, ''),
 (14, 'Systematic Withdrawal Plan', 'SWP', 3, '#F44336', 3, '', 0, ''),
 (15, 'Systematic Transfer Plan', 'STP', 3, '#4CAF50', 4, '', 0, ''),
 (16, 'PM Jeevan Jyoti Bima Yojana', 'JJB', 4, '#2196F3', 1, '', 0, ''),
 (17, 'PM Suraksha Bima Yojana', 'PSB', 4, '#F44336', 2, '', 0, ''),
 (18, 'Compound Annual Growth Rate', 'CAGR', 5, '#2196F3', 1, '', 0, ''),
 (19, 'Simple Interest', 'SI', 5, '#F44336', 2, '', 0, ''),
 (20, 'Compound Interest', 'CI', 5, '#4CAF50', 3, '', 0, ''),
 (21, 'Sukanya Samriddhi Yojana', 'SSY', 1, '#E91E63', 8, '', 0, ''),
 (22, 'Cost Inflation Index', 'CII', 5, '#F9A825', 4, '', 0, ''),
 (23, 'Rule of 72', 'R72', 5, '#795548', 5, '', 0, ''),
 (24, 'PM Shram Yogi Maan-dhan', 'SYM', 2, '#009688', 6, '', 0, ''),
 (25, 'Equity Linked Savings Scheme', 'ELSS', 3, '#F9A825', 5, '', 0, ''),
 (26, 'Fixed Deposit Interest Payout', 'FDIP', 3, '#E91E63', 6, '', 0, ''),
 (27, 'Post Office Time Deposit', 'TD', 1, '#00BCD4', 7, '', 0, ''),
 (28, 'Percentage Calculator', 'PER', 5, '#009688', 6, '', 0, ''),
 (29, 'Postal Life Insurance', 'PLI', 4, '#4CAF50', 3, '', 0, ''),
 (30, 'Rural Postal Life Insurance', 'RPLI', 4, '#F9A825', 4, '', 0, '');

-- MST_HTML information texts: CAGR, SI, CI, CII (HTMLID 21-24)
INSERT INTO MST_HTML (HTMLID, HTMLName, HTMLValue) VALUES (21, 'CAGR', '<p><font color="#Color"><b>Compound Annual Growth Rate (CAGR)</b></font><br/>CAGR is the steady yearly rate at which an investment would have grown from its beginning value to its ending value, as if it had grown by the same percentage every year.</p><p><font color="#Color"><b>Formula</b></font><br/>CAGR = (Ending value / Beginning value)<sup>1/n</sup> - 1, where n is the number of years.</p><ul><li>It smooths out the ups and downs, so it helps to compare investments held for different periods.</li><li>It does not show how much the returns varied along the way.</li></ul>');
INSERT INTO MST_HTML (HTMLID, HTMLName, HTMLValue) VALUES (22, 'SI', '<p><font color="#Color"><b>Simple Interest</b></font><br/>Simple interest is worked out on the principal alone: interest earned earlier does not earn interest itself.</p><p><font color="#Color"><b>Formula</b></font><br/>SI = P x R x T / 100, where P is the principal, R the yearly rate in percent and T the period in years. The amount due at the end is P + SI.</p><ul><li>The interest is the same for every year of the period.</li><li>It is used for short-term loans and for deposits that pay their interest out.</li></ul>');
INSERT INTO MST_HTML (HTMLID, HTMLName, HTMLValue) VALUES (23, 'CI', '<p><font color="#Color"><b>Compound Interest</b></font><br/>Compound interest is earned on the principal and also on the interest already added to it, so the balance grows faster than with simple interest.</p><p><font color="#Color"><b>Formula</b></font><br/>A = P (1 + r/n)<sup>nt</sup>, where P is the principal, r the yearly rate, n the number of times interest is compounded in a year and t the period in years. The interest earned is A - P.</p><ul><li>The more often interest is compounded (yearly, half-yearly, quarterly or monthly), the higher the maturity amount.</li><li>Bank fixed deposits usually compound quarterly.</li></ul>');
INSERT INTO MST_HTML (HTMLID, HTMLName, HTMLValue) VALUES (24, 'CII', '<p><font color="#Color"><b>Cost Inflation Index (CII)</b></font><br/>The Cost Inflation Index is notified every year by the Central Board of Direct Taxes under Section 48 of the Income Tax Act. It raises the purchase cost of a long-term capital asset in line with inflation, which lowers the taxable long-term capital gain.</p><p><font color="#Color"><b>Indexed cost</b></font><br/>Indexed cost = Purchase cost x CII of the year of sale / CII of the year of purchase.</p><ul><li>The base year is 2001-02, with an index of 100.</li><li>For an asset bought before 1 April 2001, its fair market value on that date can be taken as its cost.</li></ul>');
