/*
 * Supplies Spanish text for the staging error keys; getBundle chooses this class by the _es suffix
 * when the locale's language is Spanish, and it holds no logic beyond returning its key and
 * message table. Keys missing here fall back through the parent chain that getBundle sets, ending
 * at the base bundle, before a MissingResourceException is thrown. ListResourceBundle turns the
 * table into a map on first use and serves getString from that map afterwards, so every later
 * lookup is a plain map read. Callers must pass the keys exactly as listed, since the match is an
 * exact, case-sensitive string comparison with no normalization.
 */
package oracle.sysman.emgc.provision.impl.stage;

import java.util.ListResourceBundle;

/**
 * Because the parent is set only by getBundle, an instance made with new has no parent, so looking
 * up a key that this table lacks throws MissingResourceException instead of reaching the base
 * bundle's text.
 */
public class StagingImplProperties_es extends ListResourceBundle {
  /**
   * Rows are key and message pairs and must hold non-null values, or the first lookup fails with
   * NullPointerException. For each operation, an ERR_sql_ key gives text opening with "Error SQL:"
   * and its ERR_gen_ twin gives text opening with "Error:". For example,
   * ERR_sql_failed_to_creat_service yields "Error SQL: Fallo de ejecución..." while
   * ERR_gen_failed_to_creat_service yields the same sentence after "Error:".
   * ERR_Failed_to_remove_stagedComponents appears twice; the map is filled in row order, so the
   * second row's text overwrites the first, and getString for that key returns the later "Error:
   * Fallo de ejecución..." message. Apart from such repeats, row order has no effect on lookups,
   * which go by key.
   */
  private static final Object[][] CONTENTS = {

    {  "ERR_Failed_to_load_class", "Se ha producido un error al cargar la clase." },

    {  "ERR_Failed_to_set_context", "Se ha producido un error al definir el contexto. El contexto no es válido o no se puede crear DAO a partir de este contexto." },

    {  "ERR_Stale_data_error",
    "Se ha producido un error porque los datos no son actuales. Otro usuario ya ha actualizado estos datos."
    },

    {  "ERR_Failed_to_fetch_stageService",
    "Se ha producido un error al recuperar el servicio de almacenamiento en zona intermedia. "
    },

    {  "ERR_Failed_to_create_stageService_instance",
    "Se ha producido un error al crear la instancia de servicio de almacenamiento en zona intermedia."
    },

    {  "ERR_Failed_to_create_stageService_record",
    "Se ha producido un error al crear un nuevo registro de servicio de almacenamiento en zona intermedia."
    },

    {  "ERR_Failed_to_fetch_stageStorage",
    "Se ha producido un error al recuperar el almacenamiento en zona intermedia."
    },
    
    {  "ERR_Failed_to_add_stageStorage",
    "Se ha producido un error al agregar un almacenamiento en zona intermedia al servicio de almacenamiento en zona intermedia."
     },

    {  "ERR_Failed_to_update_stageStorage",
    "Se ha producido un error al actualizar el almacenamiento en zona intermedia en el servicio de almacenamiento en zona intermedia."
     },
    
    {  "ERR_Failed_to_remove_stagedComponents",
    "Se ha producido un error al eliminar los componentes almacenados en zona intermedia del servicio de almacenamiento en zona intermedia."
     },
 
    {  "ERR_Failed_to_remove_stageStorage",
    "Se ha producido un error al eliminar el almacenamiento en zona intermedia del servicio de almacenamiento en zona intermedia."
     },

    {  "ERR_Failed_to_reload_stageService",
    "Se ha producido un error al recargar el servicio de almacenamiento en zona intermedia."
     },
    
    {  "ERR_Failed_to_fetch_stagedComponents",
    "Se ha producido un error al recuperar los componentes almacenados en zona intermedia del servicio de almacenamiento en zona intermedia."
     },
    
    {  "ERR_Failed_to_construct_urn_from_string",
    "Se ha producido un error al construir el URN a partir del valor de cadena."
     },
    
    {  "ERR_Failed_to_fetch_binary_data_path",
    "Se ha producido un error al recuperar la ruta de acceso de datos binarios."
     },
    
    {  "ERR_Failed_to_fetch_binary_data_url",
    "Se ha producido un error al recuperar la URL de datos binarios."
     },
    
    {  "ERR_Failed_to_fetch_image_dir_path",
    "Se ha producido un error al recuperar la ruta de acceso del directorio de imágenes."
     },
    
    {  "ERR_Failed_to_fetch_image_dir_path_for_HW",
    "Se ha producido un error al recuperar el directorio de imágenes para un hardware concreto."
     },
    
    {  "ERR_Failed_to_fetch_image_dir_url",
    "Se ha producido un error al recuperar la URL del directorio de imágenes."
     },
    
    {  "ERR_Failed_to_create_binary_data_path",
    "Se ha producido un error al crear la ruta de acceso de datos binarios."
     },
    
    {  "ERR_Failed_to_create_image_dir_path",
    "Se ha producido un error al crear la ruta de acceso del directorio de imágenes."
     },
    
    {  "ERR_Failed_to_fetch_components",
    "Se ha producido un error al recuperar los componentes almacenados en zona intermedia."
     },
    
    {  "ERR_Context_null", "Se ha producido un error porque el contexto es nulo." },

    {  "ERR_Failed_to_get_con_from_context",
    "Se ha producido un error al obtener la conexión del contexto."
    },

    {  "ERR_sql_failed_to_fetch_service",
    "Error SQL: Fallo de ejecución de la consulta SQL. No se han podido recuperar los datos de servicio de almacenamiento en zona intermedia de la tabla de almacenamiento en zona intermedia."
     },
    {  "ERR_gen_failed_to_fetch_service",
    "Error: Fallo de ejecución de la consulta SQL. No se han podido recuperar los datos de servicio de almacenamiento en zona intermedia de la tabla de almacenamiento en zona intermedia."
     },

    {  "ERR_sql_failed_to_creat_service",
    "Error SQL: Fallo de ejecución de la consulta SQL. No se ha podido crear el servicio de almacenamiento en zona intermedia."
     },
    {  "ERR_gen_failed_to_creat_service",
    "Error: Fallo de ejecución de la consulta SQL. No se ha podido crear el servicio de almacenamiento en zona intermedia."
     },

    {  "ERR_sql_failed_to_add_storage",
    "Error SQL: Fallo de ejecución de la consulta SQL. No se ha podido agregar el almacenamiento en zona intermedia."
     },
    {  "ERR_gen_failed_to_add_storage",
    "Error: No se ha podido agregar el almacenamiento en zona intermedia."
     },

    {  "ERR_sql_failed_to_update_storage",
    "Error SQL: Fallo de ejecución de la consulta SQL. No se ha podido agregar el almacenamiento en zona intermedia."
     },
    {  "ERR_gen_failed_to_update_storage",
    "Error: No se ha podido agregar el almacenamiento en zona intermedia."
     },

    {  "ERR_sql_failed_to_delete_storage",
    "Error SQL: Fallo de ejecución de la consulta SQL. No se ha podido agregar el almacenamiento en zona intermedia."
     },
    {  "ERR_gen_failed_to_delete_storage",
    "Error: No se ha podido agregar el almacenamiento en zona intermedia."
     },

    {  "ERR_gen_multiple_stage_service_for_a_host",
    "Error: Varios servicios de almacenamiento en zona intermedia devueltos para un host."
     },

    {  "ERR_sql_failed_to_fetch_components",
    "Error SQL: Fallo de ejecución de la consulta SQL. No se han podido recuperar los datos de componentes de la tabla de almacenamiento en zona intermedia."
     },
    {  "ERR_gen_failed_to_fetch_components",
    "Error: Fallo de ejecución de la consulta SQL. No se han podido recuperar los datos de componentes de la tabla de almacenamiento en zona intermedia."
     },

    {  "ERR_sql_failed_to_fetch_directories",
    "Error SQL: Fallo de ejecución de la consulta SQL. No se han podido recuperar los datos de directorios de la tabla de almacenamiento en zona intermedia."
     },
    {  "ERR_gen_failed_to_fetch_directories",
    "Error: Fallo de ejecución de la consulta SQL. No se han podido recuperar los datos de directorios de la tabla de almacenamiento en zona intermedia."
     },

    {  "ERR_sql_failed_to_insert_directories",
    "Error SQL: Fallo de ejecución de la consulta SQL. No se han podido insertar los datos de directorios en la tabla de almacenamiento en zona intermedia."
     },
    {  "ERR_gen_failed_to_insert_directories",
    "Error: Fallo de ejecución de la consulta SQL. No se han podido insertar los datos de directorios en la tabla de almacenamiento en zona intermedia."
     },

    {  "ERR_sql_failed_to_delete_directories",
    "Error SQL: Fallo de ejecución de la consulta SQL. No se han podido suprimir los datos de directorios de la tabla de almacenamiento en zona intermedia."
     },
    {  "ERR_gen_failed_to_delete_directories",
    "Error: Fallo de ejecución de la consulta SQL. No se han podido suprimir los datos de directorios de la tabla de almacenamiento en zona intermedia."
    },

    {  "ERR_Failed_to_remove_stagedComponents",
    "Error: Fallo de ejecución de la consulta SQL. No se han podido eliminar los datos de componentes de la tabla de almacenamiento en zona intermedia."
    },

  
    {   "ERR_remove_stage_del_assignments",
    "Error: El servidor de almacenamiento en zona intermedia no se puede suprimir. Suprima todas las asignaciones asociadas a él antes de suprimirlo."},
    
    {   "ERR_Error_delete_boot_delete_asn",
    "El servidor de inicio no se puede suprimir. Suprima todas las asignaciones asociadas a este servidor de inicio antes de suprimirlo."},             
    
    {   "ERR_Error_delete_dhcp_delete_assignment",
        "Este servidor DHCP no se puede suprimir. Suprima todas las asignaciones asociadas a él antes de suprimirlo."},    
  };

  /**
   * Hands back the static array itself, shared by every instance of this class; ListResourceBundle
   * reads it when it first builds its lookup map and does not call this again for that instance.
   */
  public Object[][] getContents() {
    return CONTENTS;
  }

}
