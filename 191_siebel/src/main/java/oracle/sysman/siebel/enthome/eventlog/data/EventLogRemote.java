/*
 * Runs a Perl log proxy script on a remote management agent to list and read Siebel server log
 * files. getLogDetailsFromSiebelDB gathers server properties, host and server manager credentials
 * and DB store details, builds one argument string and passes it to getLogs. getLogFile checks its
 * request values, finds the agent URL through getServerUrl, runs the same script for one file, and
 * splits the reported size from the contents. Problems are reported by calling setMessage and
 * setHasError on the EventLogUIBean passed in, not through hasError here. Both methods read
 * request and bundle, so the object must be built with the request constructor, and userName is
 * concatenated into the command as set.
 */
package oracle.sysman.siebel.enthome.eventlog.data;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.SiebelConstants;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

/*
 * This defines the subclass fro EventLogBasic to represent actions for multiple servers 
 * 
 */
public class EventLogRemote extends EventLogBasic implements SiebelConstants
{


  // The logger instance associated with a single class
  private static final Logger       s_log             = Logger.getLogger( EventLogRemote.class );

  // Constant Double quote
  private static final String       QUOTE             = "\"";

  // The user name passed to the log proxy script
  private String                    userName;

  // The name of the EM user retrieved from the Session.
  private String                    emUser;

  /**
   * Plain holders exposed only through their accessors; the methods here record errors on the
   * EventLogUIBean instead.
   */
  private String                    hasError          = null;
  private String                    errorMessage      = null;
  /**
   * Set only by the request constructor; with the no-argument constructor both stay null, so
   * neither log method may be called on such an instance.
   */
  HttpServletRequest                request           = null;
  ResourceBundle                    bundle            = null;
  /**
   * Keys are internal names and values are target names; only getInternalName reads it, searching
   * by value.
   */
  HashMap                           internalName_targetNameMap = null;

  boolean                           serverListObtained = false;

  public EventLogRemote()
  {
    super();

  }

  public EventLogRemote( HttpServletRequest request )
  {
    super();
    this.request = request;
    // Message keys are resolved in the client's locale, and every error text set on the bean comes
    // from this bundle.
    this.bundle = NLSUtil.getBundle( SiebelMsg.class.getName(), request );
    this.emUser = LoginUtil.getUserName( request );

  }
  
  public void setInternalName_targetNameMap(HashMap internalName_targetNameMap){
    this.internalName_targetNameMap = internalName_targetNameMap;
  }


