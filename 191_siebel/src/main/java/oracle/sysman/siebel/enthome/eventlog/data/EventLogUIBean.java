package oracle.sysman.siebel.enthome.eventlog.data;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.util.comparator.NamedNumericComparator;
import oracle.sysman.emSDK.core.util.comparator.NamedStringComparator;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.table.ColumnInfo;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.SiebelConstants;
import oracle.sysman.siebel.enthome.diagnostics.util.ReportUtil;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

/**
 * This class represent the Event Log UIBean. This UIBean class 
 * takes care of retrieving the log information from database stored in 
 * SIEBTA database and parse the log details retrieved by communicating with 
 * the Agent.
 * 
 * This UI Bean is pointed to the UI pages 
 *   1. eventTab.jsp        - which renders the event log tab
 *   2. eventFormattedError - which renders the formatted error page
 * 
 */
public class EventLogUIBean implements SiebelConstants
{
  private HttpServletRequest            request;                     // request 
  private PageInfo                      pageInfo;                    // page info
  private ResourceBundle                uirb                 = null; // resource bundle

  // data table elements
  private GenDataObjectList             eventQueryTableData  = null; 
  private GenDataObjectList             eventErrorTableData  = null; 
  private String                        selectedServer       = null;
  private String                        selectedComponent    = null;
  private String                        componentName        = null;
  private String                        enterpriseType       = null;
  private String                        enterpriseName       = null;
  private ArrayDataSet                  serverList;
  private ArrayDataSet                  componentList;
  private String                        startTime            = null;
  private String                        endTime              = null;
  private String                        osPid                = null;  // osPid is OS Process id
  private String                        userName             = null;
  private String                        taskId               = null;
  private String                        entTimeZone          = null;
  private GenDataObjectList             CompList             = null;
  private String                        serverVersion        = null;
  private String                        emdUrl               = null;
  private String                        hostName             = null;
  private String                        internalName         = null;

  
  // these variables are used to store the db store user name and password 
  // used while retrieving the log details from the Siebel database
  private String                        dbStoreUserName; 
  private String                        dbStorePassword;
    
  // these variables are used to store the logfile name, logfile servername, starttime, endtime, loglevel
  private String                        logFileName;
  private String                        logFileServerName;
  private String                        logFileStartTime;
  private String                        logFileEndTime;
  private String                        logLevel;

  /**
   * Kept as a string because the page reads and writes it through the bean accessors.
   */
  private String                        rowIndex             = "0";
  private boolean                       allServersSelected   = false;
  
  /**
   * Output pattern for event timestamps shown in the tables, for example "Tue Mar 4 09:15:00 PST
   * 2014" in an English locale. setColumnInfo sorts on these formatted strings through
   * TimestampComparator, so a change here has to stay parseable by that comparator.
   */
  private String                        resultDateFormat     = "EEE MMM d HH:mm:ss z yyyy";

  // this are alert message handing variables, to display the messages on top
  private String                        message              = null;
  private String                        messageType          = "error";
  private String                        hasError             = null;
  private String                        messageHeader        = null;

  // to enable set the max value
  private int                           maxValue; 
  private int                           errorMaxValue;
  
  // to enable block size
  private int                           blockSize;
  
  // sorted column name
  private String                        sortedColumn         = "start_time";
  
  // sorted order i.e. sorting order is ascending or descending
  private String                        sortedState          = "descending";

  /** the log facility */
  private static final Logger           s_log                = Logger.getLogger(EventLogUIBean.class);

  /**
   * Joins the enterprise to each contained siebel_server through the app_composite_contains
   * association and reads the VERSION and INTERNAL_NAME properties. Binds are enterprise name,
   * enterprise target type and server target name, in that order.
   */
  private static final String           GET_SERVER_INFO = "SELECT " +
                                                  " dest.target_name AS target_name, " +
                                                  " props1.property_value " +
                                                  "AS version, " +
                                                  " dest.emd_url  AS emd_url, " +
                                                  " dest.host_name AS host_name," +
                                                  " dest.timezone_region as timezone," +
                                                  " props2.property_value AS internal_name " +
                                                  " FROM " +
                                                  " mgmt_targets src, " +
                                                  " mgmt_targets dest, " +
                                                  " gc_assoc_instances assocs," +
                                                  " mgmt_target_properties props1, " +
                                                  " mgmt_target_properties props2 " +
                                                  " WHERE " +
                                                  " src.target_name=? AND src.target_type=? " +
                                                  " AND assocs.source_me_guid=src.target_guid AND assocs.assoc_type='app_composite_contains' AND assocs.dest_me_guid=dest.target_guid " +
                                                  " AND dest.target_type='siebel_server' " +
                                                  " AND dest.target_name=? " +
                                                  " AND props1.target_guid=dest.target_guid AND UPPER(props1.property_name)='VERSION' AND props2.target_guid=dest.target_guid AND props2.property_name='INTERNAL_NAME'"+
                                                  " ";
                                                    
 /**
  * Reverse of GET_SERVER_INFO: finds the target name of the siebel_server in the given enterprise
  * whose INTERNAL_NAME equals the third bind. Binds are enterprise name, enterprise target type
  * and internal name.
  */
 private static final String                  GET_SERVER_FROM_INTERNAL_NAME = "SELECT target_name AS NAME from mgmt_targets where  " +
                                                " target_guid in(select mt.target_guid from mgmt_target_properties mtp, mgmt_targets mt where " +
                                                " mtp.target_guid in(select distinct dest_me_guid from gc_assoc_instances where " +
                                                " source_me_guid=(select target_guid from mgmt_targets where " +
                                                " target_name =? and target_type=?)) "+
                                                " and mt.target_type='siebel_server'and mt.target_guid=mtp.target_guid and " +
                                                " mtp.property_name='INTERNAL_NAME' and mtp.property_value=?)";

  /**
   * Pattern the start and end time fields use on screen. createResultTable parses them back with
   * this pattern, so setTime and the page have to agree on it.
   */
  public static final String            DATE_PATTERN_DISPLAY = "MMM dd, yyyy HH:mm";

