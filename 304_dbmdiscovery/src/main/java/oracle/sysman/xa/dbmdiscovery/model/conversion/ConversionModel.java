/*
 * Holds the state of a page flow that converts the monitored members of a DBM target (iloms, PDUs,
 * switches, the IB network) into newly discovered targets, together with the rack data needed to
 * place them. initializeData drives the load in a fixed order. It resolves the DBM guid, reads the
 * members that stay as they are, which fills the host and virtual-platform rack id maps, reads the
 * convertible members, which consult those maps, and finally builds the skip-rack map. The maps
 * rackIdMap, rackList, logicIdToRackSerialMap and rackTgtMap are shared by loading,
 * populateExistingRackTgts, placeInRack and finalizeRack. Summary-page methods query availability
 * and blackout or delete targets through PL/SQL calls. Most repository errors are logged rather
 * than thrown.
 */
package oracle.sysman.xa.dbmdiscovery.model.conversion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.xa.common.TextUtil;
import oracle.sysman.xa.dbmdiscovery.model.AgentInfo;
import oracle.sysman.xa.dbmdiscovery.model.DiscoveredTargetFactory;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredAccessPoint;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredEthernetSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredIbSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredIlomSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredPduSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredRackTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredTarget;
import oracle.sysman.xa.dbmdiscovery.util.DiscoveryUtil;

import org.apache.myfaces.trinidad.context.RequestContext;

/**
 * ConversionModel is the data model object of the conversion flow.
 * This class holds the required data for Conversion application.
 */
public class ConversionModel {

    private static Logger m_log = Logger.getLogger(ConversionModel.class);

    /**
     * Set only by the no-argument constructor; the name-taking constructor leaves it null, and
     * initConvTgtInfo passes it to every AgentInfo it creates.
     */
    Locale m_locale;

    //for confirmation page
    private boolean deleteTgt = true;
    private boolean retainTgt = false;
    /**
     * Equals the size of convTgtInfo after initConvTgtInfo finishes.
     */
    private int newTgtCount = 0;
    /**
     * Reset by initConvTgtInfo and updateUserInputs, and raised by deleteSucTgts by the number of
     * targets each successful delete call removed.
     */
    private int deleteTgtCount = 0;

    /**
     * Reset at the start of initConvTgtInfo and raised once for each ilom whose version passes
     * both checks and is added to m_selectedNewIloms.
     */
    private int newMonCount = 0;

    private int sucCount = 0;
    private int failCount = 0;
    /**
     * Filled from the oracle_ibnetwork row of the convertible-member query;
     * checkAndRemoveIbNetworkTgt binds it to count and delete that network.
     */
    private String ibNetworkName = null;

    /**
     * Each of these four per-type lists is replaced by an empty list in initConvTgtInfo and then
     * filled with the discovered objects of up members of that type.
     */
    private ArrayList<DiscoveredIbSwitchSiTarget> m_selectedNewIbSwitches =
        new ArrayList<DiscoveredIbSwitchSiTarget>(0);

    private ArrayList<DiscoveredIlomSiTarget> m_selectedNewIloms =
        new ArrayList<DiscoveredIlomSiTarget>(0);

    private ArrayList<DiscoveredEthernetSwitchSiTarget> m_selectedNewEthernetSwitches =
        new ArrayList<DiscoveredEthernetSwitchSiTarget>(0);

    private ArrayList<DiscoveredPduSiTarget> m_selectedNewPdus =
        new ArrayList<DiscoveredPduSiTarget>(0);

    /**
     * Null means not computed yet; isVirtualDbm queries the repository once and caches the answer
     * here, and setVirtualDbm overrides it.
     */
    private Boolean virtualDbm = null; // This is the internal representation of whether DBM is virtual.

    /**
     * Set of the distinct master and backup agent URLs seen on up convertible members.
     */
    Set<String> agentEmdUrls = new HashSet<String>();
    /**
     * Gets one new AgentInfo per row that names an agent, so an agent monitoring several members
     * appears several times; agentCredentialMap keeps one entry per URL.
     */
    private ArrayList<AgentInfo> m_agentTargets =
        new ArrayList<AgentInfo>(0); // List of agents defined on compute nodes
    /**
     * Each row with a master agent overwrites this and m_masterAgentInfo, so after loading they
     * hold the master of the last such row read.
     */
    private String m_masterAgentUrl; // Master agent url
    private AgentInfo m_masterAgentInfo; // Master agent info

    /**
     * Read by setupSNMPSub, which does nothing unless this flag is true.
     */
    private boolean m_selectComputeNodeSNMPSubscription; // Whether or not to setup snmp subscription
    private boolean m_supportSNMPV3OnComputeNode; // Whether or not to support SNMPv3 on Compute Nodes
    private boolean m_setupComputeNodeASRSubscription; // Whether or not to setup ASR subscription
    /**
     * Handed to DiscoveryUtil.updateVersionMap together with the selected iloms whenever that list
     * changes.
     */
    private Map<String, String> computeNodeVersionMap = new HashMap<String, String>();
    /**
     * Keyed by agent URL; a later row for the same URL replaces the earlier AgentInfo.
     */
    HashMap<String, AgentInfo> agentCredentialMap = new HashMap<String, AgentInfo>();

    /**
     * Name of the DBM target bound as the parameter of every repository query here.
     */
    private String target = "";
    private String type = "oracle_dbmachine"; //dbm target type

    /**
     * Written by initializeData and bound through hexToRaw in the skip-rack query.
     */
    private String dbmGuid = "";

    /**
     * isPrecheckPassed computes its answer from hasOldIlom, hasDownTgt and noIlomVer and does not
     * read this field.
     */
    boolean precheckPassed = false;
    /**
     * downTgtNames and downTgtTypes are filled together, so the same index in both describes one
     * member that was not up.
     */
    List<String> downTgtNames = new ArrayList<String>();
    boolean postback = false;
    List<String> downTgtTypes = new ArrayList<String>();


    /**
     * oldIlomNames and oldIlomVersion are filled together; an entry has a null version when it
     * came from an unreadable ilom version.
     */
    List<String> oldIlomNames = new ArrayList<String>();
    List<String> oldIlomVersion = new ArrayList<String>();
    boolean hasOldIlom = false;
    boolean noIlomVer = false;
    boolean hasDownTgt = false;


    /**
     * Null until getRequiredCreds or setRequiredCreds fills it.
     */
    private List<RequiredCredential> requiredCreds = null;
    /**
     * Null until initializeData runs; getConvTgtInfo and getUntouchedTgtInfo trigger that load on
     * first use.
     */
    private List<TargetConversionInfo> convTgtInfo = null;
    private List<TargetConversionInfo> untouchedTgtInfo = null;

    /**
     * Built by getIlomHostMap; setRackInfo and the ilom rack lookup read the field directly, which
     * works because initConvTgtInfo calls getIlomHostMap for each row before either.
     */
    private HashMap<String, String> ilomHostMap = null; //mapping ilom => host
    /**
     * Created empty in initConvTgtInfo just before populateIlomIPMap fills it.
     */
    private HashMap<String, String> ilomIPMap = null; //mapping ilom => ip address
    /**
     * Built in initUntouchedTgtInfo; on a virtual DBM initializeData rewrites each host's value to
     * the rack id of its virtual platform.
     */
    private HashMap<String, String> hostRackIdMap = null; //mapping host => rack id used for rack placing untouched hosts
    private HashMap<String, String> hostPlatformMap = null; //host => virtual platform
    private HashMap<String, String> ilomPlatformMap = null; //ilom => virtual platform
    /**
     * Built in initUntouchedTgtInfo from the virtual platform rows of the untouched-member query.
     */
    private HashMap<String, String> virtualPlatformRackIdMap = null; //mapping platfrom => rack id 

    /**
     * Cache of rack targets by logic rack id, filled by getRackTgt and by
     * populateExistingRackTgts.
     */
    private HashMap<String, DiscoveredRackTarget> rackTgtMap =
        new HashMap<String, DiscoveredRackTarget>(); //mapping rack id used for placing targets in rack
    /**
     * Only non-null serials that are not made entirely of zeros are recorded; an ilom's rack id
     * may also be recorded by initConvTgtInfo.
     */
    public HashMap<String, String> logicIdToRackSerialMap = new HashMap<String, String>(); //logic rack id to physical id map
    /**
     * A TreeMap, so iteration follows the natural order of the rack id strings.
     */
    private Map<String, String> rackIdMap = new TreeMap<String, String>(); //map rack id to rack name, sorted by rack id name 
    /**
     * TRUE for racks that populateExistingRackTgts found already in the repository, FALSE for the
     * others.
     */
    private HashMap<String, Boolean> rackStatusMap = new HashMap<String, Boolean>(); //rack status already managed or not

