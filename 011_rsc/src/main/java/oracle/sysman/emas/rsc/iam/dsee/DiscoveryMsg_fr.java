/*
 * French text for the directory-server discovery, refresh and removal screens, stored as key/value
 * pairs that java.util.ResourceBundle serves when a French locale is requested. ListResourceBundle
 * takes the pairs from getContents, indexes them by key and answers getString from that index. A
 * key that is not present here is resolved from the parent bundle. Entries with {0} are message
 * patterns whose argument the caller supplies, and translators must keep that placeholder.
 */
package oracle.sysman.emas.rsc.iam.dsee;

import java.util.ListResourceBundle;

/**
 * The _fr suffix on the base name DiscoveryMsg is how ResourceBundle.getBundle picks this class
 * for French locales.
 */
public class DiscoveryMsg_fr extends ListResourceBundle
{
  /**
   * Each row is a String key followed by its text, and the keys should mirror the other locale
   * bundles. Entries that hold {0} write apostrophes doubled, as in d''Oracle or n''est, because
   * message-pattern syntax treats a single quote as the start of quoted text, and two quotes print
   * as one apostrophe. Entries without a placeholder, such as the one containing l'hôte, keep
   * single apostrophes. A duplicate key lets the later row win, and a null element makes loading
   * fail.
   */
  static final Object[][] contents =
  {
    { "DSEE", "Oracle Directory Server Enterprise Edition" }, 
    { "ADD_DSEE_FIND_TGTS", "Ajouter un serveur Oracle Directory Server Enterprise Edition : rechercher des cibles" }, 
    { "ADD_DSEE_ADD_TGTS", "Ajouter un serveur Oracle Directory Server Enterprise Edition : ajouter des cibles" }, 
    { "REFRESH_DSEE_ADD_TGTS", "Régénérer un serveur Oracle Directory Server Enterprise Edition : ajouter des cibles" }, 
    { "CONTINUE", "Continuer" }, 
    { "CANCEL", "Annuler" }, 
    { "DSEE_DISCOVERY_ADD_HELP", "Enterprise Manager peut être configuré pour gérer des serveurs Oracle Directory Server Enterprise Edition (ODSEE) supplémentaires. Sélectionnez l'hôte sur lequel se trouve le registre Oracle Directory Server Enterprise Edition. Un agent EM local doit être installé et configuré de manière adéquate." }, 
    { "DSCC_REGISTRY_HOST", "Hôte du registre Oracle Directory Server Enterprise Edition" }, 
    { "DSCC_REGISTRY_HOST_SEARCH_DSEC", "Sélectionnez l'hôte sur lequel se trouve le registre Oracle Directory Server Enterprise Edition." }, 
    { "DSCC_REGISTRY_PORT", "Port du registre Oracle Directory Server Enterprise Edition" }, 
    { "SSL_ENABLED", "SSL activé" }, 
    { "CERT_LOC", "Emplacement de certificat" }, 
    { "DEFAULT_DN", "Nom utilisateur Directory Server" }, 
    { "DEFAULT_DN_PWD", "Mot de passe utilisateur Directory Server" }, 
    { "HOST_USERNAME", "Nom utilisateur de l'hôte" }, 
    { "HOST_PWD", "Mot de passe utilisateur de l'hôte" }, 
    { "HOST", "Hôte" }, 
    { "STATUS", "Statut" }, 
    { "NAME", "Nom" }, 
    { "VERSION", "Version" }, 
    { "SECURE_PORT", "Port sécurisé" }, 
    { "EM_AGENT", "Agent EM" }, 
    { "DSEE_HOME", "Répertoire d'installation Oracle Directory Server Enterprise Edition" }, 
    { "MEMBERS", "Membres" }, 
    { "DISCOVERY_FAILED", "Echec du repérage d''Oracle Directory Server Enterprise Edition. Motif : {0}" }, 
    { "DISCOVERY_SAVE_FAILED", "Impossible d''enregistrer les cibles. Motif : {0}" }, 
    { "TGTS_FOUND", "Cibles trouvées" }, 
    { "PORT", "Port" }, 
    { "AGENT", "Agent configuré" }, 
    { "UNIQUE_DEP", "Identificateur de déploiement unique" }, 
    { "PLUGIN_NOT_DEPLOYED", "Le module d''extension de repérage oracle.sysman.emas n''est pas déployé sur l''agent {0}" }, 
    { "REFRESH_DEPLOYMENT", "Régénérer le déploiement" }, 
    { "REFRESH_DSEE", "Régénérer Oracle Directory Server Enterprise Edition" }, 
    { "REFRESH_DSEE_MSG", "L'option Régénérer Oracle Directory Server Enterprise Edition permet d'ajouter des cibles ou de mettre à jour des cibles existantes en fonction des modifications apportées au déploiement. Si des cibles sont enlevées du déploiement, vous pouvez les supprimer à partir de la page \"Toutes les cibles\" ou de la page d'agent." }, 
    { "TARGET_NEW", "Nouvelle cible" }, 
    { "TARGET_EXISTS", "La cible existe" }, 
    { "TARGET_MODIFIED", "Cible modifiée trouvée" }, 
    { "DELETE_DSEE_ENT", "Enlever Oracle Directory Server Enterprise Edition" }, 
    { "DELETE_DSEE_ENT_CONFIRM", "Vous avez choisi d''enlever {0} (Directory Server Enterprise). Voulez-vous continuer ?" }, 
    { "DELETE_DSEE_ENT_DSEC", "Lorsque Directory Server Enterprise est enlevé de Cloud Control, toutes les cibles associées le sont également." }, 
    { "DELETE_DSEE_ENT_INFO", "La cible {0} (Directory Server Enterprise) et toutes les cibles associées ont été supprimées." }, 
    { "DELETE_DSEE_ENT_FAILED", "Echec de la suppression de la cible {0} (Directory Server Enterprise) et de toutes les cibles associées. Pour plus de détails, consultez les journaux." } 
  };

  /**
   * Called by ListResourceBundle on the first lookup. The map it builds is cached afterwards.
   */
  public Object[][] getContents()
  {
    // Gives back the static table itself, so every call sees the same rows.
    return contents;
  }
}
