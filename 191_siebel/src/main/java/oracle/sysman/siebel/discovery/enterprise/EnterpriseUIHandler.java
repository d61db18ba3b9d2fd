/*
 * Drives one page of a wizard that adds an enterprise target, keeping the form's values in a
 * TDBean cached under the request parameter ssnKey between submits. customPrepareData copies that
 * bean into request attributes for rendering. persistUserData copies submitted fields back into
 * it, and handleRemove, handleCancel and handleFinish each call it first so typed edits survive
 * the action. validatePage checks required fields and the gateway port, and uses
 * SiebelUtil.isExist on a database connection for the current user to reject an enterprise whose
 * derived name already exists. handleFinish hands cached credentials and a connection to a
 * processing object and forwards to a progress page.
 */
package oracle.sysman.siebel.discovery.enterprise;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.SiebelConstants;
import oracle.sysman.siebel.discovery.utils.UIUtils;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

/**
 * Holds no per-user state in fields; everything kept between submits lives in the bean cached
 * under ssnKey.
 */
public class EnterpriseUIHandler extends BaseCtl implements SiebelConstants {

    private static final Logger s_log = Logger.getLogger(EnterpriseUIHandler.class);

    public static final String EVENT_INTIALIZE_TARGET_SEL = "initializeTargetSelection";

    public static final String EVENT_PROCESS_TARGET_SEL = "processSelectedTargets";


    /**
     * Exposes each field of the bean cached under ssnKey as a request attribute, so the page shows
     * what was last persisted rather than the raw last submit.
     */
    protected PageForward customPrepareData(PageInfo pageInfo) throws IOException,
                                                                      ServletException {
        log("customPrepareData Begin", 1);
        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle uirb = NLSUtil.getBundle(SiebelMsg.class.getName(), request);

        String ssnKey = request.getParameter("ssnKey");
        String view = request.getParameter("view");

        oracle.sysman.siebel.discovery.enterprise.TDBean tdBean = null;
        tdBean =
                (oracle.sysman.siebel.discovery.enterprise.TDBean)SiebelUtil.getCachedData(request,
                                                                                           ssnKey);

        request.setAttribute("pageHeaderMsg", uirb.getString("GEN_MSG"));
        request.setAttribute("pageHeaderMsg", uirb.getString("GEN_MSG"));
        request.setAttribute("gateway", tdBean.getGatewayHost());
        request.setAttribute("gatewayPort", tdBean.getGatewayPort());
        request.setAttribute("gatewayLocation", tdBean.getGatewayLocation());
        request.setAttribute("siebelEnt", tdBean.getSiebelEnt());
        request.setAttribute("siebelUser", tdBean.getSiebelUser());
        request.setAttribute("siebelPass", tdBean.getSiebelPass());
        request.setAttribute("siebelDBUser", tdBean.getDBUser());
        request.setAttribute("siebelDBPass", tdBean.getDBPass());
        request.setAttribute("siebelAutoTargets", tdBean.isDiscoverAutoTargets());
        request.setAttribute("ssnKey", ssnKey);
        request.setAttribute("view", view);

        // The value parameter picks the dependent-targets table setting: missing or empty becomes
        // 1, and all becomes 2147483647, which is Integer.MAX_VALUE.
        String value = request.getParameter("value");
        if (value == null || value.equals("")) {
            value = "1";
        }
        if (value.equals("all")) {
            value = "2147483647";

        }
        // A non-numeric value is swallowed and leaves valueInt at 0; e.g. value=abc passes 0 to
        // the table builder while dependentTargetsTableValue still echoes abc.
        int valueInt = 0;
        try {
            valueInt = Integer.parseInt(value);
        } catch(NumberFormatException ignore) {
            ;
        }
        // Builds the table from the bean's dependent-targets map and valueInt; e.g. value=all
        // passes the largest int.
        oracle.cabo.ui.data.DictionaryData dependentTargets =
            SiebelUtil.createDependentTargetsTable(pageInfo,
                                                   tdBean.getDependentTargets(), valueInt);

        request.setAttribute("entList", SiebelUtil.getSiebelEnterprises(pageInfo));
        request.setAttribute("onClick", TargetSelectionUtil.getOnClick());
        request.setAttribute("dependentTargets", dependentTargets);
        request.setAttribute("blkSize", "10");
        request.setAttribute("dependentTargetsTableValue", value);
        // The current count of dependent targets as a string, e.g. a map of 12 entries gives "12".
        request.setAttribute("depTgtMax",
                             "" + tdBean.getDependentTargets().size());


        return null;
    }

    protected String getPageHeader(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle uirb = NLSUtil.getBundle(SiebelMsg.class.getName(), request);
        return uirb.getString("ENT_TIT");
    }

