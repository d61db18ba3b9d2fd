/*
 * Prepares procedure variables for creating an ATK service. execute resolves a required OMS named
 * credential and an optional host named credential from the credential store, and publishes their
 * user names and passwords as variables. It then sets a staging directory id. It may replace the
 * ATS test list with one chosen from the FA target's repository version. It also flags a metrics
 * download when the software library entry has a main file. Each failure sets createATKService to
 * false, and this class never sets that variable to true.
 */
package oracle.sysman.emfa.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.core.provbmp.common.util.GUIDUtil;
import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonComputeStep;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.storage.FileEntry;
import oracle.sysman.emSDK.swlib.storage.FileSet;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

public class PrepATKServiceCreation extends ProvCommonComputeStep {

	/**
	 * Fallback test name, used when the version string does not have exactly five dot-separated
	 * fields or its third field is not a known release number.
	 */
	public static final String DEFAULT_TEST_NAME = "HTTP_PING_TEST";
	
	/**
	 * Localized messages for the client locale, looked up by key for prerequisite, credential and
	 * exception messages.
	 */
	ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emfa.rsc.EMOPCUtilMsg", NLSUtil.getClientLocale());

	@Override
	public Object execute(Object[] params) throws ProcedureException {
		// Reused for both credentials, so the host credential's values replace the OMS ones after
		// those are stored in NC_USER and NC_PWD.
		String user = "";
		String password = "";

		String credOwner = getVariableValueAsString("EMCLI_NC_OWNER");
		String namedCred = getVariableValueAsString("EMCLI_NC_NAME");

		String hostCredOwner = getVariableValueAsString("FAHostTargetNamedCreds_OWNER");
		String hostNamedCred = getVariableValueAsString("FAHostTargetNamedCreds");

		String targetName = getVariableValueAsString("TARGET_NAME");
		String targetType = getVariableValueAsString("TARGET_TYPE");
		
		log("credOwner:" + credOwner + ",namedCred:" + namedCred);

		try {
			// A missing OMS credential ends the step early. It sets createATKService to false,
			// returns the NONEED_PROCEED message and skips every later step.
			if (credOwner == null || credOwner.isEmpty() || namedCred == null || namedCred.isEmpty()) {
				String err = MessageFormat.format(bundle.getString("PREREQ_FAIL"), "EMCLI_NC_NAME and EMCLI_NC_OWNER");
				log(err);
				setVariableValue("createATKService", "false");
				return bundle.getString("NONEED_PROCEED");
			}

			// An empty extra-info map and the default activity are passed so the credential can be
			// looked up by owner and name alone.
			Map<String, String> map = new HashMap();
			EMActivity activity = EMCredentialObjectFactory.createDefaultActivity();
			EMCredsExtraInfo info = EMCredentialObjectFactory.createEMCredsExtraInfo(map);
			EMCredentialReferenceForCredName ecr = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(
					credOwner, namedCred, info, activity);
			EMCredential emc = ecr.getCredential();
			String credType = emc.getCredTypeName();
			// Only an OMSCredentials credential is read for UserName and password; any other type
			// ends the step with createATKService false and returns the error text.
			if (!credType.equals("OMSCredentials")) {
				String err = bundle.getString("ERROR_RESOLVE_NC")
						+ ": Named credential with name=" + namedCred + ", owner " + credOwner
						+ " and credType=OMSCrdentials not found. Found an unexpected credType:"
						+ credType + " instead.";
				log(err);
				setVariableValue("createATKService", "false");
				return err;
			} else {
				// The user name and password are copied into Strings and published as NC_USER and
				// NC_PWD for later steps.
				user = new String(emc.getAttributeValue("UserName"));
				password = new String(emc.getAttributeValue("password"));

				log("fetching credential of " + namedCred + " successfull. UserName=" + user);
				setVariableValue("NC_USER", user);
				setVariableValue("NC_PWD", password);
			}

			log("hostCredOwner:" + hostCredOwner + ",hostNamedCred:" + hostNamedCred);
			// The host credential is optional: when its owner or name is missing, only a message
			// is logged and the step goes on.
			if (hostCredOwner != null && !hostCredOwner.isEmpty() && hostNamedCred != null && !hostNamedCred.isEmpty()) {
				Map<String, String> m = new HashMap();
				EMActivity act = EMCredentialObjectFactory.createDefaultActivity();
				EMCredsExtraInfo cInfo = EMCredentialObjectFactory.createEMCredsExtraInfo(m);
				EMCredentialReferenceForCredName ecred = EMCredentialObjectFactory
						.createCredentialReferenceUsingNamedCred(hostCredOwner, hostNamedCred, cInfo, act);
				EMCredential emcred = ecred.getCredential();
				String credenType = emcred.getCredTypeName();
				// Same type check as above but for HostCreds, whose attributes are named
				// HostUserName and HostPassword.
				if (!credenType.equals("HostCreds")) {
					String err = bundle.getString("ERROR_RESOLVE_NC")
							+ ": Named credential with name=" + hostNamedCred + ", owner " + hostCredOwner
							+ " and credType=HostCreds not found. Found an unexpected credType:"
							+ credenType + " instead.";
					log(err);
					setVariableValue("createATKService", "false");
					return err;
				} else {
					user = new String(emcred.getAttributeValue("HostUserName"));
					log("credenType HostCreds user :" + user);
					password = new String(emcred.getAttributeValue("HostPassword"));

					log("fetching credential of " + hostNamedCred + " successfull. UserName=" + user);
					setVariableValue("FAHostTargetNamedCreds_USER", user);
					setVariableValue("FAHostTargetNamedCreds_PWD", password);
				}
			} else {
				String err = MessageFormat.format(bundle.getString("PREREQ_FAIL"), "FAHostTargetNamedCreds_OWNER and FAHostTargetNamedCreds_OWNER");
				log(err);
			}
		
			// Each run gets a fresh id to use as the staging folder name in ATK_STAGE_DIR.
			String uniqueFolderName = generateGUID();
			log("generating unique folder name:" + uniqueFolderName);
			setVariableValue("ATK_STAGE_DIR", uniqueFolderName);
		
			String serviceId = getVariableValueAsString("UNIQUE_SERVICE_ID");
			log("serviceId got is " + serviceId);
			// The test list is remapped only when the service id equals the target name, ignoring
			// case, and the trimmed list is exactly ATKHomepage_R. An empty result from
			// getAtsTestName leaves the list unchanged.
			if (serviceId != null && serviceId.equalsIgnoreCase(targetName)) {
				String name = getVariableValueAsString("ATSTEST_LIST");
				log("ATSTest list got:" + name);
				if (name != null && "ATKHomepage_R".equalsIgnoreCase(name.trim())) {
					// getFAVersionNumber returns null for a missing or dotless version, and
					// getAtsTestName turns that into an empty name.
					String atsName = getAtsTestName(getFAVersionNumber(targetName, targetType));
					log("got atsName with FA version:" + atsName);
					if (atsName != null && !atsName.isEmpty()) {
						log("ATSTEST_LIST has been updated to " + atsName);
						setVariableValue("ATSTEST_LIST", atsName);
					}
				}
			}
		
			// DOWNLOAD_METRICS is only ever set to true here, and only when the path resolves to a
			// component whose file set has a main file entry.
			String path = getVariableValueAsString("ATK_METRICS_SW_PATH");
		    if (path!= null && !path.isEmpty() && checkEntryInSwlib(path)) {
		    	setVariableValue("DOWNLOAD_METRICS", "true");
		    }
		    
		} catch (Exception e) {
			// Any exception is logged and sets createATKService to false, yet execution falls
			// through to the completion message below. Only a failure to set that variable fails
			// the step.
			log(MessageFormat.format(bundle.getString("PROCEDURE_EXCEPTION"), e.getLocalizedMessage()), e);
			try {
				setVariableValue("createATKService", "false");
			} catch (LockedVariableException e1) {
				throw new ProcedureException(bundle.getString("ERROR_SETVARIABLE"), e1);
			}
		}
		return "processing ATK service preparation completed";
	}
	                                         
