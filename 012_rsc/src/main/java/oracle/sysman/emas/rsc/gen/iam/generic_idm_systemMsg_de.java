/*
 * Supplies German texts for an identity and access system's pages and jobs. These cover summary
 * metrics, start, stop and restart prompts, credential and connection errors, progress texts and
 * result messages. The class keeps one static key/value table and hands it to ListResourceBundle
 * through getContents. The base class builds its lookup from that table the first time a key is
 * asked for, and callers then fetch values by key with getString or getObject. Many values hold
 * numbered slots such as {0} that the caller fills in when it formats the message.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a German locale because of the _de suffix on the
 * base name. A key missing here is looked up in the parent bundle for the base name. The base
 * class adds no state of its own beyond the lookup map it builds from contents.
 */
public class generic_idm_systemMsg_de extends ListResourceBundle {
   static final Object[][] contents = { { "IAM_SYS", "Identity- und Access-System" }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "SUMMARY_METRIC", "Zusammenfassende Metriken" }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "SUMMARY_METRIC_VALUE", "Wert der zusammenfassenden Metrik" }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "SUMMARY_METRIC_NAME", "Name der zusammenfassenden Metrik" }, //$NON-NLS-1$ //$NON-NLS-2$

                                       //IDM Target specific job messages
                                       { "RESTART_IDM_TARGETS", "IDM-Ziele neu starten" }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "RESTART_IDM_TARGETS_JOB_DESC", "Job zum Stoppen und Starten von IDM-Zielen" }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "STARTUP", "Hochfahren" }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "SHUTDOWN", "Herunterfahren" }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "AVAILABILITY", "Verf\u00fcgbarkeit" }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "SHUTDOWN_QUES_ID", "M\u00f6chten Sie die Ziele {0} wirklich herunterfahren?" }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "STARTUP_QUES_ID", "M\u00f6chten Sie die Ziele {0} wirklich hochfahren?" }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "RESTART_QUES_ID", "M\u00f6chten Sie die Ziele {0} wirklich neu starten?" }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "SHUTDOWN_POST_QUES_ID", "Dadurch werden die folgenden Ziele gestoppt: {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "STARTUP_POST_QUES_ID", "Dadurch werden die folgenden Ziele hochgefahren: {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "CONFIRM_MENU_YES_BUTTON", "OK" }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "CONFIRM_MENU_NO_BUTTON", "Abbrechen" }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "CRED_INIT_ERROR", "Fehler beim Initialisieren der Zugangsdaten." }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "TARGET_PREF_CRED_NOTSET", "Keine bevorzugten Zugangsdaten f\u00fcr das Ziel {0} festgelegt. Legen Sie entweder bevorzugte Zugangsdaten f\u00fcr das Ziel fest, oder setzen Sie die bevorzugten Zugangsdaten au\u00dfer Kraft." }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "DB_CONNECTION_ERROR", "Fehler beim Abrufen der Repository-Verbindung." }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "WEBLOGIC_DOMAIN_PROPS_MISSING", "Vorgang konnte nicht ausgef\u00fchrt werden. Einige der erforderlichen Oracle WebLogic Domain-Eigenschaften wie MachineName oder Port fehlen f\u00fcr {0}. KeystoreFile ist erforderlich, wenn der Port SSL-f\u00e4hig ist. Stellen Sie sicher, dass alle Zieleigenschaften gesetzt sind." }, { "JOB_PROP_MISSING", "Vorgang konnte nicht ausgef\u00fchrt werden. Zieleigenschaft {0} f\u00fcr Ziel {1} fehlt" }, { "INVALID_START_OPERINFO", "Das Ziel {0} kann nicht gestartet werden, da bereits gestartet." }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "INVALID_STOP_OPERINFO", "Das Ziel {0} kann nicht gestoppt werden, da bereits heruntergefahren." }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "INVALID_RESTART_OPERINFO", "Das Ziel {0} kann nicht erneut gestartet werden, weil schon heruntergefahren." }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "NO_TARGETS", "System enth\u00e4lt keine Ziele" },
                                       { "EMGC_ADMINSERVER_SHUTDOWN", "Sie k\u00f6nnen den WebLogic-Administrationsserver nicht vom EM aus starten/stoppen. Die f\u00fcr das Starten/Stoppen erforderlichen MBeans sind nur im Administrationsserver verf\u00fcgbar." },
                                       { "ADMINSERVER_DOWN", "Der WebLogic-Administrationsserver {0}, der das Ziel {1} verwaltet, ist heruntergefahren. Sie k\u00f6nnen auf dem Ziel keine Start-/Stoppvorg\u00e4nge ausf\u00fchren." },
                                       { "EM_SYSTEM_SHUTDOWN", "Ziel {0} ist Bestandteil des EM-Systems. Vorg\u00e4nge der Prozesskontrolle werden bei EM-Systemmitgliedern nicht unterst\u00fctzt." },
                                       { "IAM_REPO_OPERATION_FAIL_STATUS", " Vorgang {0} auf Ziel {1} war nicht erfolgreich. Einzelheiten dazu finden Sie in den Ergebnissen der Jobausf\u00fchrung. " }, { "JOB_EXEC_STATUS_ERROR", " Fehler beim Abrufen des Ausf\u00fchrungsstatus f\u00fcr Job {0}. " }, { "EMSYSMEMBER_ERROR", " Fehler beim Abrufen von EMSystemMember f\u00fcr Ziel {0}. " }, { "FORCEAGENTCOLLECTION_ERROR", " Fehler bei forceAgentCollection " }, { "JOB_MESSAGE", "Name der weitergeleiteten Jobs: {0} " },
                                       { "PROCESSING_IMAGE_DESC", "Vorgang wird verarbeitet." }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "PROCESSING_MAIN_MSG", "Der {0} Vorgang l\u00e4uft f\u00fcr folgende Komponenten {1}" }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "CDB_START_DOMAIN_ISSUED", "Startbefehl wurde an alle Server in der Komponentendomain ausgegeben..." }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "CDB_STOP_DOMAIN_ISSUED", "Herunterfahren-Befehl wurde an alle Server in der Komponentendomain ausgegeben..." }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "SHUTDOWN_PARTIALLY_SUCCESS", //$NON-NLS-1$
                                                                       "Herunterfahren in Ziel {0} teilweise erfolgreich." }, //$NON-NLS-1$
                                       { "PARTIALLY_SUCCESS_DETAIL_MESSAGE", "{0} Vorgang war bei Zielen: {1} erfolgreich und bei Zielen: {2} nicht erfolgreich" }, //$NON-NLS-1$
                                       { "IAMSYS_OPERATION_SUC_STATUS", "Vorgang {0} bei Ziel {1} erfolgreich. " }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "IAMSYS_OPERATION_FAIL_STATUS", " Vorgang {0} auf Ziel {1} war nicht erfolgreich. Einzelheiten dazu finden Sie in den Anwendungslogs. " }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "FAILED_TO_PERFORM_OPERATION", "Ausf\u00fchren von Vorgang {0} auf Ziel {1} nicht erfolgreich." }, //$NON-NLS-1$
                                       { "LOGS_FOR_TARGET", "Meldungen f\u00fcr Ziel {0}  " }, //$NON-NLS-1$ //$NON-NLS-2$

                                       { "PROCESSING_SEC_MSG", "Der Abschluss dieses Vorgangs kann einige Minuten dauern." }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "PROCESSING_STATUS_MSG", "Remotevorgang auf Server wird ausgef\u00fchrt" }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "JOB_RESULT", "Ergebnisse" }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "JOB_SUMMARY", "Zusammenfassung" }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "JOB_COMPLETED_MSG", "Status: abgeschlossen." }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "INSTRUCTION_JOBS_PAGE_LINK", //$NON-NLS-1$
                                                                       "Die Ausf\u00fchrungsergebnisse des weitergeleiteten Jobs k\u00f6nnen angezeigt werden, indem auf folgenden Link geklickt wird." }, //$NON-NLS-1$
                                       { "JOB_LOG_ERROR_HEADER", "Fehlerlog" }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "PROCESSING_TIP", //$NON-NLS-1$
                                                           "Warten Sie, w\u00e4hrend der Vorgang ausgef\u00fchrt wird. Dieser Vorgang kann nicht abgebrochen werden. Der Vorgang wird auch dann weiterhin ausgef\u00fchrt, wenn das Browserfenster geschlossen wird." }, //$NON-NLS-1$
                                       { "PROCESSING_HEADER", "Wird verarbeitet: {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "STARTUP_PARTIALLY_SUCCESS", "Startvorgang in Ziel {0} teilweise erfolgreich." }, //$NON-NLS-1$ //$NON-NLS-2$
                                       { "GET_ASSOCTARGETS_ERROR", "Verkn\u00fcpfungen mit Name {0} f\u00fcr Ziel {1} konnten nicht abgerufen werden " } //$NON-NLS-1$
                                     };

   /**
    * ListResourceBundle calls this when it loads its lookup, not on every getString. Entries added
    * to the array after that first load are not seen by an already loaded bundle.
    */
   @Override
   public Object[][] getContents() {
      // Hands back the shared static array itself rather than a copy. ListResourceBundle only
      // reads it to fill its own map. The //$NON-NLS-n$ markers on the table rows mark the nth
      // literal as not for translation and have no effect at run time.
      return contents;
   }
}
