/*
 * Backs a page that shows a discovered site and its child targets as a tree, and lets the user
 * assign a monitoring agent to the nodes before submitting the site. The constructor builds the
 * tree model from the view-scoped submit bean. Agent picks come back from a target selector, are
 * written onto the selected node and all its descendants, and the tree is refreshed. Submitting
 * checks each cluster's agent against the database, saves the site through the discovery manager
 * and opens a job confirmation dialog. Back and cancel navigation pass state to other pages
 * through the inter-page message bean.
 */
package oracle.sysman.vi.modelnmonitor.ui.discovery.view;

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
import oracle.sysman.vi.modelnmonitor.ui.discovery.ViDiscoveryUtil;
import oracle.sysman.vi.modelnmonitor.ui.discovery.model.DiscoveryNimbulaNYM;
import oracle.sysman.vi.modelnmonitor.ui.discovery.model.DiscoverySiteBean;
import oracle.sysman.vi.modelnmonitor.ui.discovery.model.DiscoverySubmitBean;
import oracle.sysman.vi.modelnmonitor.ui.job.ViJobConfirmationData;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * Each instance holds page state: the tree model, the tree table binding and the cached cancel
 * outcome.
 */
public class DiscoverySubmitView
{
    // Logger for diagnostic logging
    private Logger            logger                 = Logger.getLogger(DiscoverySubmitView.class);
    /**
     * Root is the site node and rows are read through each node's "children" property; stays null
     * when the site bean is missing.
     */
    TreeModel                 targetHierarchyData;
    private static final String RETURN_ID             = "returnId";
    /**
     * Client id of the popup that receives the agent validation errors raised in dialogListener.
     */
    private final static String popupComponentId = "emT:pop_table1:0:j_id__ctru16";
    /**
     * Binding set through setTreeTable; added as a partial target after agent changes so the tree
     * redraws.
     */
    RichTreeTable           treeTable;

    /**
     * Cached outcome of cancel; once non-null, later cancel calls on this instance return it
     * without reading the message bean again.
     */
    private String            returnId;

    /**
     * The tree is built during construction, so the view-scope submit bean must already resolve
     * here; if it resolves to null, populateTargetHierarchy fails on its first dereference.
     */
    public DiscoverySubmitView()
    {
        this.populateTargetHierarchy();
    }

    public DiscoverySubmitBean getModelBean()
    {
        // Resolved from the EL expression on every call, so each caller sees whatever bean is in
        // view scope at that moment.
        return (DiscoverySubmitBean)AdfUtil.resolveVariable("viewScope.vi_discovery_submitBean");
    }

    /**
     * Populate site target hierarchy
     */
    public void populateTargetHierarchy()
    {
        String defaultAgent = "";
        DiscoverySubmitBean submitBean = this.getModelBean();
        DiscoverySiteBean siteBean = submitBean.getDiscoverySiteBean();
        // A null site bean shows an error message instead.
        if (siteBean != null)
        {
            DiscoveryNimbulaNYM siteNYM = siteBean.getSiteTarget();
            List<DiscoveryNimbulaNYM> clusters = new ArrayList<DiscoveryNimbulaNYM>();
            // Only the direct children of the site are scanned, and only exact
            // "oracle_nimbula_cluster" matches are kept; deeper descendants never become clusters.
            for(DiscoveryNimbulaNYM child : siteNYM.getChildren()){
                if(child.getTargetType().equals("oracle_nimbula_cluster") ){
                    clusters.add(child);
                }
            }
            submitBean.setClusters(clusters);

            defaultAgent = siteBean.getEmAgentTargetName();
            // ChildPropertyTreeModel walks the "children" property of each node, so the whole
            // nested hierarchy under the site becomes tree rows.
            targetHierarchyData = new ChildPropertyTreeModel(siteBean.getSiteTarget(), "children");
        }
        else
        {
            // A null component id is passed here, whereas the popup validation errors use
            // popupComponentId.
            ViDiscoveryUtil.showErrorMessage(null, "oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg", "ERROR",
                    "ERROR_FETCH_DATA_SITE");
        }
    }

    public void setTargetHierarchyData(TreeModel targetHierarchyData)
    {
        this.targetHierarchyData = targetHierarchyData;
    }

    public TreeModel getTargetHierarchyData()
    {
        return targetHierarchyData;
    }

