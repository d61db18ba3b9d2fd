package oracle.sysman.ssa.dbaas.model.gis;

import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.gis.rsc.GISMsg;
import oracle.sysman.ssa.dbaas.model.gis.util.ScheduleParser;

public class CloudOperationExecutor implements EMWork
{

	//global connection
	Connection	mConnection			= null;	
	private GIManager mGIManager = null;
	//variable to output messages
	private PrintStream		mOutPrintStream					= null;
	//schedules
	private Schedule startSchedule = null;
	private Schedule endSchedule = null;
	private String start_schedule = null;
	private String end_schedule = null;
	private String pool_name = null;
	private String pool_type = null;
	private String maintenanceWindowPurpose = null;
	private List<String> targetNameList = null;
	//GuidList of which the operation needs to be done on.
	private List<String> targetGuidList = new ArrayList<String>();

	private List<String>  inactiveGIHomeGuids = new ArrayList<String>();
	
	private String newHomeLocation = "";

	private static final Logger s_log = Logger.getLogger(CloudOperationExecutor.class);

	private String m_targetType;

	/**
	 * Returns the GUID from the last matching row, or null when nothing matches or the query
	 * fails.
	 */
	private String getTargetGuid(final String targetName, String targetType)
	{
		String targetGuid = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try{
			stmt = this.mConnection.prepareStatement("SELECT TARGET_GUID FROM MGMT$TARGET WHERE TARGET_NAME=? and TARGET_TYPE=?");
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			rs = stmt.executeQuery();
			while(rs.next())
			{
				targetGuid = rs.getString(1);
			}
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		catch(SQLException se)
		{
			writeMessage("Error in target guid. Check OMS logs for more details.");
			this.s_log.severe("Error in target guid." + se.getMessage());
		}
		catch(Exception se)
		{
			writeMessage("Error in target guid. Check OMS logs for more details.");
			this.s_log.severe("Error in target guid." + se.getMessage());
		}
		finally{
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);

		}
		return targetGuid;
	}


	
	

	/**
	 * Null or empty text yields a default Schedule, never null; null is returned only when parsing
	 * fails.
	 */
	private Schedule strToSchedule(String text) 
	{
		Schedule sch = new Schedule();
		if (text!=null && !text.isEmpty()) {				
			try {
				s_log.info("DEBUG: is it trying to parse it ? ");
				sch = ScheduleParser.parseSchedule(
						text, ResourceBundle.getBundle(GISMsg.class.getName(), 
								EMExecutionContext.getExecutionContext().getLocale()), this.mOutPrintStream, s_log);
			} catch (Exception e) {
				this.s_log.severe("Exception occured while constructing schedule. " + e.getMessage(), e);
				s_log.info("DEBUG:" + e.getMessage());
				return null;
			}
		}
		return sch;
	}	

	/**
	 * The string field is replaced by the Schedule's text only when it was empty. In that case
	 * strToSchedule returned a default Schedule, so toString is never called on null.
	 */
	private void setSchedule()
	{
				s_log.info("DEBUG: the startSchedule before" + this.start_schedule);
				this.startSchedule = strToSchedule(this.start_schedule);
				if(SsaCommonUtil.isNullOrEmpty(this.start_schedule))
					this.start_schedule = this.startSchedule.toString();
				s_log.info("DEBUG: the startSchedule after" + this.start_schedule +"," + this.startSchedule);
			
				s_log.info("DEBUG: the endSchedule before" + this.end_schedule);
				this.endSchedule = strToSchedule(this.end_schedule);
				if(SsaCommonUtil.isNullOrEmpty(this.end_schedule))
					this.end_schedule = this.endSchedule.toString();
				s_log.info("DEBUG: the endSchedule after" + this.end_schedule +"," + this.endSchedule);
	}

