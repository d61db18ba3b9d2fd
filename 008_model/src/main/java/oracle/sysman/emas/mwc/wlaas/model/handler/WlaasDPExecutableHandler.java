/*
 * Builds and fills the deployment procedure configuration for a WebLogic service, in two phases
 * that share variable names. fetchUserConfiguration returns a map of ValueHolders, keyed by
 * descriptor name, that describes the inputs a service template or a request action offers; for
 * template creation it also writes defaults into the procedure's ConfigData and hides some UI
 * zones. transformConfiguration later receives that map, with values filled in, and copies each
 * entry into the ConfigData variable of the same name, together with "1"/"0" flags derived from
 * the offering's characteristics. The two phases must agree on names and on the characteristic
 * flags, because transformConfiguration reads back exactly the keys the first phase created.
 * Private helpers turn characteristic values into flags, read and write scalar variables, and look
 * up a domain name with a SQL query.
 */
package oracle.sysman.emas.mwc.wlaas.model.handler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.common.CfwExecutableOperationInfo;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityType;
import oracle.sysman.emInternalSDK.cfw.core.executable.DPExecutableHandler;
import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.request.executor.CfwConfigData;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.DisplayVariableZone;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.UIMetadata;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emas.mwc.wlaas.model.util.BaseUtil;
import oracle.sysman.emas.mwc.wlaas.model.util.DataSourceInfo;
import oracle.sysman.emas.mwc.wlaas.model.util.DataSourceUtil;
import oracle.sysman.emas.mwc.wlaas.model.util.PrivilegesInfo;
import oracle.sysman.emas.mwc.wlaas.model.util.ProfileIntrospectionUtil;
import oracle.sysman.emas.mwc.wlaas.model.util.WlaasUtil;

/**
 * Handler for a WebLogic service deployment procedure; it adds service-specific inputs on top of
 * what the DPExecutableHandler base class supplies.
 */
public class WlaasDPExecutableHandler extends DPExecutableHandler
{
    /**
     * Internal names of characteristics, compared case-insensitively with each characteristic's
     * summary; a characteristic whose value is "YES" or "1" counts as switched on.
     */
    private static final String ENABLE_LBR_ID = "oracle.sysman.emas.mwc.wlaas.enableLbr";
    private static final String EXPOSE_URLS_ID = "oracle.sysman.emas.mwc.wlaas.exposeAdminURLs";
    private static final String EXPOSE_ADVANCED_ID = "oracle.sysman.emas.mwc.wlaas.exposeAdvancedSettings";
    private static final String IS_JRF_ENABLED_ID = "oracle.sysman.emas.mwc.wlaas.isJrfEnabled";
    private static final String DISTRIBUTE_LOAD_ON_HOST_ID = "oracle.sysman.emas.mwc.wlaas.distributeLoadHost";
    private static final String ENABLE_HA_ON_MULTIEXALOGIC_RACK = "oracle.sysman.emas.mwc.wlaas.enableExalogicRackHA";

    public WlaasDPExecutableHandler(Executable exec)
    {
        super(exec);
    }

    /**
     * Returns the same role for every operation; opInfo is not consulted.
     */
    public String getConfigUserRole(CfwExecutableOperationInfo opInfo)
    {
        return "OPERATOR";
    }

