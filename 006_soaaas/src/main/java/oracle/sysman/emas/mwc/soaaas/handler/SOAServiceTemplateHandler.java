/*
 * Supplies the service-template hooks for SOA or OSB middleware provisioning. It restricts which
 * software-library profiles a template may use, checks the wizard's general, resource-provider and
 * configuration steps, and grants privileges on a named credential after a template is created or
 * updated. Each validate method gathers localizable message keys into a list and throws one
 * CfwException holding all of them, so the user sees every problem at once. Configuration values
 * come from two places, the template's map of ValueHolders and the procedure ConfigData.
 * Validation writes an owner-qualified credential name back into both, and the post-create and
 * post-update hook later reads it from the ConfigData.
 */
package oracle.sysman.emas.mwc.soaaas.handler;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutablePayload;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType;
import oracle.sysman.emInternalSDK.cfw.core.executable.ResourceProviderLookupCharacteristics;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.security.PrivilegesUtil;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.handler.AbstractServiceTemplateHandler;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.payload.CfwSwlibPayloadFilter;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueType;
import oracle.sysman.emInternalSDK.core.patch.util.ProvisionContextImpl;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMTestResult;
import oracle.sysman.emSDK.core.sec.credstore.TestHostCredential;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emas.mwc.soaaas.func.LbrComputeBase;
import oracle.sysman.emas.mwc.soaaas.func.SOAaaSUtil;
import oracle.sysman.emas.mwc.wlaas.model.util.BaseUtil;
import oracle.sysman.fmw.provisioning.model.profile.FmwProfileComponent;
import oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan;
import oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicCluster;

public class SOAServiceTemplateHandler extends AbstractServiceTemplateHandler {
    private static Logger logger = Logger.getLogger(SOAServiceTemplateHandler.class);
    /**
     * Task-flow id returned by getPayloadSummaryRegionId so the framework can render the profile
     * details of the selected payload.
     */
    private static String payloadTaskFlow = "/WEB-INF/mwc/soaaas/servicetemplate/ProfileDetails-task-flow.xml#ProfileDetails-task-flow";
    /**
     * Loaded again on each validateConfigData call for the client locale; it is read only for the
     * load-balancer warning dialog text.
     */
    private ResourceBundle rscbundle;
    /**
     * Set by the constructor; only the value "osb_service", in any letter case, switches the
     * payload filter from SOA to OSB profiles.
     */
    public String serviceType = "";
    private final String bundle="oracle.sysman.emas.ui.mwc.soaaas.rsc.SoaaasMsg";
    /**
     * Regex for the literal "$MIDDLEWARE_HOME/" prefix; isValidInput swaps it for MACRO before the
     * character check, because "$" is not an allowed path character.
     */
    public static final String MACRO_PATTERN = "\\$MIDDLEWARE_HOME/";
    /**
     * Matches any string that contains the macro anywhere; such paths skip the absolute-path tests
     * in isValidPath.
     */
    public static final String DATA_PATTERN = ".*" + MACRO_PATTERN + ".*";
    /**
     * Allowed path characters after macro replacement: letters, digits and a few path punctuation
     * marks including '.', '/', ':' and backslash. Spaces are not among them.
     */
    public static final String PATH_VALID_CHARS = "[A-Za-z0-9-_:\\\\.\\\\/\\\\\\\\]*";
    public static final String MACRO = "MACRO";
    /**
     * Heap and permanent-generation sizes in gigabytes, written by memoryHeapAndPermGenSize and
     * read by the heap-usage check in validateConfigData.
     */
    public float xmx = 0;
    public float maxPermGen = 0;

