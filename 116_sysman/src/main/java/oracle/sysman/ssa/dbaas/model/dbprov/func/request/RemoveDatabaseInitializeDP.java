/*
 * Builds a new configuration for the latest version of the DGRemoveDatabase procedure and stores
 * it in the DG_REMOVE_DATABASE_CONFIG_DATA variable. execute first calls fetchParamDetails, which
 * copies the source, destination, primary and action-type values from step variables into fields
 * and logs them. It then calls getRemoveDatabaseProcedureConfiguration, which reads those fields,
 * so that order is required. That method creates the configuration, keeps it in m_configData for
 * setGlobalVariable, adds one database target with named credentials and sets the global
 * variables. The action type STANDBY_MOVE makes the primary database the target; otherwise the
 * destination is used. retrieveNamedCreds turns a credential name, optionally "name:owner", into a
 * credential reference.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;

/**
 * Class to initial the remove database
 */
public class RemoveDatabaseInitializeDP extends DbaasAbstractComputeStep {
    private static final String PRIMARY_TARGET_NAME_KEY = "primary_target_name";
    private static final String PRIMARY_TARGET_TYPE_KEY = "primary_target_type";

    private static final String PRIMARY_DB_CREDS_KEY = "primary_db_creds_name";
    private static final String PRIMARY_HOST_CREDS_KEY = "primary_host_creds_name";
    private static final String STANDBY_TARGET_NAME_KEY = "standby_target_name";
    private static final String STANDBY_TARGET_TYPE_KEY = "standby_target_type";
    private static final String STANDBY_DB_CREDS_KEY = "standby_db_creds_name";
    private static final String STANDBY_HOST_CREDS_KEY = "standby_host_creds_name";

    private static final String SWAP_JOBS_KEY = "swap_jobs";
    private static final String SWAP_THRESHOLDS_KEY = "swap_thresholds";
    /**
     * These two keys serve both as the credential labels on the target and as the names of global
     * variables holding the credential names.
     */
    private static final String PRMY_DB_CRED_KEY = "sysdbaCreds";
    private static final String PRMY_HOST_CRED_KEY = "primHostCreds";
    private static final String STBY_DB_CRED_KEY = "stby_db_cred";
    private static final String STBY_HOST_CRED_KEY = "stby_host_cred";
    /**
     * When ACTION_TYPE equals this value exactly, the primary database fields replace the
     * destination fields in the configuration.
     */
    private static final String STANDBY_MOVE = "STANDBY_MOVE";
    private String m_srcTargetName = null;
    private String m_srcTargetType = null;
    private String m_destHostName = null;
    private String m_srcDbCred = null;
    private String m_srcHostCred = null;
    private String m_destDbCred = null;
    private String m_destHostCred = null;
    private String m_destTargetName = null;
    private String m_destTargetType = null;
    private String m_actionType = null;
    private String m_primaryDbName = null;
    private String m_primaryDbType = null;
    private String m_primaryDbCred = null;
    private String m_primaryHostCred = null;

    /**
     * Set by getRemoveDatabaseProcedureConfiguration. setGlobalVariable writes into it, so it must
     * be assigned before any global variable is set.
     */
    protected ConfigData m_configData;

    /** Name of the DG remove database procedure. */
    public static final String DGREMOVEDB_DP_NAME = "DGRemoveDatabase";

    /**
     * Implementation for execute.
     */
    @Override
    public Object execute() throws ProcedureException {
        try {
            fetchParamDetails();
            ConfigData innerData = getRemoveDatabaseProcedureConfiguration(getExecData());
            Variable cVar;
            cVar = getExecData().getVar("DG_REMOVE_DATABASE_CONFIG_DATA");
            // The variable is only set when both it and the built configuration exist; otherwise
            // the step returns without storing anything.
            if ((null != cVar) && (null != innerData)) {
                cVar.setValue(innerData);
            }
            return null;
        }

        // Need to wrap all lower level exceptions in a procedure exception.
        catch (LockedVariableException e) {
            // Only LockedVariableException is caught here. It can come only from setting the value
            // above, because the builder method wraps all of its own exceptions in
            // ProcedureException.
            String msg = "\n ERROR:: Error setting standby configuration. ";
            writeDebugMsgToJobLog(msg);
            logError(msg, e);
            throw new ProcedureException("Error:: Error setting standby configuration. ping ");
        }
    }