  // request parameter names
  private static String                 V_TARGET             = "target";
  private static String                 V_SERVER_NAME        = "serverName";
  private static String                 V_COMP_NAME          = "componentName";
  private static String                 V_START_TIME         = "startTime";
  private static String                 V_USERNAME           = "userName";
  private static String                 V_END_TIME           = "endTime";
  private static String                 V_OS_PID             = "osPid";
  private static String                 V_TASK_ID            = "taskId";

  /**
   * Creates the bean for the given page.
   */
  public EventLogUIBean(PageInfo pageInfo)
  {
    // The resource bundle is resolved for this request's client locale. A bean kept across
    // requests keeps the bundle of the request that created it.
    request  = pageInfo.getServletRequest();
    this.pageInfo    = pageInfo;
    uirb             = NLSUtil.getBundle(SiebelMsg.class.getName(), request);
  }


  
  /**
   * Builds the server drop-down for enterpriseName and enterpriseType, so both must be set first.
   * An "ALL" entry is added at index 0 only when there are two or more servers. With one server
   * the list holds just that server. With no servers the list is empty and selectedServer keeps
   * its previous value.
   */
  public void createServerList()
  {
    
    // declaring variables used for this method
    DataObject[]                serverListArray   = null;
    int                         currentIndex      = 0;
    DictionaryData             server            = null;
    List<String>                servers           = SiebelUtil.getServerList(enterpriseName, enterpriseType);
    
    s_log.fine("Number of Server Found = " + servers.size());
    
    // Other code relies on this layout. createResultTable and getServersTimeZone treat index 0 as
    // "ALL" and index 1 as the first real server, and that holds only because "ALL" exists only
    // when there are at least two servers.
    if (servers.size() > 1)
    {
      // we have additional ALL server entry in the server list hence we need one extra entry
      serverListArray = new DataObject[servers.size() + 1];

      // setting first entry of server list to "ALL"
      server = new DictionaryData();
      server.put("serverName", "ALL");
      server.put("serverDisplayName", uirb.getString("ALL"));
      serverListArray[currentIndex++] = server;
    }
    else
    {
      // we have no extra entry that is no all entry
      serverListArray = new DataObject[servers.size()];
    }


    // The default selection is the first real server, never "ALL", even when "ALL" is offered.
    if(servers.size() > 0)
    {
      // getting the first element of the server list to setSelectedServer
      setSelectedServer(servers.get(0));
    }
    
    
    // creating the serverListArray
    for(String serverName : servers)
    {
        server = new DictionaryData();
        server.put("serverName", serverName);
        server.put("serverDisplayName", serverName);
        serverListArray[currentIndex++] = server;
    }

    // finally creating serverList
    serverList = new ArrayDataSet(serverListArray);

  }

  /**
   * Creates the component list for the selected server, or for all
   * servers when ALL is selected
   */
  public void createComponentList(PageInfo pageInfo)
  {
    // declaring some variables
    int                          totalComponents  = 0;
    DictionaryData               component        = null;
    DataObject[]                 tmpArray2        = null;
    String                       prevServerName   = null;
    
    request = pageInfo.getServletRequest();
    ArrayList                  selectedServerList         = null;

    if (getSelectedServer() == null)
    {
      s_log.fine("No server selected hence No need to create component List");
      return;
    }

   s_log.fine("Inside createcomponentList() : selected server is "+selectedServer);

   // creating the selectedServerList 
   selectedServerList       = createSelectedServerList(selectedServer);

  // creating a component list in case of all servers selected and in case of any one server
  // selected the list will be created once only as there will be only 1 server in the list
   int components = 0;
   // Entries are keyed by internal name, so a component that runs on several servers appears once.
   // The entry from the last server processed wins.
   Map<String, DictionaryData> componentsMap = new HashMap<String, DictionaryData>();
   // "ALL" is added only when at least one component was found. An enterprise with no components
   // gets no "ALL" entry.
   boolean firstcomponent = true;
   for(int j=0; j<selectedServerList.size() ; j++)
   {
     String server = (String)selectedServerList.get(j);
     s_log.fine("createComponentList() Found Server Name "+server);


    // retrieve component list
     String type     = "siebel_server";

     // The same siebComponentKey request parameter is passed for every server in the loop.
     String key      = request.getParameter("siebComponentKey");
         
     CompList        = SiebelUtil.getSiebelServerComponentList(request,
                                                               server,
                                                               type,
                                                               key);

       s_log.fine("componentList is of size " + CompList.getMax() );


       for (int i = 0; i < CompList.getMax(); i++)
       {
         if(firstcomponent)
         {
           // adding the first element of the component list as ALL
            DictionaryData allValue = new DictionaryData();
            allValue.put("componentName", "ALL");
            allValue.put("componentInternalName", "ALL");
            allValue.put("componentDisplayName", uirb.getString("ALL"));
            componentsMap.put("ALL", allValue);
           firstcomponent = false;
         }

         component = new DictionaryData();
         DictionaryData data     = (DictionaryData) CompList.getActualItem(i);
         String componentInternalName = (String)data.selectValue(null, "internal_name");
         String componentName = (String)data.selectValue(null, "target");
         s_log.fine("Component name found is "+componentName);
         component.put("componentName", componentName);
         component.put("componentInternalName", componentInternalName);
         component.put("componentDisplayName", componentInternalName);

         // setting the first element of the component list as the selected Component
         if(components == 0)
         {
          selectedComponent = componentName;
         }

         // adding component information keyed by internal name for duplicate elimination
         componentsMap.put(componentInternalName, component);

         // increment component count
         components++;
       }
   }

   // move the ALL entry to the top of the component list
   DictionaryData[] tempdd = new DictionaryData[1];
   // The one-element array is only a type hint. toArray allocates a new array whenever the map
   // holds more than one entry.
   DictionaryData[] dd = componentsMap.values().toArray(tempdd);
   for(int i=0; i< dd.length; i++)
   {
       String temp = (String)dd[i].selectValue(null, "componentInternalName");
       
       if(temp.equals("ALL"))
       {
           DictionaryData tempData = dd[i];
           dd[i] = dd[0];
           dd[0] = tempData;
       }
   }
   
   componentList = new ArrayDataSet(dd);

  }

