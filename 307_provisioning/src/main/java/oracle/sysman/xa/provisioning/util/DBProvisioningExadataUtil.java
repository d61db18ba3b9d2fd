/*
 * Static helpers for provisioning procedures: running a Perl script on a remote host, finding an
 * agent's Perl directory in the repository, writing scalar, list, map and list-of-map values into
 * procedure ConfigData variables, creating procedure configurations from the latest out-of-box
 * procedure, testing host and database credentials, and string and version parsing. The list and
 * map writers take the repository connection from EMExecutionContext and build new value objects
 * through ProcedureConfigurationManager, then replace the variable's whole value. The config
 * writers unlock the variable before writing and lock it again only when asked.
 */
package oracle.sysman.xa.provisioning.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMTestResult;
import oracle.sysman.emSDK.core.sec.credstore.RemoteCtrl;
import oracle.sysman.emSDK.core.sec.credstore.TestDBCredential;
import oracle.sysman.emSDK.core.sec.credstore.TestDBCredsContext;
import oracle.sysman.emSDK.core.sec.credstore.TestHostCredential;
import oracle.sysman.emSDK.core.sec.credstore.TestHostCredsContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Common Util methods
 *
 */
public final class DBProvisioningExadataUtil
{
  /**
   * Shared logger. executePerlScript and getPerlBin log their failures here instead of throwing
   * them.
   */
  private static final Logger s_log = Logger.getLogger(DBProvisioningExadataUtil.class);
  /**
   * Executes a PERL script on a remote machine. The script should be a basic PERL script. Ex: #!/bin/perl print
   * STDOUT "@ARGV"
   *
   * @return the result of the remote operation, or null if it could not be run
   */
  public static RemoteOperationResult executePerlScript(
    EMCredentialReference credReference,
    String hostName,
    String perlScript,
    boolean isWindows
  )
  {
    // Stays null when no command can be formed, when the credential reference is null, or when any
    // exception is caught.
    RemoteOperationResult result = null;
    // Default command for non-Windows hosts; it is passed to remoteOperation exactly as written.
    String command = "%perlbin%/perl";

    try
    {
      // Only Windows hosts need the repository lookup. Elsewhere it is skipped and perlBin stays
      // null.
      String perlBin = isWindows ? getPerlBin(hostName, EMExecutionContext.getExecutionContext().getConnection()) : null;
      // A missing PerlBin property makes the command null, so nothing runs. A value such as
      // C:\agent\perl\bin becomes C:\agent\perl\bin\perl.exe.
      if (isWindows)
        command = isNullOrEmpty(perlBin) ? null : perlBin + "\\perl.exe";

      if (!isNullOrEmpty(command))
      {
        RemoteCtrl remoteCtrl = new RemoteCtrl(hostName, "host");

        // The operation runs only when a credential is given. Perl's "-" argument makes it read
        // its program from standard input.
        if (credReference != null)
          result = remoteCtrl.remoteOperation(credReference, command, new String[]{"-"}, perlScript, false);
      }
    }
    catch (RemoteOperationException e)
    {
      s_log.severe(e.getMessage(), e);
    }
    catch (CommException e)
    {
      s_log.severe(e.getMessage(), e);
    }
    catch (EMCredentialException e)
    {
      s_log.severe(e.getMessage(), e);
    }
    catch (Exception e)
    {
      // Every failure, expected or not, is logged and swallowed, so the caller only sees a null
      // result.
      s_log.severe(e.getMessage(), e);
    }

    return result;
  }

    /**
     * The targetName argument is matched against HOST_NAME of the oracle_emd target, not a target
     * name. Returns that agent's PerlBin property, or null when no row matches or the query fails.
     */
    private static String getPerlBin(String targetName, Connection conn) throws SQLException {
        String retVal = null;
        PreparedStatement pStmt = null;
        ResultSet rs = null;

        String sqlString = "select p.PROPERTY_VALUE from mgmt_targets t, " +
                "mgmt_target_properties p where t.target_guid = p.TARGET_GUID " +
                "and t.HOST_NAME = ? and t.TARGET_TYPE = 'oracle_emd' " +
                "and p.PROPERTY_NAME = 'PerlBin'";

        try {
            pStmt = conn.prepareStatement(sqlString);
            pStmt.setString(1, targetName);
            rs = pStmt.executeQuery();

            // Only the first row is used if several rows match.
            if (rs != null && rs.next()) {
                retVal = rs.getString(1);
            }
            s_log.info("PerlBin:" + retVal, new Object[0]);
        } catch (SQLException sqle) {
            // Query errors are logged and end in a null return rather than an exception. The
            // exception text goes into the message, but the stack trace is not logged.
            s_log.severe("DBProvDebug: Error Occurred: SQLException. Exception attached:" + sqle.getMessage(),
                    new Object[0]);
        } catch (Exception e) {
            s_log.severe("DBProvDebug: Error Occurred: Exception. Exception attached:" + e.getMessage(),
                    new Object[0]);
        } finally {
            // The statement and result set are closed on every path. The connection belongs to the
            // caller and stays open.
            JDBCUtil.close(pStmt, rs);
        }

        return retVal;
    }