    public SOAServiceTemplateHandler(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Both save hooks run the same credential-privilege step so the named credential stays usable
     * whether the template is new or edited.
     */
    public void handlePostCreate(ServiceTemplateContext serviceTemplateContext) {
           processOuterDpParams(serviceTemplateContext);
    }

    public void handlePostUpdate(ServiceTemplateContext serviceTemplateContext) {
          processOuterDpParams(serviceTemplateContext);
    }

    public void handlePreDelete(ServiceTemplate serviceTemplate) {

    }

    /**
     * Builds a software-library search that keeps only profiles whose PRODUCTS property matches
     * "OSB" or "SOA", depending on serviceType. Any failure along the way is logged and rethrown
     * as a CfwException.
     */
    public CfwSwlibPayloadFilter fetchPayloadFilter(String purposeName, ValueHolder seldExecutable,
                                                    ExecutablePayload execPayload) throws CfwException {
        CfwSwlibPayloadFilter cfwFilter = new CfwSwlibPayloadFilter();

        try {
            String profileType="";
            // For example, "OSB_Service" selects OSB, while any other value, including an empty
            // string, selects SOA.
            if (serviceType.equalsIgnoreCase("osb_service")){
                profileType="OSB";
            }
            else {
              profileType="SOA";
            }

            // The provisioning context is bound to the current EM connection and its database user
            // before the search manager is obtained.
            ProvisionContext provContext =
                new ProvisionContextImpl(EMExecutionContext.getExecutionContext().getConnection(),
                                         EMExecutionContext.getExecutionContext().getConnection().getMetaData().getUserName());
            ProvisioningRequest.setContext(provContext);

            SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();
            SearchProperty sp = sm.createEntityPropertySearchProperty("PRODUCTS");

            // The final false argument is passed straight to createMatchesFilter for the PRODUCTS
            // property.
            Filter soaServiceTemplateFilter = sm.createMatchesFilter(sp, profileType, false);

            // The single matches filter is wrapped in an AND filter, and that is the only entry in
            // the list handed to the framework.
            ANDFilter filter = sm.createANDFilter();
            filter.addFilter(soaServiceTemplateFilter);
            List<Filter> filters = new ArrayList<Filter>();
            filters.add(filter);
            cfwFilter.setFilters(filters);
        } catch (Exception e) {
            logger.severe("Error in fetching the profiles by soa/osb filter ",e);
            throw new CfwException("Error in fetching the profiles by soa/osb filter ",e);
        }
        return cfwFilter;
    }

    /**
     * Returns the fixed task-flow id; it does not depend on serviceType.
     */
    public String getPayloadSummaryRegionId() {
        return payloadTaskFlow;
    }

    /**
     * Reads the credential name from the procedure ConfigData, not from the map, because
     * validateConfigData stores the "name:owner" form there.
     */
    private void processOuterDpParams(ServiceTemplateContext serviceTemplateContext) {
        try {
            ConfigData configData = getConfigData(serviceTemplateContext);

            List<String> creds = new ArrayList<String>();
            String namedCred =
                getScalarVariableValueAsString("namedCredforExternalHostList", configData);
            if (isNotNullOrEmpty(namedCred)) {
                creds.add(namedCred);
            }

            // Any exception, including one from a template without procedure config data, is only
            // logged as a warning, so a failed grant never fails the create or update.
            grantPrivToCreds(creds);
        } catch (Exception e) {
            logger.warning("Failed to grant Privilege ", e);
        }
    }

    /**
     * Resolves each non-empty credential name to its GUID and grants privileges in one batch call.
     * A null or empty list returns before any lookup.
     */
    private void grantPrivToCreds(List<String> creds) throws Exception {
        if(creds == null || creds.isEmpty()) {
            return;
        }

        List<String> credGuids = new ArrayList<String>();
        for (String namedCred : creds) {
            if (isNotNullOrEmpty(namedCred)) {
                EMCredentialReferenceForCredName credRef = getEMCredentialfromNamedCred(namedCred);
                EMCredentialInfo credInfo = credRef.getCredentialInfo();
                credGuids.add(credInfo.getCredentialGuid());
            }
        }

        // Skips the grant call when every name was empty, so the privilege utility is never called
        // with an empty GUID list.
        if (!credGuids.isEmpty()) {
            PrivilegesUtil.grantPrivilegesOnCredentials(EMSecurityContext.getConnection(), credGuids);
        }
    }

    /**
     * Accepts "name:owner" or a bare name. For example, "CRED_A:OWNER_B" gives name CRED_A and
     * owner OWNER_B, while a bare "CRED_A" takes the current EM user as owner.
     */
    private EMCredentialReferenceForCredName getEMCredentialfromNamedCred(String credName) throws EMCredentialException {

        String sCredName = null;
        String sCredOwner = null;
        EMCredentialReferenceForCredName emCredRef = null;

        if (credName.indexOf(":") != -1) {
            // Only the first two colon-separated parts are used; any further parts are ignored.
            String[] credList = credName.split(":");
            sCredName = credList[0];
            sCredOwner = credList[1];
        } else {
            sCredName = credName;
            sCredOwner = EMExecutionContext.getExecutionContext().getEMUser();
        }

        // Builds a reference with the default activity; the credential itself is fetched only when
        // the caller asks the reference for it.
        emCredRef =
                EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(sCredOwner, sCredName, null,
                                                                                  EMCredentialObjectFactory.createDefaultActivity());
        return emCredRef;
    }

    /**
     * Returns the configuration map only for deployment-procedure executables; for any other
     * executable type the result is null.
     */
    private Map<String, ValueHolder> getConfigMap(ServiceTemplateContext serviceTemplateContext) {
        ServiceTemplate servTemp = serviceTemplateContext.getCurrentTemplate();
        Map <String, ValueHolder> configMap = null;

        if (servTemp.getExecutable().getExecutableType() == ExecutableType.DP) {
             configMap = servTemp.getConfiguration().getConfigurationMap();
        }
        return configMap;
    }

    /**
     * Returns null unless the executable is a deployment procedure and the config object is a
     * ProcedureConfiguration, so callers receive either the procedure's ConfigData or nothing.
     */
    public ConfigData getConfigData(ServiceTemplateContext serviceTemplateContext) {
        ServiceTemplate servTemp = serviceTemplateContext.getCurrentTemplate();
        ConfigData configData = null;
        Object obj = servTemp.getConfiguration().getConfigDataObject();
        if(obj != null) {
            if (servTemp.getExecutable().getExecutableType() == ExecutableType.DP && obj instanceof ProcedureConfiguration) {
                configData = ((ProcedureConfiguration)obj).getConfigData();
            }
        }
        return configData;
    }

    /**
     * Checks that the template's profile exists and is viewable, includes a middleware home,
     * defines a domain, and has exactly one WebLogic cluster. All problems found are reported
     * together.
     */
    public void validateTemplateGeneralStep(ServiceTemplateContext serviceTemplateContext) throws CfwException {

        Map<String, ValueHolder> map = serviceTemplateContext.getCurrentTemplate().getPayloads();
        String profileUrn=null;
        // When several payloads are software-library values, the one seen last in the map's
        // iteration order becomes the profile URN.
        for (ValueHolder v : map.values()) {
            if (v.getValue() != null && ValueType.SWLIB.equals(v.getValueDescriptor().getValueType())) {
                profileUrn=(String) v.getValue();
            }
        }
        

        List<LocalizableString> errorMsgList = new ArrayList<LocalizableString>();
        
        // A null or blank URN skips all profile checks and reports only the missing-profile
        // message.
        if ((profileUrn != null)&&(profileUrn.trim().length()>0)){
            FmwProfileComponent comp=null;
            
            try {
                comp = SOACloudUserHandlerUtil.getProfileComponentAsCloudUser(profileUrn);
            } catch (Exception e){
                logger.severe("Failed to get provisioning profile details. The specified entity revision is either deleted or user does not have view privilege on that entity revision anymore. Please contact the system administrator for details.\n",e);
                addToErrorMsgList("SSA_USER_PROFILE_ACCESS_ISSUE", errorMsgList);
            }

            // When the profile lookup failed, the access-issue message is the only one added for
            // it.
            if (comp == null) {
                // the access problem has already been reported above
            }
            else if(!comp.getProfile().isMwHomeCompPresent()) {
                addToErrorMsgList("TEMPLATE_GENERAL_VALIDATION_BITLESS_PROFILE", errorMsgList);
            }
            else {
                String domainName = comp.getProfile().getDomainName();
                // A profile without a domain name gets the profile-type message, and its cluster
                // count is never checked.
                if(domainName == null) {
                    addToErrorMsgList("TEMPLATE_GENERAL_VALIDATION_PROFILE_TYPE", errorMsgList);
                }
                else {
                    try {
                        // The cluster check requires exactly one cluster: zero clusters and two or
                        // more clusters each have their own message.
                        ConfigPlan plan = SOAaaSUtil.getConfigPlan(profileUrn);
                        List<WebLogicCluster> clusters = plan.getClusters();
                        int countCluster = clusters.size();
                        if (countCluster == 0) {
                            addToErrorMsgList("TEMPLATE_GENERAL_VALIDATION_NO_CLUSTER", errorMsgList);
                        } else if (countCluster > 1) {
                            addToErrorMsgList("TEMPLATE_GENERAL_VALIDATION_MULTI_CLUSTER", errorMsgList);
                        }
                    }catch(Exception e){
                            logger.severe("exception in getting config plan ",e);
                    }
                }
            }
        }
        else {
            addToErrorMsgList("TEMPLATE_GENERAL_VALIDATION_MISSING_PROFILE", errorMsgList);
        }

        // The messages are thrown together as one exception; an empty list means the step passed.
        if (!errorMsgList.isEmpty()) {
            logger.fine("Validation issues found!" + errorMsgList);
            throw new CfwException(errorMsgList);
        }       
    }

    /**
     * Requires at least one pool, and no two pools in the same zone. For example, pools P1 and P2
     * both under zone Z1 give one distinct zone for two pools, which adds the one-zone-one-pool
     * message.
     */
    public void validateTemplateResourceProviderStep(ServiceTemplateContext templateContext) throws CfwException{
        List<LocalizableString> errorMsgList = new ArrayList<LocalizableString>();
        ServiceTemplate serviceTemplate = templateContext.getCurrentTemplate();
        ResourceProviderLookupCharacteristics resProvChar = serviceTemplate.getResourceLookUpCharactersitics();

        // A context failure adds a message but does not stop the method, so the provider lookup
        // below still runs.
        try {
            BaseUtil.setCfwContext();
        } catch (SQLException e) {
            addToErrorMsgList("TEMPLATE_RSC_PROV_VALIDATION_CFW_CONTEXT",errorMsgList);
        }

        ResourceProviderManager rscProvMgr = ResourceProviderManagerFactory.getFactoryInstance().getResourceProviderManager(CfwContext.getContext());
        // The providers returned for the "mwaas_zone" type under the template's lookup
        // characteristics are treated as the selected pools.
        List<CfwManagedEntityInfo> rscProviders = rscProvMgr.getResourceProviders("mwaas_zone", resProvChar);

        // The set removes duplicate zone names, so its size is lower than the pool count exactly
        // when two pools share a parent zone.
        Set zoneNames = new HashSet();
        int numOfPools = rscProviders.size();
        if (numOfPools == 0) {
            addToErrorMsgList("TEMPLATE_RSC_PROV_VALIDATION_POOL_SELECTED", errorMsgList);
        }

        for(CfwManagedEntityInfo rscProvider : rscProviders) {
            String poolName = rscProvider.getTargetName();
            zoneNames.add(rscProvMgr.getParentProvider(poolName, "mwaas_zone").getTargetName());
        }

        int numOfZones = zoneNames.size();
        if (numOfZones < numOfPools) {
            addToErrorMsgList("TEMPLATE_RSC_PROV_VALIDATION_ONE_ZONE_ONE_POOL", errorMsgList);
        }

        if (!errorMsgList.isEmpty()) {
            throw new CfwException(errorMsgList);
        }
    }

    /**
     * Finds the profile URN the same way as the general step, then passes both configuration
     * sources and the lookup characteristics to validateConfigData.
     */
    public void validateTemplateConfigStep(ServiceTemplateContext serviceTemplateContext) throws CfwException {
        Map<String, ValueHolder> map = serviceTemplateContext.getCurrentTemplate().getPayloads();
        String profileUrn=null;
        for (ValueHolder v : map.values()) {
            if (v.getValue() != null && ValueType.SWLIB.equals(v.getValueDescriptor().getValueType())) {
                profileUrn=(String) v.getValue();
            }
        }

        ServiceTemplate st = serviceTemplateContext.getCurrentTemplate();
        ResourceProviderLookupCharacteristics resProvChar = st.getResourceLookUpCharactersitics();
        // getConfigMap returns null for non-procedure executables, and the map-based reads in
        // validateConfigData then fail inside their try blocks.
        validateConfigData(getConfigData(serviceTemplateContext), getConfigMap(serviceTemplateContext), profileUrn, resProvChar);
    }


    /**
     * Runs in phases. The first try block checks required fields and paths; any exception there
     * adds one generic message and skips the rest of that block. Separate try blocks then check
     * the CPU, heap and port numbers, each turning a parse failure into its own type message. The
     * script, host and credential checks come last.
     */
    private void validateConfigData(ConfigData configData, Map<String, ValueHolder> configMap, String profileUrn, ResourceProviderLookupCharacteristics resProvChar) throws CfwException{
        List<LocalizableString> errorMsgList = new ArrayList<LocalizableString>();
        // The bundle is reloaded for the current client locale on each call so the dialog text is
        // in the user's language.
        rscbundle = ResourceBundle.getBundle(bundle, NLSUtil.getClientLocale());
        try {
            String wlsUserName = getScalarVariableValueAsString("wlsUserName", configMap);
            
            FmwProfileComponent comp=null;

            try {
                comp = SOACloudUserHandlerUtil.getProfileComponentAsCloudUser(profileUrn);
            } catch (Exception e){
                logger.severe("Failed to get provisioning profile details. The specified entity revision is either deleted or user does not have view privilege on that entity revision anymore. Please contact the system administrator for details.\n",e);
                addToErrorMsgList("SSA_USER_PROFILE_ACCESS_ISSUE", errorMsgList);

            }

            String wlsUserNameValidate = comp.getProfile().getAdminUser();

            if ((wlsUserName == null) || (wlsUserName.trim().length() == 0)) {
                addToErrorMsgList("TEMPLATE_CONFIG_VALIDATION_WLS_USERNAME_REQ",errorMsgList);
            }
            if (! wlsUserNameValidate.equals(wlsUserName)) {
                addToErrorMsgList("TEMPLATE_CONFIG_VALIDATION_WLS_USER_NAME_MISMATCH",errorMsgList);
            }

            String destAdminPassword = getScalarVariableValueAsString("destinationAdminServerPassword", configMap);
            if ((destAdminPassword == null) || (destAdminPassword.trim().length() == 0)) {
                addToErrorMsgList("TEMPLATE_CONFIG_VALIDATION_WLS_PASSWORD_REQ", errorMsgList);
            }

            String destFMWBase = getScalarVariableValueAsString("destinationFmwBase", configMap);
            if ((destFMWBase == null) || (destFMWBase.trim().length() == 0)) {
                addToErrorMsgList("TEMPLATE_CONFIG_VALIDATION_FMW_BASE_REQ", errorMsgList);
            }
            // isValidPath rejects null and empty values, so a blank FMW base yields both the
            // required message and the path message.
            if (!isValidPath(destFMWBase, true)) {
                logger.severe("Invalid characters in the MW_path name.", new Throwable("Invalid FMW_Home path."));
                addToErrorMsgList("TEMPLATE_CONFIG_MW_PATH_VALIDATION", errorMsgList);
            }

            String sharedHome = getScalarVariableValueAsString("sharedLocation", configData);
                        String isSharedLocation = getScalarVariableValueAsString("isSharedLocation", configData);
                        // Reports a mismatch only when a shared location is set, the shared flag
                        // is exactly "true", and that location differs from the FMW base.
                        if ((sharedHome != null) && (!"".equals(sharedHome.trim())) && (isSharedLocation.equals("true")) && (!(sharedHome.equals(destFMWBase)))) {
                    logger.severe("Location for MW_home does not match the shared home location in resource provider.", new Throwable("Invalid shared MW_home."));
                    addToErrorMsgList("TEMPLATE_CONFIG_SHARED_LOCATION_VALIDATION", errorMsgList);
            }

            String jdkHome = getScalarVariableValueAsString("jdkHome", configMap);
            if ((jdkHome == null) || (jdkHome.trim().length() == 0)) {
                addToErrorMsgList("TEMPLATE_CONFIG_VALIDATION_JDK_HOME_REQ", errorMsgList);
            }
            if (!isValidPath(jdkHome, true)) {
                logger.severe("Invalid characters in the JDK_path name.", new Throwable("Invalid JDK Home."));
                addToErrorMsgList("TEMPLATE_CONFIG_JDK_PATH_VALIDATION", errorMsgList);
            }

            BaseUtil.setCfwContext();
            // The ConfigData read only tests whether the variable exists; the value that is
            // checked is then read from the configuration map.
            String enableLoadBalancer = getScalarVariableValueAsString("enableLoadBalancer", configData);
            ResourceProviderManager rscProvMgr = ResourceProviderManagerFactory.getFactoryInstance().getResourceProviderManager(CfwContext.getContext());
            List<CfwManagedEntityInfo> rscProviders = rscProvMgr.getResourceProviders("mwaas_zone", resProvChar);
            // The load-balancer id is taken from the first pool's GUID. An empty provider list
            // throws here, and the exception lands in the generic catch, so the checks that follow
            // in this block are skipped.
            String lbrId = LbrComputeBase.getLbrId(rscProviders.get(0).getTargetGuid());

            if (enableLoadBalancer == null) {
                addToErrorMsgList("TEMPLATE_CONFIG_VALIDATION_IS_LBR_NULL", errorMsgList);
            } else {

                enableLoadBalancer = getScalarVariableValueAsString("enableLoadBalancer", configMap);
                // A blank value is accepted; any other value must parse as 0 or 1.
                if ((enableLoadBalancer.trim().length() != 0) && (!(isOneorZero(enableLoadBalancer.toString())))) {
                    addToErrorMsgList("TEMPLATE_CONFIG_VALIDATION_IS_LBR_0_OR_1", errorMsgList);
                }
                // A "1" with no load balancer on the pool shows a warning dialog only; it adds no
                // message and does not block the step.
                if ((enableLoadBalancer.equals("1")) && (lbrId == null)) {
                    logger.warning("Load Balancer is not configured for the associated resource provider.", new Throwable("Invalid Load Balancer input."));
                    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.WARNING,"",rscbundle.getString("TEMPLATE_CONFIG_VALIDATION_LOAD_BALANCER"), false);
                }
            }
                        String workDir = getScalarVariableValueAsString("workDir", configMap);
                        if ((workDir == null) || (workDir.trim().length() == 0)) {
                                addToErrorMsgList("TEMPLATE_CONFIG_VALIDATION_WORK_DIR_REQ", errorMsgList);
                        }
                        if (!isValidPath(workDir, true)) {
                                logger.severe("Invalid characters in the WORK_DIR_path name.", new Throwable("Invalid Work Directory Input."));
                                addToErrorMsgList("TEMPLATE_CONFIG_WORK_DIR_PATH_VALIDATION", errorMsgList);
                        }
            // Only presence is checked here; the numeric range is checked in a separate block
            // after this try.
            String cpuUsage = getScalarVariableValueAsString("computedCpuUsagePerServer", configMap);
            if ((cpuUsage == null)||(cpuUsage.trim().length() == 0)) {
                addToErrorMsgList("TEMPLATE_CONFIG_VALIDATION_CPU_USAGE_REQ", errorMsgList);
            }

            String memoryUsage = getScalarVariableValueAsString("computedMemoryUsagePerServer", configMap);
            if ((memoryUsage == null) || (memoryUsage.trim().length() == 0)) {
                addToErrorMsgList("TEMPLATE_CONFIG_VALIDATION_HEAP_USAGE_REQ", errorMsgList);
            }

            String destDomainHome = getScalarVariableValueAsString("destinationDomainHome", configMap);
            if ((destDomainHome == null) || (destDomainHome.trim().length() == 0)) {
                addToErrorMsgList("TEMPLATE_CONFIG_VALIDATION_DOMAIN_HOME_REQ", errorMsgList);
            }
            if (!isValidPath(destDomainHome, true)) {
                logger.severe("Invalid characters in the DOMAIN_path name.", new Throwable("Invalid Domain Home Input."));
                addToErrorMsgList("TEMPLATE_CONFIG_DOMAIN_PATH_VALIDATION", errorMsgList);
            }

            // Presence of both ports is checked here; their numeric order and bounds are checked
            // after this try.
            String portRangeStart = getScalarVariableValueAsString("portRangeStart", configMap);
            if ((portRangeStart == null) || (portRangeStart.trim().length() == 0)) {
                addToErrorMsgList("TEMPLATE_CONFIG_VALIDATION_PORT_RANGE_START_REQ", errorMsgList);
            }

            String portRangeEnd = getScalarVariableValueAsString("portRangeEnd", configMap);
            if ((portRangeEnd == null) || (portRangeEnd.trim().length() == 0)) {
                addToErrorMsgList("TEMPLATE_CONFIG_VALIDATION_PORT_RANGE_END_REQ", errorMsgList);
            }

            // Start-up arguments come from the ConfigData and feed both the argument check and the
            // heap sizes used later.
            String startupArguments = getScalarVariableValueAsString("startupArguments", configData);
            if (!SOAaaSUtil.validateServerStartUpArguments(startupArguments)) {
                logger.severe("Please provide a valid server start-up argument.", new Throwable("Invalid Server Start-up Argument."));
                addToErrorMsgList("TEMPLATE_CONFIG_VALIDATION_SERVER_STARTUP_ARGS", errorMsgList);
            }

            // xmx and maxPermGen are instance fields that the heap check below reads. They are
            // reset to 0 before the start-up arguments are read, so an earlier template's sizes
            // are not carried over into this check.
            if ((startupArguments != null) && (!"".equals(startupArguments.trim()))) {
                this.xmx = 0;
                this.maxPermGen = 0;
                this.memoryHeapAndPermGenSize(startupArguments);
            } else {
                this.xmx = 0;
                this.maxPermGen = 0;
            }

        } catch (Exception ex) {
            logger.severe("Exception while validating Service Executable", ex);
            errorMsgList.add(LocalizableString.getLocalizableString("TEMPLATE_CONFIG_VALIDATION_ERROR",
                                                                    "oracle.sysman.emas.ui.mwc.soaaas.rsc.SoaaasMsg"));
        }
        // CPU usage must parse as a number above 0 and at most 100. For example, 0 or 100.5 gives
        // the range message, while null, blank or "abc" gives the type message.
        try {
            double cpuUsage = Double.parseDouble(getScalarVariableValueAsString("computedCpuUsagePerServer", configMap));
            if ((cpuUsage <= 0) || (cpuUsage > 100.0)) {
                addToErrorMsgList("CPU_USAGE_RANGE", errorMsgList);
            }
        } catch (Exception e) {
            addToErrorMsgList("CPU_USAGE_TYPE", errorMsgList);

        }

        try{
            // Memory is read from the ConfigData and must exceed the sum of heap and permanent
            // generation in gigabytes. For example, -Xmx2048m with MaxPermSize=512m gives 2.5, so
            // a value of 2.5 fails and 3 passes.
            float memoryUsage = Float.parseFloat(getScalarVariableValueAsString("computedMemoryUsagePerServer", configData));
            if (memoryUsage <= (xmx + maxPermGen)) {
                addToErrorMsgList("HEAP_USAGE_RANGE", errorMsgList);
            }
        } catch (Exception e) {
            addToErrorMsgList("HEAP_USAGE_TYPE", errorMsgList);
        }
        try{
            // Both ports must be integers. For example, 7001 to 7100 passes, 8000 to 8000 gives
            // the order message, and 80 to 9000 gives the bounds message because each port must
            // lie in 1024 to 65535.
            int portRangeStart = Integer.parseInt(getScalarVariableValueAsString("portRangeStart", configMap));
            int portRangeEnd = Integer.parseInt(getScalarVariableValueAsString("portRangeEnd", configMap));

            if (portRangeStart >= portRangeEnd) {
                addToErrorMsgList("PORT_RANGE_VALUES", errorMsgList);
            }
            if ((portRangeStart>65535) || (portRangeStart<1024) || (portRangeEnd>65535) || (portRangeEnd<1024)) {
                addToErrorMsgList("PORT_RANGE_OUTER_BOUND", errorMsgList);
            }
        }
        catch (Exception e) {
            addToErrorMsgList("PORT_RANGE_TYPE", errorMsgList);
        }
                // Both scripts are checked so that each can report its own type message;
                // isScriptUrn is true when either one is set.
                boolean isPreScriptUrn1 = checkScript("preScriptForInstance", "PRE_CREATION", configMap, errorMsgList);
                boolean isPostScriptUrn1 = checkScript("postScriptForInstance", "POST_CREATION", configMap, errorMsgList);
        boolean isScriptUrn = isPreScriptUrn1 || isPostScriptUrn1;
        // Admin flag states: 0 means valid or unchecked, 1 means a non-blank value other than 0 or
        // 1, and 2 (set below) means null or blank. The managed flag uses only 0 and 1.
        int isAdminServerError = 0;
        int isManagedServerError = 0;
        // As with the load balancer, the ConfigData only proves the variable exists, and the value
        // checked is read from the map.
        String isScriptExecuteOnAdminServer = getScalarVariableValueAsString("isScriptExecuteOnAdminServer", configData);
        if (isScriptExecuteOnAdminServer == null) {
            addToErrorMsgList("TEMPLATE_CONFIG_VALIDATION_ADMIN_SERVER", errorMsgList);
        } else {
            isScriptExecuteOnAdminServer = getScalarVariableValueAsString("isScriptExecuteOnAdminServer", configMap);
            if ((isScriptExecuteOnAdminServer.trim().length() != 0) && (!(isOneorZero(isScriptExecuteOnAdminServer.toString())))) {
                addToErrorMsgList("TEMPLATE_CONFIG_VALIDATION_ADMIN_SERVER_0_OR_1", errorMsgList);
                isAdminServerError = 1;
            }
        }
        String isScriptExecuteOnManagedServer = getScalarVariableValueAsString("isScriptExecuteOnManagedServer", configData);
        if (isScriptExecuteOnManagedServer == null) {
            addToErrorMsgList("TEMPLATE_CONFIG_VALIDATION_MANAGED_SERVER", errorMsgList);
        } else {
            isScriptExecuteOnManagedServer =
                    getScalarVariableValueAsString("isScriptExecuteOnManagedServer", configMap);
            if ((isScriptExecuteOnManagedServer.trim().length() != 0) &&
                (!(isOneorZero(isScriptExecuteOnManagedServer.toString())))) {
                addToErrorMsgList("TEMPLATE_CONFIG_VALIDATION_MANAGED_SERVER_0_OR_1", errorMsgList);
                isManagedServerError = 1;
            }
        }
        // A missing or blank admin flag is marked 2, so checkHosts treats an empty host list as an
        // error whenever scripts are set.
        if ((isScriptExecuteOnAdminServer==null)||(isScriptExecuteOnAdminServer.trim().length() == 0)) {
                   isAdminServerError = 2;
        }
        String hostListForScripts = getScalarVariableValueAsString("externalHostListForScripts", configMap);
        // A false result means the host list was non-empty and every host was found; only then is
        // the credential tested on each host.
        boolean isCheckHostError = checkHosts(hostListForScripts, configMap, errorMsgList, isAdminServerError, isScriptUrn);
        if (!isCheckHostError) {
            String namedCred =
                getScalarVariableValueAsString("namedCredforExternalHostList", configMap);
            if ((namedCred != null) && (namedCred.trim().length() != 0)) {
                EMCredential cred = null;
                try {
                    EMCredentialReferenceForCredName credRef = getEMCredentialfromNamedCred(namedCred);;
                    cred = credRef.getCredential();

                    // Each listed host is trimmed and tested with the credential, and every host
                    // with a non-zero exit code gets its own message naming that host.
                    String[] hosts = hostListForScripts.split(",");
                    for(String host : hosts) {
                       host = host.trim();
                      TestHostCredential hostCred = new TestHostCredential();
                      EMTestResult result =
                                       hostCred.testCredential(host, "host", cred);

                      if (result.getExitCode() != 0) {
                          String[] hostParam = {host};
                          addToErrorMsgList("TEMPLATE_CONFIG_VALIDATION_NAMED_CRED_FOR_HOST", hostParam,
                                            errorMsgList);
                      }
                    }
                    // A bare name is rewritten as "name:currentUser" in both the map and the
                    // ConfigData, so the privilege grant after saving resolves the same owner.
                    if (namedCred.indexOf(":") == -1){
                        String emUser =
                            EMExecutionContext.getExecutionContext().getEMUser();
                        setScalarData("namedCredforExternalHostList", namedCred + ":" + emUser,
                                      configMap);
                        setScalarData("namedCredforExternalHostList", namedCred + ":" + emUser,
                                      configData);
                    }
                } catch (EMCredentialException e) {
                    addToErrorMsgList("TEMPLATE_CONFIG_VALIDATION_NAMED_CRED_NOT_FOUND", errorMsgList);
                } catch (Exception e) {
                    addToErrorMsgList("TEMPLATE_CONFIG_VALIDATION_NAMED_CRED_PRIV_GRANT", errorMsgList);
                }

            } else {
                addToErrorMsgList("TEMPLATE_CONFIG_VALIDATION_NAMED_CRED_NULL", errorMsgList);
            }
        }
        // The name is read again here, so these checks run even when the host check failed. A
        // credential needs a host list, and a host list with a credential needs at least one
        // script.
        String namedCred = getScalarVariableValueAsString("namedCredforExternalHostList", configMap);
        if (!((namedCred == null) || (namedCred.trim().length() == 0))) {
            if ((hostListForScripts == null) || (hostListForScripts.trim().length() == 0)) {
                addToErrorMsgList("TEMPLATE_CONFIG_VALIDATION_NAMED_CRED_WITHOUT_HOSTLIST", errorMsgList);
            }
            else {
                if (! isScriptUrn){
                    addToErrorMsgList("TEMPLATE_CONFIG_VALIDATION_NAMED_CRED_HOSTLIST_WITHOUT_SCRIPTS", errorMsgList);
                }
            }
        }
        // The flag is compared only when its state is 0, and that state already excludes null and
        // blank values, so the call never runs on a null.
        if ((isScriptUrn  == false) && (isAdminServerError==0) && (isScriptExecuteOnAdminServer.equalsIgnoreCase("1"))) {
            addToErrorMsgList("TEMPLATE_CONFIG_VALIDATION_ADMIN_SERVER_WITHOUT_SCRIPTS", errorMsgList);
        }
        // The constant comes first so that a null managed flag simply fails the comparison.
        if ((isScriptUrn  == false) && (isManagedServerError==0) && ("1".equalsIgnoreCase(isScriptExecuteOnManagedServer))) {
           addToErrorMsgList("TEMPLATE_CONFIG_VALIDATION_MANAGED_SERVER_WITHOUT_SCRIPTS", errorMsgList);
        }

        // All messages gathered across the phases are thrown together in one exception.
        if (!errorMsgList.isEmpty()) {
            throw new CfwException(errorMsgList);
        }
    }

