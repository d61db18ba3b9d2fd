/*
 * Supports a trending chart view. It builds graph series definitions sized to the enabled trend
 * and boundary lines. It replaces chart rows with trended results, falling back to the original
 * rows plus a page message when none are produced. It also turns legend or chart clicks into a
 * chosen series label before opening a popup. The static methods keep no bean state; they read and
 * change the TrendingChartSettings passed in, and the labels written by createTrendindData are the
 * ones legendClickHandler later rejects.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.view.trending;

import java.util.HashMap;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.faces.bi.component.graph.Series;
import oracle.adf.view.faces.bi.component.graph.UIGraph;
import oracle.adf.view.faces.bi.event.ClickEvent;
import oracle.dss.dataView.Attributes;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.SeriesComponentHandle;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.cat.regions.ui.SummaryUiHelper;
import oracle.sysman.sdkImpl.cat.regions.ui.model.trending.TrendingConfigModelPageBean;
import oracle.sysman.sdkImpl.cat.regions.ui.view.CBAPageViewBean;
import oracle.sysman.sdkImpl.cat.regions.ui.view.charge.OverallChargeTrendPageViewBean;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.TrendingUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.TrendingChartResult;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.TrendingChartSettings;

public class TrendingConfigViewPageBean extends CBAPageViewBean {

    private TrendingConfigModelPageBean m_model = new TrendingConfigModelPageBean();

    private static final Logger s_log = Logger.getLogger(OverallChargeTrendPageViewBean.class);

    private UIGraph m_trendingChart;

    public void trendingOnHandler(ValueChangeEvent valueChangeEvent) {

    }

    /**
     * Index 0 is always the original data series, and each enabled extra line adds one more.
     * Forecasting and trending share a single line. For example, trending plus high boundary gives
     * a count of 2, so series s0, s1 and s2 are mapped under keys 0 to 2.
     */
    public static HashMap<Integer, Series> getSeriesMap(TrendingChartSettings settings) {
        Series series = null;
        int lineChartCount = 0;
        if (settings.isForecastingOn() || settings.isTrendingOn()) {
            ++lineChartCount;
        }
        if (settings.isHighBoundaryOn()) {
            ++lineChartCount;
        }
        if (settings.isLowBoundaryOn()) {
            ++lineChartCount;
        }
        HashMap<Integer, Series> seriesMap = new HashMap<Integer, Series>();
        settings.getTrendingType();
        for (int i = 0; i <= lineChartCount; ++i) {
            series = new Series();
            series.setIndex(i);
            series.setId("s" + new Integer(i));
            if (i > 0) {
                // Series after the first are the added trend and boundary lines
                series.setLineWidth(5);
                series.setMarkerType(2);
            }
            seriesMap.put(new Integer(i), series);
        }
        return seriesMap;
    }

    /**
     * Returns the trended rows when TrendingUtil produces them. Otherwise, whether the result is
     * null or an exception is thrown, it returns the caller's own chartData and queues an
     * explanatory message, so the chart still renders its untrended data.
     */
    public static List<Object[]> createTrendindData(TrendingChartSettings settings, List<Object[]> chartData) {
        List<Object[]> newChartData = null;
        boolean showMsg = false;
        String msgStr = null;
        try {
            // The three labels are stored on the settings before generation. legendClickHandler
            // compares clicked series against these same localized strings.
            settings.setTrendingSeriesLabel(SummaryUiHelper.getMsgString("TR_TRENDING_CHART_LABEL"));
            settings.setHBoundarySeriesLabel(SummaryUiHelper.getMsgString("TR_HBOUND_CHART_LABEL"));
            settings.setLBoundarySeriesLabel(SummaryUiHelper.getMsgString("TR_LBOUND_CHART_LABEL"));

            TrendingChartResult result = TrendingUtil.generateTrendedChartResults(chartData, settings);
            newChartData = result == null ? null : result.getTrendingChartData();

            if (newChartData == null) {
                newChartData = chartData;
                showMsg = true;
                msgStr = SummaryUiHelper.getMsgString("TR_TRENDING_CHART_NOT_AVAILABLE");
            }

        } catch (Exception e) {
            s_log.fine("returnFromTrending error", e);

            newChartData = chartData;
            showMsg = true;
            // The exception text is passed into the formatted message, so the user sees the
            // underlying cause.
            msgStr = getFormatedMsg("TR_TRENDING_ERROR", new Object[] { e.getMessage() });
        }

        if (showMsg) {
            FacesMessage msg = new FacesMessage(msgStr);
            FacesContext facesContext = FacesContext.getCurrentInstance();
            // A null client id makes this a global message, not one tied to a component; a current
            // FacesContext must exist.
            facesContext.addMessage(null, msg);
        }
        return newChartData;
    }

    public void setModel(TrendingConfigModelPageBean m_model) {
        this.m_model = m_model;
    }

    public TrendingConfigModelPageBean getModel() {
        return m_model;
    }

    /**
     * Only clicks carrying a series or data handle are handled; any other handle returns without
     * changes. The first series attribute's label decides the outcome. A null label clears the
     * trended series label and still opens the popup. A label matching a generated trend or
     * boundary line is refused with a message and no popup.
     */
    public static void legendClickHandler(ClickEvent clickEvent, TrendingChartSettings trendingSettings, String pupuID) {

        ComponentHandle handle = clickEvent.getComponentHandle();
        Attributes[] seriesInfo = null;
        if (handle instanceof SeriesComponentHandle) {
            seriesInfo = ((SeriesComponentHandle) handle).getSeriesAttributes();
        } else if (handle instanceof DataComponentHandle) {
            seriesInfo = ((DataComponentHandle) handle).getSeriesAttributes();
        } else {
            return;
        }
        // Only the first element of the attributes array is read, so at least one entry is
        // expected.
        if (seriesInfo[0].getValue("label") == null) {
            trendingSettings.setTrendedSeriesLabel(null);
        } else {
            String seriesLabel = seriesInfo[0].getValue("label").toString();

            if (SummaryUiHelper.getMsgString("TR_TRENDING_CHART_LABEL").equals(seriesLabel) ||
                SummaryUiHelper.getMsgString("TR_HBOUND_CHART_LABEL").equals(seriesLabel) ||
                SummaryUiHelper.getMsgString("TR_LBOUND_CHART_LABEL").equals(seriesLabel)) {
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(SummaryUiHelper.getMsgString("TR_CHOOSE_ORIGINAL_CHART")));
                return;
            }
            trendingSettings.setTrendedSeriesLabel(seriesLabel);
        }

        // The click source is treated as the graph that owns the popup script.
        showPopupAction((UIGraph) clickEvent.getSource(), pupuID);

    }

    /**
     * Clicks on the plot area get the same label check and popup as legend clicks.
     */
    public static void chartClickHandler(ClickEvent clickEvent, TrendingChartSettings trendingSettings, String pupuID) {
        legendClickHandler(clickEvent, trendingSettings, pupuID);
    }

    public static void showPopupAction(UIGraph graph, String pupuID) {
        FacesContext context = FacesContext.getCurrentInstance();
        // The popup id is resolved from the graph's grandparent component, so the popup must sit
        // within that part of the component tree.
        UIComponent popup = graph.getParent().getParent().findComponent(pupuID);
        String popupId = popup.getClientId(context);
        // The graph receives the popup's full client id, not the short pupuID.
        graph.renderShowPopupScript(popupId);
    }

}
