/*
 * Carries a target view id and a parameter map, and turns the view id into a navigation outcome
 * string. setValidParams copies only the target and type entries from a supplied map into the held
 * map. getOutcome looks up a known view id, with or without a leading slash, and falls back to the
 * customer outcome when no id is set.
 */
package oracle.sysman.vi.nimbulatenancymanagement.model;

import java.util.HashMap;
import java.util.Map;

public class ViewParam {

	private String viewId;
	private Map params         = new HashMap();
	/**
	 * Only these keys pass through setValidParams, and any other entries in the source map are
	 * ignored.
	 */
	private static final String[] PARAM_KEYS = { "target",
		"type" };
	private static final Map<String,String> VIEW_ID_OUTCOME_MAP = new HashMap<String,String>();
	static {
		VIEW_ID_OUTCOME_MAP.put("vi-tenancy-user", "goto_vi-tenancy-user");
		VIEW_ID_OUTCOME_MAP.put("vi-tenancy-group", "goto_vi-tenancy-group");
		VIEW_ID_OUTCOME_MAP.put("vi-tenancy-ovab-assemblies", "goto_vi-tenancy-ovab-assemblies");
		VIEW_ID_OUTCOME_MAP.put("vi-tenancy-images", "goto_vi-tenancy-images");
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
		return params;
	}

	public void setValidParams(Map params) {
		if (PARAM_KEYS == null) {
			return;
		}
		// Keys that are missing from the source leave any earlier value in this.params in place. A
		// null source map throws NullPointerException at containsKey.
		for (String key : PARAM_KEYS) {
			if (params.containsKey(key)) {
				this.params.put(key, params.get(key));
			}
		}
	}

	public String getOutcome() {
		// default to customer page unless
		// the window was opened up with a specific viewId to show
		if (viewId == null) {
			return "goto_vi-tenancy-customer";
		}
		// Example: "/vi-tenancy-images" is stripped to "vi-tenancy-images", which gives
		// "goto_vi-tenancy-images". An id that is not in the map makes this method return null.
		String viewIdKey = viewId;
		if (viewId.startsWith("/")) {
			viewIdKey = viewId.substring(1);
		}
		return VIEW_ID_OUTCOME_MAP.get(viewIdKey);
	}
}