  /**
   * Fetches the DetailsFromSiebelDB
   *
   * @return -- the log file details returned by the proxy script
   * 
   */
  public String getLogDetailsFromSiebelDB( String serverName, String hostName, String emdUrl, String dbUser, String dbStorePassword,
      EventLogUIBean eventBean, boolean allServerSelected,String serversTimeZoneList) throws Exception
  {
    OracleConnection conn = null;
    String siebelUser = null;
    String siebelPass = null;

    String userCred = null;
    String passCred = null;
    // "-1" is sent for /testid and /ospid when the user gave no task ID or OS process ID.
    String taskId = "-1", osPid = "-1";
    s_log.fine( "getLogDetailsFromSiebelDB():Enter" );
    // Reset first so the bean reflects only this call; each early return below sets it back to
    // "true".
    eventBean.setHasError( "false" );

    NLSUtil.getClientLocale( request );
    conn = SiebelUtil.getConnection( request );
    //get server properties
    HashMap map = SiebelUtil.getSiebSvrGateCreds( conn, serverName, "siebel_server" );
    String siebelServerHost = (String) map.get( "host" );
    String gatewayPort = (String) map.get( "SIEBEL_PORT" );
    String siebelEnt = (String) map.get( "SIEBEL_ENTERPRISE" );
    String siebinternalName = (String) map.get( "INTERNAL_NAME" );
    String installDir = (String) map.get( "filesystem:installdir" );
    String logDir = (String) map.get( "filesystem:logdir" );

    s_log.fine( "Details retrived are " + installDir + " siebelEnterprise " + siebelEnt + "Internal Name " + siebinternalName
        + "Log Dir " + logDir );

    String gatewayHost = (String) map.get( "SIEBEL_GATEWAY" );

    //get host Credentails
    map = SiebelUtil.getHostCredsMap( serverName, "siebel_server" );
    userCred = (String) map.get( "HostUserName" );
    passCred = (String) map.get( "HostPassword" );

    // Either credential missing stops the call with an error message that ends in the host name,
    // and "" is returned instead of throwing.
    if ( userCred == null | passCred == null )
    {
      s_log.severe( "Preffered credentials are not set" );
      eventBean.setMessage( bundle.getString( "PREFERRED_CREDENTIALS_NOT_SET_FOR_HOST" ) + hostName, "error" );
      eventBean.setHasError( "true" );
      return "";
    }
    // get siebel creds
    HashMap serverMap = SiebelUtil.getSvrMgrCreds( serverName, "siebel_server" );
    // With no server manager credentials, siebelUser and siebelPass stay null and are concatenated
    // as the text "null" into the input stream.
    if ( serverMap != null )
    {
      siebelUser = (String) serverMap.get( "SIEBEL_USER" );
      siebelPass = (String) serverMap.get( "SIEBEL_PASSWORD" );
    }
    // The default gateway port is omitted from the gateway address
    if ( gatewayPort != null && !gatewayPort.equals( "2320" ) )
    {
      // For example, port "2321" gives ":2321", which is appended straight after gatewayHost; a
      // null port gives "".
      gatewayPort = ":" + gatewayPort;
    }
    else
    {
      gatewayPort = "";
    }

    String command = null;
    // get dbstore prps.
    HashMap dbStoreProps = SiebelUtil.getDBStoreConnectDetails( conn, getEnterpriseTarget() );
    // A missing DB store is thrown to the caller, unlike the credential checks, which only mark
    // the bean.
    if ( dbStoreProps == null )
    {
      throw new Exception( "Could not retrieve Siebel DB Store details " );
    }

    String tableOwner = (String) dbStoreProps.get( "SIEBEL_DB_TABLEOWNER" );
    String connectString = (String) dbStoreProps.get( "SIEBEL_DB_CONNECTSTRING" );

    s_log.fine( " DBStore Username " + dbUser );
    // The DB store credentials come from the caller and are checked only after the store lookup,
    // so a missing store is reported first.
    if ( dbUser == null | dbStorePassword == null )
    {
      s_log.severe( "Db Store credentials are not set" );
      eventBean.setMessage( bundle.getString( "NO_DBCREDENTIALS_SET" ), "error" );
      eventBean.setHasError( "true" );
      return "";
    }

    // getOsPid and getTaskId must not be null; an empty string keeps the "-1" default, while a
    // value such as "1234" is sent unchanged.
    if ( getOsPid().length() >= 1 )
    {
      osPid = getOsPid();
    }
    if ( getTaskId().length() >= 1 )
    {
      taskId = getTaskId();
    }

    // With all servers selected, "/s ALL" is sent in place of the server's internal name.
    if(allServerSelected){
      siebinternalName = "ALL";
    }
    
    
    // The DB password goes in as the %s slot so the same template can be formatted twice: once
    // with the real password to run, once with the mask to log. Only the install directory and the
    // two times are quoted, so those may contain spaces.
    String unformattedCommand = " /g " + gatewayHost + gatewayPort + " /e " + siebelEnt + " /l " + logDir + " /s " + siebinternalName
        + " /i \"" + installDir + "\" /st \"" + getStartTime() + "\" /et \"" + getEndTime() + "\" /connectstring " + connectString + " /tableowner "
        + tableOwner + " /dbuser " + dbUser + " /dbpass %s " + " /user " + userName + " /testid " + taskId + " /ospid " + osPid + " /componentname "
        + getComponentName() + " /emdurl " + emdUrl + " /srvtzl "+serversTimeZoneList+" /version 8 getLogFileDetails";

    String commandToExec = String.format( unformattedCommand, dbStorePassword );

    // The server manager user and password travel in the input stream passed to the remote
    // command, not in the argument string.
    String inputStream = " /u " + siebelUser + " /p " + siebelPass;

    // The password is masked in the logged command
    s_log.fine( "COMMAND:" + String.format( unformattedCommand, "*****" ) );

    // The separator is taken from the log directory so the script path matches the remote host's
    // path style.
    String l_sep = SiebelUtil.getPathSeparator( logDir );
    String scriptToExec = "%PLUGIN_ROOT%" + l_sep + "scripts" + l_sep + "siebelLogProxy.pl";

    s_log.fine( "Script:" + scriptToExec );

    // This call targets the host itself, while getLogFile targets the siebel_server.
    String serverLogData = getLogs( emdUrl, "host", hostName, userCred, passCred, scriptToExec, commandToExec, inputStream );
    s_log.fine( "serverData =" + serverLogData );

    // Output with at most one line, such as "header\n", clears proceed instead of raising an
    // error; callers read proceed to decide whether to go on.
    StringTokenizer tokens = new StringTokenizer( serverLogData, "\n" );
    if ( tokens.countTokens() <= 1 )
    {
      proceed = false;
    }
    return serverLogData;

  }

