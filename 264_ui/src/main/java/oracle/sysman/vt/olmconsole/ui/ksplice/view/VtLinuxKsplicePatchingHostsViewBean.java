/*
 * Handles the actions of a Ksplice hosts page and submits Ksplice refresh-collection jobs. The
 * search, reset and status-filter handlers change search state on the page-flow-scoped hosts bean,
 * then call populateLPHTable to reinitialise it and re-render the search panel and the hosts
 * table. The refresh flow has two steps: handleRefreshBtnSubmit checks that table rows are
 * selected and opens a popup, and handleRefreshSubmitJob submits one job per selected host. The
 * submit method then stores job-confirmation data in the inter-page message bean and returns a
 * dialog outcome. Host names always come from the table's selected rows through getHostList.
 */
package oracle.sysman.vt.olmconsole.ui.ksplice.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.olmconsole.ui.ksplice.model.VtLinuxKspliceHosts;
import oracle.sysman.vt.olmconsole.ui.util.VtOlmconsoleUiUtils;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Holds no instance fields, so all search state lives in the bean stored at
 * "pageFlowScope.vt_linux_ksplicePatchingHosts".
 */
public class VtLinuxKsplicePatchingHostsViewBean
{

  private static final Logger m_logger = Logger.getLogger(VtLinuxKsplicePatchingHostsViewBean.class);

  /**
   * These ids are used both for partial-page triggers and for findComponent, so they must match
   * the component ids on the page.
   */
  public static final String SRCH_PANEL_ID = "emT:pgsrch";
  private static final String LINUX_PATCHING_HOSTS_TABLE_ID = "emT:AHPC:lphTab";
  private static final String KSPLICE_REFRESH_JOB_TYPE = "KspliceRefreshCollections";
  private static final String KSPLICE_REFRESH_JOB_DESC = "Ksplice Refresh Collections";
  private static final String REFRESH_COLLECTION_POPUP_ID = "emT:AHPC:refreshKspliceCollection";

  public void handleHostNameSubmit(ActionEvent ae)
  {
    if(ae != null)
    {
    VtLinuxKsplicePatchingHostsBean bean =
      (VtLinuxKsplicePatchingHostsBean)EMObjectUtil.getEMObject("pageFlowScope.vt_linux_ksplicePatchingHosts");
    
    // Advanced-search fields are cleared before the search type is set to "1"; the advanced and
    // reset handlers use "2" and do not clear them this way.
    bean.resetASF();
    bean.setSearchType("1");
    populateLPHTable(bean);
    }
    else
    {
      // A null event only logs a severe message; the new Exception is passed so the log records
      // the stack trace.
      m_logger.severe("Unexpected null ActionEvent!",new Exception());
    }
  }

  public void handleAdvanceSubmit(ActionEvent ae)
  {
    if(ae != null)
    {
    VtLinuxKsplicePatchingHostsBean bean =
      (VtLinuxKsplicePatchingHostsBean)EMObjectUtil.getEMObject("pageFlowScope.vt_linux_ksplicePatchingHosts");
    
    bean.setSearchType("2");

    populateLPHTable(bean);
    }
    else
    {
      m_logger.severe("Unexpected null ActionEvent!",new Exception());
    }
  }

  public void handleResetSubmit(ActionEvent ae)
  {
    if(ae != null)
    {
    VtLinuxKsplicePatchingHostsBean bean =
      (VtLinuxKsplicePatchingHostsBean)EMObjectUtil.getEMObject("pageFlowScope.vt_linux_ksplicePatchingHosts");

    // Unlike the advanced handler, this resets the whole bean before choosing search type "2".
    bean.resetBean();
    bean.setSearchType("2");
    populateLPHTable(bean);
    }
    else
    {
      m_logger.severe("Unexpected null ActionEvent!",new Exception());
    }
  }
  
  public void handleKspliceStatusASFVisible(ActionEvent ae)
  {
    if(ae != null)
    {
      VtLinuxKsplicePatchingHostsBean bean = (VtLinuxKsplicePatchingHostsBean)EMObjectUtil.getEMObject("pageFlowScope.vt_linux_ksplicePatchingHosts");
      
      // Flips the filter's visibility and sets its status to -1 in both directions, so the table
      // is rebuilt with that value whether the filter is shown or hidden.
      bean.setIsKspliceStatusASFVisible(!bean.getIsKspliceStatusASFVisible());
      bean.setKspliceStatus(-1);
      populateLPHTable(bean);
    }
    else
    {
      m_logger.severe("Unexpected null ActionEvent!",new Exception());
    }
  }

  public void handleKernelStatusASFVisible(ActionEvent ae)
  {
    if(ae != null)
    {
      VtLinuxKsplicePatchingHostsBean bean = (VtLinuxKsplicePatchingHostsBean)EMObjectUtil.getEMObject( "pageFlowScope.vt_linux_ksplicePatchingHosts");
    
      bean.setIsKernelStatusASFVisible(!bean.getIsKernelStatusASFVisible());
      bean.setKernelStatus(-1);
      populateLPHTable( bean );
    }
    else
    {
      m_logger.severe("Unexpected null ActionEvent!",new Exception());
    }
      
  }
  
