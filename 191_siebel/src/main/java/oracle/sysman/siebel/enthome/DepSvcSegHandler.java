package oracle.sysman.siebel.enthome;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.util.SiebelUtil;

/**
 * PageSegment handler for the Siebel enterprise dependent services segment
 */

public class DepSvcSegHandler extends PageSegmentHandler
{
    private static final Logger m_log  = Logger.getLogger(DepSvcSegHandler.class);


    /**
     * This method is a constructor that does not take any arguments.
     */
    public DepSvcSegHandler()
    {
        super();
    }

    /**
     * This method is used to display Dependent Services
     * @param psc Page segment context.
     * @return A PageForward object.
     */
    protected PageForward prepareData(PageSegmentContext psc)
    {
         m_log.finer("prepareData() :: entered ");
         PageForward fwd  = super.prepareData(psc);         
         HttpServletRequest request = psc.getHttpServletRequest();         
         request.setAttribute("depSvcList", getDependentServices(request)); 
         psc.setFileName("/siebel/enthome/depSvc");                
         return fwd;
    }
    
    /**
     * Method to get the dependent Services for a enterprise; returns at most
     * three services that are down
     * 
     * @param request
     * @return ArrayList
     */
    public ArrayList getDependentServices(HttpServletRequest request)
    {
        m_log.finer("getDepServices() entered");
        
        String target = request.getParameter("target");
        String type = request.getParameter("type");
        
        ArrayList depSvcList = SiebelUtil.getDependentServices(request, target,type);
        
        ArrayList downCompList = new ArrayList();
        HashMap map = null;
        int servicesUp = 0;
        int totalServices = depSvcList.size();
        for(int i=0; i< depSvcList.size(); i++ )
        {
            map = (HashMap)depSvcList.get(i);
            
            // The link is built with the dependent service's own target type.
            String url = SiebelUtil.getHomePageURL(request, (String)map.get("target"),(String)map.get("type"));            
            map.put("destination", url);
            
            // Here only status "0" counts as down. A row with any value other than "0" or "1"
            // counts neither as down nor as up.
            if( "0".equals(map.get("status"))
               && downCompList.size() < 3){
              downCompList.add(map);
            }
            else if ( "1".equals(map.get("status"))){
              servicesUp++ ;
            }
        }
        
        // Tells the page whether to show the down services area.
        if ((downCompList !=null ) && (downCompList.size() != 0)){
          request.setAttribute("svcDownRend",Boolean.TRUE);
        }
        else
          request.setAttribute("svcDownRend",Boolean.FALSE);
        
        // The counts are stored as strings. totalServices includes every row from SiebelUtil.
        request.setAttribute("servicesUp", (servicesUp+""));
        request.setAttribute("totalServices", totalServices+"");
        
        String url = SiebelUtil.getSystemPageUrl(request,target,type, "siebel/enthome/infraTab", "infra");
        request.setAttribute("totalDepSvcDest", url );        
        
        return downCompList;
    }
   
}
