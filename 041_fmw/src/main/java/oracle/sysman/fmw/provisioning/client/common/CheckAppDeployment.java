/*
 * Runs the checkAppDeployment.py WLST script against the domain's admin server to check the
 * deployment status of the configured products. validateInput loads fmwconfig.properties from
 * workDir and derives the WebLogic home that execute uses to locate wlst.
 */
package oracle.sysman.fmw.provisioning.client.common;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class CheckAppDeployment extends BaseFmwProvisioningOperation{
	private String workDir = null;
	private String wlsHome = null;
	private String mwHome = null;
	private final String MANDATORY_PARAMS = "workDir";
	public CheckAppDeployment(){
		super();
	}	
	public void validateInput() throws Exception{
		checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS,","));				
		workDir = fmwprovInput.getStringParameters().get("workDir");	
		configProps = loadPropertiesFromFile(workDir+separator+"fmwconfig.properties");
		mwHome = configProps.getProperty("MIDDLEWARE_HOME");
		output("Fetching WebLogic Server Home from Middleware Home: "+mwHome);						
		wlsHome = FmwProvisioningClientUtil.getWlsHomeFromMwh(mwHome);
		output("Found WebLogic Server Home: "+wlsHome);		
	}

	public int execute() throws Exception{
		//check products
		String products = configProps.getProperty("PRODUCTS");
		// No products, or WebLogic alone, means there is nothing to check, so it returns 0 without
		// starting WLST.
		if (FmwProvisioningClientUtil.isNullOrEmpty(products) || "WebLogic".equals(products)){
			output("No Fusion Middleware products configured in this domain. Exiting ...");
			return 0;
		}		
		String execExtension = FmwProvisioningClientUtil.getShOrCmd();
		String ohBinLoc = wlsHome + separator + "common" + separator + "bin";
		String wlstScript = "wlst."+execExtension;
			
		output("Checking the Application Deployment status...");

		command.add(execExtension);
		// On Windows, cmd needs /c to run the script and then exit.
		if (FmwProvisioningClientUtil.isWindows()){
			command.add("/c");
		}
		command.add(ohBinLoc + separator+wlstScript);
		command.add("checkAppDeployment.py");
		command.add("-d");
		command.add(products);
		command.add("-t");
		command.add(configProps.getProperty("ADMIN_PROTOCOL"));
		command.add("-a");
		command.add(configProps.getProperty("ADMIN_SERVER_LISTEN_ADDRESS"));
		command.add("-p");
		command.add(configProps.getProperty("ADMIN_SERVER_LISTEN_PORT"));
		command.add("-u");
		command.add(configProps.getProperty("WLS_ADMIN_USERNAME"));
		// The admin password is added to streamParams instead of the argument list, so it does not
		// appear among the command arguments.
		streamParams.add(configProps.getProperty("WLS_ADMIN_PASSWORD"));
		setCertificates();
		setWlstDebugLog();
		return executeCommand();
	}
}
