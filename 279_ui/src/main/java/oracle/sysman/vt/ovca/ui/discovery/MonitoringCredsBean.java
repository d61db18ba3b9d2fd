package oracle.sysman.vt.ovca.ui.discovery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.adf.controller.TaskFlowId;
import oracle.adf.controller.binding.TaskFlowBindingAttributes;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMMonitoringCredsRegionBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.vt.ovca.model.service.DiscoveredTargetSF;
import oracle.sysman.vt.ovca.model.target.DiscoveredTarget;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetCredentialsSet;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetList;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetMessageList;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetMonitoringAgent;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetMonitoringAgentCreds;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetType;

/**
 * Handles monitoring credentials from the UI point of view. It produces
 * collection of task flows and credential descriptors that will be presented
 * by OOB UI components on the screen. OOB component bindings are provided as
 * ADF page flow scope via getters called directly by the OOB components.
 *
 */
public class MonitoringCredsBean {

    private static final Logger logger = Logger
            .getLogger(MonitoringCredsBean.class);

    // =========================== final parameters for task flow, specified
    // statically ===========================
    private final static String CREDS_FLOW = ((Object) "/WEB-INF/sdk/core/regions/security/credstore/monitoring-credentials-task-flow.xml#main")
            .toString();
    private final static String CREDS_FLOW_PARAMETER = ((Object) "monCredsBean")
            .toString();
    /**
     * Parameter expression root; each region's parameters come from getParameterMap keyed by its
     * region id.
     */
    private final static String CREDS_FLOW_PARAMETER_VALUE = ((Object) "pageFlowScope.siMonCredsBean.parameterMap")
            .toString();

    private final DiscoveryConnectionHelper connectionHelper = new DiscoveryConnectionHelper();

    private DiscoveredTarget target;
    private List<DiscoveredTargetCredentialsSet> credSets = new ArrayList<DiscoveredTargetCredentialsSet>();

    private List<TaskFlowBindingAttributes> taskFlows = new ArrayList<TaskFlowBindingAttributes>();
    private Map<String, Map<String, Object>> paramsMap = new HashMap<String, Map<String, Object>>();
    private List<String> credSetNames = new ArrayList<String>();
    private String pageTitle;

    private boolean sameForAll = false;

    private boolean collectAgentCredentials = false;
    private List<DiscoveredTarget> targets; // the list of targets for Same credentials for all case

    public MonitoringCredsBean() {

    }

    public DiscoveredTarget getTarget() {
        return target;
    }

    /**
     * Sets a list of targets for Same credentials for all case
     *
     * @param targets
     */
    public void setTargets(List<DiscoveredTarget> targets) {
        this.targets = targets;
    }

    public List<DiscoveredTarget> getTargets() {
        return targets;
    }

