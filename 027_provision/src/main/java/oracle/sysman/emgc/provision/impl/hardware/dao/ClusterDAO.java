/*
 * Reads and writes the provisioning repository's rows for clusters and their member nodes over
 * JDBC. A stored function creates the cluster and returns its guid. Plain statements add, remove
 * and change the status of rows in MGMT_PROV_CLUSTER_NODES. Queries against the status views fill
 * ProvisionTargetStateDTO or ProvisionHWStateDTO objects. Each public method gets a connection
 * from getConnection, runs one statement, closes its statement and result set in finally, and
 * wraps any SQLException in HardwareException. searchClusters instead builds literal SQL by
 * running every SearchCriterion in ALL_SEARCH_CRITERIA in order, sharing one WHERE/AND flag, then
 * pages through a scrollable result set.
 */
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
import oracle.sysman.emgc.provision.hardware.cluster.ClusterNodeStatusType;
import oracle.sysman.emgc.provision.impl.assignment.AssignmentURNFactory;
import oracle.sysman.emgc.provision.impl.hardware.HardwareImplRsrc;
import oracle.sysman.emgc.provision.impl.hardware.ProvisionHWStateDTO;
import oracle.sysman.emgc.provision.impl.hardware.ProvisionTargetSearchResultsImpl;
import oracle.sysman.emgc.provision.impl.hardware.ProvisionTargetStateDTO;
import oracle.sysman.emgc.provision.impl.hardware.ProvisionTargetSummaryImpl;
import oracle.sysman.emgc.provision.impl.hardware.cluster.ClusterURN;
import oracle.sysman.emgc.provision.impl.hardware.cluster.ClusterURNFactory;
import oracle.sysman.emgc.provision.impl.hardware.suiteinst.SuiteInstanceURNFactory;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * This class (DAO) is responsible in updating the state of the cluster, ( which comprises
 * of nodes) in the provisioning repository. This class is responsible
 * for updating a cluster as well as the state of all the nodes in the cluster.
 * The major SQLs in this DAO revolve around:
 *  - create a cluster entry in the repo
 *  - add and remove the cluster node entries from the repo
 *  - find all the nodes in a cluster
 *  - find specific node in a cluster
 *  - update a cluster and its node status
 *  - search clusters
 */
public class ClusterDAO extends BaseDAO
{
  /*
   * Private SQL Stmts 
   */
  private static final String CREATE_CLUSTER_SQL = 
      "{ ? = call MGMT_PROVISION.insert_provision_cluster_table( ?, ?, ?, ?, ?) }";

  /**
   * Appended after every search condition, so the page is cut from rows already sorted by cluster
   * name.
   */
  private static final String ORDER_SQL =
    " ORDER BY NAME";
  
  /**
   * addClusterNode fills the STATUS placeholder, and the database clock fills LAST_MODIFIED_TIME,
   * so callers supply only the cluster, node and assignment guids.
   */
  private static final String ADD_NODE_SQL =
    "INSERT INTO MGMT_PROV_CLUSTER_NODES ( CLUSTER_GUID, NODE_GUID, STATUS, LAST_MODIFIED_TIME, PROV_ASN_GUID) VALUES (?, ?, ?, SYSTIMESTAMP, ?)";

  /**
   * Matches on both guids, so a node listed under several clusters loses only the row for the
   * given cluster.
   */
  private static final String REMOVE_NODE_SQL =
    "DELETE FROM MGMT_PROV_CLUSTER_NODES WHERE CLUSTER_GUID = ? AND NODE_GUID = ? ";
 
  /**
   * deleteCluster runs only this statement, which names MGMT_PROV_CLUSTER and no other table.
   */
  private static final String DELETE_CLUSTER_SQL =
    "DELETE FROM MGMT_PROV_CLUSTER WHERE CLUSTER_GUID = ?";

  /**
   * Reads the status view so that status, assignment, URNs and purpose come back with the name;
   * populateProvTgtDTO reads these columns by label.
   */
  private static final String FIND_CLUSTER_URN_SQL =
    "SELECT CLUSTER_GUID, NAME, DESCRIPTION,  STATUS, CURRENT_ASN_GUID, COMPONENT_URN, NETWORK_URN, PURPOSE " +
    " FROM MGMT_PROVISION_CLUSTER_STATUS " +
    " WHERE CLUSTER_GUID = ? ";
    
  /**
   * Joins membership rows to the hardware status view so each row carries full hardware details
   * for ProvisionHWStatusDAO.populateProvisionHWStateDTO; HW.STATUS here is the hardware's own
   * status, not the node's membership status.
   */
  private static final String FIND_CLUSTER_NODES_SQL =
    "SELECT HW.HW_GUID, HW.NAME, HW.DESCRIPTION, HW.HOSTNAME, HW.NEW_HOSTNAME, " +
    " HW.STATUS, HW.CURRENT_ASN_GUID, HW.LAST_SUC_ASN_GUID, " +
    " HW.COMPONENT_URN, HW.NETWORK_URN, HW.SERIAL_NUMBER, HW.RF_ID, HW.PURPOSE, " +
    " HW.MAC_ADDRESS1, HW.MAC_ADDRESS2, HW.MAC_ADDRESS3, HW.MAC_ADDRESS4, " +
    " HW.INTERFACE_NAME1, HW.INTERFACE_NAME2, HW.INTERFACE_NAME3, HW.INTERFACE_NAME4 " +
    " FROM MGMT_PROVISION_HARDWARE_STATUS HW, MGMT_PROV_CLUSTER_NODES NODE " +
    " WHERE NODE.NODE_GUID = HW.HW_GUID " +
    " AND NODE.CLUSTER_GUID = ? " +
    " ORDER BY NAME, HOSTNAME";
    
  /**
   * Same as FIND_CLUSTER_NODES_SQL, plus a filter on NODE.STATUS, the membership status; the
   * STATUS column it selects is still the hardware's.
   */
  private static final String FIND_CLUSTER_NODES_WITH_STATUS_SQL =
    "SELECT HW.HW_GUID, HW.NAME, HW.DESCRIPTION, HW.HOSTNAME, HW.NEW_HOSTNAME, " +
    " HW.STATUS, HW.CURRENT_ASN_GUID, HW.LAST_SUC_ASN_GUID, " +
    " HW.COMPONENT_URN, HW.NETWORK_URN, HW.SERIAL_NUMBER, HW.RF_ID, HW.PURPOSE, " +
    " HW.MAC_ADDRESS1, HW.MAC_ADDRESS2, HW.MAC_ADDRESS3, HW.MAC_ADDRESS4, " +
    " HW.INTERFACE_NAME1, HW.INTERFACE_NAME2, HW.INTERFACE_NAME3, HW.INTERFACE_NAME4 " +
    " FROM MGMT_PROVISION_HARDWARE_STATUS HW, MGMT_PROV_CLUSTER_NODES NODE " +
    " WHERE NODE.NODE_GUID = HW.HW_GUID " +
    " AND NODE.CLUSTER_GUID = ? " +
    " AND NODE.STATUS = ? " +
    " ORDER BY NAME, HOSTNAME";

