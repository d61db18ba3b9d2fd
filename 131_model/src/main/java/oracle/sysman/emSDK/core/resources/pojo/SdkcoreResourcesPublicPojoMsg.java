package oracle.sysman.emSDK.core.resources.pojo;

import java.util.ListResourceBundle;

/**
 * Default messages read by TaskGraphBaseModelImpl.
 */
public class SdkcoreResourcesPublicPojoMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "GENERIC_EXCEPTION_MSG", "Generic exception" },
      };
}
