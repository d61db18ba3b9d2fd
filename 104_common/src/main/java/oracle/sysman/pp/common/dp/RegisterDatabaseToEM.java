/*
 * Registers one or more database targets with Enterprise Manager by storing a user name and
 * password as monitoring credentials for each target. execute checks the argument array with
 * validateRuntimeParameters and gets the repository connection from the execution context. It
 * strips a trailing ",israc=true" marker from the SID list and, when present, maps type
 * "oracle_database" to "rac_database". It then decrypts the password if asked and calls saveCreds
 * once per comma-separated SID. saveCreds builds the credential, stores it through the credential
 * service and commits. The isRac field carries the marker from parsing to the type mapping within
 * one call.
 */
package oracle.sysman.pp.common.dp;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.paf.ExecutionContext;
import oracle.sysman.emSDK.core.paf.Function;
import oracle.sysman.emSDK.core.paf.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.apache.log4j.Category;

public class RegisterDatabaseToEM implements Function {

	/**
	 * Suffix that marks the SID list as RAC, e.g. "db1,db2,israc=true" becomes the list "db1,db2"
	 * with isRac set.
	 */
	private static final String RAC_PRESENT = ",israc=true";
	private Category                    LOGGER    = Category.getInstance( RegisterDatabaseToEM.class);

	/**
	 * Reset at the start of each execute call and set when that call's SID list is RAC-marked,
	 * so only that call maps "oracle_database" to "rac_database".
	 */
	private boolean                     isRac     = false;

	/**
	 * This method executes provisioning steps for Register the database to EM
	 * procedure execution step.
	 *
	 * @param execContext
	 *            the execution context providing the repository connection.
	 * @param commandParameters
	 *            the SID list, user name, password, target type and an
	 *            optional flag telling whether the password is encrypted.
	 * @return null
	 *
	 * @throws ProcedureException
	 */
	@Override
	public Object execute( ExecutionContext execContext, Object[] commandParameters) throws ProcedureException {

		LOGGER.info("RegisterDatabaseToEM: IN executeCommand");
		// A null or empty array gets its own message here; validateRuntimeParameters would also
		// reject it, but with a parameter-count message.
		if( commandParameters == null || commandParameters.length <= 0) {
			LOGGER.error("Argument list is empty or null");
			throw new ProcedureException("Argument list is empty");
		}
		// An empty string means every check passed; any other text holds one line per failed
		// check, and all of them go into the exception.
		String errMsg = validateRuntimeParameters( commandParameters);
		if( errMsg != null && errMsg.length() > 0) {
			LOGGER.error("RegisterDatabaseToEM: Aborting, insufficient params"); 
			LOGGER.error(errMsg);

			throw new ProcedureException(errMsg);
		}
		try {
			// saveCreds commits on this same connection after each target.
			Connection conn = execContext.getRepositoryConnection();
			if( conn == null) {
				throw new ProcedureException( "Unable to create connection to repository");
			}
			String sidList = (String)commandParameters[0];
			// Cleared on every call so that a marker seen by an earlier call cannot change this
			// call's target type.
			isRac = false;
			if (sidList.endsWith(RAC_PRESENT)){
				// endsWith proves the marker is at the end, and indexOf cuts at its first
				// occurrence, so "db1,israc=true" leaves "db1".
				sidList = sidList.substring( 0,sidList.indexOf(RAC_PRESENT));
				isRac = true;
			}
			String username = (String)commandParameters[1];
			String password = (String)commandParameters[2];
			String targetType  = (String)commandParameters[3];
			// Only "oracle_database" is remapped; any other type, such as "osm_instance", is kept
			// even when the list is RAC-marked.
			if (isRac && targetType.equals("oracle_database"))
				targetType ="rac_database";
			LOGGER.info( "targetType= "+targetType);
			boolean decryptPasswd = false;  
			// The flag is read only when a fifth parameter exists; Boolean.valueOf yields true
			// only for "true" in any letter case, and false for any other text or null.
			if (commandParameters.length==5)
				decryptPasswd = Boolean.valueOf((String)commandParameters[4]);
			if(decryptPasswd) {
				password = ProvisioningUtil.decrypt( password);
			}
			 String[] sids;  //no I18N
			 // String.split drops trailing empty entries, so "db1,db2," gives two names; spaces
			 // are not trimmed, so "db1, db2" passes " db2" as the target name.
			 sids=sidList.split(",");   //no I18N
			 // Each target is saved and committed in turn, so if one fails the loop stops and the
			 // targets before it stay stored.
			 for(int i=0;i<sids.length;i++) {
				LOGGER.info("About to register "+ sids[i] +" with Oracle Enterprise Manager\n");
				saveCreds(conn, sids[i], targetType, username, password);
				LOGGER.info("Registered "+ sids[i]+" with Oracle Enterprise Manager successfully\n");
			}
	    }
		catch (Exception e) {
			LOGGER.error(e);
			e.printStackTrace();
			throw new ProcedureException(e.getMessage());
		}
		return null;
	}
	/**
	 * This method saves the credentials to registry
	 *
	 * @param conn
	 *            The repository connection.
	 * @param targetName
	 *            the target to save the monitoring credentials for.
	 * @param targetType
	 *            the type of the target.
	 * @param userName
	 *            the database user name.
	 * @param password
	 *            the database password.
	 */
	public void saveCreds(Connection conn, String targetName, String targetType, String userName, String password) throws SQLException {
	    EMCredentialAttribute dbUser;
	    EMCredentialAttribute dbPwd;
        EMCredential emCreds;
        try {
	        // The user name and password become the "DBUserName" and "DBPassword" attributes of
	        // the credential.
	        dbUser = EMCredentialObjectFactory.createCredentialAttribute("DBUserName", userName.toCharArray());
	        dbPwd = EMCredentialObjectFactory.createCredentialAttribute("DBPassword", password.toCharArray());
	        List<EMCredentialAttribute> emCredAttList = new ArrayList<EMCredentialAttribute>();
	        emCredAttList.add(dbUser);
	        emCredAttList.add(dbPwd);
            EMCredentialService cs;
            EMSecurityContext.getSecurityContext();
            cs = EMSecurityContext.getCredentialService();
            // "osm_instance" targets get a credential of their own type in set "ASMCreds", stored
            // as "ASMCredsMonitoring". Every other type, "rac_database" included, gets an
            // "oracle_database" "DBCreds" credential, stored under the target's own type as
            // "DBCredsMonitoring".
            if("osm_instance".equals(targetType)) {
                emCreds = EMCredentialObjectFactory.createCredential(targetType,"ASMCreds", emCredAttList);
                cs.setMonitoringCredential(conn, targetName, targetType, "ASMCredsMonitoring", emCreds);
            }
            else {
                emCreds = EMCredentialObjectFactory.createCredential("oracle_database","DBCreds", emCredAttList);
                cs.setMonitoringCredential(conn, targetName, targetType, "DBCredsMonitoring", emCreds);
            }
            // Committed per target rather than once after the loop in execute.
            conn.commit();
        } catch (EMCredentialException e) {
            LOGGER.error(e);
            // Credential-store errors are turned into SQLException, keeping the original as the
            // cause, to fit this method's throws clause.
            throw new SQLException(e.getMessage(), e);
        }
   
	}

