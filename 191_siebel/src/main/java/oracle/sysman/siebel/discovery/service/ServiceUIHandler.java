/*
 * Backs a page that collects the settings for a new Siebel service: enterprise, test credentials,
 * aggregate service name, visibility, web server hosts and beacons. A ServiceBean cached under the
 * request's ssnKey holds this state across requests. prepareData creates and seeds that bean on
 * first use and copies it into request attributes for rendering, while handleEvent sends each
 * posted event to a handler. Most handlers call persistUserData first, so typed values reach the
 * bean before any redirect or table change. Target pickers and the beacon-creation page come back
 * here with parameters naming the table to update, and Finish validates the bean before starting a
 * ServiceProcessBean on the progress page.
 */
package oracle.sysman.siebel.discovery.service;

import java.io.IOException;
import java.net.URLEncoder;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageUtils;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.siebel.discovery.utils.UIUtils;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

/**
 * Page handler whose per-user state lives in a cached ServiceBean, not in fields, so one instance
 * can serve every request; the only instance fields are constants.
 */
public class ServiceUIHandler extends PageHandler {

    private static final Logger s_log = Logger.getLogger(ServiceUIHandler.class);

    /**
     * Event names shared with the page. The initialize event is matched by prefix, so the page can
     * append a pipe and a table name, e.g. "initializeTargetSelection|beaconTable".
     */
    public static final String  EVENT_INTIALIZE_TARGET_SEL = "initializeTargetSelection";
    public static final String  EVENT_PROCESS_TARGET_SEL = "processSelectedTargets";
    /**
     * Session attribute names read and then removed by getUpdateSucceedMessage.
     */
    private static final String UPDATE_RESULT_KEY          =
                                                         "updateResult";
    private static final String UPDATE_SUCCEED_MESSAGE     =
                                                         "updateSucceededMessage";

    /**
     * Title comes from the SVC_TIT key of the SiebelMsg bundle, resolved for the request's locale.
     */
    protected String getPageHeader(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        
        ResourceBundle uirb = NLSUtil.getBundle(SiebelMsg.class.getName(), request);
        
        return uirb.getString("SVC_TIT");
    }

    /**
     * Builds the render state: it finds or creates the cached ServiceBean, then publishes its
     * fields, the beacon and web server tables and the enterprise list as request attributes for
     * the page.
     */
    protected PageForward prepareData(PageInfo pageInfo)
                              throws IOException, ServletException
    {
        s_log.fine("prepareData Begin");
        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle uirb = NLSUtil.getBundle(SiebelMsg.class.getName(),request);
        // ssnKey ties the page to one cached ServiceBean across posts and redirects, so every URL
        // built in this class carries it back.
        String ssnKey = request.getParameter("ssnKey");
        String view = request.getParameter("view");

        ServiceBean serviceBean = null;
        HashMap map = null; 

        // Fetched before the bean lookup because a newly created bean takes its default test
        // credentials from the first entry of this list.
        ArrayList entList = SiebelUtil.getSiebelEnterprises(pageInfo);        
        if (ssnKey != null && ! ssnKey.equals(""))
        {
            serviceBean = (ServiceBean) SiebelUtil.getCachedData(request, ssnKey);
            s_log.fine("prepareData got key from session ");
        }

        // A null bean means either no ssnKey was posted or nothing is cached under it, and in both
        // cases the page starts over with fresh defaults.
        if(serviceBean == null)
        {
            s_log.fine("prepareData() :: NEW Service Bean  CREATED");
            serviceBean = new ServiceBean();
            // A new bean is seeded with test credentials of the first enterprise in entList, when
            // getSiebelEnterprises returns at least one.
            if (!entList.isEmpty())
            {
                map = SiebelUtil.getTestCred(request, (String) ((HashMap) entList.get(0)).get("target"));
                serviceBean.setTestUserName((String)map.get("testuser"));
                serviceBean.setTestPassword((String)map.get("testpass"));
            }
            // Fills the new bean with every beacon target, each marked as new and key, so the
            // beacon table starts with all of them and the user removes the ones not wanted.
            prePopulateBeacons(pageInfo,serviceBean);
            // Caching before rendering lets later events under the same ssnKey find this bean with
            // its seeded beacons and credentials.
            SiebelUtil.setCachedData(request, ssnKey, serviceBean);
        }

        Help.setHelpTopic(request, "siebel_cs_create_service_hierarchy");

        request.setAttribute("pageHeaderMsg", uirb.getString("GEN_SVC_MSG"));
        request.setAttribute("testUserName", serviceBean.getTestUserName());
        request.setAttribute("removeIcon", "/em/images/remove_enabled.gif");
        request.setAttribute("testPassword", serviceBean.getTestPassword());
        request.setAttribute("aggSvcName", serviceBean.getAggregateServiceName());
        request.setAttribute("siebelEnt", serviceBean.getSiebelEnt());
        request.setAttribute("resynciFreq", serviceBean.getResyncFrequency());
        request.setAttribute("isPublic", "" + serviceBean.isPublic());
        request.setAttribute("ssnKey", ssnKey);
        request.setAttribute("view", view);
        request.setAttribute("onClick", TargetSelectionUtil.getOnClick());
        // value sets the row count passed to both table builders and echoed back as the current
        // table value. A missing value gives "1", "all" gives Integer.MAX_VALUE (2147483647), and
        // text that is not a number leaves valueInt at 0.
        String value = request.getParameter("value");

        if (value == null || value.equals(""))
        {
            value = "1";
        }

        if (value.equals("all"))
        {
            value = "" + Integer.MAX_VALUE;
        }

        int valueInt = 0;
        try
        {
            valueInt = Integer.parseInt(value);
        }
        catch (NumberFormatException ex)
        {

        }

        DictionaryData beaconData = SiebelUtil.createBeaconTable(
        pageInfo, serviceBean.getBeacons(), valueInt);

        request.setAttribute("beaconTbl", beaconData);


        DictionaryData webserversData = SiebelUtil.createWebServersTable(
        pageInfo, serviceBean.getWebServers(), valueInt);

        request.setAttribute("webserversTbl", webserversData);

        request.setAttribute("entList", entList);
        // The tables page in blocks of ten rows, and each ...Max attribute is the row count of its
        // map, e.g. three web servers give "3".
        request.setAttribute("blkSize", "10");

        request.setAttribute("beaconTableValue", value);

        request.setAttribute("webserversTableValue", value);

        request.setAttribute("webserversTableValueMax", "" +
                             serviceBean.getWebServers().size());

        request.setAttribute("beaconTableValueMax", "" + serviceBean.getBeacons().size());

        // Only sets a default, so a true value stored earlier in the same request, such as by the
        // Finish branch of handleEvent, is kept.
        if((Boolean)request.getAttribute("rendered")==null)
        {
            request.setAttribute("rendered", new Boolean(false));
        }

        return super.prepareData(pageInfo);
    }

