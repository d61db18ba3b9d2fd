/*
 * Drives the components table of a Siebel server page and starts stop, start, pause and resume
 * operations on the components selected in it. prepareData builds the component list, records
 * which rows are checked and sets the paging window. It caches the list under a key that the page
 * sends back, uses the server version to decide whether pause and resume are offered, and moves
 * any error held in the session onto the request. handleEvent first checks that the agent on the
 * gateway host is up. handlePrcCtrlEvent then joins the selected component names, hands them to an
 * SSProcConfig and forwards to a progress page. Errors travel between requests as a MessageBoxBean
 * in the session attribute error.
 */
package oracle.sysman.siebel.siebelhome;

import java.io.IOException;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

public class ComponentsSegHandler extends PageSegmentHandler{

    private static final Logger m_log = Logger.getLogger(ComponentsSegHandler.class);

    protected PageForward prepareData(PageSegmentContext psc)
    {     
    	 m_log.fine("prepareData() :: entered ");    	
       	PageForward fwd = super.prepareData(psc);
       	
	HttpServletRequest request=psc.getHttpServletRequest();
	ResourceBundle rBundle = NLSUtil.getBundle(SiebelMsg.class.getName(), request);
	HttpSession session = request.getSession();
        	String target = request.getParameter("target"); 
        String type = request.getParameter("type");
        	request.getParameter("event");
	// The key ties this page to a cached component list; the page posts it back on later requests.
	String key = request.getParameter("siebComponentKey");
	GenDataObjectList listToBeReturned = getSiebelComponents(request);
	// Only the first request, which has no key, creates a new GUID and caches the list; later
	// requests reuse the posted key and do not cache again.
	if(key == null || key.equals("")){
	    key = SiebelUtil.getGuid();
	    //Cache the listToBeReturned;
	    SiebelUtil.setCachedData(request, key, listToBeReturned);	    
	}
	request.setAttribute("siebComponentKey", key);
       // Find out the version of the siebel server and if its less than 8 disable pause and resume
       request.setAttribute("ssCompList", listToBeReturned);
                String siebelVersionStr=SiebelUtil.getSiebelVersion(request, target, type);
                int version=0;
                try{
                    // Takes the first whitespace-separated token and its part before the first
                    // dot, for example "8.1.1 SIA" gives "8.1.1" and then 8.
                    version= Integer.parseInt(siebelVersionStr.trim().split("\\s+")[0].split("\\.")[0]);
                }catch(Exception e){
                    m_log.severe("Exception while parsing Siebel Version Property. "+e.getMessage(),e);
                    // Any parse failure, including a null version string, falls back to 1, which
                    // hides pause and resume, and stores an error in the session.
                    version=1;
                    setErrorMessage(rBundle.getString("SERVER_VERSION_ERROR"),session);
                }
       // Pause and resume are offered only for major version 8 and above.
       if(version<8)
           request.setAttribute("pauseResRen", Boolean.FALSE);
       else
            request.setAttribute("pauseResRen", Boolean.TRUE);
       
       psc.setFileName("/siebel/siebelhome/components");
       
	MessageBoxBean bean = null;
  
	// check whether an error message need to display
	Object body = session.getAttribute("error");
	// Runs after the version check, so an error set there is already in the session and is shown
	// on this same page; removing it from the session keeps it from showing again on the next
	// request.
	if (body != null && body instanceof MessageBoxBean)
	{
	    bean = (MessageBoxBean) body;
	    session.removeAttribute("error");
	    request.setAttribute("error", bean);
	    request.setAttribute("hasErrorMessage", "true");
	}	

                
       return fwd;
    }


    
    /**
     * Gets the components from SiebelUtil, marks each row's checkbox state and positions the list
     * at the page the user asked for.
     */
    private GenDataObjectList getSiebelComponents(HttpServletRequest request)
    {
	       String target = request.getParameter("target");
               String type = request.getParameter("type");
	       String key = request.getParameter("siebComponentKey");		
	
		GenDataObjectList listToBeReturned = 
			SiebelUtil.getSiebelServerComponents(request,target,type,key);
	
		DictionaryData data = null;
	 	boolean selected = false;
	
	// Set the "value that needs to be displayed" as the previous value 
	// or its the first value
	
	String value = request.getParameter("value");
	// value is the 1-based first row to show; it defaults to 1.
	if(value == null || value.equals("") ) {
	    	value = "1";
        } 
		
	// "all" becomes Integer.MAX_VALUE, so the start index set below is Integer.MAX_VALUE minus 1.
	if(value.equals("all"))
	    value = "" + Integer.MAX_VALUE;
		
	//Set all the "selected" info in dic map as true or false
	
	for(int i=0; i<listToBeReturned.getLength(); i++)
	{	    
		// The checkbox for row i is posted as sscomps:selected:i; any non-empty value counts as
		// checked and is stored as the string "true", otherwise "false".
		data = (DictionaryData)listToBeReturned.getItem(i);  
		String selectedValue = request.getParameter("sscomps:selected:"+i);    	
		if(selectedValue != null && !selectedValue.equals(""))			
			selected = true;	
		else 
			selected = false;
		data.put("selected", "" + selected);      		
	}
	request.setAttribute("value", value);
	request.setAttribute("blockSize","10");
	request.setAttribute("maxValue" , ""+listToBeReturned.getMax());
	int valueInt=0;
	try{
	    valueInt = Integer.parseInt(value);
	}catch(NumberFormatException e){}	    
	// Converts the 1-based value to a 0-based start, so value "11" starts at index 10 with blocks
	// of 10 rows; a non-numeric value leaves valueInt at 0 and gives a start of -1.
	listToBeReturned.setStart((valueInt -1));
	return listToBeReturned;
    }			      
          
