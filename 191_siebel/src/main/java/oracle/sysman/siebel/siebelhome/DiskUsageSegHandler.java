/*
 * Builds the disk usage table for one Siebel server and forwards to the server page.
 * getSiebelServerFSUsage gets one map per file system from SiebelUtil and turns each into a
 * DictionaryData row tagged with the target name. SiebelUtil.setSvrFSBarData fills the usage bar
 * fields of each row from the map's fs and fsUsage values. The resulting list is set as the duList
 * attribute.
 */
package oracle.sysman.siebel.siebelhome;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.util.SiebelUtil;

public class DiskUsageSegHandler extends PageSegmentHandler {

 	private static final Logger m_log = Logger.getLogger(DiskUsageSegHandler.class);

 protected PageForward prepareData(PageSegmentContext psc)
      {
	m_log.finer("prepareData() :: entered ");
	PageForward fwd=super.prepareData(psc);
	HttpServletRequest request=psc.getHttpServletRequest();

	request.setAttribute("duList", getSiebelServerFSUsage(request));	
	psc.setFileName("/siebel/siebelhome/server");
	
	return fwd;
      }

    private GenDataObjectList getSiebelServerFSUsage(HttpServletRequest request)
    {
	String target = request.getParameter("target");
	String type = request.getParameter("type");

	List<Map<String,Object>> list = SiebelUtil.getSiebelServerFSUsage(request,target,type);

    	GenDataObjectList listToBeReturned = new GenDataObjectList(true);
    	DictionaryData data = null;

        // Each map gives one table row in the same order; an empty list gives an empty table.
        for(Map<String,Object> item : list)
	{
	    data = new DictionaryData();
	    data.put("serverName", target);
	    SiebelUtil.setSvrFSBarData(request,(String)item.get("fsUsage"),(String)item.get("fs"),data);
    	    listToBeReturned.addItem(data);
	}

        return listToBeReturned;
    }

  }
