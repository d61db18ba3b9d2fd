/*
 * Supplies the Italian display text for the same kind of labels, prompts, buttons and
 * getting-started pages as the French bundle, each looked up by a fixed key. ListResourceBundle
 * does all the work: ResourceBundle.getBundle picks this class for an Italian locale through its
 * _it suffix. The first lookup then makes the base class call getContents and index the pairs. The
 * class adds no behaviour of its own beyond the constant table.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * Only getContents is supplied here; lookup, key enumeration and fallback to a parent bundle come
 * from ResourceBundle. A key not found in this table is passed on to the parent bundle, and
 * getObject throws MissingResourceException if no bundle in the chain has it. getBundle creates
 * the class by reflection, so it must keep the base name plus _it and the implicit public
 * no-argument constructor.
 */
public class PICMsg_it extends ListResourceBundle
{

    static final Object contents[][] = {

            {"DAS_SVR_DEPLOY", "Distribuisci server Oracle Delegated Administration Services"},
            {"DAS_SVR_DEPLOY_MSG", "Il server Oracle Delegated Administration Services verr\u00e0 distribuito nel seguente contenitore OC4J:"},
            {"DIP_SVR_DEPLOY", "Distribuisci server Oracle Directory Integration Platform"},
            {"DIP_SVR_DEPLOY_MSG", "Il server Oracle Directory Integration Platform verr\u00e0 distribuito nel seguente contenitore OC4J:"},
            {"DIP_SVR_PARM", "Parametri di Oracle Directory Integration Platform"},
            {"DIP_USERNAME", "Nome utente identit\u00e0 di registrazione"},
            {"DIP_PWD", "Password identit\u00e0 di registrazione"},
            {"DIP_PWD_CONF", "Conferma password identit\u00e0 di registrazione"},
            {"OID_SVR_CREATION", "Crea Oracle Internet Directory"},
            {"OID_SVR_CREATION_MSG", "Oracle Internet Directory verr\u00e0 creato nella seguente istanza di Application Server:"},
            {"OIDDB_CONN_MSG", "\u00c8 possibile selezionare un database server con schema Oracle Internet Directory caricato e registrato con il dominio di gestione corrente nella tabella riportata di seguito oppure fare clic sul pulsante \'Aggiungi\' per fornire un database server con schema Oracle Internet Directory caricato ma non registrato con il dominio di gestione corrente."},
            {"OID_SVR_PARM", "Parametri del server Oracle Internet Directory"},
            {"NAMESPACE", "Spazio di nomi"},
            {"OID_PWD", "Password amministratore"},
            {"OID_PWD_CONF", "Conferma password amministratore"},
            {"OID_INST", "Istanza Oracle Internet Directory"},
            {"OVD_SVR_CREATION", "Crea Oracle Virtual Directory"},
            {"OVD_SVR_CREATION_MSG", "Oracle Virtual Server verr\u00e0 creato nella seguente istanza di Application Server:"},
            {"ADM_PARM", "Informazioni sull\'amministratore"},
            {"ADM_PARM_MSG", "Questo account amministratore verr\u00e0 utilizzato per tutte le operazioni di directory privilegiate."},
            {"ADM_NAME", "Dominio"},
            {"ADM_PWD", "Password"},
            {"ADM_PWD_CONF", "Conferma password"},
            {"LSN_PORT", "Porta"},
            {"CLIENT_LSN", "Informazioni di connessione per i listener client"},
            {"CLIENT_LSN_MSG", "Selezionare i listener da configurare."},
            {"LDAPV3", "LDAPv3"},
            {"DSMLV2", "DSMLv2"},
            {"HTTP_WEB", "Gateway Web HTTP"},
            {"SSO_SVR_DEPLOY", "Distribuisci server Oracle Single Sign-On"},
            {"SSO_SVR_DEPLOY_MSG", "Il server Oracle Single Sign-On verr\u00e0 distribuito nel seguente contenitore OC4J:"},
            {"SSODB_CONN_MSG", "\u00c8 possibile selezionare un database server con schema Oracle Single Sign-On caricato e registrato con il dominio di gestione corrente nella tabella riportata di seguito oppure fare clic sul pulsante \'Aggiungi\' per fornire un database server con schema Oracle Single Sign-On caricato ma non registrato con il dominio di gestione corrente."},
            {"BIND_USER", "Autenticazione utente"},
            {"BIND_PWD", "Autentica password utenti"},
            {"SERVICE_ADD", "Indirizzo servizio LDAP"},
            {"SERVICE_ADD_MSG", "Fornire le informazioni riportate di seguito per la creazione dell\'indirizzo del servizio LDAP."},
            {"SERVICE_ADD_CONN", "Informazioni di connessione indirizzo servizio LDAP"},
            {"SELECT_SA_INFO", "\u00c8 possibile selezionare l\'indirizzo del servizio LDAP registrato nel dominio di gestione corrente nella tabella riportata di seguito oppure specificarne uno non registrato facendo clic sul pulsante \'Aggiungi\'"},
            {"SELECT_SA_INFO_NO_CREATE", "Selezionare un indirizzo servizio LDAP nella tabella riportata di seguito."},
            {"OID_CONN", "Connessione a Oracle Internet Directory"},
            {"OID_CONN_MSG", "Selezionare una delle istanze Oracle Internet Directory che risiede nel dominio di gestione corrente:"},
            {"LDAP_CONN", "Connessione al server delle directory"},
            {"SELECT_LDAP_INFO", "\u00c8 possibile selezionare il server delle directory registrato nel dominio di gestione corrente nella tabella riportata di seguito oppure specificarne uno non registrato facendo clic sul pulsante \'Aggiungi\'"},
            {"DB_CONN", "Connessione al database"},
            {"DBA_PRIV", "Utente con privilegi DBA"},
            {"DBA_PWD", "Password utente"},
            {"OHS_CONN", "Connessione a Oracle HTTP Server"},
            {"SELECT_OHS_INFO_SSO", "Selezionare un\'istanza Oracle HTTP Server o un punto di accesso a Oracle HTTP Server che il server Oracle Single Sign-On utilizzer\u00e0 per comunicare con il contenitore OC4J indicato sopra."},
            {"SELECT_OHS_INFO_DAS", "Selezionare un\'istanza Oracle HTTP Server o un punto di accesso a Oracle HTTP Server che il server Oracle Delegated Administration Service utilizzer\u00e0 per comunicare con il contenitore OC4J indicato sopra."},
            {"LSN_NAME", "Nome listener"},
            {"OHS_INST", "Istanza OHS"},
            {"OHS_AP", "Punto di accesso OHS"},
            {"GT", "Introduzione"},
            {"GT_DAS_SVR", "Questa pagina consente di accedere con facilit\u00e0 ai task amministrativi comuni per la gestione di Oracle Delegated Administration Service. Per eseguire i task \u00e8 possibile fare clic sui collegamenti riportati di seguito."},
            {"USER_OBJ", "Configura classe oggetto utente"},
            {"GP_OBJ", "Configura classe oggetto gruppo"},
            {"GT_DIP_SVR", "Questa pagina consente di accedere con facilit\u00e0 ai task amministrativi comuni per la gestione del server Oracle Directory Integration Platform. Per eseguire i task \u00e8 possibile fare clic sui collegamenti riportati di seguito."},
            {"SETUP_SYNC_PROF", "Imposta profilo di sincronizzazione"},
            {"CONF_SVR", "Configura parametri di configurazione server"},
            {"GT_OID_SVR", "Questa pagina consente di accedere con facilit\u00e0 ai task amministrativi comuni per la gestione del server Oracle Internet Directory. Per eseguire i task \u00e8 possibile fare clic sui collegamenti riportati di seguito."},
            {"CHANGE_WORKER_PRO", "Modifica il numero di processi thread"},
            {"CHANGE_DB_PRO", "Modifica il numero di connessioni al database per processo"},
            {"SET_SSL", "Imposta configurazione SSL e certificato server"},
            {"ENABLE_ACC", "Abilita accesso anonimo"},
            {"CONF_REP", "Configura replica"},
            {"SETUP_LB", "Imposta load balancer"},
            {"ENABLE_AUD", "Abilita audit"},
            {"GT_OVD_SVR", "Questa pagina consente di accedere con facilit\u00e0 ai task amministrativi comuni per la gestione del server Oracle Virtual Directory. Per eseguire i task \u00e8 possibile fare clic sui collegamenti riportati di seguito."},
            {"SET_ACC_QUOTAS", "Imposta quote di accesso"},
            {"MNG_LSNS", "Gestisci listener"},



            {"GT_SSO_SVR", "Questa pagina consente di accedere con facilit\u00e0 ai task amministrativi comuni per la gestione del server Oracle Single Sign-On. Per eseguire i task \u00e8 possibile fare clic sui collegamenti riportati di seguito."},
            {"SSL_CONF", "Imposta configurazioni SSL"},
            {"ENABLE_LOG", "Abilita e configura log"},
            {"CONF_SSO_SESSION", "Configura impostazioni Single Sign-On"},
            {"CONF_AUTH_LEVEL", "Configura livelli di autenticazione"},
            {"PARTNER_APP", "Configura applicazioni partner"},
            {"GT_ODSM", "Questa pagina consente di accedere con facilit\u00e0 ai task amministrativi comuni per la gestione di Oracle Directory Service Manager. Per eseguire i task \u00e8 possibile fare clic sui collegamenti riportati di seguito."},
            {"ODSM_HOME", "Login a Oracle Directory Service Manager"},
            {"HOST", "Host"},
            {"PORT", "Porta"},
            {"SECURE", "Sicuro"},
            {"S_PORT", "Porta sicura"},
            {"AUTO_SEL", "Selezione automatica"},
            {"AS_INST", "Istanza di Application Server"},
            {"OC4J", "OC4J"},
            {"INST_NAME", "Nome istanza"},
            {"TYPE", "Tipo"},
            {"ROOT_DN", "DN root"},
            {"ROOT_PWD", "Password root"},
            {"LDAP_REALM", "Realm"},
            {"SERVICE_NAME", "Nome servizio"},
            {"LOGIN_NAME", "Nome utente login"},
            {"LOGIN_PWD", "Password login"},
            {"DB_NAME", "Nome database server"},
            {"CANCEL", "Annulla"},
            {"BACK", "Precedente"},
            {"FINISH", "Fine"},
            {"OK", "OK"},

            {"CREATION", "Creazione"},
            {"DEPLOYMENT", "Distribuzione"},

            {"OID", "Oracle Internet Directory"},
            {"AD", "Microsoft Active Directory"},
            {"TIVOLI", "Tivoli Directory IBM"},
            {"OTHER_LDAP", "Altri server delle directory"}


    };

    /**
     * ListResourceBundle calls this when a bundle instance first needs a value, and it builds its
     * lookup from the returned pairs. Later getString calls are answered from that lookup, not by
     * walking the rows.
     */
    public Object[][] getContents()
    {
        // Returns the shared static table itself, so every instance of this bundle reads the same
        // rows.
        return contents;
    }
}
