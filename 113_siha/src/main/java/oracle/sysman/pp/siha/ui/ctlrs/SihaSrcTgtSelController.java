/*
 * Drives a page where the user picks a software source and a set of target hosts, and enters OS
 * group names, an optional listener port and a schedule. intializePage builds a fresh base bean
 * from a procedure GUID. instantiatePageSegmentContexts then sets up three segments (schedule,
 * source selection, target selection) and configures their parameter beans on first use.
 * handleEvent copies form fields into the page bean before delegating to the parent handler.
 * saveUserInputs merges segment errors, validates the fields and, if they pass, runs compatibility
 * checks that raise ignorable warnings. Only a fully passing submission is written into the
 * procedure's RuntimeData; every step shares the page bean stored under
 * "siha_src_tgt_sel_page_bean" in request and session.
 */
package oracle.sysman.pp.siha.ui.ctlrs;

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
import oracle.sysman.pp.siha.ui.beans.SihaBasePageBean;
import oracle.sysman.pp.siha.ui.beans.SihaSrcTgtSelBean;
import oracle.sysman.pp.siha.ui.rb.SihaProvisioningRB;
import oracle.sysman.pp.siha.util.SihaUtil;

import org.apache.log4j.Category;

/**
 * The SihaSrcTgtSelController for source and target selection page of SIHA flow.
 *
 */
public class SihaSrcTgtSelController extends SihaBasePageHandler
{
	//the LOGGER object
	public static final Category LOGGER = Category.getInstance(SihaSrcTgtSelController.class);

	/**
	 * Publishes the starter ASM checkbox state and the tip texts for the working directory,
	 * excluded files and version fields as request attributes for the page to render.
	 */
	@Override
	protected void initializeDisplay(HttpServletRequest request)
	{
		// The page bean can be absent on a first display, so the starter ASM attribute is set only
		// when the bean exists; the tip texts are set regardless.
		SihaSrcTgtSelBean srcTgtSelBean = (SihaSrcTgtSelBean)getPageDataBean(request, "siha_src_tgt_sel_page_bean");
		if( srcTgtSelBean != null)
		{
			request.setAttribute("starterAsmType", srcTgtSelBean.getStarterAsmSelVal());
		}
		String workdirTipTxt = ProvCommonUtil.getResourceString(request, SihaProvisioningRB.class,"SIHA_INSTR_WORKINGDIR");
		request.setAttribute("workdirTipTxt", workdirTipTxt);

		String filesToExclTipTxt = ProvCommonUtil.getResourceString(request, SihaProvisioningRB.class,"SIHA_INSTR_FILESTOEXCLUDE_TIP");
		request.setAttribute("filesToExclTipTxt", filesToExclTipTxt);

		String versionTipTxt = ProvCommonUtil.getResourceString(request, SihaProvisioningRB.class,"SIHA_VERSION_TIP");
		request.setAttribute("versionTipTxt", versionTipTxt);
	}

	/**
	 * Builds the page header, prefixing the translated procedure name when a base bean exists, so
	 * a procedure named N gives "N: " followed by the header text.
	 */
	@Override
	protected void initializeHeader(HttpServletRequest request)
	{
		String header = ProvCommonUtil.getResourceString(request, SihaProvisioningRB.class,"SIHA_SRC_TGT_SEL_PAGE_HDR");
		SihaBasePageBean bean = getSihaBaseBean(request);
		if(bean != null){
			String name = SihaUtil.translate(request, SihaProvisioningRB.class.getName(), bean.getProcedure().getName());
			header = name + ": "+header;
		}
		request.setAttribute("header", header);

		String message = ProvCommonUtil.getResourceString(request, SihaProvisioningRB.class, "SIHADP_DESC");
		request.setAttribute("introTxt", message);

		//show help link at top of page
		request.setAttribute("showProcHelp", "true");
		if(bean != null){
			// The help link comes from the procedure's "procHelpset" header, so it is only set
			// when a base bean, and with it a procedure, is available.
			request.setAttribute("procHelpTopicLink", PAUtil.getHelpTopicLink(bean.getProcedure().getHeader("procHelpset")));
		}
	}

	@Override
	protected void initializeHelpTopicLink(HttpServletRequest request){
		setHelpTopic(request, "paf_cs_sidb_gi_cnt");
	}

	/**
	 * Validates the page and, only when everything passes, saves it into RuntimeData. Errors and
	 * warnings go into two separate vectors. Any error or warning makes the method return false,
	 * so the user stays on the page; warnings also make the page render an ignore button.
	 */
	@Override
	protected boolean saveUserInputs(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		SihaSrcTgtSelBean srcTgtSelBean = (SihaSrcTgtSelBean)getPageDataBean(request, "siha_src_tgt_sel_page_bean");
		SihaBasePageBean bean = getSihaBaseBean(request);
		RuntimeData rd = bean.getRuntimeData();
		Vector errorMap = new Vector();
		Vector warningMap = new Vector();

		boolean retval = true;
		PageSegmentContext psSrcSelCtx = getPageSegmentContext(request, "SRC_SEL_PS_TYPE", "siha_src_psc");
		// The source and target segments leave their own validation results in their contexts
		// under these attribute keys; this page only merges them into its own error list.
		Vector srcSelErrMap = (Vector) psSrcSelCtx.getAttribute("srcSelErrMapKey");
		if(srcSelErrMap != null && !srcSelErrMap.isEmpty()){
			retval = false;
			errorMap.addAll(srcSelErrMap);
		}

		PageSegmentContext psTgtSelCtx = getPageSegmentContext(request, "TGT_SEL_PS_TYPE", "siha_tgtsel_psc");
		Vector tgtSelErrMap = (Vector)psTgtSelCtx.getAttribute("tgtSelErrMsgKey");
		if(tgtSelErrMap != null && !tgtSelErrMap.isEmpty())
		{
			retval = false;
			errorMap.addAll(tgtSelErrMap);
		}
		// Target-selection warnings are looked at only when neither segment reported an error, so
		// errors are always shown first and warnings wait for a later submit.
		if(retval)
		{
			Vector tgtSelWarnMap = (Vector)psTgtSelCtx.getAttribute("tgtSelWarnMsgKey");
			if(tgtSelWarnMap != null && !tgtSelWarnMap.isEmpty())
			{
				warningMap.addAll(tgtSelWarnMap);
				retval = false;
			}
		}
		// The group, port and schedule validations run even when segment errors were already
		// found, so all field errors can be reported in one pass.
		if(!validateGroupDetails(request, srcTgtSelBean, errorMap)){
			retval = false;
		}

		if(!validateListenerPort(request, srcTgtSelBean, errorMap)){
			retval = false;
		}
		PageSegmentContext pscSch = getPageSegmentContext(request, "PAGE_SEGMENT_TYPE_PROV_SCHEDULE", null);
		// The schedule segment bean is copied onto the page bean before validation, so the user's
		// schedule input is kept whether or not the validation passes.
		srcTgtSelBean.setSchSegBean(getScheduleSegmentBean(pageInfo));
		if(!validateScheduleRegion(request, pscSch, errorMap)){
			retval = false;
		}

		// Only errors go to the error region; when the failure was caused by warnings alone, the
		// error vector is empty and nothing is set here.
		if(!retval && !errorMap.isEmpty()){
			setErrorMessageList(request, "ERROR", "ERROR_MSG", errorMap);
		}

		// The three compatibility checks run only when nothing failed so far, which also
		// guarantees the group names are non-empty before checkGroupsCompatibility compares them.
		// Each check runs independently, so their warnings add up in one list. Each of the two
		// checks defined in this class returns true without checking when the ignore-warning flag
		// is set.
		if(retval)
		{
			if(!checkSihaCompatibility(request, srcTgtSelBean, warningMap, true))
			{
				retval = false;
			}
			if(!checkVersionCompatibility(request, srcTgtSelBean, warningMap, true))
			{
				retval = false;
			}
			if(!checkGroupsCompatibility(request, srcTgtSelBean, warningMap, true))
			{
				retval = false;
			}
		}
		// Rendering the ignore button lets the user resubmit with the "ignorewarning" event, which
		// handleEvent turns into the flag that makes those two checks pass on the next save.
		if( !warningMap.isEmpty())
		{
			request.setAttribute("ignorebtnRendered", "true");
			setWarningMessageLists(request, "warning", "WARN", null, false, warningMap);
		}
		// RuntimeData is written only on a fully passing submit, so a failed page never leaves
		// partly saved source or target values behind.
		if(retval)
		{
			saveSrcDetails(request, rd, srcTgtSelBean);
			saveTargetDetails(request, rd, srcTgtSelBean);
			saveOsGroupDetails(request, rd, srcTgtSelBean);
			saveListenerDetails(request, rd, srcTgtSelBean);
		}
		return retval;
	}