	/**
	 * Picks a test name from the third of five dot-separated version fields. For example,
	 * 11.1.8.0.0 splits into five fields, fields[2] is 8, and the result is ATKHomepage_R8. A null
	 * version, a version with no dot, or one whose only leading dot is at index 0 yields an empty
	 * string.
	 */
	protected String getAtsTestName(String version) {
		String atsName = "";
		if (version != null && version.indexOf(".") > 0) {
			String[] fields = version.split("\\.");
			if (fields.length != 5) {
				// default test name
				atsName = DEFAULT_TEST_NAME;
			} else {
				String no = fields[2].trim();
				// A non-numeric field throws NumberFormatException, which propagates to execute's
				// catch block.
				int n = new Integer(no).intValue();
				switch (n) {
				case 1:
				case 2:
				case 4:
				case 5:
				case 6:
					atsName = "ATKHomepage";
					break;
				case 7:
					atsName = "ATKHomepage_R";
					break;
				case 8:
					atsName = "ATKHomepage_R8";
					break;
				case 9:
					atsName = "ATKHomepageTestOIF";
					break;
				// Reached for 3, for 0 or below, and for anything above 9.
				default:
					log("Warning: found an unknown FA version:" + version + ", use default test name:" + DEFAULT_TEST_NAME);
					log("please contact the owner of DP ATK_FAPostDiscovery to make sure the ats test works");
					atsName = DEFAULT_TEST_NAME;
				}
			}
		}
		log("atsName:" + atsName);
		return atsName;
	}

