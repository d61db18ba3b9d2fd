/*
 * Configures Java Object Cache for the servers named in JOC_SERVER_LIST by running configJOC.py
 * through the oracle_common WLST against the admin server. validateInput must run first, to load
 * fmwconfig.properties from workDir and the Middleware home used to locate wlst. Server addresses
 * and ports gathered in execute are passed to the script along with the admin credentials.
 */
package oracle.sysman.fmw.provisioning.client.common;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class ConfigureJOC extends BaseFmwProvisioningOperation{	
	private String workDir = null;	
	private String mwHome = null;
	private final String MANDATORY_PARAMS = "workDir";
	public ConfigureJOC(){
		super();
	}
	public void validateInput() throws Exception{
		checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS,","));			
		workDir = fmwprovInput.getStringParameters().get("workDir");
		configProps = loadPropertiesFromFile(workDir + separator + "fmwconfig.properties");
		mwHome = configProps.getProperty("MIDDLEWARE_HOME");
	}
	public int execute() throws Exception{
		String serverListForJOC = configProps.getProperty("JOC_SERVER_LIST");
		List<String> serversForJOCList = FmwProvisioningClientUtil.explodeString(serverListForJOC,",");
		String ohBinLoc = mwHome + separator + "oracle_common" + separator + "common" + separator+"bin";
		String execExtension = FmwProvisioningClientUtil.getShOrCmd();
		String wlstScript = "wlst."+execExtension;
		List<String> serverAddressList = new ArrayList<String>(serversForJOCList.size());
		List<String> serverPortList = new ArrayList<String>(serversForJOCList.size());

		// For each server, the listen address and JOC port are read from properties keyed by
		// upper(server), while the port string keeps the server name as listed. For example,
		// servers soa1,soa2 with JOC ports 9991 and 9992 give "soa1:9991,soa2:9992".
		for (String server: serversForJOCList){					
			String address = configProps.getProperty("LISTEN_ADDRESS_"+upper(server));
			serverAddressList.add(address);				
			String port = configProps.getProperty("JOC_PORT_"+upper(server));
			serverPortList.add(server+":"+ port);										
		}
		String serverPortString = FmwProvisioningClientUtil.implodeList(serverPortList, ",");
		// Both lists are cleared so that nothing queued earlier on this operation is mixed into
		// the WLST call.
		command.clear();
		streamParams.clear();
		command.add(execExtension);
		if (FmwProvisioningClientUtil.isWindows()){
			command.add("/c");
		}
		command.add(ohBinLoc + separator + wlstScript);
		command.add("configJOC.py");
		command.add("-t");
		command.add(configProps.getProperty("ADMIN_PROTOCOL"));
		command.add("-a");
		command.add(configProps.getProperty("ADMIN_SERVER_LISTEN_ADDRESS"));
		command.add("-p");
		command.add(configProps.getProperty("ADMIN_SERVER_LISTEN_PORT"));
		command.add("-m");
		command.add(configProps.getProperty("MIDDLEWARE_HOME"));
		command.add("-u");
		command.add(configProps.getProperty("WLS_ADMIN_USERNAME"));
		// The password and the script's answers go into streamParams in a fixed order: password,
		// the comma-joined addresses, "n", the server:port list, "true", "n". Only position tells
		// these values apart, so the order must match what configJOC.py reads.
		streamParams.add(configProps.getProperty("WLS_ADMIN_PASSWORD"));
		streamParams.add(FmwProvisioningClientUtil.implodeList(serverAddressList, ","));
		streamParams.add("n");
		streamParams.add(serverPortString);
		streamParams.add("true");
		streamParams.add("n");
		setCertificates();
		setWlstDebugLog();
		return executeCommand();
	}	
}
