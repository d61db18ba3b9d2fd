package oracle.sysman.pp.ec;

/**
 * This class contains the constants related to the ExtendCluster Targets and Procedures
 *
 */
public class ExtendClusterConstants {
	
	/**
	 * Prerequisite fixup component name
	 */
	public static final String PREREQ_SHIPHOME_NAME = "Prerequisite-Fixup component";

	/**
	 * Prerequisite fixup component base path
	 */
	public static final String PREREQ_BASE_PATH     = "Components/Oracle Components/Prerequisite-fixup components/";
        /* Path for Prerequisite-Fixup component for Next Gen media service, which hosts just the work dir path rather than the entire path.*/
        public static final String PREREQ_BASE__NG_PATH = "Prerequisite-fixup components/";

	/**
	 * Type of home::CRS
	 */
	public static final String HOME_TYPE_CRS = "CRS"; 

	/**
	 * Type of home::RAC
	 */
	public static final String HOME_TYPE_RAC = "RAC";

	/**
	 * Type of home::ASM
	 */
	public static final String HOME_TYPE_ASM = "ASM";

	/**
	 * Oracle home component name CRS as registered in the OUI Inventory with the
	 * tool opatch lsinventory -detail
	 */
	public static final String HOME_COMP_CRS = "oracle.crs";

	/**
	 * Oracle home component name Database (RAC/ASM) as registered in the OUI
	 * Inventory with the tool opatch lsinventory -detail
	 */
	public static final String HOME_COMP_DB = "oracle.server";
	
	/**
	 * RAC database target property value for CDB.
	 */
	public static final String CDB_TARGET_PROPERTY_VAL = "YES";

	/**
	 * RAC database target property name for CDB.
	 */
	public static final String CDB_TARGET_PROPERTY_NAME = "CDB";
	
	/**
	 * Public var in the job data of the DP run time. Signifies the execution mode
	 * of the root scripts
	 */
	public static final String PUB_VAR_ROOTSCRIPTS_EXEC_MODE =
		"ROOTSCRIPTS_EXECUTION_MODE";	    
	
    /**
     * System property key, read as a flag for whether nodes are provisioned in a fixed order; the
     * value is the full dotted name, so a typo here silently stops it from matching.
     */
    public static final String PROP_MAINTAIN_PROVISIOINING_NODE_ORDER              = "oracle.sysman.db.provision.maintain_provisioning_node_order";
     
}