  // initialize method for initializing the start time and end time
   public void setTime() 
{
    Locale      locale      = NLSUtil.getClientLocale(request);
    SimpleDateFormat df = new SimpleDateFormat(DATE_PATTERN_DISPLAY, locale);
    long currentTime = System.currentTimeMillis();  // getting the current time in milliseconds
    // Despite the variable name, this is three hours back, not one day.
    long yesterdayTime = currentTime - (1000 * 60 * 60 * 3);  // calculating the time for last 3 hours
 
    try
    {
      endTime = df.format(new Date(currentTime)); // setting the last time to current time
      startTime = df.format(new Date(yesterdayTime)); // setting the start time to three hours before the current time
    }
    catch (Exception ex)
    {
      s_log.severe("Caught in exception setTime()");
      s_log.severe(ex.getMessage(), ex);
    }
          
}

 /**
  * Method returns an ArrayList after creating an
  * Array list of selected servers
  *
  * @param selectedServer
  * @return The created ArrayList
  */

  private ArrayList createSelectedServerList(String selectedServer)
  {
    ArrayList              selectedServers                 = new ArrayList();
    
    if (selectedServer.equals("ALL"))
     {
       for (int i = 0; i < serverList.getLength(); i++)
       {
         selectedServers.add(serverList.getItem(i).selectValue(null, "serverName"));
       }
     }
     else
     {
       selectedServers.add(selectedServer);
     }

    return selectedServers;
  }


  /**
   * Populate DbStore Information
   */
   public void populateDbStoreInfo(OracleConnection p_connection, String p_enterpriseName) throws SQLException
  {
    s_log.fine("p_enterpriseName=" + p_enterpriseName);

    String l_dbstore = ReportUtil.getDBStore(p_connection, p_enterpriseName);
    
    HashMap  dbstoreMap = SiebelUtil.getSiebelDBStoreCreds(l_dbstore);
        
    if ( dbstoreMap != null ) 
    {
        s_log.fine(" EventLogUIBean populateDbStoreInfo :Siebel Repository Credentials are not set ");
        dbStoreUserName = (String) dbstoreMap.get("SIEBEL_DBSTORE_USER");
        dbStorePassword = (String) dbstoreMap.get("SIEBEL_DBSTORE_PASSWORD");
    }
  }



  // This method is used to get the details of any particular selected logfile for Error Format
  // e.g. if logFile1 is selected then it will get details from logFile1
 public void createFormattedTable(PageInfo pageInfo)
  {
    
    s_log.fine("createFormattedTable(): Enter");
    request   = pageInfo.getServletRequest();
    EventLogUIBean 		  eventBean = null;
    // A fresh bean replaces any "eventquery" request attribute, while this bean's own fields
    // receive the table data.
    eventBean = new EventLogUIBean(pageInfo);
    request.setAttribute("eventquery", eventBean);
    
    // getting the logfile details from the request
    String                    enterpriseName       = request.getParameter("target");
    String                    serverName           = request.getParameter("serverName");
    String                    logFileStartTime     = request.getParameter("logFileStartTime");
    String                    logFileEndTime       = request.getParameter("logFileEndTime"); 
    String                    logLevel             = request.getParameter("logLevel");

    eventErrorTableData    = null;
    
    // calling the eventlog remote
    EventLogRemote         errorDetails         = new EventLogRemote(request);
    s_log.fine("enterprise "+enterpriseName+" server "+serverName+" logfile "+logFileName+" start "+logFileStartTime+"end time "+logFileEndTime);
    String errors = errorDetails.getLogFile(enterpriseName, serverName, logFileName, "0", logFileStartTime, logFileEndTime, logLevel, this, "printLogError");
    
    // calling the formatted error method to format the error output
    formatErrorTable(errors, pageInfo);
   
  }

