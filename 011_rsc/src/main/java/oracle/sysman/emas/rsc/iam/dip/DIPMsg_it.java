/*
 * Supplies the Italian text for the Directory Integration Platform screens as a
 * ListResourceBundle, so ResourceBundle.getBundle can choose it by the "_it" suffix for an Italian
 * locale. The only state is the static key/value table. getContents hands that table to
 * ListResourceBundle, which reads it when it first needs a lookup and builds a key map from it.
 * Lookups are exact and case-sensitive on the String key. A key missing here is looked up in the
 * parent bundle, if getBundle set one, and otherwise ends in a MissingResourceException. Values
 * holding {0} are patterns for MessageFormat, and callers fill in the argument.
 */
package oracle.sysman.emas.rsc.iam.dip;

import java.util.ListResourceBundle;

/**
 * This class holds/maintains the string constants used in the UI for
 * Directory Integration Platform Area
 */
public class DIPMsg_it extends ListResourceBundle
{
   /**
    * Each row is a pair: a String key first, then the Italian display text. ListResourceBundle
    * throws NullPointerException on a null key or value. If a key appears twice, the later row
    * overwrites the earlier one when the map is built. Some keys are computed with
    * toUpperCase(Locale.US) when the class is initialized, and the fixed US locale keeps the
    * result the same whatever the default locale is. For example, "SearchTimeDeltaInSeconds"
    * becomes "SEARCHTIMEDELTAINSECONDS", while "RECONCILER" stays as it is. These keys are
    * separate from the mixed-case "DIP_INTG_ADDCONF_TAB_..." keys, so callers must ask with the
    * exact form. In text that passes through MessageFormat, a doubled apostrophe, as in
    * "dell''errore", prints as one.
    */
   static final Object[][] contents = {
      {"DIP_EDIT_PROV_EVENTSUB_TITLE" ,   "Non utilizzato"},
      {"DIP_CREATE_PROV_EVENTSUB_TITLE", "Non utilizzato"},
      {"DIP_PROFILE_MGMT_UNAVAILABLE" , "Impostazioni di configurazione non disponibili. Le interfacce di gestione dei profili per la destinazione {0} non sono disponibili al momento."},
      {"DIP_PROFILE_MGMT_VIEW_SD",  "Visualizzare i dettagli del profilo selezionato."},
      {"DIP_SELECT_ONE" , "Selezionare uno"},
      {"DIP_BUTTON_OK" , "OK"},      /*OK*/
      {"DIP_BUTTON_CANCEL" , "Annulla"},/*Cancel*/
      {"DIP_BUTTON_DELETE" , "Elimina"},/*Delete */
      {"DIP_BUTTON_SELECT" , "Seleziona"},/*Select */
      {"DIP_BUTTON_HIDE" , "Nascondi"},/*Hide */
      {"DIP_SUCCESS", "Operazione riuscita"},
      {"DIP_FAILED", "Non riuscito"},
      {"DIP_EDIT", "Modifica"},
      {"N/A", "Non disponibile"},
      {"DIP_JOB_ACTIVE", "Attivo"},
      {"DIP_JOB_WAITING", "Pianificato"},
      {"NOT-AVAILABLE", "Non disponibile"},
      {"DIP_INITIALIZE_DATA_FAILED", "Inizializzazione dati non riuscita. Per ulteriori informazioni, vedere i log del server EM."},
      {"DIP_DELETE_CONFIRM_TITLE", "Conferma eliminazione"},
      {"DIP_ALL_OBJ_CLASSES", "Tutte le classi oggetto"},
      {"DIP_MIN", "Minuti"},
      {"DIP_SEC", "Secondi"},
      {"DIP_INFORMATION", "Informazioni"},
      {"DIP_READONLY", "Sola lettura"},
      {"UNKNOWN",   "Non ancora eseguito"},
      {"CONFIRMATION", "Conferma"},
      {"DIP_NAME", "Directory Integration Platform"},
      {"DIP_ERROR_STATUS", "Errore"},
      {"DIP_WARN_STATUS", "Avvertenza"},
      {"DIP_NORMAL_STATUS", "Superato"},
      {"DIP_DEBUGLEVEL_ERROR", "Errore"},
      {"DIP_DEBUGLEVEL_OFF", "OFF"},
      {"DIP_DEBUGLEVEL_OFF_2", "Non attivo"},
      {"DIP_DEBUGLEVEL_TRACE", "Trace"},
      {"DIP_DEBUGLEVEL_ALL", "All"},
      {"DIP_DEBUGLEVEL_INFO", "Info"},
      {"DIP_INTFTYPE_PLSQL", "PL/SQL"},
      {"DIP_INTFTYPE_JAVA", "JAVA"},
      {"DIP_INTFTYPE_OIDLDAP", "OID - LDAP"},
      {"DIP_INTFTYPE_OTHER", "Altro"},
      {"DIP_INTFTYPE_LDAP", "LDAP"},
      {"DIP_INTFTYPE_GENLDAP", "Directory LDAP generica"},
      {"DIP_INTFTYPE_LDIF", "LDIF"},
      {"DIP_INTFTYPE_TAGGED", "Contrassegnato"},
      {"DIP_INTFTYPE_CSV", "CSV"},
      {"DIP_INTFTYPE_DB", "Database (JDBC)"},
      {"DIP_INTFTYPE_CUSTOM", "Personalizzato"},

      {"INTG_PROFILE_END_TYPE_OID", "Oracle Internet Directory"},
      {"INTG_PROFILE_END_TYPE_EDIR", "E-Directory"},
      {"INTG_PROFILE_END_TYPE_AD", "Active Directory (MS)"},
      {"INTG_PROFILE_END_TYPE_IPLANET", "Directory Sun One"},
      {"INTG_PROFILE_END_TYPE_OPENLDAP", "Directory OpenLDAP"},
      {"INTG_PROFILE_END_TYPE_LDAP", "Altro server LDAP"},
      {"INTG_PROFILE_END_TYPE_ADAM", "Active Directory Application Mode (MS)"},
      {"INTG_PROFILE_END_TYPE_EXCHNG", "MS Exchange Server"},
      {"INTG_PROFILE_END_TYPE_TIVOLI", "Tivoli Directory Server (IBM)"},

      //Use for field dipDefPolicy
      {"DIP_DEFPOLICY_PROVREQD", "Provisioning richiesto"},
      {"DIP_DEFPOLICY_OTHER", "Provisioning non richiesto"},

      //Used in "DIP Operation field"
      {"DIP_SCOPE_USER", "USER"},
      {"DIP_SCOPE_GROUP", "Gruppo"},

      {"DIP_SCOPE_IDENTITY", "Identit\u00e0"},
      {"DIP_OPERATION_CREATE", "ADD"},
      {"DIP_OPERATION_MODIFY", "Modifica"},
      {"DIP_OPERATION_IDENTIFY", "Elimina"},

      // Message related to Mange ConfigSet Tab
      {"DIP_CONFIGSET_HEAD", "Gestisci parametri di pianificazione"},
      {"DIP_CONFIGSET_TEXT", "Configurazione server DIP"},
      {"DIP_CONFIGSET_BOXTITLE", "Parametri di configurazione attivi"},
      {"DIP_CONFIGSET_GENERALSETTINGS", "Impostazioni generali"},
      {"DIP_CONFIGSET_OIDCONNECTSETTINGS", "Impostazioni connessione OID"},

      {"DIP_CONFIGSET_OIDCONNECTSETTINGS_HELP", "Host e porta dell'OID in cui la configurazione DIP verr\u00e0 salvata. Se si immettono valori errati, \u00e8 possibile che la configurazione DIP non funzioni."},
      {"DIP_CONFIGSET_OIDCONNECTSETTINGS_HOST", "Nome host OID"},
      {"DIP_CONFIGSET_OIDCONNECTSETTINGS_PORT", "Porta di ascolto OID"},
      {"DIP_CONFIGSET_SSLSETTINGS", "Impostazioni SSL"},
      {"DIP_CONFIGSET_NAME", "Nome set di configurazione"},
      {"DIP_CONFIGSET_GROUPS", "Gruppi di profili di sincronizzazione"},
      {"DIP_CONFIGSET_REFRESHINT", "Intervallo di aggiornamento server (HH:MM:SS)"},
      {"DIP_CONFIGSET_REFRESHINT_2", "Intervallo di aggiornamento server (sec)"},
      {"DIP_CONFIGSET_DEBUGLEVEL", "Livello di log"},
      {"DIP_CONFIGSET_WALLETLOC", "Posizione wallet DIP"},
      {"DIP_CONFIGSET_WALLETNAME", "Nome wallet DIP"},
      {"DIP_CONFIGSET_WALLETPASS", "Password wallet DIP"},
      {"DIP_CONFIGSET_SSLMODE", "Modalit\u00e0 SSL di connessione a OID"},
      {"DIP_CONFIGSET_SSLMODE_0", "NO_AUTH (modalit\u00e0 0)"},
      {"DIP_CONFIGSET_SSLMODE_1", "SSL_ENCRYT (modalit\u00e0 1)"},
      {"DIP_CONFIGSET_SSLMODE_2", "SERVER_AUTH (modalit\u00e0 2)"},
      {"DIP_CONFIGSET_SSLMODE_3", "MUTUAL_AUTH (modalit\u00e0 3)"},

      {"DIP_CONFIGSET_SSLMODE_WARN", "Per connettersi in modalit\u00e0 SSL 2, il JKS per DIP deve esistere e i certificati richiesti devono essere gi\u00e0 disponibili al suo interno."},
      {"DIP_CONFIGSET_BADCNC_MSG1", "Impossibile salvare i dati. Le impostazioni di connessione OID non sono valide. Il server ha segnalato il seguente errore: {0}"},

      {"DIP_CONFIG_MBEAN_LOOKUP_FAILED", "Ricerca dell'MBean di configurazione server DIP non riuscita."},

      // CREATE/EDIT CONFIG SET.
      // ReaderModule Parameters
      {"Package".toUpperCase(java.util.Locale.US), "Package"},
      {"Reader".toUpperCase(java.util.Locale.US), "Reader"},
      {"Writer".toUpperCase(java.util.Locale.US), "Writer"},
      {"RECONCILER".toUpperCase(java.util.Locale.US), "Reconciler"},
      {"CheckAllEntries".toUpperCase(java.util.Locale.US), "Check All Entries"},
      {"UniqueAttribute".toUpperCase(java.util.Locale.US), "Unique Attribute"},
      {"AttributeType".toUpperCase(java.util.Locale.US), "Attribute Type"},
      {"SearchTimeDeltaInSeconds".toUpperCase(java.util.Locale.US), "Search Time Delta in Seconds"},
      {"SEARCHDELTASIZE".toUpperCase(java.util.Locale.US), "Search Delta Size"},
      {"SkipErrorToSyncNextChange".toUpperCase(java.util.Locale.US), "Skip Error To Sync Next Change"},
      {"UpdateSearchCount".toUpperCase(java.util.Locale.US), "Update Search Count"},
      {"ReduceFilterTimeInSeconds".toUpperCase(java.util.Locale.US), "Reduce Filter Time In Seconds"},
      {"OID", "Oracle Internet Directory"},
      {"EDIRECTORY", "E-Directory"},
      {"ACTIVEDIRECTORY", "Active Directory"},
      {"IPLANET", "iPlanet"},
      {"OPENLDAP", "Open LDAP"},
      {"LDAP", "LDAP"},

      // Manage ConfigSet Table Column Names
      {"DIP_MANAGE_CONFIGSET_TITLE", "Gestisci set di configurazione"},
      {"DIP_MANAGE_CONFIGSET_TABLENAME", "Nome"},
      {"DIP_MANAGE_CONFIGSET_TABLEGROUPS", "Gruppi di profili di sincronizzazione"},
      {"DIP_MANAGE_CONFIGSET_REFRESHINTRVL", "Intervallo di aggiornamento (sec)"},
      {"DIP_MANAGE_CONFIGSET_DEFAULTSET", "Set di configurazione attivo"},
      {"DIP_MANAGE_CONFIGSET_VALIDATION_ROWSELECT", "Prima di eseguire l'operazione \u00e8 necessario selezionare una riga dalla tabella"},
      {"DIP_MANAGE_CONFIGSET_VALIDATION_DELETEDEFSET", "Impossibile eliminare il set di configurazione attivo"},

      {"DIP_MANAGE_CONFIGSET_DELETE_CONFIRM", "Si \u00e8 certi di voler eliminare il set di configurazione selezionato?"},

      // GENERIC DELETE CONFIRMATION
      {"DIP_MANAGE_GENERIC_DELETE_CONFIRM", "La riga selezionata verr\u00e0 eliminata. Premere OK per continuare."},

      {"DIP_MANAGE_INTGPRF_VALIDATE_ATTRRULE_CREATION", "Quando si definiscono nuove regole di attributo durante la creazione di un profilo, i seguenti campi della scheda \"Generale\" sono obbligatori:\nNome profilo\nTipo di interfaccia\nNota: se il tipo di interfaccia \u00e8 LDAP, tutti i campi della sezione \"Dettagli destinazione\" sono obbligatori."},

      //page titles
      {"DIP_CREATE_CONFIGSET_PAGETITLE", "Crea set di configurazione"},
      {"DIP_EDIT_CONFIGSET_PAGETITLE", "Modifica parametri del set di configurazione"},

      {"DIP_CREATEEDIT_CONFIGSET_AVAILABLEGROUPS", "Gruppi di profili di sincronizzazione disponibili"},
      {"DIP_CREATEEDIT_CONFIGSET_SELECTEDGROUPS", "Gruppi di profili di sincronizzazione selezionati"},

      //MANAGE PROVISIONING PROFILES
      {"DIP_MANAGE_PROV_PROFILES_HEAD", "Gestisci profili di provisioning"},
      {"DIP_MANAGE_PROV_PROFILES_TEXT", "Gestire i profili di provisioning DIP. Le modifiche verranno applicate a tutte le istanze DIP."},
      {"DIP_MANAGE_PROV_PROFILES_SCREENTEXT", "I profili di provisioning descrivono la natura delle notifiche correlate al provisioning che Oracle Directory Integration Platform invia alle applicazioni basate su directory. Questa pagina consente di gestire i profili di provisioning."},
      {"DIP_TOOLBAR_SHORT_DESC_CREATE", "Crea"},
      {"DIP_TOOLBAR_SHORT_DESC_UPDATE", "Modifica profilo selezionato"},
      {"DIP_TOOLBAR_SHORT_DESC_DELETE", "Elimina profilo selezionato"},
      {"DIP_TOOLBAR_SHORT_DESC_SEARCH", "Ricerca"},
      {"DIP_TOOLBAR_SHORT_DESC_CREATECONFIGSET", "Crea un nuovo set di configurazione"},
      {"DIP_TOOLBAR_SHORT_DESC_EDITCONFIGSET", "Modifica il set di configurazione selezionato"},
      {"DIP_TOOLBAR_SHORT_DESC_DELETECONFIGSET", "Elimina il set di configurazione selezionato"},
      {"DIP_TOOLBAR_SHORT_DESC_EDITEVENT", "Modifica la sottoscrizione evento selezionata"},
      {"DIP_TOOLBAR_SHORT_DESC_CREATEEVENT", "Crea una nuova sottoscrizione evento"},
      {"DIP_TOOLBAR_SHORT_DESC_DELETEEVENT", "Elimina la sottoscrizione evento selezionata"},
      {"DIP_TOOLBAR_SHORT_DESC_EDITMAPPINGRULE", "Modifica la regola di mapping selezionata"},
      {"DIP_TOOLBAR_SHORT_DESC_CREATEMAPPINGRULE", "Crea una nuova regola di mapping"},
      {"DIP_TOOLBAR_SHORT_DESC_DELETEMAPPINGRULE", "Elimina la regola di mapping selezionata"},

      //MANAGE PROV. PROFILES TABLE
      {"DIP_MANAGE_PROV_PROFILES_TABLE_PROFNAME", "Nome profilo"},
      {"DIP_MANAGE_PROV_PROFILES_TABLE_PROFAPPNAME", "Nome applicazione"},
      {"DIP_MANAGE_PROV_PROFILES_TABLE_PROFVER", "Versione profilo"},
      {"DIP_MANAGE_PROV_PROFILES_TABLE_PROFSYNCDIR", "Direzione della sincronizzazione"},
      {"DIP_MANAGE_PROV_PROFILES_TABLE_CONFIGURED", "Configurati"},
      {"DIP_MANAGE_PROV_PROFILES_TABLE_ENABLED", "Abilitati"},
      {"DIP_MANAGE_PROV_PROFILES_TABLE_APPOID", "Da applicazione a OID"},
      {"DIP_MANAGE_PROV_PROFILES_TABLE_OIDAPP", "Da OID ad applicazione"},
      {"DIP_MANAGE_PROV_PROFILES_TABLE_INTERVAL", "Intervallo pianificato (HH:MM:SS)"},
      {"DIP_MANAGE_PROV_PROFILES_TABLE_LASTEXEC", "Ultima esecuzione"},
      {"DIP_MANAGE_PROV_PROFILES_TABLE_STATUS", "Abilitati"},
      {"DIP_MANAGE_PROV_PROFILES_TABLE_TIME", "Ora ultima esecuzione"},
      {"DIP_MANAGE_PROV_PROFILES_TABLE_GOODTIME", "Tempo di completamento riuscito"},
      {"DIP_MANAGE_PROV_PROFILES_TABLE_ERROR", "Errore"},

      //EDIT PROVISIONING PROFILES
      {"DIP_EDIT_PROV_PROFILES_TITLE", "Modifica profilo di provisioning"},

      //Tab names of section Edit Prov. Profiles
      {"DIP_EDIT_PROV_PROFILES_TAB_GENERAL", "Generale"},
      {"DIP_EDIT_PROV_PROFILES_TAB_CONNECTION", "Connessione"},
      {"DIP_EDIT_PROV_PROFILES_TAB_CONNECTION_2", "Connessione al database"},
      {"DIP_EDIT_PROV_PROFILES_TAB_EVENTCONFIG", "Avanzate"},
      {"DIP_EDIT_PROV_PROFILES_TAB_EVENTFROMAPP", "Configurazione evento"},
      {"DIP_EDIT_PROV_PROFILES_TAB_EVENTFROMOID", "Evento da OID"},

      //GENERAL TAB OF EDIT PROVISIOING PROFILE
      {"DIP_EDIT_PROV_GENERAL_TAB_STATUS" , "Stato"},
      {"DIP_EDIT_PROV_GENERAL_TAB_ENABLED" , "Abilitato"},
      {"DIP_EDIT_PROV_GENERAL_TAB_APPTOOID" , "Da applicazione a OID"},
      {"DIP_EDIT_PROV_GENERAL_TAB_OIDTOAPP" , "Da OID ad applicazione"},
      {"DIP_EDIT_PROV_GENERAL_TAB_ENABLEAPPTOOID" , "Abilita da applicazione a OID"},
      {"DIP_EDIT_PROV_GENERAL_TAB_ENABLEOIDTOAPP" , "Abilita da OID ad applicazione"},
      {"DIP_EDIT_PROV_GENERAL_TAB_DISABLEAPPTOOID" , "Disabilita da applicazione a OID"},
      {"DIP_EDIT_PROV_GENERAL_TAB_DISABLEOIDTOAPP" , "Disabilita da OID ad applicazione"},
      {"DIP_EDIT_PROV_GENERAL_TAB_DEBUG" , "Livello di log"},
      {"DIP_EDIT_PROV_GENERAL_TAB_INTFTYPE" , "Tipo di interfaccia"},
      {"DIP_EDIT_PROV_GENERAL_TAB_INTFTYPE_JAVA" , "Classe Java"},
      {"DIP_EDIT_PROV_GENERAL_TAB_DEFAULTPOLICY" , "Criterio predefinito"},
      {"DIP_EDIT_PROV_GENERAL_TAB_SUBMODE" , "Modalit\u00e0 operativa"},
      {"DIP_EDIT_PROV_GENERAL_TAB_BOOTSTRAP" , "Bootstrap"},
      {"DIP_EDIT_PROV_GENERAL_TAB_UPGRADE" , "Aggiornamento"},
      {"DIP_EDIT_PROV_GENERAL_TAB_RETRY" , "Normale"},

      //CONNECTION TAB OF EDIT PROVISIOING PROFILE
      {"DIP_EDIT_PROV_CNXL_TAB_DISABLED", "Questa scheda \u00e8 disponibile solo quando l'opzione Tipo di interfaccia \u00e8 impostata su \"PLSQL\""},
      {"DIP_EDIT_PROV_CNXL_TAB_DISABLED20", "Questa scheda non \u00e8 valida per la versione del profilo corrente"},
      {"DIP_EDIT_PROV_CNXL_TAB_HOST" , "Host servizio DB"},
      {"DIP_EDIT_PROV_CNXL_TAB_PORT" , "Porta servizio DB"},
      {"DIP_EDIT_PROV_CNXL_TAB_HOST_2" , "Host"},
      {"DIP_EDIT_PROV_CNXL_TAB_PORT_2" , "Porta"},
      {"DIP_EDIT_PROV_CNXL_TAB_DBNAME" , "Nome servizio DB"},
      {"DIP_EDIT_PROV_CNXL_TAB_DBUSER" , "Nome utente servizio DB"},
      {"DIP_EDIT_PROV_CNXL_TAB_DBNAME_2" , "SID"},
      {"DIP_EDIT_PROV_CNXL_TAB_DBUSER_2" , "Nome utente di connessione"},
      {"DIP_EDIT_PROV_CNXL_TAB_PASS" , "Password utente DB"},
      {"DIP_EDIT_PROV_CNXL_TAB_PASS_2" , "Password di connessione"},
      {"DIP_EDIT_PROV_CNXL_TAB_CONFIRMPASS" , "Conferma password"},
      {"DIP_EDIT_PROV_CNXL_TAB_DBPACKAGE" , "Nome package"},
      {"DIP_EDIT_PROV_CNXL_TAB_TEST" , "Test della connessione"},

      //EVENT CONFIGUARATION TAB OF FROM APP TO OID
      {"DIP_EDIT_PROV_EVENTAPP_TAB_MAPRULES" , "Regole di mapping da applicazione a OID"},
      {"DIP_EDIT_PROV_EVENTAPP_TAB_EVNTSUBSCN" , "Sottoscrizioni evento da applicazione a OID"},
      {"DIP_EDIT_PROV_EVENTAPP_TAB_EVNTSUBSCNOID" , "Sottoscrizioni evento da OID ad applicazione"},

      //EVENT CONFIGUARATION TAB OF FROM OID TO APP
      {"DIP_EDIT_PROV_EVENTAPP_TAB_SCOPE" , "Ambito"},
      {"DIP_EDIT_PROV_EVENTAPP_TAB_CONDITION" , "Condizione"},
      {"DIP_EDIT_PROV_EVENTAPP_TAB_CONTAINER" , "Contenitore OID"},
      {"DIP_EDIT_PROV_EVENTAPP_TAB_OPERATION" , "Operazione"},
      {"DIP_EDIT_PROV_EVENTAPP_TAB_ATTRIBUTES" , "Attributi"},

      //Validation
      {"DIP_EDIT_PROV_EVENTAPP_TAB_VALIDATION_MAPPING" , "Prima di eseguire l'operazione \u00e8 necessario selezionare una riga dalla tabella Regola di mapping"},
      {"DIP_EDIT_PROV_EVENTAPP_TAB_VALIDATION_TOOID" , "Prima di eseguire l'operazione \u00e8 necessario selezionare una riga dalla tabella Da eventi a OID"},
      {"DIP_EDIT_PROV_EVENTAPP_TAB_VALIDATION_TOAPP" , "Prima di eseguire l'operazione \u00e8 necessario selezionare una riga dalla tabella Da eventi ad applicazione"},

      //Load and Save Profile
      {"DIP_EDIT_PROV_PROFILE_READ_ERROR" , "Errore durante la lettura del profilo"},
      {"DIP_EDIT_PROV_PROFILE_SAVE_ERROR", "Errore durante il salvataggio del profilo"},

      {"DIP_EDIT_PROV_PROFILE_MAP_DELETE_CONFIRM", "Si \u00e8 certi di voler eliminare la regola di mapping selezionata?"},
      {"DIP_EDIT_PROV_PROFILE_TOOID_DELETE_CONFIRM", "Si \u00e8 certi di voler eliminare la sottoscrizione eventi Da applicazione a OID selezionata?"},
      {"DIP_EDIT_PROV_PROFILE_TOAPP_DELETE_CONFIRM", "Si \u00e8 certi di voler eliminare la sottoscrizione eventi Da OID ad applicazione selezionata?"},

      //EVENT Configuration form Event Configuration TAB
      {"DIP_EDIT_PROV_EVENTCONFIGL_TAB_TEXT" , "Parametri di configurazione eventi"},
      {"DIP_EDIT_PROV_EVENTCONFIGL_TAB_MAXFAIL" , "Limite massimo errori"},
      {"DIP_EDIT_PROV_EVENTCONFIGL_TAB_MAXEVENT" , "Numero massimo eventi per pianificazione"},
      {"DIP_EDIT_PROV_EVENTCONFIGL_TAB_MAXINVO" , "Numero massimo eventi per richiamo"},
      {"DIP_EDIT_PROV_EVENTCONFIGL_TAB_MAXERR" , "Numero massimo di errori"},
      {"DIP_EDIT_PROV_EVENTCONFIGL_TAB_MAXRETRY" , "Numero massimo di nuovi tentativi"},

      //EDIT/EDIT OID Map Rules
      {"DIP_EDIT_PROV_MAPRULES_TITLE" , "Modifica regola di mapping"},       //MAP : Mapping
      {"DIP_CREATE_PROV_MAPRULES_TITLE" , "Crea regola di mapping"},

      //EDIT EVENT TO OID TABLE
      {"DIP_EDIT_PROV_TOOID_EVENTSUB_TITLE" , "Modifica sottoscrizione evento da applicazione a OID"},
      //EDIT EVENT TO APP TABLE
      {"DIP_EDIT_PROV_TOAPP_EVENTSUB_TITLE" , "Modifica sottoscrizione evento da OID ad applicazione"},

      //CREATE EVENT
      {"DIP_CREATE_PROV_TOOID_EVENTSUB_TITLE" , "Crea sottoscrizione evento da applicazione a OID"},
      {"DIP_CREATE_PROV_TOAPP_EVENTSUB_TITLE" , "Crea sottoscrizione evento da OID ad applicazione"},

      {"DIP_MANAGE_INTG_PROFILES_HEAD" , "Gestisci profili di sincronizzazione"},
      {"DIP_MANAGE_INTG_PROFILES_TEXT" ,
      "Gestire i profili di sincronizzazione DIP. Le modifiche verranno applicate a tutte le istanze DIP."
      },
      {"DIP_MANAGE_INTG_PROFILES_SCREENTEXT" ,
      "I profili di sincronizzazione descrivono la modalit\u00e0 di esecuzione della sincronizzazione tra Oracle Internet Directory e un sistema esterno. Questa pagina consente di gestire i profili di sincronizzazione."
      },

      // MANAGE SYNCRONIZATION PROFILES
      {"DIP_MANAGE_INTG_PROFILES_TABLE_PROFNAME" , "Nome profilo"},
      {"DIP_MANAGE_INTG_PROFILES_TABLE_PROFVER" , "Versione"},
      {"DIP_MANAGE_INTG_PROFILES_TABLE_SOURCE" , "Origine"},
      {"DIP_MANAGE_INTG_PROFILES_TABLE_TARGET" , "Destinazione"},
      {"DIP_MANAGE_INTG_PROFILES_TABLE_INTERVAL" , "Intervallo di pianificazione (HH:MM:SS)"},
      {"DIP_MANAGE_INTG_PROFILES_TABLE_STATUS" , "Abilitati"},
      {"DIP_MANAGE_INTG_PROFILES_TABLE_PROFILESTATUS" , "Stato profilo"},
      {"DIP_MANAGE_INTG_PROFILES_TABLE_STATUS_ENABLED" , "Abilitati"},
      {"DIP_MANAGE_INTG_PROFILES_TABLE_STATUS_DISABLED" , "Disabilitati"},
      {"DIP_MANAGE_INTG_PROFILES_TABLE_JOB_STATUS" , "Stato job di profilo"},

      // Validation messages
      {"DIP_MANAGE_INTG_PROFILES_VALIDATION_PRFSELECT" , "Selezionare un profilo di sincronizzazione per eseguire l'operazione"},

      {"DIP_MANAGE_INTG_PROFILES_DELETE_CONFIRM", "Si \u00e8 certi di voler eliminare il profilo selezionato?"},
      {"DIP_MANAGE_INTG_PROFILES_DIPTESTER_MSG", "* La funzionalit\u00e0 Tester DIP \u00e8 disponibile solo per profili di sincronizzazione basati su directory con stato disabilitato."},

      //Toolbar Texts
      {"DIP_MANAGE_INTG_PROFILES_TOOLBAR_CREATE_GRP" , "Crea nuovo gruppo di profili di sincronizzazione"},
      {"DIP_MANAGE_INTG_PROFILES_TOOLBAR_EDIT_GRP" , "Modifica gruppi di profili di sincronizzazione selezionato"},
      {"DIP_MANAGE_INTG_PROFILES_TOOLBAR_CREATE_PRF" , "Crea nuovo profilo di sincronizzazione nel gruppo selezionato"},
      {"DIP_MANAGE_INTG_PROFILES_TOOLBAR_EDIT_PRF" , "Modifica profilo di sincronizzazione selezionato"},
      {"DIP_MANAGE_INTG_PROFILES_TOOLBAR_DELETE_PRF" , "Elimina profilo di sincronizzazione selezionato"},
      {"DIP_MANAGE_INTG_PROFILES_TOOLBAR_LOOKUP_SRC" , "Ricerca dettagli origine"},
      {"DIP_MANAGE_INTG_PROFILES_TOOLBAR_LOOKUP_TGT" , "Ricerca dettagli destinazione"},
      {"DIP_MANAGE_INTG_PROFILES_TOOLBAR_REG_LDAP" , "Registra un nuovo server LDAP"},
      {"DIP_MANAGE_INTG_PROFILES_TOOLBAR_ADDCONF_CREATE" , "Aggiungi attributo"},
      {"DIP_MANAGE_INTG_PROFILES_TOOLBAR_ADDCONF_EDIT" , "Modifica attributo"},
      {"DIP_MANAGE_INTG_PROFILES_TOOLBAR_ADDCONF_DELETE" , "Elimina attributo"},
      {"DIP_MANAGE_INTG_PROFILES_TOOLBAR_ENABLE_PRF" , "Abilita profilo"},
      {"DIP_MANAGE_INTG_PROFILES_TOOLBAR_ENABLE_PRF_SD" , "Abilita un profilo attualmente disabilitato"},
      {"DIP_MANAGE_INTG_PROFILES_TOOLBAR_DISABLE_PRF" , "Disabilita profilo"},
      {"DIP_MANAGE_INTG_PROFILES_TOOLBAR_DISABLE_PRF_SD" , "Disabilita un profilo attualmente abilitato"},

      {"DIP_MANAGE_INTG_GROUPS_AVAILABLE" , "Profili disponibili"},
      {"DIP_MANAGE_INTG_GROUPS_SELECTED" , "Profili selezionati"},
      {"DIP_MANAGE_INTG_GROUPS_NAME" , "Nome"},

      // CREATE SYNRONISATION PROFILE GROUP
      {"DIP_CREATE_INTG_GROUP_CREATE_TITLE" , "Crea gruppo di profili di sincronizzazione"},

      // EDIT SYNRONISATION PROFILE GROUP
      {"DIP_EDIT_INTG_GROUP_CREATE_TITLE" , "Modifica gruppo di profili di sincronizzazione"},

      // CREATE/EDIT SYNCHRONISATION PROFILE MAIN TITLE
      {"DIP_EDIT_INTG_PROFILES_CREATE_TITLE" , "Crea profilo di sincronizzazione"},
      {"DIP_EDIT_INTG_PROFILES_EDIT_TITLE" , "Modifica profilo di sincronizzazione"},

      // TAB TITLES FOR CREATE/EDIT INTEGRATION PROFILE
      {"DIP_INTG_PROFILES_TAB_GENERAL" , "Generale"},
      {"DIP_INTG_PROFILES_TAB_MAPPING" , "Mapping"},
      {"DIP_INTG_PROFILES_TAB_FILTERING" , "Filtro"},
      {"DIP_INTG_PROFILES_TAB_ADDITIONAL" , "Avanzate"},

      // GENERAL TAB
      {"DIP_INTG_GENERAL_TAB_PRFGRP" , "Gruppo profili"},
      {"DIP_INTG_GENERAL_TAB_INTFTYPE" , "Tipo di interfaccia"},
      {"DIP_INTG_GENERAL_TAB_INTFTYPE_JAVACLASS" , "Nome classe Java"},
      {"DIP_INTG_GENERAL_TAB_INTFTYPE_JAVACLASS_SD" , "Immettere il nome classe Java che comprende il package. Esempio: \"com.comp.dip.integration.MyListener\""},
      {"DIP_INTG_GENERAL_TAB_INTFTYPE_HOST" , "Nome host"},
      {"DIP_INTG_GENERAL_TAB_INTFTYPE_PORT" , "Porta"},
      {"DIP_INTG_GENERAL_TAB_ENABLED" , "Abilitato"},
      {"DIP_INTG_GENERAL_TAB_SRCDETAILS" , "Dettagli origine"},
      {"DIP_INTG_GENERAL_TAB_TGTDETAILS" , "Dettagli destinazione"},
      {"DIP_INTG_GENERAL_TAB_LOOKUP" , "Ricerca"},
      {"DIP_INTG_GENERAL_TAB_SELECT" , "Seleziona"},
      {"DIP_INTG_GENERAL_TAB_SYNCMODE" , "Modalit\u00e0 sincronizzazione"},
      {"DIP_INTG_GENERAL_TAB_SYNCMODE_IMP" , "Importa in OID"},
      {"DIP_INTG_GENERAL_TAB_SYNCMODE_EXP" , "Esporta da OID"},
      {"DIP_INTG_GENERAL_TAB_BOOTSTRAP" , "Bootstrap"},
      {"DIP_INTG_GENERAL_TAB_BOOTSTRAP_INFO" , "L'abilitazione dell'opzione BOOTSTRAP determiner\u00e0 la sincronizzazione delle modifiche alla directory di destinazione quando viene creato il profilo. Questa operazione pu\u00f2 richiedere un lungo periodo di tempo."},
      {"DIP_INTG_GENERAL_TAB_BOOTSTRAP_MOUSE" , "Directory di bootstrap dopo la creazione del profilo"},
      {"DIP_INTG_GENERAL_TAB_DIPOID_USAGE" , "Uso endpoint DIP-OID"},
      {"DIP_INTG_GENERAL_TAB_DIPOID_USAGE_IT" , "Selezionare in che modo il profilo utilizzer\u00e0 l'OID su cui viene distribuito DIP. Selezionare \"Origine\" per un profilo di esportazione o \"Destinazione\" per un profilo di importazione."},
      {"DIP_INTG_GENERAL_TAB_DIPOID" , "Usare DIP-OID come?"},
      {"DIP_INTG_GENERAL_TAB_DIPOID_SRC" , "Origine"},
      {"DIP_INTG_GENERAL_TAB_DIPOID_TGT" , "Destinazione"},
      {"DIP_INTG_GENERAL_TAB_DIPOID_HLP" , "Selezionare questa opzione se l'origine del profilo \u00e8 DIP-OID, deselezionarla se DIP-OID \u00e8 la destinazione."},

      // SELECT DETAILS OF SOURCE/TARGET
      {"DIP_INTG_GENERAL_TAB_SRCDETAILSEDIT" , "Seleziona dettagli origine"},
      {"DIP_INTG_GENERAL_TAB_TGTDETAILSEDIT" , "Seleziona dettagli destinazione"},

      {"DIP_INTG_GENERAL_TAB_HOST" , "Host"},
      {"DIP_INTG_GENERAL_TAB_PORT" , "Porta"},
      {"DIP_INTG_GENERAL_TAB_JDBCURL" , "ID servizio di database"},
      {"DIP_INTG_GENERAL_TAB_FILELOC" , "Percorso completo del file nel server"},
      {"DIP_INTG_GENERAL_TAB_FILELOCDESC" , "La posizione del file di dati \u00e8 fissa in <ORACLE_HOME>/ldap/odi/data/[import,export]. Assicurarsi che il file sia presente nella posizione specificata."},
      {"DIP_INTG_GENERAL_TAB_TYPE" , "Tipo"},
      {"DIP_INTG_GENERAL_TAB_UNAME" , "Nome utente"},
      {"DIP_INTG_GENERAL_TAB_PASS" , "Password"},
      {"DIP_INTG_GENERAL_TAB_CONFIRMPASS" , "Conferma password"},
      {"DIP_INTG_GENERAL_TAB_TEST" , "Test della connessione"},

      // REGISTER LDAP Server
      {"DIP_INTG_GENERAL_TAB_SERVERNAME" , "Nome server"},
      {"DIP_INTG_GENERAL_TAB_RRR" , "Relazione di instradamento"},
      {"DIP_INTG_GENERAL_TAB_VIRSERVER" , "Server virtuale"},
      {"DIP_INTG_GENERAL_TAB_GROUP" , "Gruppo"},
      {"DIP_INTG_GENERAL_TAB_PRODUCT" , "Nome prodotto"},
      {"DIP_INTG_GENERAL_TAB_VENDOR" , "Fornitore"},

      {"DIP_INTG_GENERAL_TAB_REGDIRHOST" , "Host directory"},
      {"DIP_INTG_GENERAL_TAB_REGDIRPORT" , "Porta directory"},
      {"DIP_INTG_GENERAL_TAB_REGDIRTYPE" , "Tipo di directory"},

      //Title for Register LDAP Server
      {"DIP_INTG_GENERAL_TAB_REGPAGETITLE" , "Registra server LDAP"},

      {"DIP_INTG_GENERAL_TAB_SYNCCONTAINERTITLE", "Dettagli di sincronizzazione"},
      {"DIP_INTG_GENERAL_TAB_SYNCCONTAINER" , "Contenitore di sincronizzazione"},
      //test connection pass, fail Messages
      {"DIP_INTG_GENERAL_TAB_LDAPTESTPASS", "Test superato. Connessione riuscita."},
      {"DIP_INTG_GENERAL_TAB_LDAPTESTFAIL", "Test non superato. Connessione non riuscita."},
      {"DIP_INTG_GENERAL_TAB_LDAPTESTERR_TITLE", "Impossibile eseguire il test"},
      // {arg01}=Long Error message
      {"DIP_INTG_GENERAL_TAB_LDAPTESTERR_LONG", "Test interrotto con il seguente messaggio: {0}"},

      {"DIP_INTG_GENERAL_TAB_LDAPTESTERR_SHORT", "Impossibile eseguire il test della connessione."},

      // General Warning Regarding SSL
      {"DIP_INTG_GENERAL_TAB_SSL_WARN", "Per connettersi in modalit\u00e0 SSL, i certificati richiesti devono essere gi\u00e0 disponibili in DIP JKS."},

      // Messages for online hints for Login info for Active Directory
      {"DIP_INTG_GENERAL_TAB_AD_LOGIN_SD", "Di solito, il nome utente per Active Directory \u00e8 nel formato <utente>@<dominio>. Esempio: utente1@dominio.net"},

      // CREATE SYNRONISATION MAPPING TAB
      {"DIP_INTG_MAPPING_TAB_MAPTEST_NOTDONE", "* Le regole di mapping non sono state convalidate"},
      {"DIP_INTG_MAPPING_TAB_MAPTESTFAIL_TITLE", "Test delle regole di mapping non superato"},
      {"DIP_INTG_MAPPING_TAB_MAPTESTFAIL_SHORT", "Impossibile eseguire il test delle regole di mapping."},
      {"DIP_INTG_MAPPING_TAB_MAPTESTFAIL_LONG", "Si \u00e8 verificata un'eccezione durante il test delle regole di mapping. Visualizzare i file di log per ulteriori informazioni."},

      {"DIP_INTG_MAPPING_TAB_MAPTESTPASS", "Tutte le regole di mapping sono state convalidate e non contengono errori/avvertenze."},
      {"DIP_INTG_MAPPING_TAB_MAPTEST_ERRWARN", "Alcune regole di mapping contengono errori/avvertenze che vengono indicati su ogni regola."},
      {"DIP_INTG_MAPPING_TAB_MAPTEST_GENERRWARN", "Si sono verificati i seguenti problemi globali con le regole. I singoli errori o le singole avvertenze vengono riportati su ogni regola."},

      // Domain Mapping RULES
      {"DIP_INTG_MAPPING_TAB_MAPDELCONFIRM", "Si \u00e8 certi di voler eliminare la regola di mapping domini selezionata?"},
      {"DIP_INTG_MAPPING_TAB_MAPEXDELCONFIRM", "Si \u00e8 certi di voler eliminare il dominio selezionato dalla lista di esclusione?"},
      {"DIP_INTG_MAPPING_TAB_ATTRDELCONFIRM", "Si \u00e8 certi di voler eliminare la regola di mapping attributi selezionata?"},
      {"DIP_INTG_MAPPING_TAB_ATTREXDELCONFIRM", "Si \u00e8 certi di voler eliminare l'attributo selezionato dalla lista di esclusione?"},

      {"DIP_INTG_MAPPING_TAB_MAPPINGRULESHEAD", "Regole di mapping domini"},
      {"DIP_INTG_MAPPING_TAB_DOMAINEXRULESHEAD", "Lista di esclusione dei domini"},
      {"DIP_INTG_MAPPING_TAB_DOMAINEXRULELABEL", " da escludere"},

      {"DIP_INTG_MAPPING_TAB_SRC_DOMAINEXRULELABEL", "Contenitore di origine da escludere"},
      {"DIP_INTG_MAPPING_TAB_DIPOID_DOMAINEXRULELABEL", "Contenitore DIP-OID da escludere"},
      {"DIP_INTG_MAPPING_TAB_ATTRIBUTERULES", "Regole di mapping attributi"},
      {"DIP_INTG_MAPPING_TAB_ATTRIBUTEEXRULES", "Lista di esclusione degli attributi"},
      // for adding rules
      {"DIP_INTG_MAPPING_TAB_MAPRULEADDTITLE", "Aggiungi regola di mapping"},
      {"DIP_INTG_MAPPING_TAB_MAPRULEDOMEXTITLE", "Crea contenitore di esclusione dei domini"},
      // for editing Rules
      {"DIP_INTG_MAPPING_TAB_MAPRULEEDITTITLE", "Modifica regola di mapping"},

      {"DIP_INTG_MAPPING_TAB_ATTRRULEADDTITLE", "Aggiungi regola di mapping attributi"},
      {"DIP_INTG_MAPPING_TAB_ATTRRULEEDITTITLE", "Modifica regola di mapping attributi"},
      {"DIP_INTG_MAPPING_TAB_ATTRIBUTEADDTITLE", "Aggiungi attributo"},
      {"DIP_INTG_MAPPING_TAB_ATTRIBUTEEXADDTEXT", "Aggiungi attributi alla lista di esclusione"},
      {"DIP_INTG_MAPPING_TAB_ATTRIBUTEADDTEXT", "Selezionare gli attributi da aggiungere alla lista di esclusione"},
      {"DIP_INTG_MAPPING_TAB_TOOLBARMAPCREATE", "Crea una nuova regola di mapping"},
      {"DIP_INTG_MAPPING_TAB_TOOLBARMAPEDIT", "Modifica la regola di mapping selezionata"},
      {"DIP_INTG_MAPPING_TAB_TOOLBARMAPDELETE", "Elimina la regola di mapping selezionata"},
      {"DIP_INTG_MAPPING_TAB_TOOLBARATTRCREATE", "Crea una nuova regola di mapping attributi"},
      {"DIP_INTG_MAPPING_TAB_TOOLBARATTREDIT", "Modifica la regola di mapping attributi selezionata"},
      {"DIP_INTG_MAPPING_TAB_TOOLBARATTRDELETE", "Elimina la regola di mapping attributi selezionata"},
      // ADD_MAPPING_RULE TABS
      {"DIP_INTG_MAPPING_TAB_SRCCONTAINER" , "Origine"},
      {"DIP_INTG_MAPPING_TAB_SRCCONTAINER_2" , "Contenitore di origine"},
      {"DIP_INTG_MAPPING_TAB_TGTCONTAINER" , "Destinazione"},
      {"DIP_INTG_MAPPING_TAB_TGTCONTAINER_2" , "Contenitore di destinazione"},
      {"DIP_INTG_MAPPING_TAB_NONLDAP" , "Non LDAP"},
      {"DIP_INTG_MAPPING_TAB_MAPPINGRULESLABEL", "Regola di mapping DN"},
      {"DIP_INTG_MAPPING_TAB_VALIDATION" , "Convalida"},
      {"DIP_INTG_MAPPING_TAB_VALIDATION_STATUS" , "Stato"},
      {"DIP_INTG_MAPPING_TAB_VALIDATION_MSG" , "Messaggio"},
      {"DIP_INTG_MAPPING_TAB_VALIDATION_MSG_FULL" , "Messaggio di convalida"},
      {"DIP_INTG_MAPPING_TAB_VALIDATION_MSGS_FULL" , "Messaggi di convalida"},

      // ATTRIBUTE_FILTERING rules TABS
      {"DIP_INTG_MAPPING_TAB_SOURCE" , "Origine"},
      {"DIP_INTG_MAPPING_TAB_DEST" , "Destinazione"},
      {"DIP_INTG_MAPPING_TAB_DIPOID" , "DIP - OID"},
      {"DIP_INTG_MAPPING_TAB_DIPOID_ONLY", "DIP - OID"},
      {"DIP_INTG_MAPPING_TAB_DIPOID_2", "Contenitore DIP-OID"},
      {"DIP_INTG_MAPPING_TAB_CONTAINER" , "Contenitore"},
      {"DIP_INTG_MAPPING_TAB_TARGET" , "Destinazione"},
      {"DIP_INTG_MAPPING_TAB_OBJECTCLASS" , "Classe oggetto"},
      {"DIP_INTG_MAPPING_TAB_OBJECTCLASS_FILTER" , "Filtro ObjectClass"},
      {"DIP_INTG_MAPPING_TAB_ATTRIBUTE" , "Attributo/i"},
      {"DIP_INTG_MAPPING_TAB_TARGETATTR" , "Attributo"},
      {"DIP_INTG_MAPPING_TAB_ATTRMAPPINGRULE" , "Espressione mapping attributi"},
      {"DIP_INTG_MAPPING_TAB_SRCOBJCLASS" , "Classe oggetto origine"},
      {"DIP_INTG_MAPPING_TAB_DIPOIDOBJCLASS" , "Objectclass DIP-OID"},
      {"DIP_INTG_MAPPING_TAB_SRCATTRIBUTES" , "Attributo/i di origine"},
      {"DIP_INTG_MAPPING_TAB_DIPOIDATTRIBUTES" , "Attributo/i DIP-OID"},
      {"DIP_INTG_MAPPING_TAB_DIPOIDATTRIBUTE" , "Attributo DIP-OID"},
      {"DIP_INTG_MAPPING_TAB_SINGLE" , "Attributo singolo"},
      {"DIP_INTG_MAPPING_TAB_MULTIPLE" , "Attributi a pi\u00f9 valori"},
      {"DIP_INTG_MAPPING_TAB_MULTIPLE_2" , "Pi\u00f9 attributi"},
      {"DIP_INTG_MAPPING_TAB_AVAILABLEATTR" , "Attributi disponibili"},
      {"DIP_INTG_MAPPING_TAB_SELECTEDATTR" , "Attributi selezionati"},
      {"DIP_INTG_MAPPING_TAB_SRCREQD" , "Attributo obbligatorio"},
      {"DIP_INTG_MAPPING_TAB_SRCREQD1" , "Attributo di origine richiesto"},
      {"DIP_INTG_MAPPING_TAB_DIPOIDREQD" , "Attributo DIP-OID obbligatorio"},
      {"DIP_INTG_MAPPING_TAB_TGTOBJCLASS" , "Classe oggetto destinazione"},
      {"DIP_INTG_MAPPING_TAB_TGTATTR" , "Attributo"},
      {"DIP_INTG_MAPPING_TAB_TGTATTR2" , "Attributo di destinazione"},
      {"DIP_INTG_MAPPING_TAB_TGTTYPE" , "Tipo di attributo"},
      {"DIP_INTG_MAPPING_TAB_TGTATTRIBUTETYPE" , "Tipo attributo di destinazione"},
      {"DIP_INTG_MAPPING_TAB_DIPOIDATTRIBUTETYPE" , "Tipo di attributo DIP-OID"},

      {"DIP_INTG_MAPPING_TAB_MAPRULE", "Espressione di mapping"},
      {"DIP_INTG_MAPPING_TAB_TEST", "Test di tutte le regole di mapping"},
      {"DIP_INTG_MAPPING_TAB_TEST_2", "Convalida tutte le regole di mapping"},

      {"DIP_INTG_MAPPING_TAB_ATTRRULE_LAUNCH_FAIL_TITLE", "Impossibile creare/modificare la regola di mapping dell'attributo"},
      {"DIP_INTG_MAPPING_TAB_ATTRRULE_LAUNCH_FAIL_SHORT", "Inizializzazione dei dati necessaria per creare/modificare la regola di mapping dell'attributo non riuscita"},
      {"DIP_INTG_MAPPING_TAB_ATTRRULE_LAUNCH_FAIL_LONG", "Messaggio di errore: {0}"},

      {"DIP_INTG_MAPPING_TAB_ATTREX_LAUNCH_FAIL_TITLE", "Impossibile aggiungere attributi alla lista di esclusione"},
      {"DIP_INTG_MAPPING_TAB_ATTREX_LAUNCH_FAIL_SHORT", "Inizializzazione dei dati degli attributi non riuscita"},
      {"DIP_INTG_MAPPING_TAB_ATTREX_LAUNCH_FAIL_LONG", "Messaggio di errore: {0}"},

      //DN LOOKUP
      {"DIP_INTG_MAPPING_TAB_LOOKUP_SRC_DNS" , "Ricerca contenitore di origine"},
      {"DIP_INTG_MAPPING_TAB_LOOKUP_TGT_DNS" , "Ricerca contenitore di destinazione"},
      {"DIP_INTG_MAPPING_TAB_LOOKUP_DIOOID_DNS" , "Ricerca contenitore DIP-OID"},
      {"DIP_INTG_MAPPING_TAB_LOOKUP_LDAPCONTAINERS" , "Contenitori disponibili"},
      {"DIP_INTG_MAPPING_TAB_LOOKUP_LDAPCONTAINERS_MSG" , "Per selezionare un DN specifico, espandere i nodi padre e fare clic sul DN desiderato."},

      {"DIP_INTG_MAPPING_TAB_DNRULE_VALIDATION_MSG" , "Se si specifica l'opzione Regola di mapping DN, i campi per i contenitori di origine e destinazione devono essere vuoti."},
      {"DIP_INTG_MAPPING_TAB_DNRULE_VALIDATION_MSG_EMPTYRULE" , "Se non si specifica l'opzione Regola di mapping DN, i campi per i contenitori di origine e destinazione non devono essere impostati."},
      {"DIP_INTG_MAPPING_TAB_DNRULE_VALIDATION_FAIL" , "Convalida della regola di mapping DN non riuscita"},

      {"DIP_INTG_MAPPING_TAB_DNLOOKUP_FAIL_TITLE" , "Errore"},
      {"DIP_INTG_MAPPING_TAB_DNLOOKUP_FAIL_MSG" , "Impossibile sfogliare la directory"},
      {"DIP_INTG_MAPPING_TAB_RULES_RELOAD_MSG" , "Le regole riportate di seguito sono state caricate automaticamente in base ai valori impostati nella scheda \"Generale\"."},

      /* Filter Rules Tab start  */
      {"DIP_INTG_FILTER_TAB_VALIDATEFILTER", "Test dei filtri"},
      {"DIP_INTG_FILTER_TAB_VALIDATEFILTER_PASS", "I filtri per i profili sono validi."},
      {"DIP_INTG_FILTER_TAB_VALIDATEFILTER_WARN",  "Uno o entrambi i filtri contengono avvertenze"},
      {"DIP_INTG_FILTER_TAB_VALIDATEFILTER_ERROR",  "I filtri contengono avvertenze o errori. Correggerli."},
      {"DIP_INTG_FILTER_TAB_VALIDATEERR_TITLE", "Impossibile eseguire il test dei filtri del profilo"},
      {"DIP_INTG_FILTER_TAB_VALIDATEERR_SHORT", "Test dei filtri per il profilo non superato."},
      // {arg01} = Exception Message
      {"DIP_INTG_FILTER_TAB_VALIDATEERR_LONG", "Messaggio di errore: {0}"},

      {"DIP_INTG_FILTER_TAB_VALIDATEERR_SRCLABEL", "Messaggio di convalida filtro di origine"},
      {"DIP_INTG_FILTER_TAB_VALIDATEERR_CONLABEL", "Messaggio di convalida regola di destinazione"},
      {"DIP_INTG_FILTER_TAB_SRCMATCH", "Filtro di corrispondenza origine"},
      {"DIP_INTG_FILTER_TAB_DESTMATCH", "Regola di corrispondenza destinazione"},
      {"DIP_INTG_FILTER_TAB_ASSOCIATEDPROFILE", "Profilo associato"},
      /* Filter Rules Tab end  */

      /* Add COnfiguration Tab begin */
      {"DIP_INTG_ADDCONF_TAB_SCHINTRVL" , "Intervallo di pianificazione (HH:MM:SS)"},
      {"DIP_INTG_ADDCONF_TAB_RECONINTRVL" , "Intervallo di riconciliazione (HH:MM:SS)"},
      {"DIP_INTG_ADDCONF_TAB_RECONTIMESTAMP" , "Indicatore orario riconciliazione"},
      {"DIP_INTG_ADDCONF_TAB_RETRY" , "Numero massimo di nuovi tentativi"},
      {"DIP_INTG_ADDCONF_TAB_DEBUG" , "Livello di log"},
      {"DIP_INTG_ADDCONF_TAB_TABLEINFO" , "Informazioni di configurazione avanzate"},
      {"DIP_INTG_ADDCONF_TAB_TABLEINFO_2" , "Parametri di configurazione aggiuntivi"},

      //Table Columns
      {"DIP_INTG_ADDCONF_TAB_LABEL" , "Parametro"},
      {"DIP_INTG_ADDCONF_TAB_VALUE" , "Valore"},

      {"DIP_INTG_ADDCONF_TAB_LASTCNGNUM" , "Numero ultima modifica"},
      {"DIP_INTG_ADDCONF_TAB_DBQUERY" , "Query SQL"},
      {"DIP_INTG_ADDCONF_TAB_DBQUERY_SD" , "Immettere la query SQL da utilizzare per filtrare i dati"},
      {"DIP_INTG_ADDCONF_TAB_DBCHANGEKEYATTRS" , "Attributi ChangeKey database"},
      {"DIP_INTG_ADDCONF_TAB_DBCHANGEKEYATTRS_SD" , ""},

      {"DIP_INTG_ADDCONF_TAB_ATTRIBUTEDELCONFIRM", "Si \u00e8 certi di voler eliminare l'attributo selezionato?"},

      {"DIP_INTG_ADDCONF_TAB_LASTCNGNUM_WARN" , "L'impostazione di un valore errato per il numero ultima modifica pu\u00f2 provocare l'interruzione dell'esecuzione del profilo oppure operazioni di sincronizzazione non desiderate."},
      {"DIP_INTG_ADDCONF_TAB_LASTCNGNUM_EDIT" , "Modifica e rendi persistente"},
      {"DIP_INTG_ADDCONF_TAB_LASTCNGNUM_EDIT_SD" , "\u00c8 necessario selezionare questa opzione se il numero ultima modifica deve essere persistente nel profilo. La modifica non diventer\u00e0 persistente se questa opzione non \u00e8 selezionata."},

      {"DIP_INTG_ADDCONF_TAB_READONLY_MSG" , "Attributo di sola lettura. Impossibile modificarlo."},

      // Reader Module
      {"DIP_INTG_ADDCONF_TAB_Package" , "Package"},
      {"DIP_INTG_ADDCONF_TAB_Reader" , "Processo di lettura"},
      {"DIP_INTG_ADDCONF_TAB_Writer" , "Processo di scrittura"},
      {"DIP_INTG_ADDCONF_TAB_RECONCILER" , "Strumento di riconciliazione"},
      {"DIP_INTG_ADDCONF_TAB_CheckAllEntries" , "Controlla tutte le voci"},
      {"DIP_INTG_ADDCONF_TAB_UniqueAttribute" , "Attributo univoco"},
      {"DIP_INTG_ADDCONF_TAB_AttributeType" , "Tipo di attributo"},
      {"DIP_INTG_ADDCONF_TAB_SearchTimeDeltaInSeconds" , "Tempo delta ricerca (secondi)"},
      {"DIP_INTG_ADDCONF_TAB_SEARCHDELTASIZE" , "Dimensione delta ricerca"},
      {"DIP_INTG_ADDCONF_TAB_SkipErrorToSyncNextChange" , "Salta errore per sincronizzare la modifica successiva"},
      {"DIP_INTG_ADDCONF_TAB_UpdateSearchCount" , "Conteggio ricerche aggiornamenti"},
      {"DIP_INTG_ADDCONF_TAB_ReduceFilterTimeInSeconds" , "Riduzione tempo di filtro (secondi)"},

      {"DIP_INTG_ADDCONF_TAB_RO_ATTR_DELETE_MSG" , "L'attributo selezionato \u00e8 un attributo di sola lettura e pertanto non pu\u00f2 essere modificato."},
      /* Add COnfiguration Tab end */

      // DIP Home Page - Manage Synch Profile - Save Profile operation messages
      {"DIP_DELETE_SUCCESSFUL", "Eliminazione del profilo denominato \"{0}\" riuscita."},
      {"DIP_SAVE_SUCCESSFUL_2", "Salvataggio del profilo denominato \"{0}\" riuscito."},
      {"DIP_SAVE_SUCCESSFUL_WITHERRORS", "Salvataggio del profilo denominato \"{0}\" riuscito, ma non \u00e8 possibile abilitare il profilo a causa di errori di convalida. Modificare il profilo per visualizzare e correggere gli errori."},

      {"DIP_ENABLE_DISABLE_NOTDONE", "Impossibile aggiornare lo stato del profilo. Controllare la presenza di eventuali errori nei file di log."},
      {"DIP_ENABLE_SUCCESSFUL" , "Abilitazione del profilo denominato \"{0}\" riuscita."},
      {"DIP_ENABLE_FAILED_PRFERR" , "Impossibile abilitare il profilo denominato \"{0}\" a causa di errori di convalida. Modificare il profilo per visualizzare e correggere gli errori."},
      {"DIP_DISABLE_SUCCESSFUL" , "Disabilitazione del profilo denominato \"{0}\" riuscita."},

      {"DIP_UPDATESTATUS_FAILED_TITLE", "Aggiornamento dello stato del profilo non riuscito"},
      {"DIP_UPDATESTATUS_FAILED_LONG", "Si \u00e8 verificata un'eccezione durante l'aggiornamento dello stato del profilo. Visualizzare i log per ulteriori dettagli."},

      {"DIP_SAVE_FAILED_TITLE", "Operazione di salvataggio non riuscita"},
      {"DIP_SAVE_FAILED_SHORT", "Impossibile salvare il profilo {0} in OID."},
      {"DIP_SAVE_SERVER_CONF_FAILED_SHORT", "Impossibile salvare i dati di configurazione del server DIP."},
      {"DIP_SAVE_FAILED_LONG", "Si \u00e8 verificata un'eccezione durante l'esecuzione dell'operazione di salvataggio. Visualizzare i log per ulteriori dettagli."},
      {"DIP_SAVE_FAILED_ERROR", "Impossibile salvare il profilo"},

      {"DIP_SAVE_VALIDATION_FAILED_TITLE", "Convalida non riuscita"},
      {"DIP_SAVE_VALIDATION_FAILED_NOT_ASCII_NAME", "Il nome profilo contiene caratteri non validi. Il nome profilo deve iniziare con un carattere e pu\u00f2 contenere solo caratteri ASCII o numeri."},
      // {arg01}=Profile Name
      {"DIP_SAVE_VALIDATION_FAILED_DUP_NAME", "Un profilo con il nome {0} esiste gi\u00e0 in OID"},

      {"DIP_SAVE_VALIDATION_FAILED_MAPRULES_INVALID", "Una o pi\u00f9 regole di mapping impostate per il profilo contengono errori. Impossibile aggiornare un profilo abilitato con regole di mapping che contengono errori."},
      {"DIP_SAVE_VALIDATION_FAILED_FILTERRULES_INVALID", "Uno o pi\u00f9 filtri impostati per il profilo contengono errori. Impossibile aggiornare un profilo abilitato con filtri che contengono errori."},
      {"DIP_SAVE_VALIDATION_FAILED_MAPANDFILTERRULES_INVALID", "Le regole di mapping e i filtri impostati per il profilo contengono errori. Impossibile aggiornare un profilo abilitato con regole di mapping o filtri che contengono errori."},

      {"DIP_DELETE_FAILED_ERROR", "Impossibile eliminare il profilo"},
      {"DIP_DELETE_FAILED_TITLE", "Operazione di eliminazione sul profilo non riuscita"},
      //{arg01}=Profile Name
      {"DIP_DELETE_FAILED_SHORT", "Impossibile eliminare il profilo {0} da OID"},
      {"DIP_DELETE_FAILED_LONG", "Si \u00e8 verificata un'eccezione durante l'esecuzione dell'operazione di eliminazione. Visualizzare i log per ulteriori dettagli."},

      {"DIP_SAVE_SUCCESSFUL", "Operazione completata e riuscita"},

      // Message for main home page summary section
      {"DIP_HOME_PROV_PROFILES", "Profili di provisioning"},
      {"DIP_HOME_SYNC_PROFILES", "Profili di sincronizzazione"},
      {"DIP_HOME_EMPTY_PROFILES", "Nessun profilo trovato."},
      {"DIP_HOME_AVG_SYNC_TIME", "Tempo medio di sincronizzazione (ms)"},
      {"DIP_HOME_TOTAL_SYNC_TIME", "Tempo totale di sincronizzazione (s)"},
      {"DIP_HOME_SUCCESSFUL_SYNCS", "Modifiche riuscite"},
      {"DIP_HOME_UNSUCCESSFUL_SYNCS", "Modifiche non riuscite"},
      {"DIP_HOME_SKIPPED_SYNCS", "Modifiche saltate"},
      {"DIP_HOME_LATCHANGENUMBER", "Numero modifica"},
      {"DIP_HOME_TOTAL_SYNCS", "Totale modifiche tentate"},
      {"DIP_HOME_AVG_PRF_EXEC_TIME", "Tempo medio di esecuzione (ms)"},
      {"DIP_HOME_CPU_UTIL", "Utilizzo CPU"},
      {"DIP_HOME_MEM_UTIL", "Utilizzo memoria"},
      {"DIP_HOME_METRIC_ERRORS", "Errori"},
      {"DIP_HOME_AVAILABILITY", "Disponibilit\u00e0 (ultime 24 ore)"},

      // Message for connection status section
      {"DIP_HOME_CONNECTOR_STATUS", "Stato connettore"},
      {"DIP_HOME_CONNECTOR_PROFILE", "Nome profilo"},
      {"DIP_HOME_CONNECTOR_STATE", "Stato profilo"},
      {"DIP_HOME_CONNECTOR_SRCDEST", "Origine/destinazione"},
      {"DIP_HOME_CONNECTOR_DEST", "Destinazione"},
      {"DIP_HOME_CONNECTOR_SRC", "Origine"},
      {"DIP_HOME_CONNECTOR_PENDING_CHAGES", "Modifiche in sospeso"},
      {"DIP_HOME_CONNECTOR_LASTEXEC", "Riepilogo ultima esecuzione"},
      {"DIP_HOME_CONNECTOR_LASTEXEC_TIME", "Ora di completamento"},
      {"DIP_HOME_CONNECTOR_LASTEXEC_STATUS", "Stato"},
      {"DIP_HOME_CONNECTOR_LASTEXEC_ERROR", "Errore"},


      {"DIP_HOME_LAST_SYNC_SUMMARY", "Riepilogo sincronizzazione profilo"},
      {"DIP_HOME_PERF", "Prestazioni - Tempo medio per operazione (ms) - ultimi 15 minuti"},
      {"DIP_HOME_LAST_EXEC_SUMMARY", "Riepilogo esecuzione"},

      {"DIP_HOME_SYNC_DESC_TEXT", "I profili di sincronizzazione definiscono le informazioni di configurazione richieste da Oracle Directory Integration Platform per eseguire la sincronizzazione tra Oracle Internet Directory e una directory connessa. In questa sezione sono riportati i profili di sincronizzazione esistenti."},
      {"DIP_HOME_PROV_DESC_TEXT", "I profili di provisioning descrivono la natura delle notifiche correlate al provisioning che Oracle Directory Integration Platform invia alle applicazioni basate su directory. In questa sezione sono riportati i profili di provisioning esistenti."},

      {"DIP_SYNC_DESC_TEXT", "I profili di sincronizzazione definiscono le informazioni di configurazione richieste da Oracle Directory Integration Platform per eseguire la sincronizzazione tra Oracle Internet Directory e una directory connessa."},
      {"DIP_HOME_ESS_JOBS", "Servizio di pianificazione - Cronologia esecuzione profilo - Ultime 24 ore"},

      {"DIP_TIMEOUT", "L'operazione di creazione/modifica \u00e8 scaduta. Iniziare di nuovo."},

      {"DIP_HOME_FUNC_STATUS_TITLE", "Stato componente DIP"},
      {"DIP_HOME_FUNC_STATUS_TABLE_COL_NAME", "Componente"},
      {"DIP_HOME_FUNC_STATUS_TABLE_COL_STATUS", "Stato"},
      {"DIP_HOME_FUNC_STATUS_TABLE_COL_NAME_QRTZ", "Scheduler Quartz"},
      {"DIP_HOME_FUNC_STATUS_TABLE_COL_NAME_MBEANS", "MBean"},
      {"DIP_HOME_FUNC_STATUS_TABLE_COL_STATUS_SD_0", "Stato attualmente non disponibile"},
      {"DIP_HOME_FUNC_STATUS_TABLE_COL_STATUS_SD_20", "Il componente \u00e8 attivo"},
      {"DIP_HOME_FUNC_STATUS_TABLE_COL_STATUS_SD_30", "Il componente \u00e8 inattivo"},
      {"DIP_HOME_FUNC_STATUS_TABLE_COL_STATUS_SD_OTHER", "Il componente \u00e8 sconosciuto."},

      /* Messages for Preparing Edit on a profile */
      {"DIP_EDIT_VALIDATION_NOSYNCMODE", "La modalit\u00e0 di sincronizzazione non \u00e8 definita per il profilo"},
      //{arg01} = SynRONISATION MOde incorrectly defined
      {"DIP_EDIT_VALIDATION_SYNCMODEINVALID", "La modalit\u00e0 di sincronizzazione definita non \u00e8 valida - {0}"},
      {"DIP_EDIT_VALIDATION_MISSING_OID_DETAILS", "Al profilo mancano i dettagli OID"},
      {"DIP_EDIT_VALIDATION_MISSING_CONDIR_DETAILS", "Le impostazioni della directory di connessione non sono definite per il profilo"},
      {"DIP_EDIT_VALIDATION_BAD_CONDIR_TYPE", "Il tipo di directory di connessione non \u00e8 valido per il profilo"},
      {"DIP_EDIT_LAUNCHFAIL_TITLE", "Avvio della modifica del profilo di sincronizzazione non riuscita"},
      {"DIP_EDIT_LAUNCHFAIL_SHORT", "Il profilo contiene errori e pertanto non pu\u00f2 essere modificato"},
      {"DIP_EDIT_LAUNCHFAIL_SHORT_GEN", "Si \u00e8 verificato un errore durante la preparazione della modifica del profilo"},
      //{arg01}=User Friendly Translated Description of Error
      {"DIP_EDIT_LAUNCHFAIL_LONG", "Il profilo contiene i seguenti errori \n {0}"},

      // DIP Menu Text strings
      {"DIP_MENU", "Server DIP"},
      {"DIP_MENU_HOME", "Home"},
      {"DIP_MENU_ADMIN_MENU", "Amministrazione"},
      {"DIP_MENU_CONFIG_SETS", "Propriet\u00e0 server"},
      {"DIP_MENU_INTGPRF_GRPS", "Gruppi di profili di sincronizzazione"},
      {"DIP_MENU_INTGPROF", "Profili di sincronizzazione"},
      {"DIP_MENU_PROVPRFS", "Profili di provisioning"},

      {"EDCS_RFSHINTVL", "L'intervallo utilizzato da DIP per aggiornare le informazioni di profilo inserite nella cache."},
      {"EDPP_NORMAL", "La modalit\u00e0 con cui DIP sincronizza le modifiche delta."},
      {"EDPP_BOOTSTRP", "La modalit\u00e0 con cui DIP sincronizza tutte le voci per le applicazioni installate di recente."},
      {"EDPP_UPGRADE", "La modalit\u00e0 con cui DIP sincronizza i dati di applicazione nella versione corrente o nuova."},
      {"CEIP_DIP_OID", "Directory OID per la distribuzione di DIP."},
      {"CEIP_USERNAME", "Il nome di login per accedere ai dati. Deve disporre di privilegi specifici."},
      {"CEIP_SRCFILTER", "Il filtro che consente di filtrare le modifiche che non richiedono sincronizzazione."},
      {"CEIP_DESTFILTER", "Regola di corrispondenza per abbinare la voce di origine alla voce di destinazione corrispondente durante la sincronizzazione."},
      {"CEIP_SRCFILTER_2", "Questo filtro consente di escludere le modifiche che non devono essere sincronizzate. Esempio:\"searchfilter=modifiersname!=orclodipagentname=<Corresponding_Import_profile_name>,cn=subscriber profile,cn=changelog subscriber,cn=oracle internet directory\""},
      {"CEIP_DESTFILTER_2", "Regola di corrispondenza per abbinare la voce di origine a una voce di destinazione corrispondente durante la sincronizzazione. Esempio:\"orclObjectGUID\""},
      {"CEIP_FILEPATH", "Immettere la posizione del server DIP in cui \u00e8 disponibile il file. Esempio:\"/disk1/ldap/import/newentries.txt\""},

      // DIP TESTER
      {"DIP_TESTER_BUTTON", "Tester DIP"},
      {"DIP_TESTER_BUTTON_SD", "Visualizza menu tester DIP per il profilo selezionato"},
      {"DIP_TESTER_BUTTON_DUMP", "Dump profilo"},
      {"DIP_TESTER_BUTTON_DUMP_SD", "Esporta il profilo in un file di dump in formato testo"},
      {"DIP_TESTER_BUTTON_LAUNCH", "Avvia tester"},
      {"DIP_TESTER_BUTTON_LAUNCH_SD", "Avvia il tester DIP per il profilo selezionato"},
      {"DIP_TESTER_DUMP_POPUP_TITLE", "Dump profilo"},
      {"DIP_TESTER_DUMP_FAIL_TITLE", "Dump del profilo non riuscito"},
      {"DIP_TESTER_DUMP_FAIL_LONG", "Si \u00e8 verificato un errore durante la lettura del dump del profilo."},
      {"DIP_TESTER_TRAIN_TITLE", "Tester profilo di sincronizzazione DIP"},
      {"DIP_TESTER_CANCEL_BUTTON_TEXT", "Esci dal tester DIP"},
      {"DIP_TESTER_PREV_BUTTON_TEXT", "Passo precedente"},
      {"DIP_TESTER_TRAIN_FS_TITLE", "Modalit\u00e0 test"},
      {"DIP_TESTER_TRAIN_PS_TITLE", "Parametri test"},
      {"DIP_TESTER_TRAIN_OS_TITLE", "Revisione opzioni e output test"},
      {"DIP_TESTER_TRAIN_FS_TEXT1", "Tester DIP \u00e8 una procedura guidata che consente di eseguire la diagnostica di un profilo di sincronizzazione. La procedura guidata consente di individuare i problemi relativi a un profilo mediante l'esecuzione di un'operazione di sincronizzazione reale e la visualizzazione dei relativi log."},
      {"DIP_TESTER_TRAIN_FS_MODE", "Modalit\u00e0 operativa tester DIP"},
      {"DIP_TESTER_TRAIN_FS_MODE_TEXT", "Selezionare la modalit\u00e0 utilizzata per l'esecuzione del tester DIP"},
      {"DIP_TESTER_TRAIN_FS_MODE_SIMPLE", "Base"},
      {"DIP_TESTER_TRAIN_FS_MODE_SIMPLE_SD", "La procedura guidata utilizzer\u00e0 le opzioni preconfigurate. Non sono richiesti altri input."},
      {"DIP_TESTER_TRAIN_FS_MODE_ADV", "Avanzate"},
      {"DIP_TESTER_TRAIN_FS_MODE_ADV_SD", "La procedura guidata fornir\u00e0 all'utente opzioni aggiuntive per la selezione delle modifiche da sincronizzare."},
      {"DIP_TESTER_TRAIN_FS_SEL_PROFILE", "Informazioni profilo selezionato"},
      {"DIP_TESTER_TRAIN_FS_SEL_PROFILE_IMPTYPE", "Tipo di profilo"},
      {"DIP_TESTER_TRAIN_FS_SEL_PROFILE_TRUE", "True"},
      {"DIP_TESTER_TRAIN_FS_SEL_PROFILE_FALSE", "False"},
      {"DIP_TESTER_TRAIN_PS_SIMPLEMODE_TEXT", "Questo passo \u00e8 disponibile solo per la modalit\u00e0 Avanzata. Nella modalit\u00e0 Base le opzioni sono predefinite."},
      {"DIP_TESTER_TRAIN_PS_ADVMODE_TEXT", "Personalizzare il test di sincronizzazione in base alle opzioni riportate di seguito."},
      {"DIP_TESTER_TRAIN_PS_ADVMODE_VIEW_DATA", "Visualizza dati test"},
      {"DIP_TESTER_TRAIN_PS_ADVMODE_VIEW_DATA_TXT", "In questa sezione sono disponibili le opzioni per visualizzare i dati di test. Selezionare una delle seguenti opzioni per visualizzare i dati di test."},
      {"DIP_TESTER_TRAIN_PS_ADVMODE_VIEW_OPTIONS", "Opzioni di visualizzazione"},
      {"DIP_TESTER_TRAIN_PS_ADVMODE_VIEW_OPTIONS_CLOG", "Visualizza voce log modifiche"},
      {"DIP_TESTER_TRAIN_PS_ADVMODE_VIEW_OPTIONS_SDN", "Visualizza voce directory di origine"},
      {"DIP_TESTER_TRAIN_PS_ADVMODE_VIEW_OPTIONS_DDN", "Visualizza voce directory di destinazione"},
      {"DIP_TESTER_TRAIN_PS_ADVMODE_VIEW_OPTIONS_SDN_LBL", "RDN di origine"},
      {"DIP_TESTER_TRAIN_PS_ADVMODE_VIEW_OPTIONS_DDN_LBL", "RDN di destinazione"},
      {"DIP_TESTER_TRAIN_PS_ADVMODE_VIEW_INPUT_CLOG_SD", "Immettere il numero di modifica"},
      {"DIP_TESTER_TRAIN_PS_ADVMODE_VIEW_INPUT_SDN_SD", "Immettere un RDN di origine relativo al contenitore di origine selezionato"},
      {"DIP_TESTER_TRAIN_PS_ADVMODE_VIEW_INPUT_DDN_SD", "Immettere un RDN di destinazione relativo al contenitore di destinazione selezionato"},
      {"DIP_TESTER_TRAIN_PS_ADVMODE_VIEW_VIEWBUTTON", "Visualizza"},
      {"DIP_TESTER_TRAIN_PS_ADVMODE_VIEW_TESTRES", "Visualizza output"},
      // {0} : EXCEPTION MESSAGE
      {"DIP_TESTER_TRAIN_PS_ADVMODE_VIEW_TESTFAIL_MSG", "Impossibile recuperare i dati a causa dell''errore: {0}"},
      {"DIP_TESTER_TRAIN_PS_ADVMODE_OPTIONS", "Opzioni test"},
      {"DIP_TESTER_TRAIN_PS_ADVMODE_TEXT2", "Selezionare e configurare l'origine dei dati di test utilizzati dal tester DIP"},
      {"DIP_TESTER_TRAIN_PS_ADVMODE_DS", "Origine dati di test"},
      {"DIP_TESTER_TRAIN_PS_ADVMODE_CHNGNUM", "Numero modifica"},
      {"DIP_TESTER_TRAIN_PS_ADVMODE_LDIF", "Dati LDIF"},
      {"DIP_TESTER_TRAIN_PS_ADVMODE_LDIFTXT", "Selezionare l'operazione da eseguire con i dati LDIF"},
      {"DIP_TESTER_TRAIN_PS_ADVMODE_LDIFOPER", "Operazione dati LDIF"},
      {"DIP_TESTER_TRAIN_PS_ADVMODE_LDIFADD", "Aggiungi"},
      {"DIP_TESTER_TRAIN_PS_ADVMODE_LDIFUPD", "Aggiorna"},
      {"DIP_TESTER_TRAIN_PS_ADVMODE_LDIFDEL", "Elimina"},
      {"DIP_TESTER_TRAIN_PS_ADVMODE_SRCDN", "DN directory di origine"},
      {"DIP_TESTER_TRAIN_PS_ADVMODE_NOSEL_ERRMSG", "Prima di procedere al passo successivo, \u00e8 necessario selezionare un'origine per i dati del test."},
      {"DIP_TESTER_TRAIN_OS_TEXT1", "Rivedere le opzioni del test riportate di seguito e avviare il test facendo clic sul pulsante \"Esegui test\""},
      {"DIP_TESTER_TRAIN_OS_BUTTONTEST", "Esegui test"},
      {"DIP_TESTER_TRAIN_OS_BUTTONTEST_SD", "Avvia test"},
      {"DIP_TESTER_TRAIN_OS_BUTTONTEST_DISABLED_TXT", "* Il pulsante Esegui test \u00e8 attualmente disabilitato perch\u00e9 non \u00e8 stata impostata un'origine dei dati del test. Tale origine pu\u00f2 essere impostata nel passo \"Parametri test\"."},
      {"DIP_TESTER_TRAIN_OS_REVTESTOPTNS", "Rivedi opzioni test"},
      {"DIP_TESTER_TRAIN_OS_PRECONF", "Preconfigurato"},
      {"DIP_TESTER_TRAIN_OS_TST_INVOKE_FAIL_MSG", "Impossibile richiamare il tester DIP. Controllare i file di log. Errore: {0}"},
      {"DIP_TESTER_TRAIN_OS_TSTOUTPUT", "Output test"},
      {"DIP_TESTER_TRAIN_OS_TSTRES", "Risultato"},
      {"DIP_TESTER_TRAIN_OS_TSTRES_PASS", "Test superato"},
      {"DIP_TESTER_TRAIN_OS_TSTRES_FAIL", "Test non superato"},
      {"DIP_TESTER_TRAIN_OS_TSTRES_SRCENTRY", "Voce origine"},
      {"DIP_TESTER_TRAIN_OS_TSTRES_SRCDN", "DN origine"},
      {"DIP_TESTER_TRAIN_OS_TSTRES_DSTENTRY", "Voce destinazione"},
      {"DIP_TESTER_TRAIN_OS_TSTRES_DSTDN", "DN destinazione"},
      {"DIP_TESTER_TRAIN_OS_TSTRES_ECID", "ECID"},
      {"DIP_TESTER_TRAIN_OS_TSTRES_ERRMSG", "Messaggio di errore"},
      {"DIP_TESTER_TRAIN_OS_TSTRES_LOGDET", "Dettagli log"},
      {"DIP_TESTER_TRAIN_OS_TSTRES_LOGTXT", "Messaggi di log per il tester DIP"},
      {"DIP_TESTER_TRAIN_OS_TSTRES_TABLE_SUMMARY", "Dettagli delle voci di origine e destinazione utilizzati nel test"},
      {"DIP_TESTER_TRAIN_OS_TSTRES_TABLE_SRC_DET", "Dettagli voce di origine"},
      {"DIP_TESTER_TRAIN_OS_TSTRES_TABLE_DST_DET", "Dettagli voce di destinazione"},

      // For IAMException Messages
      {      "ERR_CREATE_ATTRMAP_RULE", "Errore durante l'inizializzazione o la creazione della regola di mapping dell'attributo"},
      {      "ERR_EDIT_ATTRMAP_RULE", "Errore durante l'inizializzazione o la modifica della regola di mapping dell'attributo"},
      {"ERR_LAUNCH_EDIT_SYNC_PROFILE", "Impossibile avviare la modifica del profilo di sincronizzazione:"},
      {   "ERR_LAUNCH_ATT_EXCL_RULE", "Errore durante l'inizializzazione della regola launchCreateAttributeExclusion"},
      {"ERR_RESTORE_INTGPROFILE_VIEW", "Impossibile ripristinare lo stato di visualizzazione del profilo di sincronizzazione."},
      {   "ERR_READ_PROFILE_DUMP", "Errore durante la lettura del dump del profilo"},
      {"ERR_FILL_PROFILE_LAUNCH_DIP_TESTER", "Impossibile compilare il profilo prima di avviare il tester DIP"},
      {   "ERR_SAVE_DIP_CONFIG_PROP", "Impossibile salvare le propriet\u00e0 di configurazione del server DIP"},
      {   "ERR_SAVE_PROFILE_INFO", "Errore durante il salvataggio delle informazioni del profilo:"},
      { "ERR_TEST_FILTERS", "Eccezione durante il test dei filtri."},
      { "ERR_TEST_MAP_RULES", "Eccezione durante il test delle regole di mapping."},
      { "ERR_CALL_MASS_CONN", "\u00c8 stata richiamata l'operazione per ottenere la connessione MAS. Questa operazione non deve essere richiamata."},


   };

   /**
    * Called by ListResourceBundle when it first loads its lookup map, not on every message
    * request. Because of that, the table's contents at that moment decide every later lookup on
    * this bundle instance.
    */
   @Override
   public Object[][] getContents()
   {
      // Returns the shared static array itself rather than a copy. Every instance of this bundle
      // therefore reads the same rows, which are built once when the class is initialized.
      return contents;
   }

}
