/*
 * Stores and reads default image records in the MGMT_PROV_DEFAULT_IMAGE repository table through
 * JDBC, using the inherited getConnection and debug helpers. Both finders run a SELECT and pass
 * the result set to constructDTO, which builds one DTO per row and looks up each row's assignment
 * id in MGMT_PROV_TGT_STATUS. The two addDefaultImage overloads call a stored function that
 * returns the new GUID, then read the row back through findDefaultImage. The setters and delete
 * run one statement keyed by DEFAULT_GUID, and updateProvisionStatus inserts a status row. Each
 * method that opens a statement closes it in finally and reports failures as AdminException,
 * picking the message key by whether the cause was an SQLException.
 */
package oracle.sysman.emgc.provision.impl.admin.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;

import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.impl.admin.AdminImplRsrc;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Implementation of the Default Image DAO using database as the repository
 * 
 */
public class DefaultImageDatabaseDAO extends DefaultImageBaseDAO 
{
  /**
   * Returns all the managed Default Image in the Management Repository.
   * 
   */
  @Override
  public DefaultImageDTO[] findDefaultImages() throws AdminException 
  {
    debug("DefaultImageDatabaseDAO:findDefaultImages:----Entered findDefaultImages()");
    DefaultImageDTO[] defaultImageDTOs = null;
    // getConnection is called before the try, so a failure to obtain a connection leaves as the
    // AdminException it raised, without the fetch message keys used below.
    Connection con = getConnection();
    PreparedStatement pstmt = null;
    ResultSet rs = null;

    try
    {
      debug("DefaultImageDatabaseDAO:findDefaultImages:----QUERy is:SELECT DEFAULT_GUID, IP_ADDRESS_PREFIX,MAC_ADDRESS, DEF_IMG_DESC,LAST_MODIFIED_TIME from MGMT_PROV_DEFAULT_IMAGE ORDER BY IP_ADDRESS_PREFIX");
      
      // ORDER BY IP_ADDRESS_PREFIX decides the order of the returned array, sorted by the prefix
      // as a string; callers that show or scan the list in order depend on this clause.
      pstmt = con.prepareStatement("SELECT DEFAULT_GUID, IP_ADDRESS_PREFIX,MAC_ADDRESS, DEF_IMG_DESC,LAST_MODIFIED_TIME from MGMT_PROV_DEFAULT_IMAGE ORDER BY IP_ADDRESS_PREFIX");
      
      rs = pstmt.executeQuery();
      // constructDTO returns an empty array, not null, when the table has no rows, and runs one
      // extra assignment query per row it reads.
      defaultImageDTOs = constructDTO(rs);
        
    }
    catch (SQLException e) 
    {
      // SQLException is caught before Exception, so database errors get ERR_SQL_IMG_FETCH and any
      // other failure in the try gets ERR_GEN_IMG_FETCH.
      s_log.error("Failed, exception Trace is:", e);
      throw new AdminException(AdminImplRsrc.ERR_SQL_IMG_FETCH, e);
    } 
    catch (Exception e) 
    {
      s_log.error("Failed, exception Trace is:", e);
      throw new AdminException(AdminImplRsrc.ERR_GEN_IMG_FETCH, e);
    } 
    finally 
    {
      // Clean up and we're done
      if (rs != null) 
      {
        JDBCUtil.close(rs);
      }
      if (pstmt != null) 
      {
        JDBCUtil.close(pstmt);
      }
    }
    debug("DefaultImageDatabaseDAO:findDefaultImages:----Leaving findDefaultImages()");
    return defaultImageDTOs; 
  }
  
