/*
 * Stores provisioning assignments and their per-target rows through JDBC on the connection
 * returned by getConnection, and reads them back as ProvisioningAssignmentStateImpl objects.
 * Creation and update each call a stored routine with the scalar fields, a temporary CLOB of
 * configuration XML and two arrays of secret name/value pairs, then write one
 * MGMT_PROV_ASN_TARGETS row per target. createAssignment and updateAssignment then reload the
 * stored row through findAssignment. The three queries that select the full assignment column list
 * all go through populateAssignment, which makes a separate call for the encrypted secret values.
 * Finders return null instead of an empty array when nothing matches, and the search builds its
 * WHERE clause from an ordered array of criterion objects.
 */
package oracle.sysman.emgc.provision.impl.assignment.dao;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.BLOB;
import oracle.sql.CLOB;
import oracle.sql.STRUCT;
import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSearchCriteria;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSearchResults;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSubtype;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSummary;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentType;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.cluster.Cluster;
import oracle.sysman.emgc.provision.hardware.cluster.ClusterNode;
import oracle.sysman.emgc.provision.hardware.cluster.ClusterNodeStatusType;
import oracle.sysman.emgc.provision.impl.assignment.AssignmentImplRsrc;
import oracle.sysman.emgc.provision.impl.assignment.AssignmentURNFactory;
import oracle.sysman.emgc.provision.impl.assignment.ProvisioningAssignmentSearchResultsImpl;
import oracle.sysman.emgc.provision.impl.assignment.ProvisioningAssignmentStateImpl;
import oracle.sysman.emgc.provision.impl.assignment.ProvisioningAssignmentSummaryImpl;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Class to track status of provisioning assignments and targets
 */
public class ProvisionAssignmentDAO extends BaseDAO
{
  /**
   * Factory used only by createAssignment, to look up the cluster whose nodes become extra targets
   * of a cluster assignment.
   */
  private static final HardwareManagerFactory HW_MGR_FACTORY = HardwareManagerFactory.getInstance();

  /**
   * Name of the database collection type of name/raw-value pairs; it types the two secret arrays
   * bound on create and update, and the output collection read back in getEncryptedValMap.
   */
  private static final String MGMT_SWLIB_NV_RAW_PARAMS_LIST = "MGMT_SWLIB_NV_RAW_PARAMS_LIST";

  /**
   * Function call whose first placeholder is the returned assignment guid, followed by 21 inputs
   * bound by position in createAssignment: 19 scalar and CLOB values, then the clear-text secret
   * array and the already-encrypted secret array. Adding a parameter means keeping this
   * placeholder count and that binding order in step.
   */
  private static final String CREATE_SQL = "{ ? = call MGMT_PROVISION.INSERT_PROVISION_ASSIGN_TABLE( ?, ?, ? , ?, ?, ?, ?, ?, ?, ?, ?, ?," + " ?, ?, ? ,?, ?, ?, ?, ?, ?) }";

  /**
   * Anonymous block: the first placeholder takes the assignment guid as a hex string converted to
   * RAW, and the second is an output collection that getEncryptedValMap registers as
   * MGMT_SWLIB_NV_RAW_PARAMS_LIST.
   */
  private static final String FETCH_ENCRYPTED_VALS = " begin MGMT_PROVISION.get_encrypted_vals_for_assign " + "(hextoraw(?), ?); end;";

  /**
   * Inserts without a column list, so the four values must follow the table's column order;
   * createAssignment binds assignment guid, target guid, property bytes and status, in that order.
   */
  private static final String INSERT_TARGET_SPEC_PROP_SQL = " INSERT INTO MGMT_PROV_ASN_TARGETS VALUES(?, ?, ?, ?)";

  /**
   * Selects the columns that populateAssignment reads by name; the pending and suite queries below
   * repeat the same list, so one populate routine serves all three.
   */
  private static final String FIND_SQL = " SELECT NAME, DESCRIPTION, START_TIME,  TARGET_RESET_TIME, LAST_MODIFIED_TIME,  "
    + "ASSIGNMENT_GUID, USERNAME, STATUS, ASSIGNMENT_TYPE, ASSIGNMENT_SUBTYPE,  COMPONENT_URN, STAGE_URN, NETWORK_URN, BOOT_SERVER_URN, "
    + "DHCP_SERVER_URN, PREVENT_REIMAGE,  PROPERTIES, STAGE_USERNAME, STAGE_PASSWORD  FROM MGMT_PROV_ASSIGNMENT " + "WHERE ASSIGNMENT_GUID = ?";

  /**
   * Returns each assignment that is the current assignment of at least one target whose status
   * equals either bound value. Because the filter is an IN subquery, an assignment appears once
   * even when several of its targets match.
   */
  private static final String FIND_ALL_PENDING_SQL = " SELECT NAME, DESCRIPTION, START_TIME,  TARGET_RESET_TIME, LAST_MODIFIED_TIME,  "
    + "ASSIGNMENT_GUID, USERNAME, STATUS, ASSIGNMENT_TYPE, ASSIGNMENT_SUBTYPE,  COMPONENT_URN, STAGE_URN, NETWORK_URN, BOOT_SERVER_URN, "
    + "DHCP_SERVER_URN, PREVENT_REIMAGE,  PROPERTIES, STAGE_USERNAME, STAGE_PASSWORD  FROM "
    + "MGMT_PROV_ASSIGNMENT WHERE ASSIGNMENT_GUID IN ( SELECT CURRENT_ASN_GUID FROM MGMT_PROV_TGT_STATUS" + "  WHERE STATUS = ? OR STATUS = ?)";

  /**
   * Joins the dependency table to fetch every child of a given parent assignment, plus
   * DEP_ON_ASN_GUID, which getAllImageAssignmentsForSuite turns into the dependent-on URN.
   */
  private static final String FIND_SUITE_SQL = " SELECT NAME, DESCRIPTION, START_TIME,  TARGET_RESET_TIME, LAST_MODIFIED_TIME,  "
    + "ASSIGNMENT_GUID, USERNAME, STATUS, ASSIGNMENT_TYPE, ASSIGNMENT_SUBTYPE,  COMPONENT_URN, STAGE_URN, NETWORK_URN, BOOT_SERVER_URN, "
    + "DHCP_SERVER_URN, PREVENT_REIMAGE,  PROPERTIES, STAGE_USERNAME, STAGE_PASSWORD,  dep.DEP_ON_ASN_GUID  " + "FROM MGMT_PROV_ASSIGNMENT asn, "
    + "MGMT_PROV_ASN_DEPENDENCIES dep  WHERE dep.PARENT_ASN_GUID = ?  AND dep.CHILD_ASN_GUID = asn.ASSIGNMENT_GUID";

  /**
   * Returns the type and guid of those targets of one assignment whose per-assignment status in
   * MGMT_PROV_ASN_TARGETS equals the second parameter.
   */
  private static final String FIND_STATUS_SQL = " SELECT TGT.PROV_TARGET_TYPE, TGT.PROV_TGT_GUID  FROM MGMT_PROV_TGT_STATUS TGT, "
    + "MGMT_PROV_ASN_TARGETS ASNTGT  WHERE TGT.PROV_TGT_GUID=ASNTGT.PROV_TGT_GUID  AND ASNTGT.ASSIGNMENT_GUID = ? and ASNTGT.STATUS = ?";
  
  /**
   * Only ever appended after FIND_STATUS_SQL: it begins with AND and supplies parameter 3, so it
   * cannot stand on its own.
   */
  private static final String PROV_TGT_TYPE_FILTER = " AND TGT.PROV_TARGET_TYPE = ? ";

  /**
   * Lists every target of an assignment together with its type, with no status condition.
   */
  private static final String FIND_ASSIGNMENT_URN_SQL = " SELECT TGT_STATUS.PROV_TARGET_TYPE, ASN_TARGETS.PROV_TGT_GUID  FROM MGMT_PROV_ASN_TARGETS "
    + "ASN_TARGETS, MGMT_PROV_TGT_STATUS TGT_STATUS  WHERE ASN_TARGETS.PROV_TGT_GUID = TGT_STATUS.PROV_TGT_GUID  AND ASN_TARGETS.ASSIGNMENT_GUID = ? ";

  /**
   * Targets whose current assignment is the given one, restricted to one target type;
   * findAllHWTargets binds the hardware server key.
   */
  private static final String FIND_ALL_ASN_HW_URN_SQL = " SELECT PROV_TGT_GUID  FROM MGMT_PROV_TGT_STATUS  WHERE CURRENT_ASN_GUID = ? AND PROV_TARGET_TYPE=?";

  /**
   * One status per MGMT_PROV_ASN_TARGETS row of the assignment.
   */
  private static final String FIND_TARGET_STATUS_SQL = " SELECT STATUS  FROM MGMT_PROV_ASN_TARGETS  WHERE ASSIGNMENT_GUID = ? ";

  /**
   * Statuses of the hardware server targets of an assignment, leaving out one target guid and
   * keeping only targets whose current assignment is still this assignment.
   */
  private static final String FIND_ALL_HW_TARGET_STATUS_SQL = " SELECT ASNTGT.STATUS  FROM MGMT_PROV_ASN_TARGETS ASNTGT, MGMT_PROV_TGT_STATUS TGT "
    + "WHERE ASNTGT.ASSIGNMENT_GUID = ?  AND TGT.PROV_TARGET_TYPE = ?  AND TGT.PROV_TGT_GUID != ?"
    + "  AND ASNTGT.ASSIGNMENT_GUID = TGT.CURRENT_ASN_GUID  AND ASNTGT.PROV_TGT_GUID = TGT.PROV_TGT_GUID";

  /**
   * Same as FIND_ALL_HW_TARGET_STATUS_SQL but matches two target types, so the parameters shift:
   * assignment guid, two types, then the excluded target guid.
   */
  private static final String FIND_ALL_HW_CLUSTER_TARGET_STATUS_SQL = " SELECT ASNTGT.STATUS  FROM MGMT_PROV_ASN_TARGETS ASNTGT, MGMT_PROV_TGT_STATUS TGT "
    + "WHERE ASNTGT.ASSIGNMENT_GUID = ?  AND TGT.PROV_TARGET_TYPE IN (?,?)  AND TGT.PROV_TGT_GUID != ?"
    + "  AND ASNTGT.ASSIGNMENT_GUID = TGT.CURRENT_ASN_GUID  AND ASNTGT.PROV_TGT_GUID = TGT.PROV_TGT_GUID";

  private static final String FIND_LATEST_MODIFIED_TIME_SQL = " SELECT LAST_MODIFIED_TIME  FROM MGMT_PROV_ASSIGNMENT "
    + "WHERE ASSIGNMENT_GUID = ?  ";

  /**
   * Reads the target-specific property data for one assignment/target pair; this PROPERTIES column
   * is the one in MGMT_PROV_ASN_TARGETS, which getTargetSpecificProperties reads as a BLOB.
   */
  private static final String FIND_TARGET_SPEC_PROP_SQL = " SELECT PROPERTIES FROM MGMT_PROV_ASN_TARGETS WHERE "
    + " ASSIGNMENT_GUID = ? AND PROV_TGT_GUID = ? ";

