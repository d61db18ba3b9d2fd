/*
 * Provides the Spanish texts for the DBaaS model messages. ResourceBundle.getBundle loads this
 * ListResourceBundle for Spanish locales through the _es suffix. The static contents table holds
 * the key/text pairs, and getContents passes it to the base class, which indexes it lazily on the
 * first getString or getObject call.
 */
package oracle.sysman.ssa.dbaas.model.common.rb;

import java.util.ListResourceBundle;

/**
 * The Spanish version of the Resource Bundle used to get various DBaaS customer
 * facing messages.
 */
public class SsaDbaasModelMsg_es extends ListResourceBundle
{
  /**
   * The texts are MessageFormat patterns. Some wrap {0} in ''…'', which MessageFormat prints as
   * single quotes, so REF_TARGET_NOT_UP with db1 reads 'db1'. Others use the escaped \"…\", which
   * appears as double quotes. In ENCODE_FAILURE_MSG, \0 is the Java octal escape for the NUL
   * character.
   */
  @SuppressWarnings("hiding")
  static final Object[][] contents =
  { {"EMPTY_ZONE_LIST",
    "Seleccione al menos una combinaci\u00F3n de Zona y Pool para crear una plantilla de servicios."},
    {"NO_POOL_ASSOC", "Asocie un pool a la zona ''{0}''."},
    {"EMPTY_ROLE_LIST", "Seleccione al menos un rol para crear una plantilla de servicios."},
    {"EMPTY_QUOTA_FOR_ROLE", "No se ha definido la cuota para el rol {0}."},
    {"EMPTY_FIELD_ERR_MSG", "Debe proporcionar un valor de entrada v\u00E1lido."},
    {"ENCODE_FAILURE_MSG", "El nombre contiene uno o m\u00E1s caracteres no v\u00E1lidos (\",\0,.). Especifique un nombre v\u00E1lido."},
    {"ENTITY_AVBL_ERROR_MSG", "La entidad \"{0}\" no existe."},
    {"ENTITY_INPUT_ERROR_MSG", "La entidad \"{0}\" no tiene el formato de entrada esperado."},
    {"REF_TARGET_NOT_UP", "El destino ''{0}'' no est\u00E1 activo y disponible."},
    {"REF_TARGET_HOST_ERROR", "El host del destino de referencia ''{0}'' no es accesible."},
    {"INCORRECT_REF_LOCATION", "La ubicaci\u00F3n ''{0}'' no existe."},
    {"CLIENT_ERR_MSG_INVALID_INPUT_FORMAT",
    "El par\u00E1metro de entrada \"{0}\" tiene un formato no v\u00E1lido."},
    {"CLIENT_ERR_MSG_INCOMPLETE_INPUT_FORMAT",
    "No se han proporcionado todos los par\u00E1metros de entrada esperados."},
    {"CLIENT_ERR_MSG_WORKLOAD_EDIT",
    "Las siguientes cargas de trabajo est\u00E1n siendo utilizadas por solicitudes de servicio y, por lo tanto, no se pueden editar: \"{0}\"."},
    {"LIFE_CYCLE_STATUS", "Estado del Ciclo de Vida"},
    {"MISSION_CRITICAL", "Cr\u00EDtico para la Misi\u00F3n"},
    {"PRODUCTION", "Producci\u00F3n"},
    {"STAGING", "Temporal"},
    {"TEST", "Prueba"},
    {"DEVELOPMENT", "Desarrollo"},
    {"NONE", "Ninguno"},
    {"POOL_INVALID_PRIV_CREDS",
    "No se han definido las credenciales con privilegios por defecto para el destino {0}."},
    {"POOL_INVALID_PREF_CREDS",
    "No se han definido las credenciales preferidas por defecto para el destino {0}"},
    {"MISMATCH_PREF_CREDS",
    "Las credenciales preferidas por defecto del directorio ra\u00EDz de Oracle de base de datos no son las mismas para todos los miembros "},
    {"POOL_MAINTAIN_MENU_HDR", "Mantenimiento"}, };

  /**
   * This is the only member the base class needs. Its key lookups, getKeys and parent fallback all
   * work from the pairs returned here.
   */
  @Override
  protected Object[][] getContents()
  {
    // The shared static table is returned directly, with no copy. The base class reads it once,
    // when it first builds its map.
    return contents;
  }
}
