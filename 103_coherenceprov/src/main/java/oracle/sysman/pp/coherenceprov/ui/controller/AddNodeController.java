/*
 * Runs the page that adds, edits or copies a Coherence node. handleEvent first reacts to a
 * nodeMode parameter by preparing the shared component table bean, then dispatches the posted
 * event. prepareData builds the form from a temporary CoherenceNodeInfo kept on that session bean,
 * creating and seeding it on first display, while the partial-submit handlers copy form values
 * into the same node through saveNodeDetails. On select, getNodeDetails validates every field, may
 * expand one entry into several numbered nodes, and returns the list to the calling page in an
 * inter-page message. The edit and copy flags and the edited node's name are instance fields that
 * prepareData sets and later validation reads.
 */
package oracle.sysman.pp.coherenceprov.ui.controller;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.action.FireAction;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentData;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentTableBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.util.SelComponentUtil;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.ias.coherence.CoherenceUtil;
import oracle.sysman.pp.coherenceprov.ui.CoherenceProvComponentTableBean;
import oracle.sysman.pp.coherenceprov.ui.CoherenceProvRuntimeDataBean;
import oracle.sysman.pp.coherenceprov.ui.model.CoherenceClusterInfo;
import oracle.sysman.pp.coherenceprov.ui.model.CoherenceNodeInfo;
import oracle.sysman.pp.coherenceprov.util.CoherenceProvDAO;

import org.apache.log4j.Category;

/**
 * Form values, runtime cluster data, the resource bundle and error display all come from the base
 * handler through getProperty, getRuntimeDataBean, getCoherenceProvRB and addErrorMessageElement.
 */
public class AddNodeController extends CoherenceProvBasePageHandler {
	
	/**
	 * Request attribute under which getPageHeader publishes the chosen header text.
	 */
	private static final String PAGE_HEADER = "pageHeader";
	
	/**
	 * Event names carried by the partial-submit FireActions below; handleEvent matches the host
	 * name, node count and management node names, and any other event goes to the base handler.
	 */
	private static final String NO_OF_NODES_SELECTED_EVENT = "noOfNodesSelectedFireAction"; 
	
	private static final String HOST_NAME_SELECTED_EVENT = "hostNameSelectedFireAction";
	
	private static final String USE_PREF_CRED_EVENT = "usePrefCredFireAction"; 
	
	private static final String OVERRIDE_PREF_CRED_EVENT = "overridePrefCredFireAction"; 
	
	private static final String MGMT_NODE_EVENT = "mgmtNodeEvent"; 
	
	/**
	 * Category is the log4j 1.x logger type; only debug and error output is written here.
	 */
	private static final Category LOGGER = Category.getInstance(AddNodeController.class);
	
	/**
	 * Set by prepareData when the bean is in edit mode; getPageHeader, saveNodeDetails,
	 * getNodeDetails and isDuplicateJMXPort read it to switch the header, keep the node name fixed
	 * and exclude the edited node from duplicate checks.
	 */
	private boolean m_isEditMode;
	
	/**
	 * Set by prepareData alongside the edit flag to mirror copy mode for the current display.
	 */
	private boolean m_isCopyMode;
	
	/**
	 * Name of the node under edit, captured in prepareData; getNodeDetails falls back to it when
	 * no name is posted, and isDuplicateJMXPort uses it to skip that node's own entry.
	 */
	private String m_editNodeName;
	
	/**
	 * Matches one or more comma-separated host:port entries, with optional spaces around the
	 * commas; a host is word characters optionally joined by single dots and the port is one or
	 * more digits, so "node1.local:8088, node2:8089" matches while a host containing a hyphen, or
	 * an entry without a port, does not.
	 */
	private static final String WKA_REGEX = "((\\w(\\.?\\w)*?):\\d+{1})(\\s*,\\s*(\\w(\\.?\\w)*?):\\d+{1})*";

	/**
	 * Entry point for every request: the nodeMode launch step runs before the event is dispatched,
	 * so any handler that follows already finds the component bean in the session.
	 */
	@Override
	protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException {
		   
		PageForward pageForward = null;
        HttpServletRequest request = pageInfo.getServletRequest();
         
        // Null when the page is shown without a submit; that case drops through to the base
        // handler.
        String event = request.getParameter("event");
        
        String mode = request.getParameter("nodeMode");
  
        // Only the three exact strings are recognised; any other nodeMode value leaves the
        // existing bean untouched.
        if (mode != null && mode.equals("ADD_NODE")) {
        	handleAddNodeLaunch(pageInfo);
        } else if (mode != null && mode.equals("EDIT_NODE")) {
        	handleEditNodeLaunch(pageInfo);
        } else if (mode != null && mode.equals("COPY_FROM_NODE")) {
        	handleCopyFromNodeLaunch(pageInfo);
        }
  
        LOGGER.debug("Processing event: " + event);
        // Each recognised event returns its own forward; the partial-submit handlers return null.
        try {
			if (event != null && event.equals("select")) {
				pageForward = handleSelectEvent(pageInfo);			
			} 
			else if (event != null && event.equals("cancel")) {
				pageForward = handleCancelEvent(pageInfo);			
			}
			else if (event != null && event.equals(HOST_NAME_SELECTED_EVENT)) {
				pageForward = handleHostNameSelectedEvent(pageInfo);			
			}
			else if (event != null && event.equals(NO_OF_NODES_SELECTED_EVENT)) {
				pageForward = handleNoOfNodesSelectedEvent(pageInfo);			
			}
			else if (event != null && event.equals(MGMT_NODE_EVENT)) {
				pageForward = handleMgmtNodeEvent(pageInfo);			
			} 
			else {
				 // Covers cancel-free, unmatched and absent events, including the
				 // preferred-credential events.
				 pageForward = super.handleEvent(pageInfo);
			}
        } catch (Exception ex) {
        	// Any exception from a handler is logged here and the method returns whatever forward
        	// was set before the failure, usually null.
        	LOGGER.error("Unexcepted Error Occured:" + ex.getCause(), ex);
        }
        return pageForward;
        
	}
	
	/**
	 * Prepares the bean for a new node: nodeMode ADD_NODE in the session pairs with bean mode
	 * ADD_MODE, and the callback event and return URL tell handleSelectEvent where to send the
	 * result.
	 */
	private void handleAddNodeLaunch(PageInfo pageInfo) {
		
		HttpServletRequest request = pageInfo.getServletRequest();
        
        //Get Component selection bean
        CoherenceProvComponentTableBean cmpBean = 
        	(CoherenceProvComponentTableBean)getComponentTableBean(pageInfo); 
                
        // prepareData reads this session value when the bean mode alone cannot give the node name.
        request.getSession().setAttribute("nodeMode", "ADD_NODE");
               
        //Set the mode
        cmpBean.setMode("ADD_MODE");        	    	            
        
        //Set the call back event
        cmpBean.setCallBackEvent("returnFromCompSelect");
        
        //Set return page URL
        cmpBean.setReturnURL("coherenceprov/coherenceProvTargetSel");
        
        //Add bean to request
        request.setAttribute("compTableBean",cmpBean);
        // Stored in both scopes: the request copy serves the current render, the session copy is
        // what later posts look up.
        request.getSession().setAttribute("compTableBean",cmpBean);
        
	}
	
	/**
	 * Same set-up as the add launch, but EDIT_NODE/EDIT_MODE make prepareData seed the form from
	 * an existing node and lock its name.
	 */
	private void handleEditNodeLaunch(PageInfo pageInfo) {
		
		HttpServletRequest request = pageInfo.getServletRequest();
        
        //Get Component selection bean
        CoherenceProvComponentTableBean cmpBean = 
        	(CoherenceProvComponentTableBean)getComponentTableBean(pageInfo); 
     
        //Set the call back event
        cmpBean.setCallBackEvent("returnFromCompSelect");
        
        //Set return page URL
        cmpBean.setReturnURL("coherenceprov/coherenceProvTargetSel");
        
        request.getSession().setAttribute("nodeMode", "EDIT_NODE");
        
        //Set the mode
        cmpBean.setMode("EDIT_MODE"); 
        
        //Add bean to request
        request.setAttribute("compTableBean",cmpBean);
        request.getSession().setAttribute("compTableBean",cmpBean);
        
	}
	
