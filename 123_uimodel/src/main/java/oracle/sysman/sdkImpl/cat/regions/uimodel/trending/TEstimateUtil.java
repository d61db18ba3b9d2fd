package oracle.sysman.sdkImpl.cat.regions.uimodel.trending;

/**
 * Student-t helpers for the trend regressions. Confidence values are two-sided percentages:
 * p(t, df) is the confidence (0..100) that a coefficient with t statistic t is not zero, and
 * t(p, df) is the t value whose two-sided confidence is p percent (t(95, 8) is about 2.306), so
 * t(p(t, df), df) gives |t| back. Fewer than one degree of freedom gives NaN.
 */
public class TEstimateUtil
{
    private static final double EPS = 1e-15;

    public static double p(double t, int df)
    {
        if (df < 1 || Double.isNaN(t))
            return Double.NaN;
        if (Double.isInfinite(t))
            return 100.0;
        // P(|T| <= t) = 1 - I_x(df/2, 1/2) with x = df / (df + t^2)
        return 100.0 * (1.0 - incompleteBeta(df / (df + t * t), df / 2.0, 0.5));
    }

    public static double t(double p, int df)
    {
        if (df < 1 || Double.isNaN(p) || p < 0 || p > 100)
            return Double.NaN;
        if (p == 100)
            return Double.POSITIVE_INFINITY;
        double lo = 0, hi = 1;
        while (p(hi, df) < p)
            hi *= 2;
        for (int i = 0; i < 200 && hi - lo > 1e-12 * hi; i++)
        {
            double mid = (lo + hi) / 2;
            if (p(mid, df) < p)
                lo = mid;
            else
                hi = mid;
        }
        return (lo + hi) / 2;
    }

    /** Regularized incomplete beta I_x(a, b). */
    private static double incompleteBeta(double x, double a, double b)
    {
        if (x <= 0)
            return 0;
        if (x >= 1)
            return 1;
        double front = Math.exp(logGamma(a + b) - logGamma(a) - logGamma(b)
                                + a * Math.log(x) + b * Math.log(1 - x));
        if (x < (a + 1) / (a + b + 2))
            return front * betaFraction(x, a, b) / a;
        return 1 - front * betaFraction(1 - x, b, a) / b;
    }

    /** Continued fraction of the incomplete beta (modified Lentz). */
    private static double betaFraction(double x, double a, double b)
    {
        double tiny = 1e-300;
        double c = 1, d = 1 - (a + b) * x / (a + 1);
        if (Math.abs(d) < tiny)
            d = tiny;
        d = 1 / d;
        double h = d;
        for (int m = 1; m <= 1000; m++)
        {
            int m2 = 2 * m;
            double aa = m * (b - m) * x / ((a + m2 - 1) * (a + m2));
            d = 1 + aa * d;
            d = Math.abs(d) < tiny ? 1 / tiny : 1 / d;
            c = 1 + aa / c;
            if (Math.abs(c) < tiny)
                c = tiny;
            h *= d * c;
            aa = -(a + m) * (a + b + m) * x / ((a + m2) * (a + m2 + 1));
            d = 1 + aa * d;
            d = Math.abs(d) < tiny ? 1 / tiny : 1 / d;
            c = 1 + aa / c;
            if (Math.abs(c) < tiny)
                c = tiny;
            double del = d * c;
            h *= del;
            if (Math.abs(del - 1) < EPS)
                break;
        }
        return h;
    }

    /** ln Gamma(x) for x > 0 (Lanczos, g = 7). */
    private static double logGamma(double x)
    {
        double[] c = { 0.99999999999980993, 676.5203681218851, -1259.1392167224028,
                       771.32342877765313, -176.61502916214059, 12.507343278686905,
                       -0.13857109526572012, 9.9843695780195716e-6, 1.5056327351493116e-7 };
        if (x < 0.5)
            return Math.log(Math.PI / Math.abs(Math.sin(Math.PI * x))) - logGamma(1 - x);
        x -= 1;
        double s = c[0];
        for (int i = 1; i < c.length; i++)
            s += c[i] / (x + i);
        double t = x + 7.5;
        return 0.5 * Math.log(2 * Math.PI) + (x + 0.5) * Math.log(t) - t + Math.log(s);
    }
}
