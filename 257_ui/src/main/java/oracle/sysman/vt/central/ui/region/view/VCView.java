/*
 * Enumerates the view and tree commands of the navigation region. Each entry pairs a view name,
 * which toString returns, with a label key, which getId returns.
 */
package oracle.sysman.vt.central.ui.region.view;

/**
 * Enum class to store different VCViews used in Virtualization Central
 */
public enum VCView
{
  /**
   * In every entry the name equals the constant's own identifier, and the label key is that name
   * wrapped as "LBL_" + name + "_VW". For example, BY_ZONE has the key "LBL_BY_ZONE_VW".
   */
  BY_ZONE("BY_ZONE", "LBL_BY_ZONE_VW"),
  BY_VSP("BY_VSP", "LBL_BY_VSP_VW"),
  BY_DEPLOYMENT_GROUP("BY_DEPLOYMENT_GROUP", "LBL_BY_DEPLOYMENT_GROUP_VW"),
  VIEW_GVM_SNAPSHOTS("VIEW_GVM_SNAPSHOTS", "LBL_VIEW_GVM_SNAPSHOTS_VW"),
  TOPOLOGY_VIEW("TOPOLOGY_VIEW","LBL_TOPOLOGY_VIEW_VW"),
  EXPAND_ALL_BELOW("EXPAND_ALL_BELOW","LBL_EXPAND_ALL_BELOW_VW"),
  COLLAPSE_ALL_BELOW("COLLAPSE_ALL_BELOW","LBL_COLLAPSE_ALL_BELOW_VW"),
  EXPAND_ALL("EXPAND_ALL","LBL_EXPAND_ALL_VW"),
  COLLAPSE_ALL("COLLAPSE_ALL","LBL_COLLAPSE_ALL_VW"),
  SCROLL_TO_FIRST("SCROLL_TO_FIRST","LBL_SCROLL_TO_FIRST_VW"),
  SCROLL_TO_LAST("SCROLL_TO_LAST","LBL_SCROLL_TO_LAST_VW"),
  FLATTEN_VIEW("FLATTEN_VIEW", "LBL_FLATTEN_VIEW_VW"),
  BY_SP("BY_SP", "LBL_BY_SP_VW"),
  VIEW_ONLY_GVM("VIEW_ONLY_GVM","LBL_VIEW_ONLY_GVM_VW"),
  VIEW_ONLY_VS("VIEW_ONLY_VS","LBL_VIEW_ONLY_VS_VW"),
  VIEW_ONLY_VSP("VIEW_ONLY_VSP","LBL_VIEW_ONLY_VSP_VW"),
  BY_VS("BY_VS", "LBL_BY_VS_VW"),
  BY_TIER("BY_TIER", "LBL_BY_TIER_VW");
          

  /** view name */
  private String name;

  /** label id */
  private String id;

  
  private static final String BY_ZONE_V_NAME = "BY_ZONE";
  private static final String BY_VSP_V_NAME = "BY_VSP";
  private static final String BY_DEPLOYMENT_GROUP_V_NAME = "BY_DEPLOYMENT_GROUP";
  private static final String VIEW_GVM_SNAPSHOTS_V_NAME = "VIEW_GVM_SNAPSHOTS";
  private static final String TOPOLOGY_VIEW_V_NAME = "TOPOLOGY_VIEW";
  private static final String EXPAND_ALL_BELOW_V_NAME = "EXPAND_ALL_BELOW";
  private static final String COLLAPSE_ALL_BELOW_V_NAME = "COLLAPSE_ALL_BELOW";
  private static final String EXPAND_ALL_V_NAME = "EXPAND_ALL";
  private static final String COLLAPSE_ALL_V_NAME = "COLLAPSE_ALL";
  private static final String SCROLL_TO_FIRST_V_NAME = "SCROLL_TO_FIRST";
  private static final String SCROLL_TO_LAST_V_NAME = "SCROLL_TO_LAST";
  private static final String FLATTEN_VIEW_V_NAME = "FLATTEN_VIEW";
  private static final String BY_SP_V_NAME = "BY_SP";
  private static final String VIEW_ONLY_GVM_V_NAME = "VIEW_ONLY_GVM";
  private static final String VIEW_ONLY_VS_V_NAME = "VIEW_ONLY_VS";
  private static final String VIEW_ONLY_VSP_V_NAME = "VIEW_ONLY_VSP";
  private static final String BY_VS_V_NAME = "BY_VS";
  private static final String BY_TIER_V_NAME = "BY_TIER";

  /**
   * Stores the two strings unchanged; enum entries are the only instances.
   */
  private VCView(String name, String id)
  {
    this.name = name;
    this.id = id;
  }

  /**
   * Returns the name given at construction, which in every entry matches name().
   */
  public String toString()
  {
    return this.name;
  }

  /**
   * Returns the label key, such as "LBL_FLATTEN_VIEW_VW" for FLATTEN_VIEW.
   */
  public String getId()
  {
    return this.id;
  }
}
