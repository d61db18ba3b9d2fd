/*
 * Builds the service view of discovered Siebel services as a two-level tree and hands it to the
 * page through request attributes. prepareData acts only when the cached view value is the service
 * view. It then calls createTable, which turns the rows from SiebelUtil.getServiceViewInfo into a
 * root node. The root's children are aggregate services, and their children are the member
 * services listed after each aggregate. The tree is then either shown in an HGrid, with expand
 * state from getHGridProxy, or, on the go event, flattened by getFilteredOutput into a filtered
 * table. A failure in createTable leaves the table without its root, and both callers treat that
 * as an empty result.
 */
package oracle.sysman.siebel.siebeltab;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

import org.apache.log4j.Category;

/*
  This class provides the service view of the siebel discovered targets in the enterprise.
 */
public class SiebSvrViewSegHandler extends PageSegmentHandler {
  private static final Category m_log =
    Category.getInstance(SiebSvrViewSegHandler.class);
  ClientStateHGridDataProxy proxy = new ClientStateHGridDataProxy();

  /**
   * Chooses what the service segment shows and publishes it as request attributes. The forward
   * from the superclass is returned unchanged, so this method only adds data.
   */
  @Override
  protected PageForward prepareData(PageSegmentContext psc) {
    m_log.debug("prepareData() :: entered ");
    PageForward fwd = super.prepareData(psc);
    HttpServletRequest request = psc.getHttpServletRequest();
    request.getSession().getServletContext();
    String event = request.getParameter("event");
    String filter = request.getParameter("filter");
    String filterInput = request.getParameter("filterInput");
    psc.setFileName("/siebel/siebeltab/serviceView");
    // The view is read from cached data, which the tab handler stores on the changeView event, and
    // not from the request parameter. Any value other than svcViewVal, compared ignoring case,
    // hides the segment.
    String viewSel = (String)SiebelUtil.getCachedData(request,"view");
    if (("svcViewVal").equalsIgnoreCase(viewSel))
    {
    if (viewSel == null || viewSel.equals(""))
    {
      request.setAttribute("displaySvcPage",Boolean.FALSE);
    } 
    else 
    {
      request.setAttribute("displaySvcPage",Boolean.TRUE);
      // createTable always returns a dictionary. Its tableData entry is missing only when building
      // the tree threw, so node may be null here.
      DictionaryData tableData = createTable(request);
      DictionaryData node =
        (DictionaryData)tableData.selectValue(null, "tableData");
      ArrayList firstList = null;
      if (node != null) {
        firstList = (ArrayList)node.selectValue(null, "nodes");
      } 
      // A tree with no aggregate services at the top level, or a failed build, turns on
      // enableButton.
      if (firstList == null || firstList.size() == 0) {
        request.setAttribute("enableButton", Boolean.TRUE);
      }
      request.setAttribute("serviceViewData", tableData);
      request.setAttribute("gridProxy", getHGridProxy(request));
      // On go, the tree is flattened and filtered into a list shown as a table. Every other event,
      // including expand and collapse, keeps the hierarchical grid.
      if ("go".equals(event))
      {   
        ArrayList filteredList =
          getFilteredOutput(tableData, filter, filterInput, request);
        // The filtered rows are published under the name svcViewDate, so the page must read that
        // exact name.
        request.setAttribute ("svcViewDate", filteredList);
        request.setAttribute("displayType","table");
        request.setAttribute("displayHier",Boolean.TRUE);
        request.setAttribute("goButton",Boolean.FALSE);
      }
      else
      {  
        request.setAttribute("displayType","hgrid");    
        request.setAttribute("displayHier",Boolean.FALSE);
        request.setAttribute("goButton",Boolean.FALSE);
      }
    }
    }else{
      request.setAttribute("displaySvcPage",Boolean.FALSE);
    }
    return fwd;
  }

  
  /*
      Creates Table to display the content of siebel targets discovered in the enterprise
     */
  private DictionaryData createTable(HttpServletRequest request) {
      // Returns a dictionary holding tableData. That root is a disabled all-services row whose
      // nodes hold one entry per aggregate service, each with its member services under its own
      // nodes.
      ResourceBundle uirb =
        NLSUtil.getBundle(SiebelMsg.class.getName(), request);
      ServletContext context = request.getSession().getServletContext();
      ResourceBundle sdkUIMsg =
        NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
      
      // The view value is appended to every link so the target pages can return to the same view.
      // When the parameter is absent, the service view is assumed.
      String view = request.getParameter("view");
      if (view == null){
        view = "svcViewVal";
      }
      DictionaryData rootNode = new DictionaryData();
      DictionaryData targetsTable = new DictionaryData();
      DictionaryData childData = new DictionaryData();
      // prevParent starts as a detached dictionary. Member rows that arrive before any aggregate
      // row attach to it and never reach the tree.
      DictionaryData prevParent = new DictionaryData();
      ArrayList prevList = null;
      ArrayList firstList = new ArrayList();
      ArrayList servieInfo = new ArrayList();
      // A database error while checking or loading services is only logged. servieInfo then stays
      // empty and the tree holds just the root row.
      try {
        if (SiebelUtil.isExistingService(request)) {
          m_log.debug("In isExistingService()block where siebel aggregate Service Exists");
          servieInfo= SiebelUtil.getServiceViewInfo(request);
        }
      } catch (SQLException ex) {
        m_log.error("error = " + ex.getMessage(),ex);
      }
      m_log.debug("servieInfo Size ="+servieInfo.size());
      String serviceName = null;
      String serviceType = null;
      String serviceStatus = null;
      String  entName = null;
      ArrayList compList = null;
      int status = -1;
      try {          
          // Rows are read in order and depend on each aggregate coming right before its members.
          // For rows A (siebel_asvc), B, C, D (siebel_asvc), E, the root gets A and D, A gets
          // nodes [B, C], and D gets [E].
          for(int z =0; z<servieInfo.size(); z++)
          {
          HashMap map = (HashMap)servieInfo.get(z);
          serviceName = (String)map.get("serviceName");
          serviceType = (String)map.get("serviceType");
          serviceStatus = (String)map.get("serviceStatus");
          // A status that does not parse is taken as -1.
          try {
            status = Integer.parseInt(serviceStatus);
          } catch (NumberFormatException nfe) {
            m_log.debug("status not numeric for service " + serviceName + " : " + serviceStatus);
            status = -1;
          }
          entName = (String)map.get("entName");
          compList = (ArrayList)map.get("compList");
          // Only siebel_asvc rows become top-level nodes; every other type is treated as a member
          // of the most recent aggregate.
          if (("siebel_asvc").equals(serviceType))
          {  
          childData = new DictionaryData();     
          childData.put("serviceName", serviceName);
          String destination =
            SiebelUtil.getHomePageURL(request, serviceName, serviceType);
          destination = destination + "&view=" + view;
          childData.put("destination", destination);
          childData.put("targetType", serviceType);
          childData.put("type", TargetMetricUtil.getLocalizedTargetTypeLabel (request, serviceType));
          // The same availability label is stored as both status and compstatus, while the raw
          // serviceStatus string chooses the icon.
          childData.put("status", MetricUtil.getAvailabilityLabel(sdkUIMsg, status));
          // Aggregate rows always get an enterprise link, even when entName is null, whereas
          // member rows get one only when entName is set.
          String entDestination =  SiebelUtil.getHomePageURL(request,entName,"siebel_enterprise");
          entDestination = entDestination + "&view=" + view;
          childData.put("entDestination",entDestination);
          childData.put("statusImg", SiebelUtil.getImage(serviceStatus));
          childData.put("compstatus",  MetricUtil.getAvailabilityLabel(sdkUIMsg, status));
          childData.put("disabled",Boolean.FALSE);
          childData.put("selected",Boolean.TRUE);
            
            // Status History Table Destination
          HashMap targetMap = new HashMap();
          targetMap.put("pageType", "byDay");
          targetMap.put("target", serviceName);
          targetMap.put("type", serviceType);
          childData.put("statusDest",
                            IntegrationManager.getPageURL(context, request, "AVAILABILITY", targetMap));
            firstList.add(childData);
            prevParent = childData;
            // Resetting prevList makes the next member row start a fresh child list for this
            // aggregate instead of adding to the previous aggregate's list.
            prevList = null;
          }else
            {     
            childData = new DictionaryData();
            childData.put("serviceName", serviceName);
            String destination =
              SiebelUtil.getHomePageURL(request, serviceName, serviceType);
            destination = destination + "&view=" + view;
            childData.put("destination", destination);
            childData.put("targetType", serviceType);
            childData.put("type", TargetMetricUtil.getLocalizedTargetTypeLabel (request, serviceType));
            childData.put("status", MetricUtil.getAvailabilityLabel(sdkUIMsg, status));
            childData.put("compList", compList);
            if (entName!= null){
            childData.put("entName", entName);
            String entDestination =  SiebelUtil.getHomePageURL(request,entName,"siebel_enterprise");
            entDestination = entDestination + "&view=" + view;
            childData.put("entDestination",entDestination);
            }
            childData.put("statusImg", SiebelUtil.getImage(serviceStatus));
            childData.put("compstatus",  MetricUtil.getAvailabilityLabel(sdkUIMsg, status));
            childData.put("disabled",Boolean.FALSE);
              HashMap targetMap = new HashMap();
              targetMap.put("pageType", "byDay");
              targetMap.put("target", serviceName);
              targetMap.put("type", serviceType);
              childData.put("statusDest",
                                IntegrationManager.getPageURL(context, request, "AVAILABILITY", targetMap));
                // The list is created on the first member and put on the parent again for each
                // later member. Because it is the same list object, the earlier children stay.
                if(prevList == null ){
                prevList = new ArrayList();
                }
              prevParent.put("nodes", prevList);
              prevParent.put("expandable", "expanded");
              prevList.add(childData);
              }
            }
      // The root row is disabled so it cannot be selected. Its nodes are always set, because
      // firstList is never reassigned and so is never null, even when empty.
      rootNode.put("serviceName", uirb.getString("ALL_SIEBEL_SERVICES"));
      rootNode.put("type", "");
      rootNode.put("status", "");
      rootNode.put("disabled", Boolean.TRUE);
      if (firstList != null) {
            rootNode.put("nodes", firstList);
            rootNode.put("expandable", "expanded");
      }
      targetsTable.put("tableData", rootNode);
      } catch (Exception e) {
        e.printStackTrace();
        m_log.error("error = " + e);
      }
      return targetsTable;
    }

