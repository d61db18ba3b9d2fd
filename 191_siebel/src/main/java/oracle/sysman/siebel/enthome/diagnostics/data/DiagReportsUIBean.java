/*
 * Keeps diagnostic report records keyed by report GUID and turns them into a filtered, sorted,
 * paged table for a report list page. addReport creates a record, and addReportParameters then
 * attaches its parameter map and collects the user, server and component choices offered as
 * filters. getReportTableData rebuilds the table on every call, using the filter fields (type,
 * server, component, user, time window, name pattern) and the sort fields set through the setters.
 * deleteReport and sortList act on the last table that was built, so getReportTableData must run
 * before them.
 */
package oracle.sysman.siebel.enthome.diagnostics.data;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.core.util.comparator.NamedStringComparator;
import oracle.sysman.emSDK.core.util.table.ColumnInfo;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.siebel.SiebelConstants;
import oracle.sysman.siebel.management.util.SiebelDateFormat;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

public class DiagReportsUIBean implements SiebelConstants
{

private static final org.apache.log4j.Category s_log = org.apache.log4j.Category.getInstance (DiagReportsUIBean.class);

public final static String DATE_PATTERN_DISPLAY     = "MMM dd, yyyy HH:mm:ss";

public final static String COL_HDR_KEY              = "COL_HDR_KEY";
/**
 * Keys of each DictionaryData row built in getReportTableData. deleteReport reads the GUID back
 * through the literal "REP_GUID_KEY", which equals this constant's value.
 */
public final static String REP_GUID_KEY             = "REP_GUID_KEY";
public final static String NAME_COL_KEY             = "NAME_COL_KEY";
public final static String NAME_LINK_KEY            = "NAME_LINK_KEY";

public final static String TYPE_COL_KEY             = "TYPE_COL_KEY";
public final static String STATUS_COL_KEY           = "STATUS_COL_KEY";
public final static String TIME_COL_KEY             = "TIME_COL_KEY";
public final static String REPORT_OWNER_COL_KEY     = "REPORT_OWNER_COL_KEY";
public final static String PARAMS_COL_KEY           = "PARAMS_COL_KEY";
public final static String DISABLE_LINK_KEY         = "DISABLE_LINK_KEY";

private String diagConfigLink                       = null;
private String diagCreateReportLink                 = null;
private String disableConfig                        = null;
private String deleteRepGuid                        = null;
/**
 * getDeleteRepGuidList replaces a null list with an empty one, so a caller that sets null still
 * gets a list back.
 */
private ArrayList<String> deleteRepGuidList         = new ArrayList<String>();

/**
 * Null until the first getReportTableData call, which then replaces it on each call. sortList
 * skips sorting while it is null.
 */
private GenDataObjectList reportTableData           = null;

// key is report GUID, value is report object
private HashMap reportDBData                        = null;

private PageInfo  pageInfo;

private ResourceBundle uirb                         = null;

/**
 * Default sort is newest first by creation time. sortList flips sortedState only when it is called
 * with an empty or null old state.
 */
private String sortedColumn                         = "time_col";
private String sortedState                          = "descending";

/**
 * Type filter as text: "ALL" keeps every type. Any other value must equal the report's int type
 * written as a decimal string ("0" for server reports, "1" for user reports).
 */
private String reportType                           = "ALL";

/**
 * Starts with "ALL", added in the constructor, and gains each distinct user_arg of a user report.
 * serverList works the same way for server_arg.
 */
private ArrayList userList                          = new ArrayList();
private String userName                             = null;

private ArrayList serverList                        = new ArrayList();
private String serverName                           = "ALL";

/**
 * Maps a server name to its component list, and each list starts with "ALL". The key "ALL" gathers
 * the components of every server report.
 */
public HashMap componentMap                         = new HashMap();
private String componentName                        = "ALL";

private String startTime                            = null; 
private String endTime                              = null;

private String reportNameInput                      = null; // filter by report name, '%' is a wildcard

private String renderComponentList;                 

Locale locale                                       = null;
                                                
/**
 * Rows per page. startValue is 1-based, and getReportTableData turns it into the 0-based start of
 * the table.
 */
public final static int BLOCK_SIZE                  = 10;
public final static int MIN_VALUE                   = 1;

int startValue                                      = MIN_VALUE;                                            
/**
 * Replaced by reportTableData.getMax() on each rebuild of the table.
 */
int maxValue                                        = 0;                                            


/**
 * Seeds both filter lists with "ALL" before any report is added, so "ALL" is always the first
 * choice.
 */
public DiagReportsUIBean (PageInfo pageInfo)
{
  this.pageInfo         = pageInfo;
  reportDBData          = new HashMap(5);
  userList.add("ALL");
  serverList.add("ALL");
  initLocalization(pageInfo);
  
}

/**
 * The bundle gives the column and parameter labels. The client locale is used to parse the user's
 * filter times and to format the creation-time column.
 */
public void initLocalization(PageInfo pageInfo)
{
  uirb         = NLSUtil.getBundle (SiebelMsg.class.getName(), pageInfo.getServletRequest ());
  locale       = NLSUtil.getClientLocale(pageInfo.getServletRequest ());
}

/**
 * A second call with the same GUID replaces the earlier record. The record has no properties until
 * addReportParameters is called for its GUID.
 */
public void addReport(String reportGuid,
                      String reportName,
                      int reportType,
                      String status,
                      Date createTime,
                      String reportOwner,
                      HttpServletRequest request)
{
  Report reportObj                = new Report();
  reportObj.reportGuid            = reportGuid;
  reportObj.reportName            = reportName;
  reportObj.reportType            = reportType;
  reportObj.status                = status;
  reportObj.reportOwner           = reportOwner;
  reportObj.createTime            = createTime;

  reportDBData.put(reportGuid, reportObj);
}


public void addReportParameters(String reportGuid,
                                HashMap properties)
{
  // The "cmd" entry is removed from the caller's map before the GUID is checked, so the map is
  // changed even when the GUID is unknown.
  properties.remove("cmd");
  Report reportObj                = (Report)reportDBData.get(reportGuid);
  if (reportObj == null)
  {
      return;
  }
  // The caller's map is stored as is, so later changes to it show up in the parameters column and
  // in the filters.
  reportObj.properties = properties;
  
  // Type 1 reports feed the user list and type 0 reports feed the server and component lists.
  // Reports of any other type only get their properties stored.
  if(reportObj.reportType == 1)
  {  
  String userName = (String)properties.get("user_arg");
  s_log.debug("USER NAME :" +  userName);
  if( userName != null && userName.trim().length()>0)
  {  
  if(!userList.contains(userName))
  {  
     // This reads the same map and key as userName, so the stored name is the untrimmed value
     // whose presence was just checked.
     userList.add((String)reportObj.properties.get("user_arg"));
  }  // end of second if
  }  // end of First if
 }  // end of if block for User
else if (reportObj.reportType == 0)
  {   // Start of block for Server
      String srvrName = (String)properties.get("server_arg");
      s_log.debug("SERVER NAME :" +  srvrName);
      if(srvrName != null && srvrName.trim().length()>0) {
        if(!serverList.contains(srvrName)){
        serverList.add(srvrName);
        }
      // A component is recorded under its own server only when that server name is not blank.
      addComponent( componentMap, srvrName,(String)properties.get("component_arg"));
      }
      // This runs even when server_arg is missing, so the "ALL" entry lists the components of
      // every server report.
      addComponent( componentMap, "ALL",(String)properties.get("component_arg"));

  } 
}

/**
 * A null component is ignored. A new list is seeded with "ALL", and duplicates are skipped.
 * Example: with an empty map, ("srvA","X") gives srvA -> [ALL, X], and then ("srvA","Y") gives
 * [ALL, X, Y].
 */
public void addComponent(HashMap serverMap,String serverName,String compName){
    if(compName == null) return;
    ArrayList compList = (ArrayList)serverMap.get(serverName);
    if(compList == null){
    compList = new ArrayList();
    compList.add("ALL");
    }
    if(!compList.contains(compName)){
    compList.add(compName);
    }
    // This put is only needed for a new list. For an existing list it stores the same object
    // again.
    serverMap.put(serverName,compList);
}

public void setDiagConfigLink(String diagConfigLink)
{
  this.diagConfigLink = diagConfigLink;
}

public String getDiagConfigLink()
{
  return diagConfigLink;
}

/**
 * Copies the keys into a fresh list, so a caller can change the list without touching the report
 * map. The order is HashMap iteration order.
 */
public ArrayList getAllReportGuids ()
{
  ArrayList reportGuids = new ArrayList();
  Iterator iter         = reportDBData.keySet().iterator();
  while(iter.hasNext())
  {
    reportGuids.add(iter.next());
  }
  return reportGuids;
}

public GenDataObjectList getReportTableData ()
{
  reportTableData  = new GenDataObjectList();
  // The JVM default zone, not the client's, is used to render the creation-time column.
  String timezone = TimeZone.getDefault().getID();

  

  Iterator iter = reportDBData.keySet().iterator();
  while (iter.hasNext())
  {
    String repGuid                = (String) iter.next();
    Report reportObj              = (Report) reportDBData.get(repGuid);
    s_log.debug("serverName : " +serverName +"   componentName : "+componentName);
    // Keeps every report when the type filter is "ALL". Otherwise the type must match, and then
    // for "0" a server or component filter other than "ALL" or null must equal server_arg or
    // component_arg, and for "1" a user filter must equal user_arg. Example: type "0", server
    // "srvA", component "ALL" drops a report whose server_arg is "srvB".
    if (reportType.equals("ALL") ||
          (
          (reportType.equals(""+ reportObj.reportType)) &&
          !((reportType.equals("0") &&(serverName != null && !serverName.equals("ALL")  && !serverName.equals(reportObj.properties.get("server_arg"))
          || (componentName != null && !componentName.equals("ALL") && !componentName.equals(reportObj.properties.get("component_arg"))
          )))
          ||(reportType.equals("1")&& (userName != null && !userName.equals("ALL") && !userName.equals(reportObj.properties.get("user_arg")
          )))
          )
          )
          )
    {

    // df reads the user-entered filter times in the client locale and the JVM default zone.
    // dfReport reads the stored startTime and endTime properties as GMT "yyyy-MM-dd HH:mm:ss".
    DateFormat df        = new SimpleDateFormat(DiagReportsUIBean.DATE_PATTERN_DISPLAY,locale); 
    DateFormat dfReport=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    dfReport.setTimeZone(TimeZone.getTimeZone("GMT-00:00") );
    try
    {
    // Skips the report when its start is strictly earlier than the filter start. The check at 238
    // skips it when its end is strictly later than the filter end, so both window ends count as
    // inside.
    if((startTime!=null && !"".equals(startTime)) &&
       (!(dfReport.parse(reportObj.getProperty("startTime")).after(df.parse(startTime)))&&
        !(dfReport.parse(reportObj.getProperty("startTime")).equals(
            df.parse(startTime)))))
    continue;
    if((endTime!=null && !"".equals(endTime)) &&
       (!(dfReport.parse(reportObj.getProperty("endTime")).before(df.parse(endTime)))&&
        !(dfReport.parse(reportObj.getProperty("endTime")).equals(
            df.parse(endTime)))))
    continue;
    }
    catch(Exception e)
    {
    // A failed parse, including one on a missing time property, is only logged. The report then
    // goes on to the name filter instead of being dropped.
    s_log.debug("Exception = "+e.getMessage() ) ;
    }
    String reportName=reportObj.reportName;
    
    s_log.debug("Report name: "+reportName);
    s_log.debug("Report name input: "+reportNameInput);
    
    if(reportNameInput!=null && !reportNameInput.equals("")){
    // Each '%' becomes ".*", and the whole pattern is wrapped as a case-insensitive substring
    // match. Example: "perf%srv" gives "(?i).*perf.*srv.*", which matches "User Perf on srv1".
    // Other regex characters in the input keep their regex meaning.
    String reportNamefilterInput=reportNameInput.trim().replaceAll("%",".*");
    String regex = "(?i).*"+reportNamefilterInput+".*";
    
    boolean nameMatches;
    try
    {
      nameMatches = reportName.matches(regex);
    }
    catch(PatternSyntaxException pse)
    {
      // Not a valid pattern, so match the input literally with "%" still a wildcard.
      nameMatches = reportName.matches("(?i).*" + Pattern.quote(reportNameInput.trim()).replace("%", "\\E.*\\Q") + ".*");
    }
    if(!nameMatches)
        continue;
    }
    
    s_log.debug("Index doesn't match");
    s_log.debug("reportObj.reportName: "+reportObj.reportName);

    DictionaryData row     = new DictionaryData();
    row.put(REP_GUID_KEY, repGuid);
    row.put(NAME_COL_KEY, reportObj.reportName);
    // Status null means the report is still in progress and its link is disabled. "0" links to the
    // report viewer, and "1" or "2" link to the error page. Any other status sets neither the link
    // key nor the disable key.
    if (reportObj.status == null)//report not generated yet
    {
      row.put(DISABLE_LINK_KEY, "true");
    }
    else if (reportObj.status.equals("0"))
    {
      //link to report
      row.put(NAME_LINK_KEY, getDrillDownLink(reportObj));
      row.put(DISABLE_LINK_KEY, "false");
    }
    else if (reportObj.status.equals("1") || reportObj.status.equals("2"))//link to error
    {
      HashMap queryMap = new HashMap();
      queryMap.put("reportGuid", repGuid);
      queryMap.put("event", "displayError");
      row.put(NAME_LINK_KEY, 
                SiebelUtil.getSystemPageUrl(pageInfo,
                "siebel/enthome/diagTab",
                queryMap));
      row.put(DISABLE_LINK_KEY, "false");
    }
    row.put(TYPE_COL_KEY        , getTypeMessge(reportObj.reportType));
    row.put(STATUS_COL_KEY      , getStatusMessage(reportObj.status));
    // Formatted with the client locale. The time comparator set up below must be able to parse
    // this text for time sorting to work.
    row.put(TIME_COL_KEY        , NLSUtil.getFormattedDateWithTZ(locale, reportObj.createTime,timezone));
    row.put(REPORT_OWNER_COL_KEY, reportObj.reportOwner);
    // Holds HTML markup built by getPropsDisplayString, with the keys and values escaped.
    row.put(PARAMS_COL_KEY      , getPropsDisplayString(reportObj.properties));
    reportTableData.addItem(row);
    }
  }

  //
  // set columns info
  //
  ColumnInfo[] colInfo = new ColumnInfo[5];
  // The array positions 0 to 4 must match the index that sortList picks for each column name.
  colInfo[0] = new ColumnInfo("name_col",           new NamedStringComparator   (NAME_COL_KEY),                     true);
  colInfo[1] = new ColumnInfo("type_col",           new NamedStringComparator   (TYPE_COL_KEY),                     true);
  colInfo[2] = new ColumnInfo("status_col",         new NamedStringComparator   (STATUS_COL_KEY),                   true);
  // The shown comparator parses the cell text with the pattern "MMM dd, yyyy hh:mm:ss a z" in the
  // default locale. A cell that fails to parse counts as the latest possible time.
  colInfo[3] = new ColumnInfo("time_col",           new DiagTimestampComparator (TIME_COL_KEY, 0, null),            true);
  colInfo[4] = new ColumnInfo("report_owner_col",   new NamedStringComparator   (REPORT_OWNER_COL_KEY),             true);

  reportTableData.setColumnInfo(colInfo);
  
  // The current state is passed as the old state, so a non-empty state is applied again without
  // being flipped.
  sortList(sortedColumn, sortedState);

  // Example: with startValue 11, the table starts at row index 10, which is the second page of 10
  // rows.
  reportTableData.setStart(this.startValue -1 );
  reportTableData.setBlockSize(this.BLOCK_SIZE);
  
  this.maxValue = reportTableData.getMax();

  return reportTableData;

}

/**
 * Type 1 links to the user performance viewer, and every other type links to the server
 * performance viewer. The GUID, type and name are passed in the query.
 */
private String getDrillDownLink (Report reportObj)
{
  String url ;
  
  
  HashMap queryMap = new HashMap();
  queryMap.put("reportGuid", reportObj.reportGuid);
  queryMap.put("reportType", String.valueOf(reportObj.reportType));
  queryMap.put("reportName", String.valueOf(reportObj.reportName));
  if (reportObj.reportType == 1)
  {
    //user performance report
    String user_arg = reportObj.getProperty("user_arg");
    // A missing user_arg becomes "", so the startsWith check is safe and the userName parameter is
    // empty.
    if (user_arg == null) user_arg = "";
    // A value starting with "/" is split on spaces, and its second token is sent as the user name.
    // Example: "/u someuser" sends "someuser". Such a value needs at least two tokens.
    if (user_arg != null && user_arg.startsWith("/"))
    {
      StringTokenizer tokenizer = new StringTokenizer(user_arg, " ");
      tokenizer.nextToken();
      queryMap.put("userName", tokenizer.nextToken());
    }
    else
      queryMap.put("userName", user_arg);
    url = SiebelUtil.getSystemPageUrl(pageInfo,
                                      "siebel/enthome/diag/viewer/userPerformanceReport",
                                      queryMap);
  }
  else
  {
    //server performance report
    url = SiebelUtil.getSystemPageUrl(pageInfo,
                                      "siebel/enthome/diag/viewer/srvrPerformanceReport",
                                      queryMap);
  }
  
  s_log.debug(" drill down link :" + url);
  
  return url;
}




/**
 * Builds one "label = value<br>" line per parameter, in HashMap order. startTime, endTime,
 * user_arg and version_arg are shown under localized labels, and any other key is shown as it is.
 */
private String getPropsDisplayString (HashMap properties)
{
  s_log.debug("Inside getPropsDisplayString method");
    StringBuffer buffer = new StringBuffer("");
    String SEP = "<br>";
    String BOLD_START = "<b>";
    String BOLD_END = "</b>";
    Iterator iter = properties.keySet().iterator();
    while (iter.hasNext())
    {
        String key   = (String) iter.next();
        String value = (String) properties.get(key); 
         if("startTime".equals(key))
        {
         //value is GMT time
         key = uirb.getString("START_DATE"); 
         s_log.debug("value ="+value);
         SiebelDateFormat df = new SiebelDateFormat();
         // The stored time is read as GMT and shown in the display pattern. If parsing fails, the
         // raw stored text is shown instead.
         df.setTimeZone(TimeZone.getTimeZone("GMT-00:00"));
         try
         {
          Date tmp            = df.parse(value);
          // No locale or zone is given here, so the JVM defaults apply, unlike the client-locale
          // creation-time column.
          SimpleDateFormat emdf = new SimpleDateFormat(this.DATE_PATTERN_DISPLAY);
          value = emdf.format(tmp);
         }
         catch(Exception ex)
         {
            ex.printStackTrace();
         }
        }
        else if("endTime".equals(key))
        {
         key = uirb.getString("END_DATE");
         SiebelDateFormat df = new SiebelDateFormat();
         df.setTimeZone(TimeZone.getTimeZone("GMT-00:00"));
         try
         {
          Date tmp            = df.parse(value);
          SimpleDateFormat emdf = new SimpleDateFormat(this.DATE_PATTERN_DISPLAY);
          value = emdf.format(tmp);
         }
         catch(Exception ex)
         {
          ex.printStackTrace();
         }
        }
        else if("user_arg".equals(key))
          {
            key = uirb.getString("USER_NAME");
         }
        else if("version_arg".equals(key))
         {
           key = uirb.getString("VER_TIT");
         }
       
        // Escaping is done after the label is substituted, so localized labels are escaped as
        // well. The separator is appended without escaping so it stays markup.
        buffer.append(escapeHtml(key));
        buffer.append(" = ").append(escapeHtml(value)).append(SEP);
    }
    
    return buffer.toString();
}

/**
 * Returns the text "null" for null input. Example: a<b becomes a&lt;b.
 */
private static String escapeHtml (String text)
{
  if (text == null)
    return "null";
  StringBuffer out = new StringBuffer(text.length());
  for (int i = 0; i < text.length(); i++)
  {
    char c = text.charAt(i);
    switch (c)
    {
      case '&':  out.append("&amp;");  break;
      case '<':  out.append("&lt;");   break;
      case '>':  out.append("&gt;");   break;
      case '"':  out.append("&quot;"); break;
      case '\'': out.append("&#39;");  break;
      default:   out.append(c);
    }
  }
  return out.toString();
}




/**
 * Only type 0 gets the server label, and every other type gets the user label.
 */
private String getTypeMessge (int type)
{
  if(String.valueOf(type).equals("0"))
  {
    return uirb.getString("SERVER_PERF_REPORT");
  }
  return uirb.getString("USER_PERF_REPORT");
}

/**
 * Returns the raw status. An unknown GUID gives "", while a known report that is still in progress
 * gives null.
 */
public String getStatus (String reportGuid)
{
  Report reportObj = (Report)reportDBData.get(reportGuid);
  if (reportObj != null)
  {
    return reportObj.status;
  }
  s_log.debug("invalid reportGuid");
  return "";
}

/**
 * Any status other than null or "0", such as "1" or "2", is reported as failed.
 */
private String getStatusMessage (String status)
{
  if (status == null)
  {
    return uirb.getString("IN_PROGRESS");
  }
  else if (status.equals("0"))
  {
    return uirb.getString("AVAILABLE");
  }
  else
  {
    return uirb.getString("FAILED");
  }
}


/**
 * Removes the report from the map and from the table last built by getReportTableData, and clears
 * the pending GUID to delete. It stops after the first matching row because each GUID appears in
 * at most one row.
 */
public void deleteReport(String reportGuid)
{
  reportDBData.remove(reportGuid);
  deleteRepGuid = null;

  //
  // delete from table data
  //
  for (int i=0; i<reportTableData.getLength(); i++)
  {
    DictionaryData row = (DictionaryData)reportTableData.getItem(i);
    String repGuid = (String)row.selectValue(null, "REP_GUID_KEY");
    if (repGuid.equals(reportGuid))
    {
      reportTableData.removeItem(i);
      break;
    }
  }
}

public void setStartValue(int startValue)
{
  this.startValue = startValue;
}
public int getStartValue()
{
  return startValue;
}

public void setMaxValue(int maxValue)
{
 this.maxValue = maxValue;
}
public int getMaxValue()
{
  return maxValue;
}

public String getReportType()
{
  return reportType;
}

public void setReportType(String reportType)
{
  this.reportType = reportType;
}


public void setDiagCreateReportLink(String diagCreateReportLink)
{
  this.diagCreateReportLink = diagCreateReportLink;
}

public String getDiagCreateReportLink()
{
  return diagCreateReportLink;
}

public void setDisableConfig(String disableConfig)
{
  this.disableConfig = disableConfig;
}

public String getDisableConfig()
{
  return disableConfig;
}

public void setDeleteRepGuid(String deleteRepGuid)
{
  this.deleteRepGuid = deleteRepGuid;
}

public String getDeleteRepGuid()
{
  return deleteRepGuid;
}

public void setDeleteRepGuidList (ArrayList<String> deleteRepGuidList)
{
  this.deleteRepGuidList = deleteRepGuidList;
}

public ArrayList<String> getDeleteRepGuidList()
{
  if (deleteRepGuidList == null)
    deleteRepGuidList = new ArrayList<String>();
  return deleteRepGuidList;
}

public void setUserName(String userName)
{
  this.userName = userName;
}

public String getUserName()
{
  return userName;
}

/**
 * The component filter goes back to "ALL" so that a component chosen for the previous server does
 * not carry over.
 */
public void setServerName(String serverName)
{
  this.serverName = serverName;
  this.componentName = "ALL";
}

public String getServerName()
{
  return serverName;
}

public void setComponentName(String componentName)
{
  this.componentName = componentName;
}

public String getComponentName()
{
  return componentName;
}

public void setStartTime(String startTime)
{
  this.startTime = startTime;
}

public String getStartTime()
{
  return startTime;
}

public void setReportNameInput(String reportNameInput)
{
  this.reportNameInput = reportNameInput;
}

public String getReportNameInput()
{
  return reportNameInput;
}

public void setEndTime(String endTime)
{
  this.endTime = endTime;
}

public String getEndTime()
{
  return endTime;
}





/**
 * Record for one report. properties stays null until addReportParameters supplies it.
 */
private class Report
{
  String reportGuid;
  String reportName;
  int    reportType;
  String status;
  Date   createTime;
  String reportOwner;
  HashMap properties;

