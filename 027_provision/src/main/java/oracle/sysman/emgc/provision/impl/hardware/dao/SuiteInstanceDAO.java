package oracle.sysman.emgc.provision.impl.hardware.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;

import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetPurposeType;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSearchCriteria;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSearchResults;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetState;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetStatusType;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSummary;
import oracle.sysman.emgc.provision.hardware.suiteinst.SuiteInstMemberStatusType;
import oracle.sysman.emgc.provision.impl.assignment.AssignmentURNFactory;
import oracle.sysman.emgc.provision.impl.hardware.HardwareImplRsrc;
import oracle.sysman.emgc.provision.impl.hardware.ProvisionHWStateDTO;
import oracle.sysman.emgc.provision.impl.hardware.ProvisionTargetSearchResultsImpl;
import oracle.sysman.emgc.provision.impl.hardware.ProvisionTargetStateDTO;
import oracle.sysman.emgc.provision.impl.hardware.ProvisionTargetSummaryImpl;
import oracle.sysman.emgc.provision.impl.hardware.suiteinst.SuiteInstanceURN;
import oracle.sysman.emgc.provision.impl.hardware.suiteinst.SuiteInstanceURNFactory;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * 
 * This class provides data access objects for Suite Instance
 * Following are the methods available:
 * - createSuiteInstance creates a suite instance
 * - addSuiteInstanceMember adds members to the suite instance
 * - removeSuiteInstanceMember removes members from a suite instance
 * - deleteSuiteInstance deletes suite instance.
 * - updateSuiteInstance updates the name and description of the suite instance
 * - updateSuiteInstanceStatus updates the status
 * - findSuiteInstance finds a suite instance
 * - findSuiteInstanceMembers finds all the member of a suite instance
 * - findSuiteInstanceMember returns the member of a suite instance
 * - updateMemberStatus updates status of a member
 * - updateAllMemberStatus updates all members in a suite instance to the same status
 * - updateMemberStatusAndAssignment updates the status and assignment of a member
 * - updateAllMemberStatusAndAssignment updates status and assignment of all members in a suite instance to the same values
 */
public class SuiteInstanceDAO extends BaseDAO
{

  // SQL

  private static final String CREATE_SUITE_INST_SQL= "{ ? = call MGMT_PROVISION.insert_provision_si_table( ?, ?, ?, ?, ?) }";

  private static final String ORDER_SQL = " ORDER BY NAME";

  private static final String ADD_MEMBER_SQL = 
    "INSERT INTO MGMT_PROV_SUITE_INST_MEMBERS"
    + " ( SUITE_INST_GUID,  MEMBER_GUID, MEMBER_TYPE, MEMBER_COMPONENT_URN, STATUS, "
    + "LAST_MODIFIED_TIME, PROV_ASN_GUID) "
    + " VALUES (?, ?, ?, ?, ?, SYSTIMESTAMP, ?)";

  private static final String UPDATE_MEMBER_SQL =
    "UPDATE MGMT_PROV_SUITE_INST_MEMBERS SET MEMBER_COMPONENT_URN = ?, MEMBER_TYPE = ?,  STATUS = ? , "
    + "LAST_MODIFIED_TIME = SYSTIMESTAMP , PROV_ASN_GUID = ? "
    + "WHERE SUITE_INST_GUID = ? AND MEMBER_GUID = ? ";
  
  private static final String GET_MEMBER_SQL =
    "SELECT * FROM MGMT_PROV_SUITE_INST_MEMBERS WHERE " 
    + " SUITE_INST_GUID = ? AND MEMBER_GUID = ? ";
  
  private static final String REMOVE_MEMBER_SQL =
    "DELETE FROM MGMT_PROV_SUITE_INST_MEMBERS WHERE SUITE_INST_GUID = ? " 
    + " AND MEMBER_GUID = ?";

  private static final String DELETE_SUITEINST_SQL =
    "DELETE FROM MGMT_PROV_SUITE_INSTANCE WHERE SUITE_INST_GUID = ?";

  private static final String FIND_SUITEINST_URN_SQL =
    "SELECT SUITE_INST_GUID, NAME, DESCRIPTION,  STATUS, "  
    + "CURRENT_ASN_GUID, SUITE_URN, NETWORK_URN, PURPOSE " 
    + " FROM MGMT_PROVISION_SI_STATUS " 
    + " WHERE SUITE_INST_GUID = ? ";  

  private static final String GET_MEMBER_STATUS_SQL =
    "SELECT STATUS  FROM MGMT_PROV_SUITE_INST_MEMBERS "
    + " WHERE SUITE_INST_GUID = ? AND MEMBER_GUID = ?";

  private static final String UPDATE_MEMBER_STATUS_ASN_SQL =
    "UPDATE MGMT_PROV_SUITE_INST_MEMBERS SET STATUS = ?, "
    + " PROV_ASN_GUID = ? WHERE SUITE_INST_GUID = ? AND "
    + " MEMBER_GUID = ?";

  private static final String UPDATE_ALL_MEMBERS_STATUS_ASN_SQL =
    "UPDATE MGMT_PROV_SUITE_INST_MEMBERS SET STATUS = ?, "
    + " PROV_ASN_GUID = ? WHERE SUITE_INST_GUID = ?";
  
  private static final String UPDATE_MEMBER_STATUS_SQL =
    "UPDATE MGMT_PROV_SUITE_INST_MEMBERS "
    + " SET STATUS = ? WHERE SUITE_INST_GUID = ? AND MEMBER_GUID = ?";

  /**
   * The != condition sets the status on this member's rows in every suite instance except the
   * given one.
   */
  private static final String UPDATE_OLD_MEMBER_STATUS_SQL =
    "UPDATE MGMT_PROV_SUITE_INST_MEMBERS "
    + " SET STATUS = ? WHERE SUITE_INST_GUID != ? AND MEMBER_GUID = ?";

  private static final String UPDATE_ALL_MEMBERS_STATUS_SQL =
    "UPDATE MGMT_PROV_SUITE_INST_MEMBERS "
    + " SET STATUS = ? WHERE SUITE_INST_GUID = ?";

  /**
   * Only the name and description change here. Status and URNs are written by
   * updateSuiteInstanceStatus to a separate table.
   */
  private static final String UPDATE_SUITEINST_STATE_SQL =
    "UPDATE MGMT_PROV_SUITE_INSTANCE "
    + " SET NAME = ?, DESCRIPTION = ? "
    + " WHERE SUITE_INST_GUID = ? ";

  /**
   * Status and URNs live in the shared target status table, so the row is matched on both its GUID
   * and its target type.
   */
  private static final String UPDATE_SUITEINST_STATUS_SQL =
    "UPDATE MGMT_PROV_TGT_STATUS SET STATUS = ?, "  
    + " LAST_SUC_ASN_GUID = ?, CURRENT_ASN_GUID = ?, COMPONENT_URN = ?, NETWORK_URN = ? "
    + " WHERE PROV_TGT_GUID = ? and PROV_TARGET_TYPE = ?";
  
