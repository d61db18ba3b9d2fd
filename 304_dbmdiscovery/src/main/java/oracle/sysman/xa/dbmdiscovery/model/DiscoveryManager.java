/*
 * Promotes the targets chosen during an Exadata database machine (DBM) discovery into the
 * management repository, links them to the DBM and grid targets, and then runs follow-up work.
 * promoteTargets is the single entry point: it prepares cells, creates and commits the targets and
 * associations, and looks up the new DBM guid. It then starts a PostDiscoveryTask thread, syncs
 * and verifies the system, and finally stores credentials. Every step reads the same
 * DbmDiscoveryInputParams, which supplies the selected targets, the agent credential map and the
 * message bundle. The PostDiscoveryTask thread builds its own execution and security context,
 * polls until promotion finishes, then submits a configuration collection job and runs
 * derived-association rules.
 */
package oracle.sysman.xa.dbmdiscovery.model;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.SystemManager;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.ecm.track.SnapshotFactory;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.Target;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.target.properties.TargetProperties;
import oracle.sysman.emSDK.target.properties.TargetPropertiesBean;
import oracle.sysman.emSDK.target.properties.TargetPropertyDef;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.DbmDiscoveryTargetsCredSegmentBean;
import oracle.sysman.xa.common.StopWatch;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DbmDiscoveryInputParams;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredCellTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredComputeNodeTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredEthernetSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredExadataGridTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredIbSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredKvmTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredMAPTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredPduSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredRackTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredTarget;

public class DiscoveryManager
{
  /**
   * Holds every selection the methods below act on; each list getter on it is iterated directly,
   * so this code relies on those lists being non-null.
   */
  private DbmDiscoveryInputParams m_discoveryInputParams;
  /**
   * Set by promoteTargets after the DBM is promoted; it is null if the guid lookup failed, and
   * validateDbmPromotion and PostDiscoveryTask both query with this value.
   */
  private String m_dbmTargetGuid;
  private String m_globalErrMsg = null;
  private boolean m_simpleSummary = true;
  /**
   * Set to true only by validateDbmPromotion or the setter; nothing in this class resets it to
   * false.
   */
  private boolean m_dbmachinePromotionSuccess = false;
  /**
   * promote_status thresholds read from mgmt_targets; validateDbmPromotion compares against the
   * literal 1, which equals TARGET_PROMOTION_ENABLED, and waitForTargetPromotion waits for
   * TARGET_PROMOTED.
   */
  private static final int TARGET_PROMOTION_ENABLED = 1;  
  private static final int TARGET_PROMOTED = 3;
  /**
   * Message-bundle keys; createDbCellSystem and createDbMachineSystem look up the same text with
   * the literal keys.
   */
  public static final String DBM_CELLSYS_ERROR_MSG_ID = "DBM_CELLSYS_ERROR";  
  public static final String DISC_WARN_MSG_ID = "DBM_DISCOVERY_WARNING";
  public static final String DISC_EXCEPTION_MSG_ID = "DISC_EXCEPTION";
  /**
   * refreshConfigMetrics builds job names with the same literal prefix and cuts them to
   * JOB_NAME_MAX_LEN characters.
   */
  public static final String JOB_NAME_PREFIX = "dbm_ecm_";
  public static final int JOB_NAME_MAX_LEN = 64;  
  public static final String DBM_SCHEMATIC_ERROR_MSG_ID = "DBM_SCHEMATIC_ERROR";  
  public enum SchematicParsingError
  {
    None,
    Page13FewerItemErr
  }
  
  private static final Logger m_log = Logger.getLogger(DiscoveryManager.class);
  
  /**
   * Passed to each compute node's SNMP subscription setup in setupComputeNodeSNMPSubscription.
   */
  private boolean m_isVirtualExadata;
  
    public void setIsVirtualExadata(boolean m_isVirtualExadata) {
	this.m_isVirtualExadata = m_isVirtualExadata;
    }

    public boolean isIsVirtualExadata() {
	return m_isVirtualExadata;
    }
    
  /**
   * Only stores the input parameters; the repository work starts when promoteTargets is called.
   */
  public DiscoveryManager(DbmDiscoveryInputParams discoveryInputParams)
  {
    this.m_discoveryInputParams = discoveryInputParams;
  }
  
  public boolean isSimpleSummary()
  {
    return this.m_simpleSummary;
  }
  
  public String getGlobalErrMsg()
  {
    return this.m_globalErrMsg;
  }
    
