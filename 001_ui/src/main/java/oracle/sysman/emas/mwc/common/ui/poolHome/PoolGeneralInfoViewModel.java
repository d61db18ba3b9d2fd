/*
 * Builds the general-information view of a middleware pool for a UI region. regionPreTask records
 * the pool's name and type and calls initializeProps, which fills one MwcTargetGenInfo from a
 * load-balancer SQL query, the pool's resource provider, its parent zone and MwcAdminHomeDataStore
 * counts. The public getters read from that bean through getTargetGenInfo, which loads it on first
 * use if it is still null. initializeProps also rebuilds the list of display-ready characteristics
 * and the dynamic provisioning flag. Any failure during loading is logged, and the bean keeps
 * whatever fields were set before the failure.
 */
package oracle.sysman.emas.mwc.common.ui.poolHome;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.common.Localizable;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.PlacementConstraint;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.mwc.common.model.poolHome.MwcAdminHomeDataStore;
import oracle.sysman.emas.mwc.common.model.poolHome.MwcTargetGenInfo;
import oracle.sysman.emas.mwc.common.ui.util.CfwContextUtil;
import oracle.sysman.emas.mwc.common.ui.util.MsgUtil;

public class PoolGeneralInfoViewModel
{
    /**
     * Resource bundle names passed to MsgUtil: the UI file supplies the yes/no and load-balancer
     * type labels, and the pojo file supplies the platform labels.
     */
    public static final String MWC_COMMON_UI_MSG_FILE = "oracle.sysman.emas.mwc.common.ui.MwcCommonUiMsg";
    public static final String MWC_COMMON_POJO_MSG_FILE = "oracle.sysman.emas.mwc.common.pojo.MwcCommonPojoMsg";
    /**
     * Keys looked up in the UI message file to show the characteristic values 1 and 0.
     */
    public static final String YES_LABEL = "YES_LABEL";
    public static final String NO_LABEL = "NO_LABEL";

    private String targetName = null;
    private String targetType = null;
    /**
     * Cached label for the load-balancer type; initializeProps resets it to null and
     * getLbrTypeDisplayString fills it.
     */
    private String lbrTypeDisplayString = null;
    /**
     * Holds everything loaded for the current pool; it is recreated at the start of each
     * initializeProps call, so values from a previous pool do not carry over.
     */
    private MwcTargetGenInfo targetGenInfo = null;

    /**
     * Rebuilt on each load: initializeProps clears this list and then adds the matching
     * characteristics of the current pool.
     */
    private List<Characteristic> m_rsrcProvCharacteristics = new ArrayList<Characteristic>();
    /**
     * True when the pool's resource provider has a VM adapter; if loading fails before that check,
     * it keeps its value from the previous load.
     */
    private boolean dynamicProvisioning = false;

    private static final String SS_ZONE_TT = "self_service_zone";
    /**
     * Resolves the pool's load balancer in three steps: the pool target's GUID from MGMT$TARGET by
     * name and type, then the LBR_ID mapped to that GUID, then that balancer's name and type. The
     * two bind values are the pool name and type, in that order.
     */
    private static final String LBR_QUERY = "SELECT LBR_NAME, LBR_TYPE FROM EMAS_LBR_CORE_PROPERTIES"
                                            + " WHERE LBR_ID = (SELECT LBR_ID FROM MWC_LBR_TARGET_MAPPING"
                                            + " WHERE POOL_GUID = (SELECT TARGET_GUID FROM MGMT$TARGET WHERE TARGET_NAME = ?"
                                            + " AND TARGET_TYPE = ?))";

    private static final Logger logger = Logger.getLogger(PoolGeneralInfoViewModel.class);
    /**
     * Maps the platform value stored in a pool's platform characteristic to a message key in the
     * pojo message file; a value with no entry here shows as an empty platform string.
     */
    private static Map<String, String> platformMap = new HashMap<String, String>();

    static
    {
        platformMap.put("197", "POOL_OS_HP_UX_ITANIUM");
        platformMap.put("59", "POOL_OS_HP_UX_PA");
        platformMap.put("212", "POOL_OS_IBM_AIX");
        platformMap.put("209", "POOL_OS_IBM_LINUX");
        platformMap.put("46", "POOL_OS_LINUX_X86");
        platformMap.put("226", "POOL_OS_LINUX_X86_64");
        platformMap.put("912", "POOL_OS_MS_WIN_32");
        platformMap.put("208", "POOL_OS_MS_WIN_IT_64");
        platformMap.put("233", "POOL_OS_MS_WIN_64");
        platformMap.put("23", "POOL_OS_SOL_SPARC");
        platformMap.put("267", "POOL_OS_SOL_64");
    }

