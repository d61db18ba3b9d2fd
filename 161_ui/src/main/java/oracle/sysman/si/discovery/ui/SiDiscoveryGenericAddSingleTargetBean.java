/*
 * Backs an add-target page for a single discovered target whose type, dispatch protocol, port and
 * path come from bean properties. initModel creates the target, and the other methods need it, so
 * getTarget stays null until then. validateForm checks the name, requires that no target of that
 * name is already managed, then checks the dispatch URL, the agent and the credentials. The base
 * class runs the tasks and the navigation through getTargets, which wraps this one target in a
 * list.
 */
package oracle.sysman.si.discovery.ui;

import java.util.List;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.si.discovery.model.service.DiscoveredTargetSF;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMonitoringAgent;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMonitoringAgents;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetType;
import oracle.sysman.si.discovery.ui.agents.SiDiscoveryAgentsUtil;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryMsgUtil;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryUiUtil;

public class SiDiscoveryGenericAddSingleTargetBean extends SiDiscoveryGenericAddAbstractTargetBean {

    /**
     * Created by initModel; null before it runs.
     */
    private DiscoveredTarget target;
    
    private String targetType;
    
    private String dispatchProtocol;

    /**
     * The port and path are copied into the target's dispatch URL by initModel, so later changes
     * to these fields do not reach the target.
     */
    private String port;
    private String path;
    
    @Override
    public String getPageTitle() {
        if ((getPageTitleLabel() != null) && (getLabelsBundle() != null)) {
            String titleParameter = SiDiscoveryMsgUtil.getBundle(getLabelsBundle()).getString(getPageTitleLabel());
            return SiDiscoveryMsgUtil.getSiUiMsg("PAGE_TITLE", titleParameter);            
        } else {
            return SiDiscoveryMsgUtil.getSiUiMsg("PAGE_TITLE", getTargetTypeDisplayName());
        }
    }
    
    public String getDiscoveryHint() {
        if ( (getPageTitleLabel() != null) && (getLabelsBundle() != null)) {
            String titleParameter = SiDiscoveryMsgUtil.getBundle(getLabelsBundle()).getString(getPageTitleLabel());            
            return SiDiscoveryMsgUtil.getSiUiMsg("DISC_HINT", titleParameter);
        } else {
            return SiDiscoveryMsgUtil.getSiUiMsg("DISC_HINT", getTargetTypeDisplayName());            
        }
    }
    
    public DiscoveredTarget getTarget() {
        return target;
    }
    protected void setTarget(DiscoveredTarget target) {
        this.target = target;
    }
    
    /**
     * Returns null before initModel; afterwards it returns a one-element list.
     */
    public DiscoveredTargetList getTargets() {
        if (null == target) {
            return null;
        }        
        return target.getSingletonList();
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }
    
    /**
     * Uses the parent type's display name when the type has a parent.
     */
    public String getTargetTypeDisplayName() {
        DiscoveredTargetType type = getTargetTypeInfo();
        if (type.hasPrentTargetType()) {
            type = type.getParentType();
        }
        return type.getLocalizedDisplayName();
    }

    
    public DiscoveredTargetType getTargetTypeInfo() {
        return getTarget().getTargetTypeInfo();
    }

    public String getDispatchProtocol() {
        return dispatchProtocol;
    }

    public void setDispatchProtocol(String dispatchProtocol) {
        this.dispatchProtocol = dispatchProtocol;
    }

    /**
     * Everything must be validated here (agent, creds, target name & dispatch-url) whatever the "tab" the user
     * is currently on.
     */
    @Override
    public DiscoveredTargetMessageList validateForm() {
        DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance(); 
        DiscoveredTarget ltarget = getTarget(); 
        // (1) Target name & dispatch URL
        if (SiDiscoveryUiUtil.isNullOrEmpty(ltarget.getTargetName())) {
            msgs.add(SiDiscoveryMsgUtil.getCoreDiscoveryUiMsgBundleName(), ltarget, MessageType.ERROR, "MISSING_VALUE_FOR_TARGET_NAME", new Object[0]);
        } else {
            ltarget.resetManagedState();
            if (!"UNMANAGED".equals(ltarget.getManagedState())) {
                msgs.add(SiDiscoveryMsgUtil.getSiDiscoveryUiMsgBundleName(), ltarget, MessageType.ERROR, "TARGET_ALREADY_EXISTS", new Object[]{ltarget.getTargetName(), ltarget.getTargetTypeInfo().getLocalizedDisplayName()});                
            }
        }
        if (SiDiscoveryUiUtil.isNullOrEmpty(ltarget.getDispatchUrl())) {
            msgs.add(SiDiscoveryMsgUtil.getSiDiscoveryUiMsgBundleName(), ltarget, MessageType.ERROR, "MISSING_VALUE_FOR_DISPATCH_URL", new Object[0]);
        }
        // (2) Agents
        DiscoveredTargetMessageList agentMsgs = SiDiscoveryAgentsUtil.validate(ltarget);
        msgs.add(agentMsgs);
        // (3) Creds
        DiscoveredTargetMessageList credMsgs = validateCredentials();
        msgs.add(credMsgs);
        return msgs;
    }

    @Override
    public void initModel() {
        
        DiscoveredTargetSF factory = DiscoveredTargetSF.getInstance();
        target = factory.getTarget(getTargetType());
        target.setDispatchProtocol(getDispatchProtocol());
        target.getCredentials().setAllowedCredentialsSetsNames(getAllowedCredentialsSetsNamesSets());
        
        target.setDispatchUrlPort(getPort());
        target.setDispatchUrlPath(getPath());
        
        DiscoveredTargetMonitoringAgents agents = target.getAgents();
        List<TargetInstance> available = agents.getAvailable();
        if (available.size() == 1) {
            DiscoveredTargetMonitoringAgent agent = target.getAgents().getMonitoringAgent();
            if (!agent.isEmdUrlSet()) {
                agent.setTargetInstance(available.get(0));
            }
        }
    }

    @Override
    public String doNavigateOnSuccess() {
        if (isGotoTargetPageOnceDiscovered()) {
            DiscoveredTarget target = getTarget();
            SiDiscoveryUiUtil.navigateToTargetHomePage(target);
        }
        return OUTCOME_COMMIT;
    }

    @Override
    protected String getBeanELPath() {
        return "pageFlowScope.discoveryBean";
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getPort() {
        return port;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
