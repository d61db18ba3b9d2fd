// Stand-in for a class of the project's own package siebel.discovery (part 191) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.siebel.discovery;

public interface DiscoveryConstants {
}
