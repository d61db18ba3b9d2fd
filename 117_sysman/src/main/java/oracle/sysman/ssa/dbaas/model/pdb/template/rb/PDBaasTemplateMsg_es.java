/*
 * Holds the Spanish wording for the PDBaaS service-template messages behind the ListResourceBundle
 * contract, which ResourceBundle.getBundle uses when the locale's language is Spanish. The
 * contents array pairs each message key with its text, and getContents returns that array. The
 * superclass copies the pairs into a map on the first lookup and answers every later getString
 * from that map. Callers pass the same keys they use for the German and French bundles. Keys
 * missing from this table are resolved by the parent bundle PDBaasTemplateMsg.
 */
package oracle.sysman.ssa.dbaas.model.pdb.template.rb;

import java.util.ListResourceBundle;

/**
 * Message bundle class for PDBAAS Messages in Spanish.
 */
public class PDBaasTemplateMsg_es extends ListResourceBundle
{
  /**
   * Row order has no effect on lookups, because the superclass keys its map by the first element
   * of each row; a null key or null text would make that load throw a NullPointerException. Texts
   * with placeholders follow MessageFormat quoting, where each doubled apostrophe becomes one
   * apostrophe. With the argument Gold, SRV_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS therefore reads "La
   * plantilla de servicio 'Gold' ya existe. Especifique un nombre de plantilla exclusivo." The
   * three PDB_DEHYDRATE keys map to single-word texts rather than sentences.
   */
  static final Object[][] contents = 
  {
    {
      "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_NONE",
      "No Cifrar Tablespace"
    },
    {
      "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_3DES168",
      "3DES168"
    },
    {
      "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_AES128",
      "AES128"
    },
    {
      "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_AES192",
      "AES192"
    },
    {
      "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_AES256",
      "AES256"
    },
    {
      "NO_PROFILE",
      "Seleccione un perfil válido de la biblioteca de software haciendo clic en el icono de búsqueda."
    },
    {
      "NO_MASTER",
      "Seleccione un maestro."
    },
    {
      "EMPTY_WORKLOADS",
      "Cree al menos un tamaño de carga de trabajo para terminar esta plantilla de servicios."
    },    
    {
      "NO_INITIAL",
      "Especifique el tamaño inicial."
    },    
    {
      "NO_AUTO_EXTEND",
      "Especifique el tamaño de ampliación automática."
    },    
    {
      "INIT_SIZE_MORE_THAN_MAX",
      "El tamaño inicial para el almacenamiento de tablespaces no puede ser mayor que el valor mínimo especificado en las cargas de trabajo."
    },    
    {
      "AUTO_EXTEND_SIZE_MORE_THAN_MAX",
      "El tamaño de ampliación automática para el almacenamiento de tablespaces no puede ser mayor que el valor mínimo especificado en las cargas de trabajo."
    },    
    {
      "EMPTY_SRV_TEMPLATE_NAME",
      "El nombre de plantilla de servicios está vacío."
    },    
    {
      "EMPTY_PDB_NAME_PREFIX",
      "El prefijo del nombre de la base de datos de conexión está vacío."
    },    
    {
      "PROFILE_DOES_NOT_EXISTS",
      "El perfil {0} no existe"
    },    
    {
      "WORKLOAD_NAME_EMPTY",
      "El nombre de carga de trabajo está vacío"
    },    
    {
      "WORKLOAD_ATTR_EMPTY",
      "Los atributos de carga de trabajo no se han definido"
    },    
    {
      "SRV_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS",
      "La plantilla de servicio ''{0}'' ya existe. Especifique un nombre de plantilla exclusivo."
    },    
    {
      "PROFILE_DOES_NOT_EXISTS_EDIT_FLOW",
      "El componente del perfil seleccionado no existe. El perfil se ha suprimido después de crear la plantilla de servicios o el usuario no tiene privilegios de visualización en la entidad del perfil."
    },    
    {
      "EMPTY_SHARED_LOC",
      "La ubicación del archivo de volcado está vacía."
    },    
    {
      "SCHAAS_ROLE_PRIV_EMPTY_ERROR",
      "Especificar un privilegio para el rol dado."
    },    
    {
      "INVALID_DUMP_FILE",
      "El archivo de volcado {0} no es válido."
    },    
    {
      "EMTPY_DUMP_FILE",
      "La ubicación del archivo de volcado no se ha especificado."
    },
    {
      "EMPTY_DUMP_FILE_LIST",
      "No se han podido recuperar los nombres de archivo de volcado del perfil."
    },
    {
      "SCHAAS_WORKLOAD_DUPLICATE_ERROR",
      "Se han especificado atributos de carga duplicados"
    },    
    {
      "SRV_TEMPLATE_ERR_INVALID_INIT_SIZE",
      "El tamaño inicial del tablespace {0} debe ser mayor o igual que {1}"
    },    
    {
      "SCHAAS_CREATE_WORKLOAD_ERROR",
      "Ya se ha definido una carga de trabajo con el nombre {0}. Especifique un nombre de carga de trabajo único para esta plantilla de servicio."
    },    
    {
      "CRED_ERROR_FOR_VALIDATION",
      " El usuario actual no cuenta con los privilegios VIEW_CREDENTIAL para la credencial especificada en el pool seleccionado."
    },    
    {
      "PDBAAS_EDIT_PROFILE_INCOMPATIBLE_PROFILES",
      "El perfil recién seleccionado pertenece a una base de datos diferente a la que se utilizó originalmente para crear la plantilla de servicios."
    },
    {
      "PDBAAS_INCOMPATIBLE_PROFILE",
      "El perfil seleccionado no es compatible con el destino de referencia, ya que el perfil se ha configurado con TDE (cifrado de datos transparente), pero no así el destino. Seleccione un destino que tenga activado el TDE."
    },
    {
      "PDB_DEHYDRATE_EXPORT_TYPE",
      "Exportar"
    },
    {
      "PDB_DEHYDRATE_UNPLUG_TYPE",
      "Desconectar"
    },
    {
      "PDB_DEHYDRATE_BOTH_TYPE",
      "Ambos"
    },
    {
      "EMPTY_PAYLOAD",
      "Especifique la ubicación de la carga útil."
    },    
    {
      "TARGET_PROPERTY_VAL_EMPTY",
      "La propiedad de destino {0} se ha seleccionado como obligatoria, pero está vacía y bloqueada. Introduzca un valor o desbloquee la propiedad."
    },
    {
      "TARGET_PROPERTY_IS_LOCK_VAL_EMPTY",
      "La propiedad de destino {0} está vacía y no se puede bloquear. Introduzca un valor o desbloquee la propiedad."
    }
  };

  /**
   * Implements the abstract hook of ListResourceBundle; handleGetObject and getKeys both work from
   * the map that the superclass builds from this return value.
   */
  @Override
  protected Object[][] getContents() 
  {
    // Returns the static table by reference, so every instance of this class shares one array and
    // no copy is made on each call.
    return contents;
  }
}
