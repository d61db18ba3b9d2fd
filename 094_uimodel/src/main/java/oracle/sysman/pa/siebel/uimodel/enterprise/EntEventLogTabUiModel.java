package oracle.sysman.pa.siebel.uimodel.enterprise;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;

import javax.annotation.PostConstruct;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.pa.siebel.model.EventLogRemote;
import oracle.sysman.pa.siebel.model.ServerUtil;
import oracle.sysman.pa.siebel.model.TargetUtil;
import oracle.sysman.pa.siebel.model.rsc.SiebelMsg;
import oracle.sysman.pa.siebel.targettype.UiModel;

/**
 * This class is UImodel for driving the event log tab and its displays.
 */

public class EntEventLogTabUiModel extends EMObject implements UiModel {
	/*** Class variables and constants ***/
	private static Logger s_log = Logger.getLogger(EntEventLogTabUiModel.class);
	public static final String BEAN_NAME = "pageFlowScope."
						+ "pa_siebel_entEventLogTabUiModelBean";

	/*** Instance variables and constants ***/

	private String target = null;			// target name 
	private String type = null;			   // type of the target
	private ArrayList serverList = null;	// list of servers & ALL option
	private ArrayList compList = null; 		//list of components
	private String startDate = null;		// start date for analyse
	private String endDate = null;			// end date for analyse
	private String osPid = null;			// OS process identifier
	private String taskId = null;			// Id for task
	private String userName = null;			// logged in user name
	private boolean ignoreUTC= false;		// if values for timezone not available
	private ArrayList<HashMap<String, String>> tableData = null; // List of log message objects
	private String selectedComponent = null; 	//selected component
	private String selectedServer = null; 	//selected server
	private HashMap serverDetails=null;//<String,String>  // Map to cache Server details
	private String dbStoreUserName = null;// user name for internal store L3 solution
	private String dbStorePassword = null;//  password for internal store L3 solution
	private String serversTimeZoneList = null;
	private ResourceBundle rBundle = null;		// resource bundle
	private Locale locale =null; // locale of this request

	/*Variables for accessing the log information for tabs other than analyse */
	private String fileName = null; //file name accessed	
	private String fileDetails=null; //Contains detailed log message/xml format 
	private String selectedFileServer = null; //contains selectedServer 
	private String selectedFileStartTime = null;
	private String selectedFileInternalStartTime =null; //Stores the time taken from mbean use for refined query
	private String selectedFileEndTime = null;
	private String selectedFileInternalEndTime =null;	  //Stores the time taken from mbean use for refined query
	private String selectedFileTaskId= null;//contains taskId 
	private String selectedFileUserId= null;//contains userId 
	private String selectedFileThreadId=null;
	private String selectedFileProcessId=null;
	private String selectedFileComponent = null;
	
	//bean to retrive log file from the targets 
	private EventLogRemote remoteLog=null;
	private String serverIncNum=null; // pcm server increment no. passed to get the file corresponding to that server
	private Boolean logToBeDisplayed=false; //renders disabled button for Log File tab

	
	/*Variables for accessing the log information for event error tabs[analyse] */

	private ArrayList eventErrorLog = null;
	private String logLevel=null;
	private boolean rowSelected=false;
	
	/*global error and info messages*/
	private String errorMessage = null; // Variable to set error message and current error
	private String infoMessage = null;// Variable to set information and current information
	private String resultDateFormat = "EEE MMM d HH:mm:ss z yyyy"; // default date format

 @PostConstruct
 public void initData(){
    locale = TargetUtil.getLocale();
    rBundle = ResourceBundle.getBundle("oracle.sysman.pa.siebel.model.rsc.SiebelMsg",locale);
 }


	/**
	 * Constructor for this class
	 */
	public EntEventLogTabUiModel() {
		// Runs before the post-construct hook, so getServerList and getCompList load the resource
		// bundle themselves. Assumes both lists are non-empty; index 0 is the "ALL" entry each
		// getter inserts first.
		selectedServer = (String)getServerList().get(0);
		// Component list entries are maps; "internal_name" is the key, and for the first entry it
		// holds the localized "ALL" text.
		selectedComponent = (String)((HashMap)getCompList().get(0)).get("internal_name");
		
		// Start and end dates are formatted strings in the request locale, e.g. "Mar 5, 2024
		// 14:30"; anything that parses them must use this same pattern.
		DateFormat dateFormat = new java.text.SimpleDateFormat("MMM dd, yyyy HH:mm", TargetUtil.getLocale());
		Date date = new Date();
		endDate = dateFormat.format(date);
		// default range starts 30 minutes before now
		long startTime = date.getTime()-(1000 * 60 * 30);
		date = new Date(startTime);
		startDate = dateFormat.format(date);
	}

