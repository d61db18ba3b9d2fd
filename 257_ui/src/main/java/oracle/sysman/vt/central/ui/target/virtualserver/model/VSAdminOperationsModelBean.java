/*
 * Backing state and actions for a page that runs start, stop or restart on selected virtual
 * servers. When the bean is created, it reads the chosen targets from the inter-page parameters
 * and splits them into servers to act on and targets to ignore, and it shows the submit button
 * only if at least one server was chosen. Its getters build localized action labels and
 * confirmation text from the selected action key. Per-row getters read the current row of the
 * bound job table. Each operation method sets up a virtualization context, asks the OVM admin
 * operation manager for a job, passes the job to transaction handling, and removes the context in
 * a finally block.
 */
package oracle.sysman.vt.central.ui.target.virtualserver.model;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.VirtualizationManagerFactory;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.central.ui.target.JobConfirmMessageUtil;
import oracle.sysman.vt.central.ui.target.JobExecutionData;
import oracle.sysman.vt.central.ui.util.VCCommonUtil;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

public class VSAdminOperationsModelBean
{
  /**
   * Replaced as a whole by setSelectedVCTargets during initialization, so the empty list here is
   * only seen if no initialization runs.
   */
  private List<VTTarget>      selectedVCTargets   = new ArrayList<VTTarget>();
  /**
   * Chosen targets whose type is anything other than "oracle_vm_server"; each chosen target ends
   * up in exactly one of ignoreList or useList.
   */
  private List<VTTarget>      ignoreList          = new ArrayList<VTTarget>();
  /**
   * Virtual servers the action will run on; its size chooses between the singular and plural
   * confirmation text.
   */
  private List<VTTarget>      useList             = new ArrayList<VTTarget>();
  /**
   * Stays false unless the loop in initializeData meets at least one virtual server.
   */
  private boolean             renderSubmitButton  = false;
  /**
   * Rows shown in jobTable, one per submitted job, set by the caller after submission.
   */
  private List<JobExecutionData> jobExeData;
  /**
   * Used both as a message key for the action name and as input for the command button label.
   */
  private String              selectedAction;
  private String              returnOutcome       = null;
  private String              target;
  private String              type;
  private String              submitPageView      = "submitPageView";
  private RichTable           jobTable;
  /**
   * Maps a target type string to the message key of its localized display name; filled once by the
   * static block and read by getTargetTypeForCurrentJob.
   */
  private static Map<String, String> targetTypeToNLSIDMap = new HashMap<String, String>();
  private static String CLASS_NAME = VSAdminOperationsModelBean.class.getName();
  private static final Logger LOGGER     = Logger.getLogger(CLASS_NAME);
 
  static{
         targetTypeToNLSIDMap.put("oracle_vm_manager", "OVM_MANAGER_TARGET_TYPE");
         targetTypeToNLSIDMap.put("oracle_vm_zone", "ZONE_TARGET_TYPE");
         targetTypeToNLSIDMap.put("oracle_vm_server_pool", "VSP_TARGET_TYPE");
         targetTypeToNLSIDMap.put("oracle_vm_server","VS_TARGET_TYPE");
         targetTypeToNLSIDMap.put("oracle_vm_guest", "GVM_TARGET_TYPE");
  }
  
  
  /**
   * Runs once after construction, before the page reads any getter. If the parameter holds no list
   * or an empty list, both lists stay empty and the submit button stays hidden. Example: one
   * server and one guest chosen puts the server in useList and the guest in ignoreList, and
   * renders the button.
   */
  @PostConstruct
  public void initializeData() 
  {
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    // The stored value is cast without a check, so it must be a List of VTTarget for the loop
    // below to work.
    setSelectedVCTargets((List<VTTarget>)ipmBean.getParams().get("SELECTED_TARGET"));
    
    // Only virtual servers are acted on; every other selected target is ignored
    if(VCCommonUtil.isNotEmptyList(getSelectedVCTargets())) 
    {
      for(int i=0 ; i < selectedVCTargets.size() ; i++)
      {
        if(!selectedVCTargets.get(i).getTargetType().equals("oracle_vm_server"))
        {          
          ignoreList.add(selectedVCTargets.get(i));
        }
        else
        {
          useList.add(selectedVCTargets.get(i));
          // Set on every match, so a single virtual server is enough to show the button.
          setRenderSubmitButton(true);
        }        
      }
    }
  }
  
  public String getNLSAction()
  {
     // The action key itself is the message key.
     return VtCentralUiUtil.getVtCentralUIMsg(selectedAction);
  }
  public String getComandButtonName()
    {
        return JobConfirmMessageUtil.getCommandButtonLabel(selectedAction);
    }  
  
  /**
   * Returns 0 when useList is null or empty, for example after setUseList(null).
   */
  public int getUseListSize()
  {
    if(VCCommonUtil.isNotEmptyList(useList))
      return useList.size();
    else
      return 0;
  }

