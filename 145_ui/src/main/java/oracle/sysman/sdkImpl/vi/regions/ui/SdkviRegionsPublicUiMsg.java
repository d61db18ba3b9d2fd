package oracle.sysman.sdkImpl.vi.regions.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by ViEpcHomeRegionModel.
 */
public class SdkviRegionsPublicUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "CPUS", "Cpus" },
        { "CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR", "Cred fetch from targret conn pool error" },
        { "DOWN", "Down" },
        { "ERROR", "Error" },
        { "ERROR_GETTING_NIMBULA_DATA", "Error getting nimbula data: {0}" },
        { "FREE", "Free" },
        { "FREE_TIP", "Free tip: {0}" },
        { "MEMORY", "Memory" },
        { "NETWORK", "Network" },
        { "OTHER", "Other: {0}" },
        { "READY", "Ready" },
        { "RUNNING", "Running" },
        { "STATUS_COUNT", "Status count" },
        { "STOPPED", "Stopped" },
        { "STORAGE", "Storage" },
        { "USED", "Used" },
        { "USED_NO_QUOTA_TIP", "Used no quota tip: {0}" },
        { "USED_TIP", "Used tip: {0}" },
        { "VI_METRIC_BUCKET_GRAPH_TOOLTIP_DIALOG_HEADER", "Vi metric bucket graph tooltip dialog header: {0}, {1}" },
        { "VI_METRIC_BUCKET_GRAPH_TOOLTIP_FORMAT_STR", "Vi metric bucket graph tooltip format str: {0}, {1}, {2}, {3}" },
        { "VI_NIMBULA_INSTANCE_ALLOC_MEMORY_BUCKET_GRAPH_DESCRIPTION_TEXT", "Vi nimbula instance alloc memory bucket graph description" },
        { "VI_NIMBULA_INSTANCE_ALLOC_MEMORY_BUCKET_GRAPH_GROUP_1_LABEL", "Vi nimbula instance alloc memory bucket graph group 1" },
        { "VI_NIMBULA_INSTANCE_ALLOC_MEMORY_BUCKET_GRAPH_GROUP_2_LABEL", "Vi nimbula instance alloc memory bucket graph group 2" },
        { "VI_NIMBULA_INSTANCE_ALLOC_MEMORY_BUCKET_GRAPH_GROUP_3_LABEL", "Vi nimbula instance alloc memory bucket graph group 3" },
        { "VI_NIMBULA_INSTANCE_ALLOC_MEMORY_BUCKET_GRAPH_GROUP_4_LABEL", "Vi nimbula instance alloc memory bucket graph group 4" },
        { "VI_NIMBULA_INSTANCE_ALLOC_MEMORY_BUCKET_GRAPH_GROUP_5_LABEL", "Vi nimbula instance alloc memory bucket graph group 5" },
        { "VI_NIMBULA_INSTANCE_ALLOC_MEMORY_BUCKET_GRAPH_O1AXIS_LABEL", "Vi nimbula instance alloc memory bucket graph o 1 axis" },
        { "VI_NIMBULA_INSTANCE_ALLOC_MEMORY_BUCKET_GRAPH_SERIES_LABEL", "Vi nimbula instance alloc memory bucket graph series" },
        { "VI_NIMBULA_INSTANCE_ALLOC_MEMORY_BUCKET_GRAPH_TOOLTIP_DIALOG_HEADER_PARAM1", "Vi nimbula instance alloc memory bucket graph tooltip dialog header param 1" },
        { "VI_NIMBULA_INSTANCE_ALLOC_MEMORY_BUCKET_GRAPH_TOOLTIP_DIALOG_METRIC_VALUE_HEADER", "Vi nimbula instance alloc memory bucket graph tooltip dialog metric value header" },
        { "VI_NIMBULA_INSTANCE_ALLOC_MEMORY_BUCKET_GRAPH_Y1AXIS_LABEL", "Vi nimbula instance alloc memory bucket graph y 1 axis" },
        { "VI_NIMBULA_INSTANCE_ALLOC_STORAGE_BUCKET_GRAPH_DESCRIPTION_TEXT", "Vi nimbula instance alloc storage bucket graph description" },
        { "VI_NIMBULA_INSTANCE_ALLOC_STORAGE_BUCKET_GRAPH_GROUP_1_LABEL", "Vi nimbula instance alloc storage bucket graph group 1" },
        { "VI_NIMBULA_INSTANCE_ALLOC_STORAGE_BUCKET_GRAPH_GROUP_2_LABEL", "Vi nimbula instance alloc storage bucket graph group 2" },
        { "VI_NIMBULA_INSTANCE_ALLOC_STORAGE_BUCKET_GRAPH_GROUP_3_LABEL", "Vi nimbula instance alloc storage bucket graph group 3" },
        { "VI_NIMBULA_INSTANCE_ALLOC_STORAGE_BUCKET_GRAPH_GROUP_4_LABEL", "Vi nimbula instance alloc storage bucket graph group 4" },
        { "VI_NIMBULA_INSTANCE_ALLOC_STORAGE_BUCKET_GRAPH_GROUP_5_LABEL", "Vi nimbula instance alloc storage bucket graph group 5" },
        { "VI_NIMBULA_INSTANCE_ALLOC_STORAGE_BUCKET_GRAPH_O1AXIS_LABEL", "Vi nimbula instance alloc storage bucket graph o 1 axis" },
        { "VI_NIMBULA_INSTANCE_ALLOC_STORAGE_BUCKET_GRAPH_SERIES_LABEL", "Vi nimbula instance alloc storage bucket graph series" },
        { "VI_NIMBULA_INSTANCE_ALLOC_STORAGE_BUCKET_GRAPH_TOOLTIP_DIALOG_HEADER_PARAM1", "Vi nimbula instance alloc storage bucket graph tooltip dialog header param 1" },
        { "VI_NIMBULA_INSTANCE_ALLOC_STORAGE_BUCKET_GRAPH_TOOLTIP_DIALOG_METRIC_VALUE_HEADER", "Vi nimbula instance alloc storage bucket graph tooltip dialog metric value header" },
        { "VI_NIMBULA_INSTANCE_ALLOC_STORAGE_BUCKET_GRAPH_Y1AXIS_LABEL", "Vi nimbula instance alloc storage bucket graph y 1 axis" },
        { "VI_NIMBULA_INSTANCE_ALLOC_STORAGE_UPTIME_DESCRIPTION_TEXT", "Vi nimbula instance alloc storage uptime description" },
        { "VI_NIMBULA_INSTANCE_ALLOC_VCPU_BUCKET_GRAPH_DESCRIPTION_TEXT", "Vi nimbula instance alloc vcpu bucket graph description" },
        { "VI_NIMBULA_INSTANCE_ALLOC_VCPU_BUCKET_GRAPH_GROUP_1_LABEL", "Vi nimbula instance alloc vcpu bucket graph group 1" },
        { "VI_NIMBULA_INSTANCE_ALLOC_VCPU_BUCKET_GRAPH_GROUP_2_LABEL", "Vi nimbula instance alloc vcpu bucket graph group 2" },
        { "VI_NIMBULA_INSTANCE_ALLOC_VCPU_BUCKET_GRAPH_GROUP_3_LABEL", "Vi nimbula instance alloc vcpu bucket graph group 3" },
        { "VI_NIMBULA_INSTANCE_ALLOC_VCPU_BUCKET_GRAPH_GROUP_4_LABEL", "Vi nimbula instance alloc vcpu bucket graph group 4" },
        { "VI_NIMBULA_INSTANCE_ALLOC_VCPU_BUCKET_GRAPH_GROUP_5_LABEL", "Vi nimbula instance alloc vcpu bucket graph group 5" },
        { "VI_NIMBULA_INSTANCE_ALLOC_VCPU_BUCKET_GRAPH_O1AXIS_LABEL", "Vi nimbula instance alloc vcpu bucket graph o 1 axis" },
        { "VI_NIMBULA_INSTANCE_ALLOC_VCPU_BUCKET_GRAPH_SERIES_LABEL", "Vi nimbula instance alloc vcpu bucket graph series" },
        { "VI_NIMBULA_INSTANCE_ALLOC_VCPU_BUCKET_GRAPH_TOOLTIP_DIALOG_HEADER_PARAM1", "Vi nimbula instance alloc vcpu bucket graph tooltip dialog header param 1" },
        { "VI_NIMBULA_INSTANCE_ALLOC_VCPU_BUCKET_GRAPH_TOOLTIP_DIALOG_METRIC_VALUE_HEADER", "Vi nimbula instance alloc vcpu bucket graph tooltip dialog metric value header" },
        { "VI_NIMBULA_INSTANCE_ALLOC_VCPU_BUCKET_GRAPH_Y1AXIS_LABEL", "Vi nimbula instance alloc vcpu bucket graph y 1 axis" },
        { "VI_NIMBULA_INSTANCE_METRIC_BUCKET_GRAPH_TOOLTIP_DIALOG_METRICOBJECT_HEADER", "Vi nimbula instance metric bucket graph tooltip dialog metricobject header" },
        { "VI_NIMBULA_INSTANCE_UPTIME_BUCKET_GRAPH_GROUP_1_LABEL", "Vi nimbula instance uptime bucket graph group 1" },
        { "VI_NIMBULA_INSTANCE_UPTIME_BUCKET_GRAPH_GROUP_2_LABEL", "Vi nimbula instance uptime bucket graph group 2" },
        { "VI_NIMBULA_INSTANCE_UPTIME_BUCKET_GRAPH_GROUP_3_LABEL", "Vi nimbula instance uptime bucket graph group 3" },
        { "VI_NIMBULA_INSTANCE_UPTIME_BUCKET_GRAPH_GROUP_4_LABEL", "Vi nimbula instance uptime bucket graph group 4" },
        { "VI_NIMBULA_INSTANCE_UPTIME_BUCKET_GRAPH_GROUP_5_LABEL", "Vi nimbula instance uptime bucket graph group 5" },
        { "VI_NIMBULA_INSTANCE_UPTIME_BUCKET_GRAPH_O1AXIS_LABEL", "Vi nimbula instance uptime bucket graph o 1 axis" },
        { "VI_NIMBULA_INSTANCE_UPTIME_BUCKET_GRAPH_SERIES_LABEL", "Vi nimbula instance uptime bucket graph series" },
        { "VI_NIMBULA_INSTANCE_UPTIME_BUCKET_GRAPH_TOOLTIP_DIALOG_HEADER_PARAM1", "Vi nimbula instance uptime bucket graph tooltip dialog header param 1" },
        { "VI_NIMBULA_INSTANCE_UPTIME_BUCKET_GRAPH_TOOLTIP_DIALOG_METRIC_VALUE_HEADER", "Vi nimbula instance uptime bucket graph tooltip dialog metric value header" },
        { "VI_NIMBULA_INSTANCE_UPTIME_BUCKET_GRAPH_Y1AXIS_LABEL", "Vi nimbula instance uptime bucket graph y 1 axis" },
      };
}
