/*
 * Supplies German labels for a directory server group: its type name, response and status labels,
 * connection and operation rates, average elapsed time per operation, and the down and up alert
 * texts. None of the values take placeholders. ResourceBundle.getBundle resolves the class for de
 * locales and reads the table through getContents.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

public class oracle_dsee_grpMsg_de extends ListResourceBundle
{

    /**
     * Each rate or time label has a "delta" twin; the unprefixed key is the one labelled as
     * counted since startup. The keys are case-sensitive and none may be null.
     */
    static final Object[][] contents =
    {
            { "oracle_dsee_grp_type", "Directory Server-Gruppe" },
            { "oracle_dsee_grp_response", "Antwort" },
            { "oracle_dsee_grp_status", "Status" },
            { "oracle_dsee_grp_summary",
                    "Directory Server-Gruppenzusammenfassung" },
            { "totalconnectionspersec",
                    "Gesamte Verbindungen pro Sekunde (seit Hochfahren)" },

            { "deltatotalconnectionspersec",
                    "Gesamte Verbindungen pro Sekunde" },
            { "totalopscompletedpersec",
                    "Gesamte pro Sekunde abgeschlossene LDAP-Vorg\u00E4nge (seit Hochfahren)" },
            { "deltatotalopscompletedpersec",
                    "Gesamte pro Sekunde abgeschlossene LDAP-Vorg\u00E4nge" },
            { "etimeperoper",
                    "Durchschnittliche abgelaufene Zeit pro Vorgang (seit Start)" },
            { "deltaetimeperoper",
                    "Durchschnittliche abgelaufene Zeit pro Vorgang" },
            { "ldap_dsee_grp_down_cond",
                    "Die Directory Server-Gruppe ist heruntergefahren" },
            { "ldap_dsee_grp_down_cond_clear",
                    "Die Directory Server-Gruppe ist hochgefahren" } }; // contents

    /**
     * Returns the shared static table, not a copy.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
