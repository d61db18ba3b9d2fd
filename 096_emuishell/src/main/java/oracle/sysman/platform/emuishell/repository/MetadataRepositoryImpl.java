package oracle.sysman.platform.emuishell.repository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.platform.common.jdbc.JdbcTemplate;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.emuishell.model.exception.DataNotFoundException;

/**
 * Data access object for Hamburger Menu Metadata
 *
 */
public class MetadataRepositoryImpl implements MetadataRepository
{
  /**
   * Logger for this class
   */
  private static final Logger log = LoggerFactory.getLogger(MetadataRepositoryImpl.class);

  /**
   * Static DM client identifier for all DM connect calls
   */
  public static final String CLIENT_ID = "uishell_rest";

  /**
   * Static module name for DM connect call
   */
  public static final String MODULE = "DefaultPool";

  /**
   * Static action name for all DM connect calls
   */
  public static final String ACTION = "uishell_rest";

  /**
   * Sql query to get target display name based on target name
   */
  private static final String TARGET_DISPLAY_NAME_SQL = "SELECT DISPLAY_NAME FROM MGMT_TARGETS WHERE TARGET_NAME = ? ";

  /**
   * Sql query to get PSFT, EBS, ODBA and FMW GG plugin versions using the plugin id in the
   * input list
   */
  private static final String NON_SMP_DEPLOYED_SQL =
    "SELECT DISTINCT p.plugin_id, p.version FROM em_plugin_version p, em_current_deployed_plugin i "
    + "WHERE p.plugin_version_id = i.plugin_version_id "
    + "AND p.plugin_id IN ('oracle.fmw.gg', 'oracle.apps.psft', 'oracle.apps.ebs', 'oracle.dba.odba')";


  /**
   * Get Target Display Name
   *
   * @param targetName - contains the target name
   * @return TargetDisplayName - contains the target display name
   */
  @Override
  public String getTargetDisplayName(String targetName) throws Exception
  {
    // A null lookup result is turned into DataNotFoundException, so callers of this method never
    // receive null.
    String target_name = null;
    if(null == (target_name = queryForTargetName(targetName))) {
      throw new DataNotFoundException("Target Name ("+targetName+") does not exist");
    }
    return target_name;
  }
  
  /**
   * Query for the display name of the target
   * @param targetName
   * @return target display name, or null if not found
   */
  @Override
  public String queryForTargetName(String targetName) throws Exception {
    // Each call opens a template tagged with the shared module, action and client identifiers.
    JdbcTemplate jdbcTemplate = new JdbcTemplate(MODULE, ACTION, CLIENT_ID);
    String target_name = jdbcTemplate.queryForObject(TARGET_DISPLAY_NAME_SQL,
                                                    (ps) -> {
                                                      // The target name is bound as a parameter rather
                                                      // than concatenated into the SQL text.
                                                      ps.setString(1, targetName);
                                                    },
                                                    (rs, rowNum) -> {
                                                      return rs.getString(1);
                                                    });
    return target_name;
  }

  /**
   * Get PSFT, EBS, ODBA and FMW GG plugin versions
   *
   * @return PluginVersions - Map with plugin reference and plugin version
   */
  @Override
  public Map<String, String> getPluginVersions() throws Exception
  {
    JdbcTemplate jdbcTemplate = new JdbcTemplate(MODULE, ACTION, CLIENT_ID);
    // The statement has no placeholders, so the parameter setter is empty.
    List<Map<String, String>> result =
      jdbcTemplate.query(NON_SMP_DEPLOYED_SQL, (ps) -> {
      }, (rs, rowNum) -> {
        // Each row becomes a one-entry map keyed by plugin id.
        Map<String, String> row = new HashMap<>();
        row.put(rs.getString("plugin_id"), rs.getString("version"));
        return row;
      });

    Map<String, String> pluginVersions = new HashMap<>();

    for (Map<String, String> entry : result)
    {
      // Merging rows makes the last row win when one plugin id has more than one version; no rows
      // gives an empty map.
      pluginVersions.putAll(entry);
    }

    return pluginVersions;
  }
}