    /**
     * Copies the submitted fields into the cached bean and stores it back under the same ssnKey;
     * with a missing or empty ssnKey, or no cached bean, nothing is saved.
     */
    protected void persistUserData(PageInfo pageInfo) {

        HttpServletRequest request = pageInfo.getServletRequest();
        String ssnKey = request.getParameter("ssnKey");

        //Webtier
        String gatewayHost = request.getParameter("gatewayHost");
        String gatewayPort = request.getParameter("gatewayPort");
        String gatewayLocation = request.getParameter("gatewayLocation");

        //Siebel MS
        String siebelEnt = request.getParameter("siebelEnt");
        String siebelUser = request.getParameter("siebelUser");
        String siebelPass = request.getParameter("siebelPass");
        String siebelDBUser = request.getParameter("siebelDBUser");
        String siebelDBPass = request.getParameter("siebelDBPass");
        String discoverAutoTargets = request.getParameter("discoverAutoComp");

        TDBean tdBean = null;
        if (ssnKey != null && !ssnKey.equals("")) {
            tdBean =
                    (oracle.sysman.siebel.discovery.enterprise.TDBean)SiebelUtil.getCachedData(request,
                                                                                               ssnKey);
        }
        if (tdBean != null) {
            //Siebel Webtier
            tdBean.setGatewayHost(gatewayHost);
            tdBean.setGatewayPort(gatewayPort);
            tdBean.setGatewayLocation(gatewayLocation);

            //Siebel MS
            tdBean.setSiebelEnt(siebelEnt);
            tdBean.setSiebelUser(siebelUser);
            tdBean.setDBUser(siebelDBUser);
            // A submitted value equal to the six-asterisk mask leaves the stored password as is;
            // any other value, null or empty included, overwrites it.
            if (!("******".equals(siebelPass)))
                tdBean.setSiebelPass(siebelPass);

            if (!("******".equals(siebelDBPass)))
                tdBean.setDBPass(siebelDBPass);

            // An HTML checkbox posts "on" only when ticked and sends nothing otherwise, so an
            // unticked box stores false.
            tdBean.setDiscoverAutoTargets("on".equals(discoverAutoTargets));

            // Writes the bean back so the cache holds the updated values for the next request.
            SiebelUtil.setCachedData(request, ssnKey, tdBean);
        }
    }

    /**
     * Persists the form first so edits typed alongside the removal are kept, then deletes each
     * selected key from the dependent targets; keys not in the map are ignored by HashMap.remove.
     * Returns null as its forward.
     */
    protected PageForward handleRemove(PageInfo pageInfo) throws IOException,
                                                                 ServletException {
        PageForward pageForward = null;
        HttpServletRequest request = pageInfo.getServletRequest();
        persistUserData(pageInfo);
        String tableName =
            (String)request.getAttribute("tableName") == null ? "" : (String)request.getAttribute("tableName");
        String ssnKey = request.getParameter("ssnKey");

        TDBean tdBean = null;
        if (ssnKey != null && !ssnKey.equals("")) {
            tdBean =
                    (oracle.sysman.siebel.discovery.enterprise.TDBean)SiebelUtil.getCachedData(request,
                                                                                               ssnKey);
        }

        //Remove the selected entries from the dependent targets
        String[] hiddenKey = SiebelUtil.getSelectedHiddenKey(pageInfo);
        // getDependentTargets returns the bean's own map, not a copy, so each remove changes the
        // bean directly.
        HashMap dependentTargets = tdBean.getDependentTargets();
        for (int i = 0; i < hiddenKey.length; ++i)
            dependentTargets.remove(hiddenKey[i]);

        return pageForward;
    }

