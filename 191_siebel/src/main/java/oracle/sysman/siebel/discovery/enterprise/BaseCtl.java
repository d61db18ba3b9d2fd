/*
 * Base page controller for the Siebel enterprise discovery wizard. prepareData makes sure a TDBean
 * is cached under the request's ssnKey before subclass preparation runs, and handleEvent routes
 * the request's event parameter to navigation, cancel confirmation and target-selection handlers.
 * Several handlers here are hooks that return null and are meant to be overridden, and
 * persistUserData is called before most navigation so that form values survive the round trip.
 * Target selection is a two-step exchange: handleComponentInitializeTargetSelection forwards to
 * the shared target selector with a return URL carrying siebelevent, and
 * handleComponentprocessSelectedTargets later copies the chosen targets into the same cached
 * TDBean.
 */
package oracle.sysman.siebel.discovery.enterprise;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageUtils;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.SiebelConstants;
import oracle.sysman.siebel.SiebelTargetTypes;
import oracle.sysman.siebel.discovery.utils.UIUtils;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

public class BaseCtl extends PageHandler implements SiebelConstants {

    private static final Logger s_log = Logger.getLogger(BaseCtl.class);
    /**
     * Event prefix that handleEvent matches with startsWith, so an event such as
     * initializeTargetSelection|dependentTargetsTable can carry a table name after the pipe.
     */
    public static final String EVENT_INTIALIZE_TARGET_SEL = "initializeTargetSelection";
    public static final String EVENT_PROCESS_TARGET_SEL = "processSelectedTargets";
    /**
     * Session keys that getUpdateSucceedMessage reads and then clears.
     */
    private static final String UPDATE_RESULT_KEY = "updateResult";
    private static final String UPDATE_SUCCEED_MESSAGE = "updateSucceededMessage";

    @Override
    protected PageForward prepareData(PageInfo pageInfo) throws IOException,
            ServletException {

        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle uirb = NLSUtil.getBundle(SiebelMsg.class.getName(), request);
        // Looks up the wizard state cached for ssnKey; a missing or empty key, or no cached entry,
        // yields a fresh TDBean stored under the key the request supplied, so later getCachedData
        // calls with that key find one.
        String ssnKey = request.getParameter("ssnKey");
        TDBean tdBean = null;
        if (ssnKey != null && !ssnKey.equals("")) {
            tdBean = (TDBean) SiebelUtil.getCachedData(request, ssnKey);
        }
        if (tdBean == null) {
            log("NEW TDBEAN CREATED", 1);
            tdBean = new TDBean();
            SiebelUtil.setCachedData(request, ssnKey, tdBean);
        }

        // Subclass hook runs after the TDBean exists so it can read the cached state; its forward
        // is replaced by the superclass result below.
        PageForward forwardArg = customPrepareData(pageInfo);

        Boolean rendered = (Boolean) request.getAttribute("rendered");

        // Defaults rendered to false unless an earlier step of this request already set it, as the
        // Finish branch of handleEvent does when validation fails.
        if (rendered == null) {
            request.setAttribute("rendered", new Boolean(false));
        }

        Help.setHelpTopic(request, "siebel_cs_create_enterprise_general");
        forwardArg = super.prepareData(pageInfo);
        return forwardArg;
    }

    @Override
    protected PageForward handleEvent(PageInfo pageInfo) throws IOException,
            ServletException {

        PageForward pageForward = null;
        HttpServletRequest request = pageInfo.getServletRequest();
        // Dispatches on the event parameter; a null or unmatched event, or a branch that does not
        // return, leaves pageForward null.
        String event = request.getParameter("event");
        String ssnKey = request.getParameter("ssnKey");

        // Cancel and back persist user input first so the cached TDBean keeps it when the user
        // leaves the page.
        if ("cancel".equals(event)) {
            persistUserData(pageInfo);
            return handleCancel(pageInfo);
        } else if ("back".equals(event)) {
            persistUserData(pageInfo);
            return handlePrev(pageInfo);
        } else if ("YES".equals(event)) {
            // YES is the event the cancel confirmation page built in handleCancelIntg sends back.
            return doForwardConfirmYes(pageInfo);
        } else if ("Finish".equals(event)) {
            persistUserData(pageInfo);
            // Validation runs on the values just persisted; an empty list finishes the wizard,
            // otherwise the errors go on the request and rendered is set true so the page shows
            // them.
            ArrayList errList = validatePage(pageInfo);
            if (errList.size() == 0) {
                return handleFinish(pageInfo);
            } else {
                persistUserData(pageInfo);
                request.setAttribute("errList", errList);
                request.setAttribute("rendered", new Boolean(true));
            }
        } else if (event != null && !event.equals("") && event.startsWith(EVENT_INTIALIZE_TARGET_SEL)) {
        	persistUserData(pageInfo);
        	return handleComponentInitializeTargetSelection(pageInfo);
        } else if (EVENT_PROCESS_TARGET_SEL.equals(event)) {
        	// Return from the target selector; input was already persisted when the selector was
        	// opened.
        	return handleComponentprocessSelectedTargets(pageInfo);
        } else if ("remove:dependentTargetsTable".equals(event)) {
            persistUserData(pageInfo);
            return handleRemove(pageInfo);
        } else if ("webtesterTargetSelection".equals(event)) {

            // Return from the target add page
            return handleWebtesterTargetSelection(pageInfo);
        }
        return pageForward;
    }