  /**
   * Runs the whole promotion in a fixed order and collects user-facing errors in the caller's
   * list; only a connection failure ends the method early, and later failures are logged or added
   * to errors while the remaining steps still run.
   */
  public void promoteTargets(List<String> errors)
  {
    EMConnection repConn = null;
    try
    {
      // The execution context's connection is cast to EMConnection because the promotion, sync and
      // validation helpers all require that type.
      repConn = (EMConnection)EMExecutionContext.getExecutionContext().getConnection();        
    }
    catch (SQLException sqle)
    {
      m_log.severe("Exception occurred while fetching EMConnection", sqle);
      errors.add("Exception occurred while fetching Connection.");
      return;
    }
    
    // SSH and SNMP engine IDs are set up for the new cells before createDbMachineSystem promotes
    // them.
    setupSshForCells();
    setupSNMPEngineIdForCells(repConn);
    // Promotes the targets and associations and commits them; an SQLException there only adds a
    // message to errors, and the remaining steps still run.
    createDbMachineSystem(repConn, errors);
    if (m_discoveryInputParams.isSelectSNMPSubscription()) 
    {
      setupSNMPSubscription();      
    }
    if (m_discoveryInputParams.isSelectComputeNodeSNMPSubscription()) 
    {
      setupComputeNodeSNMPSubscription();      
    }
    // Runs after createDbMachineSystem, so the stored procedure receives the name of a DBM target
    // that promotion has already attempted to create.
    createDbCellSystem(repConn);
    
    try
    {
      // The guid is looked up only after createDbMachineSystem, because a new DBM target exists in
      // the repository only once it has been promoted.
      EntityManager mgr = EntityManager.instance();
      m_dbmTargetGuid = mgr.getEntityGuid(repConn, m_discoveryInputParams.getDiscDbmTarget().getManageableEntity());
    }
    catch (InvalidEntityException | SQLException e)
    {
      m_log.severe("Exception while getting entity guid of " + m_discoveryInputParams.getDiscDbmTarget().getTargetName(), new Object[0]);      
    }
    
    // The follow-up task runs on its own thread so the caller does not wait for its polling, which
    // can last up to 20 minutes; it receives the guid as it stands now, null if the lookup failed.
    PostDiscoveryTask t = new PostDiscoveryTask(m_discoveryInputParams.getDiscDbmTarget().getTargetName(), m_dbmTargetGuid);
    new Thread(t).start();
    
    // syncUpSystem and validateDbmPromotion use the caller's connection while the background
    // thread opens its own.
    syncUpSystem(repConn);
    validateDbmPromotion(repConn);
    // Credentials are saved last, after every target has been promoted.
    saveCredentials();
  }
  
  /**
   * Stores the credentials entered for agents, cells, the InfiniBand network, IB switches, compute
   * nodes, Ethernet switches and PDUs through the security context's connection and credential
   * service. It returns quietly if either one is missing, and skips each null or empty list.
   */
  private void saveCredentials()
  {    
    Connection conn = null;
    try {
      conn = EMSecurityContext.getConnection();
    }
    catch (SQLException sqle) {
      m_log.severe("Exception occurred while fetching connection", sqle);
    }
    if (conn == null)
      return;
    EMCredentialService emcs = EMSecurityContext.getCredentialService();
    if (emcs == null) {
      m_log.severe("Credential Service is null in saveCredentials() method.", new Object[0]);
      return;
    }
    // The same set goes to every saveCreds call, so each saver can see the credential names
    // recorded by the savers that ran before it.
    Set<String> savedCredNames = new HashSet<>();
    
    HashMap<String, AgentInfo> agentCredentialMap = m_discoveryInputParams.getAgentCredentialMap();
    if ((agentCredentialMap != null) && (agentCredentialMap.size() != 0))
    {
      Collection<AgentInfo> values = agentCredentialMap.values();
      for (AgentInfo agentInfo : values) {
        agentInfo.saveCreds(conn, emcs, savedCredNames);
      }
    }
    List<DiscoveredCellTarget> cells = this.m_discoveryInputParams.getSelectedNewCells();
    if ((cells != null) && (cells.size() != 0)) {
      for (DiscoveredCellTarget cell : cells) {
        cell.saveCreds(conn, emcs, savedCredNames);
      }
    }
    
    try
    {
      // InfiniBand network discovery credentials are saved only when the user asked for it; the
      // recorded name is the new credential name plus "_oracle_si_switch_oracle_ib", for example
      // "ibcred" becomes "ibcred_oracle_si_switch_oracle_ib".
      if ((m_discoveryInputParams != null) && (m_discoveryInputParams.getPrereqInputs() != null))
      {
        DbmDiscoveryTargetsCredSegmentBean ibNetworkDiscCredsBean = m_discoveryInputParams.getPrereqInputs().getIbSwitchIlomCredsSegmentBean();
        if (ibNetworkDiscCredsBean.isSaveCreds()) 
        {
          DbmDiscoveryTargetsCredSegmentBean.saveCreds(conn, emcs, ibNetworkDiscCredsBean.getEmCredsSegmentBean(), "oracle_si_switch_oracle_ib");
          savedCredNames.add(ibNetworkDiscCredsBean.getEmCredsSegmentBean().getNewcredname() + "_" + "oracle_si_switch_oracle_ib");
        }        
      }      
    } 
    catch (EMCredentialException ex)
    {
      // A failure here is only logged, and the per-switch, compute node, Ethernet switch and PDU
      // credentials are still saved.
      m_log.severe("DiscoveryManager: saveCredentials: Exception while saving Infiniband Discovery Credentials", ex);
    }
    
    List<DiscoveredIbSwitchSiTarget> ibswitches = m_discoveryInputParams.getSelectedNewIbSwitches();
    if ((ibswitches != null) && (ibswitches.size() != 0)) {
      for (DiscoveredIbSwitchSiTarget ibswitch : ibswitches) {
        ibswitch.saveCreds(conn, emcs, savedCredNames);
      }
    }
    List<DiscoveredComputeNodeTarget> svrs = m_discoveryInputParams.getSelectedCompNodesToBePromoted();
    if ((svrs != null) && (svrs.size() != 0))
    {
      for (DiscoveredComputeNodeTarget compNode : svrs)
      {
        compNode.saveCreds(conn, emcs, savedCredNames);
      }
    }
    List<DiscoveredEthernetSwitchSiTarget> ethernetSwitches = m_discoveryInputParams.getSelectedNewEthernetSwitches();
    if ((ethernetSwitches != null) && (ethernetSwitches.size() != 0))
    {
      for (DiscoveredEthernetSwitchSiTarget ethernetSwitch : ethernetSwitches)
      {
        ethernetSwitch.saveCreds(conn, emcs, savedCredNames);
      }
    }
    List<DiscoveredPduSiTarget> pdus = m_discoveryInputParams.getSelectedNewPdus();
    if ((pdus != null) && (pdus.size() != 0))
    {
      for (DiscoveredPduSiTarget pdu : pdus)
      {
        pdu.saveCreds(conn, emcs, savedCredNames);
      }
    }
    
  }
  
