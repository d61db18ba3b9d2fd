/**
 * Default messages of the metrics REST API (101), looked up by NLSProvider under the bare bundle
 * name "MetricsRestApiMsg" (MetricsRestApiMsgID.METRICS_RESOURCE_BUNDLE), hence in the unnamed
 * package: the keys that the metric runbook context controller and repository look up in it, each
 * with a plain text made from its key and one placeholder per argument its calls pass.
 */
public class MetricsRestApiMsg extends java.util.ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "INVALID_CONTEXT_ID", "Invalid context id: {0}" },
        { "METRIC_RUNBOOK_CONTEXT_NOT_FOUND", "Metric runbook context not found: {0}" },
        { "PRIVILEGE_EXCEPTION", "Privilege exception" },
      };
}
