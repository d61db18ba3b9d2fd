package oracle.sysman.ssa.console.ui.request;

import java.util.List;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnet;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * Backing bean for the assembly network to network QoS page; it holds no state of its own and
 * reads the model from page flow scope on every call.
 */
public class SSAAssemblyNetowrkQosView
  {
    /**
     * Id of the assembly network table, added as a partial target so the table redraws after its
     * backend network changes.
     */
    private static String ASSEMBLY_TABLE_NET_ID = "nwptab1";

    public SSAAssemblyNetowrkQosView()
      {
        super();
      }

    /**
     * Resets the data set and goes back to the caller page
     * @return
     */
    public String onCancelClickAction()
      {
        // Dropping the mappings list means the model must be initialized again before the page can
        // show data.
        getModelBean().setOutNetworkToQosMappings(null);
        return "return";
      }

    /**
     * Listener for Assembly Table to determine which row has been selected.
     * @param event
     */

    public void assemblyNetworkTableRowListener(SelectionEvent event)
      {
        SSAAssemblyNetworkQosModel modelBean = getModelBean();
        List netList = TableUtilBean.getSelectedRowData(event);
        // An empty or null selection leaves the previously selected row in place.
        if (netList != null && !netList.isEmpty())
          {
            modelBean.setSelectedSSAAssemblyNetworkQosConfig((SSAAssemblyNetworkQosConfig)netList.get(0));
          }
      }

    /**
     * Listener for qos type select box to refresh the physical networks listed under this qos
     * @param ve
     */
    public void qosValueChangeListener(ValueChangeEvent ve)
      {
        // A changed QoS type can make the current backend network fall outside the networks listed
        // for it, so the row's network is cleared.
        clearSelectedAssemblyNetworkVnet(null);
      }

    /**
     * Listener for physical network return from network selector popup
     * @param re
     */
    public void physicalNetworkSelectorReturnListener(ReturnEvent re)
      {
        Vnet selectedVnet = (Vnet)re.getReturnValue();
        // A null return value, as when the popup is dismissed, leaves the row unchanged.
        if (selectedVnet != null)
          {
            SSAAssemblyNetworkQosModel modelBean = getModelBean();
            modelBean.setVnetForAssemblyNetwork(selectedVnet);
            AdfUtil.addPartialTarget(ASSEMBLY_TABLE_NET_ID);
          }
      }

    /**
     * Returns true if there is no network restriction
     */
    public boolean isClearButtonRendered()
      {
        SSAAssemblyNetworkDetails network = getModelBean().getSsaAssemblyNetworkDetails();
        // This throws if the model or its network details have not been initialized.
        return !network.isNetworkRestriction();
      }

    /**
     * Clears the backend network of the selected row
     */
    public void clearSelectedAssemblyNetworkVnet(ActionEvent re)
      {
        SSAAssemblyNetworkQosModel modelBean = getModelBean();
        modelBean.setVnetForAssemblyNetwork(null);
        AdfUtil.addPartialTarget(ASSEMBLY_TABLE_NET_ID);
      }

    /**
     * Returns the model bean
     * @return
     */
    private SSAAssemblyNetworkQosModel getModelBean()
      {
        SSAAssemblyNetworkQosModel model =
          (SSAAssemblyNetworkQosModel)EMObjectUtil.getEMObject("pageFlowScope.ssaAssemblyNetworkQosModel");
        // Falls back to resolving the EL expression when the object lookup yields nothing; the
        // result may still be null.
        if (model == null)
          {
            model =
                (SSAAssemblyNetworkQosModel)AdfUtil.resolveVariable("pageFlowScope.ssaAssemblyNetworkQosModel");
          }
        return model;
      }


  }