  /**
   * Retrieve a default image object from the repository via its GUID.
   * 
   */
  @Override
  public DefaultImageDTO findDefaultImage(String guid) throws AdminException 
  {
    debug("DefaultImageDatabaseDAO:findDefaultImages:----Entered findDefaultImages()");
    DefaultImageDTO[] defaultImageDTOs = null;
    Connection con = getConnection();
    PreparedStatement pstmt = null;
    ResultSet rs = null;

    try
    {
      debug("DefaultImageDatabaseDAO:findDefaultImages:----QUERy is:SELECT DEFAULT_GUID, IP_ADDRESS_PREFIX,MAC_ADDRESS, DEF_IMG_DESC,LAST_MODIFIED_TIME from MGMT_PROV_DEFAULT_IMAGE where DEFAULT_GUID=?");
       
      pstmt = con.prepareStatement("SELECT DEFAULT_GUID, IP_ADDRESS_PREFIX,MAC_ADDRESS, DEF_IMG_DESC,LAST_MODIFIED_TIME from MGMT_PROV_DEFAULT_IMAGE where DEFAULT_GUID=?");
      // The GUID is bound as a parameter rather than joined into the SQL text, so its value is
      // passed to the driver as is.
      pstmt.setString(1, guid);
      rs = pstmt.executeQuery();
      // If several rows share the GUID, constructDTO still builds all of them, and only the first
      // one is returned below.
      defaultImageDTOs = constructDTO(rs);

    }
    catch (SQLException e) 
    {
      s_log.error("Failed, exception Trace is:", e);
      throw new AdminException(AdminImplRsrc.ERR_SQL_IMG_FETCH, e);
    } 
    catch (Exception e) 
    {
      s_log.error("Failed, exception Trace is:", e);
      throw new AdminException(AdminImplRsrc.ERR_GEN_IMG_FETCH, e);
    } 
    finally 
    {
      // Clean up and we're done
      if (rs != null) 
      {
        JDBCUtil.close(rs);
      }
      if (pstmt != null) 
      {
        JDBCUtil.close(pstmt);
      }
    }
    debug("DefaultImageDatabaseDAO:findDefaultImages:----Leaving findDefaultImages()");
    // Example: a GUID that matches no row makes constructDTO return a zero-length array, so this
    // method returns null rather than throwing; callers must check for null.
    if ((defaultImageDTOs != null) && (defaultImageDTOs.length != 0)) 
    {
      return defaultImageDTOs[0];
    }
    return null;
    
  }
  
  /**
   * Registers the return value and binds parameter 2; parameters 3 and 4 are bound as SQL NULL
   * for the MAC address and description.
   */
  @Override
  public DefaultImageDTO addDefaultImage(String ipAddressPrefix) throws AdminException 
  {
    debug("DefaultImageDatabaseDAO:addDefaultImage:----Entered addDefaultImage()");
    CallableStatement cstmt = null;
    ResultSet rs = null;
    String guid = null;

    try
    {
      Connection con = getConnection();
      debug("DefaultImageDatabaseDAO:addDefaultImage:----QUERy is:{ ? = call MGMT_PROVISION.INSERT_PROV_DEFAULT_IMG_TABLE( ?,?,? ) } ");
      // JDBC call escape syntax: parameter 1 is the function's return value and parameters 2 to 4
      // are its inputs.
      cstmt = con.prepareCall("{ ? = call MGMT_PROVISION.INSERT_PROV_DEFAULT_IMG_TABLE( ?,?,? ) } ");
      // The return parameter must be registered before execution, or getString(1) cannot read the
      // GUID afterwards.
      cstmt.registerOutParameter(1,
                                 Types.VARCHAR,
                                 255);
      cstmt.setString(2, ipAddressPrefix);
      cstmt.setNull(3, Types.VARCHAR);
      cstmt.setNull(4, Types.VARCHAR);
      // The function performs the insert; the update count returned here is not used.
      cstmt.executeUpdate();
      // The new GUID is available only after executeUpdate has run.
      guid = cstmt.getString(1);

    }
    catch (SQLException e) 
    {
      s_log.error("Failed, exception Trace is:", e);
      throw new AdminException(AdminImplRsrc.ERR_SQL_DEFAULT_IMG_CREATE, e);
    } 
    catch (Exception e) 
    {
      s_log.error("Failed, exception Trace is:", e);
      throw new AdminException(AdminImplRsrc.ERR_GEN_DEFAULT_IMG_CREATE, e);
    } 
    finally 
    {
      // Clean up and we're done
      if (rs != null) 
      {
        JDBCUtil.close(rs);
      }
      if (cstmt != null) 
      {
        JDBCUtil.close(cstmt);
      }
    }
    debug("DefaultImageDatabaseDAO:addDefaultImage:----Leaving addDefaultImage()");
    // Reading the row back through findDefaultImage makes the returned DTO carry values filled in
    // by the repository, such as LAST_MODIFIED_TIME and the assignment id; it runs after this
    // statement has been closed. If the row cannot be found, null is returned.
    return findDefaultImage(guid);
  }
  
