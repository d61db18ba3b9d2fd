/*
 * Backs a virtual-Ethernet list page. handleSelection turns the table's single selected row key
 * into the page model's selected bean, processCreate and processEdit hand a new or the selected
 * bean to an editing page through the inter-page message bean, and processDelete removes the
 * selected entry on the server and then from the cached list. The delete path builds its own
 * VirtualizationContext from the target's name and type, a connection and stored credentials
 * before asking a NetworkManager to act. The page model, resolved from page-flow scope on each
 * call, owns the list and the selection.
 */
package oracle.sysman.vi.infrastructure.ui.network.view;

import java.sql.Connection;
import java.util.Iterator;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernetType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pagemodel.VEthernetMainPageModel;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VEthernetSummaryBean;
import oracle.sysman.vi.infrastructure.ui.util.ViInfraUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class VEthernetMainView {

    private final static Logger _logger = Logger.getLogger(VEthernetMainView.class);

    private final static String INFO_MESSAGE_ID = "emT:opt1";
    private RichTable vethernetTable;
    private boolean vethernetSelected;
    /**
     * These fields are filled only by processDelete and used only within it; as fields they keep
     * the values of the most recent delete between requests.
     */
    private String targetName;
    private String targetType;
    private EMTarget nimbulaSiteTarget;
    private ViCredential viCred;
    private VirtualizationContext viContext;
    private Connection conn;

    /**
     * Queues an empty VEthernetSummaryBean, the target name and type, editMode "create" and the
     * VLAN type value, so the creating page receives VLAN as the type.
     */
    public void processCreate(ActionEvent actionEvent) {
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        VEthernetMainPageModel pageModel = getPageModel();

        ipmBean.getParams().put("selectedVethernet", new VEthernetSummaryBean());
        ipmBean.getParams().put("target", pageModel.getTargetName());
        ipmBean.getParams().put("type", pageModel.getTargetType());
        ipmBean.getParams().put("editMode", "create");
        ipmBean.getParams().put("vethernetType", VEthernetType.VLAN.getValue());
    }

    /**
     * Passes the selected bean with editMode "edit"; unlike create, no vethernetType parameter is
     * put.
     */
    public void processEdit(ActionEvent actionEvent) {
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        VEthernetMainPageModel pageModel = getPageModel();

        ipmBean.getParams().put("selectedVethernet", pageModel.getSelectedvEthernets());
        ipmBean.getParams().put("target", pageModel.getTargetName());
        ipmBean.getParams().put("type", pageModel.getTargetType());
        ipmBean.getParams().put("editMode", "edit");
    }


    /**
     * Acts only when a page model, its list and a selection all exist, and otherwise returns
     * silently. Every path returns null, so navigation stays on this page.
     */
    public String processDelete() {

        VEthernetMainPageModel pagemodel = getPageModel();
        if (null != pagemodel && null != pagemodel.getVEthernetList() && null != pagemodel.getSelectedvEthernets()) {
            try {
                targetName = pagemodel.getTargetName();
                targetType = pagemodel.getTargetType();
                nimbulaSiteTarget = new EMTarget(targetName, targetType);
                // The connection comes from the current execution context; with the target and its
                // credentials it forms the context in which the manager deletes.
                conn = EMExecutionContext.getExecutionContext().getConnection();

                viCred = ViInfraUtil.getCredential(targetName, targetType);

                viContext = new VirtualizationContext(conn, nimbulaSiteTarget, viCred);

                NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
                NetworkManager networkManager = null;
                // A manager is obtained from the singleton factory on each delete rather than kept
                // by the view.
                networkManager = factory.getNetworkManager();

                // Let's delete the vethernet
                networkManager.deleteVEthernet(viContext, pagemodel.getSelectedvEthernets().getVEthernetName());

                // The cached list, the model's selection and the view flag are cleared only after
                // the server delete returns; the table is then re-rendered so the row disappears.
                pagemodel.getVEthernetList().remove(pagemodel.getSelectedvEthernets());
                pagemodel.setSelectedvEthernets(null);
                setVethernetSelected(false);
                String successMsg = UIUtils.getLocalizedMsg("DELETE_VIRTUAL_NETWORK_SUCCESS");
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, successMsg, successMsg, true);

                AdfUtil.addPartialTarget(vethernetTable);
            } catch (ViServiceException ex) {
                _logger.severe(ex.getMessage(), ex);
                UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                                          "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                                          "DELETE_VIRTUAL_NETWORK_FAILURE",
                                          "DELETE_VIRTUAL_NETWORK_FAILURE_DETAIL",
                                          new Object[] { ex.getRootCauseMessage() });
                return null;
            } catch (Exception e) {
                _logger.severe(e.getLocalizedMessage(), e);
                UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                                          "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                                          "DELETE_VIRTUAL_NETWORK_FAILURE",
                                          "DELETE_VIRTUAL_NETWORK_FAILURE_DETAIL",
                                          new Object[] { e.getMessage() });
                return null;
            }
        }
        return null;
    }

    private VEthernetMainPageModel getPageModel() {
        return (VEthernetMainPageModel)AdfUtil.resolveVariable("pageFlowScope.vEthernetMainPageModelBean");
    }

    /**
     * Row keys are virtual Ethernet names. Zero or several keys, an empty or null list, or a name
     * without a match leave the selection and the flag as they were.
     */
    public void handleSelection(SelectionEvent selectionEvent) {

        RowKeySet rks = (RowKeySet)AdfUtil.resolveVariable("pageFlowScope.vEthernetRowKeys");
        VEthernetMainPageModel pagemodel = getPageModel();
        if (null != pagemodel && rks.size() == 1) {
            Iterator rksIter = rks.iterator();
            String vnetName = (String)rksIter.next();
            if (null != pagemodel.getVEthernetList() && pagemodel.getVEthernetList().size() > 0) {
                for (VEthernetSummaryBean ethernet : pagemodel.getVEthernetList()) {
                    if (vnetName.equals(ethernet.getVEthernetName())) {
                        pagemodel.setSelectedvEthernets(ethernet);
                        setVethernetSelected(true);
                        break;
                    }
                }
            }
        }
    }

    public void setVethernetTable(RichTable vethernetTable) {
        this.vethernetTable = vethernetTable;
    }

    public RichTable getVethernetTable() {
        return vethernetTable;
    }

    public void setVethernetSelected(boolean vethernetSelected) {
        this.vethernetSelected = vethernetSelected;
    }

    public boolean isVethernetSelected() {
        return vethernetSelected;
    }

}
