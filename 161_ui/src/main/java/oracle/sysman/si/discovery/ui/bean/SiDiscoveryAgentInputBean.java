/*
 * Base for selector beans that pick an agent target (type oracle_emd) and copy its URL and host
 * name into bean fields and two bound input fields. handleSelectedTargets takes the first selected
 * target, stores both values, and refreshes each input only if it is bound.
 */
package oracle.sysman.si.discovery.ui.bean;

import java.util.Arrays;
import java.util.List;

import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.util.ComponentReference;

public abstract class SiDiscoveryAgentInputBean extends SiDiscoveryTargetSelectorBean{
    private ComponentReference<RichInputText> agentEmdUrlInputRef;
    
    //The host on which the monitoring agent is running
    private ComponentReference<RichInputText> agentHostnameInputRef;
    
    private String agentEmdUrl;
    /**
     * Starts as an empty string rather than null, while the URL field starts null.
     */
    private String agentHost = "";
    
    /* The target type(s) the target selector will pass to TargetSelectorUIBean */
    @Override
    protected List<String> getTargetTypes() {
        // Restricts the selector to the agent target type.
        return Arrays.asList("oracle_emd");
    }

    @Override
    protected void handleSelectedTargets(TargetSelectorUIBean bean,
                                         List<TargetSelectorTarget> targets) {
        // A null or empty selection leaves both fields and both inputs untouched; when several
        // targets arrive, only index 0 is used.
        if ((targets != null) && (targets.size() > 0)) {
            TargetSelectorTarget target = targets.get(0);            
            agentEmdUrl = target.getEmdUrl();
            RichInputText agentEmdUrlInput = getAgentEmdUrlInput();
            if (agentEmdUrlInput != null) {
                // resetValue drops any submitted or local value so the new one is displayed, and
                // addPartialTarget redraws only this input in the partial-page response.
                agentEmdUrlInput.resetValue();
                agentEmdUrlInput.setValue(agentEmdUrl);
                AdfUtil.addPartialTarget(agentEmdUrlInput);
            }

            // The host is stored in the field even when its input is not bound.
            agentHost = target.getHostName();
            RichInputText agentHostnameInput = getAgentHostnameInput();
            if (agentHostnameInput != null) {
                agentHostnameInput.resetValue();
                agentHostnameInput.setValue(agentHost);
                AdfUtil.addPartialTarget(agentHostnameInput);
            }
        }
    }
    
    public void setAgentEmdUrl(String emdUrl) {
        this.agentEmdUrl = emdUrl;
    }

    public String getAgentEmdUrl() {
        return this.agentEmdUrl;
    }

    /**
     * A null component is ignored, so any earlier reference is kept.
     */
    public void setAgentEmdUrlInput(RichInputText agentEmdUrlInput) {
        if (agentEmdUrlInput != null) {
            agentEmdUrlInputRef = ComponentReference.newUIComponentReference(agentEmdUrlInput);
        }
    }

    public RichInputText getAgentEmdUrlInput() {
        return (agentEmdUrlInputRef == null) ? null : agentEmdUrlInputRef.getComponent();
    }
    
    public String getAgentHost() {
        return agentHost;
    }

    public void setAgentHost(String agentHost) {
        this.agentHost = agentHost;
    }

    public void setAgentHostnameInput(RichInputText agentHostnameInput) {
        if (agentHostnameInput != null) {
            agentHostnameInputRef = ComponentReference.newUIComponentReference(agentHostnameInput);
        }
    }

    public RichInputText getAgentHostnameInput() {
        return (agentHostnameInputRef == null) ? null : agentHostnameInputRef.getComponent();
    }
}