  /**
   * Calls the same stored function as the one-argument overload, but binds the MAC address and
   * description from the arguments instead of SQL NULL, then reads the new row back by the
   * returned GUID.
   */
  @Override
  public DefaultImageDTO addDefaultImage(String ipAddressPrefix, String macAddress, String defImageDesc) throws AdminException 
  {
    debug("DefaultImageDatabaseDAO:addDefaultImage:----Entered addDefaultImage()");
    CallableStatement cstmt = null;
    ResultSet rs = null;
    String guid = null;

    try
    {
      Connection con = getConnection();
      debug("DefaultImageDatabaseDAO:addDefaultImage:----QUERy is:{ ? = call MGMT_PROVISION.INSERT_PROV_DEFAULT_IMG_TABLE( ?,?,? ) } ");
      cstmt = con.prepareCall("{ ? = call MGMT_PROVISION.INSERT_PROV_DEFAULT_IMG_TABLE( ?,?,? ) } ");
      cstmt.registerOutParameter(1,
                                 Types.VARCHAR,
                                 255);
      cstmt.setString(2, ipAddressPrefix);
      // The binding positions follow the function's input order: 2 is the IP prefix, 3 the MAC
      // address, 4 the description.
      cstmt.setString(3, macAddress);
      cstmt.setString(4, defImageDesc);
      cstmt.executeUpdate();
      guid = cstmt.getString(1);

    }
    catch (SQLException e) 
    {
      s_log.error("Failed, exception Trace is:", e);
      throw new AdminException(AdminImplRsrc.ERR_SQL_DEFAULT_IMG_CREATE, e);
    } 
    catch (Exception e) 
    {
      s_log.error("Failed, exception Trace is:", e);
      throw new AdminException(AdminImplRsrc.ERR_GEN_DEFAULT_IMG_CREATE, e);
    } 
    finally 
    {
      // Clean up and we're done
      if (rs != null) 
      {
        JDBCUtil.close(rs);
      }
      if (cstmt != null) 
      {
        JDBCUtil.close(cstmt);
      }
    }
    debug("DefaultImageDatabaseDAO:addDefaultImage:----Leaving addDefaultImage()");
    return findDefaultImage(guid);
    
  }
  
  /* 
   * @see oracle.sysman.emgc.provision.impl.admin.dao.DefaultImageBaseDAO#setMacAddress(java.lang.String, java.lang.String)
   */
  @Override
  public void setMacAddress(String guid, String macAddress) throws AdminException 
  {
    // Changes only MAC_ADDRESS of the row with this GUID; the other columns stay as they are.
    debug("DefaultImageDatabaseDAO:setMacAddress:----Entered setMacAddress()");
    PreparedStatement pstmt = null;
    
    try 
    {
      Connection con = getConnection();
      
      debug("DefaultImageDatabaseDAO:setIpAddressPrefix:----QUERy is:UPDATE MGMT_PROV_DEFAULT_IMAGE set MAC_ADDRESS = ? where DEFAULT_GUID =?");
      
      pstmt = con.prepareStatement("UPDATE MGMT_PROV_DEFAULT_IMAGE set MAC_ADDRESS = ? where DEFAULT_GUID =?");
      pstmt.setString(1, macAddress);
      pstmt.setString(2, guid);
      // The update count is ignored, so a GUID that matches no row completes without error and
      // changes nothing.
      pstmt.executeUpdate();
      
      debug("DefaultImageDatabaseDAO:setMacAddress:----Leaving setMacAddress()");
    } 
    catch (SQLException e) 
    {
      s_log.error("Failed, exception Trace is:", e);
      throw new AdminException(AdminImplRsrc.ERR_SQL_DEFAULT_IMG_UPDATE, e);
    } 
    catch (Exception e) 
    {
      s_log.error("Failed, exception Trace is:", e);
      throw new AdminException(AdminImplRsrc.ERR_GEN_DEFAULT_IMG_UPDATE, e);
    } 
    finally 
    {
      // Clean up and we're done
      if (pstmt != null) 
      {
        JDBCUtil.close(pstmt);
      }
    }

  }
  
