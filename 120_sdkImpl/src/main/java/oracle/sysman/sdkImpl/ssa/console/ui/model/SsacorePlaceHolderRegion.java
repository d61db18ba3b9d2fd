/*
 * Holds the user preference map passed to initalizeData or its setter, reports the login user from
 * EMSecurityContext, and always answers false from isRenderRgn; initalizeData also returns the
 * fixed outcome "init_view".
 */
package oracle.sysman.sdkImpl.ssa.console.ui.model;

import java.util.Map;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

public class SsacorePlaceHolderRegion {
public SsacorePlaceHolderRegion() {
}
    Map<String, Object> userPreferenceMap;

    public String initalizeData(Map<String, Object> userPreferenceMap) {
        this.userPreferenceMap = userPreferenceMap;
        return "init_view";
    }

    public void setUserPreferenceMap(Map<String, Object> userPreferenceMap) {
        this.userPreferenceMap = userPreferenceMap;
    }

    public Map<String, Object> getUserPreferenceMap() {
        return userPreferenceMap;
    }
    
    public String getLoginUser() {
        return EMSecurityContext.getSecurityContext().getEMUser();
    }
        
    public boolean isRenderRgn() {
        return false;
    }
}
