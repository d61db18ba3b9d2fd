/*
 * Backs the enterprise diagnostics tab, which searches, creates and deletes diagnostic reports.
 * Every handler reads and writes a page-flow-scoped model that is resolved lazily, then marks view
 * components for partial re-render. Deleting a report stops its job executions if the report is in
 * progress, then deletes those executions and finally the siebel_reports row. The handler copies
 * the model's report map and table rows into fields, and the helpers read those fields, so the
 * copies must be made before the helpers run. A poll handler keeps refreshing while any listed
 * report shows the in-progress status text.
 */
package oracle.sysman.pa.siebel.ui.enterprise;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.RichPoll;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.pa.siebel.model.ReportUtil;
import oracle.sysman.pa.siebel.model.TargetUtil;
import oracle.sysman.pa.siebel.model.util.PaUtil;
import oracle.sysman.pa.siebel.model.util.enterprise.diag.DiagCreateRepUiBean;
import oracle.sysman.pa.siebel.model.util.enterprise.diag.Report;
import oracle.sysman.pa.siebel.ui.rsc.SiebelUiMsg;
import oracle.sysman.pa.siebel.ui.util.UIUtil;
import oracle.sysman.pa.siebel.uimodel.enterprise.EntDiagTabUiModel;
import oracle.sysman.pa.siebel.uimodel.util.UiModelUtil;

