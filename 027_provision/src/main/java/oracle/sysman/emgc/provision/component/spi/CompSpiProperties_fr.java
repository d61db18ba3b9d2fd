/*
 * Gives French text for the keys of CompSpiProperties. ResourceBundle.getBundle finds this class
 * for French locales through its _fr suffix and links the base bundle as its parent, so any key
 * absent here resolves to the English value. getContents supplies the key/value rows that
 * ListResourceBundle loads on first lookup. A null in any row makes that load throw
 * NullPointerException.
 */
package oracle.sysman.emgc.provision.component.spi;

import java.util.ListResourceBundle;

/**
   French translation of the strings in CompSpiProperties.java.
 * @deprecated
*/
@Deprecated 
public class CompSpiProperties_fr extends ListResourceBundle
{
  /**
   * Rows carry the same keys as the base bundle. In the message patterns, apostrophes of French
   * elision are doubled as well as the quotes around slots. Formatted with
   * java.text.MessageFormat, ERR_InvalidCompRefURN with argument T gives: Erreur : l'URN de la
   * référence de type 'T' n'est pas valide. Every '' becomes a single apostrophe, and {0} becomes
   * T. The final row has no trailing comma, which Java permits either way.
   */
  private static final String[][] CONTENTS = new String[][] {
      { "NAME_Prescripts", "Scripts avant traitement" },
      { "NAME_PrescriptAsRoot", "Exécuter les scripts avant traitement sous le nom utilisateur root" },
      { "NAME_Postscripts", "Scripts après traitement" },
      { "NAME_PostscriptAsRoot", "Exécuter les scripts après traitement sous le nom utilisateur root" },
      { "NAME_Rootscripts", "Scripts root" },
      { "NAME_DestWorkDir", "Répertoire de travail temporaire" },
      { "NAME_IsExtend", "Mode étendu" },
      { "NAME_DestHomeLocation", "Emplacement du répertoire de base de destination du clonage" },
      { "NAME_DestHomeName", "Nom du répertoire de base de destination du clonage" },
      { "NAME_OldIASAdminPassword", "Ancien mot de passe admin IAS" },
      { "NAME_NewIASAdminPassword", "Nouveau mot de passe admin IAS" },
      { "NAME_OIDUser", "Nom utilisateur Oracle Internet Directory" },
      { "NAME_OIDPassword", "Mot de passe Oracle Internet Directory" },
      { "NAME_DCMPassword", "Mot de passe du schéma DCM" },
      { "NAME_CurrentClusterNodes", "Liste des noeuds de cluster" },
      { "NAME_CurrentClusterHostname", "Nom d'hôte source" },
      { "NAME_ClusterName", "Nom de cluster" },
      { "NAME_OcrLocation", "Emplacement d'OCR" },
      { "NAME_VotingDiskLocation", "Emplacement du disque virtuel" },
      { "NAME_CloneUser", "Nom utilisateur pour le clonage" },
      { "NAME_ClonePassword", "Mot de passe utilisateur pour le clonage" },
      { "NAME_NodePropertyList", "Liste des propriétés de noeud" },
      { "TYPE_NetworkConfig", "Configuration réseau" },
      { "ERR_InvalidProperty",
          "Erreur : la propriété ''{0}'' n''a pas été indiquée ou n''est pas valide." },
      { "ERR_RequiredRefAbsent",
          "Erreur : la référence de type ''{0}'', qui est obligatoire, n''a pas été définie." },
      { "ERR_InvalidCompRefURN",
          "Erreur : l''URN de la référence de type ''{0}'' n''est pas valide." },
      { "ERR_WrongRefType",
          "Erreur : le type de référence ''{0}'' était attendu, mais ''{1}'' est présent." },
      { "ERR_FileUploadNotDone", "Erreur : le fichier n'a pas été téléchargé." },
      { "ERR_InvalidValueGen", "Erreur : ID de générateur de valeur non valide." },
      {
          "WRN_LowerMaturity",
          "Avertissement : la maturité de la référence ''{0}'' est ''{1}''. Elle est inférieure à celle de ce composant." },
      {
          "WRN_InactiveState",
          "Avertissement : la référence ''{0}'' est inactive alors que ce composant est actif." } };

  @Override
  public Object[][] getContents()
  {
    // Returns the French array without copying. The bundle builds its lookup table from it once,
    // and later lookups use that table.
    return CONTENTS;
  }
}