  /**
   * Binds the cluster guid first, then the node guid; the pair narrows the join to one membership
   * row.
   */
  private static final String FIND_SINGLE_CLUSTER_NODE_SQL =
    "SELECT HW.HW_GUID, HW.NAME, HW.DESCRIPTION, HW.HOSTNAME, HW.NEW_HOSTNAME, " +
    " HW.STATUS, HW.CURRENT_ASN_GUID, HW.LAST_SUC_ASN_GUID, " +
    " HW.COMPONENT_URN, HW.NETWORK_URN, HW.SERIAL_NUMBER, HW.RF_ID, HW.PURPOSE, " +
    " HW.MAC_ADDRESS1, HW.MAC_ADDRESS2, HW.MAC_ADDRESS3, HW.MAC_ADDRESS4, " +
    " HW.INTERFACE_NAME1, HW.INTERFACE_NAME2, HW.INTERFACE_NAME3, HW.INTERFACE_NAME4 " +
    " FROM MGMT_PROVISION_HARDWARE_STATUS HW, MGMT_PROV_CLUSTER_NODES NODE " +
    " WHERE NODE.NODE_GUID = HW.HW_GUID " +
    " AND NODE.CLUSTER_GUID = ? " +
    " AND NODE.NODE_GUID = ? " +
    " ORDER BY NAME, HOSTNAME";

  /**
   * Returns the membership status for one node in one cluster, not the hardware status.
   */
  private static final String GET_NODE_STATUS_SQL =
    "SELECT STATUS " +
    " FROM MGMT_PROV_CLUSTER_NODES " +
    " WHERE CLUSTER_GUID = ? AND NODE_GUID = ?";
 
  /**
   * Binds in the order status, cluster guid, node guid, which is the order updateNodeStatus sets.
   */
  private static final String UPDATE_NODE_STATUS_SQL =
    "UPDATE MGMT_PROV_CLUSTER_NODES " +
    " SET STATUS = ? WHERE CLUSTER_GUID = ? AND NODE_GUID = ?";
 
  /**
   * The != on CLUSTER_GUID changes the node's rows in every cluster except the named one.
   */
  private static final String UPDATE_OLD_NODE_STATUS_SQL =
    "UPDATE MGMT_PROV_CLUSTER_NODES " +
    " SET STATUS = ? WHERE CLUSTER_GUID != ? AND NODE_GUID = ?";
  
  /**
   * Keyed by guid plus target type, so a row with the same guid under another target type is left
   * alone.
   */
  private static final String UPDATE_CLUSTER_STATUS_SQL =
    "UPDATE MGMT_PROV_TGT_STATUS SET STATUS = ?, " +
    " LAST_SUC_ASN_GUID = ?, CURRENT_ASN_GUID = ?, COMPONENT_URN = ?, NETWORK_URN = ? " +
    " WHERE PROV_TGT_GUID = ? and PROV_TARGET_TYPE = ?";
 
  /**
   * Sets one status on every node row of the cluster; a cluster with no nodes updates zero rows
   * and raises no error.
   */
  private static final String UPDATE_ALL_NODES_STATUS_SQL =
    "UPDATE MGMT_PROV_CLUSTER_NODES " +
    " SET STATUS = ? WHERE CLUSTER_GUID = ?";
  
  /**
   * Like UPDATE_NODE_STATUS_SQL, but also replaces PROV_ASN_GUID; the two new values bind first
   * and the two keys last.
   */
  private static final String UPDATE_NODE_STATUS_ASN_SQL =
    "UPDATE MGMT_PROV_CLUSTER_NODES SET STATUS = ?, PROV_ASN_GUID = ?" +
    " WHERE CLUSTER_GUID = ? AND NODE_GUID = ?";
 
  /**
   * Cluster-wide form of UPDATE_NODE_STATUS_ASN_SQL: every member gets the same status and
   * assignment.
   */
  private static final String UPDATE_ALL_NODES_STATUS_ASN_SQL =
    "UPDATE MGMT_PROV_CLUSTER_NODES SET STATUS = ?, PROV_ASN_GUID = ?" +
    " WHERE CLUSTER_GUID = ?";
 
  /**
   * Changes only name and description; status and URNs are written to MGMT_PROV_TGT_STATUS through
   * UPDATE_CLUSTER_STATUS_SQL.
   */
  private static final String UPDATE_CLUSTERSTATE_SQL = 
     "UPDATE MGMT_PROV_CLUSTER SET NAME = ?, DESCRIPTION = ? " +
     " WHERE CLUSTER_GUID = ? ";

  
  /**
   * Has no WHERE clause; searchClusters appends one condition per criterion that is present, then
   * ORDER_SQL. SUITE_INST_* and NODE_COUNT come from the view and feed the summaries.
   */
  private static final String SEARCH_SQL = 
    "SELECT CLUSTER_GUID, NAME, STATUS, COMPONENT_URN, NETWORK_URN, DESCRIPTION, " +
    " CURRENT_ASN_GUID, SUITE_INST_GUID, SUITE_INST_NAME, NODE_COUNT FROM MGMT_PROVISION_CLUSTER_STATUS ";
 
  private static final String COUNT_SEARCH_SQL =
  "SELECT COUNT(*) FROM MGMT_PROVISION_CLUSTER_STATUS ";
  
   /**
    * A node guid may appear in several membership rows; getParentClusterGuid keeps whichever row
    * the database returns first.
    */
   private static final String GET_PARENT_CLUSTER_SQL =
       "SELECT CLUSTER_GUID FROM MGMT_PROV_CLUSTER_NODES " +
       " WHERE NODE_GUID = ?";

  
  /*
   * MGMT_PROV_CLUSTER  SQL Column Names
   * 
   *  CLUSTER_GUID (guid),
   *  NAME (friendly name)
   *  DESCRIPTION
   *  STATUS 
   * 
   */
  private final static String CLUSTER_GUID = "CLUSTER_GUID";
  /**
   * Column labels read by name from FIND_CLUSTER_URN_SQL and SEARCH_SQL rows; each must match a
   * column those queries select.
   */
  private final static String NAME = "NAME";
  private final static String DESCRIPTION = "DESCRIPTION";
  private final static String STATUS_KEY = "STATUS";
  private final static String CURRENT_ASN_GUID = "CURRENT_ASN_GUID";
  private final static String NETWORK = "NETWORK_URN";
  private final static String COMPONENT = "COMPONENT_URN";
  private final static String PURPOSE = "PURPOSE";
  /**
   * Same label as STATUS_KEY; getClusterNodeStatus uses it to read the membership STATUS column.
   */
  private final static String NODE_STATUS = "STATUS";
  /**
   * Labels the node guid in the node join queries, where the hardware view names it HW_GUID.
   */
  private final static String NODE_GUID = "HW_GUID";
  
  //Search
  private final static String SUITE_INST_GUID = "SUITE_INST_GUID";
  private final static String SUITE_INST_NAME = "SUITE_INST_NAME";
  /**
   * Read with getInt, so a NULL count arrives as 0.
   */
  private final static String NODE_COUNT = "NODE_COUNT";
  
