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
        { "BIGDATA", "Bigdata" },
        { "EIGHTH", "Eighth" },
        { "ERROR_EMPTY_TARGET_MSG", "Error empty target" },
        { "ERROR_WRONG_POSITION_AND_OCCUPATION", "Error wrong position and occupation" },
        { "EXADATA", "Database machine" },
        { "EXADATA_SL", "Database machine SL" },
        { "EXADATA_STORAGE_EXPANSION", "Database machine storage expansion" },
        { "EXALOGIC", "Middleware machine" },
        { "FACING_BACK", "Facing back" },
        { "FACING_FRONT", "Facing front" },
        { "FACING_FULL", "Facing full" },
        { "FULL", "Full" },
        { "GENERIC", "Generic" },
        { "HALF", "Half" },
        { "HORIZONTAL_POSITION_FULL", "Horizontal position full" },
        { "MULTIPLE_TARGEST_FOUND", "Multiple targest found: {0}" },
        { "OPCA", "Opca" },
        { "OPCM", "Opcm" },
        { "PLACE_TARGET_POSITION_ALREADY_OCCUPIED_ERROR", "Place target position already occupied error" },
        { "QUARTER", "Quarter" },
        { "RACK_TNT_COMPUTE_NODES", "Rack tnt compute nodes" },
        { "RACK_TNT_ETHERNET_SWITCHES", "Rack tnt ethernet switches" },
        { "RACK_TNT_FOLDER_EXADATA_KVM_SWITCHES", "Rack tnt folder exadata kvm switches" },
        { "RACK_TNT_FOLDER_EXADATA_STORAGE_SERVERS", "Rack tnt folder exadata storage servers" },
        { "RACK_TNT_FOLDER_PDUS", "Rack tnt folder pdus" },
        { "RACK_TNT_IB_SWITCHES", "Rack tnt ib switches" },
        { "RACK_TNT_NETWORK_SWITCHES", "Rack tnt network switches" },
        { "RACK_TNT_XSIGO_SWITCHES", "Rack tnt xsigo switches" },
        { "RACK_TNT_ZFS_STORAGE_SERVERS", "Rack tnt ZFS storage servers" },
        { "SELECTED_TARGET_DIALOG_TITLE", "Selected target dialog title" },
        { "SUGGESTED_OCCUPATION_LABEL", "Suggested occupation" },
        { "SUPERCLUSTER", "Engineered cluster" },
        { "TARGET_NOT_FOUND", "Target not found: {0}" },
        { "UNDEFINED", "Undefined" },
        { "ZDLRA", "Recovery appliance" },
      };
}
