/*
 * Records which software library components have been imported, and with what status, in two
 * tables. VT_IMPORTED_COMPONENTS rows carry an IMPORT_ID key, a storage repository name, a manager
 * target GUID, a status and a job execution ID. VT_EXALOGIC_IMPORTED_COMPS rows are found by
 * deployer URL, repository name, zone and version. All methods are static and run their SQL on the
 * connection that getConnection takes from the current VirtualizationContext. The ID returned by
 * insertImportInformation is the key that the update, lookup-by-ID and delete methods take, and
 * most lookups count only rows whose status is SUCCESS.
 */
package oracle.sysman.vt.service.provisioning.ovmresources.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.ImportedSwlibComponent;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.ImportedSwlibComponent.ImportStatus;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;

/**
 * Holds only SQL text constants and static methods, so no state is kept between calls; anything
 * shared lives in the database or the context connection.
 */
public class ImportedComponentsDAO 
{

  /**
   * In Oracle, CURRVAL returns the value most recently drawn by NEXTVAL in this session, so it is
   * only read right after an insert that used NEXTVAL on the same connection.
   */
  private static final String GET_CURRENT_VALUE_OF_SEQUENCE = "SELECT VT_IMPORTED_COMPONENTS_SEQ.currVal from DUAL";
  /**
   * Used only to make up a job execution ID when insertImportInformation receives "0".
   */
  private static final String GET_NEXT_VALUE_OF_SEQUENCE = "SELECT VT_IMPORTED_COMPONENTS_SEQ.nextVal from DUAL";
  private static final String GET_EXALOGIC_CURRENT_VALUE_OF_SEQUENCE = "SELECT VT_EXALOGIC_IMPORTED_COMP_SEQ.currVal from DUAL";
  private static final String GET_SWLIB_COMP_URN = "SELECT SWLIB_COMPONENT_URN FROM VT_EXALOGIC_IMPORTED_COMPS "+"WHERE REPOSITORY_NAME = ?";
  private static final String DELETE_EXALOGIC_IMPORTED_COMPONENT = "DELETE FROM VT_EXALOGIC_IMPORTED_COMPS "+"WHERE OVAB_REPOSITORY_URL=? AND SWLIB_COMPONENT_URN=? AND SWLIB_REPO_VERSION=? ";
  private static final String GET_ALL_EXALOGIC_DEPLOYED_ASSEMBLY_NAMES = "SELECT REPOSITORY_NAME FROM VT_EXALOGIC_IMPORTED_COMPS "+"WHERE OVAB_REPOSITORY_URL=?";
  private static final String GET_IMPORTED_COMPONENTS_BY_ZONENAME = "SELECT SWLIB_COMPONENT_URN, REPOSITORY_NAME FROM VT_EXALOGIC_IMPORTED_COMPS "+"WHERE ZONE_TARGET_NAME=?";
  /**
   * Takes the maximum over the whole table with no filter, so the result is not tied to one URL,
   * URN or zone.
   */
  private static final String GET_MAX_EXALOGIC_VERSION = "SELECT MAX(SWLIB_REPO_VERSION) FROM VT_EXALOGIC_IMPORTED_COMPS";
  /**
   * Joins to MGMT_TARGETS so the stored zone GUID comes back as a target name rather than a raw
   * GUID.
   */
  private static final String GET_ZONE_NAMES_FOR_SWLIB_URN = "SELECT MT.TARGET_NAME FROM VT_EXALOGIC_IMPORTED_COMPS IC, MGMT_TARGETS MT "+"WHERE IC.ZONE_TARGET_GUID = MT.TARGET_GUID AND SWLIB_COMPONENT_URN=? ";
  /**
   * The INSERT has no column list, so after the sequence-generated key the eight placeholders must
   * follow the table's own column order; insertExalogicImportInformation binds them in exactly
   * that order.
   */
  private static final String EXALOGIC_INSERT_IMPORT = "INSERT INTO VT_EXALOGIC_IMPORTED_COMPS VALUES (" +
  "VT_EXALOGIC_IMPORTED_COMP_SEQ.nextval, ?, ?, ?, ?, ?, ?, ?, ? )";
  private static final String GET_EXALOGIC_IMPORT_INFO_OF_SWLIB_URN_BY_REPOSITORY = "SELECT * FROM "+
  "VT_EXALOGIC_IMPORTED_COMPS WHERE SWLIB_COMPONENT_URN=? AND OVAB_REPOSITORY_URL=? AND STATUS=?";
  /**
   * Matches rows by deployer URL and repository name, not by an import ID, and sets status and
   * version on every row that matches.
   */
  private static final String UPDATE_EXALOGIC_IMPORT_INFO_STATUS_BY_IMPORT_ID = "UPDATE VT_EXALOGIC_IMPORTED_COMPS SET STATUS=? , SWLIB_REPO_VERSION=?  WHERE OVAB_REPOSITORY_URL=? AND REPOSITORY_NAME=?";
  /**
   * As with the Exalogic insert, the six placeholders follow the table's column order after the
   * sequence key.
   */
  private static final String INSERT_IMPORT = "INSERT INTO VT_IMPORTED_COMPONENTS VALUES (" +
  "VT_IMPORTED_COMPONENTS_SEQ.nextval, ?, ?, ?, ?, ?, ? )";
  private static final String GET_IMPORT_INFO_OF_SWLIB_URN_BY_REPOSITORY = "SELECT * FROM " +
  "VT_IMPORTED_COMPONENTS WHERE SWLIB_COMPONENT_URN=? AND STORAGE_REPOSITORY_NAME=? AND STATUS=?";
  /**
   * The SUCCESS value is spliced into the SQL text once, when the class loads; GROUP BY collapses
   * repeated imports of one URN into a single row.
   */
  private static final String IS_SWLIB_URN_IMPORTED = "SELECT SWLIB_COMPONENT_URN FROM VT_IMPORTED_COMPONENTS WHERE STATUS='" + 
    ImportStatus.SUCCESS.getValue() + "' AND SWLIB_COMPONENT_URN=? GROUP BY SWLIB_COMPONENT_URN";

