package oracle.sysman.pp.racprov.ui.ctlrs;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;
import oracle.sysman.pp.common.ui.rac.beans.ProvCommonRegClustersSegBean;
import oracle.sysman.pp.racprov.ui.RacProvisioningUtil;
import oracle.sysman.pp.racprov.ui.beans.AdvancedConfigBean;
import oracle.sysman.pp.racprov.ui.beans.InterfaceBean;
import oracle.sysman.pp.racprov.ui.beans.SetupBean;

import org.apache.log4j.Category;

/**
 * Page handler for choosing the private and public network interfaces. Beans received from the
 * previous page are held in instance fields, and the parsed selection stays in fields between
 * requests until a successful select clears it.
 */
public class InterfaceSelectionCtlr extends PageHandler
{
  /**
   * The logger is keyed on InstalledHomeCtlr, so this class's debug output is logged under that
   * category.
   */
  private static final Category LOGGER = Category.getInstance(InstalledHomeCtlr.class);

  private static final String PAGE_HEADER = "pageHeader";

  private static final String EVENT_GO = "go";

  private static final String EVENT_SELECT = "select";

  private static final String EVENT_CANCEL = "cancel";

  private static final String EVENT_CHANGE_PROD_FAMILY = "changeProdFamily";

  private static final String EVENT_CHANGE_PRODUCT = "changeProduct";

  private String interfaceName = "";

  private String subnet = "";

  private String subnetMask = "";

  private boolean readTextBoxes = false;

  private String pubinterfaceName = "";

  private String pubsubnet = "";

  private String pubsubnetMask = "";

  private boolean pubreadTextBoxes = false;

private static final String CALLING_PAGE_URL = "callingPageURL";

private InterfaceBean interfaceBean = null;

private SetupBean setupBean = null;

private Map hostbeanmap = null;

private AdvancedConfigBean advconfigBean = null;

private static final String MSG = "msg";

private static final String ERROR = "error";

private static final String RENDERED = "rendered";

private static final String MSG_TYPE = "msgType";

private static final String MSG_INFO = "msgInfo";

  private ProvCommonRegClustersSegBean regClusterBean = null;

