/*
 * Prepares a self-update download step for the AHF job's install hosts. execute first makes sure
 * each host in "installHostList" has a credential under "installHostCreds", unless it has one
 * already or names a credential set. For host targets it tests that credential and turns known
 * lookup errors into job-log messages. It then queries the repository for the newest self-update
 * entity of each target and stores its details as target properties. Finally it collects the
 * distinct update ids still to be downloaded into the "needsDownloadSelfUpdatesMap" lists and sets
 * "isDownloadRequired" to match.
 */
package oracle.sysman.xa.common.ahf;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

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
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;

public class AHFSelfUpdate implements Function {

	private static Logger mLogger = Logger.getLogger(AHFSelfUpdate.class);
	/**
	 * Set at the start of execute and read again by getHostFreeSpace, so that method only works
	 * after execute has run on this instance.
	 */
	private Connection m_repConn = null;

	@Override
	public Object execute(ExecutionContext ctx, Object[] args)
			throws ProcedureException {
		try {
			// The connection comes from the job context and is shared by every repository call
			// below. It is never closed here.
			m_repConn = ctx.getConnection();
			ProcedureManager procManager = ProcedureManagerFactory.instance(
					m_repConn).getManager();
			if (procManager != null) {

				ExecutionData execData = ctx.getExecutionData();
				TargetList installHostList = execData
						.getTargetList("installHostList");

				String hostName = null;
				String targetType = null;
				String credentialName = null;
				String credentialOwnerName = null;
				String credentialSetName;
				EMCredentialReference credRef = null;

				EMSecurityContext.getSecurityContext();
				EMCredentialService cs = EMSecurityContext
						.getCredentialService();

				// Target cred check
				for (Target host : installHostList.getValues()) {
					hostName = host.getName();
					targetType = host.getType();
					credentialName = AHFUtil.readScalarVariable(host,
							"credentialName");
					credentialOwnerName = AHFUtil.readScalarVariable(host,
							"credentialOwnerName");
					credentialSetName = AHFUtil.readScalarVariable(host,
							"credentialSetName");
					// The lookup is skipped when the host already carries "installHostCreds" or
					// names a credential set. A null or empty credentialSetName means a named
					// credential is required.
					if (!host.getCredentials().containsKey(
							"installHostCreds")
							&& (credentialSetName == null || credentialSetName
									.isEmpty())) {
						try {
							credRef = AHFUtil.getHostNamedCredentialRef(cs,
									hostName, targetType, credentialName,
									credentialOwnerName);
							// Only targets of type "host" are tested against the credential
							// service. Other types, such as remote targets, get the reference
							// attached untested.
							if (targetType.equals("host")) {
								if (cs.testCredential(hostName, "host",
										credRef.getCredential()).isTestFailed()) {

									AHFUtil.writeToJobLog(
											ctx,
											m_repConn,
											hostName
													+ " named credentials("
													+ credentialName
													+ ") are invalid, please validate credentials to proceed.",
											true);
									throw new ProcedureException(
											hostName
													+ " named credentials("
													+ credentialName
													+ ") are invalid, please validate credentials to proceed.");
								}
							}
							// Storing the reference under "installHostCreds" makes the check at
							// the top of the loop skip this host on any later pass over it.
							host.addCredential(
									"installHostCreds",
									credRef);
						} catch (Exception e) {
							// A null message cannot be matched below, so it is reported as a plain
							// lookup failure with the original exception as cause.
							if (e.getMessage() == null) {
								throw new ProcedureException(hostName
										+ " named credentials lookup failed", e);
							}
							// The invalid-credential exception thrown above is caught by this same
							// catch. It is recognised by its text and rethrown unchanged so it is
							// not reported twice.
							if (e instanceof ProcedureException
									&& e.getMessage().contains(
											") are invalid, please validate credentials")) {
								throw (ProcedureException) e;
							}

							// For the remaining cases the exception type is not checked, so the
							// cause is told apart by matching substrings of its message. A null
							// message is reported above.
							if (e.getMessage().contains(
									"Missing named credentials")) {
								AHFUtil.writeToJobLog(
										ctx,
										m_repConn,
										hostName
												+ " missing named credentials, please set the named credentials to proceed.",
										true);
								throw new ProcedureException(
										hostName
												+ " missing named credentials, please set the named credentials to proceed.");
							}
							// Messages that match none of these substrings fall through. The
							// exception is dropped and the host continues without
							// "installHostCreds".
							if (e.getMessage().contains(
									"No matching named credentials foun")) {

								AHFUtil.writeToJobLog(
										ctx,
										m_repConn,
										hostName
												+ " doesn't have named credentials("
												+ credentialName
												+ "), please set the named credentials to proceed.",
										true);
								throw new ProcedureException(
										hostName
												+ " doesn't have named credentials("
												+ credentialName
												+ "), please set the named credentials to proceed.");

							}
						}
					}
					// This call sits inside the host loop, so with N hosts the repository query
					// and its wait run N times. Remote targets below are likewise processed N
					// times.
					getSelfUpdateId(installHostList, m_repConn);
					// Remote AgentHost target credentials
					for (Target target : installHostList.getValues()) {
						// For remote targets, the credential attached is the one for the agent
						// host the target is reached through. The SFTP user, password and staging
						// path are then copied onto the target.
						if (target.getType().equals(
								"oracle_si_host_remote")) {
							// read the remote agent host info of the target
							String agentHost = AHFUtil.readScalarVariable(
									target,
									"remoteAgentHost");
							String agentHostCred = AHFUtil
									.readScalarVariable(
											target,
											"remoteAgentHostCred");
							String agentHostCredOwner = AHFUtil
									.readScalarVariable(
											target,
											"remoteAgentHostCredOwner");
							// Get remote AH cred
							EMCredentialReference credRef1 = AHFUtil
									.getHostNamedCredentialRef(cs, agentHost,
											agentHostCred, agentHostCredOwner);
							mLogger.info(
									"Remote AgentHost target cred: " + credRef1,
									new Object[0]);
							target.addCredential(
									"installHostCreds",
									credRef1);
							// This passes the credential owner and name read from this target.
							setRemoteTargetCredential(target,
									AHFUtil.readScalarVariable(target, "credentialOwnerName"),
									AHFUtil.readScalarVariable(target, "credentialName"));
						}
					}
				}

				// The map is assumed to exist in the job data. writeMapListProps appends each id
				// and name under its own key, so the two lists stay aligned by position.
				Variable selfUpdateMapVar = execData
						.getVar("needsDownloadSelfUpdatesMap");
				MapValue selfUpdateMap = (MapValue) (selfUpdateMapVar
						.getValue());
				List<String> uniqselfUpdateIds = new ArrayList<String>();
				String selfUpdateId = null;
				String selfUpdateName = null;
				String downloaded = null;
				for (Target tgt : installHostList.getValues()) {
					downloaded = ((ScalarValue) tgt
							.getProperty("downloaded"))
							.getActualValue();
					selfUpdateId = ((ScalarValue) tgt
							.getProperty("ahfSelfUpdateId"))
							.getActualValue();
					selfUpdateName = ((ScalarValue) tgt
							.getProperty("ahfSelfUpdateName"))
							.getActualValue();
					mLogger.info(
							"SelfUpdate Target : " + tgt + " " + downloaded
									+ " " + selfUpdateId + " " + selfUpdateName, null);
					// Example: A (N, id1), B (N, id1) and C (Y, id2) give uniqselfUpdateIds =
					// [id1]. id1 and its name are each written once, and id2 is skipped because it
					// is already downloaded.
					if (downloaded.equals("N")
							&& !uniqselfUpdateIds.contains(selfUpdateId)) {
						uniqselfUpdateIds.add(selfUpdateId);
						AHFUtil.writeMapListProps(selfUpdateMap, procManager,
								"ahfSelfUpdateIds", selfUpdateId);
						AHFUtil.writeMapListProps(selfUpdateMap, procManager,
								"ahfSelfUpdateNames", selfUpdateName);
					}
				}
				Variable isDownloadRequiredVar = execData
						.getVar("isDownloadRequired");
				ScalarValue isDownloadRequired = (ScalarValue) isDownloadRequiredVar
						.getValue();

				// Starts as "true" and is flipped to "false" only when no target still needs its
				// update downloaded.
				isDownloadRequired.setActualValue("true");
				if (uniqselfUpdateIds.isEmpty()) {
					isDownloadRequired.setActualValue("false");
				}

			}
		} catch (Throwable ex) {
			// Every failure above, including the ProcedureExceptions already built, is logged and
			// rewrapped with the same message.
			mLogger.severe(ex.getMessage(), ex);
			throw new ProcedureException(ex.getMessage(), ex);
		}
		return null;
	}

