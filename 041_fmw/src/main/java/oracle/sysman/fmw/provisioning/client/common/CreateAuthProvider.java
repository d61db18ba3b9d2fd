/*
 * Configures LDAP integration on a running WebLogic domain by invoking WLST scripts with
 * connection details read from fmwconfig.properties in workDir. validateInput loads the properties
 * and resolves the WebLogic home. execute then runs up to two steps, each only when its driving
 * property is set: createAuthProvider.py when LDAP_AUTHENTICATOR_NAME is present, then
 * MigrateOPSS.py when LDAP_JPS_ROOT is present. Both steps share the inherited command and
 * streamParams lists, and the second clears them before refilling. The first nonzero exit code
 * stops the sequence and is returned.
 */
package oracle.sysman.fmw.provisioning.client.common;

import java.io.File;
import java.io.IOException;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class CreateAuthProvider extends BaseFmwProvisioningOperation{

	private String workDir = null;
	private String wlsHome = null;
	private final String MANDATORY_PARAMS="workDir";
	
	@Override
	public void validateInput() throws Exception {
		
		checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS,","));
		workDir = fmwprovInput.getStringParameters().get("workDir");
		//Loading properties from fmwconfig.properties
		configProps  = loadPropertiesFromFile(workDir+separator+"fmwconfig.properties");
		
		String mwHome = configProps.getProperty("MIDDLEWARE_HOME");
		output("Fetching WebLogic Server Home from Middleware Home: "+mwHome);
		wlsHome = FmwProvisioningClientUtil.getWlsHomeFromMwh(mwHome);
		output("Found WebLogic Server Home: "+wlsHome);
	}

	@Override
	public int execute() throws Exception {
		// Starts at 0 so that when neither property is set, nothing runs and success is returned.
		int exit = 0;
		if(!FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("LDAP_AUTHENTICATOR_NAME"))){
			exit = createAuthProvider();
			if(exit != 0){
				return exit;
			}
		}
		
		if(!FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("LDAP_JPS_ROOT"))){
			exit = associateOPSS();
			if(exit != 0){
				return exit;
			}
		}
		return exit;
	}
	
	/**
	 * Builds and runs createAuthProvider.py through the WLST script in <wlsHome>/common/bin. It
	 * adds to command without clearing it first, so it relies on being the first step to fill the
	 * list.
	 */
	private int createAuthProvider() throws IOException {
		String wlsBinLoc = wlsHome+separator+"common"+separator+"bin";
		String execExtension = FmwProvisioningClientUtil.getShOrCmd();
		String wlstScript = "wlst."+execExtension;
		String domainPath = configProps.getProperty("DOMAIN_HOME");
		File file = new File(domainPath);		
		// The domain name passed with -d is the last path element of DOMAIN_HOME, e.g.
		// /u01/domains/base_domain gives base_domain.
		String domainName = file.getName();
		command.add(execExtension);
		if(FmwProvisioningClientUtil.isWindows()){
			command.add("/c");
		}
		command.add(wlsBinLoc+separator+wlstScript);
		command.add("createAuthProvider.py");
		command.add("-t");
		command.add(configProps.getProperty("ADMIN_PROTOCOL"));
		command.add("-a");
		command.add(configProps.getProperty("ADMIN_SERVER_LISTEN_ADDRESS"));
		command.add("-p");
		command.add(configProps.getProperty("ADMIN_SERVER_LISTEN_PORT"));
		command.add("-d");
		command.add(domainName);
		command.add("-u");
		command.add(configProps.getProperty("WLS_ADMIN_USERNAME"));
		command.add("-n");
		command.add(configProps.getProperty("LDAP_AUTHENTICATOR_NAME"));
		command.add("-k");
		command.add(configProps.getProperty("LDAP_HOST"));
		command.add("-j");
		command.add(configProps.getProperty("LDAP_PORT"));
		command.add("-l");
		command.add(configProps.getProperty("LDAP_USERNAME"));
		command.add("-g");
		command.add(configProps.getProperty("LDAP_GROUP_BASE_DN"));
		command.add("-b");
		command.add(configProps.getProperty("LDAP_USER_BASE_DN"));
		// The two passwords are collected in streamParams instead of the argument list, in a fixed
		// order: LDAP password first, then admin password.
		streamParams.add(configProps.getProperty("LDAP_PASSWORD"));
		streamParams.add(configProps.getProperty("WLS_ADMIN_PASSWORD"));
		setWlstDebugLog();
 		return executeCommand();
 		
	}
	
	private int associateOPSS() throws IOException {
		String mwHome = configProps.getProperty("MIDDLEWARE_HOME");
		String execExtension = FmwProvisioningClientUtil.getShOrCmd();
		// Unlike createAuthProvider, this step uses the WLST script under the Middleware home's
		// oracle_common/common/bin.
		String oraclecommonLoc=mwHome+separator+"oracle_common"+separator+"common"+separator+"bin"+separator+"wlst."+execExtension;
		String domainPath = configProps.getProperty("DOMAIN_HOME");
		File file = new File(domainPath);
		String domainName = file.getName();
		// Clears whatever createAuthProvider may have left in both lists, so these arguments and
		// passwords are not appended after the first step's.
		command.clear();
		streamParams.clear();
		command.add(execExtension);
		if(FmwProvisioningClientUtil.isWindows()){
			command.add("/c");
		}
		command.add(oraclecommonLoc);
		command.add("MigrateOPSS.py");
		command.add("-t");
		command.add(configProps.getProperty("ADMIN_PROTOCOL"));
		command.add("-a");
		command.add(configProps.getProperty("ADMIN_SERVER_LISTEN_ADDRESS"));
		command.add("-p");
		command.add(configProps.getProperty("ADMIN_SERVER_LISTEN_PORT"));
		command.add("-d");
		command.add(domainName);
		command.add("-u");
		command.add(configProps.getProperty("WLS_ADMIN_USERNAME"));
		command.add("-n");
		command.add(configProps.getProperty("LDAP_JPS_ROOT"));
		command.add("-k");
		command.add(configProps.getProperty("LDAP_HOST"));
		command.add("-j");
		command.add(configProps.getProperty("LDAP_PORT"));
		command.add("-l");
		command.add(configProps.getProperty("LDAP_USERNAME"));
		streamParams.add(configProps.getProperty("LDAP_PASSWORD"));
		streamParams.add(configProps.getProperty("WLS_ADMIN_PASSWORD"));
		setWlstDebugLog();
		return executeCommand();
	}

}