  protected PageForward handleEvent(PageInfo pageInfo) throws IOException,
      ServletException
  {

    printQueryParams(pageInfo);
    LOGGER.debug("InterfaceSelectionCtlr.handleEvent() : called...");
    PageForward pageForward = null;

    Map queryParams = pageInfo.getQueryParams();

    HttpServletRequest request = pageInfo.getServletRequest();

    // The message is consumed, so the beans arrive only once. Later requests fall back on the
    // instance fields, which prepareData republishes to the request.
    InterPageMessage ipMsg = MessageManager.consumeMessage(request);

	if (ipMsg != null) {

		Map msgParams = (Map) ipMsg.getBody();

		this.interfaceBean = (InterfaceBean) msgParams
				.get("INTERFACE_BEAN");
		if (this.interfaceBean != null) {

			request.setAttribute("INTERFACE_BEAN", this.interfaceBean);
			LOGGER.debug("Setting interfaceBean in request");
		}
		this.setupBean = (SetupBean) msgParams
				.get("SETUP_BEAN");

		if (this.setupBean != null) {

			request.setAttribute("SETUP_BEAN", this.setupBean);
			LOGGER.debug("Setting setupBean in request");
		}

		this.hostbeanmap = (Map) msgParams.get("HOSTBEAN_MAP");

		if (this.hostbeanmap != null) {

			request.setAttribute("HOSTBEAN_MAP", this.hostbeanmap);

			LOGGER.debug("Setting hostbean map in request");
		}

		// The debug text below repeats the host bean map wording even though this branch stores
		// the advanced config bean.
		this.advconfigBean = (AdvancedConfigBean) msgParams
				.get("ADVANCED_CONFIG_BEAN");
		if (this.advconfigBean != null) {

			request.setAttribute("ADVANCED_CONFIG_BEAN",
					this.advconfigBean);
			LOGGER.debug("Setting hostbean map in request");
		}
	}

    String event = request.getParameter("event");

    LOGGER
        .debug("InterfaceSelectionCtlr.handleEvent() : Event fired is " + event);

    // The loop only reads each parameter and keeps nothing.
    Enumeration en = request.getParameterNames();

    while (en.hasMoreElements())
    {
      String paramName = (String) en.nextElement();
      String paramValue = request.getParameter(paramName);
    }
 ResourceBundle paRB = RacProvisioningUtil.getResourceBundle(request);
	 
    if (EVENT_CANCEL.equals(event))
    {
      pageForward = doCancel(pageInfo);
    }
    else if (EVENT_SELECT.equals(event))
    {
      pageForward = doSaveData(pageInfo);
    }
    else if ("CHK_RESET".equals(event))
    {
    	// The events from here on dereference interfaceBean and assume an earlier message supplied
    	// it. Without one they throw a NullPointerException.
    	this.interfaceBean.setNewInterfaceControls("false");
    
    }
    else if  ("SHOW_INTERFACES".equals(event))
    {
    	 	
	    String selectedVal =  request.getParameter("showallpriv");
	    
		// The radio value is compared against the localized label, so a change to
		// ALL_INTERFACES_SEL_HOSTS_LBL changes which value selects "all". Any other or missing
		// value falls back to the common-interface view.
		if (selectedVal != null && selectedVal.trim().equals(paRB.getString("ALL_INTERFACES_SEL_HOSTS_LBL")))
		{
			this.interfaceBean.setShowAllInterfaces(true);			
			this.interfaceBean.setPrivShowAllRadioButton(true);
			this.interfaceBean.setPrivShowCommonRadioButton(false);
			
		}
		
		else {
			this.interfaceBean.setShowAllInterfaces(false);
			this.interfaceBean.setPrivShowAllRadioButton(false);
			this.interfaceBean.setPrivShowCommonRadioButton(true);
		}    	
    }
    else if  ("SHOW_PUB_INTERFACES".equals(event))
    {
    	 	
	    String selectedVal =  request.getParameter("showallpub");
	    
		if (selectedVal != null && selectedVal.trim().equals(paRB.getString("ALL_INTERFACES_SEL_HOSTS_LBL")))
		{
			this.interfaceBean.setShowAllPubInterfaces(true);			
			this.interfaceBean.setPubShowAllRadioButton(true);
			this.interfaceBean.setPubShowCommonRadioButton(false);
			
		}
		
		else {
			this.interfaceBean.setShowAllPubInterfaces(false);
			this.interfaceBean.setPubShowAllRadioButton(false);
			this.interfaceBean.setPubShowCommonRadioButton(true);
		}    	
    }
    else if ("CHK_VISIBLE".equals(event))
    {
      String privcreatenew = request.getParameter("privcreatenew");
      String pubcreatenew = request.getParameter("pubcreatenew");
            
	// A privcreatenew value that matches neither label leaves readTextBoxes as set by an earlier
	// request.
	if (privcreatenew != null && privcreatenew.trim().equals(paRB.getString("CREATE_NEW_INTF_LBL")))
		{
			this.interfaceBean.setNewInterfaceControls("true");
			this.interfaceBean.setPrivShowCreateNewRadioButton(true);
			this.interfaceBean.setPrivShowInterfaceListRadioButton(false);
			readTextBoxes = true;
		}
	else if (privcreatenew != null && privcreatenew.trim().equals(paRB.getString("SHOW_INTERFACE_LIST_LBL")))
		{
			this.interfaceBean.setNewInterfaceControls("false");
			this.interfaceBean.setPrivShowInterfaceListRadioButton(true);
			this.interfaceBean.setPrivShowCreateNewRadioButton(false);
			readTextBoxes = false;

        }
      
      if (!readTextBoxes)
      {
        String selectedVal =  request.getParameter("interfaceselection");
        // the selected entry has the form "name (subnet)"
        if (selectedVal != null && selectedVal.length() >= 1)
        {
        	this.interfaceBean.setNewInterfaceControls("false");
       
          int index = selectedVal.indexOf("(");
          interfaceName = selectedVal.substring(0, index - 1);
          subnet = selectedVal.substring(index + 1, selectedVal.length()
              - 1);
          // The private mask comes from the interface bean, while the public one below is looked
          // up across the hosts.
          subnetMask = this.interfaceBean.getPrivSubnetMask();
        }
      }

		if (pubcreatenew != null
				&& pubcreatenew.trim().equals(paRB
						.getString("CREATE_NEW_INTF_LBL"))) {

			this.interfaceBean.setPubNewInterfaceControls("true");
            this.interfaceBean.setPubShowCreateNewRadioButton(true);
			this.interfaceBean.setPubShowInterfaceListRadioButton(false);
			pubreadTextBoxes = true;
		}
		else if (pubcreatenew != null && pubcreatenew.trim().equals(paRB.getString("SHOW_INTERFACE_LIST_LBL")))
		{
			this.interfaceBean.setPubNewInterfaceControls("false");
			this.interfaceBean.setPubShowInterfaceListRadioButton(true);
			this.interfaceBean.setPubShowCreateNewRadioButton(false);
			pubreadTextBoxes = false;

        }

      if (!pubreadTextBoxes)
      {
        String pubselectedVal =  request.getParameter("pubinterfaceselection");
        
        if (pubselectedVal != null && pubselectedVal.length() >= 1)
        {
        	this.interfaceBean.setPubNewInterfaceControls("false");
       
          int index = pubselectedVal.indexOf("(");
          pubinterfaceName = pubselectedVal.substring(0, index - 1);
          pubsubnet = pubselectedVal.substring(index + 1, pubselectedVal
              .length() - 1);
          
          pubsubnetMask = getSubnetMaskFromAllInterfaces(hostbeanmap, pubinterfaceName);
          
        }
      }
    }
    else if (event == null)
    {
    	this.interfaceBean.setPubShowAllRadioButton(false);
		this.interfaceBean.setPubShowCommonRadioButton(true);
		this.interfaceBean.setPubShowCreateNewRadioButton(false);
		this.interfaceBean.setPubShowInterfaceListRadioButton(true);
    	
    	this.interfaceBean.setPrivShowAllRadioButton(false);
		this.interfaceBean.setPrivShowCommonRadioButton(true);
		this.interfaceBean.setPrivShowCreateNewRadioButton(false);
		this.interfaceBean.setPrivShowInterfaceListRadioButton(true);
    }
    else
    {
      // Unrecognised events are handled by the base page handler.
      pageForward = super.handleEvent(pageInfo);

    }

    return pageForward;
  }

