/*
 * Backs the instance type table page. It reselects the new row when the add dialog returns,
 * deletes the rows selected in the table and commits the deletion, enables the edit and delete
 * buttons, and prepares navigation to the page. Table lookup, selection, commit and error messages
 * go through VTSetupViewHelper. Each change ends by repainting the table's panel collection so the
 * browser shows the new state.
 */
package oracle.sysman.vt.provisioning.ui.setup;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.uicli.binding.JUIteratorBinding;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class VTInstanceTypeViewBean
{
  private static String INSTANCE_TYPE_TABLE_ITERATOR_BINDING_ID = "bindings.VtInstanceTypes1Iterator";
  /**
   * The table id sits under the panel collection id, so repainting the collection also redraws the
   * table.
   */
  private static String INSTANCE_TYPE_TABLE_ID="emT:pc1:t1";
  
  private static String INSTANCE_TYPE_TABLE_PANELCOLLECTION_ID="emT:pc1";
  
  public VTInstanceTypeViewBean()
  {
  }
  
  
  public void onAddMachineSizeDialogReturn(ReturnEvent returnEvent)
  {
    Map returnedParams = returnEvent.getReturnParameters();
    // The dialog hands back the created row's key under newRowKey; a null key leaves the selection
    // and display unchanged.
    Key returnedKey = (Key)returnedParams.get("newRowKey");
    if(returnedKey != null)
    {
      VTSetupViewHelper.setCurrentRowForTable(INSTANCE_TYPE_TABLE_ID, returnedKey);
      refreshPageUI();
    }
  }
  
    public void onDelete(DialogEvent dialogEvent)
  {   
    // Only a yes answer deletes; any other outcome does nothing.
    if(dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes))
    {
      try
      {
        JUIteratorBinding iterBind =(JUIteratorBinding) AdfUtil.resolveVariable(INSTANCE_TYPE_TABLE_ITERATOR_BINDING_ID);
        RowSetIterator iter =  iterBind.getRowSetIterator(); //UI iterator
        RichTable rt = (RichTable)AdfUtil.findComponent(INSTANCE_TYPE_TABLE_ID);
        RowKeySet rks = rt.getSelectedRowKeys();
        Iterator rowkeyiter = rks.iterator();
        
        while (rowkeyiter.hasNext())
        {
          // Each selected key is a list whose first element is the row's Key. Making that row
          // current comes first because the Delete binding acts on the iterator's current row.
          List<Key> rowkey = (List<Key>)rowkeyiter.next(); //key of current row
          iter.setCurrentRow(iter.getRow(rowkey.get(0)));
          AdfUtil.invokeEL("#{bindings.Delete.execute}");
        }
        /* Save Changes to Data model*/
        VTSetupViewHelper.commitVTSetupAppModuleTransaction();
        
        /* Clear selection and set the selected key to the current row.
           Current Row will be "any" row if deleted rows are last
           or previous to them*/
        rks.clear();
        Row currentRow = iter.getCurrentRow();
        if(currentRow != null)
        {
          // The key is wrapped in a one-element list to match the selection key format read in the
          // loop above.
          rks.add(Collections.singletonList(currentRow.getKey()));
        }
        
        refreshPageUI();
        
      }  //end of try
      catch(Exception ex)
      {
        // Any failure during lookup, delete or commit is shown as a page-level error rather than
        // thrown.
        VTSetupViewHelper.showPageLevelErrorMesaage("VT_SETUP_SAVE_FAILURE_SUMMARY", "VT_SETUP_INSTANCETYPE_DELETE_ERROR");
      }
    } // end of outcome=yes
  }
  
  public boolean isEditButtonDisabled()
  {
    // Edit is disabled when the table's selection set is null or empty.
    return !VTSetupViewHelper.isAnyRowSelected(INSTANCE_TYPE_TABLE_ID);
  }
  
  public boolean isDeleteButtonDisabled()
  {
    // Delete uses the same rule as edit, so both buttons turn on and off together.
    return isEditButtonDisabled();
  }
  
  /* Return current row's name 
    Return null if there is no current row*/
  public String getCurrentRowInstanceTypeName()
  {
    // Reads from the first selected row of the table, not from the iterator's current row, so it
    // returns null when nothing is selected.
    return (String)VTSetupViewHelper.getCurrentRowAttributeValue(INSTANCE_TYPE_TABLE_ITERATOR_BINDING_ID, 
                                                                 INSTANCE_TYPE_TABLE_ID, "InstanceTypeName");
  }
  private void refreshPageUI()
  {
    AdfUtil.addPartialTarget(INSTANCE_TYPE_TABLE_PANELCOLLECTION_ID); // entire panelCollection table.       
  }
  
  public String proceedToPage()
  {
    // Target type and name go into the shared inter-page parameter map before the outcome is
    // returned, so the destination page receives them.
    InterPageMessageBean ipmBean = (InterPageMessageBean)AdfUtil.resolveVariable("sdk_ipmbean");
    ipmBean.getParams().put("type", "oracle_vm_cloud");
    ipmBean.getParams().put("target", "Infrastructure Cloud");
    return "goToVtInstanceTypeView";
  }

}
