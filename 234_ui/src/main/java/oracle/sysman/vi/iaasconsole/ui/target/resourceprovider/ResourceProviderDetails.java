/*
 * Backs a dashboard of resource provider requests by loading request summaries and correlation
 * data from ResourceProviderService for the selected number of days and reshaping them into rows
 * for graphs. Page getters call the refresh methods, which reload only when cached data is more
 * than ten seconds old. The constructor and a change of day range force an immediate reload. The
 * orch, create and delete totals are kept in fields that each summary reload recomputes. A click
 * on a summary bar stores a date-range filter for the request dashboard in the inter-page message
 * bean.
 */
package oracle.sysman.vi.iaasconsole.ui.target.resourceprovider;

import java.text.DateFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.faces.bi.component.graph.UIGraph;
import oracle.adf.view.faces.bi.event.ClickEvent;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.sysman.emInternalSDK.cfw.core.common.CfwFilterParam;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.vi.iaas.pojo.data.Correlations;
import oracle.sysman.vi.iaas.pojo.data.RequestSize;
import oracle.sysman.vi.iaas.pojo.data.RequestSummary;
import oracle.sysman.vi.iaas.pojo.data.RequestTime;
import oracle.sysman.vi.iaas.pojo.service.ResourceProviderService;
import oracle.sysman.vi.iaasconsole.ui.target.resourceprovider.RscProviderDetails.IntegerTicks;
import oracle.sysman.vi.iaasconsole.ui.target.resourceprovider.RscProviderDetails.RequestDetails;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;

public class ResourceProviderDetails extends EMObject
{
    /**
     * Used as a refresh age so the staleness check passes whenever the elapsed time is zero or
     * more; as the initial last-refresh time it makes the first check pass.
     */
    private final static long IMMEADIATE = -1;
    /**
     * Maximum age of cached data for the getters: after a refresh at time t, a getter at t+9000 ms
     * reuses the data and one at t+10001 ms reloads it.
     */
    private final static long REFRESH_TIME =  10 * 1000L;

    // correlation plot needs "jitter"
    private final static float JITTER = 0.25f;

    /**
     * One day in milliseconds, used to end a clicked bar's filter range 24 hours after its start.
     */
    private final static long millisInDay = (24 * 60 * 60 * 1000);

    /**
     * Day ranges offered in the view selector, in the same order as the labels built in
     * getGeneralViews.
     */
    private final static int[] dayCounts = new int[] { 2, 7, 14, 28, 62 };

    // localized weekday names, indexed by Calendar.DAY_OF_WEEK
    private String[] weekDays =
            new java.text.DateFormatSymbols(NLSUtil.getClientLocale()).getWeekdays();

    /**
     * The three totals are reset and recomputed on each summary reload and include only summaries
     * that have a create or a delete.
     */
    private int orchCount;
    private int createCount;
    private int deleteCount;
    /**
     * Number of days requested from the service; it is 7 until the selector changes it.
     */
    private int generalViewDays = 7;

    // refresh data every 10 seconds to show progress changes
    private long lastSummaryRefreshTime = IMMEADIATE;
    private long lastCorrelationRefreshTime = IMMEADIATE;

    /**
     * Kept in the order the service returns; the bar graph's group number is used directly as an
     * index into this list.
     */
    private List<RequestSummary> summaryList;
    private Correlations correlations;
    private List<RequestDetails> requestSizes = new ArrayList();
    private List<RequestDetails> requestTimes = new ArrayList();

    /**
     * Set by the page binding, which also installs the integer tick labels through setBarGraph.
     */
    private UIGraph barGraph;

    /**
     * Loads summary and correlation data immediately, so values exist from construction and the
     * getters reuse them for the next ten seconds.
     */
    public ResourceProviderDetails()
    {
        // init data immeadiate
        this.refreshSummaryData(IMMEADIATE);
        this.refreshCorreletionData(IMMEADIATE);

        this.refreshSummaryData(IMMEADIATE);
    }

    /**
     * Reloads summaries for generalViewDays only when more than refreshTime ms have passed since
     * the last reload. The timestamp is set after the work, so a service call that throws leaves
     * the old data and time in place.
     */
    private void refreshSummaryData(long refreshTime)
    {
        if ((System.currentTimeMillis() - this.lastSummaryRefreshTime) > refreshTime)
        {
            this.summaryList =
                    ResourceProviderService.getRequestSummarys(this.generalViewDays);

            // sum the counts
            this.orchCount = 0;
            this.createCount = 0;
            this.deleteCount = 0;
            int totalCount = 0;
            for (RequestSummary summary : this.summaryList)
            {
                // Used only to decide whether this summary contributes. For example, create 3 and
                // delete 0 gives 3, so its counts are added, while create 0 and delete 0 is
                // skipped even if its orch count is nonzero.
                totalCount = summary.getCreateCount() + summary.getDeleteCount();

                if (totalCount > 0)
                {
                    this.orchCount += summary.getOrchCount();
                    this.createCount += summary.getCreateCount();
                    this.deleteCount += summary.getDeleteCount();
                }
            }

            this.lastSummaryRefreshTime = System.currentTimeMillis();
        }
    }

