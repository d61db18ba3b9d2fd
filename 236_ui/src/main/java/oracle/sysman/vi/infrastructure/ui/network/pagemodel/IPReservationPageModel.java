/*
 * Backs a page that lists the IP reservations of the current site target and adds to each one the
 * name of the VM it is mapped to. On creation, initializeData builds a VirtualizationContext from
 * the page context, the execution connection and the target's credentials. It then loads every
 * reservation through the NetworkManager into IPReservationBean rows. A stored procedure fills in
 * each row's VM name. The table reads getIpReservationList, which shows the full list until
 * processTableFilter swaps in a filtered copy built by TableSearchFilter.
 */
package oracle.sysman.vi.infrastructure.ui.network.pagemodel;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import oracle.adf.view.rich.event.QueryEvent;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.IPReservation;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pojo.IPReservationBean;
import oracle.sysman.vi.infrastructure.ui.util.CustomQueryDescriptor;
import oracle.sysman.vi.infrastructure.ui.util.TableSearchFilter;
import oracle.sysman.vi.infrastructure.ui.util.ViInfraUtil;

public class IPReservationPageModel {
    /**
     * Takes three parameters: an input VI_VARCHAR2_TABLE of reservation names, the target name,
     * and an output VI_VARCHAR2_TABLE of VM names in the same order.
     */
    private static final String GET_VM_BY_IP =
      "{CALL VI_INFRASTRUCTURE_PKG.INIT_IP_VM_MAPPINGS(?, ?, ?)}";
    private List<IPReservationBean> ipReservationList;
    /**
     * Stays null until the first read or filter, so the table falls back to the unfiltered list.
     */
    private List<IPReservationBean> filteredIpReservationList;
    private IPReservationBean selectedBean;
    private String selectedIpReservationName;
    private static final Logger LOGGER = Logger.getLogger(IPReservationPageModel.class);
    private String targetName;
    private String targetType;
    /**
     * The connection captured at initialization and handed to the VirtualizationContext.
     */
    private Connection conn;
    private EMTarget nimbulaSiteTarget;
    private ViCredential viCred;
    private VirtualizationContext viContext;
    private TableSearchFilter qbeImpl;
    private CustomQueryDescriptor queryDescriptor;
    private NetworkManager networkManager;

    public IPReservationPageModel() {
    }

    /**
     * Steps run in dependency order, because the credential and the context need targetName and
     * targetType, and the reservation load needs the finished context. Any exception before or
     * during the load logs the error and shows a generic retrieval-failure dialog, and the page
     * stays usable.
     */
    @PostConstruct
    public void initializeData() {
        try {
            EMContext emContext = EMContext.getCurrentEMContext();
            ContextObject pageContext = emContext.getPageContext();
            this.targetName = pageContext.getName();

            // The type is fixed to the site type rather than read from the page context, and only
            // the name comes from the context.
            this.targetType = "oracle_nimbula_site";
            this.nimbulaSiteTarget = new EMTarget(this.targetName, this.targetType);
            this.conn = EMExecutionContext.getExecutionContext().getConnection();
            qbeImpl = new TableSearchFilter();
            this.queryDescriptor = new CustomQueryDescriptor();
            viCred = ViInfraUtil.getCredential(this.targetName, this.targetType);
            this.viContext = new VirtualizationContext(conn, nimbulaSiteTarget, viCred);
            setupAllIPReservations();
        } catch (Exception e) {
            LOGGER.severe(e.getMessage(), e);
            UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                                      "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                                      "GET_ALL_IPRESERVATIONS_FAILURE", "GET_ALL_IPRESERVATIONS_FAILURE_DETAIL");
        }
    }

    public List<IPReservationBean> getAllIPReservations() {
        return ipReservationList;
    }

