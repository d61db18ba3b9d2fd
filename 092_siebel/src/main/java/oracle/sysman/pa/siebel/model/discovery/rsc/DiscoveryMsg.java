package oracle.sysman.pa.siebel.model.discovery.rsc;

import java.util.ListResourceBundle;

/**
 * Default messages read by SiebelServerHomeUi and UIUtil.
 */
public class DiscoveryMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "DISCOVERY_COMM_ERROR_MSG", "Discovery comm error" },
        { "DISCOVERY_COMP_SUC", "Discovery comp suc" },
        { "DISCOVERY_DEP_PLUGIN_ERROR_MSG", "Discovery dep plugin error" },
        { "PRECHECK_COMP_SUC", "Precheck comp suc" },
        { "START_DISCOVERY", "Start discovery" },
        { "START_PRECHECK", "Start precheck" },
      };
}
