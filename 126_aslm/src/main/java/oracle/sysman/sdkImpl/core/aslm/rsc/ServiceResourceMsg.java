/*
 * Supplies the English display text for the service-creation, aggregate-service and
 * test-repository screens as a Java resource bundle, where each row pairs a key string from
 * ServiceResourceMsgID with its text. A caller asks ResourceBundle for a key, the bundle finds it
 * in the table that getContents returns, and the text in the second column comes back. The class
 * name carries no locale suffix, so under ResourceBundle's naming rules it is the base bundle that
 * any locale-specific variant falls back to. Keys and text live in two classes, so a new message
 * needs a constant there and a row here.
 */
package oracle.sysman.sdkImpl.core.aslm.rsc;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle builds its key lookup from the array that getContents returns. A key with no
 * row in that array, such as ServiceResourceMsgID.SAME_FILENAME_RULE or ERR_INVALID_SEL_FILE, is
 * not found in this bundle, and ResourceBundle.getString then throws MissingResourceException
 * unless a parent bundle holds that key.
 */
public class ServiceResourceMsg extends ListResourceBundle 
{
    /**
     * Implements the one abstract method of ListResourceBundle; the base class calls it to fill
     * its lookup table before it can answer getString or getObject for this bundle.
     */
    @Override
    public Object[][] getContents()
    {
        // Hands back the static table below; each element must be a pair whose first entry is the
        // String key and whose second entry is the value, as ListResourceBundle expects when it
        // loads the table.
        return contents;
    }
    