  /**
   * Keeps the provisioning context in _context for the base class; no connection is opened until a
   * method calls getConnection.
   */
  public ClusterDAO(ProvisionContext context)
  {
    _context = context;
  }

  /**
   * Creates a cluster entry in the provision repository.
   * @param name
   * @param description
   * @param image_urn
   * @throws HardwareException
   */
  public ProvisionTargetStateDTO  createCluster(final String name,
                             final String description,
                             final String image_urn) 
                            throws HardwareException 
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ClusterDAO: inside createCluster");
    }
    Connection conn = null;
    CallableStatement cstmt = null;
    String cluster_guid = null;
    ProvisionTargetStateDTO clusterState = null;
    // Pass 1 for storedPorcedure variable position 
    int i = 1;
    
    try
    {
      // Placeholders are numbered from i: 1 is the OUT guid, then status, name, description,
      // target type and image URN take 2 to 6.
      conn = getConnection();
      // Get the new cluster guid from calling this oracle stored procedure.
      cstmt = conn.prepareCall(CREATE_CLUSTER_SQL);
      // Register the output cluster guid
      cstmt.registerOutParameter(i++, Types.VARCHAR, 255);
      // Add the DAO local status value
      cstmt.setString(i++,  ProvisionTargetStatusType.INITIAL.getKey().toString());
      cstmt.setString(i++, name);
      cstmt.setString(i++, description);
      // Add the target type for the cluster.
      cstmt.setString(i++,  ProvisionTargetType.CLUSTER.getKey().toString());
      // i is 6 here after five post-increments, and no increment is needed because image_urn is
      // the last placeholder.
      cstmt.setString(i,  image_urn);

      // The generated guid can only be read after this call, through the OUT parameter registered
      // at position 1.
      cstmt.executeUpdate();
      // Get the cluster guid from the 1st output parameter...
      cluster_guid = cstmt.getString(1);
      // The DTO is built from the arguments rather than re-read from the repository; the INITIAL
      // status written above is not copied onto it.
      clusterState = new ProvisionTargetStateDTO(cluster_guid, ProvisionTargetType.CLUSTER);
      clusterState.setLabel(name);
      clusterState.setDescription(description);
      clusterState.setImageUrn(image_urn);
    }
    catch (SQLException e)
    {
      s_log.error("SQL Exception:Cluster:create " + e.getMessage() );
      // On any JDBC failure the caller gets HardwareException and no DTO.
      throw new HardwareException(e);
    }
    finally
    {
      // Only the callable statement is closed here; this method does not close the connection
      // returned by getConnection.
      JDBCUtil.close(cstmt);
    }

    return clusterState;
    }
 
  /**
   * adds a cluster node to the table MGMT_PROV_CLUSTER_NODES.
   */
  public void addClusterNode(final String cluster_guid,
                             final String hw_guid,
                             final String asn_guid) 
                     throws HardwareException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ClusterDAO: inside addClusterNode");
    }
 
    Connection conn = null;
    CallableStatement cstmt = null;
    
    try
    {
      conn = getConnection();
      // CallableStatement extends PreparedStatement, so the plain INSERT binds by position the
      // same way.
      cstmt = conn.prepareCall(ADD_NODE_SQL);
      cstmt.setString(1, cluster_guid);
      cstmt.setString(2, hw_guid);
      // Every new member starts as PENDING_PROVISION whatever the caller intends; later changes go
      // through the update methods.
      cstmt.setString(3, ClusterNodeStatusType.PENDING_PROVISION.getKey().toString());
      cstmt.setString(4, asn_guid);
      // If the insert is rejected, the SQLException is logged and rethrown as HardwareException,
      // and nothing is returned.
      cstmt.executeUpdate();
    }
    catch (SQLException e)
    {
      s_log.error("SQL Exception:Cluster:addNode " + e.getMessage() );
      throw new HardwareException(e);
    }
    finally
    {
      JDBCUtil.close(cstmt);
    }
  }
  
  /**
   * Removes a cluster node from the table MGMT_PROV_CLUSTER_NODES.
   */
  
  public void removeClusterNode(final String cluster_guid,
                                final String hw_guid)
         throws HardwareException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ClusterDAO: inside removeClusterNode");
    }
 
    Connection conn = null;
    CallableStatement cstmt = null;
    
    try
    {
      conn = getConnection();
      cstmt = conn.prepareCall(REMOVE_NODE_SQL);
      cstmt.setString(1, cluster_guid);
      cstmt.setString(2, hw_guid);
      // Removing a pair that does not exist deletes zero rows and is not reported.
      cstmt.executeUpdate();
    }
    catch (SQLException e)
    {
      s_log.error("SQL Exception:Cluster:removeNode " + e.getMessage() );
      throw new HardwareException(e);
    }
    finally
    {
      JDBCUtil.close(cstmt);
    }
  }
  /**
   * Delete a cluster from the table MGMT_PROV_CLUSTER.
   */
  public void deleteCluster(final String cluster_guid)
                                throws HardwareException
  { 
    if (s_log.isInfoEnabled())
    {
      s_log.info("ClusterDAO: inside deleteCluster");
    }
 
    Connection conn = null;
    CallableStatement cstmt = null;
    
    try
    {
      conn = getConnection();
      cstmt = conn.prepareCall(DELETE_CLUSTER_SQL);
      cstmt.setString(1, cluster_guid);
      // An unknown guid deletes zero rows; the update count is not checked.
      cstmt.executeUpdate();
    }
    catch (SQLException e)
    {
      s_log.error("SQL Exception:Cluster:delete " + e.getMessage() );
      throw new HardwareException(e);
    }
    finally
    {
      JDBCUtil.close(cstmt);
    }
  }
  
