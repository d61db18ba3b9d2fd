package oracle.sysman.ssa.taas.ui.setup.publish;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.ui.base.AbstractViewBean;

import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * The View of  the Test Asset Selector dialog.
 * @see TestAssetSelectorViewModel
 */
public class TestAssetSelectorView extends AbstractViewBean {

  private static Logger LOGGER = Logger.getLogger( TestAssetSelectorView.class );
  
  private static final String PAGE_TEMPLATE_ID="emT";

  private static final String PANEL_COLLECTION_ID = PAGE_TEMPLATE_ID + ":pcAst";
  
  private static final String TEST_ASSET_TABLE_ID = PANEL_COLLECTION_ID + ":tblAst";
  
  private static final String OK_BUTTON_ID = PAGE_TEMPLATE_ID + ":cbOk";

  private static final String VIEW_MODEL_BEAN_ID = "pageFlowScope.assetSelectorViewModel";

  private List<TestAsset> selectedTestAssetList;

  private String queryInput;

  @Override
  public Logger getLogger()
  {
    return LOGGER;
  }

  /**
   * @return list of Test Assets shown in the selector.
   */
  public List<TestAsset> getTestAssetList()
  {
    return getViewModel().getTestAssetList();
  }

  /**
   * The Advanced Query executor.
   * 
   * @param event
   * @throws AbortProcessingException
   */
  public void processQuery(QueryEvent event) throws AbortProcessingException
  {
    // Model errors become an AbortProcessingException so the framework stops the event; the table
    // and OK button are then not refreshed.
    try {
      getViewModel().queryTestAsset(queryInput);
    }
    catch (Exception e) {
      throw new AbortProcessingException(e.getLocalizedMessage());
    }
    
    // The old selection is cleared because its row keys may point at other rows in the new result
    // list.
    deselectUpdateTestAssetTableDisplay();
    updateOkButtonDisplay();
  }

  public void valueChangeListener(ValueChangeEvent valueChangeEvent)
  {

  }

  /**
   * The handler to be invoked when the user selects a row from the table.
   * 
   * @param selectionEvent
   */
  public void rowSelected(SelectionEvent selectionEvent)
  {
    updateOkButtonDisplay();
  }

  /**
   * 
   * @return true if no row is selected in the Asset table.
   */
  public boolean isOkBtnDisabled()
  {
    List<TestAsset> assetList = getSelectedTestAssetFromTable();
    // The table is read at render time, so the button follows the live selection and is disabled
    // when the table cannot be found.
    return (assetList == null || assetList.isEmpty()) ? true : false;
  }

  /**
   * Handler of the ok button click event.
   * 
   * Updates the selected information and clears the asset table selection.
   * 
   * @param ae
   */
  public void onOkClickAction(ActionEvent ae)
  {
    // Taken before the selection is cleared; clearing first would always store an empty list.
    selectedTestAssetList = getSelectedTestAssetFromTable();

    // Clear the table selection
    getTestAssetTable().getSelectedRowKeys().clear();

  }

  /**
   * Handler of the Cancel Button click event. Clears the Asset table selection.
   * 
   * @param ae
   */
  public void onCancelClickAction(ActionEvent ae)
  {
    // Null, not an empty list, tells readers that the dialog was cancelled.
    selectedTestAssetList = null;

    // Clear the table selection
    getTestAssetTable().getSelectedRowKeys().clear();
  }

  public void setQueryInput(String queryInput)
  {
    this.queryInput = queryInput;
  }

  /**
   * 
   * @return the query input.
   */
  public String getQueryInput()
  {
    return queryInput;
  }

  // Helper Methods
  //
  private RichTable getTestAssetTable()
  {
    return (RichTable) AdfUtil.findComponent(TEST_ASSET_TABLE_ID);
  }
  

  private void updateTestAssetTableDisplay()
  {
    AdfUtil.addPartialTarget(getTestAssetTable());
  }
  
  private void deselectUpdateTestAssetTableDisplay()
  {
    // The null check only guards this clear; the other callers of getSelectedRowKeys assume a key
    // set exists.
    if( getTestAssetTable().getSelectedRowKeys() != null )
    {
      getTestAssetTable().getSelectedRowKeys().clear();
    }
    updateTestAssetTableDisplay();
  }

  private void updateOkButtonDisplay()
  {
    AdfUtil.addPartialTarget(AdfUtil.findComponent(OK_BUTTON_ID));
  }

  @SuppressWarnings("unchecked")
  private List<TestAsset> getSelectedTestAssetFromTable()
  {
    // Returns null when the table component is absent, which differs from an empty list meaning no
    // selection.
    RichTable assetTable = getTestAssetTable();
    if( assetTable == null )
    {
      return null;
    }
    List<TestAsset> assetList = new ArrayList<TestAsset>();
    for (Iterator i = assetTable.getSelectedRowKeys().iterator(); i.hasNext();)
    {
      Object key = i.next();
      // The table's current row is moved to each selected key to read its data, then put back so
      // rendering state is left as it was.
      Object origKey = assetTable.getRowKey();
      assetTable.setRowKey(key);
      Object obj = assetTable.getRowData();
      assetTable.setRowKey(origKey);

      // Rows whose data is not a TestAsset are skipped silently.
      if (obj instanceof TestAsset)
      {
        assetList.add((TestAsset) obj);
      }
    }

    return assetList;
  }

  private static TestAssetSelectorViewModel getViewModel()
  {
    return (TestAssetSelectorViewModel) AdfUtil.resolveVariable(VIEW_MODEL_BEAN_ID);
  }

  /**
   * Set the selected test asset.
   * 
   * @param selectedTestAsset
   */
  public void setSelectedTestAssetList(List<TestAsset> selectedTestAsset)
  {
    this.selectedTestAssetList = selectedTestAsset;

  }

  /**
   * Answer the selected Test Assets.
   */
  public List<TestAsset> getSelectedTestAssetList()
  {
    return selectedTestAssetList;
  }
}
