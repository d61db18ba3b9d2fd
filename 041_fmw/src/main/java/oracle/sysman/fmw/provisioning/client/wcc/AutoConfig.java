/*
 * Prepares the two autoinstall.cfg files under the domain's ucm/cs/bin and ucm/ibr/bin. It reads
 * workDir/fmwprov/fmwconfig.properties, loads the agent's OraInstaller.jar from the jlib location
 * or else the modules location, and picks a UCM template by product version. It then asks for open
 * ports starting from 4444 and 5555, writes them into the templates' IntradocServerPort lines, and
 * copies the templates into the domain.
 */
package oracle.sysman.fmw.provisioning.client.wcc;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

/**
 * <i>AutoConfig</i> is a helper class that prepares the autoinstall
 * configuration of webcenter ucm and ibr
 * 
 */
public class AutoConfig extends BaseFmwProvisioningOperation
{
  private String workDir = null;
  private final String MANDATORY_PARAMS = "workDir";

  @Override
  public void validateInput() throws Exception
  {
    // The comma split of MANDATORY_PARAMS yields the one-element list ["workDir"].
    checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS, ","));
    workDir = fmwprovInput.getStringParameters().get("workDir");
    configProps = loadPropertiesFromFile(workDir + separator + "fmwprov" + separator + "fmwconfig.properties");
  }

  @Override
  public int execute() throws Exception
  {

    String AgentPath_12c = System.getenv("EMDROOT") + separator + "oui" + separator + "jlib" + separator + "OraInstaller.jar";
    String AgentPath_13c = System.getenv("EMDROOT") + separator + "oui" + separator + "modules" + separator + "OraInstaller.jar";

    String oraInstJar = AgentPath_12c;

    // The modules path is used only when the jlib jar is absent.
    if (!doesFileExist(oraInstJar)) {
      oraInstJar = AgentPath_13c;
    }

    loadJars(oraInstJar);

    String domainPath = configProps.getProperty("DOMAIN_HOME");
    String targetUcmPath = domainPath +separator + "ucm" + separator + "cs" + separator + "bin" + separator + "autoinstall.cfg";
    String targetIbrPath = domainPath +separator + "ucm" +  separator + "ibr" + separator + "bin" + separator + "autoinstall.cfg";
    String sourceUcmPath = null;

    // compareVersions is true for an equal or later version, so 11.1.1.9.0 and above use the
    // framework-folders template. A blank or missing WCP_PRODUCT_VERSION uses ucm_autoinstall.cfg.
    if(!FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("WCP_PRODUCT_VERSION")) && FmwProvisioningClientUtil.compareVersions(configProps.getProperty("WCP_PRODUCT_VERSION"), "11.1.1.9.0"))
    {
       sourceUcmPath = workDir +separator + "ucm_autoinstall_template_framework_folders.cfg";
    }
    else
    {
       sourceUcmPath = workDir +separator + "ucm_autoinstall.cfg";
    }

    String sourceIbrPath = workDir +separator + "ibr_autoinstall.cfg";

    List<String> beginPortList = new ArrayList<String>();
    beginPortList.add("4444");
    beginPortList.add("5555");

    // The result is read by position: entry 0 is the UCM port and entry 1 the IBR port, in the
    // order the starting ports were added.
    List<String> PortList = getOpenPorts(beginPortList);

    // The source templates in workDir are edited in place before copying. The search text must
    // match the template's default line exactly.
    replaceTextInFile(sourceUcmPath,"IntradocServerPort=4444","IntradocServerPort=" + PortList.get(0));
    replaceTextInFile(sourceIbrPath,"IntradocServerPort=5555","IntradocServerPort=" + PortList.get(1));

    // Copying comes after the port replacement so the domain files carry the chosen ports.
    copyFile(sourceUcmPath,targetUcmPath);
    copyFile(sourceIbrPath,targetIbrPath);

    return 0;
 }
}
