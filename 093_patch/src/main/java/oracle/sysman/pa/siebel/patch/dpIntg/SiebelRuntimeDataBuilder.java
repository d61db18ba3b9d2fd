/*
 * Builds the deployment procedure configuration for a Siebel patch run from a map of targets to
 * their patches. The constructor binds a repository connection, the procedure manager and the EM
 * user, and every helper shares them. buildRuntimeData creates the configuration and first fills
 * its plain variables: stage directory, plan GUID, the target patch map, patch IDs and patch data,
 * and any unbound variables. It then builds the nested host and home target lists. Each home
 * target gets credentials, stage locations, parallel patch lists and its database instances. A
 * patch's source is its software library URN when one is found, otherwise a name built from the
 * patch's own IDs.
 */
package oracle.sysman.pa.siebel.patch.dpIntg;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.sysman.emInternalSDK.core.patch.DeplContext;
import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.common.CredentialInfo;
import oracle.sysman.emInternalSDK.core.patch.common.OracleHome;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.common.UnboundVariable;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionData;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.ProcedureData;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.RuntimeDataBuilder;
import oracle.sysman.emInternalSDK.core.patch.exception.SubmitFailedException;
import oracle.sysman.emInternalSDK.core.patch.util.ComponentException;
import oracle.sysman.emInternalSDK.core.patch.util.PCUtilities;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.pa.siebel.patch.PatchSiebelUtils;

/**
 * This class implement the {@linkplain RuntimeDataBuilder}.
 *
 */
public class SiebelRuntimeDataBuilder implements RuntimeDataBuilder {

	/**
	 * Each builder instance has its own logger.
	 */
	private Logger LOGGER = Logger.getLogger(SiebelRuntimeDataBuilder.class);
	/**
	 * All repository lookups in this class go through this connection; no method here closes it.
	 */
	protected Connection dbConnection;
	protected ProcedureManager procedureMgr;

	/**
	 * Resolved once in the constructor and used by setPatches; buildConfigurationData and
	 * populateTargetList each fetch the user again into a local variable.
	 */
	private String emUser;
	/**
	 * Usage key read back from a new home target's credentials after setCredentials has registered
	 * them by usage name.
	 */
	private static final String HOMECREDS_NORMAL = "HomeCreds_Normal";
	/**
	 * Preferred-credential set consulted for a home when no HomeCreds_Normal reference was
	 * attached to it.
	 */
	public static final String PREFERRED_CRED_DEFAULT_SET_NAME = "HostCredsNormal";

	/**
	 * Builder constructor
	 *
	 * @param conn
	 * @throws SQLException
	 */

	public SiebelRuntimeDataBuilder(Connection conn) throws SQLException {
		LOGGER.fine("Inside SiebelRuntimeDataBuilder Constructor");
		dbConnection = conn;

		// Verify that the connection is not closed; only logged, not thrown
		if (dbConnection.isClosed()) {
			// The exception is created only so it is logged with a stack trace; construction goes
			// on and the next steps still use this connection.
			SQLException sqle = new SQLException(
					"Closed connection passed to constructor of RuntimeDataBuilder");
			LOGGER.severe("RuntimeDataBuilder could not be instantiated", sqle);
		}

		// The factory is bound to the same connection, so procedure objects created later are read
		// through it.
		ProcedureManagerFactory procedureMgrFactory = ProcedureManagerFactory
				.instance(dbConnection);
		procedureMgr = procedureMgrFactory.getManager();

		emUser = PAUtils.getEMUser(dbConnection);

	}

