package oracle.sysman.xa.analytics.rsc;

import java.util.ListResourceBundle;

/**
 * Default messages read by ExportMetricDataDP.
 */
public class SQLList extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ADD_INDEX_DAILY_ROLLUP_METRIC_DATA_TABLE_SQLFRAGMENT", "Add index daily rollup metric data table sqlfragment" },
        { "ADD_INDEX_HISTORICAL_METRIC_DATA_TABLE_SQLFRAGMENT", "Add index historical metric data table sqlfragment" },
        { "ADD_INDEX_HOURLY_ROLLUP_METRIC_DATA_TABLE_SQLFRAGMENT", "Add index hourly rollup metric data table sqlfragment" },
        { "COMMON_ALTER_TABLE_SQLFRAGMENT", "Common alter table sqlfragment" },
        { "COMMON_CREATE_TABLE_SQLFRAGMENT", "Common create table sqlfragment" },
        { "CREATE_FORECASTS_TABLE_SQLFRAGMENT", "Create forecasts table sqlfragment" },
        { "CREATE_FORECAST_METRIC_DATA_TABLE_SQLFRAGMENT", "Create forecast metric data table sqlfragment" },
        { "CREATE_HISTORICAL_DAILY_ROLLUP_METRIC_DATA_TABLE_SQLFRAGMENT", "Create historical daily rollup metric data table sqlfragment" },
        { "CREATE_HISTORICAL_HOURLY_ROLLUP_METRIC_DATA_TABLE_SQLFRAGMENT", "Create historical hourly rollup metric data table sqlfragment" },
        { "CREATE_HISTORICAL_METRIC_DATA_TABLE_SQLFRAGMENT", "Create historical metric data table sqlfragment" },
        { "CREATE_METRICS_TABLE_SQLFRAGMENT", "Create metrics table sqlfragment" },
        { "CREATE_TARGETS_TABLE_SQLFRAGMENT", "Create targets table sqlfragment" },
      };
}
