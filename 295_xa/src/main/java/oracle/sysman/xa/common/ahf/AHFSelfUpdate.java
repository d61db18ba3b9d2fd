/*
 * Prepares an AHF self-update job. For each install host it attaches host credentials when none
 * are set, calls AHFUtil.getSelfUpdateId, and for remote targets copies SFTP user settings from a
 * named credential onto the target. It then gathers the distinct self-update ids and names of
 * hosts not yet downloaded into the "needsDownloadSelfUpdatesMap" job variable and sets
 * "isDownloadRequired" to "true" or "false". The repository connection taken in execute is kept in
 * a field and shared with the AHFUtil calls and the free-space query. Any failure is logged and
 * rethrown as a ProcedureException.
 */
package oracle.sysman.xa.common.ahf;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;

public class AHFSelfUpdate implements Function {
    private static Logger mLogger = Logger.getLogger(AHFSelfUpdate.class);
    /**
     * Assigned at the start of each execute call, so getHostFreeSpace can only query once execute
     * has run.
     */
    private Connection m_repConn = null;

    @Override
    public Object execute(ExecutionContext ctx, Object[] arg) throws ProcedureException {
        try {
            m_repConn = ctx.getConnection();
            // Get the Procedure Manager
            ProcedureManager procManager = ProcedureManagerFactory.instance(m_repConn).getManager();
            // With no manager, nothing is read or written and execute simply returns null.
            if (procManager != null) {
                // Try to get the credentials from the named credentials
                // unless a credential set or default credentials are present
                ExecutionData execData = ctx.getExecutionData();
                TargetList installHostList = execData.getTargetList("installHostList");
                String hostName = null;
                String targetType = null;
                String credentialName = null;
                String credentialOwnerName = null;
                String credentialSetName = null;
                EMCredentialReference credRef = null;
                EMSecurityContext.getSecurityContext();
                EMCredentialService cs = EMSecurityContext.getCredentialService();
                for (Target host : installHostList.getValues()) {
                    hostName = host.getName();
                    targetType = host.getType();
                    credentialName = AHFUtil.readScalarVariable(host, "credentialName");
                    credentialOwnerName = AHFUtil.readScalarVariable(host, "credentialOwnerName");
                    credentialSetName = AHFUtil.readScalarVariable(host, "credentialSetName");
                    // if credentialSetName is null or empty and default
                    // credentials not present
                    if (!host.getCredentials().containsKey("installHostCreds") && (credentialSetName == null || credentialSetName.isEmpty())) {
                        try {
                            credRef = AHFUtil.getHostNamedCredentialRef(cs, hostName, targetType, credentialName, credentialOwnerName);
                            // Only targets of type "host" are tested against the credential
                            // service; other types get the reference attached without a test.
                            if (targetType.equals("host") && cs.testCredential(hostName, "host", credRef.getCredential()).isTestFailed()) {
                                AHFUtil.writeToJobLog(ctx, m_repConn,
                                        hostName + " named credentials(" + credentialName + ") are invalid, please validate credentials to proceed.", true);
                                throw new ProcedureException(hostName + " named credentials(" + credentialName + ") are invalid, please validate credentials to proceed.");
                            }
                            // Attached under the same key that the check above looks for.
                            host.addCredential("installHostCreds", credRef);
                        } catch (Exception e) {
                            // The exception message picks the job-log text; a null message is
                            // reported as a failed lookup. This also catches the
                            // ProcedureException thrown above for a failed test.
                            if (e.getMessage() == null) {
                                throw new ProcedureException(hostName + " named credentials lookup failed", e);
                            } else if (e.getMessage().contains("Missing named credentials")) {
                                AHFUtil.writeToJobLog(ctx, m_repConn, hostName + " missing named credentials, please set the named credentials to proceed.", true);
                                throw new ProcedureException(hostName + " missing named credentials, please set the named credentials to proceed.");
                            } else if (!e.getMessage().contains("No matching named credentials foun")) {
                                throw e;
                            } else {
                                AHFUtil.writeToJobLog(ctx, m_repConn,
                                        hostName + " doesn't have named credentials(" + credentialName + "), please set the named credentials to proceed.", true);
                                throw new ProcedureException(
                                        hostName + " doesn't have named credentials(" + credentialName + "), please set the named credentials to proceed.");
                            }
                        }
                    }
                    // Sits inside the host loop, so this call and the remote-target pass below run
                    // again for each host in installHostList.
                    AHFUtil.getSelfUpdateId(installHostList, this.m_repConn);

                    for (Target target : installHostList.getValues()) {
                        if (target.getType().equals("oracle_si_host_remote")) {
                            // Remote targets get their agent host credential and SFTP properties
                            // here, before the property loop below reads the targets.
                            updateRemoteTarget(target);
                        }
                    }
                }
                Variable selfUpdateMapVar = execData.getVar("needsDownloadSelfUpdatesMap");
                // The variable must hold a MapValue; any other type raises ClassCastException,
                // which the outer catch wraps.
                MapValue selfUpdateMap = (MapValue)selfUpdateMapVar.getValue();
                List<String> uniqselfUpdateIds = new ArrayList<String>();
                String selfUpdateId = null;
                String selfUpdateName = null;
                String downloaded = null;
                for (Target tgt : installHostList.getValues()) {
                    // Check if the self update is already downloaded for the host
                    downloaded = ((ScalarValue)tgt.getProperty("downloaded")).getActualValue();
                    selfUpdateId = ((ScalarValue)tgt.getProperty("ahfSelfUpdateId")).getActualValue();
                    selfUpdateName = ((ScalarValue)tgt.getProperty("ahfSelfUpdateName")).getActualValue();
                    mLogger.info("SelfUpdate Target : " + tgt + " " + downloaded + " " + selfUpdateId + " " + selfUpdateName, null);
                    // Only a "downloaded" value of exactly "N" counts. Example: hosts (N, id1),
                    // (N, id1), (Y, id2), (N, id3) add id1 and id3 once each, in host order. Each
                    // new id is written together with its name, so the two map lists stay
                    // index-aligned.
                    if (downloaded.equals("N") && !uniqselfUpdateIds.contains(selfUpdateId)) {
                        uniqselfUpdateIds.add(selfUpdateId);
                        AHFUtil.writeMapListProps(selfUpdateMap, procManager, "ahfSelfUpdateIds", selfUpdateId);
                        AHFUtil.writeMapListProps(selfUpdateMap, procManager, "ahfSelfUpdateNames", selfUpdateName);
                    }
                }
                Variable isDownloadRequiredVar = execData.getVar("isDownloadRequired");
                ScalarValue isDownloadRequired = (ScalarValue)isDownloadRequiredVar.getValue();
                // Set to "true" first and flipped to "false" when no id was collected, so the flag
                // is true exactly when at least one host still needs a download.
                isDownloadRequired.setActualValue("true");
                if (uniqselfUpdateIds.isEmpty()) {
                    isDownloadRequired.setActualValue("false");
                }
            }
            return null;
        } catch (Throwable ex) {
            mLogger.severe(ex.getMessage(), ex);
            throw new ProcedureException(ex.getMessage(), ex);
        }
    }

