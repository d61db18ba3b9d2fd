package oracle.sysman.ssa.taas.model.rfs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.ssa.taas.model.common.TaasContext;

/**
 * RFSDao is the Data Access Object for the 'Result File System' entity in Taas.
 */
public class RFSDao
{
  /**
   * RFS_ID comes from the sequence and RFS_GUID from SYS_GUID(), so the caller binds only the five
   * remaining columns.
   */
  private static String INSERT_RFS = "INSERT into EM_TAAS_RFS (RFS_ID,RFS_GUID,RFS_NAME,DESCRIPTION,EXPORT_PATH,HTTP_ACCESS_URL,OWNER) values (EM_TAAS_RFS_SEQ.nextval,SYS_GUID(),?,?,?,?,?)";

  private static String GET_RFS_BY_ID = " SELECT * from EM_TAAS_RFS where RFS_ID=?";

  private static String GET_RFS_BY_NAME = " SELECT * from EM_TAAS_RFS where RFS_NAME=?";

  private static String GET_ALL_RFS = " SELECT * from EM_TAAS_RFS";

  private static String UPDATE_RFS_DETAILS_BY_ID = "UPDATE EM_TAAS_RFS set RFS_NAME=?, DESCRIPTION=?, HTTP_ACCESS_URL=?, LAST_MODIFIED=SYS_EXTRACT_UTC(SYSTIMESTAMP) where RFS_ID=?";

  private static String DELETE_RFS_BY_ID = " DELETE from EM_TAAS_RFS where RFS_ID=?";

  /**
   * Only drivers with STATUS 0 are counted as active; the RFS id is matched through the RFS_ID
   * property row of each driver.
   */
  private static String GET_REFERRING_TEST_DRIVERS = "select TEST_DRV_NAME from EM_TAAS_TEST_DRV where STATUS = 0 and TEST_DRV_ID in (select TEST_DRV_ID from EM_TAAS_TEST_DRV_PROPS where PROP_NAME='RFS_ID' and PROP_VALUE_NUMBER=?)";

