/*
 * String constants shared by the RAC source selection pages and RACSourceSelectionUtil. They cover
 * request and session keys, component ids, event names, JavaScript popup snippets, page paths,
 * default values and message keys. All are compile-time constant expressions, including the
 * concatenated popup snippets, so Java inlines them into the classes that use them. After changing
 * a value, those classes must be recompiled or they keep the old one.
 */
package oracle.sysman.pp.common.ui.rac.sourceselection.util;

public class RACSourceSelectionConstants
{  
	public final static String PROC_GUID              = "proc_guid";
	
	/**
	 * Input and output parameter keys for the source selection segment; they are meant to be used
	 * as a pair.
	 */
	public final static String SRC_SEL_INPUT_PARAM    = "src_sel_input_param";
	public final static String SRC_SEL_OUTPUT_PARAM   = "src_sel_output_param";  
	public final static String SRC_SEL_OPT_NAME       = "srcOptions";
	public final static String SRC_SEL_OPT_DATA       = "srcSelOptData";
	/**
	 * Names of the text and value bindings for each source option entry held under
	 * SRC_SEL_OPT_DATA.
	 */
	public final static String SRC_SEL_OPT_TXT_BINDING     = "srcSelOptTxt";
	public final static String SRC_SEL_OPT_VAL_BINDING     = "srcSelOptVal";
	public final static String SRC_SEL_SFT_LIB_SEL         = "srcSelSftLibSel";
	/**
	 * RACSourceSelectionUtil.getSourcePlatform compares the selected source against this value and
	 * SRC_SEL_STAGE_LOC_SEL. A match returns the caller's inst home or stage location platform id.
	 * Any other value falls through to the component lookup.
	 */
	public final static String SRC_SEL_INST_HOME_SEL       = "srcInstHomeSel";
	public final static String SRC_SEL_INST_HOME_SEL_DISP_TXT  = "srcInstHomeSelTxt";
	public final static String SRC_SEL_STAGE_LOC_SEL       = "srcStageLocSel";
	public final static String SRC_SEL_SWITCHER_ID	   			= "srcOptSwicherId";
	/**
	 * Event fired when the user switches between source options.
	 */
	public final static String SRC_SEL_OPT_PART_ACT_NAME = "processSrcSelOptChangeEvent";
	
	// component reference header in inst home & stage properties page.
	public final static String SRC_SEL_INST_HOME_REF_HDR_ID	= "refHostDetHdr";

	// credential details display header in inst home & stage location properties page.
	public final static String SRC_SEL_INST_HOME_CRED_REF_HDR_ID	= "homeCredsShowHdr";  // for inst home & stage
	
	public final static String INSTALL_HOME_EVENT_NAME	= "handleDbInstHomePopup";
	/**
	 * Wraps INSTALL_HOME_EVENT_NAME in a JavaScript openWindow call that posts back with that
	 * event in a 750 by 550 dialog. The RELATIVE variant on the next line differs only in climbing
	 * two parent directories instead of three. Pick the one that matches the depth of the calling
	 * page.
	 */
	public final static String DB_INST_HOME_POPUP_EVENT = "openWindow(top, \"../../../page/rfs/postBackWithEvent$event="+INSTALL_HOME_EVENT_NAME+"\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
	public final static String DB_INST_HOME_RELATIVE_POPUP_EVENT = "openWindow(top, \"../../page/rfs/postBackWithEvent$event="+INSTALL_HOME_EVENT_NAME+"\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
	
	public final static String INST_HOME_TABLE_ID = "sidb_inst_home_table";
	public final static String INST_HOME_EVENT_GO = "go";
	
	/**
	 * Each popup below follows the same pattern as DB_INST_HOME_POPUP_EVENT: an event name, a
	 * three-level snippet and a two-level snippet built from that name.
	 */
	public final static String RAC_COMP_LAUNCH_EVENT_NAME 		  = "handleRacCompSelPopup";
	public final static String RAC_COMP_LAUNCH_EVENT 		  	= "openWindow(top, \"../../../page/rfs/postBackWithEvent$event="+RAC_COMP_LAUNCH_EVENT_NAME+"\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
	public final static String RAC_COMP_LAUNCH_EVENT_RELATIVE = "openWindow(top, \"../../page/rfs/postBackWithEvent$event="+RAC_COMP_LAUNCH_EVENT_NAME+"\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
	
