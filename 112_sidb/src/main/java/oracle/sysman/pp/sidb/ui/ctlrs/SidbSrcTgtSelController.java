/*
 * Drives the page where the user picks the software source (an installed home, a software library
 * component or a stage location), the target hosts, the schedule and the OS group names for the
 * sidb procedure. intializePage builds the base bean from the procedure GUID, and
 * instantiatePageSegmentContexts builds the schedule, source and target segment contexts, creating
 * the source and target parameter beans on first use. handleEvent copies group fields and the
 * starter database checkbox into the page bean, and prepareData publishes the beans and realigns
 * the target defaults when a source popup returns. saveUserInputs gathers segment and local
 * errors, then warnings, and only when both are clear writes source, path, credential and group
 * values into the procedure's RuntimeData. State is shared through the base and page beans, kept
 * in the request and session under the "sidb_base_page_bean" and "sidb_src_tgt_sel_page_bean"
 * keys.
 */
package oracle.sysman.pp.sidb.ui.ctlrs;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.provcommon.targetsel.TargetUIWrapper;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans.ProvCommonCredentialsSegBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.databeans.ProvCommonCredentialsDataBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.dbcommon.beans.DbCommonTargetDataBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.dbcommon.dao.DbCommonDAO;
import oracle.sysman.emInternalSDK.core.provcommon.ui.rb.AnyType;
import oracle.sysman.emInternalSDK.core.provcommon.ui.rb.ProvCommonRB;
import oracle.sysman.emInternalSDK.core.provcommon.ui.sch.beans.ProvCommonScheduleSegBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentData;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentTableBean;
import oracle.sysman.emInternalSDK.core.provcommon.util.PAUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonInCtxtUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.paf.Procedure;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.common.ProvCommonManager;
import oracle.sysman.pp.common.dbcommon.rb.DbCommonResourceBundle;
import oracle.sysman.pp.common.dbcommon.util.DbCommonUtil;
import oracle.sysman.pp.common.ui.insthomeselector.beans.InstHomeSrchFilter;
import oracle.sysman.pp.common.ui.insthomeselector.impl.InstalledHomeDetailsImpl;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelInput;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelOutput;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelParam;
import oracle.sysman.pp.common.ui.sourceselection.beans.InstalledHomeDetails;
import oracle.sysman.pp.common.ui.sourceselection.rb.SourceSelectionRB;
import oracle.sysman.pp.common.ui.sourceselection.util.SourceSelectionUtil;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelInput;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelOutput;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelParam;
import oracle.sysman.pp.common.ui.targetselection.beans.TargetDataBean;
import oracle.sysman.pp.common.ui.targetselection.beans.TargetSelAdvParamDetails;
import oracle.sysman.pp.common.ui.targetselection.beans.TargetSelDefaultValues;
import oracle.sysman.pp.sidb.ui.beans.SidbBasePageBean;
import oracle.sysman.pp.sidb.ui.beans.SidbSrcTgtSelBean;
import oracle.sysman.pp.sidb.ui.rb.SidbProvisioningRB;
import oracle.sysman.pp.sidb.util.SidbUtil;

/**
 * Page handler whose hooks the base handler calls. The page bean and segment contexts it sets up
 * in one hook are read back by name in the others, so the keys and segment names must stay in
 * step.
 */
public class SidbSrcTgtSelController extends SidbBasePageHandler
{

	/**
	 * Publishes the starter database checkbox state and three localized tooltip texts for the page
	 * to render.
	 */
	@Override
	protected void initializeDisplay(HttpServletRequest request)
	{
		// The page bean may not exist yet on the first render, so the checkbox state is set only
		// when it does.
		SidbSrcTgtSelBean srcTgtSelBean = (SidbSrcTgtSelBean) getPageDataBean(request, "sidb_src_tgt_sel_page_bean");
		if (srcTgtSelBean!=null){
		request.setAttribute("starterDbType", srcTgtSelBean.getStarterDbSelVal());
		}		
		request.setAttribute("workdirTipTxt", ProvCommonUtil.getResourceString(request, SidbProvisioningRB.class, "SIDB_INSTR_WORKINGDIR"));
		request.setAttribute("filesToExclTipTxt", ProvCommonUtil.getResourceString(request, SidbProvisioningRB.class, "SIDB_INSTR_FILESTOEXCLUDE_TIP"));

		request.setAttribute("versionTipTxt", ProvCommonUtil.getResourceString(request, SidbProvisioningRB.class, "SIDB_VERSION_TIP"));
		
	}

	/**
	 * Builds the page title as "<translated procedure name>: <localized header>" when a base bean
	 * exists, and the bare header otherwise.
	 */
	@Override
	protected void initializeHeader(HttpServletRequest request)
	{
		String header = ProvCommonUtil.getResourceString(request, SidbProvisioningRB.class, "SIDB_SRC_TGT_SEL_PAGE_HDR");
		SidbBasePageBean bean = getSidbBaseBean(request);
		if (bean != null)
		{
			// The procedure name is passed to SidbUtil.translate as a lookup in
			// DbCommonResourceBundle, so the prefix shows in the user's locale.
			String name = SidbUtil.translate(request, DbCommonResourceBundle.class.getName(), bean.getProcedure().getName());

			header = name + ": " + header;

		}

		request.setAttribute("header", header);

		String message = ProvCommonUtil.getResourceString(request, DbCommonResourceBundle.class, "SIDBDP_DESC");
		request.setAttribute("introTxt", message);

		request.setAttribute("showProcHelp", "true");
		// Like the header block above, the help link is set only when the bean is present.
		if (bean != null)
		{
			request.setAttribute("procHelpTopicLink", PAUtil.getHelpTopicLink(bean.getProcedure().getHeader("procHelpset")));
		}

	}

	@Override
	protected void initializeHelpTopicLink(HttpServletRequest request)
	{
		setHelpTopic(request, "paf_cs_sidb_sts");
	}

