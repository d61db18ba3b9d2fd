/*
 * Keeps the bookkeeping of collected metrics for one target, a list of AnalyticsMetric objects
 * that is loaded once at construction. The list comes from a comma-separated file in the staging
 * directory when checkUpgradeNeeded reports true, and from the EM repository through a
 * BookkeepingHelper otherwise. lookUpMetric returns the stored equal metric or appends the new
 * one, first giving a metric with no latest time a start point m_customRangeInDays days before
 * now. persistAll and persistMetric push metrics to the repository table through syncMetrics,
 * while writeMetrics rewrites the staging file. The repository connection is fetched from
 * EMSecurityContext when none was passed in, and is then cached for every later call.
 */
package oracle.sysman.xa.analytics.gef;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.xa.analytics.common.AnalyticsMetric;
import oracle.sysman.xa.analytics.common.AnalyticsTarget;
import oracle.sysman.xa.analytics.common.CommonUtil;

public class MetricHelper extends BaseHelper
{
  /**
   * Returned by getClassName and printed by toString.
   */
  protected static final String cName = "MetricHelper";
  public static final String COMMON_CONFIG_FILE = "common_metric_config";

  /**
   * Used only in log messages; the file path itself is held in m_fileName.
   */
  private String m_stagingDir = null;
  // default 30 days
  protected int m_customRangeInDays = 30;
  /**
   * One start time shared by every new metric that has no latest time. It is set either by
   * initCustomRangeInDays, when the property carries an offset, or by the first lookUpMetric that
   * needs it.
   */
  private String m_latestMetricTime = null;
  protected XaCollectionConfig m_config           = null;
  private String               m_analyticsId        = null;
  /**
   * Stays null when getEmConn throws during initBookkeepingHelper, because initMetrics only logs
   * that exception.
   */
  protected BookkeepingHelper  m_bkHelper          = null;

  /**
   * Loaded by initMetrics and appended to by lookUpMetric; it stays empty when loading fails.
   */
  List<AnalyticsMetric> m_metrics = new ArrayList<AnalyticsMetric>();

  String m_fileName="";
  // EM repository connection.
  protected Connection m_emRepoConn = null;
  protected String m_collectionMode ;

  MetricHelper(String emId, String name, String type,
               String stagingDir,
               Connection conn,
               String collectionMode, XaLogger logger, String analyticsId)
  {
    m_fileName = generateFileName(emId, name, type, stagingDir);
    m_stagingDir = stagingDir;
    m_emRepoConn= conn;
    m_collectionMode = collectionMode;
    this.m_logger=logger;
    this.m_analyticsId = analyticsId;
    // The calls run in this order because initMetrics needs m_fileName (opened by readMetrics),
    // m_analyticsId (passed to BookkeepingHelper), m_logger and m_emRepoConn, all assigned above.
    initMetrics();
    // Runs after the metrics are loaded, and may preset m_latestMetricTime before any lookUpMetric
    // call.
    initCustomRangeInDays();
  }


  /**
   * Returns EM repository connection.
   * If there is some exception thrown during getConnection from property,
   * it will just propagate the exception further.
   *
   * @throws Exception - Throws exception.
   */
  Connection getEmConn() throws Exception
  {
    // The lazily fetched connection is kept in the field, so the helper, the property lookup and
    // later syncs all share one connection.
    if (m_emRepoConn == null)
    {
      m_emRepoConn = EMSecurityContext.getConnection();
    }

    return m_emRepoConn;
  }

  public String getPersistFileName()
  {
    return m_fileName;
  }

  public String generateFileName(String emId, String name, String type, String stagingDir)
  {

    // Example: emId "1", name "my cell+", type "oracle_exadata" and staging dir "/stage" with "/"
    // as separator give "/stage/EM_1_my_cell_oracle_exadata_metric_config".
    String fileName = "EM_" + emId + "_" + name+ "_"+ type + "_metric_config";
    fileName=fileName.replace(' ', '_');
    // String.replace removes every "+", not just the first.
    fileName=fileName.replace("+", "");
    String sep = System.getProperty("file.separator");
    return stagingDir + sep + fileName;
  }

  public List<AnalyticsMetric> getMetrics()
  {
    // Returns the live list, so changes made by lookUpMetric are visible to callers and to
    // persistAll.
    return m_metrics;
  }

  protected void initBookkeepingHelper() throws Exception
  {
      // This must run before initMetrics reads from the table, because it uses m_bkHelper;
      // writeMetricsToEmTable runs it itself when m_bkHelper is not set yet.
      m_bkHelper = new BookkeepingHelper(getEmConn(), getAnalyticsId());
  }

