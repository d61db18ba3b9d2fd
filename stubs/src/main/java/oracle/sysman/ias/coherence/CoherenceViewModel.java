// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ias.coherence;

public class CoherenceViewModel {
    public CoherenceViewModel() {}
    public static java.util.Map convertTableParamValuesToMap(java.lang.String a0, oracle.sysman.emSDK.svlt.PageInfo pageInfo) { return new java.util.HashMap<>(); }
}
