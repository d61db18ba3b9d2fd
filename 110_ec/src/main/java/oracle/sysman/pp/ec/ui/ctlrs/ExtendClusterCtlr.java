package oracle.sysman.pp.ec.ui.ctlrs;

import java.io.IOException;
import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.sysman.emInternalSDK.core.provcommon.targetsel.TargetUIWrapper;
import oracle.sysman.emInternalSDK.core.provcommon.targetsel.util.TargetSelUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans.ProvCommonCredentialsSegBeanNG;
import oracle.sysman.emInternalSDK.core.provcommon.ui.libStep.beans.ProvCommonLibStepSegBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.sch.beans.ProvCommonScheduleSegBean;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.pp.common.rac.dao.ProvCommonRACHostDAO;
import oracle.sysman.pp.common.rac.dao.ProvCommonRegClustersDAO;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACDatabaseDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;
import oracle.sysman.pp.common.rac.helper.ProvCommonRegClustersHelper;
import oracle.sysman.pp.common.ui.ccf.ProvCommonCCFUploadUtil;
import oracle.sysman.pp.common.ui.ccf.beans.ProvCommonCCFUploadBean;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;
import oracle.sysman.pp.ec.dp.ExtendClusterRuntimeData;
import oracle.sysman.pp.ec.ui.ExtendClusterUtil;
import oracle.sysman.pp.ec.ui.beans.CredentialsBean;
import oracle.sysman.pp.ec.ui.beans.CredentialsCommonBean;
import oracle.sysman.pp.ec.ui.beans.CredentialsNGBean;
import oracle.sysman.pp.ec.ui.beans.PrereqBean;
import oracle.sysman.pp.ec.ui.beans.SelectedTargetsBean;
import oracle.sysman.pp.ec.ui.beans.SharedHomeBean;
import oracle.sysman.pp.ec.ui.databeans.DeplProcDataBean;
import oracle.sysman.pp.ec.ui.test.ExtendClusterTestHelper;
import oracle.sysman.pp.ec.ui.util.ExtendClusterFormFieldsUtil;
import oracle.sysman.pp.ec.ui.util.ExtendClusterSessionUtil;
import oracle.sysman.pp.ec.ui.util.ExtendClusterTargetSelUtil;
import oracle.sysman.pp.ec.ui.util.ExtendClusterUIBeanUtil;
import oracle.sysman.pp.ec.ui.validate.CCFValidator;
import oracle.sysman.pp.ec.ui.validate.CredentialsValidator;
import oracle.sysman.pp.ec.ui.validate.PrereqCompValidator;
import oracle.sysman.pp.ec.ui.validate.ScheduleValidator;
import oracle.sysman.pp.ec.ui.validate.SelectedTargetsValidator;
import oracle.sysman.pp.ec.ui.validate.TargetAgentValidator;

import org.apache.log4j.Category;

/**
 * ExtendClusterCtlr is the controller class of the view for Extend Cluster page
 *
 */
public class ExtendClusterCtlr extends ExtendClusterBaseCtlr
{
    /** Event prefix for removing a host.*/
    public static final String EVENT_REMOVE_HOST = "removeThisHost_";

    /** Event string for Remove All Hosts.*/
    public static final String EVENT_REMOVE_ALL_HOST = "removeAllHosts";

    /** Event string for Upload CCF .*/
    public static final String EVENT_UPLOAD_CCF_CLICK = "clickedUploadCCF";

    /** Event string for a parsed CCF .*/
    public static final String EVENT_CCF_PARSED = "uploadCCF";

    /** Event string for Add Targets .*/
    public static final String EVENT_ADD_TGTS_CLICK = "clickedAdd";

    /** Event string for Added Targets.*/
    public static final String EVENT_TGTS_ADDED = "retFrmSrchTgtPage";

    /** Event string for Review button .*/
    public static final String EVENT_REVIEW = "clickedReview";

    /** Event string for changing cluster selection .*/
    public static final String EVENT_CHANGE_CLUSTER = "changeClusterSel_";

    /** Event string for submitting the prereqs only .*/
    public static final String EVENT_PREREQS_ONLY = "clickedSubmitPrereqs";


    /** Event string for RAC Database selection .*/
    public static final String EVENT_SELECT_RAC_DATABASE = "selectRACDatabase";

    /** Event string for Processing selected cluster .*/
    public static final String EVENT_PROCESS_SELECTED_CLUSTER = "processSelectedTargets";

    /** Selected Targets Validator Instance */
    private SelectedTargetsValidator sTgtsValidate;

    /** CCF Validator Instance */
    private CCFValidator ccfValidate;

    /** Credentials Validator Instance */
    private CredentialsValidator credsValidate;

    /** Schedule Validator Instance */
    private ScheduleValidator schValidate;

    /** Target Agent Validator Instance */
    private TargetAgentValidator agValidate;

    private static final Category LOGGER = Category.getInstance(ExtendClusterCtlr.class);

    /** Default Constructor */
    public ExtendClusterCtlr()
    {
        super();

        sTgtsValidate = SelectedTargetsValidator.getInstance();
        ccfValidate = CCFValidator.getInstance();
        credsValidate = CredentialsValidator.getInstance();
        schValidate = ScheduleValidator.getInstance();
        agValidate = TargetAgentValidator.getInstance();
    }


    /**
     * This method is used to update the corresponding bean values on the form submit
     */
    public void updateFormValues(final PageInfo pageInfo)
    {
        LOGGER.info("ExtendClusterCtlr.updateFormValues : Method Entry");
        PrereqBean preReqBean = null;
        SelectedTargetsBean selTgtsBean = null;
        CredentialsCommonBean credsBean = null;
        ExtendClusterFormFieldsUtil formUtil = null;

        // get the updation util instance
        formUtil = ExtendClusterFormFieldsUtil.getInstance();

        // get the Selected Targets Bean from the session
        selTgtsBean = getSelectedTgtsBean(pageInfo);
        credsBean = getCredentialsBean(pageInfo);
        preReqBean = getPrereqBean(pageInfo);

        // get the query params
        Map queryParams = pageInfo.getQueryParams();

        // get the update bean of the selected targets
        formUtil.updateFormFields(pageInfo, selTgtsBean, credsBean);

        //get the updated bean of prereq
        formUtil.updateFormFields(pageInfo, preReqBean);

        //get the updated bean of shared Home
        formUtil.updateFormFields(pageInfo, getSharedHomeBean(pageInfo));

        LOGGER.info("ExtendClusterCtlr.updateFormValues : Method Exit");
    }

    /**
     * This method is used to update untracked DOM element's value
     */
    public void updateSharedHomeValue(final PageInfo pageInfo)
    {
        LOGGER.info("ExtendClusterCtlr.updateSharedHomeValue : Method Entry");
        ExtendClusterFormFieldsUtil formUtil = null;

        // get the updation util instance
        formUtil = ExtendClusterFormFieldsUtil.getInstance();

        //get the updated bean of shared Home
        formUtil.updateFormFields(pageInfo, getSharedHomeBean(pageInfo));

        LOGGER.info("ExtendClusterCtlr.updateSharedHomeValue : Method Exit");
    }
    /**
     *
     * @throws IOException
     * @throws ServletException
     */
    protected PageForward prepareData(final PageInfo pageInfo) throws IOException, ServletException
    {
        LOGGER.info("ExtendClusterCtlr.prepareData : Method Entry");

        // Clusters Bean
        ProvCommonClusterSelectSegmentBean clustersBean = getSelectClusterBean(pageInfo);
        // Credentials Bean
        CredentialsCommonBean credsBean = getCredentialsBean(pageInfo);

        // Result is not used.
        clustersBean.getB112Home();

        // is ASM Cred section rendered
        boolean isAsmCredsRendered = "true".equals(credsBean.getAsmCredsSecRendered());

        LOGGER.info("ExtendClusterCtlr.prepareData : Setting ASM Section Rendered to " + isAsmCredsRendered);

        Map params = pageInfo.getQueryParams();
        String event = (String) params.get("event");

        SelectedTargetsBean sTgtsBean = getSelectedTgtsBean(pageInfo);

        //only on initial load, set up the button links
        if ((event == null) || event.equals(""))
        {
            setUploadCCFButtonLink(sTgtsBean, pageInfo);
            setAddTgtsButtonLink(sTgtsBean, pageInfo);
        }

        initPagePartialActions(pageInfo);
        setSelectedTargetsTableAltText(pageInfo);

        LOGGER.info("ExtendClusterCtlr.prepareData : Method Exit");
        return super.prepareData(pageInfo);
    }

    /**
     * This methods adds the info message about missing clusters
     * @param pageInfo
     */
    private void setClusterInfoMessage(final PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        //Added info message
        msgHandler.addInfoMsg(request, "TITLE_CLUSTERS_MISSING",
                "INFO_CLUSTERS_MISSING");
    }

