/*
 * Supplies French text for four zone and credential keys as a fixed key/value table, which
 * ResourceBundle.getBundle selects for French locales by the _fr class suffix.
 */
package oracle.sysman.sdkImpl.cloud.rsc;

import java.util.ListResourceBundle;

public class self_service_zoneMsg_fr extends ListResourceBundle
{
    static final Object[][] contents = { { "self_service_zone",
            "Zone d'infrastructure PaaS" },
            { "normal_credential_guid", 
                    "GUID des informations d'identification nommées normales" },
            { "priv_credential_guid", 
                "GUID des informations d'identification nommées privilégiées" }, { "member_type", "Type de membre" } };

    @Override
    public Object[][] getContents()
    {
        // Keys absent here resolve in the parent bundle.
        return contents;
    }
}