    /**
     * Dispatches on the event parameter. Handlers that return a forward redirect elsewhere; the
     * others return null after changing the cached bean or request attributes, and null is
     * returned when no branch matches.
     */
    protected PageForward handleEvent(PageInfo pageInfo)
                              throws IOException, ServletException
    {
        s_log.fine("handleEvent begin");
        PageForward pageForward = null;
        HttpServletRequest request = pageInfo.getServletRequest();
        String ssnKey = request.getParameter("ssnKey");
        String event = request.getParameter("event");
        String view = request.getParameter("view");
        s_log.fine("handleNext event=" + event);

        ServiceBean serviceBean = null;

        // Cancel does not leave the page directly but shows a confirmation page whose yes event is
        // "YES", handled by the next branch.
        if ("cancel".equals(event))
        {
            pageForward = handleCancel(pageInfo);
        }
        else
        if ("YES".equals(event))
        {
            pageForward = doForwardConfirmYes(pageInfo);
        }
        else
        if ("Finish".equals(event))
        {
            // validateServicePage also writes the key-beacon checkbox states into the bean, so
            // this call must come before handleFinish reads the bean.
            ArrayList errList = validateServicePage(pageInfo);
            if( errList.size() == 0)
            {
                return handleFinish(pageInfo);
            }
            // On errors the user's input is saved into the bean and the error list is shown, with
            // rendered set to true so prepareData keeps it.
            persistUserData(pageInfo);
            request.setAttribute("errList", errList);            
            request.setAttribute("rendered", new Boolean(true));                        
        }
        else
        if (event != null && ! event.equals("") && event.startsWith(EVENT_INTIALIZE_TARGET_SEL))
        {
            // Opens the target picker for the table named after the pipe in the event.
            pageForward = handleComponentInitializeTargetSelection(pageInfo);
        }
        else
        if (EVENT_PROCESS_TARGET_SEL.equals(event))
        {
            // Runs when the picker returns; the siebelevent parameter in its return URL names the
            // table to fill.
            pageForward = handleComponentprocessSelectedTargets(pageInfo);
        }
        else
        if ("webtesterTargetSelection".equals(event))
        {
            // Web tester requests are resolved through TargetSelectionUtil and end in a redirect
            // to the calling page.
            pageForward = handleWebtesterTargetSelection(pageInfo);
        }
        else
        if ("remove:beaconTable".equals(event) ||
            "remove:webserversTable".equals(event))
        {
            // Both table remove events share one handler, which takes the table name from the text
            // after the colon.
            pageForward = handleRemove(pageInfo);
        }
        else
        if ("CreateBeacon:beaconTable".equals(event))
        {
             // Form values are saved first because the redirect below leaves this page, and the
             // cached bean is all that survives the round trip.
             persistUserData(pageInfo);

             ServletContext context = pageInfo.getServletContext();
             ConfigHandlerManager chm = ConfigHandlerManager.getInstance(context);
             TargetConfigHandler handler = chm.getConfigHandler("oracle_beacon");
             String path = pageInfo.getPath();
             // The return URL sends the user back with event=refreshCreatedBeacon, so the new
             // beacon is added to the table by refreshBeacons.
             String retURL = path + "?ssnKey=" + ssnKey + "&view=" + view + "&event=refreshCreatedBeacon";
             HashMap properties = new HashMap();
             properties.put("type", "oracle_beacon");
             properties.put("returnUrl", retURL);
             String dest = handler.getAddURL(context, request, properties);                    
             pageForward = new PageForward();
             pageForward.setPath(dest);
             pageForward.setRedirect(true);
        }
        else
        if("refreshCreatedBeacon".equals(event))
        {
            // Handles the return from the beacon-creation page started by the CreateBeacon branch.
            pageForward = refreshBeacons(pageInfo);
        }
        return pageForward;
    }

