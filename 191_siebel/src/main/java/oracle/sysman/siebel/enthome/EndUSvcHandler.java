/*
 * Builds the end user services segment of the enterprise home page: prepareData selects the page
 * file, then stores the result of getEndUserServices in the request as serviceList.
 * getEndUserServices is static and works only on the request it is given. It reads the target and
 * type parameters, fetches the service list and returns at most three entries whose status is not
 * "1", setting flags and counts in request attributes for the page.
 */
package oracle.sysman.siebel.enthome;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

/**
 * This class is the handler for the Siebel Enterprise End User Services PageSegment.
 */
public class EndUSvcHandler extends  PageSegmentHandler
{
    private static final Logger m_log  = Logger.getLogger(EndUSvcHandler.class);

    /**
     * This method is used to display Enterprise End User Services
     * @param psc Page segment context.
     * @return A PageForward object.
     */
    protected PageForward prepareData(PageSegmentContext psc)
    {
         m_log.finer("prepareData() :: entered ");
         PageForward fwd  = super.prepareData(psc);
         psc.setFileName("/siebel/enthome/endUSvc");
         HttpServletRequest request = psc.getHttpServletRequest();
         ArrayList list = getEndUserServices(request);
         request.setAttribute("serviceList", list);
         return fwd;
    }
    
    /**
     * Method to get the end user Services for a enterprise; returns at most
     * three services that are not up
     * 
     * @param request
     * @return ArrayList
     */
    public static ArrayList getEndUserServices(HttpServletRequest request)
    {
        NLSUtil.getBundle(SiebelMsg.class.getName(),request);
        
        String target = request.getParameter("target");
        String type = request.getParameter("type");
        
        ArrayList componentList = SiebelUtil.getEndUserServices(request, target, type);
        
        ArrayList downCompList = new ArrayList();
        HashMap map = null;
        int componentsUp = 0;
        int totalComponents = componentList.size();
        m_log.finer("getEndUserServices ="+ totalComponents);
        // launchSvcDisp is true whenever the enterprise has at least one end user service, even if
        // all of them are up.
        if(totalComponents > 0)
          request.setAttribute("launchSvcDisp", Boolean.TRUE);
        else
          request.setAttribute("launchSvcDisp", Boolean.FALSE);

        for(int i=0; i<componentList.size(); i++ )
        {
            // Unlike the components segment, no destination link is added to the entries here.
            map = (HashMap)componentList.get(i);            
            // Example: statuses 1, 0, 0, 0, 0 return the first three 0 entries, count one up and
            // give a total of five; a missing status counts as not up.
            if(( ! "1".equals(map.get("status")) )
               && downCompList.size() < 3){
              downCompList.add(map);
            }
            else if ( "1".equals(map.get("status"))){
              componentsUp++ ;
            }
        }
        
        // downCompList is never null here, so only its size decides esvcDownRend.
        if ((downCompList !=null ) && (downCompList.size() != 0)){
          request.setAttribute("esvcDownRend",Boolean.TRUE);
        }
        else
          request.setAttribute("esvcDownRend",Boolean.FALSE);
        
        // The counts go in as strings under svcUp and totalsvc, keys distinct from the components
        // segment's.
        request.setAttribute("svcUp", (componentsUp+""));
        request.setAttribute("totalsvc", totalComponents+"");
        
        HttpSession session = request.getSession();
        session.getServletContext();
        return downCompList;
    }
   
}