    /**
     * Any entity type other than SERVICE_TEMPLATE or REQUEST yields an empty map. For templates
     * the map starts from the base class result and gains "serviceName". For requests it is built
     * from scratch according to the action name.
     */
    @Override
    public Map<String, ValueHolder> fetchUserConfiguration(Map<String, ValueHolder> requestParams, CfwConfigData cfwConfig,
            ProcedureConfiguration procedureConfig, CfwExecutableOperationInfo ctx) throws CfwException
    {
        // Replaced by the base result in the template branch; stays empty for request actions that
        // match no branch below.
        Map<String, ValueHolder> userConfig = new HashMap<String, ValueHolder>();
        if (ctx.getEntityType() == CfwEntityType.SERVICE_TEMPLATE) {
            /* Get the user config data from the super implementation */
            userConfig = super.fetchUserConfiguration(requestParams, cfwConfig, procedureConfig, ctx);
            // The procedure's ConfigData is changed in place; every setScalarData call below
            // writes straight into it.
            ConfigData outerCdpData = procedureConfig.getConfigData();

            try {
                OperationContext.OPERATION_TYPE opType = ctx.getOpType();

                /* If CREATE, set the flag numOfClusters */
                if (opType == OperationContext.OPERATION_TYPE.CREATE || opType == OperationContext.OPERATION_TYPE.CREATE_LIKE) {
                    ProfileIntrospectionUtil prof = null;
                    // These defaults survive if introspection fails. An exception thrown part-way
                    // through leaves any values already read in createMWHCapable and wlsVersion,
                    // while numOfClusters is forced back to 1 in the catch.
                    int numOfClusters = 1;
                    String createMWHCapable = "false";
                    String wlsVersion = null;

                    try {
                        // A missing DEFAULT_PAYLOAD entry throws here and is handled by the catch
                        // below, so the defaults above are used.
                        String domainHome = requestParams.get("DEFAULT_PAYLOAD").getValue().toString();
                        prof = new ProfileIntrospectionUtil(domainHome, false);
                        numOfClusters = prof.getNumberOfClusters();
                        createMWHCapable = prof.getCreateMWHCapable();
                        wlsVersion = prof.getWlsVersion();
                    } catch (Exception e) {
                        numOfClusters = 1;
                    }

                    //Set numOfClusters in OUT CDP.
                    setScalarData("topology", String.valueOf(numOfClusters), outerCdpData);
                    setScalarData("isCreateMWHCapable", createMWHCapable, outerCdpData);
                    String wlsUserName = getScalarVarValueAsString("wlsUserName", outerCdpData);
                    // Defaults are written only when wlsUserName is empty or absent;
                    // getScalarVarValueAsString returns null for an absent variable. Values a user
                    // has already configured are left alone.
                    if (!isNotNullOrEmpty(wlsUserName)) {
                        setScalarData("portRangeStart", String.valueOf(1024), outerCdpData);
                        setScalarData("portRangeEnd", String.valueOf(65000), outerCdpData);
                        // Formatted for the caller's locale, so 0.25 becomes "0.25" in an English
                        // locale and "0,25" in a locale that uses a comma as decimal separator.
                        setScalarData("memoryUsagePerInstance",
                                getNumber(EMExecutionContext.getExecutionContext().getLocale(), 0.25),
                                outerCdpData);
                        setScalarData("cpuUsagePerInstance", String.valueOf(10), outerCdpData);
                        setScalarData("isScriptExecuteOnAdminServer", String.valueOf("0"), outerCdpData);
                        setScalarData("isScriptExecuteOnManagedServer", String.valueOf("0"), outerCdpData);
                        setScalarData("isModifyFilePermissionOnJKSFile", String.valueOf("0"), outerCdpData);
                        // Only the first UIMetadata entry is examined, and the list is assumed to
                        // hold at least one entry.
                        UIMetadata uimData = (UIMetadata) outerCdpData.getUIMetadata().get(0);
                        List<DisplayVariableZone> zones = uimData.getDisplayVariableZones();
                        for(DisplayVariableZone zone : zones)
                        {
                            String zoneInternalName = zone.getInternalName();
                            // The application deployment zone is hidden in every template creation
                            // that reaches this loop.
                            if ("MwaaS_Setup_Domain_Deploy_App".equals(zoneInternalName)) {
                                zone.setHidden(true);
                            }
                            // The home location zone is hidden when the profile says "false", and
                            // also when introspection failed before it returned a value, since
                            // "false" is the default.
                            if("HOME_LOCATION_ZONE".equals(zoneInternalName) && ("false".equals(createMWHCapable))) {
                                zone.setHidden(true);
                            }
                            if("JKS_FILE_PERMISSION_ZONE".equals(zoneInternalName)) {
                                // wlsVersion may still be null here if introspection failed. The
                                // zone stays visible only when isNextGenHome returns true.
                                boolean isNextGenHome = WlaasUtil.isNextGenHome(wlsVersion,false);
                                if(!isNextGenHome) {
                                    zone.setHidden(true);
                                }
                            }
                        }
                    }
                }
            } catch (LockedVariableException e) {

            }
            // Added after the try for every template operation, not only for creation. It replaces
            // any "serviceName" entry that the base class put into the map.
            ValueDescriptor valueDescriptor = new ValueDescriptor("serviceName",
                    "Service Instance Name",
                    true,
                    false,
                    null,
                    ValueType.STRING);

            ValueHolder custConfigholder = new ValueHolder(valueDescriptor, null);
            // Every entry is keyed by its own descriptor name. transformConfiguration looks values
            // up by that same name.
            userConfig.put(custConfigholder.getValueDescriptor().getName(), custConfigholder);
        }
        // Action names are compared case-insensitively. An action that matches none of the
        // branches leaves the map empty, and transformConfiguration then returns early for it.
        if (ctx.getEntityType() == CfwEntityType.REQUEST) {
            ValueDescriptor vd = null;
            ValueHolder vh = null;
            if (ctx.getServiceAction().getName().equalsIgnoreCase("Create")) {
                boolean isExposeAdminURLs = false;
                boolean isAdvanced = false;
                // If the same characteristic appears more than once, the last one wins.
                // transformConfiguration repeats this loop, so both phases see the same flags.
                for (Characteristic ch : ctx.getCharacteristics()) { // gets all characteristics added from sla
                    if (ch.getSummary().getInternalName().equalsIgnoreCase(EXPOSE_URLS_ID)) {
                        isExposeAdminURLs = getCharcteristicFlagBooleanValue(ch);
                        continue;
                    }
                    else if (ch.getSummary().getInternalName().equalsIgnoreCase(EXPOSE_ADVANCED_ID)) {
                        isAdvanced = getCharcteristicFlagBooleanValue(ch);
                    }
                }

                //Get the number of managed servers from profile.
                ProfileIntrospectionUtil prof = null;
                // Falls back to 1 when introspection fails or the payload is missing. The count
                // becomes the default value of the initial server count field.
                int numOfManagedServers = 1;
                try {
                    String domainHome = requestParams.get("DEFAULT_PAYLOAD").getValue().toString();
                    prof = new ProfileIntrospectionUtil(domainHome, false);
                    numOfManagedServers = prof.getNumberOfManagedServers();
                } catch (Exception e) {
                    numOfManagedServers = 1;
                }

                vd = new ValueDescriptor("serviceName", "Service Instance Name", true, false, null,
                        ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);

                // The introspected count becomes the descriptor's default as a string, for example
                // 3 becomes "3". The holder's own value starts as null.
                vd = new ValueDescriptor("initialNumberOfManagedServers", "Number of WebLogic Servers", true, false, Integer.toString(numOfManagedServers),
                        ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);

                vd = new ValueDescriptor("minNumberOfServers", "Minimum Number of WebLogic Servers", true, false, null,
                        ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);
                OracleConnection oConn = null;
                try {
                    // The nested null checks guard against a missing payload. Any exception from
                    // the lookup is swallowed, so the request simply offers no data-source entry.
                    if (requestParams != null && requestParams.get("DEFAULT_PAYLOAD") != null
                            && requestParams.get("DEFAULT_PAYLOAD").getValue() != null) {
                        String profileUrn = requestParams.get("DEFAULT_PAYLOAD").getValue().toString();
                        List<DataSourceInfo> profileDataSources = WlaasUtil.getDataSourcesFromProfile(profileUrn, oConn);
                        // The data-source entry is added only when the profile yields at least one
                        // data source.
                        if (profileDataSources != null && !(profileDataSources.isEmpty())) {
                            // Declared as a vector of vectors with the profile list as its
                            // default. DataSourceUtil builds the holder, and isEmptyValueHolder
                            // checks that nested shape later.
                            vd = new ValueDescriptor("profileDataSourcesParam",
                                    "List of data sources from profile setting for REST", true, false, profileDataSources,
                                    ValueType.VECTOR, ValueType.VECTOR);
                            vh = DataSourceUtil.getValueHolderFromDataSources(profileDataSources, false, vd);
                            userConfig.put(vh.getValueDescriptor().getName(), vh);
                        }
                    }
                } catch (Exception e) {
                }

                // Credential fields for the new WebLogic account are offered only when the admin
                // URL characteristic is switched on. The password descriptor is the one with the
                // second boolean set.
                if (isExposeAdminURLs) {
                    vd = new ValueDescriptor("wlsNewUsername", "WebLogic User Name", false, false, null,
                            ValueType.STRING);
                    vh = new ValueHolder(vd, null);
                    userConfig.put(vh.getValueDescriptor().getName(), vh);

                    vd = new ValueDescriptor("wlsNewPassword", "WebLogic password", false, true, null,
                            ValueType.STRING);
                    vh = new ValueHolder(vd, null);
                    userConfig.put(vh.getValueDescriptor().getName(), vh);

                    vd = new ValueDescriptor("createWlsAccount", "Create WLS Account", false, false, null,
                            ValueType.STRING);
                    vh = new ValueHolder(vd, null);
                    userConfig.put(vh.getValueDescriptor().getName(), vh);
                }

                // Sharing, JVM argument and OS credential fields are offered only when the
                // advanced settings characteristic is switched on.
                if (isAdvanced) {
                    vd = new ValueDescriptor("shareInstance", "Share Instance", false, false, null,
                            ValueType.STRING);
                    vh = new ValueHolder(vd, null);
                    userConfig.put(vh.getValueDescriptor().getName(), vh);

                    // Alternative to the three share fields below. transformConfiguration uses
                    // shareGranteeName when it has a value and falls back to this entry otherwise.
                    vd = new ValueDescriptor("privilegesInfo", "PrivilegesInfo list", false, false, null, ValueType.STRING);
                    vh = new ValueHolder(vd, null);
                    userConfig.put(vh.getValueDescriptor().getName(), vh);
                    // A vector of strings. transformConfiguration reads it with
                    // getListFromValueHolder, which relies on the VECTOR value type set here.
                    vd = new ValueDescriptor("shareGranteeName",
                            "List of users or roles with whom the instance will be shared", false, false, null,
                            ValueType.VECTOR, ValueType.STRING);
                    vh = new ValueHolder(vd, null);

                    userConfig.put(vh.getValueDescriptor().getName(), vh);

                    vd = new ValueDescriptor("sharePrivilege",
                            "Privilege (VIEW_TARGET,  OPERATOR_TARGET or FULL_TARGET) the instance will be shared with", false,
                                    false, null, ValueType.STRING);
                    vh = new ValueHolder(vd, null);
                    userConfig.put(vh.getValueDescriptor().getName(), vh);

                    // Read back with Boolean.parseBoolean on its string form, so "TRUE" gives true
                    // and any other text gives false.
                    vd = new ValueDescriptor("shareIsUser",
                            "GranteeName is user or role: true for user, false for role.", false, false, null,
                            ValueType.BOOLEAN);
                    vh = new ValueHolder(vd, null);
                    userConfig.put(vh.getValueDescriptor().getName(), vh);

                    vd = new ValueDescriptor("msJvmArguments", "Managed Server Startup Arguments", false, false,
                            null, ValueType.STRING);
                    vh = new ValueHolder(vd, null);
                    userConfig.put(vh.getValueDescriptor().getName(), vh);

                    vd = new ValueDescriptor("adminJvmArguments", "Admin Server Startup Arguments", false, false,
                            null, ValueType.STRING);
                    vh = new ValueHolder(vd, null);
                    userConfig.put(vh.getValueDescriptor().getName(), vh);

                    // When this ends up as Boolean false, transformConfiguration blanks
                    // userBaseDirectory before copying it.
                    vd = new ValueDescriptor("useSsaUserCreds", "Use My Operating System Credentials", false, false,
                            null, ValueType.BOOLEAN);
                    vh = new ValueHolder(vd, null);
                    userConfig.put(vh.getValueDescriptor().getName(), vh);

                    vd = new ValueDescriptor("userBaseDirectory", "Base Directory", false, false, null,
                            ValueType.STRING);
                    vh = new ValueHolder(vd, null);
                    userConfig.put(vh.getValueDescriptor().getName(), vh);
                    vd = new ValueDescriptor("osUsername", "OS User Name", false, false, null, ValueType.STRING);
                    vh = new ValueHolder(vd, null);
                    userConfig.put(vh.getValueDescriptor().getName(), vh);
                    // The second boolean is set only on the password fields in this method.
                    vd = new ValueDescriptor("osPassword", "OS Password", false, true, null, ValueType.STRING);
                    vh = new ValueHolder(vd, null);
                    userConfig.put(vh.getValueDescriptor().getName(), vh);

                }

            }

            else if (ctx.getServiceAction().getName().equalsIgnoreCase("DEPLOY_APP")) {
                // Application name and URN use true as their first flag; the plan URN and
                // shared-library fields use false.
                vd = new ValueDescriptor("applicationName", "Application Name", true, false, null, ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);

                vd = new ValueDescriptor("applicationUrn", "Application URN", true, false, null, ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);

                vd = new ValueDescriptor("overridePlanUrn", "Override PlanURN", false, false, null, ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);

                vd = new ValueDescriptor("isSharedLibrary", "Is shared Library", false, false, null, ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);



            }
            else if (ctx.getServiceAction().getName().equalsIgnoreCase("REDEPLOY_APP")) {
                // Offers the same four fields as DEPLOY_APP.
                vd = new ValueDescriptor("applicationName", "Application Name", true, false, null, ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);

                vd = new ValueDescriptor("applicationUrn", "Application URN", true, false, null, ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);

                vd = new ValueDescriptor("overridePlanUrn", "Override PlanURN", false, false, null, ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);

                vd = new ValueDescriptor("isSharedLibrary", "Is shared Library", false, false, null, ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);


            }
            else if (ctx.getServiceAction().getName().equalsIgnoreCase("UNDEPLOY_APP")) {
                // Undeploy needs only the application name.
                vd = new ValueDescriptor("applicationName", "Application Name", true, false, null, ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);

            }

            else if (ctx.getServiceAction().getName().equalsIgnoreCase("SCALE_UP")) {
                // SCALE_UP and SCALE_DOWN offer the same field. transformConfiguration copies it
                // to the same variable, and the action name alone tells the two apart.
                vd = new ValueDescriptor("numberOfServers", "Number of Servers", true, false, null,
                        ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);

            } else if (ctx.getServiceAction().getName().equalsIgnoreCase("SCALE_DOWN")) {
                vd = new ValueDescriptor("numberOfServers", "Number of Servers", true, false, null,
                        ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);

            }

        }

        // For templates the result also holds the base class entries.
        return userConfig;
    }

