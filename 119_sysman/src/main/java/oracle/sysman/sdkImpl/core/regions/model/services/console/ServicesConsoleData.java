/*
 * Reads service availability data for a services console by calling stored procedures in the
 * EM_SERVICES_CONSOLE package through Oracle callable statements. Lists of target GUIDs or
 * watch-list names are bound as SMP_EMD_STRING_ARRAY collections. Results come back either as an
 * SMP_EMD_NVPAIR_ARRAY of status/count pairs or as a ref cursor whose rows become
 * ServiceAvailabilityInfo, Target or ServiceStateData objects. Each method prepares, executes and
 * closes its own statement. The only state they share is the logger and the caller's connection,
 * so the methods can be called in any order.
 */
package oracle.sysman.sdkImpl.core.regions.model.services.console;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.model.corrChart.StateChange;
import oracle.sysman.emSDK.tgt.Target;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.core.regions.model.services.console.vo.ServiceAvailabilityInfo;
import oracle.sysman.sdkImpl.core.regions.model.services.console.vo.ServiceStateData;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.data.SlmInfo;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.data.StatusData;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.util.SlmUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

class ServicesConsoleData
{
	/**
	 * Call texts for the stored procedures. Each ? is a positional parameter, and each method
	 * binds them with a running index that must match these counts.
	 */
	private static final String ALL_SERVICES_SUMMARY = "begin EM_SERVICES_CONSOLE.GET_ALL_SERVICES_SUMMARY(?); end;";
	private static final String GET_SERVICES_SUMMARY = "begin EM_SERVICES_CONSOLE.GET_SERVICES_SUMMARY(?,?); end;";
	/**
	 * Calls the same procedure as GET_SERVICES_STATUS, but with two parameters: a name array and
	 * an output cursor.
	 */
	private static final String GET_WATCHLIST_STATUS = "begin EM_SERVICES_CONSOLE.GET_SERVICES_STATUS(?,?); end;";
	private static final String GET_SERVICES_STATUS = "begin EM_SERVICES_CONSOLE.GET_SERVICES_STATUS(?,?,?,?,?); end;";
	private static final String GET_WATCHLIST_SERVICES = "begin EM_SERVICES_CONSOLE.GET_SERVICES(?,?); end;";
	/**
	 * Has the same call text as GET_WATCHLIST_SERVICES. searchServices binds a string in the first
	 * position, while getWatchListDetails binds an array there.
	 */
	private static final String SEARCH_SERVICES = "begin EM_SERVICES_CONSOLE.GET_SERVICES(?,?); end;";
	private static final String GET_SERVICES_FOR_SYSTEM = "begin EM_SERVICES_CONSOLE.GET_SERVICES_FOR_SYSTEM(?,?,?); end;";
	private static final String GET_SERVICE_STATE_DATA = "begin EM_SERVICES_CONSOLE.GET_SERVICE_STATE_DATA(?,?,?,?); end;";
	
	/**
	 * Cursor column names, looked up with findColumn in the row-mapping loops.
	 */
	private static final String TARGET_GUID_COLUMN = "TARGET_GUID";
	private static final String TARGET_NAME_COLUMN = "TARGET_NAME";
	private static final String TARGET_TYPE_COLUMN = "TARGET_TYPE";
	private static final String STATUS_COLUMN = "STATUS";
	private static final String DURATION_COLUMN = "DURATION";
	
	/**
	 * Oracle collection type names. They must match SQL types defined in the database, or
	 * createDescriptor and registerOutParameter fail.
	 */
	private static final String SMP_EMD_NVPAIR_ARRAY = "SMP_EMD_NVPAIR_ARRAY";
	private static final String SMP_EMD_STRING_ARRAY = "SMP_EMD_STRING_ARRAY";
		
	private static Logger m_log = Logger.getLogger(ServicesConsoleData.class);
			
