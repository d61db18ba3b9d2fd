/*
 * Backs the confirmation and submission pages for guest VM admin actions such as start, stop,
 * power off, restart, suspend and resume. initializeData runs after construction and reads the
 * selected targets and action from the inter-page message bean. It puts guest VM targets into
 * useList and all other targets into ignoreList, and turns on the submit button once any guest VM
 * is found. For a start of exactly one guest VM on an OVM Manager older than 3.2.1, it also builds
 * the list of virtual servers offered for the start, using repository queries on flat target
 * membership and the VM software config table. Each job method opens a virtualization context,
 * submits one job through the admin operation manager, hands the connection and job to transaction
 * handling, rolls back and rethrows on failure, and removes the context in a finally block.
 */
package oracle.sysman.vt.central.ui.target.gvm.model;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.VirtualizationManagerFactory;
import oracle.sysman.sdkImpl.vt.service.common.util.VCAction;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.central.ui.target.JobConfirmMessageUtil;
import oracle.sysman.vt.central.ui.target.JobExecutionData;
import oracle.sysman.vt.central.ui.util.VCCommonUtil;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * A class used to make the perform the admin operations on the guest vms (i.e Start/Stop/Pause/Resume)
 */
public class GvmAdminOperationsModelBean
{
  /**
   * Targets passed in under SELECTED_TARGET; initializeData replaces this reference with the
   * passed list rather than copying into it.
   */
  private List<VTTarget>  selectedVCTargets = new ArrayList<VTTarget>();
  /**
   * Selected targets whose type is not oracle_vm_guest; filled by initializeData and otherwise
   * reached only through its getter and setter.
   */
  private List<VTTarget>  ignoreList = new ArrayList<VTTarget>();
  /**
   * Selected guest VM targets. Its size picks the confirmation text form, and when it holds
   * exactly one target the server list for a start is built from that entry.
   */
  private List<VTTarget>  useList = new ArrayList<VTTarget>();
  /**
   * Starts false. initializeData sets it true as soon as one guest VM is found, and sets it back
   * to false when a needed server list cannot be built.
   */
  private boolean         renderSubmitButton = false;
  /**
   * Results of submitted jobs, set through the setter; the per-row getters read rows of jobTable
   * as JobExecutionData.
   */
  private List<JobExecutionData> jobExeData;
  private String selectedAction;
  private String returnOutcome = null;
  private String target;
  private String type;
  private String submitPageView = "submitPageView";
  /**
   * Bound table whose current row is read by getTargetTypeForCurrentJob and
   * getSubmitStatusForCurrentJob, so those getters need it bound and positioned on a row.
   */
  private RichTable jobTable;
  /**
   * Maps each of the five oracle_vm_ target types to the message key of its display name; filled
   * once by the static block below.
   */
  private static Map<String, String> targetTypeToNLSIDMap = new HashMap<String, String>();
  private static String CLASS_NAME = GvmAdminOperationsModelBean.class.getName();
  private final static Logger LOGGER = Logger.getLogger(CLASS_NAME);
  /**
   * Server chosen for a start; preset by initVSList or initializeData and passed on as the server
   * name for startGvm.
   */
  private String selectedVS = null;
  /**
   * Server names offered for a start; it becomes an empty list whenever the server list path is
   * not taken.
   */
  private List<String> vsList = null;
  /**
   * Set by initVSList when the guest VM has no OVM Manager parent, in which case the list it
   * returns is null.
   */
  private boolean isVsListNull = false;
  /**
   * True when the OVM Manager of the first guest VM reports 3.2.1 or later. If the version lookup
   * throws, it keeps its previous value, which is false on a new bean, so the server list path is
   * taken.
   */
  private boolean greateOrEqualOVM321;

  /**
   * Message key for the entry that does not name a server. Its translated text is both put into
   * the list and compared against in startGvm.
   */
  private static final String ANY_VS_IN_VSP = "ANY_VS_IN_VSP";

