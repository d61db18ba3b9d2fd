/*
 * Drives a wizard page where the user picks where the replay client software comes from (an
 * installed home, a software library component or a stage location) and one or more destination
 * hosts, then copies those choices into the procedure's RuntimeData. initializePage builds fresh
 * base and selection beans from a procedure GUID and keeps them in both request and session.
 * instantiatePageSegmentContexts then creates the schedule, source and target segment contexts and
 * attaches lazily built parameter beans to them, linking the source and target parameters to each
 * other. prepareData refreshes the target defaults from the chosen source platform and version
 * when a source popup returns. saveUserInputs gathers segment errors and warnings, and only when
 * there are none does it write source, prerequisite and target details, mostly as comma-joined
 * per-host lists.
 */
package oracle.sysman.pp.dbreplay.dbclient.ui.ctlrs;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emInternalSDK.core.provcommon.targetsel.TargetUIWrapper;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.rb.AnyType;
import oracle.sysman.emInternalSDK.core.provcommon.ui.sch.beans.ProvCommonScheduleSegBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentData;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentTableBean;
import oracle.sysman.emInternalSDK.core.provcommon.util.PAUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonInCtxtUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.paf.Procedure;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.common.ProvCommonManager;
import oracle.sysman.pp.common.dbcommon.rb.DbCommonResourceBundle;
import oracle.sysman.pp.common.dbcommon.util.DbCommonUtil;
import oracle.sysman.pp.common.ui.insthomeselector.api.InstalledHomeDetails;
import oracle.sysman.pp.common.ui.insthomeselector.beans.InstHomeSrchFilter;
import oracle.sysman.pp.common.ui.insthomeselector.impl.InstalledHomeDetailsImpl;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelInput;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelOutput;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelParam;
import oracle.sysman.pp.common.ui.sourceselection.rb.SourceSelectionRB;
import oracle.sysman.pp.common.ui.sourceselection.util.SourceSelectionUtil;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelInput;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelOutput;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelParam;
import oracle.sysman.pp.common.ui.targetselection.beans.TargetDataBean;
import oracle.sysman.pp.common.ui.targetselection.beans.TargetSelDefaultValues;
import oracle.sysman.pp.common.ui.targetselection.beans.TargetSelDetails;
import oracle.sysman.pp.dbreplay.dbclient.ui.beans.DbClientBasePageBean;
import oracle.sysman.pp.dbreplay.dbclient.ui.beans.DbClientSrcTgtSelBean;
import oracle.sysman.pp.dbreplay.dbclient.ui.rb.DbReplayClientProvisioningRB;

import org.apache.log4j.Category;

/**
 * DbClient Source and Target Selection Page Controller
 * 
 */
public class DBReplayClientSrcTgtSelController extends DbReplayBasePageHandler
{

    // Logger Instance
	Category LOGGER = Category.getInstance(DBReplayClientSrcTgtSelController.class);


    /*
     * Initialize the display specific attributes like text for labels and to
     * set tip text for different fields.
     *
     * @param reqest : HttpServletRequest
     */
    protected void initializeDisplay(final HttpServletRequest request)
    {

        // Each tip is looked up through ProvCommonUtil.getResourceString in
        // DbReplayClientProvisioningRB and stored as a request attribute under a fixed name, so
        // the attribute names and bundle keys must stay in step with whatever reads them.
        request.setAttribute(
                "workdirTipTxt",
                ProvCommonUtil.getResourceString(request,
                        DbReplayClientProvisioningRB.class,
                        "DBCLIENT_INSTR_WORKINGDIR"));

        request.setAttribute(
                "filesToExclTipTxt",
                ProvCommonUtil.getResourceString(request,
                        DbReplayClientProvisioningRB.class,
                        "DBCLIENT_INSTR_FILESTOEXCLUDE_TIP"));

        request.setAttribute(
                "versionTipTxt",
                ProvCommonUtil.getResourceString(request,
                        DbReplayClientProvisioningRB.class,
                        "DBCLIENT_VERSION_TIP"));
    }

    /*
     * Prepare Header and Descriptor to be set on the header
     *
     * @param reqest : HttpServletRequest
     */

    protected void initializeHeader(final HttpServletRequest request)
    {

        // The header starts as the bare page title and gets the procedure name as a prefix only
        // when the base page bean is present in the request or session.
        String header = ProvCommonUtil.getResourceString(request,
                DbReplayClientProvisioningRB.class, "SRC_TGT_SEL_PAGE_HDR");

        final DbClientBasePageBean dbClientBasePageBean = (DbClientBasePageBean) this
                .getPageDataBean(request,
                        "dbclient_base_page_bean");
        if (dbClientBasePageBean != null)
        {
            // The procedure name doubles as a key into DbCommonResourceBundle; when no entry is
            // found the raw name is used instead, so a procedure named "P" with page title "T"
            // yields the header "P: T".
            String procName = PAUtil.getResourceString(request,
                    DbCommonResourceBundle.class, dbClientBasePageBean
                            .getProcedure().getName());
            if (procName == null)
            {
                procName = dbClientBasePageBean.getProcedure().getName();
            }
            header = procName + ": " + header;
        }

        request.setAttribute("header", header);
        final String message = PAUtil.getResourceString(request, DbCommonResourceBundle.class, "DBREPLAYCLIENTDP_DESC");
        request.setAttribute("introTxt",message);
        // Procedure help is switched on even when no base bean exists, in which case
        // procHelpTopicLink is left unset.
        request.setAttribute("showProcHelp","true");
        // Like the header above, the help topic link is set only when the base bean is present.
        if (dbClientBasePageBean != null)
        {
            // The help set name comes from the procedure's "procHelpset" header and is turned into
            // a link by PAUtil.getHelpTopicLink.
            request.setAttribute("procHelpTopicLink",PAUtil.getHelpTopicLink(dbClientBasePageBean.getProcedure()
                    .getHeader("procHelpset")));
        }
    }

    /**
     * prepare Help topic link and pass to kernel
     * 
     * @param request : HttpServletRequest
     */
    protected void initializeHelpTopicLink(final HttpServletRequest request)
    {
        // A fixed help topic id for this page is handed to the base handler through setHelpTopic.
        setHelpTopic(request, "paf_cs_dbreplay_sts");
    }