	/**
	 * Returns a map from status code to the number of services in that status, across all
	 * services. The single out parameter is a collection of two-attribute structs, each read as
	 * (status, count) by parsing toString; for example, a struct holding 1 and 12 yields the entry
	 * 1=12. A later pair with the same status replaces the earlier count. A struct with null
	 * attributes is skipped. A non-numeric attribute makes the Integer constructor throw
	 * NumberFormatException.
	 */
	Map<Integer, Integer> getAllServiceStatusSummary(Connection conn) throws SQLException{
		Map <Integer, Integer> statusSummary = new HashMap<Integer, Integer>();
		OracleCallableStatement stmt = null; 
		ARRAY availStates = null;
		
		try{
			stmt = (OracleCallableStatement)conn.prepareCall(ALL_SERVICES_SUMMARY);					
			stmt.clearParameters();
			int idx = 1;
			stmt.registerOutParameter(idx, 
									oracle.jdbc.driver.OracleTypes.ARRAY, 
									SMP_EMD_NVPAIR_ARRAY);
			stmt.execute();
			
			availStates = stmt.getARRAY(idx);
			
			Object[] nameValArray = (Object[])availStates.getArray();
			for (int i = 0; i < nameValArray.length; i++)
			{
				STRUCT nameValStruct = (STRUCT)nameValArray[i];
				Object[] nameValObj = nameValStruct.getAttributes();
				if (nameValObj != null)
				{
					Integer status = new Integer(nameValObj[0].toString());
					Integer count =  new Integer(nameValObj[1].toString());			
					statusSummary.put(status, count);
					m_log.info("The service status " + status +" : count : " + count, new Object[0]);
				}
				
			}
		}
		finally
		{
		 	JDBCUtil.close(stmt);
		}
		
		return statusSummary;
	}
	
	
	/**
	 * Parses results the same way as getAllServiceStatusSummary, but only for the given service
	 * GUIDs, which are bound as the first parameter. The summary array is read from parameter 2.
	 * services must be non-null because toArray is called on it.
	 */
	public static Map<Integer, Integer> getServiceStatusSummary(Connection conn, List<String> services) throws SQLException
	{
		Map <Integer, Integer> statusSummary = new HashMap<Integer, Integer>();
        OracleCallableStatement stmt = null; 
        ARRAY availStates = null;
        
        try{
        	stmt = (OracleCallableStatement)conn.prepareCall(GET_SERVICES_SUMMARY);	        	        
        	stmt.clearParameters();
        	int idx = 1;
        	
        	ArrayDescriptor guidArrayDesc = ArrayDescriptor.createDescriptor(SMP_EMD_STRING_ARRAY, conn);
	        ARRAY guidArray = new ARRAY(guidArrayDesc, conn, services.toArray());
	        stmt.setARRAY(idx++, guidArray);
	        					    
			stmt.registerOutParameter(idx, 
									oracle.jdbc.driver.OracleTypes.ARRAY, 
									SMP_EMD_NVPAIR_ARRAY);
			stmt.execute();
			
			availStates = stmt.getARRAY(idx);
			
			Object[] nameValArray = (Object[])availStates.getArray();
			for (int i = 0; i < nameValArray.length; i++)
			{
				STRUCT nameValStruct = (STRUCT)nameValArray[i];
				Object[] nameValObj = nameValStruct.getAttributes();
				if (nameValObj != null)
				{
					Integer status = new Integer(nameValObj[0].toString());
					Integer count =  new Integer(nameValObj[1].toString());			
					statusSummary.put(status, count);
					m_log.info("The service status " + status +" : count : " + count, new Object[0]);					
				}
				
			}
        }finally{
        	JDBCUtil.close(stmt);
        }

		return statusSummary;
	}
	
