package oracle.sysman.emas.sdk.rsc;

import java.util.ListResourceBundle;

/**
 * Default messages read by FADiscoveryViewUtil and FunctionalSetupView.
 */
public class DiscoverySDKMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "AGENT_NOT_FOUND", "Agent not found: {0}" },
        { "AGENT_NOT_FOUND_DETAILS", "Agent not found details: {0}, {1}" },
        { "AGENT_UNREACHABLE", "Agent unreachable: {0}" },
        { "AGENT_UNREACHABLE_DETAILS", "Agent unreachable details: {0}, {1}" },
        { "INVALID_CHARACTERS", "Invalid characters" },
      };
}