  /**
   * One server named vs1 gives the singular message filled with the button label, the localized
   * "virtual server" word and vs1. Two or more servers give the plural message, which has no
   * names. An empty list gives "".
   */
  public String getConfirmationPageText()
    {
        String pageText = "";

        if (useList.size() == 1)
        {
            pageText = pageText + VtCentralUiUtil.getVtCentralUIMsg("VT_CENTRAL_CONFIRMATION_PAGE_TEXT_TARGET", new String[]
            {   getComandButtonName(), 
                VtCentralUiUtil.getVtCentralUIMsg("VIRTUAL_SERVER_FOR_CONFIRMATION_PAGE"),
                useList.get(0).getTargetName()
            });
        }

        else if (useList.size() > 1)
        {
            pageText = pageText + VtCentralUiUtil.getVtCentralUIMsg("VT_CENTRAL_CONFIRMATION_PAGE_TEXT_TARGETS", new String[]
            {
                getComandButtonName(),
                VtCentralUiUtil.getVtCentralUIMsg("VIRTUAL_SERVERS_FOR_CONFIRMATION_PAGE")
            });
        }
        return pageText;
    }

  
  public String getTargetTypeForCurrentJob()
  {
      // getRowData returns the row the table is currently rendering, so this only gives a useful
      // result while the table iterates its rows.
      JobExecutionData jobExeData = (JobExecutionData)jobTable.getRowData();
      // A target type missing from the map gives a null key to the message lookup.
      String nlsKey = targetTypeToNLSIDMap.get(jobExeData.getTargetType());
	  return VtCentralUiUtil.getVtCentralUIMsg(nlsKey);
  }
  
  public String getSubmitStatusForCurrentJob()
  {
	  // Chooses the success or failure message from the flag the job row carries.
	  JobExecutionData jobExeData = (JobExecutionData)jobTable.getRowData();
	  if(jobExeData.isSubmitFlag()) 
	  {
		  return VtCentralUiUtil.getVtCentralUIMsg("JOB_SUBMIT_SUCCESS");
	  }
	  else 
	  {
		  return VtCentralUiUtil.getVtCentralUIMsg("JOB_SUBMIT_FAILURE");
	  }
  }

  public void setSelectedVCTargets(List<VTTarget> selectedVCTargets)
  {
    this.selectedVCTargets = selectedVCTargets;
    
  }

  public List<VTTarget> getSelectedVCTargets()
  {
    return selectedVCTargets;
  }

  public void setSelectedAction(String selectedAction)
  {
    this.selectedAction = selectedAction;
  }

  public String getSelectedAction()
  {
    return selectedAction;
  }
  

  public void setReturnOutcome(String returnOutcome)
  {
    this.returnOutcome = returnOutcome;
  }

  public String getReturnOutcome()
  {
    return returnOutcome;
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
   * Only SQLException is caught, logged, rolled back and rewrapped; any other exception passes
   * through without the rollback step. In both cases the finally block still removes the
   * virtualization context.
   */
  public JobExecution startVirtualServer(String vsTargetName, String vsTargetType) throws Exception
  {
    
    Connection conn = null;
    String methodName = "startVirtualServer()";
    try 
    {
        
      // The connection returned here is the one later handed to transaction handling or rollback.
      conn = VtCentralUiUtil.initVirtualizationContext();
      
      JobExecution jobExecution = VirtualizationManagerFactory.getOVMAdminOperationManager().startVirtualServer(vsTargetName,vsTargetType);


       // The job is passed along with the connection, so transaction handling can depend on the
       // job that was returned.
       VtCentralUiUtil.performTransactionManagement(conn, jobExecution, methodName);
       
       return jobExecution;
	  
    }
    catch (SQLException e)
    {
        LOGGER.severe("startVirtualServer(): Error occured while trying to start the virtual server" + vsTargetName, e);     
        VtCentralUiUtil.performRollback(conn, methodName);
        throw new Exception("Error submitting Virtual Server Start job", e);
        
    }
    finally
    {
        
        // Runs on success and on failure, so the context never outlives this call.
        VtCentralUiUtil.removeVirtualizationContext();
    }
    
       
  } //END OF 'startVirtualServer()'

  
  /**
   * Same flow as startVirtualServer, but requests a stop job.
   */
  public JobExecution stopVirtualServer(String vsTargetName, String vsTargetType) throws Exception
  {
  
    Connection conn = null;
    String methodName = "stopVirtualServer()";
    try {
        
        conn = VtCentralUiUtil.initVirtualizationContext();
        
        JobExecution jobExecution = VirtualizationManagerFactory.getOVMAdminOperationManager().stopVirtualServer(vsTargetName,vsTargetType);
        
        VtCentralUiUtil.performTransactionManagement(conn, jobExecution, methodName);
        
        return jobExecution;
  
      }
      catch (SQLException e)
      {
        LOGGER.severe("stopVirtualServer(): Error occured while trying to stop the virtual server" + vsTargetName, e);
        VtCentralUiUtil.performRollback(conn, methodName);
        
        e.printStackTrace();
        throw new Exception("Error submitting Virtual Server Stop job", e);
        
      }
      finally
      {
          
          VtCentralUiUtil.removeVirtualizationContext();
      }
      
      
      
    } //END OF 'stopVirtualServer()'

  
  /**
   * Same flow as startVirtualServer, but requests a restart job.
   */
  public JobExecution restartVirtualServer(String vsTargetName, String vsTargetType) throws Exception
  {
  
    Connection conn = null;
    String methodName = "restartVirtualServer()";
    try {
        
        conn = VtCentralUiUtil.initVirtualizationContext();
        
        JobExecution jobExecution = VirtualizationManagerFactory.getOVMAdminOperationManager().restartVirtualServer(vsTargetName,vsTargetType);
        
        VtCentralUiUtil.performTransactionManagement(conn, jobExecution, methodName);
        
        return jobExecution;
  
      }
      catch (SQLException e)
      {
        LOGGER.severe("restartVirtualServer(): Error occured while trying to restart the virtual server" + vsTargetName, e);  
        VtCentralUiUtil.performRollback(conn, methodName);
        
        e.printStackTrace();
        throw new Exception("Error submitting Virtual Server Restart job", e);
      }
      finally
      {
          VtCentralUiUtil.removeVirtualizationContext();
      }
      
      
      
      
    } //END OF 'restartVirtualServer()'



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


    /**
     * Binding to the page's job table, which the per-row getters read.
     */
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
}
