/*
 * Exports the data of one target's hierarchy to CSV files in a directory or into the tables of a
 * second repository database. The exported data covers the target rows, metric definitions,
 * forecast values and forecast metadata, and raw, hourly-rollup and daily-rollup historical metric
 * data. execute runs a hierarchical CONNECT BY query below the current target and turns the rows
 * of type host, oracle_exadata and osm_cluster into a literal predicate. It combines that
 * predicate with metric, date and forecast-name filters and passes the resulting clauses to
 * exportToFileSystem or exportToRepository. Large time-series tables are read in consecutive time
 * windows, binding em_id and then the window start and end each time, and are appended to one file
 * or copied in batches after a delete. Both paths export targets, then metrics, then forecasts,
 * then history, and execute records the outcome in the target's status property.
 */
package oracle.sysman.xa.analytics;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class ExportMetricDataDP extends ExaAnalyticsBaseDP
{
  private static Logger mLogger = Logger.getLogger(ExportMetricDataDP.class.getName());
  /**
   * Holds the SQL text fragments, looked up by key, that create the destination tables and their
   * indexes; it is loaded once per instance in the constructor.
   */
  ResourceBundle        sqlResourceBundle;
  
  // Date format used for timestamp values written to CSV files:
  protected DateFormat exportDf;
  

  /**
   * Loads the SQL fragment bundle with a fixed en/US locale, so the same fragment set is picked
   * whatever the JVM default locale is. Sets the CSV timestamp pattern to a 24-hour date-time with
   * whole seconds, so any fractional seconds are dropped on output.
   */
  public ExportMetricDataDP()
  {
    Locale locale = new Locale("en", "US");   
    sqlResourceBundle = ResourceBundle.getBundle(
      "oracle.sysman.xa.analytics.rsc.SQLList", 
      locale);
    exportDf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  }
  
  /**
   * Runs the export for the current target and returns null on success. On any exception it marks
   * the target status failed, logs, and rethrows a ProcedureException that keeps the original
   * cause. The finally block closes the last statement, the last result set and the source
   * connection whatever happened.
   */
  public Object execute(ExecutionContext execContext, 
                        Object[] arglist) throws ProcedureException
  {
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    Target target = execContext.getCurrentTarget();
    try
    {
      displayNLSMessage(execContext, "EXA_ANAL_EXPORTING_TARGET_NAME", 
        new String[]{target.getName()});

      // The source repository connection is opened first and reused by every query on both export
      // paths; it is closed only in the finally block below.
      conn = getRemoteRepositoryConnection(execContext);
      String emId = getEMId(execContext);  
      
      // Compute target hierarchy clause from targetName:
      String targetHierarchySql = 
        "select target_name, target_type, prior  target_name, timezone " +      
        " from EXADATA_TARGETS" +
        " connect by prior target_guid = parent_guid" +  
        " start with (parent_guid is null  AND UPPER(target_name)='"+ target.getName().toUpperCase().replace("'", "''")+"'";
        // The em_id condition sits inside the start-with parentheses and is the statement's only
        // placeholder, bound at index 1 below; exportToFileSystem reruns this same text with the
        // same single binding. The target name is instead inlined, uppercased and with quotes
        // doubled, and compared with UPPER(target_name), so the root match ignores case.
        targetHierarchySql += " AND em_id=?";
        targetHierarchySql += ")";      
      stmt = conn.prepareStatement(targetHierarchySql);
      stmt.setString(1, emId);
      rs = stmt.executeQuery();
      
      // Consumes the hierarchy rows (name in column 1, type in column 2) into a literal target
      // predicate; the result set is spent after this, so it is closed next.
      String whereClause = generateTargetClause(rs);
            
      if (rs != null) 
        rs.close();
  
      // Build date filter clause from options.
      String forecastDateFilterClause = "";
      // Two forecast date filters are kept: forecastDateFilterClause comes from the one-argument
      // overload and is used when reading forecast names, while forecastsDateFilterClause names
      // the FORECAST_PERIOD start and end columns and filters the EXADATA_FORECASTS metadata.
      String forecastsDateFilterClause = "";
      String forecastNameClause = "";
      // Stays true only when the job supplies forecast names. When it turns false, the names found
      // in the data only show that some forecast exists, and the filters built later carry no name
      // condition.
      boolean forecastNameSpecified = true;
      // A null date means no bound was given; later steps then look up the minimum or maximum time
      // in the table being exported instead.
      Date histStartDate = null;
      Date histEndDate = null;
      Date forecastStartDate = null;
      Date forecastEndDate = null;
      String metricFilterClause = "";      
      // This full date filter is added only to the clauses used for windowed reads, whose window
      // start and end are bound afresh for every chunk.
      String fullMetricDataDateFilterClause = generateFullMetricDataDateFilterClause();
      // Process Export Historical options:
      if (isExportHistorical(execContext)) 
      {
        histStartDate = getHistoricalStartDate(execContext);
        histEndDate = getHistoricalEndDate(execContext);        
      }
      
      // Process Export Forecast options:  
      if (isExportForecast(execContext)) 
      {
        forecastStartDate = getForecastStartDate(execContext);
        forecastEndDate = getForecastEndDate(execContext);
        forecastDateFilterClause = generateForecastDateFilterClause(execContext);
        forecastsDateFilterClause = generateForecastDateFilterClause(execContext, 
          "FORECAST_PERIOD_START_TIME", "FORECAST_PERIOD_END_TIME", true);        
        forecastNameClause = getForecastNameClause(execContext);
  
        // Null and empty are treated alike: with no names given, the distinct forecast names
        // present for these targets inside the forecast date range are read and turned into an IN
        // list.
        if (forecastNameClause == null || forecastNameClause.equals("")) 
        {
          forecastNameSpecified = false;
          String sql="select DISTINCT forecast_name "+
                     "FROM EXADATA_FORECAST_METRIC_DATA "+
                     "   where " + whereClause+
                     forecastDateFilterClause;      
          
          // The hierarchy statement is closed before the variable is reused, because the finally
          // block closes only whatever stmt holds last.
          JDBCUtil.close(stmt);
          stmt = conn.prepareStatement(sql);
          // Placeholders are bound in start-then-end order, one per non-null date. This assumes
          // forecastDateFilterClause has a placeholder for each bound that was given; whereClause
          // itself holds none.
          int bindIndex = 1;
          if (forecastStartDate != null)
          {
            stmt.setTimestamp(bindIndex, new Timestamp(forecastStartDate.getTime()));
            bindIndex++;
          }        
          if (forecastEndDate != null)
          {
            stmt.setTimestamp(bindIndex, new Timestamp(forecastEndDate.getTime()));
            bindIndex++;
          }       
          rs = stmt.executeQuery();
          // An empty result yields an empty string, which both export paths read as no forecast
          // being associated with the target.
          forecastNameClause = generateForecastNameClause(rs);     
          if (rs != null) 
            rs.close();
        }
      }
      metricFilterClause = getMetricFilter(execContext);
    
      // Five predicates are built from the same target clause and metric filter. The plain
      // historic and forecast ones carry no dates and feed the minimum and maximum time lookups.
      // The two full variants add the windowed date filter for chunked reads, and the last one
      // adds the forecast-period filter for forecast metadata. Forecast names are added only when
      // the job supplied them.
      String historicFilterClause = buildFilterClause(whereClause, "", metricFilterClause);
      String fullHistoricFilterClause = buildFilterClause(whereClause, fullMetricDataDateFilterClause, metricFilterClause);
      String forecastFilterClause = buildFilterClause(whereClause, "", metricFilterClause, forecastNameSpecified ? forecastNameClause : null);
      String fullForecastFilterClause = buildFilterClause(whereClause, fullMetricDataDateFilterClause, metricFilterClause, forecastNameSpecified ? forecastNameClause : null);      
      String forecastsFilterClause = buildFilterClause(whereClause, forecastsDateFilterClause, metricFilterClause, forecastNameSpecified ? forecastNameClause : null);    
    
      boolean exportToFileSystem = isExportToFileSystem(execContext);
    
      if (!exportToFileSystem) 
      {              
        // Arguments map by position onto differently named parameters: fullHistoricFilterClause
        // arrives as historicFilterClause, whereClause as targetsClause, and the dateless historic
        // and forecast clauses as the MinusTimeRange parameters.
        exportToRepository(execContext, conn, target,
          histStartDate, histEndDate, fullHistoricFilterClause,
          forecastStartDate, forecastEndDate, fullForecastFilterClause, 
          forecastNameClause, forecastsFilterClause,          
          whereClause, historicFilterClause, forecastFilterClause);
      } 
      else 
      {
        // The file path also receives targetHierarchySql, so the same hierarchy query can be rerun
        // and written out as the targets CSV.
        exportToFileSystem(execContext, conn, target,
          targetHierarchySql, histStartDate, histEndDate, fullHistoricFilterClause, 
          forecastStartDate, forecastEndDate, fullForecastFilterClause,
          forecastNameClause, forecastsFilterClause,          
          whereClause, historicFilterClause, forecastFilterClause);
      }
      // Reached only when the chosen export path returned without throwing.
      setTargetExportStatus(execContext, target, "suceeded");
    }
    catch (Exception e)
    {
      // The status is recorded before rethrowing, so the job shows a failed target even though the
      // exception still propagates.
      setTargetExportStatus(execContext, target, "failed");
      mLogger.severe("ExportMetricDataDP Exception:" + e.getMessage());
      throw new ProcedureException(e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
      JDBCUtil.close(conn);
    }
    return null;
  } 
  
  /**
   * Writes each section to its own CSV file under the exportFullDir directory, naming each file
   * after the target. For a target named exa1 the files are exa1.csv, exa1_metrics.csv,
   * exa1_forecast_metric_data.csv, exa1_forecast_metadata.csv, exa1_historic_metric_data.csv and
   * the two rollup files. Existing files with these names are overwritten. Sections run in the
   * order targets, metrics, forecasts, history.
   */
  private void exportToFileSystem(ExecutionContext execContext,
    Connection conn, 
    Target target, 
    String targetHierarchySql, 
    Date histStartDate, Date histEndDate, String historicFilterClause,
    Date forecastStartDate, Date forecastEndDate, String forecastFilterClause, String forecastNameClause,
    String forecastsFilterClause, String targetsClause,
    String historicFilterMinusTimeRangeClause, String forecastFilterMinusTimeRangeClause)
    throws SQLException,
           ProcedureException
  {
    String sql = "";
    boolean forecastAvailable = true;
    String exportDestDir = extractStringVariable(execContext, "exportFullDir"); 
    
    // Export Targets:
    displayNLSMessage(execContext, "EXA_ANAL_EXPORTING_TARGET_HIERARCHY");  
    // The directory and file name are joined with a forward slash on every platform.
    String exportFileLoc = exportDestDir + "/"  + target.getName()+".csv"; 
    
    // Reruns the hierarchy query; its single em_id placeholder matches the em_id that
    // generateExportInCSV always binds first.
    boolean exportAvailable = generateExportInCSV(conn, execContext, targetHierarchySql, exportFileLoc);
    if (!exportAvailable) 
      displayNLSMessage(execContext, "EXA_ANAL_NO_ROWS_TO_EXPORT");
    else 
      displayNLSMessage(execContext, "EXA_ANAL_EXPORT_LOCATION_SUCCEEDED", new String[]{exportFileLoc});
     
    displayNewline(execContext) ;
    // Export Metrics
    displayNLSMessage(execContext, "EXA_ANAL_EXPORTING_METRICS");
    exportFileLoc = exportDestDir + "/"  + target.getName()+"_metrics.csv"; 
    
    // The metric definitions are filtered by em_id, bound first by generateExportInCSV, and by the
    // literal target predicate, which has no placeholders, so nothing else needs binding.
    String metricsSql="select EM_ID, TARGET_NAME, TARGET_TYPE, METRIC_NAME, METRIC_COLUMN, KEY_PART_1, KEY_PART_2, KEY_PART_3, KEY_PART_4,KEY_PART_5,KEY_PART_6,KEY_PART_7, METRIC_UNIT, DISPLAY_NAME, METRIC_DESCRIPTION "+       
                      "FROM EXADATA_METRICS WHERE em_id=? AND "+targetsClause;
    
    exportAvailable = generateExportInCSV(conn, execContext, metricsSql, exportFileLoc);
    
    if (!exportAvailable) 
      displayNLSMessage(execContext, "EXA_ANAL_NO_ROWS_TO_EXPORT");
    else 
      displayNLSMessage(execContext, "EXA_ANAL_EXPORT_LOCATION_SUCCEEDED", new String[]{exportFileLoc});
    displayNewline(execContext);
    
    // forecastNameClause is never null here: execute starts it as an empty string and replaces it
    // with a name list or with the output of generateForecastNameClause, which is empty when no
    // names are found.
    if (forecastNameClause.equals("")) 
      forecastAvailable = false;
    // Process Export Forecast options:  
    if (isExportForecast(execContext)) 
    {
      if (!forecastAvailable) 
      {
        displayNLSMessage(execContext, "EXA_ANAL_EXPORT_NO_FORECAST_ASSOCIATED");
        displayNewline(execContext);
      } 
      else 
      {        
        String tableName="EXADATA_FORECAST_METRIC_DATA";
        String fileName = "forecast_metric_data";
        // export values, values_low and values_high
        String selectSqlClause= "select em_id, forecast_name, target_name, target_type,  "+
                                "metric_name, metric_column, key_part_1, key_part_2, key_part_3, key_part_4, key_part_5, key_part_6, key_part_7,  "+
                                "metric_value, metric_time, metric_unit, METRIC_VALUE_LOW, METRIC_VALUE_HIGH ";
        // Forecast values go through the same windowed writer as history. fullForecastFilterClause
        // is used so that each window's start and end bind into its date filter, and the window
        // length is 168, which matches the one-week note when read as hours.
        String exportingTableMessage = "EXA_ANAL_EXPORTING_FORECASTING_DATA";
        //fetch data 1 week at a time
        exportForecastMetricDataToFile(execContext, conn, target, 
          forecastStartDate, forecastEndDate, 
          exportDestDir, 
          fileName, exportingTableMessage, tableName, 
          forecastFilterClause, forecastFilterMinusTimeRangeClause, 
          selectSqlClause, 
          168); 
        
        displayNLSMessage(execContext, "EXA_ANAL_EXPORTING_FORECASTING_METADATA");
        exportFileLoc = exportDestDir + "/"  + target.getName()+"_forecast_metadata.csv"; 
        // The metadata query binds em_id and then the forecast start and end, each only where it
        // is non-null and in that order, so forecastsFilterClause must hold a placeholder for each
        // bound that was given.
        sql = "select "+
              " FORECAST_NAME,EM_ID,TARGET_NAME,TARGET_TYPE,METRIC_NAME,METRIC_COLUMN, KEY_PART_1, KEY_PART_2,KEY_PART_3, KEY_PART_4, KEY_PART_5, KEY_PART_6, KEY_PART_7, "+
              "MODEL_PERIOD, FORECAST_PERIOD, FORECAST_INTERVAL, FORECAST_TYPE, ALGORITHM, FORECAST_START_TIME, FORECAST_COMPLETION_TIME, FORECAST_TIME_SEC, "+
              "STATUS, MODEL_PERIOD_START_TIME, MODEL_PERIOD_END_TIME, MODEL_PERIOD_DATA_COUNT, FORECAST_PERIOD_START_TIME, FORECAST_PERIOD_END_TIME, FORECAST_PERIOD_DATA_COUNT, "+
              "LABEL, COMMENTS "+              
              "FROM EXADATA_FORECASTS WHERE em_id=? AND "+forecastsFilterClause;        
        exportAvailable = generateExportInCSV(conn, execContext, sql, exportFileLoc, df, forecastStartDate, forecastEndDate);
        
        if (!exportAvailable) 
          displayNLSMessage(execContext, "EXA_ANAL_NO_ROWS_TO_EXPORT");
        else 
        {
          displayNLSMessage(execContext, "EXA_ANAL_EXPORT_LOCATION_SUCCEEDED", new String[]{exportFileLoc});
          displayNewline(execContext) ;
        }
      }      
    }
    // Historical data goes into up to three files, one for each selected table option, and each
    // option is checked independently of the others.
    if (isExportHistorical(execContext)) 
    {
      displayNLSMessage(execContext, "EXA_ANAL_EXPORTING_HISTORICAL_DATA");
      // Process Export Historical options:
      // Export raw historic table:
      if (isExportRawHistoricalTableOption(execContext)) 
      {
        String tableName = "EXADATA_HISTORICAL_METRIC_DATA";
        // Missing bounds are filled from the raw table itself using the dateless filter, so the
        // windows span all matching rows. If the start lookup yields null, exportMetricDataToFile
        // reports no rows without opening a file.
        Date fineGrainedHistStartDate = histStartDate;
        Date fineGrainedHistEndDate = histEndDate;
        if (histStartDate == null) 
        {
          fineGrainedHistStartDate = getMinDate(execContext, conn, tableName, historicFilterMinusTimeRangeClause);
        }
        if (histEndDate == null) 
        {
          fineGrainedHistEndDate = getMaxDate(execContext, conn, tableName, historicFilterMinusTimeRangeClause);
        }
        // Rows are ordered by time and then by target, metric and key within each window. Because
        // the windows advance forward without overlap, the whole file comes out in time order.
        sql="select em_id, target_name, target_type, metric_name, metric_column, "+
            "key_part_1, key_part_2, key_part_3, key_part_4, key_part_5, key_part_6, key_part_7, "+
            "metric_value, metric_time, metric_unit  "+            
            "FROM EXADATA_HISTORICAL_METRIC_DATA "+
            "   where em_id=? AND " + historicFilterClause +
            " ORDER BY metric_time, target_name, metric_name, metric_column, key_part_1";
        // The raw table uses an interval of 1, the smallest value used here, against 24 for hourly
        // rollups and 168 for daily rollups.
        exportMetricDataToFile(execContext, conn, target, 
                               fineGrainedHistStartDate, fineGrainedHistEndDate, exportDestDir, 
                               sql, "historic_metric_data", "EXA_ANAL_EXPORTING_RAW_HISTORICAL_DATA",1);
      }  
      // Export hourly rollup table:  
      if (isExportHourlyRollupHistoricalTableOption(execContext)) 
      {
        //fetch data 1 day at a time
        String tableName = "HOURLY_HIST_ROLLUP_METRIC_DATA";
        String fileName = "historic_hourly_rollup_data";
        String exportingTableMessage = "EXA_ANAL_EXPORTING_HOURLY_ROLLUP_HISTORICAL_DATA";
        
        // The window lengths follow the rollup grain: 24 for the hourly rollup goes with the
        // one-day note above, and 168 for the daily rollup with the one-week note.
        exportRollupMetricDataToFile(execContext, conn, target, 
          histStartDate, histEndDate, exportDestDir, 
          fileName, exportingTableMessage, tableName, 
          historicFilterClause, historicFilterMinusTimeRangeClause, 
          24);         
      } 
  
      if (isExportDailyRollupHistoricalTableOption(execContext)) 
      { 
        //fetch data 1 week at a time
        String tableName = "DAILY_HIST_ROLLUP_METRIC_DATA";
        String fileName = "historic_daily_rollup_data";
        String exportingTableMessage = "EXA_ANAL_EXPORTING_DAILY_ROLLUP_HISTORICAL_DATA";
        
        exportRollupMetricDataToFile(execContext, conn, target, 
          histStartDate, histEndDate, exportDestDir, 
          fileName, exportingTableMessage, tableName, 
          historicFilterClause, historicFilterMinusTimeRangeClause, 
          168);            
      }    
    }
  }

  /**
   * Common last step for every windowed file export: it names the file <target>_<fileName>.csv and
   * runs the windowed writer only when a start date exists. It then reports either the no-rows
   * message or the file location. With a start date the writer returns true even when every window
   * was empty, so the location message is shown and the file exists, possibly holding no rows.
   */
  private void exportMetricDataToFile(ExecutionContext execContext, 
    Connection conn, 
    Target target, 
    Date startDate, Date endDate,
    String exportDestDir,    
    String sql,
    String fileName, //file name
    String exportingTableMessage,
    int processingInterval)
    throws SQLException,
           ProcedureException
  {
    String exportFileLoc = exportDestDir + "/"  + target.getName()+"_"+fileName+".csv"; 
    displayNLSMessage(execContext, exportingTableMessage);          
    boolean exportAvailable = false;   
    if (startDate != null) 
    {
      exportAvailable = generateExportInCSV(conn, execContext, 
        sql, exportFileLoc, df, startDate, endDate, processingInterval);                      
    }
    if (!exportAvailable) 
      displayNLSMessage(execContext, "EXA_ANAL_NO_ROWS_TO_EXPORT");
    else 
      displayNLSMessage(execContext, "EXA_ANAL_EXPORT_LOCATION_SUCCEEDED", new String[]{exportFileLoc});

    displayNewline(execContext) ;

  }

  /**
   * Header-writing form used by the single-query export; the windowed export calls the
   * three-argument form instead so that the header is written only once.
   */
  private long extractToCSVFile(ResultSet rs, BufferedWriter bw) 
  throws java.io.FileNotFoundException, SQLException, java.io.IOException
  {
    return extractToCSVFile(rs, bw, true);
  }
 
// Writes the result set as CSV rows; timestamp values are formatted with exportDf and written unquoted.
  private long extractToCSVFile(ResultSet rs, 
    BufferedWriter bw,
    boolean header) 
    throws java.io.FileNotFoundException, 
    SQLException, java.io.IOException
  {
    // Counts data rows only, not the header line. The column count is read once from the metadata
    // and reused for every row. Fields are joined by commas with none after the last, and each row
    // ends with the platform line separator.
    int numRows = 0;
    int columnCount = rs.getMetaData().getColumnCount();   
    // Build Header
    if (header)
    { 
      writeHeader(rs.getMetaData(), columnCount, bw);
    }
     
    while (rs.next()) 
    {
      StringBuilder sb = new StringBuilder();

      for (int i = 1; i <= columnCount; i++) 
      {
        Object value = rs.getObject(i);
        // A null column value fails instanceof, so nulls fall to the else branch and are written
        // as an empty field; for example a row of 7, null, abc becomes 7,,abc.
        if (value instanceof Timestamp) 
        {
          // Datetime values are retrieved using exportDf as a string.
          sb.append(value == null ? "" : exportDf.format((Timestamp) value));
        } 
        else 
        {
          // all other values are retrieved as string.
          sb.append(value == null ? "" : value.toString());
        }
        if (i!=columnCount)
          sb.append(',');
      }
      sb.append(System.lineSeparator());
      bw.write(sb.toString());
      numRows++;
    }
    return numRows;
  }  
  
  /**
   * Writes the column names reported by the driver, comma-separated on one line. The names come
   * from the select lists, so renaming or aliasing a selected column changes the CSV header.
   */
  private static void writeHeader(ResultSetMetaData rsmd,
   int columnCount, BufferedWriter bw)
   throws SQLException, java.io.IOException {    
    for (int i = 1; i <= columnCount; i++) 
    {
      bw.write(rsmd.getColumnName(i));
      if (i!=columnCount)
        bw.write(',');
    }    
    bw.write(System.lineSeparator());
  }  
  
  /**
   * Single-query export with only em_id bound; it writes the target hierarchy and metric
   * definition files.
   */
  private boolean generateExportInCSV(Connection conn, 
    ExecutionContext execContext, String sql, String exportFileName) throws ProcedureException
  {
    return generateExportInCSV(conn, execContext, 
      sql, exportFileName, null);
  }  

  private boolean generateExportInCSV(Connection conn, 
    ExecutionContext execContext, String sql, String exportFileName,
    DateFormat df) throws ProcedureException
  { 
    return generateExportInCSV(conn, execContext, 
      sql, exportFileName, 
      df, null, null);
  }
  /**
   * Runs sql once and streams every row into a new file with a header. em_id is bound at index 1,
   * followed by the start and end timestamps only where they are given. Returns false without
   * creating any file when the query has no rows. Any failure, file errors included, is logged and
   * rethrown as a ProcedureException whose message names the file.
   */
  private boolean generateExportInCSV(Connection conn, 
    ExecutionContext execContext, 
    String sql, String exportFileName, 
    DateFormat df,
    Date startTime, Date endTime) 
    throws ProcedureException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    BufferedWriter bw = null;
    try
    {
      String emId = getEMId(execContext);      
      stmt = conn.prepareStatement(sql);
      // A fetch size of 1000 asks the driver to pull rows in round trips of that size, which
      // matters for the large tables streamed here.
      stmt.setFetchSize(1000);
      int bindIndex = 1;
      stmt.setString(bindIndex, emId);
      bindIndex++;
      if (startTime != null) 
      {        
        stmt.setTimestamp(bindIndex, new Timestamp(startTime.getTime()));
        bindIndex++;
      }  
      if (endTime != null) 
      {        
        stmt.setTimestamp(bindIndex, new Timestamp(endTime.getTime()));
        bindIndex++;
      }      
      rs = stmt.executeQuery();
      // isBeforeFirst is false for an empty result, so this check detects the no-row case without
      // consuming the first row that extractToCSVFile will read.
      if (!rs.isBeforeFirst()) 
      {
        JDBCUtil.close(stmt,rs);
        return false;
      }
      
      // The file is opened only once rows are known to exist, so an empty export creates no file.
      bw = createFile(exportFileName); 
      
      long numRows = extractToCSVFile(rs, bw);      
      
      mLogger.info("ExportMetricDataDP generateExportInCSV numRows:" + numRows);
      displayNLSMessage(execContext, "EXA_ANAL_EXPORTED_ROWCOUNT", new String[]{String.valueOf(numRows)}); 

    }
    catch (Exception e)
    {
      mLogger.severe("ExportMetricDataDP generateExportInCSV Exception:" + e.getMessage());
      throw new ProcedureException(buildNLSDisplayMessage("EXA_ANAL_EXPORT_TO_FILE_FAILED", 
        exportFileName, e.getMessage()));
    }
    finally
    {
      JDBCUtil.close(stmt,rs);
      // closeFile flushes and closes the writer after the statement is closed. It also runs on the
      // failure path, where bw may still be null.
      closeFile(bw, exportFileName);    
    }
    return true;
  } 
  
  /**
   * Windowed export: on each pass it binds em_id, the window start and the window end, and appends
   * each non-empty window to one file. The header is written only with the first non-empty window.
   * Windows run from startTime until their start passes endTime, and each new window starts 1 ms
   * after the previous end, so consecutive windows neither overlap nor leave a gap at millisecond
   * precision. Both startTime and endTime are dereferenced, so callers must pass non-null bounds.
   */
  private boolean generateExportInCSV(Connection conn, 
    ExecutionContext execContext, 
    String sql, String exportFileName, 
    DateFormat df,
    Date startTime, Date endTime,
    int processingInterval) 
    throws ProcedureException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null; 
    long totalNumRows = 0;
    int lastProgressVal = 0;
    Date curStartTime = startTime;
    // The first window end comes from getAdjustedEndTimeForInterval and later ones from
    // getEndTimeForInterval; each is given the overall endTime and the interval length.
    Date curEndTime = getAdjustedEndTimeForInterval(curStartTime, endTime, processingInterval);    
    BufferedWriter bw = null;
    try
    {
      // The file is created before any query runs, so it exists even when every window is empty,
      // and the method still returns true in that case.
      bw = createFile(exportFileName); 
      
      String emId = getEMId(execContext);      
      // One prepared statement serves every window; only its bind values change from pass to pass.
      stmt = conn.prepareStatement(sql);
      stmt.setFetchSize(1000);           

      // The condition is endTime >= curStartTime, so a window that starts exactly at endTime is
      // still processed.
      while (endTime.compareTo(curStartTime) >=0) 
      {
        int bindIndex = 1;
        // add a bind parameter for em_id:
        stmt.setString(bindIndex, emId);
        bindIndex++;

        mLogger.finest("Processing time range:" + curStartTime.toString() +" to "+curEndTime.toString());
        // add a bind parameter for start_time:        
        stmt.setTimestamp(bindIndex, new Timestamp(curStartTime.getTime()));
        bindIndex++;  
        stmt.setTimestamp(bindIndex, new Timestamp(curEndTime.getTime()));
        bindIndex++;
        
        rs = stmt.executeQuery();
        // An empty window is skipped after the bounds are advanced. Its result set is closed here
        // because the continue bypasses the close at the end of the loop body.
        if (!rs.isBeforeFirst()) 
        {
          // Increment startTime and recalculate endTime and loop.
          curStartTime = new Date(curEndTime.getTime() + 1L);            
          curEndTime = getEndTimeForInterval(curStartTime, endTime, processingInterval);
          JDBCUtil.close(rs);          
          continue;
        }  
        // totalNumRows == 0 stays true until some window has produced rows, so the header appears
        // once, above the first data row; for windows of 0, 0, 40 and 25 rows it is written with
        // the third window.
        long numRows = extractToCSVFile(rs, bw, totalNumRows == 0);
        
        // Increment startTime and recalculate endTime and loop.
        curStartTime = new Date(curEndTime.getTime() + 1L);            
        curEndTime = getEndTimeForInterval(curStartTime, endTime, processingInterval);
        totalNumRows += numRows;
        
        // Progress is shown per full million rows, and the shown count advances by at most one per
        // window. With totals of 600000, 1300000 and 2100000 after three windows, the message
        // shows 1 after the second window and 2 after the third. A window that crosses two
        // millions at once is caught up one step per later window.
        if (totalNumRows/1000000L >=1 && ((totalNumRows/1000000L)>lastProgressVal))
        {
          lastProgressVal++;
          mLogger.info("Num of rows written so far:" + totalNumRows);          
          displayNLSMessage(execContext, "EXA_ANAL_EXPORT_PROGRESS", 2, 
            new String[]{String.valueOf(lastProgressVal)}); 
        }  
        JDBCUtil.close(rs);
      } 
      mLogger.info("ExportMetricDataDP generateExportInCSV numRows:" + totalNumRows);
      displayNLSMessage(execContext, "EXA_ANAL_EXPORTED_ROWCOUNT", new String[]{String.valueOf(totalNumRows)});           
    }
    catch (Exception e)
    {
      mLogger.severe("ExportMetricDataDP generateExportInCSV Exception:" + e.getMessage());
      throw new ProcedureException(buildNLSDisplayMessage("EXA_ANAL_EXPORT_TO_FILE_FAILED", 
        exportFileName, e.getMessage()));
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
      closeFile(bw, exportFileName);  
    }    
    return true;
  }   
  
  /**
   * Opens filename for writing as UTF-8 through a buffer. FileOutputStream truncates an existing
   * file and throws FileNotFoundException when the directory is missing or not writable. The
   * caller owns the returned writer and must close it, which closeFile does.
   */
  private BufferedWriter createFile(String filename) 
  throws java.io.FileNotFoundException, java.io.IOException {
    File file = new File(filename);   
    BufferedWriter bw = null;
    
    FileOutputStream out = new FileOutputStream(file);
    OutputStreamWriter w = new OutputStreamWriter(out, "UTF-8");
    bw =  new BufferedWriter(w);
    return bw; 
  }  
 
  /**
   * Null-tolerant close used in finally blocks. Closing flushes buffered rows, so a late write
   * failure can surface here and is reported as an export failure for that file.
   */
  private void closeFile(BufferedWriter bw, String exportFileName) throws ProcedureException {
    try {
      if (bw != null) {
        bw.close();
      }
    } catch (Exception e) {
      throw new ProcedureException(buildNLSDisplayMessage("EXA_ANAL_EXPORT_TO_FILE_FAILED", 
        exportFileName, e.getMessage()));
    }
  }  
  
  /**
   * Fills missing history bounds from the rollup table itself using the dateless filter, builds
   * the rollup select with the windowed filter and hands off to exportMetricDataToFile. The bounds
   * are looked up per table, so with no dates given the hourly and daily files may span different
   * ranges.
   */
  private void exportRollupMetricDataToFile(ExecutionContext execContext, 
    Connection conn, 
    Target target, 
    Date histStartDate, Date histEndDate, 
    String exportDestDir,
    String fileName, 
    String exportingTableMessage,
    String tableName,
    String historicFilterClause, String historicFilterMinusTimeRangeClause,
    int processingInterval)
    throws SQLException,
           ProcedureException
  {
    String sql = "";
    if (histStartDate == null) 
      histStartDate = getMinDate(execContext, conn, tableName, historicFilterMinusTimeRangeClause);
    if (histEndDate == null) 
      histEndDate= getMaxDate(execContext, conn, tableName, historicFilterMinusTimeRangeClause);        
    sql= buildSqlForRollupTable(tableName, historicFilterClause); 
    exportMetricDataToFile(execContext, conn, target, 
      histStartDate, histEndDate, exportDestDir, 
      sql, fileName, 
      exportingTableMessage, 
      processingInterval);
  } 
  
  /**
   * Same flow as the rollup export but for a caller-supplied select list and table; the parameters
   * named hist... carry the forecast start and end here. The select list must end before FROM,
   * since the table name, the em_id placeholder, the filter and the ordering are appended after
   * it.
   */
  public void exportForecastMetricDataToFile(ExecutionContext execContext, 
    Connection conn, 
    Target target, 
    Date histStartDate, Date histEndDate,
    String exportDestDir, 
    String fileName,
    String exportingTableMessage,
    String tableName,
    String filterClause, 
    String filterMinusTimeRangeClause,
    String selectSqlClause,     
    int processingInterval)
    throws SQLException,
           ProcedureException
  {
    if (histStartDate == null) 
      histStartDate = getMinDate(execContext, conn, tableName, filterMinusTimeRangeClause);
    if (histEndDate == null) 
      histEndDate= getMaxDate(execContext, conn, tableName, filterMinusTimeRangeClause);     
    String sql = selectSqlClause +  
                        "  FROM " + tableName + "    " +
                        "where em_id=? AND " + filterClause +
                        " ORDER BY metric_time, target_name, metric_name, metric_column, key_part_1";
    exportMetricDataToFile(execContext, conn, target, 
      histStartDate, histEndDate, exportDestDir, 
      sql, fileName, 
      exportingTableMessage, 
      processingInterval);
  }    
  
  /**
   * Copies each section into the destination repository through its own connection, creating any
   * missing table first and deleting matching destination rows before inserting. Sections run in
   * the same order as on the file path. Every exception is rewrapped as a ProcedureException, and
   * the destination connection is closed in the finally block.
   */
  private void exportToRepository(ExecutionContext execContext, 
                                       Connection conn,
                                       Target target,
                                       Date histStartDate, Date histEndDate, String historicFilterClause,
                                       Date forecastStartDate, Date forecastEndDate, String forecastFilterClause, String forecastNameClause,
                                       String forecastsFilterClause, String targetsClause,
                                       String historicFilterMinusTimeRangeClause, 
                                       String forecastFilterMinusTimeRangeClause)
                        throws SQLException,
                               ProcedureException
  {
    Connection exportDestRepoConn = null;
    // retVal is reused by each section and holds whether that section copied at least one row.
    boolean retVal = true;
    try {
      boolean forecastAvailable = true;
    // Export to another database
    //Export Targets:
    exportDestRepoConn = getExportDestRepositoryConnection(execContext);
    
    displayNLSMessage(execContext, "EXA_ANAL_EXPORTING_TARGET_HIERARCHY"); 
    
    exportTargetHierarchyToRepository(execContext, conn, target.getName(), exportDestRepoConn);

    displayNLSMessage(execContext, "EXA_ANAL_SUCCEEDED");
    displayNewline(execContext) ;
    
    // Export Metrics
    displayNLSMessage(execContext, "EXA_ANAL_EXPORTING_METRICS");
    exportMetricsToRepository(execContext, conn, targetsClause, exportDestRepoConn);
    displayNLSMessage(execContext, "EXA_ANAL_SUCCEEDED");
    displayNewline(execContext) ;
        
    if (forecastNameClause.equals("")) 
      forecastAvailable = false;
    
    // Process Export Forecast options: 
    if (isExportForecast(execContext)) 
    { 
      displayNLSMessage(execContext, "EXA_ANAL_EXPORTING_FORECASTING_DATA");
      
      if (!forecastAvailable) 
      {
        displayNLSMessage(execContext, "EXA_ANAL_EXPORT_NO_FORECAST_ASSOCIATED");
        displayNewline(execContext);
      } 
      else 
      {
        // The forecast values are copied with windows of 24 inside
        // exportForecastMetricDataToRepository, unlike the 168 used for the forecast file.
        retVal = exportForecastMetricDataToRepository(execContext, conn, 
          forecastFilterClause, forecastStartDate, forecastEndDate, 
          forecastFilterMinusTimeRangeClause, exportDestRepoConn);
          if (!retVal) 
            displayNLSMessage(execContext, "EXA_ANAL_NO_ROWS_TO_EXPORT");
          else 
            displayNLSMessage(execContext, "EXA_ANAL_SUCCEEDED");
          displayNewline(execContext);
          
          displayNLSMessage(execContext, "EXA_ANAL_EXPORTING_FORECASTING_METADATA");
          retVal = exportForecastsToRepository(execContext, conn, 
           forecastsFilterClause, forecastStartDate, forecastEndDate, exportDestRepoConn);                  
          
          if (!retVal) 
            displayNLSMessage(execContext, "EXA_ANAL_NO_ROWS_TO_EXPORT");
          else 
            displayNLSMessage(execContext, "EXA_ANAL_SUCCEEDED");
        displayNewline(execContext); 
      }       
        
    }        
    
    if (isExportHistorical(execContext)) 
    {
      displayNLSMessage(execContext, "EXA_ANAL_EXPORTING_HISTORICAL_DATA");


      // Process Export Historical options:
      if (isExportRawHistoricalTableOption(execContext)) 
      {
        retVal = exportHistoricMetricDataToRepository(execContext, conn, 
          historicFilterClause,
          histStartDate, histEndDate, exportDestRepoConn, historicFilterMinusTimeRangeClause);

        if (!retVal) 
          displayNLSMessage(execContext, "EXA_ANAL_NO_ROWS_TO_EXPORT");
        else 
          displayNLSMessage(execContext, "EXA_ANAL_SUCCEEDED");
        displayNewline(execContext); 
      }  
      
      // These locals are reassigned for each rollup option; each option passes its own table name,
      // create and index fragments and start message to the shared rollup copier.
      String tableName="";
      String startDisplayMessageID="";
      String createRepositoryTableSqlFragment = "";
      String createRepositoryTablePKSqlFragment = "";
      
      if (isExportHourlyRollupHistoricalTableOption(execContext)) 
      {
        tableName = "HOURLY_HIST_ROLLUP_METRIC_DATA";
        createRepositoryTableSqlFragment = 
          sqlResourceBundle.getString("CREATE_HISTORICAL_HOURLY_ROLLUP_METRIC_DATA_TABLE_SQLFRAGMENT");
        createRepositoryTablePKSqlFragment = 
          sqlResourceBundle.getString("ADD_INDEX_HOURLY_ROLLUP_METRIC_DATA_TABLE_SQLFRAGMENT");
        startDisplayMessageID = "EXA_ANAL_EXPORTING_HOURLY_ROLLUP_HISTORICAL_DATA";
        
        // The window lengths 24 here and 168 for the daily table are the same values the file path
        // uses for the two rollups.
        retVal = exportHistoricRollupMetricDataToRepository(execContext, conn, 
          historicFilterClause,
          histStartDate, histEndDate, historicFilterMinusTimeRangeClause, exportDestRepoConn,
          tableName, createRepositoryTableSqlFragment, createRepositoryTablePKSqlFragment, startDisplayMessageID,
          24);

        if (!retVal) 
          displayNLSMessage(execContext, "EXA_ANAL_NO_ROWS_TO_EXPORT");
        else 
          displayNLSMessage(execContext, "EXA_ANAL_SUCCEEDED");
        displayNewline(execContext); 
      }
      
      if (isExportDailyRollupHistoricalTableOption(execContext)) 
      {
        tableName = "DAILY_HIST_ROLLUP_METRIC_DATA";
        createRepositoryTableSqlFragment = 
          sqlResourceBundle.getString("CREATE_HISTORICAL_DAILY_ROLLUP_METRIC_DATA_TABLE_SQLFRAGMENT");
        createRepositoryTablePKSqlFragment = 
          sqlResourceBundle.getString("ADD_INDEX_DAILY_ROLLUP_METRIC_DATA_TABLE_SQLFRAGMENT");
        startDisplayMessageID = "EXA_ANAL_EXPORTING_DAILY_ROLLUP_HISTORICAL_DATA";
        
        retVal = exportHistoricRollupMetricDataToRepository(execContext, conn, 
          historicFilterClause,
          histStartDate, histEndDate, historicFilterMinusTimeRangeClause, exportDestRepoConn,
          tableName, createRepositoryTableSqlFragment, createRepositoryTablePKSqlFragment, startDisplayMessageID,
          168);

        if (!retVal) 
          displayNLSMessage(execContext, "EXA_ANAL_NO_ROWS_TO_EXPORT");
        else 
          displayNLSMessage(execContext, "EXA_ANAL_SUCCEEDED");
        displayNewline(execContext); 
      }                  
      
    }       
    
  } catch (Exception e) {      
      throw new ProcedureException(e.getMessage() + buildDisplayMessage(""));
  } finally {   
      JDBCUtil.close(exportDestRepoConn);      
  }   
  } 
  
  /**
   * Builds a literal predicate from the hierarchy rows, keeping only the host, oracle_exadata and
   * osm_cluster types. Adjacent rows of one type share an IN list, while a type that comes back
   * after another type starts a new OR group. For rows (h1, host), (h2, host), (c1,
   * oracle_exadata) the result is ((target_type='host' AND target_name IN ('h1','h2') ) OR
   * (target_type='oracle_exadata' AND target_name IN ('c1') ) ).
   */
  private String generateTargetClause(ResultSet rs) throws SQLException  
  {
    String whereClause = "";
    String lastTargetType=null;
    while (rs.next())
    {
      String targetName = rs.getString(1);
      String targetType = rs.getString(2);      
      
      if ( (targetType.equals("host") ||
            targetType.equals("oracle_exadata") ||
            targetType.equals("osm_cluster"))) 
      {
        // check if new targetType, then use OR and IN clauses:
        if (targetType.equals(lastTargetType)) 
        {
          whereClause +=",'"+escapeLiteral(targetName)+"'"; 
        } 
        else 
        {
          // lastTargetType is null only before the first kept row, which opens the outer
          // parenthesis. Every later change of type closes the previous IN list and its group and
          // adds OR.
          if (lastTargetType == null) 
          {
            whereClause += "(";
          } 
          else 
          {
            whereClause += ") ) OR " ;
          }  
          whereClause += "(target_type='"+escapeLiteral(targetType)+"' AND target_name IN ('"+escapeLiteral(targetName)+"'";  
        }        
        lastTargetType = targetType;
      }
    }   
    // Closes the last IN list, its group and the outer parenthesis that was opened with the first
    // kept row.
    whereClause += ") ) )";
    mLogger.info("whereClause:" + whereClause);
    return whereClause;
  }  
  /**
   * Turns the names in column 1 into an IN list with a leading space, so names A and B give
   * FORECAST_NAME IN ('A','B' ). No rows give an empty string, which callers treat as no forecast
   * associated.
   */
  private String generateForecastNameClause(ResultSet rs) throws SQLException  
  {
    String forecastNameClause = "";
    int index = 0;
    while (rs.next())
    {
      if (index != 0) 
      {
        forecastNameClause += "," ;        
      }
      else
        forecastNameClause += " FORECAST_NAME IN (" ;
        
      index++;
      forecastNameClause += "'" + escapeLiteral(rs.getString(1)) + "'";
    }   
    
    if (!forecastNameClause.equals("")) 
      forecastNameClause += " )";
    
    mLogger.info("generateForecastNameClause forecastNameClause:" + forecastNameClause);
    return forecastNameClause;
  } 

  /**
   * Doubles each single quote so that the value, once wrapped in quotes, reads as one SQL string
   * literal: a'b becomes a''b. Null is returned as null.
   */
  private static String escapeLiteral(String value)
  {
    return value == null ? null : value.replace("'", "''");
  }
  
  
  /**
   * Copies the hierarchy rows below the named root from the source into the destination
   * EXADATA_TARGETS table, creating the table when it is missing. Selected columns map by position
   * to the insert list, with prior target_guid landing in PARENT_GUID. Destination rows for the
   * same root are deleted just before the first insert, so with no source rows the destination is
   * left as it was.
   */
  private void exportTargetHierarchyToRepository(ExecutionContext execContext, 
    Connection conn, 
    String targetName, 
    Connection repConn) throws ProcedureException 
  {
    PreparedStatement stmt = null; 
    ResultSet rs = null;  
    int numRows = 0;
    PreparedStatement selectStmt = null;
    try 
    {
      String emId = getEMId(execContext);      
      // verify destination repository table has been created : create if not found :  
     if (!verifyRepositoryTableExists(execContext, repConn, "EXADATA_TARGETS"))
     {
       createTableInRepositoryDatabase(execContext, repConn, 
          sqlResourceBundle.getString("CREATE_TARGETS_TABLE_SQLFRAGMENT"), "EXADATA_TARGETS");
     }
     
      String sql = "select EM_ID, EM_URL, target_guid, prior target_guid, target_name, target_type, " +
                   " timezone, LAST_DATA_COLLECTION_TIME " +
                   " from EXADATA_TARGETS " +
                   "connect by prior target_guid = parent_guid " +
                   "start with (parent_guid is null  AND em_id=? AND UPPER(target_name)=? )";
                                 
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, emId);
      // The name is bound uppercased to match UPPER(target_name), so the root lookup ignores case.
      stmt.setString(2, targetName.toUpperCase());
      rs = stmt.executeQuery();     
      int columnCount = rs.getMetaData().getColumnCount();
      
      String insertSql = "INSERT INTO EXADATA_TARGETS " +
                        "(EM_ID,EM_URL, TARGET_GUID, PARENT_GUID,TARGET_NAME,TARGET_TYPE,TIMEZONE,LAST_DATA_COLLECTION_TIME) "+
                        "VALUES(?,?,?,?,?,?,?,?)";
      // The select statement is kept in selectStmt so that it can still be closed after stmt is
      // reused for the destination insert.
      selectStmt = stmt;
      stmt = repConn.prepareStatement(insertSql );
      boolean cleanupDone = false;
    while (rs.next()) 
      {
        // Cleanup errors are only logged inside the helper, so the copy goes on even if the delete
        // failed.
        if (!cleanupDone) 
        {
          // delete existing rows corresponding to the root in target hierarchy
           sql = "delete from  EXADATA_TARGETS " +
                 "where target_guid IN (select target_guid from EXADATA_TARGETS  "+
                 "connect by prior target_guid = parent_guid " +
                 "start with (parent_guid is null  AND em_id=? AND UPPER(target_name)=?))"; 
           cleanupCorrExistingTargetHierarchyRepositoryData(execContext, repConn, sql, targetName.toUpperCase());  
           cleanupDone = true;
        }
      for (int i = 1; i <= columnCount; i++) 
      {
        // Values are bound by type: null through setObject, timestamps as timestamps, and
        // everything else as its string form, which the destination converts to each column's
        // type.
        Object value = rs.getObject(i);
        if (value == null) 
        {
          stmt.setObject(i, null);
        } 
        else if (value instanceof java.sql.Timestamp) 
        {
          Timestamp timestamp = (Timestamp) value;
          stmt.setTimestamp(i, timestamp);      
        } 
        else 
        {
          stmt.setString(i, value.toString());
        }        
      }        
      // Rows are inserted one statement at a time here; only the windowed metric copier batches
      // its inserts.
      stmt.execute();
      numRows++;      
    }                
      displayNLSMessage(execContext, "EXA_ANAL_EXPORTED_ROWCOUNT", new String[]{String.valueOf(numRows)});      
  } catch (SQLException ex) 
    {         
      mLogger.severe("exportTargetHierarchyToRepository " + ex.getMessage());
      throw new ProcedureException(ex.getMessage(), ex);
    } 
  finally 
  {            
      JDBCUtil.close(stmt, rs);
      JDBCUtil.close(selectStmt);
  }
}
  
  /**
   * Runs a delete with exactly two placeholders, em_id and then the uppercased root name. Any
   * SQLException is logged and swallowed, so callers cannot tell whether any rows were removed.
   */
  private void cleanupCorrExistingTargetHierarchyRepositoryData(ExecutionContext execContext, 
    Connection repConn, String sql, String targetName) 
  {
    PreparedStatement stmt = null;
    try 
    {
      String emId = getEMId(execContext);
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1, emId);  
      stmt.setString(2, targetName);      
      stmt.execute();    
      mLogger.info("cleanupCorrExistingTargetHierarchyRepositoryData successful");
    } 
    catch (SQLException e) 
    { 
      mLogger.severe("cleanupCorrExistingTargetHierarchyRepositoryData Exception:" + 
        e.getMessage());
      return;
    }
    finally 
    {
      JDBCUtil.close(stmt);    
    }  
  } 
  
  /**
   * Copies metric definitions for the exported targets into the destination EXADATA_METRICS table,
   * creating it if missing. The fifteen selected columns map by position to the fifteen insert
   * columns. Destination rows for the same em_id and target predicate are deleted before the first
   * insert, and only when the source has rows.
   */
  private void exportMetricsToRepository(ExecutionContext execContext, 
    Connection conn, 
    String targetsClause, 
    Connection repConn) throws ProcedureException  
  {
    PreparedStatement stmt = null; 
    ResultSet rs = null;  
    int numRows = 0;
    PreparedStatement selectStmt = null;

    try 
    {  
      // verify destination repository table has been created : create if not found :     
     if (!verifyRepositoryTableExists(execContext, repConn, "EXADATA_METRICS"))
     {
       createTableInRepositoryDatabase(execContext, repConn, 
          sqlResourceBundle.getString("CREATE_METRICS_TABLE_SQLFRAGMENT"), "EXADATA_METRICS");
     }
         
      String emId = getEMId(execContext);      
      String sql = "select EM_ID, TARGET_NAME, TARGET_TYPE, METRIC_NAME, METRIC_COLUMN, KEY_PART_1, KEY_PART_2, KEY_PART_3, KEY_PART_4,KEY_PART_5,KEY_PART_6,KEY_PART_7, METRIC_UNIT, DISPLAY_NAME, METRIC_DESCRIPTION "+       
                   "FROM EXADATA_METRICS WHERE em_id=? AND "+targetsClause;
      
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, emId);      
      rs = stmt.executeQuery();
     
      int columnCount = rs.getMetaData().getColumnCount();
     
      String insertSql = "INSERT INTO EXADATA_METRICS " +
                        "(EM_ID, TARGET_NAME, TARGET_TYPE, METRIC_NAME, METRIC_COLUMN, KEY_PART_1, KEY_PART_2, "+
                        "KEY_PART_3, KEY_PART_4,KEY_PART_5,KEY_PART_6,KEY_PART_7, METRIC_UNIT, DISPLAY_NAME, METRIC_DESCRIPTION) "+
                        "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      selectStmt = stmt;
      stmt = repConn.prepareStatement(insertSql);
      boolean cleanupDone = false;
      while (rs.next()) 
      {
        if (!cleanupDone) 
        {
          //delete existing rows corresponding to targets in this export hierarchy
           sql = "delete FROM EXADATA_METRICS "+
                 "WHERE em_id=? AND "+targetsClause;
           cleanupCorrExistingMetricsRepositoryData(execContext, 
             repConn, sql);  
           cleanupDone = true;
        }
        for (int i = 1; i <= columnCount; i++) 
        {
          Object value = rs.getObject(i);
          if (value == null) 
          {
            stmt.setObject(i, null);
          } 
          else if (value instanceof java.sql.Timestamp) 
          {
            Timestamp timestamp = (Timestamp) value;
            stmt.setTimestamp(i, timestamp);      
          } 
          else 
          {
            stmt.setString(i, value.toString());
          }         
        }        
        stmt.execute();        
        numRows++;
      }
      
      displayNLSMessage(execContext, "EXA_ANAL_EXPORTED_ROWCOUNT", new String[]{String.valueOf(numRows)});
  }  
  catch (SQLException ex) 
  {     
    mLogger.severe("exportMetricsToRepository " + ex.getMessage());
    throw new ProcedureException(ex.getMessage(), ex);
  } 
  finally 
  {           
    JDBCUtil.close(stmt, rs);
    JDBCUtil.close(selectStmt);
  }
}

  /**
   * Deletes with em_id as the only placeholder, since the target predicate is literal text;
   * failures are logged and not rethrown.
   */
  private void cleanupCorrExistingMetricsRepositoryData(ExecutionContext execContext, 
    Connection repConn, String sql) 
  {
    PreparedStatement stmt = null;
    try 
    {
      String emId = getEMId(execContext);
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1, emId);   
      stmt.execute();    
      mLogger.info("cleanupCorrExistingMetricsRepositoryData successful");
    } 
    catch (SQLException e) 
    { 
      mLogger.severe("cleanupCorrExistingMetricsRepositoryData Exception:" + 
        e.getMessage());
      return;
    }
    finally 
    {
      JDBCUtil.close(stmt);    
    }    
  }  
  
  /**
   * Copies forecast values into EXADATA_FORECAST_METRIC_DATA in windows of 24 and returns true
   * only if at least one row was inserted. The select order puts metric_unit before metric_time
   * and must match the insert column list position by position. This order differs from the
   * forecast file's select list, so the two lists are not interchangeable.
   */
  private boolean exportForecastMetricDataToRepository(ExecutionContext execContext, 
                                      Connection conn,                                        
                                      String forecastFilterClause,                                      
                                      Date startTime, 
                                      Date endTime,
                                      String forecastFilterMinusTimeRangeClause, 
                                      Connection repConn) throws ProcedureException
  {
   
    long numRows=0;
    try {      
    // verify destination repository table has been created : create if not found :     
     if (!verifyRepositoryTableExists(execContext, repConn, "EXADATA_FORECAST_METRIC_DATA"))
     {
       createTableInRepositoryDatabase(execContext, repConn, 
          sqlResourceBundle.getString("CREATE_FORECAST_METRIC_DATA_TABLE_SQLFRAGMENT"), "EXADATA_FORECAST_METRIC_DATA");
     }
          
      String tableName = "EXADATA_FORECAST_METRIC_DATA";
      String selectSqlClause = "select em_id, forecast_name, target_name, target_type,  "+
                               "metric_name, metric_column, key_part_1, key_part_2, key_part_3, key_part_4, key_part_5, key_part_6, key_part_7, "+
                               "metric_value, metric_unit, metric_time, METRIC_VALUE_LOW, METRIC_VALUE_HIGH ";      
            
      String insertSql = "INSERT INTO EXADATA_FORECAST_METRIC_DATA  "+
                         "( EM_ID, FORECAST_NAME, TARGET_NAME, TARGET_TYPE, "+
                         "METRIC_NAME, METRIC_COLUMN, KEY_PART_1, KEY_PART_2, KEY_PART_3, KEY_PART_4, KEY_PART_5, KEY_PART_6, KEY_PART_7, "+
                         "METRIC_VALUE, METRIC_UNIT, METRIC_TIME, METRIC_VALUE_LOW, METRIC_VALUE_HIGH) "+
                         " VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"; 
      numRows = exportMetricDataToExpository(execContext, conn, 
                                             forecastFilterClause, 
                                             startTime, endTime, 
                                             forecastFilterMinusTimeRangeClause,
                                             repConn, 
                                             tableName, 
                                             selectSqlClause, 
                                             insertSql, 
                                             24); 
    
  } catch (SQLException ex) 
  {         
    mLogger.severe("exportHistoricMetricDataToRepository " + ex.getMessage());
    throw new ProcedureException(ex.getMessage(), ex);
  }   
  return (numRows > 0);
 }  

  /**
   * Copies raw history in windows of 1, creating the table and its index together only when the
   * table is missing; an existing table is used as it is. Returns true when any row was inserted.
   */
  private boolean exportHistoricMetricDataToRepository(ExecutionContext execContext, 
                                      Connection conn,                                        
                                      String historicFilterClause,                                      
                                      Date startTime, 
                                      Date endTime, 
                                      Connection repConn, 
                                      String historicFilterMinusTimeRangeClause) throws ProcedureException
  {
    long numRows=0;
    try {      
    // verify destination repository table has been created : create if not found :  
    if (!verifyRepositoryTableExists(execContext, repConn, "EXADATA_HISTORICAL_METRIC_DATA"))
   {
      createTableInRepositoryDatabase(execContext, repConn, 
         sqlResourceBundle.getString("CREATE_HISTORICAL_METRIC_DATA_TABLE_SQLFRAGMENT"), "EXADATA_HISTORICAL_METRIC_DATA");
      addTableConstraintInRepositoryDatabase(execContext, repConn, 
         sqlResourceBundle.getString("ADD_INDEX_HISTORICAL_METRIC_DATA_TABLE_SQLFRAGMENT"), "EXADATA_HISTORICAL_METRIC_DATA");
   }
      displayNLSMessage(execContext, "EXA_ANAL_EXPORTING_RAW_HISTORICAL_DATA");
      String tableName = "EXADATA_HISTORICAL_METRIC_DATA";
      String selectSqlClause = "select em_id, target_name, target_type, metric_name, metric_column, "+
                               "key_part_1, key_part_2, key_part_3, key_part_4, key_part_5, key_part_6, key_part_7, "+
                               "metric_value, metric_unit, metric_time   ";
      
      String insertSql = "INSERT INTO EXADATA_HISTORICAL_METRIC_DATA "+
                         "( EM_ID, TARGET_NAME, TARGET_TYPE, METRIC_NAME, METRIC_COLUMN, "+
                         "KEY_PART_1, KEY_PART_2, KEY_PART_3, KEY_PART_4, KEY_PART_5, KEY_PART_6, KEY_PART_7, "+
                         "METRIC_VALUE, METRIC_UNIT, METRIC_TIME)  VALUES(?, "+
                         "?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      numRows = exportMetricDataToExpository(execContext, conn,
                                              historicFilterClause, 
                                              startTime, endTime, 
                                              historicFilterMinusTimeRangeClause,
                                              repConn, 
                                              tableName, 
                                              selectSqlClause, 
                                              insertSql, 
                                              1); 
                                             
      
  } catch (SQLException ex) 
  {            
    mLogger.severe("exportHistoricMetricDataToRepository " + ex.getMessage());
    throw new ProcedureException(ex.getMessage(), ex);
  }                                    
  return (numRows > 0); 
 }
  
 /**
  * Copies forecast metadata with one query, not in windows. em_id is bound first, then the
  * forecast start and end only where they are non-null, and the cleanup delete reuses the same
  * clause and binding order. Returns false, with no delete and no insert, when the source has no
  * rows.
  */
 private boolean exportForecastsToRepository(ExecutionContext execContext, Connection conn, 
                                       String forecastsFilterClause, 
                                       Date startTime, Date endTime, 
                                       Connection repConn) throws ProcedureException
  {
   PreparedStatement stmt = null; 
   ResultSet rs = null;  
   int numRows=0;
   PreparedStatement selectStmt = null;
   try {
     String sql;
     // verify destination repository table has been created : create if not found :     
     if (!verifyRepositoryTableExists(execContext, repConn, "EXADATA_FORECASTS"))
     {
       createTableInRepositoryDatabase(execContext, repConn, 
          sqlResourceBundle.getString("CREATE_FORECASTS_TABLE_SQLFRAGMENT"), "EXADATA_FORECASTS");
     }
    String emId = getEMId(execContext);      
    sql="select FORECAST_NAME,EM_ID,TARGET_NAME,TARGET_TYPE,METRIC_NAME,METRIC_COLUMN, KEY_PART_1, KEY_PART_2,"+
        "KEY_PART_3, KEY_PART_4, KEY_PART_5, KEY_PART_6, KEY_PART_7, "+
        "MODEL_PERIOD, FORECAST_PERIOD, FORECAST_INTERVAL, FORECAST_TYPE, ALGORITHM, "+
        "FORECAST_START_TIME, FORECAST_COMPLETION_TIME, FORECAST_TIME_SEC, STATUS, MODEL_PERIOD_START_TIME, "+
        "MODEL_PERIOD_END_TIME, MODEL_PERIOD_DATA_COUNT, FORECAST_PERIOD_START_TIME, FORECAST_PERIOD_END_TIME, "+ 
        "FORECAST_PERIOD_DATA_COUNT, LABEL, COMMENTS "+
        "FROM EXADATA_FORECASTS WHERE em_id=? AND "+forecastsFilterClause;    
        int bindIndex = 1;
    
      stmt = conn.prepareStatement(sql);
      
      stmt.setString(bindIndex, emId);
      bindIndex++;
      if (startTime != null)
      {        
        stmt.setTimestamp(bindIndex, new Timestamp(startTime.getTime()));
        bindIndex++;
      }
      if (endTime != null) 
      {
        stmt.setTimestamp(bindIndex, new Timestamp(endTime.getTime()));
        bindIndex++;
      }
     rs = stmt.executeQuery();
     
     if (!rs.isBeforeFirst()) 
     {
      JDBCUtil.close(rs);
      return false;
     }
     
     int columnCount = rs.getMetaData().getColumnCount();
  
    String insertSql = "INSERT INTO EXADATA_FORECASTS "+
                    "( FORECAST_NAME,EM_ID,TARGET_NAME,TARGET_TYPE,METRIC_NAME,METRIC_COLUMN, KEY_PART_1, KEY_PART_2,"+
                    "KEY_PART_3, KEY_PART_4, KEY_PART_5, KEY_PART_6, KEY_PART_7, "+
                    "MODEL_PERIOD, FORECAST_PERIOD, FORECAST_INTERVAL, FORECAST_TYPE, ALGORITHM, FORECAST_START_TIME, "+ 
                    "FORECAST_COMPLETION_TIME, FORECAST_TIME_SEC, STATUS, MODEL_PERIOD_START_TIME, MODEL_PERIOD_END_TIME, "+
                    "MODEL_PERIOD_DATA_COUNT, FORECAST_PERIOD_START_TIME, FORECAST_PERIOD_END_TIME, FORECAST_PERIOD_DATA_COUNT, "+
                    "LABEL, COMMENTS) "+
                    " VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";  
     
     selectStmt = stmt;
     stmt = repConn.prepareStatement(insertSql);
     boolean cleanupDone = false;
     while (rs.next()) 
     {
       if (!cleanupDone) 
       {
         // delete existing rows corresponding to targets in this export hierarchy
         sql = "delete FROM EXADATA_FORECASTS "+
               "WHERE em_id=? AND "+forecastsFilterClause;
         cleanupCorrExistingForecastsRepositoryData(execContext, 
           repConn, sql, startTime, endTime);  
         cleanupDone = true;
       }
       for (int i = 1; i <= columnCount; i++) 
       {
        Object value = rs.getObject(i);        
        if (value == null) 
        {
          stmt.setObject(i, null);
        } 
        else if (value instanceof java.sql.Timestamp) 
        {
          Timestamp timestamp = (Timestamp) value;
          stmt.setTimestamp(i, timestamp);
        } 
        else 
        {
          stmt.setString(i, value.toString());
        }        
      }        
      stmt.execute();
      numRows++;              
    }       
    displayNLSMessage(execContext, "EXA_ANAL_EXPORTED_ROWCOUNT", new String[]{String.valueOf(numRows)});        
  } 
  catch (SQLException ex) 
  {            
    mLogger.severe("exportForecastsToRepository " + ex.getMessage());
    throw new ProcedureException(ex.getMessage(), ex);
  }   
  finally 
  {            
      JDBCUtil.close(stmt, rs);
      JDBCUtil.close(selectStmt);
  }                                                        
  return (numRows > 0);  
 }  
 
 /**
  * Repeats the delete, with the batch clause appended, until a pass removes nothing. rowCount
  * starts at -1 so the first pass always runs; passes removing, say, 500, 500, 80 and 0 rows stop
  * after the fourth. The bindings are reapplied on each pass in em_id, start, end order, and an
  * SQLException ends the loop and is only logged.
  */
 private void cleanupCorrExistingForecastsRepositoryData(ExecutionContext execContext, 
   Connection repConn, String sql, Date startTime, Date endTime) 
 {
   PreparedStatement stmt = null;
   int bindIndex,rowCount = -1, totalDeletedCount = 0;
   try 
   {
     // delete in batches until no more rows are removed
     stmt = repConn.prepareStatement(sql+getDeleteBatchClause());
     String emId = getEMId(execContext);    
     while (rowCount > 0 || rowCount==-1) 
     {
       bindIndex = 1;
       stmt.setString(bindIndex, emId);
       bindIndex++;
      if (startTime != null)
      {        
        stmt.setTimestamp(bindIndex, new Timestamp(startTime.getTime()));
        bindIndex++;
      }
      if (endTime != null) 
      {
        stmt.setTimestamp(bindIndex, new Timestamp(endTime.getTime()));
        bindIndex++;
      }
      rowCount = stmt.executeUpdate();
      totalDeletedCount += rowCount;
     }   
   } 
   catch (SQLException e) 
   { 
    mLogger.severe("cleanupCorrExistingForecastsRepositoryData Exception:" + 
      e.getMessage());
    return;
   }
   finally 
   {
    JDBCUtil.close(stmt);    
   }   
 } 

  /**
   * Shared copier for both rollup tables: it creates the table and its index when missing, then
   * copies in windows of bucketDuration. The forty-column select from
   * getSelectFieldsForRollupTable feeds an insert with the same forty columns in the same order.
   * Returns true when any row was inserted.
   */
  private boolean exportHistoricRollupMetricDataToRepository(ExecutionContext execContext, 
                                      Connection conn,
                                      String historicFilterClause,
                                      Date startTime, 
                                      Date endTime, 
                                      String historicFilterMinusTimeRangeClause, 
                                      Connection repConn,
                                      String tableName, 
                                      String createRepositoryTableSqlFragment,             
                                      String createRepositoryTablePKSqlFragment,
                                      String startDisplayMessageID,
                                      int bucketDuration) throws ProcedureException
  {
   
   long numRows = 0;
   try {      
     if (!verifyRepositoryTableExists(execContext, repConn, tableName))
     {
       createTableInRepositoryDatabase(execContext, repConn, 
          createRepositoryTableSqlFragment, tableName); 
        addTableConstraintInRepositoryDatabase(execContext, repConn, 
          createRepositoryTablePKSqlFragment, tableName);  
     }
     displayNLSMessage(execContext, startDisplayMessageID);

     String selectSqlClause = getSelectFieldsForRollupTable();
              
     String insertSql = "INSERT INTO "+tableName+" "+
                        "(EM_ID, TARGET_NAME , TARGET_TYPE , METRIC_NAME, METRIC_COLUMN, "+
                        "KEY_PART_1, KEY_PART_2, KEY_PART_3, KEY_PART_4, KEY_PART_5, KEY_PART_6, KEY_PART_7, METRIC_UNIT, "+
                        "METRIC_TIME , MAX_VALUE , MIN_VALUE, MEAN_VALUE, NUM_SAMPLES, PERCENTILE_5 , PERCENTILE_10, "+
                        "PERCENTILE_15, PERCENTILE_20,  PERCENTILE_25, PERCENTILE_30, PERCENTILE_35, PERCENTILE_40, "+ 
                        " PERCENTILE_45, PERCENTILE_50, PERCENTILE_55, PERCENTILE_60, "+ 
                        " PERCENTILE_65, PERCENTILE_70, PERCENTILE_75, PERCENTILE_80, " +
                        " PERCENTILE_85, PERCENTILE_90, PERCENTILE_95, PERCENTILE_97, "+ 
                        "PERCENTILE_99, STDDEV_VALUE)  VALUES(?,?,?,?,?,?,?,?,?,?,"+
                        " ?,?,?,?,?,?,?,?,?,?,"+
                        "?,?,?,?,?,?,?,?,?,?,"+
                        "?,?,?,?,?,?,?,?,?,?)";  
                        
      numRows = exportMetricDataToExpository(execContext, conn, 
                                            historicFilterClause, 
                                            startTime, endTime, 
                                            historicFilterMinusTimeRangeClause, 
                                            repConn, 
                                            tableName, 
                                            selectSqlClause, 
                                            insertSql, 
                                            bucketDuration);
  } catch (SQLException ex) 
  {            
    mLogger.severe("exportHistoricRollupMetricDataToRepository "
      + ex.getMessage());
    throw new ProcedureException(ex.getMessage(), ex);
  }                                    
  return (numRows > 0);  
  } 
  
  /**
   * This select list is shared by the CSV and repository paths. It must keep the same column order
   * as the rollup insert list, since values are copied by position, and it ends with a space so
   * that FROM can follow directly.
   */
  private String getSelectFieldsForRollupTable()
  {
    return "SELECT EM_ID, TARGET_NAME , TARGET_TYPE , METRIC_NAME, METRIC_COLUMN, "+
           "KEY_PART_1, KEY_PART_2, KEY_PART_3, KEY_PART_4, KEY_PART_5, KEY_PART_6, KEY_PART_7, METRIC_UNIT, METRIC_TIME , "+
           "MAX_VALUE , MIN_VALUE, MEAN_VALUE, NUM_SAMPLES, PERCENTILE_5 , PERCENTILE_10, "+
           " PERCENTILE_15, PERCENTILE_20,  PERCENTILE_25, PERCENTILE_30, PERCENTILE_35, PERCENTILE_40, "+ 
           " PERCENTILE_45, PERCENTILE_50, PERCENTILE_55, PERCENTILE_60, "+ 
           " PERCENTILE_65, PERCENTILE_70, PERCENTILE_75, PERCENTILE_80, " +
           " PERCENTILE_85, PERCENTILE_90, PERCENTILE_95, PERCENTILE_97 , "+
           "PERCENTILE_99, STDDEV_VALUE ";
  }  
  
  /**
   * Builds the windowed rollup query: em_id is the first placeholder, and the filter clause
   * supplies the window bounds that the windowed writer binds next.
   */
  private String buildSqlForRollupTable(String tableName, String historicFilterClause)
  {
    return getSelectFieldsForRollupTable()+
          " FROM "+tableName+"    "+  
          "where em_id=? AND " + historicFilterClause +
          " ORDER BY metric_time, target_name, metric_name, metric_column, key_part_1";
  }   

  /**
   * Writes the outcome into the target's status property by setting the scalar value and storing
   * the property back; the property is cast to ScalarValue. A locked variable is logged and
   * ignored, so a status failure never aborts or replaces the export result.
   */
  private void setTargetExportStatus(ExecutionContext execContext, 
    Target target, String val)
  {
    ValueObject property = target.getProperty("status");
    try
    {
       ((ScalarValue)property).setActualValue(val);
      target.setProperty("status", property);
    }
    catch (LockedVariableException e)
    {
      mLogger.severe("setTargetExportStatus: Error occured while setting target property.");
    }
  }  
  
  /**
   * Thin wrapper over the inherited verifyTableExists that checks against the destination
   * connection passed in.
   */
  private boolean verifyRepositoryTableExists(ExecutionContext execContext, 
    Connection conn, String tableName) throws ProcedureException, SQLException 
  {
    return verifyTableExists(execContext, conn, tableName);
  }   
  
  /**
   * Executes the common create-table prefix followed by the table-specific fragment as one
   * statement. Any failure becomes a ProcedureException whose localized text names the table and
   * is followed by the driver message.
   */
  private void createTableInRepositoryDatabase(ExecutionContext execContext, 
    Connection conn, String sql, String tableName) throws ProcedureException 
  {
    PreparedStatement stmt = null;    
    try {      
      String commonSql = sqlResourceBundle.getString("COMMON_CREATE_TABLE_SQLFRAGMENT");      
      mLogger.info("createTableInRepositoryDatabase commonSql:" + commonSql);
      mLogger.info("createTableInRepositoryDatabase sql:" + sql);
      
      stmt = conn.prepareStatement(commonSql + sql);
      stmt.execute();
    } 
    catch (Exception e) 
    {
      mLogger.severe("createTableInRepositoryDatabase for table " + tableName + " Exception"
        + e.getMessage());
      String msg = MessageFormat.format(mResourceBundle.getString("EXAANALYTICS_EXPORT_FAILED_CREATE_DEST_REPOSITORY_TABLE"), tableName);
      throw new ProcedureException(msg + e.getMessage());
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  } 
  
  /**
   * Same pattern with the common alter-table prefix; it adds the index fragment right after a
   * table has been created.
   */
  private void addTableConstraintInRepositoryDatabase(ExecutionContext execContext, 
    Connection conn, String sql, String tableName) throws ProcedureException 
  {
    PreparedStatement stmt = null;    
    try 
    {      
      String commonSql = sqlResourceBundle.getString("COMMON_ALTER_TABLE_SQLFRAGMENT");
      mLogger.info("addTableConstraintInRepositoryDatabase commonSql:" + commonSql);
      mLogger.info("addTableConstraintInRepositoryDatabase sql:" + sql);
      
      stmt = conn.prepareStatement(commonSql + sql);
      stmt.execute();
    } 
    catch (Exception e) 
    {
      mLogger.severe("addTableConstraintInRepositoryDatabase for table " + tableName + " Exception"
        + e.getMessage());
      String msg = MessageFormat.format(mResourceBundle.getString("EXAANALYTICS_EXPORT_FAILED_CREATE_DEST_REPOSITORY_PK_ON_TABLE_INDEX"), tableName);
      
      throw new ProcedureException(msg + e.getMessage());
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  } 
 
 /**
  * Core windowed copier for the repository path. For each window it deletes destination rows that
  * match em_id, the filter and the window bounds, then selects the same window from the source and
  * inserts it in batches. Deleting first makes a rerun over the same range replace rows rather
  * than add them, and the delete happens even for windows with no source rows. Returns the number
  * of batched inserts, or 0 when no start time can be found.
  */
 private long exportMetricDataToExpository(ExecutionContext execContext, 
                                       Connection conn,                                        
                                       String filterClause,                                      
                                       Date startTime, 
                                       Date endTime, 
                                       String filterMinusTimeRangeClause, 
                                       Connection repConn,
                                       String tableName, 
                                       String selectClause, 
                                       String insertSql,
                                       int processingInterval)  throws ProcedureException
  {
     PreparedStatement stmt = null; 
     PreparedStatement insertStmt = null;
     ResultSet rs = null;  
     int numRows = 0;
     int lastProgressVal = 0;
     PreparedStatement deleteStmt = null;
     
     try {       
      String emId = getEMId(execContext);
      if (startTime == null) 
      {
        // With no start given, the earliest time matching the dateless filter is used; a null
        // there means the source has nothing to copy.
        startTime = getMinDate(execContext, conn, 
          tableName, filterMinusTimeRangeClause);
        if (startTime == null) 
        {
          return 0;
        }  
      }
      if (endTime == null) 
      {
        // With no end given, the latest time matching the dateless filter bounds the loop.
        endTime= getMaxDate(execContext, conn, 
          tableName, filterMinusTimeRangeClause);   
      }  
      
      mLogger.info("startTime:"+startTime.toString());
      mLogger.info("endTime:"+endTime.toString());
      
      Date curStartTime = startTime;
      Date curEndTime = getAdjustedEndTimeForInterval(curStartTime, endTime, processingInterval); 
      
      mLogger.info("curEndTime:"+curEndTime.toString());
                         
      String sql = selectClause +  
                    "  FROM " + tableName + "    " +
                    "where em_id=? AND " + filterClause +
                    " ORDER BY metric_time, target_name, metric_name, metric_column, key_part_1";  
    
     stmt = conn.prepareStatement(sql);
     insertStmt = repConn.prepareStatement(insertSql);
     // delete existing rows corresponding to targets in this export hierarchy   
     String deleteSql=  "delete from  " + tableName + "    " +
                        "where em_id=? AND " + filterClause;
     // The delete shares filterClause with the select, so both bind em_id, then the window start,
     // then the window end, and cover exactly the same rows for a window.
     deleteStmt = repConn.prepareStatement(deleteSql);
     
     while (endTime.compareTo(curStartTime) >=0) 
     {      
       mLogger.finest("Processing time range:" + curStartTime.toString() +
         " to "+curEndTime.toString());
         
        int bindIndex = 1;
      // add a bind parameter for em_id:
        deleteStmt.setString(bindIndex, emId);
        bindIndex++;

      // add a bind parameter for start_time:  
      if (curStartTime != null)
      {        
        deleteStmt.setTimestamp(bindIndex, new Timestamp(curStartTime.getTime()));
        bindIndex++;
      }
      if (curEndTime != null) 
      {
        deleteStmt.setTimestamp(bindIndex, new Timestamp(curEndTime.getTime()));
        bindIndex++;
      }
      deleteStmt.executeUpdate();
      
      // The fetch size is set again on each pass, but the statement is the same object, so the
      // value simply stays at 1000.
      stmt.setFetchSize(1000);
      bindIndex = 1;
      // add a bind parameter for em_id:
      stmt.setString(bindIndex, emId);
      bindIndex++;

      // add a bind parameter for start_time:  
      if (curStartTime != null)
      {        
        stmt.setTimestamp(bindIndex, new Timestamp(curStartTime.getTime()));
        bindIndex++;
      }
      if (curEndTime != null) 
      {
        stmt.setTimestamp(bindIndex, new Timestamp(curEndTime.getTime()));
        bindIndex++;
      }

      rs = stmt.executeQuery();
      // Empty windows advance and continue after the delete has already run, so any destination
      // rows in that window are still removed.
      if (!rs.isBeforeFirst()) 
      {
        // Increment startTime and recalculate endTime and loop.
        curStartTime = new Date(curEndTime.getTime() + 1L);            
        curEndTime = getEndTimeForInterval(curStartTime, endTime, processingInterval);
        JDBCUtil.close(rs);          
        continue;
      }
      
      int columnCount = rs.getMetaData().getColumnCount();   
      // Rows are sent 1000 at a time. The count restarts for each window, and leftover rows are
      // flushed by the executeBatch after the loop.
      int batchSize = 1000;
      int count = 0;
      
      while (rs.next()) 
      {
        for (int i = 1; i <= columnCount; i++) 
        {
          Object value = rs.getObject(i);
          if (value == null) 
          {
            insertStmt.setObject(i, null);
          } 
          else if (value instanceof java.sql.Timestamp) 
          {
            Timestamp timestamp = (Timestamp) value;
            insertStmt.setTimestamp(i, timestamp);
          } 
          else 
          {
            insertStmt.setString(i, value.toString());
          }
        }  
        insertStmt.addBatch();
        count++;
        if (count%batchSize==0) 
        {
          int[] retVal = insertStmt.executeBatch();
          // numRows grows by the length of the returned update-count array, which has one entry
          // per batched row, not by the values in that array.
          numRows +=retVal.length;
          // This log fires only when the running total lands exactly on a multiple of one million;
          // a total such as 2000000 reached after a full batch in the middle of a window is
          // logged.
          if (numRows/1000000 >=1 && (numRows % 1000000 ==0))
          {
            mLogger.info("Num of rows inserted so far:" + numRows); 
          } 
        }
      }   

      int[] retVal = insertStmt.executeBatch();
      numRows +=retVal.length;
      // The progress message advances by at most one per window, as in the file writer: totals of
      // 900000 and then 1200000 show 1 after the second window.
      if (numRows/1000000 >=1 && ((numRows/1000000) > lastProgressVal))
      {
        lastProgressVal++;
        mLogger.info("Num of rows inserted so far:" + numRows); 
        displayNLSMessage(execContext, "EXA_ANAL_EXPORT_PROGRESS", 2, 
          new String[]{String.valueOf(lastProgressVal)}); 
      }
      // Increment startTime and recalculate endTime and loop.
      curStartTime = new Date(curEndTime.getTime() + 1L);            
      curEndTime = getEndTimeForInterval(curStartTime, endTime, processingInterval);
      
      JDBCUtil.close(rs);
    }    
    displayNLSMessage(execContext, "EXA_ANAL_EXPORTED_ROWCOUNT", new String[]{String.valueOf(numRows)});         
  } 
  catch (SQLException ex) 
  {            
    mLogger.severe("exportMetricDataToExpository " + ex.getMessage());
    throw new ProcedureException(ex.getMessage(), ex);
  }   
  finally 
  {            
    JDBCUtil.close(stmt, rs);
    JDBCUtil.close(insertStmt);
    JDBCUtil.close(deleteStmt);
  }
  return numRows;               
 }   
  private String buildFilterClause(String whereClause, String dateFilterClause, 
    String metricFilterClause) 
  {
    return buildFilterClause(whereClause, dateFilterClause, metricFilterClause, null);
  }  
 
 /**
  * dateFilterClause is appended directly with no separator, so a non-empty date filter must begin
  * with its own connector, while the metric and forecast-name filters get " AND " added here. Null
  * or empty optional parts add nothing: target clause T with date filter D, metric filter M and no
  * names gives T + D + " AND M".
  */
 private String buildFilterClause(String whereClause, String dateFilterClause, 
   String metricFilterClause, String forecastNameClause) 
 {
   String filterClause = whereClause+dateFilterClause;
   if (metricFilterClause != null && !metricFilterClause.equals("")) 
   {
     filterClause += " AND "+metricFilterClause;
   }
   if (forecastNameClause != null && !forecastNameClause.equals("")) 
   {
     filterClause += " AND "+forecastNameClause;
   }
   return filterClause;
 }   
}