    /**
     * Returns true when the host list is empty or a host is not found, which tells the caller to
     * skip the credential test. An empty list is an error only when scripts exist and the admin
     * flag is not invalid.
     */
    private boolean checkHosts(String hostsList, Map<String, ValueHolder> configMap, List<LocalizableString> errorMsgList, int isAdminServerError, boolean isScriptUrn) {
        boolean isCheckHostError = false;
        if ((hostsList != null) && (hostsList.trim().length() !=0)) {
            String[] hosts = hostsList.split(",");
            TargetManager tgtManager = TargetManager.getInstance();
            for(String host : hosts) {
                host = host.trim();
                try {
                   // Only the exception matters here: a host the target manager does not know
                   // throws TargetException, and the boolean result is ignored.
                   tgtManager.isAgentMonitored(host, "host");
                } catch (TargetException e) {
                    addToErrorMsgList("TEMPLATE_CONFIG_VALIDATION_HOST_NOT_FOUND", errorMsgList);
                    isCheckHostError = true;
                    // Stops at the first unknown host, so at most one not-found message is added.
                    break;
                }
            }
        }
        else {
            // An invalid admin flag (state 1) has already been reported, so no host-list message
            // is added for it.
            if ((isAdminServerError!=1)&&(isScriptUrn == true)){
                if (isAdminServerError==0) {
                    int isScriptExecuteOnAdminServer =
                        Integer.parseInt(getScalarVariableValueAsString("isScriptExecuteOnAdminServer", configMap));
                    String managedServerFlag = getScalarVariableValueAsString("isScriptExecuteOnManagedServer", configMap);
                    // A managed flag that is not 0 or 1 counts as 0. For example, admin 0 and
                    // managed "x" with scripts set and no hosts gives the empty-host-list message,
                    // while admin 1 gives none.
                    int isScriptExecuteOnManagedServer =
                        isOneorZero(managedServerFlag) ? Integer.parseInt(managedServerFlag) : 0;
                    if ((isScriptExecuteOnAdminServer == 0) && (isScriptExecuteOnManagedServer == 0)) {
                        addToErrorMsgList("TEMPLATE_CONFIG_VALIDATION_HOST_LIST_EMPTY", errorMsgList);
                    }
                }
                else {
                    addToErrorMsgList("TEMPLATE_CONFIG_VALIDATION_HOST_LIST_EMPTY", errorMsgList);
                }
            }
            // An empty list always returns true, so the caller never runs the credential test
            // without hosts.
            return true;
        }
        return isCheckHostError;
    }

