/*
 * Supplies the French text for the staging error messages. ResourceBundle.getBundle picks this
 * class by its _fr suffix when the requested locale's language is French, for example fr, or fr_CA
 * when no fr_CA bundle exists. Callers then read a message with getString and a key such as
 * ERR_Context_null. The class has no logic of its own. ListResourceBundle calls getContents once,
 * on the first lookup or key listing, and caches the returned pairs in a map. A key not found here
 * is passed up to the parent bundle in the lookup chain instead of failing at once.
 */
package oracle.sysman.emgc.provision.impl.stage;

import java.util.ListResourceBundle;

// This is French locale
public class StagingImplProperties_fr extends ListResourceBundle
{
  /**
   * Returns the contents of the bundle, an array with one element for each string in the
   * bundle.
   */
  public Object[][] getContents()
  {
    // Returns the same static array on every call without copying it. ListResourceBundle reads it
    // only while building its cached map, so a row edited in place after that first load would not
    // be seen. Each row must be a two-element pair. The first element is cast to String as the
    // key, and a null key or value makes the load throw NullPointerException. Rows go into the map
    // in order, so a key listed twice keeps its later value. ERR_Failed_to_remove_stagedComponents
    // appears twice, so getString returns the second, SQL-query wording, not the first wording
    // about the staging service.
    return CONTENTS;
  }

