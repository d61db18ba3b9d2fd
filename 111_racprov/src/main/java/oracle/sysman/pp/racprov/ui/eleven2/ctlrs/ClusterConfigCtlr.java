/*
 * Runs one cluster configuration page of a step-by-step wizard, keeping the user's cluster name,
 * SCAN name and port, GNS settings and network interfaces in a ClusterConfigBean. handleEvent
 * first copies the submitted form into the bean through updateForm, then dispatches the event, and
 * doNext runs _validate before fetchParamsToSet turns the bean into runtime parameters for the
 * next step. The page shares a session data map with the target selection page: it reads and
 * clears SRC_TGT_PAGE_VISITED to re-sync interfaces with the chosen targets, and sets
 * CLUSTER_CONFIG_PAGE_VISITED once Next is pressed. It also shares the RACTargetSelectionBean,
 * whose GNS flag and VIP names it both changes and validates.
 */
package oracle.sysman.pp.racprov.ui.eleven2.ctlrs;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.common.ui.rac.targetselection.beans.RACTargetSelectionBean;
import oracle.sysman.pp.racprov.ui.RacProvisioningUtil;
import oracle.sysman.pp.racprov.ui.eleven2.beans.ClusterConfigBean;
import oracle.sysman.pp.racprov.ui.eleven2.beans.ConfigurationBean;
import oracle.sysman.pp.racprov.ui.eleven2.beans.CredsBean;
import oracle.sysman.pp.racprov.ui.eleven2.beans.NetworkInterfaceBean;
import oracle.sysman.pp.racprov.ui.eleven2.beans.SourceTgtSelBean;
import oracle.sysman.pp.racprov.ui.eleven2.util.RacProvisioningConfigurationUtil;

import org.apache.log4j.Category;

public class ClusterConfigCtlr extends RAC112TrainWizardCtlr
{
	Category LOGGER = Category.getInstance(ClusterConfigCtlr.class);
	
	/**
	 * Handles every postback from the page; the bean is updated from the form before any event
	 * handler runs, so each handler sees the user's latest input.
	 */
	@Override
	protected PageForward handleEvent(PageInfo pageInfo) 
	throws IOException, ServletException 
	{
		LOGGER.debug("Entered handleEvent");
		HttpServletRequest request = pageInfo.getServletRequest();
		ClusterConfigBean crsCfgBean = getClusterConfigBean(request);
		
		String event = request.getParameter("event");
		String source =  request.getParameter("source");
		LOGGER.debug("Event = "+event+", Source = "+source);
		
		if (!ProvisioningUtil.isNullOrEmpty(event)) 
		{
			// Events whose name contains "aveConfig", such as the saveConfigButtonClicked event
			// built in prepareData, and refresh events leave the bean untouched, so their requests
			// cannot overwrite stored values with absent form fields; a request with no event also
			// skips the update.
			if ((event.indexOf("aveConfig") == -1) && (!event.equals("refresh"))) 
			{
				updateForm(pageInfo);
			}
		}
		
		/* 
		 * the targets may be added or removed in SrcTargetSelection
		 * so, once that page has been visited, need to compare
		 * the selected targets against the ones stored in the table
		 */
		
		if (!ProvisioningUtil.isNullOrEmpty(
				(String) this.getFromSessionDataMap(request, "SRC_TGT_PAGE_VISITED") ) )
		{
			// Runs at most once per visit to the target selection page, because reInitInterfaces
			// removes the flag when it finishes.
			reInitInterfaces(request);
		}
		
		/*
		 * populate the ui with bean data
		 */
		
		request.setAttribute("CLUSTER_CONFIG_BEAN", crsCfgBean);
		// Published before dispatch so the superclass handler and doNext can read the beans from
		// the request; they are set again after dispatch for the page that is rendered.
		request.setAttribute("NETWORK_INTERFACE_BEAN", crsCfgBean.getInterfaceBean());
		
		/*
    	 * forward handler
    	 */
    	PageForward pageForward = null;
    	
		if ("ENABLE_GNS_CLICKED_EVENT".equals(event)) 
		{
			handleEnableGnsClicked(request);
		} 
		else if ("ADD_INTERFACE_EVENT".equals(event))
		{
			handleAddInterface(request);
		}
		else if ("goto".equals(event) && crsCfgBean.getInterfaceBean().getTableName().equals(source)) 
		{
			// A table page change returns at once with no forward, so the attributes are not set a
			// second time.
			doTableGoto(crsCfgBean.getInterfaceBean(), request);
			return null;
    	} 
		else if ("sort".equals(event)) 
		{
			doSort(crsCfgBean.getInterfaceBean(), request);
		} 
		else if ("refresh".equals(event)) 
		{
			// The boolean result is not used and pageForward stays null, so the same page is shown
			// again.
			crsCfgBean.getInterfaceBean().isHostInformationRetrieved(request);
		}
		else if ("ignorewarning".equals(event))
		{
			// doNext reads this attribute, and _validate then skips the private interface,
			// interface name and subnet checks.
			request.setAttribute("ignorewarning", "true");
			pageForward = doNext(pageInfo);
		}
		else 
		{
			// Any other event, including Next and Back, goes to the wizard superclass.
			pageForward = super.handleEvent(pageInfo);
		}
		
		LOGGER.debug("Page Forward is = "+pageForward);
		
		/* store bean on request */
		
		request.setAttribute("CLUSTER_CONFIG_BEAN", crsCfgBean);
		request.setAttribute("NETWORK_INTERFACE_BEAN", crsCfgBean.getInterfaceBean());
		
		return pageForward;
	}
	