  private static final String SEARCH_SQL = 
    "SELECT SUITE_INST_GUID, NAME, STATUS, SUITE_URN, NETWORK_URN, "
    + " DESCRIPTION, CURRENT_ASN_GUID, MEMBER_COUNT FROM MGMT_PROVISION_SI_STATUS ";

  /**
   * This count query is not used by the search, which gets its total from the scrolled result set.
   */
  private static final String COUNT_SEARCH_SQL =  "SELECT COUNT(*) FROM MGMT_PROVISION_SI_STATUS ";
 
  private static final String GET_PARENT_SUITE_INST_SQL =
    "SELECT SUITE_INST_GUID FROM MGMT_PROV_SUITE_INST_MEMBERS "
    + " WHERE MEMBER_GUID = ? " 
    + " AND MEMBER_TYPE = ?";

  // Constants

  private static final String SUITE_INST_GUID = "SUITE_INST_GUID";

  private static final String NAME = "NAME";

  private static final String DESCRIPTION = "DESCRIPTION";

  /**
   * STATUS_KEY and MEMBER_STATUS name the same column and are used for the instance table and the
   * member table respectively.
   */
  private static final String STATUS_KEY = "STATUS";

  private static final String CURRENT_ASN_GUID = "CURRENT_ASN_GUID";
    
  private static final String NETWORK = "NETWORK_URN";
 
  private static final String COMPONENT = "COMPONENT_URN";

  private static final String SUITE = "SUITE_URN";

  private static final String PURPOSE = "PURPOSE";

  private static final String MEMBER_GUID = "MEMBER_GUID";

  private static final String MEMBER_STATUS = "STATUS";

  private static final String MEMBER_COUNT = "MEMBER_COUNT";
 
  private static final String MEMBER_COMPONENT_URN = "MEMBER_COMPONENT_URN";

  private static final String FIND_HARDWARE_MEMBERS_SQL =
    "SELECT SIM.MEMBER_GUID, HW.NAME, HW.DESCRIPTION, HW.HOSTNAME, HW.NEW_HOSTNAME, "
    + " HW.STATUS, HW.CURRENT_ASN_GUID, HW.LAST_SUC_ASN_GUID, HW.COMPONENT_URN, "
    + " HW.NETWORK_URN, HW.SERIAL_NUMBER, HW.RF_ID, HW.PURPOSE, "
    + " HW.MAC_ADDRESS1, HW.MAC_ADDRESS2, HW.MAC_ADDRESS3, HW.MAC_ADDRESS4, "
    + " HW.INTERFACE_NAME1, HW.INTERFACE_NAME2, HW.INTERFACE_NAME3, HW.INTERFACE_NAME4, "
    + " SIM.MEMBER_COMPONENT_URN "
    + " FROM MGMT_PROVISION_HARDWARE_STATUS HW, MGMT_PROV_SUITE_INST_MEMBERS SIM "
    + " WHERE SIM.MEMBER_GUID = HW.HW_GUID "
    + " AND SIM.SUITE_INST_GUID = ? " 
    + " ORDER BY " + NAME + ", HOSTNAME";

  private static final String FIND_SINGLE_HARDWARE_MEMBER_SQL =
    "SELECT SIM.MEMBER_GUID, HW.NAME, HW.DESCRIPTION, HW.HOSTNAME, HW.NEW_HOSTNAME, " 
    + " HW.STATUS, HW.CURRENT_ASN_GUID, HW.LAST_SUC_ASN_GUID, HW.COMPONENT_URN, "
    + " HW.NETWORK_URN, HW.SERIAL_NUMBER, HW.RF_ID, HW.PURPOSE, "
    + " HW.MAC_ADDRESS1, HW.MAC_ADDRESS2, HW.MAC_ADDRESS3, HW.MAC_ADDRESS4, "
    + " HW.INTERFACE_NAME1, HW.INTERFACE_NAME2, HW.INTERFACE_NAME3, HW.INTERFACE_NAME4, "
    + " SIM.MEMBER_COMPONENT_URN "
    + " FROM MGMT_PROVISION_HARDWARE_STATUS HW, MGMT_PROV_SUITE_INST_MEMBERS SIM "
    + " WHERE SIM.MEMBER_GUID = HW.HW_GUID "
    + " AND SIM.SUITE_INST_GUID = ? " 
    + " AND SIM.MEMBER_GUID = ?"
    + " ORDER BY " + NAME + ", HOSTNAME";

  /**
   * COMPONENT_URN is aliased to SUITE_URN so that populateProvTgtDTO can read the cluster image
   * with the same column name it uses for suite instances.
   */
  private static final String FIND_CLUSTER_MEMBERS_SQL =
    "SELECT SIM.MEMBER_GUID, CL.NAME, CL.DESCRIPTION, CL.STATUS, CL.CURRENT_ASN_GUID, "
    + " CL.COMPONENT_URN AS SUITE_URN, CL.NETWORK_URN, CL.PURPOSE, "
    + " SIM.MEMBER_COMPONENT_URN "
    + " FROM MGMT_PROVISION_CLUSTER_STATUS CL, MGMT_PROV_SUITE_INST_MEMBERS SIM "
    + " WHERE SIM.MEMBER_GUID = CL.CLUSTER_GUID "
    + " AND SIM.SUITE_INST_GUID = ? " 
    + " ORDER BY " + NAME;

  private static final String FIND_SINGLE_CLUSTER_MEMBER_SQL =
    "SELECT SIM.MEMBER_GUID, CL.NAME, CL.DESCRIPTION, CL.STATUS, CL.CURRENT_ASN_GUID, "
    + " CL.COMPONENT_URN AS SUITE_URN, CL.NETWORK_URN, CL.PURPOSE, "
    + " SIM.MEMBER_COMPONENT_URN "
    + " FROM MGMT_PROVISION_CLUSTER_STATUS CL, MGMT_PROV_SUITE_INST_MEMBERS SIM "
    + " WHERE SIM.MEMBER_GUID = CL.CLUSTER_GUID "
    + " AND SIM.SUITE_INST_GUID = ? " 
    + " AND SIM.MEMBER_GUID = ? "
    + " ORDER BY " + NAME;

  /**
   * The backslash is the LIKE escape character. ESCAPE_CHARACTER_SQL holds the same character as
   * an SQL literal, so the two must be kept in step.
   */
  private static final char ESCAPE_CHARACTER = '\\'; 
    
  private static final String ESCAPE_CHARACTER_SQL = " '\\' "; 

  private static final char[] SPECIAL_CHARS = { '%', '_', ESCAPE_CHARACTER, '\''};

  /**
   * Each pair maps a user wildcard to its LIKE equivalent: '*' to '%' and '?' to '_'.
   */
  private static final char[][] SUBSTITUTE_CHARS = { {'*','%'},{'?','_'}};
  
