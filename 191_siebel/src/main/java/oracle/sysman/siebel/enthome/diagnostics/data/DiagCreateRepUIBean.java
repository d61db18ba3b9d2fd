package oracle.sysman.siebel.enthome.diagnostics.data;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.SiebelConstants;
import oracle.sysman.siebel.enthome.diagnostics.util.ReportUtil;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

/**
 * @Class DiagCreateRepUIBean
 *
 * This class is a data bean which holds the state of the user interface being presented to the user
 */

public class DiagCreateRepUIBean implements SiebelConstants
{
  private static final Logger s_log = Logger.getLogger(DiagCreateRepUIBean.class);

  /**
   * This is the key stored in the page session to obtain the reference
   * to this class
   */
  public static final String DIAG_CREATEREP_UI_BEAN = "DIAG_CREATEREP_UI_BEAN";
  /**
   * When the user selects the Target from the list of client targets
   */
  public static final String SERVER_CHANGE_EVENT = "changeServer";
  /**
   * Date pattern to be used while naming the report name
   */
  public static final String DATE_PATTERN_FOR_NAME = "yy-MM-dd_HH:mm";
  /**
   * Date patter used for startend time
   */
  public static final String DATE_PATTERN = "yyyy-MM-dd hh:mm:ss";
  /**
   * Date Pattern for consistent dispalay across all locales
   */
  public static final String DATE_PATTERN_DISPLAY = "MMM dd, yyyy HH:mm:ss";
  /**
   * Constant to get the server target name from the query params
   */
  public static final String SERVER_NAME_PARAM = "siebelServer";
  /**
   * Constants to get/set the params from the UI
   */
  public static final String REPORT_NAME_PARAM = "reportName";
  public static final String REPORT_TYPE_PARAM = "reportType";
  public static final String COMPONENT_NAME_PARAM = "siebelComponent";
  public static final String USER_NAME_PARAM = "userName";
  public static final String START_TIME_PARAM = "startTime";
  public static final String END_TIME_PARAM = "endTime";
  public static final String TIME_ZONE_ID_PARAM = "timeZoneID";
  public static final String NOTIFY_USERS_PARAM = "notifyUsers";
  public static final String DBSTORE_PASSWORD_PARAM = "dbStorePassword";
  public static final String DBSTORE_USERNAME_PARAM = "dbStoreUserName";
  /**
   * Flag to see if the selected Component is set.
   */
  private boolean selectedComponentIsSet = false;
  
  /**
   * Action to fire when the server selection list is changed
   */
  private static final FirePartialAction SERVER_SELECT_CHANGE_ACTION = new FirePartialAction(SERVER_CHANGE_EVENT,
      true, new String[]
      {
        "componentID"
      });
  
  public static final String INPUT_DATE_STRING_FORMAT = "yyyy-MM-dd hh:mm:ss";
  //Map of all Server data presented to user on screen.
  private HashMap serversDBData = null;
  /**
   * Action to perform when the user wants to change the selected server
   */
  private FirePartialAction changeServerAction = SERVER_SELECT_CHANGE_ACTION;
  /**
   * data which defines what the user has selected on the page
   */
  private String selectedReportType;
  private String renderServerList;
  private String renderComponentList;
  private String renderUserName = "false";
  /**
   * This holds "true" or "false" as a string because the page binds render flags as text.
   */
  private String renderPassword = null;
 
  private ArrayList siebelComponentsCombo = null;
  private String selectedSiebelComp = null;
  private ArrayList siebelServersCombo = null;
  private String selectedSiebelServer = null;
  private String cancelLink = null;
  private String disableConfig = null;
  private boolean isSRVRReportNameChanged = false;
  private boolean isUSERReportNameChanged = false;
  private String reportName = null;
  private String startTime = null;
  private String endTime = null;
  private String userName = null;
  private String dbStorePassword = null;
  private String dbStoreUserName = null;
  private String timeZoneID = null;
  private String notifyUsers = null;
  private PageInfo pageInfo = null;

  private HttpServletRequest request = null;
  private String initialServer = null;

