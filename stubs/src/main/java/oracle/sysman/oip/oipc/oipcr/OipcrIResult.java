// Stand-in for a class of the project's own package oip.oipc.oipcr (part 080) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oip.oipc.oipcr;

public class OipcrIResult {
    public OipcrIResult() {}
    public int getResult() { return 0; }
}