	/**
	 * Validation runs in a fixed order: segment errors, schedule errors, then group and SIHA
	 * checks under a version gate. Target warnings and version compatibility are checked only when
	 * no error was found. Any error or warning returns false, which keeps the user on the page,
	 * and RuntimeData is written only when every step passes.
	 */
	@Override
	protected boolean saveUserInputs(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();

		SidbSrcTgtSelBean srcTgtSelBean = (SidbSrcTgtSelBean) getPageDataBean(request, "sidb_src_tgt_sel_page_bean");

		// Initialize local variables
		SidbBasePageBean bean = getSidbBaseBean(request);
		// getSidbBaseBean is assumed to return a bean here; a missing base bean fails at this
		// call.
		RuntimeData rd = bean.getRuntimeData();

		Vector errorMap = new Vector();
		Vector warningMap = new Vector();
		boolean retval = true;
		
		PageSegmentContext psSrcSelCtx = getPageSegmentContext(request, "SRC_SEL_PS_TYPE", "sidb_src_psc");
		
		// The source segment leaves its own validation errors in its context under
		// "srcSelErrMapKey"; they are merged so that one message list covers the whole page.
		Vector srcSelErrMap = (Vector) psSrcSelCtx.getAttribute("srcSelErrMapKey");
		if(srcSelErrMap != null && !srcSelErrMap.isEmpty()){
			retval = false;
			errorMap.addAll(srcSelErrMap);
		}
		
		PageSegmentContext psTgtSelCtx = getPageSegmentContext(request, "TGT_SEL_PS_TYPE", "sidb_tgtsel_psc");
		// Errors from the target segment are merged the same way, read from "tgtSelErrMsgKey" in
		// the context named "sidb_tgtsel_psc".
		Vector tgtSelErrMap = (Vector)psTgtSelCtx.getAttribute("tgtSelErrMsgKey");
		if(tgtSelErrMap != null && !tgtSelErrMap.isEmpty()){
			retval = false;
			errorMap.addAll(tgtSelErrMap);
		}	
		
		
		// Validate Schedule
		PageSegmentContext pscSch = getPageSegmentContext(request, "PAGE_SEGMENT_TYPE_PROV_SCHEDULE", null);
		// The schedule bean is copied into the page bean before validation, so the user's schedule
		// entries are kept even when this save fails.
		srcTgtSelBean.setSchSegBean(getScheduleSegmentBean(pageInfo));

		if (!validateScheduleRegion(request, pscSch, errorMap))
		{
			retval = false;
		}
		
		// Group and SIHA checks run only when the page bean has a version that is not exactly
		// "10.2.0.5.0". For example "11.1.0.7.0" is checked, while an empty version or
		// "10.2.0.5.0" skips both checks.
		if(!ProvCommonUtil.isNullOrEmpty(srcTgtSelBean.getDpVersion())&& !srcTgtSelBean.getDpVersion().equals("10.2.0.5.0") ){
		if (!validateGroupDetails(request, srcTgtSelBean, errorMap))
			retval = false;
		
			String value = srcTgtSelBean.getStarterDbSelVal();
			SrcSelOutput srcSelOutput = srcTgtSelBean.getSrcSelParamBean().getSrcSelOutputParam();
			String Product_Version=srcSelOutput.getVersion();
				
			// The SIHA check applies only when the source version starts with "11.2" and the
			// starter database box is "on". For example "11.2.0.3.0" with "on" is checked, while
			// "11.1.0.7.0" is not.
			if(!ProvCommonUtil.isNullOrEmpty(Product_Version) && Product_Version.startsWith("11.2") && value.equalsIgnoreCase("on") ){
				if(!validateSihaPresence(request, srcTgtSelBean, errorMap)){
					retval = false;
				}
			}	
		}
		// The error list is posted only when something was actually collected.
		if (!retval && !errorMap.isEmpty())
		{
			setErrorMessageList(request, "ERROR", "ERROR_MSG", errorMap);
		}

		// Target segment warnings count only after all errors are clear. Any warning sets the
		// result to false, so the page stays and shows the warning instead of advancing.
		if (retval)
		{
			Vector tgtSelWarnMap = (Vector) psTgtSelCtx.getAttribute("tgtSelWarnMsgKey");
			if (tgtSelWarnMap != null && !tgtSelWarnMap.isEmpty())
			{
				warningMap.addAll(tgtSelWarnMap);
				retval = false;
			}
		}

		if (retval)
		{
			// A false result from the inherited compatibility check also blocks the save; whatever
			// it adds to warningMap is shown by the block below.
			if (!checkVersionCompatibility(request, srcTgtSelBean, warningMap, true)){
				retval = false;
			}
		}

		if (!warningMap.isEmpty())
		{
			// Rendering the ignore button lets the user send the "ignorewarning" event that
			// handleEvent records on the page bean.
			request.setAttribute("ignorebtnRendered", "true");
			setWarningMessageLists(request, "warning", "WARN", null, false, warningMap);
		}
		
		if (retval)
		{

			// Source values go first, then targets. The OS group names are written only under the
			// same version gate used for their validation above.
			saveSrcDetails(request, rd, srcTgtSelBean);

			// Set Target details
			saveTargetDetails(request, rd, srcTgtSelBean);
			if(!ProvCommonUtil.isNullOrEmpty(srcTgtSelBean.getDpVersion())&& !srcTgtSelBean.getDpVersion().equals("10.2.0.5.0") ){
			//Setting the Osdba and Osoper Group details 
				saveOsGroupDetails(request,rd,srcTgtSelBean);
			}

		}

		return retval;
	}
	
	/**
	 * Writes only non-empty group names, so an empty field leaves DBA_GROUP or OPER_GROUP unset in
	 * RuntimeData.
	 */
	private void saveOsGroupDetails(HttpServletRequest request, RuntimeData rd, SidbSrcTgtSelBean srcTgtSelBean)
	{
		if (!ProvCommonUtil.isNullOrEmpty(srcTgtSelBean.getOsdbaGroupName()))
			{
				rd.set("DBA_GROUP",
						srcTgtSelBean.getOsdbaGroupName());
			}
		if (!ProvCommonUtil.isNullOrEmpty(srcTgtSelBean.getOsoperGroupName()))
		{
			rd.set("OPER_GROUP",
					srcTgtSelBean.getOsoperGroupName());
		}
	}

	/**
	 * Branches on the source option the user chose. Each branch sets SOURCE_TYPE and its own keys.
	 * Any other value skips the branches and writes only the platform and version keys that
	 * follow.
	 */
	private void saveSrcDetails(HttpServletRequest request, RuntimeData rd, SidbSrcTgtSelBean srcTgtSelBean)
	{
		SrcSelOutput srcSelOutput = srcTgtSelBean.getSrcSelParamBean().getSrcSelOutputParam();
		SidbBasePageBean baseBean = getSidbBaseBean(request);
		if ("srcInstHomeSel".equals(srcSelOutput.getSourceSelected()))
		{
			rd.set("IS_SIDB_CLONE", Boolean.TRUE);
			rd.set("SOURCE_TYPE", "INSTALLED_HOME");
			InstalledHomeDetails instHome = srcSelOutput.getInstalledHomeDetails();

			ProvCommonCredentialsDataBean provCredDataBean = null;
			ProvCommonCredentialsSegBean credBean = instHome.getProvHomeSegBean();
			// When preferred credentials are chosen, a bean seeded with the preferred user name
			// and password is handed to getCreds; otherwise null is passed in, and the returned
			// bean supplies the reference host user and password.
			if (credBean.getPrefCredsSel().equals("true"))
			{
				provCredDataBean = new ProvCommonCredentialsDataBean();
				provCredDataBean.setUsername(credBean.getPrefUserName());
				provCredDataBean.setPassword(credBean.getPrefPassword());
			}
			provCredDataBean = credBean.getCreds(provCredDataBean, null, null);
			rd.set("REF_HOST_NAME", instHome.getRefHostName());
			rd.set("REF_HOST_USERNAME", provCredDataBean.getUsername());
			rd.set("REF_HOST_PASSWORD", provCredDataBean.getPassword());

			// The exclusion pattern is the one prefilled in setSourceSegmentDetails, possibly
			// edited by the user.
			rd.set("FILE_EXCLUDE_PATTERN_RAC", instHome.getFilesToExclude());
            
			rd.set("REF_WORK_DIR_LOC", instHome.getWorkingDirectory());
			rd.set("SOURCE_RAC_HOME_LOC", instHome.getOracleHome());
			
		}
		else if ("srcSelSftLibSel".equals(srcSelOutput.getSourceSelected()))
		{
			ComponentData data = srcSelOutput.getSoftwareLibraryDetails().getCmptData();

			rd.set("FILENAME", data.getFileName());
			rd.set("DB_COMPONENT", data.getComponentLocation());
			rd.set("SOURCE_TYPE", "SOFTWARE_LIBRARY");
			// A library component whose subtype is "SUB_Generic" is flagged as not a clone; any
			// other subtype is flagged as a clone.
			if (!data.getSubtype().equals("SUB_Generic"))
			{
				rd.set("IS_SIDB_CLONE", Boolean.TRUE);
			}
			else
			{
				rd.set("IS_SIDB_CLONE", Boolean.FALSE);
			}
		}
		else if ("srcStageLocSel".equals(srcSelOutput.getSourceSelected()))
		{
			rd.set("SOURCE_TYPE", "STAGE_LOCATION");
			// The binary type defaults to INSTALL_MEDIA; only the exact value "goldimage" maps to
			// GOLD_IMAGE.
			String stageLocBinaryType = "INSTALL_MEDIA";
			if ("goldimage".equals(srcSelOutput.getStageLocationDetails().getBinaryType()))
			{
				stageLocBinaryType = "GOLD_IMAGE";
			}
			rd.set("STAGE_LOCATION_BINARY_TYPE", stageLocBinaryType);
			rd.set("STAGE_LOCATION", srcSelOutput.getStageLocationDetails().getFileName());
		}
		// Platform details of the selected source
		setPreReqDetails(request, srcSelOutput, rd, baseBean.getProcedure());
		// The stored version is never empty: fetchSrcVersion substitutes a default for a missing
		// or "Unknown" version.
		rd.set("SIDB_PRODUCT_VERSION", fetchSrcVersion(srcSelOutput));

	}