  //This is to get the enterprise Timezone ID
  private String entTimeZone = null;
  private Schedule scheduleInfo = null;

  public DiagCreateRepUIBean(PageInfo pageInfo1)
  {
    pageInfo = pageInfo1;
  }

  public void prepareUI()
  {
    // "0" is the server performance type. Any other value is treated as a user performance report.
    selectedReportType = "0";
    reportName = getReportName("SRVR_PERF");
    s_log.fine("reportName =" + reportName);
    //get the Timezone details of the server
    timeZoneID = getTimeZoneID();
    s_log.fine("timeZoneID =" + timeZoneID);
    renderServerList = "true";
    renderPassword = "false";
    
    //Set the servers
    siebelServersCombo = new ArrayList();
    String serverName;
    boolean setSelectedServer = false;
    //Prepare startTime endTime
    SimpleDateFormat df = new SimpleDateFormat(DATE_PATTERN_DISPLAY);
    long currentTime = System.currentTimeMillis();
    //Report end and start time is 24hrs
    long yesterdayTime = currentTime - 86400000L;
    try
    {
      endTime = df.format(new Date(currentTime));
      startTime = df.format(new Date(yesterdayTime));
    }
    catch (Exception exd)
    {}
    s_log.fine("startTime =" + startTime + "   endTime=" + endTime);
    //Create serverMap for combobox
    for (Iterator iter = serversDBData.keySet().iterator(); iter.hasNext();)
    {
      HashMap serverMap = new HashMap(1);
      serverName = (String)iter.next();
      serverMap.put("TEXT_KEY", serverName);
      siebelServersCombo.add(serverMap);
      if (setSelectedServer == false)
      {
        selectedSiebelServer = serverName;
        initialServer = serverName;
        setSelectedServer = true;
      }
    }
    
    prepareCompList();
  }

  public void initializeServer()
  {
    // Only the first key in iteration order is used. With no servers, initialServer is left
    // unchanged.
    Iterator iter = serversDBData.keySet().iterator();
    if (iter.hasNext())
    {
      String serverName = (String)iter.next();
      initialServer = serverName;
      s_log.fine("initialServer " + initialServer);
    }
  }

  public void prepareCompList()
  {
    ServerInfo info = (ServerInfo) serversDBData.get(selectedSiebelServer);
    HashMap componentMap;
    String componentName;
    String internalName;
    
    // A server with no entry, or whose version starts with "7.", gets no component list. The old
    // combo is then left as it was.
    if(info != null && !info.serverVersion.startsWith("7."))
    {
        renderComponentList = "true";
        siebelComponentsCombo = new ArrayList(info.components.size() + 1);
        componentMap = new HashMap(1);
        // A blank first entry lets the user leave the component unchosen. It is also the default
        // selection until a component has been saved.
        componentMap.put("TEXT_KEY", "");
        if (selectedComponentIsSet == false)
        {
          selectedSiebelComp = "";
        }
        siebelComponentsCombo.add(componentMap);
        
        for (Iterator iter = info.components.keySet().iterator(); iter.hasNext();)
        {
          componentName =  (String) iter.next();
          internalName = (String) info.components.get(componentName);
          componentMap = new HashMap(2);
          componentMap.put("TEXT_KEY", componentName);
          componentMap.put("INTERNAL_NAME_KEY", internalName);
          siebelComponentsCombo.add(componentMap);
        }    	
    	
    }
    else
    {
        renderComponentList = "false";
    }
  }
  
  /**
   * Method for toggling the user interface based on the selected report type
   */
  public void toggleState(PageInfo pageInfo)
  {
    pageInfo.getQueryParams();
    if (selectedReportType.equals("0"))
    {
      if (isSRVRReportNameChanged == false)
      {
        reportName = getReportName("SRVR_PERF");
      }
      
      prepareCompList();
      renderServerList = "true";
      renderPassword = "false";
    }
    else
    {
      if (isUSERReportNameChanged == false)
      {
        reportName = getReportName("USER_PERF");
      }
      // The password prompt appears for user reports only when no database-store password is held
      // yet.
      if (dbStorePassword == null)
      {
        renderPassword = "true";
      }
      else
      {
        renderPassword = "false";
      }
      renderServerList = "false";
    }
  }

