/*
 * Holds the French text for the DAS console: a ListResourceBundle whose static table pairs message
 * keys with labels, menu entries, setting names and status messages. Under the base name DASMsg,
 * ResourceBundle.getBundle selects this class for a French locale. The inherited lookup methods
 * then search a table that ListResourceBundle fills from getContents the first time it is used. A
 * key not present here is resolved through the parent bundles, and a MissingResourceException is
 * raised only when none of them supplies it.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * Custom ResourceBundle implementation to retrieve the string messages
 */
public class DASMsg_fr extends ListResourceBundle
{
   /**
    * Every row is a {key, value} pair. ListResourceBundle rejects a null key or value with a
    * NullPointerException, and a repeated key keeps its last value. The DAS_LOG_* values stay in
    * English, the same as in the de and es tables. In REVERT_FAILED_DETAILED_MSG and
    * UPDATE_FAILED_DETAILED_MSG, which hold a {0} placeholder, the apostrophe is doubled because
    * MessageFormat reads a single quote as the start of quoted text. Formatting "l''opération"
    * therefore prints l'opération and still substitutes {0}, while the entries without a
    * placeholder are written with one apostrophe.
    */
   static final Object[][] contents =
   {
         // resource bundle for DAS
         {"DAS_LOG_OFF", "OFF"},                                       // No i18n check required.
         {"DAS_LOG_SEV", "SEVERE"},                                    // No i18n check required.
         {"DAS_LOG_WAR", "WARNING"},                                   // No i18n check required.
         {"DAS_LOG_INF", "INFO"},                                      // No i18n check required.
         {"DAS_LOG_CON", "CONFIG"},                                    // No i18n check required.
         {"DAS_LOG_FIN", "FINE"},                                      // No i18n check required.
         {"DAS_LOG_FINER", "FINER"},                                   // No i18n check required.
         {"DAS_LOG_FINEST", "FINEST"},                                 // No i18n check required.
         {"DAS_LOG_INH", "INHERIT"},                                   // No i18n check required.
         {"DAS_LOG_ALL", "ALL"},                                       // No i18n check required.
         
         {"DAS_NAME", "Serveur DAS"},
         {"DAS_SHORT_NAME", "DAS"},
         {"DAS_HOME", "Répertoire de base"},
         {"CONN_POOL_OVERVIEW", "Aperçu du pool de connexions"},
         {"PERFORMANCE_SECTION_HEADER", "Réponse (5 dernières minutes)"},
         {"LOAD_SECTION_HEADER", "Charge (5 dernières minutes)"},
         {"PERFORMANCE_HISTORY", "Historique de réponse et de charge"},
         {"CONN_POOL_ACTIVITY_HEADER", "Activité du pool de connexions"},
         {"SESSION_ACTIVITY_HEADER", "Activité de session"},
         {"AVG_REQ_PROC_TIME_LABEL", "Temps moyen de traitement HTTP (ms)"},
         {"TOT_REQ_PROC_TIME_LABEL", "Temps total de traitement des demandes (ms)"},
         {"AVG_LDAP_CONN_OP_TIME_LABEL", "Durée moyenne de la connexion LDAP (ms)"},
         {"TOTAL_CONN_LABEL", "Nombre total de connexions LDAP"},
         {"CAPTURED_CONN_LABEL", "Connexions capturées"},
         {"RELEASED_CONN_LABEL", "Connexions libérées"},
         {"TOTAL_REQUESTS_LABEL", "Nombre total de demandes HTTP"},
         {"ACTIVE_SESSIONS_LABEL", "Sessions HTTP actives"},
         {"NEW_SESSIONS_LABEL", "Nouvelles sessions HTTP"},
         {"DAS_ADMIN_MENU", "Administration"},
         {"DAS_MENU", "Delegated Administration Server"},
         {"PERFORMANCE_SUMMARY_MENU", "Récapitulatif des performances"},
         {"DAS_SERVER_CONF_SETTINGS_MENU", "Propriétés du serveur"},
         {"CONFIG_SERVER_SETTINGS", "Configurer les paramètres du serveur"},
         {"HEADER_NAME_DIAG_SETTINGS", "Paramètres de diagnostic"},
         {"LOG_LEVEL", "Niveau de journalisation Java"},
         {"OID_URL", "OID URL"},
         {"DISPLAY_DIAGNOSTICS", "Diagnostic de page"},
         {"DISPLAY_DIAGNOSTICS_DESC", "Si vous sélectionnez cette option, les messages de diagnostic apparaîtront sur les pages DAS."},
         {"HEADER_NAME_GENERAL_SETTINGS", "Paramètres généraux"},
         {"RESET_PASSWORD", "Fonction \"J'ai oublié mon mot de passe\""},
         {"HOME_PAGE", "Page par défaut de la console DAS"},
         {"CONSOLE_HOME_PAGE", "Page par défaut de la console Self-Service"},
         {"HEADER_NAME_SEARCH_SETTINGS", "Paramètres de recherche de page de groupe"},
         {"SEARCH_SIZE_LIMIT", "Taille limite de recherche LDAP"},
         {"SEARCH_TIME_LIMIT", "Durée maximale de la recherche LDAP (ms)"},
         {"HEADER_NAME_CONN_POOL_SETTINGS", "Paramètres de pool de connexions LDAP"},
         {"MAX_CONN", "Nombre maximal de connexions LDAP"},
         {"MIN_CONN", "Nombre minimal de connexions LDAP"},
         {"REVERT", "Rétablir"},
         {"APPLY", "Appliquer"},
         {"CPU_UTIL", "Utilisation de l'UC"},
         {"MEM_UTIL", "Utilisation de la mémoire"},
         {"ERRORS", "Erreurs"},
         {"OID_DAS_HOME", "Par défaut"},
         {"OID_EUSER_HOME", "Enterprise User Security"},         

         {"DAS_INITIALIZE_DATA_FAILED", "Impossible de lire les données de configuration DAS."},         
         {"MBEAN_LOOKUP_FAILED_DETAILED_MSG", "Impossible de rechercher le MBean de configuration DAS. Assurez-vous que l'application est correctement déployée. Contactez l'administrateur."},
         {"REVERT_FAILED_DETAILED_MSG", "Echec de l''opération Rétablir, avec le message suivant : {0}"},
         {"REVERT_FAILED_HEADER_MSG", "Echec de l'opération Rétablir."},
         {"UPDATE_FAILED_DETAILED_MSG", "Echec de l''opération Mettre à jour, avec le message suivant : {0}"},
         {"UPDATE_FAILED_HEADER_MSG", "Echec de la mise à jour des paramètres de configuration."},
         {"UPDATE_SUCCEEDED_DETAILED_MSG", "Vous avez mis à jour les paramètres de configuration."},
         {"UPDATE_SUCCEEDED_HEADER_MSG", "Les paramètres de configuration ont été mis à jour."},
         {"DAS_CONSOLE_URL_TITLE", "URL de la console DAS"},
         {"DAS_CONSOLE_SAVE_FAILED", "Echec d'enregistrement des données. Pour plus de détails, consultez les fichiers journaux."},         
         {"DAS_CONSOLE_URL", "DAS URL"}
   };
   
   /**
    * @return The key/value pairs contained in the current bundle.
    */
   public Object[][] getContents()
   {
      // Returns the shared static array, not a copy. ListResourceBundle calls this method only
      // once per instance, when its lookup table is first built, so each translated value above
      // takes effect when a new bundle instance is loaded.
      return contents;
   }
}
