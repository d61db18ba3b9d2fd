/*
 * Fills request attributes for the enterprise home "general" segment. It uses the enterprise's
 * gateway row and optional workflow row from `SiebelUtil`, plus the `LAST_UPDATE_TIME` property
 * read over a private repository connection. It also builds two update URLs and an `updateAllowed`
 * flag from a privilege check. The work after the two lookups sits in one try block that catches
 * `Exception`. A failure partway through is only logged, so the forward is still returned with
 * just the attributes set before the failure.
 */
package oracle.sysman.siebel.enthome;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.siebel.SiebelConstants;
import oracle.sysman.siebel.util.SiebelUtil;

import org.apache.log4j.Category;

public class GenSegHandler extends PageSegmentHandler implements SiebelConstants
{
  private static final Category m_log = Category.getInstance(GenSegHandler.class);

  protected PageForward prepareData(PageSegmentContext psc)
  {
    m_log.debug("prepareData() :: entered ");
    // The parent's forward is kept and returned unchanged at the end, whatever happens below.
    PageForward fwd = super.prepareData(psc);
    HttpServletRequest request = psc.getHttpServletRequest();
    // The view file is set before any lookup, so the segment still renders when the data calls
    // fail.
    psc.setFileName("/siebel/enthome/general");
    String target = request.getParameter("target");
    String type = request.getParameter("type");

        
    String gateway = null;
    String gatewayPort = null;
    String gatewayLocation = null;
    String workflow = null;


    // gateway and workflow details of the enterprise
    DictionaryData data = SiebelUtil.getGatewayInfo(request,target);
    // `workflowData` may be null and is checked below. `data` is used without a check, so a null
    // gateway result raises inside the try and skips every later attribute.
    DictionaryData workflowData = SiebelUtil.getWorkflowForEnt(request,target);
    ServletContext context = request.getSession().getServletContext();
        
    try
    {
      
      //create it for destination link parameter
      gateway = (String)data.selectValue(null,"gateway");
      gatewayPort = (String)data.selectValue(null,"gatewayPort");
      gatewayLocation = (String)data.selectValue(null,"gatewayLocation");
      request.setAttribute("timezone",(String)data.selectValue(null,"timezone"));
      request.setAttribute("gateway",(String)data.selectValue(null,"gateway"));
      request.setAttribute("statusImg",(String)data.selectValue(null,"statusImg"));
      request.setAttribute("status",(String)data.selectValue(null,"status"));
      // Link to the gateway's own home page, looked up by its gateway name and type
      // `siebel_gateway`.
      String url = SiebelUtil.getHomePageURL(request,(String)data.selectValue(null,"gateway"),"siebel_gateway");
      request.setAttribute("destination",url);
      // Parameters for the "AVAILABILITY" integration page: the daily view for this gateway
      // target.
      HashMap gatewayTargetMap = new HashMap();                
      gatewayTargetMap.put("pageType","byDay");
      gatewayTargetMap.put("target",gateway);
      gatewayTargetMap.put("type","siebel_gateway");
      request.setAttribute("gatewaystatusDest",IntegrationManager.getPageURL(context,request,"AVAILABILITY",gatewayTargetMap));


      // The `render` attribute tells the view whether a workflow section exists. It is `TRUE` only
      // when `getWorkflowForEnt` returned data.
      if(workflowData!=null){
          workflow = (String)workflowData.selectValue(null,"workflow");
          request.setAttribute("workflowTimezone",(String)workflowData.selectValue(null,"timezone"));
          request.setAttribute("workflow",(String)workflowData.selectValue(null,"workflow"));
          m_log.debug("-------------------------"+(String)workflowData.selectValue(null,"workflow"));
          request.setAttribute("workflowStatusImg",(String)workflowData.selectValue(null,"statusImg"));
          request.setAttribute("workflowStatus",(String)workflowData.selectValue(null,"status"));
          String workflowUrl = SiebelUtil.getHomePageURL(request,(String)workflowData.selectValue(null,"workflow"),"siebel_workflow");
          request.setAttribute("workflowDestination",workflowUrl);
          // Same availability-link pattern as the gateway's, keyed on the workflow name and type
          // `siebel_workflow`.
          HashMap workflowTargetMap = new HashMap();                
          workflowTargetMap.put("pageType","byDay");
          workflowTargetMap.put("target",workflow);
          workflowTargetMap.put("type","siebel_workflow");
          request.setAttribute("workflowstatusDest",IntegrationManager.getPageURL(context,request,"AVAILABILITY",workflowTargetMap));
          request.setAttribute("render",Boolean.TRUE);

      }
      else
      {
        request.setAttribute("render",Boolean.FALSE);
      }
      
      SimpleDateFormat  formatter = new SimpleDateFormat("MMMMM dd yyyy hh:mm:ss aaa z");

 		// The connection is obtained for this one property read and closed in `finally`. A
 		// `SQLException` is logged only, so `updateTime` is then left unset while the rest
 		// continues.
 		OracleConnection connection = null;
		try
		{
			
      ConnectionService connSvc = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
      connection = (OracleConnection)connSvc.getPrivateConnection();

                  request.setAttribute("updateTime",SiebelUtil.getProperty(connection,target,type,"LAST_UPDATE_TIME"));
		}
		catch(SQLException sqex)
		{
		    m_log.error(sqex.getMessage());
		}
		finally
		{
			if( connection != null )
				JDBCUtil.close(connection);
		}

    // Points at the `entUpdate` handler with `event=getUpdateInfo`. `internalName` is the
    // enterprise name with the `_gateway` suffix removed by `getActualEnterpriseName`.
    String updateUrl = EMServletUtil.getConsoleServletPath(request.getSession().getServletContext())+"/"+ "siebel/enthome/entUpdate"
                                    +"?target="+target+"&type="+type+"&gateway="+(String)data.selectValue(null,"gateway")
                                    +"&internalName="+getActualEnterpriseName(gateway,gatewayPort,target)
                                    +"&event=getUpdateInfo&gatewayPort="+gatewayPort
                                    +"&gatewayLocation=+"+gatewayLocation
                                    +"&workflow=+"+workflow;



    // Identical to `updateUrl` except for the extra `discoverAutoComp=true` parameter.
    String updateUrlAuto = EMServletUtil.getConsoleServletPath(request.getSession().getServletContext())+"/"+ "siebel/enthome/entUpdate"
                                    +"?target="+target+"&type="+type+"&gateway="+(String)data.selectValue(null,"gateway")
                                    +"&internalName="+getActualEnterpriseName(gateway,gatewayPort,target)
                                    +"&event=getUpdateInfo&gatewayPort="+gatewayPort
                                    +"&gatewayLocation=+"+gatewayLocation
                                    +"&workflow=+"+workflow
                                    +"&discoverAutoComp=true";



    request.setAttribute("updateDest",updateUrl);
    request.setAttribute("updateDestAuto",updateUrlAuto);

		
		// `checkTargetPrivilege` adds any errors to this list. An empty list after the call is the
		// only case that sets `updateAllowed` to true.
		ArrayList privErrorList = new ArrayList();
		SiebelUtil.checkTargetPrivilege(request, target, type, 'X', true, privErrorList);
		m_log.debug("privErrorList size ="+ privErrorList.size());
		if(privErrorList.size() > 0)
		{ request.setAttribute("updateAllowed",  new Boolean(false)); }
		else
		{	request.setAttribute("updateAllowed",  new Boolean(true)); }
		

    } 
    catch(Exception e)
    {
      m_log.error("prepareData  = " + e);
    }
    return fwd;

  }
  /**
   * Splits the enterprise target name on "_" plus the gateway name and keeps the first piece. For
   * example, "crm_gw1" with gateway "gw1" gives "crm". A name without that suffix comes back
   * whole.
   */
  private static String getActualEnterpriseName(String gatewayName, String gatewayPort, String enterpriseName)
  {
    String actualName = null;
    String tmpArray[] = enterpriseName.split("_"+gatewayName);
    actualName = tmpArray[0];
    return actualName;
  }
}
