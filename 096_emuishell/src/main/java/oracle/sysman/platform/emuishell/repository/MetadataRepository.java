package oracle.sysman.platform.emuishell.repository;

import java.util.Map;

/**
 * Read access to target names and selected plugin versions in the repository.
 */
public interface MetadataRepository
{
  /**
   * Get Target Display Name
   *
   * @param targetName
   * @return Target Display Name
   */
  public String getTargetDisplayName(String targetName) throws Exception;

  /**
   * Query for the display name of a target
   *
   * @param targetName
   * @return Target Display Name, or null if not found
   */
  public String queryForTargetName(String targetName) throws Exception;

  /**
   * Get PSFT, EBS, ODBA and FMWGG plugin versions
   *
   * @return Map of plugin id to plugin version
   */
  public Map<String, String> getPluginVersions() throws Exception;
}