	private String validateRuntimeParameters( Object[] commandParameters) {

		LOGGER.info("RegisterDatabaseToEM: validated running parameters");
		StringBuffer errMsgs = new StringBuffer();
		// Allowed counts are 4, or 5 with the decrypt flag. On a wrong count it returns at once,
		// without looking at the values.
		if( commandParameters == null || (commandParameters.length!=4 && commandParameters.length!=5)) {
			errMsgs.append( "Invalid number of run-time parameters have been supplied. "+
							"Actual number of parameters should be 4 (or 5), while the number of " +
							"parameters passed are " + ( commandParameters == null ? "0" : String.valueOf( commandParameters.length)) +
			                "\n");
			return errMsgs.toString();
		}
		// The decrypt flag at index 4 is not checked here; execute treats anything but "true" as
		// false.
		String sids= (String)commandParameters[0];
		String username = (String)commandParameters[1];
		String password = (String)commandParameters[2];
		String targetType = (String)commandParameters[3];
	    
		// The checks append and do not stop, so an empty user name and an empty password together
		// yield two lines.
		if( ProvisioningUtil.isNullOrEmpty( sids)) {
			errMsgs.append( "RegisterDatabaseToEM: Comma separated list of SIDs is empty\n");
		}
		
		if(ProvisioningUtil.isNullOrEmpty( username) ) {
			errMsgs.append( "RegisterDatabaseToEM: Username is empty\n");
		}
		
		if(ProvisioningUtil.isNullOrEmpty( password) ) {
			errMsgs.append( "RegisterDatabaseToEM: Password is empty\n");
		}
		
		if(ProvisioningUtil.isNullOrEmpty( targetType) ) {
			errMsgs.append( "RegisterDatabaseToEM: Target type is empty\n");
		}
		return errMsgs.toString();
	}

}