  /**
   * findAssignment reads only the first row of this query, as the suite URN.
   */
  private static final String FIND_PARENT_ASN_SQL = "SELECT PARENT_ASN_GUID FROM MGMT_PROV_ASN_DEPENDENCIES WHERE CHILD_ASN_GUID = ?";

  /**
   * Child guids that findAssignment loads recursively as child assignment states.
   */
  private static final String FIND_CHILDREN_ASN_SQL = "SELECT CHILD_ASN_GUID FROM MGMT_PROV_ASN_DEPENDENCIES WHERE PARENT_ASN_GUID = ?";

  /**
   * Procedure call with 18 placeholders, bound in updateAssignmentOnly as 16 scalar values ending
   * with the assignment guid, then the two secret arrays. Its field order differs from CREATE_SQL
   * (here the image URN comes before the stage URN), so bindings cannot be copied between the two.
   */
  private static final String UPDATE_ASSIGNMENT_SQL = "begin MGMT_PROVISION.UPDATE_PROVISION_ASSIGN_TABLE "
    + "(?, ?,?, ?,?, ?,?, ?,?, ?,?, ?,?, ?,?, ?,?, ?); end;";

  /**
   * Rewrites the properties and status of an existing target row only; a target with no row is not
   * inserted, and the update matches zero rows.
   */
  private static final String UPDATE_TARGET_SPEC_PROP_SQL = " UPDATE MGMT_PROV_ASN_TARGETS SET "
    + " PROPERTIES = ?, STATUS = ? WHERE " + " ASSIGNMENT_GUID = ? AND PROV_TGT_GUID = ? ";

  /**
   * Reads only the type column, so getAssignmentType does not load and populate the whole
   * assignment.
   */
  private static final String GET_ASN_TYPE = "SELECT ASSIGNMENT_TYPE " + " FROM MGMT_PROV_ASSIGNMENT" + " WHERE ASSIGNMENT_GUID = ?";

  /**
   * SQL for finding all assignments that match specified criteria
   */
  private static final String SEARCH_SQL = "SELECT CAST(START_TIME AS TIMESTAMP), ASSIGNMENT_GUID, NAME, STATUS, " + " COMPONENT_URN, NETWORK_URN, "
    + "STAGE_URN, USERNAME, ASSIGNMENT_TYPE, ASSIGNMENT_SUBTYPE " + " FROM MGMT_PROV_ASSIGNMENT ";

  /**
   * Has two roles in searchAssignments: the column index of the cast start time, which is first in
   * SEARCH_SQL's select list, and the offset that turns the criteria's start index into a row
   * number for absolute(), so start index 0 maps to row 1.
   */
  private static final int ASSIGNMENT_START_TIME_NO = 1;

  private static final String ASSIGNMENT_NAME = "NAME";

  private static final String ASSIGNMENT_DESCRIPTION = "DESCRIPTION";

  /**
   * Read by name in populateAssignment only; searchAssignments reads the start time by index
   * because SEARCH_SQL casts it without an alias.
   */
  private static final String ASSIGNMENT_START_TIME = "START_TIME";

  private static final String ASSIGNMENT_TARGET_RESET_TIME = "TARGET_RESET_TIME";

  private static final String ASSIGNMENT_PREVENT_REIMAGE = "PREVENT_REIMAGE";

  private static final String ASSIGNMENT_LAST_MODIFIED_TIME = "LAST_MODIFIED_TIME";

  private static final String ASSIGNMENT_GUID = "ASSIGNMENT_GUID";

  private static final String ASSIGNMENT_TYPE = "ASSIGNMENT_TYPE";

  private static final String ASSIGNMENT_SUBTYPE = "ASSIGNMENT_SUBTYPE";

  private static final String ASSIGNMENT_USERNAME = "USERNAME";

  private static final String ASSIGNMENT_COMP_URN = "COMPONENT_URN";

  private static final String ASSIGNMENT_NETWORK_URN = "NETWORK_URN";

  private static final String ASSIGNMENT_BOOT_SERVER_URN = "BOOT_SERVER_URN";

  private static final String ASSIGNMENT_DHCP_SERVER_URN = "DHCP_SERVER_URN";

  private static final String ASSIGNMENT_PROPERTIES = "PROPERTIES";

  private static final String TARGET_SPEC_ASSIGNMENT_PROPS = "PROPERTIES";

  private static final String ASSIGNMENT_STAGE_URN = "STAGE_URN";

  private static final String ASSIGNMENT_STAGE_USERNAME = "STAGE_USERNAME";

  private static final String ASSIGNMENT_STAGE_PASSWORD = "STAGE_PASSWORD";

  private static final String ASSIGNMENT_PARENT_GUID = "PARENT_ASN_GUID";

  private static final String ASSIGNMENT_CHILD_GUID = "CHILD_ASN_GUID";

  /**
   * Present only in FIND_SUITE_SQL's result, so only getAllImageAssignmentsForSuite can read it.
   */
  private static final String ASSIGNMENT_DEP_ON_ASN_GUID = "DEP_ON_ASN_GUID";

  private static final String PROV_TGT_GUID = "PROV_TGT_GUID";

  private static final String PROV_TARGET_TYPE = "PROV_TARGET_TYPE";

  /**
   * Names the assignment status column and the per-target status column, which share this name in
   * their tables.
   */
  private static final String STATUS = "STATUS";

  private static final String CURRENT_ASN_GUID = "CURRENT_ASN_GUID";
  
  private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();
  
  /**
   * Obtained once in the constructor; it stays null if that lookup throws.
   */
  private ComponentManager _compManager=null;