	private void handleAddInterface(HttpServletRequest request) 
	{
		ClusterConfigBean crsCfgBean = getClusterConfigBean(request);
		NetworkInterfaceBean networkBean = crsCfgBean.getInterfaceBean();
		
		// Adds a placeholder row to the interface table for the user to fill in.
		networkBean.addDummyInterface();
	}

	private void reInitInterfaces(HttpServletRequest request)
	{
		ClusterConfigBean crsCfgBean = getClusterConfigBean(request);
		SourceTgtSelBean srcTgtSelBean = getSourceTgtPageBean(request);
		RACTargetSelectionBean tgtSelBean = srcTgtSelBean.getTgtSelBean();
		CredsBean credsBean = getCredsBean(request);
		
		String username = "";
		String password = "";
		
		// With choice "E" the Grid Infrastructure product credentials are used, otherwise the
		// shared target credentials; with no CredsBean the interfaces are re-read with empty
		// strings.
		if (credsBean != null)
		{
			if ("E".equals(credsBean.getTargetsCredBean().getHomeCredsChoiceSel()))
			{
				username = credsBean.getTargetsCredBean().getEachProductCreds("Grid Infrastructure").getUsername();
				password = credsBean.getTargetsCredBean().getEachProductCreds("Grid Infrastructure").getPassword();
			} 
			else
			{
				username = credsBean.getTargetsCreds().getUsername();
				password = credsBean.getTargetsCreds().getPassword();
			}
		}
				 
		crsCfgBean.getInterfaceBean().
			reInitInterfaces(tgtSelBean.getSelectedTargetsList(), request, username, password);
		
		// Cleared afterwards, so the next request on this page does not re-read the interfaces
		// again.
		removeFromSessionDataMap(request, "SRC_TGT_PAGE_VISITED");
	}

	private void handleEnableGnsClicked(HttpServletRequest request)
	{
		ClusterConfigBean crsCfgBean = getClusterConfigBean(request);
		String gnsStatus = request.getParameter("gnsEnabled");
		SourceTgtSelBean srcTgtSelBean = getSourceTgtPageBean(request);
		RACTargetSelectionBean tgtSelBean = srcTgtSelBean.getTgtSelBean();
		
		// An unchecked checkbox sends no parameter, so any value other than "on", null included,
		// turns GNS off; both beans are set so the target selection segment and validation agree.
		if ("on".equalsIgnoreCase(gnsStatus))
		{
			crsCfgBean.setGnsEnabled(true);
			tgtSelBean.setGnsEnabled(true);
		} else
		{
			crsCfgBean.setGnsEnabled(false);
			tgtSelBean.setGnsEnabled(false);
		}
	}
	
	/*
	 * Set the help topic page link
	 */
	
	@Override
	protected void initializeHelpTopicLink(HttpServletRequest request)
	{
		setHelpTopic(request, "paf_cs_rac_gi_cnt");
	}
	