    /**
     * Returns whether the named script URN is set. A set URN without "COMP_Directives" also adds a
     * message whose key is built from msgName, such as
     * TEMPLATE_CONFIG_VALIDATION_PRE_CREATION_COMP_TYPE.
     */
    private boolean checkScript(String scriptName, String msgName, Map<String, ValueHolder> configMap, List<LocalizableString> errorMsgList) {
        String scriptUrn =  (String)getScalarVariableValue(scriptName, configMap);
        boolean isScriptUrn = false;
        if ((scriptUrn != null) && (scriptUrn.trim().length() > 0)) {
            isScriptUrn = true;
            if (! scriptUrn.contains("COMP_Directives")) {
                addToErrorMsgList("TEMPLATE_CONFIG_VALIDATION_" + msgName +"_COMP_TYPE", errorMsgList);
            }
        }
        return isScriptUrn;
    }

    /**
     * Accepts a path that passes the character check and then either contains the macro, starts
     * with "/" when unix is true, or starts with a drive letter followed by a colon and a
     * backslash or slash. For example, "/u01/mw", "$MIDDLEWARE_HOME/dom" and "C:/mw" pass, while
     * "mw/home" fails.
     */
    private boolean isValidPath(String input, boolean unix) {
        if (!isValidInput(input, PATH_VALID_CHARS)) {
            return false;
        }

        if(input.matches(DATA_PATTERN)) {
            return true;
        }

        // Every caller in this class passes true, so an absolute Unix path is always accepted once
        // its characters are valid.
        if (unix && input.matches("^\\/.+")) {
            return true;
        }

        return (input.matches("^[A-Za-z]\\:\\\\.+") || input.matches("^[A-Za-z]\\:\\/.+"));
    }