	/**
	 * Only non-empty group names are written, so a blank field leaves any earlier value in
	 * RuntimeData unchanged.
	 */
	private void saveOsGroupDetails(HttpServletRequest request, RuntimeData rd, SihaSrcTgtSelBean srcTgtSelBean)
	{
		if(!ProvCommonUtil.isNullOrEmpty(srcTgtSelBean.getOsdbaGroupName())){
			rd.set("OSDBA_GROUP", srcTgtSelBean.getOsdbaGroupName());
		}
		if(!ProvCommonUtil.isNullOrEmpty(srcTgtSelBean.getOsoperGroupName())){
			rd.set("OSOPER_GROUP", srcTgtSelBean.getOsoperGroupName());
		}
		if(!ProvCommonUtil.isNullOrEmpty(srcTgtSelBean.getOsasmGroupName())){
			rd.set("OSASM_GROUP", srcTgtSelBean.getOsasmGroupName());
		}
	}

	/**
	 * Unlike the group names, a blank listener port is written as an empty string, so an earlier
	 * port value is cleared instead of being kept.
	 */
	private void saveListenerDetails(HttpServletRequest request, RuntimeData rd, SihaSrcTgtSelBean srcTgtSelBean)
	{
		if(!ProvCommonUtil.isNullOrEmpty(srcTgtSelBean.getListenerPort())){
			rd.set("LISTENER_PORT", srcTgtSelBean.getListenerPort());
		}
		else{
			rd.set("LISTENER_PORT", "");
		}
	}

	/**
	 * Maps the chosen source kind to RuntimeData. An installed home is always flagged as a clone
	 * and brings reference-host credentials and paths. A software library component is a clone
	 * unless its subtype is "SUB_Generic". A stage location records its binary type and file name.
	 * Platform and version are then saved for every kind.
	 */
	private void saveSrcDetails(HttpServletRequest request, RuntimeData rd, SihaSrcTgtSelBean srcTgtSelBean)
	{
		SrcSelOutput srcSelOutput = srcTgtSelBean.getSrcSelParamBean().getSrcSelOutputParam();
		SihaBasePageBean baseBean = getSihaBaseBean(request);
		if("srcInstHomeSel".equals(srcSelOutput.getSourceSelected()))
		{
			rd.set("IS_SIHA_CLONE", Boolean.TRUE);
			rd.set("SOURCE_TYPE", "INSTALLED_HOME");
			InstalledHomeDetails instHome = srcSelOutput.getInstalledHomeDetails();
			ProvCommonCredentialsDataBean provCredDataBean = null;
			ProvCommonCredentialsSegBean credBean = instHome.getProvHomeSegBean();
			// When preferred credentials are chosen, a data bean prefilled with the preferred user
			// and password is passed to getCreds; otherwise null is passed. Either way the
			// reference-host username and password are taken from the bean that getCreds returns.
			if(credBean.getPrefCredsSel().equals("true")){
				provCredDataBean = new ProvCommonCredentialsDataBean();
				provCredDataBean.setUsername(credBean.getPrefUserName());
				provCredDataBean.setPassword(credBean.getPrefPassword());
			}
			provCredDataBean = credBean.getCreds(provCredDataBean, null, null);
			rd.set("REF_HOST_NAME", instHome.getRefHostName());
			rd.set("REF_HOST_USERNAME", provCredDataBean.getUsername());
			rd.set("REF_HOST_PASSWORD", provCredDataBean.getPassword());
			rd.set("FILE_EXCLUDE_PATTERN", instHome.getFilesToExclude());
			rd.set("REF_WORK_DIR_LOC", instHome.getWorkingDirectory());
			rd.set("SOURCE_SIHA_HOME_LOC", instHome.getOracleHome());

		}
		else if("srcSelSftLibSel".equals(srcSelOutput.getSourceSelected()))
		{
			ComponentData data = srcSelOutput.getSoftwareLibraryDetails().getCmptData();
			rd.set("FILENAME", data.getFileName());
			rd.set("SIHA_COMPONENT", data.getComponentLocation());
			rd.set("SOURCE_TYPE", "SOFTWARE_LIBRARY");
			// For example, a component with subtype "SUB_Generic" is saved with IS_SIHA_CLONE
			// false, and any other subtype with true.
			if(!data.getSubtype().equals("SUB_Generic")){
				rd.set("IS_SIHA_CLONE",Boolean.TRUE);
			}
			else{
				rd.set("IS_SIHA_CLONE",Boolean.FALSE);
			}
		}
		else if("srcStageLocSel".equals(srcSelOutput.getSourceSelected())){
			// A stage location sets no IS_SIHA_CLONE value here. Its binary type becomes
			// "GOLD_IMAGE" only for the exact value "goldimage"; anything else, including null,
			// becomes "INSTALL_MEDIA".
			rd.set("SOURCE_TYPE", "STAGE_LOCATION");
			String stageLocBinaryType = "INSTALL_MEDIA";
			if("goldimage".equals(srcSelOutput.getStageLocationDetails().getBinaryType())){
				stageLocBinaryType = "GOLD_IMAGE";
			}
			rd.set("STAGE_LOCATION_BINARY_TYPE", stageLocBinaryType);
			rd.set("STAGE_LOCATION", srcSelOutput.getStageLocationDetails().getFileName());
		}
		// These two steps run after the branch for every source kind, including a selection that
		// matches none of the three values above.
		setPreReqDetails(request, srcSelOutput, rd, baseBean.getProcedure());
		rd.set("SIHA_PRODUCT_VERSION", fetchSrcVersion(srcSelOutput));
	}

	/**
	 * Stores the platform folder name for the source platform and derives NOT_WINDOWS from it. A
	 * name containing "win" in any letter case gives false; any other name, or a null one, gives
	 * true.
	 */
	private void setPreReqDetails(HttpServletRequest request, SrcSelOutput srcSelOutput, RuntimeData rd, Procedure procedure)
	{
		String srcPltform = SourceSelectionUtil.getPlatformFolderName(procedure, "siha", srcSelOutput.getPlatform());
		LOGGER.debug("Source platform value :" + srcPltform);
		rd.set("platform", srcPltform);
		if( (srcPltform != null) && (srcPltform.toLowerCase().indexOf("win") != -1) ){
			rd.set("NOT_WINDOWS", Boolean.FALSE);
		}
		else{
			rd.set("NOT_WINDOWS", Boolean.TRUE);
		}
	}

	/**
	 * One repository connection serves the preferred-credential lookups and is closed in the
	 * finally block. If a lookup throws SQLException, it is logged and the additional parameters
	 * and new stage location are not saved. saveUserInputs still returns true in that case,
	 * because the exception does not reach it.
	 */
	private void saveTargetDetails(HttpServletRequest request, RuntimeData rd, SihaSrcTgtSelBean sihaSrcTgtSelBean)
	{
		Connection conn = ProvCommonUtil.getConnection(request);
		TargetSelOutput tgtSelOutput = sihaSrcTgtSelBean.getTgtSelParamBean().getTargetSelOutput();
		savePathDetails(request, rd, tgtSelOutput);
		try {
			saveCredDetails(request, rd, tgtSelOutput, conn);
			TargetSelAdvParamDetails advParamDet = tgtSelOutput.getTargetSelAdvParamDetails();
			String additionalParameter = advParamDet.getAdditionalParameters();
			rd.set("ADDITIONAL_PARAM", ProvCommonUtil.NVL(additionalParameter));
			// The new stage location is saved only when the target segment reports its stage
			// checkbox as "on", in any letter case.
			if(!ProvCommonUtil.isNullOrEmpty(tgtSelOutput.getStageLocSelected()) && tgtSelOutput.getStageLocSelected().equalsIgnoreCase("on")){
				rd.set("NEW_STAGE_LOCATION", advParamDet.getStageLocation());
			}
		}catch(SQLException e){
			LOGGER.error(e.getMessage());
			LOGGER.error(e, e);
		}finally{
			JDBCUtil.close(conn);
		}
	}