    /**
     * Only configures the selector and hands the settings over through TargetSelectorUtils;
     * nothing is returned, and the picks come back later through dialogReturnListener or
     * returnFromTargetSelector.
     */
    public void prepareTargetSelector(ActionEvent actionEvent)
    {
        TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
        UIComponent comp = actionEvent.getComponent();
        // parameters can be set here
        comp.getAttributes();
        targetSelectorUIBean.setSingleSelect(true);
        // Initial bean for search bean
        TargetSelectorSearchBean searchBean = new TargetSelectorSearchBean();
        // Target types are set from here
        List<String> targetTypes = new ArrayList<String>();
        // The same single-type list serves as both the searched types and the choosable types, so
        // the user cannot switch away from agents.
        String agentTargetType = "oracle_emd" ;
        targetTypes.add(agentTargetType);
        searchBean.setTargetTypes(targetTypes);
        // target types to choose from
        searchBean.setTargetTypesToChooseFrom(targetTypes);
        // Hidden filter: only available Linux agents that are not remote agents
        String pluginFilterSql = "SELECT distinct t.target_guid "
                +"FROM mgmt_targets t "
                +",mgmt_target_properties p, "
                +"mgmt_current_availability a "
                +"WHERE NOT EXISTS (SELECT 1 FROM mgmt_target_properties p WHERE p.target_guid=t.target_guid and p.property_name='remote_agent' AND p.property_value='true') "
                +"and p.target_guid = t.target_guid and a.target_guid = t.target_guid "
                +"and t.target_type = 'oracle_emd' and a.current_status = 1 and p.property_name = 'OS' and p.property_value = 'Linux'";
        // Set the filter into the Search bean
        SQLTargetFilter pluginFilter = new SQLTargetFilter(pluginFilterSql);
        
        // The SQL filter is the only hidden filter.
        List<AbstractTargetFilter> hiddenFilters = new ArrayList<AbstractTargetFilter>();
        hiddenFilters.add(pluginFilter);
        searchBean.setHiddenFilters(hiddenFilters);        
        targetSelectorUIBean.setSearchBean(searchBean);
        TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
    }

    /**
     * Handles a selector launched from a row of the popup table pop_table1. getRowData with no
     * index reads that table's current row, which is the row the node is taken from. Zero or
     * several selected targets leave everything unchanged.
     */
    public void dialogReturnListener(ReturnEvent returnEvent) {
       TargetSelectorUIBean bean = (TargetSelectorUIBean)returnEvent.getReturnValue();
           if (bean == null) 
               return; 
            List<TargetSelectorTarget> targets = bean.getSelectedTargets();
            // apply the selected agent only when exactly one target is selected
              if (targets != null)
              {
                  if (targets.size() == 1)
                  {
                      TargetSelectorTarget target = targets.get(0);
                      // The popup table is looked up relative to the component that raised the
                      // return event.
                      RichTable table = (RichTable)((UIComponent)returnEvent.getSource()).findComponent("pop_table1");
                      DiscoveryNimbulaNYM node = (DiscoveryNimbulaNYM)table.getRowData();
                      node.setEmAgentTargetName(target.getTargetName());
                      node.setAgentUrl(target.getEmdUrl());
                     // Cascades the agent to the node's subtree, unless the node is the site
                     // itself.
                     updateChildAgentNames(node, target.getTargetName(), target.getEmdUrl());
                    
                     // The main tree is refreshed so the change made in the popup shows there too.
                     AdfFacesContext.getCurrentInstance().addPartialTarget(treeTable);
                  }
              }
        }        
   
    /**
     * Before the popup closes, checks every row's agent name against the database, whatever the
     * dialog outcome. The first invalid agent or SQLException shows an error on the popup and
     * returns early, so the tree is not refreshed.
     */
    public void dialogListener(DialogEvent event) {
        UIComponent uc = event.getComponent();
        RichTable table = (RichTable) uc.findComponent("pop_table1");
        if (table != null) {
            for (int i = 0; i < table.getRowCount(); i++) {
                DiscoveryNimbulaNYM node = (DiscoveryNimbulaNYM)table.getRowData(i);
                try {
                    // A connection is fetched from the execution context once per row.
                    if (!ViDiscoveryUtil.isValidAgent(node.getEmAgentTargetName(), EMExecutionContext.getExecutionContext().getConnection())){
                        ViDiscoveryUtil.showErrorMessage(popupComponentId,"oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg", "ERROR", "ERROR_DEFAULT_AGENT_DOESNT_EXIST");
                        return;
                    }
                }catch(SQLException e){
                    logger.severe("Discovery : Exeption occurred while validating agent : "+ e.getMessage(), e);
                    ViDiscoveryUtil.showErrorMessage(popupComponentId,"oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg", "ERROR", "INTERNAL_ERROR");
                    return;
                }
            }
        }
        // Only an ok outcome triggers the tree refresh; other outcomes still run the validation
        // above.
        if(event.getOutcome() == DialogEvent.Outcome.ok) {
            AdfFacesContext.getCurrentInstance().addPartialTarget(treeTable);
        }

    }

