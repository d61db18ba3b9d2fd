/*
 * Refreshes repository metadata by running a certifications plug-in and, when a database function
 * reports the patch-advice engine enabled, a patch-advice plug-in over one shared repository
 * connection. A full loadData run records its start in mos_rfm_job, runs both plug-ins with one
 * shared timestamp and then records its end. When generate_recom is set, it skips that tracking
 * and runs only the patch-advice step. getARUXMLInfos builds the combined descriptor list, adding
 * patch entries only when a recommendation helper reports the new engine enabled. Static helpers
 * fetch XML over HTTP, retrying on token-validation errors, or read it from a cache by reflection,
 * and they run repository updates that log SQL details on failure.
 */
package oracle.sysman.emmos.impl;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.PatchHelperFactory;
import oracle.sysman.emInternalSDK.core.patch.recom.PatchRecomHelper;
import oracle.sysman.emInternalSDK.core.patch.rfm.ARUXMLInfo;
import oracle.sysman.emInternalSDK.core.patch.rfm.RFMPlugIn;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.job.CommandHelper;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.util.http.EMHTTPConnection;
import oracle.sysman.emSDK.util.http.EMHTTPException;
import oracle.sysman.emSDK.util.logging.Logger;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

/**
 * Owns one certifications plug-in and one patch-advice plug-in, created in the constructor and
 * reused by every later call to loadData and getARUXMLInfos.
 */
public class MOS_RFMPlugIn  implements RFMPlugIn
{
  private static final Logger LOGGER = Logger.getLogger(MOS_RFMPlugIn.class);

  /**
   * Filled lazily by the static logMsg(String) and held as Object, then cast to a log4j Category
   * each time a message is written.
   */
  private static Object          s_log = null;                        // Logging category

  private RFMPlugIn_Certifications m_certPlugin = null;
  private RFMPlugIn_PatchAdvice    m_patchPlugin = null;

  /**
   * PL/SQL block with one OUT bind for the function result; newPAEngineEnabled registers it as
   * INTEGER and treats only the value 1 as enabled.
   */
  private final static String     S_GET_NEW_ENGINE_FLAG =
          "begin ? := MOS_PA_PATCH_RECOM.PA_ENGINE_ENABLED(); end;";

 /**
   * Holds commands to start tracking of mos metadata job.
   */
  private final static String S_UPDATE_RFM_JOB_TABLE_START =
    "DECLARE\n" +
    "  l_rows    NUMBER    := 0;\n" +
    "  l_jobid   RAW(16)   := ?;\n" +
    "  l_execid  RAW(16)   := ?;\n" +
    "  l_startts TIMESTAMP := ?;\n" +
    "BEGIN\n" +
    "  SELECT count(*)\n" +
    "    INTO l_rows\n" +
    "    FROM mos_rfm_job;\n"+
    "  IF (l_rows = 0) THEN\n" +
    "    INSERT INTO mos_rfm_job\n" +
    "      (job_id, execution_id, start_timestamp)\n" +
    "    VALUES (l_jobid, l_execid, l_startts);\n" +
    "  ELSE\n" +
    "    UPDATE mos_rfm_job\n" +
    "      SET job_id          = l_jobid,\n" +
    "          execution_id    = l_execid,\n" +
    "          start_timestamp = l_startts\n" +
    "    WHERE rownum = 1;\n" +
    "  END IF;\n" +
    "END;\n" ;

 /**
  * Default given to getIntProperty when reading the retry count; fetchXMLAsInputStream adds one,
  * so this value allows up to 4 HTTP attempts.
  */
 private static final int DEFAULT_RETRIES = 3;

/**
 * Configuration key that getRetryCount reads on each fetchXMLAsInputStream call with an HTTP
 * connection.
 */
private static final String PROP_NAME_RETRIES = "oracle.sysman.emSDK.core.mos.retry_count";

 /**
   * Records the end of the mos metadata job.
   */
  private final static String S_UPDATE_RFM_JOB_TABLE_END =
    "UPDATE mos_rfm_job\n" +
    "  SET end_timestamp = ?\n" +
    "WHERE rownum = 1\n";

