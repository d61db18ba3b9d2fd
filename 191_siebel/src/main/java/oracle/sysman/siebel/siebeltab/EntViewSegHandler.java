/*
 * Builds the enterprise view segment: a tree of each Siebel enterprise with its servers, shown
 * either as an hgrid or, after a "go" search, as a flat filtered list. createTable turns
 * SiebelUtil.getAllEntInfo into a root DictionaryData whose "nodes" list holds enterprise nodes.
 * Each of those has its own "nodes" list of server nodes carrying links, status and utilization
 * bar data. prepareData sets button flags from whether any enterprise was found. When the cached
 * view is the service view it stops there. Otherwise it publishes the tree and getHGridProxy's
 * expand state, then, on "go", replaces the tree with getFilteredOutput's flat list, using the
 * filter fields posted from the common info segment.
 */
package oracle.sysman.siebel.siebeltab;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

import org.apache.log4j.Category;

public class EntViewSegHandler extends PageSegmentHandler {
  private static final Category m_log =
    Category.getInstance(EntViewSegHandler.class);
  ClientStateHGridDataProxy proxy = new ClientStateHGridDataProxy();


  protected PageForward prepareData(PageSegmentContext psc) {
    m_log.debug("prepareData() :: entered ");
    PageForward fwd = super.prepareData(psc);
    HttpServletRequest request = psc.getHttpServletRequest();
    String event = request.getParameter("event");
    String filter = request.getParameter("filter");
    String filterInput = request.getParameter("filterInput");
    String viewSel = (String)SiebelUtil.getCachedData(request, "view");

    psc.setFileName("/siebel/siebeltab/entView");
    // createTable never returns null; if loading fails it returns a table without "tableData", so
    // node is null here and the page takes the no-enterprise branch.
    DictionaryData tableData=createTable(request);
    DictionaryData node=(DictionaryData)tableData.selectValue(null,"tableData");
    ArrayList firstList = null;
    if(node !=null){
        firstList=(ArrayList)node.selectValue(null,"nodes");
    }
    // No enterprises, or a failed load, sets enableButton and enableSvcButton true and
    // showSvcButton false; with at least one enterprise only showSvcButton is set, to true.
    if((firstList==null)||(firstList.size()==0)){
        request.setAttribute("enableButton",Boolean.TRUE);
        request.setAttribute("showSvcButton",Boolean.FALSE);
        request.setAttribute("enableSvcButton",Boolean.TRUE);
    } else {
        request.setAttribute("showSvcButton",Boolean.TRUE);
    }
    //The enterprise page is shown unless the service view is selected.
    if("svcViewVal".equalsIgnoreCase(viewSel)){
        // Returning here means the service view gets neither table data nor a grid proxy.
        request.setAttribute("displayEntPage",Boolean.FALSE);
        return fwd;
    }
        request.setAttribute("displayEntPage",Boolean.TRUE);
        request.setAttribute("entViewDate", tableData);
        request.setAttribute("gridProxy", getHGridProxy(request));
    // On "go" the entViewDate attribute set just above is overwritten with the flat list, and the
    // hgrid display is switched off in favour of a table.
    if("go".equals(event)){
        ArrayList filteredList = getFilteredOutput(tableData,filter,filterInput,request);
        request.setAttribute("entViewDate", filteredList);  
        request.setAttribute("displayType", "table");
        request.setAttribute("displayHier", Boolean.TRUE);
    } else {
        // display hgrid
        request.setAttribute("displayType", "hgrid");
        request.setAttribute("displayHier", Boolean.FALSE);
    }
    return fwd;
}