    /**
     * Same agent assignment as dialogReturnListener, but for the current row of the tree table tt1
     * and without a partial refresh. The local treeTable variable hides the bound field.
     */
    public void returnFromTargetSelector(ReturnEvent returnEvent)
    {
        TargetSelectorUIBean bean = (TargetSelectorUIBean)returnEvent.getReturnValue();
        if (bean == null) return; 
        List<TargetSelectorTarget> targets = bean.getSelectedTargets();
        // apply the selected agent only when exactly one target is selected
        if (targets != null)
        {
            if (targets.size() == 1)
            {
                TargetSelectorTarget target = targets.get(0);
                
                RichTreeTable treeTable = (RichTreeTable)((UIComponent)returnEvent.getSource()).findComponent("tt1");
                DiscoveryNimbulaNYM node = (DiscoveryNimbulaNYM)treeTable.getRowData();
                node.setEmAgentTargetName(target.getTargetName());
                node.setAgentUrl(target.getEmdUrl());
                updateChildAgentNames(node, target.getTargetName(), target.getEmdUrl());

            }
        }
    }
    
    
    public String goBack() {
        DiscoverySiteBean siteBean = this.getModelBean().getDiscoverySiteBean();
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        // The site bean is passed back under "siteBeanBack" before the "goBack" outcome is
        // returned.
        ipmBean.getParams().put("siteBeanBack", siteBean);
        return "goBack";
    }

    public String cancel()
    {
        DiscoverySiteBean siteBean = this.getModelBean().getDiscoverySiteBean();
        //If this method is called on same EL execution cycle, avoid re-execution of the below instructions.
        if(returnId != null){
            return returnId;
        }
        InterPageMessageBean ipmBean =
            (InterPageMessageBean)AdfUtil.resolveVariable("sdk_ipmbean");
        Map params = ipmBean.getParams();
        //while edit mode, navigate to target Home otherwise return to Discovery Home!
        if(params != null && params.size() > 0){
            returnId = (params.get(RETURN_ID) == null? null: params.get(RETURN_ID).toString());
        }else if(siteBean.isEditMode()) {
            ipmBean.getParams().put("target", siteBean.getSiteTargetName());
            ipmBean.getParams().put("type", "oracle_nimbula_site");
            ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
            return "navigateToLogicalActivity";
        }
        // An empty returnId counts as absent, so the default discovery home outcome is used.
        return (returnId != null && !returnId.equals("")) ? returnId : "goto_sdk-core-discovery-home-addTargetsManually";
    }
    
    
    /**
     * A site node is skipped so that picking an agent on the site row does not overwrite every
     * cluster. Any other node gets the agent set on itself and on all its descendants.
     */
    public void updateChildAgentNames(DiscoveryNimbulaNYM node, String emAgentTargetName, String agentUrl){
        if(node.getTargetType().equals("oracle_nimbula_site")) 
            return;
        this.updateChildAgentNamesRecursively(node, emAgentTargetName, agentUrl);
    }
    
