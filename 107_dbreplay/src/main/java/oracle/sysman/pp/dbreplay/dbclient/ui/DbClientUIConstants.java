/*
 * Gathers fixed string values used across the database replay client pages as public static final
 * fields, grouped by blank lines: bean and page element names, an event name, request and review
 * keys, selection reference ids, install media names with a component path, a field separator, and
 * default Unix and Windows directories. The class holds no state and no logic, so callers read the
 * values straight from the class.
 */
package oracle.sysman.pp.dbreplay.dbclient.ui;

public class DbClientUIConstants
{
    public static final String DBCLIENT_SRC_TGT_SEL_BEAN                = "dbclient_src_tgt_sel_bean";
    public static final String DBCLIENT_BASE_PAGE_BEAN                  = "dbclient_base_page_bean";

    public static final String TRAIN_BEAN                               = "train_bean";
    public static final String PAGE_HEADER                              = "header";
    public static final String TEMPL_INTRO_TEXT                         = "introTxt";
    public static final String TEMPL_INFO_MSG                           = "infoMsg";
    public static final String NAV_BAR                                  = "navBar";

    public static final String EVENT_IGNORE_WARNING                     = "ignorewarning";

    public static final String ORACLE_HOME_CREDS_PSC                    = "oracle_home_psc";

    public static final String KEY_REQUEST_KEY                          = "requestKey";
    public static final String KEY_SCH_START_DATE                       = "startDate";
    public static final String KEY_SCH_GRACE_PERIOD_VAL                 = "gracePeriodVal";
    public static final String KEY_REVIEW_PATH_OPT_SEL                  = "pathselval";
    public static final String KEY_REVIEW_CRED_OPT_SEL                  = "credselval";
    public static final String KEY_REVIEW_SRC_SEL                       = "sourceSelected";
    public static final String KEY_REVIEW_STAGE_LOC_BINARY_TYPE         = "stageLocBinaryType";

    /**
     * The source and target reference ids follow different forms: the target value repeats its own
     * constant name in upper case before the suffix.
     */
    public static final String DBCLIENT_SRC_SEL_REF_ID                  = "client_src_psc";
    public static final String DBCLIENT_TGT_SEL_REF_ID                  = "DBCLIENT_TGT_SEL_REF_ID_psc";

    public static final String ORACLE_DB_CLIENT_SHIPHOME_NAME           = "Oracle Database Replay Client Install Media";
    /**
     * The path ends with a slash, so a component name can be appended straight to it, giving for
     * example the base path followed by the prerequisite shiphome name, with no extra separator.
     */
    public static final String PREREQ_BASE_PATH                         = "Components/Oracle Components/Prerequisite-fixup components/";
    public static final String PREREQ_SHIPHOME_NAME                     = "Prerequisite-Fixup component";

    /**
     * One comma joins or splits target selection fields, so "a,b" holds two fields.
     */
    public static final String SEP_FIELDS_TGT_SEL                       = ",";

    // Product property value identifying the client product
    public static final String PRODUCT_PROP_VAL                         = "oracle.client";

    // Target base directory to install oracle database replay client
    public static final String DBCLIENT_TGT_ORCL_BASE_DIR               = "/u01/app/oracle/product/10.2.0/dbhome";
    /**
     * The home directory is the base directory above with "/dbclient" appended, so a change to one
     * value must be made to both.
     */
    public static final String DBCLIENT_TGT_ORCL_HOME_DIR               = "/u01/app/oracle/product/10.2.0/dbhome/dbclient";

    // Temporary directory to copy install binaries
    public static final String DBCLIENT_TGT_WORK_DIR                    = "/tmp/dbclient";

    // Temporary directory to copy install binaries on windows
    public static final String DBCLIENT_TGT_WORK_DIR_WIN                = "C:\\Temp\\dbclient";

}