  /**
   * Create an entry for a result file system in DB
   * 
   * @param rfs
   *          Resultfilesystem object 
   * @return Result file system id
   * @throws SQLException
   */
  public static int insertRFS(ResultFileSystem rfs) throws SQLException
  {
    int rtnId = -1;
    // The connection belongs to the TaasContext, so only the statement and result set are closed
    // here.
    Connection conn = getConnection();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      // Naming the column makes getGeneratedKeys return RFS_ID instead of a row id.
      String[] generatedColumns = { "RFS_ID" };
      stmt = conn.prepareStatement(RFSDao.INSERT_RFS, generatedColumns);
      stmt.setString(1, rfs.getName());
      stmt.setString(2, rfs.getDescription());
      stmt.setString(3, rfs.getExportPath());
      stmt.setString(4, rfs.getHttpAccessUrl());
      stmt.setString(5, rfs.getOwner());
      stmt.executeUpdate();
      rs = stmt.getGeneratedKeys();
      if (rs.next())
      {
        // The key is read as a long and narrowed to int.
        rtnId = (int) rs.getLong(1);
      }
    }
    finally
    {
      JDBCUtil.close(stmt);
      JDBCUtil.close(rs);
    }
    return rtnId;
  }

  /**
   * Retrieve the result file system object given an id
   * 
   * @param rfsId
   *          Id of the ResultFileSystem
   * @return ResultFileSystem Object
   * @throws SQLException
   */
  public static ResultFileSystem getRFS(int rfsId) throws SQLException
  {
    ResultFileSystem rtnObj = null;
    Connection conn = getConnection();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement(RFSDao.GET_RFS_BY_ID);
      stmt.setInt(1, rfsId);
      rs = stmt.executeQuery();
      if (rs.next())
      {
        rtnObj = new ResultFileSystem();
        rtnObj.setId(rfsId);
        rtnObj.setName(rs.getString("RFS_NAME"));
        rtnObj.setGuid(rs.getString("RFS_GUID"));
        rtnObj.setDescription(rs.getString("DESCRIPTION"));
        rtnObj.setExportPath(rs.getString("EXPORT_PATH"));
        rtnObj.setHttpAccessUrl(rs.getString("HTTP_ACCESS_URL"));
        rtnObj.setOwner(rs.getString("OWNER"));
        rtnObj.setLastModified(new Date(rs.getTimestamp("LAST_MODIFIED").getTime()));
      }
    }
    finally
    {
      JDBCUtil.close(stmt);
      JDBCUtil.close(rs);
    }
    return rtnObj;
  }

  /**
   * Check if the result file system name is already in use
   * 
   * @param rfsName
   *          Name of the Result File System
   * @return true if name is available, false otherwise
   * @throws SQLException
   */
  public static boolean isRFSNameAvailable(String rfsName) throws SQLException
  {
    boolean rtnObj = true;
    Connection conn = getConnection();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement(RFSDao.GET_RFS_BY_NAME);
      stmt.setString(1, rfsName);
      rs = stmt.executeQuery();
      if (rs.next())
      {
        rtnObj = false;
      }
    }
    finally
    {
      JDBCUtil.close(stmt);
      JDBCUtil.close(rs);
    }
    return rtnObj;
  }

  /**
   * Get the test drivers currently using the result file system with given id
   * 
   * @param rfsId
   *          Id of result file system

   * @return Active test drivers referring to the file system(0 represents active)
   * @throws SQLException
   */
  public static List<String> getReferringTestDrivers(int rfsId) throws SQLException
  {
    List<String> rtnObj = null;
    Connection conn = getConnection();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement(RFSDao.GET_REFERRING_TEST_DRIVERS);
      stmt.setInt(1, rfsId);
      rs = stmt.executeQuery();
      while (rs.next())
      {

        String tdName = rs.getString("TEST_DRV_NAME");
        if (rtnObj == null)
        {
          rtnObj = new ArrayList<String>();
        }
        rtnObj.add(tdName);
      }
    }
    finally
    {
      JDBCUtil.close(stmt);
      JDBCUtil.close(rs);
    }
    return rtnObj;
  }

  /**
   * Get All result file systems
   * 
   * @return List of all resultfile system objects
   * @throws SQLException
   */
  public static List<ResultFileSystem> getAllRFS() throws SQLException
  {
    List<ResultFileSystem> rtnObj = null;
    Connection conn = getConnection();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement(RFSDao.GET_ALL_RFS);
      rs = stmt.executeQuery();
      while (rs.next())
      {
        if (rtnObj == null)
        {
          rtnObj = new ArrayList<ResultFileSystem>();
        }
        ResultFileSystem rfsObj = new ResultFileSystem();
        rfsObj.setId(rs.getInt("RFS_ID"));
        rfsObj.setName(rs.getString("RFS_NAME"));
        rfsObj.setGuid(rs.getString("RFS_GUID"));
        rfsObj.setDescription(rs.getString("DESCRIPTION"));
        rfsObj.setExportPath(rs.getString("EXPORT_PATH"));
        rfsObj.setHttpAccessUrl(rs.getString("HTTP_ACCESS_URL"));
        rfsObj.setOwner(rs.getString("OWNER"));
        rfsObj.setLastModified(new Date(rs.getTimestamp("LAST_MODIFIED").getTime()));
        rtnObj.add(rfsObj);
      }
    }
    finally
    {
      JDBCUtil.close(stmt);
      JDBCUtil.close(rs);
    }
    return rtnObj;
  }
  
  
  /**
   * Update the result file system details
   * 
   * @param rfs
   *          ResultFileSystem object
   * @throws SQLException
   */
  public static void updateRFSDetails(ResultFileSystem rfs) throws SQLException
  {
    Connection conn = getConnection();
    PreparedStatement stmt = null;
    try
    {
      stmt = conn.prepareStatement(RFSDao.UPDATE_RFS_DETAILS_BY_ID);
      stmt.setString(1, rfs.getName());
      stmt.setString(2, rfs.getDescription());
      stmt.setString(3, rfs.getHttpAccessUrl());
      stmt.setInt(4, rfs.getId());
      stmt.executeUpdate();
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * DELETE result file system for the given id
   * 
   * @param rfsId
   *          Id of Result File System
   * @throws SQLException
   */
  public static void deleteRFS(int rfsId) throws SQLException
  {
    Connection conn = getConnection();
    PreparedStatement stmt = null;
    try
    {
      stmt = conn.prepareStatement(RFSDao.DELETE_RFS_BY_ID);
      stmt.setInt(1, rfsId);
      stmt.executeUpdate();
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Get the db connection from Taas Context
   * 
   * @return Connection object
   */
  private static Connection getConnection()
  {
    return TaasContext.getContext().getConnection();
  }

}
