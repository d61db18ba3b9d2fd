package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * Italian resources for the Oracle Virtual Directory management pages. ResourceBundle.getBundle
 * picks this class by its _it suffix when the requested locale is Italian, so the class name and
 * package must stay in step with the base bundle's name. The class needs a public no-argument
 * constructor for getBundle to instantiate it; the implicit one serves.
 */
public class OVDMsg_it extends ListResourceBundle
{

	static final Object[][] contents = new Object[][]
			{
			{ "OVD_MENU", "Oracle Virtual Directory" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OVD_GROUP_MENU", "Gruppo di Oracle Virtual Directory" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADMINISTRATION_SUBMENU", "Amministrazione" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADMINISTRATION_SERVERPARAMS", "Proprietà server" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADMINISTRATION_LISTENERS", "Listener" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_CURRENT_LOAD", "Carico corrente" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_OPEN_CONN", "Connessioni aperte" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_CONN_USERS", "Utenti distinti connessi" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_CONN_IPS", "Indirizzi IP distinti connessi" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_AVG_RSP", "Tempo medio di risposta" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_AVG_RSP_LOAD", "Tempo medio di risposta e operazioni" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_LOAD", "Nuove operazioni" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_LISTENERS", "Listener" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_LISTENERS_EMPTY", "Nessun listener trovato." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_LISTENERS_NAME", "Nome" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_LISTENERS_ENABLED", "Abilitati" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_LISTENERS_TYPE", "Tipo" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_LISTENERS_PORT", "Porta di ascolto" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_LISTENERS_PORT_CONFIG", "Intervallo di porte configurato" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_LISTENERS_TEXT", //$NON-NLS-1$
					"Oracle Virtual Directory fornisce servizi ai client mediante connessioni conosciute come listener. "
							+ "I listener esistenti sono elencati in questa sezione. Per modificare le impostazioni del listener, "
							+ "selezionare Amministrazione, quindi Listener dal menu Oracle Virtual Directory per andare alla "
							+ "pagina di amministrazione del listener." }, //$NON-NLS-1$
			{ "HOME_ADAPTERS_HDR", "Adattatori configurati" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_ADAPTERS", "Adattatori" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_ADAPTERS_TBL_REPOS_MSG", "Adattatori (dati per le ultime 24 ore)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_ADAPTERS_TBL_NOREPOS_MSG", "Adattatori (dati per le ultime 2 ore)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_ADAPTERS_TBL_EMPTY_MSG", "Nessun adattatore trovato." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_ADAPTERS_NAME", "Nome" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_ADAPTERS_ENABLED", "Abilitati" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_ADAPTERS_TYPE", "Tipo" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_ADAPTERS_SEARCH", "Cerca" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_ADAPTERS_ADD", "Aggiungi" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_ADAPTERS_DELETE", "Elimina" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_ADAPTERS_MODIFY", "Modifica" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_ADAPTERS_MINRESP", "Tempo di risposta minimo" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_ADAPTERS_MAXRESP", "Tempo di risposta massimo" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_ADAPTERS_TOTAL", "Totale" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_ADAPTERS_TEXT", //$NON-NLS-1$
					"Oracle Virtual Directory utilizza adattatori per eseguire le connessioni ai repository di dati di base. "
							+ "Gli adattatori esistenti sono elencati in questa sezione." }, //$NON-NLS-1$
			{ "SERVERCONFIG_HEADER", "Proprietà server" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SERVERCONFIG_ACTIVITYLIMITS", "Limiti attività" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SERVERCONFIG_QUOTAENFORCEMENT", "Abilita applicazione quota" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SERVERCONFIG_MAXCLIENTCONN", "Numero massimo di connessioni client" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SERVERCONFIG_MAXOPPERCONN", "Numero massimo di operazioni per connessione" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SERVERCONFIG_MAXCONNPERSUB", "Numero massimo di connessioni per oggetto autenticato" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SERVERCONFIG_MAXCONNPERIP", "Numero massimo di connessioni per indirizzo IP" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SERVERCONFIG_INACTIVETIMEOUT", //$NON-NLS-1$
					"Periodo massimo (in minuti) durante il quale una connessione può rimanere inattiva" }, //$NON-NLS-1$
			{ "SERVERCONFIG_EXEMPTIP", "Indirizzi IP esentati" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SERVERCONFIG_EXEMPTSUBJECTS", "Oggetti esentati" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SERVERCONFIG_EXEMPTSUBJECTSADD", "Aggiungi" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SERVERCONFIG_EXEMPTSUBJECTSDEL", "Elimina" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SERVERCONFIG_EXEMPTADDSUBJECTSMSG", "Immettere il nome dell'oggetto" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SERVERCONFIG_EXEMPTADDSUBJECTS", "Nome oggetto:" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SERVERCONFIG_SEARCHLIMITS", "Limiti ricerca" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SERVERCONFIG_SEARCHLIMITS_ANOYMOUS", "Ricerca anonima" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SERVERCONFIG_SEARCHLIMITS_AUTHUSER", "Ricerca utente autenticato" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SERVERCONFIG_SECURITY", "Sicurezza" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SERVERCONFIG_SECURITY_ROOTUSER", "DN utente root" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SERVERCONFIG_SECURITY_ROOTPASSWD", "Password root" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SERVERCONFIG_SECURITY_ADMINGRPURL", "URL gruppo di amministrazione" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SERVERCONFIG_SETTINGS", "Impostazioni" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SERVERCONFIG_SETTINGS_ENABLEACLCHECK", "Abilita verifica controllo dell'accesso" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SERVERCONFIG_SETTINGS_ENABLESCHEMACHECK", "Abilita controllo schema" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SERVERCONFIG_SETTINGS_PERSISTENTSEARCH", "Abilita ricerca persistente" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SERVERCONFIG_REVERT", "Ripristina" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SERVERCONFIG_APPLY", "Applica" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADD", "Aggiungi" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "EDIT", "Modifica" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "DISABLE", "Disabilita" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ENABLE", "Abilita" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "DISABLED", "Disabilitato" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ENABLED", "Abilitato" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "LISTENERS_DELETE_MSG", //$NON-NLS-1$
					"Si è certi di voler eliminare un listener?" }, //$NON-NLS-1$
			{ "LISTENERS_DISABLE", //$NON-NLS-1$
					"Si è certi di voler disabilitare un listener?" }, //$NON-NLS-1$
			{ "LISTENERS_THREADS", "Thread" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "LISTENERS_TEXT", //$NON-NLS-1$
					"Oracle Virtual Directory fornisce servizi ai client mediante connessioni definite listener. Sono "
							+ "disponibili due tipi di listener: LDAP e HTTP. Entrambi possono essere protetti mediante SSL. "
							+ "Questa pagina consente di configurare i listener. " }, //$NON-NLS-1$
			{ "ADDLISTENERS_TYPE", "Tipo di listener" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_LDAP", "LDAP " }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_HTTP", "HTTP " }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_ADMIN", "ADMIN " }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_BASIC", "Base" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_NAME", "Nome listener" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_PORT", "Porta listener" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_HOST", "Host del listener" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_LDAPOPS", "Opzioni LDAP" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_LDAPANONBIND", "Autenticazione anonima" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_LDAPANONBIND_AL", "Consenti" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_LDAPANONBIND_DN", "Nega" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_LDAPANONBIND_DNDN", "Nega DNOnly" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_LDAP_WQC", "Capacità coda di lavoro" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_LDAP_ASTLS", "Consenti StartTLS" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_LDAP_SOCKOPS", "Opzioni socket" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_LDAP_BACKLOG", "Backlog" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_LDAP_READTIMEOUT", "Timeout lettura" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_LDAP_REUSE_ADDR", "Riutilizza indirizzo" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_LDAP_TCP_ALIVE", "Controllo attività TCP" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_LDAP_TCP_NODELAY", "TCP senza ritardo" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_THEARDS", "Thread" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_SECURE", "Sicuro" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_ENABLED", "Listener abilitato" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_DSML", "Servizio V2 DSML" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_DSML_MSG", "Abilita servizio V2 DSML" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_REALMNAME", "Nome realm" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_WEBGATEWAY", "Sezione servizio gateway Web" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_ENABLEWEBGATEWAY", "Abilita servizio gateway Web" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_SEARCHCONFIG", "Configurazione ricerca" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_ALLOWANON", "Consenti accesso anonimo" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_SEARCHROOT", "Root di ricerca" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_SEARCHATTR", "Attributi di ricerca" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_USROBJCLASSES", "Classi oggetto utente" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_RSLTCACHELIFE", "Durata cache risultati (secondi)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_CONTENTCONFIG", "Configurazione contenuto" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_HTDOCSROOT", "Percorso HTDoc" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_CERTATTR", "Attributi certificati" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_PHOTOATTR", "Attributi foto/immagini" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_PHOTOHEIGHTATTR", "Altezza visualizzazione immagine" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_PHOTOWIDTHATTR", "Larghezza visualizzazione immagine" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_CANCEL", "Annulla" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SSL_ON", "Stato configurazione SSL" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CHANGE_SSL_SETTINGS", "Modifica impostazioni SSL" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADDLISTENERS_SUBMIT", "OK" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OVD_ODSM_ADAPTER", "Adattatore" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OVD_ODSM_ACLMGMT", "Sicurezza" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OVD_ODSM_QUICKCONFIG", "Procedure guidate di configurazione rapida" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OVD_MENU_WALLET", "Gestione wallet" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OVD_MENU_SECURITY", "Sicurezza" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "NO_TEXT_LABEL", "" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OVD_ODSM_ERROR", //$NON-NLS-1$
					"Si è verificato un errore durante la connessione a Directory Services Manager. Assicurarsi che il "
							+ "WebLogic Server che gestisce l'hosting dell'applicazione Directory Services Manager sia attivo "
							+ "e in esecuzione e che lo sia anche il server delle directory di destinazione." }, //$NON-NLS-1$
			{ "OVD_LSNRDELETED_MSG", //$NON-NLS-1$
					"Listener eliminato. Arrestare e avviare Virtual Directory per rendere effettiva l'eliminazione del "
							+ "listener." }, //$NON-NLS-1$
			{ "OVD_LSNRDELETED_MSG_FAIL", //$NON-NLS-1$
					"Eliminazione del listener non riuscita. Controllare i log di Virtual Directory. Possibile errore:"
							+ "\"{0}\"" }, //$NON-NLS-1$
			{ "OVD_LSNRCREATED_MSG", //$NON-NLS-1$
					"Listener creato. Arrestare e avviare Virtual Directory per rendere effettiva la creazione del listener." }, //$NON-NLS-1$
			{ "OVD_LSNRCREATED_MSG_FAIL", //$NON-NLS-1$
					"Creazione del listener non riuscita. Controllare i log di Virtual Directory. Possibile errore:"
							+ "\"{0}\"" }, //$NON-NLS-1$ 
			{ "OVD_LSNREDIT_MSG", //$NON-NLS-1$
					"Configurazione del listener salvata. Alcuni parametri di configurazione richiedono il "
							+ "riavvio di Virtual Directory. " }, //$NON-NLS-1$
			{ "OVD_ADMINPORT_MSG", //$NON-NLS-1$
					"Configurazione del listener di amministrazione salvata. Il numero di porta ADMIN è stato modificato. "
							+ "Prima di apportare modifiche aggiuntive, è necessario arrestare ed avviare il server Virtual Directory." }, //$NON-NLS-1$
			{ "OVD_LSNREDIT_MSG_NORESTART", //$NON-NLS-1$
					"Configurazione del listener salvata." }, //$NON-NLS-1$ 
			{ "OVD_LSNREDIT_MSG_FAIL", //$NON-NLS-1$
					"Salvataggio della configurazione del listener non riuscita. Controllare i log di Virtual Directory. "
							+ "Possibile errore:\"{0}\" " }, //$NON-NLS-1$ 
			{ "OVD_UPDATECONF", //$NON-NLS-1$
					"Modifiche alla configurazione salvate." }, //$NON-NLS-1$ 
			{ "OVD_UPDATECONF_RESTART", //$NON-NLS-1$
					"Modifiche alla configurazione salvate. Alcuni parametri di configurazione richiedono il "
							+ "riavvio di Virtual Directory." }, //$NON-NLS-1$
			{ "OVD_UPDATECONF_FAILED", //$NON-NLS-1$
					"Salvataggio delle modifiche alla configurazione non riuscito. Controllare i log di Virtual "
							+ "Directory. Possibile errore:\"{0}\"" }, //$NON-NLS-1$ 
			{ "OVD_SVRCONFIGINIT_FAILED", //$NON-NLS-1$
					"Caricamento della configurazione del server non riuscito. Controllare i log del server Virtual "
							+ "Directory. Errore possibile: \"{0}\"" }, //$NON-NLS-1$ 
			{ "ADD_LISTENER", "Aggiungi listener" }, //$NON-NLS-1$ //$NON-NLS-2$ 
			{ "EDIT_LISTENER", "Modifica listener - {0}" }, //$NON-NLS-1$ //$NON-NLS-2$ 
			{ "SUPER_USR_PASSWDNOTSAME", //$NON-NLS-1$
					"Il contenuto dei campi Conferma password e Nuova password non corrisponde. Immettere di nuove "
							+ "le password." }, //$NON-NLS-1$ 
			{ "SUPER_USR_PASSWDSAME", //$NON-NLS-1$
					"Il contenuto dei campi Vecchia password e Nuova password à identico. Immettere di nuove password diverse." }, //$NON-NLS-1$ 
			{ "IPVALIDATION", "Indirizzo IP non valido" }, //$NON-NLS-1$ //$NON-NLS-2$ 
			{ "IPVALIDATION_DET", //$NON-NLS-1$
					"{0} non è un indirizzo IP valido per Indirizzi IP esentati" }, //$NON-NLS-1$ 
			{ "EXMPVALIDATION_DET", //$NON-NLS-1$
					"{0} è un oggetto esentato duplicato" }, //$NON-NLS-1$ 
			{ "EXMPVALIDATION", "Oggetto esentato non valido" }, //$NON-NLS-1$ //$NON-NLS-2$ 
			{ "IPHELP", "Immettere ogni indirizzo in una nuova riga" }, //$NON-NLS-1$ //$NON-NLS-2$ 
			{ "EXPSUBHELP", //$NON-NLS-1$
					"Immettere ogni oggetto esentato in una nuova riga" }, //$NON-NLS-1$ 
			{ "DELETELSNR_CONF", "Si è certi di voler eliminare il listener {0}?" }, //$NON-NLS-1$ //$NON-NLS-2$ 
			{ "DELETELSNR_NOSEL", //$NON-NLS-1$
					"Nessun listener selezionato. Selezionarne uno." }, //$NON-NLS-1$ 
			{ "CREATE", "Crea" }, //$NON-NLS-1$ //$NON-NLS-2$ 
			{ "EDIT", "Modifica" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "DELETE", "Elimina" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OVD_DOWN", "Le impostazioni di configurazione non sono disponibili poiché {0} non è attivo." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OVD_TLSKEYSTORENAME", "Nome keystore adattatori" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OVD_TLSKEYSTOREPASSWORD", "Password keystore adattatori" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OVD_TLSTRUSTSTORENAME", "Nome truststore adattatori" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OVD_TLSTRUSTSTOREPASSWORD", "Password truststore adattatori" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OVD_SCHEMALOCATION", "Posizioni schema" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OVD_SCHEMALOCATIONHELP", "Immettere ogni posizione dello schema in una nuova riga" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SERVERCONFIGTLS_SETTINGS", "Configurazione TLS" } //$NON-NLS-1$ //$NON-NLS-2$

			};

	/**
	 * Called by ListResourceBundle the first time any key is looked up. The rows are copied into
	 * an internal map, and later lookups read that map rather than this method. Changes made to
	 * the array after that first load are not seen by this bundle instance.
	 */
	@Override
	public Object[][] getContents()
	{
		// The shared static array is handed out directly, not a copy. The field is final, but the
		// rows inside it are still writable. Any caller that changes an entry changes it for every
		// later load that reads this array.
		return contents;
	}
}