  /**
   * Returns the first non-null mask any host reports for the interface, in key-set order, or "Data
   * Not Available" when none does. An empty map returns "" rather than the fallback.
   */
  private String getSubnetMaskFromAllInterfaces(Map hostbeanmap, String interfaceName){

	  
	  String  nodeNames[]= (String[])hostbeanmap.keySet().toArray(new String[0]);		
		
	  String pub_mask = "";
		for(int i=0;i<nodeNames.length;i++){

			ProvCommonRACHostDataBean databean = (ProvCommonRACHostDataBean)hostbeanmap.get(nodeNames[i]);
			 pub_mask = databean.getSubnetMaskForAllInterfaces(interfaceName);
			
			if(pub_mask != null) break;

		}
		
		if(pub_mask == null)  pub_mask = "Data Not Available";
	  
	  return pub_mask;
  }

  /**
   * Re-publishes the held beans on every render, because the inter-page message that delivered
   * them is consumed only once.
   */
  protected PageForward prepareData(PageInfo pageInfo) throws IOException,
      ServletException
  {
	  setRemoveAllTgtsButtonLink(pageInfo);
	  
	  	 HttpServletRequest request = pageInfo.getServletRequest();

		request.setAttribute("INTERFACE_BEAN", this.interfaceBean);

		request.setAttribute("SETUP_BEAN", this.setupBean);

		request.setAttribute("HOSTBEAN_MAP", this.hostbeanmap);
		
		request.setAttribute("ADVANCED_CONFIG_BEAN", this.advconfigBean);
    
    return super.prepareData(pageInfo);
  }