	/**
	 * Resolves the named credential from owner and name, then reads its raw attribute values. Only
	 * credentials of type "ssh_creds" supply a username and password; any other type leaves both
	 * empty.
	 */
	private void setRemoteTargetCredential(Target target, String credOwner,
			String credName) throws Exception {

		EMSecurityContext.getSecurityContext();
		EMCredentialService cs = EMSecurityContext.getCredentialService();

		// Read the ssh attributes of the named credential
		String credId = cs.getCredentialId(credOwner, credName);
		EMCredentialReference ref = cs.getCredentialReference(credId);
		EMCredential cred = ref.getCredential();
		String credType = cred.getCredTypeName();
		List<String> attnames = cred.getAttributeNames();
		Object[] objs = attnames.toArray();

		String attname = null;
		char[] cval = null;
		String val = null;
		String username = "";
		String usercred = "";
		for (int i = 0; i < objs.length; i++) {
			attname = (String) objs[i];
			cval = cred.getAttributeValue(attname);
			// The attribute's char array is turned into a String because writeScalar takes String
			// values.
			val = new String(cval);
			if ("ssh_creds".equals(credType)) {
				if ("username".equals(attname)) {
					username = val;
				}
				if ("userpass".equals(attname)) {
					usercred = val;
				}
			}
		}
		// Missing values only cause a warning. The empty strings are still written, so the failure
		// shows up later when the SFTP properties are used.
		if (username.isEmpty() || usercred.isEmpty()) {
			mLogger.warning(
					"Failed to to credential attributes for remote target : "
							+ target, new Object[0]);
		}

		AHFUtil.writeScalar(target, "sftpUserName", username);
		AHFUtil.writeScalar(target, "sftpUserCredential", usercred);
		// The separator comes from the JVM running this code. For target "db1" on a Unix host this
		// gives "/tmp/db1".
		AHFUtil.writeScalar(target, "sftpTmpStageLocation",
				"/tmp" + File.separator
						+ target.getName());
	}