	 /**
	  * Validates the page and advances only when no error was found; on failure the forward is
	  * null and the page is shown again with its messages.
	  */
	 @Override
	 protected PageForward doNext(PageInfo pageInfo) 
	 throws IOException, ServletException
	 {
		 HttpServletRequest request = pageInfo.getServletRequest();
		 boolean isIgnoreWarning = request.getAttribute("ignorewarning") != null;
		 boolean noError = _validate(pageInfo, isIgnoreWarning);
		 PageForward fwd = null;
		 
		 if (noError) 
		 {
			 Map params = fetchParamsToSet(request);
			 setParamsToRuntimeData(request, params);
			 fwd = super.doNext(pageInfo);
		 }
		 
		 // Set whether or not validation passed, so other pages know this one has been submitted.
		 setInSessionDataMap(request, "CLUSTER_CONFIG_PAGE_VISITED", "true");
		 return fwd;
	 }
	
	 /*
	  * validate cluster configuration data
	  */
	 private boolean _validate(PageInfo pageInfo, boolean isIgnoreWarning)
	 {
		 // Every failed check records a message and clears retVal without returning, so all errors
		 // on the page are shown together.
		 LOGGER.debug("enters _validate");
		 boolean retVal = true;
		 
		 HttpServletRequest request = pageInfo.getServletRequest();
		 
		 ClusterConfigBean crsCfgBean = getClusterConfigBean(request);
		 SourceTgtSelBean srcTgtSelBean = getSourceTgtPageBean(request);
		 ResourceBundle rb = RacProvisioningUtil.getResourceBundle(pageInfo.getServletRequest());
		 
		 /*
		  * --- Check cluster name, scan name, scan port, sub domain, vip address ---
		  */
		 
		 String[] titles = {
				 rb.getString("INSTALL_IP_LABEL_CLUSTER_NAME"),
				 rb.getString("LBL_SCAN_NAME"),
				 rb.getString("LBL_SCAN_PORT"),
				 rb.getString("LBL_GNS_SUB_DOMAIN"),
				 rb.getString("LBL_GNS_VIP_ADDRESS")
		 };
		 
		 String [] values= 
		 {
				 crsCfgBean.getClusterName(), crsCfgBean.getScanName(), 
				 crsCfgBean.getScanPort(), crsCfgBean.getGnsSubDomain(), crsCfgBean.getGnsVipAddress() 	 
		 };
		 
		 // flags[i] stays true only for fields that are not blank, so the format checks below run
		 // on present values alone.
		 boolean[] flags = new boolean[values.length];
		 Arrays.fill(flags, true);
		 
		 boolean noGNS = ! crsCfgBean.isGnsEnabled();
		 int len = values.length;
		 
		 if (noGNS) 
		 { 
			// With GNS off only cluster name, SCAN name and SCAN port are checked; flags[3] and
			// flags[4] stay true and are never read.
			len = len - 2; // exclude the sub domain and global vip
		 } 
		 
		 for (int i = 0; i < len; i ++)
		 {
			 LOGGER.debug(titles[i] +": "+ values[i]);
			 
			 if (values[i] == null || values[i].trim().equals(""))
			 {
				 flags[i] = false;
				 formatMesgAndPaintUI(pageInfo, "INVALID_NAME", "GROUP_EMPTY", titles[i], true);
				 retVal = false;
			 }
		 }
		 
		 // matches() needs the whole string to fit: a letter then 1 to 14 letters, digits, hyphens
		 // or dots, 2 to 15 characters in all, so "rac1" passes while "1rac" and "a" fail.
		 String clusterNameRegex = "^[a-zA-Z][a-zA-Z0-9\\-\\.]{1,14}";
		 
		 if (flags[0] && (! crsCfgBean.getClusterName().matches(clusterNameRegex)))
		 {
			 formatMesgAndPaintUI(pageInfo, "INVALID_NAME", "INVALID_CLUSTER_NAME", 
					 rb.getString("INSTALL_IP_LABEL_CLUSTER_NAME"), false);
			 
			 retVal = false;
		 }
		 
		 // A letter followed by at least one more letter, digit, hyphen or dot, e.g.
		 // "scan.example.com" passes.
		 String scanRegex = "^[a-zA-Z][a-zA-Z0-9\\-\\.]+";
			
		 if (flags[1] && (! crsCfgBean.getScanName().matches(scanRegex)))
		 {
			 formatMesgAndPaintUI(pageInfo, "INVALID_NAME", "INVALID_SCAN_NAME", rb.getString("LBL_SCAN_NAME"), false);	 
			 retVal = false;
		 }
		 
		 if (noGNS)
		 {
			 // Without GNS every target needs a VIP name from the target selection page.
			 String title_vip= "INVALID_VIP";
				String error_vip_empty = "INVALID_VIP_EMPTY_MES";
				String error_badchar   = "INVALID_VIP_BADCHAR_MES";
				
				List li = srcTgtSelBean.getTgtSelBean().getVipNodeNames();
				
				if (null != li && li.size() > 0) 
				{
					String[] vips = new String[li.size()];
					
					// Starts with a letter or digit and has at least two characters, e.g.
					// "node1-vip" passes.
					String vipRegex = "^[A-Za-z0-9][A-Za-z0-9\\.\\-_]+";
					
					li.toArray(vips);
					boolean emptyShown = false;
					
					for (int i = 0; i < vips.length; i ++)
					{
						if (vips[i] == null || vips[i].trim().equals("")) 
				        {      
				            // The empty-name error is shown only once however many names are
				            // blank, while each badly formed name adds its own message.
				            if (! emptyShown)
				            {
				            	setErrorMsg(pageInfo, title_vip, error_vip_empty);
				            }
				            
				            retVal = false;
				            emptyShown = true;
				        }
						else if (! vips[i].matches(vipRegex)) {
							setErrorMsg(pageInfo, title_vip, error_badchar);
				            retVal = false;
				        } 
					}
				} 
				else {
		            // A null or empty VIP name list is reported as an empty VIP.
		            setErrorMsg(pageInfo, title_vip, error_vip_empty);
		            retVal = false;
		        }
		 }
		 else
		 {
			 // With GNS on, a dotted SCAN name must end with the GNS sub domain:
			 // "scan.gns.example.com" passes with sub domain "gns.example.com".
			 if (crsCfgBean.getScanName().indexOf('.') != -1)
			 {
				 String domain = crsCfgBean.getGnsSubDomain(); 
				 boolean scanInGNS = crsCfgBean.getScanName().endsWith(domain);
				 
				 if (! scanInGNS)
				 {
					 formatMesgAndPaintUI(pageInfo, "INVALID_NAME", "INVALID_SCAN_NAME_GNS", 
							 rb.getString("LBL_SCAN_NAME"), false);
					 retVal = false;
				 }
					 
			 }
		 }
	     
		 // An unparseable port leaves 0, which falls outside the range below and is reported,
		 // provided the field was not blank.
		 int numScanPort = 0;
		 
		 try {
			 numScanPort = Integer.parseInt(crsCfgBean.getScanPort());
		 } catch (NumberFormatException e) {
		    // do nothing
		 }
	     
	     // Accepted ports run from 1024 to 65535: "1521" passes, "80" and "70000" fail.
	     if (flags[2] &&(numScanPort > 65535 || numScanPort < 1024)) {
	            setErrorMsg(pageInfo, "INVALID_SCAN_PORT", "INVALID_SCAN_PORT_MES");
	            retVal = false;
	     }
	     
	     /*
	      * ---- Check public and private interfaces 
	      */
	     
	     
	     Map selectedInterfaces = crsCfgBean.getInterfaceBean().getSelectedInterfaces();

		  List pubIntf, privIntf;
				  
	      /* public interfaces validation */
	      
		  pubIntf = (List) selectedInterfaces.get("PUBLIC");
			  
		  // At least one public interface must be selected.
		  if (null == pubIntf || pubIntf.size() < 1)
		  {
			  setErrorMsg(pageInfo, "INVALID_NETWORK_INTERFACE_ERROR", 
					  "INVALID_NETWORK_INTERFACE_ERROR_MES");
			  retVal = false;
		  }
	  	  
	      // The remaining checks run only when everything so far passed and the user has not
	      // chosen to ignore warnings.
	      if (retVal && (! isIgnoreWarning)) {
	      
		      /* private interfaces validation */
		      
		      privIntf = (List) selectedInterfaces.get("PRIVATE");
				  
		      if (null == privIntf || privIntf.size() < 1)
		      {
				  setErrorMsg(pageInfo, "INVALID_NETWORK_INTERFACE_ERROR", 
						  "INVALID_PRIVATE_INTERFACE_ERROR_MES");
				  retVal = false;
		      }
		      
		      // Each value is one selected interface list, public or private, with the name at
		      // index 0 and the subnet at index 1.
		      Object[] arrs = selectedInterfaces.values().toArray();
		      
		      /*
		       * data validation 
		       */
		      
		      List li;
		      // Starts with a letter or digit, has at least three characters and does not end in a
		      // dot: "eth0" passes, "eth." fails.
		      String nameRegex = "^[A-Za-z0-9][A-Za-z0-9\\.\\-_]+[^\\.]$";
		      
		      for (Object list : arrs)
		      {
		    	  li = (List) list;
		    	  String name = li.get(0).toString();
		    	  LOGGER.debug("going to validate interface name: " + name);
		    	  
		    	  if (! name.matches(nameRegex))
		    	  {
		    		  setErrorMsg(pageInfo, "INVALID_NETWORK_INTERFACE_ERROR", 
		  		  			  "INVALID_INTERFACE_NAME");
		    		  retVal = false;
		    	  }
		    	  
		    	  String subnet = li.get(1).toString();
		    	  LOGGER.debug("going to validate subnet address: " + subnet);
		    	  
		    	  if (! isValidIP(subnet))
		    	  {
		    		  setErrorMsg(pageInfo, "INVALID_NETWORK_INTERFACE_ERROR", 
	    					  "INVALID_SUBNET_ADDRESS");
		    		  retVal = false;
		    	  }
		    	  
		      }
	      }
		 
		 return retVal;
	 }
	 
