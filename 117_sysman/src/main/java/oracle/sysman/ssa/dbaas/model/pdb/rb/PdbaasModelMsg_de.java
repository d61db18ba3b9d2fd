/*
 * Supplies German display text for the pluggable-database pool model as a list-based resource
 * bundle. ResourceBundle.getBundle picks this class for German locales, reads its table once
 * through getContents, and serves constraint labels, descriptions and two message patterns from
 * it. Any key absent here is looked up in the parent bundle instead.
 */
package oracle.sysman.ssa.dbaas.model.pdb.rb;

import java.util.ListResourceBundle;

/**
 * The twenty keys in its table match one for one those in the Spanish, French, Italian and
 * Japanese bundles, so each key resolves in each of those languages.
 */
public class PdbaasModelMsg_de extends ListResourceBundle {

    /**
     * Returns the shared static table itself rather than a copy. ListResourceBundle reads it into
     * a hash map on the first lookup, so a duplicate key keeps its last value, and a null key or
     * value throws NullPointerException at that point.
     */
    @Override
    protected Object[][] getContents() {
        // Pattern entries take one argument: formatted through MessageFormat with 3, "{0} Ziele
        // gefunden." reads "3 Ziele gefunden.".
        return s_contents;
    }

    // BEGIN IGNORE NLS

    static private Object s_contents[][] = {
        {"PDBAAS_POOL_NAME", "Integrierbarer Servicepool"}
        , {"PDBAAS_POOL_DESC", "Erstellen Sie einen Containerdatenbankpool, der für \"Pluggable Database-as-a-Service\" geeignet ist"}
        , {"PDBAAS_CONSTRAINT_CPU_LABEL", "Maximale CPU-Auslastung (%)"}
        , {"PDBAAS_CONSTRAINT_CPU_DESC", "Definiert den maximalen CPU-Grenzwert für jede Datenbank, über den hinaus keine weitere Serviceanforderung mehr gestellt werden kann. Die Anzahl von Cores, die für jede Datenbank verfügbar ist, basiert auf der Anzahl von Cores bei einer Cage-Lösung oder der Anzahl von Cores auf dem Host."}
        , {"PDBAAS_CONSTRAINT_MEMORY_LABEL", "Maximale Speicherzuweisung (%)"}
        , {"PDBAAS_CONSTRAINT_MEMORY_DESC", "Definiert den Grenzwert für die maximale Speicherauslastung, über den hinaus keine weiteren Serviceanforderungen mehr gestellt werden können. Der Speicher besteht aus der Summe von System Global Area (SGA) und Program Global Area (PGA)."}
        , {"PDBAAS_CONSTRAINT_SERVICES_LABEL", "Maximale Anzahl Services"}
        , {"PDBAAS_CONSTRAINT_SERVICES_DESC", "Definiert den Grenzwert für die maximale Anzahl von Services, über den hinaus keine weiteren Serviceanforderungen mehr gestellt werden können."}
        , {"PDBAAS_CONSTRAINT_USE_WORKLOAD_LABEL", "Workload verwenden"}
        , {"PDBAAS_CONSTRAINT_USE_WORKLOAD_DESC", "In Pool erwähnte Workload verwenden"}
        , {"PDBAAS_CONSTRAINT_ENFORCE_CPU", "CPU erzwingen"}
        , {"PDBAAS_CONSTRAINT_ENFORCE_CPU_DESC", "CPU in CDB erzwingen"}
        , {"PDBAAS_CONSTRAINT_TARGET_TYPE_LABEL", "Zieltyp"}
        , {"PDBAAS_CONSTRAINT_TARGET_TYPE_DESC", "Zieltyp: Einzelinstanzdatenbank oder RAC-Datenbank"}
        , {"PDBAAS_CONSTRAINT_PLATFORM_LABEL", "Plattform"}
        , {"PDBAAS_CONSTRAINT_PLATFORM_DESC", "Plattform, auf der die Containerdatenbank gespeichert ist"}
        , {"PDBAAS_CONSTRAINT_VERSION_LABEL", "Version"}
        , {"PDBAAS_CONSTRAINT_VERSION_DESC", "Version der Containerdatenbank"}
        , {"SSA_PDBAAS_POOL_NO_MATCHED_TARGET", "Kein Ziel stimmt mit \"{0}\" überein."}
        , {"SSA_PDBAAS_POOL_FIND_TARGETS_NUM", "{0} Ziele gefunden."}
    };

    // END IGNORE NLS
}
