/*
 * Supplies French text for software-library messages and field labels as a
 * `java.util.ListResourceBundle`. The only data is a static table of key/value pairs, and
 * `getContents` hands that table to the `ResourceBundle` machinery. `ResourceBundle.getBundle`
 * selects this class by its `_fr` suffix for a French locale. Keys that are not found here are
 * then looked up in the parent bundle of the locale chain. Callers fetch a pattern by key and
 * substitute their own arguments into the numbered placeholders.
 */
package oracle.sysman.emgc.provision.impl.component;

import java.util.ListResourceBundle;

@Deprecated
public class ComponentImplProperties_fr extends ListResourceBundle
{
  /**
   * Each row is a {key, value} pair. Keys must be non-null strings and values non-null, because
   * `ListResourceBundle` rejects null entries when it builds its lookup map. If a key appears
   * twice, the later row replaces the earlier one in that map, so only the last text is ever
   * returned. Values with {n} placeholders follow `java.text.MessageFormat` syntax, where ''
   * prints one apostrophe and a lone ' starts quoted text. For example, ERR_UpdatedComponent with
   * arguments "A" and "B" yields: Le composant 'A' a été mis à jour dans le répertoire 'B' de la
   * bibliothèque de logiciels. Placeholders bind by index, not by position: ERR_InvalidRefType
   * shows {2} before {1}, so arguments ("r", "T1", "T2") read "... de type 'T2', mais elle exige
   * ... de type 'T1'".
   */
  private static final Object[][] CONTENTS =
  {
    {"FLD_CompType", "Type de composant"},
    {"FLD_CompSubType", "Sous-type de composant"},
    {"FLD_Guid", "GUID de bibliothèque"},
    {"FLD_Version", "Version de bibliothèque"},
    {"none", "Aucun"},
    { "ERR_UpdatedComponent", "Le composant ''{0}'' a été mis à jour dans le répertoire ''{1}'' de la bibliothèque de logiciels."},
    { "ERR_CreatedNewComponent", "Le composant ''{0}'' a été créé dans le répertoire ''{1}'' de la bibliothèque de logiciels."},
    { "ERR_SavedComponent", "Le composant ''{0}'' a été enregistré dans le répertoire ''{1}'' de la bibliothèque de logiciels."}, 
    { "ERR_PurgedComponents", "Les composants supprimés ont été purgés de la bibliothèque de logiciels."},
    { "ERR_DeletedComponent", "Le composant ''{0}'' a été supprimé du répertoire ''{1}'' de la bibliothèque de logiciels."},
    { "ERR_SavedDirectory", "Le répertoire ''{0}'' a été enregistré dans la bibliothèque de logiciels."},
    { "ERR_DeletedDirectory", "Le répertoire portant l''URN ''{0}'' a été supprimé de la bibliothèque de logiciels."},
    { "ERR_CannotAddChildToLibEntry", "Vous ne pouvez ajouter qu'une catégorie (pas un enfant) à une entité de bibliothèque."},
    { "ERR_EntityMustHaveName", "Vous ne pouvez pas créer d'entité de bibliothèque sans nom."},
    { "ERR_EntityMustHaveParent", "Vous ne pouvez pas créer l''entité de bibliothèque ''{0}'' car vous n''avez spécifié aucune catégorie parent."},
    { "ERR_EntityMustHaveOwner",  "Vous ne pouvez pas créer l''entité de bibliothèque ''{0}'' car vous n''avez pas spécifié le propriétaire."},
    { "ERR_UnexpectedUrn", "Le système attendait l''URN ''{0}'' mais a reçu ''{1}''"},
    { "ERR_NullUrn", "L'URN est NULL."},
    { "ERR_CompNotFound", "Aucun composant n''a été trouvé dans la bibliothèque pour l''URN ''{0}''."},
    { "ERR_InvalidPath", "Le chemin de champ spécifié (''{0}'') est incorrect."}, 
    { "ERR_FolderNotEmpty", "Le dossier ''{0}'' ne peut pas être supprimé car il n''est pas vide."},
    { "ERR_ComponentStillReferenced", "Le composant ''{0}'' ne peut pas être supprimé, car il est en cours de référencement par d''autres composants."},
    { "ERR_DeleteTopLevelCat", "Les dossiers de niveau supérieur ne peuvent pas être supprimés."},
    { "ERR_MissingDocument", "Le composant ''{0}'' n''est pas valide dans la bibliothèque. Il n''a aucun document nommé ''{1}''."},
    { "ERR_NoSuchReference", "Le composant ''{0}'' n''a aucune référence portant l''ID ''{1}''."},
    { "ERR_InvalidRefType", "La référence ''{0}'' est définie avec un composant de type ''{2}'', mais elle exige un composant de type ''{1}''."},
    { "ERR_InvalidRefSubtype", "La référence ''{0}'' est définie avec un composant de sous-type ''{2}'', mais elle exige un composant de sous-type ''{1}''."},
    { "ERR_RetrievingComponent", "Une erreur s''est produite lors de l''extraction de l''élément identifié par ''{0}'' à partir de la bibliothèque de logiciels. Contactez l''administrateur. Un rapport détaillé est disponible dans le fichier journal ORACLE_HOME/sysman/log/emoms.log."},
    { "ERR_RetrievingBinaryData", "Une erreur s''est produite lors de l''extraction des données binaires de l''élément identifié par ''{0}'' à partir de la bibliothèque de logiciels. Contactez l''administrateur. Un rapport détaillé est disponible dans le fichier journal ORACLE_HOME/sysman/log/emoms.log."},
    { "ERR_RetrievingBinaryData2", "Erreur lors de l''extraction des données binaires de l''élément identifié par ''{0}'' à partir de la bibliothèque de logiciels. Vérifiez les droits d''accès des emplacements de la bibliothèque de logiciels définis par l''utilisateur dans la page d''administration. Contactez l''administrateur. Un rapport détaillé est disponible dans le fichier journal ORACLE_HOME/sysman/log/emoms.log."},
    { "ERR_SavingBinaryData", "Une erreur s''est produite lors de l''enregistrement des données binaires de l''élément identifié par ''{0}'' dans la bibliothèque de logiciels. Contactez l''administrateur. Les détails sont disponibles dans le fichier journal ORACLE_HOME/sysman/log/emoms.log."},
    { "ERR_SavingBinaryData2", "Le système de fichiers n''est peut-être pas configuré correctement. Erreur lors de l''enregistrement des données binaires pour l''élément identifié par ''{0}'' dans la bibliothèque de logiciels. Contactez l''administrateur. Les détails sont disponibles dans le fichier journal ORACLE_HOME/sysman/log/emoms.log."},
    { "ERR_ClearingBinaryData", "Erreur lors de la suppression des informations concernant les données binaires pour l''élément identifié par ''{0}'' dans la base de données."},
    { "ERR_NoArchiveSet", "Aucun emplacement de répertoire de bibliothèque de logiciels n''a été configuré. Impossible d''enregistrer les données binaires pour l''élément identifié par ''{0}''."},
    { "ERR_NoSpage", "Il ne reste plus d''espace sur l''emplacement de répertoire de bibliothèque de logiciels configuré. Impossible d''enregistrer les données binaires pour l''élément identifié par ''{0}''."},
    { "ERR_SavingComponent", "Une erreur s''est produite lors de l''enregistrement de ''{0}'' sous ''{1}'' dans la bibliothèque de logiciels. Contactez l''administrateur. Un rapport détaillé est disponible dans le fichier journal ORACLE_HOME/sysman/log/emoms.log."}, 
    { "ERR_DeletingComponent", "Une erreur s''est produite lors de la suppression de ''{0}'' sous ''{1}'' dans la bibliothèque de logiciels. Contactez l''administrateur. Un rapport détaillé est disponible dans le fichier journal ORACLE_HOME/sysman/log/emoms.log."},
    { "ERR_SettingDocument", "Une erreur s''est produite lors de la création du document XML ''{0}'' à définir dans la bibliothèque de logiciels."},    
    { "ERR_ComponentsNotAllowedInRoot", "Vous ne pouvez pas créer de composant directement sous le dossier racine. Créez ''{0}'' ''{1}'' sous la catégorie de niveau supérieur ''{2}''."},
    { "ERR_CreatingFullDictionary", "Une erreur s''est produite lors de la création du dictionnaire de propriétés complet pour ''{0}''."},
    { "ERR_CreatingFullProperties", "Une erreur s''est produite lors de la création de l''ensemble complet de propriétés de configuration pour ''{0}''."},
    { "ERR_swlibLocNotAccessible", "Erreur lors de l''extraction du fichier binaire ''{0}'' pour l''élément identifié par ''{1}''. Le répertoire de la bibliothèque de logiciels n''est pas accessible depuis OMS (Oracle Management Service). Assurez-vous que les emplacements de bibliothèque de logiciels configurés sont accessibles à partir de tous les hôtes qui exécutent OMS, dans le cas d''une installation à plusieurs instances OMS."},
    { "ERR_binaryFileNotAccessibleo", "Erreur lors de l''extraction du fichier binaire ''{0}'' pour l''élément identifié par ''{1}''. Impossible de lire le fichier binaire. Vérifiez que tous les emplacements de bibliothèque de logiciels disposent des droits d''accès en lecture voulus."},
    { "ERR_binaryFileNotPresent", "Erreur lors de l''extraction du fichier binaire ''{0}'' pour l''élément identifié par ''{1}''. Fichier absent de l''emplacement de bibliothèque de logiciels. Vérifiez le statut de téléchargement de l''élément identifié par ''{2}''."},
    { "ERR_imageNotDeletableAssignmentsReferring", "Erreur lors de la suppression de l''image ''{0}''. Les affectations suivantes concernant cette image ne peuvent pas être annulées ou doivent l''être manuellement par l''utilisateur : ''{1}''."},
    { "ERR_savingDirectory", "Erreur lors de l''enregistrement du répertoire ''{0}''. "},
    { "ERR_deletingDirectory", "Erreur lors de la suppression du répertoire portant l''URN ''{0}''. "},
    { "ERR_purgingSwlib", "Echec de la purge de tous les éléments supprimés dans la bibliothèque de logiciels."},
    { "ERR_RetrievingBinarySize", "Une erreur s''est produite lors de l''extraction de la taille binaire de l''élément identifié par ''{0}'' à partir de la bibliothèque de logiciels. Contactez l''administrateur. Un rapport détaillé est disponible dans le fichier journal ORACLE_HOME/sysman/log/emoms.log."},
    { "ERR_purgingSwlib", "Echec de la purge de tous les éléments supprimés dans la bibliothèque de logiciels."},
    { "ERR_retrievingClearText", "Erreur lors de l'extraction de la valeur de texte en clair pour la clé cryptée. Vous trouverez un rapport détaillé dans le fichier journal ORACLE_HOME/sysman/log/emoms.log."},
    { "ERR_encryptedValNull", "La valeur cryptée indiquée est NULL."},
    { "ERR_entityNotExist", "Impossible d''extraire l''entité de bibliothèque identifiée par l''URN ''{0}'' de la bibliothèque de logiciels."},
    { "ERR_exportEntities", "Erreur lors de l'export des entités de bibliothèque de logiciels."},
    { "ERR_daoContext", "Impossible d'interroger le référentiel. Le contexte est NULL."},
    { "ERR_fetchingTypeRegClasses", "Erreur lors de l'extraction des classes de registre de types du référentiel."},
    { "ERR_connFromContext", "Erreur lors de l'extraction de la connexion au référentiel du contexte de fourniture d'infos de paramétrage."},
    { "ERR_delete_network_delete_assignment", "Impossible de supprimer le réseau. Pour ce faire, vous devez supprimer toutes les affectations qui lui sont associées."}
  };

  /**
   * `ListResourceBundle` calls this the first time a key is requested and copies the pairs into
   * its own map. Later lookups go to that map, not to this method.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. Any caller that writes into it changes
    // the table seen by every later call on any instance.
    return (CONTENTS);
  }
}
