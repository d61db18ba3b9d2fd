package oracle.sysman.sdkImpl.vt.logging.rb;

import java.util.ListResourceBundle;

/**
 * Default messages read by SSACloudServlet, VTHomeDataStore and VTOlvHomeDataStore.
 */
public class VTLogRBMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "EM-03602", "Message EM-03602: {0}" },
        { "EM-03602-04", "Message EM-03602-04: {0}" },
        { "EM-03602-05", "Message EM-03602-05: {0}" },
        { "EM-03602-06", "Message EM-03602-06" },
        { "EM-03602-07", "Message EM-03602-07: {0}" },
        { "EM-03602-08", "Message EM-03602-08: {0}, {1}" },
        { "EM-03602-09", "Message EM-03602-09: {0}" },
        { "EM-03602-10", "Message EM-03602-10: {0}, {1}, {2}" },
        { "EM-03602-15", "Message EM-03602-15" },
      };
}
