/*
 * Runs extraction for one collection target as a job procedure step. execute builds the collection
 * config, reads the target's parent name and type to set the parent AnalyticsTarget, then sets up
 * REST credentials and the agent helper before runExtract. For type oracle_exadata both setups use
 * the target itself; any other type uses the parent. A failure is recorded through the config's
 * fail call and rethrown as a ProcedureException.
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
import oracle.sysman.xa.analytics.common.AnalyticsTarget;
import oracle.sysman.xa.analytics.common.CredentialHelper;

public class TgtExtractor extends FineGrainedExtractor {
    protected String parentTgt = null;
    protected String parentTgtType = null;
    Map<String, String> m_tgtProps = new HashMap<String, String>();
    Connection m_reposConn = null;
    Target m_currentTgt = null;

    @Override
    public Object execute(ExecutionContext execContext, Object[] args) throws ProcedureException {
        m_config = new XaCollectionDpConfig(execContext);

        m_currentTgt = execContext.getCurrentTarget();
        try {
            // Both properties are cast to ScalarValue; a property of another type throws
            // ClassCastException, which the catch below records like any other failure.
            parentTgt = ((ScalarValue) m_currentTgt.getProperty("parent_name")).getActualValue();
            parentTgtType = ((ScalarValue) m_currentTgt.getProperty("parent_type")).getActualValue();
            setParent(new AnalyticsTarget(getEmId(), parentTgt, parentTgtType));
            m_reposConn = execContext.getContextConnection();

            // Both calls depend on parentTgt and parentTgtType, which are set just above.
            initCred();
            initAgentHelper();

            logDebug("m_config is " + m_config.toString());

            logDebug("Starting collection...");

            runExtract();
            logDebug("Collection completed.");
            return null;
        } catch (Exception e) {
            getLogger().logError("Error found in TgtExtractor: execute: ", e);
            // If recording the failure throws SQLException, that error is only logged and the
            // original exception is still rethrown.
            try {
                m_config.fail(m_config.getAnalyticsId(), m_config.getSrcId(), " ", " ", " ", e.getLocalizedMessage(),
                        0L);
            } catch (SQLException ex) {
                m_logger.logError("failed to persist failure message", ex);
            }
            throw new ProcedureException(e.getLocalizedMessage(), e);
        }
    }

    /**
     * Returns the message prefixed with a colon, so "timeout" becomes ":timeout". A null or blank
     * message gives "" instead.
     */
    String getExceptionMessage(Exception e) {
        String msg = e.getLocalizedMessage();
        if (msg == null || msg.trim().length() == 0) {
            return "";
        }
        return ":" + msg;
    }

    /**
     * Clears the OMS host credential name afterwards in both branches.
     */
    void initAgentHelper() throws Exception {
        String proc = "initAgentHelper";
        if (getTargetType().equalsIgnoreCase("oracle_exadata")) {
            setAgentHelper(new AgentHelper(getTargetName(), getTargetType(), getConfig(), null, m_reposConn));
            logDebug(proc, "AgentHelper has been initialized with targetName: " + getTargetName() + " and targetType: "
                            + getTargetType());
        } else {
            setAgentHelper(new AgentHelper(parentTgt, parentTgtType, getConfig(), null, m_reposConn));
            logDebug(proc,
                    "AgentHelper has been initialized with targetName: " + parentTgt + " and targetType: " + parentTgtType);
        }
        getAgentHelper().setOmsHostCredName(null);
    }

    /**
     * restCreds[0] is used as the REST user and restCreds[1] as the password. The assert runs only
     * when assertions are enabled.
     */
    void initCred() throws Exception {
        String[] restCreds = null;

        String type = getConfig().getTargetType();
        if (type.equals("oracle_exadata")) {
            restCreds = CredentialHelper.initRestUserForTarget(type, getConfig().getTargetName());
        } else {
            restCreds = CredentialHelper.getDbmHostCred(parentTgtType, parentTgt);
        }
        assert restCreds != null : "Fail to initiate REST credential for : " + getConfig().getTargetName();
        setRestuser(restCreds[0]);
        setRestpwd(restCreds[1]);
    }

    @Override
    protected String getClassName() {
        return "TgtExtractor";
    }
}
