package oracle.sysman.emfa.rsc;

import java.util.ListResourceBundle;

/**
 * Default messages read by AppsPieRegionModel, EMFAChartDataSource and EMFAMetricPaletteTargetModelRepoless.
 */
public class EMFAMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "CLUSTERS", "Clusters" },
        { "CLUSTERS4COMP", "Clusters 4 comp: {0}" },
        { "COMBINE_LABELS_FORMAT", "Combine labels format: {0}, {1}" },
        { "ELASTIC_SEARCH_INVALID_CREDS", "Elastic search invalid creds: {0}" },
        { "ELASTIC_SEARCH_NAV_CONF_LOG_SETTINGS_PAGE", "Elastic search nav conf log settings page" },
        { "ELASTIC_SEARCH_NO_HOST_SET", "Elastic search no host set: {0}" },
        { "ERROR_FETCHING_DATA", "Error fetching data" },
        { "FUSION_APPLICATIONS", "Fusion applications" },
        { "FUSION_MIDDLEWARE", "Fusion middleware" },
        { "HOSTS", "Hosts" },
        { "INST_PERF_CHART_LABEL_FORMAT", "Inst perf chart label format: {0}, {1}" },
        { "JOIN_SEP", ", " },
        { "NOT_AVAILABLE", "Not available" },
        { "PRODUCTS", "Products" },
        { "RUNNING_ON_FORMAT", "Running on format: {0}" },
        { "SELECTED_COMPONENT", "Selected component: {0}" },
        { "TARGET_COUNT", "Target count" },
      };
}
