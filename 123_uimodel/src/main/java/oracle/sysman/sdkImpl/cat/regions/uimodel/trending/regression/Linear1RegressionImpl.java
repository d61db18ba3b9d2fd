/*
 * Ordinary least squares for y = a + b·x. The constructor takes all sums from
 * DistributionStatistics, solves the 2×2 normal equations through the stored inverse-matrix terms,
 * then computes the residual statistics and the confidence figure once. estimate reuses the
 * inverse terms, the residual variance and the t multiplier to build a band around each
 * prediction. setConfidence can change that multiplier later without refitting.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.trending.regression;

import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.TEstimateUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.DistributionStatistics;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.PointEstimateResult;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.VariableDataPoint;

public class Linear1RegressionImpl implements Regression
{

    private DistributionStatistics m_y;
    private DistributionStatistics m_x;
    private int m_p;
    private int m_n;
    private double[] m_par;
    /**
     * Entries of the inverse normal-equations matrix, kept because estimate needs them for every
     * prediction variance.
     */
    private double qinv11;
    private double qinv12;
    private double qinv22;

    /**
     * Set from TEstimateUtil.p, which is given the slope divided by its standard error.
     */
    private double m_conf;   // model significance
    private double m_r2; // coefficient of determination
    private double m_s;
    /**
     * Residual sum of squares divided by n, not by n - 2 as in m_s; only estimate reads it.
     */
    private double m_sig2;
    private double m_t;

        public Linear1RegressionImpl(double[] y, double[] x, int p)
        {
            if(y.length != x.length)
                throw new Error("arrays have different lengths");
            m_n= y.length;
            m_y = new DistributionStatistics(y);
            m_x = new DistributionStatistics(x);

            // | qinv11 qinv12 | = 1 / (n Sx2 - Sx * Sx) | Sx2 -Sx |
            // | qinv12 qinv22 |                         | -Sx n   |
            //
            // | beta1 | = | qinv11 qinv12 | * | Sy |
            // | beta2 | = | qinv12 qinv22 |   | Sxy|
            //

            double det = m_x.m_len*m_x.m_sum_squares - m_x.m_sum * m_x.m_sum;
            qinv11 = m_x.m_sum_squares / det;
            qinv12 = - m_x.m_sum / det;
            qinv22 = m_x.m_len / det;

            DistributionStatistics xy = m_x.mul(m_y);
            m_par  = new double[2];
            // With main's data (n 10, Σx 55, Σx² 385, Σy 563, Σxy 3887), det is 825, giving a =
            // 2970/825 = 3.6 and b = 7905/825 ≈ 9.58.
            m_par[0] = qinv11 * m_y.m_sum + qinv12 * xy.m_sum;
            m_par[1] = qinv12 * m_y.m_sum + qinv22 * xy.m_sum;

            double sum_e = 0;
            for(int i = 0; i < y.length; i++)
            {
                double temp = y[i]-m_par[0]-m_par[1]*x[i];
                sum_e += (temp*temp);
            }


            // Share of the variance of y explained by the line; m_len·m_var equals the total sum
            // of squares about the mean.
            m_r2 = 1 - (sum_e)/(m_y.m_len*m_y.m_var);
            m_s = Math.sqrt(sum_e/(m_y.m_len-2.0));
            m_sig2 = (sum_e)/(m_y.m_len);
            double stderr_b = m_s*Math.sqrt(qinv22);
            m_conf =  TEstimateUtil.p(m_par[1]/stderr_b,y.length-2);
            // Runs last because it needs m_n, which is set at the top.
            setConfidence(p);
        }


        public double modelConfidence()
        {
            return m_conf;
        }

        public double  goodnessOfFit()
        {
            // Scaled to a percentage, so an r² of 0.9 reports 90.
            return 100.0 * m_r2;
        }

        public double[] besFitParameters()
        {
            return m_par;
        }

        public PointEstimateResult estimate(VariableDataPoint x)
        {
            double x0 = x.getVariableValue(0);
            double best = m_par[0] + m_par[1]*x0;
            // x'Qx for the point (1, x0) gives the variance factor of the fitted mean at x0,
            // scaled here by sig2.
            double e =
                    (qinv11
                    +2*qinv12*x0
                    +qinv22*x0*x0
                    )
                    * m_sig2;
            // Math.max keeps the square root away from a slightly negative e caused by rounding.
            // With main's data at x0 = 5.5, the bracket is (385 − 605 + 302.5)/825 = 0.1, which is
            // 1/n and its smallest value; it grows as x0 moves away from the mean of x.
            double eps = m_t * Math.sqrt(Math.max(0,e));

            return new PointEstimateResult
                    (
                    best,
                    best-eps,
                    best+eps);
    }

    public void setConfidence(int p)
    {
        m_p = p;
        // Only the multiplier changes; m_conf keeps the value computed at construction.
        m_t = TEstimateUtil.t(p,m_n-2);
    }

        /**
         * Fits ten points, prints the parameters, confidence and goodness, then estimates x = 1 to
         * 15, so rows 11 to 15 are forecasts beyond the data.
         */
        public static void main(String[] args) throws Exception
        {
                double y[] = { 5,28,33,50,44,68,73,70,92,100 };
                double x[] = { 1,2,3,4,5,6,7,8,9,10 };
                Linear1RegressionImpl L = new Linear1RegressionImpl(y,x,95);
                System.out.println("a = "+L.m_par[0]);
                System.out.println("b = "+L.m_par[1]);
                System.out.println("conf = "+L.m_conf);
                System.out.println("goodness = "+L.goodnessOfFit());
                VariableDataPoint p = null;
                for(int i = 1; i <= 15; i++)
                {
                    p = new VariableDataPoint(i);
                    PointEstimateResult e = L.estimate(p);
                    System.out.println(i+"\t"+e.getBestFit()+"\t"+e.getLowBound()+"\t"+e.getHighBound());
                }
        }


}
