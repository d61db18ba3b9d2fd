/*
 * Loads the unacknowledged error events of the current OVM target and submits an AcknowledgeEvents
 * job for the events a user picks. regionInitialize fills ovmManager, then unackedEvents, then
 * hasOperatorPrivilege, and it does so only when the target's agent plugin version compares at or
 * above 12.1.0.2.0. acknowledge later turns a list of event UUIDs into the job and returns its ID
 * and name. checkAndSetOperatorPrivilege reads ovmManager, so it does nothing until
 * regionInitialize or setOvmManager has given that field a value. Failures inside these methods'
 * try blocks are logged, not thrown, and the fields keep their earlier values.
 */
package oracle.sysman.vt.modelnmonitor.ui;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.job.util.VtJobManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.api.PrivilegeType;
import oracle.sysman.sdkImpl.vt.service.target.api.exception.InvalidTargetException;
import oracle.sysman.vt.infrastructure.ui.job.EMJobConfirmationBean;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.SyncManager;
import oracle.sysman.vt.ovm.integration.beans.sync.OvmEvent;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class OvmEventsAckModel extends EMObject
{
  private final static Logger   logger        = Logger.getLogger(OvmEventsAckModel.class);
  /**
   * Name of the OVM manager target that owns this target, set by regionInitialize and checked with
   * type "oracle_vm_manager" for privileges.
   */
  String ovmManager;
  /**
   * OvmEventsAckView indexes this list by table row key, so its order must match the order of the
   * table's rows.
   */
  List<OvmEvent> unackedEvents;
  private RichPopup               popup;

  /**
   * Starts as a fresh instance, so the getter returns non-null unless a caller sets null.
   */
  private EMJobConfirmationBean   confirmationBean = new EMJobConfirmationBean();
  /**
   * Stays false until a privilege check succeeds; a failed check leaves the last value.
   */
  private boolean hasOperatorPrivilege;
  
  public void setOvmManager(String ovmManager)
  {
    this.ovmManager = ovmManager;
  }

  public String getOvmManager()
  {
    return ovmManager;
  }

  public String regionInitialize()
  {
    Connection conn = null;
    try 
    {
      conn = getConnection(); 
      
      //first make sure ovm plugin is 12102
      int compare = VtServiceUtil.compareAgentVtPluginVersion(getTargetName(), getTargetType(), "12.1.0.2.0");
      
      // A result of zero or more lets loading continue. Below that, only an information dialog is
      // shown, and the event list and privilege flag keep their earlier values.
      if (compare >= 0)
      {
        ovmManager = VtEntityManagerUtil.getOvmManagerForTarget(
            getTargetType(), getTargetName(), conn);
        EMOVMIntegrationContext.setOMSReadContext(ovmManager,
            "oracle_vm_manager");

        String targetUuid = VtEntityManagerUtil.getOVMTargetUuid(getTargetName(),
            getTargetType());
        SyncManager sm = (SyncManager) EMOVMIntegrationService.getInstance().getManagerById(
            "SyncManager");
        // The query uses the target type and its OVM UUID, not the EM target name.
        this.unackedEvents = sm.getUnackedErrorEventsForTarget(getTargetType(), targetUuid, 0L, 0L);
        //setup hasOperatorPrivilege
        checkAndSetOperatorPrivilege();
      }
      else {
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.INFORMATION,
            "oracle.sysman.vt.modelnmonitor.ui.VtModelnmonitorUiMsg",
            "MINIMUM_12102_PLUGIN_REQUIRED", 
            "MINIMUM_12102_PLUGIN_REQUIRED", true);
      }
    }
    catch (EMOVMCommunicationServiceException e)
    {
      logger.warning(e.getMessage(), e);
    }
    catch (VirtualizationException e)
    {
      logger.warning(e.getMessage(), e);
    }
    catch (TargetException e)
    {
      logger.warning(e.getMessage(), e);
    }
    catch (SQLException sqex) {
      logger.warning(sqex.getMessage(), sqex);
    }
    catch (Exception ex)
    {
      logger.warning(ex.getMessage(), ex);
    }

    // The same outcome is returned on success, when the plugin is too old, and after any logged
    // exception.
    return "vt-modelnmonitor-ovm-events-initialize";
  }
  
  
  public EMJobInfoBean acknowledge(List<String> events)
  {
    EMJobInfoBean rtnVal = new EMJobInfoBean(); 
    // This runs before the try block, so a null list throws instead of being logged.
    String[] eventsArray = events.toArray(new String[events.size()]);
    try
    {
      EMExecutionContext.getExecutionContext().getConnection();

      // The pattern yyyy-MM-dd_HH-mm-ss-S appends the submit time, down to milliseconds, to the
      // fixed prefix.
      String jobName = "EM-AcknowledgeEvents -" +
                           (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S").format(new Date()));

      try
      {
        // Create the job
        Job ackJob =
                 Job.createForNew(jobName, "AcknowledgeEvents",
                                                        "Acknowledge OVM Events");

        // The event UUIDs go to the job as one array variable named ovmEvents, and the job runs
        // against this page's target.
        ackJob.addVariable(new JobVariable("ovmEvents", eventsArray));
        
        ackJob.addTarget(new JobTarget(this.getTargetName(), this.getTargetType()));
        String jobID;
        // submit the job
        VtJobManager.submitJob(ackJob, true);
        // The execution ID is read only after submitJob returns; the ID and jobName are set on
        // rtnVal only when submission succeeds.
        jobID = ackJob.getExecutionId();
        rtnVal.setJobID(jobID); 
        rtnVal.setJobName(jobName);
      }
      catch(SQLException sqle)
      {
        throw new VirtualizationException(sqle);
      }
      catch(Exception e)
      {
        throw new VirtualizationException(e);
      }
      
    }
    catch (Exception e)
    {
      // Wrapped failures from the inner block end up here and are only logged, so the caller gets
      // an EMJobInfoBean with no job ID or name set.
      logger.warning(e.getMessage(), e);
    }
    return rtnVal;
  }
  
  public void setPopup(RichPopup popup)
  {
    this.popup = popup;
  }

  public RichPopup getPopup()
  {
    return popup;
  }


  public void setConfirmationBean(EMJobConfirmationBean confirmationBean)
  {
    this.confirmationBean = confirmationBean;
  }

  public EMJobConfirmationBean getConfirmationBean()
  {
    return confirmationBean;
  }

  public void checkAndSetOperatorPrivilege()
  {
    // Without a manager name no check runs, and hasOperatorPrivilege keeps its value.
    if (ovmManager != null)
    {
      try
      {
        Connection conn = 
            oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection();
        // Only OPERATOR_TARGET on the manager target is checked, not on the page's own target.
        PrivilegeType[] priv =
          new PrivilegeType[] { PrivilegeType.OPERATOR_TARGET };
        this.hasOperatorPrivilege =
            oracle.sysman.vt.service.common.util.VtServiceUtil.privilegeCheck(ovmManager,
              "oracle_vm_manager", priv, conn);
      }
      catch (SQLException sqle)
      {
        logger.warning("Unable to get connection from EMExecutionContext to " + 
                       "check for privilege", sqle);
      }
      catch (InvalidTargetException ite)
      {
        logger.warning("Cannot check privilege. Target " + ovmManager + " (" +
                       "oracle_vm_manager" + ") " +
                       "is not valid.", ite);
      }
      catch (VirtualizationException ve)
      {
        logger.
            warning("Error while checking privilege for target " + ovmManager +
                    " (" + "oracle_vm_manager" + ")", ve);
      }
    }
  }
  
  public boolean getHasOperatorPrivilege()
  {
    return hasOperatorPrivilege;
  }

  public void setUnackedEvents(List<OvmEvent> unackedEvents)
  {
    this.unackedEvents = unackedEvents;
  }

  public List<OvmEvent> getUnackedEvents()
  {
    return unackedEvents;
  }
}
