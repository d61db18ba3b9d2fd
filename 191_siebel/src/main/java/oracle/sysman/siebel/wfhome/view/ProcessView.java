/*
 * Builds the page model for a Siebel target's workflow page from the current servlet request. The
 * constructor keeps the target name and type from the request parameters, loads the message bundle
 * and then runs prepareData. prepareData puts a form-focus script, the sub-tab bar and the related
 * links into the request. The remaining getters turn the process and instance view maps held by
 * WorkflowModelBean into option lists and selected values for two combo boxes, and getConnection
 * fetches a database connection through the SDK connection service.
 */
package oracle.sysman.siebel.wfhome.view;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomePageModel;
import oracle.sysman.emSDK.tgt.home.RelatedLinks;
import oracle.sysman.emSDK.tgt.home.SubTabs;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;
import oracle.sysman.siebel.wfhome.data.WorkflowModelBean;

import org.apache.log4j.Category;

/**
 * Purpose   :  To show the Workflow processes and Workflow instances.
 */
public class ProcessView extends HomePageModel{

  private PageInfo pageInfo;
  private String targetName = null;
  private String targetType = null;
  private WorkflowModelBean modelBean = null;
  private ResourceBundle uirb = null;
  private Category s_log = 
    Category.getInstance("oracle.sysman.siebel.wfhome.view.ProcessView");
    
   public ProcessView(PageInfo pageInfo,WorkflowModelBean model) {
    super(pageInfo);
    this.pageInfo = pageInfo;
    this.modelBean = model;
    HttpServletRequest request = pageInfo.getServletRequest();
    // The bundle must be loaded before prepareData runs, because addSubTabs reads the tab labels
    // from uirb.
    uirb = NLSUtil.getBundle(SiebelMsg.class.getName(),request);
    targetName = request.getParameter("target");
    targetType = request.getParameter("type");
    s_log.debug("workflowProcesses prepare data going to execute");
    prepareData(pageInfo);
  }

  
  public String getPageHeader() {
    HttpServletRequest request = pageInfo.getServletRequest();
    uirb = NLSUtil.getBundle(SiebelMsg.class.getName(),request);
    // The bundle is fetched again from this request; if the target parameter was absent, the
    // header ends in the text null.
    return new String(uirb.getString("WFLOW_HEADER_DESC")+ targetName);
  }

  public void prepareData(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    setFocus(request);
    addSubTabs(pageInfo);
    // Only the related-links step is guarded, so when it fails the error is logged and the focus
    // script and sub-tabs are still in place.
    try {
      RelatedLinks rlinks = getRelatedLinks(pageInfo);
      rlinks.getRelatedLinks();
      rlinks.addToServletRequest(pageInfo);
    } catch (Exception e) {
      s_log.error(e.getMessage());
    }
  }
  /**
   * To add the varoius subtabs
   * @param pageInfo : Pageinfo with all the servlet context,request,response
   */

  private void addSubTabs(PageInfo pageInfo) {
    // Tab URLs are built by SiebelUtil from the page info, a tab path and an event name.
    SubTabs subtabs = new SubTabs(this.getPageInfo());
    subtabs.addSubTab(uirb.getString("HOME_SUBTAB"), 
        SiebelUtil.getTabPageUrl(pageInfo, "siebel/wfhome/homeTab", "home"));

    subtabs.addSubTab(uirb.getString("WFLOW_PROCESS_SUBTAB"), 
        SiebelUtil.getTabPageUrl(pageInfo, "siebel/wfhome/procsTab", 
                                 "workflowProcesses"));
    subtabs.addToServletRequest(pageInfo, 1);

    subtabs.addSubTab(uirb.getString("WFLOW_COMP_GROUP_SUBTAB"),  
                      SiebelUtil.getTabPageUrl(pageInfo, 
                                                 "siebel/wfhome/groupsTab",
                                                 "showAllCompGroups"));
    s_log.debug(" URL  " +  
                SiebelUtil.getTabPageUrl(pageInfo, "siebel/wfhome/groupsTab", 
                                         "showAllCompGroups"));
  }


  public Connection getConnection(PageInfo pageInfo) throws Exception {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest httprequest = pageInfo.getServletRequest();
    // The service is looked up in the servlet context by its class name. Any failure here or in
    // getConnection passes to the caller.
    ConnectionService connSvc = (ConnectionService)
        ServiceUtil.getService(context,
                               ConnectionService.class.getName());
    return connSvc.getConnection(httprequest);
  }
  
 
  /**
   * To get the Arraylist of different views to populate the combo  
   * @return ArrayList of different View names.
   */
  public ArrayList getProcessViewNames(){
      s_log.debug("Inside getProcessViewNames....");
      String [] processViewList =null;
      // The map must hold a String array under VIEW_DATA_LIST, or the length read in the loop
      // throws NullPointerException.
      processViewList = (String [])(modelBean.getProcessViewMap()).get("VIEW_DATA_LIST");
      ArrayList viewArr = new ArrayList();
      Map map = null;
      // Each view key yields one map pairing the key with its localized label. For example, keys
      // {A, B} give two entries, and a key missing from the bundle throws
      // MissingResourceException.
      for(int i=0;i<processViewList.length;i++){
        map = new HashMap();
        map.put("viewName", processViewList[i]);
        map.put("viewValue", uirb.getString(processViewList[i]));
        viewArr.add(map);
        s_log.debug("processViewList[i]: " + processViewList[i]);
      }
      return viewArr;
    }
      
      public ArrayList getInstanceViewNames(){    
        String [] instanceViewList =null;
        // Same lookup and conversion as getProcessViewNames, but on the instance view map and
        // without logging.
        instanceViewList = (String [])(modelBean.getInstanceViewMap()).get("VIEW_DATA_LIST");      
        ArrayList viewArr = new ArrayList();      
        Map map = null;
        for(int i=0;i<instanceViewList.length;i++){          
          map = new HashMap();            
          map.put("viewName", instanceViewList[i]);
          map.put("viewValue", uirb.getString(instanceViewList[i]));
          viewArr.add(map);          
        }        
        return viewArr;        
      }       
  
  /**
   * To get the name of the selected View in combo 
   * @return The name of the selected view
   */
  public String getSelectedProcessView(){
    s_log.debug("Inside getSelectedProcessView....");
    // Returns null when the map has no SELECTED_VIEW entry.
    return (String)(modelBean.getProcessViewMap()).get("SELECTED_VIEW");
  }
  
  public String getSelectedInstanceView(){
    s_log.debug("Inside getSelectedInstanceView....");
    return (String)(modelBean.getInstanceViewMap()).get("SELECTED_VIEW");
  }  
  /**
   * Depending on event Set the focus for form
   * If event is 'changeInstanceView' InstanceView will be focussed,
   * otherwise ProcessView will be focussed
   * 
   * @param request the current request
   */
  private void setFocus(HttpServletRequest request){
    String eventName = request.getParameter("event");
    // The constant comes first in the comparison, so a request without an event parameter takes
    // the else branch.
    if(("changeInstanceView").equals(eventName)){
      request.setAttribute("setFocus","wfProcForm.instanceView.focus()");
      }else{
        request.setAttribute("setFocus","wfProcForm.processView.focus()");        
      }
    }

}
