/*
 * Drives the Coherence provisioning wizard page where the user chooses to add nodes to a monitored
 * cluster, create a new cluster, or update nodes of an existing cluster. handleEvent routes the
 * request's event parameter to a handler, and most handlers first call saveClusterDetails, which
 * copies posted form fields into the CoherenceClusterInfo held by the runtime data bean.
 * prepareData then turns that shared state into request attributes and two paged node tables.
 * Choosing a cluster target loads its current nodes from ECM data. Add, edit and copy events put a
 * component table bean in the session and forward to the add-node page, whose result comes back as
 * returnFromCompSelect and is merged into the new-node list. validateData sets m_validDataCalled,
 * prepareCoherenceNodeTable reads it, and prepareData clears it.
 */
package oracle.sysman.pp.coherenceprov.ui.controller;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FireAction;
import oracle.cabo.ui.beans.table.MultipleSelectionBean;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.util.SelComponentUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.ias.coherence.CoherenceDataModel;
import oracle.sysman.ias.coherence.CoherenceECMDAO;
import oracle.sysman.ias.coherence.CoherenceUtil;
import oracle.sysman.ias.coherence.CoherenceViewModel;
import oracle.sysman.ias.coherence.StartNodeJobInfo;
import oracle.sysman.ias.coherence.model.ClusterConfigModel;
import oracle.sysman.ias.coherence.model.NodeConfigModel;
import oracle.sysman.ias.coherence.model.ServiceConfigModel;
import oracle.sysman.ias.util.TableDataSource;
import oracle.sysman.pp.coherenceprov.ui.CoherenceProvComponentTableBean;
import oracle.sysman.pp.coherenceprov.ui.CoherenceProvRuntimeDataBean;
import oracle.sysman.pp.coherenceprov.ui.model.CoherenceClusterInfo;
import oracle.sysman.pp.coherenceprov.ui.model.CoherenceNodeInfo;
import oracle.sysman.pp.coherenceprov.util.CoherenceProvDAO;

import org.apache.log4j.Category;

/**
 * Page state lives in the runtime data bean's cluster info and node lists; the instance fields
 * below only hold the two table data sources and the validation flag between calls on the same
 * instance.
 */
public class TargetSelectionController extends CoherenceProvBasePageHandler {
    
    private static final Category LOGGER = Category.getInstance(TargetSelectionController.class);
    
    /**
     * Serves both as the return URL of the target selection page and as the base path of each
     * row's remove-node URL.
     */
    private static String TARGET_SELECTION_PAGE_PATH = "coherenceProvTargetSel";

    /**
     * handleEvent compares the request's event parameter with these names, and the FireAction
     * getters below hand the same names to the page so it can post them back.
     */
    private static final String ADD_TO_MONITORED_CLUSTER_EVENT = "addToMonitoredClusterAction";
    
    private static final String ADD_TO_NEW_CLUSTER_EVENT = "addToNewClusterAction";
    
    private static final String UPDATE_NODES_EVENT = "updateNodesAction";

    /**
     * Posted when the communication choice changes; handleCommSelectionEvent only saves the form,
     * so the next render can switch between address/port fields and the well known address
     * message.
     */
    private static final String COMM_SELECTION_EVENT = "commSelectionAction";
    
    /**
     * This event and the next are reported as non-destructive by isDestructiveEvent, along with
     * sort and goto.
     */
    private static final String EXISTING_NODE_SEL_EVENT = "existingNodeSelAction";

    private static final String NEW_NODE_SEL_EVENT = "newNodeSelAction";

    /**
     * Paged table of the nodes already in the chosen cluster, registered under "currentNodeTable";
     * rebuilt from the cluster info only when no registered source is found.
     */
    private TableDataSource m_currentNodesTableDataSource;
    /**
     * Paged table of the nodes being added, registered under "nodeTable" and built from the data
     * bean's new-node list.
     */
    private TableDataSource m_newNodesTableDataSource;
    
    /**
     * Shared static list of value/text maps for the license mode choice; prepareData puts it on
     * each request as "licenseModeList".
     */
    private static List licenseList = new ArrayList();
    
    static{
    
        // Add license modes to list
        Map licenseValueMap = new HashMap();
        // Each entry uses the same string for value and shown text; the list ends up holding three
        // entries in the order Development, Evaluation, Production.
        licenseValueMap.put("value","Development");
        licenseValueMap.put("text","Development");
        licenseList.add(licenseValueMap);
        
        // A fresh map is needed per entry because the list keeps references; refilling one map
        // would leave three references to the last values.
        licenseValueMap = new HashMap();
        licenseValueMap.put("value","Evaluation");
        licenseValueMap.put("text","Evaluation");
        licenseList.add(licenseValueMap);
        
        licenseValueMap = new HashMap();
        licenseValueMap.put("value","Production");
        licenseValueMap.put("text","Production");
        licenseList.add(licenseValueMap);

    }

    /**
     * Each getter builds a new FireAction bound to one of the event names above; the page fetches
     * them through the "targetSelectionController" request attribute set in
     * prepareCoherenceClusterInfo.
     */
    public FireAction getAddToMonitoredClusterAction() {
        return new FireAction(ADD_TO_MONITORED_CLUSTER_EVENT,true);
    }
    
    public FireAction getAddToNewClusterAction(){
        return new FireAction(ADD_TO_NEW_CLUSTER_EVENT,true);
    }
    
    public FireAction getUpdateNodesAction() {
        return new FireAction(UPDATE_NODES_EVENT,true);
    }

    public FireAction getCommSelectionAction() {
        return new FireAction(COMM_SELECTION_EVENT,true);
    }

    /* 
       Controller for Existing Node row selection table radio button in TargetSelection UI.
    */
    public FireAction getExistingNodeSelectedAction() {
        return new FireAction(EXISTING_NODE_SEL_EVENT, true);
    }
    
    /*
       Controller for New Node row selection table radio button in TargetSelection UI.
    */
    public FireAction getNewNodeSelectedAction() {
        return new FireAction(NEW_NODE_SEL_EVENT, true);
    }
    
    /**
     * Branches are tried in order and the first match wins. Add, edit and copy events return a
     * forward to the add-node page, or null when no URL was built; the managed-cluster case
     * returns null; the target-selection and cluster-mode events return their handler's result;
     * every other branch, and any unmatched event, falls through to super.handleEvent. Any
     * exception is logged, shown as an error message, and turned into a null return.
     */
    protected PageForward handleEvent(PageInfo pageInfo) throws IOException,
                                                                ServletException {
       
        HttpServletRequest request = pageInfo.getServletRequest();
        getRuntimeDataBean(pageInfo);
        String eventForPopUp = request.getParameter("event");
        String event = request.getParameter("event");
        // Only used as a second way to recognise processSelectedTargets, in case it arrives other
        // than as the event parameter.
        String eventName = getEventToHandle(pageInfo, this.getClass());
        
        /*
          The node tables are kept in the session only while sorting or paging
          in this page; any other event drops them.
        */
        if(!"goto".equals(event) && !"sort".equals(event)) {
            request.getSession().removeAttribute("nodeTable"); 
            request.getSession().removeAttribute("currentNodeTable");
        }

        // The three row buttons start disabled on every request; only the row-selection handlers
        // enable them, and only when a valid row with a node behind it was chosen.
        request.setAttribute("disableEditButton", true);
        request.setAttribute("disableCopyFromButton", true);
        request.setAttribute("disableCurrentNodeCopyFromButton", true);
        try{
            // handleAddNodeLaunch saves the form, then returns the add-node page URL built for
            // ADD_MODE.
            if(event != null && event.equals("ADD_NODE")) {
                String pageToLoad = handleAddNodeLaunch(pageInfo, event);
                LOGGER.debug("PageToLoad:"+pageToLoad);
                if(pageToLoad == null) {
                    return null;
                }
                return new PageForward(pageToLoad,true);
            } else if(event != null && event.equals("SELECT_EF_BF_BDUSTER")) {
                // The "SELECT_EF_BF_BDUSTER" event saves the form and forwards to the target
                // selection page set up for a single Coherence target.
                return initializeTargetSelection(pageInfo);
            } else if(event != null && event.equals(ADD_TO_MONITORED_CLUSTER_EVENT)){
                return handleAddToMonitoredClusterEvent(pageInfo);
            } else if(event != null && event.equals(ADD_TO_NEW_CLUSTER_EVENT)) {
                return handleAddToNewClusterEvent(pageInfo);
            } else if(UPDATE_NODES_EVENT.equals(event)) {
                return updateNodesEvent(pageInfo);
            } else if(COMM_SELECTION_EVENT.equals(event)) {
                return handleCommSelectionEvent(pageInfo);
            }
            else if((event != null && event.equals("processSelectedTargets")) ||
               (eventName != null && eventName.equals("processSelectedTargets"))) {
                // The managed-cluster check runs before any loading; when it fires it has already
                // added an error and replaced the cluster info, and returning null skips both node
                // loading and the base handler.
                if(isManagedCluster(pageInfo)){
                    return null;
                }
                // The forward returned here is ignored; control falls through to super.handleEvent
                // like the other non-forwarding branches.
                handleProcessSelectedTargets(pageInfo);
            } else if(event != null && event.equals("EDIT_NODE")) { 
                String pageToLoad = handleEditNodeLaunch(pageInfo, event);
                LOGGER.debug("PageToLoad:"+pageToLoad);
                if(pageToLoad == null) {
                    return null;
                }
                return new PageForward(pageToLoad,true);

            } 
            else if("COPY_FROM_NODE".equals(event) || "COPY_FROM_CURRENT_NODE".equals(event)) { 
                String pageToLoad = handleCopyFromNodeLaunch(pageInfo, event);
                LOGGER.debug("PageToLoad:"+pageToLoad);
                if(pageToLoad == null) {
                    return null;
                }
                return new PageForward(pageToLoad,true);

            } else if(eventForPopUp != null && eventForPopUp.equals("returnFromCompSelect")) {
                handleReturnFromAddNodePage(pageInfo);
            } else if(event != null && event.equals("REMOVE_NODE")) {
                handleRemoveNode(pageInfo);
            } else if(event != null && event.equals(NEW_NODE_SEL_EVENT)){
                handleNewNodeSelectedEvent(pageInfo);
            } else if(event != null && event.equals(EXISTING_NODE_SEL_EVENT)){
                handleExistingNodeSelectedEvent(pageInfo);
            }
            // Reached by the non-forwarding branches and by any event not matched above, including
            // sort and goto.
            return super.handleEvent(pageInfo);
            
        } catch (Exception ex){
            LOGGER.error("Unexcepted Error Occured:",ex);
            // The header prefers the cause's message; for an exception wrapping another, the
            // header shows the inner message and the detail line the outer one.
            String errorHeader = ex.getCause() != null ? ex.getCause().getMessage() : ex.getMessage();
            this.addErrorMessageElement(pageInfo,errorHeader,ex.getMessage());
            return null;
        }
        
    }
    
