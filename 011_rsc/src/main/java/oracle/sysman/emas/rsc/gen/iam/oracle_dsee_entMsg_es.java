/*
 * Holds Spanish labels and alert message templates for monitoring a directory server's replication
 * state, missing changes and availability. ResourceBundle.getBundle loads this class for a Spanish
 * locale and calls getContents once it needs the table. From then on it resolves getString calls
 * by key against the pairs in the static contents array, which all instances share.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * Only getContents is supplied here. Storage, lookup, and fallback to the parent bundle for keys
 * not listed here all come from ListResourceBundle.
 */
public class oracle_dsee_entMsg_es extends ListResourceBundle
{

    /**
     * Public and nullary so that reflective creation by ResourceBundle.getBundle succeeds. No
     * fields need setting because the table is static.
     */
    public oracle_dsee_entMsg_es()
    {
    }

    /**
     * The array is handed over directly, not copied. ListResourceBundle loads each row as a key
     * and a value, and a null in either position makes that load fail with NullPointerException.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Every row is {String key, String text}, and callers must use keys that match exactly,
     * including case: Response_Status and Response_status are two distinct keys. The {n} slots are
     * argument positions, so ReplicationSummary_AMC_alert with ("o=x", 120) gives "... para el
     * sufijo de replicaci\363n o=x es 120". The _clear keys keep the same slots as their base
     * keys, but their prefixes differ: LIMPIADO: for NMC and BORRADO - for AMC. Escapes such as
     * \363 are octal and stand for one char each.
     */
    static final Object contents[][] = {
        {
            "EMAGENT_DEFAULT_MESSAGE", "El valor de {0} es {1}"        }, {
            "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "El valor de {0} para {1} es {2}"        }, {
            "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Se ha borrado la alerta para {0}"        }, {
            "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Se ha borrado la alerta para {0} de {1}"        }, {
            "oracle_dsee_ent", "Directory Server Enterprise"        }, {
            "Response", "Respuesta"        }, {
            "Response_Status", "Estado"        }, {
            "Replication", "Replicaci\363n"        }, {
            "Replication_Suffix", "Nombre de Sufijo de Replicaci\363n"        }, {
            "Replication_Server", "Nombre del Servidor"        }, {
            "Replication_Role", "Rol de Replicaci\363n"        }, {
            "Replication_Entry", "Entradas de Replicaci\363n"        }, {
            "Replication_Agmt", "N\372mero de Acuerdo de Replicaci\363n"        }, {
            "Replication_State", "Estado de la Operaci\363n"        }, {
            "Replication_NMC", "Cambios que Faltan en la Replicaci\363n"        }, {
            "Replication_AMC", "Antig\374edad de Cambio que Falta M\341s Antiguo (segundos)"        }, {
            "Replication_Status", "Estado de Replicaci\363n"        }, {
            "ReplicationSummary", "Resumen de Replicaci\363n"        }, {
            "ReplicationSummary_Suffix", "Nombre de Sufijo de Replicaci\363n"        }, {
            "ReplicationSummary_NMC", "Total de Cambios que Faltan"        }, {
            "ReplicationSummary_AMC", "Antig\374edad M\341xima de Cambio que Falta M\341s Antiguo (segundos)"        }, {
            "LDAPHostName_iprop", "Host de Servidor de Registro de Directorio"        }, {
            "LDAPPort_iprop", "Puerto de Servidor de Registro de Directorio"        }, {
            "authCreds_iprop", "Credenciales de Servidor de Registro de Directorio"        }, {
            "authUser_iprop", "Nombre de Usuario de Servidor de Registro de Directorio"        }, {
            "authPasswd_iprop", "Contrase\361a de Servidor de Registro de Directorio"        }, {
            "InstallHome_iprop", "Directorio Ra\355z de Instalaci\363n de Servidor de Registro de Directorio"        }, {
            "ldap_dsee_ent_down_cond", "Directory Enterprise est\341 ca\355do"        }, {
            "ldap_dsee_ent_down_cond_clear", "Directory Enterprise est\341 activo"        }, {
            "Replication_NMC_alert", "Los cambios que faltan para el sufijo de replicaci\363n {0} en el servidor {1} son {2}"        }, {
            "Replication_NMC_alert_clear", "LIMPIADO: Los cambios que faltan para el sufijo de replicaci\363n {0} en el servidor {1} son {2}"        }, {
            "Replication_AMC_alert", "La antig\374edad de los cambios que faltan m\341s antiguos en segundos para el sufijo de replicaci\363n {0} en el servidor {1} es {2}"        }, {
            "Replication_AMC_alert_clear", "BORRADO - La antig\374edad de los cambios que faltan m\341s antiguos en segundos para el sufijo de replicaci\363n {0} en el servidor {1} es {2}"        }, {
            "ReplicationSummary_NMC_alert", "El total de cambios que faltan para el sufijo de replicaci\363n {0} es {1}"        }, {
            "ReplicationSummary_NMC_alert_clear", "LIMPIADO: El total de cambios que faltan para el sufijo de replicaci\363n {0} es {1}"        }, {
            "ReplicationSummary_AMC_alert", "La antig\374edad m\341xima de los cambios que faltan m\341s antiguos en segundos para el sufijo de replicaci\363n {0} es {1}"        }, {
            "ReplicationSummary_AMC_alert_clear", "BORRADO - La antig\374edad m\341xima de los cambios que faltan m\341s antiguos en segundos para el sufijo de replicaci\363n {0} es {1}"        }, {
            "dms_LDAPPort_iprop", "Puerto de Servidor de Registro de Directorio"        }, {
            "dms_authUser_iprop", "Nombre de Usuario de Servidor de Registro de Directorio"        }, {
            "dms_authPasswd_iprop", "Contrase\361a de Servidor de Registro de Directorio"        }, {
            "Response_status", "Estado"        }, {
            "Replication_suffix", "Nombre del Sufijo"        }, {
            "InstallHome", "Directorio Ra\355z de Instalaci\363n de Servidor de Registro de Directorio"        }, {
            "oracle_ent_version_iprop", "Versi\363n del Servidor de Registro de Directorio"        }
    };
}
