package oracle.sysman.pp.ec.ui;

/**
 * This class stores the URL paths for Extend Cluster UI pages
 * 
 */
public class ExtendClusterPageNames {
	/**
	 * Paths are relative to the console path built by ExtendClusterUtil.getConsolePath.
	 */
	public static final String EXTEND_CLUSTER_PAGE = "ec/ExtendCluster";
	public static final String EXTEND_CLUSTER_REVIEW = "ec/ExtendClusterReview";
}