	/**
	 * Builds one ServiceStateData for each service that has rows in the window from startDate to
	 * endDate, and both dates must be non-null. The cursor is read as runs of rows that share a
	 * TARGET_GUID, so the rows for one service must be contiguous; a GUID that reappears later
	 * starts a second entry. Every GUID in the cursor must also be in services, because indexOf
	 * gives -1 for an unknown GUID and services.get(-1) throws.
	 */
	public static List<ServiceStateData> getServiceStateData(Connection conn, List<String> services, Date startDate, Date endDate) throws SQLException, Exception
	{
		List<ServiceStateData> serviceStateDataList = new ArrayList<ServiceStateData>();
        OracleCallableStatement stmt = null;
        OracleResultSet rs = null;
        int idx = 1;
        
        try{
        	stmt = (OracleCallableStatement)conn.prepareCall(GET_SERVICE_STATE_DATA);	        	        
        	stmt.clearParameters();        	
        	ArrayDescriptor guidArrayDesc = ArrayDescriptor.createDescriptor(SMP_EMD_STRING_ARRAY, conn);
	        ARRAY guidArray = new ARRAY(guidArrayDesc, conn, services.toArray());
	        stmt.setARRAY(idx++, guidArray);
	        
			stmt.setTimestamp(idx++, new Timestamp(startDate.getTime()));
			stmt.setTimestamp(idx++, new Timestamp(endDate.getTime()));
			stmt.registerOutParameter(idx++, oracle.jdbc.OracleTypes.CURSOR);
			stmt.execute();
			
			// The cursor is the fourth bound parameter. idx has already advanced past it, so it is
			// reset here.
			idx = 4;
			rs = (OracleResultSet)stmt.getCursor(idx);
			
			int index = 0;
			String targetGuid = null;
			// Primes the loop with the first row's GUID. An empty cursor leaves it null, and the
			// method returns an empty list.
			if (rs.next())
			{
				targetGuid = rs.getString(TARGET_GUID_COLUMN);
			}
			
			while (rs != null && targetGuid != null && index < services.size())
			{
				ArrayList<SlmInfo> slmInfoList = new ArrayList<SlmInfo>();
				List<StateChange> stateChanges = new ArrayList<StateChange>();
				
				ServiceStateData serviceStateData = new ServiceStateData();
				serviceStateData.setTargetGuid(targetGuid);
				// Example with cursor rows A, A, B: the inner loop gathers two SlmInfo entries for
				// A. It stops when the third row's GUID, B, no longer equals services.get(index).
				// The outer loop then starts B's group with that row still current.
				index = services.indexOf(targetGuid);
				while (targetGuid.equals(services.get(index)))
				{
					Date stateStartDate = toDate(rs.getTimestamp("start_collection_timestamp"));
					Date stateEndDate = toDate(rs.getTimestamp("end_collection_timestamp"));
					Integer status = rs.getInt("value");
					SlmInfo slmInfo = new SlmInfo(stateStartDate, stateEndDate, status);
					slmInfoList.add(slmInfo);
					// Advancing here is what ends a group, because the next row's GUID drives the
					// inner condition. When the cursor is exhausted, the null GUID also ends the
					// outer loop.
					if (rs != null && rs.next())
					{
						targetGuid = rs.getString(TARGET_GUID_COLUMN);
					} else
					{
						targetGuid = null;
						break;
					}
				}
				
				//this will do the actual breakup of the aggregated data into specific states
				if (slmInfoList.size() > 0)
				{
					// The last interval's end date becomes the reference date of the status data.
					// SlmUtil then turns the collected intervals into StateChange objects for the
					// requested window.
					StatusData statusData = new StatusData(slmInfoList.get(slmInfoList.size() - 1).getEndDate(), slmInfoList);
					stateChanges.addAll(SlmUtil.processStatusDataToState(statusData, startDate, endDate));
				
					serviceStateData.setStateChanges(stateChanges);
					serviceStateDataList.add(serviceStateData);
				}
				
				// Logs, once per group, the GUID of the next group, or null after the last one.
				m_log.warning("Services Console ", new Object[]{targetGuid});			
			}
        }finally{
        	JDBCUtil.close(stmt, rs);
        }
       
        return serviceStateDataList;
		

	}

	
	/**
	 * Returns every service that the GET_SERVICES call matches for searchLiteral, which is bound
	 * as a string to parameter 1; the cursor comes back in parameter 2. Columns are found by name,
	 * and getInt reads a SQL NULL status as 0.
	 */
	List<ServiceAvailabilityInfo> searchServices(Connection conn, String searchLiteral) throws SQLException{
		List<ServiceAvailabilityInfo> searchResults = new ArrayList<ServiceAvailabilityInfo>();
		ResultSet resultSet = null;
		OracleCallableStatement stmt = null;
		
		try {
			stmt = (OracleCallableStatement)conn.prepareCall(SEARCH_SERVICES);		
			stmt.clearParameters();
			
			int idx = 1;
			stmt.setString(idx,searchLiteral);
			idx++;
			stmt.registerOutParameter(idx, oracle.jdbc.OracleTypes.CURSOR);
			
			stmt.execute();
			
			resultSet = (ResultSet)stmt.getCursor(idx);
			
			while (resultSet !=null && resultSet.next())
			{
				String targetName = resultSet.getString(resultSet.findColumn(TARGET_NAME_COLUMN));	
				String targetType = resultSet.getString(resultSet.findColumn(TARGET_TYPE_COLUMN));
				String targetGuid = resultSet.getString(resultSet.findColumn(TARGET_GUID_COLUMN));
				Integer targetStatus = resultSet.getInt(resultSet.findColumn(STATUS_COLUMN));
				
				ServiceAvailabilityInfo service = new ServiceAvailabilityInfo(targetName, targetType, targetGuid, targetStatus);
				searchResults.add(service);
				m_log.info("The service " + targetName +" : "+ targetType, new Object[0]);	
			}
		} finally{
			JDBCUtil.close(stmt, resultSet);
		} 
		
		return searchResults;
		
	}
	