  /**
   * Creates a DAO bound to the given provisioning context
   */
  public SuiteInstanceDAO(ProvisionContext context)
  {
    this._context = context;
  }

  /**
   * Create suite instance
   * 
   * @param name name of the suite instance
   * @param description description of the suite instance
   * @param image_urn URN of the image in the suite instance
   * @return instance of ProvisionTargetState containing target state information
   */
  public ProvisionTargetStateDTO createSuiteInstance
    (String name, String description, String image_urn)
      throws HardwareException
  {
    if (s_log.isInfoEnabled()) {
      s_log.info("SuiteInstanceDAO: inside createSuiteInstance"); 
    }

    Connection conn = null;
    CallableStatement cstmt = null;
    String suiteinst_guid = null; 
    ProvisionTargetStateDTO suiteinstState = null;
    int i = 1;

    try {
      // Call the stored procedure to create a new suite instance
      conn = getConnection();
      cstmt = conn.prepareCall(CREATE_SUITE_INST_SQL);
      // Parameter 1 is the function result, which holds the GUID of the new suite instance. The
      // setString calls that follow must stay in the order the procedure declares its parameters.
      cstmt.registerOutParameter(i++, Types.VARCHAR, 255);
      // A new suite instance always starts with the INITIAL status.
      cstmt.setString(i++, ProvisionTargetStatusType.INITIAL.getKey().toString());
      cstmt.setString(i++, name);
      cstmt.setString(i++, description);
      cstmt.setString(i++, ProvisionTargetType.SUITE_INSTANCE.getKey().toString());
      cstmt.setString(i, image_urn);

      cstmt.executeUpdate();

      // The GUID returned by the procedure becomes the identity of the returned state. The label,
      // description and image are copied from the arguments rather than read back from the
      // database.
      suiteinst_guid = cstmt.getString(1);
      // instantiate a ProvisionTargetStateDTO object with the guid returned
      // by the stored procedure
      suiteinstState = new ProvisionTargetStateDTO
        (suiteinst_guid, ProvisionTargetType.SUITE_INSTANCE);
      suiteinstState.setLabel(name);
      suiteinstState.setDescription(description);
      suiteinstState.setImageUrn(image_urn);

    }
    catch ( SQLException e ) {
      s_log.error("SQL Exception:SuiteInstance:create " + e.getMessage()); 
      throw new HardwareException(e); 
    } 
    finally {
      JDBCUtil.close(cstmt);
    }

    return suiteinstState;
  }

  /**
   * Add suite instance member
   * 
   * @param suiteinst_guid GUID of the suite instance
   * @param tgt_guid GUID of target being added
   * @param tgt_type type of target being added
   * @param member_component_urn Component URN of the member
   */
  public void addSuiteInstanceMember
    (String suiteinst_guid, String tgt_guid, 
     ProvisionTargetType tgt_type, String member_component_urn, String asn_guid)
      throws HardwareException
  {
    if (s_log.isInfoEnabled()) {
      s_log.info("SuiteInstanceDAO: inside addSuiteInstanceMember"); 
    }

    Connection conn = null;
    CallableStatement cstmt = null;
    ResultSet rs = null;
    boolean update = false;

    try {
      // See if suite instance member exists
      conn = getConnection();
      // This lookup and the write below run as two separate statements on the same connection.
      // Nothing here prevents another caller from inserting the same member in between.
      cstmt = conn.prepareCall(GET_MEMBER_SQL);
      cstmt.setString(1, suiteinst_guid);
      cstmt.setString(2, tgt_guid);
      rs = cstmt.executeQuery();
      // Since there can only one be instance of a member in  a suite instance
      // if it exists , then just update
      if (rs.next())
        update = true;
    }
    catch ( SQLException e ) {
      s_log.error("SQL Exception:SuiteInstance:addMember " + e.getMessage()); 
      throw new HardwareException(e); 
    } 
    finally {
      if (rs != null)
        JDBCUtil.close(rs);
      if (cstmt != null)
        JDBCUtil.close(cstmt);
    }

    try {

      // get the string representation of the member type
      String tgt_type_str = tgt_type.getKey().toString();

      if (s_log.isInfoEnabled()) {
        s_log.info("SuiteInstance:addMember member_guid = " + tgt_guid 
          + " tgt_type = " + tgt_type_str); 
      }

      // A missing assignment is stored as an empty string rather than as NULL.
      if (asn_guid == null)
        asn_guid = "";

      // Both branches store the PENDING_PROVISION status, so re-adding an existing member resets
      // its status and replaces its type, component URN and assignment.
      if (update) {
        // Update the suite instance member
        cstmt = conn.prepareCall(UPDATE_MEMBER_SQL);
        cstmt.setString(1, member_component_urn);
        cstmt.setString(2, tgt_type_str);
        // The binding order here follows UPDATE_MEMBER_SQL, where the two key columns come last.
        cstmt.setString(3, SuiteInstMemberStatusType.PENDING_PROVISION.getKey().toString());
        cstmt.setString(4, asn_guid);
        cstmt.setString(5, suiteinst_guid);
        cstmt.setString(6, tgt_guid);
      }
      else  {
        // Insert a new member into the suite instance
        cstmt = conn.prepareCall(ADD_MEMBER_SQL);
        cstmt.setString(1, suiteinst_guid);
        cstmt.setString(2, tgt_guid);
        cstmt.setString(3, tgt_type_str);
        cstmt.setString(4, member_component_urn);
        cstmt.setString(5, SuiteInstMemberStatusType.PENDING_PROVISION.getKey().toString());
        cstmt.setString(6, asn_guid);
      }

      cstmt.executeUpdate();
     }
    catch ( SQLException e ) {
      s_log.error("SQL Exception:SuiteInstance:addMember " + e.getMessage()); 
      throw new HardwareException(e); 
    } 
    finally {
      if (cstmt != null)
        JDBCUtil.close(cstmt);
    }
}

  /**
   * Remove suite instance member
   * 
   * @param suiteinst_guid GUID of the suite instance
   * @param member_guid GUID of target being removed
   */
  public void removeSuiteInstanceMember
    (String suiteinst_guid, String member_guid)
      throws HardwareException
  {
    if (s_log.isInfoEnabled()) {
      s_log.info("SuiteInstanceDAO: inside removeSuiteInstanceMember"); 
    }

    Connection conn = null;
    CallableStatement cstmt = null;

    try {
      // Delete the member row from the suite instance
      conn = getConnection(); 
      cstmt = conn.prepareCall(REMOVE_MEMBER_SQL);
      cstmt.setString(1, suiteinst_guid);
      cstmt.setString(2, member_guid);
      cstmt.executeUpdate();
    }
    catch ( SQLException e ) {
      s_log.error("SQL Exception:SuiteInstance:removeMember " + e.getMessage()); 
      throw new HardwareException(e); 
    } 
    finally {
      JDBCUtil.close(cstmt);
    }
  }