	 /**
	  * The title key is always formatted with arg; the message key is formatted only when both is
	  * true, otherwise it is passed on as a bare key like the other setErrorMsg calls.
	  */
	 public void formatMesgAndPaintUI(PageInfo pageInfo, String title, String mesg, String arg, boolean both)
	 {
		 ResourceBundle rb = RacProvisioningUtil.getResourceBundle(pageInfo.getServletRequest());
			
		 Object[] args = new Object[] {arg};
		 String title_f = MessageFormat.format(rb.getString(title), args);
		 
		 String error_f = mesg;
		 
		 if (both) {
			 error_f =  MessageFormat.format(rb.getString(mesg), args);
		 }
		 
		 setErrorMsg(pageInfo, title_f, error_f);
	 }
	 
	 public static boolean isValidIP(String ip)
	 {
		    String[] octets = ip.split("\\.");
		    
		    if (octets.length != 4) 
		    {
		        return false;
		    }
		    
		    for (String thisOctet : octets) 
		    {
		        // convert it to an integer, see if it falls between 0-255:
		        int val = -1;
		        try 
		        {
		            // A part that is not a number keeps the value -1 and so fails the range check.
		            val = Integer.parseInt(thisOctet);
		        } catch (NumberFormatException e) {
		            // do nothing
		        }
		        
		        if (val > 255 || val < 0) 
		        {
		            return false;
		        }
		    }
		    
		    return true;
	}
	 