	public final static String GI_COMP_LAUNCH_EVENT_NAME 		    = "handleGiCompSelPopup";
	public final static String GI_COMP_LAUNCH_EVENT 		  	= "openWindow(top, \"../../../page/rfs/postBackWithEvent$event="+GI_COMP_LAUNCH_EVENT_NAME+"\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
	public final static String GI_COMP_LAUNCH_EVENT_RELATIVE = "openWindow(top, \"../../page/rfs/postBackWithEvent$event="+GI_COMP_LAUNCH_EVENT_NAME+"\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
	
	/**
	 * Click binding names through which pages attach the popup snippets above.
	 */
	public final static String RAC_COMP_LAUNCH_CLICK_BINDING   	= "racCompLaunchEvent";
	public final static String GI_COMP_LAUNCH_CLICK_BINDING 		= "giCompLaunchEvent";
	public final static String INSTHOME_EVENT_CLICK_BINDING 		= "instHomePopUpEvent";
	
	public static final String STAGE_SEL_OPT_TGT_ID = "stageSelTgtSelId";
	
	public final static String GI_STAGE_LOC_CLICK_EVENT_NAME     = "selectGiStageLocEvent";
	public final static String GI_STAGE_LOC_CLICK_EVENT 		 = "openWindow(top, \"../../../page/rfs/postBackWithEvent$event="+GI_STAGE_LOC_CLICK_EVENT_NAME+"\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
	public final static String GI_STAGE_LOC_CLICK_EVENT_REL 	 = "openWindow(top, \"../../page/rfs/postBackWithEvent$event="+GI_STAGE_LOC_CLICK_EVENT_NAME+"\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
	public final static String RAC_STAGE_LOC_CLICK_EVENT_NAME   = "selectRacStageLocEvent";
	public final static String RAC_STAGE_LOC_CLICK_EVENT 		   = "openWindow(top, \"../../../page/rfs/postBackWithEvent$event="+RAC_STAGE_LOC_CLICK_EVENT_NAME+"\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
	public final static String RAC_STAGE_LOC_CLICK_EVENT_REL    = "openWindow(top, \"../../page/rfs/postBackWithEvent$event="+RAC_STAGE_LOC_CLICK_EVENT_NAME+"\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";

	public final static String STAGE_TGT_SEL_EVENT_NAME   = "selectHostStageLoc";
	/**
	 * Unlike the other popups, the stage host event has a name posted back when the window opens,
	 * a separate on-click name, and a third name for the return event.
	 */
	public final static String STAGE_TGT_SEL_EVENT_ON_CLICK   = "selectHostStageLocEvent";
	public final static String STAGE_HOST_CLICK_EVENT 		   = "openWindow(top, \"../../../page/rfs/postBackWithEvent$event="+STAGE_TGT_SEL_EVENT_NAME+"\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
	public final static String STAGE_HOST_CLICK_EVENT_REL    = "openWindow(top, \"../../page/rfs/postBackWithEvent$event="+STAGE_TGT_SEL_EVENT_NAME+"\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
	public final static String STAGE_TGT_SEL_RET_EVENT_NAME   = "selectHostStageLocReturnEvent";
	
	// src sel page
	public static final String SRC_SEL_PAGE_RELATIVE = "rac/sourceselection/selectsource";
	/**
	 * The same path as SRC_SEL_PAGE_RELATIVE with a "common/" prefix; if the page moves, both must
	 * change together.
	 */
	public static final String SRC_SEL_PAGE 		  = "common/rac/sourceselection/selectsource";
	
	public final static String ORACLE_HOME_CREDS_PSC = "oracle_home_psc";
	
	// component names and sub-type
	public final static String ORACLE_DB_SHIPHOME_NAME       = "Oracle Database shiphome";
	/**
	 * getSourcePlatform compares this case-insensitively with the component subtype key. A match
	 * derives the platform from the component's library path via the procedure headers. Any other
	 * subtype reads the "ouiPlatform" configuration property.
	 */
	public final static String GENERIC_COMP_SUB_TYPE         = "SUB_Generic";
	
	/**
	 * Default working directory on Unix-like hosts; the Windows value below escapes its
	 * backslashes, so at runtime it reads C:\Temp\app.
	 */
	public final static String SRC_WORK_DIR_DEFAULT_VAL ="/tmp/app";
	public final static String SRC_WORK_DIR_DEFAULT_VAL_WIN ="C:\\Temp\\app";
	public final static String SRC_EXCL_TYPE_NAME_DEFAULT_VAL = "oracle.server";
	public final static String SRC_SEL_PS_TYPE               = "PAGE_SEGMENT_RAC_SOURCE_SEL";
	/**
	 * Source type values, compared case-sensitively; "goldImage" here differs in case from
	 * VALUE_SRC_STAGE_LOC_OPT_GOLDIMAGE.
	 */
	public final static String SRC_SHIPHOME_TYPE = "install";
	public final static String SRC_CLONE_TYPE = "clone";
	public final static String SRC_GOLD_IMAGE_TYPE = "goldImage";
	
