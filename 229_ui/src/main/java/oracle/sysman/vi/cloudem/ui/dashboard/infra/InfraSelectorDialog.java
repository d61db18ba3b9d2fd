/*
 * Backs a dialog that lets the user choose infrastructure targets for the dashboard's
 * "CustomerServiceInfra" or "Infrastructure" tab. regionPreTask loads the tab's earlier choice
 * from the shared Dashboard and turns it into table row keys. getInfraTargetList then builds the
 * visible rows: the full list when "show all" is on or a search query is set, otherwise only the
 * chosen targets, filtered and sorted. Row keys are indices into that last built list, so every
 * change to the visible rows first captures the chosen beans, then rebuilds the list and maps them
 * back to indices. The select and cancel handlers write the result back to the Dashboard or drop
 * it, and they toggle the select button.
 */
package oracle.sysman.vi.cloudem.ui.dashboard.infra;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.layout.RichPanelGroupLayout;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.Dashboard;
import oracle.sysman.vi.cloudem.model.UtilMD;
import oracle.sysman.vi.cloudem.model.Utils;
import oracle.sysman.vi.cloudem.model.dashboard.Tab;
import oracle.sysman.vi.cloudem.pojo.InfraTargetBean;
import oracle.sysman.vi.cloudem.ui.UiUtils;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

public class InfraSelectorDialog {

    private List<InfraTargetBean> infraTargetList ;
    private List<InfraTargetBean> fullInfraTargetList ;
    private List<InfraTargetBean> selectedInfraTargetList ;
    /**
     * Holds Tab.InfraType ordinals, not enum values, so entries are compared against ordinal().
     */
    private List<Integer> selectedInfraType;
    private boolean renderAllAccounts = false;
    private RichPanelGroupLayout buttonGroup;
    private boolean selectBtnEnabled = true;
    /**
     * Integer row indices into infraTargetList as it stood when the keys were set; the keys are
     * only valid until that list is rebuilt.
     */
    private RowKeySet keySet = new RowKeySetImpl();
    /**
     * Cached on first use by getDashboard; the search queries live on this object rather than on
     * the dialog.
     */
    private Dashboard dashboard = null;

    /*
     * pre task when region is created
     */
    public String regionPreTask() {
        selectedInfraTargetList = new ArrayList<>();
        selectedInfraType = new ArrayList<>();
        // The tab name picks which of the dashboard's two chosen lists to edit; for any other tab
        // the choice stays an empty list.
        if ("CustomerServiceInfra".equals(getDashboard().getSelTab())) {
            selectedInfraTargetList = getDashboard().getSelectedAnalyticInfraTargetBean();
        } else if ("Infrastructure".equals(getDashboard().getSelTab())) {
            selectedInfraTargetList = getDashboard().getSelectedInfraTargetBean();
        }
        // Runs before the test-only filtering below, so row keys come from the lists as they stand
        // at this point.
        setSelections(selectedInfraTargetList);
        if (Utils.isComputeDashboardUiTest()) {
            fullInfraTargetList = UtilMD.getAllInfraTargetsList();
            selectedInfraType = getDashboard().getSelectedAnalyticInfra();
            // Filtering is skipped when no type is chosen or when ANY is among the chosen types. A
            // target is kept when it is "generic_system" and COMPUTE is chosen, or
            // "oracle_si_zfssa_storage_server" and STORAGE is chosen.
            if (!Utils.isEmpty(selectedInfraType) && !selectedInfraType.contains(Tab.InfraType.ANY.ordinal())) {
                if (!Utils.isEmpty(selectedInfraTargetList)) {
                    List<InfraTargetBean> infraList = new ArrayList<>();
                    for (InfraTargetBean infra : selectedInfraTargetList) {
                        if ((infra.getTargetType().equals("generic_system") &&
                                selectedInfraType.contains(Tab.InfraType.COMPUTE.ordinal())) ||
                                (infra.getTargetType().equals("oracle_si_zfssa_storage_server") &&
                                 selectedInfraType.contains(Tab.InfraType.STORAGE.ordinal()))) {
                            infraList.add(infra);
                        }
                    }
                    // Refills the list object obtained from the dashboard in place instead of
                    // replacing the reference.
                    selectedInfraTargetList.clear();
                    selectedInfraTargetList.addAll(infraList);
                }
                // Applies the same type rule to the full list, so with only STORAGE chosen,
                // "generic_system" rows drop out of the table.
                List<InfraTargetBean> infraList = new ArrayList<>();
                for (InfraTargetBean infra : fullInfraTargetList) {
                    if ((infra.getTargetType().equals("generic_system") &&
                            selectedInfraType.contains(Tab.InfraType.COMPUTE.ordinal())) ||
                            (infra.getTargetType().equals("oracle_si_zfssa_storage_server") &&
                             selectedInfraType.contains(Tab.InfraType.STORAGE.ordinal()))) {
                        infraList.add(infra);
                    }
                }
                fullInfraTargetList.clear();
                fullInfraTargetList.addAll(infraList);
            }
        }
        // Navigation outcome that moves the region's task flow on to its next step.
        return "init_model";
    }