	/**
	 * Registers the three partial-page actions the page fires. Each lists the components it
	 * refreshes, and the attribute names must match what the page reads.
	 */
	private void setRemoveAllTgtsButtonLink(PageInfo pageInfo) {
				
		HttpServletRequest request = pageInfo.getServletRequest();
		// create partial action firer
		
		
		FirePartialAction fpa = new FirePartialAction("CHK_VISIBLE", true, 
				new String[] {"interfacename","subnetname","subnetmask", "bondcheck","pubinterfacename","pubinterfaceselectiont","interfaceselectiont","rdbtn","rbtn2"} );		
		
		FirePartialAction fpa1 = new FirePartialAction("SHOW_INTERFACES", true, 
				new String[] {"showallpriv","showcommonpriv","interfaceselection","pubinterfaceselection"} );		
		
		FirePartialAction fpa2 = new FirePartialAction("SHOW_PUB_INTERFACES", true, 
				new String[] {"showallpub","pubinterfaceselection"} );		
		
		request.setAttribute("partialAction",
				fpa);
		
		request.setAttribute("interfacePartialAction",
				fpa1);
		
		request.setAttribute("pubinterfacePartialAction",
				fpa2);
		
	}

  protected void populatePageSegmentBeans(HttpServletRequest request,boolean reload)
  {
  }

  protected PageSegmentContext[] instantiatePageSegmentContexts(String str,
      HttpServletRequest request, HttpServletResponse response)
  {
    return null;
  }

  protected String getPageHeader(PageInfo pageInfo)
  {
    ResourceBundle paRB = RacProvisioningUtil.getResourceBundle(pageInfo
        .getServletRequest());

    String pageHeader = paRB.getString("RAC_HOME_SELECTION");

    HttpServletRequest request = pageInfo.getServletRequest();

    request.setAttribute(PAGE_HEADER, pageHeader);

    return pageHeader;
  }

  private PageForward doCancel(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // Cancel returns to racprov/Identify through the intermediate page, which reads
    // callingPageURL.
    String callingPageURL = RacProvisioningUtil.getURL(request, "racprov/Identify");

    request.setAttribute(CALLING_PAGE_URL, callingPageURL);

    PageForward pageForward = new PageForward("racprov/intermediatePage");

    return pageForward;
  }

