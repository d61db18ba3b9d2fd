/*
 * Maps the SSA software-pool API onto the CFW resource-provider framework. Pools and PaaS zones
 * are resource providers, pool members are managed entities, member filters become member-criteria
 * characteristics, and pool constraints become placement constraints. Each public operation binds
 * a CfwContext from the current EM execution context with setContext, then works through
 * resource-provider and type managers obtained for that context. It unbinds the context with
 * removeContext in a finally block. Three static tables keyed by pool target type translate
 * between client filter keys and CFW characteristic names in both directions.
 */
package oracle.sysman.sdkImpl.cloud.xaas.pool;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.CfwValidationException;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.CharacteristicManager;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.CharacteristicManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.type.CharacteristicType;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.type.Usages;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.value.ReferencedSimpleValue;
import oracle.sysman.emInternalSDK.cfw.core.common.Localizable;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.Credential;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.PlacementConstraint;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderOperation;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.type.ResourceProviderType;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.type.ResourceProviderTypeManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage.EntityResourceUsageData;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage.ResourceProviderUsageData;
import oracle.sysman.emInternalSDK.cfw.core.security.PrivilegesUtil;
import oracle.sysman.emInternalSDK.cfw.core.value.TargetPropertyValueType;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.exception.UnSupportedOperationException;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cloud.xaas.capacity.PoolResourceUsageData;
import oracle.sysman.emInternalSDK.cloud.xaas.capacity.ResourceUsageData;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolMetaData;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolSiteAccessor;
import oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.SoftwarePoolTargetInfo;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SsaTarget;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.cloud.model.util.SSAModelUtil;
import oracle.sysman.sdkImpl.cloud.xaas.zone.CfwPaasZoneSiteAccessor;

/**
 * CFW implementation of {@link SoftwarePoolSiteAccessor}.
 */
public class CfwSoftwarePoolSiteAccessor implements SoftwarePoolSiteAccessor
{

    /**
     * SDK Public Bundle file
     */
    public static final String SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE = "oracle.sysman.emInternalSDK.cloud.model.SdkssaServicePublicModelBundleMsg";

    /**
     * Return code of the create, update and delete operations when the framework call completed
     * without an exception.
     */
    public static final int SUCCESS = 0;

    /**
     * Return code those operations give when an unexpected exception was logged instead of
     * rethrown; validation errors are thrown rather than reported through this value.
     */
    public static final int FAILURE = 1;

    /**
     * Target type of PaaS zones, used both to resolve a zone name to a GUID and as the
     * resource-provider type when zones are looked up by name.
     */
    public static final String PAAS_ZONE_TARGET_TYPE = "self_service_zone";

    /**
     * Pool target type whose filter keys are VERSION, PLATFORM and CONFIGURATION in the tables
     * below; it is also the only type with an entry in CHARACTERISTICS_MAP.
     */
    public static final String DBAAS_POOL_TYPE = "oracle_cloud_zone";

    /**
     * Pool target type whose filter keys carry a _CDB suffix; convertMemberFilters requires all
     * three of its filters to be present.
     */
    public static final String PDBAAS_POOL_TYPE = "pdbaas_pool";

    /**
     * Pool target type whose configuration characteristic is exposed to clients under the key
     * TARGET_TYPE.
     */
    public static final String SCHAAS_POOL_TYPE = "schaas_pool";

    /**
     * Zone or pool-type value that, like null or an empty string, disables filtering in
     * getAllSoftwarePools; it is compared ignoring case.
     */
    public static final String DEFAULT = "default";

    /**
     * Property names that convertProperties treats as credential names, matched ignoring case; a
     * resolved credential replaces its property with one whose name ends in GUID_PREFIX.
     */
    private static final String HOST_CRED = "host_credential";
    private static final String ROOT_CRED = "root_credential";
    private static final String GI_CRED = "gi_credential";
    private static final String ASM_CRED = "asm_credential";
    private static final String CDB_CRED = "cdb_credential";
    /**
     * Suffix appended to a credential property name to form the key carrying the resolved
     * credential GUID, so host_credential becomes host_credential_guid.
     */
    private static final String GUID_PREFIX = "_guid";

    /**
     * Maps client filter keys to CFW characteristic names for each pool type, used when filters
     * are sent to the framework. A pool type absent from the map passes its filter keys through
     * unchanged.
     */
    private static final Map<String, Map<String, String>> MEMBER_CONSTRAINTS_MAP = initializeConstraintsMap();
    /**
     * Inverse of MEMBER_CONSTRAINTS_MAP, turning characteristic names back into client keys when
     * pool details and supported filters are read. It must mirror the forward table, or a filter
     * written on create would come back under a different key.
     */
    private static final Map<String, Map<String, String>> REVERSE_MEMBER_CONSTRAINTS_MAP = initializeReverseConstraintsMap();
    /**
     * Maps property names to characteristic names for each pool type, so that
     * convertPropertiesToCharacs can turn a plain property into a characteristic.
     */
    private static final Map<String, Map<String, String>> CHARACTERISTICS_MAP = initializeCharacteristicsMap();

    /**
     * Builds the forward table. The outer map is wrapped as unmodifiable, and no code here writes
     * to the inner maps after construction. The same characteristic is reached through different
     * client keys per type: for schaas_pool, TARGET_TYPE maps to ORACLE.SYSMAN.SSA.CONFIGURATION,
     * while for oracle_cloud_zone CONFIGURATION maps to it.
     */
    private static Map<String, Map<String, String>> initializeConstraintsMap()
    {
        Map<String, Map<String, String>> memberConstraintsMap = new HashMap<String, Map<String, String>>();
        Map<String, String> memberConstraintsPerType = null;

        memberConstraintsPerType = new HashMap<String, String>();
        memberConstraintsPerType.put("VERSION", "ORACLE.SYSMAN.CFW.VERSION");
        memberConstraintsPerType.put("PLATFORM", "ORACLE.SYSMAN.CFW.PLATFORM");
        memberConstraintsPerType.put("CONFIGURATION", "ORACLE.SYSMAN.SSA.CONFIGURATION");
        memberConstraintsMap.put(DBAAS_POOL_TYPE, memberConstraintsPerType);

        memberConstraintsPerType = new HashMap<String, String>();
        memberConstraintsPerType.put("VERSION", "ORACLE.SYSMAN.CFW.VERSION");
        memberConstraintsPerType.put("PLATFORM", "ORACLE.SYSMAN.CFW.PLATFORM");
        memberConstraintsPerType.put("TARGET_TYPE", "ORACLE.SYSMAN.SSA.CONFIGURATION");
        memberConstraintsMap.put(SCHAAS_POOL_TYPE, memberConstraintsPerType);

        memberConstraintsPerType = new HashMap<String, String>();
        memberConstraintsPerType.put("VERSION_CDB", "ORACLE.SYSMAN.CFW.VERSION");
        memberConstraintsPerType.put("PLATFORM_CDB", "ORACLE.SYSMAN.CFW.PLATFORM");
        memberConstraintsPerType.put("TARGET_TYPE_CDB", "ORACLE.SYSMAN.SSA.CONFIGURATION");
        memberConstraintsMap.put(PDBAAS_POOL_TYPE, memberConstraintsPerType);

        return Collections.unmodifiableMap(memberConstraintsMap);
    }

    /**
     * Builds the reverse table, where each inner map swaps the keys and values of the matching
     * forward entry; for pdbaas_pool, ORACLE.SYSMAN.CFW.PLATFORM reads back as PLATFORM_CDB.
     */
    private static Map<String, Map<String, String>> initializeReverseConstraintsMap()
    {
        Map<String, Map<String, String>> reverseMemberConstraintsMap = new HashMap<String, Map<String, String>>();
        Map<String, String> reverseMemberConstraintsPerType = null;

        reverseMemberConstraintsPerType = new HashMap<String, String>();
        reverseMemberConstraintsPerType.put("ORACLE.SYSMAN.CFW.VERSION", "VERSION");
        reverseMemberConstraintsPerType.put("ORACLE.SYSMAN.CFW.PLATFORM", "PLATFORM");
        reverseMemberConstraintsPerType.put("ORACLE.SYSMAN.SSA.CONFIGURATION", "CONFIGURATION");
        reverseMemberConstraintsMap.put(DBAAS_POOL_TYPE, reverseMemberConstraintsPerType);

        reverseMemberConstraintsPerType = new HashMap<String, String>();
        reverseMemberConstraintsPerType.put("ORACLE.SYSMAN.CFW.VERSION", "VERSION");
        reverseMemberConstraintsPerType.put("ORACLE.SYSMAN.CFW.PLATFORM", "PLATFORM");
        reverseMemberConstraintsPerType.put("ORACLE.SYSMAN.SSA.CONFIGURATION", "TARGET_TYPE");
        reverseMemberConstraintsMap.put(SCHAAS_POOL_TYPE, reverseMemberConstraintsPerType);

        reverseMemberConstraintsPerType = new HashMap<String, String>();
        reverseMemberConstraintsPerType.put("ORACLE.SYSMAN.CFW.VERSION", "VERSION_CDB");
        reverseMemberConstraintsPerType.put("ORACLE.SYSMAN.CFW.PLATFORM", "PLATFORM_CDB");
        reverseMemberConstraintsPerType.put("ORACLE.SYSMAN.SSA.CONFIGURATION", "TARGET_TYPE_CDB");
        reverseMemberConstraintsMap.put(PDBAAS_POOL_TYPE, reverseMemberConstraintsPerType);

        return Collections.unmodifiableMap(reverseMemberConstraintsMap);
    }

    /**
     * Gives oracle_cloud_zone its one entry, which stores the standby_pools property as the
     * ORACLE.SYSMAN.SSA.STANDBY characteristic. Every other type gets null here and can only match
     * characteristics typed by a target property.
     */
    private static Map<String, Map<String, String>> initializeCharacteristicsMap()
    {
        Map<String, Map<String, String>> characteristicsMap = new HashMap<String, Map<String, String>>();
        Map<String, String> characteristicsPerType = null;

        characteristicsPerType = new HashMap<String, String>();
        characteristicsPerType.put("standby_pools", "ORACLE.SYSMAN.SSA.STANDBY");
        characteristicsMap.put(DBAAS_POOL_TYPE, characteristicsPerType);

        return Collections.unmodifiableMap(characteristicsMap);
    }
    private static Logger LOGGER = Logger.getLogger(CfwSoftwarePoolSiteAccessor.class);