    /**
     * Saves the form first so the mode flags come from the posted clusterSelection, then clears
     * the current nodes and the target and cluster identity so a cluster must be picked again for
     * the new mode. Returns null.
     */
    public PageForward handleAddToMonitoredClusterEvent(PageInfo pageInfo){
        PageForward pageForward = null;
        saveClusterDetails(pageInfo);
        CoherenceProvRuntimeDataBean runtimeDataBean = getRuntimeDataBean(pageInfo);
        CoherenceClusterInfo info = runtimeDataBean.getClusterInfo();
        // The clearing has to follow saveClusterDetails, which would otherwise write the posted
        // cluster name, address and port straight back; a name typed before switching mode is
        // therefore dropped.
        info.resetCurrentNodeList();
        info.setTargetName(null);
        info.setClusterName(null);
        info.setClusterAddress(null);
        info.setClusterPort(null);
        return pageForward;
    }

    /**
     * Switching to update mode uses the same reset as adding to a monitored cluster.
     */
    public PageForward updateNodesEvent(PageInfo pageInfo) {
        return handleAddToMonitoredClusterEvent(pageInfo);
    }
    
    /**
     * Same reset as the monitored-cluster case plus resetWKA, so well known addresses loaded from
     * an earlier cluster do not carry over into a new one. Returns null.
     */
    public PageForward handleAddToNewClusterEvent(PageInfo pageInfo){
        PageForward pageForward = null;
        saveClusterDetails(pageInfo);
        CoherenceProvRuntimeDataBean runtimeDataBean = getRuntimeDataBean(pageInfo);
        CoherenceClusterInfo info = runtimeDataBean.getClusterInfo();
        info.resetCurrentNodeList();
        info.setTargetName(null);
        info.setClusterName(null);
        info.setClusterAddress(null);
        info.setClusterPort(null);
        info.resetWKA();
        return pageForward;
    }

    
    /**
     * Only saves the form; the chosen cluster, its nodes and the mode stay as they were. Returns
     * null.
     */
    public PageForward handleCommSelectionEvent(PageInfo pageInfo) {
        PageForward pageForward = null;
        saveClusterDetails(pageInfo);
        return pageForward;
    }
    
    /**
     * Copies posted page values into the shared cluster info. A text field that is missing or
     * empty leaves the stored value untouched, so a blank field cannot clear a value. In update
     * mode it also marks the checked current-node rows and stores each row's edited install
     * directory and start script. The mode flags are set last, so the row handling at the top
     * follows the mode stored before this request.
     */
    private void saveClusterDetails(PageInfo pageInfo){
        HttpServletRequest request =    pageInfo.getServletRequest();

        CoherenceProvRuntimeDataBean runtimeDataBean = getRuntimeDataBean(pageInfo);
        CoherenceClusterInfo info = runtimeDataBean.getClusterInfo();
        info.resetCurrentSelection();
        if(info.getUpdateNodes()){
            // Checked rows come from the multiple-selection data of "currentNodeTable"; their
            // indices are mapped to current nodes by the data bean.
            ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "currentNodeTable");
            int[] rows = MultipleSelectionBean.getSelectedIndices(dataSet);
            List<CoherenceNodeInfo> selectedList = runtimeDataBean.getCurrentCoherenceNodeInfo(rows);
            Iterator<CoherenceNodeInfo> itr = selectedList.iterator();
            while(itr.hasNext()){
                CoherenceNodeInfo nodeInfo = itr.next();
                nodeInfo.setSelectedForUpdate(true);
            }
            
            /*
              Check if current nodes installation directory or start script value has been
            changed if so store the new values in CoherenceNodeInfo of that node.
            */

            Map paramMap = CoherenceViewModel.convertTableParamValuesToMap("currentNodeTable", pageInfo);
            // Each value is one table row's posted fields; "SelectedNode" names the current node
            // whose install directory and start script are overwritten.
            Iterator paramItr = paramMap.values().iterator();
            while(paramItr.hasNext()){
                Map map = (Map)paramItr.next();
                String selNode = (String)map.get("SelectedNode");
                CoherenceNodeInfo selNodeInfo = runtimeDataBean.getCurrentCoherenceNodeInfo(selNode);
                // The install directory is overwritten even when posted empty, but Coherence home
                // is rebuilt only from a non-blank directory: with a separator of "/", "/u01/app"
                // gives a home of "/u01/app/coherence".
                selNodeInfo.setInstallDir((String)map.get("installDir"));
		if(selNodeInfo.getInstallDir() != null &&
                        selNodeInfo.getInstallDir().trim().length() > 0) {
                    selNodeInfo.setCoherenceHome(selNodeInfo.getInstallDir() + CoherenceUtil.getFileSeparator(selNodeInfo.getInstallDir()) + "coherence");
                }
                // The start script is also taken as posted, including an empty or missing value,
                // which validateData later rejects.
                selNodeInfo.setStartScript((String)map.get("startScript"));
            }
            
        }
        // Only the two known values switch the flags, and they keep multicast and well known
        // address mutually exclusive; any other value leaves both flags as stored.
        String commSelection = getProperty(pageInfo,"commSelection");
        if(commSelection != null && commSelection.length() > 0){
            if(commSelection.equals("MULTICAST_COMM")){
                info.setWKAAddress(false);
                info.setMultiCast(true);
            } else if(commSelection.equals("WELL_KNOWN_ADDRESS")) {
                info.setWKAAddress(true);
                info.setMultiCast(false);
            }
        }
        String clusterName = getProperty(pageInfo,"clusterName");
        if(clusterName != null && clusterName.length() > 0){
            info.setClusterName(clusterName);
        }
        String targetName = getProperty(pageInfo,"targetName");
        if(targetName != null && targetName.length() > 0){
            info.setTargetName(targetName);
        }
        
        String clusterAddress = getProperty(pageInfo,"clusterAddress");
            if(clusterAddress != null && clusterAddress.length() > 0){
                        info.setClusterAddress(clusterAddress);
         
            }
        
        String clusterPort = getProperty(pageInfo,"clusterPort");
            if(clusterPort != null && clusterPort.length() > 0){
                        info.setClusterPort(clusterPort);
         
            }
                
        String coherenceVersion = getProperty(pageInfo,"coherenceVersion");
             
