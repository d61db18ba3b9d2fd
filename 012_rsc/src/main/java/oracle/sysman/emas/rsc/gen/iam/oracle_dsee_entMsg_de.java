/*
 * Supplies German labels and alert texts for a directory server enterprise target. These cover
 * response and replication metric columns, instance property names, up and down conditions, and
 * missing-change alerts with their cleared ("GELÖST") forms. The static table is handed to
 * ListResourceBundle through getContents for key lookup.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * Found by ResourceBundle.getBundle for German locales through the _de suffix. Keys absent here
 * fall back to the parent bundle.
 */
public class oracle_dsee_entMsg_de extends ListResourceBundle {
   /**
    * Keys differ by case, so Response_Status and Response_status, or Replication_Suffix and
    * Replication_suffix, are separate entries with their own texts. A caller must use the exact
    * spelling. Alert texts fill {0} with the suffix, {1} with the server and {2} with the value.
    * The summary variants have no server, so the value moves to {1}.
    */
   static final Object[][] contents = {
      // LOCALIZE THE TRANSLATABLE STRINGS
      { "EMAGENT_DEFAULT_MESSAGE", "Der Wert von {0} ist {1}" }, { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "Der Wert von {0} f\u00FCr {1} ist {2}" }, { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Alert f\u00FCr {0} ist zur\u00FCckgesetzt" }, { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Alert f\u00FCr {0} f\u00FCr {1} ist zur\u00FCckgesetzt" }, { "oracle_dsee_ent", "Directory Server Enterprise" }, { "Response", "Antwort" }, { "Response_Status", "Status" }, { "Replication", "Replikation" }, { "Replication_Suffix", "Replikationssuffixname" }, { "Replication_Server", "Servername" }, { "Replication_Role", "Replikationsrolle" }, { "Replication_Entry", "Replikationseintr\u00E4ge" }, { "Replication_Agmt", "Replikationsvereinbarungsnummer" }, { "Replication_State", "Betriebszustand" }, { "Replication_NMC", "Fehlende \u00C4nderungen in Replikation" }, { "Replication_AMC", "Alter der \u00E4ltesten fehlenden \u00C4nderung (Sekunden)" }, { "Replication_Status", "Status der Replikation" }, { "ReplicationSummary", "Replikationszusammenfassung" }, { "ReplicationSummary_Suffix", "Replikationssuffixname" }, { "ReplicationSummary_NMC", "Gesamte fehlende \u00C4nderungen" }, { "ReplicationSummary_AMC", "Maximales Alter der \u00E4ltesten fehlenden \u00C4nderung (Sekunden)" },

      { "LDAPHostName_iprop", "Host des Directory Registry-Servers" }, { "LDAPPort_iprop", "Port des Directory Registry-Servers" }, { "authCreds_iprop", "Zugangsdaten des Directory Registry-Servers" }, { "authUser_iprop", "Benutzername des Directory Registry-Servers" }, { "authPasswd_iprop", "Kennwort des Directory Registry-Servers" }, { "InstallHome_iprop", "Installations-Home des Directory Registry-Servers" },

      { "ldap_dsee_ent_down_cond", "Directory Enterprise ist heruntergefahren" },

      { "ldap_dsee_ent_down_cond_clear", "Directory Enterprise ist hochgefahren" },

      { "Replication_NMC_alert", "Die fehlenden \u00c4nderungen f\u00fcr Replikationssuffix {0} auf Server {1} sind {2}" }, { "Replication_NMC_alert_clear", "GEL\u00d6ST - Die fehlenden \u00c4nderungen f\u00fcr Replikationssuffix {0} auf Server {1} sind {2}" },

      { "Replication_AMC_alert", "Das Alter der \u00e4ltesten fehlenden \u00c4nderungen in Sekunden f\u00fcr Replikationssuffix {0} auf Server {1} ist {2}" }, { "Replication_AMC_alert_clear", "GEL\u00d6ST - Das Alter der \u00e4ltesten fehlenden \u00c4nderungen in Sekunden f\u00fcr Replikationssuffix {0} auf Server {1} ist {2}" },

      { "ReplicationSummary_NMC_alert", "Die fehlenden \u00c4nderungen f\u00fcr Replikationssuffix {0} sind insgesamt {1}" }, { "ReplicationSummary_NMC_alert_clear", "GEL\u00d6ST - Die fehlenden \u00c4nderungen f\u00fcr Replikationssuffix {0} sind insgesamt {1}" },

      { "ReplicationSummary_AMC_alert", "Das maximale Alter der \u00e4ltesten fehlenden \u00c4nderungen in Sekunden f\u00fcr Replikationssuffix {0} ist {1}" }, { "ReplicationSummary_AMC_alert_clear", "GEL\u00d6ST - Das maximale Alter der \u00e4ltesten fehlenden \u00c4nderungen in Sekunden f\u00fcr Replikationssuffix {0} ist {1}" }, { "dms_LDAPPort_iprop", "Port des Directory Registry-Servers" },

      { "dms_authUser_iprop", "Benutzername des Directory Registry-Servers" }, { "dms_authPasswd_iprop", "Kennwort des Directory Registry-Servers" }, { "Response_status", "Status" }, // Response sub label
      { "Replication_suffix", "Suffixname" }, // Replication sub label
      { "InstallHome", "Installations-Home des Directory Registry-Servers" }, { "oracle_ent_version_iprop", "Directory Registry-Serverversion" } };

   /**
    * Called by ListResourceBundle once, when it first builds its lookup.
    */
   @Override
   public Object[][] getContents() {
      // Returns the shared static array directly.
      return contents;
   }
}