	/**
	 * Method to build Runtime data for the given deployment.
	 * 
	 * Creates a new ProcedureConfiguration and populates its configuration
	 * data and the host and home target lists.
	 */
	@Override
	public ProcedureConfiguration buildRuntimeData(
			Map<Target, List<Patch>> targetPatchMap,
			ProcedureData procedureData, OptionData optionData)
					throws SubmitFailedException {

		LOGGER.fine("Inside SiebelRuntimeDataBuilder buildRuntimeData");

		// The procedure definition fixes which variables and target lists the new configuration
		// contains.
		Procedure procedure = procedureData.getProcedure();
		ProcedureConfiguration procedureConfiguration = null;

		try {
			// The ConfigData of this new configuration is the object both builder steps below fill
			// in place.
			procedureConfiguration = procedureMgr
					.createProcedureConfiguration(procedure);

			// forcefully setting a deployment context
			DeplContext deploymentContext = new DeplContext(dbConnection,
					emUser);
			// The deployment context, built from this connection and EM user, is set before any
			// variable or target is filled.
			ProvisioningRequest.setContext(deploymentContext);

			// Populate basic procedure configuration with values/parameters
			// etc.
			buildConfigurationData(procedureConfiguration,
					(SiebelOptionData) optionData, targetPatchMap);

			// Populate the host and home target lists
			ConfigData configurationData = procedureConfiguration.getConfigData();
			// Fills the same ConfigData the previous step filled; setCredentials also appends to
			// its homeCreds variable.
			populateTargetList(targetPatchMap, configurationData,
					(SiebelOptionData) optionData);

			return procedureConfiguration;

		} catch (Exception e) {
			LOGGER.severe("Error occured while building procedure configuration", e);
			throw new SubmitFailedException(e);
		}
	}

	/**
	 * Populate the configuration data: stage directory, plan GUID, target
	 * patch map, patch IDs, patch data and unbound variables.
	 **/
	protected ConfigData buildConfigurationData(
			ProcedureConfiguration procConfiguration, SiebelOptionData optionData,
			Map<Target, List<Patch>> targetPatchMap)
					throws LockedVariableException, IOException, SQLException,
					ComponentException, Exception {

		// Variables are fetched by name; a procedure without one of these names makes the chained
		// getValue call fail.
		ConfigData configData = procConfiguration.getConfigData();

		
			// Stage directory
			ScalarValue stageDirectorySV = (ScalarValue) ((ScalarValue) configData
					.getVar("stageDir").getValue());
			// The stage directory comes from the "StageLocation" option, the same value later used
			// for each home's replacedStageDir and patch staging.
			stageDirectorySV
			.setActualValue((String) optionData.getOptions().get("StageLocation"));

			// Plan GUID
			ScalarValue planGuidSV = (ScalarValue) ((ScalarValue) configData
					.getVar("plan_guid").getValue());
			planGuidSV
			.setActualValue((String) optionData.getOptions().get(
					"planGuid"));


			
			// Target Patch Map
			ListValue targetPatchMapLV = (ListValue) ((ListValue) configData
					.getVar("targetPatchMap").getValue());



			// Adds one entry per target as name;type;ids, e.g. target "srv1" of type "host" with
			// patches 101 and 102 gives "srv1;host;101,102", and an empty patch list gives
			// "srv1;host;".
			for (Target t : targetPatchMap.keySet()) {
				String targetPatchMapStr = "";
				String targetName = t.getName();
				String targetType = t.getType();
				String patchIds = "";
				List<Patch> patches = targetPatchMap.get(t);
				for (Patch p : patches) {
					patchIds += p.getPatchID() + ",";
				}

				// Removes the comma left after the last ID, so "101,102," becomes "101,102".
				if (patchIds.endsWith(",")) {
					patchIds = patchIds.substring(0, patchIds.length() - 1);
				}

				targetPatchMapStr = targetName + ";" + targetType + ";"
						+ patchIds;
				targetPatchMapLV.add(procedureMgr
						.createScalarValue(targetPatchMapStr));
			}


			//This section sets the deployment procedure variables, 
			//specifically patchIDs and patchData
			List<Patch> patchList = new ArrayList<Patch>();

			// Merges all targets' patches into one list in first-seen order; contains relies on
			// Patch.equals, so equal patches shared by several targets are kept once.
			for (Target t : targetPatchMap.keySet()) {
				List<Patch> pList = targetPatchMap.get(t);
				for (Patch p : pList) {
					if (!patchList.contains(p)) {
						patchList.add(p);
					}
				}
			}

			String emUser = PAUtils.getEMUser(dbConnection);

			// patchList is never null here, so only the size check decides whether the patch
			// variables are touched.
			if (patchList != null && patchList.size() > 0) {
				// Set the patchIDs and patchData in the procedure configuration.
				ListValue patchIDsLV = (ListValue) configData
						.getVar("patchIDs").getValue();
				ListValue patchDataLV = (ListValue) configData
						.getVar("patchData").getValue();

				for (Patch patch : patchList) {

					// IDs already in patchIDs are skipped, so patchIDs and patchData stay free of
					// repeats and keep matching positions.
					if (!isPatchPresent(patchIDsLV, patch.getPatchID())) {
						String patchSrc = "";
						String patchData = "";

						URN patchUrn = PAUtils.getPatchURN(patch,
								dbConnection, emUser);
						// With no software library URN, the patch data is the built name from
						// getPatchData; otherwise it is the URN string.
						if (patchUrn == null) {
							patchSrc = "METALINK";
							patchData = getPatchData(patch);

						} else {
							patchSrc = "SWLIB";
							patchData = patchUrn.toString();
						}

						// The ID and its data are appended together, so index i of patchIDs and
						// patchData describe the same patch.
						patchIDsLV.add(procedureMgr.createScalarValue(patch
								.getPatchID()));
						patchDataLV.add(procedureMgr
								.createScalarValue(patchData));
					}

				}
			}


		//handle the unresolved/unbound variables
		processUnboundVariables(configData, optionData);	

		// Get OSName
		String targetOSname = "";
		// Uses the host of whichever target the key iterator yields first; an empty map throws
		// NoSuchElementException here, after the variables above are already set.
		String hostName = targetPatchMap.keySet().iterator().next()
				.getHostName();
		try {
			//this method is called only to get a warning as the return value is not used
			targetOSname = PAUtils.getHostOSName(dbConnection, hostName);
		} catch (SQLException e) {
			// An SQLException from the OS lookup is only logged, and the method still returns the
			// filled ConfigData.
			LOGGER.warning("Unable to get OS Name for host ("
					+ hostName + ") and defaulting to Unix platforms", e);
		}

		return configData;
	}

