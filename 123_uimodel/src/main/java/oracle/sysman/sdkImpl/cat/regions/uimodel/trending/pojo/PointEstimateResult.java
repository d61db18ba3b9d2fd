/*
 * Immutable triple of a predicted value and its lower and upper bound. Linear1RegressionImpl makes
 * the bounds symmetric around the best fit, while ExponentRegressionImpl maps all three through
 * exp, so its bounds are not symmetric.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo;

public class PointEstimateResult
{
        private double m_bestFit;
        private double m_lowBound;
        private double m_highBound;

        public PointEstimateResult(double best, double low, double high)
        {
            m_bestFit = best;
            m_lowBound = low;
            m_highBound = high;
        }
        public double getBestFit()
        {
            return m_bestFit;
        }

        public double getLowBound()
        {
            return m_lowBound;
        }

        public double getHighBound()
        {
            return m_highBound;
        }


}
