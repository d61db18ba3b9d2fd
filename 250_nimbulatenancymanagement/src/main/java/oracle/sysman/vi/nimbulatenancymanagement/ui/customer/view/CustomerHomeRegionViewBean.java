/*
 * Backs the customer list region: it opens the create/edit dialog, handles the dialog's return,
 * tracks row selection and confirms deletes, keeping the bound table and a page-flow model bean in
 * step. The model, fetched from page-flow scope on each use, owns the customer list and the
 * selected customer name. customerTab holds the table's selected row keys. After a create or edit
 * returns, the list is reloaded and the returned customer's row is selected, and after a delete
 * the row is removed from the model list and the selection cleared. Each change ends by adding the
 * table as a partial target so that it re-renders.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.customer.view;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Customer;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class CustomerHomeRegionViewBean
{
    private static String CUSTOMER_TABLE_PC_ID = "emT:r1:pc1";
    /**
     * Return-parameter key under which the dialog hands back a Customer. When its value is null,
     * both return handlers do nothing.
     */
    private static String CUSTOMER_PARAM_NAME = "createEditCustomer";
	/**
	 * Return-parameter key for an optional list of error strings. When the list is present, the
	 * handlers show an error message instead of a confirmation.
	 */
	private static String QUOTA_AND_VNETS_ERRORS_PARAM_NAME = "returnedErrorMessages";
    private static String CREATE_CUSTOMER_SUCCESS_MSG_KEY = "CUSTOMER_MANAGEMENT_CREATE_SUCCESS";
    private static String EDIT_CUSTOMER_SUCCESS_MSG_KEY = "CUSTOMER_MANAGEMENT_UPDATE_SUCCESS";
	private static String CREATE_TENANT_COMPOSITE_ERROR_MSG_KEY = "VI_NIMBULA_CREATE_TENANT_COMPOSITE_ERROR_MESSAGE";

    /**
     * The bound table component, set by the page through setCustomerTab. The refresh and delete
     * helpers dereference it, so it must be bound before they run.
     */
    private RichTable customerTab;

    /**
     * Reads editMode and selectedCustomerName from attributes on the component that fired the
     * event. It puts them, along with the target name and type from page-flow scope, into the
     * InterPageMessageBean params for the receiving page to read.
     */
    public void processCreateEdit(ActionEvent actionEvent) 
    {
        String editMode = (String) actionEvent.getComponent().getAttributes().get("editMode");
        String selectedCustomerName = (String) actionEvent.getComponent().getAttributes().get("selectedCustomerName");
        
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        ipmBean.getParams().put("target", AdfUtil.pageFlowScope().get("targetName"));
        ipmBean.getParams().put("type", AdfUtil.pageFlowScope().get("targetType"));
        ipmBean.getParams().put("editMode", editMode);
        ipmBean.getParams().put("selectedCustomerName", selectedCustomerName);
    }

	public void returnFromCreateCustomer(ReturnEvent returnEvent) 
    {
		Map<Object, Object> returnMap = returnEvent.getReturnParameters();
		Customer createdCustomer = (Customer) returnMap.get(CUSTOMER_PARAM_NAME);
		// This is an unchecked cast, and the loop below expects every element to be a String.
		List<String> returnedErrorMessages = (ArrayList) returnMap.get(QUOTA_AND_VNETS_ERRORS_PARAM_NAME);
        if (createdCustomer != null) 
        {
            // The refresh runs before the message because it sets the model's selected name to the
            // created customer, and the message reads that name back.
            refreshCustomerTable(createdCustomer.getName());
			if (returnedErrorMessages != null) {
				// Each error is followed by <br>, so ["a","b"] becomes "a<br>b<br>" and fills the
				// second argument of the composite error message.
				StringBuilder sb = new StringBuilder ();
				for (String errorMessage : returnedErrorMessages) {
					sb.append(errorMessage);
					sb.append("<br>");
				}
				ViNimbulatenancymanagementUtil.displayMessage(
				                                              AdfUtil.MESSAGE_TYPE.ERROR, 
				                                              CREATE_TENANT_COMPOSITE_ERROR_MSG_KEY, 
				                                              new Object[]
				                                              { getModelBean().getSelectedCustomerName(), sb.toString()
				                                              }, 
				                                              true);
			} else {
				ViNimbulatenancymanagementUtil.displayMessage(
				                                              AdfUtil.MESSAGE_TYPE.CONFIRMATION, 
				                                              CREATE_CUSTOMER_SUCCESS_MSG_KEY, 
				                                              new Object[]
				                                              { getModelBean().getSelectedCustomerName()
				                                              }, 
				                                              true);
			}
        }
    }
    
    /**
     * Follows the same flow as returnFromCreateCustomer and differs only in the success message
     * key. Errors use the same composite error key.
     */
    public void returnFromEditCustomer(ReturnEvent returnEvent) 
    {
		Map<Object, Object> returnMap = returnEvent.getReturnParameters();
		Customer modifiedCustomer = (Customer) returnMap.get(CUSTOMER_PARAM_NAME);
		List<String> quotaUpdateErrorMessage = (ArrayList) returnMap.get(QUOTA_AND_VNETS_ERRORS_PARAM_NAME);
        if (modifiedCustomer != null) 
        {
            refreshCustomerTable(modifiedCustomer.getName());
			if (quotaUpdateErrorMessage != null) {
				StringBuilder sb = new StringBuilder ();
				for (String errorMessage : quotaUpdateErrorMessage) {
					sb.append(errorMessage);
					sb.append("<br>");
				}
				ViNimbulatenancymanagementUtil.displayMessage(
				                                              AdfUtil.MESSAGE_TYPE.ERROR, 
				                                              CREATE_TENANT_COMPOSITE_ERROR_MSG_KEY, 
				                                              new Object[]
				                                              { getModelBean().getSelectedCustomerName(), sb.toString()
				                                              }, 
				                                              true);
			} else {
				ViNimbulatenancymanagementUtil.displayMessage(
				                                              AdfUtil.MESSAGE_TYPE.CONFIRMATION, 
				                                              EDIT_CUSTOMER_SUCCESS_MSG_KEY, 
				                                              new Object[]
				                                              { getModelBean().getSelectedCustomerName()
				                                              }, 
				                                              true);
			}
        }
    }
    
    /**
     * Reloads the model's list before selecting, so that the returned customer's row exists. The
     * selection uses the customer name as the row key, so the table's row keys must be customer
     * names.
     */
    private void refreshCustomerTable(String customerName) {

        CustomerHomeRegionViewModel customerHomeRegionModelBean = getModelBean();
        
        customerHomeRegionModelBean.initializeCustomerList();
        customerHomeRegionModelBean.setSelectedCustomerName(customerName);

        // select only the given customer's row
        final RowKeySet customerRowKeySet = customerTab.getSelectedRowKeys();
        // Clearing first leaves exactly one selected row.
        customerRowKeySet.clear();
        customerRowKeySet.add(customerName);

        // refresh the dataTable
        AdfUtil.addPartialTarget(customerTab);
    }
        
    /**
     * Only the first selected row is used. An empty or null selection leaves the previous selected
     * name in place.
     */
    public void handleTableSelection(SelectionEvent event)
    {   
        CustomerHomeRegionViewModel modelBean = getModelBean();

        List selectedRows = TableUtilBean.getSelectedRowData(event);
        if (selectedRows != null && !selectedRows.isEmpty()) 
        {
            Customer customer = (Customer) selectedRows.get(0);
            modelBean.setSelectedCustomerName(customer.getName());
        }
    }
    
    /**
     * Acts only on the yes outcome and deletes whatever name the model currently holds as
     * selected.
     */
    public void onDelete(DialogEvent dialogEvent)
    {
        if(dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes))
        {
            CustomerHomeRegionViewModel model = getModelBean();

            String customerName = "";   
                    
            customerName = model.getSelectedCustomerName();        
            
            model.deleteCustomer(customerName);
            // When the delete fails, the list, the selection and the table are all left as they
            // were.
            if (model.isDeleteSuc()) 
            {
                // Removes the row from the in-memory list instead of reloading the list.
                removeDeletedRowFromCustomerCollection(model.getCustomerList());
                model.setSelectedCustomerName(null);
                refreshTableAfterDelete(dialogEvent);
            }
        }
    }
    
    /**
     * For each selected key, this points the table at that row to fetch its Customer and removes
     * that Customer from the list. The finally block restores the table's previous current row key
     * even if the lookup or the removal throws.
     */
    private void removeDeletedRowFromCustomerCollection(List<Customer> customerCollectionModel) {
        RowKeySet rks = customerTab.getSelectedRowKeys();
        Iterator iter = rks.iterator();
        Object oldRowKey = null;
        while (iter.hasNext()) {

            try {
                // The key is saved on each pass so that the table's current row is unchanged after
                // the loop.
                oldRowKey = customerTab.getRowKey();

                // set tab's row key to the rowKey coming from RowKeySet
                customerTab.setRowKey(iter.next()); // move row key to the new position which will be deleted.

                Customer customer = (Customer) customerTab.getRowData(); // find related item using rowKey
                customerCollectionModel.remove(customer); // remove it from the model list
            } finally {
                customerTab.setRowKey(oldRowKey);
            }
        }
    }
    
    private void refreshTableAfterDelete(DialogEvent dialogEvent) 
    {
        // remove any selections in the page collection component
        RowKeySet rks = customerTab.getSelectedRowKeys();
        // Guards against a null key set before clearing any remaining selections.
        if (rks != null) 
        {
            rks.clear();
        }
        AdfUtil.addPartialTarget(customerTab);
    }

    private CustomerHomeRegionViewModel getModelBean()
    {
         return (CustomerHomeRegionViewModel) AdfUtil.resolveVariable("pageFlowScope.CustomerHomeRegionViewModel");
    }    
    
    public void setCustomerTab(RichTable customerTab)
    {
        this.customerTab =
                customerTab;
    }

    public RichTable getCustomerTab()
    {
        return customerTab;
    }

    /**
     * Returns the dialog height as text: "750" when isExalogicNimbula is true, and "600"
     * otherwise.
     */
    public String getCreateCustomerWindowHeight()
    {
        CustomerHomeRegionViewModel modelBean = getModelBean();
        if (modelBean.isExalogicNimbula())
        {
            return "750";
        }
        else
        {
            return "600";
        }
    }
}
