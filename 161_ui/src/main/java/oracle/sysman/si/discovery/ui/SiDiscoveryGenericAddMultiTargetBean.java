/*
 * Backs an add-targets page that creates several discovered targets at once from parallel
 * comma-separated lists of target types and dispatch protocols. initModel must run before the
 * other methods, because it builds the target list and the per-target labels and tries to assign
 * one shared monitoring agent to every target. validateForm checks every target's name and
 * dispatch URL, the first target's agent, and the credentials, and uses the labels to name each
 * target in messages. The credentials return listener refreshes an optional panel.
 */
package oracle.sysman.si.discovery.ui;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;

import oracle.adf.view.rich.component.rich.layout.RichPanelGroupLayout;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.si.discovery.model.service.DiscoveredTargetSF;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMonitoringAgent;
import oracle.sysman.si.discovery.ui.agents.SiDiscoveryAgentsUtil;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryMsgUtil;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryUiUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class SiDiscoveryGenericAddMultiTargetBean extends SiDiscoveryGenericAddAbstractTargetBean {

    private static final Logger logger = Logger.getLogger(SiDiscoveryGenericAddSingleTargetBean.class);

    /**
     * Built by initModel; null until then.
     */
    private DiscoveredTargetList targets;

    private String dispatchProtocols;

    private String targetTypes;

    private String pageTitleParameter;
    
    private String targetLabels;
    
    /**
     * Empty until initModel finds both targetLabels and a labels bundle. Validation then falls
     * back to type display names.
     */
    private List<String> targetLabelsList = Collections.emptyList();
    
    private DiscoveredTarget credentialsTarget;
    
    private RichPanelGroupLayout panel; // The one you want to refresh when the credentials return event is received
    
    @Override
    public String getPageTitle() {
        String titleParameter = SiDiscoveryMsgUtil.getBundle(getLabelsBundle()).getString(getPageTitleLabel());
        return SiDiscoveryMsgUtil.getSiUiMsg("PAGE_TITLE", titleParameter);
    }

   
    public String getDiscoveryHint() {
        String hintParameter = SiDiscoveryMsgUtil.getBundle(getLabelsBundle()).getString(getPageTitleLabel());
        return SiDiscoveryMsgUtil.getSiUiMsg("DISC_HINT", hintParameter);
    }

    public DiscoveredTargetList getTargets() {
        return targets;
    }

    public String getTargetTypes() {
        return targetTypes;
    }

    public void setTargetTypes(String targetTypes) {
        this.targetTypes = targetTypes;
    }

    public String getDispatchProtocols() {
        return dispatchProtocols;
    }

    public void setDispatchProtocols(String dispatchProtocols) {
        this.dispatchProtocols = dispatchProtocols;
    }

    @Override
    public DiscoveredTargetMessageList validateCredentials() {
        return getCredentialsHelper().validateCredentials(getTargets(), getTargetLabelsList());
    }
    
    /**
     * Everything must be validated here (agent, creds, target name & dispatch-url in ALL targets), whatever the "tab" the user
     * is currently on.
     */
    @Override
    public DiscoveredTargetMessageList validateForm() {
        DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();         
        int idx = 0;
        for (DiscoveredTarget target: getTargets()) {
            Object label = (idx < getTargetLabelsList().size()) ? getTargetLabelsList().get(idx) : target.getTargetTypeInfo().getLocalizedDisplayName();
            // (1) Target name & dispatch URL
            if (SiDiscoveryUiUtil.isNullOrEmpty(target.getTargetName())) {
                msgs.add(SiDiscoveryMsgUtil.getSiDiscoveryUiMsgBundleName(), target, MessageType.ERROR, "MISSING_VALUE_FOR_TARGET_NAME_MULTI", new Object[]{label});
            }
            if (SiDiscoveryUiUtil.isNullOrEmpty(target.getDispatchUrl())) {
                msgs.add(SiDiscoveryMsgUtil.getSiDiscoveryUiMsgBundleName(), target, MessageType.ERROR, "MISSING_VALUE_FOR_DISPATCH_URL_MULTI", new Object[]{label});
            }
            idx++;
        }
        // (2) Agents
        DiscoveredTargetList ltargets = getTargets();     
        
        // Only the first target's agent is checked, matching initModel, which gives every target
        // the same agent.
        if (ltargets.getCount() > 0) {
            // Only the first target's agent is validated
            DiscoveredTargetMessageList agentMsgs = SiDiscoveryAgentsUtil.validate(getTargets().getAll().get(0));
            msgs.add(agentMsgs);
        }
        // (3) Creds
        DiscoveredTargetMessageList credMsgs = validateCredentials();
        msgs.add(credMsgs);
        return msgs;
    }
    
    
    @Override
    public void initModel() {
        String targetTypes = getTargetTypes();
        String dispatchProtocols = getDispatchProtocols();
        StringTokenizer typeTokenizer = new StringTokenizer(targetTypes, ",");
        StringTokenizer protocolTokenizer = new StringTokenizer(dispatchProtocols, ",");
        DiscoveredTargetSF sf = getServiceFacade();
        boolean allOfSameType = true;
        String lastTargetType = null;
        List<DiscoveredTarget> ltargets = new LinkedList<DiscoveredTarget>(); 
        Set<String> allowedCredentialsSetsNames = getAllowedCredentialsSetsNamesSets();

        while (typeTokenizer.hasMoreTokens() && protocolTokenizer.hasMoreTokens()) {
            String ltargetType = typeTokenizer.nextToken();
            String ldispatchProtocol = protocolTokenizer.nextToken();
            DiscoveredTarget ltarget = sf.getTarget(ltargetType);           
            ltarget.setDispatchProtocol(ldispatchProtocol);
            ltarget.getCredentials().setAllowedCredentialsSetsNames(allowedCredentialsSetsNames);
            ltargets.add(ltarget);
            allOfSameType = (lastTargetType == null) || (lastTargetType.equals(ltargetType)); 
            lastTargetType = ltargetType;
        }
        targets = sf.getTargetListForTargets(ltargets);
        if (allOfSameType && (targets.getCount() > 0)) {
            DiscoveredTarget target = targets.getAll().get(0);  
            pageTitleParameter = target.getTargetTypeInfo().getLocalizedDisplayName();
        } else {
            // The generic title parameter is used when the types differ or no target was created.
            pageTitleParameter = SiDiscoveryMsgUtil.getSiUiMsg("PAGE_TITLE_GENERIC");
        }
        // -------------------------------- NOW DEPLOY THE TARGET LABELS ----------------------------------
        String tlabels = getTargetLabels();
        String tlabelBundle = getLabelsBundle();
        if ((tlabels != null) && (tlabelBundle != null)) {
            ResourceBundle bundle = SiDiscoveryMsgUtil.getBundle(tlabelBundle);
            StringTokenizer labelTokenizer = new StringTokenizer(tlabels, ",");
            List<String> targetLabels = new LinkedList<String>();
            while (labelTokenizer.hasMoreTokens()) {
                String label = labelTokenizer.nextToken();
                targetLabels.add(bundle.getString(label));
            }
            targetLabelsList = targetLabels;
        }  
        TargetInstance agentInst = null;
        // The agent comes from the first target only, and only when exactly one agent is
        // available. Otherwise the method returns with no agent assigned anywhere. Targets and
        // labels are already set by then. Each target whose monitoring agent has no EMD URL then
        // receives that same instance.
        for (DiscoveredTarget target: targets) {
            if (agentInst == null) {               
                List<TargetInstance> available = target.getAgents().getAvailable();
                if (available.size() != 1) {
                    return; // no agent set, or we won't be able to set the same agent everywhere
                }
                // First target, take info from here
                agentInst = available.get(0);
            }
            DiscoveredTargetMonitoringAgent agent = target.getAgents().getMonitoringAgent();
            if (!agent.isEmdUrlSet()) {
                agent.setTargetInstance(agentInst);
            }
        }                
        
    }

    /**
     * Protected so that a subclass can supply a different service facade.
     */
    protected DiscoveredTargetSF getServiceFacade() {
        return DiscoveredTargetSF.getInstance();
    }

    @Override
    public String doNavigateOnSuccess() {
        // An empty target list yields "back". Otherwise the method optionally opens the first
        // target's home page and commits.
        List<DiscoveredTarget> tlist = getTargets().getAll();
        if (tlist.isEmpty()) {
            return OUTCOME_BACK;
        }
        if (isGotoTargetPageOnceDiscovered()) {
            SiDiscoveryUiUtil.navigateToTargetHomePage(tlist.get(0));
        }
        return OUTCOME_COMMIT;
    }
    
    

    public void setTargetLabels(String targetLabels) {
        this.targetLabels = targetLabels;
    }

    public String getTargetLabels() {
        return targetLabels;
    }

    public List<String> getTargetLabelsList() {
        return targetLabelsList;
    }
    
    
    //------------------------------------------ CREDENTIALS BEAN --------------------------------
    
 
    public void setCredentialsTarget(DiscoveredTarget credentialsTarget) {
        this.credentialsTarget = credentialsTarget;
    }

    public DiscoveredTarget getCredentialsTarget() {
        return credentialsTarget;
    }     
    
    /**
     * Triggers a partial refresh of the panel so that credential changes show. Nothing is
     * refreshed when no panel is bound.
     */
    public void credentialsReturnListener(ReturnEvent event) {   
        RichPanelGroupLayout lpanel = getPanel(); // In some cases, we may not have a panel ! 
        if (lpanel != null) {
            AdfUtil.addPartialTarget(getPanel());
        }
    }
    
    public void setPanel(RichPanelGroupLayout panel) {
        this.panel = panel;
    }

    public RichPanelGroupLayout getPanel() {
        return panel;
    }
    
    @Override
    protected String getBeanELPath() {
        return "pageFlowScope.discoveryBean";
    }

    
}