/**
 * for now just finds the cluster at this point and passes the results to the caller....
 * 
 */
  public ProvisionTargetStateDTO findCluster(final String cluster_guid) 
                                  throws HardwareException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ClusterDAO: inside findCluster");
    }
    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    ProvisionTargetStateDTO tgtStateDTO = null;

    try
    {
       conn = getConnection();
       pstmt = conn.prepareStatement(FIND_CLUSTER_URN_SQL);
       pstmt.setString(1, cluster_guid);
       rs = pstmt.executeQuery();
 
       // Reads at most one row, since the lookup is by cluster guid.
       if (rs.next())
       {
          // The DTO guid comes from the argument, not from the row.
          tgtStateDTO = new ProvisionTargetStateDTO(cluster_guid,
                              ProvisionTargetType.CLUSTER);
          populateProvTgtDTO(rs, tgtStateDTO);
       }
      else
      {
          // A missing cluster is only logged and the method returns null, so callers must check
          // for null instead of expecting an exception.
          s_log.error("Cluster:findCluster: Could not find the cluster for guid = "
                          + cluster_guid);
      }
    }
    catch (SQLException e)
    {
      s_log.error("SQL Exception:Cluster:findCluster: cluster_guid=" 
                                 + cluster_guid, e);
      throw new HardwareException(e);
    }
    finally
    {
       // close the prepared statement
       JDBCUtil.close(pstmt);
       // close the result set
       JDBCUtil.close(rs);
     }
    return tgtStateDTO;
  }

    /**
     * populates the provision target state DTO.
   * @param rs
   * @param clusterState
   * @throws HardwareException
   */
    private void populateProvTgtDTO(ResultSet rs,
                     ProvisionTargetStateDTO clusterState) throws HardwareException
  {    
      if (s_log.isInfoEnabled())
      {
        s_log.info("ClusterDAO: inside populateProvTgtDTO");
      }

    // The finally clause closes rs, so the caller cannot read further rows afterwards; findCluster
    // reads one row and then closes it again.
    try
    {
      // Columns are read by label, so select-list order is irrelevant, but every label must be
      // present in the query that produced rs or getString throws.
      final String name = rs.getString(NAME);
      final String description = rs.getString(DESCRIPTION);
      final String statusStr = rs.getString(STATUS_KEY);
      final String assignment_guid = rs.getString(CURRENT_ASN_GUID);
      final String imageUrnStr = rs.getString(COMPONENT);
      final String networkProfileUrnStr = rs.getString(NETWORK);
      final String purposeStr = rs.getString(PURPOSE);
 
      
      clusterState.setLabel(name);
      clusterState.setDescription(description);
      
      // A NULL status or purpose leaves the DTO field as it was rather than passing null to
      // fromKey.
      if (null != statusStr)
      {      
      clusterState.setProvisionTargetStatus(ProvisionTargetStatusType.fromKey(statusStr));
      }
      
      // Assignment, image and network values are copied as raw strings, with NULL arriving as
      // null.
      clusterState.setAssignmentGuid(assignment_guid);
      clusterState.setImageUrn(imageUrnStr);
      clusterState.setNetworkProfileUrn(networkProfileUrnStr);
      if (null != purposeStr)
      {
      clusterState.setPurpose(ProvisionTargetPurposeType.fromKey(purposeStr));
      }
      
    }
    catch (SQLException e)
    {
      s_log.error("SQL Exception:Cluster:populateProvTgtDTO" + e.getMessage());
      throw new HardwareException(e);
    }
    finally
    {
      // close the result set
      JDBCUtil.close(rs);
    }
  }   
  
    /**
     * Method findClusterNodes(String cluster_guid, String node_status) to find all the 
     * nodes associated with this cluster.
     * We assume that the cluster_guid passed in is valid, else the
     * calling method should find the cluster_guid based on the cluster urn...
     **/
  public ProvisionHWStateDTO[] findClusterNodes(final String cluster_guid, String node_status)
                                   throws HardwareException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ClusterDAO: inside findClusterNodes");
    }

    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    String node_guid = null;
     // Use an ArrayList as it has an expandable size
    final ArrayList nodeList = new ArrayList();
   ProvisionHWStateDTO[] nodeStates = null;
   
    try
    {
      // Counts the rows read, so it always equals nodeList.size().
      int i = 0;
      conn = getConnection(); 
      // A null node_status chooses the unfiltered query; any other value is bound as the second
      // parameter and compared with the membership status.
      if (node_status == null)
      {
        pstmt = conn.prepareStatement(FIND_CLUSTER_NODES_SQL);
        pstmt.setString(1, cluster_guid);
      }
      else
      {
        pstmt = conn.prepareStatement(FIND_CLUSTER_NODES_WITH_STATUS_SQL);
        pstmt.setString(1, cluster_guid);
        pstmt.setString(2,  node_status);
      }
      rs = pstmt.executeQuery();
      
        // for each node in a provisioning cluster, create a ProvisionHWState DTO object.
        while (rs.next())
        {
          // NODE_GUID names HW_GUID, so each DTO is keyed by the hardware guid.
          node_guid = rs.getString(NODE_GUID);

          // Every member is typed HARDWARE_SERVER. The shared routine fills the remaining fields
          // from the current row, so the cursor must stay put until it returns.
          final ProvisionHWStateDTO nodeStateDTO = 
                           new ProvisionHWStateDTO(node_guid,
                             ProvisionTargetType.HARDWARE_SERVER);
          // Reuse the Server DAO routine to set the values from the ResultSet.
        ProvisionHWStatusDAO.populateProvisionHWStateDTO(rs, nodeStateDTO);
        
        // Add it to the list.
        nodeList.add(nodeStateDTO);
        i++;
      }
        // Now return the array of DTO with all the nodes in a cluster....
        if (i > 0)
        {
          // With no matching rows, nodeStates stays null rather than an empty array. For example,
          // three members of which two have the requested status give i = 2 and a two-element
          // array.
          nodeStates = new ProvisionHWStateDTO[i];
          // toArray fills the presized array and returns it, so the cast to the DTO array type
          // holds.
          nodeStates = (ProvisionHWStateDTO[])nodeList.toArray(nodeStates);
      }
    }
    catch (SQLException e)
    {
      s_log.error("SQL Exception:Cluster:findCluster: cluster_guid=" 
                                 + cluster_guid, e);
      throw new HardwareException(e);
    }
    finally
    {
       // close the prepared statement and the resultset 
      JDBCUtil.close(pstmt, rs);
    }
    return nodeStates;

   }

  /**
     * Method findClusterNode(String cluster_guid, String node_guid) to find a specific node 
     * in a cluster
     * We assume that the cluster_guid passed in is valid, else the
     * calling method should find the cluster_guid based on the cluster urn...
     **/
  public ProvisionHWStateDTO findClusterNode(final String cluster_guid, final String node_guid)
                                   throws HardwareException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ClusterDAO: inside findClusterNode");
    }

    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    ProvisionHWStateDTO nodeState = null;
   
    
    try
    {
      conn = getConnection(); 
      pstmt = conn.prepareStatement(FIND_SINGLE_CLUSTER_NODE_SQL);
      pstmt.setString(1, cluster_guid);
      pstmt.setString(2, node_guid);
      rs = pstmt.executeQuery();
      
      // Uses the first matching row only; the cluster and node pair identifies one membership.
      if (rs.next())
      {
        // The passed node_guid equals HW_GUID through the join condition, so keying by the
        // argument is equivalent.
        nodeState = new ProvisionHWStateDTO(node_guid,
                                            ProvisionTargetType.HARDWARE_SERVER);
        // Add the details of the single host and its status
        ProvisionHWStatusDAO.populateProvisionHWStateDTO(rs, nodeState);
      }
      else
      {
        s_log.error("Cluster:findClusterNode: Could not find the cluster node. cluster_guid = "
                          + cluster_guid + "node_guid = " + node_guid);
      }
    
    }
    catch (SQLException e)
    {
      s_log.error("SQL Exception:Cluster:findClusterNode: node_guid=" 
                                 + node_guid, e);
      throw new HardwareException(e);
    }
    finally
    {
       // close the prepared statement and the resultset 
      JDBCUtil.close(pstmt, rs);
    }
    return nodeState;
   }
  
  /**
   * 
   * @param cluster_guid
   * @param node_guid
   * @return node status
   * @throws HardwareException
   **/
 public String getClusterNodeStatus(final String cluster_guid, final String node_guid) throws HardwareException
 {
   if (s_log.isInfoEnabled())
   {
     s_log.info("ClusterDAO: inside getClusterNodeStatus");
   }

   Connection conn = null;
   PreparedStatement pstmt = null;
   ResultSet rs = null;
   
   String status = null;
   try
   {
     conn = getConnection();
     pstmt = conn.prepareStatement(GET_NODE_STATUS_SQL);
     pstmt.setString(1, cluster_guid);
     pstmt.setString(2, node_guid);
     rs = pstmt.executeQuery();
     
     // Returns the raw status key string, not a ClusterNodeStatusType. null means either no
     // membership row or a NULL column.
     if (rs.next())
     {
        status = rs.getString(NODE_STATUS);
     }
     else
     {
       s_log.error("ClusterDAO:getClusterNodeStatus: Could not find the cluster node. cluster_guid = "
                         + cluster_guid + "node_guid = " + node_guid);
     }
   }
   catch (SQLException e)
   {
     s_log.error("SQL Exception:ClusterDAO:getClusterNodeStatus: cluster_guid=" 
                                + cluster_guid, e);
     throw new HardwareException(e);
   }
   finally
   {
      // close the prepared statement and the resultset 
     JDBCUtil.close(pstmt, rs);
   }
   return status;
  }
 
