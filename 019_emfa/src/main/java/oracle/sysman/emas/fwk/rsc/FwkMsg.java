package oracle.sysman.emas.fwk.rsc;

import java.util.ListResourceBundle;

/**
 * Default messages read by InstanceHomeView and PFHomeView.
 */
public class FwkMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "MEMBERS", "Members" },
      };
}
