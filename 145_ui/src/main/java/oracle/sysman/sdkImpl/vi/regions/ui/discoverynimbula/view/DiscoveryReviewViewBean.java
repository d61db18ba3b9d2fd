/*
 * Backing bean for the review step of a Nimbula site discovery flow, working on the site tree held
 * by a page-flow-scoped model bean. The constructor wraps that site target in a tree model for
 * display, and records its direct cluster children on the model bean. A target selector limited to
 * Linux agents lets the user reassign an agent; the choice is written to the chosen node and,
 * unless it is the site, to all its descendants. Submission checks each direct child's agent
 * against the repository, saves the site through the discovery manager, and puts job confirmation
 * data in the inter-page message bean. The navigation methods choose outcomes from return ids,
 * inter-page parameters and edit mode.
 */
package oracle.sysman.sdkImpl.vi.regions.ui.discoverynimbula.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.servlet.ServletContext;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryFactory;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryManager;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryResponse;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget;
import oracle.sysman.emInternalSDK.vi.service.job.ViJobExecution;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.job.ui.JobResultsURLCreator;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vi.regions.ui.discoverynimbula.ViDiscoveryUtil;
import oracle.sysman.vi.modelnmonitor.ui.discovery.model.DiscoveryNimbulaNYM;
import oracle.sysman.sdkImpl.vi.regions.ui.discoverynimbula.model.DiscoveryNimbulalModelBean;
import oracle.sysman.sdkImpl.vi.regions.ui.discoverynimbula.model.DiscoveryReviewModelBean;
import oracle.sysman.sdkImpl.vi.regions.ui.job.ViJobConfirmationData;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.TreeModel;

public class DiscoveryReviewViewBean {

    private Logger logger = Logger.getLogger(DiscoveryReviewViewBean.class);

    /**
     * Tree of discovered targets built from the site node; each level comes from the nodes'
     * "children" property.
     */
    TreeModel targetHierarchyData;

    private static final String RETURN_ID = "returnId";
    /**
     * Component id that dialogListener passes as the target of its validation error messages.
     */
    private static final String popupComponentId = "emT:pop_table1:0:j_id__ctru16";
    /**
     * Bound tree table, added as a partial target so it repaints after agent names change.
     */
    RichTreeTable treeTable;
    /**
     * Kept on the bean by cancel, so once set it is returned by later cancel calls on the same
     * instance.
     */
    private String returnId;
    /**
     * Bound agent table; dialogReturnListener edits its current row, and dialogListener checks
     * every row.
     */
    private RichTable changeMonitorAgentTable;

    /**
     * The tree is built when the bean is created, so the review model bean must already be in
     * pageFlowScope.
     */
    public DiscoveryReviewViewBean() {
        populateTargetHierarchy();
    }

    /**
     * Resolved through EL on each call rather than cached, so it always reflects the current page
     * flow's bean.
     */
    public DiscoveryReviewModelBean getModelBean(){
        return (DiscoveryReviewModelBean) AdfUtil.resolveVariable("pageFlowScope.discoveryReviewModelBean");
    }

    /**
     * Collects only the direct children whose type is oracle_nimbula_cluster into the model bean,
     * then wraps the site node in a ChildPropertyTreeModel for the tree table.
     */
    public void populateTargetHierarchy(){
            String defaultAgent ="";

            DiscoveryReviewModelBean submitBean = getModelBean();
            DiscoveryNimbulalModelBean siteBean = submitBean.getDiscoveryNimbulalModelBean();

            DiscoveryNimbulaNYM siteNYM = siteBean.getSiteTarget();

            List<DiscoveryNimbulaNYM> clusters = new ArrayList<>();
            // Grandchildren are not scanned: a site with children [cluster A, other-typed B]
            // yields clusters [A].
            for (DiscoveryNimbulaNYM child : siteNYM.getChildren()) {
                if (child.getTargetType().equals("oracle_nimbula_cluster")) {
                    clusters.add(child);
                }
            }

            submitBean.setClusters(clusters);

            if(siteBean!=null){
                defaultAgent = siteBean.getEmAgentTargetName();
                // ChildPropertyTreeModel reads each node's "children" bean property to expand
                // rows, so nodes with children show as expandable.
                targetHierarchyData = new ChildPropertyTreeModel(siteBean.getSiteTarget(), "children");
            }
            else{
                ViDiscoveryUtil.showErrorMessage(null,"oracle.sysman.sdkImpl.vi.regions.ui.ViModelnmonitorUiMsg", "ERROR", "ERROR_FETCH_DATA_SITE");
            }
    }



