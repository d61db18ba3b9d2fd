package oracle.sysman.sdkImpl.cat.regions.ui.view.charge;

import static org.junit.Assert.assertEquals;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;

import oracle.sysman.sdkImpl.cat.regions.ui.SummaryUiHelper;
import oracle.sysman.sdkImpl.cat.regions.ui.model.charge.OverallChargeTrendPageModelBean;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummarySettings;

import org.junit.Test;

/** The charge trend chart gets its titles from the aggregation and time-range labels; a weekly trend has a week time axis. */
public class OverallChargeTrendPageViewBeanTest {

    @Test
    public void aWeeklyTrendGetsAWeekTimeAxis() {
        SummarySettings settings = new SummarySettings();
        settings.setTimeRange("last_30_day");
        settings.setAggregation("weekly");
        OverallChargeTrendPageModelBean model = new OverallChargeTrendPageModelBean();
        model.setSummarySettings(settings);
        OverallChargeTrendPageViewBean page = new OverallChargeTrendPageViewBean();
        page.setModel(model);

        page.setChargeGraphTitle();

        assertEquals(ResourceBundle.getBundle(SummaryUiHelper.CBA_REGION_UI_RESOURCE_BUNDLE).getString("S_WEEK"), model.getChartO1Title());
    }

    /** On the chargeback home page the trend chart carries its title of aggregation and time range. */
    @Test
    public void theHomePageChartHasItsTitle() {
        final UIViewRoot root = new UIViewRoot();
        root.setViewId("/cat-cba-home");
        new FacesContextWrapper() {
            { setCurrentInstance(this); }
            public FacesContext getWrapped() { return null; }
            public UIViewRoot getViewRoot() { return root; }
            public void release() { setCurrentInstance(null); }
        };
        try {
            SummarySettings settings = new SummarySettings();
            settings.setTimeRange("last_30_day");
            settings.setAggregation("weekly");
            OverallChargeTrendPageModelBean model = new OverallChargeTrendPageModelBean();
            model.setSummarySettings(settings);
            OverallChargeTrendPageViewBean page = new OverallChargeTrendPageViewBean();
            page.setModel(model);

            page.setChargeGraphTitle();

            assertEquals(MessageFormat.format(SummaryUiHelper.getMsgString("S_CHARGE_CHART_TITLE"),
                             SummaryUiHelper.getAggregationString("weekly"), SummaryUiHelper.getTimeRangeString("last_30_day")),
                         model.getChartTitle());
        } finally {
            FacesContext.getCurrentInstance().release();
        }
    }
}