    /**
     * 
     * 
     * @see oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolSiteAccessor#
     *      createPool(oracle.sysman.emInternalSDK.cloud.xaas.pool.
     *      SoftwarePool)
     * @param pool
     * @throws SSADataValidationException
     * @throws UnSupportedOperationException
     */
    @Override
    public int createPool(SoftwarePool pool) throws SSADataValidationException, UnSupportedOperationException
    {
        // Steps run in a fixed order: bind the context, check SSA admin access, confirm the zone
        // exists, validate the client input, confirm the pool type is registered, then build and
        // submit the create operation. The first failed check throws, and the framework create
        // call is never reached.
        try
        {
            setContext();
            // The admin check needs the context bound just above; a caller without access fails
            // with a validation error before any zone or type lookup.
            if (!PrivilegesUtil.hasSsaAdminAccess())
                throw new SSADataValidationException(LocalizableString.getLocalizableString("SOFTWARE_POOL_CREATE_PRIV_ERROR",
                        SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE));

            String zoneGuid = null;
            try
            {
                // Resolving the zone name to a GUID acts as the existence check; an
                // InvalidEntityException becomes a zone-not-found validation error that names the
                // zone.
                zoneGuid = SSAModelUtil.getTargetGuid(pool.getPaasZone(), PAAS_ZONE_TARGET_TYPE);
            }
            catch (InvalidEntityException e)
            {
                throw new SSADataValidationException(LocalizableString.getLocalizableStringWithParams(
                        "SOFTWARE_POOL_PAAS_ZONE_NOT_EXIST", SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE,
                        new String[] { pool.getPaasZone() }));
            }

            PoolValidations.validateClientPoolCreate(pool);

            ResourceProviderTypeManager rscProviderTypeMgr = ResourceProviderManagerFactory.getFactoryInstance()
                    .getResourceProviderTypeManager(CfwContext.getContext());
            // A pool target type unknown to the type manager is rejected. The returned type also
            // supplies the credential and characteristic metadata used below to split the
            // properties.
            ResourceProviderType resourceProviderType = rscProviderTypeMgr.getResourceProviderType(pool.getTargetType());
            if (resourceProviderType == null)
            {
                throw new SSADataValidationException(LocalizableString.getLocalizableStringWithParams(
                        "SOFTWARE_POOL_TARGET_TYPE_NOT_SUPPORTED", SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE,
                        new String[] { pool.getTargetType() }));
            }

            ResourceProviderManager rpm = ResourceProviderManagerFactory.getFactoryInstance()
                    .getResourceProviderManager(CfwContext.getContext());
            // The operation starts in CREATE mode; setTargetType below gives it the pool's own
            // target type.
            ResourceProviderOperation resourceProviderOp = new ResourceProviderOperation(PAAS_ZONE_TARGET_TYPE, pool.getName(),
                    new OperationContext(OperationContext.OPERATION_TYPE.CREATE));

            resourceProviderOp.setDescription(pool.getDescription());

            // Get the ResourceProvider for the Paas Zone
            ResourceProvider paasZoneResourceProvider = rpm.getResourceProviderDetail(pool.getPaasZone(), PAAS_ZONE_TARGET_TYPE);
            // The parent id places the pool under the zone's resource provider. This is how
            // getAllSoftwarePools and getAllSoftwarePoolsForZone later find the pool as one of the
            // zone's dependents.
            resourceProviderOp.setParentRsrcProvId(paasZoneResourceProvider.getSummary().getId());

            resourceProviderOp.setTargetType(pool.getTargetType());

            List<PlacementConstraint> placementConstraints = convertConstraints(pool.getConstraints());
            resourceProviderOp.setPlacementCnsts(placementConstraints);

            // Filters become member-criteria characteristics first; for pdbaas_pool a missing
            // required filter throws here.
            List<Characteristic> characteristics = convertMemberFilters(pool.getFilters(), pool.getTargetType());
            // Order matters here. convertProperties first swaps credential names for GUID
            // properties. The next two helpers each remove their matches from this same list in
            // place, so the list passed to setProperties holds only the remaining plain
            // properties.
            List<TargetProperty> properties = convertProperties(pool.getProperties());
            List<Credential> credentials = convertPropertiesToCredentials(properties, resourceProviderType);
            List<Characteristic> characsFromProperties = convertPropertiesToCharacs(properties, resourceProviderType);
            characteristics.addAll(characsFromProperties);

            resourceProviderOp.setCredentials(credentials);
            resourceProviderOp.setCharacteristics(characteristics);
            resourceProviderOp.setProperties(properties);

            // Each member name is resolved to a GUID and then to its target type. memberTargetType
            // ends up holding the type of the last member listed, and that is the member type
            // recorded on the operation. A failure in these lookups is logged and reported as
            // FAILURE.
            List<String> members = pool.getMembers();
            Set<CfwManagedEntityInfo> memberEntities = new HashSet<CfwManagedEntityInfo>();
            CfwManagedEntityInfo memberEntity = null;

            String memberTargetType = null;

            // With no member list, the operation carries neither members nor a member type.
            if (members != null)
            {
                for (String memberName : members)
                {
                    String memberGuid = SSAModelUtil.getTargetGuid(memberName);
                    SsaTarget ssaTarget = SSAModelUtil.getTargetNameType(memberGuid);

                    memberTargetType = ssaTarget.getTargetType();

                    memberEntity = new CfwManagedEntityInfo(memberName, memberTargetType);
                    memberEntities.add(memberEntity);
                }
                resourceProviderOp.setMembersAdded(memberEntities);
                resourceProviderOp.setMemberTargetType(memberTargetType);
            }

            // The framework create call happens only after every conversion has succeeded, so a
            // conversion error never reaches the framework.
            rpm.createResourceProvider(resourceProviderOp);

            return SUCCESS;

        }
        catch (SSADataValidationException dex)
        {
            LOGGER.warning("Validation failure trying to create pool.", dex);
            throw dex;
        }
        catch (CfwValidationException cex)
        {
            // A CfwValidationException is converted so that callers see a single validation
            // exception type, carrying the framework's localized message as a constant string.
            LOGGER.warning("Validation failure trying to create pool.", cex);
            throw new SSADataValidationException(LocalizableString.getConstant(cex.getLocalizedMessage()));
        }
        catch (Exception e)
        {
            // Any other failure, such as a member lookup error, is logged as severe and reported
            // through the FAILURE code instead of being thrown.
            LOGGER.severe("Failed trying to create pool.", e);
            return FAILURE;
        }
        finally
        {
            // Runs on every exit path, including when setContext itself threw.
            removeContext();
        }
    }

    /**
     * 
     * @see oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolSiteAccessor#
     *      deletePool(java.lang.String, java.lang.String)
     */
    @Override
    public int deletePool(String poolName, String poolTargetType) throws SSADataValidationException
    {
        // Checks that the pool exists before deleting it, so a missing pool is reported as a
        // validation error naming both the name and the type rather than as a framework failure.
        try
        {
            setContext();

            ResourceProviderManager rpm = ResourceProviderManagerFactory.getFactoryInstance()
                    .getResourceProviderManager(CfwContext.getContext());
            ResourceProviderOperation resourceProviderOp = new ResourceProviderOperation(poolTargetType, poolName,
                    new OperationContext(OperationContext.OPERATION_TYPE.DELETE));

            ResourceProvider resourceProviderDetail = rpm.getResourceProviderDetail(poolName, poolTargetType);
            if (resourceProviderDetail == null)
                throw new SSADataValidationException(LocalizableString.getLocalizableStringWithParams(
                        "SOFTWARE_POOL_NOT_EXIST", SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE,
                        new String[] { poolName, poolTargetType }));

            // The DELETE operation identifies the pool only by its target type and name.
            rpm.deleteResourceProvider(resourceProviderOp);

            return SUCCESS;
        }
        catch (SSADataValidationException ex)
        {
            LOGGER.warning("Validation Error occured while deleting the Software Pool " + poolName + " : ", ex);
            throw ex;
        }
        catch (CfwValidationException cex)
        {
            LOGGER.warning("Validation failure trying to delete the Software Pool " + poolName + " : ", cex);
            throw new SSADataValidationException(LocalizableString.getConstant(cex.getLocalizedMessage()));
        }
        catch (Exception ex)
        {
            LOGGER.severe("Error occured while deleting the Software Pool " + poolName + " : ", ex);
            return FAILURE;
        }
        finally
        {
            removeContext();
        }

    }

    /**
     * 
     * @see oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolSiteAccessor#
     *      deletePool(java.lang.String)
     */
    @Override
    public int deletePool(String poolGuid) throws SSADataValidationException
    {
        try
        {
            setContext();

            ResourceProviderManager rpm = ResourceProviderManagerFactory.getFactoryInstance()
                    .getResourceProviderManager(CfwContext.getContext());

            // The GUID is turned into the numeric resource-provider id by the query in
            // getResourceProviderId, which needs the context bound above; an unknown GUID gives a
            // null id.
            Long poolId = getResourceProviderId(poolGuid);

            // The detail supplies the name and type that the DELETE operation needs, because the
            // operation is addressed by type and name rather than by id.
            ResourceProvider resourceProviderDetail = rpm.getResourceProviderDetail(poolId);
            if (resourceProviderDetail == null)
                throw new SSADataValidationException(LocalizableString.getConstant("Software Pool does not exists"));
            String poolName = resourceProviderDetail.getSummary().getTargetName();
            String poolTargetType = resourceProviderDetail.getSummary().getTargetType();

            ResourceProviderOperation resourceProviderOp = new ResourceProviderOperation(poolTargetType, poolName,
                    new OperationContext(OperationContext.OPERATION_TYPE.DELETE));

            rpm.deleteResourceProvider(resourceProviderOp);
            return SUCCESS;

        }
        catch (SSADataValidationException ex)
        {
            LOGGER.warning("Validation Error occured while deleting the Software Pool " + poolGuid + " : ", ex);
            throw ex;
        }
        catch (CfwValidationException cex)
        {
            LOGGER.warning("Validation failure trying to delete the Software Pool " + poolGuid + " : ", cex);
            throw new SSADataValidationException(LocalizableString.getConstant(cex.getLocalizedMessage()));
        }
        catch (Exception ex)
        {
            LOGGER.severe("Error occured while deleting the Software Pool " + poolGuid + " : ", ex);
            return FAILURE;
        }
        finally
        {
            removeContext();
        }

    }

