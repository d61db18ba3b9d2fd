package oracle.sysman.fmw.provisioning.emcli.oms;

import java.util.ListResourceBundle;

/**
 * Default messages read by the middleware provisioning verbs (BaseFmwProvisioningVerb's rb, through
 * FmwProvisioningModelUtil.getResourceBundle).
 */
public class FmwProvisioningEmcliMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ATTACHMENTS", "Attachments" },
        { "AUTHENTICATORS", "Authenticators" },
        { "CREATED_BY", "Created by" },
        { "CREATED_ON", "Created on" },
        { "DATA_SOURCES", "Data sources" },
        { "DEFAULT_SCH", "Default sch" },
        { "DESCRIPTION", "Description" },
        { "DOMAIN_NAME", "Domain name" },
        { "FILES", "Files" },
        { "GENERIC_PROFILE_NOT_FOUND", "Generic profile not found: {0}" },
        { "INVALID_CREATE_PARTITION_INPUT", "Invalid create partition input" },
        { "INVALID_CREATE_PROFILE_INPUT", "Invalid create profile input" },
        { "INVALID_DEPLOY_JVMD_INPUT", "Invalid deploy jvmd input" },
        { "INVALID_DOMAIN_SCALEDOWN_INPUT", "Invalid domain scaledown input" },
        { "INVALID_PROVISIONING_ACTION", "Invalid provisioning action: {0}, {1}" },
        { "JMS_SERVERS", "Jms servers" },
        { "LOCATION", "Location" },
        { "MWH_INCLUDED", "Mwh included" },
        { "NM_INCLUDED", "Nm included" },
        { "NO", "No" },
        { "NOTES", "Notes" },
        { "NOT_AVAILABLE", "Not available" },
        { "NO_DELETE_PROFILE_PRVILEGE", "No delete profile prvilege: {0}, {1}" },
        { "NO_GENERIC_PROFILES_FOUND", "No generic profiles found" },
        { "NO_PARAMETERS_FOR_PROFILE", "No parameters for profile: {0}" },
        { "NO_PROFILES_FOUND", "No profiles found" },
        { "OPSS_LDAP_URL", "Opss ldap url" },
        { "ORACLE_HOMES", "Oracle homes" },
        { "OWNER", "Owner" },
        { "PARTITION_NAME", "Partition name" },
        { "PARTITION_PROFILE", "Partition profile" },
        { "PLATFORM", "Platform" },
        { "PRODUCT", "Product" },
        { "PRODUCTS", "Products" },
        { "PROFILE_DELETED_SUCCESSFULLY", "Profile deleted successfully: {0}" },
        { "PROFILE_NOT_FOUND", "Profile not found: {0}" },
        { "SERVERS", "Servers" },
        { "SIZE", "Size" },
        { "SOURCE", "Source" },
        { "SWLIB_NOT_YET_SETUP", "Swlib not yet setup" },
        { "TYPE", "Type" },
        { "URN", "Urn" },
        { "VERSION", "Version" },
        { "VIRTUAL_TARGETS", "Virtual targets" },
        { "WEBLOGIC_DOMAIN", "Weblogic domain" },
        { "WEBLOGIC_DOMAIN_PARTITION", "Weblogic domain partition" },
        { "YES", "Yes" },
      };
}
