package oracle.sysman.emas.sdk.rsc;

import java.util.ListResourceBundle;

/**
 * Default messages read by TrainBeanFADiscDiag.
 */
public class EMASMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "STATUS", "Status" },
        { "TEST", "Test" },
      };
}
