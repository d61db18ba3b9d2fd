package oracle.sysman.ssa.console.ui.common;

import java.util.List;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.ui.setup.SSASetupViewHelper;

import org.apache.myfaces.trinidad.event.SelectionEvent;

public class SSANWProfileSelectorView 
{

  /**
   * Default Constructor
   */
  public SSANWProfileSelectorView() 
  {
  }


  /** 
   * Stores the row selected in the network profile table and returns.
   */
  public String onSelectClickAction()
  {

    // The selection already tracked by tableRowListener is overwritten only when the table reports
    // a selected row, so a null selection keeps the earlier value.
    SSANWProfileSelectorViewModel modelBean = getModelBean();
    // The id "nwptab1" must match the table id in the page and the id checked in
    // isDisableSelectButton.
    RichTable rTable = (RichTable)AdfUtil.findComponent("nwptab1");
    SSANWProfileData nProfile = (SSANWProfileData)rTable.getSelectedRowData();
    if(nProfile != null)
    {
      modelBean.setSelectednwProfile(nProfile);
    }
    return "return";


  }

  /**
   * Clears the selected network profile and returns.
   */
  public String onCancelClickAction()
  {
    // Clearing the selection here lets the caller tell a cancel from a select by a null profile.
    getModelBean().setSelectednwProfile(null);
    return "return";
  }



  /**
   * The model lives in page flow scope under this exact name, so each call resolves the same
   * instance for the running flow.
   */
  private SSANWProfileSelectorViewModel getModelBean() {
    return 
        (SSANWProfileSelectorViewModel)AdfUtil.resolveVariable("pageFlowScope.ssaNwProfileSelectedViewModel");
  }

  /**
   * Row selection event listener to track the row selection in the table.
   * 
   * @param selectionEvent
   */
  public void tableRowListener(SelectionEvent selectionEvent) 
  {

    SSANWProfileSelectorViewModel modelBean = getModelBean();
    List nProfileList = TableUtilBean.getSelectedRowData(selectionEvent);
    // Only the first selected row is kept; an empty or null selection leaves the previous choice
    // in place.
    if (nProfileList != null && !nProfileList.isEmpty()) {
      modelBean.setSelectednwProfile((SSANWProfileData)nProfileList.get(0));
    }
  }

  public boolean isDisableSelectButton()
  {
    // The button stays disabled until the "nwptab1" table has a selected row.
    return (!SSASetupViewHelper.isAnyRowSelected("nwptab1"));

  }

}
