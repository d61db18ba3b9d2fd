/*
 * Prepares the dependent-services segment of the enterprise home and sets its help topic. It loads
 * the services list from `SiebelUtil.getDependentServices` and adds a status image to each entry.
 * Where the platform has a localized label for the entry's target type, it also sets that label as
 * the description.
 */
package oracle.sysman.siebel.enthome;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.siebel.util.SiebelUtil;

public class ServicesSegHandler extends PageSegmentHandler 
{
	private static final Logger m_log = Logger.getLogger(ServicesSegHandler.class);

	protected PageForward prepareData(PageSegmentContext psc) 
	{
		m_log.finer("prepareData() :: entered ");
		PageForward fwd = super.prepareData(psc);
		HttpServletRequest request = psc.getHttpServletRequest();
        Help.setHelpTopic(request,"siebel_cs_system_infrastructure");
		// The list is stored before the view file is set.
		request.setAttribute("listToBeDisplayed",getDepServices(request));
		psc.setFileName("/siebel/enthome/services");
		return fwd;
	}
	private ArrayList getDepServices(HttpServletRequest request)
	{
		String target = request.getParameter("target");
		String type   = request.getParameter("type");
		// Each entry is a `HashMap` holding at least `status` and `type` keys. These are read and
		// changed in place below.
		ArrayList listToBeDisplayed = SiebelUtil.getDependentServices(request, target, type);
		
		String displayName = "";
		
		for(int i = 0; i < listToBeDisplayed.size(); i++){
                  	
			HashMap map = (HashMap)listToBeDisplayed.get(i);
			// `statusImg` is derived from the entry's `status` string through
			// `SiebelUtil.getImage`.
			map.put("statusImg", SiebelUtil.getImage((String)map.get("status")));
                       String targetType = (String)map.get("type");
                          
                     displayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
                       
			// `description` is overwritten only by a non-empty localized type label. Otherwise any
			// existing value is kept.
			if(displayName!=null && !displayName.equals("")) 
                        {
				map.put("description", displayName);
			}

		}
		return listToBeDisplayed;
	}
 }
