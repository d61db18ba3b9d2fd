/*
 * Handles the staging-server admin page events: opening a single-host target picker, storing the
 * picked host in the StagingServerContext, and launching the remote file selector to browse that
 * host's directories. The StagingServerContext is the provisioning context's level-one page, and
 * every branch and the help lookup read it there. Events matched here return their own forward.
 * All other events, and a completed target pick, go to the base handler. When the base handler
 * forwards to the edit-staging-configuration page, that forward becomes a refresh. The help topic
 * is chosen from the context's purpose string.
 */
package oracle.sysman.emgc.provision.ui.controller.admin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.rfs.RfsMsgBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;
import oracle.sysman.emgc.provision.ui.model.OnlineHelp;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.admin.StagingServerContext;
import oracle.sysman.util.servlet.ServletUtil;

public class StagingController extends AbstractProvisioningPageHandler {
    /**
     * Event value that starts host selection; it sends the browser to the shared target selector
     * rather than handling anything locally.
     */
    private static final String INITIALIZE_STAGE_SERVER_SELECTION_EVENT_KEY =
                    "initializeStageServerSelection";
    private static final String EVENT_KEY = "event";
    private static final String PROCESS_TARGETS_EVENT_KEY =
                    "processSelectedTargets";
    /**
     * Query parameter appended to the selector's return URL with the value StageServer, and read
     * back under this name when selected targets are processed.
     */
    private static final String TARGET_PROPERTY_KEY = "targetProperty";
    private static final String RFS_LAUNCH_EVENT_KEY =
                    "handleRfsLaunch";
    
    /**
     * LOV element name handed to the remote file selector, so the chosen directory is written into
     * the StagingDir field.
     */
    private static final String RFS_TARGET_ELEMENT_NAME_KEY = "StagingDir";

    /**
     * Purpose values compared in setContextSensitiveHelp alongside the literal "edit", "remove"
     * and "view" strings.
     */
    private static final String ADD_STAGE_SERVER_KEY = "addStageServer";
    private static final String REMOVE_STAGE_SERVER_KEY = "removeStageServer";
    private static final String VIEW_STAGE_SERVER_KEY = "viewStageServer";

    @Override
    protected PageForward handleEvent(final PageInfo pageInfo) throws IOException,
                                                                      ServletException {

        PageForward nextPage;
        // Query params may be null; in that case no event branch runs and control goes straight to
        // the base handler.
        final Map queryParams = pageInfo.getQueryParams();
        String eventName = null;
        if (null != queryParams) {
            eventName = (String) queryParams.get(EVENT_KEY);
            if (INITIALIZE_STAGE_SERVER_SELECTION_EVENT_KEY.equals(eventName)) {
                final HttpServletRequest request = pageInfo.getServletRequest();
                final TargetSelectionUIBean targetBean =
                                            new TargetSelectionUIBean();

                // getRequestURL holds no query string, so the return URL becomes this page's URL
                // plus ?targetProperty=StageServer; for example, a request to
                // .../staging?event=initializeStageServerSelection returns to
                // .../staging?targetProperty=StageServer.
                final StringBuffer returnURL = request.getRequestURL();
                returnURL.append('?').append(TARGET_PROPERTY_KEY).append('=')
                                .append("StageServer");
                targetBean.setReturnURL(returnURL.toString());
                // Limits the picker to host targets, searches as soon as it loads, and allows only
                // one selection, which matches reading only element 0 below.
                targetBean.setTargetTypes(new String[] {"host"});
                targetBean.setSearchOnLoad(true);
                targetBean.setAllowOnlySingleSelection(true);
                final String url =
                                 TargetSelectionUtil.getTargetSelectionURL(request,
                                                                           targetBean);
                return new PageForward(url, true);
            } else if (PROCESS_TARGETS_EVENT_KEY.equals(eventName)) {
                final String property =
                               (String) queryParams.get(TARGET_PROPERTY_KEY);

                final TargetSelectionUIBean targetBean =
                                            TargetSelectionUtil.getTargetSelectionUIBean(pageInfo.getServletRequest());

                final ArrayList selectedTargets =
                                                targetBean.getSelectedTargets();
                // Only the first selected target is used; an empty or null selection leaves the
                // stored staging server unchanged.
                if (selectedTargets != null && selectedTargets.size() > 0) {
                    final SelectedTarget selTarget =
                                           (SelectedTarget) selectedTargets.get(0);
                    final String target = selTarget.getTargetName();
                    final ProvisionContext ctx =
                                               ProvisionContext.getProvisionContext(pageInfo);

                    // The cast requires the level-one page to be a StagingServerContext, or a
                    // ClassCastException is thrown.
                    final StagingServerContext stageCtx =
                                                   (StagingServerContext) ctx.getLevelOnePage();
                    // This branch has no return, so after the host is stored the event still runs
                    // through super.handleEvent and the edit-page check below.
                    stageCtx.setStagingServer(target);
                }
            }
            else if (RFS_LAUNCH_EVENT_KEY.equals(eventName))
            {
                ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
                StagingServerContext stageCtx = (StagingServerContext) ctx.getLevelOnePage();
                
                // Builds the selector URL from the staging server already stored in the context.
                String pageToLoad = doHandleRfsLaunch(pageInfo, stageCtx);
                
                // A null URL returns null, which keeps the current page.
                if (pageToLoad == null)
                {
                    return null;
                }
                
                return new PageForward(pageToLoad,true);
            }
        }

        // Reached for unmatched events, for null query params, and after processSelectedTargets.
        nextPage = super.handleEvent(pageInfo);

        if (null != nextPage) {
            final String nextPagePath = nextPage.getPath();

            // A base-handler forward to the edit staging configuration page is turned into null,
            // so the user stays on the current page instead.
            if ("provision/admin/edit_staging_configuration".equals(nextPagePath)) {
                return null;
            } else {
                return nextPage;
            }
        }
        // return null means refresh current page,
        // no redirect.
        return null;

    }

