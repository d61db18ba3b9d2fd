package oracle.sysman.cat.common.model;

import java.util.ListResourceBundle;

/**
 * Default messages read by SPECUtility.
 */
public class CatCommonModelMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "SPEC_ACKNOWLEDGEMENT", "Spec acknowledgement: {0}, {1}" },
      };
}
