/*
 * String constants for the tenancy management UI: a region task outcome, the public and private
 * template values, resource path prefixes, and the name of the Trinidad upload size parameter.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.util;

public class ViNimbulatenancymanagementConstants
{

  public static final String REGION_PRETASK_OUTCOME = "init_done";

  public static final String PUBLIC_TEMPLATE = "PUBLIC";
  
  public static final String PRIVATE_TEMPLATE = "PRIVATE";
  
  public static final String PUBLIC_TEMPLATE_CONTAINER = "/oracle/public/";
  
  public static final String EXALOGIC_TENANT_RESOURCE_LOCATION = "/public/";
  
  public static final String UPLOAD_MAX_FILE_SIZE_PARAM = "org.apache.myfaces.trinidad.UPLOAD_MAX_FILE_SIZE";
  
}
