package oracle.sysman.vi.cloudem.model;

import java.util.ListResourceBundle;

/**
 * Default messages read by Utils.
 */
public class ViCloudEmModelMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ADD_REPORT_ERROR", "Add report error" },
        { "ANY", "Any" },
        { "BLACKOUT", "Blackout" },
        { "CEM_ADD", "Cem add" },
        { "CEM_ADDITIONAL_REPORT1_NAME", "Cem additional report 1 name" },
        { "CEM_ADDITIONAL_REPORT2_NAME", "Cem additional report 2 name" },
        { "CEM_BLACKOUT", "Blackout" },
        { "CEM_DEDICATED_COMPUTE", "Cem dedicated compute" },
        { "CEM_DOWN", "Down" },
        { "CEM_EDIT", "Cem edit" },
        { "CEM_NA", "Cem na" },
        { "CEM_OTHER", "Cem other" },
        { "CEM_RAW_COMPUTE", "Cem raw compute" },
        { "CEM_SAMPLE_REPORT1_COMMENT", "Cem sample report 1 comment" },
        { "CEM_SERVICES", "Cem services" },
        { "CEM_TARGETS", "Cem targets" },
        { "CEM_UP", "Up" },
        { "CEM_YES", "Cem yes" },
        { "CLOUD", "Cloud" },
        { "COMPUTE", "Compute" },
        { "CUSTOMERS", "Customers" },
        { "CustomerServiceInfra", "Customer service infra" },
        { "DATA_CENTERS", "Data centers" },
        { "DELETE_REPORT_ERROR", "Delete report error" },
        { "DELETE_REPORT_SUCCESS", "Delete report success" },
        { "DOWN", "Down" },
        { "DataCenters", "Data centers" },
        { "EDIT_REPORT_ERROR", "Edit report error" },
        { "EXT_TRIAL", "Ext trial" },
        { "GENERIC_SYSTEM", "Generic system" },
        { "INFRASTRUCTURE", "Infrastructure" },
        { "INT_TRIAL", "Int trial" },
        { "Infrastructure", "Infrastructure" },
        { "ORACLE", "Oracle" },
        { "OTHER", "Other" },
        { "PAID", "Paid" },
        { "REGIONS", "Regions" },
        { "REPORTS_FETCH_ERROR", "Reports fetch error" },
        { "RawCompute", "Raw compute" },
        { "SERVICE", "Service" },
        { "SERVICES", "Services" },
        { "STORAGE", "Storage" },
        { "UP", "Up" },
      };
}