    /*
     * This method is overridden for resetting the target selector platform
     * and default paths when returning from a popup event.
     * 
     * @param pageInfo: PageInfo
     * 
     * @return PageFowrad
     * 
     * @throws ServletException
     * 
     * @throws IOException
     */
    protected PageForward prepareData(final PageInfo pageInfo)
            throws ServletException, IOException
    {
        final HttpServletRequest request = pageInfo.getServletRequest();
        final DbClientSrcTgtSelBean srcTgtSelBean = (DbClientSrcTgtSelBean) this
                .getPageDataBean(request, "dbclient_src_tgt_sel_bean");
        // Only requests that carry a non-empty event parameter and already have a selection bean
        // are looked at; a first visit or a plain refresh skips straight to the base class.
        final String event = request
                .getParameter("event");
        if (srcTgtSelBean != null && !ProvCommonUtil.isNullOrEmpty(event))
        {
            // The source segment's output lists the event names that mean a return from one of its
            // popups; an event outside that list leaves the current target defaults untouched.
            final List eventList = srcTgtSelBean.getSrcSelParamBean()
                    .getSrcSelOutputParam().getRetFromPopUpEventList();
            // Returning from a popup
            if (eventList != null && eventList.contains(event))
            {
                final TargetSelInput tgtSelInput = srcTgtSelBean
                        .getTgtSelParam().getTargetSelInput();
                // The popup filter can be null because prepareTgtSelFilter returns null when
                // building the wrapper fails with an SQLException.
                final TargetUIWrapper wrapper = tgtSelInput
                		.getTargetSelectorPopupFilter();
                if (wrapper != null)
                {
                    // Keeps the target popup's platform choice in step with the platform of the
                    // newly chosen source, so the host search starts from that platform.
                    wrapper.setPlatformSelectedValue(srcTgtSelBean
                            .getSrcSelParamBean().getSrcSelOutputParam()
                            .getPlatform());
                }
                final TargetSelDefaultValues tgtSelDefValues = tgtSelInput
                		.getTargetSelectorDefaults();
                // Both suffixes are appended directly to the location returned by
                // getDefaultOraBaseLoc with no separator in between, and the home default is base
                // + pathSep + "dbclient"; if that call returned "/b/", the base default would be
                // "/b/dbhome" and, with "/" as separator, the home default "/b/dbhome/dbclient".
                String oraBaseSuffix = "dbhome";
                final String oraHomeSuffix = "dbclient";
                final boolean isWindows =ProvisioningUtil.isPlatformWindows(srcTgtSelBean
                                .getSrcSelParamBean().getSrcSelOutputParam()
                                .getPlatform());
                final String pathSep=ProvisioningUtil.getPathSep(isWindows);
                final String defOraBase=ProvisioningUtil.getDefaultOraBaseLoc(isWindows,
                                "oracle",
                                srcTgtSelBean.getSrcSelParamBean()
                                        .getSrcSelOutputParam().getVersion());
                tgtSelDefValues.setOracleBaseDefault(defOraBase+oraBaseSuffix);
                tgtSelDefValues.setOracleHomeDefault(defOraBase+oraBaseSuffix+pathSep+oraHomeSuffix);
                // The working directory default depends only on whether the source platform is
                // Windows and ignores the version.
                if(isWindows)
                	tgtSelDefValues.setWorkDirDefault("C:\\Temp\\dbclient");
                else
                	tgtSelDefValues.setWorkDirDefault("/tmp/dbclient");
            }
        }        
        // The base class continues page preparation whether or not the defaults were reset above.
        return super.prepareData(pageInfo);
    }

    /*
     * This method is overridden for validating the page segments and saving
     * the source and target selections into the runtime data
     * 
     * @param pageInfo: Pageinfo
     * 
     * @return String: Validation status
     */

    protected String saveUserInputs(PageInfo pageInfo)
    {
        // Both page beans are dereferenced without null checks, so this must only run after
        // initializePage and instantiatePageSegmentContexts have stored them.
        final HttpServletRequest request = pageInfo.getServletRequest();
        final DbClientBasePageBean dbClientBasePageBean = (DbClientBasePageBean) this
                .getPageDataBean(request,
                        "dbclient_base_page_bean");
        final DbClientSrcTgtSelBean dbClientSrcTgtSelBean = (DbClientSrcTgtSelBean) this
                .getPageDataBean(request,
                        "dbclient_src_tgt_sel_bean");
        final SrcSelOutput srcSelOutput = dbClientSrcTgtSelBean
                .getSrcSelParamBean().getSrcSelOutputParam();
        final TargetSelOutput tgtSelOutput = dbClientSrcTgtSelBean
                .getTgtSelParam().getTargetSelOutput();
        final RuntimeData rd = dbClientBasePageBean.getRuntimeData();
        // Collects message entries from both segments, which DbCommonUtil later turns into page
        // messages through DbReplayClientProvisioningRB.
        final Vector errorMap = new Vector();
        final Vector warnMap = new Vector();
        boolean retval = true;

        // The context is fetched with the same segment type and id used when it was created in
        // instantiatePageSegmentContexts; the source segment leaves its validation errors under
        // "srcSelErrMapKey".
        final PageSegmentContext psSrcSelCtx = getPageSegmentContext(request,
                "SRC_SEL_PS_TYPE", "client_src_psc");
        final Vector srcSelErrMap = (Vector) psSrcSelCtx
                .getAttribute("srcSelErrMapKey");
        if (srcSelErrMap != null && !srcSelErrMap.isEmpty())
        {
            retval = false;
            errorMap.addAll(srcSelErrMap);
        }
        // Source and prerequisite details are written only when the source segment reported no
        // errors; setPreReqDetails also reads the target output, which may not have been validated
        // yet.
        if (retval)
        {
            setPreReqDetails(request, srcSelOutput, tgtSelOutput, rd,
                    dbClientBasePageBean.getProcedure());
            saveSrcDetails(rd, dbClientSrcTgtSelBean);
        }

        // The target segment type is read from the bean because instantiatePageSegmentContexts
        // records either the NG or the pre-NG type there; a hard-coded type would miss the context
        // in one of the modes.
        final PageSegmentContext psTgtSelCtx = this.getPageSegmentContext(
                request, dbClientSrcTgtSelBean.getTgtSelSegmentType(),
                "DBCLIENT_TGT_SEL_REF_ID_psc");
        // Target errors are gathered even when the source already failed, so the user sees both
        // sets of errors at once.
        final Vector tgtSelErrMap = (Vector) psTgtSelCtx
                .getAttribute("tgtSelErrMsgKey");
        if (tgtSelErrMap != null && !tgtSelErrMap.isEmpty())
        {
            retval = false;
            errorMap.addAll(tgtSelErrMap);
        }
        // Warnings are checked only when no errors were found, and a warning on its own still
        // stops target details from being saved.
        if (retval)
        {
            final Vector tgtSelWarnMap = (Vector) psTgtSelCtx
                    .getAttribute("tgtSelWarnMsgKey");
            if (tgtSelWarnMap != null && !tgtSelWarnMap.isEmpty())
            {
                warnMap.addAll(tgtSelWarnMap);
                retval = false;
            }
        }
        // Target details and the schedule bean are saved only when neither segment reported an
        // error or a warning.
        if (retval)
        {
            saveTgtDetails(request, rd, tgtSelOutput, dbClientSrcTgtSelBean);
            dbClientSrcTgtSelBean
                    .setSchSegBean(getScheduleSegmentBean(pageInfo));
        }

        // warnMap is filled only while errorMap is empty, so at most one branch below runs: a
        // source error gives "ERROR", a lone target warning gives "WARN", and no messages leave
        // "SUCCESS".
        String validationResult = "SUCCESS";
        if (!retval)
        {
            // report errors and warnings
            if (warnMap.size() > 0)
            {
                DbCommonUtil.setWarningMessageList(request, "WARN", "WARN_MSG",
                        warnMap, DbReplayClientProvisioningRB.class);
                validationResult = "WARN";
            }
            if (errorMap.size() > 0)
            {
                DbCommonUtil.setMessageList(request, "error", "ERROR",
                        "ERROR_MSG", errorMap,
                        DbReplayClientProvisioningRB.class);
                validationResult = "ERROR";
            }
        }
        return validationResult;
    }

    /**
     * Overridden base method, delegates event handling to the base class
     * 
     * @param pageInfo : PageInfo
     * @return PageForward
     * @throws IOException
     * @throws ServletException
     */
    protected PageForward handleEvent(final PageInfo pageInfo)
            throws IOException, ServletException
    {
        return super.handleEvent(pageInfo);
    }

