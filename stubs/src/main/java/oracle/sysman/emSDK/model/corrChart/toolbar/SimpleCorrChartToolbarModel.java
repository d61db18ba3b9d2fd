// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.corrChart.toolbar;

public class SimpleCorrChartToolbarModel {
    public SimpleCorrChartToolbarModel() {}
    public void deleteChartSet(java.lang.String a0) {}
    public void saveChartSet(java.lang.String a0) {}
    public void saveChartSet(java.lang.String a0, java.lang.Object a1) {}
    public void setTargetName(java.lang.String a0) {}
    public void setTargetType(java.lang.String a0) {}
    public static class SaveScope {
        public static final java.lang.Object TARGET = null;
        public SaveScope() {}
    }
}
