package oracle.sysman.emas.mwc.wlaas.model;

import java.util.ListResourceBundle;

/**
 * Default messages read by BaseUtil, ModelMsgUtil and PrepareCreateWLSAdminUserDataStep.
 */
public class MwcWlaasModelMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ADMIN_SERVER_UNAVAILABILITY_ERROR", "Admin server unavailability error" },
        { "CHAR_VALUE_NO", "Char value no" },
        { "CHAR_VALUE_YES", "Char value yes" },
        { "TOPOLOGY_NO_CLUSTER", "Topology no cluster" },
        { "TOPOLOGY_SINGLE_CLUSTER", "Topology single cluster" },
        { "WLAAS_CREATE_INSTANCE_DATASOURCE_DBURL_ERROR", "Wlaas create instance datasource dburl error" },
        { "WLAAS_CREATE_VALIDATION_WLS_USERNAME_SAME_AS_NEWUSERNAME", "Wlaas create validation WLS username same as newusername: {0}" },
        { "WLAAS_DATABASE_PASSWORD_EMPTY_ERROR", "Wlaas database password empty error" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_COMMON_PATH", "Wlaas template config validation common path" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_ERROR", "Wlaas template config validation error" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_NO_COMMON_PATH_ON_HOSTS", "Wlaas template config validation no common path on hosts" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_NO_VALID_OH_ON_HOST", "Wlaas template config validation no valid oh on host" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_VALID_OH_VERSION_ON_HOST", "Wlaas template config validation valid oh version on host" },
        { "WLAAS_TEMPLATE_EDIT_UPGRADED_ERROR", "Wlaas template edit upgraded error" },
        { "WLAAS_TEMPLATE_GNRL_COMMOM_MSG", "Wlaas template gnrl commom" },
      };
}