  /**
   * Loads the metrics either from the bookkeeping file or from the
   * bookkeeping table, depending on whether an upgrade is still needed.
   */
  protected void initMetrics()
  {
    try
    {
      // If this throws, m_bkHelper stays null and m_metrics keeps its initial empty list.
      this.initBookkeepingHelper();
      boolean notUpgraded = true;

      notUpgraded = this.m_bkHelper.checkUpgradeNeeded();
      this.logDebug("getMetrics" ,"notUpgraded value: " + notUpgraded);

      // True loads from the staging file; false loads from the repository table through the
      // helper.
      if (notUpgraded)
      {
        m_metrics =  readMetrics();
      }
      else
      {
        m_metrics = readMetricsFromTable();
      }
    }
    catch (Exception e)
    {
      logDebug("getMetrics" , e.getLocalizedMessage(), e);
    }
  }

  public List<AnalyticsMetric> readMetricsFromTable()
  {
    final String proc = "readMetrics";

    // If m_bkHelper is null or the read fails, the exception is logged and an empty list is
    // returned.
    BookkeepingHelper bkhelper = m_bkHelper;
    List<AnalyticsMetric> mList = new ArrayList<AnalyticsMetric>();
    try{
      mList = bkhelper.readMetricsFromTable();
    } catch (Exception e)
    {
      logDebug("readMetricsFromTable" , e.getLocalizedMessage(), e);
    }
    return mList;
  }

  void writeSingleMetricToEmTable(AnalyticsMetric metric) throws Exception
  {
    // Wraps the metric in a one-element list so that it goes through the same syncMetrics path as
    // persistAll.
    List<AnalyticsMetric> m = new ArrayList<AnalyticsMetric>();
    m.add(metric);
    this.writeMetricsToEmTable(m);
  }


  void writeMetricsToEmTable(List<AnalyticsMetric> m) throws Exception
  {
    logDebug("writeMetricsToEmTable: analyticsId " + getAnalyticsId());
    if (this.m_bkHelper == null)
    {
      initBookkeepingHelper();
    }
    // The id is read again at each call, so a value set by setAnalyticsId is passed here even
    // though the helper was built earlier.
    this.m_bkHelper.syncMetrics(getAnalyticsId(), m);
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("class:" + getClassName() + "\n");
    if (m_bkHelper instanceof BackfillBookkeepingHelper)
    {
      sb.append("bookkeeping class: BackfillBookkeepingHelper\n");
    }
    else
    {
      sb.append("bookkeeping class: BookkeepingHelper\n");
    }
   sb.append("MetricHelper: hash: " + this.hashCode() + "\n");
    sb.append("class:" + getClassName());
    // m_bkHelper may be null if the helper was never created.
    sb.append("bookkeeping class" + (m_bkHelper == null ? "null" : m_bkHelper.getClassName()));
    // Each metric is printed on its own line after the header lines.
    for (AnalyticsMetric mtr : m_metrics)
    {
      sb.append(mtr.toString() + "\n");
    }
    return sb.toString();
  }

  /*
   * Writes the given metrics to the bookkeeping file, replacing its content.
   */

  void writeMetrics(List<AnalyticsMetric> m) throws Exception
  {
    final String proc = "writeMetrics";

    // With append set to false the file is truncated, so any metric not in m is dropped from the
    // file; closing the writer flushes the lines.
    try (FileOutputStream file = new FileOutputStream(this.getFileName(), false);
         OutputStreamWriter out = new OutputStreamWriter(file))
    {

      for (AnalyticsMetric mtr : m)
      {
        logVerbose(proc, " persisting metics :\n " + mtr.toString());
        // readMetrics parses these lines back and skips any line that does not split into 13
        // columns.
        out.write(mtr.toConfigOutputStr() + "\n");
      }
    }
    catch (IOException ex)
    {
      // can't write to bookkeeping!
      throw new Exception(CommonUtil.getGefMsg("BOOKKEEPING_ERR", ex.getLocalizedMessage()));
    }
  }

