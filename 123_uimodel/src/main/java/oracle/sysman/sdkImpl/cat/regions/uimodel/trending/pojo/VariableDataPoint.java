/*
 * Wraps the regressor values of one point: one value for a single-variable model, or two for
 * models that pass x together with a transform of x.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo;

public class VariableDataPoint
{
        private double[] m_variableData;


        /**
         * Leaves the array null, so setVariableData must run before getVariableValue, which
         * otherwise throws NullPointerException.
         */
        public VariableDataPoint()
        {
        }

        public VariableDataPoint(double x0)
        {
            this();
            m_variableData = new double[] {x0};
        }

        public VariableDataPoint(double x0, double x1)
        {
            this();
            m_variableData = new double[] {x0, x1};
        }

        public void setVariableData(double []variableData)
        {
            m_variableData = variableData;
        }

        public double []getVariableData()
        {
            return m_variableData;
        }

        public double getVariableValue(int index)
        {
            return m_variableData[index];
        }
}