    /**
     * Builds the filter for the target host popup: platform and vendor limits come from procedure
     * headers, and the preselected platform comes from the chosen source or else from the
     * procedure's default platform.
     */
    private TargetUIWrapper prepareTgtSelFilter(
            final HttpServletRequest request,
            final SrcSelOutput srcSelOutput, final DbClientBasePageBean dbClientBasePageBean)
    {
        // Every filter value starts as an empty string, so a procedure that is null keeps all of
        // them empty; strAgentVersion is never assigned anything else and is passed as an empty
        // string.
        String certifiedPlatforms = "";
        String unsupportedPlatforms = "";
        String certifiedVendorVersions = "";
        String unsupportedVendorsVersions = "";
        String defaultPlatform = "";
        String strAgentVersion = "";
        Connection conn = null;
        TargetUIWrapper tgtUIWrapper = null;

        // The connection obtained from the request is handed to the TargetUIWrapper constructor
        // together with the header values.
        conn = ProvCommonUtil.getConnection(request);

        if (dbClientBasePageBean.getProcedure() != null)
        {
        
            certifiedPlatforms = dbClientBasePageBean.getProcedure().getHeader(
                            "sidbPlatforms");

            unsupportedPlatforms = dbClientBasePageBean.getProcedure()
                    .getHeader(
                            "sidbUnsupportedPlatforms");

            certifiedVendorVersions = dbClientBasePageBean.getProcedure()
                    .getHeader(
                            "sidbOSVendors");

            unsupportedVendorsVersions = dbClientBasePageBean.getProcedure()
                    .getHeader(
                            "sidbUnsupportedVersions");

            defaultPlatform = dbClientBasePageBean.getProcedure().getHeader(
                    "sidbDefaultPlatform");
        }

        try
        {
            // Intialize the TargetUIWrapper object
            tgtUIWrapper = new TargetUIWrapper(request,
                    conn,
                    5,
                    certifiedPlatforms,
                    unsupportedPlatforms,
                    certifiedVendorVersions,
                    unsupportedVendorsVersions,
                    strAgentVersion);

            tgtUIWrapper.setTargetHeader(ProvCommonUtil.getResourceString(
                    request, DbReplayClientProvisioningRB.class,
                    "TGT_SEL_POUP_HDR"));  

            // The return path is this page's own path, the same one used for the installed-home,
            // component and calling-page URLs elsewhere in this class.
            tgtUIWrapper.setSrchPageReturnURL(request,"dbreplay/dbclient/dbclientSrcTgtSel");
            tgtUIWrapper.setTypeSelVal("host");

            // SourceSelectionUtil.getSourcePlatform receives the platform of each kind of source
            // (software library component, installed home, stage location) plus which one was
            // selected, and works under the same "sidb" prefix used for the source segment.
            final String srcPlatformId = SourceSelectionUtil
                    .getSourcePlatform(dbClientBasePageBean.getProcedure(), srcSelOutput
                            .getSoftwareLibraryDetails().getCmptData(),
                            srcSelOutput.getSourceSelected(), srcSelOutput
                                    .getInstalledHomeDetails().getPlatform(),
                            srcSelOutput.getStageLocationDetails().getPlatform(),
                            "sidb");

            // An empty or null source platform falls back to the "sidbDefaultPlatform" header
            // value, which is itself empty when the procedure was null.
            if (!DbCommonUtil.isNullOrEmpty(srcPlatformId))
            {
                tgtUIWrapper.setPlatformSelectedValue(srcPlatformId);
            }
            else
            {
                tgtUIWrapper.setPlatformSelectedValue(defaultPlatform);
            }
            // Search is limited to platform and type, host-name search and warnings are off, and
            // several hosts can be selected at once, matching the per-host lists built in
            // saveTgtDetails.
            tgtUIWrapper.setPlatformBasedSearch(true, false);
            tgtUIWrapper.setTypeBasedSearch(true, false);
            tgtUIWrapper.setTargetWithClusterQuery(false);
            tgtUIWrapper.setShowWarningMessage(false);
            tgtUIWrapper.setOnHostNameBasedSearch(false, false);
            tgtUIWrapper.setViewOnlyModeOfPageBean(false);
            tgtUIWrapper.setTableSelType("multipleSel");  
            
        }
        catch (SQLException se)
        {
            // The error is logged and null is returned when the constructor throws, which is why
            // prepareData checks the wrapper for null before using it.
            LOGGER.error("Error while initializing target UI wrapper",se);
        }
        return tgtUIWrapper;
    }

    /**
     * These fixed Unix-style locations are the initial target defaults; prepareData replaces them
     * with platform- and version-based values whenever a source popup returns.
     */
    private TargetSelDefaultValues prepareTgtSelDefaultValues()
    {

        final TargetSelDefaultValues tgtSelDefValues = new TargetSelDefaultValues();
        tgtSelDefValues.setOracleBaseDefault("/u01/app/oracle/product/10.2.0/dbhome");
        tgtSelDefValues.setOracleHomeDefault("/u01/app/oracle/product/10.2.0/dbhome/dbclient");
        tgtSelDefValues.setWorkDirDefault("/tmp/dbclient");

        return tgtSelDefValues;
    } 

    /**
     * Builds the source selection parameters once per selection bean and reuses them on later
     * requests, so the user's earlier source choices survive postbacks; the segment context
     * receives the bean on every call.
     */
    private void setSourSegmentDetails(final HttpServletRequest request,
            final PageSegmentContext psCtx,
            final DbClientSrcTgtSelBean srcTgtSelBean)
    {

        SrcSelParam srcSelParamBean = srcTgtSelBean.getSrcSelParamBean();
        // The procedure's "dpVersion" header drives the older-than-11.1 flag set on the input: a
        // null or empty value or exactly "10.2.0.5.0" gives true, while a value such as
        // "11.2.0.1.0" gives false.
        final DbClientBasePageBean baseBean = (DbClientBasePageBean) this.getPageDataBean(request, "dbclient_base_page_bean");
        final String dpVersion = baseBean.getProcedure().getHeader("dpVersion");
        // Only a missing parameter bean triggers configuration; an existing bean is attached to
        // the context unchanged.
        if (srcSelParamBean == null)
        {
        	//For NGDP the segment from provcommon has to be used
        	if(ProvCommonUtil.isNGDP(request))
        	{
        		// NGDP requests take the parameter bean variant obtained with
        		// getSrcSelParam(true), while other requests use the no-argument variant.
        		srcSelParamBean = ProvCommonManager.getInstance().getSrcSelParam(true);       		
        		
        	}
        	else
        	srcSelParamBean = ProvCommonManager.getInstance().getSrcSelParam();
            // The bean is stored on the page bean before being configured, so the same instance is
            // the one reused on every later request.
            srcTgtSelBean.setSrcSelParamBean(srcSelParamBean);
            final SrcSelInput srcSelInput = srcSelParamBean
                    .getSrcSelInputParam();
            // The "sidb" prefix must match the prefix passed to getSourcePlatform and
            // getPlatformFolderName, or platform lookups for this source would not line up.
            srcSelInput.setPrefix("sidb");
            // Only the "goto" event triggers source validation; wrapping Arrays.asList in a new
            // ArrayList gives a list that can still grow.
            final List validationEvents = new ArrayList(Arrays
                    .asList(new String[] { "goto" }));
            srcSelInput.setRelativeUrl(false);
            srcSelInput.setValidationEvents(validationEvents);
            srcSelInput
                    .setExistingHomeText(ProvCommonUtil
                            .getResourceString(request,
                                    DbReplayClientProvisioningRB.class,
                                    "DBCLIENT_SRC_SEL_INST_HOME_OPT_TXT"));
            srcSelInput
            .setReturnUrl("dbreplay/dbclient/dbclientSrcTgtSel");
            srcSelInput.setProcedure(baseBean.getProcedure());
            // The component filter and installed-home search are built by the helpers below, each
            // set to return to this page.
            srcSelInput
            .setComponentSelectionFilter(prepareSelCompFilter(request));

            srcSelInput.setInstalledHomeDetails(
                    prepareInstalledHomeDetails(request));

            // Files matching the exclude pattern for the "oracle.client" product are preset as the
            // default exclusions for an installed-home source.
            SrcSelOutput srcSelOutput = srcSelParamBean.getSrcSelOutputParam();
            srcSelOutput
                    .getInstalledHomeDetails()
                    .setFilesToExclude(
                            ProvCommonUtil
                                    .getExcludePattern("oracle.client"));

            // Procedures without a version or of version 10.2.0.5.0 are
            // treated as older than 11.1
            srcSelInput.setDPVerLessThan111(ProvCommonUtil
                    .isNullOrEmpty(dpVersion)
                    || (!ProvCommonUtil.isNullOrEmpty(dpVersion) && (dpVersion
                            .equals("10.2.0.5.0"))));
        }
        // Runs on every call, including when the bean was reused, so each new segment context is
        // bound to the current bean.
        psCtx.setPageSegmentBean(srcSelParamBean);
    }

