package oracle.sysman.ssa.dbaas.model.cloud.maintain.rb;

import java.util.ListResourceBundle;

/**
 * Default messages read by PoolSubscriptionBean.
 */
public class DbaasCloudMaintainenceProps extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "GIIMAGE_SUBSCRBE_ERROR", "Giimage subscrbe error" },
      };
}
