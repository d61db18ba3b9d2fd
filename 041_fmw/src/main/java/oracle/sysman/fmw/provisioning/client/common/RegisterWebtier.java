/*
 * Registers an OHS instance with the domain's Admin Server by running the instance's opmnctl
 * registerinstance command. validateInput must run first: it loads fmwconfig.properties from
 * workDir and turns the instance home into an absolute path. When the instance has no opmnctl,
 * execute skips registration and reports success.
 */
package oracle.sysman.fmw.provisioning.client.common;

import java.io.File;
import java.util.Locale;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class RegisterWebtier extends BaseFmwProvisioningOperation
{
  private String         instanceHome      = null;
  private String         workDir           = null;

  private final String MANDATORY_PARAMS = "workDir,instanceHome";



  /* (non-Javadoc)
* @see oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation#validateInput()
*/
  @Override
  public void validateInput() throws Exception
  {

    checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS,","));
    
    workDir = fmwprovInput.getStringParameters().get("workDir");
    configProps = loadPropertiesFromFile(workDir + separator +
    "fmwconfig.properties");

    instanceHome = fmwprovInput.getStringParameters().get("instanceHome");
    File f = new File(instanceHome);
    // A relative instanceHome is resolved against the current working directory of the process.
    instanceHome = f.getAbsolutePath();
    output("OHS Instance Home: " + instanceHome);
  }

  /* (non-Javadoc)
* @see oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation#execute()
*/
    @Override
    public int execute() throws Exception
    {
        String opmnctl_path = instanceHome + separator + "bin"+ separator + "opmnctl";
        File f = new File(FmwProvisioningClientUtil.isWindows() ? opmnctl_path + ".bat" : opmnctl_path);
        // If opmnctl (opmnctl.bat on Windows) is missing or is a directory, the method returns 0
        // without registering anything.
        if(!doesFileExist(f) || f.isDirectory())
        {
            output("OHS registration not required. Skipping...");
            return 0;
        }

        String adminListenAddress = configProps.getProperty("ADMIN_SERVER_LISTEN_ADDRESS");
        String adminServerName = configProps.getProperty("ADMIN_SERVER_NAME");
        // The port key is built from the upper-cased server name, so an ADMIN_SERVER_NAME of
        // AdminServer reads LISTEN_PORT_ADMINSERVER. Locale.ENGLISH keeps that casing independent
        // of the default locale, and a missing ADMIN_SERVER_NAME fails here.
        String adminListenPort = configProps.getProperty("LISTEN_PORT_"+adminServerName.toUpperCase(Locale.ENGLISH));
        String passFile = workDir + separator  + "adminPassWord.txt";
        String adminUser = configProps.getProperty("WLS_ADMIN_USERNAME");
        // The password is written to a file that is passed with -adminPasswordFile, so it never
        // appears in the argument list.
        writeStringToFile(configProps.getProperty("WLS_ADMIN_PASSWORD"), passFile, true);

        // The .bat suffix is added again here because the earlier check only built a File and left
        // opmnctl_path unchanged.
        if(FmwProvisioningClientUtil.isWindows())
            opmnctl_path = opmnctl_path+".bat";
        
        // opmnctl runs directly, without the sh or cmd prefix used by the other steps.
        command.add(opmnctl_path);
        command.add("registerinstance");
        command.add("-adminHost");
        command.add(adminListenAddress);
        command.add("-adminPort");
        command.add(adminListenPort);
        command.add("-adminUsername");
        command.add(adminUser);
        command.add("-adminPasswordFile");
        command.add(passFile);

        return executeCommand();
    }


    

}
