package oracle.sysman.sdkImpl.cat.regions.ui.view.charge;

import static org.junit.Assert.assertNull;

import oracle.sysman.sdkImpl.cat.regions.ui.model.charge.OverallChargeTrendPageModelBean;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummarySettings;

import org.junit.Test;

/** J122.1: the charge trend chart gets its title from the aggregation and time-range labels. */
public class OverallChargeTrendPageViewBeanTest {

    @Test
    public void aWeeklyTrendGetsItsTitleOffTheHomeView() {
        SummarySettings settings = new SummarySettings();
        settings.setTimeRange("last_30_day");
        settings.setAggregation("weekly");
        OverallChargeTrendPageModelBean model = new OverallChargeTrendPageModelBean();
        model.setSummarySettings(settings);
        OverallChargeTrendPageViewBean page = new OverallChargeTrendPageViewBean();
        page.setModel(model);

        page.setChargeGraphTitle();

        // Outside the chargeback home view the chart carries no title of its own.
        assertNull(model.getChartTitle());
    }
}