	 /**
	  * Builds the runtime parameters from the beans; called only after _validate has passed.
	  */
	 private Map fetchParamsToSet(HttpServletRequest request)
	 {
		 Map <String, Object> params = new HashMap<String, Object>();

		 SourceTgtSelBean srcTgtSelBean = getSourceTgtPageBean(request);
		 RACTargetSelectionBean tgtSelBean = srcTgtSelBean.getTgtSelBean();
		 
		 /*
		  * datas from CLuster Page
		  */

		 ClusterConfigBean crsCfgBean = getClusterConfigBean(request);
		 
		 String clusterName = crsCfgBean.getClusterName();
		 String scanName = crsCfgBean.getScanName();
		 String scanPort = crsCfgBean.getScanPort();
		 
		 boolean gnsEnabled = crsCfgBean.isGnsEnabled();
		 String gnsSubDomain = crsCfgBean.getGnsSubDomain();
		 String gnsVipAddress = crsCfgBean.getGnsVipAddress();
		 String vipHosts = "";
		 
		 params.put("CLUSTER_NAME", clusterName);
		 params.put("SCAN_NAME", scanName);
		 params.put("SCAN_PORT", scanPort);
		 params.put("GNS_ENABLED", new Boolean(gnsEnabled));
		 
		 // With GNS on, each selected target gets the VIP name "AUTO", e.g. three targets give
		 // "AUTO,AUTO,AUTO".
		 if (gnsEnabled) {
			 params.put("GNS_SUB_DOMAIN", gnsSubDomain);
			 params.put("GNS_VIP_ADDRESS", gnsVipAddress);
			 
			 List tgtList = tgtSelBean.getSelectedTargetsList();
			 
			 // if GNS enabled, set the VIP node names to "AUTO"
			 for (int i = 0; i < tgtList.size(); i++)
			 {
				 vipHosts += "AUTO" + ",";
			 }
			 
			 // The trailing comma is cut only when the string is not empty, so no targets gives an
			 // empty value.
			 vipHosts = ProvisioningUtil.isNullOrEmpty(vipHosts)? vipHosts : 
				 vipHosts.substring(0, vipHosts.length() - 1);
			 
			 params.put("VIP_NODENAMES", vipHosts);
		 }
		 else 
		 {
			 // Without GNS the VIP names entered on the target selection page are joined with
			 // commas in list order.
			 List vipList = tgtSelBean.getVipNodeNames();
			 
			 //from target selection page
			 for (int i = 0; i < vipList.size(); i++)
			 {
				 vipHosts += ((String)vipList.get(i)+",");
			 }
			 
			 vipHosts = ProvisioningUtil.isNullOrEmpty(vipHosts)? vipHosts : 
				 vipHosts.substring(0, vipHosts.length() - 1);
			 
			 params.put("VIP_NODENAMES", vipHosts);
		 }
		 
		 /*
		  * data from interface page
		  */
		 
		 Map selectedInterfaces = crsCfgBean.getInterfaceBean().getSelectedInterfaces();
		 
		 List pubIntf, privIntf;
		  
		 pubIntf = (List) selectedInterfaces.get("PUBLIC");
		 privIntf = (List) selectedInterfaces.get("PRIVATE");
		 
		 String intfParamValue = getIntfString(pubIntf) + "," + getIntfString(privIntf);
		 
		 params.put("INTERFACE_PARAM_VALUE", intfParamValue);
		 return params;
	 }
	 