	/**
	 * Same set-up again, with COPY_FROM_NODE/COPY_FROM_MODE so prepareData seeds from an existing
	 * node but blanks the name and JMX port.
	 */
	private void handleCopyFromNodeLaunch(PageInfo pageInfo) {
		
		HttpServletRequest request = pageInfo.getServletRequest();
        
        //Get Component selection bean
        CoherenceProvComponentTableBean cmpBean = 
        	(CoherenceProvComponentTableBean)getComponentTableBean(pageInfo); 
    
        //Set the call back event
        cmpBean.setCallBackEvent("returnFromCompSelect");
        
        //Set return page URL
        cmpBean.setReturnURL("coherenceprov/coherenceProvTargetSel");
        
        //Set mode
        request.getSession().setAttribute("nodeMode", "COPY_FROM_NODE");
        
        //Set the mode
        cmpBean.setMode("COPY_FROM_MODE");
        
        //Add bean to request
        request.setAttribute("compTableBean",cmpBean);
        request.getSession().setAttribute("compTableBean",cmpBean);
        
	}

	/**
	 * Public getters so the page, which receives this controller as the addNodeController request
	 * attribute, can bind partial submits that post back with the matching event name.
	 */
	public FireAction getHostNameSelectedFireAction() {
		return new FireAction(HOST_NAME_SELECTED_EVENT, true);
	}
	
	public FireAction getNoOfNodesSelectedFireAction() {
		return new FireAction(NO_OF_NODES_SELECTED_EVENT, true);
	}
	
	public FireAction getUsePrefCredFireAction() {
		return new FireAction(USE_PREF_CRED_EVENT, true);
	}
	
	public FireAction getOverridePrefCredFireAction() {
		return new FireAction(OVERRIDE_PREF_CRED_EVENT, true);
	}
	
	public FireAction getIsMgmtNodeFireAction() {
		return new FireAction(MGMT_NODE_EVENT, true);
	}
	
	/**
	 * Finds the bean in priority order: the body of a pending inter-page message, then the session
	 * copy, then a new CoherenceProvComponentTableBean built from the request.
	 */
	protected static ComponentTableBean getComponentTableBean(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session =  request.getSession();		
        // Taking the message here means a bean returned from another page wins over a stale
        // session copy.
        InterPageMessage ipMsg = MessageManager.consumeMessage(request);
        
        ComponentTableBean bean = null;
        if (ipMsg != null) {
        	bean = (ComponentTableBean)ipMsg.getBody();        	
        }
        else {
        	bean = (ComponentTableBean)session.getAttribute("compTableBean");
        }
        // Covers both a message without a bean body and an empty session.
        if (bean == null) {
        	bean = new CoherenceProvComponentTableBean(request);
        }
       
        //Need to add the compTableBean to request since this bean 
        //is out side the scope of controller    
        request.setAttribute("compTableBean",bean); 
        
        return bean;
	}
	
