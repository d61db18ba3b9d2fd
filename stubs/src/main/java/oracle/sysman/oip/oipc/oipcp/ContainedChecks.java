// Stand-in for a class of the project's own package oip.oipc.oipcp (part 080) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oip.oipc.oipcp;

public class ContainedChecks {
    public ContainedChecks() {}
    public java.util.Vector elementsVect() { return new java.util.Vector<>(); }
}
