/*
 * Runs the base navigation, then publishes a log-location configuration bean in the inter-page
 * message parameters for the opened page. The bean turns on an online table and an archive table,
 * both showing the log location column. The online table is tied to the fusion_apps_elastic_search
 * target type with host-centric mode off. A callback on the bean refreshes a target's log
 * locations through a given connection when the page loads.
 */
package oracle.sysman.emfa.view.fa;

import java.sql.Connection;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.logmgmt.config.ConfigureLogLocationsIpmBean;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.logmgmt.config.IConfigureLogLocations;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult;
import oracle.sysman.emSDK.pagemodel.menu.EMNavigationMenuCommand;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.emfa.logmgmt.LogUtils;

public final class ElasticSearchConfigLogLocationsMenuCommand extends EMNavigationMenuCommand
{

  /**
   * Shared by the command and its callback class for error logging.
   */
  private static final LoggerWrapper s_log = new LoggerWrapper(ElasticSearchConfigLogLocationsMenuCommand.class);

  @Override
  public EMMenuCommandResult execute(EMContext emContext)
  {
    // The base result is taken first, so navigation still proceeds if building or publishing the
    // bean fails; that failure is only logged.
    final EMMenuCommandResult result = super.execute(emContext);
    try
    {
      ConfigureLogLocationsIpmBean ipmBean = getConfigureLogLocationsIpmBean();
      InterPageMessageBean interPageBean = InterPageMessageBean.getCurrentInstance();
      interPageBean.getParams().put("configureLogLocationsIpmBean", ipmBean);
    } catch (Exception ex)
    {
      s_log.error("Unable to set the ipm bean to the coherence target", ex);
    }

    return result;
  }

  private ConfigureLogLocationsIpmBean getConfigureLogLocationsIpmBean()
  {
    //1. create the ConfigureLogLocationsIpmBean
    ConfigureLogLocationsIpmBean ipmBean = new ConfigureLogLocationsIpmBean();

    //2. create ConfigureLogLocationsIpmBean.LogLocationTableConfig and configure behaviors 
    ConfigureLogLocationsIpmBean.LogLocationTableConfig onlineTableConfig = new ConfigureLogLocationsIpmBean.LogLocationTableConfig();

    onlineTableConfig.setHostCentric(false);

    onlineTableConfig.setImpactedTargetType("fusion_apps_elastic_search");

    onlineTableConfig.setShowLogLocationColumn(true);

    ipmBean.setOnlineLogsConfig(onlineTableConfig);

    //3. mark the ConfigureLogLocationsIpmBean showOnlineLogsConfig
    ipmBean.setShowOnlineLogsConfig(true);

    //4. configure the below for archive store

    ConfigureLogLocationsIpmBean.LogLocationTableConfig archiveTableConfig = new ConfigureLogLocationsIpmBean.LogLocationTableConfig();

    // Only the column flag is set here; host-centric mode and impacted target type are left at the
    // config's defaults.
    archiveTableConfig.setShowLogLocationColumn(true);

    //4.3 set the LogLocationTableConfig
    ipmBean.setArchiveLogsConfig(archiveTableConfig);

    //4.4 mark the ipmbean showArchiveLogsConfig
    ipmBean.setShowArchiveLogsConfig(true);

    //5. set the callback
    IConfigureLogLocations configureLogLocationsCallback = new ElasticSearchConfigLogLocationsMenuCommand.CoherenceNodeConfigureLogLocations();
    ipmBean.setConfigureLogLocationsCallback(configureLogLocationsCallback);

    return ipmBean;
  }

  /**
   * Declared as an inner, non-static class, so each instance is tied to the enclosing command that
   * created it.
   */
  public class CoherenceNodeConfigureLogLocations implements IConfigureLogLocations
  {
    public void invokeOnLoad(String targetName, String targetType, Connection conn)
    {
      try
      {
        // Passes the fixed name log_location. Any exception is logged with the target name and not
        // rethrown, so the page load continues.
        LogUtils.updateTargetLogLocations(targetName, targetType, "log_location", conn);
      } catch (Exception e)
      {
        s_log.error("Error occurred when creating log config data for elastic search:" + targetName, e);
      }
    }
  }

}
