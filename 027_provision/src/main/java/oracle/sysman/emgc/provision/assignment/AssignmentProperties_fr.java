/*
 * French counterpart of AssignmentProperties, holding the same nineteen keys with translated text
 * for French locales.
 */
package oracle.sysman.emgc.provision.assignment;

import java.util.ListResourceBundle;

public class AssignmentProperties_fr extends ListResourceBundle {
  /**
   * Like the German and Spanish bundles, it extends ListResourceBundle directly, so it inherits no
   * entries from the base class; each pair is the key first and the display text second.
   */
  private static final String[][] CONTENTS = {
      { "ERR_NoDefaultDictionaryFound",
          "Aucun dictionnaire par défaut détecté" },
      { "hw", "Serveur matériel" }, { "default_image", "Image par défaut" },
      { "ASSIGNMENT_image", "Affectation d'image" },
      { "ASSIGNMENT_suite", "Affectation de suite" },
      { "ASSIGNMENT_cluster", "Affectation de cluster" },
      { "ASSIGNMENT_suite_image", "Affectation d'image dans une suite" },
      { "NAME_BootServerHostname", "Nom d'hôte du serveur d'amorçage" },
      { "NAME_DhcpServerHostname", "Nom d'hôte du serveur DHCP" },
      { "NAME_PatchGroupName", " Nom de groupe d'application de patches" },
      { "NAME_MonitoringTemplateName", " Nom de modèle de surveillance" },
      { "NAME_BootServerPath",
          " Chemin du répertoire du serveur d'amorçage" },
      { "NAME_DhcpServerPath", " Chemin du répertoire du serveur DHCP" },
      { "NAME_Image", "Propriété d'image" },
      { "NAME_Suite", "Propriété de suite" },
      { "NAME_NetworkProfile", "Propriété de profil réseau" },
      { "NAME_StageBaseUrl", "URL de base de préparation" },
      { "NAME_MacAddress", "Adresse MAC du serveur matériel" },
      { "NAME_IpPrefix", "Préfixe IP de l'image par défaut" } };

  /**
   * getContents is the one method ListResourceBundle requires a subclass to supply, and the
   * returned array is used to build the key lookup.
   */
  public Object[][] getContents() {
    return CONTENTS;
  }
}
