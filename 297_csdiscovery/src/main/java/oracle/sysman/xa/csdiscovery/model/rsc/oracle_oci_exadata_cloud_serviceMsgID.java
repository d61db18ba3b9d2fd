/*
 * Lists, as constants equal to their own names, every key of the OCI Exadata Cloud
 * ListResourceBundle in this package, in the same order, so code can name its entries without
 * writing the literals.
 */
package oracle.sysman.xa.csdiscovery.model.rsc;

public class oracle_oci_exadata_cloud_serviceMsgID
{
  public static final String oracle_oci_exa_cs = "oracle_oci_exa_cs";
  public static final String oracle_oci_exa_cs_service_type = "oracle_oci_exa_cs_service_type";
  public static final String oracle_oci_exa_cs_region = "oracle_oci_exa_cs_region";
  public static final String oracle_oci_exa_cs_tenancy = "oracle_oci_exa_cs_tenancy";
  public static final String oracle_oci_exa_cs_region_code = "oracle_oci_exa_cs_region_code";
  public static final String oracle_oci_exa_cs_target_ocid = "oracle_oci_exa_cs_target_ocid";
  public static final String oracle_oci_exa_cs_db_service_url = "oracle_oci_exa_cs_db_service_url";
  public static final String oracle_oci_exa_cs_response = "oracle_oci_exa_cs_response";
  public static final String oracle_oci_exa_cs_response_desc= "oracle_oci_exa_cs_response_desc";
  public static final String oracle_oci_exa_cs_response_status= "oracle_oci_exa_cs_response_status";
  public static final String oracle_oci_exa_cs_response_sd= "oracle_oci_exa_cs_response_sd";
  /**
   * These two strings also appear in the exainfra MsgID class, so either class's constant finds
   * the same entry in the OCI bundle, whose texts take one argument for {0}.
   */
  public static final String oracle_exa_cloud_response_status_clear= "oracle_exa_cloud_response_status_clear";
  public static final String oracle_exa_cloud_response_status_down= "oracle_exa_cloud_response_status_down";

}