    /**
     *
     * @param executionData
     * @return ConfigData for the DG remove database procedure.
     * @throws ProcedureException
     */
    protected ConfigData getRemoveDatabaseProcedureConfiguration(ExecutionData executionData) throws ProcedureException {
        String msg = "\n ERROR:: Exception while reading DG Switchover Configurations. ";
        writeDebugMsgToJobLog("\n Reading DG Switchover Procedure Configurations... ");

        try {
            EMConnection repConnection = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
            ProcedureManager pm = ProcedureManagerFactory.instance(repConnection).getManager();
            Procedure p = pm.getLatestProcedureByName(DGREMOVEDB_DP_NAME);
            ProcedureConfiguration pc = pm.createProcedureConfiguration(p);

            StringBuilder proc = new StringBuilder();
            // Timestamp.toString gives the current time with dashes, colons, a space and a dot.
            // Removing every non-digit leaves only digits, so the name becomes DGRemoveDatabase_
            // followed by the time's digits down to the fraction of a second. This keeps the names
            // of repeated runs apart.
            proc.append(DGREMOVEDB_DP_NAME).append("_").append(new Timestamp((new Date()).getTime()).toString().replaceAll("[^0-9]", ""));
            String procName = proc.toString();

            // Set Name
            pc.setName(procName);
            // Set Description
            pc.setDescription("DG Remove Database");

            m_configData = pc.getConfigData();

            TargetList dgRemoveDatabaseTargetList = m_configData.getTargetList("dbTargets");
            Target target = dgRemoveDatabaseTargetList.createTarget();
            // Set target name
            if (m_actionType != null && STANDBY_MOVE.equals(m_actionType)) {
                target.setName(m_primaryDbName);
                // Set target type
                target.setType(m_primaryDbType);
                // Set target DB credentials
                target.addCredential(PRMY_DB_CRED_KEY, RemoveDatabaseInitializeDP.retrieveNamedCreds(m_primaryDbCred));
                // Set target Host credentials
                target.addCredential(PRMY_HOST_CRED_KEY, RemoveDatabaseInitializeDP.retrieveNamedCreds(m_primaryHostCred));
            } else {
                target.setName(m_destTargetName);
                // Set target type
                target.setType(m_destTargetType);
                // Set target DB credentials
                target.addCredential(PRMY_DB_CRED_KEY, RemoveDatabaseInitializeDP.retrieveNamedCreds(m_destDbCred));
                // Set target Host credentials
                target.addCredential(PRMY_HOST_CRED_KEY, RemoveDatabaseInitializeDP.retrieveNamedCreds(m_destHostCred));
            }
            // Set primary creds
            if (m_actionType != null && STANDBY_MOVE.equals(m_actionType)) {
                // The PRIMARY_* globals follow the same choice as the target: primary fields for
                // STANDBY_MOVE, destination fields otherwise.
                setGlobalVariable("PRIMARY_DB_NAME", m_primaryDbName);
                setGlobalVariable("PRIMARY_DB_TYPE", m_primaryDbType);
                setGlobalVariable(PRMY_DB_CRED_KEY, m_primaryDbCred);
                setGlobalVariable(PRMY_HOST_CRED_KEY, m_primaryHostCred);
            } else {
                setGlobalVariable("PRIMARY_DB_NAME", m_destTargetName);
                setGlobalVariable("PRIMARY_DB_TYPE", m_destTargetType);
                setGlobalVariable(PRMY_DB_CRED_KEY, m_destDbCred);
                setGlobalVariable(PRMY_HOST_CRED_KEY, m_destHostCred);
            }

            // The standby globals always take the source target, whatever the action type.
            setGlobalVariable("STANDBY_DB_NAME", m_srcTargetName);
            setGlobalVariable("STANDBY_DB_TYPE", m_srcTargetType);

            // Add to target list
            dgRemoveDatabaseTargetList.add(target);
            // The target is added only after every global variable is set, and the same
            // configuration object is returned.
            return m_configData;
        }

        catch (Exception ex) {
            // Any exception, including a LockedVariableException from setGlobalVariable, is turned
            // into a ProcedureException whose message ends with the cause's message.
            msg = msg + " " + ex.getMessage();
            logError(msg, ex);
            throw new ProcedureException(msg, ex);
        }
    }