  /**
   * Set the value of String variable..
   *
   * @throws LockedVariableException
   */
  public static void setStringToConfigData(ConfigData configData, String variableName, String value, boolean lock)
    throws LockedVariableException
  {
    // Returns silently when the config data is null or the name is blank.
    if (configData == null || variableName == null || variableName.trim().equals(""))
      return;

    Variable dpVar = configData.getVar(variableName);

    if (dpVar == null || dpVar.getValue() == null)
      return;

    // Only scalar variables are written. List or map variables are left unchanged and no error is
    // raised.
    if (dpVar.getValue() instanceof ScalarValue)
    {
      ScalarValue sv = (ScalarValue)dpVar.getValue();

      if (sv == null)
        return;

      // The unlock comes first so that a locked variable can be changed. Afterwards the lock flag
      // alone decides the state, so a variable that was locked ends up unlocked when lock is
      // false.
      dpVar.unlock();
      sv.setActualValue(value);

      if (lock)
        dpVar.lock();
      else
        dpVar.unlock();
    }
  }

/** Write String List values to config data
 *
 * @param data - Config Data
 * @param varName -Variable name
 * @param value -String list value
 * @param lock -If true locks the variable
 * @throws Exception
 */
  public static void writeListToConfigData(ConfigData data, String varName, List value, boolean lock) throws Exception
  {
    try
    {
      // A missing variable only logs a warning. No exception is thrown and nothing is written.
      if (data.getVar(varName) != null)
      {
        // The variable stays unlocked after the write unless lock is true. It also stays unlocked
        // if a later step throws.
        data.unlockVariable(varName);
        Connection repConn = EMExecutionContext.getExecutionContext().getConnection();
        ProcedureConfigurationManager pcm = ProcedureManagerFactory.instance(repConn).getConfigurationManager();
        // A new list replaces the variable's whole value; nothing is appended to what was there.
        ListValue tempValue = pcm.createListValue();
        Iterator iter = value.iterator();
        ScalarValue scalarValue = null;

        while (iter.hasNext())
        {
          // Elements must be Strings. Any other type causes a ClassCastException, which is logged
          // and rethrown below.
          String curr = (String)iter.next();
          // Null and empty entries are skipped, but whitespace-only entries are kept because there
          // is no trim. For example, ["a", "", null, " "] stores two values: "a" and " ".
          if( curr == null || curr.equals(""))
            continue;//do not add empty values
          scalarValue = pcm.createScalarValue();
          scalarValue.setActualValue(curr);
          tempValue.add(scalarValue);
        }

        data.getVar(varName).setValue(tempValue);

        if (lock)
          data.lockVariable(varName);
      }
      else
        s_log.warning("Variable " + varName + " does not exist", new Object[0]);
    }
    catch (Exception e)
    {
      // Logged with the exception text, then rethrown so the calling step fails.
      s_log.severe("Error while writing value of variable " + varName + " to config data " + e.toString(), new Object[0]);
      throw e;
    }
  }

  /*
   *Writes String Map values to config data
   */
  public static void writeMapToConfigData(ConfigData data, String varName, Map<String,Object> value, boolean lock) throws Exception
  {
    try
    {
      if (data.getVar(varName) != null)
      {
        data.unlockVariable(varName);
        Connection repConn = EMExecutionContext.getExecutionContext().getConnection();
        ProcedureConfigurationManager pcm = ProcedureManagerFactory.instance(repConn).getConfigurationManager();
        MapValue tempValue = pcm.createMapValue();
        Set<String> propset = value.keySet();

        for(String property: propset)
        {
          // Map values must already be ValueObject instances and are stored as given. A plain
          // String value fails the cast.
          tempValue.setProperty(property, (ValueObject)value.get(property));
        }

        data.getVar(varName).setValue(tempValue);

        if (lock)
          data.lockVariable(varName);
      }
      else
        s_log.warning("Variable " + varName + " does not exist", new Object[0]);
    }
    catch (Exception e)
    {
      s_log.severe("Error while writing value of variable " + varName + " to config data " + e.toString(), new Object[0]);
      throw e;
    }
  }

