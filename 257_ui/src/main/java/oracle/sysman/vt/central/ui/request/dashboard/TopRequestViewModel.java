/*
 * Backs a dashboard table that lists one "top" set of requests (latest failed, oldest running or
 * latest pending) for the selected zones. regionPreTask stores the kind and the zones, then
 * initializeProps fetches the rows and the matching label from RequestDataStore. getData and
 * getShortDesc expose those results. getRequestID reads the current row of table "t1" inside the
 * bound panel collection, so setTablePanelCollection must be called before it.
 */
package oracle.sysman.vt.central.ui.request.dashboard;

import java.util.ArrayList;
import java.util.List;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.output.RichPanelCollection;
import oracle.jbo.domain.Number;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.central.model.home.view.RequestRow;
import oracle.sysman.vt.central.model.request.applicationModule.RequestDataStore;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

public class TopRequestViewModel
{
    private String m_topReq = null;
    private static final Logger LOGGER = Logger.getLogger(RequestStatusSummaryViewModel.class);
    private List<RequestRow> m_data = null;
    private String shortDesc = null;
    private Number requestID = null;
    private RichPanelCollection tablePanelCollection;
    private List<String> selectedZoneNames = new ArrayList<String>();

    /**
     * A null kind defaults to LATEST_FAILED, while a null zone list keeps the current selection.
     */
    public String regionPreTask(Object topReq, Object zoneNames)
    {
        if (topReq != null) {
            m_topReq = topReq.toString();
        }
        else {
            m_topReq = "LATEST_FAILED";
        }
        if (zoneNames != null) {
            selectedZoneNames = (List<String>) zoneNames;
        }
        initializeProps();
        return "init_model";
    }

    private void initializeProps()
    {
        RequestDataStore dataStore = new RequestDataStore();
        // Matches are case-sensitive. An unrecognized kind leaves m_data and shortDesc unchanged,
        // and only a null m_data is replaced below.
        if ("LATEST_FAILED".equals(m_topReq)) {
            m_data = dataStore.getLatestFailedRequest(selectedZoneNames);
            shortDesc = VtCentralUiUtil.getVtCentralUIMsg("VT_CLOUD_REQUEST_LATEST_FAILED_BOX");
        }
        else if ("OLDEST_RUNNING".equals(m_topReq)) {
            m_data = dataStore.getOldestRunningRequest(selectedZoneNames);
            shortDesc = VtCentralUiUtil.getVtCentralUIMsg("VT_CLOUD_REQUEST_OLDEST_RUNNING_BOX");
        }
        else if ("LATEST_PENDING".equals(m_topReq)) {
            m_data = dataStore.getLatestPendingRequest(selectedZoneNames);
            shortDesc = VtCentralUiUtil.getVtCentralUIMsg("VT_CLOUD_REQUEST_LATEST_PENDING_BOX");
        }

        // Lets the table bind to an empty list when the data store returns null or no branch ran.
        if (m_data == null) {
            m_data = new ArrayList<RequestRow>();
        }
    }

    public List<RequestRow> getData()
    {
        return m_data;
    }

    public String getShortDesc()
    {
        return shortDesc;
    }

    public RichTable getVtTable()
    {
        return (RichTable) tablePanelCollection.findComponent("t1");

    }

    /**
     * Converts the current row's id to an ADF Number, using 0 if that conversion throws. When no
     * row is current, it returns the value held from the previous call, which is null at first.
     */
    public Number getRequestID()
    {
        RequestRow selectedRow = null;
        if (getVtTable() != null) {
            selectedRow = (RequestRow) getVtTable().getRowData();
        }
        if (selectedRow != null) {
            try {
                requestID = new Number(selectedRow.getId());
            }
            catch (Exception e) {
                requestID = new Number(0);
                LOGGER.fine("Error found in getRequestID");
            }
        }
        return requestID;
    }

    public RichPanelCollection getTablePanelCollection()
    {
        return tablePanelCollection;
    }

    public void setTablePanelCollection(RichPanelCollection tablePanelCollection)
    {
        this.tablePanelCollection = tablePanelCollection;
    }

    public void setSelectedZoneNames(List<String> selectedZoneNames)
    {
        this.selectedZoneNames = selectedZoneNames;
    }

    public List<String> getSelectedZoneNames()
    {
        return selectedZoneNames;
    }
}