	/**
	 * Returns services filtered by type, status and statusComplement; any of these may be null,
	 * which sends SQL NULL. A null or empty services list sends a null collection rather than an
	 * empty one. The first three parameters are also registered as outputs, but their returned
	 * values are never read. The cursor is parameter 5.
	 */
	List<ServiceAvailabilityInfo> getServicesStatus(Connection conn, String type, Integer status, Integer statusComplement, List<String> services) throws SQLException
	{
		List<ServiceAvailabilityInfo> servicesStatus = new ArrayList<ServiceAvailabilityInfo>();
		ResultSet resultSet = null;
		OracleCallableStatement stmt = null;
		
		try {
			stmt = (OracleCallableStatement) conn.prepareCall(GET_SERVICES_STATUS);		
			stmt.clearParameters();
			
			int idx = 1;
			
			if (type != null){
				stmt.setString(idx,type);
			} else {
				stmt.setNull(idx, Types.VARCHAR);
			}
			stmt.registerOutParameter(idx, Types.VARCHAR);
			idx++;
			
			if (status != null){
				stmt.setInt(idx,status.intValue());
			} else{
				stmt.setNull(idx, Types.NUMERIC);
			}
			stmt.registerOutParameter(idx, Types.NUMERIC);
			idx++;
			
			if (statusComplement != null){
				stmt.setInt(idx,statusComplement.intValue());
			} else{
				stmt.setNull(idx, Types.NUMERIC);
			}
			stmt.registerOutParameter(idx, Types.NUMERIC);
			idx++;
			
			if (services !=null && services.size() > 0)
			{						
				ArrayDescriptor guidArrayDesc = ArrayDescriptor.createDescriptor(SMP_EMD_STRING_ARRAY, conn);
				ARRAY guidArray = new ARRAY(guidArrayDesc, conn, services.toArray());
				stmt.setARRAY(idx, guidArray);
			} else
			{				
				stmt.setNull(idx, oracle.jdbc.driver.OracleTypes.ARRAY, SMP_EMD_STRING_ARRAY);
			}
			idx++;
			
			stmt.registerOutParameter(idx, oracle.jdbc.OracleTypes.CURSOR);
			
			stmt.execute();
			
			resultSet = (ResultSet)stmt.getCursor(idx);
			
			if(resultSet != null)
			{
				while (resultSet.next())
				{
					
					String targetName = resultSet.getString(resultSet.findColumn(TARGET_NAME_COLUMN));	
					String targetType = resultSet.getString(resultSet.findColumn(TARGET_TYPE_COLUMN));
					String targetGuid = resultSet.getString(resultSet.findColumn(TARGET_GUID_COLUMN));
					Integer targetStatus = resultSet.getInt(resultSet.findColumn(STATUS_COLUMN));
					// getDouble returns 0 for a NULL duration, so a missing duration looks the
					// same as zero.
					Double targetDuration = resultSet.getDouble(resultSet.findColumn(DURATION_COLUMN));
					
					// This constructor takes status and duration instead of the GUID, so the GUID
					// is set on the next line.
					ServiceAvailabilityInfo service = new ServiceAvailabilityInfo(targetName, targetType, targetStatus, targetDuration);
					service.setTargetGuid(targetGuid);
					m_log.info("The service " + targetName +" : "+ targetType, new Object[0]);			
					servicesStatus.add(service);
				}
			}
			
		} finally{
			JDBCUtil.close(stmt, resultSet);
		} 
		return servicesStatus;
	}
	