    /**
     * Adds the beacon chosen on the beacon-creation page to the bean's beacon map. The beacon
     * arrives as the body of an inter-page message, which is consumed, so a repeated request finds
     * no message and adds nothing.
     */
    protected PageForward refreshBeacons(PageInfo pageInfo)
                              throws IOException, ServletException
    {
        s_log.fine("Entered into refreshBeacons");
        PageForward pageForward = null;

        persistUserData(pageInfo);
        HttpServletRequest request = pageInfo.getServletRequest();
        String tableName = "beaconTable";

        String ssnKey = request.getParameter("ssnKey");
        ServiceBean serviceBean = null;
        if (ssnKey != null && ! ssnKey.equals(""))
        {
            serviceBean = (ServiceBean) SiebelUtil.getCachedData(request, ssnKey);
        }

        HashMap beaconColl = serviceBean.getBeacons();

        // Called only to clear the two update-result session attributes; the returned message is
        // not used.
        getUpdateSucceedMessage(request);
        InterPageMessage ipm = null;
        ipm = MessageManager.consumeMessage(request);
        String beaconName = null;
        // With no pending message the beacon map is left unchanged and null is returned.
        if (ipm != null)
        {
            Object body = ipm.getBody();

            if ((body instanceof SelectedTarget))
            {
                SelectedTarget target = (SelectedTarget) body;

                beaconName = target.getTargetName();
                String beaconVer = SiebelUtil.getTargetVersion(pageInfo,
                beaconName, "oracle_beacon");
                if (beaconVer != null)
                {
                    float beaconVerFloat = Float.parseFloat(beaconVer);
                    // Beacons whose target version is below 3.0 are not added; e.g. "2.5" returns
                    // here, while "3.1" or a null version goes on to be added.
                    if (beaconVerFloat < Float.parseFloat("3.0"))
                    {
                        return null;

                    }
                }
            }

            String typeDisName = TargetMetricUtil.getLocalizedTargetTypeLabel(
            request, "oracle_beacon");

            // The added row uses the same seven-slot layout as other beacon rows: type, type
            // label, status, isNew, isDeleted, isKey and meta version, here fixed as status "1",
            // marked new and key, meta version "3.1".
            String beaconStatus = "1";

            beaconColl.put(beaconName,
            new String[]{"oracle_beacon", typeDisName, beaconStatus, "Y",
                         "N", "Y", "3.1"});
        }

        return pageForward;
    }

    /**
     * Deletes one row from the beacon or web server map of the cached bean after saving the form
     * values.
     */
    protected PageForward handleRemove(PageInfo pageInfo)
                              throws IOException, ServletException
    {
        s_log.fine("Entered into handlRemove");
        persistUserData(pageInfo);
        PageForward pageForward = null;
        HttpServletRequest request = pageInfo.getServletRequest();
        String event = request.getParameter("event");
        String tableName = null;

        // Takes the text after the first colon, so "remove:webserversTable" yields
        // "webserversTable".
        tableName = event.substring(event.indexOf(":")+1, event.length());

        s_log.fine("TABLE NAME==" + tableName);
        String ssnKey = request.getParameter("ssnKey");
        ServiceBean serviceBean = null;
        if (ssnKey != null && ! ssnKey.equals(""))
        {
            serviceBean = (ServiceBean) SiebelUtil.getCachedData(request, ssnKey);

            String rowIndex = request.getParameter("rowIndex");
            s_log.fine("rowIndex=" + rowIndex);
            String hiddenKey = null;
            HashMap coll = null;
            // The row's map key is read from a hidden field named after the table and row, e.g.
            // "beaconTable:HiddenKey:2" for rowIndex 2.
            if ("beaconTable".equals(tableName))
            {
                coll = serviceBean.getBeacons();
                hiddenKey = request.getParameter("beaconTable:HiddenKey:" +
                rowIndex);
            }
            else
            if ("webserversTable".equals(tableName))
            {
                coll = serviceBean.getWebServers();
                hiddenKey = request.getParameter("webserversTable:HiddenKey:" +
                rowIndex);
            }

            s_log.fine("hiddenKey==" + hiddenKey);

            // Without a hidden key for that row nothing is removed.
            if (hiddenKey != null)
            {
               coll.remove(hiddenKey);
            }
        }
        return pageForward;
    }

