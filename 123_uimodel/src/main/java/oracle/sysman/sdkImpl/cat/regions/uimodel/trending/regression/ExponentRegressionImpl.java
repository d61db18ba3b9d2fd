/*
 * Fits y = A·B^x by regressing ln y on x with Linear1RegressionImpl and then exponentiating the
 * intercept and slope. Confidence, goodness of fit and the interval level all come from that
 * log-scale fit.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.trending.regression;

import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.PointEstimateResult;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.VariableDataPoint;

public class ExponentRegressionImpl implements Regression
{
        private Linear1RegressionImpl l;
        private double[] m_par;

        public ExponentRegressionImpl(double y[], double[] x, int p)
        {
            double [] logy = new double[y.length];
            for(int i = 0; i < y.length; i++)
            {
                // Zero is rejected as well, since Math.log(0) is negative infinity; the Error
                // stops construction.
                if(y[i]<= 0)
                    throw new Error("can't do exponent of negative numbers");
                logy[i] = Math.log(y[i]);
            }
            l = new Linear1RegressionImpl(logy, x, p);
            double [] par = l.besFitParameters();
            // If the log fit gives intercept 0 and slope ln 2, m_par is {1, 2}, which is the curve
            // y = 2^x.
            m_par = new double[] {Math.exp(par[0]), Math.exp(par[1])};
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
            return m_par;
        }


        public PointEstimateResult estimate(VariableDataPoint x)
        {
            // Only the first variable is read. Exponentiating the log-scale bounds keeps their
            // order but makes them asymmetric about the best fit.
            PointEstimateResult e = l.estimate(new VariableDataPoint(x.getVariableValue(0)));
            return new PointEstimateResult
                (
                    Math.exp(e.getBestFit()),
                    Math.exp(e.getLowBound()),
                    Math.exp(e.getHighBound())
                );
        }

        public void setConfidence(int p)
        {
            l.setConfidence(p);
        }


}
