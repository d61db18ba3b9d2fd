/*
 * Supplies display text for manager messages as a ListResourceBundle: getContents hands back a
 * static table of key and text pairs, which the base class turns into its lookup on first use.
 * Patterns containing {0}, {1} and {2} use positional arguments in java.text.MessageFormat syntax;
 * the caller fills them in, and the bundle returns them unformatted.
 */
package oracle.sysman.vt.olvmodelnmonitor.pojo.rsc;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle loads this class by its fully qualified name.
 */
public class oracle_vt_olv_managerMsg  extends ListResourceBundle {

    @Override
    public Object[][] getContents() {
        // Returns the static array itself, not a copy.
        return contents;
    }

    /**
     * Each row is a key followed by its text. Keys are matched exactly, so upper-case keys such as
     * EVENT_ID must be requested in upper case. Many _desc rows repeat their base text: for
     * example, olvm_status and olvm_status_desc both give Status.
     */
    static final Object[][] contents = {
        {"EMAGENT_DEFAULT_MESSAGE", "The value of {0} is {1}"},
        {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "The value of {0} for {1} is {2}"},
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Alert for {0} is cleared"},
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Alert for {0} for {1} is cleared"},

        {"oracle_vt_olv_manager",
         "Oracle Linux Virtualization Manager"},
        {"olvm_response", "Response"},
        {"olvm_response_desc", "Response"},
        {"olvm_status", "Status"},
        {"olvm_status_desc", "Status"},
        {"olvm_data",
            "Data Retrieval Metric"},
        {"olvm_data_desc",
         "Data Retrieval Metric"},
        {"olvm_data_type", "Data Type"},
        {"olvm_data_type_desc", "Data Type"},
        {"olvm_data_content", "Data Content"},
        {"olvm_data_content_desc", "Data Content"},
        {"olvm_config", "Configuration"},
        {"olvm_config_desc", "Configuration"},
        {"olvm_credentials_type", "Oracle Linux Virtualization Manager Credentials"},
        {"olvm_username", "Oracle Linux Virtualization Manager Username"},
        {"olvm_password", "Oracle Linux Virtualization Manager Password"},
        {"olvm_credentials_set", "Oracle Linux Virtualization Manager Monitoring Credentials"},
        {"olvm_credentials_admin_set", "Oracle Linux Virtualization Manager Admin Credentials"},
        {"olvm_url", "Oracle Linux Virtualization Manager URL"},
        {"olvm_uuid", "Oracle Linux Virtualization Manager UUID"},
        {"olvm_uuid_desc", "Oracle Linux Virtualization Manager UUID"},
        {"olvm_response_status_down",
         "Oracle Linux Virtualization Manager {0} is down"},
        {"olvm_response_status_clear",
         "Oracle Linux Virtualization Manager {0} is up"},
        {"OLV_MGR_EVENTS_DATA", "Events Data"},
        {"OLV_MGR_EVENTS_DATA_desc", "Events Data"},
        {"EVENT_ID", "Event ID"},
        {"EVENT_ID_desc", "Event ID"},
        {"EVENT_TYPE", "Event Type"},
        {"EVENT_TYPE_desc", "Event Type"},
        {"EVENT_NAME", "Event Name"},
        {"EVENT_NAME_desc", "Event Name"},
        {"OBJECT_NAME", "Object Name"},
        {"OBJECT_NAME_desc", "Object Name"},
        {"OBJECT_TYPE", "Object Type"},
        {"OBJECT_TYPE_desc", "Object Type"},
        {"OBJECT_UUID", "Object UUID"},
        {"OBJECT_UUID_desc", "Object UUID"},

    };

}