  /**
   * Works like setMacAddress but writes IP_ADDRESS_PREFIX; a new prefix also moves the row to a
   * different place in the order returned by findDefaultImages.
   */
  @Override
  public void setIpAddressPrefix(String guid, String ipAddressPrefix) throws AdminException 
  {
    debug("DefaultImageDatabaseDAO:setIpAddressPrefix:----Entered setIpAddressPrefix()");
    PreparedStatement pstmt = null;
    
    try 
    {
      Connection con = getConnection();
      
      debug("DefaultImageDatabaseDAO:setIpAddressPrefix:----QUERy is:UPDATE MGMT_PROV_DEFAULT_IMAGE set IP_ADDRESS_PREFIX = ? where DEFAULT_GUID =?");
      
      pstmt = con.prepareStatement("UPDATE MGMT_PROV_DEFAULT_IMAGE set IP_ADDRESS_PREFIX = ? where DEFAULT_GUID =?");
      pstmt.setString(1, ipAddressPrefix);
      pstmt.setString(2, guid);
      // As in the other setters, an unknown GUID updates zero rows and no error is raised.
      pstmt.executeUpdate();
      
      debug("DefaultImageDatabaseDAO:setIpAddressPrefix:----Leaving setIpAddressPrefix()");
    } 
    catch (SQLException e) 
    {
      s_log.error("Failed, exception Trace is:", e);
      throw new AdminException(AdminImplRsrc.ERR_SQL_DEFAULT_IMG_UPDATE, e);
    } 
    catch (Exception e) 
    {
      s_log.error("Failed, exception Trace is:", e);
      throw new AdminException(AdminImplRsrc.ERR_GEN_DEFAULT_IMG_UPDATE, e);
    } 
    finally 
    {
      // Clean up and we're done
      if (pstmt != null) 
      {
        JDBCUtil.close(pstmt);
      }
    }

  }
  
  
  /**
   * Same pattern as the other setters, writing only DEF_IMG_DESC for the given GUID and ignoring
   * the update count.
   */
  @Override
  public void setDefaultImageDescription(String guid, String defImageDesc) throws AdminException 
  {
    debug("DefaultImageDatabaseDAO:setDefaultImageDescription:----Entered setDefaultImageDescription()");
    PreparedStatement pstmt = null;
    
    try 
    {
      Connection con = getConnection();
      
      debug("DefaultImageDatabaseDAO:setIpAddressPrefix:----QUERy is:UPDATE MGMT_PROV_DEFAULT_IMAGE set DEF_IMG_DESC = ? where DEFAULT_GUID =?");
      
      pstmt = con.prepareStatement("UPDATE MGMT_PROV_DEFAULT_IMAGE set DEF_IMG_DESC = ? where DEFAULT_GUID =?");
      pstmt.setString(1, defImageDesc);
      pstmt.setString(2, guid);
      pstmt.executeUpdate();
      debug("DefaultImageDatabaseDAO:setDefaultImageDescription:----Leaving setDefaultImageDescription()");
    } 
    catch (SQLException e) 
    {
      s_log.error("Failed, exception Trace is:", e);
      throw new AdminException(AdminImplRsrc.ERR_SQL_DEFAULT_IMG_UPDATE, e);
    } 
    catch (Exception e) 
    {
      s_log.error("Failed, exception Trace is:", e);
      throw new AdminException(AdminImplRsrc.ERR_GEN_DEFAULT_IMG_UPDATE, e);
    } 
    finally 
    {
      // Clean up and we're done
      if (pstmt != null) 
      {
        JDBCUtil.close(pstmt);
      }
    }

  }
  
 
  /**
   * Deletes only the MGMT_PROV_DEFAULT_IMAGE row; this statement leaves any MGMT_PROV_TGT_STATUS
   * rows for the same GUID in place.
   */
  @Override
  public void deleteDefaultImage(String guid) throws AdminException 
  {
    debug("DefaultImageDatabaseDAO:deleteDefaultImage:----Entered deleteDefaultImage()");
    PreparedStatement pstmt = null;
    
    try 
    {
      Connection con = getConnection();
      
      debug("DefaultImageDatabaseDAO:setIpAddressPrefix:----QUERy is:DELETE from MGMT_PROV_DEFAULT_IMAGE  where DEFAULT_GUID = ? ");
      
      pstmt = con.prepareStatement("DELETE from MGMT_PROV_DEFAULT_IMAGE  where DEFAULT_GUID = ? ");
      pstmt.setString(1, guid);
      // Deleting a GUID that does not exist affects zero rows and completes without an exception.
      pstmt.executeUpdate();
 	  debug("DefaultImageDatabaseDAO:deleteDefaultImage:----Leaving deleteDefaultImage()");
    } 
    catch (SQLException e) 
    {
      s_log.error("Failed, exception Trace is:", e);
      throw new AdminException(AdminImplRsrc.ERR_SQL_DEFAULT_IMG_DELETE, e);
    } 
    catch (Exception e) 
    {
      s_log.error("Failed, exception Trace is:", e);
      throw new AdminException(AdminImplRsrc.ERR_GEN_DEFAULT_IMG_DELETE, e);
    } 
    finally 
    {
      // Clean up and we're done
      if (pstmt != null) 
      {
       	JDBCUtil.close(pstmt);
      }
    }
  }

