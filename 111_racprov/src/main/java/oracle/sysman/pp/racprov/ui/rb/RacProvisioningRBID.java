package oracle.sysman.pp.racprov.ui.rb;

/**
 * Resource key constants for RacProvisioningRB. Each value equals its field name, so a key and its
 * bundle entry must be renamed together.
 */
public class RacProvisioningRBID
{
  /**
   * The class only holds constants, so it cannot be instantiated.
   */
  private RacProvisioningRBID() {
  }

   public static final   String CLUSTER_IDENTIFICATION_SEARCH_TEXT = "CLUSTER_IDENTIFICATION_SEARCH_TEXT";
   public static final   String CLUSTER_IDENTIFICATION_SEARCH_GO = "CLUSTER_IDENTIFICATION_SEARCH_GO";
}