	/**
	 * Resolves the internal path to a URN. It returns true only if that component's file set has a
	 * main file entry, and false when the path does not resolve. An exception while reading the
	 * file set is rethrown as ProcedureException.
	 */
	private boolean checkEntryInSwlib(String path) throws ComponentException, ProcedureException {
		boolean ret = false;
		
		ComponentManager cm = ComponentManagerFactory.getInstance().getComponentManager();
		URN child = cm.getURNForInternalPath(path);
		if (null != child) {
			Component component = cm.getComponent(child);
			try {
				// Fetch the file set
				FileSet compFileSet = component.getFileSet();
				if (null != compFileSet) {
					FileEntry fe = compFileSet.getMainFileEntry();
					if (null != fe) {
						ret = true;
					}
				}
			} catch (Exception e) {
				log("got an unexpected exception:" + e.getLocalizedMessage(), e);
				throw new ProcedureException(e.getLocalizedMessage());
			} 
		}
		if (!ret) {
			log("Unable to find the main file entry for the component. " + path);
		}
		return ret;
	}

	/**
	 * Copies the main file of the component at internalPath into outputFile, line by line in
	 * UTF-8, ending each line with the platform line separator. Nothing is written when the path
	 * does not resolve or the file set is null. A missing main file entry fails with
	 * ProcedureException.
	 */
	private void stageFrmSWLib(String internalPath, String outputFile)
		throws ComponentException, ProcedureException {
		ComponentManager cm = ComponentManagerFactory.getInstance().getComponentManager();
		URN child = cm.getURNForInternalPath(internalPath);
		String line = "";
		BufferedReader in = null;
		BufferedWriter out = null;
		log("try to stage perf metrics from software library:" + internalPath
				+ " to file:" + outputFile);
		if (null != child) {
			Component component = cm.getComponent(child);
			try {
				// Fetch the file set
				FileSet compFileSet = component.getFileSet();
				if (null != compFileSet) {
					FileEntry fe = compFileSet.getMainFileEntry();
					if (null == fe) {
						log("Unable to find the main file entry for the component. ");
						throw new ProcedureException(
								"Unable to find the main file entry for the component.");
					}
					// copy the main file entry line by line as UTF-8
					InputStreamReader isr = new InputStreamReader(
							fe.getInputStream(), "UTF-8");
					in = new BufferedReader(isr);
					out = new BufferedWriter(new OutputStreamWriter(
							new FileOutputStream(outputFile), "UTF-8"));

					while ((line = in.readLine()) != null) {
						out.write(line);
						out.newLine();
						out.flush();
					}
				}
			} catch (Exception e) {
				log("got an unexpected exception:" + e.getLocalizedMessage(), e);
				throw new ProcedureException(e.getLocalizedMessage());
			} finally {
				// Errors while closing are swallowed, so they never replace the outcome of the
				// copy.
				try {
					if (in != null) {
						in.close();
					}
					if (out != null) {
						out.close();
					}
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Starts with a random number string and keeps it only when GUIDUtil throws while building a
	 * GUID from the repository connection.
	 */
	private String generateGUID() {
		String id = "" + (new Random().nextInt() % 32767 + 1000);
		try {
			id = GUIDUtil.getGUID(getConn());
		} catch (Exception e) {
		}
		return id;
	}

	/**
	 * Reads the target's version property from mgmt$target_properties, using the first row only.
	 * Returns null when there is no row, the value is empty, or it has no dot. SQL errors become
	 * ProcedureException. Only the statement and result set are closed here, not the connection
	 * from getConn.
	 */
	private String getFAVersionNumber(String faTargetName, String faTargetType) throws ProcedureException {
		Connection conn = getConn();
		String version = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		String sql = "select property_value from mgmt$target_properties where " +
			"target_type=? and target_name=? and property_name='version'";
		try {
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, faTargetType);
			stmt.setString(2, faTargetName);
			rs = stmt.executeQuery();
			if (rs.next()) {
				version = rs.getString(1);
			} 
			if (version == null || version.isEmpty() || version.indexOf(".") < 0) {
				log("got an unexpected version number from db. :" + version);
				log("sql:" + sql);
				return null;
			}
			
			// Trimming happens after the dot check, so a value with surrounding spaces still
			// passes that check.
			version = version.trim();
			log("got version of FA target: " + version);
			return version;
		} catch (SQLException e) {
			log("Exception executing the SQL: " + sql + ", error:" + e.getLocalizedMessage(), e);
			throw new ProcedureException("Exception executing the SQL: " + sql + ", error:" + e.getLocalizedMessage(), e);
		} finally {
			if (rs != null) {
				try {
					rs.close();
					rs = null;
				} catch (Exception e) {
				}
			}
			if (stmt != null) {
				try {
					stmt.close();
					stmt = null;
				} catch (Exception e) {
				}
			}
		}
	}
}
