/*
 * Mutable holder for one trending run: the input rows, the generated trend rows, and three numbers
 * with the same shapes as the results of Regression's modelConfidence, goodnessOfFit and
 * besFitParameters. Nothing is validated or copied: setters store the given list and array
 * references and getters return those same references, so later changes by either side are shared.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo;

import java.util.List;

public class TrendingChartResult
{
        private List<Object[]> m_originalChartData;
        private List<Object[]> m_trendingChartData;
        /**
         * The numeric fields stay 0, and the list and array fields stay null, until their setters
         * run.
         */
        private double m_modelConfidence;
        private double m_goodnessOfFit;
        private double[] m_bestFitParameters;

        public TrendingChartResult()
        {
        }

        public void setOriginalChartData(List<Object[]> originalChartData)
        {
            m_originalChartData = originalChartData;
        }

        public List<Object[]> getOriginalChartData()
        {
            return m_originalChartData;
        }

        public void setTrendingChartData(List<Object[]> trendingChartData)
        {
            m_trendingChartData = trendingChartData;
        }

        public List<Object[]> getTrendingChartData()
        {
            return m_trendingChartData;
        }

        public void setModelConfidence(double modelConfidence)
        {
            this.m_modelConfidence = modelConfidence;
        }

        public double getModelConfidence()
        {
            return m_modelConfidence;
        }

        public void setGoodnessOfFit(double goodnessOfFit)
        {
            this.m_goodnessOfFit = goodnessOfFit;
        }

        public double getGoodnessOfFit()
        {
            return m_goodnessOfFit;
        }

        public void setBestFitParameters(double[] bestFitParameters)
        {
            this.m_bestFitParameters = bestFitParameters;
        }

        public double[] getBestFitParameters()
        {
            return m_bestFitParameters;
        }


}