    /**
     * Builds the target selection parameters once, in the same lazy way as the source side; it
     * reads the source parameter bean, so setSourSegmentDetails must run first.
     */
    private void setTargetSelPageSegmentDetails(
            final HttpServletRequest request,
            final PageSegmentContext psCtx,
            final DbClientSrcTgtSelBean srcTgtSelBean,
            final DbClientBasePageBean dbClientBasePageBean)
    {
        TargetSelParam tgtSelParam = srcTgtSelBean.getTgtSelParam();
        if (tgtSelParam == null)
        {
            // ProvCommonManager supplies the parameter bean using the request held by the segment
            // context.
            tgtSelParam = ProvCommonManager.getInstance()
                    .getTargetSelParam(psCtx.getHttpServletRequest());
            final TargetSelInput tgtSelInput = tgtSelParam
                    .getTargetSelInput();
            // The popup filter is built from the source output as it stands when the bean is first
            // created; later platform changes reach it only through prepareData.
            tgtSelInput.setTargetSelectorPopupFilter(prepareTgtSelFilter(
                    request, srcTgtSelBean.getSrcSelParamBean()
                            .getSrcSelOutputParam(), dbClientBasePageBean));
            // Starts with the fixed defaults from prepareTgtSelDefaultValues until a source choice
            // changes them.
            tgtSelInput
                    .setTargetSelectorDefaults(prepareTgtSelDefaultValues());
            final List validationEvents = new ArrayList(Arrays
                    .asList(new String[] { "goto" }));
            tgtSelInput.setValidationEvents(validationEvents);
            tgtSelInput.setProcedure(dbClientBasePageBean.getProcedure());
            // The in-context map comes from the base bean, where initializePage stores it for
            // in-context launches; it is null otherwise.
            tgtSelInput.setInContextMap(dbClientBasePageBean
                    .getIntvwCtxtMap());
            tgtSelInput
                    .setCallingPageUrl("dbreplay/dbclient/dbclientSrcTgtSel");
            // The target input keeps the source parameter bean, and instantiatePageSegmentContexts
            // adds the link back from the source input to these target parameters.
            tgtSelInput.setSourceSelectionInputParam(srcTgtSelBean
                    .getSrcSelParamBean());
            srcTgtSelBean.setTgtSelParam(tgtSelParam);
        }
        psCtx.setPageSegmentBean(tgtSelParam);
    }

    /**
     * Prepares the installed-home search so that only homes of type DB_CLIENT_HOME_TYPE are
     * offered, with localized header and tip text and a return path to this page.
     */
    private InstalledHomeDetails prepareInstalledHomeDetails(
            final HttpServletRequest request)
    {
        final InstalledHomeDetails installedHomeDetails = new InstalledHomeDetailsImpl();
        final InstHomeSrchFilter instHomeSrchFilter = new InstHomeSrchFilter();

        instHomeSrchFilter.setHomeType("DB_CLIENT_HOME_TYPE");
        installedHomeDetails.getInstalledHomeInput()
                .setInstHomeSrchCriteria(instHomeSrchFilter);
        installedHomeDetails
                .getInstalledHomeInput()
                .setHeader(ProvCommonUtil.getResourceString(
                        request,
                        DbReplayClientProvisioningRB.class,
                        "DBCLIENT_INST_HOMESEL_HDR_TXT"));

        installedHomeDetails
                .getInstalledHomeInput()
                .setTipText(ProvCommonUtil.getResourceString(
                        request,
                        DbReplayClientProvisioningRB.class,
                        "DBCLIENT_INST_HOMESEL_TIP_TEXT"));
        installedHomeDetails
                .setReturnURL("dbreplay/dbclient/dbclientSrcTgtSel");

        return installedHomeDetails;
    }

    /**
     * Configures the software library component table: its subtype include list holds three
     * localized component names, and the flags hide author, product name, maturity, type and
     * revision controls while showing the vendor column.
     */
    private ComponentTableBean prepareSelCompFilter(
            final HttpServletRequest request)
    {
        final ComponentTableBean cmpBean = new ComponentTableBean(request);
        final ArrayList list = new ArrayList();
        list.add(ProvCommonUtil.getResourceString(request,
                SourceSelectionRB.class,
                "SRC_SEL_COMP_GENERIC_COMP"));
        list.add(ProvCommonUtil.getResourceString(request,
                DbReplayClientProvisioningRB.class,
                "SRC_SEL_COMP_DBCLIENT_COMP"));
        list.add(ProvCommonUtil.getResourceString(request,
                DbReplayClientProvisioningRB.class,
                "SRC_SEL_COMP_DBCLIENT_COMP_IM"));
        cmpBean.setReturnURL("dbreplay/dbclient/dbclientSrcTgtSel");
        cmpBean.setHeader(ProvCommonUtil.getResourceString(request,
                DbReplayClientProvisioningRB.class,
                "SRC_SEL_COMP_SEL_POUP_HDR"));

        cmpBean.setAuthorSrchCriteriaRender(false);
        cmpBean.setProductNameSrchCriteriaRender(false);
        cmpBean.setMaturitySrchCriteriaRender(false);
        cmpBean.setVendorColumn(true);
        cmpBean.setRevisionDisabled(true);
        cmpBean.setAllProductsType(true);
        cmpBean
                .setShiphomeCompName("Oracle Database Replay Client Install Media");
        cmpBean.setComponentMaturityColumn(false);
        cmpBean.setComponentProductNameColumn(false);
        cmpBean
                .setProductInterlNameProperty("oracle.client");
        cmpBean.setComponentTypeColumn(false);
        cmpBean.setRevision("LATEST_MATCHING");
        cmpBean.setDisplayTipText("false");
        cmpBean.setDisableVersionCheck(true);
        cmpBean.setComponentBaseVersion("10.2.0.1");
        cmpBean.setSubtypeIncludeList(list);
        // The subtype choice is the "any" key, so the include list above is what narrows the
        // component search.
        cmpBean.setSubTypeChoice(AnyType.getAny().getKey().toString());
        cmpBean.setStatusToReady();
        cmpBean.setStatusDisabled(true);
        return cmpBean;
    }

