package oracle.sysman.vt.provisioning.ui.setup;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.uicli.binding.JUIteratorBinding;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Static helpers shared by the setup pages for table selection, committing and page messages.
 */
public class VTSetupViewHelper
{
    
  private static String VT_CONSOLE_UI_PROPERTIES_FILE=
    "oracle.sysman.vt.provisioning.ui.VtProvisioningUiMsg";
  
  public VTSetupViewHelper()
  {
  }
  
  
  /** Will set passed key to the current Row for specifed Table, typically after adding a new rows.
   * */
  public static void setCurrentRowForTable(String tableId, Key newKey)
  {
    RichTable rt = (RichTable)AdfUtil.findComponent(tableId);        
    RowKeySet rks = rt.getSelectedRowKeys();
    // Clearing the selection first leaves the new row as the only selected one, even in a
    // multi-select table.
    rks.clear();
    rks.add(Collections.singletonList(newKey));
  }

  public static void commitVTSetupAppModuleTransaction()
  {
    // Commits the whole shared application module transaction, not only the rows of one table.
    getVTProvisioningDataControl().commitTransaction();
  }
  
  public static DCDataControl getVTProvisioningDataControl()
  {
    return BindingContext.getCurrent().findDataControl("VTProvisioningAMDataControl");
  }
  
  /** Used to display a message at the page level othere than any specifc compoennt
   * useful when Dailog/popup is not suitable for displaying error/failure.
   * */
  public static void showPageLevelErrorMesaage(String summaryKey, String detailKey)
  {
    // Throws MissingResourceException if either key is absent from the bundle.
    ResourceBundle resourceBundle=ResourceBundle.getBundle(VT_CONSOLE_UI_PROPERTIES_FILE, NLSUtil.getClientLocale());
    String summaryMsg = resourceBundle.getString(summaryKey);
    String detailMsg = resourceBundle.getString(detailKey);
    FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR, summaryMsg, detailMsg);
    // A null client id attaches the message to the page instead of to a component.
    FacesContext.getCurrentInstance().addMessage(null, message );
  }
  
  /**
   * Used for determining if a Row is selected on a passed table 
   * */
  public static boolean isAnyRowSelected(String tablecompId)
  {
    RichTable rt = (RichTable)AdfUtil.findComponent(tablecompId);
    RowKeySet rks = rt.getSelectedRowKeys();
    return rks != null && !rks.isEmpty();
  }
  
  /* return selected row from the table.
     if no row is selected from table then null will be returned */
  public static Row getCurrentSelectedRow(String tableIterBindingId, String tableId)
  {
    Row selectedRow = null;
    JUIteratorBinding iterBind = (JUIteratorBinding)
                               AdfUtil.resolveVariable(tableIterBindingId);
    RowSetIterator iter = iterBind.getRowSetIterator();
    RichTable rt = (RichTable)AdfUtil.findComponent(tableId);
    RowKeySet rks = rt.getSelectedRowKeys();
    // When several rows are selected, only the first key the set's iterator returns is used.
    if(rks != null && !rks.isEmpty())
    {
      Iterator rowkeyiter = rks.iterator();
      List<Key> rowkeys = (List<Key>)rowkeyiter.next();
      // Can still be null if the key no longer matches a row in the iterator.
      selectedRow = iter.getRow(rowkeys.get(0));
    }
    return selectedRow;
  }

  /**
   * Returns null both when no row is selected and when the attribute itself is null.
   */
  public static Object getCurrentRowAttributeValue(String tableIterBindingId, 
                                                   String tableId, String attributeName)
  {
    Row currentRow = getCurrentSelectedRow(tableIterBindingId, tableId);
    if(currentRow == null)
    {
      return null;
    }
    return currentRow.getAttribute(attributeName);
  }
}
