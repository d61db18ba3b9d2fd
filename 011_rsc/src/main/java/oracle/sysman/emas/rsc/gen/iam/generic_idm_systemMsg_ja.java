package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * Japanese message bundle for the IAM system pages. ResourceBundle lookup selects it by the "_ja"
 * suffix of the class name, so the class name must stay in step with the base bundle name and the
 * locale. Keys missing here fall back to the parent bundle, so a key dropped from this table still
 * resolves, but in the parent's language.
 */
public class generic_idm_systemMsg_ja extends ListResourceBundle
{
    
    static final Object[][] contents = { { "IAM_SYS", "\u30A2\u30A4\u30C7\u30F3\u30C6\u30A3\u30C6\u30A3\u30FB\u30B7\u30B9\u30C6\u30E0\u304A\u3088\u3073\u30A2\u30AF\u30BB\u30B9\u30FB\u30B7\u30B9\u30C6\u30E0" }, //"Identity System and Access System"
    { "SUMMARY_METRIC", "\u30B5\u30DE\u30EA\u30FC\u30FB\u30E1\u30C8\u30EA\u30C3\u30AF" }, { "SUMMARY_METRIC_VALUE", "\u30B5\u30DE\u30EA\u30FC\u30FB\u30E1\u30C8\u30EA\u30C3\u30AF\u5024" }, //"Summary Metric Value"
        { "SUMMARY_METRIC_NAME", "\u30B5\u30DE\u30EA\u30FC\u30FB\u30E1\u30C8\u30EA\u30C3\u30AF\u540D" }, //"Summary Metric Name"
        { "RESTART_IDM_TARGETS", "IDM\u30BF\u30FC\u30B2\u30C3\u30C8\u306E\u518D\u8D77\u52D5" }, //"Restart IDM Targets"
        { "RESTART_IDM_TARGETS_JOB_DESC", "IDM\u30BF\u30FC\u30B2\u30C3\u30C8\u3092\u505C\u6B62\u304A\u3088\u3073\u8D77\u52D5\u3059\u308B\u30B8\u30E7\u30D6" }, //"Job to Stop and Start IDM Targets"
        { "STARTUP", "\u8D77\u52D5" }, //"Start"
        { "SHUTDOWN", "\u505C\u6B62" }, //"Stop"
        { "AVAILABILITY", "\u53EF\u7528\u6027" }, //"Availability"
        { "SHUTDOWN_QUES_ID", "\u30BF\u30FC\u30B2\u30C3\u30C8{0}\u3092\u505C\u6B62\u3057\u307E\u3059\u304B\u3002" }, //"Are you sure you want to stop target {0}?"
        { "STARTUP_QUES_ID", "\u30BF\u30FC\u30B2\u30C3\u30C8{0}\u3092\u8D77\u52D5\u3057\u307E\u3059\u304B\u3002" }, //"Are you sure you want to start target {0}?"
        { "RESTART_QUES_ID", "\u30BF\u30FC\u30B2\u30C3\u30C8{0}\u3092\u518D\u8D77\u52D5\u3057\u307E\u3059\u304B\u3002" }, //"Are you sure you want to restart target {0}?"
        { "SHUTDOWN_POST_QUES_ID", "\u3053\u308C\u306B\u3088\u308A\u6B21\u306E\u30BF\u30FC\u30B2\u30C3\u30C8\u304C\u6A5F\u80FD\u3057\u306A\u304F\u306A\u308A\u307E\u3059: {0}" }, //"This will bring the following targets down: {0}"
        { "STARTUP_POST_QUES_ID", "\u3053\u308C\u306B\u3088\u308A\u6B21\u306E\u30BF\u30FC\u30B2\u30C3\u30C8\u304C\u8D77\u52D5\u3057\u307E\u3059: {0}" }, //"This will bring the following targets online: {0}"
        { "CONFIRM_MENU_YES_BUTTON", "OK" }, //"OK"
        { "CONFIRM_MENU_NO_BUTTON", "\u53D6\u6D88" }, //"Cancel"
        //below for error messages
        { "CRED_INIT_ERROR", "\u8CC7\u683C\u8A3C\u660E\u306E\u521D\u671F\u5316\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002" }, //"Error occurred during credential initialization."
        {
          "TARGET_PREF_CRED_NOTSET",
          "\u30BF\u30FC\u30B2\u30C3\u30C8:{0}\u306B\u512A\u5148\u8CC7\u683C\u8A3C\u660E\u304C\u8A2D\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002\u30BF\u30FC\u30B2\u30C3\u30C8\u306B\u512A\u5148\u8CC7\u683C\u8A3C\u660E\u3092\u8A2D\u5B9A\u3059\u308B\u304B\u3001\u512A\u5148\u8CC7\u683C\u8A3C\u660E\u3092\u30AA\u30FC\u30D0\u30FC\u30E9\u30A4\u30C9\u3057\u3066\u304F\u3060\u3055\u3044\u3002" }, //"The Preferred Credential is not set for target:{0}. Either set Preferred Credential for the target or override Preferred Credential."
        { "DB_CONNECTION_ERROR", "\u30EA\u30DD\u30B8\u30C8\u30EA\u63A5\u7D9A\u306E\u53D6\u5F97\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002" }, //"Error occurred when getting Repository connection."
        { "WEBLOGIC_DOMAIN_PROPS_MISSING","\u64CD\u4F5C\u306F\u5B9F\u884C\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002{0}\u306B\u5BFE\u3057\u3066\u3001MachineName\u3084\u30DD\u30FC\u30C8\u306A\u3069\u306E\u5FC5\u8981\u306AOracle Weblogic\u30C9\u30E1\u30A4\u30F3\u30D7\u30ED\u30D1\u30C6\u30A3\u304C\u3042\u308A\u307E\u305B\u3093\u3002\u30DD\u30FC\u30C8\u304CSSL\u6709\u52B9\u306E\u5834\u5408\u306F\u3001KeystoreFile\u304C\u5FC5\u8981\u3067\u3059\u3002\u5FC5\u305A\u30BF\u30FC\u30B2\u30C3\u30C8\u306E\u30D7\u30ED\u30D1\u30C6\u30A3\u3092\u3059\u3079\u3066\u8A2D\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002" }, //"Unable to perform the operation. The Oracle Weblogic domain named {0} is missing necessary properties like machine name, ports etc. KeystoreFile is required in case of SSL enabled port. Please set all target properties."
        { "JOB_PROP_MISSING", "\u64CD\u4F5C\u3092\u5B9F\u884C\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002\u30BF\u30FC\u30B2\u30C3\u30C8{1}\u306E\u30BF\u30FC\u30B2\u30C3\u30C8\u30FB\u30D7\u30ED\u30D1\u30C6\u30A3{0}\u304C\u3042\u308A\u307E\u305B\u3093" }, //"Unable to perform operation since the target property {0} for target {1} is missing."
        { "INVALID_START_OPERINFO", "\u30BF\u30FC\u30B2\u30C3\u30C8{0}\u306F\u3001\u3059\u3067\u306B\u5B9F\u884C\u4E2D\u306E\u305F\u3081\u8D77\u52D5\u3067\u304D\u307E\u305B\u3093\u3002" }, //"Could not start, as the target {0} is already running."
        { "INVALID_STOP_OPERINFO", "\u30BF\u30FC\u30B2\u30C3\u30C8{0}\u306F\u3001\u3059\u3067\u306B\u505C\u6B62\u3057\u3066\u3044\u308B\u305F\u3081\u3001\u505C\u6B62\u3067\u304D\u307E\u305B\u3093\u3002" }, //"Could not stop, as the target {0} is already stopped."
        { "INVALID_RESTART_OPERINFO", "\u30BF\u30FC\u30B2\u30C3\u30C8{0}\u306F\u3059\u3067\u306B\u505C\u6B62\u4E2D\u306E\u305F\u3081\u518D\u8D77\u52D5\u3067\u304D\u307E\u305B\u3093\u3002" }, //"Could not restart, as the target {0} is already in stopped state."
        { "NO_TARGETS", "\u30B7\u30B9\u30C6\u30E0\u306B\u30BF\u30FC\u30B2\u30C3\u30C8\u304C\u542B\u307E\u308C\u3066\u3044\u307E\u305B\u3093" }, //"No targets in the system"
        { "EMGC_ADMINSERVER_SHUTDOWN", "WebLogic\u7BA1\u7406\u30B5\u30FC\u30D0\u30FC\u3092EM\u304B\u3089\u8D77\u52D5/\u505C\u6B62\u3059\u308B\u3053\u3068\u306F\u3067\u304D\u307E\u305B\u3093\u3002\u8D77\u52D5/\u505C\u6B62\u306B\u5FC5\u8981\u306AMBeans\u306F\u3001\u7BA1\u7406\u30B5\u30FC\u30D0\u30FC\u3067\u306E\u307F\u4F7F\u7528\u3067\u304D\u307E\u3059\u3002" }, //"The WebLogic Administration Server cannot be started/stopped from EM. The MBeans needed for start/stop are only available on the Administration Server."
        { "ADMINSERVER_DOWN", "\u30BF\u30FC\u30B2\u30C3\u30C8{1}\u3092\u7BA1\u7406\u3059\u308BWeblogic\u7BA1\u7406\u30B5\u30FC\u30D0\u30FC{0}\u304C\u505C\u6B62\u3057\u3066\u3044\u307E\u3059\u3002\u3053\u306E\u30BF\u30FC\u30B2\u30C3\u30C8\u3067\u306F\u8D77\u52D5/\u505C\u6B62\u64CD\u4F5C\u3092\u5B9F\u884C\u3067\u304D\u307E\u305B\u3093\u3002" }, //"The Weblogic Administration Server {0} managing the target {1} is stopped. Cannot perform the start/stop operation on this target."
        {"EM_SYSTEM_SHUTDOWN","\u30BF\u30FC\u30B2\u30C3\u30C8{0}\u306FEM\u30B7\u30B9\u30C6\u30E0\u306E\u4E00\u90E8\u3067\u3059\u3002\u30D7\u30ED\u30BB\u30B9\u5236\u5FA1\u30B3\u30DE\u30F3\u30C9\u306F\u3001EM\u30B7\u30B9\u30C6\u30E0\u30FB\u30E1\u30F3\u30D0\u30FC\u3067\u306F\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002"}, //"Target {0} is part of the EM system. Process control commands are not supported on EM system members."
        {"IAM_REPO_OPERATION_FAIL_STATUS"," \u30BF\u30FC\u30B2\u30C3\u30C8{1}\u306B\u5BFE\u3059\u308B\u64CD\u4F5C{0}\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002\u8A73\u7D30\u306F\u3001\u30B8\u30E7\u30D6\u306E\u5B9F\u884C\u7D50\u679C\u3092\u53C2\u7167\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, //" Failed to perform operation {0} on target {1}. See job execution results for details."
        {"JOB_EXEC_STATUS_ERROR","\u30B8\u30E7\u30D6{0}\u306E\u30B8\u30E7\u30D6\u5B9F\u884C\u30B9\u30C6\u30FC\u30BF\u30B9\u306E\u53D6\u5F97\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"}, //"Error occured while getting the job execution status of job {0}."
        {"EMSYSMEMBER_ERROR", "\u30BF\u30FC\u30B2\u30C3\u30C8{0}\u306EEMSystemMember\u306E\u53D6\u5F97\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"},//"Error occured while getting the EMSystemMember of the target {0}."
        {"FORCEAGENTCOLLECTION_ERROR", "forceAgentCollection\u306E\u30A8\u30E9\u30FC"},//"Error in forceAgentCollection"
        { "JOB_MESSAGE", "\u767A\u884C\u3055\u308C\u305F\u30B8\u30E7\u30D6\u306E\u540D\u524D: {0} " }, //"Started job name: {0} "
        
        { "PROCESSING_IMAGE_DESC", "\u64CD\u4F5C\u306E\u51E6\u7406\u4E2D\u3067\u3059\u3002" }, //"The actions are currently processing."        
        { "PROCESSING_MAIN_MSG", "\u6B21\u306E\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8{1}\u306B\u5BFE\u3057\u3066{0}\u64CD\u4F5C\u304C\u9032\u884C\u4E2D\u3067\u3059" }, // "The task was submitted to {0} the following component: {1}."        
        { "CDB_START_DOMAIN_ISSUED","\u3053\u306E\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u30FB\u30C9\u30E1\u30A4\u30F3\u306E\u3059\u3079\u3066\u306E\u30B5\u30FC\u30D0\u30FC\u306B\u5BFE\u3057\u3066\u8D77\u52D5\u304C\u767A\u884C\u3055\u308C\u3066\u3044\u307E\u3059..."}, // "Attempted to start all servers for this component domain..."        
        { "CDB_STOP_DOMAIN_ISSUED","\u3053\u306E\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u30FB\u30C9\u30E1\u30A4\u30F3\u306E\u3059\u3079\u3066\u306E\u30B5\u30FC\u30D0\u30FC\u306B\u5BFE\u3057\u3066\u505C\u6B62\u304C\u767A\u884C\u3055\u308C\u3066\u3044\u307E\u3059..."}, // "Attempted to stop all servers for this component domain..."       
        { "SHUTDOWN_PARTIALLY_SUCCESS", "\u30BF\u30FC\u30B2\u30C3\u30C8{0}\u306E\u505C\u6B62\u64CD\u4F5C\u306B\u90E8\u5206\u7684\u306B\u6210\u529F\u3057\u307E\u3057\u305F\u3002" }, // "Shutdown operation succeeded partially on target {0}."
        { "PARTIALLY_SUCCESS_DETAIL_MESSAGE", "{0}\u64CD\u4F5C\u306F\u3001\u30BF\u30FC\u30B2\u30C3\u30C8: {1}\u3067\u6B63\u5E38\u306B\u7D42\u4E86\u3057\u307E\u3057\u305F\u304C\u3001\u30BF\u30FC\u30B2\u30C3\u30C8: {2}\u3067\u306F\u5931\u6557\u3057\u307E\u3057\u305F"}, // "The {0} operation completed successfully on target: {1} but failed on target: {2}"
        { "IAMSYS_OPERATION_SUC_STATUS", "\u30BF\u30FC\u30B2\u30C3\u30C8{1}\u306B\u5BFE\u3059\u308B\u64CD\u4F5C{0}\u306B\u6210\u529F\u3057\u307E\u3057\u305F\u3002 " }, // "Succeeded in performing operation {0} on target {1}. "
        { "IAMSYS_OPERATION_FAIL_STATUS", " \u30BF\u30FC\u30B2\u30C3\u30C8{1}\u306B\u5BFE\u3059\u308B\u64CD\u4F5C{0}\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002\u8A73\u7D30\u306F\u3001\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u30FB\u30ED\u30B0\u3092\u53C2\u7167\u3057\u3066\u304F\u3060\u3055\u3044\u3002 " }, // " Failed to perform operation {0} on target {1}. See Application Log for details. "
        { "FAILED_TO_PERFORM_OPERATION", "\u30BF\u30FC\u30B2\u30C3\u30C8{1}\u3067\u64CD\u4F5C{0}\u306E\u5B9F\u884C\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002"}, // "Failed to perform operation {0} on target {1}."
        { "LOGS_FOR_TARGET", "\u30BF\u30FC\u30B2\u30C3\u30C8{0}\u306E\u30E1\u30C3\u30BB\u30FC\u30B8 " }, // "Logs of target {0} "
        { "PROCESSING_SEC_MSG", "\u3053\u306E\u64CD\u4F5C\u306E\u5B8C\u4E86\u306B\u306F\u6570\u5206\u304B\u304B\u308B\u5834\u5408\u304C\u3042\u308A\u307E\u3059\u3002" }, // "The actions are being processed and may take several minutes to complete."        
        { "PROCESSING_STATUS_MSG", "\u30B5\u30FC\u30D0\u30FC\u4E0A\u3067\u30EA\u30E2\u30FC\u30C8\u64CD\u4F5C\u306E\u5B9F\u884C\u4E2D" }, // "Remote operation is being processed on server."        
        { "JOB_RESULT", "\u7D50\u679C" }, // "Result"        
        { "JOB_SUMMARY", "\u30B5\u30DE\u30EA\u30FC" }, // "Summary"        
        { "JOB_COMPLETED_MSG", "\u30B9\u30C6\u30FC\u30BF\u30B9: \u5B8C\u4E86\u3057\u307E\u3057\u305F\u3002" }, // "Status: Completed."        
        { "INSTRUCTION_JOBS_PAGE_LINK", "\u767A\u884C\u3057\u305F\u30B8\u30E7\u30D6\u306E\u5B9F\u884C\u7D50\u679C\u3092\u8868\u793A\u3059\u308B\u306B\u306F\u3001\u6B21\u306E\u30EA\u30F3\u30AF\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u307E\u3059\u3002" }, // "To view the result of submitted jobs, click the following link:"        
        { "JOB_LOG_ERROR_HEADER", "\u30A8\u30E9\u30FC\u30FB\u30ED\u30B0" }, // "Error Log"        
        { "PROCESSING_TIP", "\u64CD\u4F5C\u306E\u9032\u884C\u4E2D\u306F\u304A\u5F85\u3061\u304F\u3060\u3055\u3044\u3002\u3053\u306E\u64CD\u4F5C\u306F\u53D6\u6D88\u3057\u3067\u304D\u307E\u305B\u3093\u3002\u30D6\u30E9\u30A6\u30B6\u30FB\u30A6\u30A3\u30F3\u30C9\u30A6\u3092\u9589\u3058\u3066\u3082\u7D9A\u884C\u3055\u308C\u307E\u3059\u3002" }, // "Please wait until this action completes. This action cannot be cancelled. It will continue processing even if the browser window is closed."        
        { "PROCESSING_HEADER", "\u51E6\u7406\u4E2D: {0}" }, // "Processing: {0}"        
        { "STARTUP_PARTIALLY_SUCCESS", "\u30BF\u30FC\u30B2\u30C3\u30C8{0}\u306E\u8D77\u52D5\u64CD\u4F5C\u306B\u90E8\u5206\u7684\u306B\u6210\u529F\u3057\u307E\u3057\u305F\u3002" }, // "Startup operation succeeded partially on target {0}."        
        { "GET_ASSOCTARGETS_ERROR", "\u30BF\u30FC\u30B2\u30C3\u30C8{1}\u306E\u540D\u524D{0}\u3068\u306E\u30A2\u30BD\u30B7\u30A8\u30FC\u30B7\u30E7\u30F3\u306E\u53D6\u5F97\u306B\u5931\u6557\u3057\u307E\u3057\u305F" } // "Failed to get the association with a name of {0} for a target {1}"
        
    };
    
    /**
     * Returns the shared static table rather than a copy. ListResourceBundle calls this once per
     * bundle instance and builds its own lookup map from it, so edits to the array after that
     * first load are not seen by lookups already made through that instance.
     */
    @Override
    public Object[][] getContents()
    {
      return contents;
    }
}