    /**
     * Reads every value whatever the action type. The action type only decides whether primary or
     * source details are logged under the source heading.
     */
    private void fetchParamDetails() throws ProcedureException {
        m_srcTargetName = getVariableValueAsString("SRC_TARGET_NAME");
        m_srcTargetType = getVariableValueAsString("SRC_TARGET_TYPE");
        m_srcDbCred = getVariableValueAsString("SRC_DB_CRED");
        m_srcHostCred = getVariableValueAsString("SRC_HOST_CRED");
        m_destTargetName = getVariableValueAsString("DEST_TARGET_NAME");
        m_destTargetType = getVariableValueAsString("DEST_TARGET_TYPE");
        m_destDbCred = getVariableValueAsString("DEST_DB_CRED");
        m_destHostCred = getVariableValueAsString("DEST_HOST_CRED");
        m_primaryDbName = getVariableValueAsString("PRIMARY_DB_NAME");
        m_primaryDbType = getVariableValueAsString("PRIMARY_DB_TYPE");
        m_primaryDbCred = getVariableValueAsString("PRIMARY_DB_CRED");
        m_primaryHostCred = getVariableValueAsString("PRIMARY_HOST_CRED");
        m_actionType = getVariableValueAsString("ACTION_TYPE");
        writeDebugMsgToJobLog("\n =======================Source DB details==========================");
        if (m_actionType != null && STANDBY_MOVE.equals(m_actionType)) {
            writeDebugMsgToJobLog("\n Primary Source DB Name:" + m_primaryDbName);
            writeDebugMsgToJobLog("\n Primary Source DB Type:" + m_primaryDbType);
            writeDebugMsgToJobLog("\n Primary Source DB Credential:" + m_primaryDbCred);
            writeDebugMsgToJobLog("\n Primary Source Host Credential:" + m_primaryHostCred);
        } else {
            writeDebugMsgToJobLog("\n Source DB Name:" + m_srcTargetName);
            writeDebugMsgToJobLog("\n Source DB Type:" + m_srcTargetType);
            writeDebugMsgToJobLog("\n Source DB Credential:" + m_srcDbCred);
            writeDebugMsgToJobLog("\n Source Host Credential:" + m_srcHostCred);
        }
        writeDebugMsgToJobLog("\n =======================Standby DB details==========================");
        writeDebugMsgToJobLog("\n Standby DB Host Name:" + m_destHostName);
        writeDebugMsgToJobLog("\n Standby DB Target Name:" + m_destTargetName);
        writeDebugMsgToJobLog("\n Standby DB Credential:" + m_destDbCred);
        writeDebugMsgToJobLog("\n Standby DB Host Credential:" + m_destHostCred);

    }

    /**
     *
     * @param name
     * @param value
     * @throws LockedVariableException
     */
    protected void setGlobalVariable(String name, String value) throws LockedVariableException {
        ((ScalarValue) m_configData.getVar(name).getValue()).setActualValue(value);
    }

    /**
     * Accepts "name" or "name:owner". For example, "C1:U1" is split on the colon into name C1 and
     * owner U1, while "C1" alone takes the current EM user as owner. A null or blank name returns
     * null without touching the credential store.
     */
    public static EMCredentialReference retrieveNamedCreds(String credName) throws ProcedureException {

        String sCredOwner = null;
        String sCredName = null;

        if (credName == null || credName.trim().equals("")) {
            return null;
        }

        if (!SsaCommonUtil.isNullOrEmpty(credName)) {
            // Only the first two parts of the split are used.
            if (credName.indexOf(":") != -1) {
                List<String> credList = SsaCommonUtil.explodeString(credName, ":");
                sCredName = credList.get(0);
                sCredOwner = credList.get(1);
            } else {
                sCredName = credName;
                sCredOwner = EMExecutionContext.getExecutionContext().getEMUser();
            }
        }
        EMCredentialReference credRef = null;
        try {
            credRef = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(sCredOwner, sCredName, null, null);
        } catch (Exception e) {
            String msg = "Error while retreiving named credential reference for the credential name " + credName;
            throw new ProcedureException(msg);
        }
        return credRef;
    }
}
