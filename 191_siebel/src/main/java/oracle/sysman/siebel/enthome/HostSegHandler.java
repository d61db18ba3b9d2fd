/*
 * Prepares the hosts segment of the enterprise home. It loads the host rows for the enterprise
 * through `SiebelUtil.getHostsInfo`. Each row then gets a host home-page link and a daily
 * availability link before the list is stored as `listToBeDisplayedHost`.
 */
package oracle.sysman.siebel.enthome;

import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.util.SiebelUtil;

public class HostSegHandler extends PageSegmentHandler 
{
	private static final Logger m_log = Logger.getLogger(HostSegHandler.class);

	protected PageForward prepareData(PageSegmentContext psc) 
	{
		m_log.fine("prepareData() :: entered ");
		PageForward fwd = super.prepareData(psc);
		HttpServletRequest request = psc.getHttpServletRequest();
		// The list is built and stored before the view file is set. A failed lookup still stores
		// an empty list, so the attribute is always present.
		request.setAttribute("listToBeDisplayedHost",getHostInfo(request));
		psc.setFileName("/siebel/enthome/hosts"); 
		return fwd;
	}
	
	private GenDataObjectList getHostInfo(HttpServletRequest request)
	{
	  String target = request.getParameter("target");
	  String type = request.getParameter("type");
	    ServletContext context = request.getSession().getServletContext();
	  //get geneicdataobjectlist
	  GenDataObjectList listToBeDisplayed = null;
	  try
	  {
	    // On `EMSystemException` the error is logged and an empty list is returned without any
	    // link decoration.
	    listToBeDisplayed = SiebelUtil.getHostsInfo(request,target,type);
	  }
	  catch(EMSystemException emEx)
	  {
	    m_log.severe(emEx.getMessage(),emEx);
	    listToBeDisplayed = new GenDataObjectList(true);
	    return listToBeDisplayed;
	  }
	    // Rows are changed in place. The host name is read from the `targetName` key, and
	    // `hostDest` and `statusDest` are added for the view.
	    for(int i=0; i<listToBeDisplayed.getMax(); i++)
	    {
		DictionaryData data = (DictionaryData)listToBeDisplayed.getActualItem(i);
	            String host = (String)data.selectValue(null,"targetName");
		    String url = SiebelUtil.getHomePageURL(request,host,"host");
		    data.put("hostDest",url);
                    HashMap targetMap = new HashMap();                
                    targetMap.put("pageType","byDay");
                    targetMap.put("target",host);
                    targetMap.put("type","host");
                    data.put("statusDest",IntegrationManager.getPageURL(context,request,"AVAILABILITY",targetMap));
                       
	    }
	  return listToBeDisplayed;
	}
}