    /**
     * Hook for subclasses to prepare page data; the base version returns null.
     */
    protected PageForward customPrepareData(PageInfo pageInfo) throws IOException,
            ServletException {
        return null;
    }

    /**
     * Hook for copying submitted form values into the cached state; the base version does nothing.
     */
    protected void persistUserData(PageInfo pageInfo) {
    }

    protected PageForward handleWebtesterTargetSelection(PageInfo pageInfo) throws IOException,
            ServletException {

        // Handles the return from the target add flow: the processed UI bean and a fallback
        // enterpriseDiscovery URL carrying ssnKey are handed to TargetSelectionUtil, which picks
        // the calling page URL to redirect to.
        HttpServletRequest request = pageInfo.getServletRequest();
        // Process the request and get back the UI bean
        TargetSelectionUIBean targetSelectionUiBean = TargetSelectionUtil.processWebtesterRequest(request);
        String ssnKey = request.getParameter("ssnKey");
        String view = request.getParameter("view");

        Map props = pageInfo.getProperties();
        HashMap queryMap = new HashMap();
        queryMap.put("ssnKey", ssnKey);
        String url = UIUtils.getPageUrl(pageInfo,
                "siebel/discovery/enterpriseDiscovery", props, queryMap);

        // Get the New URL string for calling page after Target Add process
        // is done

        String newURL = TargetSelectionUtil.getCallingPageURL(targetSelectionUiBean,
                request, url);
        // Return the new calling page URL
        return new PageForward(newURL, true);
    }

    /**
     * ***handleRemove method will be defined individually in corresponding Controllers**
     */
    protected PageForward handleRemove(PageInfo pageInfo) throws IOException,
            ServletException {
        return null;
    }

    /**
     * ***handlePrev method will be defined individually in corresponding Controllers** @param pageInfo
     */
    protected PageForward handlePrev(PageInfo pageInfo) throws IOException,
            ServletException {
        return null;
    }

    /**
     * ***handleFinish method will be defined individually in corresponding Controllers** @param pageInfo
     */
    protected PageForward handleFinish(PageInfo pageInfo) throws IOException,
            ServletException {
        return null;
    }

    /**
     * ***validatePage method will be defined individually in corresponding Controllers** @param pageInfo
     */
    protected ArrayList validatePage(PageInfo pageInfo) {
        return null;
    }

    /* Navigation Link */
    public Link[] getNavigatorPath(PageInfo pageInfo) {
        // Breadcrumb of targets then siebel, matching the tab and header set on the cancel
        // confirmation page.
        Link[] links = new Link[2];
        links[0] = new SelectionLink("targets");
        links[1] = new SelectionLink("siebel");
        return links;
    }

    protected PageForward doCancel(PageInfo pageInfo) throws IOException,
            ServletException {
        return null;
    }

