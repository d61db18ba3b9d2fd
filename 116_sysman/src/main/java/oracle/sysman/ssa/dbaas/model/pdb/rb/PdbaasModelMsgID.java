/*
 * Holds the key strings that PdbaasModelMsg pairs with display texts. Each value equals its
 * constant's name, and the bundle refers to every key through these constants.
 */
package oracle.sysman.ssa.dbaas.model.pdb.rb;

/**
 * Pdbaas Model Message ids
 *
 */

public class PdbaasModelMsgID {


    /**
     * Keys for the pool's display name and description.
     */
    public static final String PDBAAS_POOL_NAME = "PDBAAS_POOL_NAME";

    public static final String PDBAAS_POOL_DESC = "PDBAAS_POOL_DESC";
    // pdbaas pool constraints
    public static final String PDBAAS_CONSTRAINT_SERVICES_LABEL = "PDBAAS_CONSTRAINT_SERVICES_LABEL";

    /**
     * Constraint keys come in label and description pairs, one pair per pool constraint, so a new
     * constraint needs both keys here and both rows in PdbaasModelMsg.
     */
    public static final String PDBAAS_CONSTRAINT_SERVICES_DESC = "PDBAAS_CONSTRAINT_SERVICES_DESC";

    public static final String PDBAAS_CONSTRAINT_CPU_LABEL = "PDBAAS_CONSTRAINT_CPU_LABEL";

    public static final String PDBAAS_CONSTRAINT_CPU_DESC = "PDBAAS_CONSTRAINT_CPU_DESC";

    public static final String PDBAAS_CONSTRAINT_MEMORY_LABEL = "PDBAAS_CONSTRAINT_MEMORY_LABEL";

    public static final String PDBAAS_CONSTRAINT_MEMORY_DESC = "PDBAAS_CONSTRAINT_MEMORY_DESC";


    public static final String PDBAAS_CONSTRAINT_USE_WORKLOAD_LABEL = "PDBAAS_CONSTRAINT_USE_WORKLOAD_LABEL";

    public static final String PDBAAS_CONSTRAINT_USE_WORKLOAD_DESC = "PDBAAS_CONSTRAINT_USE_WORKLOAD_DESC";

    /**
     * This enforcement label key lacks the _LABEL suffix that the other label keys carry.
     */
    public static final String PDBAAS_CONSTRAINT_ENFORCE_CPU = "PDBAAS_CONSTRAINT_ENFORCE_CPU";

    public static final String PDBAAS_CONSTRAINT_ENFORCE_CPU_DESC = "PDBAAS_CONSTRAINT_ENFORCE_CPU_DESC";


    public static final String PDBAAS_CONSTRAINT_TARGET_TYPE_LABEL = "PDBAAS_CONSTRAINT_TARGET_TYPE_LABEL";

    public static final String PDBAAS_CONSTRAINT_TARGET_TYPE_DESC = "PDBAAS_CONSTRAINT_TARGET_TYPE_DESC";

    public static final String PDBAAS_CONSTRAINT_PLATFORM_LABEL = "PDBAAS_CONSTRAINT_PLATFORM_LABEL";

    public static final String PDBAAS_CONSTRAINT_PLATFORM_DESC = "PDBAAS_CONSTRAINT_PLATFORM_DESC";

    public static final String PDBAAS_CONSTRAINT_VERSION_LABEL = "PDBAAS_CONSTRAINT_VERSION_LABEL";

    public static final String PDBAAS_CONSTRAINT_VERSION_DESC = "PDBAAS_CONSTRAINT_VERSION_DESC";

	/**
	 * These two keys carry an SSA_ prefix, and each maps to a text that takes one {0} argument.
	 */
	public static final String SSA_PDBAAS_POOL_NO_MATCHED_TARGET = "SSA_PDBAAS_POOL_NO_MATCHED_TARGET";

    public static final String SSA_PDBAAS_POOL_FIND_TARGETS_NUM = "SSA_PDBAAS_POOL_FIND_TARGETS_NUM";

}
