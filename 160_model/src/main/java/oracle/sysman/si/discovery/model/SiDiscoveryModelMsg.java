package oracle.sysman.si.discovery.model;

import java.util.ListResourceBundle;

/**
 * Default messages read by DiscoveredTarget, DiscoveredTargetCommand and DiscoveredTargetCredentialsSet.
 */
public class SiDiscoveryModelMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "CREATE_MANAGEABLE_ENTITY_FAILED", "Create manageable entity failed: {0}" },
        { "CREDS_EXCEPTION", "Creds exception: {0}" },
        { "CREDS_NOT_SET", "Creds not set: {0}" },
        { "CREDS_TEST_FAILED", "Creds test failed: {0}, {1}" },
        { "CREDS_VALIDATION_FAILED", "Creds validation failed: {0}, {1}" },
        { "CREDS_VALIDATION_PASSED", "Creds validation passed: {0}" },
        { "MON_AGENT_NOT_SET", "Mon agent not set: {0}" },
        { "MON_AND_BACKUP_AGENTS_MUST_DIFFER", "Mon and backup agents must differ: {0}" },
        { "TARGET_ASSOCIATION_FAILED", "Target association failed: {0}, {1}, {2}" },
        { "TARGET_ASSOCIATION_SUCCESS", "Target association success: {0}, {1}" },
        { "TARGET_BEGIN_HEIGHT_POS_MISSING", "Target begin height pos missing: {0}, {1}" },
        { "TARGET_BEGIN_POS_MISSING", "Target begin pos missing: {0}, {1}" },
        { "TARGET_CORRELATED", "Target correlated: {0}, {1}" },
        { "TARGET_CORRELATION_FAILED", "Target correlation failed: {0}, {1}, {2}, {3}" },
        { "TARGET_CORRELATION_SUCCEEDED", "Target correlation succeeded: {0}, {1}, {2}" },
        { "TARGET_DUPLICATE_SKIPPED", "Target duplicate skipped: {0}, {1}, {2}" },
        { "TARGET_HEIGHT_MISSING", "Target height missing: {0}, {1}" },
        { "TARGET_INVALID_DISPATCH_HOST", "Target invalid dispatch host: {0}" },
        { "TARGET_INVALID_DISPATCH_HOST_CHAR", "Target invalid dispatch host char: {0}" },
        { "TARGET_PLACEMENT_CURRENT", "Target placement current: {0}, {1}, {2}" },
        { "TARGET_PLACEMENT_EXPECTED", "Target placement expected: {0}, {1}, {2}" },
        { "TARGET_PLACEMENT_RACK_UKNOWN", "Target placement rack uknown: {0}, {1}" },
        { "TARGET_PROMOTION_FAILED_PREV", "Target promotion failed prev: {0}" },
        { "TARGET_PROMOTION_SUCCEEDED", "Target promotion succeeded: {0}" },
        { "TARGET_PROMOTION_SUCCEEDED_AP", "Target promotion succeeded ap: {0}, {1}, {2}" },
        { "TARGET_RUN_CMD_AGENT_CREDSREF_MISSING", "Target run cmd agent credsref missing: {0}, {1}, {2}" },
        { "TARGET_RUN_CMD_FAILED", "Target run cmd failed: {0}, {1}, {2}, {3}, {4}, {5}" },
        { "TARGET_RUN_CMD_SUBMIT_FAILED", "Target run cmd submit failed: {0}, {1}, {2}, {3}" },
        { "TARGET_RUN_CMD_SUCCEEDED", "Target run cmd succeeded: {0}, {1}, {2}, {3}, {4}, {5}" },
      };
}
