// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oip.oipc.oipcr;

public class OipcrResult extends oracle.sysman.oip.oipc.oipcr.OipcrIResult {
    public static final oracle.sysman.oip.oipc.oipcr.OipcrIResult FAILED_RESULT = new oracle.sysman.oip.oipc.oipcr.OipcrIResult();
    public static final oracle.sysman.oip.oipc.oipcr.OipcrIResult NOT_EXECUTED_RESULT = new oracle.sysman.oip.oipc.oipcr.OipcrIResult();
    public static final oracle.sysman.oip.oipc.oipcr.OipcrIResult PASSED_RESULT = new oracle.sysman.oip.oipc.oipcr.OipcrIResult();
    public OipcrResult() {}
    public OipcrResult(java.util.List oResDetails) {}
    public static oracle.sysman.oip.oipc.oipcr.OipcrIResult getNotExecutedResult(java.lang.Exception obe) { return new oracle.sysman.oip.oipc.oipcr.OipcrIResult(); }
}
