// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.mos;

public class MOSPatchHelper {
    public MOSPatchHelper() {}
    public static class RecommendationSummaryObj {
        public RecommendationSummaryObj() {}
        public java.lang.Object getDName() { return null; }
        public java.lang.Object getIName() { return null; }
        public java.lang.Object getValue() { return null; }
    }
}