  // this method is getting the log information from the Db and then calling formatResultTable
  // to format the log information and create the Data Table
  public void createResultTable(PageInfo pageInfo)
  {
    s_log.fine("createResultTable(): Enter");
    request   = pageInfo.getServletRequest();
    EventLogUIBean 		  eventBean = null;
    eventBean = new EventLogUIBean(pageInfo);
    request.setAttribute("eventquery", eventBean);
    String      	        Loginfo              = null;
    String                    enterprise           = getEnterpriseName();
    String                    serverName           = getSelectedServer();
    String                    componentName        = getSelectedComponent();
    String                    userName             = getUserName();
    String                    osPid                = getOsPid();
    String                    taskId               = getTaskId();
    eventQueryTableData      = null;
    
    String                    serversTimeZoneList = null;
    
    // calling the eventlog remote
    EventLogRemote            logDetails           = new EventLogRemote(request);
    
    try
    {
      // Set the hasError flag to false regardless, we'll see if an error occurs and
      // set it
      
      setHasError("false");
      setMessageHeader(null);

      s_log.fine("Server name is "+serverName);
      // calculating the server name if there is any ALL server selected

      if (serverName.equals("ALL"))
      {
        // With "ALL" selected, index 1 is the first real server (index 0 is the "ALL" entry). Its
        // host, agent URL and time zone drive the query, and allServersSelected widens it to every
        // server.
        serverName = (String)(serverList.getItem(1).selectValue(null, "serverName"));
        allServersSelected = true;
        
        // needs to traverse through the serverList and create the timezonelist
        serversTimeZoneList = getServersTimeZone(serverList, enterprise);
      }
      else
      {
        allServersSelected = false;
      }
            
      Locale      locale      = NLSUtil.getClientLocale(request);
      
      // retrieving the server details
      setServerDetails(enterprise, serverName);
      populateDbStoreInfo(getConnection(request), enterprise);
      
      s_log.fine("Locale is "+locale.getDisplayCountry());
      s_log.fine("Start Time="+getStartTime());
      s_log.fine("ServerVersion"+serverVersion);
      // Only the version prefix matters: any 7.x server stops the query before the agent is
      // contacted.
      if (serverVersion != null && serverVersion.startsWith("7."))
      {
          // event log not supported if siebel enterprise is of version 7
          setMessage(uirb.getString("EVENT_LOG_NOT_SUPPORTED"), "error");
          setHasError("true");
          return;
      }
      
      s_log.fine("Time Zone="+getEntTimeZone());
      s_log.fine("Input Pattern="+DATE_PATTERN_DISPLAY);
      s_log.fine("Output Pattern="+"yyyy-MM-dd HH:mm:ss");
      s_log.fine("taskid="+taskId);
      
      // getting the formatted time
      logDetails.setStartTime(SiebelUtil.getFormattedTimeString(locale, getStartTime(), DATE_PATTERN_DISPLAY, "yyyy-MM-dd HH:mm:ss", getEntTimeZone()));
      logDetails.setEndTime(SiebelUtil.getFormattedTimeString(locale, getEndTime(), DATE_PATTERN_DISPLAY, "yyyy-MM-dd HH:mm:ss", getEntTimeZone()));

      // getting the enterprise details
      logDetails.setComponentName(componentName);
      logDetails.setOsPid(osPid); 
      logDetails.setTaskId(taskId);
      logDetails.setEnterpriseTarget(enterprise);
      logDetails.setUserName(userName);

      // For a single server the list holds just that server's "internal**zone!!" entry.
      if(serversTimeZoneList == null)
      {
          serversTimeZoneList = getServerTimeZoneFromDB( serverName, enterprise);
      }

      // calling the method to get the information from SiebTa database
      Loginfo                     = logDetails.getLogDetailsFromSiebelDB(serverName, hostName, emdUrl, dbStoreUserName, dbStorePassword, this, allServersSelected, serversTimeZoneList); 
       s_log.fine("createResultTable(): Retrieved Log Details without Exception calling FormatResultTable() ");
       // calling the formatResultTable to format the output and create the GenDataObjectList
      formatResultTable(Loginfo, pageInfo);
      
      // Default sort: Start time in the Descending order
      sortList(sortedColumn, sortedState, pageInfo.getPath());

      s_log.fine("createResultTable(): Exit");
    }
    // else, we got an agent exception and thus cannot do any logging at this time
    catch (CommException ex)
    {
       s_log.fine("createResultTable() caught in CommException");
      setMessage(uirb.getString("ERROR_IN_COMMUNICATION_WITH_AGENT"), "error");
      setHasError("true");
    }
    catch (Exception ex)
    {
       s_log.fine("createResultTable() caught in Exception");
       s_log.fine(ex.getMessage());
      setMessage(uirb.getString("ERROR_IN_COMMUNICATION_WITH_AGENT"), "error");
      setHasError("true");
    }

  }

  // this method creates a string of timezone of all the servers in the server list and return that
  String getServersTimeZone(ArrayDataSet serverList, String enterprise)
  {
    s_log.fine("getServerTimeZone(): Enter List Size "+serverList.getLength());
    String                       serverName        = null;
    PreparedStatement            stmt              = null;
    ResultSet                    result            = null;
    StringBuffer        timeZoneList    = new StringBuffer();
    String                       timeZone          = null;

    try
    {
      
      // looping through all the servers of the serverList and getting the timezone info
      // starting at 1 to skip the ALL entry
      for(int i=1; i < serverList.getLength() ; i++)
      {
        serverName      = (String)(serverList.getItem(i).selectValue(null, "serverName"));
        s_log.fine("Server Name "+serverName);
        timeZoneList.append(getServerTimeZoneFromDB( serverName, enterprise));        
      }

      s_log.fine("TimeZoneList is "+timeZoneList.toString());
      return timeZoneList.toString();
    }
    catch (Exception ex)
    {
      s_log.severe("Caught in exception setServerDetails()");
      s_log.severe(ex.getMessage(), ex);
      return timeZoneList.toString();
    }
  }

  // getting the server's timezone info from the database
  // this method retrieves the internal name and timezone of a server
  private String getServerTimeZoneFromDB(String serverName, String enterprise)
  {
    s_log.fine("getServerTimeZoneFromDB(): Enter List Size "+serverList.getLength());
    PreparedStatement            stmt              = null;
    ResultSet                    result            = null;
    StringBuffer        timeZoneList    = new StringBuffer();
    String                       timeZone          = null;

    try
    {
      OracleConnection        conn      = null;
      ServletContext          svltCtx   = request.getSession().getServletContext();
      ConnectionService       connSrv   = (ConnectionService)ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
      conn                              = (OracleConnection)connSrv.getConnection(request);
      
      stmt = conn.prepareStatement(GET_SERVER_INFO);
      s_log.fine("query details are enterprise "+enterprise+" server Name "+serverName);
      stmt.setString(1, enterprise);
      stmt.setString(2, "siebel_enterprise");
      stmt.setString(3, serverName);
      stmt.execute();
      result = stmt.getResultSet();

      boolean found = false;
      while (result.next())
      {
        internalName = result.getString("internal_name");
        timeZone = result.getString("timezone");
        found = true;
      }
      
      if (found)
      {
        timeZoneList.append(internalName+"**"+timeZone+"!!");
      }
      JDBCUtil.close(stmt, result);
      s_log.fine("TimeZoneList is "+timeZoneList.toString());
      return timeZoneList.toString();
    }
    catch (Exception ex)
    {
      s_log.severe("Caught in exception setServerDetails()");
      s_log.severe(ex.getMessage(), ex);
      return timeZoneList.toString();
    }
    finally
    {
      JDBCUtil.close(stmt, result);
    }
  }