    /**
     * Depth-first walk; a null node or a null children list ends that branch. For example, a
     * cluster with two child nodes updates three nodes in total.
     */
    private void updateChildAgentNamesRecursively(DiscoveryNimbulaNYM node, String emAgentTargetName, String agentUrl){
        if(node == null) return;
        
        node.setEmAgentTargetName(emAgentTargetName);
        node.setAgentUrl(agentUrl);
        if(node.getChildren() == null)
            return;
        for(DiscoveryNimbulaNYM child : node.getChildren()) {
            updateChildAgentNamesRecursively(child, emAgentTargetName, agentUrl);
        }
    }
    
    
    /**
     * Returns null to stay on the page after any failure; on success it returns the job
     * confirmation dialog outcome. SQLException and any other exception are both logged and shown
     * inline under emT:inlineMsgParentLayout.
     */
    public String submitAndExecuteJob()
    {
        DiscoverySiteBean siteBean = this.getModelBean().getDiscoverySiteBean();
        try
        {
            EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
            Connection conn = eCtx.getConnection();
            
            DiscoveryNimbulaNYM nym = siteBean.getSiteTarget();
            List<DiscoveryNimbulaNYM> children = nym.getChildren();
            // Agent validation covers only the site's direct children; on the first invalid agent
            // a message dialog names it and nothing is saved.
            for(DiscoveryNimbulaNYM cluster : children){
                if(!ViDiscoveryUtil.isValidAgent(cluster.getEmAgentTargetName(), conn)){
                     AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "Error", "Agent "+cluster.getEmAgentTargetName()+" doesn't exist");
                     return null;
                }
            }
            if (siteBean != null)
            {
                DiscoveryNimbulaNYM siteNYM = siteBean.getSiteTarget();
                if (siteNYM != null)
                {
                    SiteTarget site = (SiteTarget)siteNYM.getTarget();
                    // Save the discovered site target
                    DiscoveryManager discMgr = DiscoveryFactory.instance().newDiscoveryManager();
                    // The save uses the same connection as the validation above, and its response
                    // carries the job execution used for the confirmation.
                    DiscoveryResponse resp = discMgr.saveDiscoveredSite(conn,site);
                    // Retrieve the jobExecution
                    ViJobExecution jobEx = resp.getJobExecution();
                    
                    // Get the servlet context.
                    ServletContext servletContext = (ServletContext) FacesContext.getCurrentInstance().getExternalContext().getContext();        	          

					// Create JobResultsURLCreator object to build the URL for the Job's Runs page.
					JobResultsURLCreator jobresultURL = new JobResultsURLCreator(jobEx.getJobID());

					// Create an Encoded URl with relative path from the generator.
					String jobUrl = jobresultURL.createJobsRunPageURL(servletContext).substring(3);

                    // The job page URL actually used is looked up by job name.
                    jobUrl = ViDiscoveryUtil.getJobPageUrlByJobName(jobEx.getJobName(), false);
                    // Confirmation data is stored before the dialog outcome is returned below.
                    this.setupViJobConfirmation(jobUrl);
                    
                    StringBuilder message = new StringBuilder();
                    message.append("Job for adding site and related targets submitted: ");
                    message.append("\n\tJOB EXECUTION ID: " + jobEx.getJobExecutionID());
                    message.append("\n\tJOB ID          : " + jobEx.getJobID());
                    message.append("\n\tJOB TYPE        : " + jobEx.getJobType());
                    message.append("\n\tJOB NAME        : " + jobEx.getJobName());                    
                    return "dialog:goto_vi-job-confirm"; //navigate to the job confirmation dialog
                }
                else
                {
                    ViDiscoveryUtil.showErrorMessage(null, "oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg", "ERROR",
                            "ERROR_FETCH_DATA_SITE");
                    return null;
                }
            }
            else
            {
                ViDiscoveryUtil.showErrorMessage(null, "oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg", "ERROR",
                        "ERROR_FETCH_DATA_SITE");
                return null;
            }
        }
        catch (SQLException sqle)
        {
            logger.severe(sqle.getLocalizedMessage(), sqle);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, sqle.getLocalizedMessage(), sqle.getLocalizedMessage(), true, "emT:inlineMsgParentLayout");
            return null;
        }
        catch (Exception e)
        {
            logger.severe(e.getLocalizedMessage(), e);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, e.getLocalizedMessage(), e.getLocalizedMessage(), true, "emT:inlineMsgParentLayout");
            return null;
        }
    }
    
    /**
     * Builds the confirmation data from the localized success message, the discovery home outcome,
     * the current params map and the job URL. It then stores the data under "jobConfirmDataInput"
     * and the same outcome under "navigateToLogicalActivity" in the inter-page message bean.
     */
    public void setupViJobConfirmation(String jobUrl)
    {
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        // Setup Job Confirmation Data to allow user to view job status
        ViJobConfirmationData jobData = new ViJobConfirmationData(
                ViDiscoveryUtil.getLocalizedString("oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg",
                        "JOB_SUBMISSION_SUCCESSFUL",
                        null, null), 
                "goto_sdk-core-discovery-home-addTargetsManually",
                ipmBean.getParams(), jobUrl);
        ipmBean.getParams().put("jobConfirmDataInput", jobData);
        ipmBean.getParams().put("navigateToLogicalActivity", "goto_sdk-core-discovery-home-addTargetsManually");   
    }
    
    /**
     * Any exception from the navigation helper is caught, shown as INTERNAL_ERROR and logged as a
     * warning, so it does not escape the listener.
     */
    public void jobConfirmationDialogListener(ReturnEvent returnEvent){
        
        try
        {
            ViDiscoveryUtil.navigateFromViJobConfirmationDialog(returnEvent);
        }
        catch (Exception ex)
        {
            ViDiscoveryUtil.showErrorMessage(null, "oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg", "ERROR", "INTERNAL_ERROR");
            logger.warning("Unexpected Error", ex);
        }
    }    
/**
 * Sets the binding for the tree table
 * @param treeTable
 */
    public void setTreeTable(RichTreeTable treeTable)
    {
        this.treeTable = treeTable;
    }

    public RichTreeTable getTreeTable()
    {
        return treeTable;
    }      
}