    /**
     * Null or empty input is rejected before any regex runs. Macro text is replaced only in this
     * local copy, so the caller's string is unchanged.
     */
    private boolean isValidInput(String input, String regex) {
        if(!isNotNullOrEmpty(input)) {
            return false;
        }
        if (input.matches(DATA_PATTERN)) {
            input  = input.replaceAll(MACRO_PATTERN, MACRO);
        }
        return input.matches(regex);
    }

    // Reads -Xmx and -XX:MaxPermSize from the start-up arguments, converting the sizes to gigabytes
    private void memoryHeapAndPermGenSize(String startupArguments) {
        String params[] = startupArguments.split("\\s+");
        for(int i=0; i < params.length; i++) {
            String parameter = params[i];
            if(parameter.startsWith("-Xmx")) {
                // 4 is the length of "-Xmx". A size without a unit suffix is in bytes; otherwise the
                // last character is cut off as the unit suffix.
                if (Character.isDigit(parameter.charAt(parameter.length()-1)))
                    this.xmx = Long.parseLong(parameter.substring(4))/(1024f*1024*1024);
                else
                    this.xmx = Integer.parseInt(parameter.substring(4, parameter.length()-1));
                // With a 'k' suffix the kilobytes become gigabytes; for example, -Xmx1048576k
                // gives 1. With a 'g' suffix the parsed number is already in gigabytes.
                if (parameter.charAt(parameter.length()-1) == 'k' || parameter.charAt(parameter.length()-1) == 'K')
                    this.xmx = xmx/(1024*1024);
                if (parameter.charAt(parameter.length()-1) == 'm' || parameter.charAt(parameter.length()-1) == 'M')
                    this.xmx = xmx/1024;
            }
            else if(parameter.split("=")[0].equals("-XX:MaxPermSize")) {
                this.maxPermGen = Integer.parseInt(parameter.substring(16, parameter.length()-1));
                if (parameter.charAt(parameter.length()-1) == 'k' || parameter.charAt(parameter.length()-1) == 'K')
                    this.maxPermGen = maxPermGen/(1024*1024);
                if (parameter.charAt(parameter.length()-1) == 'm' || parameter.charAt(parameter.length()-1) == 'M')
                    this.maxPermGen = maxPermGen/1024;
            }
        }
    }

