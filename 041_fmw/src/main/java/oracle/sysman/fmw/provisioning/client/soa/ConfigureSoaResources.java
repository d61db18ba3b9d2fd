/*
 * Configures the SOA resource adapters and, when a front end is set, the callback URL, by running
 * WLST scripts against the admin server. validateInput must run first, because it loads
 * workDir/fmwconfig.properties into configProps, resolves the WebLogic home and reads
 * SOA_ORACLE_HOME. execute builds a host:port list of the SOA servers, picks a product_info
 * properties file from the compareVersions result, runs configureResourceAdapter.py once per
 * adapter entry, and then runs configureCallbackURL.py. Adapter failures are only reported as
 * warnings; only the callback script's exit code can make the step fail.
 */
package oracle.sysman.fmw.provisioning.client.soa;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class ConfigureSoaResources extends BaseFmwProvisioningOperation {

	private String workDir = null;

	private String wlsHome = null;

	private String oracleHome = null;

	private final String MANDATORY_PARAMS = "workDir";

	@Override
	public void validateInput() throws Exception {

		checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(
				MANDATORY_PARAMS, ","));
		workDir = fmwprovInput.getStringParameters().get("workDir");
		configProps = loadPropertiesFromFile(workDir + separator
				+ "fmwconfig.properties");
		// Fetch WebLogic Server Home from Middleware Home
		String mwHome = configProps.getProperty("MIDDLEWARE_HOME");
		output("Fetching WebLogic Server Home from Middleware Home: " + mwHome);
		wlsHome = FmwProvisioningClientUtil.getWlsHomeFromMwh(mwHome);
		output("Found WebLogic Server Home: " + wlsHome);

		oracleHome = configProps.getProperty("SOA_ORACLE_HOME");

	}

	@Override
	public int execute() throws Exception {

		String adminListenAddress = configProps
				.getProperty("ADMIN_SERVER_LISTEN_ADDRESS");
		String adminListenPort = configProps.getProperty("ADMIN_SERVER_LISTEN_PORT");
		String adminProtocol = configProps.getProperty("ADMIN_PROTOCOL");
		String adminUsername = configProps.getProperty("WLS_ADMIN_USERNAME");
		String adminPassword = configProps.getProperty("WLS_ADMIN_PASSWORD");
		String domainHome = configProps.getProperty("DOMAIN_HOME");

		String externalLbrURL = configProps.getProperty("EXTERNAL_LBR_URL");
		String ohsHost = configProps.getProperty("FRONTEND_HOST");
		String ohsHttpPort = configProps.getProperty("FRONTEND_HTTP_PORT");
		String ohsHttpsPort = configProps.getProperty("FRONTEND_HTTPS_PORT");

		String version = configProps.getProperty("WLS_VERSION");

		// OraInstaller.jar is loaded from EMDROOT/oui/jlib when it is present there and from
		// EMDROOT/oui/modules otherwise, before the version comparison below.
		File oraInst = new File(System.getenv("EMDROOT") + separator
				+ "oui" + separator + "jlib" + separator
			+ "OraInstaller.jar");
			if (oraInst.exists()) {
				loadJars(System.getenv("EMDROOT") + separator
					+ "oui" + separator + "jlib" + separator
				+ "OraInstaller.jar");
			}else{
				loadJars(System.getenv("EMDROOT") + separator
					+ "oui" + separator + "modules" + separator
				+ "OraInstaller.jar");
			}

		boolean is12c;
		// The compareVersions result against 12.1.3.0.0 decides which product_info file is read,
		// which Oracle home is passed to the script and which connectors directory is created.
		is12c = FmwProvisioningClientUtil.compareVersions(version, "12.1.3.0.0");
		output("Configuring Resource Adapter for SOA");
        String serverListAsStr = configProps.getProperty("SOA_SERVERS");
		output("List of Servers in Cluster is " + serverListAsStr);
		List<String> serverList = FmwProvisioningClientUtil.explodeString(serverListAsStr,",");
		// Builds host:port pairs from LISTEN_ADDRESS_ and LISTEN_PORT_, keyed by the upper-cased
		// server name, each followed by a comma that deleteCharAt then drops; for example, soa1 at
		// hostA:8001 and soa2 at hostB:8001 give hostA:8001,hostB:8001. SOA_SERVERS must name at
		// least one server, because deleteCharAt needs a character to remove.
		StringBuffer buf = new StringBuffer();
		 for(String server: serverList ){	
			 // Locale.ENGLISH keeps the upper-casing of the property key independent of the JVM
			 // default locale, such as a Turkish locale's dotted capital I.
			 String listenAddress = configProps.getProperty("LISTEN_ADDRESS_"+ server.toUpperCase(Locale.ENGLISH));
			 String listenPort = configProps.getProperty("LISTEN_PORT_"+ server.toUpperCase(Locale.ENGLISH));	
			 if( buf != null ) {
				 buf.append(listenAddress + ":" + listenPort );
				 buf.append(",");
			 }
		 }
		 buf.deleteCharAt( buf.length() -1 );
		 String hostColonPortStr = buf.toString();
		 output("List of Server-Port separted by colon " + hostColonPortStr);
		 
		 // Getting property from product_info.properties
		 Properties productProps = null;
		 
		 if ( is12c ) {
			 productProps = loadPropertiesFromFile(getClientDirectory() + separator
						+ "product_info_12c.properties");
		 }else {
			 productProps = loadPropertiesFromFile(getClientDirectory() + separator
						+ "product_info.properties");
		 }
		 
		 // Each comma-separated entry of SOA_RESOURCE_ADAPTER_LIST must hold at least four
		 // colon-separated fields, read by position in the loop: application, EIS name, property
		 // name and connection factory interface.
		 String aResAdapterListStr = productProps.getProperty("SOA_RESOURCE_ADAPTER_LIST");
		 output("Resource Adapter List : " + aResAdapterListStr);
		 
		 List<String> aResAdapterList = FmwProvisioningClientUtil.explodeString(aResAdapterListStr,",");
							
		String wlsBinLoc = wlsHome + separator + "common" + separator + "bin";
		String execExtension = FmwProvisioningClientUtil.getShOrCmd();
		String mwHome = configProps.getProperty("MIDDLEWARE_HOME");
	
		// On this path the Middleware home replaces SOA_ORACLE_HOME as the Oracle home passed with
		// -o.
		if(is12c){
			oracleHome = mwHome;
		}
				
                if ( is12c ) {
                        createDirectory(domainHome + separator + "soa" + separator + "soa"+ separator + "connectors");
                }else {
                        createDirectory(domainHome + separator + "config" + separator + "soa" + separator + "connectors");
                }
		
		String wlstScript = "wlst." + execExtension;
        // The password and certificates are set once, before any command is built; only command is
        // cleared between the WLST runs below.
        streamParams.add(adminPassword);
        setCertificates();

        String sharedResultsFile = workDir + separator + "shared_home_results.properties";
        // Without shared_home_results.properties the domain home is treated as shared; when the
        // file exists, its DOMAIN_HOME value decides, and any value other than true (ignoring
        // case), including a missing one, means not shared.
        boolean isDomainShared = true;
        if(doesFileExist(sharedResultsFile)) {
            Properties sharedResults = loadPropertiesFromFile(sharedResultsFile);
            isDomainShared = Boolean.parseBoolean(sharedResults.getProperty("DOMAIN_HOME"));
        }

        if(isDomainShared) {
            for (String resAdapterListStr : aResAdapterList) {
				command.clear();
				
				List<String> resAdapterList = FmwProvisioningClientUtil.explodeString(resAdapterListStr,":");
				
				String appName =  resAdapterList.get(0);
				String eisName = resAdapterList.get(1);
				String propertyName = resAdapterList.get(2);
				String connectionFactoryInterface= resAdapterList.get(3);
			
				command.add(execExtension);
				if (FmwProvisioningClientUtil.isWindows()) {
					command.add("/c");
				}
				
				command.add(wlsBinLoc + separator + wlstScript);
				command.add("configureResourceAdapter.py");
				command.add("-t");
				command.add(adminProtocol);
				command.add("-a");
				command.add(adminListenAddress);
				command.add("-p");
				command.add(adminListenPort);
				command.add("-u");
				command.add(adminUsername);
				command.add("-e");
				command.add(eisName);
				command.add("-f");
				command.add(propertyName);
				command.add("-g");
				command.add(connectionFactoryInterface);
				command.add("-n");
				command.add(appName);
				command.add("-o");
				command.add(oracleHome);
				command.add("-m");
				command.add(mwHome);
				command.add("-l");
				command.add(hostColonPortStr);
				command.add("-d");
				command.add(domainHome);
				
				setWlstDebugLog();
		
				// A failed adapter run only writes a warning, and the loop continues with the next
				// adapter; the failure does not change the step's return value.
				if (executeCommand() != 0) {
					error(null, "\n");
					error(null, "\t=-=-=-=-=-=-=-=-=-=-=");
					error(null, "\t\tWARNING");
					error(null, "\t=-=-=-=-=-=-=-=-=-=-=");
		
					error(null,	"The Resource Adapter configuration has failed, probably because the domain home was not shared across all the hosts.");
					error(null,	"After the deployment procedure completes , log in to the Administration Console and perform the Resource Adapter configuration for the domain to function properly.");
				}
		
			}
        } else {
            output(null, "\n");
            output(null, "\t=-=-=-=-=-=-=-=-=-=-=");
            output(null, "\t\tINFORMATION");
            output(null, "\t=-=-=-=-=-=-=-=-=-=-=");
            output(null, "The domain home is not shared across all the hosts. Therefore, the Resource Adapter configuration will not be performed.");
            output(null, "After the deployment procedure completes , log in to the Administration Console and perform the Resource Adapter configuration for the domain to function properly.");
        }

		// The callback script runs when either a front-end host or an external load balancer URL
		// is set. Optional flags are added only for non-empty values, and the first SOA server is
		// passed with -n.
		if (!FmwProvisioningClientUtil.isNullOrEmpty(ohsHost)
				|| !FmwProvisioningClientUtil.isNullOrEmpty(externalLbrURL)) {
			command.clear();
			command.add(execExtension);
			if (FmwProvisioningClientUtil.isWindows()) {
				command.add("/c");
			}
			command.add(wlsBinLoc + separator + wlstScript);
			command.add("configureCallbackURL.py");
			command.add("-t");
			command.add(adminProtocol);
			command.add("-a");
			command.add(adminListenAddress);
			command.add("-p");
			command.add(adminListenPort);
			command.add("-u");
			command.add(adminUsername);
			
			command.add("-n");
			command.add(serverList.get(0));
			
			if (!FmwProvisioningClientUtil.isNullOrEmpty(ohsHost)) {
				command.add("-o");
				command.add(ohsHost);
			}
			if (!FmwProvisioningClientUtil.isNullOrEmpty(ohsHttpPort)) {
				command.add("-s");
				command.add(ohsHttpPort);
			}
			if (!FmwProvisioningClientUtil.isNullOrEmpty(ohsHttpsPort)) {
				command.add("-r");
				command.add(ohsHttpsPort);
			}
			if (!FmwProvisioningClientUtil.isNullOrEmpty(externalLbrURL)) {
				command.add("-l");
				command.add(externalLbrURL);
			}
			setWlstDebugLog();
			int exit = executeCommand();
			// Only this script's nonzero exit code is returned; otherwise the step ends with 0.
			if(exit!=0){
				return exit;
			}
		}
		return 0;
	}
}