	/**
	 * Builds every request attribute the page needs from the temporary node on the session bean,
	 * resolving the mode, seeding the node on first display and applying add-mode defaults.
	 */
	@Override
	protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException {
		
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session =  request.getSession();
		
		// Only the session is checked first; getComponentTableBean is called only when nothing is
		// stored yet.
		CoherenceProvComponentTableBean bean =  
			(CoherenceProvComponentTableBean)request.getSession().getAttribute("compTableBean");
		
		if (bean != null)
			LOGGER.debug("Preparing data : " + bean.getMode());
		
		//if the bean is not in the session yet, create one and add it to request and session
		if (bean == null ) {
			LOGGER.debug("bean is null, create new bean");
			
			// getComponentTableBean has already put the bean on the request; the session copy
			// below lets later posts find it.
			bean = (CoherenceProvComponentTableBean)getComponentTableBean(pageInfo);
		 	
	        //Need to add the compTableBean to request since this bean 
	        //is out side the scope of controller    
	        request.setAttribute("compTableBean", bean);
	        session.setAttribute("compTableBean",bean);	         
		}
		
		//Set return URL
		bean.setReturnURL("coherenceprov/coherenceProvTargetSel");
		
		CoherenceProvRuntimeDataBean runtimeDataBean = getRuntimeDataBean(pageInfo);
		CoherenceClusterInfo clusterInfo = runtimeDataBean.getClusterInfo();
		
		// Two complementary flags, so exactly one of them is true for any bean mode.
		request.setAttribute("addOrCopyMode", !"EDIT_MODE".equals(bean.getMode()));
		request.setAttribute("editMode", "EDIT_MODE".equals(bean.getMode()));		

		boolean copyFromMode = false;
		boolean editMode = false;
		String nodeName = null;
		
		LOGGER.debug("Preparing data ..." + bean.getMode());
		LOGGER.debug("selected node name........." + bean.getSelectedNodeName());
		
		// Edit and copy modes take the node name from the bean's selected node; add mode leaves it
		// null.
		if ("EDIT_MODE".equals(bean.getMode())) {
			nodeName = bean.getSelectedNodeName();
			editMode = true;
		} else if ("COPY_FROM_MODE".equals(bean.getMode())) {
			nodeName = bean.getSelectedNodeName();
			copyFromMode = true;
		}		 
		
		// Fallback for non-add modes with no selected node: the name comes from the session, then
		// from the posted nodeName, and the mode flags from the session nodeMode set at launch.
		if (nodeName == null && !"ADD_MODE".equals(bean.getMode())) {
			nodeName = (String)request.getSession().getAttribute("nodeName");
			if (nodeName == null)
				nodeName =  getProperty(pageInfo, "nodeName");
			
			String nodeMode = (String)request.getSession().getAttribute("nodeMode");		
			LOGGER.debug("nodeMode.........." + nodeMode);
		
			if (nodeMode != null) {
				if (nodeMode.equals("COPY_FROM_NODE")) {				
					copyFromMode = true;
				} 
				
				if (nodeMode.equals("EDIT_NODE")) {
					editMode = true;
				} 
			} 
		} 
		
		// Stored in fields because getPageHeader and the later validation run as separate calls
		// and need the same mode.
		if (editMode) {
			m_isEditMode = true;			
			m_editNodeName = nodeName;
		} else {
			m_isEditMode = false;
		}
		
		if (copyFromMode) {
			m_isCopyMode = true;
		} else {
			m_isCopyMode = false;
		}
		
		
        //Get all the host names that are valid
        List allHosts = CoherenceProvDAO.getHostNames(request);
        // Stays empty when no host is returned, so the host field then shows an empty value.
        String firstHostName = "";
        if (allHosts.size() > 0)
        	firstHostName = (String)allHosts.get(0);
        // Each host becomes a map with identical optionTxt and optionVal, the shape the page's
        // choice list reads.
        List hostNamesList = new ArrayList();
        for (int i=0; i<allHosts.size(); i++) {
        	Map host = new HashMap();
        	String hostName = (String)allHosts.get(i);
        	host.put("optionTxt",hostName);
        	host.put("optionVal",hostName);
        	hostNamesList.add(host);        	
        }
        request.setAttribute("hostNamesList", hostNamesList);
        request.setAttribute("addNodeController", this);
        
	    //get the temporary node from comp bean
	     CoherenceNodeInfo info = null;	    
	     // The temporary node lives on the session bean, so values saved by earlier partial
	     // submits survive until select or cancel clears it.
	     info = bean.getNewCoherenceNode();
	     LOGGER.debug("get the temporary node from comp bean:  " + info);
	     if (info != null)
	    	LOGGER.debug("node details saved...." + info.getNodeDetailsSaved());
	    
	     // have it created
	     if (info == null) {
	    	LOGGER.debug("create new CoherenceNodeInfo and set it");
	    	// First display only: the new node is stored on the bean at once, and in edit or copy
	    	// mode filled from the existing node with the same name.
	    	info = new CoherenceNodeInfo();
	    	bean.setNewCoherenceNode(info);
	    	if (editMode || copyFromMode) {
	    		LOGGER.debug("existing node name...." + nodeName);
	    		CoherenceNodeInfo existingNode = runtimeDataBean.getCoherenceNodeInfo(nodeName);
	    		
	    		LOGGER.debug("copy to existingNode............");
	    		copyNodes(existingNode, info);
	    		
	    		// The field copy leaves the unicast port out, so edit mode restores it here while
	    		// copy mode keeps it empty for the new node.
	    		if (editMode) {
	    			//unicast port stays the same in edit mode
	    			info.setUnicastPort(existingNode.getUnicastPort());
	    		} 
	    	}
	     }	
	     
	     // The node count field is hidden in edit mode, because an existing node is changed one at
	     // a time.
	     if (editMode) {
	    	 request.setAttribute("showNoOfNodes", Boolean.FALSE);
	     } else {
	    	 request.setAttribute("showNoOfNodes", Boolean.TRUE);
	     }
	     
	     // A node with no host yet is shown with the first host in the list.
	     String hostName = info.getHostName(); 
	     //use the first host name 
	     if (hostName == null)
	    	 hostName = firstHostName;	     
	     
         request.setAttribute("hostName", getStringNonNullValue(hostName));
                
         // A copy that has not been saved shows an empty name, JMX port and no primary flag, so
         // the copy cannot reuse the original's identity; once saveNodeDetails has run, the stored
         // values are shown instead.
         if (copyFromMode && info.getNodeDetailsSaved() == false) {
        	 request.setAttribute("nodeName", "");
        	 request.setAttribute("jmxRemotePort", ""); 
        	 request.setAttribute("isPrimaryManagementNode", Boolean.FALSE);
         } else {
        	 request.setAttribute("nodeName", getStringNonNullValue(info.getNodeName()));
             request.setAttribute("jmxRemotePort", getStringNonNullValue(info.getJmxRemotePort()));
             request.setAttribute("isPrimaryManagementNode", info.getIsPrimaryManagementNode());
         }

         // The node name field is locked only while editing; saveNodeDetails also ignores a posted
         // name in that mode.
         if (editMode) {
        	 request.setAttribute("disableNodeName", true);
         } else { 
        	 request.setAttribute("disableNodeName", false);
         }
         
         // Defaults for a fresh add only: binaries are copied when the runtime component list has
         // entries, otherwise the node only starts; one node and bulk operations on. For example,
         // an empty component list sets start-only to true.
         if (!editMode && !copyFromMode && !info.getNodeDetailsSaved()) {
        	 List compList = runtimeDataBean.getCoherenceComponentList();
        	 if (compList != null && compList.size() > 0) {
        		 info.setStartNodeOnlyNoCopyingBinaries(false);
        	 } else {
        		 info.setStartNodeOnlyNoCopyingBinaries(true);        		 
        	 }
        	 
        	 //default of # of instances
        	 info.setNoOfNodes("1");
        	 info.setUseBulkOperationsMBean(true);
        	 request.setAttribute("useBulkOperationsMBean", info.getUseBulkOperationsMBean());
        }
         
         request.setAttribute("noOfNodes", getStringNonNullValue(info.getNoOfNodes()));
         // Twenty or more requested nodes turns the warning on, so "25" shows it and "5" hides it.
         int nodesInt = parseInt(info.getNoOfNodes(), -1);
         if (nodesInt >= 20) {
        	 request.setAttribute("showNoOfNodesWarnMsg", Boolean.TRUE);
         } else {
        	 request.setAttribute("showNoOfNodesWarnMsg", Boolean.FALSE);
         }
         
         request.setAttribute("jamConsoleHost", getStringNonNullValue(info.getJamConsoleHost()));
         request.setAttribute("jamConsolePort", getStringNonNullValue(info.getJamConsolePort()));
         request.setAttribute("startNodeOnlyNoCopyingBinaries", info.getStartNodeOnlyNoCopyingBinaries());
         request.setAttribute("siteName", getStringNonNullValue(info.getSiteName()));
         request.setAttribute("rackName", getStringNonNullValue(info.getRackName()));
         // The machine name field shows the host name, and getNodeDetails later stores the machine
         // name cut to 32 characters.
         request.setAttribute("machineName", getStringNonNullValue(info.getHostName()));
         request.setAttribute("machineNameMsg", getCoherenceProvRB(pageInfo).getString("MACHINE_NAME_MSG"));
         // The truncation message appears for host names over 32 characters, the same limit
         // applied to the machine name.
         if (info.getHostName() != null && info.getHostName().length() > 32) {
        	 request.setAttribute("showHostNameTruncMsg", Boolean.TRUE);
         } else{
        	 request.setAttribute("showHostNameTruncMsg", Boolean.FALSE);
         }
         
         request.setAttribute("roleName", getStringNonNullValue(info.getRoleName()));
         request.setAttribute("processName", getStringNonNullValue(info.getProcessName()));
         request.setAttribute("wkaAddress", getStringNonNullValue(info.getWKAAddresses()));
         // The well-known address field is shown only for clusters set to use well-known
         // addresses, the same switch that turns on WKA validation in getNodeDetails.
         if (clusterInfo.getWKAAddress()) {
        	 request.setAttribute("showWkaAddress", Boolean.TRUE);  
         } else {
        	 request.setAttribute("showWkaAddress", Boolean.FALSE);
         }
         
         request.setAttribute("installDir", getStringNonNullValue(info.getInstallDir()));
         request.setAttribute("startScript", getStringNonNullValue(info.getStartScript()));
         request.setAttribute("unicastAddress", getStringNonNullValue(info.getUnicastAddress()));
         request.setAttribute("unicastPort", getStringNonNullValue(info.getUnicastPort()));
         
          
         request.setAttribute("showIsManagementNode", true);
         request.setAttribute("isManagementNode", info.getIsManagementNode());
         
         // JMX fields appear only for management nodes; in copy mode the blanked JMX port and
         // primary flag set above are kept.
         if (info.getIsManagementNode()) {
    	 	 request.setAttribute("showShowJmxRemotePort", true);
    	 	 if (!copyFromMode) {
    	 		request.setAttribute("jmxRemotePort", getStringNonNullValue(info.getJmxRemotePort()));
    	 		request.setAttribute("isPrimaryManagementNode", info.getIsPrimaryManagementNode());
    	 	 }     
    	 	 request.setAttribute("jmxUserName", getStringNonNullValue(info.getJmxUserName()));
    	 	 request.setAttribute("jmxPassword", getStringNonNullValue(info.getJmxPassword()));
    	 	 // In add mode a management node is displayed with bulk operations forced to true.
    	 	 if (!copyFromMode && !m_isEditMode) {
    	 		//default management node properties to true
    	 		info.setUseBulkOperationsMBean(true);
    	 	 }
    	 	 request.setAttribute("useBulkOperationsMBean", info.getUseBulkOperationsMBean());
         } else {
    	 	 request.setAttribute("showShowJmxRemotePort", false);
         } 
        
        // The base preparation runs last, after all node attributes are in place.
        PageForward pageForward = super.prepareData(pageInfo);
        
		return pageForward;
	}

	/**
	 * Chooses the edit header when the last prepareData found edit mode, otherwise the add header,
	 * and also publishes it on the request.
	 */
	@Override
	protected String getPageHeader(PageInfo pageInfo) {
		
		HttpServletRequest request = pageInfo.getServletRequest();
		request.getSession();
		String pageHeader = getCoherenceProvRB(pageInfo).getString("ADD_NODE_HEADER");
		
		if (m_isEditMode) {
			pageHeader = getCoherenceProvRB(pageInfo).getString("EDIT_NODE_HEADER");
		}
		
		request.setAttribute(PAGE_HEADER, pageHeader);
		return pageHeader;
	}
	
	 
    
    /**
     * Discards the node being entered and returns to the page named by the bean's return URL,
     * without passing any data.
     */
    public PageForward handleCancelEvent(PageInfo pageInfo) {
    	 
		LOGGER.debug("From handleCancelEvent");
		HttpServletRequest request = pageInfo.getServletRequest();	
		//if the bean is not in the session, create one and add it to session and request
		CoherenceProvComponentTableBean bean =  
			(CoherenceProvComponentTableBean)request.getSession().getAttribute("compTableBean");
		
		LOGGER.debug("bean............." + bean);
		if (bean == null ) {
			bean = (CoherenceProvComponentTableBean)getComponentTableBean(pageInfo);	
			request.getSession().setAttribute("compTableBean",bean);
			request.setAttribute("compTableBean", bean);	        
		}
		
		CoherenceNodeInfo tmpNode = 
			bean.getNewCoherenceNode(); 
		LOGGER.debug("tmpNode..........." + tmpNode);
		
		// Clearing the temporary node and the session keys makes the next launch start from a
		// fresh node instead of values left by this one.
		bean.setNewCoherenceNode(null);            
        request.getSession().setAttribute("nodeName",null);
        request.getSession().setAttribute("nodeMode",null);
        
		String retPage = bean.getReturnURL();			 		
		// The return URL is built with no parameters, so the calling page receives no event or
		// data.
		String retURL = SelComponentUtil.getURL(request, retPage, null, null);
		request.setAttribute("callingPageURL",retURL);
		// The forward goes to the shared intermediate page, which uses callingPageURL to return to
		// the caller; the request-scoped bean reference is then dropped.
		PageForward pageForward = new PageForward(
		        "provcommon/selcompsftlib/selcompIntermediatePage");

		//Reset beans
		resetBeans(request);
								
		return pageForward;	
	} 