  // This method is used to format the logInfo string for the Error Table
  private void formatErrorTable(String Loginfo, PageInfo pageInfo) 
  {
    s_log.fine("FormatError(): Enter");
  
    // creating eventErrorTableData
    eventErrorTableData = new GenDataObjectList();

    if(Loginfo != null)
    {

      StringTokenizer           rows                 = new StringTokenizer(Loginfo, "\n");
      if (rows.countTokens() >= 1)// added to avoid error for blank log file. 
      {
          s_log.fine("Number of rows found "+rows.countTokens());
      
          // Handling all the rows
          while(rows.hasMoreTokens())
            {
              // storing one row element
                String                temp               = rows.nextToken();
              // tokenizing the row element
                StringTokenizer       rowDetails         = new StringTokenizer(temp, "||");
              // skipping the row if the token count is not equal to 7
                if(rowDetails.countTokens() != 7)
                {
                      s_log.fine("Error in parsing Log details token count is "+rowDetails.countTokens());
                      continue;
                }

              // creating one dictionary which will be row of GenDataObjectList
                DictionaryData       logInfoRow         = new DictionaryData();
              // getting all the columns one by one
                String                eventFlowID        = checkNull(rowDetails.nextToken());
                String                eventType          = checkNull(rowDetails.nextToken());
                String                eventSubType       = checkNull(rowDetails.nextToken());
                String                eventSeverity      = checkNull(rowDetails.nextToken());
                String                eventTimeStamp     = checkNull(rowDetails.nextToken());
                String                eventSarmID        = checkNull(rowDetails.nextToken());
                String                eventText          = checkNull(rowDetails.nextToken());               

              // putting all the column elements to one row
                logInfoRow.put("EVENT_FLOW_ID", eventFlowID.trim());
                logInfoRow.put("EVENT_TYPE", eventType.trim());
                logInfoRow.put("EVENT_SUBTYPE", eventSubType.trim());
                logInfoRow.put("EVENT_SEVERITY", eventSeverity.trim());
                // The timestamp field is epoch milliseconds as text; setTimeZone turns it into
                // resultDateFormat.
                logInfoRow.put("EVENT_TIMESTAMP", setTimeZone(eventTimeStamp.trim()));
                logInfoRow.put("SARM_ID", eventSarmID.trim());
                logInfoRow.put("EVENT_ERROR_TEXT", eventText.trim());
              
              // adding the row to table
                eventErrorTableData.addItem(logInfoRow);
            }
      }
        setColumnInfo("error");
        s_log.fine("Size of eventErrorTableData is "+eventErrorTableData.getMax());
        setErrorMaxValue(eventErrorTableData.getMax());
        // Page size 25 is set both on the bean, for the page, and on the table.
        setBlockSize(25);
        eventErrorTableData.setBlockSize(25);
        s_log.fine("formatErrorTable(): exit");
     }
     else
     {
      setMessage(uirb.getString("ERROR_IN_COMMUNICATION_WITH_AGENT") +
                 uirb.getString("EVENT_CHECK_AGENT_VERSION"), "error");
      setHasError("true");
     }
  }

  // This method is used to format the logInfo string for the Result Table
  private void formatResultTable(String Loginfo, PageInfo pageInfo)
  {
     s_log.fine("FormatResultTable(): Enter");
    // creating eventQueryTableData
      eventQueryTableData = new GenDataObjectList();

     // tokenizing the string in rows on basis of '\n'
      StringTokenizer           rows = new StringTokenizer(Loginfo, "\n");
      
      // Handling all the rows
      if (rows.countTokens() >= 1) // added condition to avoid error for blank log file
      {
          s_log.fine("Number of rows found "+rows.countTokens());
      
          while(rows.hasMoreTokens())
          {
              // storing one row element
             String                temp               = rows.nextToken();
              // tokenizing the row element
             StringTokenizer       rowDetails         = new StringTokenizer(temp, "||");

              // skipping the row if the token count is less than 10
             if(rowDetails.countTokens() < 10)
             {
                  s_log.fine("Error in parsing Log details token count is "+rowDetails.countTokens());
                 continue;
             }
              // creating one dictionary which will be row of GenDataObjectList
             DictionaryData logInfoRow        = new DictionaryData();
              // getting all the columns one by one
             String                eventTaskId        = checkNull(rowDetails.nextToken());
             String                eventUserId        = checkNull(rowDetails.nextToken());
             String                eventThreadId      = checkNull(rowDetails.nextToken());
             String                eventProcessId     = checkNull(rowDetails.nextToken());
             String                eventStartTime     = checkNull(rowDetails.nextToken());
             String                eventEndTime       = checkNull(rowDetails.nextToken());
             String                eventComponent     = checkNull(rowDetails.nextToken());
             String                eventServer        = checkNull(rowDetails.nextToken());
             String                eventLogDetails    = checkNull(rowDetails.nextToken());
             String                fileStatus         = checkNull(rowDetails.nextToken());
             
              // putting all the column elements to one row
             logInfoRow.put("EVENT_TASK_ID", eventTaskId.trim());
             logInfoRow.put("EVENT_USER_ID", eventUserId.trim());
             logInfoRow.put("EVENT_THREAD_ID", eventThreadId.trim());
             logInfoRow.put("EVENT_PROCESS_ID", eventProcessId.trim());
             logInfoRow.put("EVENT_START_TIME", setTimeZone(eventStartTime.trim()));
              // raw start and end time values are kept as well
             logInfoRow.put("EVENT_RAW_START_TIME", eventStartTime.trim());
             logInfoRow.put("EVENT_RAW_END_TIME", eventEndTime.trim());
             logInfoRow.put("EVENT_END_TIME", setTimeZone(eventEndTime.trim()));
             logInfoRow.put("EVENT_COMPONENT", eventComponent.trim());
             logInfoRow.put("EVENT_SERVER", eventServer.trim());
             logInfoRow.put("EVENT_LOG_DETAILS", eventLogDetails.trim());
             logInfoRow.put("ENABLE","false");
             // Only rows whose tenth field is literally "true" get the file and formatted-error
             // links. ENABLE tells the page whether to show them.
             if(fileStatus.equals("true"))
             {
                 logInfoRow.put("NAME_LINK_KEY", createLogFileLink(pageInfo.getServletRequest(),eventServer, eventLogDetails, eventStartTime.trim(), eventEndTime.trim(), "1", "file_details"));
                 logInfoRow.put("FORMATTED_ERROR", createLogFileLink(pageInfo.getServletRequest(), eventServer, eventLogDetails, eventStartTime.trim(), eventEndTime.trim(), "1", "file_error"));
                 logInfoRow.put("ENABLE","true");
             }

             eventQueryTableData.addItem(logInfoRow);
          }

          setColumnInfo("query");
      }
        s_log.fine("Size of eventQueryTableData is "+eventQueryTableData.getMax());
        setMaxValue(eventQueryTableData.getMax());
        setBlockSize(25);
        eventQueryTableData.setBlockSize(25);
        s_log.fine("formatResultTable(): exit");
  }