  /**
   * Delete suite instance
   * 
   * @param suiteinst_guid GUID of the suite instance
   */
  public void deleteSuiteInstance
    (String suiteinst_guid)
      throws HardwareException
  {
    if (s_log.isInfoEnabled()) {
      s_log.info("SuiteInstanceDAO: inside deleteSuiteInstance"); 
    }


    Connection conn = null;
    CallableStatement cstmt = null;

    try {
      // Delete the suite instance row
      conn = getConnection(); 
      cstmt = conn.prepareCall(DELETE_SUITEINST_SQL);
      cstmt.setString(1, suiteinst_guid);
      cstmt.executeUpdate();
    }
    catch ( SQLException e ) {
      s_log.error("SQL Exception:SuiteInstance:delete " + e.getMessage()); 
      throw new HardwareException(e); 
    } 
    finally {
      JDBCUtil.close(cstmt);
    }
  }

  /**
   * Find suite instance
   * 
   * @param suiteinst_guid GUID of the suite instance
   * @return ProvisionTargetState instance of the suite instance
   */
  public ProvisionTargetStateDTO findSuiteInstance(String suiteinst_guid) 
  throws HardwareException 
  {

    if (s_log.isInfoEnabled()) {
      s_log.info("SuiteInstanceDAO: inside findSuiteInstance"); 
    }

    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    ProvisionTargetStateDTO tgtStateDTO = null;

    try {
      conn = getConnection();
      pstmt = conn.prepareStatement(FIND_SUITEINST_URN_SQL);
      pstmt.setString(1, suiteinst_guid);
      rs = pstmt.executeQuery();
      if (rs.next()) {
        // Only the first row is used, and null is returned when the GUID matches no suite
        // instance.
        tgtStateDTO = new ProvisionTargetStateDTO(suiteinst_guid, ProvisionTargetType.SUITE_INSTANCE);
        populateProvTgtDTO(rs, tgtStateDTO);
      }
    } catch ( SQLException e ) {
      throw new HardwareException(e);
    } finally {
      JDBCUtil.close(pstmt, rs);
    } 

    return tgtStateDTO;
  }
  
  
  /**
   * This method reads columns by name, so every query whose rows it receives must return NAME,
   * DESCRIPTION, STATUS, CURRENT_ASN_GUID, SUITE_URN, NETWORK_URN and PURPOSE. A NULL status or
   * purpose leaves that field of the state unchanged.
   */
  private void populateProvTgtDTO
    (ResultSet rs , ProvisionTargetStateDTO tgtState) throws HardwareException
  {
    try {
      // get the name
      String name =  rs.getString(NAME);
      // get the description
      String description = rs.getString(DESCRIPTION);
      // status of the target, may be NULL
      String statusStr = rs.getString(STATUS_KEY);

      // get current assignment GUID
      String assignment_guid = rs.getString(CURRENT_ASN_GUID);

      // image URN, network profile URN and purpose
      String imageUrnStr = rs.getString(SUITE);
      String networkProfileUrnStr = rs.getString(NETWORK);
      String purposeStr = rs.getString(PURPOSE);

      // set other values into the provision target state DAO
      tgtState.setLabel(name);
      tgtState.setDescription(description);
      if (null != statusStr)
        tgtState.setProvisionTargetStatus
          (ProvisionTargetStatusType.fromKey(statusStr));
      tgtState.setAssignmentGuid(assignment_guid);
         
      tgtState.setImageUrn(imageUrnStr);
      tgtState.setNetworkProfileUrn(networkProfileUrnStr);

      if (null != purposeStr)
        tgtState.setPurpose
          (ProvisionTargetPurposeType.fromKey(purposeStr));
    } catch ( SQLException e ) {
      s_log.error("SQL Exception:SuiteInstance:populateProvTgtDTO" + e.getMessage()); 
      throw new HardwareException(e); 
    } 

  }
  
  /**
   * Find suite instance members
   * 
   * @param suiteinst_guid GUID of the suite instance
   * @return cluster and hardware members of the suite instance,
   * or null if there are none
   */
  public ProvisionTargetStateDTO[] findSuiteInstanceMembers
    (String suiteinst_guid) throws HardwareException
  {
    if (s_log.isInfoEnabled()) {
      s_log.info("SuiteInstanceDAO: inside findSuiteInstanceMembers"); 
    }

    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    ArrayList memberList = new ArrayList();
    ProvisionTargetStateDTO [] memberStates = null;

    try {
      conn = getConnection();

      // This counts the cluster rows and hardware rows together, and it always equals the size of
      // memberList.
      int i = 0;
      
      // run query to get the cluster members
     
      pstmt = 
        conn.prepareStatement(FIND_CLUSTER_MEMBERS_SQL);
      pstmt.setString(1, suiteinst_guid);
      rs = pstmt.executeQuery();
 
      // Cluster members are added first and hardware members after them. Each group is ordered by
      // name, and hardware members are then ordered by hostname.
      while(rs.next()) {
        String member_guid = rs.getString(MEMBER_GUID);
        ProvisionTargetStateDTO memberStateDTO = 
          new ProvisionTargetStateDTO(member_guid, ProvisionTargetType.CLUSTER);
        populateProvTgtDTO(rs, memberStateDTO);
        String memberComponentUrn = rs.getString(MEMBER_COMPONENT_URN);
        memberStateDTO.setMemberComponentUrn(memberComponentUrn);
        memberList.add(memberStateDTO);
        ++i;
      }
      
      // The first statement is closed before it is replaced. Only the last statement and result
      // set are closed in the finally block.
      JDBCUtil.close(pstmt, rs);
      
      // run query to get the hardware members

      pstmt = 
        conn.prepareStatement(FIND_HARDWARE_MEMBERS_SQL);
      pstmt.setString(1, suiteinst_guid);
      rs = pstmt.executeQuery();
 
      while(rs.next())
      {
        String member_guid = rs.getString(MEMBER_GUID);
        ProvisionTargetStateDTO memberStateDTO = 
          new ProvisionHWStateDTO(member_guid, ProvisionTargetType.HARDWARE_SERVER);
        ProvisionHWStatusDAO.populateProvisionHWStateDTO
          (rs, (ProvisionHWStateDTO)memberStateDTO);
        String memberComponentUrn = rs.getString(MEMBER_COMPONENT_URN);
        memberStateDTO.setMemberComponentUrn(memberComponentUrn);
        // For hardware members, the image URN is replaced by the component URN held on the
        // membership row.
        memberStateDTO.setImageUrn(memberComponentUrn);
        memberList.add(memberStateDTO);
        ++i;
      }
      
      // Create and initialize the array if there are members
      if (i > 0)
      {
        memberStates = new ProvisionTargetStateDTO[i];
        memberStates = (ProvisionTargetStateDTO [])memberList.toArray(memberStates);
      }

    } catch ( SQLException e ) {
      s_log.error
        ("SQL Exception:SuiteInstance:findSuiteInstance: suiteinst_guid="
         + suiteinst_guid , e);
      throw new HardwareException(e); 
    } finally  {
      JDBCUtil.close(pstmt, rs);
    } 

    return memberStates;
  }