  /**
   * Gets the log contents of the selected log file.
   * 
   * This function may be called two times. One to check the size of the log file asked for and second to get actual log
   * contents required by the user.
   * 
   * @param logFileName
   * @param serverIncNum
   * 
   * @return String -- the String that is returned contains log contents.
   */
  public String getLogFile( String enterpriseName, String serverName, String logFileName, String serverIncNum, String logFileStartTime,
      String logFileEndTime,String logLevel, EventLogUIBean eventBean,String command)
  {
    String logFileData = null;
    String result = null;
    // Stays 0 when the first output line is empty, which leads to the not-found branch.
    int logFileStatus = 0;

    int ONE_KB = 1024;
    OracleConnection conn = null;
    try
    {
      conn = SiebelUtil.getConnection( request );
      eventBean.setMessageHeader( null );
     
      // A blank end time is sent as "0"; a null one throws here and is reported as a communication
      // error by the last catch.
      if ( logFileEndTime.trim().length() <= 0 )
      {
        logFileEndTime = "0";
      }
      
      // get siebel srvr properties.
      HashMap map = SiebelUtil.getSiebSvrGateCreds( conn, serverName, "siebel_server" );
      String siebelServerHost = (String) map.get( "host" );
      String siebelEnt = (String) map.get( "SIEBEL_ENTERPRISE" );
      String logDir = (String) map.get( "filesystem:logdir" );
      String installDir = (String) map.get( "filesystem:installdir" );
      String sep = SiebelUtil.getPathSeparator( logDir );
      // The archive directory is a sibling of the log directory: "/siebel/log" with "/" gives
      // "/siebel/logarchive".
      String logArchiveDir = logDir.substring( 0, logDir.lastIndexOf( sep ) ) + sep + "logarchive"; // get the log archive
      // dir
      if ( siebelServerHost != null )
      {
        siebelServerHost = siebelServerHost.trim();
      }

      // get host Credentails
      map = SiebelUtil.getHostCredsMap( serverName, "siebel_server" );
      String userCred = (String) map.get( "HostUserName" );
      String passCred = (String) map.get( "HostPassword" );
      // Same credential rule as getLogDetailsFromSiebelDB, but the message names the server host
      // instead of a host argument.
      if ( userCred == null | passCred == null )
      {
        eventBean.setMessage( bundle.getString( "PREFERRED_CREDENTIALS_NOT_SET_FOR_HOST" ) + siebelServerHost, "error" );
        eventBean.setHasError( "true" );
        return "";
      }

      // The values below are joined with spaces and no quoting, so each must be one token. The
      // file name also may not hold a path separator or be "." or "..", which keeps it inside
      // logDir. The exception is caught below and shown as a communication error.
      if ( !isLogFileName( logFileName ) || !isSingleToken( serverIncNum ) || !isSingleToken( logFileStartTime )
          || !isSingleToken( logFileEndTime ) || !isSingleToken( logLevel ) || !isSingleToken( command ) )
      {
        throw new IllegalArgumentException( "Invalid log file request parameters" );
      }

      String logFile = logDir + sep + logFileName;

      String commandToExec = " /logfile " + logFile + " /serverIncNum " + serverIncNum + " /logFileEndTime " + logFileEndTime + " /logFileStartTime "
          + logFileStartTime + " /logarchiveDir " + logArchiveDir + " /loglevel " + logLevel + " /version 8 "+command;
      String inputStream = "";

      // The agent URL is looked up per server from the repository; it is null if no row matches.
      String emdUrl = getServerUrl( conn, serverName );
      s_log.fine( "Url fetched for server is" + emdUrl + " and log file is " + logFile + " Server host" + siebelServerHost );

      s_log.fine( "COMMAND:" + commandToExec );

      String scriptToExec = "%PLUGIN_ROOT%" + sep + "scripts" + sep + "siebelLogProxy.pl";

      s_log.fine( "Script:" + scriptToExec );

      result = getLogs( emdUrl, "siebel_server", serverName, userCred, passCred, scriptToExec, commandToExec, inputStream );

      // The first line is the file size and the rest is the content: "2048\nline1..." gives size
      // 2048 and data "line1...".
      if ( result != null )
      {
        // The first line of the output holds the log file size
        int index = result.indexOf( "\n" );
        String resultsize = result.substring( 0, index );
        logFileData = result.substring( index + 1 );
        if ( resultsize.length() > 0 )
          logFileStatus = Integer.parseInt( resultsize );

        s_log.fine( "LogFileLength is  " + logFileStatus );
        if ( logFileStatus <= 0 )
        {
          eventBean.setMessageHeader( bundle.getString( "FILE_NOT_PRESENT_IN_LOG_DIRECTORY" ) );
          eventBean.setMessage( bundle.getString( "FILE_NOT_FOUND_EXPLANATION" ), "error" );
          eventBean.setHasError( "true" );
        }
        // Current threshold set as 500KB
        else if ( logFileStatus > 500 * ONE_KB )
        {
          // For example, 614400 bytes is above 512000 and shows as 600.0 KB. hasError becomes
          // "true", yet logFileData is still returned.
          double fileSize = (double) logFileStatus / ONE_KB;
          int decimalPlaces = 2;
          BigDecimal bd = new BigDecimal( fileSize );
          bd = bd.setScale( decimalPlaces, BigDecimal.ROUND_HALF_UP );
          fileSize = bd.doubleValue();
          eventBean.setMessage( bundle.getString( "FILE_SIZE_IS" ) + fileSize + bundle.getString( "KB" ) + "\n " + bundle.getString( "LONG_FILE_TO_PRINT" ), "info" );
          eventBean.setHasError( "true" );
          s_log.fine( "logFileLength is more than accepted 500KB" );
        }
        else
        {
          eventBean.setHasError( "false" );
        }
      }
      s_log.fine( "LogFileData is " + logFileData );
    } catch ( CommException ex ) {
      // Communication failures and every other exception set the same message; logFileData stays
      // null unless it was set before the failure.
      s_log.severe( "Inside CommException" );
      eventBean.setMessage( bundle.getString( "ERROR_IN_COMMUNICATION_WITH_AGENT" ), "error" );
      eventBean.setHasError( "true" );
    } catch ( Exception ex )
    {
      s_log.severe( "Caught is getLogFile() exception" + ex.getMessage() );
      eventBean.setMessage( bundle.getString( "ERROR_IN_COMMUNICATION_WITH_AGENT" ), "error" );
      eventBean.setHasError( "true" );

    }
    // Null after a failure, "" when credentials are missing, otherwise the log content after the
    // size line.
    return logFileData;
  }