 /**
  * Method to set target
  * @param target target name
  */
	public void setTarget(String target) {
		this.target = target;
	}

	/**
	 * Get target
	 * @return target
	 */
	public String getTarget() {
		return target;
	}

	/**
	 * Method to set type
	 * @param type of the target
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Get the type
	 * @return type
	 */
	public String getType() {
		return type;
	}

	/**
	 * Method to set the server list
	 * @param serverList
	 */
	public void setServerList(ArrayList serverList) {
		this.serverList = serverList;
	}

	/**
	 * Method to get the server list
	 * @return server list
	 */
	public ArrayList getServerList() {
		// A list of size 0 or 1 holds at most the "ALL" entry, so it is reloaded; a list set
		// through setServerList with one element is therefore replaced on the next read.
		if(serverList == null ||serverList.size()<=1) {
				serverList = getServerListFromDB();
		}
		return serverList;
	}
  /**
   * Method to query server list from DB
   * @return server list
   */
 private ArrayList getServerListFromDB() {
  		ArrayList list = new ArrayList();
  		// May run from the constructor before initData, so the bundle is loaded here if still
  		// null.
  		if(rBundle==null) {
  		  locale = TargetUtil.getLocale();
         rBundle = ResourceBundle.getBundle(
            "oracle.sysman.pa.siebel.model.rsc.SiebelMsg", locale);
  		}
  		list.add(rBundle.getString("ALL"));
        // Uses whatever target and type are set at call time; from the constructor both are still
        // null.
        ArrayList svrList = (ArrayList)TargetUtil.getServerList(target,type);
        list.addAll(svrList);
        return list;
  }

    /**
     * Method to set the component list
     * @param compList component list
     */
	public void setCompList(ArrayList compList) {
		this.compList = compList;
	}

   /**
    * Method to get the component list
    * @return component list
    */
    public ArrayList getCompList() {
    	String server = this.getSelectedServer();
		if(compList == null ||compList.size()<=1) {
			compList = new ArrayList();
			if(rBundle==null) {
			  locale = TargetUtil.getLocale();
			  rBundle = ResourceBundle.getBundle(SiebelMsg.class.getName(), locale);
			}

			HashMap map = new HashMap();
			map.put("target", rBundle.getString("ALL"));
			map.put("internal_name", rBundle.getString("ALL"));
			compList.add(map);

			// With no selected server the list contains only the "ALL" map.
			if (server != null){
				if(server.equals(rBundle.getString("ALL"))){
					//server is set to all get all components for all servers
					Set<String> compSet = new HashSet<String>();
					// The first element is the "ALL" label itself, so it is also passed to the
					// component lookup as if it were a server name.
					Iterator iter = getServerList().iterator();//ServerList includes All option too.
					ArrayList componentList = null;
					while(iter.hasNext()){
						componentList = new ArrayList();
						server = (String)iter.next();
						componentList = ServerUtil.getSiebelServerComponentList(server,"siebel_server");
						// Components seen on an earlier server are skipped by internal_name, so
						// the first server's map for each name wins.
						for(Object item: componentList){
							String internalName =(String)((HashMap)item).get("internal_name");
							if(!compSet.contains(internalName)){
								compSet.add(internalName);//append only unique names.
								compList.add(item);
							}
						}
					}
				}
				else{
					// Appends the server's components after the "ALL" map added above.
					compList.addAll(ServerUtil.getSiebelServerComponentList(server,"siebel_server"));
				}
			}
		}
	return compList; 
	}
	
	/**
	 * Method to set the start date field
	 * @param startDate start date for log
	 */ 
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	/**
	 * Method to get the start date
	 * @return start date
	 */
	public String getStartDate() {
		return startDate;
	}

	/** 
	 * Method to set the end date 
	 * @param endDate end date for log
	 */
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	/**
	 * Method to get the end date
	 * @return endDate end date for log
	 */	
	public String getEndDate() {
		return endDate;
	}
	
	/**
	 * Method used to set OS process identifier
	 * @param osPid 
	 */	
	public void setOsPid(String osPid) {
		this.osPid = osPid;
	}
	/**
	 * Method to get OS process identifier
	 * @return osPid
	 */
	public String getOsPid() {
		return osPid;
	}

	/** 
	 * Method to set taskId 
	 * @param taskId
	 */
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
	
