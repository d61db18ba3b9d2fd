// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.offline;

public class AutoTuneOperations {
    public AutoTuneOperations() {}
    public static void enableAuto() {}
    public static class AutoTuneResult {
        public AutoTuneResult() {}
        public void addAutoTuneValue(java.lang.Object a0, java.lang.String newValue) {}
    }
}
