package oracle.sysman.platform.metrics.msg;

/**
 * Message ID interface for the metrics REST API
 */
public interface MetricsRestApiMsgID
{
   /**
     * Resource bundle name for all error messages
     */
    static final String METRICS_RESOURCE_BUNDLE = "MetricsRestApiMsg";

    // User Message keys
    // when the parameter provided to metrics api is incorrect
    static final String INVALID_CONTEXT_ID = "INVALID_CONTEXT_ID";
    //when the metric runbook context repo does not have an entry for the requested ID
    static final String METRIC_RUNBOOK_CONTEXT_NOT_FOUND = "METRIC_RUNBOOK_CONTEXT_NOT_FOUND";
    //when the current user cannot access the target mapped to this metric runbook context.
    static final String PRIVILEGE_EXCEPTION = "PRIVILEGE_EXCEPTION";


    //UI Message keys
    static final String RUNBOOK_CONTEXT_TYPE_METRIC="RUNBOOK_CONTEXT_TYPE_METRIC";
    /**
     * UI message keys, like the user message keys above, are looked up in the
     * METRICS_RESOURCE_BUNDLE bundle; each value equals its constant name, so a renamed key must
     * also be renamed in the bundle.
     */
    static final String RUNBOOK_CONTEXT_ID_HELP_TEXT="RUNBOOK_CONTEXT_ID_HELP_TEXT";
    static final String RUNBOOK_CONTEXT_PANEL_DISPLAY_LABEL="RUNBOOK_CONTEXT_PANEL_DISPLAY_LABEL";
  
}