    public void setTargetHierarchyData(TreeModel targetHierarchyData) {
        this.targetHierarchyData = targetHierarchyData;
    }

    public TreeModel getTargetHierarchyData() {
        return targetHierarchyData;
    }

    /**
     * Configures a single-select selector offering only oracle_emd targets; TargetSelectorUtils
     * hands the settings to the selector dialog, whose result arrives as a ReturnEvent carrying a
     * TargetSelectorUIBean.
     */
    public void prepareTargetSelector(ActionEvent ae)
    {
        TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();

        UIComponent comp = ae.getComponent();
        comp.getAttributes();
        targetSelectorUIBean.setSingleSelect(true);

        TargetSelectorSearchBean searchBean = new TargetSelectorSearchBean();

        List<String> targetTypes = new ArrayList<String>();

        String agentTargetType = "oracle_emd";

        targetTypes.add(agentTargetType);

        searchBean.setTargetTypes(targetTypes);

        // The same list limits both the searched types and the types the user may switch between.
        searchBean.setTargetTypesToChooseFrom(targetTypes);
        // Hidden filter: keeps agent target guids whose availability status column equals 1 and
        // whose OS property is Linux; the user cannot see or remove it.
        String pluginFilterSql = "SELECT t.target_guid FROM mgmt_targets t, mgmt_target_properties p, mgmt_current_availability a where t.target_guid = p.target_guid and t.target_guid = a.target_guid and t.target_type = 'oracle_emd' and a.current_status = 1 and p.property_name = 'OS' and p.property_value = 'Linux'";
        SQLTargetFilter pluginFilter = new SQLTargetFilter(pluginFilterSql);
        List<AbstractTargetFilter> hiddenFilters = new ArrayList<AbstractTargetFilter>();
        hiddenFilters.add(pluginFilter);
        searchBean.setHiddenFilters(hiddenFilters);

        targetSelectorUIBean.setSearchBean(searchBean);

        TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
    }

    /**
     * Applies a selector result to the agent table's current row and its subtree, then repaints
     * the tree table.
     */
    public void dialogReturnListener(ReturnEvent re)
    {
        TargetSelectorUIBean bean = (TargetSelectorUIBean)re.getReturnValue();

        // A null return value means the selector closed without a result, so nothing changes.
        if (bean == null){
            return;
        }

        List<TargetSelectorTarget> targets = bean.getSelectedTargets();
        // Only a result of exactly one target is applied; an empty or multiple selection is
        // ignored.
        if (targets != null && targets.size() == 1) {
            TargetSelectorTarget target = targets.get(0);
            DiscoveryNimbulaNYM node = (DiscoveryNimbulaNYM)changeMonitorAgentTable.getRowData();
            // The node itself is set here because updateChildAgentNames does nothing for a site
            // node; picking an agent on the site row changes only that row.
            node.setEmAgentTargetName(target.getTargetName());
            node.setAgentUrl(target.getEmdUrl());
            updateChildAgentNames(node,target.getTargetName(),target.getEmdUrl());

            AdfFacesContext.getCurrentInstance().addPartialTarget(treeTable);
        }
    }
    