  public void saveState(PageInfo pageInfo)
  {
    String tmpReportName;
    Map properties = pageInfo.getQueryParams();
    

    tmpReportName = (String)properties.get(REPORT_NAME_PARAM);
    // A name differing from the stored one marks it as edited for the current report type only.
    // toggleState then keeps the typed name instead of generating a new one for that type.
    if (!tmpReportName.equals(reportName))
    {
      reportName = tmpReportName;
      if (selectedReportType.equals("0"))
      {
        isSRVRReportNameChanged = true;
      }
      else
      {
        isUSERReportNameChanged = true;
      }
    }
    startTime = (String)properties.get(START_TIME_PARAM);
    endTime = (String)properties.get(END_TIME_PARAM);
    timeZoneID = (String)properties.get(TIME_ZONE_ID_PARAM);
    notifyUsers = (String)properties.get(NOTIFY_USERS_PARAM);
    if (selectedReportType.equals("0"))
    {
      selectedSiebelServer = (String)properties.get(SERVER_NAME_PARAM);
      selectedSiebelComp = (String)properties.get(COMPONENT_NAME_PARAM);
      // Once this bean has saved a server report, its prepareCompList stops resetting the
      // selected component to blank.
      selectedComponentIsSet = true;
    }
    else
    {
      userName = (String)properties.get(USER_NAME_PARAM);
      // Database-store credentials are taken from the form only while the password fields are
      // shown. Otherwise the values loaded by populateDbStoreInfo are kept.
      if ("true".equals(renderPassword))
      {
        dbStorePassword = (String)properties.get(DBSTORE_PASSWORD_PARAM);
        dbStoreUserName = (String)properties.get(DBSTORE_USERNAME_PARAM);
      }
    }

    // The report type is read last, so the branches above act on the type the page was showing
    // when it was submitted, not the type just chosen. toggleState then applies the new type.
    selectedReportType = (String)properties.get(REPORT_TYPE_PARAM);
  } //end of saveState

  public ArrayList validateChanges(OracleConnection p_connection, String p_enterpriseName)
  {
    ResourceBundle uirb = NLSUtil.getBundle(SiebelMsg.class.getName(), request);
    ArrayList errorList = new ArrayList();
    // The start-after-end message is added without stopping, so all errors are gathered into one
    // list. An empty list means the input passed.
    if (!checkTime(startTime, endTime))
      errorList.add(uirb.getString("START_DATE_GRTR_RND_DATE") + "\n");
    // Any existing report with this name in the enterprise blocks creation.
    if (checkReportNameExists(p_connection, p_enterpriseName, reportName))
    {
      //if same name is already present
      s_log.finer("same name report already exists");
      errorList.add("Report name - " + reportName + " is already exist, please try report creation with different name");
      s_log.finer("errList size : " + errorList.size());
    }
    if (selectedSiebelServer == null)
    {
      s_log.finer("selected server is blank");
      errorList.add("Server not selected while serverperfermance report creation");
    }
    else
    {
      ServerInfo siebelServer = null;
      s_log.fine("SelectedReportType: " + selectedReportType);
      // Server reports need preferred credentials set on the selected server's host. This assumes
      // the selected server is present in serversDBData.
      if ("0".equals(selectedReportType))
      {
        s_log.fine("SERVER_PERFORMANCE_REPORT_TYPE: " + selectedReportType);
        siebelServer = (ServerInfo) serversDBData.get(selectedSiebelServer);
        if(siebelServer.prefCreds == Creds.NOTSET)
        {
          errorList.add ("Preferred credentials for " + getHostName(selectedSiebelServer) + "(Siebel Server Host of " + selectedSiebelServer + ")" + " are not set.\n");
        }
      }
      else 
      {
        siebelServer = (ServerInfo) serversDBData.get(selectedSiebelServer);
        // For user reports, invalid credentials on the selected server are reported alone.
        // Otherwise every known server is checked for credentials that are not set.
        if (siebelServer != null && siebelServer.prefCreds == Creds.INVALID){
        errorList.add ("Preferred credentials for " + getHostName(selectedSiebelServer) + "(Siebel Server Host of " + selectedSiebelServer + ")" + " are not valid.\n");
      }
	  else
	  {
	    s_log.fine("USER_PERFORMANCE_REPORT_TYPE: " + selectedReportType);
        for (Iterator iter = serversDBData.values().iterator(); iter.hasNext();)
	    {
          siebelServer = (ServerInfo)iter.next();
          s_log.fine("ServerName: " + siebelServer.serverTargetName + ", hasPrefCreds: " + siebelServer.prefCreds);
          if (siebelServer.prefCreds == Creds.NOTSET)
          {
            errorList.add(MessageFormat.format(uirb.getString("PREF_CRED_NOT_SET_SVR"),
              siebelServer.serverTargetName)+ "\n");
          }  
        }
      }
    }
  }
  return errorList;
}	