  public void handleUserSpaceStatusASFVisible(ActionEvent ae)
  {
    if(ae != null)
    {
      VtLinuxKsplicePatchingHostsBean bean = (VtLinuxKsplicePatchingHostsBean)EMObjectUtil.getEMObject( "pageFlowScope.vt_linux_ksplicePatchingHosts");
    
      bean.setIsUserSpaceStatusASFVisible(!bean.getIsUserSpaceStatusASFVisible()); 
      bean.setUserSpaceStatus(-1);
      populateLPHTable(bean);
    }
    else
    {
      m_logger.severe("Unexpected null ActionEvent!",new Exception());
    }
  }

  /**
   * The order matters: bean.init() runs first, so the partial triggers re-render the panel and
   * table from the bean's updated state.
   */
  private void populateLPHTable(VtLinuxKsplicePatchingHostsBean bean)
  {
    bean.init();
    VtOlmconsoleUiUtils.doPartialTrigger(SRCH_PANEL_ID);
    VtOlmconsoleUiUtils.doPartialTrigger(LINUX_PATCHING_HOSTS_TABLE_ID);
  }
  
  public void handleRefreshBtnSubmit(ActionEvent ae)
  {
    if(ae != null)
    {
      List<String> hostList = getHostList(LINUX_PATCHING_HOSTS_TABLE_ID);
      // Only the first element is checked for null, so a selection whose first row has a null host
      // name is treated the same as an empty selection.
      if(hostList.size() == 0 || hostList.get(0) == null)
      {
        VtOlmconsoleUiUtils.showPageLevelErrorMesaage("VT_LINUX_KSPLICE_REMOVE_KERNEL_PATCHES_NO_ROWS_SELECTED_FAILURE_SUMMARY", "VT_LINUX_KSPLICE_HOSTS_NO_ROWS_SELECTED_ERROR");
      }
      else
      {
        VtOlmconsoleUiUtils.showPopup(REFRESH_COLLECTION_POPUP_ID);
      }
    }
    else
    {
      m_logger.severe("Unexpected null ActionEvent!",new Exception());
    }
  }
  
