/*
 * German counterpart of AssignmentProperties, chosen by ResourceBundle for German locales; it
 * repeats the same nineteen keys with translated text.
 */
package oracle.sysman.emgc.provision.assignment;

import java.util.ListResourceBundle;

public class AssignmentProperties_de extends ListResourceBundle {
  /**
   * This bundle extends ListResourceBundle directly rather than AssignmentProperties, so a key
   * missing here is found only through the parent bundle that ResourceBundle.getBundle links in,
   * never through inheritance.
   */
  private static final String[][] CONTENTS = {
      { "ERR_NoDefaultDictionaryFound", "Kein Standard-Dictionary gefunden" },
      { "hw", "Hardwareserver" }, { "default_image", "Standardbild" },
      { "ASSIGNMENT_image", "Bildzuweisung" },
      { "ASSIGNMENT_suite", "Suite-Zuweisung" },
      { "ASSIGNMENT_cluster", "Clusterzuweisung" },
      { "ASSIGNMENT_suite_image", "Bildzuweisung innerhalb einer Suite" },
      { "NAME_BootServerHostname", "Hostname von Boot-Server" },
      { "NAME_DhcpServerHostname", "Hostname des DHCP-Servers" },
      { "NAME_PatchGroupName", " Name der Patching-Gruppe" },
      { "NAME_MonitoringTemplateName", " Name der Überwachungsvorlage" },
      { "NAME_BootServerPath", " Verzeichnispfad von Boot-Server" },
      { "NAME_DhcpServerPath", " Verzeichnispfad von DHCP-Server" },
      { "NAME_Image", "Bildeigenschaft" },
      { "NAME_Suite", "Suite-Eigenschaft" },
      { "NAME_NetworkProfile", "Netzwerkprofileigenschaft" },
      { "NAME_StageBaseUrl", " Stage-Basis-URL" },
      { "NAME_MacAddress", "MAC-Adresse des Hardwareservers" },
      { "NAME_IpPrefix", "IP-Präfix des Standardbildes" } };

  /**
   * Returns the shared array itself, which ListResourceBundle reads when it builds its lookup
   * table.
   */
  public Object[][] getContents() {
    return CONTENTS;
  }
}
