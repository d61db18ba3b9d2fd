/*
 * Defines the lookup keys for the service UI messages as public String constants, nearly all set
 * to their own field name. ServiceResourceMsg uses the same constants as the first column of its
 * rows, so a caller passes a constant to the bundle and gets the matching display text back.
 * Lookup goes by the string value, not by the field name. Each field is a compile-time constant,
 * so the compiler copies its value into every class that refers to it; changing a value means
 * recompiling those classes as well as the bundle.
 */
package oracle.sysman.sdkImpl.core.aslm.rsc;

/**
 * Every value must stay distinct: two constants holding the same string would name the same bundle
 * row and return the same text.
 */
public class ServiceResourceMsgID 
{
    //Generic Service UI strings
    public static final String CREATE_GENERIC_SERVICE                 = "CREATE_GENERIC_SERVICE";
    public static final String SERVICE_CREATION                       = "SERVICE_CREATION";
    public static final String GENERAL_STEP_TITLE                     = "GENERAL_STEP_TITLE";
    public static final String TEST_BEACON_STEP_TITLE                 = "TEST_BEACON_STEP_TITLE";
    public static final String SYSTEM_STEP_TITLE                      = "SYSTEM_STEP_TITLE";
    public static final String METRIC_STEP_TITLE                      = "METRIC_STEP_TITLE";
    public static final String AVAILABILITY_STEP_TITLE                = "AVAILABILITY_STEP_TITLE";
    public static final String REVIEW_STEP_TITLE                      = "REVIEW_STEP_TITLE";
    public static final String SERVICE_NAME_LABEL                     = "SERVICE_NAME_LABEL";
    public static final String TIME_ZONE_LABEL                        = "TIME_ZONE_LABEL";
    public static final String CHANGE_TIME_ZONE_LABEL                 = "CHANGE_TIME_ZONE_LABEL";
    public static final String CREATE_SERVICE                         = "CREATE_SERVICE";
    /**
     * The text for this key contains a {0} placeholder, which the bundle returns unfilled for the
     * caller to format.
     */
    public static final String OMS_TIME_ZONE                          = "OMS_TIME_ZONE";
    public static final String SELECT_TIME_ZONE                       = "SELECT_TIME_ZONE";
    public static final String USE_OMS_TZ                             = "USE_OMS_TZ";
    public static final String REVIEW_SUBMIT                          = "REVIEW_SUBMIT";
    public static final String ADD_TEST_FROM_REPOSITORY               = "ADD_TEST_FROM_REPOSITORY";
    public static final String ADD_NEW_TEST_SERVICE                   = "ADD_NEW_TEST_SERVICE";
    public static final String DISPLAY_TESTS                          = "DISPLAY_TESTS";
    public static final String SELECT                                 = "SELECT";
    /**
     * NAME and SERVICE_NAME_LABEL map to the same text Name, as do TYPE and SYSTEM_TYPE_LABEL, and
     * SYSTEM_NAME_LABEL and SYSTEM_STEP_LABEL both give System; each still has its own key, so one
     * screen's wording can change without touching the others.
     */
    public static final String NAME                                   = "NAME";
    public static final String TYPE                                   = "TYPE";
    public static final String COLLECTION_FREQ                        = "COLLECTION_FREQ";
    public static final String RETRY_INTERVAL                         = "RETRY_INTERVAL";
    public static final String ENABLE                                 = "ENABLE";
    public static final String EDIT                                   = "EDIT";
    public static final String REMOVE                                 = "REMOVE";
    public static final String NO_TEST_ADDED                          = "NO_TEST_ADDED";
    public static final String SELECT_SYS_FOR_SVC                     = "SELECT_SYS_FOR_SVC";
    public static final String ADD                                    = "ADD";
    public static final String KEY_TEST                               = "KEY_TEST";
    public static final String SYSTEM_NAME_LABEL                      = "SYSTEM_NAME_LABEL";
    public static final String SYSTEM_TYPE_LABEL                      = "SYSTEM_TYPE_LABEL";
    public static final String SYSTEM_STEP_LABEL                      = "SYSTEM_STEP_LABEL";
    public static final String GENERAL_STEP_LABEL                     = "GENERAL_STEP_LABEL";       
    public static final String CLICK_CHANGE_TZ                        = "CLICK_CHANGE_TZ";
    public static final String CLICK_SELECT_SYS_TGT                   = "CLICK_SELECT_SYS_TGT";
    public static final String GENERAL_HELP_MSG                       = "GENERAL_HELP_MSG";
    public static final String SYSTEM_HELP_MSG                        = "SYSTEM_HELP_MSG";

