/*
 * Backs a confirmation page for deleting or removing virtualization targets: Guest VMs, servers,
 * clusters, datacenters and OLV managers. It reads the selected targets and the cleanup type from
 * a view-scoped model bean, and caches the target list, first target type, single target name and
 * count on first use. The title, button label, confirmation text and warnings are all chosen from
 * that first target type and from whether the cleanup type is "partial". On confirm, deleteTarget
 * checks the action with VCOlvActionManager and calls one private per-type method, which submits
 * jobs through the model, fills the job data list and confirmation message, and returns a
 * navigation outcome. deleteTarget then packs these into VtOlvJobConfirmationData inside the
 * InterPageMessageBean params and returns the dialog outcome, so a per-type method must run before
 * that data is read.
 */
package oracle.sysman.vt.olvcentral.ui.target.view;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.olvservice.target.jobs.OlvJobExecution;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.olvservice.common.util.VCOlvAction;
import oracle.sysman.vt.olvcentral.model.region.view.VTOlvTarget;
import oracle.sysman.vt.olvcentral.ui.common.VtOlvJobConfirmationData;
import oracle.sysman.vt.olvcentral.ui.exception.VCOlvException;
import oracle.sysman.vt.olvcentral.ui.job.OlvJobConfirmMessageUtil;
import oracle.sysman.vt.olvcentral.ui.job.OlvJobExecutionData;
import oracle.sysman.vt.olvcentral.ui.target.model.DeleteOlvTargetModel;
import oracle.sysman.vt.olvcentral.ui.util.VCOlvActionManager;
import oracle.sysman.vt.olvcentral.ui.util.VtOlvCentralUiUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * Represents page to obtain user confirmation before delete OLV targets (Guest VM, Server, Cluster, Datacenter, OLV Manager)
 * 
 */
public class DeleteOlvTargetConfirmationView
{
  /**
   * Shared by the job submission methods and the dialog listener to log unexpected failures with
   * their exceptions.
   */
  private static Logger s_logger = Logger.getLogger (DeleteOlvTargetConfirmationView.class);
  
  /**
   * Navigation outcome returned by the per-type delete method; deleteTarget stores it here and
   * passes it into the job confirmation data as the back target.
   */
  private String m_returnOutcome;
  /**
   * One entry per submitted job (name, execution id, job type), read by deleteTarget to build the
   * job page URL; each per-type method that reaches job submission replaces it with a new list.
   */
  private List<OlvJobExecutionData> jobEXEDataList;
  /**
   * Text built by OlvJobConfirmMessageUtil from the job list and an action key; read back by
   * deleteTarget for the confirmation data.
   */
  private String m_jobConfirmationMessage;
  /**
   * -1 marks "not yet computed"; getTargetsCount stores 0 or more here, so an empty selection is
   * cached as 0 and not recounted.
   */
  private int targetsCount = -1;
  /**
   * null marks "not yet computed"; once set (possibly to an empty string) it is reused for the
   * life of this bean.
   */
  private String m_deleteTargetType;
  /**
   * Same lazy scheme as the type field: null until first read, then the single target's name or an
   * empty string.
   */
  private String m_deleteTargetName;
  /**
   * Holds the list returned by the model on first access; later reads in this bean reuse it rather
   * than asking the model again.
   */
  private List<VTOlvTarget> selectedTargets;
  
  /**
   * Returns model bean object
   * 
   * @return An instance of DeleteOlvTargetModel, the model bean
   */
  public DeleteOlvTargetModel getModelBean()
  {
    // Resolves the EL expression on every call, so each caller looks up the current view-scope
    // bean; a bean of another type there would fail the cast with ClassCastException.
    return ((DeleteOlvTargetModel) AdfUtil.resolveVariable("viewScope.vt_olv_deleteTargetModel"));
  }
  
  /**
   * Only the first selected target decides the type, so every type-based branch in this class
   * follows targets.get(0); for example two guests give "oracle_vt_olv_guest".
   */
  public String getDeleteTargetType()
  {
    if(m_deleteTargetType == null)
    {
      List<VTOlvTarget> targets = getTargets();
      if(targets != null && targets.size() > 0)
      {
        m_deleteTargetType = targets.get(0).getTargetType();
      }
      else
      {
        // Caching an empty string instead of null stops later calls from querying again, and an
        // empty type matches none of the type branches elsewhere, so the text methods fall through
        // to their default values.
        m_deleteTargetType = "";
      }
    }
    return m_deleteTargetType;
  }
  
  /**
   * A name is shown only for exactly one target; three selected guests, or none, give an empty
   * string that the confirmation text uses as its name parameter.
   */
  public String getDeleteTargetName()
  {
    if(m_deleteTargetName == null)
    {
      List<VTOlvTarget> targets = getTargets();
      if(targets != null && targets.size() == 1)
      {
        m_deleteTargetName = targets.get(0).getTargetName();
      }
      //No single target selected, so no name is shown
      else
      {
        m_deleteTargetName = "";
      }
    }
    return m_deleteTargetName;
  }
  
