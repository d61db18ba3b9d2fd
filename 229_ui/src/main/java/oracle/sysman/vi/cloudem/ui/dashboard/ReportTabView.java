/*
 * Backs the report tab by resolving a Report model and passing the table's add, edit, remove and
 * selection actions to it. Selection is read from the bound table each time through
 * getSelectedRowData, which also pushes the selected row, or null, into the model. So
 * isRowSelected, getSelectedReportName and rowSelection all keep the model's selection current.
 * beforeAdd and beforeEdit set the model's action mode before preparing the dialog fields, and
 * afterAction clears the fields once the dialog returns. Partial refreshes of bound components are
 * skipped in JUnit mode.
 */
package oracle.sysman.vi.cloudem.ui.dashboard;

import java.util.List;
import java.util.ResourceBundle;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.layout.RichToolbar;
import oracle.adf.view.rich.component.rich.output.RichPanelCollection;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.Utils;
import oracle.sysman.vi.cloudem.model.dashboard.Report;
import oracle.sysman.vi.cloudem.model.dashboard.Tab;
import oracle.sysman.vi.cloudem.pojo.ReportItem;
import oracle.sysman.vi.cloudem.ui.UiUtils;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class ReportTabView extends TabView {

    private RichPanelCollection panelCollection;
    private RichToolbar toolbar;
    private RichTable table;
    private String actionMode = "";
    
    public ReportTabView() {
        super(false);
    }
    public ReportTabView(boolean jUnit) {
        super(jUnit);
    }

    @Override
    protected Tab getMyModel(boolean jUnit) {
        // Under JUnit a fresh Report is built, so tests need no page flow scope.
        if (jUnit) {
            return new Report(true, jUnit);
        }
        return (Report) AdfUtil.resolveVariable("pageFlowScope.cem_dashboard_report");
    }
    @Override
    protected void initDialogs() {
        // No dialogs are created up front.
    }

    public Report getReportModel() {
         return (Report) getModel();
    }
    
    public List<ReportItem> getReports() {
        return getReportModel().getReports();
    }
    
    public List<ReportItem> getAdditionalReports() {
        return getReportModel().getAdditionalReports();
    }

    public void beforeAdd(ActionEvent ae) {
        // The mode is set before the fields are cleared, as in beforeEdit, which loads the
        // selected report's values instead.
        getReportModel().setActionMode("add");
        getReportModel().clearDialogFields();
    }

    public void beforeEdit(ActionEvent ae) {
        getReportModel().setActionMode("edit");
        getReportModel().loadDialogFields();
    }

    public boolean isEditMode() {
        return getReportModel().isEditMode();
    }

    public void beforeRemove(PopupFetchEvent ae) {
    }
    
     /** Provide remove confirm msg containing selected report name dynamically 
    * @return String
    */
   public String getRemoveMessage()
   {
       // Formats the confirm text for the client's locale; with no row selected the report name
       // argument is null.
       return Utils.getResourceString(ResourceBundle.getBundle("oracle.sysman.vi.cloudem.ui.ViCloudEmUiMsg",NLSUtil.getClientLocale()), "CEM_REMOVE_REPORT_CONFIRM", new Object[] {getSelectedReportName()});
   }


    public String removeReport() {
        String msg = null;
        // Any exception from the model is caught and shown as an error dialog rather than
        // propagating to the page.
        try {
            getReportModel().removeSelectedReport();
            msg = Utils.getResourceString("DELETE_REPORT_SUCCESS");
            UiUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, "");
        } catch (Exception e) {
            msg = Utils.getResourceString("DELETE_REPORT_ERROR");
            UiUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, msg, "");
        }
        // Partial refresh is skipped in JUnit mode; the success or error dialog is shown either
        // way.
        if ( !isJUnit()) {
            AdfUtil.addPartialTarget(panelCollection);
        }
        // A null outcome keeps JSF on the current view.
        return null;
    }

    public String afterAction(ReturnEvent re) {
        //Refresh the panelCollection so that updated model values are shown in the table.
        if (!isJUnit()) {
            AdfUtil.addPartialTarget(panelCollection);
        }
        actionMode = "";
        getReportModel().clearDialogFields();
        return null;
    }
    
   public String getSelectedReportName() {
       String reportName = null;
       // getSelectedRowData also stores the result in the model as the selected report.
       ReportItem reportInfo = getSelectedRowData();
       if (reportInfo != null) {
           reportName = reportInfo.getName();
       }
       return reportName;
   }

    public void rowSelection(SelectionEvent e) {
        if (!isJUnit()) {
            AdfUtil.addPartialTarget(toolbar);
        }
        // getSelectedRowData already sets the selected report, so this call sets it a second time
        // with the same row.
        getReportModel().setSelectedReport(getSelectedRowData());
    }
    
    public ReportItem getSelectedRowData() {
        ReportItem rowData = null;
        RowKeySet keys = null;
        // With no bound table, or an empty key set, rowData stays null and the model's selection
        // is cleared to null.
        if (table != null) {
            keys = table.getSelectedRowKeys();
            if (keys != null && keys.size() > 0) {
                // The selected row data is read only after a non-empty key set has been confirmed.
                rowData = (ReportItem) table.getSelectedRowData();
            }
        }
        getReportModel().setSelectedReport(rowData);
        return rowData;
    }

    public boolean isRowSelected() {
        // Each evaluation re-reads the table and rewrites the model's selected report as a side
        // effect.
        return getSelectedRowData() != null;
    }
    
    public void setPanelCollection(RichPanelCollection panelCollection) {
        this.panelCollection = panelCollection;
    }

    public RichPanelCollection getPanelCollection() {
        return panelCollection;
    }

    public void setToolbar(RichToolbar toolbar) {
        this.toolbar = toolbar;
    }

    public RichToolbar getToolbar() {
        return toolbar;
    }

    public void setTable(RichTable table) {
        this.table = table;
    }

    public RichTable getTable() {
        return table;
    }
}