  /**
   * Sets the enterprise Time Zone
   *
   */
  public void addTimeZone(String timezone)
  {
    entTimeZone = timezone;
  }

  /**
   * Add the server version and Server Names which would
   * comprise the data for the Add Server dialog.
   *
   */
  public void addServerData(String serverName, String version,
    String emdUrl, String hostName, String internalName, Creds prefCreds)
  {
    ServerInfo info = new ServerInfo();
    info.serverTargetName = serverName;
    info.serverVersion = version;
    info.emdUrl = emdUrl;
    info.hostName = hostName;
    info.internalName = internalName;
    info.prefCreds = prefCreds;
    if (serversDBData == null)
    {
      serversDBData = new HashMap();
      // The first server ever added becomes the selection. Later additions with the same name
      // replace that server's data without changing the selection.
      selectedSiebelServer = serverName;
    }

    serversDBData.put(serverName, info);
  }
  public void removeServerData(String serverName)
  {
    serversDBData.remove(serverName);
  }
  public String[] getSiebelServerList()
  {
    int size = serversDBData.size();
    String[] serverList = new String[size];
    // The array is sized exactly to the map, so toArray fills it and returns it directly.
    return (String[])serversDBData.keySet().toArray(serverList);
  }
  public void addComponentData(String serverName, HashMap comps)
  {
    ServerInfo info = (ServerInfo)serversDBData.get(serverName);
    if (info != null)
    {
      // Components for an unknown server are ignored.
      info.components = comps;
    }
  }
  /**
   * Gets the mapping between agent instance name and target name
   * that would be shown to the user.
   * @return The mapping between agent instance name and target name.
   */
  public HashMap getInternalName_targetNameMap()
  {

    HashMap map = new HashMap();
    for (Iterator iter = serversDBData.keySet().iterator(); iter.hasNext();)
    {
      String serverName = (String)iter.next();
      ServerInfo info = (ServerInfo)serversDBData.get(serverName);
      // If two servers share an internal name, the one iterated later wins.
      map.put(info.internalName, serverName);
    }
    return map;
  }
  
  public String getInitialServer()
  {
    return initialServer;
  }
  public HashMap getServersDBData()
  {
    return serversDBData;
  }
  public void setInitialServer(String serverName)
  {
    initialServer = serverName;
  }
  public String getSiebelVersion()
  {
    // This requires initialServer to name a server that was added.
    ServerInfo info = (ServerInfo) serversDBData.get(initialServer);
    return info.serverVersion;
  }  
  public String getHostName(String serverName)
  {
    ServerInfo info = (ServerInfo) serversDBData.get(serverName);
    return info.hostName;
  }
  public String getEmdUrl(String serverName)
  {
    ServerInfo info = (ServerInfo) serversDBData.get(serverName);
	return info.emdUrl;
  }

  /**
   * Set the type of report which is intended to be created
   *
   */
  public void setSelectedReportType(String selectedReportType)
  {
    this.selectedReportType = selectedReportType;
  }
  /**
   * get the selected type of report
   *
   */
  public String getSelectedReportType()
  {
    return selectedReportType;
  }