	// error messages 
	public final static String KEY_RAC_CMP_NAME_ERR_MSG        = "racComponentNameErrMsg";
	/**
	 * Each error message key is paired with a key that holds that message's type.
	 */
	public final static String KEY_RAC_CMP_NAME_ERR_MSG_TYPE   = "racComponentNameMsgType";
	public final static String KEY_GI_CMP_NAME_ERR_MSG        = "giComponentNameErrMsg";
	public final static String KEY_GI_CMP_NAME_ERR_MSG_TYPE   = "giComponentNameMsgType";
	
	public final static String KEY_REF_HOST_NAME_ERR_MSG       = "srcHostNameErrMsg";
	public final static String KEY_REF_HOST_NAME_ERR_MSG_TYPE = "srcHostNameMsgType";
	/**
	 * Field ids matching the host name and work directory error keys around them.
	 */
	public final static String ID_REF_HOST_NAME = "srcHostName";
	public final static String KEY_WORK_DIR_ERR_MSG = 		"workDirErrMsg";
	public final static String KEY_WORK_DIR_ERR_MSG_TYPE =	"workDirMsgType";
	public final static String ID_WORK_DIR = 							"workdir";
	
	public final static String VALUE_SRC_STAGE_LOC_OPT_SHIPHOME = "shiphome";
	public final static String VALUE_SRC_STAGE_LOC_OPT_GOLDIMAGE = "goldimage";
	public final static String EVENT_STAGE_LOC_SRC_OPT_CHANGE = "processSrcstageLocOptChangeEvent";
	public static final String SRC_STAGE_LOC_OPT_NAME = "srcStageLocOptions";
	
	public static final String ID_SRC_RAC_STAGE_LOC_LOV = "racSrcStageLocLOV";
	public static final String ID_SRC_GI_STAGE_LOC_LOV = "giSrcStageLocLOV";
	/**
	 * Holds the same string as GI_STAGE_LOC_CLICK_EVENT_NAME, and the next constant matches
	 * RAC_STAGE_LOC_CLICK_EVENT_NAME. Changing one of a pair alone makes them diverge.
	 */
	public static final String SELECT_GI_STAGE_LOC_EVENT = "selectGiStageLocEvent";
	public static final String SELECT_RAC_STAGE_LOC_EVENT = "selectRacStageLocEvent";
	
	public final static String KEY_STAGE_LOC_ERR_MSG = "stageLocErrMsg";
	public final static String KEY_STAGE_LOC_ERR_MSG_TYPE = "stageLocMsgType";
	
	public final static String ERROR_MAP_KEY ="srcSelErrMapKey";
	public final static String SRC_SEL_SEC_HDR_ATTR = "srcSelHdrKey";
	public final static String SOURCE_TGT_SEL_BEAN  = "SOURCE_TGT_SEL_BEAN";

	/**
	 * Procedure header names read by getPlatformFolderName and getSourcePlatform. Both headers are
	 * comma-separated lists matched by position. For example, platforms "226,46" with folders
	 * "linux64,solaris" maps id "46" to folder "solaris", and the reverse lookup maps "solaris"
	 * back to "46".
	 */
	public static final String PLATFORMS = "supportedPlatform";
	public static final String PLATFORM_DIRECTORIES = "platformDirectories";
	/**
	 * The key string is "supportedVersions"; it is paired with UNSUPPORTED_VERSIONS.
	 */
	public static final String OS_VENDORS = "supportedVersions";
	public static final String UNSUPPORTED_VERSIONS = "unsupportedVersions";

	public static final String DEFAULT_PLATFORM = "defaultPlatform";
	
	
	/**
	 * Flags marking a return from the RAC or GI component selection popup.
	 */
	public static final String RET_FROM_RAC_COMP_SEL = "retFromRacCompSel";
	public static final String RET_FROM_GI_COMP_SEL = "retFromGiCompSel";
	
	
	/**
	 * The value is identical to the constant's own name.
	 */
	public final static String USE_SHARED_STAGING_LOC_CLICKED_EVENT  = "USE_SHARED_STAGING_LOC_CLICKED_EVENT";
}