    /**
     * Requires CfwContext to be set. The base class runs first, and then this handler writes its
     * own values. Any exception after the context check, including a CfwException, is wrapped in a
     * new CfwException.
     */
    @Override
    public void transformConfiguration(ProcedureConfiguration procedureConfig, Map<String, ValueHolder> userConfig,
            CfwExecutableOperationInfo opInfo) throws CfwException
    {
        // Checked before the try, so this exception reaches the caller unwrapped.
        if (!CfwContext.isContextSet()) {
            throw new CfwException("CfwContext Not set");
        }
        try {
            // This one connection is passed to every getDpValueObjectForVarName and
            // setDataToDpValueObj call below.
            Connection conn = CfwContext.getContext().getConnection();
            // Called before the service-specific writes, so values written below replace whatever
            // the base wrote into the same variables.
            super.transformConfiguration(procedureConfig, userConfig, opInfo);
            if (opInfo.getEntityType() == CfwEntityType.SERVICE_TEMPLATE) {
                ConfigData cdpData = procedureConfig.getConfigData();
                ValueHolder vh = userConfig.get("serviceName");
                ValueObject dpSvcName = getDpValueObjectForVarName(conn, cdpData, "serviceName");
                setDataToDpValueObj(conn, dpSvcName, vh);

                // High availability is always enabled
                setScalarData("requireHighAvailability","1" ,cdpData);
                // Each recognised characteristic sets one variable to "1" or "0". A characteristic
                // that is absent leaves its variable unchanged, and unrecognised characteristics
                // are ignored.
                for (Characteristic ch : opInfo.getCharacteristics()) { // gets all characteristics added from sla
                    if (ch.getSummary().getInternalName().equalsIgnoreCase(ENABLE_LBR_ID)) {
                        setScalarData("enableLoadBalancer", getCharcteristicFlagValue(ch), cdpData);
                        continue;
                    }
                    if (ch.getSummary().getInternalName().equalsIgnoreCase(EXPOSE_URLS_ID)) {
                        setScalarData("exposeAdminURLs", getCharcteristicFlagValue(ch), cdpData);
                        continue;
                    }
                    if (ch.getSummary().getInternalName().equalsIgnoreCase(EXPOSE_ADVANCED_ID)) {
                        setScalarData("exposeAdvancedSettings", getCharcteristicFlagValue(ch), cdpData);
                        continue;
                    }
                    if (ch.getSummary().getInternalName().equalsIgnoreCase(DISTRIBUTE_LOAD_ON_HOST_ID)) {
                        setScalarData("distributeLoadOnHost", getCharcteristicFlagValue(ch), cdpData);
                        continue;
                    }
                    if (ch.getSummary().getInternalName().equalsIgnoreCase(ENABLE_HA_ON_MULTIEXALOGIC_RACK)) {
                        setScalarData("requireHighAvailabilityOnMultiRack", getCharcteristicFlagValue(ch), cdpData);
                        continue;
                    }
                    if (ch.getSummary().getInternalName().equalsIgnoreCase(IS_JRF_ENABLED_ID)) {
                        setScalarData("isJrfEnabled", getCharcteristicFlagValue(ch), cdpData);
                    }
                }
            }
            if (opInfo.getEntityType() == CfwEntityType.REQUEST) {
                // An empty map, such as one produced for an action fetchUserConfiguration does not
                // handle, means there is nothing to copy.
                if (userConfig.isEmpty())
                    return;
                // Stays null when the request has no service instance. Only the application
                // actions pass it to getDomainName.
                String serviceGuid = null;
                if (opInfo.getServiceInstance() != null) {
                    serviceGuid = opInfo.getServiceInstance().getTargetGuid();
                }
                String action = opInfo.getServiceAction().getName();
                ConfigData cdpData = procedureConfig.getConfigData();
                ValueHolder vh = null;
                ValueObject dpVO = null;

                // The flags are computed the same way as in fetchUserConfiguration, so only the
                // fields that were offered are read back.
                if (action.equalsIgnoreCase("Create")) {
                    boolean isExposeAdminURLs = false;
                    boolean isAdvanced = false;
                    for (Characteristic ch : opInfo.getCharacteristics()) { // gets all characteristics added from slas
                        if (ch.getSummary().getInternalName().equalsIgnoreCase(EXPOSE_URLS_ID)) {
                            isExposeAdminURLs = getCharcteristicFlagBooleanValue(ch);
                            continue;
                        }
                        if (ch.getSummary().getInternalName().equalsIgnoreCase(EXPOSE_ADVANCED_ID)) {
                            isAdvanced = getCharcteristicFlagBooleanValue(ch);
                        }
                    }
                    vh = userConfig.get("initialNumberOfManagedServers");
                    dpVO = getDpValueObjectForVarName(conn, cdpData, "initialNumberOfManagedServers");
                    setDataToDpValueObj(conn, dpVO, vh);

                    vh = userConfig.get("minNumberOfServers");
                    dpVO = getDpValueObjectForVarName(conn, cdpData, "minNumberOfServers");
                    setDataToDpValueObj(conn, dpVO, vh);

                    // Written only when the entry exists and none of its inner holders lacks a
                    // value. The data sources are serialized to a string for the scalar variable
                    // profileDataSources.
                    vh = userConfig.get("profileDataSourcesParam");
                            if (vh != null) {
                                if (!isEmptyValueHolder(vh)) {
                                    List<DataSourceInfo> dsLists = DataSourceUtil.getDataSourcesFromValueHolder(vh);
                                    String dataSourcesInfos = WlaasUtil.object2String(dsLists);
                            // The same ConfigData object as cdpData.
                            ConfigData outerCdpData = procedureConfig.getConfigData();
                                    BaseUtil.setScalarValueAsString("profileDataSources", dataSourcesInfos, outerCdpData);
                                }
                            }

                    if (isExposeAdminURLs) {
                        vh = userConfig.get("wlsNewUsername");
                        dpVO = getDpValueObjectForVarName(conn, cdpData, "wlsNewUsername");
                        setDataToDpValueObj(conn, dpVO, vh);

                        vh = userConfig.get("wlsNewPassword");
                        dpVO = getDpValueObjectForVarName(conn, cdpData, "wlsNewPassword");
                        setDataToDpValueObj(conn, dpVO, vh);

                        vh = userConfig.get("createWlsAccount");
                        dpVO = getDpValueObjectForVarName(conn, cdpData, "createWlsAccount");
                        setDataToDpValueObj(conn, dpVO, vh);
                    }

                    if (isAdvanced) {
                        vh = userConfig.get("shareInstance");
                        dpVO = getDpValueObjectForVarName(conn, cdpData, "shareInstance");
                        setDataToDpValueObj(conn, dpVO, vh);
                        // if grantees are given, store the privileges as a serialized string
                        vh = userConfig.get("shareGranteeName");
                        // When grantees are given, sharePrivilege and shareIsUser must hold
                        // non-null values, since both are converted to strings.
                        if (vh.getValue() != null) {
                            List<String> grantees = getListFromValueHolder(vh);
                            vh = userConfig.get("sharePrivilege");
                            String priv = vh.getValue().toString();
                            vh = userConfig.get("shareIsUser");
                            boolean isUser = Boolean.parseBoolean(vh.getValue().toString());
                            // Putting the grantees into a HashSet drops duplicates, so [a, a, b]
                            // becomes {a, b}. The serialized PrivilegesInfo is wrapped in a new
                            // holder so it can go through the same copy path as the other fields.
                            PrivilegesInfo privilegeInfo = new PrivilegesInfo(new HashSet<String>(grantees), priv, isUser);
                            String privilegesInfos = WlaasUtil.object2String(privilegeInfo);
                            ValueDescriptor vd = new ValueDescriptor("privilegesInfo", "",
                                    false, false, null, ValueType.STRING);
                            vh = new ValueHolder(vd, privilegesInfos);
                            dpVO = getDpValueObjectForVarName(conn, cdpData, "privilegesInfo");
                            setDataToDpValueObj(conn, dpVO, vh);
                        } else {// otherwise the privileges come in the privilegesInfo field
                            vh = userConfig.get("privilegesInfo");
                            // Here the privilegesInfo value must be a List of PrivilegesInfo; the
                            // cast is unchecked. The list is serialized and written as a scalar
                            // string.
                            List<PrivilegesInfo> infoLists = (List<PrivilegesInfo>) vh.getValue();
                            String privilegesInfos = WlaasUtil.object2String(infoLists);
                            ConfigData outerCdpData = procedureConfig.getConfigData();
                            BaseUtil.setScalarValueAsString("privilegesInfo", privilegesInfos, outerCdpData);

                        }

                        vh = userConfig.get("msJvmArguments");
                        dpVO = getDpValueObjectForVarName(conn, cdpData, "msJvmArguments");
                        setDataToDpValueObj(conn, dpVO, vh);

                        vh = userConfig.get("adminJvmArguments");
                        dpVO = getDpValueObjectForVarName(conn, cdpData, "adminJvmArguments");
                        setDataToDpValueObj(conn, dpVO, vh);

                        vh = userConfig.get("useSsaUserCreds");
                        // Read before userBaseDirectory is handled, because its value decides
                        // whether the base directory is kept.
                        Object useSsaUserCredsVal = vh.getValue();
                        dpVO = getDpValueObjectForVarName(conn, cdpData, "useSsaUserCreds");
                        setDataToDpValueObj(conn, dpVO, vh);

                        vh = userConfig.get("userBaseDirectory");
                        dpVO = getDpValueObjectForVarName(conn, cdpData, "userBaseDirectory");

                        // Only an explicit Boolean false blanks the base directory to "". A null
                        // value or true keeps what the user entered.
                        if (useSsaUserCredsVal != null) {
                            if (((Boolean) useSsaUserCredsVal) == false) {
                                vh.setValue("");
                            }
                        }

                        setDataToDpValueObj(conn, dpVO, vh);
                        vh = userConfig.get("osUsername");
                        dpVO = getDpValueObjectForVarName(conn, cdpData, "osUsername");
                        setDataToDpValueObj(conn, dpVO, vh);

                        vh = userConfig.get("osPassword");
                        dpVO = getDpValueObjectForVarName(conn, cdpData, "osPassword");
                        setDataToDpValueObj(conn, dpVO, vh);
                    }
                }

                else if (action.equalsIgnoreCase("DEPLOY_APP")) {
                    // The operation label tells the procedure which application action to run. The
                    // domain name is looked up from the service instance GUID.
                    setScalarData("operation", "Deploy", cdpData);
                    setScalarData("domainName", getDomainName(serviceGuid), cdpData);
                    vh = userConfig.get("applicationName");
                    dpVO = getDpValueObjectForVarName(conn, cdpData, "applicationName");
                    setDataToDpValueObj(conn, dpVO, vh);

                    vh = userConfig.get("applicationUrn");
                    dpVO = getDpValueObjectForVarName(conn, cdpData, "applicationUrn");
                    setDataToDpValueObj(conn, dpVO, vh);

                    // This key and deleteOverridePlan are read here, although
                    // fetchUserConfiguration does not add them.
                    vh = userConfig.get("deleteAppComponent");
                    dpVO = getDpValueObjectForVarName(conn, cdpData, "deleteAppComponent");
                    setDataToDpValueObj(conn, dpVO, vh);

                    vh = userConfig.get("overridePlanUrn");
                    dpVO = getDpValueObjectForVarName(conn, cdpData, "overridePlanUrn");
                    setDataToDpValueObj(conn, dpVO, vh);

                    vh = userConfig.get("deleteOverridePlan");
                    dpVO = getDpValueObjectForVarName(conn, cdpData, "deleteOverridePlan");
                    setDataToDpValueObj(conn, dpVO, vh);

                    vh = userConfig.get("isSharedLibrary");
                    dpVO = getDpValueObjectForVarName(conn, cdpData, "isSharedLibrary");
                    setDataToDpValueObj(conn, dpVO, vh);
                }

                else if (action.equalsIgnoreCase("UNDEPLOY_APP")) {
                    // Undeploy copies only the application name, after setting the operation label
                    // and domain name.
                    setScalarData("operation", "Undeploy", cdpData);
                    setScalarData("domainName", getDomainName(serviceGuid), cdpData);
                    vh = userConfig.get("applicationName");
                    dpVO = getDpValueObjectForVarName(conn, cdpData, "applicationName");
                    setDataToDpValueObj(conn, dpVO, vh);

                }

                else if (action.equalsIgnoreCase("REDEPLOY_APP")) {
                    // Copies the same six keys as DEPLOY_APP, with a different operation label.
                    setScalarData("operation", "Redeploy", cdpData);
                    setScalarData("domainName", getDomainName(serviceGuid), cdpData);
                    vh = userConfig.get("applicationName");
                    dpVO = getDpValueObjectForVarName(conn, cdpData, "applicationName");
                    setDataToDpValueObj(conn, dpVO, vh);

                    vh = userConfig.get("applicationUrn");
                    dpVO = getDpValueObjectForVarName(conn, cdpData, "applicationUrn");
                    setDataToDpValueObj(conn, dpVO, vh);

                    vh = userConfig.get("deleteAppComponent");
                    dpVO = getDpValueObjectForVarName(conn, cdpData, "deleteAppComponent");
                    setDataToDpValueObj(conn, dpVO, vh);

                    vh = userConfig.get("overridePlanUrn");
                    dpVO = getDpValueObjectForVarName(conn, cdpData, "overridePlanUrn");
                    setDataToDpValueObj(conn, dpVO, vh);

                    vh = userConfig.get("deleteOverridePlan");
                    dpVO = getDpValueObjectForVarName(conn, cdpData, "deleteOverridePlan");
                    setDataToDpValueObj(conn, dpVO, vh);

                    vh = userConfig.get("isSharedLibrary");
                    dpVO = getDpValueObjectForVarName(conn, cdpData, "isSharedLibrary");
                    setDataToDpValueObj(conn, dpVO, vh);

                } else if (action.equalsIgnoreCase("SCALE_UP")) {
                    // Both scale actions write the requested count to the same variable.
                    vh = userConfig.get("numberOfServers");
                    dpVO = getDpValueObjectForVarName(conn, cdpData, "numberOfServers");
                    setDataToDpValueObj(conn, dpVO, vh);

                } else if (action.equalsIgnoreCase("SCALE_DOWN")) {
                    vh = userConfig.get("numberOfServers");
                    dpVO = getDpValueObjectForVarName(conn, cdpData, "numberOfServers");
                    setDataToDpValueObj(conn, dpVO, vh);

                }

            }

        } catch (Exception exp) {
            // Every failure after the context check surfaces with this single message, and the
            // cause is kept.
            throw new CfwException("Error copying data to CDP from userConfig", exp);
        }

    }

