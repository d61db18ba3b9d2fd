package oracle.sysman.vt.ovca.model.discovery;

import java.util.ListResourceBundle;

/**
 * Default messages read by DiscoveredTarget, DiscoveredTargetCredentialsSet and DiscoveredTargetCredentialsSetMonRegionModel.
 */
public class DiscoveryModelMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "BACKUP_AGENT_NOT_SET", "Backup agent not set" },
        { "CREATE_MANAGEABLE_ENTITY_FAILED", "Create manageable entity failed: {0}" },
        { "CREDS_EXCEPTION", "Creds exception" },
        { "CREDS_NOT_SET", "Creds not set: {0}" },
        { "CREDS_TEST_FAILED", "Creds test failed: {0}, {1}" },
        { "CREDS_VALIDATION_FAILED", "Creds validation failed: {0}, {1}" },
        { "CREDS_VALIDATION_PASSED", "Creds validation passed: {0}" },
        { "MON_AGENT_NOT_SET", "Mon agent not set" },
        { "TARGETS_RESOLVE_FAILED", "Targets resolve failed" },
        { "TARGET_ASSOCIATION_FAILED", "Target association failed" },
        { "TARGET_ASSOCIATION_SUCCESS", "Target association success" },
        { "TARGET_CONNECTION_FAILED", "Target connection failed" },
        { "TARGET_CORRELATED", "Target correlated" },
        { "TARGET_CORRELATION_FAILED", "Target correlation failed" },
        { "TARGET_DUPLICATE_SKIPPED", "Target duplicate skipped" },
        { "TARGET_PLACEMENT_CURRENT", "Target placement current" },
        { "TARGET_PLACEMENT_EXPECTED", "Target placement expected" },
        { "TARGET_PLACEMENT_RACK_UKNOWN", "Target placement rack uknown" },
        { "TARGET_PROMOTION_FAILED_PREV", "Target promotion failed prev" },
        { "TARGET_PROMOTION_SUCCEEDED_AP", "Target promotion succeeded ap" },
      };
}
