// Stand-in for a class of the project's own package pa.siebel.model.discovery (part 094) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pa.siebel.model.discovery;

public class DiscoveryModel {
    public DiscoveryModel() {}
}
