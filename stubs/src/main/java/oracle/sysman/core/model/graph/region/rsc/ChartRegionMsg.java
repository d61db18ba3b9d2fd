// Stand-in for a class of the platform this code runs on, which is not part of this source tree: the chart region message bundle,
// holding the keys this code looks up in it, each with a plain text made from its key (its texts are the platform's).
package oracle.sysman.core.model.graph.region.rsc;

import java.util.ListResourceBundle;

public class ChartRegionMsg extends ListResourceBundle {
    public ChartRegionMsg() {}

    @Override
    protected Object[][] getContents() {
        return new Object[][] {
            { "NO_DATA_AVAILABLE", "No data available" },
            { "NO_DATA_AVAILABLE_REPOLESS", "No data available repoless" },
            { "NO_DATA_ERROR", "No data error: {0}" },
        };
    }
}
