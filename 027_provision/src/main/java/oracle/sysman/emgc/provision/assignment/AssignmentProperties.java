/*
 * Base English resource bundle that maps keys for assignment labels, assignment kinds and named
 * properties to display text. ResourceBundle lookup falls back to it when a locale bundle lacks a
 * key.
 */
package oracle.sysman.emgc.provision.assignment;

import java.util.ListResourceBundle;

public class AssignmentProperties extends ListResourceBundle {
  /**
   * Several NAME_ keys match property names that AssignmentManagerFactory registers. The _de, _es
   * and _fr bundles hold the same nineteen keys, so a label added here should be added to each of
   * them too.
   */
  private static final String[][] CONTENTS = {
      { "ERR_NoDefaultDictionaryFound", "No Default Dictionary Found" },
      { "hw", "Hardware Server" }, { "default_image", "Default Image" },
      { "ASSIGNMENT_image", "Image Assignment" },
      { "ASSIGNMENT_suite", "Suite Assignment" },
      { "ASSIGNMENT_cluster", "Cluster Assignment" },      
      { "ASSIGNMENT_suite_image", "Image Assignment within a Suite" },      
      { "NAME_BootServerHostname", "Boot Server Hostname" },
      { "NAME_DhcpServerHostname", "DHCP Server Hostname" },
      { "NAME_PatchGroupName", " Patching Group Name" },
      { "NAME_MonitoringTemplateName", " Monitoring Template Name" },
      { "NAME_BootServerPath", " Boot Server Directory Path" },
      { "NAME_DhcpServerPath", " DHCP Server Directory Path" },
      { "NAME_Image", "Image Property" }, { "NAME_Suite", "Suite Property" },
      { "NAME_NetworkProfile", "Network Profile Property" },
      { "NAME_StageBaseUrl", "Stage Base URL" },
      { "NAME_MacAddress", "Hardware Server MAC Address" },
      { "NAME_IpPrefix", "Default Image IP Prefix" } };

  public Object[][] getContents() {
    return CONTENTS;
  }
}
