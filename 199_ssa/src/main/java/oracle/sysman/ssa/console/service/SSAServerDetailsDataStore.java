/*
 * Loads server details for one target from the SSA_SERVER_SUMMARY summary view and related tables,
 * using the JDBC connection taken from the current EMExecutionContext. Every method follows the
 * same steps: prepare a statement, bind the target name or hex GUID, read the rows, close the
 * statement and result set in finally, and rethrow failures wrapped in EMSystemException. The
 * three detail loaders run the same summary query but copy different column sets into
 * SSAServerDetails. The config-region loader also calls the software-count query. The only shared
 * state is the static SQL and column-name strings.
 */
package oracle.sysman.ssa.console.service;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public class SSAServerDetailsDataStore
{
	
	/**
	 * Summary query keyed by target name, shared by the three detail loaders; each picks its
	 * columns by the names below.
	 */
	private static String SSA_SERVER_DETAILS_QUERY ="select s.* from SSA_SERVER_SUMMARY s where s.target_name = ?";
	private static String SSA_SERVER_DETAILS_SOFTWARE_COUNT_QUERY ="select count(*) as SOFTWARE_COUNT from SSA_MY_SERVER_SW_DETAIL where target_name = ?";
	private static String SSA_IS_GVM_A_HOST_QUERY ="select count(*) as COUNT from GC_ASSOC_INSTANCES  where ASSOC_TYPE='deployed_on' and DEST_ME_GUID=(select target_guid from mgmt_targets where target_type='oracle_vm_guest' and target_name=?)";
	private static String TARGET_NAME_COL_NAME="TARGET_NAME";
	private static String TARGET_TYPE_COL_NAME="TARGET_TYPE";
	private static String STATUS_COL_NAME="STATUS";
	private static String OS_COL_NAME="OS_NAME";
	private static String UP_SINCE_COL_NAME="UP_SINCE";
	private static String ZONE_COL_NAME="PZONE_TARGET_NAME";
	private static String REQUEST_SD_COL_NAME="REQ_ST_DATE";
	private static String REQUEST_ED_COL_NAME="REQ_ET_DATE";
	private static String REQUEST_PSD_COL_NAME="REQ_PROC_ST_DATE";
	private static String REQUEST_PED_COL_NAME="REQ_PROC_ET_DATE";
	private static String MACHINE_EXPIRY_COL_NAME="MACHINE_EXPIRY";
	private static String NUM_CPUS_COL_NAME="TOT_CPU";
	private static String MEMORY_COL_NAME="TOT_MEMORY";
	private static String NUM_NICS_COL_NAME="TOT_NIC";
	private static String TOT_STORAGE_COL_NAME="TOT_STORAGE";
	private static String SOFTWARE_COUNT_COL_NAME="SOFTWARE_COUNT";
	private static String HA_FLAG_COL_NAME="HA_FLAG";
	private static String REQUEST_TIMEZONE="TIMEZONE_REGION";
	private static String HOST_NAME_COL_NAME="HOST_NAME";
	private static String HOST_NAME_TP_COL_NAME="HOST_NAME_TP";
	private static String HOST_IP_ADDRESS_COL_NAME="HOST_IP_ADDRESS";
	private static String SERVER_TAGS="TAGS";

	/**
	 * The text ends with "in ", so each caller must append either one hextoraw(?) or a
	 * parenthesised list of them. The (+) outer join keeps guest VMs that have no host
	 * association, and those rows come back with a null HOST_NAME.
	 */
	public static String SSA_SERVER_CAL_HOST_QUERY =
			  "select GVM.TARGET_NAME TARGET_NAME, GVMASSOC.HOST_TARGET_NAME as HOST_NAME from MGMT_TARGETS GVM, GP_VT_GVM_HOST_ASSOC GVMASSOC "
			+ "where GVM.TARGET_GUID = GVMASSOC.GVM_TARGET_GUID(+) AND GVM.TARGET_GUID in ";

	public static String SSA_SERVER_SW_PRODUCTS_QUERY="SELECT HOME_NAME, HOME_LOCATION , COMPONENT_NAME, VERSION FROM SSA_MY_SERVER_SW_DETAIL  WHERE TARGET_NAME = ? ";

	/**
	 * Fills only the name, the start and end dates and the host name. If no row matches, the
	 * caller gets an empty SSAServerDetails rather than null.
	 */
	public static SSAServerDetails getserverDetails(String targetName){



		Connection            conn  = null;
		PreparedStatement      pstmt = null;
		ResultSet             rs    = null;
		SSAServerDetails serverDetail = new SSAServerDetails();
		try
		{

			conn= EMExecutionContext.getExecutionContext().getConnection();

			pstmt = conn.prepareStatement(SSA_SERVER_DETAILS_QUERY);
			pstmt.setString(1, targetName);
			rs    = pstmt.executeQuery();


			// When several rows match, each one overwrites the setters, so the values of the last
			// row read are the ones returned.
			while(rs.next()) {

				serverDetail.setTarget_name(rs.getString(TARGET_NAME_COL_NAME));

				serverDetail.setCbaStartDate(rs.getString(REQUEST_SD_COL_NAME));
				
				serverDetail.setCbaEndDate(rs.getString(REQUEST_ED_COL_NAME));
				serverDetail.setHostName(rs.getString(HOST_NAME_COL_NAME));
			}
		}
		catch (Exception ex)
		{
			// Any failure, including a missing column, reaches callers as an unchecked
			// EMSystemException carrying the cause.
			throw new EMSystemException(MessageType.ERROR, null, null, ex);
		}
		finally
		{
			JDBCUtil.close(pstmt,rs);
		}
		return serverDetail;
	
	
	}
	
	public static SSAServerDetails getserverDetailForGeneralregion(String targetName){



		Connection            conn  = null;
		PreparedStatement      pstmt = null;
		ResultSet             rs    = null;
		// A UTC calendar makes getTimestamp read the stored processing dates as UTC instants
		// before they are shifted into the request's zone.
		Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"),
				 				   Locale.US);
		SSAServerDetails serverDetail = new SSAServerDetails();
		try
		{

			conn= EMExecutionContext.getExecutionContext().getConnection();

			pstmt = conn.prepareStatement(SSA_SERVER_DETAILS_QUERY);
			pstmt.setString(1, targetName);
			rs    = pstmt.executeQuery();


			while(rs.next()) {
				
				serverDetail.setTarget_name(rs.getString(TARGET_NAME_COL_NAME));
				serverDetail.setTarget_type(rs.getString(TARGET_TYPE_COL_NAME));
				serverDetail.setStatus(rs.getString(STATUS_COL_NAME));
				serverDetail.setOs(rs.getString(OS_COL_NAME));
				serverDetail.setUp_since(rs.getString(UP_SINCE_COL_NAME));
				serverDetail.setZone(rs.getString(ZONE_COL_NAME));
				serverDetail.setRequest_sd(rs.getString(REQUEST_SD_COL_NAME));
				serverDetail.setHostName(rs.getString(HOST_NAME_COL_NAME));
				serverDetail.setHostNameTp(rs.getString(HOST_NAME_TP_COL_NAME));
				serverDetail.setIpAddress(rs.getString(HOST_IP_ADDRESS_COL_NAME));
				serverDetail.setTags(rs.getString(SERVER_TAGS));
				
				// These stay empty strings when the matching timestamp column is null, so the
				// setters never receive null for these two fields.
				String reqPSDstr="";String reqPEDstr="";
				Timestamp psdTimestamp = rs.getTimestamp(REQUEST_PSD_COL_NAME,cal);
				Timestamp pedTimestamp = rs.getTimestamp(REQUEST_PED_COL_NAME,cal);
				String timezonestr=rs.getString(REQUEST_TIMEZONE);
				
				TimeZone timezone;
				// A null region falls back to the JVM default zone. An unrecognised region name
				// makes TimeZone.getTimeZone return GMT.
				if(timezonestr==null){
					timezone=TimeZone.getDefault();
				}
				else{
				    timezone =  TimeZone.getTimeZone(timezonestr);
				}
				
				// Start and end are each adjusted and then formatted with the same zone, so both
				// strings are expressed in one time zone.
				if(psdTimestamp!=null){
					Date psdDate=SSAServiceHelper.getTZAdjustedDate(psdTimestamp,timezone);
					reqPSDstr = SSAServiceHelper.getFormattedDate(psdDate,timezone);
				}
				
				if(pedTimestamp!=null){
					Date pedDated=SSAServiceHelper.getTZAdjustedDate(pedTimestamp,timezone);
					reqPEDstr = SSAServiceHelper.getFormattedDate(pedDated,timezone);
				}
				
				serverDetail.setRequest_psd(reqPSDstr);serverDetail.setRequest_ped(reqPEDstr);
				serverDetail.setRequest_ed(rs.getString(REQUEST_ED_COL_NAME));
			}
		}
		catch (Exception ex)
		{
			throw new EMSystemException(MessageType.ERROR, null, null, ex);
		}
		finally
		{
			JDBCUtil.close(pstmt,rs);
		}
		return serverDetail;
	
	
	}

	/**
	 * Copies the capacity and OS columns, then sets the software count from a second query.
	 */
	public static SSAServerDetails getserverDetailForConfigregion(String targetName){



		Connection            conn  = null;
		PreparedStatement      pstmt = null;
		ResultSet             rs    = null;

		SSAServerDetails serverDetail = new SSAServerDetails();
		try
		{

			conn= EMExecutionContext.getExecutionContext().getConnection();

			pstmt = conn.prepareStatement(SSA_SERVER_DETAILS_QUERY);
			pstmt.setString(1, targetName);
			rs    = pstmt.executeQuery();


			while(rs.next()) {
				serverDetail.setTarget_name(rs.getString(TARGET_NAME_COL_NAME));
				serverDetail.setTarget_type(rs.getString(TARGET_TYPE_COL_NAME));
				serverDetail.setNum_cpus(rs.getString(NUM_CPUS_COL_NAME));
				serverDetail.setMemory(rs.getString(MEMORY_COL_NAME));
				serverDetail.setNum_nics(rs.getString(NUM_NICS_COL_NAME));
				serverDetail.setStorage(rs.getString(TOT_STORAGE_COL_NAME));
				serverDetail.setOs(rs.getString(OS_COL_NAME));
				serverDetail.setHaEnabled(rs.getString(HA_FLAG_COL_NAME));
			
			}
			// Runs even when no summary row matched, so the count is set either way.
			serverDetail.setSoftwareCount(getSoftwareCountForConfigregion(targetName));
		}
		catch (Exception ex)
		{
			throw new EMSystemException(MessageType.ERROR, null, null, ex);
		}
		finally
		{
			JDBCUtil.close(pstmt,rs);
		}
		return serverDetail;
	
	
	}
	
	
	/**
	 * Returns the count as a string. COUNT(*) with no GROUP BY yields exactly one row, so the "0"
	 * default applies only if that row is absent.
	 */
	public static String getSoftwareCountForConfigregion(String targetName){



		Connection            conn  = null;
		PreparedStatement      pstmt = null;
		ResultSet             rs    = null;
		SSAServerDetails serverDetail = new SSAServerDetails();
		try
		{

			conn= EMExecutionContext.getExecutionContext().getConnection();

			pstmt = conn.prepareStatement(SSA_SERVER_DETAILS_SOFTWARE_COUNT_QUERY);
			pstmt.setString(1, targetName);
			rs    = pstmt.executeQuery();

			String count="0";
			while(rs.next()) {
				count=rs.getString(SOFTWARE_COUNT_COL_NAME);
				
			}
			return count;

		}
		catch (Exception ex)
		{
			throw new EMSystemException(MessageType.ERROR, null, null, ex);
		}
		finally
		{
			JDBCUtil.close(pstmt,rs);
		}

	}
	
	/**
	 * The argument is a hex GUID; hextoraw turns it into RAW to compare it with DEST_ME_GUID. The
	 * result is true when at least one deployed_on association points at that GUID.
	 */
	public static Boolean findIfGvmIsHost(String targetGuid){



		Connection            conn  = null;
		PreparedStatement      pstmt = null;
		ResultSet             rs    = null;
		boolean gvmIsHost=false;
		int count=0;
		try
		{
			
			conn= EMExecutionContext.getExecutionContext().getConnection();

			pstmt = conn.prepareStatement("select count(*) as COUNT from GC_ASSOC_INSTANCES  where ASSOC_TYPE='deployed_on' and DEST_ME_GUID=hextoraw(?)");
			pstmt.setString(1, targetGuid);
			rs    = pstmt.executeQuery();
			
			while(rs.next()) {
				count=rs.getInt("COUNT");
				if(count>0){
					gvmIsHost=true;
				}
			}
		}
		catch (Exception ex)
		{
			throw new EMSystemException(MessageType.ERROR, null, null, ex);
		}
		finally
		{
			JDBCUtil.close(pstmt,rs);
		}
		return gvmIsHost;
	
	
	}
	
	/**
	 * Returns the host name associated with the target, or the target name when there is none.
	 * 
	 * @param targetGuid
	 * @return
	 */
	public static String getCalculatedServerName(String targetGuid) {

		Connection            conn  = null;
		PreparedStatement      pstmt = null;
		ResultSet             rs    = null;
		String retVal = null;
		String defaultValue = null;

		// Completes the IN clause with a single converted GUID placeholder.
		String sql= SSA_SERVER_CAL_HOST_QUERY + "hextoraw(?)";

		try {
			conn= EMExecutionContext.getExecutionContext().getConnection();

			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, targetGuid);

			rs    = pstmt.executeQuery();
			// Returns null when the GUID matches no target. If the outer join yields several host
			// rows, the last one read wins.
			while(rs.next()) {
				String hostName=rs.getString("HOST_NAME");
				defaultValue	 = rs.getString("TARGET_NAME"); 
				// A null, empty or whitespace-only host name falls back to the target name. For
				// example, host "  " gives the target name, and host "h1" gives "h1".
				if(hostName==null || "".equals(hostName.trim())){
					retVal = defaultValue;
				}else{
					retVal = hostName;
				}
			}		
		}catch (Exception ex) {
			throw new EMSystemException(MessageType.ERROR, null, null, ex);
		}finally {
			JDBCUtil.close(pstmt,rs);
		}

		return retVal;
	}

	
	/**
	 * We get multiple target Ids. Instead of making multiple queries, we will be querying it as a list.
	 * 
	 * @param targetGuids
	 * @return
	 */
	public static List<String> getCalculatedServerNames(List<String> targetGuids){
		List<String> retList = new ArrayList<String>();
		String sList=null;
		// Returns early so an empty placeholder list never produces an "in ()" clause, which is
		// invalid SQL.
		if(targetGuids.isEmpty()){
			return retList;
		}

		String sql= SSA_SERVER_CAL_HOST_QUERY + "(";

		// Appening ? for placing place holders. Will call targetGuids.size() number of times
		for(int i=0;i<targetGuids.size();i++){
			if(i==0){
				sql=sql+"hextoraw(?)";
			}else{
				sql=sql+",hextoraw(?)";
			}
		}

		sql=sql+")";
		Connection        conn = null;
		PreparedStatement stmt = null;
		ResultSet         rSet = null;

		try {
			conn= EMExecutionContext.getExecutionContext().getConnection();

			stmt =conn.prepareStatement(sql);
			int index=0;
			for(int i=0;i<targetGuids.size();i++){
				// JDBC parameters are 1-based, so the GUID at list index i binds to position i+1.
				index=i+1;
				stmt.setString(index, targetGuids.get(i));
			}
			rSet=stmt.executeQuery();

			// Names come back in database row order, not input order. GUIDs that match no target
			// add nothing, and one guest VM can add several entries, so the list size need not
			// equal the input size.
			while(rSet.next()){

				// Read by position: column 1 is the guest VM's target name and column 2 its host
				// name, as selected in SSA_SERVER_CAL_HOST_QUERY.
				String targetName = rSet.getString(1);
				String hostName   = rSet.getString(2);

				if(hostName==null || "".equals(hostName.trim())){
					retList.add(targetName);
				}else{
					retList.add(hostName);
				}
			}
		} catch (SQLException e) {
			throw new EMSystemException(MessageType.ERROR, null, null, e);
		}finally{
			JDBCUtil.close(rSet);
			JDBCUtil.close(stmt);
		}
		return retList;
	}

	/*
	 * Gets Server SW products
	 */
	public static List<SSAServerSWProduct> getServerSWProducts(String targetName){



		Connection            conn  = null;
		PreparedStatement      pstmt = null;
		ResultSet             rs    = null;
		// Gets one entry per software row for the target, and stays empty when the target has
		// none.
		List<SSAServerSWProduct> ohProducts = new ArrayList<SSAServerSWProduct>();
		try
		{

			conn= EMExecutionContext.getExecutionContext().getConnection();

			pstmt = conn.prepareStatement(SSA_SERVER_SW_PRODUCTS_QUERY);

			pstmt.setString(1, targetName);
			rs    = pstmt.executeQuery();


			while(rs.next()) {
				SSAServerSWProduct ohProduct = new SSAServerSWProduct();
				ohProduct.setHomeName(rs.getString("HOME_NAME"));
				ohProduct.setHomeLocation(rs.getString("HOME_LOCATION"));
				ohProduct.setComponentName(rs.getString("COMPONENT_NAME"));
				ohProduct.setVersion(rs.getString("VERSION"));
				ohProducts.add(ohProduct);
			}
		}
		catch (Exception ex)
		{
			throw new EMSystemException(MessageType.ERROR, null, null, ex);
		}
		finally
		{
			JDBCUtil.close(pstmt,rs);
		}

		return ohProducts;
	}
	
}