    /**
     * A null argument keeps the name or type from the previous call, so calling with nulls reloads
     * the same pool. Returns the fixed outcome string init_model.
     */
    public String regionPreTask(String name, String type)
    {
        if (name != null)
            targetName = name;
        if (type != null)
            targetType = type;
        initializeProps();
        return "init_model";
    }

    /*
     * Intialize the targetGenInfo bean
     */
    public void initializeProps()
    {
        // Records whether a CFW context existed before this call, so the finally block can hand
        // the same flag to removeContext even when loading fails early.
        boolean isContextSetAlready = false;
        try
        {
            targetGenInfo = new MwcTargetGenInfo();
            // Cleared so that getLbrTypeDisplayString does not return a label left over from
            // another pool.
            lbrTypeDisplayString = null;
            m_rsrcProvCharacteristics.clear();
            EMExecutionContext exec = EMExecutionContext.getExecutionContext();
            Connection conn = exec.getConnection();
            isContextSetAlready = CfwContextUtil.setContext();
            // Runs before any resource provider lookup; an SQLException here lands in the catch
            // below and skips all the remaining fields.
            setLbrInfo(conn);

            String poolName = targetName;
            String poolType = targetType;
            // The pool is assumed new until the platform check after the characteristics loop
            // proves otherwise.
            targetGenInfo.setIsOldPool(false);

            ResourceProviderManagerFactory resourceProviderManagerFactory = ResourceProviderManagerFactory.getFactoryInstance();
            ResourceProviderManager resourceProviderManager = resourceProviderManagerFactory.getResourceProviderManager(CfwContext.getContext());
            ResourceProvider poolRsrc = resourceProviderManager.getResourceProviderDetail(poolName, poolType);

            String poolDescription = poolRsrc.getDescription();

            targetGenInfo.setDesc(poolDescription);

            List<PlacementConstraint> placementConstraints = poolRsrc.getPlacementConstraints();

            for (PlacementConstraint constraint : placementConstraints)
            {
                ValueHolder<String> valueHolder = constraint.getValueHolder();

                // Only the MAX_INSTANCES constraint is read. A value that is not an integer makes
                // parseInt throw, which ends loading through the catch block.
                if (valueHolder.getValueDescriptor().getName().equals("MAX_INSTANCES"))
                {
                    String value = valueHolder.getValue();
                    targetGenInfo.setPoolConstraintMaxInstances(Integer.parseInt(value));
                }
            }

            dynamicProvisioning = (poolRsrc.getVMAdapter() != null);

            String platform = null;
            List<Characteristic> chars = poolRsrc.getCharacteristics();
            for (Characteristic ch : chars)
            {
                String charInternalName = ch.getSummary().getInternalName();
                if (charInternalName.equals("ORACLE.SYSMAN.EMAS.MWC.WLAAS.PLATFORM"))
                {
                    String platformStr = "";
                    // The platform is taken from the display name of the first localized value of
                    // the characteristic.
                    platform = ((Localizable) ch.getSimpleValue().getLocalizedValue().get(0)).getDisplayName().getLocalizedString();
                    if (platform != null && !platform.isEmpty())
                    {
                        // Looked up by the displayed platform string; when the map has no entry,
                        // platformStr stays empty and the pool shows no OS text.
                        String rscKey = platformMap.get(platform);
                        if (rscKey != null && !rscKey.isEmpty())
                        {
                            MsgUtil util = new MsgUtil(MWC_COMMON_POJO_MSG_FILE);
                            platformStr = util.getResourceString(rscKey);
                        }
                    }
                    targetGenInfo.setPlatformOSInfo(platformStr);
                }
                else if (charInternalName.equals("ORACLE.SYSMAN.EMAS.MWC.COMMON.ISEXALOGIC")
                         || charInternalName.equals("ORACLE.SYSMAN.EMAS.MWC.COMMON.ISEXALOGICMULTIRACK")
                         || charInternalName.equals("ORACLE.SYSMAN.EMAS.MWC.COMMON.INSTANCEBASEDIR")
                         || charInternalName.equals("ORACLE.SYSMAN.EMAS.MWC.WLAAS.BASEINSTALLDIR")
                         || charInternalName.equals("ORACLE.SYSMAN.EMAS.MWC.WLAAS.ASHAREDHOME"))
                {
                    // Collects at most one display value: the first raw value turned into a label,
                    // or nothing when the characteristic has no values.
                    List<String> val = new ArrayList<String>();
                    if (ch.getSimpleValue() != null && ch.getSimpleValue().getValue() != null && ch.getSimpleValue().getValue().size() > 0)
                    {
                        String charValue = ch.getSimpleValue().getValue().get(0).toString();
                        MsgUtil util = new MsgUtil(MWC_COMMON_UI_MSG_FILE);
                        // Values are trimmed before comparing, so a raw " 1 " shows as the
                        // YES_LABEL text and " 0 " as NO_LABEL. Any other value, such as a
                        // directory path, is shown untrimmed as stored.
                        if ("1".equals(charValue.trim()))
                        {
                            val.add(util.getResourceString(YES_LABEL));
                        }
                        else if ("0".equals(charValue.trim()))
                        {
                            val.add(util.getResourceString(NO_LABEL));
                        }
                        else
                        {
                            val.add(charValue);
                        }
                    }
                    // Overwrites the characteristic's own simple value with the display list, so
                    // the object handed to the UI no longer holds the raw value; a characteristic
                    // with a null simple value is skipped.
                    if (ch.getSimpleValue() != null)
                    {
                        ch.getSimpleValue().setValue(val);
                        m_rsrcProvCharacteristics.add(ch);
                    }
                }
            }
            // A missing or empty platform characteristic marks the pool as old; old pools take
            // their Oracle Home version from the data store instead.
            if (platform == null || "".equals(platform))
            {
                targetGenInfo.setIsOldPool(true);
                targetGenInfo.setOracleHomeVersion(MwcAdminHomeDataStore.getMemberVersion(poolName));
            }

            // The parent zone is looked up by the pool's parent provider id and supplies its
            // display name; the zone type set below is always the fixed self-service zone type.
            ResourceProvider zoneRsrcProv = resourceProviderManager.getResourceProviderDetail(poolRsrc.getParentRsrcProvId());
            String zoneName = zoneRsrcProv.getSummary().getDisplayName();
            targetGenInfo.setParentZoneTargetName(zoneName);

            targetGenInfo.setParentZoneTargetType(SS_ZONE_TT);

            // Old pools count their Oracle Homes from the data store and leave the host count
            // unset; new pools count their member entities as hosts and leave the home count
            // unset.
            if (targetGenInfo.isIsOldPool())
            {
                targetGenInfo.setNoOfHomes(MwcAdminHomeDataStore.getMembersFromOldPool(poolName).size());
            }
            else
            {
                List<CfwManagedEntityInfo> members = poolRsrc.getMembers();
                targetGenInfo.setNoOfHosts(members.size());
            }

            // The instance count is loaded for both kinds of pool.
            targetGenInfo.setNoOfInstnaces(MwcAdminHomeDataStore.getNumberofInstances(poolName));
        }
        catch (Exception e)
        {
            logger.severe("Initialize properties error!", e);
        }
        finally
        {
            CfwContextUtil.removeContext(isContextSetAlready);
        }
        // Makes sure the getters always have a bean to read, even if creating it at the top of the
        // try failed.
        if (targetGenInfo == null)
        {
            targetGenInfo = new MwcTargetGenInfo();
        }
    }