  // this method sets the timezone info
  private String setTimeZone(String resultDate)
  {
    s_log.fine("setTimeZone(): enter()");
    try
    {
    
    Locale      locale              = NLSUtil.getClientLocale(request);
    // creating the output pattern for time
    SimpleDateFormat        outputDate      = new SimpleDateFormat(resultDateFormat, locale);
    
    String outputStr;
    if(resultDate != null && resultDate.length() > 0)
        outputStr = outputDate.format(new Date(Long.parseLong(resultDate)));
    else
    {
        s_log.fine("setTimeZone(): No valid timezone");
        outputStr = "";
    }   
    
    s_log.fine("setTimeZone(): exit");
    return outputStr;
    }
    catch(NumberFormatException exp)
    {
         s_log.severe("Error in parsing"+exp.getMessage(), exp);
         return "";
    }
  }
  
  
  // This method looks up the server name for the given internal name and then creates the log file link
  public String createLogFileLink(HttpServletRequest request, String serverInterName, String logFileName, String fileStartTime, String fileEndTime, String logLevel, String whichLink)
  {
     PreparedStatement           stmt                 = null;
     ResultSet                   result               =null;
     String                      serverName           = null;
     try
     {      
       s_log.fine("inside createLogFileLink parameters are "+serverInterName+" "+logFileName+" "+fileStartTime+" endtime "+fileEndTime+" "+logLevel+" "+whichLink);
       
       OracleConnection conn = null;
       ServletContext   svltCtx = request.getSession().getServletContext();
       ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
       conn = (OracleConnection)connSrv.getConnection(request);
       
       stmt = conn.prepareStatement(GET_SERVER_FROM_INTERNAL_NAME);
       stmt.setString(1, enterpriseName);
       stmt.setString(2, "siebel_enterprise");
       stmt.setString(3, serverInterName);
       stmt.execute();
       result = stmt.getResultSet();
       
       while(result.next())
           {
               serverName = result.getString("NAME");
           }

     }
     catch (Exception ex)
     {
       s_log.severe("Caught in exception createLogLink()");
       s_log.severe(ex.getMessage(), ex);
     }
     finally
     {
       JDBCUtil.close(stmt, result);
     }
     
     String                       pageLink           = null;
     String                       action             = null;
     if(whichLink.equals("file_details"))
     {
        pageLink           = "siebel/enthome/eventShowLog";
        action             = "getLogFile";
     }
     else
     {
        pageLink           = "siebel/enthome/eventFormattedError";
        action             = "geterrors";
     }

     String                logFileLink          = EMServletUtil.getConsoleServletPath(
                                                              request.getSession().getServletContext()) +
                                                              "/" +
                                                              pageLink+
                                                              "?target=" +
                                                              enterpriseName +
                                                              "&type=" +
                                                              enterpriseType +
                                                              "&serverName=" +
                                                              serverName+
                                                              "&logFileName=" +
                                                              logFileName +
                                                              "&event=" +
                                                              action +
                                                              "&logFileStartTime="+
                                                              fileStartTime +
                                                              "&logFileEndTime="+
                                                              fileEndTime +
                                                              "&logLevel="+
                                                              logLevel ;
                                                              
                                                              
     s_log.fine("LOGFILE LINK IS "+logFileLink);
     return logFileLink;
  }

 
  // This method is to check wether the string is "null" or not, if it is "null" then return empty string 
  // Otherwise return string it self
  private String checkNull(String value)
  {
      if(value.equals("null"))
      {
        return new String("");
      }

      return value;
  }

/**
 * Creates and returns the OracleConnection object.
 *
 * @param request HttpServletRequest object
 * @return oracle.jdbc.OracleConnection The Connection object.
 * @exception SQLException JDBC error occurred.
 */
  private OracleConnection getConnection(HttpServletRequest request) throws SQLException
  {
    OracleConnection conn = null;
    ServletContext   svltCtx = request.getSession().getServletContext();
    ConnectionService  connSrv = (ConnectionService)ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
    conn = (OracleConnection)connSrv.getConnection(request);

    return conn;
  }


  // retrieving the server details for the given server name on the enterprise
  public void setServerDetails(String enterprise, String serverName)
  {
    s_log.fine("setServerDetails(): Enter");
    PreparedStatement            stmt              = null;
    ResultSet                    result            = null;
    hostName                                       = null;
    emdUrl                                         = null;
    setEntTimeZone(null);
          
    try
    {
      OracleConnection        conn      = null;
      ServletContext          svltCtx   = request.getSession().getServletContext();
      ConnectionService       connSrv   = (ConnectionService)ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
      conn                              = (OracleConnection)connSrv.getConnection(request);
      
      stmt = conn.prepareStatement(GET_SERVER_INFO);
      s_log.fine("query details are "+enterprise+" server "+serverName);
      stmt.setString(1, enterprise);
      stmt.setString(2, "siebel_enterprise");
      stmt.setString(3, serverName);
      stmt.execute();
      result = stmt.getResultSet();
      
      while (result.next())
      {
        serverVersion = result.getString("version");
        emdUrl = result.getString("emd_url");
        internalName = result.getString("internal_name");
        hostName = result.getString("host_name");
        setEntTimeZone(result.getString("timezone"));
        s_log.fine("Server Details found hostName "+hostName+" Internal Name "+internalName);
      }
    }
    catch (Exception ex)
    {
      s_log.severe("Caught in exception setServerDetails()");
      s_log.severe(ex.getMessage(), ex);
    }
    finally
    {
      JDBCUtil.close(stmt, result);
    }

    s_log.fine("setServerDetails(): Exit");
  }