  /**
   * Gives each newly selected cell an SNMP engine ID, using the agent credential map to reach it.
   */
  private void setupSNMPEngineIdForCells(Connection repConn)
  {
    for (DiscoveredCellTarget cell : m_discoveryInputParams.getSelectedNewCells())
    {
      cell.setSNMPEngineId(repConn, m_discoveryInputParams.getAgentCredentialMap());      
    }
  }
  
  /**
   * Sets up SSH on each newly selected cell with the agent credential map. A credential exception
   * on one cell is logged, and the loop goes on to the next cell.
   */
  private void setupSshForCells()
  {
    EMCredentialReference cellCredReference = null;
    
    for (DiscoveredCellTarget cell : m_discoveryInputParams.getSelectedNewCells())
    {
      try
      {
        cellCredReference = cell.getCellTargetsCredsSegmentBean().getCredentialReference();
        cell.setupSsh(m_discoveryInputParams.getAgentCredentialMap());
      }
      catch (EMCredentialException exc)
      {
        m_log.severe("Exception occurred in setupSshForCells()", exc);
      }
    }
  }
  
  /**
   * Each new cell always gets subscription type 1, and also type 3 when ASR subscription was
   * selected.
   */
  private void setupSNMPSubscription()
  {
    for (DiscoveredCellTarget cell : m_discoveryInputParams.getSelectedNewCells())
    {
      cell.setupSubscription(1, m_discoveryInputParams.getAgentCredentialMap());
      if (m_discoveryInputParams.isSetupASRSubscription())
      {
        cell.setupSubscription(3, m_discoveryInputParams.getAgentCredentialMap());
      }      
    }
  }
  
  /**
   * Subscribes all selected compute nodes, not just the new ones, but skips any node that does not
   * report SNMPv3 support.
   */
  private void setupComputeNodeSNMPSubscription()
  {
    for (DiscoveredComputeNodeTarget node : m_discoveryInputParams.getSelectedComputeNodes())
    {
      if (node.isIsSupportSNMPV3() == true)
      {
        node.setupSubscription(4, m_discoveryInputParams.getAgentCredentialMap(), m_isVirtualExadata);
      }      
    }
  }
  