    /**
     * Starts creation of the service by handing a ServiceProcessBean to the progress page, which
     * goes to the Siebel tab on success or the error page on failure.
     */
    protected PageForward handleFinish(PageInfo pageInfo)
    throws IOException, ServletException
    {
        s_log.fine("Entered into handleFinish");
        
        persistUserData(pageInfo);
        HttpServletRequest request = pageInfo.getServletRequest();
        String ssnKey = request.getParameter("ssnKey");
        String view = request.getParameter("view");
        
        PageForward pageForward = null;
        
        ServletContext context = pageInfo.getServletContext();
        
        OracleConnection connection = null;
        try
        {
            // A private connection is used here, unlike the request-scoped getConnection in
            // handleComponentInitializeTargetSelection, and is passed to procObj for the
            // configuration run.
            ConnectionService connSvc = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
            // If no connection can be obtained, the failure is logged and reported as a
            // ServletException.
            connection = (OracleConnection)connSvc.getPrivateConnection();
        }
        catch(SQLException sqex)
        {
            s_log.severe(sqex.getMessage(), sqex);
            throw new ServletException(sqex);
        }

        ResourceBundle uirb = NLSUtil.getBundle(SiebelMsg.class.getName(), request);        
        
        // procObj is built from pageInfo, so the processing step works from the same request and
        // the ServiceBean cached under its ssnKey.
        ServiceProcessBean procObj = new ServiceProcessBean(pageInfo);
        procObj.setConnection(connection);
        Map props = pageInfo.getProperties();
        HashMap queryMap = new HashMap();
        queryMap.put("view", view);
        queryMap.put("nodeValue", "infoNode");
        queryMap.put("infoMessage", uirb.getString("SVC_SUC_ADD"));
        // Both outcome URLs carry the same query, so the success message SVC_SUC_ADD and the view
        // reach either page.
        String successUrl = UIUtils.getPageUrl(pageInfo, "siebel/discovery/siebelTab", props, queryMap);
        String errorUrl = UIUtils.getPageUrl(pageInfo, "siebel/discovery/error", props, queryMap);
        // The progress page runs doConfiguration on procObj; continueOnError false stops at the
        // first failure instead of running the rest.
        ProcessBean pb = new ProcessBean();
        pb.setMethodName("doConfiguration");
        pb.setClientUpdatedStatus(true);
        pb.setPageHeader(uirb.getString("SVC_CREATION"));
        pb.setPrimaryMessage(uirb.getString("SVC_CREATION"));
        pb.setSecondaryMessage("");
        pb.setContinueOnError(false);
        pb.setSuccessURL(successUrl);
        pb.setErrorURL(errorUrl);
        
      //makeup returnUrl from request....
        String returnUrl = "siebel/discovery/svcFirst?ssnKey=" + ssnKey + "&view=" + view;
        // Turned into a context-relative URL so the progress page can link back to this page with
        // the same ssnKey and view.
        returnUrl = SiebelUtil.getContextPath(request, returnUrl);
        pb.setReturnURL(returnUrl);
        pb.setSelectedGlobalTabOrButton("Targets");
        pb.setSelectedGlobalHeader("Siebel");
        pb.setProcessingObject(procObj);
        pb.storeData(pageInfo.getServletRequest());
        return ProgressPageUtils.getPageForwardForProgressPage(pageInfo.getServletRequest(), pb);        
    }

