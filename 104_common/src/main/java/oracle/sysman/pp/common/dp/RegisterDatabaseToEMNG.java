/*
 * Registers one or more targets with Enterprise Manager by storing a user name, password and role
 * as monitoring credentials for each one. execute validates the argument array, gets the
 * connection from the execution context and optionally decrypts the password. It then calls
 * saveCreds once per comma-separated SID. Unlike the RAC-marker variant, it takes the target type
 * exactly as given. saveCreds adds a "DBRole" attribute, chooses the credential type from the
 * target type, stores the credential through the credential service and commits.
 */
package oracle.sysman.pp.common.dp;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.apache.log4j.Category;

public class RegisterDatabaseToEMNG implements Function {

	private Category                    LOGGER    = Category.getInstance( RegisterDatabaseToEMNG.class);

	/**
	 * This method executes provisioning steps for Register the database to EM
	 * procedure execution step.
	 *
	 * @param execContext
	 *            the execution context providing the repository connection.
	 * @param commandParameters
	 *            the SID list, user name, password, role, target type and an
	 *            optional flag telling whether the password is encrypted.
	 * @return null
	 *
	 * @throws ProcedureException
	 */
	@Override
	public Object execute( ExecutionContext execContext, Object[] commandParameters) throws ProcedureException {

		LOGGER.info("RegisterDatabaseToEM: IN executeCommand");
		if( commandParameters == null || commandParameters.length <= 0) {
			LOGGER.error("Argument list is empty or null");
			throw new ProcedureException("Argument list is empty");
		}
		String errMsg = validateRuntimeParameters( commandParameters);
		if( errMsg != null && errMsg.length() > 0) {
			LOGGER.error("RegisterDatabaseToEM: Aborting, insufficient params"); 
			LOGGER.error(errMsg);

			throw new ProcedureException(errMsg);
		}
		try {
			// saveCreds commits on this connection after each target, so the connection must allow
			// explicit commits.
			Connection conn = execContext.getConnection();
			if( conn == null) {
				throw new ProcedureException( "Unable to create connection to repository");
			}
			String sidList = (String)commandParameters[0];
			
			String username = (String)commandParameters[1];
			String password = (String)commandParameters[2];
			// The role sits at index 3, which moves the target type to index 4 and the decrypt
			// flag to index 5.
			String role		= (String)commandParameters[3];
			String targetType  = (String)commandParameters[4];
			boolean decryptPasswd = false;  
			
			// Only a sixth parameter is read as the flag; Boolean.valueOf gives true only for
			// "true" in any case, so anything else leaves the password as passed.
			if (commandParameters.length==6)
				decryptPasswd = Boolean.valueOf((String)commandParameters[5]);
			if(decryptPasswd) {
				password = ProvisioningUtil.decrypt( password);
			}
			 String[] sids;  //no I18N
			 // String.split drops trailing empty entries and does not trim, so "db1, db2," yields
			 // "db1" and " db2".
			 sids=sidList.split(",");   //no I18N
			 // Targets are committed one at a time, so a failure stops the loop with the earlier
			 // targets already stored.
			 for(int i=0;i<sids.length;i++) {
				LOGGER.info("About to register "+ sids[i] +" with Oracle Enterprise Manager\n");
				saveCreds(conn, sids[i], targetType, username, password,role);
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
	 * @param role
	 *            the database role.
	 */
	public void saveCreds(Connection conn, String targetName, String targetType, String userName, String password, String role) throws SQLException ,EMCredentialException {
	    EMCredentialAttribute dbUser;
	    EMCredentialAttribute dbPwd;
	    EMCredentialAttribute dbRole;
	    dbUser = EMCredentialObjectFactory.createCredentialAttribute("DBUserName", userName.toCharArray());
	    dbPwd = EMCredentialObjectFactory.createCredentialAttribute("DBPassword", password.toCharArray());
	    // The role is stored as a third attribute next to user name and password; validation has
	    // already ensured it is non-empty.
	    dbRole = EMCredentialObjectFactory.createCredentialAttribute("DBRole",role.toCharArray());
	    List<EMCredentialAttribute> emCredAttList = new ArrayList<EMCredentialAttribute>();
	    emCredAttList.add(dbUser);
	    emCredAttList.add(dbPwd);
	    emCredAttList.add(dbRole);
        EMCredential emCreds;
        EMCredentialService cs;
        // The returned security context is not kept; only the statically fetched credential
        // service is used below.
        EMSecurityContext.getSecurityContext();
        cs = EMSecurityContext.getCredentialService();
        // "osm_cluster" targets get an "ASMCreds" credential of their own type, stored as
        // "ASMCredsMonitoring". Any other type gets a "rac_database" "DBCreds" credential, stored
        // under the target's own type as "DBCredsMonitoring".
        if("osm_cluster".equals(targetType)) {
            emCreds = EMCredentialObjectFactory.createCredential(targetType,"ASMCreds", emCredAttList);
            cs.setMonitoringCredential(conn, targetName, targetType, "ASMCredsMonitoring", emCreds);
        }
        else {
            emCreds = EMCredentialObjectFactory.createCredential("rac_database","DBCreds", emCredAttList);
            cs.setMonitoringCredential(conn, targetName, targetType, "DBCredsMonitoring", emCreds);
        }
        // Unlike the four-parameter variant, credential errors are not caught here and reach
        // execute as EMCredentialException.
        conn.commit();
   
	}

	private String validateRuntimeParameters( Object[] commandParameters) {

		LOGGER.info("RegisterDatabaseToEM: validated running parameters");
		StringBuffer errMsgs = new StringBuffer();
		// Allowed counts are 5, or 6 with the decrypt flag. A wrong count returns a single message
		// before any value is read.
		if( commandParameters == null || (commandParameters.length!=5 && commandParameters.length!=6)) {
			errMsgs.append( "Invalid number of run-time parameters have been supplied. "+
							"Actual number of parameters should be 5 (or 6), while the number of " +
							"parameters passed are " + ( commandParameters == null ? "0" : String.valueOf( commandParameters.length)) +
			                "\n");
			return errMsgs.toString();
		}
		String sids= (String)commandParameters[0];
		String username = (String)commandParameters[1];
		String password = (String)commandParameters[2];
		String role = (String)commandParameters[3];
		String targetType = (String)commandParameters[4];
	    
		// Each empty or null value adds its own line, so several problems are reported in one
		// exception.
		if( ProvisioningUtil.isNullOrEmpty( sids)) {
			errMsgs.append( "RegisterDatabaseToEM: Comma separated list of SIDs is empty\n");
		}
		
		if(ProvisioningUtil.isNullOrEmpty( username) ) {
			errMsgs.append( "RegisterDatabaseToEM: Username is empty\n");
		}
		
		if(ProvisioningUtil.isNullOrEmpty( password) ) {
			errMsgs.append( "RegisterDatabaseToEM: Password is empty\n");
		}
		
		if(ProvisioningUtil.isNullOrEmpty( role) ) {
			errMsgs.append( "RegisterDatabaseToEM: Role is empty\n");
		}
		
		if(ProvisioningUtil.isNullOrEmpty( targetType) ) {
			errMsgs.append( "RegisterDatabaseToEM: Target type is empty\n");
		}
		return errMsgs.toString();
	}

}
