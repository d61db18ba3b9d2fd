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
      };
}
