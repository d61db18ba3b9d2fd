/*
 * Builds the enterprise components segment: prepareData runs the base handler, then stores the
 * result of getEnterpriseComponents in the request as compList and points the segment at its page
 * file. getEnterpriseComponents reads the target and type request parameters, fetches the
 * component list and adds a home page link to every entry. It returns at most three entries whose
 * status is not "1", and puts the up and total counts, a render flag and a link to the full
 * component page into request attributes.
 */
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
 * PageSegment handler for the Siebel enterprise components segment
 */

public class CompSegHandler extends PageSegmentHandler
{
    private static final Logger m_log  = Logger.getLogger(CompSegHandler.class);


    /**
     * This method is a constructor that does not take any arguments.
     */
    public CompSegHandler()
    {
        super();
    }

    /**
     * This method is used to display Components
     * @param psc Page segment context.
     * @return A PageForward object.
     */
    protected PageForward prepareData(PageSegmentContext psc)
    {
         m_log.finer("prepareData() :: entered ");
         // The base handler runs first and its forward is the one returned; the request attributes
         // set below are added after it.
         PageForward fwd  = super.prepareData(psc);
         
         HttpServletRequest request = psc.getHttpServletRequest();         
         request.setAttribute("compList", getEnterpriseComponents(request)); 
         psc.setFileName("/siebel/enthome/compSeg");                
         return fwd;
    }
    
    /**
     * Method to get enterprise components; returns at most three components
     * that are not up
     * 
     * @param request
     * @return ArrayList
     */
    public ArrayList getEnterpriseComponents(HttpServletRequest request)
    {
        String target = request.getParameter("target");
        String type = request.getParameter("type");
     
        ArrayList componentList = SiebelUtil.getEnterpriseComponents(request,target,type);
        
        ArrayList downCompList = new ArrayList();
        HashMap map = null;
        int componentsUp = 0;
        // The total is taken before filtering, so it counts every component, not only the returned
        // ones.
        int totalComponents = componentList.size();
        
        for(int i=0; i<componentList.size(); i++ )
        {
            map = (HashMap)componentList.get(i);
  
            String url = SiebelUtil.getHomePageURL(request, (String)map.get("target"),"siebel_component");
            // Every map gets its destination, including the ones later left out of the returned
            // list.
            map.put("destination", url);
            
            // Example: statuses 0, 1, 2, 0, 0 return the first three non-"1" entries (0, 2, 0),
            // drop the last 0, count one up and give a total of five; a missing status counts as
            // not up.
            if(! "1".equals(map.get("status")) && downCompList.size() < 3){
              downCompList.add(map);
            }
            else if ( "1".equals(map.get("status"))){
              componentsUp++ ;
            }
        }
        
        if ((downCompList !=null ) && (downCompList.size() != 0)){
          request.setAttribute("compDownRend",Boolean.TRUE);
        }
        else
          request.setAttribute("compDownRend",Boolean.FALSE);
        
        // Both counts are stored as strings.
        request.setAttribute("componentsUp", (componentsUp+""));
        request.setAttribute("totalComponents", totalComponents+"");
            
        String url = SiebelUtil.getSystemPageUrl(request, target,type, "siebel/enthome/compTab", "showAllComps");
        request.setAttribute("totalCompDest", url );
        
        
        return downCompList;
    }
    

}
