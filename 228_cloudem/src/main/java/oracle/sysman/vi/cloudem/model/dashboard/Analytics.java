/*
 * Holds the analytics tab's state for the dashboard page: view, filters and selections are stored
 * on the shared Dashboard rather than in this object, and are exposed to the page separately for
 * each chart location. The current master view (infrastructure, services or customers) decides
 * which selection lists the top, right and left charts receive; any other chart gets a new empty
 * list. fetchData loads data through the service, customer and resource models in a fixed begin,
 * fetch, complete order. In UI test mode, setting the view, pay types or status also reloads mock
 * target data.
 */
package oracle.sysman.vi.cloudem.model.dashboard;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.Dashboard;
import oracle.sysman.vi.cloudem.model.Utils;
import oracle.sysman.vi.cloudem.pojo.CustomerAccount;
import oracle.sysman.vi.cloudem.pojo.InfraTargetBean;

public class Analytics extends Tab {

    private static final Logger logger = Logger.getLogger(Analytics.class);

    private String lastServiceRefresh;
    /**
     * Created on first use by getRsrcModel, so other code should call that getter instead of
     * reading this field, which may still be null.
     */
    private AnalyticsRsrcModel rsrcModel = null;

    /**
     * The ordinals are passed to Dashboard.isAnalyticView, so the order of these constants must
     * match the dashboard's analytic view indices; toString returns the label.
     */
    public enum MasterView {
        INFRASTRUCTURE("Infrastructure"),
        SERVICES("Services"),
        CUSTOMERS("Customers");

        private String name;

        MasterView(String label) {
            this.name = label;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }

    public enum ChartLocation {
        TOP("Top"),
        RIGHT("Right"),
        LEFT("Left");

        private String name;

        ChartLocation(String label) {
            this.name = label;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }

    public Analytics() {
        super();
    }

    public Analytics(boolean uiTest, boolean junitTest) {
        super(uiTest, junitTest);
    }

    @Override
    public int getFirstView() {
        // Uses the Tab.ViewType ordinal, not MasterView, as the starting view index.
        return Tab.ViewType.SERVICES.ordinal();
    }

    @Override
    public List<String> getSvcTypes() {
        return getDashboard().getAnalyticSvcTypes();
    }

    @Override
    public void setSelectedInfra(List<Integer> selectedInfra) {
        getDashboard().setSelectedAnalyticInfra(selectedInfra);
    }

    @Override
    public List<Integer> getSelectedInfra() {
        return getDashboard().getSelectedAnalyticInfra();
    }

    public List<InfraTargetBean> getInfraTargetBeanList() {
        return getRsrcModel().getInfraTargetBeanList();
    }

    @Override
    public void setView(int selectedView) {
        getDashboard().setAnalyticView(selectedView);

        // In UI test mode every view change reloads mock targets named by the CEM_TARGETS resource
        // string.
        if (isUiTest()) {
            fetchMockData(Utils.getResourceString(("CEM_TARGETS")));
        }
    }

    @Override
    public int getView() {
        return getDashboard().getAnalyticView();
    }

    public void resetSelections() {
        resetSelectedAnalyticSvcs();
        getDashboard().resetSelectedAnalyticCustomers();
        getDashboard().resetSelectedAnalyticInfra();
    }

    /**
     * Clears only the master's own selection: infrastructure is cleared, customers are reset, and
     * the service view changes nothing.
     */
    public void clearMasterSelections() {
        if (isInfraView()) {
            getDashboard().clearSelectedAnalyticInfra();
        } else if (!isServiceView()) {
            getDashboard().resetSelectedAnalyticCustomers();
        }
    }

    /**
     * Resets the two non-master selections and leaves the master's selection as it is, so the
     * master chart keeps what the user picked.
     */
    public void resetAssocSelections() {
        if (isInfraView()) {
            // infra master, reset right and left selections
            resetSelectedAnalyticSvcs();
            getDashboard().resetSelectedAnalyticCustomers();
        } else if (isServiceView()) {
            // service master, reset right and left selections
            getDashboard().resetSelectedAnalyticCustomers();
            getDashboard().resetSelectedAnalyticInfra();
        } else {
            // customer master, reset right and left selections
            resetSelectedAnalyticSvcs();
            getDashboard().resetSelectedAnalyticInfra();
        }
    }

    @Override
    public List<String> getViews() {
        return Utils.getAnalyticViews();
    }

    public String getViewName() {
        // The stored view is used as an index into the views list, so it must lie in range or get
        // throws IndexOutOfBoundsException.
        return getViews().get(getView());
    }