    /**
     * The view parameter, defaulting to the enterprise view, is appended to every destination URL
     * so target home pages open with the same view.
     */
    private DictionaryData createTable(HttpServletRequest request){
        oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
        ResourceBundle uirb = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(SiebelMsg.class.getName(), request);
        ServletContext context = request.getSession().getServletContext();
        DictionaryData targetsTable = new DictionaryData();
        String view = request.getParameter("view");
        if (view == null) {
          //default view ENT view
          view = "entViewVal";
        }

    // Any exception is printed and logged, and the method returns targetsTable as it stands; since
    // "tableData" is only put at the end, a failure anywhere leaves the table empty.
    try {
        DictionaryData rootNode = new DictionaryData();
        Map<String, Object> enterpriseInfo = SiebelUtil.getAllEntInfo();
        java.util.Map  enterprise = null;
        List enterpriseList = new ArrayList();
        String url = null;
        String enterpriseName = null;
        String serverName = null;
        String enterpriseTypeLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(request, "siebel_enterprise");
        String serverTypeLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(request, "siebel_server");
        DictionaryData enterpriseData;
        List servers;
        java.util.Map targetMap;
        DictionaryData serverData;
        // Node order follows the iteration order of the map returned by getAllEntInfo.
        for(Map.Entry<String, Object> entry : enterpriseInfo.entrySet()) {
            enterprise = (java.util.Map)entry.getValue();
            enterpriseData = new DictionaryData();
            enterpriseName = (String)enterprise.get("enterpriseName");
            enterpriseData.put("serverName", enterpriseName);
            
            url = SiebelUtil.getHomePageURL(request, enterpriseName, "siebel_enterprise");
            url = url + "&view=" + view;
            enterpriseData.put("destination", url);
            enterpriseData.put("targetType", "siebel_enterprise");
            enterpriseData.put("type", enterpriseTypeLabel);
            enterpriseData.put("status", "");
            enterpriseData.put("disabled",Boolean.FALSE);
            // Enterprise rows are enabled and selected, while the root row below is disabled, so
            // only real targets are actionable.
            enterpriseData.put("selected", Boolean.TRUE);
            
            List enterpriseServers = new ArrayList();
            servers = (List)enterprise.get("serverList");
            for(java.util.Map server: (List<java.util.Map>)servers){
                serverData = new DictionaryData();
                serverName = (String)server.get("serverName");
                serverData.put("serverName", serverName);
                url = SiebelUtil.getHomePageURL(request, serverName, "siebel_server");
                url = url + "&view=" + view;
                serverData.put("destination", url);
                serverData.put("targetType", "siebel_server");
                serverData.put("type", serverTypeLabel);
                serverData.put("statusImg", server.get("statusImg"));
                serverData.put("statusDesc", server.get("statusDesc"));
                // Parameters for the server's availability page link, opened at the by-day view.
                targetMap = new HashMap();
                targetMap.put("pageType", "byDay");
                targetMap.put("target",serverName);
                targetMap.put("type", "siebel_server");
                serverData.put("statusDest", IntegrationManager.getPageURL(context,request,"AVAILABILITY",targetMap));
               // add utilizations
                SiebelUtil.setSvrBarData(request, serverData, null, "100", "cpu", (String)server.get("sscpuUtil"));
                url = SiebelUtil.getMetricPageURL(request, serverName, "siebel_server", "siebel_server_resource_overview", "CPU");
                if((url!=null)&&(!url.equals(""))){
                    serverData.put("cpuUtilURL", url);
                }
                SiebelUtil.setSvrBarData(request, serverData, null, "100", "mem", (String)server.get("ssmemUtil"));
                url = SiebelUtil.getMetricPageURL(request, serverName, "siebel_server", "siebel_server_resource_overview", "Memory");
                if((url!=null)&&(!url.equals(""))){
                    serverData.put("memUtilURL", url);
                }
                // File system bar data is built from the server's fsvalue and keyvalue strings.
                SiebelUtil.setSvrFSBarData(request, (String)server.get("fsvalue"), (String)server.get("keyvalue"), serverData);
                enterpriseServers.add(serverData);//add server data to List of servers
            }
              // Enterprises with no servers get neither "nodes" nor "expandable", so they render
              // as leaves; getFilteredOutput relies on the missing "nodes" key.
              if( enterpriseServers.size() > 0) {
                enterpriseData.put("nodes", enterpriseServers);
                enterpriseData.put("expandable", "expanded");
              }
            enterpriseList.add(enterpriseData);
           
        }//for enterprise
        // The root row always exists; "nodes" is set only when at least one enterprise was found,
        // and prepareData treats its absence as an empty tree.
        rootNode.put("serverName", uirb.getString("ALL_SIEBEL_ENT"));
        rootNode.put("type", "");
        rootNode.put("status", "");
        rootNode.put("disabled",Boolean.TRUE);
        if( enterpriseList.size() > 0) {
          rootNode.put("nodes", enterpriseList);
          rootNode.put("expandable", "expanded");
        }
        targetsTable.put("tableData", rootNode);
      } catch(Exception e){
        e.printStackTrace();
        m_log.error("LTP : error = " + e);
    }
    return targetsTable;
    }
    