  /**
   * Sets m_dbmachinePromotionSuccess when the oracle_dbmachine row for m_dbmTargetGuid has
   * promote_status of at least 1. With a null guid, or when no row matches, promoteStatus stays 0
   * and the flag is left as it was.
   */
  private void validateDbmPromotion(EMConnection repConn)
  {
    int promoteStatus = 0;
    PreparedStatement ps = null;
    ResultSet rs = null;
	  
    try
    {
      ps = repConn.prepareStatement("SELECT promote_status FROM mgmt_targets where " + 
                                                                     "target_guid=hextoraw(?) and target_type='" + 
                                                                     "oracle_dbmachine" + 
                                                                     "' ");
      ps.setString(1, this.m_dbmTargetGuid);
      rs = ps.executeQuery();
      if (rs.next())
      {
        promoteStatus = rs.getInt(1);
      }
      if (promoteStatus >= 1)
      {
        this.m_dbmachinePromotionSuccess = true;
      }      
    }
    catch (SQLException sqle)
    {
      m_log.severe("Exception occured while verifying the DBM target promotion status", sqle.getMessage(), sqle);      
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
  }
  
  /**
   * Asks SystemManager to sync the DBM system by name and type; any exception is logged as a
   * warning and not reported to the user.
   */
  private void syncUpSystem(EMConnection repConn)
  {
    if (this.m_discoveryInputParams.getDiscDbmTarget() != null)
    {
      try
      {
        SystemManager sm = SystemManager.getInstance();
        sm.syncUpSystem(repConn, m_discoveryInputParams.getDiscDbmTarget().getTargetName(), 
                                                    m_discoveryInputParams.getDiscDbmTarget().getTargetType(),
                                                    0L);
      }
      catch (Exception ex)
      {
        m_log.warning(ex.getMessage(), ex);
      }      
    }
  }
  
  /**
   * Calls the em_dbm.create_db_cell_system procedure with the DBM target name. A failure is shown
   * as an error message in the current JSF context instead of being added to the errors list.
   */
  private void createDbCellSystem(EMConnection repConn)
  {
    if (this.m_discoveryInputParams.getDiscDbmTarget() != null)
    {
      String sql = "BEGIN em_dbm.create_db_cell_system(?); END;";
      
      OracleCallableStatement stmt = null;
      try
      {
        stmt = (OracleCallableStatement)repConn.prepareCall(sql);
        stmt.clearParameters();
        stmt.setString(1, m_discoveryInputParams.getDiscDbmTarget().getTargetName());      
        stmt.execute();
      }
      catch (Exception ex)
      {
        m_log.severe(ex.getMessage(), ex);
        String errMsg = m_discoveryInputParams.getMsgBundle().getString("DBM_CELLSYS_ERROR");
        FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR, errMsg, errMsg + ": " + ex.toString());
        FacesContext.getCurrentInstance().addMessage(null, message);
      }
      finally
      {
        JDBCUtil.close(stmt);        
      }
    }
  }
  
