// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.cat.regions.uimodel.trending.regression;

public class Linear2RegressionImpl {
    public Linear2RegressionImpl() {}
    public Linear2RegressionImpl(double[] y, double[] x, double[] xlogx, int p) {}
    public double[] besFitParameters() { return new double[0]; }
    public oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.PointEstimateResult estimate(oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.VariableDataPoint a0) { return null; }
    public double goodnessOfFit() { return 0; }
    public double modelConfidence() { return 0; }
    public void setConfidence(int p) {}
}