    /**
     * Returns "1" for "YES" in any case or exactly "1", and "0" for anything else, null included.
     * For example "yes" gives "1" and "true" gives "0".
     */
    private String getCharcteristicFlagValue(Characteristic ch)
    {
        String charValue = ch.getSimpleValue().getSingleValue();
        String dpValue = "0";
        if ("YES".equalsIgnoreCase(charValue) || "1".equals(charValue)) {
            dpValue = "1";
        }
        return dpValue;
    }

    /**
     * Same rule as getCharcteristicFlagValue, but returns a boolean, so "Yes" gives true and "0"
     * gives false.
     */
    private boolean getCharcteristicFlagBooleanValue(Characteristic ch)
    {
        String charValue = ch.getSimpleValue().getSingleValue();
        boolean value = false;
        if ("YES".equalsIgnoreCase(charValue) || "1".equals(charValue)) {
            value = true;
        }
        return value;
    }

    /**
     * Returns null when the variable does not exist. Otherwise its value must be a ScalarValue,
     * and the actual value is returned as it is.
     */
    private String getScalarVarValueAsString(String varName, ConfigData configData)
    {
        Variable var = configData.getVar(varName);
        if (var != null) {
            return ((ScalarValue) var.getValue()).getActualValue();
        } else {
            return null;
        }
    }

