/*
 * Keeps a per-target bookkeeping file of metrics in a staging directory, one comma-separated line
 * per metric. The constructor builds the file path, then reads the metrics (first moving a file of
 * the same name out of the staging directory's parent if the staging directory has none), then
 * reads the common config file to derive a default latest metric time. lookUpMetric returns a
 * stored equal metric or adds the new one, seeding its latest time from that default. persistAll
 * rewrites the whole file from the in-memory list.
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
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.xa.analytics.common.AnalyticsMetric;
import oracle.sysman.xa.analytics.common.AnalyticsTarget;
import oracle.sysman.xa.analytics.common.CommonUtil;

public class MetricHelper extends BaseHelper
{
  public static final String cName = "MetricHelper";
  //Common config file name
  public static final String COMMON_CONFIG_FILE = "common_metric_config";
  private String m_stagingDir = null;
  /*
  Customized Time offset from current time. 
  Usually used to override collection time range.
   */
  private int m_customRangeInDays = 0;

  //latestMetricTime. Based on value from COMMON_CONFIG_FILE and m_customRangeInDays
  private String m_latestMetricTime = null;

  List<AnalyticsMetric> m_metrics = null;
  String m_fileName = "";


  /**
   * m_stagingDir must be assigned before initCustomRangInDays, which builds the common config path
   * from it; readMetrics uses it only in log text.
   */
  MetricHelper(String emId, String name, String type, String stagingDir)
  {
    // initialize the booking keeping file path+name
    this.m_fileName = generateFileName(emId, name, type, stagingDir);
    this.m_stagingDir = stagingDir;

    // intialize the metric config from file
    m_metrics = readMetrics();

    //initialize customized metric collection time range
    initCustomRangInDays();
  }

  public String getPersistFileName()
  {
    return m_fileName;
  }

  public String generateFileName(String emId, String name, String type, String stagingDir)
  {
    // Example: emId "1", name "db one", type "host+x" gives "EM_1_db_one_hostx_metric_config",
    // because spaces become underscores and plus signs are dropped.
    String fileName = "EM_" + emId + "_" + name + "_" + type + "_metric_config";
    //replace the space for partition name.
    fileName = fileName.replace(' ', '_');
    fileName = fileName.replace("+", "");

    String sep = System.getProperty("file.separator");
    String fullPath = stagingDir + sep + fileName;

    return fullPath;
  }

  //list of metrics as read from config files
  public List<AnalyticsMetric> getMetrics()
  {
    // Reads the file again only when the list is null, for example after setMetrics(null).
    if (this.m_metrics == null)
      this.m_metrics = readMetrics();

    return this.m_metrics;
  }

  public void setMetrics(List<AnalyticsMetric> metrics)
  {
    this.m_metrics = metrics;
  }

  void writeMetrics(List<AnalyticsMetric> m) throws Exception
  {
    String proc = "writeMetrics";
    // With append set to false the file is truncated, so the list written must hold every metric
    // to keep, including those read earlier. An IOException is rewrapped with the BOOKKEEPING_ERR
    // message, and other exceptions pass through unchanged.
    try (FileOutputStream file = new FileOutputStream(this.getFileName(),false);
         OutputStreamWriter out = new OutputStreamWriter(file))
    {
      for (AnalyticsMetric mtr : m)
      {
        // Logs the whole list once for each metric written.
        logVerbose(proc, " persisting metics :\n " + m.toString());
        out.write(mtr.toConfigOutputStr() + "\n"); 
      }             
    }
    catch (IOException ex)
    {
      throw new Exception(CommonUtil.getGefMsg("BOOKKEEPING_ERR", ex.getLocalizedMessage()));
    }

  }

  public AnalyticsMetric lookUpMetric(AnalyticsMetric newMetric)
  {
    String proc = "lookUpMetric";
    logVerbose(proc, "entering lookupMetric");

    // Matching relies on AnalyticsMetric.equals. On the first match the stored metric is returned
    // and newMetric is not kept.
    for (AnalyticsMetric m : this.getMetrics())
    {
      if (m.equals(newMetric))
      {
        logVerbose(proc, "Metrics has been collected previously:" + m.toString());
        return m;
      }
    }
    //update the last metric collected Time for newMetric
    logVerbose(proc, "Metrics has not been collected previously: " + newMetric.toString());

    // Seeds the time only when the new metric has none and the common config supplied one. If
    // updateLatestTime fails, this is only logged and the metric is still added.
    if (CommonUtil.isNullorEmpty(newMetric.getLatestMetricTime()) && !CommonUtil.isNullorEmpty(this.m_latestMetricTime))
    {
      try
      {
        newMetric.updateLatestTime(this.m_latestMetricTime);
      }
      catch (Exception e)
      {
        logDebug(proc, "Unable to update the last metric time: ", e);
      }

    }
    // Adds to the in-memory list so a later persistAll writes it.
    this.m_metrics.add(newMetric);
    return newMetric;
  }

  //Initialize collection range for this EM. 
  //Collect Time range is same for all metrics.
  private void initCustomRangInDays()
  {
    String proc = "initCustomRangInDays";
    String sep = System.getProperty("file.separator");
    // Read from common config file
    String configFileName = this.m_stagingDir + sep + COMMON_CONFIG_FILE;

    try
    {
      FileReader fis = new FileReader(configFileName);
      try (BufferedReader input = new BufferedReader(fis))
      {

        String currentLine;
        // Only the first line is read, and it must split into exactly two fields, days and offset.
        // For example "30,-05:00" sets m_customRangeInDays to 30 and the latest time to 30 days
        // before now, with "-05:00" appended. The pattern accepts only a leading minus, so
        // "+05:30" leaves the days set but the latest time null. A non-integer day count throws
        // and is caught below.
        if ((currentLine = input.readLine()) != null)
        {
          String[] cols = CommonUtil.parseString(currentLine, ",");
          if (cols.length == 2 && cols[0] != null)
          {
            m_customRangeInDays = Integer.parseInt(cols[0].trim());
            String timeZoneOffset = cols[1];
            //verify timezoneoffset is in expected formmat: -00:00
            String timeZoneOffsetPattern = "-[0-9][0-9]:[0-9][0-9]";
            Pattern p = Pattern.compile(timeZoneOffsetPattern);
            Matcher m = p.matcher(timeZoneOffset);
            boolean b = m.matches();
            if (b)
            {
              this.m_latestMetricTime = MetricFetchRangeHelper.getFormattedPreviousNDays(timeZoneOffset, this.m_customRangeInDays);
              logDebug(proc, "custom lastest time is :  " + this.m_latestMetricTime);
            }
          }
        }

      }
    }
    catch (FileNotFoundException ex)
    {
      // A missing file is the normal case. m_latestMetricTime stays null, so lookUpMetric seeds
      // nothing.
      logDebug(proc, "No custom config file found. Use default metrics and ranges not override collection range.   " + configFileName);

    }
    catch (Exception ex)
    {
      logDebug(proc, "Encountered exception when intialize collection ranges using file: " + configFileName, ex);

    }
  }
  
  private void copyMetricConfig()
  {
    String proc = "copyMetricConfig";
    String configFileName = this.getFileName();

    File configFilePath = new File(configFileName);
    boolean configFileExists = configFilePath.exists();
    if (configFileExists)
    {
        logDebug(proc, "config file " + configFileName + " exists under current staging directory " + this.m_stagingDir);
    }  
    else
    {  
        logDebug(proc, "config file " + configFileName + " does not exist under current staging directory " + this.m_stagingDir)  ;
        
        /*
        Look for the config file in the parent of the staging directory
        and move it into the staging directory if found.
        */
        
        File configFilePathOldTemp = new File(new File(configFilePath.getParent()).getParent());
        // The file name is the last part of the path split on the quoted separator, and it is
        // looked for one directory above the staging directory. For example
        // "/a/stage/EM_x_metric_config" is looked for as "/a/EM_x_metric_config".
        String pattern = Pattern.quote(File.separator);
        String[] configFileNamePaths = configFileName.split(pattern);  
        String fileName = configFileNamePaths[configFileNamePaths.length-1];
        
        File configFilePathOld = new File(configFilePathOldTemp.toString() + File.separator +  fileName);
        logDebug(proc, "Updated config file name " + configFilePathOld);
        
        boolean oldConfigFileExists =  configFilePathOld.exists();  
        logDebug(proc, "oldConfigFileExists: " +  oldConfigFileExists);
     
        if (oldConfigFileExists)
        {
            logDebug(proc, "config file " + configFileName + " exists under parent directory of  " + this.m_stagingDir + ", copying to staging directory");
            try
            {
                Path pathSource = Paths.get(configFilePathOld.toString());
                Path pathDest = Paths.get(configFilePath.toString());
                // Files.move moves the file rather than copying it, so it no longer exists in the
                // parent directory. If the move fails, this is only logged and readMetrics then
                // finds no bookkeeping file.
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
            logDebug(proc, "config file " + configFileName + " does not exist in the parent directory of " + this.m_stagingDir);
        }
    }
  }

  public List<AnalyticsMetric> readMetrics()
  {
    String proc = "readMetrics";
    ArrayList<AnalyticsMetric> objectsList = new ArrayList<AnalyticsMetric>();           
    
    // Must run before the file is opened so that a moved file is the one read.
    copyMetricConfig();
                            
    
    try
    {
      FileReader fis = new FileReader(this.getFileName());
      try (BufferedReader input = new BufferedReader(fis))
      {
        objectsList = new ArrayList<AnalyticsMetric>();
        AnalyticsTarget tgt = null;
        String currentLine;
        // The first seven fields build the target and the last six build the metric. A line with
        // any other field count is logged and skipped rather than failing the read.
        int expectedColCount = 13;
        while ((currentLine = input.readLine()) != null)
        {
          String[] cols = CommonUtil.parseString(currentLine, ",");
          if (cols.length != expectedColCount)
          {
            logDebug(proc, "Non-conforming config found : " + currentLine);
            continue;
          }

          //LINUX,x86_64,SUNM,10gR2,agent,oracle_emd,+10:00,XADA,Process_CPU,Usage,EXCEED,50,X-Analytics
          tgt = new AnalyticsTarget(cols[0], cols[1], cols[2], cols[3],
                                    cols[4], cols[5], cols[6]);

          AnalyticsMetric m = new AnalyticsMetric(tgt, cols[7], cols[8], cols[9],
                                                  cols[10], cols[11], cols[12]);

           logVerbose(proc, "current metrics : " + m.toString());
          objectsList.add(m);
        }
      }      
    }
    catch (FileNotFoundException ex)
    {
      // With no file the list is empty, so every metric later counts as newly collected.
      logDebug(proc, "No bookkeeping file found: " + this.getFileName());
    }
    catch (Exception ex)
    {
      // An error partway through the file returns the metrics parsed before that line.
      logDebug(proc, "Exception when reading bookkeeping file: " + this.getFileName() + XaLogger.getExceptionStackTrace(ex));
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
    return this.m_fileName;
  }



  /**
   * Goes through getMetrics, so a null list is read back from the file before the file is
   * overwritten.
   */
  public void persistAll() throws Exception
  {
    this.writeMetrics(this.getMetrics());
  }

  @Override
  protected String getClassName()
  {
    return cName;
  }
}
