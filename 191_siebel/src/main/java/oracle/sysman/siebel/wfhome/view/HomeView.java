/*
 * Builds the workflow home subtab: the constructor calls prepareData. prepareData appends the
 * process and component-group subtabs to those returned by getSubTabs and marks index 0 as
 * selected. It then loads header data, single-target data and related links inside one try block.
 * Each data call obtains a connection from the page's ConnectionService.
 */
package oracle.sysman.siebel.wfhome.view;

import java.sql.Connection;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomePageModel;
import oracle.sysman.emSDK.tgt.home.RelatedLinks;
import oracle.sysman.emSDK.tgt.home.SubTabs;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

import org.apache.log4j.Category;

public class HomeView extends HomePageModel {

   private ResourceBundle uirb = null;

    /**
     * Per-instance logger named by a string that matches this class's fully qualified name.
     */
    private Category logger = Category.getInstance("oracle.sysman.siebel.wfhome.view.HomeView");
    
    public HomeView(PageInfo info) {
        super(info);
        prepareData(info);
    }
    
    /**
     * Prepares data for the workflow home page.
     */
    public void prepareData(PageInfo pinfo) {
        pinfo.getProperties();

        // add subtabs also in the PageInfo object
        SubTabs subtabs = getSubTabs(pinfo);
       
        HttpServletRequest request =pinfo.getServletRequest();
        uirb= NLSUtil.getBundle(SiebelMsg.class.getName(),request);
       
        // These two entries are appended after whatever getSubTabs already holds; the
        // component-group URL carries the same "showAllCompGroups" event that GroupView treats as
        // its main event.
        subtabs.addSubTab(uirb.getString("WFLOW_PROCESS_SUBTAB"),SiebelUtil.getTabPageUrl(pinfo, "siebel/wfhome/procsTab","workflowProcesses"));
        subtabs.addSubTab(uirb.getString("WFLOW_COMP_GROUP_SUBTAB"),SiebelUtil.getTabPageUrl(pinfo, "siebel/wfhome/groupsTab", "showAllCompGroups"));
        
        // set the selectedsubTab
        subtabs.addToServletRequest(pinfo,0);
        

        // Header data, single-target data and related links load in that order; an exception at
        // any step skips the rest and logs only its message.
        try
           {prepareHeaderData(pinfo,(OracleConnection)getConnection(pinfo), 0);
            prepareSingleTargetData(pinfo,(OracleConnection)getConnection(pinfo), 0);
            RelatedLinks rlinks = getRelatedLinks(pinfo);
            rlinks.getRelatedLinks();
            rlinks.addToServletRequest(pinfo);
   	 }catch(Exception e){
          logger.error(e.getMessage());
        }
        
       
    }


    /**
     * Resolves the ConnectionService from the page's servlet context and asks it for a connection
     * for the current request.
     */
    public Connection getConnection(PageInfo pinfo) throws Exception {

        ServletContext context = pinfo.getServletContext();
        HttpServletRequest httprequest = pinfo.getServletRequest();
        ConnectionService connSvc = (ConnectionService) ServiceUtil
                .getService(context, ConnectionService.class.getName());

        return connSvc.getConnection(httprequest);

    }
    
}
