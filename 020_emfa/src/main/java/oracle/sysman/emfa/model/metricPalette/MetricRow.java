package oracle.sysman.emfa.model.metricPalette;

import java.util.Map;
import oracle.sysman.emSDK.model.metricPalette.v2.MetricId;

public class MetricRow
{
    private MetricId metricId;
    private Map<String,String> columnValues;
    private boolean selected;

    public MetricId getMetricId()
    {
        return metricId;
    }

    public void setColumnValues(Map<String, String> columnValues)
    {
        this.columnValues = columnValues;
    }

    public void setMetricId(MetricId metricId)
    {
        this.metricId = metricId;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }
}