  /**
   * Returns null both when the property is absent and when no properties have been attached yet.
   */
  String getProperty(String propertyName)
  {
    if (properties != null)
      return (String)properties.get(propertyName);
    return null;
  }


  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append("reportGuid=").append(reportGuid);
    buffer.append(" reportName=").append(reportName);
    buffer.append(" reportType=").append(reportType);
    buffer.append(" status=").append(status);
    buffer.append(" createTime=").append(createTime);
    buffer.append(" reportOwner=").append(reportOwner);
    buffer.append(" properties=").append(properties);
    return buffer.toString();
  }
}


	/**
	 * Marks each column as sortable with "yes" and then overwrites the current sort column's entry
	 * with its direction. An empty or null state is reported as "ascending".
	 */
	public HashMap getSortableColumns ()
	{
		HashMap sortMap = new HashMap();
		sortMap.put("name_col"           	, "yes");
		sortMap.put("type_col"         		, "yes");
		sortMap.put("status_col"          ,"yes");
		sortMap.put("time_col"      		  , "yes");
		sortMap.put("report_owner_col"		,"yes");

		if( sortedState != null && !sortedState.equals( "" ) )
    {
    	sortMap.put ( sortedColumn, sortedState ) ;
			s_log.debug("sortedState =" + sortedState + "sortedColumn =" + sortedColumn);
		}
    else
		{
			sortMap.put (sortedColumn, "ascending");
			s_log.debug("sortedState = ascending sortedColumn =" + sortedColumn);
		}

		return sortMap;
	}


