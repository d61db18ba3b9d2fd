/*
 * Supplies German text for a directory server's replication and availability monitoring: metric
 * labels, connection-property labels and alert templates with {0}, {1}, {2} slots for
 * caller-supplied values. The ResourceBundle machinery creates the class, calls getContents to
 * read the static key/value table, and then answers lookups by key from the table it builds from
 * it. That static array is the only state and is shared by all instances.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * All lookup logic is inherited from ListResourceBundle, and this class adds only data.
 * ResourceBundle.getBundle picks it by the _de suffix when a German locale is requested, and a key
 * absent here is then looked up in the parent bundle.
 */
public class oracle_dsee_entMsg_de extends ListResourceBundle
{

    /**
     * Must stay public and argument-free because ResourceBundle.getBundle creates bundle classes
     * by reflection. There is nothing to set up, since the data is static.
     */
    public oracle_dsee_entMsg_de()
    {
    }

    /**
     * ListResourceBundle reads this when it builds its lookup table. Each inner array must be a
     * two-element {String key, value} pair, and a null key or value makes that build throw
     * NullPointerException.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Keys are case-sensitive, so Replication_Suffix and Replication_suffix are separate entries,
     * and here they carry different text. Octal escapes such as \374 are each read as one char,
     * which keeps the source ASCII. In Replication_NMC_alert the slots are suffix, server and
     * value, so arguments ("s1", "h1", 7) give "... Replikationssuffix s1 auf Server h1 sind 7".
     * Each _clear key repeats its template behind a prefix and uses the same slots.
     */
    static final Object contents[][] = {
        {
            "EMAGENT_DEFAULT_MESSAGE", "Der Wert von {0} ist {1}"        }, {
            "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "Der Wert von {0} f\374r {1} ist {2}"        }, {
            "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Alert f\374r {0} ist zur\374ckgesetzt"        }, {
            "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Alert f\374r {0} f\374r {1} ist zur\374ckgesetzt"        }, {
            "oracle_dsee_ent", "Directory Server Enterprise"        }, {
            "Response", "Antwort"        }, {
            "Response_Status", "Status"        }, {
            "Replication", "Replikation"        }, {
            "Replication_Suffix", "Replikationssuffixname"        }, {
            "Replication_Server", "Servername"        }, {
            "Replication_Role", "Replikationsrolle"        }, {
            "Replication_Entry", "Replikationseintr\344ge"        }, {
            "Replication_Agmt", "Replikationsvereinbarungsnummer"        }, {
            "Replication_State", "Betriebszustand"        }, {
            "Replication_NMC", "Fehlende \304nderungen in Replikation"        }, {
            "Replication_AMC", "Alter der \344ltesten fehlenden \304nderung (Sekunden)"        }, {
            "Replication_Status", "Status der Replikation"        }, {
            "ReplicationSummary", "Replikationszusammenfassung"        }, {
            "ReplicationSummary_Suffix", "Replikationssuffixname"        }, {
            "ReplicationSummary_NMC", "Gesamte fehlende \304nderungen"        }, {
            "ReplicationSummary_AMC", "Maximales Alter der \344ltesten fehlenden \304nderung (Sekunden)"        }, {
            "LDAPHostName_iprop", "Host des Directory Registry-Servers"        }, {
            "LDAPPort_iprop", "Port des Directory Registry-Servers"        }, {
            "authCreds_iprop", "Zugangsdaten des Directory Registry-Servers"        }, {
            "authUser_iprop", "Benutzername des Directory Registry-Servers"        }, {
            "authPasswd_iprop", "Kennwort des Directory Registry-Servers"        }, {
            "InstallHome_iprop", "Installationsstandardverzeichnis des Directory Registry-Servers"        }, {
            "ldap_dsee_ent_down_cond", "Directory Enterprise ist heruntergefahren"        }, {
            "ldap_dsee_ent_down_cond_clear", "Directory Enterprise ist hochgefahren"        }, {
            "Replication_NMC_alert", "Die fehlenden \304nderungen f\374r Replikationssuffix {0} auf Server {1} sind {2}"        }, {
            "Replication_NMC_alert_clear", "GEL\326ST - Die fehlenden \304nderungen f\374r Replikationssuffix {0} auf Server {1} sind {2}"        }, {
            "Replication_AMC_alert", "Das Alter der \344ltesten fehlenden \304nderungen in Sekunden f\374r Replikationssuffix {0} auf Server {1} ist {2}"        }, {
            "Replication_AMC_alert_clear", "GEL\326ST - Das Alter der \344ltesten fehlenden \304nderungen in Sekunden f\374r Replikationssuffix {0} auf Server {1} ist {2}"        }, {
            "ReplicationSummary_NMC_alert", "Die fehlenden \304nderungen f\374r Replikationssuffix {0} sind insgesamt {1}"        }, {
            "ReplicationSummary_NMC_alert_clear", "GEL\326ST - Die fehlenden \304nderungen f\374r Replikationssuffix {0} sind insgesamt {1}"        }, {
            "ReplicationSummary_AMC_alert", "Das maximale Alter der \344ltesten fehlenden \304nderungen in Sekunden f\374r Replikationssuffix {0} ist {1}"        }, {
            "ReplicationSummary_AMC_alert_clear", "GEL\326ST - Das maximale Alter der \344ltesten fehlenden \304nderungen in Sekunden f\374r Replikationssuffix {0} ist {1}"        }, {
            "dms_LDAPPort_iprop", "Port des Directory Registry-Servers"        }, {
            "dms_authUser_iprop", "Benutzername des Directory Registry-Servers"        }, {
            "dms_authPasswd_iprop", "Kennwort des Directory Registry-Servers"        }, {
            "Response_status", "Status"        }, {
            "Replication_suffix", "Suffixname"        }, {
            "InstallHome", "Installationsstandardverzeichnis des Directory Registry-Servers"        }, {
            "oracle_ent_version_iprop", "Directory Registry-Serverversion"        }
    };
}
