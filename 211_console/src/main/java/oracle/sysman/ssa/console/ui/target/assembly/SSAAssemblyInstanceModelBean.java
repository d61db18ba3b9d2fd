/*
 * Builds the state behind an assembly instance home page and exposes it through getters. The
 * caller sets the target name and type first, and may also set the service type, before calling
 * initializeData. That method finds the target, its related request ids and, if needed, its
 * service type. It renders the action menu for this one target and copies breadcrumb parameters
 * into the view scope. It then rebuilds the server region input, builds the request-id filter, and
 * decides whether the request region is shown. A view bean later reads the same action menu to
 * handle clicks.
 */
package oracle.sysman.ssa.console.ui.target.assembly;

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
import oracle.sysman.ssa.console.service.target.assembly.SSAAssemblyInstanceDetailsDS;
import oracle.sysman.ssa.console.ui.breadcrumb.SSABreadCrumbHelper;
import oracle.sysman.ssa.console.ui.home.region.MyServerRegionInputParam;
import oracle.sysman.ssa.console.ui.menu.SSAActionMenu;
import oracle.sysman.ssa.console.ui.menu.SSAMenuItem;
import oracle.sysman.ssa.console.util.RequestingApplicationAndServiceType;

public class SSAAssemblyInstanceModelBean  extends EMObject 
{

  private String targetName;
  private String targetType;
  private String serviceType;
  /**
   * This object is rebuilt on every initializeData call; only the search value of the previous one
   * is carried over.
   */
  private MyServerRegionInputParam serverRegionInputParam;
  /**
   * After initializeData this list always holds exactly one filter: an IN filter on the request
   * id.
   */
  private List<Filter> filterParams;
  private List<String> requestIdList;
  
  private SSAActionMenu m_actionMenus;
  private String outcomeToNavigate;
  private String pageId;
  /**
   * Stays true unless the service type's mapping says that requests are not rendered on the
   * assembly home page.
   */
  private boolean showReqRegion = true;
  

  /**
   * Must run after targetName and targetType are set, because every lookup below is keyed on them.
   * A new action menu replaces the old one each time.
   */
  public void initializeData()
  {
    m_actionMenus = new SSAActionMenu();
    SSATarget assemblyInst = SSAHomeDataStore.getTargetByNameAndType(targetName, targetType);
    if (assemblyInst != null) {
      requestIdList = SSAAssemblyInstanceDetailsDS.getAssemblyRelatedRequestIds(assemblyInst.getTargetGuid());
    }
    // A service type supplied by the caller is kept; only a missing one is looked up. The
    // breadcrumb, the server region and the request-region rule all use the result.
    if (serviceType == null)
    {
      serviceType = SSAHomeDataStore.getServiceTypeByRequestingApplication(targetName, targetType);
    }
    List<SSATarget> targetList = new ArrayList<SSATarget> ();
    targetList.add(assemblyInst);
    // Populate the action menus for the current assembly instance.
    getActionMenus().ssaMenuRenderer(targetList);
    
    // Put the breadcrumb parameters into the viewScope "keyAttrs" map.
    AdfFacesContext adfContext = AdfFacesContext.getCurrentInstance();
    Map keyAttrs = (Map)adfContext.getViewScope().get("keyAttrs");  
    HashMap<String, Object> parameters = new HashMap<String, Object>();
    SSABreadCrumbHelper sch = new SSABreadCrumbHelper();
    // The helper's map replaces the empty one. It must hold a pageId entry, because that value's
    // toString is taken directly.
    parameters = sch.getParamMap(targetName, targetType,serviceType);
    keyAttrs.putAll(parameters);
    setPageId((parameters.get("pageId")).toString());
  
    // The old search text is read before the region input is replaced, so running initializeData
    // again keeps what was typed into the search.
    String searchValue = null;
    if (serverRegionInputParam != null)
    {
      searchValue = serverRegionInputParam.getSearchValue();
    }
    
    // Set up the server region for this assembly instance.
    serverRegionInputParam = new MyServerRegionInputParam();
    serverRegionInputParam.setSummary(false);
    serverRegionInputParam.setRowSelection("multiple");
    serverRegionInputParam.setRenderRequestServerButton(true);
    serverRegionInputParam.setRenderMenu(true);
    // The server region is limited to the servers under this assembly instance's GUID.
    serverRegionInputParam.setSubsetNodeGuid(assemblyInst.getTargetGuid());
    // These two are genuine targetname,targetType for drilldown
    serverRegionInputParam.setTargetName(targetName);
    serverRegionInputParam.setTargetType(targetType);
    serverRegionInputParam.setCalculateSWCount(true);
    serverRegionInputParam.setSearchValue(searchValue);
    serverRegionInputParam.setServiceType(serviceType);
    
    // Filter the requests by the assembly's request ids; "-1" is used when there are none.
    
    List<Filter> searchFiltersList = new ArrayList<Filter>();

    
    // For example, ids ["11","12"] give the filter IN ["11","12"], while an empty list gives IN
    // ["-1"], so the IN operator never gets an empty list.
    if (requestIdList != null && !requestIdList.isEmpty()) {
      
 Filter filter = SearchProperty.SSA_REQ_REQUEST_ID.getFilter(SearchOperator.IN, requestIdList);
    searchFiltersList.add(filter);
    
    filterParams = searchFiltersList;
  }else {
            requestIdList.add("-1");
             Filter filter =SearchProperty.SSA_REQ_REQUEST_ID.getFilter(SearchOperator.IN, requestIdList);
             searchFiltersList.add(filter);
             
             filterParams = searchFiltersList;
          }
    
      // With no mapping for the service type the request region is shown; otherwise the mapping's
      // isAssemblyHomePageRequestRendered flag decides.
      RequestingApplicationAndServiceType reqApp = RequestingApplicationAndServiceType.getByServiceType(serviceType);
      if(reqApp==null){
        showReqRegion = true;
      }else{
         showReqRegion = reqApp.isAssemblyHomePageRequestRendered();
      }
  }

  public void setTargetName(String targetName)
  {
    this.targetName= targetName;
  }

  public String getTargetName()
  {
    return targetName;
  }

  public void setTargetType(String targetType)
  {
    this.targetType= targetType;
  }

  public String getTargetType()
  {
    return targetType;
  }

  public String getServiceType(){
    return serviceType;
  }
  
  public void setServiceType(String serviceType){
    this.serviceType=serviceType;
  }
  public List<Filter> getFilterParams()
  {
    return filterParams;
  }

  public void setActionMenus(SSAActionMenu m_actionMenus){
    this.m_actionMenus=m_actionMenus;
  }
  
  public SSAActionMenu getActionMenus(){  
  return this.m_actionMenus;
  }
  
  public void setOutcomeToNavigate(String outcomeToNavigate){
    this.outcomeToNavigate=outcomeToNavigate;
  }
  
  public String getOutcomeToNavigate(){  
  return this.outcomeToNavigate;
  }
  
  public List<SSAMenuItem> getssaActionMenu() 
  {
    return getActionMenus().getMenuItems();
  }
  
  public void setPageId(String pageId){
       this.pageId = pageId;
  }

  public String getPageId(){
     return this.pageId;
  }

  public MyServerRegionInputParam getServerRegionInputParam()
  {
    return serverRegionInputParam;
  }
  
  public boolean isShowReqRegion(){
    return showReqRegion;
  }
}