    /**
     * This methods sets alt text for the selected targets table
     * @param pageInfo
     */
    private void setSelectedTargetsTableAltText(final PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        //get the page segment bean
        ProvCommonClusterSelectSegmentBean regSegBean = getSelectClusterBean(pageInfo);

        ResourceBundle ecRB = ExtendClusterUtil.getResourceBundle(request);
        Map hostDataMap = getHostDataMap(pageInfo);
        ProvCommonRACHostDataBean refHost = null;
        String disableButtons = "false";

        String altText = ecRB.getString("TARGET_SELECTION_TABLE_ALT_TEXT");
        String addButtonLabel = ecRB.getString("TARGET_SELECTION_TABLE_ACTION_ADD");
        String uploadButtonLabel = ecRB.getString("TARGET_SELECTION_TABLE_ACTION_CCF");

        altText = MessageFormat.format(altText, addButtonLabel, uploadButtonLabel);

        request.setAttribute("hostTableAltText", altText);

        // Without a selected RAC database the Add and Upload buttons are disabled, since new hosts
        // cannot be matched to a cluster.
        if ((regSegBean.getSelectedRACTargetName() == null)
                || regSegBean.getSelectedRACTargetName().equals(""))
        {
            disableButtons = "true";
        }

        request.setAttribute("buttonsDisabled", disableButtons);

        // The agent-version tip is shown only when the selected reference host is present in the
        // host data map.
        refHost = (ProvCommonRACHostDataBean) hostDataMap.get(regSegBean.getRefTgtListSelVal());

        if (refHost != null)
        {
            String agVer = refHost.getAgentVersion();
            String tipMsg = MessageFormat.format(ecRB.getString("TARGET_SELECTION_TIP_AG_VER"),
                    agVer);
            request.setAttribute("agVerTip", tipMsg);

        }

        String refTgtHostName = null;
        ProvCommonRACHostDataBean refHostBean = null;
        String platform = null;
        String osVendor = null;
        String osVersion = null;

        refTgtHostName = regSegBean.getRefTgtListSelVal();

        if ((refTgtHostName != null) && hostDataMap.containsKey(refTgtHostName))
        {
            refHostBean = (ProvCommonRACHostDataBean) hostDataMap.get(refTgtHostName);

            platform = refHostBean.getTgtPlatformId();
            osVendor = refHostBean.getTgtOSVendor();
            osVersion = refHostBean.getTgtOSVersion();

            // Any missing platform, vendor or version on the reference host means its stored data
            // is incomplete, and the error asks for a refresh; null values are passed into the
            // message as they are.
            if ((platform == null) || (osVendor == null) || (osVersion == null))
            {
                ExtendClusterMessageHandler msgHandler = ExtendClusterMessageHandler.getInstance();

                msgHandler.addErrorMsg(request, "SELECTED_CLUSTER_HOST_MSG_TITLE",
                        "ERROR_CLUSTER_HOST_NEED_REFRESH",
                        new String[]{ refTgtHostName, platform, osVendor, osVersion });
            }
        }
    }

    /**
     * This method sets the onclick script of the Upload CCF button
     * @param sTgtsBean
     * @param pageInfo
     */
    private void setUploadCCFButtonLink(final SelectedTargetsBean sTgtsBean,
            final PageInfo pageInfo)
    {
        Map params = new HashMap();
        params.put("event", EVENT_UPLOAD_CCF_CLICK);

        String thisUrl = ExtendClusterUtil.getURL(pageInfo.getServletRequest(),
                "ec/ExtendCluster", null, params);
        // Both buttons open the page in a dialog window with the event in the query string, so the
        // popup request is routed by handleEvent to the CCF or Add handler.
        String uploadCCFLink =
            "openWindow(window,'" + thisUrl + "','lovWindow', {width:800, height:700}, true, 'dialog', '');";

        sTgtsBean.setCcfButtonOnClick(uploadCCFLink);
    }

    /**
     * This method sets the onclick script of the Add Targets button
     * @param sTgtsBean
     * @param pageInfo
     */
    private void setAddTgtsButtonLink(final SelectedTargetsBean sTgtsBean, final PageInfo pageInfo)
    {
        Map params = new HashMap();
        params.put("event", EVENT_ADD_TGTS_CLICK);

        String thisUrl = ExtendClusterUtil.getURL(pageInfo.getServletRequest(),
                "ec/ExtendCluster", null, params);
        String addLink =
            "openWindow(window,'" + thisUrl + "','lovWindow', {width:800, height:700}, true, 'dialog', '');";

        sTgtsBean.setAddButtonOnClick(addLink);
    }

    /**
     * This methods starts the processing of each event
     * @param pageInfo
     * @throws IOException
     * @throws ServletException
     * @return A PageForward object
     */
    protected PageForward handleEvent(final PageInfo pageInfo) throws IOException, ServletException
    {
        LOGGER.info("ExtendClusterCtlr.handleEvent : Method Entry");

        //get the request object
        HttpServletRequest request = pageInfo.getServletRequest();

        //for the return type of this method
        PageForward pageForward = null;

        // Current Event for this Page
        String event = null;

        // Source Field of Current Event for this Page
        String source = null;

        //get map of query params
        Map params = pageInfo.getQueryParams();

        //print out the map
        printQueryParams(pageInfo);

        Object obj = params.get("event");

        //the event may come either as a single string or as a string array
        if (obj instanceof String)
            event = (String) params.get("event");
        else
        if (obj instanceof String[]) event = ((String[]) params.get("event"))[0];

        source = (String) params.get("source");

        //if we receive a null event, we replace it with an
        //empty string
        event = (event == null) ? "" : event;
        source = (source == null) ? "" : source;

        LOGGER.debug("%%% Event for current request = " + event + " %%%");
        LOGGER.debug("%%% Source for current request = " + source + " %%%");

        //if event is not null, we have to save the form values
        if (!event.equals(""))
        {
            // Update Form Values
            this.updateFormValues(pageInfo);
        }

        // Setting the attribute used to show/hide the oracle user create option on Creds panel
        HttpSession session = pageInfo.getServletRequest()
                                      .getSession();
        // Set on every request so the credentials panel always offers the option to create the
        // oracle user.
        session.setAttribute("ORACLE_BASE_USER_OPTION", "True");

        // Credentials Bean
        CredentialsCommonBean credsBean = getCredentialsBean(pageInfo);

        // Selected Targets Bean
        SelectedTargetsBean sTgtsBean = getSelectedTgtsBean(pageInfo);

        //shared Home Bean
        SharedHomeBean sharedHomeBean = getSharedHomeBean(pageInfo);

        // Prereq Bean
        PrereqBean prereqBean = getPrereqBean(pageInfo);

        //handle the event
        if (event.equals("skipPrereqsChkedEvent"))
        {
            //fired by checking/unchecking the skip prereqs checkbox
            handleSkipPrereqChkedEvent(event, prereqBean, pageInfo);
        }

        if (event.equals("chkSharedHomeEvent"))
        {
            //fired by checking/unchecking the shared Home checkbox
            updateSharedHomeValue(pageInfo);
        }

        // A hide or show event from an unknown source is passed to the base controller so that
        // segments owned by it can handle their own disclosure.
        if (event.equals("hide") || event.equals("show"))
        {
            if (source.equals("credsHideShow"))
            {
                handleHideShowEvent(event, credsBean);
            }
            else if (source.equals("sharedHomeHideShow"))
            {
                handleHideShowEvent(event, sharedHomeBean);
            }
            else if (source.equals("skipPrereqs"))
            {
                handleHideShowEvent(event, prereqBean);
            }
            else
            {
                pageForward = super.handleEvent(pageInfo);
            }
        }
        else
        if (event.indexOf(EVENT_REMOVE_HOST) != -1)
        {
            handleHostRemoval(event, pageInfo);
        }
        else if (event.equals(EVENT_REMOVE_ALL_HOST))
        {
            sTgtsBean.clearRowsData();

            // Clear the map cache storing data of selected targets
            resetSessionDataMap(pageInfo, "KEY_SEL_TGTS_MAP");
        }
        else if (event.equals(EVENT_UPLOAD_CCF_CLICK))
        {
            pageForward = handleCCFButtonClicked(pageInfo);
        }
        else if (event.equals(EVENT_CCF_PARSED))
        {
            handleCCFParseCompletion(pageInfo);
        }
        else if (event.equals(EVENT_ADD_TGTS_CLICK))
        {
            pageForward = handleAddButtonClicked(pageInfo);
        }
        else if (event.equals(EVENT_TGTS_ADDED))
        {
            handleTargetsAdded(pageInfo);
        }
        else if (event.equals(EVENT_REVIEW))
        {
            pageForward = handleReviewButtonClicked(pageInfo);
        }
        else if (event.indexOf(EVENT_PROCESS_SELECTED_CLUSTER) != -1)
        {
            //handle the request as a kind of Add Targets event
            //and then set the cluster dropdown data appropriately
            TargetSelectionUIBean tgtSelUIBean =
                TargetSelectionUtil.getTargetSelectionUIBean(request);

            request.setAttribute("TGT_SEL_BEAN", tgtSelUIBean);

            // Only the first selected target is examined; an empty selection list would throw
            // here.
            SelectedTarget st =
                (SelectedTarget) tgtSelUIBean.getSelectedTargets()
                                             .get(0);

            //only proceed if a RAC database has been selected
            if ("rac_database".equalsIgnoreCase(st.getTargetType()))
            {
                super.handleEvent(pageInfo);

                //handle the requestto change cluster and database selections
                handleChangeClusterSelection(pageInfo);
            }
        }
        else if (event.equals("chkDbPolicyManageEvent"))
        {
            LOGGER.info("++++ EVENT FOR DB POLICY MANAGED CLICK ");
            //get the page segment bean
            ProvCommonClusterSelectSegmentBean clustersBean = getSelectClusterBean(pageInfo);
            String isDBPolicyManaged = (String) params.get("dbPolicyManaged");
            boolean dbPolicyManagedEnabled = false;
            // A checkbox posts "on" when checked and is absent when unchecked, so anything other
            // than "on" counts as not policy managed.
            if ((null != isDBPolicyManaged) &&
                "on".equals(isDBPolicyManaged))
            {
                dbPolicyManagedEnabled = true;
            }
            // The database credentials section is hidden for a policy-managed database and shown
            // otherwise; doValidation checks database credentials only when this flag is "true".
            String isDbCredsRender =  dbPolicyManagedEnabled?"false":"true";
            credsBean.setDbCredsSecRendered(isDbCredsRender);

            clustersBean.setDbPolicyManaged(dbPolicyManagedEnabled);
            if ( dbPolicyManagedEnabled ) {
                setPolicyDatabaseInfoMessage(pageInfo);
             }

        }
        else if (event.equals("onClickGnsConfigEvent"))
        {
            handleOnClickGnsConfig(pageInfo, params);
        }
        else
        {
            //default
            pageForward = super.handleEvent(pageInfo);
        }

        LOGGER.debug("ExtendClusterCtlr.handleEvent : Page forward = " + pageForward);
        LOGGER.info("ExtendClusterCtlr.handleEvent : Method Exit");

        return pageForward;
    }

