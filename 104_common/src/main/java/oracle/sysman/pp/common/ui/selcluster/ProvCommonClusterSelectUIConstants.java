/*
 * Holds string constants shared by the cluster selection pages. They cover component IDs for the
 * registered-clusters table and its advanced and search controls, event names for partial page
 * updates, and keys for session and request attributes. Nothing here holds state, so other code
 * and page definitions must use the same literals for their lookups to match.
 */
package oracle.sysman.pp.common.ui.selcluster;

/**
 * This class represents the constants used in the cluster selection screens in provisioning.
 */
public class ProvCommonClusterSelectUIConstants
{

	/**
	 * Session attribute key. The string is what the attribute is stored and read under, so
	 * changing it breaks any code still using the old literal.
	 */
	public final static String SESSION_ATTR_SELECT_CLUSTER_BEAN 					= "SELECT_CLUSTER_BEAN";
	
	public final static String REGISTERED_CLUSTERS_HGRID_ID							= "regClustersHGrid";
	public final static String REGISTERED_CLUSTERS_HGRID_PROXY						= "regClustersHGridProxy";
	public final static String REGISTERED_CLUSTERS_ADVANCED_SEC_ID					= "regClustersAdvanced";
	public final static String REGISTERED_CLUSTERS_ADVANCED_HIDE_SHOW_ID			= "regClustersHideShow";
	public final static String REGISTERED_CLUSTERS_ADVANCED_REF_TGTS_CHOICE_ID		= "refTgtsChoice";
	public final static String REGISTERED_CLUSTERS_ADVANCED_WORK_TEXT_IP_ID			= "refTgtsWork";
	public final static String REGISTERED_CLUSTERS_ADVANCED_ASMBASE_IP_ID			= "asmOracleBase";
	public final static String REGISTERED_CLUSTERS_ADVANCED_RACBASE_IP_ID			= "racOracleBase";
	public final static String REGISTERED_CLUSTERS_ADVANCED_DB_POLICYMANAGED_ID		= "dbPolicyManaged";
	public final static String REGISTERED_CLUSTERS_ADVANCED_CLUSTER_GNSCONFIGURED_ID= "clusterGNSConfigured";
	public final static String REGISTERED_CLUSTERS_SEARCH_OPTIONS_CHOICE_ID			= "searchChoice";
	public final static String REGISTERED_CLUSTERS_SEARCH_TEXT_IP_ID				= "searchValue";
	/**
	 * Event names fired by partial page actions, separate from the component IDs above.
	 */
	public final static String REGISTERED_CLUSTERS_PARTIAL_ACTION_SEARCH			= "onClickSearch";
	public final static String REGISTERED_CLUSTERS_PARTIAL_ACTION_REF_TGT			= "onChangeRefTgtChoice";
	
	// These are the keys to get various session/request attributes in regard to Existing Cluster
	public final static String KEY_HOSTS_MAP						= "KEY_HOSTS_MAP";
	public final static String KEY_CLUSTER_MAP						= "KEY_CLUSTER_MAP";
	public final static String KEY_AGENT_LOC_MAP					= "KEY_AGENT_LOC_MAP";
	public final static String KEY_AGENT_TARGETS_MAP				= "KEY_AGENT_TARGETS_MAP";

	// file exclusion table
	public final static String FILE_EXCLUSION_TABLE_NAME				= "fileExclusionTable";
	/**
	 * Has the same value as the table name, so the table's name and ID match.
	 */
	public final static String FILE_EXCLUSION_TABLE_ID					= "fileExclusionTable";
	public final static String FILE_EXCLUSION_TABLE_COL_PATTERN				= "fileExclusion";
}
