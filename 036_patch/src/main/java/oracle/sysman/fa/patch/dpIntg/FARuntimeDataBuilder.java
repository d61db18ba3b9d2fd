package oracle.sysman.fa.patch.dpIntg;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.patch.DeplContext;
import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.common.CredentialInfo;
import oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.OracleHome;
import oracle.sysman.emInternalSDK.core.patch.common.PCHelper;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.common.UnboundVariable;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionData;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.ProcedureData;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.RuntimeDataBuilder;
import oracle.sysman.emInternalSDK.core.patch.exception.SubmitFailedException;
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
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * FARuntimeDataBuilder is used for binding input value to procedure configuration.
 */
public class FARuntimeDataBuilder implements RuntimeDataBuilder {

    private Connection dbConnection   = null;
    private ProcedureManager procedureMgr = null;
    private String emUser                 = null;
    private Logger LOGGER = Logger.getLogger(FARuntimeDataBuilder.class);

    /**
     * Creates a new instance
     *
     * @param conn
     * @throws SQLException
     */
    public FARuntimeDataBuilder(Connection conn) throws SQLException {

        dbConnection       = conn;

        // A closed connection is logged and thrown, so the factory and user lookup below never
        // run against it.
        if (dbConnection.isClosed()) {
                SQLException sqle = new SQLException("Closed connection passed to constructor of RuntimeDataBuilder");
                LOGGER.severe("RuntimeDataBuilder could not be instantiated", sqle);
                throw sqle;
        }

        ProcedureManagerFactory procedureMgrFactory = ProcedureManagerFactory.instance(dbConnection);
        procedureMgr = procedureMgrFactory.getManager();
        emUser       = PAUtils.getEMUser(dbConnection);

    }

    /**
     * Returns a populated configuration
     *
     * @param targetPatchMap  The targets and patches on them
     * @param procedureData   The procedure to be populated
     * @param optionData      The options that are specific to the procedure type
     */

    public ProcedureConfiguration buildRuntimeData(Map<Target, List<Patch>> targetPatchMap, ProcedureData procedureData, OptionData optionData)
        throws SubmitFailedException {

        Procedure procedure = procedureData.getProcedure();
        ProcedureConfiguration procedureConfiguration = null;
        try {
                procedureConfiguration = procedureMgr.createProcedureConfiguration(procedure);

                // Set context for provisioning request
                DeplContext deploymentContext = new DeplContext(dbConnection, emUser);
                // The deployment context must be set before the configuration is filled, because
                // the patch URN lookups in setPatches run under this provisioning request context.
                ProvisioningRequest.setContext(deploymentContext);

                ConfigData configurationData = procedureConfiguration.getConfigData();

                // Both casts assume optionData is an FAOptionData; any other OptionData fails here
                // with ClassCastException, which the catch below turns into a
                // SubmitFailedException.
                buildConfigurationData(configurationData, (FAOptionData) optionData, targetPatchMap);

                populateTargetList(targetPatchMap, configurationData, (FAOptionData) optionData);

        } catch (Exception e) {
                LOGGER.severe("Error occured while building procedure configuration", e);
                throw new SubmitFailedException(e);
        }

        return procedureConfiguration;
    }

    /**
     * Sets the run-only-prereqs flag (from the operation type), the stage directory, the stage enabled flag, the OPatch upgrade
     * flag and the unbound variables
     *
     * @param configData
     *            - Configuration data
     * @param faOptionData
     *            - Input options
     * @param targetPatchMap
     *            - Map of targets and corresponding patches list
     * @throws IOException
     * @throws LockedVariableException
     *
     */