  public List<VTOlvTarget> getTargets()
  {
    if(selectedTargets == null)
    {
      // Fetched from the model only once; a null result is not cached, so the model is asked again
      // on the next call.
      selectedTargets = getModelBean().getSelectedTargets();
    }
    return selectedTargets;
  }
  
  public int getTargetsCount()
  {
    if(targetsCount < 0)
    {
      List<VTOlvTarget> targets = getTargets();
      // A null list counts as 0; the count is cached on first call and drives the singular or
      // plural guest wording in the confirmation text.
      targetsCount = (targets == null) ? 0 : targets.size();
    }
    return targetsCount;
  }
  
  /**
   * Returns page title
   * 
   * @return Page title (i.e "Delete Guest VMs")
   */
  public String getTitle()
  {
    // Stays null when the type matches no branch, and that null id is passed unchanged to the
    // message lookup.
    String msgId = null;
    String targetType = getDeleteTargetType();
    String cleanupType = getCleanupType();
    
    // The manager has a single title whatever the cleanup type; only the other four types switch
    // between remove and delete titles.
    if ("oracle_vt_olv_manager".equals(targetType))
    {
      msgId = "OLVM_DEREG_TITLE";
    }
    else if ("oracle_vt_olv_datacenter".equals(targetType))
    {
      // The cleanup check is case-insensitive: "Partial" or "PARTIAL" picks the REMOVE key, while
      // null or any other value picks the DELETE key.
      if (cleanupType != null && cleanupType.equalsIgnoreCase("partial"))
        msgId = "OLVM_REMOVE_DATACENTER";
      else
        msgId = "OLVM_DELETE_DATACENTER";
    }
    else if ("oracle_vt_olv_cluster".equals(targetType))
    {
      if (cleanupType != null && cleanupType.equalsIgnoreCase("partial"))
        msgId = "OLVM_REMOVE_CLUSTER";
      else
        msgId = "OLVM_DELETE_CLUSTER";
    }
    else if ("oracle_vt_olv_server".equals(targetType))
    {
      if (cleanupType != null && cleanupType.equalsIgnoreCase("partial"))
        msgId = "OLVM_REMOVE_SERVER";
      else
        msgId = "OLVM_DELETE_SERVER";
    }
    else if ("oracle_vt_olv_guest".equals(targetType))
    {
      if (cleanupType != null && cleanupType.equalsIgnoreCase("partial"))
        msgId = "OLVM_REMOVE_GUEST";
      else
        msgId = "OLVM_DELETE_GUEST";
    }
    return VtOlvCentralUiUtil.getVtOlvCentralUIMsg(msgId);
  }
  
  /**
   * Delete OLV targets triggerred by button action on this confirmation page
   * 
   * @return Page rendering navigation outcome
   */
  public String deleteTarget()
  {
    String retVal = null;
    String targetType = getDeleteTargetType();
    String cleanupType = getCleanupType();
    // The manager always maps to deregistration; datacenter, cluster, server and guest map to
    // their remove action only when the cleanup type is partial.
    VCOlvAction action = null;
    if ("oracle_vt_olv_manager".equals(targetType))
    {
      action = VCOlvAction.DEREGISTER_OLV_MANAGER;
    }
    else if ("oracle_vt_olv_datacenter".equals(targetType))
    {
      if (cleanupType != null && cleanupType.equalsIgnoreCase("partial"))
        action = VCOlvAction.REMOVETGT_DATACENTER;
    }
    else if ("oracle_vt_olv_cluster".equals(targetType))
    {
      if (cleanupType != null && cleanupType.equalsIgnoreCase("partial"))
        action = VCOlvAction.REMOVETGT_CLUSTER;
    }
    else if ("oracle_vt_olv_server".equals(targetType))
    {
      if (cleanupType != null && cleanupType.equalsIgnoreCase("partial"))
        action = VCOlvAction.REMOVETGT_VIRTUAL_SERVER;
    }
    else if ("oracle_vt_olv_guest".equals(targetType))
    {
      if (cleanupType != null && cleanupType.equalsIgnoreCase("partial"))
        action = VCOlvAction.REMOVETGT_GUEST_VM;
    }
    //Check that the action may be performed on the selected targets
    VCOlvActionManager vcMgr = new VCOlvActionManager(VtOlvCentralUiUtil.getCurrentUserLocale());
    try
    {
      List<VTOlvTarget> vtTargetList = getTargets();
      vcMgr.canPerformActionEx(action, vtTargetList);
    }
    catch (VCOlvException e)
    {
      // The exception's display header becomes both summary and detail of an error-type
      // EMApplicationException, which leaves this method without returning an outcome.
      LocalizedMessage localMsg = new LocalizedMessage(e.getDisplayMessageHeader());
      EMApplicationExceptionMessage msg = new EMApplicationExceptionMessage(
          MessageType.ERROR, localMsg, localMsg
          );
      throw new EMApplicationException(msg);
    }
    // Outcome that opens the job confirmation dialog; it is returned only when the per-type method
    // produced a non-null navigation outcome.
    String retAction = "dialog:goto_vt-olv-job-confirm";
    if ("oracle_vt_olv_manager".equals(targetType))
    {
      retVal = deregisterOlvMgr();
    }
    else if ("oracle_vt_olv_datacenter".equals(targetType))
    {
      retVal = deleteDatacenter();
    }
    else if ("oracle_vt_olv_cluster".equals(targetType))
    {
      retVal = deleteCluster();
    }
    else if ("oracle_vt_olv_server".equals(targetType))
    {
      retVal = deregisterServer();
    }
    else if ("oracle_vt_olv_guest".equals(targetType))
    {
      retVal = deleteGuestVM();
    }
    // A null outcome means the per-type method did not finish (failed job, exception, or wrong
    // selection size); returning null keeps the user on this page.
    if (retVal == null)
    {
      return null;
    }
    //Identify navigation outcome for back button
    setReturnOutcome(retVal);
    //Get Job Confirm data to be used on the next page as inter-page operation data
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    // Bundles the confirmation message, the back outcome, the inter-page params map itself and a
    // job page URL built from the job list, all of which the per-type method just filled.
    VtOlvJobConfirmationData jobData = new VtOlvJobConfirmationData(
        getJobConfirmationMessage(),
        getReturnOutcome(),
        ipmBean.getParams(),
        VtOlvCentralUiUtil.getJobPageUrl(getJobEXEDataList(), true)
        );
    // The next page reads the data from the same params map under this key, so the key must match
    // on both sides.
    ipmBean.getParams().put("jobConfirmDataInput", jobData);
    return retAction;
  }
 
