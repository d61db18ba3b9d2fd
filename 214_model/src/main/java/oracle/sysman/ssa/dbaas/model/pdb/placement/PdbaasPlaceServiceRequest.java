/*
 * Picks a container database from a database pool to host one pluggable-database request, then
 * reserves that database under generated names. placeServiceRequest builds a fresh
 * PdbaasPlacementModel, and placeRequest uses it to fetch the pool's targets, narrow them by the
 * selected or excluded name, run the host, listener, ASM and standby validators, drop nodes
 * reported down, and take the first node the PACK_MAXIMUM strategy returns. For the chosen node a
 * credential is resolved if none was given, a PDB name and a service name are generated, and the
 * target is recorded as in progress. The writer, connection, request id and model are shared by
 * every step, and each progress line is written and flushed to the writer.
 * checkPlacementDescriptors must run before the validator list is built, because it sets the
 * listener bypass flag.
 */
package oracle.sysman.ssa.dbaas.model.pdb.placement;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataProperty;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppVersionProperties;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppMetadataNotFoundException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.workload.WorkLoadFactory;
import oracle.sysman.ssa.common.model.workload.api.ResourceAttribute;
import oracle.sysman.ssa.common.model.workload.api.WorkLoad;
import oracle.sysman.ssa.dbaas.model.common.placement.DbaasPlacementFactory;
import oracle.sysman.ssa.dbaas.model.common.placement.DbaasStateValidatorFactory;
import oracle.sysman.ssa.dbaas.model.common.placement.api.DbaasAbstractPlacementValidator;
import oracle.sysman.ssa.dbaas.model.common.placement.api.DbaasServicePlacement;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.PlacementConstraintDescriptor;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.PlacementTargetDiscardedReason;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.ResourceConstraint;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.TargetNode;
import oracle.sysman.ssa.dbaas.model.common.placement.exception.ValidateException;
import oracle.sysman.ssa.dbaas.model.common.placement.impl.ASMValidator;
import oracle.sysman.ssa.dbaas.model.common.placement.impl.HostValidator;
import oracle.sysman.ssa.dbaas.model.common.placement.impl.ListenerValidator;
import oracle.sysman.ssa.dbaas.util.TargetTypeUtil;

/**
 * Class input is the database pool name, database pool type and request id. This class places the given service request in a database target and stores the placement details.
 */
public class PdbaasPlaceServiceRequest {
  /**
   * Pool name passed to the model, to every validator, and used to look up the pool's targets.
   */
  private String m_poolName                                                                                  = null;

  private String m_poolType                                                                                  = null;

  /**
   * Built anew on each placeServiceRequest call and null before the first one, so every private
   * method that uses it depends on placeServiceRequest having started.
   */
  private PdbaasPlacementModel m_placementModel                                                              = null;

  /**
   * Key of the request whose workload is read and under which the target is reserved;
   * fetchTargetNodes unboxes it, so it must be non-null.
   */
  private Long m_requestId                                                                                   = null;

  /**
   * Receives all progress and diagnostic text; every write is flushed at once, and write failures
   * surface as IOException from most methods.
   */
  private Writer m_writer                                                                                    = null;

  /**
   * One repository connection shared by every model, entity and metadata call here; it is never
   * opened or closed in this class.
   */
  private Connection m_conn                                                                                  = null;

  private static final Logger s_logger                                                                       = Logger.getLogger(PdbaasPlaceServiceRequest.class);

  /**
   * Set only when placement finds a node; stays null if no node is chosen or if name generation
   * throws.
   */
  String m_pdbFullName                                                                                       = null;

  /**
   * Set right after m_pdbFullName, from which it is derived, so it is null whenever m_pdbFullName
   * is null.
   */
  String m_pdbServiceName                                                                                    = null;

  /**
   * Assigned from the placeServiceRequest argument before the model is built, because the model
   * constructor takes it; m_enforceStorage, m_pdbDbFileLoc and m_zoneName below are set only by
   * the eight-argument constructor and stay null with the short one.
   */
  String m_storageType;                                                                                                    // storage
                                                                                                                           // type

