/*
 * Maps application product codes to display names, product families and target type strings from
 * one hard-coded table. Each row of s_products holds family, name and code, and a static
 * initializer copies it into two HashMaps keyed by code: one gives the name, the other the family.
 * getProductName and getProductFamilyName look a code up in those maps and return the code itself
 * when it is absent, and getProductTargetType builds on getProductFamilyName. The maps are filled
 * once when the class loads and are only read after that.
 */
package oracle.sysman.emfa.model.pf;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A set of static helper methods for translating product codes to names.
 */
@Deprecated
public final class ProductNames
{
  /**
   * Private so that the class cannot be instantiated; every member is static.
   */
  private ProductNames()
  {
  }
  /*
   * Row format is { Family, Product Name, Product Code }
   */
  // @formatter:off
  private static final String[][] s_products =
  {
      // @formatter:off
                { "ATF", "Application Toolkit", "ATK" },
                { "ATF", "Mobilytics", "MSA" },
                { "ATF", "Voice for Oracle Cloud Applications", "VFA" },
                { "CRM", "CRM Analytics", "ACM" },
                { "CRM", "Service Request Management", "CSY" },
                { "CRM", "Email and Web Marketing", "EWM" },
                { "CRM", "Trading Community Model", "HZ" },
                { "CRM", "Multichannel Technologies", "MCT" },
                { "CRM", "Lead Management", "MKL" },
                { "CRM", "Segmentation", "MKS" },
                { "CRM", "Marketing", "MKT" },
                { "CRM", "Web Marketing", "MKW" },
                { "CRM", "Opportunity Management", "MOO" },
                { "CRM", "Promotions and Deal Management", "MOP" },
                { "CRM", "Territory Management", "MOT" },
                { "CRM", "Work Management", "MOW" },
                { "CRM", "Enterprise Contracts", "OKC" },
                { "CRM", "Quote and Order Capture", "QOC" },
                { "CRM", "Sales Catalog", "QSC" },
                { "CRM", "Service", "SVC" },
                { "CRM", "Sales", "ZBS" },
                { "CRM", "Common CRM", "ZCA" },
                { "CRM", "Contact Center Application", "ZCC" },
                { "CRM", "Trading Community Hub", "ZCH" },
                { "CRM", "Customer Snapshot", "ZCM" },
                { "CRM", "Trading Community Policies", "ZCP" },
                { "CRM", "Trading Community Data Quality", "ZCQ" },
                { "CRM", "CRM On-demand Extensibility", "ZCX" },
                { "CRM", "Marketing Common Components", "ZMC" },
                { "CRM", "Applications Common Components", "ZMM" },
                { "CRM", "Mobile Sales", "ZMS" },
                { "CRM", "Order Capture Common Components", "ZOC" },
                { "CRM", "CRM Outlook Edition", "ZOE" },
                { "CRM", "Sales Forecasting", "ZSF" },
                { "CRM", "Sales Prospector", "ZSP" },
                { "CRM", "CRM Infrastructure Components", "ZVC" },
                { "CRM", "Knowledge Management", "CSO" },
                { "Common", "Help Portal Content", "AFH" },
                { "Common", "Oracle Middleware Extensions for Applications", "FND" },
                { "Common", "Tap for Oracle Fusion Applications", "FTA" },
                { "Financials", "Payables", "AP" },
                { "Financials", "Receivables", "AR" },
                { "Financials", "Cash Management", "CE" },
                { "Financials", "Expenses", "EXM" },
                { "Financials", "Assets", "FA" },
                { "Financials", "Financials Common Module", "FUN" },
                { "Financials", "General Ledger", "GL" },
                { "Financials", "Payments", "IBY" },
                { "Financials", "Advanced Collections", "IEX" },
                { "Financials", "Financials for Asia/Pacific", "JA" },
                { "Financials", "Financials for EMEA", "JE" },
                { "Financials", "Financials for Regional Localizations", "JG" },
                { "Financials", "Financials for the Americas", "JL" },
                { "Financials", "Revenue Management", "VRM" },
                { "Financials", "Commitment Control", "XCC" },
                { "Financials", "Subledger Accounting", "XLA" },
                { "Financials", "Legal Entity Configurator", "XLE" },
                { "Financials", "Accounting Hub", "XLH" },
                { "Financials", "Tax", "ZX" },
                { "GRC", "Applications Security", "ASE" },
                { "GRC", "GRC Enterprise Transaction Controls Governor", "GTG" },
                { "HCM", "Advanced Benefits", "BEN" },
                { "HCM", "Human Capital Management Communications Center", "CMM" },
                { "HCM", "Compensation", "CMP" },
                { "HCM", "Total Compensation Statements", "CMS" },
                { "HCM", "Fast Formula", "FF" },
                { "HCM", "Performance Management", "HRA" },
                { "HCM", "HCM Common Architecture", "HRC" },
                { "HCM", "Career Development", "HRD" },
                { "HCM", "Goal Management", "HRG" },
                { "HCM", "Succession Management", "HRM" },
                { "HCM", "Questionnaire", "HRQ" },
                { "HCM", "Social Connection", "HRS" },
                { "HCM", "Profile Management", "HRT" },
                { "HCM", "HCM Configuration Workbench", "HRW" },
                { "HCM", "Human Capital Management Country and Vertical Extensions", "HRX" },
                { "HCM", "Workforce Scheduling", "HTS" },
                { "HCM", "Workforce Management", "HWM" },
                { "HCM", "Workforce Reputation Management", "HWR" },
                { "HCM", "Time and Labor", "HXT" },
                { "HCM", "HRMS (China)", "NA" },
                { "HCM", "HRMS (France)", "NA" },
                { "HCM", "HRMS (India)", "NA" },
                { "HCM", "HRMS (Kuwait)", "NA" },
                { "HCM", "HRMS (Netherlands)", "NA" },
                { "HCM", "HRMS (Saudi Arabia)", "NA" },
                { "HCM", "HRMS (UK)", "NA" },
                { "HCM", "HRMS (US)", "NA" },
                { "HCM", "HRMS (United Arab Emirates)", "NA" },
                { "HCM", "Payroll", "PAY" },
                { "HCM", "Human Resources", "PER" },
                { "HCM", "Payroll Test Harness", "PYT" },
                { "HCM", "Workforce Lifecycle Manager", "WLM" },
                { "IC", "Incentive Compensation", "CN" },
                { "LCM", "Application Install", "AD" },
                { "LCM", "Applications Administration", "ADM" },
                { "LCM", "Applications Utilities", "AU" },
                { "LCM", "Upgrade Framework", "FUF" },
                { "IC", "Incentive Compensation", "CN" },
                { "Procurement", "Procurement Contracts", "NA" },
                { "Procurement", "Sourcing Optimization", "NA" },
                { "Procurement", "Purchasing", "PO" },
                { "Procurement", "Sourcing", "PON" },
                { "Procurement", "Self Service Procurement", "POR" },
                { "Procurement", "Supplier Portal", "POS" },
                { "Procurement", "Supplier Model", "POZ" },
                { "Projects", "Grants Management", "GMS" },
                { "Projects", "Project Billing", "PJB" },
                { "Projects", "Project Costing", "PJC" },
                { "Projects", "Project Management Control", "PJE" },
                { "Projects", "Project Foundation", "PJF" },
                { "Projects", "Project Collaboration", "PJL" },
                { "Projects", "Project Control", "PJO" },
                { "Projects", "Project Resource Management", "PJR" },
                { "Projects", "Project Performance Reporting", "PJS" },
                { "Projects", "Project Management", "PJT" },
                { "SCM", "Receipt Accounting", "CMR" },
                { "SCM", "Asset Tracking", "CSE" },
                { "SCM", "Installed Base", "CSI" },
                { "SCM", "Cost Management", "CST" },
                { "SCM", "Distributed Order Orchestration", "DOO" },
                { "SCM", "Product Hub", "EGI" },
                { "SCM", "Product and Catalog Management", "EGO" },
                { "SCM", "Product Model", "EGP" },
                { "SCM", "Product Model", "EGP" },
                { "SCM", "Supply Chain Globalization", "GBL" },
                { "SCM", "Inventory Management", "INV" },
                { "SCM", "Supply Chain Localizations", "JMF" },
                { "SCM", "Advanced Supply Chain Planning", "MSC" },
                { "SCM", "Global Order Promising", "MSP" },
                { "SCM", "Pricing", "QP" },
                { "SCM", "Receiving", "RCV" },
                { "SCM", "Shipping", "WSH" },
                { "SETUP", "Applications Functional Core", "ASK" },
                { "SETUP", "Applications Setup Manager", "ASM" },
                { "SETUP", "Topology Manager", "ATM" },
                { "HED", "Advisement", "HEA" },
                { "HED", "Financial Aid", "HEF" },
                { "HED", "Student Records", "HER" },
                { "HED", "Student Financials", "HES" },
                { "HED", "Campus Community", "HEY" }
  // @formatter:on
  };

