package oracle.sysman.emgc.provision.impl.admin.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.BootServerState;
import oracle.sysman.emgc.provision.impl.admin.AdminImplRsrc;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 *	Contains all the queries for Boot Server
 * 
 * @see BootServerBaseDAO for public interface definition of the class
 * 
 *
 */
public class BootServerDatabaseDAO extends BootServerBaseDAO{
	
	private static final Category s_log = Category.getInstance("em.linux_provision_jobs");
		
	/**
	 * @return the bootserver details for all the bootservers.
	 * @throws AdminException on failure to fetch the bootservers.
	 */
	@Override
	public BootserverDTO[] findBootServers() throws AdminException{
		debug("BootServerDatabaseDAO:findBootServers:----Entered findBootServers()");
		
		BootserverDTO[] bootserverDTOs = null;
		// The connection comes from the provision context and is not closed here; only the
		// statement and result set are released in finally.
		Connection con = getConnection();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try{
			
			String query = "SELECT BOOT_GUID, BOOT_HOST_NAME, BOOT_CONFIG_DIR,"+
						   "LAST_MODIFIED_TIME from MGMT_PROV_BOOTSERVER";
			debug("BootServerDatabaseDAO:findBootServers:----QUERY is :"+query);
			pstmt = con.prepareStatement(query);
			rs = pstmt.executeQuery();
			bootserverDTOs = constructDTO(rs);
			
		}catch (SQLException e){
			s_log.error("Failed, exception Trace is:",e);
		 	// SQL errors and all other errors map to different message keys, so the SQLException
		 	// catch has to stay ahead of the general one.
		 	throw new AdminException(AdminImplRsrc.ERR_SQL_BOOT_SERVER_FETCH,e);
		}catch (Exception e){
			s_log.error("Failed, exception Trace is:",e);
		 	throw new AdminException(AdminImplRsrc.ERR_GEN_BOOT_SERVER_FETCH,e);
		}finally {
			// The null checks cover a failure before prepareStatement or executeQuery assigned
			// these variables.
			if ( rs != null) JDBCUtil.close(rs);
			if ( pstmt != null) JDBCUtil.close(pstmt);
		}
		debug("BootServerDatabaseDAO:findBootServers:----Leaving findBootServers()");
		return bootserverDTOs;
	}
	/**
	 * This method fetches the bootserver details , given its identfier.
	 * @param guid  id of the element
	 * @return   the details of a particular bootserver
	 * @throws AdminException
	 */
	@Override
	public BootserverDTO findBootServer(String guid)throws AdminException{
		
		debug("BootServerDatabaseDAO:findBootServer:----Entered findBootServer()");
		
		BootserverDTO[] bootserverDTOs = null;
		Connection con = getConnection();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try{
			
			String query = "SELECT BOOT_GUID, BOOT_HOST_NAME, BOOT_CONFIG_DIR,"+
						   "LAST_MODIFIED_TIME from MGMT_PROV_BOOTSERVER where BOOT_GUID=hextoraw(?)";
			debug("BootServerDatabaseDAO:findBootServers:----QUERY is :"+query);
			pstmt = con.prepareStatement(query);
			pstmt.setString(1, guid);
			rs = pstmt.executeQuery();
			bootserverDTOs = constructDTO(rs);
			
		}catch (SQLException e){
			s_log.error("Failed, exception Trace is:",e);
		 	throw new AdminException(AdminImplRsrc.ERR_SQL_BOOT_SERVER_FETCH,e);
		}catch (Exception e){
			s_log.error("Failed, exception Trace is:",e);
		 	throw new AdminException(AdminImplRsrc.ERR_GEN_BOOT_SERVER_FETCH,e);
		}finally {
			if ( rs != null) JDBCUtil.close(rs);
			if ( pstmt != null) JDBCUtil.close(pstmt);
		}
		debug("BootServerDatabaseDAO:findBootServers:----Leaving findBootServers()");
		// Only the first row is returned; when no row matches the GUID null is returned.
		return bootserverDTOs.length == 0 ? null : bootserverDTOs[0];
	}
	/**
	 * This method inserts a row in MGMT_PROV_BOOTSERVER , with the new item specified as BootServerState, also returns the complete row as a BootserverDTO
	 * @param newConfig  the BootServerState instance describing the new bootserver to insert
	 * @return  detailed information of  a bootserver created
	 * @throws AdminException
	 */
	@Override
	public BootserverDTO createBootServer(BootServerState newConfig) throws AdminException{
		debug("BootServerDatabaseDAO:createBootServer:----Entered createBootServer()");
		PreparedStatement pstmt = null;
		
		try{
			// getConnection fails with an AdminException of its own when no context is set;
			// because it sits inside this try, the general catch wraps it again under the create
			// error key.
			Connection con = getConnection();
			String query = "INSERT into MGMT_PROV_BOOTSERVER (BOOT_GUID, BOOT_HOST_NAME, BOOT_CONFIG_DIR,"+
						   " LAST_MODIFIED_TIME) values (SYS_GUID(),?,?,SYSTIMESTAMP)";
			debug("BootServerDatabaseDAO:createBootServer:----QUERY is :"+query);
			pstmt = con.prepareStatement(query);
			
		    
			pstmt.setString(1,newConfig.getTftpHostname());
			pstmt.setString(2,newConfig.getBootConfigDirectory());
		
			pstmt.executeUpdate();
			
		}catch (SQLException e){
			s_log.error("Failed, exception Trace is:",e);
		 	throw new AdminException(AdminImplRsrc.ERR_SQL_BOOT_SERVER_CREATE,e);
		}catch (Exception e){
			s_log.error("Failed, exception Trace is:",e);
		 	throw new AdminException(AdminImplRsrc.ERR_GEN_BOOT_SERVER_CREATE,e);
		}finally {
			if ( pstmt != null) JDBCUtil.close(pstmt);
		}
		debug("BootServerDatabaseDAO:createBootServer:----Leaving  createBootServer()");
		
		// The new GUID is made by SYS_GUID() in the database and never comes back from the insert,
		// so the row is looked up again by host name and config directory; if two rows share that
		// pair, whichever comes first is returned.
		return this.findBootServer(newConfig.getTftpHostname(), newConfig.getBootConfigDirectory());
	}
	
