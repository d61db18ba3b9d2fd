/*
 * Backs a dashboard chart of request counts per zone and per day for one request status.
 * regionPreTask stores the status, zone list, VM-zone flag and date range, then calls
 * initializeProps. initializeProps runs the RequestDataStore query for that status, sets the
 * matching label and hands the zone → date → RequestSummary map to buildGraphData. buildGraphData
 * flattens the map into {date, zone, count} rows for getTabularData and fills toolTipMap with
 * localized text. onMouseOver looks that text up from the hovered chart item's labels. The status
 * must be set before initializeProps, because both the query and the row builder branch on it.
 */
package oracle.sysman.vt.central.ui.request.dashboard;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

import oracle.dss.dataView.Attributes;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.central.model.home.view.RequestSummary;
import oracle.sysman.vt.central.model.request.applicationModule.RequestDataStore;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

public class RequestStatusSummaryViewModel
{

    /**
     * Chart rows of {Date, zone name, Integer count}; buildGraphData replaces the whole list on
     * each call.
     */
    private List<Object[]> m_graphData = new ArrayList<Object[]>();
    private String m_reqStatus = null;
    /**
     * Cast from the regionPreTask argument and passed unchanged to every data store query.
     */
    private Boolean m_isVMZones = true;
    private int m_noOfDays = 7;
    private static final Logger LOGGER = Logger.getLogger(RequestStatusSummaryViewModel.class);
    private String shortDesc = null;
    private List<String> selectedZoneNames = new ArrayList<String>();
    private Date startDate;
    private Date endDate;
    /**
     * Zone name → (date → tooltip text), written by buildGraphData and read by onMouseOver using
     * the same Date key that goes into the chart row.
     */
    Map<String, Map<Date, String>> toolTipMap = new TreeMap<String, Map<Date, String>>();

    /**
     * Arguments arrive untyped. A null status, zone list or date keeps the field's current value,
     * while isVMZones is always cast and assigned, so a null there leaves the flag null. The
     * "init_model" string is the outcome returned to the caller.
     */
    public String regionPreTask(Object reqStatus, Object isVMZones, Object zoneNames, Object startDate, Object endDate)
    {
        if (reqStatus != null) {
            m_reqStatus = reqStatus.toString();
        }
        m_isVMZones = (Boolean) isVMZones;
        if (zoneNames != null) {
            selectedZoneNames = (List<String>) zoneNames;
        }
        if (startDate != null) {
            setStartDate((Date) startDate);
        }
        if (endDate != null) {
            setEndDate((Date) endDate);
        }
        initializeProps();
        return "init_model";
    }

    public void initializeProps()
    {
        // Starts as an empty map, so buildGraphData still runs and produces no rows when the
        // status matches no branch or the query throws.
        Map<String, Map<Date, RequestSummary>> map = new TreeMap<String, Map<Date, RequestSummary>>();
        try {
            RequestDataStore reqDataStore = new RequestDataStore();
            // An empty or missing status falls into the COMPLETED branch for the query and in
            // buildGraphData.
            if (VtCentralUiUtil.isEmptyString(m_reqStatus) || "COMPLETED".equalsIgnoreCase(m_reqStatus)) {
                map = reqDataStore.getCompletedRequestSummary(startDate, endDate, selectedZoneNames, m_isVMZones);
                shortDesc = VtCentralUiUtil.getVtCentralUIMsg("VT_CLOUD_REQUEST_COMPLETED_SUMMARY_BOX");
            }
            else if ("SUCCESS".equalsIgnoreCase(m_reqStatus)) {

                map = reqDataStore.getSuccessfulRequestSummary(startDate, endDate, selectedZoneNames, m_isVMZones);
                shortDesc = VtCentralUiUtil.getVtCentralUIMsg("VT_CLOUD_REQUEST_SUCCESS_SUMMARY_BOX");
            }
            else if ("FAILED".equalsIgnoreCase(m_reqStatus)) {

                map = reqDataStore.getFailedRequestSummary(startDate, endDate, selectedZoneNames, m_isVMZones);
                shortDesc = VtCentralUiUtil.getVtCentralUIMsg("VT_CLOUD_REQUEST_FAILED_SUMMARY_BOX");

            }
            else if ("PARTIAL_SUCCESS".equalsIgnoreCase(m_reqStatus)) {
                map = reqDataStore.getPartiallySuccessfulRequestSummary(startDate, endDate, selectedZoneNames, m_isVMZones);
                shortDesc = VtCentralUiUtil.getVtCentralUIMsg("VT_CLOUD_REQUEST_PARTIALSUC_SUMMARY_BOX");
            }
        }
        catch (Exception e) {
            LOGGER.fine("Error when initializeProps in RequestStatusSummaryViewModel", e);
        }

        buildGraphData(map);

    }