	/**
	 * Returns status and duration rows for the services named by watchLists, using the
	 * two-parameter GET_SERVICES_STATUS call. watchLists must be non-null, and an empty list is
	 * still bound as an empty collection.
	 */
	List<ServiceAvailabilityInfo> getWatchListStatus(Connection conn, List<String> watchLists) throws SQLException
	{
		List<ServiceAvailabilityInfo> servicesStatus = new ArrayList<ServiceAvailabilityInfo>();
		ResultSet resultSet = null;
		OracleCallableStatement stmt = null;
		
		try {
			stmt = (OracleCallableStatement) conn.prepareCall(GET_WATCHLIST_STATUS);		
			stmt.clearParameters();
			
			int idx = 1;
			
			ArrayDescriptor guidArrayDesc = ArrayDescriptor.createDescriptor(SMP_EMD_STRING_ARRAY, conn);
			ARRAY guidArray = new ARRAY(guidArrayDesc, conn, watchLists.toArray());
			stmt.setARRAY(idx, guidArray);
			
			idx++;
			stmt.registerOutParameter(idx, oracle.jdbc.OracleTypes.CURSOR);
			
			stmt.execute();
			
			resultSet = (ResultSet)stmt.getCursor(idx);
			
			while (resultSet !=null && resultSet.next())
			{				
				String targetName = resultSet.getString(resultSet.findColumn(TARGET_NAME_COLUMN));	
				String targetType = resultSet.getString(resultSet.findColumn(TARGET_TYPE_COLUMN));
				Integer targetStatus = resultSet.getInt(resultSet.findColumn(STATUS_COLUMN));
				Double targetDuration = resultSet.getDouble(resultSet.findColumn(DURATION_COLUMN));
				String targetGuid = resultSet.getString(resultSet.findColumn(TARGET_GUID_COLUMN));				
				
				ServiceAvailabilityInfo service = new ServiceAvailabilityInfo(targetName, targetType, targetStatus, targetDuration);
				service.setTargetGuid(targetGuid);
				m_log.info("The service " + targetName +" : "+ targetType, new Object[0]);			
				servicesStatus.add(service);
			}
		} finally{
			JDBCUtil.close(stmt, resultSet);
		} 
		return servicesStatus;
	}
	
