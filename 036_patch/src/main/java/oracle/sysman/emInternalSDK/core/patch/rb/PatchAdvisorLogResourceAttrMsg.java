package oracle.sysman.emInternalSDK.core.patch.rb;

import java.util.ListResourceBundle;

/**
 * Default messages read by InitFA.
 */
public class PatchAdvisorLogResourceAttrMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "EM-01917_ACTION_1", "EM 01917 action 1" },
        { "EM-01917_CAUSE_1", "EM 01917 cause 1" },
      };
}
