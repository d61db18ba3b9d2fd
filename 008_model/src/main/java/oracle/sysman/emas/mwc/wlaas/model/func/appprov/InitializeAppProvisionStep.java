/*
 * Prepares a job that deploys, undeploys or redeploys a Java EE application on a WebLogic domain.
 * It reads the domain target's properties and stored credentials, then fills the job's "domains"
 * target list with one admin-host entry that holds one nested application entry. For every
 * operation other than Undeploy, it reads the application's manifest from the software library
 * component named by applicationUrn. From that manifest it finds the archive, plan and script
 * files, builds their staging paths under the domain home, and queues one copy entry per file. The
 * operation variable chooses the deploy, undeploy or redeploy flags that are written as scalar
 * data. Any failure may delete the library component before the original error goes to
 * throwException.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.appprov;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.PropertyResourceBundle;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.storage.FileEntry;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;
import oracle.sysman.emas.mwc.wlaas.model.util.WlaasUtil;

/**
 * Initialization step where all the variables, targetlist positions etc are initialized.
 */
public class InitializeAppProvisionStep extends CommonComputeStep {

	/**
	 * All work runs inside one try block, so any exception below ends in the cleanup catch and is
	 * reported as an initialization error. This includes a null operation variable or a failed
	 * lookup. On success the method returns an empty string.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Object execute(Object[] params) throws ProcedureException {
		try {
			registerExecutionIdWithCfw();
			// The domainName job variable holds the domain target's name; it is republished as the
			// scalar domainTargetName.
			String domainTargetName = this.getVariableValueAsString("domainName");
			setScalarData("domainTargetName", domainTargetName);

			String wlsAdminURL = null;

			TargetManager tgtManager = TargetManager.getInstance();

			// The lookup is by name and the type "weblogic_domain"; a null result is rejected
			// before any property is read.
			TargetInstance wlsDomainTarget = tgtManager
					.getTargetInstance(domainTargetName, "weblogic_domain");
			if (wlsDomainTarget == null) {
				throw new IllegalArgumentException("No weblogic domain target found "
						+ domainTargetName);
			}
			String protocol = wlsDomainTarget.getProperty("Protocol");
			String port = wlsDomainTarget.getProperty("Port");

			// Get the WLS Admin server host name from the domain target
			String adminHostName = getAdminServerHostNameFromDomain(domainTargetName);

			String wlsHome = wlsDomainTarget.getProperty("WebLogicHome");
			String domainHome = wlsDomainTarget.getProperty("DOMAIN_HOME");
			String domainName = wlsDomainTarget.getDisplayName();
			// User name and password default to "n/a" so later properties always get a value when
			// no WLCredsNormal credential exists or it resolves to null. String.valueOf turns a
			// missing attribute into the text "null".
			String wlsUserName = "n/a";
			String wlsUserPassword = "n/a";
			EMCredentialReference domainCred = (EMCredentialReference) getEMCredRef(null,
					domainTargetName, "weblogic_domain", "WLCredsNormal");
			if (domainCred != null) {
				EMCredential credential = domainCred.getCredential();
				if (credential != null) {
					wlsUserName = String.valueOf(credential.getAttributeValue("WLUserName"));
					wlsUserPassword = String.valueOf(credential.getAttributeValue("WLPassword"));
				}
			}
			// Initialize isSharedLibrary to 'false' if no such property exists
			String isSharedLibrary = getVariableValueAsString("isSharedLibrary");
			if (isSharedLibrary == null || isSharedLibrary.trim().length() == 0) {
				isSharedLibrary = "false";
			}

			// The separator is chosen from the WebLogic home path and is used for every staged
			// path built below.
			String fileSeperator = getFileSeperator(wlsHome);

			if (protocol == null) {
				throw new IllegalArgumentException("No Protocol found " + protocol);
			}
			if (port == null) {
				throw new IllegalArgumentException("No Port found " + port);
			}
			String requestId = getVariableValueAsString("ssaRequestId");
			// Example: domainHome "/u01/dom" with separator "/" gives "/u01/dom/emgc_stage".
			String stageLocation = domainHome + fileSeperator + "emgc_stage";

			wlsAdminURL = protocol + "://" + adminHostName + ":" + port;

			// Parse out application name and version
			String operation = getVariableValueAsString("operation");
			String appName = getVariableValueAsString("applicationName");
			String applicationName = appName; // if no # exists, consider it to
												// be the simple app name
			String appVer = null;
			// The returned array always has two slots, so index 1 exists. For "myApp#2.0" the name
			// becomes "myApp", but "2.0" is kept as the version only for Undeploy; an Undeploy of
			// "myApp" with no '#' leaves appVer null, which later becomes "n/a".
			String[] simpleApplicationNames = getSimpleAppName(appName);
			if (simpleApplicationNames.length > 0) {
				applicationName = simpleApplicationNames[0];
				// If Undeploy, the request has the #version appended
				// Use the #version for application version
				if (operation.equalsIgnoreCase("Undeploy")) {
					appVer = simpleApplicationNames[1];
				}
			}
			writelnDebugMsgToJobLog("****************************");
			writelnDebugMsgToJobLog("Request ID:          " + requestId);
			writelnDebugMsgToJobLog("Operation:           " + operation);
			writelnDebugMsgToJobLog("Application Name:    " + applicationName);
			writelnDebugMsgToJobLog("isSharedLibrary:     " + isSharedLibrary);
			writelnDebugMsgToJobLog("WebLogic Admin URL:  '" + wlsAdminURL + "'");
			writelnDebugMsgToJobLog("domainTargetName:    " + domainTargetName);
			writelnDebugMsgToJobLog("domainDisplayName:   " + domainName);
			writelnDebugMsgToJobLog("domainHome:          '" + domainHome + "'");
			writelnDebugMsgToJobLog("wlsHome:             '" + wlsHome + "'");
			writelnDebugMsgToJobLog("stageLocation:       '" + stageLocation + "'");
			writelnDebugMsgToJobLog("****************************");

			// These stay null for Undeploy, which stages no files; they are read only inside the
			// later non-Undeploy branches.
			String archivePath = null;
			String planPath = null;
			String preDeployPath = null;
			String postDeployPath = null;
			String swlibLocation = null;
			String overridePlanSwlibLocation = null;

			String archiveFileName = null;
			String planFileName = null;
			String preDeployFileName = null;
			String postDeployFileName = null;

			// default profile version to "n/a"
			String profileVersion = "n/a";

			if (!operation.equalsIgnoreCase("Undeploy")) {
				String applicationUrn = getVariableValueAsString("applicationUrn");
				writelnDebugMsgToJobLog("applicationUrn:      '" + applicationUrn + "'");

				// Deploy (and all actions other than undeploy)

				ComponentManager m_compMgr = ComponentManagerFactory.getInstance()
						.getComponentManager();

				// One URN gives both the component and its library path; that path later becomes
				// componentPath on each copy entry.
				URN applicationUrnObject = URN.fromString(applicationUrn);
				Component applicationComponent = m_compMgr.getComponent(applicationUrnObject);
				swlibLocation = m_compMgr.getComponentPath(applicationUrnObject);
				writelnDebugMsgToJobLog("swlibLocation:       '" + swlibLocation + "'");

				FileEntry manifestFile = applicationComponent.getFileSet().getFileEntry(
						"JavaEEAppComp.manifest");

				if (manifestFile == null) {
					throw new Exception(
							"Error getting application's JavaEEAppComp.manifest file from software library component. Check application details.");
				}
				// The manifest is parsed as UTF-8 properties, and the reader is closed in the
				// finally block even if parsing fails.
				BufferedReader manifestReader = new BufferedReader(
						new InputStreamReader(manifestFile.getInputStream(), "UTF-8"));
				PropertyResourceBundle pBundle;
				try {
					pBundle = new PropertyResourceBundle(manifestReader);
				} finally {
					manifestReader.close();
				}

				// ARCHIVE is required: ResourceBundle.getString throws MissingResourceException
				// when the key is absent. The other keys are optional and are checked in keySet
				// first. APPLICATION_VERSION sets the version for non-Undeploy operations, where
				// the parsed '#' suffix is never used.
				archiveFileName = pBundle.getString("ARCHIVE");

				if (pBundle.keySet().contains("APPLICATION_VERSION")) {
					appVer = pBundle.getString("APPLICATION_VERSION");
				}

				if (pBundle.keySet().contains("PLAN")) {
					planFileName = pBundle.getString("PLAN");
				}

				if (pBundle.keySet().contains("PRE_DEPLOYMENT_SCRIPT")) {
					preDeployFileName = pBundle.getString("PRE_DEPLOYMENT_SCRIPT");
				}

				if (pBundle.keySet().contains("POST_DEPLOYMENT_SCRIPT")) {
					postDeployFileName = pBundle.getString("POST_DEPLOYMENT_SCRIPT");
				}

				String overridePlanUrn = getVariableValueAsString("overridePlanUrn");
				String deleteOverridePlan = getVariableValueAsString("deleteOverridePlan");
				// This variable is dereferenced directly, so it must be set for non-Undeploy runs.
				// When it is "true", the plan comes from the separate override component: that
				// component's file name replaces the manifest's PLAN, and its library path is kept
				// for the copy step.
				if (deleteOverridePlan.equals("true")) {

					URN overridePlanUrnObject = URN.fromString(overridePlanUrn);
					Component overridePlanComponent = m_compMgr
							.getComponent(overridePlanUrnObject);
					overridePlanSwlibLocation = m_compMgr.getComponentPath(overridePlanUrnObject);
					planFileName = getFileName(overridePlanComponent);

				}

				// Example: archive "app.ear" becomes "/u01/dom/emgc_stage/app.ear". Optional files
				// that are not named get the path "n/a".
				archivePath = stageLocation + fileSeperator + archiveFileName;

				planPath = planFileName != null ? stageLocation + fileSeperator + planFileName
						: "n/a";
				preDeployPath = preDeployFileName != null ? stageLocation + fileSeperator
						+ preDeployFileName : "n/a";
				postDeployPath = postDeployFileName != null ? stageLocation + fileSeperator
						+ postDeployFileName : "n/a";

				writelnDebugMsgToJobLog("\narchiveFileName:     " + archiveFileName);
				writelnDebugMsgToJobLog("planFileName:        " + planFileName);
				writelnDebugMsgToJobLog("preDeployFileName:   " + preDeployFileName);
				writelnDebugMsgToJobLog("postDeployFileName:  " + postDeployFileName);
				writelnDebugMsgToJobLog("\narchivePath:         '" + archivePath + "'");
				writelnDebugMsgToJobLog("planPath:            '" + planPath + "'");
				writelnDebugMsgToJobLog("preDeployPath:       '" + preDeployPath + "'");
				writelnDebugMsgToJobLog("postDeployPath:      '" + postDeployPath + "'");
				writelnDebugMsgToJobLog("****************************");
			}

			// One domain entry is added, named after the admin host with type "host". Its error
			// flags are set so that a deploy error stops the job rather than continuing.
			TargetList domainTargetList = getExecData().getTargetList("domains");
			Target domainTarget = domainTargetList.createTarget();
			domainTargetList.add(domainTarget);
			domainTarget.setName(adminHostName);
			domainTarget.setType("host");
			domainTarget.setProperty("domainName", toScalar(domainTargetName));
			domainTarget.setProperty("continueOnDeployError", toScalar("false"));
			domainTarget.setProperty("stopOnDeployError", toScalar("true"));
			// The new domain target exposes a nested javaeeApps list; one application entry with
			// the same host name is added to it.
			TargetList appTargetList = (TargetList) domainTarget.getProperty("javaeeApps");
			Target appTarget = appTargetList.createTarget();
			appTargetList.add(appTarget);
			appTarget.setName(adminHostName);
			appTarget.setType("host");
			// The host credential belongs to the owner of the service instance named by
			// ssaTargetName. It is attached here and reused by every copy entry.
			String svcInstanceOwner = WlaasUtil.getServiceInstanceOwnerFromInstanceName(
					getVariableValueAsString("ssaTargetName"), getConn());
			EMCredentialReference hostCred = getHostCredentialsRef(svcInstanceOwner,
					getVariableValueAsString("ssaTargetName"));
			appTarget.addCredential("defaultHostCred", hostCred);
			appTarget.setProperty("wlsHome", toScalar(wlsHome));
			appTarget.setProperty("wlsDomainUserName", toScalar(wlsUserName));
			appTarget.setProperty("wlsDomainPassword", toScalar(wlsUserPassword));
			appTarget.setProperty("wlsAdminURL", toScalar(wlsAdminURL));
			appTarget.setProperty("appName", toScalar(applicationName));
			appTarget.setProperty("domainName", toScalar(domainTargetName));
			// appVer is still null when an Undeploy name had no '#' or the manifest had no
			// APPLICATION_VERSION.
			if (appVer == null)
				appVer = "n/a";
			writelnDebugMsgToJobLog("App Version:         " + appVer);
			appTarget.setProperty("appVer", toScalar(appVer));
			// Global, resource group and partition targeting are fixed at "n/a"; the actual deploy
			// targets come from the topology below.
			appTarget.setProperty("grgTargets", toScalar("n/a"));
			appTarget.setProperty("rstTargets", toScalar("n/a"));
			appTarget.setProperty("rgTargets", toScalar("n/a"));
			appTarget.setProperty("partitionTargets", toScalar("n/a"));

			// The staged paths are attached only for the same operations that computed them.
			if (!operation.equalsIgnoreCase("Undeploy")) {
				appTarget.setProperty("archivePath", toScalar(archivePath));
				appTarget.setProperty("planPath", toScalar(planPath));
				appTarget.setProperty("preDeployScript", toScalar(preDeployPath));
				appTarget.setProperty("postDeployScript", toScalar(postDeployPath));
			}

			// Get the targets to pass
			WlaasUtil.Topology topology = WlaasUtil.getTopologyByServiceName(
					getVariableValueAsString("ssaTargetName"), (OracleConnection) getConn());
			writelnDebugMsgToJobLog("Topology:            " + topology);

			appTarget.setProperty("targets",
					toScalar(WlaasUtil.getTargetNameToDeploy(domainTargetName, topology)));

			// Deploy sets deployMode and execUpdate to "true" and undeployMode to "false".
			if (operation.equalsIgnoreCase("Deploy")) {
				this.setScalarData("deployMode", "true");
				this.setScalarData("undeployMode", "false");
				this.setScalarData("execUpdate", "true");
				appTarget.setProperty("deplMode", toScalar("Deploy"));
			} else if (operation.equalsIgnoreCase("Undeploy")) {
				this.setScalarData("deployMode", "false");
				this.setScalarData("undeployMode", "true");
				this.setScalarData("execUpdate", "true");
				this.setScalarData("deleteOverridePlan", "false");
				appTarget.setProperty("deplMode", toScalar("Undeploy"));
				appTarget.setProperty("deleteTarget", toScalar("true"));
			} else {
				this.setScalarData("deployMode", "true");
				this.setScalarData("undeployMode", "false");
				this.setScalarData("execUpdate", "false");
				appTarget.setProperty("deplMode", toScalar("Redeploy"));

				profileVersion = getProfileVersion(domainTargetName);
			}

			appTarget.setProperty("wlsVersion", toScalar(profileVersion));

			appTarget.setProperty("isSharedLib", toScalar(isSharedLibrary));

			appTarget.setProperty("startMode", toScalar("full"));
			appTarget.setProperty("stageMode", toScalar("DEFAULT"));
			appTarget.setProperty("retirementPolicy", toScalar("true"));
			appTarget.setProperty("retirementTimeout", toScalar("0"));
			appTarget.setProperty("appHome", toScalar("n/a"));

			appTarget.setProperty("copyComponents", toScalar("true"));
			appTarget.setProperty("runExecutionScript", toScalar("false"));
			// deleteTarget ends up "true" for every operation, including Undeploy.
			appTarget.setProperty("deleteTarget", toScalar("true"));

			// Copy entries are queued in the order archive, plan, pre-deploy script, post-deploy
			// script; the archive is always copied, and the others only when named.
			if (!operation.equalsIgnoreCase("Undeploy")) {
				TargetList copyingComponentsList = (TargetList) appTarget
						.getProperty("copyingComponentsList");
				addCopyTarget(adminHostName, stageLocation, swlibLocation, archiveFileName,
						copyingComponentsList, hostCred);

				String deleteOverridePlan = getVariableValueAsString("deleteOverridePlan");

				if (planFileName != null) {
					// When the override flag is "true", the plan is copied from the override
					// component's library path instead of the application's.
					if (deleteOverridePlan.equals("true")) {
						addCopyTarget(adminHostName, stageLocation, overridePlanSwlibLocation,
								planFileName, copyingComponentsList, hostCred);
					} else {
						addCopyTarget(adminHostName, stageLocation, swlibLocation, planFileName,
								copyingComponentsList, hostCred);
					}
				}
				if (preDeployFileName != null) {
					addCopyTarget(adminHostName, stageLocation, swlibLocation, preDeployFileName,
							copyingComponentsList, hostCred);
				}
				if (postDeployFileName != null) {
					addCopyTarget(adminHostName, stageLocation, swlibLocation, postDeployFileName,
							copyingComponentsList, hostCred);
				}
			}
		} catch (Exception e) {
			writelnDebugMsgToJobLog("Initialization Step has failed");
			// Check if we need to delete applicationComponent after the failure.
			boolean deleteAppComp=false;
			String appUrn=null;
			try{
				deleteAppComp = Boolean.valueOf(getVariableValueAsString("deleteAppComponent"));
			if (deleteAppComp) {
				appUrn = getVariableValueAsString("applicationUrn");
				if (!isNullOrEmpty(appUrn)) {
					//remove the component from SWlib
					writelnDebugMsgToJobLog("Deleting temporary swlib component..");

					ComponentManager m_compMgr = ComponentManagerFactory.getInstance()
							.getComponentManager();
					URN urnObject = URN.fromString(appUrn);
					m_compMgr.deleteComponent(urnObject);
					writelnDebugMsgToJobLog("Deleted temporary swlib component successfully");
				}

			}
			}catch(Exception ex){
				// If the cleanup fails, that error is logged and the original
				// initialization error is still reported below.
				writelnDebugMsgToJobLog("Error while removing s/w library component: " + ex);
			}
			// The original exception is passed on whatever the outcome of the cleanup.
			throwException("Error initializing App Provisioning DP.", e);

		}

		// Closing banner in the job log; the step's result value is an empty string.
		writelnDebugMsgToJobLog("$**************************$");
		return "";
	}

	/**
	 * Builds one copy instruction for the given host and credential: copy fileName from the
	 * library component path swlibLocation into the directory stageLocation. The swlibLocation
	 * argument is the application's path for most files and the override component's path for an
	 * override plan.
	 */
	private void addCopyTarget(String hostName, String stageLocation, String swlibLocation,
			String fileName, TargetList copyingComponentsList, EMCredentialReference hostCred)
			throws EMCredentialException, LockedVariableException, CredentialException,
			TargetException, SQLException, InvalidEntityException, EntityException {
		Target artifact2AdminServer = copyingComponentsList.createTarget();
		artifact2AdminServer.setName(hostName);
		artifact2AdminServer.setType("host");
		artifact2AdminServer.addCredential("defaultHostCred", hostCred);
		artifact2AdminServer.setProperty("componentPath", toScalar(swlibLocation));
		artifact2AdminServer.setProperty("fileNameWithoutPath", toScalar(fileName));
		artifact2AdminServer.setProperty("destinationDirectory", toScalar(stageLocation));
		// The entry is appended only after all its properties are set, so list order follows call
		// order.
		copyingComponentsList.add(artifact2AdminServer);
	}

	/**
	 * Parse out application name and version for the applications deployed on
	 * WLS
	 * 
	 * @param appName application name, optionally followed by '#' and a version
	 * @return String array representing the simple app name and version if
	 *         present.
	 */
	private String[] getSimpleAppName(String appName) {
		// Both slots stay null for a null name. Only the first '#' splits the name, so "a#b#c"
		// gives "a" and "b#c"; a name without '#' leaves slot 1 null.
		String[] simpleAppName = new String[2];
		if (appName == null) {
			return simpleAppName;
		}
		int startIndex = appName.indexOf('#');

		if (startIndex != -1) {
			simpleAppName[0] = appName.substring(0, startIndex);
			simpleAppName[1] = appName.substring(startIndex + 1);
		} else {
			simpleAppName[0] = appName;
		}

		writelnDebugMsgToJobLog("Returning simple application name: " + Arrays.toString(simpleAppName)
                + ", from application name: " + appName);

		return simpleAppName;
	}
}