  /**
   * Maps code to display name. It is sized to the row count, but duplicate codes collapse into one
   * entry, so it ends up with fewer entries than rows. It is created here, ahead of the static
   * block that fills it, because static initializers run in textual order.
   */
  private static final Map<String, String> s_productMap = new HashMap<>(s_products.length);
  /**
   * Maps code to family. Unlike s_productMap, this final field is created inside the static block,
   * so it has no initializer here and must be assigned exactly once there.
   */
  private static final Map<String, String> s_productToFamilyMap;

  /**
   * Runs once when the class loads, after s_products and s_productMap are initialized. Both passes
   * visit the rows in the same order, so for any code the name and the family come from the same
   * row: the last row that carries that code.
   */
  static
  {
    for (final String[] product : s_products)
    {
      final String name = product[1];
      final String code = product[2];

      // put replaces an earlier entry, so a repeated code keeps the last row's value. CN and EGP
      // repeat with identical rows and are unaffected. The many NA rows leave NA mapped to
      // "Sourcing Optimization", which is the last NA row in table order.
      s_productMap.put(code, name);
    }
    s_productToFamilyMap = new HashMap<>(s_products.length);

    for (final String[] product : s_products)
    {
      final String family = product[0];
      final String code = product[2];

      // The same last-row-wins rule applies here, so NA maps to the family "Procurement".
      s_productToFamilyMap.put(code, family);
    }
  }