  /**
   * Returns button label
   * 
   * @return Label (i.e "Delete")
   */
  public String getActionButtonLabel()
  {
    // The manager reuses the title key as its button label; the other four types share one
    // remove/delete pair, and an unknown type leaves the id null.
    String msgId = null;
    String targetType = getDeleteTargetType();
    String cleanupType = getCleanupType();
    
    if ("oracle_vt_olv_manager".equals(targetType))
    {
      msgId = "OLVM_DEREG_TITLE";
    }
    else if ("oracle_vt_olv_datacenter".equals(targetType) ||
             "oracle_vt_olv_cluster".equals(targetType) ||
             "oracle_vt_olv_server".equals(targetType) ||
             "oracle_vt_olv_guest".equals(targetType))
    {
      if (cleanupType != null && cleanupType.equalsIgnoreCase("partial"))
        msgId = "DELETE_FROM_EM";
      else
        msgId = "DELETE";
    }
    return VtOlvCentralUiUtil.getVtOlvCentralUIMsg(msgId);
  }
  
  /**
   * Deregisters the OLV manager
   */
  private String deregisterOlvMgr()
  {
    // Returns the outcome that leads to the cloud home on success, or null on any failure.
    String retVal = null;
    try
    {
      DeleteOlvTargetModel model = getModelBean();
      List<VTOlvTarget> targets = getTargets();
      // Deregistration takes exactly one target; any other size returns null without a dialog,
      // which deleteTarget treats as "stay on page".
      if (targets == null || targets.size() != 1)
      {
        return null;
      }
      String targetName = targets.get(0).getTargetName();
      //Deregister Olv Manager
      String targetType = targets.get(0).getTargetType();
      // The model submits the deregistration job; the execution it returns supplies the job name,
      // id and type for the confirmation.
      OlvJobExecution jobExecution = model.deregisterOlvMgr(targetName, targetType);
      // A null job shows the failure dialog, is logged, and returns null.
      if (jobExecution == null)
      {
        AdfUtil.showMessageDialog(
            AdfUtil.MESSAGE_TYPE.ERROR,
            VtOlvCentralUiUtil.getVtOlvCentralUIRsc(),
            "OLVM_DEREG_FAILURE_SUMMARY",
            "OLVM_DEREG_FAILURE_DETAIL"
        );
        s_logger.severe("JobExecutionData is null.");
        return null;
      }

      //Obtain OlvJobExecutionData from JobExecution to form confirmation message
      jobEXEDataList = new ArrayList<OlvJobExecutionData> ();
      // A single-entry list because only one manager is deregistered per call.
      OlvJobExecutionData jobEXEData = new OlvJobExecutionData(targetName, targetType, 
          jobExecution.getJobName(), jobExecution.getJobExecutionID(), jobExecution.getJobType());
      jobEXEDataList.add(jobEXEData);

      //Job confirmation message shown to the user
      String message = OlvJobConfirmMessageUtil.getConfirmationMessage(jobEXEDataList, "OLVM_DEREG_TITLE");
      // Stored for deleteTarget, which reads it after this method returns.
      setJobConfirmationMessage(message);
      //Since OLV manager is deleted, navigate to cloud home
      retVal = VtOlvCentralUiUtil.navigateToOlvCloudHome();
    }
    
    //Show failure dialog
    catch(Exception e)
    {
      // Any exception from the model, message building or navigation shows the same dialog as a
      // null job, and retVal stays null so deleteTarget returns null.
      AdfUtil.showMessageDialog(
          AdfUtil.MESSAGE_TYPE.ERROR,
          VtOlvCentralUiUtil.getVtOlvCentralUIRsc(),
          "OLVM_DEREG_FAILURE_SUMMARY",
          "OLVM_DEREG_FAILURE_DETAIL"
      );
      s_logger.severe("Unexpected Error! ", e);
    }
    
    return retVal;
  }

