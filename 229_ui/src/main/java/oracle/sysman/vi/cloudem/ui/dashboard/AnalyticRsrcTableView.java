/*
 * Backs a filterable table of infrastructure targets and their services, and keeps the filter
 * choices in the shared resource model so they can be restored. The model is looked up once from
 * the page flow scope and then cached. The first read of the query descriptor fills its criteria
 * with the remembered paid/trial and target type filters and applies them at once. Later filter
 * events write the criteria back to the model and rebuild the filtered list, and navigation builds
 * drill-down data from the selected row of that list.
 */
package oracle.sysman.vi.cloudem.ui.dashboard;

import java.util.List;
import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.dashboard.Analytics;
import oracle.sysman.vi.cloudem.model.dashboard.AnalyticsRsrcModel;
import oracle.sysman.vi.cloudem.model.dashboard.DrillDownServiceData;
import oracle.sysman.vi.cloudem.pojo.AnalyticTarget;
import oracle.sysman.vi.cloudem.pojo.InfraTargetServices;
import oracle.sysman.vi.infrastructure.ui.util.CustomQueryDescriptor;
import oracle.sysman.vi.infrastructure.ui.util.TableSearchFilter;

import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

/**
 * Supports behavior of target details section for service association.
 */
public class AnalyticRsrcTableView extends AnalyticsTableView {
    private List<AnalyticTarget> filteredInfraTargetList;
    private List<InfraTargetServices> filteredInfraServices;
    // Filter column criteria
    private CustomQueryDescriptor queryDescriptor;
    // Perform whatever filtering is required by CustomQueryDescriptor.
    private TableSearchFilter qbeImpl;
    private RichTable table;
    /**
     * Row keys selected in the table; navigateToServiceTable reads only the first one.
     */
    private RowKeySet keySet = new RowKeySetImpl();
    private AnalyticsRsrcModel analyticsRsrcModel = null;

    public AnalyticRsrcTableView() {
        qbeImpl = new TableSearchFilter();
        queryDescriptor = new CustomQueryDescriptor();

    }

    public void setKeySet(RowKeySet keySet) {
        this.keySet = keySet;
    }

    public RowKeySet getKeySet() {
        return keySet;
    }

    public void navigateToServiceTable(ActionEvent actionEvent) {

        // Expects at least one selected key, holding an Integer. The index is passed with
        // filteredInfraServices, so it counts rows after filtering: index 2 means the third
        // visible row, not the third unfiltered target.
        Integer rowIndex = (Integer) keySet.toArray()[0];
        DrillDownServiceData drillData =
            getAnalyticsRsrcModel().getServiceDrillDownData(rowIndex.intValue(), filteredInfraServices);
        // Marks the drill-down as started from a table row, which the service table page checks
        // when choosing its breadcrumb label.
        drillData.setFromTable(true);
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        ipmBean.getParams().put("breadCrumbsTitle", getBreadCrumbsTitle());
    }

    public List<InfraTargetServices> getInfraServices() {
        // Until a filter has run, this caches and returns the model's unfiltered list.
        if (null == filteredInfraServices) {
            filteredInfraServices = getAnalyticsRsrcModel().getInfraServices();
        }
        return filteredInfraServices;
    }


    public void setTable(RichTable table) {
        this.table = table;
    }

    public RichTable getTable() {
        return table;
    }

    /**
     * Get main page scoped Analytics model
     * @return Analytics Resource model
     */
    public AnalyticsRsrcModel getAnalyticsRsrcModel() {
        if (analyticsRsrcModel == null) {
            Analytics analytics = (Analytics) AdfUtil.resolveVariable("pageFlowScope.vi_cem_dashboard_analytics");
            // Cached for the life of the bean, so a later change to the page flow variable is not
            // picked up here.
            analyticsRsrcModel = analytics.getRsrcModel();
        }
        return analyticsRsrcModel;
    }

    public String getBreadCrumbsTitle() {
        return getAnalyticsRsrcModel().getBreadCrumbsTitle();
    }

    public String getPaidFilter() {
        return getAnalyticsRsrcModel().getPaidFilter();
    }

    public String getTypeFilter() {
        return getAnalyticsRsrcModel().getTypeFilter();
    }

    /**
     * Sets the unplanned outage filter.
     * @param unplannedOutage unplanned outage filter flag.
     */
    @Override
    public void setUnplannedOutage(boolean unplannedOutage) {
        getAnalyticsRsrcModel().setUnplannedOutage(unplannedOutage);
    }

    /**
     * Returns true if unplanned outage filter is set.
     * @return unplanned outage filter flag.
     */
    @Override
    public boolean isUnplannedOutage() {
        return (getAnalyticsRsrcModel().isUnplannedOutage());
    }

    public void setQueryDescriptor(CustomQueryDescriptor queryDescriptor) {
        this.queryDescriptor = queryDescriptor;
    }
    /**
     * Per-instance flag so the remembered filters are inserted and applied only once.
     */
    private boolean firstTime = true;

    public CustomQueryDescriptor getQueryDescriptor() {
        Map<String, Object> cc = queryDescriptor.getFilterCriteria();
        // If the criteria map is null, nothing is inserted and firstTime stays true, so a later
        // call can still do the first-time setup.
        if (cc != null && firstTime) {
            firstTime = false;
            customizeFilterCriteria(cc);
            // Applies the filter right away so the first render already shows only rows that match
            // the remembered filters.
            processTableFilter(new QueryEvent(table, queryDescriptor));
        }
        return queryDescriptor;
    }

    /**
     * Insert filtered attributes which have been remembered.
     * Called once, the first time the query descriptor is requested.
     * @param cc criteria map
     */
    public void customizeFilterCriteria(Map<String, Object> cc) {
        cc.put ("paidTrialDisplayName", getPaidFilter());
        cc.put ("targetTypeDisplayName", getTypeFilter());
    }


    /**
     * Callback to process table query changes.
     * @param event Query Event
     */
    public void processTableFilter(QueryEvent event) {
        // Reads the bean's own descriptor, not the one carried by the event. The two values stored
        // in the model are what customizeFilterCriteria restores next time.
        Map<String, Object> cc = queryDescriptor.getFilterCriteria();
        getAnalyticsRsrcModel().setPaidFilter((String)cc.get("paidTrialDisplayName"));
        getAnalyticsRsrcModel().setTypeFilter((String)cc.get("targetTypeDisplayName"));

        List<InfraTargetServices> infraTargets = getAnalyticsRsrcModel().getInfraServices();
        // processQuery may return null; the full list is then used instead, so
        // filteredInfraServices is non-null when this method returns.
        filteredInfraServices = qbeImpl.processQuery(event, infraTargets);
        if (null == filteredInfraServices) {
            filteredInfraServices = infraTargets;
        }
    }
}