	/**
	 * Saves the entered information to the PAF variables.
	 * @param request, the HTTP servlet request
	 * @param rd, the rd
	 * @param tgtSelOutput, object of TgtSelOutput
	 * @return true
	 */
	private boolean savePathDetails(HttpServletRequest request, RuntimeData rd, TargetSelOutput tgtSelOutput)
	{
		// Each list collects one value per target with a comma after it, and is passed through
		// DbCommonUtil.getTrimmedList before it is stored.
		String oraclebaselist   = "";
		String oraclehomelist   = "";
		String custhostNameList = "";
		String custHomeNameList = "";
		String hostNameList = "";
		String workdirlist = "";

		// The order of the target list is kept in every list, so the Nth entry of each list
		// belongs to the Nth host.
		List arlDataList = tgtSelOutput.getTargetSelDetails().getTgtDataList();
		boolean homeNameSelected = Boolean.valueOf(tgtSelOutput.getTargetSelDetails().getCustomHomeNameSelected()).booleanValue();
		boolean hostNameSelected = Boolean.valueOf(tgtSelOutput.getTargetSelDetails().getCustomHostNameSelected()).booleanValue();
		TargetDataBean bean = null;
		TargetDataBean firstTgt = null;
		TargetDataBean targetData = null;
		for(int i=0; i<arlDataList.size(); i++){
			bean = (TargetDataBean)arlDataList.get(i);
			if(firstTgt == null)
				firstTgt = bean;
			// With "PATH_DD_OPT_SAME", every host gets the first target's base, home and working
			// directory. For example, two hosts h1 and h2 where the first entered base b1 give a
			// host list "h1,h2," and a base list "b1,b1,". Any other option uses each target's own
			// paths.
			if(tgtSelOutput.getPathSelVal().equals("PATH_DD_OPT_SAME"))
			{
				targetData = firstTgt;
			}
			else
			{
				targetData = bean;
			}

			// Host names and custom names always come from the current target, even when the paths
			// come from the first target.
			hostNameList = hostNameList + bean.getHostName()+",";

			// Each flag comes from Boolean.valueOf, so only the text "true", in any letter case,
			// turns on the custom home or host name list.
			if(homeNameSelected)
				custHomeNameList = custHomeNameList + bean.getOracleHomeName()+",";

			if(hostNameSelected)
				custhostNameList = custhostNameList + bean.getCustomHostName()+",";

			oraclebaselist = oraclebaselist + targetData.getOracleBaseLoc()+",";
			oraclehomelist = oraclehomelist + targetData.getOracleHomeLoc()+",";
			workdirlist = workdirlist + targetData.getWorkingDir()+",";
		}

		// Saves the entered information to the PAF variables.

		//Target hosts
		rd.set("PUB_NODELIST_ALIAS_VALUE", DbCommonUtil.getTrimmedList(hostNameList));

		//SIHA Oracle base locations
		rd.set("ORACLE_HOME_BASE_LOCS", ProvCommonUtil.NVL(DbCommonUtil.getTrimmedList(oraclebaselist)));

		//SIHA Oracle home locations
		rd.set("SIHA_ORACLE_HOME_LOCATIONS", ProvCommonUtil.NVL(DbCommonUtil.getTrimmedList(oraclehomelist)));

		//Working Directory locations
		rd.set("WORK_DIR_LOCS", ProvCommonUtil.NVL(DbCommonUtil.getTrimmedList(workdirlist)));

		//Custom Home Names
		if(homeNameSelected)
			rd.set("SIHA_ORACLE_HOME_NAMES", ProvCommonUtil.NVL(DbCommonUtil.getTrimmedList(custHomeNameList)));

		//Custom Host Names
		if(hostNameSelected)
			rd.set("CUST_HOST_NAME_LIST", ProvCommonUtil.NVL(DbCommonUtil.getTrimmedList(custhostNameList)));

		// Always returns true, and saveTargetDetails ignores the result.
		return true;
	}

	/**
	 * Returns the source's version, or the fixed string "11.2.0.1.0" when the version is null,
	 * empty or "Unknown" in any letter case.
	 */
	private String fetchSrcVersion( SrcSelOutput srcSelOutput)
	{
		String version = srcSelOutput.getVersion();
		if (DbCommonUtil.isNullOrEmpty(version) || version.equalsIgnoreCase("Unknown"))
		{
			version = "11.2.0.1.0";
		}
		return version;
	}

	/**
	 * Saves the entered credentials to the PAF variables.
	 * @param request, the HTTP servlet request
	 * @param rd, the rd
	 * @param tgtSelOutput, object of TgtSelOutput
	 * @param conn, the repository connection
	 * @return true
	 */
	private boolean saveCredDetails(HttpServletRequest request, RuntimeData rd, TargetSelOutput tgtSelOutput, Connection conn) throws SQLException
	{
		// Builds comma-separated host and agent credential lists in target order, so they line up
		// with the host list written by savePathDetails. Agent lists are built and saved only when
		// the agent credential option is "true".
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
		for(int i=0; i<arlDataList.size(); i++){

			bean = (TargetDataBean)arlDataList.get(i);
			if(firstTgt == null)
				firstTgt = bean;

			// For preferred credentials, each host's stored "OHCreds" credentials are read from
			// the repository for the current EM user. Agent values come from the stored agent
			// credentials only when agent credentials are selected; otherwise the host credentials
			// are used.
			if(credval.equals("CRED_DD_OPT_PREF")){
				DbCommonTargetDataBean tgtData = DbCommonDAO.getPreferredCredentials(conn, bean.getHostName(), "host", "OHCreds", ProvCommonUtil.getEMUser(conn));
				hostusername = tgtData.getOrclUserName();
				hostpwd = tgtData.getOrclPassword();
				if(agenthomeSelected){
					agentusername = tgtData.getAgentUserName();
					agentpwd = tgtData.getAgentPassword();
				}
				else{
					agentusername = tgtData.getOrclUserName();
					agentpwd = tgtData.getOrclPassword();
				}
			}
			else if(credval.equals("CRED_DD_OPT_OVR_SAME"))
			{
				hostusername = firstTgt.getUserName();
				hostpwd = firstTgt.getPassword();
				if(agenthomeSelected){
					agentusername = firstTgt.getAgentUserName();
					agentpwd = firstTgt.getAgentPasswd();
				}
			}
			else
			{
				// Any other option uses the credentials entered for each target.
				hostusername = bean.getUserName();
				hostpwd = bean.getPassword();
				if(agenthomeSelected){
					agentusername = bean.getAgentUserName();
					agentpwd = bean.getAgentPasswd();
				}
			}
			hostusernamelist = hostusernamelist + hostusername+",";
			hostpwdlist = hostpwdlist + hostpwd+",";
			if(agenthomeSelected){
				agentusernamelist = agentusernamelist + agentusername+",";
				agentpwdlist = agentpwdlist + agentpwd+",";
			}
		}
		// Saves the entered information to the PAF variables.
		//Installation Owners
		rd.set("INSTALL_USERS", ProvCommonUtil.NVL(DbCommonUtil.getTrimmedList(hostusernamelist)));

		//Installation Owners Passwords
		rd.set("USER_PASSWORDS", ProvCommonUtil.NVL(DbCommonUtil.getTrimmedList(hostpwdlist)));

		if(agenthomeSelected){
			rd.set("AGENT_USER_NAME_LIST", ProvCommonUtil.NVL(DbCommonUtil.getTrimmedList(agentusernamelist)));
			rd.set("AGENT_PWD_LIST", ProvCommonUtil.NVL(DbCommonUtil.getTrimmedList(agentpwdlist)));
		}

		return true;
	}

