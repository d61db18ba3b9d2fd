/*
 * Spanish counterpart of AssignmentProperties with the same nineteen keys; ResourceBundle picks it
 * for Spanish locales.
 */
package oracle.sysman.emgc.provision.assignment;

import java.util.ListResourceBundle;

public class AssignmentProperties_es extends ListResourceBundle {
  /**
   * Keys must match the base bundle exactly, because lookup is by key. A misspelt key here is not
   * reported, and lookups of the intended key quietly fall back to the English text.
   */
  private static final String[][] CONTENTS = {
      { "ERR_NoDefaultDictionaryFound",
          "No se ha encontrado ningún diccionario por defecto" },
      { "hw", "Servidor de Hardware" },
      { "default_image", "Imagen por Defecto" },
      { "ASSIGNMENT_image", "Asignación de Imagen" },
      { "ASSIGNMENT_suite", "Asignación de Serie" },
      { "ASSIGNMENT_cluster", "Asignación de Cluster" },
      { "ASSIGNMENT_suite_image", "Asignación de Imagen dentro de una Serie" },
      { "NAME_BootServerHostname", "Nombre del Host del Servidor de Inicio" },
      { "NAME_DhcpServerHostname", "Nombre de Host del Servidor DHCP" },
      { "NAME_PatchGroupName", " Nombre del Grupo de Parches" },
      { "NAME_MonitoringTemplateName", " Nombre de la Plantilla de Control" },
      { "NAME_BootServerPath",
          " Ruta de Acceso al Directorio del Servidor de Inicio" },
      { "NAME_DhcpServerPath",
          " Ruta de Acceso al Directorio del Servidor DHCP" },
      { "NAME_Image", "Propiedad de Imagen" },
      { "NAME_Suite", "Propiedad de Serie" },
      { "NAME_NetworkProfile", "Propiedad de Perfil de Red" },
      { "NAME_StageBaseUrl", "URL Base de Almacenamiento en Zona Intermedia" },
      { "NAME_MacAddress", "Dirección de MAC del Servidor de Hardware" },
      { "NAME_IpPrefix", "Prefijo IP de Imagen por Defecto" } };

  /**
   * Hands back the shared table; ListResourceBundle copies its pairs into its own map, so the
   * array is not consulted on each lookup.
   */
  public Object[][] getContents() {
    return CONTENTS;
  }
}