  /**
   * Builds interfaceData as two "name#subnet#mask" strings, with [0] for the public network and
   * [1] for the private one. [0] starts from the bean's current public values. A blank typed field
   * cancels the forward, and the method then returns null so the page redisplays.
   */
  private PageForward doSaveData(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
	    
    String default_pub_interfaceName = this.interfaceBean.getPubInterfaceName();
    String default_pub_subnet = this.interfaceBean.getPubSubnet();
    String pub_subnetMask = this.interfaceBean.getPubSubnetMask();
    
    String[] interfaceData = new String[2];
    interfaceData[0]= default_pub_interfaceName+"#"+default_pub_subnet+"#"+pub_subnetMask;
    boolean setInterfaceInfo = true;   
    
    if(this.readTextBoxes){
    	String interfacename = request.getParameter("iname");
    	String subnet1 = request.getParameter("isubnet");
    	String subnetmask1 = request.getParameter("isubnetmask");
    	String bonding_interfaces = request.getParameter("ibondcheck");
    	
    	      
          // If any typed field is absent, interfaceData[1] stays null and setInterfaceInfo stays
          // true.
          if (interfacename != null && subnet1 != null && subnetmask1 != null){

        	  if(interfacename.trim().length() == 0 ||  subnet1.trim().length() == 0 || subnetmask1.trim().length() == 0) {
        		  
        		  setInterfaceInfo = false;
        		  
        		  this.interfaceBean.setPrivInterfaceName("");
        	  }
        	  else{
        		  
        		  // "on" is the value a checked checkbox submits. Bonding then reuses the typed
        		  // interface name as the slave device list.
        		  if(bonding_interfaces != null && bonding_interfaces.trim().equals("on")){
        			  this.advconfigBean.setEnableBondingIntf(true);
        			  this.advconfigBean.setSubnetMask(subnetmask1);
        			  this.advconfigBean.setSlaveDevList(interfacename);
        		  }
        		        		  
        	  interfaceData[1]= interfacename+"#"+subnet1+"#"+subnetmask1;
        	  
        	  this.interfaceBean.setPrivInterfaceName(interfacename);
          			
          	}
    	}    	    	     		
    }
    else{
    
    // If CHK_VISIBLE already parsed a selection, it is reused. Otherwise the current submission is
    // parsed the same way.
    if (interfaceName.trim().equals("") || subnet.trim().equals("") || subnetMask.trim().equals("")){
    String	selectedVal =  request.getParameter("interfaceselection");
       
     if (selectedVal != null && selectedVal.length() >= 1)
     {
        	  this.interfaceBean.setNewInterfaceControls("false");
        	 
           int index = selectedVal.indexOf("(");
           interfaceName = selectedVal.substring(0, index - 1);
           subnet = selectedVal.substring(index + 1, selectedVal.length()
               - 1);
           subnetMask = this.interfaceBean.getPrivSubnetMask();
           
           // An empty mask from the bean falls back to the host lookup. A null mask stays null and
           // becomes "null" in the joined string.
           if(subnetMask != null && subnetMask.trim().equals("")) {
        	   
        	   subnetMask = getSubnetMaskFromAllInterfaces(hostbeanmap, interfaceName);
           }
                      
         }
       }
    interfaceData[1] = interfaceName+"#"+subnet+"#"+subnetMask;    
          
    if(!this.interfaceBean.getShowAllInterfaces()){
    
    	this.interfaceBean.setSelectedInterface(interfaceName+" ("+subnet+")");
    }
    else{
    
    	this.interfaceBean.setAllSelectedInterface(interfaceName+" ("+subnet+")");
    }
    
         // Every host gets the private IP and node name for the chosen interface before setupBean
         // copies the private fields. hostbeanmap must be set here.
         String  nodeNames[]= (String[])hostbeanmap.keySet().toArray(new String[0]);		
		
		for(int i=0;i<nodeNames.length;i++){
			ProvCommonRACHostDataBean databean = (ProvCommonRACHostDataBean)hostbeanmap.get(nodeNames[i]);			
			String ip = databean.getPrivateIP(interfaceName);
			String privNodeName = databean.getPrivateNodeName(interfaceName);
			databean.setPrivateInetAddress(ip);
			databean.setPrivateNodeName(privNodeName);			
			LOGGER.debug("InterfaceSelectionCtlr : Private IP for interface : "+interfaceName+" for Node : "+nodeNames[i]+" is : "+ip+ "private Name : "+privNodeName);			
		}
		
		this.setupBean.setPrivateFieldsData(hostbeanmap);
		this.interfaceBean.setPrivInterfaceName(interfaceName);
    }
    
    if (this.pubreadTextBoxes)
    {
    	String pub_interfacename = request.getParameter("ipubname");
    	String pub_subnet1 = request.getParameter("ipubsubnet");
    	String pub_subnetmask1 = request.getParameter("ipubsubnetmask");
    	
    	      
          if (pub_interfacename != null && pub_subnet1 != null && pub_subnetmask1 != null){

        	  if(pub_interfacename.trim().length() == 0 ||  pub_subnet1.trim().length() == 0 || pub_subnetmask1.trim().length() == 0) {
        		  
        		  setInterfaceInfo = false;
        		  this.interfaceBean.setPubInterfaceName("");
        	  }
        	  else{
        		  
        		  interfaceData[0]= pub_interfacename+"#"+pub_subnet1+"#"+pub_subnetmask1;
        		  this.interfaceBean.setPubInterfaceName(pub_interfacename);
        	}
    	}    	    	     		
    }
    else{
    
    // The public selection is re-parsed only when one of the cached parts is blank.
    if(pubinterfaceName.trim().equals("") || pubsubnet.trim().equals("") || pubsubnetMask.trim().equals("")) {
    	String pubselectedVal =  request.getParameter("pubinterfaceselection");
        if (pubselectedVal != null && pubselectedVal.length() >= 1)
         {
        	  this.interfaceBean.setPubNewInterfaceControls("false");
        	 
              int index = pubselectedVal.indexOf("(");
              pubinterfaceName = pubselectedVal.substring(0, index - 1);
              pubsubnet = pubselectedVal.substring(index + 1, pubselectedVal
                  .length() - 1);
              String pub_mask = null;
              
               pubsubnetMask = getSubnetMaskFromAllInterfaces(hostbeanmap, pubinterfaceName);
          
            if(!this.interfaceBean.getShowAllPubInterfaces()){
            
            	this.interfaceBean.setPubSelectedInterface(pubinterfaceName+" ("+pubsubnet+")");
            }else{            
            
            	this.interfaceBean.setAllPubSelectedInterface(pubinterfaceName+" ("+pubsubnet+")");
            }
            
            	// This runs in both the common and the all case, so the common-view selection
            	// always tracks the latest pick.
            	this.interfaceBean.setPubSelectedInterface(pubinterfaceName+" ("+pubsubnet+")");            	            
            
            interfaceData[0] = pubinterfaceName+"#"+pubsubnet+"#"+pubsubnetMask;  
            
            this.interfaceBean.setPubInterfaceName(pubinterfaceName);
         }
       }
    else {
            if(!this.interfaceBean.getShowAllPubInterfaces()){
            	this.interfaceBean.setPubSelectedInterface(pubinterfaceName+" ("+pubsubnet+")");
            }else{
            	this.interfaceBean.setAllPubSelectedInterface(pubinterfaceName+" ("+pubsubnet+")");
            }
            this.interfaceBean.setPubSelectedInterface(pubinterfaceName+" ("+pubsubnet+")");
            interfaceData[0] = pubinterfaceName+"#"+pubsubnet+"#"+pubsubnetMask;
            this.interfaceBean.setPubInterfaceName(pubinterfaceName);
       }
    }
    
     
	//Reset all the parameters
	 interfaceName = "";
	 subnet = "";
	 subnetMask = "";
	
	 pubinterfaceName = "";
	 pubsubnet = "";
	 pubsubnetMask = "";
	 
	 if(setInterfaceInfo){
      this.pubreadTextBoxes = false;
      this.readTextBoxes = false;
      setInterfacedetails(interfaceData, pageInfo);

      HashMap params = new HashMap();

      // The event is passed so that the Identify page can tell this is a return from interface
      // selection.
      params.put("event", "returnFromIFaceSelPage");

      String pageName = "racprov/Identify";

      Map props = pageInfo.getProperties();

      String cPath = RacProvisioningUtil.getConsolePath(pageInfo.getServletRequest());

      String callingPageURL = cPath + URLUtil.getURL(pageName, props, params);

      request.setAttribute("callingPageURL", callingPageURL);

      return new PageForward("racprov/intermediatePage");
      
      }
    
    return null;
  }

