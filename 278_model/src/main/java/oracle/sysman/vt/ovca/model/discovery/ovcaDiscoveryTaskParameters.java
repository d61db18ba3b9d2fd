/*
 * Holds the inputs for one discovery run: security context, plugin ID, agent URL, discovery
 * category, a push flag and a timeout, each with a getter and setter. ovcaExaDiscoveryTask passes
 * them straight to DiscoveryUtils.discoverTargetsNow and copies the agent URL onto each target.
 */
package oracle.sysman.vt.ovca.model.discovery;

import oracle.sysman.emSDK.emd.comm.DiscoveryCategory;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

/**
 * Parameters for <em> ovcaDiscoveryTask</em>.
 */
public class ovcaDiscoveryTaskParameters {
    private EMSecurityContext secCtx;
    private String pluginId;
    private String emdUrl;
    private DiscoveryCategory discCat;
    private boolean pushDiscContent;
    private int timeout;
    
    public ovcaDiscoveryTaskParameters() {
        // Starts with null references, the push flag false and a timeout of -1. Nothing here or in
        // the setters checks any field.
        this(null, null, null, null, false, -1);
    }

    public ovcaDiscoveryTaskParameters(EMSecurityContext secCtx, String pluginId, String emdUrl,
                                       DiscoveryCategory discCat, boolean publishDiscContent,
                                       int timeout) {
        super();
        this.secCtx = secCtx;
        this.pluginId = pluginId;
        this.emdUrl = emdUrl;
        this.discCat = discCat;
        // The constructor argument publishDiscContent is stored as pushDiscContent and read back
        // through isPushDiscContent.
        this.pushDiscContent = publishDiscContent;
        this.timeout = timeout;
    }

    public EMSecurityContext getSecurityContext() {
        return secCtx;
    }

    public void setSecurityContext(EMSecurityContext securityContext) {
        this.secCtx = securityContext;
    }

    public String getPluginId() {
        return pluginId;
    }

    public void setPluginId(String pluginId) {
        this.pluginId = pluginId;
    }

    public String getEmdUrl() {
        return emdUrl;
    }

    public void setEmdUrl(String emdUrl) {
        this.emdUrl = emdUrl;
    }

    public DiscoveryCategory getDiscoveryCategory() {
        return discCat;
    }

    public void setDiscoveryCategory(DiscoveryCategory discCat) {
        this.discCat = discCat;
    }

    public boolean isPushDiscContent() {
        return pushDiscContent;
    }

    public void setPushDiscContent(boolean pushDiscContent) {
        this.pushDiscContent = pushDiscContent;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * Stored without checks, so -1 or zero reaches discovery unchanged.
     */
    public void setTimeout(int timeoutSec) {
        this.timeout = timeoutSec;
    }
}
