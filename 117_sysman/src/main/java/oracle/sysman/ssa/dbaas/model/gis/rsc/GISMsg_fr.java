/*
 * French texts for the GIS DBaaS quota, request-setting, schedule and date/time validation
 * messages, selected by the standard ResourceBundle lookup for a French locale. The contents table
 * pairs message keys with their French wording. getContents exposes that table to
 * ListResourceBundle, which builds a key map from it when the first message is requested. Keys
 * absent here are resolved through the parent bundle.
 */
package oracle.sysman.ssa.dbaas.model.gis.rsc;

import java.util.ListResourceBundle;

/**
 * French
 **/
public class GISMsg_fr extends ListResourceBundle
{
	 /**
	  * Lookup goes by key, never by position, so entries may sit in any order, and the blank lines
	  * and grouping comment have no effect. Key spellings must match the other locale bundles. The
	  * "{0}" in the quota success texts marks where the role name goes.
	  */
	 static final Object[][] contents = 
		{

		 {"DBAAS_QUOTA_CREATE_SUCCESS", "Quota pour le r\u00f4le \"{0}\" configur\u00e9."},
		 {"DBAAS_QUOTA_UNSUPPORTED_OPERATION", "Vous n'\u00eates pas autoris\u00e9 \u00e0 effectuer cette op\u00e9ration. Seuls les administrateurs SSA peuvent g\u00e9rer le quota. Contactez l'administrateur SSA."},
		 {"DBAAS_QUOTA_CREATE_FAILURE", "Une erreur interne est survenue lors de la cr\u00e9ation du quota."},
		 {"DBAAS_QUOTA_UPDATE_SUCCESS", "Quota pour le r\u00f4le \"{0}\" mis \u00e0 jour."},
		 {"DBAAS_QUOTA_UPDATE_FAILURE", "Une erreur interne est survenue lors de la mise \u00e0 jour du quota."},
		 {"DBAAS_QUOTA_DELETE_SUCCESS", "Quota pour le r\u00f4le \"{0}\" supprim\u00e9."},
		 {"DBAAS_QUOTA_DELETE_FAILURE", "Une erreur interne est survenue lors de la suppression du quota."},
		 {"DBAAS_QUOTA_GET_SUCCESS", "Quotas des r\u00f4les extraits."},
		 {"DBAAS_QUOTA_GET_FAILURE", "Une erreur interne est survenue lors de l'extraction des quotas."},
		 {"DBAAS_REQ_SETTINGS_GET_SUCCESS", "Param\u00e8tres de demande extraits."},
		 {"DBAAS_REQ_SETTINGS_GET_FAILURE", "Une erreur interne est survenue lors de l'extraction des param\u00e8tres de demande."},
		 {"DBAAS_REQ_SETTINGS_UNSUPPORTED_OPERATION", "Vous n'\u00eates pas autoris\u00e9 \u00e0 effectuer cette op\u00e9ration. Seuls les administrateurs SSA peuvent g\u00e9rer les param\u00e8tres de demande. Contactez l'administrateur SSA."},
		 {"DBAAS_REQ_SETTINGS_UPDATE_SUCCESS", "Les param\u00e8tres de demande ont \u00e9t\u00e9 mis \u00e0 jour."},
		 {"DBAAS_REQ_SETTINGS_UPDATE_FAILURE", "Une erreur interne est survenue lors de la mise \u00e0 jour des param\u00e8tres de demande."},
		{"DEFAULT_SCH", "Aucune programmation n'a \u00e9t\u00e9 indiqu\u00e9e. Ex\u00e9cution imm\u00e9diate par d\u00e9faut"},

		//Common Messages
		{"ERROR", "Erreur : "},

		{"INVALID_DATE", "Date non valide"},
		{"INVALID_TIME", "Heure non valide"},
		{"INVALID_GRACE_PERIOD", "D\u00e9lai de gr\u00e2ce non valide"},
		{"INVALID_TIMEZONE", "Fuseau horaire non valide"}

		};

	 /**
	  * Called by ListResourceBundle on first lookup, not on every getString. A null key or value
	  * in the returned rows makes that first load throw NullPointerException.
	  */
	 public Object[][] getContents()
	 {
		// Returns the static array built at class initialization, so repeated calls yield the same
		// object.
		return contents;
	 }
}
