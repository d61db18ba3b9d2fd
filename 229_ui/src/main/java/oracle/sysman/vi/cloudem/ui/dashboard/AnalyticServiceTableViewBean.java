package oracle.sysman.vi.cloudem.ui.dashboard;

import java.util.List;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.sysman.vi.cloudem.model.dashboard.DrillDownServiceData;
import oracle.sysman.vi.cloudem.model.dashboard.ServiceData;
import oracle.sysman.vi.cloudem.ui.UiUtils;
import oracle.sysman.vi.infrastructure.ui.util.CustomQueryDescriptor;
import oracle.sysman.vi.infrastructure.ui.util.TableSearchFilter;

/**
 * Supports behavior of target details section for service association.
 */
public class AnalyticServiceTableViewBean extends AnalyticsTableView {
    // Java Model object
    private DrillDownServiceData drillDownServiceData = null;

    private List<ServiceData> filteredServiceData;
    // Filter column criteria
    private CustomQueryDescriptor queryDescriptor = new CustomQueryDescriptor();
    // Perform whatever filtering is required by CustomQueryDescriptor.
    private TableSearchFilter qbeImpl = new TableSearchFilter();
    private RichTable serviceTable;
    private String serviceQuery;
    private String accountQuery;
    private String breadCrumbsTitle;
    /**
     * Default placeholder labels, shown until the breadcrumb values are set.
     */
    private String breadCrumb2 ="breadCrumb2";
    private String breadCrumb3 ="breadCrumb3";

    /**
     * The unfiltered drill-down list is used until a filter has been applied.
     */
    public List<ServiceData> getDrillDownServices() {
        if (null == filteredServiceData) {
            filteredServiceData = getDrillDownServiceData().getDrillDownServices();
        }
        return filteredServiceData;
    }

    public DrillDownServiceData getDrillDownServiceData() {
        // Cached once; later changes to the model's drill-down data are not picked up by this
        // bean.
        if (drillDownServiceData == null) {
            drillDownServiceData = getModel().getDrillDownServiceData();
        }
        return drillDownServiceData;
    }

    public void setQueryDescriptor(CustomQueryDescriptor queryDescriptor) {
        this.queryDescriptor = queryDescriptor;
    }

    public CustomQueryDescriptor getQueryDescriptor() {
        return queryDescriptor;
    }

    /**
     * Callback to process table query changes.
     * @param event Query Event
     */
    public void processTableFilter(QueryEvent event) {
        // The returned criteria are not used; the filtering relies on the event alone.
        queryDescriptor.getFilterCriteria();
        List<ServiceData> serviceData =getDrillDownServiceData().getDrillDownServices();
        filteredServiceData = qbeImpl.processQuery(event, serviceData);
        // When the search filter returns null, the full unfiltered list is shown.
        if (null == filteredServiceData) {
            filteredServiceData = serviceData;
        }
    }

    public void setServiceTable(RichTable serviceTable) {
        this.serviceTable = serviceTable;
    }

    public RichTable getServiceTable() {
        return serviceTable;
    }
    public void setServiceQuery(String serviceQuery) {
        this.serviceQuery = serviceQuery;
    }

    public String getServiceQuery() {
        return serviceQuery;
    }




    public void setAccountQuery(String accountQuery) {
        this.accountQuery = accountQuery;
    }

    public String getAccountQuery() {
        return accountQuery;
    }

    public void setBreadCrumbsTitle(String breadCrumbsTitle) {
        this.breadCrumbsTitle = breadCrumbsTitle;
    }

    public String getBreadCrumbsTitle() {
        return breadCrumbsTitle;
    }

    /**
     * Get label string for breadcrumb leaf node.
     * Depends on latest processing state.
     * @return breadcrumb leaf label
     */
    public String getBreadCrumbLeaf() {
        String leaf;
        // Checked in order: the data center bar drill-down takes precedence over the table
        // drill-down, which takes precedence over the default status label.
        if (isFromDCBar()) {
            leaf = breadCrumb2 + " > " +
                breadCrumb3;
        } else if (isFromTable()) {
            leaf = UiUtils.getResourceString("CEM_TARGETS");
        } else {
            leaf = UiUtils.getResourceString("CEM_SERVICE_STATUS");
        }
        return leaf;
    }

    public void setBreadCrumb2(String breadCrumb2) {
        this.breadCrumb2 = breadCrumb2;
    }

    public String getBreadCrumb2() {
        return breadCrumb2;
    }

    public void setBreadCrumb3(String breadCrumb3) {
        this.breadCrumb3 = breadCrumb3;
    }

    public String getBreadCrumb3() {
        return breadCrumb3;
    }

    /**
     * Returns true if unplanned outage filter is set.
     * @return unplanned outage filter flag.
     */
    @Override
    public boolean isUnplannedOutage() {
        return (getDrillDownServiceData().isUnplannedOutage());
    }

    /**
     * True when the outage controls should be shown.
     * @return outage controls flag
     */
    public boolean isShowOutageControls() {
        return (getDrillDownServiceData().isShowOutageControls());
    }

    /**
     * Show the status control when outage controls are shown
     * and the unplanned outage filter is not set.
     * @return true when the status control should be shown
     */
    public boolean isShowStatusContol() {
        // The status control is hidden whenever the unplanned outage filter is set.
        return (getDrillDownServiceData().isShowOutageControls() &&
                !getDrillDownServiceData().isUnplannedOutage());
    }

    /**
     * True when user clicked on the data center pie.
     * @return drilldown from dc pie
     */
    public boolean isFromDCPie() {
        return getDrillDownServiceData().isFromDCPie();
    }

    /**
     * True when user clicked on the data center bar.
     * @return drilldown from dc bar
     */
    public boolean isFromDCBar() {
        return getDrillDownServiceData().isFromDCBar();
    }

    /**
     * True when user clicked on a row in the resource table.
     * @return drilldown from table row
     */
    public boolean isFromTable() {
        return getDrillDownServiceData().isFromTable();
    }
}
