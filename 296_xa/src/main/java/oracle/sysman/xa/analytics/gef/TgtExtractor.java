/*
 * Runs a collection for the job's current target. execute builds the configuration from the
 * execution context and records the target and repository connection. It then sets up the agent
 * helper and REST credentials before handing off to runExtract from the base class.
 * initAgentHelper needs m_reposConn and initCred reads the current target's properties, so both
 * depend on the assignments made first in execute. Any failure is persisted through the config's
 * fail method and rethrown as ProcedureException.
 */
package oracle.sysman.xa.analytics.gef;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.xa.analytics.common.CredentialHelper;

public class TgtExtractor extends FineGrainedExtractor {

    Map<String, String> m_tgtProps = new HashMap<>();
    Connection m_reposConn = null;
    Target m_currentTgt = null;

    public TgtExtractor() {
    }

    @Override
    public Object execute(ExecutionContext ec, Object[] args) throws ProcedureException {

        this.m_config = new XaCollectionDpConfig(ec);
        m_currentTgt = ec.getCurrentTarget();

        try {
            // Dereferences the current target so that a missing one raises an exception, which the
            // handler below records as a failure.
            this.m_currentTgt.getName();
            m_reposConn = ec.getContextConnection();
            /**
             * Function to initialize params for AgentHelper
             */
            initAgentHelper();
            /**
             * Function to initialize and set cred for use via REST endpoints
             */
            initCred();
            logDebug("m_config is " + this.m_config.toString());
            logDebug("Starting collection...");
            this.runExtract();
            logDebug("Collection completed.");
        } catch (Exception e) {
            logDebug("Error:" + XaLogger.getExceptionStackTrace(e));
            try {
                // Target name, type and file name are sent as single spaces and the size as 0,
                // since no output file is known at this point.
                this.m_config.fail(this.m_config.getAnalyticsId(), this.m_config.getSrcId(), " ", " ", " ", e.getLocalizedMessage(), 0L);
            } catch (SQLException persistError) {
                this.m_logger.logError("failed to persist failure message", persistError);
            }
            throw new ProcedureException(e.getLocalizedMessage(), e);
        }

        return null;
    }

    /**
     * Example: the message "timeout" gives ":timeout", while a null or blank message gives an
     * empty string.
     */
    String getExceptionMessage(Exception e) {
        String msg = e.getLocalizedMessage();
        return msg != null && msg.trim().length() != 0 ? ":" + msg : "";
    }

    void initAgentHelper() throws Exception {
        this.setAgentHelper(new AgentHelper(this.getTargetName(), this.getTargetType(), this.getConfig(), null, this.m_reposConn));
        this.getAgentHelper().setOmsHostCredName(null);
    }

    void initCred() throws Exception {
        String[] restCreds = null;
        String type = this.getConfig().getTargetType();
        // Exadata targets use their own REST user; any other type uses the host credential of the
        // parent named in the target's parent_name and parent_type properties, both cast to
        // ScalarValue.
        if (type.equals("oracle_exadata")) {
            restCreds = CredentialHelper.initRestUserForTarget(type, this.getConfig().getTargetName());
        } else {
            String parentTgt = null;
            String parentTgtType = null;
            parentTgt = ((ScalarValue) this.m_currentTgt.getProperty("parent_name")).getActualValue();
            parentTgtType = ((ScalarValue) this.m_currentTgt.getProperty("parent_type")).getActualValue();
            this.logDebug("TgtExtractor.initCred(): parent target name is " + parentTgt);
            this.logDebug("TgtExtractor.initCred(): parent target type is " + parentTgtType);
            restCreds = CredentialHelper.getDbmHostCred(parentTgtType, parentTgt);
        }

        // The check runs only when JVM assertions are enabled; index 0 holds the user and index 1
        // the password.
        assert restCreds != null : "Fail to initiate REST credential for : " + this.getConfig().getTargetName();

        this.setRestuser(restCreds[0]);
        this.setRestpwd(restCreds[1]);
    }

    @Override
    protected String getClassName() {
        return "TgtExtractor";
    }
}
