package oracle.sysman.core.discovery.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by SiDiscoveryGenericAddSingleTargetBean, SiDiscoveryMsgUtil and SiRackDiscoveryBean.
 */
public class CoreDiscoveryUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ADD_TARGET_INSUFFICIENT_PRIVILEGES", "Add target insufficient privileges" },
        { "ADD_TARGET_PROGRESS_HEADER", "Add target progress header" },
        { "ADD_TARGET_STARTED", "Add target started" },
        { "MISSING_VALUE_FOR_TARGET_NAME", "Missing value for target name" },
        { "PLUGIN_DEPLOYMENT_ERROR", "Plugin deployment error" },
        { "TEST_CONN_EXCEPTION_MSG", "Test conn exception" },
        { "TEST_CONN_PROGRESS_HEADER", "Test conn progress header" },
        { "TEST_CONN_STARTED", "Test conn started" },
      };
}