  /**
   * Deletes the Datacenter
   */
  private String deleteDatacenter()
  {
    // Returns a navigation outcome after a datacenter removal job is submitted, or null on
    // failure.
    String retVal = null;
    try
    {
      DeleteOlvTargetModel model = getModelBean();
      List<VTOlvTarget> targets = getTargets();
      // Like deregistration, this handles only a single selected datacenter; any other count
      // returns null with no dialog.
      if (targets == null || targets.size() != 1)
      {
        return null;
      }
      String targetName = targets.get(0).getTargetName();
      //Preserve Olv manager name before deletion
      String targetType = targets.get(0).getTargetType();
      // A name that LangUtil.isEmptyString treats as empty later sends navigation to the cloud
      // home instead of the manager's home page.
      String olvManagerName = model.getOLVManagerNameForTarget(targetName, targetType);
      String cleanupType = getCleanupType();
      OlvJobExecution jobExecution = null;
      // Only the "partial" cleanup type (any case) submits a removal job here; no other call in
      // this method sets jobExecution.
      if (cleanupType != null && cleanupType.equalsIgnoreCase("partial"))
      {
        //Partial delete - Remove Olv datacenter from OEM
        jobExecution = model.removeOlvDatacenter(targetName,targetType);
      }
      //Build the job confirmation message shown to the user
      if (jobExecution != null)
      {
        // The list is replaced only on this success path; the failure branches leave the previous
        // value as it was.
        jobEXEDataList = new ArrayList<OlvJobExecutionData> ();
        OlvJobExecutionData jobEXEData = new OlvJobExecutionData(targetName, targetType, 
            jobExecution.getJobName(), jobExecution.getJobExecutionID(), jobExecution.getJobType());
        jobEXEDataList.add(jobEXEData);
        // A non-null job can only come from the partial branch above, so this key always ends up
        // as "OLVM_REMOVE_DATACENTER" here.
        String actionstr = "";
        if (cleanupType != null && cleanupType.equalsIgnoreCase("partial"))
          actionstr = "OLVM_REMOVE_DATACENTER";
        String message = OlvJobConfirmMessageUtil.getConfirmationMessage(jobEXEDataList, actionstr);
        setJobConfirmationMessage(message);
        //If OLV manager is known, navigate to Olv Manager to show other targets
        if (!LangUtil.isEmptyString(olvManagerName))
        {
          // Returns the outcome for the manager target's home page, so the user lands on the
          // manager that owned the removed datacenter.
          retVal = VtOlvCentralUiUtil.navigateToTargetHome(olvManagerName, "oracle_vt_olv_manager");
        }
        //Navigate to Olv Cloud Page
        else
        {
          retVal = VtOlvCentralUiUtil.navigateToOlvCloudHome();
        }
      }
      //Show failure dialog
      else
      {
        // A null job without an exception shows the datacenter failure dialog but writes no log
        // entry, and the method returns null.
        AdfUtil.showMessageDialog(
            AdfUtil.MESSAGE_TYPE.ERROR,
            VtOlvCentralUiUtil.getVtOlvCentralUIRsc(),
            "OLVM_ERROR_DELETE_DATACENTER_FAILURE_SUMMARY",
            "OLVM_ERROR_DELETE_DATACENTER_FAILURE_DETAIL"
        );
      }
    }
    
    //Show failure dialog
    catch(Exception e)
    {
      // Exceptions get the same dialog as a null job, plus a severe log entry with the stack
      // trace.
      AdfUtil.showMessageDialog(
          AdfUtil.MESSAGE_TYPE.ERROR,
          VtOlvCentralUiUtil.getVtOlvCentralUIRsc(),
          "OLVM_ERROR_DELETE_DATACENTER_FAILURE_SUMMARY",
          "OLVM_ERROR_DELETE_DATACENTER_FAILURE_DETAIL"
      );
      s_logger.severe("Unexpected Error! ", e);
    }
    
    return retVal;
  }
  /**
   * Deletes the Cluster
   */
  private String deleteCluster()
  {
    // Same single-target flow as the datacenter case, using the cluster removal call and the
    // cluster message keys.
    String retVal = null;
    try
    {
      DeleteOlvTargetModel model = getModelBean();
      List<VTOlvTarget> targets = getTargets();
      // More or fewer than one selected cluster returns null silently.
      if (targets == null || targets.size() != 1)
      {
        return null;
      }
      String targetName = targets.get(0).getTargetName();
      //Preserve Olv manager name before deletion
      String targetType = targets.get(0).getTargetType();
      // The manager name is read before the removal job runs and picks the navigation target
      // afterward.
      String olvManagerName = model.getOLVManagerNameForTarget(targetName, targetType);
      String cleanupType = getCleanupType();
      OlvJobExecution jobExecution = null;
      // Only the case-insensitive "partial" cleanup type submits the cluster removal job.
      if (cleanupType != null && cleanupType.equalsIgnoreCase("partial"))
      {
        //Partial delete - Remove Olv cluster from OEM
        jobExecution = model.removeOlvCluster(targetName,targetType);
      }
      //Build the job confirmation message shown to the user
      if (jobExecution != null)
      {
        jobEXEDataList = new ArrayList<OlvJobExecutionData> ();
        OlvJobExecutionData jobEXEData = new OlvJobExecutionData(targetName, targetType, 
            jobExecution.getJobName(), jobExecution.getJobExecutionID(), jobExecution.getJobType());
        jobEXEDataList.add(jobEXEData);
        // As with datacenters, a non-null job implies partial cleanup, so the action key is always
        // "OLVM_REMOVE_CLUSTER" here.
        String actionstr = "";
        if (cleanupType != null && cleanupType.equalsIgnoreCase("partial"))
          actionstr = "OLVM_REMOVE_CLUSTER";
        String message = OlvJobConfirmMessageUtil.getConfirmationMessage(jobEXEDataList, actionstr);
        setJobConfirmationMessage(message);
        //If OLV manager is known, navigate to Olv Manager to show other targets
        if (!LangUtil.isEmptyString(olvManagerName))
        {
          retVal = VtOlvCentralUiUtil.navigateToTargetHome(olvManagerName, "oracle_vt_olv_manager");
        }
        //Navigate to Olv Cloud Page
        else
        {
          retVal = VtOlvCentralUiUtil.navigateToOlvCloudHome();
        }
      }
      //Show failure dialog
      else
      {
        // No job and no exception: cluster failure dialog, no log, null outcome.
        AdfUtil.showMessageDialog(
            AdfUtil.MESSAGE_TYPE.ERROR,
            VtOlvCentralUiUtil.getVtOlvCentralUIRsc(),
            "OLVM_ERROR_DELETE_CLUSTER_FAILURE_SUMMARY",
            "OLVM_ERROR_DELETE_CLUSTER_FAILURE_DETAIL"
        );
      }
    }
    
    //Show failure dialog
    catch(Exception e)
    {
      // Exceptions show the cluster failure dialog and are logged.
      AdfUtil.showMessageDialog(
          AdfUtil.MESSAGE_TYPE.ERROR,
          VtOlvCentralUiUtil.getVtOlvCentralUIRsc(),
          "OLVM_ERROR_DELETE_CLUSTER_FAILURE_SUMMARY",
          "OLVM_ERROR_DELETE_CLUSTER_FAILURE_DETAIL"
      );
      s_logger.severe("Unexpected Error! ", e);
    }
    
    return retVal;
  }
  
