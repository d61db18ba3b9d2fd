/*
 * Holds a target view id together with its navigation parameters, and turns that id into a
 * navigation outcome string through a fixed lookup table. Parameters either replace the map
 * wholesale through setParams or pass through setValidParams, which copies only whitelisted keys
 * into the current map.
 */
package oracle.sysman.ssa.console.model;

import java.util.HashMap;
import java.util.Map;

public class ViewParam {
    private String viewId;
    private Map params = new HashMap();
    /**
     * Whitelist for setValidParams; any key not listed here is dropped.
     */
    private static final String[] PARAM_KEYS =
            {"disclosedTabName", "ai_targetName", "ai_targetType", "ti_targetName", "ti_targetType", "vmTarget_Name",
             "vmTarget_Type", "zi_targetName", "zi_targetType", "serviceType", "ai_serviceType", "ti_serviceType",
             "requestId",
             "filterVMsAbtToExpire", "urnsOfAssembliesPublished"};
    private static final Map<String, String> VIEW_ID_OUTCOME_MAP = new HashMap();

    static {
        VIEW_ID_OUTCOME_MAP.put("ssa-console-home", "goto_ssa-console-home");
        VIEW_ID_OUTCOME_MAP.put("ssa-assembly-instance-home", "goto_ssa-assembly-instance-home");
        VIEW_ID_OUTCOME_MAP.put("ssa-tier-instance-home", "goto_ssa-tier-instance-home");
        VIEW_ID_OUTCOME_MAP.put("ssa-console-server-details", "goto_my_server_details");
        VIEW_ID_OUTCOME_MAP.put("ssa-zone-instance-home", "goto_ssa-zone-instance-home");
    }

    public ViewParam() {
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
        return this.params;
    }

    /**
     * Copies only the PARAM_KEYS entries into the existing params map. A key present with a null
     * value is still copied, and entries already in the map are kept. A null argument throws
     * NullPointerException.
     */
    public void setValidParams(Map params) {
        if (PARAM_KEYS == null) {
            return;
        }
        //obtain only the params we have defined
        for (String key : PARAM_KEYS) {
            if (params.containsKey(key)) {
                this.params.put(key, params.get(key));
            }
        }
    }

    /**
     * based on the viewId, the corresponding outcome is obtained from the static map VIEW_ID_OUTCOME_MAP.
     * In case the required entry in the map does not exist, null is returned.
     */
    public String getOutcome() {
        // A null view id falls back to the home outcome instead of null.
        if (viewId == null) {
            return "goto_ssa-console-home";
        }
        String viewIdKey = viewId;
        // Strips one leading slash, so "/ssa-tier-instance-home" resolves to
        // "goto_ssa-tier-instance-home"; an id missing from the map yields null.
        if (viewId.startsWith("/")) {
            viewIdKey = viewId.substring(1);
        }
        return VIEW_ID_OUTCOME_MAP.get(viewIdKey);
    }

}