	/**
	 * Resolves the platform folder name for the source through the procedure and stores it as
	 * "platform". NOT_WINDOWS is false only when that name contains "win" in any letter case; for
	 * example a null name gives TRUE.
	 */
	private void setPreReqDetails(HttpServletRequest request, SrcSelOutput srcSelOutput, RuntimeData rd, Procedure procedure)
	{
		String srcPltform = SourceSelectionUtil.getPlatformFolderName(procedure, "sidb" , srcSelOutput.getPlatform());
		LOGGER.debug("Source platform value : " + srcPltform);
		rd.set("platform", srcPltform);

		if (srcPltform != null && srcPltform.toLowerCase().indexOf("win") != -1)
			rd.set("NOT_WINDOWS", Boolean.FALSE);
		else
			rd.set("NOT_WINDOWS", Boolean.TRUE);

	}

	/**
	 * Path lists are written before the connection is used. The credential lookup and the advanced
	 * parameters share one connection, which the finally block closes on every path.
	 */
	private void saveTargetDetails(HttpServletRequest request, RuntimeData rd, SidbSrcTgtSelBean sidbSrcTgtSelBean)
	{

		// If credential handling throws SQLException, the error is logged and the method returns
		// early. INSTALL_USERS, ADDITIONAL_PARAM and NEW_STAGE_LOCATION are then left unset,
		// because saveCredDetails writes only after its loop.
		Connection conn = ProvCommonUtil.getConnection(request);
		
		TargetSelOutput tgtSelOutput = sidbSrcTgtSelBean.getTgtSelParamBean().getTargetSelOutput();
		
		savePathDetails(request, rd, tgtSelOutput);
		try{
			saveCredDetails(request, rd, tgtSelOutput, conn);

			TargetSelAdvParamDetails advParamDet = tgtSelOutput.getTargetSelAdvParamDetails();
			String additionalParameter = advParamDet.getAdditionalParameters();
			rd.set("ADDITIONAL_PARAM", ProvCommonUtil.NVL(additionalParameter));
			// The new stage location is recorded only when the stage location option is "on", in
			// any letter case.
			if ((!ProvCommonUtil.isNullOrEmpty(tgtSelOutput.getStageLocSelected())) && (tgtSelOutput.getStageLocSelected().equalsIgnoreCase("on")))
			{
				rd.set("NEW_STAGE_LOCATION", advParamDet.getStageLocation());
			}
		}
		catch (SQLException e)
		{
			LOGGER.error(e.getMessage());
			LOGGER.error(e, e);
			return;
		} finally {
		JDBCUtil.close(conn);
		}	
	}

	/**
	 * Builds parallel comma-joined lists with one entry per selected target, in list order. Each
	 * list is passed through DbCommonUtil.getTrimmedList, which receives it with the trailing
	 * comma the loop leaves.
	 */
	private boolean savePathDetails(HttpServletRequest request, RuntimeData rd, TargetSelOutput tgtSelOutput)
	{
		
		String oraclebaselist = "";
		String oraclehomelist = "";
		String custhostNameList = "";
		String custHomeNameList = "";
		String hostNameList = "";
		String workdirlist = "";

		List arlDataList = tgtSelOutput.getTargetSelDetails().getTgtDataList();
		boolean homeNameSelected = Boolean.valueOf(tgtSelOutput.getTargetSelDetails().getCustomHomeNameSelected()).booleanValue();
		boolean hostNameSelected = Boolean.valueOf(tgtSelOutput.getTargetSelDetails().getCustomHostNameSelected()).booleanValue();
		TargetDataBean bean = null;
		TargetDataBean firstTgt = null;
		TargetDataBean targetData = null;

		for (int i = 0; i < arlDataList.size(); i++)
		{
			bean = (TargetDataBean) arlDataList.get(i);

			if (firstTgt == null)
			{
				firstTgt = bean;
			}
			// With PATH_DD_OPT_SAME, every host takes the first target's paths. For example, hosts
			// h1 and h2 with first base /a give a base list of "/a,/a" and a host list of "h1,h2".
			if (tgtSelOutput.getPathSelVal().equals("PATH_DD_OPT_SAME"))
			{
				targetData = firstTgt;
			}
			else
			{
				targetData = bean;
			}
			
			// Host names, custom home names and custom host names always come from each target's
			// own bean, even when paths are shared.
			hostNameList = hostNameList + bean.getHostName() + ",";

			if (homeNameSelected == true)
			{
				custHomeNameList = custHomeNameList + bean.getOracleHomeName() + ",";
			}
			if (hostNameSelected == true)
			{
				custhostNameList = custhostNameList + bean.getCustomHostName() + ",";
			}
			// Base, home and working directory entries come from targetData, which is either the
			// first target or the current one.
			oraclebaselist = oraclebaselist + targetData.getOracleBaseLoc() + ",";
			oraclehomelist = oraclehomelist + targetData.getOracleHomeLoc() + ",";
			workdirlist = workdirlist + targetData.getWorkingDir() + ",";

		}
		rd.set("PUB_NODELIST_ALIAS_VALUE", DbCommonUtil.getTrimmedList(hostNameList));
		rd.set("ORACLE_HOME_BASE_LOCS", ProvCommonUtil.NVL(DbCommonUtil.getTrimmedList(oraclebaselist)));
		rd.set("DB_ORACLE_HOME_LOCATIONS", ProvCommonUtil.NVL(DbCommonUtil.getTrimmedList(oraclehomelist)));
		rd.set("WORK_DIR_LOCS", ProvCommonUtil.NVL(DbCommonUtil.getTrimmedList(workdirlist)));
		// The name lists are stored only when their custom option is on, so their keys stay absent
		// otherwise.
		if (homeNameSelected == true)
		{
			rd.set("DB_ORACLE_HOME_NAMES", ProvCommonUtil.NVL(DbCommonUtil.getTrimmedList(custHomeNameList)));
		}
		if (hostNameSelected == true)
		{
			rd.set("CUST_HOST_NAME_LIST", ProvCommonUtil.NVL(DbCommonUtil.getTrimmedList(custhostNameList)));
		}
		return true;
	}

	/**
	 * Returns the source version, replacing null, empty or "Unknown" (in any case) with
	 * "11.2.0.1.0". That default then counts as 11.2 or later in the IPv6 check.
	 */
	private String fetchSrcVersion(SrcSelOutput srcSelOutput)
	{
		String version = srcSelOutput.getVersion();
		if (DbCommonUtil.isNullOrEmpty(version) || version.equalsIgnoreCase("Unknown"))
		{
			version = "11.2.0.1.0";
		}
		LOGGER.debug("Source Version:" + version);
		return version;

	}