  /**
   * Deregisters the Server
   */
  private String deregisterServer()
  {
    // Same single-target flow, using the server removal call and the server message keys.
    String retVal = null;
    try
    {
      DeleteOlvTargetModel model = getModelBean();
      List<VTOlvTarget> targets = getTargets();
      // More or fewer than one selected server returns null silently.
      if (targets == null || targets.size() != 1)
      {
        return null;
      }
      String targetName = targets.get(0).getTargetName();
      //Preserve Olv manager name before deletion
      String targetType = targets.get(0).getTargetType();
      // The manager name is read before removal and chooses between the manager home and the cloud
      // home.
      String olvManagerName = model.getOLVManagerNameForTarget(targetName, targetType);
      String cleanupType = getCleanupType();
      OlvJobExecution jobExecution = null;
      // Only the case-insensitive "partial" cleanup type submits the server removal job.
      if (cleanupType != null && cleanupType.equalsIgnoreCase("partial"))
      {
        //Partial delete - Remove Olv server from OEM
        jobExecution = model.removeOlvServer(targetName,targetType);
      }
      //Build the job confirmation message shown to the user
      if (jobExecution != null)
      {
        jobEXEDataList = new ArrayList<OlvJobExecutionData> ();
        OlvJobExecutionData jobEXEData = new OlvJobExecutionData(targetName, targetType, 
            jobExecution.getJobName(), jobExecution.getJobExecutionID(), jobExecution.getJobType());
        jobEXEDataList.add(jobEXEData);
        // Reachable only after a partial removal job, so the key is always "OLVM_REMOVE_SERVER".
        String actionstr = "";
        if (cleanupType != null && cleanupType.equalsIgnoreCase("partial"))
          actionstr = "OLVM_REMOVE_SERVER";
        String message = OlvJobConfirmMessageUtil.getConfirmationMessage(jobEXEDataList, actionstr);
        setJobConfirmationMessage(message);
        //If OLV manager is known, navigate to Olv Manager to show other targets
        if (!LangUtil.isEmptyString(olvManagerName))
        {
          retVal = VtOlvCentralUiUtil.navigateToTargetHome(olvManagerName, "oracle_vt_olv_manager");
        }
        //Navigate to Olv Cloud Page
        else
        {
          retVal = VtOlvCentralUiUtil.navigateToOlvCloudHome();
        }
      }
      //Show failure dialog
      else
      {
        // No job and no exception: server failure dialog, no log, null outcome.
        AdfUtil.showMessageDialog(
            AdfUtil.MESSAGE_TYPE.ERROR,
            VtOlvCentralUiUtil.getVtOlvCentralUIRsc(),
            "OLVM_ERROR_DELETE_SERVER_FAILURE_SUMMARY",
            "OLVM_ERROR_DELETE_SERVER_FAILURE_DETAIL"
        );
      }
    }
    
    //Show failure dialog
    catch(Exception e)
    {
      // Exceptions show the server failure dialog and are logged.
      AdfUtil.showMessageDialog(
          AdfUtil.MESSAGE_TYPE.ERROR,
          VtOlvCentralUiUtil.getVtOlvCentralUIRsc(),
          "OLVM_ERROR_DELETE_SERVER_FAILURE_SUMMARY",
          "OLVM_ERROR_DELETE_SERVER_FAILURE_DETAIL"
      );
      s_logger.severe("Unexpected Error! ", e);
    }
    
    return retVal;
  }