    public Dashboard getDashboard() {
        if (dashboard == null ) {
            dashboard = (Dashboard)AdfUtil.resolveVariable("pageFlowScope.cem_dashboard");
        }
        return dashboard;
    }

    public String getEmptyTableText() {
        String tableText = UiUtils.getResourceString("CEM_NO_DATA");
        if (!renderAllAccounts && !isQuery()) {
            // When nothing is chosen, the count falls back to the full list. With none chosen and
            // 12 targets in the full list, the text reads "12" followed by the resource text.
            int size = Utils.isEmpty(selectedInfraTargetList) ? fullInfraTargetList.size() : selectedInfraTargetList.size();
            tableText = "" + size + " " + UiUtils.getResourceString("CEM_INFRA_ARE_SELECTED");
        }
        return tableText;
    }

    public void setInfraTargetList(List<InfraTargetBean> infraTargetList) {
        this.infraTargetList = infraTargetList;
    }

    public List<InfraTargetBean> getInfraTargetList() {
        // Works on a copy, so sorting never reorders the source lists.
        List<InfraTargetBean> sortList;
        if (renderAllAccounts || isQuery()) {
            sortList = new ArrayList<>(fullInfraTargetList);
        } else {
            if (!Utils.isEmpty(selectedInfraTargetList)) {
                sortList = new ArrayList<>(selectedInfraTargetList);
            } else {
                sortList = new ArrayList<>();
            }
        }
        // Replaces the field that getSelections and setSelections index into; any stored row keys
        // must be rebuilt after this call.
        infraTargetList = new ArrayList<>();
        Locale locale = NLSUtil.getClientLocale();
        String targetNameQuery = getTargetNameQueryLC(locale);
        String targetTypeQuery = getTargetTypeQueryLC(locale);
        Collections.sort(sortList, new Comparator<InfraTargetBean>() {
            @Override
            public int compare(InfraTargetBean item1, InfraTargetBean item2) {
                // Sorts by target name, with target type breaking ties, so the row order and
                // therefore the key indices are stable between calls.
                int comp = item1.getTargetName().compareTo(item2.getTargetName());
                if (comp != 0) {
                    return comp;
                } else {
                    return item1.getTargetType().compareTo(item2.getTargetType());
                }
            }
        });
        for (InfraTargetBean item: sortList) {
            if (!isQuery()) {
                infraTargetList.add(item);
            } else {
                // The name query matches any part of the name, ignoring case under the client
                // locale. A name match is enough when no type query is set.
                boolean targetNameMatch = false;
                String targetName = item.getTargetName();
                if (!Utils.isEmpty(targetNameQuery) && !Utils.isEmpty(targetName)) {
                    targetName = targetName.toLowerCase(locale);
                    if (targetName.contains(targetNameQuery)) {
                        targetNameMatch = true;
                        if (Utils.isEmpty(targetTypeQuery)) {
                            infraTargetList.add(item);
                            continue;
                        }
                    }
                }
                // The type query is checked against the type's display name, not its internal id.
                // With both queries set, a row must match both; for example, a name query "db" and
                // a type query "host" need both substrings.
                String targetType = item.getTargetType();
                String targetTypeDisplayName = SdkViTargetUtil.getTargetTypeDisplayName(targetType);
                if (!Utils.isEmpty(targetTypeQuery) && !Utils.isEmpty(targetTypeDisplayName)) {
                    targetTypeDisplayName = targetTypeDisplayName.toLowerCase(locale);
                    if (targetTypeDisplayName.contains(targetTypeQuery) &&
                            (Utils.isEmpty(targetNameQuery) || targetNameMatch)) {
                        infraTargetList.add(item);
                    }
                }
            }
        }
        return infraTargetList;
    }

