/*
 * Collects the string constants shared by the source-selection pages: page paths, request and
 * binding keys, event names, JavaScript snippets that open list-of-values popups, error-message
 * keys, default values and procedure header suffixes. The constants carry no logic;
 * SourceSelectionUtil reads PLATFORMS, PLATFORM_FOLDERS, GENERIC_COMP_SUB_TYPE and the two
 * selection values SRC_SEL_INST_HOME_SEL and SRC_SEL_STAGE_LOC_SEL to decide how a source platform
 * is found.
 */
package oracle.sysman.pp.common.ui.sourceselection.util;

/**
 * Every field is a public static final String initialised with a literal, so the compiler inlines
 * each value into the classes that read it; after changing a value, those classes must be
 * recompiled as well.
 */
public class SourceSelectionConstants {
	public final static String PROC_GUID="proc_guid";
	
	public final static String SRC_SEL_INPUT_PARAM = "src_sel_input_param";
	public final static String SRC_SEL_OUTPUT_PARAM = "src_sel_output_param";
	
	public final static String SRC_SEL_OPT_NAME = "srcOptions";
	public final static String SRC_SEL_OPT_DATA = "srcSelOptData";
	public final static String SRC_SEL_OPT_TXT_BINDING = "srcSelOptTxt";
	public final static String SRC_SEL_OPT_VAL_BINDING = "srcSelOptVal";
	
	/**
	 * SourceSelectionUtil.getSourcePlatform compares the selected source with
	 * SRC_SEL_INST_HOME_SEL and SRC_SEL_STAGE_LOC_SEL using equals, so the selection value must
	 * match exactly, case included.
	 */
	public final static String SRC_SEL_SFT_LIB_SEL = "srcSelSftLibSel";
	public static final String SRC_SEL_INST_HOME_SEL = "srcInstHomeSel";
	public static final String SRC_SEL_INST_HOME_SEL_DISP_TXT="srcInstHomeSelTxt";
	public final static String SRC_SEL_STAGE_LOC_SEL = "srcStageLocSel";
	
	public final static String SRC_SEL_SWITCHER_ID = "srcOptSwicherId";
	public final static String SRC_SEL_OPT_PART_ACT_NAME = "processSrcSelOptChangeEvent";
	
	public static final String SRC_SEL_INST_HOME_REF_HDR_ID = "refHostDetHdr";
	public static final String SRC_SEL_INST_HOME_CRED_REF_HDR_ID = "homeCredsShowHdr";
	
	public static final String INSTALL_HOME_EVENT_NAME = "handleDbInstHomePopup";
	/**
	 * The event name inside this URL repeats the value of INSTALL_HOME_EVENT_NAME, so renaming
	 * that event means editing both strings; the RELATIVE variant differs only in its ../ prefix
	 * instead of ../../, so it resolves from a page one directory level shallower.
	 */
	public static final String DB_INST_HOME_POPUP_EVENT = "openWindow(top, \"../../page/rfs/postBackWithEvent$event=handleDbInstHomePopup\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
	public static final String DB_INST_HOME_RELATIVE_POPUP_EVENT = "openWindow(top, \"../page/rfs/postBackWithEvent$event=handleDbInstHomePopup\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
	public static final String INST_HOME_TABLE_ID = "sidb_inst_home_table";
	public static final String INST_HOME_EVENT_GO ="go";
	public static final String SFTLIB_EVENT_NAME ="handleCompSelPopup";
	/**
	 * These snippets embed the value of SFTLIB_EVENT_NAME in their URL and must be kept in step
	 * with it.
	 */
	public static final String SFTLIB_EVENT ="openWindow(top, \"../../page/rfs/postBackWithEvent$event=handleCompSelPopup\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
	public static final String SFTLIB_EVENT_RELATIVE ="openWindow(top, \"../page/rfs/postBackWithEvent$event=handleCompSelPopup\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
	public static final String SFTLIB_EVENT_CLICK_BINDING ="sftLibPopUpEvent";
	public static final String INSTHOME_EVENT_CLICK_BINDING ="instHomePopUpEvent";
	
	public final static String STAGE_SEL_OPT_TGT_ID = "stageSelTgtSelId";
	/**
	 * The event named in these URLs equals both STAGE_LOC_CLICK_EVENT_NAME and
	 * SELECT_STAGE_LOC_EVENT, which hold the same value.
	 */
	public final static String STAGE_LOC_CLICK_EVENT = "openWindow(top, \"../../page/rfs/postBackWithEvent$event=selectStageLocEvent\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
	public final static String STAGE_LOC_CLICK_EVENT_REL = "openWindow(top, \"../page/rfs/postBackWithEvent$event=selectStageLocEvent\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
	public final static String STAGE_LOC_CLICK_EVENT_NAME = "selectStageLocEvent";
	public final static String STAGE_TGT_SEL_EVENT_NAME="selectHostStageLoc";
	public static final String STAGE_TGT_SEL_EVENT_ON_CLICK = "selectHostStageLocEvent";
	/**
	 * These URLs post back STAGE_TGT_SEL_EVENT_NAME, not STAGE_TGT_SEL_EVENT_ON_CLICK, which is a
	 * different string.
	 */
	public static final String STAGE_HOST_CLICK_EVENT = "openWindow(top, \"../../page/rfs/postBackWithEvent$event=selectHostStageLoc\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
	public static final String STAGE_HOST_CLICK_EVENT_REL ="openWindow(top, \"../page/rfs/postBackWithEvent$event=selectHostStageLoc\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
	public static final String STAGE_TGT_SEL_RET_EVENT_NAME="selectHostStageLocReturnEvent";
	
