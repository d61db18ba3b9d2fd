package oracle.sysman.vi.infrastructure.ui.network.view;

import java.util.Iterator;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pagemodel.IPReservationPageModel;
import oracle.sysman.vi.infrastructure.ui.network.pojo.IPReservationBean;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * View bean for the IP reservation table. It handles selection and deletion, and it passes create
 * or edit context to the editor page.
 */
public class IPReservationView {

    private static final Logger LOGGER = Logger.getLogger(IPReservationView.class);

    private RichTable ipReservationsTable;
    private boolean ipReservationSelected = false;
    private boolean isExalogic = false;

    /**
     * get page model
     *
     * @return IPReservationPageModel
     */
    private IPReservationPageModel getPageModel() {
        return (IPReservationPageModel) AdfUtil.resolveVariable("pageFlowScope.ipReservationPageModelBean");
    }

    /**
     * @param ipReservationsTable the ipReservationsTable to set
     */
    public void setIpReservationsTable(RichTable ipReservationsTable) {
        this.ipReservationsTable = ipReservationsTable;
    }

    /**
     * @return the ipReservationsTable
     */
    public RichTable getIpReservationsTable() {
        return ipReservationsTable;
    }

    /**
     * This process is called when create button is clicked. It fills the current inter-page bean with the intended edit mode i.e. create. Other parameters are also
     * setup for create mode.
     *
     * @param actionEvent
     */
    public void processCreate(ActionEvent actionEvent) {
        // Puts the "target", "type" and "editMode" parameters that the editor page reads on load.
        // The put calls must run before navigation.
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        IPReservationPageModel pagemodel = getPageModel();
        ipmBean.getParams().put("target", pagemodel.getTargetName());
        ipmBean.getParams().put("type", pagemodel.getTargetType());
        ipmBean.getParams().put("editMode", "create");
    }

    /**
     * This process is called when edit button is clicked. It fills the current inter-page bean with the intended edit mode i.e. edit. Other parameters
     * i.e. selected IPReservation is also setup.
     *
     * @param actionEvent
     */
    public void processEdit(ActionEvent actionEvent) {
        // Same parameters as processCreate, plus the selected reservation. If no row has been
        // selected, that value may be null.
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        IPReservationPageModel pagemodel = getPageModel();
        ipmBean.getParams().put("target", pagemodel.getTargetName());
        ipmBean.getParams().put("type", pagemodel.getTargetType());
        ipmBean.getParams().put("editMode", "edit");
        ipmBean.getParams().put("selectedIPReservation", pagemodel.getSelectedIPReservation());
    }

    /**
     * This method is triggered when a row is selected.
     *
     * @param selectionEvent
     */
    public void handleIPReservationSelection(SelectionEvent selectionEvent) {
        IPReservationPageModel pagemodel = getPageModel();
        RowKeySet rks = getRowKeySet();
        // Only a single-row selection is handled. Zero or multiple rows keep the earlier
        // selection.
        if (rks.size() == 1) {
            Iterator rksIter = rks.iterator();
            // Row keys are reservation URIs. A key with no matching bean leaves both the selection
            // and the flag untouched.
            String uri = (String) rksIter.next();
            List<IPReservationBean> list = pagemodel.getAllIPReservations();
            for (IPReservationBean bean : list) {
                if (bean.getURI().equals(uri)) {
                    pagemodel.setSelectedIPReservation(bean);
                    this.ipReservationSelected = true;
                    break;
                }
            }
        }
    }

    /**
     * This is called to delete an IP Reservation object.
     * @return
     */
    public String processDelete() {
        IPReservationPageModel pagemodel = getPageModel();
        // This relies on a reservation having been selected first; bean.getName() is called
        // without a null check.
        IPReservationBean bean = pagemodel.getSelectedIPReservation();
        NetworkManager mgr = pagemodel.getNetworkManager();
        VirtualizationContext vicontext = pagemodel.getViContext();
        try {
            // Deletion is by name, not URI. Local state is updated only after the service call
            // returns without throwing.
            mgr.deleteIPReservation(vicontext, bean.getName());
            UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.INFORMATION, "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                    "DELETE_IPRESERVATION_SUCCESS", "DELETE_IPRESERVATION_SUCCESS");
            // Removes the bean from the cached list, so the table drops the row without a reload.
            // Afterwards the model's selected reservation still refers to the removed bean.
            pagemodel.getIpReservationList().remove(bean);
            this.setIpReservationSelected(false);
            // Refreshes only the table component through partial page rendering. This requires the
            // table binding to have been set.
            AdfUtil.addPartialTarget(this.ipReservationsTable);
        } catch (ViServiceException e) {
            // On failure, the cached list and the selection flag stay as they were, and the root
            // cause message is shown to the user.
            LOGGER.severe(e.getMessage(), e);
            UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                    "DELETE_IPRESERVATION_FAILURE", "DELETE_IPRESERVATION_FAILURE_DETAIL", new Object[] { e.getRootCauseMessage() });
        }
        // Returning null keeps the user on the same page.
        return null;
    }

    private RowKeySet getRowKeySet() {
        return (RowKeySet) AdfUtil.resolveVariable("pageFlowScope.ipReservationRowKeys");
    }

    /**
     * @param ipReservationSelected the ipReservationSelected to set
     */
    public void setIpReservationSelected(boolean ipReservationSelected) {
        this.ipReservationSelected = ipReservationSelected;
    }

    /**
     * @return the ipReservationSelected
     */
    public boolean isIpReservationSelected() {
        return ipReservationSelected;
    }

    /**
     * @param isExalogic the isExalogic to set
     */
    public void setIsExalogic(boolean isExalogic) {
        this.isExalogic = isExalogic;
    }
}