    /**
     * Converts the pools listed under one zone into SoftwarePoolTargetInfo. Only pools whose
     * target type equals poolType, ignoring case, are kept, and a null, empty or default poolType
     * keeps every pool. Each entry carries the pool's internal name and the zone name passed in.
     * Example: with poolType SCHAAS_POOL, a schaas_pool entry is kept and a pdbaas_pool entry is
     * dropped.
     */
    private List<SoftwarePoolTargetInfo> transformCfwManageEntity(List<CfwManagedEntityInfo> allPoolAvailableInZone,
            String poolType, String zoneName)
    {
        List<SoftwarePoolTargetInfo> resultPoolList = new ArrayList<SoftwarePoolTargetInfo>();
        for (CfwManagedEntityInfo pool : allPoolAvailableInZone)
        {
            // SDK filter by target type
            if (poolType == null || poolType.isEmpty() || poolType.equalsIgnoreCase(DEFAULT)
                    || pool.getTargetType().equalsIgnoreCase(poolType))
            {
                SoftwarePoolTargetInfo v1Pool = new SoftwarePoolTargetInfo(pool.getInternalName(), pool.getDisplayName(),
                        pool.getTargetGuid(), pool.getDescription(), pool.getTargetType(), pool.getTargetTypeDisplayName(),
                        zoneName);
                resultPoolList.add(v1Pool);
            }
        }
        return resultPoolList;
    }

    /**
     * Lists the pools of one zone, or of every zone when zoneName is null, empty or default,
     * filtered by pool type. In the all-zones case each pool is tagged with the name of the zone
     * it was found under. Any exception is logged and null is returned, whereas the other list
     * methods return an empty or partial list.
     */
    @Override
    public List<SoftwarePoolTargetInfo> getAllSoftwarePools(String zoneName, String poolType)
    {

        try
        {
            setContext();
            ResourceProviderManager rpm = ResourceProviderManagerFactory.getFactoryInstance()
                    .getResourceProviderManager(CfwContext.getContext());

            List<CfwManagedEntityInfo> allPoolAvailableInZone = null;
            List<SoftwarePoolTargetInfo> resultPoolList = null;
            // SDK - get(only) list of pools in a paas zone
            if (zoneName == null || zoneName.isEmpty() || zoneName.equalsIgnoreCase(DEFAULT))
            {
                // List all the pools on every zone with the filter
                resultPoolList = new ArrayList<SoftwarePoolTargetInfo>();
                // Zones are enumerated as resource providers of the zone target type; each zone's
                // pools are its dependent providers, looked up by the zone's internal name.
                List<CfwManagedEntityInfo> zoneList = rpm.getResourceProviders(PAAS_ZONE_TARGET_TYPE);
                for (CfwManagedEntityInfo zone : zoneList)
                {
                    allPoolAvailableInZone = rpm.getDependentRsrcProviders(zone.getInternalName(), PAAS_ZONE_TARGET_TYPE);
                    resultPoolList.addAll(transformCfwManageEntity(allPoolAvailableInZone, poolType, zone.getTargetName()));
                }

            }
            else
            {
                allPoolAvailableInZone = rpm.getDependentRsrcProviders(zoneName, PAAS_ZONE_TARGET_TYPE);
                resultPoolList = transformCfwManageEntity(allPoolAvailableInZone, poolType, zoneName);
            }

            return resultPoolList;
        }
        catch (Exception ex)
        {
            LOGGER.severe("Error occured while retrieving Software Pools " + ex);
            return null;
        }
        finally
        {
            removeContext();
        }

    }

    /**
     * @param poolName
     * @param poolType
     * @return the GUID of the pool target
     */
    @Override
    public String getPoolIdForNameType(String poolName, String poolType) throws Exception
    {
        // Nothing is caught here. A missing pool becomes a validation error and framework
        // exceptions propagate to the caller, while the finally block still unbinds the context.
        try
        {
            setContext();
            ResourceProviderManager resourceProviderManager = ResourceProviderManagerFactory.getFactoryInstance()
                    .getResourceProviderManager(CfwContext.getContext());
            ResourceProvider resourceProvider = resourceProviderManager.getResourceProviderDetail(poolName, poolType);
            if (resourceProvider == null)
                throw new SSADataValidationException(LocalizableString.getLocalizableStringWithParams(
                        "SOFTWARE_POOL_NOT_EXIST", SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE,
                        new String[] { poolName, poolType }));
            return resourceProvider.getSummary().getTargetGuid();
        }
        finally
        {
            removeContext();
        }
    }

    /**
     * 
     * @see oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolSiteAccessor#
     *      getPoolDetails(java.lang.String)
     */
    @Override
    public SoftwarePool getPoolDetails(String poolGuid) throws SSADataValidationException
    {
        // Remains null when an unexpected exception is logged below, so in that case callers get
        // null rather than an exception.
        SoftwarePool poolInstance = null;
        try
        {
            setContext();

            // Requires the context bound above, because the id query runs on the context's
            // connection.
            Long poold = getResourceProviderId(poolGuid);
            ResourceProviderManager resourceProviderManager = ResourceProviderManagerFactory.getFactoryInstance()
                    .getResourceProviderManager(CfwContext.getContext());
            ResourceProvider resourceProvider = resourceProviderManager.getResourceProviderDetail(poold);
            if (resourceProvider == null)
                throw new SSADataValidationException(LocalizableString.getConstant("Software Pool does not exist"));
            String poolName = resourceProvider.getSummary().getTargetName();
            String poolTargetType = resourceProvider.getSummary().getTargetType();
            // Name and type are read from the provider itself, so the shared private builder gets
            // the same inputs as it does from the name-based overload.
            poolInstance = getPoolDetails(resourceProvider, poolName, poolTargetType);

        }
        catch (SSADataValidationException ex)
        {
            LOGGER.warning("Validation Error occured while getting the details for Software Pool with id" + poolGuid + " : ",
                    ex);
            throw ex;
        }
        catch (Exception ex)
        {
            LOGGER.severe("Error occured while getting the details for Software Pool " + poolGuid + " : ", ex);

        }
        finally
        {
            removeContext();
        }
        return poolInstance;
    }

    /**
     * 
     * @see oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolSiteAccessor#
     *      getPoolDetails(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public SoftwarePool getPoolDetails(String poolName, String poolTargetType, String poolGuid)
            throws SSADataValidationException
    {
        // Looks the pool up by name and type. Validation errors are rethrown; other errors are
        // logged, and null is returned.
        SoftwarePool poolInstance = null;
        try
        {
            setContext();
            ResourceProviderManager resourceProviderManager = ResourceProviderManagerFactory.getFactoryInstance()
                    .getResourceProviderManager(CfwContext.getContext());
            ResourceProvider resourceProvider = resourceProviderManager.getResourceProviderDetail(poolName, poolTargetType);
            if (resourceProvider == null)
                throw new SSADataValidationException(LocalizableString.getLocalizableStringWithParams(
                        "SOFTWARE_POOL_NOT_EXIST", SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE,
                        new String[] { poolName, poolTargetType }));
            poolInstance = getPoolDetails(resourceProvider, poolName, poolTargetType);

            return poolInstance;

        }
        catch (SSADataValidationException ex)
        {
            LOGGER.warning("Validation Error occured while getting the details for Software Pool " + poolName + " : ", ex);
            throw ex;
        }
        catch (Exception ex)
        {
            LOGGER.severe("Error occured while getting the details for Software Pool " + poolName + " : ", ex);

        }
        finally
        {
            removeContext();
        }
        return poolInstance;
    }

    /**
     * Builds the client SoftwarePool from a resource provider. The zone name comes from the parent
     * provider, the members from their target names, and the placement constraints as name/value
     * pairs. Member-criteria characteristics are renamed to the client filter keys of
     * poolTargetType.
     */
    private SoftwarePool getPoolDetails(ResourceProvider resourceProvider, String poolName, String poolTargetType)
            throws SSADataValidationException, SQLException
    {

        SoftwarePool poolInstance = null;

        String name = resourceProvider.getSummary().getTargetName();
        String type = resourceProvider.getSummary().getTargetType();
        String description = resourceProvider.getDescription();

        String paasZoneName = null;
        // A provider without a parent gets a null zone name. If fetching the parent fails, the
        // error is only logged and the GUID list stays empty before the name lookup.
        if (resourceProvider.getParentRsrcProvId() != null)
        {

            List<String> paasZoneGuid = new ArrayList<String>();
            try
            {
                ResourceProviderManager resourceProviderManager = ResourceProviderManagerFactory.getFactoryInstance()
                        .getResourceProviderManager(CfwContext.getContext());
                ResourceProvider PaasZoneResourceProvider = resourceProviderManager
                        .getResourceProviderDetail(resourceProvider.getParentRsrcProvId());
                if (PaasZoneResourceProvider != null && PaasZoneResourceProvider.getSummary() != null)
                {
                    paasZoneGuid.add(PaasZoneResourceProvider.getSummary().getTargetGuid());
                }
            }
            catch (CfwException e)
            {
                LOGGER.severe("Error retrieving software pool parent PaaS Zone Resource Provider " + e);
            }
            // The list holds at most one GUID, so only the first returned name is used.
            List<String> paasZoneNameList = SSAModelUtil.getTargetNames(paasZoneGuid);
            if (paasZoneNameList.size() > 0)
            {
                paasZoneName = paasZoneNameList.get(0);
            }

        }

        // Member names pass through a HashSet, so duplicates collapse and the resulting list does
        // not keep the provider's order.
        Set<String> memberNames = new HashSet<String>();
        List<CfwManagedEntityInfo> members = resourceProvider.getMembers();
        if (members != null)
        {
            for (CfwManagedEntityInfo member : members)
            {
                memberNames.add(member.getTargetName());
            }
        }

        // Convert the member names set into a List
        List<String> poolMembers = new ArrayList<String>(memberNames);

        // Placement constraints of the pool
        List<PlacementConstraint> placementConstraints = resourceProvider.getPlacementConstraints();
        // Each constraint value is cast to String, and a later constraint with the same descriptor
        // name overwrites an earlier one.
        Map<String, String> constraintNameValueMap = new HashMap<String, String>();
        for (PlacementConstraint pc : placementConstraints)
        {
            String pcName = pc.getValueHolder().getValueDescriptor().getName();
            String pcValue = (String) pc.getValueHolder().getValue();

            constraintNameValueMap.put(pcName, pcValue);
        }

        List<Characteristic> characteristics = resourceProvider.getCharacteristics();
        Map<String, String> filterNameDispValueMap = new HashMap<String, String>();
        List<Characteristic> memberConstraints = new ArrayList<Characteristic>();
        Boolean isMemberCriteria = null;

        if (characteristics != null)
        {

            // A characteristic counts as a filter only when its usages map IS_MEMBER_CRITERIA to
            // TRUE; a missing usages map or a null flag excludes it.
            for (Characteristic charac : characteristics)
            {
                isMemberCriteria = null;
                if (null != charac.getUsages())
                    isMemberCriteria = charac.getUsages().get(Usages.IS_MEMBER_CRITERIA);
                if (Boolean.TRUE.equals(isMemberCriteria)) memberConstraints.add(charac);
            }
        }

        // A pool type with no reverse table keeps raw characteristic names. Example: for
        // pdbaas_pool, ORACLE.SYSMAN.CFW.VERSION appears as VERSION_CDB, while an unmapped name
        // such as ORACLE.SYSMAN.SSA.STANDBY stays as it is.
        Map<String, String> reverseMemberConstraintsKeysPerType = REVERSE_MEMBER_CONSTRAINTS_MAP.get(poolTargetType);
        for (Characteristic ch : memberConstraints)
        {
            String chName = ch.getSummary().getName();
            String chNameConverted = null;
            if (reverseMemberConstraintsKeysPerType != null) chNameConverted = reverseMemberConstraintsKeysPerType.get(chName);
            if (chNameConverted == null) chNameConverted = chName;

            // Only the single value is read, which matches the single-valued usage that
            // convertMemberFilters sets when filters are written.
            String chValue = ch.getSimpleValue().getSingleValue();
            filterNameDispValueMap.put(chNameConverted, chValue);
        }

        // Create the SoftwarePool object
        poolInstance = new SoftwarePool(name, description, type, paasZoneName, poolMembers, constraintNameValueMap,
                filterNameDispValueMap, null);
        return poolInstance;
    }