    /**
     * This method will retrieve the session beans object from the page info.
     * @param pageInfo
     * @return SharedHomeBean
     */
    private SharedHomeBean getSharedHomeBean(final PageInfo pageInfo)
    {
        return sessionUtil.getSharedHomeBean(pageInfo);
    }

    /**
     * This method will retrieve the session beans object from the page info.
     * @param pageInfo
     * @return PrereqBean
     */
    private PrereqBean getPrereqBean(final PageInfo pageInfo)
    {
        return sessionUtil.getPrereqBean(pageInfo);
    }

    /** Handles changing of cluster selection (including resetting dependent items).
     * @param pageInfo
     */
    private void handleChangeClusterSelection(final PageInfo pageInfo)
    {
        //get the relevant beans
        CredentialsCommonBean credsBean = getCredentialsBean(pageInfo);
        ProvCommonClusterSelectSegmentBean clustersBean = getSelectClusterBean(pageInfo);
        DeplProcDataBean dpBean = getDeplProcDataBean(pageInfo);
        Map credsDataMap = getCredentialsDataMap(pageInfo);

        HttpServletRequest request = pageInfo.getServletRequest();

        //clear table
        SelectedTargetsBean selectedTargetsBean = getSelectedTgtsBean(pageInfo);
        // Hosts chosen for the previous cluster do not belong to the new one, so the table rows
        // and the cached selected-target map are both cleared before the dependent beans are
        // rebuilt.
        selectedTargetsBean.clearRowsData();

        //Clear map storing data of selected targets
        resetSessionDataMap(pageInfo, "KEY_SEL_TGTS_MAP");

        // The selected-targets bean is refreshed only after the cache has been reset, so it is
        // rebuilt from the emptied data.
        ExtendClusterSessionUtil.getInstance().updateSelectedTgtsBean(pageInfo);

        //set the agent location map
        clustersBean.setAgentLocMap(ExtendClusterSessionUtil.getInstance().getAgentLocMap(pageInfo));

        //set the agent targets map
        clustersBean
            .setAgentTargetsMap(ExtendClusterSessionUtil.getInstance().getAgentTargetsMap(pageInfo));

        //update the home-related details from the cluster map
        ExtendClusterUIBeanUtil.getInstance().update112HomeDetails(clustersBean
                                                                       .getClustersMap(),
                                                                   clustersBean);


        // Credentials are reset after the agent and home details have been rebuilt, because they
        // are derived from the cluster bean's current selection.
        credsBean.setData(credsDataMap, clustersBean, request);

        //reset the working directory, but only override the default value if
        //one is defined in the platform-configuration data

        String workDir = dpBean.getPlatformWorkDirectory(clustersBean.getSelectedHostARUID());
        LOGGER.debug("The Working directory is : " + workDir + " for the ARU ID: " +
                             clustersBean.getSelectedHostARUID());

        //default an empty ARU ID so that it can be parsed, then pick the default
        //work directory for Windows or other platforms
        String osSummary = clustersBean.getSelectedHostPlatform();
        String aruId = clustersBean.getSelectedHostARUID();

        // An empty or missing ARU ID is replaced by "-1" so that Integer.parseInt does not throw;
        // a non-numeric ID would still throw NumberFormatException.
        if((aruId == null)||(aruId.trim().equals("")))
            aruId = "-1";

        String workDirDefault = "/tmp";

        // A platform in the group tested here, or an OS summary containing "win" in any case, gets
        // the Windows default; every other platform gets "/tmp".
        if(OiixPlatform.isPlatInGroup(-3,Integer.parseInt(aruId)) || ((osSummary != null) && (osSummary.toLowerCase().indexOf("win") != -1)))
             workDirDefault = "C:\\temp";

        // The platform-configured work directory wins; the OS default applies only when no
        // directory is configured for the selected ARU ID.
        if (workDir == null)
        {
            workDir = workDirDefault;
        }

        clustersBean.setRefTgtWorkDir(workDir);

        //reset the exclude files bean
        clustersBean.setExcludeFilesBean(ExtendClusterUIBeanUtil.getInstance().buildExcludeFilesBean(pageInfo.getServletRequest(),
                                                                                                     clustersBean));

        //reset the shared home bean
        sessionUtil.setSessionObject(pageInfo,
                                     "SHARED_HOME_BEAN",
                                     null,
                                     true);
        //update the shared home details
        ExtendClusterSessionUtil.getInstance().updateSharedHomeBean(pageInfo);
        // Validation runs last, so any warnings describe the newly selected cluster and database.
        validateRACConfig(pageInfo);
    }


    /**
     * @param pageInfo
     */
    private void validateRACConfig(final PageInfo pageInfo)
    {
        //get the request object
        HttpServletRequest request = pageInfo.getServletRequest();

        //Validate RAC Config here itself
        ProvCommonClusterSelectSegmentBean clustersBean = getSelectClusterBean(pageInfo);
        String slectedRACTargetName = clustersBean.getSelectedRACTargetName();

        ProvCommonRegClustersDAO dao = ProvCommonRegClustersDAO.getInstance();
        Map clusterDataMap = getClusterDataMap(pageInfo);
        List unConfiguredRACInstances =
            dao.getUnconfiguredRACInstances(request,
                                            slectedRACTargetName);

        // Unconfigured RAC instances take priority: the ASM check runs only when every instance is
        // configured, so at most one of the two warnings is added.
        if(unConfiguredRACInstances != null && unConfiguredRACInstances.size()>0)
        {
            String targets =
                OiixFunctionOps.implodeList((String[]) unConfiguredRACInstances.toArray(new String[0]),
                                            ", ");
            msgHandler.addWarningMsg(request,
                                   "TITLE_RAC_NOTCONFIG",
                                   "ERROR_RAC_NOTCONFIG",
                                   new String[]{targets});
        }else {

            //check if the database is on ASM
            ProvCommonRegClustersHelper clusterHelper = ProvCommonRegClustersHelper.getInstance();
            ProvCommonRACDatabaseDataBean racDBDataBean =
                            clusterHelper.getRACDBDataBean(clusterDataMap,
                                                               slectedRACTargetName);

            // The ASM warning is raised when the database is on ASM but the cluster bean does not
            // treat ASM as applicable, naming the ASM instance and host of the first database
            // instance.
            if (racDBDataBean != null &&
                    racDBDataBean.isOnASM() && !clustersBean.isSelectedASMApplicable())
            {
                msgHandler.addWarningMsg(request,
                                      "TITLE_ASM_NOTCONFIG",
                                      "WARNING_ASM_NOTCONFIG",
                                      new String[]{racDBDataBean.getFirstDBInstance().getDbASMInstance(), racDBDataBean.getFirstDBInstance().getHostName()});
            }
        }
    }

    /**
     * This method is fired by clicking on Review button
     * @param pageInfo
     * @return A PageForward object
     */
    private PageForward handleReviewButtonClicked(final PageInfo pageInfo)
    {
        PageForward pageForward = null;
        ExtendClusterRuntimeData rtData = null;

        // On failure no forward is returned and the current page is shown again with its error
        // messages.
        if (doValidation(pageInfo))
        {
            // Save the runtime data in Session
            rtData = getRuntimeData(pageInfo);

            // forward request to the Review page
            pageForward =
                    ExtendClusterUtil.redirectPage(pageInfo.getServletRequest(), "ec/ExtendClusterReview");
        }

        return pageForward;
    }

