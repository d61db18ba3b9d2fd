/*
 * Supplies Italian text for the identity and access system's labels, confirmation prompts, job
 * descriptions and error messages, keyed by the same constant strings that other locale bundles of
 * this family use. ResourceBundle.getBundle picks this class when the requested locale is Italian.
 * ListResourceBundle reads the key/value pairs from getContents on the first lookup and serves
 * later getString calls from them. Keys absent here fall through to the parent bundle in the
 * lookup chain.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * Holds no state beyond the static table, and relies on the implicit public no-argument
 * constructor that ResourceBundle.getBundle uses to instantiate the class by name.
 */
public class generic_idm_systemMsg_it
  extends ListResourceBundle
{
  static final Object[][] contents = {
		  { "IAM_SYS", "Identity and Access System" },
			{ "SUMMARY_METRIC", "Metriche di riepilogo" }, 
			{ "SUMMARY_METRIC_VALUE", "Valore metrica di riepilogo" },
			{ "SUMMARY_METRIC_NAME", "Nome metrica di riepilogo" },
			{ "RESTART_IDM_TARGETS", "Riavvia destinazioni IDM" }, 
			{ "RESTART_IDM_TARGETS_JOB_DESC", "Job per l'avvio e l'arresto delle destinazioni IDM" }, 
			{ "STARTUP", "Avvia" }, 
			{ "SHUTDOWN", "Chiudi" }, 
			{ "AVAILABILITY", "Disponibilit\u00e0" }, 
			{ "SHUTDOWN_QUES_ID", "Si \u00e8 certi di voler chiudere le destinazioni {0}?" }, 
			{ "STARTUP_QUES_ID", "Si \u00e8 certi di voler avviare le destinazioni {0}?" }, 
			{ "RESTART_QUES_ID", "Si \u00e8 certi di voler riavviare le destinazioni {0}?" }, 
			{ "SHUTDOWN_POST_QUES_ID", "Questa operazione comporta l''arresto delle seguenti destinazioni: {0}" }, 
			{ "STARTUP_POST_QUES_ID", "Questa operazione comporta l''avvio delle seguenti destinazioni: {0}" }, 
			{ "CONFIRM_MENU_YES_BUTTON", "OK" }, 
			{ "CONFIRM_MENU_NO_BUTTON", "Annulla" }, 
			{ "CRED_INIT_ERROR", "Errore durante l\'inizializzazione delle credenziali." }, 
			{ "TARGET_PREF_CRED_NOTSET", "Credenziali preferenziali non impostate per la destinazione {0}. Impostare le credenziali preferenziali per la destinazione oppure sostituirle." }, 
			{ "DB_CONNECTION_ERROR", "Errore durante il tentativo di ottenere la connessione al repository." }, 
			{ "WEBLOGIC_DOMAIN_PROPS_MISSING", "Impossibile eseguire l''operazione. Mancano alcune propriet\u00e0 di dominio Oracle WebLogic obbligatorie come MachineName o porta per {0}. \u00c8 richiesto KeystoreFile se la porta \u00e8 abilitata al protocollo SSL. Assicurarsi che siano impostate tutte le propriet\u00e0 di destinazione." }, 
			{ "JOB_PROP_MISSING", "Impossibile eseguire l''operazione. Propriet\u00e0 {0} mancante per la destinazione {1}." }, 
		  { "INVALID_START_OPERINFO", "Impossibile avviare la destinazione {0} poich\u00e9 gi\u00e0 in esecuzione." }, 
			{ "INVALID_STOP_OPERINFO", "Impossibile arrestare la destinazione {0} poich\u00e9 \u00e8 gi\u00e0 inattiva." }, 
			{ "INVALID_RESTART_OPERINFO", "Impossibile riavviare la destinazione {0} poich\u00e9 \u00e8 gi\u00e0 inattiva." }, 
			{ "NO_TARGETS", "Il sistema non contiene destinazioni" }, 
			{ "EMGC_ADMINSERVER_SHUTDOWN", "Impossibile avviare/arrestare il server di amministrazione WebLogic da EM. Gli MBean richiesti per l\'avvio/arresto sono disponibili solo nel server di amministrazione." }, 
			{ "ADMINSERVER_DOWN", "Il server di amministrazione WebLogic {0} che gestisce la destinazione {1} \u00e8 inattivo. Impossibile eseguire operazioni di avvio/arresto sulla destinazione. " }, 
			{ "EM_SYSTEM_SHUTDOWN", "La destinazione {0} fa parte del sistema EM. Le operazioni di controllo dei processi non sono supportate nel membri del sistema EM." }, 
			{ "IAM_REPO_OPERATION_FAIL_STATUS", " Operazione {0} sulla destinazione {1} non riuscita. Vedere i risultati dell''esecuzione del job per i dettagli. " }, 
			{ "JOB_EXEC_STATUS_ERROR", " Errore durante il recupero dello stato di esecuzione del job per il job {0}. " }, 
			{ "EMSYSMEMBER_ERROR", " Errore durante il recupero di EMSystemMember per la destinazione {0}. " }, 
			{ "FORCEAGENTCOLLECTION_ERROR", " Errore in forceAgentCollection " }, 
			{ "JOB_MESSAGE", "Nomi dei job sottomessi: {0} " }, 
			{ "PROCESSING_IMAGE_DESC", "Elaborazione dell\'operazione." }, 
			{ "PROCESSING_MAIN_MSG", "Operazione {0} in corso per i seguenti componenti {1}." }, 
			{ "CDB_START_DOMAIN_ISSUED", "L\'avvio \u00e8 stato emesso a tutti i server inclusi nel dominio di componenti..." }, 
			{ "CDB_STOP_DOMAIN_ISSUED", "La chiusura \u00e8 stata emessa a tutti i server inclusi nel dominio di componenti..." }, 
			{ "SHUTDOWN_PARTIALLY_SUCCESS", "Operazione di chiusura nella destinazione {0} parzialmente completata." }, 
			{ "PARTIALLY_SUCCESS_DETAIL_MESSAGE", "Operazione {0} riuscita sulle destinazioni: {1} e non riuscita sulle destinazioni: {2}" }, 
			{ "IAMSYS_OPERATION_SUC_STATUS", "Operazione {0} sulla destinazione {1} riuscita." },
			{ "IAMSYS_OPERATION_FAIL_STATUS", " Operazione {0} nella destinazione {1} non riuscita. Vedere i log dell''applicazione per i dettagli. " },
			{ "FAILED_TO_PERFORM_OPERATION", "Esecuzione dell''operazione {0} nella destinazione {1} non riuscita." },
			{ "LOGS_FOR_TARGET", "Messaggi per la destinazione {0}  " },
		{ "PROCESSING_SEC_MSG", "Il completamento di questa operazione pu\u00f2 richiedere alcuni minuti." }, 
			{ "PROCESSING_STATUS_MSG", "Esecuzione dell\'operazione remota sul server" }, 
			{ "JOB_RESULT", "Risultati" }, 
			{ "JOB_SUMMARY", "Riepilogo" }, 
			{ "JOB_COMPLETED_MSG", "Stato: completato." }, 
			{ "INSTRUCTION_JOBS_PAGE_LINK", "\u00c8 possibile visualizzare i risultati dell\'esecuzione del job sottomesso facendo clic sul seguente collegamento." }, 
			{ "JOB_LOG_ERROR_HEADER", "Log degli errori" }, 
			{ "PROCESSING_TIP", "L\'operazione \u00e8 in corso. Attendere. L\'operazione non pu\u00f2 essere annullata e continuer\u00e0 anche se si chiude la finestra del browser." }, 
		  { "PROCESSING_HEADER", "Elaborazione: {0}" }, 
			{ "STARTUP_PARTIALLY_SUCCESS", "Operazione di avvio nella destinazione {0} parzialmente completata." }, 
			{ "GET_ASSOCTARGETS_ERROR", "Recupero delle associazioni con nome {0} per la destinazione {1} non riuscito. " } };

  /**
   * Called by ListResourceBundle when it first builds its lookup map, so changes to the table made
   * after the first lookup are not seen by getString.
   */
  public Object[][] getContents() {
    // Hands back the shared static array itself rather than a copy, so a caller that writes into
    // it alters the table for every user of this class.
    return contents;
  }
}
