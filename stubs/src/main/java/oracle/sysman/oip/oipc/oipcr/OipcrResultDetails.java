// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oip.oipc.oipcr;

public class OipcrResultDetails {
    public OipcrResultDetails() {}
    public OipcrResultDetails(java.lang.String sActualValue, java.lang.String sExpectedValueString, oracle.sysman.oip.oipc.oipcr.OipcrIResult oRes) {}
}