    /**
     * This method will perform the validations using the Business Logic Helper
     * @param pageInfo
     * @return True if validation is successful, false otherwise
     */
    private boolean doValidation(final PageInfo pageInfo)
    {
        LOGGER.info("ExtendClusterCtlr.doValidation : Method Entry");

        //assumes validations will be successful
        boolean isValid = true;
        HttpServletRequest request = pageInfo.getServletRequest();

        // get the page segment beans
        ProvCommonClusterSelectSegmentBean clustersBean = getSelectClusterBean(pageInfo);
        SelectedTargetsBean selectedTargetsBean = getSelectedTgtsBean(pageInfo);
        ProvCommonScheduleSegBean schBean = getScheduleSegmentBean(pageInfo);
        CredentialsCommonBean credsBean = getCredentialsBean(pageInfo);

        Map selectedHostsDataMap = getSelectedTargetsDataMap(pageInfo);
        Map credsMap = getCredentialsDataMap(pageInfo);

        if ((clustersBean.getRefTgtWorkDir() == null) ||
            (clustersBean.getRefTgtWorkDir().trim().equals("")))
        {
            isValid = false;
            msgHandler.addErrorMsg(request,
                                   "TITLE_REFTARGET_WORKDIR",
                                   "ERROR_EMPTY_REFTARGET_WORKDIR");
            //show the advanced section
            clustersBean.setAdvancedHeaderDisclosed("true");
            LOGGER.debug("work dir of the ref target is empty.");
        }

        //get a connection
        Connection connection = ExtendClusterUtil.getConnection(request);

        boolean displayCreds = false;

        Map clustersMap = getClusterDataMap(pageInfo);
        String sRacTgtName = clustersBean.getSelectedRACTargetName();

        // The database version is derived from the cluster map and the selected RAC target name.
        String sRacDBVers = new ExtendClusterRuntimeData().getDBVersion(clustersMap, sRacTgtName);

        //the home counts as 11.2 when the database version is 11.2.0.1.0 or above
        boolean is112Home = false;
        boolean isGnsHome = clustersBean.getClusterGNSConfigured();
        // A result of 0 or 1 counts, so version 11.2.0.1.0 itself is treated as an 11.2 home,
        // as is 11.2.0.2.0.
        int result = ProvCommonUtil.compareVersion(sRacDBVers,"11.2.0.1.0");
        if(result >= 0)
                is112Home = true;


        // Every check below runs even after an earlier failure, so the user sees all error
        // messages in one pass; only the database credential check depends on earlier success.
        if (!sTgtsValidate.validate(pageInfo, selectedTargetsBean, selectedHostsDataMap,is112Home,isGnsHome))
        {
            isValid = false;


            LOGGER.debug("Selected Target validations failed.");
        }

        // Validate Page Segments
        PageSegmentContext[] psCtx = getPageSegmentContexts(request);

        // Validating Credentials PageSegments
        if (!credsValidate.validate(psCtx))
        {
            LOGGER.debug("Credentials page segment based validations failed.");
            isValid = false;
            displayCreds = true;
        }

        //validate the database credentials only when their section is rendered
        if (isValid && !ExtendClusterTestHelper.getInstance().isRunTest())
        {
            String dbCredsRender = credsBean.getDbCredsSecRendered();

            // Only the exact string "true" renders the database credentials section; null counts
            // as hidden.
            boolean isDbCredsRender =
                ((dbCredsRender != null) && dbCredsRender.equals("true")) ? true : false;

            //validate the credentials
            if (isDbCredsRender)
            {
                if (!credsValidate.validateDBCreds(pageInfo, clustersBean, credsBean, credsMap,
                                                   connection))
                {
                    LOGGER.debug("DB sys password validations failed.");
                    isValid = false;
                    displayCreds = true;
                }
            }
        }

        //show the credentials panel
        if (displayCreds)
        {
            credsBean.setHideShowDisclosed("true");
        }

        // Validating Schedule Segment Bean
        if (!schValidate.validate(psCtx))
        {
            isValid = false;

            //show the schedule segment
            schBean.setHideShowHeaderDisclosed("true");
        }

        //close the connection
        JDBCUtil.close(connection);

        LOGGER.debug("Validation successful = " + isValid);
        LOGGER.info("ExtendClusterCtlr.doValidation : Method Exit");

        return isValid;
    }


    /**
     * This method is fired when the user has added targets using the Add Targets Button
     * @param pageInfo
     */
    private void handleTargetsAdded(final PageInfo pageInfo)
    {
        LOGGER.info("ExtendClusterCtlr.handleTargetsAdded : Method Entry");

        List selTgtsList = null;
        ProvCommonRACHostDAO racDAO = null;
        Map hostBeanMapOfTgtSel = null;
        ExtendClusterTargetSelUtil tgtSelUtil = null;

        // get the session object from pageinfo
        HttpSession session = pageInfo.getServletRequest()
                                      .getSession();

        // get an instance of the dao from Prov Common
        racDAO = ProvCommonRACHostDAO.getInstance(session);

        // get an instance of the target selection util
        tgtSelUtil = ExtendClusterTargetSelUtil.getInstance();

        // get the list of selected targets from tgt sel
        selTgtsList = TargetSelUtil.getSelectedTargets(pageInfo);

        // An empty or missing selection from target selection is logged and leaves the table
        // unchanged.
        if ((selTgtsList == null) || selTgtsList.isEmpty())
        {
            LOGGER.error("Selected Tgt Nodes return MAP is empty");
        }
        else
        {
            //convert that list to a map of host beans
            hostBeanMapOfTgtSel = tgtSelUtil.convertTargetDataListToHostBeanMap(selTgtsList);

            //get the page segment bean
            ProvCommonClusterSelectSegmentBean regBean = getSelectClusterBean(pageInfo);
            String ref_host_name = regBean.getRefTgtListSelVal();
            String selectedClusterName = regBean.getSelectedCRSTargetName();

            // The interface of the selected cluster on the reference host is looked up first and
            // passed to getRACHostInfo so the new hosts' data is read for the same interface.
            Connection connection = ExtendClusterUtil.getConnection(pageInfo.getServletRequest());
            String selClusterInterface = null;
            try
            {
                selClusterInterface =
                    racDAO.getSelectedClusterInterface(connection,
                                                       ref_host_name,
                                                       selectedClusterName);
            }
            finally
            {
                //close the connection
                JDBCUtil.close(connection);
            }

            LOGGER.debug("Map of TgtSel Nodes before data hit : " + hostBeanMapOfTgtSel);
            // now get the RAC Host data for each host present in the table
            racDAO.getRACHostInfo(hostBeanMapOfTgtSel,
                                  pageInfo.getServletRequest(),
                                  false,
                                  false,selClusterInterface);

            LOGGER.debug("Map of TgtSel Nodes after data hit : " + hostBeanMapOfTgtSel);
            //get the maps of selected targets and the cluster target

            Map selectedTargets = getSelectedTargetsDataMap(pageInfo);
            Map clusterTargets = getHostDataMap(pageInfo);

            //get the selected targets bean from session
            SelectedTargetsBean selTgtBean = getSelectedTgtsBean(pageInfo);

            ProvCommonClusterSelectSegmentBean rBean = getSelectClusterBean(pageInfo);
            DeplProcDataBean dpBean = getDeplProcDataBean(pageInfo);

            String workDir = dpBean.getPlatformWorkDirectory(rBean.getSelectedHostARUID());

            //validate the target agents of the nodes being added to the cluster
            agValidate.validate(pageInfo, rBean, clusterTargets, hostBeanMapOfTgtSel, true);
            //validate the target agents of the clustered target nodes being added to the cluster
            agValidate.validateClusterisedAgent(pageInfo.getServletRequest(), selTgtBean,
                    hostBeanMapOfTgtSel, true);

            // The platform work directory may be null here; the merge receives it as is.
            tgtSelUtil.updateTargetSelections(hostBeanMapOfTgtSel, selectedTargets, selTgtBean,
                                              rBean, clusterTargets, workDir);

			boolean gnsConfigured = rBean.getClusterGNSConfigured();
			// With GNS configured the virtual host name column is disabled, because GNS supplies
			// those names.
			String disabled = gnsConfigured 
					? "true"
							: "false";
			 selTgtBean.updateListVipNameDisabled(disabled, gnsConfigured);
        }

        // Entry is logged again here at method exit.
        LOGGER.info("ExtendClusterCtlr.handleTargetsAdded : Method Entry");
    }