  // creating a hashmap by adding all the sortable columns of the table
  // the hashmap will have key as the columns name and value as the sorting order
  // i.e. ascending or descending
  public HashMap getSortableColumns(String path)
  {
     HashMap              sortMap    = new HashMap();
     if (path.equals("siebel/enthome/eventTab"))
     {
       sortMap.put("task_id", "yes");
       sortMap.put("user_id", "yes");
       sortMap.put("thread_id", "yes");
       sortMap.put("process_id", "yes");
       sortMap.put("start_time", "yes");
       sortMap.put("end_time", "yes");
       sortMap.put("component", "yes");
       sortMap.put("server", "yes");
       sortMap.put("log_details", "yes");

       // the sorted state can be ""(in case when no column sorted)
       if (sortedState == null || sortedState.equals(""))
       {
          sortMap.put(sortedColumn, "descending"); 
       }
       else // else sorting has already been done
       {
          sortMap.put(sortedColumn, sortedState);
       }

       return sortMap;
     }
     else
     {
       sortMap.put("flow_id", "yes");
       sortMap.put("event_type", "yes");
       sortMap.put("event_subtype", "yes");
       sortMap.put("severity", "yes");
       sortMap.put("timestamp", "yes");
       sortMap.put("sarm_id", "yes");
       sortMap.put("error_text", "yes");

      // the sorted state can be ""(in case when no column sorted)
       if (sortedState == null || sortedState.equals(""))
       {
          sortMap.put(sortedColumn, "descending"); 
       }
       else // else sorting has already been done
       {
          sortMap.put(sortedColumn, sortedState);
       }
       
       return sortMap;
     }
    
  }

  // this method is called when column name is clicked by user
  
  public void sortList(String  value,
                       String state, String path)
  {
     s_log.fine("sortList enter() "+value);
     
     if(path.equals("siebel/enthome/eventTab"))
     {
      // updating the column name and sorted states
       sortedColumn = value;
       sortedState = state;
       
       int index = 0;
       // mapping the column index for sorting
       if(value.equals("task_id"))
       {
          index = 0;
       }
       else if(value.equals("user_id"))
       {
          index = 1;
       }
       else if(value.equals("thread_id"))
       {
          index = 2;
       }
       else if(value.equals("process_id"))
       {
          index = 3;
       }
       else if(value.equals("start_time"))
       {
          index = 4;
       }
       else if(value.equals("end_time"))
       {
          index = 5;
       }
       else if(value.equals("component"))
       {
          index = 6;
       }
       else if(value.equals("server"))
       {
          index = 7;
       }
       else
       {
          index = 8;
       }

       // sorting if EventQueryTable is not null
       if(eventQueryTableData != null)
       {
         // Resets the page size to 25 before sorting.
         eventQueryTableData.setBlockSize(25);
         s_log.fine("Inside sortList... "+value+" :columnIndex: "+index+" and state "+state);
         if (state == null || state.equalsIgnoreCase("ascending"))
         {
            eventQueryTableData.sort(index, true);
         }
         else
         {
            eventQueryTableData.sort(index, false);
         }

       }
       else
       {
          s_log.fine("Found table null");
       }
       s_log.fine("sortList exit()");
     }
     else
     {
        sortedColumn = value;
        sortedState = state;

        int index = 0;

        if(value.equals("flow_id"))
        {
            index = 0;
        }
        else if(value.equals("event_type"))
        {
            index = 1;
        }
        else if(value.equals("event_subtype"))
        {
            index = 2;
        }
        else if(value.equals("severity"))
        {
            index = 3;
        }
        else if(value.equals("timestamp"))
        {
            index = 4;
        }
        else if(value.equals("sarm_id"))
        {
            index = 5;
        }
        else if(value.equals("error_text"))
        {
            index = 6;
        }
        else if(value.equals("server"))
        {
            // "server" and the fallback index 8 have no error column in setColumnInfo, which
            // defines only indexes 0 to 6.
            index = 7;
        }
        else
        {
            index = 8;
        }

       if(eventErrorTableData != null)
       {

          eventErrorTableData.setBlockSize(25);
          s_log.fine("Inside sortList... "+value+" :columnIndex: "+index+" and state "+state);

          if (state == null || state.equalsIgnoreCase("ascending"))
          {
            eventErrorTableData.sort(index, true);
          }
          else
          {
            eventErrorTableData.sort(index, false);
          }
       }
       else
       {
          s_log.fine("Found table null");
       }
       s_log.fine("sortList exit()");
     }
  }

   /**
    * "query" sets up the result table's comparators; any other value sets up the error table's.
    * The matching table must already exist. The array positions are the indexes sortList passes to
    * sort.
    */
   public void setColumnInfo(String command)
  {
    Locale   locale  = NLSUtil.getClientLocale(request);
    
    if (command.equals("query"))
    {
      ColumnInfo[]       colInfo            = new ColumnInfo[10];
      
      // creating sorting info with columnIndex and support
      colInfo[0]             = new ColumnInfo("task_id", new NamedNumericComparator ("EVENT_TASK_ID"),true);
      colInfo[1]             = new ColumnInfo("user_id", new NamedStringComparator("EVENT_USER_ID"), true);
      colInfo[2]             = new ColumnInfo("thread_id", new NamedNumericComparator("EVENT_THREAD_ID"), true);
      colInfo[3]             = new ColumnInfo("process_id", new NamedNumericComparator("EVENT_PROCESS_ID"), true);
      colInfo[4]             = new ColumnInfo("start_time", new TimestampComparator("EVENT_START_TIME", 0, locale), true);
      colInfo[5]             = new ColumnInfo("end_time", new TimestampComparator("EVENT_END_TIME", 0, locale), true);
      colInfo[6]             = new ColumnInfo("component", new NamedStringComparator("EVENT_COMPONENT"), true);
      colInfo[7]             = new ColumnInfo("server", new NamedStringComparator("EVENT_SERVER"), true);
      colInfo[8]             = new ColumnInfo("log_details", new NamedStringComparator("EVENT_LOG_DETAILS"), true);
      
      eventQueryTableData.setColumnInfo(colInfo);
      
    }
    else
    {
      ColumnInfo[]       colInfo            = new ColumnInfo[7];
      
      // for formatted Error creating sorting info with columnIndex and support
      colInfo[0]             = new ColumnInfo("flow_id", new NamedNumericComparator("EVENT_FLOW_ID"), true);
      colInfo[1]             = new ColumnInfo("event_type", new NamedStringComparator("EVENT_TYPE"), true);
      colInfo[2]             = new ColumnInfo("event_subtype", new NamedStringComparator("EVENT_SUBTYPE"), true);
      colInfo[3]             = new ColumnInfo("severity", new NamedNumericComparator("EVENT_SEVERITY"), true);
      colInfo[4]             = new ColumnInfo("timestamp", new TimestampComparator("EVENT_TIMESTAMP", 0, locale), true);
      colInfo[5]             = new ColumnInfo("sarm_id",new NamedNumericComparator("SARM_ID"), true);
      colInfo[6]             = new ColumnInfo("error_text", new NamedStringComparator("EVENT_ERROR_TEXT"), true);
      
      eventErrorTableData.setColumnInfo(colInfo);
    }
  }
  

  
  