  /**
   * @param context
   */
  public ProvisionAssignmentDAO(ProvisionContext context)
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("inside ProvisionAssignmentDAO class");
    }

    // Stores the context in the field inherited from the base class.
    this._context = context;
    
      // A failure to get the component manager is only logged, so the constructor does not fail on
      // it and _compManager stays null.
      try
      {
        _compManager = COMP_FACTORY.getComponentManager();
      }
      catch (Exception e)
      {
        s_log.error("ProvisionAssignmentDAO:Exception: const=> ", e);
      }

   
  }

  /**
   * method to insert assignment and target entries into database
   * 
   * @param assignmentState
   * @throws AssignmentException
   */
  public ProvisioningAssignmentState createAssignment(ProvisioningAssignmentState assignmentState) throws AssignmentException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO: inside createAssignment");
    }

    // Set from the function result once the call succeeds; it keys every target row and the final
    // reload.
    String assignmentGuid = null;

    OracleCallableStatement cstmt = null;
    Clob propertiesClob = null;
    String name = assignmentState.getLabel();
    String description = assignmentState.getDescription();
    // A missing status defaults to ASSIGNED, while a missing type or subtype stays null and is
    // sent as SQL NULL.
    String assignmentStatus = (null == assignmentState.getStatus()) ? ProvisionStatusType.ASSIGNED.getKey().toString() : assignmentState.getStatus().getKey().toString();
    String assignmentType = (null == assignmentState.getAssignmentType()) ? null : assignmentState.getAssignmentType().getKey().toString();
    String assignmentSubtype = (null == assignmentState.getAssignmentSubtype()) ? null : assignmentState.getAssignmentSubtype().getKey().toString();
    long targetResetTime = assignmentState.getTargetResetTime();
    boolean preventReImage = assignmentState.getPreventReImageChoice();

    // A null start time binds as NULL; otherwise the millisecond value is copied into a Timestamp.
    Timestamp startTime = (null == assignmentState.getStartTime()) ? null : new Timestamp(assignmentState.getStartTime().getTime());

    String imageUrnStr = (null == assignmentState.getImageUrn()) ? null : assignmentState.getImageUrn().toString();
    String stageUrnStr = (null == assignmentState.getStagingStorageUrn()) ? null : assignmentState.getStagingStorageUrn().toString();
    String networkUrnStr = (null == assignmentState.getNetworkProfileUrn()) ? null : assignmentState.getNetworkProfileUrn().toString();
    String bootServerUrnStr = (null == assignmentState.getBootServerUrn()) ? null : assignmentState.getBootServerUrn().toString();
    String dhcpServerUrnStr = (null == assignmentState.getDhcpServerUrn()) ? null : assignmentState.getDhcpServerUrn().toString();

    String userName = assignmentState.getUsername();
    String stageUserName = assignmentState.getStagingUsername();
    String stagePassword = assignmentState.getStagingPassword();
    // Only the guids of the suite and dependent-on URNs are passed, as plain strings.
    String suiteGuid = (null == assignmentState.getSuiteAssignmentUrn()) ? null : assignmentState.getSuiteAssignmentUrn().getGuid();
    String dependent_on_assignment_guid = (null == assignmentState.getDependentOnAssignmentUrn()) ? null : assignmentState.getDependentOnAssignmentUrn().getGuid();

    try
    {
      Connection conn = this.getConnection();
      // The temporary CLOB is created before the call and freed in the finally block whether or
      // not the call succeeds.
      propertiesClob = this.getConfigurationProperties(assignmentState, conn);
      cstmt = (OracleCallableStatement) conn.prepareCall(CREATE_SQL);

      // i is the next parameter position; each set call below must stay in CREATE_SQL's order,
      // with position 1 kept for the returned guid.
      int i = 1;
      // The returned guid is registered as VARCHAR with a declared size of 255.
      cstmt.registerOutParameter(i++, Types.VARCHAR, 255);
      cstmt.setString(i++, name);
      cstmt.setString(i++, description);
      cstmt.setString(i++, assignmentStatus);
      cstmt.setString(i++, assignmentType);
      cstmt.setString(i++, assignmentSubtype); // target subtype
      cstmt.setString(i++, userName);
      cstmt.setString(i++, stageUrnStr);
      cstmt.setString(i++, imageUrnStr);
      cstmt.setString(i++, networkUrnStr);
      cstmt.setString(i++, bootServerUrnStr);
      cstmt.setString(i++, dhcpServerUrnStr);
      // The calendar is a new GregorianCalendar in the JVM's default time zone, which the driver
      // uses to build the stored date-time.
      cstmt.setTimestamp(i++, startTime, new GregorianCalendar());
      cstmt.setString(i++, stageUserName);
      cstmt.setString(i++, stagePassword);
      cstmt.setObject(i++, propertiesClob);
      cstmt.setString(i++, suiteGuid);
      cstmt.setString(i++, dependent_on_assignment_guid);
      cstmt.setLong(i++, targetResetTime);
      cstmt.setBoolean(i++, preventReImage);

      // Secrets arrive in two maps: clear-text values, which the log text says are encrypted
      // during creation, and already-encrypted values, which are stored as they are. They go into
      // separate array parameters, 21 and 22.
      Map clearTextValues = assignmentState.getConfigurationProperties().getGuidClearValSecretProps();
      if (clearTextValues != null && s_log.isDebugEnabled())
      {
        s_log.debug("ProvisionAssignmentDAO: Size of secret property values that will be encrypted during assignment creation: " + clearTextValues.size());
      }

      // getRepositoryFormatForSecretProps returns null for a null map and an empty array for an
      // empty map.
      JDBCUtil.setArray(conn, cstmt, i++, MGMT_SWLIB_NV_RAW_PARAMS_LIST, this.getRepositoryFormatForSecretProps(clearTextValues, conn, false));

      Map encryptedValues = assignmentState.getConfigurationProperties().getGuidEncryptedValSecretProps();
      if (encryptedValues != null && s_log.isDebugEnabled())
      {
        s_log.debug("ProvisionAssignmentDAO: Size of secret property values that are already encrypted" +
            " and will be stored as is during assignment creation: " + encryptedValues.size());
      }

      JDBCUtil.setArray(conn, cstmt, i++, MGMT_SWLIB_NV_RAW_PARAMS_LIST, this.getRepositoryFormatForSecretProps(encryptedValues, conn, true));

      cstmt.executeUpdate();

      // Position 1 is the function result registered above.
      assignmentGuid = cstmt.getString(1);
    }
    catch (SQLException e)
    {
      s_log.error("SQL Exception:ProvisionAssignmentDAO:CREATE ", e);
      // An SQL failure here aborts before any target row is written.
      throw new AssignmentException(AssignmentImplRsrc.INTERNAL_ERROR, e);
    }
    finally
    {
      if (cstmt != null)
      {
        JDBCUtil.close(cstmt);
      }
      freeTemporaryLob(propertiesClob);
    }

    // For a cluster assignment the target list is rebuilt: element 0 of the supplied targets is
    // taken as the cluster URN, followed by the nodes chosen by subtype.
    URN[] targetUrns = assignmentState.getProvisioningTargets();
    if (ProvisioningAssignmentType.CLUSTER.equals(assignmentState.getAssignmentType()))
    {
      try
      {
        // Only the first supplied URN is used; any further supplied targets are replaced by the
        // node list built below.
        URN clusterUrn = targetUrns[0];
        HardwareManager hwMgr = HW_MGR_FACTORY.getHardwareManager();
        Cluster cluster = (Cluster) hwMgr.getProvisionTarget(clusterUrn);
        ProvisioningAssignmentSubtype subtype = assignmentState.getAssignmentSubtype();

        if (cluster == null)
        {
          s_log.error("ProvisionAssignmentDAO: createAssignment: Could not find cluster for the give urn");
          throw new AssignmentException(AssignmentImplRsrc.NO_TARGET_FOUND);
        }
        // the cluster nodes added to the targets depend on the assignment subtype
        ClusterNode nodes[] = null;
        // CREATE and ADD_NODE take nodes pending provision, DELETE and REMOVE_NODE take nodes
        // pending removal; any other subtype leaves nodes null, so only the cluster itself becomes
        // a target.
        if (ProvisioningAssignmentSubtype.CREATE.equals(subtype) || ProvisioningAssignmentSubtype.ADD_NODE.equals(subtype))
        {
          nodes = cluster.getClusterNodes(ClusterNodeStatusType.PENDING_PROVISION);
        }
        else if (ProvisioningAssignmentSubtype.DELETE.equals(subtype) || ProvisioningAssignmentSubtype.REMOVE_NODE.equals(subtype))
        {
          nodes = cluster.getClusterNodes(ClusterNodeStatusType.PENDING_REMOVAL);
        }

        URN newTargetUrns[] = null;
        int nodeLen = 0;
        // Example: a CREATE assignment whose cluster has two nodes pending provision gets an array
        // of three, with the cluster at 0 and the nodes at 1 and 2. With no matching nodes the
        // array holds just the cluster.
        if (null != nodes && nodes.length != 0)
        {
          newTargetUrns = new URN[nodes.length + 1];
          nodeLen = nodes.length;
        }
        else
        {
          newTargetUrns = new URN[1];
          nodeLen = 0;
        }
        newTargetUrns[0] = clusterUrn;
        for (int i = 0; i < nodeLen; i++)
        {
          ClusterNode node = nodes[i];
          newTargetUrns[i + 1] = node.getUrn();
        }
        targetUrns = newTargetUrns;
      }
      catch (HardwareException e)
      {
        s_log.error("HardwareException:ProvisionStatusDAO:createAssignment " + e.getMessage());
        throw new AssignmentException(e);
      }
    }
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO:CREATE length " + ((targetUrns == null) ? 0 : targetUrns.length));
    }
    // Each target gets one row with status ASSIGNED, whatever status the assignment itself was
    // given.
    if ((targetUrns != null) && ((targetUrns.length > 0)))
    {
      String targetGuid;
      byte[] propertyBlob;

      PreparedStatement pstmt = null;
      try
      {
        String targetStatusStr = ProvisionStatusType.ASSIGNED.getKey().toString();
        for (int i = 0; i < targetUrns.length; i++)
        {
          targetGuid = targetUrns[i].getGuid();
          if(s_log.isInfoEnabled()){
            s_log.info("ProvisionAssignmentDAO:CREATE targetGuid="+targetUrns[i].getGuid());
          }

          // Reset for each target, so a target without specific properties stores NULL instead of
          // the previous target's bytes.
          propertyBlob = null;
          try
          {
            PropertySetter propertySetter = assignmentState.getTargetSpecificProperties(targetUrns[i]);
            if (null != propertySetter)
            {
              // The XML text is turned into bytes with the platform default charset;
              // getTargetSpecificProperties decodes it with the same default.
              propertyBlob = propertySetter.toXml().getBytes();
            }
          }
          catch (PropertyException e)
          {
            throw new AssignmentException(e);
          }

          // A statement is prepared and closed for each target; the finally block also closes
          // whichever statement pstmt last referred to.
          Connection conn = this.getConnection();
          pstmt = conn.prepareStatement(ProvisionAssignmentDAO.INSERT_TARGET_SPEC_PROP_SQL);

          int index = 1;
          pstmt.setString(index++, assignmentGuid);
          pstmt.setString(index++, targetGuid);
          pstmt.setBytes(index++, propertyBlob);
          pstmt.setString(index++, targetStatusStr);

          pstmt.executeUpdate();
          JDBCUtil.close(pstmt);
        }
      }
      catch (SQLException e)
      {
        s_log.error("SQL Exception:ProvisionStatusDAO:createAssignment " + e.getMessage());
        throw new AssignmentException(e);
      }
      finally
      {
        if (pstmt != null)
        {
          JDBCUtil.close(pstmt);
        }
      }
    }
    // The reload returns the assignment as stored, including the guid the database function
    // generated.
    return this.findAssignment(assignmentGuid);
  }

  /**
   * @return the data in the format required for the repository
   */
  private Object[] getRepositoryFormatForSecretProps(Map map, Connection conn, boolean isValueInBytes) throws SQLException
  {
    // Each map entry becomes one MGMT_SWLIB_NV_RAW_PAIR struct of name and value; the result is
    // null only when the map itself is null.
    ArrayList al = null;
    if (map != null)
    {
      Iterator propKeys = map.keySet().iterator();
      if (propKeys != null)
      {
        al = new ArrayList();
        while (propKeys.hasNext())
        {
          if (s_log.isDebugEnabled())
          {
            s_log.debug("ProvisionStatusDAO: getRepositoryFormatForSecretProps");
          }
          String name = (String) propKeys.next();

          Object[] prop = new Object[2];
          prop[0] = name;
          // With isValueInBytes true the value is passed through unchanged, as createAssignment
          // does for the encrypted map. Otherwise it must be a String and is encoded with the
          // platform default charset. Example: an entry k with value abc becomes the struct (k,
          // the three bytes of abc).
          if (isValueInBytes)
          {
            prop[1] = map.get(name);
          }
          else
          {
            prop[1] = ((String) map.get(name)).getBytes();
          }
          STRUCT paramObj = JDBCUtil.getStruct(conn, "MGMT_SWLIB_NV_RAW_PAIR", prop);
          al.add(paramObj);
        }
      }
    }

    return (al != null) ? al.toArray() : null;
  }

  /**
   * Serializes the assignment's configuration properties to XML and copies them into a session
   * temporary CLOB. The caller owns the CLOB and frees it with freeTemporaryLob after its
   * statement runs.
   */
  private Clob getConfigurationProperties(ProvisioningAssignmentState assignmentState, Connection conn) throws AssignmentException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO: inside getConfigurationProperties");
    }

    String propertyStr = null;
    try
    {
      if (null != assignmentState.getConfigurationProperties())
      {
        propertyStr = assignmentState.getConfigurationProperties().toXml();
      }
    }
    catch (PropertyException e)
    {
      s_log.error("ProvisionAssignmentDAO:createAssignment : PropertyException while  Property convertison toXml=>", e);

      throw new AssignmentException(e);
    }
    Clob propertyClob = this.getClob(propertyStr, conn);

    return propertyClob;
  }

  /**
   * Builds a temporary BLOB of the target's property XML, or returns null when the state has no
   * properties for that target; updateAssignmentTargets binds the result and frees it for each
   * target.
   */
  private Blob getTargetProperties(ProvisioningAssignmentState assignmentState, URN targetUrn, Connection conn) throws AssignmentException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO: inside getTargetProperties");
    }

    BLOB blob = null;
    try
    {
      PropertySetter propertySetter = assignmentState.getTargetSpecificProperties(targetUrn);
      if (null != propertySetter)
      {
        byte[] propertyBytes = propertySetter.toXml().getBytes();
        blob = this.getBlob(propertyBytes, conn);
      }
    }
    catch (PropertyException e)
    {
      s_log.error("ProvisionAssignmentDAO:createAssignment : PropertyException while  Property convertison toXml=>", e);

      throw new AssignmentException(e);
    }

    return blob;
  }

  /**
   * Creates a session-duration temporary CLOB and writes the whole string into it. It lives until
   * it is freed or the database session ends, so every caller must release it.
   */
  private CLOB getClob(String value, Connection conn) throws AssignmentException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO: inside getClob");
    }

    Writer clobWriter = null;
    CLOB clob = null;
    try
    {
      // The false argument asks for a temporary LOB that is not read through the database buffer
      // cache.
      clob = CLOB.createTemporary(conn, false, CLOB.DURATION_SESSION);
      clobWriter = clob.getCharacterOutputStream();
    }
    catch (SQLException e)
    {
      s_log.error("ProvisionAssignmentDAO:getCLOB SQLException while  creating write fro clob=>", e);
      throw new AssignmentException(e);
    }

    try
    {
      // Flushing and closing push the buffered characters into the LOB before it is bound to a
      // statement.
      clobWriter.write(value);
      clobWriter.flush();
      clobWriter.close();
    }
    catch (IOException e)
    {
      s_log.error("ProvisionAssignmentDAO:getCLOB IOException while  creating write the clob=>", e);

      throw new AssignmentException(e);
    }

    return clob;
  }

  /**
   * Binary counterpart of getClob, with the same session lifetime and the same duty on the caller
   * to free it.
   */
  private BLOB getBlob(byte[] value, Connection conn) throws AssignmentException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO: inside getBlob");
    }

    OutputStream blobStream = null;
    BLOB blob = null;
    try
    {
      blob = BLOB.createTemporary(conn, false, BLOB.DURATION_SESSION);
      blobStream = blob.getBinaryOutputStream();
    }
    catch (SQLException e)
    {
      s_log.error("ProvisionAssignmentDAO:getBlob SQLException while  creating write from getBlob=>", e);

      throw new AssignmentException(e);
    }

    try
    {
      blobStream.write(value);
      blobStream.flush();
      blobStream.close();
    }
    catch (IOException e)
    {
      s_log.error("ProvisionAssignmentDAO:getCLOB IOException while  creating write the blob=>", e);

      throw new AssignmentException(e);
    }

    return blob;
  }

  /**
   * method to find the type of an assignment
   * 
   * @param assignmentUrn
   * @throws AssignmentException
   */
  public ProvisioningAssignmentType getAssignmentType(URN assignmentUrn) throws AssignmentException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO: inside getAssignmentType");
    }

    PreparedStatement pstmt = null;
    ResultSet rs = null;

    // Returns null when no row has this guid; the stored key is mapped back with
    // ProvisioningAssignmentType.fromKey.
    String assignment_guid = assignmentUrn.getGuid();
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO:getAssignmentType- SQL String is " + ProvisionAssignmentDAO.GET_ASN_TYPE);
    }

    ProvisioningAssignmentType asnType = null;

    try
    {
      Connection conn = this.getConnection();
      pstmt = conn.prepareStatement(ProvisionAssignmentDAO.GET_ASN_TYPE);
      pstmt.setString(1, assignment_guid);
      rs = pstmt.executeQuery();
      // Only the first row is read; the guid is taken to identify a single assignment.
      if (rs.next())
      {
        asnType = ProvisioningAssignmentType.fromKey(rs.getString(ASSIGNMENT_TYPE));
      }
    }
    catch (SQLException e)
    {
      s_log.error("SQL Exception:ProvisionAssignmentDAO:findAssignment ", e);
      throw new AssignmentException(e);
    }
    finally
    {
      if (rs != null)
      {
        JDBCUtil.close(rs);
      }
      if (pstmt != null)
      {
        JDBCUtil.close(pstmt);
      }
    }

    return asnType;
  }

  /**
   * method to find an assignment together with its suite and child assignments
   * 
   * @param assignment
   *          guid
   * @throws AssignmentException
   */
  public ProvisioningAssignmentStateImpl findAssignment(String assignment_guid) throws AssignmentException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO: inside findAssignment");
    }

    // The same pstmt and rs variables serve three queries in turn; each pair is closed before the
    // next prepare, and the finally block closes only the last pair.
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    ProvisioningAssignmentStateImpl assignmentState = null;
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO:findAssignment- SQL String is " + ProvisionAssignmentDAO.FIND_SQL);
    }
    try
    {
      Connection conn = this.getConnection();
      pstmt = conn.prepareStatement(ProvisionAssignmentDAO.FIND_SQL);

      pstmt.setString(1, assignment_guid);
      rs = pstmt.executeQuery();

      // With no matching row, assignmentState stays null and the parent lookup below is skipped.
      if (rs.next())
      {
        assignmentState = this.populateAssignment(rs);

      }
      pstmt.close();
      rs.close();

      pstmt = conn.prepareStatement(ProvisionAssignmentDAO.FIND_PARENT_ASN_SQL);

      pstmt.setString(1, assignment_guid);
      rs = pstmt.executeQuery();

      // Only the first parent row is used, as the suite URN.
      if (rs.next() && assignmentState != null)
      {
        String suiteAsnGuid = rs.getString(ASSIGNMENT_PARENT_GUID);
        URN urn = AssignmentURNFactory.newAssignmentURN(suiteAsnGuid);
        // Skipped when the assignment row was not found above, since assignmentState is then
        // null.
        assignmentState.setSuiteAssignmentUrn(urn);
      }
      pstmt.close();
      rs.close();
      //  Search all the assignments if this assignment is a suite
      List childAssignmentStates = new ArrayList();
      pstmt = conn.prepareStatement(ProvisionAssignmentDAO.FIND_CHILDREN_ASN_SQL);

      pstmt.setString(1, assignment_guid);
      rs = pstmt.executeQuery();

      // Each child is loaded by a full recursive call, which in turn loads that child's suite URN
      // and its own children. A child guid with no assignment row aborts the whole load.
      while (rs.next())
      {
        String childAsnGuid = rs.getString(ASSIGNMENT_CHILD_GUID);
        ProvisioningAssignmentStateImpl childAssignment = this.findAssignment(childAsnGuid);
        if (childAssignment == null)
        {
          s_log.error("SQL Exception:ProvisionAssignmentDAO:findAssignment: Could not find child Assignment");
          throw new AssignmentException(AssignmentImplRsrc.NO_CHILD_ASSIGNMENT_FOUND_FOR_SUITE);
        }
        childAssignmentStates.add(childAssignment);
      }

      // Children are attached only when at least one exists, so a non-suite assignment keeps the
      // state object's default.
      if (childAssignmentStates.size() > 0)
      {
        ProvisioningAssignmentStateImpl[] childAssignmentArray = new ProvisioningAssignmentStateImpl[childAssignmentStates.size()];

        for (int i = 0; i < childAssignmentStates.size(); i++)
        {
          childAssignmentArray[i] = (ProvisioningAssignmentStateImpl) childAssignmentStates.get(i);
        }

        assignmentState.setChildAssignmentStates(childAssignmentArray);
      }
    }
    catch (SQLException e)
    {
      s_log.error("SQL Exception:ProvisionAssignmentDAO:findAssignment ", e);
      throw new AssignmentException(e);
    }
    catch (UrnException e)
    {
      s_log.error("UrnException:ProvisionAssignmentDAO:findAssignment ", e);
      throw new AssignmentException(e);
    }
    finally
    {
      if (rs != null)
      {
        JDBCUtil.close(rs);
      }
      if (pstmt != null)
      {
        JDBCUtil.close(pstmt);
      }
    }

    return assignmentState;
  }

  /**
   * method to find all pending assignments
   * 
   * @throws AssignmentException
   */
  public ProvisioningAssignmentStateImpl[] findAllPendingAssignments() throws AssignmentException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO: inside findAllPendingAssignments");
    }

    PreparedStatement pstmt = null;
    ResultSet rs = null;
    ArrayList passignStateList = new ArrayList();

    try
    {
      Connection conn = this.getConnection();
      pstmt = conn.prepareStatement(ProvisionAssignmentDAO.FIND_ALL_PENDING_SQL);
      // These two statuses are the ones FIND_ALL_PENDING_SQL treats as pending.
      pstmt.setString(1, ProvisionStatusType.ASSIGNED.getKey().toString());
      pstmt.setString(2, ProvisionStatusType.READY.getKey().toString());

      rs = pstmt.executeQuery();
      while (rs.next())
      {
        passignStateList.add(this.populateAssignment(rs));
      }

    }
    catch (SQLException e)
    {
      s_log.error("SQL Exception:findAllPendingAssignments: ", e);
      throw new AssignmentException(e);
    }
    finally
    {
      if (rs != null)
      {
        JDBCUtil.close(rs);
      }
      if (pstmt != null)
      {
        JDBCUtil.close(pstmt);
      }
    }

    ProvisioningAssignmentStateImpl[] assignmentStates;
    // An empty result is reported as null, not as an empty array, so callers must check for null.
    if (0 == passignStateList.size())
    {
      return null;
    }
    else
    {
      assignmentStates = new ProvisioningAssignmentStateImpl[passignStateList.size()];
      passignStateList.toArray(assignmentStates);
    }

    return assignmentStates;
  }

  /**
   * Maps the current row of any full-column assignment query into a state object without moving
   * the cursor. It makes one extra database call per row to fetch the encrypted secrets.
   */
  private ProvisioningAssignmentStateImpl populateAssignment(ResultSet rs) throws SQLException, AssignmentException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO: inside populateAssignment");
    }

    Date startTime = rs.getTimestamp(ASSIGNMENT_START_TIME);
    long targetResetTime = rs.getLong(ASSIGNMENT_TARGET_RESET_TIME);
    boolean preventReImage = rs.getBoolean(ASSIGNMENT_PREVENT_REIMAGE);
    Date lastModifiedTime = rs.getTimestamp(ASSIGNMENT_LAST_MODIFIED_TIME);
    String assignmentGuid = rs.getString(ASSIGNMENT_GUID);
    String name = rs.getString(ASSIGNMENT_NAME);
    String description = rs.getString(ASSIGNMENT_DESCRIPTION);
    String imageUrnStr = rs.getString(ASSIGNMENT_COMP_URN);
    String stageUrnStr = rs.getString(ASSIGNMENT_STAGE_URN);
    String networkUrnStr = rs.getString(ASSIGNMENT_NETWORK_URN);
    String bootServerUrnStr = rs.getString(ASSIGNMENT_BOOT_SERVER_URN);
    String dhcpServerUrnStr = rs.getString(ASSIGNMENT_DHCP_SERVER_URN);
    String userName = rs.getString(ASSIGNMENT_USERNAME);
    String stageUserName = rs.getString(ASSIGNMENT_STAGE_USERNAME);
    String stagePassword = rs.getString(ASSIGNMENT_STAGE_PASSWORD);
    // Status, type and subtype are translated from their stored keys only when the column is
    // non-null; a null column leaves the field null.
    String statusStr = rs.getString(STATUS);
    ProvisionStatusType status = null;
    if (null != statusStr)
    {
      status = ProvisionStatusType.fromKey(statusStr);
    }
    String assignmentTypeStr = rs.getString(ASSIGNMENT_TYPE);
    ProvisioningAssignmentType assignmentType = null;
    if (null != assignmentTypeStr)
    {
      assignmentType = ProvisioningAssignmentType.fromKey(assignmentTypeStr);
    }
    String assignmentSubtypeStr = rs.getString(ASSIGNMENT_SUBTYPE);
    ProvisioningAssignmentSubtype assignmentSubtype = null;
    if (null != assignmentSubtypeStr)
    {
      assignmentSubtype = ProvisioningAssignmentSubtype.fromKey(assignmentSubtypeStr);
    }

    URN imageUrn = null;
    URN stagingStorageUrn = null;
    URN networkProfileUrn = null;
    URN bootServerUrn = null;
    URN dhcpServerUrn = null;

    Map encryptedProps = null;

    try
    {
      // Fetched before the URNs are parsed, so an SQL failure here surfaces as AssignmentException
      // before any URN error could.
      encryptedProps = getEncryptedValMap(assignmentGuid);
    }
    catch (SQLException e)
    {
      s_log.error("ComponentException:ProvisionAssignmentDAO:populateAssignment: " +
      "Exception occurred while fetching secret properties of the assignment, identified by " + assignmentGuid + " guid.", e);
      throw new AssignmentException(e);

    }

    try
    {
      if (null != imageUrnStr)
      {
        imageUrn = URN.fromString(imageUrnStr);
      }
      if (null != stageUrnStr)
      {
        stagingStorageUrn = URN.fromString(stageUrnStr);
      }
      if (null != networkUrnStr)
      {
        networkProfileUrn = URN.fromString(networkUrnStr);
      }
      if (null != bootServerUrnStr)
      {
        bootServerUrn = URN.fromString(bootServerUrnStr);
      }
      if (null != dhcpServerUrnStr)
      {
        dhcpServerUrn = URN.fromString(dhcpServerUrnStr);
      }
    }
    catch (UrnException e)
    {
      throw new AssignmentException(e);
    }

    // Reads the whole CLOB: getSubString is 1-based, so (1, length) covers every character, with
    // the length narrowed to int.
    Clob propertiesClob = rs.getClob(ASSIGNMENT_PROPERTIES);
    int length = (int) propertiesClob.length();
    String properties = propertiesClob.getSubString(1, length);

    // An assignment must have an image URN; a row whose COMPONENT_URN is null is rejected as an
    // internal error.
    if (null == imageUrn)
    {
      throw new AssignmentException(AssignmentImplRsrc.INTERNAL_ERROR);
    }

    // The constructor takes the guid, the properties XML, the URNs and the encrypted map; the
    // remaining fields are set afterwards.
    ProvisioningAssignmentStateImpl assignmentState = new ProvisioningAssignmentStateImpl(assignmentGuid, properties, imageUrn, networkProfileUrn,
        bootServerUrn, dhcpServerUrn, stagingStorageUrn, encryptedProps);

    assignmentState.setLabel(name);
    assignmentState.setDescription(description);
    assignmentState.setStatus(status);
    assignmentState.setAssignmentType(assignmentType);
    assignmentState.setAssignmentSubtype(assignmentSubtype);
    assignmentState.setStartTime(startTime);
    assignmentState.setUsername(userName);
    assignmentState.setStagingUsername(stageUserName);
    assignmentState.setStagingPassword(stagePassword);
    assignmentState.setLastModifiedTime(lastModifiedTime);
    assignmentState.setTargetResetTime(targetResetTime);
    assignmentState.setPreventReImageChoice(preventReImage);

    return assignmentState;
  }

  /**
   * Fetches encrypted property values from the repository for an assignment
   *
   * @param assignmentGuid
   *          Unique identifier of the assignment for which encrypted property
   *          values have to be fetched
   * @return Map<propKey, encryptedPropValue>
   * @throws SQLException
   */
  private Map getEncryptedValMap(String assignmentGuid) throws SQLException
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("ProvisionStatusDAO: Fetching encrypted values for assignment: " + assignmentGuid);
    }

    OracleCallableStatement cstmt = null;
    Map encryptedValMap = null;

    try
    {
      Connection conn = this.getConnection();

      cstmt = (OracleCallableStatement) conn.prepareCall(FETCH_ENCRYPTED_VALS);
      cstmt.setString(1, assignmentGuid);
      // Parameter 2 is an output collection of the named database type, read back as an
      // oracle.sql.ARRAY.
      cstmt.registerOutParameter(2, Types.ARRAY, MGMT_SWLIB_NV_RAW_PARAMS_LIST);
      cstmt.execute();
      ARRAY pathArray = cstmt.getARRAY(2);

      Object[] keyValArray;
      // When getArray yields null, the method returns a null map, not an empty one.
      if ((keyValArray = (Object[]) pathArray.getArray()) != null)
      {
        if (s_log.isDebugEnabled())
        {
          s_log.debug("ProvisionStatusDAO: Size of encrypted values map: " + keyValArray.length);
        }

        encryptedValMap = new HashMap();

        for (int i = 0; i < keyValArray.length; i++)
        {
          // Each element is a name/value struct: attribute 0 is the property key and attribute 1
          // the encrypted value, kept as the object the driver returns. A repeated key keeps the
          // later value.
          Object[] keyVal = ((oracle.sql.STRUCT) keyValArray[i]).getAttributes();
          String key = (String) keyVal[0];
          encryptedValMap.put(key, keyVal[1]);
        }
      }
      else
      {
        if (s_log.isDebugEnabled())
        {
          s_log.debug("ProvisionStatusDAO: No encrypted values found for assignment: " + assignmentGuid);
        }
      }
    }
    catch (SQLException sqe)
    {
      // SQL errors propagate unchanged, and the statement is closed in finally.
      throw sqe;
    }
    finally
    {
      if (null != cstmt)
      {
        cstmt.close();
      }
    }

    return encryptedValMap;
  }

  /**
   * method to find all targets of an assignment
   * 
   * @param assignment
   *          guid
   * @throws AssignmentException
   */
  public URN[] findAllTargets(String assignment_guid) throws AssignmentException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO:findAllTargets - SQL String is " + ProvisionAssignmentDAO.FIND_ASSIGNMENT_URN_SQL);
      s_log.info("ProvisionAssignmentDAO:findAllTargets -GUID is " + assignment_guid);
    }
    // With statusChange false, findTargets uses FIND_ASSIGNMENT_URN_SQL and never reads the status
    // argument, so every target of the assignment is returned, whatever its status.
    return this.findTargets(assignment_guid, ProvisionStatusType.PROVISIONED, null, false);
  }

  /**
   * method to find the properties specific to a target of an assignment
   * 
   * @param assignment
   *          guid
   * @throws AssignmentException
   */
  public PropertySetter getTargetSpecificProperties(ProvisioningAssignmentState assignmentState, String assignmentGuid, String targetGuid)
      throws AssignmentException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO: inside getTargetSpecificProperties: ");
    }

    PreparedStatement pstmt = null;
    ResultSet rs = null;
    PropertySetter assignmentProperties = null;

    try
    {
      Connection conn = this.getConnection();
      if (s_log.isInfoEnabled())
      {
        s_log.info("ProvisionAssignmentDAO: targetspec SQL is " + ProvisionAssignmentDAO.FIND_TARGET_SPEC_PROP_SQL);
      }
      pstmt = conn.prepareStatement(ProvisionAssignmentDAO.FIND_TARGET_SPEC_PROP_SQL);

      pstmt.setString(1, assignmentGuid);
      pstmt.setString(2, targetGuid);

      rs = pstmt.executeQuery();

      // No row, a null BLOB or a missing property dictionary all lead to a null result.
      if (rs.next())
      {
        Blob propertyBlob = rs.getBlob(TARGET_SPEC_ASSIGNMENT_PROPS);

        if (null != propertyBlob)
        {
          // BLOB offsets are 1-based; the whole content is read and decoded with the platform
          // default charset, as createAssignment encoded it.
          byte[] propertyBytes = propertyBlob.getBytes(1, (int) propertyBlob.length());
          if (null != propertyBytes)
          {
            String properties = new String(propertyBytes);
            if (null != properties)
            {

              if (s_log.isInfoEnabled())
              {
                s_log.info("ProvisionAssignmentDAO:getTargetSpecificProperties: Properties are " + properties);
              }

              // The XML is parsed against the property dictionary of the state that was passed in,
              // not one loaded from the database.
              PropertyDictionary assignmentDictionary = assignmentState.getConfigurationPropertiesTypes();

              if (null != assignmentDictionary)
              {
                try
                {
                  assignmentProperties = assignmentDictionary.getProperties(properties);
                }
                catch (PropertyException e)
                {
                  s_log.error("Found PropertyException, while getting propertyFromXML");
                  throw new AssignmentException(e);
                }
              }
            }
          }
        }
      }

    }
    catch (SQLException e)
    {
      s_log.error("ProvisionAssignmentDAO:getTargetSpecificProperties: SQLException ", e);
      throw new AssignmentException(e);
    }
    finally
    {
      if (rs != null)
      {
        JDBCUtil.close(rs);
      }
      if (pstmt != null)
      {
        JDBCUtil.close(pstmt);
      }
    }

    return assignmentProperties;
  }

  public URN[] findTargetsInGivenState(String assignment_guid, ProvisionStatusType status) throws AssignmentException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO: findTargetsInGivenState -  SQL String is " + FIND_STATUS_SQL);
    }

    // The status filter applies to the per-assignment target status in MGMT_PROV_ASN_TARGETS.
    return this.findTargets(assignment_guid, status, null, true);
  }

  public URN[] findHWTargetsInGivenState(String assignment_guid, ProvisionStatusType status) throws AssignmentException {
    // This literal is bound as PROV_TARGET_TYPE through PROV_TGT_TYPE_FILTER.
    String hwType = "hw";
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO: findHWTargetsInGivenState -  SQL String is " + FIND_STATUS_SQL + PROV_TGT_TYPE_FILTER);
    }

    return this.findTargets(assignment_guid, status, hwType, true);
  }
  /**
   * method to find the targets of an assignment, optionally restricted to a
   * status and a target type
   * 
   * @param assignment
   *          guid
   * @throws AssignmentException
   */
  private URN[] findTargets(String assignment_guid, ProvisionStatusType status, String tgtType, boolean statusChange) throws AssignmentException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO: inside findTargets");
    }

    PreparedStatement pstmt = null;
    ResultSet rs = null;
    ArrayList targetURNList = new ArrayList();

    try
    {
      Connection conn = this.getConnection();
      // statusChange selects the query: true filters by status and, if tgtType is given, by type;
      // false lists all targets.
      if (true == statusChange)
      {
        if (s_log.isInfoEnabled())
        {
          s_log.info("ProvisionAssignmentDAO:findTargets: FIND_STATUS_SQL is=> " + FIND_STATUS_SQL);
        }
        
        if(tgtType !=null)
        {
          
          pstmt = conn.prepareStatement(FIND_STATUS_SQL+PROV_TGT_TYPE_FILTER);
          // Parameter 3 can be set before 1 and 2 because JDBC parameters are bound by position,
          // not in call order.
          pstmt.setString(3, tgtType);
        }
        else{
          pstmt = conn.prepareStatement(FIND_STATUS_SQL);
        }
        pstmt.setString(1, assignment_guid);
        // status must be non-null on this path, since its key is read.
        pstmt.setString(2, status.getKey().toString());
      }
      else
      {
        pstmt = conn.prepareStatement(FIND_ASSIGNMENT_URN_SQL);
        if (s_log.isInfoEnabled())
        {
          s_log.info("ProvisionAssignmentDAO:findTargets:  is=> " + FIND_ASSIGNMENT_URN_SQL+" assignmentGuid="+assignment_guid);
        }
        
        pstmt.setString(1, assignment_guid);
      }
      rs = pstmt.executeQuery();

      while (rs.next())
      {
        String targetType = rs.getString(PROV_TARGET_TYPE);
        String targetGuid = rs.getString(PROV_TGT_GUID);
        // Each URN is rebuilt from the stored type and guid; a value URN cannot parse ends the
        // method with AssignmentException.
        URN targetUrn = URN.fromTypeAndGuid(targetType, targetGuid);
        targetURNList.add(targetUrn);
      }
      if (s_log.isInfoEnabled())
      {
        s_log.info("ProvisionAssignmentDAO:findTargets:  list has " + targetURNList.size());
      }

    }
    catch (UrnException e)
    {
      s_log.error("ProvisionAssignmentDAO:findTargets: URNException ", e);
      throw new AssignmentException(e);
    }
    catch (SQLException e)
    {
      s_log.error("ProvisionAssignmentDAO:findTargets: SQLException ", e);
      throw new AssignmentException(e);
    }
    finally
    {
      if (rs != null)
      {
        JDBCUtil.close(rs);
      }
      if (pstmt != null)
      {
        JDBCUtil.close(pstmt);
      }
    }
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO:findTargets: found total => " + targetURNList.size() + " targets");
    }
    URN[] targetUrns;
    // No matching target gives null, not an empty array.
    if (0 == targetURNList.size())
    {
      return null;
    }
    else
    {
      targetUrns = new URN[targetURNList.size()];
      targetURNList.toArray(targetUrns);
    }

    return targetUrns;
  }

  /**
   * method to find assignment status
   * 
   * @param assignment
   *          guid
   * @throws AssignmentException
   */
  public ProvisionStatusType[] findAllTargetStatus(String assignment_guid) throws AssignmentException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO: inside method findAllTargetStatus");
    }

    PreparedStatement pstmt = null;
    ResultSet rs = null;
    ArrayList statusList = new ArrayList();

    try
    {
      Connection conn = this.getConnection();
      if (s_log.isInfoEnabled())
      {
        s_log.info("ProvisionAssignmentDAO:findTargetStatus: FIND_TARGET_STATUS_SQL is=> " + FIND_TARGET_STATUS_SQL);
      }
      pstmt = conn.prepareStatement(FIND_TARGET_STATUS_SQL);
      pstmt.setString(1, assignment_guid);
      rs = pstmt.executeQuery();

      // One status per target row, in no guaranteed order, since the query has no ORDER BY and
      // does not return the target guid.
      while (rs.next())
      {
        String targetStatusStr = rs.getString(STATUS);
        ProvisionStatusType targetStatus = ProvisionStatusType.fromKey(targetStatusStr);
        statusList.add(targetStatus);
      }
    }
    catch (SQLException e)
    {
      s_log.error("ProvisionAssignmentDAO:findTargetStatus: SQLException ", e);
      throw new AssignmentException(e);
    }
    finally
    {
      if (rs != null)
      {
        JDBCUtil.close(rs);
      }
      if (pstmt != null)
      {
        JDBCUtil.close(pstmt);
      }
    }
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO:findTargetStatus: found total => " + statusList.size() + " targets");
    }
    ProvisionStatusType[] targetStatus;
    if (0 == statusList.size())
    {
      return null;
    }
    else
    {
      targetStatus = new ProvisionStatusType[statusList.size()];
      statusList.toArray(targetStatus);
    }

    return targetStatus;
  }

  /**
   * method to find assignment status
   * 
   * @param assignment
   *          guid
   * @throws AssignmentException
   */
  public ProvisionStatusType[] findAllHWTargetStatus(String assignment_guid,
      String exceptTargetGuid) throws AssignmentException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO: inside private method findAllHWTargetStatus");
    }

    PreparedStatement pstmt = null;
    ResultSet rs = null;
    ArrayList statusList = new ArrayList();
    // The hardware server key is the only type matched; exceptTargetGuid is left out of the
    // result.
    String targetType = ProvisionTargetType.HARDWARE_SERVER.getKey().toString();

    try
    {
      Connection conn = this.getConnection();
      if (s_log.isInfoEnabled())
      {
        s_log.info("ProvisionAssignmentDAO:findAllHWTargetStatus: FIND_ALL_HW_TARGET_STATUS_SQL is=> " + FIND_ALL_HW_TARGET_STATUS_SQL);
      }
      pstmt = conn.prepareStatement(FIND_ALL_HW_TARGET_STATUS_SQL);

      pstmt.setString(1, assignment_guid);
      pstmt.setString(2, targetType);
      pstmt.setString(3, exceptTargetGuid);
      rs = pstmt.executeQuery();

      while (rs.next())
      {
        String targetStatusStr = rs.getString(STATUS);
        ProvisionStatusType targetStatus = ProvisionStatusType.fromKey(targetStatusStr);
        statusList.add(targetStatus);
      }
    }
    catch (SQLException e)
    {
      s_log.error("ProvisionAssignmentDAO:findAllHWTargetStatus: SQLException ", e);
      throw new AssignmentException(e);
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO:findAllHWTargetStatus: found total => " + statusList.size() + " targets");
    }
    ProvisionStatusType[] targetStatus;
    if (0 == statusList.size())
    {
      return null;
    }
    else
    {
      targetStatus = new ProvisionStatusType[statusList.size()];
      statusList.toArray(targetStatus);
    }

    return targetStatus;
  }

  /**
   * method to find assignment status
   * 
   * @param assignment
   *          guid
   * @throws AssignmentException
   */
  public ProvisionStatusType[] findAllHWClusterTargetStatus(
      String assignment_guid, String exceptTargetGuid)
      throws AssignmentException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO: inside private method findAllHWTargetStatus");
    }

    PreparedStatement pstmt = null;
    ResultSet rs = null;
    ArrayList statusList = new ArrayList();
    String targetTypeHW = ProvisionTargetType.HARDWARE_SERVER.getKey()
        .toString();
    // Hardware server and cluster types both match the IN list, so a cluster target's status is
    // returned with its servers' statuses.
    String targetTypeCluster = ProvisionTargetType.CLUSTER.getKey().toString();

    try
    {
      Connection conn = this.getConnection();
      if (s_log.isInfoEnabled())
      {
        s_log.info("ProvisionAssignmentDAO:findAllHWClusterTargetStatus: FIND_ALL_HW_CLUSTER_TARGET_STATUS_SQL is=> "
            + FIND_ALL_HW_CLUSTER_TARGET_STATUS_SQL);
      }
      pstmt = conn
          .prepareStatement(FIND_ALL_HW_CLUSTER_TARGET_STATUS_SQL);

      // The shifted binding: guid at 1, the two types at 2 and 3, the excluded target at 4.
      pstmt.setString(1, assignment_guid);
      pstmt.setString(2, targetTypeHW);
      pstmt.setString(3, targetTypeCluster);
      pstmt.setString(4, exceptTargetGuid);
      rs = pstmt.executeQuery();

      while (rs.next())
      {
        String targetStatusStr = rs.getString(STATUS);
        ProvisionStatusType targetStatus = ProvisionStatusType
            .fromKey(targetStatusStr);
        statusList.add(targetStatus);
      }
    }
    catch (SQLException e)
    {
      s_log.error(
          "ProvisionAssignmentDAO:findAllHWClusterTargetStatus: SQLException ",
          e);
      throw new AssignmentException(e);
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO:findAllHWClusterTargetStatus: found total => "
          + statusList.size() + " targets");
    }
    ProvisionStatusType[] targetStatus;
    if (0 == statusList.size())
    {
      return null;
    }
    else
    {
      targetStatus = new ProvisionStatusType[statusList.size()];
      statusList.toArray(targetStatus);
    }

    return targetStatus;
  }

  /**
   * method to find the hardware server targets currently assigned to an
   * assignment
   * 
   * @param assignment
   *          guid
   * @throws AssignmentException
   */
  public URN[] findAllHWTargets(String assignment_guid)
      throws AssignmentException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO: inside findAllHWTargets");
    }

    PreparedStatement pstmt = null;
    ResultSet rs = null;
    // The type bound as the filter is also the type given to each URN, because this query does not
    // select PROV_TARGET_TYPE.
    String targetType = ProvisionTargetType.HARDWARE_SERVER.getKey().toString();
    ArrayList targetURNList = new ArrayList();
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO: findAllHWTargets - SQL String is "
          + ProvisionAssignmentDAO.FIND_ALL_ASN_HW_URN_SQL);
    }

    try
    {
      Connection conn = this.getConnection();
      pstmt = conn.prepareStatement(FIND_ALL_ASN_HW_URN_SQL);
      pstmt.setString(1, assignment_guid);
       pstmt.setString(2, targetType);

      rs = pstmt.executeQuery();

      while (rs.next())
      {
        String targetGuid = rs.getString(PROV_TGT_GUID);
        URN targetUrn = URN.fromTypeAndGuid(targetType, targetGuid);
        targetURNList.add(targetUrn);
      }
    }
    catch (Exception e)
    {
      // Every exception, URN construction errors included, is logged and wrapped here.
      s_log.error(
          "Exception:ProvisionAssignmentDAO:findAllHWTargets is=>" ,
          e);
      throw new AssignmentException(e);
    }
    finally
    {
      if (rs != null)
      {
        JDBCUtil.close(rs);
      }
      if (pstmt != null)
      {
        JDBCUtil.close(pstmt);
      }
    }

    URN[] targetUrns;
    if (0 == targetURNList.size())
    {
      return null; // no target
    }
    else
    {
      targetUrns = new URN[targetURNList.size()];
      targetURNList.toArray(targetUrns);
    }

    return targetUrns;
  }

  /**
   * Reads only LAST_MODIFIED_TIME for one assignment; returns null when the guid has no row or the
   * column is null.
   */
  public Date getLastModifiedTime(String assignment_guid)
      throws AssignmentException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO: inside getLastModifiedTime");
    }

    PreparedStatement pstmt = null;
    ResultSet rs = null;
    Date lastModifiedTime = null;
    if (s_log.isInfoEnabled())
    {
      s_log
          .info("ProvisionAssignmentDAO: getLastModifiedTime - SQL String is "
              + ProvisionAssignmentDAO.FIND_LATEST_MODIFIED_TIME_SQL);
    }

    try
    {
      Connection conn = this.getConnection();
      pstmt = conn
          .prepareStatement(ProvisionAssignmentDAO.FIND_LATEST_MODIFIED_TIME_SQL);
      pstmt.setString(1, assignment_guid);

      rs = pstmt.executeQuery();

      if (rs.next())
      {
        lastModifiedTime = rs.getTimestamp(ASSIGNMENT_LAST_MODIFIED_TIME);
      }
    }
    catch (SQLException e)
    {
      s_log.error(
          "SQLException:ProvisionAssignmentDAO:getLastModifiedTime is=>", e);
      throw new AssignmentException(e);
    }
    finally
    {
      if (rs != null)
      {
        JDBCUtil.close(rs);
      }
      if (pstmt != null)
      {
        JDBCUtil.close(pstmt);
      }
    }

    return lastModifiedTime;
  }

  /**
   * method to find all assignments with specified suite assignment guid
   * 
   * @param assignment
   *          guid
   * @throws AssignmentException
   */
  public ProvisioningAssignmentStateImpl[] getAllImageAssignmentsForSuite(String assignment_guid) throws AssignmentException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO: inside getAllImageAssignmentsForSuite");
    }

    PreparedStatement pstmt = null;
    ResultSet rs = null;
    ArrayList passignStateList = new ArrayList();

    try
    {
      Connection conn = this.getConnection();
      pstmt = conn.prepareStatement(FIND_SUITE_SQL);

      pstmt.setString(1, assignment_guid);

      rs = pstmt.executeQuery();

      while (rs.next())
      {
        // Each child row is populated like any assignment, then given the URN of the assignment it
        // depends on, or null when DEP_ON_ASN_GUID is empty.
        ProvisioningAssignmentStateImpl asnState = this.populateAssignment(rs);
        String depOnAsnGuid = rs.getString(ASSIGNMENT_DEP_ON_ASN_GUID);
        URN depOnAsnUrn = null;
        try
        {
          if (null != depOnAsnGuid)
          {
            depOnAsnUrn = AssignmentURNFactory.newAssignmentURN(depOnAsnGuid);
          }
        }
        catch (UrnException e)
        {
          throw new AssignmentException(e);
        }
        asnState.setDependentOnAssignmentUrn(depOnAsnUrn);

        passignStateList.add(asnState);
      }

    }
    catch (SQLException e)
    {
      s_log.error("SQL Exception:getAllImageAssignmentsForSuite: ", e);
      throw new AssignmentException(e);
    }
    finally
    {
      if (rs != null)
      {
        JDBCUtil.close(rs);
      }
      if (pstmt != null)
      {
        JDBCUtil.close(pstmt);
      }
    }

    ProvisioningAssignmentStateImpl[] assignmentStates;
    if (0 == passignStateList.size())
    {
      return null;
    }
    else
    {
      assignmentStates = new ProvisioningAssignmentStateImpl[passignStateList.size()];
      passignStateList.toArray(assignmentStates);
    }

    return assignmentStates;
  }

  /**
   * method to update assignment
   * 
   * @param assignmentState
   * @throws AssignmentException
   */
  public ProvisioningAssignmentStateImpl updateAssignment(ProvisioningAssignmentState assignmentState) throws AssignmentException
  {

    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO: inside updateAssignment");
    }
    if (assignmentState == null)
    {
      throw new AssignmentException(AssignmentImplRsrc.INVALID_PARAMETER, new Object[] {"ProvisioningAssignmentState"});
    }
    // Scalar fields are written before the target rows, then the assignment is reloaded; both
    // helpers are public and check for null themselves.
    updateAssignmentOnly(assignmentState);
    updateAssignmentTargets(assignmentState);

    return this.findAssignment(assignmentState.getUrn().getGuid());
  }

  public void updateAssignmentOnly(ProvisioningAssignmentState assignmentState) throws AssignmentException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO: inside updateAssignmentOnly");
    }
    if (assignmentState == null)
    {
      throw new AssignmentException(AssignmentImplRsrc.INVALID_PARAMETER, new Object[] {"ProvisioningAssignmentState"});
    }

    String name = assignmentState.getLabel();
    String description = assignmentState.getDescription();
    // Unlike creation, a null status is not defaulted and is sent as NULL.
    String status = null;
    if (null != assignmentState.getStatus() && null != assignmentState.getStatus().getKey())
    {
      status = assignmentState.getStatus().getKey().toString();
    }
    String stageUrnStr = (null == assignmentState.getStagingStorageUrn()) ? null : assignmentState.getStagingStorageUrn().toString();
    String imageUrnStr = (null == assignmentState.getImageUrn()) ? null : assignmentState.getImageUrn().toString();
    String networkUrnStr = (null == assignmentState.getNetworkProfileUrn()) ? null : assignmentState.getNetworkProfileUrn().toString();
    String bootServerUrnStr = (null == assignmentState.getBootServerUrn()) ? null : assignmentState.getBootServerUrn().toString();
    String dhcpServerUrnStr = (null == assignmentState.getDhcpServerUrn()) ? null : assignmentState.getDhcpServerUrn().toString();

    String userName = assignmentState.getUsername();
    String stageUserName = assignmentState.getStagingUsername();
    String stagePassword = assignmentState.getStagingPassword();

    long targetResetTime = assignmentState.getTargetResetTime();
    boolean preventReImage = assignmentState.getPreventReImageChoice();

    Timestamp startTime = (null == assignmentState.getStartTime()) ? null : new Timestamp(assignmentState.getStartTime().getTime());
    // getUrn must be non-null: its guid selects the row to update and is bound as the sixteenth
    // parameter.
    String assignment_guid = assignmentState.getUrn().getGuid();
    OracleCallableStatement cstmt = null;
    Clob propertiesClob = null;
    ResultSet rs = null;

    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO:updateAssignment- SQL is " + ProvisionAssignmentDAO.UPDATE_ASSIGNMENT_SQL);
    }

    try
    {
      Connection conn = this.getConnection();
      // The call is prepared before the CLOB is created; if creating the CLOB fails, finally still
      // closes the statement, and freeTemporaryLob ignores the null.
      cstmt = (OracleCallableStatement) conn.prepareCall(ProvisionAssignmentDAO.UPDATE_ASSIGNMENT_SQL);

      propertiesClob = this.getConfigurationProperties(assignmentState, conn);

      int i = 1;
      cstmt.setString(i++, name);
      cstmt.setString(i++, description);
      cstmt.setString(i++, status);
      cstmt.setString(i++, imageUrnStr);
      cstmt.setString(i++, stageUrnStr);
      cstmt.setString(i++, networkUrnStr);
      cstmt.setString(i++, bootServerUrnStr);
      cstmt.setString(i++, dhcpServerUrnStr);
      // preventReImage is ninth here, between the server URNs and the user name, while CREATE_SQL
      // binds it as the last scalar.
      cstmt.setBoolean(i++, preventReImage);
      cstmt.setString(i++, userName);
      cstmt.setString(i++, stageUserName);
      cstmt.setString(i++, stagePassword);
      cstmt.setTimestamp(i++, startTime, new GregorianCalendar());
      cstmt.setObject(i++, propertiesClob);
      cstmt.setLong(i++, targetResetTime);
      cstmt.setString(i++, assignment_guid);

      Map clearTextValues = assignmentState.getConfigurationProperties().getGuidClearValSecretProps();
      if (clearTextValues != null && s_log.isDebugEnabled())
      {
        s_log.debug("ProvisionAssignmentDAO: Size of secret property values that will be encrypted during update: " + clearTextValues.size() 
            + ". Assignment id: " + assignment_guid);
      }
      JDBCUtil.setArray(conn, cstmt, i++, MGMT_SWLIB_NV_RAW_PARAMS_LIST, this.getRepositoryFormatForSecretProps(clearTextValues, conn, false));

      Map encryptedValues = assignmentState.getConfigurationProperties().getGuidEncryptedValSecretProps();
      if (encryptedValues != null && s_log.isDebugEnabled())
      {
        s_log.debug("ProvisionAssignmentDAO: Size of secret property values that are already encrypted" +
            " and will be stored as is during update: " + encryptedValues.size() + ". Assignment id: " + assignment_guid);
      }

      JDBCUtil.setArray(conn, cstmt, i++, MGMT_SWLIB_NV_RAW_PARAMS_LIST, this.getRepositoryFormatForSecretProps(encryptedValues, conn, true));

      cstmt.executeUpdate();
    }
    catch (SQLException e)
    {
      s_log.error("SQLException:ProvisionAssignmentDAO:update is=>", e);
      throw new AssignmentException(e);
    }
    finally
    {
      if (cstmt != null)
      {
        JDBCUtil.close(cstmt);
      }
      freeTemporaryLob(propertiesClob);
    }

  }

  public void updateAssignmentTargets(ProvisioningAssignmentState assignmentState) throws AssignmentException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO: inside updateAssignmentTargets");
    }
    if (assignmentState == null)
    {
      throw new AssignmentException(AssignmentImplRsrc.INVALID_PARAMETER, new Object[] {"ProvisioningAssignmentState"});
    }
    String assignment_guid = assignmentState.getUrn().getGuid();
    URN[] targetUrns = assignmentState.getProvisioningTargets();
    String targetGuid;

    if ((targetUrns != null) && ((targetUrns.length > 0)))
    {
      try
      {
        // The assignment's own status is written to every target row listed in the state.
        String targetStatusStr = assignmentState.getStatus().getKey().toString();

        Connection conn = this.getConnection();
        for (int i = 0; i < targetUrns.length; i++)
        {
          PreparedStatement pstmt = null;
          Blob propertyBlob = null;
          try
          {
            targetGuid = targetUrns[i].getGuid();
            // getTargetProperties returns null when the state holds no properties for this target,
            // and that null is bound as the new PROPERTIES value.
            propertyBlob = this.getTargetProperties(assignmentState, targetUrns[i], conn);
            pstmt = conn.prepareStatement(ProvisionAssignmentDAO.UPDATE_TARGET_SPEC_PROP_SQL);

            int index = 1;
            pstmt.setObject(index++, propertyBlob);
            pstmt.setString(index++, targetStatusStr);
            pstmt.setString(index++, assignment_guid);
            pstmt.setString(index++, targetGuid);

            pstmt.executeUpdate();
            JDBCUtil.close(pstmt);
          }
          catch (SQLException e)
          {
            s_log.error("SQL Exception:ProvisionStatusDAO:createAssignment " + e.getMessage());
            throw new AssignmentException(e);
          }
          finally
          {
            JDBCUtil.close(pstmt);
            // The temporary BLOB is freed for each target, on success or failure, so LOBs do not
            // pile up in the session over a long target list.
            freeTemporaryLob(propertyBlob);
          }
        }
      }
      catch (Exception e)
      {
        // This catch also receives the AssignmentException thrown for an SQL failure above and
        // wraps it once more.
        s_log.error("Exception:ProvisionStatusDAO:createAssignment " + e.getMessage());
        throw new AssignmentException(e);
      }
    }

  }

  /**
   * Searches for assignments based on the supplied criteria
   */
  public ProvisioningAssignmentSearchResults searchAssignments(ProvisioningAssignmentSearchCriteria criteria) throws AssignmentException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO: inside searchAssignments");
    }
    StringBuffer sql = new StringBuffer(SEARCH_SQL);
    // Criteria append in array order. The first clause appended opens a WHERE clause and later
    // ones append AND, so their output relies on the text already in the buffer.
    for (int i = 0; i < ALL_SEARCH_CRITERIA.length; i++)
    {
      // ALL_SEARCH_CRITERIA is declared after the criterion fields, so static initialization fills
      // it with non-null objects; declaring it above them would leave null elements.
      ALL_SEARCH_CRITERIA[i].appendSql(criteria, sql);
    }

    // max caps the summaries returned and is reported back in the results; a max of zero or less
    // reads no rows.
    int max = criteria.getMaxResults();

    List assignmentSummaryList = (max > 0) ? (new ArrayList(max)) : (new ArrayList());

    ResultSet rs = null;
    Statement statement = null;
    ProvisioningAssignmentSearchResultsImpl searchResults = new ProvisioningAssignmentSearchResultsImpl();
    searchResults.setStartIndex(criteria.getStartIndex());
    searchResults.setMaxResults(max);

    // this list contains the assignments found in this particular search
    assignmentSummaryList = new ArrayList();
    if (s_log.isInfoEnabled())
    {
      s_log.info("ProvisionAssignmentDAO: searchAssignments: sql is " + sql.toString());
    }
    try
    {
      // A scroll-insensitive cursor lets the code jump to the last row for the total count and
      // then back to the requested start row.
      statement = this.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      rs = statement.executeQuery(sql.toString());
      rs.last();
      if (s_log.isInfoEnabled())
      {
        s_log.info("ProvisionHWStateDAO:searchHardwareServers: available entries are " + rs.getRow());
      }
      // getRow after last() is the total number of matches, and 0 for an empty result.
      searchResults.setAllMatchingAssignmentCount(rs.getRow());
      rs.first();
      // Example: with 25 matches, start index 20 and max 10, absolute(21) succeeds and the loop
      // reads rows 21 to 25, stopping once next() moves past row 25. A start index of 30 makes
      // absolute(31) fail, and nothing is read.
      if (rs.absolute(ASSIGNMENT_START_TIME_NO + criteria.getStartIndex()))
      {
        ProvisioningAssignmentSummary pAssignmentSummary;
        for (int i = 0; ((i < max) && (!rs.isAfterLast())); i++)
        {
          // The start time is read by index because the cast column has no alias.
          Date startTime = rs.getTimestamp(ASSIGNMENT_START_TIME_NO);
          String assignmentGuid = rs.getString(ASSIGNMENT_GUID);
          String name = rs.getString(ASSIGNMENT_NAME);
          String imageUrnStr = rs.getString(ASSIGNMENT_COMP_URN);
          String networkUrnStr = rs.getString(ASSIGNMENT_NETWORK_URN);
          String stageUrnStr = rs.getString(ASSIGNMENT_STAGE_URN);
          String userName = rs.getString(ASSIGNMENT_USERNAME);
          String statusStr = rs.getString(STATUS);
          String assignmentTypeStr = rs.getString(ASSIGNMENT_TYPE);
          String assignmentSubtypeStr = rs.getString(ASSIGNMENT_SUBTYPE);

          ProvisionStatusType status = null;
          if (null != statusStr)
          {
            status = ProvisionStatusType.fromKey(statusStr);
          }

          URN assignmentUrn = AssignmentURNFactory.newAssignmentURN(assignmentGuid);
          URN imageUrn = null;
          URN networkUrn = null;
          URN stagingStorageUrn = null;
          if (null != imageUrnStr)
          {
            imageUrn = URN.fromString(imageUrnStr);
          }
          if (null != networkUrnStr)
          {
            networkUrn = URN.fromString(networkUrnStr);
          }
          if (null != stageUrnStr)
          {
            stagingStorageUrn = URN.fromString(stageUrnStr);
          }
          ProvisioningAssignmentType assignmentType = null;
          if (null != assignmentTypeStr)
          {
            assignmentType = ProvisioningAssignmentType.fromKey(assignmentTypeStr);
          }
          ProvisioningAssignmentSubtype assignmentSubtype = null;
          if (null != assignmentSubtypeStr)
          {
            assignmentSubtype = ProvisioningAssignmentSubtype.fromKey(assignmentSubtypeStr);
          }

          pAssignmentSummary = new ProvisioningAssignmentSummaryImpl(assignmentUrn, name, status, imageUrn, networkUrn, stagingStorageUrn, userName, startTime,
            assignmentType, assignmentSubtype);

          assignmentSummaryList.add(pAssignmentSummary);
          rs.next();
        }
      }
    }
    catch (SQLException e)
    {
      s_log.error("ProvisionAssignmentDAO:searchAssignments: SQLException is ", e);
      throw new AssignmentException(e);
    }
    catch (UrnException e)
    {
      s_log.error("ProvisionAssignmentDAO:searchAssignments: UrnException is ", e);
      throw new AssignmentException(e);
    }
    catch (NullPointerException e)
    {
      s_log.error("ProvisionAssignmentDAO:NullPointerException:searchAssignments ", e);
      throw new AssignmentException(e);
    }
    finally
    {
      if (rs != null)
      {
        JDBCUtil.close(rs);
      }
      if (statement != null)
      {
        JDBCUtil.close(statement);
      }
    }
    ProvisioningAssignmentSummary[] pAssignmentSummary;
    // With no summaries the method returns null instead of searchResults, so the total count set
    // above is not returned in that case.
    if (0 == assignmentSummaryList.size())
    {
      return null;
    }
    else
    {
      pAssignmentSummary = new ProvisioningAssignmentSummaryImpl[assignmentSummaryList.size()];
      assignmentSummaryList.toArray(pAssignmentSummary);
    }

    searchResults.setMatchingAssignmentSummary(pAssignmentSummary);

    return searchResults;
  }

  /**
   * Escapes single quotes so that a value can be embedded in an SQL string
   * literal.
   */
  private static String escapeSqlLiteral(Object value)
  {
    // Example: the value a'b becomes a''b, which reads back as a'b inside a quoted literal;
    // String.valueOf turns null into the text null.
    return String.valueOf(value).replace("'", "''");
  }

  /**
   * Appends WHERE when no clause follows SEARCH_SQL yet, otherwise AND.
   */
  private static void appendConjunction(StringBuffer sql)
  {
    // Any text beyond SEARCH_SQL means a condition is already present. Example: with only
    // SEARCH_SQL in the buffer, the first URN criterion gets WHERE; after the status clause, the
    // next one gets AND.
    sql.append((sql.length() > SEARCH_SQL.length()) ? " AND" : " WHERE");
  }

  /**
   * Releases a session-duration temporary LOB created by getClob or getBlob.
   */
  private void freeTemporaryLob(Object lob)
  {
    try
    {
      // A null or non-Oracle LOB matches neither branch and is left alone; failures are logged,
      // not thrown, so cleanup in a finally block does not replace the exception already in
      // flight.
      if (lob instanceof CLOB)
      {
        ((CLOB) lob).freeTemporary();
      }
      else if (lob instanceof BLOB)
      {
        ((BLOB) lob).freeTemporary();
      }
    }
    catch (SQLException e)
    {
      s_log.error("ProvisionAssignmentDAO: could not free temporary LOB", e);
    }
  }
  
  /**
   * Each implementation adds one condition to the SQL buffer, or nothing when the criteria object
   * or its field is null or empty.
   */
  public interface SearchCriterion
  {
    public void appendSql(ProvisioningAssignmentSearchCriteria c, StringBuffer s);
  }

  /**
   * Indicates the status types over which to search
   */
  private static final SearchCriterion STATUS_TYPES = new SearchCriterion()
  {
    public void appendSql(ProvisioningAssignmentSearchCriteria c, StringBuffer sql)
    {
      if (null == c)
      {
        // null object
        return;
      }

      ProvisionStatusType[] types = c.getStatusTypes();
      if (null == types || types.length == 0)
      {
        return;
      }

      // Writes WHERE without checking, which holds only because this criterion runs first in
      // ALL_SEARCH_CRITERIA, while the buffer still holds just SEARCH_SQL.
      sql.append(" WHERE STATUS IN ("); 
      // Example with status keys k1 and k2: the buffer gains WHERE STATUS IN ('k1','k2'), with
      // each key passed through escapeSqlLiteral.
      for (int i = 0; i < types.length; i++)
      {
        sql.append("'");
        sql.append(escapeSqlLiteral(types[i].getKey()));
        sql.append("'");
        if (i < types.length - 1)
        {
          sql.append(",");
        }
      }
      sql.append(") "); 
    }
  };

  /**
   * Searches for assignments that are applicable only to the supplied image.
   */
  private static final SearchCriterion COMPONENT_URN = new SearchCriterion()
  {
    public void appendSql(ProvisioningAssignmentSearchCriteria c, StringBuffer sql)
    {
      if (null == c)
      {
        return;
      }
      URN imageUrn = c.getImageUrn();
      if (null == imageUrn)
      {
        return;
      }
      appendConjunction(sql);
      // The URN's string form is compared with COMPONENT_URN, the same form createAssignment
      // stores through toString.
      sql.append(" COMPONENT_URN = \'");
      sql.append(escapeSqlLiteral(imageUrn));
      sql.append("\' ");
    }
  };

  /**
   * Searches for assignments that are applicable only to the supplied network
   * profile.
   */
  private static final SearchCriterion NETWORK_PROFILE_URN = new SearchCriterion()
  {
    public void appendSql(ProvisioningAssignmentSearchCriteria c, StringBuffer sql)
    {
      if (null == c)
      {
        return;
      }
      URN networkProfileUrn = c.getNetworkProfileUrn();
      if (null == networkProfileUrn)
      {
        return;
      }
      appendConjunction(sql);
      // Matched like the image URN: the toString form against NETWORK_URN.
      sql.append(" NETWORK_URN = \'");
      sql.append(escapeSqlLiteral(networkProfileUrn));
      sql.append("\' ");
    }
  };

  /**
   * Searches for assignments that are applicable only to the supplied staging
   * storage.
   */
  private static final SearchCriterion STAGE_URN = new SearchCriterion()
  {
    public void appendSql(ProvisioningAssignmentSearchCriteria c, StringBuffer sql)
    {
      if (null == c)
      {
        return;
      }
      URN stagingStorageUrn = c.getStagingStorageUrn();
      if (null == stagingStorageUrn)
      {
        return;
      }
      appendConjunction(sql);
      // Matched by toString form against STAGE_URN.
      sql.append(" STAGE_URN = \'");
      sql.append(escapeSqlLiteral(stagingStorageUrn));
      sql.append("\' ");
    }
  };

  /**
   * Searches for assignments that are applicable only to the supplied boot
   * server.
   */
  private static final SearchCriterion BOOT_SERVER_URN = new SearchCriterion()
  {
    public void appendSql(ProvisioningAssignmentSearchCriteria c, StringBuffer sql)
    {
      if (null == c)
      {
        return;
      }
      URN bootServerUrn = c.getBootServerUrn();
      if (null == bootServerUrn)
      {
        return;
      }
      appendConjunction(sql);
      // Matched by toString form against BOOT_SERVER_URN.
      sql.append(" BOOT_SERVER_URN = \'");
      sql.append(escapeSqlLiteral(bootServerUrn));
      sql.append("\' ");
    }
  };

  /**
   * Searches for assignments that are applicable only to the supplied DHCP
   * server.
   */
  private static final SearchCriterion DHCP_SERVER_URN = new SearchCriterion()
  {
    public void appendSql(ProvisioningAssignmentSearchCriteria c, StringBuffer sql)
    {
      if (null == c)
      {
        return;
      }
      URN dhcpServerUrn = c.getDHCPServerUrn();
      if (null == dhcpServerUrn)
      {
        return;
      }
      appendConjunction(sql);
      // Matched by toString form against DHCP_SERVER_URN.
      sql.append(" DHCP_SERVER_URN = \'");
      sql.append(escapeSqlLiteral(dhcpServerUrn));
      sql.append("\' ");
    }
  };

  /**
   * All of the search criteria supported by the assignment search
   */
  private static final SearchCriterion[] ALL_SEARCH_CRITERIA = {STATUS_TYPES, COMPONENT_URN, NETWORK_PROFILE_URN, STAGE_URN, BOOT_SERVER_URN, DHCP_SERVER_URN};

}