  String m_enforceStorage;                                                                                                 // user
                                                                                                                           // given
                                                                                                                           // or
                                                                                                                           // default
                                                                                                                           // storage
                                                                                                                           // type

  String m_pdbDbFileLoc;                                                                                                   // db_file_dest
                                                                                                                           // location
                                                                                                                           // or
                                                                                                                           // default
                                                                                                                           // location

  String m_zoneName;                                                                                                       // Zone
                                                                                                                           // Name

  private static final String BYPASS_LISTENER_CHECK                                                          = "BYPASS_LISTENER_CHECK";

  /**
   * Version metadata loaded by checkPlacementDescriptors; null when the model returns none, in
   * which case no metadata property is read.
   */
  private ProvAppVersionProperties m_versionProperties                                                       = null;

  /**
   * False by default, so the listener validator is added unless metadata sets
   * BYPASS_LISTENER_CHECK to true; it is written only when version metadata exists.
   */
  private boolean m_disableListenerCheck                                                                     = false;

  /**
   * Short form: storage enforcement, data file location and zone name stay null and reach the
   * model as null.
   */
  public PdbaasPlaceServiceRequest(String poolName, String poolType, Long requestId, Writer writer, Connection conn) {
    this.m_poolName = poolName;
    this.m_poolType = poolType;
    this.m_requestId = requestId;
    this.m_writer = writer;
    this.m_conn = conn;
  }

  /**
   * Full form, adding the storage enforcement, data file location and zone name handed to the
   * model on each placement.
   */
  public PdbaasPlaceServiceRequest(String poolName, String poolType, Long requestId, Writer writer, String enforceStorage, String pdbDbFileloc, String zoneName, Connection conn) {
    this.m_poolName = poolName;
    this.m_poolType = poolType;
    this.m_requestId = requestId;
    this.m_writer = writer;
    this.m_conn = conn;
    this.m_enforceStorage = enforceStorage;
    this.m_pdbDbFileLoc = pdbDbFileloc;
    this.m_zoneName = zoneName;
  }

  /**
   * Returns the chosen node, or null when the placement strategy yields no candidate; in the null
   * case no names are generated and nothing is reserved. An empty pool after filtering ends in
   * ValidateException from placeRequest instead. Any failure in credential lookup, naming or
   * reservation propagates, so the caller never sees a half-reserved node returned.
   */
  public TargetNode placeServiceRequest(EMCredentialReference dbCredRef, String pdbNamePrefix, String pdbServiceNamePrefix, String selectedTargetName,String storageType, String srcCDBName, boolean excldCDB, boolean excludeStandByCDB) throws IOException, InvalidEntityException,
  SQLException, TargetException, EMCredentialException, ValidateException {

    this.m_storageType = storageType;

    // A new model per call, so each placement rereads pool data instead of reusing state from an
    // earlier call.
    this.m_placementModel = new PdbaasPlacementModel(m_zoneName,this.m_poolName, this.m_poolType, this.m_storageType, this.m_enforceStorage, this.m_pdbDbFileLoc);

    TargetNode node = null;

    node = placeRequest(selectedTargetName, storageType,srcCDBName,excldCDB,excludeStandByCDB);

    if (node != null) {

      // With no credential given, the named credential associated with the chosen CDB's preferred
      // DB credential set is used. The cast assumes getDBCreds returns a credential-set reference.
      // A SQLException here is logged and rethrown, so dbCredRef is set below.
      if (SsaCommonUtil.isNullOrEmpty(dbCredRef)) {
        try {
          TargetTypeUtil targetTypeUtil = new TargetTypeUtil(node.getTargetName(), node.getTargetType(), TargetTypeUtil.PREF_CRED_TARGET_TYPE.DB_CREDENTIAL);
          EMCredentialReference credRef = targetTypeUtil.getDBCreds();
          EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet) credRef;
          dbCredRef = prefCred.getAssociatedNamedCredentialReference(node.getTargetName());
        } catch (SQLException e) {
          s_logger.severe("\nUnable to fetch the asscoiated name creds for the database " + node.getTargetName(), e.getMessage());
          throw e;
        }
      }

      writeMessage("\nThe Container database target that will be used for placement is: " + node.getTargetName() + "\n");

      // The PDB name is generated first because the service name below is derived from it; both
      // lookups dereference dbCredRef, which is resolved above when it was empty.
      m_pdbFullName = generatePdbUniqueName(node, pdbNamePrefix, dbCredRef);

      m_pdbServiceName = generatePdbUniqueServiceName(node, pdbServiceNamePrefix, dbCredRef, m_pdbFullName);

      // Reservation is the last step, so it records both final names; if either name generation
      // throws, the target is never marked in progress.
      addToInProgress(node.getTargetName(), node.getTargetType(), m_pdbFullName, m_pdbServiceName);

    }

