package oracle.sysman.sdkImpl.vi.regions.ui.discoverynimbula.model;

import java.util.ArrayList;
import java.util.List;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget;

public class DiscoveryNimbulaNYM {
    private List<DiscoveryNimbulaNYM> children = new ArrayList<>();
    private String emAgentTargetName;
    private SiteTarget target;
    private Object targetType;
    private String agentUrl;

    public List<DiscoveryNimbulaNYM> getChildren() {
        return children;
    }

    public String getEmAgentTargetName() {
        return emAgentTargetName;
    }

    public SiteTarget getTarget() {
        return target;
    }

    public Object getTargetType() {
        return targetType;
    }

    public void setAgentUrl(String agentUrl) {
        this.agentUrl = agentUrl;
    }

    public void setEmAgentTargetName(String emAgentTargetName) {
        this.emAgentTargetName = emAgentTargetName;
    }
}
