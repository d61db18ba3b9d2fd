package oracle.sysman.sdkImpl.ssa.cloudapi.logging.rb;

import java.util.ListResourceBundle;

/**
 * Default messages read by Metric.
 */
public class SSACloudapiRBMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "EM-03655-1", "Message EM-03655-1: {0}, {1}" },
        { "EM-03655-10", "Message EM-03655-10: {0}, {1}" },
        { "EM-03655-12", "Message EM-03655-12: {0}, {1}, {2}, {3}, {4}, {5}" },
        { "EM-03655-13", "Message EM-03655-13" },
        { "EM-03655-16", "Message EM-03655-16" },
        { "EM-03655-18", "Message EM-03655-18" },
        { "EM-03655-19", "Message EM-03655-19" },
        { "EM-03655-2", "Message EM-03655-2: {0}, {1}, {2}" },
        { "EM-03655-20", "Message EM-03655-20" },
        { "EM-03655-3", "Message EM-03655-3: {0}" },
        { "EM-03655-4", "Message EM-03655-4: {0}" },
        { "EM-03655-5", "Message EM-03655-5: {0}, {1}, {2}, {3}, {4}" },
        { "EM-03655-6", "Message EM-03655-6: {0}, {1}" },
        { "EM-03655-7", "Message EM-03655-7" },
        { "EM-03655-8", "Message EM-03655-8: {0}, {1}" },
        { "EM-03655-9", "Message EM-03655-9: {0}" },
      };
}