    /**
     * Clears only the request attribute; the session copy of the bean is not touched.
     */
    public void resetBeans(HttpServletRequest request) {
        ComponentTableBean bean = 
            (ComponentTableBean)request.getAttribute("compTableBean");                          
        if (bean != null) {
            request.setAttribute("compTableBean", null);
        }
    }
    
        
    /**
     * Partial submit after the node count changes: flags the warning for 20 or more and stores the
     * whole form on the temporary node so the next display keeps it.
     */
    public PageForward handleNoOfNodesSelectedEvent(PageInfo pageInfo) {
    	
    	PageForward pageForward = null;
    	
    	HttpServletRequest request = pageInfo.getServletRequest();
    	
    	String noOfNodes = getProperty(pageInfo, "noOfNodes");
    	// Only raises the warning; a smaller count does not set the attribute to false here.
    	int nodesInt = parseInt(noOfNodes, -1);
        if (nodesInt >= 20) {
       	 request.setAttribute("showNoOfNodesWarnMsg", Boolean.TRUE);
        }
         
        CoherenceProvComponentTableBean compBean 
			= (CoherenceProvComponentTableBean)request.getSession().
				getAttribute("compTableBean");
         
         saveNodeDetails(pageInfo, compBean);
         
		return pageForward;
    }
    
    /**
     * Partial submit after a host is chosen: shows the host as the machine name, flags names over
     * 32 characters and saves the form.
     */
    public PageForward handleHostNameSelectedEvent(PageInfo pageInfo) {
    
    	PageForward pageForward = null;
    	
    	HttpServletRequest request = pageInfo.getServletRequest();
    	
    	String hostName = getProperty(pageInfo, "hostName");
 	 
    	if (hostName != null && hostName.length() > 0) {
    		request.setAttribute("machineName", hostName);
    	}
    	
    	if (hostName != null && hostName.length() > 32) {
         	request.setAttribute("showHostNameTruncMsg", Boolean.TRUE);
        }
    	
    	CoherenceProvComponentTableBean compBean 
			= (CoherenceProvComponentTableBean)request.getSession().
				getAttribute("compTableBean");
    	
    	 saveNodeDetails(pageInfo, compBean);
         
		return pageForward;
    }
    
 
    /**
     * Stores the form on the temporary node and returns null, like the other partial-submit
     * handlers.
     */
    public PageForward handleUsePrefCredSelectedEvent(PageInfo pageInfo) {
    	
    	PageForward pageForward = null;
    	
    	HttpServletRequest request = pageInfo.getServletRequest();
    	
    	CoherenceProvComponentTableBean compBean 
			= (CoherenceProvComponentTableBean)request.getSession().
				getAttribute("compTableBean");
    	
    	saveNodeDetails(pageInfo, compBean);
         
		return pageForward;
    }

	
    /**
     * Same saving step as the other partial-submit handlers.
     */
    public PageForward handleOverridePrefCredSelectedEvent(PageInfo pageInfo) {
    	
    	PageForward pageForward = null;
    	
    	HttpServletRequest request = pageInfo.getServletRequest();
    	
    	CoherenceProvComponentTableBean compBean 
			= (CoherenceProvComponentTableBean)request.getSession().
				getAttribute("compTableBean");
    	
    	saveNodeDetails(pageInfo, compBean);
         
		return pageForward;
    }
     
       
    /**
     * Saves the form when the management node checkbox changes, so the next display can show or
     * hide the JMX fields from the saved flag.
     */
    public PageForward handleMgmtNodeEvent(PageInfo pageInfo) {
    	
    	PageForward pageForward = null;
    	
    	HttpServletRequest request = pageInfo.getServletRequest();
    	
    	CoherenceProvComponentTableBean compBean 
			= (CoherenceProvComponentTableBean)request.getSession().
				getAttribute("compTableBean");
    	
    	saveNodeDetails(pageInfo, compBean);
         
		return pageForward;
    }
    
     
    
    
    /**
     * Final submit: saves the form, validates it and, only if validation yields a node list, sends
     * that list to the calling page and clears the temporary state.
     */
    public PageForward handleSelectEvent(PageInfo pageInfo) {
    	
    	LOGGER.debug("From handleSelectEvent");
    	
    	PageForward pageForward = null;	 
        HttpServletRequest request = pageInfo.getServletRequest();
        List cmpDataList = null;	
        ComponentData cmpData = null;
        HashMap hmp = null;
        
        String CallBackEvent = null;
        String callingPageURL = "";
        String CallingPageURLWithData = "";
        InterPageMessage ipMsg = new InterPageMessage();
        MessageManager msgMgr = MessageManager.getInstance(request);
        
        CoherenceProvComponentTableBean compBean 
        	= (CoherenceProvComponentTableBean)request.getSession().
        		getAttribute("compTableBean");
        
        //if compBean is null, do nothing
        if (compBean == null) {
        	// Without a session bean there is no temporary node and no return URL to use.
        	return null;
        }
        
        // Saving first keeps what the user typed on the temporary node even when validation then
        // fails.
        saveNodeDetails(pageInfo, compBean);        
        cmpDataList = getNodeDetails(pageInfo, compBean);       
          
        // Null means validation failed; the temporary node and session keys are kept so the form
        // can be shown again with the errors.
        if (cmpDataList == null) {
        	LOGGER.debug("compDataList is null, returning");
        	return null;
        }             
        
        //Reset temp bean
        compBean.setNewCoherenceNode(null);
        // Clearing these makes the next launch resolve its mode afresh instead of reusing this
        // one.
        request.getSession().setAttribute("nodeName",null);
        request.getSession().setAttribute("nodeMode",null);
         
        //put the selected nodes into the message for the calling page
        CallBackEvent = compBean.getCallBackEvent(); 
        // The body map holds the node list and callback event; the URL parameters repeat the event
        // and add the bean's table ID as source.
        hmp = new HashMap();
        hmp.put("cmpDataBean", cmpDataList);
        hmp.put("callBackEvent",CallBackEvent);
        ipMsg.setBody(hmp);
        HashMap params = new HashMap();
        params.put("event", CallBackEvent);
        params.put("source", compBean.getTableID());
        callingPageURL = SelComponentUtil.getURL(request,compBean.getReturnURL(),null,params);
        
        // The message is attached to the URL; on arrival, getComponentTableBean-style code on the
        // other side consumes it as the message body.
        CallingPageURLWithData = msgMgr.appendToURL(callingPageURL, ipMsg);
        request.setAttribute("callingPageURL",CallingPageURLWithData);
                
        pageForward = new PageForward("provcommon/selcompsftlib/selcompIntermediatePage");
        
        return pageForward;         
    }
    
