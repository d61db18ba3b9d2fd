/*
 * Wraps the default metric series label formatter so that each series label keeps only its text
 * after the last ':' and no title is given. The default result is computed once, when
 * formatFilteredLabels runs. The returned object then builds a new label map from that default
 * result on every getLabels call.
 */
package oracle.sysman.sdkImpl.ai.adf.ui.model;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.model.corrChart.DefaultMetricSeriesLabelFormatter;
import oracle.sysman.emSDK.model.corrChart.SeriesLabelFormatter;

public class AdfMetricSeriesLabelFormatter extends DefaultMetricSeriesLabelFormatter  
{
    public static final String BEAN_NAME="adf_met_ser_label_formatter";
    public AdfMetricSeriesLabelFormatter() 
    {
        super();
    }

    public SeriesLabelFormatter.FormatResult formatFilteredLabels(Map<String, Map<String, String>> labels) 
    {
        // Declared final so the anonymous result below can capture it.
        final SeriesLabelFormatter.FormatResult defaultResult = super.formatFilteredLabels(labels);

        return new SeriesLabelFormatter.FormatResult()
        {
            public String getTitle() 
            {
                // Drops any title the default result would carry, so callers always get null.
                return null;
            }

            public Map<String, String> getLabels() 
            {
                Map<String, String> actSeriesLabels = defaultResult.getLabels();
                // Sized from the source map. Keys are copied unchanged, so the result has exactly
                // the default result's keys.
                Map<String, String> modSeriesLabels = new HashMap<String,String>(actSeriesLabels.size());
                
                // keep only the part after the last ':' of each label
                for (Map.Entry<String,String> entry : actSeriesLabels.entrySet())
                {
                    String actStr = entry.getValue();
                    String modStr = "";
                    // Each label value must be non-null because split is called on it. Split
                    // discards trailing empty pieces, so "a:b:c" gives "c", "a:b:" gives "b", and
                    // "abc" stays "abc".
                    String[] splStrs = actStr.split(":");
                    if(splStrs.length > 1)
                        modStr = splStrs[splStrs.length - 1];
                    else
                        modStr = actStr;
                    
                    modSeriesLabels.put(entry.getKey(), modStr);
                }

                return modSeriesLabels;
              }
        };
    }
}