	/**
	 * This method updates the bootserver specified by the newConfig
	 * @param newConfig  The boot server description to update 
	 * @return  DTO object of the updated bootserver
	 * @throws AdminException
	 */
	@Override
	public BootserverDTO updateBootServer(BootServerState newConfig) throws AdminException{
		
		debug("BootServerDatabaseDAO:updateBootServer:----Entered updateBootServer()");
		PreparedStatement pstmt = null;
		
		try{
			Connection con = getConnection();
			// LAST_MODIFIED_TIME is set to the time of this update.
			String query = "UPDATE MGMT_PROV_BOOTSERVER set BOOT_HOST_NAME = ?,"+
						   "BOOT_CONFIG_DIR = ?, LAST_MODIFIED_TIME = SYSTIMESTAMP where BOOT_GUID =hextoraw(?)";

			debug("BootServerDatabaseDAO:updateBootServer:----QUERY is :"+query);
			

			pstmt = con.prepareStatement(query);
			
		    
			pstmt.setString(1,newConfig.getTftpHostname());
			pstmt.setString(2,newConfig.getBootConfigDirectory());
			// A GUID that matches no row updates nothing and raises no error; the read-back
			// afterwards then decides what is returned.
			pstmt.setString(3,newConfig.getUrn().getGuid());
			pstmt.executeUpdate();
			
		}catch (SQLException e){
			s_log.error("Failed, exception Trace is:",e);
		 	throw new AdminException(AdminImplRsrc.ERR_SQL_BOOT_SERVER_UPDATE,e);
		}catch (Exception e){
			s_log.error("Failed, exception Trace is:",e);
		 	throw new AdminException(AdminImplRsrc.ERR_GEN_BOOT_SERVER_UPDATE,e);
		}finally {
			if ( pstmt != null) JDBCUtil.close(pstmt);
		}
		debug("BootServerDatabaseDAO:updateBootServer:----Leaving updateBootServer()");
		// The row is read back by the GUID it was updated under.
		return this.findBootServer(newConfig.getUrn().getGuid());
	}
	/**
	 * This method deletes the bootserver given by the its identifier
	 * @param guid  the bootserver id to delete
	 * @throws AdminException
	 */
	@Override
	public void deleteBootServer(String guid)throws AdminException{
		
		debug("BootServerDatabaseDAO:deleteBootServer:----Entered deleteBootServer()");
		PreparedStatement pstmt = null;
		
		try{
			Connection con = getConnection();
			String query = "DELETE from MGMT_PROV_BOOTSERVER  where BOOT_GUID = hextoraw(?) ";

			debug("BootServerDatabaseDAO:deleteBootServer:----QUERY is :"+query);
			

			pstmt = con.prepareStatement(query);
			
		    
			pstmt.setString(1,guid);
			// Deleting a GUID that is not there affects no rows and raises no error.
			pstmt.executeUpdate();
			
		}catch (SQLException e){
			s_log.error("Failed, exception Trace is:",e);
		 	throw new AdminException(AdminImplRsrc.ERR_SQL_BOOT_SERVER_DELETE,e);
		}catch (Exception e){
			s_log.error("Failed, exception Trace is:",e);
		 	throw new AdminException(AdminImplRsrc.ERR_GEN_BOOT_SERVER_DELETE,e);
		}finally {
			if ( pstmt != null) JDBCUtil.close(pstmt);
		}
		debug("BootServerDatabaseDAO:deleteBootServer:----Leaving deleteBootServer()");
	}
	
