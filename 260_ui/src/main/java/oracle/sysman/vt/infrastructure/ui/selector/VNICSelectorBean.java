/*
 * Builds the list of virtual NICs a user can pick from in a selector table and tracks the one
 * picked. At construction it sets the read context for the OVM Manager named in the injected
 * VNICSelectorMessageBean, fetches the available VNICs, and drops any whose MAC is a key in that
 * bean's used-MAC map. The table reads getVnicsList, which filters by queryString, and a row
 * selection maps the row key back to a VNIC by MAC and enables the OK button.
 */
package oracle.sysman.vt.infrastructure.ui.selector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.event.ActionEvent;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnic;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.infrastructure.ui.VNICSummaryBean;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class VNICSelectorBean {

    private static final Logger LOGGER =
        Logger.getLogger(VNICSelectorBean.class);

    private String queryString;

    private VNICSummaryBean selected;

    /**
     * Starts true, so OK stays disabled until handleSelectionEvent runs.
     */
    private boolean disableOkBtn = true;

    /**
     * Reads the table's selected row keys from page flow scope under vnicsRowKeys.
     */
    private RowKeySet getRowKeySet() {
        return (RowKeySet)AdfUtil.resolveVariable("pageFlowScope.vnicsRowKeys");
    }

    private List<VNICSummaryBean> vnics =
        new ArrayList<VNICSummaryBean>();

    private VNICSelectorMessageBean messageBean;

    /**
     * messageBean must already be injected when this runs, because getAllVNICs reads its manager
     * name and used MACs.
     */
    @PostConstruct
    public void initializeData() {
        getAllVNICs();
    }

    public void setSelected(VNICSummaryBean selected) {
        this.selected = selected;
    }

    public VNICSummaryBean getSelected() {
        return selected;
    }

    public void setVnics(List<VNICSummaryBean> vnics) {
        this.vnics = vnics;
    }

    public List<VNICSummaryBean> getVnics() {
        return vnics;
    }

    private void getAllVNICs() {
        // A failure to set the read context is only logged, and the VNIC query below still runs.
        try {
            // Set the OMS read context for the OVM Manager
            EMOVMIntegrationContext.setOMSReadContext(messageBean.getOvmMgrName(), "oracle_vm_manager");
        } catch (EMOVMCommunicationServiceException scex) {
            LOGGER.severe("Error when connecting to OVM Manager", scex);
        }
        
        NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
        NetworkManager nwManager = null;
        nwManager = factory.getNetworkManager();
        List<Vnic> vs = null;
        // A failed query leaves vs null, so vnics stays empty.
        try {
            vs = nwManager.getAvailableVnics();
        } catch(VirtualizationException ex) {
            LOGGER.severe("Error when invoking OVM API",
                          ex);
        }

        if (null != vs && !vs.isEmpty()) {
            VNICSummaryBean vnic = null;

            for (Vnic v : vs) {
               vnic = new VNICSummaryBean(v);
               // For example, with one MAC in usedMacs, the VNIC with that MAC is skipped and
               // every other VNIC is added in query order.
               if (!messageBean.getUsedMacs().containsKey(v.getMacAddress())) { 
                   vnics.add(vnic);
               }
            }
        }
    }

    /**
     * Drops the current pick but leaves disableOkBtn unchanged.
     */
    public void clearSelectedVnic(ActionEvent actionEvent) {
        LOGGER.info("Clear Selected VNIC " + actionEvent.getSource());
        selected = null;
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    public String getQueryString() {
        return queryString;
    }


    public List<VNICSummaryBean> getVnicsList() {
        List<VNICSummaryBean> vnicsList = new ArrayList<VNICSummaryBean>();
        
        // A null or blank query returns the stored list itself. Otherwise the trimmed query is
        // matched as a case-sensitive substring of each MAC: the query " 00:16 " keeps every VNIC
        // whose MAC contains "00:16".
        if (queryString == null || "".equals(queryString.trim())) {
            vnicsList =  vnics;
        } else {
            for (VNICSummaryBean v : vnics) {
                if (v.getVirtualNetworkMacAddress().indexOf(queryString.trim()) != -1) {
                    vnicsList.add(v);
                }
            }
        }
        
        return vnicsList;
    }

    public void handleSelectionEvent(SelectionEvent selectionEvent) {
        LOGGER.info("Selected Vnic " + selectionEvent.getSource());
        RowKeySet rks = getRowKeySet();
        
        // OK is enabled on any selection event, but selected changes only when exactly one row key
        // is selected.
        disableOkBtn = false;
        if (rks.size() == 1) {
            Iterator rksIter = rks.iterator();
            // The row key is cast to String and compared with each VNIC's MAC, so the table's rows
            // must be keyed by MAC address. With no match, selected keeps its earlier value.
            String mac = (String)rksIter.next();
            Iterator vnicsIter = vnics.iterator();
            while (vnicsIter.hasNext()) {
                VNICSummaryBean vnic = (VNICSummaryBean)vnicsIter.next();
                if (mac.equals(vnic.getVirtualNetworkMacAddress())) {
                    selected = vnic;
                    break;
                }
            }
            
            // Adds okBtn, found under the table's grandparent, as a partial target so it is
            // re-rendered with its new enabled state.
            AdfUtil.addPartialTarget(selectionEvent.getComponent().getParent().getParent().findComponent("okBtn"));
        }
    }

    public void setDisableOkBtn(boolean disableOkBtn) {
        this.disableOkBtn = disableOkBtn;
    }

    public boolean isDisableOkBtn() {
        return disableOkBtn;
    }

    public void setMessageBean(VNICSelectorMessageBean messageBean) {
        this.messageBean = messageBean;
    }

    public VNICSelectorMessageBean getMessageBean() {
        return messageBean;
    }
}
