/*
 * Supplies Italian display text for a directory-server monitoring plug-in, looked up by string key
 * through the standard ListResourceBundle mechanism. The keys cover metric group titles (such as
 * "Connections"), column labels built as group name, underscore and column name, instance property
 * labels, and paired alert and "_clear" messages for threshold events. Column labels come in two
 * forms: ones marked "(dall'avvio)", meaning counted since server start, and "delta" ones without
 * that mark. Messages with {0} or {1} placeholders are meant for java.text.MessageFormat, so they
 * write an apostrophe as '' (for example "L''utilizzo della CPU (%) è pari a {0}" with 85 gives
 * "L'utilizzo della CPU (%) è pari a 85"), while labels without placeholders use a single
 * apostrophe.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for an Italian locale because of the "_it" suffix on
 * the base name; a key not found here is then searched in the parent bundle of the chain, and
 * getString throws MissingResourceException if no bundle in the chain has it. Lookups compare keys
 * exactly and are case-sensitive, so a key written here must match the caller's key character for
 * character.
 */
public class oracle_dseeMsg_it extends ListResourceBundle {
    /**
     * Each inner array is one {key, value} pair, with the key at index 0 and the value at index 1.
     * ListResourceBundle reads the whole table into its own lookup map the first time a key is
     * requested, so a null key or value fails that lookup with NullPointerException. Placeholder
     * numbering must match the argument order the caller passes. For example, "Suffisso-backend
     * {0} - La dimensione cache delle voci è pari a {1}" with ("userRoot", 2048) yields
     * "Suffisso-backend userRoot - La dimensione cache delle voci è pari a 2048".
     */
    static final Object[][] contents = { {
            "EMAGENT_DEFAULT_MESSAGE", "Il valore di {0} è {1}"
        }, {
            "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
            "Il valore di {0} per {1} è {2}"
        }, {
            "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
            "Alert per {0} cancellato"
        }, {
            "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
            "Alert per {0} per {1} cancellato"
        }, {
            "oracle_dsee",
            "Server Oracle Directory Server Enterprise Edition"
        }, {
            "Response",
            "Risposta"
        }, {
            "Response_status",
            "Stato"
        }, {
            "GeneralInfo",
            "Informazioni generali"
        }, {
            "GeneralInfo_version",
            "Versione"
        }, {
            "GeneralInfo_currenttime",
            "Ora corrente"
        }, {
            "GeneralInfo_starttime",
            "Ora di inizio"
        }, {
            "GeneralInfo_backends",
            "Suffisso-backend"
        }, {
            "Connections",
            "Metriche connessioni"
        }, {
            "Connections_connectionspeak",
            "Numero massimo connessioni"
        }, {
            "Connections_currentconnections",
            "Connessioni correnti"
        }, {
            "Connections_totalconnections",
            "Totale connessioni (dall'avvio)"
        }, {
            "Connections_totalconnectionspersec",
            "Totale connessioni al secondo (dall'avvio)"
        }, {
            "Connections_deltatotalconnections",
            "Connessioni totali"
        }, {
            "Connections_deltatotalconnectionspersec",
            "Totale connessioni al secondo"
        }, {
            "Queues",
            "Metriche code"
        }, {
            "Queues_Readwaiters",
            "Waiter di lettura"
        }, {
            "Queues_requestquebacklog",
            "Backlog coda operazioni"
        }, {
            "Queues_requestsintreatment",
            "Operazioni in corso"
        }, {
            "Operations",
            "Metriche delle operazioni"
        }, {
            "Operations_opsinitiated",
            "Totale operazioni avviate (dall'avvio)"
        }, {
            "Operations_opscompleted",
            "Totale operazioni completate (dall'avvio)"
        }, {
            "Operations_opsinitiatedpersec",
            "Totale operazioni avviate al secondo (dall'avvio)"
        }, {
            "Operations_opscompletedpersec",
            "Totale operazioni completate al secondo (dall'avvio)"
        }, {
            "Operations_totalopscompleted",
            "Totale operazioni LDAP completate (dall'avvio)"
        }, {
            "Operations_totalopscompletedpersec",
            "Totale operazioni LDAP completate al secondo (dall'avvio)"
        }, {
            "Operations_totaletime",
            "Tempo totale trascorso per tutte le operazioni (dall'avvio) (ms)"
        }, {
            "Operations_etimeperoper",
            "Tempo medio trascorso per operazione (dall'avvio) (ms)"
        }, {
            "Operations_deltaopsinitiated",
            "Totale operazioni avviate"
        }, {
            "Operations_deltaopsinitiatedpersec",
            "Totale operazioni avviate al secondo"
        }, {
            "Operations_deltaopscompleted",
            "Totale operazioni completate"
        }, {
            "Operations_deltaopscompletedpersec",
            "Totale operazioni completate al secondo"
        }, {
            "Operations_deltatotalopscompleted",
            "Totale operazioni LDAP completate"
        }, {
            "Operations_deltatotalopscompletedpersec",
            "Totale operazioni LDAP completate al secondo"
        }, {
            "Operations_deltatotaletime",
            "Tempo totale trascorso per tutte le operazioni (ms)"
        }, {
            "Operations_deltaetimeperoper",
            "Tempo medio trascorso per operazione (ms)"
        }, {
            "ReadOperations",
            "Metriche operazioni di lettura"
        }, {
            "ReadOperations_anonymousbinds",
            "Autenticazioni anonime (dall'avvio)"
        }, {
            "ReadOperations_anonymousbindspersec",
            "Autenticazioni anonime al secondo (dall'avvio)"
        }, {
            "ReadOperations_unauthbinds",
            "Autenticazioni non autorizzate (dall'avvio)"
        }, {
            "ReadOperations_unauthbindspersec",
            "Autenticazioni non autorizzate al secondo (dall'avvio)"
        }, {
            "ReadOperations_simpleauthbinds",
            "Autenticazioni autorizzate semplici (dall'avvio)"
        }, {
            "ReadOperations_simpleauthbindspersec",
            "Autenticazioni autorizzate semplici al secondo (dall'avvio)"
        }, {
            "ReadOperations_strongauthbinds",
            "Autenticazioni autorizzate restrittive (dall'avvio)"
        }, {
            "ReadOperations_binds",
            "Autenticazioni LDAP (dall'avvio)"
        }, {
            "ReadOperations_bindspersec",
            "Autenticazioni LDAP al secondo (dall'avvio)"
        }, {
            "ReadOperations_deltaanonymousbinds",
            "Autenticazioni anonime"
        }, {
            "ReadOperations_deltaanonymousbindspersec",
            "Autenticazioni anonime al secondo"
        }, {
            "ReadOperations_deltaunauthbinds",
            "Autenticazioni non autorizzate"
        }, {
            "ReadOperations_deltaunauthbindspersec",
            "Autenticazioni non autorizzate al secondo"
        }, {
            "ReadOperations_deltasimpleauthbinds",
            "Autenticazioni semplici"
        }, {
            "ReadOperations_deltasimpleauthbindspersec",
            "Autenticazioni semplici al secondo"
        }, {
            "ReadOperations_deltastrongauthbinds",
            "Autenticazioni restrittive"
        }, {
            "ReadOperations_deltastrongauthbindspersec",
            "Autenticazioni restrittive al secondo"
        }, {
            "ReadOperations_deltabinds",
            "Autenticazioni LDAP"
        }, {
            "ReadOperations_deltabindspersec",
            "Autenticazioni LDAP al secondo"
        }, {
            "CompareOperations",
            "Metriche operazioni di confronto"
        }, {
            "CompareOperations_compareops",
            "Operazioni di confronto (dall'avvio)"
        }, {
            "CompareOperations_compareopspersec",
            "Operazioni di confronto al secondo (dall'avvio)"
        }, {
            "CompareOperations_deltacompareops",
            "Operazioni di confronto"
        }, {
            "CompareOperations_deltacompareopspersec",
            "Operazioni di confronto al secondo"
        }, {
            "SearchOperations",
            "Metriche operazioni di ricerca"
        }, {
            "SearchOperations_searchops",
            "Operazioni di ricerca (dall'avvio)"
        }, {
            "SearchOperations_searchopspersec",
            "Operazioni di ricerca al secondo (dall'avvio)"
        }, {
            "SearchOperations_deltasearchops",
            "Operazioni di ricerca"
        }, {
            "SearchOperations_deltasearchopspersec",
            "Operazioni di ricerca al secondo"
        }, {
            "SearchOperations_onelevelsearchops",
            "Operazioni di ricerca in un livello (dall'avvio)"
        }, {
            "SearchOperations_onelevelsearchopspersec",
            "Operazioni di ricerca in un livello al secondo (dall'avvio)"
        }, {
            "SearchOperations_deltaonelevelsearchops",
            "Operazioni di ricerca in un livello"
        }, {
            "SearchOperations_deltaonelevelsearchopspersec",
            "Operazioni di ricerca in un livello al secondo"
        }, {
            "SearchOperations_wholesubtreesearchops",
            "Operazioni di ricerca nell'intera struttura secondaria (dall'avvio)"
        }, {
            "SearchOperations_wholesubtreesearchopspersec",
            "Operazioni di ricerca nell'intera struttura secondaria al secondo (dall'avvio)"
        }, {
            "SearchOperations_deltawholesubtreesearchops",
            "Operazioni di ricerca nell'intera struttura secondaria"
        }, {
            "SearchOperations_wholesubtreesearchopsperseclastsam",
            "Operazioni di ricerca nell'intera struttura secondaria al secondo"
        }, {
            "SearchOperations_bytessent",
            "Byte inviati dal server (dall'avvio)"
        }, {
            "SearchOperations_bytessentpersec",
            "Byte inviati dal server al secondo (dall'avvio)"
        }, {
            "SearchOperations_deltabytessent",
            "Byte inviati dal server"
        }, {
            "SearchOperations_deltabytessentpersec",
            "Byte inviati dal server al secondo"
        }, {
            "SearchOperations_totalsearchops",
            "Totale operazioni di ricerca (dall'avvio)"
        }, {
            "SearchOperations_totalsearchopspersec",
            "Totale operazioni di ricerca al secondo (dall'avvio)"
        }, {
            "SearchOperations_deltatotalsearchops",
            "Totale operazioni di ricerca"
        }, {
            "SearchOperations_deltatotalsearchopspersec",
            "Totale operazioni di ricerca al secondo"
        }, {
            "WriteOperations",
            "Metriche operazioni di scrittura"
        }, {
            "WriteOperations_addentryops",
            "Operazioni di aggiunta (dall'avvio)"
        }, {
            "WriteOperations_addentryopspersec",
            "Operazioni di aggiunta al secondo (dall'avvio)"
        }, {
            "WriteOperations_deltaaddentryops",
            "Operazioni di aggiunta"
        }, {
            "WriteOperations_deltaaddentryopspersec",
            "Operazioni di aggiunta al secondo"
        }, {
            "WriteOperations_removeentryops",
            "Operazioni di eliminazione (dall'avvio)"
        }, {
            "WriteOperations_removeentryopspersec",
            "Operazioni di eliminazione al secondo (dall'avvio)"
        }, {
            "WriteOperations_deltaremoveentryops",
            "Operazioni di eliminazione"
        }, {
            "WriteOperations_deltaremoveentryopspersec",
            "Operazioni di eliminazione al secondo"
        }, {
            "WriteOperations_modifyentryops",
            "Operazioni di modifica (dall'avvio)"
        }, {
            "WriteOperations_modifyentryopspersec",
            "Operazioni di modifica al secondo (dall'avvio)"
        }, {
            "WriteOperations_deltamodifyentryops",
            "Operazioni di modifica"
        }, {
            "WriteOperations_deltamodifyentryopspersec",
            "Operazioni di modifica al secondo"
        }, {
            "WriteOperations_modifyrdnops",
            "Operazioni di modifica RDN (dall'avvio)"
        }, {
            "WriteOperations_modifyrdnopspersec",
            "Operazioni di modifica RDN al secondo (dall'avvio)"
        }, {
            "WriteOperations_deltamodifyrdnops",
            "Operazioni di modifica RDN"
        }, {
            "WriteOperations_deltamodifyrdnopspersec",
            "Operazioni di modifica RDN al secondo"
        }, {
            "ReadOperationETimes",
            "Metriche tempo trascorso per le operazioni di lettura"
        }, {
            "ReadOperationETimes_bindetimesum",
            "Tempo totale trascorso per le operazioni di autenticazione (dall'avvio) (ms)"
        }, {
            "ReadOperationETimes_bindetimesumperop",
            "Tempo medio trascorso per operazione di autenticazione (dall'avvio) (ms)"
        }, {
            "ReadOperationETimes_deltabindetimesum",
            "Tempo totale trascorso per le operazioni di autenticazione (ms)"
        }, {
            "ReadOperationETimes_bindetimesumsq",
            "Tempo totale trascorso al quadrato per le operazioni di autenticazione (dall'avvio) (ms)"
        }, {
            "ReadOperationETimes_binds",
            "Autenticazioni LDAP (dall'avvio)"
        }, {
            "ReadOperationETimes_deltabindetimesumperop",
            "Tempo medio trascorso per operazione di autenticazione (ms)"
        }, {
            "ReadOperationETimes_unbindetimesum",
            "Tempo totale trascorso per le operazioni di annullamento dell'autenticazione (dall'avvio) (ms)"
        }, {
            "ReadOperationETimes_unbindetimesumperop",
            "Tempo medio trascorso per operazione di annullamento dell'autenticazione (dall'avvio) (ms)"
        }, {
            "ReadOperationETimes_deltaunbindetimesum",
            "Tempo totale trascorso per le operazioni di annullamento dell'autenticazione (ms)"
        }, {
            "ReadOperationETimes_unbindetimesumsq",
            "Tempo totale trascorso al quadrato per le operazioni di annullamento dell'autenticazione (dall'avvio) (ms)"
        }, {
            "ReadOperationETimes_searches",
            "Ricerche LDAP (dall'avvio)"
        }, {
            "ReadOperationETimes_searchetimesum",
            "Tempo totale trascorso per le operazioni di ricerca (dall'avvio) (ms)"
        }, {
            "ReadOperationETimes_searchetimesumperop",
            "Tempo medio trascorso per operazione di ricerca (dall'avvio) (ms)"
        }, {
            "ReadOperationETimes_deltasearchetimesum",
            "Tempo totale trascorso per le operazioni di ricerca (ms)"
        }, {
            "ReadOperationETimes_deltasearchetimesumperop",
            "Tempo medio trascorso per operazione di ricerca (ms)"
        }, {
            "ReadOperationETimes_deltasearchetimesumperoplastsam",
            "Tempo totale trascorso al quadrato per le operazioni di ricerca (dall'avvio) (ms)"
        }, {
            "CompareOperationETimes",
            "Metriche tempo trascorso per le operazioni di confronto"
        }, {
            "CompareOpETimes_compareops",
            "Operazioni di confronto LDAP (dall'avvio)"
        }, {
            "CompareOpETimes_compareetimesum",
            "Tempo totale trascorso per le operazioni di confronto (dall'avvio) (ms)"
        }, {
            "CompareOpETimes_compareetimesumperop",
            "Tempo medio trascorso per operazione di confronto (dall'avvio) (ms)"
        }, {
            "CompareOpETimes_deltacompareetimesum",
            "Tempo totale trascorso per tutte le operazioni di confronto (ms)"
        }, {
            "CompareOpETimes_deltacompareetimesumperop",
            "Tempo medio trascorso per operazione di confronto (ms)"
        }, {
            "CompareOpETimes_compareetimesumsq",
            "Tempo totale trascorso al quadrato per le operazioni di ricerca (dall'avvio) (ms)"
        }, {
            "WriteOperationETimes",
            "Metriche tempo trascorso per operazioni di scrittura"
        }, {
            "WriteOperationETimes_modifyops",
            "Operazioni di modifica LDAP (dall'avvio)"
        }, {
            "WriteOperationETimes_modifyetimesum",
            "Tempo totale trascorso per le operazioni di modifica (dall'avvio) (ms)"
        }, {
            "WriteOperationETimes_modifyetimesumperop",
            "Tempo medio trascorso per operazione di modifica (dall'avvio) (ms)"
        }, {
            "WriteOperationETimes_deltamodifyetimesum",
            "Tempo totale trascorso per tutte le operazioni di modifica (ms)"
        }, {
            "WriteOperationETimes_deltamodifyetimesumperop",
            "Tempo medio trascorso per operazione di modifica (ms)"
        }, {
            "WriteOperationETimes_modifyetimesumsq",
            "Tempo totale trascorso al quadrato per le operazioni di modifica (dall'avvio) (ms)"
        }, {
            "WriteOperationETimes_addops",
            "Operazioni di aggiunta LDAP (dall'avvio)"
        }, {
            "WriteOperationETimes_addetimesum",
            "Tempo totale trascorso per le operazioni di aggiunta (dall'avvio) (ms)"
        }, {
            "WriteOperationETimes_addetimesumperop",
            "Tempo medio trascorso per operazione di aggiunta (dall'avvio) (ms)"
        }, {
            "WriteOperationETimes_deltaaddetimesum",
            "Tempo totale trascorso per tutte le operazioni di aggiunta (ms)"
        }, {
            "WriteOperationETimes_addetimesumsq",
            "Tempo totale trascorso al quadrato per le operazioni di aggiunta (dall'avvio) (ms)"
        }, {
            "WriteOperationETimes_deleteops",
            "Operazioni di eliminazione LDAP (dall'avvio)"
        }, {
            "WriteOperationETimes_deleteetimesum",
            "Tempo totale trascorso per le operazioni di eliminazione (dall'avvio) (ms)"
        }, {
            "WriteOperationETimes_deleteetimesumperop",
            "Tempo medio trascorso per operazione di eliminazione (dall'avvio) (ms)"
        }, {
            "WriteOperationETimes_deltadeleteetimesum",
            "Tempo totale trascorso per tutte le operazioni di eliminazione (ms)"
        }, {
            "WriteOperationETimes_deltadeleteetimesumperop",
            "Tempo medio trascorso per operazione di eliminazione (ms)"
        }, {
            "WriteOperationETimes_deleteetimesumsq",
            "Tempo totale trascorso al quadrato per le operazioni di eliminazione (dall'avvio) (ms)"
        }, {
            "WriteOperationETimes_modrdnops",
            "Operazioni di modifica RDN LDAP (dall'avvio)"
        }, {
            "WriteOperationETimes_modrdnetimesum",
            "Tempo totale trascorso per le operazioni di modifica RDN (dall'avvio) (ms)"
        }, {
            "WriteOperationETimes_modrdnetimesumperop",
            "Tempo medio trascorso per le operazione di modifica RDN (dall'avvio) (ms)"
        }, {
            "WriteOperationETimes_deltamodrdnetimesum",
            "Tempo totale trascorso per tutte le operazioni di modifica RDN (ms)"
        }, {
            "WriteOperationETimes_deltamodrdnetimesumperop",
            "Tempo medio trascorso per operazione di modifica RDN (ms)"
        }, {
            "WriteOperationETimes_modrdnetimesumsq",
            "Tempo totale trascorso al quadrato per le operazioni di modifica RDN (dall'avvio) (ms)"
        }, {
            "OtherOperations",
            "Altre operazioni"
        }, {
            "OtherOperations_currentpsearches",
            "Esecuzione delle ricerche persistenti"
        }, {
            "OtherOperations_referrals",
            "Operazioni di riferimento LDAP (dall'avvio)"
        }, {
            "OtherOperations_referralspersec",
            "Operazioni di riferimento LDAP al secondo (dall'avvio)"
        }, {
            "OtherOperations_deltareferrals",
            "Operazioni di riferimento LDAP"
        }, {
            "OtherOperations_deltareferralspersec",
            "Operazioni di riferimento LDAP al secondo"
        }, {
            "INOUTOperations",
            "Operazioni IN OUT"
        }, {
            "INOUTOperations_entriessent",
            "Voci LDAP restituite (dall'avvio)"
        }, {
            "INOUTOperations_entriessentpersec",
            "Voci LDAP restituite al secondo (dall'avvio)"
        }, {
            "INOUTOperations_deltaentriessent",
            "Voci LDAP restituite"
        }, {
            "INOUTOperations_deltaentriessentpersec",
            "Voci LDAP restituite al secondo"
        }, {
            "INOUTOperations_bytessent",
            "Byte restituiti (dall'avvio)"
        }, {
            "INOUTOperations_bytessentpersec",
            "Byte restituiti al secondo (dall'avvio)"
        }, {
            "INOUTOperations_deltabytessent",
            "Byte restituiti"
        }, {
            "INOUTOperations_deltabytessentpersec",
            "Byte restituiti al secondo"
        }, {
            "INOUTOperations_referralsreturned",
            "Riferimenti restituiti (dall'avvio)"
        }, {
            "INOUTOperations_referralsreturnedpersec",
            "Riferimenti restituiti al secondo (dall'avvio)"
        }, {
            "INOUTOperations_deltareferralsreturned",
            "Riferimenti restituiti"
        }, {
            "INOUTOperations_deltareferralsreturnedpersec",
            "Riferimenti restituiti al secondo"
        }, {
            "CacheMemThresholds",
            "Soglie memoria cache"
        }, {
            "CacheMemThresholds_heapmaxhighHits",
            "Numero massimo di accessi all'heap riusciti (dall'avvio)"
        }, {
            "CacheMemThresholds_heapmaxhighHitspersec",
            "Numero massimo di accessi all'heap riusciti al secondo (dall'avvio)"
        }, {
            "CacheMemThresholds_deltaheapmaxhighHits",
            "Numero massimo di accessi all'heap riusciti"
        }, {
            "CacheMemThresholds_deltaheapmaxhighHitspersec",
            "Numero massimo di accessi all'heap riusciti al secondo"
        }, {
            "CacheMemThresholds_heapmaxlowHits",
            "Numero minimo di accessi all'heap riusciti (dall'avvio)"
        }, {
            "CacheMemThresholds_heapmaxlowHitspersec",
            "Numero minimo di accessi all'heap riusciti al secondo (dall'avvio)"
        }, {
            "CacheMemThresholds_deltaheapmaxlowHits",
            "Numero minimo di accessi all'heap riusciti"
        }, {
            "CacheMemThresholds_deltaheapmaxlowHitspersec",
            "Numero minimo di accessi all'heap riusciti al secondo"
        }, {
            "Errors",
            "Metriche degli errori"
        }, {
            "Errors_securityerrors",
            "Errori di sicurezza (dall'avvio)"
        }, {
            "Errors_securityerrorspersec",
            "Errori di sicurezza al secondo (dall'avvio)"
        }, {
            "Errors_deltasecurityerrors",
            "Errori di sicurezza"
        }, {
            "Errors_deltasecurityerrorspersec",
            "Errori di sicurezza al secondo"
        }, {
            "Errors_errors",
            "Errori operativi (dall'avvio)"
        }, {
            "Errors_errorspersec",
            "Errori operativi al secondo (dall'avvio)"
        }, {
            "Errors_deltaerrors",
            "Errori operativi"
        }, {
            "Errors_deltaerrorspersec",
            "Errori operativi al secondo"
        }, {
            "Errors_bindsecurityerrors",
            "Errori di sicurezza autenticazione (dall'avvio)"
        }, {
            "Errors_bindsecurityerrorspersec",
            "Errori di sicurezza autenticazione al secondo (dall'avvio)"
        }, {
            "Errors_deltabindsecurityerrors",
            "Errori di sicurezza autenticazione"
        }, {
            "Errors_deltabindsecurityerrorspersec",
            "Errori di sicurezza autenticazione al secondo"
        }, {
            "Errors_allerrorspersec",
            "Totale errori al secondo (dall'avvio)"
        }, {
            "Errors_deltaallerrors",
            "Totale errori"
        }, {
            "Errors_deltaallerrorspersec",
            "Totale errori al secondo"
        }, {
            "DBCache",
            "Metriche cache database"
        }, {
            "DBCache_dbcacheHits",
            "Accessi alla cache database riusciti (dall'avvio)"
        }, {
            "DBCache_dbcacheHitspersec",
            "Accessi alla cache database riusciti al secondo (dall'avvio)"
        }, {
            "DBCache_deltadbcacheHits",
            "Accessi alla cache database riusciti"
        }, {
            "DBCache_deltadbcacheHitspersec",
            "Accessi alla cache database riusciti al secondo"
        }, {
            "DBCache_dbcacheTries",
            "Tentativi cache database (dall'avvio)"
        }, {
            "DBCache_dbcacheTriespersec",
            "Tentativi cache database al secondo (dall'avvio)"
        }, {
            "DBCache_deltadbcacheTries",
            "Tentativi cache database"
        }, {
            "DBCache_deltadbcacheTriespersec",
            "Tentativi cache database al secondo"
        }, {
            "DBCache_dbcachepagein",
            "Letture pagine della cache database (dall'avvio)"
        }, {
            "DBCache_dbcachepageinpersec",
            "Letture pagine della cache database al secondo (dall'avvio)"
        }, {
            "DBCache_deltadbcachepagein",
            "Letture pagine della cache database "
        }, {
            "DBCache_deltadbcachepageinpersec",
            "Letture pagine della cache database al secondo"
        }, {
            "DBCache_dbcachepageout",
            "Scritture pagine della cache database (dall'avvio)"
        }, {
            "DBCache_dbcachepageoutpersec",
            "Scritture pagine della cache database al secondo (dall'avvio)"
        }, {
            "DBCache_deltadbcachepageout",
            "Scritture pagine della cache database"
        }, {
            "DBCache_deltadbcachepageoutpersec",
            "Scritture pagine della cache database al secondo"
        }, {
            "DBCache_dbcacheroevict",
            "Pagine corrette della cache database eliminate (dall'avvio)"
        }, {
            "DBCache_dbcacheroevictpersec",
            "Pagine corrette della cache database eliminate al secondo (dall'avvio)"
        }, {
            "DBCache_deltadbcacheroevict",
            "Pagine corrette della cache database eliminate"
        }, {
            "DBCache_deltadbcacheroevictpersec",
            "Pagine corrette della cache database eliminate al secondo"
        }, {
            "DBCache_dbcacherwevict",
            "Pagine non corrette della cache database eliminate (dall'avvio)"
        }, {
            "DBCache_dbcacherwevictpersec",
            "Pagine non corrette della cache database eliminate al secondo (dall'avvio)"
        }, {
            "DBCache_deltadbcacherwevict",
            "Pagine non corrette della cache database eliminate"
        }, {
            "DBCache_ddeltadbcacherwevictpersec",
            "Pagine non corrette della cache database eliminate al secondo"
        }, {
            "DBCache_dbcachehitratio",
            "Percentuale accessi alla cache database riusciti"
        }, {
            "DBCache_nscacheregionwaitrate",
            "Attese prima del lock della cache database (dall'avvio)"
        }, {
            "DBCache_nscacheregionwaitratepersec",
            "Attese prima del lock della cache database al secondo (dall'avvio)"
        }, {
            "DBCache_deltanscacheregionwaitrate",
            "Tasso delle attese prima del lock della cache database"
        }, {
            "DBCache_deltanscacheregionwaitratepersec",
            "Tasso delle attese prima del lock della cache database al secondo"
        }, {
            "DBCache_nsdbpagecreaterate",
            "Pagine della cache database create (dall'avvio)"
        }, {
            "DBCache_nsdbpagecreateratepersec",
            "Pagine della cache database create al secondo (dall'avvio)"
        }, {
            "DBCache_deltansdbpagecreaterate",
            "Pagine della cache database create"
        }, {
            "DBCache_deltansdbpagecreateratepersec",
            "Pagine della cache database create al secondo"
        }, {
            "DBCache_nsdbpagetricklerate",
            "Pagine continue della cache database scritte (dall'avvio)"
        }, {
            "DBCache_nsdbpagetrickleratepersec",
            "Pagine continue della cache database scritte al secondo (dall'avvio)"
        }, {
            "DBCache_deltansdbpagetricklerate",
            "Pagine continue della cache database scritte"
        }, {
            "DBCache_deltansdbpagetrickleratepersec",
            "Pagine continue della cache database scritte al secondo"
        }, {
            "DBCache_nsdbcleanpages",
            "Pagine corrette della cache database"
        }, {
            "DBCache_nsdbdirtypages",
            "Pagine non corrette della cache database"
        }, {
            "DBCache_nsdbpagesinuse",
            "Pagine della cache database in uso"
        }, {
            "LocksDeadLocks",
            "Lock e deadlock"
        }, {
            "Locks_nsdblockconflicts",
            "Conflitti di lock (dall'avvio)"
        }, {
            "Locks_nsdblockconflictspersec",
            "Conflitti di lock al secondo (dall'avvio)"
        }, {
            "Locks_deltansdblockconflicts",
            "Conflitti di lock"
        }, {
            "Locks_deltansdblockconflictspersec",
            "Conflitti di lock al secondo"
        }, {
            "Locks_nsdbdeadlockrate",
            "Deadlock rilevati (dall'avvio)"
        }, {
            "Locks_nsdbdeadlockratepersec",
            "Deadlock rilevati al secondo (dall'avvio)"
        }, {
            "Locks_deltansdbdeadlockrate",
            "Deadlock rilevati"
        }, {
            "Locks_deltansdbdeadlockratepersec",
            "Deadlock rilevati al secondo"
        }, {
            "Locks_nsdblockregionwaitrate",
            "Attese prima del lock del database (dall'avvio)"
        }, {
            "Locks_nsdblockregionwaitratepersec",
            "Attese prima del lock del database al secondo (dall'avvio)"
        }, {
            "Locks_deltansdblockregionwaitrate",
            "Attese prima del lock del database"
        }, {
            "Locks_nsdblockregionwaitrateperseclastsam",
            "Attese prima del lock del database al secondo"
        }, {
            "Locks_nsdblockrequestrate",
            "Totale lock richiesti (dall'avvio)"
        }, {
            "Locks_nsdblockrequestratepersec",
            "Totale lock richiesti al secondo (dall'avvio)"
        }, {
            "Locks_deltansdblockrequestrate",
            "Totale lock richiesti"
        }, {
            "Locks_deltansdblockrequestratepersec",
            "Totale lock richiesti al secondo"
        }, {
            "Locks_nsdblockers",
            "Funzioni di lock correnti"
        }, {
            "Locks_nsdbcurrentlocks",
            "Lock di database correnti"
        }, {
            "Locks_nsdbmaxlocks",
            "Numero massimo di lock di database"
        }, {
            "Transactions",
            "Transazioni"
        }, {
            "Transactions_nsdbabortrate",
            "Transazioni interrotte (dall'avvio)"
        }, {
            "Transactions_nsdbabortratepersec",
            "Transazioni interrotte al secondo (dall'avvio)"
        }, {
            "Transactions_deltansdbabortrate",
            "Transazioni interrotte"
        }, {
            "Transactions_deltansdbabortratepersec",
            "Transazioni interrotte al secondo"
        }, {
            "Transactions_nsdbcommitrate",
            "Transazioni di cui è stato eseguito il commit (dall'avvio)"
        }, {
            "Transactions_nsdbcommitratepersec",
            "Transazioni di cui è stato eseguito il commit al secondo (dall'avvio)"
        }, {
            "Transactions_deltansdbcommitrate",
            "Transazioni di cui è stato eseguito il commit"
        }, {
            "Transactions_deltansdbcommitratepersec",
            "Transazioni di cui è stato eseguito il commit al secondo"
        }, {
            "Transactions_nsdbtxnregionwaitrate",
            "Attese prima dei lock delle transazioni (dall'avvio)"
        }, {
            "Transactions_nsdbtxnregionwaitratepersec",
            "Attese prima dei lock delle transazioni al secondo (dall'avvio)"
        }, {
            "Transactions_deltansdbtxnregionwaitrate",
            "Attese prima dei lock delle transazioni"
        }, {
            "Transactions_deltansdbtxnregionwaitratepersec",
            "Attese prima dei lock delle transazioni al secondo"
        }, {
            "Transactions_nsdbactivetxns",
            "Transazioni attive correnti"
        }, {
            "Transactions_nsdbmaxtxns",
            "Numero massimo di transazioni usate"
        }, {
            "HashTable",
            "Metriche tabella hash"
        }, {
            "HashTable_hashelementsexaminerate",
            "Elementi hash esaminati (dall'avvio)"
        }, {
            "HashTable_hashelementsexamineratepersec",
            "Elementi hash esaminati al secondo (dall'avvio)"
        }, {
            "HashTable_deltahashelementsexaminerate",
            "Elementi hash esaminati"
        }, {
            "HashTable_deltahashelementsexamineratepersec",
            "Elementi hash esaminati al secondo"
        }, {
            "HashTable_dbhashsearchrate",
            "Ricerche tabella hash (dall'avvio)"
        }, {
            "HashTable_dbhashsearchratepersec",
            "Ricerche tabella hash al secondo (dall'avvio)"
        }, {
            "HashTable_deltadbhashsearchrate",
            "Ricerche tabella hash"
        }, {
            "HashTable_deltadbhashsearchratepersec",
            "Ricerche tabella hash al secondo"
        }, {
            "HashTable_dblongestchainlength",
            "Catena più lunga durante la ricerca hash"
        }, {
            "TransactionLog",
            "Metriche log transazioni"
        }, {
            "TxnLog_nsdblogregionwaitrate",
            "Attese prima di ottenere il lock del log (dall'avvio)"
        }, {
            "TxnLog_nsdblogregionwaitratepersec",
            "Attese prima di ottenere il lock del log al secondo (dall'avvio)"
        }, {
            "TxnLog_deltansdblogregionwaitrate",
            "Attese prima di ottenere il lock del log"
        }, {
            "TxnLog_deltansdblogregionwaitratepersec",
            "Attese prima di ottenere il lock del log al secondo"
        }, {
            "TxnLog_nsdblogwriterate",
            "Byte scritti sul log (a partire dall'ultimo checkpoint)"
        }, {
            "TxnLog_nsdblogwriteratepersec",
            "Byte scritti sul log al secondo (a partire dall'ultimo checkpoint)"
        }, {
            "TxnLog_deltansdblogwriterate",
            "Byte scritti sul log"
        }, {
            "TxnLog_deltansdblogwriteratepersec",
            "Byte scritti sul log al secondo"
        }, {
            "TxnLog_nsdblogwritecount",
            "Log scritto sul disco (dall'avvio)"
        }, {
            "TxnLog_nsdblogwritecountpersec",
            "Log scritto sul disco al secondo (dall'avvio)"
        }, {
            "TxnLog_deltansdblogwritecount",
            "Log scritto sul disco"
        }, {
            "TxnLog_deltansdblogwritecountpersec",
            "Log scritto sul disco al secondo"
        }, {
            "TxnLog_nsdblogwritecountfill",
            "Svuotamenti log da memoria piena (dall'avvio)"
        }, {
            "TxnLog_nsdblogwritecountfillpersec",
            "Svuotamenti log da memoria piena al secondo (dall'avvio)"
        }, {
            "TxnLog_deltansdblogwritecountfill",
            "Svuotamenti log da memoria piena"
        }, {
            "TxnLog_deltansdblogwritecountfillpersec",
            "Svuotamenti log da memoria piena al secondo"
        }, {
            "TxnLog_nsdblogflushcountpersec",
            "Svuotamenti log al secondo (dall'avvio)"
        }, {
            "TxnLog_deltansdblogflushcount",
            "Svuotamenti log"
        }, {
            "TxnLog_deltansdblogflushcountpersec",
            "Svuotamenti log al secondo"
        }, {
            "TxnLog_nsdblogflushcommit",
            "Svuotamenti log con commit (dall'avvio)"
        }, {
            "TxnLog_nsdblogflushcommitpersec",
            "Svuotamenti log con commit al secondo (dall'avvio)"
        }, {
            "TxnLog_deltansdblogflushcommit",
            "Svuotamenti log con commit"
        }, {
            "TxnLog_deltansdblogflushcommitpersec",
            "Svuotamenti log con commit al secondo"
        }, {
            "TxnLog_nsdblogbytessincecheckpoint",
            "Byte scritti sul file di log (dall'ultimo checkpoint)"
        }, {
            "TxnLog_nsdblogmaxcommitperflush",
            "Numero massimo di commit per svuotamento log"
        }, {
            "TxnLog_nsdblogmincommitperflush",
            "Numero minimo di commit per svuotamento log"
        }, {
            "Backend_GeneralInfo",
            "Informazioni generali su suffisso-backend"
        }, {
            "Backend_GeneralInfo_backendname",
            "Nome suffisso-backend"
        }, {
            "Backend_GeneralInfo_backendstate",
            "Stato suffisso-backend"
        }, {
            "Backend_GeneralInfo_backendnextid",
            "ID voce successiva DB suffisso-backend"
        }, {
            "Backend_GeneralInfo_dbentrycount",
            "Conteggio totale voci DB suffisso-backend"
        }, {
            "Backend_GeneralInfo_ldapentrycount",
            "Conteggio voci LDAP suffisso-backend"
        }, {
            "BackendEntryCache",
            "Cache delle voci suffisso-backend"
        }, {
            "BackendCache_entrycacheHits",
            "Voce suffisso-backend - Accessi alla cache riusciti (dall'avvio)"
        }, {
            "BackendCache_entrycacheHitspersec",
            "Voce suffisso-backend - Accessi alla cache riusciti al secondo (dall'avvio)"
        }, {
            "BackendCache_deltaentrycacheHits",
            "Voce suffisso-backend - Accessi alla cache riusciti"
        }, {
            "BackendCache_deltaentrycacheHitspersec",
            "Voce suffisso-backend - Accessi alla cache riusciti al secondo"
        }, {
            "BackendCache_entrycacheTries",
            "Voce suffisso-backend - Tentativi cache (dall'avvio)"
        }, {
            "BackendCache_entrycacheTriespersec",
            "Voce suffisso-backend - Tentativi cache al secondo (dall'avvio)"
        }, {
            "BackendCache_deltaentrycacheTries",
            "Voce suffisso-backend - Tentativi cache"
        }, {
            "BackendCache_deltaentrycacheTriespersec",
            "Voce suffisso-backend - Tentativi cache al secondo"
        }, {
            "BackendCache_entrycachehitratio",
            "Voce suffisso-backend - Percentuale accessi alla cache riusciti"
        }, {
            "BackendCache_currententrycachesize",
            "Voce suffisso-backend - Dimensione cache"
        }, {
            "BackendCache_currententrycachecount",
            "Voce suffisso-backend - Conteggio cache"
        }, {
            "BackendCache_averagecacheentrysize",
            "Voce suffisso-backend - Dimensione media cache"
        }, {
            "BackendFiles",
            "Metriche file suffisso-backend"
        }, {
            "BackendFiles_backendname",
            "Nome suffisso-backend"
        }, {
            "BackendFiles_backendfilename",
            "Nome file suffisso-backend"
        }, {
            "BackendFiles_dbfilecachehit",
            "File suffisso-backend - Accessi alla cache riusciti (dall'avvio)"
        }, {
            "BackendFiles_dbfilecachehitpersec",
            "File suffisso-backend - Accessi alla cache riusciti al secondo (dall'avvio)"
        }, {
            "BackendFiles_deltadbfilecachehit",
            "File suffisso-backend - Accessi alla cache riusciti "
        }, {
            "BackendFiles_deltadbfilecachehitpersec",
            "File suffisso-backend - Accessi alla cache riusciti al secondo"
        }, {
            "BackendFiles_dbfilecachemis",
            "File suffisso-backend - Accessi alla cache non riusciti (dall'avvio)"
        }, {
            "BackendFiles_dbfilecachemispersec",
            "File suffisso-backend - Accessi alla cache non riusciti al secondo (dall'avvio)"
        }, {
            "BackendFiles_deltadbfilecachemis",
            "File suffisso-backend - Accessi alla cache non riusciti "
        }, {
            "BackendFiles_deltadbfilecachemispersec",
            "File suffisso-backend - Accessi alla cache non riusciti al secondo"
        }, {
            "BackendFiles_dbfilecachehitratio",
            "File suffisso-backend - Percentuale accessi alla cache riusciti"
        }, {
            "BackendFiles_dbfilepagein",
            "File suffisso-backend - Pagine nella cache (dall'avvio)"
        }, {
            "BackendFiles_dbfilepageinpersec",
            "File suffisso-backend - Pagine nella cache al secondo (dall'avvio)"
        }, {
            "BackendFiles_deltadbfilepagein",
            "File suffisso-backend - Pagine nella cache"
        }, {
            "BackendFiles_deltadbfilepageinpersec",
            "File suffisso-backend - Pagine nella cache al secondo"
        }, {
            "BackendFiles_dbfilepageout",
            "File suffisso-backend - Pagine eliminate dal disco (dall'avvio)"
        }, {
            "BackendFiles_dbfilepageoutpersec",
            "File suffisso-backend - Pagine eliminate dal disco al secondo (dall'avvio)"
        }, {
            "BackendFiles_deltadbfilepageout",
            "File suffisso-backend - Pagine eliminate dal disco"
        }, {
            "BackendFiles_deltadbfilepageoutpersec",
            "File suffisso-backend - Pagine eliminate dal disco al secondo"
        }, {
            "server_resource_usage",
            "Uso risorse"
        }, {
            "resource_memory_component",
            "Utilizzo memoria (KB)"
        }, {
            "resource_cpu_component",
            "Utilizzo CPU (%)"
        }, {
            "resource_memoryPct_component",
            "Utilizzo memoria (%)"
        }, {
            "ms",
            "ms"
        }, {
            "kb",
            "KB"
        }, {
            "percent",
            "%"
        }, {
            "oracle_dsee_config_files",
            "Configurazione server per ODSEE"
        }, {
            "LDAPHostName_iprop",
            "Host del server delle directory"
        }, {
            "LDAPPort_iprop",
            "Porta del server delle directory"
        }, {
            "authCreds_iprop",
            "Credenziali server delle directory"
        }, {
            "authUser_iprop",
            "Nome utente server delle directory"
        }, {
            "authPasswd_iprop",
            "Password server delle directory"
        }, {
            "oracle_ds_version_iprop",
            "Versione server delle directory"
        }, {
            "oracle_ds_IPath",
            "Percorso istanza server delle directory"
        }, {
            "oracle_dsee_instprop_ldapssl",
            "LDAP SSL abilitato"
        }, {
            "version_cat_iprop",
            "Categoria versione"
        }, {
            "ldap_dsee_dir_down_cond",
            "Il server delle directory è inattivo"
        }, {
            "ldap_dsee_dir_down_cond_clear",
            "Il server delle directory è attivo"
        }, {
            "Connections_connectionspeak_alert",
            "Il numero massimo di connessioni è pari a {0}"
        }, {
            "Connections_connectionspeak_alert_clear",
            "CANCELLATO - Il numero massimo di connessioni è pari a {0}"
        }, {
            "Connections_currentconnections_alert",
            "Le connessioni correnti sono pari a {0}"
        }, {
            "Connections_currentconnections_alert_clear",
            "CANCELLATO - Le connessioni correnti sono pari a {0}"
        }, {
            "Connections_totalconnections_alert",
            "Il totale delle connessioni è pari a {0}"
        }, {
            "Connections_totalconnections_alert_clear",
            "CANCELLATO - Il totale delle connessioni è pari a {0}"
        }, {
            "Connections_totalconnectionspersec_alert",
            "Il totale delle connessioni al secondo (dall''avvio) è pari a {0}"
        }, {
            "Connections_totalconnectionspersec_alert_clear",
            "CANCELLATO - Il totale delle connessioni al secondo (dall''avvio) è pari a {0}"
        }, {
            "Connections_deltatotalconnections_alert",
            "Il totale delle connessioni è pari a {0}"
        }, {
            "Connections_deltatotalconnections_alert_clear",
            "CANCELLATO - Il totale delle connessioni è pari a {0}"
        }, {
            "Connections_deltatotalconnectionspersec_alert",
            "Il totale delle connessioni al secondo è pari a {0}"
        }, {
            "Connections_deltatotalconnectionspersec_alert_clear",
            "CANCELLATO - Il totale delle connessioni al secondo è pari a {0}"
        }, {
            "Queues_Readwaiters_alert",
            "I waiter di lettura sono pari a {0}"
        }, {
            "Queues_Readwaiters_alert_clear",
            "CANCELLATO - I waiter di lettura sono pari a {0}"
        }, {
            "Queues_requestquebacklog_alert",
            "Il backlog della coda delle operazioni è pari a {0}"
        }, {
            "Queues_requestquebacklog_alert_clear",
            "CANCELLATO - Il backlog della coda delle operazioni è pari a {0}"
        }, {
            "Queues_requestsintreatment_alert",
            "Le operazioni in corso sono {0}"
        }, {
            "Queues_requestsintreatment_alert_clear",
            "CANCELLATO - Le operazioni in corso sono {0}"
        }, {
            "Operations_opsinitiatedpersec_alert",
            "Il totale delle operazioni avviate al secondo (dall''avvio) è pari a {0}"
        }, {
            "Operations_opsinitiatedpersec_alert_clear",
            "CANCELLATO - Il totale delle operazioni avviate al secondo (dall''avvio) è pari a {0}"
        }, {
            "Operations_opscompletedpersec_alert",
            "Il totale delle operazioni completate al secondo (dall''avvio) è pari a {0}"
        }, {
            "Operations_opscompletedpersec_alert_clear",
            "CANCELLATO - Il totale delle operazioni completate al secondo (dall''avvio) è pari a {0}"
        }, {
            "Operations_totalopscompletedpersec_alert",
            "Il totale delle operazioni LDAP completate al secondo (dall''avvio) è pari a {0}"
        }, {
            "Operations_totalopscompletedpersec_alert_clear",
            "CANCELLATO - Il totale delle operazioni LDAP completate al secondo (dall''avvio) è pari a {0}"
        }, {
            "Operations_etimeperoper_alert",
            "Il tempo medio trascorso per operazione (dall''avvio) è pari a {0} (ms)"
        }, {
            "Operations_etimeperoper_alert_clear",
            "CANCELLATO - Il tempo medio trascorso per operazione (dall''avvio) è pari a {0} (ms)"
        }, {
            "Operations_deltaopsinitiated_alert",
            "Il totale delle operazioni avviate è pari a {0}"
        }, {
            "Operations_deltaopsinitiated_alert_clear",
            "CANCELLATO - Il totale delle operazioni avviate è pari a {0}"
        }, {
            "Operations_deltaopsinitiatedpersec_alert",
            "Il totale delle operazioni avviate al secondo è pari a {0}"
        }, {
            "Operations_deltaopsinitiatedpersec_alert_clear",
            "CANCELLATO - Il totale delle operazioni avviate al secondo è pari a {0}"
        }, {
            "Operations_deltatotalopscompletedpersec_alert",
            "Il totale delle operazioni LDAP completate al secondo è pari a {0}"
        }, {
            "Operations_deltatotalopscompletedpersec_alert_clear",
            "CANCELLATO - Il totale delle operazioni LDAP completate al secondo è pari a {0}"
        }, {
            "Operations_deltaetimeperoper_alert",
            "Il tempo medio trascorso per operazione è pari a {0} (ms)"
        }, {
            "Operations_deltaetimeperoper_alert_clear",
            "CANCELLATO - Il tempo medio trascorso per operazione è pari a {0} (ms)"
        }, {
            "ReadOperations_deltaanonymousbinds_alert",
            "Le autenticazioni anonime sono pari a {0}"
        }, {
            "ReadOperations_deltaanonymousbinds_alert_clear",
            "CANCELLATO - Le autenticazioni anonime sono pari a {0}"
        }, {
            "ReadOperations_deltaanonymousbindspersec_alert",
            "Le autenticazioni anonime al secondo sono pari a {0}"
        }, {
            "ReadOperations_deltaanonymousbindspersec_alert_clear",
            "CANCELLATO - Le autenticazioni anonime al secondo sono pari a {0}"
        }, {
            "ReadOperations_deltaunauthbinds_alert",
            "Le autenticazioni non autorizzate sono pari a {0}"
        }, {
            "ReadOperations_deltaunauthbinds_alert_clear",
            "CANCELLATO - Le autenticazioni non autorizzate sono pari a {0}"
        }, {
            "ReadOperations_deltaunauthbindspersec_alert",
            "Le autenticazioni non autorizzate al secondo sono pari a {0}"
        }, {
            "ReadOperations_deltaunauthbindspersec_alert_clear",
            "CANCELLATO - Le autenticazioni non autorizzate al secondo sono pari a {0}"
        }, {
            "ReadOperations_deltasimpleauthbinds_alert",
            "Le autenticazioni semplici sono pari a {0}"
        }, {
            "ReadOperations_deltasimpleauthbinds_alert_clear",
            "CANCELLATO - Le autenticazioni semplici sono pari a {0}"
        }, {
            "ReadOperations_deltasimpleauthbindspersec_alert",
            "Le autenticazioni semplici al secondo sono pari a {0}"
        }, {
            "ReadOperations_deltasimpleauthbindspersec_alert_clear",
            "CANCELLATO - Le autenticazioni semplici al secondo sono pari a {0}"
        }, {
            "ReadOperations_deltabinds_alerts",
            "Le autenticazioni sono pari a {0}"
        }, {
            "ReadOperations_deltabinds_alerts_clear",
            "CANCELLATO - Le autenticazioni sono pari a {0}"
        }, {
            "ReadOperations_deltabindspersec_alert",
            "Le autenticazioni al secondo sono pari a {0}"
        }, {
            "ReadOperations_deltabindspersec_alert_clear",
            "CANCELLATO - Le autenticazioni al secondo sono pari a {0}"
        }, {
            "CompareOperations_deltacompareops_alert",
            "Le operazioni di confronto sono pari a {0}"
        }, {
            "CompareOperations_deltacompareops_alert_clear",
            "CANCELLATO - Le operazioni di confronto sono pari a {0}"
        }, {
            "CompareOperations_deltacompareopspersec_alert",
            "Le operazioni di confronto al secondo sono pari a {0}"
        }, {
            "CompareOperations_deltacompareopspersec_alert_clear",
            "CANCELLATO - Le operazioni di confronto al secondo sono pari a {0}"
        }, {
            "SearchOperations_deltasearchops_alert",
            "Le operazioni di ricerca sono pari a {0}"
        }, {
            "SearchOperations_deltasearchops_alert_clear",
            "CANCELLATO - Le operazioni di ricerca sono pari a {0}"
        }, {
            "SearchOperations_deltasearchopspersec_alert",
            "Le operazioni di ricerca al secondo sono pari a {0}"
        }, {
            "SearchOperations_deltasearchopspersec_alert_clear",
            "CANCELLATO - Le operazioni di ricerca al secondo sono pari a {0}"
        }, {
            "SearchOperations_deltabytessent_alert",
            "I byte inviati dal server sono pari a {0}"
        }, {
            "SearchOperations_deltabytessent_alert_clear",
            "CANCELLATO - I byte inviati dal server sono pari a {0}"
        }, {
            "SearchOperations_deltabytessentpersec_alert",
            "I byte inviati dal server al secondo sono pari a {0}"
        }, {
            "SearchOperations_deltabytessentpersec_alert_clear",
            "CANCELLATO - I byte inviati dal server al secondo sono pari a {0}"
        }, {
            "SearchOperations_deltatotalsearchops_alert",
            "Il totale delle operazioni di ricerca è pari a {0}"
        }, {
            "SearchOperations_deltatotalsearchops_alert_clear",
            "CANCELLATO - Il totale delle operazioni di ricerca è pari a {0}"
        }, {
            "SearchOperations_deltatotalsearchopspersec_alert",
            "Il totale delle operazioni di ricerca al secondo è pari a {0}"
        }, {
            "SearchOperations_deltatotalsearchopspersec_alert_clear",
            "CANCELLATO - Il totale delle operazioni di ricerca al secondo è pari a {0}"
        }, {
            "WriteOperations_deltaaddentryops_alert",
            "Le operazioni di aggiunta sono pari a {0}"
        }, {
            "WriteOperations_deltaaddentryops_alert_clear",
            "CANCELLATO - Le operazioni di aggiunta sono pari a {0}"
        }, {
            "WriteOperations_deltaaddentryopspersec_alert",
            "Le operazioni di aggiunta al secondo sono pari a {0}"
        }, {
            "WriteOperations_deltaaddentryopspersec_alert_clear",
            "CANCELLATO - Le operazioni di aggiunta al secondo sono pari a {0}"
        }, {
            "WriteOperations_deltaremoveentryops_alert",
            "Le operazioni di eliminazione sono pari a {0}"
        }, {
            "WriteOperations_deltaremoveentryops_alert_clear",
            "CANCELLATO - Le operazioni di eliminazione sono pari a {0}"
        }, {
            "WriteOperations_deltaremoveentryopspersec_alert",
            "Le operazioni di eliminazione al secondo sono pari a {0}"
        }, {
            "WriteOperations_deltaremoveentryopspersec_alert_clear",
            "CANCELLATO - Le operazioni di eliminazione al secondo sono pari a {0}"
        }, {
            "WriteOperations_deltamodifyentryops_alert",
            "Le operazioni di modifica sono pari a {0}"
        }, {
            "WriteOperations_deltamodifyentryops_alert_clear",
            "CANCELLATO - Le operazioni di modifica sono pari a {0}"
        }, {
            "WriteOperations_deltamodifyentryopspersec_alert",
            "Le operazioni di modifica al secondo sono pari a {0}"
        }, {
            "WriteOperations_deltamodifyentryopspersec_alert_clear",
            "CANCELLATO - Le operazioni di modifica al secondo sono pari a {0}"
        }, {
            "WriteOperations_deltamodifyrdnops_alert",
            "Le operazioni di modifica RDN sono pari a {0}"
        }, {
            "WriteOperations_deltamodifyrdnops_alert_clear",
            "CANCELLATO - Le operazioni di modifica RDN sono pari a {0}"
        }, {
            "WriteOperations_deltamodifyrdnopspersec_alert",
            "Le operazioni di modifica RDN al secondo sono pari a {0}"
        }, {
            "WriteOperations_deltamodifyrdnopspersec_alert_clear",
            "CANCELLATO - Le operazioni di modifica RDN al secondo sono pari a {0}"
        }, {
            "ReadOperationETimes_deltabindetimesum_alert",
            "Il tempo totale trascorso per le operazioni di autenticazione è pari a {0} (ms)"
        }, {
            "ReadOperationETimes_deltabindetimesum_alert_clear",
            "CANCELLATO - Il tempo totale trascorso per le operazioni di autenticazione è pari a {0} (ms)"
        }, {
            "ReadOperationETimes_deltabindetimesumperop_alert",
            "Il tempo medio trascorso per operazione di autenticazione è pari {0} (ms)"
        }, {
            "ReadOperationETimes_deltabindetimesumperop_alert_clear",
            "CANCELLATO - Il tempo medio trascorso per operazione di autenticazione è pari {0} (ms)"
        }, {
            "ReadOperationETimes_deltaunbindetimesumperop_alert",
            "Il tempo medio trascorso per operazione di annullamento dell''autenticazione è pari a {0} (ms)"
        }, {
            "ReadOperationETimes_deltaunbindetimesumperop_alert_clear",
            "CANCELLATO - Il tempo medio trascorso per operazione di annullamento dell''autenticazione è pari a {0} (ms)"
        }, {
            "ReadOperationETimes_deltasearchetimesumperop_alert",
            "Il tempo medio trascorso per operazione di ricerca è pari a {0} (ms)"
        }, {
            "ReadOperationETimes_deltasearchetimesumperop_alert_clear",
            "CANCELLATO - Il tempo medio trascorso per operazione di ricerca è pari a {0} (ms)"
        }, {
            "CompareOpETimes_deltacompareetimesumperop_alert",
            "Il tempo medio trascorso per operazione di confronto è pari a {0} (ms)"
        }, {
            "CompareOpETimes_deltacompareetimesumperop_alert_clear",
            "CANCELLATO - Il tempo medio trascorso per operazione di confronto è pari a {0} (ms)"
        }, {
            "WriteOperationETimes_deltamodifyetimesumperop_alert",
            "Il tempo medio trascorso per operazione di modifica è pari a {0} (ms)"
        }, {
            "WriteOperationETimes_deltamodifyetimesumperop_alert_clear",
            "CANCELLATO - Il tempo medio trascorso per operazione di modifica è pari a {0} (ms)"
        }, {
            "WriteOperationETimes_deltaaddetimesumperop_alert",
            "Il tempo medio trascorso per operazione di aggiunta è pari a {0} (ms)"
        }, {
            "WriteOperationETimes_deltaaddetimesumperop_alert_clear",
            "CANCELLATO - Il tempo medio trascorso per operazione di aggiunta è pari a {0} (ms)"
        }, {
            "WriteOperationETimes_deltadeleteetimesumperop_alert",
            "Il tempo medio trascorso per operazione di eliminazione è pari a {0} (ms)"
        }, {
            "WriteOperationETimes_deltadeleteetimesumperop_alert_clear",
            "CANCELLATO - Il tempo medio trascorso per operazione di eliminazione è pari a {0} (ms)"
        }, {
            "WriteOperationETimes_deltamodrdnetimesumperop_alert",
            "Il tempo medio trascorso per operazione di modifica RDN è pari a {0} (ms)"
        }, {
            "WriteOperationETimes_deltamodrdnetimesumperop_alert_clear",
            "CANCELLATO - Il tempo medio trascorso per operazione di modifica RDN è pari a {0} (ms)"
        }, {
            "OtherOperations_currentpsearches_alert",
            "L''esecuzione delle ricerche persistenti è pari a {0}"
        }, {
            "OtherOperations_currentpsearches_alert_clear",
            "CANCELLATO - L''esecuzione delle ricerche persistenti è pari a {0}"
        }, {
            "OtherOperations_deltareferralspersec_alert",
            "Le operazioni di riferimento LDAP al secondo sono pari a {0}"
        }, {
            "OtherOperations_deltareferralspersec_alert_clear",
            "CANCELLATO - Le operazioni di riferimento LDAP al secondo sono pari a {0}"
        }, {
            "INOUTOperations_deltaentriessentpersec_alert",
            "Le voci LDAP restituite al secondo sono pari a {0}"
        }, {
            "INOUTOperations_deltaentriessentpersec_alert_clear",
            "CANCELLATO - Le voci LDAP restituite al secondo sono pari a {0}"
        }, {
            "INOUTOperations_deltabytessentpersec_alert",
            "I byte restituiti al secondo sono pari a {0}"
        }, {
            "INOUTOperations_deltabytessentpersec_alert_clear",
            "CANCELLATO - I byte restituiti al secondo sono pari a {0}"
        }, {
            "INOUTOperations_referralsreturnedpersec_alert",
            "I riferimenti restituiti al secondo sono pari a {0}"
        }, {
            "INOUTOperations_referralsreturnedpersec_alert_clear",
            "CANCELLATO - I riferimenti restituiti al secondo sono pari a {0}"
        }, {
            "CacheMemThresholds_deltaheapmaxhighHitspersec_alert",
            "Il numero massimo di accessi all''heap riusciti al secondo è pari a {0}"
        }, {
            "CacheMemThresholds_deltaheapmaxhighHitspersec_alert_clear",
            "CANCELLATO - Il numero massimo di accessi all''heap riusciti al secondo è pari a {0}"
        }, {
            "CacheMemThresholds_deltaheapmaxlowHitspersec_alert",
            "Il numero minimo di accessi all''heap riusciti al secondo è pari a {0}"
        }, {
            "CacheMemThresholds_deltaheapmaxlowHitspersec_alert_clear",
            "CANCELLATO - Il numero minimo di accessi all''heap riusciti al secondo è pari a {0}"
        }, {
            "Errors_deltasecurityerrorspersec_alert",
            "Gli errori di sicurezza al secondo sono pari a {0}"
        }, {
            "Errors_deltasecurityerrorspersec_alert_clear",
            "CANCELLATO - Gli errori di sicurezza al secondo sono pari a {0}"
        }, {
            "Errors_deltaerrorspersec_alert",
            "Gli errori operativi al secondo sono pari a {0}"
        }, {
            "Errors_deltaerrorspersec_alert_clear",
            "CANCELLATO - Gli errori operativi al secondo sono pari a {0}"
        }, {
            "Errors_deltabindsecurityerrorspersec_alert",
            "Gli errori di sicurezza autenticazione al secondo sono pari a {0}"
        }, {
            "Errors_deltabindsecurityerrorspersec_alert_clear",
            "CANCELLATO - Gli errori di sicurezza autenticazione al secondo sono pari a {0}"
        }, {
            "Errors_deltaallerrorspersec_alert",
            "Gli errori totali al secondo sono pari a {0}"
        }, {
            "Errors_deltaallerrorspersec_alert_clear",
            "CANCELLATO - Gli errori totali al secondo sono pari a {0}"
        }, {
            "DBCache_deltadbcacheHitspersec_alert",
            "Gli accessi alla cache database riusciti al secondo sono pari a {0}"
        }, {
            "DBCache_deltadbcacheHitspersec_alert_clear",
            "CANCELLATO - Gli accessi alla cache database riusciti al secondo sono pari a {0}"
        }, {
            "DBCache_deltadbcacheTriespersec_alert",
            "I tentativi cache database al secondo sono pari a {0}"
        }, {
            "DBCache_deltadbcacheTriespersec_alert_clear",
            "CANCELLATO - I tentativi cache database al secondo sono pari a {0}"
        }, {
            "DBCache_deltadbcachepageinpersec_alert",
            "Le pagine lette su cache database al secondo sono pari a {0}"
        }, {
            "DBCache_deltadbcachepageinpersec_alert_clear",
            "CANCELLATO - Le pagine lette su cache database al secondo sono pari a {0}"
        }, {
            "DBCache_deltadbcachepageoutpersec_alert",
            "Le pagina della cache database scritte su file al secondo sono pari a {0}"
        }, {
            "DBCache_deltadbcachepageoutpersec_alert_clear",
            "CANCELLATO - Le pagina della cache database scritte su file al secondo sono pari a {0}"
        }, {
            "DBCache_deltadbcacheroevictpersec_alert",
            "Le pagine corrette della cache database eliminate al secondo sono pari a {0}"
        }, {
            "DBCache_deltadbcacheroevictpersec_alert_clear",
            "CANCELLATO - Le pagine corrette della cache database eliminate al secondo sono pari a {0}"
        }, {
            "DBCache_deltadbcacherwevictpersec_alert",
            "Le pagine non corrette della cache database eliminate al secondo sono pari a {0}"
        }, {
            "DBCache_deltadbcacherwevictpersec_alert_clear",
            "CANCELLATO - Le pagine non corrette della cache database eliminate al secondo sono pari a {0}"
        }, {
            "DBCache_deltanscacheregionwaitratepersec_alert",
            "Il tasso delle attese prima del lock della cache database al secondo è pari a {0}"
        }, {
            "DBCache_deltanscacheregionwaitratepersec_alert_clear",
            "CANCELLATO - Il tasso delle attese prima del lock della cache database al secondo è pari a {0}"
        }, {
            "DBCache_deltansdbpagecreateratepersec_alert",
            "Le pagine della cache database create al secondo sono pari a {0}"
        }, {
            "DBCache_deltansdbpagecreateratepersec_alert_clear",
            "CANCELLATO - Le pagine della cache database create al secondo sono pari a {0}"
        }, {
            "DBCache_deltansdbpagetrickleratepersec_alert",
            "Le pagine continue della cache database scritte al secondo sono pari a {0}"
        }, {
            "DBCache_deltansdbpagetrickleratepersec_alert_clear",
            "CANCELLATO - Le pagine continue della cache database scritte al secondo sono pari a {0}"
        }, {
            "DBCache_nsdbcleanpages_alert",
            "Le pagine corrette della cache database sono pari a {0}"
        }, {
            "DBCache_nsdbcleanpages_alert_clear",
            "CANCELLATO - Le pagine corrette della cache database sono pari a {0}"
        }, {
            "DBCache_nsdbdirtypages_alert",
            "Le pagine non corrette della cache database sono pari a {0}"
        }, {
            "DBCache_nsdbdirtypages_alert_clear",
            "CANCELLATO - Le pagine non corrette della cache database sono pari a {0}"
        }, {
            "DBCache_nsdbpagesinuse_alert",
            "Le pagine della cache database in uso sono pari a {0}"
        }, {
            "DBCache_nsdbpagesinuse_alert_clear",
            "CANCELLATO - Le pagine della cache database in uso sono pari a {0}"
        }, {
            "Locks_deltansdblockconflictspersec_alert",
            "I conflitti di lock al secondo sono pari a {0}"
        }, {
            "Locks_deltansdblockconflictspersec_alert_clear",
            "CANCELLATO - I conflitti di lock al secondo sono pari a {0}"
        }, {
            "Locks_deltansdbdeadlockratepersec_alert",
            "I deadlock rilevati al secondo sono pari a {0}"
        }, {
            "Locks_deltansdbdeadlockratepersec_alert_clear",
            "CANCELLATO - I deadlock rilevati al secondo sono pari a {0}"
        }, {
            "Locks_nsdblockregionwaitrateperseclastsam_alert",
            "Le attese prima del lock del database al secondo sono pari a {0}"
        }, {
            "Locks_nsdblockregionwaitrateperseclastsam_alert_clear",
            "CANCELLATO - Le attese prima del lock del database al secondo sono pari a {0}"
        }, {
            "Locks_deltansdblockrequestratepersec_alert",
            "Il totale dei lock richiesti al secondo è pari a {0}"
        }, {
            "Locks_deltansdblockrequestratepersec_alert_clear",
            "CANCELLATO - Il totale dei lock richiesti al secondo è pari a {0}"
        }, {
            "Locks_nsdblockers_alert",
            "Le funzioni di lock database correnti sono pari a {0}"
        }, {
            "Locks_nsdblockers_alert_clear",
            "CANCELLATO - Le funzioni di lock database correnti sono pari a {0}"
        }, {
            "Locks_nsdbcurrentlocks_alert",
            "I lock di database correnti sono pari a {0}"
        }, {
            "Locks_nsdbcurrentlocks_alert_clear",
            "CANCELLATO - I lock di database correnti sono pari a {0}"
        }, {
            "Locks_nsdbmaxlocks_alert",
            "Il numero massimo di lock di database è pari a {0}"
        }, {
            "Locks_nsdbmaxlocks_alert_clear",
            "CANCELLATO - Il numero massimo di lock di database è pari a {0}"
        }, {
            "Transactions_deltansdbabortratepersec_alert",
            "La transazioni interrotte al secondo sono pari a {0}"
        }, {
            "Transactions_deltansdbabortratepersec_alert_clear",
            "CANCELLATO - La transazioni interrotte al secondo sono pari a {0}"
        }, {
            "Transactions_deltansdbcommitratepersec_alert",
            "Le transazioni di cui è stato eseguito il commit al secondo sono pari a {0}"
        }, {
            "Transactions_deltansdbcommitratepersec_alert_clear",
            "CANCELLATO - Le transazioni di cui è stato eseguito il commit al secondo sono pari a {0}"
        }, {
            "Transactions_deltansdbtxnregionwaitrate_alert",
            "Le attese prima dei lock delle transazioni al secondo sono pari a {0}"
        }, {
            "Transactions_deltansdbtxnregionwaitrate_alert_clear",
            "CANCELLATO - Le attese prima dei lock delle transazioni al secondo sono pari a {0}"
        }, {
            "Transactions_nsdbactivetxns_alert",
            "Le transazioni attive correnti sono pari a {0}"
        }, {
            "Transactions_nsdbactivetxns_alert_clear",
            "CANCELLATO - Le transazioni attive correnti sono pari a {0}"
        }, {
            "Transactions_nsdbmaxtxns_alert",
            "Il numero massimo di transazioni usate è pari a {0}"
        }, {
            "Transactions_nsdbmaxtxns_alert_clear",
            "CANCELLATO - Il numero massimo di transazioni usate è pari a {0}"
        }, {
            "HashTable_deltahashelementsexamineratepersec_alert",
            "Gli elementi hash esaminati al secondo sono pari a {0}"
        }, {
            "HashTable_deltahashelementsexamineratepersec_alert_clear",
            "CANCELLATO - Gli elementi hash esaminati al secondo sono pari a {0}"
        }, {
            "HashTable_deltadbhashsearchratepersec_alert",
            "Le ricerche tabella hash al secondo sono pari a {0}"
        }, {
            "HashTable_deltadbhashsearchratepersec_alert_clear",
            "CANCELLATO - Le ricerche tabella hash al secondo sono pari a {0}"
        }, {
            "HashTable_dblongestchainlength_alert",
            "La catena più lunga durante la ricerca hash è pari a {0}"
        }, {
            "HashTable_dblongestchainlength_alert_clear",
            "CANCELLATO - La catena più lunga durante la ricerca hash è pari a {0}"
        }, {
            "TxnLog_deltansdblogregionwaitratepersec_clear",
            "CANCELLATO - Le attese prima di ottenere il lock del log al secondo sono pari a {0}"
        }, {
            "TxnLog_deltansdblogwriteratepersec_alert",
            "I byte scritti sul log al secondo sono pari a {0}"
        }, {
            "TxnLog_deltansdblogwriteratepersec_alert_clear",
            "CANCELLATO - I byte scritti sul log al secondo sono pari a {0}"
        }, {
            "TxnLog_deltansdblogwritecountpersec_alert",
            "Il log scritto sul disco al secondo è pari a {0}"
        }, {
            "TxnLog_deltansdblogwritecountpersec_alert_clear",
            "CANCELLATO - Il log scritto sul disco al secondo è pari a {0}"
        }, {
            "TxnLog_deltansdblogwritecountfillpersec_alert",
            "Gli svuotamenti log da memoria piena al secondo sono pari a {0}"
        }, {
            "TxnLog_deltansdblogwritecountfillpersec_alert_clear",
            "CANCELLATO - Gli svuotamenti log da memoria piena al secondo sono pari a {0}"
        }, {
            "TxnLog_deltansdblogflushcountpersec_alert",
            "Gli svuotamenti log al secondo sono pari a {0}"
        }, {
            "TxnLog_deltansdblogflushcountpersec_alert_clear",
            "CANCELLATO - Gli svuotamenti log al secondo sono pari a {0}"
        }, {
            "TxnLog_deltansdblogflushcommitpersec_alert",
            "Gli svuotamenti di log con commit al secondo sono pari a {0}"
        }, {
            "TxnLog_deltansdblogflushcommitpersec_alert_clear",
            "CANCELLATO - Gli svuotamenti di log con commit al secondo sono pari a {0}"
        }, {
            "TxnLog_nsdblogbytessincecheckpoint_alert",
            "I byte scritti sul log (a partire dall''ultimo checkpoint) sono pari a {0}"
        }, {
            "TxnLog_nsdblogbytessincecheckpoint_alert_clear",
            "CANCELLATO - I byte scritti sul log (a partire dall''ultimo checkpoint) sono pari a {0}"
        }, {
            "TxnLog_nsdblogmaxcommitperflush_alert",
            "Il numero massimo di commit per svuotamento log è pari a {0}"
        }, {
            "TxnLog_nsdblogmaxcommitperflush_alert_clear",
            "CANCELLATO - Il numero massimo di commit per svuotamento log è pari a {0}"
        }, {
            "TxnLog_nsdblogmincommitperflush_alert",
            "Il numero minimo di commit per svuotamento log è pari a {0}"
        }, {
            "TxnLog_nsdblogmincommitperflush_alert_clear",
            "CANCELLATO - Il numero minimo di commit per svuotamento log è pari a {0}"
        }, {
            "BackendCache_deltaentrycacheHitspersec_alert",
            "Suffisso-backend {0} - Gli accessi alla cache delle voci riusciti al secondo sono pari a {1}"
        }, {
            "BackendCache_deltaentrycacheHitspersec_alert_clear",
            "CANCELLATO - Suffisso-backend {0} - Gli accessi alla cache delle voci riusciti al secondo sono pari a {1}"
        }, {
            "BackendCache_deltaentrycacheTriespersec_alert",
            "Suffisso-backend {0} - I tentativi alla cache delle voci al secondo sono pari a {1}"
        }, {
            "BackendCache_deltaentrycacheTriespersec_alert_clear",
            "CANCELLATO - Suffisso-backend {0} - I tentativi alla cache delle voci al secondo sono pari a {1}"
        }, {
            "BackendCache_entrycachehitratio_alert",
            "Suffisso-backend {0} - La percentuale degli accessi alla cache delle voci riusciti è pari a {1}"
        }, {
            "BackendCache_entrycachehitratio_alert_clear",
            "CANCELLATO - Suffisso-backend {0} - La percentuale degli accessi alla cache delle voci riusciti è pari a {1}"
        }, {
            "BackendCache_currententrycachesize_alert",
            "Suffisso-backend {0} - La dimensione cache delle voci è pari a {1}"
        }, {
            "BackendCache_currententrycachesize_alert_clear",
            "CANCELLATO - Suffisso-backend {0} - La dimensione cache delle voci è pari a {1}"
        }, {
            "BackendCache_currententrycachecount_alert",
            "Suffisso-backend {0} - Il conteggio cache delle voci è pari a {1}"
        }, {
            "BackendCache_currententrycachecount_alert_clear",
            "CANCELLATO - Suffisso-backend {0} - Il conteggio cache delle voci è pari a {1}"
        }, {
            "BackendCache_averagecacheentrysize_alert",
            "Suffisso-backend {0} - La dimensione media cache delle voci è pari a {1}"
        }, {
            "BackendCache_averagecacheentrysize_alert_clear",
            "CANCELLATO - Suffisso-backend {0} - La dimensione media cache delle voci è pari a {1}"
        }, {
            "BackendFiles_deltadbfilecachehitpersec_alert",
            "File backend {0} - Gli accessi alla cache riusciti al secondo sono pari a {1}"
        }, {
            "BackendFiles_deltadbfilecachehitpersec_alert_clear",
            "CANCELLATO - File backend {0} - Gli accessi alla cache riusciti al secondo sono pari a {1}"
        }, {
            "BackendFiles_deltadbfilecachemispersec_alert",
            "File backend {0} - Gli accessi alla cache non riusciti al secondo sono pari a {1}"
        }, {
            "BackendFiles_deltadbfilecachemispersec_alert_clear",
            "CANCELLATO - File backend {0} - Gli accessi alla cache non riusciti al secondo sono pari a {1}"
        }, {
            "BackendFiles_dbfilecachehitratio_alert",
            "File backend {0} - La percentuale degli accessi alla cache riusciti è pari a {1}"
        }, {
            "BackendFiles_dbfilecachehitratio_alert_clear",
            "CANCELLATO - File backend {0} - La percentuale degli accessi alla cache riusciti è pari a {1}"
        }, {
            "BackendFiles_deltadbfilepageinpersec_alert",
            "File backend {0} - Le pagine nella cache al secondo sono pari a {1}"
        }, {
            "BackendFiles_deltadbfilepageinpersec_alert_clear",
            "CANCELLATO - File backend {0} - Le pagine nella cache al secondo sono pari a {1}"
        }, {
            "BackendFiles_deltadbfilepageoutpersec_alert",
            "File backend {0} - Le pagine eliminate dal disco al secondo sono pari a {1}"
        }, {
            "BackendFiles_deltadbfilepageoutpersec_alert_clear",
            "CANCELLATO - File backend {0} - Le pagine eliminate dal disco al secondo sono pari a {1}"
        }, {
            "resource_cpu_component_alert",
            "L''utilizzo della CPU (%) è pari a {0}"
        }, {
            "resource_cpu_component_alert_clear",
            "CANCELLATO - L''utilizzo della CPU (%) è pari a {0}"
        }, {
            "resource_memoryPct_component_alert",
            "L''utilizzo della memoria (%) è pari a {0}"
        }, {
            "resource_memoryPct_component_alert_clear",
            "CANCELLATO - L''utilizzo della memoria (%) è pari a {0}"
        }, {
            "ReadOps_AnonymousBinds",
            "Autenticazioni anonime (dall'avvio)"
        }, {
            "ReadOps_AnonymousbBindsPerSec",
            "Autenticazioni anonime (al secondo)"
        }, {
            "ReadOps_UnauthBinds",
            "Autenticazioni non autorizzate (dall'avvio)"
        }, {
            "ReadOps_UnauthBindsPerSec",
            "Autenticazioni non autorizzate (al secondo)"
        }, {
            "ReadOps_SimpleAuthBinds",
            "Autenticazioni autorizzate semplici (dall'avvio)"
        }, {
            "ReadOps_SimpleAuthBindsPerSec",
            "Autenticazioni autorizzate semplici (al secondo)"
        }, {
            "ReadOps_StrongAuthBinds",
            "Autenticazioni autorizzate restrittive (dall'avvio)"
        }, {
            "ReadOps_StrongAuthBindsPerSec",
            "Autenticazioni autorizzate restrittive (al secondo)"
        }, {
            "ReadOps_Binds",
            "Autenticazioni LDAP completate (dall'avvio)"
        }, {
            "ReadOps_BindsPerSec",
            "Autenticazioni LDAP completate (al secondo)"
        }, {
            "SearchOps",
            "Operazioni di ricerca (dall'avvio)"
        }, {
            "SearchOpsPerSec",
            "Operazioni di ricerca (al secondo)"
        }, {
            "SearchOps_OneLevelSearchOps",
            "Operazioni di ricerca in un livello (dall'avvio)"
        }, {
            "SearchOps_OneLevelSearchOpsPerSec",
            "Operazioni di ricerca in un livello (al secondo)"
        }, {
            "SearchOps_WholeSubtreeSearchOps",
            "Operazioni di ricerca nell'intera struttura secondaria (dall'avvio)"
        }, {
            "SearchOps_WholeSubtreeSearchOpsPerSec",
            "Operazioni di ricerca nell'intera struttura secondaria (al secondo)"
        }, {
            "SearchOps_BytesSent",
            "Byte inviati dal server (dall'avvio)"
        }, {
            "SearchOps_BytesSentPerSec",
            "Byte inviati dal server (al secondo)"
        }, {
            "SearchOps_TotalSearchOps",
            "Totale operazioni di ricerca (dall'avvio)"
        }, {
            "SearchOps_TotalSearchOpsPerSec",
            "Totale operazioni di ricerca (al secondo)"
        }, {
            "CompareOps",
            "Operazioni di confronto (dall'avvio)"
        }, {
            "CompareOpsPerSec",
            "Operazioni di confronto (al secondo)"
        }, {
            "WriteOps_AddEntryOps",
            "Operazioni di aggiunta (dall'avvio)"
        }, {
            "WriteOps_addEntryOpsPerSec",
            "Operazioni di aggiunta (al secondo)"
        }, {
            "WriteOps_RemoveEntryOps",
            "Operazioni di eliminazione (dall'avvio)"
        }, {
            "WriteOps_RemoveEntryOpsPerSec",
            "Operazioni di eliminazione (al secondo)"
        }, {
            "WriteOps_ModifyEntryOps",
            "Operazioni di modifica (dall'avvio)"
        }, {
            "WriteOps_ModifyEntryOpsPerSec",
            "Operazioni di modifica (al secondo)"
        }, {
            "WriteOps_ModifyRdnOps",
            "Operazioni di modifica RDN (dall'avvio)"
        }, {
            "WriteOps_ModifyRdnOpsPerSec",
            "Operazioni di modifica RDN (al secondo)"
        }, {
            "Backlogsum", "Somma backlog"
        }, {
            "Protocol", "Protocollo"
        }, {
            "ProtocolSpecificReadOperations",
            "Metriche operazioni di lettura specifiche del protocollo"
        }, {
            "ProtocolSpecificWriteOperations",
            "Metriche operazioni di scrittura specifiche del protocollo"
        }, {
            "ProtocolSpecificCompareOperations",
            "Metriche operazioni di confronto specifiche del protocollo"
        }, {
            "ProtocolSpecificSearchOperations",
            "Metriche operazioni di ricerca specifiche del protocollo"
        }
    };
    
    // overriding methods for ListResourceBundle
    @Override
    public Object[][] getContents() {
        // Returns the same static array on every call rather than a copy, so any change a caller
        // makes to it is seen by every later caller of this method.
        return contents;
    }
}