    /**
     * Before accepting the agent dialog, checks every row's agent name against the repository; the
     * first unknown agent or SQL failure shows an error and returns, leaving the tree unrepainted.
     */
    public void dialogListener(DialogEvent event) {
        if(changeMonitorAgentTable!=null){
            for (int i=0;i<changeMonitorAgentTable.getRowCount();i++) {
                DiscoveryNimbulaNYM node = (DiscoveryNimbulaNYM) changeMonitorAgentTable.getRowData(i);
                try
                {
                    if (!ViDiscoveryUtil.isValidAgent(node.getEmAgentTargetName(),
                                                      EMExecutionContext.getExecutionContext().getConnection()))
                    {
                        ViDiscoveryUtil.showErrorMessage(popupComponentId, "oracle.sysman.sdkImpl.vi.regions.ui.ViModelnmonitorUiMsg", "ERROR", null, "ERROR_SPECIFIED_AGENT_DOESNT_EXIST",
                                                         new String[]{node.getEmAgentTargetName()});
                        return;
                    }
                }
                catch (SQLException e)
                {
                    logger.severe("Discovery : Exeption occurred while validating agent : "+e.getMessage(), e);
                    ViDiscoveryUtil.showErrorMessage(popupComponentId, "oracle.sysman.sdkImpl.vi.regions.ui.ViModelnmonitorUiMsg", "ERROR", "INTERNAL_ERROR");
                    return;
                }
            }
        }
        // Reached only when the table is unbound or every row's agent is valid.
        DialogEvent.Outcome outcome = event.getOutcome();//get the outcome returned when the popup is dismissed
        if (outcome == DialogEvent.Outcome.ok) {
            AdfFacesContext.getCurrentInstance().addPartialTarget(treeTable);
        }

    }

    /**
     * Same handling as dialogReturnListener, but the edited row is the current row of the tree
     * table found by id "tt1" from the event source, and no repaint is requested.
     */
    public void returnFromTargetSelector(ReturnEvent re){
        TargetSelectorUIBean bean = (TargetSelectorUIBean)re.getReturnValue();

        if (bean == null){
            return;
        }

        List<TargetSelectorTarget> targets = bean.getSelectedTargets();
        if (targets != null && targets.size() == 1) {
            TargetSelectorTarget target = targets.get(0);
            // This local tree table hides the bound field of the same name.
            RichTreeTable treeTable = (RichTreeTable)((UIComponent)re.getSource()).findComponent("tt1");
            DiscoveryNimbulaNYM node = (DiscoveryNimbulaNYM)treeTable.getRowData();
            node.setEmAgentTargetName(target.getTargetName());
            node.setAgentUrl(target.getEmdUrl());
            updateChildAgentNames(node,target.getTargetName(),target.getEmdUrl());
        }
    }

    /**
     * Stores the site bean in the inter-page parameters under "siteBeanBack" and returns the
     * "goBack" outcome.
     */
    public String goBack() {
                        DiscoveryNimbulalModelBean siteBean = getModelBean().getDiscoveryNimbulalModelBean();
                        oracle.sysman.emSDK.pagemodel.InterPageMessageBean ipmBean =
                            oracle.sysman.emSDK.pagemodel.InterPageMessageBean.getCurrentInstance();
                        ipmBean.getParams().put("siteBeanBack", siteBean);
                return "goBack";
    }

    /*
     * Returns to the caller's return id if one was supplied; in edit mode without
     * inter-page parameters navigates to the site's target home; otherwise goes
     * to the discovery home.
     */
    public String cancel() {
                  DiscoveryNimbulalModelBean siteBean = getModelBean().getDiscoveryNimbulalModelBean();
                            // A non-empty return id on the site bean takes priority over all other
                            // outcomes.
                            if (null != siteBean && null != siteBean.getReturnId() && !siteBean.getReturnId().equals(""))
                                returnId = siteBean.getReturnId();
                        // The field may still hold a value from an earlier call, in which case it
                        // is returned unchanged.
                        if (returnId != null) return returnId;

                        oracle.sysman.emSDK.pagemodel.InterPageMessageBean ipmBean =
                            (oracle.sysman.emSDK.pagemodel.InterPageMessageBean) AdfUtil.resolveVariable("sdk_ipmbean");
                        Map lParams = ipmBean.getParams();
                        // Any non-empty parameter map decides the return id from RETURN_ID alone;
                        // if that key is absent, returnId becomes null and the flow falls through
                        // to discovery home.
                        if (lParams != null && lParams.size() > 0)
                            returnId = (lParams.get(RETURN_ID) == null ? null : lParams.get(RETURN_ID).toString());
                        else {
                                // Edit mode is only consulted when no inter-page parameters exist;
                                // it routes to the site's target home page via a logical activity.
                                if (siteBean.isEditMode()) {
                                        ipmBean.getParams().put("target", siteBean.getSiteTargetName());
                                        ipmBean.getParams().put("type", "oracle_nimbula_site");
                                        ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
                                        return "navigateToLogicalActivity";
                                }
                        }
                        // An empty string counts as no return id, giving the default
                        // discovery-home outcome.
                        if (returnId != null && !returnId.equals("")) return returnId;
                        else
                                return "goto_sdk-core-discovery-home-addTargetsManually";
    }