  /**
   * Inserts a new MGMT_PROV_TGT_STATUS row on every call instead of changing an existing one, so
   * repeated calls for the same GUID add more rows for getAssignmentIdOfDefaultImage to choose
   * from.
   */
  @Override
  public void updateProvisionStatus(String guid, String imgUrn, String targetType, String status) throws AdminException 
  {
    debug("DefaultImageDatabaseDAO:updateProvisionStatus:----Entered updateProvisionStatus()");  	
  	PreparedStatement pstmt = null;
    
    try 
    {
      Connection con = getConnection();
      debug("DefaultImageDatabaseDAO:setIpAddressPrefix:----QUERy is:INSERT into MGMT_PROV_TGT_STATUS  (PROV_TGT_GUID,PROV_TARGET_TYPE,COMPONENT_URN,STATUS) values (?,?,?,?)");
      pstmt = con.prepareStatement("INSERT into MGMT_PROV_TGT_STATUS  (PROV_TGT_GUID,PROV_TARGET_TYPE,COMPONENT_URN,STATUS) values (?,?,?,?)");
      // Binding follows the column list, not the method's parameter order: targetType goes to
      // position 2 and imgUrn to position 3.
      pstmt.setString(1, guid);
      pstmt.setString(2, targetType);
      pstmt.setString(3, imgUrn);
      pstmt.setString(4, status);
      pstmt.executeUpdate();
	  debug("DefaultImageDatabaseDAO:updateProvisionStatus:----Leaving updateProvisionStatus()");
    } 
    catch (SQLException e) 
    {
      s_log.error("Failed, exception Trace is:", e);
      // Duplicate-key or constraint errors from the insert arrive as SQLException and are reported
      // with ERR_SQL_DEFAULT_IMG_UPDATE_STATUS.
      throw new AdminException(AdminImplRsrc.ERR_SQL_DEFAULT_IMG_UPDATE_STATUS, e);
    } 
    catch (Exception e) 
    {
      s_log.error("Failed, exception Trace is:", e);
      throw new AdminException(AdminImplRsrc.ERR_GEN_DEFAULT_IMG_UPDATE_STATUS, e);
    } 
    finally 
    {
      // Clean up and we're done
      if (pstmt != null) 
      {
        JDBCUtil.close(pstmt);
      }
    }

  }
   