    protected PageForward doForwardConfirmYes(PageInfo pageInfo) throws IOException, ServletException {
        // forward confirm page with yes event
        HttpServletRequest request = pageInfo.getServletRequest();
        String view = request.getParameter("view");
        // Call page
        String returnURL = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext())
                + "/" + "siebel/discovery/siebelTab"
                + "?view=" + view;
        // Forward the URL
        return new PageForward(returnURL, true);

    }

    protected PageForward handleCancelIntg(PageInfo pageInfo) throws IOException,
            ServletException {

        // Builds a yes/no cancel confirmation whose YES event reaches the YES branch of
        // handleEvent, and whose return URL rebuilds the current page path with the request
        // parameters that are present.
        HttpServletRequest request = pageInfo.getServletRequest();
        // Forward to the cancel confirmation page
        ResourceBundle uirb = NLSUtil.getBundle(SiebelMsg.class.getName(), request);
        ConfirmationPageData cpData = new ConfirmationPageData();
        cpData.setQuestionText(uirb.getString("CANCEL_QUE"));
        cpData.setYesEventName("YES");
        cpData.setNoEventName("NO");
        String target = request.getParameter("target");
        String type = request.getParameter("type");
        String ctxType = request.getParameter("ctxType");
        String ssnKey = request.getParameter("ssnKey");
        String view = request.getParameter("view");

        // A parameter gets a leading & only when one precedes it; target, type and ctxType are
        // kept whenever non-null, ssnKey and view only when also non-empty. Example: only type=a
        // and view=v present gives type=a&view=v.
        StringBuffer paramString = new StringBuffer();

        if (target != null) {
            paramString.append("target" + "=" + target);
        }
        if (type != null) {
            // Need to append & as well
            if (paramString.length() > 0) {
                paramString.append("&");
            }
            paramString.append("type" + "=" + type);
        }
        if (ctxType != null) {
            if (paramString.length() > 0) {
                paramString.append("&");
            }
            paramString.append("ctxType" + "=" + ctxType);
        }
        if ((ssnKey != null) && (!ssnKey.equals(""))) {
            if (paramString.length() > 0) {
                paramString.append("&");
            }
            paramString.append("ssnKey" + "=" + ssnKey);
        }
        if (view != null && (!view.equals(""))) {
            if (paramString.length() > 0) {
                paramString.append("&");
            }
            paramString.append("view" + "=" + view);
        }

        String returnUrl = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext())
                + "/" + pageInfo.getPath();

        // The ? is added only when at least one parameter was appended.
        if (paramString.length() > 0) {
            returnUrl = returnUrl + "?" + paramString.toString();
        }

        cpData.setReturnURL(returnUrl);

        cpData.setSelectedGlobalTabOrButton("targets");
        cpData.setSelectedGlobalHeader("siebel");
        cpData.storeData(request);
        return ConfirmationPageUtils.getPageForward(request, cpData);
    }

    protected PageForward handleContinue(PageInfo pageInfo) throws IOException,
            ServletException {
        return null;
    }

    protected PageForward handleCancel(PageInfo pageInfo) throws IOException,
            ServletException {
        // Persists again before delegating; the cancel branch of handleEvent has already
        // persisted, so persistUserData runs twice on that path and must tolerate repeat calls.
        HttpServletRequest request = pageInfo.getServletRequest();
        persistUserData(pageInfo);
        return handleCancelIntg(pageInfo);
    }

    protected PageForward handleComponentInitializeTargetSelection(PageInfo pageInfo) {
    	HttpServletRequest request = pageInfo.getServletRequest();
    	persistUserData(pageInfo);
    	String event = request.getParameter("event");
    	String view = request.getParameter("view");
    	// The table name is whatever follows the first pipe, e.g.
    	// initializeTargetSelection|dependentTargetsTable yields dependentTargetsTable; no pipe or
    	// any other name selects the host picker below.
    	String tableName = null;
    	if (event.indexOf("|") > 0) {
    		tableName = event.substring(event.indexOf("|") + 1, event.length());
    	}
    	String strtargetselectionURL = "";
    	String returnUrl = null;
    	String ssnKey = request.getParameter("ssnKey");
    	// The return URL brings the selector back to enterpriseDiscovery with ssnKey, view and a
    	// siebelevent naming the table, which handleComponentprocessSelectedTargets reads.
    	returnUrl = "siebel/discovery/enterpriseDiscovery" + "?ssnKey=" + ssnKey + "&view=" + view;
    	TargetSelectionUIBean targetselectionUIbean = new TargetSelectionUIBean();
    	targetselectionUIbean.setShowOnHost(false);
    	targetselectionUIbean.setSearchOnLoad(true);
    	// Dependent targets: the selector excludes the types returned by getAmtTargetTypes.
    	if ("dependentTargetsTable".equals(tableName)) {
    		String[] excludedTargetTypes = SiebelTargetTypes.getAmtTargetTypes();
    		targetselectionUIbean.setexcludedTargetTypes(excludedTargetTypes);
    		returnUrl = returnUrl + "&siebelevent=dependentTargetsTable";
    		returnUrl = SiebelUtil.getContextPath(request, returnUrl);
    	} else {
    		// Host table: single selection restricted to host targets, listed without grouping by
    		// host.
    		targetselectionUIbean.setShowByNone(true);
    		targetselectionUIbean.setShowByHosts(false);
    		targetselectionUIbean.setTargetTypes(new String[]{"host"});
    		targetselectionUIbean.setAllowOnlySingleSelection(true);
    		returnUrl = returnUrl + "&siebelevent=hostTable";
    		returnUrl = SiebelUtil.getContextPath(request, returnUrl);
    	}
    	targetselectionUIbean.setShowAllTargetType(false);
    	targetselectionUIbean.setSearchType("SIMPLE_SEARCH");
    	targetselectionUIbean.setReturnURL(returnUrl);
    	strtargetselectionURL = TargetSelectionUtil.getTargetSelectionURL(request, targetselectionUIbean);
    	request.setAttribute("targetselectionURL", strtargetselectionURL);
    	return new PageForward(strtargetselectionURL, true);
    }

    public PageForward handleComponentprocessSelectedTargets(PageInfo pageInfo) {
    	// Copies selections from the target selector into the TDBean cached under ssnKey and
    	// returns null so the page renders normally; it relies on a TDBean cached for that key, as
    	// prepareData creates.
    	HttpServletRequest request = pageInfo.getServletRequest();
    	String ssnKey = request.getParameter("ssnKey");
    	TDBean tdBean = (TDBean) SiebelUtil.getCachedData(request, ssnKey);
    	String siebelevent = request.getParameter("siebelevent");
    	TargetSelectionUIBean targetselectionuibean = TargetSelectionUtil.getTargetSelectionUIBean(request);
    	if (targetselectionuibean != null) {
    		ArrayList selectedtargets = targetselectionuibean.getSelectedTargets();
    		// Dependent targets are keyed by target name, so selecting a name again replaces its
    		// row; each row holds type, type display name, status, isNew Y, isDeleted N and meta
    		// version 1.0, in that order.
    		if ("dependentTargetsTable".equals(siebelevent)) {
    			HashMap dependentTargets = tdBean.getDependentTargets();
    			for (int i = 0; i < selectedtargets.size(); i++) {
    				SelectedTarget selectedTarget = (SelectedTarget) selectedtargets.get(i);
    				String targetDisplayName = selectedTarget.getTypeDisplayName();
    				String targetType = selectedTarget.getTargetType();
    				String targetMetaVersion = "1.0";
    				String status = Integer.toString(selectedTarget.getCurrentStatus());
    				String isNew = "Y";
    				String isDeleted = "N";
    				dependentTargets.put(selectedTarget.getTargetName(), new String[]{targetType, targetDisplayName, status, isNew, isDeleted, targetMetaVersion});
    			}
    		} else if ("hostTable".equals(siebelevent)) {
    			for (int i = 0; i < selectedtargets.size(); i++) {
    				SelectedTarget selectedTarget = (SelectedTarget) selectedtargets.get(i);
    				String targetDisplayName = selectedTarget.getTypeDisplayName();
    				String targetType = selectedTarget.getTargetType();
    				String targetMetaVersion = new String("1.0");
    				String status = Integer.toString(selectedTarget.getCurrentStatus());
    				tdBean.setGatewayHost(selectedTarget.getTargetName());
    			}
    		}
    	}
    	return null;
    }
    
    public String getUpdateSucceedMessage(HttpServletRequest request) {
        // Returns the success message once: both the result flag and the message are removed from
        // the session, so a second call returns null until they are set again.
        HttpSession session = request.getSession();
        String updateResult = (String) session.getAttribute(UPDATE_RESULT_KEY);
        if (updateResult != null) {
            session.removeAttribute(UPDATE_RESULT_KEY);
        }
        String updateSucceedMessage = (String) session.getAttribute(UPDATE_SUCCEED_MESSAGE);
        if (updateSucceedMessage != null) {
            session.removeAttribute(UPDATE_SUCCEED_MESSAGE);
        }
        return updateSucceedMessage;

    }

    protected void addItemizedErrorMessage(PageInfo pageInfo, String title,
            String msg) {
        ArrayList itemizedMessages = new ArrayList();
        itemizedMessages.add(new String[]{"error", title, msg});
    }

    // type: 0 = severe, 1 = finer, 2 = info
    protected static void log(String msg, int type) {
        // Finer messages are skipped unless finer logging is enabled; any other type value logs
        // nothing.
        switch (type) {
            case 0:
                s_log.severe(msg, new Object[]{});
                break;
            case 1:
                if (s_log.isFinerEnabled()) {
                    s_log.finer(msg);
                }
                break;
            case 2:
                s_log.info(msg, new Object[]{});
                break;
            default:
                break;
        }
    }
}