	/**
	 * Reads every remaining row of rs into a DTO, keeping row order; no rows gives an empty array,
	 * never null. The caller still owns rs and closes it.
	 */
	private BootserverDTO[] constructDTO(ResultSet rs)throws AdminException {
		ArrayList bootserverDTOList = new ArrayList();
		try{
			while (rs.next()){
				
				// The RAW GUID is read as a string; the lookups by GUID pass it back through
				// hextoraw, so it has to stay in the form hextoraw accepts.
				String guid = rs.getString("BOOT_GUID");
				String host = rs.getString("BOOT_HOST_NAME");
				String dir  = rs.getString("BOOT_CONFIG_DIR");
				// getTimestamp keeps the time of day in LAST_MODIFIED_TIME for the DTO.
				Date lastModifiedTime = rs.getTimestamp("LAST_MODIFIED_TIME");
		
				BootserverDTO bootserverDTO = new BootserverDTO(guid,host,dir,lastModifiedTime);
			
				bootserverDTOList.add(bootserverDTO);
		
			}
			return (BootserverDTO[]) bootserverDTOList.toArray(new BootserverDTO[0]);
			
		}catch (Exception e){
			s_log.error("Failed, exception Trace is:",e);
		 	throw new AdminException(AdminImplRsrc.ERR_GEN_BOOT_SERVER_FETCH,e);
		}
		
	}
	/**
	 * Looks up a row by the host name and directory pair; create uses it to recover the row it
	 * just wrote.
	 */
	private BootserverDTO  findBootServer(String hostName ,String configDir) throws AdminException{
		
		BootserverDTO[] bootserverDTOs = null;
		Connection con = getConnection();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try{
			
			String query = "SELECT BOOT_GUID, BOOT_HOST_NAME, BOOT_CONFIG_DIR,"+
						   "LAST_MODIFIED_TIME from MGMT_PROV_BOOTSERVER where BOOT_HOST_NAME=? and "+
						   "BOOT_CONFIG_DIR=?";
			debug("BootServerDatabaseDAO:findBootServer:----QUERY is :"+query);
			pstmt = con.prepareStatement(query);
			pstmt.setString(1, hostName);
			pstmt.setString(2, configDir);
			rs = pstmt.executeQuery();
			bootserverDTOs = constructDTO(rs);
			
		}catch (SQLException e){
			s_log.error("Failed, exception Trace is:",e);
		 	throw new AdminException(AdminImplRsrc.ERR_SQL_BOOT_SERVER_FETCH,e);
		}catch (Exception e){
			s_log.error("Failed, exception Trace is:",e);
		 	throw new AdminException(AdminImplRsrc.ERR_GEN_BOOT_SERVER_FETCH,e);
		}finally {
			if ( rs != null) JDBCUtil.close(rs);
			if ( pstmt != null) JDBCUtil.close(pstmt);
		}
		// An empty result makes this index throw ArrayIndexOutOfBoundsException outside the try
		// block, so it is not wrapped in an AdminException.
		return bootserverDTOs[0];
	}

}
