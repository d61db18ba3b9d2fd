// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ias.coherence;

public class CoherenceMetricDataModel {
    public CoherenceMetricDataModel() {}
    public CoherenceMetricDataModel(java.lang.String a0, java.lang.String a1, int a2) {}
    public java.util.List<java.util.Map> getCoherenceProcessIds(java.util.List<oracle.sysman.ias.coherence.ProcessDetailsJobInfo> processDetailsJobList) { return new java.util.ArrayList<>(); }
}