  public MOS_RFMPlugIn()
  {
    m_certPlugin  = new RFMPlugIn_Certifications();
    m_patchPlugin = new RFMPlugIn_PatchAdvice();
  }

  /**
   * Certification descriptors come first, followed by patch-advice ones only when
   * isNewPatchRecomEnabled is true for conn. For example, 5 certification and 3 patch descriptors
   * give an array of 8 with the patch entries at indexes 5 to 7; with the engine off the result
   * holds just the 5.
   */
  public ARUXMLInfo[] getARUXMLInfos(Connection conn) throws SQLException
  {
    ARUXMLInfo[] certAruXMLInfos  = m_certPlugin.getARUXMLInfos();
    ARUXMLInfo[] patchAruXMLInfos = null;

    PatchRecomHelper paRecomHelper = PatchHelperFactory.getPatchRecomHelper() ;
    if (paRecomHelper.isNewPatchRecomEnabled(conn))
    {
      patchAruXMLInfos = m_patchPlugin.getARUXMLInfos();
    }

    // The patch array is counted only when it was fetched, so the length is never taken from a
    // null reference.
    ARUXMLInfo[] aruXMLInfos = new ARUXMLInfo[certAruXMLInfos.length +
                                               (patchAruXMLInfos != null ? patchAruXMLInfos.length : 0)];

    System.arraycopy(certAruXMLInfos, 0, aruXMLInfos, 0, certAruXMLInfos.length);

    if (patchAruXMLInfos != null && patchAruXMLInfos.length > 0)
    {
      System.arraycopy(patchAruXMLInfos, 0, aruXMLInfos, certAruXMLInfos.length, patchAruXMLInfos.length);
    }

    return aruXMLInfos;
  }

  /**
   * Stamps the run with the current time and delegates; that one timestamp then goes to the job
   * table and to both plug-ins.
   */
  public void loadData(EMHTTPConnection httpConn, Connection conn, CommandManager manager,
                       StringBuffer msgout,Map<String, Object> commandParams)
                throws SAXException, IOException, ParseException, SQLException
  {
    loadData(httpConn,conn, new Timestamp(new Date().getTime()),manager,msgout,commandParams);
  }