	/**
	 * Method to get TaskId
	 * @return taskId
	 */	
	public String getTaskId() {
		return taskId;
	}
	/** 
	 * Method to set userName
	 * @param userName
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}
	/**
	 * Method to get the userName
	 * @return userName
	 */	
	public String getUserName() {
		return userName;
	}

    /** 
     * Method to set table data
     * @param tableData table data 
     */
	public void setTableData(ArrayList tableData) {
		this.tableData = tableData;
	}

    /** 
     * Method to get table data
     * @return tableData table data 
     */
	public ArrayList getTableData() {
		return tableData;
	}
   /** 
    * This method Sets the appropriate message field
    * @param Msg	message string
    * @param type	type of the message
    */
    public void setMessage(String Msg,String type) {
		// A null type throws here; any type other than "error" or "info" is ignored.
		if (type.equals("error")) {
			errorMessage = Msg;
		} else if (type.equals("info")) {
			infoMessage = Msg;
		}
	}
    /** 
     * Method to set currently selected component 
     * @param selectedComponent selected component
     */
	public void setSelectedComponent(String selectedComponent) {
		this.selectedComponent = selectedComponent;
	}

   /**
    * Method to get currently selected component
    * @return Selected component
    */
	public String getSelectedComponent() {
		return selectedComponent;
	}

	/**
	 * Method to set selectedServer
	 * @param selectedServer selectedServer
	 */
	public void setSelectedServer(String selectedServer) {
		this.selectedServer = selectedServer;
	}
	/**
	 * Get currently selected server 
	 * @return selected server
	 */
	public String getSelectedServer() {
		return selectedServer;
	}
	/**
	 * Set the map containing server details
	 * @param serverDetails
	 */
	public void setServerDetails(HashMap serverDetails) {
		this.serverDetails = serverDetails;
	}
	/**
	 * Get the map containing server details
	 * @return serverDetails
	 */
	public HashMap getServerDetails() {
		return serverDetails;
	}
    /**
     * empty impl of interface method
     */
    public void setMessageHeader(String hdr) {
    }
    /**
     * empty impl of interface method
     */
    public void setMessageHeader() {
    }
    /**
     * empty impl of interface method
     */
    public void setHasError(boolean error) {
    }
    /**
	 * Method to set User Name
	 * @param dbStoreUserName Siebel DB user name
	 */
	public void setDbStoreUserName(String dbStoreUserName) {
		this.dbStoreUserName = dbStoreUserName;
	}
	/**
	 * Method to get User Name
	 * @return dbStoreUserName Siebel DB user name
	 */
	public String getDbStoreUserName() {
		return dbStoreUserName;
	}
	/**
	 * Method to set password to access L3 solution db
	 * @param dbStorePassword passwprd to access db
	 */
	public void setDbStorePassword(String dbStorePassword) {
		this.dbStorePassword = dbStorePassword;
	}
	/**
	 * Method to get DB Password
	 * @return dbPassword
	 */
	public String getDbStorePassword() {
		return dbStorePassword;
	}
	/**
	 * Method to set the Timezone String
	 * @param serversTimeZoneList string for server time zone list
	 */
	public void setServersTimeZoneList(String serversTimeZoneList) {
		this.serversTimeZoneList = serversTimeZoneList;
	}
	/**
	 * Method to get the Timezone String
	 * @return serversTimeZoneList
	 */
	public String getServersTimeZoneList() {
		return serversTimeZoneList;
	}

	/**
	 * Method to set locale
	 * @param locale locale
	 */
	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	/**
	 * Method to get locale
	 * @return locale of this request
	 */
	@Override
	public Locale getLocale() {
		if(locale==null) {
			locale = TargetUtil.getLocale();
		}
		return locale;
	}

     /** 
      * Method to set resource bundle
      * @param ResourceBundle
      */
	public void setRBundle(ResourceBundle rBundle) {
		this.rBundle = rBundle;
	}

