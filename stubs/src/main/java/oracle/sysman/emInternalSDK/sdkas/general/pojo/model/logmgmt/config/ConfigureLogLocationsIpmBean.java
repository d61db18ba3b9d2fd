// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.logmgmt.config;

public class ConfigureLogLocationsIpmBean {
    public ConfigureLogLocationsIpmBean() {}
    public void setArchiveLogsConfig(oracle.sysman.emInternalSDK.sdkas.general.pojo.model.logmgmt.config.ConfigureLogLocationsIpmBean.LogLocationTableConfig archiveTableConfig) {}
    public void setConfigureLogLocationsCallback(oracle.sysman.emInternalSDK.sdkas.general.pojo.model.logmgmt.config.IConfigureLogLocations configureLogLocationsCallback) {}
    public void setOnlineLogsConfig(oracle.sysman.emInternalSDK.sdkas.general.pojo.model.logmgmt.config.ConfigureLogLocationsIpmBean.LogLocationTableConfig onlineTableConfig) {}
    public void setShowArchiveLogsConfig(boolean a0) {}
    public void setShowOnlineLogsConfig(boolean a0) {}
    public static class LogLocationTableConfig {
        public LogLocationTableConfig() {}
        public void setHostCentric(boolean a0) {}
        public void setImpactedTargetType(java.lang.String a0) {}
        public void setShowLogLocationColumn(boolean a0) {}
    }
}
