/*
 * Supplies the French texts for the schema service template messages: validation errors about
 * profiles, workloads, tablespace sizing, dump files, roles and target properties, plus the
 * post-SQL script label. ResourceBundle.getBundle picks the class for French locales by the _fr
 * suffix on the base name. ListResourceBundle reads getContents into a key map. A key that is
 * absent here is searched in the parent bundle, and getString throws MissingResourceException if
 * the whole chain lacks it.
 */
package oracle.sysman.ssa.dbaas.model.sch.template.rb;

import java.util.ListResourceBundle;

/**
 * Needs to stay public with the default no-argument constructor, because ResourceBundle
 * instantiates it reflectively from the class name.
 */
public class SchaasTemplateMsg_fr extends ListResourceBundle
{
  static final Object[][] contents = {
  { "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_NONE", "Ne pas crypter le tablespace" },

  {"NO_PROFILE","S\u00E9lectionnez un profil de base de donn\u00E9es valide dans la biblioth\u00E8que de logiciels en cliquant sur l'ic\u00F4ne de recherche."},

  {"INVALID_PROFILE","S\u00E9lectionnez un profil dont le sch\u00E9ma s\u00E9lectionn\u00E9 est un type d'export."},

  { "NO_MASTER", "S\u00E9lectionnez un ma\u00EEtre." },

  { "EMPTY_WORKLOADS", "Cr\u00E9ez au moins une taille de charge globale pour terminer ce mod\u00E8le de service."},

  {"NO_INITIAL","Indiquez une taille initiale."},

  {"NO_INCREMENTAL","Indiquez une taille incr\u00E9mentielle valide."},

  {"NO_MAX_SIZE_PERCENTAGE","Indiquez le pourcentage de taille maximale."},

  {"NO_AUTO_EXTEND","Indiquez une taille d'extension automatique."},

  { "INIT_SIZE_MORE_THAN_MAX", "La taille initiale du tablespace ne peut pas \u00EAtre sup\u00E9rieure \u00E0 la valeur minimale indiqu\u00E9e dans les charges globales."},

  { "INIT_SIZE_SUM_MORE_THAN_MAX", "La somme de la taille initiale du stockage de tablespace ne peut pas \u00EAtre sup\u00E9rieure \u00E0 la valeur minimale indiqu\u00E9e dans les charges globales."},

  {"INDIVIDUAL_INIT_SIZE_MORE_THAN_MAX","La taille initiale ne peut pas \u00EAtre sup\u00E9rieure \u00E0 sa taille maximale ({0}), calcul\u00E9e en fonction de la valeur de stockage minimale indiqu\u00E9e dans les charges globales."},

  {"MAX_SIZE_PERCENTAGE_TOTAL_ERR","La somme en pourcentage de la taille maximale pour le stockage des tablespaces doit \u00EAtre de 100."},

  {"AUTO_EXTEND_SIZE_MORE_THAN_MAX","La taille d'extension automatique du tablespace ne peut pas \u00EAtre sup\u00E9rieure \u00E0 la valeur minimale indiqu\u00E9e dans les charges globales."},

  {"AUTO_EXTEND_INCREMENT_MORE_THAN_MAX","La taille totale apr\u00E8s extension automatique du tablespace ne peut pas \u00EAtre sup\u00E9rieure \u00E0 la valeur minimale indiqu\u00E9e dans les charges globales."},

  {  "SCHAAS_CREATE_WORKLOAD_ERROR", "Une charge globale portant le nom {0} est d\u00E9j\u00E0 d\u00E9finie. Indiquez un nom de charge globale unique pour ce mod\u00E8le de service."},

  {  "SCHEMA_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS", "Le mod\u00E8le de service ''{0}'' existe d\u00E9j\u00E0. Entrez un nom de mod\u00E8le unique." },

  {"EMPTY_SHARED_LOC", "L'emplacement du fichier dump est vide."},
  {"SCHAAS_ROLE_PRIV_EMPTY_ERROR","Indiquez un privil\u00E8ge pour le r\u00F4le donn\u00E9."},
  {"SCHAAS_ROLES_EMPTY_ERROR","Les r\u00F4les de base de donn\u00E9es \u00E0 affecter aux sch\u00E9mas ne sont pas s\u00E9lectionn\u00E9s. S\u00E9lectionnez au moins un r\u00F4le."},

  {
    "INVALID_DUMP_FILE", "Le fichier dump {0} n''est pas valide."} ,

    {
      "EMTPY_DUMP_FILE", "L'emplacement du fichier dump n'est pas indiqu\u00E9." },
    {
      "EMPTY_DUMP_FILE_LIST", "Impossible d'extraire les noms de fichier dump du profil." },

      {"CROSS_DEPENDENCIES_EXISTS","Les sch\u00E9mas export\u00E9s dans le profil s\u00E9lectionn\u00E9 ont des d\u00E9pendances sur d'autres sch\u00E9mas non s\u00E9lectionn\u00E9s pour l'export. Voulez-vous continuer ?"},

      {"SCHAAS_WORKLOAD_DUPLICATE_ERROR","Attributs de charge globale en double indiqu\u00E9s"},

      {"CRED_ERROR_FOR_VALIDATION"," L'utilisateur en cours ne dispose pas des privil\u00E8ges VIEW_CREDENTIAL pour les informations d'identification indiqu\u00E9es dans le pool s\u00E9lectionn\u00E9."},

      {"SCHAAS_PROFILE_EDIT_MASTER_ABSENT","Le compte ma\u00EEtre {0} n''est pas disponible dans le profil nouvellement s\u00E9lectionn\u00E9."},
      {"SCHAAS_PROFILE_EDIT_DIFFERENT_TARGET","Le profil nouvellement s\u00E9lectionn\u00E9 appartient \u00E0 une base de donn\u00E9es diff\u00E9rente de celle utilis\u00E9e \u00E0 l'origine pour cr\u00E9er le mod\u00E8le de service."},

{"TARGET_PROPERTY_VAL_EMPTY","La propri\u00E9t\u00E9 cible {0} est s\u00E9lectionn\u00E9e en tant que propri\u00E9t\u00E9 obligatoire, mais elle est vide et verrouill\u00E9e. Saisissez la valeur ou d\u00E9verrouillez la propri\u00E9t\u00E9."},
      
{"TARGET_PROPERTY_IS_LOCK_VAL_EMPTY","La propri\u00E9t\u00E9 cible {0} est vide et ne peut pas \u00EAtre verrouill\u00E9e. Saisissez la valeur ou d\u00E9verrouillez la propri\u00E9t\u00E9"},
      {"POST_SQL_DISPLAY_LABEL","Script SQL apr\u00E8s traitement"},
  }
  /**
   * Closes the contents declaration; Java accepts the comma left after the final row.
   */
  ;

  /**
   * ListResourceBundle calls this once, at the first lookup, and keeps the pairs in its own map
   * afterwards.
   */
  protected Object[][] getContents()
  {
    return contents;
  }
}
