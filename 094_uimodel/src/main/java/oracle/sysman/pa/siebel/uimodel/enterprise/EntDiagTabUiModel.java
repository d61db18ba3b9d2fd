/*
 * Serves a page that lists, searches and schedules diagnostic reports for one enterprise target
 * (m_target). Reports are loaded as a guid-to-Report map, turned into string-keyed row maps for a
 * table, and filtered by type, server, component, user, time window and name. After construction,
 * initializeData loads the map, builds the rows and dropdown lists, and then acts on rueiEvent: it
 * either creates a report from the ruei* fields or copies them into the search filters. Creation
 * validates those fields, fills a DiagCreateRepUiBean, and lets handleConfirm build and submit a
 * server or user performance job, leaving outcomes in infoMsg, errMsg and execId, which the four
 * pull methods return once and reset to an empty string. The conn field is shared: getConn
 * overwrites it with a new connection on each call, and initializeData, createRueiReport and
 * initializeCreateBean each close it in a finally block.
 */
package oracle.sysman.pa.siebel.uimodel.enterprise;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.regex.Pattern;

import javax.annotation.PostConstruct;
import javax.servlet.ServletException;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.pa.siebel.model.ReportUtil;
import oracle.sysman.pa.siebel.model.TargetUtil;
import oracle.sysman.pa.siebel.model.util.PaUtil;
import oracle.sysman.pa.siebel.model.util.enterprise.diag.BasicReportJob;
import oracle.sysman.pa.siebel.model.util.enterprise.diag.DiagCreateRepUiBean;
import oracle.sysman.pa.siebel.model.util.enterprise.diag.Report;
import oracle.sysman.pa.siebel.model.util.enterprise.diag.ServerPerfReportJob;
import oracle.sysman.pa.siebel.model.util.enterprise.diag.UserPerfReportJob;
import oracle.sysman.siebel.management.util.SiebelDateFormat;

/**
 * Keeps the state of one page instance between calls: the loaded reports and table rows, the
 * search filter values, the message strings, and the ruei* inputs that drive automatic creation or
 * search. Most members are plain accessors; the work is done in initializeData, createRueiReport,
 * searchReportTableData, handleConfirm and the row builders.
 */
public class EntDiagTabUiModel extends EMObject
{
    
    /**
     * Enterprise target name passed to every ReportUtil and TargetUtil lookup and set on each job;
     * m_type below is its target type, used only for the server list and the operator privilege
     * check.
     */
    private String               m_target                      = null;
    private String               m_type                        = null;
    /**
     * The three literals join into the single string
     * "pageFlowScope.pa_siebel_entDiagTabUiModelBean".
     */
    public static final String     BEAN_NAME = "pageFlowScope." + "pa_siebel_" + "entDiagTabUiModelBean";
    /**
     * Bundle base name handed to PaUtil.getBundleString for every localized label and message in
     * this class; the two parts join to "oracle.sysman.pa.siebel.model.rsc.SiebelMsg".
     */
    public static final String     UI_BUNDLE                     = "oracle.sysman.pa.siebel.model."
                                                                         + "rsc.SiebelMsg";
    /**
     * Only setBundle assigns this, so it stays null until then; getUserPerformanceReport passes it
     * to UserPerfReportJob as it is.
     */
    private ResourceBundle       m_bundle                      = null;
    /**
     * Re-read from TargetUtil.getLocale by initializeData and both table builders, and used for
     * bundle lookups and display date formatting; it is null before the first of those runs unless
     * setLocale was called.
     */
    private Locale               locale                        = null;
    /**
     * Connection shared by the methods below; getConn replaces it on each call, and the method
     * that triggered that call closes it in a finally block.
     */
    private OracleConnection     conn = null;
    private ResourceBundle       uirb                          = null;
    private static Logger        s_log                         = Logger.getLogger(EntDiagTabUiModel.class);
    private boolean              m_displayWarn                 = false;
    private boolean              m_displayErr                  = false;
    /**
     * Error text for the page. Most failures overwrite it, but handleConfirm appends to any
     * earlier value when a job reports exceptions, and pullErrMsg resets it to an empty string.
     */
    private String               errMsg                        = null;
    /**
     * Reason checkRueiDetails gives for refusing creation; reset to "" at the start of each check
     * and copied into infoMsg by createRueiReport when creation does not proceed.
     */
    private String               validateReportParmMsg         = null;
    private String               warnMsg                       = null;
    private String               infoMsg                       = null;
    /**
     * Display pattern: abbreviated month name, two-digit day, four-digit year and 24-hour time.
     * Search inputs and incoming ruei times are parsed with it and report parameters are shown in
     * it. Where a SimpleDateFormat is built from it without a locale, month names follow the JVM
     * default locale.
     */
    public static final String     DATE_PATTERN_DISPLAY = "MMM dd, yyyy HH:mm:ss";
    public static final String     COL_HDR_KEY                   = "COL_HDR_KEY";
    /**
     * REP_GUID_KEY and the *_COL_KEY constants below name the entries of each row map built by
     * prepareReportTableRow; those rows also carry the literal keys "page", "reportType" and
     * "userName".
     */
    public static final String     REP_GUID_KEY                  = "REP_GUID_KEY";
   
    public static final String     NAME_COL_KEY                  = "NAME_COL_KEY";
    
    public static final String     NAME_LINK_KEY                 = "NAME_LINK_KEY";
    
    public static final String     TYPE_COL_KEY                  = "TYPE_COL_KEY";
    
    public static final String     STATUS_COL_KEY                = "STATUS_COL_KEY";
    
    public static final String     TIME_COL_KEY                  = "TIME_COL_KEY";
    
    public static final String     REPORT_OWNER_COL_KEY          = "REPORT_OWNER_COL_KEY";
    