    /**
     * Copies posted values onto the temporary node with no validation; text fields change only
     * when non-empty, so a blank field keeps its earlier value, while checkboxes are always reset.
     */
    private void saveNodeDetails(PageInfo pageInfo, CoherenceProvComponentTableBean compBean) {
    	 
    	pageInfo.getServletRequest();
    	String nodeName = getProperty(pageInfo, "nodeName");
    	LOGGER.debug("From saveNodeDetails " + nodeName);
    	getRuntimeDataBean(pageInfo);
    	
    	 //get the temporary node from comp bean
 	     CoherenceNodeInfo info = null;   
 	     info = compBean.getNewCoherenceNode();
 	     
 	     // have it created
 	     if (info == null) {
 	    	 LOGGER.debug("info is null, create new one and set it...");
 	    	 info = new CoherenceNodeInfo();
 	    	compBean.setNewCoherenceNode(info);
 	     }	
 	    
    	 LOGGER.debug("save node details: " + info.getNodeName());
    	 // Marks the node as saved, which makes prepareData stop blanking copy-mode fields and
    	 // stop applying add-mode defaults.
    	 info.setNodeDetailsSaved(true);
         
         String hostName = getProperty(pageInfo, "hostName");
         if (hostName != null && hostName.length() > 0) {
        	 info.setHostName(hostName); 
         }
         
         String noOfNodes = getProperty(pageInfo, "noOfNodes");
         if (noOfNodes != null && noOfNodes.length() > 0) {
        	 info.setNoOfNodes(noOfNodes);  //can be non-default 
         } 
         
         //bulk operations
         String useBulkOpsMBean = getProperty(pageInfo, "useBulkOperationsMBean");
         // An unchecked checkbox posts no parameter, so absence means false; only "on", in any
         // case, means true.
         if (useBulkOpsMBean != null) {
        	 info.setUseBulkOperationsMBean("on".equalsIgnoreCase(useBulkOpsMBean));  
         } else {
        	 info.setUseBulkOperationsMBean(false);
         }
         
         String startNodeNoBin = 
         	getProperty(pageInfo, "startNodeOnlyNoCopyingBinaries");
         if (startNodeNoBin != null) {
        	 info.setStartNodeOnlyNoCopyingBinaries("on".equalsIgnoreCase(startNodeNoBin));  
         } else {
         	 info.setStartNodeOnlyNoCopyingBinaries(false);
         }
         
         
         String isMgmtNode = getProperty(pageInfo, "isManagementNode");
         if (isMgmtNode != null) { 
        	 info.setIsManagementNode("on".equalsIgnoreCase(isMgmtNode));
         } else {
        	 info.setIsManagementNode(false);
         }
         
         String isPrimaryMgmtNode = getProperty(pageInfo, "isPrimaryManagementNode");
         if (isPrimaryMgmtNode != null) { 
        	 info.setIsPrimaryManagementNode("on".equalsIgnoreCase(isPrimaryMgmtNode));
         } else {
        	 info.setIsPrimaryManagementNode(false);
         }
         
         // The node name is only taken outside edit mode, since the edited node keeps its name.
         if (!m_isEditMode) {	
        	 nodeName = getProperty(pageInfo, "nodeName");
        	 if (nodeName != null && nodeName.length() > 0) {
	             info.setNodeName(nodeName);
	         } 
         }
         
         String jamConsHost = getProperty(pageInfo, "jamConsoleHost");
         if (jamConsHost != null && jamConsHost.length() > 0) {
        	 info.setJamConsoleHost(jamConsHost);
         }
         String jamConsPort = getProperty(pageInfo, "jamConsolePort");
         if (jamConsPort != null && jamConsPort.length() > 0) {
        	 info.setJamConsolePort(jamConsPort);
         }
         
         String siteName = getProperty(pageInfo, "siteName");
         if (siteName != null && siteName.length() > 0) {
        	 info.setSiteName(siteName); 
         }
                  
         String rackName = getProperty(pageInfo, "rackName");
         if (rackName != null && rackName.length() > 0) {
        	 info.setRackName(rackName);  
         } 
         
         // Without a posted machine name the host name is used; e.g. host "h1" and an empty
         // machine name give machine "h1".
         String machineName = getProperty(pageInfo, "machineName");
         if (machineName != null && machineName.length() > 0) {
        	 info.setMachineName(machineName);  
         } else{
        	 info.setMachineName(info.getHostName());
         }
         
         String roleName = getProperty(pageInfo, "roleName");
         if (roleName != null && roleName.length() > 0) {
        	 info.setRoleName(roleName);  
         }
         
         String unicastAddress = getProperty(pageInfo, "unicastAddress");
         if (unicastAddress != null && !unicastAddress.isEmpty()) {
        	 info.setUnicastAddress(unicastAddress);  
         }
         
         String unicastPort = getProperty(pageInfo, "unicastPort");
         if (unicastPort != null && !unicastPort.isEmpty()) {
        	 info.setUnicastPort(unicastPort);  
         }
        
         String processName = getProperty(pageInfo, "processName");
         if (processName != null && processName.length() > 0) {
        	 info.setProcessName(processName);  
         }
         
         String wkaAddress = getProperty(pageInfo, "wkaAddress");
         if (wkaAddress != null && wkaAddress.length() > 0) {
        	 info.setWKAAddresses(wkaAddress);  
         } 
         
         //jmx remote port
         String jmxRemotePort = getProperty(pageInfo, "jmxRemotePort");
         if (jmxRemotePort != null && jmxRemotePort.length() > 0) {
        	 info.setJmxRemotePort(jmxRemotePort);  
         } 
         //jmx user name
         String jmxUserName = getProperty(pageInfo, "jmxUserName");
         if (jmxUserName != null && jmxUserName.length() > 0) {
        	 info.setJmxUserName(jmxUserName);  
         } 
         //jmx pass word 
         String jmxPassword = getProperty(pageInfo, "jmxPassword");
         if (jmxPassword != null && jmxPassword.length() > 0) {
        	 info.setJmxPassword(jmxPassword);  
         } 
         
         //install dir and start script
         String installDir = getProperty(pageInfo, "installDir");
         // The Coherence home is derived as install dir, then the separator CoherenceUtil picks
         // for that path, then "coherence"; copyNodes reverses this when the install dir is
         // missing.
         if (installDir != null && installDir.length() > 0) {
        	 info.setInstallDir(installDir);  
        	 info.setCoherenceHome(installDir 
        			+ CoherenceUtil.getFileSeparator(installDir) + "coherence"); 
         } 
         
         String startScript = getProperty(pageInfo, "startScript");
         if (startScript != null && startScript.length() > 0) {
        	 info.setStartScript(startScript);  
         } 
         
    }
    
      
	/**
	 * Validates the whole form, adding an error message for each problem and writing accepted
	 * values onto the temporary node. Returns a one-element list or null in edit mode; otherwise a
	 * list of one node, a list of numbered copies, or null if anything failed.
	 */
	private List getNodeDetails(PageInfo pageInfo, CoherenceProvComponentTableBean compBean) {
        
        HttpServletRequest request = pageInfo.getServletRequest();
        
        ArrayList componentDataList = null;
        boolean validationFailed = false;

        ResourceBundle bundle = getCoherenceProvRB(pageInfo);
           
    	CoherenceNodeInfo info = null;
    	    	
    	String nodeName = getProperty(pageInfo, "nodeName");
    	CoherenceProvRuntimeDataBean runtimeDataBean = getRuntimeDataBean(pageInfo);
    	CoherenceClusterInfo clusterInfo = runtimeDataBean.getClusterInfo();
    	 
        // info is always null here, so this reuses the bean's temporary node or creates and stores
        // one.
        if (info == null) { 
        	info = compBean.getNewCoherenceNode();
        	if (info == null) {
        		info = new CoherenceNodeInfo();
        		compBean.setNewCoherenceNode(info);
        	}
        }
 
    	// A host is required; an empty value leaves the node's previous host in place.
    	String hostName = getProperty(pageInfo, "hostName"); 
    	if (hostName == null || hostName.length() == 0) {
    		addErrorMessageElement(request, getCoherenceProvRB(pageInfo)
    				.getString("HOST_NAME_LABEL"),
    			    		bundle.getString("HOST_NAME_ERR_MSG"));
    		validationFailed = true;	
    	} else {
    		info.setHostName(hostName);
    	}
         
        // In edit mode a missing name is replaced by the edited node's stored name instead of an
        // error.
        if (nodeName == null || nodeName.length() == 0) {
        	if (!m_isEditMode) {
	    		addErrorMessageElement(request, 
	    			getCoherenceProvRB(pageInfo).getString("NODE_NAME"),
	    		    bundle.getString("NODE_NAME_ERR_MSG"));
	    		validationFailed = true;
        	}
        	else { 
        		nodeName = m_editNodeName;
        	}
        } else {
            // Every character must be a Java identifier part: letters, digits, underscore and
            // dollar pass, so "node-1" or "node.1" fails with a single message.
            char[] charArray = nodeName.toCharArray();
            for (int index = 0; index < charArray.length; index++) {
            	char ch = charArray[index];
            	if (!Character.isJavaIdentifierPart(ch)) {
            		addErrorMessageElement(request, 
                			getCoherenceProvRB(pageInfo).getString("NODE_NAME"),
                			bundle.getString("NODE_NAME_ERR_MSG"));
            		validationFailed = true;
            		break;
            	}
            }
           
            // Duplicate names are checked only when adding or copying; an edited node keeps its
            // own existing name.
            if (!m_isEditMode) {
            	validationFailed = isDuplicateNodeName(nodeName, pageInfo) || validationFailed;
            }
        }
         
        boolean nodeValidationFailed = false;
        // Over 32 characters or containing spaces keeps the name off the node, though other fields
        // still get set.
        if (nodeName.length() > 32) {
     		   // node name should not exceed 32 characters
     		   addErrorMessageElement(request, 
     			    getCoherenceProvRB(pageInfo).getString("NODE_NAME"),
     			    bundle.getString("NODE_NAME_LENGTH"));
     		   validationFailed = true;
     		   nodeValidationFailed = true;
     	   }
     	   
            //checking for String with spaces 
   
            if (checkSpaces(nodeName)) {
                addErrorMessageElement(request,
                        getCoherenceProvRB(pageInfo).getString("NODE_NAME"),
                        bundle.getString("SPACES_ERR_MSG"));
                validationFailed = true;
                nodeValidationFailed = true;
            } 
         
         if (!nodeValidationFailed) {
        	 info.setNodeName(nodeName);
         }
         
         // The JMX and primary checks always run, so their messages appear even when earlier
         // fields have failed; the result is combined as an OR.
         boolean errorJmxPort = validateJmxRemotePort(pageInfo, info);
         if (!validationFailed)
        	validationFailed = errorJmxPort;
         
         boolean errorPrimMgmtNode = validatePrimaryMgmtNode(pageInfo, info);
         if (!validationFailed)
        	 validationFailed = errorPrimMgmtNode;
         
         String startNodeNoBin = 
          	getProperty(pageInfo, "startNodeOnlyNoCopyingBinaries");
         
         List compList = runtimeDataBean.getCoherenceComponentList();
         // Choosing to copy binaries is an error only when the runtime component list exists but
         // is empty; a null list does not trigger it.
         if (!"on".equalsIgnoreCase(startNodeNoBin) && (compList != null && compList.size() == 0)) {
        	addErrorMessageElement(request, 
             			getCoherenceProvRB(pageInfo).getString(
             					"START_NODE_BINARIES_EXIST"),
             			bundle.getString("COPY_BINARIES_ERR_MSG"));
           	validationFailed = true;
         } 
         
         if (startNodeNoBin != null) {
        	 info.setStartNodeOnlyNoCopyingBinaries("on".equalsIgnoreCase(startNodeNoBin));  
         } else {
         	 info.setStartNodeOnlyNoCopyingBinaries(false);
         }
         
         
         // The install dir and start script are required, yet are still written to the node when
         // missing so the form keeps them.
         String installDir = getProperty(pageInfo, "installDir");
         if (installDir == null || installDir.length() == 0) {
	    		addErrorMessageElement(request, 
	    			getCoherenceProvRB(pageInfo).getString("INSTALL_DIR"),
	    			bundle.getString("INSTALL_DIR_NAME_ERR_MSG"));
	    		validationFailed = true;
         }
         info.setInstallDir(installDir);       
         
         // With a null install dir this yields a home starting with "null"; the error above
         // already marks the form invalid.
         info.setCoherenceHome(installDir 
      			+ CoherenceUtil.getFileSeparator(installDir) + "coherence"); 
         
         String startScript = getProperty(pageInfo, "startScript");
         if (startScript == null || startScript.length() == 0) {
	    		addErrorMessageElement(request, 
	    			getCoherenceProvRB(pageInfo).getString("START_SCRIPT"),
	    			bundle.getString("START_SCRIPT_ERR_MSG"));
	    		validationFailed = true;
         }
         info.setStartScript(startScript);       
         
         boolean siteNameValidationFailed = false;
         String siteName = getProperty(pageInfo, "siteName");
         // Site, rack and role default to "n/a" when empty; the default itself passes the length
         // and space checks.
         if (siteName == null || siteName.length() == 0) {
        	 //set to default
        	 siteName = "n/a";
         } else if (siteName.length() > 32) {
	            addErrorMessageElement(request, 
			    	    getCoherenceProvRB(pageInfo).getString("SITE_NAME"),
			    		bundle.getString("SITE_NAME_LENGTH"));
			       	validationFailed = true;
			       	siteNameValidationFailed = true;
		  }
         // An overlong name with spaces adds two errors; either one keeps the value off the node.
         if (checkSpaces(siteName)) {
             addErrorMessageElement(request,
 					getCoherenceProvRB(pageInfo).getString("SITE_NAME"),
 					bundle.getString("SPACES_ERR_MSG"));
             validationFailed = true;
             siteNameValidationFailed = true;
         }  
         if (!siteNameValidationFailed)
        	 info.setSiteName(siteName);

		 boolean rackNameValidationFailed = false;
         String rackName = getProperty(pageInfo, "rackName");
         if (rackName == null || rackName.length() == 0) {
        	 //default
        	 rackName = "n/a";
         } else if (rackName.length() > 32) {
	            addErrorMessageElement(request, 
			    	    getCoherenceProvRB(pageInfo).getString("RACK_NAME"),
			    		bundle.getString("RACK_NAME_LENGTH"));
			       	validationFailed = true;
			       	rackNameValidationFailed = true;
		  } 
         if (checkSpaces(rackName)) {
             addErrorMessageElement(request,
					getCoherenceProvRB(pageInfo).getString("RACK_NAME"),
					bundle.getString("SPACES_ERR_MSG"));
             validationFailed = true;
             rackNameValidationFailed = true;
         }  
         if (!rackNameValidationFailed)
        	 info.setRackName(rackName); 

         boolean roleNameValidationFailed = false;
         String roleName = getProperty(pageInfo, "roleName");
         if (roleName == null || roleName.length() == 0) {
        	 //default
        	 roleName = "n/a";
         } else if (roleName.length() > 32) {
	            addErrorMessageElement(request, 
			    	    getCoherenceProvRB(pageInfo).getString("ROLE_NAME"),
			    		bundle.getString("ROLE_NAME_LENGTH"));
			        validationFailed = true;
			        roleNameValidationFailed = true;
		 } 
         if (checkSpaces(roleName)) {
              addErrorMessageElement(request,
 					getCoherenceProvRB(pageInfo).getString("ROLE_NAME"),
 					bundle.getString("SPACES_ERR_MSG"));
              validationFailed = true;
              roleNameValidationFailed = true;
         }
         if (!roleNameValidationFailed)
        	 info.setRoleName(roleName); 
          
         // The machine name, given or taken from the host, is stored cut to 32 characters.
         String machineName = getProperty(pageInfo, "machineName");
         if (machineName == null || machineName.length() == 0) {
        	 //default
        	 info.setMachineName(truncate(info.getHostName(), 32));
         } else {
        	 info.setMachineName(truncate(machineName, 32));
         }
         
         String processName = getProperty(pageInfo, "processName");
         if (processName == null || processName.length() == 0) {
        	 //default
        	 info.setProcessName("n/a");
         } else {
        	 info.setProcessName(processName);
         }
         
         // An empty WKA field stores "n/a", but the format check below tests the raw posted value.
         String wkaAddress = getProperty(pageInfo, "wkaAddress");
         if (wkaAddress == null || wkaAddress.length() == 0) {
        	 //default
        	 info.setWKAAddresses("n/a");
         } else {
        	 info.setWKAAddresses(wkaAddress);
         }
     	  // Only clusters using well-known addresses check the format, and there an empty field
     	  // fails, since validateWKA rejects null and the pattern needs at least one host:port.
     	  if (clusterInfo.getWKAAddress()) {
	         	if (!validateWKA(wkaAddress)) {
					addErrorMessageElement(request, getCoherenceProvRB(pageInfo)
								.getString("WELL_KNOWN_ADDRESS"),
						    	bundle.getString("WKA_FORMAT_MSG"));
					validationFailed = true;			
				}
     	  }
         
         // Unicast address and port are stored as posted, empty or null included, with no check.
         String unicastAddress = getProperty(pageInfo, "unicastAddress");
        	 info.setUnicastAddress(unicastAddress);
        	           
         String unicastPort = getProperty(pageInfo, "unicastPort");		  					 
         info.setUnicastPort(unicastPort);
                
		  // Edit mode ends here: one node on success, null on failure, and the node count is never
		  // read.
		  if (!validationFailed && m_isEditMode)	{

			componentDataList = new ArrayList();
			componentDataList.add(info);
			return componentDataList; 
		  } else if (m_isEditMode) {
			  return componentDataList;
		  }

         boolean nodesErr = false;
         int nodes = 0;
         
         // Anything that is not an integer of at least 1 is an error, so "0", "-2", "" and "three"
         // all fail.
         String noOfNodes = getProperty(pageInfo, "noOfNodes");
         try {
             nodes = Integer.parseInt(noOfNodes);
             if (nodes < 1) {
                nodesErr = true;
             }
         } catch (NumberFormatException nf) {
             nodesErr = true;
         }

         if (nodesErr) {
			addErrorMessageElement(request, getCoherenceProvRB(pageInfo)
						.getString("NO_OF_NODES"),
				    	bundle.getString("NO_OF_NODES_ERR"));
			validationFailed = true;
	     } else {
	       	info.setNoOfNodes(noOfNodes);
	     }

         // With more than one node the form entry is used as a template for numbered copies; any
         // duplicate among them discards the whole list.
         if (!validationFailed) {         	
         componentDataList = new ArrayList();
          if (nodes > 1) { 
           	validationFailed = copyNodes(info, nodes, componentDataList, pageInfo);
           	if (validationFailed) {
           		componentDataList = null;
           	}
          } else {
          	//default will be one 
          	componentDataList.add(info);
          } 
         }   	
        	
        return componentDataList;
    }
    