    @Override
    protected PageForward prepareData(final PageInfo pageInfo) throws IOException, ServletException {

        return super.prepareData(pageInfo);
    }

    /**
     * Builds the remote file selector URL with target set to the stored staging server, type host
     * and event launch. Settings for the selector go in an RfsMsgBean sent as an inter-page
     * message through the session's MessageManager.
     */
    private static String doHandleRfsLaunch(PageInfo pageInfo, StagingServerContext stageCtx)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HashMap pageProps =  (HashMap) pageInfo.getProperties();
        
        
        String targetName = (String) pageProps.get("target");
        String targetType = (String) pageProps.get("type");
        
        HashMap propsMap = new HashMap();
        HashMap eventsMap = new HashMap();     
        
        propsMap.put("target", stageCtx.getStagingServer());
        propsMap.put("type", "host");
    
        eventsMap.put("event","launch");
        
        String rfsPageURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, "page/rfs/remoteFileSelector"), propsMap, eventsMap);
        
        RfsMsgBean rfsMsgData = new RfsMsgBean();
        // Asks the selector to list directories only and to return the choice to the StagingDir
        // element.
        rfsMsgData.setFetchFileType("RFS_DIRS");
        rfsMsgData.setLovName(StagingController.RFS_TARGET_ELEMENT_NAME_KEY);
        // Uses the host's preferred credentials for the staging server and turns off cached
        // credentials.
        rfsMsgData.setUseHostPrefCredsOfHostTgt(true);
        rfsMsgData.setHostName(stageCtx.getStagingServer());
        rfsMsgData.setCacheKey(BootServerController.class.getName());
        rfsMsgData.setUseCachedCreds(false);

        // The message manager comes from the HTTP session, so the message is tied to this user's
        // session; appendToURL returns the URL carrying the attached message.
        MessageManager mm = MessageManager.getInstance(request.getSession());
        InterPageMessage ipm = new InterPageMessage();
        ipm.setBody(rfsMsgData);
        rfsPageURL = mm.appendToURL(rfsPageURL, ipm);
        
        return rfsPageURL;
    }
    
    @Override
    protected void setContextSensitiveHelp(PageInfo pageInfo) {
        final ProvisionContext ctx =
                                   ProvisionContext.getProvisionContext(pageInfo);
        final StagingServerContext stageCtx =
                                      (StagingServerContext) ctx.getLevelOnePage();
        final String purpose = stageCtx.getPurpose();

        // purpose must not be null here, because equals is called on it directly.
        if (purpose.equals("edit")) {
            // Edit storage topic and associated pages
            OnlineHelp.setHelpTopic(pageInfo,
                                    "linux_pro_cs_admin_edit_staging_storage_page");
        } else if (purpose.equals("remove")) {
            // normally the page is in a dialog. Thus help key is not
            // found.
            OnlineHelp.setHelpTopic(pageInfo, "nottopicfound");
        } else if (ADD_STAGE_SERVER_KEY.equals(purpose)) {
            OnlineHelp.setHelpTopic(pageInfo,
                                    "linux_pro_cs_admin_add_staging_server_page");
        } else if (REMOVE_STAGE_SERVER_KEY.equals(purpose)) {
            OnlineHelp.setHelpTopic(pageInfo, "nottopicfound");
        } else if (purpose.equals("view")) {
            OnlineHelp.setHelpTopic(pageInfo,
                                    "linux_pro_cs_admin_view_staging_storage_page");
        }

    }

}