  /**
   * Find suite instance member
   * 
   * @param suiteinst_guid GUID of the suite instance
   * @param member_guid GUID of the member
   * @param member_type type of the member
   * @return ProvisionTargetState instance of the suite instance member
   * or null if the member type is neither hardware server nor cluster
   */
  public ProvisionTargetStateDTO findSuiteInstanceMember
    (String suiteinst_guid, String member_guid, ProvisionTargetType member_type)
      throws HardwareException
  {
    if (s_log.isInfoEnabled()) {
      s_log.info("SuiteInstanceDAO: inside findSuiteInstanceMember"); 
    }

    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    ProvisionTargetStateDTO memberState = null;

    try {
      conn = getConnection();
     
      // Only HARDWARE_SERVER and CLUSTER members are looked up. Any other type returns null
      // without running a query.
      if (ProvisionTargetType.HARDWARE_SERVER.equals(member_type)) {
        // run query to get the hardware members

        pstmt = 
          conn.prepareStatement(FIND_SINGLE_HARDWARE_MEMBER_SQL);
        pstmt.setString(1, suiteinst_guid);
        pstmt.setString(2, member_guid);
        rs = pstmt.executeQuery();
 
        // This reads only the first row and assumes that the member exists in the suite instance.
        rs.next();

        memberState = 
          new ProvisionHWStateDTO(member_guid, ProvisionTargetType.HARDWARE_SERVER);
        ProvisionHWStatusDAO.populateProvisionHWStateDTO
          (rs, (ProvisionHWStateDTO)memberState);
        String memberComponentUrn = rs.getString(MEMBER_COMPONENT_URN);
        memberState.setMemberComponentUrn(memberComponentUrn);
      }

      else if (ProvisionTargetType.CLUSTER.equals(member_type)) {
        // run query to get the cluster members
     
        pstmt = 
          conn.prepareStatement(FIND_SINGLE_CLUSTER_MEMBER_SQL);
        pstmt.setString(1, suiteinst_guid);
        pstmt.setString(2, member_guid);
        rs = pstmt.executeQuery();
 
        rs.next();

        memberState = new ProvisionTargetStateDTO
          (member_guid, ProvisionTargetType.CLUSTER);
        populateProvTgtDTO(rs, memberState);
        String memberComponentUrn = rs.getString(MEMBER_COMPONENT_URN);
        memberState.setMemberComponentUrn(memberComponentUrn);
      }
    } catch ( SQLException e ) {
      s_log.error
        ("SQL Exception:SuiteInstance:findSuiteInstance: member_guid="
         + member_guid , e);
      throw new HardwareException(e); 
    } finally  {
      JDBCUtil.close(pstmt, rs);
    } 

    return memberState;
  }

  /**
   * Get status of suite instance member
   *
   * @param suiteinst_guid  suite instance GUID
   * @param member_guid member GUID
   * @return status of suite instance member
   * @throw HardwareException
   */
  public String getSuiteInstanceMemberStatus(String suiteinst_guid, String member_guid)
      throws HardwareException 
  {
    if (s_log.isInfoEnabled()) {
      s_log.info("SuiteInstanceDAO: inside getSuiteInstanceMemberStatus"); 
    }

    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    String status = null;
     
    try {
      conn = getConnection();
      pstmt = conn.prepareStatement(GET_MEMBER_STATUS_SQL);
      pstmt.setString(1, suiteinst_guid);
      pstmt.setString(2, member_guid);
      rs = pstmt.executeQuery();
      // The result of next is not checked, so the status is read on the assumption that the member
      // row exists.
      rs.next();
      status = rs.getString(MEMBER_STATUS);
    } 
    catch ( SQLException e ) { 
      s_log.error("SQL Exception:SuiteInstanceDAO:getSuiteInstanceMemberStatus: suiteinst_guid="
         + suiteinst_guid , e);
      throw new HardwareException(e); 
    }
    finally  {
      JDBCUtil.close(pstmt, rs);
    }

    return status;
  }
    
  /**
   * Update member status
   *
   * @param suiteinst_guid  suite instance GUID
   * @param member_guid member GUID
   * @param status status to set
   * @throw HardwareException
   */
  public void updateMemberStatus(String suiteinst_guid, String member_guid, String status)
      throws HardwareException 
  {
    if (s_log.isInfoEnabled()) {
      s_log.info("SuiteInstanceDAO: inside updateMemberStatus"); 
    }

    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
     
    try {
      conn = getConnection();
      pstmt = conn.prepareStatement(UPDATE_MEMBER_STATUS_SQL);
      pstmt.setString(1, status);
      pstmt.setString(2, suiteinst_guid);
      pstmt.setString(3, member_guid);
      pstmt.executeUpdate();
    } 
    catch ( SQLException e ) { 
      s_log.error
        ("SQL Exception:SuiteInstanceDAO:updateMemberStatus: suiteinst_guid="
         + suiteinst_guid + " member_guid=" + member_guid , e);
      throw new HardwareException(e); 
    }
    finally  {
      JDBCUtil.close(pstmt);
    }
  }

  /**
   * Update status of a member in other suite instances
   *
   * @param suiteinst_guid  suite instance GUID
   * @param member_guid member GUID
   * @param status status to set
   * @throw HardwareException
   */
  public void updateOtherSuiteInstMemberStatus
    (String suiteinst_guid, String member_guid, String status)
      throws HardwareException 
  {
    if (s_log.isInfoEnabled()) {
      s_log.info("SuiteInstanceDAO: inside updateOtherSuiteInstMemberStatus"); 
    }

    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
     
    try {
      conn = getConnection();
      // This affects every other suite instance that lists the member, and leaves the given
      // instance's row alone.
      pstmt = conn.prepareStatement(UPDATE_OLD_MEMBER_STATUS_SQL);
      pstmt.setString(1, status);
      pstmt.setString(2, suiteinst_guid);
      pstmt.setString(3, member_guid);
      pstmt.executeUpdate();
    } 
    catch ( SQLException e ) { 
      s_log.error
        ("SQL Exception:SuiteInstanceDAO:updateOtherSuiteInstMemberStatus: suiteinst_guid="
         + suiteinst_guid + " member_guid=" + member_guid , e);
      throw new HardwareException(e); 
    }
    finally  {
      JDBCUtil.close(pstmt);
    }
  }

  /**
   * Update status of all members
   *
   * @param suiteinst_guid  suite instance GUID
   * @param status status to set
   * @throw HardwareException
   */
  public void updateAllMemberStatus(String suiteinst_guid, String status) 
      throws HardwareException 
  {
    if (s_log.isInfoEnabled()) {
      s_log.info("SuiteInstanceDAO: inside updateAllMemberStatus"); 
    }

    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
     
    try {
      conn = getConnection();
      pstmt = conn.prepareStatement(UPDATE_ALL_MEMBERS_STATUS_SQL);
      pstmt.setString(1, status);
      pstmt.setString(2, suiteinst_guid);
      pstmt.executeUpdate();
    } 
    catch ( SQLException e ) { 
      s_log.error
        ("SQL Exception:SuiteInstanceDAO:updateAllMemberStatus: suiteinst_guid="
         + suiteinst_guid , e);
      throw new HardwareException(e); 
    }
    finally  {
      JDBCUtil.close(pstmt);
    }
  }