/**
 * A null column name keeps the current column. A null or empty old state flips the direction, and
 * any other old state leaves sortedState as it is. Example: with "descending",
 * sortList("name_col", "") sorts by name ascending. An unknown column name sorts by column 0, the
 * name column.
 */
public void sortList(String colName, String oldState)
{
  s_log.debug("sortList enter() colName: "+colName);
  s_log.debug("Inside sortList... colName: " + colName + " and oldState " + oldState);
  if (colName != null)
  {
    sortedColumn = colName;
  }

  if ((oldState == null) || (oldState.equals("")))
  {
    if (sortedState.equals("ascending"))
    {
        sortedState = "descending";
    }
    else
    {
        sortedState = "ascending";
    }
  }

  int index = 0;
  if (sortedColumn.equals("name_col"))
    index = 0;
  else if (sortedColumn.equals("type_col"))
    index = 1;
  else if (sortedColumn.equals("status_col"))
    index = 2;
  else if (sortedColumn.equals("time_col"))
    index = 3;
  else if (sortedColumn.equals("report_owner_col"))
    index = 4;

  if (reportTableData != null)
  {
    if (sortedState.equalsIgnoreCase("ascending"))
      reportTableData.sort(index, true);
    else
      reportTableData.sort(index, false);
  }

  s_log.debug("sortList exit()");
}
 /**
  * Lets a caller fix the direction before calling sortList with a non-empty old state, which then
  * keeps it.
  */
 public void setSortedState(String state)
  {
    sortedState = state;
  }


	public void setSortColumn ( String sortColumn )
	{
		sortedColumn = sortColumn;
	}

