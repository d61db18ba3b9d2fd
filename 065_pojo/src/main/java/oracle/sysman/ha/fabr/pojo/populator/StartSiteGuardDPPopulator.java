/*
 * Prepares the StartSite procedure's configuration and fills it with WebLogic server and OPMN
 * instance targets through the base class helpers. The constructor must complete first. It sets
 * the procedure manager, the procedure and the configuration that the helpers read, and it links
 * the new configuration into the caller's configData under "startSiteDPConfig". populateDP then
 * runs the server pass before the instance pass, because the instance pass relies on the
 * credential references that the server pass looks up.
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
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ha.fabr.pojo.util.FabrException;
import oracle.sysman.ha.fabr.pojo.util.FabrOpmnTarget;
import oracle.sysman.ha.fabr.pojo.util.FabrWeblogicDomain;

class StartSiteGuardDPPopulator extends AbstractSiteGuardDPPopulator {

    private static final Logger m_logger = Logger.getLogger(StartSiteGuardDPPopulator.class);

    /**
     * The base constructor only stores the inputs, so these three fields are assigned here, before
     * anything can call populateDP. The latest procedure named "StartSite" is used.
     */
    StartSiteGuardDPPopulator(ConfigData configData, List<FabrWeblogicDomain> fiWeblogicDomains, Collection<FabrOpmnTarget> fiOpmnTargets, Connection connection, String fusionHostCredGuid, String wlsCredGuid) throws PAFException {
        super(fiWeblogicDomains, fiOpmnTargets, connection, fusionHostCredGuid, wlsCredGuid);
        this.m_procedureManager = ProcedureManagerFactory.instance(this.m_connection).getManager();
        this.m_procedure = this.m_procedureManager.getLatestProcedureByName("StartSite");
        m_logger.finer("The StartSite procedure populator is created with GUID: " + this.m_procedure.getGUID());
        this.m_configData = this.m_procedureManager.createConfigData(this.m_procedure);
        // The created configuration becomes the value of the caller's "startSiteDPConfig"
        // variable.
        Variable cdpVar = configData.getVariable("startSiteDPConfig");
        cdpVar.setValue(this.m_configData);
    }

    @Override
    public void populateDP() throws FabrException {
        // Any exception, checked or runtime, is logged at FINER with its stack trace. It is then
        // rethrown as a FabrException that carries only the message, so callers see a single
        // exception type.
        try {
            m_logger.finest("Populating StartSite DP");
            // This call must come first, because it sets the host credential reference that
            // populateOpmnTargetData checks for each instance.
            populateWeblogicServerConfigData();
            populateOpmnTargetData();
        } catch (Exception e) {
            m_logger.finer("Exception while populating start sitegurad DP", e);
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
            if (!"Start_ManagedServer_Parallel".equals(phase.getDisplayName().getString(NLSUtil.getClientLocale())) && !"Start_OracleInstance_Parallel".equals(phase.getDisplayName().getString(NLSUtil.getClientLocale())) && !"Start_AdminServer_Parallel".equals(phase.getDisplayName().getString(NLSUtil.getClientLocale()))) {
                disablePhase(phase);
            }
        }
    }
}
