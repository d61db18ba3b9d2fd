/*
 * Backs a service-network list page: it tracks which table row is selected, passes a new or the
 * selected network to a follow-on page through the inter-page message bean, deletes the selected
 * network, and exposes the flags and text that drive buttons and info messages. Each handler
 * resolves the page model from page-flow scope on every call instead of keeping it, so the model
 * holds the list, the current selection and the target. The view itself keeps only the selection
 * flag and a table binding. processEdit, processAdd, processDelete, prepareSwitchPorts and
 * isEditable all read a selection that, in this code, only handleSelection sets.
 */
package oracle.sysman.vi.infrastructure.ui.network.view;

import java.util.Iterator;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pagemodel.ServiceNetworkPageModel;
import oracle.sysman.vi.infrastructure.ui.network.pojo.ServiceNetworkBean;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class ServiceNetworkView {

    private final static Logger LOGGER = Logger.getLogger(ServiceNetworkView.class);

    /**
     * Set to true only when handleSelection matches a row to a bean, and back to false after a
     * successful delete; isEditable reads it first.
     */
    private boolean serviceNetworkSelected;

    /**
     * Cached text: getInfoMessage overwrites it whenever a page model is found, so a value passed
     * to the setter is returned only when none is in scope.
     */
    private String infoMessage;

    /**
     * Table component bound from the page; processDelete re-renders it after removing a row.
     */
    private RichTable serviceNetworkTable;

    /**
     * Keys under which the create, edit and add handlers hand values to the next page, which must
     * read them back with the same names.
     */
    private static final String SELECTED_SERVICE_NETWORK = "selectedServiceNetwork";
    private static final String TARGET = "target";
    private static final String TYPE = "type";
    private static final String EDIT_MODE = "editMode";
    private static final String SERVICE_NETWORK_TYPE = "serviceNetworkType";

    public ServiceNetworkView() {
        super();
    }

    public void handleSelection(SelectionEvent selectionEvent) {

        // The table's selected row keys live in page-flow scope, and each key is a network name,
        // which is why the single key is cast to String and compared with bean names.
        RowKeySet rks = (RowKeySet)AdfUtil.resolveVariable("pageFlowScope.serviceNetworkRowKeys");

        ServiceNetworkPageModel pagemodel = getPageModel();

        // Only a one-row selection is handled: with zero or several keys, or when no bean name
        // matches, the previous selection and flag stay as they were.
        if (pagemodel != null && rks.size() == 1) {

            Iterator rksIter = rks.iterator();
            String networkName = (String)rksIter.next();

            for (ServiceNetworkBean bean : pagemodel.getServiceNetworkList()) {
                if (networkName.equals(bean.getName())) {
                    pagemodel.setSelectedServiceNetwork(bean);
                    setServiceNetworkSelected(true);
                    break;
                }
            }

        }
    }

    /**
     * Queues an empty ServiceNetworkBean, the target name and type, and editMode "create" for the
     * next page; without a page model in scope no parameter is put.
     */
    public void processCreate(ActionEvent actionEvent) {

        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();

        ServiceNetworkPageModel pagemodel = getPageModel();

        if (pagemodel != null) {
            ipmBean.getParams().put(SELECTED_SERVICE_NETWORK, new ServiceNetworkBean());
            ipmBean.getParams().put(TARGET, pagemodel.getTargetName());
            ipmBean.getParams().put(TYPE, pagemodel.getTargetType());
            ipmBean.getParams().put(EDIT_MODE, "create");
        }
    }

    /**
     * Same as create, but passes the currently selected bean so the receiving page works on the
     * existing network.
     */
    public void processEdit(ActionEvent actionEvent) {

        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();

        ServiceNetworkPageModel pagemodel = getPageModel();

        if (pagemodel != null) {
            ipmBean.getParams().put(SELECTED_SERVICE_NETWORK, pagemodel.getSelectedServiceNetwork());
            ipmBean.getParams().put(TARGET, pagemodel.getTargetName());
            ipmBean.getParams().put(TYPE, pagemodel.getTargetType());
            ipmBean.getParams().put(EDIT_MODE, "edit");
        }
    }

    /**
     * Differs from processEdit only in the editMode value "add"; the same selected bean is passed.
     */
    public void processAdd(ActionEvent actionEvent) {

        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();

        ServiceNetworkPageModel pagemodel = getPageModel();

        if (pagemodel != null) {
            ipmBean.getParams().put(SELECTED_SERVICE_NETWORK, pagemodel.getSelectedServiceNetwork());
            ipmBean.getParams().put(TARGET, pagemodel.getTargetName());
            ipmBean.getParams().put(TYPE, pagemodel.getTargetType());
            ipmBean.getParams().put(EDIT_MODE, "add");
        }
    }

    /**
     * Deletes the selected network on the server through the page model's NetworkManager, then
     * mirrors the change in the cached list so the table needs no reload. Returning null keeps the
     * user on the current page.
     */
    public String processDelete() {

        ServiceNetworkPageModel pagemodel =
            (ServiceNetworkPageModel)AdfUtil.resolveVariable("pageFlowScope.serviceNetworkPageModelBean");

        NetworkManager mgr = pagemodel.getNetworkManager();

        try {
            mgr.deleteServiceNetwork(pagemodel.getViContext(), pagemodel.getSelectedServiceNetwork().getName());
            // The local list and the flag change only after the server call returns; if
            // deleteServiceNetwork throws, the network stays listed and selected.
            pagemodel.getServiceNetworkList().remove(pagemodel.getSelectedServiceNetwork());
            UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.INFORMATION,
                                      "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                                      "DELETE_SERVICE_NETWORK_SUCCESS", "DELETE_SERVICE_NETWORK_SUCCESS");
            setServiceNetworkSelected(false);
            // Partial page rendering of the bound table makes the removed row disappear without a
            // full page refresh.
            AdfUtil.addPartialTarget(serviceNetworkTable);
        } catch (ViServiceException ex) {
            LOGGER.severe(ex.getMessage(), ex);
            UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                                      "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                                      "DELETE_SERVICE_NETWORK_FAILURE",
                                      "DELETE_SERVICE_NETWORK_FAILURE_DETAIL",
                                      new Object[] { ex.getRootCauseMessage() });
        }

        return null;
    }

    /**
     * Resolved anew on each call, so the view always sees the model of the current page flow; most
     * callers check the result for null.
     */
    private ServiceNetworkPageModel getPageModel() {
        ServiceNetworkPageModel pagemodel =
            (ServiceNetworkPageModel)AdfUtil.resolveVariable("pageFlowScope.serviceNetworkPageModelBean");
        return pagemodel;
    }

    /**
     * When the popup fetches its content, the selected network's switch ports are copied into the
     * page model so the popup lists the ports of the current selection.
     */
    public void prepareSwitchPorts(PopupFetchEvent e) {

        ServiceNetworkPageModel pagemodel = getPageModel();
        if (pagemodel != null) {
            pagemodel.setSwitchPorts(pagemodel.getSelectedServiceNetwork().getSwitchPorts());
        }
    }

    public void setServiceNetworkSelected(boolean serviceNetworkSelected) {
        this.serviceNetworkSelected = serviceNetworkSelected;
    }

    public boolean isServiceNetworkSelected() {
        return serviceNetworkSelected;
    }

    /**
     * Editing needs a selection, a network whose isInfranet is false and a root user. Because &&
     * stops early, the selected bean is read only when the flag is true.
     */
    public boolean isEditable() {

        ServiceNetworkPageModel pagemodel = getPageModel();

        return isServiceNetworkSelected() && !pagemodel.getSelectedServiceNetwork().isInfranet() &&
               pagemodel.isRootUser();
    }

    public void setInfoMessage(String infoMessage) {
        this.infoMessage = infoMessage;
    }

    // Different info message for different type of service network 
    public String getInfoMessage() {

        ServiceNetworkPageModel pagemodel = getPageModel();

        if (pagemodel != null) {
            // The comparison is exact, so only "IPoIB" picks the IPoIB text; any other value,
            // including a different case, gets the EoIB text.
            if (pagemodel.getServiceNetworkType().equals("IPoIB")) {
                infoMessage = UIUtils.getLocalizedMsg("IPOIB_SERVICE_NETWORK_INFO");
            } else
                infoMessage = UIUtils.getLocalizedMsg("EOIB_SERVICE_NETWORK_INFO");
        }

        return infoMessage;
    }

    public void setServiceNetworkTable(RichTable serviceNetworkTable) {
        this.serviceNetworkTable = serviceNetworkTable;
    }

    public RichTable getServiceNetworkTable() {
        return serviceNetworkTable;
    }

}
