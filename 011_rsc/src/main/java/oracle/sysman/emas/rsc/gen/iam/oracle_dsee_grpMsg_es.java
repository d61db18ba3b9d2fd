/*
 * Supplies Spanish labels for a directory server group: its type name, response and status labels,
 * connection and LDAP operation rates, average elapsed time per operation, and the down and up
 * alert texts. None of the values use placeholders. ResourceBundle.getBundle picks the class for
 * es locales and reads the table through getContents.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

public class oracle_dsee_grpMsg_es extends ListResourceBundle
{

    /**
     * Keys mirror the German group bundle; each "delta" key pairs with an unprefixed key whose
     * label adds the since-startup note. Rows must keep non-null keys and values.
     */
    static final Object[][] contents =
    {
            { "oracle_dsee_grp_type", "Grupo de Servidores de Directorios" },
            { "oracle_dsee_grp_response", "Respuesta" },
            { "oracle_dsee_grp_status", "Estado" },
            { "oracle_dsee_grp_summary",
                    "Resumen de Grupo de Servidores de Directorios" },
            { "totalconnectionspersec",
                    "Total de Conexiones por Segundo (desde Inicio)" },
            { "deltatotalconnectionspersec",
                    "Total de Conexiones por Segundo" },
            { "totalopscompletedpersec",
                    "Total de Operaciones de LDAP Terminadas por Segundo (desde Inicio)" },
            { "deltatotalopscompletedpersec",
                    "Total de Operaciones de LDAP Terminadas por Segundo" },
            { "etimeperoper",
                    "Tiempo Medio Transcurrido por Operaci\u00F3n (desde Inicio)" },
            { "deltaetimeperoper", "Tiempo Medio Transcurrido por Operaci\u00F3n" },
            { "ldap_dsee_grp_down_cond",
                    "El grupo de servidores de directorios est\u00E1 ca\u00EDdo" },
            { "ldap_dsee_grp_down_cond_clear",
                    "El grupo de servidores de directorios est\u00E1 activo" } }; // contents

    /**
     * Hands back the static table itself, not a copy.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