  /**
   * Deletes the Guest VM
   */
  private String deleteGuestVM()
  {
    // Unlike the other per-type methods, this one accepts any number of guests and submits one job
    // per guest.
    String retVal = null;
    try
    {
      DeleteOlvTargetModel model = getModelBean();
      // There is no size check; a null list makes the loop below throw NullPointerException, which
      // the catch reports with the guest failure dialog.
      List<VTOlvTarget> targets = getTargets();
      
      String cleanupType = getCleanupType();
      // A fresh list, so the confirmation only lists jobs from this call.
      jobEXEDataList = new ArrayList<OlvJobExecutionData> ();
      // Set when any guest yields no job; together with the list size it separates partial failure
      // from total failure.
      boolean failed = false;
      // One guest's failure does not stop the others; for example with three guests where the
      // second returns null, the list ends with two entries and failed is true.
      for (VTOlvTarget target : targets)
      {
        String targetName = target.getTargetName();
        String targetType = target.getTargetType();
        OlvJobExecution jobExecution = null;
        if (cleanupType != null && cleanupType.equalsIgnoreCase("partial"))
        {
          //Partial delete - Remove Olv guest VM from OEM
          jobExecution = model.removeOlvGuestVM(targetName,targetType);
        }
        //Collect job data for the confirmation message
        if (jobExecution != null)
        {
          OlvJobExecutionData jobEXEData = new OlvJobExecutionData(targetName, targetType, 
              jobExecution.getJobName(), jobExecution.getJobExecutionID(), jobExecution.getJobType());
          jobEXEDataList.add(jobEXEData);
        }
        else
        {
          failed = true;
        }
      }
      //Show failure dialog for guests whose removal did not start while others did
      if (failed && !jobEXEDataList.isEmpty())
      {
        AdfUtil.showMessageDialog(
            AdfUtil.MESSAGE_TYPE.ERROR,
            VtOlvCentralUiUtil.getVtOlvCentralUIRsc(),
            "OLVM_ERROR_DELETE_GUEST_FAILURE_SUMMARY",
            "OLVM_ERROR_DELETE_GUEST_FAILURE_DETAIL"
        );
      }
      // If every guest failed (two guests, both null, gives an empty list), throwing reuses the
      // catch's dialog and log; an empty selection does not throw and builds a message from an
      // empty list.
      if (jobEXEDataList.isEmpty() && !targets.isEmpty())
        throw new Exception("No guest VM job was submitted.");
      // Like the single-target methods, the job list is non-empty here only through the partial
      // branch, so this key is normally "OLVM_REMOVE_GUEST".
      String actionstr = "";
      if (cleanupType != null && cleanupType.equalsIgnoreCase("partial"))
        actionstr = "OLVM_REMOVE_GUEST";
      String message = OlvJobConfirmMessageUtil.getConfirmationMessage(jobEXEDataList, actionstr);
      setJobConfirmationMessage(message);
      // For one guest, navigation follows its manager; for several guests, or none, it goes to the
      // home page of the model's own target.
      if(targets.size() == 1)
      {
        String targetName = targets.get(0).getTargetName();
        String targetType = targets.get(0).getTargetType();
        // Unlike the single-target methods, the manager name is looked up after the removal jobs
        // were submitted.
        String olvManagerName = model.getOLVManagerNameForTarget(targetName, targetType);
        //If OLV manager is known, navigate to Olv Manager to show other targets
        if (!LangUtil.isEmptyString(olvManagerName))
        {
          retVal = VtOlvCentralUiUtil.navigateToTargetHome(olvManagerName, "oracle_vt_olv_manager");
        }
        //Navigate to Olv Cloud Page
        else
        {
          retVal = VtOlvCentralUiUtil.navigateToOlvCloudHome();
        }
      }
      else
      {
        //navigate to the home page of the model's target
        String ovmManagerName = getModelBean().getTargetName();
        // The model's target name and type come from two separate model lookups; they decide the
        // return page for a multi-guest removal.
        String  ovmManagerType = getModelBean().getTargetType();
        retVal = VtOlvCentralUiUtil.navigateToTargetHome(ovmManagerName, ovmManagerType);
      }
      
    }
    
    //Show failure dialog
    catch(Exception e)
    {
      AdfUtil.showMessageDialog(
          AdfUtil.MESSAGE_TYPE.ERROR,
          VtOlvCentralUiUtil.getVtOlvCentralUIRsc(),
          "OLVM_ERROR_DELETE_GUEST_FAILURE_SUMMARY",
          "OLVM_ERROR_DELETE_GUEST_FAILURE_DETAIL"
      );
      s_logger.severe("Unexpected Error! ", e);
    }
    
    return retVal;
  }
  
