/*
 * Backs an event-log search tab. The search handler checks the user name, looks up the selected
 * server's details and repository credentials, and converts the chosen time window using the
 * enterprise time zone. It then has EventLogRemote run the query, and formatResultTable turns the
 * newline- and bar-delimited result into table rows on the page-flow model. Selecting a row copies
 * its fields to the model for the file detail section, where choosing a log level loads either the
 * file log or the error view; downloadFile can then stream the file content. All state lives on
 * the model from getUiModel, and partial targets re-render the components each handler changes.
 */
package oracle.sysman.pa.siebel.ui.enterprise;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.pa.siebel.model.EventLogRemote;
import oracle.sysman.pa.siebel.model.ReportUtil;
import oracle.sysman.pa.siebel.model.ServerUtil;
import oracle.sysman.pa.siebel.model.TargetUtil;
import oracle.sysman.pa.siebel.model.util.CredentialUtil;
import oracle.sysman.pa.siebel.ui.util.UIUtil;
import oracle.sysman.pa.siebel.uimodel.enterprise.EntEventLogTabUiModel;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class EntEventLogTabUi {

  private static Logger s_log = Logger.getLogger(EntEventLogTabUi.class);


  /**
   * Used for the repository lookup, the time-zone lookups and mapping server names in
   * fileSelection, while search takes the server details and enterprise target from
   * getUiModel().getTarget() instead.
   */
  private String target = null;
  private String type = null;
  /**
   * Cached after the first resolution in getUiModel; setUiModel can supply it directly.
   */
  private EntEventLogTabUiModel uiModel = null;
  /**
   * Rebuilt from scratch by each formatResultTable call and then handed to the model as its table
   * data.
   */
  private ArrayList<HashMap<String, String>> eventQueryTableData = null;
  /**
   * Holds the last message pulled from the model, so it is still returned after the model has no
   * new message.
   */
  private String m_errMsg = "";
  private String m_infoMsg = "";
  
  public EntEventLogTabUi() {
    super();
  }

  public void setTarget(String target) {
    this.target = target;
  }

  public String getTarget() {
    return target;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getType() {
    return type;
  }

  public void getFileLogDetails(ActionEvent actionEvent) {
  }

  /**
   * Streams the model's file details to the response; closing the writer also closes the caller's
   * stream.
   */
  public void downloadFile(FacesContext context, OutputStream out) throws IOException {
    OutputStreamWriter w = null;
   
    try
    {
      // Content is written as UTF-8; exceptions are logged and passed on to the caller.
      w = new OutputStreamWriter(out, "UTF-8");
      // A null getFileDetails result makes write throw NullPointerException, which the second
      // catch logs and rethrows as an IOException.
      w.write(getUiModel().getFileDetails());
    }
    catch (IOException ex)
    { 
      s_log.severe(ex.getMessage(), ex);
      throw ex;
    }
    catch (Exception e)
    {
      s_log.severe(e.getMessage(), e);
      // Wrapping keeps every failure within the IOException the signature declares.
      throw new IOException(e);
    }
    
    // Reached only when the writer was created and the content was written.
    w.flush();
    w.close();
  }

  public void clear(ActionEvent actionEvent) {
    getUiModel().setOsPid("");
    getUiModel().setUserName("");
    getUiModel().setTaskId("");
    // Resets server and component to the first list entries, so both lists must be non-empty or
    // get(0) throws; component entries are maps holding the name under "internal_name".
    getUiModel().setSelectedServer(((String)getUiModel().getServerList().get(0)));
    getUiModel().setSelectedComponent((String)((HashMap)getUiModel().getCompList().get(0)).get("internal_name"));
    getUiModel().setTableData(null);
    
    // Uses the same pattern that search later parses the start and end dates with, so the values
    // written here read back correctly.
    DateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy HH:mm", TargetUtil.getLocale());
    Date date = new Date();
    String endDate = dateFormat.format(date);
    //start time is 30 minutes before the current time
    long startTime = date.getTime() - (30 * 60 * 1000);
    date = new Date(startTime);
    String startDate = dateFormat.format(date);
    getUiModel().setStartDate(startDate);
    getUiModel().setEndDate(endDate);
    
    //reset file download section
    
    getUiModel().setLogToBeDisplayed(false);
    getUiModel().setRowSelected(false);
    
    AdfFacesContext.getCurrentInstance().addPartialTarget(
    UIUtil.findComponentInRoot("socServer"));
    AdfFacesContext.getCurrentInstance().addPartialTarget(
        UIUtil.findComponentInRoot("socComponent"));
    AdfFacesContext.getCurrentInstance().addPartialTarget(
        UIUtil.findComponentInRoot("idStartDate"));
    AdfFacesContext.getCurrentInstance().addPartialTarget(
        UIUtil.findComponentInRoot("idEndDate"));
    AdfFacesContext.getCurrentInstance().addPartialTarget(
        UIUtil.findComponentInRoot("itUserName"));
    AdfFacesContext.getCurrentInstance().addPartialTarget(
        UIUtil.findComponentInRoot("itOsPid"));
    AdfFacesContext.getCurrentInstance().addPartialTarget(
        UIUtil.findComponentInRoot("itTaskId"));
    AdfFacesContext.getCurrentInstance().addPartialTarget(
        UIUtil.findComponentInRoot("tblData"));
    // These two controls are refreshed only when they are found in the component tree.
    if (UIUtil.findComponentInRoot("cbGo")!= null)
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(
      UIUtil.findComponentInRoot("cbGo"));
    }
    if  (UIUtil.findComponentInRoot("socLogLevel")!= null)
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(
        UIUtil.findComponentInRoot("socLogLevel"));
    }
  }

  public void setUiModel(EntEventLogTabUiModel uiModel) {
    this.uiModel = uiModel;
  }

  public EntEventLogTabUiModel getUiModel() {
    // A null result from resolveVariable leaves the field null, so the lookup is retried on the
    // next call.
    if (uiModel == null)
      uiModel =
          (EntEventLogTabUiModel)AdfUtil.resolveVariable("pageFlowScope.pa_siebel_entEventLogTabUiModelBean");
    return uiModel;
  }

  public void search(ActionEvent actionEvent) {

    // A user name is mandatory; without one only a localized popup is shown and no query runs.
    if(
        (getUiModel().getUserName() == null ||
           getUiModel().getUserName().isEmpty()))
    {
      //get the localized error message
    UIUtil.displayPopup(
          "NO_USERNAME",
          FacesMessage.SEVERITY_ERROR);
    return;
    }
    EventLogRemote logDetails;
    logDetails = new EventLogRemote(TargetUtil.getLocale());
    String serverName;
    
    serverName = getUiModel().getSelectedServer();
    String serversTimeZoneList = null;
    boolean allSelected = false;
    HashMap svrDetail = null;
    // Cleared before querying so a file panel from an earlier result is not shown against the new
    // table.
    getUiModel().setLogToBeDisplayed(false);
    getUiModel().setRowSelected(false);
    
    
      //if all servers are to be searched, the first list item is skipped
      if(serverName.equals("All"))
      {
        // The "All" path needs at least two list entries; the second entry's details supply the
        // host, agent URL and credentials, while allSelected tells the query to cover every
        // server.
        serverName = (String)getUiModel().getServerList().get(1);
        allSelected = true;
        //To retrieve all Servers Time Zone
        serversTimeZoneList =  getServersTimeZone(getUiModel().getServerList());
        // Null means the lookup failed and the error is already on the model, so only the message
        // areas are refreshed.
        if (serversTimeZoneList == null)
        {
          refreshMessages();
          return;
        }
      }
    svrDetail = ServerUtil.getServerDetails(getUiModel().getTarget(), serverName);
    try
    {
      // Fills the repository user name and password on the model, which are read back a few lines
      // below.
      populateDbStoreInfo(TargetUtil.getConnection(), target);
      // Single-server path: only the selected server's time zone is fetched.
      if (serversTimeZoneList == null)
	      serversTimeZoneList = ReportUtil.getServerTimeZoneFromDB(serverName, target);
    
      String hostName = (String)svrDetail.get("hostName");
      String emdUrl = (String)svrDetail.get("emdUrl");
      String internalName = (String)svrDetail.get("internalName");
      String version = (String)svrDetail.get("serverVersion");
      String entTimeZone = (String)svrDetail.get( "entTimeZone");
      //siebel 7.x is not supported by query log utility
      if (version != null && version.startsWith("7."))
      {
        // For example version "7.8.2" stops here with the localized message, while "8.1.1" or a
        // null version carries on.
        getUiModel().setMessage(UIUtil.getMessage("EVENT_LOG_NOT_SUPPORTED"), "error");
        getUiModel().setHasError(true);
        refreshMessages();
        return;
      }
    
      String dbStoreUserName = getUiModel().getDbStoreUserName();
      String dbStorePassword = getUiModel().getDbStorePassword();
    // The end and start times set below are reparsed from the form pattern into yyyy-MM-dd
    // HH:mm:ss, passing the enterprise time zone taken from these server details.
    getUiModel().setServerDetails(svrDetail);
    
    //Set the End time
    logDetails.setEndTime(TargetUtil.getFormattedTimeString(
          TargetUtil.getLocale(),
          getUiModel().getEndDate(),
          "MMM dd, yyyy HH:mm",
          "yyyy-MM-dd HH:mm:ss",
        
          entTimeZone));
    
    //Set the enterprise name where the server sits
    logDetails.setEnterpriseTarget(getUiModel().getTarget());
    
    //Set the OS pid if entered value else set it to empty string
    String osPid = getUiModel().getOsPid();
    // Null OS pid and task id are sent as empty strings.
    logDetails.setOsPid((osPid == null ? "" : osPid));
    
    
    //Set Start time
    logDetails.setStartTime(TargetUtil.getFormattedTimeString(
          TargetUtil.getLocale(),
          getUiModel().getStartDate(),
          "MMM dd, yyyy HH:mm",
          "yyyy-MM-dd HH:mm:ss",
          
          entTimeZone));
    
    String taskId = getUiModel().getTaskId();
    logDetails.setTaskId((taskId == null ? "" : taskId));
    
    //Set the component
    String CompName =getUiModel().getSelectedComponent();
    // The localized "ALL" label is mapped to the fixed token "ALL"; any other component name is
    // passed on unchanged.
    if(CompName.equals(getUiModel().getRBundle().getString("ALL")))
    {
      CompName = "ALL";
    }
    logDetails.setComponentName(CompName);
    
    //set the user name 
    logDetails.setUserName(getUiModel().getUserName());
    
    //Set whether UTC time stamp should be queried or not
    logDetails.setIgnoreUTC(getUiModel().isIgnoreUTC());
    
    // The filled request is kept on the model, which is also passed into the query call below.
    getUiModel().setRemoteLog(logDetails);
    
    // Returns one line per event with fields separated by bars, which formatResultTable parses.
    String details =
        logDetails.getLogDetailsFromSiebelDB(serverName,
                                             hostName,
                                             emdUrl,
                                             dbStoreUserName,
                                             dbStorePassword,
                                             getUiModel(),
                                             allSelected, serversTimeZoneList);
    
    formatResultTable(details);
    }
    catch (SQLException ex) {
      // SQL and other failures are handled alike: logged, and the exception text shown as an error
      // on the model.
      s_log.severe(ex.getMessage(), ex);
      getUiModel().setMessage(ex.toString(), "error");
      getUiModel().setHasError(true);
    } 
    catch (Exception ex) {
      s_log.severe(ex.getMessage(), ex);
      getUiModel().setMessage(ex.toString(), "error");
      getUiModel().setHasError(true);
    }
    // Runs on success and failure alike, so the table and messages always re-render.
    AdfFacesContext.getCurrentInstance().addPartialTarget(
      UIUtil.findComponentInRoot("tblData"));
    refreshMessages();
  }

  private void refreshMessages()
  {
    AdfFacesContext.getCurrentInstance().addPartialTarget(
      UIUtil.findComponentInRoot("errMessage"));
    AdfFacesContext.getCurrentInstance().addPartialTarget(
      UIUtil.findComponentInRoot("infoMessage"));
    
    
  }
  /**
   * Finds the repository name for the enterprise, then its stored credentials; a null credential
   * map leaves the model's user name and password as they were.
   */
  private void populateDbStoreInfo(OracleConnection p_connection, String p_enterpriseName)  throws SQLException {
    s_log.fine("p_enterpriseName=" + p_enterpriseName);
    String l_dbstore = ReportUtil.getDBStore(p_connection,p_enterpriseName);

    HashMap dbstoreMap = CredentialUtil.getSiebelDBStoreCreds(l_dbstore);
    if(dbstoreMap != null)
    {
      s_log.fine(" EntEventLogTabUIBean populateDbStoreInfo :Siebel Repository Credentials are not set ");

      getUiModel().setDbStoreUserName(((String)dbstoreMap.get("SIEBEL_DBSTORE_USER")));
      getUiModel().setDbStorePassword(((String)dbstoreMap.get("SIEBEL_DBSTORE_PASSWORD")));
    }
  }


  /**
   * Purpose : To retrieve the Servers Time Zone.
   * Arguments : ServerList - List of Server Names.
   */
  private String getServersTimeZone(ArrayList serverList) {
    s_log.fine("getServerTimeZone(): Enter List Size "+serverList.size());
    PreparedStatement stmt = null;
    ResultSet result = null;
    StringBuffer timeZoneList = new StringBuffer();
    String timeZone = null;
    try {
      // Starts at index 1 to skip the first list entry; the values are appended with no separator,
      // so two servers give their two strings back to back.
      for (int i = 1; i < serverList.size(); i++) {

        String serverName = (String)serverList.get(i);
      
        s_log.fine("Server Name "+serverName);
      
        timeZoneList.append(ReportUtil.getServerTimeZoneFromDB(serverName, target));
      }
      
      s_log.fine("TimeZoneList is "+timeZoneList.toString());
    } catch (Exception ex) {
      s_log.severe("Caught in exception setServerDetails()",new Object[]{});
      s_log.severe(ex.getMessage(), ex);
      getUiModel().setMessage(ex.toString(), "error");
      getUiModel().setHasError(true);
      // Null signals failure to search, which then only refreshes the message areas.
      return null;
    }  
    return timeZoneList.toString();
  }

  private void formatResultTable(String Loginfo)
  {
    s_log.fine("FormatResultTable(): Enter");
    eventQueryTableData = new ArrayList<HashMap<String, String>>();
    // The tokenizer never returns empty tokens, so blank lines between rows are skipped.
    StringTokenizer rows = new StringTokenizer(Loginfo, "\n");
    String eventTaskId;
    String eventUserId;
    String eventThreadId;
    String eventProcessId;
    String eventStartTime;
    String eventEndTime;
    String eventComponent;
    String eventServer;
    String eventLogDetails;
    
    if(rows.countTokens() >=1)
    {
      s_log.fine("Number of rows found "+rows.countTokens());
      while(rows.hasMoreTokens())
      {
        //get the one row
        String temp= rows.nextToken();
        // The delimiter string is a set of characters, so "||" splits on each '|' and adjacent
        // bars give no empty token; an empty field would vanish and shift later columns. For
        // example "1||u||t||p||s||e||c||v||f||x" yields ten tokens.
        StringTokenizer rowDetails = new StringTokenizer(temp,"||");
        // Short rows are skipped; rows with more than ten tokens are kept and the extra tokens
        // ignored.
        if(rowDetails.countTokens() < 10)
        {
          s_log.fine("Error in parsing Log details token count is "+rowDetails.countTokens());
          continue;
        }

        HashMap<String, String> logInfoRow = new HashMap<String, String>();
        eventTaskId = checkNull(rowDetails.nextToken());
        eventUserId = checkNull(rowDetails.nextToken());
        eventThreadId = checkNull(rowDetails.nextToken());
        eventProcessId = checkNull(rowDetails.nextToken());
        eventStartTime = checkNull(rowDetails.nextToken());
        eventEndTime = checkNull(rowDetails.nextToken());
        eventComponent = checkNull(rowDetails.nextToken());
        eventServer = checkNull(rowDetails.nextToken());
        eventLogDetails = checkNull(rowDetails.nextToken());
        //the tenth column is read but not used
        checkNull(rowDetails.nextToken());
          
        logInfoRow.put("EVENT_TASK_ID",eventTaskId.trim());
        logInfoRow.put("EVENT_USER_ID",eventUserId.trim());
        logInfoRow.put("EVENT_THREAD_ID",eventThreadId.trim());
        logInfoRow.put("EVENT_PROCESS_ID",eventProcessId.trim());
        // Displayed times go through the model's setTimeZone, while the raw and internal copies
        // keep the trimmed original text for later file lookups.
        logInfoRow.put("EVENT_START_TIME",getUiModel().setTimeZone(eventStartTime.trim()));
        logInfoRow.put("EVENT_RAW_START_TIME",eventStartTime.trim());
        
        logInfoRow.put("EVENT_RAW_END_TIME",eventEndTime.trim());
        logInfoRow.put("EVENT_END_TIME",getUiModel().setTimeZone(eventEndTime.trim()));
        logInfoRow.put("EVENT_COMPONENT",eventComponent.trim());
        logInfoRow.put("EVENT_SERVER",eventServer.trim());
        logInfoRow.put("EVENT_LOG_DETAILS",eventLogDetails.trim());
        //save internal timestamps for querying file level details
        logInfoRow.put("EVENT_INTERNAL_START_TIME",eventStartTime.trim());
        logInfoRow.put("EVENT_INTERNAL_END_TIME",eventEndTime.trim());
        //set enable column to false (unselected)
        logInfoRow.put("ENABLE","false");
        eventQueryTableData.add(logInfoRow);
      }
    }
    s_log.fine("Size of eventQueryTableData is "+eventQueryTableData.size());
    // With no valid rows the model gets an empty list, not null, which clears any earlier table.
    getUiModel().setTableData(eventQueryTableData);
    s_log.fine("formatResultTable(): exit");
  }
  
  private String checkNull(String value)
  {
    // Maps the literal text "null" to an empty string; the value passed in must not itself be
    // null.
    if(value.equals("null")){
      return new String("");
    }
    return value;
  }

  public boolean isError() {
    EntEventLogTabUiModel m = getUiModel();
    // A message is pulled only when the model flags a new one; otherwise the previous one is
    // reused, so it stays shown until a blank one is pulled.
    if (m.isNewErrMsg())
      m_errMsg = m.pullErrMsg();
    return m_errMsg != null && m_errMsg.trim().length() > 0;
  }

  public String getErrorMessage() {
    return m_errMsg;
  }

  /**
   * Info message support
   */

  public boolean isInfo() {
    EntEventLogTabUiModel m = getUiModel();
    // Same caching as isError, applied to informational messages.
    if (m.isNewInfoMsg())
      m_infoMsg = m.pullInfoMsg();
    return m_infoMsg != null && m_infoMsg.trim().length() > 0;
  }

  public String getInfoMsg() {
    return m_infoMsg;
  }

  /**
   * Handles row selection in the event table
   */
  public void fileSelection(SelectionEvent selectionEvent) {
    RowKeySet m_rowKey = selectionEvent.getAddedSet();
    RichTable table = (RichTable)selectionEvent.getSource();
  
    // No added rows clears the selection and re-renders the log-level and Go controls.
    if (m_rowKey == null) {
      getUiModel().setRowSelected(false);
      AdfFacesContext.getCurrentInstance().addPartialTarget(
        UIUtil.findComponentInRoot("socLogLevel"));
      AdfFacesContext.getCurrentInstance().addPartialTarget(
        UIUtil.findComponentInRoot("cbGo"));
      return;
    }
    Iterator iter = m_rowKey.iterator();
    // If several keys were added, the last one visited decides which row is read below.
    while (iter.hasNext()) {
      Object rowKey = iter.next();
      table.setRowKey(rowKey);
    }
    
    HashMap data = (HashMap)table.getRowData();

    getUiModel().setRowSelected(true);
    // The table stores the server's internal name, which is mapped back to its server name here.
    String server = ServerUtil.getServerNameFromInternalName(target,(String)data.get("EVENT_SERVER"));
    getUiModel().setSelectedFileServer(server);
    getUiModel().setFileName((String)data.get("EVENT_LOG_DETAILS"));
    // The time-zone-adjusted display times are kept apart from the internal raw times copied just
    // below.
    getUiModel().setSelectedFileStartTime((String)data.get("EVENT_START_TIME"));
    getUiModel().setSelectedFileEndTime((String)data.get("EVENT_END_TIME"));
    getUiModel().setSelectedFileInternalEndTime((String)data.get("EVENT_INTERNAL_END_TIME"));
    getUiModel().setSelectedFileInternalStartTime((String)data.get("EVENT_INTERNAL_START_TIME"));
    getUiModel().setSelectedFileComponent((String)data.get("EVENT_COMPONENT"));
    getUiModel().setSelectedFileProcessId((String)data.get("EVENT_PROCESS_ID"));
    getUiModel().setSelectedFileTaskId((String)data.get("EVENT_TASK_ID"));
    getUiModel().setSelectedFileUserId((String)data.get("EVENT_USER_ID"));
    getUiModel().setSelectedFileThreadId((String)data.get("EVENT_THREAD_ID"));
    //init values
    getUiModel().setLogLevel(null);
    
    AdfFacesContext.getCurrentInstance().addPartialTarget(
      UIUtil.findComponentInRoot("socLogLevel"));
    AdfFacesContext.getCurrentInstance().addPartialTarget(
      UIUtil.findComponentInRoot("s8"));
    AdfFacesContext.getCurrentInstance().addPartialTarget(
      UIUtil.findComponentInRoot("fileDetailPanel"));
    
  }
 
  public void getLogDetails(ValueChangeEvent valueChangeEvent) {
    // Value-change events fire before the model update phase, so the submitted level is pushed
    // into the model first to be readable below.
    valueChangeEvent.getComponent().processUpdates(
    FacesContext.getCurrentInstance());
    getUiModel().setLogToBeDisplayed(true);
    if(getUiModel().getLogLevel()!=null)
    {
      //call the method to populate file even if file not found/ error occured
      if(getUiModel().getLogLevel().equals("0"))
      {
        getUiModel().initialiseFileLog();
        if(getUiModel().getFileDetails()==null || getUiModel().getFileDetails().isEmpty())
        {
          getUiModel().setErrorMessage(UIUtil.getMessage("FILE_NOT_FOUND_EXPLANATION"));
        }
      }
        
      else
      {
        getUiModel().initialiseFileError();
      }
    }
    else
    {
       // A null level hides the log area again.
       getUiModel().setLogToBeDisplayed(false);
    }
    refreshMessages();
    AdfFacesContext.getCurrentInstance().addPartialTarget(
      UIUtil.findComponentInRoot("fileDetailPanel"));
    
    AdfFacesContext.getCurrentInstance().addPartialTarget(
      UIUtil.findComponentInRoot("logSwitcher"));
    
  }
 
}
