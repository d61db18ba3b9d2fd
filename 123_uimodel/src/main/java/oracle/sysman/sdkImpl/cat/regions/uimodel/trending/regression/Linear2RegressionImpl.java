package oracle.sysman.sdkImpl.cat.regions.uimodel.trending.regression;

import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.TEstimateUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.DistributionStatistics;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.PointEstimateResult;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.VariableDataPoint;

/**
 * Ordinary least squares for y = a + b*x1 + c*x2 (the two-regressor fit behind the quadratic and
 * n*log(n) models), with the same conventions as Linear1RegressionImpl: goodness of fit is R
 * squared in percent, the model confidence is the two-sided t confidence of the second regressor's
 * coefficient (the term that sets the model apart from a line) with n-3 degrees of freedom, and
 * estimate takes the point as (x1, x2). The fit is made on x1 and x2 taken from their means, with
 * x2's slope on x1 taken out, so that it holds on a date axis (x as yyyyMMdd, x2 its square).
 */
public class Linear2RegressionImpl implements Regression
{
    private int m_n;
    private double[] m_par;
    private double[][] m_qinv;   // (X'X)^-1
    private double m_conf;
    private double m_r2;
    private double m_sig2;
    private double m_t;
    private double m_m1, m_m2, m_k;  // the regressors' means, and x2's slope on x1

    public Linear2RegressionImpl(double[] y, double[] x1, double[] x2, int p)
    {
        if (y.length != x1.length || y.length != x2.length)
            throw new Error("arrays have different lengths");
        m_n = y.length;
        DistributionStatistics sy = new DistributionStatistics(y);
        m_m1 = new DistributionStatistics(x1).m_mean;
        m_m2 = new DistributionStatistics(x2).m_mean;
        double[] u = new double[m_n], r = new double[m_n];
        for (int i = 0; i < m_n; i++)
            u[i] = x1[i] - m_m1;
        DistributionStatistics s1 = new DistributionStatistics(u);
        for (int i = 0; i < m_n; i++)
            m_k += u[i] * (x2[i] - m_m2) / s1.m_sum_squares;
        for (int i = 0; i < m_n; i++)
            r[i] = x2[i] - m_m2 - m_k * u[i];
        DistributionStatistics s2 = new DistributionStatistics(r);
        double[][] q = {
            { m_n, s1.m_sum, s2.m_sum },
            { s1.m_sum, s1.m_sum_squares, s1.mul(s2).m_sum },
            { s2.m_sum, s1.mul(s2).m_sum, s2.m_sum_squares } };
        double[] xty = { sy.m_sum, s1.mul(sy).m_sum, s2.mul(sy).m_sum };
        m_qinv = invert(q);
        m_par = new double[3];
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < 3; j++)
                m_par[i] += m_qinv[i][j] * xty[j];

        double sum_e = 0;
        for (int i = 0; i < m_n; i++)
        {
            double e = y[i] - m_par[0] - m_par[1] * u[i] - m_par[2] * r[i];
            sum_e += e * e;
        }
        m_r2 = 1 - sum_e / (sy.m_len * sy.m_var);
        double s = Math.sqrt(sum_e / (m_n - 3.0));
        m_sig2 = sum_e / m_n;
        m_conf = TEstimateUtil.p(m_par[2] / (s * Math.sqrt(m_qinv[2][2])), m_n - 3);
        setConfidence(p);
    }

    private static double[][] invert(double[][] m)
    {
        double c00 = m[1][1] * m[2][2] - m[1][2] * m[2][1];
        double c01 = m[1][2] * m[2][0] - m[1][0] * m[2][2];
        double c02 = m[1][0] * m[2][1] - m[1][1] * m[2][0];
        double det = m[0][0] * c00 + m[0][1] * c01 + m[0][2] * c02;
        return new double[][] {
            { c00 / det, (m[0][2] * m[2][1] - m[0][1] * m[2][2]) / det, (m[0][1] * m[1][2] - m[0][2] * m[1][1]) / det },
            { c01 / det, (m[0][0] * m[2][2] - m[0][2] * m[2][0]) / det, (m[0][2] * m[1][0] - m[0][0] * m[1][2]) / det },
            { c02 / det, (m[0][1] * m[2][0] - m[0][0] * m[2][1]) / det, (m[0][0] * m[1][1] - m[0][1] * m[1][0]) / det } };
    }

    public double modelConfidence()
    {
        return m_conf;
    }

    public double goodnessOfFit()
    {
        return 100.0 * m_r2;
    }

    public double[] besFitParameters()
    {
        double b = m_par[1] - m_par[2] * m_k;
        return new double[] { m_par[0] - b * m_m1 - m_par[2] * m_m2, b, m_par[2] };
    }

    public PointEstimateResult estimate(VariableDataPoint x)
    {
        double[] v = { 1, x.getVariableValue(0) - m_m1, 0 };
        v[2] = x.getVariableValue(1) - m_m2 - m_k * v[1];
        double best = m_par[0] + m_par[1] * v[1] + m_par[2] * v[2];
        double e = 0;
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < 3; j++)
                e += v[i] * m_qinv[i][j] * v[j];
        e = e * m_sig2;
        double eps = m_t * Math.sqrt(Math.max(0, e));
        return new PointEstimateResult(best, best - eps, best + eps);
    }

    public void setConfidence(int p)
    {
        m_t = TEstimateUtil.t(p, m_n - 3);
    }
}