    public void setKeySet(RowKeySet keySet) {
        this.keySet = keySet;
    }

    public RowKeySet getKeySet() {
        return keySet;
    }

    public void clearSelectedRows() {
        if (keySet != null && keySet.size() > 0) {
            keySet.clear();
        }
    }

    public void setFullInfraTargetList(List<InfraTargetBean> fullInfraTargetList) {
        this.fullInfraTargetList = fullInfraTargetList;
    }

    public List<InfraTargetBean> getFullInfraTargetList() {
        return fullInfraTargetList;
    }

    public void setTargetNameQuery(String targetNameQuery) {
        // Changing the filter changes the row indices, so the old row keys are dropped first.
        clearSelectedRows();
        getDashboard().setTargetNameQuery(targetNameQuery);
        // Selecting is disabled while a query narrows the table; it becomes possible again only
        // once both queries are empty and no rows are chosen.
        if (isQuery()) {
            selectBtnEnabled = false;
            AdfUtil.addPartialTarget(buttonGroup);
        } else if (isAny()) {
            selectBtnEnabled = true;
            AdfUtil.addPartialTarget(buttonGroup);
        }
    }

    public String getTargetNameQuery() {
        return getDashboard().getTargetNameQuery();
    }

    public String getTargetNameQueryLC(Locale locale) {
        String query = getTargetNameQuery();
        if (!Utils.isEmpty(query)) {
            query = query.toLowerCase(locale);
        }
        return query;
    }

    public void setTargetTypeQuery(String targetTypeQuery) {
        clearSelectedRows();
        getDashboard().setTargetTypeQuery(targetTypeQuery);
        if (isQuery()) {
            selectBtnEnabled = false;
            AdfUtil.addPartialTarget(buttonGroup);
        } else if (isAny()) {
            selectBtnEnabled = true;
            AdfUtil.addPartialTarget(buttonGroup);
        }
    }

    public String getTargetTypeQuery() {
        return getDashboard().getTargetTypeQuery();
    }

    public String getTargetTypeQueryLC(Locale locale) {
        String query = getTargetTypeQuery();
        if (!Utils.isEmpty(query)) {
            query = query.toLowerCase(locale);
        }
        return query;
    }

    public boolean isQuery() {
        return !Utils.isEmpty(getTargetNameQuery()) || !Utils.isEmpty(getTargetTypeQuery());
    }

    public boolean isAny() {
        // True only when no rows are chosen and no query is set, a state in which selecting is
        // allowed.
        return !isSelection() && !isQuery();
    }

    public boolean isSelection() {
        return keySet != null && keySet.size() > 0;
    }

    public void setRenderAllAccounts(boolean renderAllAccounts) {
        this.renderAllAccounts = renderAllAccounts;
    }

    public boolean isRenderAllAccounts() {
        return this.renderAllAccounts;
    }

    public void showAllValueChanged(ValueChangeEvent vce) {
        // Turns the current row keys into beans before the visible rows change, because clearing
        // the queries below also clears the row keys.
        if (isSelection()) {
            selectedInfraTargetList = getSelections();
        } else {
            selectedInfraTargetList = null;
        }
        if ((Boolean)vce.getNewValue()) {
            setTargetNameQuery("");
            setTargetTypeQuery("");
            renderAllAccounts = true;
            // Maps the captured beans back to indices in the rebuilt full list. The field is then
            // nulled, which is harmless here because show-all mode reads only the full list.
            setSelections(selectedInfraTargetList);
            selectedInfraTargetList = null;
        } else {
            renderAllAccounts = false;
            // With show-all off, the visible rows become the captured selection itself, so every
            // remaining row is re-keyed as chosen.
            setSelections(selectedInfraTargetList);
        }
    }

    public void setSelectedInfraTargetList(List<InfraTargetBean> selectedInfraTargetList) {
        this.selectedInfraTargetList = selectedInfraTargetList;
    }

    public List<InfraTargetBean> getSelectedInfraTargetList() {
        return selectedInfraTargetList;
    }

