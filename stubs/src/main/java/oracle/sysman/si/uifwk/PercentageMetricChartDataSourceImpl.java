// Stand-in for a class of the project's own package si.uifwk (part 166) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.uifwk;

public class PercentageMetricChartDataSourceImpl implements oracle.sysman.emSDK.view.graph.ChartDataSource {
    public PercentageMetricChartDataSourceImpl() {}
}
