/*
 * Defines string constants whose values are identical to their own field names, so each one acts
 * as a fixed lookup key that callers can reference without typing the literal. There is no
 * behaviour, shared state or call order, only a flat set of compile-time constants.
 */
package oracle.sysman.vt.olvmodelnmonitor.pojo.rsc;

/**
 * Holds only static final fields and is never instantiated by the code shown, so users refer to
 * the constants through the class name.
 */
public class oracle_vt_olv_managerMsgID
{
    /**
     * These four keys come as a plain form and a WITH_KEY form, while the other keys here come as
     * a name and name_desc pair.
     */
    public final static String EMAGENT_DEFAULT_MESSAGE = "EMAGENT_DEFAULT_MESSAGE";
    public final static String EMAGENT_DEFAULT_MESSAGE_WITH_KEY = "EMAGENT_DEFAULT_MESSAGE_WITH_KEY";
    public final static String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE";
    public final static String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY";

    /**
     * Because every value is a compile-time constant, the Java compiler inlines it into calling
     * classes, so a changed value takes effect there only after those classes are recompiled.
     */
    public final static String oracle_vt_olv_manager             = "oracle_vt_olv_manager";

    /**
     * From here on, most keys are followed by a companion whose value is the same text with a
     * _desc suffix.
     */
    public final static String olvm_response                     = "olvm_response";
    public final static String olvm_response_desc                = "olvm_response_desc";

    public final static String olvm_status                       = "olvm_status";
    public final static String olvm_status_desc                  = "olvm_status_desc";

    public final static String olvm_data                         = "olvm_data";
    public final static String olvm_data_desc                    = "olvm_data_desc";

    public final static String olvm_data_type                    = "olvm_data_type";
    public final static String olvm_data_type_desc               = "olvm_data_type_desc";

    public final static String olvm_data_content                 = "olvm_data_content";
    public final static String olvm_data_content_desc            = "olvm_data_content_desc";

    public final static String olvm_config                       = "olvm_config";
    public final static String olvm_config_desc                  = "olvm_config_desc";

    /**
     * The credential, URL and response-status keys below have no _desc companion, unlike most of
     * the keys around them.
     */
    public final static String olvm_credentials_type             = "olvm_credentials_type";

    public final static String olvm_username                     = "olvm_username";

    public final static String olvm_password                     = "olvm_password";

    public final static String olvm_credentials_set              = "olvm_credentials_set";

    public final static String olvm_credentials_admin_set        = "olvm_credentials_admin_set";

    public final static String olvm_url                          = "olvm_url";

    public final static String olvm_uuid                         = "olvm_uuid";

    public final static String olvm_uuid_desc                    = "olvm_uuid_desc";

    public final static String olvm_response_status_down         = "olvm_response_status_down";

    public final static String olvm_response_status_clear        = "olvm_response_status_clear";

    /**
     * The event and object keys are upper case, unlike the lower-case keys above, and the value
     * must match the case exactly to be the same key.
     */
    public final static String OLV_MGR_EVENTS_DATA               = "OLV_MGR_EVENTS_DATA";
    public final static String OLV_MGR_EVENTS_DATA_desc          = "OLV_MGR_EVENTS_DATA_desc";

    public final static String EVENT_ID                          = "EVENT_ID";
    public final static String EVENT_ID_desc                     = "EVENT_ID_desc";

    public final static String EVENT_TYPE                        = "EVENT_TYPE";
    public final static String EVENT_TYPE_desc                   = "EVENT_TYPE_desc";

    public final static String EVENT_NAME                        = "EVENT_NAME";
    public final static String EVENT_NAME_desc                   = "EVENT_NAME_desc";

    /**
     * The OBJECT_ group follows the same key and _desc pairing as the EVENT_ group above it.
     */
    public final static String OBJECT_NAME                       = "OBJECT_NAME";
    public final static String OBJECT_NAME_desc                  = "OBJECT_NAME_desc";

    public final static String OBJECT_TYPE                       = "OBJECT_TYPE";
    public final static String OBJECT_TYPE_desc                  = "OBJECT_TYPE_desc";

    public final static String OBJECT_UUID                       = "OBJECT_UUID";
    public final static String OBJECT_UUID_desc                  = "OBJECT_UUID_desc";
}