  /**
   * Set the selected sieble server
   *
   */
  public void setSelectedSiebelServer(String selectedSiebelServer)
  {
    this.selectedSiebelServer = selectedSiebelServer;
  }
  /**
   * Get the selected siebel server
   *
   */
  public String getSelectedSiebelServer()
  {
    return selectedSiebelServer;
  }


  /**
   * Set the combo of siebel servers
   *
   */
  public void setSiebelServersCombo(ArrayList siebelServers)
  {
    this.siebelServersCombo = siebelServers;
  }
  /**
   * Get the combo of siebel servers
   *
   */
  public ArrayList getSiebelServersCombo()
  {
    return siebelServersCombo;
  }


  /**
   * Set the change server partial page action
   */
  public void setChangeServerAction(FirePartialAction changeServerAction)
  {
    this.changeServerAction = changeServerAction;
  }
  /**
   * Get the change server partial page action
   */
  public FirePartialAction getChangeServerAction()
  {
    return changeServerAction;
  }

  /** Render Property for the Server List
   *
   */
  //Determines which value of Render property of Server listed to be passed to partial page.
  public void setRenderServerList(String renderServerList)
  {
    this.renderServerList = renderServerList;
  }
  public String getRenderServerList()
  {
    return renderServerList;
  }
  public void setSiebelComponentsCombo(ArrayList siebelComponents)
  {
    this.siebelComponentsCombo = siebelComponents;
  }
  /**
   * Get the combo of siebel components for
   * a given version
   */
  public ArrayList getSiebelComponentsCombo()
  {
    return siebelComponentsCombo;
  }
  /**
   * Set the selected siebel components
   */
  public void setSelectedSiebelComp(String selectedSiebelComp)
  {
    this.selectedSiebelComp = selectedSiebelComp;
  }
  /**
   * Get the selected siebel components
   */
  public String getSelectedSiebelComp()
  {
    return selectedSiebelComp;
  }
  public void setRenderUserName(String renderUserName)
  {
    this.renderUserName = renderUserName;
  }
  public String getRenderUserName()
  {
    return renderUserName;
  }
  public String getRenderPassword()
  {
    return renderPassword;
  }
  public void setRenderPassword(String p_renderPassword)
  {
    this.renderPassword = p_renderPassword;
  }
  public void setRenderComponentList(String renderComponentList)
  {
    this.renderComponentList = renderComponentList;
  }
  public String getRenderComponentList()
  {
    return renderComponentList;
  }

  /**
   * Set the cancel link
   */
  public void setCancelLink(String cancelLink)
  {
    this.cancelLink = cancelLink;
  }
  /**
   * Get the link to cancel link
   */
  public String getCancelLink()
  {
    return cancelLink;
  }

  /* report  details */
  public String getReportName()
  {
    return reportName;
  }

  public void setReportName(String reportName)
  {
    this.reportName = reportName;
  }
  public String getStartTime4Display()
  {
    return startTime;
  }
  public String getEndTime4Display()
  {
    return endTime;
  }
  public void setEndTime(String endTime)
  {
    this.endTime = endTime;
  }

  public void setStartTime(String startTime)
  {
    this.startTime = startTime;
  }

  public String getTimeZoneID()
  {
    TimeZone findTZ = TimeZone.getDefault();
    // This passes false for standard time (not daylight) and 0 for TimeZone.SHORT, giving an
    // abbreviation of the JVM default zone. Calling this getter also overwrites the field, so
    // prepareUI discards any zone saved earlier.
    timeZoneID = findTZ.getDisplayName(false, 0);
    return timeZoneID;
  }

  public String getStartTime()
  {
    return startTime;
  }

  public String getEndTime()
  {
    return endTime;
  }

  public String getUserName()
  {
    return userName;
  }

  public void setUserName(String userName)
  {
    this.userName = userName;
  }

  public String getNotifyUsers()
  {
    return notifyUsers;
  }

