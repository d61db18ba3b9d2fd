// Stand-in for a class of the project's own package oip.oipc.oipch (part 080) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oip.oipc.oipch;

public class OipchGenericRefHost {
    public OipchGenericRefHost() {}
    public org.w3c.dom.Node getNode(java.lang.String a0) { return null; }
}