    /**
     * Copies the chosen source into RuntimeData keys that differ by kind of source;
     * PRODUCT_VERSION is written first and may be overwritten in the software library branch, and
     * an unrecognized source id leaves only PRODUCT_VERSION and the password key set.
     */
    public void saveSrcDetails(RuntimeData rd,
            DbClientSrcTgtSelBean dbClientSrcTgtSelBean)
    {

        final SrcSelOutput srcSelOutput = dbClientSrcTgtSelBean
                .getSrcSelParamBean().getSrcSelOutputParam();
        LOGGER.debug("Source selected : " + srcSelOutput.getSourceSelected());
        // fetchSrcVersion supplies a fixed fallback when the source has no version, so
        // PRODUCT_VERSION is never left empty at this point.
        rd.set("PRODUCT_VERSION", fetchSrcVersion(srcSelOutput));

        if ("srcInstHomeSel"
                .equals(srcSelOutput.getSourceSelected()))
        {
            rd.set("SOURCE_TYPE",
                    "INSTALLED_HOME");
            rd.set("REF_HOST_NAME", srcSelOutput
                    .getInstalledHomeDetails().getRefHostName());
            rd.set("SOURCE_DBCLIENT_HOME_LOC", srcSelOutput
                    .getInstalledHomeDetails().getOracleHome());
            rd.set("REF_WORK_DIR_LOC", srcSelOutput
                    .getInstalledHomeDetails().getWorkingDirectory());
            rd.set("FILE_EXCLUDE_PATTERN", srcSelOutput
                    .getInstalledHomeDetails().getFilesToExclude());
            // In NG mode only a credential GUID for the reference host is stored; if the
            // credential lookup throws, an empty string is stored instead of aborting the save.
            if (srcSelOutput.isNg())
            {
                final String refHostName = srcSelOutput.getInstalledHomeDetails().getRefHostName();
                String refHostCred;
                try
                {
                    refHostCred = srcSelOutput.getInstalledHomeDetails()
                            .getProvHomeSegBeanNG().getCredGuid(refHostName,
                                    "");
                }
                catch (EMCredentialException e)
                {
                    refHostCred = "";
                }
                rd.set("REF_HOST_CRED", refHostCred);
            }
            else
            {
                // Without NG, the "same" user name and password apply unless the
                // preferred-credential flag is exactly "true", in which case the preferred user
                // name and password replace them.
                String userName = srcSelOutput.getInstalledHomeDetails()
                        .getProvHomeSegBean().getSameUserName();
                String password = srcSelOutput.getInstalledHomeDetails()
                        .getProvHomeSegBean().getSamePasswordValue();
                if ("true".equals(srcSelOutput.getInstalledHomeDetails()
                        .getProvHomeSegBean().getPrefCredsSel()))
                {
                    userName = srcSelOutput.getInstalledHomeDetails()
                            .getProvHomeSegBean().getPrefUserName();
                    password = srcSelOutput.getInstalledHomeDetails()
                            .getProvHomeSegBean().getPrefPassword();
                }
                rd.set("REF_HOST_USERNAME", userName);
                rd.set("REF_HOST_PASSWORD", password);
            }

        }
        else if ("srcSelSftLibSel"
                .equals(srcSelOutput.getSourceSelected()))
        {
            // The component location goes to DBCLIENT_COMPONENT and is logged before the subtype
            // check.
            final ComponentData data = srcSelOutput.getSoftwareLibraryDetails()
                    .getCmptData();
            LOGGER.debug("Location of selected shiphome : "+ srcSelOutput.getSoftwareLibraryDetails().getCmptData()
                    .getComponentLocation());
            rd.set("DBCLIENT_COMPONENT", srcSelOutput.getSoftwareLibraryDetails().getCmptData()
                    .getComponentLocation());
            LOGGER.debug("Sub type of component selected : "+ data.getSubtype());

            rd.set("SOURCE_TYPE",
                    "SOFTWARE_LIBRARY");
            // The Generic and InstallationMedia subtypes count as plain media, so IS_GOLD_IMAGE is
            // false and the component's own product version replaces the earlier value; any other
            // subtype is treated as a gold image with an empty PRODUCT_VERSION.
            if (data != null
                    && ("SUB_Generic".equals(data.getSubtype()) || "SUB_InstallationMedia"
                            .equals(data.getSubtype())))
            {
                rd.set("IS_GOLD_IMAGE", Boolean.FALSE);
                rd.set("PRODUCT_VERSION", data.getProductVersion());
            }
            else
            {
                rd.set("IS_GOLD_IMAGE", Boolean.TRUE);
                rd.set("PRODUCT_VERSION", "");
            }
            rd.set("FILENAME", data.getFileName());

        }
        else if ("srcStageLocSel"
                .equals(srcSelOutput.getSourceSelected()))
        {
            rd.set("SOURCE_TYPE",
                    "STAGE_LOCATION");
            // The binary type defaults to INSTALL_MEDIA and becomes GOLD_IMAGE only when the stage
            // details report exactly "goldimage".
            String stageLocBinaryType = "INSTALL_MEDIA";
            if ("goldimage"
                    .equals(srcSelOutput.getStageLocationDetails()
                            .getBinaryType()))
            {
                stageLocBinaryType = "GOLD_IMAGE";
            }
            rd.set("STAGE_LOCATION_BINARY_TYPE", stageLocBinaryType);
            rd.set("STAGE_LOCATION", srcSelOutput
                    .getStageLocationDetails().getFileName());
        }

        // make sure the reference host password is never null
        if (rd.get("REF_HOST_PASSWORD") == null)
        {
            // This key is written only by the pre-NG installed-home branch above, so for the other
            // sources it keeps whatever value it already had or is set to an empty string here.
            rd.set("REF_HOST_PASSWORD", "");
        }

    }

