/*
 * Maps the IP-assignment option chosen on the page to the internal assignment kind stored in the
 * page-flow-scoped page model, then re-renders the panel that depends on it.
 */
package oracle.sysman.vi.infrastructure.ui.network.view;

import javax.faces.component.UIComponent;
import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.network.pagemodel.VNetsPageModel;

public class VNetsView {
    /**
     * Internal values written to the page model: "subnet" for the "IP Subnet" option and
     * "numberOfVMs" for any other value.
     */
    private String subnet = "subnet";
    private String numberOfVMs = "numberOfVMs";

    private VNetsPageModel getVNetsPageModel() {
        return (VNetsPageModel)AdfUtil.resolveVariable("pageFlowScope.vNetsPageModelBean");
    }

    public void handleIPAssmntTypeChange(ValueChangeEvent valueChangeEvent) {
        String newValue = valueChangeEvent.getNewValue().toString();
        VNetsPageModel pageModel = getVNetsPageModel();
        if (newValue.equals("IP Subnet")) {
            pageModel.setIpAssignment(subnet);
        } else {
            pageModel.setIpAssignment(numberOfVMs);
        }
        // Refresh the sibling panel group so it reflects the chosen assignment type
        UIComponent partialComponent = valueChangeEvent.getComponent().getParent().findComponent("pgl2");
        // If no "pgl2" component is found under the parent, the model still changes but nothing is
        // re-rendered.
        if (partialComponent != null) {
            AdfUtil.addPartialTarget(partialComponent);
        }
    }
}
