/*
 * Registers Oracle homes with the inventory by running each home's attachHome.sh with an explicit
 * oraInst.loc. validateInput must run before execute, to load the config and the Middleware home.
 * Which scripts run depends on WLS_VERSION. A 12c layout has one script under the Middleware home.
 * An 11g layout uses oracle_common plus one script per configured product home. A plain 11g
 * WebLogic home needs none.
 */
package oracle.sysman.fmw.provisioning.client.common;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class AttachOH extends BaseFmwProvisioningOperation{
	private String workDir = null;
	private String mwHome = null;
	private final String MANDATORY_PARAMS = "workDir";
	public AttachOH(){
		super();
	}
	public void validateInput() throws Exception{
		checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS,","));				
		workDir = fmwprovInput.getStringParameters().get("workDir");	
		configProps = loadPropertiesFromFile(workDir+separator+"fmwconfig.properties");
		mwHome = configProps.getProperty("MIDDLEWARE_HOME");
	}
	public int execute() throws Exception{
		String version = configProps.getProperty("WLS_VERSION");
		List<String>attachScripts = new ArrayList<String>(2);
		String mwHomeInvPtr=null;
		if (is12c(version)){
			attachScripts.add(mwHome + separator +"oui" + separator+"bin"+separator+"attachHome.sh");
			mwHomeInvPtr = mwHome + separator +"oraInst.loc";		
		}else{
			//11.1.x we have to hardcode it
			String attachScript11g = mwHome + separator + "oracle_common" + separator +"oui" + separator + "bin" + separator + "attachHome.sh";
			// The presence of the oracle_common attach script is what separates an 11g install
			// with more than plain WebLogic from a plain WebLogic home.
			if (doesFileExist(attachScript11g)){  //ie This is not a plain WLS install
				//commbined oracle_common & wls home
				attachScripts.add(attachScript11g);		
				mwHomeInvPtr =mwHome + separator + "oracle_common"+ separator + "oraInst.loc";

				//if custom products exist, then run attach scripts also on the individual product homes
				String prodOH = null;
				String products = configProps.getProperty("ALL_PRODUCTS");
				// ALL_PRODUCTS is preferred, and PRODUCTS is used when it is empty or missing. For
				// example, PRODUCTS "SOA,OSB" with SOA_ORACLE_HOME set and OSB_ORACLE_HOME empty
				// adds only the SOA home's script.
				if (FmwProvisioningClientUtil.isNullOrEmpty(products)){
					products = configProps.getProperty("PRODUCTS");
				}
				List<String>productList = FmwProvisioningClientUtil.explodeString(products, ",");
				for (String product: productList){
					prodOH = configProps.getProperty(product+"_ORACLE_HOME");
					if (!FmwProvisioningClientUtil.isNullOrEmpty(prodOH)){
						attachScripts.add(prodOH+separator+"oui"+separator+"bin"+separator+"attachHome.sh");
					}
				}
			}else{
				output("No action required for a Plain 11g WebLogic Oracle Home... Skipping Attach.");
				return 0;
			}
		}
		output("Oracle Home inventory location: "+mwHomeInvPtr);

		// Each script runs in turn with the inventory pointer chosen above. A nonzero exit or an
		// IOException is reported and the loop moves on, so execute returns 0 however the scripts
		// end.
		for (String script:attachScripts){
			try{
				int exit = executeAttach(script, mwHomeInvPtr);
				if (exit != 0){
					output("Execution of "+script+" failed with exit code " + exit+". Skipping ...");
				}else{
					output("Execution of "+script+" completed successfully.");
				}
			}catch(IOException e){
				output("Error executing attachHome command: "+e.getMessage());
	    		output("AttachHome command will be skipped for this home, verify the command and run attachHome.sh manually.");
			}
		}
		return 0;
	}
	/**
	 * A missing script is only reported; the command is still built and run. command is cleared
	 * first because the same list is reused across loop iterations.
	 */
	private int executeAttach(String script, String invPtrLoc) throws IOException{
		File scriptF = new File(script);
		if (!scriptF.exists()){
			output("AttachHome script does not exist at location: "+script);
		}
		command.clear();
		command.add("sh");
		command.add(script);
		command.add("-invPtrLoc");
		command.add(invPtrLoc);
		
		return executeCommand();
	}
}
