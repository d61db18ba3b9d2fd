/*
 * Holds the shared string and number constants for the Exadata analytics export steps, adding them
 * to those inherited from Constants. The camelCase strings act as keys, as the summary step shows
 * when it reads the target status property and the full export directory variable by them. The
 * upper-case strings are allowed values, table and column names, or base file names. A key must
 * keep the same text wherever it is set and read, so changing one value changes what every reader
 * of that key looks up.
 */
package oracle.sysman.xa.analytics;

import oracle.sysman.xa.common.Constants;

/**
 * Extends Constants so callers can reach the inherited constants and these ones through one class
 * name.
 */
public class ExaAnalyticsConstants extends Constants {
	////////////////////////////////////////////////////////////////////////////////
	// Repository constants
	////////////////////////////////////////////////////////////////////////////////

	// Remote Repository constants
	public static final String REMOTE_REPO_EXA_ANALYTICS_SCHEMA_NAME = "EXADATA_ANALYTICS";
	public static final String EXA_ANALYTICS_DEFAULT_DEST_SCHEMA_NAME = "EXADATA_ANALYTICS";

	public static final String EXA_ANALYTICS_EMID = "emId";

	public static final String EXA_ANALYTICS_TARGET_NAME = "targetName";

	public static final String EXA_ANALYTICS_TARGET_TYPE = "targetType";

	public static final String EXA_ANALYTICS_REPOSITORY_TARGET_NAME =
			"remoteRepositoryTargetName";

	public static final String EXA_ANALYTICS_REPOSITORY_TARGET_TYPE =
			"remoteRepositoryTargetType";

	public static final String EXA_ANALYTICS_REPOSITORY_TARGET_CREDENTIAL =
			"remoteRepositoryTargetCredential";

	public static final String EXA_ANALYTICS_EXPORT_DEST_TARGET_NAME =
			"exportDestRepositoryTargetName";

	public static final String EXA_ANALYTICS_EXPORT_DEST_TARGET_TYPE =
			"exportDestRepositoryTargetType";

	public static final String EXA_ANALYTICS_EXPORT_DEST_TARGET_CREDENTIAL =
			"exportDestRepositoryTargetCredential";

	public static final String EXA_ANALYTICS_PURGE_TARGET_NAME =
			"purgeDestRepositoryTargetName";

	public static final String EXA_ANALYTICS_PURGE_TARGET_TYPE =
			"purgeDestRepositoryTargetType";

	public static final String EXA_ANALYTICS_PURGE_TARGET_CREDENTIAL =
			"purgeDestRepositoryTargetCredential";

	public static final String EXA_ANALYTICS_HISTORICAL_START_DATE =
			"historicalDataStartDate";

	public static final String EXA_ANALYTICS_HISTORICAL_END_DATE =
			"historicalDataEndDate";

	public static final String EXA_ANALYTICS_FORECAST_START_DATE =
			"forecastDataStartDate";

	public static final String EXA_ANALYTICS_FORECAST_END_DATE =
			"forecastDataEndDate";

	public static final String EXA_ANALYTICS_EXPORT_DEST_DIR =
			"exportDestDir";

	public static final String EXA_ANALYTICS_INTERNAL_TARGETLIST =
			"dbmachine_list";

	public static final String EXA_ANALYTICS_TARGETLIST_STATUS_PROP =
			"status";

	/**
	 * The summary step counts a target as succeeded only when its status property equals this
	 * exact string, so the value written into that property must match it character for character.
	 */
	public static final String EXA_ANALYTICS_TARGETLIST_STATUS_PROP_SUCCEEDED =
			"suceeded";

	public static final String EXA_ANALYTICS_TARGETLIST_STATUS_PROP_FAILED =
			"failed";

	/**
	 * Key under which the summary step reads the export directory whose files it counts.
	 */
	public static final String EXA_ANALYTICS_INTERNAL_FULL_DIR =
			"exportFullDir";

	public static final String EXA_ANALYTICS_METRIC_LIST = "metricList";

	public static final String EXA_ANALYTICS_EXPORT_FORMAT = "format";

	public static final String EXA_ANALYTICS_EXPORT_FORMAT_CSV = "CSV";

	public static final String EXA_ANALYTICS_FORECAST_NAME = "forecastName";

	public static final String EXA_ANALYTICS_EXPORT_OPTION = "exportOption";

	public static final String EXA_ANALYTICS_OPTION_HISTORICAL = "HISTORICAL";

	public static final String EXA_ANALYTICS_OPTION_FORECAST = "FORECAST";

	public static final String EXA_ANALYTICS_OPTION_BOTH = "BOTH";

	public static final String EXA_ANALYTICS_EXPORT_DESTINATION =
			"exportDestination";

	/**
	 * The export destination and purge destination repository values are both EM_REPOSITORY, kept
	 * as two constants.
	 */
	public static final String EXA_ANALYTICS_EXPORT_DESTINATION_REPOSITORY =
			"EM_REPOSITORY";

	public static final String EXA_ANALYTICS_DATA_TYPE = "dataType";

	public static final String EXA_ANALYTICS_PURGE_DESTINATION =
			"purgeDestination";

