/*
 * Supplies Italian text for four zone and credential keys; getBundle picks this class for Italian
 * locales by its _it suffix.
 */
package oracle.sysman.sdkImpl.cloud.rsc;

import java.util.ListResourceBundle;

public class self_service_zoneMsg_it extends ListResourceBundle
{
    static final Object[][] contents = { { "self_service_zone",
            "Zona di infrastruttura PaaS" },
            { "normal_credential_guid", 
                "GUID credenziali denominate normali" },
            { "priv_credential_guid", 
                "GUID credenziali denominate con privilegi" }, { "member_type", "Tipo di membro" } };

    @Override
    public Object[][] getContents()
    {
        // ListResourceBundle builds its lookup map from this table on first use.
        return contents;
    }
}