import org.apache.myfaces.trinidad.event.PollEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class EntDiagTabUi {

    /**
     * Base name of the message bundle used for confirmation, status and error texts and by
     * getBundle.
     */
    public static final String UI_BUNDLE =
        "oracle.sysman.pa.siebel.ui.rsc.SiebelUiMsg";
    /** Siebel target's name */
    private String m_target = null;
    /** Siebel target's type */
    private String m_type = null;
    /**
     * Page state shared by all handlers; getUiModel resolves it on first use unless setUiModel
     * supplied it.
     */
    private EntDiagTabUiModel m_uiModel = null;
    private static Logger s_log = Logger.getLogger(EntDiagTabUi.class);

    private Locale locale = null;
    /**
     * Overwritten by each getConn call; callers close the connection they receive, and
     * deleteReports uses a local variable of the same name.
     */
    private OracleConnection conn = null;
    private ResourceBundle bundle = null;
    /**
     * Report GUID to Report, copied from the model by deleteReports and pollingMethod; getStatus
     * and deleteReport(String) read it, so it must be loaded before they run.
     */
    private HashMap<String, Report> reportDBData = null;
    private String m_reportNameInput = null;
    private String m_reportType = null;
    private String m_startTime = null;
    private String m_endTime = null;
    private String m_serverName = null;
    private String m_componentName = null;
    private String m_userName = null;
    /**
     * The three message fields start empty so isError, isWarning and isInfo report false until the
     * model delivers a new message.
     */
    private String m_errMsg = "";
    private String m_warnMsg = "";
    private String m_infoMsg = "";
    private String execId = null;

    /**
     * Rows are HashMaps keyed by REP_GUID_KEY, NAME_COL_KEY and STATUS_COL_KEY.
     */
    private ArrayList reportTableData = null;
    private RichTable reportTable;


    public void setTarget(String m_target) {
        this.m_target = m_target;
    }

    public String getTarget() {
        return m_target;
    }

    public void setType(String m_type) {
        this.m_type = m_type;
    }

    public String getType() {
        return m_type;
    }
    
    /**
     * Takes the model's error message only when the model flags it as new, so the last message
     * sticks between requests; a blank or whitespace-only message counts as no error.
     */
    public boolean isError(){
        EntDiagTabUiModel m = getUiModel();
        if(m.isNewErrMsg()){
           m_errMsg = m.pullErrMsg();
        }
        return m_errMsg != null && m_errMsg.trim().length() > 0;  
    }
    public String getErrorMessage(){
        return m_errMsg;
    }

    /**
     * Same pull-if-new rule as isError, applied to the warning message.
     */
    public boolean isWarning() {
        EntDiagTabUiModel m = getUiModel();
        if (m.isNewWarnMsg()) {
            m_warnMsg = m.pullWarnMsg();  
             
        }
        return m_warnMsg != null && m_warnMsg.trim().length() > 0;
    }

    public boolean isInfo() {
        EntDiagTabUiModel m = getUiModel();
        if (m.isNewInfoMsg()) {
            m_infoMsg = m.pullInfoMsg();
        }
        return m_infoMsg != null && m_infoMsg.trim().length() > 0;
    }

    /**
     * Pulls the execution id only when the model flags a new one; a whitespace-only id counts as
     * unavailable.
     */
    public boolean isExecIdAvail() {
        EntDiagTabUiModel m = getUiModel();
        if (m.isNewExecID()) {
            execId = m.pullExecId();
        }
        return execId != null && execId.trim().length() > 0;
    }

    public String getWarningMessage() {
        return m_warnMsg;
    }

    public void setUiModel(EntDiagTabUiModel m_uiModel) {
        this.m_uiModel = m_uiModel;
    }

    /**
     * Resolves the model bean from page flow scope by EL name on first call and caches it.
     */
    public EntDiagTabUiModel getUiModel() {
        if (m_uiModel == null) {
            m_uiModel =
                    (EntDiagTabUiModel)AdfUtil.resolveVariable("pageFlowScope.pa_siebel_entDiagTabUiModelBean");
        }
        return m_uiModel;
    }

    /**
     * Filter-type change: "0" shows the server filter facet, "1" shows the user facet, and null
     * hides both and selects facet "nothing"; any other value leaves the current state unchanged.
     */
    public void refreshSelect(ValueChangeEvent valueChangeEvent) {
        
        s_log.fine("clicked refreshSelect====");
        String newValue = (String) valueChangeEvent.getNewValue();
       
        if (newValue == null) {
            getUiModel().setShowServer(false);
            getUiModel().setShowUser(false);
            getUiModel().setFacetName("nothing");
            return;
        }
        
        if (newValue.equals("0")) {
            getUiModel().setShowUser(false);
            getUiModel().setShowServer(true);
            getUiModel().setFacetName("showServer");
        } else if (newValue.equals("1")) {
            getUiModel().setShowUser(true);
            getUiModel().setShowServer(false);
            getUiModel().setFacetName("showUser");
        } 
    }  

    /**
     * Each list is re-rendered only if the view root holds it, so no null component is passed to
     * addPartialTarget.
     */
    public void refreshPageComp() {
        if(UIUtil.findComponentInRoot("serverList") !=null)
            AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("serverList"));
        if(UIUtil.findComponentInRoot("userList") !=null)
            AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("userList"));
        if(UIUtil.findComponentInRoot("componentList") !=null)
            AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("componentList"));
    }



    public void refreshReportTable() {
      
        if(UIUtil.findComponentInRoot("repTbl") != null)
            AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("repTbl"));
    }
    

    /**
     * Report-type change in the create popup: "0" renders the server and component lists, hides
     * the user name and takes its default name from key "SRVR_PERF"; "1" does the reverse with
     * "USER_PERF". A null value returns before any re-render, and any other value skips both
     * branches but still re-renders.
     */
    public void refreshPopupComp(ValueChangeEvent valueChangeEvent) {
                    String newValue = (String)valueChangeEvent.getNewValue();
                    if(null == newValue)return;
                    if(newValue.equals("0")){
                        getUiModel().getInfoBean().setRenderComponentList(true);
                        getUiModel().getInfoBean().setRenderServerList(true);
                        getUiModel().getInfoBean().setRenderUserName(false);
                        String reprotName = getUiModel().getInfoBean().getReportName("SRVR_PERF");
                        getUiModel().getInfoBean().setReportName(reprotName);
                s_log.fine("REPORT NAME:"+ getUiModel().getInfoBean().getReportName());
                    }
                    if(newValue.equals("1")){
                        getUiModel().getInfoBean().setRenderComponentList(false);
                        getUiModel().getInfoBean().setRenderServerList(false);
                        getUiModel().getInfoBean().setRenderUserName(true);
                        String reprotName = getUiModel().getInfoBean().getReportName("USER_PERF");
                        getUiModel().getInfoBean().setReportName(reprotName);
                s_log.fine("REPORT NAME:"+ getUiModel().getInfoBean().getReportName());
                    } 
        
        if(UIUtil.findComponentInRoot("crUserName") != null)
            AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("crUserName"));
       
        if(UIUtil.findComponentInRoot("crpanel") != null)
            AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("crpanel"));
        
        if(UIUtil.findComponentInRoot("crserverList") != null)
            AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("crserverList"));
        
        if(UIUtil.findComponentInRoot("crserverComp") != null)
            AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("crserverComp"));
        
        if(UIUtil.findComponentInRoot("itcreate3") != null)
            AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("itcreate3"));
       
    }


    /**
     * User, component and server names are overwritten only when the model has non-null values, so
     * an earlier value stays in these fields after its filter is cleared; the search runs only
     * when the date range passes checkDates.
     */
    public void searchReports(ActionEvent actionEvent) {

        m_reportNameInput = getUiModel().getReportNameInput();
        m_reportType = getUiModel().getReportType();
        m_startTime = getUiModel().getStartTime();
        m_endTime = getUiModel().getEndTime();
        if (null != getUiModel().getUserName()) {
            m_userName = getUiModel().getUserName();
        }
        if (null != getUiModel().getComponentName()) {
            m_componentName = getUiModel().getComponentName();
        }
        if (null != getUiModel().getServerName()) {
            m_serverName = getUiModel().getServerName();
        }

        s_log.fine("reportNameInput:" + m_reportNameInput);
        s_log.fine("userName:" + m_userName);
        s_log.fine("componentName:" + m_componentName);
        s_log.fine("startTime:" + m_startTime);
        s_log.fine("endTime:" + m_endTime);
        if (checkDates(m_startTime, m_endTime)) {
            getUiModel().searchReportTableData();
            clearTableSelection();
        } else {
            UIUtil.displayPopup("INVALID_DATE_RANGE",
                                FacesMessage.SEVERITY_ERROR);
        }
    }

    /**
     * Returns false only when both strings parse and the start is strictly after the end; equal
     * times pass. A null bound or an unparseable string returns true after logging, so the search
     * goes ahead.
     */
    private boolean checkDates(String stDate, String eDate) {
        if (stDate != null && eDate != null) {
            // Month abbreviations are parsed in the locale from getLocale, so the input must use
            // that locale's names.
            DateFormat df =
                new SimpleDateFormat("MMM dd, yyyy HH:mm:ss", getLocale());
            try {
                return !df.parse(stDate).after(df.parse(eDate));
            } catch (Exception ex) {
                s_log.severe("checkDates" + ex.getMessage(), ex);
                return true;
            }

        }
        return true;
    }

    /**
     * Collects the REP_GUID_KEY of every selected row into the model's delete list; an empty or
     * null selection clears both the flag and the list.
     */
    public void selectedReports(SelectionEvent event) {
        RichTable rTable = (RichTable)event.getComponent();
        ArrayList<String> delList = null;
        RowKeySet selectedRowKeys = rTable.getSelectedRowKeys();
        if (selectedRowKeys == null || selectedRowKeys.isEmpty()) {
            getUiModel().setRowSelected(false);
            getUiModel().setDelReportGuidList(null);
        } else {
            Iterator it = selectedRowKeys.iterator();
            HashMap reportObj = null;
            delList = new ArrayList<String>();
            String reportGuid = null;
            // Row data is read by moving the table's current row to each selected key, so the
            // original key is saved here and restored after the loop.
            Object oldRowKey = rTable.getRowKey();
            while (it.hasNext()) {
                Object rowKey = it.next();
                rTable.setRowKey(rowKey);
                reportObj = (HashMap)rTable.getRowData();
                reportGuid = (String)reportObj.get("REP_GUID_KEY");
                delList.add(reportGuid);
            }
            rTable.setRowKey(oldRowKey);
            getUiModel().setRowSelected(true);
            getUiModel().setDelReportGuidList(delList);
            
        }
    }
    
   
    /**
     * Removes the GUID from reportDBData, then removes the first table row with the same
     * REP_GUID_KEY; the break matters because removing shifts later indexes. A row without
     * REP_GUID_KEY throws NullPointerException at the equals call.
     */
    public void deleteReport(String reportGuid){
        reportDBData.remove(reportGuid);
        reportTableData = getUiModel().getReportTableData();
        for(int i =0; i< reportTableData.size();++i){
            HashMap row = (HashMap)reportTableData.get(i);
            String repGuid = (String)row.get("REP_GUID_KEY");
            if(repGuid.equals(reportGuid)){
                reportTableData.remove(i);
                break;
            }
        }
    }

   

    /**
     * Runs only on OK. The model's map and rows are loaded first because getStatus and
     * deleteReport(String) read these fields. Each non-null GUID is handled on its own: on success
     * it is removed locally, otherwise its errors are shown, and then the list is cleared and the
     * model reloaded. Any exception is logged at fine level and skips the refresh steps.
     */
    public void deleteReports(DialogEvent dialogEvent) {
        if (dialogEvent.getOutcome() == DialogEvent.Outcome.ok) {
            reportDBData = getUiModel().getReportDBData();
            reportTableData = getUiModel().getReportTableData();
            ArrayList<String> repGuidList = getUiModel().getDelReportGuidList();
            OracleConnection conn = null;
            try {
                // This one connection serves every execution stop and delete in the loop and is
                // closed in the finally block.
                conn = getConn();
                if (repGuidList !=null) {
                    ArrayList errList;
                    String repGuid = null;
                    for(Iterator iter = repGuidList.iterator(); iter.hasNext(); ){
                        repGuid = (String)iter.next();                 
                        if(repGuid != null){
                            errList = deleteExecutionsAndReport(conn, repGuid);
                            if(errList == null || errList.size() == 0){
                                deleteReport(repGuid); 
                            }else{
                                setError(errList);
                            } 

                        }
                    }
                    getUiModel().setDelReportGuidList(null);
                    getUiModel().initializeData();
                    clearTableSelection();
                    refreshPageComp();
                    AdfFacesContext.getCurrentInstance().addPartialTarget(getReportTable());
                    
                }
            } catch (Exception ex) {
                s_log.fine("deleteReports"+ex.getMessage(), ex);
            } finally {
                JDBCUtil.close(conn);
            }
        }
    }
    
    /**
     * Executions are stopped before deletion only when the cached status is IN_PROGRESS. A
     * SQLException on one execution is logged and the loop goes on to the next, so the returned
     * list holds only the failure from the report-row delete.
     */
    private ArrayList deleteExecutionsAndReport(OracleConnection conn, String reportGuid){
        ArrayList execution_ids = getExecutionIDs(conn, reportGuid);
        ArrayList errors = new ArrayList();
        // The status is read once from reportDBData, so deleteReports must have loaded that map
        // before this call.
        Report.Status status = getStatus(reportGuid);
        String execution_id = null;
        for(int i=0; i< execution_ids.size(); ++i ){
            try {
                execution_id = (String)execution_ids.get(i);
                if(Report.Status.IN_PROGRESS == status){
                    JobManager.instance().stopJobExecution(conn, execution_id);
                }
                
                // The caller's connection is reused for each execution.
                JobManager.instance().deleteJobExecution(conn, execution_id);
            } catch (SQLException ex) {
               s_log.severe("deleteJobsAndReport error " + ex.getMessage(), ex);
            }
        }
        
        if(errors.size() == 0){
            // deleteReport(String, ArrayList) appends the exception message on failure, which is
            // how the caller learns the row was not deleted.
            deleteReport(reportGuid, errors);
        }
       
        return errors;
    }
    
    /**
     * Opens and closes its own connection, separate from the caller's; the GUID is sent as hex
     * text and converted with hextoraw for the comparison.
     */
    private void deleteReport(String reportGuid,ArrayList errors){
        OracleConnection conn = null;
        PreparedStatement stmt = null;
        ResultSet result = null;
        try {
            conn = getConn();            
            stmt = conn.prepareStatement("delete from siebel_reports where report_guid=hextoraw(?)");
            
            stmt.setString(1, reportGuid);
            stmt.executeUpdate();
           
        } catch (Exception ex) {
            s_log.severe("deleteReport error " + ex.getMessage(), ex);
            errors.add(ex.getMessage());
        } finally {
            JDBCUtil.close(stmt, result);
            JDBCUtil.close(conn);
        }
    }

    /**
     * Returns UNKNOWN for a GUID missing from the map, so deleteExecutionsAndReport deletes that
     * report's executions without stopping them.
     */
    public Report.Status getStatus(String reportGuid) {
        Report report = reportDBData.get(reportGuid);
        if(report != null)
            return report.getStatus();
       
        s_log.fine("invalid reportGuid");
        return Report.Status.UNKNOWN;
    } 
    
    /**
     * Finds the executions of every job whose report_guid parameter equals the GUID; distinct
     * returns each execution once. On failure it logs and returns whatever was collected, possibly
     * an empty list.
     */
    private ArrayList getExecutionIDs(OracleConnection conn, String reportGuid) {
        PreparedStatement stmt = null;
        ResultSet result = null;
        ArrayList list = new ArrayList();
        try {
            stmt =
                conn.prepareStatement("SELECT distinct (ms.execution_id) AS execution_id " + 
                                      " from mgmt$job_execution_history ms, mgmt$jobs jobs, gc$job_parameters params" + 
                                      " WHERE jobs.job_id=params.job_id " + 
                                      " AND ms.job_id=jobs.job_id" + 
                                      " AND ms.job_id=params.job_id" + 
                                      " AND params.parameter_name='report_guid'" + 
                                      " AND params.scalar_value=?");
            stmt.setString(1, reportGuid);
            stmt.execute();
            result = stmt.getResultSet();
            while(result.next()){
                list.add(result.getString("execution_id"));
            }
        } catch (Exception ex) {
            s_log.severe("getExecutionIDs error " +ex.getMessage(), ex);
           
        }finally{
            JDBCUtil.close(stmt, result);
           
        }
        return list;
    }

   
   

    /**
     * On OK it creates the report, reloads the model, then re-renders the message areas, job
     * details and table. The popup bean is reset whatever the outcome, and initializePoup rebuilds
     * it on the next fetch.
     */
    public void onDialogAction(DialogEvent dialogEvent) {
         
        DialogEvent.Outcome outcome = dialogEvent.getOutcome();
        if (outcome == DialogEvent.Outcome.ok) {
            createReport();
            getUiModel().initializeData();
            clearTableSelection();
            AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("warningMessage"));
            AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("errorMessage"));
            AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("infoMessage"));
            AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("jobDetails"));
            AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("repTbl"));
        }
       getUiModel().setInfoBean(null);
       
    }

    public void initializePoup(PopupFetchEvent pe){
        
        getUiModel().initializeCreateBean();
        
    }


    /**
     * Loads stored error data for the model's error GUID and splits it with createSummaryTable
     * into "INFO" and "ERROR" lists; each show flag is true only when its list exists. Failures
     * become the page error message.
     */
    public void initializeErrorPopup(PopupFetchEvent pe){
        String repGuid = getUiModel().getErrorRepGuid();
        OracleConnection connection = null;
        try {
            connection = getConn();
            if(repGuid != null){
           
                HashMap errors = ReportUtil.retrieveErrorData(connection, repGuid);
                HashMap createSummaryTable = UIUtil.createSummaryTable(getBundle(), errors);
                ArrayList list = (ArrayList)createSummaryTable.get("INFO");
                if(list != null){
                    getUiModel().setPopupInfoList(list);
                    getUiModel().setShowInfoOnPopup(true);
                }else{
                    getUiModel().setShowInfoOnPopup(false);
                }
                
                list = (ArrayList)createSummaryTable.get("ERROR");
                if(list != null){
                    getUiModel().setPopupErrorList(list);
                    getUiModel().setShowErrOnPopup(true);
                }else{
                    getUiModel().setShowErrOnPopup(false);
                }
                

            }  
        } catch (Exception ex) {
            s_log.fine(ex.getMessage(), ex);
            getUiModel().setErrMsg(ex.getLocalizedMessage());
            getUiModel().setDisplayErr(true);
        } finally{
           JDBCUtil.close(connection);
        } 
    }
    
    /**
     * Saves the report only when validation returns no errors and no report of that name exists
     * for the target; otherwise the validation errors or a name-exists message go to the model.
     * Exceptions are shown as the page error.
     */
    public void createReport() {
        DiagCreateRepUiBean infoBean = getUiModel().getInfoBean();
        NLSUtil.getBundle(this.getLocale(), SiebelUiMsg.class.getName());
        ArrayList<String> errList = null;
        OracleConnection l_connection = null;
        try {
            l_connection = getConn();
            errList = infoBean.validateChanges(l_connection, getUiModel().getTarget()); 
            if(errList == null || errList.size() == 0){
               // The duplicate check is scoped to the current target, so the same name on another
               // target does not block creation.
               boolean cannotProceed= ReportUtil.getReportExist(l_connection, getUiModel().getInfoBean().getReportName(), getUiModel().getTarget());
                if(cannotProceed){
                    s_log.fine("Report with provided name exists.");
                    // This branch sets only the message text and not the display flag that
                    // setError and the catch block set.
                    getUiModel().setErrMsg(MessageFormat.format(PaUtil.getBundleString(UI_BUNDLE,
                                                                            "REPORT_NAME_EXISTS",
                                                                            TargetUtil.getLocale()), new String[]{getUiModel().getInfoBean().getReportName()}));
                    return;
                }
               getUiModel().handleConfirm();
               getUiModel().initializeData();
            }else{
                setError(errList);
            }
        } catch (Exception ex) {
            s_log.severe("Unable To create Report", ex);
            getUiModel().setErrMsg(ex.getMessage());
            getUiModel().setDisplayErr(true);
        }finally{
            JDBCUtil.close(l_connection);
        }
        
        
    }
    /**
     * The UI selection is cleared only when the model has no selected rows; the table and "ctb2"
     * are re-rendered either way.
     */
    private void clearTableSelection(){
        if(!getUiModel().isRowSelected()){
            UiModelUtil.clearTableUISelection(getReportTable());
          } 
            AdfFacesContext.getCurrentInstance().addPartialTarget( UIUtil.findComponentInRoot("repTbl"));
            AdfFacesContext.getCurrentInstance().addPartialTarget( UIUtil.findComponentInRoot("ctb2"));
    }
    
    public void setConn(OracleConnection conn) {
        this.conn = conn;
    }

    /**
     * Each call fetches a new connection and replaces the field; the caller owns it and must close
     * it, as every caller here does in a finally block.
     */
    public OracleConnection getConn() throws SQLException {
        conn = TargetUtil.getConnection();
        return conn;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    /**
     * Falls back to TargetUtil's locale on first use and caches it.
     */
    public Locale getLocale() {
        if (locale == null) {
            locale = TargetUtil.getLocale();
        }
        return locale;
    }

    public void setBundle(ResourceBundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Loads UI_BUNDLE for the current locale once and caches it.
     */
    public ResourceBundle getBundle() {
        if (bundle == null) {
            bundle = NLSUtil.getBundle(getLocale(), UI_BUNDLE);
        }
        return bundle;
    }

    /**
     * Joins the messages through prepareMessage into one model error, turns on its display and
     * re-renders the error area.
     */
    private void setError(ArrayList<String> list){
        String messages =
            UIUtil.prepareMessage(list);
        getUiModel().setErrMsg(messages);
        getUiModel().setDisplayErr(true);
        AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("errorMessage"));
       
    }
    

    /**
     * Compares each row's status text with the localized IN_PROGRESS string. On the first match it
     * sets the poll to 10000 ms and clears the model's map and rows so they are rebuilt, then
     * returns. With no match the interval becomes -1, and if either copy is null the interval is
     * left alone.
     */
    public void pollingMethod(PollEvent pollEvent) {
        reportDBData = getUiModel().getReportDBData();      
        reportTableData = getUiModel().getReportTableData();
        if(reportDBData != null && reportTableData != null){
            HashMap map = null;
            String reportStatus = null;
            for(Iterator iter = reportTableData.iterator(); iter.hasNext(); ) {
                map = (HashMap)iter.next();
                reportStatus = (String)map.get("STATUS_COL_KEY");
                // The match is on localized text, so the status column must hold the string from
                // the same bundle and locale.
                if (PaUtil.getBundleString(UI_BUNDLE, "IN_PROGRESS",
                                       getLocale()).equals(reportStatus)) {
                    ((RichPoll)pollEvent.getComponent()).setInterval(10000);
                    getUiModel().setReportDBData(null);
                    getUiModel().setReportTableData(null);                
                    return;
                }
            }
            ((RichPoll)pollEvent.getComponent()).setInterval(-1);
        }
    }

    public String getInfoMsg() {
        return m_infoMsg;
    }

    public void setExecId(String execId) {
        this.execId = execId;
    }

    public String getExecId() {
        return execId;
    }

    public void setReportTable(RichTable reportTable) {
        this.reportTable = reportTable;
    }

    public RichTable getReportTable() {
        return reportTable;
    }

    /**
     * Builds the delete confirmation. With one selected row it appends the row's NAME_COL_KEY
     * value; otherwise it appends the count and the REPORTS text, for example a count of 3 gives
     * the confirm text, " 3 " and the plural text. A count of 0 also takes this branch, and the
     * popup bean is reset in both branches.
     */
    public String getPrintSelectedReportNames(){
        RowKeySet selectedReps = getReportTable().getSelectedRowKeys();
        Iterator selectedRepIter = selectedReps.iterator();
        int i = selectedReps.getSize();

        if (i == 1) {
            getReportTable().getRowKey();
            HashMap reportObj =
                (HashMap)getReportTable().getRowData(selectedRepIter.next().hashCode());
            String reportGuid =
                (String)reportObj.get("NAME_COL_KEY");
            getUiModel().setInfoBean(null);
            return PaUtil.getBundleString("oracle.sysman.pa.siebel.ui.rsc.SiebelUiMsg",
                                          "DELREP_CONFIRM",
                                         getLocale()) +
                " " + reportGuid;
           } else { 
            getUiModel().setInfoBean(null);
            return PaUtil.getBundleString("oracle.sysman.pa.siebel.ui.rsc.SiebelUiMsg",
                                      "DELREP_CONFIRM",
                                      getLocale()) +
            " " + i + " " +
            PaUtil.getBundleString("oracle.sysman.pa.siebel.ui.rsc.SiebelUiMsg",
                                    "REPORTS",
                                    getLocale()); 
       }
    }


   

    /**
     * Clears the table selection each time this property is read and always returns true.
     */
    public boolean isRefresh() {
        clearTableSelection();
        return true;
    }


    /**
     * Stores the chosen server in the popup bean and rebuilds its component list for that server.
     */
    public void refreshCompList(ValueChangeEvent valueChangeEvent) {
        getUiModel().getInfoBean().setSelectedSiebelServer((String)valueChangeEvent.getNewValue());
        getUiModel().getInfoBean().prepareCompList();
        return;
    }
}