  /*
      returns the ClientStateHGridDataProxy object wrapped in a DictionaryData.
     */
  private DictionaryData getHGridProxy(HttpServletRequest request) {
    // Builds the grid state from request parameters, but only for events whose source is the entv
    // grid. Any other request gets a fresh proxy with default expansion.
    DictionaryData gridProxy = new DictionaryData();
    String event = request.getParameter("event");
    String state = request.getParameter("state");
    String root = request.getParameter("root");
    String node = request.getParameter("node");
    String source = request.getParameter("source");
    // Some requests send the root under _root instead of root.
    if (root == null)
      root = request.getParameter("_root");
    ClientStateHGridDataProxy proxy = new ClientStateHGridDataProxy();
    if ("expand".equals(event) &&
        "entv".equals(source)) {
      // expand opens a single node using the posted client state. expandAll and collapseAll pass
      // true or false to open or close every node below root.
      proxy =
          new ClientStateHGridDataProxy(state, root, node);
    } else if ("expandAll".equals(event) &&
               "entv".equals(source)) {
      proxy =
          new ClientStateHGridDataProxy(state, root,
                                        true);
    } else if ("collapseAll".equals(event) &&
               "entv".equals(source)) {
      proxy =
          new ClientStateHGridDataProxy(state, root,
                                        false);
    }
    // Breadcrumbs are turned off in every case before the proxy is stored under the key proxy.
    proxy.setBreadCrumbsEnabled(false);
    gridProxy.put("proxy", proxy);
    return gridProxy;
  }

