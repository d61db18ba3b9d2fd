/*
 * Public way to create DP populators. Each static method logs at FINEST and returns a new
 * populator for one procedure, passing its arguments unchanged to the constructor. The site-guard
 * populator classes and their constructors are package-private, so code outside this package
 * obtains them only through these methods, typed as AbstractSiteGuardDPPopulator.
 */
package oracle.sysman.ha.fabr.pojo.populator;

import java.sql.Connection;
import java.util.Collection;
import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ha.fabr.pojo.jaxb.BackupConfigurationType;
import oracle.sysman.ha.fabr.pojo.util.FabrOpmnTarget;
import oracle.sysman.ha.fabr.pojo.util.FabrWeblogicDomain;

public final class DPPopulatorFactory {
    private static final Logger m_logger = Logger.getLogger(DPPopulatorFactory.class);

    /**
     * The returned populator has already resolved the StopSite procedure and attached its
     * configuration to configData. Any PAFException thrown by its constructor propagates to the
     * caller.
     */
    public static AbstractSiteGuardDPPopulator createStopSiteGuardDPPopulator(ConfigData configData, List<FabrWeblogicDomain> fiWeblogicDomains, Collection<FabrOpmnTarget> fiOpmnTargets, Connection connection, String fusionHostCredGuid, String wlsCredGuid) throws PAFException {
        m_logger.finest("Creating StopSiteGuardDPPopulator");
        return new StopSiteGuardDPPopulator(configData, fiWeblogicDomains, fiOpmnTargets, connection, fusionHostCredGuid, wlsCredGuid);
    }

    /**
     * Works the same way for StartSite. The new configuration is stored under "startSiteDPConfig"
     * instead.
     */
    public static AbstractSiteGuardDPPopulator createStartSiteGuardDPPopulator(ConfigData configData, List<FabrWeblogicDomain> fiWeblogicDomains, Collection<FabrOpmnTarget> fiOpmnTargets, Connection connection, String fusionHostCredGuid, String wlsCredGuid) throws PAFException {
        m_logger.finest("Creating StartSiteGuardDPPopulator");
        return new StartSiteGuardDPPopulator(configData, fiWeblogicDomains, fiOpmnTargets, connection, fusionHostCredGuid, wlsCredGuid);
    }

    /**
     * Returns the emdb-plugin populator type rather than a site-guard one. configData, the
     * worklist XML, the schedule, the backup configuration and the connection go to the
     * constructor unchanged.
     */
    public static AbstractEmdbPluginDPPopulator createSystemBackupDPPopulator(ConfigData configData, String worklistXML, Schedule scheduleObj, BackupConfigurationType backupConfigurationType, Connection connection) throws PAFException {
        m_logger.finest("Creating SystemBackupGuardDPPopulator");
        return new SystemBackupDPPopulator(configData, worklistXML, scheduleObj, backupConfigurationType, connection);
    }

    /**
     * Takes the same arguments in the same order as the backup method, but builds the recovery
     * populator.
     */
    public static AbstractEmdbPluginDPPopulator createSystemRecoveryDPPopulator(ConfigData configData, String worklistXML, Schedule scheduleObj, BackupConfigurationType backupConfigurationType, Connection connection) throws PAFException {
        m_logger.finest("Creating SystemRecoveryGuardDPPopulator");
        return new SystemRecoveryDPPopulator(configData, worklistXML, scheduleObj, backupConfigurationType, connection);
    }
}