    /**
     * Leaves a site-type node untouched so the site's choice is not pushed to the whole hierarchy;
     * other nodes pass their agent to their entire subtree.
     */
    public void updateChildAgentNames(DiscoveryNimbulaNYM node,String emAgentTargetName,String agentUrl){
        if(node.getTargetType().equals("oracle_nimbula_site"))
            return;
        updateChildAgentNamesRecursively(node,emAgentTargetName,agentUrl);

    }

    /**
     * Depth-first: sets the node, then recurses into each child; a null node or null child list
     * ends that branch.
     */
    private void updateChildAgentNamesRecursively(DiscoveryNimbulaNYM node,String emAgentTargetName,String agentUrl){
        if(node==null)
            return;
        node.setEmAgentTargetName(emAgentTargetName);
        node.setAgentUrl(agentUrl);
        if(node.getChildren()==null)
            return;

        for (DiscoveryNimbulaNYM child : node.getChildren() )
            updateChildAgentNamesRecursively(child,emAgentTargetName,agentUrl);
    }

    /**
     * Validates agents of the site's direct children, saves the discovered site as a job, stores
     * job confirmation data and returns the confirmation dialog outcome; every failure path
     * returns null to stay on this page.
     */
    public String submitAndExecuteJob(){

        DiscoveryNimbulalModelBean siteBean =  getModelBean().getDiscoveryNimbulalModelBean();

        try{
            EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
            Connection conn = eCtx.getConnection();

            DiscoveryNimbulaNYM nym = siteBean.getSiteTarget();
            List<DiscoveryNimbulaNYM> cl_nym = nym.getChildren();
            // All direct children are checked here, whatever their target type; deeper descendants
            // are not.
            for (DiscoveryNimbulaNYM cluster : cl_nym) {
                if (ViDiscoveryUtil.isValidAgent(cluster.getEmAgentTargetName(), conn)) {
                    //Continue to the next step
                } else {
                    //Error out
                    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "Error", "Agent " + cluster.getEmAgentTargetName() + " doesn't exist");
                    // The first child with an unknown agent stops submission before anything is
                    // saved.
                    return null;
                }
            }

            if(siteBean!=null){
                DiscoveryNimbulaNYM siteNYM = siteBean.getSiteTarget();
                if(siteNYM!=null){
                                SiteTarget site = (SiteTarget)siteNYM.getTarget();
                                DiscoveryManager discMgr =
                    DiscoveryFactory.instance().newDiscoveryManager();
                                // Saving the site uses the same connection as the validation and
                                // returns a response that carries the submitted job execution.
                                DiscoveryResponse resp = discMgr.saveDiscoveredSite(conn,site);
                    ViJobExecution jobEx = resp.getJobExecution();
                    String jobUrl = "";
                    ServletContext servletContext =
                        (ServletContext)FacesContext.getCurrentInstance().getExternalContext().getContext();
                    JobResultsURLCreator jobresultURL = new JobResultsURLCreator(jobEx.getJobID());
                    jobUrl = jobresultURL.createJobsRunPageURL(servletContext);
                    jobUrl = jobUrl.substring(3);
                    // The page URL handed to the confirmation data is looked up by the job's name.
                    jobUrl = ViDiscoveryUtil.getJobPageUrlByJobName(jobEx.getJobName(),false);
                    setupViJobConfirmation(jobUrl);
                    StringBuilder str = new StringBuilder();
                    str.append("Job for adding site and related targets submitted: ");
                    str.append("\n\tJOB EXECUTION ID: " + jobEx.getJobExecutionID());
                    str.append("\n\tJOB ID          : " + jobEx.getJobID());
                    str.append("\n\tJOB TYPE        : " + jobEx.getJobType());
                    str.append("\n\tJOB NAME        : " + jobEx.getJobName());

                    // The "dialog:" prefix makes ADF open this navigation outcome as a dialog
                    // rather than replace the page.
                    return "dialog:goto_vi-job-confirm";
                }
                else {
                    ViDiscoveryUtil.showErrorMessage(null, "oracle.sysman.sdkImpl.vi.regions.ui.ViModelnmonitorUiMsg",
                                                     "ERROR", "ERROR_FETCH_DATA_SITE");
                }
            }
            else {
                ViDiscoveryUtil.showErrorMessage(null, "oracle.sysman.sdkImpl.vi.regions.ui.ViModelnmonitorUiMsg", "ERROR", "ERROR_FETCH_DATA_SITE");
            }
            // Reached only when the site bean or its site target is missing, after the error
            // message is shown.
            return null;


        }
        catch(SQLException sqle){
            logger.severe(sqle.getLocalizedMessage(), sqle);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, sqle.getLocalizedMessage(),
                                      sqle.getLocalizedMessage(), true, "emT:inlineMsgParentLayout");