	/**
	 * Sets the latest self update details on each of the given targets.
	 *
	 * @param targets
	 *            the targets whose self update details are looked up
	 * @param m_repConn
	 *            the repository connection
	 */
	private void getSelfUpdateId(TargetList targets, Connection m_repConn) {
		OraclePreparedStatement pstmt = null;
		ResultSet rset = null;
		String query = null;

		try {

			// One "?" placeholder is generated per target. Three targets give "in (?,?,?)", bound
			// in list order below.
			List<Target> queryTargets = targets.getValues();
			// For each target GUID and signature, ROW_NUMBER orders matching entities by
			// publish_date descending, and row_num = 1 keeps only the newest. The match pairs the
			// target's "orcl_gtp_os" value with the AHF/TFA signature pattern. Left joins supply
			// the software-library path and file name, which are null when no library entry
			// exists.
			query = "SELECT * FROM (  \n" +
			                 "             SELECT su.entity_id, su.description, su.status_bucket, 0  ,mt.target_name, su.aru_file,\n" +
			                 "             ROW_NUMBER() OVER (PARTITION BY p.target_guid,signature ORDER BY publish_date desc) AS row_num,\n" +
			                 "             BASE_PATH||STORAGE_PATH as local_path,\n" +
			                 "             PATH as file_name \n" +
			                 "             FROM gc$target_properties p    \n" +
			                 "             INNER join MGMT_TARGETS mt \n" +
			                 "             on mt.target_type in ('host','oracle_si_host_remote')\n" +
			                 "             and p.property_name='orcl_gtp_os' \n" +
			                 "             and mt.target_name in ("+String.join(",", Collections.nCopies(queryTargets.size(), "?"))+")              " +
			                 "and p.target_guid = mt.target_guid\n" +
			                 "             INNER join gc$selfupdate_entity su   \n" +
			                 "             on su.et_name ='core_support_tools_update'  \n" +
			                 "             AND upper(trim(su.signature)) like (upper('AHF/TFA%'||trim(p.property_value)||';core_support_tools_update'))\n" +
			                 "             left join em_swlib_entity_props pr on prop_name='NAME_EntityID' and pr.value=su.entity_id  \n" +
			                 "             left join  mgmt_swlib_entity_revisions r on  r.entity_id=pr.entity_id  \n" +
			                 "             left join em_swlib_oms_fs_details fs on fs.fileset_guid=r.fileset_guid) subquery_name  WHERE row_num = 1";

			mLogger.info("getSelfUpdateId SQL: " + query, null);

			Thread.sleep(120000); // wait 2 minutes before querying

			pstmt = (OraclePreparedStatement) m_repConn.prepareStatement(query);
			pstmt.setFetchSize(50);
			// JDBC parameters are 1-based, so target i binds to index i + 1.
			for (int i = 0; i < queryTargets.size(); i++) {
				pstmt.setString(i + 1, queryTargets.get(i).getName());
			}
			rset = pstmt.executeQuery();
			if (rset != null) {
				List<Target> targetsList = targets.getValues();
				while (rset.next()) {
					// Column 5 is mt.target_name. If several signatures match one target, each row
					// overwrites the properties written by the previous one.
					String targetName = rset.getString(5);
					// The name comes back from the IN list, so a matching target is expected to be
					// present. get() throws if none matches, and the catch below logs that and
					// fails the step.
					Target tgt = targetsList.stream().filter( t -> t.getName().equals(targetName)).findFirst().get();
					AHFUtil.writeScalar(tgt, "ahfSelfUpdateId",
							rset.getString(1));
					AHFUtil.writeScalar(tgt, "ahfSelfUpdateName",
							rset.getString(2));
					// The status bucket is compared case-insensitively: "Downloaded" or "Applied"
					// gives "Y", any other value gives "N". execute uses this flag to decide what
					// to download.
					AHFUtil.writeScalar(
							tgt,
							"downloaded",
							(rset.getString(3).equalsIgnoreCase("Downloaded") || rset
									.getString(3).equalsIgnoreCase("Applied")) ? "Y"
									: "N");
					// Column 4 is the literal 0 in the SELECT list, so archiveSize is always
					// written as "0".
					AHFUtil.writeScalar(tgt, "archiveSize", String.valueOf(rset.getInt(4)));

					AHFUtil.writeScalar(tgt, "aruFileName", rset.getString(6));
					AHFUtil.writeScalar(tgt, "localFilePath", rset.getString(8));
					AHFUtil.writeScalar(tgt, "ahfFileName", rset.getString(9));
				}
			}

		} catch (Exception e) {
			mLogger.warning("Failed to get selfupdate details",
					new Object[] { e.getMessage() });
			// Rethrown unchecked so the calling execute catches it and fails the job step.
			throw new RuntimeException("Failed to get selfupdate details", e);
		} finally {
			JDBCUtil.close(pstmt, rset);
		}
	}