	/**
	 * Fills the candidate lists only when no GUIDs were supplied, so a caller-provided list is
	 * kept and the inactive GI home list stays empty. Returns 0 on success, -9 when both lists are
	 * empty, -2 on a lookup error.
	 */
	private int setTargetListForCleanup()
	{
		try
		{
			if(targetGuidList.size() <= 0)
			{
				this.targetGuidList = this.mGIManager.getCandidateHomesForDeletion(pool_name,pool_type);
				this.inactiveGIHomeGuids = this.mGIManager.getInactiveGIHomeGuids(pool_name);
			}
			//If no targets or database are there to clean then return.
			if(targetGuidList.size() <= 0 && inactiveGIHomeGuids.size() <=0)
			{
				writeMessage("No targets found with status is 'INACTIVE' and having no instances running from it.");
				return -9;
			}
			writeMessage("Found '"+targetGuidList.size()+"' database homes and '"+inactiveGIHomeGuids.size()+"' Grid Infrastructure homes for deletion.");
		}
		catch(Exception e)
		{
			s_log.severe("Error in fetching targets to delete" + e.getMessage());
			writeMessage("Error in fetching targets to delete");
			return -2;
		}
		return 0;
	}


	/**
	 * Follows the 'hosted_by' association for a source target of type m_targetType. The last row
	 * wins, and null is returned when there is no association or the query fails.
	 */
	private String getCurrentDatabaseMachineName(String databaseTargetName)

	{
		String retVal=null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			//Looks up the 'hosted_by' association of the database target.
			stmt = this.mConnection.prepareStatement("SELECT ASSOC_TARGET_NAME from MGMT$TARGET_ASSOCIATIONS where SOURCE_TARGET_NAME = ? and ASSOC_DEF_NAME='hosted_by' AND SOURCE_TARGET_TYPE=?");
			stmt.clearParameters();
			stmt.setString(1, databaseTargetName);
			stmt.setString(2, this.m_targetType);
			rs = stmt.executeQuery();
			while(rs.next())
			{
				retVal = rs.getString(1);
			}
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		catch(Exception se)
		{
			writeMessage("Error in getting database machine details. Check OMS logs for more details.");
			this.s_log.severe("Error in oracle home details." + se.getMessage());
		}
		finally
		{
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		return retVal;
	}


	/**
	 * return a comma separated list of host machine from target name list
	 */
	String getHostList()
	{
		List<String> hostList = new ArrayList<String>();
		String retVal = null;
		// A target with no 'hosted_by' association adds a null entry to the list.
		for(String targetName: targetNameList)
		{
			hostList.add(getCurrentDatabaseMachineName(targetName));
		}
		retVal= SsaCommonUtil.implodeList(hostList, ",");
		return retVal;
	}

	/**
	 * 
	 * Check if Oracle Homes of any member is same as the Oracle Home which a newly created database member will be placed into.
	 */

	private int validateDBMembers(String newHomeLocation, List<String> memberList)
	{
		List<String> homeAlreadyPresent = new ArrayList<String>();

		for(String targetGuid: memberList)
		{
			String retVal = null;
			PreparedStatement stmt = null;
			ResultSet rs = null;
			try{
				stmt = this.mConnection.prepareStatement("SELECT UNIQUE(PROPERTY_VALUE) FROM MGMT$TARGET_PROPERTIES WHERE PROPERTY_NAME='OracleHome' AND TARGET_GUID = ?");
				stmt.clearParameters();
				stmt.setString(1, targetGuid);
				rs = stmt.executeQuery();
				while(rs.next())
				{
					retVal = rs.getString(1);
					// For rollback purposes the field newHomeLocation takes each home read, so
					// after the loop it holds the last member's home. The comparison below uses
					// the parameter, which shadows that field.
					if(this.maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_DB") || 
					   this.maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_RACDB")){
						this.newHomeLocation = retVal;
					}
					if(retVal.equalsIgnoreCase(newHomeLocation))
					{
						homeAlreadyPresent.add(targetGuid);
					}
				}	
				JDBCUtil.close(rs);
				JDBCUtil.close(stmt);
			}
			catch(Exception se)
			{
				writeMessage("Error in oracle home details. Check OMS logs for more details.");
				this.s_log.severe("Error in oracle home details." + se.getMessage());
			}
			finally
			{
				JDBCUtil.close(rs);
				JDBCUtil.close(stmt);
			}
		}		

		if(homeAlreadyPresent.size() > 0)
		{
			writeMessage(homeAlreadyPresent.size() + " members are already on the latest home location.");
			return -10; 
		}
		return 0;
	}

}