  /**
   * Returns page description
   * 
   * @return  Page description stating a target is being deleted
   */
  public String getConfirmationMessage()
  {
    // Partial cleanup (any case) shows the remove wording; null or any other value shows the
    // delete wording.
    String cleanupType = getCleanupType(); 
    if (cleanupType != null && cleanupType.equalsIgnoreCase("partial"))
      return getRemoveConfirmationMsg();
    return getDeleteConfirmationMsg();
  }
  
  private String getRemoveConfirmationMsg()
  {
    // Builds three message parameters: the verb, a type label and the target name, which is empty
    // unless exactly one target is selected.
    String key = "VT_CENTRAL_CONFIRMATION_PAGE_TEXT_REMOVE_TARGET";
      String params[] = new String[3];
      params[0] = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("DELETE");
      params[2] = getDeleteTargetName();
      String targetType = getDeleteTargetType();
      if ("oracle_vt_olv_datacenter".equals(targetType))
      {
        // Datacenters and clusters switch to the WITH_MEMBER key and keep the DELETE verb.
        key = "VT_CENTRAL_CONFIRMATION_PAGE_TEXT_TARGET_WITH_MEMBER";
        params[1] = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("OLVM_DATACENTER");
      }
      else if ("oracle_vt_olv_cluster".equals(targetType))
      {
        key = "VT_CENTRAL_CONFIRMATION_PAGE_TEXT_TARGET_WITH_MEMBER";
        params[1] = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("OLVM_CLUSTER");
      }
      else if ("oracle_vt_olv_server".equals(targetType))
      {
        params[1] = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("VIRTUAL_SERVER_FOR_CONFIRMATION_PAGE");
        // Servers replace the verb parameter with the server label and use a separate type label
        // for this page.
        params[0] = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("OLVM_SERVER");
      }
      else if ("oracle_vt_olv_guest".equals(targetType))
      {
        if (getTargetsCount() > 1)
        {
          // With several guests the plural key is used and the name is blanked; for example two
          // guests give the REMOVE_TARGETS key with the OLVM_GUESTS label and an empty third
          // parameter.
          key = "VT_CENTRAL_CONFIRMATION_PAGE_TEXT_REMOVE_TARGETS";
          params[1] = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("OLVM_GUESTS");
          params[2] = "";
        }
        else
          params[1] = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("OLVM_GUEST");
      }
      else
      {
        // Any other type, the manager included, gets an empty type label with the default remove
        // key.
        params[1] = "";
      }
      return VtOlvCentralUiUtil.getVtOlvCentralUIMsg(key, params);
  }

  private String getDeleteConfirmationMsg()
  {
    // Same three-parameter layout as the remove text, with the general TARGET key as default.
    String key = "VT_CENTRAL_CONFIRMATION_PAGE_TEXT_TARGET";
    String params[] = new String[3];
    params[0] = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("DELETE");
    params[2] = getDeleteTargetName();
    String targetType = getDeleteTargetType();
    if ("oracle_vt_olv_manager".equals(targetType))
    {
      // The manager swaps the DELETE verb for the deregister verb and uses the manager menu label.
      params[0] = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("LBL_DEREGISTER_OLV_MANAGER_ACT");
      params[1] = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("OLV_MANAGER_TARGET_MENU");
    }
    else if ("oracle_vt_olv_datacenter".equals(targetType))
    {
      params[1] = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("OLVM_DATACENTER");
    }
    else if ("oracle_vt_olv_cluster".equals(targetType))
    {
      params[1] = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("OLVM_CLUSTER");
    }
    else if ("oracle_vt_olv_server".equals(targetType))
    {
      params[1] = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("OLVM_SERVER");
    }
    else if ("oracle_vt_olv_guest".equals(targetType))
    {
      //Multiple guest VMs are described without a target name
      if (getTargetsCount() > 1)
      {
        // Two or more guests pick the plural TARGETS key; zero or one guest keeps the singular key
        // with the OLVM_GUEST label.
        key = "VT_CENTRAL_CONFIRMATION_PAGE_TEXT_TARGETS";
        params[1] = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("OLVM_GUESTS");
        params[2] = "";
      }
      else
        params[1] = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("OLVM_GUEST");
    }
    else
    {
      // An unknown or empty type still formats the message, with an empty type label.
      params[1] = "";
    }
    return VtOlvCentralUiUtil.getVtOlvCentralUIMsg(key, params);
  }
  
  /**
   * Returns page Warning message
   * 
   * @return  Page warning message stating the consequences of deleting this target
   */
  public String getWarningMessage()
  {
    // Returns null when the type matches none of the five branches.
    String msg = null;
    String targetType = getDeleteTargetType();
    if ("oracle_vt_olv_manager".equals(targetType))
    {
      msg = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("OLVM_DEREG_WARNING");
    }
    else if ("oracle_vt_olv_datacenter".equals(targetType))
    {
      msg = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("DELETE_DATACENTER_CLUSTER_WARNING");
    }
    else if ("oracle_vt_olv_cluster".equals(targetType))
    {
      msg = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("DELETE_CLUSTER_WARNING");
    }
    else if ("oracle_vt_olv_server".equals(targetType))
    {
      msg = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("DEREGISTER_SERVER_WARNING");
    }
    else if ("oracle_vt_olv_guest".equals(targetType))
    {
      msg = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("DELETE_GUEST_WARNING");
    }
    return msg;
  }