    public static final String     PARAMS_COL_KEY                = "PARAMS_COL_KEY";
    /**
     * Present in a row, with value "false", only when the report status is not AVAILABLE; rows for
     * available reports lack the key.
     */
    public static final String     DISABLE_LINK_KEY              = "DISABLE_LINK_KEY";
     
    
    /**
     * Reports of the enterprise keyed by guid, as loaded by ReportUtil.getEnterpriseReports. Both
     * table builders read it and addReport writes to it, so searchReportTableData and addReport
     * need it to have been loaded first.
     */
    private HashMap<String,Report>                   reportDBData                  = null;
    /**
     * Rows shown in the table, one string map per report. Each rebuild assigns a new list, so a
     * caller holding the old list does not see the change.
     */
    private ArrayList<HashMap<String, String>>         reportTableData               = null;
    /** for reports search */
    private ArrayList                  userList                      = new ArrayList();
    /**
     * User filter for user performance reports; null means no user filter. searchRueiReports turns
     * "ALL" into null, while searchReportTableData compares any other value, "ALL" included,
     * literally.
     */
    private String               userName                      = null;
    private ArrayList            serverList                    = new ArrayList();
    /**
     * Server filter, starting at "ALL". searchReportTableData applies it only to server
     * performance reports and only when a report type is selected, comparing it with the report's
     * server name; only searchRueiReports maps "ALL" to null.
     */
    private String               serverName                    = "ALL";
    /**
     * Type dropdown entries, built lazily by getReportTypeList unless set first through
     * setReportType(ArrayList).
     */
    private ArrayList<HashMap<String,String>> reportTypeList                = null;
    /**
     * GUIDs picked for deletion; both table builders reset it to null together with the row
     * selection, so a selection never survives a rebuild.
     */
    private ArrayList<String>             delReportGuidList             = null;
    public HashMap               componentMap                  = new HashMap();
    /**
     * Distinct component names of server performance reports in first-seen order, replaced on each
     * prepareReportTableData call.
     */
    private ArrayList 			 compList					   = new ArrayList();
    private String               componentName                 = "ALL";
    /**
     * Name filter; a '%' in it acts as a wildcard in searchReportTableData, and null or empty
     * disables it.
     */
    private String               m_reportNameInput             = null;
    /**
     * Type filter: "ALL", "All" or null means any type; searchReportTableData sets this field
     * itself to null when it holds either spelling.
     */
    private String               m_reportType                  = null;
    /**
     * Start and end of the search window as text in DATE_PATTERN_DISPLAY; null or empty leaves
     * that side open.
     */
    private String               m_startTime                   = null;
    private String               m_endTime                     = null;
    private String               renderComponentList ;
    private boolean              showServer                    = false;
    private boolean              showUser                      = false;
    private boolean              rowSelected                   = false;
    /**
     * Form bean for report creation; getInfoBean creates it on first use, and createRueiReport
     * replaces it with a fresh one.
     */
    private DiagCreateRepUiBean infoBean = null;
    /**
     * Name of the facet to show; searchRueiReports sets it to "showServer" or "showUser".
     */
    private String facetName = "nothing";
    private String errorRepGuid = null;
    private ArrayList popupErrorList = null;
    private ArrayList popupInfoList = null;
    private boolean  showErrOnPopup = false;
    private boolean  showInfoOnPopup = false;
    /**
     * handleConfirm sets execId and createExecId to the same id on success; pullExecId clears only
     * execId, so createExecId keeps the last created id.
     */
    private String execId = null;
    private String createExecId = null;
    //For Ruei Information
    private String               rueiEvent                     = null;
    /**
     * rueiReportType is "0" for a server performance report and "1" for a user performance report.
     * rueiStartTime and rueiEndTime arrive in DATE_PATTERN_DISPLAY; checkRueiDetails rewrites them
     * into the locale's input date pattern, and createRueiReport turns them back before searching.
     */
    private String               rueiReportName                = null;
    private String               rueiReportType                = null;
    private String               rueiStartTime                 = null;
    private String               rueiEndTime                   = null;
    private String               rueiCompName                  = null;
    private String               rueiServerName                = null;
    private String               rueiUserName                  = null;
    public void setInfoBean(DiagCreateRepUiBean infoBean)
    {
        this.infoBean = infoBean;
    }

    /**
     * Lazily creates the bean so callers never get null; initializeCreateBean relies on this when
     * the connection could not be opened.
     */
    public DiagCreateRepUiBean getInfoBean()
    {
        if (infoBean == null)
        {
            infoBean     = new DiagCreateRepUiBean();
        }
        return infoBean;
    }
    
    /**
     * Runs once after construction. It loads the reports, builds the rows and dropdown lists, then
     * acts on rueiEvent: "rueiCreate" creates a report and "rueiSearch" applies a search, while
     * any other value, null included, leaves the full table. An exception reaching this method
     * sets m_displayErr and puts its message in errMsg.
     */
    @PostConstruct
    public void initializeData()
    {
        locale = TargetUtil.getLocale();
        try {
           // getConn also stores the new connection in conn, which the finally block below closes.
           conn = this.getConn();
           reportDBData = ReportUtil.getEnterpriseReports(conn,m_target);
           prepareReportTableData();
           // The table is built before the event is handled, so if creation is refused or fails
           // the page still lists every loaded report.
           if("rueiCreate".equals(getRueiEvent()))
           {
               createRueiReport();
               // On success createRueiReport refills the ruei fields from the bean to run its
               // search, so they are cleared again here; after a refusal this clears the rejected
               // inputs.
               clearRueiData();
           }
           else if("rueiSearch".equals(getRueiEvent()))
           {
               // Unlike the create path, the ruei fields stay set after a search.
               searchRueiReports();
           }
           
        }
        catch(Exception ex)
        {
            // The full exception is logged only at fine level.
            s_log.fine("initializeData: "+ex.getMessage(),ex);
            m_displayErr = true;
            errMsg = ex.getMessage();
        }finally{
            // This closes the connection held in the conn field. createRueiReport closes the one
            // held there before replacing it with its own, which it closes too.
            JDBCUtil.close(conn);
        }       
    }
    
    /**
     * Copies the ruei* fields into the search filters: type "0" sets showServer and type "1" sets
     * showUser. facetName follows the names given rather than the type, and a user name wins over
     * a server name because it is checked second. Example: server "ALL", user null, type "0" gives
     * showServer true, facetName "showServer" and serverName null, so no server filter applies.
     */
    private void searchRueiReports() 
    {
        
        serverName = rueiServerName;
        componentName = rueiCompName;
        m_startTime = rueiStartTime;
        m_endTime = rueiEndTime;
        userName = rueiUserName;
        m_reportNameInput = rueiReportName;
        m_reportType = rueiReportType;
        s_log.fine("m_reportType : " + m_reportType);
        if("0".equals(m_reportType)){
            showServer = true;
        }else if("1".equals(m_reportType)){
            showUser = true;
        }
        
        if(serverName != null){
            facetName= "showServer";
        }
        if(userName != null ){
            facetName = "showUser";
        }
        // "ALL" is mapped to null only after the facet is chosen, so "ALL" still selects a facet
        // but filters nothing.
        if("ALL".equals(serverName))
        {
            serverName = null;
        }
        if("ALL".equals(componentName))
        {
            componentName = null;
        }
        if("ALL".equals(userName))
        {
            userName = null;
        }
       // m_reportType is not mapped here; searchReportTableData itself treats "ALL" and "All" as
       // no type filter.
       searchReportTableData();
    }

