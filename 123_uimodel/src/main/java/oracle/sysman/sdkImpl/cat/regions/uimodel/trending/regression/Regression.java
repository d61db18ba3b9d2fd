/*
 * Common contract of the trend models: each fits in its constructor, then reports fit quality,
 * parameters and interval estimates, and setConfidence changes the interval level afterwards.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.trending.regression;

import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.PointEstimateResult;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.VariableDataPoint;

public interface Regression
{
        double modelConfidence();

        double goodnessOfFit();

        double[] besFitParameters();

        PointEstimateResult estimate(VariableDataPoint x);

        void setConfidence(int p);
}