    /**
     * Returns null for every outcome except a successful component operation, so the page is
     * simply redisplayed with any session error. The database connection taken here is closed in
     * the finally block on every path.
     */
    protected  PageForward handleEvent(PageSegmentContext psc)
    {       
        HttpServletRequest request = psc.getHttpServletRequest();        
        String event = request.getParameter("event");  
        EMDClient emd = null;

	ResourceBundle rBundle = NLSUtil.getBundle(SiebelMsg.class.getName(), request);
	HttpSession session = request.getSession();



          ArrayList hostList = new ArrayList();
          HashMap errorList = new HashMap();
          ServletContext context = request.getSession().getServletContext();    
          OracleConnection connection= null;
          String message=null;
       
	try {
              ConnectionService connSvc = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
              connection = (OracleConnection)connSvc.getPrivateConnection();
	String target = request.getParameter("target"); 
        String type = request.getParameter("type");
	    // The gateway host looked up for this target is the only host whose agent is checked.
	    HashMap map=SiebelUtil.getSiebSvrGateHost(connection, target, type);		   
	   String gatewayHost=(String)map.get("host");
	    hostList.add(gatewayHost);
	    m_log.fine("Host list for target : " + target + " of type : " + type + " is :::: " + hostList);
		// The lookup above runs for every event, but only the four component events go on to the
		// agent check and the operation.
		if (!"compStop".equals(event) && !"compStart".equals(event) && !"compPause".equals(event) && !"compResume".equals(event))
			return null;
		// The result maps host names to error text plus an EMD_LIST entry; removing that entry
		// leaves only host errors, so a non-empty map means the gateway agent is not reachable.
		errorList = SiebelUtil.checkAgentStatus(hostList,connection,rBundle);
		HashMap m_emdMap = (HashMap)errorList.get("EMD_LIST");
		errorList.remove("EMD_LIST");

		
               // check that the agent of the gateway host is up
               
                if(!(errorList==null || errorList.size()==0)){
                      // Shows the error recorded for the gateway host and stops without starting
                      // the operation.
                      message=errorList.get(gatewayHost).toString(); 
                      setErrorMessage(message,session);
                      return null;
                  }
             m_log.fine("--------------------Agent is up ------------------");  
		return handlePrcCtrlEvent(request);
            
	} catch(SQLException sqex) {
              
                m_log.severe(sqex.getMessage(),sqex);
              return null;
	}catch(Exception e) {

          	m_log.severe("handleEvent = " + e.getMessage(),e); 
          	setErrorMessage(e.toString(),session);
	} finally {
          // Runs on the early returns as well, including the one for non-component events.
          JDBCUtil.close(connection);
        }
	return null;
    }
    /**
     * Stores the message in the session rather than the request, so that it survives until
     * prepareData moves it onto the next page.
     */
    private void setErrorMessage(String message,HttpSession session) {     
              MessageBoxBean mb = new MessageBoxBean();
              mb.setMessageType("error");
              mb.setMessage(message);
              session.setAttribute("error",mb);
      }
      /**
       * Rebuilds the selection from the posted checkboxes, joins the selected internal names and
       * forwards to a progress page that runs doConfiguration on an SSProcConfig.
       */
      private PageForward handlePrcCtrlEvent(HttpServletRequest request)  throws IOException, ServletException {      	      
          DictionaryData data = null;
          boolean selected = false;          
          m_log.fine("Entered into handlePrcCtrlEvent");
          String target = request.getParameter("target");
         String type = request.getParameter("type");		
         String key = request.getParameter("siebComponentKey");
         String event = request.getParameter("event");
	        GenDataObjectList listToBeReturned = 
                SiebelUtil.getSiebelServerComponents(request, target, type, key);
	 for(int i=0; i<listToBeReturned.getLength(); i++)
	       {	    
		data = (DictionaryData)listToBeReturned.getItem(i);  
		String selectedValue = request.getParameter("sscomps:selected:"+i);    	
		if(selectedValue != null && !selectedValue.equals(""))			
                    selected = true;	
		else 
                   selected = false;
		data.put("selected", "" + selected);      		
		}
         
        // Resets the start to 0 so that the loop below, which runs up to getMax(), covers every
        // component rather than only the current page.
        listToBeReturned.setStart(0);
          String selectedComponents = null;
          
       // Joins the selected internal names with slashes: with A and C checked and B not, the
       // result is "A/C"; with none checked it stays null.
       for(int i=0; i<listToBeReturned.getMax(); i++){
            data = (DictionaryData)listToBeReturned.getItem(i);            
            String tmp = (String)data.selectValue(null, "selected");
            
            m_log.fine("name="+ data.selectValue(null, "internal_name")+"  tmp= "+ tmp);
            
            if(tmp!=null && !tmp.equals("") && !tmp.equals("false")) {
                if(selectedComponents!=null && !selectedComponents.equals(""))
                    selectedComponents += "/" + data.selectValue(null, "internal_name"); 
                else
                    selectedComponents = (String)data.selectValue(null, "internal_name");
            }
        }

        m_log.fine("selectedComponents = " + selectedComponents); 

        // Creating Connection object for the processing object
         PageForward pageForward = null;
        ServletContext context = request.getSession().getServletContext();
        OracleConnection connection = null;
        try {
            ConnectionService connSvc = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
            // This connection goes to procObj and is not closed here. If getting it fails, an error
            // message is set and no progress page is started.
            connection = (OracleConnection)connSvc.getPrivateConnection();
        } catch(SQLException sqex) {            
            m_log.severe(sqex.getMessage(),sqex);
            setErrorMessage(sqex.toString(),request.getSession());
            return null;
        } 
        ResourceBundle uirb = NLSUtil.getBundle(SiebelMsg.class.getName(), request);
        
        // The processing object carries the connection, the joined names, the target and the type
        // that doConfiguration works on.
        SSProcConfig procObj = new SSProcConfig(request);
        procObj.setConnection(connection);
        procObj.setSelectedComponents(selectedComponents);
        procObj.setTarget(target);
        procObj.setType(type);
         
         // error url and success url for navigation from progress page
        String successUrl =  EMServletUtil.getConsoleServletPath(request.getSession().getServletContext()) +
        "/" + "siebel/siebelhome/homeTab" + "?" + "target=" + URLEncoder.encode(target, "UTF-8") + "&" + "type=" + URLEncoder.encode(type, "UTF-8");
        // Success, return and error all lead back to the server home tab, with target and type
        // URL-encoded as UTF-8.
        String errorUrl = successUrl;
       
        ProcessBean pb = new ProcessBean();
        
        // The progress page calls the method by this name on the processing object set below.
        pb.setMethodName("doConfiguration");
        pb.setClientUpdatedStatus(true);
        
        // Only the header and messages depend on the event; handleEvent has already filtered out
        // every other event value.
        if("compStop".equals(event)){
            pb.setPageHeader(uirb.getString("SCSTOP_PRH"));
            pb.setPrimaryMessage(uirb.getString("SCSTOP_PRM"));
            pb.setSecondaryMessage("");
        }else if("compStart".equals(event)){
            pb.setPageHeader(uirb.getString("SCSTART_PRH"));
            pb.setPrimaryMessage(uirb.getString("SCSTART_PRM"));
            pb.setSecondaryMessage("");
        }else if("compPause".equals(event)){
            pb.setPageHeader(uirb.getString("SCPAUSE_PRH"));
            pb.setPrimaryMessage(uirb.getString("SCPAUSE_PRM"));
            pb.setSecondaryMessage("");
        }else if("compResume".equals(event)){
            pb.setPageHeader(uirb.getString("SCRESUME_PRH"));
            pb.setPrimaryMessage(uirb.getString("SCRESUME_PRM"));
            pb.setSecondaryMessage("");
        }
                
        pb.setContinueOnError(false);
        pb.setSuccessURL(successUrl);
        pb.setReturnURL(successUrl);
        pb.setErrorURL(errorUrl);
        pb.setSelectedGlobalTabOrButton("Targets");
        pb.setSelectedGlobalHeader("Siebel");
        pb.setProcessingObject(procObj);     
        // The bean is stored on the request before the forward is built, since the progress page
        // reads it from there.
        pb.storeData(request); 
        pageForward = ProgressPageUtils.getPageForwardForProgressPage(request,pb);               
               
        return pageForward;     
      }

    
}
