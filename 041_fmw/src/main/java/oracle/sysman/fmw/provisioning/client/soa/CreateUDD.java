/*
 * Runs one WLST step for the SOA cluster's JMS setup, chosen by the compareVersions result against
 * 12.1.3.0.0: either setSoaInfraSubDeploymentsTarget.py with the domain home and cluster, or the
 * product's soa-createUDD.py through the oracle_common wlst tool. validateInput must run first,
 * because it loads workDir/fmwconfig.properties and reads the Middleware and SOA Oracle homes that
 * execute uses to locate the scripts.
 */
package oracle.sysman.fmw.provisioning.client.soa;

import java.io.File;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class CreateUDD extends BaseFmwProvisioningOperation {

	private String workDir = null;
	private String mwHome = null;
	private String oracleHome = null;
	private final String MANDATORY_PARAMS = "workDir";
	
	@Override
	public void validateInput() throws Exception {
		checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(
				MANDATORY_PARAMS, ","));
		workDir = fmwprovInput.getStringParameters().get("workDir");
		configProps = loadPropertiesFromFile(workDir + separator
				+ "fmwconfig.properties");
		mwHome = configProps.getProperty("MIDDLEWARE_HOME");
		oracleHome = configProps.getProperty("SOA_ORACLE_HOME");
	}

	@Override
	public int execute() throws Exception {
		
		String cluster = configProps.getProperty("SOA_CLUSTER");
		String ohBinLoc = mwHome + separator + "oracle_common" + separator + "common" + separator + "bin";
		String uddScriptLoc = "";
		
		String version = configProps.getProperty("WLS_VERSION");
		
		// OraInstaller.jar comes from EMDROOT/oui/jlib if it exists there and from
		// EMDROOT/oui/modules otherwise, and it is loaded before the version comparison.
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
		is12c = FmwProvisioningClientUtil.compareVersions(version, "12.1.3.0.0");
		// The script path depends on the branch: MIDDLEWARE_HOME/soa/bin on one branch and
		// SOA_ORACLE_HOME/bin on the other.
		if (is12c) {
			uddScriptLoc = mwHome + separator + "soa" + separator + "bin" + separator + "soa-createUDD.py";
		}else {
			uddScriptLoc = oracleHome + separator + "bin" + separator + "soa-createUDD.py";
		}
		
		// A missing soa-createUDD.py ends the step with 0 on both branches, so on the first branch
		// it also gates setSoaInfraSubDeploymentsTarget.py, which does not use that file.
		if(!doesFileExist(uddScriptLoc)) {
			output("File " + uddScriptLoc + " does not exists.");
			return 0 ;

		}
		
		String execExtension = FmwProvisioningClientUtil.getShOrCmd();
		String wlstScript = "wlst." + execExtension;
		
		if ( is12c ) {
			String wlsHome = FmwProvisioningClientUtil.getWlsHomeFromMwh(mwHome);	
			String domainHome = configProps.getProperty("DOMAIN_HOME");	
			String clusterName = cluster;
			output("Found WebLogic Server Home: " + wlsHome);
                        String wlsBinLoc = wlsHome + separator + "common" + separator + "bin";	
			command.clear();
			command.add(execExtension);	
                        if (FmwProvisioningClientUtil.isWindows()) {
                                command.add("/c");
                        }
			command.add(wlsBinLoc + separator + wlstScript);
			command.add("setSoaInfraSubDeploymentsTarget.py");
			command.add("-d");
			command.add(domainHome);
			command.add("-c");
			command.add(clusterName);
			
			setWlstDebugLog();
			// On this branch the exit code is returned whether or not it is zero; a nonzero value
			// is also logged as an error.
			int exit = executeCommand();
			if (exit != 0) {
				error(null,"Target setting for SubDeployments has failed.");
			}
			return exit;
		}else {
			
			output("Creating Uniform Distributed Destinations for " + cluster);
			command.clear();
			command.add(execExtension);
			if (FmwProvisioningClientUtil.isWindows()) {
				command.add("/c");
			}	
			// This branch runs the wlst tool from MIDDLEWARE_HOME/oracle_common/common/bin and
			// passes the full script path followed by long-form options.
			command.add(ohBinLoc + separator + wlstScript);
			command.add(uddScriptLoc);
			command.add("--domain_home");
			command.add(configProps.getProperty("DOMAIN_HOME"));
			command.add("--soacluster");
			command.add(cluster);
			
			setWlstDebugLog();
			int exit = executeCommand();
			if (exit != 0) {
				error(null,"The Configuration for Uniform Distributed Destinations has failed.");
				return exit;
			}
			return 0;
		}
		
				
	}

	
}
