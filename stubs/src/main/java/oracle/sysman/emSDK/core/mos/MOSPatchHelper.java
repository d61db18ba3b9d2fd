// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a value holder that keeps what it is given.
package oracle.sysman.emSDK.core.mos;

public class MOSPatchHelper {
    public MOSPatchHelper() {}
    public static class RecommendationSummaryObj {
        private java.lang.Object iName, dName, value;
        public RecommendationSummaryObj() {}
        public RecommendationSummaryObj(java.lang.Object iName, java.lang.Object dName, java.lang.Object value) { this.iName = iName; this.dName = dName; this.value = value; }
        public java.lang.Object getDName() { return dName; }
        public java.lang.Object getIName() { return iName; }
        public java.lang.Object getValue() { return value; }
    }
}
