/*
 * Fits y = b0 + b1·x + b2·x·ln x by handing y, x and the derived column x·ln x to
 * Linear2RegressionImpl. Every query is then delegated to that fit.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.trending.regression;

import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.PointEstimateResult;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.VariableDataPoint;

public class NlogNRegressionImpl implements Regression
{
        private Linear2RegressionImpl l;

        public NlogNRegressionImpl(double y[], double[] x, int p)
        {
            double[] xlogx = new double[x.length];
            for(int i = 0; i < x.length; i++)
            {
                // ln is undefined at zero and below, so the Error rejects any such x, zero
                // included.
                if(x[i] <= 0)
                    throw new Error("can't estimate logs of negative numbers");
                xlogx[i] = x[i] * Math.log(x[i]);
            }
            l = new Linear2RegressionImpl(y, x, xlogx, p);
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
            double x0 = x.getVariableValue(0);
            // Builds the same pair the fit was given, so x0 = 1 becomes (1, 0).
            return l.estimate(new VariableDataPoint(x0,x0*Math.log(x0)));
        }

        public void setConfidence(int p)
        {
            l.setConfidence(p);
        }


}
