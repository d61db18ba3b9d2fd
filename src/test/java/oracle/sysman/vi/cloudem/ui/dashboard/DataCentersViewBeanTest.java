package oracle.sysman.vi.cloudem.ui.dashboard;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class DataCentersViewBeanTest
{
    /** A view set up for the infrastructure data-centers chart shows its bars. */
    @Test
    public void theDataCentersChartOfAnInitialisedViewHasBars()
    {
        DataCentersViewBean view = new DataCentersViewBean(true);
        view.init("Infrastructure", "DataCenters");

        assertFalse(view.getDataCentersTargetBarData().isEmpty());
    }
}
