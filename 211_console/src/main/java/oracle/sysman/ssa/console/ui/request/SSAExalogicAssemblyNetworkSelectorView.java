/*
 * Action and selection handlers for the virtual-network picker, writing the choice into the model
 * bean resolved from pageFlowScope.ssaExaAssemblySelNetModel. Row selection and the Select button
 * both store the chosen Vnet, while Cancel clears it to null. Both buttons return the "return"
 * outcome.
 */
package oracle.sysman.ssa.console.ui.request;

import java.util.List;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnet;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.ui.setup.SSASetupViewHelper;

import org.apache.myfaces.trinidad.event.SelectionEvent;

public class SSAExalogicAssemblyNetworkSelectorView
{
  private static final String VNET_TABLE_ID         = "nwptab1";
  private static final String ASSEM_NETWORK_TABLE_ID = "assemNettab1";

  public String onVnetSelectClickAction()
  {
    SSAExalogicAssemblyNetworkSelectorModel modelBean = getModelBean();
    RichTable rTable = (RichTable) AdfUtil.findComponent(VNET_TABLE_ID);
    // Reads the table's current selected row; with no row selected, any earlier choice is kept.
    Vnet vNet = (Vnet)rTable.getSelectedRowData();
    if (vNet != null) {
      modelBean.setSelectedVnet(vNet);
    }
    
    return "return";
  }

  public String onVnetCancelClickAction()
  {
    getModelBean().setSelectedVnet(null);
    return "return";
  }
  
  private SSAExalogicAssemblyNetworkSelectorModel getModelBean() {
    return (SSAExalogicAssemblyNetworkSelectorModel)AdfUtil.resolveVariable
                                           ("pageFlowScope.ssaExaAssemblySelNetModel");
  }
  
  public void vnetTableRowListener(SelectionEvent event)
  {
    SSAExalogicAssemblyNetworkSelectorModel modelBean = getModelBean();
    // Only the first selected row is used; an empty or null selection leaves the stored Vnet
    // unchanged.
    List nProfileList = TableUtilBean.getSelectedRowData(event);
    if ((nProfileList != null) && (! nProfileList.isEmpty())) {
      modelBean.setSelectedVnet((Vnet)nProfileList.get(0));
    }
  }

  public boolean isDisableSelectButton()
  {
    // The Select button stays disabled whenever no row in the Vnet table is selected.
    return !SSASetupViewHelper.isAnyRowSelected(VNET_TABLE_ID);
  }
}