    /**
     * 
     * @see oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolSiteAccessor#
     *      getPoolCapacity(java.lang.String, java.util.Locale)
     */
    @Override
    public PoolResourceUsageData getPoolCapacity(String poolGuid, Locale locale)
            throws SSADataValidationException, UnSupportedOperationException
    {

        // Remains null if the id or detail lookup throws a CfwException, which is logged rather
        // than rethrown; a CfwException after construction returns a partly filled object.
        PoolResourceUsageData poolResourceUsageData = null;
        try
        {
            setContext();

            // A GUID that matches no provider gives a null id, and the detail lookup result then
            // decides whether the not-exist validation error is raised.
            Long poolId = getResourceProviderId(poolGuid);
            ResourceProviderManager resourceProviderManager = ResourceProviderManagerFactory.getFactoryInstance()
                    .getResourceProviderManager(CfwContext.getContext());
            ResourceProvider resourceProvider = resourceProviderManager.getResourceProviderDetail(poolId);
            if (resourceProvider == null)
            {
                throw new SSADataValidationException(LocalizableString.getConstant("Software pool does not exist"));
            }
            String poolName = resourceProvider.getSummary().getTargetName();
            String poolType = resourceProvider.getSummary().getTargetType();
            poolResourceUsageData = new PoolResourceUsageData(poolName, poolType);

            // Usage is fetched by type and name. When the framework returns null, the result
            // carries only the pool name, the type and possibly the zone name.
            ResourceProviderUsageData cfwUsageData = resourceProviderManager.getResourceProviderUsage(poolType, poolName);

            // The zone name is filled in from the parent provider only when that lookup returns
            // one.
            ResourceProvider paasZoneResourceProvider = resourceProviderManager
                    .getResourceProviderDetail(resourceProvider.getParentRsrcProvId());
            if (paasZoneResourceProvider != null)
            {
                poolResourceUsageData.setZoneName(paasZoneResourceProvider.getSummary().getTargetName());
            }

            if (cfwUsageData != null)
            {
                Map<String, EntityResourceUsageData> cfwEntityResourceUsageDataMap = cfwUsageData
                        .getResourceProviderUsageMap();
                Map<String, oracle.sysman.emInternalSDK.cloud.xaas.capacity.EntityResourceUsageData> ssaEntityResourceUsageDataMap = convertToSsaEntityResourceUsageDataMap(
                        cfwEntityResourceUsageDataMap);

                poolResourceUsageData.setPoolResourceUsageMap(ssaEntityResourceUsageDataMap);
            }

        }
        catch (CfwException e)
        {

            LOGGER.severe("Error occured while getting the capacity for Software Pool " + poolGuid + " : ", e);
        }
        finally
        {
            removeContext();
        }

        return poolResourceUsageData;

    }

    /**
     * @see oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolSiteAccessor#
     *      getPoolCapacity(java.lang.String, java.lang.String,
     *      java.util.Locale)
     */
    @Override
    public PoolResourceUsageData getPoolCapacity(String poolName, String poolType, Locale locale)
            throws SSADataValidationException, UnSupportedOperationException
    {
        // Created before any lookup, so a null name or type returns an empty usage object without
        // binding a context.
        PoolResourceUsageData poolResourceUsageData = new PoolResourceUsageData(poolName, poolType);
        if (poolType == null || poolName == null)
        {
            return poolResourceUsageData;
        }
        try
        {
            setContext();

            ResourceProviderManager resourceProviderManager = ResourceProviderManagerFactory.getFactoryInstance()
                    .getResourceProviderManager(CfwContext.getContext());
            ResourceProvider resourceProvider = resourceProviderManager.getResourceProviderDetail(poolName, poolType);
            if (resourceProvider == null)
            {
                throw new SSADataValidationException(LocalizableString.getLocalizableStringWithParams(
                        "SOFTWARE_POOL_NOT_EXIST", SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE,
                        new String[] { poolName, poolType }));
            }

            ResourceProviderUsageData cfwUsageData = resourceProviderManager.getResourceProviderUsage(poolType, poolName);

            ResourceProvider paasZoneResourceProvider = resourceProviderManager
                    .getResourceProviderDetail(resourceProvider.getParentRsrcProvId());
            if (paasZoneResourceProvider != null)
            {
                poolResourceUsageData.setZoneName(paasZoneResourceProvider.getSummary().getTargetName());
            }

            if (cfwUsageData != null)
            {
                Map<String, EntityResourceUsageData> cfwEntityResourceUsageDataMap = cfwUsageData
                        .getResourceProviderUsageMap();
                Map<String, oracle.sysman.emInternalSDK.cloud.xaas.capacity.EntityResourceUsageData> ssaEntityResourceUsageDataMap = convertToSsaEntityResourceUsageDataMap(
                        cfwEntityResourceUsageDataMap);

                poolResourceUsageData.setPoolResourceUsageMap(ssaEntityResourceUsageDataMap);
            }

        }
        catch (CfwException e)
        {

            // The CfwException is logged and the partly filled object is still returned; the
            // not-exist validation error is not caught here and reaches the caller.
            LOGGER.severe("Error occured while getting the capacity for Software Pool " + poolName + " : ", e);
        }
        finally
        {
            removeContext();
        }
        return poolResourceUsageData;
    }