    /**
     * Creates one report from the ruei* fields. checkRueiDetails must accept them first, otherwise
     * its reason becomes infoMsg. A new DiagCreateRepUiBean is then filled according to the type,
     * validated by the bean, and handed to handleConfirm through the infoBean field. On success
     * the map and rows are reloaded and a search for the new report's parameters runs; validation
     * errors or any exception end in errMsg instead.
     */
    private void createRueiReport() 
    {
        try {
            // Closes the connection initializeData opened before replacing it, so only one is held
            // at a time; the finally block closes the new one.
            JDBCUtil.close(conn);
            conn = TargetUtil.getConnection();
            boolean canProceed = checkRueiDetails(conn);
            s_log.fine("VALUE of canProceed : "+ canProceed);
            if ( !canProceed )
            {
                // The refusal text goes to infoMsg, not errMsg, and is empty when the name or
                // either time is missing, so isNewInfoMsg then reports false.
                infoMsg = validateReportParmMsg;
                s_log.fine("infoMsg  :  "+infoMsg); 
                return;
            }
            
            s_log.finer("Inside RUEI Create Event");
            s_log.finer("startTime:" + getRueiStartTime());
            s_log.finer("endTime:" +  getRueiEndTime());
            // A fresh bean keeps selections from an earlier create form out of this report;
            // handleConfirm reads it through getInfoBean.
            infoBean = new DiagCreateRepUiBean();
            
            infoBean.setReportName(rueiReportName);
            infoBean.setSelectedReportType(rueiReportType);
            
            // A new default Schedule is attached; the job builders pass it to the job
            // constructors.
            Schedule scheduleInfo = new Schedule();
            infoBean.setScheduleInfo(scheduleInfo);
            
            // checkRueiDetails accepts only "0" and "1", so one of these two branches always runs.
            if ( rueiReportType.equals("0") )
            {
                // For a server report the server comes from the input, or from the single-server
                // fallback in checkRueiDetails, before server data is loaded for it.
                infoBean.setInitialServer(rueiServerName);
                infoBean.setSelectedSiebelServer(rueiServerName);
                ReportUtil.retrieveServerDataRuei(infoBean, rueiServerName, getTarget());
                ReportUtil.retrieveComponentData(infoBean, conn);
            }else if ( rueiReportType.equals("1") )
            {
                // For a user report, server data for the whole target is loaded, and
                // initializeServer is called on the bean before the user name is set.
                ReportUtil.retrieveServerData(infoBean, conn, m_target);
                ReportUtil.retrieveComponentData(infoBean, conn);        
                infoBean.initializeServer();
                infoBean.setUserName(rueiUserName);
            }
            // Both times are now in the locale's input date pattern, as rewritten by
            // checkRueiDetails.
            infoBean.setEndTime(rueiEndTime);
            infoBean.setStartTime(rueiStartTime);
            infoBean.setSelectedSiebelComp(rueiCompName);
            
            ArrayList errList = null;
            
            // A null or empty list means the bean accepted the values.
            errList = infoBean.validateChanges(conn,m_target);
            
            if ( errList == null || errList.size() == 0 ){
                // handleConfirm catches its own failures into errMsg, so this branch carries on
                // even when scheduling failed.
                handleConfirm();
                clearRueiData();
                // Reloads with the connection opened above, still open until the finally block, so
                // the new report appears in the table and dropdowns.
                reportDBData = ReportUtil.getEnterpriseReports(conn,m_target);
                prepareReportTableData();
            }else{
                
                s_log.severe("Some errors found while validating changes.");
               
                // List text such as "[a, b]" becomes " a, b." once the brackets are replaced.
                String messages = errList.toString();
                
                messages = messages.replace("[", " ");
                messages = messages.replace("]", ".");
                
                s_log.severe("Some errors found while validating changes." + messages);
                setErrMsg(messages);
                return;
            }

            // Copies the bean's final selections back, with times turned back into
            // DATE_PATTERN_DISPLAY, so searchRueiReports narrows the table to reports with these
            // parameters; initializeData clears the fields afterwards.
            rueiReportType = infoBean.getSelectedReportType();
            rueiServerName = infoBean.getSelectedSiebelServer();
            rueiCompName = infoBean.getSelectedSiebelComp();
            rueiStartTime = toDisplayPattern(infoBean.getStartTime());
            rueiEndTime = toDisplayPattern(infoBean.getEndTime());
            rueiUserName = infoBean.getUserName();
            searchRueiReports();
        }catch(SQLException ex)
        {
            s_log.severe("SQLException while creating Ruei Report",ex);
            setErrMsg(PaUtil.getBundleString(UI_BUNDLE, "REPORT_SCHEDULED_FAILURE", locale));
            return;
        }catch( ServletException se )
        {
            s_log.severe("ServeletException while creating Ruei Report",se);
            setErrMsg(PaUtil.getBundleString(UI_BUNDLE, "REPORT_SCHEDULED_FAILURE", locale));
            return;
        }catch(Exception e)
        {
            s_log.severe("Exception while creating Ruei Report",e);
            setErrMsg(PaUtil.getBundleString(UI_BUNDLE, "REPORT_SCHEDULED_FAILURE", locale));
            return;
        }finally{
            JDBCUtil.close(conn);
        }
        
    }

