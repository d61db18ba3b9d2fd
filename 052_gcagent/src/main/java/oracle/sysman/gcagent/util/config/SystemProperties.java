package oracle.sysman.gcagent.util.config;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 *  The agent's locations, as its environment gives them.
 */
public class SystemProperties
{
  /** @return the agent's installation root (EMDROOT) */
  public static String getEmdRoot()
  {
    return System.getenv("EMDROOT");
  }

  /** @return the agent's state directory (EMSTATE) */
  public static String getStateDir()
  {
    return System.getenv("EMSTATE");
  }

  /** @return the directory of the agent's native executables (SBINDIR) */
  public static String getSbinDir()
  {
    return System.getenv("SBINDIR");
  }

  /** @return the agent's scripts directory, sysman/admin/scripts under EMDROOT */
  public static String getScriptsDir()
  {
    String emdRoot = getEmdRoot();
    if (emdRoot == null)
      return null;
    return new File(emdRoot, "sysman" + File.separator + "admin" + File.separator + "scripts").getPath();
  }

  /**
   *  @return the names of the properties that a reload of the properties file must not lose; no file of
   *          the tree names any, so none are given
   */
  public static List<String> getMandatoryProperties()
  {
    return Collections.emptyList();
  }
}