    /**
     * Returns true only for a non-null string that the whole of WKA_REGEX matches.
     */
    private boolean validateWKA(String wka) {
    	if (wka!= null && wka.matches(WKA_REGEX)) {
    		return true;
    	} 
    	return false;
    }
    
    /**
     * Adds the index to a numeric port, so "9000" with index 2 gives "9002"; a non-numeric port is
     * returned unchanged and null stays null.
     */
    private String generateJmxRemotePort(String origJmxRemotePort, int index) {
    	   
    	String newJmxRemotePort = origJmxRemotePort;
    	
    	if (origJmxRemotePort == null)
    		return newJmxRemotePort;
    	
    	try {
    		int origJmxRemotePortInt = Integer.parseInt(origJmxRemotePort); 
    		newJmxRemotePort = String.valueOf(origJmxRemotePortInt + index);
        }catch (NumberFormatException e) {        	
       } 
    	
    	return newJmxRemotePort;
    }
    
    /**
     * Appends an underscore and the index, so "cache" with 3 gives "cache_3".
     */
    private String generateNodeName(String origNodeName, int index) {
    	    	
    	return origNodeName + '_' + index;  	
    }
    
    
    /**
     * Returns true and adds an error when the runtime data already has a node by this name.
     */
    private boolean isDuplicateNodeName(String nodeName, PageInfo pageInfo) {
    	
        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle bundle = getCoherenceProvRB(pageInfo);
        CoherenceProvRuntimeDataBean runtimeDataBean = getRuntimeDataBean(pageInfo);
        
    	boolean validationFailed = false;
		CoherenceNodeInfo nodeInfo = runtimeDataBean.getCoherenceNodeInfo(nodeName);
		
		if (nodeInfo != null) {
			validationFailed = true;	    					
	        addErrorMessageElement(request, bundle.getString("NODE_NAME"),
				    	bundle.getString("DUP_NODE_ERR_MSG"));
	      
		}
    	return validationFailed;
    }
        