	/**
	 * Obtain the available space of the file system holding the staging
	 * directory on the host
	 *
	 * @param targetName
	 *            IN host target name
	 * @param stagingDir
	 * @return the available space, 0 if not found
	 */
	private long getHostFreeSpace(String targetName, String stagingDir) {
		OraclePreparedStatement pstmt = null;
		ResultSet rset = null;
		String query = null;

		try {
			// The separator is taken from the staging path itself, so a path containing a
			// backslash is treated as a Windows path.
			String filepathSeperator = "/";
			if (stagingDir != null && stagingDir.contains("\\")) {
				filepathSeperator = "\\";
			}
			// Keeps only the first path segment. For example, "/u01/app/stage" splits into ["",
			// "u01", "app", "stage"], giving "/u01".
			String mountPath = filepathSeperator
					+ stagingDir.split(Pattern.quote(filepathSeperator))[1];

			// Matches either the first-segment mount or the root filesystem. No ORDER BY is used,
			// so when both rows exist the value returned comes from whichever row the database
			// yields first.
			query = "select metric_key_value,value from gc_metric_values_latest m "
					+ "where m.entity_name=:target_name "
					+ "and m.metric_group_name='Filesystems' "
					+ "and m.metric_column_name='available' "
					+ "and metric_key_value in (:driveName,'"
					+ filepathSeperator + "')";

			pstmt = (OraclePreparedStatement) m_repConn.prepareStatement(query);
			pstmt.setFetchSize(50);
			pstmt.setStringAtName("target_name", targetName);
			pstmt.setStringAtName("driveName", mountPath);
			rset = pstmt.executeQuery();
			if (rset != null && rset.next()) {
				return rset.getLong(2);

			}

		} catch (Exception e) {
			mLogger.warning("Failed to get target space details",
					new Object[] { e.getMessage() });
		} finally {
			// Both objects are closed only when both are non-null. A failed executeQuery leaves
			// the statement open.
			if (pstmt != null && rset != null) {
				try {
					pstmt.close();
					rset.close();
				} catch (SQLException e) {
				}
			}
		}
		// Reached when no metric row matches or any step throws, including a staging path with
		// nothing after its first separator.
		return 0;
	}

}
