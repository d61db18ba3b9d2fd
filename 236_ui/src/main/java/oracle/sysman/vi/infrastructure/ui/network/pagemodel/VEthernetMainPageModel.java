/*
 * Backs the vEthernet listing page of a site target. On creation it reads the target name from the
 * page context, builds a VirtualizationContext from the execution connection and the target's
 * credential, and loads the site's vEthernets into summary beans. The table reads rows through
 * getVEthernetList, which returns either the full list or the last filter result;
 * processTableFilter replaces that view from a QueryEvent. Fetch failures are logged and shown to
 * the user as an error dialog instead of being thrown to the caller.
 */
package oracle.sysman.vi.infrastructure.ui.network.pagemodel;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import oracle.adf.view.rich.event.QueryEvent;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernet;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VEthernetSummaryBean;
import oracle.sysman.vi.infrastructure.ui.util.CustomQueryDescriptor;
import oracle.sysman.vi.infrastructure.ui.util.TableSearchFilter;
import oracle.sysman.vi.infrastructure.ui.util.ViInfraUtil;

/**
 * Page model class for VEthernet Main page.
 */

public class VEthernetMainPageModel
{
    private static final Logger LOGGER = Logger.getLogger(VEthernetMainPageModel.class);

    /**
     * Full list from the last getAllVEthernets call. It is replaced, not cleared, on each call, and
     * the filtered view is reset along with it.
     */
    private List<VEthernetSummaryBean> vEthernetList;
    /**
     * View shown by the table. It stays null after each fetch until the next getVEthernetList or
     * processTableFilter call, and it then keeps pointing at whatever list was current at that
     * moment.
     */
    private List<VEthernetSummaryBean> filteredVEthernetList;
    /**
     * Row the user picked in the table; getDeleteMessage reads its name, so it has to be set
     * before the delete message is requested.
     */
    private VEthernetSummaryBean selectedvEthernets;
    private String targetName;
    /**
     * initializeData sets this to the fixed site type, whatever the page context holds.
     */
    private String targetType;
    /**
     * Rebuilt by every getDeleteMessage call, so a value given through setDeleteMessage is
     * overwritten on the next read.
     */
    private String deleteMessage;
    private String headerInfo;

    private TableSearchFilter filter;
    private CustomQueryDescriptor queryDescriptor;

    private EMTarget nimbulaSiteTarget;
    private ViCredential viCred;
    /**
     * Built once in initializeData from the connection, target and credential, and passed to each
     * getAllVEthernets fetch.
     */
    private VirtualizationContext viContext;
    private Connection conn;

    /**
     * Runs once after the bean is created. The steps are ordered so viContext exists before
     * getAllVEthernets uses it. If an earlier step throws, the fetch is skipped, vEthernetList
     * stays null and one failure dialog is shown.
     */
    @PostConstruct
    public void initializeData()
    {
        try
        {
            headerInfo = UIUtils.getLocalizedMsg("VETHERNET_INFO");
            EMContext emContext = EMContext.getCurrentEMContext();
            ContextObject pageContext = emContext.getPageContext();
            targetName = pageContext.getName();
            targetType = "oracle_nimbula_site";
            filter = new TableSearchFilter();
            queryDescriptor = new CustomQueryDescriptor();

            nimbulaSiteTarget = new EMTarget(targetName, targetType);

            conn = EMExecutionContext.getExecutionContext().getConnection();

            viCred = ViInfraUtil.getCredential(targetName, targetType);

            viContext = new VirtualizationContext(conn, nimbulaSiteTarget, viCred);

            // populate the network list
            getAllVEthernets();


        }
        catch (Exception e)
        {
            // Reached by anything not already handled inside getAllVEthernets, such as a failure
            // while reading the page context or the credential; this dialog takes no detail
            // argument.
            LOGGER.severe(e.getMessage(), e);
            UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", "GET_ALL_VETHERNETS_FAILURE", "GET_ALL_VETHERNETS_FAILURE_DETAIL");
        }
    }

