/*
 * Page model for discovering servers under the manager named by the page's target parameter. The
 * constructor runs initializeData, which first binds the VirtualizationContext to the current
 * database connection and client locale, then loads the servers that manager owns. The model also
 * keeps the form input (server list text, agent user, password), a job confirmation bean and a
 * popup reference for the page.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.sql.SQLException;
import java.util.List;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.infrastructure.ui.job.EMJobConfirmationBean;

public class DiscoverServerPageModel extends EMObject {
    private String servers;
    private List<Server> discoveredServerList;
    /**
     * The agent user field starts filled with "oracle" until the page or a setter changes it.
     */
    private String agentUser = "oracle";
    private String agentPassword;
    private String ovmMgrName;
    private String targetType;
    /**
     * Created eagerly so the page has a confirmation bean without a setter call first.
     */
    private EMJobConfirmationBean confirmationBean = new EMJobConfirmationBean();
    private RichPopup popup;
    private static final Logger LOGGER = Logger.getLogger(DiscoverServerPageModel.class);
    
    public DiscoverServerPageModel() {
        initializeData();
    }
    
    @Override
    public void initializeData() {
        // The context has to be set before the server-manager query below. A SQLException is
        // logged and rethrown as an EMSystemException with localized summary and detail, so
        // construction fails.
        try {
            VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),"VT", AdfUtil.getClientLocale());            
        } catch (SQLException sqex) {            
            LOGGER.severe(sqex.getMessage(), sqex);
            LocalizedMessage msgSummary = new LocalizedMessage("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY");
            LocalizedMessage msgDetails = new LocalizedMessage("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SQL_ERROR_MSG");
            throw new EMSystemException(MessageType.ERROR, msgSummary, msgDetails, sqex);            
        }
        // Any failure while loading servers is shown as a page error and logged, but the
        // constructor still finishes. The list then keeps its earlier value, which is null on
        // first construction.
        try {
            ServerManagerFactory factry = ServerManagerFactory.getInstance();
            ServerManager mngr = factry.getServerManager();
            // During construction the ovmMgrName field is still null, so the name comes only from
            // the target parameter.
            this.discoveredServerList = mngr.getOwnedServers(getOvmMgrName());
        }catch(Exception  ex) {
            UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY",
                                      "MSG_ERROR_MSG");
            LOGGER.severe(ex.getMessage(), ex);          
        }
    }

    public void setAgentUser(String agentUser) {
        this.agentUser = agentUser;
    }

    public String getAgentUser() {
        return agentUser;
    }

    public void setAgentPassword(String agentPassword) {
        this.agentPassword = agentPassword;
    }

    public String getAgentPassword() {
        return agentPassword;
    }

    public void setServers(String servers) {
        this.servers = servers;
    }

    public String getServers() {
        return servers;
    }   
    /**
     * A non-empty target parameter takes priority and is cached in the field. When the parameter
     * is null or "", the last cached or set value is returned, so setOvmMgrName only takes effect
     * while the parameter is absent.
     */
    public String getOvmMgrName() {
      String ovmMgrName = UIUtils.getTargetNameFromParam();
      if(null != ovmMgrName && !("").equals(ovmMgrName)){
          this.ovmMgrName = ovmMgrName;
      }
    return this.ovmMgrName;
    }
    public void setOvmMgrName(String ovmMgrName) {
        this.ovmMgrName = ovmMgrName;
    }       

    public void setConfirmationBean(EMJobConfirmationBean confirmationBean) {
        this.confirmationBean = confirmationBean;
    }

    public EMJobConfirmationBean getConfirmationBean() {
        return confirmationBean;
    }

    public void setPopup(RichPopup popup) {
        this.popup = popup;
    }

    public RichPopup getPopup() {
        return popup;
    }
    public void setDiscoveredServerList(List<Server> discoveredServerList) {
        this.discoveredServerList = discoveredServerList;
    }

    public List<Server> getDiscoveredServerList() {
        return discoveredServerList;
    }    
}
