/*
 * Delivers Italian text for the pluggable-database pool model through the standard
 * ListResourceBundle mechanism. A lookup for an Italian locale loads this class, reads its
 * twenty-entry table once through getContents and answers each key from it. Anything missing is
 * delegated to the parent bundle.
 */
package oracle.sysman.ssa.dbaas.model.pdb.rb;

import java.util.ListResourceBundle;

/**
 * Each row is a key/value pair. The values here are plain Strings, so callers can read them with
 * getString, and the keys are the ones shared with the other language bundles.
 */
public class PdbaasModelMsg_it extends ListResourceBundle {

    /**
     * ListResourceBundle calls this, not application code, when the bundle first needs its key
     * map.
     */
    @Override
    protected Object[][] getContents() {
        // Both SSA_PDBAAS_POOL entries are one-argument patterns. The escaped quotes in the
        // no-match message surround the argument, so pdb7 gives "Nessuna destinazione corrisponde
        // a "pdb7".".
        return s_contents;
    }

    // BEGIN IGNORE NLS

    static private Object s_contents[][] = {
        {"PDBAAS_POOL_NAME", "Pool di servizi collegabili"}
        , {"PDBAAS_POOL_DESC", "Crea un pool di container database adatto per Pluggable database as a Service."}
        , {"PDBAAS_CONSTRAINT_CPU_LABEL", "Utilizzo massimo CPU (%)"}
        , {"PDBAAS_CONSTRAINT_CPU_DESC", "Definisce il limite massimo di CPU oltre il quale non è possibile inserire alcuna richiesta di servizio. Se i database sono limitati mediante instance caging, il numero di memorie rappresenta il conteggio o il numero delle memorie presenti in altro modo nell'host."}
        , {"PDBAAS_CONSTRAINT_MEMORY_LABEL", "Allocazione massima memoria (%)"}
        , {"PDBAAS_CONSTRAINT_MEMORY_DESC", "Definisce il limite massimo della memoria oltre il quale non è possibile inserire alcuna richiesta di servizio. La memoria è la somma dell'area SGA (System Global Area) e dell'area PGA (Program Global Area)."}
        , {"PDBAAS_CONSTRAINT_SERVICES_LABEL", "Numero massimo di servizi"}
        , {"PDBAAS_CONSTRAINT_SERVICES_DESC", "Definisce il limite massimo dei servizi oltre il quale non è possibile inserire alcuna richiesta di servizio."}
        , {"PDBAAS_CONSTRAINT_USE_WORKLOAD_LABEL", "Usa carico di lavoro"}
        , {"PDBAAS_CONSTRAINT_USE_WORKLOAD_DESC", "Usa il carico di lavoro indicato nel pool."}
        , {"PDBAAS_CONSTRAINT_ENFORCE_CPU", "Applica CPU"}
        , {"PDBAAS_CONSTRAINT_ENFORCE_CPU_DESC", "Applica la CPU in un CDB."}
        , {"PDBAAS_CONSTRAINT_TARGET_TYPE_LABEL", "Tipo di destinazione"}
        , {"PDBAAS_CONSTRAINT_TARGET_TYPE_DESC", "Tipo di destinazione: database a istanza singola o database RAC."}
        , {"PDBAAS_CONSTRAINT_PLATFORM_LABEL", "Piattaforma"}
        , {"PDBAAS_CONSTRAINT_PLATFORM_DESC", "La piattaforma di residenza del container database."}
        , {"PDBAAS_CONSTRAINT_VERSION_LABEL", "Versione"}
        , {"PDBAAS_CONSTRAINT_VERSION_DESC", "La versione del container database."}
        , {"SSA_PDBAAS_POOL_NO_MATCHED_TARGET", "Nessuna destinazione corrisponde a \"{0}\"."}
        , {"SSA_PDBAAS_POOL_FIND_TARGETS_NUM", "{0} destinazioni trovate."}
    };

    // END IGNORE NLS
}
