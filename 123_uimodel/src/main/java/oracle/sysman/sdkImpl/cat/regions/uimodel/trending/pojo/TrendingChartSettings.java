/*
 * Mutable bag of options for a trend chart: whether to draw the trend line, its model name, how
 * many points to forecast, the confidence level and whether to draw each bound. It also holds
 * which columns of the source rows carry x, y and the series, and the labels of the added series.
 * Every field except the trended series label has a default, and no setter checks its input.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo;

public class TrendingChartSettings
{
        private boolean m_trendingOn = true;
        /**
         * Free text with no check here; "linear" is the only value this code sets.
         */
        private String m_trendingType = "linear";
        private boolean m_forecastingOn = true;
        /**
         * Count of extra forecast points, default 5; zero or negative values are stored as given.
         */
        private int m_forecastPoints = 5;
        /**
         * The default 95.0 is the same figure Linear1RegressionImpl.main passes as p, although
         * Regression.setConfidence takes an int rather than a float.
         */
        private float m_confidence = 95.0f;
        private boolean m_highBoundaryOn = true;
        private boolean m_lowBoundaryOn = true;

        /**
         * The defaults place x at position 0, the series at 1 and y at 2; the setters accept any
         * int, including one beyond a row's length.
         */
        private int m_xColIndex = 0;  // 0-based index of the x-variable (in the original series)
        private int m_yColIndex = 2;  // 0-based index of the y-variable (in the original series)
        private int m_sColIndex = 1;  // 0-based index of the series column

        /**
         * Has no default, so it stays null until setTrendedSeriesLabel is called, unlike the other
         * labels.
         */
        private String m_trendedSeriesLabel;
        private String m_trendingSeriesLabel = "Trending_Chart";

        //Series label of the high boundary chart
        private String m_hBoundarySeriesLabel = "High_Bound_Chart";

        //Series label of the low boundary chart
        private String m_lBoundarySeriesLabel = "Loer_Bound_Chart";

        //Determines the java data type of x axis
        private String m_xColType = "java.util.Date";

        public void setTrendingOn(boolean m_trendingOn)
        {
            // The parameter shares the field's name, so the this. prefix is what makes the
            // assignment reach the field.
            this.m_trendingOn = m_trendingOn;
        }

        public boolean isTrendingOn()
        {
            return m_trendingOn;
        }

        public void setTrendingType(String trendingType)
        {
            this.m_trendingType = trendingType;
        }

        public String getTrendingType()
        {
            return m_trendingType;
        }

        public void setForecastingOn(boolean forecastingOn)
        {
            this.m_forecastingOn = forecastingOn;
        }

        public boolean isForecastingOn()
        {
            return m_forecastingOn;
        }

        public void setForecastPoints(int forecastPoints)
        {
            this.m_forecastPoints = forecastPoints;
        }

        public int getForecastPoints()
        {
            return m_forecastPoints;
        }

        public void setConfidence(float confidence)
        {
            this.m_confidence = confidence;
        }

        public float getConfidence()
        {
            return m_confidence;
        }

        public void setHighBoundaryOn(boolean highBoundaryOn)
        {
            this.m_highBoundaryOn = highBoundaryOn;
        }

        public boolean isHighBoundaryOn()
        {
            return m_highBoundaryOn;
        }

        public void setLowBoundaryOn(boolean lowBoundaryOn)
        {
            this.m_lowBoundaryOn = lowBoundaryOn;
        }

        public boolean isLowBoundaryOn()
        {
            return m_lowBoundaryOn;
        }

        public void setXColIndex(int xColIndex)
        {
            this.m_xColIndex = xColIndex;
        }

        public int getXColIndex()
        {
            return m_xColIndex;
        }

        public void setYColIndex(int yColIndex)
        {
            this.m_yColIndex = yColIndex;
        }

        public int getYColIndex()
        {
            return m_yColIndex;
        }

        public void setSColIndex(int sColIndex)
        {
            this.m_sColIndex = sColIndex;
        }

        public int getSColIndex()
        {
            return m_sColIndex;
        }

        public void setTrendingSeriesLabel(String trendingSeriesLabel)
        {
            this.m_trendingSeriesLabel = trendingSeriesLabel;
        }

        public String getTrendingSeriesLabel()
        {
            return m_trendingSeriesLabel;
        }

        public void setHBoundarySeriesLabel(String hBoundarySeriesLabel)
        {
            this.m_hBoundarySeriesLabel = hBoundarySeriesLabel;
        }

        public String getHBoundarySeriesLabel()
        {
            return m_hBoundarySeriesLabel;
        }

        public void setLBoundarySeriesLabel(String lBoundarySeriesLabel)
        {
            this.m_lBoundarySeriesLabel = lBoundarySeriesLabel;
        }

        public String getLBoundarySeriesLabel()
        {
            return m_lBoundarySeriesLabel;
        }

        public void setTrendedSeriesLabel(String m_trendedSeriesLabel)
        {
            // The parameter shadows the field here too; without this. the parameter would be
            // assigned to itself and the field would not change.
            this.m_trendedSeriesLabel = m_trendedSeriesLabel;
        }

        public String getTrendedSeriesLabel()
        {
            return m_trendedSeriesLabel;
        }

        public void setXColType(String xColType)
        {
            // Holds a fully qualified class name as plain text, default java.util.Date; nothing
            // checks that such a class exists.
            this.m_xColType = xColType;
        }

        public String getXColType()
        {
            return m_xColType;
        }
}