  public AnalyticsMetric lookUpMetric(AnalyticsMetric newMetric) throws Exception
  {
    final String proc = "lookUpMetric";

    // Matching uses AnalyticsMetric.equals, and the stored instance is returned, not newMetric;
    // once appended, an equal metric is found here on the next call.
    for (AnalyticsMetric m :getMetrics())
    {
      if (m.equals(newMetric))
      {
        logVerbose(proc, "Metrics has been collected previously:" + m.toString());
        return m;
      }
    }

    // newMetric must have a target; its time zone is used only when the shared start time is still
    // unset.
    String targetTimeZone = newMetric.getTarget().getTimeZone();

    logVerbose(proc , "Metrics has not been collected previously: " + newMetric.toString());
    // Seeding happens only for a metric with no latest time and a positive range; a range of 0
    // leaves the latest time empty.
    if (CommonUtil.isNullorEmpty(newMetric.getLatestMetricTime()) && m_customRangeInDays > 0)
    {
      try
      {
        // compute the start time once, m_customRangeInDays days back from now
        if (m_latestMetricTime == null)
        {
          // The first target that reaches this line decides the shared value, for example 30 days
          // before its current local time, and every later new metric gets that same value.
          String currentTimeStr = CommonUtil.getCurrentTimeStr(targetTimeZone );
          m_latestMetricTime = CommonUtil.getFormattedPreviousDate(currentTimeStr, "DAY",
                                                                   m_customRangeInDays);
        }

        logDebug("current metric lastest time will be updated to  " + m_latestMetricTime );
        newMetric.updateLatestTime(m_latestMetricTime);
      }
      catch (Exception e)
      {
        logDebug(proc , "Unable to update the last metric time: " , e);
      }

    }
    logVerbose(proc , "new metric after update: " + newMetric.toString());

    // Kept in memory only, until persistAll or persistMetric writes it.
    m_metrics.add(newMetric);
    return newMetric;
  }

  private void initCustomRangeInDays()
  {
    final String proc = "initCustomRangeInDays";
    final String propName = "custom_fetch_range_in_days";

    /*
     if the custom property is not set, then fall back to default 30 days
     Format Example:
     25,-08:00
     */
    String propValue = "";

    try
    {
      // If the lookup throws, propValue stays "" and the default range is kept.
      propValue = CustomizationHelper.getProp(getEmConn(), propName, " ", " ");

    }
    catch (Exception e)
    {
      logDebug(proc , "Fail to fetch custom property " + propName, e);

    }

    if (propValue != null && propValue.trim().length() != 0)
    {
      logDebug("initCustomRangeInDays" , "property value is " + propValue);
      String[] cols = CommonUtil.parseString(propValue, ",");

      try
      {
      // Example "25" gives one column, so the whole trimmed value is parsed and the range becomes
      // 25.
      if (cols.length == 1 )
      {
        // A non-numeric value throws NumberFormatException. It is caught below and the default
        // range is kept.
        m_customRangeInDays = Integer.parseInt(propValue.trim());
        logDebug(proc, "Updated m_customRangeInDays " + m_customRangeInDays );
      }
      else if  (cols.length == 2 && cols[0] != null)
      {
        m_customRangeInDays = Integer.parseInt(cols[0].trim());
        String timeZoneOffset = cols[1];
        // Only a leading minus with two-digit hours and minutes passes, because matches() needs
        // the whole string. With "25,+05:30" the range is set, but the start time is left for
        // lookUpMetric.
        String timeZoneOffsetPattern = "-[0-9][0-9]:[0-9][0-9]";

        Pattern p = Pattern.compile(timeZoneOffsetPattern);
        Matcher m = p.matcher(timeZoneOffset);
        boolean b = m.matches();

        if (b)
        {
          // Setting m_latestMetricTime here means lookUpMetric uses this offset's date instead of
          // the target's time zone.
          String currentTimeStr = CommonUtil.getCurrentTimeStrForOffset(timeZoneOffset) ;

          m_latestMetricTime = CommonUtil.getFormattedPreviousDate(currentTimeStr, "DAY",
                                                                   m_customRangeInDays);

          logDebug("test initCustomRangeInDays" ,"custom lastest time is :  " + m_latestMetricTime);

        }

      }
      }
      catch (NumberFormatException e)
      {
        logDebug(proc, "Invalid value for custom property " + propName, e);
      }
    }
  }



