/*
 * Supplies the German text for the identity and access system's messages: labels, confirmation
 * questions for starting, stopping and restarting targets, error texts and job progress texts. The
 * only data is one static table of key and text pairs, which getContents hands to
 * ListResourceBundle. ResourceBundle.getBundle loads this class when a German locale is asked for
 * under the base name oracle.sysman.emas.rsc.gen.iam.generic_idm_systemMsg. A lookup by key then
 * returns the German string, and a key not found here is looked up in the parent bundle that
 * getBundle links. Texts with {0}, {1} or {2} are patterns whose numbered slots a caller fills in.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * Declares no lookup logic of its own: ListResourceBundle turns the rows from getContents into its
 * key map. Each row must be a two-element pair with a String key and a non-null value, or building
 * that map fails.
 */
public class generic_idm_systemMsg_de extends ListResourceBundle
{
	
	/**
	 * Built once when the class is initialized and shared by every instance of this bundle. The
	 * Spanish and French tables in this package use the same keys in the same order, so one key
	 * gives the matching text in each language.
	 */
	static final Object[][] contents;

	/**
	 * Runs once at class initialization, so the table is already filled before ListResourceBundle
	 * can call getContents.
	 */
	static
	{
		// If a pattern is passed to java.text.MessageFormat, its slots take the arguments by
		// index. For example, PARTIALLY_SUCCESS_DETAIL_MESSAGE formatted with "Shutdown", "A" and
		// "B" gives "Shutdown Vorgang war bei Zielen: A erfolgreich und bei Zielen: B nicht
		// erfolgreich". Some values begin or end with spaces, and a lookup returns them with those
		// spaces unchanged.
		contents = (
				new Object[][] { 
					{"IAM_SYS"          , "Identity- und Access-System"  } ,      	
					{"SUMMARY_METRIC", "Zusammenfassende Metriken"},
					{"SUMMARY_METRIC_VALUE", "Wert der zusammenfassenden Metrik"},
					{"SUMMARY_METRIC_NAME", "Name der zusammenfassenden Metrik"},
					{"RESTART_IDM_TARGETS", "IDM-Ziele neu starten"},
					{"RESTART_IDM_TARGETS_JOB_DESC", "Job zum Stoppen und Starten von IDM-Zielen"},
					{"STARTUP", "Hochfahren"},
					{"SHUTDOWN", "Herunterfahren"},
					{"AVAILABILITY", "Verfügbarkeit"},
					{"SHUTDOWN_QUES_ID", "Möchten Sie die Ziele {0} wirklich herunterfahren?"},
					{"STARTUP_QUES_ID", "Möchten Sie die Ziele {0} wirklich hochfahren?"},
					{"RESTART_QUES_ID", "Möchten Sie die Ziele {0} wirklich neu starten?"},
					{"SHUTDOWN_POST_QUES_ID", "Dadurch werden die folgenden Ziele gestoppt: {0}"},
					{"STARTUP_POST_QUES_ID", "Dadurch werden die folgenden Ziele hochgefahren: {0}"},	
					{"CONFIRM_MENU_YES_BUTTON", "OK"},
					{"CONFIRM_MENU_NO_BUTTON", "Abbrechen"},
					{"CRED_INIT_ERROR", "Fehler beim Initialisieren der Zugangsdaten."},
					{"TARGET_PREF_CRED_NOTSET", "Keine bevorzugten Zugangsdaten für das Ziel {0} festgelegt. Legen Sie entweder bevorzugte Zugangsdaten für das Ziel fest, oder setzen Sie die bevorzugten Zugangsdaten außer Kraft."},
					{"DB_CONNECTION_ERROR", "Fehler beim Abrufen der Repository-Verbindung."},
					{"WEBLOGIC_DOMAIN_PROPS_MISSING", "Vorgang konnte nicht ausgeführt werden. Einige der erforderlichen Oracle WebLogic Domain-Eigenschaften wie MachineName oder Port fehlen für {0}. KeystoreFile ist erforderlich, wenn der Port SSL-fähig ist. Stellen Sie sicher, dass alle Zieleigenschaften gesetzt sind."},
					{"JOB_PROP_MISSING", "Vorgang konnte nicht ausgeführt werden. Zieleigenschaft {0} für Ziel {1} fehlt"},
					{"INVALID_START_OPERINFO", "Das Ziel {0} kann nicht gestartet werden, da bereits gestartet."},
					{"INVALID_STOP_OPERINFO", "Das Ziel {0} kann nicht gestoppt werden, da bereits heruntergefahren."},
					{"INVALID_RESTART_OPERINFO", "Das Ziel {0} kann nicht erneut gestartet werden, weil schon heruntergefahren."},
					{"NO_TARGETS", "System enthält keine Ziele"},
					{"EMGC_ADMINSERVER_SHUTDOWN", "Sie können den WebLogic-Administrationsserver nicht vom EM aus starten/stoppen. Die für das Starten/Stoppen erforderlichen MBeans sind nur im Administrationsserver verfügbar."},
					{"ADMINSERVER_DOWN", "Der WebLogic-Administrationsserver {0}, der das Ziel {1} verwaltet, ist heruntergefahren. Sie können auf dem Ziel keine Start-/Stoppvorgänge ausführen."},
					{"EM_SYSTEM_SHUTDOWN", "Ziel {0} ist Bestandteil des EM-Systems. Vorgänge der Prozesskontrolle werden bei EM-Systemmitgliedern nicht unterstützt."},
					{"IAM_REPO_OPERATION_FAIL_STATUS", " Vorgang {0} auf Ziel {1} war nicht erfolgreich. Einzelheiten dazu finden Sie in den Ergebnissen der Jobausführung. "},
					{"JOB_EXEC_STATUS_ERROR", " Fehler beim Abrufen des Ausführungsstatus für Job {0}. "},
					{"EMSYSMEMBER_ERROR", " Fehler beim Abrufen von EMSystemMember für Ziel {0}. "},
					{"FORCEAGENTCOLLECTION_ERROR", " Fehler bei forceAgentCollection "},
					{"JOB_MESSAGE", "Name der weitergeleiteten Jobs: {0} "},
					{"PROCESSING_IMAGE_DESC", "Vorgang wird verarbeitet."},
					{"PROCESSING_MAIN_MSG", "Der {0} Vorgang läuft für folgende Komponenten {1}"},
					{"CDB_START_DOMAIN_ISSUED", "Startbefehl wurde an alle Server in der Komponentendomain ausgegeben..."},
					{"CDB_STOP_DOMAIN_ISSUED", "Herunterfahren-Befehl wurde an alle Server in der Komponentendomain ausgegeben..."},
					{"SHUTDOWN_PARTIALLY_SUCCESS", "Herunterfahren in Ziel {0} teilweise erfolgreich."},
					{"PARTIALLY_SUCCESS_DETAIL_MESSAGE", "{0} Vorgang war bei Zielen: {1} erfolgreich und bei Zielen: {2} nicht erfolgreich"},
					{"IAMSYS_OPERATION_SUC_STATUS", "Vorgang {0} bei Ziel {1} erfolgreich. "},
					{"IAMSYS_OPERATION_FAIL_STATUS", " Vorgang {0} auf Ziel {1} war nicht erfolgreich. Einzelheiten dazu finden Sie in den Anwendungslogs. "},
					{"FAILED_TO_PERFORM_OPERATION", "Ausführen von Vorgang {0} auf Ziel {1} nicht erfolgreich."},
					{"LOGS_FOR_TARGET", "Meldungen für Ziel {0}  "},
					{"PROCESSING_SEC_MSG", "Der Abschluss dieses Vorgangs kann einige Minuten dauern."},
					{"PROCESSING_STATUS_MSG", "Remote-Vorgang auf Server wird ausgeführt"},
					{"JOB_RESULT", "Ergebnisse"},
					{"JOB_SUMMARY", "Zusammenfassung"},
					{"JOB_COMPLETED_MSG", "Status: abgeschlossen."},
					{"INSTRUCTION_JOBS_PAGE_LINK", "Die Ausführungsergebnisse des weitergeleiteten Jobs können angezeigt werden, indem auf folgenden Link geklickt wird."},
					{"JOB_LOG_ERROR_HEADER", "Fehlerlog"},
					{"PROCESSING_TIP", "Warten Sie, während der Vorgang ausgeführt wird. Dieser Vorgang kann nicht abgebrochen werden. Der Vorgang wird auch dann weiterhin ausgeführt, wenn das Browserfenster geschlossen wird."},
					{"PROCESSING_HEADER", "Wird verarbeitet: {0}"},
					{"STARTUP_PARTIALLY_SUCCESS", "Startvorgang in Ziel {0} teilweise erfolgreich."},
					{"GET_ASSOCTARGETS_ERROR", "Verknüpfungen mit Name {0} für Ziel {1} konnten nicht abgerufen werden "},
		
				}
		);
	}
	/**
	 * ListResourceBundle calls this when it builds its key lookup table, not on each getString
	 * call.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array itself rather than a copy, so every caller gets the same
		// rows.
		return contents;
	}
}