    /**
     * This method will be fired on completion of CCF parse
     * @param pageInfo
     */
    private void handleCCFParseCompletion(final PageInfo pageInfo)
    {
        LOGGER.info("ExtendClusterCtlr.handleCCFParseCompletion : Method Entry");

        ProvCommonCCFUploadBean ccfBean = null;
        ProvCommonRACHostDAO racDAO = null;
        ExtendClusterTargetSelUtil tgtSelUtil = null;

        // get the session object from pageInfo
        HttpSession session = pageInfo.getServletRequest()
                                      .getSession();

        // get an instance of the dao from Prov Common
        racDAO = ProvCommonRACHostDAO.getInstance(session);

        // get an instance of the target selection util
        tgtSelUtil = ExtendClusterTargetSelUtil.getInstance();

        // get the CCF bean of the completed upload
        ccfBean = ProvCommonCCFUploadUtil.getCCFUploadCompletion(pageInfo);

        // A missing upload result is logged as fatal and leaves the table unchanged.
        if (ccfBean != null)
        {
            Map ccfNodes = ccfBean.getHostBeanMap();

            if ((ccfNodes == null) || ccfNodes.isEmpty())
            {
                LOGGER.error("CCF Nodes return MAP is empty");
            }
            else
            {
                LOGGER.debug("Map of CCF Nodes before data hit : " + ccfNodes);

                // now get the RAC Host data for each host present in the table
                racDAO.getRACHostInfo(ccfNodes, pageInfo.getServletRequest(), false, true);

                LOGGER.debug("Map of CCF Nodes after data hit : " + ccfNodes);

                //get the maps of selected targets and the cluster target

                Map selectedTargets = getSelectedTargetsDataMap(pageInfo);
                Map clusterTargets = getHostDataMap(pageInfo);

                //get the selected targets bean from session
                SelectedTargetsBean selTgtBean = getSelectedTgtsBean(pageInfo);

                ProvCommonClusterSelectSegmentBean rBean = getSelectClusterBean(pageInfo);
                DeplProcDataBean dpBean = getDeplProcDataBean(pageInfo);

                String workDir = dpBean.getPlatformWorkDirectory(rBean.getSelectedHostARUID());

                //validate the agents of the CCF nodes being added to the cluster

                agValidate.validate(pageInfo, rBean, clusterTargets, ccfNodes, true);
                //validate the target agents of the clustered target nodes being added to the cluster
                agValidate.validateClusterisedAgent(pageInfo.getServletRequest(), selTgtBean,
                        ccfNodes, true);

                // The merge returns the nodes it could not accept, which the CCF validator
                // reports.
                List invalidNodes =
                    tgtSelUtil.updateTargetSelectionsForCCF(ccfNodes, selectedTargets, selTgtBean,
                                                            rBean, clusterTargets, workDir);

                //validate the selected CCF targets; the result is ignored so the page stays
                ccfValidate.validate(pageInfo, selTgtBean, invalidNodes);
            }
        }
        else
        {
            LOGGER.fatal("The CCF Bean is null");
        }

        LOGGER.info("ExtendClusterCtlr.handleCCFParseCompletion : Method Exit");
    }

    /**
     * This method will retrieve the URL for CCF and redirect the page to CCF page
     * @param pageInfo
     * @return A PageForward Object
     */
    private PageForward handleCCFButtonClicked(final PageInfo pageInfo)
    {
        PageForward pageForward = null;
        ProvCommonCCFUploadBean ccfBean = null;

        LOGGER.info("ExtendClusterCtlr.handleCCFButtonClicked : Method Entry");

        ccfBean = new ProvCommonCCFUploadBean();
        // The upload page returns to this page, which then receives the parsed-CCF event.
        ccfBean.setReturnPageName("ec/ExtendCluster");

        String ccfURL = ProvCommonCCFUploadUtil.getCCFUploadURL(pageInfo, ccfBean);

        pageForward = new PageForward(ccfURL, true);

        LOGGER.info("ExtendClusterCtlr.handleCCFButtonClicked : Method Exit");

        return pageForward;
    }

    /**
     * This method is fired when the user clicks the Add Button to add new targets to the table
     * @param pageInfo
     * @return A PageForward object redirecting the user to the TargetSelection Page
     */
    private PageForward handleAddButtonClicked(final PageInfo pageInfo)
    {
        PageForward pageForward = null;

        ProvCommonClusterSelectSegmentBean regClustersBean = null;
        Map allHostsMap = null;
        ExtendClusterTargetSelUtil tgtSelUtil = null;
        TargetUIWrapper wrapper = null;

        // Entry is logged with the exit text here.
        LOGGER.info("ExtendClusterCtlr.handleAddButtonClicked : Method Exit");

        // get a reg cluster bean from session
        regClustersBean = getSelectClusterBean(pageInfo);

        // get a map of all hosts
        allHostsMap = getHostDataMap(pageInfo);

        // get an instance of target selection util
        tgtSelUtil = ExtendClusterTargetSelUtil.getInstance();

        // get the wrapper of Target Selection ADF
        wrapper =
                tgtSelUtil.getTgtSelWrapper(pageInfo.getServletRequest(), regClustersBean, allHostsMap);

        // set the return page name of the target selection UI wrapper
        wrapper.setSrchPageReturnURL(pageInfo.getServletRequest(), "ec/ExtendCluster");
        // IPv6 checking is switched on for the target search.
        wrapper.getPageSegmentBean().setCheckIPv6(Boolean.valueOf(true));

        // get the Target Selection Go URL from the TargetSelUtil
        pageForward =
                new PageForward(TargetSelUtil.getTargetSelectionGoURL(pageInfo, wrapper), true);

        LOGGER.info("ExtendClusterCtlr.handleAddButtonClicked : Method Exit");

        return pageForward;
    }

    /**
     * This method sets up the partial submit actions on the request attribute
     * @param pageInfo
     */
    private void initPagePartialActions(final PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        // Each partial action posts its event and re-renders only the listed page regions.
        FirePartialAction fpa6 =
            new FirePartialAction(EVENT_REMOVE_ALL_HOST, true, new String[] {"hostTable" });
        request.setAttribute("onClickRemoveAllHosts", fpa6);

        // Policy-managed changes re-render the credentials panel, whose database section is
        // toggled, and the message box that receives the info message.
        FirePartialAction fpa7 =
            new FirePartialAction("chkDbPolicyManageEvent", true,
            		new String[] {"credsHideShow", "infoMessageBoxWithTitle"});
        request.setAttribute("onClickDbPolicyManage", fpa7);

        // GNS changes re-render the hosts table, whose virtual host name column is toggled.
        FirePartialAction fpa8 =
            new FirePartialAction("onClickGnsConfigEvent", true,
            		new String[] {"credsHideShow", "hostTable"});
        request.setAttribute("onClickGnsConfig", fpa8);        

    }

    /**
     * This method handles the Skip Prereqs Checked Event
     * @param event
     */
    private void handleSkipPrereqChkedEvent(final String event, final PrereqBean prereqBean,
                                            final PageInfo pageInfo)
    {
        LOGGER.info("ExtendClusterCtlr.handleSkipPrereqChkedEvent : Method Entry");
        String headString = null;
        ResourceBundle ecRB = ExtendClusterUtil.getResourceBundle(pageInfo.getServletRequest());

        // The header text follows the current skip flag, which has already been copied from the
        // form by updateFormValues.
        if (prereqBean.getSkipPrereqs() == true)
        {
            headString = ecRB.getString("PREREQS_HEADER_SKIP");
        }
        else
        {
            headString = ecRB.getString("PREREQS_HEADER_RUN");
        }
        LOGGER.info("Caught Event" + event);
        prereqBean.setHideShowHeaderText(headString);

        LOGGER.info("ExtendClusterCtlr.handleSkipPrereqChkedEvent : Method Exit");
    }

    /**
     * This method handles the Hide/Show Shared Home Event
     * @param event
     * @param sharedHomeBean
     */
    private void handleHideShowEvent(final String event, final SharedHomeBean sharedHomeBean)
    {
        // Events other than "hide" and "show", including null, leave the disclosure state
        // unchanged.
        if ((event != null) && event.equals("hide"))
        {
            sharedHomeBean.setHideShowDisclosed(false);
        }
        else
        if ((event != null) && event.equals("show"))
        {
            sharedHomeBean.setHideShowDisclosed(true);
        }
    }

    /**
     * This method handles the Hide/Show Prereqs Event
     * @param event
     * @param prereqBean
     */
    private void handleHideShowEvent(final String event, final PrereqBean prereqBean)
    {
        LOGGER.info("ExtendClusterCtlr.handleHideShowEvent : Method Entry");
        if ((event != null) && event.equals("hide"))
        {
            LOGGER.info("ExtendClusterCtlr.handleHideShowEvent : HIDE_EVENT");
            prereqBean.setHideShowDisclosed(false);
        }
        else
        if ((event != null) && event.equals("show"))
        {
            LOGGER.info("ExtendClusterCtlr.handleHideShowEvent : SHOW_EVENT");
            prereqBean.setHideShowDisclosed(true);
        }

        LOGGER.info("ExtendClusterCtlr.handleHideShowEvent : Method Exit");
    }

    /**
     * This method handles the removal of a host
     * @param eventWithHost
     * @param pageInfo
     */
    private void handleHostRemoval(final String eventWithHost, final PageInfo pageInfo)
    {
        LOGGER.info("ExtendClusterCtlr.handleHostRemoval : Method Entry");

        String hostForRemoval = null;
        SelectedTargetsBean sTgtsBean = getSelectedTgtsBean(pageInfo);
        Map selectedTgtDataMap = getSelectedTargetsDataMap(pageInfo);

        LOGGER.debug("Current Removal Event for host is = " + eventWithHost);

        // Only a non-empty event string is parsed; handleEvent replaces a missing event with an
        // empty string before dispatching here.
        if ((eventWithHost != null) && !eventWithHost.equals(""))
        {
            // retrieve the host name
            hostForRemoval =
                    eventWithHost.substring((eventWithHost.indexOf(EVENT_REMOVE_HOST) +
                                             EVENT_REMOVE_HOST.length()));

            LOGGER.debug("Host to be deleted = " + hostForRemoval);

            // now remove the host from the table
            sTgtsBean.removeItem("HOST_NAME",
                                 hostForRemoval);
            // The table row and the cached selected-target map are both keyed by host name and are
            // updated together, so that the table and the data used for validation and runtime
            // data stay in step.
            selectedTgtDataMap.remove(hostForRemoval);
        }

        LOGGER.info("ExtendClusterCtlr.handleHostRemoval : Method Exit");
    }

