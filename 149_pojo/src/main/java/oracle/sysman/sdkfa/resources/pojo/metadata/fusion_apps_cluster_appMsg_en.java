package oracle.sysman.sdkfa.resources.pojo.metadata;

/**
 * English variant of the cluster application messages. All of its behaviour comes from the parent
 * class.
 */
public class fusion_apps_cluster_appMsg_en extends fusion_apps_cluster_appMsg
{
  /**
   * The constructor does nothing, so no state is set up here.
   */
  public fusion_apps_cluster_appMsg_en()
  {
    // This constructor is intentionally empty. Nothing special is needed here.
  }
}