	/**
	 * Returns the first entry in the list whose name equals the target's host name, compared
	 * case-sensitively, or null when the list is empty or has no match.
	 */
	protected oracle.sysman.emSDK.core.job.procedure.configuration.Target getHostTarget(
			TargetList targetList, Target target) {
		oracle.sysman.emSDK.core.job.procedure.configuration.Target matchingPafTarget = null;
		List<oracle.sysman.emSDK.core.job.procedure.configuration.Target> pafTargets = targetList
				.getValues();

		if (pafTargets != null && pafTargets.size() > 0) {
			for (oracle.sysman.emSDK.core.job.procedure.configuration.Target pafTarget : pafTargets) {
				String pafTargetName = pafTarget.getName();
				String hostName = target.getHostName();
				if (pafTargetName.equals(hostName)) {
					matchingPafTarget = pafTarget;
					break;
				}
			}
		}
		return matchingPafTarget;
	}



	/**
	 * Matches by the "oraHome" property against the target's home path; a target without an
	 * OracleHome uses "" and so matches only an entry whose oraHome is "".
	 */
	protected oracle.sysman.emSDK.core.job.procedure.configuration.Target getHomeTarget(
			TargetList targetList, Target target) {
		oracle.sysman.emSDK.core.job.procedure.configuration.Target matchingPafTarget = null;
		List<oracle.sysman.emSDK.core.job.procedure.configuration.Target> pafTargets = targetList
				.getValues();


		if (pafTargets != null && pafTargets.size() > 0) {
			for (oracle.sysman.emSDK.core.job.procedure.configuration.Target pafTarget : pafTargets) {
				OracleHome oracleHome = target.getOracleHome();
				String path = "";
				if (oracleHome != null) {
					path = oracleHome.getOracleHomePath();
				}
				ScalarValue thisOHPathSV = (ScalarValue) pafTarget
						.getProperty("oraHome");
				String thisOHPath = thisOHPathSV.getActualValue();
				if (thisOHPath.equals(path)) {
					matchingPafTarget = pafTarget;
					break;
				}
			}
		}
		return matchingPafTarget;
	}