  /**
   * Looks the code up exactly as given. All keys are upper-case and HashMap matching is
   * case-sensitive, so "GL" returns "General Ledger" while "gl" is not found.
   */
  public static String getProductName(final String code)
  {
    final String name = s_productMap.get(code);
    if (name == null)
    {
      // An unknown code comes back unchanged, so a non-null code always yields a displayable
      // string. A null code finds no entry and returns null.
      return code;
    }
    return name;
  }

  /**
   * Uses the same lookup and fallback as getProductName, but against the family map: "AP" gives
   * "Financials", and an unknown "XYZ" gives "XYZ".
   */
  public static String getProductFamilyName(final String code)
  {
    final String family = s_productToFamilyMap.get(code);
    if (family == null)
    {
      return code;
    }
    return family;
  }

  /**
   * Builds the target type from the family and the code, both lower-cased: "GL" has family
   * "Financials" and yields "fusion_apps_product_financials_gl". For a code not in the table, the
   * family fallback is the code itself, so "XYZ" yields "fusion_apps_product_xyz_xyz". A null code
   * makes getProductFamilyName return null, and the toLowerCase call then throws
   * NullPointerException.
   */
  public static String getProductTargetType(final String code)
  {
    final String family = getProductFamilyName(code);
    // toLowerCase(Locale.ROOT) does not depend on the JVM's default locale, so the result for a
    // given code is the same everywhere.
    final String tgtType = "fusion_apps_product_" + family.toLowerCase(Locale.ROOT) + "_" + code.toLowerCase(Locale.ROOT);
    return tgtType;
  }
}