	/**
	 * Publishes the base bean and page bean to request, session and the step map before rendering.
	 * When the request returns from a source-selection popup, the source platform is copied into
	 * the target filter and the target path defaults are recomputed.
	 */
	@Override
	protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
	{

		HttpServletRequest request = pageInfo.getServletRequest();

		// SIHA BasePage Bean
		SihaBasePageBean baseBean = null;

		// SIHA source and target selection page bean.
		SihaSrcTgtSelBean srcTgtSelBean = null;

		baseBean = getSihaBaseBean(request);
		setToRequestAndSession(pageInfo, "siha_base_page_bean", baseBean);

		srcTgtSelBean = (SihaSrcTgtSelBean)getPageDataBean(request, "siha_src_tgt_sel_page_bean");
		setToRequestAndSession(pageInfo, "siha_src_tgt_sel_page_bean", srcTgtSelBean);

		Map stepMap = getStepMap();
		if(stepMap == null)
		{
			stepMap = new HashMap();
		}
		stepMap.put("siha_base_page_bean", baseBean);
		stepMap.put("siha_src_tgt_sel_page_bean", srcTgtSelBean);
		request.setAttribute("stepMap", stepMap);

		//set the Source selection page UI selection to the target page UI wrapper bean

		String event = request.getParameter("event");
		// The event must appear in the source segment's list of popup-return events; other events
		// leave the target defaults as they are.
		if(srcTgtSelBean.getSrcSelParamBean() != null)
		{
			if(srcTgtSelBean.getSrcSelParamBean().getSrcSelOutputParam() != null)
			{
				List eventList = srcTgtSelBean.getSrcSelParamBean().getSrcSelOutputParam().getRetFromPopUpEventList();
				if( (eventList != null) && (eventList.contains(event)) ){
					TargetSelInput tgtSelInput = srcTgtSelBean.getTgtSelParamBean().getTargetSelInput();
					TargetUIWrapper wrapper = tgtSelInput.getTargetSelectorPopupFilter();
					if(wrapper != null){
						wrapper.setPlatformSelectedValue(srcTgtSelBean.getSrcSelParamBean().getSrcSelOutputParam().getPlatform());
					}

					TargetSelDefaultValues tgtSelDefValues = tgtSelInput.getTargetSelectorDefaults();
					String oraBaseSuffix = "sihabase";
					String oraHomeSuffix = "sihahome";
					boolean isWindows = ProvisioningUtil.isPlatformWindows(srcTgtSelBean.getSrcSelParamBean().getSrcSelOutputParam().getPlatform());
					String pathSep = ProvisioningUtil.getPathSep(isWindows);
					// The base default is the platform default base location with "sihabase"
					// appended, and the home default is that base, the platform path separator,
					// then "sihahome".
					String defOraBase = ProvisioningUtil.getDefaultOraBaseLoc(isWindows, "oracle",
							srcTgtSelBean.getSrcSelParamBean().getSrcSelOutputParam().getVersion());
					tgtSelDefValues.setOracleBaseDefault(defOraBase + oraBaseSuffix);
					tgtSelDefValues.setOracleHomeDefault(defOraBase + oraBaseSuffix + pathSep + oraHomeSuffix);
					// On Windows the OS group fields are hidden, and the working directory default
					// switches to a Windows path.
					if(isWindows){
						tgtSelDefValues.setWorkDirDefault("C:\\Temp\\siha");
						srcTgtSelBean.renderGroupDetails = false;
					}
					else{
						tgtSelDefValues.setWorkDirDefault("/tmp/siha");
						srcTgtSelBean.renderGroupDetails = true;
					}
					Vector warningMap = new Vector();
					// The version check runs here with the ignore button off, so its warnings only
					// inform the user on the return from the popup and do not block anything.
					if(!checkVersionCompatibility(request, srcTgtSelBean, warningMap, false)){
						setWarningMessageLists(request, "warning", "WARN", null, false, warningMap);
					}
				}
			}
		}
		return super.prepareData(pageInfo);
	}

	/**
	 * Copies form fields into the page bean, makes sure the bean exists when a base bean does, and
	 * resets the warning flags before the parent handler processes the event.
	 */
	@Override
	protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
	{
		PageForward forward = null;
		HttpServletRequest request = pageInfo.getServletRequest();
		SihaBasePageBean baseBean = getSihaBaseBean(request);
		String event = request.getParameter("event");

		// This runs before the bean is fetched below, so it relies on a page bean already stored
		// by an earlier request.
		updateBeanFromUI(pageInfo, event);

		SihaSrcTgtSelBean sihaSrcTgtBean = (SihaSrcTgtSelBean)getPageDataBean(request, "siha_src_tgt_sel_page_bean");
		boolean eventSet = false;

		if(baseBean != null){
			if(sihaSrcTgtBean == null){
				sihaSrcTgtBean = new SihaSrcTgtSelBean(request);
				setToRequestAndSession(pageInfo, "siha_src_tgt_sel_page_bean", sihaSrcTgtBean);
			}
		}
		// Both flags are cleared on every event, so ignoring warnings applies only to the single
		// submit that carries "ignorewarning".
		sihaSrcTgtBean.setNextIgnoreWarning(false);
		sihaSrcTgtBean.setWarnMsgSet(false);
		if((event != null) && (!eventSet)){
			if(event.equals("ignorewarning")){
				sihaSrcTgtBean.setNextIgnoreWarning(true);
			}
		}
		forward = super.handleEvent(pageInfo);
		return forward;
	}

	/**
	 * The starter ASM choice is updated only on the "goto" event. An unchecked checkbox sends no
	 * parameter, so the parameter being present means "on" and its absence means "off".
	 */
	private void updateBeanFromUI(PageInfo pageInfo, String event)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		SihaSrcTgtSelBean sihaSrcTgtBean = (SihaSrcTgtSelBean)getPageDataBean(request, "siha_src_tgt_sel_page_bean");
		setOsGroupDetails(request, sihaSrcTgtBean);
		setListenerDetails(request, sihaSrcTgtBean);

