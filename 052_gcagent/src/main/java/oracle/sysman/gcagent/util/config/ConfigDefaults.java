package oracle.sysman.gcagent.util.config;

import java.io.File;

public class ConfigDefaults
{
  /**
   *  The agent properties file (emd.properties), relative to the agent state directory (EMSTATE).
   */
  public static String getDefaultPropFileLocation()
  {
    return "sysman" + File.separator + "config" + File.separator + "emd.properties";
  }
}