	/**
	 * This method takes list of unbound/unresolved variables and sets the
	 * corresponding values.
	 * 
	 * @param configData
	 * @param optionData
	 * @throws IOException
	 * @throws LockedVariableException
	 */
	private void processUnboundVariables(ConfigData configData,
			OptionData optionData) throws IOException, LockedVariableException {

		// For each unbound variable, every unresolved binding of its step whose name equals the
		// variable name gets the variable's value as a new scalar; a null list leaves ConfigData
		// unchanged.
		List<UnboundVariable> vars = optionData.getUnboundVariable();

		//for each unbound variables, get the stepname & variable name if any
		if (vars != null) {
			for (UnboundVariable var : vars) {
				String stepName = var.getStepName();
				String varName = var.getVariableName();
				@SuppressWarnings("unchecked")
				List<VariableDef> varDefs = (List<VariableDef>) configData.getUnresolvedBindingsForStep(stepName);
				for (VariableDef varDef : varDefs) {
					if (varDef.getName().equals(varName)) {
						configData.setValue(varDef,
								getScalarValue(var.getVariableValue()));
					}

				}
			}
		}
	}

	/**
	 * @param actualValue
	 * @return
	 */
	protected ScalarValue getScalarValue(String actualValue) {
		// Every scalar written to the configuration is created by the procedure manager from a
		// string.
		return procedureMgr.createScalarValue(actualValue);
	}

	/**
	 * Joins five patch fields into one name, e.g. patch 12345, release 80, platform 226, language
	 * 0, family 5 gives "p12345_80_226_0_5".
	 */
	private String getPatchData(Patch patch) {
		StringBuffer patchData = new StringBuffer();
		patchData.append("p" + patch.getPatchID());
		patchData.append("_" + patch.getReleaseID());
		patchData.append("_" + patch.getPlatformID());
		patchData.append("_" + patch.getLanguageID());
		patchData.append("_" + patch.getProductFamilyID());
		return patchData.toString();
	}

	/**
	 * Appends one entry per patch to each of five parallel target properties, so index i of every
	 * list refers to the same patch; unlike buildConfigurationData it checks for no repeats, and a
	 * null or empty list changes nothing.
	 */
	protected void setPatches(
			oracle.sysman.emSDK.core.job.procedure.configuration.Target target,
			List<Patch> patchList) throws ComponentException, Exception {
		if (patchList != null && patchList.size() > 0) {
			ListValue patchIDsLV = (ListValue) target
					.getProperty("patchIDs");
			ListValue patchSrcsLV = (ListValue) target
					.getProperty("patchSrcs");
			ListValue patchDataLV = (ListValue) target
					.getProperty("patchData");
			ListValue patchReleasesLV = (ListValue) target
					.getProperty("patchReleases");
			ListValue patchTypesLV = (ListValue) target
					.getProperty("patchTypes");

			for (Patch patch : patchList) {
				String patchSrc = "";
				String patchData = "";

				// Each patch costs one repository URN lookup, done with the emUser resolved in the
				// constructor.
				URN patchUrn = PAUtils.getPatchURN(patch, dbConnection,
						emUser);
				if (patchUrn == null) {
					patchSrc = "METALINK";
					patchData = getPatchData(patch);

				} else {
					patchSrc = "SWLIB";
					patchData = patchUrn.toString();
				}

				patchIDsLV.add(procedureMgr.createScalarValue(patch
						.getPatchID()));
				patchSrcsLV.add(procedureMgr.createScalarValue(patchSrc));
				patchDataLV.add(procedureMgr.createScalarValue(patchData));
				patchReleasesLV.add(procedureMgr.createScalarValue(patch
						.getRelease()));
				patchTypesLV.add(procedureMgr.createScalarValue(patch
						.getType()));
			}
		}
	}

