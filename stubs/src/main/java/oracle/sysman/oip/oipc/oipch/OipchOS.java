// Stand-in for a class of the project's own package oip.oipc.oipch (part 081) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oip.oipc.oipch;

public class OipchOS {
    public OipchOS() {}
    public oracle.sysman.oip.oipc.oipch.OipchVersion getOSVersion() { return new oracle.sysman.oip.oipc.oipch.OipchVersion(); }
}