  /**
   * Update status and assignment of a member
   *
   * @param suiteinst_guid  suite instance GUID
   * @param member_guid member GUID
   * @param status status to set
   * @param asn_guid assignment guid to set
   * @throw HardwareException
   */
  public void updateMemberStatusAndAssignment
    (String suiteinst_guid, String member_guid, String status, String asn_guid)
      throws HardwareException 
  {
    if (s_log.isInfoEnabled()) {
      s_log.info("SuiteInstanceDAO: inside updateMemberStatusAndAssignment"); 
    }

    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
     
    try {
      conn = getConnection();
      pstmt = conn.prepareStatement(UPDATE_MEMBER_STATUS_ASN_SQL);
      pstmt.setString(1, status);
      pstmt.setString(2, asn_guid);
      pstmt.setString(3, suiteinst_guid);
      pstmt.setString(4, member_guid);
      pstmt.executeUpdate();
    } 
    catch ( SQLException e ) { 
      s_log.error
        ("SQL Exception:SuiteInstanceDAO:updateMemberStatusAndAssignment: suiteinst_guid="
         + suiteinst_guid + " member_guid=" + member_guid , e);
      throw new HardwareException(e); 
    }
    finally  {
      JDBCUtil.close(pstmt);
    }
  }

  /**
   * Update status and assignment of all members
   *
   * @param suiteinst_guid  suite instance GUID
   * @param status status to set
   * @param asn_guid assignment guid to set
   * @throw HardwareException
   */
  public void updateAllMemberStatusAndAssignment
    (String suiteinst_guid, String status, String asn_guid)
      throws HardwareException 
  {
    if (s_log.isInfoEnabled()) {
      s_log.info("SuiteInstanceDAO: inside updateAllMemberStatusAndAssignment"); 
    }

    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
     
    try {
      conn = getConnection();
      pstmt = conn.prepareStatement(UPDATE_ALL_MEMBERS_STATUS_ASN_SQL);
      pstmt.setString(1, status);
      pstmt.setString(2, asn_guid);
      pstmt.setString(3, suiteinst_guid);
      pstmt.executeUpdate();
    } 
    catch ( SQLException e ) { 
      s_log.error
        ("SQL Exception:SuiteInstanceDAO:updateAllMemberStatusAndAssignment: suiteinst_guid="
         + suiteinst_guid , e);
      throw new HardwareException(e); 
    }
    finally  {
      JDBCUtil.close(pstmt);
    }
  }

  /**
   * Update a suite instance  with new state,
   * Fields affected: name, description
   *
   * @param suiteinstState ProvisionTargetState instance of this suiteinst
   * @throw HardwareException
   */
  public void updateSuiteInstance(ProvisionTargetState suiteinstState)
    throws HardwareException
  {
    if (s_log.isInfoEnabled()) {
      s_log.info("SuiteInstanceDAO: inside updateSuiteInstance"); 
    }

    if (null == suiteinstState)
      throw new HardwareException
        (HardwareImplRsrc.INVALID_PARAMETER, new Object[]{"ProvisionTargetState"}); 

    // The URN must be a SuiteInstanceURN, because any other URN type fails this cast with a
    // ClassCastException.
    String suiteinst_guid =
      ((SuiteInstanceURN)suiteinstState.getUrn()).getGuid();

    PreparedStatement pstmt = null;
    int i = 1;

    try {

      Connection conn = getConnection();
      pstmt = conn.prepareStatement(UPDATE_SUITEINST_STATE_SQL);

      pstmt.setString(i++, suiteinstState.getLabel());
      pstmt.setString(i++, suiteinstState.getDescription());
      pstmt.setString(i, suiteinst_guid);

      pstmt.executeUpdate();

    }
    catch ( SQLException e ){
      s_log.error("SQLException:SuiteInstanceDAO:updateSuiteInstance=>" , e); 
      throw new HardwareException(e); 
    }
    finally {
      JDBCUtil.close(pstmt);
    }
 
  }

  /**
   * Update a suite instance status
   * 
   * @param siState ProvisionTargetState of the suite instance state
   * to be updated
   * @throws HardwareException
   */
  public void updateSuiteInstanceStatus(ProvisionTargetStateDTO siState)
    throws HardwareException
  {
    if (s_log.isInfoEnabled()) {
      s_log.info("SuiteInstanceDAO: inside updateSuiteInstanceStatus"); 
    }

    Connection conn = null;
    PreparedStatement pstmt = null;

    try {
      conn = getConnection();

      ProvisionTargetStatusType provTgtStatus =
        siState.getProvisionTargetStatus();
      ProvisionStatusType provStatus = siState.getProvisionStatus();

      pstmt = conn.prepareStatement(UPDATE_SUITEINST_STATUS_SQL);

      String curr_asn_guid = siState.getAssignmentGuid();
      String last_suc_asn_guid = siState.getLastSuccessfulAssignmentGuid();
      // The status must not be null, because its key is read directly at this point.
      pstmt.setString(1, siState.getProvisionTargetStatus().getKey().toString());
      pstmt.setString(2, last_suc_asn_guid);
      pstmt.setString(3, curr_asn_guid);
      pstmt.setString(4, siState.getImageUrn());
      pstmt.setString(5, siState.getNetworkProfileUrn());
      pstmt.setString(6, siState.getGuid());
      pstmt.setString(7, ProvisionTargetType.SUITE_INSTANCE.getKey().toString());

      pstmt.executeUpdate();
    } catch ( SQLException e ) {
      s_log.error
        ("SQL Exception:SuiteInstanceDAO:updateSuiteInstanceStatus: suiteinst_guid="
         + siState.getGuid() , e);
      throw new HardwareException(e); 
    } finally {
      JDBCUtil.close(pstmt);
    }

  }

  /**
   * Get the GUID of the suite instance for this member
   * 
   * @param tgt_guid GUID of suite instance member
   * @param tgt_type type of suite instance member
   * @return GUID of containing suite instance
   */
  public String getParentSuiteInstGuid(String tgt_guid, String tgt_type)
    throws HardwareException
  {
    if (s_log.isInfoEnabled()) {
      s_log.info("SuiteInstanceDAO: inside getParentSuiteInstGuid:"); 
    }

    PreparedStatement pstmt = null;
    ResultSet rs = null;
    String suiteinstGuid = null;

    try {
      Connection conn = getConnection();

      pstmt = conn.prepareStatement(GET_PARENT_SUITE_INST_SQL);
      pstmt.setString(1, tgt_guid);
      pstmt.setString(2, tgt_type);

      rs= pstmt.executeQuery();
      // Only the first matching membership is returned, and the result is null when the target
      // belongs to no suite instance.
      if(rs.next()) {
        suiteinstGuid = rs.getString(SUITE_INST_GUID);
      }
    } catch ( SQLException e ){
      s_log.error("SQL Exception:SuiteInstanceDAO:getParentSuiteInstGuid", e); 
      throw new HardwareException(e); 
    } finally {
      JDBCUtil.close(pstmt, rs);
    }

    return suiteinstGuid;
  }