  /*
      Filters the service rows by target type and service name.
     */

  private ArrayList getFilteredOutput(DictionaryData tableData, String filter,
                                      String filterInput,
                                      HttpServletRequest request) {
    m_log.debug("getFilteredOutput = filter = " + filter +
                " && filterInput = " + filterInput);

    // Flattens the two-level tree into one list: each matching aggregate row is followed by its
    // matching members. A row is kept when both the type test and the name test pass.
    ArrayList retData = new ArrayList();
    DictionaryData node =
      (DictionaryData)tableData.selectValue(null, "tableData");
    // If createTable failed, node is null and an empty list is returned.
    if (node == null)
      return retData;
    ArrayList firstList = (ArrayList)node.selectValue(null, "nodes");
    String targetType = null;
    String serverName = null;
    for (int j = 0; j < firstList.size(); j++) {

      DictionaryData childData = (DictionaryData)firstList.get(j);
      targetType =
          (String)childData.selectValue(null, "targetType");
      serverName =
          (String)childData.selectValue(null, "serviceName");
      // Filter all accepts any type. Otherwise the filter is compared, ignoring case, with the
      // localized label of the row's target type, so a null filter matches no row. An empty
      // filterInput accepts any name; a non-empty one must be a case-sensitive substring of the
      // name, so CRM keeps SiebelCRM but not siebelcrm.
      if ("all".equalsIgnoreCase(filter) &&
          (filterInput == null || filterInput.equals(""))) {
        retData.add(childData);
      } else if ("all".equalsIgnoreCase(filter) && filterInput != null &&
               !filterInput.equals("")) {
      if (serverName.indexOf(filterInput) != -1) {
          retData.add(childData);
        }
      } else if ((TargetMetricUtil.getLocalizedTargetTypeLabel (request, targetType)).equalsIgnoreCase(filter) &&
               (filterInput == null || filterInput.equals(""))) {
        retData.add(childData);
      } else if ((TargetMetricUtil.getLocalizedTargetTypeLabel (request, targetType)).equalsIgnoreCase(filter) &&
                 filterInput != null && !filterInput.equals("")) {
        if (serverName.indexOf(filterInput) != -1) {
          retData.add(childData);
        }
      }
      // Members are tested on their own, so a member can appear without its aggregate, and an
      // aggregate without its members.
      ArrayList prevList =
        (ArrayList)childData.selectValue(null, "nodes");
      // an aggregate service without member services has no child nodes
      if (prevList == null) {
        continue;
      }
      for (int k = 0; k < prevList.size(); k++) {
        DictionaryData innerData = (DictionaryData)prevList.get(k);
        targetType =
            (String)innerData.selectValue(null, "targetType");
        serverName =
            (String)innerData.selectValue(null, "serviceName");
        if ("all".equalsIgnoreCase(filter) &&
            (filterInput == null || filterInput.equals(""))) {
          retData.add(innerData);
        } else if ("all".equalsIgnoreCase(filter) && filterInput != null &&
                 !filterInput.equals("")) {
          if (serverName.indexOf(filterInput) != -1) {
            retData.add(innerData);
          }
        } else if ((TargetMetricUtil.getLocalizedTargetTypeLabel (request, targetType)).equals(filter) &&
                 (filterInput == null || filterInput.equals(""))) {
          retData.add(innerData);
        } else if ((TargetMetricUtil.getLocalizedTargetTypeLabel (request, targetType)).equals(filter) &&
                   filterInput != null && !filterInput.equals("")) {
          if (serverName.indexOf(filterInput) != -1) {
            retData.add(innerData);
          }
        }
      }
    }
    return retData;
  }

}
