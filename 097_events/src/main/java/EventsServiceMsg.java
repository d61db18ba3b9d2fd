/**
 * Default messages of the events service (097), looked up by NLSProvider under the bare bundle
 * name "EventsServiceMsg", hence in the unnamed package: the keys that the event, incident and
 * issue data access, the incidents service and the incident runbook context look up in it, each
 * with a plain text made from its key and one placeholder per argument its calls pass.
 */
public class EventsServiceMsg extends java.util.ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "EVENT_NOT_FOUND_ERROR_MSG", "Event not found error: {0}" },
        { "INCIDENT_NOT_FOUND_ERROR_MSG", "Incident not found error: {0}" },
        { "ORA_RUNBOOK_DESC_SUFFIX_ATTR_VAL_DEFAULT", "Ora runbook desc suffix attr val default" },
        { "ORA_RUNBOOK_DESC_SUFFIX_ATTR_VAL_TEMPLATE", "Ora runbook desc suffix attr val template: {0}, {1}" },
        { "ORA_RUNBOOK_DESC_SUFFIX_ATTR_VAL_TEMPLATE_EVENT", "Ora runbook desc suffix attr val template event: {0}" },
        { "ORA_RUNBOOK_DESC_SUFFIX_ATTR_VAL_TEMPLATE_TARGET_TYPE", "Ora runbook desc suffix attr val template target type: {0}" },
        { "PRIV_CHECK_FAILED", "Priv check failed" },
        { "RUNBOOK_ATTR_DESC_SUFFIX_NAME", "Runbook attr desc suffix name" },
        { "RUNBOOK_ATTR_IS_COMPRESSED_DESC", "Runbook attr is compressed desc" },
        { "RUNBOOK_ATTR_IS_COMPRESSED_NAME", "Runbook attr is compressed name" },
        { "RUNBOOK_ATTR_TYPE_DISPLAY_NAME_SUFFIX", "Runbook attr type display name suffix" },
        { "RUNBOOK_CONTEXT_TYPE_INCIDENT", "Runbook context type incident" },
      };
}