    /**
     * Fills the load-balancer name and type from the first row of LBR_QUERY; with no matching row,
     * both stay unset. SQL errors propagate to initializeProps.
     */
    private void setLbrInfo(Connection conn) throws SQLException
    {
        PreparedStatement pStmt = null;
        ResultSet rSet = null;
        try
        {
            pStmt = conn.prepareStatement(LBR_QUERY);
            pStmt.setString(1, targetName);
            pStmt.setString(2, targetType);
            rSet = pStmt.executeQuery();

            if (rSet.next())
            {
                targetGenInfo.setLbrName(rSet.getString(1));
                targetGenInfo.setLbrType(rSet.getString(2));
            }
        }
        finally
        {
            JDBCUtil.close(pStmt, rSet);
        }
    }

    /**
     * Lazy loader behind every getter except getTargetName, getTargetType,
     * getRsrcProvCharacteristics and isDynamicProvisioning. It loads only when no bean exists, so
     * a load that failed partway is not retried here.
     */
    private MwcTargetGenInfo getTargetGenInfo()
    {
        if (targetGenInfo == null)
        {
            this.initializeProps();
        }
        return targetGenInfo;
    }

    public String getDesc()
    {
        return getTargetGenInfo().getDesc();
    }

    public String getParentZoneTargetName()
    {
        return getTargetGenInfo().getParentZoneTargetName();
    }