    /**
     * Records the source platform folder name and, when a target host is already chosen, whether
     * the target platform is outside the Windows list; any exception is printed and ignored, which
     * can leave both keys unset.
     */
    private void setPreReqDetails(final HttpServletRequest request,
            final SrcSelOutput srcSelOutput, TargetSelOutput tgtSelOutput,
            RuntimeData rd, final Procedure procedure)
    {

        // The folder name is derived under the same "sidb" prefix used for the source segment.
        final String srcPltform = SourceSelectionUtil.getPlatformFolderName(
                procedure, "sidb", srcSelOutput
                        .getPlatform());
        LOGGER.debug("Source platform value : " + srcPltform);
        try
        {
            if (null != tgtSelOutput)
            {
                final String host = tgtSelOutput.getFirstHostName();
                if (null != host)
                {
                    // Windows platforms are recognized by their ARU ids
                    final String aruID = tgtSelOutput.getPlatformId();
                    // Membership in winList decides the flag: an id found in the list stores
                    // Boolean.FALSE under NOT_WINDOWS, and any other id stores Boolean.TRUE.
                    final boolean isWin = winList.contains(aruID);
                    rd.set("NOT_WINDOWS", (isWin ? Boolean.FALSE
                            : Boolean.TRUE));
                }
            }
            rd.set("platform", srcPltform);
        }
        catch (final Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Writes destination hosts, paths and credentials as comma-joined lists in target order; an
     * empty or null target list returns at once and leaves RuntimeData untouched.
     */
    private void saveTgtDetails(final HttpServletRequest request,
            final RuntimeData rd, final TargetSelOutput tgtSelOutput,
            DbClientSrcTgtSelBean dbClientSrcTgtSelBean)
    {
        final List tgtList = tgtSelOutput.getTargetSelDetails().getTgtDataList();
        TargetSelDetails tgtSelDet = tgtSelOutput.getTargetSelDetails();
        // Boolean.valueOf(String) is true only for "true" in any letter case, so a null flag
        // counts as not selected.
        boolean homeNameSelected = Boolean.valueOf(tgtSelDet.getCustomHomeNameSelected());
        boolean hostNameSelected = Boolean.valueOf(tgtSelDet.getCustomHostNameSelected());
        String hostnamelist = "";
        String homeName = "";
        String custHostName = "";
     
        if(tgtList == null || tgtList.size() == 0)
        {
        	return;
        }
      
        final Connection conn = ProvCommonUtil.getConnection(request);      
        final SrcSelOutput srcSelOutput = dbClientSrcTgtSelBean.getSrcSelParamBean()
				.getSrcSelOutputParam();
		
		LOGGER.debug("Source selected : " + srcSelOutput.getSourceSelected());
       
        // Paths are saved first and credentials only if that succeeds, because of the
        // short-circuit &&; when a path is missing, no host, home name or credential keys are
        // written.
        if(savePathDetails(request, rd, tgtSelOutput) && saveCredDetails(request, rd, tgtSelOutput))
        {
        	for(int i=0; i<tgtList.size(); i++)
        	{
        		// Each entry is followed by a comma, so two hosts "h1" and "h2" produce "h1,h2,"
        		// before getTrimmedList is applied.
        		hostnamelist = hostnamelist + ((TargetDataBean)tgtList.get(i)).getHostName() + ",";
        		if(homeNameSelected)
        		{
        			homeName = homeName + ((TargetDataBean)tgtList.get(i)).getOracleHomeName() + ",";
        		}
        		if(hostNameSelected)
        		{        			        			
        			custHostName = custHostName + ((TargetDataBean)tgtList.get(i)).getCustomHostName() + ",";
        		}
        		
        	}
        	hostnamelist = DbCommonUtil.getTrimmedList(hostnamelist);

        	// Name lists are replaced by empty strings when their custom option is off, whatever
        	// the loop gathered.
        	homeName = homeNameSelected ? DbCommonUtil.getTrimmedList(homeName) : "";
        	custHostName = hostNameSelected ? DbCommonUtil.getTrimmedList(custHostName) : "";
        	
            LOGGER.debug("Destination target list : " + hostnamelist);
            rd.set("DEST_TARGET_LIST", hostnamelist);
            
            LOGGER.debug("Home name list : " + homeName);
            rd.set("DB_ORACLE_HOME_NAMES", ProvCommonUtil.NVL(homeName));
            
            LOGGER.debug("Custom Host name list : " + custHostName);
            rd.set("DB_CUSTOM_HOST_NAMES", ProvCommonUtil.NVL(custHostName));
            
            LOGGER.debug("Additional parameters : " + tgtSelOutput.getTargetSelAdvParamDetails().getAdditionalParameters());
            // ADDITIONAL_PARAM is always written, as an empty string when no additional parameters
            // were given.
            if (!DbCommonUtil.isNullOrEmpty(tgtSelOutput.getTargetSelAdvParamDetails().getAdditionalParameters()))
            {
                rd.set("ADDITIONAL_PARAM", tgtSelOutput.getTargetSelAdvParamDetails().getAdditionalParameters());
            }
            else
            {
                rd.set("ADDITIONAL_PARAM", "");
            }

            // NEW_STAGE_LOCATION is written only when the stage location option is "on" and a
            // location was typed; otherwise any earlier value stays.
            if ("on".equals(tgtSelOutput.getStageLocSelected()) && !DbCommonUtil.isNullOrEmpty(tgtSelOutput.getTargetSelAdvParamDetails().getStageLocation()))
            {
                rd.set("NEW_STAGE_LOCATION", tgtSelOutput.getTargetSelAdvParamDetails().getStageLocation());
            }
        }
        else
        {
        	 if (conn != null) JDBCUtil.close(conn);        	
        }
        if (conn != null) JDBCUtil.close(conn);
	}
    
    private String fetchSrcVersion(SrcSelOutput srcSelOutput)
    {
        String version = srcSelOutput.getVersion();
        if (DbCommonUtil.isNullOrEmpty(version))
        {
            // Default version when none is available
            version = "11.1.0.6.0";
        }
        return version;
    }
   
    /**
     * Builds base, home and working directory lists, one entry per target; it reads the first
     * target without checking, so the list must hold at least one entry, which saveTgtDetails
     * guarantees.
     */
    private boolean savePathDetails(final HttpServletRequest request, final RuntimeData rd, final TargetSelOutput tgtSelOutput )
    {
		String oraclebase = "";
		String oraclebaselist = "";
		String oraclehome = "";
		String oraclehomelist = "";
		String workdir = "";
		String workdirlist = "";
		
		final List tgtList = tgtSelOutput.getTargetSelDetails().getTgtDataList();
		TargetDataBean bean = null ;
		final TargetDataBean firstTgt = (TargetDataBean)tgtList.get(0);
		
		LOGGER.debug("Number of targets : " + tgtList.size());
		LOGGER.debug("Path value selected : " + tgtSelOutput.getPathSelVal());
		
		boolean samePathSelected = false;
		// PATH_OPTION is written before any path is validated, so it stays set even when this
		// method returns false.
		if("PATH_DD_OPT_SAME".equals(tgtSelOutput.getPathSelVal()))
		{
			rd.set("PATH_OPTION", "PATH_SAME_ALL_HOST");
			samePathSelected = true;
		}
		else
			rd.set("PATH_OPTION", "PATH_DIFF_EACH_HOST");
		
		for(int i=0; i<tgtList.size(); i++)
    	{
			bean = (TargetDataBean)tgtList.get(i);
			// With the "same path" option every host repeats the first target's values, so two
			// hosts whose first base is "/a" give ORACLE_HOME_BASE_LOCS "/a,/a".
			if(samePathSelected)
			{
				oraclebase = firstTgt.getOracleBaseLoc();
				oraclehome = firstTgt.getOracleHomeLoc();
				workdir = firstTgt.getWorkingDir();
			}
			else
			{
				oraclebase = bean.getOracleBaseLoc();
				oraclehome = bean.getOracleHomeLoc();
				workdir = bean.getWorkingDir();
			}
			
			// The first target with an empty base, home or working directory stops the method
			// before any list key is written.
			if(DbCommonUtil.isNullOrEmpty(oraclebase) || DbCommonUtil.isNullOrEmpty(oraclehome) || DbCommonUtil.isNullOrEmpty(workdir))
			{
				return false;
			}
    		
			// A comma follows every entry except the last, so the lists need no trimming.
			if(i < tgtList.size()-1)
			{
				oraclebaselist = oraclebaselist + oraclebase + ",";
				oraclehomelist = oraclehomelist + oraclehome + ",";
				workdirlist = workdirlist + workdir + ",";				
			}
			else
			{
				oraclebaselist = oraclebaselist + oraclebase;
				oraclehomelist = oraclehomelist + oraclehome;
				workdirlist = workdirlist + workdir;				
			}
    	}
		
		LOGGER.debug("Oracle base locations : " + oraclebaselist);
        rd.set("ORACLE_HOME_BASE_LOCS", oraclebaselist);
        
        LOGGER.debug("Oracle home locations : " + oraclehomelist);
        rd.set("DB_ORACLE_HOME_LOCATIONS", oraclehomelist);
        
        LOGGER.debug("Working directory locations : " + workdirlist);
        rd.set("WORK_DIR_LOCS", workdirlist);
        
		return true;
	}
    
    /**
     * Maps the credential choice to CRED_OPTION and writes per-host user and password lists; it
     * returns true on every path that completes, so in saveTgtDetails only a path failure stops
     * the save.
     */
    private boolean saveCredDetails(final HttpServletRequest request, final RuntimeData rd, final TargetSelOutput tgtSelOutput)
    {
    	String hostusername = "";
    	String hostpwd = "";
        String agentusername = "";
        String agentpwd = "";
    	String hostusernamelist = "";
    	String hostpwdlist = "";
        String agentusernamelist = "";
        String agentpwdlist = "";
    	final List tgtList = tgtSelOutput.getTargetSelDetails().getTgtDataList();
    	TargetDataBean bean = null ;
    	final TargetDataBean firstTgt = (TargetDataBean)tgtList.get(0);
    	final String credval = tgtSelOutput.getCredSelVal();
    	
        LOGGER.debug("Number of targets : " + tgtList.size());
        LOGGER.debug("Credential value selected : " + tgtSelOutput.getCredSelVal());
        // Any value other than the preferred and "same override" options, null included, is stored
        // as the different-per-host option.
        if("CRED_DD_OPT_PREF".equals(credval))
        {
            rd.set("CRED_OPTION", "PREF_CREDENTIAL");
        }
        else if("CRED_DD_OPT_OVR_SAME".equals(credval))
        {
            rd.set("CRED_OPTION", "OVERRIDE_PREF_CRED_SAME_ALL_HOSTS");
        }
        else
        {
            rd.set("CRED_OPTION", "OVERRIDE_PREF_CRED_DIFF_EACH_HOSTS");
        }

        if (tgtSelOutput.getTargetSelDetails().getAgentCredSelected().equals("true"))
        {
            rd.set("AGENT_CREDENTIAL_SELECTED", "true");
        }
        else
        {
            rd.set("AGENT_CREDENTIAL_SELECTED", "false");
        }

        // NGDP needs to handle set credential differently.
        if (ProvCommonUtil.isNGDP(request))
        {
            saveNgCredDetails(tgtList, credval, tgtSelOutput.getTargetSelDetails()
                    .getAgentCredSelected(), rd);
        }
        else
        {
            for(int i=0; i<tgtList.size(); i++)
        	{
        		bean = (TargetDataBean)tgtList.get(i);
        		// With the preferred-credential option neither branch runs and every value stays
        		// an empty string, so three hosts give INSTALL_USERS ",," and equally empty
        		// password lists.
        		if("CRED_DD_OPT_OVR_SAME".equals(credval))
        		{
        			// The chained assignment sets the host user and password, and the two lines
        			// after it replace the agent values with the agent-specific getters.
        			agentusername = hostusername = firstTgt.getUserName();
        			agentpwd = hostpwd = firstTgt.getPassword();
                            agentusername = firstTgt.getAgentUserName();
                            agentpwd = firstTgt.getAgentPasswd();
        		}
        		else if("CRED_DD_OPT_OVR_DIFF".equals(credval))
        		{
        			agentusername = hostusername = bean.getUserName();
        			agentpwd = hostpwd = bean.getPassword();
                            agentusername = bean.getAgentUserName();
                            agentpwd = bean.getAgentPasswd();
        		}

        		// Entries are joined with a comma after all but the last, keeping each list
        		// aligned position by position with DEST_TARGET_LIST.
        		if(i < tgtList.size()-1)
        		{
        			hostusernamelist = hostusernamelist + hostusername + ",";
        			hostpwdlist = hostpwdlist + hostpwd + ",";
                    agentusernamelist = agentusernamelist + agentusername + ",";
                    agentpwdlist = agentpwdlist + agentpwd + ",";
        		}
        		else
        		{
        			hostusernamelist = hostusernamelist + hostusername;
        			hostpwdlist = hostpwdlist + hostpwd;
                    agentusernamelist = agentusernamelist + agentusername;
                    agentpwdlist = agentpwdlist + agentpwd;
        		}
        	}
	
            LOGGER.debug("Install user list : " + hostusernamelist);
            rd.set("INSTALL_USERS", hostusernamelist);

            // Passwords are stored in the same order as INSTALL_USERS so that entries pair up by
            // position.
            rd.set("USER_PASSWORDS", hostpwdlist);

            // pass the agent credential information to rd variable.
            // if agentCredSelected is true.
            if (tgtSelOutput.getTargetSelDetails().getAgentCredSelected()
                    .equals("true"))
            {
                LOGGER.debug("Agent user list : " + agentusernamelist);
                rd.set("AGENT_USER_NAME_LIST", agentusernamelist);

                rd.set("AGENT_PWD_LIST", agentpwdlist);
            }
        }

        return true;
	}

    
    /**
     * Builds NG credential lists, one entry per target: "same override" repeats the first target's
     * credentials, "different override" takes each target's own, and "preferred" takes each
     * target's preferred credentials; any other value yields empty entries.
     */
    private void saveNgCredDetails(List tgtList, String credval, String agentCredSelected, RuntimeData rd)
    {
        // An empty or null list, or a null RuntimeData, returns without writing any key.
        if (tgtList == null || tgtList.size() == 0 || rd == null)
        {
            return;
        }

        String agentCred = "";
        String ohCred = "";
        String rootCred = "";
        String agentCredList = "";
        String ohCredList = "";
        String rootCredList = "";
        TargetDataBean bean = null;
        final TargetDataBean firstTgt = (TargetDataBean) tgtList
                .get(0);

        for (int i = 0; i < tgtList.size(); i++)
        {
            bean = (TargetDataBean) tgtList.get(i);
            if ("CRED_DD_OPT_OVR_SAME".equals(credval))
            {
                ohCred = firstTgt.getOHCred();
                rootCred = firstTgt.getRootCred();
                agentCred = firstTgt.getAgentCred();
            }
            else if ("CRED_DD_OPT_OVR_DIFF".equals(credval))
            {
                ohCred = bean.getOHCred();
                rootCred = bean.getRootCred();
                agentCred = bean.getAgentCred();
            }
            else if ("CRED_DD_OPT_PREF".equals(credval))
            {
                ohCred = bean.getPrefOHCred();
                rootCred = bean.getPrefRootCred();
                agentCred = bean.getPrefAgentCred();
            }

            // With two targets under the different-override option and home credentials "g1" and
            // "g2", INSTALL_USERS becomes "g1,g2".
            if (i < tgtList.size() - 1)
            {
                ohCredList = ohCredList + ohCred + ",";
                rootCredList = rootCredList + rootCred + ",";
                agentCredList = agentCredList + agentCred + ",";
            }
            else
            {
                ohCredList = ohCredList + ohCred;
                rootCredList = rootCredList + rootCred;
                agentCredList = agentCredList + agentCred;
            }
        }

        LOGGER.debug("Install user list : " + ohCredList);
        rd.set("INSTALL_USERS", ohCredList);

        rd.set("ROOT_USERS", rootCredList);

        // The agent list is written only for the exact string "true"; a null flag counts as not
        // selected.
        if ("true".equals(agentCredSelected))
        {
            LOGGER.debug("Agent user list : " + agentCredList);
            rd.set("AGENT_USER_NAME_LIST", agentCredList);
        }

    }

    /**
     * instantiatePageSegmentContexts.
     *
     * @param str : String
     * @param request : HttpServletRequest
     * @param response : HttpServletResponse
     * @return PageSegmentContext[]
     */
    protected PageSegmentContext[] instantiatePageSegmentContexts( final String str, final HttpServletRequest request, final HttpServletResponse response)
    { 
        // Creates the selection bean if none exists and stores it in both request and session so
        // later requests and the other handlers find the same instance.
        DbClientSrcTgtSelBean srcTgtSelBean = (DbClientSrcTgtSelBean) this.getPageDataBean(request, "dbclient_src_tgt_sel_bean");
        final DbClientBasePageBean basePageBean = (DbClientBasePageBean) this.getPageDataBean(request, "dbclient_base_page_bean");
        if(srcTgtSelBean == null)
        {
            srcTgtSelBean = new DbClientSrcTgtSelBean();
            request.setAttribute("dbclient_src_tgt_sel_bean",srcTgtSelBean);           
            request.getSession().setAttribute(
                    "dbclient_src_tgt_sel_bean", srcTgtSelBean);
        }

        PageSegmentContext[] psCtxAll = null;
        PageSegmentContext psCtxSch = null;
        psCtxSch = new PageSegmentContext(request, response,"PAGE_SEGMENT_TYPE_PROV_SCHEDULE", null);
        final PageSegmentContext psCtxSrcSel = new PageSegmentContext(request, response, "SRC_SEL_PS_TYPE", "client_src_psc");
        PageSegmentContext psCtxTgtSel = null;
        // NGDP requests get the NG target segment type; the chosen type is recorded in the bean so
        // saveUserInputs later looks up the context with the same type.
        if (ProvCommonUtil.isNGDP(request))
        {
            LOGGER.debug("DBReplay.instantiatePageSegmentContexts : isNGDP");
            psCtxTgtSel = new PageSegmentContext(request, response,
                    "TGT_SEL_PS_TYPE_NG", "DBCLIENT_TGT_SEL_REF_ID_psc");
            srcTgtSelBean.setTgtSelSegmentType("TGT_SEL_PS_TYPE_NG");
        }
        else
        {
            LOGGER.debug("DBReplay.instantiatePageSegmentContexts : preNGDP");
            psCtxTgtSel = new PageSegmentContext(request,
                    response, "TGT_SEL_PS_TYPE", "DBCLIENT_TGT_SEL_REF_ID_psc");
            srcTgtSelBean.setTgtSelSegmentType("TGT_SEL_PS_TYPE");
        }
       
        // The array holds the schedule, source and target contexts at indexes 0, 1 and 2.
        psCtxAll = new PageSegmentContext[3];
        psCtxAll[0] = psCtxSch;
        psCtxAll[1] = psCtxSrcSel;
        psCtxAll[2] = psCtxTgtSel;

        // Prepare source selection page segment info
        setSourSegmentDetails(request, psCtxSrcSel, srcTgtSelBean);
        // Must follow setSourSegmentDetails, because the target setup reads the source parameter
        // bean that call creates.
        setTargetSelPageSegmentDetails(request, psCtxTgtSel, srcTgtSelBean,
                basePageBean);

        // Completes the two-way link: the source input now refers to the target parameters, which
        // already refer back to the source parameters.
        srcTgtSelBean.getSrcSelParamBean().getSrcSelInputParam()
                .setTargetSelParam(srcTgtSelBean.getTgtSelParam());

        return psCtxAll;

    }

    /*
     * 
     * This method retrieves the schedule segment bean from the page segment
     * context.
     * 
     * @param pageInfo: PageInfo
     * 
     * @return ProvCommonScheduleSegBean
     */

    public ProvCommonScheduleSegBean getScheduleSegmentBean(
            final PageInfo pageInfo)
    {

        ProvCommonScheduleSegBean schSegBean = null;
        PageSegmentContext psc = null;
        
        // The schedule context is looked up with the same type and null id used when it was
        // created in instantiatePageSegmentContexts.
        psc = this.getPageSegmentContext(pageInfo.getServletRequest(),
                "PAGE_SEGMENT_TYPE_PROV_SCHEDULE", null);
        schSegBean = (ProvCommonScheduleSegBean) psc.getPageSegmentBean();
        
        return schSegBean;
    }

    /**
     * Overriden method to initiaize page data elements
     * 
     * @param request : HttpServletRequest
     * @param context : ServletContext
     * @return PageForward
     */
    protected PageForward initializePage(final HttpServletRequest request,
            final ServletContext context)
    {
        // Returns null to let the page render normally, or a redirect to the return URL when the
        // procedure cannot be loaded.
        PageForward pageForward = null;
        DbClientBasePageBean dbClientBasePageBean = null;
        DbClientSrcTgtSelBean srcTgtSelBean = null;
        String procGUID = null;

        boolean isInCtxt = ProvCommonInCtxtUtil.isInContext(request);
        Map inCtxtMap = null;

        // For in-context launches the GUID comes from the in-context map, and the session key is
        // cleared so the parameters are used only once.
        if (isInCtxt)
        {
            inCtxtMap = ProvCommonInCtxtUtil.getInContextParameter(request);
            procGUID = ProvCommonInCtxtUtil.getProcedureGuid(inCtxtMap);

            ProvCommonInCtxtUtil.clearInCtxtKeyFromSession(request);
        }
        else
        {
            // Get the procedure GUID from the request parameter
            procGUID = request
                    .getParameter("proc_guid");
        }

        // The return URL is read before its session key is cleared, so it is kept only in the base
        // bean from here on.
        String returnUrl = ProvCommonUtil.getReturnURL(request, context);
        ProvCommonUtil.clearReturnUrlKeyFromSession(request);

        // Without a GUID, as on postbacks, the existing session beans are kept and nothing is
        // reset.
        if (procGUID != null)
        {
            // Session data is cleared before new beans are built, so selections from an earlier
            // run of the wizard do not carry over.
            clearData(request.getSession());
            try
            {
                dbClientBasePageBean = new DbClientBasePageBean(procGUID);
                // The procedure, the base bean and a fresh selection bean go into both request and
                // session only when the GUID resolves to a procedure.
                if (dbClientBasePageBean.getProcedure() != null)
                {
                    setToRequestAndSession(request,
                            "PROC_OBJECT",
                            dbClientBasePageBean.getProcedure());

                    setToRequestAndSession(request,
                            "dbclient_base_page_bean",
                            dbClientBasePageBean);

                    srcTgtSelBean = new DbClientSrcTgtSelBean();
                    setToRequestAndSession(request,
                            "dbclient_src_tgt_sel_bean",
                            srcTgtSelBean);

                    // The in-context flag, map and return URL are kept on the base bean;
                    // setTargetSelPageSegmentDetails later passes the map to the target segment.
                    dbClientBasePageBean.setInContext(isInCtxt);
                    dbClientBasePageBean.setIntvwCtxtMap(inCtxtMap);
                    dbClientBasePageBean.setReturnURL(returnUrl);

                }
                else
                {
                    LOGGER.error("DBReplay.initializePage: procedure is not valid, return to PAF");
                    pageForward = ProvCommonUtil.redirectPage(request,
                            returnUrl);
                }   
            }
            catch (SQLException sqle)
            {
                LOGGER.error("DBReplay.initializePage: error while create DbClientBasePageBean object; excpetion: " + sqle.getMessage());
                // A database error while loading the procedure is logged and answered with a
                // redirect to the return URL, leaving the session cleared.
                pageForward = ProvCommonUtil.redirectPage(request, returnUrl);
            }
        }

        return pageForward;
    }
    
    /**
     * Platform id strings that setPreReqDetails treats as Windows; they are compared as exact
     * strings against the target platform id.
     */
    public static final String[] winPorts = {"233", "912", "176", "208", "100", "244", "50", "215", "207", "206"};
    
    /**
     * A static list shared by every instance of this controller, filled once when the class loads.
     */
    public static final ArrayList <String> winList = new ArrayList<String>();
    static
    {
    	// Each array entry is copied into the list in array order.
    	for(String str : winPorts)
    	{
    		winList.add(str);
    	}
    }
}