    /**
     * Collects DictionaryData entries, each pairing a field label with a message; the list is
     * empty when no check failed.
     */
    protected ArrayList validatePage(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle uirb = NLSUtil.getBundle(SiebelMsg.class.getName(), request);

        //Request Params
        String gatewayHost = request.getParameter("gatewayHost");
        String gatewayPort = request.getParameter("gatewayPort");
        String gatewayLocation = request.getParameter("gatewayLocation");
        String siebelEnt = request.getParameter("siebelEnt");
        String siebelUser = request.getParameter("siebelUser");
        String siebelPass = request.getParameter("siebelPass");
        String siebelDBUser = request.getParameter("siebelDBUser");
        String siebelDBPass = request.getParameter("siebelDBPass");

        ArrayList errList = new ArrayList();
        String message = uirb.getString("EMPTY_MSG");
        DictionaryData data = null;

        // Blank checks trim first, so a value of only spaces counts as empty.
        if (gatewayHost == null || gatewayHost.trim().equals("")) {
            data = new DictionaryData();
            data.put("label", uirb.getString("GAT_HOS_TIT"));
            data.put("message", message);
            errList.add(data);
        }

        if (gatewayPort == null || gatewayPort.trim().equals("")) {
            data = new DictionaryData();
            data.put("label", uirb.getString("GAT_POR_TIT"));
            data.put("message", message);
            errList.add(data);
        }
        
        // Runs even after the empty check, so a blank port yields two entries: the empty message
        // and, since parseInt fails on "" or spaces, the invalid-port message.
        if ( gatewayPort != null )
        {
            try
            {
                int temp = Integer.parseInt( gatewayPort );
                // Accepts 0 through 65535; e.g. 70000 or -1 adds the invalid-port entry, while
                // 2320 passes.
                if( temp < 0 || temp > 65535 )
                {
                    data = new DictionaryData();
                    data.put( "label", uirb.getString( "GAT_POR_TIT" ) );
                    data.put( "message", uirb.getString( "GAT_PORT_INVALID" ) );
                    errList.add( data );
                }
            }
            catch( NumberFormatException nex )
            {
                data = new DictionaryData();
                data.put( "label", uirb.getString( "GAT_POR_TIT" ) );
                data.put( "message", uirb.getString( "GAT_PORT_INVALID" ) );
                errList.add( data );
            }
        }
        
        OracleConnection connection = null;
        ServletContext context = pageInfo.getServletContext();
        boolean exi = false;
        // The duplicate check runs only for a non-blank enterprise; it derives the name through
        // getEnterpriseName and looks it up over a private connection for the current user.
        if (siebelEnt != null && !siebelEnt.trim().equals("")) {
            try {
                ConnectionService connSvc =
                    (ConnectionService)ServiceUtil.getService(context,
                                                              ConnectionService.class.getName());
                String user = ((EMExecutionContext)EMExecutionContext.getExecutionContext()).getEMUser();
                log("User : " + user, 1);
                connection =
                        (OracleConnection)connSvc.getPrivateConnection(user);
                exi =
                        SiebelUtil.isExist(getEnterpriseName(gatewayHost, siebelEnt,
                                                             gatewayPort),
                                           connection);
            } catch (SQLException sqex) {
                // A database failure is logged and leaves exi false, so validation goes on as if
                // no duplicate exists.
                log("validatePage: " + sqex.getMessage(),
                    0);
                s_log.severe("SQLException :", sqex);
            } finally {
                // Closes the connection whether or not the lookup succeeded.
                JDBCUtil.close(connection);
            }
        }
        // A duplicate discards all earlier errors and returns only the exists entry, labelled with
        // the entered enterprise, so the credential checks below are skipped.
        if (exi) {
            errList.clear();
            data = new DictionaryData();
            data.put("label", siebelEnt);
            data.put("message", uirb.getString("ENTERPRISE_EXISTS"));
            errList.add(data);
            return errList;
        }

        // Credential fields are checked only when no duplicate was found; each blank one adds its
        // own entry with the shared empty-field message.
        if (siebelUser == null || siebelUser.trim().equals("")) {
            data = new DictionaryData();
            data.put("label", uirb.getString("SIE_UNAM_TIT"));
            data.put("message", message);
            errList.add(data);
        }

        if (siebelPass == null || siebelPass.trim().equals("")) {
            data = new DictionaryData();
            data.put("label", uirb.getString("SIE_PAS_TIT"));
            data.put("message", message);
            errList.add(data);
        }
        if (siebelDBUser == null || siebelDBUser.trim().equals("")) {
            data = new DictionaryData();
            data.put("label", uirb.getString("DB_USR_TIT"));
            data.put("message", message);
            errList.add(data);
        }

        if (siebelDBPass == null || siebelDBPass.trim().equals("")) {
            data = new DictionaryData();
            data.put("label", uirb.getString("DB_PWD_TIT"));
            data.put("message", message);
            errList.add(data);
        }

        return errList;
    }


    // The default gateway port is left out of the enterprise name
    public String getEnterpriseName(String gatewayHost, String enterprise,
                                    String gatewayPort) {

        // E.g. enterprise ent1 on host gw with port 2320 gives ent1_gw, while port 2321 gives
        // ent1_gw:2321; the compare is an exact string match, so " 2320" with a space keeps the
        // port.
        if (TDBean.GTWY_PORT_DEFAULT.equals(gatewayPort))
            return enterprise + "_" + gatewayHost;
        else
            return enterprise + "_" + gatewayHost + ":" +
                    gatewayPort;
    }

