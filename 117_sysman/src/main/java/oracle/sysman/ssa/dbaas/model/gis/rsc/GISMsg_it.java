/*
 * Italian texts for the GIS DBaaS quota, request-setting, schedule and date/time validation
 * messages, used when ResourceBundle resolution picks an Italian locale. The contents table lists
 * each message key with its Italian text. getContents supplies that table to ListResourceBundle,
 * which converts it into a key map on the first message lookup. Keys not present here fall back to
 * the parent bundle.
 */
package oracle.sysman.ssa.dbaas.model.gis.rsc;

import java.util.ListResourceBundle;

/**
 * Italian
 **/
public class GISMsg_it extends ListResourceBundle
{
	 /**
	  * Entries are found by key alone, so their order and the blank lines between them do not
	  * matter. Every key must be spelled exactly as in the other locale bundles. The quota success
	  * texts hold a single "{0}" slot that receives the role name.
	  */
	 static final Object[][] contents = 
		{

		 {"DBAAS_QUOTA_CREATE_SUCCESS", "Impostazione della quota per il ruolo \"{0}\" riuscita."},
		 {"DBAAS_QUOTA_UNSUPPORTED_OPERATION", "Non si \u00e8 autorizzati a eseguire questa operazione. Solo gli amministratori SSA possono gestire la quota. Contattare l'amministratore SSA."},
		 {"DBAAS_QUOTA_CREATE_FAILURE", "Si \u00e8 verificato un errore interno durante la creazione della quota."},
		 {"DBAAS_QUOTA_UPDATE_SUCCESS", "Aggiornamento della quota per il ruolo \"{0}\" riuscito."},
		 {"DBAAS_QUOTA_UPDATE_FAILURE", "Si \u00e8 verificato un errore interno durante l'aggiornamento della quota."},
		 {"DBAAS_QUOTA_DELETE_SUCCESS", "Eliminazione della quota per il ruolo \"{0}\" riuscita."},
		 {"DBAAS_QUOTA_DELETE_FAILURE", "Si \u00e8 verificato un errore interno durante l'eliminazione della quota."},
		 {"DBAAS_QUOTA_GET_SUCCESS", "Recupero delle quote per i ruoli riuscito."},
		 {"DBAAS_QUOTA_GET_FAILURE", "Si \u00e8 verificato un errore interno durante il recupero delle quote."},
		 {"DBAAS_REQ_SETTINGS_GET_SUCCESS", "Recupero delle impostazioni delle richieste riuscito."},
		 {"DBAAS_REQ_SETTINGS_GET_FAILURE", "Si \u00e8 verificato un errore interno durante il recupero delle impostazioni delle richieste."},
		 {"DBAAS_REQ_SETTINGS_UNSUPPORTED_OPERATION", "Non si \u00e8 autorizzati a eseguire questa operazione. Solo gli amministratori SSA possono gestire le impostazioni delle richieste. Contattare l'amministratore SSA."},
		 {"DBAAS_REQ_SETTINGS_UPDATE_SUCCESS", "Aggiornamento delle impostazioni delle richieste riuscito."},
		 {"DBAAS_REQ_SETTINGS_UPDATE_FAILURE", "Si \u00e8 verificato un errore interno durante l'aggiornamento delle impostazioni delle richieste."},
		{"DEFAULT_SCH", "Pianificazione non specificata. I valori predefiniti comportano l'esecuzione immediata."},
		{"ERROR", "Errore: "},

		{"INVALID_DATE", "Data non valida"},
		{"INVALID_TIME", "Tempo non valido"},
		{"INVALID_GRACE_PERIOD", "Periodo di proroga non valido"},
		{"INVALID_TIMEZONE", "Fuso orario non valido"}

		};

	 /**
	  * ListResourceBundle calls this lazily, once, when the first key is requested, and builds its
	  * lookup map from the rows. A null key or value here raises NullPointerException at that
	  * moment.
	  */
	 public Object[][] getContents()
	 {
		// Hands back the one static array created at class initialization, the same object on each
		// call.
		return contents;
	 }
}