  /**
   * Bean Getters Setters
  */

   public String getMessageHeader()
  {
    return messageHeader;
  }

  public  void setMessageHeader(String messageHeader)
  {
    this.messageHeader = messageHeader;
  }

  public  String getHasError()
  {
    return hasError;
  }

  public  void setHasError(String hasError)
  {
    this.hasError = hasError;
  }

  public String getMessageType()
  {
    return messageType;
  }

  public String getMessage()
  {
    return message;
  }
  
  public void setMessage(String message, String type)
  {
    this.message = message;
    this.messageType = type;
  }

  public int getBlockSize()
  {
    return blockSize;
  }
  
  public int getErrorMaxValue()
  {
    return errorMaxValue;
  }
  
  public String getRowIndex()
  {
    return rowIndex;
  }

  public int getMaxValue()
  {
    return maxValue;
  }
  
  public GenDataObjectList getEventErrorTableData()
  {
    return eventErrorTableData;
  }

  public GenDataObjectList getEventQueryTableData()
  {
    return eventQueryTableData;
  }

  public ArrayDataSet getServerList()
  {
    return serverList;
  }

  public ArrayDataSet getComponentList()
  {
    return componentList;
  }
  
  public void setSelectedServer(String selectedServer)
  {
    this.selectedServer = selectedServer;
  }

  public String getSelectedServer()
  {
    return selectedServer;
  }

  public String getUserName()
  {
    return userName;
  }

  public String getSelectedComponent()
  {
    return selectedComponent;
  }

  public String getComponentName()
  {
    return componentName;
  }

  public String getStartTime()
  {
    return startTime;
  }

  public String getEndTime()
  {
    return endTime;
  }

  public String getOsPid()
  {
    return osPid;
  }

  public String getTaskId()
  {
    return taskId;
  }

  public String getLogFileServerName()
  {
    return logFileServerName;
  }

  public String getLogLevel()
  {
    return logLevel;
  }

  public String getLogFileName()
  {
    return logFileName;
  }

  public String getEnterpriseName()
  {
    return enterpriseName;
  }

  public String getEntTimeZone()
  {
    return entTimeZone;
  }

  public void setLogFileServerName(String logFileServerName)
  {
    this.logFileServerName = logFileServerName;
  }

  public void setLogLevel(String logLevel)
  {
    this.logLevel = logLevel;
  }

  public void setLogFileName(String logFileName)
  {
    this.logFileName = logFileName;
  }

  public void setLogFileStartTime(String logFileStartTime)
  {
    this.logFileStartTime = logFileStartTime;
  }

  public void setLogFileEndTime(String logFileEndTime)
  {
    this.logFileEndTime = logFileEndTime;
  }

  public void setEnterpriseName(String enterpriseName)
  {
    this.enterpriseName = enterpriseName;
  }

  public void setEnterpriseType(String enterpriseType)
  {
    this.enterpriseType = enterpriseType;
  }
  
    public void setSelectedComponent(String selectedComponent)
  {
    this.selectedComponent = selectedComponent;
  }

    public void setUserName(String userName)
  {
    this.userName = userName;
  }

  public void setRowIndex(String rowIndex)
  {
    this.rowIndex = rowIndex;
  }

  public void setOsPid(String osPid)
  {
    this.osPid = osPid;
  }

  public void setTaskId(String taskId)
  {
    this.taskId = taskId;
  }

  public void setEntTimeZone(String entTimeZone)
  {
    this.entTimeZone = entTimeZone;
  }

  public void setBlockSize(int blockSize)
  {
    this.blockSize = blockSize;
  }

  public void setErrorMaxValue(int errorMaxValue)
  {
    this.errorMaxValue = errorMaxValue;
  }

  public void setMaxValue(int maxValue)
  {
    this.maxValue = maxValue;
  }
  
  /**
   * Returns 0 when the page's table has not been built yet or the path is unknown.
   */
  public int getStart(String path)
  {
    if(path.equals("siebel/enthome/eventTab"))
    {
       if (eventQueryTableData != null)
       {
         return eventQueryTableData.getStart();
       }
       return 0;
    }
    else if(path.equals("siebel/enthome/eventFormattedError"))
    {
       if (eventErrorTableData != null)
       {
         return eventErrorTableData.getStart();
       }
       return 0;
    }
    else
    {
       return 0;
    }
  }
  
  /**
   * The matching table must exist; unknown paths are ignored.
   */
  public void setStart(int Value, String path)
  {
     if(path.equals("siebel/enthome/eventTab"))
     {
       eventQueryTableData.setStart(Value);
     }
     else if(path.equals("siebel/enthome/eventFormattedError"))
     {
       eventErrorTableData.setStart(Value);
     }

  }

 public void setStartTime(String startTime)
 {
    this.startTime = startTime;
 }

 public void setEndTime(String endTime)
 {
    this.endTime = endTime;
 }

}