    private void buildConfigurationData(ConfigData configData, FAOptionData faOptionData, Map<Target, List<Patch>> targetPatchMap)
            throws LockedVariableException, IOException {

        OptionData.OperationType operationType  = faOptionData.getOperationType();
        // These lookups assume the procedure defines the variables runOnlyPrereqs, stageDir,
        // isStageEnabled and runOpatchUpgrade as scalars; a missing one fails with
        // NullPointerException.
        ScalarValue runOnlyPrereqsSV = (ScalarValue)configData.getVar("runOnlyPrereqs").getValue();


        // Only ANALYZE runs prerequisites alone; every other operation type, including null, sets
        // "false" and so runs the full patching.
        if (operationType == OptionData.OperationType.ANALYZE) {
                runOnlyPrereqsSV.setActualValue("true");
        }
        else {
                runOnlyPrereqsSV.setActualValue("false");
        }
        ScalarValue stageDirectorySV = (ScalarValue)configData.getVar("stageDir").getValue();
        stageDirectorySV.setActualValue(faOptionData.getStageLocation());

        ScalarValue preStageSV = (ScalarValue)configData.getVar("isStageEnabled").getValue();
        preStageSV.setActualValue(faOptionData.isStageEnabled());

        // FA's internal operation
        ScalarValue runOpatchUpgradeSV = (ScalarValue)configData.getVar("runOpatchUpgrade").getValue();
        runOpatchUpgradeSV.setActualValue("true");
        processUnboundVariables(configData, faOptionData);
    }

    /**
     * Passes the values of unbound variables to the procedure
     *
     * @param configData
     *            configuration data to which the values are to be passed to
     * @param faOptionData
     *            gives the list of unbound variables
     *
     * @throws IOException
     * @throws LockedVariableException
     */
    private void processUnboundVariables(ConfigData configData, FAOptionData faOptionData) throws IOException, LockedVariableException {

        // A null list means no unbound variables and is skipped; an empty list does the same.
        List<UnboundVariable> vars = faOptionData.getUnboundVariable();
        if (vars != null) {
                for (UnboundVariable var : vars) {
                        String stepName = var.getStepName();
                        String varName = var.getVariableName();
                        List<VariableDef> varDefs = configData.getUnresolvedBindingsForStep(stepName);
                        for ( VariableDef varDef: varDefs ) {
                                // A variable is bound only when its step and name both match an
                                // unresolved binding; names that match nothing are silently
                                // ignored, and a duplicate entry overwrites the earlier value.
                                if(varDef.getName().equals(varName)) {
                                        configData.setValue(varDef, getScalarValue(var.getVariableValue()));
                                }
                        }
                }

        }
    }

    /**
     * Creates a ScalarValue object out of given string
     *
     * @param value
     *            - string from which scalar value is to be constructed
     * @return Returns ScalarValue
     */
    private ScalarValue getScalarValue(String value) {

        return procedureMgr.createScalarValue(value);
    }

    /**
     * Populate targetList
     * @param targetPatchMap
     * @param configData
     * @param faOptionData
     * @throws LockedVariableException
     * @throws ComponentException
     * @throws Exception
     */
    private void populateTargetList(Map<Target, List<Patch>> targetPatchMap, ConfigData configData, FAOptionData faOptionData)
            throws LockedVariableException, ComponentException, Exception {

        TargetList hostsTargetList = configData.getTargetList("hostBeingPatched");

        // Several targets may share a host or Oracle home; the host and home entries are looked up
        // first so each is added to the list only once.
        for (Target target : targetPatchMap.keySet()) {

                List<Patch> patchList = targetPatchMap.get(target);

                // Try to find the existing host target
                oracle.sysman.emSDK.core.job.procedure.configuration.Target matchingHostTarget = getHostTarget(hostsTargetList, target);

                // Create a new host target if not found
                if (matchingHostTarget == null) {

                        matchingHostTarget = hostsTargetList.createTarget();
                        matchingHostTarget.setName(target.getHostName());
                        matchingHostTarget.setType("host");

                        hostsTargetList.add(matchingHostTarget);
                }

                // Each host entry owns its own list of homes, so home matching is done per host.
                TargetList homesTargetList = (TargetList)matchingHostTarget.getProperty("homeBeingPatched");

                oracle.sysman.emSDK.core.job.procedure.configuration.Target matchingHomeTarget = getHomeTarget(homesTargetList, target);

                // Create a new home target if not found
                if (matchingHomeTarget == null) {
                        matchingHomeTarget = homesTargetList.createTarget();


                        matchingHomeTarget.setName(PCHelper.getOracleHomeTargetName(dbConnection, target.getHostName(), target.getOracleHome()
                                .getOracleHomePath()));

                        matchingHomeTarget.setType("oracle_home");

                        // Set the Oracle home path and the instance name
                        ScalarValue ohPropertySV = (ScalarValue)matchingHomeTarget.getProperty("oraHome");
                        ohPropertySV.setActualValue(target.getOracleHome().getOracleHomePath());

                        ScalarValue instanceSV = (ScalarValue)matchingHomeTarget.getProperty("instanceName");
                        instanceSV.setActualValue(encloseWithDoubleQuotes(target.getName()));

                        homesTargetList.add(matchingHomeTarget);

                        // Patches are set only when the home entry is new; a later target with the
                        // same home path on that host adds no patches from its own list.
                        setPatches(matchingHomeTarget, patchList);
                }

                // Home credentials are set explicitly only when the credential mode for the target type is not PREFERRED
                Map<String, CredentialsOptionValue.CredentialMode> credsMode = faOptionData.getCredsModeOption();

                // The mode counts as preferred when no mode map is given; once a map is given, a
                // target type missing from it is treated as not preferred.
                boolean isPrefCredMode = true;
                if (credsMode != null && !credsMode.isEmpty()) {
                        CredentialsOptionValue.CredentialMode credMode = credsMode.get(target.getType());
                        if (!CredentialsOptionValue.CredentialMode.PREFERRED.equals(credMode)) {
                            isPrefCredMode = false;
                        }
                }

                // In non-preferred mode, credentials are added to the matching home entry even
                // when that entry was reused from an earlier target.
                if (!isPrefCredMode && target.getOracleHome().getHomeCreds() != null && target.getOracleHome().getHomeCreds().size() > 0) {

                        setCredentials(matchingHomeTarget, target.getOracleHome().getHomeCreds());
                }


        }

    }

