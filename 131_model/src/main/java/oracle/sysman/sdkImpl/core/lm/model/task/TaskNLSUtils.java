package oracle.sysman.sdkImpl.core.lm.model.task;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.job.model.Status;
import oracle.sysman.eml.ecm.lm.task.TaskActionType;
import oracle.sysman.eml.ecm.lm.task.TaskWorkItemStatus;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;

/**
 * Class with methods to help map internal values to I18N-enabled values used
 * in the display.
 */
public class TaskNLSUtils extends SdkModelNLSUtil
{
  
  /**
   * Maps raw patch plan status codes to resource keys. Both the keys and the values must match the
   * stored and resource strings character for character, spelling included.
   */
  private static final Map<String, String> PATCH_PLAN_STATUS_TO_NLSID = new HashMap<String, String>();
  
  /**
   * Filled once when the class loads and never changed afterwards, so concurrent reads need no
   * locking.
   */
  static
  {
    PATCH_PLAN_STATUS_TO_NLSID.put("NEVER"                     , "PP_NEVER");
    PATCH_PLAN_STATUS_TO_NLSID.put("NEEDSVALIDATION"           , "PP_NEEDSVALIDATION");
    PATCH_PLAN_STATUS_TO_NLSID.put("INPROGRESS"                , "PP_INPROGRESS");
    PATCH_PLAN_STATUS_TO_NLSID.put("CLEAN"                     , "PP_CLEAN");
    PATCH_PLAN_STATUS_TO_NLSID.put("CONFLICTS"                 , "PP_CONFLICTS");    
    PATCH_PLAN_STATUS_TO_NLSID.put("ERRORS"                    , "PP_ERRORS");
    PATCH_PLAN_STATUS_TO_NLSID.put("TERMINATED"                , "PP_TERMINATED");
    PATCH_PLAN_STATUS_TO_NLSID.put("NOT_APPLICABLE"            , "PP_NOT_APPLICABLE");
    PATCH_PLAN_STATUS_TO_NLSID.put("PRE_DEPLOY_INPROGRESS"     , "PP_PRE_DEPLOY_INPROGRESS");
    PATCH_PLAN_STATUS_TO_NLSID.put("PRE_DEPLOY_SUCCESS"        , "PP_PRE_DEPLOY_SUCCESS");
    PATCH_PLAN_STATUS_TO_NLSID.put("PRE_DEPLOY_FAILED"         , "PP_PRE_DEPLOY_FAILED");
    PATCH_PLAN_STATUS_TO_NLSID.put("PRE_DEPLOY_ERRORS"         , "PP_PRE_DEPLOY_ERRORS");
    PATCH_PLAN_STATUS_TO_NLSID.put("DEPLOY_INPROGRESS"         , "PP_DEPLOY_INPROGRESS");
    PATCH_PLAN_STATUS_TO_NLSID.put("DEPLOY_SUCCESS"            , "PP_DEPLOY_SUCCESS");
    PATCH_PLAN_STATUS_TO_NLSID.put("DEPLOY_FAILED"             , "PP_DEPLOY_FAILED");
    PATCH_PLAN_STATUS_TO_NLSID.put("DEPLOY_ERRORS"             , "PP_DEPLOY_ERRORS");
    PATCH_PLAN_STATUS_TO_NLSID.put("SWITCH_BACK_SUCCESS"       , "PP_SWITCH_BACK_SUCCESS");
    PATCH_PLAN_STATUS_TO_NLSID.put("SWITCH_BACK_FAILED"        , "PP_SWITCH_BACK_FAILED");
    PATCH_PLAN_STATUS_TO_NLSID.put("SWITCH_BACK_ERRORS"        , "PP_SWITCH_BACK_ERRORS");
    PATCH_PLAN_STATUS_TO_NLSID.put("SWITCH_BACK_INPROGESS"     , "PP_SWITCH_BACK_INPROGESS");
    PATCH_PLAN_STATUS_TO_NLSID.put("UNKNOWN"      , "PP_UNKNOWN");
    
  }

  /**
   * Method that returns the translated string representation of the task
   * action type.
   * 
   * @param actionType
   * @return the translated string for the action type
   * @deprecated no replacement
   */
  @SuppressWarnings("deprecation")
  @Deprecated()
  public static String getTranslatedActionType(TaskActionType actionType)
  {
    // Falls back to the numeric id when no label is defined. A null actionType throws before the
    // switch is reached.
    String translated = String.valueOf(actionType.getId());
    switch (actionType)
    {
      case PATCH_PLAN:
        translated = getString("PATCH");
        break;

      case UPGRADE_PLAN:
        translated = getString("UPGRADE");
        break;

      case MANUAL:
        // Custom
        translated = getString("CUSTOM");
        break;

      // Subtask-completion tasks are shown with the task group label.
      case SUBTASK_COMPLETION:
        // Group Completion
        translated = getString("TASKGROUP");
        break;

      default:
        break;
    }
    return translated;
  }

  /**
   * Method that returns the translated string representation of the task work
   * item status.
   * 
   * @param wiStatus
   * @return the translated string for the work item status
   */
  public static String getTranslatedStatus(TaskWorkItemStatus wiStatus)
  {
    // Any status not listed below is shown by its numeric id. A null status throws a
    // NullPointerException here.
    String translated = String.valueOf(wiStatus.getId());
    switch (wiStatus)
    {
      case UNKNOWN:
        translated = getString(TaskConst.NLSID_UNKNOWN);
        break;

      case NEW:
        translated = getString(TaskConst.NLSID_NEW);
        break;

      case ACKNOWLEDGED:
        translated = getString(TaskConst.NLSID_ACKNOWLEDGED);
        break;

      case IN_PROGRESS:
        translated = getString(TaskConst.NLSID_IN_PROGRESS);
        break;

      case COMPLETED:
        translated = getString(TaskConst.NLSID_COMPLETED);
        break;

      case CANCELLED:
        translated = getString(TaskConst.NLSID_CANCELLED);
        break;
      case DEACTIVATED:
        translated = getString(TaskConst.NLSID_DEACTIVATED);
        break;

      default:
        break;
    }
    return translated;
  }

  /**
   * Method to get the translation of the job status.
   * 
   * @param status numeric job status
   * @return translated status string
   */
  public static String getNLSJobStatus( String status )
  {
    String displayStatus = null;
    
    if (status != null)
    {
      // Uses the locale of the current execution context, not the JVM default.
      Locale locale = EMExecutionContext.getExecutionContext().getLocale();
      // The status must be a decimal integer; otherwise a NumberFormatException is thrown. A null
      // status returns null without reaching this line.
      int statusInternal = Integer.parseInt(status);
      Status tempStatus = Status.get(statusInternal);
      displayStatus =  tempStatus.getString(locale);
    }
    
    return displayStatus;
  }

  
  /**
   * Get the NLS translated string for the given patch plan status.
   * @param planStatus
   * @return NLS translated string for the patch plan status. <code>null</code>
   * is returned if planStatus is <code>null</code> or unknown.
   */
  public static String getNLSPatchPlanStatus(String planStatus )
  {
    String displayStatus = null;
    
    if (planStatus != null)
    {
      // A code missing from the map gives null here rather than a key, so the method returns null.
      String nlsid = PATCH_PLAN_STATUS_TO_NLSID.get(planStatus);
      if(nlsid != null)
      {
        displayStatus = getString(nlsid);
      }
    }
    
    return displayStatus;
  }

}