    public String getParentZoneTargetType()
    {
        return getTargetGenInfo().getParentZoneTargetType();
    }

    public int getNoOfHosts()
    {
        return getTargetGenInfo().getNoOfHosts();
    }

    public int getNoOfHomes()
    {
        return getTargetGenInfo().getNoOfHomes();
    }

    public String getOracleHomeVersion()
    {
        return getTargetGenInfo().getOracleHomeVersion();
    }

    public int getNoOfInstnaces()
    {
        return getTargetGenInfo().getNoOfInstnaces();
    }

    public String getLbrName()
    {
        return getTargetGenInfo().getLbrName();
    }

    public String getLbrType()
    {
        return getTargetGenInfo().getLbrType();
    }

    public String getTargetName()
    {
        return targetName;
    }

    public String getTargetType()
    {
        return targetType;
    }

    public boolean isOldPool()
    {
        return getTargetGenInfo().isIsOldPool();
    }

    /**
     * Returns the pool's own MAX_INSTANCES constraint read in initializeProps, which stays unset
     * when the pool has no such constraint.
     */
    public int getZoneConstraintMaxInstances()
    {
        return getTargetGenInfo().getPoolConstraintMaxInstances();
    }
    
    public String getOSPlatform(){
    	return getTargetGenInfo().getPlatformOSInfo();
    }
    /**
     * @param lbrTypeDisplayString
     *            the lbrTypeDisplayString to set
     */
    public void setLbrTypeDisplayString(String lbrTypeDisplayString)
    {
        this.lbrTypeDisplayString = lbrTypeDisplayString;
    }

    /**
     * Returns the live list, which the next initializeProps call clears and refills.
     */
    public List<Characteristic> getRsrcProvCharacteristics()
    {
        return m_rsrcProvCharacteristics;
    }

    public boolean isDynamicProvisioning()
    {
        return dynamicProvisioning;
    }

    /**
     * @return the lbrTypeDisplayString
     */
    public String getLbrTypeDisplayString()
    {
        // Matches the stored type without regard to case, so "ohs" and "OHS" both give the
        // LBR_TYPE_OHS label. Any other type, including null, returns the field unchanged, and
        // initializeProps resets that field to null.
        String type = getLbrType();
        MsgUtil util = new MsgUtil(MWC_COMMON_UI_MSG_FILE);
        if ("OHS".equalsIgnoreCase(type))
        {
            setLbrTypeDisplayString(util.getResourceString("LBR_TYPE_OHS"));
        }
        else if ("OTD".equalsIgnoreCase(type))
        {
            setLbrTypeDisplayString(util.getResourceString("LBR_TYPE_OTD"));
        }
        else if ("THIRD_PARTY".equalsIgnoreCase(type))
        {
            setLbrTypeDisplayString(util.getResourceString("LBR_TYPE_TP"));
        }
        return lbrTypeDisplayString;
    }

    /**
     * Gets lbr target id from the current lbr name and type
     *
     * @return the lbr id, or 0 if none is found
     * @throws SQLException
     */
    public int getLbrId() throws SQLException
    {
        // Looks up the balancer id again by the name and type loaded into the bean, rather than
        // reusing LBR_QUERY. The connection comes from the execution context and is not closed
        // here.
        int targetId = 0;
        String query = "SELECT LBR_ID FROM EMAS_LBR_CORE_PROPERTIES WHERE LBR_NAME= ? AND LBR_TYPE= ?";
        PreparedStatement pStmt = null;
        ResultSet rSet = null;
        try
        {
            Connection conn = EMExecutionContext.getExecutionContext().getConnection();
            pStmt = conn.prepareStatement(query);
            pStmt.setString(1, getLbrName());
            pStmt.setString(2, getLbrType());
            rSet = pStmt.executeQuery();

            if (rSet.next())
            {
                targetId = rSet.getInt(1);
            }
        }
        finally
        {
            JDBCUtil.close(pStmt, rSet);
        }
        return targetId;

    }
}