    /**
     * Reads the remote agent host, its named credential and the owner that the setupTarget methods
     * write under these names. It resolves them through the four-argument lookup, with no target
     * type, and attaches the result as "installHostCreds". It then fills in the SFTP properties.
     */
    private void updateRemoteTarget(Target target) throws Exception {
        EMSecurityContext.getSecurityContext();
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        String remoteHost = AHFUtil.readScalarVariable(target, "remoteAgentHost");
        String remoteHostCred = AHFUtil.readScalarVariable(target, "remoteAgentHostCred");
        String remoteHostCredOwner = AHFUtil.readScalarVariable(target, "remoteAgentHostCredOwner");
        EMCredentialReference remoteHostCredRef = AHFUtil.getHostNamedCredentialRef(cs, remoteHost, remoteHostCred, remoteHostCredOwner);
        mLogger.info("Remote AgentHost target cred detail: " + remoteHostCred + ":" + remoteHostCredOwner, new Object[0]);
        target.addCredential("installHostCreds", remoteHostCredRef);

        setRemoteTargetCredential(target);
        mLogger.info("Remote target attributes updated successfully", new Object[0]);
    }

    /**
     * Looks up the target's own named credential by owner and name and copies its "username" and
     * "userpass" attributes into the SFTP properties. Only credentials of type "ssh_creds"
     * contribute; for any other type both values stay empty and the method throws.
     */
    private void setRemoteTargetCredential(Target target) throws Exception {
        EMSecurityContext.getSecurityContext();
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        String credOwner = AHFUtil.readScalarVariable(target, "credentialOwnerName");
        String credName = AHFUtil.readScalarVariable(target, "credentialName");
        String credId = cs.getCredentialId(credOwner, credName);
        EMCredentialReference ref = cs.getCredentialReference(credId);
        EMCredential cred = ref.getCredential();
        String credType = cred.getCredTypeName();
        List<String> attnames = cred.getAttributeNames();
        Object[] objs = attnames.toArray();
        String username = "";
        String usercred = "";
        for (int i = 0; i < objs.length; i++) {
            String attname = (String)objs[i];
            char[] cval = cred.getAttributeValue(attname);
            String val = new String(cval);
            if ("ssh_creds".equals(credType)) {
                if ("username".equals(attname)) {
                    username = val;
                }
                if ("userpass".equals(attname)) {
                    usercred = val;
                }
            }
        }
        // A missing or empty user name or password fails the step, and the error names the
        // credential owner and credential name.
        if (username.isEmpty() || usercred.isEmpty()) {
            mLogger.warning("Failed to fetch credential attributes for the remote target : " + target, new Object[0]);
            throw new ProcedureException("Failed to fetch credential attributes for the remote target: " + target + "\nCredential Owner: " + credOwner + ", Credential Name: " + credName);
        } else {
            AHFUtil.writeScalar(target, "sftpUserName", username);
            AHFUtil.writeScalar(target, "sftpUserCredential", usercred);
            // The staging path is "/tmp", the platform separator and the target name, e.g.
            // "/tmp/myhost" where the separator is "/".
            AHFUtil.writeScalar(target, "sftpTmpStageLocation", "/tmp" + File.separator + target.getName());
        }
    }