    private void buildGraphData(Map<String, Map<Date, RequestSummary>> map)
    {
        m_graphData = new ArrayList<Object[]>();
        Set<Entry<String, Map<Date, RequestSummary>>> zoneEntries = map.entrySet();
        Map<Date, RequestSummary> dateSummaries = new TreeMap<Date, RequestSummary>();
        // Medium date style in the caller's locale; it is used only in the tooltip text, while the
        // chart row keeps the raw Date.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, EMExecutionContext.getExecutionContext().getLocale());
        Map<Date, String> maptooltip = null;
        int count = 0;
        for (Entry<String, Map<Date, RequestSummary>> zoneEntry : zoneEntries) {
            String zonename = zoneEntry.getKey();
            maptooltip = new TreeMap<Date, String>();
            dateSummaries = zoneEntry.getValue();
            Set<Entry<Date, RequestSummary>> dateEntries = dateSummaries.entrySet();
            for (Entry<Date, RequestSummary> dateEntry : dateEntries) {
                Date dateForGraph = dateEntry.getKey();
                String date = dateFormat.format(dateEntry.getKey()).toString();
                RequestSummary data = dateEntry.getValue();
                // Completed means every finished outcome; for example 2 failed + 1 partial + 5
                // successful gives 8.
                int completedReqNum = data.getFailedRequest() + data.getPartiallySucRequest() + data.getSuccessfulRequest();
                int failedReqNum = data.getFailedRequest();
                int succReqNum = data.getSuccessfulRequest();
                int partialSucNum = data.getPartiallySucRequest();
                String tooltips = null;
                if (VtCentralUiUtil.isEmptyString(m_reqStatus) || "COMPLETED".equalsIgnoreCase(m_reqStatus)) {
                    count = completedReqNum;
                    // The completed tooltip takes six parameters: zone, formatted date, total,
                    // then the successful, failed and partial counts in that order.
                    Object[] params = { zonename, date, completedReqNum, succReqNum, failedReqNum, partialSucNum };
                    tooltips = VtCentralUiUtil.getVtCentralUIMsg("COMPLETED_REQUEST", params);
                }
                else if ("SUCCESS".equalsIgnoreCase(m_reqStatus)) {
                    count = succReqNum;
                    Object[] params = { zonename, date, succReqNum };
                    tooltips = VtCentralUiUtil.getVtCentralUIMsg("SUCCESSFUL_REQUEST", params);
                }
                else if ("FAILED".equalsIgnoreCase(m_reqStatus)) {
                    count = failedReqNum;
                    Object[] params = { zonename, date, failedReqNum };
                    tooltips = VtCentralUiUtil.getVtCentralUIMsg("FAILED_REQUEST", params);

                }
                else if ("PARTIAL_SUCCESS".equalsIgnoreCase(m_reqStatus)) {
                    count = partialSucNum;
                    Object[] params = { zonename, date, partialSucNum };
                    tooltips = VtCentralUiUtil.getVtCentralUIMsg("PARTIAL_SUCCESSFUL_REQUEST", params);

                }
                // Rows follow the iteration order of the maps returned by the data store, zone by
                // zone and then date by date within each zone.
                m_graphData.add(new Object[] { dateForGraph, zonename, count });
                maptooltip.put(dateForGraph, tooltips);
            }
            // Replaces any earlier tooltip map stored for the same zone name.
            toolTipMap.put(zonename, maptooltip);
        }
    }

    public List<Object[]> getTabularData()
    {
        return m_graphData;
    }

    /**
     * Returns null when the handle is not a DataComponentHandle, when no tooltip is stored for the
     * label pair, or when a cast or lookup throws. The series label is read as the zone name and
     * the group label as a Date; if several attributes are present, the last one wins.
     */
    public String onMouseOver(ComponentHandle handle)
    {

        String zoneName = null;
        Date date = null;
        String tipstr = null;
        if (handle instanceof DataComponentHandle) {
            try {
                DataComponentHandle dhandle = (DataComponentHandle) handle;
                Attributes seriesInfo[] = dhandle.getSeriesAttributes();
                if (seriesInfo != null) {
                    for (Attributes attrs : seriesInfo)
                        zoneName = (String) attrs.getValue("label");
                }

                Attributes groupInfo[] = dhandle.getGroupAttributes();
                if (groupInfo != null) {
                    for (Attributes attrs : groupInfo)
                        date = (Date) attrs.getValue("label");
                }
                // Checks both levels so that a missing zone or date yields null instead of a
                // NullPointerException.
                if (toolTipMap.get(zoneName) != null) {
                    if (toolTipMap.get(zoneName).get(date) != null)
                        tipstr = toolTipMap.get(zoneName).get(date);
                }
            }
            catch (Exception e) {
                LOGGER.fine("Error tooltips for requestStatusSummaryViewModel", e);
            }
        }
        return tipstr;
    }

    public String getShortDesc()
    {
        return shortDesc;
    }

    public void setSelectedZoneNames(List<String> selectedZoneNames)
    {
        this.selectedZoneNames = selectedZoneNames;
    }

    public List<String> getSelectedZoneNames()
    {
        return selectedZoneNames;
    }

    public void setStartDate(Date startDate)
    {
        this.startDate = startDate;
    }

    public Date getStartDate()
    {
        return startDate;
    }

    public void setEndDate(Date endDate)
    {
        this.endDate = endDate;
    }

    public Date getEndDate()
    {
        return endDate;
    }

}
