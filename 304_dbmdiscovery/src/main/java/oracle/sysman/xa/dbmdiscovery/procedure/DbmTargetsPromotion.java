/*
 * Turns the discovery choices stored in a job's execution data into promoted DB Machine targets,
 * running as one job procedure step. It reads one map per component kind (machine, grid, racks,
 * compute nodes and their ILOMs, storage cells, PDUs, IB and Ethernet switches, KVMs), whose lists
 * run in parallel by index. For each selected row it builds a TargetInstance and asks a single
 * DiscoveredTargetFactory for the matching discovered target. It then attaches credential beans
 * resolved through the credential service, drops new targets without access points, places members
 * in racks, prunes components that an existing machine already holds, and tests credentials,
 * stopping if any test writes an error. The remaining lists go through DbmDiscoveryInputParams
 * into DiscoveryManager.promoteTargets. A per-target report with success, warning and failure
 * counts is written to the job output, and a ProcedureException is thrown when anything warned or
 * failed.
 */
package oracle.sysman.xa.dbmdiscovery.procedure;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.target.SystemManager;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.xa.common.DbmDiscoveryTargetsCredSegmentBean;
import oracle.sysman.xa.common.TextUtil;
import oracle.sysman.xa.dbmdiscovery.model.AgentInfo;
import oracle.sysman.xa.dbmdiscovery.model.DiscoveredTargetFactory;
import oracle.sysman.xa.dbmdiscovery.model.DiscoveryManager;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DbmDiscoveryInputParams;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DbmDiscoveryMessage;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredAccessPoint;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredCellTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredComputeNodeTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredDbMachineTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredEthernetSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredExadataGridTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredIbSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredKvmTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredPduSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredRackTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredTarget;
import oracle.sysman.xa.dbmdiscovery.util.DiscoveryUtil;
import oracle.sysman.xa.provisioning.Util;

/**
 * Has no instance fields apart from the static logger, so all discovery state lives in locals of
 * execute and nothing carries over between executions.
 */
public class DbmTargetsPromotion implements Function
{
  /**
   * Shared by every execution; the severe entries from the catch blocks at the end carry the full
   * stack trace of whatever stopped the step.
   */
  private static final Logger mLog = Logger.getLogger(DbmTargetsPromotion.class);
  