  /**
   * Search for SuiteInstance target based on criteria
   * 
   * @param criteria criteria for search
   * @return ProvisionTargetSearchResults instance in which ProvisionTargetSummary
   * objects representing provision targets matching the criteria will be returned
   */
  public ProvisionTargetSearchResults searchSuiteInstances
    (ProvisionTargetSearchCriteria criteria) throws HardwareException
  {
    if (s_log.isInfoEnabled()) {
      s_log.info("SuiteInstanceDAO: inside searchSuiteInstances"); 
    }

    StringBuffer sql = new StringBuffer(SEARCH_SQL);

    boolean and = false;

    // Loop through all search criteria and append the required criteria
    // to the SQL
    for (int i = 0; i < ALL_SEARCH_CRITERIA.length; i++) {
      // Once any criterion has written its clause, the flag stays true. Each later criterion then
      // joins with AND instead of starting a new WHERE.
      and |= ALL_SEARCH_CRITERIA[i].appendSql(and, criteria, sql);
    }

    // The ORDER BY must come after every criterion clause, so it is appended only once the loop
    // has finished.
    sql.append(ORDER_SQL);

    int max = criteria.getMaxResults();
    // When max is positive, it sets the initial capacity of the list so that a full page needs no
    // resizing.
    ArrayList targetSummaryList =
      (max > 0)? new ArrayList(max) : new ArrayList();
    ResultSet rs = null;
    Statement statement = null;

    if (s_log.isInfoEnabled()) {
      s_log.info("SuiteInstanceDAO:searchSuiteInstances: sql is "
        + sql.toString()); 
    }

    ProvisionTargetSearchResultsImpl searchResults =
      new ProvisionTargetSearchResultsImpl();
    // The start index and limit are recorded before the query runs, so they are reported as
    // requested.
    searchResults.setStartIndex(criteria.getStartIndex());
    searchResults.setMaxResults(max);

    try
    {
      // setup result set that can be scrolled forward and backward
      // and is read only
      statement = getConnection().createStatement
        (ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
      rs = statement.executeQuery(sql.toString());
      // call last to get the number of entries
      rs.last();
      if (s_log.isInfoEnabled())
        s_log.info("SuiteInstanceDAO:searchSuiteInstances: available entries are " + rs.getRow());
      searchResults.setAllMatchingTargetCount(rs.getRow());
      // move the result layer back to the first entry
      rs.first();
      // get the entries from the start index
      if(rs.absolute(1+criteria.getStartIndex()))
      {
        // At most max rows are copied, and the loop stops early at the end of the set. When max is
        // zero or negative nothing is copied, so the method returns null even if rows matched.
        for(int i=0; i<max; i++)
        {
          // The cursor moves only at the bottom of the loop, so this check at the top catches the
          // step past the last row.
          if(rs.isAfterLast()) break;

          String suiteinst_guid = rs.getString(SUITE_INST_GUID);
          String displayName = rs.getString(NAME);
          String statusKey = rs.getString(STATUS_KEY);
          String imageUrnStr = rs.getString(SUITE);
          String networkUrnStr = rs.getString(NETWORK);
          String description = rs.getString(DESCRIPTION);
          String currentAsnGuid = rs.getString(CURRENT_ASN_GUID);
          int memberCount = rs.getInt(MEMBER_COUNT);

          // instantiate suite instance URN object
          URN suiteInstUrn =
            SuiteInstanceURNFactory.newSuiteInstanceURN(suiteinst_guid);

          URN imageUrn = null;
          URN networkUrn = null;
          URN siAsn = null;

          // get image URN
          if(null != imageUrnStr)
          {
            imageUrn = URN.fromString(imageUrnStr);
          }

          // get network profile URN
          if(null != networkUrnStr)
            networkUrn = URN.fromString(networkUrnStr);
          
          // retrieve the assignment URN for the current assignment
          if (null != currentAsnGuid) {
            siAsn = AssignmentURNFactory.newAssignmentURN(currentAsnGuid);
          }

          // Suite instances have no provision status, serial number or hostname, so these values
          // are always null in the summary.
          ProvisionStatusType provStatus = null;
          String serial = null;
          String hostname = null;

          // The status key is converted without a null check, unlike the image and network URNs.
          ProvisionTargetSummary pTargetSummary
            = new ProvisionTargetSummaryImpl(suiteInstUrn, displayName, hostname,
              provStatus, ProvisionTargetStatusType.fromKey(statusKey),
              imageUrn, networkUrn, serial, ProvisionTargetType.SUITE_INSTANCE,
              description, siAsn, null, null, memberCount);

          targetSummaryList.add(pTargetSummary);
        
          // process the next row
          rs.next();
        }
      }
    }
    catch(SQLException e) {
      s_log.error("SuiteInstanceDAO:searchSuiteInstances: SQLException=> " , e); 
      throw new HardwareException(e);
    }
    catch(UrnException e) {
      s_log.error("SuiteInstanceDAO:searchSuiteInstances: UrnException=>" , e); 
      throw new HardwareException(e);
    }
    catch (NullPointerException e) {
      s_log.error("SuiteInstanceDAO:searchSuiteInstances:NullPointerException=> " , e); 
      throw new HardwareException(e);
    }
    finally {
      JDBCUtil.close(statement, rs);
    }

    // if targetSummaryList size is zero, just return null
    if (0 == targetSummaryList.size())
      return null;

    if (s_log.isInfoEnabled())
      s_log.info("SuiteInstanceDAO:searchSuiteInstances: total interested entries are "
       + targetSummaryList.size());

    ProvisionTargetSummary[] pTargetSummary =
      new ProvisionTargetSummaryImpl[targetSummaryList.size()];

    targetSummaryList.toArray(pTargetSummary);

    searchResults.setMatchingTargetSummary(pTargetSummary);

    return searchResults;
  }
  
  /**
   * Determine whether the character is a special chacter
   * 
   * @param ch a character to test
   * @return true if it is special, false otherwise
   */
  private static final boolean isSpecial(char ch) {
    for(int i = 0; i <  SPECIAL_CHARS.length; i++)
    {
      if (SPECIAL_CHARS[i] == ch)
        return true;
    }

    return false;
  }

  /**
   * Substitute a character that is commonly used for pattern matching
   * to a standard LIKE pattern
   * 
   * @param ch character to transform
   * @return substituted character
   */
  private static final char subst(char ch)
  {
    // A character with no entry in the substitution table is returned unchanged.
    for(int i = 0; i <  SUBSTITUTE_CHARS.length; i++)
    {
      if (SUBSTITUTE_CHARS[i][0] == ch)
        return SUBSTITUTE_CHARS[i][1];
    }

    return ch;
  }

  /**
   * Modify a string to be usable as a LIKE pattern
   * 
   * @param input input string
   * @return modified string
   */
  private static final String filterString(String input)
  {
    StringBuffer result = new StringBuffer();

    // This loop turns a user pattern into a LIKE pattern with the backslash as its escape
    // character. '*' and '?' become the wildcards '%' and '_', and a literal '%', '_' or backslash
    // is escaped. For example, web*_1 becomes web%\_1, and 50% becomes 50\%.
    for (int i = 0; i < input.length(); i++)
    {
      char ch = input.charAt(i);

      // a quote is doubled so it stays inside the SQL literal
      if (ch == '\'')
      {
        result.append("''");
        continue;
      }

      // The escape check runs on the original character, not the substituted one. This keeps the
      // '%' and '_' produced from '*' and '?' working as wildcards.
      if (isSpecial(ch))
        result.append(ESCAPE_CHARACTER);

      result.append(subst(ch));
    }

    return result.toString();
  }

  /**
   * Each implementation appends at most one condition to the SQL. The flag it receives tells it
   * whether an earlier condition is already present. It returns true only when it has appended
   * something.
   */
  public interface SearchCriterion
  {

    boolean appendSql(boolean and, ProvisionTargetSearchCriteria criteria, StringBuffer sql);
  }

  /**
   * This criterion matches the instance NAME against a pattern that may contain '*' and '?'.
   */
  private static final SearchCriterion NAME_PATTERN = new SearchCriterion() {
      public boolean appendSql(boolean and,
        ProvisionTargetSearchCriteria criterion, StringBuffer sql)
      {
        // Every criterion returns false when it appends nothing, so the caller's AND flag is left
        // unchanged.
        if (null == criterion) return false;

        String namePattern = criterion.getNamePattern();

        if (null == namePattern) return false;

        String pattern = SuiteInstanceDAO.filterString(namePattern);

        if (and)
          sql.append(" AND");
        else
          sql.append(" WHERE");

        sql.append(" ( NAME like '");
        sql.append(pattern);
        // The ESCAPE clause has to name the same character that filterString puts before special
        // characters.
        sql.append("' ESCAPE ");
        sql.append(" ").append(ESCAPE_CHARACTER_SQL).append(" ");
        sql.append(" ) ");

        return true;
      }
    };

  /**
   * This criterion keeps only instances whose STATUS is one of the requested status keys.
   */
  private static final SearchCriterion TGT_STATUS_TYPES =
    new SearchCriterion() {
    public boolean appendSql(boolean and,
        ProvisionTargetSearchCriteria criterion, StringBuffer sql)
      {
        if (null == criterion) return false;

        ProvisionTargetStatusType[] types = criterion.getTargetStatusTypes();

        // A null or empty status list adds no clause, so it places no limit on status.
        if (null == types || types.length == 0)
          return false;

        if (and)
          sql.append(" AND");
        else
          sql.append(" WHERE");

        sql.append(" STATUS IN (");

        for (int i=0; i<types.length; i++) {
          sql.append("'");
          sql.append(types[i].getKey());
          sql.append("'");
          // A comma goes between values but not after the last one, for example 'A','B','C'.
          if (i<types.length-1) sql.append(",");
        }

        sql.append(") ");

        return true;
    }
  };


  /**
   * This criterion keeps only instances with the requested PURPOSE key.
   */
  private static final SearchCriterion PURPOSE_TYPE =
    new SearchCriterion() {
      public boolean appendSql(boolean and,
        ProvisionTargetSearchCriteria criterion, StringBuffer sql)
      {
        if (null == criterion) return false;

        ProvisionTargetPurposeType purpose = criterion.getPurpose();

        if (null == purpose) return false;

        if (and)
          sql.append(" AND");
        else
          sql.append(" WHERE");

        sql.append(" PURPOSE = '");
        sql.append(purpose.getKey());
        sql.append("' ");

        return true;
    }
  };

  /**
   * This criterion keeps only instances whose COMPONENT_URN is one of the requested image URNs.
   */
  private static final SearchCriterion COMPONENT_URN =
    new SearchCriterion() {
      public boolean appendSql(boolean and,
        ProvisionTargetSearchCriteria criterion, StringBuffer sql)
      {
        if (null == criterion) return false;

        URN[] imageUrns = criterion.getImageUrns();

        // A null or empty URN list adds no clause, so it places no limit on the image.
        if (null == imageUrns || imageUrns.length == 0)
          return false;

        if (and)
          sql.append(" AND");
        else
          sql.append(" WHERE");

        sql.append(" COMPONENT_URN IN (");

        for (int i=0; i<imageUrns.length; i++) {
          sql.append("'");
          // Any quote inside a URN is doubled so that the value stays inside its SQL string
          // literal.
          sql.append(String.valueOf(imageUrns[i]).replace("'", "''"));
          sql.append("'");
          if (i<imageUrns.length-1) sql.append(",");
        }

        sql.append(") ");

        return true;
    }
  };

  /**
   * This criterion keeps only instances with exactly the given NETWORK_URN.
   */
  private static final SearchCriterion NETWORK_PROFILE_URN =
    new SearchCriterion() {
      public boolean appendSql(boolean and,
        ProvisionTargetSearchCriteria criterion, StringBuffer sql)
      {
      if (null == criterion) return false;

      URN networkProfileUrn = criterion.getNetworkProfileUrn();

      if (null == networkProfileUrn) return false;

      if (and)
        sql.append(" AND");
      else
        sql.append(" WHERE");

      sql.append(" NETWORK_URN = '");
      // Any quote is doubled here as well, for the same reason as in the image URN list.
      sql.append(String.valueOf(networkProfileUrn).replace("'", "''"));
      sql.append("' ");

      return true;
    }
  }; 

  private static final boolean
  appendStringEqual(boolean and, String columnName,
    String value, StringBuffer sql)
  {
    if (null == value) return false;

    if (and)
      sql.append(" AND");

    sql.append(" ");
    sql.append(columnName);
    sql.append(" = '");
    sql.append(value);
    sql.append("' ");

    return true;
  }

  /**
   * The order of this array decides the order of the WHERE clauses. The array must be declared
   * after the criterion fields, because static fields initialize in text order and fields declared
   * later would still be null here.
   */
  private static final SearchCriterion[] ALL_SEARCH_CRITERIA =
    {
       SuiteInstanceDAO.NAME_PATTERN, 
       SuiteInstanceDAO.TGT_STATUS_TYPES,
       SuiteInstanceDAO.PURPOSE_TYPE,
       SuiteInstanceDAO.COMPONENT_URN,
       SuiteInstanceDAO.NETWORK_PROFILE_URN 
    };

}