  /**
   * Promotes every new target and links them together on one repository connection, then commits.
   * The steps are: copy the user-entered target properties onto each target; prepare all targets,
   * then collect correlation attributes for MAP targets, then promote; promote the grid and DBM
   * targets if new; create associations; record rack locations. An SQLException skips the commit
   * and adds DISC_EXCEPTION to errors.
   */
  private void createDbMachineSystem(EMConnection repConn, List<String> errors)
  {
    TargetProperties props = null;
    DiscoveredTarget discDbmTarget = m_discoveryInputParams.getDiscDbmTarget();
    TargetPropertiesBean targetPropertiesBean = m_discoveryInputParams.getTargetPropertiesBean();
    Map<String, DiscoveredRackTarget> rackNameToRackMap = new HashMap<>();
    List<DiscoveredTarget> promoteList = new ArrayList<>();
    List<DiscoveredTarget> targetsToBePlaced = new ArrayList<>();
    StopWatch timer = new StopWatch();
    timer.start();
    List<TargetProperty> tgtPropsList = new ArrayList<>();
  
    if (targetPropertiesBean != null) {
      props = targetPropertiesBean.getTgtProps();
    }
    // Each property definition becomes a TargetProperty, and this array is added to every promoted
    // target. With no bean or no properties the array is empty and targets are promoted with no
    // extra properties.
    if ((props != null) && (props.getTargetProperties() != null))
    {
      for (TargetPropertyDef propDef : props.getTargetProperties())
      {
        tgtPropsList.add(new TargetProperty(propDef.getPropertyName(), propDef.getPropertyValue(), propDef.getPropertyType()));
      }
    }
    TargetProperty[] tgtProps = new TargetProperty[tgtPropsList.size()];
    tgtProps = tgtPropsList.toArray(tgtProps);
  
    try
    {
      // Makes each member's rack name match its rack's target name, so the rackNameToRackMap
      // lookup near the end finds the rack for each placed target.
      for (DiscoveredRackTarget rack : m_discoveryInputParams.getRackTargets()) {
        for (DiscoveredTarget mem : rack.getMemberTargets()) {
          if (!mem.getRackName().equals(rack.getTargetName())) {
            mem.setRackName(rack.getTargetName());
          }
        }
      }
      // Only racks that are new and not empty are promoted, but every rack goes into the name map
      // so members can be placed in existing racks too.
      for (DiscoveredRackTarget rack : m_discoveryInputParams.getRackTargets()) {
        if ((rack != null) && (!rack.isExistingTarget()) && (!rack.isEmptyRack()))
        {
          for (TargetProperty prop : tgtProps) {
            rack.getTargetInst().addProperty(prop);
          }
  
          promoteList.add(rack);
        }
        rackNameToRackMap.put(rack.getTargetName(), rack);
      }
      for (DiscoveredCellTarget dct : m_discoveryInputParams.getSelectedNewCells())
      {
        for (TargetProperty prop : tgtProps) {
          dct.getTargetInst().addProperty(prop);
        }
        promoteList.add(dct);
      }
      for (DiscoveredIbSwitchSiTarget dibswt : m_discoveryInputParams.getSelectedNewIbSwitches())
      {
        dibswt.setTgtPropsArr(tgtProps);
        promoteList.add(dibswt);
      }
      for (DiscoveredEthernetSwitchSiTarget et : m_discoveryInputParams.getSelectedNewEthernetSwitches())
      {
        et.setTgtPropsArr(tgtProps);
        promoteList.add(et);
      }
      for (DiscoveredKvmTarget kvm : m_discoveryInputParams.getSelectedNewKvms())
      {
        for (TargetProperty prop : tgtProps) {
          kvm.getTargetInst().addProperty(prop);
        }
        promoteList.add(kvm);
      }
      for (DiscoveredPduSiTarget pdu : m_discoveryInputParams.getSelectedNewPdus())
      {
        for (TargetProperty prop : tgtProps) {
          pdu.getTargetInst().addProperty(prop);
        }
        promoteList.add(pdu);
      }
      for (DiscoveredComputeNodeTarget computeNodeHost : m_discoveryInputParams.getSelectedCompNodesToBePromoted())
      {
        computeNodeHost.setTgtPropsArr(tgtProps);
        promoteList.add(computeNodeHost);
      }
      
      // Every target must be prepared before correlation attributes are collected, and collection
      // must happen before any target is promoted; the two loops keep that order.
      List<DiscoveredMAPTarget> mapList = new ArrayList<>();
      for (DiscoveredTarget tgt : promoteList) {
        tgt.prepareForPromotion(repConn);
        if ((tgt instanceof DiscoveredMAPTarget))
        {
          // When ILOM REST setup is not chosen, the node's oracle_si_server_http access point is
          // removed so it is not promoted.
          if (((tgt instanceof DiscoveredComputeNodeTarget)) && (!((DiscoveredComputeNodeTarget)tgt).isSetupIlomRestAP())) {
            ((DiscoveredComputeNodeTarget)tgt).getAccessPointTargets().remove("oracle_si_server_http");
          }          
          mapList.add((DiscoveredMAPTarget)tgt);
        }
      }
      
      // Collects correlation attributes for the whole MAP-target list in one call.
      DiscoveredMAPTarget.collectCorrelationAttributes(mapList, repConn);
      
      // Promotion follows the list order: racks, cells, IB switches, Ethernet switches, KVMs,
      // PDUs, compute nodes.
      for (DiscoveredTarget tgt : promoteList) {
        tgt.promote(repConn);
      }
  
  
      DiscoveredExadataGridTarget discGridTarget = m_discoveryInputParams.getDiscGridTarget();
      List<DiscoveredCellTarget> selectedCells = m_discoveryInputParams.getSelectedCells();
      if (discGridTarget != null)
      {
        // A new grid target takes its time zone from the host of the first selected cell. It falls
        // back to "GMT" when that host name is null or no cell is selected.
        if ((!selectedCells.isEmpty()) && (!discGridTarget.isExistingTarget())) {
          DiscoveredCellTarget cell = selectedCells.get(0);
          String hostName = cell.getManageableEntity().getHostName();
          String tzRegion = "GMT";
          if (hostName != null) {
            tzRegion = DbMachineUtil.getTargetTimezoneRegion("host", hostName);
          }
          discGridTarget.getTargetInst().setTZRegion(tzRegion);
          m_log.fine("dbmdiscovery: setting target timezone of " + discGridTarget.getTargetName() + " to " + tzRegion);
        }
        // An existing grid target is not promoted again, but all selected cells, new and old, are
        // still associated with it and queued for rack placement.
        if (!discGridTarget.isExistingTarget())
        {
          for (TargetProperty prop : tgtProps) {
            discGridTarget.getTargetInst().addProperty(prop);
          }
          discGridTarget.promote(repConn);
        }
        
        // Cells are queued for rack placement only when a grid target exists.
        for (DiscoveredCellTarget dct : selectedCells)
        {
          targetsToBePlaced.add(dct);
          dct.createAssoc(repConn, discGridTarget);
        }
      }
      
      if (discDbmTarget != null)
      {
        if (!discDbmTarget.isExistingTarget())
        {
          for (TargetProperty prop : tgtProps) {
            discDbmTarget.getTargetInst().addProperty(prop);
          }
          discDbmTarget.promote(repConn);
        }
        
        // Racks are linked to the DBM only when flagged, then the grid target, IB switches,
        // compute nodes, Ethernet switches, KVMs and PDUs are linked.
        for (DiscoveredRackTarget rack : m_discoveryInputParams.getRackTargets()) {
          if (rack.isToBeAssociatedWithDBM()) {
            rack.createAssoc(repConn, discDbmTarget);
          }
        }
        if (discGridTarget != null) {
          discGridTarget.createAssoc(repConn, discDbmTarget);
        }
        for (DiscoveredIbSwitchSiTarget dibswt : m_discoveryInputParams.getSelectedIbSwitches())
        {
          targetsToBePlaced.add(dibswt);
          dibswt.createAssoc(repConn, discDbmTarget);
        }
        for (DiscoveredComputeNodeTarget computeNodeHost : m_discoveryInputParams.getSelectedComputeNodes())
        {
          // Compute nodes that already belong to a DBM get no new association and are not placed
          // in a rack.
          if (!computeNodeHost.isMemberOfExistingDBM()) 
          {
            computeNodeHost.createAssoc(repConn, discDbmTarget);
            targetsToBePlaced.add(computeNodeHost);
          }
        }
        
        for (DiscoveredEthernetSwitchSiTarget es : m_discoveryInputParams.getSelectedEthernetSwitches())
        {
          es.createAssoc(repConn, discDbmTarget);
          targetsToBePlaced.add(es);
        }
        for (DiscoveredKvmTarget kvm : m_discoveryInputParams.getSelectedKvms())
        {
          kvm.createAssoc(repConn, discDbmTarget);
          targetsToBePlaced.add(kvm);
        }
        for (DiscoveredPduSiTarget pdu : m_discoveryInputParams.getSelectedPdus())
        {
          pdu.createAssoc(repConn, discDbmTarget);
          targetsToBePlaced.add(pdu);
        }
        
        // A target whose rack name matches no rack gets no rack location; this is logged at info
        // level rather than as an error.
        for (DiscoveredTarget tgt : targetsToBePlaced)
        {
          
          DiscoveredRackTarget rack = rackNameToRackMap.get(tgt.getRackName());
          if (rack != null) {
            rack.setRackLocation(tgt);
          } else {
            m_log.info(tgt.getTargetName() + ":" + tgt.getTargetType() + " does not have a rack target associated with it ", new Object[0]);
          }
        }
      }

      // The commit happens only on the success path; after an SQLException nothing from this
      // method is committed here.
      repConn.commit();
      timer.stop();
      long timeTaken = timer.elapsedTimeMillis();
      m_log.fine("Total time taken for discovery is " + timeTaken);

      for (DiscoveredTarget tgt : promoteList) {
        // Logs the per-target outcome and time, based on isCreated and getTotalTime.
        m_log.fine("Target " + tgt.getTargetName() + " " + (tgt.isCreated() ? "Succeeded" : "Failed") + ": " + tgt.getTotalTime() + " ms");
      }
    }
    catch (SQLException se)
    {      
      m_log.severe(se.getMessage(), se);
      errors.add(m_discoveryInputParams.getMsgBundle().getString("DISC_EXCEPTION"));      
    }
    
    // Rack member locations are committed in their own try, even when promotion hit an
    // SQLException; a failure here is only logged.
    try
    {      
      for (DiscoveredRackTarget rack : m_discoveryInputParams.getRackTargets())
      {        
        rack.commitMemberLocations();
      }      
    }
    catch (Exception e)
    {      
      m_log.severe("Exception while placing the targets into rack - " + e.getMessage(), e);
    }
  
  }
  