  /*
   *Write a list of Map values to the configdata
   */
   public static void writeListMapToConfigData(ConfigData data, String varName, List<Map<String,Object>> value, boolean lock) throws Exception
  {
    try
    {
      if (data.getVar(varName) != null)
      {
        data.unlockVariable(varName);
        Connection repConn = EMExecutionContext.getExecutionContext().getConnection();
        ProcedureConfigurationManager pcm = ProcedureManagerFactory.instance(repConn).getConfigurationManager();
        ListValue tempValue = pcm.createListValue();
        Iterator iter = value.iterator();

        while (iter.hasNext())
        {
          Map<String,Object> props = (Map<String,Object>)iter.next();

        // Null or empty maps are skipped, so the stored list can be shorter than the input.
        if(props == null || props.isEmpty())
            continue;

        //loop for each map
         Set<String> propset = props.keySet();
         // Each input map gets its own fresh MapValue, so entries in the stored list never share
         // state.
         MapValue newprops = pcm.createMapValue();
          for(String property: propset)
         {
          newprops.setProperty(property, (ValueObject)props.get(property));
         }
          tempValue.add(newprops);
        }

        data.getVar(varName).setValue(tempValue);

        if (lock)
          data.lockVariable(varName);
      }
      else
        s_log.warning("Variable " + varName + " does not exist", new Object[0]);
    }
    catch (Exception e)
    {
      s_log.severe("Error while writing value of variable " + varName + " to config data " + e.toString(), new Object[0]);
      throw e;
    }
  }

  /**
   * Provides Config data instance for the passed procedureName and procedure configuration
   *
   * @throws Exception
   */
  public static ConfigData getConfigDataForProcedure(Connection conn, String procedureName) throws Exception
  {
    // get the latest procedure from OOB
    ProcedureManagerFactory factory = ProcedureManagerFactory.instance(conn);
    // Uses the connection passed in, not the execution context's. The latest out-of-box version of
    // the named procedure is looked up, and a new configuration is created for it on each call.
    ProcedureManager procMgr = factory.getManager();
    Procedure dynaProc = procMgr.getLatestOOBProcByName(procedureName);

    // create a procedure configuration for it
    ProcedureConfiguration dynaProcCfg = procMgr.createProcedureConfiguration(dynaProc);
    // return the config data instance associated to newly created procedure configuration
    return dynaProcCfg.getConfigData();
  }

  /**
   * Picks a credential test by target type. Returns null for a null reference or for any type
   * other than host, oracle_database or rac_database. A null targetType throws
   * NullPointerException, but only after the null-credential check.
   */
  private static EMTestResult validateCredential(
    String tgtName,
    String targetType,
    EMCredentialReference credReference
  )
    throws EMCredentialException
  {
    EMTestResult result = null;
    TestHostCredential hostCreds = new TestHostCredential();
    TestDBCredential dbCred = new TestDBCredential();

    if (credReference == null)
      return result;

    if (targetType.equals("host"))
    {
      // The host test logs in with the credential and runs "perl -e exit 0", so it checks both the
      // login and that the command runs.
      TestHostCredsContext testCtxt = new TestHostCredsContext("basic", "perl -e exit 0");
      result = hostCreds.testCredential(tgtName, "host", credReference.getCredential(), testCtxt);
    }
    else if (targetType.equals("oracle_database"))
    {
      // The two database branches differ only in the type string passed to the test.
      TestDBCredsContext testContext = new TestDBCredsContext("basic");
      result = dbCred.testCredential(
        tgtName,
        "oracle_database",
        credReference.getCredential(),
        testContext
      );
    }
    else if (targetType.equals("rac_database"))
    {
      TestDBCredsContext testContext = new TestDBCredsContext("basic");
      result = dbCred.testCredential(
        tgtName,
        "rac_database",
        credReference.getCredential(),
        testContext
      );
    }

    return result;
  }

  /**
   * Public entry point. It adds a log line with exit code, output and failure flag; a null result
   * is returned without logging.
   */
  public static EMTestResult validateTargetCredential(
    String targetName,
    String targetType,
    EMCredentialReference emCred
  )
    throws EMCredentialException
  {
    EMTestResult result = validateCredential(targetName, targetType, emCred);

    if (result != null)
      s_log.info("Exit code : " + result.getExitCode() + " Output :" + result.getOutput() + " Failure status :" + result.isTestFailed(), new Object[0]);

    return result;
  }

