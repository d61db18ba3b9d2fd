package oracle.sysman.sdkImpl.cat.regions.ui.view.trending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;

import oracle.sysman.sdkImpl.cat.regions.ui.SummaryUiHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.TrendingChartSettings;

import org.junit.Test;

/** With too few rows to trend, the chart keeps its data and the page says trending is not available. */
public class TrendingConfigViewPageBeanTest {

    @Test
    public void tooFewRowsKeepTheDataAndSayTrendingIsNotAvailable() {
        final List<String> shown = new ArrayList<String>();
        new FacesContextWrapper() {
            { setCurrentInstance(this); }
            public FacesContext getWrapped() { return null; }
            public void addMessage(String id, FacesMessage msg) { shown.add(msg.getSummary()); }
            public void release() { setCurrentInstance(null); }
        };
        try {
            List<Object[]> rows = new ArrayList<Object[]>();
            rows.add(new Object[] { 1.0, "cpu", 2.0 });
            rows.add(new Object[] { 2.0, "cpu", 4.0 });

            assertSame(rows, TrendingConfigViewPageBean.createTrendindData(new TrendingChartSettings(), rows));
            assertEquals("[" + SummaryUiHelper.getMsgString("TR_TRENDING_CHART_NOT_AVAILABLE") + "]", shown.toString());
        } finally {
            FacesContext.getCurrentInstance().release();
        }
    }
}
