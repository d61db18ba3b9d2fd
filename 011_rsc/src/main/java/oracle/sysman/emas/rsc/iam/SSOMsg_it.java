/*
 * Supplies Italian display text as key/value pairs for the single sign-on server administration
 * screens: page titles, section headers, metric and menu labels, field help, validation errors,
 * and progress and confirmation messages for the authentication level and partner application
 * jobs. The class follows the ListResourceBundle naming convention, so ResourceBundle.getBundle
 * can select it by the "_it" suffix when the base name is requested for an Italian locale. The
 * inherited lookup calls getContents, which hands back the static table, and then serves every
 * getString or getObject call from the map it builds out of that table. Some values carry {0} and
 * {1} placeholders and doubled apostrophes, which only become final text when the caller fills
 * them in.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * Inherits every lookup method from ListResourceBundle and adds only getContents. A key that is
 * absent from this table is passed on to whatever parent bundle getBundle has linked, if there is
 * one. If none has it, getString throws MissingResourceException.
 */
public class SSOMsg_it extends ListResourceBundle
{

   static final Object[][] contents=
   {

       // Page titles
       // BEGIN NLS_BLOCK
       {"SSO_NAME", "Server Oracle Single Sign-on"},
       {"SSO_SHORT_NAME", "SSO"},
       {"SSO_HOME_PAGETITLE", "Home del server Oracle Single Sign-on"},
       {"SSO_CONFIG_PAGETITLE", "Impostazioni del server Oracle Single Sign-On"},
       {"SSO_AUTH_LEVEL_PAGETITLE", "Livelli di autenticazione del server Oracle Single Sign-on"},
       {"SSO_PARTNER_APP_PAGETITLE", "Applicazioni partner del server Oracle Single Sign-On"},
       {"LOGIN_DETAILS_IP_ACTIVITY", "Dettagli login - Attivit\u00e0 IP"},
       {"LOGIN_DETAILS_USER_ACTIVITY", "Dettagli login - Attivit\u00e0 utente"},

       // Section headers
       {"PERFORMANCE_SECTION_HEADER", "Risposta (ultimi 5 minuti)"},
       {"LOAD_SECTION_HEADER", "Carico (ultimi 10 minuti)"},
       {"RESPONSE_LOAD", "Risposta e carico"},
       {"SECURITY_SECTION_HEADER", "Sicurezza (ultimi 10 minuti)"},
       {"LOGIN_ACTIVITY_HEADER", "Attivit\u00e0 di login"},

       // Metric labels
       {"LOGIN_LATENCY_LABEL", "Tempo di risposta login (ms)"},
       {"LDAP_LATENCY_LABEL", "Tempo di risposta LDAP (ms)"},
       {"DB_LATENCY_LABEL", "Tempo di risposta database di audit (ms)"},
       {"TOTAL_LOGINS_LABEL", "Totale tentativi di login"},
       {"FAILED_LOGINS_LABEL", "Login non riusciti"},
       {"SUCCESSFUL_LOGINS_LABEL", "Login riusciti"},
       {"COOKIE_LOGINS_LABEL", "Login cookie"},
       {"CREDENTIAL_LOGINS_LABEL", "Login credenziali"},
       {"LDAP_SESSIONS_LABEL", "Sessioni LDAP"},
       {"LOGIN_FAILURE_RATE_LABEL", "Frequenza di login non riusciti (%)"},

       // Menu and button labels
       {"SSO_MENU", "Server Single Sign-On"},
       {"SSO_GROUP_MENU", "Gruppo di server Single Sign-On"},
       {"SSO_SERVER_CONF_SETTINGS_MENU", "Propriet\u00e0 server"},
       {"SSO_SERVER_CONF_AUTH_LEVELS_MENU", "Livelli di autenticazione"},
       {"SSO_SERVER_CONF_PARTNER_APPS_MENU", "Applicazioni partner"},
       {"SUCCESSFUL_LOGINS_PER_HOUR", "Login riusciti (all'ora)"},
       {"FAILED_LOGINS_PER_HOUR", "Login non riusciti (all'ora)"},
       {"ADD", "Aggiungi"},
       {"EDIT", "Modifica"},
       {"DELETE", "Elimina"},
       {"VIEW", "Visualizza"},
       {"APPLY", "Applica"},
       {"REVERT", "Ripristina"},
       {"YES", "S\u00ec"},
       {"NO", "No"},
       {"OK", "OK"},
       {"CANCEL", "Annulla"},
       {"SHOW", "Mostra"},

       // BEGIN_CRFT_LEVEL
       // Strings for the AuthLevelsPage fields
       {"AUTH_LEVELS_HEADER_HELP", "L'autenticazione \u00e8 il processo per ottenere ed elaborare le credenziali utente, come ID e password utente. Ogni livello di autenticazione \u00e8 associato a un plugin di autenticazione, a un codice numerico che determina la severit\u00e0 del livello e a una o pi\u00f9 applicazioni partner."},
       {"AUTH_LEVEL", "Livelli di autenticazione"},
       {"AUTH_LEVEL_DEFAULT", "Predefinito"},
       {"AUTH_LEVEL_DEFAULT_HELP", "Determina se viene utilizzato questo livello di autenticazione quando un utente accede a un'applicazione partner non configurata nel parametro Siti partner. Solo un livello di autenticazione deve essere contrassegnato come predefinito."},
       {"AUTH_LEVEL_LEVEL", "Livello"},
       {"AUTH_LEVEL_LEVEL_HELP", "Valore numerico per il livello di autenticazione."},
       {"AUTH_LEVEL_LEVEL_REQUIRED_MSG", "Il campo Livello non pu\u00f2 essere vuoto. Immettere un valore valido per il livello."},
       {"AUTH_LEVEL_LEVEL_INVALID_SUMMARY", "Livello di autenticazione non valido"},
       {"AUTH_LEVEL_NAME", "Nome"},
       {"AUTH_LEVEL_NAME_HELP", "Nome del livello di autenticazione, ad esempio, moderateSecurity."},
       {"AUTH_LEVEL_NAME_REQUIRED_MSG", "Il campo Nome non pu\u00f2 essere vuoto. Immettere un valore valido per il nome."},
       {"AUTH_LEVEL_PARTNER_SITES", "Siti partner"},
       {"AUTH_LEVEL_PARTNER_SITES_HELP", "Lista di siti partner che devono essere protetti mediante questo livello di autenticazione. Pu\u00f2 corrispondere a qualsiasi nome nel formato host:porta."},
       {"AUTH_LEVEL_PLUGIN_NAME", "Nome plugin"},
       {"AUTH_LEVEL_PLUGIN_NAME_HELP", "Nome del plugin da utilizzare per questo livello di autenticazione. Si tratta del nome di classe completamente qualificato del plugin, ad esempio oracle.security.sso.server.auth.SSOServerWeakAuth."},
       {"AUTH_LEVEL_PLUGIN_NAME_NONE", "Nessuno"},
       {"DEFAUTL_AUTH_LEVEL_PLUGIN_NAME", "Nome plugin predefinito"},
       {"USER_DEFINIED_AUTH_LEVEL_PLUGIN_NAME", "Nome plugin definito dall'utente"},
       {"AUTH_LEVEL_TIMEOUT", "Timeout (minuti)"},
       {"AUTH_LEVEL_TIMEOUT_HELP", "Durata massima per la sessione associata a questo livello di autenticazione."},
       {"AUTH_LEVEL_TIMEOUT_REQUIRED_MSG", "Il campo Timeout non pu\u00f2 essere vuoto. Immettere un valore valido per il timeout."},

       // keys for the AddAuthLevelDialog
       {"ADD_AUTH_LEVEL", "Aggiungi livello di autenticazione"},
       {"ADD_AUTH_LEVEL_DIALOG_TITLE", "Aggiungi livello di autenticazione"},
       {"ADD_AUTH_LEVEL_PROGRESS_TITLE", "Aggiungi livello di autenticazione: "},
       {"ADD_AUTH_LEVEL_FAILURE_DETAILED_MSG", "Aggiunta del livello di autenticazione - {0} non riuscita con il seguente messaggio: {1}"},
       {"ADD_AUTH_LEVEL_FAILURE_HEADER_MSG", "Aggiungi livello di autenticazione"},
       {"ADD_AUTH_LEVEL_SHORT_DESC", "Aggiunge un livello di autenticazione"},

       // keys for the DeleteAuthLevel job
       {"DELETE_AUTH_LEVEL_CONF_MSG", "Si \u00e8 certi di voler eliminare il livello di autenticazione: {0}?"},
       {"DELETE_AUTH_LEVEL", "Elimina livello di autenticazione"},
       {"DELETE_AUTH_LEVEL_DIALOG_TITLE", "Elimina livello di autenticazione"},
       {"DELETE_AUTH_LEVEL_PROGRESS_TITLE", "Elimina livello di autenticazione: "},
       {"DELETE_AUTH_LEVEL_ERR_DETAILED_MSG", "Eliminazione del livello di autenticazione non riuscita con il seguente messaggio: {0}"},
       {"DELETE_AUTH_LEVEL_ERR_HEADER_MSG", "Elimina il livello di autenticazione."},
       {"DELETE_AUTH_LEVEL_DEFAULT_ERR_MSG", "Impossibile eliminare il livello di autenticazione: {0} in quanto si tratta del livello di autenticazione predefinito. Impostare il livello di autenticazione predefinito su un livello di autenticazione diverso prima di eliminare questo livello."},

       // keys for the EditAuthLevelDialog
       {"EDIT_AUTH_LEVEL", "Modifica livello di autenticazione"},
       {"EDIT_AUTH_LEVEL_DIALOG_TITLE", "Modifica livello di autenticazione"},
       {"EDIT_AUTH_LEVEL_PROGRESS_TITLE", "Modifica livello di autenticazione: "},
       {"EDIT_AUTH_LEVEL_ERR_DETAILED_MSG", "Selezionare il livello di autenticazione da modificare."},
       {"EDIT_AUTH_LEVEL_ERR_HEADER_MSG", "Modifica il livello di autenticazione."},
       {"EDIT_AUTH_LEVEL_FAILURE_DETAILED_MSG", "Modifica del livello di autenticazione - {0} non riuscita con il seguente messaggio: {1}"},
       {"EDIT_AUTH_LEVEL_FAILURE_HEADER_MSG", "Modifica livello di autenticazione"},
       {"EDIT_AUTH_LEVEL_FAILURE_EXISTING_VALUE_MSG", "Impossibile modificare il livello di autenticazione con i valori esistenti."},
       {"EDIT_AUTH_LEVEL_SHORT_DESC", "Modifica livello di autenticazione"},


       // auth level job messages
       {"AUTH_LEVEL_INVALID_NAME_SUMMRAY", "Nome del livello di autenticazione non valido."},
       {"AUTH_LEVEL_INVALID_NAME_MSG", "L'autenticazione pu\u00f2 contenere solo caratteri di parole."},
       {"AUTH_LEVEL_EXISTING_VALUE_SUMMARY", "Livello di autenticazione non valido."},
       {"AUTH_LEVEL_EXISTING_VALUE_MSG", "Il livello di autenticazione non pu\u00f2 contenere valori esistenti."},
       {"NO_AUTH_LEVEL_SELECTED_MSG", "Nessun livello di autenticazione selezionato. Selezionarne uno."},
       {"FAIL_TO_SELECT_AUTH_LEVEL_MGS", "Selezione del livello di autenticazione non riuscito."},

       // auth level confirmation msgs
       {"CONFIG_AUTH_LEVELS_HEADER", "Livelli di autenticazione"},
       {"ADD_AUTH_LEVEL_CONFIRM", "Aggiunta del livello di autenticazione {0} riuscita."},
       {"EDIT_AUTH_LEVEL_CONFIRM", "Aggiornamento del livello di autenticazione {0} riuscito."},
       {"DELETE_AUTH_LEVEL_CONFIRM", "Eliminazione del livello di autenticazione {0} riuscita."},

       // warning msg for unselect default auth level
       {"AUTH_LEVEL_DEFAULT_OVERWRITE_MSG", "Pu\u00f2 essere contrassegnato come predefinito un solo un livello di autenticazione. Si \u00e8 certi di voler sovrascrivere il livello di autenticazione predefinito con il livello di autenticazione {0}?"},
       {"AUTH_LEVEL_DEFAULT_UNMARK_MSG", "Impossibile impostare il livello di autenticazione {0} come non predefinito in quanto si tratta del livello di autenticazione predefinito. Impostare il livello di autenticazione predefinito su un altro livello di autenticazione in modo che il livello di autenticazione {0} diventi un livello non predefinito."},
       {"AUTH_LEVEL_INVALID_PARTNER_SITES_SUMMARY", "Siti partner non validi."},
       {"AUTH_LEVEL_INVALID_PARTNER_SITES_MSG", "Il formato del sito partner deve essere host:porta e ciascun sito deve essere separato da \",\"."},
       // END_CRFT_LEVEL


     // BEGIN PartnerAppPage
      {"PARTNER_APP_HEADER_HELP", "Un modo per abilitare Single Sign-On per un'applicazione \u00e8 di configurarla come applicazione partner. Utilizzare questa pagina per aggiungere applicazioni partner. Per eseguire la configurazione di un'applicazione partner occorre registrare il modulo mod_osso corrispondente su Oracle HTTP Server. Il modulo mod_osso esegue l'autenticazione per conto dell'applicazione."},

       // keys for the AddPartnerApp Job
      {"ADD_PARTNER_APP_DIALOG_TITLE", "Crea applicazione partner"},
      {"ADD_PARTNER_APP_FAILURE_DETAILED_MSG", "Creazione dell''applicazione partner: {0} non riuscita."},
      {"ADD_PARTNER_APP_FAILURE_HEADER_MSG", "Crea applicazione partner"},
      {"ADD_PARTNER_APP_SHORT_DESC", "Crea l'applicazione partner"},
      {"ADD_PARTNER_APP_CONFIRM", "Aggiunta dell''applicazione partner {0} riuscita."},

       // keys for the DeletePartnerApp Job
      {"DELETE_PARTNER_APP_CONF_MSG", "Si \u00e8 certi di voler eliminare l''applicazione partner: {0} ?"},
      {"DELETE_PARTNER_APP_DIALOG_TITLE", "Elimina applicazione partner"},
      {"DELETE_PARTNER_APP_ERR_DETAILED_MSG", "Eliminazione dell''applicazione partner: {0} non riuscita."},
      {"DELETE_PARTNER_APP_ERR_HEADER_MSG", "Eliminazione dell'applicazione partner non riuscita."},
      {"DELETE_PARTNER_APP_SHORT_DESC", "Elimina applicazione partner"},
      {"DELETE_PARTNER_APP_CONFIRM", "Eliminazione dell''applicazione partner {0} riuscita."},

     // keys for the EditPartnerApp Job
      {"EDIT_PARTNER_APP_DIALOG_TITLE", "Modifica applicazione partner"},
      {"EDIT_PARTNER_APP_ERR_DETAILED_MSG", "Selezionare l'applicazione partner da modificare."},
      {"EDIT_PARTNER_APP_ERR_HEADER_MSG", "Modifica l'applicazione partner."},
      {"EDIT_PARTNER_APP_FAILURE_DETAILED_MSG", "Modifica dell''applicazione partner: {0} non riuscita."},
      {"EDIT_PARTNER_APP_FAILURE_HEADER_MSG", "Modifica applicazione partner"},
      {"EDIT_PARTNER_APP_SHORT_DESC", "Modifica applicazione partner"},
      {"EDIT_PARTNER_APP_CONFIRM", "Aggiornamento dell''applicazione partner {0} riuscito."},

       {"NO_PARTNER_APP_SELECTED_MSG", "Nessuna applicazione partner selezionata. Selezionarne una."},

       {"PARTNER_APP", "Applicazioni partner"},
       {"PARTNER_APP_ADMIN", "ID amministratore"},
       {"PARTNER_APP_ADMIN_HELP", "ID o indirizzo di posta elettronica dell'amministratore di questa applicazione."},
       {"PARTNER_APP_ADMIN_EMAIL", "Posta elettronica amministratore"},
       {"PARTNER_APP_ADMIN_EMAIL_HELP", "Indirizzo di posta elettronica dell'amministratore di questa applicazione."},
       {"PARTNER_APP_ADMIN_INFO", "Informazioni sull'amministratore"},
       {"PARTNER_APP_ADMIN_INFO_HELP", "Informazioni aggiuntive sull'amministratore."},
       {"PARTNER_APP_ENABLE_AUTO_LOGIN", "Abilitare login automatico?"},
       {"PARTNER_APP_ENABLE_AUTO_LOGIN_HELP", "Abilita il login automatico per gli utenti dopo che hanno effettuato la registrazione automatica mediante un'applicazione di provisioning."},
       {"PARTNER_APP_HOME_URL", "URL home"},
       {"PARTNER_APP_HOME_URL_HELP", "URL della pagina di destinazione di questa applicazione."},
       {"PARTNER_APP_HOME_URL_REQUIRED_MSG", "Il campo URL home non pu\u00f2 essere vuoto. Immettere un valore valido per l'URL della home."},
       {"PARTNER_APP_INVALID_URL_SUMMARY", "Formato dell'URL non valido."},
       {"PARTNER_APP_INVALID_URL_MSG", "Il formato dell'URL deve essere protocollo://host:porta."},
       {"PARTNER_APP_LOGOUT_URL", "URL di logout"},
       {"PARTNER_APP_LOGOUT_URL_HELP", "URL della pagina di logout di questa applicazione."},
       {"PARTNER_APP_LOGOUT_URL_REQUIRED_MSG", "Il campo URL di logout non pu\u00f2 essere vuoto. Immettere un valore valido per l'URL di logout."},
       {"PARTNER_APP_NAME", "Nome"},
       {"PARTNER_APP_NAME_HELP", "Nome del sito dell'applicazione partner. Di solito \u00e8 il nome host e la porta effettivi dell'applicazione partner, ad esempio applicazione.mydomain.com:1234."},
       {"PARTNER_APP_NAME_REQUIRED_MSG", "Il campo Nome non pu\u00f2 essere vuoto. Immettere un valore valido per il nome."},
       {"PARTNER_APP_START_DATE", "Data di inizio"},
       {"PARTNER_APP_START_DATE_HELP", "L'accesso Single Sign-On a questa applicazione sar\u00e0 consentito a partire da questa data."},
       {"PARTNER_APP_START_DATE_REQUIRED_MSG", "Il campo Data di inizio non pu\u00f2 essere vuoto. Immettere un valore valido per la data di inizio."},
       {"PARTNER_APP_END_DATE", "Data di fine"},
       {"PARTNER_APP_END_DATE_HELP", "L'accesso Single Sign-On a questa applicazione non sar\u00e0 consentito dopo questa data. Un valore NULL implica che non esiste alcuna data di fine per le funzionalit\u00e0 Single Sign-On."},
       {"PARTNER_APP_SUCCESS_URL", "URL operazione riuscita"},
       {"PARTNER_APP_SUCCESS_URL_HELP", "URL alla routine che determina la sessione e imposta i cookie di sessione per questa applicazione, ad esempio http://application.mydomain.com:1234/osso_login_success."},
       {"PARTNER_APP_SUCCESS_URL_REQUIRED_MSG", "Il campo URL operazione riuscita non pu\u00f2 essere vuoto. Immettere un valore valido per l'URL di operazione riuscita."},

       {"VIEW_PARTNER_APP_ERR_DETAILED_MSG", "Selezionare l'applicazione partner da visualizzare."},
       {"VIEW_PARTNER_APP_ERR_HEADER_MSG", "Mostra l'applicazione partner."},
       {"VIEW_PARTNER_APP_SHORT_DESC", "Mostra l'applicazione partner."},
       {"VIEW_PARTNER_APP_DIALOG_TITLE", "Mostra applicazione partner"},

       {"PARTNER_APP_INST_NOT_FOUND_MESSAGE", "Nessuna applicazione partner pu\u00f2 essere recuperata in quanto risulta impossibile trovare il Runtime MBean del server Single Sign-On. Assicurarsi che il server Oracle Single Sign-On sia attivo e in esecuzione."},
       {"PARTNER_APP_INST_NOT_FOUND_CONCISE_MESSAGE", "Impossibile trovare il Runtime MBean del server Single Sign-On."},
       {"PARTNER_APP_INST_NOT_FOUND_DETAIL_MESSAGE", "Impossibile trovare il Runtime MBean: {0} del server Single Sign-On. Assicurarsi che il server Oracle Single Sign-On sia attivo e in esecuzione."},
       // END PartnerAppPage

       // Strings used by EditOHSURLDialog
       {"OHS_URL", "URL Oracle HTTP Server"},
       {"EDIT_OHS_URL_DIALOG_HEADER", "Modifica URL Oracle HTTP Server"},
       {"EDIT_OHS_URL_CONFIRM", "Aggiornamento URL Oracle HTTP Server riuscito."},
       {"EDIT_OHS_URL_FAILURE_HEADER_MSG", "Modifica URL Oracle HTTP Server"},
       {"EDIT_OHS_URL_FAILURE_DETAILED_MSG", "Modifica dell''URL Oracle HTTP Server non riuscita con il seguente messaggio: {0}"},

       // General strings used across the module
       {"OHS_NAME", "Nome OHS"},
       {"OHS_HOST", "Host"},
       {"OHS_PORT", "Porta"},
       {"OHS_PORT_NAME", "Nome porta"},
       {"OHS_PROTOCOL", "Protocollo"},
       {"OHS", "Oracle HTTP Server"},

       {"CACHE_SIZE", "Dimensione cache (KB)"},
       {"CACHE_SIZE_HELP", "Dimensione della cache del server delle directory per le informazioni Single Sign-On a cui \u00e8 stato eseguito l'ultimo accesso."},
       {"CACHE_SIZE_REQUIRED_MSG", "La dimensione della cache pu\u00f2 essere disabilitata o abilitata con un numero valido."},
       {"CERT_AUTH_FAILURE_URL", "URL errore di autenticazione certificato"},
       {"CERT_AUTH_FAILURE_URL_HELP", "URL al quale vengono reindirizzati gli utenti se l'autenticazione dei certificati non riesce."},
       {"CERT_AUTH_FAILURE_URL_REQUIRED_MSG", "L'URL dell'errore di autenticazione dei certificati non pu\u00f2 essere vuoto. Fornire un URL valido."},
       {"CERT_MAPPING_CLASS_NAME", "Nome classe modulo di mapping certificato"},
       {"CERT_MAPPING_CLASS_NAME_HELP", "Nome di classe del modulo di mapping dei certificati."},
       {"CERT_MAPPING_CLASS_NAME_REQUIRED_MSG", "Il nome della classe non pu\u00f2 essere vuoto. Scegliere un nome di classe di modulo predefinito dall'elenco a discesa oppure specificare un nome di classe di modulo personalizzato."},
       {"DEFAULT_MAPPING_CLASS_NAME", "Nome classe modulo di mapping predefinito"},
       {"USER_DEFINED_MAPPING_CLASS_NAME", "Nome classe modulo di mapping definito dall'utente"},
       {"CHECK_USER_CERT", "Controlla certificato utente"},
       {"CHECK_USER_CERT_HELP", "Se si abilita questa opzione, i certificati utente dovranno essere convalidati in base ai certificati memorizzati nella directory LDAP."},
       {"CERT_AUTH_FALLBACK", "Fallback autenticazione certificato"},
       {"CERT_AUTH_FALLBACK_HELP", "Abilita questa opzione per rendere disponibile l'autenticazione delle password a un utente che tenta di effettuare il login senza disporre di un certificato valido. Se questa opzione \u00e8 disabilitata, verr\u00e0 visualizzato un messaggio indicante che gli utenti devono fornire un certificato valido."},
       {"CH_PWD_PAGE_URL", "Pagina di modifica password"},
       {"CH_PWD_PAGE_URL_HELP", "URL relativo per la pagina di modifica della password."},
       {"CH_PWD_PAGE_URL_REQUIRED_MSG", "L'URL della pagina non pu\u00f2 essere vuoto. Fornire un URL relativo valido."},
       {"CLIENT_IP_CHECK", "Controllo di verifica IP client"},
       {"CLIENT_IP_CHECK_HELP", "Abilitare OSSO per verificare che l'indirizzo IP del browser \u00e8 lo stesso dell'indirizzo IP nella richiesta di autenticazione."},
       {"COOKIE_DOMAIN_ENABLE_HELP", "Abilitare o disabilitare la generazione dell'ID delle sessioni anonime nel server OSSO."},
       {"COOKIE_DOMAIN", "Dominio cookie"},
       {"COOKIE_DOMAIN_HELP", "Impostare il dominio di cookie da utilizzare per il cookie dell'ID delle sessioni anonime."},
       {"WEAK_AUTH_HELP", "Abilitare questa opzione per attivare l'autenticazione minima."},
       {"COOKIE_SCOPE", "Ambito cookie"},
       {"COOKIE_SCOPE_HELP", "Imposta l'ambito dei cookie nell'host o nel dominio."},
       {"WEAK_AUTH_COOKIE_DOMAIN_HELP", "Nome del dominio. Si tratta del nome completamente qualificato del dominio, ad esempio .us.mycompany.com."},
       {"WEAK_AUTH_COOKIE_DOMAIN_REQUIRED_MSG", "Il nome del dominio non pu\u00f2 essere vuoto. Fornire un nome di dominio completamente qualificato."},
       {"WEAK_AUTH_AUTH_LEVEL_HELP", "Livello di autenticazione che si desidera utilizzare per l'autenticazione minima. La configurazione del livello predefinito \u00e8 impostata su 'LowSecurity'."},
       {"CPU_UTIL", "Utilizzo CPU"},
       {"DOMAIN_BASED", "Basato su dominio"},
       {"ENABLE", "Abilita"},
       {"ENABLE_SSL", "Abilita SSL"},
       {"ERRORS", "Errore"},
       {"FAILED_LOGINS", "Login non riusciti"},
       {"GROUP_DN", "DN gruppo"},
       {"CONFIRMATION", "Conferma"},
       {"DOMAIN_INVALID_SUMMARY", "Formato del dominio non valido."},
       {"DOMAIN_INVALID_MSG", "Il nome del dominio deve iniziare con '.', non terminare con '.' e non deve includere stringhe vuote tra '.'. "},
       {"ANONYMOUS_DOMAIN_INVALID_SUMMARY", "Formato del dominio non valido per l'ID di sessione anonima"},
       {"ANONYMOUS_DOMAIN_INVALID_MSG", "Il nome del dominio deve essere vuoto o iniziare con '.', non terminare con '.' e non includere stringhe vuote tra '.'. "},
       {"PATH_INVALID_SUMMARY", "Percorso non valido"},
       {"PATH_INVALID_MSG", "La posizione del percorso deve iniziare con '/'."},
       {"RELATIVE_URL_INVALID_SUMMARY", "URL relativo non valido."},
       {"RELATIVE_URL_INVALID_MSG", "L'URL relativo deve iniziare con '.'."},
       {"HOST_BASED", "Basato su host"},
       {"INTRANET_CONFIGURATION", "Configurazione IP Intranet"},
       {"INTRANET_CONFIGURATION_HELP", "\u00c8 possibile configurare uno o pi\u00f9 indirizzi IP e identificarli come indirizzi Intranet, in modo che OSSO possa determinare se un utente proviene dalla Intranet. Il formato pu\u00f2 essere un indirizzo IP univoco (127.0.0.1), una classe di indirizzi (10.0.0.*, 10.0.*.*, ma non 10.*.1.1), un intervallo di indirizzi IP (10.0.0.0-10.0.1.100) oppure una combinazione di tali formati, separati da una virgola ','."},
       {"INTRANET_CONFIGURATION_REQUIRED_MSG", "La configurazione IP della Intranet non pu\u00f2 essere vuota. Fornire un indirizzo IP univoco, una classe di indirizzi, un intervallo di indirizzi IP oppure una combinazione di tali formati validi."},
       {"INTRANET_CONFIGURATION_INVALID_SUMMARY", "Indirizzo IP non valido"},
       {"INTRANET_CONFIGURATION_INVALID_MSG", "Assicurarsi di fornire un indirizzo IP univoco, una classe di indirizzi, un intervallo di indirizzi IP o una combinazione di tali formati validi."},
       {"INTRANET_PLUGIN", "Plugin intranet"},
       {"INTRANET_PLUGIN_HELP", "Nome del plugin utilizzato dal server Single Sign-On per determinare se un utente proviene da una Intranet o da una rete esterna."},
       {"INTRANET_PLUGIN_REQUIRED_MSG", "Il campo Plugin intranet non pu\u00f2 essere vuoto. Scegliere un plugin predefinito dall'elenco a discesa oppure specificare un plugin personalizzato."},
       {"DEFAULT_INTRANET_PLUGIN", "Plugin intranet predefinito"},
       {"USER_DEFINED_INTRANET_PLUGIN", "Plugin Intranet definito dall'utente"},
       {"IP_ADDRESS", "Indirizzo IP"},
       {"KEY_FILE", "File di chiavi"},
       {"KEY_FILE_HELP", "File contenente la chiave utilizzata da OSSO e Oracle Identity Federation per comunicare in maniera sicura."},
       {"KEY_FILE_REQUIRED_MSG", "La posizione del file non pu\u00f2 essere vuota. Fornire una posizione di file valida."},
       {"KEY_ROLLOVER_INTERVAL", "Intervallo rollover chiave (secondi)"},
       {"KEY_ROLLOVER_INTERVAL_HELP", "Intervallo di tempo, espresso in secondi, durante il quale una vecchia chiave viene accettata in seguito alla generazione di una nuova chiave."},
       {"KEY_ROLLOVER_INTERVAL_REQUIRED_MSG", "L'intervallo di rollover della chiave non pu\u00f2 essere vuoto. Fornire un valore valido."},
       {"SASSO_AUTH_LEVEL", "Livello di autenticazione"},
       {"SASSO_AUTH_LEVEL_HELP", "Livello di autenticazione da assegnare agli utenti autenticati mediante il provider di identit\u00e0 federato."},
       {"LOGIN_PAGE_URL", "Pagina di login"},
       {"LOGIN_PAGE_URL_HELP", "URL relativo a cui gli utenti vengono reindirizzati per eseguire il login al server OSSO."},
       {"LOGIN_PAGE_URL_REQUIRED_MSG", "L'URL di login non pu\u00f2 essere vuoto. Fornire un URL relativo valido."},
       {"LOGOUT_PAGE_URL", "Pagina di logout"},
       {"LOGOUT_PAGE_URL_HELP", "URL relativo per la pagina Single Sign-Off."},
       {"LOGOUT_PAGE_URL_REQUIRED_MSG", "L'URL del logout non pu\u00f2 essere vuoto. Fornire un URL relativo valido."},
       {"MAX_CONN", "Numero massimo di connessioni"},
       {"MAX_CONN_HELP", "Numero massimo di connessioni nella directory e nel connection pool del database."},
       {"MAX_CONN_REQUIRED_MSG", "Il numero massimo di connessioni non pu\u00f2 essere vuoto. Fornire un numero valido."},
       {"MEM_UTIL", "Utilizzo memoria"},
       {"MIN_CONN", "Numero minimo di connessioni"},
       {"MIN_CONN_HELP", "Numero minimo di connessioni nella directory e nel connection pool del database."},
       {"MIN_CONN_REQUIRED_MSG", "Il numero minimo di connessioni non pu\u00f2 essere vuoto. Fornire un numero valido."},
       {"ORACLE_ID_FED_AUTH_URL", "Autenticazione di Oracle Identity Federation"},
       {"ORACLE_ID_FED_AUTH_URL_HELP", "URL di Oracle Identity Federation al quale OSSO reindirizza per autenticare un utente che utilizza un provider delle identit\u00e0 federato. Tenere presente che il carattere due punti (\":\") presente nell'URL deve essere preceduto da una barra rovesciata (\"\\\") di escape. Ad esempio: http\\://oif_host:port/sso/authn."},
       {"ORACLE_ID_FED_LOGOUT_URL", "Logout da Oracle Identity Federation"},
       {"ORACLE_ID_FED_LOGOUT_URL_HELP", "URL di Oracle Identity Federation al quale OSSO reindirizza per avviare il logout dai partner federati. Tenere presente che il carattere due punti (\":\") deve essere preceduto da una barra rovesciata ( \"\\\") di escape. Ad esempio: http\\://oif_host:port/sso/jsp/sasso_logout_success.jsp."},
       {"ORACLE_ID_FED_URL_INVALID_SUMMARY", "Formato dell'URL di Oracle Identity Federation non valido"},
       {"ORACLE_ID_FED_URL_INVALID_MSG", "Il formato dell'URL deve essere protocollo\\://oif_host:porta e il carattere due punti (\":\") presente nell'URL deve essere preceduto da una barra rovesciata (\"\\\") di escape."},
       {"PERFORMANCE_HISTORY", "Cronologia prestazioni"},
       {"PROV_USER_AUTH_LEVEL", "Livello di autenticazione utente su cui \u00e8 stato eseguito il provisioning"},
       {"PROV_USER_AUTH_LEVEL_HELP", "Livello di autenticazione utilizzato per il login automatico quando un utente esegue la registrazione automatica in un'applicazione di provisioning."},
       {"SSO_CONFIG_FILE", "File di configurazione SSL"},
       {"SUBSCRIBER_ID", "ID sottoscrittore"},
       {"SUBSCRIBER_NAME", "Nome sottoscrittore"},
       {"SUCCESSFUL_LOGINS", "Login riusciti"},
       {"USER_LOGIN_ACTIVITY", "Attivit\u00e0 login utente"},
       {"USER_NAME", "Nome utente"},
       {"WIRELESS_CH_PWD_PAGE_URL", "Pagina di modifica password wireless"},
       {"WIRELESS_CH_PWD_PAGE_URL_HELP", "URL relativo della pagina per la modifica wireless della password."},
       {"WIRELESS_CH_PWD_PAGE_URL_REQUIRED_MSG", "L'URL della pagina non pu\u00f2 essere vuoto. Fornire un URL relativo valido."},
       {"WIRELESS_LOGIN_PAGE_URL", "Pagina di login wireless"},
       {"WIRELESS_LOGIN_PAGE_URL_HELP", "URL relativo della pagina di login wireless."},
       {"WIRELESS_LOGIN_PAGE_URL_REQUIRED_MSG", "L'URL della pagina non pu\u00f2 essere vuoto. Fornire un URL relativo valido."},
       {"EXT_APP_LOGIN_PAGE_URL", "Pagina di login ad applicazione esterna"},
       {"EXT_APP_LOGIN_PAGE_URL_HELP", "URL relativo della pagina per il login all'applicazione esterna"},
       {"EXT_APP_LOGIN_PAGE_URL_REQUIRED_MSG", "L'URL della pagina non pu\u00f2 essere vuoto. Fornire un URL relativo valido."},

       {"HINT_COOKIE", "Cookie suggerimento"},
       {"HINT_COOKIE_HELP", "Impostare un cookie per semplificare la determinazione se un utente ha gi\u00e0 effettuato l'accesso a un'altra applicazione partner."},
       {"HINT_COOKIE_DOMAIN", "Dominio"},
       {"HINT_COOKIE_DOMAIN_HELP", "L'unico dominio in cui \u00e8 possibile utilizzare il cookie."},
       {"HINT_COOKIE_DOMAIN_REQUIRED_MSG", "Il dominio non pu\u00f2 essere vuoto. Fornire un nome di dominio valido."},
       {"HINT_COOKIE_NAME", "Nome"},
       {"HINT_COOKIE_NAME_HELP", "Questo \u00e8 un nome che identifica il cookie."},
       {"HINT_COOKIE_NAME_REQUIRED_MSG", "Il nome non pu\u00f2 essere vuoto. Fornire un nome."},
       {"HINT_COOKIE_PATH", "Percorso"},
       {"HINT_COOKIE_PATH_HELP", "Percorso per la ricerca del cookie. Deve iniziare con la radice '/'."},
       {"HINT_COOKIE_PATH_REQUIRED_MSG", "Il percorso non pu\u00f2 essere vuoto. Fornire un percorso valido."},
       {"HINT_COOKIE_TIMEOUT", "Timeout (minuti)"},
       {"HINT_COOKIE_TIMEOUT_HELP", "Valore di timeout in minuti. Il valore di timeout pu\u00f2 essere impostato nell'intervallo tra 1 e  28800, 0 escluso. Un valore pari a -1 indica un cookie di sessione non persistente."},

       {"GITO_COOKIE", "Cookie di timeout di inattivit\u00e0 globale"},
       {"GITO_COOKIE_HELP", "Se si abilita questa opzione, gli utenti OSSO dovranno rieseguire l'autenticazione in caso di inattivit\u00e0 per un intervallo di tempo preconfigurato."},
       {"GITO_COOKIE_NAME", "Nome"},
       {"GITO_COOKIE_NAME_HELP", "Questo \u00e8 il nome che identifica il cookie. OSSO_USER_CTX \u00e8 il nome predefinito."},
       {"GITO_COOKIE_NAME_REQUIRED_MSG", "Il nome non pu\u00f2 essere vuoto. Fornire un nome."},
       {"GITO_COOKIE_TIMEOUT", "Timeout (minuti)"},
       {"GITO_COOKIE_TIMEOUT_HELP", "Valore di timeout espresso in minuti. Il valore di timeout pu\u00f2 essere impostato nell'intervallo tra 1 e 28800, 0 escluso."},
       {"GITO_COOKIE_DOMAIN", "Dominio"},
       {"GITO_COOKIE_DOMAIN_HELP", "L'unico dominio in cui \u00e8 possibile utilizzare il cookie."},
       {"GITO_COOKIE_DOMAIN_REQUIRED_MSG", "Il dominio non pu\u00f2 essere vuoto. Fornire un nome di dominio valido."},
       {"GITO_COOKIE_PATH", "Percorso"},
       {"GITO_COOKIE_PATH_HELP", "Percorso per la ricerca del cookie. Deve iniziare con la radice '/'."},
       {"GITO_COOKIE_PATH_REQUIRED_MSG", "Il percorso non pu\u00f2 essere vuoto. Fornire un percorso valido."},

       {"COOKIE_TIMEOUT_INVALID_SUMMARY", "Valore di timeout non valido."},
       {"COOKIE_TIMEOUT_INVALID_MSG", "Il timeout non pu\u00f2 essere 0."},

       // Tab section headers
       {"HEADER_CONFIGURE_PARTNER_APPS", "Applicazioni partner"},
       {"HEADER_NAME_CERT_AUTH_SETTINGS", "Impostazioni di autenticazione certificato"},
       {"SECTION_HEADER_ANONYMOUS_SESSION_ID_SETTINGS", "Impostazioni ID sessione anonima"},
       {"SECTION_HEADER_APP_ADMIN", "Amministratore applicazione"},
       {"SECTION_HEADER_CONN_POOL", "Connection pool (database audit e LDAP)"},
       {"SECTION_HEADER_GENERAL", "Generale"},
       {"SECTION_HEADER_ORACLE_ID_FED_SETTINGS", "Impostazioni di Oracle Identity Federation"},
       {"SECTION_HEADER_SECURITY", "Sicurezza"},
       {"SECTION_HEADER_VALID_TIMEFRAME", "Intervallo di tempo di login valido"},
       {"SECTION_HEADER_WEAK_AUTH_SETTINGS", "Impostazioni di autenticazione minime"},


       // Progress bar messages
       {"REVERT_FAILED_DETAILED_MSG", "Operazione di ripristino non riuscita con il seguente messaggio: {0}"},
       {"REVERT_FAILED_HEADER_MSG", "Operazione di ripristino non riuscita."},
       {"UPDATE_FAILED_DETAILED_MSG", "Operazione di aggiornamento non riuscita con il seguente messaggio: {0}"},
       {"UPDATE_FAILED_HEADER_MSG", "Aggiornamento dei parametri di configurazione non riuscito."},
       {"UPDATE_SUCCEEDED_DETAILED_MSG", "L'aggiornamento dei parametri di configurazione \u00e8 riuscito."},
       {"UPDATE_SUCCEEDED_HEADER_MSG", "Aggiornamento dei parametri di configurazione riuscito."},

       // Tab names
       {"TAB_NAME_SECURITY_SETTINGS", "Impostazioni sicurezza"},
       {"TAB_NAME_GENERAL_SETTINGS", "Impostazioni generali"},
       {"TAB_NAME_SSO_URLS", "URL SSO"},
       {"TAB_NAME_SERVER_SETTINGS", "Impostazioni server"},

       {"GROUP_MEMBERS", "Membri"},

       {"PROGRESS_ROLL_BACK", "Si \u00e8 verificato un errore durante {0}. Verr\u00e0 eseguito il rollback della transazione."}
       // END_NLS_BLOCK
   };

   /**
    * ListResourceBundle calls this the first time it needs a key, not on every getString call, and
    * it keeps the map it builds from the result. Editing the rows after that first lookup would
    * not change what the bundle returns.
    */
   public Object[][] getContents()
   {
     // Returns the shared static array itself rather than a copy, so every caller and every load
     // of this bundle reads the same rows.
     return contents;
   }
}