  /**
   * The arg array is never read; all input comes from named variables in ctx's execution data.
   * Returns null when it completes, including the early exits for a missing connection or
   * procedure manager. Every other outcome that needs attention is signalled by throwing
   * ProcedureException. Those throws happen inside the try, so they pass through the Throwable
   * handler at the end and are rethrown there with the same message.
   */
  public Object execute(ExecutionContext ctx, Object[] arg) throws ProcedureException
  {

    // Declared outside the try and set from ctx; the same connection is handed to the factory, to
    // every repository lookup and to each prepareForPromotion call.
    EMConnection repConn = null;

    // The locale and bundle are created before the try so the catch blocks can still build
    // localized error text; every user-facing message and ProcedureException text in this step
    // comes from this bundle.
    Locale m_locale = EMExecutionContext.getExecutionContext().getLocale();
    ResourceBundle m_msgBundle = ResourceBundle.getBundle("oracle.sysman.xa.dbmdiscovery.model.rsc.XaDbmDiscoveryModelMsg",
        m_locale);
    
    try
    {
      // The context hands back a generic connection, and repository helpers in this step need the
      // EMConnection type, hence the cast.
      repConn = (EMConnection)ctx.getConnection();

      EMSecurityContext.getSecurityContext();
      // This one credential service turns every credential string read below into a credential id
      // and then a reference, for agents, cells, compute nodes, PDUs and switches alike.
      EMCredentialService cs = EMSecurityContext.getCredentialService();

      // A null connection only logs and falls through to return null, so the job sees no exception
      // and nothing is promoted.
      if (repConn == null)
      {
        mLog.severe("Repository connection returned from context is null", new Object[0]);
      }
      else
      {
        // The manager is only checked for null; a null manager is handled like a null connection:
        // it is logged and the method returns null without doing any work.
        ProcedureManager procManager = ProcedureManagerFactory.instance(repConn).getManager();

        if (procManager == null)
        {
          mLog.severe("Procmanager returned from context is null", new Object[0]);
        }
        else
        {
          ExecutionData execData = ctx.getExecutionData();
          ArrayList<DiscoveredTarget> monitorList = new ArrayList<DiscoveredTarget>();
          String dbmForAddNewComp = null;
          boolean discoverNewDbm = false;
          boolean isZDLRAHardware = false;
          // Starts as an unnamed factory. For an existing machine it is replaced by one built with
          // the machine name before any target is requested. Every target below comes from this
          // one instance, so flags set on it (such as the virtual flag) apply to all targets
          // requested after they are set.
          DiscoveredTargetFactory factory = new DiscoveredTargetFactory();

          // These stay at their defaults when the commonConfigMap variable is absent; the SNMP
          // flags then stay false and the network type check later treats the empty value like
          // "ib".
          String discEmdUrl = "";
          String agentCredStr = "";
          String cnIlomCredStr = "";
          String cnAdminCredStr = "";
          String cnSnmpCredStr = "";
          boolean cellSnmpSub = false;
          boolean cnSnmpSub = false;
          String networkType = "";
          
          // Each component kind has a list of all selected targets and a parallel "new" list
          // holding only targets not yet in the repository. allMembers and allNewMembers span
          // every kind; they drive rack placement, the new-target listing and the final report and
          // counts.
          ArrayList<DiscoveredCellTarget> cellTargets = new ArrayList<DiscoveredCellTarget>(0);
          ArrayList<DiscoveredCellTarget> cellNewTargets = new ArrayList<DiscoveredCellTarget>(0);
          ArrayList<DiscoveredIbSwitchSiTarget> ibSwitchTargets = new ArrayList<DiscoveredIbSwitchSiTarget>(0);
          ArrayList<DiscoveredIbSwitchSiTarget> ibSwitchNewTargets = new ArrayList<DiscoveredIbSwitchSiTarget>(0);
          ArrayList<DiscoveredEthernetSwitchSiTarget> ethernetSwitchTargets = new ArrayList<DiscoveredEthernetSwitchSiTarget>(0);
          ArrayList<DiscoveredEthernetSwitchSiTarget> ethernetSwitchNewTargets = new ArrayList<DiscoveredEthernetSwitchSiTarget>(0);
          ArrayList<DiscoveredKvmTarget> kvmTargets = new ArrayList<DiscoveredKvmTarget>(0);
          ArrayList<DiscoveredKvmTarget> kvmNewTargets = new ArrayList<DiscoveredKvmTarget>(0);
          ArrayList<DiscoveredPduSiTarget> pduTargets = new ArrayList<DiscoveredPduSiTarget>(0);
          ArrayList<DiscoveredPduSiTarget> pduNewTargets = new ArrayList<DiscoveredPduSiTarget>(0);
          ArrayList<DiscoveredComputeNodeTarget> computeNodes = new ArrayList<DiscoveredComputeNodeTarget>(0);
          ArrayList<DiscoveredComputeNodeTarget> computeNodesNew = new ArrayList<DiscoveredComputeNodeTarget>(0);
          ArrayList<DiscoveredTarget> allMembers = new ArrayList<DiscoveredTarget>();
          ArrayList<DiscoveredTarget> allNewMembers = new ArrayList<DiscoveredTarget>();
          ArrayList<DiscoveredRackTarget> rackTargets = new ArrayList<DiscoveredRackTarget>(0);
          ArrayList<DiscoveredRackTarget> racksToBeAssociated = new ArrayList<DiscoveredRackTarget>(0);
          // Lets each member find its rack by name during rack placement; filled as racks are
          // built and cleared once racks have been renamed.
          HashMap<String,DiscoveredRackTarget> rackNameToRackMap = new HashMap<String,DiscoveredRackTarget>();
          // Maps a server target name to the name of its ILOM target. It is filled before the
          // compute node pass so each node can be given an ILOMName property.
          HashMap<String,String> serverIlomMap = new HashMap<String,String>();
          DiscoveredDbMachineTarget discDbmTarget = null;
          DiscoveredExadataGridTarget discCellsysTarget = null;
          
          // Supplies the numeric suffixes that make credential segment bean identifiers distinct
          // within one run; with the fixed seed the same sequence of suffixes repeats on every
          // run.
          Random randomNumberGenerator = new Random(99999);

          //Read common configuration, including agent and host credentials
          Variable commonConfigVar = execData.getVar("commonConfigMap");

          // The discovery agent URL is read with the non-optional getter, while the credential
          // strings and flags use the optional one.
          if (commonConfigVar != null) {
              MapValue commonConfigMap = (MapValue)commonConfigVar.getValue();
              discEmdUrl = Util.getMapScalarProp(commonConfigMap, "discoveryAgentUrl");
              agentCredStr =  Util.getMapScalarPropOpt(commonConfigMap, "agentCred");
              cnIlomCredStr = Util.getMapScalarPropOpt(commonConfigMap, "computenodeIlomCred");
              cnAdminCredStr = Util.getMapScalarPropOpt(commonConfigMap, "computenodeAdminCred");
              cnSnmpCredStr = Util.getMapScalarPropOpt(commonConfigMap, "computenodeSnmpCred");
              String cnSnmpSubStr = Util.getMapScalarPropOpt(commonConfigMap, "computenodeSnmpSub");
              // Only the exact string "1" turns a subscription flag on; any other value, including
              // "true", leaves it false.
              if (cnSnmpSubStr.equals("1"))
                  cnSnmpSub = true;
              String cellSnmpSubStr = Util.getMapScalarPropOpt(commonConfigMap, "cellSnmpSub");
              if (cellSnmpSubStr.equals("1"))
                  cellSnmpSub = true;
              // A critical prerequisite failure recorded by an earlier step stops the promotion
              // before any target is built or any credential is looked up.
              String criticalPrereqError = Util.getMapScalarPropOpt(commonConfigMap, "criticalPrereqError");
              if (criticalPrereqError.equals("1"))
                  throw new ProcedureException(m_msgBundle.getString("CHECK_PREREQ_ERROR"));

              // Read here but used only for new machines, where it decides which components the
              // machine must contain before promotion.
              networkType = Util.getMapScalarPropOpt(commonConfigMap, "networkType");
           }
          
          //Get DB Machine data
          Variable dbmTgtVar = execData.getVar("dbmTargetMap");

          // Without a dbmTargetMap variable discDbmTarget stays null; the component sections still
          // run, and the step then fails at the null-machine check after rack placement.
          if (dbmTgtVar != null) {
              MapValue dbmTgtMap = (MapValue)dbmTgtVar.getValue();
              String dbmName = Util.getMapScalarProp(dbmTgtMap, "name");
              String dbmType = Util.getMapScalarProp(dbmTgtMap, "type");

              // The machine counts as new when the repository lookup finds no target of this name
              // and type; that choice drives naming, duplicate pruning and the component check
              // later.
              if (!DiscoveryUtil.isExistingTarget(dbmName, dbmType))
              {
                  discoverNewDbm = true;
              }
              TargetInstance dbmTI = new TargetInstance(dbmType, dbmName);

              // Optional properties are added only when non-empty, so the target instance carries
              // no DBMachineID or IsVirtualExadata entry unless the map supplied one.
              String dbmID = Util.getMapScalarPropOpt(dbmTgtMap, "DBMachineID");
              if (!dbmID.isEmpty())
                  dbmTI.addProperty(new TargetProperty("DBMachineID", dbmID));
              String isVirtualExadata = Util.getMapScalarPropOpt(dbmTgtMap, "IsVirtualExadata");
              if (!isVirtualExadata.isEmpty())
                  dbmTI.addProperty(new TargetProperty("IsVirtualExadata", isVirtualExadata));
              String isDBLRA = Util.getMapScalarProp(dbmTgtMap, "IsDBLRA");
              if (!isDBLRA.isEmpty()) {
                  dbmTI.addProperty(new TargetProperty("IsDBLRA", isDBLRA));
                  // Only "1" marks the hardware as the recovery-appliance kind; a new machine
                  // marked this way is later renamed with a fixed prefix plus its DBM id.
                  if (isDBLRA.equals("1")) {
                      isZDLRAHardware = true;
                  }
              }
              // The factory has to be bound to the existing machine name before the machine and
              // its components are requested, because every later getDiscoveredTarget call goes
              // through this same factory.
              if (!discoverNewDbm) {
                  factory = new DiscoveredTargetFactory(dbmName);
              }
              discDbmTarget = (DiscoveredDbMachineTarget)factory.getDiscoveredTarget(discEmdUrl, dbmTI, m_locale, repConn);
              // The virtual flag is set on the factory only after the machine's own target is
              // created, so it affects the grid, racks and components requested afterwards; the
              // machine target is marked separately.
              if (isVirtualExadata.equals("1")) {
                  factory.setIsVirtualExadata(true);
                  discDbmTarget.setIsVirtual(true);
              }
              // Both agent URLs are read with the non-optional getter and stored on the machine
              // target.
              String monAgentUrl = Util.getMapScalarProp(dbmTgtMap, "monitorAgentUrl");
              String backAgentUrl = Util.getMapScalarProp(dbmTgtMap, "backupAgentUrl");
              discDbmTarget.setIsNewDBM(discoverNewDbm);
              discDbmTarget.setMonitoringAgentUrl(monAgentUrl);
              discDbmTarget.setBackupAgentUrl(backAgentUrl);
            }
            
          //Get Cell Grid data
          Variable cellsysTgtVar = execData.getVar("cellsysTargetMap");

          // The grid target is optional here. A new machine without it skips grid naming, but the
          // printing and report steps later read the grid's name directly.
          if (cellsysTgtVar != null) {
              MapValue cellsysTgtMap = (MapValue)cellsysTgtVar.getValue();
              String cellsysName = Util.getMapScalarProp(cellsysTgtMap, "name");
              String cellsysType = Util.getMapScalarProp(cellsysTgtMap, "type");
              TargetInstance cellsysTI = new TargetInstance(cellsysType, cellsysName);

              //Populate properties and association targets
              String dbmID = Util.getMapScalarPropOpt(cellsysTgtMap, "DBMachineID");
              if (!dbmID.isEmpty())
                  cellsysTI.addProperty(new TargetProperty("DBMachineID", dbmID));
              // The grid's associations come from the map's parallel assoc lists and are all
              // attached to this one grid instance.
              ArrayList<AssocTargetInstance> assocInstList = getAssocTargetInstListFromMap(cellsysTgtMap);
              for (int idx = 0; idx < assocInstList.size(); ++idx) {
                  cellsysTI.addAssocTargetInstance(assocInstList.get(idx));
              }
              discCellsysTarget = (DiscoveredExadataGridTarget)factory.getDiscoveredTarget(discEmdUrl, cellsysTI, m_locale, repConn);
          }
          
          //Get rack targets data
          Variable rackTgtVar = execData.getVar("rackTargetMap");
          
          // An empty rack type skips the whole rack section, leaving rackTargets empty; members
          // then find no rack and are only logged at placement.
          if (rackTgtVar != null) {
              MapValue rackTgtMap = (MapValue)rackTgtVar.getValue();
              String rackType = Util.getMapScalarPropOpt(rackTgtMap, "type");
              if (!rackType.isEmpty()) {
                  ArrayList<String> nameList = Util.getMapListPropOpt(rackTgtMap, "name");
                  ArrayList<String> enSysIdList = Util.getMapListPropOpt(rackTgtMap, "EngineeredSystemId");
                  ArrayList<String> rackIdList = Util.getMapListPropOpt(rackTgtMap, "RackId");
                  ArrayList<String> rackTypeList = Util.getMapListPropOpt(rackTgtMap, "RackType");
                  ArrayList<String> rackSubTypeList = Util.getMapListPropOpt(rackTgtMap, "RackSubtype");
                  ArrayList<String> descList = Util.getMapListPropOpt(rackTgtMap, "Description");
                  ArrayList<String> totalSlotList = Util.getMapListPropOpt(rackTgtMap, "TotalSlots");

                  // All seven rack lists are read at the same index, so each must be at least as
                  // long as the name list; a shorter one raises IndexOutOfBoundsException.
                  for (int idx = 0; idx < nameList.size(); ++idx) {
                      TargetInstance rackTI = new TargetInstance(rackType, nameList.get(idx));
                      rackTI.addProperty(new TargetProperty("EngineeredSystemId", enSysIdList.get(idx)));
                      rackTI.addProperty(new TargetProperty("RackId", rackIdList.get(idx)));
                      rackTI.addProperty(new TargetProperty("RackType", rackTypeList.get(idx)));
                      rackTI.addProperty(new TargetProperty("RackSubtype", rackSubTypeList.get(idx)));
                      rackTI.addProperty(new TargetProperty("Description", descList.get(idx)));
                      rackTI.addProperty(new TargetProperty("TotalSlots", totalSlotList.get(idx)));
                      DiscoveredRackTarget rack = (DiscoveredRackTarget)factory.getDiscoveredTarget(discEmdUrl, rackTI, m_locale, repConn);
                      
                      // A rack subtype is derived from the engineered system id: take the text
                      // after the first marker plus one space, or after the second marker, up to
                      // the next space or the end. Example: with the first marker at index 0 and
                      // count 11 (its length 10 plus one), an id that continues as "X5 full" puts
                      // the next space at 13, giving "X5"; with no later space the rest of the
                      // string is taken.
                      String engSysId = rackTI.getProperties().getValue("EngineeredSystemId");
                      String rackSubType = null;
                      if (engSysId != null) {
                          int indx = engSysId.indexOf("DB Machine ");
                          int count = "DB Machine".length() + 1;
                          if (indx < 0) {
                              indx = engSysId.indexOf("Oracle SuperCluster ");
                              count = "Oracle SuperCluster".length() +1;
                          }
                          // The length check requires at least one character after the marker and
                          // its space; when neither marker occurs indx stays negative and no
                          // subtype is set.
                          if (indx >= 0 && engSysId.length() > indx + count) {
                              int spIndx = engSysId.indexOf(" ", indx + count);
                              if (spIndx > 0)
                                  rackSubType = engSysId.substring(indx + count, spIndx);
                              else
                                  rackSubType = engSysId.substring(indx + count);
                          }
                          if (rackSubType != null) {
                              // Added as an INSTANCE property, alongside the RackSubtype already
                              // copied from the map list.
                              TargetProperty prop = new TargetProperty("RackSubtype", rackSubType, "INSTANCE");
                              rackTI.addProperty(prop);
                          }
                      }
                      
                      // Each rack is registered under its current target name; members are matched
                      // against this name until the racks are renamed.
                      rackTargets.add(rack);
                      rackNameToRackMap.put(rack.getTargetName(), rack);
                  }
              }
          }
          
          //Map server target names to their ILOM target names
          Variable ilomTgtVar = execData.getVar("computenodeIlomTargetMap");

          // Built before the compute node section because the ILOMName property is looked up by
          // server name there. A server name listed twice keeps the last ILOM name.
          if (ilomTgtVar != null) {
              MapValue ilomTgtMap = (MapValue)ilomTgtVar.getValue();
              ArrayList<String> nameList = Util.getMapListPropOpt(ilomTgtMap, "name");
              ArrayList<String> serverList = Util.getMapListPropOpt(ilomTgtMap, "ServerTargetName");
              for (int idx = 0; idx < nameList.size(); ++idx) {
                  serverIlomMap.put(serverList.get(idx), nameList.get(idx)); //name is Ilom Target Name
              }
           }
            
          //Get compute node data
          Variable cnTgtVar = execData.getVar("computenodeTargetMap");

          if (cnTgtVar != null) {
              MapValue cnTgtMap = (MapValue)cnTgtVar.getValue();
              // An empty type skips the whole compute node section; the ILOM section below can
              // still add compute node targets.
              String cnType = Util.getMapScalarPropOpt(cnTgtMap, "type");
              if (!cnType.isEmpty()) {
                  ArrayList<String> nameList = Util.getMapListPropOpt(cnTgtMap, "name");
                  ArrayList<String> rackPosList = Util.getMapListPropOpt(cnTgtMap, "RackBeginPosition");
                  ArrayList<String> rackHeightList = Util.getMapListPropOpt(cnTgtMap, "RackHeight");
                  ArrayList<String> schematicList = Util.getMapListPropOpt(cnTgtMap, "InSchematic");
                  ArrayList<String> clientHostList = Util.getMapListPropOpt(cnTgtMap, "ClientHostname");
                  ArrayList<String> clientIPList = Util.getMapListPropOpt(cnTgtMap, "ClientIP");
                  ArrayList<String> monitorAgentList = Util.getMapListPropOpt(cnTgtMap, "monitorAgentUrl");
                  ArrayList<String> backupAgentList = Util.getMapListPropOpt(cnTgtMap, "backupAgentUrl");
                  ArrayList<String> selectionList = Util.getMapListPropOpt(cnTgtMap, "selected");
                  ArrayList<AssocTargetInstance> assocInstList = getAssocTargetInstListFromMap(cnTgtMap);

                  // Rows with selected "0" are skipped. The rack position, height, schematic,
                  // agent URL and selection lists must cover every index, while client host,
                  // client IP and associations are bounds-checked and may be shorter.
                  for (int idx = 0; idx < nameList.size(); ++idx) {
                      if (selectionList.get(idx).equals("0"))
                          continue;
                      TargetInstance cnTI = new TargetInstance(cnType, nameList.get(idx));
                      cnTI.addProperty(new TargetProperty("RackBeginPosition", rackPosList.get(idx)));
                      cnTI.addProperty(new TargetProperty("RackHeight", rackHeightList.get(idx)));
                      cnTI.addProperty(new TargetProperty("InSchematic", schematicList.get(idx)));
                      if (idx < clientHostList.size())
                          cnTI.addProperty(new TargetProperty("ClientHostname", clientHostList.get(idx)));
                      if (idx < clientIPList.size())
                          cnTI.addProperty(new TargetProperty("ClientIP", clientIPList.get(idx)));
                      
                      // Associations are matched to nodes by index, so the i-th association row
                      // belongs to the i-th compute node row.
                      if (idx < assocInstList.size())
                          cnTI.addAssocTargetInstance(assocInstList.get(idx));
                      
                      //Add ILOM name property
                      String ilomName = serverIlomMap.get(cnTI.getName());
                      if (ilomName != null) {
                          TargetProperty ilomNameProp = new TargetProperty("ILOMName", ilomName, "INSTANCE");
                          cnTI.addProperty(ilomNameProp);
                      }
                      
                      DiscoveredComputeNodeTarget server = (DiscoveredComputeNodeTarget)factory.getDiscoveredTarget(discEmdUrl, cnTI, m_locale, repConn);
                      server.setMonitoringAgentUrl(monitorAgentList.get(idx));
                      server.setBackupAgentUrl(backupAgentList.get(idx));
                      
                      // A node is kept if it is not yet a target, is not in an existing machine,
                      // or has no ILOM access point. It goes on the new lists only when it is not
                      // a target or lacks an ILOM access point. Example: existing, not in a
                      // machine, with an access point, it is selected but not new; existing, in a
                      // machine, with an access point, it is dropped.
                      if (!server.isExistingTarget() || !server.isMemberOfExistingDBM() || !server.isExistsIlomAP()){         
                      // contains uses the targets' equals, so a node that appears twice in the
                      // input is added once to each list.
                      if ((!server.isExistingTarget() || !server.isExistsIlomAP()) && !computeNodesNew.contains(server)) {
                              computeNodesNew.add(server);
                              allNewMembers.add(server);
                          }
                          if (!computeNodes.contains(server)) {
                              computeNodes.add(server);
                          }
                          if (!allMembers.contains(server)) {
                              allMembers.add(server);
                          }
                      }
                  }
              }
          }

          //Get server ILOM data
          if (ilomTgtVar != null) {
              // A second pass over the same ILOM variable; each selected ILOM row produces a
              // compute node target through the factory, which may match a node added by the
              // compute node pass.
              MapValue ilomTgtMap = (MapValue)ilomTgtVar.getValue();
              String ilomType = Util.getMapScalarPropOpt(ilomTgtMap, "type");

              if (!ilomType.isEmpty()) {
                  ArrayList<String> nameList = Util.getMapListPropOpt(ilomTgtMap, "name");
                  ArrayList<String> rackPosList = Util.getMapListPropOpt(ilomTgtMap, "RackBeginPosition");
                  ArrayList<String> rackHeightList = Util.getMapListPropOpt(ilomTgtMap, "RackHeight");
                  ArrayList<String> schematicList = Util.getMapListPropOpt(ilomTgtMap, "InSchematic");
                  ArrayList<String> serverList = Util.getMapListPropOpt(ilomTgtMap, "ServerTargetName");
                  ArrayList<String> spList = Util.getMapListPropOpt(ilomTgtMap, "SpHost");
                  ArrayList<String> urlList = Util.getMapListPropOpt(ilomTgtMap, "dispatchUrl");
                  
                  ArrayList<String> monitorAgentList = Util.getMapListPropOpt(ilomTgtMap, "monitorAgentUrl");
                  ArrayList<String> backupAgentList = Util.getMapListPropOpt(ilomTgtMap, "backupAgentUrl");
                  ArrayList<String> selectionList = Util.getMapListPropOpt(ilomTgtMap, "selected");
                  ArrayList<String> cnIlomRestSupport = Util.getMapListPropOpt(ilomTgtMap, "ilomVersionSupportRest");
                  ArrayList<String> cnIlomRestCred = Util.getMapListPropOpt(ilomTgtMap, "computenodeIlomRestCred");

                  
                  ArrayList<AssocTargetInstance> assocInstList = getAssocTargetInstListFromMap(ilomTgtMap);

                  // Besides the shared row lists, this loop requires an association for every
                  // index; only the REST flag list is bounds-checked, since the REST credential
                  // list is read only when that flag is set.
                  for (int idx = 0; idx < nameList.size(); ++idx) {
                      if (selectionList.get(idx).equals("0"))
                          continue;

                      TargetInstance ilomTI = new TargetInstance(ilomType, nameList.get(idx));
                      ilomTI.addProperty(new TargetProperty("RackBeginPosition", rackPosList.get(idx)));
                      ilomTI.addProperty(new TargetProperty("RackHeight", rackHeightList.get(idx)));
                      ilomTI.addProperty(new TargetProperty("InSchematic", schematicList.get(idx)));
                      ilomTI.addProperty(new TargetProperty("ServerTargetName", serverList.get(idx)));
                      ilomTI.addProperty(new TargetProperty("SpHost", spList.get(idx)));
                      ilomTI.addProperty(new TargetProperty("dispatch.url", urlList.get(idx)));
                      ilomTI.addAssocTargetInstance(assocInstList.get(idx));

                      // The factory is given the ILOM instance, but the result is treated as a
                      // compute node target, so all later settings apply to the server.
                      DiscoveredComputeNodeTarget server = (DiscoveredComputeNodeTarget)factory.getDiscoveredTarget(discEmdUrl, ilomTI, m_locale, repConn);
                      
                      //Server ILOM using REST interface
                      if (cnIlomRestSupport != null 
                              && cnIlomRestSupport.size() > idx
                              && !TextUtil.isNullOrEmpty(cnIlomRestSupport.get(idx)) 
                              && cnIlomRestSupport.get(idx).equalsIgnoreCase("true")) {
                          //if ILOM version does support REST API
                          server.setSetupIlomRestAP(true);
                          // Credential strings hold two colon-separated fields passed in order to
                          // getCredentialId; a value without a colon makes the second index fail,
                          // and the outer handler turns that into a ProcedureException.
                          String cnIlomRestCredName = cnIlomRestCred.get(idx);
                          EMCredentialReference cnIlomRestCredRef = null;
                          String[] cnIlomRestCredVal = cnIlomRestCredName.split(":");
                          String cnIlomRestCredId = cs.getCredentialId(cnIlomRestCredVal[0], cnIlomRestCredVal[1]);
                          cnIlomRestCredRef = cs.getCredentialReference(cnIlomRestCredId);

                          // Generate REST AP monitoring credentials input
                          DbmDiscoveryTargetsCredSegmentBean serverIlomRestAPMonCredsSegmentBean = 
                                  new DbmDiscoveryTargetsCredSegmentBean("serverIlomRestMonCreds_" + randomNumberGenerator.nextInt(),
                                          "oracle_si_server_http");
                          serverIlomRestAPMonCredsSegmentBean.getEmCredsSegmentBean().setSupportedCredSets(new String[] { "ServerHttpCredentialSet" });
                          serverIlomRestAPMonCredsSegmentBean.setApplyInputChanges();
                          serverIlomRestAPMonCredsSegmentBean.getEmCredsSegmentBean().setCredentialReference(cnIlomRestCredRef,
                                  EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
                          server.setServerIlomRestAPMonCredsSegmentBean(serverIlomRestAPMonCredsSegmentBean.getEmCredsSegmentBean());
                          TargetInstance cnIlomRestAPTargetInst = null;

                          try {
                              // The clone keeps the ILOM properties and associations but is
                              // renamed to the server target name from the same row and retyped to
                              // the HTTP server type, so the access point is registered under the
                              // server's name.
                              cnIlomRestAPTargetInst = (TargetInstance)ilomTI.clone();
                              cnIlomRestAPTargetInst.setName(serverList.get(idx));
                              cnIlomRestAPTargetInst.setType("oracle_si_server_http");

                          } catch (CloneNotSupportedException e) {
                              mLog.info("Exception occurred while cloning the target instance " + ilomTI.getName() + "," + ilomTI.getType(),
                                      new Object[] { e.getMessage() });
                              // When cloning is refused, the fallback keeps the ILOM name instead
                              // of the server name and copies only the properties.
                              cnIlomRestAPTargetInst = new TargetInstance("oracle_si_server_http", ilomTI.getName());
                              cnIlomRestAPTargetInst.setProperties((TargetProperties)ilomTI.getProperties().clone());

                          }
                          
                          if(cnIlomRestAPTargetInst != null) {
                              String url = ilomTI.getProperty("dispatch.url");
        
                              if(!TextUtil.isNullOrEmpty(url)) {
        
                                  // replace the unique tokens
                                  url = url.replace("ilom-ssh", "https");
                                  // Remove ssh port, if set
                                  if(url.split(":").length>2) {
                                      int index = url.lastIndexOf(":");
                                      url = url.substring(0,index);
                                  }
                                  TargetProperty dispatchUrl = new TargetProperty("dispatch.url",url,"INSTANCE");
                                  cnIlomRestAPTargetInst.getProperties().setProperty(dispatchUrl);
                              }
                              // Registers the HTTP instance as an access point member of this
                              // server through the factory, with the discovery agent URL used for
                              // every other target.
                              factory.addAccessPointMember(cnIlomRestAPTargetInst.getName(), cnIlomRestAPTargetInst.getType(), server,
                                      cnIlomRestAPTargetInst, discEmdUrl, m_locale);
                          }
                          
                      }


                      // Agent URLs from the ILOM row are set on the server returned for this row,
                      // after any set from the compute node row.
                      server.setMonitoringAgentUrl(monitorAgentList.get(idx));
                      server.setBackupAgentUrl(backupAgentList.get(idx));
                      // Same keep/new rule as the compute node pass, but an equal entry already in
                      // a list is replaced with this object, so the lists end up holding the
                      // target returned for the ILOM row.
                      if (!server.isExistingTarget() || !server.isMemberOfExistingDBM() || !server.isExistsIlomAP()){         
                          if (!server.isExistingTarget() || !server.isExistsIlomAP()) {
                              if (computeNodesNew.indexOf(server) >= 0) {
                                  int pos = computeNodesNew.indexOf(server);
                                  computeNodesNew.set(pos, server);
                                  if (allNewMembers.indexOf(server) >= 0) 
                                      allNewMembers.set(pos,  server);
                              } else {
                                  computeNodesNew.add(server);
                                  allNewMembers.add(server);
                              }
                          }
                          if (computeNodes.indexOf(server) >= 0) {
                              int pos = computeNodes.indexOf(server);
                              computeNodes.set(pos, server);
                          } else {
                              computeNodes.add(server);
                          }
                          if (allMembers.indexOf(server) < 0) {
                              allMembers.add(server);
                          } else {
                              allMembers.set(allMembers.indexOf(server), server);
                          }
                      }
                  }
              }
          }

          // Generate server ILOM monitoring credentials
          String[] cnIlomCreds = cnIlomCredStr.split(":");
          String cnIlomId = cs.getCredentialId(cnIlomCreds[0], cnIlomCreds[1]);
          EMCredentialReference cnIlomRef = cs.getCredentialReference(cnIlomId);
          DbmDiscoveryTargetsCredSegmentBean serverIlomAPMonCredsSegmentBean = 
              new DbmDiscoveryTargetsCredSegmentBean("serverIlomMonCreds_" + randomNumberGenerator.nextInt(),
                                                     "oracle_si_server_ilom");
          serverIlomAPMonCredsSegmentBean.setApplyInputChanges();
          serverIlomAPMonCredsSegmentBean.getEmCredsSegmentBean().setCredentialReference(cnIlomRef, 
            EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
          for (DiscoveredComputeNodeTarget server : computeNodes) {
          server.setServerIlomAPMonCredsSegmentBean(serverIlomAPMonCredsSegmentBean.getEmCredsSegmentBean());
          }

          // With compute node SNMP subscription on, every selected node gets the same admin
          // credential bean and SNMP monitoring credential; with it off, neither is set and the
          // admin credential test later is skipped.
          if (cnSnmpSub) {
          String[] cnAdminCreds = cnAdminCredStr.split(":");
          String cnAdminId = cs.getCredentialId(cnAdminCreds[0], cnAdminCreds[1]);
          EMCredentialReference cnAdminRef = cs.getCredentialReference(cnAdminId);
          DbmDiscoveryTargetsCredSegmentBean computeNodeAdminCredsBean = 
            new DbmDiscoveryTargetsCredSegmentBean("computeNodeAdminCreds_" + randomNumberGenerator.nextInt(),
                                                   "oracle_emd");
          computeNodeAdminCredsBean.setApplyInputChanges();
          computeNodeAdminCredsBean.getEmCredsSegmentBean().setCredentialReference(cnAdminRef, 
            EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
          
          String[] cnSnmpCreds = cnSnmpCredStr.split(":");
          String cnSnmpId = cs.getCredentialId(cnSnmpCreds[0], cnSnmpCreds[1]);
          EMCredentialReference cnSnmpRef = cs.getCredentialReference(cnSnmpId);

          
          //Mark the ILOM access points to skip SNMP subscription
          Boolean skipSNMPSubscriptionUsingIlomPromotion = true;
          TargetProperty prop = new TargetProperty("SkipSnmpSubscription",skipSNMPSubscriptionUsingIlomPromotion.toString(),"INSTANCE");
          
          // Runs over computeNodes, so nodes that are selected but not new also get the admin
          // bean, the SNMP credential and the skip flag on their access points.
          for (DiscoveredComputeNodeTarget server : computeNodes) {
              server.setComputeNodeAdminCredsBean(computeNodeAdminCredsBean.getEmCredsSegmentBean());
              server.setComputeNodeSnmpMonCred(cnSnmpRef.getCredential());
              
              // Every ILOM access point of each compute node is flagged to skip SNMP subscription,
              // since that subscription goes through the admin and SNMP credentials set here. Nodes
              // without an "oracle_si_server_ilom" entry in their access-point map are skipped here.
              Set<DiscoveredAccessPoint> aps = server.getAccessPointTargets() == null ? null :
                  server.getAccessPointTargets().get("oracle_si_server_ilom");
              if (aps != null)
              for (DiscoveredAccessPoint ap : aps ) {
                  ap.getTargetInst().getProperties().setProperty(prop);
              }
              
            }
          }
          
         
            //Get storage server data
          Variable cellTgtVar = execData.getVar("cellTargetMap");

          if (cellTgtVar != null) {
              MapValue cellTgtMap = (MapValue)cellTgtVar.getValue();
              // An empty cell type skips the whole cell section, so a new machine with no cells
              // later fails the component check.
              String cellType = Util.getMapScalarPropOpt(cellTgtMap, "type");
              if (!cellType.isEmpty()) {
                  // The metric source is required. When it is "RESTAPI" each cell also gets the
                  // HTTPS protocol and a trust flag that is true only for "1".
                  String cellMetricSource = Util.getMapScalarProp(cellTgtMap, "metricSource");
                  String cellHttpsProtocol = Util.getMapScalarPropOpt(cellTgtMap, "HttpsProtocol");
                  String cellTrustSSC = Util.getMapScalarPropOpt(cellTgtMap, "TrustSelfSignedCert");
                  ArrayList<String> nameList = Util.getMapListPropOpt(cellTgtMap, "name");
                  ArrayList<String> cellNameList = Util.getMapListPropOpt(cellTgtMap, "CellName");
                  ArrayList<AssocTargetInstance> assocInstList = getAssocTargetInstListFromMap(cellTgtMap);
                  ArrayList<String> monitorCredList = Util.getMapListPropOpt(cellTgtMap, "monitorCred");
                  ArrayList<String> snmpCredList = new ArrayList<String>();
                  ArrayList<String> mgmtIPList = Util.getMapListPropOpt(cellTgtMap, "MgmtIPAddr");
                  ArrayList<String> dataIPList = Util.getMapListPropOpt(cellTgtMap, "DataIPAddr");
                  ArrayList<String> ilomIPList = Util.getMapListPropOpt(cellTgtMap, "ILOMIPAddr");
                  ArrayList<String> schematicList = Util.getMapListPropOpt(cellTgtMap, "InSchematic");
                  ArrayList<String> rackPosList = Util.getMapListPropOpt(cellTgtMap, "RackBeginPosition");
                  ArrayList<String> rackHeightList = Util.getMapListPropOpt(cellTgtMap, "RackHeight");
                  ArrayList<String> monitorAgentList = Util.getMapListPropOpt(cellTgtMap, "monitorAgentUrl");
                  ArrayList<String> backupAgentList = Util.getMapListPropOpt(cellTgtMap, "backupAgentUrl");
                  ArrayList<String> snmpSetupCredList = new ArrayList<String>();
                  ArrayList<String> selectionList = Util.getMapListPropOpt(cellTgtMap, "selected");
                                    
                  // The SNMP credential lists are loaded only when cell SNMP subscription is on;
                  // otherwise they stay empty, and the loop reads them only under the same flag.
                  if (cellSnmpSub) {
                      snmpSetupCredList = Util.getMapListPropOpt(cellTgtMap, "snmpSetupCred");
                      snmpCredList = Util.getMapListPropOpt(cellTgtMap, "snmpCred");
                  }

                  // Rows with selected "0" are skipped; apart from DataIPAddr, each cell list and
                  // the association list must cover every index.
                  for (int idx = 0; idx < nameList.size(); ++idx) {
                      if (selectionList.get(idx).equals("0"))
                          continue; //skip the one that is set to be not selected for discovery
                      TargetInstance cellTI = new TargetInstance(cellType, nameList.get(idx));
                      cellTI.addProperty(new TargetProperty("CellName", cellNameList.get(idx)));
                      cellTI.addProperty(new TargetProperty("MgmtIPAddr", mgmtIPList.get(idx)));
                      if (idx < dataIPList.size())
                          cellTI.addProperty(new TargetProperty("DataIPAddr", dataIPList.get(idx)));
                      cellTI.addProperty(new TargetProperty("ILOMIPAddr", ilomIPList.get(idx)));
                      cellTI.addProperty(new TargetProperty("InSchematic", schematicList.get(idx)));
                      cellTI.addProperty(new TargetProperty("RackBeginPosition", rackPosList.get(idx)));
                      cellTI.addProperty(new TargetProperty("RackHeight", rackHeightList.get(idx)));
                      cellTI.addAssocTargetInstance(assocInstList.get(idx));
                      DiscoveredCellTarget cell = (DiscoveredCellTarget)factory.getDiscoveredTarget(discEmdUrl, cellTI, m_locale, repConn);
                      cell.setMetricSource(cellMetricSource);
                      if (cellMetricSource.equals("RESTAPI")) {
                          cell.setCellHttpsProtocol(cellHttpsProtocol);
                          cell.setTrustSelfSignedCert(cellTrustSSC.equals("1"));
                      }
                      cell.setMonitoringAgentUrl(monitorAgentList.get(idx));
                      cell.setBackupAgentUrl(backupAgentList.get(idx));
                      // Each cell has its own monitoring credential, resolved from its own row
                      // rather than shared.
                      String[] monitorCreds = monitorCredList.get(idx).split(":");
                      String monitorId = cs.getCredentialId(monitorCreds[0], monitorCreds[1]);
                      EMCredentialReference monitorRef = cs.getCredentialReference(monitorId);
                      
                      // The cell monitoring bean also carries the metric source and a true flag,
                      // unlike the other beans, which take only an identifier and a target type.
                      DbmDiscoveryTargetsCredSegmentBean cellTargetsCredsSegmentBean = new DbmDiscoveryTargetsCredSegmentBean(
                          "storageServerMonitorCreds_" + randomNumberGenerator.nextInt(), "oracle_exadata", cellMetricSource, true);
                      cellTargetsCredsSegmentBean.setApplyInputChanges();
                      cellTargetsCredsSegmentBean.getEmCredsSegmentBean().
                          setCredentialReference(monitorRef, EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
                      cell.setCellTargetsCredsSegmentBean(cellTargetsCredsSegmentBean.getEmCredsSegmentBean());

                      // Two credentials per cell for SNMP: the monitoring credential is stored
                      // directly, while the subscription setup credential is wrapped in its own
                      // bean.
                      if (cellSnmpSub) {
                          String[] snmpCreds = snmpCredList.get(idx).split(":");
                          String snmpId = cs.getCredentialId(snmpCreds[0], snmpCreds[1]);
                          EMCredentialReference snmpRef = cs.getCredentialReference(snmpId);
                          cell.setCellSnmpMonCred(snmpRef.getCredential());

                      String[] snmpSubCreds = snmpSetupCredList.get(idx).split(":");
                          String snmpSubId = cs.getCredentialId(snmpSubCreds[0], snmpSubCreds[1]);
                          EMCredentialReference snmpSubRef = cs.getCredentialReference(snmpSubId);
                          DbmDiscoveryTargetsCredSegmentBean cellSnmpSubCredsSegmentBean = new DbmDiscoveryTargetsCredSegmentBean(
                              "storageServerSnmpSubCreds_" + randomNumberGenerator.nextInt(), "oracle_exadata");
                          cellSnmpSubCredsSegmentBean.setApplyInputChanges();
                          cellSnmpSubCredsSegmentBean.getEmCredsSegmentBean().
                              setCredentialReference(snmpSubRef, EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
                          cell.setCellSnmpSubscribeCredsBean(cellSnmpSubCredsSegmentBean.getEmCredsSegmentBean());
                      }

                      // Unlike compute nodes, every selected cell goes into cellTargets and
                      // allMembers whether new or not; only the new ones also go on the new lists.
                      if (!DiscoveryUtil.isExistingTarget(cell.getTargetName(), cellType)) {
                          cellNewTargets.add(cell);
                          allNewMembers.add(cell);
                      }
                      cellTargets.add(cell);
                      allMembers.add(cell);
                  }
              }
          }
          
          //Get PDU data
          Variable pduTgtVar = execData.getVar("pduTargetMap");

          // PDU rows follow the same selected "0" skip and require every listed column at each
          // index.
          if (pduTgtVar != null) {
              MapValue pduTgtMap = (MapValue)pduTgtVar.getValue();
              String pduType = Util.getMapScalarPropOpt(pduTgtMap, "type");
              if (!pduType.isEmpty()) {
                  ArrayList<String> nameList = Util.getMapListPropOpt(pduTgtMap, "name");
                  ArrayList<String> rackPosList = Util.getMapListPropOpt(pduTgtMap, "RackBeginPosition");
                  ArrayList<String> rackHeightList = Util.getMapListPropOpt(pduTgtMap, "RackHeight");
                  ArrayList<String> rackFrontSideList = Util.getMapListPropOpt(pduTgtMap, "RackFrontSide");
                  ArrayList<String> agentHostList = Util.getMapListPropOpt(pduTgtMap, "AgentHost");
                  ArrayList<String> clientHostList = Util.getMapListPropOpt(pduTgtMap, "ClientHostname");
                  ArrayList<String> urlList = Util.getMapListPropOpt(pduTgtMap, "dispatchUrl");
                  ArrayList<String> snmpCredList = Util.getMapListPropOpt(pduTgtMap, "snmpCred");
                  ArrayList<String> httpCredList = Util.getMapListPropOpt(pduTgtMap, "httpCred");
                  ArrayList<String> monitorAgentList = Util.getMapListPropOpt(pduTgtMap, "monitorAgentUrl");
                  ArrayList<String> backupAgentList = Util.getMapListPropOpt(pduTgtMap, "backupAgentUrl");
                  ArrayList<String> selectionList = Util.getMapListPropOpt(pduTgtMap, "selected");
                  
                  ArrayList<AssocTargetInstance> assocInstList = getAssocTargetInstListFromMap(pduTgtMap);

                  for (int idx = 0; idx < nameList.size(); ++idx) {
                      if (selectionList.get(idx).equals("0"))
                          continue;

                      //Skip PDU with missing SNMP or HTTP credentials
                      if (snmpCredList.get(idx).isEmpty() || httpCredList.get(idx).isEmpty()) {
                          ctx.writeOutput(MessageFormat.format(m_msgBundle.getString("SKIP_PDU_CRED_MISSING"), nameList.get(idx)) + "\n\n");
                          continue;
                      }
                      
                      TargetInstance pduTI = new TargetInstance(pduType, nameList.get(idx));
                      pduTI.addProperty(new TargetProperty("RackBeginPosition", rackPosList.get(idx)));
                      pduTI.addProperty(new TargetProperty("RackHeight", rackHeightList.get(idx)));
                      pduTI.addProperty(new TargetProperty("RackFrontSide", rackFrontSideList.get(idx)));
                      pduTI.addProperty(new TargetProperty("AgentHost", agentHostList.get(idx)));
                      pduTI.addProperty(new TargetProperty("ClientHostname", clientHostList.get(idx)));
                      pduTI.addProperty(new TargetProperty("dispatch.url", urlList.get(idx)));
                      pduTI.addAssocTargetInstance(assocInstList.get(idx));

                      DiscoveredPduSiTarget pdu = (DiscoveredPduSiTarget)factory.getDiscoveredTarget(discEmdUrl, pduTI, m_locale, repConn);
                      pdu.setMonitoringAgentUrl(monitorAgentList.get(idx));
                      pdu.setBackupAgentUrl(backupAgentList.get(idx));

                      // PDUs carry HTTP and SNMP monitoring credentials directly, without segment
                      // beans.
                      String[] snmpCreds = snmpCredList.get(idx).split(":");
                      String[] httpCreds = httpCredList.get(idx).split(":");
                      String snmpId = cs.getCredentialId(snmpCreds[0], snmpCreds[1]);
                      String httpId = cs.getCredentialId(httpCreds[0], httpCreds[1]);
                      EMCredentialReference snmpRef = cs.getCredentialReference(snmpId);
                      EMCredentialReference httpRef = cs.getCredentialReference(httpId);
                      pdu.setPduHttpMonCred(httpRef.getCredential());
                      pdu.setPduSnmpMonCred(snmpRef.getCredential());

                      // Every kept PDU joins pduTargets and allMembers; only those not yet in the
                      // repository also join the new lists and get credential tests.
                      if (!DiscoveryUtil.isExistingTarget(pdu.getTargetName(), pduType)) {
                          pduNewTargets.add(pdu);
                          allNewMembers.add(pdu);
                      }
                      pduTargets.add(pdu);
                      allMembers.add(pdu);
                  }
              }
          }

          //Get IB Switch data
          Variable ibTgtVar = execData.getVar("ibTargetMap");

          // IB switch rows require every listed column except IBGuid and NumPorts, which are
          // bounds-checked and may be shorter.
          if (ibTgtVar != null) {
              MapValue ibTgtMap = (MapValue)ibTgtVar.getValue();
              String ibType = Util.getMapScalarPropOpt(ibTgtMap, "type");
              if (!ibType.isEmpty()) {
                  ArrayList<String> nameList = Util.getMapListPropOpt(ibTgtMap, "name");
                  ArrayList<String> rackPosList = Util.getMapListPropOpt(ibTgtMap, "RackBeginPosition");
                  ArrayList<String> rackHeightList = Util.getMapListPropOpt(ibTgtMap, "RackHeight");
                  ArrayList<String> ipList = Util.getMapListPropOpt(ibTgtMap, "switch_IPAddr");
                  ArrayList<String> hostList = Util.getMapListPropOpt(ibTgtMap, "Hostname");
                  ArrayList<String> guidList = Util.getMapListPropOpt(ibTgtMap, "IBGuid");
                  ArrayList<String> portList = Util.getMapListPropOpt(ibTgtMap, "NumPorts");
                  ArrayList<String> urlList = Util.getMapListPropOpt(ibTgtMap, "dispatchUrl");
                  ArrayList<String> snmpCredList = Util.getMapListPropOpt(ibTgtMap, "snmpCred");
                  ArrayList<String> ilomCredList = Util.getMapListPropOpt(ibTgtMap, "ilomCred");
                  ArrayList<String> monitorAgentList = Util.getMapListPropOpt(ibTgtMap, "monitorAgentUrl");
                  ArrayList<String> backupAgentList = Util.getMapListPropOpt(ibTgtMap, "backupAgentUrl");
                  ArrayList<String> selectionList = Util.getMapListPropOpt(ibTgtMap, "selected");
                  
                  ArrayList<AssocTargetInstance> assocInstList = getAssocTargetInstListFromMap(ibTgtMap);
                  
                  for (int idx = 0; idx < nameList.size(); ++idx) {
                      if (selectionList.get(idx).equals("0"))
                          continue;
                      TargetInstance ibTI = new TargetInstance(ibType, nameList.get(idx));
                      ibTI.addProperty(new TargetProperty("RackBeginPosition", rackPosList.get(idx)));
                      ibTI.addProperty(new TargetProperty("RackHeight", rackHeightList.get(idx)));
                      ibTI.addProperty(new TargetProperty("switch_IPAddr", ipList.get(idx)));
                      ibTI.addProperty(new TargetProperty("Hostname", hostList.get(idx)));
                      if (idx < guidList.size())
                          ibTI.addProperty(new TargetProperty("IBGuid", guidList.get(idx)));
                      if (idx < portList.size())
                          ibTI.addProperty(new TargetProperty("NumPorts", portList.get(idx)));
                      ibTI.addProperty(new TargetProperty("dispatch.url", urlList.get(idx)));
                      ibTI.addAssocTargetInstance(assocInstList.get(idx));
                      DiscoveredIbSwitchSiTarget ib = (DiscoveredIbSwitchSiTarget)factory.getDiscoveredTarget(discEmdUrl, ibTI, m_locale, repConn);
                      ib.setMonitoringAgentUrl(monitorAgentList.get(idx));
                      ib.setBackupAgentUrl(backupAgentList.get(idx));
                      // Each switch gets its own ILOM and SNMP monitoring credentials, resolved
                      // from its own row.
                      String[] snmpCreds = snmpCredList.get(idx).split(":");
                      String[] ilomCreds = ilomCredList.get(idx).split(":");
                      String snmpId = cs.getCredentialId(snmpCreds[0], snmpCreds[1]);
                      String ilomId = cs.getCredentialId(ilomCreds[0], ilomCreds[1]);
                      EMCredentialReference snmpRef = cs.getCredentialReference(snmpId);
                      EMCredentialReference ilomRef = cs.getCredentialReference(ilomId);
                      ib.setIbswitchIlomAPMonCred(ilomRef.getCredential());
                      ib.setIbswitchSnmpAPMonCred(snmpRef.getCredential());

                      // Whether the switch exists is checked against the fixed netswitch type, not
                      // the type read from the map.
                      if (!DiscoveryUtil.isExistingTarget(ib.getTargetName(), "oracle_si_netswitch")) {
                          ibSwitchNewTargets.add(ib);
                          allNewMembers.add(ib);
                      }
                      ibSwitchTargets.add(ib);
                      allMembers.add(ib);
                  }
              }
          }

          //Get KVM data
          Variable kvmTgtVar = execData.getVar("kvmTargetMap");

          // KVM rows carry no credentials; they need only rack placement, addresses and agent
          // URLs.
          if (kvmTgtVar != null) {
              MapValue kvmTgtMap = (MapValue)kvmTgtVar.getValue();
              String kvmType = Util.getMapScalarPropOpt(kvmTgtMap, "type");
              if (!kvmType.isEmpty()) {
                  ArrayList<String> nameList = Util.getMapListPropOpt(kvmTgtMap, "name");
                  ArrayList<String> rackPosList = Util.getMapListPropOpt(kvmTgtMap, "RackBeginPosition");
                  ArrayList<String> rackHeightList = Util.getMapListPropOpt(kvmTgtMap, "RackHeight");
                  ArrayList<String> ipList = Util.getMapListPropOpt(kvmTgtMap, "IPAddr");
                  ArrayList<String> clientHostList = Util.getMapListPropOpt(kvmTgtMap, "ClientHostname");
                  ArrayList<String> monitorAgentList = Util.getMapListPropOpt(kvmTgtMap, "monitorAgentUrl");
                  ArrayList<String> backupAgentList = Util.getMapListPropOpt(kvmTgtMap, "backupAgentUrl");
                  ArrayList<String> selectionList = Util.getMapListPropOpt(kvmTgtMap, "selected");
                  ArrayList<AssocTargetInstance> assocInstList = getAssocTargetInstListFromMap(kvmTgtMap);

                  for (int idx = 0; idx < nameList.size(); ++idx) {
                      if (selectionList.get(idx).equals("0"))
                          continue;
                      TargetInstance kvmTI = new TargetInstance(kvmType, nameList.get(idx));
                      kvmTI.addProperty(new TargetProperty("RackBeginPosition", rackPosList.get(idx)));
                      kvmTI.addProperty(new TargetProperty("RackHeight", rackHeightList.get(idx)));
                      kvmTI.addProperty(new TargetProperty("IPAddr", ipList.get(idx)));
                      kvmTI.addProperty(new TargetProperty("ClientHostname", clientHostList.get(idx)));
                      kvmTI.addAssocTargetInstance(assocInstList.get(idx));
                      DiscoveredKvmTarget kvm = (DiscoveredKvmTarget)factory.getDiscoveredTarget(discEmdUrl, kvmTI, m_locale, repConn);
                      kvm.setMonitoringAgentUrl(monitorAgentList.get(idx));
                      kvm.setBackupAgentUrl(backupAgentList.get(idx));
                      // KVMs also go into monitorList, which no other kind joins.
                      if (!DiscoveryUtil.isExistingTarget(kvm.getTargetName(), kvmType)) {
                          kvmNewTargets.add(kvm);
                          allNewMembers.add(kvm);
                      }
                      kvmTargets.add(kvm);
                      allMembers.add(kvm);
                      monitorList.add(kvm);
                  }
              }
          }

          //Get Cisco Switch data
          Variable ciscoTgtVar = execData.getVar("ciscoTargetMap");

          // Ethernet switch rows are skipped when unselected or when either the SNMP or the IOS
          // credential is empty, in which case a message is written to the job output.
          if (ciscoTgtVar != null) {
              MapValue ciscoTgtMap = (MapValue)ciscoTgtVar.getValue();
              String ciscoType = Util.getMapScalarPropOpt(ciscoTgtMap, "type");
              if (!ciscoType.isEmpty()) {
                  ArrayList<String> nameList = Util.getMapListPropOpt(ciscoTgtMap, "name");
                  ArrayList<String> rackPosList = Util.getMapListPropOpt(ciscoTgtMap, "RackBeginPosition");
                  ArrayList<String> rackHeightList = Util.getMapListPropOpt(ciscoTgtMap, "RackHeight");
                  ArrayList<String> ipList = Util.getMapListPropOpt(ciscoTgtMap, "IPAddr");
                  ArrayList<String> hostList = Util.getMapListPropOpt(ciscoTgtMap, "HostName");                  
                  ArrayList<String> urlList = Util.getMapListPropOpt(ciscoTgtMap, "dispatchUrl");
                  ArrayList<String> snmpCredList = Util.getMapListPropOpt(ciscoTgtMap, "snmpCred");
                  ArrayList<String> iosCredList = Util.getMapListPropOpt(ciscoTgtMap, "iosCred");
                  ArrayList<String> monitorAgentList = Util.getMapListPropOpt(ciscoTgtMap, "monitorAgentUrl");
                  ArrayList<String> backupAgentList = Util.getMapListPropOpt(ciscoTgtMap, "backupAgentUrl");
                  ArrayList<String> selectionList = Util.getMapListPropOpt(ciscoTgtMap, "selected");
                  ArrayList<String> fabricPropList = Util.getMapListPropOpt(ciscoTgtMap, "EnableFabricTarget");

                  
                  ArrayList<AssocTargetInstance> assocInstList = getAssocTargetInstListFromMap(ciscoTgtMap);

                  for (int idx = 0; idx < nameList.size(); ++idx) {
                      if (selectionList.get(idx).equals("0"))
                          continue;

                      //Skip Cisco Switch with missing SNMP or IOS credentials
                      if (snmpCredList.get(idx).isEmpty() || iosCredList.get(idx).isEmpty()) {
                          ctx.writeOutput(MessageFormat.format(m_msgBundle.getString("SKIP_CISCO_CRED_MISSING"), nameList.get(idx)) + "\n\n");
                          continue;
                      }
                      
                      TargetInstance ciscoTI = new TargetInstance(ciscoType, nameList.get(idx));
                      ciscoTI.addProperty(new TargetProperty("RackBeginPosition", rackPosList.get(idx)));
                      ciscoTI.addProperty(new TargetProperty("RackHeight", rackHeightList.get(idx)));
                      ciscoTI.addProperty(new TargetProperty("IPAddr", ipList.get(idx)));
                      ciscoTI.addProperty(new TargetProperty("HostName", hostList.get(idx)));
                      ciscoTI.addProperty(new TargetProperty("dispatch.url", urlList.get(idx)));
                      ciscoTI.addAssocTargetInstance(assocInstList.get(idx));

                      DiscoveredEthernetSwitchSiTarget cisco = (DiscoveredEthernetSwitchSiTarget)factory.getDiscoveredTarget(discEmdUrl, ciscoTI, m_locale, repConn);
                      cisco.setMonitoringAgentUrl(monitorAgentList.get(idx));
                      cisco.setBackupAgentUrl(backupAgentList.get(idx));
                      // The EnableFabricTarget value from the row is set on every IOS access point
                      // of the switch, not on the switch target itself.
                      TargetProperty fabProp = new TargetProperty("EnableFabricTarget",fabricPropList.get(idx));
                      Set<DiscoveredAccessPoint> aps = cisco.getAccessPointTargets().get("oracle_si_switch_cisco_ios");
                      for (DiscoveredAccessPoint ap : aps ) {
                          ap.getTargetInst().getProperties().setProperty(fabProp);
                      }
                      // Both credentials are resolved per switch and stored directly as monitoring
                      // credentials.
                      String[] snmpCreds = snmpCredList.get(idx).split(":");
                      String[] iosCreds = iosCredList.get(idx).split(":");
                      String snmpId = cs.getCredentialId(snmpCreds[0], snmpCreds[1]);
                      String iosId = cs.getCredentialId(iosCreds[0], iosCreds[1]);
                      EMCredentialReference snmpRef = cs.getCredentialReference(snmpId);
                      EMCredentialReference iosRef = cs.getCredentialReference(iosId);
                      cisco.setCiscoIosAPMonCred(iosRef.getCredential());
                      cisco.setCiscoSnmpAPMonCred(snmpRef.getCredential());

                      // New switches later pass through the access-point check below before they
                      // are listed or promoted.
                      if (!DiscoveryUtil.isExistingTarget(cisco.getTargetName(), ciscoType)) {
                          ethernetSwitchNewTargets.add(cisco);
                          allNewMembers.add(cisco);
                      }
                      ethernetSwitchTargets.add(cisco);
                      allMembers.add(cisco);
                  }
              }
          }
          
          //Drop new IB Switches whose access points could not be found
          Iterator<DiscoveredIbSwitchSiTarget> ibSwitchIterator = ibSwitchNewTargets.iterator();
          while (ibSwitchIterator.hasNext()) {
              DiscoveredIbSwitchSiTarget ibs= ibSwitchIterator.next();
              if (ibs.getAccessPointTargets() != null && ibs.getAccessPointTargets().size() != 0)
                  continue; //OMS could find the access points and we have info on them

              mLog.fine("Could not find APs..Removing " + ibs.getTargetName() + " from the list of targets");
              ibSwitchIterator.remove();
              allMembers.remove(ibs);
              allNewMembers.remove(ibs);
          }
          //Drop new Compute Nodes whose access points could not be found
          Iterator<DiscoveredComputeNodeTarget> computeNodeIterator = computeNodesNew.iterator();
          while (computeNodeIterator.hasNext()) {
              DiscoveredComputeNodeTarget cns= computeNodeIterator.next();
              if (cns.getAccessPointTargets() != null && cns.getAccessPointTargets().size() != 0)
                  continue; //OMS could find the access points and we have info on them

              mLog.fine("Could not find APs..Removing " + cns.getTargetName() + " from the list of targets");
              computeNodeIterator.remove();
              allMembers.remove(cns);
              allNewMembers.remove(cns);
          }
          //Drop new Ethernet Switches whose access points could not be found
          Iterator<DiscoveredEthernetSwitchSiTarget> ethernetSwitchIterator = ethernetSwitchNewTargets.iterator();
          while (ethernetSwitchIterator.hasNext()) {
              DiscoveredEthernetSwitchSiTarget esw= ethernetSwitchIterator.next();
              if (esw.getAccessPointTargets() != null && esw.getAccessPointTargets().size() != 0)
                  continue; //OMS could find the access points and we have info on them

              mLog.fine("Could not find APs..Removing " + esw.getTargetName() + " from the list of targets");
              ethernetSwitchIterator.remove();
              allMembers.remove(esw);
              allNewMembers.remove(esw);
          }
          
          //Name new compute nodes after their ILOM display names
          for (DiscoveredComputeNodeTarget compNode : computeNodesNew)
          {
              if (!compNode.isExistingTarget())
                  DiscoveredTarget.changeName(compNode, compNode.getIlomTarget().getDisplayName());              
          }
          
          //Add all the members to their respective racks
          for (DiscoveredTarget mem : allMembers) {
              String rackName = mem.getRackName();
              DiscoveredRackTarget rack = rackNameToRackMap.get(rackName);

              if (rack != null) {
                  rack.addMember(mem);                  
              } else {
                  mLog.info("Could not find the rack target " + rackName + ", " + mem.getTargetName(), new Object[0]);
              }
          }

          //Fix Rack targets' names
          for (DiscoveredRackTarget rack : rackTargets) {
              rack.fixName(repConn);
          }
          rackNameToRackMap.clear();
          
          //Check partitioning and fix the DBMachine ID
          if (discDbmTarget == null) {
              mLog.severe("DB Machine target is null.", new Object[0]);
              throw new ProcedureException(m_msgBundle.getString("NULL_DBM_TGT_MSG") + "\n\n");
          }
          // The partition check receives the IB switch and cell lists before the existing-machine
          // branch prunes them, so it sees every selected switch and cell.
          discDbmTarget.checkIsPartitioned(ibSwitchTargets, cellTargets, repConn);
          discDbmTarget.fixDbMachineId(repConn);

          // For a new machine, recovery-appliance hardware is renamed with a fixed prefix plus the
          // DBM id, and the grid is renamed the same way only when the machine is partitioned.
          if (discoverNewDbm) {
              discDbmTarget.setIsExistingTarget(false);
              if (isZDLRAHardware)
                  DiscoveredTarget.changeName(discDbmTarget, "ZDLRA Hardware " + discDbmTarget.getDbmId());
              if (discCellsysTarget != null) {
                  //Fix cell sys target name
                  if (discDbmTarget.getIsPartitioned()) {
                      DiscoveredTarget.changeName(discCellsysTarget, "Exadata Grid " + discDbmTarget.getDbmId());
                  }
                  discCellsysTarget.setIsExistingTarget(false);
              }
          } else {
              discDbmTarget.setIsExistingTarget(true);
              
              discCellsysTarget.fixName(discDbmTarget, repConn);
              
              //Check duplicate components for DBMachine member targets
              //Remove duplicates
              SystemManager sm = SystemManager.getInstance();
              // Each member entry removes at most one matching target, since each loop breaks
              // after the first name match. Removal touches only the per-kind lists; allMembers
              // and allNewMembers keep the target.
              ManageableEntity[] members = sm.getMembers(repConn, discDbmTarget.getTargetName(), "oracle_dbmachine", 0L);
              for (ManageableEntity me : members) {
                  String memberTargetName = me.getName();
                  if (me.getType().equals("oracle_exa_kvm")) {
                      Iterator<DiscoveredKvmTarget> iter = kvmTargets.iterator();
                      while (iter.hasNext()) {
                          if (memberTargetName.equals(iter.next().getTargetName())) {
                              mLog.fine("Removing KVM target " + memberTargetName + " from user selection");
                              iter.remove();
                              break;
                          }
                      }
                  } else if (me.getType().equals("oracle_si_pdu")) {
                      Iterator<DiscoveredPduSiTarget> iter = pduTargets.iterator();
                      while (iter.hasNext()) {
                          if (memberTargetName.equals(iter.next().getTargetName())) {
                              mLog.fine("Removing PDU target " + memberTargetName + " from user selection");
                              iter.remove();
                              break;
                          }
                      }
                  } else if (me.getType().equals("oracle_si_netswitch")) {
                      Iterator<DiscoveredEthernetSwitchSiTarget> ethSwitchIter = ethernetSwitchTargets.iterator();
                      while (ethSwitchIter.hasNext()) {
                          if (memberTargetName.equals(ethSwitchIter.next().getTargetName())) {
                              mLog.fine("Removing Ethernet Switch target " + memberTargetName + " from user selection");
                              ethSwitchIter.remove();
                              break;
                          }
                      }
                      Iterator<DiscoveredIbSwitchSiTarget> ibSwitchIter = ibSwitchTargets.iterator();
                      while (ibSwitchIter.hasNext()) {
                          if (memberTargetName.equals(ibSwitchIter.next().getTargetName())) {
                              mLog.fine("Removing IB Switch target " + memberTargetName + " from user selection");
                              ibSwitchIter.remove();
                              break;
                          }
                      }
                  }
              }
              //Check for Exadata grid
              if (discCellsysTarget != null && discCellsysTarget.isExistingTarget())
              {
                  members = sm.getMembers(repConn, discCellsysTarget.getTargetName(), "oracle_exadata_grid", 0L);
                  for (ManageableEntity me : members) {
                      String memberTargetName = me.getName();
                      Iterator<DiscoveredCellTarget> iter = cellTargets.iterator();
                      while (iter.hasNext()) {
                          if (memberTargetName.equals(iter.next().getTargetName())) {
                              mLog.fine("Removing Cell target " + memberTargetName + " from user selection");
                              iter.remove();
                              break;
                          }
                      }
                  }          
              }
              //Check for IB Switch targets
              if (discDbmTarget != null && discDbmTarget.isExistingTarget())
              {
                  members = sm.getMembers(repConn, discDbmTarget.getTargetName(), "oracle_dbmachine", 0L);                  
                  for (ManageableEntity me : members) {
                      String memberTargetName = me.getName();
                      String memberTargetType = me.getType();
                      if (memberTargetType.equals("oracle_si_netswitch") &&
                              DiscoveredIbSwitchSiTarget.isIBSwitchTarget(memberTargetName, memberTargetType, repConn)) {
                          Iterator<DiscoveredIbSwitchSiTarget> iter = ibSwitchTargets.iterator();
                          while (iter.hasNext()) {
                              if (memberTargetName.equals(iter.next().getTargetName())) {
                                  mLog.fine("Removing Ibswitch target " + memberTargetName + " from user selection");
                                  iter.remove();
                                  break;
                              }
                          }
                      }
                  }                              
              }
          }

          //Identify racks that are already associated with DBMachine and racks that are empty.
          for (DiscoveredRackTarget rack : rackTargets) {
              boolean emptyRack = true;
              for (DiscoveredTarget tgt : allMembers) {
                  if (tgt.getRackName().equals(rack.getTargetName())) {
                      emptyRack = false;
                      break;
                  }
              }
              rack.setEmptyRack(emptyRack);
              if (emptyRack)
                  rack.setToBeAssociatedWithDBM(false);
              else
                  rack.setToBeAssociatedWithDBM(true);
              
              // A non-empty rack with no containment association to the machine yet is collected
              // into racksToBeAssociated once and marked again for association.
              if (!DiscoveredRackTarget.checkAssocExists(repConn, discDbmTarget.getTargetName(),
                      rack.getTargetName(), "app_composite_contains") 
                      && !racksToBeAssociated.contains(rack)
                      && !emptyRack) {
                  
                  racksToBeAssociated.add(rack); //if assoc does not exist and the rack has members, associate it
                  
                  rack.setToBeAssociatedWithDBM(true);
              }
          }
          
          //Generate agent and host credentials, only for new targets to be promoted
          HashMap<String,AgentInfo> agentCredentialMap = new HashMap<String,AgentInfo>(0);

          //Generate agent/host credentials
          if (agentCredStr.isEmpty()) {
              throw new ProcedureException(m_msgBundle.getString("NO_AGENT_CRED"));
          }
  
          // A single host credential bean is shared by every AgentInfo, so all agents are tested
          // with the same credential.
          DbmDiscoveryTargetsCredSegmentBean agentTargetsCredsSegmentBean =
              new DbmDiscoveryTargetsCredSegmentBean("agentHostCreds_" + randomNumberGenerator.nextInt(),
                                                     "host");
          String[] agentCreds = agentCredStr.split(":");
          String agentCredId = cs.getCredentialId(agentCreds[0], agentCreds[1]);
          EMCredentialReference agentCredRef = cs.getCredentialReference(agentCredId);
          agentTargetsCredsSegmentBean.getEmCredsSegmentBean().applyInputSettings();
          agentTargetsCredsSegmentBean.getEmCredsSegmentBean().setCredentialReference(agentCredRef, 
              EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);

          // Both agents of each new cell are added, which makes the later lookup by monitoring or
          // backup URL find an entry.
          for (DiscoveredTarget dt : cellNewTargets) {
              String monAgent = dt.getMonitoringAgentUrl();
              if (!agentCredentialMap.containsKey(monAgent)) {
                  AgentInfo ai = new AgentInfo(monAgent, true, m_locale);
                  ai.setCredsSegmentBean(agentTargetsCredsSegmentBean.getEmCredsSegmentBean());
                  agentCredentialMap.put(monAgent, ai);
              }
              String backupAgent = dt.getBackupAgentUrl();
              if (!agentCredentialMap.containsKey(backupAgent)) {
                  AgentInfo ai = new AgentInfo(backupAgent, false, m_locale);
                  ai.setCredsSegmentBean(agentTargetsCredsSegmentBean.getEmCredsSegmentBean());
                  agentCredentialMap.put(backupAgent, ai);
              }
          }
          for (DiscoveredTarget dt : computeNodesNew) {
              String monAgent = dt.getMonitoringAgentUrl();
              if (!agentCredentialMap.containsKey(monAgent)) {
                  AgentInfo ai = new AgentInfo(monAgent, true, m_locale);
                  ai.setCredsSegmentBean(agentTargetsCredsSegmentBean.getEmCredsSegmentBean());
                  agentCredentialMap.put(monAgent, ai);
              }
              String backupAgent = dt.getBackupAgentUrl();
              if (!agentCredentialMap.containsKey(backupAgent)) {
                  AgentInfo ai = new AgentInfo(backupAgent, false, m_locale);
                  ai.setCredsSegmentBean(agentTargetsCredsSegmentBean.getEmCredsSegmentBean());
                  agentCredentialMap.put(backupAgent, ai);
              }
          }
          
          //Test credentials for new targets to be promoted
          StringBuilder testCredErrMsg = new StringBuilder();
          StringBuilder testCredWarnMsg = new StringBuilder();
          HashMap pduCredValidMap = new HashMap();

          boolean agentCredValid = true;
          boolean cellCredValid = true;
          boolean cnAdminCredValid = true;
          boolean cnIlomCredValid = true;
          boolean pduCredValid = true;
          boolean ibCredValid = true;

          //Test agent credentials
          for (AgentInfo ai : agentCredentialMap.values()) {
              String emdUrl = ai.getEmdUrl();
              EMCredentialReference credRef = ai.getCredsSegmentBean().getCredentialReference();
              agentCredValid &= DbmTargetsCredentialTest.testAgentCreds(emdUrl, credRef, testCredErrMsg);
          }
          //Test storage server credentials
          for (DiscoveredCellTarget cell : cellNewTargets) {
              String emdUrl = cell.getMonitoringAgentUrl();

              if (TextUtil.isNullOrEmpty(emdUrl)) {
                  emdUrl = cell.getBackupAgentUrl();
              }
          
              String cellName = cell.getTargetName();
              String hostName = cell.getMgmtIpAddr();

              // When the cell has no management address, its target name is used as the host.
              if (TextUtil.isNullOrEmpty(hostName))
                hostName = cellName;

              // The properties passed to the cell test mirror the settings made earlier: the
              // metric source, "1"/"0" for the self-signed flag, and the HTTPS protocol.
              HashMap cellProps = new HashMap();
              cellProps.put("MetricSource",cell.getMetricSource());
              cellProps.put("TrustSelfSignedCert",cell.isTrustSelfSignedCert()?"1":"0");
              cellProps.put("SecurityProtocol",cell.getCellHttpsProtocol());
              EMCredentialReference agentHostCredRef = agentCredentialMap.get(emdUrl).getCredsSegmentBean().getCredentialReference();
              EMCredentialReference cellCredRef = cell.getCellTargetsCredsSegmentBean().getCredentialReference();
              
              cellCredValid &= DbmTargetsCredentialTest.testCellCreds(cellName, hostName, cellProps, cell.getMetricSource(), emdUrl,  agentHostCredRef, cellCredRef, testCredErrMsg);
          }
          //Test compute node admin credentials
          if (cnSnmpSub) {
              for (DiscoveredComputeNodeTarget server : computeNodesNew) {
                      String emdUrl = server.getMonitoringAgentUrl();
              // The name tested depends on whether the machine is virtual, as decided by
              // DiscoveryUtil.
              String targetName = DiscoveryUtil.getTargetNameForSNMPSub(server, discDbmTarget.isIsVirtual());
                  EMCredentialReference agentHostCredRef = agentCredentialMap.get(emdUrl).getCredsSegmentBean().getCredentialReference();
                  EMCredentialReference cnAdminCredRef = server.getComputeNodeAdminCredsBean().getCredentialReference();
              cnAdminCredValid &= DbmTargetsCredentialTest.testComputeNodeAdminCreds(targetName, emdUrl, agentHostCredRef, cnAdminCredRef, testCredErrMsg);
          }
          }

          //Test compute node ILOM credentials
          for (DiscoveredComputeNodeTarget server : computeNodesNew) {
              server.prepareForPromotion(repConn);
              String skipIlomValidationFlag = ConfigManager.getInstance().getProperty("oracle.sysman.xa.testcase.SKIP_ILOM_VALIDATION");
              if (skipIlomValidationFlag != null && !skipIlomValidationFlag.equalsIgnoreCase("false")) {
                  //Skip ILOM URI checks
                  cnIlomCredValid &= DbmTargetsCredentialTest.testServerIlomMonCreds(server, testCredErrMsg);
              } else {
                  //Normal flow
                  cnIlomCredValid &= DbmTargetsCredentialTest.testServerIlomCreds(server, testCredErrMsg);
              }
          }
          //Test IB switch credentials
          for (DiscoveredIbSwitchSiTarget ibSwitch : ibSwitchNewTargets) {
              ibSwitch.prepareForPromotion(repConn);
              ibCredValid &= DbmTargetsCredentialTest.testIbSwitchCreds(ibSwitch, testCredWarnMsg);
          }
          //Test PDU credentials
          for (DiscoveredPduSiTarget pdu : pduNewTargets) {
              StringBuilder pduCredMsgs = new StringBuilder();
              pdu.prepareForPromotion(repConn);
              pduCredValid &= DbmTargetsCredentialTest.testPduCreds(pdu, pduCredMsgs);
              if (pduCredMsgs != null && pduCredMsgs.length() != 0) {
                pduCredValidMap.put(pdu.getTargetName(), pduCredMsgs);
              }
          }

          //DISPLAY ALL THE WARNING MSGS
          if (testCredWarnMsg.length() > 0 || testCredErrMsg.length() > 0)
              ctx.writeOutput(m_msgBundle.getString("CRED_ERR_HEADER") + "\n\n");
          
          if (testCredWarnMsg.length() > 0) {
              ctx.writeOutput(testCredWarnMsg.toString() + "\n\n");
          }
          
          // Any error text stops the step here, after it is shown, before anything is promoted.
          if (testCredErrMsg.length() > 0) {
              ctx.writeOutput(m_msgBundle.getString("CRED_ERR_HEADER") + "\n\n");
              ctx.writeOutput(testCredErrMsg.toString() + "\n");
              throw new ProcedureException(m_msgBundle.getString("ADDRESS_CRED_ERR"));
          }

          //Dbm cannot have only grid
          if (discoverNewDbm) {
              if((networkType == null || "".equals(networkType) || "ib".equals(networkType)) && (cellTargets.size() < 1 || computeNodes.size() < 1 || ibSwitchTargets.size() < 1)) {
                  throw new ProcedureException(m_msgBundle.getString("DBM_COMPONENT_ERROR"));
              } else if ((cellTargets.size() < 1 || computeNodes.size() < 1) && "roce".equals(networkType)) {
                  throw new ProcedureException(m_msgBundle.getString("DBM_ROCE_COMPONENT_ERROR"));
              }
              // For a new machine, its name and the grid's name are listed with localized type
              // labels ahead of the new members.
              ctx.writeOutput(discDbmTarget.getTargetName() + "   (" + getTargetTypeDisplayString(discDbmTarget.getTargetType()) +")\n"); 

              ctx.writeOutput(discCellsysTarget.getTargetName() + "   (" + getTargetTypeDisplayString(discCellsysTarget.getTargetType()) +")\n");
          }

          if (allNewMembers.size() > 0) {
              ctx.writeOutput(m_msgBundle.getString("NEW_TGT_LIST_HEADER") + "\n\n");
          }
          
          // New members are listed after pruning, so targets dropped for missing access points do
          // not appear.
          for (DiscoveredTarget mem : allNewMembers) {
              ctx.writeOutput(mem.getTargetName() + "   (" + getTargetTypeDisplayString(mem.getTargetType()) +")" + "\n");
          }
          
          ctx.writeOutput("\n\n");
                    
          // The per-kind lists, including the "all selected" and "new" halves, are handed to the
          // discovery manager. ASR subscription is fixed off, and no target properties bean is
          // given.
          DbmDiscoveryInputParams.Builder builder = new DbmDiscoveryInputParams.Builder();
          builder.locale(m_locale).rscBundle(m_msgBundle).discoveredDbm(discDbmTarget).discoveredGrid(discCellsysTarget).
           selectedCells(cellTargets).selectedNewCells(cellNewTargets).selectedKvms(kvmTargets).selectedNewKvms(kvmNewTargets).
           selectedIbSwitches(ibSwitchTargets).selectedNewIbSwitches(ibSwitchNewTargets).selectedEthernetSwitches(ethernetSwitchTargets)
           .selectedNewEthernetSwitches(ethernetSwitchNewTargets).selectedPdus(pduTargets).selectedNewPdus(pduNewTargets).selectedComputeNodes(computeNodes).
           selectedCompNodesToBePromoted(computeNodesNew).agentCredMap(agentCredentialMap).discoveredRackTargets(rackTargets).
           setSelectSNMPSubscription(cellSnmpSub).setSetupASRSubscription(false).setSelectComputeNodeSNMPSubscription(cnSnmpSub).
           setTargetPropertiesBean(null);
          DbmDiscoveryInputParams discoveryInputParams = builder.build();
          
          DiscoveryManager m_discoveryManager = new DiscoveryManager(discoveryInputParams);
          
          m_discoveryManager.setIsVirtualExadata(discDbmTarget.isIsVirtual());
          
          // The version map is updated for the nodes being promoted with a fresh empty map and the
          // machine's virtual flag.
          DiscoveryUtil.updateVersionMap(new HashMap(), computeNodesNew, discDbmTarget.isIsVirtual());
          
          // Exceptions from promotion are logged and not rethrown, so the report below still runs
          // and each target's own messages decide the outcome.
          try {
              
              List<String> errors = new ArrayList<String>();              
              
              m_discoveryManager.promoteTargets(errors);

          } catch (Exception exc) {
              mLog.severe("Exception occurred while promoting targets", exc);
          }       
          
          // tally up all the result
          int sucCount = 0;
          int warnCount = 0;
          int failCount = 0;
          //Print out report

          ctx.writeOutput(discDbmTarget.getTargetName() + "\n");
          // Info, warning and error messages recorded on the machine and grid during promotion are
          // printed first, each under its target name.
          if (discDbmTarget.isHasInfo())
            ctx.writeOutput(discDbmTarget.getInfoMsgStr() + "\n\n");
          if (discDbmTarget.isHasWarning() || discDbmTarget.isHasError())
              for (DbmDiscoveryMessage msg : discDbmTarget.getWarningsAndErrorMsgs()) {
              ctx.writeOutput(msg.getMsg() + "\n\n");
          }

          ctx.writeOutput(discCellsysTarget.getTargetName() + "\n");
          if (discCellsysTarget.isHasInfo())
            ctx.writeOutput(discCellsysTarget.getInfoMsgStr() + "\n\n");
          if (discCellsysTarget.isHasWarning() || discCellsysTarget.isHasError())
            for (DbmDiscoveryMessage msg : discCellsysTarget.getWarningsAndErrorMsgs()) {
            ctx.writeOutput(msg.getMsg() + "\n\n");
          }
          
          // Every member in allMembers is reported. Existing targets print their name only when
          // they have messages; new ones always do.
          for (DiscoveredTarget tgt : allMembers) {
            if (!allNewMembers.contains(tgt)) {
                if (tgt.isHasInfo() || tgt.isHasWarning() || tgt.isHasError())
                    ctx.writeOutput(tgt.getTargetName() + "\n");
            } else {
              ctx.writeOutput(tgt.getTargetName() + "\n");
            }
            
            if (tgt.isHasInfo()) {
                // When any PDU has credential messages, a PDU's info is printed without the usual
                // blank line, then either its warning text or the blank line.
                if (tgt.getTargetType().equals("oracle_si_pdu") && pduCredValidMap.size() !=0) {
                    ctx.writeOutput(tgt.getInfoMsgStr());
                    if (pduCredValidMap.get(tgt.getTargetName()) != null) {
                        ctx.writeOutput(m_msgBundle.getString("WARNING_MSG") + " " + pduCredValidMap.get(tgt.getTargetName()) + "\n");
                    } else
                        ctx.writeOutput("\n\n");
                } else {
                    ctx.writeOutput(tgt.getInfoMsgStr() + "\n\n");
                }
            }
            if (tgt.isHasWarning() || tgt.isHasError())
                for (DbmDiscoveryMessage msg : tgt.getWarningsAndErrorMsgs()) {
                ctx.writeOutput(msg.getMsg() + "\n\n");
            }
          }
          // Example: three new members, one with an error, one PDU with credential messages and
          // one clean, give fail 1, warning 1, success 1. A PDU with both an error and a message
          // counts as a failure and also as a warning.
          for (DiscoveredTarget tgt : allNewMembers) {
              if (tgt.isHasError())
                  failCount++;
              else if (!pduCredValidMap.containsKey(tgt.getTargetName()))
                  sucCount++;
          }
          // The warning count is the number of PDUs with credential messages, including any that
          // also failed.
          warnCount = pduCredValidMap.size();

          ctx.writeOutput(m_msgBundle.getString("TGT_SUC_COUNT_MSG") + Integer.toString(sucCount) + "\n\n");
          ctx.writeOutput(m_msgBundle.getString("TGT_WARN_COUNT_MSG") + Integer.toString(warnCount) + "\n");
          
          if (warnCount > 0) {
            ctx.writeOutput(m_msgBundle.getString("WARNING_TARGET_LIST_HEADER") + "\n");
            for (Object pdu : pduCredValidMap.keySet()) {
              ctx.writeOutput(pdu + "\n");
          }
              ctx.writeOutput("\n");
          }
          ctx.writeOutput(m_msgBundle.getString("TGT_FAIL_COUNT_MSG") + Integer.toString(failCount) + "\n");
          // With warnings but no failures the step still ends in a ProcedureException carrying
          // only the warning summary.
          if (failCount == 0 && warnCount > 0) {
              ctx.writeOutput("\n");
              throw new ProcedureException(m_msgBundle.getString("WARNING_TARGET_SUMMARY") + "\n"); //throw warning exc only if no error  
          }
          // Failures list the new members that erred, then throw with the error summary, preceded
          // by the warning summary when any warnings exist.
          if (failCount > 0) {
            ctx.writeOutput(m_msgBundle.getString("ERROR_TARGET_LIST_HEADER") + "\n");
            for (DiscoveredTarget tgt : allNewMembers) {
              if (tgt.isHasError())
              ctx.writeOutput(tgt.getTargetName() + "\n");
            }
            ctx.writeOutput("\n");
            throw new ProcedureException((warnCount > 0 ? m_msgBundle.getString("WARNING_TARGET_SUMMARY") + "\n" : "") + 
                m_msgBundle.getString("ERROR_TARGET_SUMMARY") + "\n");
          }
          
        }
      }

    }
    catch (NullPointerException ex) {
      mLog.severe(ex.getMessage(), ex);
      throw new ProcedureException(m_msgBundle.getString("DP_STEP_GENERIC_ERR"));
    } catch (Throwable ex) {
        mLog.severe(ex.getMessage(), ex);
        throw new ProcedureException(ex.getMessage(), ex);
    }
    return null;
  }
  
  /**
   * Gives the localized label for a target type, used next to names in the listings.
   */
  private String getTargetTypeDisplayString(String type) {
      return TargetMetricUtil.getLocalizedTargetTypeLabel(type);
  }
  
  /**
   * Builds associations from five parallel assoc lists in the map, one per assocName entry.
   * Callers index the result by target row, so the i-th association belongs to the i-th target. An
   * empty assocName list yields an empty result.
   */
  public ArrayList<AssocTargetInstance> getAssocTargetInstListFromMap(MapValue tgtMap) throws ProcedureException {
      ArrayList<AssocTargetInstance> instList = new ArrayList<AssocTargetInstance>();
      ArrayList<String> assocNameList = Util.getMapListPropOpt(tgtMap, "assocName");
      ArrayList<String> assocSrcTgtNameList = Util.getMapListPropOpt(tgtMap, "assocSourceTgtName");
      ArrayList<String> assocSrcTgtTypeList = Util.getMapListPropOpt(tgtMap, "assocSourceTgtType");
      ArrayList<String> assocTgtNameList = Util.getMapListPropOpt(tgtMap, "assocTgtName");
      ArrayList<String> assocTgtTypeList = Util.getMapListPropOpt(tgtMap, "assocTgtType");

      // The constructor takes the association name, then the target name and type, then the source
      // name and type, an order that differs from the order the lists are read in.
      for (int idx = 0; idx < assocNameList.size(); ++idx) {
          instList.add(new AssocTargetInstance(assocNameList.get(idx), assocTgtNameList.get(idx), assocTgtTypeList.get(idx), 
              assocSrcTgtNameList.get(idx), assocSrcTgtTypeList.get(idx)));
      }   
      
      return instList;
  }
}