  /**
   * Executes the perl proxy script
   * 
   * @throws Exception
   */
  private String getLogs( String emdUrl, String targetType, String targetName, String userName, String password, String script, String command,
      String input ) throws Exception
  {
    // The one-element array is an output parameter that executeRemoteCommand fills with the
    // script's output.
    String output[] = new String[1];
    String args[] = { script, command };
    try
    {
      int exitCode = SiebelUtil.executeRemoteCommand( "perl", args, emdUrl, targetType, targetName, userName, password, input, output );
      s_log.fine( " exit code:" + exitCode );
      s_log.fine( " output :" + output[0] );
      // A nonzero exit is turned into an exception; the catch below logs it along with any other
      // failure and rethrows it unchanged.
      if ( exitCode != 0 )
      {
        throw new Exception( "Error getting data from agent:ErrorCode" + exitCode );
      }
      return output[0];
    }
    catch ( Exception exp )
    {
      s_log.severe( exp.getMessage(), exp );
      throw exp;
    }
  }

  /**
   * Returns the emd_url of the last matching row, or null when nothing matches or the query fails;
   * the statement and result set are closed in every case.
   */
  private String getServerUrl( OracleConnection conn, String serverName )
  {
    PreparedStatement stmt = null;
    ResultSet result = null;
    String emdUrl = null;

    try
    {
      String query = "Select emd_url from mgmt_targets where target_name=? and target_type='siebel_server'";
      stmt = conn.prepareStatement( query );
      stmt.setString( 1, serverName );
      stmt.execute();

      result = stmt.getResultSet();
      while ( result.next() )
      {
        emdUrl = result.getString( "emd_url" );
      }

    }
    catch ( Exception ex )
    {
      s_log.severe( "Caught in exception getServerURL()" );
      s_log.severe( ex.getMessage(), ex );
      return emdUrl;
    }
    finally
    {
      JDBCUtil.close( stmt, result );
    }
    return emdUrl;
  }
  