	 /**
	  * Only a three-element interface list is turned into "name:second:third"; any other list or
	  * null gives an empty string.
	  */
	 private String getIntfString(List list)
	 {
		 if (list != null && list.size() == 3)
		 {
			 String ethName = list.get(0).toString();
			 
			 // Whitespace in the name becomes "~!" so the name cannot break the value apart, e.g.
			 // "Local Area Connection" becomes "Local~!Area~!Connection".
			 ethName = ethName.replaceAll("\\s", "~!");
			 
			 String intfString = ethName + ":" + list.get(1)+
			 	":" + list.get(2);
			 
			 return intfString;
		 } else {
			 return "";
		 }
	 }
	

	/**
	 * Sets up the shared target selection bean for this page, showing the VIP column as editable
	 * while host editing stays off, and binds it to the segment context created below.
	 */
	@Override
	protected void populatePageSegmentBeans(HttpServletRequest request,
			boolean forward) 
	{
		request.getSession();
		
		SourceTgtSelBean srcTgtSelBean = getSourceTgtPageBean(request);
		RACTargetSelectionBean tgtSelBean = srcTgtSelBean.getTgtSelBean();
		tgtSelBean.setShowVipColumn(true);
		tgtSelBean.setReadOnly(false);
		tgtSelBean.setEnableHostEditing(false);
		
		PageSegmentContext ctxt = getPageSegmentContext(request, "PAGE_SEGMENT_RAC_TGT_SEL", null);
		ctxt.setPageSegmentBean(tgtSelBean);
		
		super.populatePageSegmentBeans(request, forward);
	 }
	 
	
	/**
	 * Creates the single page segment context that populatePageSegmentBeans later looks up by the
	 * same name.
	 */
	protected PageSegmentContext[] instantiatePageSegmentContexts(String route, HttpServletRequest request, HttpServletResponse response) {
        PageSegmentContext[] psCtxAll = new PageSegmentContext[1];
        psCtxAll[0] = new PageSegmentContext(request, response, "PAGE_SEGMENT_RAC_TGT_SEL", null);
        return psCtxAll;
    }
	
	/*
	 * Update the bean 
	 */
	
