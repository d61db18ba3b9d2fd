// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.graph;

public class RegisterChartDataSource {
    public RegisterChartDataSource() {}
    public static void setTargetTypeDataSource(java.lang.String targetType, java.lang.Class<oracle.sysman.emfa.model.graph.EMFAChartDataSource> a1) {}
}
