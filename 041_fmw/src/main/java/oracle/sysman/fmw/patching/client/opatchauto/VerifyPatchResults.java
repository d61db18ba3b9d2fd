/*
 * Verifies a patch run by listing the domain patch inventory for the target's domain home and,
 * only if that succeeds, running opatch lspatches on the Oracle home. validateInput must run first
 * to load fmwconfig.properties from workDir and to set oracleHome and domainHome from the target's
 * _ORACLE_HOME_LOC and _DOMAIN_HOME keys. execute returns the exit code of the last command it
 * ran, so zero means every command it ran succeeded.
 */
package oracle.sysman.fmw.patching.client.opatchauto;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

/**
 * The Class VerifyPatchResults.
 */
public class VerifyPatchResults extends BaseFmwProvisioningOperation
{
  private String oracleHome=null;
  
  private String workDir=null;
  
  private String domainHome=null;

	@Override
	/**
	 * Validate input.
	 *
	 * @throws Exception the exception
	 */
	public void validateInput() throws Exception
	{
		workDir=fmwprovInput.getStringParameters().get( "workDir" );
		
		output("WORK_DIR: "+workDir);
		
	    configProps = loadPropertiesFromFile(workDir + separator + "fmwconfig.properties");

	    String domainTarget = fmwprovInput.getStringParameters().get("domainTarget");
		
		oracleHome=configProps.getProperty(domainTarget + "_ORACLE_HOME_LOC");
		
		output("ORACLE HOME: "+oracleHome);

	    domainHome = configProps.getProperty(domainTarget + "_DOMAIN_HOME");

	    output("DOMAIN HOME: " + domainHome);
		
	}

	@Override
	/**
	 * Execute.
	 *
	 * @return the int
	 * @throws Exception the exception
	 */
	public int execute() throws Exception
	{
		output("======= Validate patching operation starts =======");
        // The same value serves as the script's file extension and as the first command word that
        // launches it, and on Windows /c follows it.
        String execExtension = FmwProvisioningClientUtil.getShOrCmd();
        String listInvScript="listDomainPatchInventory."+execExtension;
        String listInvLoc=oracleHome+separator+"OPatch"+separator+"bin"+separator+listInvScript;
        command.add(execExtension);
        if (FmwProvisioningClientUtil.isWindows())
        {
          command.add("/c");
        }
        command.add(listInvLoc);
        command.add(domainHome);
        int exit=executeCommand();
        
        // lspatches runs only after a successful inventory listing, and otherwise exit keeps the
        // listing's non-zero code.
        if (exit==0)
        {
          command.clear();
          String opatchScript = "opatch";
          String opatchScriptLoc=oracleHome+separator+"OPatch"+separator+opatchScript;
          command.add(execExtension);
          if (FmwProvisioningClientUtil.isWindows())
          {
            command.add("/c");
          }
          command.add(opatchScriptLoc);
          command.add("lspatches");
          command.add("-oh");
          command.add(oracleHome);
          output("List of patches applied in the environment: ");
          exit=executeCommand();
          // Waits three seconds after lspatches before the summary is written.
          Thread.sleep(3000);
        }
        
        output("======== PATCHING VALIDATIONS COMPLETED ========");
        
        if(exit!=0)
        {
          output("Patch validations failed.");
        }
        else
        {
          output("Patch validations is successful.");
        }
        
		return exit;
	}
}