    public void setSelections(List<InfraTargetBean> selectedInfras) {
        clearSelectedRows();
        // Null or empty input leaves no rows chosen and sets the chosen list to null, which the
        // count logic reads as "all targets".
        if (Utils.isEmpty(selectedInfras)) {
            selectedInfraTargetList = null;
            return;
        }
        selectedInfraTargetList = selectedInfras;
        // Called for its side effect of rebuilding infraTargetList, which the loop below indexes
        // into.
        getInfraTargetList();
        int len1 = this.infraTargetList.size();
        int len2 = selectedInfras.size();
        for (int i = 0; i < len1; i++) {
            InfraTargetBean si1 = this.infraTargetList.get(i);
            for (int j = 0; j < len2; j++) {
                InfraTargetBean si2 = selectedInfras.get(j);
                // Targets are matched by name and type, not by identity. For example, visible rows
                // [A, B, C] with C chosen add key 2. The break stops a visible row from being
                // counted twice when the chosen list holds duplicates.
                if (si1.getTargetName().equals(si2.getTargetName()) && si1.getTargetType().equals(si2.getTargetType())) {
                    keySet.add(i);
                    selectBtnEnabled = true;
                    break;
                }
            }
        }
    }

    public List<InfraTargetBean> getSelections() {
        ArrayList<InfraTargetBean> selectedInfras = new ArrayList<>();
        Iterator iter = keySet.iterator();
        while (iter.hasNext()) {
            // Each key is an index into the most recent infraTargetList, so this must run before
            // that list is rebuilt.
            int selIndex = (Integer)iter.next();
            selectedInfras.add(infraTargetList.get(selIndex));
        }
        return selectedInfras;
    }

    public void handleRowSelection(SelectionEvent selectionEvent) {
        // The button stays off only when a query is active and no row is chosen.
        if (isSelection() || isAny()) {
            selectBtnEnabled = true;
        } else {
            selectBtnEnabled = false;
        }
        AdfUtil.addPartialTarget(buttonGroup);
    }

    public void handleCancel(ActionEvent ae) {
        clearSelectedRows();
    }

    /**
     * Navigation variant of the cancel listener; it returns the outcome that leaves the selector.
     */
    public String handleCancel() {
        clearSelectedRows();
        return "return-from-infra-selector";
    }

    public void handleSelect(ActionEvent ae) {
        processSelectData();
    }

    public String handleSelect() {
        processSelectData();
        return "return-from-infra-selector";
    }
    
    private void processSelectData() {
        List<InfraTargetBean> infraList = getSelections();
        setSelectedInfraTargetList(infraList);
        // The count shown on the dashboard falls back to the full list size when nothing is
        // chosen. For example, 0 chosen out of 12 gives 12, and 3 chosen gives 3.
        getDashboard().setInfraCount(Utils.isEmpty(selectedInfraTargetList)
                                     ? fullInfraTargetList.size() : selectedInfraTargetList.size());
        if ("CustomerServiceInfra".equals(getDashboard().getSelTab())) {
            getDashboard().setSelectedAnalyticInfraTargetBean(selectedInfraTargetList);
        } else if ("Infrastructure".equals(getDashboard().getSelTab())) {
            getDashboard().setSelectedInfraTargetBean(selectedInfraTargetList);
        }
        // Row keys are cleared after the save so that the next opening of the dialog starts from
        // the saved beans, not from stale indices.
        clearSelectedRows();
    }

    public void handleClear(ActionEvent ae) {
        clearSelectedRows();
        setSelectedInfraTargetList(null);
        // Repeats the isQuery check: with no rows left and a query active, the same rule as
        // handleRowSelection turns the button off.
        if (!Utils.isEmpty(getTargetNameQuery()) || !Utils.isEmpty(getTargetTypeQuery())) {
            setSelectBtnEnabled(false);
            AdfUtil.addPartialTarget(buttonGroup);
        }
    }

    public void setButtonGroup(RichPanelGroupLayout buttonGroup) {
        this.buttonGroup = buttonGroup;
    }

    public RichPanelGroupLayout getButtonGroup() {
        return buttonGroup;
    }

    public void setSelectBtnEnabled(boolean selectBtnEnabled) {
        this.selectBtnEnabled = selectBtnEnabled;
    }

    public boolean isSelectBtnEnabled() {
        return selectBtnEnabled;
    }

}