    /**
     * Returns one DictionaryData entry with a label and message for each problem found; an empty
     * list means Finish may go ahead. It also changes the cached bean by writing the key-beacon
     * checkbox states into the beacon rows.
     */
    private ArrayList validateServicePage(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle uirb = NLSUtil.getBundle(SiebelMsg.class.getName(), request);        
        String siebelEnt = request.getParameter("siebelEnt");
        String testUserName = request.getParameter("testUserName");
        String testPassword = request.getParameter("testPassword");
        ArrayList errList = new ArrayList();
        String message = uirb.getString("EMPTY_MSG");
        DictionaryData data = null;
        // Enterprise, test user name and test password are each required; a null or
        // whitespace-only value adds an entry with the EMPTY_MSG text.
        if(siebelEnt == null || siebelEnt.trim().equals(""))
        {
            data = new DictionaryData();
            data.put("label", uirb.getString("SIE_NAM_TIT"));
            data.put("message", message);
            errList.add(data);                        
        }
        
        if(testUserName == null || testUserName.trim().equals(""))
        {
            data = new DictionaryData();
            data.put("label", uirb.getString("TEST_USERNAME"));
            data.put("message", message);
            errList.add(data);
        }
        if(testPassword == null || testPassword.trim().equals(""))
        {
            data = new DictionaryData();
            data.put("label", uirb.getString("TEST_PASSWORD"));
            data.put("message", message);
            errList.add(data);                                    
        }        
        
        String ssnKey = request.getParameter("ssnKey");
        ServiceBean serviceBean = null;
        if (ssnKey != null && ! ssnKey.equals(""))
        {
            serviceBean = (ServiceBean) SiebelUtil.getCachedData(request, ssnKey);
        }

        if(serviceBean != null)
        {
            HashMap coll = serviceBean.getWebServers();        
            if(coll.size() == 0)
            {
                data = new DictionaryData();
                data.put("label", uirb.getString("WEBSERVERS"));
                data.put("message", uirb.getString("WEBSERVERS_MSG"));
                errList.add(data);
            }
            else
            {
                // Each web server host must have preferred credentials; for hosts "a" and "b"
                // where only "a" has them, one CRED_MSG entry naming "b" is added.
                Iterator iter = coll.keySet().iterator();
                while(iter.hasNext())
                {
                    String webserverHost = (String)iter.next();
                    HashMap map = new HashMap();
                    try
                    {
                        // If the lookup throws, map stays the empty map created above, so the host
                        // is reported as lacking credentials.
                        map = SiebelUtil.getHostCreds(webserverHost.trim());
                    }
                    catch(Exception ex)
                    {
                        s_log.fine("Exception Thrown while getting preffered Credentials");
                        s_log.fine(ex.getMessage());
                    }                        
                    
                    if(map.isEmpty())
                    {
                        data = new DictionaryData();
                        data.put("label", uirb.getString("CRED_TIT"));                    
                        data.put("message", uirb.getString("CRED_MSG") + " " + webserverHost);
                        errList.add(data);
                    }
                }
            }
        }

        if(serviceBean != null)
        {
            // Checkbox "beaconTable:keyBeacon:N" is paired with the Nth key in the map's iteration
            // order, so the Nth rendered row must show that same beacon.
            HashMap beaconColl = serviceBean.getBeacons();
            Iterator iterator = beaconColl.keySet().iterator();        
            int counter = 0;
            boolean kBea = false;
            while(iterator.hasNext())
            {
                String key = (String) iterator.next();
                String[] value =  (String[]) beaconColl.get(key);
                String keyBeacon = request.getParameter("beaconTable:keyBeacon:" + counter);
                if("on".equals(keyBeacon)) 
                {
                    // length-2 is the isKey slot of the seven-slot beacon rows built in this class
                    // (7-2=5), so a checked box writes "Y" there and an unchecked one writes "N".
                    value[value.length-2] = "Y";
                    kBea = true;
                }
                else
                    value[value.length-2] = "N";
                counter++;
            }            
            
            // At least one beacon is required, and when some exist at least one must be checked as
            // a key beacon.
            if(beaconColl == null || beaconColl.size() == 0  )
            {
                data = new DictionaryData();
                data.put("label", uirb.getString("BEA_TIT"));
                data.put("message", uirb.getString("BEA_MSG"));
                errList.add(data);
            }
            else
            {
                if(!kBea)
                {
                    data = new DictionaryData();
                    data.put("label", uirb.getString("KBEA_TIT"));
                    data.put("message", uirb.getString("KBEA_MSG"));
                    errList.add(data);
                }
            }
        }
        
        return errList;
    }    
    
    /**
     * Breadcrumb of two selection links, targets then siebel.
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        Link[] links = new Link[2];
        links[0] = new SelectionLink("targets");
        links[1] = new SelectionLink("siebel");
        return links;
    }
    
    
    /**
     * Saves the form first so that answering no on the confirmation page returns to a page that
     * still shows the user's input.
     */
    protected PageForward handleCancel(PageInfo pageInfo)
    throws IOException, ServletException
    {
        persistUserData(pageInfo);
        pageInfo.getServletRequest();
        return handleCancelIntg(pageInfo);
    }
    
    /**
     * Runs after the user confirms cancel and redirects to the Siebel tab with the same view; the
     * cached bean is left in place.
     */
    protected PageForward doForwardConfirmYes(PageInfo pageInfo)
    throws IOException, ServletException
    {
        HttpServletRequest request = pageInfo.getServletRequest();        
        String view = request.getParameter("view");
        // Builds the console servlet path followed by "/siebel/discovery/siebelTab?view=" and the
        // view value.
        String returnURL = new StringBuilder().append(EMServletUtil.getConsoleServletPath(pageInfo.getServletContext())).append("/").append("siebel/discovery/siebelTab").append("?view=").append(view).toString();
        return new PageForward(returnURL, true);
    }    

    /**
     * Shows a yes/no confirmation. Its return URL points back to this page with the target, type,
     * ctxType, ssnKey and view parameters that were present, so either answer returns here with
     * the same context.
     */
    protected PageForward handleCancelIntg(PageInfo pageInfo)
    throws IOException, ServletException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        
        ResourceBundle uirb = NLSUtil.getBundle(SiebelMsg.class.getName(), request);
        ConfirmationPageData cpData = new ConfirmationPageData();
        cpData.setQuestionText(uirb.getString("CANCEL_SERVICE_QUE"));
        cpData.setYesEventName("YES");
        cpData.setNoEventName("NO");

        // Each present parameter is appended with an ampersand before all but the first; e.g.
        // target "a b" and view "v" give "target=a+b&view=v".
        String target = request.getParameter("target");
        String type = request.getParameter("type");
        String ctxType = request.getParameter("ctxType");
        String ssnKey = request.getParameter("ssnKey");
        String view = request.getParameter("view");
        StringBuffer paramString = new StringBuffer();
        if(target != null)
        {
            // Only target is URL-encoded with UTF-8; the other parameters are appended as they
            // arrived.
            paramString.append("target=" + URLEncoder.encode(target, "UTF-8"));
        }
        