    HashMap<String, String> ilomRackIdMap = null; //mapping ilom => rack id, 12c format
    /**
     * Built by initSkipRackPlacementMap; placeInRack, finalizeRack and getRackIdMapKeys unbox its
     * values, so each rack id they look up is expected to be a key.
     */
    Map<String, Boolean> skipRackPlacement = null; //map rack id to a skip flag, there might be existing rack without any new targets to add
    /**
     * Every logic rack id met while loading, including ilom rack ids resolved through the fallback
     * maps that might not be in rackIdMap.
     */
    Set<String> rackList = new HashSet<String>(); //keep a rack list originally discovered from the targets

    /**
     * beginPosMap and heightMap share keys of the form name:type, with the name passed through
     * stripDomainName.
     */
    HashMap<String, String> beginPosMap = null; //mapping rack pos to rack begin position
    HashMap<String, String> heightMap = null; //mapping rack pos to height of the target
    boolean isDbmValid = false;

    /**
     * Decided by the first ilom that yields a non-empty version; m_ilomVersionAlreadyComputed
     * stops later iloms from changing it.
     */
    boolean m_ilomRestSupport = false;
    boolean m_ilomVersionAlreadyComputed = false;
    String m_ilomVersion = null;

    //get all the convertable targets under dbm
    private static final String GET_TO_BE_CONVERTED_12C_TGTS =
        "select member_target_name,"
            + " member_target_type," + " max(avail.current_status), " +
            " max(decode(t.agent_is_master, 1, t.agent_emd_url)) as master_ag, " +
            " max(decode(t.agent_is_master, 0, t.agent_emd_url)) backup_ag, " +
            " max(r.rack_id) , max(rack.rack_serial) " +
            " from mgmt$target_flat_members " +
            " m  ," +
            "     mgmt_current_availability avail," +
            "     mgmt$agents_monitoring_targets t, " +
            "     em_dbm_rack_components r, " +
            "     em_dbm_racks rack " +
            " where m.aggregate_target_name= ? " +
            " and   m.aggregate_target_type='oracle_dbmachine' " +
            "      and m.member_target_type in " +
            "('oracle_exa_ilom'," +
            "'oracle_exa_pdu'," +
            "'oracle_ibnetwork'," +
            "'oracle_ibswitch'," +
            "'oracle_exa_cisco_switch'," +
            "'oracle_si_virtual_platform') " +
            "and m.member_target_guid = avail.target_guid " +
            "and m.member_target_guid = t.target_guid " +
            "and m.member_target_guid = r.target_guid (+) " +
            " and r.dbm_target_guid = rack.dbm_target_guid (+) " +
            " group by member_target_name, member_target_type";

    /**
     * Counts the IB switch members of the named IB network.
     */
    private static final String GET_IBNETWORK_MEMBER_COUNT =
        "  select count(*) " +
        "  from sysman.mgmt$target_flat_members  m   where m.aggregate_target_name= ?    " +
        " and m.aggregate_target_type='oracle_ibnetwork'     " +
        " and m.member_target_type='oracle_ibswitch'";

    /**
     * Rows for the members that are not converted, with null rack id and serial when no rack
     * component row matches.
     */
    private static final String GET_UNTOUCHED_TGTS =
        "select distinct member_target_name,member_target_type, r.rack_id , rack.rack_serial from mgmt$target_flat_members " +
        " m, " +
        "          em_dbm_rack_components r, em_dbm_racks rack " +
        " where m.aggregate_target_name= ? " + 
        " and   m.aggregate_target_type='oracle_dbmachine' " +
        "      and m.member_target_type in ('oracle_exadata_grid','oracle_exa_kvm','host','oracle_exadata','oracle_si_virtual_platform') " +
        "and m.member_target_guid = r.target_guid (+) " +
        " and r.dbm_target_guid = rack.dbm_target_guid (+) ";

    public ConversionModel() {
        super();
        // Takes the locale of the current execution context, which must therefore exist when the
        // model is built this way.
        m_locale = EMExecutionContext.getExecutionContext().getLocale();
    }

    /**
     * Only records the DBM name; m_locale stays null with this constructor.
     */
    public ConversionModel(String dbmTargetName) {
        super();
        target = dbmTargetName;
    }

    /**
     * @return the conversion model of the current page flow scope
     */
    public static ConversionModel getConversionModel() {
        // Looks in the page flow scope map first and, when no model is stored under that key,
        // falls back to evaluating the EL expression for the same attribute.
        Map<String, Object> flowScope =
            RequestContext.getCurrentInstance().getPageFlowScope();
        ConversionModel conversionModel =
            (ConversionModel)flowScope.get("conversionModel");
        if (conversionModel == null) {
            conversionModel =
                    (ConversionModel)AdfUtil.evaluateExpression("#{pageFlowScope.conversionModel}",
                                                                ConversionModel.class);
        }

        return conversionModel;
    }

    public HashMap<String, String> getBeginPosMap() {
        // initTgtPosMap fills both position maps, so the first call of either getter prepares the
        // other as well.
        if (beginPosMap == null) {
            initTgtPosMap();
        }

        return beginPosMap;
    }

    public HashMap<String, String> getHeightMap() {
        if (heightMap == null) {
            initTgtPosMap();
        }

        return heightMap;
    }

    public List<RequiredCredential> getRequiredCreds() {
        // Built on first use from the target type list of DbmdiscoveryConversionUtil.
        if (requiredCreds == null) {
            initRequiredCreds();
        }
        return requiredCreds;
    }

    public void setDeleteTgt(boolean deleteTgt) {
        this.deleteTgt = deleteTgt;
    }

    public boolean isDeleteTgt() {
        return deleteTgt;
    }

    public void setRetainTgt(boolean retainTgt) {
        this.retainTgt = retainTgt;
    }

    public boolean isRetainTgt() {
        return retainTgt;
    }

    public List<TargetConversionInfo> getConvTgtInfo() {
        // One initializeData call fills both convTgtInfo and untouchedTgtInfo, so whichever getter
        // runs first loads both lists.
        if (convTgtInfo == null) {
            initializeData();
        }
        return convTgtInfo;
    }

    public List<TargetConversionInfo> getUntouchedTgtInfo() {
        if (untouchedTgtInfo == null) {
            initializeData();
        }
        return untouchedTgtInfo;
    }

    public void setNewTgtCount(int newTgtCount) {
        this.newTgtCount = newTgtCount;
    }

    public int getNewTgtCount() {
        return newTgtCount;
    }

    public void setDeleteTgtCount(int deleteTgtCount) {
        this.deleteTgtCount = deleteTgtCount;
    }

    public int getDeleteTgtCount() {
        return deleteTgtCount;
    }

    public void setNewMonCount(int newMonCount) {
        this.newMonCount = newMonCount;
    }

