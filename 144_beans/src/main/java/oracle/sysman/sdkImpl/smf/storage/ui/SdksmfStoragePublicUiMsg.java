package oracle.sysman.sdkImpl.smf.storage.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by EditSnapshotVolume, EditVolumeDetails and ManageStorage.
 */
public class SdksmfStoragePublicUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "DISK_GROUP_NAME", "Disk group name" },
        { "NETAPP_MIN_VOL_SIZE_ERR_M", "Netapp min vol size err m" },
        { "NO_ROW_SELECTED_MSG", "No row selected" },
        { "NO_STORAGE_HARDWARE_ERROR", "No storage hardware error" },
        { "SIZE_NON_ZERO_ERROR", "Size non zero error" },
        { "VOLUME_GB", "Volume GB" },
        { "WRITABLE_SPACE_NON_ZERO_ERROR", "Writable space non zero error" },
      };
}