        if(type != null)
        {
            if(paramString.length() > 0)
            {
                paramString.append("&");
            }
            paramString.append("type=" + type);
        }

        if(ctxType != null)
        {
            if(paramString.length() > 0)
            {
                paramString.append("&");
            }
            paramString.append("ctxType=" + ctxType);
        }

        if(ssnKey != null && ! ssnKey.equals(""))
        {
            if(paramString.length() > 0)
            {
                paramString.append("&");
            }
            paramString.append("ssnKey=" + ssnKey);
        }

        if(view != null && ! view.equals(""))
        {
            if(paramString.length() > 0)
            {
                paramString.append("&");
            }
            paramString.append("view=" + view);
        }
        
        
        // The return URL is this page's own path under the console servlet, with the query added
        // only when at least one parameter was present.
        String returnUrl =  EMServletUtil.getConsoleServletPath(pageInfo.getServletContext()) + "/" + pageInfo.getPath();

        if(paramString.length() > 0)
        {
            returnUrl = returnUrl + "?" + paramString.toString();
        }
                
        cpData.setReturnURL(returnUrl);         
        cpData.setSelectedGlobalTabOrButton("targets");
        cpData.setSelectedGlobalHeader("siebel");
        cpData.storeData(request);
        
        return ConfirmationPageUtils.getPageForward(request, cpData);
       
    }

    /**
     * Sends the user back after a web tester picker request. The return URL's siebelevent is taken
     * from the event suffix after a pipe, or from the posted siebelevent when the event has none.
     */
    protected PageForward handleWebtesterTargetSelection(PageInfo pageInfo)
    throws IOException, ServletException
    {
        persistUserData(pageInfo);
        HttpServletRequest request = pageInfo.getServletRequest();                
        TargetSelectionUIBean targetSelectionUiBean = TargetSelectionUtil.processWebtesterRequest(request);
        String ssnKey = request.getParameter("ssnKey");
        String view = request.getParameter("view");
        String event = request.getParameter("event");
        String siebelevent = request.getParameter("siebelevent");
        s_log.fine("****************** ServiceUIHandler : handleWebtesterTargetSelection : event " + event);
        s_log.fine("****************** ServiceUIHandler : handleWebtesterTargetSelection : siebelevent " + siebelevent);
        String returnUrl = "siebel/discovery/svcFirst?ssnKey=" + ssnKey + "&view=" + view;
        String tableName = siebelevent;
        // indexOf > 0 ignores a pipe at position zero, so only an event such as "x|beaconTable"
        // overrides the table name.
        if(event.indexOf("|") > 0)
        {
            tableName = event.substring(event.indexOf("|") + 1, event.length());
        }
        // webserversTable maps to siebelevent=hostTable, the name
        // handleComponentprocessSelectedTargets checks for host rows.
        if ("beaconTable".equals(tableName))
        {
            returnUrl = returnUrl + "&siebelevent=beaconTable";
        }
        else if ("webserversTable".equals(tableName))
        {
            returnUrl = returnUrl + "&siebelevent=hostTable";
        }
        returnUrl = SiebelUtil.getContextPath(request, returnUrl);
        String newURL = TargetSelectionUtil.getCallingPageURL(targetSelectionUiBean, request, returnUrl);
        return new PageForward(newURL, true);
    }

    /**
     * Opens the target picker for beacons or hosts. Its return URL comes back to this page with a
     * siebelevent, so that handleEvent then calls handleComponentprocessSelectedTargets to copy
     * the picked targets into the bean.
     */
    protected PageForward handleComponentInitializeTargetSelection(PageInfo pageInfo)
    {
        PreparedStatement stmt = null;
        ResultSet result = null;
        s_log.fine("handleComponentInitializeTargetSelection Begin");

        persistUserData(pageInfo);
        HttpServletRequest request = pageInfo.getServletRequest();
        OracleConnection conn = null;
        ServletContext svltCtx = request.getSession().getServletContext();
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(svltCtx,ConnectionService.class.getName());
        String event = request.getParameter("event");
        String view = request.getParameter("view");        

        String tableName = null;
        // Without a pipe after position zero tableName stays null, and the picker opens with no
        // target type and a return URL that has no siebelevent.
        if(event.indexOf("|") > 0)
        {
            tableName = event.substring(event.indexOf("|")+1, event.length());
        }
        
        String strtargetselectionURL = "";

        s_log.fine("TABLE NAME==" + tableName);
        String returnUrl = null ;
        String ssnKey = request.getParameter("ssnKey");
        returnUrl = "siebel/discovery/svcFirst?ssnKey=" + ssnKey + "&view=" + view;

        // The picker searches as soon as it loads and does not restrict targets to a host.
        TargetSelectionUIBean targetselectionUIbean = new TargetSelectionUIBean();
        targetselectionUIbean.setShowOnHost(false);
        targetselectionUIbean.setSearchOnLoad(true);
        
        if ("beaconTable".equals(tableName))
        {
            targetselectionUIbean.setTargetTypes(new String[]{"oracle_beacon"});
            try
             {
                 // The query keeps only beacons of type meta version '1.0' or later, compared as
                 // strings, for which the user holds USE_ANY_BEACON or OPERATOR_TARGET on that
                 // beacon; their GUIDs become the picker's included list.
                 conn = (OracleConnection)connSrv.getConnection(request);
                 // beacons the current user may use or operate
                 stmt = conn.prepareStatement("select t1.target_guid target_guid from mgmt_targets t1 where target_type = 'oracle_beacon' and t1.type_meta_ver >= '1.0' and exists (select 1 from dual where GC$USER.check_priv('USE_ANY_BEACON' ) = '1' UNION select 1 from dual where GC$USER.check_target_priv('OPERATOR_TARGET', t1.target_name , t1.target_type) = '1')");
                 stmt.execute();
                 result=stmt.getResultSet();
                 ArrayList guidList = new ArrayList();
                 while (result.next()) {
                     guidList.add(result.getString("target_guid"));
                  }
                 // If no row matches, the included list is set to an empty array.
                 String[] target_guid_list = (String[]) guidList.toArray(new String[guidList.size()]);

                 targetselectionUIbean.setIncludedTargetGuids(target_guid_list);
            }

            catch(Exception ex)
            {
                // On any failure the error is logged and the picker still opens, without an
                // included GUID list set.
                s_log.severe("Caught in SQLException handleComponentInitializeTargetSelection" );
                s_log.severe(ex.getMessage(), ex);

            }
            finally
            {
                JDBCUtil.close(stmt,result);
            }
            // beaconTable keeps its name as siebelevent, while webserversTable below becomes
            // hostTable.
            returnUrl = returnUrl + "&siebelevent=beaconTable";
            returnUrl = SiebelUtil.getContextPath(request, returnUrl);
        }
        else if ("webserversTable".equals(tableName))
        {
            targetselectionUIbean.setTargetTypes(new String[]{"host"});
            returnUrl = returnUrl + "&siebelevent=hostTable";
            returnUrl = SiebelUtil.getContextPath(request, returnUrl);
        }
    
        s_log.fine("RETURN URL ==" + returnUrl);
        targetselectionUIbean.setReturnURL(returnUrl);
        strtargetselectionURL = TargetSelectionUtil.getTargetSelectionURL(request, targetselectionUIbean);
        request.setAttribute("targetselectionURL", strtargetselectionURL);
        s_log.fine("handleComponentInitializeTargetSelection url=" + strtargetselectionURL);
        // A redirect, so the browser loads the picker and reaches this page again only through the
        // return URL.
        return new PageForward(strtargetselectionURL,true);

    }
    
    /**
     * Copies the targets picked in the target picker into the beacon or host map chosen by
     * siebelevent. Picking a name already present replaces its row, since the maps are keyed by
     * target name.
     */
    public PageForward handleComponentprocessSelectedTargets(PageInfo pageInfo)
    {
        s_log.fine("handleComponentprocessSelectedTargets begin");
        HttpServletRequest request = pageInfo.getServletRequest();
        String ssnKey = request.getParameter("ssnKey");
        String siebelevent = request.getParameter("siebelevent");
        s_log.fine("SIEBEL_EVENT=" + siebelevent);
        // The bean is read without checking ssnKey, so this relies on the picker's return URL
        // carrying the same ssnKey.
        ServiceBean serviceBean = (ServiceBean) SiebelUtil.getCachedData(request, ssnKey);

        TargetSelectionUIBean targetselectionuibean = TargetSelectionUtil.getTargetSelectionUIBean(request);

        if(targetselectionuibean != null)
        {
            ArrayList selectedtargets = targetselectionuibean.getSelectedTargets();

            // With no picker bean in the request, or an unknown siebelevent, nothing changes.
            if ("beaconTable".equals(siebelevent) )
            {
               HashMap beaconColl = serviceBean.getBeacons();

               for(int i=0;i< selectedtargets.size();i++)
               {
                   SelectedTarget selectedTarget = (SelectedTarget) selectedtargets.get(i);
                   String targetDisplayName = selectedTarget.getTypeDisplayName();
                   String targetType = selectedTarget.getTargetType();
                   // Beacon rows picked here get meta version "1.0" and are marked new, not
                   // deleted and key.
                   String targetMetaVersion = new String("1.0");
                   String status = Integer.toString(selectedTarget.getCurrentStatus());
                   String isKey = "Y";
                   String isNew = "Y";
                   String isDeleted = "N";                
                   beaconColl.put(selectedTarget.getTargetName(), new String[]{targetType, targetDisplayName, status, isNew, isDeleted, isKey, targetMetaVersion});
              }
            }
        else if ("hostTable".equals(siebelevent))
        {
            s_log.fine("I AM IN HOST");
            // Host rows use a shorter four-slot layout: type, type label, status and meta version.
            HashMap webserversColl = serviceBean.getWebServers();
            for(int i=0;i< selectedtargets.size();i++)
            {
                SelectedTarget selectedTarget = (SelectedTarget) selectedtargets.get(i);
                String targetDisplayName = selectedTarget.getTypeDisplayName();
                String targetType = selectedTarget.getTargetType();
                String targetMetaVersion = new String("1.0");
                String status = Integer.toString(selectedTarget.getCurrentStatus());
                webserversColl.put(selectedTarget.getTargetName(),new String[]{targetType, targetDisplayName, status, targetMetaVersion});
            }
        }
        }                
        s_log.fine("handleComponentprocessSelectedTargets end");
        // Returning null leaves the page to prepareData, which renders the updated tables.
        return null;
    }



    /**
     * Returns the success message from the session and removes it and the update-result flag, so
     * each is seen at most once.
     */
    public String getUpdateSucceedMessage(HttpServletRequest request)
    {
        HttpSession session = request.getSession();
        // updateResult is read only so that it can be removed; its value is not used.
        String updateResult = (String)session.getAttribute(UPDATE_RESULT_KEY);
        session.removeAttribute(UPDATE_RESULT_KEY);
        String updateSucceedMessage = (String)session.getAttribute(UPDATE_SUCCEED_MESSAGE);
        session.removeAttribute(UPDATE_SUCCEED_MESSAGE);
        return updateSucceedMessage;
    }

    /**
     * Adds every beacon target returned by getAllTargetDetsForTargetTypes for oracle_beacon and
     * "1.0" to the bean's beacon map, as new, not deleted and key.
     */
    protected void prePopulateBeacons(PageInfo pageInfo,ServiceBean serviceBean)
    {
        pageInfo.getServletRequest();

        HashMap beaconColl = serviceBean.getBeacons();
        HashMap beaconTargetsMap = null;

        try
        {
            beaconTargetsMap = SiebelUtil.getAllTargetDetsForTargetTypes("oracle_beacon", "1.0", pageInfo);

            Iterator beaconTargetsMapIter = beaconTargetsMap.keySet().iterator();

            while (beaconTargetsMapIter.hasNext())
            {
                String beaconTargetKey = (String) beaconTargetsMapIter.next();
                String[] beaconTargetProps =  (String[]) beaconTargetsMap.get(beaconTargetKey);
                // Source columns 0, 1, 3, 4 and 5 fill the name, type, type label, status and meta
                // version slots; column 2 is not used.
                String targetName = beaconTargetProps[0];
                String targetType = beaconTargetProps[1];
                String typeDisplayName = beaconTargetProps[3];
                String targetStatus = beaconTargetProps[4];
                String isNew = "Y";
                String isKey = "Y";
                String isDeleted = "N";
                String typeMetaVer = beaconTargetProps[5];
                beaconColl.put(targetName, new String[]{targetType, typeDisplayName, targetStatus, isNew, isDeleted, isKey, typeMetaVer});
             }
        }
        catch (SQLException sqex)
        {
            // On failure the error is only logged, and the bean keeps any beacons already added in
            // this loop.
            s_log.severe(sqex.getMessage(), sqex);
        }

     }

     /**
      * Copies the posted form fields into the cached bean and stores it again under the same
      * ssnKey. With no ssnKey or no cached bean, nothing is saved.
      */
     private void persistUserData(PageInfo pageInfo)
     {
         HttpServletRequest request = pageInfo.getServletRequest();
         String ssnKey = request.getParameter("ssnKey");
         request.getParameter("webserverHost");
         String testUserName = request.getParameter("testUserName");         
         String testPassword = request.getParameter("testPassword");         
         String aggSvcName = request.getParameter("aggSvcName");         
         String siebelEnt = request.getParameter("siebelEnt");         
         String isPublic = request.getParameter("isPublic");         
         
         ServiceBean serviceBean = null;
         
         // Enterprise, service name and test user name are taken as posted, so a field missing
         // from the request sets that bean value to null.
         if (ssnKey != null && ! ssnKey.equals(""))
         {
             serviceBean = (ServiceBean) SiebelUtil.getCachedData(request, ssnKey);
         }

         if(serviceBean != null)
         {
             serviceBean.setSiebelEnt(siebelEnt);
             serviceBean.setAggregateServiceName(aggSvcName);
             serviceBean.setTestUserName(testUserName);
             
             // "******" is the masked value shown in the form, so posting it back keeps the stored
             // password instead of overwriting it.
             if(!"******".equals(testPassword))
             {
                 serviceBean.setTestPassword(testPassword);
             }
             
             // Only "y" in either case makes the service public; any other value, or no value,
             // sets it to false.
             if("y".equalsIgnoreCase(isPublic))
             {
                 serviceBean.setPublic(Boolean.TRUE);
             }
             else 
             {
                 serviceBean.setPublic(Boolean.FALSE);
             }
             // Storing the bean again keeps the cached copy under ssnKey current for the next
             // request.
             SiebelUtil.setCachedData(request, ssnKey, serviceBean);             
         }         
     }
}