	/*
	 * This method is needed to handle multiple hosts and homes
	 */
	private void populateTargetList(
			Map<Target, List<Patch>> targetPatchMap,
			ConfigData configurationData, SiebelOptionData optionData)
					throws LockedVariableException, ComponentException,
					Exception {

		//For each home find out the patches.

		TargetList hostsTargetList = configurationData
				.getTargetList("hostBeingPatched");
		// For each target, finds or creates its host entry, then finds or creates the home entry
		// under that host.
		for (Target target : targetPatchMap.keySet()) {
			List<Patch> patchList = targetPatchMap.get(target);

			oracle.sysman.emSDK.core.job.procedure.configuration.Target matchingHostTarget = getHostTarget(
					hostsTargetList, target);

			// A host not yet in the list is added with the host name and type "host", so later
			// targets on the same host reuse it.
			if (matchingHostTarget == null) {
				matchingHostTarget = hostsTargetList.createTarget();
				matchingHostTarget.setName(target.getHostName());
				matchingHostTarget.setType("host");
				hostsTargetList.add(matchingHostTarget);
			}
			// Homes for the host
			TargetList homesTargetList = (TargetList) matchingHostTarget
					.getProperty("homeBeingPatched");
			oracle.sysman.emSDK.core.job.procedure.configuration.Target matchingHomeTarget = getHomeTarget(
					homesTargetList, target);
			// Only a new home is fully set up; a home that already exists takes the else branch.
			if (matchingHomeTarget == null) {
				matchingHomeTarget = homesTargetList.createTarget();
				// The home target's name is looked up in the repository from the host name and
				// home path.
				String homeName = PatchSiebelUtils.getOracleHomeTargetName(
						dbConnection, target.getHostName(), target
						.getOracleHome().getOracleHomePath());
				matchingHomeTarget.setName(homeName);
				matchingHomeTarget.setType("oracle_home");
				ScalarValue ohPropertySV = (ScalarValue) matchingHomeTarget
						.getProperty("oraHome");
				ohPropertySV.setActualValue(target.getOracleHome()
						.getOracleHomePath());
				
				ScalarValue replacedStageDir = (ScalarValue) matchingHomeTarget
						.getProperty("replacedStageDir");
				// The replaced stage directory is the same "StageLocation" option written to
				// stageDir.
				replacedStageDir.setActualValue((String) optionData.getOptions().get("StageLocation"));

				EMCredentialReference credRef = null;

				// Must run before the HOMECREDS_NORMAL lookup below, since it is what attaches
				// credential references by usage name.
				setCredentials(matchingHomeTarget, target, configurationData);

				Object emCreds = (EMCredentialReference) ((EMCredentialReference) matchingHomeTarget
						.getCredentials().get(HOMECREDS_NORMAL));

				if (emCreds == null) {
					// Fall back to the preferred credentials of the home
					emCreds = PCUtilities
							.getCredentialReferenceFromPrefCreds(
									PREFERRED_CRED_DEFAULT_SET_NAME, homeName,
									"oracle_home");
				}
				String patchLocations = "";
				String patchIds = "";
				// check turns true after the first patch so each later ID and location is preceded
				// by a comma, e.g. patches 101 and 102 give "101,102".
				boolean check = false;

				for (Patch patch : patchList) {

					if (check) {
						// Not need to add "," for the first element of the list
						patchIds += ",";
						patchLocations += ",";
					}
					patchIds += patch.getPatchID();
					String stageLoc = (String) optionData.getOptions().get(
							"StageLocation");
					boolean onWindows = "912".equalsIgnoreCase(target
							.getPlatform());
					// A null reference is only logged; the loop continues and passes null on to
					// the staging call.
					if (emCreds == null) {
						LOGGER.severe(
								"EMCredentialReference object emCreds is null",
								new Object[] {});
					}
					// A missing URN is looked up and stored on the Patch itself, so later readers
					// of this object see it.
					if (patch.getUrn() == null) {
						String emUser = PAUtils.getEMUser(dbConnection);
						URN patchUrns = PAUtils.getPatchURN(patch, dbConnection,
								emUser);
						patch.setUrn(patchUrns);
					}
					// Staging is on only when the "StagePatches" option parses as true;
					// Boolean.parseBoolean gives false for null or any other text.
					patchLocations += PatchSiebelUtils.setNewPatchStageLocations(
							dbConnection, (EMCredentialReference) emCreds, patch, stageLoc, onWindows,
							Boolean.parseBoolean((String) optionData
									.getOptions().get("StagePatches")));

					if (!check) {
						check = true;
					}
				}

				ScalarValue patchId = (ScalarValue) matchingHomeTarget
						.getProperty("patchId");
				// The home's patchId holds the comma-joined IDs of this target's patches.
				patchId.setActualValue(patchIds);

				ScalarValue finalStageDir = (ScalarValue) matchingHomeTarget
						.getProperty("finalStageDir");
				// finalStageDir holds the comma-joined stage locations, one per patch in the same
				// order as patchId.
				finalStageDir.setActualValue(patchLocations);

				// Add the home target
				homesTargetList.add(matchingHomeTarget);

				// Set the patches of the home
				setPatches(matchingHomeTarget, patchList);

				// Set the instances of the home
				setInstances(matchingHomeTarget, target);
			} else // matchingHomeTarget != null
			{
				// For an existing home only the patch lists grow; its patchId, stage directories,
				// credentials and instances stay as first set.
				setPatches(matchingHomeTarget, patchList);

			}
		}

	}

