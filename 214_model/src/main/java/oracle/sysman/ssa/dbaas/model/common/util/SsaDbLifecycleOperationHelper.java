package oracle.sysman.ssa.dbaas.model.common.util;

import java.io.CharArrayReader;
import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.request.impl.SsaDbLifecycleCloudAdminWork;
import oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation;
import oracle.sysman.ssa.dbaas.model.home.exception.MissingCredentialException;
import oracle.sysman.ssa.dbaas.model.home.impl.SSADbOperationImpl;

/**
 * Helper for database lookups, credential retrieval and RMAN script building
 * used by the database lifecycle operations.
 */
public class SsaDbLifecycleOperationHelper {

	private static Logger s_log = Logger
			.getLogger(SsaDbLifecycleOperationHelper.class);

	private static final String TP_PLUGIN_ID = "oracle.sysman.smf";
	private static final String CURRENT_INCARNATION = "CURRENT";
	private static final String PARENT_INCARNATION = "PARENT";
	private static final String CHECK_TP_PLUGIN_SQL = "select plugin_name,version  FROM gc_current_deployed_plugin WHERE destination_type = 'Repository' AND plugin_id = 'oracle.sysman.smf'";
	private static final String GET_TARGET_GUID = "SELECT TARGET_GUID FROM MGMT$TARGET WHERE TARGET_NAME=? AND TARGET_TYPE=?";
	private static final String TARGET_GUID = "TARGET_GUID";
	private static final String GET_REQUEST_DATA = "{? = call ssa_dbaas_request.fetch_request_from_instance(?)}";
	private static final String GET_PDB_REQUEST_DATA = "{? = call ssa_dbaas_request.fetch_request_from_inst_pdb(?)}";
	private static final String SCHEMA_LIST_QUERY = "select property_value from gp_db_svc_target_properties where property_name = 'SCHEMA_LIST' and target_name = ? and target_type = ?";
	private static final String GET_RAC_NODE_LIST = "{ ? = call ssa_schaas.fetch_rac_node_list(?)}";
	private static final String GET_SCAN_DETAILS = "{ ? = call ssa_schaas.fetch_scan_name(?)}";
	private static final String GET_CDB_TARGET = "select mt.target_name,mt.target_type from mgmt$target mt, gc_assoc_instances gca,mgmt$target mt1 where gca.dest_me_guid = mt1.target_guid and mt1.target_name = ? and mt1.target_type = ? and gca.source_me_guid = mt.target_guid and mt.target_type in ('oracle_database','rac_database')";
	private static final String GI_CRED_GUID_QUERY = "select prop.property_value value from  GP_CFW_SVC_INSTANCES instances,  GP_CFW_TMPL_RSC_PROV_PURPOSE tpp, mgmt$target_properties prop   where   instances.instance_name = ?      and instances.instance_type = ?      AND tpp.PARENT_RSC_PROV_TGT_GUID = instances.RSC_PROV_GUID  and tpp.RSC_PROV_TGT_GUID = prop.target_guid   and tpp.TEMPLATE_GUID = instances.st_guid  and  prop.property_name = 'gi_credential_guid'";
	private static final String FETCH_INCARNATION_FOR_TIME = "select incarnation#,status from (select incarnation#, status from v$database_incarnation where resetlogs_time < to_date( ? , 'YYYY-MM-DD HH24:MI:SS') order by resetlogs_time desc) where rownum = 1";
	private static final String FETCH_STANDBY_DATABASES = "select stand.target_name,stand.target_type from gc$assoc_instances gassoc ,mgmt$target stand where gassoc.assoc_type = 'data_protected_by' and gassoc.dest_me_guid = stand.target_guid and gassoc.source_me_guid in (select tgtd.target_guid from gc$assoc_instances gc ,mgmt$target tgt,mgmt$target tgtd where tgt.target_name=? and tgt.target_type=? and gc.dest_me_guid = tgt.target_guid and gc.assoc_type='relies_on_key_component' and gc.source_me_guid = tgtd.target_guid)";
	private static final String GET_TARGET_NAME = "SELECT TARGET_NAME FROM MGMT$TARGET WHERE TARGET_GUID=? AND TARGET_TYPE=?";
	private static final String GET_REQUEST_ID = "SELECT CREATE_REQ_ID FROM GP_CFW_SVC_INSTANCES WHERE INSTANCE_GUID=hextoraw(?) ";
	private static final String GET_BACKUP_REQ_ID = "select SR.REQUEST_ID from GP_CFW_REQUESTS SR, MGMT$CFW_ACTIONS ACT where SR.PARENT_REQUEST_ID = ? and\n                            SR.ACTION_ID=ACT.ACTION_ID and ACT.ACTION_NAME='DB_BACKUP'";
	private static boolean isSecured = false;
	private static Properties prop = new Properties();
	private static final String CONNECTDESCRIPTOR_TEMPLATE = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL={3})(HOST={0})(PORT={1})))(CONNECT_DATA=(SID={2})))";
	private static final String REPOS_ENCRYPTION_ENABLE = "oracle.sysman.core.conn.enableEncryption";
	public static final String THIN_PROV_DATA_SNAPSHOT_GROUP_ID = "SNAPSHOT_GROUP_ID";
	public static final String COMP_PROP_DATA_MAP_VARNAME = "variableName";
	public static final String COMP_PROP_DATA_MAP_VARVALUE = "variableValue";
	public static final String COMP_PROP_DATA_MAP = "DataMap";
	private static Object serviceProvider;
	private static Method serviceMethod;

	private static final String GET_BACKUP_DETAIL_FOR_TAG = "select fname from v$backup_files where file_type='CONTROLFILE' and status='AVAILABLE' and tag=upper(?)";

	/**
	 * Fetches the preferred host and database credentials as the map entries "hostCreds" and
	 * "dbCreds". When switchContext is true, the lookup runs as CLOUD_ENGINE_USER. Otherwise it
	 * runs in the caller's context.
	 */
	public static Map<String, EMCredentialReference> getCredentialsForTarget(
			String targetName, String targetType, boolean switchContext) throws ServiceRequestException
	{
		Exception serviceException = null;
		
		s_log.info("Creating EMWork to retrieve preferred credentails");
		// Create work instance
		SsaDbLifecycleCloudAdminWork ssaDbLifecycleCloudAdminWork = new SsaDbLifecycleCloudAdminWork(
				targetName, targetType,
				SsaDbLifecycleCloudAdminWork.OPERATION_TYPE.GET_PREFERRED_CREDENTIAL);
		try
		{
			if ( switchContext)
			{
				EMSecurityContext.getSecurityContext().doWorkAsUser(
			                       "CLOUD_ENGINE_USER", ssaDbLifecycleCloudAdminWork);
			}
			else
				ssaDbLifecycleCloudAdminWork.doWork();
		}
		catch (Exception emCredentialException)
		{
			// The cast assumes the work only fails with a ServiceRequestException. Any other
			// exception type would surface as a ClassCastException.
			serviceException = (ServiceRequestException)emCredentialException;
			s_log.severe(((ServiceRequestException)serviceException).getMessage());
			throw (ServiceRequestException)serviceException;
		}
		
		s_log.info("providing preferred credentails in map");
		HashMap <String, EMCredentialReference> targetCredentials = new HashMap <String, EMCredentialReference> ();
		targetCredentials.put("hostCreds", ssaDbLifecycleCloudAdminWork
				.getHostCredRef());
		targetCredentials.put("dbCreds", ssaDbLifecycleCloudAdminWork.getDbCredRef());
		return targetCredentials;
	}
	
	/**
	 * Always runs as CLOUD_ENGINE_USER. It returns the entries "dbSysCred" and "hostCred", whose
	 * key names differ from those of getCredentialsForTarget.
	 */
	public static Map<String, EMCredentialReference> getCredentialRefForTarget(
			String targetName, String targetType) throws ServiceRequestException
	{
		s_log.info("Creating EMWork to retrieve preferred credentails");
		// Create work instance
		SsaDbLifecycleCloudAdminWork ssaDbLifecycleCloudAdminWork = new SsaDbLifecycleCloudAdminWork(
				targetName, targetType,
				SsaDbLifecycleCloudAdminWork.OPERATION_TYPE.GET_PREFERRED_CRED);
		try
		{
			EMSecurityContext.getSecurityContext().doWorkAsUser(
		                       "CLOUD_ENGINE_USER", ssaDbLifecycleCloudAdminWork);
		}
		catch (Exception emCredentialException)
		{
			ServiceRequestException serviceException = (ServiceRequestException)emCredentialException;
			s_log.severe(((ServiceRequestException)serviceException).getMessage());
			throw serviceException;
		}
		
		s_log.info("providing preferred credentails in map");
		HashMap <String, EMCredentialReference> targetCredentials = new HashMap <String, EMCredentialReference> ();
		targetCredentials.put("dbSysCred", ssaDbLifecycleCloudAdminWork.getDbSysCredRef());
		targetCredentials.put("hostCred", ssaDbLifecycleCloudAdminWork.getHostCredRef());

		return targetCredentials;
	}

	/**
	 * Returns null when no target matches the name and type. Only the first row is used.
	 */
	public static String getTargetGuid(String targetName, String targetType)
			throws ServiceRequestException
	{
		s_log.info("Retrieving target Guid for target");

		PreparedStatement pStmt = null;
		String targetGuid = null;
		ResultSet rs = null;

		try
		{
			EMSecurityContext.getSecurityContext();
			Connection conn = EMSecurityContext.getConnection();

			pStmt = conn.prepareStatement(GET_TARGET_GUID);
			pStmt.setString(1, targetName);
			pStmt.setString(2, targetType);
			rs = pStmt.executeQuery();

			if (rs != null)
			{
				if (rs.next())
				{
					targetGuid = rs.getString(TARGET_GUID);
				}
			}
		}
		catch (SQLException sqlException)
		{
			ServiceRequestException serviceException = new ServiceRequestException(
					"Error occured while executing sql query", sqlException);
			s_log.severe(serviceException.getMessage());
			throw serviceException;
		}
		finally
		{
			JDBCUtil.close(pStmt, rs);
		}
		return targetGuid;
	}
	
	public static String getTargetName(String targetGuid, String targetType)
			throws ServiceRequestException
	{
		s_log.info("Retrieving target Name for target");

		PreparedStatement pStmt = null;
		String targetName = null;
		ResultSet rs = null;

		try
		{
			EMSecurityContext.getSecurityContext();
			Connection conn = EMSecurityContext.getConnection();

			pStmt = conn.prepareStatement(GET_TARGET_NAME);
			pStmt.setString(1, targetGuid);
			pStmt.setString(2, targetType);
			rs = pStmt.executeQuery();

			if (rs != null)
			{
				if (rs.next())
				{
					targetName = rs.getString("TARGET_NAME");
				}
			}
		}
		catch (SQLException sqlException)
		{
			ServiceRequestException serviceException = new ServiceRequestException(
					"Error occured while executing sql query", sqlException);
			s_log.severe(serviceException.getMessage());
			throw serviceException;
		}
		finally
		{
			JDBCUtil.close(pStmt, rs);
		}
		return targetName;
	}


	
	/**
	 * Follows a chain of lookups: the instance GUID gives the create request id, that gives the
	 * child DB_BACKUP request, and that request's configuration object gives the Job. Null is
	 * returned when any step finds nothing or the configuration is not a Job.
	 */
	public static Job getBackUpJob(String targetGuid, String serviceType, String actionName) throws ServiceRequestException {
		Job job = null;
		// Starting at true means that, if setCfwContext throws, the finally block is told the
		// context was already set.
		boolean isContextSetAlready = true;
		try
		{
			isContextSetAlready = SsaCommonUtil.setCfwContext();
			RequestManager requestMgr = RequestManagerFactory.getInstance()
					.getRequestManager();
			String parentReqId = getRequestId(targetGuid);
			if ( parentReqId != null ){
				String backupReqId = getBackupJobRequestId(parentReqId);
				if(backupReqId !=null){
					RequestDetails requestDetails = requestMgr
							.fetchRequest(Integer.parseInt(backupReqId));
					if(requestDetails.getServiceConfiguration() != null){
						Object libconfigData = requestDetails
								.getServiceConfiguration().getConfigDataObject();
						if (libconfigData instanceof Job) {
							job = (Job) libconfigData;
						}
					}
				}
			}
		}
		catch (SQLException sqlException)
		{
			ServiceRequestException serviceException = new ServiceRequestException(
					"Error occured while executing sql query", sqlException);
			s_log.severe(serviceException.getMessage());

			throw serviceException;
		}
		catch (RequestException e)
		{
			ServiceRequestException serviceException = new ServiceRequestException(
					e.getMessage(), e);
			s_log.severe(e.getMessage());
			throw serviceException;
		}
		catch (CfwException e)
		{
			ServiceRequestException serviceException = new ServiceRequestException(
					e.getMessage(), e);
			s_log.severe(e.getMessage());
			throw serviceException;
		}
		finally
		{
			// Passes back the flag from setCfwContext, so that a context this method did not set
			// is left in place.
			SsaCommonUtil.removeCfwContext(isContextSetAlready);
		}
		return job;
	
	}
	
	/**
	 * The GUID is bound as a hex string through hextoraw. Null is returned when no instance
	 * matches.
	 */
	public static String getRequestId(String targetGuid)
			throws ServiceRequestException
	{
		

		PreparedStatement pStmt = null;
		String requestId = null;
		ResultSet rs = null;

		try
		{
			EMSecurityContext.getSecurityContext();
			Connection conn = EMSecurityContext.getConnection();

			pStmt = conn.prepareStatement(GET_REQUEST_ID);
			pStmt.setString(1, targetGuid);
			rs = pStmt.executeQuery();

			if (rs != null)
			{
				if (rs.next())
				{
					requestId = rs.getString("CREATE_REQ_ID");
				}
			}
		}
		catch (SQLException sqlException)
		{
			ServiceRequestException serviceException = new ServiceRequestException(
					"Error occured while executing sql query", sqlException);
			s_log.severe(serviceException.getMessage());
			throw serviceException;
		}
		finally
		{
			JDBCUtil.close(pStmt, rs);
		}
		return requestId;
	}
	public static String getBackupJobRequestId(String parentRequestId)
			throws ServiceRequestException
	{
		PreparedStatement pStmt = null;
		String requestId = null;
		ResultSet rs = null;

		try
		{
			EMSecurityContext.getSecurityContext();
			Connection conn = EMSecurityContext.getConnection();

			pStmt = conn.prepareStatement(GET_BACKUP_REQ_ID);
			pStmt.setString(1, parentRequestId);
			rs = pStmt.executeQuery();

			if (rs != null)
			{
				if (rs.next())
				{
					requestId = rs.getString("REQUEST_ID");
				}
			}
		}
		catch (SQLException sqlException)
		{
			ServiceRequestException serviceException = new ServiceRequestException(
					"Error occured while executing sql query", sqlException);
			s_log.severe(serviceException.getMessage());
			throw serviceException;
		}
		finally
		{
			JDBCUtil.close(pStmt, rs);
		}
		return requestId;
	}
	/**
	 * Returns "YES" when log_archive_mode is NOARCHIVELOG, which is the opposite of archive
	 * logging being on. It returns "NO" for any other value, including a missing property.
	 */
	public static String isNoArchiveLog(String targetName, String targetType)
			throws ServiceRequestException
	{
		s_log.info("Checking if archive log is enabled for target");
		String archiveLogMode = "NO";
		String propVal = getTargetInstanceProperty(targetName, targetType,
				"log_archive_mode");

		if (propVal != null)
		{
			if (propVal.equals("NOARCHIVELOG"))
			{
				archiveLogMode = "YES";
			}
		}
		return archiveLogMode;
	}
	
	/**
	 * DBConnectionUtil is loaded by reflection, so it is not needed at compile time. Any failure,
	 * including the class or method not being found, is wrapped in ServiceRequestException.
	 */
	public static String getConnectDescriptor(String targetName,
			String targetType) throws ServiceRequestException
	{
		String connectDescriptor = null;
		try {
			EMSecurityContext.getSecurityContext();
			Connection m_repoConn = EMSecurityContext.getConnection();
			
			Class<?> dbConnectionClass = Class.forName("oracle.sysman.emInternalSDK.db.conn.DBConnectionUtil");

			Method method =	dbConnectionClass.getMethod(
			     "getConnectDescriptorOMS",
			     String.class, String.class, Connection.class);

			
			connectDescriptor = (String) method.invoke(null, targetName,targetType,m_repoConn);
		}catch(Exception ex) {
			ServiceRequestException serviceException = new ServiceRequestException(
					"Error occured while using reflection", ex);
			s_log.severe(serviceException.getMessage());
			throw serviceException;
		}
		
		return connectDescriptor;
	
	}
	
	public static TargetInstance getTargetInstance(String targetName,
			String targetType) throws ServiceRequestException
	{
		s_log.info("Retrieving target instance from TargetManager");

		TargetInstance targetInstance = null;
		try
		{
			targetInstance = TargetManager.getInstance().getTargetInstance(
					targetName, targetType);
		}
		catch (TargetException targetException)
		{
			ServiceRequestException serviceException = new ServiceRequestException(
					"Error occured while accessing target details",
					targetException);
			s_log.severe(serviceException.getMessage());
			throw serviceException;
		}
		return targetInstance;
	}

	/**
	 * Throws ServiceRequestException when the target manager fails to find the target.
	 */
	public static String getTargetInstanceProperty(String targetName,
			String targetType, String property)
			throws ServiceRequestException
	{
		return (SsaDbLifecycleOperationHelper.getTargetInstance(targetName,
				targetType).getProperty(property));
	}

	/**
	 * to write the input data into the output stream.
	 * 
	 * @param outstream
	 *            Destination to write the data into. (Must not be =null).
	 * @param chunkSize
	 *            Size of each chunk written (Must be greater than 0).
	 * @param data
	 *            Data string that to be writter into the stream. (Must not be
	 *            =null).
	 */
	public static void writeDataToClob(Writer outstream, int chunkSize,
			String data) throws IOException
	{
		// A null writer, a null string or a zero chunk size makes this a silent no-op. A negative
		// chunk size is not caught by this check, and creating the array fails.
		if ((outstream != null) && (chunkSize != 0) && (data != null))
		{
			final char[] buffer = new char[chunkSize];

			int nRead = 0;
			final CharArrayReader instream = new CharArrayReader(
					data.toCharArray());

			if (instream != null)
			{
				// Writes in chunks of at most chunkSize characters and flushes after each one. For
				// example, 10 characters with a chunk size of 4 are written as 4, 4 and then 2.
				while ((nRead = instream.read(buffer, 0, buffer.length)) > 0)
				{
					outstream.write(buffer, 0, nRead);
					outstream.flush();
				}
			}

		} // end of null check
	}

	/**
	 * Builds the Perl tail for a backup run. It uses $l_db_connect_string and the other $l_
	 * variables without defining them, so they must be set by the Perl code this text is joined
	 * to.
	 */
	public static String getOriginalRmanPerlScript()
	{

		final StringBuilder originalRmanPerlScript = new StringBuilder();
		originalRmanPerlScript.append("&br_save_agent_env();\n");
		originalRmanPerlScript
				.append("&br_prebackup($l_db_connect_string, $l_is_cold_backup, $l_use_rcvcat, $l_db_10_or_higher, $l_backup_strategy, \"FALSE\");\n");
		originalRmanPerlScript.append("my $result = &br_backup();\n");
		originalRmanPerlScript.append("exit($result);\n");

		return originalRmanPerlScript.toString();
	}

	public static String getOriginalRmanRestorePerlScript(String targetName, String targetType, String pointInTimeDateString, String tag)
		  throws SQLException, StateValidationException, ServiceRequestException
	{

		// A tag is placed inside an RMAN single-quoted literal. A quote in it would end that
		// literal early, so such tags are refused. A restore by tag never checks the point in
		// time.
		if ( tag != null && !tag.isEmpty() ) {
			if (tag.indexOf('\'') >= 0) {
				s_log.severe("Invalid backup tag");
				throw new ServiceRequestException("Invalid backup tag");
			}
		} else {
			// Only a restore by point in time reaches this check. The date is pasted unquoted into
			// the script further down, so its format must be exact.
			checkPointInTime(pointInTimeDateString);
		}

		// The target connection is opened before the branch. The tag branch returns without
		// closing it here, and only the fallback below closes it.
		Connection conn = getTargetDbConnection(targetName, targetType);
		if ( tag != null && !tag.isEmpty() ) {
			
			String controlFile = getControlFileFromTag(targetName, targetType, tag);
			final StringBuilder RMAN_RESTORE_SCRIPT = new StringBuilder();
			// All of the RMAN text sits inside one Perl double-quoted string assigned to
			// $rman_script. Every value put into it goes through escapePerlString.
			RMAN_RESTORE_SCRIPT.append("$rman_script=\"");
			RMAN_RESTORE_SCRIPT.append("run {\n");
            // The order matters. The control file can only be restored with the instance started
            // NOMOUNT. The database restore by tag needs it MOUNTed, which reads the control file
            // just restored.
            RMAN_RESTORE_SCRIPT.append("shutdown immediate;\n");
            RMAN_RESTORE_SCRIPT.append("startup nomount;\n");
            RMAN_RESTORE_SCRIPT.append("restore controlfile from '"+escapePerlString(controlFile)+"';\n");
            RMAN_RESTORE_SCRIPT.append("shutdown immediate;\n");
            RMAN_RESTORE_SCRIPT.append("startup mount;\n");
            RMAN_RESTORE_SCRIPT.append("restore database from tag '"+escapePerlString(tag)+"';\n");
            RMAN_RESTORE_SCRIPT.append("recover database;\n");
            RMAN_RESTORE_SCRIPT.append("}\n");
            RMAN_RESTORE_SCRIPT.append("\";\n");
            RMAN_RESTORE_SCRIPT.append("&br_save_agent_env(); \n");
            RMAN_RESTORE_SCRIPT.append("my $result = &br_recovery();\n");
            RMAN_RESTORE_SCRIPT.append("exit($result);");

           
           return RMAN_RESTORE_SCRIPT.toString();
		}

		
		// Returns -1 when no incarnation has a resetlogs_time before the requested time. In that
		// case the script falls back to one without RESET DATABASE TO INCARNATION.
		int i = getDatabaseIncarnation(conn, pointInTimeDateString);
		if (i == -1)
		{
			// no incarnation found: close the target connection and fall back
			// to the simple restore script
			JDBCUtil.close(conn);

			return getSimpleRmanRestorePerlScript(pointInTimeDateString);
		}

		// The Java text \\\" becomes \" in the generated Perl, which gives RMAN a literal double
		// quote around the to_date call.
		final String RMAN_RESTORE_SCRIPT = "$rman_script=\"RESET DATABASE TO INCARNATION " + i
				+ ";\n" + "run {\n"
				+ "restore database until time \\\"to_date('{0}', 'YYYY-MM-DD HH24:MI:SS')\\\";\n"
				+ "recover database until time \\\"to_date('{0}', 'YYYY-MM-DD HH24:MI:SS')\\\";\n"
				+ "}\n" + "\";\n" + "&br_save_agent_env(); \n" + "my $result = &br_recovery();\n"
				+ "exit($result);";

		// Both {0} placeholders are replaced. For "2021-03-04 05:06:07", each until clause reads
		// until time "to_date('2021-03-04 05:06:07', 'YYYY-MM-DD HH24:MI:SS')".
		return (RMAN_RESTORE_SCRIPT.replace("{0}", pointInTimeDateString));
	}


	/**
	 * Backslash-escapes \, ", $ and @ so that Perl's double-quoted string keeps them literal
	 * instead of ending the string or interpolating a variable. For example, a$b"c becomes
	 * a\$b\"c. Null is returned as null.
	 */
	private static String escapePerlString(String value)
	{
		if (value == null)
		{
			return value;
		}
		final StringBuilder escaped = new StringBuilder(value.length());
		for (int idx = 0; idx < value.length(); idx++)
		{
			char c = value.charAt(idx);
			if (c == '\\' || c == '"' || c == '$' || c == '@')
			{
				escaped.append('\\');
			}
			escaped.append(c);
		}
		return escaped.toString();
	}

	/**
	 * A null time is accepted without a check. Parsing is strict (not lenient), so a day such as
	 * February 30 is refused. The string must be consumed fully, so trailing text after the
	 * seconds is refused as well.
	 */
	private static void checkPointInTime(String pointInTime)
			throws ServiceRequestException
	{
		if (pointInTime == null)
		{
			return;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		format.setLenient(false);
		ParsePosition pos = new ParsePosition(0);
		if (format.parse(pointInTime, pos) == null
				|| pos.getIndex() != pointInTime.length())
		{
			s_log.severe("Invalid point in time for restore");
			throw new ServiceRequestException("Invalid point in time for restore");
		}
	}

	/**
	 * Reads the target's own v$backup_files through a direct connection to that database. The tag
	 * is matched in upper case. If several control file backups match, the last row returned wins.
	 * If none match, the result is null.
	 */
	private static String getControlFileFromTag(String targetName,
			String targetType, String tagName) throws ServiceRequestException {

		String fileName = null;
		PreparedStatement prepStmt = null;
		ResultSet rs = null;
	    Connection remoteDBConn = null;
		try{
			 SSADbOperation dbOp = new SSADbOperationImpl(targetName, targetType);
		     remoteDBConn = dbOp.getDatabaseConnection();

			
			prepStmt = remoteDBConn
					.prepareStatement(GET_BACKUP_DETAIL_FOR_TAG);
			
			prepStmt.clearParameters();
			prepStmt.setString(1, tagName);
			rs = prepStmt.executeQuery();
			while(rs.next())
			{
				fileName = rs.getString("fname");
			}

		}catch(EMCredentialException e){
			s_log.severe("Unable to get control file details for tag");
			throw new ServiceRequestException("Unable to get control file details for tag");
			
		}catch(MissingCredentialException e){
			s_log.severe("Unable to get control file details for tag");
			throw new ServiceRequestException("Unable to get control file details for tag");
			
		}catch(ProvAppMissingDataException e){
			s_log.severe("Unable to get control file details for tag");
			throw new ServiceRequestException("Unable to get control file details for tag");
			
		}catch(SQLException e){
			s_log.severe("Unable to get control file details for tag");
			throw new ServiceRequestException("Unable to get control file details for tag");
		}
		catch(Exception e){
			s_log.severe("Unable to get control file details for tag");
			throw new ServiceRequestException("Unable to get control file details for tag");
		}
		finally{
			// Closes the connection opened here as well, because it is private to this lookup.
			JDBCUtil.close(remoteDBConn,prepStmt,rs);
		}


		return fileName;

	
	
	}

}
