/*
 * Backs the page that lists the VNet access entries of a site and offers the tenants that could be
 * given access. initializeData resolves the target and an optional selected VNet from
 * pageFlowScope, gets the target's credential from the connection pool, builds the
 * VirtualizationContext and picks a container scope from the user's role. It then calls
 * setupVnetAccess and setupTenants in that order, because the tenant list is derived from the
 * access list. The table reads rows through getVnetAccessList, which reapplies the current query
 * on each read. Failures are shown as dialogs and turned into the returned outcome instead of
 * being thrown.
 */
package oracle.sysman.vi.infrastructure.ui.network.pagemodel;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VnetAccess;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Customer;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.CustomerManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VnetAccessBean;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VnetBean;
import oracle.sysman.vi.infrastructure.ui.util.CustomQueryDescriptor;
import oracle.sysman.vi.infrastructure.ui.util.TableSearchFilter;
import oracle.sysman.vi.service.util.ViServiceUtil;

/**
 * Page model for Network - Add/Remove Access page
 */
public class VnetAccessPageModel
{
    private static final Logger                LOGGER = Logger.getLogger(VnetAccessPageModel.class);

    private String                             targetName;
    private String                             targetType;

    private Connection                         conn;

    private EMTarget                           nimbulaSiteTarget;
    private ViCredential                       viCred;
    private VirtualizationContext              viContext;

    /**
     * Set in initializeData and reused by setupVnetAccess; the setter lets another instance be
     * supplied.
     */
    private NetworkManager                     networkManager;

    /**
     * Scope passed to both the access list call and the customer list call: "/" for a cloud admin,
     * "/<tenant>" for a tenant admin, and otherwise the full user name.
     */
    private String                             container;

    /**
     * When non-null, it narrows the access list to one VNet. It comes from the parent page through
     * pageFlowScope or from the setter.
     */
    private VnetBean                           selectedVnet;

    private List<VnetAccessBean>               vnetAccessList;
    /**
     * Recomputed by every getVnetAccessList call, so it carries no filter state between reads.
     */
    private List<VnetAccessBean>               filteredList;
    private VnetAccessBean                     selectedVnetAccess;
    private VnetAccessBean                     createVnetAccess;
    private RichTable                          vnetAccessTable;
    /**
     * Created with the field so getVnetAccessList can filter even before initializeData runs.
     */
    private CustomQueryDescriptor              queryDescriptor = new CustomQueryDescriptor();
    private TableSearchFilter                  filter          = new TableSearchFilter();

    /**
     * True only when initializeData found a VNet in pageFlowScope; setSelectedVnet does not change
     * it.
     */
    private boolean                            vnetSpecified=false;

    /**
     * Names of the tenants offered for new access, rebuilt and sorted by setupTenants.
     */
    private List<String>                       tenants;

    /**
     * Emptied by every setupTenants call, so choices from an earlier load do not carry over.
     */
    private List<String>                       selectedTenants;

    /**
     * Gets data needed to populate the page
     * 
     * @return String outcome
     */
    public String initializeData()
    {

        // Returns "next" both on success and when no credential is found; in the second case
        // viContext and the lists stay unset. Any other failure shows a dialog and returns null.
        try
        {
            //get network manager from the network manager factory
            NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
            networkManager = factory.getNetworkManager();

            //get target
            targetName = (String) AdfUtil.resolveVariable("pageFlowScope.target");
            targetType = "oracle_nimbula_site";

            //get selected Vnet from parent page if available
            if (AdfUtil.resolveVariable("pageFlowScope.selectedVnetBean") != null)
            {
                selectedVnet = (VnetBean) AdfUtil.resolveVariable("pageFlowScope.selectedVnetBean");
                // Records that the VNet came from the parent page and was not chosen here.
                vnetSpecified=true;
            }
            // get connection from execution context
            conn = EMExecutionContext.getExecutionContext().getConnection();

            // get target
            nimbulaSiteTarget = new EMTarget(targetName, targetType);

            // get credentials
            try
            {
                // look in targetconnectionpool for credentials
                viCred = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName, targetType);
            }
            catch (Exception e)
            {
                String missCredentialMessage = UIUtils.getLocalizedMsg("CREDENTIALS_EMPTY_ERROR_DETAIL", targetName);
                LOGGER.warning(missCredentialMessage, new Object[0]);
                // Prompt user that credentials are missing
                UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", "CREDENTIALS_EMPTY_ERROR_DETAIL", "CREDENTIALS_EMPTY_ERROR_DETAIL", new Object[] { targetName });
                // Returns before viContext is built, so setupVnetAccess and setupTenants do not
                // run.
                return "next";
            }

            // get virtualization context
            viContext = new VirtualizationContext(conn, nimbulaSiteTarget, viCred);

            // The role checks run in order, so a user who is both a cloud admin and a tenant admin
            // gets the site-wide "/" scope.
            if (ViServiceUtil.isCloudAdmin(viContext, viCred.getUserName()))
            {
                container = "/";
            }
            else if (ViServiceUtil.isTenantAdmin(viContext, viCred.getUserName()))
            {
                // Takes the second "/"-separated part of the user name: "/tenant1/admin" splits
                // into "", "tenant1" and "admin", which gives "/tenant1". A name with fewer parts
                // makes the index throw, and the outer catch reports it.
                container = "/" + viCred.getUserName().split("/")[1];
            }
            else
            {
                container = viCred.getUserName();
            }

            //initialize table
            setupVnetAccess();
            // Must come after setupVnetAccess, because it reads the access list that call builds.
            setupTenants();

        }