  /**
   * Static strings to be included in the bundle.
   */
  private static final Object[][] CONTENTS =
  {
    
     {
        "ERR_Failed_to_load_class",
        "Une erreur s'est produite lors du chargement de la classe."
     },
     { 
      "ERR_Failed_to_set_context",
      "Une erreur s'est produite lors de la définition du contexte. Ce dernier n'est pas valide ou ne peut pas servir de base à la création du DAO."
     },
     {
       "ERR_Stale_data_error",
       "Une erreur s'est produite car il ne s'agit pas de données en cours. Un autre utilisateur les a déjà mises à jour."
     },
     {
       "ERR_Failed_to_fetch_stageService",
       "Une erreur s'est produite lors de l'extraction du service intermédiaire. "
     },
     {
       "ERR_Failed_to_create_stageService_instance",
       "Une erreur s'est produite lors de la création de l'instance de service intermédiaire."
     },
     {
       "ERR_Failed_to_create_stageService_record",
       "Une erreur s'est produite lors de la création d'un enregistrement de service intermédiaire."
     },
     {
       "ERR_Failed_to_fetch_stageStorage",
       "Une erreur s'est produite lors de l'extraction du stockage intermédiaire."
     },
     {
       "ERR_Failed_to_add_stageStorage",
       "Une erreur s'est produite lors de l'ajout d'un stockage intermédiaire au service intermédiaire."
     },
     {
       "ERR_Failed_to_update_stageStorage",
       "Une erreur s'est produite lors de la mise à jour du stockage intermédiaire dans le service intermédiaire."
     },
     {
     "ERR_Failed_to_remove_stagedComponents",
     "Une erreur s'est produite lors de la suppression des composants préparés du service intermédiaire."
     },     
     {
     "ERR_Failed_to_remove_stageStorage",
     "Une erreur s'est produite lors de la suppression du stockage intermédiaire du service intermédiaire."
     },
     {
     "ERR_Failed_to_reload_stageService",
     "Une erreur s'est produite lors du rechargement du service intermédiaire."
     },
     {
     "ERR_Failed_to_fetch_stagedComponents",
     "Une erreur s'est produite lors de l'extraction des composants préparés du service intermédiaire."
     },
     {
     "ERR_Failed_to_construct_urn_from_string",
     "Une erreur s'est produite lors de la construction de l'URN à partir de la valeur de chaîne."
     },
     {
     "ERR_Failed_to_fetch_binary_data_path",
     "Une erreur s'est produite lors de l'extraction du chemin des données binaires."
     },
     {
     "ERR_Failed_to_fetch_binary_data_url",
     "Une erreur s'est produite lors de l'extraction de l'URL des données binaires."
     },
     {
     "ERR_Failed_to_fetch_image_dir_path",
     "Une erreur s'est produite lors de l'extraction du chemin du répertoire d'image."
     },
     {
     "ERR_Failed_to_fetch_image_dir_path_for_HW",
     "Une erreur s'est produite lors de l'extraction du répertoire d'image pour un matériel donné."
     },
     {
     "ERR_Failed_to_fetch_image_dir_url",
     "Une erreur s'est produite lors de l'extraction de l'URL du répertoire d'image."
     },
     {
     "ERR_Failed_to_create_binary_data_path",
     "Une erreur s'est produite lors de la création du chemin des données binaires."
     },
     {
     "ERR_Failed_to_create_image_dir_path",
     "Une erreur s'est produite lors de la création du chemin du répertoire d'image."
     },
     {
     "ERR_Failed_to_fetch_components",
     "Une erreur s'est produite lors de l'extraction des composants préparés."
     },
     {
     "ERR_Context_null",
     "Une erreur s'est produite car le contexte est NULL."
     },
     {
     "ERR_Failed_to_get_con_from_context",
     "Une erreur s'est produite lors de l'obtention de la connexion à partir du contexte."
     },
     {
     "ERR_sql_failed_to_fetch_service",
     "Erreur SQL : échec de l'exécution de la requête SQL. Impossible d'extraire les données de service intermédiaire à partir de la table intermédiaire."
     },
     {
     "ERR_gen_failed_to_fetch_service",
     "Erreur : échec de l'exécution de la requête SQL. Impossible d'extraire le service intermédiaire à partir de la table intermédiaire."
     },
     {
     "ERR_sql_failed_to_creat_service",
     "Erreur SQL : échec de l'exécution de la requête SQL. Impossible de créer le service intermédiaire."
     },
     {
     "ERR_gen_failed_to_creat_service",
     "Erreur SQL : échec de l'exécution de la requête SQL. Impossible de créer le service intermédiaire."
     },
     {
     "ERR_sql_failed_to_add_storage",
     "Erreur SQL : échec de l'exécution de la requête SQL. Impossible d'ajouter le stockage intermédiaire."
     },
     {
     "ERR_gen_failed_to_add_storage",
     "Erreur : impossible d'ajouter le stockage intermédiaire."
     },
     {
     "ERR_sql_failed_to_update_storage",
     "Erreur SQL : échec de l'exécution de la requête SQL. Impossible d'ajouter le stockage intermédiaire."
     },
     {
     "ERR_gen_failed_to_update_storage",
     "Erreur : impossible d'ajouter le stockage intermédiaire."
     },
     {
     "ERR_sql_failed_to_delete_storage",
     "Erreur SQL : échec de l'exécution de la requête SQL. Impossible d'ajouter le stockage intermédiaire."
     },
     {
     "ERR_gen_failed_to_delete_storage",
     "Erreur : impossible d'ajouter le stockage intermédiaire."
     },
     {
     "ERR_gen_multiple_stage_service_for_a_host",
     "Erreur : service intermédiaire multiple renvoyé pour un hôte."
     },
     {
     "ERR_sql_failed_to_fetch_components",
     "Erreur SQL : échec de l'exécution de la requête SQL. Impossible d'extraire les données de composants à partir de la table intermédiaire."
     },
     {
     "ERR_gen_failed_to_fetch_components",
     "Erreur : échec de l'exécution de la requête SQL. Impossible d'extraire les données de composants à partir de la table intermédiaire."
     },
     {
     "ERR_sql_failed_to_fetch_directories",
     "Erreur SQL : échec de l'exécution de la requête SQL. Impossible d'extraire les données de répertoires à partir de la table intermédiaire."
     },
     {
     "ERR_gen_failed_to_fetch_directories",
     "Erreur : échec de l'exécution de la requête SQL. Impossible d'extraire les données de répertoires à partir de la table intermédiaire."
     },
     {
     "ERR_sql_failed_to_insert_directories",
     "Erreur SQL : échec de l'exécution de la requête SQL. Impossible d'insérer les données de répertoires dans la table intermédiaire."
     },
     {
     "ERR_gen_failed_to_insert_directories",
     "Erreur : échec de l'exécution de la requête SQL. Impossible d'insérer les données de répertoires dans la table intermédiaire."
     },
     {
     "ERR_sql_failed_to_delete_directories",
     "Erreur SQL : échec de l'exécution de la requête SQL. Impossible de supprimer les données de répertoires de la table intermédiaire."
     },
     {
     "ERR_gen_failed_to_delete_directories",
     "Erreur : échec de l'exécution de la requête SQL. Impossible de supprimer les données de répertoires de la table intermédiaire."
     },
     {
     "ERR_Failed_to_remove_stagedComponents",
     "Erreur : échec de l'exécution de la requête SQL. Impossible d'enlever les données de composants de la table intermédiaire."
     },
     {
     "ERR_remove_stage_del_assignments",
     "Erreur : impossible de supprimer le serveur intermédiaire. Pour ce faire, vous devez supprimer toutes les affectations qui lui sont associées."
     },
     {
     "ERR_Error_delete_boot_delete_asn",
     "Impossible de supprimer le serveur d'amorçage. Pour ce faire, vous devez supprimer toutes les affectations qui lui sont associées."
     },
     {
     "ERR_Error_delete_dhcp_delete_assignment",
     "Impossible de supprimer le serveur DHCP. Pour ce faire, vous devez supprimer toutes les affectations qui lui sont associées."
     },
     
  };
}