    /**
     * Each of the three facet methods returns the same current view name.
     */
    public String InfraFacet() {
        return getViews().get(getView());
    }

    public String CustomersFacet() {
        return getViews().get(getView());
    }

    public String ServicesFacet() {
        return getViews().get(getView());
    }

    public boolean isInfraView() {
        // Each view test compares the dashboard's stored view index with one MasterView ordinal,
        // so exactly one of the three tests holds for an index from 0 to 2.
        return getDashboard().isAnalyticView(MasterView.INFRASTRUCTURE.ordinal());
    }

    @Override
    public boolean isServiceView() {
        return getDashboard().isAnalyticView(MasterView.SERVICES.ordinal());
    }

    public boolean isCustomerView() {
        return getDashboard().isAnalyticView(MasterView.CUSTOMERS.ordinal());
    }

    public void setUnplannedOutage(boolean unplannedOutage) {
        getDashboard().setUnplannedOutage(unplannedOutage);
    }

    public boolean isUnplannedOutage() {
        return getDashboard().isUnplannedOutage();
    }

    public boolean isShowOutage() {
        return getDashboard().isShowOutage();
    }

    @Override
    public void setSelectedPayTypes(List<Integer> selectedPayTypes) {
        getDashboard().setSelectedAnalyticPayTypes(selectedPayTypes);

        if (isUiTest()) {
            fetchMockData(Utils.getResourceString(("CEM_TARGETS")));
        }
    }

    @Override
    public List<Integer> getSelectedPayTypes() {
        return getDashboard().getSelectedAnalyticPayTypes();
    }

    public void setSelectedStatus(List<Integer> selectedStatus) {
        getDashboard().setSelectedAnalyticStatus(selectedStatus);

        if (isUiTest()) {
            fetchMockData(Utils.getResourceString(("CEM_TARGETS")));
        }
    }

    public List<Integer> getSelectedStatus() {
        return getDashboard().getSelectedAnalyticStatus();
    }

    public List<String> getStatusItems() {
        // Labels are added in TargetStatus declaration order, so a list index equals a status
        // ordinal, which is what getFirstStatusItem returns for UP.
        List<String> list = new ArrayList<String>();
        for (TargetStatus status : TargetStatus.values()) {
            list.add(Utils.getResourceString(status.name()));
        }
        return list;
    }

    public int getFirstStatusItem() {
        return TargetStatus.UP.ordinal();
    }

    public void setSelectedAnalyticSvcs(List<Integer> selectedAnalyticSvcs) {
        getDashboard().setSelectedAnalyticSvcs(selectedAnalyticSvcs);
    }

    public void resetSelectedAnalyticSvcs() {
        getDashboard().resetSelectedAnalyticSvcs();
    }

    @Override
    public void setSelectedSvcs(List<Integer> selectedSvcs) {
        setSelectedAnalyticSvcs(selectedSvcs);
    }

    @Override
    public List<Integer> getSelectedSvcs() {
        return getSelectedAnalyticSvcs();
    }

    /**
     * Builds a default when the dashboard holds no selection: with more than one service type it
     * selects indices 1 to n (three types give [1, 2, 3]); with one or zero types it selects [0].
     */
    public List<Integer> getSelectedAnalyticSvcs() {
        List<Integer> selectedAnalyticSvcs = getDashboard().getSelectedAnalyticSvcs();
        if (selectedAnalyticSvcs == null) {
            selectedAnalyticSvcs = new ArrayList<Integer>();
            List<String> svcTypes = getSvcTypes();
            if (svcTypes.size() > 1) {
                for (int i = 1; i <= svcTypes.size(); i++) {
                    selectedAnalyticSvcs.add(i);
                }
            } else {
                selectedAnalyticSvcs.add(0);
            }
        }
        // Always writes the list back, so after the first call the dashboard keeps the same list
        // instance and later reads return it instead of a new default.
        getDashboard().setSelectedAnalyticSvcs(selectedAnalyticSvcs);
        return selectedAnalyticSvcs;
    }

    public List<Integer> getSelectedAnalyticInfraTop() {
        // Top charts show only the master view's own selection.
        if (isInfraView()) {
            return getDashboard().getSelectedAnalyticInfra();
        } else {
            return new ArrayList<Integer>();
        }
    }

    public List<InfraTargetBean> getSelectedInfraTargetBeanTop() {
        if (isInfraView()) {
            return getDashboard().getSelectedAnalyticInfraTargetBean();
        } else {
            return new ArrayList<InfraTargetBean>();
        }
    }

    public List<Integer> getSelectedAnalyticSvcsTop() {
        if (isServiceView()) {
            return getDashboard().getSelectedAnalyticSvcs();
        } else {
            return new ArrayList<Integer>();
        }
    }

