// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.racprov.ui.rb;

public class RacProvisioningRBID {
    public static final java.lang.Object CLUSTER_IDENTIFICATION_SEARCH_GO = null;
    public static final java.lang.Object CLUSTER_IDENTIFICATION_SEARCH_TEXT = null;
    public RacProvisioningRBID() {}
}