  /**
   * With generate_recom absent or false, records the start, runs certifications, then runs patch
   * advice if it is enabled, and sets the end time. With generate_recom true, only the
   * patch-advice step runs. Any exception is reported into msgout and rethrown as IOException
   * carrying only its message. The finally block always rolls back and restores the caller's
   * auto-commit mode.
   */
  public void loadData(EMHTTPConnection httpConn, Connection conn, Timestamp timeStamp, CommandManager manager,
                       StringBuffer msgout,Map<String, Object> commandParams) throws SAXException, IOException,
                         ParseException, SQLException
  {
    long         startMS = System.currentTimeMillis();

    // Saved so the finally block can put the connection back into the mode the caller had.
    boolean      lastAutoCommitState = conn.getAutoCommit();
    OraclePreparedStatement opstmt = null;

    try
    {
      boolean generateRecom=false;
      String GENERATE_RECOM="generate_recom";
      // When present, the value must be a Boolean; any other type fails the cast and ends in the
      // catch block as an IOException.
      if (commandParams.get(GENERATE_RECOM) != null)
        generateRecom = ((Boolean)commandParams.get(GENERATE_RECOM)).booleanValue();

      if(!generateRecom)
      {

        msgout.append("\n---------------------------------------------------");
        msgout.append("\n[" + PAUtils.getCurrentTimeStamp() +
                      "] [" + MOS_RFMPlugIn.class.getSimpleName() + "] " +
                      "START");
        msgout.append("\n[" + PAUtils.getCurrentTimeStamp() +
                      "] [" + MOS_RFMPlugIn.class.getSimpleName() + "] " +
                      PAUtils.getMemoryUsageInfo());
        msgout.append("\n---------------------------------------------------");
        logMsg(msgout, manager);

        // disable auto-commit for the metadata refresh
        conn.setAutoCommit(false);

        // Update driver table
        opstmt  = (OraclePreparedStatement) conn.prepareStatement(S_UPDATE_RFM_JOB_TABLE_START);
        // Positional binds map in order to l_jobid, l_execid and l_startts in the PL/SQL block.
        opstmt.setString(1,manager != null ? manager.getJobId() : "123456");
        opstmt.setString(2,manager != null ? manager.getExecutionId() : "123456");
        opstmt.setTimestamp(3, timeStamp);
        // The block inserts when mos_rfm_job is empty and otherwise overwrites a single row, so
        // the table keeps one tracking row. The commit right after makes the start record survive
        // the rollback in finally if a plug-in later fails.
        opstmt.executeUpdate();
        conn.commit();

        // Call Certifications plugin
        m_certPlugin.loadData(httpConn, conn, timeStamp, manager, msgout, commandParams);

        // Metadata rebuilt; conditionally call PatchAdvice plugin
        if (newPAEngineEnabled(conn, manager, msgout))
        {
          // Reached only when the database flag equals 1; a failed flag query counts as disabled,
          // so patch advice is skipped rather than aborting the run.
          m_patchPlugin.loadData(httpConn, conn, timeStamp, manager, msgout, commandParams);
        }

        // Update driver table
        opstmt.close();
        // Cleared before re-preparing, so if prepareStatement throws, the finally block does not
        // close the already-closed start statement again.
        opstmt = null;
        opstmt  = (OraclePreparedStatement) conn.prepareStatement(S_UPDATE_RFM_JOB_TABLE_END);
        // The end time is taken now rather than from timeStamp, so the start and end values
        // bracket the actual run.
        opstmt.setTimestamp(1, new Timestamp(new Date().getTime()));
        opstmt.executeUpdate();
        // This commit also makes permanent any changes the plug-ins left uncommitted on this
        // connection.
        conn.commit();

        msgout.append("\n[" + PAUtils.getCurrentTimeStamp() +
                      "] [" + MOS_RFMPlugIn.class.getSimpleName() + "] " +
                      "loadData() Done; Time taken = " + convertMs2Str(System.currentTimeMillis() - startMS));
        msgout.append("\n---------------------------------------------------");
        msgout.append("\n[" + PAUtils.getCurrentTimeStamp() +
                      "] [" + MOS_RFMPlugIn.class.getSimpleName() + "] " +
                      PAUtils.getMemoryUsageInfo());
        msgout.append("\n[" + PAUtils.getCurrentTimeStamp() +
                      "] [" + MOS_RFMPlugIn.class.getSimpleName() + "] " +
                      "END");
        msgout.append("\n---------------------------------------------------");

        // The summary line uses convertMs2Str on the elapsed wall-clock time measured from
        // startMS.
        logMsg(msgout, manager);
      }
      else
      {
         // only generating patch recommendations: call the patch advice plugin
         if (newPAEngineEnabled(conn, manager, msgout))
         {
           // Recommendation-only path: no job-table rows are written and no START or END banner is
           // logged.
           m_patchPlugin.loadData(httpConn, conn, timeStamp, manager, msgout, commandParams);
         }

      }
    }
    catch (Exception e)
    {
      // Every failure, including SQL, parse and cast errors, is funnelled here and leaves the
      // method as an IOException.
      LOGGER.severe("Encountered [" + e.getMessage() + "]", new Object[]{});

      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() +
                    "] [" + MOS_RFMPlugIn.class.getSimpleName() + "] " +
                    "Exception caught in loadData():");
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() +
                    "] [" + MOS_RFMPlugIn.class.getSimpleName() + "] " +
                    "Rolling back...");
      logMsg(msgout, manager);

