package oracle.sysman.xa.csdiscovery.model.rsc;

import java.util.ListResourceBundle;

/**
 * Display strings for the OCI Exadata Cloud target, looked up by the keys in the matching MsgID
 * class.
 */
public class oracle_oci_exadata_cloud_serviceMsg extends ListResourceBundle {

  /**
   * Return the contents of this resource bundle.
   *
   * @return contents The contents of this resource bundle
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself, so a caller that writes into it changes the texts
    // for every later lookup.
    return contents;
  }

  /*
   * contents is a 2-dimensional array of Object where each row defines
   * a Key/Value pair. The first index of each row is the Key, and the
   * second index of each row contains the Value. The Keys must be Strings;
   * the Values may be of any Object type.
   */

  static final Object [][] contents =
  {
    { "oracle_oci_exa_cs", "Oracle Exadata Cloud - OCI" },
    { "oracle_oci_exa_cs_service_type", "Service Type" },
    { "oracle_oci_exa_cs_region", "Region" },
    { "oracle_oci_exa_cs_tenancy", "Tenancy" },
    { "oracle_oci_exa_cs_region_code", "Region Code" },
    { "oracle_oci_exa_cs_target_ocid", "Target OCID" },
    { "oracle_oci_exa_cs_db_service_url", "OCI DB Service URL" },
    { "oracle_oci_exa_cs_response", "Response" },
    { "oracle_oci_exa_cs_response_desc", "Availability Metric for Oracle Exadata Cloud" },
    { "oracle_oci_exa_cs_response_status", "Status" },
    { "oracle_oci_exa_cs_response_sd", "Status Metric for Oracle Exadata Cloud" },
    { "oracle_exa_cloud_response_status_clear", "Oracle Exadata Cloud {0} is up" },
    { "oracle_exa_cloud_response_status_down", "Oracle Exadata Cloud  {0} is down" },
 
  };
}
