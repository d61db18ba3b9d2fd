// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.oats.common.estimation.deduction.estimator;

public class HardwareEstimator {
    public HardwareEstimator() {}
    public java.util.Map<java.lang.String, java.lang.Integer> estimate(java.util.List<oracle.oats.utilities.estimation.HardwareConfiguration> targetConfigs, oracle.oats.utilities.estimation.SessionConfiguration sessionConfig, java.io.InputStream scenarioPackage) { return new java.util.HashMap<>(); }
    public static oracle.oats.common.estimation.deduction.estimator.HardwareEstimator getInstance() { return new oracle.oats.common.estimation.deduction.estimator.HardwareEstimator(); }
}
