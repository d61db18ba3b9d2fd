/*
 * Summarizes a numeric series in one pass for sum, sum of squares, min and max, then in a second
 * pass for the variance around the mean, dividing by the count rather than count minus one. The
 * regression classes read its public fields directly and use mul to get the element-wise product,
 * whose m_sum is Σxy.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo;

public class DistributionStatistics
{
        public double[] m_v;
        public double m_mean;
        public double m_stdev;
        public double m_var;
        public double m_sum;
        public double m_sum_squares;
        public double m_min;  // of the series
        public double m_max;  // of the series
        public double m_len;

        public DistributionStatistics(double v[])
        {
            m_v = v;
            m_len = v.length;
            // An empty array skips all of this, so every statistic stays at zero and m_len is 0.
            if(v.length> 0)
            {
                m_sum = v[0];
                m_sum_squares = v[0]*v[0];
                m_min = v[0];
                m_max = v[0];
                for(int i =1; i < v.length; i++)
                {
                    m_sum += v[i];
                    m_sum_squares += (v[i]*v[i]);
                    m_min = Math.min(m_min,v[i]);
                    m_max = Math.max(m_max,v[i]);
                }
                m_mean = m_sum / m_len;
                m_var = 0;
                for(int i =0; i < v.length; i++)
                    m_var = m_var + (v[i] - m_mean)*(v[i] - m_mean);
                // For {1, 2, 3} the mean is 2 and the squared deviations sum to 2, so m_var = 2/3
                // and m_stdev ≈ 0.816.
                m_var = m_var / m_len;
                m_stdev = Math.sqrt(m_var);
            }
        }

        public DistributionStatistics mul(DistributionStatistics v)
        {
            if(v.m_v.length != m_v.length)
                throw new Error("can't multiple vectors of different sizes");
            double u[] = new double[m_v.length];
            for(int i = 0; i < u.length; i++)
                u[i] = m_v[i] * v.m_v[i];
            return new DistributionStatistics(u);
        }


}
