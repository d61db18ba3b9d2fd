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
        { "BACKUP_AGENT_NOT_SET", "Backup agent not set: {0}" },
        { "CREATE_MANAGEABLE_ENTITY_FAILED", "Create manageable entity failed: {0}" },
        { "CREDS_EXCEPTION", "Creds exception: {0}" },
        { "CREDS_NOT_SET", "Creds not set: {0}" },
        { "CREDS_TEST_FAILED", "Creds test failed: {0}, {1}" },
        { "CREDS_VALIDATION_FAILED", "Creds validation failed: {0}, {1}" },
        { "CREDS_VALIDATION_PASSED", "Creds validation passed: {0}" },
        { "MON_AGENT_NOT_SET", "Mon agent not set: {0}" },
        { "TARGETS_RESOLVE_FAILED", "Targets resolve failed" },
        { "TARGET_ASSOCIATION_FAILED", "Target association failed: {0}, {1}, {2}" },
        { "TARGET_ASSOCIATION_SUCCESS", "Target association success: {0}, {1}" },
        { "TARGET_CONNECTION_FAILED", "Target connection failed: {0}, {1}" },
        { "TARGET_CORRELATED", "Target correlated: {0}, {1}" },
        { "TARGET_CORRELATION_FAILED", "Target correlation failed: {0}, {1}, {2}, {3}" },
        { "TARGET_DUPLICATE_SKIPPED", "Target duplicate skipped: {0}, {1}, {2}" },
        { "TARGET_PLACEMENT_CURRENT", "Target placement current: {0}, {1}, {2}" },
        { "TARGET_PLACEMENT_EXPECTED", "Target placement expected: {0}, {1}, {2}" },
        { "TARGET_PLACEMENT_RACK_UKNOWN", "Target placement rack uknown: {0}, {1}" },
        { "TARGET_PROMOTION_FAILED_PREV", "Target promotion failed prev: {0}" },
        { "TARGET_PROMOTION_SUCCEEDED_AP", "Target promotion succeeded ap: {0}" },
      };
}
