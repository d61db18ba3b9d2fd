/*
 * Spanish text for the directory-server discovery, refresh and removal screens, stored as
 * key/value pairs that java.util.ResourceBundle returns for a Spanish locale. ListResourceBundle
 * obtains the pairs through getContents, indexes them by key and answers getString from that
 * index. Any key that is missing here is looked up in the parent bundle. The three entries
 * containing {0} are message patterns whose argument the caller fills in, such as the failure
 * reason or the agent name. Translators must keep that placeholder exactly as written.
 */
package oracle.sysman.emas.rsc.iam.dsee;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class for Spanish locales because of the _es suffix on the
 * common base name DiscoveryMsg.
 */
public class DiscoveryMsg_es extends ListResourceBundle
{
  /**
   * Every row is a two-element array holding a String key and then its text. The key set should
   * match the other locale bundles so that no label falls back to another language. Rows can be in
   * any order. A repeated key lets the later row override the earlier one. A null key or null text
   * makes loading fail with NullPointerException.
   */
  static final Object[][] contents =
  {
    { "DSEE", "Oracle Directory Server Enterprise Edition" }, 
    { "ADD_DSEE_FIND_TGTS", "Agregar Oracle Directory Server Enterprise Edition: Buscar Destinos" }, 
    { "ADD_DSEE_ADD_TGTS", "Agregar Oracle Directory Server Enterprise Edition: Agregar Destinos" }, 
    { "REFRESH_DSEE_ADD_TGTS", "Refrescar Oracle Directory Server Enterprise Edition: Agregar Destinos" }, 
    { "CONTINUE", "Continuar" }, 
    { "CANCEL", "Cancelar" }, 
    { "DSEE_DISCOVERY_ADD_HELP", "Enterprise Manager se puede configurar para que gestione Oracle Directory Server Enterprise Edition (ODSEE) adicionales. Seleccione el host en el que está ubicado el registro de Oracle Directory Server Enterprise Edition. Se debe instalar un agente de EM local y configurarlo correctamente." }, 
    { "DSCC_REGISTRY_HOST", "Host del Registro de Oracle Directory Server Enterprise Edition" }, 
    { "DSCC_REGISTRY_HOST_SEARCH_DSEC", "Seleccione el host en el que está ubicado el registro de Oracle Directory Server Enterprise Edition." }, 
    { "DSCC_REGISTRY_PORT", "Puerto del Registro de Oracle Directory Server Enterprise Edition" }, 
    { "SSL_ENABLED", "SSL Activado" }, 
    { "CERT_LOC", "Ubicación del Certificado" }, 
    { "DEFAULT_DN", "Nombre de Usuario de Servidor de Directorio" }, 
    { "DEFAULT_DN_PWD", "Contraseña de Usuario de Servidor de Directorio" }, 
    { "HOST_USERNAME", "Usuario de Host" }, 
    { "HOST_PWD", "Contraseña de Usuario de Host" }, 
    { "HOST", "Host" }, 
    { "STATUS", "Estado" }, 
    { "NAME", "Nombre" }, 
    { "VERSION", "Versión" }, 
    { "SECURE_PORT", "Puerto Seguro" }, 
    { "EM_AGENT", "Agente de EM" }, 
    { "DSEE_HOME", "Directorio Raíz de Instalación de Oracle Directory Server Enterprise Edition" }, 
    { "MEMBERS", "Miembros" }, 
    { "DISCOVERY_FAILED", "Detección Oracle Directory Server Enterprise Edition Fallida. Motivo: {0}" }, 
    { "DISCOVERY_SAVE_FAILED", "No se han podido guardar los destinos. Motivo: {0}" }, 
    { "TGTS_FOUND", "Destinos Encontrados" }, 
    { "PORT", "Puerto" }, 
    { "AGENT", "Agente Configurado" }, 
    { "UNIQUE_DEP", "Identificador de Despliegue Único" }, 
    { "PLUGIN_NOT_DEPLOYED", "El plugin de detección de oracle.sysman.emas no está desplegado en el agente {0}" }, 
    { "REFRESH_DEPLOYMENT", "Refrescar Despliegue" }, 
    { "REFRESH_DSEE", "Refrescar Oracle Directory Server Enterprise Edition" }, 
    { "REFRESH_DSEE_MSG", "Al refrescar Oracle Directory Server Enterprise Edition, se agregarán destinos o se actualizarán destinos existentes según los cambios en el despliegue. Si se eliminan los destinos del despliegue, puede suprimirlos de \"Todos los Destinos\" o de la página del agente." }, 
    { "TARGET_NEW", "Nuevo Destino" }, 
    { "TARGET_EXISTS", "Destino Existente" }, 
    { "TARGET_MODIFIED", "Se ha encontrado un destino modificado" }, 
    { "DELETE_DSEE_ENT", "Eliminar Oracle Directory Server Enterprise Edition" }, 
    { "DELETE_DSEE_ENT_CONFIRM", "Ha seleccionado eliminar {0} (Directory Server Enterprise). ¿Desea continuar?" }, 
    { "DELETE_DSEE_ENT_DSEC", "Cuando se elimina Directory Server Enterprise de Cloud Control, se eliminan también todos los destinos asociados." }, 
    { "DELETE_DSEE_ENT_INFO", "Se ha suprimido el destino {0} (Directory Server Enterprise) y todos los destinos asociados al mismo." }, 
    { "DELETE_DSEE_ENT_FAILED", "Fallo a suprimir el destino {0} (Directory Server Enterprise) y todos los destinos asociados al mismo. Consulte los logs para obtener más información." } 
  };

  /**
   * ListResourceBundle reads this once, on the first lookup, and keeps the resulting map for later
   * calls.
   */
  public Object[][] getContents()
  {
    // Returns the static table directly, so every call yields the same array.
    return contents;
  }
}