    /**
     * Called from the UI components on the page.
     *
     * @param target
     */
    public void setTarget(DiscoveredTarget target) {
        this.target = target;
        this.pageTitle = ovcaDiscoveryMsgUtil.getVtUiMsg(
        		"MONITORING_CREDENTIALS_PAGE_TITLE", new Object[] { target.getTargetName() });
        try {
            // Credential store errors are rethrown unchecked, since this setter cannot throw
            // checked exceptions.
            this.credSets = target.getCredentials().getCredentialSets();
        } 
        catch (EMCredentialException ex) {
            throw new RuntimeException(ex);
        }
        // Region, parameter and name lists are rebuilt for the new target's credential sets.
        initTaskFlows(this.credSets);
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getTargetTypeDisplayName() {
        DiscoveredTargetType type = getTarget().getTargetTypeInfo();
        // special case for ilom as two types have the same folder
    	if( type.getTargetType().equals( "oracle_si_server_ilom" )) {
    		// Comparing on getPropertyValue throws if the target has no IlomType property.
    		if( getTarget().getPropertyValue( "IlomType" ).equals( "management" )) {
		        return ovcaUiUtil.getResourceString("TT_FOLDER_MANAGEMENT");
    		}
    		else if( getTarget().getPropertyValue( "IlomType" ).equals( "compute" )) {
		        return ovcaUiUtil.getResourceString("TT_FOLDER_COMPUTE_NODES");
    		}
    	}
        // in case of a subtype (like in the case of si_file_system_solaris) we
        // will use the parent target type
        if (type.hasPrentTargetType())
            type = type.getParentType();

        return type.getLocalizedDisplayName();
    }

    public void setSameForAll(boolean sameForAll) {
        this.sameForAll = sameForAll;
    }

    public boolean isSameForAll() {
        // Same credentials for all only applies once a target list has been set.
        return sameForAll && getTargets() != null;
    }

    /**
     * Dynamically prepared bean for interchange between this model and UI
     * components. May represent a single credential, or a group of credentials
     * like in the case of internal oracle credentials.
     */
    public List<DiscoveredTargetCredentialsSet> getCredentialSets() {
        return credSets;
    }

    /**
     * Dynamically creates the structures needed to build up
     * task-flow OOB UI components.
     *
     * @param lCredSets
     */
    protected void initTaskFlows(List<DiscoveredTargetCredentialsSet> lCredSets) {

        List<TaskFlowBindingAttributes> tfBndAttrs = new ArrayList<TaskFlowBindingAttributes>();
        Map<String, Map<String, Object>> tfParamMaps = new HashMap<String, Map<String, Object>>();
        List<String> csNames = new ArrayList<String>();

        int id = 0;
        for (DiscoveredTargetCredentialsSet lCredSet : lCredSets) {
            TaskFlowBindingAttributes tfAttr = new TaskFlowBindingAttributes();
            // Region ids run reg0, reg1, ... in credential set order and tie each task flow to its
            // parameter entry.
            String regId = ((Object) ("reg" + id)).toString();

            tfAttr.setId(regId); /* Region name */
            TaskFlowId tfId = TaskFlowId.parse(CREDS_FLOW);
            tfAttr.setTaskFlowId(tfId);

            EMMonitoringCredsRegionBean regionBean = lCredSet.getRegionBean();
			
            tfParamMaps.put(regId, Collections.singletonMap(CREDS_FLOW_PARAMETER, regionBean) );
            // This gives, for example, "#{pageFlowScope.siMonCredsBean.parameterMap.reg0}", which
            // resolves to that region's singleton map holding its region bean.
            tfAttr.setParametersMap(((Object) String.format("#{%s.%s}".toString(),
                    CREDS_FLOW_PARAMETER_VALUE, regId)).toString());
            tfBndAttrs.add(tfAttr);

            id++;
            csNames.add(lCredSet.getCredSetDisplayName());
        }
        // assignment is delayed until here - if an error occurs, the
        // previous values are kept
        this.paramsMap = tfParamMaps;
        this.taskFlows = tfBndAttrs;
        this.credSetNames = csNames;
    }

    /**
     * Action called from UI components.
     */
    public String saveCredentials() {
        DiscoveredTargetMessageList msgs = validateCredentials();
        if (msgs.isAnyMessageError()) {
            addMessages(getPageTitle(), msgs);
            return null;
        }
        DiscoveredTarget currentTarget = getTarget();
        // Storing runs only when validation found no errors.
        msgs.add(storeTargetCredentials(currentTarget));
        if (msgs.isAnyMessageError()) {
            addMessages(getPageTitle(), msgs);
            return null;
        }
        // returning "save" lets the wizard move to the next step
        return "save";
    }

    private DiscoveredTargetMessageList storeTargetCredentials(DiscoveredTarget currentTarget) {
        DiscoveredTargetMessageList msgs = storeCredentials(currentTarget);
        // Set for each target checked; true only for an upgraded xsigo target.
        Boolean upgradedXsigoTarget = false;
        if (isSameForAll() && !msgs.isAnyMessageError()) {
            // need to copy credentials to all targets
            List<DiscoveredTarget> tgs = getTargets();
            for (DiscoveredTarget otherTarget : tgs) {
                upgradedXsigoTarget = false;
                if (otherTarget.getTargetType().equalsIgnoreCase("oracle_vca_xsigo")){
                try {
                    upgradedXsigoTarget = otherTarget.getIsXsigoTargetUpgraded();
                } catch (Exception e) {
                    logger.warning("Error checking if Xsigo target is upgraded", e);
                } 
                }          
                // Credentials are copied to every other target that is unmanaged or is an upgraded
                // xsigo. A copy failure adds an error for that target and goes on with the rest.
                if (otherTarget != currentTarget && (!otherTarget.isManaged() || upgradedXsigoTarget)) {
                    try {
                        currentTarget.getCredentials().copyCredentialsTo(
                                otherTarget);
                    } catch (EMCredentialException e) {
                        msgs.add(
                                "oracle.sysman.vt.ovca.model.discovery.DiscoveryModelMsg", otherTarget,
                                MessageType.ERROR,
                                e.getMessage(),
                                new Object[0]);
                    }
                }
            }
        }
        return msgs;
    }

    public boolean isTestConnectionEnabled() {
        return connectionHelper
                .isTestConnectionEnabled(getTargetsList());
    }

    public String testAndSaveCredentials() {
        String outcome = saveCredentials();
        if (outcome != null) {
            // The test covers all targets only when credentials were shared. A null outcome keeps
            // the wizard on this step.
            DiscoveredTargetList ltargets = isSameForAll() ? getTargetsList() : getTarget().getSingletonList();
            boolean success = connectionHelper.testConnectionTask(ltargets);
            if (!success) {
                // test connection failed, stay on the current step
                outcome = null;
            }
        }
        return outcome;
    }

    private DiscoveredTargetList getTargetsList() {
        DiscoveredTargetSF sf = DiscoveredTargetSF.getInstance();
        List<DiscoveredTarget> ctxTargets = getTargets();
        // Without a target list, only the current target is used.
        return ctxTargets == null ? getTarget().getSingletonList() : sf.getTargetListForTargets(ctxTargets);
    }

    /**
     * Action Listener called from UI components, used to test credentials
     * cached on this model (CommandAction) then results are passed to the popup
     * messaging mechanism.
     *
     * @param event
     */
    public void testCredentialsActionListener(ActionEvent event) {
        DiscoveredTargetMessageList results = getTarget().getCredentials()
                .testCredentials();
        addMessages(getPageTitle(), results);
    }

    /**
     * Forwards call to target (model object) method.
     */
    protected DiscoveredTargetMessageList validateCredentials() {
        return getTarget().getCredentials().validateCredentials();
    }

    /**
     * Forwards call to target (model object) method.
     */
    protected DiscoveredTargetMessageList storeCredentials(
            DiscoveredTarget lTarget) {
        return lTarget.getCredentials().storeCredentials();
    }

    /**
     * Called from the UI components on the page.
     */
    public List<TaskFlowBindingAttributes> getTaskFlowList() {
        return taskFlows;
    }

    /**
     * Called from the UI components on the page.
     */
    public Map<String, Map<String, Object>> getParameterMap() {
        return paramsMap;
    }

    public EMCredsSegmentBean getMonitoringAgentCredsSegmentBean() {
        if (collectAgentCredentials) {
            final DiscoveredTargetMonitoringAgentCreds creds = getMonitoringAgent().getAgentCredentials();
            // Null when agent credentials are not collected or the agent has none.
            return creds == null ? null : creds.getEmCredsSegmentBean();
        } else {
            return null;
        }
    }

    public List<String> getCredentialSetDisplayNames() {
        return credSetNames;
    }

    public String getMonitoringAgentName() {
        return collectAgentCredentials ? getMonitoringAgent().getName()
                : null;
    }

    private DiscoveredTargetMonitoringAgent getMonitoringAgent() {
        return getTarget().getAgent();
    }

    protected boolean addMessages(String summary,
                                  DiscoveredTargetMessageList messages) {
        return ovcaDiscoveryMsgUtil.addMessages(summary, messages,
                                                 MessageType.NOTIFICATION);
    }

    public void setCollectAgentCredentials(Boolean collectAgentCredentials) {
        if (collectAgentCredentials != null) {
            // A null value counts as false.
            this.collectAgentCredentials = collectAgentCredentials;
        } else {
            this.collectAgentCredentials = false;
        }
    }

    public Boolean getCollectAgentCredentials() {
        return collectAgentCredentials;
    }

}