    /**
     * 
     * @see oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolSiteAccessor#
     *      updatePool(oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool,
     *      java.util.List)
     */
    @Override
    public int updatePool(SoftwarePool pool, List<String> removeMembers) throws SSADataValidationException
    {
        // Checks run in this order: the pool type is registered, the pool exists, the client input
        // is valid, at least one member will remain, and the caller may edit this pool. Only then
        // is the UPDATE operation built and submitted.
        try
        {
            setContext();

            String poolName = pool.getName();
            String poolType = pool.getTargetType();

            ResourceProviderTypeManager rscProviderTypeMgr = ResourceProviderManagerFactory.getFactoryInstance()
                    .getResourceProviderTypeManager(CfwContext.getContext());
            ResourceProviderType resourceProviderType = rscProviderTypeMgr.getResourceProviderType(pool.getTargetType());
            if (resourceProviderType == null)
            {
                throw new SSADataValidationException(LocalizableString.getLocalizableStringWithParams(
                        "SOFTWARE_POOL_TARGET_TYPE_NOT_SUPPORTED", SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE,
                        new String[] { pool.getTargetType() }));
            }

            ResourceProviderManager rpm = ResourceProviderManagerFactory.getFactoryInstance()
                    .getResourceProviderManager(CfwContext.getContext());
            ResourceProviderOperation resourceProviderOp = new ResourceProviderOperation(poolType, poolName,
                    new OperationContext(OperationContext.OPERATION_TYPE.UPDATE));

            // Get the resource Provider Detail using pool name and target type
            ResourceProvider resourceProviderDetail = rpm.getResourceProviderDetail(poolName, poolType);
            if (resourceProviderDetail == null)
                throw new SSADataValidationException(LocalizableString.getLocalizableStringWithParams(
                        "SOFTWARE_POOL_NOT_EXIST", SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE,
                        new String[] { poolName, poolType }));

            PoolValidations.validateClientPoolUpdate(pool, removeMembers);

            // Refuses updates that would leave the pool empty, judged by counts only. It throws
            // when the removal list is at least as long as the current member list and no members
            // are added. Example: a pool with two members, removeMembers of size 2 and no new
            // members fails, while adding one member lets the same removal through.
            if (removeMembers != null && removeMembers.size() >= resourceProviderDetail.getMembers().size()
                    && SSAModelUtil.isNullOrEmpty(pool.getMembers()))
            {

                throw new SSADataValidationException(LocalizableString.getLocalizableString(
                        "SOFTWARE_POOL_ATLEAST_ONE_MEMBER", SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE));
            }

            // CHECK PRIVILEGES
            if (!oracle.sysman.sdkImpl.cloud.model.util.PrivilegesUtil
                    .getHasPoolEditPrivilege(resourceProviderDetail.getSummary().getTargetGuid()))
            {
                // Edit privilege is checked against this pool's own GUID, whereas createPool
                // requires general SSA admin access.
                throw new SSADataValidationException(LocalizableString.getLocalizableString("SOFTWARE_POOL_EDIT_PRIV_ERROR",
                        SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE));
            }

            // The existing parent id is carried over, so the pool stays under the same zone.
            resourceProviderOp.setParentRsrcProvId(resourceProviderDetail.getParentRsrcProvId());

            // A null description leaves the stored description unchanged.
            if (pool.getDescription() != null)
            {
                resourceProviderOp.setDescription(pool.getDescription());
            }

            resourceProviderOp.setTargetType(pool.getTargetType());

            // Properties go through the same conversion order as in createPool. Only
            // characteristics derived from properties are sent here, because filters are not
            // converted on update.
            List<TargetProperty> properties = convertProperties(pool.getProperties());
            List<Credential> credentials = convertPropertiesToCredentials(properties, resourceProviderType);

            List<Characteristic> characsFromProperties = convertPropertiesToCharacs(properties, resourceProviderType);
            resourceProviderOp.setCharacteristics(characsFromProperties);

            resourceProviderOp.setCredentials(credentials);

            resourceProviderOp.setProperties(properties);

            List<PlacementConstraint> placementConstraints = convertConstraints(pool.getConstraints());
            resourceProviderOp.setPlacementCnsts(placementConstraints);

            // Merges constraints. Each existing constraint is replaced by the user constraint
            // equal to it under PlacementConstraint.equals, or kept when none is. The result holds
            // exactly the existing set, so a user constraint matching none of them is not sent,
            // and this list replaces the one set just above.
            List<PlacementConstraint> userConstraints = convertConstraints(pool.getConstraints());
            List<PlacementConstraint> presentConstraints = resourceProviderDetail.getPlacementConstraints();
            List<PlacementConstraint> newConstraints = new ArrayList<PlacementConstraint>();
            for (PlacementConstraint presentConstraint : presentConstraints)
            {
                int i = userConstraints.indexOf(presentConstraint);
                // Replace the value with the value specified by user.
                if (i > -1)
                {
                    newConstraints.add(userConstraints.get(i));
                }
                else
                {
                    // Add the unchanged ones
                    newConstraints.add(presentConstraint);
                }
            }
            resourceProviderOp.setPlacementCnsts(newConstraints);

            // Added and removed names are resolved to their target types, and names whose target
            // cannot be found are skipped without error. The added or removed set is attached only
            // when its input list is non-null.
            List<String> addedMembers = pool.getMembers();
            Set<CfwManagedEntityInfo> addedMemberEntities = new HashSet<CfwManagedEntityInfo>();
            Set<CfwManagedEntityInfo> removedMemberEntities = new HashSet<CfwManagedEntityInfo>();

            CfwManagedEntityInfo memberEntity = null;
            if (addedMembers != null)
            {
                for (String memberName : addedMembers)
                {
                    String memberGuid = SSAModelUtil.getTargetGuid(memberName);
                    SsaTarget ssaTarget = SSAModelUtil.getTargetNameType(memberGuid);

                    if (ssaTarget != null)
                    {
                        memberEntity = new CfwManagedEntityInfo(memberName, ssaTarget.getTargetType());
                        addedMemberEntities.add(memberEntity);
                    }
                }
                resourceProviderOp.setMembersAdded(addedMemberEntities);
            }

            if (removeMembers != null)
            {
                for (String memberName : removeMembers)
                {
                    String memberGuid = SSAModelUtil.getTargetGuid(memberName);
                    SsaTarget ssaTarget = SSAModelUtil.getTargetNameType(memberGuid);

                    if (ssaTarget != null)
                    {
                        memberEntity = new CfwManagedEntityInfo(memberName, ssaTarget.getTargetType());
                        removedMemberEntities.add(memberEntity);
                    }
                }

                resourceProviderOp.setMembersRemoved(removedMemberEntities);
            }

            rpm.updateResourceProvider(resourceProviderOp);

            return SUCCESS;

        }
        catch (SSADataValidationException dex)
        {
            LOGGER.warning("Validation failure trying to update pool.", dex);
            throw dex;
        }
        catch (Exception e)
        {
            // No CfwValidationException branch exists here, so framework validation errors land in
            // this handler and are reported as FAILURE instead of being thrown.
            LOGGER.severe("Failed trying to update the pool.", e);
            return FAILURE;
        }
        finally
        {
            removeContext();
        }
    }

    /**
     * 
     * @see oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolSiteAccessor#
     *      getSupportedPoolMemberConstraints(java.lang.String)
     */

    @Override
    public Map<String, ValueDescriptor> getSupportedPoolMemberConstraints(String poolType)
            throws SSADataValidationException
    {

        // Returned on every path except a validation error, so an unexpected failure yields
        // whatever entries were built before it.
        Map<String, ValueDescriptor> filterNameDescriptorMap = new HashMap<String, ValueDescriptor>();
        try
        {

            setContext();

            ResourceProviderTypeManager rscProviderTypeMgr = ResourceProviderManagerFactory.getFactoryInstance()
                    .getResourceProviderTypeManager(CfwContext.getContext());
            ResourceProviderType resourceProviderType = rscProviderTypeMgr.getResourceProviderType(poolType);
            if (resourceProviderType == null)
            {
                throw new SSADataValidationException(LocalizableString.getLocalizableStringWithParams(
                        "SOFTWARE_POOL_TARGET_TYPE_NOT_SUPPORTED", SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE,
                        new String[] { poolType }));
            }

            // The type's characteristics are narrowed to member criteria by the same usage rule
            // the private getPoolDetails applies to a pool's characteristics.
            List<Characteristic> characCombined = resourceProviderType.getCharacteristics();
            List<Characteristic> memberConstraints = new ArrayList<Characteristic>();
            Boolean isMemberCriteria = null;

            if (characCombined != null)
            {

                for (Characteristic charac : characCombined)
                {
                    isMemberCriteria = null;
                    if (null != charac.getUsages())
                        isMemberCriteria = charac.getUsages().get(Usages.IS_MEMBER_CRITERIA);
                    if (Boolean.TRUE.equals(isMemberCriteria)) memberConstraints.add(charac);
                }
            }

            LocalizableString displayName = null;
            String displayNameString = null;
            LocalizableString description = null;
            String descriptionString = null;
            String internalName = null;
            Map<String, String> reverseMemberConstraintsKeysPerType = REVERSE_MEMBER_CONSTRAINTS_MAP.get(poolType);

            // Extract the valid values of the charactristics
            for (Characteristic memberConstraint : memberConstraints)
            {
                // Display name and description are reset for each characteristic, so text from one
                // entry is not carried into the next when it is absent.
                CfwEntityInfo characSummary = memberConstraint.getSummary();

                internalName = characSummary.getName();
                displayName = null;
                description = null;
                if (characSummary.getDisplayName() != null)
                {
                    displayNameString = characSummary.getDisplayName().getLocalizedString();
                    displayName = LocalizableString.getConstant(displayNameString);
                }

                if (characSummary.getDescription() != null)
                {
                    descriptionString = characSummary.getDescription().getLocalizedString();
                    description = LocalizableString.getConstant(descriptionString);
                }

                ReferencedSimpleValue simpleValue = memberConstraint.getSimpleValue();
                List<Localizable> possibleValues = simpleValue.getLocalizedValue();
                // Possible values go into a TreeSet ordered by SelectableValueComparator, so the
                // list comes out sorted and values the comparator treats as equal appear once. A
                // value without a display name shows an empty string.
                TreeSet<ValueDescriptor.SelectableValue<String>> possibleValuesVD = new TreeSet<ValueDescriptor.SelectableValue<String>>(
                        new ValueDescriptor.SelectableValueComparator());

                for (Localizable possibleVal : possibleValues)
                {
                    String value = possibleVal.getInternalName();
                    String valueDisplay = "";
                    if (possibleVal.getDisplayName() != null)
                    {
                        valueDisplay = possibleVal.getDisplayName().getLocalizedString();
                    }

                    possibleValuesVD.add(new ValueDescriptor.SelectableValue<String>(valueDisplay, value));
                }

                // The key is the client filter name from the reverse table when there is one, such
                // as TARGET_TYPE for schaas_pool, and the CFW name otherwise. These are the keys
                // that createPool and getFilteredPoolMembers accept.
                String internalNameConverted = null;
                if (reverseMemberConstraintsKeysPerType != null)
                {
                    internalNameConverted = reverseMemberConstraintsKeysPerType.get(internalName);
                }

                if (internalNameConverted == null)
                {
                    internalNameConverted = internalName;
                }

                // Every filter gets a descriptor of the same shape; only the display name, the
                // description and the possible values differ between entries.
                ValueDescriptor memberConstraintVD = new ValueDescriptor(BigDecimal.ONE, displayName, description, "",
                        possibleValuesVD, null, true, false, null, new int[] {});

                filterNameDescriptorMap.put(internalNameConverted, memberConstraintVD);

            }

        }
        catch (SSADataValidationException dex)
        {
            LOGGER.warning("Validation failure trying to fetch the supported pool member constraints for pool target type "
                    + poolType, dex);
            throw dex;
        }
        catch (Exception ex)
        {
            LOGGER.severe("Error occured while trying to fetch the supported pool member constraints for pool target type "
                    + poolType, ex);
        }
        finally
        {
            removeContext();
        }

        return filterNameDescriptorMap;
    }

    /**
     * @see oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolSiteAccessor#
     *      getSupportedPoolPlacementConstraints(java.lang.String)
     */

