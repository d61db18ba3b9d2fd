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
        { "CREATE_MANAGEABLE_ENTITY_FAILED", "Create manageable entity failed: {0}" },
        { "TARGETS_RESOLVE_FAILED", "Targets resolve failed" },
      };
}