    /**
     * Returns true only for a non-null, non-empty string; a string of spaces counts as non-empty.
     */
    private boolean isNotNullOrEmpty(String str)
    {
        return ((str != null) && (!"".equals(str)));
    }

    /**
     * Writes only when the variable exists and already holds a value object. It returns that
     * object, or null when nothing was written. A LockedVariableException propagates to the
     * caller.
     */
    private ValueObject setScalarData(String sVarName, String sValue, ConfigData cData)
                                                                                         throws LockedVariableException
                                                                                         {
        ValueObject retObj = null;
        Variable v = cData.getVar(sVarName);
        if (null != v) {
            if (null != v.getValue()) {
                ((ScalarValue) v.getValue()).setActualValue(sValue);
                retObj = v.getValue();
            }
        }
        return retObj;
                                                                                         }

    /**
     * Finds the name of the weblogic_domain target that is a member of the composite application
     * system with the given GUID. Returns null when no row matches. The statement and result set
     * are closed here, but the connection is not.
     */
    private String getDomainName(String serviceGuid) throws SQLException
    {
        String getQuery = "SELECT td.target_name "
                + "FROM mgmt_targets td "
                + "WHERE td.target_guid = "
                + "(SELECT member_target_guid FROM mgmt$target_members m WHERE m.aggregate_target_guid = ? AND m.aggregate_target_type = 'composite_application_system' AND m.member_target_type = 'weblogic_domain')";
        EMSecurityContext.getSecurityContext();
        OracleConnection oConn = (OracleConnection) EMSecurityContext.getConnection();
        PreparedStatement stmt = null;
        ResultSet result = null;
        String domainName = null;
        try {
            stmt = oConn.prepareStatement(getQuery);
            stmt.setString(1, serviceGuid);
            result = stmt.executeQuery();
            // If several rows match, the last one read is returned.
            while (result.next()) {
                domainName = result.getString(1);
            }
        } finally {
            JDBCUtil.close(stmt, result);
        }
        return domainName;

    }