            return null;
        }catch(Exception e){
            logger.severe(e.getLocalizedMessage(), e);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, e.getLocalizedMessage(),
                                      e.getLocalizedMessage(), true, "emT:inlineMsgParentLayout");

            return null;
        }
    }
    
    /**
     * Builds the job confirmation data: a localized success message, the return outcome, the
     * inter-page parameter map and the job URL.
     */
    public void setupViJobConfirmation(String jobUrl){
        
        oracle.sysman.emSDK.pagemodel.InterPageMessageBean ipmBean = oracle.sysman.emSDK.pagemodel.InterPageMessageBean.getCurrentInstance();
        
        // Discovery home is the default unless the site bean carries a non-empty return id,
        // matching the priority used by cancel.
        String returnOutCome="goto_sdk-core-discovery-home-addTargetsManually";
        DiscoveryNimbulalModelBean siteBean = getModelBean().getDiscoveryNimbulalModelBean();
        if(null!=siteBean && null!=siteBean.getReturnId() && !siteBean.getReturnId().equals(""))
            returnOutCome=siteBean.getReturnId();
            
        ViJobConfirmationData jobData = new ViJobConfirmationData(ViDiscoveryUtil.getLocalizedString("oracle.sysman.sdkImpl.vi.regions.ui.ViModelnmonitorUiMsg", "JOB_SUBMISSION_SUCCESSFUL", null, null),returnOutCome,ipmBean.getParams(),jobUrl);
        // Both the confirmation data and the outcome are stored in the same inter-page parameter
        // map that was passed into the confirmation data.
        ipmBean.getParams().put("jobConfirmDataInput", jobData);
        
        ipmBean.getParams().put("navigateToLogicalActivity",returnOutCome);
    }
    
    /**
     * Any failure while navigating after the confirmation dialog is logged and reduced to a
     * generic internal-error message.
     */
    public void jobConfirmationDialogListener(ReturnEvent returnEvent) {
        try {
            // The helper reads the confirmation dialog's return event and performs the navigation;
            // any exception is caught below.
            ViDiscoveryUtil.navigateFromViJobConfirmationDialog(returnEvent);
        } catch (Exception ex) {
            ViDiscoveryUtil.showErrorMessage(null, "oracle.sysman.sdkImpl.vi.regions.ui.ViModelnmonitorUiMsg",
                                             "ERROR", "INTERNAL_ERROR");
            // Logged after the message is shown, with the full exception kept for diagnosis.
            logger.warning("Unexpected Error", ex);
        }
    }

    /**
     * Set by the page's component binding; dialogReturnListener and dialogListener both repaint
     * this component.
     */
    public void setTreeTable(RichTreeTable treeTable) {
        this.treeTable = treeTable;
    }

    public RichTreeTable getTreeTable() {
        return treeTable;
    }

    /**
     * Set by the page's component binding; its current row is the node that an agent selection
     * updates.
     */
    public void setChangeMonitorAgentTable(RichTable changeMonitorAgentTable) {
        this.changeMonitorAgentTable = changeMonitorAgentTable;
    }

    public RichTable getChangeMonitorAgentTable() {
        return changeMonitorAgentTable;
    }
}
