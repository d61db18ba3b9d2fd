/*
 * Static helpers used by the job commands to reach the management repository and the nimbula site
 * services. Credentials come either from a job's credential reference or from the site's preferred
 * credential. The preferred credential feeds getVirtualizationContext, which the VM IP wait uses
 * to poll an instance. Other helpers look up target GUIDs by SQL, check a target permission,
 * register a job execution with the request manager, refresh a target's configuration snapshot,
 * and pull an error message out of nested JSON in an exception. A class-wide logger records the
 * failures that these methods swallow.
 */
package oracle.sysman.vi.iaasjob.pojo.command;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.request.execution.RequestExecutionInfoCtx;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.NimbulaInstance;
import oracle.sysman.emInternalSDK.vi.service.resource.QueryResult;
import oracle.sysman.emInternalSDK.vi.service.target.TargetManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.target.virtualserver.api.VirtualServerManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.UserManager;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.ecm.track.SnapshotFactory;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.Target;
import oracle.sysman.emSDK.sec.authz.EMAuthzService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.authz.perms.TargetPermission;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.iaasjob.pojo.JobConstants;
import oracle.sysman.vi.service.ResourceHandlingException;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class Util {
	
	private static Logger logger = Logger.getLogger(Util.class);
	
  
    /**
     * Builds a credential from the job's credential reference for the given usage and target: the
     * attribute named Alias becomes the user and Password becomes the password. Attributes with
     * null or empty names are skipped, a later duplicate overwrites an earlier value, and a
     * missing attribute leaves that part null.
     */
    public static ViCredential getCredsFromJobReference(CommandManager commandManager, String credUsage,
            String targetName, String targetType)
        throws EMCredentialException, SQLException, CredentialException
    {

        String nimbulaUser=null;
        String nimbulaPassword=null;

		Target t  = new JobTarget (targetName, targetType);
		EMCredentialReference cr = commandManager.getCredentialReference( credUsage, t );
		
		// Returns an EMCredential object
		EMCredential cred = cr.getCredential();

		// Get list of EMCredentialAttribute objects
		List<EMCredentialAttribute> credAttributes = cred.getAttributes();

		// Loop through credential attributes and pull down values
		EMCredentialAttribute credAttribute; //  Will be re-used in for loop
		String attributeName; // Place to store String value of name

		for(EMCredentialAttribute x : credAttributes) {
				credAttribute = x;
				attributeName = credAttribute.getAttributeName();

				if(attributeName != null && attributeName.length() > 0) {

						if(attributeName.equals("Alias")) {
								nimbulaUser = String.valueOf(credAttribute.getAttributeValue());
						}
						else if(attributeName.equals("Password")) {
								nimbulaPassword = String.valueOf(credAttribute.getAttributeValue());
						}
				} 
		} // end for

		ViCredential credential = new ViCredential(nimbulaUser, nimbulaPassword);
        return credential;
    }
	


	/**
	 * Returns exactly what EMAuthzService.checkEMPermission reports for the privilege on this
	 * target; SQL errors propagate.
	 */
	public static boolean checkTargetPrivilege ( Connection conn, String targetName, String targetType, String privilege ) throws SQLException {

		TargetPermission perm = new TargetPermission (targetType, targetName, privilege);
		if (!EMAuthzService.checkEMPermission (conn, perm)) {
			return false;
		}

		return true;
	}

	//To get the preferred credentials
	public static ViCredential getSitePrefCredentials(String targetName) throws Exception{
		// Resolves in two steps: first the preferred credential info for the site target, then the
		// stored credential by that info's GUID.
		EMCredentialInfo emCredInfo = ViServiceUtil.getPreferredCredentialInfo(targetName, JobConstants.NIMBULA_SITE_TARGET_TYPE, ResourceManager.Type.Nimbula);

		ViCredential viCredential = ViServiceUtil.getCredentialsFromGuid(targetName, JobConstants.NIMBULA_SITE_TARGET_TYPE, emCredInfo.getCredentialGuid());
		return viCredential;
	}
	
	/**
	 * Looks up the GUID in mgmt_targets on the caller's connection. It returns null when no row
	 * matches and takes the first row if several do. The statement and result set are closed even
	 * when the query throws.
	 */
	public static String getTargetGuid(Connection conn, String targetName, String targetType) throws SQLException {
		
		String targetGuid = null;;
		
		String sql = "select target_guid from mgmt_targets where target_type=? and target_name=?";
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement(sql);
			ps.setString(1, targetType);
			ps.setString(2, targetName);
			
			rs = ps.executeQuery();
			if(rs.next()) {
				targetGuid = rs.getString("target_guid");
			}
			
		} finally {
			JDBCUtil.close(ps, rs);
		}
		
		return targetGuid;
		
	}
	
	//Check if the username and password are valid for the specific site
	public static boolean validateCredential(String siteName) throws ViServiceException{

		// Errors while reading the credentials or the connection are logged and the
		// method returns false without attempting authentication.
		boolean retVal = false;
		String nimbulaUsername =  null;
		String nimbulaPassword = null;
		Connection conn = null;
		ViCredential credential =  null;
		
		try {
			nimbulaUsername = getSitePrefCredentials(siteName).getUserName();
			nimbulaPassword = getSitePrefCredentials(siteName).getPassword();
			credential = new ViCredential(nimbulaUsername,nimbulaPassword);
			EMSecurityContext.getSecurityContext();
			conn = EMSecurityContext.getConnection();
			
		}
		catch (Exception e) {
			logger.severe("Unable to get the preferred credential",e);
			return false;
		}

		EMTarget nimbulaTarget = new EMTarget(siteName, JobConstants.NIMBULA_SITE_TARGET_TYPE);
		// Unlike getVirtualizationContext, this context names the type as NIMBULA and carries the
		// credential read just above.
		VirtualizationContext context = new  VirtualizationContext(conn, nimbulaTarget, "NIMBULA", credential);

		TenancyManagerFactory factory = TenancyManagerFactory.getInstance();
		UserManager userManager = null;

		try
		{
			userManager = factory.getUserManager();
			retVal = userManager.authenticateUser(context);
		}
		catch (ViServiceException e)
		{
			// Authentication errors are logged and rethrown. False therefore comes only from
			// failing to obtain credentials or the connection, or from authenticateUser itself.
			logger.severe("Unable to authenticate user. Check the provided user name and password.",e);
			throw e;            
		}
		return retVal;
		}
	
	/**
	 * Links the running job execution to a numeric request id. It returns false when any argument
	 * is null, when the request manager has no execution context for this command, or on a
	 * RequestException. It returns true once registerExecutionId has run.
	 */
	public static boolean registerJobExecutionGuid(CommandManager cmdManager, String cmdName, 
			String requestId, Connection connection){
	
		if(cmdManager == null || cmdName == null || requestId == null || connection == null)
			return false;
		
		/*
		 * If CfW context is not set then it must be set first
		 */
		
		boolean cfwContextSet = false;
		try{
			// The context is set only when none exists. The flag makes the finally block remove
			// only a context this method created, leaving a caller's context in place.
			if (!CfwContext.isContextSet() ){
				CfwContext.setContext(connection, EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());
				cfwContextSet =  true;
			}
			
			RequestManagerFactory fac = RequestManagerFactory.getInstance();
			RequestManager reqMgr = fac.getRequestManager();
			RequestExecutionInfoCtx reqExecInfoCtx;
		   
			//get the request execution context
			reqExecInfoCtx = reqMgr.getExecutionContext(cmdManager, cmdName);
			
			if(reqExecInfoCtx == null)
				return false;	
			
			// requestId must parse as a decimal int; for example "42" registers 42.
			reqMgr.registerExecutionId(reqExecInfoCtx.getExecutionGuid(), Integer.parseInt(requestId));
			
		} catch(RequestException reqe){
			return false;
		} finally{
			if (cfwContextSet){
				//has been set it must be removed
				CfwContext.removeContext();
			}
		}
		
		return true;
	}
    
    /**
     * Does nothing when either argument is null; any failure, including the GUID lookup, is logged
     * and not thrown.
     */
    public static void refreshTargetConfig(String targetName, String targetType){
    	if(targetName == null || targetType == null)
    		return;
    	
		try{
			OracleConnection conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();
			// Uses the two-argument overload, which reads mgmt$target on the execution context's
			// connection.
			String targetGuid = getTargetGuid(targetName, targetType);
			SnapshotFactory.refreshTargetConfig (targetGuid, null, conn, false);
		}catch(Exception e){
			logger.severe("Failed trying to refresh target configuration: "+targetName,e);
		}
    }
    
	public static void waitVMIP(String siteName, String instanceName) throws Exception {
		final int IP_MAXTIME_MSEC			= 180000;
		
		/*
		 * Wait for the new IP address to get assigned
		 */

		VirtualServerManager manager=TargetManagerFactory.getInstance().getVirtualServerManager();
		VirtualizationContext context = getVirtualizationContext(siteName);
		NimbulaInstance instance = getVMInstance(manager, context, instanceName);
		
		// An instance that is not RUNNING at the start is not waited on.
		if (NimbulaInstance.StateType.RUNNING.equals(instance.getState())) {
			
			// Polls every 15000 ms, that is 180000 / 12.
			int ipTotalMSec = 0, ipPollMSec = IP_MAXTIME_MSEC / 12;
			String ip = null;
			// The counter starts at 0 and is compared with <=, so without an early break the loop
			// sleeps 13 times, about 195 s, and ends with the total at 195000.
			while (ipTotalMSec <= IP_MAXTIME_MSEC) {
				Thread.sleep(ipPollMSec);
				instance = getVMInstance(manager, context, instanceName);
				ip = instance.getIpAddress();
				
				if (!NimbulaInstance.StateType.RUNNING.equals(instance.getState()) || (ip != null && !ip.isEmpty() && !ip.equals("0.0.0.0")))
					break;
				
				ipTotalMSec += ipPollMSec;
			}

			// A break skips the increment, keeping the total at or below 180000, so only running
			// out the loop throws. An instance that stops running also ends the wait without
			// error.
			if (ipTotalMSec > IP_MAXTIME_MSEC)
				throw new Exception("Timeout waiting for running state new IP address. Current ip address = " + ip);

		}	
	}
	
	/**
	 * Throws when the manager returns null, so callers always receive a non-null instance.
	 */
	private static NimbulaInstance getVMInstance(VirtualServerManager manager, VirtualizationContext context, String instanceName) throws Exception{
		
		NimbulaInstance instance = manager.getVirtualServer(context, instanceName);

		if (instance == null) {
			throw new Exception("Instance '" + instanceName + "' not found.");
		}
		return instance;
	}
	
	/**
	 * Combines the execution context's connection, the site as an EMTarget and the site's
	 * preferred credential; that credential is null when the site has none.
	 */
	public static VirtualizationContext getVirtualizationContext(String nimbulaSite) throws SQLException, Exception {
		Connection conn = null;

		conn = EMExecutionContext.getExecutionContext().getConnection();

		ViCredential credentials = getNimbulaPreferredCredential(nimbulaSite);

		EMTarget siteEMTarget = new EMTarget(nimbulaSite, JobConstants.NIMBULA_SITE_TARGET_TYPE);

		return new VirtualizationContext(conn, siteEMTarget, credentials);
	}
	
	/**
	 * Returns null for a null site name or when no preferred credential info or GUID is found;
	 * otherwise returns the credential loaded by that GUID.
	 */
	public static ViCredential getNimbulaPreferredCredential(String siteTargetName) throws Exception {
		ViCredential rtnVal = null;
		  
		if (null == siteTargetName)
			return null;

		EMCredentialInfo cred = ViServiceUtil.getPreferredCredentialInfo(siteTargetName, JobConstants.NIMBULA_SITE_TARGET_TYPE,
				ResourceManager.Type.Nimbula);		
		
		if ((null != cred) && (null != cred.getCredentialGuid())) {
			rtnVal = ViServiceUtil.getCredentialsFromGuid(siteTargetName, JobConstants.NIMBULA_SITE_TARGET_TYPE,
					cred.getCredentialGuid());
		}

		return rtnVal;
	}	
	
	/**
	 * Returns null for a null object or an absent key, instead of the JSONException getString
	 * raises for a missing key.
	 */
	public static String safeGetStringFromJSONObject(JSONObject jobj,String key)throws JSONException{
		if(jobj!=null && jobj.has(key)){
			return jobj.getString(key);
		}
		return null;
	}
	/**
	 * Finds a ResourceHandlingException either as e itself or as its direct cause, then reads its
	 * query result's message text. That text is parsed as JSON whose message field is itself a
	 * JSON string with its own message field. For example, {"message":"{\"message\":\"Disk
	 * full\"}"} yields Disk full. Any missing piece returns null, and a parse error is logged and
	 * also yields null.
	 */
	public static String getErrorMessageFromException(Exception e){
		String errMessage=null;
		
		if(e==null)
			return errMessage;
		
		Throwable th=null;
		if(e instanceof ResourceHandlingException){
			th=e;
		}else{
			th=e.getCause();
		}
		if(th!=null && th instanceof ResourceHandlingException){
			QueryResult result=((ResourceHandlingException) th).getQueryResult();
			if(result != null && result.getMessage()!=null){
				String text=result.getMessage().getText();
				if(text == null || text.isEmpty()){
					return errMessage;
				}
				try {
					JSONObject jsonObject=new JSONObject(text);
					String message=safeGetStringFromJSONObject(jsonObject,"message");
					if(message == null || message.isEmpty()){
						return errMessage;
					}
					JSONObject jsonMessage=new JSONObject(message);
					errMessage=safeGetStringFromJSONObject(jsonMessage,"message");
				}catch(JSONException jsonexc){
					logger.severe("Failed trying to create JSON Object from exception ",jsonexc);
				}
			}
		}
		return errMessage;
	}
	
	/**
	 * Same lookup as the connection overload, but against mgmt$target on the execution context's
	 * connection, reading the GUID by column position; returns null when no row matches.
	 */
	public static String getTargetGuid(String targetName, String targetType) throws SQLException {
		
		String  targetGuid = null;
		String query = "select target_guid from mgmt$target where target_type = ? and target_name = ?";
		
		PreparedStatement stmt = null;
		ResultSet rs = null;
		
		try{
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			 stmt = conn.prepareStatement(query);
			 stmt.setString(1, targetType);
			 stmt.setString(2, targetName);
			 rs = stmt.executeQuery();
			 
			 if(rs.next()){
				 targetGuid = rs.getString(1); 
			 }
		}finally {
			JDBCUtil.close(stmt);
			JDBCUtil.close(rs);
		}
		return targetGuid;
		
	}

}