    /**
     * Rebuilds ipReservationList from scratch on each call and copies each service-layer
     * IPReservation field by field into a UI bean. A ViServiceException leaves the list empty or
     * partly filled and shows its root cause. A SQLException from the VM lookup keeps the loaded
     * rows but leaves their VM names unset.
     */
    private void setupAllIPReservations() {
        ipReservationList = new ArrayList<IPReservationBean>();
        NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
        try {
            networkManager = factory.getNetworkManager();
            List<IPReservation> iprlist = networkManager.getIPReservations(viContext, null);
            for (IPReservation ipr : iprlist) {
                IPReservationBean iprbean = new IPReservationBean();
                iprbean.setName(ipr.getName());
                iprbean.setURI(ipr.getURI());
                iprbean.setDescription(ipr.getDescription());
                iprbean.setIpAddress(ipr.getIp());
                iprbean.setPool(ipr.getParentPool());
                iprbean.setPermanent(ipr.getPermanent());
                iprbean.setUsed(ipr.getUsed());
                ipReservationList.add(iprbean);
            }
            // Must run after the loop, because the procedure's input array is built from the
            // finished list.
            buildIPToVMMapping();
        } catch (java.sql.SQLException e) {
            LOGGER.severe(e.getMessage(), e);
            UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                                      "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                                      "GET_IPRESERVATION_ASSOC_INSTANCES_FAILURE",
                                      "GET_IPRESERVATION_ASSOC_INSTANCES_FAILURE_DETAIL");
        } catch (ViServiceException e) {
            LOGGER.severe(e.getMessage(), e);
            UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                                      "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                                      "GET_ALL_IPRESERVATIONS_FAILURE", "GET_ALL_IPRESERVATIONS_FAILURE_DETAIL",
                                      e.getRootCauseMessage());
        }
    }

    // Looks up the associated VM name of each IP reservation through a stored procedure.
    private void buildIPToVMMapping() throws java.sql.SQLException {
        if ((ipReservationList != null) && (ipReservationList.size() > 0)) {
            OracleCallableStatement stmt = null;
            try {
                // This fresh lookup from the execution context shadows the conn field, and with no
                // connection the mapping step is skipped without an error.
                Connection conn = EMExecutionContext.getExecutionContext().getConnection();
                if (conn != null) {
                    stmt = (OracleCallableStatement)conn.prepareCall(GET_VM_BY_IP);
                    stmt.clearParameters();

                    ArrayDescriptor arrayDescriptor = ArrayDescriptor.createDescriptor("VI_VARCHAR2_TABLE", conn);
                    String[] ips = new String[ipReservationList.size()];
                    for (int i = 0; i < ipReservationList.size(); i++) {
                        IPReservationBean ip = ipReservationList.get(i);
                        // The reservation name, not the IP address, is the key sent to the
                        // procedure.
                        ips[i] = ip.getName();
                    }
                    stmt.setARRAY(1, new ARRAY(arrayDescriptor, conn, ips));
                    stmt.setString(2, targetName);

                    stmt.registerOutParameter(3, OracleTypes.ARRAY, "VI_VARCHAR2_TABLE");
                    stmt.execute();
                    oracle.sql.ARRAY vmArray = stmt.getARRAY(3);
                    if (vmArray != null) {
                        String[] vms = (String[])vmArray.getArray();
                        for (int i = 0; i < ipReservationList.size(); i++) {
                            IPReservationBean ip = ipReservationList.get(i);
                            ip.setVmName(vms[i]);
                        }
                    }
                }
            } finally {
                // Runs even when execute fails, so the statement is released before the
                // SQLException reaches setupAllIPReservations.
                JDBCUtil.close(stmt);
            }
        }

    }

    public void setIpReservationList(List<IPReservationBean> ipReservationList) {
        this.ipReservationList = ipReservationList;
    }

    /**
     * Returns the filtered view once a filter has run. Before that it caches and returns the full
     * list, which is the same list object.
     */
    public List<IPReservationBean> getIpReservationList() {
        if (filteredIpReservationList == null) {
            filteredIpReservationList = ipReservationList;
        }
        return filteredIpReservationList;
    }

    public void setSelectedIPReservation(IPReservationBean bean) {
        this.selectedBean = bean;
    }

    public IPReservationBean getSelectedIPReservation() {
        return selectedBean;
    }

    public void setSelectedIpReservationName(String selectedIpReservationName) {
        this.selectedIpReservationName = selectedIpReservationName;
    }

    /**
     * Derives the name from the selected bean and returns an empty string when nothing is
     * selected.
     */
    public String getSelectedIpReservationName() {
        if (selectedBean != null)
            return selectedBean.getName();
        return "";
    }

    public void setQueryDescriptor(CustomQueryDescriptor queryDescriptor) {
       this.queryDescriptor=queryDescriptor;
    }

    public CustomQueryDescriptor getQueryDescriptor() {
         return queryDescriptor;
    }
    
    /**
     * Replaces the table's rows with the filter's result over the full list, so each query starts
     * from all reservations and never from the previous result.
     */
    public void processTableFilter(QueryEvent event){
        this.filteredIpReservationList=qbeImpl.processQuery(event,ipReservationList);
    }
    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetType() {
        return targetType;
    }

    /**
     * Requires a selected bean, because the bean's name is passed into the localized message.
     */
    public String getDeleteMessage() {
        String deleteMessage =
            UIUtils.getLocalizedMsg("DELETE_SERVICE_NETWORK_MSG", selectedBean.getName());
        return deleteMessage;
    }

    public void setViContext(VirtualizationContext viContext) {
        this.viContext = viContext;
    }

    public VirtualizationContext getViContext() {
        return viContext;
    }

    public void setNetworkManager(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }

    public NetworkManager getNetworkManager() {
        return networkManager;
    }
}