    /**
     * This method handles the Hide/Show Credentials Event
     * @param event
     * @param cBean
     */
    private void handleHideShowEvent(final String event, final CredentialsCommonBean cBean)
    {
        if ((event != null) && event.equals("hide"))
        {
            cBean.setHideShowDisclosed("false");
        }
        else if ((event != null) && event.equals("show"))
        {
            cBean.setHideShowDisclosed("true");
        }
    }

    /**
     * This method populates the page segment beans for credentials segment
     * @param request
     * @param checkValueOnly
     */
    protected void populatePageSegmentBeans(final HttpServletRequest request,
                                            final boolean checkValueOnly)
    {
        LOGGER.info("ExtendClusterCtlr.populatePageSegmentBeans : Method Entry");
        // Review, submit and prereq-only submit are the events that trigger segment validation.
        List validationEvents =
            new ArrayList(Arrays.asList((new String[] { EVENT_REVIEW, "clickedSubmit",
                                                        EVENT_PREREQS_ONLY})));
        // A temporary PageInfo is built from the request alone, with no query parameters, so the
        // session beans can be fetched here.
        PageInfo tempInfo =
            new PageInfo(request.getContextPath(), null, null, request.getSession()
                                                                      .getServletContext(),
                         request, null);
        CredentialsCommonBean credsBean = getCredentialsBean(tempInfo);

        //check the value of the cluster bean
        getSelectClusterBean(tempInfo);

        // Removing before adding keeps each event once in the list even though this method runs on
        // every request.
        credsBean.getHomesSegBean()
                 .getValidationEvents()
                 .removeAll(validationEvents);
        credsBean.getHomesSegBean()
                 .getValidationEvents()
                 .addAll(validationEvents);

        // A hidden ASM or database credentials section has its validation events cleared, so its
        // empty fields do not block submission.
        if ((credsBean.getAsmCredsSecRendered() != null) &&
            "true".equals(credsBean.getAsmCredsSecRendered()))
        {
            credsBean.getAsmSegBean()
                     .getValidationEvents()
                     .removeAll(validationEvents);
            credsBean.getAsmSegBean()
                     .getValidationEvents()
                     .addAll(validationEvents);
        }
        else
        {
            credsBean.getAsmSegBean()
                     .getValidationEvents()
                     .clear();
        }

        if ((credsBean.getDbCredsSecRendered() != null) &&
            "true".equals(credsBean.getDbCredsSecRendered()))
        {
            credsBean.getDbSegBean()
                     .getValidationEvents()
                     .removeAll(validationEvents);
            credsBean.getDbSegBean()
                     .getValidationEvents()
                     .addAll(validationEvents);
        }
        else
        {
            credsBean.getDbSegBean()
                     .getValidationEvents()
                     .clear();
        }

        PageSegmentContext psCtx = null;
        psCtx =
                getPageSegmentContext(request, credsBean.getCredSegmentType(),
                                      "CREDENTIALS_SEGMENT_HOMES_INSTANCE");

        if (psCtx != null)
        {
            psCtx.setPageSegmentBean(credsBean.getHomesSegBean());
        }

        psCtx =
                getPageSegmentContext(request, credsBean.getCredSegmentType(),
                                      "CREDENTIALS_SEGMENT_LS_INSTANCE");

        if (psCtx != null)
        {
            psCtx.setPageSegmentBean(credsBean.getLsSegBean());
        }

        psCtx =
                getPageSegmentContext(request, "PAGE_SEGMENT_TYPE_PROV_CREDS",
                                      "CREDENTIALS_SEGMENT_ASM_INSTANCE");

        if (psCtx != null)
        {
            psCtx.setPageSegmentBean(credsBean.getAsmSegBean());
        }

        psCtx =
                getPageSegmentContext(request, "PAGE_SEGMENT_TYPE_PROV_CREDS",
                                      "CREDENTIALS_SEGMENT_DB_INSTANCE");

        if (psCtx != null)
        {
            psCtx.setPageSegmentBean(credsBean.getDbSegBean());
        }

        ProvCommonClusterSelectSegmentBean clusterSelectSegmentBean =
            getSelectClusterBean(tempInfo);

        psCtx =
                getPageSegmentContext(request, "PAGE_SEGMENT_TYPE_SELECT_CLUSTER",
                                      null);

        if (psCtx != null)
        {
            psCtx.setPageSegmentBean(clusterSelectSegmentBean);
        }

        // The root credentials segment exists only for NG deployment; the cast assumes the
        // credentials bean is then a CredentialsNGBean.
        if (ProvCommonUtil.isNGDP(request))
        {
            psCtx =
                    getPageSegmentContext(request, credsBean.getCredSegmentType(),
                                          "CREDENTIALS_SEGMENT_ROOT_INSTANCE");

            if (psCtx != null)
            {
                CredentialsNGBean ngbean = (CredentialsNGBean) credsBean;
                ProvCommonCredentialsSegBeanNG rootCredSegBean = ngbean.getRootCredSegBean();

                // Root credentials are always removed from validation first and re-added only when
                // the target is not Windows, so Windows targets never require them.
                rootCredSegBean.getValidationEvents()
                               .removeAll(validationEvents);
                
                if (!isECToWindowsPlatform(tempInfo))
                	rootCredSegBean.getValidationEvents()
                                   .addAll(validationEvents);
                psCtx.setPageSegmentBean(rootCredSegBean);
            }
        }

        LOGGER.info("ExtendClusterCtlr.populatePageSegmentBeans : Method Exit");
        // The base controller is called after the segment beans are attached so it works with the
        // configured beans.
        super.populatePageSegmentBeans(request, checkValueOnly);
    }

    /**
     * This methods instantiates the page segment contexts
     */
    protected PageSegmentContext[] instantiatePageSegmentContexts(final String path,
                                                                  final HttpServletRequest request,
                                                                  final HttpServletResponse response)
    {
        LOGGER.info("ExtendClusterCtlr.instantiatePageSegmentContexts : Method Entry");

        PageInfo tempInfo =
            new PageInfo(request.getContextPath(), null, null, request.getSession()
                                                                      .getServletContext(),
                         request, null);
        CredentialsCommonBean credsBean = getCredentialsBean(tempInfo);

        String credSegmentType;

        // The credential segment type must be set before the contexts are created, since the
        // homes, LS and root contexts read it from the bean.
        if (ProvCommonUtil.isNGDP(request))
        {
            LOGGER.debug("DeleteNodeCtlr.instantiatePageSegmentContexts : isNGDP");
            credSegmentType = "PAGE_SEGMENT_TYPE_PROV_CREDS_NG";
        }
        else
        {
            credSegmentType = "PAGE_SEGMENT_TYPE_PROV_CREDS";
        }

        //set the type of the credentials segment on the bean
        credsBean.setCredSegmentType(credSegmentType);

        // Eight contexts are created in fixed slots; the ASM and database credentials always use
        // the classic segment type, even for NG deployment.
        PageSegmentContext[] ctx = new PageSegmentContext[8];
        // Schedule and lib step segments validate only on review and submit, not on prereq-only
        // submit.
        List validationEvents =
            new ArrayList(Arrays.asList((new String[] { EVENT_REVIEW, "clickedSubmit" })));

        ctx[0] =
                new PageSegmentContext(request, response,
                                       "PAGE_SEGMENT_TYPE_PROV_SCHEDULE", null);
        ctx[0].setAttribute("VALIDATION_EVENTS_LIST", validationEvents);
        ctx[1] =
                new PageSegmentContext(request, response, credsBean.getCredSegmentType(),
                                       "CREDENTIALS_SEGMENT_HOMES_INSTANCE");

        ctx[2] =
                new PageSegmentContext(request, response, credsBean.getCredSegmentType(),
                                       "CREDENTIALS_SEGMENT_LS_INSTANCE");

        ctx[3] =
                new PageSegmentContext(request, response,
                                       "PAGE_SEGMENT_TYPE_PROV_CREDS",
                                       "CREDENTIALS_SEGMENT_ASM_INSTANCE");
        ctx[4] =
                new PageSegmentContext(request, response,
                                       "PAGE_SEGMENT_TYPE_PROV_CREDS",
                                       "CREDENTIALS_SEGMENT_DB_INSTANCE");

        ctx[5] =
                new PageSegmentContext(request, response,
                                       "PAGE_SEGMENT_TYPE_SELECT_CLUSTER", null);

        ctx[6] =
                new PageSegmentContext(request, response,
                                       "PAGE_SEGMENT_TYPE_PROV_LIB_STEP", null);

        ctx[6].setAttribute("VALIDATION_EVENTS_LIST", validationEvents);
		// The root credentials context is created on every path, though only the NG path attaches
		// a bean to it.
		ctx[7] =
				new PageSegmentContext(request, response, credsBean.getCredSegmentType(),
						"CREDENTIALS_SEGMENT_ROOT_INSTANCE");

		LOGGER.info("ExtendClusterCtlr.instantiatePageSegmentContexts : Method Exit");

        return ctx;
    }

    /**
     * This method will setup the UI bean used to display the common review button for pages which do not have or are different from
     * the standard page-zero-like submit button.
     * @param pageInfo
     */
    protected void initialisePageButtons(final PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        super.initialisePageButtons(pageInfo);

        // The review button fires the review event, and the back button is hidden.
        Map uiDataMap = new HashMap();
        uiDataMap.put("rendered", "true");
        uiDataMap.put("disabled", "false");

        //the event fired when the button is clicked
        uiDataMap.put("eventValue", EVENT_REVIEW);
        request.setAttribute("reviewButtonData", uiDataMap);

        uiDataMap = new HashMap();
        uiDataMap.put("rendered", "false");
        uiDataMap.put("disabled", "false");
        request.setAttribute("backButtonData", uiDataMap);
    }