	/**
	 * @param pafTarget
	 * @param target
	 * @throws SQLException
	 * @throws LockedVariableException
	 */
	private void setInstances(
			oracle.sysman.emSDK.core.job.procedure.configuration.Target pafTarget,
			Target target) throws SQLException, LockedVariableException {
		// Appends to "instances" the name of each oracle_database target in the repository that
		// has this home path on this host; a null target changes nothing.
		if (target != null) {
			String host = target.getHostName();
			String oracleHome = target.getOracleHome().getOracleHomePath();
			ListValue instancesLV = (ListValue) pafTarget
					.getProperty("instances");
			// The result is a raw Vector whose entries are cast to String below.
			Vector instances = getInstanceTargetNames("oracle_database",
					host, oracleHome);

			String instanceTgt = "";
			if (instances != null && instances.size() > 0) {
				for (int i = 0; i < instances.size(); i++) {
					instanceTgt = (String) instances.get(i);
					instancesLV.add(getScalarValue(instanceTgt));
				}
			}
		}
	}

	/**
	 * @param targetType
	 * @param host
	 * @param oracleHome
	 * @return
	 * @throws SQLException
	 */
	private Vector getInstanceTargetNames(String targetType, String host,
			String oracleHome) throws SQLException {
		// The lookup matches the single value in propertyValues against the "OracleHome" property
		// of targets of the given type on the host.
		Vector propertyValues = new Vector();
		propertyValues.add(oracleHome);
		Vector targets = PAUtils.getTargetNamesFromPropertyValues(
				propertyValues, "OracleHome", targetType, dbConnection, host);
		return targets;
	}

	/**
	 * For each home credential with a GUID, records "path;usage;guid" in the homeCreds variable,
	 * e.g. "/u01/home;HomeCreds_Normal;G1", and attaches the reference to the target under its
	 * usage name; credentials with a null GUID are skipped.
	 */
	protected void setCredentials(
			oracle.sysman.emSDK.core.job.procedure.configuration.Target target,
			Target tgt, ConfigData configData) throws EMCredentialException,
			CredentialException, LockedVariableException {
		List<CredentialInfo> credentialsList = tgt.getOracleHome()
				.getHomeCreds();

		if (credentialsList != null && credentialsList.size() > 0) {
			EMCredentialService credService = EMSecurityContext
					.getCredentialService();

			ListValue homeCredLV = (ListValue) ((ListValue) configData.getVar("homeCreds").getValue());
			for (CredentialInfo credential : credentialsList) {
				String usageName = credential.getUsage();
				String credentialGuid = credential.getCredentialGUID();
				if (credentialGuid != null) {
					EMCredentialReference credReference = credService
							.getCredentialReference(credentialGuid);

					//Generating the proper format for the homeCreds variable
					StringBuilder credData= new StringBuilder();
					credData.append(tgt.getOracleHome().getOracleHomePath());
					credData.append(";");
					credData.append(usageName);
					credData.append(";");
					credData.append(credentialGuid);

					homeCredLV.add(procedureMgr.createScalarValue(credData.toString()));

					target.addCredential(usageName, credReference);
				}
			}
		}
	}


	/**
	 * Linear scan comparing each entry's actual value to patchID by exact string equality; an
	 * empty or null list gives false.
	 */
	private static boolean isPatchPresent(ListValue patchListValue,
			String patchID) {
		List patchList = patchListValue.getValues();
		boolean present = false;

		if (patchList != null && !patchList.isEmpty()) {
			for (Iterator patchListIter = patchList.iterator(); patchListIter
					.hasNext();) {
				ScalarValue entryInList = (ScalarValue) patchListIter.next();
				String aPatchID = entryInList.getActualValue();
				if (aPatchID.equals(patchID)) {
					present = true;
					break;

				}
			}
		}
		return present;
	}

}