	/**
	 * Builds comma-joined host and agent credential lists, one entry per target. CRED_DD_OPT_PREF
	 * looks up each host's preferred credentials in the repository, and CRED_DD_OPT_OVR_SAME
	 * repeats the first target's credentials. Any other value uses each target's own entries. For
	 * example, three hosts with OVR_SAME give INSTALL_USERS "u1,u1,u1".
	 */
	private boolean saveCredDetails(HttpServletRequest request, RuntimeData rd, TargetSelOutput tgtSelOutput, Connection conn) throws SQLException
	{

		String hostusername = "";
		String hostpwd = "";
		String agentusername = "";
		String agentpwd = "";
		String hostusernamelist = "";
		String hostpwdlist = "";
		String agentusernamelist = "";
		String agentpwdlist = "";

		List arlDataList = tgtSelOutput.getTargetSelDetails().getTgtDataList();
		boolean agenthomeSelected = Boolean.valueOf(tgtSelOutput.getTargetSelDetails().getAgentCredSelected()).booleanValue();
		TargetDataBean bean = null;
		TargetDataBean firstTgt = null;
		String credval = tgtSelOutput.getCredSelVal();

		for (int i = 0; i < arlDataList.size(); i++)
		{
			bean = (TargetDataBean) arlDataList.get(i);

			if (firstTgt == null)
			{
				firstTgt = bean;
			}
			if (credval.equals("CRED_DD_OPT_PREF"))
			{
				// One repository query is made per host. A SQLException here leaves the loop
				// before anything is written and propagates to saveTargetDetails.
				DbCommonTargetDataBean tgtData = DbCommonDAO.getPreferredCredentials(conn, bean.getHostName(), "host", "OHCreds", ProvCommonUtil
				        .getEMUser(conn));
				hostusername = tgtData.getOrclUserName();
				hostpwd = tgtData.getOrclPassword();
				if (agenthomeSelected)
				{
					agentusername = tgtData.getAgentUserName();
					agentpwd = tgtData.getAgentPassword();
				}
				else
				{
					agentusername = tgtData.getOrclUserName();
					agentpwd = tgtData.getOrclPassword();
				}
			}
			else if (credval.equals("CRED_DD_OPT_OVR_SAME"))
			{
				hostusername = firstTgt.getUserName();
				hostpwd = firstTgt.getPassword();
				if (agenthomeSelected == true)
				{
					agentusername = firstTgt.getAgentUserName();
					agentpwd = firstTgt.getAgentPasswd();
				}
			}
			else
			{
				hostusername = bean.getUserName();
				hostpwd = bean.getPassword();

				if (agenthomeSelected == true)
				{
					agentusername = bean.getAgentUserName();
					agentpwd = bean.getAgentPasswd();
				}
			}

			hostusernamelist = hostusernamelist + hostusername + ",";
			hostpwdlist = hostpwdlist + hostpwd + ",";

			// Agent lists grow only when agent credentials are selected, which matches the
			// condition under which their keys are stored below.
			if (agenthomeSelected == true)
			{
				agentusernamelist = agentusernamelist + agentusername + ",";
				agentpwdlist = agentpwdlist + agentpwd + ",";
			}
		}
		rd.set("INSTALL_USERS", ProvCommonUtil.NVL(DbCommonUtil.getTrimmedList(hostusernamelist)));
		rd.set("USER_PASSWORDS", ProvCommonUtil.NVL(DbCommonUtil.getTrimmedList(hostpwdlist)));

		if (agenthomeSelected)
		{
			rd.set("AGENT_USER_NAME_LIST", ProvCommonUtil.NVL(DbCommonUtil.getTrimmedList(agentusernamelist)));
			rd.set("AGENT_PWD_LIST", ProvCommonUtil.NVL(DbCommonUtil.getTrimmedList(agentpwdlist)));
		}
		return true;
	}

	/**
	 * Publishes the base and page beans in the request, the session and the step map, so the page
	 * and its segments can read them. When the request returns from a source popup, it also
	 * rebuilds the target defaults from the chosen source.
	 */
	@Override
	protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		SidbBasePageBean baseBean = null;
		SidbSrcTgtSelBean srcTgtSelBean = null;
		baseBean = getSidbBaseBean(request);
		setToRequestAndSession(pageInfo, "sidb_base_page_bean", baseBean);

		srcTgtSelBean = (SidbSrcTgtSelBean) getPageDataBean(request, "sidb_src_tgt_sel_page_bean");
		setToRequestAndSession(pageInfo, "sidb_src_tgt_sel_page_bean", srcTgtSelBean);

		// The inherited step map can be null, and a fresh map is used in that case.
		Map stepMap = getStepMap();

		if (stepMap == null)
		{
			stepMap = new HashMap();
		}

		stepMap.put("sidb_base_page_bean", baseBean);
		stepMap.put("sidb_src_tgt_sel_page_bean", srcTgtSelBean);
		request.setAttribute("stepMap", stepMap);
		String event = request.getParameter("event");