	public final static String SRC_SEL_PAGE_RELATIVE = "sourceselection/selectsource";
	public final static String SRC_SEL_PAGE = "common/sourceselection/selectsource";
	
	
	public final static String ORACLE_HOME_CREDS_PSC = "oracle_home_psc"; //name by which oracle home credentials should be fetched from command data

	public final static String ORACLE_DB_SHIPHOME_NAME = "Oracle Database shiphome";
	/**
	 * getSourcePlatform compares this with the component subtype ignoring case; a match makes it
	 * parse the platform folder out of the component location, while any other subtype reads the
	 * platform from configuration properties.
	 */
	public final static String GENERIC_COMP_SUB_TYPE = "SUB_Generic";
	
	public final static String SRC_WORK_DIR_DEFAULT_VAL = "/tmp/app"; //TODO remove Harcoded values
	/**
	 * The escaped backslashes give the runtime value C:\Temp\app.
	 */
	public final static String SRC_WORK_DIR_DEFAULT_VAL_WIN = "C:\\Temp\\app"; //TODO remove Harcoded values
	public final static String SRC_EXCL_TYPE_NAME_DEFAULT_VAL = "oracle.server"; //TODO remove Harcoded values	
	public final static String SRC_SEL_PS_TYPE = "SRC_SEL_PS_TYPE"; 
	
	public final static String SRC_SHIPHOME_TYPE = "install";
	public final static String SRC_CLONE_TYPE ="clone";
	public final static String SRC_GOLD_IMAGE_TYPE ="goldImage";
	
	/**
	 * Each validated field has a pair of keys, one for its message text and one for its message
	 * type, and the ID_ constants next to some pairs name the field they belong to.
	 */
	public final static String KEY_CMP_NAME_ERR_MSG = "componentNameErrMsg";
	public final static String KEY_CMP_NAME_ERR_MSG_TYPE = "componentNameMsgType";

	public final static String KEY_REF_HOST_NAME_ERR_MSG = "srcHostNameErrMsg";
	public final static String KEY_REF_HOST_NAME_ERR_MSG_TYPE = "srcHostNameMsgType";
	public final static String ID_REF_HOST_NAME = "srcHostName";

	public final static String KEY_WORK_DIR_ERR_MSG = "workDirErrMsg";
	public final static String KEY_WORK_DIR_ERR_MSG_TYPE = "workDirMsgType";
	public final static String ID_WORK_DIR = "workdir";

	public static final String VALUE_SRC_STAGE_LOC_OPT_SHIPHOME="shiphome";
	public static final String VALUE_SRC_STAGE_LOC_OPT_GOLDIMAGE="goldimage";
	
	public static final String EVENT_STAGE_LOC_SRC_OPT_CHANGE="processSrcstageLocOptChangeEvent";
	
	public static final String SRC_STAGE_LOC_OPT_NAME = "srcStageLocOptions";
	public static final String ID_SRC_STAGE_LOC_LOV = "srcStageLocLOV";
	public static final String SELECT_STAGE_LOC_EVENT = "selectStageLocEvent";

	public static final String KEY_STAGE_LOC_ERR_MSG ="stageLocErrMsg";
	public static final String KEY_STAGE_LOC_ERR_MSG_TYPE = "stageLocMsgType";
	
	public final static String KEY_PRODUCT_VERSION_ERR_MSG = "versionErrMsg";
	public final static String KEY_PRODUCT_VERSION_ERR_MSG_TYPE = "versionMsgType";
	
	public final static String ERROR_MAP_KEY = "srcSelErrMapKey";
	
	public final static String SRC_SEL_SEC_HDR_ATTR = "srcSelHdrKey" ;
	/**
	 * getPlatformFolderName and getSourcePlatform append PLATFORMS and PLATFORM_FOLDERS to a
	 * procedure prefix to form header names; the two headers hold comma-separated lists whose
	 * entries pair up by position.
	 */
	public static final String PLATFORMS = "Platforms";
	public static final String PLATFORM_FOLDERS = "PlatformFolders";
	public static final String UNSUPPORTED_PLATFORMS = "UnsupportedPlatforms";
	public static final String OS_VENDORS = "OSVendors";
	public static final String UNSUPPORTED_VERSIONS ="UnsupportedVersions";
	public static final String DEFAULT_PLATFORM ="DefaultPlatform";
	
}
