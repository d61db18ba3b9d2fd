package oracle.sysman.si.rack.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by ActionUtil, RackDataProvider and SiRackDiscoveryBean.
 */
public class SiRackUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ERROR_EMPTY_TARGET_MSG", "Error empty target" },
        { "ERROR_WRONG_POSITION_AND_OCCUPATION", "Error wrong position and occupation" },
        { "MULTIPLE_TARGEST_FOUND", "Multiple targest found" },
        { "PLACE_TARGET_POSITION_ALREADY_OCCUPIED_ERROR", "Place target position already occupied error" },
        { "RACK_TNT_ZFS_STORAGE_SERVERS", "Rack tnt ZFS storage servers" },
        { "SUGGESTED_OCCUPATION_LABEL", "Suggested occupation" },
        { "TARGET_NOT_FOUND", "Target not found" },
      };
}
