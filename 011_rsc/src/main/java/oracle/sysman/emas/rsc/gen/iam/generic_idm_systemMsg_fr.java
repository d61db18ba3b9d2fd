/*
 * Supplies the French text for the identity and access system's messages: labels, questions that
 * confirm starting, stopping or restarting targets, error texts and texts for job progress and
 * results. A single static table of key and text pairs is the only data, and getContents passes it
 * to ListResourceBundle. ResourceBundle.getBundle uses this class for a French locale under the
 * base name oracle.sysman.emas.rsc.gen.iam.generic_idm_systemMsg. A lookup by key returns the
 * French text, and a key missing here is looked up in the parent bundle that getBundle links.
 * Patterns with {0}, {1} or {2} hold numbered slots for values such as target names.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * Holds no lookup logic: ListResourceBundle turns the rows from getContents into its key map. Each
 * row must be a two-element pair with a String key and a non-null value.
 */
public class generic_idm_systemMsg_fr extends ListResourceBundle
{
	
	/**
	 * Built once when the class is initialized and shared by every instance. The keys and their
	 * order match the German and Spanish tables in this package, so one key gives the same message
	 * in each language.
	 */
	static final Object[][] contents;

	/**
	 * Runs once when the class is initialized, so contents is ready before ListResourceBundle asks
	 * for it.
	 */
	static
	{
		// For java.text.MessageFormat, a doubled apostrophe stands for one literal apostrophe. For
		// example, TARGET_PREF_CRED_NOTSET formatted with "X" begins "Les infos d'identification
		// enregistrées ne sont pas définies pour la cible X". In Java source, \' is the same
		// character as a plain apostrophe, so such values reach the bundle with a single one.
		// Values with leading or trailing spaces are returned with those spaces unchanged.
		contents = (
				new Object[][] { 
					{"IAM_SYS", "Système d'identité et d'accès"},
					{"SUMMARY_METRIC", "Mesures synthétiques"},
					{"SUMMARY_METRIC_VALUE", "Valeur de la mesure synthétique"},
					{"SUMMARY_METRIC_NAME", "Nom de la mesure synthétique"},
					{"RESTART_IDM_TARGETS", "Redémarrer les cibles IDM"},
					{"RESTART_IDM_TARGETS_JOB_DESC", "Travail permettant d'arrêter et de démarrer les cibles IDM"},
					{"STARTUP", "Démarrer"},
					{"SHUTDOWN", "Arrêter"},
					{"AVAILABILITY", "Disponibilité"},
					{"SHUTDOWN_QUES_ID", "Voulez-vous arrêter les cibles {0} ?"},
					{"STARTUP_QUES_ID", "Voulez-vous démarrer les cibles {0} ?"},
					{"RESTART_QUES_ID", "Voulez-vous redémarrer les cibles {0} ?"},
					{"SHUTDOWN_POST_QUES_ID", "Cette opération arrêtera les cibles en cours d''exécution suivantes : {0}"},
					{"STARTUP_POST_QUES_ID", "Cette opération démarrera les cibles suivantes : {0}"},										
					{"CONFIRM_MENU_YES_BUTTON", "OK"},
					{"CONFIRM_MENU_NO_BUTTON", "Annuler"},
					{"CRED_INIT_ERROR", "Erreur lors de l\'initialisation des informations d\'identification."},
					{"TARGET_PREF_CRED_NOTSET", "Les infos d''identification enregistrées ne sont pas définies pour la cible {0}. Définissez-les pour cette cible ou remplacez les infos d''identification enregistrées."},
					{"DB_CONNECTION_ERROR", "Erreur lors de l\'obtention de la connexion au référentiel."},
					{"WEBLOGIC_DOMAIN_PROPS_MISSING", "Impossible d''exécuter l''opération. Il manque certaines propriétés de domaine Oracle WebLogic obligatoires, comme MachineName ou port, pour {0}. La propriété KeystoreFile sera requise si SSL est activé pour le port. Assurez-vous que toutes les propriétés de la cible sont définies."},
					{"JOB_PROP_MISSING", "Impossible d''exécuter l''opération. Il manque la propriété de cible {0} pour la cible {1}"},
					{"INVALID_START_OPERINFO", "La cible {0} ne peut pas être démarrée car elle est déjà en cours d''exécution"},
					{"INVALID_STOP_OPERINFO", "La cible {0} ne peut pas être arrêtée car elle l''est déjà"},
					{"INVALID_RESTART_OPERINFO", "La cible {0} ne peut pas être redémarrée car elle est déjà arrêtée."},
					{"NO_TARGETS", "Le système ne contient aucune cible"},
					{"EMGC_ADMINSERVER_SHUTDOWN", "Vous ne pouvez pas démarrer/arrêter le serveur d'administration WebLogic à partir d'EM. Les MBeans obligatoires pour cette opération sont disponibles sur le serveur d'administration uniquement."},
					{"ADMINSERVER_DOWN", "Le serveur d''administration WebLogic {0}, qui gère la cible {1}, est arrêté. Vous ne pouvez effectuer aucune opération de démarrage/arrêt sur la cible. "},
					{"EM_SYSTEM_SHUTDOWN", "La cible {0} fait partie du système EM. Les opérations de contrôle de processus ne sont pas prises en charge sur les membres du système EM."},
					{"IAM_REPO_OPERATION_FAIL_STATUS", " Echec de l''opération {0} sur la cible {1}. Pour plus de détails, consultez les résultats de l''exécution du travail. "},
					{"JOB_EXEC_STATUS_ERROR", " Erreur lors de l''obtention du statut d''exécution du travail {0}. "},
					{"EMSYSMEMBER_ERROR", " Erreur lors de l''obtention de EMSystemMember pour la cible {0}. "},
					{"FORCEAGENTCOLLECTION_ERROR", " Erreur dans forceAgentCollection "},
					{"JOB_MESSAGE", "Nom des travaux soumis : {0} "},
					{"PROCESSING_IMAGE_DESC", "Traitement de l'opération."},					
					{"PROCESSING_MAIN_MSG", "L''opération {0} est en cours pour les composants suivants : {1}"},
					{"CDB_START_DOMAIN_ISSUED", "Le démarrage a été émis pour tous les serveurs du domaine de composant…"},
					{"CDB_STOP_DOMAIN_ISSUED", "L\'arrêt a été émis pour tous les serveurs du domaine de composant…"},
					{"SHUTDOWN_PARTIALLY_SUCCESS", "Opération d''arrêt de la cible {0} partiellement réussie."},
					{"PARTIALLY_SUCCESS_DETAIL_MESSAGE", "L''opération {0} a été exécutée sur les cibles {1} et a échoué sur les cibles {2}"},
					{"IAMSYS_OPERATION_SUC_STATUS", "Opération {0} sur la cible {1} terminée."},
					{"IAMSYS_OPERATION_FAIL_STATUS", " Echec de l''opération {0} sur la cible {1}. Pour plus de détails, consultez les journaux de l''application. "},
					{"FAILED_TO_PERFORM_OPERATION", "Echec de l''opération {0} sur la cible {1}."},
					{"LOGS_FOR_TARGET", "Messages pour la cible {0}  "},
					{"PROCESSING_SEC_MSG", "Cette opération peut durer quelques minutes."},
					{"PROCESSING_STATUS_MSG", "Exécution de l\'opération distante sur le serveur"},
					{"JOB_RESULT", "Résultats"},
					{"JOB_SUMMARY", "Récapitulatif"},
					{"JOB_COMPLETED_MSG", "Statut : Terminé."},
					{"INSTRUCTION_JOBS_PAGE_LINK", "Les résultats d\'exécution du travail soumis sont visibles en cliquant sur le lien suivant."},
					{"JOB_LOG_ERROR_HEADER", "Journal des erreurs"},
					{"PROCESSING_TIP", "Veuillez patienter pendant l\'opération. Vous ne pouvez pas annuler cette opération. Elle continue même si vous fermez la fenêtre du navigateur Web."},
					{"PROCESSING_HEADER", "Traitement : {0}"},
					{"STARTUP_PARTIALLY_SUCCESS", "Opération de démarrage de la cible {0} partiellement réussie."},
					{"GET_ASSOCTARGETS_ERROR", "Echec de l''obtention des associations nommées {0} pour la cible {1} "},
				}
		);
	}
	/**
	 * ListResourceBundle calls this when it builds its lookup table, not on every getString call.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array itself, not a copy, so every caller sees the same rows.
		return contents;
	}
}