  /**
   * Returns Remove Target Synchronization warning message
   * 
   * @return  Remove Synchronization Warning message stating the consequences of deleting this target
   */
  public String getRemovetgtSynchronizationWarningMsg()
  {
    // The single parameter stays null for the manager or an unknown type, and is passed that way
    // to the message lookup.
    String key = "REMOVE_SYNCHRONIZATION_WARNING";
    String params[] = new String[1];
    String targetType = getDeleteTargetType();
    if ("oracle_vt_olv_datacenter".equals(targetType))
    {
      params[0] = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("OLVM_DATACENTER");
    }
    else if ("oracle_vt_olv_cluster".equals(targetType))
    {
      params[0] = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("OLVM_CLUSTER");
    }
    else if ("oracle_vt_olv_server".equals(targetType))
    {
      params[0] = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("OLVM_SERVER");
    }
    else if ("oracle_vt_olv_guest".equals(targetType))
    {
      params[0] = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("OLVM_GUEST");
    }
    return VtOlvCentralUiUtil.getVtOlvCentralUIMsg(key, params);
  }

  /**
   * Returns Remove target warning message
   * 
   * @return  Remove Warning message stating the consequences of removing this target
   */
  public String getRemovetgtWarningMessage()
  {
    // The key stays null for the manager or an unknown type; datacenter and cluster share one key,
    // and server and guest share another.
    String key = null;
    String targetType = getDeleteTargetType();
    String params[] = new String[1];
    if ("oracle_vt_olv_datacenter".equals(targetType))
    {
      key = "REMOVE_DATACENTER_CLUSTER_WARNING";
      params[0] = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("OLVM_DATACENTER");
    }
    else if ("oracle_vt_olv_cluster".equals(targetType))
    {
      key = "REMOVE_DATACENTER_CLUSTER_WARNING";
      params[0] = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("OLVM_CLUSTER");
    }
    else if ("oracle_vt_olv_server".equals(targetType))
    {
      key = "REMOVE_SERVER_GVM_WARNING";
      params[0] = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("OLVM_SERVER");
    }
    else if ("oracle_vt_olv_guest".equals(targetType))
    {
      key = "REMOVE_SERVER_GVM_WARNING";
      params[0] = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("OLVM_GUEST");
    }
    return VtOlvCentralUiUtil.getVtOlvCentralUIMsg(key, params);
  }

  /**
   * Returns whether the remove target warning message is shown
   * 
   * @return True, if message will be shown. False otherwise
   */
  public boolean isShowRemovetgtWarnMsg()
  {
    // A null cleanup type counts as not partial.
    String cleanupType = getCleanupType(); 
    if(cleanupType == null){
      return false;
    }
    
    // True for "partial" in any letter case, false for every other value.
    return (cleanupType.equalsIgnoreCase("partial") ? true: false);
  }

  /**
   * Set by deleteTarget from the per-type method's result before the confirmation data is built.
   */
  public void setReturnOutcome(String retOutcome)
  {
    m_returnOutcome = retOutcome;
  }

  public String getReturnOutcome()
  {
    return m_returnOutcome;
  }

  /**
   * Called by each per-type method once its job list is complete.
   */
  public void setJobConfirmationMessage(String jobConfirmationMessage)
  {
    m_jobConfirmationMessage = jobConfirmationMessage;
  }

  public String getJobConfirmationMessage()
  {
    return m_jobConfirmationMessage;
  }

  /**
   * Replaces the job list reference used to build the job page URL.
   */
  public void setJobEXEDataList(List<OlvJobExecutionData> jobEXEDataList)
  {
    this.jobEXEDataList = jobEXEDataList;
  }

  public List<OlvJobExecutionData> getJobEXEDataList()
  {
    return jobEXEDataList;
  }

  /**
   * Handles the return from the job confirmation dialog; navigation errors are logged and shown in
   * a dialog instead of being rethrown.
   */
  public void jobConfirmationDialogListener(ReturnEvent returnEvent)
  {
    try
    { 
      VtOlvCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
    }
    catch (Exception ex)
    {
      s_logger.severe("Unexpected Error!", ex);
      AdfUtil.showMessageDialog(
          AdfUtil.MESSAGE_TYPE.ERROR,
          VtOlvCentralUiUtil.getVtOlvCentralUIRsc(),
          "VT_JOB_CONFIRM_NAV_ERROR_SUMM",
          "VT_JOB_CONFIRM_NAV_ERROR_DET"
      );
    }
  }
  
  /**
   * Not cached: every call asks the model, so the title, label, warnings and deleteTarget each see
   * the model's current cleanup type.
   */
  public String getCleanupType()
  {
    return getModelBean().getCleanupType();
  }
}