		// On return from a source selection popup, align the target defaults with the selected source
		if (srcTgtSelBean.getSrcSelParamBean() != null &&
		    srcTgtSelBean.getSrcSelParamBean().getSrcSelOutputParam() != null )
		{	
		  // The source output lists the events that mark a return from its popups; only those
		  // events trigger the realignment below.
		  List eventList = srcTgtSelBean.getSrcSelParamBean().getSrcSelOutputParam().getRetFromPopUpEventList();
		  if (eventList != null && eventList.contains(event)){
				
		    TargetSelInput tgtSelInput = srcTgtSelBean.getTgtSelParamBean().getTargetSelInput();
		    TargetUIWrapper wrapper = tgtSelInput.getTargetSelectorPopupFilter();
		    if (wrapper != null)
		    {
		      // The target popup's platform filter follows the platform of the newly chosen
		      // source.
		      wrapper.setPlatformSelectedValue(srcTgtSelBean.getSrcSelParamBean().getSrcSelOutputParam().getPlatform());
		    }
				
		    TargetSelDefaultValues tgtSelDefValues = tgtSelInput.getTargetSelectorDefaults();
		    String oraBaseSuffix = "dbhome";
		    String oraHomeSuffix = "sidb";
            boolean isWindows = ProvisioningUtil.isPlatformWindows(srcTgtSelBean.getSrcSelParamBean().getSrcSelOutputParam().getPlatform());
            
            String pathSep = ProvisioningUtil.getPathSep(isWindows);
            String defOraBase = ProvisioningUtil.getDefaultOraBaseLoc(isWindows, "oracle",srcTgtSelBean.getSrcSelParamBean().getSrcSelOutputParam().getVersion());
		    
            // For a returned prefix P, the base default becomes P + "dbhome" and the home default
            // becomes P + "dbhome" + separator + "sidb". The prefix is joined directly, so any
            // separator before "dbhome" must come from P itself.
            tgtSelDefValues.setOracleBaseDefault(defOraBase +oraBaseSuffix);
		    tgtSelDefValues.setOracleHomeDefault(defOraBase+oraBaseSuffix+pathSep +oraHomeSuffix);
		    // Windows sources hide the OS group fields. Other platforms show them only under the
		    // usual version gate, and otherwise renderGroupDetails keeps its previous value.
		    if(isWindows){
		    	tgtSelDefValues.setWorkDirDefault("C:\\Temp\\sidb");
		    	srcTgtSelBean.renderGroupDetails = false;
		    }else{
		    	tgtSelDefValues.setWorkDirDefault("/tmp/sidb");
		    	if(!ProvCommonUtil.isNullOrEmpty(srcTgtSelBean.getDpVersion())&& !srcTgtSelBean.getDpVersion().equals("10.2.0.5.0") ){
				srcTgtSelBean.renderGroupDetails = true;
		    	} 	
		    }	
		    
		    Vector warningMap = new Vector();
		    // Compatibility warnings are only shown here; they do not stop the page from
		    // rendering.
		    if (!checkVersionCompatibility(request, srcTgtSelBean, warningMap, false))
		    {
				setWarningMessageLists(request, "warning", "WARN", null, false, warningMap);
		    }
		   }
		 }
		return super.prepareData(pageInfo);
	}

	/**
	 * Runs on every posted event. It creates the page bean if a base bean exists without one,
	 * refreshes the group names, resets the warning flags and records the event-specific state
	 * before handing over to the base handler.
	 */
	@Override
	protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		SidbBasePageBean baseBean = getSidbBaseBean(request);
		String event = request.getParameter("event");
		SidbSrcTgtSelBean sidbSrcTgtBean = (SidbSrcTgtSelBean) getPageDataBean(request, "sidb_src_tgt_sel_page_bean");
		boolean eventSet = false;
		if (baseBean != null && sidbSrcTgtBean == null)
		{
			sidbSrcTgtBean = new SidbSrcTgtSelBean(request);
			setToRequestAndSession(pageInfo, "sidb_src_tgt_sel_page_bean", sidbSrcTgtBean);
		}

		// Group fields are copied from the request on every event, so values typed before a popup
		// or partial submit are not lost.
		if(!ProvCommonUtil.isNullOrEmpty(sidbSrcTgtBean.getDpVersion())&& !sidbSrcTgtBean.getDpVersion().equals("10.2.0.5.0")){
			setOsGroupDetails(request,sidbSrcTgtBean);
		}

		// The ignore flag is cleared on each event, so it stays true only for the request that
		// carries "ignorewarning".
		sidbSrcTgtBean.setNextIgnoreWarning(false);
		sidbSrcTgtBean.setWarnMsgSet(false);

		if (!ProvCommonUtil.isNullOrEmpty(event) && event.equalsIgnoreCase("createDbSelEvent"))
		{

			// The checkbox sends "on" only when ticked. Any other value, or no value, is stored as
			// "off".
			String createdbVal = ProvCommonUtil.getQueryParamAsString(pageInfo, "createDbBox");
			
			if (!ProvCommonUtil.isNullOrEmpty(createdbVal) && createdbVal.equals("on"))
			{
				sidbSrcTgtBean.setStarterDbSelVal("on");
			}
			else
			{
				sidbSrcTgtBean.setStarterDbSelVal("off");
			}
		}

		if (event != null && !eventSet)
		{

			if (event.equals("ignorewarning"))
			{
				sidbSrcTgtBean.setNextIgnoreWarning(true);
			}
			else if (event.equals("handleTgtSelPopup"))
			{
				// Before the target popup opens, check_ipv6 is set from the source version. For
				// example "10.2.0.4.0" gives "true" and "11.2.0.1.0" gives "false".
				SidbSrcTgtSelBean srcTgtSelBean = (SidbSrcTgtSelBean) getPageDataBean(request, "sidb_src_tgt_sel_page_bean");
				if (srcTgtSelBean.getSrcSelParamBean() != null &&
				    srcTgtSelBean.getSrcSelParamBean().getSrcSelOutputParam() != null ){
					SrcSelOutput srcSelOutput = srcTgtSelBean.getSrcSelParamBean().getSrcSelOutputParam();
					request.setAttribute("check_ipv6", needIPv6Check(fetchSrcVersion(srcSelOutput)));
				}

			}
		}
		return super.handleEvent(pageInfo);
	}

	/**
	 * Returns the string "true" only for a non-empty version older than 11.2; an empty version
	 * gives "false".
	 */
	private String needIPv6Check(String componentVersion)
	{

		if ((componentVersion == null) || (componentVersion.equals("")))
			return Boolean.valueOf(false).toString();
		else
			return Boolean.valueOf(!is112Later(componentVersion)).toString();
	}

	/**
	 * Compares the first two dot-separated fields as integers. For example "11.2.0.1.0" gives 11
	 * and 2, so true; "12" gives 12 and 0, so true; "10.2.0.5.0" gives false. A non-numeric field
	 * makes Integer.valueOf throw NumberFormatException.
	 */
	private boolean is112Later(String componentVersion)
	{
		boolean is_11_2_or_later = false;

		if (componentVersion == null)
		{
			return true;
		}
		String firstVersion = "";
		String remainderString = "";
		String secondVersion = "";

		int index = componentVersion.indexOf(".");

		if (index == -1)
		{
			firstVersion = componentVersion;
			secondVersion = "0"; // No second version supplied
		}
		else
		{
			firstVersion = componentVersion.substring(0, index);
			remainderString = componentVersion.substring(index + 1);
			index = remainderString.indexOf(".");
			if (index == -1)
			{
				secondVersion = remainderString;
			}
			else
			{
				secondVersion = remainderString.substring(0, index);
			}
		}

		int mainVersion = Integer.valueOf(firstVersion).intValue();
		int nextVersion = Integer.valueOf(secondVersion).intValue();

		if ((mainVersion > 11) || ((mainVersion == 11) && (nextVersion >= 2)))
		{
			is_11_2_or_later = true;
		}
		return is_11_2_or_later;
	}

	/**
	 * A group name is updated only when its parameter is present in the request, so a form without
	 * the fields keeps the stored names. Present values are trimmed, so " dba " becomes "dba".
	 */
	private void setOsGroupDetails(HttpServletRequest request, SidbSrcTgtSelBean sidbSrcTgtBean)
	{   String value =  ProvCommonUtil.NVL(request.getParameter("DBA_GROUP"));
		if(request.getParameterMap().containsKey("DBA_GROUP"))
		{		
			sidbSrcTgtBean.setOsdbaGroupName(value.trim());
		}
		 value =  ProvCommonUtil.NVL(request.getParameter("OPER_GROUP"));
		if(request.getParameterMap().containsKey("OPER_GROUP"))
		{		
			sidbSrcTgtBean.setOsoperGroupName(value.trim());
		}
	}

	/**
	 * Configures the source selection segment once, when its parameter bean is first created. The
	 * settings cover the "goto" validation event, the component and installed home popups, the
	 * return URL to this page and the version flags.
	 */
	private void setSourceSegmentDetails(HttpServletRequest request, SrcSelParam srcSelParam)
	{
		SidbBasePageBean baseBean = getSidbBaseBean(request);

		SidbSrcTgtSelBean srctgtSelBean = (SidbSrcTgtSelBean) getPageDataBean(request, "sidb_src_tgt_sel_page_bean");

		SrcSelInput srcSelInput = srcSelParam.getSrcSelInputParam();
		srcSelInput.setRelativeUrl(true);
		srcSelInput.setPrefix("sidb");
		List validationEvents = new ArrayList(Arrays.asList(new String[] { "goto" }));
		srcSelInput.setValidationEvents(validationEvents);
		srcSelInput.setComponentSelectionFilter(prepareSelCompFilter(request));
		srcSelInput.setReturnUrl("sidb/sidbSrcTgtSel");
		srcSelInput.setExistingHomeText(ProvCommonUtil.getResourceString(request, SidbProvisioningRB.class, "SIDB_SRC_SEL_INST_HOME_OPT_TXT"));
		srcSelInput.setDPVerLessThan10205(baseBean.isDpVerLessThan10205());
		// The flag is true when the page bean's version is empty or exactly "10.2.0.5.0", the same
		// cases in which group details are skipped elsewhere.
		srcSelInput.setDPVerLessThan111(ProvCommonUtil.isNullOrEmpty(srctgtSelBean.getDpVersion())
		        || ( !ProvCommonUtil.isNullOrEmpty(srctgtSelBean.getDpVersion())&& srctgtSelBean.getDpVersion().equals("10.2.0.5.0")));
		srcSelInput.setProcedure(baseBean.getProcedure());
		if (baseBean.isInContext())
		{
			srcSelInput.setInCtxtMap(baseBean.getIntvwCtxtMap());
		}
		srcSelInput.setInstalledHomeDetails(prepareInstalledHomeDetails(request));
		
		SrcSelOutput srcSelOutput = srcSelParam.getSrcSelOutputParam();
		
		// Prefills the installed home exclusion pattern for the "oracle.server" product;
		// saveSrcDetails later copies it into FILE_EXCLUDE_PATTERN_RAC.
		srcSelOutput.getInstalledHomeDetails().setFilesToExclude(ProvCommonUtil.getExcludePattern("oracle.server"));
		

	}

	/**
	 * Sets up the installed home picker. The search is limited to DB_HOME_TYPE homes, the page
	 * bean acts as the validator, and the picker returns to this page.
	 */
	private oracle.sysman.pp.common.ui.insthomeselector.api.InstalledHomeDetails prepareInstalledHomeDetails(HttpServletRequest request)
	{
		oracle.sysman.pp.common.ui.insthomeselector.api.InstalledHomeDetails installedHomeDetails = new InstalledHomeDetailsImpl();

		InstHomeSrchFilter instHomeSrchFilter = new InstHomeSrchFilter();
		instHomeSrchFilter.setHomeType("DB_HOME_TYPE");
		installedHomeDetails.getInstalledHomeInput().setInstHomeSrchCriteria(instHomeSrchFilter);

		SidbSrcTgtSelBean tgtSelBean = (SidbSrcTgtSelBean) getPageDataBean(request, "sidb_src_tgt_sel_page_bean");
		installedHomeDetails.getInstalledHomeInput().setValidator(tgtSelBean);
		installedHomeDetails.getInstalledHomeInput().setHeader(
		        ProvCommonUtil.getResourceString(request, SidbProvisioningRB.class, "SIDB_INST_HOMESEL_HDR_TXT"));
		installedHomeDetails.getInstalledHomeInput().setTipText(
		        ProvCommonUtil.getResourceString(request, SidbProvisioningRB.class, "SIDB_INST_HOMESEL_TIP_TEXT"));
		installedHomeDetails.setReturnURL("sidb/sidbSrcTgtSel");

		return installedHomeDetails;
	}

	private ComponentTableBean prepareSelCompFilter(HttpServletRequest request)
	{

		ComponentTableBean cmpBean = new ComponentTableBean(request);
		ArrayList list = new ArrayList();
		list.add(ProvCommonUtil.getResourceString(request, SidbProvisioningRB.class, "SIDB_SRC_SEL_COMP_GENERIC_COMP"));
		list.add(ProvCommonUtil.getResourceString(request, SidbProvisioningRB.class, "SIDB_SRC_SEL_COMP_DB_COMP"));

		cmpBean.setCallBackEvent("returnFromCompSelect");
		cmpBean.setReturnURL("sidb/sidbSrcTgtSel");
		cmpBean.setHeader(ProvCommonUtil.getResourceString(request, SidbProvisioningRB.class, "SIDB_SRC_SEL_COMP_SEL_POUP_HDR"));
		cmpBean.setAuthorSrchCriteriaRender(false);
		cmpBean.setProductNameSrchCriteriaRender(false);
		cmpBean.setMaturitySrchCriteriaRender(false);
		cmpBean.setVendorColumn(true);
		cmpBean.setRevisionDisabled(true);
		cmpBean.setAllProductsType(true);

		cmpBean.setShiphomeCompName("Oracle Database shiphome");
		cmpBean.setComponentMaturityColumn(false);
		cmpBean.setComponentProductNameColumn(false);
		cmpBean.setComponentTypeColumn(false);
		cmpBean.setProductInterlNameProperty("oracle.server");
		cmpBean.setRevision("LATEST_MATCHING");

		cmpBean.setDisplayTipText("false");
		cmpBean.setDisableVersionCheck(true);
		cmpBean.setComponentBaseVersion("10.2.0.1");

		cmpBean.setSubtypeIncludeList(list);
		cmpBean.setSubTypeChoice(AnyType.getAny().getKey().toString());
		cmpBean.setStatusToReady();
		cmpBean.setStatusDisabled(true);
		cmpBean.setTableID("sidb_sel_comp_table");

		return cmpBean;
	}

	/**
	 * Creates the three segment contexts in a fixed order: schedule, source, target. Their types
	 * and names must match the lookups in saveUserInputs and getScheduleSegmentBean.
	 */
	protected PageSegmentContext[] instantiatePageSegmentContexts(String segmentType, HttpServletRequest request, HttpServletResponse response)
	{

		SidbSrcTgtSelBean sidbSrcTgtBean = (SidbSrcTgtSelBean) getPageDataBean(request, "sidb_src_tgt_sel_page_bean");

		PageSegmentContext[] psCtxAll = new PageSegmentContext[3];

		if (sidbSrcTgtBean == null)
		{
			sidbSrcTgtBean = new SidbSrcTgtSelBean(request);
			request.setAttribute("sidb_src_tgt_sel_page_bean", sidbSrcTgtBean);
			HttpSession session = request.getSession();
			session.setAttribute("sidb_src_tgt_sel_page_bean", sidbSrcTgtBean);
		}

		PageSegmentContext psCtxSch = new PageSegmentContext(request, response, "PAGE_SEGMENT_TYPE_PROV_SCHEDULE", null);
		psCtxAll[0] = psCtxSch;

		PageSegmentContext psCtxSrcSel = new PageSegmentContext(request, response, "SRC_SEL_PS_TYPE", "sidb_src_psc");
		psCtxAll[1] = psCtxSrcSel;
		
		PageSegmentContext psCtxTgtSel = new PageSegmentContext(request, response, "TGT_SEL_PS_TYPE", "sidb_tgtsel_psc");
		psCtxAll[2] = psCtxTgtSel;
		
		
		// The source parameter bean must exist before the target one, because the target filter
		// reads the source output and the target input keeps a reference to the source parameter
		// bean.
		SrcSelParam srcSelParamBean = sidbSrcTgtBean.getSrcSelParamBean();
		if (srcSelParamBean == null)
		{
			srcSelParamBean = ProvCommonManager.getInstance().getSrcSelParam();
			sidbSrcTgtBean.setSrcSelParamBean(srcSelParamBean);
			setSourceSegmentDetails(request, srcSelParamBean);
		}
        
		TargetSelParam tgtSelParamBean = sidbSrcTgtBean.getTgtSelParamBean();
		if(tgtSelParamBean == null){
			tgtSelParamBean = ProvCommonManager.getInstance().getTargetSelParam(request);
			setTargetSelectionSegDetails(request,sidbSrcTgtBean,tgtSelParamBean);
			sidbSrcTgtBean.setTgtSelParamBean(tgtSelParamBean);
		}	
		// The source input is relinked to the target parameter bean on every call, including when
		// both beans were reused from the session.
		sidbSrcTgtBean.getSrcSelParamBean().getSrcSelInputParam().setTargetSelParam(sidbSrcTgtBean.getTgtSelParamBean());
		
		psCtxSrcSel.setPageSegmentBean(srcSelParamBean);
		psCtxTgtSel.setPageSegmentBean(tgtSelParamBean);

	
		return psCtxAll;
	}
	
     /**
      * Expects the page bean's source parameter bean to be set already;
      * instantiatePageSegmentContexts makes sure of this by building the source bean first.
      */
     private void setTargetSelectionSegDetails(HttpServletRequest request,SidbSrcTgtSelBean sidbSrcTgtSelBean,TargetSelParam tgtSelParam){
    	
    	 SidbBasePageBean baseBean = getSidbBaseBean(request);
    	 
    	 TargetSelInput tgtSelInput = tgtSelParam.getTargetSelInput();
    	 
    	 tgtSelInput.setTargetSelectorPopupFilter(prepareTgtSelFilter(request,sidbSrcTgtSelBean.getSrcSelParamBean().getSrcSelOutputParam()));
    	 tgtSelInput.setTargetSelectorDefaults(prepareTgtSelDefaultValues());
    	 tgtSelInput.setRelativeUrl(true);
    	 List validationEvents = new ArrayList(Arrays.asList(new String[]{"goto"}));
    	 tgtSelInput.setValidationEvents(validationEvents);
    	 tgtSelInput.setCallingPageUrl("sidb/sidbSrcTgtSel");
    	 tgtSelInput.setInContextMap(baseBean.getIntvwCtxtMap());
    	 tgtSelInput.setProcedure(baseBean.getProcedure());
    	 tgtSelInput.setSourceSelectionInputParam(sidbSrcTgtSelBean.getSrcSelParamBean());
    	 tgtSelInput.setDPVerLessThan10205(baseBean.isDpVerLessThan10205());
     }
     
     /**
      * Builds the target host popup filter from the procedure's platform and vendor headers,
      * limited to host targets with multiple selection. The platform preselected is the source's
      * platform, or sidbDefaultPlatform when none resolves. On SQLException it logs and returns
      * null, which prepareData checks for before using the wrapper.
      */
     private TargetUIWrapper prepareTgtSelFilter(HttpServletRequest request,SrcSelOutput srcSelOutput){
    	 
    	 String certifiedPlatforms = "";
    	 String unsupportedPlatforms = "";
    	 String certifiedVendorVersions = "";
    	 String unsupportedVendorsVersions = "";
    	 String strAgentVersion = "";
    	 
    	 Connection conn = null;
    	 TargetUIWrapper tgtUIWrapper = null;
 		 String defaultPlatform = "";
 		 SidbBasePageBean basebean = (SidbBasePageBean)request.getSession().getAttribute("sidb_base_page_bean");
 		 Procedure sidbProcedure = null;

    	 try
         {
    		 conn = ProvCommonUtil.getConnection(request);
    		 sidbProcedure = basebean.getProcedure();
  		    
    		 certifiedPlatforms = sidbProcedure.getHeader("sidbPlatforms");   		    
    		 unsupportedPlatforms = sidbProcedure.getHeader("sidbUnsupportedPlatforms");   		    
    		 certifiedVendorVersions = sidbProcedure.getHeader("sidbOSVendors");   		    
    		 unsupportedVendorsVersions = sidbProcedure.getHeader("sidbUnsupportedVersions");   		    
    		 defaultPlatform = sidbProcedure.getHeader("sidbDefaultPlatform");
   		 
    		 tgtUIWrapper = new TargetUIWrapper(request, conn, 5, certifiedPlatforms, unsupportedPlatforms,certifiedVendorVersions, unsupportedVendorsVersions, strAgentVersion );
    		 tgtUIWrapper.setTargetHeader(ProvCommonUtil.getResourceString(request, SidbProvisioningRB.class, "SIDB_TGT_SEL_POUP_HDR"));
             tgtUIWrapper.setSrchPageReturnURL(request,"sidb/sidbSrcTgtSel");
             tgtUIWrapper.setTypeSelVal("host");
             
             // The source platform is resolved from whichever source option is currently selected
             // in the source output.
             String srcPlatformId= SourceSelectionUtil.getSourcePlatform(basebean.getProcedure(), srcSelOutput.getSoftwareLibraryDetails().getCmptData(),
      			   srcSelOutput.getSourceSelected(), srcSelOutput.getInstalledHomeDetails().getPlatform(), srcSelOutput.getStageLocationDetails().getPlatform(),"sidb");
      	 
             if(!DbCommonUtil.isNullOrEmpty(srcPlatformId)){
              tgtUIWrapper.setPlatformSelectedValue(srcPlatformId);
             }
             else
              tgtUIWrapper.setPlatformSelectedValue(defaultPlatform);
             
    		 tgtUIWrapper.setPlatformBasedSearch(true, false);
    		 tgtUIWrapper.setTypeBasedSearch(true, false);
    		 tgtUIWrapper.setTargetWithClusterQuery(false);
    		 tgtUIWrapper.setShowWarningMessage(false);
    		 tgtUIWrapper.setTableNameAndID("sidbTgtTableId");
    		 tgtUIWrapper.setOnHostNameBasedSearch(false, false);
    		 tgtUIWrapper.setViewOnlyModeOfPageBean(false);
    		 tgtUIWrapper.setTableSelType("multipleSel");
    		 
         }
         catch (SQLException e)
         {
             LOGGER.debug("Exception occured while accessing the repository."+e.getMessage());
             LOGGER.error(e);
         }
    		
    	 return tgtUIWrapper;
     }
     
     /**
      * Fixed Unix defaults used until a source is chosen; prepareData replaces them with defaults
      * derived from that source.
      */
     private TargetSelDefaultValues prepareTgtSelDefaultValues(){
    	 
    	 TargetSelDefaultValues tgtSelDefValues = new TargetSelDefaultValues();
    	 tgtSelDefValues.setOracleBaseDefault("/u01/app/oracle/product/10.2.0/dbhome");
    	 tgtSelDefValues.setOracleHomeDefault("/u01/app/oracle/product/10.2.0/dbhome/sidb");
    	 tgtSelDefValues.setWorkDirDefault("/tmp/sidb");
    	 
    	 return tgtSelDefValues;
     }


	/**
	 * Looks up the schedule context by type with a null name, the same pair used to create it in
	 * instantiatePageSegmentContexts.
	 */
	public ProvCommonScheduleSegBean getScheduleSegmentBean(PageInfo pageInfo)
	{
		System.out.println("SidbSrcTgtSelController.getScheduleSegmentBean :  Method Entry");
		ProvCommonScheduleSegBean schSegBean = null;
		PageSegmentContext psc = null;

		psc = getPageSegmentContext(pageInfo.getServletRequest(), "PAGE_SEGMENT_TYPE_PROV_SCHEDULE", null);

		schSegBean = (ProvCommonScheduleSegBean) psc.getPageSegmentBean();

		System.out.println("SidbSrcTgtSelController.getScheduleSegmentBean :  Method Exit");
		return schSegBean;
	}

	/**
	 * Entry point for the page. The procedure GUID comes from the in-context parameters or the
	 * "proc_guid" request parameter. With a GUID, old page data is cleared and a new base bean is
	 * built; without one, the beans already in the session are reused. An invalid procedure or a
	 * repository error redirects to the return URL; otherwise the method returns null after
	 * republishing both beans.
	 */
	@Override
	protected PageForward intializePage(HttpServletRequest request, ServletContext context)
	{
		HttpSession session = request.getSession();
		SidbBasePageBean baseBean = null;
		Connection conn = null;
		SidbSrcTgtSelBean srcTgtSelBean = null;
		String procGUID = null;
		boolean isInCtxt = ProvCommonInCtxtUtil.isInContext(request);
		Map inCtxtMap = null; 
		if (isInCtxt)
		{
			inCtxtMap = ProvCommonInCtxtUtil.getInContextParameter(request);
			procGUID = ProvCommonInCtxtUtil.getProcedureGuid(inCtxtMap);
			ProvCommonInCtxtUtil.clearInCtxtKeyFromSession(request);
		}
		else
		{
			procGUID = request.getParameter("proc_guid");
		}
	
		String returnUrl = ProvCommonUtil.getReturnURL(request, context);
		// The return URL is read once and then removed from the session, so it is captured when
		// the page is entered.
		ProvCommonUtil.clearReturnUrlKeyFromSession(request);
		if (procGUID != null)
		{
			// clearData runs before the new beans are built, so a page bean from an earlier run is
			// not picked up by getPageDataBean below.
			clearData(request);
			try
			{
				baseBean = new SidbBasePageBean(procGUID);
				
				if(baseBean.getProcedure() == null){
					LOGGER.error("SIDB.initializePage: procedure is not valid, return to PAF");
					return (ProvCommonUtil.redirectPage(request,returnUrl)) ;
				}
				
				setToRequestAndSession(request, "sidb_base_page_bean", baseBean);
				// The procedure object is stored in both the request and the session under
				// PROC_OBJECT.
				request.setAttribute("PROC_OBJECT", baseBean.getProcedure());
				session.setAttribute("PROC_OBJECT", baseBean.getProcedure());

				srcTgtSelBean = (SidbSrcTgtSelBean) getPageDataBean(request, "sidb_src_tgt_sel_page_bean");
				if (srcTgtSelBean == null)
				{
					srcTgtSelBean = new SidbSrcTgtSelBean(request);
					setToRequestAndSession(request, "sidb_src_tgt_sel_page_bean", srcTgtSelBean);
				}

				baseBean.setInContext(isInCtxt);
				baseBean.setIntvwCtxtMap(inCtxtMap);
				
				if(isInCtxt){
					// In-context launches hide the create-database option.
					srcTgtSelBean.setRenderCreateDb("false");
					
					conn = ProvCommonUtil.getConnection(request);
					
					JDBCUtil.close(conn);
				}
				
				baseBean.setReturnURL(returnUrl);
			}
			catch (SQLException sqle)
			{
				LOGGER.debug("sidb.intializePage: Exception occured while accessing the repository."+sqle.getMessage());
		    	LOGGER.error(sqle);
				return (ProvCommonUtil.redirectPage(request,returnUrl)) ;
			}
		}
		baseBean = getSidbBaseBean(request);
		setToRequestAndSession(request, "sidb_base_page_bean", baseBean);
		srcTgtSelBean = (SidbSrcTgtSelBean) getPageDataBean(request, "sidb_src_tgt_sel_page_bean");
		setToRequestAndSession(request, "sidb_src_tgt_sel_page_bean", srcTgtSelBean);
		return null;

	}	
	
	/**
	 * Turns the schedule segment's parallel TITLE_LIST and MSG_LIST attributes into page errors,
	 * one per message, with each paired with the title at the same index. The result is valid when
	 * either list is missing or empty, or when the context is not a schedule segment.
	 */
	private boolean validateScheduleRegion(HttpServletRequest request, PageSegmentContext psc, Vector messageList)
	{
		List titleList = new ArrayList();
		List msgList = new ArrayList();
		String hdr = "";
		boolean isValid = true;
		if (psc != null && psc.getPageSegmentType().equals("PAGE_SEGMENT_TYPE_PROV_SCHEDULE"))
		{
			titleList = (List) psc.getAttribute("TITLE_LIST");
			msgList = (List) psc.getAttribute("MSG_LIST");
			hdr = PAUtil.getResourceString(request, ProvCommonRB.class, "SCH_SEG_HEADER");
			if (titleList != null && !titleList.isEmpty() && msgList != null && !msgList.isEmpty())
			{
				for (int i = 0; i < msgList.size(); i++)
				{
					isValid = false;
					DbCommonUtil.addEmptyErrMsgToList(request, messageList, (String) titleList.get(i), (String) msgList.get(i), new String[]{
					        hdr}, "schSegHideShowHeader", SourceSelectionRB.class);
				}
			}
		}
		return isValid;
	}	
	/**
	 * Adds an error entry whose text and long description are sidb resource strings and whose
	 * destination anchor is "#" + fieldId. It also sets the named request attributes, so that
	 * field shows the message inline, typed as "error".
	 */
	private void addErrorMessage(HttpServletRequest request, Vector errList, String errMsg, String txtHdr, String fieldId,
			String fieldErrMsg,String fieldErrMsgType)
	{
		Map errorMap = new HashMap();
		errorMap.put("text", SidbUtil.getSidbResourceString(request, txtHdr));
		String errMsgVal = SidbUtil.getSidbResourceString(request, errMsg);
		errorMap.put("longDesc", errMsgVal);
		errorMap.put("dest", "#" + fieldId);
		request.setAttribute(fieldErrMsg,errMsgVal);
		request.setAttribute(fieldErrMsgType,"error");
		
		errList.add(errorMap);
	}

	/**
	 * Checks each group independently, so both fields can report errors in one pass. An empty name
	 * gives a "missing" error, and a name that fails isValidInput or contains a space gives an
	 * "invalid" error; for example "my dba" is invalid.
	 */
	private boolean validateGroupDetails(HttpServletRequest request, SidbSrcTgtSelBean srcTgtSelBean, Vector errList)
	{
		boolean retval = true;
		String osdba_group =srcTgtSelBean.getOsdbaGroupName();
		String osoper_group =srcTgtSelBean.getOsoperGroupName();
		if(ProvCommonUtil.isNullOrEmpty(osdba_group)){
				addErrorMessage(request, errList, "SIDB_OSDBA_GROUP_ERR_MSG", "SIDB_OSGROUPS_DETAILS_HDR",
					"dbagroupdetails","dbaGroupErrMsg","dbaGroupErrMsgType");
			retval = false;
		}else{
			if(!(ProvCommonUtil.isValidInput(osdba_group)) || osdba_group.indexOf(" ")!= -1 ){
				addErrorMessage(request, errList, "SIDB_OSDBA_GROUP_INVALID_ERR_MSG", "SIDB_OSGROUPS_DETAILS_HDR",
						"dbagroupdetails","dbaGroupErrMsg","dbaGroupErrMsgType");
				retval = false;
			}
		}
		
		
		if(ProvCommonUtil.isNullOrEmpty(osoper_group)){
			addErrorMessage(request, errList, "SIDB_OSOPER_GROUP_ERR_MSG", "SIDB_OSGROUPS_DETAILS_HDR",
					"opergroupdetails","operGroupErrMsg","operGroupErrMsgType");
			retval = false;
		}else{
			if(!(ProvCommonUtil.isValidInput(osoper_group)) ||  osoper_group.indexOf(" ")!= -1){
				addErrorMessage(request, errList, "SIDB_OSOPER_GROUP_INVALID_ERR_MSG", "SIDB_OSGROUPS_DETAILS_HDR",
						"opergroupdetails","operGroupErrMsg","operGroupErrMsgType");
				retval = false;
			}
		}
		return retval;
	}
	
	/**
	 * Requires the selected hosts to agree on SIHA presence. The SIHA host list is read from the
	 * repository, and any failure leaves the list empty. The connection is closed before the host
	 * loop.
	 */
	private boolean validateSihaPresence(HttpServletRequest request, SidbSrcTgtSelBean srcTgtSelBean, Vector errList)
	{
		boolean retval = true;
		Connection conn = ProvCommonUtil.getConnection(request);
		TargetSelOutput tgtSelOutput = srcTgtSelBean.getTgtSelParamBean().getTargetSelOutput();
		String hostNotHavingSIHA="";
		int noSiha_host=0;
		//Check For Single Instance High Availability.
		List sihahostList = new ArrayList();
		DbCommonDAO sihacheck = new DbCommonDAO();
		try{
			 sihahostList = sihacheck.getSihaTargetHosts(conn);
		}catch(Exception e){
			
		}
		JDBCUtil.close(conn);
		
		List arlDataList = tgtSelOutput.getTargetSelDetails().getTgtDataList();
		TargetDataBean bean = null;
		for (int i = 0; i < arlDataList.size(); i++) {
			bean = (TargetDataBean) arlDataList.get(i);
  			
			// For example, with hosts h1, h2 and h3 where only h1 has SIHA, two of the three lack
			// it, so an error names "h2,h3". When all three lack it, or none does, no error is
			// reported.
			if (!sihahostList.contains(bean.getHostName())) {
				hostNotHavingSIHA=hostNotHavingSIHA+bean.getHostName()+",";
				noSiha_host++;
				}
			}
			// Error only when some, but not all, of the selected hosts lack SIHA
			if(noSiha_host==arlDataList.size() || ProvCommonUtil.isNullOrEmpty(hostNotHavingSIHA)){
		
				}else{
			 	// Removes the trailing comma left by the loop before the host names are formatted
			 	// into the message.
			 	hostNotHavingSIHA=hostNotHavingSIHA.substring(0, hostNotHavingSIHA.length()-1);
               	Map errorMap = new HashMap();
                errorMap.put("text", SidbUtil.getSidbResourceString(request, "SIDB_SIMILAR_CONFIG_DETAILS_HDR"));
                errorMap.put("longDesc", MessageFormat.format(SidbUtil.getSidbResourceString(request, "SIHA_NOT_PRESENT_ERR_MSG"),hostNotHavingSIHA));
                // Concatenating null gives the literal anchor "#null", so this message is not tied
                // to any page field.
                errorMap.put("dest", "#" + null);
                errList.add(errorMap);
				retval = false;
			}
		
		return retval;
	}
}