    return node;
  }

  /**
   * Resolves the target's GUID from its type and name, then records the reservation against the
   * request. fetchRequestedValues is called again here, so the workload is read and its "Requested
   * Values" block printed a second time. Repository failures are logged, written to the output and
   * rethrown unchanged.
   */
  private void addToInProgress(String targetName, String targetType, String pdbFullName, String pdbServiceName) throws InvalidEntityException, SQLException, IOException {
    ManageableEntity me = new ManageableEntity(targetType, targetName);
    try {
      String guid = EntityManager.instance().getEntityGuid(this.m_conn, me);
      this.m_placementModel.addTgtToInProgress(this.m_conn, guid, this.m_requestId, fetchRequestedValues(), pdbFullName, pdbServiceName);
    } catch (InvalidEntityException e) {
      logException("Unable to fetch the target from repository. " + e.getMessage(), e);
      throw e;
    } catch (SQLException e) {
      logException("Unable to fetch the target from repository. " + e.getMessage(), e);
      throw e;
    }

  }

  /**
   * Narrows the pool's targets to valid candidates and returns the first one the placement
   * strategy ranks, or null if it ranks none. IOException and ValidateException from the
   * validation block are logged, written and rethrown; other exceptions pass through without extra
   * logging.
   */
  private TargetNode placeRequest(String selectedTargetName, String storageType, String srcCDDName, boolean excludeCDB,boolean excludeStandByCDB ) throws IOException, SQLException,
  TargetException, EMCredentialException, ValidateException, InvalidEntityException {

    // Also prints each target's in-progress usage before any filtering.
    List<TargetNode> nodeList = fetchTargetNodes();

    // If a target name is given in the request, only that target is
    // considered.
    if ((null != selectedTargetName) && !selectedTargetName.isEmpty()) {
      writeMessage("CDB target '" + selectedTargetName + "' is given in request. Removing all other CDB targets from the placement candidates list.\n");
      // The name match is exact and case-sensitive; a name not found in the pool leaves the list
      // empty, which ends in the ValidateException below.
      Iterator<TargetNode> iterator = nodeList.iterator();
      while (iterator.hasNext()) {
        TargetNode node = iterator.next();
        if (!node.getTargetName().equals(selectedTargetName)) {
          writeMessage("Removing target: '" + node.getTargetName() + "' from the list.\n");
          iterator.remove();
        }

      }

    }
    // When the source CDB is to be excluded, it is removed from the
    // placement candidates list.
    if(excludeCDB) {

      writeMessage("' Removing  CDB "+srcCDDName+"   from the placement candidates list.\n");
      // Runs after the selection filter, so selecting and excluding the same CDB leaves no
      // candidates.
      Iterator<TargetNode> iterator = nodeList.iterator();
      while (iterator.hasNext()) {
        TargetNode node = iterator.next();

        if (node.getTargetName().equals(srcCDDName)) {

          writeMessage("Removing target: '" + node.getTargetName() + "' from the list.\n");
          iterator.remove();
        }

      }

    }

    // Descriptors are built from the requested workload values before any node is validated.
    List<PlacementConstraintDescriptor> placementDescriptors = getPlacementDescriptors();

    // Must precede the validator list, since it may set m_disableListenerCheck, which decides
    // whether a ListenerValidator is added.
    checkPlacementDescriptors(this.m_conn);

    List<TargetNode> candidateNodes = null;

    TargetNode candidateNode = null;

    // Stored-function call strings handed to the validators, which run them against the
    // repository.
    String fetchDiscardableTargetForHost = "{? = call ssa_pdbaas.fetchDiscardableTgtsFromPool(?,?)}";

    String fetchTargetForListener = "{? = call ssa_pdbaas.fetchLsnrTgts(?,?)}";

    try {
      // region VALIDATE MODEL AND TARGET NODES
      // Creates a list of Validator Objects needed for validation of the Target
      // Nodes
      // Passed into the below validTargetNodes mehod this performs the
      // validation
      List<DbaasAbstractPlacementValidator> validatorList = new LinkedList<DbaasAbstractPlacementValidator>();

      validatorList.add(new HostValidator(this.m_poolName, this.m_poolType, fetchDiscardableTargetForHost));
      if (!m_disableListenerCheck) {
        validatorList.add(new ListenerValidator(this.m_poolName, this.m_poolType, null, fetchTargetForListener));
      }

      // The ASM validator is added only for an "ASM" storage type, in any letter case; a null or
      // empty type skips it.
      if (!SsaCommonUtil.isNullOrEmpty(storageType) && storageType.equalsIgnoreCase("ASM"))
        validatorList.add(new ASMValidator(this.m_poolName, this.m_poolType));
      
      if (excludeStandByCDB){
    	  // Reassigning the local variable does not change the call string already passed to the
    	  // first HostValidator, so both host validators run, each with its own function.
    	  fetchDiscardableTargetForHost = "{? = call ssa_pdbaas.fetchDiscardableStandByDbTgtsFromPool(?,?)}";
    	  validatorList.add(new HostValidator(this.m_poolName, this.m_poolType, fetchDiscardableTargetForHost));	  
      }      
      
      // The whole node list goes through every validator in list order; printAndDiscardData then
      // reads each node's host, listener and ASM status.
      DbaasStateValidatorFactory.instance().validTargetNodes(validatorList, nodeList);

      // When excludeStandByCDB is true, standby nodes are discarded in addition to nodes whose
      // status is Down.
      nodeList = printAndDiscardData(nodeList,excludeStandByCDB);

      // endregion
      if (SsaCommonUtil.isNullOrEmpty(nodeList)) {
        // Also thrown when the selection or exclusion filters removed every node, and caught just
        // below.
        throw new ValidateException("There are no nodes to place the service request");
      }

      // Pack-maximum strategy, given the writer so it can log its own ranking.
      DbaasServicePlacement servicePlacement = DbaasPlacementFactory.instance().getPlacementStrategy(DbaasPlacementFactory.PlacementStrategy.PACK_MAXIMUM, this.m_writer);

      candidateNodes = servicePlacement.placeServiceRequest(nodeList, placementDescriptors);
      if ((candidateNodes != null) && !candidateNodes.isEmpty()) {
        // Only the first candidate is used; a null or empty candidate list leaves candidateNode
        // null.
        candidateNode = candidateNodes.get(0);
      }

    }
    catch (IOException e) {
      // The error text is written to the output again, so a second IOException from the writer can
      // replace this one.
      s_logger.severe("Exception occured while writing to log. " + e.getMessage(), e);
      writeMessage("Unable to write debug message to output log. " + e.getMessage());
      throw e;
    } catch (ValidateException e) {
      s_logger.severe("Error Occurred while fetching the valid target nodes to place the servcie request ", e.getMessage(), e);
      writeMessage("No target nodes to place the servcie request" + e.getMessage());
      throw e;
    }

    return candidateNode;
  }

  /**
   * Asks the model for the pool's placement constraints, weighed against the request's numeric
   * values; a SQLException is logged, written and rethrown.
   */
  private List<PlacementConstraintDescriptor> getPlacementDescriptors() throws SQLException, IOException {
    List<PlacementConstraintDescriptor> placementDescriptors = null;
    try {
      placementDescriptors = this.m_placementModel.getPlacementDescriptors(this.m_conn, fetchRequestedValues());
    } catch (SQLException e) {
      logException("Exception occured while fetching the placement descriptors. " + e.getMessage(), e);
      throw e;
    }

    return placementDescriptors;
  }

  /**
   * Reads the request's workload and builds the numeric demand map used for descriptors and for
   * the reservation. Every attribute is printed, but only CPU, Memory, Sessions and Storage enter
   * the map. For example, Memory "2,048" becomes MEMORY=2048.0. Attributes with other names are
   * printed only.
   */
  private Map<ResourceConstraint, Object> fetchRequestedValues() throws IOException, SQLException {
    Map<ResourceConstraint, Object> requested = null;
    WorkLoad workload = null;

    try {
      // The execution context's locale is used when the workload is read, which affects the
      // display names printed below.
      workload = WorkLoadFactory.instance().fetchWorkLoadForRequest(this.m_conn, this.m_requestId, EMExecutionContext.getExecutionContext().getLocale());
      printHeader("Requested Values");
      requested = new HashMap<ResourceConstraint, Object>();
      for (ResourceAttribute attribute : workload.getAttributes()) {
        writeMessage(attribute.getDisplayName() + ": " + attribute.getValue() + "\n");
        ResourceConstraint constraint = getRscContraintFromInternalName(attribute.getName());
        if (constraint != null) {
          String attrValue = attribute.getValue();
          if (attrValue != null) {
            // Thousands separators are stripped before parsing, so "1,024" becomes 1024.0. A null
            // value is skipped; a non-numeric value throws NumberFormatException.
            attrValue = attrValue.replace(",", "");
            requested.put(constraint, Double.parseDouble(attrValue));
          }
        }
      }
      // Each request places a single pluggable database.
      requested.put(ResourceConstraint.NUMBER_OF_PLUGGBLE_DATABASES, 1.0);
    } catch (SQLException e) {
      s_logger.severe("Exception occured while fetching the requested workload. " + e.getMessage(), e);
      throw e;
    }

    return requested;
  }

  /**
   * Maps an attribute name to a constraint by exact, case-sensitive match, so "cpu" returns null;
   * the name must be non-null. A null result makes the caller skip that attribute.
   */
  private ResourceConstraint getRscContraintFromInternalName(String name) {
    ResourceConstraint constraint = null;
    if (name.equals("CPU")) {
      constraint = ResourceConstraint.CPU;
    } else if (name.equals("Memory")) {
      constraint = ResourceConstraint.MEMORY;
    } else if (name.equals("Sessions")) {
      constraint = ResourceConstraint.PDB_SESSIONS;
    } else if (name.equals("Storage")) {
      constraint = ResourceConstraint.STORAGE;
    }
    return constraint;
  }

  /**
   * Delegates to the model with the chosen node, the prefix and the credential's GUID; every
   * exception type is logged, written to the output and rethrown unchanged.
   */
  private String generatePdbUniqueName(TargetNode node, String pdbPrefix, EMCredentialReference dbCredRef) throws SQLException, IOException, TargetException, EMCredentialException {
    String pdbName = null;

    try {
      pdbName = this.m_placementModel.getPdbName(node, pdbPrefix, dbCredRef.getReferenceGuid(), this.m_writer);
    } catch (SQLException e) {
      logException("Unable to generate unique pdb name. " + e.getMessage(), e);
      throw e;
    }

    catch (IOException e) {
      logException("Unable to generate unique pdb name. " + e.getMessage(), e);
      throw e;
    }

    catch (TargetException e) {
      logException("Unable to generate unique pdb name. " + e.getMessage(), e);
      throw e;
    }

    catch (EMCredentialException e) {
      logException("Unable to generate unique pdb name. " + e.getMessage(), e);
      throw e;
    }

    return pdbName;
  }

  /**
   * Same pattern as generatePdbUniqueName, but the model also gets the already generated PDB name;
   * the first prefix argument is passed as pdbNamePrefix.
   */
  private String generatePdbUniqueServiceName(TargetNode node, String pdbNamePrefix, EMCredentialReference dbcredRef, String pdbName) throws SQLException, IOException, TargetException,
  EMCredentialException {
    String pdbServiceName = null;

    try {
      pdbServiceName = this.m_placementModel.getPdbServiceName(node, pdbNamePrefix, dbcredRef.getReferenceGuid(), this.m_writer, pdbName);
    } catch (SQLException e) {
      logException("Unable to generate unique pdb service name. " + e.getMessage(), e);
      throw e;
    }

    catch (IOException e) {
      logException("Unable to generate unique pdb service name. " + e.getMessage(), e);
      throw e;
    }

    catch (TargetException e) {
      logException("Unable to generate unique pdb service name. " + e.getMessage(), e);
      throw e;
    }

    catch (EMCredentialException e) {
      logException("Unable to generate unique pdb service name. " + e.getMessage(), e);
      throw e;
    }

    return pdbServiceName;
  }

  /**
   * Prints each discarded target with its reasons, adding a remedy line only when one is
   * non-empty; a null or empty map prints nothing, not even the header.
   */
  private void printDiscardedData(Map<String, List<PlacementTargetDiscardedReason>> discardTgtsMap) throws IOException {
    if ((discardTgtsMap != null) && (discardTgtsMap.size() > 0)) {
      printHeader("Discarded List of targets");
      for (Map.Entry<String, List<PlacementTargetDiscardedReason>> entry : discardTgtsMap.entrySet()) {
        writeMessage("\nTarget: " + entry.getKey());
        List<PlacementTargetDiscardedReason> reasonList = entry.getValue();
        for (PlacementTargetDiscardedReason reason : reasonList) {
          writeMessage("\n\tReason: " + reason.getErrorMessage());
          if ((reason.getRemedyMessage() != null) && !reason.getRemedyMessage().isEmpty()) {
            writeMessage("\n\tRemedy: " + reason.getRemedyMessage());
          }
        }
      }
      writeMessage("\n\n");
    }
  }

  /**
   * Loads the pool's database targets for this request and prints each one's in-progress usage. A
   * "stringlist" constraint value is treated as a List and joined with commas, so [a, b] prints as
   * "a,b"; other values print as they are. A null list is returned unchanged and prints no header.
   */
  private List<TargetNode> fetchTargetNodes() throws IOException, SQLException, TargetException, InvalidEntityException, EMCredentialException {
    List<TargetNode> nodeList = null;
    try {
      nodeList = this.m_placementModel.getDbTargetsInPool(this.m_conn, this.m_requestId.longValue());

      if (nodeList != null) {
        printHeader("In Progress Data");
        for (TargetNode node : nodeList) {
          Map<ResourceConstraint, Object> inprogMap = node.getInProgressUsageMap();
          if (inprogMap != null) {
            writeMessage("\nTarget : " + node.getTargetName());
            for (Map.Entry<ResourceConstraint, Object> entry : inprogMap.entrySet()) {
              // The list cast relies on the relative operator "stringlist"; a null value skips the
              // join and prints "null".
              writeMessage("\t" + entry.getKey().getName() + "=" + ((entry.getKey().getRelativeOperator().equals("stringlist") && (entry.getValue() != null)) ? SsaCommonUtil.implodeList((List) entry.getValue(), ",") : entry.getValue()));
            }
          }
        }

      }
    } catch (SQLException e) {
      logException("Exception occured while fetching database targets from pool.", e);
      throw e;
    }

    return nodeList;
  }

  /**
   * Flushing after every write keeps the output current even if a later step throws.
   */
  private void writeMessage(String message) throws IOException {
    this.m_writer.write(message);
    this.m_writer.flush();
  }

  /**
   * Sends the same text to the severe log and to the output. Callers already append e.getMessage()
   * to the message, so the text carries it twice.
   */
  private void logException(String message, Exception e) throws IOException {
    this.s_logger.severe(message + e.getMessage(), e);
    writeMessage(message + e.getMessage());
  }

  /**
   * Wraps a section title in separator lines so each phase's output stands out in the log.
   */
  private void printHeader(String message) throws IOException {
    writeMessage("\n======================================================================\n");
    writeMessage(message);
    writeMessage("\n======================================================================\n");
  }

  /**
   * Null until placeServiceRequest has chosen a node and named its PDB.
   */
  public String getPdbFullName() {
    return this.m_pdbFullName;
  }

  public String getPdbServiceName() {
    return this.m_pdbServiceName;
  }

  /**
   * Removes nodes whose host, listener or ASM status is "Down" and prints why each was removed,
   * restarting the numbering at 1 for every target. An ASM-only "Down" removes the node but prints
   * no reason line. Write failures are logged at fine level and the list is still returned.
   */
  private List<TargetNode> printAndDiscardData(List<TargetNode> targetNodes) {
    try {

      printHeader("Discarded List of targets");
      Iterator<TargetNode> iterator = targetNodes.iterator();
      List<TargetNode> discardedTargets = new ArrayList<TargetNode>();
      while (iterator.hasNext()) {
        TargetNode node = iterator.next();
        // The status getters must return non-null values, since equalsIgnoreCase is called on each
        // result.
        if (node.getHostStatus().equalsIgnoreCase("Down") || (node.getListenerStatus().equalsIgnoreCase("Down")) || (node.getASMStatus().equalsIgnoreCase("Down"))) {
          discardedTargets.add(node);
          iterator.remove();
        }
      }
      Iterator<TargetNode> it = discardedTargets.iterator();
      while (it.hasNext()) {
        TargetNode node = it.next();
        int ctr = 0;
        StringBuilder displayName = new StringBuilder(node.getTargetName());
        writeMessage("\nTarget: [" + displayName + "] discarded for the following reasons: ");
        writeMessage("\n");
        if (node.getHostStatus().equalsIgnoreCase("Down")) {
          ctr++;
          writeMessage("(" + ctr + ") Target is either down or not reachable");
          writeMessage("\n");
        }
        if (node.getListenerStatus().equalsIgnoreCase("Down")) {
          ctr++;
          writeMessage("(" + ctr + ") Listener is down on the above target");
          writeMessage("\n");
        }

        writeMessage("\n\n");

      }

    } catch (IOException ie) {
      this.s_logger.fine("Unable to print Discarded target data");
    }
    // The same list object, mutated in place, is returned.
    return targetNodes;
  }
  
  /**
   * Mutates and returns the given list. When excludeStandByCDB is true, standby nodes are also
   * removed, and each node is looked up in the repository.
   */
  private List<TargetNode> printAndDiscardData(List<TargetNode> targetNodes, boolean excludeStandByCDB) {
    // Consults the repository for each node only when excludeStandByCDB is true; write failures
    // are logged at fine level rather than thrown.
    try {

      printHeader("Discarded List of targets");
      Iterator<TargetNode> iterator = targetNodes.iterator();
      List<TargetNode> discardedTargets = new ArrayList<TargetNode>();
      List<TargetNode> discardedStdbyTargets = new ArrayList<TargetNode>();
      
      while (iterator.hasNext()) {
        TargetNode node = iterator.next();
        if(excludeStandByCDB) {	  
          boolean stdbyFlagCheck=m_placementModel.isTargetStandByDb(m_conn,node.getTargetName());
          if (stdbyFlagCheck) {
        	  discardedStdbyTargets.add(node);
        	  iterator.remove();
        	  // A standby node is removed and skipped, so it is never also counted among the nodes
        	  // that are down.
        	  continue;
          }
        }
        // Any one of host, listener or ASM reported "Down", in any letter case, removes the node.
        if (node.getHostStatus().equalsIgnoreCase("Down") || (node.getListenerStatus().equalsIgnoreCase("Down")) || (node.getASMStatus().equalsIgnoreCase("Down"))) {
          discardedTargets.add(node);
          iterator.remove();
           
        }
      }
      // One counter for both loops, so reason numbers run on across all discarded targets: two
      // standby targets print (1) and (2), and a following host-down target prints (3).
      int ctr = 0;
      Iterator<TargetNode> stdbyItr = discardedStdbyTargets.iterator();
      while (stdbyItr.hasNext()) {
    	TargetNode node = stdbyItr.next();
        StringBuilder displayName = new StringBuilder(node.getTargetName());
        writeMessage("\nTarget: [" + displayName + "] discarded for the following reasons: ");
        writeMessage("\n");
        ctr++;
        writeMessage("(" + ctr + ") Target is Standby Database");
        writeMessage("\n\n");        
      }
       
      Iterator<TargetNode> it = discardedTargets.iterator();
      while (it.hasNext()) {
        TargetNode node = it.next();        
        StringBuilder displayName = new StringBuilder(node.getTargetName());
        writeMessage("\nTarget: [" + displayName + "] discarded for the following reasons: ");
        writeMessage("\n");
        // Only host and listener reasons are printed; a node removed for ASM status alone gets its
        // heading but no numbered line.
        if (node.getHostStatus().equalsIgnoreCase("Down")) {
          ctr++;
          writeMessage("(" + ctr + ") Target is either down or not reachable");
          writeMessage("\n");
        }
        if (node.getListenerStatus().equalsIgnoreCase("Down")) {
          ctr++;
          writeMessage("(" + ctr + ") Listener is down on the above target");
          writeMessage("\n");
        }

        writeMessage("\n\n");

      }

    } catch (IOException ie) {
      this.s_logger.fine("Unable to print Discarded target data");
    }
    return targetNodes;
  }

  

  /**
   * Loads version metadata through the model and, when present, reads the listener bypass flag and
   * prints whether the listener check is on. When metadata is absent, the flag keeps its current
   * value.
   */
  private void checkPlacementDescriptors(Connection conn) throws IOException {

    this.m_versionProperties = this.m_placementModel.getVersionMetadata(conn);

    if (this.m_versionProperties != null) {
      printHeader("Placement Descriptors Metadata");

      this.m_disableListenerCheck = getBooleanProperty(PdbaasPlaceServiceRequest.BYPASS_LISTENER_CHECK);
      writeMessage("\nCheck Listener status check  for placement: " + !this.m_disableListenerCheck);
    }

  }

  /**
   * Reads a boolean from the loaded version metadata. It returns false when the property is absent
   * or when reading or parsing it fails, and logs those failures only at fine level.
   * m_versionProperties must be non-null, as checkPlacementDescriptors ensures.
   */
  private boolean getBooleanProperty(String propertyName) {
    boolean retval = false;
    ProvAppMetadataProperty prop = null;
    try {
      prop = this.m_versionProperties.getProperty(propertyName);
      if (prop != null) {
        retval = prop.getPropertyValueAsBoolean();
      }
    } catch (SQLException e) {
      this.s_logger.fine("Unable to fetch metadata property: " + propertyName, e);
    } catch (ProvAppIllegalDataFormatException e) {
      this.s_logger.fine("Unable to fetch metadata property: " + propertyName, e);
    } catch (ProvAppMetadataNotFoundException e) {
      this.s_logger.fine("Unable to fetch metadata property: " + propertyName, e);
    }

    return retval;
  }

}