	/**
	 * Lists the services behind the given watch lists, without duration, using the same
	 * GUID-carrying constructor as searchServices. watchLists is bound as a collection in
	 * parameter 1.
	 */
	List<ServiceAvailabilityInfo> getWatchListDetails(Connection conn, List<String> watchLists) throws SQLException
	{
		List<ServiceAvailabilityInfo> watchListDetails = new ArrayList<ServiceAvailabilityInfo>();
		ResultSet resultSet = null;
		OracleCallableStatement stmt = null;
		
		try {
			stmt = (OracleCallableStatement)conn.prepareCall(GET_WATCHLIST_SERVICES);		
			stmt.clearParameters();
			
			int idx = 1;
			
			ArrayDescriptor guidArrayDesc = ArrayDescriptor.createDescriptor(SMP_EMD_STRING_ARRAY, conn);
			ARRAY guidArray = new ARRAY(guidArrayDesc, conn, watchLists.toArray());
			stmt.setARRAY(idx, guidArray);
			idx++;
			stmt.registerOutParameter(idx, oracle.jdbc.OracleTypes.CURSOR);
			
			stmt.execute();
			
			resultSet = (ResultSet)stmt.getCursor(idx);
			
			while (resultSet != null && resultSet.next())
			{				
				
				String targetName = resultSet.getString(resultSet.findColumn(TARGET_NAME_COLUMN));	
				String targetType = resultSet.getString(resultSet.findColumn(TARGET_TYPE_COLUMN));
				String targetGuid = resultSet.getString(resultSet.findColumn(TARGET_GUID_COLUMN));
				Integer targetStatus = resultSet.getInt(resultSet.findColumn(STATUS_COLUMN));	
				
				ServiceAvailabilityInfo service = new ServiceAvailabilityInfo(targetName, targetType, targetGuid, targetStatus);
				m_log.info("The service " + targetName +" : "+ targetType, new Object[0]);			
				watchListDetails.add(service);
			}
		} finally{
			JDBCUtil.close(stmt, resultSet);
		} 
		
		return watchListDetails;
	}

	
	/**
	 * Returns the services linked to the named system target, each as a Target with name, type and
	 * GUID. Unlike the other methods, it throws nothing. Any exception is logged as severe, and
	 * the targets read so far are returned, which may be an empty or partial list.
	 */
	public static ArrayList<Target> getServicesForSystem(Connection conn, String targetName, String targetType)
	{
		OracleCallableStatement ps = null;
		OracleResultSet rs = null;
		ArrayList<Target> targets = new ArrayList<Target>();
		try{

			String query = GET_SERVICES_FOR_SYSTEM;

			ps = (OracleCallableStatement)conn.prepareCall(query);
			int index = 1;
			ps.setString(index++, targetName);
			ps.setString(index++, targetType);
			ps.registerOutParameter(index++, oracle.jdbc.OracleTypes.CURSOR);
			ps.execute();
			index = 3;
			rs = (OracleResultSet)ps.getCursor(index);

			while(rs!=null && rs.next())
			{
				// JDBC matches column names without regard to case, so these lowercase names match
				// the uppercase constants used elsewhere.
				String tn = rs.getString("target_name");
				String tp = rs.getString("target_type");
				String tg = rs.getString("target_guid");
				Target target = new Target();
				target.setName(tn);
				target.setType(tp);
				target.setGuid(tg);
				targets.add(target);
			}
		}
		catch(SQLException sqe){
			m_log.severe("Services Console Region : ", sqe);
		}
		catch(Exception e){
			m_log.severe("Services Console Region : ", e);
		}
		finally{

			JDBCUtil.close(ps, rs);
		}
		return targets;
	}
	
    /**
     * Converts a JDBC timestamp to java.util.Date at millisecond precision. Null passes through,
     * so a row with no end timestamp yields a null date.
     */
    private static Date toDate(Timestamp timestamp)
    {
        if (timestamp == null)
        {
            return null;
        }
        else
        {
            return new Date(timestamp.getTime());
        }
    }



}
