/*
 * Prepares the StopSite procedure's configuration and fills it with WebLogic server and OPMN
 * instance targets through the base class helpers. The constructor sets the procedure manager, the
 * procedure and the configuration those helpers read. It also links the new configuration into the
 * caller's configData under "stopSiteDPConfig". populateDP must run the server pass before the
 * instance pass, because only the server pass looks up the host credential that each instance
 * target requires.
 */
package oracle.sysman.ha.fabr.pojo.populator;

import java.sql.Connection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.Phase;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.ha.fabr.pojo.util.FabrException;
import oracle.sysman.ha.fabr.pojo.util.FabrOpmnTarget;
import oracle.sysman.ha.fabr.pojo.util.FabrWeblogicDomain;

class StopSiteGuardDPPopulator extends AbstractSiteGuardDPPopulator {
    /**
     * The base constructor only stores the inputs, so the manager, the latest "StopSite" procedure
     * and its configuration are all set here, before populateDP can run.
     */
    StopSiteGuardDPPopulator(ConfigData configData, List<FabrWeblogicDomain> fiWeblogicDomains, Collection<FabrOpmnTarget> fiOpmnTargets, Connection connection, String fusionHostCredGuid, String wlsCredGuid) throws PAFException {
        super(fiWeblogicDomains, fiOpmnTargets, connection, fusionHostCredGuid, wlsCredGuid);
        this.m_procedureManager = ProcedureManagerFactory.instance(this.m_connection).getManager();
        this.m_procedure = this.m_procedureManager.getLatestProcedureByName("StopSite");
        // Logs through the base class's static logger, since this class declares none of its own.
        m_logger.finer("The StopSite procedure populator is created with GUID: " + this.m_procedure.getGUID());
        this.m_configData = this.m_procedureManager.createConfigData(this.m_procedure);
        // The created configuration becomes the value of the caller's "stopSiteDPConfig" variable.
        Variable cdpVar = configData.getVariable("stopSiteDPConfig");
        cdpVar.setValue(this.m_configData);
    }

    @Override
    public void populateDP() throws FabrException {
        // Any exception is logged at FINER and replaced by a FabrException that carries only the
        // original message.
        try {
            m_logger.finest("Populating StopSite DP");
            populateWeblogicServerConfigData();
            populateOpmnTargetData();
        } catch (Exception e) {
            m_logger.finer("Exception while populating stop sitegurad DP", e);
            throw new FabrException(e.getMessage());
        }
    }

    private void disableUnwantedPhasesInDP() {
        if (this.m_procedure == null) {
            throw new NullPointerException("Procedure is Null");
        }
        List<Phase> phases = this.m_procedure.getEnabledPhases();
        Iterator<Phase> phasesIter = phases.iterator();
        while (phasesIter.hasNext()) {
            Phase phase = phasesIter.next();
            if (!"Stop_ManagedServer_Parallel".equals(phase.getDisplayName().getString(NLSUtil.getClientLocale())) && !"Stop_OracleInstance_Parallel".equals(phase.getDisplayName().getString(NLSUtil.getClientLocale())) && !"Stop_AdminServer_Parallel".equals(phase.getDisplayName().getString(NLSUtil.getClientLocale()))) {
                disablePhase(phase);
            }
        }
    }
}