  /**
   * Runs after promotion on its own thread: it waits for the DBM and its members to reach
   * TARGET_PROMOTED, then submits a snapshot collection job, then runs the derived-association
   * rules. It keeps copies of the name and guid so it does not depend on the manager's later
   * state.
   */
  public class PostDiscoveryTask
    implements Runnable
  {
    private String dbmTargetName;
    private String dbmTargetGuid;

    public PostDiscoveryTask(String dbmTargetName, String dbmTargetGuid)
    {
      this.dbmTargetName = dbmTargetName;
      this.dbmTargetGuid = dbmTargetGuid;
    }

    /**
     * Submits one snapshot collection job for the DBM target. Failures are logged as warnings, and
     * the derived-association step still runs afterwards.
     */
    private void refreshConfigMetrics(Connection repConn)
    {
      if (this.dbmTargetName != null)
      {
        try
        {
          JobTarget[] targets = new JobTarget[1];
          // Spaces in the target name become underscores, and a 36-character UUID is appended so
          // each job name is unique. For example, "X8 Rack" gives 8+7+1+36 = 52 characters.
          String jobName = "dbm_ecm_" + this.dbmTargetName.replace(' ', '_') + "_" + UUID.randomUUID().toString();

          // A name over 64 characters loses its tail. With a 30-character target name the total is
          // 75, so only the first 19 UUID characters remain and names are less unique.
          if (jobName.length() > JOB_NAME_MAX_LEN) {
            jobName = jobName.substring(0, JOB_NAME_MAX_LEN);
          }

          String jobDescription = "DBM_ECM_COLLECT_JOB_DESC_MSG_ID";
          
          targets[0] = new JobTarget(this.dbmTargetName, "oracle_dbmachine");
          String jobGuid = SnapshotFactory.submitSnapshotCollectionJob(jobName, jobDescription, (Target[]) (Object) targets, (EMConnection)repConn);

          DiscoveryManager.m_log.info("Job ID for " + jobName + " is " + jobGuid, new Object[0]);
        }
        catch (Exception ex)
        {
          DiscoveryManager.m_log.warning("Exception for DB Machine ECM collection job " + this.dbmTargetName, ex);
        }
      }
    }

    // Polls once a minute, up to 20 times, until the DBM and its members are promoted.
    private void waitForTargetPromotion(Connection repConn) throws Exception
    {
   
      int promoteStatus = 0;
  
      PreparedStatement ps = null;
      ResultSet rs = null;
      DiscoveryManager.m_log.info("waitForTargetPromotion() started for DBM target guid " + this.dbmTargetGuid, new Object[0]);

      // Takes the lowest promote_status over the DBM row and its flat members, leaving out
      // database, PDB, server, virtual platform, virtual server and host members so those types do
      // not hold up the wait.
      String qry = 
      	  "SELECT MIN(promote_status)\n" +
      	  "FROM\n" +
      	  "  (SELECT t.target_name, t.promote_status" +
          "   FROM mgmt_targets t, XA_DBM_FLAT_MEMBERS m" +
          "   WHERE m.aggregate_target_guid=?" +
          "   AND m.member_target_guid=t.target_guid" +
          "   AND m.member_target_type NOT IN ('oracle_database', 'rac_database',"	+
      	  "     'oracle_pdb', 'oracle_si_server', 'oracle_si_virtual_platform', 'oracle_si_virtual_server', 'host')" +
          "   UNION" +
          "   SELECT t.target_name, t.promote_status" +
          "   FROM mgmt_targets t" +
          "   WHERE t.target_guid=? and target_type='" + "oracle_dbmachine" + "'" +
          "  )";
      
      try 
      {
        ps = repConn.prepareStatement(qry);
        ps.setString(1, this.dbmTargetGuid);
        ps.setString(2, this.dbmTargetGuid);
    
        int timeout = 20;  
        int idx = 0;
    
        // The statement is prepared once and re-run on each pass, and each ResultSet is closed in
        // the finally block before the next pass.
        for (idx = 0; idx < timeout; idx++) {
          try {
            rs = ps.executeQuery();
            if (rs.next()) {
              promoteStatus = rs.getInt(1);
            }
        
            // The query returns the MIN promote_status over the DBM and its flat members. So the
            // loop only ends early once every counted target has reached TARGET_PROMOTED
            // (3). If there are no rows, or the MIN is NULL, getInt yields 0 and
            // polling goes on.
            if (promoteStatus >= TARGET_PROMOTED) {
              DiscoveryManager.m_log.info("waitForTargetPromotion() target promotion done for DBM target guid " + this.dbmTargetGuid + ": idx=" + idx, new Object[0]);
              break;
            }
        
            Thread.sleep(60000L);
          }
          finally
          {
            JDBCUtil.close(rs);
          }
        }
        // idx equals timeout only when all 20 passes ran without reaching TARGET_PROMOTED; the
        // later steps run anyway.
        if (idx == timeout)
          DiscoveryManager.m_log.warning("waitForTargetPromotion() timed out for DBM target guid " + this.dbmTargetGuid + ": idx=" + idx, new Object[0]);
      }
      catch (SQLException sqle)
      {
        DiscoveryManager.m_log.severe("Exception occured while waiting for the DBM target promotion", sqle.getMessage(), sqle);
      }
      finally {
        JDBCUtil.close(ps);
      }
    }

    /**
     * Calls gc$ecm_config.run_assoc_deriv_rule for the DBM guid with the given rule name and
     * column flag. Nothing is done when the guid is null, and failures are logged as warnings
     * without stopping later rules.
     */
    private void runDerivAssocRule(Connection repConn, String ruleName, String columnFlag)
    {
      if (this.dbmTargetGuid != null) {
        OracleCallableStatement cs = null;
        try {
          cs = (OracleCallableStatement) repConn.prepareCall("{call gc$ecm_config.run_assoc_deriv_rule(?,?,?,?)}");
  
          cs.setString(1, this.dbmTargetGuid);
          cs.setString(2, ruleName);
          cs.setString(3, columnFlag);
          cs.registerOutParameter(4, 2003, "GC$DERIV_ASSOC_CHANGE_LIST");
          cs.execute();
        }
        catch (Exception ex) {
          DiscoveryManager.m_log.warning("Exception in running derived assoc rule " + ruleName + " columnFlag " + columnFlag + " for DBM target guid " + this.dbmTargetGuid, ex);
        }
        finally
        {
          JDBCUtil.close(cs);
        }
      }
    }

    /**
     * Runs the deployment rule with flag "D" and three Exadata containment rules with flag "V", in
     * that order. Each rule catches its own exceptions, so one failure does not skip the rest.
     */
    private void runDbmDerivAssocRules(Connection repConn)
    {
      if (this.dbmTargetName != null)
        try
        {
          runDerivAssocRule(repConn, "db_deployed_on_dbmachine", "D");

          runDerivAssocRule(repConn, "rac_exadata_dbsys_application_contains_oracle_exadata", "V");
          runDerivAssocRule(repConn, "db_inst_exadata_dbsys_application_contains_oracle_exadata", "V");
          runDerivAssocRule(repConn, "db_inst_osm_cluster_exadata_dbsys_application_contains_oracle_exadata", "V");
        }
        catch (Exception ex)
        {
          DiscoveryManager.m_log.severe("Exception in runDbmDerivAssocRules for " + this.dbmTargetName, ex);
        }
    }

    /**
     * The thread has no request context, so it builds execution and security contexts for the
     * repository user taken from configuration and clears both in finally. If no connection can be
     * obtained, it returns after logging.
     */
    @Override
    public void run()
    {
      Connection conn = null;
      try
      {
        ConfigManager cm = ConfigManager.getInstance();
        String user = cm.getProperty("oracle.sysman.eml.mntr.emdRepUser");

        EMUserInfo userInfo = new EMUserInfo();
        userInfo.setEMUser(user);

        EMExecutionContext execCtxt = new EMExecutionContext();
        EMExecutionContext.setExecutionContext(execCtxt);
        execCtxt.setLocale(Locale.getDefault());
        // The security context and connection are set only after a connection is confirmed
        // non-null.
        conn = execCtxt.getConnection();        
        if (conn == null) {
          DiscoveryManager.m_log.severe("Could not get connection to repository.", new Object[0]);
          return;
        }        
        EMSecurityContext secCtxt = new EMSecurityContext(userInfo);
        EMSecurityContext.setSecurityContext(secCtxt);
        EMSecurityContext.setConnection(conn);

        DiscoveryManager.m_log.fine("Before waitForTargetPromotion");
        // The three steps run in this order because collection and association rules need promoted
        // targets; the wait ends when promotion finishes or 20 passes time out.
        waitForTargetPromotion(conn);
        DiscoveryManager.m_log.fine("After waitForTargetPromotion");

        DiscoveryManager.m_log.fine("Before refreshConfigMetrics");
        refreshConfigMetrics(conn);
        DiscoveryManager.m_log.fine("After refreshConfigMetrics");

        DiscoveryManager.m_log.fine("Before runDbmDerivAssocRules");
        runDbmDerivAssocRules(conn);
        DiscoveryManager.m_log.fine("After runDbmDerivAssocRules");
      }
      catch (Throwable ex) {
        // Any Throwable is caught and logged so the thread ends quietly instead of failing with an
        // uncaught error.
        DiscoveryManager.m_log.severe(ex.getMessage(), ex);
      }
      finally {
        EMSecurityContext.clearSecurityContext();
        EMExecutionContext.clearExecutionContext();
      }
    }
  }
  