    /**
     * Tries to fetch the matching target (that is, target with the same name as host whose home needs to be patched) from list of
     * existing targets. If not present, returns null.
     *
     * @param targetList
     * @param target
     * @return
     */
    private oracle.sysman.emSDK.core.job.procedure.configuration.Target getHostTarget(TargetList targetList, Target target) {

        oracle.sysman.emSDK.core.job.procedure.configuration.Target matchingPafTarget = null;

        List<oracle.sysman.emSDK.core.job.procedure.configuration.Target> pafTargets = targetList.getValues();

        if (pafTargets != null && pafTargets.size() > 0) {
                for (oracle.sysman.emSDK.core.job.procedure.configuration.Target pafTarget : pafTargets) {
                        String pafTargetName = pafTarget.getName();   // aka host name

                        // Matching is exact and case-sensitive on the host name; a null name on an
                        // existing entry would throw here.
                        if (pafTargetName.equals(target.getHostName())) {
                                // set it to the proposed target
                                matchingPafTarget = pafTarget;
                                break;
                        }
                }
        }

        return matchingPafTarget;
    }

    /**
     * Tries to fetch the matching target (that is, target with the same Oracle home path as the home to be patched) from list of
     * existing targets. If not present, returns null.
     * @param targetList
     * @param target
     * @return
     */
    protected oracle.sysman.emSDK.core.job.procedure.configuration.Target getHomeTarget(TargetList targetList, Target target) {

        oracle.sysman.emSDK.core.job.procedure.configuration.Target matchingPafTarget = null;

        List<oracle.sysman.emSDK.core.job.procedure.configuration.Target> pafTargets = targetList.getValues();

        if (pafTargets != null && pafTargets.size() > 0) {
                for (oracle.sysman.emSDK.core.job.procedure.configuration.Target pafTarget : pafTargets) {
                        OracleHome oracleHome = target.getOracleHome();

                        // A target without an Oracle home is matched with an empty path, so it
                        // only matches an entry whose oraHome is empty.
                        String path = "";
                        if (oracleHome != null) {
                                path = oracleHome.getOracleHomePath();
                        }

                        ScalarValue thisOHPathSV = (ScalarValue)pafTarget.getProperty("oraHome");

                        String thisOHPath = thisOHPathSV.getActualValue();

                        if (thisOHPath.equals(path)) {
                                // set it to the proposed target
                                matchingPafTarget = pafTarget;
                                break;
                        }
                }
        }

        return matchingPafTarget;

    }