/**
 * Update the node status and assignment in the repository ....
 * @param cluster_guid
 * @param node_guid
 * @param status
 * @param asn_guid
 * @throws HardwareException
 */
  public void updateNodeStatusAndAssignment(final String cluster_guid, 
                    final String node_guid,
                    final String status,
                    final String asn_guid) 
                    throws HardwareException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ClusterDAO: inside updateNodeStatusAndAssignment");
    }

    Connection conn = null;
    PreparedStatement pstmt = null;
    try
    {
      conn = getConnection();
      pstmt = conn.prepareStatement(UPDATE_NODE_STATUS_ASN_SQL);
      pstmt.setString(1, status);
      pstmt.setString(2, asn_guid);
      pstmt.setString(3, cluster_guid);
      pstmt.setString(4, node_guid);

      // The update count is not checked, so an unknown cluster and node pair is a no-op.
      pstmt.executeUpdate();
    }
    catch (SQLException e)
    {
      s_log.error("SQL Exception:ClusterDAO:updateNodeStatusAndAssignment: cluster_guid=" 
                                 + cluster_guid + " node_guid=" + node_guid, e);
      throw new HardwareException(e);
    }
    finally
    {
       // close the prepared statement
      JDBCUtil.close(pstmt);
    }
  }
  
/**
 * Update the all node status of a cluster in the repository ....
 * @param cluster_guid
 * @param status
 * @param asn_guid
 * @throws HardwareException
 */
public void updateAllNodeStatusAndAssignment(final String cluster_guid, 
                  final String status,
                  final String asn_guid) 
                  throws HardwareException
{
  if (s_log.isInfoEnabled())
  {
    s_log.info("ClusterDAO: inside updateAllNodeStatusAndAssignment");
  }

  Connection conn = null;
  PreparedStatement pstmt = null;
  try
  {
    conn = getConnection();
    pstmt = conn.prepareStatement(UPDATE_ALL_NODES_STATUS_ASN_SQL);
    pstmt.setString(1, status);
    pstmt.setString(2, asn_guid);
    pstmt.setString(3, cluster_guid);
  
    // One statement gives every member the same status and assignment; no per-node loop or
    // transaction is needed.
    pstmt.executeUpdate();
  }
  catch (SQLException e)
  {
    s_log.error("SQL Exception:ClusterDAO:updateAllNodeStatusAndAssignment: cluster_guid=" 
                               + cluster_guid, e);
    throw new HardwareException(e);
  }
  finally
  {
     // close the prepared statement
    JDBCUtil.close(pstmt);
  }
}

/**
 * 
 * @param cluster_guid
 * @param node_guid
 * @param status
 * @throws HardwareException
 */
public void updateNodeStatus(final String cluster_guid, 
                             final String node_guid,
                             final String status) 
                   throws HardwareException
{
  if (s_log.isInfoEnabled())
  {
    s_log.info("ClusterDAO: inside updateNodeStatus");
  }

  Connection conn = null;
  PreparedStatement pstmt = null;
  try
  {
    conn = getConnection();
    pstmt = conn.prepareStatement(UPDATE_NODE_STATUS_SQL);
    pstmt.setString(1, status);
    pstmt.setString(2, cluster_guid);
    pstmt.setString(3, node_guid);

    // The status string is written exactly as given, with no check against ClusterNodeStatusType
    // keys.
    pstmt.executeUpdate();
  }
  catch (SQLException e)
  {
    s_log.error("SQL Exception:ClusterDAO:updateNodeStatus: cluster_guid=" 
                               + cluster_guid + " node_guid=" + node_guid, e);
    throw new HardwareException(e);
  }
  finally
  {
     // close the prepared statement
    JDBCUtil.close(pstmt);
  }
}

/**
 * Sets the status of node_guid's membership rows in every cluster other than cluster_guid and
 * leaves its row in cluster_guid untouched. For example, with node N in clusters A and B, a call
 * naming A changes only B's row.
 */
public void updateOtherClusterNodeStatus(final String cluster_guid, 
                             final String node_guid,
                             final String status) 
                   throws HardwareException
{
  if (s_log.isInfoEnabled())
  {
    s_log.info("ClusterDAO: inside updateNodeStatus");
  }

  Connection conn = null;
  PreparedStatement pstmt = null;
  try
  {
    conn = getConnection();
    pstmt = conn.prepareStatement(UPDATE_OLD_NODE_STATUS_SQL);
    pstmt.setString(1, status);
    pstmt.setString(2, cluster_guid);
    pstmt.setString(3, node_guid);
    pstmt.executeUpdate();
  }
  catch (SQLException e)
  {
    s_log.error("SQL Exception:ClusterDAO:updateNodeStatus: cluster_guid=" 
                               + cluster_guid + " node_guid=" + node_guid, e);
    throw new HardwareException(e);
  }
  finally
  {
     // close the prepared statement
    JDBCUtil.close(pstmt);
  }
}
/**
 * Sets every member's status in one statement and keeps each row's PROV_ASN_GUID, unlike
 * updateAllNodeStatusAndAssignment.
 */
