package oracle.sysman.ssa.taas.ui.setup.td;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.ui.base.AbstractViewBean;

import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * View bean of the test driver selector pop-up.
 */
public class TestDriverSelectorView extends AbstractViewBean
{

  private static Logger LOGGER = Logger.getLogger(TestDriverSelectorView.class);
  /**
   * constants
   */
  private static final String PAGE_TEMPLATE_ID = "emT";  
  /**
   * Client ids are nested under the page template id, for example "emT:pcTd:tblTd". Renaming any
   * component in the page breaks these lookups.
   */
  private static final String PANEL_COLLECTION_ID = PAGE_TEMPLATE_ID + ":pcTd";
  private static final String TEST_DRIVER_TABLE_ID = PANEL_COLLECTION_ID + ":tblTd";
  private static final String OK_BUTTON_ID =  PAGE_TEMPLATE_ID + ":cbOk";
  private static final String VIEW_MODEL_BEAN_ID = "pageFlowScope.tdSelectorViewModel";

  /**
   * the test drivers chosen when OK is clicked
   */
  private List<TestDriver> selectedTestDriverList;
  /**
   * the search keyword
   */
  private String queryInput;

  /**
   * Constructs a TestDriverSelectorView.
   */
  public TestDriverSelectorView()
  {
  }
  
  /**
   * Gets the logger.
   * 
   * @return the logger
   */
  public Logger getLogger()
  {
    return LOGGER;
  }
  
  /**
   * Gets the test drivers shown in the table.
   * 
   * @return the test driver list
   */
  public List<TestDriver> getTestDriverList()
  {
    return getViewModel().getTestDriverList();
  }
  
  /**
   * Handles the query of test driver
   * 
   * @throws AbortProcessingException
   */
  public void processQuery(QueryEvent event) throws AbortProcessingException
  {
    getViewModel().queryTestDriver(queryInput);
    deselectUpdateTestDriverTableDisplay();
    this.updateOkButtonDisplay();
  }
  
  public void valueChangeListener(ValueChangeEvent valueChangeEvent)
  {
  }
  
  /**
   * Invoked when user selects/deselects a test driver in the table
   * 
   * @param selectionEvent
   */
  public void rowSelected(SelectionEvent selectionEvent)
  {
    this.updateOkButtonDisplay();
  }  
  
  /**
   * Returns true if OK button of this pop-up page should be disabled. In this
   * case, OK button should be disabled if no test driver is selected.
   */
  public boolean isOkBtnDisabled()
  {
    List<TestDriver> selected = getSelectedTestDriverFromTable();
    return (null == selected || selected.isEmpty());
  }
  
  /**
   * Handles the test driver selection.
   * 
   * @param ae
   */
  public void onOkClickAction(ActionEvent ae)
  {
    selectedTestDriverList = getSelectedTestDriverFromTable();
    getTestDriverTable().getSelectedRowKeys().clear();
  }

  /**
   * Cancels this pop-up window; 
   * @param ae
   */
  public void onCancelClickAction(ActionEvent ae)
  {
    selectedTestDriverList = null;
    getTestDriverTable().getSelectedRowKeys().clear();
  }
  
  public void setQueryInput(String queryInput)
  {
    this.queryInput = queryInput;
  }

  public String getQueryInput()
  {
    return queryInput;
  }
  
  // ===Private Methods===
  /**
   * the test driver table.
   * 
   * @return the test driver table
   */
  private RichTable getTestDriverTable()
  {
    return (RichTable)AdfUtil.findComponent(TEST_DRIVER_TABLE_ID);
  }
  
  /**
   * Updates the test driver table display.
   */
  private void updateTestDriverTableDisplay()
  {
    AdfUtil.addPartialTarget(getTestDriverTable());
  }
  
  private void deselectUpdateTestDriverTableDisplay()
  {
    if(getTestDriverTable().getSelectedRowKeys() != null)
    {
      getTestDriverTable().getSelectedRowKeys().clear();
    }
    this.updateTestDriverTableDisplay();
  }

  /**
   * Updates the OK button display.
   */
  private void updateOkButtonDisplay()
  {
    UIComponent ok = AdfUtil.findComponent(OK_BUTTON_ID);
    AdfUtil.addPartialTarget(ok);
  }
  
  /**
   * Gets the selected test drivers from the table.
   * 
   * @return the selected test drivers, or null if the table is not found
   */
  private List<TestDriver> getSelectedTestDriverFromTable()
  {
    RichTable testDriverTable = getTestDriverTable();
    if (null == testDriverTable)
    {
      return null;
    }
    
    List<TestDriver> selected = new ArrayList<TestDriver>();
    
    for (Iterator<Object> selection = testDriverTable.getSelectedRowKeys().iterator(); selection.hasNext();)
    {
      Object key = selection.next();
      
      Object origKey = testDriverTable.getRowKey();
      testDriverTable.setRowKey(key);
      
      Object obj = testDriverTable.getRowData();
      testDriverTable.setRowKey(origKey);
      if(obj instanceof TestDriver)
      {
        selected.add((TestDriver)obj);
      }
    }
    
    return selected;
  }
  
  private void queryAllTestDriverList()
  {
    getViewModel().queryAllTestDriverList();    
  }  
  
  /**
   * Resolved from pageFlowScope on each call, so state lives in the view model for the whole
   * pop-up flow, not in this bean.
   */
  private static TestDriverSelectorViewModel getViewModel()
  {
    
    return (TestDriverSelectorViewModel)
      AdfUtil.resolveVariable(VIEW_MODEL_BEAN_ID);  
  }

  public void setSelectedTestDriverList(List<TestDriver> selectedTestDriver)
  {
    this.selectedTestDriverList = selectedTestDriver;
  }

  public List<TestDriver> getSelectedTestDriverList()
  {
    return selectedTestDriverList;
  }

}