            if(coherenceVersion != null && coherenceVersion.length() > 0){
                    info.setCoherenceVersion(coherenceVersion);
            }
        
        // Same rule as the other fields: an empty license mode keeps the stored one.
        String licenseMode = getProperty(pageInfo,"licenseMode");
        if(licenseMode != null && !licenseMode.isEmpty()){
        	info.setLicenseMode(licenseMode);
        }
    
        // Each known value sets exactly one of the three mode flags and clears the other two; an
        // unknown or missing value keeps the previous mode.
        String clusterSelection = getProperty(pageInfo,"clusterSelection");
        
        if(clusterSelection != null && clusterSelection.length() > 0){
            if(clusterSelection.equals("ADD_TO_MONITORED_CLUSTER")){
                info.setAddToMonitoredCluster(true);
                info.setAddToNewCluster(false);
                info.setUpdateNodes(false);
            } else if(clusterSelection.equals("ADD_TO_NEW_CLUSTER")){
                info.setAddToNewCluster(true);
                info.setAddToMonitoredCluster(false);
                info.setUpdateNodes(false);
            } else if(clusterSelection.equals("UPDATE_NODES")){
                info.setUpdateNodes(true);
                info.setAddToMonitoredCluster(false);
                info.setAddToNewCluster(false);
            }
        }
    }

    /**
     * Reads only the first selected target, which matches the single selection configured in
     * initializeTargetSelection. With a non-empty target name it drops the cached current-node
     * table so it is rebuilt, stores the name, then loads the cluster's nodes. Returns null.
     */
    private PageForward handleProcessSelectedTargets(PageInfo pageInfo) throws Exception{
        
        HttpServletRequest request = pageInfo.getServletRequest();
        TargetSelectionUIBean targetSelectionUIBean = TargetSelectionUtil.getTargetSelectionUIBean(request);
        if(targetSelectionUIBean != null) {
            ArrayList selectedTargets = targetSelectionUIBean.getSelectedTargets();
            if (selectedTargets != null && selectedTargets.size() > 0) {
                
                CoherenceProvRuntimeDataBean dataBean = getRuntimeDataBean(pageInfo);
                
                SelectedTarget selectedTarget = (SelectedTarget) selectedTargets.get(0);
                
                CoherenceClusterInfo clusterInfo = dataBean.getClusterInfo();
                String targetName = selectedTarget.getTargetName();
                if(targetName != null && targetName.length() > 0){
                    
                    //  Reset current node table in the session attribute.
                    
                    request.getSession().removeAttribute("currentNodeTable");
                    clusterInfo.setTargetName(targetName);
                    populateExistingNodes(targetName, dataBean,request, pageInfo);
                }
            }
        }
        
        return null;
    }
    
    /**
     * Checks the first selected target; when CoherenceUtil reports it as managed, an error is
     * added and the cluster info is replaced by a new instance, discarding the mode, names and
     * nodes gathered so far. Returns false when there is no selection bean or no selected target.
     */
    private boolean isManagedCluster(PageInfo pageInfo) throws Exception{
        
        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle bundle      = getCoherenceProvRB(pageInfo); 
        
        TargetSelectionUIBean targetSelectionUIBean = TargetSelectionUtil.getTargetSelectionUIBean(request);
        if(targetSelectionUIBean != null) {
            ArrayList selectedTargets = targetSelectionUIBean.getSelectedTargets();
            if (selectedTargets != null && selectedTargets.size() > 0) {
            
                SelectedTarget selectedTarget = (SelectedTarget) selectedTargets.get(0);
            
                if(CoherenceUtil.isManagedCluster(selectedTarget.getTargetName(),selectedTarget.getTargetType())) {
                   
                    /* Cluster is managed by EM so show error message stating the same */
                
                    String clusterNameErrorHdr = bundle.getString("CLUSTER_NAME");
                    addErrorMessageElement(pageInfo, clusterNameErrorHdr,bundle.getString("MANAGED_CLUSTER_ERR_MSG"));
                
                    CoherenceProvRuntimeDataBean dataBean = getRuntimeDataBean(pageInfo);
                    dataBean.setClusterInfo(new CoherenceClusterInfo());
                    return true;
                }
            }
        }   
        return false;
    }
    
    /**
     * Builds a CoherenceNodeInfo for each node config stored for the cluster target and appends it
     * to the current-node list. The cluster-wide address, port, multicast and well known address
     * flags are rewritten by each node in turn, so the values of the last node processed are the
     * ones left. An empty config list returns right after the reset, leaving no current nodes and
     * the cluster name unchanged.
     */
    private void populateExistingNodes(String targetName, CoherenceProvRuntimeDataBean dataBean,HttpServletRequest request, PageInfo pageInfo) throws Exception{
        
        CoherenceClusterInfo clusterInfo = dataBean.getClusterInfo();
        // Resetting first keeps repeated target selections from appending the same nodes twice.
        clusterInfo.resetCurrentNodeList();

        OracleConnection conn = (OracleConnection)CoherenceProvDAO.getConnection(request);
        TargetManager tgtMgr = TargetManager.getInstance();
        
        /*
         * Get all ECM entries for current nodes on this cluster
         */
        List<NodeConfigModel> nodeConfigList = 
            CoherenceECMDAO.getNodeConfigListByCohTargetName(targetName,true,1,conn);
        
        // An empty result returns before the cluster name is looked up, so no target lookup is
        // made for a cluster without stored nodes.
        if (nodeConfigList == null || nodeConfigList.size() == 0){
            return;
        }
        
        /*
         * Get all ServiceConfigModel list for given cluster
         */
        List<ServiceConfigModel> serviceConfigModelList =
            CoherenceECMDAO.getServiceConfigModelListByCohTargetName(1,targetName,conn);
            
        ClusterConfigModel clusterConfig = 
            CoherenceECMDAO.getClusterConfigByTargetName(targetName,1,conn);
        
        /*
         * Get the cluster target to read the cluster name.
         */
        
        TargetInstance clusterTarget = 
                tgtMgr.getTargetInstance(targetName, "oracle_coherence");
        // The cluster name shown on the page is read from the target's "CohClusterName" property.
        String clusterName = clusterTarget.getProperty("CohClusterName");
        clusterInfo.setClusterName(clusterName);
        
        if(clusterConfig!=null){
            // The license mode is taken from the stored cluster config only when one exists;
            // otherwise the earlier value stays.
            clusterInfo.setLicenseMode(clusterConfig.getLicenseMode());
        }
        
        // Whether any Coherence component has been chosen decides below whether these nodes copy
        // binaries or only start.
        boolean compExists = false;
        List compList = dataBean.getCoherenceComponentList();
        if(compList != null && compList.size() > 0) {
            compExists = true;
        }
        
        /* 
         * Get Node HA status info
         */
        
        Map<String,String> nodeStatusHAMap = CoherenceUtil.getNodeStatusHAMap(serviceConfigModelList);
        
        CoherenceNodeInfo nodeInfo = null;
        Iterator<NodeConfigModel> itr = nodeConfigList.iterator();
        while(itr.hasNext()){
            nodeInfo = new CoherenceNodeInfo();
            NodeConfigModel nodeConfig = itr.next();
            TargetInstance nodeTgt  = tgtMgr.getTargetInstance(nodeConfig.getCmTargetName(), 
                                                               nodeConfig.getCmTargetType());
            // The machine name falls back to the "NodeMachineNameAttr" property when
            // "NodeMachineName" is absent; it serves as host name, machine name and the key for
            // the agent plugin root.
            String machineName = nodeTgt.getProperty("NodeMachineName");
            if(machineName == null){
                machineName = nodeTgt.getProperty("NodeMachineNameAttr");
            }
            
            nodeInfo.setStatusHA(nodeStatusHAMap.get(nodeConfig.getNodeId()));
            
            // Cluster Address
            String clusterAddr = nodeConfig.getMulticastAddress();
            if(clusterAddr != null && clusterAddr.trim().length() > 0 && !clusterAddr.trim().equals("n/a")) {
                // multicast
                if(clusterAddr.startsWith("/")) {
                    clusterInfo.setClusterAddress(clusterAddr.substring(1));
                } else {
                    clusterInfo.setClusterAddress(clusterAddr);
                }
                clusterInfo.setMultiCast(true);
            } else {
                // no multicast address
                clusterInfo.setClusterAddress(clusterAddr);
                clusterInfo.setMultiCast(false);
            }
            
            // Cluster Port
            Integer multicastPort = nodeConfig.getMulticastPort();
            // Only a positive port is stored, as a string such as "7574"; a null or zero port
            // leaves the port from an earlier node.
            if(multicastPort != null && multicastPort > 0){
                clusterInfo.setClusterPort(String.valueOf(multicastPort));
            }

            // Handle Well Known Address
            String wkaAddresses = nodeConfig.getWellknownAddresses();
            // Each node with well known addresses adds them to the cluster info; the flag is set
            // or cleared per node, so the last node decides it.
            if(wkaAddresses != null && wkaAddresses.trim().length() > 0)  {
              clusterInfo.addWKAAddress(wkaAddresses);
              clusterInfo.setWKAAddress(true);
            } else {
                clusterInfo.setWKAAddress(false);
            }
            
            // The agent plugin root for this machine is only used to build a default start script
            // below.
            String pluginRoot = CoherenceUtil.getEmasAgentPluginRoot(machineName,conn);
            
            /*
              Required Data to be populated
            */
            
            nodeInfo.setNodeId(nodeConfig.getNodeId());
            nodeInfo.setWKAAddresses(wkaAddresses);
            nodeInfo.setHostName(machineName);
            nodeInfo.setMachineName(machineName);
            nodeInfo.setNodeName(nodeConfig.getMemberName());
            Link nodeLink = CoherenceUtil.getNodeDetailsLink(pageInfo,
                                                             nodeInfo.getNodeId(),
                                                             nodeInfo.getNodeName(),
                                                             machineName,
                                                             targetName,
                                                             "oracle_coherence",
                                                             false);
            // Without a details link the node keeps no link and no display name.
            if(nodeLink != null) {
                nodeInfo.setNodeDetailsLink(nodeLink);
                nodeInfo.setNodeDisplayName(nodeLink.getText());
            }
            
            if(nodeConfig.getRuntimeConfigModel() != null){
                nodeInfo.setCoherenceHome(nodeConfig.getRuntimeConfigModel().getCoherenceHome());
                nodeInfo.setStartScript(nodeConfig.getRuntimeConfigModel().getStartScript());
                
                // An empty stored start script is replaced by the default script under the agent
                // plugin root.
                if(nodeInfo.getStartScript() == null || nodeInfo.getStartScript().isEmpty()) {
                    nodeInfo.setStartScript(StartNodeJobInfo.getDefaultStartScript(pluginRoot));
                }
                
                /*
                  The JMX remote port in the node runtime configuration determines
                  whether the node is a management node.
                */   
                nodeInfo.setJmxRemotePort(nodeConfig.getRuntimeConfigModel().getJmxRemotePort());
                nodeInfo.setJamConsoleHost(nodeConfig.getRuntimeConfigModel().getJamConsoleHost());
                nodeInfo.setJamConsolePort(nodeConfig.getRuntimeConfigModel().getJamConsolePort());
                // A non-empty JMX remote port marks the node as a management node; nothing here
                // marks a node as not being one.
                if(nodeInfo.getJmxRemotePort() != null && !nodeInfo.getJmxRemotePort().isEmpty()) {
                    // set is management node
                    nodeInfo.setIsManagementNode(true);
                }
            } // end if nodeConfig.getRuntimeConfigModel() != null
            
            /*
              Node's Topology (Site, Rack) related attributes
            */
            nodeInfo.setSiteName(nodeConfig.getSiteName());
            nodeInfo.setRackName(nodeConfig.getRackName());
            
            nodeInfo.setRoleName(nodeConfig.getRoleName());
            nodeInfo.setProcessName(nodeConfig.getProcessName());
            
            nodeInfo.setUnicastAddress(nodeConfig.getUnicastAddress());
            // Only a positive unicast port is stored, as a string.
            int uniPort = nodeConfig.getUnicastPort();
            if(uniPort > 0){
                 nodeInfo.setUnicastPort(String.valueOf(uniPort));
            }
            // With components chosen the node copies binaries; with none it only starts.
            // configureNodesForCopyStep can later flip this for nodes sharing an install
            // directory.
            if(compExists){
                nodeInfo.setStartNodeOnlyNoCopyingBinaries(false);
            } else {
                nodeInfo.setStartNodeOnlyNoCopyingBinaries(true);
            }

            // Records whether the node's host is itself a valid host target;
            // prepareCoherenceNodeTable disables the row when it is not.
            nodeInfo.setHostEMManaged(CoherenceDataModel.isValidTarget(nodeInfo.getHostName(), "host", conn));
            clusterInfo.addCurrentNode(nodeInfo);
        }
    }
    /**
     * Saves the posted fields into the cluster info before leaving the page, then sets up a simple
     * single-selection search over "oracle_coherence" targets, run on load, whose return URL
     * points back to this page. The selection URL is also put on the request as
     * "targetselectionURL" and the forward goes there.
     */
    private PageForward initializeTargetSelection(PageInfo pageInfo){
        LOGGER.debug("REACHING INITIALIZE TARGET SELECTION");
        saveClusterDetails(pageInfo);
        TargetSelectionUIBean tgtSelectionUIBean = new TargetSelectionUIBean();
		// Single selection matters because the handlers that read the result only look at the
		// first selected target.
		tgtSelectionUIBean.setAllowOnlySingleSelection(true);
        tgtSelectionUIBean.setSearchType("SIMPLE_SEARCH");
        String[] targetTypes = { "oracle_coherence" };
        tgtSelectionUIBean.setTargetTypes(targetTypes);
        tgtSelectionUIBean.setShowOnHost (false);
        tgtSelectionUIBean.setShowAllTargetType(false);
        tgtSelectionUIBean.setSearchOnLoad(true);
        String url = getUrl(pageInfo, TARGET_SELECTION_PAGE_PATH);
        tgtSelectionUIBean.setReturnURL(url);
        String strtargetselectionURL = TargetSelectionUtil.getTargetSelectionURL(pageInfo.getServletRequest(), tgtSelectionUIBean);
        pageInfo.getServletRequest().setAttribute("targetselectionURL",strtargetselectionURL);
        return new PageForward(strtargetselectionURL, true);        
    }
    
    /**
     * Runs on each render: cluster attributes first, then the new-node table, then the
     * current-node table. An error is logged and shown under the target sub header, and
     * super.prepareData still runs; a failure in an earlier step skips the later ones.
     */
    protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException {
        HttpServletRequest request = pageInfo.getServletRequest();

        try {
            prepareCoherenceClusterInfo(pageInfo);
            prepareNewCoherenceNodeTable(pageInfo);
            prepareCurrentCoherenceNodeTable(pageInfo);
            
            request.setAttribute("licenseModeList", licenseList);

            // Reset validatorCalled flag for the next cycle.
            
            m_validDataCalled = false;
        }catch(Exception e) {
            LOGGER.error("Error in prepareData for SourceSelctionController",e);
            addErrorMessageElement(pageInfo, getCoherenceProvRB(pageInfo).getString("TARGET_SUB_HEADER"), e.getMessage());
        }
        return super.prepareData(pageInfo);
    }
    
    /**
     * Returns the EM-managed flag of the first node selected for update whose machine name equals
     * host, or false when none matches.
     */
    private boolean emManagedHost(String host, CoherenceClusterInfo clusterInfo) {
        List<CoherenceNodeInfo> nodes = clusterInfo.getNodesSelectedForUpdate();
        Iterator<CoherenceNodeInfo> itr = nodes.iterator();
        while(itr.hasNext()) {
            CoherenceNodeInfo nodeInfo = itr.next();
            if(nodeInfo.getMachineName().equals(host)) {
                return nodeInfo.getHostEMManaged();
            }
        }
        return false;
    }
    
    /**
     * When components have been chosen, only the first selected node with a given install
     * directory copies binaries and later nodes sharing that directory only start; for nodes A, B,
     * C with directories /x, /x, /y, A and C copy and B only starts. A null list or no components
     * leaves the nodes unchanged.
     */
    private void configureNodesForCopyStep(List<CoherenceNodeInfo> selectedList, PageInfo pageInfo) {
        if(selectedList == null) {
            return;
        }
        
        boolean compExists = false;
        CoherenceProvRuntimeDataBean dataBean = getRuntimeDataBean(pageInfo);
        List compList = dataBean.getCoherenceComponentList();
        if(compList != null && compList.size() > 0) {
            compExists = true;
        }
        
        if(!compExists) {
            return;
        }
        
        // Raw set of install directories already assigned a copying node; null directories count
        // as one shared value.
        Set installDirSet = new HashSet();
        Iterator<CoherenceNodeInfo> itr = selectedList.iterator();
        while(itr.hasNext()) {
            CoherenceNodeInfo node = itr.next();
            if(installDirSet.contains(node.getInstallDir())) {
                node.setStartNodeOnlyNoCopyingBinaries(true);
            }
            else {
                node.setStartNodeOnlyNoCopyingBinaries(false);
                installDirSet.add(node.getInstallDir());
            }
        }
    }

    /**
     * Set by validateData, read by prepareCoherenceNodeTable to decide whether a missing install
     * directory is derived from Coherence home, and cleared at the end of prepareData.
     */
    private boolean m_validDataCalled = false;
    /**
     * Saves the posted form before checking, so the checks see this request's values, and reports
     * every failed rule as an error rather than stopping at the first one, except when no node is
     * selected in update mode. Update mode has its own rules and returns early; the add modes
     * require nodes and a cluster name, and creating a new cluster adds name, management node and
     * port checks.
     */
    protected boolean validateData(PageInfo pageInfo) {
        
        m_validDataCalled = true;
        
        saveClusterDetails(pageInfo);
        
        CoherenceProvRuntimeDataBean dataBean = getRuntimeDataBean(pageInfo);
        CoherenceClusterInfo clusterInfo = dataBean.getClusterInfo();
        ResourceBundle bundle = getCoherenceProvRB(pageInfo);
        String clusterNameErrorHdr = bundle.getString("CLUSTER_NAME");
        String clusterName = clusterInfo.getClusterName();
        boolean retValue = true;
        // The update branch returns on its own, so none of the add-mode checks below apply to it.
        if(dataBean.getClusterInfo().getUpdateNodes()){
            
            // Handle existing cluster details
            /*
              1. Cluster name is mandatory
              2. At least one node has to be selected for update/add to existing cluster.
            */
            if(clusterName == null || clusterName.length() == 0){
                
                String errorHeader = bundle.getString("CLUSTER_NAME_ERR_MSG");
                addErrorMessageElement(pageInfo,
                                       clusterNameErrorHdr,
                                       errorHeader);
                retValue = false;
            }
            List currentNodes = dataBean.getClusterInfo().getNodesSelectedForUpdate();
            // With no node selected the method returns false at once, skipping the per-node checks
            // and any earlier name error is still shown.
            if(currentNodes == null || currentNodes.size() == 0){
                String errorHeader = bundle.getString("UPDATE_NODES");
                addErrorMessageElement(pageInfo, errorHeader, bundle.getString("SELECT_UPDATE_NODES"));
                retValue = false;
                return retValue;
            }
            List<CoherenceNodeInfo> selectedList = dataBean.getClusterInfo().getNodesSelectedForUpdate();
            Iterator<CoherenceNodeInfo> itr = selectedList.iterator();
            while(itr.hasNext()){
                CoherenceNodeInfo nodeInfo = itr.next();
                // An install directory is required only when components have been chosen, while
                // Coherence home and start script are required for every selected node; errors are
                // added per node, so two failing nodes give two messages each.
                if((dataBean.getCoherenceComponentList().size() > 0) &&
                        (nodeInfo.getInstallDir() == null ||
                        nodeInfo.getInstallDir().trim().length() == 0)) {
                    String errorHeader = bundle.getString("INSTALL_DIR_NAME_ERR_MSG");
                    addErrorMessageElement(pageInfo.getServletRequest(),
                                    getCoherenceProvRB(pageInfo).getString("INSTALL_DIR"), errorHeader);
                    retValue = false;
                }
                if(nodeInfo.getCoherenceHome() == null ||
                        nodeInfo.getCoherenceHome().isEmpty()) {
                    String errorHeader = bundle.getString("INSTALL_DIR_NAME_ERR_MSG");
                    addErrorMessageElement(pageInfo.getServletRequest(),
                                    getCoherenceProvRB(pageInfo).getString("INSTALL_DIR"), errorHeader);
                    retValue = false;
                }
                
                if(nodeInfo.getStartScript() == null ||
                        nodeInfo.getStartScript().isEmpty()) {
                    String errorHeader = bundle.getString("START_SCRIPT_ERR_MSG");
                    addErrorMessageElement(pageInfo.getServletRequest(),
                                    getCoherenceProvRB(pageInfo).getString("START_SCRIPT"), errorHeader);
                    retValue = false;
                }
                
            }
            
            // Copy settings are worked out only when every selected node passed.
            if(retValue) {
                configureNodesForCopyStep(selectedList, pageInfo);
            }
            return retValue;
        }
        // Add modes need at least one new node in the data bean's list.
        int nodes = dataBean.getCoherenceNodeList().size();
        LOGGER.debug("Nodes :"+ nodes);
        if(nodes == 0)  {
            String errorHeader = getCoherenceProvRB(pageInfo).getString("TARGET_SUB_HEADER");
            addErrorMessageElement(pageInfo, errorHeader, bundle.getString("NO_COHERENCE_NODE_ADDED"));
            retValue = false;
        }
        String errorHeader = getCoherenceProvRB(pageInfo).getString("TARGET_SUB_HEADER");
        clusterName = clusterInfo.getClusterName();
        if(clusterName == null || clusterName.length() == 0){
            String errorHeader1 = bundle.getString("CLUSTER_NAME_ERR_MSG");
            addErrorMessageElement(pageInfo,
                                   clusterNameErrorHdr,
                                   errorHeader1);
            retValue = false;
        }else if(clusterInfo.getAddToNewCluster() && clusterName != null && clusterName.trim().length() > 0){
            // Check for valid es_cluster_name constraints.
            char[] charArray = clusterName.toCharArray();
            for(int index=0; index <  charArray.length; index++){
                char ch = charArray[index];
                if(!Character.isJavaIdentifierPart(ch) ){
                    String errorHeader1 = bundle.getString("CLUSTER_NAME_ERR_MSG");
                    addErrorMessageElement(pageInfo,
                                           clusterNameErrorHdr, errorHeader1);
                    retValue = false;
                }
                
            }
            // checkSpaces adds its own spaces message on top of any character errors.
            if(checkSpaces(clusterName)){
                addErrorMessageElement(pageInfo.getServletRequest(),
                                getCoherenceProvRB(pageInfo).getString("CLUSTER_NAME"),
                                bundle.getString("SPACES_ERR_MSG"));
                retValue = false;
            }
        }
        
        if(clusterInfo.getAddToNewCluster()){
            
            // Check for management node	
            if(!dataBean.isPrimaryManagementNodeDefined()) {
                String errorHeader2 = bundle.getString("NO_MGMT_NODE_ERR_MSG");
                addErrorMessageElement(pageInfo, errorHeader, errorHeader2);
                retValue = false;
            }
            
            String clusterPortErrorHdr = getCoherenceProvRB(pageInfo).getString("CLUSTER_PORT");
            // Cluster port validation
            String clusterPort = clusterInfo.getClusterPort();
            // An empty port is accepted here, and a set one is only rejected when negative or not
            // an integer: "abc" fails parsing, "-1" fails the sign check, "0" passes.
            if(clusterPort != null && clusterPort.length() > 0){
                
                try {
                    int port = Integer.parseInt(clusterPort);
                    if(port < 0 ) {
                        String errorHeader1 = bundle.getString("INVALID_PORT_VAL_MSG");
                        addErrorMessageElement(pageInfo,
                                               clusterPortErrorHdr,
                                               errorHeader1);
                        retValue = false;
                        
                    }
                }catch(NumberFormatException nfe) {
                    String errorHeader1 = bundle.getString("INVALID_PORT_VAL_MSG");
                    addErrorMessageElement(pageInfo,
                                           clusterPortErrorHdr,
                                           errorHeader1);
                    retValue = false;
                }
            }

        }
        return retValue;
    }

    /**
     * Writes defaults first, then overrides them by mode, checking the monitored, update and new
     * cluster flags in that order; saveClusterDetails keeps only one of them set. The cluster
     * name, target name, address, port and version follow for every mode, and a summary of the
     * communication settings comes last.
     */
    private void prepareCoherenceClusterInfo(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        CoherenceProvRuntimeDataBean bean = getRuntimeDataBean(pageInfo);
        CoherenceClusterInfo clusterInfo = bean.getClusterInfo();

        request.setAttribute("showWkaMsg", 
                             Boolean.FALSE);
        request.setAttribute("updateNodesOption", 
                             Boolean.FALSE);

        request.setAttribute("displayTargetInfo", 
                             Boolean.FALSE);

        request.setAttribute("licenseMode", 
                         clusterInfo.getLicenseMode());
        // Add Cluster show attributes
        request.setAttribute("showClusterAddress",
                             Boolean.FALSE);
        request.setAttribute("showClusterPort",
                             Boolean.FALSE);

        request.setAttribute("disableAddButton",
                             Boolean.TRUE);


        // Puts this controller on the request so the page can fetch the FireAction getters.
        request.setAttribute("targetSelectionController", this);
        // To handle Add To Existing Cluster
        if(clusterInfo.getAddToMonitoredCluster()){
            request.setAttribute("createClusterOption", Boolean.FALSE);
            request.setAttribute("addNodesOption", Boolean.TRUE);
            request.setAttribute("addOrUpdateNodesOption", Boolean.TRUE);
            
            // Target details and the Add button appear only after a cluster target has been
            // chosen.
            if(clusterInfo.getTargetName() != null){
                
                request.setAttribute("displayTargetInfo", 
                                     Boolean.TRUE);
                
                request.setAttribute("disableAddButton",
                                     Boolean.FALSE);
            }
            request.setAttribute("addToMonitoredClusterChoice","ADD_TO_MONITORED_CLUSTER");
            request.setAttribute("renderNewNodes",Boolean.TRUE);
            request.setAttribute("renderCurrentNodes",Boolean.TRUE);

            
        } else if (clusterInfo.getUpdateNodes()) {
            request.setAttribute("createClusterOption", Boolean.FALSE);
            request.setAttribute("addOrUpdateNodesOption", Boolean.TRUE);
            
            if(clusterInfo.getTargetName() != null){
                
                request.setAttribute("displayTargetInfo", 
                                     Boolean.TRUE);
                
            }      
            
            request.setAttribute("renderNewNodes",Boolean.FALSE);
            request.setAttribute("renderCurrentNodes",Boolean.TRUE);
            request.setAttribute("updateNodesOption", 
                                 Boolean.TRUE);
            request.setAttribute("addNodesOption", Boolean.FALSE);
            request.setAttribute("updateNodesChoice", "UPDATE_NODES");
        }
        else if(clusterInfo.getAddToNewCluster()){
            request.setAttribute("createClusterOption", Boolean.TRUE);
            request.setAttribute("addNodesOption", Boolean.TRUE);
            request.setAttribute("addOrUpdateNodesOption", Boolean.FALSE);
            request.setAttribute("renderNewNodes",Boolean.TRUE);
            request.setAttribute("renderCurrentNodes",Boolean.FALSE);
            request.setAttribute("addToNewClusterChoice", "ADD_TO_NEW_CLUSTER");
            request.setAttribute("disableAddButton",Boolean.FALSE);
            
            // Multicast shows the address and port fields; otherwise, with well known addresses,
            // only the message is shown.
            if(clusterInfo.getMultiCast()){
                request.setAttribute("multicastSelectionChoice","MULTICAST_COMM");
                request.setAttribute("showClusterAddress",true);
                request.setAttribute("showClusterPort",true);
                request.setAttribute("showWkaMsg",Boolean.FALSE);
            } else if(clusterInfo.getWKAAddress()) {
                request.setAttribute("wkaSelectionChoice","WELL_KNOWN_ADDRESS");
                request.setAttribute("showWkaMsg",Boolean.TRUE);
            }
        }
        // Cluster Details table to be updated.
        request.setAttribute("clusterName", getStringNonNullValue(clusterInfo.getClusterName()));
        request.setAttribute("targetName", getStringNonNullValue(clusterInfo.getTargetName()));
        request.setAttribute("clusterAddress", getStringNonNullValue(clusterInfo.getClusterAddress()));
        request.setAttribute("clusterPort", getStringNonNullValue(clusterInfo.getClusterPort()));
        request.setAttribute("coherenceVersion", getStringNonNullValue(clusterInfo.getCoherenceVersion()));

        String clusterCommInfo = null;
        if(clusterInfo.getMultiCast()){
            if(clusterInfo.getClusterAddress() != null && clusterInfo.getClusterPort() != null){
                 clusterCommInfo = clusterInfo.getClusterAddress() + ":" + clusterInfo.getClusterPort();
            }
        } else {
            clusterCommInfo = "Well Known Address";
        }
        request.setAttribute("clusterCommInfo",clusterCommInfo);
    }
    
    /**
     * Sorting, paging and the two row selections are reported as non-destructive to the base
     * handler; every other event name, including null, is reported as destructive.
     */
    protected boolean isDestructiveEvent(String eventName) {
        if("sort".equals(eventName) || "goto".equals(eventName)
         || NEW_NODE_SEL_EVENT.equals(eventName)
         || EXISTING_NODE_SEL_EVENT.equals(eventName)
        ) {
         return false;
        } else {
         return true;
        }
    }
    /*
     * Prepare the table of new Coherence nodes
     *  
     */
    private void prepareNewCoherenceNodeTable(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        // When lookupTableDataSource finds a source registered under "nodeTable" it is reused as
        // is and the rows are not rebuilt from the node list.
        m_newNodesTableDataSource = lookupTableDataSource("nodeTable", pageInfo);
        CoherenceProvRuntimeDataBean bean = getRuntimeDataBean(pageInfo);
        List nodeDataList = bean.getCoherenceNodeList();
        if(m_newNodesTableDataSource != null) {
            request.setAttribute("nodeTable",m_newNodesTableDataSource);
            return;
        }
        List nodeList = prepareCoherenceNodeTable(nodeDataList, pageInfo);
        m_newNodesTableDataSource = new TableDataSource("nodeTable",nodeList);
        // Ten rows per page.
        m_newNodesTableDataSource.setBlockSize(10);
        request.setAttribute("nodeTable",m_newNodesTableDataSource);
        // Registering the new source lets later lookups find it instead of rebuilding.
        registerTableDataSource(pageInfo, m_newNodesTableDataSource);
    }
    
    /*
     * Prepare the table of the cluster's existing nodes
     */
    
    private void prepareCurrentCoherenceNodeTable(PageInfo pageInfo) throws Exception{
        HttpServletRequest request = pageInfo.getServletRequest();
        pageInfo.getServletRequest().getSession();
        // Looked up before the node check, so the field is updated even when the method returns
        // early.
        m_currentNodesTableDataSource = lookupTableDataSource("currentNodeTable", 
                                                              pageInfo);
        request.setAttribute("showMgmtNodeUpdateWarning", Boolean.FALSE);
        CoherenceProvRuntimeDataBean bean = getRuntimeDataBean(pageInfo);
        List nodeDataList = bean.getClusterInfo().getCurrentNodes(); 
        // Without current nodes no table attribute is set at all, and the management-node warning
        // stays off.
        if(nodeDataList == null || nodeDataList.size() == 0) {
            return;
        }
        // The warning shows only in update mode with at least one current node.
        if (bean.getClusterInfo().getUpdateNodes())
            request.setAttribute("showMgmtNodeUpdateWarning", Boolean.TRUE);
        if(m_currentNodesTableDataSource != null) {
            // The page reads this table from "currentNodesTableDataSource", not from the name it
            // is registered under.
            request.setAttribute("currentNodesTableDataSource",m_currentNodesTableDataSource);
            return;
        }
        List nodeList = prepareCoherenceNodeTable(nodeDataList, pageInfo);
        m_currentNodesTableDataSource = new TableDataSource("currentNodeTable",nodeList);
        m_currentNodesTableDataSource.setBlockSize(10);

        request.setAttribute("currentNodesTableDataSource",m_currentNodesTableDataSource);
        registerTableDataSource(pageInfo, m_currentNodesTableDataSource);
    }
    
    /**
     * Turns each CoherenceNodeInfo into a row map for the table, in list order. A null list gives
     * an empty list. Rows carry selection, enablement, display fields, install and runtime
     * settings, and a remove URL for that node.
     */
    private List prepareCoherenceNodeTable(List nodeDataList, PageInfo pageInfo) {
        List nodeList = new ArrayList();
        if (nodeDataList == null)
            return nodeList;

        String url = null;
        // One params map is reused for all rows; nodeName is overwritten before each URL is built,
        // so each row's URL carries its own node name with the REMOVE_NODE event.
        Map params = new HashMap();
        params.put("event", "REMOVE_NODE");
        
        for (int i = 0; i < nodeDataList.size(); i++) {
            CoherenceNodeInfo info = (CoherenceNodeInfo)nodeDataList.get(i);
            Map node = new HashMap();
            nodeList.add(node);
            if(info.getSelectedForUpdate()){
                node.put("selected",Boolean.TRUE);
            } else {
                node.put("selected",Boolean.FALSE);
            }
            
            // Rows whose host is not EM managed are disabled.
            if(info.getHostEMManaged()) {
                node.put("disableCurrentNode", Boolean.FALSE);
            }
            else {
                node.put("disableCurrentNode", Boolean.TRUE);
            }
            node.put("nodeName", info.getNodeName());
            node.put("hostName", info.getHostName());
            node.put("statusHA", info.getStatusHA());
            // A non-blank JMX remote port marks a management node, shown with a "* " prefix before
            // its display name.
            if (info.getJmxRemotePort() != null && info.getJmxRemotePort().trim().length() > 0){
                node.put("NodeDisplayName", "* "+ info.getNodeDisplayName());
            }else{
                node.put("NodeDisplayName", info.getNodeDisplayName());                
            }
            if(info.getNodeDetailsLink() != null) {
                node.put("NodeLink",info.getNodeDetailsLink().getDestination());
            }
            if(info.getCoherenceHome() != null) {
                node.put("coherenceHome",info.getCoherenceHome());
                String cohHome = info.getCoherenceHome();
                int index = cohHome.lastIndexOf(CoherenceUtil.getFileSeparator(cohHome));
                // Before validation, a node without an install directory shows one derived from
                // Coherence home by cutting at the last separator, so "/u01/app/coherence" shows
                // "/u01/app"; after validation, or when a directory is set, only a non-blank
                // stored directory is shown.
                if(info.getInstallDir() == null &&
                        !m_validDataCalled) {
                    if(index != -1) {
                        node.put("installDir", cohHome.substring(0, index));
                    }
                }
                else {
                    if(info.getInstallDir() != null &&
                            info.getInstallDir().trim().length() > 0) {
                        node.put("installDir",info.getInstallDir());
                    }
                }
                
            }
            if(info.getStartScript() != null) {
                node.put("startScript",info.getStartScript());
            }
            if(info.getRackName() != null) {
                node.put("rackName",info.getRackName());
            }
            node.put("machineName",info.getMachineName());
            node.put("trashIcon", "/em/images/deleteicon_enabled.gif");
            params.put("nodeName", info.getNodeName());
            url = URLUtil.getURL(TARGET_SELECTION_PAGE_PATH, params);
            node.put("removeUrl", url);
        }
        return nodeList;
    }

    protected String getPageWizardHeader(PageInfo pageInfo) {
        return getCoherenceProvRB(pageInfo).getString("TARGET_SELECTION_HEADER");
    }
    
    /**
     * Saves the form, then removes the first new node whose name matches the posted "nodeName";
     * current nodes of the cluster are never removed here. A missing name or an empty list does
     * nothing.
     */
    private void handleRemoveNode(PageInfo pageInfo) {
        
        saveClusterDetails(pageInfo);
        
        HttpServletRequest request = pageInfo.getServletRequest();
        CoherenceNodeInfo info = null;
        CoherenceProvRuntimeDataBean bean = getRuntimeDataBean(pageInfo);
        List nodeDataList = bean.getCoherenceNodeList(); 
        int nodeCount = nodeDataList.size();
        
        String nodeName = request.getParameter("nodeName");
        if(nodeName == null || nodeCount <= 0) {
            return;
        }
        
        LOGGER.debug("Removing node: "+nodeName);
        for(int i=0;i<nodeCount;i++) {
            info = (CoherenceNodeInfo)nodeDataList.get(i);
            if(info.getNodeName().equals(nodeName)) {
                // Returning right after the removal keeps the index loop from running past the now
                // shorter list.
                nodeDataList.remove(info);
                return;
            }
        }
    }
    
    
    /**
     * Returns the node list stored under "cmpDataBean" in the body of the inter-page message, or
     * null when there is no message or no body.
     */
    private List getComponentData(HttpServletRequest request) {
        InterPageMessage interPageMsg = MessageManager.consumeMessage(request);      
        if(interPageMsg == null) {
            LOGGER.debug("InterPageMessage is null");
            return null;
        }
        Map map = (Map)interPageMsg.getBody();
        if(map == null) {
            LOGGER.debug("Message body is null");
            return null;
        }
        return (List) map.get("cmpDataBean");
    }
    
    /**
     * Merges the node data returned by the add-node page into the new-node list: a node whose name
     * is already there is updated, otherwise a new one is built, and addCoherenceNode is called
     * for both. Each node is handled in its own try, so a failure adds one error under the target
     * sub header and the rest are still processed. Nothing happens when no data came back.
     */
    private void handleReturnFromAddNodePage(PageInfo pageInfo) throws Exception {
        HttpServletRequest request = pageInfo.getServletRequest();
        CoherenceProvRuntimeDataBean dataBean = null;
        List nodeDataList = null;
        CoherenceProvComponentTableBean compBean = (CoherenceProvComponentTableBean)request.getSession().getAttribute("compTableBean");
        
       
            nodeDataList = getComponentData(request);
            dataBean = getRuntimeDataBean(pageInfo);
        
        String errorHeader = null;
        if(nodeDataList != null) {
            for(int i=0;i<nodeDataList.size();i++) {
                try {
                    CoherenceNodeInfo nodeData = (CoherenceNodeInfo)nodeDataList.get(i);
                    if(nodeData != null) {
                        String nodeName = nodeData.getNodeName();
                        CoherenceNodeInfo nodeInfo = dataBean.getCoherenceNodeInfo(nodeName);
                        // The lookup uses the returned node's name, so a node whose name was
                        // changed on the add-node page is treated as a new node.
                        if(nodeInfo == null) {
                            nodeInfo = new CoherenceNodeInfo();
                        }
                        nodeInfo.setHostName(nodeData.getHostName());
                        nodeInfo.setNodeName(nodeData.getNodeName());
                        nodeInfo.setUseBulkOperationsMBean(nodeData.getUseBulkOperationsMBean());
                        nodeInfo.setIsPrimaryManagementNode(nodeData.getIsPrimaryManagementNode());
                        nodeInfo.setStartNodeOnlyNoCopyingBinaries(nodeData.getStartNodeOnlyNoCopyingBinaries());
                        nodeInfo.setIsManagementNode(nodeData.getIsManagementNode());
                        
                        // topology details
                        nodeInfo.setSiteName(nodeData.getSiteName());
                        nodeInfo.setRackName(nodeData.getRackName());
                        String machineName = nodeData.getMachineName();
                        // A blank machine name falls back to the host name.
                        if(machineName == null || machineName.trim().length() == 0) {
                            nodeInfo.setMachineName(nodeData.getHostName());
                        }
                        else {
                            nodeInfo.setMachineName(machineName);
                        }
                        
                        // jam console details
                        nodeInfo.setJamConsoleHost(nodeData.getJamConsoleHost());
                        nodeInfo.setJamConsolePort(nodeData.getJamConsolePort());
                        
                        // Role and process names.
                        nodeInfo.setRoleName(nodeData.getRoleName());
                        nodeInfo.setWKAAddresses(nodeData.getWKAAddresses());
                        nodeInfo.setProcessName(nodeData.getProcessName());
                        
                        // JMX details
                        nodeInfo.setJmxRemotePort(nodeData.getJmxRemotePort());
                        nodeInfo.setJmxUserName(nodeData.getJmxUserName());
                        nodeInfo.setJmxPassword(nodeData.getJmxPassword());
                        
                        // Unicast details
                        nodeInfo.setUnicastAddress(nodeData.getUnicastAddress());
                        nodeInfo.setUnicastPort(nodeData.getUnicastPort());

                        // Runtime Details.
                        nodeInfo.setCoherenceHome(nodeData.getCoherenceHome());
                        nodeInfo.setInstallDir(nodeData.getInstallDir());
                        nodeInfo.setStartScript(nodeData.getStartScript());
                        dataBean.addCoherenceNode(nodeInfo);
                    }
                }catch(Exception e) {
                    if(errorHeader == null) {
                        errorHeader = getCoherenceProvRB(pageInfo).getString("TARGET_SUB_HEADER");
                    }
                    addErrorMessageElement(pageInfo, errorHeader, e.getMessage());
                }
            }
        }
    }

    /**
     * Saves the form, then, for a valid row of the new-node table, records the selected index,
     * enables the edit and copy buttons, stores the node name in the session and puts a component
     * bean for that node on the request and session. A negative index means no row is selected and
     * nothing else is set.
     */
    private void handleNewNodeSelectedEvent(PageInfo pageInfo){
        saveClusterDetails(pageInfo);
        HttpServletRequest request      = pageInfo.getServletRequest();
        String reqKey = "nodeTable";
        ServletRequestDataSet dataSet   = new ServletRequestDataSet(request, reqKey);
        int row                         = SingleSelectionBean.getSelectedIndex(dataSet);
        CoherenceProvRuntimeDataBean bean           = getRuntimeDataBean(pageInfo);
        String strRetURL                            = null;
        if(row >= 0) {
            request.setAttribute("newNodeSelectedIndex", row);
            CoherenceNodeInfo selectedNodeInfo = bean.getCoherenceNodeInfo(row);
            if(selectedNodeInfo != null) {
                request.setAttribute("disableEditButton", false);
                request.setAttribute("disableCopyFromButton", false);
                CoherenceProvComponentTableBean cmpBean = new CoherenceProvComponentTableBean(request);
                cmpBean.setCallBackEvent("returnFromCompSelect");
                cmpBean.setReturnURL("coherenceprov/coherenceProvTargetSel");
                String selectedNodeName = selectedNodeInfo.getNodeName();
                cmpBean.setSelectedNodeName(selectedNodeName);
                request.getSession().setAttribute("nodeName", selectedNodeName);
                strRetURL = SelComponentUtil.getSelCompURL(cmpBean, request);
                request.setAttribute("compTableBean", cmpBean);
                request.getSession().setAttribute("compTableBean", cmpBean);
                strRetURL = strRetURL.replaceAll("provcommon/selcompsftlib/selComponent", "coherenceprov/coherenceProvAddNode");
            }
        }
    }

    /**
     * Same as the new-node selection but for the current-node table: only the copy button is
     * enabled, and the session mode and bean mode are set for copying from this node.
     */
    private void handleExistingNodeSelectedEvent(PageInfo pageInfo){
        saveClusterDetails(pageInfo);
        HttpServletRequest request = pageInfo.getServletRequest();
        String reqKey = "currentNodeTable";
        ServletRequestDataSet dataSet = new ServletRequestDataSet(request,reqKey);
        int row = SingleSelectionBean.getSelectedIndex(dataSet);
        CoherenceProvRuntimeDataBean bean = getRuntimeDataBean(pageInfo);
        String strRetURL = null;
        if(row >= 0) {
            request.setAttribute("currNodeSelectedIndex", row);
            CoherenceNodeInfo selectedNodeInfo = bean.getCurrentCoherenceNodeInfo(row);
            if(selectedNodeInfo != null) {
                request.setAttribute("disableCurrentNodeCopyFromButton", false);
                CoherenceProvComponentTableBean cmpBean = new CoherenceProvComponentTableBean(request);
                cmpBean.setCallBackEvent("returnFromCompSelect");
                cmpBean.setReturnURL("coherenceprov/coherenceProvTargetSel");
                String selectedNodeName = selectedNodeInfo.getNodeName();
                request.getSession().setAttribute("nodeName", selectedNodeName);
                cmpBean.setSelectedNodeName(selectedNodeName);
                request.getSession().setAttribute("nodeMode", "COPY_FROM_NODE");
                cmpBean.setMode("COPY_FROM_MODE");
                request.setAttribute("compTableBean", cmpBean);
                request.getSession().setAttribute("compTableBean", cmpBean);
                strRetURL = SelComponentUtil.getSelCompURL(cmpBean, request);
                strRetURL = strRetURL.replaceAll("provcommon/selcompsftlib/selComponent","coherenceprov/coherenceProvAddNode");
            }
        }
    }

    /**
     * Saves the form and builds a component bean in ADD_MODE with no selected node; the generic
     * component page path in the returned URL is swapped for the add-node page. The bean is kept
     * in the request and session.
     */
    private String handleAddNodeLaunch(PageInfo pageInfo, String event) {
        saveClusterDetails(pageInfo);
        HttpServletRequest request = pageInfo.getServletRequest();
        CoherenceProvComponentTableBean cmpBean = new CoherenceProvComponentTableBean(request);
        cmpBean.setCallBackEvent("returnFromCompSelect");
        cmpBean.setReturnURL("coherenceprov/coherenceProvTargetSel");
        cmpBean.setMode("ADD_MODE");
        request.setAttribute("compTableBean", cmpBean);
        request.getSession().setAttribute("compTableBean", cmpBean);
        String strRetURL = SelComponentUtil.getSelCompURL(cmpBean, request);
        // replaceAll reads its first argument as a regular expression; this path has no
        // metacharacters, so it matches literally.
        strRetURL = strRetURL.replaceAll("provcommon/selcompsftlib/selComponent", "coherenceprov/coherenceProvAddNode");
        LOGGER.debug("Component Page URL:"+strRetURL);
        return strRetURL;
    }   
    
    /**
     * Returns null when no row of the new-node table is selected or the row has no node, and
     * handleEvent then returns null; otherwise it records the node name and the EDIT_NODE mode in
     * the session and returns the add-node URL in EDIT_MODE.
     */
    private String handleEditNodeLaunch(PageInfo pageInfo, String event) {
        saveClusterDetails(pageInfo);
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "nodeTable");
        int row = SingleSelectionBean.getSelectedIndex(dataSet);
        CoherenceProvRuntimeDataBean bean = getRuntimeDataBean(pageInfo);
        String strRetURL = null;
        if(row >= 0) {
            CoherenceNodeInfo selectedNodeInfo = bean.getCoherenceNodeInfo(row);
            if(selectedNodeInfo != null) {
                CoherenceProvComponentTableBean cmpBean = new CoherenceProvComponentTableBean(request);
                cmpBean.setCallBackEvent("returnFromCompSelect");
                cmpBean.setReturnURL("coherenceprov/coherenceProvTargetSel");
                String selectedNodeName = selectedNodeInfo.getNodeName();
                cmpBean.setSelectedNodeName(selectedNodeName);
                request.getSession().setAttribute("nodeName", selectedNodeName);
                request.getSession().setAttribute("nodeMode", "EDIT_NODE");
                cmpBean.setMode("EDIT_MODE");
                strRetURL = SelComponentUtil.getSelCompURL(cmpBean, request);
                request.setAttribute("compTableBean", cmpBean);
                request.getSession().setAttribute("compTableBean", cmpBean);
                strRetURL = strRetURL.replaceAll("provcommon/selcompsftlib/selComponent","coherenceprov/coherenceProvAddNode");
            }
        }
        LOGGER.debug("Component Page URL:"+strRetURL);
        return strRetURL;
    }   

    /**
     * Reads the selection from "currentNodeTable" for COPY_FROM_CURRENT_NODE and from "nodeTable"
     * otherwise, and takes the node from the matching list. Returns null when nothing is selected;
     * otherwise the add-node URL in COPY_FROM_MODE.
     */
    private String handleCopyFromNodeLaunch(PageInfo pageInfo, String event) {
        saveClusterDetails(pageInfo);
        HttpServletRequest request = pageInfo.getServletRequest();
        String reqKey = "nodeTable";
        if("COPY_FROM_CURRENT_NODE".equals(event)) {
            reqKey = "currentNodeTable";
        }
        ServletRequestDataSet dataSet = new ServletRequestDataSet(request, reqKey);
        int row = SingleSelectionBean.getSelectedIndex(dataSet);
        CoherenceProvRuntimeDataBean bean = getRuntimeDataBean(pageInfo);
        String strRetURL = null;
        if(row >= 0) {
           CoherenceNodeInfo selectedNodeInfo = null;
            if("COPY_FROM_CURRENT_NODE".equals(event)) {
               selectedNodeInfo = bean.getCurrentCoherenceNodeInfo(row);
            }else {
               selectedNodeInfo = bean.getCoherenceNodeInfo(row);
            }
            if(selectedNodeInfo != null) {
                CoherenceProvComponentTableBean cmpBean = new CoherenceProvComponentTableBean(request);
                cmpBean.setCallBackEvent("returnFromCompSelect");
                cmpBean.setReturnURL("coherenceprov/coherenceProvTargetSel");
                String selectedNodeName = selectedNodeInfo.getNodeName();
                request.getSession().setAttribute("nodeName", selectedNodeName);
                request.getSession().setAttribute("nodeMode", "COPY_FROM_NODE");
                cmpBean.setSelectedNodeName(selectedNodeName);
                cmpBean.setMode("COPY_FROM_MODE");
                request.setAttribute("compTableBean", cmpBean);
                request.getSession().setAttribute("compTableBean", cmpBean);
                strRetURL = SelComponentUtil.getSelCompURL(cmpBean, request);
                strRetURL = strRetURL.replaceAll("provcommon/selcompsftlib/selComponent","coherenceprov/coherenceProvAddNode");
            }
        }
        LOGGER.debug("Component Page URL:"+strRetURL);
        return strRetURL;
    }   
    
    /**
     * Points the page's help link at its help topic.
     */
    protected void initializeHelpTopicLink(HttpServletRequest request) {
        setHelpTopic(request, "paf_cs_coherence_target_page");
    }
    
    
}