    @Override
    public Map<String, LocalizableString> getSupportedPoolPlacementConstraints(String poolType)
            throws SSADataValidationException
    {

        // Remains null when the type has no placement-constraint map or a CfwException is caught
        // below, so callers must handle null as well as an empty map.
        Map<String, LocalizableString> constraintsMap = null;
        try
        {

            setContext();

            ResourceProviderTypeManager rscProviderTypeMgr = ResourceProviderManagerFactory.getFactoryInstance()
                    .getResourceProviderTypeManager(CfwContext.getContext());
            ResourceProviderType resourceProviderType = rscProviderTypeMgr.getResourceProviderType(poolType);
            if (resourceProviderType == null)
            {
                throw new SSADataValidationException(LocalizableString.getLocalizableStringWithParams(
                        "SOFTWARE_POOL_TARGET_TYPE_NOT_SUPPORTED", SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE,
                        new String[] { poolType }));
            }

            Map<String, List<PlacementConstraint>> placementConstraints = resourceProviderType.getPlacementConstraints();

            String internalName = null;
            LocalizableString displayName = null;
            String displayNameString = null;
            oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor plcmtConstraintVD = null;

            List<PlacementConstraint> memberTypePlacementConstraints = null;
            if (placementConstraints != null)
            {
                constraintsMap = new HashMap<String, LocalizableString>();
                // Constraints from all member types are merged into one map keyed by descriptor
                // name. A name shared by several member types keeps the display name of the last
                // one seen, and a constraint without a display name maps to null.
                for (String memberType : placementConstraints.keySet())
                {
                    memberTypePlacementConstraints = placementConstraints.get(memberType);
                    if (memberTypePlacementConstraints != null)
                    {

                        for (PlacementConstraint plcmtConstraint : memberTypePlacementConstraints)
                        {

                            plcmtConstraintVD = null;
                            displayName = null;
                            if (plcmtConstraint.getValueHolder() != null)
                            {
                                plcmtConstraintVD = plcmtConstraint.getValueHolder().getValueDescriptor();
                            }

                            if (plcmtConstraintVD != null)
                            {
                                internalName = plcmtConstraintVD.getName();
                                if (plcmtConstraintVD.getDisplayName() != null)
                                {
                                    displayNameString = plcmtConstraintVD.getDisplayName().getLocalizedString();
                                    displayName = LocalizableString.getConstant(displayNameString);
                                }

                                constraintsMap.put(internalName, displayName);
                            }
                        }
                    }
                }
            }

        }
        catch (CfwException e)
        {
            // Framework errors are logged and swallowed, returning null or the map built so far.
            LOGGER.warning("Validation failure trying to fetch the supported pool placement constraints for pool target type "
                    + poolType, e);
        }
        catch (SSADataValidationException dex)
        {
            LOGGER.warning("Validation failure trying to fetch the supported pool placement constraints for pool target type "
                    + poolType, dex);
            throw dex;
        }
        catch (Exception ex)
        {
            LOGGER.severe("Error occured while trying to fetch the supported pool placement constraints for pool target type "
                    + poolType, ex);
        }
        finally
        {
            removeContext();
        }

        return constraintsMap;
    }

    /**
     * @param memberConstraints
     * @see oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolSiteAccessor#
     *      getFilteredPoolMembers(java.lang.String, java.lang.String,
     *      java.util.Map)
     */
    @Override
    public Map<String, List<String>> getFilteredPoolMembers(String poolType, String zoneName,
            Map<String, String> memberConstraints) throws SSADataValidationException
    {
        // Lists, grouped by target type, the zone's targets that could join a pool of this type
        // under the given filters. Validation errors are rethrown; other failures leave an empty
        // or partial map.
        Map<String, List<String>> memberNameTypeMap = new HashMap<String, List<String>>();
        try
        {
            setContext();

            ResourceProviderTypeManager rscProviderTypeMgr = ResourceProviderManagerFactory.getFactoryInstance()
                    .getResourceProviderTypeManager(CfwContext.getContext());
            ResourceProviderType resourceProviderType = rscProviderTypeMgr.getResourceProviderType(poolType);
            if (resourceProviderType == null)
            {
                throw new SSADataValidationException(LocalizableString.getLocalizableStringWithParams(
                        "SOFTWARE_POOL_TARGET_TYPE_NOT_SUPPORTED", SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE,
                        new String[] { poolType }));
            }

            ResourceProviderManager resourceProviderManager = ResourceProviderManagerFactory.getFactoryInstance()
                    .getResourceProviderManager(CfwContext.getContext());

            List<LocalizableString> locExcList = new ArrayList<LocalizableString>();

            if (!locExcList.isEmpty()) throw new SSADataValidationException(locExcList);

            Long paasZoneId = null;

            // The zone is resolved by name to its resource-provider id; an unknown zone fails with
            // the zone-not-found validation error.
            ResourceProvider rsrcProviderEntity = resourceProviderManager.getResourceProviderDetail(zoneName,
                    PAAS_ZONE_TARGET_TYPE);
            if (rsrcProviderEntity != null)
            {
                paasZoneId = rsrcProviderEntity.getSummary().getId();
            }

            if (paasZoneId == null)
            {
                throw new SSADataValidationException(LocalizableString.getLocalizableStringWithParams(
                        "SOFTWARE_POOL_PAAS_ZONE_NOT_EXIST", SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE,
                        new String[] { zoneName }));
            }

            String memberTargetType = null;

            // A member target type is passed only when the pool type declares exactly one; with
            // none or several, null is passed.
            List<String> memberTargetTypes = resourceProviderType.getMemberTargetTypes();
            if (memberTargetTypes != null && !memberTargetTypes.isEmpty() && memberTargetTypes.size() == 1)
            {
                memberTargetType = memberTargetTypes.get(0);
            }

            // Filters are converted by the same rules as on create, so for pdbaas_pool all three
            // _CDB filters must be given.
            List<Characteristic> filterValues = convertMemberFilters(memberConstraints, poolType);

            List<CfwManagedEntityInfo> filteredTargets = resourceProviderManager.getAvailableRsrcProviderMembers(poolType,
                    paasZoneId, memberTargetType, filterValues, zoneName);
            // Grouping relies on getTargetNameType, which starts a new list whenever a target's
            // type differs from the previous target's type.
            memberNameTypeMap = getTargetNameType(filteredTargets);

        }
        catch (SSADataValidationException dex)
        {
            LOGGER.warning("Validation failure trying to fetch the filtered targets for pool type " + poolType
                    + " and paas zone " + zoneName, dex);
            throw dex;
        }
        catch (Exception ex)
        {
            LOGGER.severe("Error occured trying to fetch the filtered targets for pool type " + poolType + " and paas zone "
                    + zoneName, ex);
        }
        finally
        {
            removeContext();
        }
        return memberNameTypeMap;
    }

    /**
     * @see oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolSiteAccessor#
     *      getSoftwarePoolMetaData()
     */
    @Override
    public List<SoftwarePoolMetaData> getSoftwarePoolMetaData() throws Exception
    {

        // Builds one metadata entry per known pool type. A type that fails is logged and skipped,
        // so the result can be shorter than the list of types.
        List<SoftwarePoolMetaData> poolMetaDataList = new ArrayList<SoftwarePoolMetaData>();

        try
        {
            List<String> poolTypeList = SSAModelUtil.getAllPoolTypes();
            for (String poolType : poolTypeList)
            {
                try
                {
                    // getSupportedPoolMemberConstraints binds and removes the context itself, so
                    // setContext must be called again before the type manager is used. The context
                    // left bound by the last iteration is released in the outer finally.
                    Map<String, ValueDescriptor> filters = getSupportedPoolMemberConstraints(poolType);
                    SoftwarePoolMetaData metaData = new SoftwarePoolMetaData(filters);

                    // populate SoftwarePoolMetaData with the resource provider
                    // type details
                    setContext();
                    ResourceProviderTypeManager rscProviderTypeMgr = ResourceProviderManagerFactory.getFactoryInstance()
                            .getResourceProviderTypeManager(CfwContext.getContext());
                    // A null type result leaves the metadata holding only its filters.
                    convertToSoftwarePoolMetadata(metaData, rscProviderTypeMgr.getResourceProviderType(poolType));
                    poolMetaDataList.add(metaData);
                }
                catch (Exception ex)
                {
                    LOGGER.severe("Error occured while getting Software Pool metadata: ", ex);
                }
            }
        }
        catch (Exception ex)
        {
            LOGGER.severe("Error occured while retrieving Paas Zone metadata ", ex);
        }
        finally
        {
            removeContext();
        }
        return poolMetaDataList;
    }

    /**
     * Does nothing.
     */
    public void getPoolDetails(SoftwarePoolMetaData metaData, String poolType) throws SSADataValidationException
    {
    }

    /**
     * 
     * @see oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolSiteAccessor#
     *      getAllSoftwarePoolsForZone(java.lang.String)
     */

    @Override
    public List<SoftwarePoolTargetInfo> getAllSoftwarePoolsForZone(String zoneGuid) throws Exception
    {
        // Lists the dependent providers of the zone given by GUID. Entries use target names, where
        // getAllSoftwarePools uses internal names, and carry the zone name looked up through
        // CfwPaasZoneSiteAccessor. Unexpected errors are logged and the list built so far is
        // returned.
        List<SoftwarePoolTargetInfo> pools = new ArrayList<SoftwarePoolTargetInfo>();
        try
        {
            setContext();
            // The id query needs the context bound just above.
            Long zoneId = getResourceProviderId(zoneGuid);
            String zoneName = CfwPaasZoneSiteAccessor.getZoneName(zoneGuid);

            ResourceProviderManager resourceProviderManager = ResourceProviderManagerFactory.getFactoryInstance()
                    .getResourceProviderManager(CfwContext.getContext());

            List<CfwManagedEntityInfo> cfwPools = resourceProviderManager.getDependentRsrcProviders(zoneId);

            if (cfwPools != null)
            {
                SoftwarePoolTargetInfo poolTargetInfo = null;
                for (CfwManagedEntityInfo cfwPool : cfwPools)
                {
                    poolTargetInfo = new SoftwarePoolTargetInfo(cfwPool.getTargetName(), cfwPool.getDisplayName(),
                            cfwPool.getTargetGuid(), cfwPool.getDescription(), cfwPool.getTargetType(),
                            cfwPool.getTargetTypeDisplayName(), zoneName);

                    pools.add(poolTargetInfo);
                }
            }
        }
        catch (SSADataValidationException dex)
        {
            LOGGER.warning("Validation failure trying to fetch the PaaS Zone details.", dex);
            throw dex;
        }
        catch (Exception ex)
        {
            LOGGER.severe("Error occured while fetching the PaaS Zone details ", ex);
        }
        finally
        {
            removeContext();
        }
        return pools;
    }