    /** 
     * Method to get resource bundle
     * @return resourceBundle
     */
	public ResourceBundle getRBundle() {
		return rBundle;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileDetails(String fileDetails) {
		this.fileDetails = fileDetails;
	}

	public String getFileDetails() {
		return fileDetails;
	}


	
	public void setSelectedFileServer(String selectedFileServer) {
		this.selectedFileServer = selectedFileServer;
	}

	public String getSelectedFileServer() {
		return selectedFileServer;
	}

	/**
	 * Requires remoteLog to be set first; the literal "1" is passed in the log-level position, and
	 * the result replaces fileDetails.
	 */
	public void initialiseFileLog(){
		fileDetails=remoteLog.getLogFile(target, selectedFileServer, fileName, serverIncNum, selectedFileInternalStartTime, selectedFileInternalEndTime, "1",this, "printLogFile");
	}
	
	public void initialiseFileError(){
		// Passes "0" instead of serverIncNum and uses the current logLevel; the returned text is
		// then parsed into eventErrorLog.
		fileDetails=remoteLog.getLogFile(target, selectedFileServer, fileName, "0", selectedFileInternalStartTime, selectedFileInternalEndTime, logLevel,this, "printLogError");
		formatErrorTable(fileDetails);
	}
	
	/**
	 * Parses newline-separated rows whose fields are split on '|' characters; StringTokenizer
	 * treats "||" as a set of single delimiters, so empty fields collapse and the field count
	 * shifts.
	 */
	private void formatErrorTable(String Loginfo){
	s_log.fine("FormatError(): Enter");
	
	//start with an empty list
	eventErrorLog = new ArrayList();
	
	if (Loginfo !=null ) {
		StringTokenizer rows = new StringTokenizer (Loginfo,"\n");
		
		// Log lines of any row count are accepted; rows without exactly seven fields are skipped
		// rather than failing the whole table.
		if (rows.countTokens() >= 1) {
			s_log.fine("Number of rows found " + rows.countTokens());
			while (rows.hasMoreTokens()) {
				String temp = rows.nextToken();
				StringTokenizer rowDetails = new StringTokenizer(temp,"||");
				if(rowDetails.countTokens()!=7){
					s_log.fine("Error in parsing Log details token count is "+ rowDetails.countTokens());
					continue;
				}
				
				HashMap logInfoRow = new HashMap();
				// Field order is fixed: flow id, type, subtype, severity, timestamp, SARM id,
				// text. The literal text "null" becomes an empty string.
				String eventFlowID=checkNull(rowDetails.nextToken());
				String eventType=checkNull(rowDetails.nextToken());
				String eventSubType=checkNull(rowDetails.nextToken());
				String eventSeverity=checkNull(rowDetails.nextToken());
				String eventTimeStamp=checkNull(rowDetails.nextToken());
				String eventSarmID=checkNull(rowDetails.nextToken());
				String eventText=checkNull(rowDetails.nextToken());
				
				logInfoRow.put("EVENT_FLOW_ID",eventFlowID.trim());
				logInfoRow.put("EVENT_TYPE",eventType.trim());
				logInfoRow.put("EVENT_SUBTYPE",eventSubType.trim());
				logInfoRow.put("EVENT_SEVERITY",eventSeverity.trim());
				// The timestamp field is epoch milliseconds; a non-numeric value becomes an empty
				// string.
				logInfoRow.put("EVENT_TIMESTAMP",setTimeZone(eventTimeStamp.trim()));
				logInfoRow.put("SARM_ID",eventSarmID.trim());
				logInfoRow.put("EVENT_ERROR_TEXT",eventText.trim());
				
				eventErrorLog.add(logInfoRow);
			}
		}
		s_log.fine("Size of eventErrorTableData is " + eventErrorLog.size());
		s_log.fine("formatErrorTable(): exit");
	}else {
		// A null result leaves eventErrorLog empty; the empty type matches neither message kind,
		// and setHasError does nothing here.
		setMessage("", "");
		//error message has been set in getLogFile call
		setHasError(true);
	}
	}

	public void setRemoteLog(EventLogRemote remoteLog) {
		this.remoteLog = remoteLog;
	}

	public EventLogRemote getRemoteLog() {
		return remoteLog;
	}

	public void setSelectedFileStartTime(String selectedFileStartTime) {
		this.selectedFileStartTime = selectedFileStartTime;
	}

	public String getSelectedFileStartTime() {
		return selectedFileStartTime;
	}

	public void setSelectedFileEndTime(String selectedFileEndTime) {
		this.selectedFileEndTime = selectedFileEndTime;
	}

	public String getSelectedFileEndTime() {
		return selectedFileEndTime;
	}

	public void setServerIncNum(String serverIncNum) {
		this.serverIncNum = serverIncNum;
	}

	public String getServerIncNum() {
		return serverIncNum;
	}

	public void setEventErrorLog(ArrayList eventErrorLog) {
		this.eventErrorLog = eventErrorLog;
	}

	public ArrayList getEventErrorLog() {
		return eventErrorLog;
	}

	public void setLogLevel(String logLevel) {
		this.logLevel = logLevel;
	}

	public String getLogLevel() {
		return logLevel;
	}

	public void setRowSelected(boolean rowSelected) {
		this.rowSelected = rowSelected;
	}

	public boolean isRowSelected() {
		return rowSelected;
	}
	/**
	 * Only the exact text "null" is mapped to empty; a null argument would throw.
	 */
	private String checkNull(String value) {
		if (value.equals("null"))
			return new String("");

		return value;
	}
    /**
	 * Method to convert UTC Millisecond value to Date String with Timezone modification
	 * @param resultDate UTC value in milliseconds
	 * @return Date String in Required format
	 */

	public String setTimeZone(String resultDate){
	s_log.fine("setTimeZone(): enter()");
		try{
			SimpleDateFormat outputDate = new SimpleDateFormat(resultDateFormat, TargetUtil.getLocale());
			String outputStr=null;
			if(resultDate!=null && resultDate.length()>0){
					long millisecondsUTC = Long.parseLong(resultDate);
					outputStr = outputDate.format(new java.util.Date(millisecondsUTC));
			}else{
					s_log.fine("setTimeZone(): No valid timezone");
					outputStr="";
			}
			s_log.fine("setTimeZone(): exit");
		return outputStr;
		}catch(java.lang.NumberFormatException exp){
			s_log.severe("Error in parsing" + exp.getMessage(), exp);
			return "";
		}
	}

	public void setSelectedFileInternalStartTime(
			String selectedFileInternalStartTime) {
		this.selectedFileInternalStartTime = selectedFileInternalStartTime;
	}

	public String getSelectedFileInternalStartTime() {
		return selectedFileInternalStartTime;
	}

	public void setSelectedFileInternalEndTime(
			String selectedFileInternalEndTime) {
		this.selectedFileInternalEndTime = selectedFileInternalEndTime;
	}

	public String getSelectedFileInternalEndTime() {
		return selectedFileInternalEndTime;
	}

	public void setLogToBeDisplayed(Boolean logToBeDisplayed) {
		this.logToBeDisplayed = logToBeDisplayed;
	}

	public Boolean getLogToBeDisplayed() {
		return logToBeDisplayed;
	}

	public void setSelectedFileTaskId(String selectedFileTaskId) {
		this.selectedFileTaskId = selectedFileTaskId;
	}

	public String getSelectedFileTaskId() {
		return selectedFileTaskId;
	}

	public void setSelectedFileThreadId(String selectedFileThreadId) {
		this.selectedFileThreadId = selectedFileThreadId;
	}

	public String getSelectedFileThreadId() {
		return selectedFileThreadId;
	}

	public void setSelectedFileProcessId(String selectedFileProcessId) {
		this.selectedFileProcessId = selectedFileProcessId;
	}

	public String getSelectedFileProcessId() {
		return selectedFileProcessId;
	}

	public void setSelectedFileComponent(String selectedFileComponent) {
		this.selectedFileComponent = selectedFileComponent;
	}

	public String getSelectedFileComponent() {
		return selectedFileComponent;
	}

	public void setSelectedFileUserId(String selectedFileUserId) {
		this.selectedFileUserId = selectedFileUserId;
	}

	public String getSelectedFileUserId() {
		return selectedFileUserId;
	}
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}


	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * Returns the pending message and clears it, so each message is shown once; isNewErrMsg treats
	 * blank text as no message.
	 */
	public String pullErrMsg(){
		String s = errorMessage;
		errorMessage = "";
		return s;
	}
	public boolean isNewErrMsg(){
		return (errorMessage != null && errorMessage.trim().length() > 0);
	}

	public void setInfoMessage(String infoMessage) {
		this.infoMessage = infoMessage;
	}


	public String getInfoMessage() {
		return infoMessage;
	}
	
	/**
	 * Same read-once behaviour as pullErrMsg, for the info message.
	 */
	public String pullInfoMsg(){
		String s = infoMessage;
		infoMessage = "";
		return s;
	}
	public boolean isNewInfoMsg(){
		return (infoMessage != null && infoMessage.trim().length() > 0);
	}

	/** 
	 * Method to ignore utc while querying sblmgr
	 * @param ignoreUTC 
	 */
	public void setIgnoreUTC(boolean ignoreUTC) {
		this.ignoreUTC = ignoreUTC;
	}

	/** 
	 * Method to return the status of utc flag
	 * @return boolean
	 */

	public boolean isIgnoreUTC() {
		return ignoreUTC;
	}

}