    /**
     * Reloads correlations when they are older than refreshTime and rebuilds both row lists,
     * formatting numbers, dates and labels with the client locale read once per call.
     */
    private void refreshCorreletionData(long refreshTime)
    {
        final Locale locale = NLSUtil.getClientLocale();

        if ((System.currentTimeMillis() - this.lastCorrelationRefreshTime) > refreshTime)
        {
            this.correlations =
                    ResourceProviderService.getCorrelations(this.generalViewDays);

            // Cleared rather than replaced, so a list already returned by getRequestSizes is
            // refilled with the new rows.
            this.requestSizes.clear();

            for (RequestSize size : this.correlations.getSizes())
            {
                RequestDetails rd = new RequestDetails();

                rd.setCpu(size.getCpu());
                rd.setYPlot(size.getYplot());

                int memMB = size.getMemoryMB();

                rd.setMem(memMB);

                // Localized megabyte number followed by the localized MB unit
                rd.setMemString(NumberFormat.getNumberInstance(locale).format(memMB) + " " +
                                Utils.getResourceString("RPA_MEGBYTE"));

                // The size status serves as a resource key, so the stored text is that key's
                // localized message.
                rd.setRequestStatus(Utils.getResourceString(size.getStatus()));

                rd.setCount(size.getCount());
                rd.setVmCount(size.getVmCount());

                this.requestSizes.add(rd);
            }

            this.requestTimes.clear();

            for (RequestTime time : this.correlations.getTimes())
            {
                RequestDetails rd = new RequestDetails();

                // Figure out time and convert to string values
                Calendar cal = Calendar.getInstance(locale);
                cal.setTime(time.getDate());

                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. The date string is the
                // short month followed by the day with no space, such as "Mar5" in an English
                // locale.
                int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
                //Get date as from Jan1
                rd.setDateString(cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, locale) +
                                 cal.get(Calendar.DAY_OF_MONTH));
                rd.setDay(time.getDay());
                // Correlation the days of the week (integer & name string)
                rd.setDayOfWeekInt(dayOfWeek);
                // Calendar weekday numbers start at 1, which matches how the DateFormatSymbols
                // weekday array is indexed.
                rd.setDayOfWeek(this.weekDays[dayOfWeek]);

                // now for the hour
                int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
                rd.setHourOfDay(hourOfDay);
                // The marker is appended directly, so 15:00 gives 3 followed by the locale's PM
                // marker.
                int twelveHour = cal.get(Calendar.HOUR);
                // Calendar.HOUR reports 12 o'clock as 0
                if (twelveHour == 0)
                {
                    twelveHour = 12;
                }
                rd.setTimeString(twelveHour + cal.getDisplayName(Calendar.AM_PM,
                                                                 Calendar.SHORT, locale));

                rd.setSuccess(time.getPass());
                rd.setFailure(time.getFail());

                // Create rows are inserted at the front and all others appended, so creates
                // precede deletes, with creates in reverse of their input order.
                if (OperationContext.OPERATION_TYPE.CREATE.toString().equals(time.getAction()))
                {
                    rd.setAction(Utils.getResourceString("RPA_ADD"));
                    // JITTER separates a create and a delete in the same hour: at hour 14 a create
                    // plots at 14.25 and a delete at 13.75.
                    rd.setYPlot(hourOfDay + JITTER);
                    this.requestTimes.add(0, rd);
                }
                else
                { // delete
                    rd.setAction(Utils.getResourceString("RPA_REMOVE"));
                    rd.setYPlot(hourOfDay - JITTER);
                    this.requestTimes.add(rd);
                }
            }

            this.lastCorrelationRefreshTime = System.currentTimeMillis();
        }
    }

    /**
     * Navigation outcome for a summary click: an empty string when there is no summary data,
     * otherwise the request dashboard outcome.
     */
    public String clickAction()
    {
        if (Utils.isEmpty(this.summaryList))
        {
            return "";
        }

        return "goto_cfw-request-dashboard";
    }

    /**
     * Builds a request filter for the clicked bar and passes it to the next page through the
     * inter-page message bean under the key cfwRequestFilterParam.
     */
    public void clickBarActionListener(ClickEvent clickEvent)
    {
        ComponentHandle handle = clickEvent.getComponentHandle();
        
        CfwFilterParam filterParam = new CfwFilterParam();
        Date barDate = null;
        int barIndex = -1;
        
        if (handle instanceof DataComponentHandle)
        {
            DataComponentHandle dhandle = (DataComponentHandle)handle;
            // The clicked group number is the bar's position, which must match the index of its
            // RequestSummary in summaryList.
            barIndex = dhandle.getGroup();
        }
        
        // Without a data handle the index stays -1 and the filter carries only the service family,
        // with no date range.
        if (barIndex > -1)
        {
            RequestSummary reqSum =
                summaryList.get(barIndex);
            
            barDate = reqSum.getDateTime();
           
            // store selected time, bar date is UTC
            if (barDate != null)
            {
                
                filterParam.setBeginDateStart(barDate);
                // For example, a bar at 00:00 UTC filters requests begun up to 00:00 UTC the next
                // day.
                Date endTimeUTC = new Date(barDate.getTime() + millisInDay);
                filterParam.setBeginDateEnd(endTimeUTC);
            }
        }

        // filter to this service family
        filterParam.setServiceFamily("NIMBULA_INFRASTRUCTURE");

        InterPageMessageBean ipmBean =
            InterPageMessageBean.getCurrentInstance();
        ipmBean.getParams().put("cfwRequestFilterParam", filterParam);
    }

    public int[] getDayCounts()
    {
        return this.dayCounts;
    }

    /**
     * Each item pairs a dayCounts value with its localized label, so choosing the two-week item
     * submits 14.
     */
    public List<SelectItem> getGeneralViews()
    {
        List<SelectItem> views = new ArrayList();
        views.add(new SelectItem(this.dayCounts[0], Utils.getResourceString("RPA_LAST_2D")));
        views.add(new SelectItem(this.dayCounts[1], Utils.getResourceString("RPA_LAST_7D")));
        views.add(new SelectItem(this.dayCounts[2], Utils.getResourceString("RPA_LAST_2W")));
        views.add(new SelectItem(this.dayCounts[3], Utils.getResourceString("RPA_LAST_4W")));
        views.add(new SelectItem(this.dayCounts[4], Utils.getResourceString("RPA_LAST_2M")));

        return views;
    }

    /**
     * Sums the cached create and delete totals without triggering a refresh.
     */
    public int getTotalCount()
    {
        return this.getCreateCount() + this.getDeleteCount();
    }

    /**
     * Reloads the summaries if they are more than ten seconds old before returning them.
     */
    public List<RequestSummary> getSummaryList()
    {
        this.refreshSummaryData(REFRESH_TIME);

        return this.summaryList;
    }
    
    public void setGeneralViewDays(int generalViewDays)
    {
        this.generalViewDays = generalViewDays;
    }

    public int getGeneralViewDays()
    {
        return this.generalViewDays;
    }

    /**
     * Applies the new day range and reloads both data sets at once instead of waiting for the age
     * check; a null event changes nothing.
     */
    public void viewDaysChangeListener(ValueChangeEvent vce)
    {
        if (vce != null)
        {
            setGeneralViewDays((Integer)vce.getNewValue());
            this.refreshSummaryData(IMMEADIATE);
            this.refreshCorreletionData(IMMEADIATE);
        }
    }

    /**
     * getRequestTimes shares the same correlation reload, so a call to either getter refreshes
     * both lists.
     */
    public List<RequestDetails> getRequestSizes()
    {
        this.refreshCorreletionData(REFRESH_TIME);

        return this.requestSizes;
    }

    public List<RequestDetails> getRequestTimes()
    {
        this.refreshCorreletionData(REFRESH_TIME);

        return this.requestTimes;
    }

    /**
     * Replaces requestTimes; the next correlation reload clears and refills the list passed here.
     */
    public void setTimeDetails(List<RequestDetails> requestTimes)
    {
        this.requestTimes = requestTimes;
    }

    public void setOrchCount(int orchCount)
    {
        this.orchCount = orchCount;
    }

    public int getOrchCount()
    {
        return this.orchCount;
    }

    /**
     * Registers a fresh IntegerTicks callback for the Y1 tick labels each time a graph is set.
     */
    public void setBarGraph(UIGraph barGraph)
    {
        this.barGraph = barGraph;
        barGraph.setY1TickLabelCallback(new IntegerTicks());
    }

    public UIGraph getBarGraph()
    {
        return this.barGraph;
    }

    public Correlations getCorrelations()
    {
        return this.correlations;
    }

    public int getCreateCount()
    {
        return this.createCount;
    }
    
    public int getDeleteCount()
    {
        return this.deleteCount;
    }
}