  /**
   * Moves the config file from the parent of the staging directory into the
   * staging directory when it is only found there.
   */
  private void copyMetricConfig()
  {
    final String proc = "copyMetricConfig";
    String configFileName = this.getFileName();
    File configFilePath = new File(configFileName);
    boolean configFileExists = configFilePath.exists();

    if (configFileExists)
    {
      logDebug(proc, "config file " + configFileName + " exists under current staging directory " + m_stagingDir);
      return;
    }
    else
    {
      logDebug(proc, "config file " + configFileName + " does not exist under current staging directory " + m_stagingDir);
      // Example: "/a/stage/EM_x_metric_config" has the parent "/a/stage", whose parent "/a" is
      // where the file is looked for.
      File configFilePathOldTemp = new  File (new File(configFilePath.getParent()).getParent());

      // The separator is quoted because a backslash would otherwise be read as a regex escape in
      // split.
      String pattern = Pattern.quote(System.getProperty("file.separator"));
      String[] configFileNamePaths =  configFileName.split(pattern);

      String fileName = configFileNamePaths[configFileNamePaths.length -1];

      File configFilePathOld = new File(configFilePathOldTemp.toString()+ File.separator + fileName);
      logDebug(proc, "Updated config file name " + configFilePathOld);

      boolean oldConfigFileExists = configFilePathOld.exists();
      logDebug(proc, "oldConfigFileExists: " + oldConfigFileExists);
      if (oldConfigFileExists)
      {
        logDebug(proc, "config file " + configFileName + " exists under parent directory of  " + m_stagingDir + ", copying to staging directory");
        try
        {
          Path pathSource = Paths.get(configFilePathOld.toString());
          Path pathDest = Paths.get(configFilePath.toString());
          // The destination was just found absent, so the move does not meet an existing file; on
          // IOException readMetrics simply finds no file.
          Files.move(pathSource, pathDest);
          logDebug(proc, "Files moved successfully");

        }
        catch (IOException ex)
        {
          logDebug(proc, "Unable to move file", ex);
        }
      }
      else
      {
        logDebug(proc, "config file " + configFileName + " does not exist in the parent directory of " + m_stagingDir);
        return;
      }

    }
  }

  public List<AnalyticsMetric> readMetrics()
  {
    final String proc = "readMetrics";

    ArrayList<AnalyticsMetric> objectsList = new ArrayList<AnalyticsMetric>();
    // Runs first so that a file found only in the parent directory is moved in before it is
    // opened.
    this.copyMetricConfig();
    // Read back the csv file to objects.
    try (FileReader fis = new FileReader(this.getFileName()); BufferedReader input = new BufferedReader(fis);)
    {
      objectsList = new ArrayList<AnalyticsMetric>();

      String currentLine;
      AnalyticsTarget tgt = null;

      int expectedColCount = 13;

      while ((currentLine = input.readLine()) != null)
      {
        // Exactly 13 columns are needed: 0–5 build the target and 7–12 build the metric, while
        // column 6 is passed to neither constructor.
        String[] cols = CommonUtil.parseString(currentLine, ",");

        if (cols.length != expectedColCount)
        {
          logDebug(proc, "Non-conforming config found : " + currentLine);
          continue;
        }

        tgt = new AnalyticsTarget(cols[0], cols[1], cols[2], cols[3], cols[4], cols[5]);

        AnalyticsMetric m = new AnalyticsMetric(tgt, cols[7], cols[8], cols[9], cols[10], cols[11], cols[12]);

        logVerbose(proc , "current metrics : " + m.toString());

        objectsList.add(m);
      }
    }
    catch (FileNotFoundException ex)
    {
      // A missing file is not an error here; an empty list is returned.
      logDebug(proc, "No bookkeeping file found: "  + this.getFileName());
    }
    catch (Exception ex)
    {
      // there is something wrong reading the file
      logDebug(proc,  "Exception when reading bookkeeping file: "
                      + this.getFileName()
                      + XaLogger.getExceptionStackTrace(ex));
    }

    logVerbose(proc, "objecsList size : " + objectsList.size());
    if (objectsList != null)
    {
      for (int i = 0; i < objectsList.size(); i++)
      {
        logVerbose(proc, objectsList.get(i).toString());
      }
    }
    return objectsList;
  }

  String getFileName()
  {
    return m_fileName;
  }

  /**
   * persist all changes to EM TMF Table (SMF table)
   */
  public void persistAll() throws Exception
  {
    // Sends the whole in-memory list, including metrics appended by lookUpMetric.
    this.writeMetricsToEmTable(this.getMetrics());
  }

  /**
   * persist a single metric to EM TMF table (SMF table)
   */
  public void persistMetric(AnalyticsMetric metric) throws Exception
  {
    writeSingleMetricToEmTable( metric);
  }

  @Override protected String getClassName()
  {
    return cName;
  }

  public BookkeepingHelper getBkHelper()
  {
    return m_bkHelper;
  }

  public void setAnalyticsId(String m_analyticsId)
  {
    // Only later syncs see the new id; an existing m_bkHelper was constructed with the earlier
    // one.
    this.m_analyticsId = m_analyticsId;
  }

  public String getAnalyticsId()
  {
    return m_analyticsId;
  }

}