  public void setDbmachinePromotionSuccess(boolean m_dbmachinePromotionSuccess)
  {
    this.m_dbmachinePromotionSuccess = m_dbmachinePromotionSuccess;
  }
  
  public boolean isDbmachinePromotionSuccess()
  {
    return this.m_dbmachinePromotionSuccess;
  }
  
  /**
   * Returns false if any target attempted in this run reports an error. For the DBM, grid and
   * racks only new targets count, while every target in the new cell, compute node, IB switch,
   * Ethernet switch, KVM and PDU lists counts. It calls getDiscDbmTarget and getDiscGridTarget
   * without a null check.
   */
  public boolean isDbmMemberTargetsPromotionSuc()
  {
    if (!this.m_discoveryInputParams.getDiscDbmTarget().isExistingTarget() && this.m_discoveryInputParams.getDiscDbmTarget().isHasError()) 
    {
      return false;
    }
    if (!this.m_discoveryInputParams.getDiscGridTarget().isExistingTarget() && this.m_discoveryInputParams.getDiscGridTarget().isHasError()) 
    {
      return false;
    }
    for (DiscoveredTarget target : this.m_discoveryInputParams.getRackTargets()) {
      if ((!target.isExistingTarget()) && (target.isHasError())) 
      {
        return false;
      }
    }
    // These lists hold only targets selected for promotion, so any error flag on them counts as a
    // failure.
    for (DiscoveredTarget target : this.m_discoveryInputParams.getSelectedNewCells()) {
      if (target.isHasError()) 
      {
        return false;
      }
    }
    for (DiscoveredTarget target : this.m_discoveryInputParams.getSelectedCompNodesToBePromoted()) {
      if (target.isHasError()) 
      {
        return false;
      }
    }
    for (DiscoveredTarget target : this.m_discoveryInputParams.getSelectedNewIbSwitches()) {
      if (target.isHasError()) 
      {
        return false;
      }
    }
    for (DiscoveredTarget target : this.m_discoveryInputParams.getSelectedNewEthernetSwitches()) {
      if (target.isHasError()) 
      {
        return false;
      }
    }
    for (DiscoveredTarget target : this.m_discoveryInputParams.getSelectedNewKvms()) {
      if (target.isHasError()) 
      {
        return false;
      }
    }
    for (DiscoveredTarget target : this.m_discoveryInputParams.getSelectedNewPdus()) {
      if (target.isHasError()) 
      {
        return false;
      }
    }
    
    return true;
  }  
}
