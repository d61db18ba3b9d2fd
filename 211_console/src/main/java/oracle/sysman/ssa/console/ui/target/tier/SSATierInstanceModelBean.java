package oracle.sysman.ssa.console.ui.target.tier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.model.search.Filter;
import oracle.sysman.ssa.console.model.search.SearchOperator;
import oracle.sysman.ssa.console.model.search.SearchProperty;
import oracle.sysman.ssa.console.service.SSAHomeDataStore;
import oracle.sysman.ssa.console.service.target.tier.SSATierInstanceDetailsDS;
import oracle.sysman.ssa.console.ui.breadcrumb.SSABreadCrumbHelper;
import oracle.sysman.ssa.console.ui.home.region.MyServerRegionInputParam;
import oracle.sysman.ssa.console.ui.menu.SSAActionMenu;
import oracle.sysman.ssa.console.ui.menu.SSAMenuItem;
import oracle.sysman.ssa.console.util.RequestingApplicationAndServiceType;

/**
 * Backing bean to represent tier model details.
 */
public class SSATierInstanceModelBean extends EMObject {

    private String           targetName;                            // Target
                                                                     // Name
                                                                     

    private String           targetType;                            // Target
                                                                     // Type

    private String serviceType;                             // Service Type                                                                   

    // Tier instance looked up by target name and type.
    private SSATarget            tierInst;

    // Input parameter bean object for Tier home page my server table. 
    private MyServerRegionInputParam serverRegionInputParam;

    // FilterParameter list to fetch the filtered Requests attached to the tier.
    private List<Filter>         filterParams;

    private List<String>         requestIdList;

    private SSAActionMenu        m_actionMenus;

    private String               outcomeToNavigate;

    private String               pageId; 
    
    private boolean showReqRegion = true;

    /**
     * Default constructor for tier home page model bean.
     */
    public SSATierInstanceModelBean() {
    }

    /**
     * Initializes the tier home page model bean.
     */
    public void initializeData() {
        // A new action menu is created on every initialization, which replaces any menu set
        // earlier through the setter.
        m_actionMenus = new SSAActionMenu();
        // Target name and type must be set before this method runs, since every lookup below
        // depends on them.
        tierInst = SSAHomeDataStore.getTargetByNameAndType( targetName ,
                                                            targetType );
        if ( tierInst != null ) {
            requestIdList = SSATierInstanceDetailsDS.getTierRelatedRequestIds( tierInst.getTargetGuid() );
        }
        
        //If service type is null, looks it up from the data store.
        if(serviceType == null){
            serviceType = SSAHomeDataStore.getServiceTypeByRequestingApplication( targetName ,
                                                                                  targetType );
        }

        List<SSATarget> targetList = new ArrayList<SSATarget>();
        // The tier is added even when it is null, and the menu renderer receives that list as it
        // is.
        targetList.add( tierInst );
        // Updating the SSA actionmenu based on entity selected.
        getActionMenus().ssaMenuRenderer( targetList );
        AdfFacesContext adfContext = AdfFacesContext.getCurrentInstance();
        // The "keyAttrs" map must already exist in the view scope, because the breadcrumb
        // parameters are copied into it.
        Map keyAttrs = ( Map ) adfContext.getViewScope().get( "keyAttrs" );
        HashMap<String, Object> parameters = new HashMap<String, Object>();
        SSABreadCrumbHelper sch = new SSABreadCrumbHelper();
        parameters = sch.getParamMap( targetName ,
                                      targetType ,
                                      serviceType );
        keyAttrs.putAll( parameters );
        // The breadcrumb parameters must contain "pageId", since toString is called on its value
        // without a check.
        this.setPageId( parameters.get( "pageId" )
                                  .toString() );
        // The search value is carried over from the old input bean before the bean is rebuilt, so
        // a search the user typed survives re-initialization.
        String searchValue = null;
        if(serverRegionInputParam!=null){
            searchValue = serverRegionInputParam.getSearchValue();
        }
        
        // Updates the given parameters to the region param bean for myservers
        // table.
        serverRegionInputParam = new MyServerRegionInputParam();
        serverRegionInputParam.setSummary( false );
        serverRegionInputParam.setRowSelection( "multiple" );
        serverRegionInputParam.setRenderRequestServerButton( true );
        serverRegionInputParam.setRenderMenu( true );
        // The tier must have been found, because its GUID is read here without a null check.
        serverRegionInputParam.setSubsetNodeGuid( tierInst.getTargetGuid() );
        serverRegionInputParam.setTargetName( targetName );
        serverRegionInputParam.setTargetType( targetType );
        serverRegionInputParam.setCalculateSWCount( true );
        serverRegionInputParam.setServiceType( serviceType );
        serverRegionInputParam.setSearchValue( searchValue );
        
        
        List<Filter> searchFiltersList = new ArrayList<Filter>();

        if ( requestIdList != null && !requestIdList.isEmpty() ) {
            Filter filter = SearchProperty.SSA_REQ_REQUEST_ID.getFilter( SearchOperator.IN ,
                                                                         requestIdList );
            searchFiltersList.add( filter );
            this.filterParams = searchFiltersList;
        }
        else {
            // Unlike the cluster model, there is no null guard here, so a tier that was never
            // found leaves requestIdList null when this line runs. The "-1" id keeps the IN filter
            // non-empty while matching no requests.
            requestIdList.add( "-1" );
            Filter filter = SearchProperty.SSA_REQ_REQUEST_ID.getFilter( SearchOperator.IN ,
                                                                         requestIdList );
            searchFiltersList.add( filter );
            this.filterParams = searchFiltersList;
        }
        
        RequestingApplicationAndServiceType reqApp = RequestingApplicationAndServiceType.getByServiceType(serviceType);
        
        if(reqApp == null){
            // The request region is shown by default when the service type maps to no requesting
            // application.
            showReqRegion = true;
        }else{
            showReqRegion = reqApp.isTierHomePageRequestRendered();
        }
    }