  /**
   * The whole URN list is bound to one placeholder as an Oracle collection of type VARCHAR2_TABLE
   * and unnested with TABLE(CAST(...)), so the statement text stays the same for any list length.
   */
  private static final String GET_SWLIB_URNS_IMPORTED = "SELECT SWLIB_COMPONENT_URN FROM VT_IMPORTED_COMPONENTS WHERE STATUS='" + 
    ImportStatus.SUCCESS.getValue() + "' AND SWLIB_COMPONENT_URN IN (SELECT * FROM TABLE(CAST(? AS VARCHAR2_TABLE))t) GROUP BY SWLIB_COMPONENT_URN";

  private static final String GET_ALL_IMPORTED_SWLIB_URNS = "SELECT SWLIB_COMPONENT_URN FROM VT_IMPORTED_COMPONENTS WHERE STATUS='" + 
    ImportStatus.SUCCESS.getValue() + "' GROUP BY SWLIB_COMPONENT_URN";
  
  /**
   * HEXTORAW converts the GUID, passed as a hex string, to RAW so it can be compared with the
   * stored column.
   */
  private static final String GET_IMPORT_INFO_OF_SWLIB_URN_BY_REPOSITORY_OVM = "SELECT * FROM " +
  "VT_IMPORTED_COMPONENTS WHERE SWLIB_COMPONENT_URN=? AND STORAGE_REPOSITORY_NAME=? AND OVM_MANAGER_TARGET_GUID =HEXTORAW(?) AND STATUS = ?";
  /**
   * Matches on job execution ID instead of status, so a row in any status satisfies it.
   */
  private static final String GET_IMPORT_INFO_OF_SWLIB_URN_BY_REPOSITORY_JOB = "SELECT * FROM " +
  "VT_IMPORTED_COMPONENTS WHERE SWLIB_COMPONENT_URN=? AND STORAGE_REPOSITORY_NAME=? AND OVM_MANAGER_TARGET_GUID =HEXTORAW(?) AND JOB_EXECUTION_ID = ?";
  private static final String GET_IMPORT_INFO_BY_SWLIB_URN = "SELECT * FROM " +
  "VT_IMPORTED_COMPONENTS WHERE SWLIB_COMPONENT_URN=?";
  private static final String GET_IMPORT_INFO_BY_ID = "SELECT * FROM " +
  "VT_IMPORTED_COMPONENTS WHERE IMPORT_ID=?";
  private static final String DELETE_IMPORT_INFO_BY_ID = "DELETE FROM "+
  "VT_IMPORTED_COMPONENTS WHERE IMPORT_ID=?";
  private static final String UPDATE_JOB_EXEC_ID_BY_IMPORT_ID = "UPDATE VT_IMPORTED_COMPONENTS SET JOB_EXECUTION_ID=?"+
  "WHERE IMPORT_ID=?";
  private static final String UPDATE_STORAGE_ELEMENT_ID_BY_IMPORT_ID = "UPDATE VT_IMPORTED_COMPONENTS SET REPOSITORY_ELEMENT_NAME=?"+
  "WHERE IMPORT_ID=?";
  private static final String UPDATE_IMPORT_INFO_STATUS_BY_IMPORT_ID = "UPDATE VT_IMPORTED_COMPONENTS SET STATUS=?" +
  "WHERE IMPORT_ID=?";
  private static final String GET_STORAGE_REPOSITORIES_BY_SWLIB_URN = "SELECT STORAGE_REPOSITORY_NAME FROM "+
  "VT_IMPORTED_COMPONENTS WHERE SWLIB_COMPONENT_URN=? AND STATUS=?";
  private static final String GET_OVMMGR_N_STORAGE_REPOSITORIES_FOR_SWLIB_URN = "SELECT t.TARGET_NAME, v.STORAGE_REPOSITORY_NAME FROM VT_IMPORTED_COMPONENTS v, " +
  		"MGMT_TARGETS t WHERE t.TARGET_GUID = v.OVM_MANAGER_TARGET_GUID " +
  		"and t.TARGET_TYPE = 'oracle_vm_manager' and SWLIB_COMPONENT_URN=? AND STATUS=?";
  private static final String GET_IMPORTED_SWLIB_COMPONENTS_BY_STORAGE_REPOSITORY = "SELECT * FROM "+
  "VT_IMPORTED_COMPONENTS WHERE STORAGE_REPOSITORY_NAME=? AND STATUS=?";
  /**
   * Rows whose STATUS is NULL are dropped as well, because a comparison with NULL is never true in
   * SQL.
   */
  private static final String GET_NOT_ERROR_SWLIB_COMPONENTS_BY_STORAGE_REPOSITORY = "SELECT * FROM "+
  "VT_IMPORTED_COMPONENTS WHERE STORAGE_REPOSITORY_NAME=? AND "+
  " ( STATUS!=? AND STATUS!=? )" ;
  /**
   * Shared by getRepElementForSwlibUrnOnRepository, which appends a status filter, and
   * getRepElementStatusForSwlibUrnOnRepository, which uses it unchanged to read every status.
   */
  private static final String GET_REP_ELEMENT_NAME_BY_SWLIB_URN_ON_REPOSITORY = "SELECT REPOSITORY_ELEMENT_NAME, STATUS FROM "+
  "VT_IMPORTED_COMPONENTS WHERE SWLIB_COMPONENT_URN=? AND STORAGE_REPOSITORY_NAME=?";
  private static final String GET_SWLIB_URN_BY_REP_ELEMENT_NAME_ON_REPOSITORY = "SELECT SWLIB_COMPONENT_URN FROM "+
  "VT_IMPORTED_COMPONENTS WHERE REPOSITORY_ELEMENT_NAME=? AND OVM_MANAGER_TARGET_GUID=HEXTORAW(?)";
  private static final String GET_REP_ELEMENT_NAME_BY_URN_AND_OVMM = "SELECT REPOSITORY_ELEMENT_NAME FROM "+
  "VT_IMPORTED_COMPONENTS WHERE SWLIB_COMPONENT_URN=? AND OVM_MANAGER_TARGET_GUID=HEXTORAW(?) AND STATUS=?";
  /**
   * Has no status filter, so a row in any state counts as existing.
   */
  private static final String CHECK_SWLIB_URN_FOR_REP_ELEMENT = "SELECT SWLIB_COMPONENT_URN FROM "+
  "VT_IMPORTED_COMPONENTS WHERE SWLIB_COMPONENT_URN=? AND STORAGE_REPOSITORY_NAME=? AND "+
  " OVM_MANAGER_TARGET_GUID=HEXTORAW(?)";
  
  
  /**
   * Each public method begins here. When getContext returns null, it fails with
   * VirtualizationException before any SQL runs. No method closes the connection it gets; they
   * close only their own statements and result sets.
   */
  private static Connection getConnection() throws VirtualizationException{
    VirtualizationContext context = VirtualizationContext.getContext();
    if(context == null) {
      throw new VirtualizationException("Context not set");
    }
    return context.getConnection();
  }