    /**
     * Returns the latest "available" value of the Filesystems metric for the target, taken from
     * the first row found for either the staging mount point or the file-system root. It returns 0
     * when no row matches, and also after any exception, which is logged as a warning.
     */
    private long getHostFreeSpace(String targetName, String stagingDir) {
        OraclePreparedStatement pstmt = null;
        ResultSet rset = null;
        try {
            String filepathSeperator = "/";
            if (stagingDir != null && stagingDir.contains("\\")) {
                filepathSeperator = "\\";
            }

            // First path element of the staging directory, e.g. /u01 for /u01/app/remoteTest
            String mountPath = filepathSeperator + stagingDir.split(filepathSeperator)[1];

            // The root of the file system is queried as well
            String query = "select metric_key_value,value from gc_metric_values_latest m where m.entity_name=:target_name and m.metric_group_name='Filesystems'"
                    + " and m.metric_column_name='available' and metric_key_value in (:driveName,'" + filepathSeperator + "')";
            // The target name and mount path are bound by name, while the root separator is
            // written into the SQL as a literal. The query has no ORDER BY, so which of the two
            // rows comes first is not fixed.
            pstmt = (OraclePreparedStatement)this.m_repConn.prepareStatement(query);
            pstmt.setFetchSize(50);
            pstmt.setStringAtName("target_name", targetName);
            pstmt.setStringAtName("driveName", mountPath);
            rset = pstmt.executeQuery();
            if (rset != null && rset.next()) {
                return rset.getLong(2);
            }
            return 0;

        } catch (Exception e) {
            mLogger.warning("Failed to get target space details", new Object[] {e.getMessage()});
        } finally {
            // Close errors are ignored.
            if (pstmt != null && rset != null) {
                try {
                    pstmt.close();
                    rset.close();
                } catch (SQLException sQLException) {}
            }

        }
        return 0;
    }
}