      throw new IOException(e.getMessage());
    }
    finally
    {
      // Runs after success too. By then the work is committed, so only leftover uncommitted
      // changes are discarded; on failure it undoes whatever the plug-ins had pending.
      conn.rollback();                     // we do not want to leave anything in uncommitted state
      conn.setAutoCommit(lastAutoCommitState);  // restore auto-commit state
      // Closes whichever tracking statement is still assigned: the start statement on early
      // failure, otherwise the end statement.
      JDBCUtil.close(opstmt);
    }
  }

  /**
   * Returns true only when PA_ENGINE_ENABLED yields 1. A SQLException is written into msgout and
   * flushed through logMsg, then treated as false instead of being thrown.
   */
  public boolean newPAEngineEnabled(Connection repConn, CommandManager manager, StringBuffer msgout)
  {
    OracleCallableStatement ocstmt  = null;
    boolean                 b_newPAEngineEnabled = false;
    try
    {
      ocstmt = (OracleCallableStatement) repConn.prepareCall(S_GET_NEW_ENGINE_FLAG);

      ocstmt.registerOutParameter(1, Types.INTEGER);

      ocstmt.execute();

      int newPAEngineEnabled = ocstmt.getInt(1);

      b_newPAEngineEnabled = (newPAEngineEnabled == 1 ? true : false);
    }
    catch(SQLException e)
    {
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                    "newPAEngineEnabled() - "  +
                    "Exception getting new engine flag: ");
      msgout.append(e.getMessage());
      logMsg(msgout, manager);

      b_newPAEngineEnabled = false;
    }
    finally
    {
      JDBCUtil.close(ocstmt);
    }

    return b_newPAEngineEnabled;
  }

  /**
   * Utility method to fetch an XML document as an input stream for processing
   *
   * @param httpConn The HTTP connection to use, or null to read the cached document
   * @param conn A connection to the repository
   * @param path The relative path to the requested XML document
   *
   * @return The stream containing the XML document at the specified location
   * @throws RFMPlugInException Error encountered fetching the document
   *
   */
  public static InputStream fetchXMLAsInputStream(EMHTTPConnection httpConn, Connection conn, String path) throws RFMPlugInException
  {
    // With an HTTP connection the document is requested up to getRetryCount()+1 times. Without one
    // it comes from ARUXMLUtils.fetchCachedXMLAsInputStream(Connection, String), which is called
    // by reflection.
    InputStream xmlStream = null;
    String EMARUXML_CLASS          = "oracle.sysman.emInternalSDK.core.patch.rfm.ARUXMLUtils";
    String EMARUXML_METHOD         = "fetchCachedXMLAsInputStream";

    if (httpConn != null)
    {
      // For example, with the default of 3 retries the loop runs i = 1 to 4.
      int retryCount = getRetryCount() + 1;

      // Shared across attempts, so doRetry sees the token-validation flag set by the latest
      // request and resets it.
      Map<String, String> responseDataMap = new HashMap<String, String>();

      boolean doRetry = false;

      for(int i = 1; i <= retryCount; i++)
      {
        try
        {
          if (LOGGER.isFineEnabled())
          {
            LOGGER.fine("Fetching XML InputStream on attempt #" + i + " for " + path);
          }
          xmlStream = httpConn.doGetAsInputStream(path, (Map) null, (Map) null, responseDataMap);
          
          doRetry = doRetry(responseDataMap);
          
          // A stream from a non-final attempt that triggers a retry is closed before the next
          // request.
          if ( (!doRetry) || (i == retryCount))
            break;
          // Reached only when another attempt will follow, so the discarded stream is closed
          // before the next request.
          if (xmlStream != null)
          {
            try
            {
              xmlStream.close();
            }
            catch (IOException ioe)
            {
              LOGGER.fine("Encountered [" + ioe.getMessage() + "] closing stream on " + i + " attempt");
            }
            xmlStream = null;
          }
        }
        catch (EMHTTPException e)
        {
          if (LOGGER.isFineEnabled())
          {
            LOGGER.fine("Encountered [" + e.getMessage() + "] on " + i + " attempt");
          }

          // The HTTP exception is swallowed, and the loop goes on, only when attempts remain and
          // the token-validation flag is set; otherwise it is wrapped as RFMPlugInException.
          if ((i == retryCount) || (!doRetry(responseDataMap)))
          {  
            LOGGER.severe("Encountered [" + e.getMessage() + "]", new Object[]{});
            throw new RFMPlugInException("Unable to retrieve " + path, e);
          }
        }
      }
    }
    else // no HTTP connection: read the cached document through ARUXMLUtils
    {
      try
      {
        // Resolved by name at run time, so the class needs to be loadable only when no HTTP
        // connection is given.
        Class emAruXmlClass = Class.forName(EMARUXML_CLASS);

        Class[] params      = {Class.forName("java.sql.Connection"), Class.forName("java.lang.String")};
        Method emAruXmlMethod = emAruXmlClass.getMethod(EMARUXML_METHOD, params);

        Object[] args = {conn, path};
        // The method is static, so the invoke target is null; conn and path match its (Connection,
        // String) parameter types.
        xmlStream = (InputStream) emAruXmlMethod.invoke(null, args);
      }
      catch(ClassNotFoundException e)
      {
        LOGGER.severe("Encountered [" + e.getMessage() + "]", new Object[]{});
        throw new RFMPlugInException(EMARUXML_CLASS + " never loaded", e);
      }
      catch(NoClassDefFoundError e)
      {
        LOGGER.severe("Encountered [" + e.getMessage() + "]", new Object[]{});
        throw new RFMPlugInException(EMARUXML_CLASS + " definition not found", e);
      }
      catch (NoSuchMethodException e)
      {
        LOGGER.severe("Encountered [" + e.getMessage() + "]", new Object[]{});
        throw new RFMPlugInException("Method " + EMARUXML_METHOD + " not found", e);
      }
      catch (IllegalAccessException e)
      {
        LOGGER.severe("Encountered [" + e.getMessage() + "]", new Object[]{});
        throw new RFMPlugInException("Error accssing " + EMARUXML_METHOD, e);
      }
      catch (InvocationTargetException e)
      {
        LOGGER.severe("Encountered [" + e.getMessage() + "]", new Object[]{});
        // Only a message is passed here, so getCause() on this exception returns null.
        throw new RFMPlugInException("Exception thrown by " + EMARUXML_METHOD + ": "+ e.getMessage());
      }
    }

    return xmlStream;
  }

  //----------------------------------------------------------------------
  //
  //  Write log message
  //
  //----------------------------------------------------------------------
  private void logMsg(StringBuffer buf, CommandManager manager)
  {
    // With a manager, the whole buffer is written to the job output and left as is; without one,
    // it is printed to standard output and emptied.
    if (manager != null)
    {
      CommandHelper.writeOutput(manager, buf.toString());
    }
    else
    {
      System.out.println(buf);

      buf.setLength(0);
    }
  }

  //----------------------------------------------------------------------
  //
  //  Write log message
  //
  //----------------------------------------------------------------------
  private static void logMsg(String msg)
  {
    // The Category is looked up once and cached in s_log; each message goes to log4j at error
    // level and to standard output with a timestamp.
    if (s_log == null)
    {
      s_log = org.apache.log4j.Category.getInstance("em.jobs");
    }

    if (s_log != null)
    {
      ((Category) s_log).error("[" + MOS_RFMPlugIn.class.getSimpleName() + "] " + msg);
    }

    System.out.println("[" + PAUtils.getCurrentTimeStamp() +
                       "] [" + MOS_RFMPlugIn.class.getSimpleName() + "] " + msg);
  }

  //----------------------------------------------------------------------
  //
  //  Converts time from ms to [?ms] or [?h][?m]?s]
  //
  //----------------------------------------------------------------------
  private String convertMs2Str(long timeMs)
  {
    // Below 1000 ms the result is, for example, [250ms]. Otherwise whole seconds are split,
    // leaving out zero hours and minutes: 3725400 ms is 3725 s, giving [1h2m5s], 65000 ms gives
    // [1m5s] and 3600000 ms gives [1h0s].
    long time = timeMs / 1000;
    if (timeMs < 1000)
    {
      String fmtTime = "[" + String.valueOf(timeMs) +"ms]";
      return fmtTime;
    }

    int ss = (int)(time % 60);
    int mm = (int)((time % 3600)/ 60);
    int hh = (int)(time / 3600);
    String fmtTime;
    
    fmtTime = "[";
                
    if (hh != 0)
    {
      fmtTime += Integer.toString(hh) + "h";
    }
    if (mm != 0)
    {
      fmtTime += Integer.toString(mm) + "m";
    }
    fmtTime += Integer.toString(ss) + "s]";

    return fmtTime;
  }

  /**
   * Update the generated_date for a component type in MGMT_ARU_GENERATED_DATE.
   *
   * @param conn A connection to the repository
   * @param generated_date A generated date in 'YYYY-MM-DD HH24:MI:SS' format
   * @param component_type A component type
   * @throws SQLException
   */
  public static void update_generated_date(Connection conn, String generated_date, String component_type)
  throws SQLException
  {
    // MERGE keyed on COMPONENT_TYPE inserts a row for a new type and otherwise overwrites its
    // date. to_date parses the string, so a value in another format makes the statement fail with
    // a SQLException.
    String sql =
      "MERGE INTO MGMT_ARU_GENERATED_DATE g USING\n"+
      "( SELECT ? COMPONENT_TYPE, to_date(?,'YYYY-MM-DD HH24:MI:SS') GENERATED_DATE FROM dual\n"+
      ") c ON (c.COMPONENT_TYPE = g.COMPONENT_TYPE )\n"+
      "WHEN NOT MATCHED THEN\n"+
      "  INSERT\n"+
      "    (\n"+
      "      COMPONENT_TYPE,\n"+
      "      GENERATED_DATE\n"+
      "    )\n"+
      "    VALUES\n"+
      "    (\n"+
      "      c.COMPONENT_TYPE,\n"+
      "      c.GENERATED_DATE\n"+
      "    )\n"+
      "    WHEN MATCHED THEN\n"+
      "  UPDATE\n"+
      "  SET g.GENERATED_DATE = c.GENERATED_DATE ";

    OraclePreparedStatement stmt = null;

    stmt = (OraclePreparedStatement) conn.prepareStatement(sql);

    // Bind order follows the USING subquery: the component type first, then the date string.
    stmt.setString(1, component_type);
    stmt.setString(2, generated_date);

    // executeUpdate closes stmt in its finally block, so the statement is not touched again here.
    executeUpdate(stmt,sql);
  }

  /**
   * Execute an update/delete/insert statements and log the errors if happens.
   *
   * @param opstmt The prepared statement to be executed
   * @param sql The sql query being executed
   * @throws SQLException The SQLException raised by the operation
   */
  public static void executeUpdate(OraclePreparedStatement opstmt, String sql)
    throws SQLException
  {
    try
    {
      // A null statement skips execution but still reaches the finally block. On SQLException, the
      // SQL state and the query text are logged through the static logMsg before the same
      // exception is rethrown.
      if (opstmt != null)
        opstmt.executeUpdate();
    }
    catch(SQLException e)
    {
      logMsg("SQL State: " + e.getSQLState());

      logMsg("SQL query was: " + sql);

      throw e;
    }
    finally
    {
      JDBCUtil.close(opstmt);
    }
  }

  /**
   * Return the number of retries to perform in a single request
   *
   * @return Number of times to retry a single request
   */
  private static int getRetryCount()
  {
    ConfigManager configManager = ConfigManager.getInstance();

    return configManager.getIntProperty(PROP_NAME_RETRIES, DEFAULT_RETRIES);
  }

  /**
   * Check if a retry is warranted based on data available
   * in the <code>responseDataMap</code>
   *
   * @param responseDataMap Map of response data
   *
   * @return <code>true<code> if retry is warranted; <code>false<code>
   * otherwise
   */
  private static boolean doRetry(Map<String, String> responseDataMap)
  {
    // Are we dealing with a token validation error? If so, let's reset
    // the flag and do a retry
    String tokenValidationError = responseDataMap.get("HTTP_RESPONSE_TOKEN_VALIDATION_ERROR");

    // Only the exact string "true" triggers a retry. Resetting it to "false" stops one flagged
    // response from causing more than one retry unless a later request sets it again.
    if ((tokenValidationError != null) && ("true".equals(tokenValidationError)))
    {
      responseDataMap.put("HTTP_RESPONSE_TOKEN_VALIDATION_ERROR", "false");
      return true;
    }

    return false;
  }
}