    /**
     * Set tier name.
     * 
     * @param targetName
     *            - Tier name.
     */
    public void setTargetName( String targetName ) {
        this.targetName = targetName;
    }

    /**
     * Get tier name.
     * 
     * @return String
     */
    public String getTargetName() {
        return this.targetName;
    }

    /**
     * Set tier target type.
     * 
     * @param targetType
     *            - Tier target type.
     */
    public void setTargetType( String targetType ) {
        this.targetType = targetType;
    }

    /**
     * Get tier target type.
     * 
     * @return String
     */
    public String getTargetType() {
        return this.targetType;
    }

    /**
     * Get tier instance.
     * 
     * @return SSATarget
     */
    public SSATarget getTierInstance() {
        return tierInst;
    }
    
    /**
     * Set service type.
     * @param serviceType - Service type of the requesting application.
     */
    public void setServiceType(String serviceType){
        this.serviceType = serviceType;
    }
    
    /**
     * Get service type.
     * @return String - Service type.
     */
    public String getServiceType(){
        return this.serviceType;
    }

    /**
     * Get filter parameters.
     * 
     * @return List - List of filter parameters.
     */
    public List<Filter> getFilterParams() {
        return this.filterParams;
    }

    /**
     * Set menu object to the action bean.
     * 
     * @param m_actionMenus m_actionMenus.
     */
    public void setActionMenus( SSAActionMenu m_actionMenus ) {
        this.m_actionMenus = m_actionMenus;
    }

    /**
     * Get menu object for the bean.
     * 
     * @return menu object.
     */
    public SSAActionMenu getActionMenus() {
        return this.m_actionMenus;
    }

    /**
     * Set navigation output string to the action bean.
     * 
     * @param outcomeToNavigate
     *            - Navigation string.
     */
    public void setOutcomeToNavigate( String outcomeToNavigate ) {
        this.outcomeToNavigate = outcomeToNavigate;
    }

    /**
     * Get navigation output string for the bean.
     * 
     * @return Navigation string.
     */
    public String getOutcomeToNavigate() {
        return this.outcomeToNavigate;
    }

    /**
     * Gets a list of menu items.
     * 
     * @return a list of menu items
     */
    public List<SSAMenuItem> getssaActionMenu() {
        return getActionMenus().getMenuItems();
    }

    /**
     * Set page id for the tier.
     * @param pageId Tier PageId.
     */
    public void setPageId( String pageId ) {
        this.pageId = pageId;
    }

    /**
     * Get page id for the tier .
     * @return Tier page id.
     */
    public String getPageId() {
         return this.pageId ;
    }
    
    public MyServerRegionInputParam getServerRegionInputParam(){
        return this.serverRegionInputParam;
    }
    
    public boolean isShowReqRegion(){
        return showReqRegion;
    }
}