    /**
     * This method validates the page data before submitting in prereq mode.
     * @param pageInfo
     * @return True if validation is successful, false otherwise
     */
    protected boolean doValidationForSubmitProcPrereqMode(final PageInfo pageInfo)
    {
        LOGGER.info("ExtendClusterCtlr.doValidationForSubmitProcPrereqMode : Method Entry");

        //validation flag for method return
        boolean isValid = true;

        // Both checks run even if the first fails, so all messages appear together; the prereq
        // component check is passed true for prereq mode.
        if (!doValidation(pageInfo)) {
			isValid = false;
			LOGGER.debug("Validations failed.");
		}

		// Checking Prereq componenet is uploaded to lib
		if (!PrereqCompValidator.getInstance().validate(pageInfo,
				getDeplProcDataBean(pageInfo),
				getSelectClusterBean(pageInfo).getSelectedHostARUID(), true)) {
			LOGGER.info("ExtendClusterCtlr.doValidationForSubmitProcPrereqMode : Prereq Componenet Not uploaded to software lib");
			isValid = false;
		}

        LOGGER.debug("Are Prereq mode Validations successful = " + isValid);
        LOGGER.info("ExtendClusterCtlr.doValidationForSubmitProcPrereqMode : Method Exit");

        return isValid;
    }

    /**
     * This method will perform the remaining validations using the Business Logic Helper, after the internal
     * state of the controller has been validated.
     * @param pageInfo
     * @param blPageFwd when true, the agent version and prereq component checks are skipped
     * @return True if validation is successful, false otherwise
     */
    protected boolean doValidationForSubmitProc(final PageInfo pageInfo, final boolean blPageFwd)
    {
        //assumes result will be false
        boolean isValid = false;

        //get the cluster bean
        ProvCommonClusterSelectSegmentBean regBean = getSelectClusterBean(pageInfo);
        SelectedTargetsBean selectedTargetsBean = getSelectedTgtsBean(pageInfo);
        CredentialsCommonBean credsBean = getCredentialsBean(pageInfo);
        Map credsDataMap = getCredentialsDataMap(pageInfo);

        // Full validation runs first; the agent and prereq checks below run only when it passed
        // and blPageFwd is false.
        isValid = doValidation(pageInfo);

        LOGGER.debug("Is doValidation successful? = " + isValid);
        // Result is not used.
        regBean.getSelectedRACOH();
        String ref_host_name = regBean.getRefTgtListSelVal();
        String selectedClusterName = regBean.getSelectedCRSTargetName();

        String selectedRACDBName = regBean.getSelectedRACTargetName();

        Map clustersMap = getClusterDataMap(pageInfo);
        ProvCommonRegClustersHelper clusterHelper = ProvCommonRegClustersHelper.getInstance();
        // Result is not used.
        clusterHelper.getDBNodeSID(clustersMap, selectedClusterName, ref_host_name,
                 selectedRACDBName);

        //get the agent versions of the existing and the selected nodes
        Map existTgtsAgVer = getExistingNodesAgentVersions(pageInfo);
        LOGGER.debug("Existing nodes Agent Version map = " + existTgtsAgVer);

        Map newTgtsAgVer = getSelectedNodesAgentVersions(pageInfo);
        LOGGER.debug("Selected nodes Agent Version map = " + newTgtsAgVer);

        if (isValid && !blPageFwd)
        {
            List agentPushNodes = selectedTargetsBean.getNodesNotManagedByEM();

            // isWarning is false when some nodes are not managed by EM
            boolean isWarning = true;

            if ((agentPushNodes != null) && !agentPushNodes.isEmpty())
            {
                isWarning = false;
            }

            // isValid is always true inside this block, so the first clause is always false and
            // the outcome rests on the minimum agent version check alone.
            if (((!isWarning) && (!isValid)) ||
                agValidate.validateMinProvAgentVersion(pageInfo.getServletRequest(),
                                                       existTgtsAgVer, newTgtsAgVer))
            {
                LOGGER.debug("Else loop of validateMinProvAgentVersion validation :: (isWarning || isValid) are ("
                        + isWarning + " || " + isValid + ")");
            }
            else
            {
                isValid = false;
            }

            //Checking Prereq componenet is uploaded to lib
            if ((isWarning || isValid) &&
                !PrereqCompValidator.getInstance().validate(pageInfo, getDeplProcDataBean(pageInfo),
                                                            getSelectClusterBean(pageInfo).getSelectedHostARUID()))
            {
                isValid = false;
            }
        }

        return isValid;
    }

    /**
     * The target counts as Windows only when the root credentials are explicitly marked not
     * rendered ("false" in any case); null or a missing bean counts as not Windows.
     */
    private boolean isECToWindowsPlatform(PageInfo pageInfo){
    	boolean isWindows = false;
		CredentialsCommonBean credsBean = getCredentialsBean(pageInfo);
		if(credsBean != null){
			String rend = credsBean.getCredsForRootRendered();
			if(rend != null){
				isWindows = rend.equalsIgnoreCase("false");
			}
		}
		return isWindows;
	}