    /**
     * Returns null when the variable is absent; a present variable's value is cast to ScalarValue
     * and its actual value is returned.
     */
    private String getScalarVariableValueAsString(String varName, ConfigData configData) {
        Variable var = configData.getVar(varName);
        if (var != null) {
            ScalarValue svalObj = (ScalarValue) var.getValue();
            return svalObj.getActualValue();
        }
        return null;
    }

    /**
     * Returns null when the key is absent, and otherwise casts the held value to String.
     */
    private String getScalarVariableValueAsString(String varName, Map<String, ValueHolder> map) {
        ValueHolder var = map.get(varName);
        if (var != null) {
            return (String)var.getValue();
        }
        return null;
    }

    /**
     * Same lookup as the String version, but returns the raw value so the caller decides on the
     * cast.
     */
    private Object getScalarVariableValue(String paramName, Map<String, ValueHolder> map) {
        ValueHolder var = map.get(paramName);
        if (var != null) {
            return var.getValue();
        }
        return null;
    }

    /**
     * Returns the variable's value object without unwrapping the scalar.
     */
    private Object getScalarVariableValue(String paramName, ConfigData configData) {
        Variable v = configData.getVar(paramName);
        return v.getValue();
    }

    /**
     * Stores only the message key and the class bundle name; the text is resolved later from the
     * LocalizableString.
     */
    private void addToErrorMsgList(String msgID, List<LocalizableString> errorMsgList) {
        LocalizableString s = LocalizableString.getLocalizableString(msgID, bundle);
        errorMsgList.add(s);
    }

