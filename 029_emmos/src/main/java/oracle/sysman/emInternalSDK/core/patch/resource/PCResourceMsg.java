package oracle.sysman.emInternalSDK.core.patch.resource;

import java.util.ListResourceBundle;

/**
 * Default messages read by EmPlanDao.
 */
public class PCResourceMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "OH_NOT_DISCOVER", "Oh not discover: {0}, {1}" },
        { "OH_PLATFORM_INFO_NOT_COLLECT", "Oh platform info not collect: {0}, {1}" },
      };
}