    /**
     * This method builds the runtime data wrapper class from the data in the session.
     * @param pageInfo
     */
    protected ExtendClusterRuntimeData buildRuntimeData(final PageInfo pageInfo)
    {
        ExtendClusterRuntimeData rtData = new ExtendClusterRuntimeData();

        // Get the Registration Bean
        ProvCommonClusterSelectSegmentBean rBean = getSelectClusterBean(pageInfo);
        SharedHomeBean sharedBean = getSharedHomeBean(pageInfo);

        //set the cluster, database name
        rtData.setSourceDatabase(rBean.getSelectedRACTargetName());
        rtData.setSourceCluster(rBean.getSelectedCRSTargetName());

        //reference node host name
        rtData.setReferenceHost(rBean.getRefTgtListSelVal());

        //reference node work directory
        rtData.setReferenceHostWorkDir(rBean.getRefTgtWorkDir());

        //Exclude files list for clusterware and database homes
        rtData.setCrsExcludeFilesList(rBean.getFileExclusionPattern("CRS"));
        rtData.setDbExcludeFilesList(rBean.getFileExclusionPattern("RAC"));

        //Shared home
        rtData.setCrsHomeShared(sharedBean.isOracleHomeShared(rBean.getSelectedCRSOH()));
        rtData.setDbHomeShared(sharedBean.isOracleHomeShared(rBean.getSelectedRACOH()));

        //Oracle_Base
        rtData.setRacOracleBase(rBean.getRacOracleBase());

        //GNS configured.
		rtData.setGnsConfigured(rBean.getClusterGNSConfigured());
        
        //policy managed database
        rtData.setServiceCentric(rBean.getDbPolicyManaged());

        LOGGER.info("+++++ extend cluster controller  is service centric: " + rBean.getDbPolicyManaged() + " : " + rBean.getClusterGNSConfigured());

        //set the information on the parent cluster being 11gR2
        rtData.set112DBHome(rBean.getB112Home());

        boolean isAsm = false;

        if (rBean.isSelectedASMApplicable())
        {
            isAsm = true;
            rtData.setAsmOracleBase(rBean.getAsmOracleBase());

            rtData.setAsmExcludeFilesList(rBean.getFileExclusionPattern("ASM"));

            rtData.setAsmHomeShared(sharedBean.isOracleHomeShared(rBean.getSelectedASMOH()));
        }

        // Get the Targets Bean From Session and set host name list
        SelectedTargetsBean sBean = getSelectedTgtsBean(pageInfo);
        rtData.setSelectedHostsPublicNodeList(sBean.getSelectedTargetsList());
        rtData.setSelectedHostsPrivateNodeList(sBean.getSelectedTargetsPrivHostNameList());

        // Setting Private IPs
        rtData.setSelectedHostsPrivateIPList(sBean.getSelectedTargetsPrivIPList());

        //Setting the Virtual Node List
        rtData.setSelectedHostsVirtualNodeList(sBean.getSelectedTargetsVIPHostNameList());
        rtData.setSelectedHostsVirtualIPList(sBean.getSelectedTargetsVIPIPList());

        //set the work directory list
        rtData.setSelectedHostsWorkDirList(sBean.getSelectedTargetsWorkDirList());

        //set the role list
        rtData.setSelectedHostsRoleList(sBean.getSelectedTargetsRoleList());

        CredentialsCommonBean cBean = getCredentialsBean(pageInfo);

        Map credsDataMap = getCredentialsDataMap(pageInfo);

        //NG credentials ui bean wrapper
        if (ProvCommonUtil.isNGDP(pageInfo.getServletRequest()) &&
            (cBean instanceof CredentialsNGBean))
        {
            CredentialsNGBean CNGBean = (CredentialsNGBean) cBean;

            rtData.setCrsHomeCredRefGUID(CNGBean.getCrsHomeCredRefGUID(rBean));
            rtData.setRacHomeCredRefGUID(CNGBean.getRacHomeCredRefGUID(rBean));
            rtData.setAsmHomeCredRefGUID(CNGBean.getAsmHomeCredRefGUID(rBean));
            rtData.setAgentHomeCredRefGUID(CNGBean.getAgentHomeCredRefGUID(rBean));
            // On Windows there are no separate root credentials, so the clusterware home
            // credential is used in their place, both for the GUID and the name.
            if (!isECToWindowsPlatform(pageInfo))
            	rtData.setRootCredRefGUID(CNGBean.getRootCredRefGUID(rBean));
            else
            	rtData.setRootCredRefGUID(CNGBean.getCrsHomeCredRefGUID(rBean));
            rtData.setDatabaseCredRefGUID(CNGBean.getDatabaseCredRefGUID(rBean));

            // ASM credentials are added only when ASM applies to the selected cluster, in both
            // credential styles.
            if (isAsm)
            {
                rtData.setAsmCredRefGUID(CNGBean.getAsmCredRefGUID(rBean));
            }

            rtData.setLsCredRefGUID(CNGBean.getLsCredRefGUID(rBean));

            if (!isECToWindowsPlatform(pageInfo))
            	rtData.setRootCredName(CNGBean.getRootCredname(rBean));
            else
            	rtData.setRootCredName(CNGBean.getCRSHomeCredname(rBean));
            rtData.setAgentCredName(CNGBean.getAgentHomeCredname(rBean));
            rtData.setCrsCredname(CNGBean.getCRSHomeCredname(rBean));
            rtData.setCrsUsername(CNGBean.getCRSHomeUsername(rBean));
            rtData.setCrsPassword(CNGBean.getCRSHomePassword(rBean));
            rtData.setRacCredname(CNGBean.getRACHomeCredname(rBean));
            rtData.setRacUsername(CNGBean.getRACHomeUserName(rBean));
            rtData.setRacPassword(CNGBean.getRACHomePassword(rBean));
            rtData.setAgentUsername(CNGBean.getAgentHomeUsername(rBean));
            rtData.setAgentPassword(CNGBean.getAgentHomePassword(rBean));
            rtData.setDbSysPassword(CNGBean.getNGDBSysPassword(rBean));
            rtData.setDbSysUsername(CNGBean.getNGDBSysUsername(rBean));

            if (isAsm)
            {
                rtData.setAsmCredname(CNGBean.getASMHomeCredname(rBean));
                rtData.setAsmUsername(CNGBean.getASMHomeUsername(rBean));
                rtData.setAsmPassword(CNGBean.getASMHomePassword(rBean));
                rtData.setAsmSysPassword(CNGBean.getASMSysPassword(rBean));
            }
        }
        else if (cBean instanceof CredentialsBean)
        {
            CredentialsBean CPFBean = (CredentialsBean) cBean;

            rtData.setCrsUsername(CPFBean.getCRSHomeUsername(rBean, credsDataMap));
            rtData.setCrsPassword(CPFBean.getCRSHomePassword(rBean, credsDataMap));
            rtData.setRacUsername(CPFBean.getRACHomeUserName(rBean, credsDataMap));
            rtData.setRacPassword(CPFBean.getRACHomePassword(rBean, credsDataMap));
            rtData.setAgentUsername(CPFBean.getAgentHomeUsername(rBean, credsDataMap));
            rtData.setAgentPassword(CPFBean.getAgentHomePassword(rBean, credsDataMap));

            rtData.setDbSysPassword(CPFBean.getDBSysPassword(credsDataMap,
                                                             rBean.getSelectedRACOH()));

            if (isAsm)
            {
                rtData.setAsmUsername(CPFBean.getASMHomeUsername(rBean, credsDataMap));
                rtData.setAsmPassword(CPFBean.getASMHomePassword(rBean, credsDataMap));
                rtData.setAsmSysPassword(CPFBean.getASMSysPassword(credsDataMap,
                                                                   rBean.getSelectedASMOH()));
            }
        }

        // Prereqs
        PrereqBean preBean = getPrereqBean(pageInfo);

        rtData.setRunPrereqs(preBean.isRunPrereq());

        //lib step bean - set the parameter values
        ProvCommonLibStepSegBean libStepBean = getLibStepSegmentBean(pageInfo);
        // Unbound parameters are collected only when lib steps apply; the flag must be non-null.
        if (libStepBean.getLibStepsApplicable().equals("true"))
        {
            rtData.setUnboundParamsAndValues(libStepBean.buildLibStepPropValuesMap());
        }

        //schedule bean
        ProvCommonScheduleSegBean schSegBean = (ProvCommonScheduleSegBean) ExtendClusterSessionUtil.getInstance()
                                                                                                   .getSessionObject(pageInfo,
                                                                                                                     "SESSION_ATTR_SCH_SEG_BEAN");
        rtData.setScheduleBean(schSegBean);

        return rtData;
    }

    /**
     * This method will retrieve a ProvCommonScheduleSegBean from the session.
     * @param pageInfo
     * @return A ProvCommonScheduleSegBean
     */
    public ProvCommonScheduleSegBean getScheduleSegmentBean(final PageInfo pageInfo)
    {
        LOGGER.debug("ExtendClusterCtlr.getScheduleSegmentBean :  Method Entry");

        ProvCommonScheduleSegBean schSegBean = null;
        PageSegmentContext psc = null;

        // try to get the schedule segment bean from the session
        schSegBean = super.getScheduleSegmentBean(pageInfo);

        // if it is not in the session, take it from the page segment context
        if (schSegBean == null)
        {
            // get the page segment context
            psc =
                    getPageSegmentContext(pageInfo.getServletRequest(),
                                          "PAGE_SEGMENT_TYPE_PROV_SCHEDULE", null);

            // now get the schedule segment bean
            schSegBean = (ProvCommonScheduleSegBean) psc.getPageSegmentBean();

            // update the session
            ExtendClusterSessionUtil.getInstance()
                                    .setSessionObject(pageInfo,
                                                      "SESSION_ATTR_SCH_SEG_BEAN",
                                                      schSegBean);
        }

        LOGGER.debug("ExtendClusterCtlr.getScheduleSegmentBean :  Method Exit");

        return schSegBean;
    }


    /**
     * This method will retrieve a Lib Step Segment Bean from the session.
     * @param pageInfo
     * @return A Lib Step Segment Bean
     */
    public ProvCommonLibStepSegBean getLibStepSegmentBean(final PageInfo pageInfo)
    {
        LOGGER.debug("ExtendClusterCtlr.getLibStepSegmentBean :  Method Entry");

        ProvCommonLibStepSegBean segBean = null;
        PageSegmentContext psc = null;

        // try to get the lib step segment bean from the session
        segBean = super.getLibStepSegmentBean(pageInfo);

        // if it is not in the session, take it from the page segment context
        if (segBean == null)
        {
            //get the page segment context
            psc =
                    getPageSegmentContext(pageInfo.getServletRequest(),
                                          "PAGE_SEGMENT_TYPE_PROV_LIB_STEP", null);

            //now get the lib step segment bean
            segBean = (ProvCommonLibStepSegBean) psc.getPageSegmentBean();

            //update the session
            ExtendClusterSessionUtil.getInstance()
                                    .setSessionObject(pageInfo,
                                                      "LIB_STEP_BEAN",
                                                      segBean);
        }

        LOGGER.debug("ExtendClusterCtlr.getLibStepSegmentBean :  Method Exit");

        return segBean;
    }

    /**
     * This method generates the help topic for the page
     * @return The help topic for the page
     */
    protected String getHelpTopicID()
    {
        return "paf_cs_extend_rac_cluster_page";
    }
    /**
     * This method sets info message if the DB Policy Managed is selected
     * @param pageInfo
     */
    private void setPolicyDatabaseInfoMessage(final PageInfo pageInfo) {
    	//get the page segment bean
        ProvCommonClusterSelectSegmentBean clustersBean = getSelectClusterBean(pageInfo);
        String slectedRACTargetName = clustersBean.getSelectedRACTargetName();
        HttpServletRequest request = pageInfo.getServletRequest();
        //Added info message for policy managed
        msgHandler.addInfoMsg(request, "TITLE_POLICY_DATABASE_SERVER_POOL",
                "INFO_POLICY_DATABASE_SERVER_POOL",new String[]{slectedRACTargetName});
    }
    
    private void handleOnClickGnsConfig(PageInfo pageInfo, Map params) {
   
	    	LOGGER.debug("ExtendClusterCtlr.handleOnClickGnsConfig Method Entry...");
	    	
	        //get the page segment bean
	        ProvCommonClusterSelectSegmentBean clustersBean = getSelectClusterBean(pageInfo);
	        String isGnsConfigured = (String) params.get("clusterGNSConfigured");
	        boolean gnsConfiguredEnabled = false;
	        // A checkbox posts "on" only when checked; any other value clears the GNS flag.
	        if ((null != isGnsConfigured) &&
	            "on".equals(isGnsConfigured))
	        {
	        	gnsConfiguredEnabled = true;
	        }
	        clustersBean.setClusterGNSConfigured(gnsConfiguredEnabled);
	
			SelectedTargetsBean bean = getSelectedTgtsBean(pageInfo);
			String disabled = gnsConfiguredEnabled 
					? "true"
							: "false";
			// The virtual host name column is disabled while GNS is configured, matching what
			// handleTargetsAdded does for new rows.
			bean.updateListVipNameDisabled(disabled, gnsConfiguredEnabled);
			LOGGER.debug("ExtendClusterCtlr.handleOnClickGnsConfig Method Exit...");
	}

}