  /**
   * Turns every row of an already executed query into a DefaultImageDTO; it leaves closing rs to
   * the caller, which does so in its own finally block.
   */
  private DefaultImageDTO[] constructDTO(ResultSet rs) throws AdminException 
  {
    ArrayList defaultImageDTOList = new ArrayList();

    try
    {
      while (rs.next()) 
      {
        // Columns are read by name, so any SELECT passed to this method must return all five
        // columns under these names.
        String guid            = rs.getString("DEFAULT_GUID");
        String ipPrefix        = rs.getString("IP_ADDRESS_PREFIX");
        String macAddress      = rs.getString("MAC_ADDRESS");
        String defImageDesc    = rs.getString("DEF_IMG_DESC");
        // getTimestamp returns java.sql.Timestamp, a java.util.Date subclass, so the time-of-day
        // portion of LAST_MODIFIED_TIME is kept.
        Date lastModifiedTime  = rs.getTimestamp("LAST_MODIFIED_TIME");
        
        DefaultImageDTO dto = new DefaultImageDTO(guid,
                                                  ipPrefix,
                                                  macAddress,
                                                  defImageDesc,
                                                  lastModifiedTime);	
        // Runs one assignment query per row, on the same connection while rs is still open; N rows
        // mean N+1 queries in total.
        dto.setAssignmentId(getAssignmentIdOfDefaultImage(guid));
        defaultImageDTOList.add(dto);
      }
      
      // toArray with a zero-length typed array returns a DefaultImageDTO[] sized to the list; with
      // 0 rows this is an empty array.
      DefaultImageDTO[] defaultImageDTOs = (DefaultImageDTO[]) defaultImageDTOList
      .toArray(new DefaultImageDTO[0]);    

      return defaultImageDTOs;
    }
    catch (Exception e) 
    {
      // Failures while reading rows are reported with the general fetch key ERR_GEN_IMG_FETCH,
      // never the SQL one.
      s_log.error("Failed, exception Trace is:", e);
      throw new AdminException(AdminImplRsrc.ERR_GEN_IMG_FETCH, e);
    }
  }

  /**
   * Returns CURRENT_ASN_GUID from the first MGMT_PROV_TGT_STATUS row for the GUID, or null when
   * the image has no status row.
   */
  private String getAssignmentIdOfDefaultImage(String guid) throws AdminException 
  {
    String asgnmntId = null;
    Connection con = getConnection();
    PreparedStatement pstmt = null;
    ResultSet rs = null;

    try
    {
      debug("DefaultImageDatabaseDAO:getAssignmentIdOfDefaultImage:----QUERy is:SELECT CURRENT_ASN_GUID from MGMT_PROV_TGT_STATUS WHERE PROV_TGT_GUID = ?");
      pstmt = con.prepareStatement("SELECT CURRENT_ASN_GUID from MGMT_PROV_TGT_STATUS WHERE PROV_TGT_GUID = ?");
      pstmt.setString(1, guid);
      rs = pstmt.executeQuery();
      // Only the first row is read; with no ORDER BY in the query, which row comes first when
      // several exist for the GUID is left to the database.
      if(rs.next()) 
      {
        asgnmntId = rs.getString("CURRENT_ASN_GUID");        
      }
    }
    catch (SQLException e) 
    {
      s_log.error("Failed, exception Trace is:", e);
      throw new AdminException(AdminImplRsrc.ERR_SQL_ASSIGNMENT_GUID_FETCH, e);
    } 
    catch (Exception e) 
    {
      s_log.error("Failed, exception Trace is:", e);
      throw new AdminException(AdminImplRsrc.ERR_GEN_ASSIGNMENT_GUID_FETCH, e);
    } 
    finally 
    {
      // Clean up and we're done
      if (rs != null) 
      {
        JDBCUtil.close(rs);
      }
      if (pstmt != null) 
      {
        JDBCUtil.close(pstmt);
      }
    }
    return asgnmntId;
  }
  
  /**
   * log4j's Category.getInstance returns the same logger for a given name, so error traces here go
   * to the same "em.linux_provision_jobs" category that DhcpServerBaseDAO uses for its debug
   * output.
   */
  private static final Category s_log = Category.getInstance("em.linux_provision_jobs");
}
