/*
 * Supplies the French texts for the schema-service model as a ListResourceBundle, which
 * ResourceBundle.getBundle selects for French locales through the _fr suffix. getContents exposes
 * a static table of key and text rows, and ListResourceBundle turns it into a lookup map the first
 * time a key is requested. A key not present here is resolved through the parent chain, ending at
 * the base SchaasModelMsg bundle.
 */
package oracle.sysman.ssa.dbaas.model.sch.rb;

import java.util.ListResourceBundle;

/**
 * getBundle creates this class reflectively, so it has to remain public and keep a public
 * constructor that takes no arguments.
 */
public class SchaasModelMsg_fr  extends ListResourceBundle{
  /**
   * Rows pair a key with its French text, and the keys must match the other language bundles
   * character for character. Several texts here contain apostrophes but no placeholders. Under
   * java.text.MessageFormat a lone apostrophe starts a quoted section, so if a placeholder is ever
   * added to such an entry and the entry is formatted, each apostrophe must be doubled. Entries
   * that already use {0} or {1} contain no apostrophe. A null key or text makes the first lookup
   * throw a NullPointerException, and a duplicate key silently replaces the earlier row.
   */
  private static Object s_contents[][] =
  { 
		 { "SCHAAS_POOL_NAME", "Pool de services de sch\u00e9ma" },
		 { "SCHAAS_POOL_DESC","Cr\u00e9er un pool de bases de donn\u00e9es appropri\u00e9 pour Schema-as-a-Service" },
		 { "SCHAAS_CONSTRAINT_CPU_LABEL" , "Utilisation maximale de l'UC (%)" },
		 { "SCHAAS_CONSTRAINT_CPU_DESC" , "D\u00e9finit la limite maximale de l'UC, au-del\u00e0 de laquelle vous ne pouvez placer aucune demande de service. Si les bases de donn\u00e9es sont mises en cage, le nombre de coeurs repr\u00e9sente le nombre de coeurs pr\u00e9sents dans l'h\u00f4te."},
		 { "SCHAAS_CONSTRAINT_MEMORY_LABEL" , "Allocation de m\u00e9moire maximale (%)"},
		 { "SCHAAS_CONSTRAINT_MEMORY_DESC" , "D\u00e9finit la limite maximale de la m\u00e9moire, au-del\u00e0 de laquelle vous ne pouvez placer aucune demande de service. La m\u00e9moire est la somme de la m\u00e9moire SGA (System Global Area) et de la m\u00e9moire PGA (Program Global Area)."},
		 { "SCHAAS_CONSTRAINT_SERVICES_LABEL" , "Nombre maximal de services"},
		 { "SCHAAS_CONSTRAINT_SERVICES_DESC" , "D\u00e9finit la limite maximale des services, au-del\u00e0 de laquelle vous ne pouvez placer aucune demande de service."},
		 { "SCHAAS_CONSTRAINT_TARGET_TYPE_LABEL" , "Type de cible"},
		 { "SCHAAS_CONSTRAINT_TARGET_TYPE_DESC" , "Type de cible"},
		 { "SCHAAS_CONSTRAINT_PLATFORM_LABEL" , "Plate-forme"},
		 { "SCHAAS_CONSTRAINT_PLATFORM_DESC" , "Plate-forme"},
		 { "SCHAAS_CONSTRAINT_VERSION_LABEL" , "Version"},
		 { "SCHAAS_CONSTRAINT_VERSION_DESC" , "Version"},

		 { "DATABASE_CREDENTIAL_GUID", "GUID des informations d'identification de base de donn\u00e9es"},
		 { "DATABASE_CREDENTIAL_OWNER","Propri\u00e9taire des informations d'identification de base de donn\u00e9es"},
		 { "SHARED_STORAGE_LOCATION","Emplacement de stockage partag\u00e9"},
		 { "ENFORCE_WORKLOAD","Appliquer la charge globale"},
		 { "ENABLE_ALERTS","Activer les alertes"},
		 { "ENFORCE_CPU","Appliquer la contrainte d'UC"},
		 { "ENFORCE_STORAGE","Appliquer la contrainte de stockage"},
		 { "CPU_WARNING_THRESHOLD","Limite de seuil d'avertissement d'UC"},
		 { "CPU_CRITICAL_THRESHOLD","Limite de seuil critique d'UC"},
		 { "MEMORY_WARNING_THRESHOLD","Limite de seuil d'avertissement de m\u00e9moire"},
		 { "MEMORY_CRITICAL_THRESHOLD","Limite de seuil critique de m\u00e9moire"},
		 { "STORAGE_WARNING_THRESHOLD","Limite de seuil d'avertissement de stockage"},
		 { "STORAGE_CRITICAL_THRESHOLD","Limite de seuil critique de stockage"},
		 { "SCHAAS_TEMPLATE_HANDLER_NAME","Mod\u00e8le Schema-as-a-Service"},
		 { "SCHAAS_TEMPLATE_HANDLER_DESCRIPTION","Permet \u00e0 l'administrateur de cr\u00e9er un mod\u00e8le de service pour les services de sch\u00e9ma."},

		{"SSA_SCHAAS_POOL_NO_MATCHED_TARGET","Aucune cible ne correspond \u00e0 \"{0}\"."},
		{"SSA_SCHAAS_POOL_FIND_TARGETS_NUM","{0} cibles trouv\u00e9es."},						
		{"SSA_DPADMIN_CLOUD_FIND_A_OF_B","{0} sur {1}"},

	{"SCHAAS_REQUEST_NO_ZONE_SPECIFIED","Vous devez indiquer une zone valide dans laquelle placer la demande de service."},
	{"SCHAAS_REQUEST_NO_REQUEST_DATA_AVLBL","Impossible d'extraire les d\u00e9tails de demande \u00e0 partir des donn\u00e9es d'ex\u00e9cution de proc\u00e9dure."},
	{"SCHAAS_REQUEST_NO_HOST_CRED_AVLBL","Impossible d'extraire les informations d'identification d'h\u00f4te de la zone. Assurez-vous que des informations d'identification d'h\u00f4te valides sont associ\u00e9es \u00e0 la zone."},
	{"SCHAAS_REQUEST_INVALID_ZONE_CRED","Impossible d'extraire les d\u00e9tails des informations d'identification de la zone. Assurez-vous que la r\u00e9f\u00e9rence d'informations d'identification d\u00e9finie dans la zone existe toujours et est accessible dans Enterprise Manager."},
	{"SCHAAS_REQUEST_NO_DB_CRED_AVLBL","Impossible d'extraire les informations d'identification de base de donn\u00e9es du pool. Assurez-vous que des informations d'identification de base de donn\u00e9es valides sont associ\u00e9es au pool de sch\u00e9mas."},
	{"SCHAAS_REQUEST_INVALID_DB_POOL_CRED","Impossible d'extraire les d\u00e9tails des informations d'identification du pool de sch\u00e9mas. Assurez-vous que la r\u00e9f\u00e9rence d'informations d'identification d\u00e9finie dans le pool existe toujours et est accessible dans Enterprise Manager."},
	{"SCHAAS_CLEANUP_REQUEST_HANDLER_NAME","Nettoyez le gestionnaire de demandes pour Schema-as-a-Service."},
	{"SCHAAS_CLEANUP_REQUEST_HANDLER_DESC","Nettoie les sch\u00e9mas cr\u00e9\u00e9s dans le cadre de la demande."},
	{"SCHAAS_CREATE_REQUEST_HANDLER_NAME","Cr\u00e9ez un gestionnaire de demandes."},
	{"SCHAAS_CREATE_REQUEST_HANDLER_DESC","Cr\u00e9ez un gestionnaire de demandes pour Schema-as-a-Service."},
	
	{"SCHAAS_OBJ_MAX_LEN_ERR_MSG", "Le nom de sch\u00e9ma ne doit pas d\u00e9passer 27 caract\u00e8res."},
	{"SCHAAS_OBJECTNAME_INVALID","Le nom contient des caract\u00e8res non valides.\" , . et \0 ne sont pas autoris\u00e9s."},
  };

  /**
   * ListResourceBundle calls this when it first needs its map and copies the rows into that map.
   * It returns the static array itself, shared by all instances, so changes made after loading are
   * not reflected in lookups already set up.
   */
  @Override
  protected Object[][] getContents()
  {
    // Accented letters in the table are Unicode escapes resolved at compile time, so the strings
    // returned here are the same whatever encoding the source was read with.
    return s_contents;
  }
}