    /**
     * Get all vEthernet networks associated with the site.
     */
    public void getAllVEthernets()
    {
        // Fetches the vEthernets through the NetworkManager with the shared viContext and copies
        // each one's name, type, description and VLAN ID into a VEthernetSummaryBean. The lists
        // are reset only after getvEthernets returns, so a failed fetch leaves the previous list
        // and view in place.
        NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
        NetworkManager networkManager = null;
        try
        {
            networkManager = factory.getNetworkManager();

            List<VEthernet> nets = networkManager.getvEthernets(viContext, null);
            vEthernetList = new ArrayList<VEthernetSummaryBean>();
            // Clearing the view makes the next getVEthernetList read point at the new list instead
            // of the old one, and it drops any active filter.
            filteredVEthernetList = null;
            // A null or empty result leaves an empty, non-null list, so the table gets zero rows.
            if (null != nets && nets.size() > 0)
            {
                for (VEthernet vEth : nets)
                {
                    VEthernetSummaryBean net = new VEthernetSummaryBean();
                    net.setVEthernetName(vEth.getName());
                    net.setVEthernetType(vEth.getType());
                    net.setVEthernetDescription(vEth.getDescription());
                    net.setVEthernetVlanID(vEth.getVlanID());
                    vEthernetList.add(net);
                }
            }
        }
        catch (PrivilegeException e)
        {
            // A privilege failure gets its own dialog instead of the generic fetch-failure one.
            LOGGER.severe(e.getMessage(), e);
            UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", "NO_PRIVILEGE_FAILURE", "NO_PRIVILEGE_FAILURE_DETAIL");
        }
        catch (ViServiceException se)
        {
            LOGGER.severe(se.getMessage(), se);
            // The root cause message is passed as the argument of the detail text.
            UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", "GET_ALL_VETHERNETS_FAILURE", "GET_ALL_VETHERNETS_FAILURE_DETAIL", new Object[] { se.getRootCauseMessage() });
        }
    }

    /**
     * @param vEthernetList
     *            the vEthernetList to set
     */
    public void setVEthernetList(List<VEthernetSummaryBean> vEthernetList)
    {
        // Does not reset filteredVEthernetList, so once the view has been read, a list set here is
        // shown only after the next fetch or filter.
        this.vEthernetList = vEthernetList;
    }

    /**
     * @return the vEthernetList
     */
    public List<VEthernetSummaryBean> getVEthernetList()
    {
        // The first read after a fetch makes the view the same list object as vEthernetList, not a
        // copy.
        if (null == filteredVEthernetList)
            filteredVEthernetList = vEthernetList;
        return filteredVEthernetList;
    }

    /**
     * @param selectedvEthernets
     *            the selectedvEthernets to set
     */
    public void setSelectedvEthernets(VEthernetSummaryBean selectedvEthernets)
    {
        this.selectedvEthernets = selectedvEthernets;
    }

    /**
     * @return the selectedvEthernets
     */
    public VEthernetSummaryBean getSelectedvEthernets()
    {
        return selectedvEthernets;
    }

    /**
     * @param targetName
     *            the targetName to set
     */
    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
    }

    /**
     * @return the targetName
     */
    public String getTargetName()
    {
        return targetName;
    }

    /**
     * @param targetType
     *            the targetType to set
     */
    public void setTargetType(String targetType)
    {
        this.targetType = targetType;
    }

    /**
     * @return the targetType
     */
    public String getTargetType()
    {
        return targetType;
    }

    /**
     * @param deleteMessage
     *            the deleteMessage to set
     */
    public void setDeleteMessage(String deleteMessage)
    {
        this.deleteMessage = deleteMessage;
    }

    /**
     * @return the deleteMessage
     */
    public String getDeleteMessage()
    {
        // Rebuilt from the selected row's name under the EoIB delete message key on every read, so
        // a row must be selected first.
        this.deleteMessage = UIUtils.getLocalizedMsg("DELETE_EOIB_VIRTUAL_NETWORK_MSG", this.selectedvEthernets.getVEthernetName());
        return deleteMessage;
    }

    public void setFilter(TableSearchFilter filter)
    {
        this.filter = filter;
    }

    public TableSearchFilter getFilter()
    {
        return filter;
    }

    public void setQueryDescriptor(CustomQueryDescriptor queryDescriptor)
    {
        this.queryDescriptor = queryDescriptor;
    }

    public CustomQueryDescriptor getQueryDescriptor()
    {
        return queryDescriptor;
    }

    public void processTableFilter(QueryEvent event)
    {
        // Each query runs against the full list, not the current view, so successive queries
        // replace each other instead of narrowing. A null result from processQuery falls back to
        // the full list.
        this.filteredVEthernetList = filter.processQuery(event, this.vEthernetList);
        if (this.filteredVEthernetList == null)
        {
            this.filteredVEthernetList = this.vEthernetList;
        }
    }

    public void setHeaderInfo(String headerInfo)
    {
        this.headerInfo = headerInfo;
    }

    public String getHeaderInfo()
    {
        return headerInfo;
    }

}
