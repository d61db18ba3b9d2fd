/*
 * Builds the servers segment of the enterprise home. `SiebelUtil.getEntServerInfo` returns a map
 * from server name to a map of that server's attributes. `getEntServerInfo` turns each server map
 * into a `DictionaryData` row with a home-page link, a daily availability link, CPU, memory and
 * filesystem bar data, and metric links. It also attaches a nested list of component rows, so the
 * view gets one row per server, each carrying its own components.
 */
package oracle.sysman.siebel.enthome;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

public class ServerSegHandler extends PageSegmentHandler 
{
	private static final Logger m_log = Logger.getLogger(ServerSegHandler.class);

	protected PageForward prepareData(PageSegmentContext psc) 
	{
		m_log.fine("prepareData() :: entered ");
        PageForward fwd = super.prepareData(psc);
		HttpServletRequest request = psc.getHttpServletRequest();
		request.setAttribute("listToBeDisplayed",getEntServerInfo(request));
		psc.setFileName("/siebel/enthome/server");
		m_log.fine("prepareData() :: exit ");
		return fwd;
	}

	/**
	 * Reads `target` and `type` from the request and returns a new list. Its rows come in the
	 * iteration order of the map from `SiebelUtil`.
	 */
	public GenDataObjectList getEntServerInfo(HttpServletRequest request)
	{
		m_log.fine("getEntServerInfo() :: entered ");
		
		ResourceBundle rBundle = NLSUtil.getBundle(SiebelMsg.class.getName(), request);
		
		String target = request.getParameter("target");
		String type   = request.getParameter("type");
    ServletContext context = request.getSession().getServletContext();

		//get servers...
		// servers = Map -> key servername, value map
		Map<String, Object> servers = SiebelUtil.getEntServerInfo(target, type);
		GenDataObjectList listToBeReturned = new GenDataObjectList(true);
		GenDataObjectList componentList = new GenDataObjectList(true);
		DictionaryData serverData 		  = null;
		Map<String, Object> server 	  = null;
		String url                    = null;
		String metric                 = null;
		String cmpName                = null;
		String statusTime             = null;
		String status                 = null;
		String serverName             = null;
		int statusValue               = 0;
         

		for(Map.Entry<String, Object> entry : servers.entrySet())// key serverName value map
		{
			 server = (Map<String, Object>)entry.getValue();//map of sever Attribute
			 serverData = new DictionaryData();
			 serverName = (String)server.get("serverName");
			 serverData.put("serverName", serverName);
			 serverData.put("destination", SiebelUtil.getHomePageURL(request,serverName,"siebel_server"));
			 serverData.put("statusImg", server.get("statusImg"));
			 serverData.put("statusDesc", server.get("statusDesc"));
                        HashMap targetMap = new HashMap();                
                        targetMap.put("pageType","byDay");
                        targetMap.put("target",serverName);
                        targetMap.put("type","siebel_server");
			serverData.put("statusDest", IntegrationManager.getPageURL(context,request,"AVAILABILITY",targetMap));

			//SvrBarRender
			
			SiebelUtil.setSvrBarData(request, serverData, null, "100", "cpu",(String)server.get("sscpuUtil"));
			//creating url CPU
			url = SiebelUtil.getMetricPageURL(request, serverName, "siebel_server", "siebel_server_resource_overview", "CPU");
			// The CPU metric link is stored only when a non-empty URL came back, so `cpuUtilURL`
			// is absent otherwise. `memUtilURL` follows the same rule.
			if(url != null && !url.equals(""))
			{
 				serverData.put("cpuUtilURL",url);
			}

			SiebelUtil.setSvrBarData(request, serverData, null, "100", "mem", (String)server.get("ssmemUtil"));
		
			//creating url MEM
			url = SiebelUtil.getMetricPageURL(request, serverName, "siebel_server", "siebel_server_resource_overview", "Memory");
			if(url != null && !url.equals(""))
			{
				serverData.put("memUtilURL",url);
			}
                        // Filesystem bar data is built from the server's `fsvalue` and `keyvalue`
                        // strings into the same row.
                        SiebelUtil.setSvrFSBarData(request,(String)server.get("fsvalue"),(String)server.get("keyvalue"),serverData);        
		
			
			//set component data in dictionary data object
			//put the dictionary object into generic data object
			
			//for component
		 
			 componentList     = new GenDataObjectList(true);
			 // Each server map must hold a `componentList` list of component attribute maps. A
			 // null value would make the loop below throw.
			 List<Map<String, Object>> components = (List<Map<String, Object>>)server.get("componentList");

			 DictionaryData cmpData = null;
			 componentList = new GenDataObjectList(true);
                         String mt=null,ct=null;

			 for(Map<String, Object> cmp : components)//map containing all attributes of a component
			 {
			 	cmpName = (String)cmp.get("componentName");
			 	cmpData = new DictionaryData();
				cmpData.put("component", cmpName);
				url = SiebelUtil.getHomePageURL(request,cmpName, "siebel_component");
				cmpData.put("destination", url);

				// A missing `currtask` or `maxtask` is shown as the bundle's `NOT_AVAILABLE_SHORT`
				// text instead of "null".
				ct = (String)cmp.get("currtask");
                                if ( ct == null )
                                    ct = rBundle.getString("NOT_AVAILABLE_SHORT");

                                mt = (String)cmp.get("maxtask");                             
                                if ( mt == null )
                                    mt = rBundle.getString("NOT_AVAILABLE_SHORT");
				// Joins current and maximum tasks with the localized `OF` text. For example, "3"
				// and "20" become "3", then the `OF` text, then "20".
				cmpData.put("currOfMax", ct + rBundle.getString("OF") + mt);
				cmpData.put("currTask", ct);
				cmpData.put("maxTask", mt);
				// `TASKS_ROLL` is a `MessageFormat` pattern with {0} as the current tasks and {1}
				// as the maximum tasks.
				cmpData.put("taskRollover", MessageFormat.format(rBundle.getString("TASKS_ROLL"), new String[]{ct,mt}));

				componentList.addItem(cmpData);
			 }
			 // The finished component list is nested inside the server row under `componentList`.
			 serverData.put("componentList", componentList);
			 listToBeReturned.addItem(serverData);
		}
		m_log.fine("getEntServerInfo() :: exit");
		return listToBeReturned;
	}
	
 }