  static
  {
    GvmAdminOperationsModelBean.targetTypeToNLSIDMap.put("oracle_vm_manager", "OVM_MANAGER_TARGET_TYPE");
    GvmAdminOperationsModelBean.targetTypeToNLSIDMap.put("oracle_vm_zone", "ZONE_TARGET_TYPE");
    GvmAdminOperationsModelBean.targetTypeToNLSIDMap.put("oracle_vm_server_pool", "VSP_TARGET_TYPE");
    GvmAdminOperationsModelBean.targetTypeToNLSIDMap.put("oracle_vm_server", "VS_TARGET_TYPE");
    GvmAdminOperationsModelBean.targetTypeToNLSIDMap.put("oracle_vm_guest", "GVM_TARGET_TYPE");
  }
  
  /**
   * Method to populate the necessary data required for the VC admin operations 
   * selectedVCTargets : This list is populated from the UI and contains the list of targets that were selected by the user
   * selectedAction: The action that the user tries to perform
   */
  @PostConstruct
  public void initializeData()
  {
      //reset the states
      this.selectedVS = null;
      // Cleared first so that another call starts from no server list, no selection and no null
      // flag.
      this.vsList = null;
      this.isVsListNull = false;
      
      InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
      // The unchecked cast expects the caller to have stored a List of VTTarget under
      // SELECTED_TARGET.
      setSelectedVCTargets((List<VTTarget>) ipmBean.getParams().get("SELECTED_TARGET"));
      
      // The action is kept as its enum name string; a missing SELECTED_ACTION entry makes toString
      // throw a NullPointerException here.
      setSelectedAction(((VCAction) ipmBean.getParams().get("SELECTED_ACTION")).toString());
      
      //split the list of targets into 2 parts
      //the list of targets that are of type GuestVm
      //and the list of targets that are not of type GuestVM
      if(VCCommonUtil.isNotEmptyList(this.getSelectedVCTargets()))
      {
          for(int i=0; i < this.selectedVCTargets.size(); i++)
          {
              // Only the exact type string oracle_vm_guest counts. Selecting one guest VM and one
              // server puts the VM in useList and the server in ignoreList.
              if(false == this.selectedVCTargets.get(i).getTargetType().equals("oracle_vm_guest"))
              {
                  ignoreList.add(this.selectedVCTargets.get(i));
              }
              else
              {
                  useList.add(this.selectedVCTargets.get(i));
                  // Set inside the loop, so one guest VM among any number of other targets is
                  // enough to show the button.
                  setRenderSubmitButton(true); //render the submit button only if there is an item in the useList
              }
          }
      }
      
    
     List<VTTarget> targetList = getUseList();
     String firstTargetName = null;
     String firstTargetType = null;
     
     // Only the first guest VM is used to read the manager version, so all selected VMs are
     // handled as if on a manager of that version.
     if(targetList != null && !targetList.isEmpty() && targetList.get(0) != null) {
         firstTargetName = targetList.get(0).getTargetName();
         firstTargetType = targetList.get(0).getTargetType();
         initOvmVersion(firstTargetName, firstTargetType);
     }
     
     //for OVM versions older than 3.2.1: init vsList
     
     if(!greateOrEqualOVM321 && VCAction.START_GUEST_VM.equals(VCAction.getVCAction(this.selectedAction)) && getUseListSize()== 1) {
         
         // Reached only when the manager is older than 3.2.1, the action is START_GUEST_VM and
         // exactly one guest VM is selected; in every other case vsList becomes an empty list so
         // the page still gets a non-null list.
         vsList = initVSList();
         
         // isVsListNull is tested first because vsList is null in that case. Either a null or an
         // empty list hides the submit button and shows an error dialog instead.
         if(isVsListNull || vsList.size() <= 0) {
             this.setRenderSubmitButton(false);
             String msg = VCCommonUtil.getMsgFromRscBundle("START_GUEST_VM_GET_VS_ERROR");
             AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msg, msg,
                     true); 
         } else {
             // Keeps a selection already made by initVSList, such as the VM's current server or
             // the any-server entry; otherwise the first entry of the list becomes the default.
             if(VCCommonUtil.isEmptyString(this.getSelectedVS())) {
                this.selectedVS = vsList.get(0);  
             }
         }
     } else {
         vsList = new ArrayList<String>(); 
     }
  }
  
  /**
   * Method that returns the NLS text for the selected action
   * @return
   */
  public String getNLSAction()
  {
    // The action's enum name string doubles as the message key for its display text.
    return (VtCentralUiUtil.getVtCentralUIMsg(this.selectedAction));
  }
 
  /**
   * Method that returns the name of the button to be displayed for Confirmation and Submit Buttons
   * @return
   */
  
  public String getComandButtonName()
  {
      return(JobConfirmMessageUtil.getCommandButtonLabel(this.selectedAction));
  }
  
  
  /**
   * Method that returns the number of targets that will be operated on
   * @return
   */
  public int getUseListSize()
  {
      // Falls back to 0 whenever VCCommonUtil.isNotEmptyList rejects the list.
      if(VCCommonUtil.isNotEmptyList(useList))
      {
          return(useList.size());
      }
      return(0);
  }
  
  /**
   * Method that returns the text that is displayed on top of the confirmation page
   * @return
   */
  public String getConfirmationPageText()
  {
      // The single form fills three placeholders: button label, guest VM label and the VM's name.
      // The plural form fills only the first two. An empty useList leaves the text empty.
      String pageText = "";
      if(useList.size() == 1)
      {
          pageText += VtCentralUiUtil.getVtCentralUIMsg("VT_CENTRAL_CONFIRMATION_PAGE_TEXT_TARGET", new String[] {getComandButtonName(), VtCentralUiUtil.getVtCentralUIMsg("GUEST_VM_FOR_CONFIRMATION_PAGE"), useList.get(0).getTargetName()});
      }
      else if(useList.size() > 1)
      {
          pageText += VtCentralUiUtil.getVtCentralUIMsg("VT_CENTRAL_CONFIRMATION_PAGE_TEXT_TARGETS", new String[] {getComandButtonName(), VtCentralUiUtil.getVtCentralUIMsg("GUEST_VMS_FOR_CONFIRMATION_PAGE")});
      }
      return(pageText);
  }

  /**
   * Method that returns the nlsid for the correspinding oracle_vm_ type
   * @return
   */
  public String getTargetTypeForCurrentJob()
  {
      // Reads the row the table is currently on; a target type missing from the map gives a null
      // message key.
      JobExecutionData jobExeData = (JobExecutionData)jobTable.getRowData();
      String nlsKey = GvmAdminOperationsModelBean.targetTypeToNLSIDMap.get(jobExeData.getTargetType());
      return(VtCentralUiUtil.getVtCentralUIMsg(nlsKey));
  }
  
  /**
   * Method that returns the status of the submit operation for each job (i.e Success/Failure) of the selected target.
   */
  public String getSubmitStatusForCurrentJob()
  {
     JobExecutionData jobExeData = (JobExecutionData) jobTable.getRowData();
     // The submit flag on each row alone picks between the success and failure messages.
     if(jobExeData.isSubmitFlag() == true)
     {
         return(VtCentralUiUtil.getVtCentralUIMsg("JOB_SUBMIT_SUCCESS"));
     }
     else
     {
         return(VtCentralUiUtil.getVtCentralUIMsg("JOB_SUBMIT_FAILURE"));
     }
     
  }
  
  /**
   * Method that sets the list that contains the targets for which the operation is performed.
   * @param selectedVCTargets
   */
  public void setSelectedVCTargets(List<VTTarget> selectedVCTargets)
  {
    this.selectedVCTargets = selectedVCTargets;
  }

  /**
   * Method that returns the list of targets that the admin operation is performed on
   * @return
   */
  public List<VTTarget> getSelectedVCTargets()
  {
    return selectedVCTargets;
  }

  /**
   * Method that sets the VC action
   * @param selectedAction
   */
  public void setSelectedAction(String selectedAction)
  {
      this.selectedAction = selectedAction;
  }

  /**
   * Method that returns the nlsid for the currently executed action
   * @return
   */
  public String getSelectedAction()
  {
      return selectedAction;
  }

  public void setTarget(String target)
  {
      this.target = target;
  }

  public String getTarget()
  {
      return target;
  }

  public void setType(String type)
  {
      this.type = type;
  }

  public String getType()
  {
      return type;
  }
  
  /**
   * Method to invoke the start operation on OVMAdminOperationsManager
   * @param gvmTargetName
   * @param gvmTargetType
   * @param vsTargetName
   * @return
   * @throws Exception
   */
  public JobExecution startGvm(String gvmTargetName, String gvmTargetType, String vsTargetName) throws Exception{
     Connection conn = null;
     String methodName = "startGvm()";
     JobExecution jobExecution = null;
     try{
          conn = VtCentralUiUtil.initVirtualizationContext();
          // A null server name, or the translated any-server text, uses the two-argument start
          // call with no server; any other value is passed as the server to start on. Because the
          // comparison uses the translated text, the value must come from the same message bundle
          // as the list.
          if((vsTargetName == null) || (vsTargetName.equals(VtCentralUiUtil.getVtCentralUIMsg(ANY_VS_IN_VSP)))) {
              jobExecution = (JobExecution)VirtualizationManagerFactory.getOVMAdminOperationManager().startGuestVM(gvmTargetName, gvmTargetType);
              // performTransactionManagement receives the connection from
              // initVirtualizationContext together with the submitted job.
              VtCentralUiUtil.performTransactionManagement(conn, jobExecution, methodName);
          } else {
              jobExecution = (JobExecution)VirtualizationManagerFactory.getOVMAdminOperationManager().startGuestVM(gvmTargetName, gvmTargetType, vsTargetName);
              VtCentralUiUtil.performTransactionManagement(conn, jobExecution, methodName);
          }
      }
      catch(Exception e)
      {
          LOGGER.severe("startGvm(): Error occured while trying to start the GVM" + gvmTargetName, e);
          //peform DB Rollback
          VtCentralUiUtil.performRollback(conn, methodName);
          // Wraps the cause in one checked Exception with a job-specific message, so callers get
          // the original failure as its cause.
          throw new Exception("Error submitting start guest vm job", e);
      }
      finally{
          // Runs on success and failure alike, so the context opened at the start is removed
          // before the method returns or throws.
          VtCentralUiUtil.removeVirtualizationContext();
      }
      return jobExecution;	
  }
  
  /**
   * Method to invoke the stop operation on OVMAdminOperationsManager
   * @param gvmTargetName
   * @param gvmTargetType
   * @return
   * @throws Exception
   */
  public JobExecution stopGvm(String gvmTargetName, String gvmTargetType) throws Exception{
    Connection conn = null;
    String methodName = "stopGvm()";

    try{
        conn = VtCentralUiUtil.initVirtualizationContext();
        // Same sequence as startGvm but with no server choice: open context, submit, hand to
        // transaction management, and roll back and rethrow on error.
        JobExecution jobExecution = (JobExecution)VirtualizationManagerFactory.getOVMAdminOperationManager().stopGuestVM(gvmTargetName, gvmTargetType);
        VtCentralUiUtil.performTransactionManagement(conn, jobExecution, methodName);
        return jobExecution;
    }
    catch(Exception e)
    {
        LOGGER.severe("stopGvm(): Error occured while trying to stop the GVM" + gvmTargetName, e);
        //peform DB Rollback
        VtCentralUiUtil.performRollback(conn, methodName);
        throw new Exception("Error submitting stop guest vm job", e);
    }
    finally{
        VtCentralUiUtil.removeVirtualizationContext();
    }

  } 
  
  /**
   * Method to invoke the power off operation on OVMAdminOperationsManager
   * @throws Exception
   */
  public JobExecution powerOffGvm(String gvmTargetName, String gvmTargetType) throws Exception{
    Connection conn = null;
    String methodName = "powerOffGvm()";
        
    try{
        conn = VtCentralUiUtil.initVirtualizationContext();
        // Power off is submitted as its own job type through the same manager, with the same
        // rollback and cleanup steps.
        JobExecution jobExecution = (JobExecution)VirtualizationManagerFactory.getOVMAdminOperationManager().powerOffGuestVM(gvmTargetName, gvmTargetType);
        VtCentralUiUtil.performTransactionManagement(conn, jobExecution, methodName);
        return jobExecution;
    }
    catch(Exception e)
    {
        LOGGER.severe("powerOffGvm(): Error occured while trying to power off the GVM" + gvmTargetName, e);
        //peform DB Rollback
        VtCentralUiUtil.performRollback(conn, methodName);
        throw new Exception("Error submitting power off guest vm job", e);
    }
    finally{
        VtCentralUiUtil.removeVirtualizationContext();
    }
  }  
  
  /**
   * Method to invoke the restart operation on OVMAdminOperationsManager
   * @throws Exception
   */
  public JobExecution restartGvm(String gvmTargetName, String gvmTargetType) throws Exception{
    Connection conn = null;
    String methodName = "restartGvm()";
        
    try{
        conn = VtCentralUiUtil.initVirtualizationContext();
        // Restart goes through its own manager call rather than as separate stop and start jobs.
        JobExecution jobExecution = (JobExecution)VirtualizationManagerFactory.getOVMAdminOperationManager().restartGuestVM(gvmTargetName, gvmTargetType);
        VtCentralUiUtil.performTransactionManagement(conn, jobExecution, methodName);
        return jobExecution;
    }
    catch(Exception e)
    {
        LOGGER.severe("restartGvm(): Error occured while trying to restart the GVM" + gvmTargetName, e);
        //peform DB Rollback
        VtCentralUiUtil.performRollback(conn, methodName);
        throw new Exception("Error submitting restart guest vm job", e);
    }
    finally{
        VtCentralUiUtil.removeVirtualizationContext();
    }
  }  

  /**
   * Method to invoke the stopAndStart operation on OVMAdminOperationsManager
   * @throws Exception
   */
  @Deprecated
  public JobExecution stopAndStartGvm(String gvmTargetName, String gvmTargetType) throws Exception{
    Connection conn = null;
    String methodName = "stopAndStartGvm()";
        
    try{
        conn = VtCentralUiUtil.initVirtualizationContext();
        // Submits the combined stop-and-start as a single job; kept alongside restartGvm and
        // marked deprecated.
        JobExecution jobExecution = (JobExecution)VirtualizationManagerFactory.getOVMAdminOperationManager().stopAndStartGuestVM(gvmTargetName, gvmTargetType);
        VtCentralUiUtil.performTransactionManagement(conn, jobExecution, methodName);
        return jobExecution;
    }
    catch(Exception e)
    {
        LOGGER.severe("stopAndStartGvm(): Error occured while trying to start and stop the GVM" + gvmTargetName, e);
        //peform DB Rollback
        VtCentralUiUtil.performRollback(conn, methodName);
        throw new Exception("Error submitting stop and start guest vm job", e);
    }
    finally{
        VtCentralUiUtil.removeVirtualizationContext();
    }
  }  
  
  /**
   * Method to invoke the suspend operation on OVMAdminOperationsManager
   * @throws Exception
   */
  public JobExecution suspendGvm(String gvmTargetName, String gvmTargetType) throws Exception{
    Connection conn = null;
    String methodName = "suspendGvm()";
        
    try{
        conn = VtCentralUiUtil.initVirtualizationContext();
        // Suspend follows the same pattern; the job is returned only after transaction management
        // has run on it.
        JobExecution jobExecution = (JobExecution)VirtualizationManagerFactory.getOVMAdminOperationManager().suspendGuestVM(gvmTargetName, gvmTargetType);
        VtCentralUiUtil.performTransactionManagement(conn, jobExecution, methodName);
        return jobExecution;
    }
    catch(Exception e)
    {
        LOGGER.severe("suspendGvm(): Error occured while trying to suspend the GVM" + gvmTargetName, e);
        //peform DB Rollback
        VtCentralUiUtil.performRollback(conn, methodName);
        throw new Exception("Error submitting suspend guest vm job", e);
    }
    finally{
        VtCentralUiUtil.removeVirtualizationContext();
    }
  }    
  
  /**
   * Method to invoke the resume operation on OVMAdminOperationsManager
   * @throws Exception
   */
  public JobExecution resumeGvm(String gvmTargetName, String gvmTargetType) throws Exception{
    String methodName = "resumeGvm()";
    Connection conn = null;
    try{
        conn = VtCentralUiUtil.initVirtualizationContext();
        // Resume mirrors suspendGvm with the same context, rollback and cleanup steps.
        JobExecution jobExecution = (JobExecution)VirtualizationManagerFactory.getOVMAdminOperationManager().resumeGuestVM(gvmTargetName, gvmTargetType);
        VtCentralUiUtil.performTransactionManagement(conn, jobExecution, methodName);
        return jobExecution;
    }
    catch(Exception e)
    {
        LOGGER.severe("resumeGvm(): Error occured while trying to resume the GVM" + gvmTargetName, e);
        //peform DB Rollback
        VtCentralUiUtil.performRollback(conn, methodName);
        throw new Exception("Error submitting resume guest vm job", e);
    }
        finally{
         VtCentralUiUtil.removeVirtualizationContext();
        }
  }


  public void setIgnoreList(List<VTTarget> ignoreList)
  {
    this.ignoreList = ignoreList;
  }

  public List<VTTarget> getIgnoreList()
  {
    return ignoreList;
  }

  public void setJobExeData(List<JobExecutionData> jobExeData)
  {
    this.jobExeData = jobExeData;
  }

  public List<JobExecutionData> getJobExeData()
  {
    return jobExeData;
  }

  public void setSubmitPageView(String submitPageView)
  {
    this.submitPageView = submitPageView;
  }

  public String getSubmitPageView()
  {
    return submitPageView;
  }

  public void setJobTable(RichTable jobTable)
  {
    this.jobTable = jobTable;
  }

  public RichTable getJobTable()
  {
    return jobTable;
  }

  public void setUseList(List<VTTarget> useList)
  {
    this.useList = useList;
  }

  public List<VTTarget> getUseList()
  {
    return useList;
  }

  public void setRenderSubmitButton(boolean renderSubmitButton)
  {
    this.renderSubmitButton = renderSubmitButton;
  }

  public boolean isRenderSubmitButton()
  {
    return renderSubmitButton;
  }

  public void setReturnOutcome(String returnOutcome)
  {
    this.returnOutcome = returnOutcome;
  }

  public String getReturnOutcome()
  {
    return returnOutcome;
  }

    /**
     * get the target list flat members only for one type
     * @param aggregateTargetName
     * @param aggregateTargetType
     * @param memberTargetType
     * @return
     */
    private ArrayList<String> getTargetFlatMembers(String aggregateTargetName, String aggregateTargetType, String memberTargetType, Connection conn) {

        ArrayList<String> memberList = new ArrayList<String>();
        String memberTargetName = null;
        // Returns every member of the given type under the aggregate, in database order; the
        // callers in initVSList sort the result. A SQLException is logged, and the names read so
        // far, possibly none, are returned instead of an exception.
        String sql = " select MEMBER_TARGET_NAME from mgmt$target_flat_members "
                + " where AGGREGATE_TARGET_NAME = ? and AGGREGATE_TARGET_TYPE = ? and MEMBER_TARGET_TYPE = ?";

        
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
           
            pstmt = conn.prepareStatement(sql);
            pstmt.setString(1, aggregateTargetName);
            pstmt.setString(2, aggregateTargetType);
            pstmt.setString(3, memberTargetType);

            rs = pstmt.executeQuery();
            while (rs.next()) {
                memberTargetName = rs.getString("MEMBER_TARGET_NAME");
                memberList.add(memberTargetName);
            }

        } catch (SQLException e) {
            LOGGER.severe("Error occured while trying to get target name", e);
            return memberList;
        } finally {
	    // Closes the statement and result set only; the connection belongs to the caller.
	    JDBCUtil.close(pstmt, rs);
        }

        return memberList;
    }
    
       /**
        * get target parent name 
          * @param memberTargetName
          * @param memberTargetType
          * @param aggregateTargetType
          * @return
          */
    private String getTargetFlatParent(String memberTargetName, String memberTargetType, String aggregateTargetType, Connection conn) {
        String parentTargetName = null;

        // No match returns null; if several rows match, the loop keeps the name from the last row
        // read.
        String sql = " select AGGREGATE_TARGET_NAME from mgmt$target_flat_members "
                + " where MEMBER_TARGET_NAME = ? and MEMBER_TARGET_TYPE  = ? and AGGREGATE_TARGET_TYPE = ?";

        
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {

            pstmt = conn.prepareStatement(sql);
            pstmt.setString(1, memberTargetName);
            pstmt.setString(2, memberTargetType);
            pstmt.setString(3, aggregateTargetType);

            rs = pstmt.executeQuery();
            while (rs.next()) {
                parentTargetName = rs.getString("AGGREGATE_TARGET_NAME");
            }

        } catch (SQLException e) {
            LOGGER.severe("Error occured while trying to get target name", e);
            return parentTargetName;
        } finally {
            JDBCUtil.close(pstmt, rs);
        }

        return parentTargetName;
    }

    /**
     * get vs_uuid and vsp_uuid
     * @param gvmUuid
     * @param conn
     * @return
     */
    private String[] getVsVspUuid(String gvmUuid, Connection conn) {
        // Returns a two-element array with the server UUID first and the pool UUID second. Each is
        // null when no row matches or the query fails, and with several rows the last row's values
        // are kept.
        String sql = "select vs_uuid, vsp_uuid from vt_vm_sw_cfg where guest_uuid = ? ";
       

        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String vsUuid = null;
        String vspUuid = null;
        String[] vsVspUuid = new String[2];

        try {

            pstmt = conn.prepareStatement(sql);
            pstmt.setString(1, gvmUuid);
            rs = pstmt.executeQuery();

            while (rs.next()) {
                vsUuid = rs.getString("VS_UUID");
                vspUuid = rs.getString("VSP_UUID");
            }

        } catch (SQLException e) {
            LOGGER.severe("Error occured while trying to get vs_uuid and vsp_uuid", e);

        } finally {
            JDBCUtil.close(pstmt, rs);
        }
        vsVspUuid[0] = vsUuid;
        vsVspUuid[1] = vspUuid;

        return vsVspUuid;

    }

    /**
     * get vs target in ovm manager
     * @param gvmtargetName
     * @param gvmTargetType
     * @param conn
     * @return
     */
    private ArrayList<String> getVSFromOVMManager(String gvmtargetName, String gvmTargetType, Connection conn) {
        ArrayList<String> memberList = null;
        String ovmName = null;
        // A guest VM's manager is found as its flat aggregate of type oracle_vm_manager.
        ovmName = getTargetFlatParent(gvmtargetName, gvmTargetType, "oracle_vm_manager", conn);
        if (!VCCommonUtil.isEmptyString(ovmName)) {
            memberList = getTargetFlatMembers(ovmName, "oracle_vm_manager", "oracle_vm_server", conn);
        }
        // Null means no manager parent was found, which initVSList reports through isVsListNull;
        // an empty list means a manager with no servers.
        return memberList;
    }

    /**
     * get vs member in the target type vsp
     * @param vspName
     * @param vspType
     * @param conn
     * @return
     */
    private List<String> getVSFromVSP(String vspName, String vspType, Connection conn) {
        ArrayList<String> vsList = null;
        vsList = getTargetFlatMembers(vspName, vspType, "oracle_vm_server", conn);
        return vsList;
    }
    
    /**
     * @return all the valid vs name for the selected vm or zone
     */
    private List<String> initVSList() {
        List<VTTarget> targetList = getUseList();
        // vsList holds raw server names from a query, while list is the merged result returned for
        // display.
        List<String> vsList = new ArrayList<String>();
        ArrayList<String> list = new ArrayList<>();
        if (getUseListSize() == 1) { // vm or zone only one
            VTTarget target = targetList.get(0);
            String targetName = target.getTargetName();
            String targetType = target.getTargetType();
            String gvmUuid = null;
            String vsUuid = null;
            String vspUuid = null;
            String vsName = null;
            String vspName = null;
            String[] vsTarget = null; // {target, type}
            String[] vsVspUuid = null;
            String[] vspTarget = null;
            
          
            Connection conn = null;
            
            
            try {
                gvmUuid = VtEntityManagerUtil.getOVMTargetUuid(targetName, targetType); 
            } catch (Exception e) {
                LOGGER.severe("Error occured while trying to get targetUuid of " + targetName, e);
                // Each early return gives an empty list, which initializeData reports as an error
                // dialog.
                return list;
            }
            
            try {
                // This connection is owned here and closed in the finally block below; the helper
                // queries use it without closing it.
                conn = VtCentralUiUtil.getConnection();
            } catch (SQLException e) {
                LOGGER.severe("Error occured while trying to get databae connection", e);
                return list;
            }
            
            try {
            vsVspUuid = getVsVspUuid(gvmUuid, conn);
            vsUuid = vsVspUuid[0];
            vspUuid = vsVspUuid[1];
            
            // vsTarget and vspTarget hold the EM name and type of the server and pool; a failed
            // lookup only logs and leaves them null.
            if(vsUuid != null) {
                try {
                    vsTarget = VtEntityManagerUtil.getEMTargetFromUUID(vsUuid);
                } catch (SQLException e) {
                    LOGGER.severe("Error occured while trying to get em target from " + vsUuid, e);
                }
            }
            
            if(vspUuid != null) {
                try {
                    vspTarget = VtEntityManagerUtil.getEMTargetFromUUID(vspUuid);
                } catch (SQLException e) {
                    LOGGER.severe("Error occured while trying to get em target from uuid " + vspUuid, e);
                }
            }
           
            if(vsUuid != null) {
                // VM on a pooled server: the any-server entry comes first, then the pool's servers
                // sorted by name, and the VM's current server is preselected. For pool servers vs2
                // and vs1 with the VM on vs2, this gives any-server, vs1, vs2 with vs2 selected.
                if(vsTarget != null &&  vspTarget != null ) {// vs in vsp
                    vspName = vspTarget[0];
                    if(vspName != null) {
                        vsList = getVSFromVSP(vspName, "oracle_vm_server_pool", conn);
                        Collections.sort(vsList);
                    }
                    list.add(VtCentralUiUtil.getVtCentralUIMsg(ANY_VS_IN_VSP));
                    vsName = vsTarget[0];
                    setSelectedVS(vsName); // the current vs is the default value
                    Collections.sort(vsList);
                    list.addAll(vsList);
                } if(vsTarget != null && vspTarget == null) { // vs is standalone
                    vsName = vsTarget[0];
                    list.add(vsName);
                }
            } 
            // VM on neither a server nor a pool: all servers of its OVM Manager are offered,
            // sorted by name, with no any-server entry.
            if(vsUuid == null && vspUuid == null){ // not in vs/vsp
                vsList = getVSFromOVMManager(targetName, targetType, conn);
                if(vsList == null) {
                    // Returning null instead of an empty list, together with the flag, lets
                    // initializeData tell a missing manager apart.
                    list = null;
                    isVsListNull = true;
                } else {
                    Collections.sort(vsList);
                    list.addAll(vsList);
                }
            } 
            // VM in a pool but not on a server: the any-server entry is listed first and
            // preselected, followed by the pool's servers sorted by name.
            if (vsUuid == null && vspUuid != null){ // newly move in vsp
                if(vspTarget != null) {
                    vspName = vspTarget[0];
                    if(vspName != null) {
                        vsList = getVSFromVSP(vspName, "oracle_vm_server_pool", conn);
                    }
                    list.add(VtCentralUiUtil.getVtCentralUIMsg(ANY_VS_IN_VSP)); // which is default
                    setSelectedVS(VtCentralUiUtil.getVtCentralUIMsg(ANY_VS_IN_VSP));
                    Collections.sort(vsList);
                    list.addAll(vsList);
                }
               
            }
           
            } finally {
                // Runs on every path after the connection was obtained, including early exits from
                // the branches above.
                JDBCUtil.close(conn);
            }
        }
        return list;
    }
    
    public void initOvmVersion(String targetName, String targetType) {
        try {
            // A comparison result of zero or more against 3.2.1 sets the flag true; on an
            // exception only the message is logged and the flag keeps its value.
            greateOrEqualOVM321 = (VtServiceUtil.compareOVMManagerVersion(targetName, targetType, 
                    "3.2.1") >= 0) ? true : false;
        }  catch (Exception ex) {
            LOGGER.severe("Error getting ovm manager version", new Object[] {ex.getMessage()});
        } 
     }

    public void setSelectedVS(String selectedVS) {
        this.selectedVS = selectedVS;
    }

    /**
     * Returns the server chosen on the page, or the default set during initialization.
     */
    public String getSelectedVS() {
        return selectedVS;
    }

    public List<String> getVsList() {
        return vsList;
    }

    public boolean isGreateOrEqualOVM321() {
        return greateOrEqualOVM321;
    }
}