    public int getNewMonCount() {
        return newMonCount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTarget() {
        return target;
    }

    public void setSelectedNewIbSwitches(ArrayList<DiscoveredIbSwitchSiTarget> m_selectedNewIbSwitches) {
        this.m_selectedNewIbSwitches = m_selectedNewIbSwitches;
    }

    public ArrayList<DiscoveredIbSwitchSiTarget> getSelectedNewIbSwitches() {
        return m_selectedNewIbSwitches;
    }

    public void setSelectedNewIloms(ArrayList<DiscoveredIlomSiTarget> m_selectedNewIloms) {
        this.m_selectedNewIloms = m_selectedNewIloms;
        // The compute node version map depends on the ilom list, so it is refreshed whenever a new
        // list is set.
        updateVersionMapIfNeeded();
    }

    public ArrayList<DiscoveredIlomSiTarget> getSelectedNewIloms() {
        return m_selectedNewIloms;
    }

    public void setSelectedNewEthernetSwitches(ArrayList<DiscoveredEthernetSwitchSiTarget> m_selectedNewEthernetSwitches) {
        this.m_selectedNewEthernetSwitches = m_selectedNewEthernetSwitches;
    }

    public ArrayList<DiscoveredEthernetSwitchSiTarget> getSelectedNewEthernetSwitches() {
        return m_selectedNewEthernetSwitches;
    }

    public void setSelectedNewPdus(ArrayList<DiscoveredPduSiTarget> m_selectedNewPdus) {
        this.m_selectedNewPdus = m_selectedNewPdus;
    }

    public ArrayList<DiscoveredPduSiTarget> getSelectedNewPdus() {
        return m_selectedNewPdus;
    }


    public void setRequiredCreds(List<RequiredCredential> requiredCreds) {
        this.requiredCreds = requiredCreds;
    }

    public void prepareTgts() {
        // Unlike the lazy getters, reloads everything through initializeData each time it is
        // called.
        initializeData();
    }

    public HashMap<String, String> getIlomHostMap() {
        // Built once per model by DbmdiscoveryConversionUtil.buildIlomHostMap for this DBM and
        // reused afterwards.
        if (ilomHostMap == null) {
            ilomHostMap = new HashMap<String, String>();
            DbmdiscoveryConversionUtil.buildIlomHostMap(target, ilomHostMap);
        }
        return ilomHostMap;
    }

    /**
     * Reads the SpHost property of every ilom member of the DBM into ilomIPMap, then copies it to
     * matching entries of convTgtInfo. Both fields must be non-null first; initConvTgtInfo creates
     * them before calling this.
     */
    private void populateIlomIPMap() {
        OraclePreparedStatement stmt = null;
        ResultSet result = null;

        String query =
            "  select m.member_target_name, " +
            "          p.property_value " +
            "   from mgmt$target_flat_members m, " +
            "      mgmt$target_properties p " +
            "    where m.aggregate_target_name=? " +
            "    and m.aggregate_target_type=" +
            "'oracle_dbmachine'" +
            "     and m.member_target_type = 'oracle_exa_ilom'" +
            "    and p.target_type= m.member_target_type" +
            "    and p.target_name =m.member_target_name" +
            "    and p.property_name='SpHost'";
        try {
            Connection conn = DbmdiscoveryConversionUtil.getConnection();
            stmt = (OraclePreparedStatement)conn.prepareStatement(query);
            stmt.setString(1, target);
            result = stmt.executeQuery();
            while (result.next()) {
                String tgt = result.getString(1);
                String ip = result.getString(2);
                // Several rows for one ilom leave the last value read.
                ilomIPMap.put(tgt, ip);
            }

        } catch (SQLException e) {
            // Errors are only logged; the map keeps whatever rows were read before the failure and
            // the copy loop still runs.
            m_log.severe("SQL Error getting target status :" + e.getMessage());
        } catch (Exception ex) {
            m_log.severe("Unknown Error getting target status:" +
                         ex.getMessage());
        } finally {
            JDBCUtil.close(result);
            JDBCUtil.close(stmt);
        }
        m_log.info("populateIlomIPMap: fetced ip address for iloms: " +
                   ilomIPMap.toString());
        // Matches conversion entries by their old name; entries without a non-empty address keep
        // theirs.
        for (TargetConversionInfo convTgt : convTgtInfo) {
            String ipAddr = ilomIPMap.get(convTgt.getOldName());
            if (!TextUtil.isNullOrEmpty(ipAddr)) {
                m_log.info("setup Ip Address for " + convTgt.getOldName() +
                           " to " + ipAddr);
                convTgt.setIpAddr(ipAddr);
            }
        }
    }

    public HashMap<String, String> getIlomRackIdMap() {
        if (ilomRackIdMap == null) {
            // Built on first use from the DBM guid, which getDbmGuid looks up again.
            ilomRackIdMap =
                    DbmdiscoveryConversionUtil.buildIlomRackIdMap(getDbmGuid());
        }
        return ilomRackIdMap;
    }

    public void setSucCount(int sucCount) {
        this.sucCount = sucCount;
    }

    public int getSucCount() {
        return sucCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public int getFailCount() {
        return failCount;
    }

    public void setIbNetworkName(String ibNetworkName) {
        this.ibNetworkName = ibNetworkName;
    }

    public String getIbNetworkName() {
        return ibNetworkName;
    }

    public void setMasterAgentInfo(AgentInfo m_masterAgentInfo) {
        this.m_masterAgentInfo = m_masterAgentInfo;
    }

    public AgentInfo getMasterAgentInfo() {
        return m_masterAgentInfo;
    }

    public String getMasterAgentHostName() {
        // Requires the master agent to be known, either set here or found while loading the
        // convertible members.
        return m_masterAgentInfo.getEmdHostName();
    }
    
    public void setVirtualDbm(boolean virtualDbm) {
        this.virtualDbm = virtualDbm;
    }

    public boolean isVirtualDbm() {
        // Returns the cached answer when there is one; the query below runs only the first time.
        if (virtualDbm != null) {
            return virtualDbm;
        }
        OraclePreparedStatement stmt = null;
        int cnt = 0;
        ResultSet result = null;
        //to check the association
        String query =
            "select count(*) from mgmt$target_associations" +
            " where source_target_type=" +
            "'oracle_dbmachine' " +
            " and source_target_name = ? " +
            " and assoc_target_type =" +
            " 'oracle_si_virtual_platform'";
        try {
            Connection conn = DbmdiscoveryConversionUtil.getConnection();
            stmt = (OraclePreparedStatement)conn.prepareStatement(query);
            stmt.setString(1, target);
            result = stmt.executeQuery();
            // count(*) yields one row; cnt stays 0 when the query fails.
            if (result.next()) {
                cnt = result.getInt(1);
            }
        } catch (SQLException e) {
            m_log.severe("SQLException while checking isVirtualDbm :" +
                         e.getMessage());
        } catch (Exception ex) {
            m_log.severe("Exception while checking isVirtualDbm:" +
                         ex.getMessage());
        } finally {
            JDBCUtil.close(result);
            JDBCUtil.close(stmt);
        }

        // Any association from the DBM to a virtual platform makes it virtual: a count of 2 gives
        // TRUE, 0 gives FALSE. A failed query also caches FALSE.
        virtualDbm = cnt > 0 ? Boolean.TRUE : Boolean.FALSE;

        return virtualDbm;
    }

    public void setSelectComputeNodeSNMPSubscription(boolean m_selectComputeNodeSNMPSubscription) {
        this.m_selectComputeNodeSNMPSubscription = m_selectComputeNodeSNMPSubscription;
    }

    public boolean isSelectComputeNodeSNMPSubscription() {
        return m_selectComputeNodeSNMPSubscription;
    }

    public void setSetupComputeNodeASRSubscription(boolean m_setupComputeNodeASRSubscription) {
        this.m_setupComputeNodeASRSubscription =
                m_setupComputeNodeASRSubscription;
    }

    public boolean isSetupComputeNodeASRSubscription() {
        return m_setupComputeNodeASRSubscription;
    }

    public void setSupportSNMPV3OnComputeNode(boolean m_supportSNMPV3OnComputeNode) {
        this.m_supportSNMPV3OnComputeNode = m_supportSNMPV3OnComputeNode;
    }

    public boolean isSupportSNMPV3OnComputeNode() {
        return m_supportSNMPV3OnComputeNode;
    }
    
    /**
     * Replaces the list of compute-node agents that initConvTgtInfo appends to.
     */
    public void set(ArrayList<AgentInfo> m_agentTargets) {
        this.m_agentTargets = m_agentTargets;
    }

    public ArrayList<AgentInfo> getAgentTargets() {
        return m_agentTargets;
    }

    //for summary page
    public void updateTgtStatus() {
        //build lookup list
        HashMap<String, TargetConversionInfo> oldLookupList =
            new HashMap<String, TargetConversionInfo>();
        HashMap<String, TargetConversionInfo> newLookupList =
            new HashMap<String, TargetConversionInfo>();
        // Two rows per conversion entry: for three entries the array has six rows, the old name
        // and type at even indexes and the new name and type at the odd one after each.
        Object[][] targetList = new Object[convTgtInfo.size() * 2][2];

        // Starts at -1 so that the first pre-increment writes row 0.
        int i = -1;
        for (TargetConversionInfo t : convTgtInfo) {
            String oldTgtKey = t.getOldName() + ":" + t.getOldType();
            String newTgtKey = t.getNewName() + ":" + t.getNewType();
            oldLookupList.put(oldTgtKey, t);
            newLookupList.put(newTgtKey, t);
            //array0
            i++;
            targetList[i][0] = t.getOldName();
            targetList[i][1] = t.getOldType();
            //array1
            i++;
            targetList[i][0] = t.getNewName();
            targetList[i][1] = t.getNewType();
        }
        OraclePreparedStatement stmt = null;
        ResultSet result = null;
        // Binds the array as a collection of the MGMT_TGTNAV_TARGET_LIST type and joins it to
        // availability, so only names that exist as targets come back.
        String query =
            "select t.target_name, t.target_type, a.current_status from table(cast(? as MGMT_TGTNAV_TARGET_LIST)) t, " +
            "     mgmt_targets mt," +
            "     mgmt_current_availability a " +
            "  where t.target_name=mt.target_name" +
            "   and t.target_type=mt.target_type" +
            "   and mt.target_guid=a.target_guid";
        try {
            Connection conn = DbmdiscoveryConversionUtil.getConnection();
            stmt = (OraclePreparedStatement)conn.prepareStatement(query);
            ArrayDescriptor tgtDesc =
                ArrayDescriptor.createDescriptor("MGMT_TGTNAV_TARGET_LIST",
                                                 conn);
            ARRAY tgtArray = new ARRAY(tgtDesc, conn, targetList);
            stmt.setARRAY(1, tgtArray);
            result = stmt.executeQuery();
            while (result.next()) {
                String tgt = result.getString(1);
                String tgtType = result.getString(2);
                int status = result.getInt(3);

                // A returned target is matched first against the old name:type keys and only then
                // against the new ones.
                TargetConversionInfo ct =
                    oldLookupList.get(tgt + ":" + tgtType);
                if (ct != null) {
                    ct.setOldAvail(status);
                } else {
                    ct = newLookupList.get(tgt + ":" + tgtType);
                    ct.setNewAvail(status);
                }
            }
        } catch (SQLException e) {
            // On an error the method returns early and entries not yet updated keep their previous
            // availability.
            m_log.severe("SQL Error getting target status :" + e.getMessage());
            return;
        } catch (Exception e) {
            m_log.severe("Unknown Error getting target status:" +
                         e.getMessage());
            return;
        } finally {
            JDBCUtil.close(result);
            JDBCUtil.close(stmt);
        }
    }


    //for summary page: take the list of targets, and set blackout
    public void blackoutSucTgts(String[] tgts, String[] types) {
        Connection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet result = null;

        String query = "BEGIN DBM_DISCOVERY.blackout_tgts(?,?); END;";
        try {
            conn = DbmdiscoveryConversionUtil.getConnection();
            ArrayDescriptor aDesc1 =
                new ArrayDescriptor("MGMT_MEDIUM_STRING_ARRAY", conn);
            ArrayDescriptor aDesc2 =
                new ArrayDescriptor("MGMT_MEDIUM_STRING_ARRAY", conn);
            ARRAY nameArray = new ARRAY(aDesc1, conn, tgts);
            ARRAY typeArray = new ARRAY(aDesc2, conn, types);
            stmt = (OracleCallableStatement)conn.prepareCall(query);
            stmt.setArray(1, nameArray);
            stmt.setArray(2, typeArray);
            stmt.execute();

        } catch (Exception e) {
            m_log.severe(e.getMessage());
            return;
        } finally {
            JDBCUtil.close(stmt, result);
        }
    }

    //for summary page: delete the list of targets
    public String deleteSucTgts(String[] tgts, String[] types) {
        String delSummary = "";
        //delete the targets
        Connection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet result = null;

        String query = "BEGIN DBM_DISCOVERY.delete_tgts(?,?); END;";
        try {
            conn = DbmdiscoveryConversionUtil.getConnection();
            ArrayDescriptor aDesc1 =
                new ArrayDescriptor("MGMT_MEDIUM_STRING_ARRAY", conn);
            ArrayDescriptor aDesc2 =
                new ArrayDescriptor("MGMT_MEDIUM_STRING_ARRAY", conn);
            ARRAY nameArray = new ARRAY(aDesc1, conn, tgts);
            ARRAY typeArray = new ARRAY(aDesc2, conn, types);
            stmt = (OracleCallableStatement)conn.prepareCall(query);
            stmt.setArray(1, nameArray);
            stmt.setArray(2, typeArray);
            stmt.execute();

            delSummary =
                    DbmdiscoveryConversionUtil.getModelMsg("DELETE_TGT_SUC_MSG",
                                                           new Object[] {
                                                           tgts.length });
            //update total del tgt count
            this.setDeleteTgtCount(this.getDeleteTgtCount() + tgts.length);

        } catch (Exception e) {

            String failMsg =
                DbmdiscoveryConversionUtil.getModelMsg("DELETE_TGT_FAIL_MSG",
                                                       new Object[] {
                                                       tgts.length });
            for (int i = 0; i < tgts.length; i++)
                failMsg += "\n" + (i + 1) + "." + tgts[i] + "(" + types[i] +
                           ")";
            delSummary = failMsg;
            m_log.severe(e.getMessage());
            return delSummary;
        } finally {

            JDBCUtil.close(stmt, result);
        }
        return delSummary;
    }

    //for summary page: delete the ibnetwork target only when it has no member target
    public String checkAndRemoveIbNetworkTgt() {

        String delSummary = "";

        PreparedStatement stmt = null;
        ResultSet result = null;

        // 1.check if  ibnetwork target has any members or not?
        int ibCount = -1;
        try {
            Connection conn =
                EMExecutionContext.getExecutionContext().getConnection();
            stmt = conn.prepareStatement(GET_IBNETWORK_MEMBER_COUNT);
            stmt.setString(1, ibNetworkName);
            result = stmt.executeQuery();
            if (result.next()) {
                ibCount = result.getInt(1);
            }

            // 2. if there is not member, call delete target for this ibnetwork   
            if (ibCount == 0) {
                // Goes through deleteSucTgts, so a successful delete also adds 1 to
                // deleteTgtCount.
                delSummary +=
                        deleteSucTgts(new String[] { ibNetworkName },
                                      new String[] { "oracle_ibnetwork" });
            }

        } catch (Exception e) {
            m_log.severe("Exception during deleting oracle_ibnetwork target " +
                         ibNetworkName + " : " + e.getMessage(), e);
            return delSummary;
        } finally {
            JDBCUtil.close(stmt, result);
        }
        return delSummary;
    }


    /**
     * Reads every convertible member of the DBM and builds one TargetConversionInfo per up member,
     * with its agents, rack position, rack id and discovered object. Members that are not up, and
     * iloms with an old or unreadable version, are recorded for the precheck instead. It relies on
     * initUntouchedTgtInfo having filled hostRackIdMap and virtualPlatformRackIdMap first.
     */
    private void initConvTgtInfo() {
        PreparedStatement stmt = null;
        ResultSet result = null;
        Connection conn = null;
        convTgtInfo = new ArrayList<TargetConversionInfo>();

        m_selectedNewPdus = new ArrayList<DiscoveredPduSiTarget>();

        //get the list of iloms and their ip address associated with dbm
        ilomIPMap = new HashMap<String, String>();

        newMonCount = 0;

        try {
            // Runs while convTgtInfo is still empty, so only ilomIPMap is filled here; each entry
            // gets its address when it is created below.
            populateIlomIPMap();
            conn =
 EMExecutionContext.getExecutionContext().getConnection();

            stmt = conn.prepareStatement(GET_TO_BE_CONVERTED_12C_TGTS);
            DiscoveredTargetFactory factory = new DiscoveredTargetFactory();
            stmt.setString(1, target);
            result = stmt.executeQuery();
            m_selectedNewIbSwitches = new ArrayList<DiscoveredIbSwitchSiTarget>();
            m_selectedNewIloms = new ArrayList<DiscoveredIlomSiTarget>();
            m_selectedNewEthernetSwitches = new ArrayList<DiscoveredEthernetSwitchSiTarget>();
            m_selectedNewPdus = new ArrayList<DiscoveredPduSiTarget>();
            while (result.next()) {
                String tgt = result.getString(1);
                String tgtType = result.getString(2);
                // Besides giving the ilom's host, this call builds ilomHostMap, which setRackInfo
                // and the rack-id fallback below read directly.
                String host = getIlomHostMap().get(tgt);
                int availStatus = result.getInt(3);
                String schematicRackId = result.getString(6);
                String rackSerialNumber = result.getString(7);
                // Records the serial of a rack only when it is not made entirely of zeros: "000"
                // is skipped, "0A1" is kept.
                if (schematicRackId != null && rackSerialNumber != null &&
                    !rackSerialNumber.matches("^0+$"))
                    logicIdToRackSerialMap.put(schematicRackId,
                                               rackSerialNumber);
                // The IB network row only supplies ibNetworkName and gets no conversion entry.
                if (tgtType.equalsIgnoreCase("oracle_ibnetwork")) {
                    ibNetworkName = tgt;
                }
                //for virtual platform, we do not need to propose vt for them
                else if (tgtType.equalsIgnoreCase("oracle_si_virtual_platform")) {
                    continue;
                }
                //if target is not up, we do not support it
                else if (availStatus != 1) {
                    downTgtNames.add(tgt);
                    downTgtTypes.add(tgtType);
                    hasDownTgt = true;
                    continue;
                } else {
                    //get agent information
                    String masterAgentUrl = result.getString(4);
                    String backupAgentUrl = result.getString(5);
                    // Every row naming a master agent replaces m_masterAgentUrl and
                    // m_masterAgentInfo, so the last such row decides them.
                    if (!TextUtil.isNullOrEmpty(masterAgentUrl)) {
                        agentEmdUrls.add(masterAgentUrl);
                        AgentInfo masterAgent =
                            new AgentInfo(masterAgentUrl, true, m_locale);
                        m_masterAgentUrl = masterAgentUrl;
                        m_masterAgentInfo = masterAgent;
                        m_agentTargets.add(masterAgent);
                        agentCredentialMap.put(masterAgentUrl, masterAgent);
                        m_log.info("Master agent for " + tgt + " is " +
                                   masterAgentUrl);
                    }
                    if (!TextUtil.isNullOrEmpty(backupAgentUrl)) {
                        agentEmdUrls.add(backupAgentUrl);
                        AgentInfo bkAgentInfo =
                            new AgentInfo(backupAgentUrl, m_locale);
                        m_agentTargets.add(bkAgentInfo);
                        agentCredentialMap.put(backupAgentUrl, bkAgentInfo);
                        m_log.info("BK agent for " + tgt + " is " +
                                   backupAgentUrl);
                    }

                    // Takes the current deleteTgt value as the entry's delete choice.
                    TargetConversionInfo tc =
                        new TargetConversionInfo(tgt, tgtType, host,
                                                 masterAgentUrl,
                                                 backupAgentUrl, deleteTgt);
                    if (!TextUtil.isNullOrEmpty(ilomIPMap.get(tgt))) {
                        tc.setIpAddr(ilomIPMap.get(tgt));
                    }

                    //ilom rest support is decided by the first ilom version found
                    String ilomVersion = "";
                    if (tgtType.equalsIgnoreCase("oracle_exa_ilom")) {
                        ilomVersion = getIlomVersion(tgt, tgtType);
                        // Only the first ilom with a non-empty version sets m_ilomVersion and
                        // m_ilomRestSupport, by comparing that version with "5.0.1".
                        if (!m_ilomVersionAlreadyComputed &&
                            !TextUtil.isNullOrEmpty(ilomVersion)) {
                            m_ilomVersion = ilomVersion;
                            m_ilomVersionAlreadyComputed = true;
                            m_ilomRestSupport =
                                    VersionUtil.compareVersions(m_ilomVersion,
                                                                "5.0.1", 4) >=
                                    0;
                        }

                    }

                    // setRackInfo reads tc.getDp(), so the discovered object has to be generated
                    // first.
                    tc.generateDp(factory);
                    tc.setOldAvail(availStatus);
                    String logicRackId = result.getString(6);
                    tc.setLogicRackId(logicRackId);
                    // Needs isVirtualDbm and, for physical machines, ilomHostMap, which the
                    // getIlomHostMap call above has built.
                    setRackInfo(tc);

                    convTgtInfo.add(tc);
                    //rack
                    if (logicRackId != null) {
                        m_log.info("adding logic rack id " + logicRackId +
                                   " to rack list");
                        rackList.add(logicRackId);
                        if (rackIdMap.get(logicRackId) == null) {

                            String rackSerial =
                                logicIdToRackSerialMap.get(logicRackId);
                            String newRackName = null;
                            if (rackSerial == null || rackSerial.length() == 0)
                                newRackName =
                                        DbmdiscoveryConversionUtil.generateDefaultRackName(target,
                                                                                           logicRackId,
                                                                                           "");
                            else
                                newRackName =
                                        DbmdiscoveryConversionUtil.generateDefaultRackName(target,
                                                                                           logicRackId,
                                                                                           rackSerial);
                            m_log.info("placing rack id " + logicRackId +
                                       " : " + newRackName +
                                       " to rackIdMap");
                            rackIdMap.put(logicRackId, newRackName);
                        }

                    }

                    //collect the new targets by type; for iloms, resolve the logic rack id
                    //from the ilom, host or virtual platform rack id maps
                    if (tgtType.equalsIgnoreCase("oracle_exa_pdu")) {
                        m_selectedNewPdus.add((DiscoveredPduSiTarget)tc.getDp());
                    } else if (tgtType.equalsIgnoreCase("oracle_exa_ilom")) {
                        // Rack id read from the ilom itself, used below only when the serial map
                        // has no value for the resolved logic id.
                        String id =
                            DbmdiscoveryConversionUtil.getRackIdFromIlom(tgt,
                                                                         tgtType);
                        // Resolves the ilom's logic rack id in order: ilomRackIdMap, then the rack
                        // id of the ilom's host, then the rack id of the ilom's virtual platform.
                        logicRackId = getIlomRackIdMap().get(tgt);
                        m_log.info("logicRackId from getIlomRackIdMap is " +
                                   logicRackId);
                        if (logicRackId == null) { //not found
                            logicRackId =
                                    hostRackIdMap.get(ilomHostMap.get(tgt));
                            m_log.info("logicRackId from hostRackIdMap is " +
                                       logicRackId);
                        }
                        if (logicRackId == null) {
                            logicRackId =
                                    virtualPlatformRackIdMap.get(getIlomVirtualPlatformMap().get(tgt));
                            m_log.info("logicRackId from virtualPlatformRackIdMap hostRackIdMap is " +
                                       logicRackId);
                        }
                        if (logicRackId != null) {
                            tc.setLogicRackId(logicRackId);
                            rackList.add(logicRackId);
                            // The serial map wins over the ilom's own id when both exist;
                            // otherwise the ilom id is recorded. Either way the rack name is
                            // regenerated and overwrites any name already in rackIdMap.
                            if (id == null || id.length() == 0)
                                id = logicIdToRackSerialMap.get(logicRackId);
                            if (id != null && id.length() > 0) {
                                if (logicIdToRackSerialMap.containsKey(logicRackId))
                                    id = logicIdToRackSerialMap.get(logicRackId);
                                else
                                    logicIdToRackSerialMap.put(logicRackId,
                                                               id);
                                rackIdMap.put(logicRackId, DbmdiscoveryConversionUtil.generateDefaultRackName(target,logicRackId,id));
                            }
                        }
                        //if the version is null, the ilom version could not be read
                        if (ilomVersion == null) {
                            oldIlomNames.add(tgt);
                            oldIlomVersion.add(ilomVersion);
                            noIlomVer = true;
                        }
                        //ilom versions older than 3.1 are flagged as old
                        else if (isOldIlom(ilomVersion)) {
                            oldIlomNames.add(tgt);
                            oldIlomVersion.add(ilomVersion);
                            hasOldIlom = true;
                        } else {
                            // Only here does an ilom become a selected new target; its parent
                            // compute node gets the REST access-point flag that applies at this
                            // point.
                            newMonCount++;
                            m_selectedNewIloms.add((DiscoveredIlomSiTarget)tc.getDp());
                            ((DiscoveredIlomSiTarget)tc.getDp()).getParentComputeNodeTgt().setSetupIlomRestAP(m_ilomRestSupport);
                        }
                    } else if (tgtType.equalsIgnoreCase("oracle_exa_cisco_switch")) {
                        m_selectedNewEthernetSwitches.add((DiscoveredEthernetSwitchSiTarget)tc.getDp());
                    } else if (tgtType.equalsIgnoreCase("oracle_ibswitch")) {
                        m_selectedNewIbSwitches.add((DiscoveredIbSwitchSiTarget)tc.getDp());
                    }
                }
            }
            // Refreshes the compute node version map once the ilom list is complete.
            updateVersionMapIfNeeded();
        } catch (SQLException e) {
            m_log.severe("Error during fetching 12C targets for " + target, e);
        } finally {
            JDBCUtil.close(conn, stmt, result);
        }
        // Uses the natural ordering of TargetConversionInfo.
        Collections.sort(convTgtInfo);
        newTgtCount = convTgtInfo.size();

        //By default, it deletes 12C targets 
        if (deleteTgt == true) {
            setDeleteTgtCount(newTgtCount);
        } else {
            setDeleteTgtCount(0);
        }

    }

    /*
     * Collects the dbm members that are not converted (grid, kvm, host, exadata)
     * and records the rack ids of hosts and virtual platforms.
     */
    private void initUntouchedTgtInfo() {

        PreparedStatement stmt = null;
        ResultSet result = null;
        Connection conn = null;
        // Recreated on every load, together with the two rack id maps below.
        untouchedTgtInfo =
                new ArrayList<TargetConversionInfo>(); //keep the target info from old discovery
        hostRackIdMap = new HashMap<String, String>();
        virtualPlatformRackIdMap = new HashMap<String, String>();
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();


            stmt = conn.prepareStatement(GET_UNTOUCHED_TGTS);
            stmt.setString(1, target);
            result = stmt.executeQuery();

            while (result.next()) {
                String tgt = result.getString(1);
                String type = result.getString(2);
                String rackId = result.getString(3);
                String rackSerial = result.getString(4);
                TargetConversionInfo tc =
                    new TargetConversionInfo(tgt, type);
                tc.setLogicRackId(rackId);
                // Same rule as for convertible members: serials made entirely of zeros are not
                // recorded.
                if (rackId != null && rackSerial != null &&
                    !rackSerial.matches("^0+$")){
                        logicIdToRackSerialMap.put(rackId, rackSerial);
                }
                if (rackId != null) {
                    rackList.add(rackId);
                    m_log.info("initUntouchedTgtInfo: adding rackId to rackList " + rackId );
                    // A rack id gets its default name only the first time it is seen.
                    if (rackIdMap.get(rackId) == null) {
                        String rackSerialNum =
                            logicIdToRackSerialMap.get(rackId);
                        String rName = null;
                        if (rackSerialNum == null ||
                            rackSerialNum.length() == 0)
                            rName =
                                    DbmdiscoveryConversionUtil.generateDefaultRackName(target,
                                                                                       rackId,
                                                                                       "");
                        else
                            rName =
                                    DbmdiscoveryConversionUtil.generateDefaultRackName(target,
                                                                                       rackId,
                                                                                       rackSerial);
                        m_log.info("initUntouchedTgtInfo: adding rackId to rackIdMap " + rackId + " with rack name " + rName);
                        rackIdMap.put(rackId, rName);
                    }
                }
                // Host rows go both into hostRackIdMap and the list; virtual platform rows go only
                // into their map.
                if (type.equals("host"))
                    hostRackIdMap.put(tgt, rackId);
                else if (type.equals("oracle_si_virtual_platform")) {
                    virtualPlatformRackIdMap.put(tgt, rackId);
                    continue;
                }
                untouchedTgtInfo.add(tc);
            }
        } catch (SQLException e) {
            m_log.severe("Error during fetching 12C targets for " + target, e);
        } finally {
            JDBCUtil.close(conn, stmt, result);
        }
        // Uses the natural ordering of TargetConversionInfo.
        Collections.sort(untouchedTgtInfo);

    }


    /**
     * One RequiredCredential per target type from DbmdiscoveryConversionUtil, sorted by their
     * natural order.
     */
    private void initRequiredCreds() {
        requiredCreds = new ArrayList<RequiredCredential>();
        Set<String> typeReqCreds =
            DbmdiscoveryConversionUtil.getTargetTypeList();
        for (String targetType : typeReqCreds) {
            RequiredCredential rc = new RequiredCredential(targetType);
            requiredCreds.add(rc);
        }
        Collections.sort(requiredCreds);
    }

    //use logic rack id to one physical rack id
    public DiscoveredRackTarget getRackTgt(String logicRackId, EMConnection conn) {
        m_log.info("ConversionModel: getRackTgt: logicRackId is " + logicRackId);
        
        DiscoveredRackTarget rackTgt = rackTgtMap.get(logicRackId);
        if (rackTgt == null) {
            m_log.info("ConversionModel: rackTgt from rackTgtMap.get(logicRackId) is null");
            String rackName = rackIdMap.get(logicRackId);
            m_log.info("ConversionModel: rackName from rackIdMap.get(logicRackId) is " + rackName);
            String physicalRackId =
                logicIdToRackSerialMap.get(logicRackId);
            String rackSerial = TextUtil.isNullOrEmpty(physicalRackId)? null:physicalRackId.substring(2);
            m_log.info("ConversionModel: physicalRackId  " + physicalRackId);
            m_log.info("ConversionModel: rackSerial " + rackSerial);
            rackTgt =
                    DbmdiscoveryConversionUtil.getRackTgt(logicRackId, rackName,
                                                          target, conn, rackSerial);
            rackTgtMap.put(logicRackId, rackTgt);
        }
        return rackTgt;
    }

    /**
     * Adds the target's location to the rack of the given logic id. An empty id is logged and
     * ignored, as is a rack flagged to skip. initializeData must have built skipRackPlacement with
     * this id as a key.
     */
    public void placeInRack(String logicRackId, DiscoveredTarget p,
                            EMConnection conn) {
        if(TextUtil.isNullOrEmpty(logicRackId)){
            m_log.severe("Could not place the target in Rack. Logical Rack Id for target " + p.getTargetName() + " is null");
            return;
        }
        if (skipRackPlacement.get(logicRackId).booleanValue())
            return;
        DiscoveredRackTarget rack = getRackTgt(logicRackId, conn);
        if (rack != null) {
            try {
                // A failure is logged for this target only, so callers can go on placing others.
                rack.setRackLocation(p);
            } catch (Exception e) {
                m_log.severe("Exception while placing the targets into rack  " +
                             p.getTargetName() + "(" + p.getTargetType() +
                             ") " + e.getMessage(), e);
            }
        }
    }

    //commit the member locations of every rack that is not skipped
    public void finalizeRack(EMConnection conn) {
        try {
            // The try surrounds the whole loop, so an exception on one rack stops the commit of
            // the racks after it.
            for (Iterator<String> it3 = rackList.iterator(); it3.hasNext(); ) {
                String logicRackId = it3.next();
                if (skipRackPlacement.get(logicRackId).booleanValue())
                    continue;
                // May build the rack target if no earlier call cached one for this id.
                DiscoveredRackTarget rack =
                    getRackTgt(logicRackId, conn);
                rack.commitMemberLocations();
            }
        } catch (Exception e) {
            m_log.severe("Exception during finalizing rack:  " +
                         e.getMessage(), e);
        }
    }

    /**
     * Fresh maps each time; DbmdiscoveryConversionUtil fills both from this DBM's rack layout.
     */
    private void initTgtPosMap() {
        beginPosMap = new HashMap<String, String>();
        heightMap = new HashMap<String, String>();
        DbmdiscoveryConversionUtil.initTgtRackPositions(getTarget(),
                                                        beginPosMap, heightMap);
    }

    /**
     * Adds the RackBeginPosition and RackHeight properties to a conversion entry's target
     * instance. For an ilom access point the position is looked up by its virtual platform on a
     * virtual DBM or by its host otherwise, so ilom "x" on host "dbnode1" uses key "dbnode1:host".
     */
    private void setRackInfo(TargetConversionInfo tc) {
        TargetInstance instance = tc.getDp().getTargetInst();

        String tgt = tc.getOldName();
        String tgtType = tc.getOldType();

        if (tgtType.equalsIgnoreCase("oracle_exa_ilom")) {
            m_log.info("processing ILOM " + tgt);
            if (tc.getDp() instanceof DiscoveredAccessPoint) {
                DiscoveredAccessPoint ap = (DiscoveredAccessPoint)tc.getDp();

                // When the ilom has no virtual platform, the ilom's own name and type form the
                // key.
                if (isVirtualDbm()) {
                    m_log.info("virtual dbm , getting virtual platform tgt");
                    if (getIlomVirtualPlatformMap() != null) {
                        String viPlt =
                            getIlomVirtualPlatformMap().get(tgt);
                        if (viPlt != null) {
                            tgt = viPlt;
                            tgtType = "oracle_si_virtual_platform";
                        }
                    }
                } else {
                    String hostName = ilomHostMap.get(tgt);
                    m_log.info("gettting hostName from ilomHostMap: " +
                               hostName);

                    // Falls back to the name of the access point's parent entity when ilomHostMap
                    // has no host for the ilom.
                    if (hostName == null) {
                        hostName = ap.getParentEntity().getName();
                        m_log.info("getting hostName from parent Entity: " +
                                   hostName);
                    }
                    if (hostName != null) {
                        m_log.info("host name is " + hostName);
                        tgt = hostName;
                        tgtType = "host";
                    }
                }
            }
        }
        tgt = DbmdiscoveryConversionUtil.stripDomainName(tgt);
        String rackPosKey = tgt + ":" + tgtType;
        m_log.info("Rack position using key : " + rackPosKey);

        m_log.info("rackbeginpos: " + getBeginPosMap().get(rackPosKey));

        // The value is null when the position maps have no entry for the key.
        TargetProperty beginPosProp =
            new TargetProperty("RackBeginPosition",
                               getBeginPosMap().get(rackPosKey),
                               "INSTANCE");
        m_log.info("rackHeight: " + getHeightMap().get(rackPosKey));
        TargetProperty heightProp =
            new TargetProperty("RackHeight",
                               getHeightMap().get(rackPosKey),
                               "INSTANCE");
        instance.addProperty(beginPosProp);
        instance.addProperty(heightProp);

        // An ilom's parent compute node target receives the same two properties.
        if (tc.getDp() instanceof DiscoveredIlomSiTarget) {
            DiscoveredIlomSiTarget ilom =
                (DiscoveredIlomSiTarget)tc.getDp();
            ilom.getParentComputeNodeTgt().getTargetInst().addProperty(beginPosProp);
            ilom.getParentComputeNodeTgt().getTargetInst().addProperty(heightProp);
        }
    }

    /**
     * Same as the other setRackInfo, but the key is always the target's own stripped name and
     * type.
     */
    private void setRackInfo(DiscoveredTarget t) {
        TargetInstance instance = t.getTargetInst();

        String tgt = t.getTargetName();
        String tgtType = t.getTargetType();
        tgt = DbmdiscoveryConversionUtil.stripDomainName(tgt);
        TargetProperty beginPosProp =
            new TargetProperty("RackBeginPosition",
                               getBeginPosMap().get(tgt + ":" + tgtType),
                               "INSTANCE");
        TargetProperty heightProp =
            new TargetProperty("RackHeight",
                               getHeightMap().get(tgt + ":" + tgtType),
                               "INSTANCE");
        instance.addProperty(beginPosProp);
        instance.addProperty(heightProp);

        if (t instanceof DiscoveredIlomSiTarget) {
            DiscoveredIlomSiTarget ilom = (DiscoveredIlomSiTarget)t;
            ilom.getParentComputeNodeTgt().getTargetInst().addProperty(beginPosProp);
            ilom.getParentComputeNodeTgt().getTargetInst().addProperty(heightProp);
        }
    }

    /**
     * Places the untouched kvm and exadata targets into their racks.
     * 
     * @param conn
     */
    public void placeUntouchedTgtsInRack(EMConnection conn) {
        // Only kvm and exadata members are placed; hosts and grids in the untouched list are left
        // alone. untouchedTgtInfo must already be loaded.
        for (TargetConversionInfo t : untouchedTgtInfo) {
            if (("oracle_exa_kvm").equalsIgnoreCase(t.getOldType()) ||
                ("oracle_exadata").equalsIgnoreCase(t.getOldType())) {
                // Built as an existing target with a bare instance, so only the rack properties
                // set below are added to it.
                DiscoveredTarget tgt =
                    new DiscoveredTarget(t.getOldName(), t.getOldType(),
                                         DbmdiscoveryConversionUtil.getLocale());
                tgt.setIsExistingTarget(true);
                TargetInstance instance =
                    new TargetInstance(t.getOldType(), t.getOldName());
                tgt.setTargetInst(instance);
                setRackInfo(tgt);
                placeInRack(t.getLogicRackId(), tgt, conn);
            }
        }
    }


    /**
     * Checks whether the ILOM version is older than 3.1.
     * 
     * @param ver the ILOM version
     * @return true if the version is older
     */
    private boolean isOldIlom(String ver) {
        if (VersionUtil.compareVersions(ver, "3.1", 4) < 0)
            return true;
        return false;
    }

    private String getIlomVersion(String tgt, String tgtType) {
        return DbmdiscoveryConversionUtil.getIlomVersion(tgt, tgtType);
    }


    /**
     * Returns the rack ids whose skip flag is FALSE, in HashMap order; the local list here is a
     * different object from the rackList field.
     */
    public Object[] getRackIdMapKeys() {
        List<Object> rackList = new ArrayList<Object>();
        for (Object key : skipRackPlacement.keySet()) {
            if (!skipRackPlacement.get(key).booleanValue())
                rackList.add(key);
        }
        return rackList.toArray();
    }

    /**
     * Rack ids mapped to rack names, iterated in sorted id order.
     */
    public Map getRackIdMap() {
        return rackIdMap;
    }

    public Map getRackStatusMap() {
        return rackStatusMap;
    }

    /**
     * 
     * whenever users select which rack to manage, we need to check if the rack exists in repository already
     * in that case, we should not try to manage those rack
     */
    public void populateExistingRackTgts() {
        EMConnection repConn = null;
        // For each rack id in rackList, a rack already in the repository is cached in rackTgtMap,
        // so getRackTgt reuses it, and its target name replaces the default name in rackIdMap. An
        // exception stops the loop for the remaining racks.
        try {
            repConn = (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
            for (String logicRackId : rackList) {
                m_log.info("populateExistingRackTgts: logicIdToRackSerialMap.get(logicRackId) is " + logicIdToRackSerialMap.get(logicRackId));
                DiscoveredRackTarget rackTgt =
                    DbmdiscoveryConversionUtil.getExistingRackTgt(logicRackId,
                                                                  logicIdToRackSerialMap.get(logicRackId),
                                                                  target,
                                                                  repConn);
                if (rackTgt != null) {
                    m_log.info("populateExistingRackTgts: placing rack into rackTgtMap for logicRackId: " + logicRackId);
                    rackTgtMap.put(logicRackId, rackTgt);
                    rackStatusMap.put(logicRackId, Boolean.TRUE);
                    //update rackIdMap
                    rackIdMap.put(logicRackId, rackTgt.getTargetName());
                } else {
                    rackStatusMap.put(logicRackId, Boolean.FALSE);
                }

            }

        } catch (Exception e) {
            m_log.severe("Exception during fetching existing rack targets ",
                         e);
            return;
        } finally {
            JDBCUtil.close(repConn);
        }
    }

    //called when select delete tgt or retain tgt changes
    public void updateUserInputs() {
        // After the loop the count equals the number of entries when deleteTgt is true and 0
        // otherwise, and every entry carries the same delete choice.
        deleteTgtCount = 0;
        for (TargetConversionInfo tc : convTgtInfo) {
            if (deleteTgt)
                deleteTgtCount++;
            tc.setDelete(deleteTgt);
        }
    }

    public boolean isPostback() {
        return postback;
    }

    public void setPostback(boolean p) {
        this.postback = p;
    }

    public List<String> getDownTgtNames() {
        return downTgtNames;
    }


    //what are the down target type
    public List<String> getDownTgtTypes() {
        return downTgtTypes;
    }

    public List<String> getOldIlomNames() {
        return oldIlomNames;
    }

    public List<String> getOldIlomVersion() {
        return oldIlomVersion;
    }

    //has ilom target problem or not
    public boolean isHasOldIlom() {
        return hasOldIlom;
    }

    public boolean isNoIlomVer() {
        return noIlomVer;
    }

    public boolean isHasDownTgt() {
        return hasDownTgt;
    }

    public void setPrecheckPassed(boolean precheckPassed) {
        this.precheckPassed = precheckPassed;
    }

    public boolean isPrecheckPassed() {
        // Passes only when no ilom is too old, no ilom version is missing and no member was down.
        return !hasOldIlom && !hasDownTgt && !noIlomVer;
    }

    public void initializeData() {
        // Also sets isDbmValid as a side effect of the guid lookup.
        dbmGuid = getDbmGuid();
        initUntouchedTgtInfo(); //untouched target, including vt, vm etc
        // On a virtual DBM each host's rack id becomes its virtual platform's rack id: host h1 in
        // platform vp1 with vp1 in rack R1 ends with h1 mapped to R1; a host with no platform gets
        // null.
        if (virtualPlatformRackIdMap.size() > 0) {
            Map hvMap = getHostVirtualPlatformMap();
            for (String host : hostRackIdMap.keySet())
                hostRackIdMap.put(host,
                                  virtualPlatformRackIdMap.get(hvMap.get(host)));
        }
        // Must follow the untouched load because the ilom rack fallback reads hostRackIdMap and
        // virtualPlatformRackIdMap.
        initConvTgtInfo();
        // Must come last: it reads the rack ids that both loads put into rackIdMap, and dbmGuid.
        initSkipRackPlacementMap();

    }

    /**
     * Built once, from the host names in hostRackIdMap at the time of the first call.
     */
    private Map<String, String> getHostVirtualPlatformMap() {
        if (hostPlatformMap == null)
            initHostVirtualPlatformMap();
        return hostPlatformMap;
    }

    private Map<String, String> getIlomVirtualPlatformMap() {
        if (ilomPlatformMap == null)
            initIlomVirtualPlatformMap();
        return ilomPlatformMap;
    }

    //build ilom to virtual platform mapping
    private void initIlomVirtualPlatformMap() {
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        ilomPlatformMap = new HashMap<String, String>();
        String QUERY =
            "  select ma.source_target_name as vp, ma.assoc_target_name as ilom " +
            "   from   mgmt$target_flat_members mm,   mgmt$target_associations ma   where mm.aggregate_target_name= ? " +
            "   and mm.aggregate_target_type='oracle_dbmachine'   and mm.member_target_NAME= ma.source_target_name" +
            "   and mm.member_target_type = ma.source_target_type   and ma.source_target_type='oracle_si_virtual_platform'" +
            "   and ma.assoc_target_type='oracle_exa_ilom'   and ma.association_type='deployed_on'" +
            "   order by source_target_name, association_type";
        try {
            connection = EMExecutionContext.getExecutionContext().getConnection();
            m_log.info("init ILOM platform map for " + target);
            ps = connection.prepareStatement(QUERY);
            ps.setString(1, target);
            rs = ps.executeQuery();
            while (rs.next()) {
                String ilom = rs.getString("ilom");
                String platform = rs.getString("vp");
                m_log.info("placing map " + ilom + " : " + platform);
                ilomPlatformMap.put(ilom, platform);
            }
        } catch (Exception e) {
            m_log.severe(e.getMessage(), e);
            return;
        } finally {
            JDBCUtil.close(ps, rs);
        }
    }

    //build host to virtual platform mapping
    private void initHostVirtualPlatformMap() {
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        hostPlatformMap = new HashMap<String, String>();
        String QUERY =
            "SELECT member_target_name as host, aggregate_target_name as vplatform " +
            "FROM mgmt$target_flat_members WHERE member_target_type='host' " +
            " and  aggregate_target_type='oracle_si_virtual_platform' " +
            " and member_target_name in (select * from (TABLE(CAST( ? AS MGMT_MEDIUM_STRING_ARRAY))))";
        try {
            connection = EMExecutionContext.getExecutionContext().getConnection();
            ArrayDescriptor aDesc =
                new ArrayDescriptor("MGMT_MEDIUM_STRING_ARRAY", connection);
            ARRAY cellArray =
                new ARRAY(aDesc, connection, hostRackIdMap.keySet().toArray());
            ps = connection.prepareStatement(QUERY);
            ps.setArray(1, cellArray);
            rs = ps.executeQuery();
            while (rs.next()) {
                String host = rs.getString("host");
                String platform = rs.getString("vplatform");
                hostPlatformMap.put(host, platform);
            }
        } catch (Exception e) {
            m_log.severe(e.getMessage(), e);
            return;
        } finally {
            JDBCUtil.close(ps, rs);
        }
    }

    public void updateVersionMapIfNeeded() {
        // The first call may also run the isVirtualDbm query.
        DiscoveryUtil.updateVersionMap(computeNodeVersionMap,
                                       m_selectedNewIloms,
                                       isVirtualDbm());
    }

    /**
     * Returns null without doing anything when SNMP subscription was not chosen; otherwise returns
     * what the entry's setupSubsciption returns for the fixed value 4, the agent map and the
     * virtual flag.
     */
    public String setupSNMPSub(TargetConversionInfo t) {
        String errorMsg = null;
        if (m_selectComputeNodeSNMPSubscription)
            errorMsg =
                    t.setupSubsciption(4,
                                       agentCredentialMap,
                                       isVirtualDbm());
        return errorMsg;
    }

    /**
     * for each rack, if the rack only contains host targets, we do not manage
     * the rack; racks not found in the repository are skipped as well.
     */
    private void initSkipRackPlacementMap() {
        String QUERY =
            "select rack_id, count(*)  from em_dbm_rack_components  " +
            "where dbm_target_guid= hexToRaw(?)   " +
            " and target_type!='host' and target_guid is not null " +
            " group by rack_id";
        // Every named rack starts flagged to skip and is cleared by the query below.
        skipRackPlacement = new HashMap<String, Boolean>();
        for (Object rackId : rackIdMap.keySet()) {
            skipRackPlacement.put((String)rackId, Boolean.TRUE);
        }

        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            connection = EMExecutionContext.getExecutionContext().getConnection();
            ps = connection.prepareStatement(QUERY);
            ps.setString(1, dbmGuid);
            rs = ps.executeQuery();
            while (rs.next()) {
                String logicRackId = rs.getString(1);
                int non_host_count = rs.getInt(2);
                //no non_host_count, skip rack placement
                skipRackPlacement.put(logicRackId,
                                      non_host_count == 0 ? Boolean.TRUE :
                                      Boolean.FALSE);
            }
        } catch (Exception e) {
            m_log.severe(e.getMessage(), e);
            return;
        } finally {
            JDBCUtil.close(ps, rs);
        }

    }

    private String getDbmGuid() {
        // Returns null when no DBM entity has this name or the query fails, and sets isDbmValid
        // from whether a guid was found.
        String QUERY =
            "select entity_guid from gc_manageable_entities " +
            "where entity_type='oracle_dbmachine' and entity_name = ? ";
        String guid = null;

        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        isDbmValid = false;
        try {
            connection = EMExecutionContext.getExecutionContext().getConnection();
            ps = connection.prepareStatement(QUERY);
            ps.setString(1, target);
            rs = ps.executeQuery();
            if (rs.next()) {
                guid = rs.getString(1);
            }
        } catch (Exception e) {
            m_log.severe(e.getMessage(), e);
        } finally {
            JDBCUtil.close(ps, rs);
        }
        if (guid != null)
            isDbmValid = true;
        return guid;
    }

    public boolean isDbmExists() {
        // Reflects the last getDbmGuid call, which initializeData makes; it is false before any
        // load.
        return isDbmValid;
    }

    public boolean isIlomRestSupport() {
        return m_ilomRestSupport;
    }

    public HashMap<String, AgentInfo> getAgentCredentialMap() {
        return agentCredentialMap;
    }

    /**
     * 
     * get dbm availability status by taking target name as a parameter
     * 
     * @param dbmTargetName
     * @return true if the dbm target is up
     */
    public Boolean getDbmAvailabilityStatus(String dbmTargetName) {

        // Returns true only when the status code string equals "1"; no row or any error gives
        // false.
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        String targetType = "oracle_dbmachine";
        String availStatusCode = null;
        String QUERY =
            "select availability_status_code, availability_status from mgmt$availability_current " +
            " where target_type = ? and target_name = ? ";

        try {
            connection = EMExecutionContext.getExecutionContext().getConnection();
            ps = connection.prepareStatement(QUERY);
            ps.setString(1, targetType);
            ps.setString(2, dbmTargetName);
            rs = ps.executeQuery();
            if (rs.next()) {

                availStatusCode = rs.getString(1);

                if (availStatusCode.equalsIgnoreCase("1"))
                    return true; 
            }
        } catch (Exception e) {
            m_log.severe(e.getMessage(), e);
        } finally {
            JDBCUtil.close(ps, rs);
        }
        return false;
    }

}