  /**
   *Set the enterprise Timezone Name.
   */
  public void setEntTimeZone(String entTimeZone)
  {
    this.entTimeZone = entTimeZone;
  }
  /**
   *Get the enterprise Timezone
   */
  public String getEntTimeZone()
  {
    return entTimeZone;
  }

  public String getDbStorePassword()
  {
    return dbStorePassword;
  }

  public String getDbStoreUserName()
  {
    return dbStoreUserName;
  }

  /**
   * Set the Disable Configuration flag.
   *
   */
  public void setDisableConfig(String disableConfig)
  {
    this.disableConfig = disableConfig;
  }

  /**
   * Get the Disable Configuration flag.
   *
   */
  public String getDisableConfig()
  {
    return disableConfig;
  }

  public void populateDbStoreInfo(OracleConnection p_connection, String p_enterpriseName) throws SQLException
  {
    String l_dbstore;
    HashMap dbstoreMap;
    s_log.fine("p_enterpriseName=" + p_enterpriseName);
    l_dbstore = ReportUtil.getDBStore(p_connection, p_enterpriseName);
    dbstoreMap = SiebelUtil.getSiebelDBStoreCreds(l_dbstore);
    // A null map means no stored database-store credentials were found, so the page must ask for a
    // password.
    if(dbstoreMap != null)
    {
        dbStoreUserName = (String) dbstoreMap.get("SIEBEL_DBSTORE_USER");
        dbStorePassword = (String) dbstoreMap.get("SIEBEL_DBSTORE_PASSWORD");
        renderPassword = "false";
    }
    else
    {
        renderPassword = "true";
    }
  }

  /**
   * to hold the corresponindg Server data to be rendered on UI
   */
  private class ServerInfo
  {
    String serverTargetName               = null;
    String serverVersion                  = null;
    String hostName                       = null;
    String emdUrl                         = null;
    String internalName;
    Creds prefCreds;
    HashMap components;
  }

  /**
   * method to return the system defined report name
   */

  public String getReportName(String p_prepend)
  {
    // The name is the prefix, an underscore, then a two-digit year, month, day, and a 24-hour time
    // to the minute. Names made within the same minute are therefore identical, and
    // validateChanges would reject the second one.
    SimpleDateFormat df = new SimpleDateFormat(DATE_PATTERN_FOR_NAME);
    long currentTime = System.currentTimeMillis();
    String tmpDate = "";
    try
    {
      tmpDate = df.format(new Date(currentTime));
    }
    catch (Exception exd)
    {}
    return p_prepend + "_" + tmpDate;
  }

  /**
   * Returns false only when both strings parse with DATE_PATTERN_DISPLAY and the start is after
   * the end. A null or unparseable value, or equal times, counts as valid.
   */
  public boolean checkTime(String startTime, String endTime)
  {
    try
    {
      // This must match the pattern prepareUI uses to format the default times, or the defaults
      // would fail to parse and always pass.
      SimpleDateFormat dateFrm = new SimpleDateFormat(DATE_PATTERN_DISPLAY);
      if (startTime != null && endTime != null)
      {
        Date startDate = dateFrm.parse(startTime);
        Date endDate = dateFrm.parse(endTime);
        if (startDate.after(endDate))
        {
          return false;
        }
        else
        {
          return true;
        }
      }
      else
      {
        s_log.fine("Found Start time or end time as Null StartTime " + startTime + " endTime " + endTime);
        return true;
      }
    }
    catch(ParseException pe)
    {
      s_log.fine("Caught in Parse Exception in checkTime()");
    }
    return true;
  }
  public boolean checkReportNameExists(OracleConnection p_connection, String p_enterpriseName, String reportName)
  {
    int reportCount = ReportUtil.getReportCount(p_connection, p_enterpriseName, reportName);
    if (reportCount > 0)
    {
      return true;
    }
    return false;
  }
  public void setScheduleInfo(Schedule scheduleInfo)
  {
    this.scheduleInfo = scheduleInfo;
  }
  public Schedule getScheduleInfo()
  {
    return scheduleInfo;
  }
}