    /**
     * Rebuilds the hgrid's client state only when source is "entv" and event is expand, expandAll
     * or collapseAll; any other request gets a default proxy. For example, event=expandAll with
     * source=entv builds the proxy with true so every node opens. The root parameter falls back to
     * "_root" when "root" is missing.
     */
    private DictionaryData getHGridProxy(HttpServletRequest request){
        DictionaryData gridProxy = new DictionaryData();
        String event = request.getParameter("event");
        String state = request.getParameter("state");
        String root = request.getParameter("root");
        String node = request.getParameter("node");
        String source = request.getParameter("source");
        if(root == null){
            root = request.getParameter("_root");
        }
        ClientStateHGridDataProxy proxy = new ClientStateHGridDataProxy();
        if("expand".equals(event) && "entv".equals(source)){
            proxy = new ClientStateHGridDataProxy(state, root, node);
        } else if("expandAll".equals(event)&& "entv".equals(source)){
            proxy = new ClientStateHGridDataProxy(state, root, true);
        } else if("collapseAll".equals(event)&& "entv".equals(source)){
            proxy = new ClientStateHGridDataProxy(state, root, false);
        }
        proxy.setBreadCrumbsEnabled(false);
        gridProxy.put("proxy", proxy);
        return gridProxy;
    }
    
    /**
     * Flattens the tree into one list. An enterprise row is kept when the filter is "all" (any
     * case) or equals the localized enterprise type label ignoring case, and filterInput is empty
     * or occurs in its name. Server rows follow the same rule with the server label, but compare
     * that label case-sensitively. Name matching uses indexOf and is case-sensitive. Example:
     * filter "all" and input "prod" keeps enterprise "prod1" and its server "app_prod" but drops
     * server "app1".
     */
    private ArrayList getFilteredOutput(DictionaryData tableData, String filter, String filterInput, HttpServletRequest request){
        m_log.debug("getFilteredOutput = filter = " + filter + " && filterInput = "+filterInput);
        ArrayList retData = new ArrayList();
        // If createTable failed, node is null and an empty list is returned.
        DictionaryData node=(DictionaryData)tableData.selectValue(null,"tableData");
        ArrayList firstList=(node == null) ? null : (ArrayList)node.selectValue(null,"nodes");
        // no enterprises: the root carries no child list
        if(firstList == null){
            return retData;
        }
        String targetType=null;
        String serverName=null;
        DictionaryData childData;
        ArrayList prevList;
        DictionaryData innerData; 
            for(int j=0;j<firstList.size();j++){
                childData=(DictionaryData)firstList.get(j);
                targetType=(String)childData.selectValue(null,"targetType");
                serverName=(String)childData.selectValue(null,"serverName");
                // A null filter matches none of these branches, so nothing is added and the result
                // is empty.
                if("all".equalsIgnoreCase(filter) && (filterInput == null || filterInput.equals(""))){
                    retData.add(childData);
                } else if("all".equalsIgnoreCase(filter) && (filterInput != null && !filterInput.equals(""))){
                    if(serverName.indexOf(filterInput) != -1)
                    retData.add(childData);
                } else if(TargetMetricUtil.getLocalizedTargetTypeLabel(request, "siebel_enterprise").equalsIgnoreCase(filter) &&
                        (filterInput == null || filterInput.equals(""))){
                    retData.add(childData);
                } else if(TargetMetricUtil.getLocalizedTargetTypeLabel(request, "siebel_enterprise").equalsIgnoreCase(filter) &&
                         filterInput != null && !filterInput.equals("") && serverName.indexOf(filterInput) != -1){
                    retData.add(childData);
                }
                // Servers are scanned whether or not their enterprise row was kept, so filtering
                // by the server label returns servers only, without their enterprises.
                prevList=(ArrayList)childData.selectValue(null,"nodes");
                // enterprises without servers carry no child list
                if(prevList == null){
                    continue;
                }
                for(int k=0;k<prevList.size();k++){
                    innerData=(DictionaryData)prevList.get(k);
                    targetType=(String)innerData.selectValue(null,"targetType");
                    serverName=(String)innerData.selectValue(null,"serverName");
                    if("all".equalsIgnoreCase(filter) && (filterInput == null || filterInput.equals(""))){
                        retData.add(innerData);
                    } else if("all".equalsIgnoreCase(filter) && filterInput != null && !filterInput.equals("")){
                        if(serverName.indexOf(filterInput) != -1){
                           retData.add(innerData);
                        }
                    } else if(TargetMetricUtil.getLocalizedTargetTypeLabel(request, "siebel_server").equals(filter)&&
                            (filterInput == null || filterInput.equals(""))){
                        retData.add(innerData);
                    } else if(TargetMetricUtil.getLocalizedTargetTypeLabel(request, "siebel_server").equals(filter)&&
                             filterInput != null && !filterInput.equals("") && serverName.indexOf(filterInput) != -1){
                        retData.add(innerData);
                    }
                }//for inner
            }//for outer
        return retData;
    }
}//End of EntViewSegHandler class
