package oracle.sysman.vt.provisioning.ui.setup;

import javax.faces.event.ActionEvent;

import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.uicli.binding.JUIteratorBinding;
import oracle.sysman.emSDK.view.util.AdfUtil;

/**
 * Remembers the key of the machine size row that is current when the dialog commits, so the page
 * that opened the dialog can select it.
 */
public class VTCreateMachineSizeTaskflowBean
{
  /* Holds a key of a newly created row.
    one of the table row will selected, one using this method and other when user visits the page directly.
     if row not exist then, any row will be selected on the page. */
  private Key newRowKey = null;
  
  public VTCreateMachineSizeTaskflowBean()
  {
    super();
  }
  
  public Key getNewRowKey()
  {
    return newRowKey;
  }
  
  /* This handler will be invoked when user selects Commite button, we want to get current iterator and then get 
    Row's Key of actual bean populated in iterator. */
  public void onCommit(ActionEvent actionEvent)
  {
    // Must name the same iterator binding as the instance type table page, or the key would belong
    // to a different row set.
    JUIteratorBinding iterBind =(JUIteratorBinding) AdfUtil.resolveVariable("bindings.VtInstanceTypes1Iterator");
    RowSetIterator iter =  iterBind.getRowSetIterator(); //UI iterator
    Row row = iter.getCurrentRow();
    // With no current row the key stays at its previous value, null if nothing was ever committed.
    if (row!=null)
    {
      newRowKey=row.getKey();
    }
  }
}