  /**
   * Provides a new procedure configuration for the latest procedure with the passed procedureName
   *
   * @throws Exception
   */
  public static ProcedureConfiguration getProcedureConfigurationForProcedure(Connection conn, String procedureName) throws Exception
  {
    // get the latest procedure from OOB
    ProcedureManagerFactory factory = ProcedureManagerFactory.instance(conn);
    // Same lookup as getConfigDataForProcedure, but it returns the configuration itself so the
    // caller can use more than its ConfigData.
    ProcedureManager procMgr = factory.getManager();
    Procedure dynaProc = procMgr.getLatestOOBProcByName(procedureName);

    // create a procedure configuration for it
    ProcedureConfiguration dynaProcCfg = procMgr.createProcedureConfiguration(dynaProc);

    // return the newly created procedure configuration
    return dynaProcCfg;
  }

  /**
   * Checks if str is null or empty
   *
   * @param str
   * @return true if empty or null
   */
  public static boolean isNullOrEmpty(String str)
  {
    // A string holding only whitespace counts as empty.
    if ((str != null) && !("".equals(str.trim())))
      return false;

    return true;
  }

  /**
   * Splits a string at the delimiter into trimmed parts, keeping empty parts.
   *
   * @param str    -String
   * @param sDele  -Delimiter
   *
   */
  public static List<String> explodeString(String str, String sDele)
  {
    return explodeString(str, sDele, false);

  }

  /**
   * s.a. explodeString(String, String)
   *
   * @param str    -String
   * @param sDele  -Delimiter, a blank if null or empty
   * @param ignoreWS -If true, empty parts are dropped
   */
  public static List<String> explodeString(String str, String sDele, boolean ignoreWS)
  {
    // A null or empty delimiter falls back to a single space. The delimiter is matched as a
    // literal substring, not as a pattern.
    String  v_sDelim   =  ((sDele != null) && (sDele.equals("") == false)) ? sDele : " ";
    int     v_iDelimLen = v_sDelim.length();
    List<String>  v        = new ArrayList<String>();
    int     idx        = -1;
    String  v_str      = (null != str) ? str : "";

    // Each pass removes one part and its delimiter from v_str. With "," and ignoreWS false, "a,
    // ,b," yields ["a", "", "b"]. The trailing delimiter leaves an empty remainder, which ends the
    // loop, so no trailing empty part is added. A null or empty input gives an empty list.
    while (0 < v_str.length())
    {
      idx  = v_str.indexOf(v_sDelim, 0);
      String sOne = (-1 == idx) ? v_str : v_str.substring(0, idx);
      sOne = sOne.trim();

      if (isNullOrEmpty(sOne))
      {
        if (!ignoreWS)
        {
          v.add(sOne);
        }
      }
      else
      {
        v.add(sOne);
      }

      v_str = (-1 == idx) ? "" : v_str.substring(idx + v_iDelimLen);
    }

    return v;
  }


  /**
   * Compares two dotted numeric versions node by node.
   *
   * @return 0  if v1 == v2 or one is a prefix of the other
   * @return -1 if v1 < v2
   * @return 1  if v1 > v2
   *
   */
  public static int compareVersion(String v1, String v2)
  {
    int compareValue = 0;
    String separator = new String(".");
    StringTokenizer version1 = new StringTokenizer(v1.trim(),separator);
    StringTokenizer version2 = new StringTokenizer(v2.trim(),separator);
    // Stops at the first node that differs or when either version runs out of nodes.
    while(version1.hasMoreTokens() && version2.hasMoreTokens())
    {
      int value1 = Integer.parseInt(version1.nextToken());
      int value2 = Integer.parseInt(version2.nextToken());
      if(value1 < value2)
      {
        compareValue = -1;
        break;
      }
      else if(value1 > value2)
      {
        compareValue = 1;
        break;
      }
    }
    return compareValue;
  }

  /**
   * Appends .0 to the string version, keeping at most its first four nodes.
   * <br>
   * for e.g. 12.1 will become 12.1.0
   *
   */
  public static String validateVersion(String version)
  {
    String separator = new String(".");
    String sVersion = "";
    // StringTokenizer skips empty tokens, so "12..1" is read as nodes 12 and 1.
    StringTokenizer version1 = new StringTokenizer(version.trim(),separator);
      int countTokens=0;
      while(version1.hasMoreTokens()){
        countTokens++;
        String value = version1.nextToken();
        sVersion += value + separator;
        if(countTokens > 3)
          break;
      }
      // The trailing 0 is always added, so a blank input returns "0".
      sVersion += "0";

    return sVersion;
  }


}
