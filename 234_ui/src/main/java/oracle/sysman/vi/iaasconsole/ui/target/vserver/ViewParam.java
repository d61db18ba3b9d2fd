/*
 * Pairs a destination view id with a map of navigation parameters and turns the id into a
 * navigation outcome. getOutcome looks the id up in a static table and falls back to the console
 * home outcome when no id is set.
 */
package oracle.sysman.vi.iaasconsole.ui.target.vserver;

import java.util.HashMap;
import java.util.Map;

public class ViewParam {

  private String viewId;
  private Map params = new HashMap();

  private static final String[] PARAM_KEYS = new String[] {
    "disclosedTabName", "ai_targetName", "ai_targetType", "ti_targetName", "ti_targetType", "vmTarget_Name", 
    "vmTarget_Type", "zi_targetName", "zi_targetType", "serviceType", "ai_serviceType", "ti_serviceType", 
    "requestId", "filterVMsAbtToExpire", "urnsOfAssembliesPublished"
  };

  private static final Map<String, String> VIEW_ID_OUTCOME_MAP = new HashMap();
  static {
    VIEW_ID_OUTCOME_MAP.put("ssa-console-home", "goto_ssa-console-home");
    VIEW_ID_OUTCOME_MAP.put("ssa-assembly-instance-home", "goto_ssa-assembly-instance-home");
    VIEW_ID_OUTCOME_MAP.put("ssa-tier-instance-home", "goto_ssa-tier-instance-home");
    VIEW_ID_OUTCOME_MAP.put("ssa-console-server-details", "goto_my_server_details");
    VIEW_ID_OUTCOME_MAP.put("ssa-zone-instance-home", "goto_ssa-zone-instance-home");
  }
  
  public ViewParam( ) {
  }
  
  public ViewParam(String viewId) {
    this.viewId = viewId;
  }

  public void setViewId(String viewId) {
    this.viewId = viewId;
  }

  public String getViewId() {
    return viewId;
  }

  public void setParams(Map params) {
    this.params = params;
  }

  public Map getParams() {
    return params;
  }
  
  /**
   * Copies each listed key that the argument contains into the existing map, overwriting matches
   * and keeping other entries; the argument must not be null.
   */
  public void setValidParams(Map params) {
    if (PARAM_KEYS == null) {
      return;
    }
    
    for (String key : PARAM_KEYS) {
      if (params.containsKey(key)) {
        this.params.put(key, params.get(key));
      }
    }
  }
  
  public String getOutcome() {
    if (viewId == null) {
      return "goto_ssa-console-home";
    } else {
      String viewIdKey = viewId;
      // One leading slash is dropped, so "/ssa-console-home" and "ssa-console-home" both give
      // "goto_ssa-console-home"; an id not in the table gives null.
      if (viewId.startsWith("/")) {
    	  viewIdKey = viewId.substring(1);
      }
      return VIEW_ID_OUTCOME_MAP.get(viewIdKey);
    }
  }
}