	protected void updateForm(PageInfo pageInfo)
	{
		LOGGER.debug("UpdateForm Entered");
		HttpServletRequest request = pageInfo.getServletRequest();
		
		String clusterName = request.getParameter("clusterName");
		String scanName = request.getParameter("scanName");
		String scanPort = request.getParameter("scanPort");
			
		String gnsEnabled = request.getParameter("gnsEnabled");
		String gnsSubDomain = request.getParameter("gnsSubDomain");
		String gnsVipAddress = request.getParameter("gnsVipAddress");
		
		// The cluster name is kept when the bean marks it disabled; the GNS fields are copied
		// whether or not GNS is on, while the GNS flag itself is only changed by
		// handleEnableGnsClicked and is read here just for logging.
		ClusterConfigBean crsCfgBean = getClusterConfigBean(request);
		
		if (!crsCfgBean.getClusterNameDisabled()) 
	     {
			crsCfgBean.setClusterName(clusterName);
	     }
	     crsCfgBean.setScanName(scanName);
	     crsCfgBean.setScanPort(scanPort);
	      
	     /*
	      * below fields may or may not be set, depending upon whether
	      * GNS is enabled or not
	      */
	     
	     crsCfgBean.setGnsSubDomain(gnsSubDomain);
	     crsCfgBean.setGnsVipAddress(gnsVipAddress);
		 
	     // The interface table reads its own rows from the request.
	     crsCfgBean.getInterfaceBean().saveTableData(request);
	     
	     LOGGER.debug("Updated " + clusterName + scanName + scanPort + 
	    		 gnsEnabled + gnsSubDomain + gnsVipAddress
	     );
	}
	
	 /**
	  * Shows the save configuration button only to super users.
	  */
	 @Override
	 protected PageForward prepareData(PageInfo pageInfo) 
	 throws IOException, ServletException
	 {
		 HttpServletRequest request = pageInfo.getServletRequest();
		 
		 if (!RacProvisioningUtil.isSuperUser(request))
		 {
			 request.setAttribute("saveButtonRendered", "false");
			 LOGGER.debug("The login user is not the super admin.");
		 } 
		 else
		 {
			 String consolePath = ProvCommonUtil.getConsolePath(request);
			 // The popup posts back with saveConfigButtonClicked, which handleEvent keeps from
			 // overwriting the bean because the name contains "aveConfig".
			 String thisUrl = consolePath + "page/rfs/postBackWithEvent$event="
			 		+ "saveConfigButtonClicked";
		 
		 String saveConfigPopupLink = "openWindow(window,'" + thisUrl 
		        	+ "','lovWindow', {width:500, height:400}, true, 'dialog', '');";

		 request.setAttribute("saveConfigPopupLaunchStr", saveConfigPopupLink); 
		 request.setAttribute("saveButtonRendered", "true");
		 
		 LOGGER.debug("Adding save config popup launch link: " + saveConfigPopupLink);
		 }
		 
		 return super.prepareData(pageInfo);
	 }
	 
	 /**
	  * Records this page as the return URL so the wizard comes back here after the save.
	  */
	 @Override
		protected PageForward handleSaveConfigPopupLaunch(HttpServletRequest request) {
			
			 LOGGER.debug("Entered saveconfigpopuplaunch");
			/*
			 * Set the return page (post save) URL in the Configuration bean
			 */
			ConfigurationBean configBean = getConfigurationBean(request);
			configBean.setReturnURL("racprov/eleven2/ClusterConfig");
			return super.handleSaveConfigPopupLaunch(request);
		}
	 
	 
	 /**
	  * The configuration bean is taken from the request first, then the session; when neither
	  * holds one, the save fails without a message.
	  */
	 @Override
	 	protected boolean saveConfiguration(PageInfo pageInfo) {
	 		HttpServletRequest request = pageInfo.getServletRequest();
	 		
	 		ConfigurationBean configBean = (ConfigurationBean) request.getAttribute("CONFIGURATION_BEAN");
	        if (configBean == null) {
	        	HttpSession session = request.getSession();
	            configBean = (ConfigurationBean) session.getAttribute("CONFIGURATION_BEAN");
	        }
	        
	        if (configBean == null)
	        {
	        	return false;
	        }
	        
	     	boolean success = RacProvisioningConfigurationUtil.saveConfiguration(
	     			configBean, getSourceTgtPageBean(request), getCredsBean(request),
	     			getClusterConfigBean(request), getDbConfigBean(request), null, request);
	        
	        // The outcome is reported on the page as an info or error message and returned to the
	        // caller.
	        if (success) {
	        	setInfoMsg(pageInfo, "CONFIG_COMPONENT_SAVE_SUCCESS_TITLE", "CONFIG_COMPONENT_SAVE_SUCCESS_MSG");
	        } else {
	        	setErrorMsg(pageInfo, "CONFIG_COMPONENT_SAVE_ERROR_TITLE", "CONFIG_COMPONENT_SAVE_ERROR_MSG");
	        }
	        return success;
	     	
	    }
}
