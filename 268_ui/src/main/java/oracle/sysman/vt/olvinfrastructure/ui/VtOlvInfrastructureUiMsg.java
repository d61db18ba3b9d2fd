package oracle.sysman.vt.olvinfrastructure.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by NetworkMainPageModel, OlvStorageDiskBean and OlvStorageDomainBean.
 */
public class VtOlvInfrastructureUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "NETWORK_INFRA_LIST_FAILURE", "Network infra list failure" },
        { "NETWORK_INFRA_LIST_FAILURE_DETAIL", "Network infra list failure detail" },
        { "STORAGE_DISK_LIST_FAILURE", "Storage disk list failure" },
        { "STORAGE_DISK_LIST_FAILURE_DETAIL", "Storage disk list failure detail" },
        { "STORAGE_DOMAIN_LIST_FAILURE", "Storage domain list failure" },
        { "STORAGE_DOMAIN_LIST_FAILURE_DETAIL", "Storage domain list failure detail" },
        { "STORAGE_VOLUME_LIST_FAILURE", "Storage volume list failure" },
        { "STORAGE_VOLUME_LIST_FAILURE_DETAIL", "Storage volume list failure detail" },
        { "VNIC_LIST_FAILURE", "Vnic list failure" },
        { "VNIC_LIST_FAILURE_DETAIL", "Vnic list failure detail" },
      };
}
