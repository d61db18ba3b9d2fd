/*
 * Fits y = b0 + b1·x + b2·x² by passing y, x and x squared to Linear2RegressionImpl as two
 * regressor columns, then delegates every query to it.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.trending.regression;

import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.PointEstimateResult;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.VariableDataPoint;

public class QuadraticRegressionImpl implements Regression
{
        private Linear2RegressionImpl l;

        public QuadraticRegressionImpl(double y[], double[] x, int p)
        {

            double [] xx = new double[x.length];
            for(int i = 0; i < x.length; i++)
                xx[i] = x[i]*x[i];
            l = new Linear2RegressionImpl(y, x, xx, p);
        }

        public double modelConfidence()
        {
            return l.modelConfidence();
        }

        public double  goodnessOfFit()
        {
            return l.goodnessOfFit();
        }

        public double[] besFitParameters()
        {
            return l.besFitParameters();
        }

        public PointEstimateResult estimate(VariableDataPoint x)
        {
            double x0  = x.getVariableValue(0);
            // Rebuilds the same pair the fit used, so x0 = -3 becomes (-3, 9).
            return l.estimate(new VariableDataPoint(x0,x0*x0));
        }

        public void setConfidence(int p)
        {
            l.setConfidence(p);
        }


}