    /**
     * The params fill placeholders in the message, such as the host name in the per-host
     * credential message.
     */
    private void addToErrorMsgList(String msgID, String[] params, List<LocalizableString> errorMsgList) {
        errorMsgList.add(LocalizableString.getLocalizableStringWithParams(msgID,
                                                                          bundle,
                                                                          params));
    }

    /**
     * Only null and the empty string count as empty; whitespace-only strings pass.
     */
    private boolean isNotNullOrEmpty(String str) {
        return str != null && !"".equals(str);
    }
    /**
     * Parses the string as an int: "0", "1" and "01" pass, while null, " 1" and "2" fail, because
     * a null or untrimmed string throws NumberFormatException.
     */
    private boolean isOneorZero(String intString) {
        boolean result = true;
        try {
            int num = Integer.parseInt(intString);
            if ((num == 1) || (num ==0)) {
                return true;
            } else {
                return false;
            }
        } catch (NumberFormatException nfe) {
            result = false;
            return result;
        }

    }

    /**
     * Updates only an existing variable with a non-null scalar value and returns that value
     * object; otherwise it changes nothing and returns null.
     */
    private ValueObject setScalarData(String sVarName, String sValue,
                                      ConfigData cData) throws LockedVariableException {
        ValueObject retObj = null;
        Variable v = cData.getVar(sVarName);
        if (null != v && null != v.getValue()) {
            ((ScalarValue) v.getValue()).setActualValue(sValue);
            retObj = v.getValue();
        }
        return retObj;
    }

    /**
     * Replaces the held value only when the key exists and already holds a non-null value, so it
     * never adds a new key to the map.
     */
    private void setScalarData(String sVarName, String sValue,
                               Map<String, ValueHolder> configMap) throws LockedVariableException {
        ValueHolder vh = configMap.get(sVarName);
        if (null != vh && null != vh.getValue()) {
            vh.setValue(sValue);
        }
    }

}