    /**
     * Keys are matched by string value, so row order does not affect lookup, but each key should
     * appear once: with two rows for one key only one text would be returned. Placeholders such as
     * {0} and {1} come back unfilled for the caller to format; with MessageFormat,
     * TEST_SAVED_SUCCESSFULLY applied to a test name Login and the CREATED text gives Login has
     * been created successfully. SYSTEM_HELP_MSG joins two literals with +, which the compiler
     * folds into one string, and its inner quotes are escaped with backslashes. The comma after
     * the last row is legal in a Java array initializer.
     */
    static final Object[][] contents =  {
        {ServiceResourceMsgID.CREATE_GENERIC_SERVICE                ,"Create Generic Service"},
        {ServiceResourceMsgID.SERVICE_CREATION                      ,"Service Creation"},
        {ServiceResourceMsgID.GENERAL_STEP_TITLE                    ,"Create Generic Service: General"},
        {ServiceResourceMsgID.TEST_BEACON_STEP_TITLE                ,"Test and Beacon"},
        {ServiceResourceMsgID.SYSTEM_STEP_TITLE                     ,"Create Generic Service: System"},
        {ServiceResourceMsgID.SYSTEM_STEP_LABEL                     ,"System"},
        {ServiceResourceMsgID.GENERAL_STEP_LABEL                    ,"General"},            
        {ServiceResourceMsgID.METRIC_STEP_TITLE                     ,"Metric"},
        {ServiceResourceMsgID.AVAILABILITY_STEP_TITLE               ,"Availability"},
        {ServiceResourceMsgID.REVIEW_STEP_TITLE                     ,"Review"},
        {ServiceResourceMsgID.SERVICE_NAME_LABEL                    ,"Name"},
        {ServiceResourceMsgID.TIME_ZONE_LABEL                       ,"Time Zone"},
        {ServiceResourceMsgID.CHANGE_TIME_ZONE_LABEL                ,"Change Time Zone"},
        {ServiceResourceMsgID.CREATE_SERVICE                        ,"Create Service"},
        {ServiceResourceMsgID.OMS_TIME_ZONE                         ,"OMS Time Zone {0} "},
        {ServiceResourceMsgID.SELECT_TIME_ZONE                      ,"Select Time Zone"},
        {ServiceResourceMsgID.USE_OMS_TZ                            ,"Use OMS Time Zone"},
        {ServiceResourceMsgID.REVIEW_SUBMIT                         ,"Submit"},
        {ServiceResourceMsgID.ADD_TEST_FROM_REPOSITORY              ,"Add Test From Repository"},
        {ServiceResourceMsgID.ADD_NEW_TEST_SERVICE                  ,"Add New Test To Service"},
        {ServiceResourceMsgID.DISPLAY_TESTS                         ,"Service Tests"},
        {ServiceResourceMsgID.SELECT                                ,"Select"},
        {ServiceResourceMsgID.NAME                                  ,"Name"},
        {ServiceResourceMsgID.TYPE                                  ,"Type"},
        {ServiceResourceMsgID.COLLECTION_FREQ                       ,"Collection Frequency"},
        {ServiceResourceMsgID.RETRY_INTERVAL                        ,"Retry Interval(Minutes)"},
        {ServiceResourceMsgID.ENABLE                                ,"Enable"},
        {ServiceResourceMsgID.EDIT                                  ,"Edit"},
        {ServiceResourceMsgID.REMOVE                                ,"Remove"},
        {ServiceResourceMsgID.NO_TEST_ADDED                         ,"No Test Found or Added"},
        {ServiceResourceMsgID.SELECT_SYS_FOR_SVC                    ,"Select a system target on which the service will be based."},
        {ServiceResourceMsgID.ADD                                   ,"Add"},
        {ServiceResourceMsgID.KEY_TEST                              ,"Key Test"},
        {ServiceResourceMsgID.SYSTEM_NAME_LABEL                     ,"System"},
        {ServiceResourceMsgID.SYSTEM_TYPE_LABEL                     ,"Type"},
        {ServiceResourceMsgID.CLICK_CHANGE_TZ                       ,"Click to Change Timezone"},
        {ServiceResourceMsgID.CLICK_SELECT_SYS_TGT                  ,"Click to Select System Target"},
        {ServiceResourceMsgID.SYSTEM_HELP_MSG                       ,"A \"system\" is the infrastructure used to host one or more services. "+
                                                                     "A system consists of components such as hosts, databases and other targets."},
        {ServiceResourceMsgID.GENERAL_HELP_MSG                      ,"Select the time zone for this service. Monitored data will be displayed using the selected time zone."},

        //Aggregate Service UI strings
        {ServiceResourceMsgID.AGGRSVC_SERVICES_STEP_LABEL           ,"Services"},
        {ServiceResourceMsgID.CREATE_AGGR_SERVICE                   ,"Create Aggregate Service"},
        {ServiceResourceMsgID.MEMBER_SVC                            ,"Member Services"},
        {ServiceResourceMsgID.ADD_MEMBER_SVC                        ,"Add member services"},
        {ServiceResourceMsgID.REMOVE_MEMBER_SVC                     ,"Remove member services"},
        {ServiceResourceMsgID.MEMBER_SVC_TABLE                      ,"Table containing the list of member services"},
        {ServiceResourceMsgID.EMPTY_MEMBER_SVC_TABLE_TEXT           ,"No service added. Click on 'Add' button to include services."},
        {ServiceResourceMsgID.STATUS                                ,"Status"},


        //Rules result messages
        {ServiceResourceMsgID.CLASS_INITIATION_ERR                  ,"Severe Error happened. OMS logs have details."},
        {ServiceResourceMsgID.ENTER_SVC_NAME                        ,"Enter a service name"},
        {ServiceResourceMsgID.SVC_EXISTS_RETRY_ANOTHER_NAME         ,"Service already exists. Retry using a different name"},
        {ServiceResourceMsgID.SVC_DOES_NOT_EXIST                    ,"Service does not exist"},
        {ServiceResourceMsgID.CHECK_SVC_NAME_EXIST                  ,"Check if service name already exists"},
        {ServiceResourceMsgID.NO_SYS_SELECTED                       ,"No system selected"},
        // Added for OATS Integration
        {ServiceResourceMsgID.TEST_NAME                             ,"Test Name"},
        {ServiceResourceMsgID.TEST_TYPE                             ,"Test Type"},
        {ServiceResourceMsgID.FILE_NAME                             ,"File Name"},
        {ServiceResourceMsgID.STEP_INFO                             ,"Step Info"},
        {ServiceResourceMsgID.UPLOAD_FILE                           ,"Upload File"},
        {ServiceResourceMsgID.SAVE                                  ,"Save"},
        {ServiceResourceMsgID.CANCEL                                ,"Cancel"},
        {ServiceResourceMsgID.DOWNLOAD                              ,"Download"},
        {ServiceResourceMsgID.GEN_INFO                              ,"General Information"},
        {ServiceResourceMsgID.ATS_INFO                              ,"ATS Information"},
        {ServiceResourceMsgID.TEST_DETAILS                          ,"Test Details"},
        {ServiceResourceMsgID.STORED_TESTS_LIST                     ,"List of Stored Tests"},
        {ServiceResourceMsgID.DELETE_TEST_ERR_MSG                   ,"Error occurred while deleting a test from test repository. "},
        {ServiceResourceMsgID.SEARCH_TEST_ERR_MSG                   ,"Error occurred while retrieving the list of tests from test repository. "},
        {ServiceResourceMsgID.SAVE_TEST_ERR_MSG                     ,"Error occurred while saving a test into the test repository. "},
        {ServiceResourceMsgID.UPLOAD_FILE_ERR_MSG                   ,"Error occurred while uploading the file. "},
        {ServiceResourceMsgID.ZIP_FILE_PARSE_ERR_MSG                ,"Error occurred while parsing the OATS zip file. "},
        {ServiceResourceMsgID.DOWNLOAD_FILE_ERR_MSG                 ,"Error occurred while downloading the zip file. "},
        {ServiceResourceMsgID.DOWNLOAD_FILE_IO_ERR_MSG              ,"Error occurred in creating the file while downloading the ats zip contents. "},
        {ServiceResourceMsgID.PARSE_ZIP_IO_ERR_MSG                  ,"Error occurred in opening the zip file while getting the ats info. "},
        {ServiceResourceMsgID.PARSE_ZIP_ERR_MSG                     ,"Error occurred while parsing the ats zip file. "},
        {ServiceResourceMsgID.TEST_SAVED_SUCCESSFULLY               ,"{0} has been {1} successfully."},
        {ServiceResourceMsgID.CREATED                               ,"created"},
        {ServiceResourceMsgID.EDITED                                ,"edited"},
        {ServiceResourceMsgID.DELETED                               ,"deleted"},
        {ServiceResourceMsgID.TEST_DELETION_CONFIRMATION_MSG        ,"{0} will be deleted."}, 
        {ServiceResourceMsgID.DELETE_CONFIRMATION                   ,"Delete Confirmation"},
        {ServiceResourceMsgID.CHECK_LOGS                            ,"Check the logs for more details."},
        {ServiceResourceMsgID.FOLDER_PATH                           ,"Storage Folder Location"},
        {ServiceResourceMsgID.NO_TEST_STORED                        ,"There is no test stored in the test repository."},
        {ServiceResourceMsgID.NO_TEST_SELECTED                      ,"No Test Selected"},
        {ServiceResourceMsgID.SELECT_TEST                           ,"Select a test to view the test information"},
        {ServiceResourceMsgID.MODULES                               ,"Modules"},
        {ServiceResourceMsgID.VERSION                               ,"Version"},
        {ServiceResourceMsgID.YES                                   ,"Yes"},
        {ServiceResourceMsgID.NO                                    ,"No"},
        {ServiceResourceMsgID.DATABANK_PRESENT                      ,"Databank File Present"},
        {ServiceResourceMsgID.FOLDER_LOC                            ,"Folder Location"},
        {ServiceResourceMsgID.ERR_INVALID_OATS_ZIP                  ,"The uploaded file is not a valid OATS zip file. Select and upload a valid OATS zip file."},
        {ServiceResourceMsgID.ERR_SWLIB_NOT_CONFIGURED              ,"Software library has not been configured to store the service tests. Configure the software library " +
                                                                     "first through the setup menu."},
        {ServiceResourceMsgID.ERR_DUP_TEST_NAME                     ,"An entity with the name {0} already exists in the test repository. Retry using a different name."},
        {ServiceResourceMsgID.ERR_TEST_NAME_EMPTY                   ,"Test name cannot be empty. Enter a test name."},
        {ServiceResourceMsgID.ERR_FILE_NOT_UPLOADED                 ,"No file uploaded. A valid OATS zip file should be uploaded to create this test."},

        {ServiceResourceMsgID.ATS_TYPE_DISPLAY                      ,"ATS Transaction" },
        
        {ServiceResourceMsgID.SUBMIT_BUTTON_TEXT                    ,"Submit"},

    };

    
}