/**
 * Each entry is a map with the same text under "key" and "value", in the order users were first
 * seen, with "ALL" first.
 */
public ArrayList getUserList(){

  ArrayList userListForDisplay = new ArrayList();
  HashMap keyValueMap = null;
  for(int i=0;i<userList.size();i++){
    keyValueMap = new HashMap();
    keyValueMap.put("key", userList.get(i));
    keyValueMap.put("value", userList.get(i));
    userListForDisplay.add(keyValueMap);
    
  }
  return userListForDisplay; 
}

public ArrayList getSrvrList(){

  ArrayList serverListForDisplay = new ArrayList();
  HashMap keyValueMap = null;
  for(int i=0;i<serverList.size();i++){
    keyValueMap = new HashMap();
    keyValueMap.put("key", serverList.get(i));
    keyValueMap.put("value", serverList.get(i));
    serverListForDisplay.add(keyValueMap);
    
  }
  return serverListForDisplay;
}

/**
 * Lists the components of the currently selected server, so its result changes when setServerName
 * is called.
 */
public ArrayList getCompList()
{
    ArrayList compListForDisplay = new ArrayList();
    // No component list may exist for the chosen server, e.g. "ALL" before any server
    // report parameters were added; the display list is then empty.
    ArrayList compList = (ArrayList)componentMap.get(serverName);
    if (compList == null)
      return compListForDisplay;
    HashMap keyValueMap = null;
     for(int i=0;i<compList.size();i++)
     {
       keyValueMap = new HashMap();
       keyValueMap.put("key", compList.get(i));
       keyValueMap.put("value", compList.get(i));
       compListForDisplay.add(keyValueMap);
     }
    return compListForDisplay;

}

    /**
    * Sets the filter time range to the current time and 24 hours before it.
    */
    public void setTime()
    {
    SimpleDateFormat df = new SimpleDateFormat(this.DATE_PATTERN_DISPLAY, locale);
    long currentTime= System.currentTimeMillis();
    // 24*3600*1000 is 86,400,000 milliseconds, which fits in int before it is widened to long. The
    // window is formatted with the same pattern and locale that getReportTableData uses to parse
    // the filter times.
    long yesterdayTime=currentTime-(1*24*3600*1000);  //To subtract 24 hours to get yesterday's time
   
     try
     {
        endTime = df.format(new Date(currentTime));
        startTime = df.format(new Date(yesterdayTime));
     
     }
    catch (Exception ex)
     {
       s_log.error("Caught in exception setTime()");
    s_log.error(ex.getMessage());
     }
    s_log.debug("startTime ="+startTime +"   " + "endTime="+endTime) ;
    }
}
