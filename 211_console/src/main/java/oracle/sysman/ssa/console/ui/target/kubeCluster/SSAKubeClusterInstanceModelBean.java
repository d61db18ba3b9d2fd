/*
 * Model bean for a Kubernetes cluster instance page. The constructor reads the cluster attributes
 * from the view-scope keyAttrs map and looks up the cluster target by name and type. It then
 * fetches the ids of requests related to that target and builds one request-id IN filter, which
 * getFilterParams exposes. If no ids are found, the filter is built over the single value "-1", so
 * there is always exactly one filter.
 */
package oracle.sysman.ssa.console.ui.target.kubeCluster;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.model.ViewParam;
import oracle.sysman.ssa.console.model.search.Filter;
import oracle.sysman.ssa.console.model.search.SearchOperator;
import oracle.sysman.ssa.console.model.search.SearchProperty;
import oracle.sysman.ssa.console.service.SSAHomeDataStore;
import oracle.sysman.ssa.console.service.target.kubeCluster.SSAKubeClusterInstanceDetailsDS;
import oracle.sysman.ssa.console.ui.home.region.MyServerRegionInputParam;
import oracle.sysman.ssa.console.ui.menu.SSAActionMenu;
import oracle.sysman.ssa.console.ui.menu.SSAMenuItem;

public class SSAKubeClusterInstanceModelBean extends EMObject {




    private String targetName;

    private String pcaName;

    private String targetType;

    private String workerList;

    private String masterList;

    private String nodepoolList;

    private String state;

    /**
     * Everything is loaded at construction, so a later setter call changes only that field and
     * does not rebuild the target lookup or the filter.
     */
    public SSAKubeClusterInstanceModelBean()
    {
        initializeData();

    }




    private ViewParam previousViewParam = null;
    private MyServerRegionInputParam serverRegionInputParam;
    private List<Filter> filterParams;
    /**
     * Ids of requests tied to the cluster target's GUID; it stays null when no target is found.
     */
    private List<String> requestIdList;
    /**
     * Null unless setActionMenus is called, and getssaActionMenu reads it, so the menu must be set
     * first.
     */
    private SSAActionMenu m_actionMenus;
    private String outcomeToNavigate;

    public void initializeData()
    {

        // Each value is cast to String, so keyAttrs must hold a String or nothing under each kc_
        // key.
        this.targetName = (String) AdfUtil.resolveVariable("viewScope.keyAttrs.kc_targetName");
        this.pcaName = (String) AdfUtil.resolveVariable("viewScope.keyAttrs.kc_pcaName");
        this.targetType = (String) AdfUtil.resolveVariable("viewScope.keyAttrs.kc_targetType");
        this.workerList = (String) AdfUtil.resolveVariable("viewScope.keyAttrs.kc_workerList");
        this.masterList = (String) AdfUtil.resolveVariable("viewScope.keyAttrs.kc_masterList");
        this.nodepoolList = (String) AdfUtil.resolveVariable("viewScope.keyAttrs.kc_nodepoolList");
        this.state = (String) AdfUtil.resolveVariable("viewScope.keyAttrs.kc_state");

        this.previousViewParam = (ViewParam) AdfUtil.resolveVariable("viewScope.keyAttrs.previousViewParam");


        // The lookup uses the name and type just read; if it finds nothing, requestIdList stays
        // null and the else branch below runs.
        SSATarget kubeClusterInst = SSAHomeDataStore.getTargetByNameAndType(targetName, targetType);
        if(kubeClusterInst !=null){
            this.requestIdList = SSAKubeClusterInstanceDetailsDS.getKubeClusterRelatedRequestIds(kubeClusterInst.getTargetGuid());
        }

        List<Filter> searchFiltersList = new ArrayList<Filter>();


        // With ids present, the filter matches any of them; for example [101, 102] gives
        // request_id IN (101, 102).
        if(requestIdList!=null && !requestIdList.isEmpty()){
            Filter filter = SearchProperty.SSA_REQ_REQUEST_ID.getFilter(SearchOperator.IN, requestIdList);
            searchFiltersList.add(filter);
            this.filterParams = searchFiltersList;
        }else {
            // Creates the list when the lookup gave none, so the add below has a list to append
            // to; an empty list returned by the service is reused.
            if(requestIdList == null){
                requestIdList = new ArrayList<String>();
            }
            // Makes the IN list non-empty, so the filter is built from exactly this one value.
            requestIdList.add("-1");
            Filter filter = SearchProperty.SSA_REQ_REQUEST_ID.getFilter(SearchOperator.IN, requestIdList);
            searchFiltersList.add(filter);
            this.filterParams = searchFiltersList;
        }

    }

    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
    }

    public String getTargetName() {
        return this.targetName;
    }

    public void setPcaName(String name)
    {
        this.pcaName = name;
    }

    public String getPcaName() {
        return this.pcaName;
    }

    public void setTargetType(String targetType)
    {
        this.targetType = targetType;
    }

    public String getTargetType() {
        return this.targetType;
    }

    public void setWorkerList(String list)
    {
        this.workerList = list;
    }

    public String getWorkerList() {
        return this.workerList;
    }

    public void setMasterList(String list)
    {
        this.masterList = list;
    }

    public String getMasterList() {
        return this.masterList;
    }

    public void setNodepoolList(String list)
    {
        this.nodepoolList = list;
    }

    public String getNodepoolList() {
        return this.nodepoolList;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public String getState() {
        return this.state;
    }


    /**
     * After construction this holds exactly one filter on request id.
     */
    public List<Filter> getFilterParams() {
        return filterParams;
    }

    public void setActionMenus (SSAActionMenu m_actionMenus)
    {
        this.m_actionMenus = m_actionMenus;
    }

    public SSAActionMenu getActionMenus(){
        return m_actionMenus;
    }

    public void setOutcomeToNavigate(String outcomeToNavigate){

        this.outcomeToNavigate = outcomeToNavigate;
    }

    public String getOutcomeToNavigate() {
        return this.outcomeToNavigate;
    }

    /**
     * Returns the items of whatever menu was set through setActionMenus.
     */
    public List<SSAMenuItem> getssaActionMenu(){
        return this.getActionMenus().getMenuItems();
    }
}