  /**
   * True for null, for "" and for text such as "12:30", false for "a b" or text holding a double
   * quote; a whole argument string is built from these values, so they must not split it or open a
   * quoted section.
   */
  private static boolean isSingleToken( String value )
  {
    if ( value == null )
    {
      return true;
    }
    for ( int i = 0; i < value.length(); i++ )
    {
      if ( Character.isWhitespace( value.charAt( i ) ) || value.charAt( i ) == '"' )
      {
        return false;
      }
    }
    return true;
  }

  /**
   * Accepts a bare name such as "Server_1.log" and rejects null, "", "..", "../x" or "logs\\x".
   */
  private static boolean isLogFileName( String name )
  {
    return name != null && name.length() > 0 && isSingleToken( name ) && name.indexOf( '/' ) < 0
        && name.indexOf( '\\' ) < 0 && !name.equals( "." ) && !name.equals( ".." );
  }

  /**
   * Reverse lookup from target name to internal name by scanning every entry; it returns null when
   * the map is unset or no entry matches, and if two entries share a target name, HashMap
   * iteration order picks one.
   */
  private String getInternalName(String serverName)
  {
		Iterator iter;
		if (internalName_targetNameMap != null) {
			iter = internalName_targetNameMap.keySet().iterator();

			while (iter.hasNext()) {
				String internalName = (String) iter.next();
				String targetName = (String) internalName_targetNameMap.get(internalName);
				if (targetName.equals(serverName)) {
					return internalName;
				}

			}
		}
		return null;
  }
  

  /**
   * Sent after /user in the command built by getLogDetailsFromSiebelDB.
   */
  public void setUserName( String userName )
  {
    this.userName = userName;
  }

  public String getHasError()
  {
    return hasError;
  }

  public void setHasError( String hasError )
  {
    this.hasError = hasError;
  }

  public String getErrorMessage()
  {
    return errorMessage;
  }

  public void setErrorMessage( String errorMessage )
  {
    this.errorMessage = errorMessage;
  }



}
