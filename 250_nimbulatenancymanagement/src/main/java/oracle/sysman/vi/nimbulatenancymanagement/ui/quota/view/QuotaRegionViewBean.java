package oracle.sysman.vi.nimbulatenancymanagement.ui.quota.view;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.ui.quota.view.bean.QuotaUIBean;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * {@code QuotaRegionViewBean} is the view bean for {@code QuotaRegionView.jspx}.
 * 
 */
public class QuotaRegionViewBean {
  private static final Logger _logger = Logger.getLogger(QuotaRegionViewBean.class);
    private RichTable quotaTab;

    /**
     * Returns model bean for the given page/region.
     * @return {@code QuotaRegionViewModelBean} model bean
     */
    private QuotaRegionViewModelBean getModelBean() {
      return (QuotaRegionViewModelBean) AdfUtil.resolveVariable("pageFlowScope.vi_tenancymanagementui_quota_home_model");
    }

  /**
   * These component ids depend on the page's naming containers; renaming a region or table breaks
   * them.
   */
  private static String QUOTA_TBL_ID = "pc1:qt";
  private static String QUOTA_TABLE_COMPLETE_ID = "emT:r1:pc1:qt";
  private static String QUOTA_TABLE_PC_ID = "emT:r1:pc1";
  // Key of the quota in the wizard's return parameters.
  private static String QUOTA_PARAM_NAME = "createEditQuota";

    /**
     * Identifies the row selection in the quota table.
     * 
     */
    public void handleTableSelection(SelectionEvent event) {
      QuotaRegionViewModelBean modelBean = getModelBean();
      List selectedRows = TableUtilBean.getSelectedRowData(event);
      // Only the first selected row is used, so the table is treated as single-select.
      if (selectedRows != null && !selectedRows.isEmpty()) {
        QuotaUIBean quota =  (QuotaUIBean) selectedRows.get(0);
        modelBean.setSelectedQuotaName(quota.getName());
      }
    }

    /**
     * Identifies the quota type selection in the quotas drop down list and filters it
     * @param valueChangeEvent value changed event
     */
    public void handleQuotaTypeChange(ValueChangeEvent valueChangeEvent) {
      if (valueChangeEvent.getNewValue() != null) {
        // The order matters: set the type, rebuild the beans, then reapply the filter to the
        // rebuilt list.
        getModelBean().setQuotaType(valueChangeEvent.getNewValue().toString());
        getModelBean().populateQuotaUIBean();
        getModelBean().processTableFilter(null);
      }
    }

    /**
     * Process delete quota dialog event.
     * @param dialogEvent dialog event
     */
    public void onDelete(DialogEvent dialogEvent) {
      // Deletion proceeds only on the yes outcome; any other outcome does nothing.
      if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes)) {
        String quotaName = "";
        QuotaRegionViewModelBean model = getModelBean();
        quotaName = model.getSelectedQuotaName();

        // Local state changes only when the delete succeeds, so a failed delete keeps the row and
        // its selection.
        model.deleteQuota(quotaName);
        if (model.isDeleteSuc()) {
          removeDeletedRowFromCollection(model.getQuotaBeans());
          model.setSelectedQuotaName(null);
          refreshTableData(dialogEvent);
        }
      }
    }

    /**
     * Removes the deleted quota from the quota beans collection, to prevent sort and filter operations on the removed quota.
     *
     * @param quotaCollectionModel quota beans collection
     */
    private void removeDeletedRowFromCollection(List<QuotaUIBean> quotaCollectionModel) {
      // The deleted row is found through the table's selected keys, so this must run before
      // refreshTableData clears the selection.
      RowKeySet rks = quotaTab.getSelectedRowKeys();
      Iterator iter = rks.iterator();
      while (iter.hasNext()) {
        // The table's current row key is saved and restored around each lookup, so the table's row
        // currency is left as it was.
        Object oldRowKey = quotaTab.getRowKey();
        quotaTab.setRowKey(iter.next());
        QuotaUIBean quota = (QuotaUIBean) quotaTab.getRowData();
        quotaCollectionModel.remove(quota);
        quotaTab.setRowKey(oldRowKey);
      }
    }

    /**
     * On dialog event, clears the table selection and refreshes the quota table.
     *
     * @param dialogEvent dialogEvent
     */
    private void refreshTableData(DialogEvent dialogEvent) {
      dialogEvent.getComponent();

      RowKeySet rks = quotaTab.getSelectedRowKeys();

      // The cleared key set is passed back to the table with setSelectedRowKeys.
      if (rks != null) {
        rks.clear();
        quotaTab.setSelectedRowKeys(rks);
      }

      AdfUtil.addPartialTarget(quotaTab);
    }
    
    /**
     * Handles the ("created") Quota object returned by the Create Quota wizard.
     *
     * @param returnEvent return event data.
     */
    public void returnFromCreateQuota(ReturnEvent returnEvent) {
      Map<Object, Object> returnMap = returnEvent.getReturnParameters();
      // A null quota, for example after a failed or cancelled wizard, leaves the table and
      // messages unchanged.
      Quota createdQuota = (Quota) returnMap.get(QUOTA_PARAM_NAME);
      if (createdQuota != null)
      {
        String quotaName = createdQuota.getName();
        refreshQuotaTable(quotaName);
        ViNimbulatenancymanagementUtil.displayMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
                                                      "QUOTA_MANAGEMENT_CREATE_QUOTA_SUCCESS",
                                                      new Object[] {quotaName},
                                                      true);
      }
    }
    
  /**
   * Handles the ("edited") Quota object returned by the Edit Quota wizard.
   *
   * @param returnEvent return event data.
   */
  public void returnFromEditQuota(ReturnEvent returnEvent) {
    Map<Object, Object> returnMap = returnEvent.getReturnParameters();
    Quota editedQuota = (Quota) returnMap.get(QUOTA_PARAM_NAME);
    if (editedQuota != null)
    {
      String quotaName = editedQuota.getName();
      refreshQuotaTable(quotaName);
      ViNimbulatenancymanagementUtil.displayMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
                                                    "QUOTA_MANAGEMENT_UPDATE_QUOTA_SUCCESS",
                                                    new Object[] {quotaName},
                                                    true);
    }

  }
  
  private void refreshQuotaTable(String quotaName)
  {
    QuotaRegionViewModelBean quotaRegionModelBean = getModelBean();
    // The list is reloaded first, so the new or edited quota is present before it is selected.
    quotaRegionModelBean.initializeQuotaList();
    // Update the selected quota name in the modelBean
    quotaRegionModelBean.setSelectedQuotaName(quotaName);
    RowKeySet quotaRowKeySet = quotaTab.getSelectedRowKeys();
    quotaRowKeySet.clear();
    // The quota name is used as the row key. This assumes the table's row keys are quota names.
    quotaRowKeySet.add(quotaName);
    AdfUtil.addPartialTarget(quotaTab);
  }

    /**
     * Sets the quotaTab variable
     */
    public void setQuotaTab(RichTable quotaTab){
        this.quotaTab = quotaTab;
    }

    /**
     * Returns the quotaTab variable
     * @return RichTable
     */
    public RichTable getQuotaTab(){
        return quotaTab;
    }
}