    /**
     * Returns true only when name, start and end are given, start is not after end, both times
     * parse, no report of that name exists in the enterprise, and the type-specific input is
     * present. On false, validateReportParmMsg holds the reason, except when the name or a time is
     * missing, where it stays empty. As a side effect it rewrites both ruei times and may fill
     * rueiServerName.
     */
    private boolean checkRueiDetails(OracleConnection conn) 
    {
        s_log.fine("Ruei Parameters : rueiReportName :"+rueiReportName+" rueiReportType"+rueiReportType+" rueiStartTime: "+rueiStartTime+" rueiEndTime: "+rueiEndTime);
        boolean canProceed= false;
        validateReportParmMsg = "";
        if ( rueiReportName != null && rueiStartTime != null && rueiEndTime != null){
            try{
                // Incoming times are parsed with the display pattern in the JVM default locale,
                // then rewritten in the input date pattern of TargetUtil's locale.
                SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN_DISPLAY);
                SimpleDateFormat newDateFormat = new SimpleDateFormat(NLSUtil.getInputDatePattern(TargetUtil.getLocale()));
                Date startTime = dateFormat.parse(rueiStartTime);
                Date endTime = dateFormat.parse(rueiEndTime);
                // Equal start and end times pass, since only a start strictly after the end is
                // refused.
                if ( startTime.after(endTime))
                {
                    s_log.fine("Report Creation cannot proceed since Start date parameter is is greater then End date");                    
                    validateReportParmMsg = "Report Creation cannot proceed since Start date parameter is is greater then End date.";
                    canProceed = false;
                    return canProceed;
                }
                // The fields are rewritten before the name check, so they stay converted even if a
                // later check fails.
                rueiStartTime = newDateFormat.format(startTime);
                rueiEndTime = newDateFormat.format(endTime);
                
                s_log.fine("rueiStartTime : "+rueiStartTime);
                s_log.fine("rueiEndTime : "+rueiEndTime);
                // A report name that already exists in the enterprise blocks creation. If this
                // lookup fails with an SQLException, the method returns false with a message
                // saying so.
                if ( !ReportUtil.getReportExist(conn,rueiReportName,m_target) ){
                    canProceed = true;
                }else{
                    s_log.fine("Report Creation cannot proceed since report with specified name exists.");                    
                    validateReportParmMsg = "Report already exists.";
                    return false;
                }
                s_log.fine("Report creation can be proceed");
                
                if ("0".equals(rueiReportType))
                {
                    if (rueiServerName == null)
                    {
                        // With no server named, a target that has exactly one server uses it; zero
                        // or several servers refuse creation.
                        ArrayList list = (ArrayList)TargetUtil.getServerList(m_target,m_type);
                        if(list.size() == 1)
                        {
                            rueiServerName = (String)list.get(0);
                            canProceed = true;
                        }else
                        {
                            validateReportParmMsg = "Siebel server name parameter is not mentioned for creating Server performance report.";
                            canProceed = false;
                        }
                        s_log.fine("rueiServerName : "+rueiServerName); 
                    }
                    else
                    {
                        canProceed = true;
                    }
                } else if ( "1".equals(rueiReportType))
                {
                    // A user report needs only a non-null user name here; further checks are left
                    // to the bean's validateChanges in createRueiReport.
                    if (rueiUserName != null)
                    {
                        canProceed = true;
                    }
                    else
                    {
                        validateReportParmMsg = "User name parameter is not mentioned for creating User performance report.\n";
                        canProceed = false;
                    }
                }               
                else
                {
                    // With a type other than "0" or "1", creation does not proceed.
                    validateReportParmMsg = "Report type parameter is not valid for creating a report.";
                    canProceed = false;
                }
                s_log.fine("validateReportParmMsg :====== "+ validateReportParmMsg); 
            }catch(ParseException ex)
            {
                // A parse failure of either time refuses creation, and the fields are left
                // unconverted in that case.
                s_log.severe("Either Start or End date has improper format for ruei Report Creation",ex);
                validateReportParmMsg = "Either Start or End date has improper format for ruei Report.";
                s_log.fine("validateReportParmMsg : "+ validateReportParmMsg);
                canProceed = false;
            }catch(SQLException ex)
            {
                s_log.severe("Unable to determine if report with same name exist.",ex);
                validateReportParmMsg = "Unable to determine if report with same name exist.";
                canProceed = false;
            }
        }
        return canProceed;
    }

    /**
     * Inverse of the rewrite in checkRueiDetails: parses the locale input pattern and formats in
     * DATE_PATTERN_DISPLAY with the locale field. Null gives null, and text that does not parse is
     * returned unchanged.
     */
    private String toDisplayPattern(String time)
    {
        if (time == null)
        {
            return null;
        }
        try {
            Date date = new SimpleDateFormat(NLSUtil.getInputDatePattern(TargetUtil.getLocale())).parse(time);
            return new SimpleDateFormat(DATE_PATTERN_DISPLAY, locale).format(date);
        } catch (ParseException ex) {
            return time;
        }
    }

    /**
     * Resets every ruei field, rueiEvent included.
     */
    private void clearRueiData() 
    {
        rueiCompName     = null;
        rueiEndTime      = null;              
        rueiStartTime    = null;  
        rueiEvent        = null;  
        rueiReportName   = null;  
        rueiReportType   = null;  
        rueiServerName   = null;  
        rueiUserName     = null;
    }


    /**
     * Rebuilds reportTableData from reportDBData, keeping only reports that pass the type, server,
     * component, user, time-window and name filters. The dropdown lists stay as
     * prepareReportTableData built them. reportDBData must not be null. The row selection and
     * delete list are reset at the end.
     */
    public void searchReportTableData()
    {
        reportTableData = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> row = null;
        locale = TargetUtil.getLocale();
        
        // Iteration follows the map's key order, so rows come in no fixed order.
        Iterator iter= reportDBData.keySet().iterator();
        String repGuid= null;
        Report report = null;
        while ( iter.hasNext() ){
            repGuid = (String)iter.next();
            report = reportDBData.get(repGuid);
            s_log.fine("serverName : "+serverName + "   componentName : "+ componentName);
            // Clearing the field itself means later iterations and getReportType see null after a
            // search over all types.
            if ( m_reportType != null && ("ALL".equals(m_reportType) || "All".equals(m_reportType)))
            {
                m_reportType = null;
            }  
            if ( m_reportType != null)
            {
                s_log.fine("Report type not null :"+m_reportType);
                // A report is skipped when its type differs from the chosen one, when it is a
                // server report whose server or component differs from a non-null filter, or when
                // it is a user report whose user differs from a non-null user filter. Without a
                // chosen type none of these filters apply.
                if ((Report.Type.parse(m_reportType) != report.getType())
                        ||(Report.Type.SERVER_PERFORMANCE == report.getType() 
                          && (serverName != null && !serverName.equals(report.getServerName()) || (componentName != null && !componentName.equals(report.getComponentName()))))
                        || (Report.Type.USER_PERFORMANCE == report.getType() 
                            && (userName != null && !userName.equals(report.getUserName())))     
                    )
                {
                    continue;
                }
            }
            
            // Filter inputs are parsed in DATE_PATTERN_DISPLAY with the page locale and the JVM
            // default time zone, while stored report times are parsed as "yyyy-MM-dd HH:mm:ss" in
            // GMT, the form the job builders write.
            DateFormat df = new SimpleDateFormat(DATE_PATTERN_DISPLAY,locale);
            DateFormat dfReport = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dfReport.setTimeZone(TimeZone.getTimeZone("GMT-00:00"));
            try {               
                // A report is kept only if it lies inside the window: it is dropped when it starts
                // before the filter start or ends after the filter end. Example: a filter start of
                // 10:00:00 and a report start of 09:59:00 on the same day drops it; equal instants
                // are kept.
                if((m_startTime != null && !"".equals(m_startTime) && 
                   (dfReport.parse(report.getStartTime())).getTime() <
                   (df.parse(m_startTime.trim())).getTime()) ||
                    (m_endTime != null && !"".equals(m_endTime) && 
                   (dfReport.parse(report.getEndTime())).getTime() >
                   (df.parse(m_endTime.trim())).getTime())) {
                    continue;
                }
            } catch (ParseException e) {
                // When any of these times fails to parse, the error is logged and the report is
                // not dropped by the time filter.
                s_log.severe("Exception = "+e.getMessage());
            }
               
            String reportName = report.getName();  
            s_log.fine("Report name: "+reportName);  
            s_log.fine("Report name input: "+m_reportNameInput);  
            if(m_reportNameInput != null && !m_reportNameInput.equals("")) {
                // A '%' in the name filter becomes the regex ".*", and the whole pattern is
                // matched case-insensitively anywhere in the name. For example "cpu%day" matches
                // "Daily CPU Sunday report". Other characters in the input are matched
                // literally.
                String reportNamefilterInput = Pattern.quote(m_reportNameInput.trim()).replace("%", "\\E.*\\Q");
                if(!reportName.matches("(?i).*" + reportNamefilterInput + ".*")) {
                    s_log.fine("Index doesn't match");
                    continue;
                }
            }
            s_log.fine("reportObj.reportName: "+report.getName());
            // prepareReportTableRow returns null on failure, and such a report is left out of the
            // table.
            row = prepareReportTableRow(report);
            if ( row != null ){
                reportTableData.add(row);
            }    
            
        }
        setRowSelected(false);
        setDelReportGuidList(null);
    }
    /**
     * Builds a job from the create bean and submits it. Type "0" builds a server performance job;
     * any other value, "1" included, builds a user performance job, and a null type throws inside
     * the try and ends with the generic failure text. A status code of 0 after createJobs means
     * success: infoMsg gets the success text and the exec id is stored. Nothing is rethrown.
     */
    public void handleConfirm()throws ServletException  {
        DiagCreateRepUiBean infoBean = getInfoBean();
        HashMap queryMap = new HashMap();
        getBundle();
        
        String reportType = infoBean.getSelectedReportType();
        BasicReportJob job = null;
        try {

        try 
        {
            Schedule schedule = infoBean.getScheduleInfo();
            //Get Specific report Job
            
            if ( reportType.equals("0") ){
                job = getServerPerformanceReport(infoBean,schedule);
                s_log.fine("Job instance created for ServerPerformanceReport");
            }else{
                job = getUserPerformanceReport(infoBean,schedule);
                s_log.fine("Job instance created for UserPerformanceReport");
            }
            
            job.setSARMLogDirsMap(infoBean.getSARMLogDirMap());
            
            // canProceed is asked only after all job properties are set; false gives the
            // REPORT_SCHEDULED_FAILURE_1 text and no job is created.
            if ( true == job.canProceed() )
            {
                // createJobs returns the exec id, and the status code read afterwards decides
                // whether it is kept.
                String execID = job.createJobs();
                
                int statusCode = job.getStatusCode();
                if ( statusCode == 0 )
                {
                    infoMsg = PaUtil.getBundleString(UI_BUNDLE, "REPORT_SCHEDULED_SUCCESS", locale);
                    setExecId(execID);
                    setCreateExecId(execID);
                }else {
                    HashMap exceptions  = job.getJobExceptions();
                    queryMap.put("nodeValue", "errNode");
                    // infoMsg is emptied so isNewInfoMsg reports false alongside the error.
                    infoMsg = "";
                    
                    // Only the first value in the map's iteration order is used because of the
                    // break below. Its message is cut to 300 characters and appended after the
                    // localized failure prefix.
                    Iterator iter = exceptions.values().iterator();
                    
                    
                    while(iter.hasNext())
                    {
                        String errMessage = ((Exception)iter.next()).getMessage();
                        
                        //Truncate long error messages
                        if(errMessage.length() > 300)
                        {
                            errMessage = errMessage.substring(0,300);
                            
                        }
                        errMsg = (errMsg == null ? "" : errMsg) + PaUtil.getBundleString(UI_BUNDLE, "REPORT_SCHEDULED_FAILURE", locale) + errMessage;     
                        break;
                    }
                }
               
            }
            else
            {
                s_log.finer("CANT PROCEED");
                errMsg =  PaUtil.getBundleString(UI_BUNDLE, "REPORT_SCHEDULED_FAILURE_1", locale);
            }
        }
        catch(Exception exp)
        {
            s_log.severe("Caught in Exception ",exp);
            errMsg =  PaUtil.getBundleString(UI_BUNDLE, "REPORT_SCHEDULED_FAILURE", locale);
        }
        } finally {
           
        }
    }
    
    /**
     * Builds a server performance job for the bean's server and component at report level 1,
     * without submitting it. The server is added as a job target only when one is selected, and
     * the component log directory is set only for a non-empty component. Start and end are
     * converted from the bean's date pattern into "yyyy-MM-dd HH:mm:ss" in GMT, the form
     * searchReportTableData parses back.
     */
    public BasicReportJob getServerPerformanceReport(DiagCreateRepUiBean infoBean, Schedule schedule)throws Exception
    {
    	s_log.finer("Inside getServerPerformanceReport");
    	ServerPerfReportJob job;
    	job = new ServerPerfReportJob(schedule);
    	
        if(infoBean.getSelectedSiebelServer() != null)
        {
            job.addSiebelTarget(infoBean.getSelectedSiebelServer());
        }
    	job.setSiebelServer(infoBean.getSelectedSiebelServer());
        job.setComponent(infoBean.getSelectedSiebelComp());
        s_log.finer("selected siebel component : "+infoBean.getSelectedSiebelComp());
        if((infoBean.getSelectedSiebelComp()) != null && !"".equals(infoBean.getSelectedSiebelComp()))
        {
            s_log.finer("COMP SELECTED FOR REPORT CREATION");
            s_log.finer("selected component SARM logdir : "+infoBean.getSelectedCompLogDir());
        	job.setCompLogDir(infoBean.getSelectedCompLogDir());
        }
        
    	job.setReportLevel(1);
        job.setReportName(infoBean.getReportName());
        job.setServerVersion(infoBean.getSiebelVersion());

        // This locale is TargetUtil's current one rather than the locale field.
        Locale locale = TargetUtil.getLocale() ; 
        s_log.finer("Selected Siebel Server=" + infoBean.getSelectedSiebelServer());
        s_log.finer("Selected Siebel Component=" + infoBean.getSelectedSiebelComp());
        s_log.finer("Start Time=" + infoBean.getStartTime());
        s_log.finer("End Time=" + infoBean.getEndTime());
        s_log.finer("Time Zone=" + infoBean.getEntTimeZone());
        s_log.finer("Input Pattern=" + DATE_PATTERN_DISPLAY);
        s_log.finer("Output Pattern=" + "yyyy-MM-dd HH:mm:ss");
        s_log.finer("startTime/endTime [Original]==" + infoBean.getStartTime() + "/" + infoBean.getEndTime());

        job.setStartTime(TargetUtil.getFormattedTimeString(locale, infoBean.getStartTime(), 
        		infoBean.getDatePattern(), "yyyy-MM-dd HH:mm:ss", "GMT-00:00"));
        s_log.finer("Job Start Time=" + job.getStartTime());
        job.setEndTime(TargetUtil.getFormattedTimeString(locale, infoBean.getEndTime(), 
        		infoBean.getDatePattern(), "yyyy-MM-dd HH:mm:ss", "GMT-00:00"));
        s_log.finer("Job End Time=" + job.getEndTime());
        job.setEnterpriseTarget(m_target);
        job.setNotifyUsers(infoBean.getNotifyUsers()); 
    	return job;
    }
    
    /**
     * Builds a user performance job for the bean's user name, using the current user from the
     * target context and the bundle from setBundle, which may be null. Times are converted as in
     * getServerPerformanceReport but with the locale field, and the server targets are added last,
     * after every other property is set.
     */
    public BasicReportJob getUserPerformanceReport(DiagCreateRepUiBean infoBean, Schedule schedule) throws Exception
    {
    	s_log.finer("Inside getUserPerformanceReport");
    	String emUser = TargetUtil.getContext().getEMUser();
        UserPerfReportJob job = new UserPerfReportJob(getBundle(), emUser, schedule);
    	job.setUserName(infoBean.getUserName());
    	job.setServerVersion(infoBean.getSiebelVersion());
    	job.setInternalName_targetNameMap(infoBean.getInternalName_targetNameMap());
    	job.setReportLevel(1);
        job.setReportName(infoBean.getReportName());

        Locale locale = getLocale() ; 

        s_log.finer("Start Time=" + infoBean.getStartTime());
        s_log.finer("End Time=" + infoBean.getEndTime());
        s_log.finer("Time Zone=" + infoBean.getEntTimeZone());
        s_log.finer("Input Pattern=" + DATE_PATTERN_DISPLAY);
        s_log.finer("Output Pattern=" + "yyyy-MM-dd HH:mm:ss");
        s_log.finer("startTime/endTime ==" + infoBean.getStartTime() + "/" + infoBean.getEndTime());

        job.setStartTime(TargetUtil.getFormattedTimeString(locale, infoBean.getStartTime(), 
        		infoBean.getDatePattern(), "yyyy-MM-dd HH:mm:ss", "GMT-00:00"));
        s_log.finer("Job Start Time=" + job.getStartTime());
        job.setEndTime(TargetUtil.getFormattedTimeString(locale, infoBean.getEndTime(), 
        		infoBean.getDatePattern(), "yyyy-MM-dd HH:mm:ss", "GMT-00:00"));
        s_log.finer("Job End Time=" + job.getEndTime());
        job.setEnterpriseTarget(m_target);
        job.setNotifyUsers(infoBean.getNotifyUsers()); 

        s_log.fine("Going to add siebel server targets to UserPerformanceReport job");
        job.addSiebelTargets();
    	
    	return job;
    }
    
    
    /**
     * Performs initializations which include populating the various dropdown component values
     * and partial assignments of the DiagCreateRepUiBean 
     */
    public void initializeCreateBean()
    {
        // Fills the create bean's server and component choices from the enterprise; an
        // SQLException sets m_displayErr and errMsg.
        try
        {
        	// This local shadows the field, but getConn stored the same connection in the field,
        	// which is what the finally block closes.
        	OracleConnection conn = this.getConn();
        	if ( infoBean == null ){
                infoBean     = new DiagCreateRepUiBean();
            }
            ReportUtil.retrieveServerData(infoBean, conn, m_target);
            ReportUtil.retrieveComponentData(infoBean, conn);
        }catch( SQLException e)
        {
            s_log.severe("Exception During Initialisation: No connection",e);
            m_displayErr = true;
            errMsg = e.getMessage();
        }finally{
            JDBCUtil.close(this.conn);
        }

      
        // These flags and prepareUI run even if the lookups failed. If getConn failed before a
        // bean was created, getInfoBean creates one here.
        getInfoBean().setRenderComponentList(true);
        infoBean.setRenderServerList(true);
        infoBean.setRenderUserName(false);

        // prepareUI runs last, after the three render flags are set.
        infoBean.prepareUI();
    }

    
    /**
     * Adds or replaces the report stored under reportGuid with only the listed fields set. The
     * table rows are not rebuilt, so the table changes only at the next rebuild. reportDBData must
     * already be loaded.
     */
    public void addReport(String reportGuid, String reportName, int reportType, String status, Date creationTime, String reportOwner) {
        Report report= new Report();
        report.setGuid(reportGuid);
        report.setName(reportName);
        report.setType(reportType);
        report.setStatus(status);
        report.setOwner(reportOwner);
        report.setCreationTime(creationTime);
        reportDBData.put(reportGuid,report);
    }
    /**
     * Returns a new list of the loaded guids in map iteration order; a null or empty map gives an
     * empty list.
     */
    public ArrayList  getAllReportGuids() {
        ArrayList reportGuids = new ArrayList ();
        if (getReportDBData()==null)
        {
        	return reportGuids;
        }
        if((reportDBData==null) || ( reportDBData.isEmpty() ) ) {
            return reportGuids;
        }
        Iterator iter=(Iterator)reportDBData.keySet().iterator();
        while(iter.hasNext()) {
            reportGuids.add(iter.next());
        }
        return reportGuids;
    }
    
    /**
     *  Sets User List for Report Search 
     * @param userList list of users in Ent Target
     */
    public void setUserList(ArrayList userList)
    {
        this.userList = userList;
    }
    
    /**
     * Get user list for Report Search
     * @return ArrayList of User List
     */
    public ArrayList getUserList()
    {
        return this.userList;
    }
    
    /**
     * Set Selected User for Report Search
     * @param userName user selected for search
     */
    public void setUserName(String userName)
    {
        this.userName = userName;
    }
    
    /**
     * Get Selected User for Report Search
     * @return String userName for search
     */
    public String getUserName()
    {
        return userName;
    }
    
    /**
     * Set Report serverList 
     * @param serverList
     */
    public void setServerList(ArrayList serverList) 
    {
        this.serverList = serverList;
    }
    
    /**
     * @return Report serverList
     */
    public ArrayList getServerList() 
    {
        return this.serverList;
    }
    
    /**
     * Set the selected server for Report Search
     * @param serverName the selected Server for Report Search
     */
    public void setServerName(String serverName)
    {
        this.serverName = serverName;
    }
    
    /**
     * Get the Server selected for report Search
     * @return String the server selected for report search
     */
    public String getServerName()
    {
        return this.serverName;
    }
    
    /**
     * Set the component map
     * @param componentMap
     */
    public void setComponentMap(HashMap componentMap)
    {
        this.componentMap = componentMap;
    }
    
    public HashMap getComponentMap()
    {
        return componentMap;
    }
    
    /**
     * Set the selected Component to be searched for the reports
     * @param componentName
     */
    public void setComponentName(String componentName)
    {
        this.componentName = componentName;
    }
    
    /**
     * Get the selected component for report search 
     * @return String 
     */
    public String getComponentName()
    {
        return this.componentName;
    }
    
    /**
     * Set locale;
     * @param locale
     */
    public void setLocale(Locale locale)
    {
    	this.locale =locale;
    }
    
    /**
     * Returns the field, which is null until initializeData, a table builder or setLocale assigns
     * it.
     */
    @Override
    public Locale getLocale()
    {
        return locale;
    }
    
    /**
     * Set reports Available in the Database
     * @param reportTableData the result of the DB query
     */
    public void setReportTableData(ArrayList reportTableData)
    {
        this.reportTableData = reportTableData;
    }
    
    /**
     * Get the List of Reports HashMap that are available 
     * @return
     */
    public ArrayList getReportTableData()
    {
        return reportTableData;
    }
    
    /**
     * Builds a row for every loaded report and, in the same pass, the distinct server and
     * component names of server reports and user names of user reports, skipping null or empty
     * names. LinkedHashSet drops repeats and keeps first-seen order, so servers A, B, A give [A,
     * B]. All four results replace the fields, and a null map gives empty lists.
     */
    private void prepareReportTableData()
    {
        locale = TargetUtil.getLocale();
        ArrayList<HashMap<String, String>> tableData = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> row = null;

        LinkedHashSet<String> servers = new LinkedHashSet<String>();
        LinkedHashSet<String> components = new LinkedHashSet<String>();
        LinkedHashSet<String>  users = new LinkedHashSet<String>(); 
        if (getReportDBData() != null ){
            for (Report report : reportDBData.values()) {
            	if (Report.Type.SERVER_PERFORMANCE == report.getType()) {
            		if (report.getServerName() != null && report.getServerName().length() > 0) {
            			servers.add(report.getServerName());
            		}
            		if (report.getComponentName() != null && report.getComponentName().length() > 0) {
            			components.add(report.getComponentName());
            		}
			} else if (Report.Type.USER_PERFORMANCE == report.getType()) {
				if (report.getUserName() != null
						&& report.getUserName().length() > 0) {
					users.add(report.getUserName());
				}
			}
            	row = prepareReportTableRow(report);
            	if ( row != null ){
            		tableData.add(row);
            	}
            }
                
        }
        reportTableData = tableData;
        serverList = new ArrayList<String>(servers);
        compList = new ArrayList<String>(components); 
        userList = new ArrayList<String>(users);
        setRowSelected(false);
        setDelReportGuidList(null);
    }
    
    /**
     * Turns one report into a row map of display strings: guid, name, type-specific viewer path
     * and type code, localized type and status, creation time, owner, an HTML parameter summary
     * and a user name. Any exception drops the whole row by returning null.
     */
    private HashMap<String, String> prepareReportTableRow(Report report)
    {
    	HashMap<String, String> row = null;
        try {
            // Creation time is shown in the JVM default time zone with the page locale.
            String timezone = TimeZone.getDefault().getID();
            String repGuid = report.getGuid();
            s_log.fine("reportObj.reportName: "+report.getName());
            row = new HashMap<String, String>();
            row.put(REP_GUID_KEY, repGuid);
            row.put(NAME_COL_KEY, report.getName());
            if(Report.Type.SERVER_PERFORMANCE == report.getType()) {
            	// Reports of neither known type get no "page" or "reportType" entry.
            	row.put("page", "/em/console/siebel/enthome/diag/viewer/srvrPerformanceReport");
            	row.put("reportType","0");
            } else if(Report.Type.USER_PERFORMANCE == report.getType()) {
            	row.put("page", "/em/console/siebel/enthome/diag/viewer/userPerformanceReport");
            	row.put("reportType","1");
            }
            
            if ( Report.Status.AVAILABLE != report.getStatus() ){
                HashMap queryMap = new HashMap();
                queryMap.put("reportGuid", repGuid);
                queryMap.put("event", "displayError");
                row.put(DISABLE_LINK_KEY,"false");
            }
            
            
            row.put(TYPE_COL_KEY, getTypeMessge(report.getType()));
            row.put(STATUS_COL_KEY, getStatusMessage(report.getStatus()));
            row.put(TIME_COL_KEY, NLSUtil.getFormattedDateWithTZ(locale,report.getCreationTime(),timezone));
            row.put(REPORT_OWNER_COL_KEY, report.getOwner());
            row.put(PARAMS_COL_KEY, getPropsDisplayString(report));
            String user_arg = report.getUserName();
            if(user_arg == null)
            	user_arg = "";
            // A stored user that starts with "/" is shown as its second space-separated token, so
            // "/x alice" becomes "alice". If there is no second token, nextToken throws and the
            // whole row is dropped.
            if(user_arg != null && user_arg.startsWith("/"))
            {
            	StringTokenizer tokenizer = new StringTokenizer(user_arg," ");
            	tokenizer.nextToken();
            	user_arg = tokenizer.nextToken();
            	row.put("userName", user_arg);
            }
            else
            	row.put("userName", user_arg);
        }catch(Exception ex)
        {
            s_log.severe("Error while creating Report Row "+ex.getMessage(),ex);
            row = null;
        }
        return row;
    }
    
    /**
     * Builds an HTML fragment of "label = value<br>" entries: start and end time, version, then
     * server and component for server reports or user name for user reports. Times that fail to
     * parse are logged and left out; an empty version still gets an entry while empty server,
     * component and user values do not. Text values pass through escapeHtml, and formatted dates
     * are appended as they are.
     */
    private String getPropsDisplayString(Report report)
    {
        s_log.fine("Inside getPropsDisplayString method");
        StringBuffer buffer = new StringBuffer("");
        final String SEP         = "<br>";
        final String BOLD_START  = "<b>";
        final String BOLD_END    = "</b>";

        // Stored times are read as GMT with SiebelDateFormat and shown in DATE_PATTERN_DISPLAY in
        // the JVM default time zone and locale.
        SiebelDateFormat df  = new SiebelDateFormat();
        df.setTimeZone(TimeZone.getTimeZone("GMT-00:00"));

        SimpleDateFormat emdf = new SimpleDateFormat(DATE_PATTERN_DISPLAY);

        String key = PaUtil.getBundleString(UI_BUNDLE, "START_DATE",  locale);
        String value = null;
        try {
             Date tmp = df.parse(report.getStartTime());
             value = emdf.format(tmp);
        } catch (Exception ex) {
          s_log.severe("Error while parsing Start time for report guid : "+report.getGuid(),ex);
        }
        if(value != null) {
            buffer.append(key);
            buffer.append(" = ").append(value).append(SEP);
        }
        key = PaUtil.getBundleString(UI_BUNDLE, "END_DATE",  locale);
        value = null;
        try {
            Date tmp = df.parse(report.getEndTime());
            value = emdf.format(tmp);
        } catch (Exception ex) {
            s_log.severe("Error while parsing end time for report guid : "+report.getGuid(),ex);
        }
        if(value != null) {
            buffer.append(key);
            buffer.append(" = ").append(value).append(SEP);
        }

        key = PaUtil.getBundleString(UI_BUNDLE, "VER_TIT",  locale);
        value = report.getVersion();
        if(value != null) {
            buffer.append(key);
            buffer.append(" = ").append(escapeHtml(value)).append(SEP);
        }

        if(Report.Type.SERVER_PERFORMANCE == report.getType()) {
            key = PaUtil.getBundleString(UI_BUNDLE, "SERVER",  locale);
            value = report.getServerName();
            if(value != null && !"".equals(value)) {
                buffer.append(key);
                buffer.append(" = ").append(escapeHtml(value)).append(SEP);
            }
            key = PaUtil.getBundleString(UI_BUNDLE, "COMPONENT",  locale);
            value = report.getComponentName();
            if(value != null && !"".equals(value)) {
                buffer.append(key);
                buffer.append(" = ").append(escapeHtml(value)).append(SEP);
            }
        } else if(Report.Type.USER_PERFORMANCE == report.getType()) {
            key = PaUtil.getBundleString(UI_BUNDLE, "USER_NAME",  locale);
            value = report.getUserName();
                if(value != null && !"".equals(value)) {
                    buffer.append(key);
                    buffer.append(" = ").append(escapeHtml(value)).append(SEP);
                }
        } 
        return buffer.toString();
    }   
    
    /**
     * This escapes the five HTML-significant characters, so for example a&<b> becomes
     * a&amp;&lt;b&gt;. The input must not be null.
     */
    private static String escapeHtml(String text)
    {
        // The input length is only the starting capacity; each escaped character adds three to
        // five more.
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Any type other than the two known ones, null included, gives an empty label.
     */
    public String getTypeMessge(Report.Type type)
    {
    	if(Report.Type.SERVER_PERFORMANCE == type) {
    		return PaUtil.getBundleString(UI_BUNDLE, "SERVER_PERF_REPORT",  locale);
    	} if(Report.Type.USER_PERFORMANCE == type) {
    		return PaUtil.getBundleString(UI_BUNDLE, "USER_PERF_REPORT",  locale);
    	}
    	return "";
    }

    /**
     * Status values other than these three, null included, give an empty label.
     */
    public String getStatusMessage(Report.Status status)
    {
    	if(Report.Status.IN_PROGRESS == status) {
    		return PaUtil.getBundleString(UI_BUNDLE, "IN_PROGRESS",  locale);
    	} if(Report.Status.AVAILABLE == status) {
    		return PaUtil.getBundleString(UI_BUNDLE, "AVAILABLE",  locale);
    	} if(Report.Status.FAILED == status) {
    		return PaUtil.getBundleString(UI_BUNDLE, "FAILED",  locale);
    	}
    	return "";
    }
    /**
     * Set enterprise target
     * @param m_target
     */
    public void setTarget(String m_target) {
        this.m_target = m_target;
    }
    
    /**
     * Get enterprise target
     * @return
     */
    public String getTarget() {
        return this.m_target;
    }
    
    /**
     * Set enterprise target type 
     * @param m_type
     */
    public void setType(String m_type) {
        this.m_type = m_type;
    }
    
    /**
     * Get enterprise target type
     * @return
     */
    public String getType() {
        return this.m_type;
    }
    
    /**
     * Set list of report types
     * @param reportTypeList
     */
    public void setReportType(ArrayList<HashMap<String,String>> reportTypeList){
        // Overload of setReportType(String) that sets the type dropdown list rather than the type
        // filter.
        this. reportTypeList =  reportTypeList;
    }
   
    /**
     * Get list of Report types:
     * Server Performance/User Performance
     *  
     * @return
     */
    public ArrayList<HashMap<String,String>> getReportTypeList(){
       // Built once: the labels take the locale current at the first call, and the values "0" and
       // "1" are the type codes handleConfirm and checkRueiDetails test.
       if ( reportTypeList == null ){
           reportTypeList = new ArrayList<HashMap<String,String>>();
           HashMap map = new HashMap();
           map.put("label",PaUtil.getBundleString(UI_BUNDLE, "SERVER_PERF_REPORT",TargetUtil.getLocale()));
           map.put("value","0");
           reportTypeList.add(map);
           map = new HashMap();
           map.put("label",PaUtil.getBundleString(UI_BUNDLE, "USER_PERF_REPORT",TargetUtil.getLocale()));
           map.put("value","1");
           reportTypeList.add(map);
       }
       return reportTypeList;
    }
       
    /**
     *  set resource bundle 
     * @param m_bundle
     */
    public void setBundle(ResourceBundle m_bundle) {
        this.m_bundle = m_bundle;
    }
    
    
    /**
     * get resource bundle for UI display 
     * @return
     */
    public ResourceBundle getBundle() {
        return m_bundle;
    }
    
    /**
     * Set report name input for reports search
     * @param m_reportNameInput the report name
     */
    public void setReportNameInput(String m_reportNameInput)
    {
        this.m_reportNameInput= m_reportNameInput;
    }
    
    /**
     * Get Report name set for reports search
     * @return String return report name entered for reports search
     */
    public String getReportNameInput()
    {
        // Trims the stored value in place, so after any read the field itself holds the trimmed
        // text.
        if(m_reportNameInput != null){
            m_reportNameInput = m_reportNameInput.trim();
        }
        return m_reportNameInput;
    }
    
    /**
     * Set the Report Type for reports search
     * @param m_reportType
     */
    public void setReportType(String m_reportType)
    {
        this.m_reportType = m_reportType;
    }
    
    /**
     * Get the Report Type set for reports search
     * @return String the reporttype entered for reports search
     */
    public String getReportType()
    {
        return this.m_reportType;
    }
    
    /**
     * Set the start time entered for reports search
     * @param m_startTime
     */
    public void setStartTime(String m_startTime)
    {
        this.m_startTime = m_startTime;
    }
    
    /**
     * Get the start time for reports search
     * @return String start time for reports search
     */
    public String getStartTime()
    {
        return this.m_startTime;
    }
    
    /**
     * Set the end time entered for reports search
     * @param m_endTime end time for report search
     */
    public void setEndTime(String m_endTime)
    {
        this.m_endTime = m_endTime;
    }
    
    /**
     * Get end time for reports search
     * @return
     */
    public String getEndTime()
    {
        return this.m_endTime;
    }
    
    /**
     * Set report details in HashMap 
     * @param reportDBData Details of all the reports the selected enterprise
     */
    public void setReportDBData(HashMap reportDBData)
    {
        this.reportDBData = reportDBData;
    }
    
    /**
     * Return all the report details on the selected enterprise
     * @return HashMap with report details
     */
    public HashMap getReportDBData()
    {
        return this.reportDBData;
    }
    
    /**
     * Set true to display Server List 
     * @param showServer
     */
    public void setShowServer(boolean showServer)
    {
        this.showServer = showServer;
    }

    /**
     * Get the this.showServer state, it is true to display component and server list
     * @return  boolean showServer
     */
    public boolean isShowServer()
    {
        return this.showServer;
    }
    
    /**
     * Set true to display user list 
     * @param showUser
     */
    public void setShowUser(boolean showUser)
    {
        this.showUser = showUser;
    }
    
    /**
     * Get the this.showUser state, it is true to display user list
     * @return:  boolean showUser
     */
    public boolean isShowUser()
    {
        return this.showUser;
    }

    public void setConn(OracleConnection conn)
    {
        this.conn = conn;
    }

    /**
     * Each call opens a new connection and stores it in conn; closing it is left to the caller,
     * which initializeData, createRueiReport and initializeCreateBean do in finally blocks.
     */
    public OracleConnection getConn() throws SQLException
    {
        conn=   TargetUtil.getConnection();
        return conn;
    }
    
    /**
     * Set m_displayWarn state to true to display warning message
     * @param m_displayWarn
     */
    public void setDisplayWarn(boolean m_displayWarn)
    {
        this.m_displayWarn= m_displayWarn;
    }
    
    /**
     * True only for text that is not blank; after pullWarnMsg it is false until a new message is
     * set.
     */
    public boolean isNewWarnMsg() {
        return warnMsg != null && warnMsg.trim().length() > 0;
    }
    /**
     * Get Boolean status for displaying warning messages
     * @return boolean  m_displayWarn true to display msg
     */
    public boolean isDisplayWarn()
    {
        return this.m_displayWarn;
    }
    
    /**
     * True only for a non-blank id, so it turns false once pullExecId has run.
     */
    public boolean isNewExecID() {
        return execId != null && execId.trim().length() > 0;
    }
    
    /**
     * Set boolean to display error msg if there occurs any exception
     * @param m_displayErr true if error msg is set
     */
    public void setDisplayErr(boolean m_displayErr)
    {
        this.m_displayErr= m_displayErr;
    }
    
    /**
     * Get  boolean to display error msgs
     * @return boolean true if error msg false otherwise
     */
    public boolean isDisplayErr()
    {
        return this.m_displayErr;
    }
    
    /**
     * True only for non-blank text; pullErrMsg makes it false until the next failure.
     */
    public boolean isNewErrMsg() {
        return errMsg != null && errMsg.trim().length() > 0;
    }
    
    public boolean isNewInfoMsg() {
        return infoMsg != null && infoMsg.trim().length() > 0;
    }
    
    /**
     * Set error msg if there occurs any exception
     * @param errMsg the error msg to be displayed 
     */
    public void setErrMsg(String errMsg)
    {
        this.errMsg = errMsg;
    }
    
    /**
     * Retuns Error Msg if there was any exception occured
     * @return String error msg 
     */
    public String pullErrMsg()
    {
        // Hands out the message once: the field becomes an empty string, not null, so a later
        // append in handleConfirm starts from "".
        String s = this.errMsg;
        this.errMsg = "";
        return s;
    }
    
    /**
     * Returns the execution id and clears it
     * @return String execution id 
     */
    public String pullExecId()
    {
        String s = this.execId;
        this.execId = "";
        return s;
    }
    
    public String getErrMsg()
    {
        return this.errMsg;
    }
    
    /**
     * Set Warning Msg for the failed validations
     * @param warnMsg
     */
    public void setWarnMsg(String warnMsg)
    {
        this.warnMsg = warnMsg;
    }
    
    /**
     * Get the warning msg
     * @return String warning msg
     */
    public String getWarnMsg()
    {
        return this.warnMsg;
    }
    
    /**
     * Warning Msg generated after failing the validations
     * @return String warning msg
     */
    public String pullWarnMsg()
    {
        String str = this.warnMsg;
        this.warnMsg = "";
        return str;
    }

    /**
     * Information message e.g Creation of report job intimation
     * @return String information message
     */
    public String pullInfoMsg()
    {
        String str = this.infoMsg;
        this.infoMsg = "";
        return str;
    }

    public void setRowSelected(boolean rowSelected)
    {
        this.rowSelected = rowSelected;
    }

    public boolean isRowSelected()
    {
        return this.rowSelected;
    }

    /**
     * Asked of TargetUtil on every read, using the enterprise target and its type.
     */
    public boolean getHasOperatorPriv()
    {
        return TargetUtil.hasOperPriv(m_target,m_type);
    }

    public void setDelReportGuidList(ArrayList<String> delReportGuidList)
    {
        this.delReportGuidList = delReportGuidList;
    }

    public ArrayList<String> getDelReportGuidList()
    {
        return this.delReportGuidList;
    }


    public void setFacetName(String facetName)
    {
        this.facetName = facetName;
    }

    public String getFacetName()
    {
        return this.facetName;
    }


    public void setPopupInfoList(ArrayList popupInfoList)
    {
        this.popupInfoList = popupInfoList;
    }


    public ArrayList getPopupInfoList()
    {
        return this.popupInfoList;
    }


    public void setErrorRepGuid(String errorRepGuid)
    {
        this.errorRepGuid = errorRepGuid;
    }


    public String getErrorRepGuid()
    {
        return this.errorRepGuid;
    }


    public void setPopupErrorList(ArrayList popupErrorList)
    {
        this.popupErrorList = popupErrorList;
    }


    public ArrayList getPopupErrorList()
    {
        return this.popupErrorList;
    }


    public void setShowErrOnPopup(boolean showErrOnPopup)
    {
        this.showErrOnPopup = showErrOnPopup;
    }


    public boolean isShowErrOnPopup()
    {
        return this.showErrOnPopup;
    }


    public void setShowInfoOnPopup(boolean showInfoOnPopup)
    {
        this.showInfoOnPopup = showInfoOnPopup;
    }


    public boolean isShowInfoOnPopup()
    {
        return this.showInfoOnPopup;
    }
    
    /**
     * Only "rueiCreate" and "rueiSearch" have an effect, and only when initializeData runs.
     */
    public void setRueiEvent( String event ){
        this.rueiEvent = event;
    }

    public String getRueiEvent(){
        return this.rueiEvent;
    }

    public void setRueiReportName( String rueiReportName){
        this.rueiReportName = rueiReportName;
    }

    public String getRueiReportName(){
        return this.rueiReportName;
    }

    public void setRueiReportType( String rueiReportType){
        this.rueiReportType = rueiReportType;
    }

    public String getRueiReportType(){
        return this.rueiReportType;
    }

    public void setRueiStartTime( String rueiStartTime){
        this.rueiStartTime = rueiStartTime;
    }

    public String getRueiStartTime(){
        return this.rueiStartTime;
    }

    public void setRueiEndTime( String rueiEndTime){
        this.rueiEndTime = rueiEndTime;
    }

    public String getRueiEndTime(){
        return this.rueiEndTime;
    }
    
    public void setRueiCompName( String rueiCompName){
        this.rueiCompName = rueiCompName;
    }

    public String getRueiCompName(){
        return this.rueiCompName;
    }

    public void setRueiServerName( String rueiServerName){
        this.rueiServerName = rueiServerName;
    }

    public String getRueiServerName(){
        return this.rueiServerName;
    }
    
    public void setRueiUserName( String rueiUserName){
        this.rueiUserName = rueiUserName;
    }

    public String getRueiUserName(){
        return this.rueiUserName;
    }

    public void setCompList(ArrayList compList) {
        this.compList = compList;
    }
    public ArrayList getCompList() {
        return compList;
    }

    public void setInfoMsg(String infoMsg) {
        this.infoMsg = infoMsg;
    }
    public String getInfoMsg() {
        return infoMsg;
    }

    /**
     * handleConfirm sets this together with createExecId after a successful submission.
     */
    public void setExecId(String execId) {
        this.execId = execId;
    }
    public String getExecId() {
        return execId;
    }

    public void setCreateExecId(String createExecId) {
        this.createExecId = createExecId;
    }
    public String getCreateExecId() {
        return createExecId;
    }

}
