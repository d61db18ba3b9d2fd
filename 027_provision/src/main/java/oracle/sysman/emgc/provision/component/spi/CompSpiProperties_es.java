/*
 * Gives Spanish text for the keys of CompSpiProperties. ResourceBundle.getBundle selects it for
 * Spanish locales by its _es suffix, and the base bundle becomes its parent. A key missing here
 * resolves to the base English value. A key missing from both throws MissingResourceException.
 * getContents is the only hook ListResourceBundle needs: it loads the pairs on first use and
 * answers later lookups from its own table.
 */
package oracle.sysman.emgc.provision.component.spi;

import java.util.ListResourceBundle;

/**
   Spanish translation of the strings in CompSpiProperties.java.
 * @deprecated
*/
@Deprecated 
public class CompSpiProperties_es extends ListResourceBundle
{
  /**
   * Keys match the base bundle one for one. Only the values are translated, and placeholder
   * numbers are kept. Formatting ERR_InvalidProperty with argument X through
   * java.text.MessageFormat turns each doubled quote into one apostrophe, giving: Error: No se ha
   * especificado la propiedad 'X' o no es válida. Dropping or renumbering a placeholder would
   * leave an argument unused in the Spanish message.
   */
  private static final String[][] CONTENTS = new String[][] {
      { "NAME_Prescripts", "Archivos de Comandos Previos" },
      { "NAME_PrescriptAsRoot", "Ejecutar Archivos de Comandos Previos como Raíz" },
      { "NAME_Postscripts", "Archivos de Comandos Posteriores" },
      { "NAME_PostscriptAsRoot", "Ejecutar Archivos de Comandos Posteriores como Raíz" },
      { "NAME_Rootscripts", "Archivos de Comandos de Raíz" },
      { "NAME_DestWorkDir", "Directorio de Trabajo Temporal" },
      { "NAME_IsExtend", "Modo Ampliar" },
      { "NAME_DestHomeLocation", "Ubicación de Directorio Raíz de Destino de Clonación" },
      { "NAME_DestHomeName", "Nombre del Directorio Raíz de Destino de Clonación" },
      { "NAME_OldIASAdminPassword", "Contraseña Antigua de Administrador de IAS" },
      { "NAME_NewIASAdminPassword", "Contraseña Nueva de Administrador de IAS" },
      { "NAME_OIDUser", "Usuario de Oracle Internet Directory" },
      { "NAME_OIDPassword", "Contraseña de Oracle Internet Directory" },
      { "NAME_DCMPassword", "Contraseña de Esquema de DCM" },
      { "NAME_CurrentClusterNodes", "Lista de Nodos del Cluster" },
      { "NAME_CurrentClusterHostname", "Nombre del Host de Origen" },
      { "NAME_ClusterName", "Nombre del Cluster" },
      { "NAME_OcrLocation", "Ubicación de OCR" },
      { "NAME_VotingDiskLocation", "Ubicación de Disco Virtual" },
      { "NAME_CloneUser", "Usuario de Clonación" },
      { "NAME_ClonePassword", "Contraseña de Usuario de Clonación" },
      { "NAME_NodePropertyList", "Lista de Propiedades del Nodo" },
      { "TYPE_NetworkConfig", "Configuración de Red" },
      { "ERR_InvalidProperty",
          "Error: No se ha especificado la propiedad ''{0}'' o no es válida." },
      { "ERR_RequiredRefAbsent",
          "Error: No se ha definido la referencia necesaria del tipo ''{0}''." },
      { "ERR_InvalidCompRefURN",
          "Error: El URN de la referencia del tipo ''{0}'' no es válido." },
      { "ERR_WrongRefType",
          "Error: Se esperaba que el tipo de referencia fuera ''{0}'', pero es ''{1}''." },
      { "ERR_FileUploadNotDone", "Error: El archivo no se ha cargado." },
      { "ERR_InvalidValueGen", "Error: Identificador de generador de valores no válido." },
      {
          "WRN_LowerMaturity",
          "Advertencia: El vencimiento de la referencia ''{0}'' es ''{1}''. Es inferior al de este componente." },
      {
          "WRN_InactiveState",
          "Advertencia: La referencia ''{0}'' está inactiva mientras el componente está activo." }, };

  @Override
  public Object[][] getContents()
  {
    // Returns the Spanish array itself. ListResourceBundle reads it once and keeps its own lookup
    // table, so the array is not consulted on later lookups.
    return CONTENTS;
  }
}
