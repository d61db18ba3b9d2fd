/*
 * Supplies Spanish strings for a fixed set of message keys via ResourceBundle: getBundle finds
 * this class by adding the _es suffix to the base name, then reads getContents to build its key
 * table. Values holding {0}, {1} or {2} are positional patterns filled in at format time.
 */
package oracle.sysman.si.server;

import java.util.ListResourceBundle;

public class oracle_si_server_ldomMsg_es extends ListResourceBundle {
    
    /**
     * Rows are {key, value} pairs. Keys are case-sensitive, and several keys share one value, such
     * as "N/A". With arguments A, B, C the WITH_KEY pattern gives "El valor de A para B es C".
     */
    static final Object[][] contents = {
            
            { "EMAGENT_DEFAULT_MESSAGE", "El valor de {0} es {1}" },
            { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "El valor de {0} para {1} es {2}" },
            { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Se ha borrado la alerta para {0}" },
            { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Se ha borrado la alerta para {0} de {1}" },
            { "server_ldom", "Servidor de Infraestructura de Sistemas: Punto de Acceso de LDOM" },
            { "response", "Respuesta" },
            { "response_status", "Estado" },
            { "EM_SYS_STANDARD_STATUS_NA", "N/A" },
            { "Capabilities", "Capacidades de Destino" },
            { "capabilities_type", "Tipo" },
            { "EM_SYS_STANDARD_COUNT_NA", "N/A" },
            { "capabilities_name", "Nombre" },
            { "EM_SYS_STANDARD_NAME_NA", "N/A" },
            { "capabilities_priority", "Prioridad" },
            { "capabilities_disable_flag", "Desactivar" },
            { "correlation_identifier", "Identificador de Correlación" },
            { "correlation_key", "Clave de Correlación" },
            { "correlation_value", "Valor de Correlación" },
            { "EM_SYS_STANDARD_PROPERTY_NA", "N/A" },
            { "credential_type_ssh_creds", "Credenciales de SSH" },
            { "ssh_username", "Usuario" },
            { "ssh_password", "Contraseña" },
            { "ssh_rolename", "Nombre de Rol" },
            { "ssh_rolepass", "Contraseña del Rol" },
            { "credential_type_ssh_key_auth_creds", "Credenciales de Autorización de Claves SSH" },
            { "ssh_key_auth_username", "Nombre de Usuario" },
            { "ssh_key_auth_keyfile", "Archivo de Claves Privadas SSH" },
            { "ssh_key_auth_passphrase", "Frase de contraseña de Clave Privada SSH" },
            { "ssh_key_auth_rolename", "Nombre de Rol" },
            { "ssh_key_auth_rolepass", "Contraseña del Rol" },
            { "ssh_key_auth_proxyhost", "Nombre de host de servidor proxy" },
            { "ssh_key_auth_proxyport", "Puerto de Servidor Proxy" },
            { "credential_set_ssh", "Credenciales de Supervisión de SSH" },
            { "credential_set_admin_ssh", "Credenciales de Administración de SSH" },
            { "dispatch_url", "URL de Envío" },
            { "is_preferred", "Punto de Acceso Preferido" },
            { "is_preferred_desc", "Punto de Acceso Preferido" },
            { "response_target_status_down", "{0} está caído" },
            { "response_target_status_clear", "{0} está activo" }
    };

    /**
     * ListResourceBundle calls this on the first lookup and copies each pair into a map; a null
     * key or value raises NullPointerException, and a repeated key keeps its last value.
     */
    @Override
    public Object[][] getContents() {
        // A key absent here is sought in any parent bundle that getBundle linked, and getString
        // throws MissingResourceException if none holds it.
        return contents;
    }
}
