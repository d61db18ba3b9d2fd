package oracle.sysman.vi.cloudem.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by ReportTabView, and the dashboard's texts UiUtils reads.
 */
public class ViCloudEmUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "CEM_ANY", "Cem any" },
        { "CEM_ASSOC_CUSTOMERS", "Cem assoc customers" },
        { "CEM_ASSOC_INFRA", "Cem assoc infra" },
        { "CEM_ASSOC_SERVICES", "Cem assoc services" },
        { "CEM_CLICK_TO_TOGGLE_VALUES", "Cem click to toggle values" },
        { "CEM_CLOUD_CAPACITY", "Cem cloud capacity" },
        { "CEM_COUNTS", "Cem counts" },
        { "CEM_CPUS", "Cem CPUs" },
        { "CEM_CUSTOMERS", "Cem customers" },
        { "CEM_CUSTOMERS_ARE_SELECTED", "Cem customers are selected" },
        { "CEM_DATA_CENTER", "Cem data center" },
        { "CEM_DATA_CENTER_NO_DATA", "Cem data center no data" },
        { "CEM_EMPTY_NAME", "Cem empty name" },
        { "CEM_EMPTY_URL", "Cem empty URL" },
        { "CEM_IMPACTED_CUSTOMERS", "Cem impacted customers" },
        { "CEM_INFRASTRUCTURE", "Cem infrastructure" },
        { "CEM_INFRA_ARE_SELECTED", "Cem infra are selected" },
        { "CEM_INFRA_OUTAGE", "Cem infra outage" },
        { "CEM_INFRA_OUTAGES", "Cem infra outages" },
        { "CEM_LAST24_HOURS", "Cem last24 hours" },
        { "CEM_LAST3_DAYS", "Cem last3 days" },
        { "CEM_LAST_2M", "Cem last 2m" },
        { "CEM_LAST_2W", "Cem last 2w" },
        { "CEM_LAST_4W", "Cem last 4w" },
        { "CEM_LAST_7D", "Cem last 7d" },
        { "CEM_MEM", "Cem mem" },
        { "CEM_MIXED_SELECTIONS", "Cem mixed selections" },
        { "CEM_NO_CUSTOMER_NAMES_CONTAIN", "Cem no customer names contain" },
        { "CEM_NO_DATA", "Cem no data" },
        { "CEM_NO_IMPACTED_CUSTOMERS", "Cem no impacted customers" },
        { "CEM_NO_OUTAGES", "Cem no outages" },
        { "CEM_OCPUS", "Cem OCPUs" },
        { "CEM_REGION", "Cem region" },
        { "CEM_REMOVE_REPORT_CONFIRM", "Cem remove report confirm: {0}" },
        { "CEM_SERVICE", "Cem service" },
        { "CEM_SERVICES", "Cem services" },
        { "CEM_SERVICE_COUNTS", "Cem service counts" },
        { "CEM_SERVICE_OUTAGE", "Cem service outage" },
        { "CEM_SERVICE_OUTAGES", "Cem service outages" },
        { "CEM_SERVICE_STATUS", "Cem service status" },
        { "CEM_STATUS", "Cem status" },
        { "CEM_TARGET", "Cem target" },
        { "CEM_TARGETS", "Cem targets" },
        { "CEM_TARGET_STATUS", "Cem target status" },
      };
}