  private void setInterfacedetails(String[] interfaceData, PageInfo pageInfo)
  {
    try

    {
      // An ArrayIndexOutOfBoundsException from setData is swallowed. The forward still happens,
      // and no error message is set.
      this.interfaceBean.setData(interfaceData);

    }
    catch (ArrayIndexOutOfBoundsException ae)
    {
      String title = "INADEQUATE_HARDWARE";

      String s = "INADEQUATE_HARDWARE_ERROR";
    }
  }

  /**
   * Publishes an error box through msgInfo. The text is used as given, without a resource lookup.
   */
  private void setErrorMsg(HttpServletRequest request, String error)
  {
    String errorNLS = null;

    try
    {
    	errorNLS = error;
    }
    catch (MissingResourceException mre)

    {

      errorNLS = error;

    }

    
    HashMap msgInfo = new HashMap();

    msgInfo.put(MSG_TYPE, ERROR);

    // Set the text of the error message
    msgInfo.put(MSG, errorNLS);

    msgInfo.put(RENDERED, Boolean.TRUE);

    request.setAttribute(MSG_INFO, msgInfo);
  }

  protected void printQueryParams(PageInfo pageInfo)
  {
    LOGGER.debug("\n\n\nThe targetsel debug starts here\n\n\n\n");

    LOGGER.debug("SourceSelectionController.printQueryParams : Method Entry");
    LOGGER.debug("*******Begin Print of Query Params********");
    // get Params keys
    Map params = pageInfo.getQueryParams();
    if (params != null && !params.isEmpty())
    {
      Set keys = params.keySet();
      Iterator ite = keys.iterator();
      while (ite.hasNext())
      {
        Object key = ite.next();
        Object value = params.get(key);
        LOGGER.debug("*** For Key = " + key + ", the value is = " + value
            + "***");
      }
    }
    LOGGER.debug("*******End Print of Query Params*******");
    LOGGER
        .debug("SourceSelectionController.printQueryParams : Method Exit\n\n\n\n");
  }

}