    /**
     * Seeds a new form node from an existing one for edit or copy, with the count reset to "1";
     * the unicast port is not copied.
     */
    private void copyNodes(CoherenceNodeInfo origNode, CoherenceNodeInfo copyNode) {
    	copyNode.setNoOfNodes("1");
    	copyNode.setMachineName(origNode.getMachineName());
    	copyNode.setNodeName(origNode.getNodeName());
        copyNode.setHostName(origNode.getHostName());
        copyNode.setRackName(origNode.getRackName());
        copyNode.setSiteName(origNode.getSiteName());
        copyNode.setRoleName(origNode.getRoleName());
        copyNode.setProcessName(origNode.getProcessName());
        copyNode.setWKAAddresses(origNode.getWKAAddresses());
        copyNode.setJamConsoleHost(origNode.getJamConsoleHost());
        copyNode.setJamConsolePort(origNode.getJamConsolePort());
        
        //management node
        copyNode.setIsManagementNode(origNode.getIsManagementNode());
        copyNode.setIsPrimaryManagementNode(origNode.getIsPrimaryManagementNode());
        copyNode.setUseBulkOperationsMBean(origNode.getUseBulkOperationsMBean());
        copyNode.setStartNodeOnlyNoCopyingBinaries(origNode.getStartNodeOnlyNoCopyingBinaries());
        copyNode.setJmxUserName(origNode.getJmxUserName());	
        copyNode.setJmxRemotePort(origNode.getJmxRemotePort());
        copyNode.setJmxPassword(origNode.getJmxPassword());
        
        copyNode.setCoherenceHome(origNode.getCoherenceHome());
        copyNode.setInstallDir(origNode.getInstallDir());
        
        //derive the install dir from the coherence home if it is missing
        if (copyNode.getInstallDir() == null) {
        	// Older nodes may have only a Coherence home, so the install dir is taken as
        	// everything before its last separator; "/u01/coh/coherence" gives "/u01/coh".
        	if (copyNode.getCoherenceHome() != null) {
        		String cohHome = copyNode.getCoherenceHome();
        		int index = cohHome.lastIndexOf(CoherenceUtil.getFileSeparator(cohHome));
        		if (index != -1) {
        			copyNode.setInstallDir(cohHome.substring(0, index));
        		}
        	}
        }
        copyNode.setUnicastAddress(origNode.getUnicastAddress());
        copyNode.setStartScript(origNode.getStartScript());
        
    }
    
