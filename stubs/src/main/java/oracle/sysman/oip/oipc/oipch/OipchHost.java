// Stand-in for a class of the project's own package oip.oipc.oipch (part 080) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oip.oipc.oipch;

public class OipchHost {
    public OipchHost() {}
    public oracle.sysman.oip.oipc.oipch.OipchOS getOS() { return new oracle.sysman.oip.oipc.oipch.OipchOS(); }
    public oracle.sysman.oip.oipc.oipch.OipchOracleHomes getOracleHomes() { return new oracle.sysman.oip.oipc.oipch.OipchOracleHomes(); }
    public void getSystem() {}
}
