/*
 * Serves French labels, descriptions and messages for the pluggable-database pool model. The class
 * name's _fr suffix is what lets ResourceBundle.getBundle select it for French locales.
 * getContents then exposes the static table, whose twenty keys mirror those in the sibling
 * language bundles.
 */
package oracle.sysman.ssa.dbaas.model.pdb.rb;

import java.util.ListResourceBundle;

/**
 * As a direct ListResourceBundle subclass, it builds its lookup map lazily on first access, so the
 * table is read only once per loaded bundle.
 */
public class PdbaasModelMsg_fr extends ListResourceBundle {

    /**
     * Row order in the table has no effect on lookup, since entries are reached by key; only
     * unique keys and non-null keys and values matter.
     */
    @Override
    protected Object[][] getContents() {
        // SSA_PDBAAS_POOL_FIND_TARGETS_NUM takes the count as {0}; with 5 it renders "5 cibles
        // trouvées.".
        return s_contents;
    }

    // BEGIN IGNORE NLS

    static private Object s_contents[][] = {
        {"PDBAAS_POOL_NAME", "Pool de services pluggables"}
        , {"PDBAAS_POOL_DESC", "Créer un pool de bases de données Conteneur approprié pour Pluggable-Database-as-a-Service"}
        , {"PDBAAS_CONSTRAINT_CPU_LABEL", "Utilisation maximale de l'UC (%)"}
        , {"PDBAAS_CONSTRAINT_CPU_DESC", "Définit la limite maximale de l'UC, au-delà de laquelle vous ne pouvez placer aucune demande de service. Si les bases de données sont mises en cage, le nombre de coeurs représente le nombre de coeurs présents dans l'hôte."}
        , {"PDBAAS_CONSTRAINT_MEMORY_LABEL", "Allocation de mémoire maximale (%)"}
        , {"PDBAAS_CONSTRAINT_MEMORY_DESC", "Définit la limite maximale de la mémoire, au-delà de laquelle vous ne pouvez placer aucune demande de service. La mémoire est la somme de la mémoire SGA (System Global Area) et de la mémoire PGA (Program Global Area)."}
        , {"PDBAAS_CONSTRAINT_SERVICES_LABEL", "Nombre maximal de services"}
        , {"PDBAAS_CONSTRAINT_SERVICES_DESC", "Définit la limite maximale des services, au-delà de laquelle vous ne pouvez placer aucune demande de service."}
        , {"PDBAAS_CONSTRAINT_USE_WORKLOAD_LABEL", "Utiliser la charge globale"}
        , {"PDBAAS_CONSTRAINT_USE_WORKLOAD_DESC", "Utiliser la charge globale mentionnée dans le pool"}
        , {"PDBAAS_CONSTRAINT_ENFORCE_CPU", "Appliquer l'UC"}
        , {"PDBAAS_CONSTRAINT_ENFORCE_CPU_DESC", "Appliquer l'UC dans la base de données Conteneur"}
        , {"PDBAAS_CONSTRAINT_TARGET_TYPE_LABEL", "Type de cible"}
        , {"PDBAAS_CONSTRAINT_TARGET_TYPE_DESC", "Type de cible : base de données mono-instance ou base de données RAC"}
        , {"PDBAAS_CONSTRAINT_PLATFORM_LABEL", "Plate-forme"}
        , {"PDBAAS_CONSTRAINT_PLATFORM_DESC", "Plate-forme sur laquelle réside la base de données Conteneur"}
        , {"PDBAAS_CONSTRAINT_VERSION_LABEL", "Version"}
        , {"PDBAAS_CONSTRAINT_VERSION_DESC", "Version de la base de données Conteneur"}
        , {"SSA_PDBAAS_POOL_NO_MATCHED_TARGET", "Aucune cible ne correspond à \"{0}\"."}
        , {"SSA_PDBAAS_POOL_FIND_TARGETS_NUM", "{0} cibles trouvées."}
    };

    // END IGNORE NLS
}
