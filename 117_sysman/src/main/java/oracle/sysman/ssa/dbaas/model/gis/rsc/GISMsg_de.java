/*
 * German texts for the GIS DBaaS quota, request-setting, schedule and date/time validation
 * messages, chosen by the standard ResourceBundle lookup when a German locale is asked for. The
 * contents table pairs each message key with its German text. getContents hands that table to
 * ListResourceBundle, which turns it into a key map on the first lookup. A key not found here is
 * resolved through the bundle's parent chain.
 */
package oracle.sysman.ssa.dbaas.model.gis.rsc;

import java.util.ListResourceBundle;

/**
 * German
 **/
public class GISMsg_de extends ListResourceBundle
{
	 /**
	  * Each row is a key and its text, and lookup is by key only, so row order carries no meaning.
	  * Keys must be spelled as in the other locale bundles. The "{0}" in the quota success texts
	  * is a slot for the role name.
	  */
	 static final Object[][] contents = 
		{

		 {"DBAAS_QUOTA_CREATE_SUCCESS", "Quota f\u00fcr Rolle \"{0}\" erfolgreich eingerichtet."},
		 {"DBAAS_QUOTA_UNSUPPORTED_OPERATION", "Sie sind zur Ausf\u00fchrung dieses Vorgangs nicht berechtigt. Nur SSA-Administratoren k\u00f6nnen die Quota verwalten. Wenden Sie sich an den SSA-Administrator."},
		 {"DBAAS_QUOTA_CREATE_FAILURE", "Interner Fehler beim Erstellen der Quota."},
		 {"DBAAS_QUOTA_UPDATE_SUCCESS", "Quota f\u00fcr Rolle \"{0}\" erfolgreich aktualisiert."},
		 {"DBAAS_QUOTA_UPDATE_FAILURE", "Interner Fehler beim Aktualisieren der Quota."},
		 {"DBAAS_QUOTA_DELETE_SUCCESS", "Quota f\u00fcr Rolle \"{0}\" erfolgreich gel\u00f6scht."},
		 {"DBAAS_QUOTA_DELETE_FAILURE", "Interner Fehler beim L\u00f6schen der Quota."},
		 {"DBAAS_QUOTA_GET_SUCCESS", "Quota f\u00fcr Rollen erfolgreich abgerufen."},
		 {"DBAAS_QUOTA_GET_FAILURE", "Interner Fehler beim Abrufen der Quota."},
		 {"DBAAS_REQ_SETTINGS_GET_SUCCESS", "Anforderungseinstellungen erfolgreich abgerufen."},
		 {"DBAAS_REQ_SETTINGS_GET_FAILURE", "Interner Fehler beim Abrufen von Anforderungseinstellungen."},
		 {"DBAAS_REQ_SETTINGS_UNSUPPORTED_OPERATION", "Sie sind zur Ausf\u00fchrung dieses Vorgangs nicht berechtigt. Nur SSA-Administratoren k\u00f6nnen Anforderungseinstellungen verwalten. Wenden Sie sich an den SSA-Administrator."},
		 {"DBAAS_REQ_SETTINGS_UPDATE_SUCCESS", "Anforderungseinstellungen erfolgreich aktualisiert."},
		 {"DBAAS_REQ_SETTINGS_UPDATE_FAILURE", "Interner Fehler beim Aktualisieren von Anforderungseinstellungen."},
		{"ERROR", "Fehler:"},
		{"DEFAULT_SCH", "Ausf\u00fchrungsplan nicht angegeben, standardm\u00e4\u00dfig wird \"Sofort\" verwendet"},
		 
		{"INVALID_DATE", "Ung\u00fcltiges Datum"},
		{"INVALID_TIME", "Ung\u00fcltige Zeit"},
		{"INVALID_GRACE_PERIOD", "Ung\u00fcltige Verl\u00e4ngerungsfrist"},
		{"INVALID_TIMEZONE", "Ung\u00fcltige Zeitzone"}

		};

	 /**
	  * ListResourceBundle calls this lazily on the first lookup and builds its key map from the
	  * rows it gets back. A null key or value in the table raises NullPointerException at that
	  * point.
	  */
	 public Object[][] getContents()
	 {
		return contents;
	 }
}
