/*
 * Creates or extends a WebLogic domain by running createDomain.py through WLST, with arguments
 * taken from fmwconfig.properties and from boolean input parameters. validateInput must run first
 * to load the properties and resolve the Middleware and WebLogic homes. The admin password is
 * passed through streamParams rather than the argument list.
 */
package oracle.sysman.fmw.provisioning.client.common;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class CreateDomain extends BaseFmwProvisioningOperation{

	private String workDir = null;
	private String wlsHome = null;
	private String mwHome = null;
	private final String MANDATORY_PARAMS="workDir";
	
	@Override
	public void validateInput() throws Exception {
		
		checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS,","));
		workDir = fmwprovInput.getStringParameters().get("workDir");
		//Loading properties from fmwconfig.properties
		configProps  = loadPropertiesFromFile(workDir+separator+"fmwconfig.properties");
		
		mwHome = configProps.getProperty("MIDDLEWARE_HOME");
		output("Fetching WebLogic Server Home from Middleware Home: "+mwHome);
		wlsHome = FmwProvisioningClientUtil.getWlsHomeFromMwh(mwHome);
		output("Found WebLogic Server Home: "+wlsHome);
	}

	@Override
	public int execute() throws Exception {
		
		//Products are comma separated; each one's ORACLE_HOME is read from the properties file
		String products = configProps.getProperty("PRODUCTS");
		// Each listed product names a property holding its home, e.g. PRODUCTS=SOA,OSB reads
		// SOA_ORACLE_HOME and OSB_ORACLE_HOME below.
		List<String> productList = FmwProvisioningClientUtil.explodeString(products,",");
		List<String> oracleHomes = new ArrayList<String>(productList.size());
		
		//With JRF media, the products argument may be replaced by a JRF template
		boolean jrfMedia = Boolean.valueOf(configProps.getProperty("JRF_MEDIA")); 	
		if(jrfMedia){
			if(Boolean.valueOf(configProps.getProperty("RESTRICTED_MODE"))){
				products="RESTRICTED_JRF";
			}else if(Boolean.valueOf(configProps.getProperty("ADD_JRF"))){
				products="JRF";
			}
		}
		
		String execExtension = FmwProvisioningClientUtil.getShOrCmd();
		String ohBinLoc = wlsHome+separator+"common"+separator+"bin";
		String oraclecommonLoc=mwHome+separator+"oracle_common"+separator+"common"+separator+"bin"+separator+"wlst."+execExtension;
		
		// Prefers the WLST under oracle_common when its script exists; otherwise the WebLogic
		// home's common/bin is used.
		if(doesFileExist(oraclecommonLoc)){
			ohBinLoc = mwHome+separator+"oracle_common"+separator+"common"+separator+"bin";
		}
		for(String product: productList){
			oracleHomes.add(configProps.getProperty(product+"_ORACLE_HOME"));
		}
		
		String wlstScript = "wlst."+execExtension;
		command.add(execExtension);
		if(FmwProvisioningClientUtil.isWindows()){
			command.add("/c");
		}
		command.add(ohBinLoc+separator+wlstScript);
		command.add("createDomain.py");
		command.add("-p");
		command.add(products);
		// The -o option is added only when the joined home list is non-empty.
		if(!FmwProvisioningClientUtil.isNullOrEmpty(FmwProvisioningClientUtil.implodeList(oracleHomes, ","))){
			command.add("-o");
			command.add(FmwProvisioningClientUtil.implodeList(oracleHomes, ","));
		}
		command.add("-w");
		command.add(wlsHome);
		command.add("-u");
		command.add(configProps.getProperty("WLS_ADMIN_USERNAME"));
		command.add("-d");
		command.add(configProps.getProperty("DOMAIN_HOME"));
		command.add("-a");
		command.add(configProps.getProperty("APPLICATIONS_HOME"));
		command.add("-e");
		// -e and -m are always passed; each picks one of two values by whether the named boolean
		// parameter is present, with the parameter developement and the value Developement spelled
		// exactly so.
		boolean extend = fmwprovInput.getBooleanParameters().contains("extend");
		if(extend){
			command.add("ExtendDomain");
		}else{
			command.add("CreateDomain");
		}
		command.add("-m");
		boolean developementMode = fmwprovInput.getBooleanParameters().contains("developement");
		if(developementMode){
			command.add("Developement");
		}else{
			command.add("Production");
		}
		streamParams.add(configProps.getProperty("WLS_ADMIN_PASSWORD"));
		setWlstDebugLog();
			 
		int exit = executeCommand();
		// Pauses one second after the script finishes, whatever its exit code.
		Thread.sleep(1000);
		if(exit != 0){
			return exit;
		}
		return 0;
	}

}