  public void jobConfirmationDialogListener(ReturnEvent returnEvent) {   
    
    try {      
      // Any navigation failure is caught and shown as an error dialog instead of being thrown to
      // the framework.
      VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);        
    } catch(Exception ex) {
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                    VtCentralUiUtil.getVtCentralUIRsc(),
                                    "VT_JOB_CONFIRM_NAV_ERROR_SUMM",
                                    "VT_JOB_CONFIRM_NAV_ERROR_DET");
    }
  }
  
  
  /**
   * Returns null to stay on the page when nothing is selected; otherwise it returns the dialog
   * outcome that opens the job confirmation.
   */
  public String handleRefreshSubmitJob()
  {
    
    Job job = null;    
    Connection conn= null;
    String jobName;
    try
    {
      VtLinuxKsplicePatchingHostsBean bean = (VtLinuxKsplicePatchingHostsBean)EMObjectUtil.getEMObject( "pageFlowScope.vt_linux_ksplicePatchingHosts");
      List<String> hostList = getHostList(LINUX_PATCHING_HOSTS_TABLE_ID);
      
      if(hostList.size() == 0 || hostList.get(0) == null)
      {
        VtOlmconsoleUiUtils.showPageLevelErrorMesaage("VT_LINUX_KSPLICE_REMOVE_KERNEL_PATCHES_NO_ROWS_SELECTED_FAILURE_SUMMARY", "VT_LINUX_KSPLICE_HOSTS_NO_ROWS_SELECTED_ERROR");
        return null;
      }
      
      String jobSucceededStr = "The job to perform Refrech Collections has been submitted successfully.";
      conn = bean.getConnection(); 
      // One base name is made per submission, and each host's job gets the suffix "_0", "_1" and
      // so on from the loop index.
      jobName = createJobName();
      Integer index = 0;
      for(String hostName:hostList)
      {
        String jobName_temp = jobName + "_"+index.toString();
        job = Job.createForNew(jobName_temp, KSPLICE_REFRESH_JOB_TYPE, KSPLICE_REFRESH_JOB_DESC);      
        JobTarget target = new JobTarget(hostName, "host");      
        job.addTargets(Collections.singletonList(target));
    
        Schedule adminSchedule = new Schedule();    
        job.setSchedule(adminSchedule);  
             
        // The commit follows each submission, so if a later host fails, the jobs already submitted
        // stay committed.
        JobManager.instance().submitJob(conn,job);    
        conn.commit();
        
        
        EMJobInfoBean jobInfoBean = new EMJobInfoBean();  
        jobInfoBean.setJobID(job.getExecutionId()); 
        // The confirmation uses the base name without the index suffix. Each pass overwrites the
        // same inter-page parameters, so only the last host's confirmation data remains.
        jobInfoBean.setJobName(jobName); 
        setupVtJobConfirmationDialogData(hostName,jobInfoBean,jobSucceededStr);
        index++;        
        Thread.sleep(100L);
      }         
    }
    catch(Exception e)
    {
      // Every failure is logged and rethrown as EMSystemException, including an
      // InterruptedException from the sleep. The finally block still closes the connection.
      m_logger.severe("Unexpected Error in handleRefreshSubmitJob: ", e);
      throw new EMSystemException(MessageType.ERROR,
                                  new LocalizedMessage("An error was encountered while attempting to refresh Ksplice Collectionss. Please see logs for detail."), 
                                  new LocalizedMessage("Refresh Ksplice Collections failed"), e);     
    }
    finally
    {
      if(conn != null)
      {
        try
        {
          conn.close(); 
        }
        catch(SQLException ignored) 
        {
          m_logger.severe("Unable to close connection!", ignored);
        }
              
      }
    }
    
    // Reached only when no exception was thrown, so on failure the popup is not hidden here.
    VtOlmconsoleUiUtils.hidePopup(REFRESH_COLLECTION_POPUP_ID);
    
    return "dialog:goto_vt-job-confirm";
  }
  
  /**
   * Builds a name of the form day_month_year-hour_minute_second. Numbers are not zero-padded, so
   * minute 7 appears as "7". Two submissions in the same second get the same base name.
   */
  private String createJobName()
  {
    StringBuilder name = new StringBuilder("Ksplice_Refresh_Collections");
    name.append("-");
    Calendar cal = Calendar.getInstance(EMExecutionContext.getExecutionContext().getLocale());
    name.append(cal.get(Calendar.DAY_OF_MONTH) + "_");
    // Calendar months are zero-based, so 1 is added; for example, March (2) is written as 3.
    name.append((cal.get(Calendar.MONTH) + 1) + "_");
    name.append(cal.get(Calendar.YEAR) + "-");
    name.append(cal.get(Calendar.HOUR_OF_DAY) + "_");
    name.append(cal.get(Calendar.MINUTE) + "_") ;
    name.append(cal.get(Calendar.SECOND)) ;   
    return name.toString(); 
  }
  /**
   * This method sets data to navigate to job confirmation page.
   *
   * @param hostName
   * @param jobInfoBean
   * @param jobSubmitString
   */
  public void setupVtJobConfirmationDialogData(String hostName,EMJobInfoBean jobInfoBean, String jobSubmitString)
  {
  
    /* set the navigation details for subsequent navigation to job activity page */
    setNavDetails(hostName,"host");

    // set the parameters for job confirmation data
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    // The parameters map itself is passed in, and the next statement then stores this object
    // inside that same map.
    VtJobConfirmationData jobData = new VtJobConfirmationData(jobSubmitString, 
                                              "navigateToLogicalActivity", 
                                              ipmBean.getParams(),
                                              VtCentralUiUtil.getJobPageUrlByJobName(jobInfoBean.getJobName(), false));
    
    // The confirmation data is stored under the key "jobConfirmDataInput".
    ipmBean.getParams().put("jobConfirmDataInput", jobData);
  }

  private void setNavDetails(String targetName,String targetType){
    
    // This resolves the bean through the "sdk_ipmbean" variable, while the caller uses
    // getCurrentInstance().
    InterPageMessageBean ipmBean = (InterPageMessageBean)AdfUtil.resolveVariable("sdk_ipmbean");
    
    // These puts replace the type, target and activity-type values from any earlier call, so only
    // the latest target remains.
    ipmBean.getParams().put("type", targetType);
    ipmBean.getParams().put("target", targetName);
    ipmBean.getParams().put("sdk_navi_param_activity_type", "");
    
  }
  
  
  private List<String> getHostList(String tabelId)
  {
   
    // Returns null when no component matches the id; in that case the method returns an empty
    // list.
    RichTable richTable = (RichTable)FacesContext.getCurrentInstance().getViewRoot().findComponent(tabelId);
    List<String> hostList = new ArrayList<String>();
    if(richTable != null)
    {
       RowKeySet selectedRowKeys =  richTable.getSelectedRowKeys();
       for (Iterator i = selectedRowKeys.iterator(); i.hasNext(); ) 
       {  
          Object rowKey = i.next();           
          // Setting the row key moves the table's current row to each selected row in turn, and
          // getRowData reads that row. The cast requires the table's rows to be
          // VtLinuxKspliceHosts.
          richTable.setRowKey(rowKey);
          String model = ((VtLinuxKspliceHosts)richTable.getRowData()).getHostName();        
          hostList.add(model);
       }
    
    }
    return hostList;
  }

}