		if(!ProvCommonUtil.isNullOrEmpty(event) && event.equals("goto"))
		{
			if(request.getParameterMap().containsKey("createAsmBox")){
				sihaSrcTgtBean.setStarterAsmSelVal("on");
			}
			else{
				sihaSrcTgtBean.setStarterAsmSelVal("off");
			}
		}
	}
	/**
	 * Each group name is updated only when its field was submitted, so fields not rendered, for
	 * example on Windows, keep their bean values. Submitted values are trimmed; a submitted blank
	 * field becomes an empty string.
	 */
	private void setOsGroupDetails(HttpServletRequest request, SihaSrcTgtSelBean sihaSrcTgtBean)
	{
		String value = ProvCommonUtil.NVL(request.getParameter("DBA_GROUP"));
		if(request.getParameterMap().containsKey("DBA_GROUP")){
			sihaSrcTgtBean.setOsdbaGroupName(value.trim());
		}
		value = ProvCommonUtil.NVL(request.getParameter("OPER_GROUP"));
		if(request.getParameterMap().containsKey("OPER_GROUP")){
			sihaSrcTgtBean.setOsoperGroupName(value.trim());
		}
		value = ProvCommonUtil.NVL(request.getParameter("ASM_GROUP"));
		if(request.getParameterMap().containsKey("ASM_GROUP")){
			sihaSrcTgtBean.setOsasmGroupName(value.trim());
		}
	}
	private void setListenerDetails(HttpServletRequest request, SihaSrcTgtSelBean sihaSrcTgtBean)
	{
		// The listener port is stored untrimmed, and an empty string when the field is blank;
		// validateListenerPort later parses exactly this value.
		String value = ProvCommonUtil.NVL(request.getParameter("LISTENER_PORT"));
		if(request.getParameterMap().containsKey("LISTENER_PORT")){
			sihaSrcTgtBean.setListenerPort(value);
		}
	}

	/**
	 * Sets the required settings for source selection
	 * @param request, the request
	 */
	private void setSourceSegmentDetails(HttpServletRequest request, SrcSelParam srcSelParam)
	{
		// Validation for this segment is requested only on the "goto" event, and every popup is
		// set to return to this page.
		SihaBasePageBean baseBean = getSihaBaseBean(request);
		SrcSelInput srcSelInput = srcSelParam.getSrcSelInputParam();
		srcSelInput.setRelativeUrl(true);
		srcSelInput.setPrefix("siha");
		List validationEvents = new ArrayList(Arrays.asList(new String[]{"goto"}));
		srcSelInput.setValidationEvents(validationEvents);
		srcSelInput.setComponentSelectionFilter(prepareSelCompFilter(request));
		srcSelInput.setReturnUrl("siha/sihaSrcTgtSel");
		srcSelInput.setExistingHomeText(ProvCommonUtil.getResourceString(request, SihaProvisioningRB.class,"SIHA_SRC_SEL_INST_HOME_OPT_TXT"));
		srcSelInput.setProcedure(baseBean.getProcedure());
		// The in-context map is handed over only in in-context mode, which intializePage records
		// on the base bean.
		if(baseBean.isInContext()){
			srcSelInput.setInCtxtMap(baseBean.getIntvwCtxtMap());
		}
		srcSelInput.setInstalledHomeDetails(prepareInstalledHomeDetails(request));

		SrcSelOutput srcSelOutput = srcSelParam.getSrcSelOutputParam();
		// The default exclusion list is the library's pattern for "oracle.crs" followed by fixed
		// patterns joined with commas. It is stored in the output bean as the initial value for
		// the installed-home source.
		String ExcludeFileLists = ProvCommonUtil.getExcludePattern("oracle.crs");
		ExcludeFileLists = ExcludeFileLists + ",cdata/*,cfgtoollogs/*,inventory/ContentsXML/oraclehomeproperties.xml,dbs/*ASM*,network/admin/*ora";
		srcSelOutput.getInstalledHomeDetails().setFilesToExclude(ExcludeFileLists);
	}

	/**
	 * Configures the installed-home picker to search only homes of type "CRS_HOME_TYPE", with this
	 * page's header, tip and return URL.
	 */
	private oracle.sysman.pp.common.ui.insthomeselector.api.InstalledHomeDetails prepareInstalledHomeDetails(HttpServletRequest request)
	{
		final oracle.sysman.pp.common.ui.insthomeselector.api.InstalledHomeDetails installedHomeDetails = new InstalledHomeDetailsImpl();
		final InstHomeSrchFilter instHomeSrchFilter = new InstHomeSrchFilter();
		instHomeSrchFilter.setHomeType("CRS_HOME_TYPE");
		installedHomeDetails.getInstalledHomeInput().setInstHomeSrchCriteria(instHomeSrchFilter);
		SihaSrcTgtSelBean tgtSelBean = (SihaSrcTgtSelBean)getPageDataBean(request, "siha_src_tgt_sel_page_bean");
		installedHomeDetails.getInstalledHomeInput().setHeader(ProvCommonUtil.getResourceString(request, SihaProvisioningRB.class,"SIHA_INST_HOMESEL_HDR_TXT"));
		installedHomeDetails.getInstalledHomeInput().setTipText(ProvCommonUtil.getResourceString(request, SihaProvisioningRB.class,"SIHA_INST_HOMESEL_TIP_TEXT"));
		installedHomeDetails.setReturnURL("siha/sihaSrcTgtSel");
		return installedHomeDetails;
	}

	/**
	 * Prepares a bean which is populated with required contents while navigating user to Component Selection pop up from Source selection.
	 * @param request, HttpServletRequest
	 * @return componentTablebean, the ComponentTableBean
	 */
	private ComponentTableBean prepareSelCompFilter(HttpServletRequest request)
	{
		// Limits the component popup to the two subtypes named by these resource strings.
		// Selecting a component returns to this page with the event "returnFromCompSelect".
		final ComponentTableBean cmpBean = new ComponentTableBean(request);
		final ArrayList list = new ArrayList();
		list.add(ProvCommonUtil.getResourceString(request, SihaProvisioningRB.class,"SIHA_SRC_SEL_COMP_GENERIC_COMP"));
		list.add(ProvCommonUtil.getResourceString(request, SihaProvisioningRB.class,"SIHA_SRC_SEL_COMP_ASM_COMP"));
		cmpBean.setCallBackEvent("returnFromCompSelect");
		cmpBean.setReturnURL("siha/sihaSrcTgtSel");
		cmpBean.setHeader(ProvCommonUtil.getResourceString(request, SihaProvisioningRB.class,"SIHA_SRC_SEL_COMP_SEL_POUP_HDR"));
		cmpBean.setAuthorSrchCriteriaRender(false);
		cmpBean.setProductNameSrchCriteriaRender(false);
		cmpBean.setMaturitySrchCriteriaRender(false);
		cmpBean.setVendorColumn(true);
		cmpBean.setRevisionDisabled(true);
		cmpBean.setAllProductsType(true);
		cmpBean.setShiphomeCompName("Oracle Grid Infrastructure shiphome");
		cmpBean.setComponentMaturityColumn(false);
		cmpBean.setComponentProductNameColumn(false);
		cmpBean.setComponentTypeColumn(false);
		cmpBean.setProductInterlNameProperty("oracle.crs");
		cmpBean.setRevision("LATEST_MATCHING");
		cmpBean.setDisplayTipText("false");
		cmpBean.setDisableVersionCheck(true);
		// The version check is turned off, and the base version and "LATEST_MATCHING" revision are
		// passed on as given.
		cmpBean.setComponentBaseVersion("10.2.0.1");
		cmpBean.setSubtypeIncludeList(list);
		// The subtype choice starts at the "any" key, so both listed subtypes are shown at first.
		cmpBean.setSubTypeChoice(AnyType.getAny().getKey().toString());
		cmpBean.setStatusToReady();
		cmpBean.setStatusDisabled(true);
		cmpBean.setTableID("siha_sel_comp_table");
		return cmpBean;
	}

	/**
	 * Creates the three segment contexts in a fixed order: schedule, source, then target. Their
	 * types and IDs must match those used by getPageSegmentContext elsewhere in this class. The
	 * page bean is created, and stored in both request and session, if it is missing.
	 */
	protected PageSegmentContext[] instantiatePageSegmentContexts(String pageName, HttpServletRequest request, HttpServletResponse response)
	{

		// SIHA source and target selection page bean.
		SihaSrcTgtSelBean sihaSrcTgtBean = (SihaSrcTgtSelBean)getPageDataBean(request, "siha_src_tgt_sel_page_bean");
		PageSegmentContext psCtxAll[] = new PageSegmentContext[3];
		if (sihaSrcTgtBean == null) {
			sihaSrcTgtBean = new SihaSrcTgtSelBean(request);
			request.setAttribute("siha_src_tgt_sel_page_bean", sihaSrcTgtBean);
			HttpSession session = request.getSession();
			session.setAttribute("siha_src_tgt_sel_page_bean", sihaSrcTgtBean);
		}
		PageSegmentContext psCtxSch = new PageSegmentContext(request, response, "PAGE_SEGMENT_TYPE_PROV_SCHEDULE", null);
		psCtxAll[0] = psCtxSch;

		PageSegmentContext psCtxSrcSel = new PageSegmentContext(request, response, "SRC_SEL_PS_TYPE","siha_src_psc");
		psCtxAll[1] = psCtxSrcSel;

		PageSegmentContext psCtxTgtSel = new PageSegmentContext(request, response, "TGT_SEL_PS_TYPE","siha_tgtsel_psc");
		psCtxAll[2] = psCtxTgtSel;

		// The source parameter bean is configured only once per page bean, so later requests keep
		// the user's source choices.
		SrcSelParam srcSelParamBean = sihaSrcTgtBean.getSrcSelParamBean();
		if(srcSelParamBean == null)
		{
			srcSelParamBean = ProvCommonManager.getInstance().getSrcSelParam();
			sihaSrcTgtBean.setSrcSelParamBean(srcSelParamBean);
			setSourceSegmentDetails(request, srcSelParamBean);
		}

		// The target bean is set up after the source bean because its filter and input read the
		// source bean's output and parameters.
		TargetSelParam tgtSelParamBean = sihaSrcTgtBean.getTgtSelParamBean();
		if (tgtSelParamBean == null) {
			tgtSelParamBean = ProvCommonManager.getInstance().getTargetSelParam(request);
			setTargetSelectionSegDetails(request, sihaSrcTgtBean, tgtSelParamBean);
			sihaSrcTgtBean.setTgtSelParamBean(tgtSelParamBean);
		}
		// Runs on every request, so the source input always points at the target parameter bean
		// currently held by the page bean.
		sihaSrcTgtBean.getSrcSelParamBean().getSrcSelInputParam().setTargetSelParam(sihaSrcTgtBean.getTgtSelParamBean());

		psCtxSrcSel.setPageSegmentBean(srcSelParamBean);

		psCtxTgtSel.setPageSegmentBean(tgtSelParamBean);

		return psCtxAll;
	}

	/**
	 * Sets the required settings for target selection
	 * @param request, the request
	 * @param sihaSrcTgtSelBean, the bean for source and target page
	 */
	private void setTargetSelectionSegDetails(HttpServletRequest request, SihaSrcTgtSelBean sihaSrcTgtSelBean, TargetSelParam tgtSelParam)
	{
		// Fills the target segment input. The source parameter bean must already be set on the
		// page bean, because the filter reads the source output.
		SihaBasePageBean baseBean = getSihaBaseBean(request);
		TargetSelInput tgtSelInput = tgtSelParam.getTargetSelInput();
		tgtSelInput.setTargetSelectorPopupFilter(prepareTgtSelFilter(request, sihaSrcTgtSelBean.getSrcSelParamBean().getSrcSelOutputParam()));
		tgtSelInput.setTargetSelectorDefaults(prepareTgtSelDefaultValues());
		tgtSelInput.setRelativeUrl(true);
		List validationEvents = new ArrayList(Arrays.asList(new String[]{"goto"}));
		tgtSelInput.setValidationEvents(validationEvents);
		tgtSelInput.setCallingPageUrl("siha/sihaSrcTgtSel");
		tgtSelInput.setInContextMap(baseBean.getIntvwCtxtMap());
		tgtSelInput.setProcedure(baseBean.getProcedure());
		tgtSelInput.setSourceSelectionInputParam(sihaSrcTgtSelBean.getSrcSelParamBean());
	}


		/**
	 * Prepares the TargetUIWrapper which will be passed to the API and contains the target filters that needs to be set.
	 * @param request, the HttpServletRequest
	 * @return TargetUIWrapper, a wrapper object of TargetUIWrapper bean
	 */
	private TargetUIWrapper prepareTgtSelFilter(HttpServletRequest request, SrcSelOutput srcSelOutput)
	{
		String certifiedPlatforms = "";
		String unsupportedPlatforms = "";
		String certifiedVendorVersions = "";
		String unsupportedVendorsVersions = "";
		String strAgentVersion = "11.1.0.1.0";
		Connection conn = null;
		TargetUIWrapper tgtUIWrapper = null;
		String defaultPlatform = "";
		// The base bean is read directly from the session rather than through getSihaBaseBean.
		final SihaBasePageBean basebean = (SihaBasePageBean) request.getSession().getAttribute("siha_base_page_bean");
		Procedure sihaProcedure = null;
		try{
			conn = ProvCommonUtil.getConnection(request);
			sihaProcedure = basebean.getProcedure();
			// The certified and unsupported platform and vendor lists, and the default platform,
			// come from procedure headers, so each procedure can define them.
			certifiedPlatforms          = sihaProcedure.getHeader("sihaPlatforms");
			unsupportedPlatforms        = sihaProcedure.getHeader("sihaUnsupportedPlatforms");
			certifiedVendorVersions     = sihaProcedure.getHeader("sihaOSVendors");
			unsupportedVendorsVersions  = sihaProcedure.getHeader("sihaUnsupportedVersions");
			defaultPlatform             = sihaProcedure.getHeader("sihaDefaultPlatform");
			tgtUIWrapper = new TargetUIWrapper(request, conn, 5,
					certifiedPlatforms,
					unsupportedPlatforms,
					certifiedVendorVersions,
					unsupportedVendorsVersions,
					strAgentVersion);
			tgtUIWrapper.setTargetHeader(ProvCommonUtil.getResourceString(request, SihaProvisioningRB.class,"SIHA_TGT_SEL_POUP_HDR"));
			tgtUIWrapper.setSrchPageReturnURL(request, "siha/sihaSrcTgtSel");
			tgtUIWrapper.setTypeSelVal("host");
			// The platform filter is taken from whichever source is selected; when none can be
			// determined, the procedure's default platform is used.
			String srcPlatformId = SourceSelectionUtil.getSourcePlatform(basebean.getProcedure(),
					srcSelOutput.getSoftwareLibraryDetails().getCmptData(),
					srcSelOutput.getSourceSelected(),
					srcSelOutput.getInstalledHomeDetails().getPlatform(),
					srcSelOutput.getStageLocationDetails().getPlatform(),
					"siha");
			if(!DbCommonUtil.isNullOrEmpty(srcPlatformId)){
				tgtUIWrapper.setPlatformSelectedValue(srcPlatformId);
			}
			else {
				tgtUIWrapper.setPlatformSelectedValue(defaultPlatform);
			}
			tgtUIWrapper.setPlatformBasedSearch(true, false);
			tgtUIWrapper.setTypeBasedSearch(true, false);
			tgtUIWrapper.setTargetWithClusterQuery(false);
			tgtUIWrapper.setShowWarningMessage(false);
			tgtUIWrapper.setTableNameAndID("sihaTgtTableId");
			tgtUIWrapper.setOnHostNameBasedSearch(false, false);
			tgtUIWrapper.setViewOnlyModeOfPageBean(false);
			tgtUIWrapper.setTableSelType("multipleSel");
		}catch(SQLException e){
			LOGGER.debug("Exception occured while accessing the repository." + e.getMessage());
			LOGGER.error(e);
		}

		return tgtUIWrapper;
	}

	/**
	 * Prepares the TargetSelDefaultValues which will be used while creating the target selection.
	 * @return TargetSelDefaultValues
	 */
	private TargetSelDefaultValues prepareTgtSelDefaultValues()
	{
		// Fixed Unix-style defaults used until a source popup returns; prepareData then replaces
		// them with platform-aware values.
		TargetSelDefaultValues tgtSelDefValues = new TargetSelDefaultValues();
		tgtSelDefValues.setOracleBaseDefault("/u01/app/oracle/product/11.2.0/sihabase");
		tgtSelDefValues.setOracleHomeDefault("/u01/app/oracle/product/11.2.0/sihabase/siha");
		tgtSelDefValues.setWorkDirDefault("/tmp/siha");
		return tgtSelDefValues;
	}

	public ProvCommonScheduleSegBean getScheduleSegmentBean(PageInfo pageInfo)
	{
		// Writes entry and exit markers to standard output and returns the bean held by the
		// schedule segment context, cast to the schedule segment type.
		System.out.println("SihaSrcTgtSelController.getScheduleSegmentBean :  Method Entry");
		ProvCommonScheduleSegBean schSegBean = null;
		PageSegmentContext psc = null;
		psc = getPageSegmentContext(pageInfo.getServletRequest(), "PAGE_SEGMENT_TYPE_PROV_SCHEDULE", null);
		schSegBean = (ProvCommonScheduleSegBean) psc.getPageSegmentBean();
		System.out.println("SihaSrcTgtSelController.getScheduleSegmentBean :  Method Exit");
		return schSegBean;
	}

	@Override
	protected PageForward intializePage(HttpServletRequest request, ServletContext context)
	{
		// Starts the flow when a procedure GUID is given. The GUID comes from the in-context
		// parameters in in-context mode, or from the "proc_guid" request parameter otherwise.
		// Earlier page data is cleared and a new base bean is built. An invalid procedure or an
		// SQLException redirects to the return URL.
		final HttpSession session = request.getSession();
		SihaBasePageBean baseBean = null;
		Connection conn = null;
		SihaSrcTgtSelBean srcTgtSelBean = null;
		String procGUID = null;
		final boolean isInCtxt = ProvCommonInCtxtUtil.isInContext(request);
		Map inCtxtMap = null;

		if (isInCtxt) {
			inCtxtMap = ProvCommonInCtxtUtil.getInContextParameter(request);
			procGUID = ProvCommonInCtxtUtil.getProcedureGuid(inCtxtMap);
			// The in-context key and the return-URL key are removed from the session right after
			// being read, so a later request does not pick them up again.
			ProvCommonInCtxtUtil.clearInCtxtKeyFromSession(request);
		} else {
			procGUID = request.getParameter("proc_guid");
		}
		String returnUrl = ProvCommonUtil.getReturnURL(request, context);
		ProvCommonUtil.clearReturnUrlKeyFromSession(request);
		if(procGUID != null)
		{
			clearData(request);
			try {
				baseBean = new SihaBasePageBean(procGUID);
				if(baseBean.getProcedure() == null) {
					LOGGER.error("SIHA.initializePage: procedure is not valid, return to PAF");
					return (ProvCommonUtil.redirectPage(request, returnUrl));
				}
				setToRequestAndSession(request, "siha_base_page_bean", baseBean);
				request.setAttribute("PROC_OBJECT", baseBean.getProcedure());
				session.setAttribute("PROC_OBJECT", baseBean.getProcedure());
				srcTgtSelBean = (SihaSrcTgtSelBean) getPageDataBean(request, "siha_src_tgt_sel_page_bean");
				if(srcTgtSelBean == null)
				{
					srcTgtSelBean = new SihaSrcTgtSelBean(request);
					setToRequestAndSession(request, "siha_src_tgt_sel_page_bean", srcTgtSelBean);
				}
				baseBean.setInContext(isInCtxt);
				baseBean.setIntvwCtxtMap(inCtxtMap);
				baseBean.setReturnURL(returnUrl);
				if (isInCtxt)
				{
					// In in-context mode the create-ASM option is not rendered.
					srcTgtSelBean.setRenderCreateAsm("false");
					conn = ProvCommonUtil.getConnection(request);
					JDBCUtil.close(conn);
				}
			}
			catch (SQLException sqle)
			{
				LOGGER.error("SIHA.initializePage: error while create DbClientBasePageBean object; excpetion: " +
						sqle.getMessage());
				return (ProvCommonUtil.redirectPage(request, returnUrl));
			}
		}
		// Runs with or without a GUID: the existing beans are published to request and session
		// again, and null is returned instead of a redirect.
		baseBean = getSihaBaseBean(request);
		setToRequestAndSession(request, "siha_base_page_bean", baseBean);
		srcTgtSelBean = (SihaSrcTgtSelBean)getPageDataBean(request, "siha_src_tgt_sel_page_bean");
		setToRequestAndSession(request, "siha_src_tgt_sel_page_bean", srcTgtSelBean);
		return null;
	}

	/**
	 * Adds one error per message that the schedule segment left in its context. Titles and
	 * messages are matched by index, so the title list must have at least as many entries as the
	 * message list. Both lists must be non-empty for any error to be added.
	 */
	private boolean validateScheduleRegion(HttpServletRequest request, PageSegmentContext psc, Vector messageList)
	{
		List titleList = new ArrayList();
		List msgList = new ArrayList();
		String hdr = "";
		boolean isValid = true;
		if(psc != null){
			if(psc.getPageSegmentType().equals("PAGE_SEGMENT_TYPE_PROV_SCHEDULE"))
			{
				titleList = (List)psc.getAttribute("TITLE_LIST");
				msgList = (List)psc.getAttribute("MSG_LIST");
				hdr = PAUtil.getResourceString(request, ProvCommonRB.class, "SCH_SEG_HEADER");
				if(titleList !=null && !titleList.isEmpty() &&
						msgList !=null && !msgList.isEmpty() ){
					for(int i=0; i<msgList.size(); i++){
						isValid = false;
						DbCommonUtil.addEmptyErrMsgToList(request, messageList, (String)titleList.get(i), (String)msgList.get(i), new String[]{hdr}, "schSegHideShowHeader", SourceSelectionRB.class);
					}
				}
			}
		}
		return isValid;
	}

	/**
	 * Adds an error entry whose "dest" anchor "#fieldId" links to the field. It also stores the
	 * message and the type "error" under the given request keys, so the field can show the error
	 * inline.
	 */
	private void addErrorMessage(HttpServletRequest request, Vector errList, String errMsg, String txtHdr, String fieldId,
			String fieldErrMsg, String fieldErrMsgType){
		Map errorMap = new HashMap();
		errorMap.put("text", SihaUtil.getSihaResourceString(request, txtHdr));
		String errMsgVal = SihaUtil.getSihaResourceString(request, errMsg);
		errorMap.put("longDesc", errMsgVal);
		errorMap.put("dest", "#"+fieldId);
		request.setAttribute(fieldErrMsg, errMsgVal);
		request.setAttribute(fieldErrMsgType, "error");
		errList.add(errorMap);
	}
	/**
	 * Checks all three group names separately, so up to three errors can be added. Each name must
	 * be non-empty, pass ProvCommonUtil.isValidInput and contain no space. For example, "dba grp"
	 * gets the invalid-name error and an empty field gets the missing-name error.
	 */
	private boolean validateGroupDetails(HttpServletRequest request, SihaSrcTgtSelBean srcTgtSelBean, Vector errList)
	{
		boolean retval = true;
		String osdba_group = srcTgtSelBean.getOsdbaGroupName();
		String osoper_group = srcTgtSelBean.getOsoperGroupName();
		String osasm_group = srcTgtSelBean.getOsasmGroupName();
		if(ProvCommonUtil.isNullOrEmpty(osdba_group)){
			addErrorMessage(request, errList, "SIHA_OSDBA_GROUP_ERR_MSG", "SIHA_OSGROUPS_DETAILS_HDR", "dbagroupdetails", "dbaGroupErrMsg", "dbaGroupErrMsgType");
			retval = false;
		}
		else{
			if(!ProvCommonUtil.isValidInput(osdba_group) || (osdba_group.indexOf(" ")  != -1 )){
				addErrorMessage(request, errList, "SIHA_OSDBA_GROUP_INVALID_ERR_MSG", "SIHA_OSGROUPS_DETAILS_HDR", "dbagroupdetails", "dbaGroupErrMsg", "dbaGroupErrMsgType");
				retval = false;
			}
		}
		if(ProvCommonUtil.isNullOrEmpty(osoper_group)){
			addErrorMessage(request, errList, "SIHA_OSOPER_GROUP_ERR_MSG", "SIHA_OSGROUPS_DETAILS_HDR", "opergroupdetails", "operGroupErrMsg", "operGroupErrMsgType");
			retval = false;
		}
		else{
			if(!ProvCommonUtil.isValidInput(osoper_group) || (osoper_group.indexOf(" ")  != -1 )){
				addErrorMessage(request, errList, "SIHA_OSOPER_GROUP_INVALID_ERR_MSG", "SIHA_OSGROUPS_DETAILS_HDR", "opergroupdetails", "operGroupErrMsg", "operGroupErrMsgType");
				retval = false;
			}
		}
		if(ProvCommonUtil.isNullOrEmpty(osasm_group)){
			addErrorMessage(request, errList, "SIHA_OSASM_GROUP_ERR_MSG", "SIHA_OSGROUPS_DETAILS_HDR", "asmgroupdetails", "asmGroupErrMsg", "asmGroupErrMsgType");
			retval = false;
		}
		else{
			if(!ProvCommonUtil.isValidInput(osasm_group) || (osasm_group.indexOf(" ")  != -1 )){
				addErrorMessage(request, errList, "SIHA_OSASM_GROUP_INVALID_ERR_MSG", "SIHA_OSGROUPS_DETAILS_HDR", "asmgroupdetails", "asmGroupErrMsg", "asmGroupErrMsgType");
				retval = false;
			}
		}
		return retval;
	}

	/**
	 * Returns false and adds warnings for overlapping or reserved group names, unless the ignore
	 * flag is set. The names must be non-null. A single equality warning is added: one for all
	 * three equal, otherwise one for the first matching pair among DBA-OPER, OPER-ASM and ASM-DBA.
	 * The reserved-name checks then run separately.
	 */
	public static boolean checkGroupsCompatibility(HttpServletRequest request, SihaSrcTgtSelBean sihaSrcSelTgtBean, Vector warningMap, boolean displayIgnoreBtn)
	{

		String warnMsg = null ;
		boolean retVal = true;
		if(!sihaSrcSelTgtBean.isNextIgnoreWarning())
		{
			String osdba_group = sihaSrcSelTgtBean.getOsdbaGroupName();
			String osoper_group = sihaSrcSelTgtBean.getOsoperGroupName();
			String osasm_group = sihaSrcSelTgtBean.getOsasmGroupName();
			if(osdba_group.equals(osoper_group) && osdba_group.equals(osasm_group)){
				warnMsg = SihaUtil.getResourceString(request, SihaProvisioningRB.class,
						"SIHA_OSDBA_EQUAL_OSOPER_EQUAL_OSASM_WARN_MSG");
				Map warnMap = new HashMap();
				warnMap.put("text", warnMsg);
				warnMap.put("raw", "true");
				warnMap.put("link", "false");
				warningMap.add(warnMap);
				retVal = false;
			}
			else{
				if(osdba_group.equals(osoper_group))
					{
					warnMsg = SihaUtil.getResourceString(request, SihaProvisioningRB.class,
							"SIHA_OSDBA_EQUAL_OSOPER_WARN_MSG");
					Map warnMap = new HashMap();
					warnMap.put("text", warnMsg);
					warnMap.put("raw", "true");
					warnMap.put("link", "false");
					warningMap.add(warnMap);
					retVal = false;
					} else if(osoper_group.equals(osasm_group))
					{
						warnMsg = SihaUtil.getResourceString(request, SihaProvisioningRB.class,
								"SIHA_OSOPER_EQUAL_OSASM_WARN_MSG");
						Map warnMap = new HashMap();
						warnMap.put("text", warnMsg);
						warnMap.put("raw", "true");
						warnMap.put("link", "false");
						warningMap.add(warnMap);
						retVal = false;
					} else if(osasm_group.equals(osdba_group))
					{
						warnMsg = SihaUtil.getResourceString(request, SihaProvisioningRB.class,
								"SIHA_OSASM_EQUAL_OSDBA_WARN_MSG");
						Map warnMap = new HashMap();
						warnMap.put("text", warnMsg);
						warnMap.put("raw", "true");
						warnMap.put("link", "false");
						warningMap.add(warnMap);
						retVal = false;
					}
				}
			// For example, all three set to "dba" gives the all-equal warning, this DBA warning
			// and the ASM warning below, so three entries in total.
			if(osdba_group.equals("dba"))
			{
				warnMsg = SihaUtil.getResourceString(request, SihaProvisioningRB.class,
						"SIHA_OSDBA_GROUP_INVALID_WARN_MSG");
				Map warnMap = new HashMap();
				warnMap.put("text", warnMsg);
				warnMap.put("raw", "true");
				warnMap.put("link", "false");
				warningMap.add(warnMap);
				retVal = false;
			}
			if(osoper_group.equals("oper"))
			{
				warnMsg = SihaUtil.getResourceString(request, SihaProvisioningRB.class,
						"SIHA_OSOPER_GROUP_INVALID_WARN_MSG");
				Map warnMap = new HashMap();
				warnMap.put("text", warnMsg);
				warnMap.put("raw", "true");
				warnMap.put("link", "false");
				warningMap.add(warnMap);
				retVal = false;
			}
			if(osasm_group.equals("dba") || osasm_group.equals("oper") || osasm_group.equals("asmdba") || osasm_group.equals("asmoper"))
			{
				warnMsg = SihaUtil.getResourceString(request, SihaProvisioningRB.class,
						"SIHA_OSASM_GROUP_INVALID_WARN_MSG");
				Map warnMap = new HashMap();
				warnMap.put("text", warnMsg);
				warnMap.put("raw", "true");
				warnMap.put("link", "false");
				warningMap.add(warnMap);
				retVal = false;
			}
			// Marks that warnings were shown when the ignore button will be offered. This also
			// happens when no warning was added.
			if(displayIgnoreBtn){
				sihaSrcSelTgtBean.setWarnMsgSet(true);
			}
		}
		return retVal;
	}
	/**
	 * The port is optional: a blank value passes. Any other value must parse as an integer from
	 * 1024 to 65535. For example, "80" fails the range check, "abc" fails parsing through the
	 * caught exception, and "1521" passes.
	 */
	private boolean validateListenerPort(HttpServletRequest request, SihaSrcTgtSelBean srcTgtSelBean, Vector errList)
	{
		boolean retval = true;
		String listener_port = srcTgtSelBean.getListenerPort();
		if( !ProvCommonUtil.isNullOrEmpty(listener_port) )
		{
			try{
				int port_value = Integer.parseInt(listener_port) ;
				if(port_value < 1024 || port_value > 65535){
					addErrorMessage(request, errList, "SIHA_LISTENER_PORT_INVALID_ERR_MSG", "LISTENER_PORT_HDR", "ListenerPort", "listenerPortErrMsg", "listenerPortErrMsgType");
					retval = false;
				}
			}catch(Exception e){
				addErrorMessage(request, errList, "SIHA_LISTENER_PORT_INVALID_ERR_MSG", "LISTENER_PORT_HDR", "ListenerPort", "listenerPortErrMsg", "listenerPortErrMsgType");
				retval = false;
			}
		}
		return retval;
	}

	/**
	 * Unless the ignore flag is set, warns about target hosts that already appear in the
	 * repository as cluster, SIHA or ASM hosts. If a lookup throws, the exception is dropped and
	 * the lists stay empty, so no presence warning can come from them. The connection is closed
	 * either way.
	 */
	public static boolean checkSihaCompatibility(HttpServletRequest request, SihaSrcTgtSelBean sihaSrcSelTgtBean, Vector warningMap, boolean displayIgnoreBtn)
	{
		String warnMsg = null ;
		boolean retVal = true;
		if (!sihaSrcSelTgtBean.isNextIgnoreWarning())
		{
			Connection conn = ProvCommonUtil.getConnection(request);
			TargetSelOutput tgtSelOutput = sihaSrcSelTgtBean.getTgtSelParamBean().getTargetSelOutput();
			String GridhostName = "";
			String ASMhostName = "";
			List clusterhostList = new ArrayList();
			List sihahostList = new ArrayList();
			List asmhostList = new ArrayList();
			DbCommonDAO sihacheck = new DbCommonDAO();
			try{
				clusterhostList =  sihacheck.getClusterTargetHosts(conn);
				sihahostList   =  sihacheck.getSihaTargetHosts(conn);
				asmhostList	 =  sihacheck.getASMTargetHosts(conn);
			}catch(Exception e){}finally{
				JDBCUtil.close(conn);
			}
			List arlDataList = tgtSelOutput.getTargetSelDetails().getTgtDataList();
			TargetDataBean bean = null;
			for(int i=0; i<arlDataList.size(); i++)
			{
				bean = (TargetDataBean)arlDataList.get(i);
				// Cluster and SIHA hosts share one warning list. ASM hosts are tracked separately,
				// so one host can appear in both.
				if( clusterhostList.contains(bean.getHostName()) || sihahostList.contains(bean.getHostName()) )
				{
					GridhostName = GridhostName + bean.getHostName() + ",";
				}
				if( asmhostList.contains(bean.getHostName()) )
				{
					ASMhostName = ASMhostName+bean.getHostName() + ",";
				}

			}
			if(!ProvCommonUtil.isNullOrEmpty(GridhostName))
			{
				// Removes the trailing comma and fills the message's first placeholder. For
				// example, hosts h1 and h2 give "h1,h2".
				GridhostName = GridhostName.substring(0,GridhostName.length()-1);
				warnMsg = SihaUtil.getResourceString(request, SihaProvisioningRB.class,
						"SIHA_PRESENCE_WARN_MSG");
				Map warnMap = new HashMap();
				warnMsg = MessageFormat.format(warnMsg, (Object[]) new String [] {GridhostName});
				warnMap.put("text", warnMsg);
				warnMap.put("raw", "true");
				warnMap.put("link", "false");
				warningMap.add(warnMap);
				retVal = false;
			}
			if(!ProvCommonUtil.isNullOrEmpty(ASMhostName))
			{
				ASMhostName = ASMhostName.substring(0,ASMhostName.length()-1);
				// The ASM warning text depends on whether the user chose to create a starter ASM.
				// Only "on", in any letter case, selects the configure-ASM message.
				String value = sihaSrcSelTgtBean.getStarterAsmSelVal();
				if (( value != null) && (value.equalsIgnoreCase("on")))
				{
					warnMsg = SihaUtil.getResourceString(request, SihaProvisioningRB.class,
							"ASM_CHECK_CONFIGURE_ASM_WARN_MSG");
				}
				else
				{
					warnMsg = SihaUtil.getResourceString(request, SihaProvisioningRB.class,
							"ASM_PRESENCE_WARN_MSG");
				}
				Map warnMap = new HashMap();
				warnMsg = MessageFormat.format(warnMsg, (Object[]) new String [] {ASMhostName});
				warnMap.put("text", warnMsg);
				warnMap.put("raw", "true");
				warnMap.put("link", "false");
				warningMap.add(warnMap);
				retVal = false;
			}
			// As in checkGroupsCompatibility, the warning flag is set whenever the ignore button
			// will be offered, even when no warning was added.
			if(displayIgnoreBtn){
				sihaSrcSelTgtBean.setWarnMsgSet(true);
			}
		}
		return retVal;
	}
}
