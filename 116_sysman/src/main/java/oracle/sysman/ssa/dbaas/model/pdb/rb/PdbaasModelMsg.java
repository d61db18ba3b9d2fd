/*
 * Supplies the English text for the pluggable database pool model, keyed by the string constants
 * of PdbaasModelMsgID and served through the standard ListResourceBundle lookup.
 */
package oracle.sysman.ssa.dbaas.model.pdb.rb;

import java.util.ListResourceBundle;

/**
 * Pdbaas Model resource bundle
 *
 */

public class PdbaasModelMsg extends ListResourceBundle {
    /**
     * ListResourceBundle calls this to build its key lookup, so every row must be a key and value
     * pair with neither part null, or loading throws NullPointerException.
     */
    @Override
    protected Object[][] getContents() {
        // Hands back the same static array on every call.
        return s_contents;
    }

    /**
     * Rows cover the pool name and description, followed by a label and description for each
     * constraint: CPU, memory, services, workload use, CPU enforcement, target type, platform and
     * version. The last two texts hold a {0} placeholder that is filled in when the text is
     * formatted, and the first of them wraps it in escaped quotes.
     */
    private static Object[][] s_contents =
    {

        { PdbaasModelMsgID.PDBAAS_POOL_NAME, "Pluggable Service Pool" },


        { PdbaasModelMsgID.PDBAAS_POOL_DESC, "Create a Container Database pool suitable for Pluggable database as a Service" },


        { PdbaasModelMsgID.PDBAAS_CONSTRAINT_CPU_LABEL, "Maximum CPU Utilization (%)" },

        { PdbaasModelMsgID.PDBAAS_CONSTRAINT_CPU_DESC, "Defines the maximum limit of the CPU beyond which you cannot place any service request. If the databases are caged, the number of core represents the count or number of cores present in the host otherwise." },

        { PdbaasModelMsgID.PDBAAS_CONSTRAINT_MEMORY_LABEL, "Maximum Memory Allocation (%)" },

        { PdbaasModelMsgID.PDBAAS_CONSTRAINT_MEMORY_DESC, "Defines the maximum limit of the memory beyond which you cannot place any service request. The memory is the sum of System Global Area(SGA) and Program Global Area(PGA)." },


        { PdbaasModelMsgID.PDBAAS_CONSTRAINT_SERVICES_LABEL, "Maximum Number of Services" },

        { PdbaasModelMsgID.PDBAAS_CONSTRAINT_SERVICES_DESC, "Defines the maximum limit of the services beyond which you cannot place any service request." },

        { PdbaasModelMsgID.PDBAAS_CONSTRAINT_USE_WORKLOAD_LABEL, "Use Workload" },

        { PdbaasModelMsgID.PDBAAS_CONSTRAINT_USE_WORKLOAD_DESC, "Use Workload mentioned in pool" },

        { PdbaasModelMsgID.PDBAAS_CONSTRAINT_ENFORCE_CPU,"Enforce CPU" },

        { PdbaasModelMsgID.PDBAAS_CONSTRAINT_ENFORCE_CPU_DESC,"Enforce CPU in CDB" },

        { PdbaasModelMsgID.PDBAAS_CONSTRAINT_TARGET_TYPE_LABEL,"Target Type" },

        { PdbaasModelMsgID.PDBAAS_CONSTRAINT_TARGET_TYPE_DESC,"Target Type: Single Instance database or RAC Database" },

        { PdbaasModelMsgID.PDBAAS_CONSTRAINT_PLATFORM_LABEL,"Platform" },

        { PdbaasModelMsgID.PDBAAS_CONSTRAINT_PLATFORM_DESC,"Platform on which Container Database resides" },

        { PdbaasModelMsgID.PDBAAS_CONSTRAINT_VERSION_LABEL,"Version" },

        { PdbaasModelMsgID.PDBAAS_CONSTRAINT_VERSION_DESC,"Version of Container Database" },

        { PdbaasModelMsgID.SSA_PDBAAS_POOL_NO_MATCHED_TARGET,"No target matches \"{0}\"." },

        { PdbaasModelMsgID.SSA_PDBAAS_POOL_FIND_TARGETS_NUM,"{0} targets found." },

    };
}