    /**
     * Saves the form into the cached bean before delegating to handleCancelIntg, so the entered
     * values stay in the cache.
     */
    protected PageForward handleCancel(PageInfo pageInfo) throws IOException,
                                                                 ServletException {
        HttpServletRequest request = pageInfo.getServletRequest();
        persistUserData(pageInfo);
        return handleCancelIntg(pageInfo);
    }

    /**
     * Persists the form, then builds a TDProcConfig and a ProcessBean and returns the forward to
     * the progress page from ProgressPageUtils.
     */
    protected PageForward handleFinish(PageInfo pageInfo) throws IOException,
                                                                ServletException {

        HttpServletRequest request = pageInfo.getServletRequest();
        persistUserData(pageInfo);

        String siebelPass = null;

        //Request Params
        String ssnKey = request.getParameter("ssnKey");

        TDBean tdBean = null;
        if (ssnKey != null && !ssnKey.equals("")) {
            tdBean =
                    (oracle.sysman.siebel.discovery.enterprise.TDBean)SiebelUtil.getCachedData(request,
                                                                                               ssnKey);
        }

        String view = request.getParameter("view");
        // The password is read from the bean rather than the request because persistUserData keeps
        // the stored value when the mask is submitted; it stays null if no bean is cached.
        if (tdBean != null)
            siebelPass = tdBean.getSiebelPass();

        //Webtier
        String gatewayPort = request.getParameter("gatewayPort");
        String resyncFreq = request.getParameter("resyncFreq");

        String siebelUser = request.getParameter("siebelUser");

        ServletContext context = pageInfo.getServletContext();
        // The connection is not closed in this method; it is handed to procObj through
        // setConnection.
        OracleConnection connection = null;
        // If no connection can be obtained, the failure is logged and reported as a
        // ServletException.
        try {
            ConnectionService connSvc =
                (ConnectionService)ServiceUtil.getService(context,
                                                          ConnectionService.class.getName());
            String user =
                EMExecutionContext.getExecutionContext().getEMUser();
            log("User : " + user, 1);
            connection = (OracleConnection)connSvc.getPrivateConnection(user);
        } catch (SQLException sqex) {
            log("handleFinish: " + sqex.getMessage(),
                0);
            throw new ServletException(sqex);
        }

        ResourceBundle uirb =
            NLSUtil.getBundle(SiebelMsg.class.getName(), request);
        // Port and user come straight from the request while the password comes from the bean.
        oracle.sysman.siebel.discovery.enterprise.TDProcConfig procObj =
            new oracle.sysman.siebel.discovery.enterprise.TDProcConfig(pageInfo);
        procObj.setConnection(connection);
        procObj.setGatewayPort(gatewayPort);
        procObj.setSiebelUser(siebelUser);
        procObj.setSiebelPass(siebelPass);
        HashMap queryMap = new HashMap();
        queryMap.put("view", view);
        queryMap.put("nodeValue", "infoNode");
        // The success message is URL-encoded because it travels as a query parameter of the built
        // page URLs.
        queryMap.put("infoMessage",
                     URLUtil.encode(uirb.getString("ENT_SUC_ADD")));
        Map props = pageInfo.getProperties();
        // The success and error URLs are built from the same page properties and query map, so
        // both carry the view and info parameters.
        String successUrl =
            UIUtils.getPageUrl(pageInfo, "siebel/discovery/siebelTab",
                               props, queryMap);
        String errorUrl =
            UIUtils.getPageUrl(pageInfo, "siebel/discovery/error",
                               props, queryMap);

        ProcessBean pb = new ProcessBean();
        // The bean names the method doConfiguration and holds procObj as its processing object,
        // with continue-on-error turned on.
        pb.setMethodName("doConfiguration");

        pb.setClientUpdatedStatus(true);
        pb.setPageHeader(uirb.getString("ENT_PRH"));
        pb.setPrimaryMessage(uirb.getString("ENT_PRM"));
        pb.setSecondaryMessage("");
        pb.setContinueOnError(true);
        pb.setSuccessURL(successUrl);
        pb.setErrorURL(errorUrl);
        pb.setSelectedGlobalTabOrButton("Targets");
        pb.setSelectedGlobalHeader("Siebel");

        // The return URL carries ssnKey so going back reopens the same cached bean.
        String returnUrl =
            "siebel/discovery/enterpriseDiscovery?ssnKey=" + ssnKey;
        pb.setReturnURL(returnUrl);
        pb.setProcessingObject(procObj);

        // Stores the process bean on the request before the forward to the progress page is built.
        pb.storeData(pageInfo.getServletRequest());

        return ProgressPageUtils.getPageForwardForProgressPage(pageInfo.getServletRequest(),
                                                               pb);

    }
}
