/*
 * Provides Spanish strings for the pluggable-database pool model, which ResourceBundle.getBundle
 * chooses for Spanish locales. The table pairs each constraint with a label and a description,
 * then lists two target-search messages. getContents hands the table to ListResourceBundle, which
 * indexes it once and falls back to the parent bundle for any key it lacks.
 */
package oracle.sysman.ssa.dbaas.model.pdb.rb;

import java.util.ListResourceBundle;

/**
 * Keys must stay identical to those in the German, French, Italian and Japanese bundles. A key
 * spelled differently here would make getString fall through to the parent bundle, or throw
 * MissingResourceException if no bundle in the chain has it.
 */
public class PdbaasModelMsg_es extends ListResourceBundle {

    @Override
    protected Object[][] getContents() {
        // In the no-match message the escaped quotes become literal quotation marks around the {0}
        // argument, so an argument of db1 yields "No hay ningún destino que coincida con "db1".".
        return s_contents;
    }

    // BEGIN IGNORE NLS

    static private Object s_contents[][] = {
        {"PDBAAS_POOL_NAME", "Pool de Servicios de Conexión"}
        , {"PDBAAS_POOL_DESC", "Crear un pool de bases de datos de contenedor adecuado para la base de datos de conexión como servicio"}
        , {"PDBAAS_CONSTRAINT_CPU_LABEL", "Uso Máximo de CPU (%)"}
        , {"PDBAAS_CONSTRAINT_CPU_DESC", "Define el límite máximo de la CPU tras el cual no se puede colocar ninguna solicitud de servicios. Por otro lado, si las bases de datos están limitadas, el número de núcleos representa el recuento o el número de núcleos presentes en el host."}
        , {"PDBAAS_CONSTRAINT_MEMORY_LABEL", "Asignación Máxima de Memoria (%)"}
        , {"PDBAAS_CONSTRAINT_MEMORY_DESC", "Define el límite máximo de memoria tras el cual no es posible colocar ninguna solicitud de servicios. La memoria es la suma del área global del sistema (SGA) y el área global del programa (PGA)."}
        , {"PDBAAS_CONSTRAINT_SERVICES_LABEL", "Número Máximo de Servicios"}
        , {"PDBAAS_CONSTRAINT_SERVICES_DESC", "Define el límite máximo de servicios tras el cual no se puede colocar ninguna solicitud de servicios."}
        , {"PDBAAS_CONSTRAINT_USE_WORKLOAD_LABEL", "Usar Carga de Trabajo"}
        , {"PDBAAS_CONSTRAINT_USE_WORKLOAD_DESC", "Usar la carga de trabajo mencionada en el pool"}
        , {"PDBAAS_CONSTRAINT_ENFORCE_CPU", "Aplicar CPU"}
        , {"PDBAAS_CONSTRAINT_ENFORCE_CPU_DESC", "Aplicar la CPU en la CDB"}
        , {"PDBAAS_CONSTRAINT_TARGET_TYPE_LABEL", "tipo de objetivo"}
        , {"PDBAAS_CONSTRAINT_TARGET_TYPE_DESC", "Tipo de objetivo: base de datos de instancia única o base de datos RAC"}
        , {"PDBAAS_CONSTRAINT_PLATFORM_LABEL", "Plataforma"}
        , {"PDBAAS_CONSTRAINT_PLATFORM_DESC", "Plataforma en la que reside la base de datos del contenedor"}
        , {"PDBAAS_CONSTRAINT_VERSION_LABEL", "Versión"}
        , {"PDBAAS_CONSTRAINT_VERSION_DESC", "Versión de Base de Datos del Contenedor"}
        , {"SSA_PDBAAS_POOL_NO_MATCHED_TARGET", "No hay ningún destino que coincida con \"{0}\"."}
        , {"SSA_PDBAAS_POOL_FIND_TARGETS_NUM", "{0} destinos encontrados."}
    };

    // END IGNORE NLS
}