	public static final String EXA_ANALYTICS_PURGE_DESTINATION_LOCAL_REPOSITORY =
			"EM_REPOSITORY";

	/**
	 * Same table name as EXA_ANALYTICS_HISTORICAL_METRIC_DATA_TABLE_NAME, and the forecast table
	 * name below repeats EXA_ANALYTICS_FORECAST_METRIC_DATA_TABLE_NAME; edit both members of a
	 * pair to keep them in step.
	 */
	public static final String EXA_ANALYTICS_HISTORICAL_TABLE_NAME =
			"EXADATA_HISTORICAL_METRIC_DATA";

	public static final String EXA_ANALYTICS_FORECAST_TABLE_NAME =
			"EXADATA_FORECAST_METRIC_DATA";

	public static final int EXA_ANALYTICS_EXPORT_JDBC_FETCH_SIZE = 1000;

	/**
	 * Comma separator, matching the CSV export format value above.
	 */
	public static final char DELIMITER = ',';

	/**
	 * Pattern for input dates carrying a time zone offset: XXX accepts forms such as +05:30 or Z,
	 * so 2021-03-01T08:00:00+05:30 matches.
	 */
	public static final String EXA_ANALYTICS_INPUT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX";

	/**
	 * Output pattern with no zone and no T separator; the input instant above prints as 2021-03-01
	 * 08:00:00 when formatted in the same +05:30 zone.
	 */
	public static final String EXA_ANALYTICS_EXPORT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	public static final String EXA_ANALYTICS_HISTORICAL_TABLES =
			"historicalDataScope";

	public static final String EXA_ANALYTICS_HISTORICAL_TABLES_RAW =
			"FINE_GRAINED";

	public static final String EXA_ANALYTICS_HISTORICAL_TABLES_HOURLY_ROLLUP =
			"HOURLY_ROLLUP";

	public static final String EXA_ANALYTICS_HISTORICAL_TABLES_DAILY_ROLLUP =
			"DAILY_ROLLUP";

	public static final String EXA_ANALYTICS_HISTORICAL_TABLES_ALL =
			"ALL";

	public static final String EXA_ANALYTICS_HISTORICAL_TABLES_ALL_ROLLUP =
			"ALL_ROLLUP";

	public static final String EXA_ANALYTICS_HISTORICAL_DAILY_ROLLUP_TABLE_NAME =
			"DAILY_HIST_ROLLUP_METRIC_DATA";

	public static final String EXA_ANALYTICS_HISTORICAL_HOURLY_ROLLUP_TABLE_NAME =
			"HOURLY_HIST_ROLLUP_METRIC_DATA";
	
	/**
	 * Base names for the exported files, one for each data table; the extension constant holds csv
	 * without a leading dot.
	 */
	public static final String EXA_ANALYTICS_HISTORICAL_RAW_FILENAME =
			"historic_metric_data";
	
	public static final String EXA_ANALYTICS_FORECAST_METRIC_DATA_FILENAME =
			"forecast_metric_data";
	
	public static final String EXA_ANALYTICS_HISTORICAL_HOURLY_ROLLUP_FILENAME =
			"historic_hourly_rollup_data";
	
	public static final String EXA_ANALYTICS_HISTORICAL_DAILY_ROLLUP_FILENAME =
			"historic_daily_rollup_data";
	
	public static final String EXA_ANALYTICS_METRICS_FILENAME =
			"metrics";
	
	public static final String EXA_ANALYTICS_FILE_EXTENSION_CSV =
			"csv";
	public static final String EXA_ANALYTICS_REPOSITORY_SCHEMA_NAME =
			"repositorySchemaName";
	
	public static final String EXA_ANALYTICS_TARGETS_TABLE_NAME =
			"EXADATA_TARGETS";
	
	public static final String EXA_ANALYTICS_HISTORICAL_METRIC_DATA_TABLE_NAME =
			"EXADATA_HISTORICAL_METRIC_DATA";
	
	public static final String EXA_ANALYTICS_FORECAST_METRIC_DATA_TABLE_NAME =
			"EXADATA_FORECAST_METRIC_DATA";
	public static final String EXA_ANALYTICS_FORECASTS_TABLE_NAME =
			"EXADATA_FORECASTS";

	public static final String EXA_ANALYTICS_METRICS_TABLE_NAME =
			"EXADATA_METRICS";
	
	public static final String EXA_ANALYTICS_FORECASTS_START_TIME_COLUMN_NAME =
			"FORECAST_PERIOD_START_TIME";
	
	public static final String EXA_ANALYTICS_FORECASTS_END_TIME_COLUMN_NAME =
			"FORECAST_PERIOD_END_TIME";

	public static final String EXA_ANALYTICS_PREVIEW_ONLY =
			"previewOnly";
	public static final String EXA_ANALYTICS_VALUE_TRUE =
			"TRUE";


	// Interval constants
	public static final int FULL_INTERVAL   = -1;
	public static final int HOURLY_INTERVAL = 1;
	public static final int DAILY_INTERVAL  = 24;
	public static final int WEEKLY_INTERVAL = 168;

}