  /**
   * Returns one two-element array per row, holding SWLIB_COMPONENT_URN and then REPOSITORY_NAME. A
   * zone with no rows yields an empty list, not null.
   */
  public static List<String[]> getExalogicImportedComponentsByZoneName(String zoneName)
    throws Exception{

    Connection conn = getConnection();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    List<String[]> componentList = new ArrayList<String[]>();

    try{
      stmt = conn.prepareStatement(GET_IMPORTED_COMPONENTS_BY_ZONENAME);
      stmt.setString(1, zoneName);
      rs = stmt.executeQuery();
      while(rs.next()){
        String[] s = {rs.getString(1), rs.getString(2)};
        componentList.add(s);
      }
    } 
    catch (SQLException e)
    {
      // The SQLException is wrapped in a plain Exception, so callers cannot catch it by its SQL
      // type.
      throw new Exception(e);
    } 
    finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }
 
    
    return componentList;
  }

  /**
   * Returns one zone name per joined row, with no deduplication, so a URN recorded twice for a
   * zone lists that zone twice.
   */
  public static List<String> getExalogicTargetZonesForSwlibURN(String swlibURN) throws Exception{

    Connection conn = getConnection();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String zoneName = "";
    List<String> zoneNameList = new ArrayList<String>();

    try{
      stmt = conn.prepareStatement(GET_ZONE_NAMES_FOR_SWLIB_URN);
      stmt.setString(1, swlibURN);
      rs = stmt.executeQuery();
      while(rs.next()){
        zoneName = new String(rs.getString(1));
        zoneNameList.add(zoneName);
      }
    } 
    catch (SQLException e)
    {
      throw new Exception(e);
    } 
    finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }


    return zoneNameList;
  }

  /**
   * Returns the highest SWLIB_REPO_VERSION in the Exalogic table, whatever the URL or URN.
   */
  public static int getExalogicMaxVersion() throws Exception
  {
    Connection conn = getConnection();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    Integer value;

    try{
      stmt = conn.prepareStatement(GET_MAX_EXALOGIC_VERSION);
      rs = stmt.executeQuery();
      value = null;
      // MAX yields a single row, read as an integer. A NULL maximum from an empty table reads as 0.
      while(rs.next()){
        value = new Integer(rs.getInt(1));
      }
    }
    catch (SQLException e)
    {
      throw new Exception(e);
    }
    finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }


    return value;
  }

  /**
   * Keeps overwriting swlibURN, so it returns the URN of the last row read, or the empty string
   * when nothing matches. With several matches, which one wins depends on the order in which the
   * database returns rows.
   */
  public static String getSwlibCompURN(String assemblyName)
  throws Exception{

    Connection conn = getConnection();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String swlibURN = "";

    try{
      stmt = conn.prepareStatement(GET_SWLIB_COMP_URN);
      stmt.setString(1, assemblyName);
      rs = stmt.executeQuery();
      while(rs.next()){
        String rtnVal = new String(rs.getString(1));
        swlibURN = rtnVal;
      }
    } 
    catch (SQLException e)
    {
      throw new Exception(e);
    } 
    finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }

    return swlibURN;
  }

  /**
   * Removes only the row matching all three of URL, URN and version; other versions of the same
   * component stay.
   */
  public static boolean deleteDeployedSwlibComp(String ovabURL, String swlibURN, int version)
    throws Exception{

    Connection conn = getConnection();
    PreparedStatement stmt = null;
    try{
      stmt=conn.prepareStatement(DELETE_EXALOGIC_IMPORTED_COMPONENT);
      stmt.setString(1, ovabURL);
      stmt.setString(2,swlibURN);
      stmt.setInt(3,version);
      // execute reports true only when the first result is a result set. A DELETE produces an
      // update count, so the boolean does not tell how many rows were removed.
      return (stmt.execute());
    }
    catch(SQLException e)
    {
      throw new Exception(e);
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Returns one repository name per row for the deployer URL. The list is created before the
   * query, so a URL with no rows gives an empty list.
   */
  public static List<String> getAllDeployedAssemblies(String deployerURL)
  throws Exception
  {
    Connection conn = getConnection();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    List<String> rtnVal = null;

    try{
      rtnVal = new ArrayList<String>();
      stmt=conn.prepareStatement(GET_ALL_EXALOGIC_DEPLOYED_ASSEMBLY_NAMES);
      stmt.setString(1, deployerURL);
      rs = stmt.executeQuery();
      while(rs.next()){
        rtnVal.add(new String(rs.getString(1)));
      }

    }
    catch(SQLException e)
    {
      throw new Exception(e);
    }
    finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }
    return rtnVal;
  }

  /**
   * Inserts one import row and returns its IMPORT_ID. Auto-commit is turned off for the sequence
   * reads and the insert, and the caller's setting is put back afterwards on both the success and
   * the failure path.
   */
  public static Integer insertImportInformation(String storageRepUUID,
                                                String ovmManagerGuid,
                                                String swLibComponentUrn,
                                                String status,
                                                String jobExecId)
    throws Exception
  {
    Connection conn = getConnection();
    boolean autoCommitState = true;
    Integer genID = null;
    PreparedStatement insertStmt = null;
    PreparedStatement currValStmt = null;
    PreparedStatement seqStmt = null;
    ResultSet rs = null;
    ResultSet seqRs = null;

    try
    {
      autoCommitState = conn.getAutoCommit();
      conn.setAutoCommit(false);
      // A job ID of exactly "0" is replaced by a fresh value from the imported-components
      // sequence; null or any other value is stored as given.
      if(null != jobExecId && jobExecId.equals("0")){
        seqStmt = conn.prepareStatement(GET_NEXT_VALUE_OF_SEQUENCE);
        seqRs = seqStmt.executeQuery();
        while(seqRs.next()){
          // Example: if NEXTVAL returns 42 here, the job ID becomes "42", and the insert below
          // draws 43 for its own IMPORT_ID.
          jobExecId = String.valueOf(new Integer(seqRs.getInt(1)));
        }
      }
      insertStmt = conn.prepareStatement(INSERT_IMPORT);
      insertStmt.setString(1, storageRepUUID);
      // The second column is always written as null at insert time.
      insertStmt.setString(2, null);
      insertStmt.setString(3, ovmManagerGuid);
      insertStmt.setString(4, swLibComponentUrn);
      insertStmt.setString(5, status);
      insertStmt.setString(6, jobExecId);
      insertStmt.executeUpdate();
      // Reads the key just used by the insert. Following the example above, CURRVAL gives 43, not
      // the 42 used for the job ID, because the insert's NEXTVAL came later.
      currValStmt = conn.prepareStatement(GET_CURRENT_VALUE_OF_SEQUENCE);
      rs = currValStmt.executeQuery();
      while(rs.next())
        genID = new Integer(rs.getInt(1));
      // genID stays null only if the CURRVAL query returned no row, which is turned into an error.
      if (genID == null)
        throw new Exception("Error in updating the import info table");
    }
    catch(Throwable e)
    {
      try
      {
        conn.setAutoCommit(autoCommitState);
      }
      catch(SQLException sqle)
      {
        throw new Exception(sqle);
      }
      JDBCUtil.close(rs);
      JDBCUtil.close(seqRs);
      JDBCUtil.close(seqStmt);
      JDBCUtil.close(insertStmt);
      JDBCUtil.close(currValStmt);
      throw e;
    } 
    try
    {
      // Under JDBC, switching auto-commit back on inside a transaction commits it. So when the
      // caller had auto-commit on, the insert is committed here; when it was off, the insert is
      // left for the caller to commit.
      conn.setAutoCommit(autoCommitState);
    }
    catch(SQLException sqle)
    {
      throw new Exception(sqle);
    }
    JDBCUtil.close(rs);
    JDBCUtil.close(seqRs);
    JDBCUtil.close(seqStmt);
    JDBCUtil.close(insertStmt);
    JDBCUtil.close(currValStmt);
    return genID;
  }


  /**
   * Inserts one Exalogic import row and returns its key from the Exalogic sequence. Unlike
   * insertImportInformation, it commits explicitly before auto-commit is restored.
   */
  public static Integer insertExalogicImportInformation(String exalogicStorageURL,
                                                        String repositoryCompName,
                                                        String zoneGuid,
                                                        String zoneName,
                                                        String swLibComponentUrn,
                                                        int swLibRepoVersion,
                                                        String status,
                                                        String jobExecId) 
    throws Exception
  {
    Connection conn = getConnection();
    boolean autoCommitState = true;
    Integer genID = null;
    PreparedStatement insertStmt = null;
    PreparedStatement currValStmt = null;
    ResultSet rs = null;

    try
    {
      autoCommitState = conn.getAutoCommit();
      conn.setAutoCommit(false);
      insertStmt = conn.prepareStatement(EXALOGIC_INSERT_IMPORT);
      insertStmt.setString(1, exalogicStorageURL);
      insertStmt.setString(2, repositoryCompName);
      insertStmt.setString(3, zoneGuid);
      insertStmt.setString(4, zoneName);
      insertStmt.setString(5, swLibComponentUrn);
      // The version is bound as an int, matching the integer read by getExalogicMaxVersion.
      insertStmt.setInt(6, swLibRepoVersion);
      insertStmt.setString(7, status);
      insertStmt.setString(8, jobExecId);
      insertStmt.executeUpdate();
      // Must run after the insert on the same connection so that CURRVAL reflects the NEXTVAL the
      // insert just drew.
      currValStmt = conn.prepareStatement(GET_EXALOGIC_CURRENT_VALUE_OF_SEQUENCE);
      rs = currValStmt.executeQuery();
      while(rs.next())
        genID = new Integer(rs.getInt(1));
      if (genID == null)
        throw new Exception("Error in updating the import info table");
      
      // Commit happens only after the generated key has been read successfully.
      conn.commit();
    }

    finally
    {
      // Runs on both success and failure, so the caller always gets back its own auto-commit
      // setting.
      try
      {
        conn.setAutoCommit(autoCommitState);
      }
      catch(SQLException sqle)
      {
        throw new Exception(sqle);
      }
      JDBCUtil.close(rs);
      JDBCUtil.close(insertStmt);
      JDBCUtil.close(currValStmt);
    } 
    return genID;
  }

  /**
   * Counts every SUCCESS row for the URN in the named repository, across all managers; a single
   * row is enough to return true.
   */
  public static boolean isSwlibComponentImportedToRepository(String swlibUrn,
                                                             String storageRepositoryName)
    throws Exception
  {
    Connection conn = getConnection();

    int count = 0;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement(GET_IMPORT_INFO_OF_SWLIB_URN_BY_REPOSITORY);
      stmt.setString(1, swlibUrn);
      stmt.setString(2, storageRepositoryName);
      stmt.setString(3,ImportStatus.SUCCESS.getValue());
      rs = stmt.executeQuery();
      while(rs.next()){
       count++;
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }    

    return count >= 1;
  }

  /**
   * Only the first row is needed, since the query already groups by URN. Returns false when the
   * URN has no SUCCESS row.
   */
  public static boolean isComponentImported(String swlibUrn) throws Exception {
    Connection conn = getConnection();
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try {
      stmt = conn.prepareStatement(IS_SWLIB_URN_IMPORTED);
      stmt.setString(1, swlibUrn);
      rs = stmt.executeQuery();

      if (rs.next()) {
        return true;
      }
    } 
    finally {
      JDBCUtil.close(stmt, rs);
    }
    
    return false;
  }

  /**
   * Returns the subset of the given URNs that have at least one SUCCESS row. A null list returns
   * an empty set without touching the database; an empty list still runs the query and matches
   * nothing.
   */
  public static Set<String> getImportedSwlibComponentUrns(List<String> swlibUrns) throws Exception {
    Set<String> importedComponents = new HashSet<String>();
    PreparedStatement stmt = null;
    ResultSet rs = null;

    if (swlibUrns == null) {
      return importedComponents;
    }
    
    try {
      Connection conn = getConnection();
      stmt = conn.prepareStatement(GET_SWLIB_URNS_IMPORTED);
      // The descriptor is looked up by name on this connection, so the VARCHAR2_TABLE collection
      // type must exist in the database.
      ArrayDescriptor desc = ArrayDescriptor.createDescriptor("VARCHAR2_TABLE", conn);
      ARRAY urnlist = new ARRAY( desc, conn, swlibUrns.toArray() );
      stmt.setArray(1, urnlist);
      rs = stmt.executeQuery();
      while (rs.next()) {
        String urn = rs.getString(1);
        importedComponents.add(urn);
      }
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return importedComponents;
  }

  /**
   * Returns every URN with at least one SUCCESS row, each once because of the set and the query's
   * GROUP BY.
   */
  public static Set<String> getAllImportedSwlibComponentUrns() throws Exception {
    Set<String> importedComponents = new HashSet<String>();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    
    try {
      Connection conn = getConnection();
      stmt = conn.prepareStatement(GET_ALL_IMPORTED_SWLIB_URNS);
      rs = stmt.executeQuery();
      while (rs.next()) {
        String urn = rs.getString(1);
        importedComponents.add(urn);
      }
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return importedComponents;
  }


  /**
   * Same check as the storage-repository version, but against the Exalogic table, keyed by
   * deployer URL.
   */
  public static boolean isExalogicSwlibComponentImportedToRepository(String swlibUrn,
                                                             String ovabURL)
    throws Exception
  {
    Connection conn = getConnection();

    int count = 0;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement(GET_EXALOGIC_IMPORT_INFO_OF_SWLIB_URN_BY_REPOSITORY);
      stmt.setString(1, swlibUrn);
      stmt.setString(2, ovabURL);
      stmt.setString(3,ImportStatus.SUCCESS.getValue());
      rs = stmt.executeQuery();
      while(rs.next()){
       count++;
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }    

    return count >= 1;
  }

  /**
   * Adds the manager GUID to the match. Only the first row is read, so count is 0 or 1.
   */
  public static boolean isSwlibComponentImportedToRepository(String swlibUrn,
                                                             String storageRepositoryName,
                                                             String ovmMgrTgtGuid)
    throws Exception
  {
    Connection conn = getConnection();

    int count = 0;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement(GET_IMPORT_INFO_OF_SWLIB_URN_BY_REPOSITORY_OVM);
      stmt.setString(1, swlibUrn);
      stmt.setString(2, storageRepositoryName);
      stmt.setString(3,ovmMgrTgtGuid);
      stmt.setString(4,ImportStatus.SUCCESS.getValue());
      rs = stmt.executeQuery();
      if(rs.next()){
        count++;
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }    

    return count >= 1;
  }

  /**
   * Reports whether any row exists for this URN, repository, manager and job execution ID,
   * whatever its status.
   */
  public static boolean isSwlibComponentScheduledToImport(String swlibUrn,
                                                          String storageRepositoryName,
                                                          String ovmMgrTgtGuid,
                                                          String jobExecId)
    throws Exception
  {
    Connection conn = getConnection();

    int count = 0;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement(GET_IMPORT_INFO_OF_SWLIB_URN_BY_REPOSITORY_JOB);
      stmt.setString(1, swlibUrn);
      stmt.setString(2, storageRepositoryName);
      stmt.setString(3,ovmMgrTgtGuid);
      stmt.setString(4,jobExecId);
      rs = stmt.executeQuery();
      if(rs.next()){
        count++;
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }    

    return count >= 1;
  }

  /**
   * Sets STATUS on the row with this IMPORT_ID. An unknown ID updates nothing and raises no error.
   * There is no commit here, so when the change persists depends on the connection's auto-commit
   * mode.
   */
  public static void updateImportStatus(String status, int importId)
    throws Exception
  { 
    Connection conn = getConnection();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement(UPDATE_IMPORT_INFO_STATUS_BY_IMPORT_ID);
      stmt.setString(1, status);
      stmt.setInt(2, importId);
      stmt.executeUpdate();
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * Sets status and version together on every row matching the URL and repository name. The
   * parameter order differs from the SQL order, so the binds below are mapped explicitly: status,
   * version, URL, name.
   */
  public static void updateExalogicImportStatus(String status, String url, String assemblyName, int version)
    throws Exception
  {
    Connection conn = getConnection();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement(UPDATE_EXALOGIC_IMPORT_INFO_STATUS_BY_IMPORT_ID);
      stmt.setString(1, status);
      stmt.setInt(2, version);
      stmt.setString(3, url);
      stmt.setString(4,assemblyName);
      stmt.executeUpdate();
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * Stores a job execution ID on an existing import row, such as one created by
   * insertImportInformation. Like the other updates, it does not commit.
   */
  public static void updateJobInformation(String jobExecutionId, int importId)
    throws Exception
  {
    Connection conn = getConnection();
    String rtnVal = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement(UPDATE_JOB_EXEC_ID_BY_IMPORT_ID);
      stmt.setString(1, jobExecutionId);
      stmt.setInt(2, importId);
      stmt.executeUpdate();
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * Fills in the repository element name on an existing import row, which insertImportInformation
   * leaves null.
   */
  public static void updateStorageElementIdInformation(String storageElementID, int importId)
    throws Exception
  {
    Connection conn = getConnection();
    String rtnVal = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement(UPDATE_STORAGE_ELEMENT_ID_BY_IMPORT_ID);
      stmt.setString(1, storageElementID);
      stmt.setInt(2, importId);
      stmt.executeUpdate();
      
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * Lists the storage repository names where the URN has a SUCCESS row. Duplicates are kept when
   * the URN was imported more than once to the same repository.
   */
  public static List<String> getStorageRepositoriesForSwlibComponent(String swlibCompUrn)
    throws Exception
  {
    Connection conn = getConnection();
    List<String> storageRepList = new ArrayList<String>();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement(GET_STORAGE_REPOSITORIES_BY_SWLIB_URN);
      stmt.setString(1, swlibCompUrn);
      stmt.setString(2, ImportStatus.SUCCESS.getValue());
      rs = stmt.executeQuery();
      while (rs.next())
      {
        // Rows with a null or empty repository name are skipped rather than added.
        String rtnVal = rs.getString("STORAGE_REPOSITORY_NAME");
        if (rtnVal == null || rtnVal.isEmpty())
          continue;
        storageRepList.add(rtnVal);
      }

    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return storageRepList;
  }

  /**
   * Groups SUCCESS rows for the URN by manager target name, collecting the set of repository names
   * under each, so a repository repeated for one manager appears once.
   */
  public static Map<String, Set<String>> getOvmMgrAndStorageRepositoriesForSwlibComponent(String swlibCompUrn)
    throws Exception
  {
    Connection conn = getConnection();
    Map<String, Set<String>> ovmManagerToRepos = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    Set<String> repos = null;
    String ovmMgr = null;
    String repoElem = null;
    try {
      // For a null or empty URN, no query runs and the method returns null, not an empty map.
      if (swlibCompUrn != null && !swlibCompUrn.isEmpty()) {
        ps = conn.prepareStatement(GET_OVMMGR_N_STORAGE_REPOSITORIES_FOR_SWLIB_URN);
        ps.setString(1, swlibCompUrn);
        ps.setString(2, ImportStatus.SUCCESS.getValue());
        rs = ps.executeQuery();
        ovmManagerToRepos = new HashMap<String, Set<String>>();
        while(rs.next()) {
          ovmMgr = rs.getString("TARGET_NAME");
          repoElem = rs.getString("STORAGE_REPOSITORY_NAME");
          //Get repo from map.
          repos = ovmManagerToRepos.get(ovmMgr);
          //If repo is null, instantiate repo and add to map. 
          if (repos == null) {
            repos = new HashSet<String>();
            repos.add(repoElem);
            ovmManagerToRepos.put(ovmMgr, repos);
          }
          //Else, add repos to the existing set.
          else {
            repos.add(repoElem);
          }
        }
      }
    } finally {
      JDBCUtil.close(ps, rs);
    }
    // Callers must handle both null (no URN given) and an empty map (URN given but nothing
    // imported).
    return ovmManagerToRepos;
  }

  /**
   * Builds a full component object for each SUCCESS row in the repository, copying every stored
   * column into it.
   */
  public static List<ImportedSwlibComponent> getImportedSwlibComponents(String storageRepositoryUUID)
    throws Exception
  {
    Connection conn = getConnection();
    List<ImportedSwlibComponent> importedComponentList = new ArrayList<ImportedSwlibComponent>();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement(GET_IMPORTED_SWLIB_COMPONENTS_BY_STORAGE_REPOSITORY);
      stmt.setString(1, storageRepositoryUUID);
      stmt.setString(2, ImportStatus.SUCCESS.getValue());
      rs = stmt.executeQuery();
      while (rs.next())
      {
        ImportedSwlibComponentImpl impComp = new ImportedSwlibComponentImpl();
        int importedId = rs.getInt("IMPORT_ID");
        String storageRepName = rs.getString("STORAGE_REPOSITORY_NAME");
        String repElementName = rs.getString("REPOSITORY_ELEMENT_NAME");
        String ovmManagerGuid = rs.getString("OVM_MANAGER_TARGET_GUID");
        String swlibComponentUrn = rs.getString("SWLIB_COMPONENT_URN");
        String status = rs.getString("STATUS");
        String jobExecutionId = rs.getString("JOB_EXECUTION_ID");
        impComp.setImportId(new Integer(importedId));
        impComp.setStorageRepName(storageRepName);
        impComp.setRepElementName(repElementName);
        impComp.setOvmManagerGuid(ovmManagerGuid);
        impComp.setSwlibComponentUrn(swlibComponentUrn);
        // ImportStatus.valueOf throws IllegalArgumentException if the stored text does not match
        // an enum constant name exactly.
        impComp.setStatus(ImportStatus.valueOf(status));
        impComp.setJobExecutionId(jobExecutionId);
        importedComponentList.add(impComp);
      }

    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return importedComponentList;
  }

  /**
   * Deletes the single row with this IMPORT_ID, if any. A missing ID is not an error, and nothing
   * is committed here.
   */
  public static void deleteImportInformationByImportId(int importId)
    throws Exception
  {
    Connection conn = getConnection();
    PreparedStatement stmt = null;
    try
    {
      stmt = conn.prepareStatement(DELETE_IMPORT_INFO_BY_ID);
      stmt.setInt(1, importId);
      stmt.executeUpdate();
    }
    finally
    {
      JDBCUtil.close(stmt);
    } 
  }

  /**
   * Returns the URN of the last row read for the element name and manager, or null when there is
   * none.
   */
  public static String getSwlibUrnForRepElementOnRepository(String repElementName, String ovmManagerGUID)
    throws Exception
  {
    Connection conn = getConnection();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String urn = null;
    try
    {
      stmt = conn.prepareStatement(GET_SWLIB_URN_BY_REP_ELEMENT_NAME_ON_REPOSITORY);
      stmt.setString(1, repElementName);
      stmt.setString(2, ovmManagerGUID);
      for (rs = stmt.executeQuery(); rs.next();)
        urn = rs.getString("SWLIB_COMPONENT_URN");

    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    } 
    return urn;
  }

  /**
   * True as soon as any row matches URN, repository and manager; the status is not checked.
   */
  public static boolean checkSwlibComponentExistence(String compUrn, String reposName, String ovmManagerGUID)
    throws Exception
  {
    Connection conn = getConnection();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    boolean componentExists = false;
    try
    {
      stmt = conn.prepareStatement(CHECK_SWLIB_URN_FOR_REP_ELEMENT);
      stmt.setString(1, compUrn);
      stmt.setString(2, reposName);
      stmt.setString(3, ovmManagerGUID);
      for (rs = stmt.executeQuery(); rs.next();)
        componentExists = true;

    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    } 
    return componentExists;
  }

  /**
   * Returns the element names of SUCCESS rows for the URN in the repository.
   */
  public static List<String> getRepElementForSwlibUrnOnRepository(String swlibUrn, String storageRepositoryName)
    throws Exception
  {
    Connection conn = getConnection();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    List<String> repElementList = new ArrayList<String>();

    try
    {
      // Adds the status filter by appending text built from the SUCCESS constant's string form,
      // leaving the shared base query unchanged for the status-reading method.
      stmt = conn.prepareStatement(GET_REP_ELEMENT_NAME_BY_SWLIB_URN_ON_REPOSITORY + " AND STATUS = '" + ImportStatus.SUCCESS + "'" );
      stmt.setString(1, swlibUrn);
      stmt.setString(2, storageRepositoryName);
      rs = stmt.executeQuery();
      while(rs.next())
      {
        String repElement = rs.getString("REPOSITORY_ELEMENT_NAME");
        repElementList.add(repElement);
      }

    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return repElementList;

  }

  /**
   * Returns the row for the ID as a component object, or null when no row has that ID.
   */
  public static ImportedSwlibComponent getImportInformationById(int importId)
  throws Exception
  {
    Connection conn = getConnection();

    PreparedStatement stmt = null;
    ResultSet rs = null;
    ImportedSwlibComponentImpl impComp = null;
    try
    {
      stmt = conn.prepareStatement(GET_IMPORT_INFO_BY_ID);
      stmt.setInt(1, importId);
      rs = stmt.executeQuery();
      while(rs.next()){
      impComp = new ImportedSwlibComponentImpl();
      String storageRepName = rs.getString("STORAGE_REPOSITORY_NAME");
      String repElementName = rs.getString("REPOSITORY_ELEMENT_NAME");
      String ovmManagerGuid = rs.getString("OVM_MANAGER_TARGET_GUID");
      String swlibComponentUrn = rs.getString("SWLIB_COMPONENT_URN");
      String status = rs.getString("STATUS");
      String jobExecutionId = rs.getString("JOB_EXECUTION_ID");
      // The ID is taken from the argument, not read back from the row.
      impComp.setImportId(new Integer(importId));
      impComp.setStorageRepName(storageRepName);
      impComp.setRepElementName(repElementName);
      impComp.setOvmManagerGuid(ovmManagerGuid);
      impComp.setSwlibComponentUrn(swlibComponentUrn);
      impComp.setStatus(ImportStatus.valueOf(status));
      impComp.setJobExecutionId(jobExecutionId);
      }
    }
    finally
    {
      JDBCUtil.close(stmt,rs);
    }
    return impComp;
  }

  /**
   * Returns every row for the URN in any status, including failed and scheduled imports.
   */
  public static List<ImportedSwlibComponent> getImportInformationBySwlibUrn(String swlibUrn)
    throws Exception
  {
    Connection conn = getConnection();
    List<ImportedSwlibComponent> importedComponentList = new ArrayList<ImportedSwlibComponent>();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement(GET_IMPORT_INFO_BY_SWLIB_URN);
      stmt.setString(1, swlibUrn);
      rs = stmt.executeQuery();
      while (rs.next())
      {
        ImportedSwlibComponentImpl impComp = new ImportedSwlibComponentImpl();
        int importedId = rs.getInt("IMPORT_ID");
        String storageRepName = rs.getString("STORAGE_REPOSITORY_NAME");
        String repElementName = rs.getString("REPOSITORY_ELEMENT_NAME");
        String ovmManagerGuid = rs.getString("OVM_MANAGER_TARGET_GUID");
        String status = rs.getString("STATUS");
        String jobExecutionId = rs.getString("JOB_EXECUTION_ID");
        impComp.setImportId(new Integer(importedId));
        impComp.setStorageRepName(storageRepName);
        impComp.setRepElementName(repElementName);
        impComp.setOvmManagerGuid(ovmManagerGuid);
        // The URN is copied from the argument, since this query's filter guarantees it equals the
        // stored value.
        impComp.setSwlibComponentUrn(swlibUrn);
        impComp.setStatus(ImportStatus.valueOf(status));
        impComp.setJobExecutionId(jobExecutionId);
        importedComponentList.add(impComp);
      }

    }
    finally
    {
      JDBCUtil.close(stmt,rs);
    }
    return importedComponentList;
  }

  /**
   * Lists the element names of SUCCESS rows for the URN under one manager, across all its
   * repositories.
   */
  public static List<String> getRepElementForSwlibUrnOnOVMM(String swlibUrn, String ovmmGuid)
    throws Exception
  {
    Connection conn = getConnection();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    List<String> repElementList = new ArrayList<String>();
    
    try
    {
      stmt = conn.prepareStatement(GET_REP_ELEMENT_NAME_BY_URN_AND_OVMM);
      stmt.setString(1, swlibUrn);
      stmt.setString(2, ovmmGuid);
      stmt.setString(3, ImportStatus.SUCCESS.getValue());
      for (rs = stmt.executeQuery(); rs.next();)
      {
        String repElement = rs.getString("REPOSITORY_ELEMENT_NAME");
        repElementList.add(repElement);
      }

    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    } 
    return repElementList;
  }

  /**
   * Returns the URNs in the repository whose status is neither of the two error statuses, so
   * importing and scheduled rows are included. Each URN string is parsed with URN.fromString, and
   * a malformed value would fail there.
   */
  public static List<URN> getAllNotErrorSwlibComponentsByRepos(String storageRepositoryUUID)
    throws Exception
  {
    Connection conn = getConnection();
    List<URN> importedComponentList = new ArrayList<URN>();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement(GET_NOT_ERROR_SWLIB_COMPONENTS_BY_STORAGE_REPOSITORY);
      stmt.setString(1, storageRepositoryUUID);
      stmt.setString(2, ImportStatus.IMPORTING_ERROR.getValue());
      stmt.setString(3, ImportStatus.ERROR_SCHEDULING.getValue());
      for (rs = stmt.executeQuery(); rs.next();)
      {
        String swlibComponentUrn = rs.getString("SWLIB_COMPONENT_URN");
        importedComponentList.add(URN.fromString(swlibComponentUrn));
      }

    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    } 
    return importedComponentList;
  }
  /*
   * Instead of getting all Ovm Managers and storage repositories for a given swlib component, this method is to get them for a given list of swlib components.
   */
  public static Map<String, Map<String, List<String>>> getOvmMgrAndSrsForGivenComponents(List<String> swlibCompUrns)
    throws Exception	{
  	
	// The result nests component URN, then manager GUID, then a list of repository names. It stays
	// null when the input list is null or empty, because no map is created then.
	Map<String, Map<String, List<String>>> urnToOvmMgrAndSrs = null;
	Map<String, List<String>> ovmToSrList = null;
	List<String> srList = null;
	Connection conn = null;
	PreparedStatement ps = null;
	ResultSet rs = null;
	// The IN list is left open; placeholders for the URNs are appended below.
	String sql = "select storage_repository_name, ovm_manager_target_guid, swlib_component_urn from VT_IMPORTED_COMPONENTS where status = ? and swlib_component_urn in (";
	StringBuilder sb = null;
	String delim = "";
		
	String srUuid = "";
	String ovmTgtGuid = "";
	String compUrn = "";
	  
	try {
	  if (swlibCompUrns != null && !swlibCompUrns.isEmpty()) {
	    conn = getConnection();
		  	
	    sb = new StringBuilder(sql);
	    for (String urnStr : swlibCompUrns) {
		  // Example: with three URNs the loop appends "? ", ",? ", ",? ", and after the closing
		  // parenthesis the clause reads "in (? ,? ,? )".
		  sb.append(delim + '?' + ' ');
		  delim = ",";
	    }
	    sb.append(')');
	    ps = conn.prepareStatement(sb.toString());
	    // Placeholder 1 is the status. The URNs fill 2 onward in list order, so three URNs use
	    // indexes 2, 3 and 4.
	    ps.setString(1, ImportStatus.SUCCESS.getValue());
	    int i=2;
	    for (String urnStr : swlibCompUrns) {
		  ps.setString(i, urnStr);
		  i++;
	    }
		  	    	
	    rs = ps.executeQuery();
		  	    	
	    urnToOvmMgrAndSrs = new HashMap<String, Map<String, List<String>>>();
	    while(rs.next()) {
	      srUuid = rs.getString("storage_repository_name");
	      ovmTgtGuid = rs.getString("ovm_manager_target_guid");
	      compUrn = rs.getString("swlib_component_urn");
	      // The first row for a URN creates its manager map and a one-element repository list;
	      // later rows reuse them.
	      ovmToSrList = urnToOvmMgrAndSrs.get(compUrn);
	      //Map doesn't have an entry for the component URN. Add it and continue
	      if (ovmToSrList == null || ovmToSrList.isEmpty()) {
			ovmToSrList = new HashMap<String, List<String>>();
			srList = new ArrayList<String>();
	    	srList.add(srUuid);
			ovmToSrList.put(ovmTgtGuid, srList);
			urnToOvmMgrAndSrs.put(compUrn, ovmToSrList);
	      } else {
	        srList = ovmToSrList.get(ovmTgtGuid);	
	        // The existing list is changed in place, so putting it back only replaces the entry
	        // with the same object. Repeated repository names are kept because the value is a
	        // List.
	        if (srList == null || srList.isEmpty()) {
	          srList = new ArrayList<String>();
	          srList.add(srUuid);
	          ovmToSrList.put(ovmTgtGuid, srList);
	        } else {
			  srList.add(srUuid);
			  ovmToSrList.put(ovmTgtGuid, srList);
			}	
	      }
	    }
	 }
	} finally {
		JDBCUtil.close(ps, rs);
	}
	return urnToOvmMgrAndSrs;
	        
  }
  
  /**
   * Get common components from all repositories.
   */
  public static List<URN> getAllImportedSwlibComponentsToAllRepos(List<String> repositoryUUIDList) 
  	throws Exception
  {
    Connection conn = getConnection();
    List<URN> importedComponentList = new ArrayList<URN>();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      // Each subquery selects the SUCCESS URNs of one repository, and SQL INTERSECT keeps only
      // URNs found in all of them, without duplicates.
      String sql = "(select r.swlib_component_urn FROM VT_IMPORTED_COMPONENTS r WHERE R.STORAGE_REPOSITORY_NAME= ? and R.STATUS='" + ImportStatus.SUCCESS.getValue() + "')";
          
      String finalSql = sql;
      // Example: for three repositories the text becomes the base query followed by two "
      // intersect " copies, giving three placeholders. The list needs at least one entry, since
      // the single base query always carries one placeholder.
      for (int i = 1; i < repositoryUUIDList.size(); i++) {
        finalSql += " intersect " + sql;  
      }

      stmt = conn.prepareStatement(finalSql);
      // Placeholders are numbered from 1, so repository i in the list is bound to index i+1.
      for (int i = 0; i < repositoryUUIDList.size(); i++) {
        stmt.setString(i+1, repositoryUUIDList.get(i));
      }
      for (rs = stmt.executeQuery(); rs.next();)
      {
        String swlibComponentUrn = rs.getString(1);
        importedComponentList.add(URN.fromString(swlibComponentUrn));
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    } 
    
    return importedComponentList;
  }

  /**
   * Returns the STATUS of every row for the URN in the repository, one entry per row, with no
   * status filter.
   */
  public static List<String> getRepElementStatusForSwlibUrnOnRepository(String swlibUrn, String storageRepositoryName)
  throws Exception
  {
    Connection conn = getConnection();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    List<String> repElementStatusList = new ArrayList<String>();

    try
    {
      // Uses the base query without the appended status filter, so failed and scheduled rows are
      // reported too.
      stmt = conn.prepareStatement(GET_REP_ELEMENT_NAME_BY_SWLIB_URN_ON_REPOSITORY);
      stmt.setString(1, swlibUrn);
      stmt.setString(2, storageRepositoryName);
      rs = stmt.executeQuery();
      while(rs.next())
      {
        String status = rs.getString("STATUS");
        repElementStatusList.add(status);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return repElementStatusList;

  }
}