public void updateAllNodeStatus(final String cluster_guid, 
                                final String status) 
                  throws HardwareException
{ 
  if (s_log.isInfoEnabled())
  {
    s_log.info("ClusterDAO: inside updateAllNodeStatus");
  }

  Connection conn = null;
  PreparedStatement pstmt = null;
  try
  {
    conn = getConnection();
    pstmt = conn.prepareStatement(UPDATE_ALL_NODES_STATUS_SQL);
    pstmt.setString(1, status);
    pstmt.setString(2, cluster_guid);
  
    pstmt.executeUpdate();
  }
  catch (SQLException e)
  {
    s_log.error("SQL Exception:ClusterDAO:updateAllNodeStatus: cluster_guid=" 
                               + cluster_guid, e);
    throw new HardwareException(e);
  }
  finally
  {
     // close the prepared statement
    JDBCUtil.close(pstmt);
  }
}
/**
 * Writes the status key, last successful and current assignment guids, image URN and network URN
 * to the target status row for the pair (cluster guid, CLUSTER). getProvisionTargetStatus must be
 * non-null, because getKey is called on it and a NullPointerException is not caught here.
 */
public void updateClusterStatus(final ProvisionTargetStateDTO clusterState)
  throws HardwareException
{
  if (s_log.isInfoEnabled())
  {
    s_log.info("CLusterDAO: inside updateClusterStatus");
  }

  Connection conn = null;
  PreparedStatement pstmt = null;

  try
  {
    conn = getConnection();
    clusterState.getProvisionTargetStatus();
    clusterState.getProvisionStatus();
    pstmt = conn.prepareStatement(UPDATE_CLUSTER_STATUS_SQL);

    final String curr_asn_guid = clusterState.getAssignmentGuid();
    final String last_suc_asn_guid = clusterState.getLastSuccessfulAssignmentGuid();

    // The binding order must follow UPDATE_CLUSTER_STATUS_SQL: the five SET values first, then the
    // guid and target type keys.
    pstmt.setString(1, clusterState.getProvisionTargetStatus().getKey().toString());
    pstmt.setString(2, last_suc_asn_guid);
    pstmt.setString(3, curr_asn_guid);
    pstmt.setString(4, clusterState.getImageUrn());
    pstmt.setString(5, clusterState.getNetworkProfileUrn());
    pstmt.setString(6, clusterState.getGuid());
    pstmt.setString(7, ProvisionTargetType.CLUSTER.getKey().toString());
    pstmt.executeUpdate();
  }
  catch (SQLException e)
  {
    s_log.error("SQL Exception:SuiteInstanceDAO:updateSuiteInstanceStatus: cluster_guid=" +
                clusterState.getGuid(), e);
    throw new HardwareException(e);
  } finally
  {
    // close the prepared statement
    JDBCUtil.close(pstmt);
  }
}

  /**
   * 
   * @param clusterState
   * @throws HardwareException
   */
public void updateCluster(ProvisionTargetState clusterState) throws HardwareException
{
if (s_log.isInfoEnabled())
{
  s_log.info("ClusterDAO: inside updateCluster");
}

// A null argument is rejected with INVALID_PARAMETER before any connection is taken.
if (null == clusterState)
{
  throw new HardwareException(HardwareImplRsrc.INVALID_PARAMETER, new Object[] { "ProvisionTargetState" });
}
// The URN must be a ClusterURN; any other URN type fails the cast with ClassCastException, which
// the SQLException catch does not handle.
final String cluster_guid = ((ClusterURN)clusterState.getUrn()).getGuid();
Connection conn = null;
PreparedStatement pstmt = null;
int i = 1;
try
{
   conn = getConnection();
   pstmt = conn.prepareStatement(UPDATE_CLUSTERSTATE_SQL);


   pstmt.setString(i++, clusterState.getLabel());
   pstmt.setString(i++, clusterState.getDescription());
   // i is 3 here: label and description took 1 and 2, and the guid fills the WHERE placeholder.
   pstmt.setString(i, cluster_guid);
   
   pstmt.executeUpdate();
}
catch (SQLException e)
{
  s_log.error("SQLException:ClusterDAO:updateCluster=>", e);
  throw new HardwareException(e);
}
finally
{
  // close the prepared statement
  JDBCUtil.close(pstmt);
}
}
 
