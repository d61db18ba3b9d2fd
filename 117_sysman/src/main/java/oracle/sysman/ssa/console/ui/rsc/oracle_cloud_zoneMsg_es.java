/*
 * Spanish labels for the same twelve display keys, returned by ResourceBundle.getString when the
 * locale is Spanish.
 */
package oracle.sysman.ssa.console.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_cloud_zoneMsg_es extends ListResourceBundle
{

  final static Object[][]  contents = {
		  { "oracle_cloud_zone", "Pool de Bases de Datos"},
		  { "service_type", "Tipo de Servicio"},
		  { "target_type", "tipo de objetivo"},
		  { "config_search_name", "Nombre de Búsqueda de Configuración"},
		  { "credential_guid", "GUID de Credencial con Nombre"},
		  { "ROOT_CREDENTIAL_GUID", "GUID de Credenciales de Raíz"},
		  { "ROOT_CREDENTIAL_OWNER", "Propietario de Credenciales de Raíz"},
		  { "HOST_CREDENTIAL_GUID", "GUID de Credenciales de Host"},
		  { "HOST_CREDENTIAL_OWNER", "Propietario de Credenciales de Host"},
		  { "ASM_CREDENTIAL_GUID", "GUID de Credencial de ASM"},
		  { "GI_CREDENTIAL_GUID", "GUID de Credencial de Infraestructura de Grid"},
		  { "STANDBY_POOLS", "Pools en Espera"}
  };

  /**
   * Returns the two-column key/label array that ListResourceBundle turns into its lookup table.
   */
  public Object[][] getContents() {
    return contents;
  }
}