    //Aggregate Service UI strings
    public static final String AGGRSVC_SERVICES_STEP_LABEL            = "AGGRSVC_SERVICES_STEP_LABEL";
    public static final String CREATE_AGGR_SERVICE                    = "CREATE_AGGR_SERVICE";

    public static final String MEMBER_SVC                             = "MEMBER_SVC";
    public static final String ADD_MEMBER_SVC                         = "ADD_MEMBER_SVC";
    public static final String REMOVE_MEMBER_SVC                      = "REMOVE_MEMBER_SVC";
    public static final String MEMBER_SVC_TABLE                       = "MEMBER_SVC_TABLE";
    public static final String EMPTY_MEMBER_SVC_TABLE_TEXT            = "EMPTY_MEMBER_SVC_TABLE_TEXT";
    public static final String STATUS                                 = "STATUS";


    //Rules results messages
    public static final String CLASS_INITIATION_ERR                   = "CLASS_INITIATION_ERR";
    public static final String ENTER_SVC_NAME                         = "ENTER_SVC_NAME";
    public static final String SVC_EXISTS_RETRY_ANOTHER_NAME          = "SVC_EXISTS_RETRY_ANOTHER_NAME";
    public static final String SVC_DOES_NOT_EXIST                     = "SVC_DOES_NOT_EXIST";
    public static final String CHECK_SVC_NAME_EXIST                   = "CHECK_SVC_NAME_EXIST";
    public static final String NO_SYS_SELECTED                        = "NO_SYS_SELECTED";
    // Added for OATS Integration
    public static final String TEST_NAME                              = "TEST_NAME";
    public static final String TEST_TYPE                              = "TEST_TYPE";
    public static final String FILE_NAME                              = "FILE_NAME";
    public static final String STEP_INFO                              = "STEP_INFO";
    public static final String UPLOAD_FILE                            = "UPLOAD_FILE";
    public static final String SAVE                                   = "SAVE";
    public static final String CANCEL                                 = "CANCEL";
    public static final String DOWNLOAD                               = "DOWNLOAD";
    public static final String GEN_INFO                               = "GEN_INFO";
    public static final String ATS_INFO                               = "ATS_INFO";
    public static final String TEST_DETAILS                           = "TEST_DETAILS";
    public static final String STORED_TESTS_LIST                      = "STORED_TESTS_LIST";
    public static final String DELETE_TEST_ERR_MSG                    = "DELETE_TEST_ERR_MSG";
    public static final String SEARCH_TEST_ERR_MSG                    = "SEARCH_TEST_ERR_MSG";
    public static final String SAVE_TEST_ERR_MSG                      = "SAVE_TEST_ERR_MSG";
    public static final String UPLOAD_FILE_ERR_MSG                    = "UPLOAD_FILE_ERR_MSG";
    public static final String ZIP_FILE_PARSE_ERR_MSG                 = "ZIP_FILE_PARSE_ERR_MSG";
    /**
     * The value differs from the field name; the bundle row and its callers both go through this
     * constant, so lookups match, but anything that asks for the message by a literal string must
     * use the value, not the field name.
     */
    public static final String DOWNLOAD_FILE_ERR_MSG                  = "DOWNLOAD_FILE_PARSE_ERR_MSG";
    public static final String DOWNLOAD_FILE_IO_ERR_MSG               = "DOWNLOAD_FILE_IO_ERR_MSG"; 
    public static final String PARSE_ZIP_IO_ERR_MSG                   = "PARSE_ZIP_IO_ERR_MSG";
    public static final String PARSE_ZIP_ERR_MSG                      = "PARSE_ZIP_ERR_MSG";
    /**
     * Its text takes {0} and {1}; CREATED, EDITED and DELETED hold past-tense words that fit the
     * second slot, for example a test named Login with EDITED gives Login has been edited
     * successfully.
     */
    public static final String TEST_SAVED_SUCCESSFULLY                = "TEST_SAVED_SUCCESSFULLY";
    public static final String CREATED                                = "CREATED";
    public static final String EDITED                                 = "EDITED";
    public static final String DELETED                                = "DELETED";
    /**
     * Its text carries a {0} placeholder, as does ERR_DUP_TEST_NAME, and both come back unfilled
     * from the bundle.
     */
    public static final String TEST_DELETION_CONFIRMATION_MSG         = "TEST_DELETION_CONFIRMATION_MSG";
    public static final String DELETE_CONFIRMATION                    = "DELETE_CONFIRMATION";
    public static final String CHECK_LOGS                             = "CHECK_LOGS";
    public static final String FOLDER_PATH                            = "FOLDER_PATH";
    public static final String NO_TEST_STORED                         = "NO_TEST_STORED";
    public static final String NO_TEST_SELECTED            = "NO_TEST_SELECTED";
    public static final String SELECT_TEST                            = "SELECT_TEST";
    public static final String MODULES                                = "MODULES";
    public static final String VERSION                                = "VERSION";
    public static final String YES                                    = "YES";
    public static final String NO                                     = "NO";
    public static final String DATABANK_PRESENT                       = "DATABANK_PRESENT";
    public static final String FOLDER_LOC                             = "FOLDER_LOC";
    public static final String ERR_INVALID_OATS_ZIP                   = "ERR_INVALID_OATS_ZIP";
    public static final String ERR_SWLIB_NOT_CONFIGURED               = "ERR_SWLIB_NOT_CONFIGURED";
    public static final String ERR_DUP_TEST_NAME                      = "ERR_DUP_TEST_NAME";
    public static final String ERR_TEST_NAME_EMPTY                    = "ERR_TEST_NAME_EMPTY";
    public static final String ERR_FILE_NOT_UPLOADED                  = "ERR_FILE_NOT_UPLOADED";
    public static final String ATS_TYPE_DISPLAY                       = "ATS_TYPE_DISPLAY";
    /**
     * These six keys, down to ERR_INVALID_SEL_FILE, have no row in ServiceResourceMsg, so that
     * bundle does not resolve them.
     */
    public static final String ONLY_ONE_JAVA_OR_CLASS_FILE_RULE       = "ONLY_ONE_JAVA_OR_CLASS_FILE_RULE";
    public static final String SAME_FILENAME_RULE                     = "SAME_FILENAME_RULE";
    public static final String SWLIB_GENERIC_ERROR                    = "SWLIB_GENERIC_ERROR";
    public static final String INVALID_SELENIUM_FILE_TYPE             = "INVALID_SELENIUM_FILE_TYPE";
    public static final String SWLIBURN_TEST_ASSOC_MSG                = "SWLIBURN_TEST_ASSOC_MSG";
    public static final String ERR_INVALID_SEL_FILE                   = "ERR_INVALID_SEL_FILE";
    /**
     * Gives the same text Submit as REVIEW_SUBMIT but is a separate key, so the two labels can be
     * worded differently later.
     */
    public static final String SUBMIT_BUTTON_TEXT                     = "SUBMIT_BUTTON_TEXT";                 
}
