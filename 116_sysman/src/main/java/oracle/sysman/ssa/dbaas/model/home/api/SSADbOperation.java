/*
 * Declares the operations a self-service database target supports: shutdown and startup,
 * scheduling, listing and deleting backups, restore and refresh, adding, deleting and switching
 * over standby databases, scheduled updates and resizing, and usage metrics. Many read methods
 * take a java.sql.Connection from the caller, while getDatabaseConnection and
 * getDatabaseInstanceConnection hand one out. Most methods declare Exception, so callers must
 * handle broad failures.
 */
package oracle.sysman.ssa.dbaas.model.home.api;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.ssa.dbaas.model.home.beans.SSADbHomePageJobData;
import oracle.sysman.ssa.dbaas.model.home.beans.SSADbRMANDataBean;
import oracle.sysman.ssa.dbaas.model.home.exception.MissingCredentialException;

/**
 * This interface provides operation API's for non-RAC DB to perform child operations,
 * which are compound in nature. 
 **/
public interface SSADbOperation  {

	public String  shutdown() throws Exception;

	public String  startUp() throws Exception;

	public String scheduleBackUp(Schedule schedule) throws Exception;

	/**
	 * The full-backup variant takes a tags string along with the Schedule, and
	 * scheduleDeleteBackUp likewise pairs a Schedule with a single tag.
	 */
	public String scheduleFullBackUp(Schedule schedule, String backupTags) throws Exception;

	public Schedule getBackUpSchedule() throws SQLException;

	public List<SSADbRMANDataBean> getRmanData(Connection conn) throws SQLException,MissingCredentialException, EMCredentialException,Exception;

	public List<SSADbRMANDataBean> getRmanFullBackupData(Connection conn) throws SQLException,MissingCredentialException, EMCredentialException,Exception;

	/**
	 * restoreDatabase takes its restore point as a Date, while restoreFullDatabase takes it as a
	 * String.
	 */
	public String restoreDatabase(Date restoredTO) throws Exception;

	public boolean backupExists() throws SQLException;

	public SSADbHomePageJobData getRestoreJob() throws SQLException;

	public String getFlashRecoveryArea(Connection conn) throws SQLException, MissingCredentialException, EMCredentialException,Exception;

	public String  getPrimaryAccountUser() throws MissingCredentialException, EMCredentialException;

	public String  getConnectDescriptor() throws TargetException, SQLException;

	public boolean isArchiveLogMode(Connection conn) throws TargetException, SQLException,MissingCredentialException, EMCredentialException,Exception;

	public Connection getDatabaseConnection() throws SQLException,MissingCredentialException, EMCredentialException,Exception;

	public Connection getDatabaseInstanceConnection() throws SQLException,MissingCredentialException, EMCredentialException,Exception;

	/**
	 * getDbMode and isOracleHomeAvailable each come as a no-argument form and a form taking a view
	 * name and a label, and none of the four declares a checked exception.
	 */
	public String getDbMode();

	public String  getDbMode(String viewName, String label);

	public boolean backupAvailable(final Connection conn) throws SQLException,MissingCredentialException, EMCredentialException,Exception;

	public int getTargetStatus(Connection conn) throws SQLException, MissingCredentialException, EMCredentialException,Exception;

	public boolean  isOracleHomeAvailable();

	public boolean  isOracleHomeAvailable(String viewName, String label);

	public String scheduleDeleteBackUp(Schedule schedule, String backUpTag) throws Exception;
	
	public String restoreFullDatabase(String restoreTo) throws Exception;
	
	/**
	 * The add, delete and switchover standby methods all take the same kind of List<String> of
	 * standby databases.
	 */
	public String addStandbyDatabase(List<String> standByDatabaseList) throws Exception;

	public String deleteStandbyDatabase(List<String> standByDatabaseList) throws Exception;
	
	public String switchoverDatabase(List<String> standByDatabaseList) throws Exception;
	
	public String  refreshDatabase(final String refTimestamp) throws Exception;
	public String  updateDatabase(Schedule schedule) throws Exception;
	/**
	 * getDbUpTime returns a Long and declares no exception, unlike the four Double metric getters
	 * below, which all declare Exception.
	 */
	public Long getDbUpTime(Connection conn);
	public Double getMemoryUsed(Connection conn) throws Exception;
	public Double getStorageUsed(Connection conn) throws Exception;
	public Double getCPUUsed(Connection conn) throws Exception;
	public Double getProcesses(Connection conn) throws Exception;
	public String  resizePDB(Schedule schedule, String planId) throws Exception;
}
