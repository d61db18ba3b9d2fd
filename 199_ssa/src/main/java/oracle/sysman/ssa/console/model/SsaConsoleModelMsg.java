package oracle.sysman.ssa.console.model;

import java.util.ListResourceBundle;

/**
 * Default messages read by RequestStatus, SSAServiceHelper and SSATierInstanceDetailsDS.
 */
public class SsaConsoleModelMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ASSEMBLY_INSTANCE_TARGET_DISPLAY_NAME", "Assembly instance target display name" },
        { "CANCELED", "Canceled" },
        { "CANCELLED", "Cancelled" },
        { "CLEANING_UP", "Cleaning up" },
        { "EMAIL_ENDDATE_INDEFINITELY", "Email enddate indefinitely" },
        { "EMAIL_NOTIFY_ASSEMBLYDEPLOY", "Email notify assemblydeploy" },
        { "EMAIL_NOTIFY_CLONEGVM", "Email notify clonegvm" },
        { "EMAIL_NOTIFY_GEN_STATUS_REQ", "Email notify gen status req: {0}, {1}, {2}" },
        { "EMAIL_NOTIFY_HDR_DB", "Email notify hdr DB" },
        { "EMAIL_NOTIFY_HDR_ERRORENDING_REQUEST", "Email notify hdr errorending request: {0}" },
        { "EMAIL_NOTIFY_HDR_ERROREXECUTION_REQUEST", "Email notify hdr errorexecution request: {0}" },
        { "EMAIL_NOTIFY_HDR_ERRORSCHEDULE_REQUEST", "Email notify hdr errorschedule request: {0}" },
        { "EMAIL_NOTIFY_HDR_PARTIALSUCC_REQUEST", "Email notify hdr partialsucc request: {0}" },
        { "EMAIL_NOTIFY_HDR_SAVEASTEMPLATEREQUEST", "Email notify hdr saveastemplaterequest: {0}, {1}" },
        { "EMAIL_NOTIFY_HDR_SCALEDOWNREQUEST", "Email notify hdr scaledownrequest: {0}" },
        { "EMAIL_NOTIFY_HDR_SCALEUPREQUEST", "Email notify hdr scaleuprequest: {0}" },
        { "EMAIL_NOTIFY_HDR_SUCCESSFULLY", "Email notify hdr successfully" },
        { "EMAIL_NOTIFY_HDR_SUCREQUEST", "Email notify hdr sucrequest: {0}" },
        { "EMAIL_NOTIFY_HDR_TEMPLATEENDREQUEST", "Email notify hdr templateendrequest: {0}" },
        { "EMAIL_NOTIFY_HDR_UPDATEGVMREQUEST", "Email notify hdr updategvmrequest: {0}, {1}" },
        { "EMAIL_NOTIFY_HDR_VT", "Email notify hdr vt" },
        { "EMAIL_NOTIFY_SAVEASTEMPLATE", "Email notify saveastemplate" },
        { "EMAIL_NOTIFY_SCALEDOWN", "Email notify scaledown" },
        { "EMAIL_NOTIFY_SCALEUP", "Email notify scaleup" },
        { "EMAIL_NOTIFY_TBL_HDR_DB", "Email notify tbl hdr DB: " },
        { "EMAIL_NOTIFY_TBL_HDR_EXPIRYDATE", "Email notify tbl hdr expirydate: " },
        { "EMAIL_NOTIFY_TBL_HDR_EXPIRYDAYS", "Email notify tbl hdr expirydays: " },
        { "EMAIL_NOTIFY_TBL_HDR_REQUEST", "Email notify tbl hdr request: " },
        { "EMAIL_NOTIFY_TBL_HDR_SERVER", "Email notify tbl hdr server: " },
        { "EMAIL_NOTIFY_TEMPLATEDEPLOY", "Email notify templatedeploy" },
        { "EMAIL_NOTIFY_UPDATEGVM", "Email notify updategvm" },
        { "EMAIL_REQUEST_NO_QUOTA_ERRROR", "Email request no quota errror" },
        { "EMAIL_REQUEST_STATUS_NOTIFY", "Email request status notify: {0}, {1}" },
        { "EMAIL_REQUEST_SUBJECT_DB", "Email request subject DB" },
        { "EMAIL_REQUEST_SUBJECT_ENDEDSTATUS", "Email request subject endedstatus: {0}, {1}, {2}" },
        { "EMAIL_REQUEST_SUBJECT_STATUSCHANGE_UPD", "Email request subject statuschange upd: {0}, {1}, {2}" },
        { "EMAIL_REQUEST_SUBJECT_VT", "Email request subject vt" },
        { "EMAIL_THRSHODL_CPU_MSG", "Email thrshodl CPU: {0}, {1}" },
        { "EMAIL_THRSHODL_DB_MSG", "Email thrshodl DB: {0}, {1}" },
        { "EMAIL_THRSHODL_HDR_MSG", "Email thrshodl hdr: {0}" },
        { "EMAIL_THRSHODL_MEMORY_MSG", "Email thrshodl memory: {0}, {1}" },
        { "EMAIL_THRSHODL_SERVER_MSG", "Email thrshodl server: {0}, {1}" },
        { "EMAIL_THRSHODL_STORAGE_MSG", "Email thrshodl storage: {0}, {1}" },
        { "EMAIL_THRSHOLD_CRITICAL", "Email thrshold critical: " },
        { "EMAIL_THRSHOLD_SUB", "Email thrshold sub" },
        { "EMAIL_THRSHOLD_WARNING", "Email thrshold warning: " },
        { "ENDED", "Ended" },
        { "ENDING", "Ending" },
        { "ERROR_ENDING", "Error ending" },
        { "ERROR_SCHEDULING", "Error scheduling" },
        { "EXECUTING", "Executing" },
        { "EXECUTION_ERROR", "Execution error" },
        { "INCOMPLETE", "Incomplete" },
        { "IN_PROGRESS", "In progress" },
        { "NO_QUOTA_ERROR", "No quota error" },
        { "NO_RESOURCE_ERROR", "No resource error" },
        { "PARTIAL_SUCCEEDED", "Partial succeeded" },
        { "SCHEDULED", "Scheduled" },
        { "SCHEDULING", "Scheduling" },
        { "SERVER_TARGET_DISPLAY_NAME", "Server target display name" },
        { "SSA_REQUEST_QUOTA_CPU_EXCEPTION", "SSA request quota CPU exception" },
        { "SSA_REQUEST_QUOTA_EXCEPTION", "SSA request quota exception" },
        { "SSA_REQUEST_QUOTA_MEMORY_EXCEPTION", "SSA request quota memory exception" },
        { "SSA_REQUEST_QUOTA_NOOFSERVERS_EXCEPTION", "SSA request quota noofservers exception" },
        { "SSA_REQUEST_QUOTA_STORAGE_EXCEPTION", "SSA request quota storage exception" },
        { "SUCCESS", "Success" },
        { "TIER_INSTANCE_PAGE_GENERAL_REGION_ERROR", "Tier instance page general region error" },
        { "TIER_INSTANCE_PAGE_REQUEST_REGION_ERROR", "Tier instance page request region error" },
        { "TIER_INSTANCE_TARGET_DISPLAY_NAME", "Tier instance target display name" },
        { "ZONE_TARGET_DISPLAY_NAME", "Zone target display name" },
      };
}