    public List<CustomerAccount> getSelectedAnalyticCustomersTop() {
        if (isCustomerView()) {
            return getDashboard().getSelectedAnalyticCustomers();
        } else {
            return new ArrayList<CustomerAccount>();
        }
    }

    public List<Integer> getSelectedAnalyticInfraRight() {
        // Right charts show infrastructure under the infrastructure or service master, services
        // under the service or customer master, and customers under the customer or infrastructure
        // master.
        if (isInfraView() || isServiceView())
            return getDashboard().getSelectedAnalyticInfra();
        else
            return new ArrayList<Integer>();
    }

    public List<InfraTargetBean> getSelectedInfraTargetBeanRight() {
        if (isInfraView() || isServiceView())
            return getDashboard().getSelectedAnalyticInfraTargetBean();
        else
            return new ArrayList<InfraTargetBean>();
    }

    public List<Integer> getSelectedAnalyticSvcsRight() {
        if (isServiceView() || isCustomerView())
            return getDashboard().getSelectedAnalyticSvcs();
        else
            return new ArrayList<Integer>();
    }

    public List<CustomerAccount> getSelectedAnalyticCustomersRight() {
        if (isCustomerView() || isInfraView())
            return getDashboard().getSelectedAnalyticCustomers();
        else
            return new ArrayList<CustomerAccount>();
    }

    public List<Integer> getSelectedAnalyticInfraLeft() {
        // Left charts show infrastructure under the infrastructure or customer master, services
        // under the service or infrastructure master, and customers under the customer or service
        // master.
        if (isInfraView() || isCustomerView())
            return getDashboard().getSelectedAnalyticInfra();
        else
            return new ArrayList<Integer>();
    }

    public List<InfraTargetBean> getSelectedInfraTargetBeanLeft() {
        if (isInfraView() || isCustomerView())
            return getDashboard().getSelectedAnalyticInfraTargetBean();
        else
            return new ArrayList<InfraTargetBean>();
    }

    public List<Integer> getSelectedAnalyticSvcsLeft() {
        if (isServiceView() || isInfraView())
            return getDashboard().getSelectedAnalyticSvcs();
        else
            return new ArrayList<Integer>();
    }

    public List<CustomerAccount> getSelectedAnalyticCustomersLeft() {
        if (isCustomerView() || isServiceView())
            return getDashboard().getSelectedAnalyticCustomers();
        else
            return new ArrayList<CustomerAccount>();
    }

    public void initData() {
    }

    @Override
    public void fetchData() {

        // Both models are resolved from page flow scope; if either is missing the method does
        // nothing, and the orchestration error map is left as it was.
        AnalyticServiceModel svcModel = (AnalyticServiceModel) AdfUtil.resolveVariable("pageFlowScope.analyticServiceModel");
        AnalyticsCustomers customerModel = (AnalyticsCustomers) AdfUtil.resolveVariable("pageFlowScope.analyticsCustomers");

        AnalyticsRsrcModel rsrcModel = getRsrcModel();
        if ((svcModel != null) && (customerModel != null)) {
            Dashboard db = getDashboard();
            // Clears earlier orchestration errors before any model starts fetching, so errors from
            // the previous load are not shown with the new data.
            db.setOrchErrorMap(null);

            // Both the service and resource models must have begun before the customer model
            // fetches, since it is given both of them.
            svcModel.fetchDataBegin();
            rsrcModel.fetchDataBegin();

            // The customer model performs the fetch itself, using the service and resource models
            // passed in.
            customerModel.fetchData(svcModel, rsrcModel);

            // Only the service model is completed here; no completion call is made on the resource
            // model.
            svcModel.fetchDataComplete();

            // stores the current (or default) service selection back on the dashboard
            if (this.isServiceView()) {
                // Called only for its side effect of storing the current or default service
                // selection on the dashboard.
                getSelectedAnalyticSvcs();
            }
        }
    }


    public void setLastServiceRefresh(String lastServiceRefresh) {
        this.lastServiceRefresh = lastServiceRefresh;
    }

    public String getLastServiceRefresh() {
        return lastServiceRefresh;
    }

    public AnalyticsRsrcModel getRsrcModel() {
        // Lazy creation means the first call builds the model, and every later call on this object
        // returns that same instance.
        if (rsrcModel == null) {
            rsrcModel = new AnalyticsRsrcModel();
        }
        return rsrcModel;
    }

    @Override
    public DrillDownCustomerAccountData getDrillDownCustomerAccountData() {
        return getDashboard().getDrillDownCustomerAccountData();
    }

}
