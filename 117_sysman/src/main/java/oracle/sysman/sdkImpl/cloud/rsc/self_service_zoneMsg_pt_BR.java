/*
 * Supplies Brazilian Portuguese text for four zone and credential keys.
 */
package oracle.sysman.sdkImpl.cloud.rsc;

import java.util.ListResourceBundle;

/**
 * getBundle tries pt_BR before pt and then the base name, so a pt_BR locale finds this table
 * first.
 */
public class self_service_zoneMsg_pt_BR extends ListResourceBundle
{
    static final Object[][] contents = { { "self_service_zone", 
            "Zona de Infraestrutura de PaaS" },
            { "normal_credential_guid", 
                "GUID de Credencial Normal Com Nome" },
            { "priv_credential_guid", 
                "GUID de Credencial Privilegiada Com Nome" }, { "member_type", "Tipo de Membro" } };

    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