    /**
     * sets the CFWContext
     */
    public void setContext() throws CfwException
    {
        // Binds the CfwContext to the connection, locale and user of the current EM execution
        // context. The managers obtained through CfwContext.getContext() and the query in
        // getResourceProviderId use this binding. Any failure is rethrown as CfwException, so
        // callers stop before touching the framework.
        try
        {
            CfwContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
                    EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());
        }
        catch (Exception ex)
        {
            LOGGER.warning("Error occured while setting context" + ex);
            throw new CfwException(ex);
        }

    }

    /**
     * Removes the CFWContext
     */
    public void removeContext()
    {
        // Paired with setContext in the finally block of each public operation, so the binding is
        // released however the operation ends.
        CfwContext.removeContext();

    }

    /**
     * Converts the property map into target properties, replacing known
     * credential names by their credential GUIDs.
     * 
     * @param propertiesInput
     * @return the target properties
     */
    private List<TargetProperty> convertProperties(Map<String, String> propertiesInput) throws SSADataValidationException
    {
        // Credential properties are resolved against the credential service for the current EM
        // user. Example: host_credential=MYCRED with a known credential becomes
        // host_credential_guid set to that credential's GUID. If the service returns null, the
        // original entry stays as given.
        List<TargetProperty> properties = new ArrayList<TargetProperty>();
        EMSecurityContext sc = EMSecurityContext.getSecurityContext();
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        String credOwner = sc.getEMUser();
        Map<String, String> guidProperties = new HashMap<String, String>();
        List<String> credPropertyList = Arrays.asList(new String[] { HOST_CRED, ROOT_CRED, GI_CRED, ASM_CRED, CDB_CRED });

        if (propertiesInput != null)
        {
            // Entries are removed through the iterator and the GUID entries are added only after
            // the loop, so the map is never modified by other means during iteration. The caller's
            // map is changed in place.
            Iterator<Map.Entry<String, String>> it = propertiesInput.entrySet().iterator();
            while (it.hasNext())
            {
                Map.Entry<String, String> entry = it.next();
                String credential = entry.getKey();
                if (credPropertyList.stream().anyMatch(credential::equalsIgnoreCase))
                {
                    String credName = propertiesInput.get(credential);
                    try
                    {
                        String credGuid = cs.getCredentialId(credOwner, credName);
                        if (credGuid != null)
                        {
                            it.remove();
                            guidProperties.put(credential + GUID_PREFIX, credGuid);
                        }

                    }
                    catch (Exception e)
                    {
                        // A credential service failure aborts the whole conversion with a
                        // validation error naming the owner and the credential.
                        LOGGER.warning("Error occured while fetching the credentials. Owner:" + credOwner + ",Credential Name:"
                                + credName + ":" + e.getMessage());
                        throw new SSADataValidationException(LocalizableString.getLocalizableStringWithParams(
                                "SOFTWARE_POOL_RETRIVE_CRED_ERROR", SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE,
                                new String[] { credOwner + "." + credName }));
                    }
                }
            }

            propertiesInput.putAll(guidProperties);
            // Every remaining entry, whether derived from a credential or not, becomes one
            // TargetProperty, in the map's iteration order.
            Set<String> keys = propertiesInput.keySet();
            TargetProperty property = null;
            for (String key : keys)
            {
                property = new TargetProperty(key, propertiesInput.get(key));
                properties.add(property);
            }
        }
        return properties;
    }

    /**
     * Moves the properties that are credentials of the resource provider type
     * out of the property list.
     * 
     * @param properties
     * @param resourceProviderType
     * @return the credentials found among the properties
     * @throws Exception
     */
    private List<Credential> convertPropertiesToCredentials(List<TargetProperty> properties,
            ResourceProviderType resourceProviderType) throws Exception
    {
        String propertyName = null;
        String propertyValue = null;

        List<TargetProperty> propertiesFinal = new ArrayList<TargetProperty>();
        TargetProperty propertyFinal = null;
        boolean isGenericPassword = false;

        List<Credential> credentialsToAdd = new ArrayList<Credential>();
        Credential credentialToAdd = null;

        List<Credential> credentials = new ArrayList<Credential>();

        // Credentials declared for every member type are pooled into one list. A property whose
        // name equals a credential's internal name, ignoring case, takes the first such
        // credential. Without a credential map, the property list is left untouched and no
        // credentials are returned.
        Map<String, List<Credential>> metadataCredsForRPType = resourceProviderType.getCredentials();
        if (metadataCredsForRPType != null)
        {
            for (String memberTargetType : metadataCredsForRPType.keySet())
            {
                List<Credential> credentialsTemp = metadataCredsForRPType.get(memberTargetType);
                credentials.addAll(credentialsTemp);
            }

            for (TargetProperty targetProp : properties)
            {
                boolean isPropertyCredential = false;
                if (targetProp.getName() != null)
                {
                    propertyName = targetProp.getName().trim();
                }

                propertyValue = null;
                if (targetProp.getValue() != null)
                {
                    propertyValue = targetProp.getValue();
                }

                // Check whether this property is a credential
                for (Credential credential : credentials)
                {
                    if (propertyName.equalsIgnoreCase(credential.getInternalName()))
                    {
                        // A generic-password credential receives the property value as its
                        // password, and any other credential receives it as its credential GUID.
                        // The credential object taken from the type metadata is updated and
                        // returned directly.
                        isGenericPassword = credential.isGenericPassword();

                        credentialToAdd = credential;

                        isPropertyCredential = true;

                        if (!isGenericPassword)
                        {
                            credentialToAdd.setCredentialGuid(propertyValue);
                        }
                        else
                        {
                            credentialToAdd.setPassword(propertyValue);
                        }

                        credentialsToAdd.add(credentialToAdd);
                        break;
                    }
                }

                // propertiesFinal will contain all the non-credential
                // properties
                if (!isPropertyCredential)
                {
                    propertyFinal = new TargetProperty(propertyName, propertyValue);
                    propertiesFinal.add(propertyFinal);
                }
            }

            // The caller's list is rewritten in place to hold only the non-credential properties,
            // with trimmed names; this is how createPool and updatePool keep credentials out of
            // the properties they send.
            properties.clear();
            properties.addAll(propertiesFinal);
        }
        return credentialsToAdd;
    }

    /**
     * Moves the properties that are characteristics of the resource provider
     * type out of the property list.
     * 
     * @param properties
     * @param resourceProviderType
     * @return the characteristics found among the properties
     */
    private List<Characteristic> convertPropertiesToCharacs(List<TargetProperty> properties,
            ResourceProviderType resourceProviderType) throws CfwException
    {
        String propertyName = null;
        String propertyValue = null;

        // The pool's instance target type selects the CHARACTERISTICS_MAP entry, so only
        // oracle_cloud_zone maps a property name such as standby_pools explicitly.
        String poolTargetType = resourceProviderType.getInstanceTargetType();

        List<Characteristic> characsToAdd = new ArrayList<Characteristic>();

        List<Characteristic> characsPerRpType = resourceProviderType.getCharacteristics();
        Map<String, String> characMapPerType = CHARACTERISTICS_MAP.get(poolTargetType);

        String characName = null;
        boolean isPropertyCharacteristic = false;

        List<TargetProperty> propertiesFinal = new ArrayList<TargetProperty>();
        TargetProperty propertyFinal = null;

        if (characsPerRpType != null)
        {
            for (TargetProperty targetProp : properties)
            {
                isPropertyCharacteristic = false;
                propertyName = targetProp.getName();
                propertyValue = targetProp.getValue();

                if (characMapPerType != null) characName = characMapPerType.get(propertyName);

                // A property matches a characteristic in one of two ways, both ignoring case: its
                // mapped name equals the characteristic's name, or the characteristic is typed by
                // a target property of the same name. The first match receives the property value
                // as a single value and ends the search. Example: standby_pools=x on
                // oracle_cloud_zone sets ORACLE.SYSMAN.SSA.STANDBY to x.
                for (Characteristic charac : characsPerRpType)
                {
                    if (charac == null)
                    {
                        continue;
                    }

                    if (characName != null && characName.trim().equalsIgnoreCase(charac.getSummary().getName()))
                    {
                        ReferencedSimpleValue characValue = new ReferencedSimpleValue();
                        characValue.setSingleValue(propertyValue);
                        charac.setSimpleValue(characValue);
                        characsToAdd.add(charac);
                        isPropertyCharacteristic = true;
                        break;
                    }
                    else
                    {
                        if (charac.getValueType() instanceof TargetPropertyValueType)
                        {
                            TargetPropertyValueType propValueType = (TargetPropertyValueType) charac.getValueType();

                            if (propertyName.equalsIgnoreCase(propValueType.getPropertyName()))
                            {
                                ReferencedSimpleValue characValue = new ReferencedSimpleValue();
                                characValue.setSingleValue(propertyValue);
                                charac.setSimpleValue(characValue);
                                characsToAdd.add(charac);
                                isPropertyCharacteristic = true;
                                break;
                            }
                        }
                    }
                }

                if (!isPropertyCharacteristic)
                {
                    propertyFinal = new TargetProperty(propertyName, propertyValue);
                    propertiesFinal.add(propertyFinal);
                }
            }

            // As with credentials, matched properties are removed from the caller's list in place.
            // When the type declares no characteristics, the list is not touched.
            properties.clear();
            properties.addAll(propertiesFinal);
        }
        return characsToAdd;
    }

    /**
     * Converts the member filters into member criteria characteristics.
     * 
     * @param memberFilterInput
     * @param poolTargetType
     * @return the member criteria characteristics
     */
    private List<Characteristic> convertMemberFilters(Map<String, String> memberFilterInput, String poolTargetType)
            throws CfwException, SSADataValidationException
    {
        // Each filter entry becomes a characteristic named by the translated key, typed by the
        // characteristic manager and holding the filter value as its single value. Keys missing
        // from the pool type's table are used directly as characteristic names.
        List<Characteristic> characteristics = new ArrayList<Characteristic>();
        Map<String, String> memberConstraintsKeysPerType = MEMBER_CONSTRAINTS_MAP.get(poolTargetType);

        if (memberFilterInput != null)
        {
            // Only pdbaas_pool requires its filters. Each of VERSION_CDB, PLATFORM_CDB and
            // TARGET_TYPE_CDB must be present under that key or under its CFW name, or the first
            // missing one is reported. A null filter map skips this check and yields an empty
            // list.
            if (PDBAAS_POOL_TYPE.equals(poolTargetType) && memberConstraintsKeysPerType != null)
            {
                for (Map.Entry<String, String> memberConstraint : memberConstraintsKeysPerType.entrySet())
                {
                    if (memberFilterInput.get(memberConstraint.getKey()) == null
                            && memberFilterInput.get(memberConstraint.getValue()) == null)
                    {
                        LOGGER.warning("Member Constraint " + memberConstraint.getKey() + " not specified.");
                        throw new SSADataValidationException(LocalizableString.getLocalizableStringWithParams(
                                "SOFTWARE_POOL_FILTER_NOT_SPECIFIED", SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE,
                                new String[] { memberConstraint.getKey() }));
                    }
                }
            }

            Set<String> keys = memberFilterInput.keySet();
            Characteristic characteristic = null;
            ReferencedSimpleValue characteristicValue = null;

            for (String key : keys)
            {

                String keyConverted = null;
                if (memberConstraintsKeysPerType != null)
                {
                    keyConverted = memberConstraintsKeysPerType.get(key);
                }

                if (keyConverted == null)
                {
                    keyConverted = key;
                }
                String value = memberFilterInput.get(key);

                characteristic = new Characteristic();
                characteristicValue = new ReferencedSimpleValue();

                characteristicValue.setSingleValue(value);
                CharacteristicManager ctm = CharacteristicManagerFactory.getInstance().getCharacteristicManager();
                CharacteristicType charType = ctm.getCharacteristicType(keyConverted);
                characteristic = new Characteristic(new CfwEntityInfo(keyConverted), charType, characteristicValue);
                // Usages mark each filter as a unique, visible, editable, mandatory, single-valued
                // member criterion. IS_MEMBER_CRITERIA is the flag that getPoolDetails and
                // getSupportedPoolMemberConstraints look for when reading filters back.
                Map<Usages, Boolean> usages = new HashMap<Usages, Boolean>();
                usages.put(Usages.IS_UNIQUE, true);
                usages.put(Usages.IS_MEMBER_CRITERIA, true);
                usages.put(Usages.IS_VISIBLE, true);
                usages.put(Usages.IS_COMPUTABLE, false);
                usages.put(Usages.IS_EDITABLE, true);
                usages.put(Usages.IS_SINGLE_VALUED, true);
                usages.put(Usages.IS_MANDATORY, true);

                characteristic.setUsages(usages);
                characteristics.add(characteristic);

            }
        }
        return characteristics;
    }

    /**
     * Converts the constraint name/value map into placement constraints.
     * 
     * @param constraintsInput
     * @return the placement constraints
     */
    private List<PlacementConstraint> convertConstraints(Map<String, String> constraintsInput) throws CfwException
    {
        // Produces one placement constraint per map entry, with a descriptor named by the key and
        // holding the value; a null map gives an empty list.
        List<PlacementConstraint> placementConstraints = new ArrayList<PlacementConstraint>();
        PlacementConstraint placementConstraint = null;
        if (constraintsInput != null)
        {
            String constraintValue = null;
            Set<String> constraintNames = constraintsInput.keySet();
            for (String constraintName : constraintNames)
            {
                constraintValue = constraintsInput.get(constraintName);
                oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor<String> vd = new oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor<String>(
                        constraintName, null, false, false, null);
                ValueHolder<String> vh = new ValueHolder<String>(vd, constraintValue);
                placementConstraint = new PlacementConstraint(vh);
                placementConstraints.add(placementConstraint);
            }
        }
        return placementConstraints;
    }

    /**
     * Convert the CFW Entity Resource Usage Data Map to SSA EntityResourceUsage
     * Map
     * 
     * @param cfwEntityResourceUsageDataMap
     * @return oracle.sysman.emInternalSDK.cloud.xaas.capacity.
     *         EntityResourceUsageData
     */
    private Map<String, oracle.sysman.emInternalSDK.cloud.xaas.capacity.EntityResourceUsageData> convertToSsaEntityResourceUsageDataMap(
            Map<String, EntityResourceUsageData> cfwEntityResourceUsageDataMap)
    {
        // Keeps the same keys. A null or empty source gives an empty map, and a null source entry
        // maps to null.
        Map<String, oracle.sysman.emInternalSDK.cloud.xaas.capacity.EntityResourceUsageData> ssaEntityResourceUsageDataMap = new HashMap<String, oracle.sysman.emInternalSDK.cloud.xaas.capacity.EntityResourceUsageData>();
        if (cfwEntityResourceUsageDataMap != null && cfwEntityResourceUsageDataMap.size() > 0)
        {
            Set<String> cfwEntityResourceUsageDataMapkeys = cfwEntityResourceUsageDataMap.keySet();
            for (String key : cfwEntityResourceUsageDataMapkeys)
            {
                EntityResourceUsageData cfwEntityResourceUsageData = cfwEntityResourceUsageDataMap.get(key);
                oracle.sysman.emInternalSDK.cloud.xaas.capacity.EntityResourceUsageData ssaEntityResourceUsageData = convertToSsaEntityResourceUsageData(
                        cfwEntityResourceUsageData);
                ssaEntityResourceUsageDataMap.put(key, ssaEntityResourceUsageData);
            }
        }

        return ssaEntityResourceUsageDataMap;

    }

    /**
     * Convert the CFW Entity Resource Usage Data to SSA Entity Resource Usage
     * Data
     * 
     * @param cfwEntityResourceUsageData
     * @return oracle.sysman.emInternalSDK.cloud.xaas.capacity.
     *         EntityResourceUsageData
     */
    private oracle.sysman.emInternalSDK.cloud.xaas.capacity.EntityResourceUsageData convertToSsaEntityResourceUsageData(
            EntityResourceUsageData cfwEntityResourceUsageData)
    {
        oracle.sysman.emInternalSDK.cloud.xaas.capacity.EntityResourceUsageData ssaEntityResourceUsageData = null;

        if (cfwEntityResourceUsageData != null)
        {
            String entityName = cfwEntityResourceUsageData.getEntityName();
            String entityType = cfwEntityResourceUsageData.getEntityType();
            ssaEntityResourceUsageData = new oracle.sysman.emInternalSDK.cloud.xaas.capacity.EntityResourceUsageData(entityName,
                    entityType);

            // A LinkedHashMap keeps the resources in the source map's iteration order.
            Map<String, ResourceUsageData> ssaResourceUsageMap = new LinkedHashMap<String, ResourceUsageData>();
            Map<String, oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage.ResourceUsageData> cfwResourceUsageMap = cfwEntityResourceUsageData
                    .getResourceUsageMap();

            if (cfwResourceUsageMap != null)
            {
                Set<String> cfwResourceUsageMapkeys = cfwResourceUsageMap.keySet();
                for (String key : cfwResourceUsageMapkeys)
                {
                    oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage.ResourceUsageData cfwResourceUsageData = cfwResourceUsageMap
                            .get(key);

                    String resourceName = cfwResourceUsageData.getResourceName();
                    String resourceThreshold = cfwResourceUsageData.getResourceThreshold();
                    String resourceUsed = cfwResourceUsageData.getResourceUsed();
                    String resourceUnit = cfwResourceUsageData.getResourceUnit();
                    // The display name defaults to the resource name and is replaced by the
                    // toString of the framework's display name when one is present.
                    LocalizableString resourceDisplayName = LocalizableString.getConstant(resourceName);

                    ResourceUsageData ssaResourceUsageData = new ResourceUsageData(resourceName, resourceThreshold,
                            resourceUsed, resourceUnit);

                    if (cfwResourceUsageData.getResourceDisplayName() != null)
                    {
                        resourceDisplayName = LocalizableString
                                .getConstant(cfwResourceUsageData.getResourceDisplayName().toString());
                    }
                    ssaResourceUsageData.setResourceDisplayName(resourceDisplayName);

                    ssaResourceUsageMap.put(key, ssaResourceUsageData);
                }
            }
            ssaEntityResourceUsageData.setResourceUsageMap(ssaResourceUsageMap);
        }

        return ssaEntityResourceUsageData;
    }

    /**
     * Groups the target names by target type.
     * 
     * @param targets
     * @return map of target type to target names
     */
    private Map<String, List<String>> getTargetNameType(List<CfwManagedEntityInfo> targets)
    {

        // Starts a new name list whenever a target's type differs from the previous target's type,
        // so targets of one type are expected to arrive together. Example: targets a1 and a2 of
        // type A followed by b1 of type B give {A=[a1, a2], B=[b1]}.
        Map<String, List<String>> targetNameType = new HashMap<>();
        List<String> targetNames = null;
        String targetName = null;
        String targetType = null;
        String targetKey = null;

        if (targets != null)
        {

            for (CfwManagedEntityInfo target : targets)
            {
                targetName = target.getTargetName();
                targetType = target.getTargetType();
                if (targetKey == null || !targetKey.equals(targetType))
                {
                    targetKey = targetType;
                    targetNames = new ArrayList<String>();
                    targetNameType.put(targetType, targetNames);
                }
                targetNames.add(targetName);
            }
        }
        return targetNameType;
    }

    /**
     * Looks up the resource provider id for a target GUID.
     * 
     * @param guid
     * @return the resource provider id, or null if none was found
     */
    public static Long getResourceProviderId(String guid) throws CfwException
    {
        // GUIDs arrive as hex strings and are converted with hextoraw for comparison with the
        // stored GUID. A null GUID skips the query and returns null, and so does a GUID with no
        // row; if several rows match, the last one read is used.
        final String sql = "SELECT RSC_PROV_ID FROM GP_CFW_RSC_PROV WHERE RSC_PROV_TGT_GUID = hextoraw(?)";
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        String resourceProviderId = null;
        Long poolId = null;
        try
        {
            if (guid != null)
            {
                // Uses the connection of the bound CfwContext, so setContext must have been
                // called. Only the statement and result set are closed here; the connection stays
                // with the context.
                conn = CfwContext.getContext().getConnection();
                ps = conn.prepareStatement(sql);
                ps.setString(1, guid);
                rs = ps.executeQuery();
                while (rs.next())
                {
                    resourceProviderId = rs.getString("RSC_PROV_ID");
                }
            }
        }
        catch (Exception exp)
        {
            LOGGER.warning("Error retrieving pool id", exp);
            // Any failure in the query, including the lack of a bound context, surfaces as a
            // CfwException.
            throw new CfwException("Error retrieving pool id", exp);
        }
        finally
        {
            JDBCUtil.close(ps, rs);
        }

        if (resourceProviderId != null)
        {
            // The id is read as a string and parsed into a Long.
            poolId = Long.parseLong(resourceProviderId);
        }
        return poolId;
    }

    /**
     * Populates the SoftwarePoolMetadata details
     * 
     * @param poolMetadata
     * @param resourceProviderType
     */
    private void convertToSoftwarePoolMetadata(SoftwarePoolMetaData poolMetadata,
            ResourceProviderType resourceProviderType)
    {

        // A null type leaves the metadata unchanged. Display name and description are copied as
        // their toString values, and only when present.
        if (resourceProviderType != null)
        {
            poolMetadata.setPoolType(resourceProviderType.getInstanceTargetType());

            if (resourceProviderType.getSummary() != null)
            {
                if (resourceProviderType.getSummary().getDisplayName() != null)
                {
                    poolMetadata.setPoolTypeDisplayName(resourceProviderType.getSummary().getDisplayName().toString());
                }

                if (resourceProviderType.getSummary().getDescription() != null)
                {
                    poolMetadata.setPoolDescription(resourceProviderType.getSummary().getDescription().toString());
                }
            }
        }
    }
}