    /**
     * Sets the patches information
     *
     * @param target
     *            - patch target
     * @param patchList
     *            - list of patches which needs to applied on target
     * @throws ComponentException
     * @throws Exception
     */
    private void setPatches(oracle.sysman.emSDK.core.job.procedure.configuration.Target target, List<Patch> patchList)
            throws ComponentException, Exception {

        // An empty or null patch list leaves the five patch lists untouched.
        if (patchList != null && patchList.size() > 0) { // Check for getPatchList != null
                ListValue patchIDsLV     = (ListValue)target.getProperty("patchIDs");
                ListValue patchSrcsLV    = (ListValue)target.getProperty("patchSrcs");
                ListValue patchDataLV    = (ListValue)target.getProperty("patchData");
                ListValue patchReleasesLV = (ListValue)target.getProperty("patchReleases");
                ListValue patchTypesLV    = (ListValue)target.getProperty("patchTypes");

                // The five lists are appended in step, one element each per patch, so index i in
                // every list describes the same patch.
                for (Patch patch : patchList) {
                        String patchSrc  = "";
                        String patchData = "";
                        // Look up the URN without the product family id, then restore it
                        String oldProductFamilyId = patch.getProductFamilyID();
                        // The URN lookup is done with no product family id; it is restored right
                        // after so getPatchData and later callers still see the original value.
                        patch.setProductFamilyID(null);
                        URN patchUrn = PAUtils.getPatchURN(patch, dbConnection, emUser);
                        patch.setProductFamilyID(oldProductFamilyId);

                        // With no software library URN the patch is sourced as METALINK and
                        // described by its ids; otherwise the URN string identifies it.
                        if (patchUrn == null) {
                                patchSrc  = "METALINK";
                                patchData = getPatchData(patch);
                        }
                        else {
                                patchSrc  = "SWLIB";
                                patchData = patchUrn.toString();
                        }

                        patchIDsLV.add( procedureMgr.createScalarValue(patch.getPatchID()));
                        patchSrcsLV.add(procedureMgr.createScalarValue(patchSrc));
                        patchDataLV.add(procedureMgr.createScalarValue(patchData));
                        patchReleasesLV.add(procedureMgr.createScalarValue(patch.getRelease()));
                        patchTypesLV.add(procedureMgr.createScalarValue(patch.getType()));
                }
        }
    }

    /**
     * Builds the patch information used when the patch is not found in the software library.
     *
     * @param patch
     * @return  - patch information- p<patch_id>_<release_id>_<platform_id>_<language_id>_<product_family_id>
     */
    private String getPatchData(Patch patch) {

        // For example patch 123, release 4, platform 226, language 0 and family "AS" give
        // "p123_4_226_0_AS"; a null id appears as "null".
        StringBuffer patchData = new StringBuffer();

        patchData.append("p" + patch.getPatchID());
        patchData.append("_" + patch.getReleaseID());
        patchData.append("_" + patch.getPlatformID());
        patchData.append("_" + patch.getLanguageID());
        patchData.append("_" + patch.getProductFamilyID());

        return patchData.toString();
    }

    /**
     * Sets the target credentials
     *
     * @param target
     * @param credentialsList
     * @throws EMCredentialException
     * @throws CredentialException
     */
    private void setCredentials(oracle.sysman.emSDK.core.job.procedure.configuration.Target target, List<CredentialInfo> credentialsList)
            throws EMCredentialException, CredentialException {

        if (credentialsList != null && credentialsList.size() > 0) {
                EMCredentialService credService = EMSecurityContext.getCredentialService();
                for (CredentialInfo credential : credentialsList) {
                        String usageName     = credential.getUsage();
                        String credentialGuid = credential.getCredentialGUID();
                        // Each GUID is resolved to a credential reference and attached under its
                        // usage name; the credential values themselves are not read here.
                        EMCredentialReference credReference = credService.getCredentialReference(credentialGuid);
                        target.addCredential(usageName, credReference);
                }
        }
    }

    /**
     * Encloses the srcString with double quotes.
     *
     * @param srcString
     *            - source string need to be enclosed
     * @return Returns srcString wrapped in double quotes
     */
    private static String encloseWithDoubleQuotes(String srcString) {

        // Null or empty names give "" with no quotes; otherwise the name is trimmed first, so "  a
        // " becomes "\"a\"". A name of only spaces gives "\"\"".
        if (srcString != null && !srcString.isEmpty()) {
                srcString = srcString.trim();
                return "\"" + srcString + "\"";
        }
        else {
                return "";
        }
    }

}