    /**
     * Fills the list with nodes numbered from 1 to nodes, each on the template's host. Returns
     * true at the first duplicate name or JMX port, leaving the list partly filled, which the
     * caller then discards.
     */
    private boolean copyNodes(CoherenceNodeInfo origNode, int nodes,
    		List componentDataList, PageInfo pageInfo) {
    	
         boolean validationFailed = false;
         
         for (int i=0; i<nodes; i++) {
         	CoherenceNodeInfo copyNode = new CoherenceNodeInfo();
         	copyNode.setMachineName(origNode.getMachineName());
         	copyNode.setHostName(origNode.getHostName());
         	
         	// Numbering starts at 1, so three nodes named "cache" become cache_1, cache_2 and
         	// cache_3.
         	String newNodeName = generateNodeName(origNode.getNodeName(),i+1); 
         	validationFailed = isDuplicateNodeName(newNodeName, pageInfo);
         	if (validationFailed)
         		return validationFailed;
        	
         	copyNode.setNodeName(newNodeName);
         	copyNode.setUnicastAddress(origNode.getUnicastAddress());
         	copyNode.setRackName(origNode.getRackName());        	
          	copyNode.setSiteName(origNode.getSiteName());
          	copyNode.setRoleName(origNode.getRoleName());
          	copyNode.setProcessName(origNode.getProcessName()); 
          	copyNode.setWKAAddresses(origNode.getWKAAddresses());
          	copyNode.setJamConsoleHost(origNode.getJamConsoleHost());
            copyNode.setJamConsolePort(origNode.getJamConsolePort());
            
            //management node
            copyNode.setIsManagementNode(origNode.getIsManagementNode());
            
            // Only the first copy may inherit the primary management flag, so a batch adds at most
            // one primary node.
            if (i == 0)
            	copyNode.setIsPrimaryManagementNode(origNode.getIsPrimaryManagementNode());
            else 
            	copyNode.setIsPrimaryManagementNode(false);
            	
            copyNode.setUseBulkOperationsMBean(origNode.getUseBulkOperationsMBean());
            copyNode.setStartNodeOnlyNoCopyingBinaries(origNode.getStartNodeOnlyNoCopyingBinaries());
            copyNode.setJmxUserName(origNode.getJmxUserName());	
            copyNode.setJmxPassword(origNode.getJmxPassword());
            
            //generate new jmx remote port 
            String newJmxRemotePort = origNode.getJmxRemotePort();    
            // A port of "n/a" is copied as is; a real port is offset by the zero-based index, so
            // "9000" becomes 9000, 9001 and 9002 for three nodes, each checked against existing
            // nodes on the same host.
            if (!"n/a".equals(origNode.getJmxRemotePort())) {
	            newJmxRemotePort = generateJmxRemotePort(origNode.getJmxRemotePort(), i); 
	            validationFailed = isDuplicateJMXPort(newJmxRemotePort, copyNode, pageInfo);
	            if (validationFailed)
	              	return validationFailed;
            }
        
            copyNode.setJmxRemotePort(newJmxRemotePort);
            
            copyNode.setCoherenceHome(origNode.getCoherenceHome());
            copyNode.setInstallDir(origNode.getInstallDir());
            copyNode.setStartScript(origNode.getStartScript());
          	
         	componentDataList.add(copyNode);
         } 	
       
         return validationFailed;
    }
    
    
    /**
     * Stores the posted primary flag on the node, and when it is set reports an error for each
     * other existing node that is already primary.
     */
    private boolean validatePrimaryMgmtNode(PageInfo pageInfo, CoherenceNodeInfo info) {
    
        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle bundle = getCoherenceProvRB(pageInfo);
        CoherenceProvRuntimeDataBean runtimeDataBean = getRuntimeDataBean(pageInfo);        
    	boolean validationFailed = false;
    	
    	String isPrimaryMgmtNode = 
        	getProperty(pageInfo, "isPrimaryManagementNode");
        if (isPrimaryMgmtNode != null) {
       	 info.setIsPrimaryManagementNode("on".equalsIgnoreCase(isPrimaryMgmtNode));  
        } else {
        	 info.setIsPrimaryManagementNode(false);
        }
        
        // A node that is not primary cannot conflict, so the scan is skipped.
        if (!info.getIsPrimaryManagementNode())
    		return validationFailed;
    	
    	List nodes = runtimeDataBean.getCoherenceNodeList();
    	Iterator iter = nodes.iterator();
    	while (iter.hasNext()) {
    		CoherenceNodeInfo node = (CoherenceNodeInfo)iter.next();
    		// Nodes with the same name as this one are skipped, so an edited node does not
    		// conflict with its own stored entry; the error names the node that already holds the
    		// flag.
    		if (node != null && !info.getNodeName().equals(node.getNodeName())) {
	    		if (node.getIsPrimaryManagementNode()) {
	    			String errorMsg = MessageFormat.format(bundle.getString(
		    		"PRIMARY_NODE_SELECTED_ERR"),
					(Object[])new String[] {node.getNodeName()});
	    					    					
	    			addErrorMessageElement(request, 
	    		    			bundle.getString("IS_PRIMARY_MGMT_NODE"),
	    		    			errorMsg);
	    			validationFailed = true;
	    		}
    		}   		
    	}
    	
		return validationFailed;    	
    }
    
   
    /**
     * Reports the first existing node that has the same JMX port on the same host; in edit mode
     * the node being edited is excluded. E.g. with node A on h1 at 9000, a new node on h1 at 9000
     * fails while one on h2 at 9000 passes.
     */
    private boolean isDuplicateJMXPort(String jmxRemotePort, CoherenceNodeInfo info, 
    										PageInfo pageInfo) {
        
        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle bundle = getCoherenceProvRB(pageInfo);
        CoherenceProvRuntimeDataBean runtimeDataBean = getRuntimeDataBean(pageInfo);
   
    	boolean validationFailed = false;
  		    		
	    // Unlike the primary check, this stops at the first clash, so only one message is added.
	    List nodes = runtimeDataBean.getCoherenceNodeList();
		Iterator iter = nodes.iterator();
		while (iter.hasNext()) {
			CoherenceNodeInfo node = (CoherenceNodeInfo)iter.next();
			//if not in edit mode or if in edit mode, the compared node is not former node	
						
			if ( jmxRemotePort.equals(node.getJmxRemotePort()) &&
					info.getHostName() != null && info.getHostName().equals(node.getHostName()) &&
						(!m_isEditMode || !(m_editNodeName.equals(node.getNodeName())))) {
			
				addErrorMessageElement(request, bundle.getString("JMX_REMOTE_PORT"),
		    				bundle.getString("DUP_JMX_PORT_ERR_MSG"));
				validationFailed = true;
				break;
			}			
		}
		return validationFailed;    	
    } 
     
        
    /**
     * Checks the posted JMX port, then stores the JMX user, password, bulk operations and
     * management flags. An empty port becomes "n/a"; a negative or non-numeric one, or a clash
     * found by isDuplicateJMXPort, is an error and the port is not stored.
     */
    private boolean validateJmxRemotePort(PageInfo pageInfo, CoherenceNodeInfo info) {
    
        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle bundle = getCoherenceProvRB(pageInfo);
        getRuntimeDataBean(pageInfo);
        
    	boolean validationFailed = false;
    	
    	String jmxRemotePort = getProperty(pageInfo, "jmxRemotePort"); 
   	    // "9000" is parsed and checked for clashes; "-1" and "90a0" each add the invalid port
   	    // message and skip the clash check.
   	    if (jmxRemotePort != null && jmxRemotePort.length() != 0) {
               try {
	                 int port = Integer.parseInt(jmxRemotePort);
	                 if (port < 0) {
	                    addErrorMessageElement(request, bundle.getString("JMX_REMOTE_PORT"),
	    				    	bundle.getString("INVALID_PORT_VAL_MSG"));
						validationFailed = true;
	                 }
                 } catch (NumberFormatException e) {
               	 	addErrorMessageElement(request, getCoherenceProvRB(pageInfo).getString("JMX_REMOTE_PORT"),
		    					bundle.getString("INVALID_PORT_VAL_MSG"));
					validationFailed = true;
                 }
               
      		     if (!validationFailed) {  		    		
    	    		validationFailed = isDuplicateJMXPort(jmxRemotePort, info, pageInfo);
    		     }
    		
      		     // On failure the node keeps its previous port, not the rejected value.
      		     if (!validationFailed)
      		     	info.setJmxRemotePort(jmxRemotePort);
      		     
          } else {
   	        //set default
  	        info.setJmxRemotePort("n/a"); 
   	    }
   	         
   	    // Empty user name and password are stored as "n/a", the same marker used for an unset
   	    // port.
   	    String jmxUserName = 
   	        	getProperty(pageInfo, "jmxUserName");
        if (jmxUserName != null && jmxUserName.length() != 0) {
        	info.setJmxUserName(jmxUserName); 
        } else { 
        	info.setJmxUserName("n/a");
        }
           
        String jmxPassword = 
   	        	getProperty(pageInfo, "jmxPassword");
        if (jmxPassword != null && jmxPassword.length() != 0) {
        	info.setJmxPassword(jmxPassword); 
        } else {
        	info.setJmxPassword("n/a");
        }
        
        String useBulkOpsMBean = 
        	getProperty(pageInfo, "useBulkOperationsMBean");
        if (useBulkOpsMBean != null) {
        	info.setUseBulkOperationsMBean("on".equalsIgnoreCase(useBulkOpsMBean));  
        } else {
        	info.setUseBulkOperationsMBean(false);
        }
        
        String isMgmtNode = 
        	getProperty(pageInfo, "isManagementNode");
        if (isMgmtNode != null) {
        	info.setIsManagementNode("on".equalsIgnoreCase(isMgmtNode));  
        } else {
        	info.setIsManagementNode(false);
        }
        
        // A management node needs a JMX port, so a checked management box with an empty port adds
        // an error even though "n/a" was already stored.
        if (info.getIsManagementNode() && 
        		(jmxRemotePort == null || jmxRemotePort.length() == 0)) {
   
        	addErrorMessageElement(request, 
        			getCoherenceProvRB(pageInfo).getString("JMX_REMOTE_PORT"),
			    	bundle.getString("JMX_PORT_NOT_SET_ERR_MSG"));
        	validationFailed = true;
        }

		return validationFailed;    	
    }    
    
           
	/**
	 * Points the page's help link at its help topic key.
	 */
	@Override
	protected void initializeHelpTopicLink (HttpServletRequest request) {		
       setHelpTopic(request, "paf_cs_coherence_target_page");
    }
	
	/**
	 * Always accepts; the real field checks run in getNodeDetails when the select event is
	 * handled.
	 */
	@Override
	protected boolean validateData(PageInfo pageInfo) {
		return true;
	}
	
	
}