        catch (Exception ex)
        {
            // Any failure after the credential step ends here, including failures from the two
            // setup calls.
            LOGGER.severe(ex.getMessage(), ex);
            UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", "INITIALIZE_DATA_FAILURE", "INITIALIZE_DATA_FAILURE_DETAIL");
            return null;
        }

        return "next";

    }

    /**
     * Gets vnet access
     * 
     * @throws Exception
     */
    private void setupVnetAccess() throws Exception
    {

        // get all vnet accesses from site
        vnetAccessList = new ArrayList<>();
        // Fetches every access in the container. It keeps all of them, or, when a VNet is
        // selected, only those whose VNet name equals the selected VNet's name.
        List<VnetAccess> vnetAccessList2 = networkManager.getVnetAccessList(viContext, container);
        for (VnetAccess vnetaccess : vnetAccessList2)
        {
            VnetAccessBean bean = new VnetAccessBean();
            bean.setName(vnetaccess.getName());
            bean.setVnet(vnetaccess.getVnet());
            // The provider is copied only when present; otherwise the bean keeps its own default.
            if(vnetaccess.getProvider()!=null)
            {
                bean.setProvider(vnetaccess.getProvider());
            }
            // if selected VNet specified from vnet page
            if (selectedVnet != null)
            {
                if (vnetaccess.getVnet().equals(selectedVnet.getName()))
                {
                    vnetAccessList.add(bean);
                }
            }
            else
            {
                vnetAccessList.add(bean);
            }

        }
    }
    /**
     * Sets available tenants that do not have access to VNets
     * 
     * @throws Exception
     */
    private void setupTenants() throws Exception
    {

        // Offers each customer with a non-null type whose name does not already appear as a tenant
        // in the access list, then sorts the names case-insensitively, so "alpha", "Beta" and
        // "gamma" keep that order. The access list is narrowed to the selected VNet when one is
        // set, so in that case only tenants with access to that VNet are excluded.
        tenants = new ArrayList<>();
        //selected from display table
        selectedTenants = new ArrayList<>();

        Set<String> existingTenantsSet = new HashSet<>();

        // set containing the existing tenants, so that we do not display a tenant that already has access to a VNet
        Pattern pattern = Pattern.compile("/(.+?)/");
        // The lazy pattern takes the text between the first two slashes of an access name:
        // "/tenant1/public/access1" yields "tenant1". A name without two slashes adds nothing to
        // the set.
        for (VnetAccessBean vnetBean : getVnetAccesses())
        {
            Matcher matcher = pattern.matcher(vnetBean.getName());
            if (matcher.find())
            {
                existingTenantsSet.add(matcher.group(1));
            }
        }

        TenancyManagerFactory tmf = TenancyManagerFactory.getInstance();
        CustomerManager cm = tmf.getCustomerManager();

        // Customers are listed in the same container scope as the access list.
        List<Customer> customerList = cm.listCustomers(viContext, container);

        for (Customer c : customerList)
        {
            // Customers with a null type are never offered.
            if ((c.getType() != null) && (!existingTenantsSet.contains(c.getName())))
            {
                tenants.add(c.getName());
            }
        }


        // Sort tenants
        Collections.sort(tenants, String.CASE_INSENSITIVE_ORDER);
    }
    /**
     * @return the vnetAccessList
     */
    public List<VnetAccessBean> getVnetAccessList()
    {
        // Reapplies the query descriptor to the full list on every read, so the view follows the
        // current criteria without a separate filter event. A null result shows the full list.
        filteredList = filter.filterCriteria(queryDescriptor, vnetAccessList);
        if (filteredList == null)
            filteredList = vnetAccessList;
        return filteredList;
    }

    public List<VnetAccessBean> getVnetAccesses()
    {
        // Returns the unfiltered list; setupTenants uses it, so table filtering does not change
        // which tenants are offered.
        return vnetAccessList;
    }

    /**
     * @param vnetAccessTable
     *            the vnetAccessTable to set
     */
    public void setVnetAccessTable(RichTable vnetAccessTable)
    {
        this.vnetAccessTable = vnetAccessTable;
    }

    /**
     * @return the vnetAccessTable
     */
    public RichTable getVnetAccessTable()
    {
        return vnetAccessTable;
    }

    /**
     * @param selectedVnetAccess
     *            the selectedVnetAccess to set
     */
    public void setSelectedVnetAccess(VnetAccessBean selectedVnetAccess)
    {
        this.selectedVnetAccess = selectedVnetAccess;
    }

    /**
     * @return the selectedVnetAccess
     */
    public VnetAccessBean getSelectedVnetAccess()
    {
        return selectedVnetAccess;
    }

    /**
     * @param queryDescriptor
     *            the queryDescriptor to set
     */
    public void setQueryDescriptor(CustomQueryDescriptor queryDescriptor)
    {
        this.queryDescriptor = queryDescriptor;
    }

    /**
     * @return the queryDescriptor
     */
    public CustomQueryDescriptor getQueryDescriptor()
    {
        return queryDescriptor;
    }

    /**
     * @param selectedVnet
     *            the selectedVnet to set
     */
    public void setSelectedVnet(VnetBean selectedVnet)
    {
        this.selectedVnet = selectedVnet;
    }

    /**
     * @return the selectedVnet
     */
    public VnetBean getSelectedVnet()
    {
        return selectedVnet;
    }

    /**
     * @param createVnetAccess
     *            the createVnetAccess to set
     */
    public void setCreateVnetAccess(VnetAccessBean createVnetAccess)
    {
        this.createVnetAccess = createVnetAccess;
    }

    /**
     * @return the createVnetAccess
     */
    public VnetAccessBean getCreateVnetAccess()
    {
        return createVnetAccess;
    }

    /**
     * @param networkManager
     *            the networkManager to set
     */
    public void setNetworkManager(NetworkManager networkManager)
    {
        this.networkManager = networkManager;
    }

    /**
     * @return the networkManager
     */
    public NetworkManager getNetworkManager()
    {
        return networkManager;
    }

    /**
     * @param viContext
     *            the viContext to set
     */
    public void setViContext(VirtualizationContext viContext)
    {
        this.viContext = viContext;
    }

    /**
     * @return the viContext
     */
    public VirtualizationContext getViContext()
    {
        return viContext;
    }

    /**
     * @param vnetSpecified
     *            the vnetSpecified to set
     */
    public void setVnetSpecified(boolean vnetSpecified)
    {
        this.vnetSpecified = vnetSpecified;
    }

    /**
     * @return the vnetSpecified
     */
    public boolean isVnetSpecified()
    {
        return vnetSpecified;
    }

    /**
     * @param tenants the tenants to set
     */
    public void setTenants(List<String> tenants)
    {
        this.tenants = tenants;
    }

    /**
     * @return the tenants
     */
    public List<String> getTenants()
    {
        return tenants;
    }

    /**
     * @param selectedTenants the selectedTenants to set
     */
    public void setSelectedTenants(List<String> selectedTenants)
    {
        this.selectedTenants = selectedTenants;
    }

    /**
     * @return the selectedTenants
     */
    public List<String> getSelectedTenants()
    {
        return selectedTenants;
    }

}