    /**
     * Uses the locale's default number format, which keeps up to three fraction digits; for
     * example 0.25 keeps both of its digits.
     */
    private String getNumber(Locale locale, double d)
    {
        NumberFormat format = NumberFormat.getInstance(locale);
        return format.format(d);
    }

    /**
     * Returns the holder's own list, cast without copying, when the value type is VECTOR. Any
     * other type yields a new empty list.
     */
    private List<String> getListFromValueHolder(ValueHolder vh)
    {
        List<String> result = new LinkedList<String>();
        ValueDescriptor vd = vh.getValueDescriptor();
        ValueType type = vd.getValueType();
        if (type == ValueType.VECTOR) {
            result = (List<String>) vh.getValue();
        }
        return result;

    }

    // A vector of vectors counts as empty as soon as one of its elements has no value
    private boolean isEmptyValueHolder(ValueHolder vh)
    {
        ValueDescriptor vd = vh.getValueDescriptor();
        boolean isEmpty = false;
        // Holders of any other shape always count as non-empty. A vector of vectors with no
        // elements also counts as non-empty.
        if (ValueType.VECTOR.equals(vd.getElementType()) && ValueType.VECTOR.equals(vd.getValueType())) {
            List<ValueHolder> vhs = (List<ValueHolder>) vh.getValue();
            for (ValueHolder vh1 : vhs) {
                // The first inner holder with a null value ends the scan.
                if (vh1.getValue() == null) {
                    isEmpty = true;
                    break;
                }
            }
        }
        return isEmpty;
    }
}