/**
 * retrieves the parent cluster guid from the table MGMT_PROV_CLUSTER_NODES
 * based on the hardware guid.
 * @param hw_guid -- clustered hw guid
 * @return parent cluster guid
 * @throws HardwareException
 */
  public String getParentClusterGuid(String hw_guid)   throws HardwareException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ClusterDAO: inside getParentClusterGuid:");
    }

    Connection  conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    String cluster_guid = null;
    
    try
    {
      conn = getConnection();
      pstmt = conn.prepareStatement(GET_PARENT_CLUSTER_SQL);
      pstmt.setString(1, hw_guid);

      rs = pstmt.executeQuery();
      
      // Returns null when the hardware is not a member of any cluster.
      if (rs.next())
      {
         cluster_guid = rs.getString("CLUSTER_GUID");
      } 
    }
    catch (SQLException e)
    {
      s_log.error("SQL Exception:ClusterDAO:getParentCluster", e);
      throw new HardwareException(e);
    } 
    finally 
    {
      JDBCUtil.close(pstmt, rs);
    }
  
    return cluster_guid;
  }

  /**
   * Search the cluster in the provision repository based on the ProvisionTargetSearchCriteria
   *
   * @param criteria
   * @return ProvisionTargetSearchResults
   * @throws HardwareException
   */
  public ProvisionTargetSearchResults searchClusters(
                                                ProvisionTargetSearchCriteria criteria)
    throws HardwareException
  {

    if (s_log.isInfoEnabled())
    {
      s_log.info("ClusterDAO: inside searchClusters");
    }

    // Base part of sql statement is always the same
    final StringBuffer sql = new StringBuffer(SEARCH_SQL);
    // Shared flag: it stays false until a criterion appends a condition, so the first condition
    // opens with WHERE and each later one with AND.
    boolean and = false;

    // Now append the optional parts ...
    for (int i = 0; i < ALL_SEARCH_CRITERIA.length; i++)
    {
      // Example: with a name pattern and a purpose set and nothing else, the loop appends " WHERE
      // ( NAME like '…' ESCAPE '\' ) " and then " AND PURPOSE = '…' ", and and ends true.
      boolean appended = ALL_SEARCH_CRITERIA[i].appendSql(and, criteria, sql);
      and |= appended;
    }

    sql.append(ORDER_SQL);
    int max = criteria.getMaxResults();
    final ArrayList list = (max > 0) ? new ArrayList(max) : new ArrayList();
    ResultSet rs         = null;
    Statement statement  = null;
    ArrayList targetSummaryList = new ArrayList();

    if (s_log.isInfoEnabled())
    {
      s_log.info("ClusterDAO:searchClusters: sql is " + sql.toString());
    }

    ProvisionTargetSearchResultsImpl searchResults = new ProvisionTargetSearchResultsImpl();

    searchResults.setStartIndex(criteria.getStartIndex());
    searchResults.setMaxResults(max);

    try
    {
      // A scroll-insensitive cursor is required for the last, first and absolute calls below; a
      // forward-only result set would reject them.
      statement =
      getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                                      ResultSet.CONCUR_READ_ONLY);
      rs = statement.executeQuery(sql.toString());

      // Moving to the last row makes getRow the total match count without a separate COUNT query;
      // an empty result gives 0.
      rs.last();

      if (s_log.isInfoEnabled())
      {
        s_log.info(
        "ClusterDAO:searchClusters: available entries are " + rs.getRow());
      }
      searchResults.setAllMatchingTargetCount(rs.getRow());

      rs.first();

      // startIndex is zero-based and JDBC rows are one-based, hence the +1. Example: startIndex 20
      // with max 10 reads rows 21 to 30. If startIndex is at or past the total, absolute returns
      // false and no summaries are built.
      boolean cont = rs.absolute(1 + criteria.getStartIndex());
      if (cont)
      {
        // If max is zero or negative the body never runs, the list stays empty and the method
        // returns null.
        for (int i = 0; i < max; i++)
        {

          // Ends a short last page: with 25 matches, startIndex 20 and max 10, rows 21 to 25 are
          // read and the sixth pass stops here.
          if (rs.isAfterLast())
            break;
          String cluster_guid = rs.getString(CLUSTER_GUID);
          String displayName = rs.getString(NAME);
          String statusKey =  rs.getString(STATUS_KEY);
          String imageUrnStr = rs.getString(COMPONENT);         
          String networkUrnStr = rs.getString(NETWORK);             
          String description = rs.getString(DESCRIPTION);
          String currentAsnGuid = rs.getString(CURRENT_ASN_GUID);
          String suiteInstName = rs.getString(SUITE_INST_NAME);
          String suiteInstGuid = rs.getString(SUITE_INST_GUID);
          int nodeCount = rs.getInt(NODE_COUNT);

          // A URN is built only for a non-null column; a malformed stored URN string throws
          // UrnException, which is wrapped below.
          URN clusUrn = ClusterURNFactory.newClusterURN(cluster_guid);
          URN imageUrn = null;
          URN networkUrn = null;
          URN clusAsn = null;
          if (null != imageUrnStr)
          {
          imageUrn = URN.fromString(imageUrnStr);
          }         
          if (null != networkUrnStr)
          {
          networkUrn = URN.fromString(networkUrnStr);
          }         
          if (null != currentAsnGuid)
          {         
          clusAsn = AssignmentURNFactory.newAssignmentURN(currentAsnGuid);
          }
          URN suiteInstUrn = null;
          if (suiteInstGuid != null)
          { 
          	suiteInstUrn = SuiteInstanceURNFactory.newSuiteInstanceURN(suiteInstGuid);
          }
          // Hostname, serial and provisioning status are passed as null for cluster summaries.
          ProvisionStatusType provStatus = null;
          String serial = null;
          String hostname = null;
          
          ProvisionTargetSummary pTargetSummary =
            new ProvisionTargetSummaryImpl(clusUrn, displayName, hostname,
                                           provStatus, ProvisionTargetStatusType.fromKey(statusKey),
                                           imageUrn, networkUrn,
                                           serial,
                                           ProvisionTargetType.CLUSTER,
                                           description,
                                           clusAsn,
                                           suiteInstUrn,
                                           suiteInstName,
                                           nodeCount
                                           );
          targetSummaryList.add(pTargetSummary);
          // Moving past the last row sets isAfterLast, which the next pass checks before reading.
          rs.next();
        }
      }
    }
    catch (SQLException e)
    {
      s_log.error("ClusterDAO:searchClusters: SQLException=> ", e);
      throw new HardwareException(e);
    }
    catch(UrnException e)
    {
      s_log.error("ClusterDAO:searchClusters: UrnException=>", e);
      throw new HardwareException(e);      
    }
    catch(NullPointerException e)
    {
      // A NullPointerException raised inside the try block is converted to HardwareException like
      // the other failures.
      s_log.error("ClusterDAO:searchClusters:NullPointerException=> ", e);
      throw new HardwareException(e);
    }
    finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(statement);
    }

    // An empty page returns null rather than a result object, so the caller also loses the total
    // count already set on searchResults.
    if (0 == targetSummaryList.size())
    { 
      return null;
    }

    if (s_log.isInfoEnabled())
    {
      s_log.info("ClusterDAO:searchClusters: total interested entries are " + targetSummaryList.size());
    }
    // The array is typed as the implementation class; toArray can store into it because every
    // element was created as ProvisionTargetSummaryImpl.
    ProvisionTargetSummary[] pTargetSummary = new ProvisionTargetSummaryImpl[targetSummaryList.size()];
    targetSummaryList.toArray(pTargetSummary);
    searchResults.setMatchingTargetSummary(pTargetSummary);
    return searchResults;
  }

  /**
   * @return true if character is SQL-special
   */
  private static final boolean isSpecial(char ch)
  {
    // Linear scan of SPECIAL_CHARS; the array is short, so a set lookup would gain little.
    for (int i = 0; i < SPECIAL_CHARS.length; i++)
    {
      if (SPECIAL_CHARS[i] == ch)
      {
        return true;
      }
    }

    return false;
  }

  /**
   * @return corresponding SQL metacharacter if there is one, else this
   * character
   */
  private static final char subst(char ch)
  {
    // Maps a user wildcard to its SQL LIKE form, e.g. '*' to '%' and '?' to '_'; every other
    // character comes back unchanged.
    for (int i = 0; i < SUBSTITUTE_CHARS.length; i++)
    {
      if (SUBSTITUTE_CHARS[i][0] == ch)
      {
        return SUBSTITUTE_CHARS[i][1];
      }
    }

    return ch;
  }

  /**
   * Turns a potentially SQL-hostile string into one that can be safely used as
   *  a literal SQL string.
   * @param input the string that may contain quotes and such
   * @return the string with offending characters escaped
   */
  private static final String filterString(String input)
  {
    // Worked example: "a*b_c" becomes "a%b\_c". '*' is not special, so it turns into a bare '%'
    // wildcard, while the literal '_' gets the backslash prefix. With ESCAPE '\' the pattern
    // matches names that start with a and end in the literal text b_c.
    StringBuffer result = new StringBuffer();

    // modify each character to be safe for SQL
    for (int i = 0; i < input.length(); i++)
    {
      char ch = input.charAt(i);

      // a quote is doubled so it stays inside the SQL literal
      if (ch == '\'')
      {
        // The quote is handled before isSpecial, so although it is listed in SPECIAL_CHARS it is
        // doubled, as in O'Neil to O''Neil, and never prefixed with the escape character.
        result.append("''");
        continue;
      }

      // The escape goes out before substitution, so a literal '%' becomes "\%" and a literal
      // backslash becomes "\\", and both match themselves under ESCAPE '\'.
      if (isSpecial(ch))
      {
        result.append(ESCAPE_CHARACTER);
      }

      result.append(subst(ch));
    }

    return result.toString();
  }

  /**
   * @return the value with each quote doubled, for use inside a SQL string literal
   */
  private static final String quoteLiteral(String value)
  {
    // Doubles quotes only and leaves '%' and '_' alone, because the callers use the value with =
    // or IN, not LIKE. Example: a'b becomes a''b.
    StringBuffer result = new StringBuffer();
    for (int i = 0; i < value.length(); i++)
    {
      char ch = value.charAt(i);
      if (ch == '\'')
      {
        result.append("''");
      }
      else
      {
        result.append(ch);
      }
    }
    return result.toString();
  }

  private static final char ESCAPE_CHARACTER = '\\';
  /**
   * SQL text placed after ESCAPE in the LIKE clause; it must name the same character as
   * ESCAPE_CHARACTER or the inserted prefixes would not escape anything.
   */
  private static final String ESCAPE_CHARACTER_SQL = " '\\' ";

  /**
   * The LIKE wildcards, the escape character itself and the quote; filterString prefixes the first
   * three with the escape character.
   */
  private static final char[] SPECIAL_CHARS = { '%', '_', ESCAPE_CHARACTER, '\'' };

  /**
   * Each pair maps a user wildcard to the SQL LIKE wildcard that replaces it.
   */
  private static final char[][] SUBSTITUTE_CHARS =
  { { '*', '%' }, { '?', '_' } };

  /**
   * The boolean argument says whether a condition has already been appended, which decides between
   * AND and WHERE. A criterion that appends nothing must return false so the flag stays as it was.
   */
  public interface SearchCriterion
  {
    /**
     * Appends the SQL necessary for this part of the search.
     * Returns false if that criterion was not present and nothing was appended,
     * true if a condition was appended.
     */
    boolean appendSql(boolean done, ProvisionTargetSearchCriteria criterion, StringBuffer sql);
  }

  /**
   * Emits " WHERE ( NAME like 'pattern' ESCAPE '\' ) " or the AND form, with the pattern passed
   * through filterString. A null criteria object or null pattern appends nothing.
   */
  private static final SearchCriterion NAME_PATTERN =
    new SearchCriterion()
    {

      public boolean appendSql(boolean and,
                               ProvisionTargetSearchCriteria criterion,
                               StringBuffer sql)
      {
        if (null == criterion)
        {
          return false;
        }

        final String namePattern = criterion.getNamePattern();
        if (null == namePattern)
        {
          return false;
        }

        // Turns the Java pattern into one we can pass to ORACLE LIKE
        final String pattern = filterString(namePattern);
        if (and)
        {
          sql.append(" AND");
        }
        else
        {
          sql.append(" WHERE");
        }

        sql.append(" ( NAME like '");
        sql.append(pattern);
        sql.append("' ESCAPE ");
        sql.append(ESCAPE_CHARACTER_SQL);
        sql.append(" ) ");

        return true;
      }
    };

  /**
   * Two status types produce " STATUS IN ('k1','k2') ", with a comma only between entries. A null
   * or empty array appends nothing, so IN () is never produced.
   */
  private static final SearchCriterion TGT_STATUS_TYPES =
  new SearchCriterion()
    {

      public boolean appendSql(boolean and,
                               ProvisionTargetSearchCriteria criterion,
                               StringBuffer sql)
      {
        if (null == criterion)
        {
          return false;
        }

        final ProvisionTargetStatusType[] types = criterion.getTargetStatusTypes();
        if (null == types || 0 == types.length)
        {
          return false;
        }

        if (and)
        {
          sql.append(" AND");
        }
        else
        {
          sql.append(" WHERE");
        }

        sql.append(" STATUS IN (");
        for (int i = 0; i < types.length; i++)
        {
          sql.append("'");
          sql.append(types[i].getKey());
          sql.append("'");
          if (i < types.length - 1)
          {
            sql.append(",");
          }
        }

        sql.append(") ");

        return true;
      }
    };

  /**
   * Appends a single equality on the purpose key; a null purpose leaves the search unrestricted by
   * purpose.
   */
  private static final SearchCriterion PURPOSE_TYPE =
     new SearchCriterion()
    {
     public boolean appendSql(boolean and, ProvisionTargetSearchCriteria criterion,
                               StringBuffer sql)
       {
         if (null == criterion)
         {
           return false;
         }

         ProvisionTargetPurposeType purpose = criterion.getPurpose();
         if (null == purpose)
         {
           return false;
         }

         if (and)
         {
           sql.append(" AND");
         }
         else
         {
           sql.append(" WHERE");
         }

         sql.append(" PURPOSE = '");
         sql.append(purpose.getKey());
         sql.append("' ");

         return true;
       }
     };

     /**
      * Each URN's string form is quoted with quoteLiteral and placed in an IN list. A null or
      * empty array appends nothing.
      */
     private static final SearchCriterion COMPONENT_URN =
       new SearchCriterion()
       {

         public boolean appendSql(boolean and,
                                  ProvisionTargetSearchCriteria criterion,
                                  StringBuffer sql)
         {
           if (null == criterion)
           {
             return false;
           }

           final URN[] imageUrns = criterion.getImageUrns();
           if (null == imageUrns || 0 == imageUrns.length)
           {
             return false;
           }

           if (and)
           {
             sql.append(" AND");
           }
           else
           {
             sql.append(" WHERE");
           }

           sql.append(" COMPONENT_URN IN (");
           for (int i = 0; i < imageUrns.length; i++)
           {
             sql.append("'");
             sql.append(quoteLiteral(String.valueOf(imageUrns[i])));
             sql.append("'");
             if (i < imageUrns.length - 1)
             {
               sql.append(",");
             }
           }

           sql.append(") ");

           return true;
         }
       };

     /**
      * Matches the stored NETWORK_URN text against the URN's string form, so the two must be
      * written the same way.
      */
     private static final SearchCriterion NETWORK_PROFILE_URN =
       new SearchCriterion()
       {

         public boolean appendSql(boolean and,
                                  ProvisionTargetSearchCriteria criterion,
                                  StringBuffer sql)
         {
           if (null == criterion)
           {
             return false;
           }

           final URN networkProfileUrn = criterion.getNetworkProfileUrn();
           if (null == networkProfileUrn)
           {
             return false;
           }

           if (and)
           {
             sql.append(" AND");
           }
           else
           {
             sql.append(" WHERE");
           }

           sql.append(" NETWORK_URN = '");
           sql.append(quoteLiteral(String.valueOf(networkProfileUrn)));
           sql.append("' ");

           return true;
         }
      };

    /**
     * Appends column = 'value' with quotes doubled. It emits AND when a condition already exists
     * but never WHERE, so it can only follow another condition.
     */
    private static final boolean appendStringEqual(boolean and,
                                                 String columnName,
                                                 String value,
                                                 StringBuffer sql)
    {
      if (null == value)
      {
        return false;
      }

      if (and)
      {
        sql.append(" AND");
      }

      sql.append(" ");
      sql.append(columnName);
      sql.append(" = '");
      sql.append(quoteLiteral(value));
      sql.append("' ");

      return true;
    }

    /**
     * The array order fixes the order of the conditions in the SQL. The array must be declared
     * after the five criteria, because static fields initialize in textual order and an earlier
     * declaration would fill it with nulls.
     */
    private static final SearchCriterion[] ALL_SEARCH_CRITERIA = { NAME_PATTERN,
    TGT_STATUS_TYPES, PURPOSE_TYPE, COMPONENT_URN, NETWORK_PROFILE_URN };


  
  }
