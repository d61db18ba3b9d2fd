package oracle.sysman.vi.infrastructure.ui;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;
import javax.faces.model.SelectItem;

import oracle.adf.share.ADFContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.adf.view.rich.model.FilterableQueryDescriptor;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vi.infrastructure.ui.network.pagemodel.CreateServiceNetworkPageModel;
import oracle.sysman.vi.infrastructure.ui.network.pagemodel.CreateVnetPageModel;
import oracle.sysman.vi.infrastructure.ui.network.pagemodel.VnetReservationPageModel;
import oracle.sysman.vi.infrastructure.ui.network.pojo.ServiceNetworkBean;
import oracle.sysman.vi.infrastructure.ui.network.pojo.SwitchPortBean;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VnetBean;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VnetReservationBean;
import oracle.sysman.vi.infrastructure.ui.network.view.CreateServiceNetworkView;
import oracle.sysman.vi.infrastructure.ui.network.view.CreateVnetView;
import oracle.sysman.vi.infrastructure.ui.network.view.VnetReservationView;
import oracle.sysman.vi.infrastructure.ui.storage.StoragePoolMainPageModel;
import oracle.sysman.vi.infrastructure.ui.system.pagemodel.SystemPropertyPageModel;
import oracle.sysman.vi.service.infrastructure.network.impl.NetworkManagerImplTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ViInfrastructurePagesTest
{
    /** The page's faces context: keeps the messages added to it. */
    public static class Faces extends FacesContextWrapper
    {
        public final List<FacesMessage> messages = new ArrayList<FacesMessage>();

        public Faces() { setCurrentInstance(this); }

        public FacesContext getWrapped() { return null; }
        public void addMessage(String clientId, FacesMessage message) { messages.add(message); }
        public void release() { setCurrentInstance(null); }
    }

    private Faces faces;

    /** A user of that grant on site1, in a repository that holds nothing else. */
    public static void onSite(int grant)
    {
        final ClassLoader loader = ViInfrastructurePagesTest.class.getClassLoader();
        Connection empty = (Connection) Proxy.newProxyInstance(loader, new Class<?>[] {Connection.class}, (p, m, a) -> !"prepareStatement".equals(m.getName()) ? null
            : Proxy.newProxyInstance(loader, new Class<?>[] {OraclePreparedStatement.class}, (q, n, b) -> !"executeQuery".equals(n.getName()) ? null
                : Proxy.newProxyInstance(loader, new Class<?>[] {ResultSet.class}, (r, o, c) -> "next".equals(o.getName()) ? (Object) false : null)));
        final Connection conn = NetworkManagerImplTest.privilegeOnSite(empty, "site1", grant);
        EMExecutionContext.setExecutionContext(new EMExecutionContext() { public Connection getConnection() { return conn; } });
        EMSecurityContext.setConnection(conn);
    }

    /** A user holding the privilege on site1, whose preferred credential is /acme/admin. */
    @Before
    public void site()
    {
        onSite(1);
        NetworkManagerImplTest.keepSiteCredential("site1", "/acme/admin", "pw1");
        faces = new Faces();
    }

    @After
    public void clear()
    {
        faces.release();
        EMExecutionContext.clearExecutionContext();
        EMSecurityContext.setConnection(null);
        EMContext.getCurrentEMContext().getPageContext().setName(null);
        ADFContext.scope("pageFlowScope").remove("target");
        ADFContext.scope("pageFlowScope").remove("vnetreservationPageModelBean");
        ADFContext.scope("pageFlowScope").remove("selectedVnetBean");
        ADFContext.scope("pageFlowScope").remove("vi_infrastructure_createServiceNetworkPageModelBean");
        ADFContext.scope("pageFlowScope").remove("vi_infrastructure_createVnetPageModelBean");
        EMSecurityContext.getCredentialService().clearPreferredCredential(null, "site1", "oracle_nimbula_site", "NimbulaCredsAdmin");
    }

    /** The site's storage pools page asks 251's storage manager for them; its refusal (8877: no site answers here) is shown to the user in the pages' texts. */
    @Test
    public void theStoragePoolPageShowsTheSitesRefusal()
    {
        EMContext.getCurrentEMContext().getPageContext().setName("site1");
        StoragePoolMainPageModel page = new StoragePoolMainPageModel();

        page.initializeData();

        assertEquals(0, page.getStoragePoolList().size());
        FacesMessage message = faces.messages.get(0);
        assertEquals("ERROR 2 Get all storage pool failure: Get all storage pool failure detail", message.getSeverity() + " " + message.getSummary() + ": " + message.getDetail());
    }

    /** The create-vnet page of site1 for that vnet, made an EoIB vnet of the customer acme. */
    private static CreateVnetPageModel acmeEoIBVnetPage(VnetBean vnet)
    {
        CreateVnetPageModel page = new CreateVnetPageModel();
        page.setTargetName("site1");
        page.setTargetType("oracle_nimbula_site");
        vnet.setType("EoIB");
        vnet.setCustomerName("acme");
        page.setSelectedVnet(vnet);
        return page;
    }

    /** The create-vnet page of a customer's EoIB vnet, for a user the site does not answer as its cloud administrator, offers that customer as the one tenant, under its header. */
    @Test
    public void theCreateVnetPageOffersTheCustomersTenant()
    {
        CreateVnetPageModel page = acmeEoIBVnetPage(new VnetBean());

        assertEquals("next", page.initializeData());

        List<SelectItem> tenants = page.getAvailableTenantItems();
        assertEquals("Create eoib vnet: 1 acme acme", page.getHeaderMessage() + ": " + tenants.size() + " " + tenants.get(0).getValue() + " " + tenants.get(0).getLabel());
    }

    /** The last message of the create-vnet page on submitting vnet1, an EoIB vnet on /acme/public/veth1 in 10.0.0.0/24 with that IP range; the page stays. */
    private FacesMessage submitVnet1WithRange(String range)
    {
        VnetBean vnet = new VnetBean();
        vnet.setVethernet("/acme/public/veth1");
        vnet.setIpranges(new ArrayList<String>(Arrays.asList(range)));
        CreateVnetPageModel page = acmeEoIBVnetPage(vnet);
        page.initializeData();
        ADFContext.scope("pageFlowScope").put("vi_infrastructure_createVnetPageModelBean", page);
        page.setVnameSuffix("vnet1");
        page.setCidrIp("10.0.0.0");
        page.setMask(24);

        assertEquals(null, new CreateVnetView().submitVnet());
        return faces.messages.get(faces.messages.size() - 1);
    }

    /** Creating an EoIB vnet whose IP range lies outside its subnet: the page refuses it, naming the range's address and the subnet. */
    @Test
    public void theCreateVnetPageRefusesARangeOutsideItsSubnet()
    {
        FacesMessage message = submitVnet1WithRange("10.0.9.5-10.0.9.9");
        assertEquals("ERROR 2 Ip notin subnet: 10.0.9.5, 10.0.0.0, 24", message.getSeverity() + " " + message.getDetail());
    }

    /** Creating an EoIB vnet whose IP range lies in its subnet: 251 asks the site for the vnet's vEthernet, whose refusal (no site answers here) names it. */
    @Test
    public void theCreateVnetPageAsksTheSiteForItsVethernet()
    {
        FacesMessage message = submitVnet1WithRange("10.0.0.5-10.0.0.9");
        assertEquals("Create vnet failure detail: Failed to get vEthernet /acme/public/veth1.", message.getDetail().split(" Cause")[0]);
    }

    /** Deleting a vnet reservation: the page asks to confirm it by its name, and the site's refusal (no site answers here) is shown. */
    @Test
    public void theVnetReservationPageConfirmsADeleteByNameAndShowsTheRefusal()
    {
        ADFContext.scope("pageFlowScope").put("target", "site1");
        VnetReservationPageModel page = new VnetReservationPageModel();
        page.initializeData();
        ADFContext.scope("pageFlowScope").put("vnetreservationPageModelBean", page);
        VnetReservationBean reservation = new VnetReservationBean();
        reservation.setName("/acme/public/res1");
        page.setSelectedVnetReservationBean(reservation);
        VnetReservationView view = new VnetReservationView();

        assertEquals("Delete vnetreservation msg: /acme/public/res1", view.getDeleteMessage());
        view.deleteVnetReservation(new DialogEvent(new UIOutput(), DialogEvent.Outcome.ok));

        FacesMessage message = faces.messages.get(faces.messages.size() - 1);
        assertEquals("ERROR 2 Delete vnetreservation failure", message.getSeverity() + " " + message.getSummary());
    }

    /** The vnet reservations page, opened from a vnet and then again for the reservations of all vnets, shows the vnet column again. */
    @Test
    public void theVnetReservationPageOfAllVnetsShowsTheVnetColumn()
    {
        ADFContext.scope("pageFlowScope").put("target", "site1");
        ADFContext.scope("pageFlowScope").put("selectedVnetBean", new VnetBean());
        VnetReservationPageModel page = new VnetReservationPageModel();
        page.initializeData();
        ADFContext.scope("pageFlowScope").remove("selectedVnetBean");

        page.initializeData();

        assertEquals(true, page.isRenderVnet());
    }

    /** The page editing an IPoIB service network of site1 shows its pkey, as the page adding one does. */
    @Test
    public void theServiceNetworkEditPageShowsTheIPoIBPkey()
    {
        ServiceNetworkBean network = new ServiceNetworkBean();
        network.setName("/acme/public/sn1");
        network.setType("IPoIB");
        network.setPkey("8001");
        CreateServiceNetworkPageModel page = new CreateServiceNetworkPageModel();
        page.setTargetName("site1");
        page.setTargetType("oracle_nimbula_site");
        page.setEditMode("edit");
        page.setSelectedServiceNetwork(network);

        page.initializeData();

        assertEquals(true, page.isRenderPkey());
    }

    /** On the create-service-network page, two ports are added, the first is removed and one more is added: each port keeps its own name. */
    @Test
    public void aPortAddedAfterARemovalGetsAFreeName()
    {
        CreateServiceNetworkPageModel page = new CreateServiceNetworkPageModel();
        page.setTargetName("site1");
        page.setTargetType("oracle_nimbula_site");
        page.setEditMode("create");
        page.initializeData();
        ADFContext.scope("pageFlowScope").put("vi_infrastructure_createServiceNetworkPageModelBean", page);
        CreateServiceNetworkView view = new CreateServiceNetworkView();
        view.addSwitchPortReturn(null);
        view.addSwitchPortReturn(null);
        page.setSelectedSwitchPort(page.getSwitchPorts().get(0));
        view.removeSwitchPortListener(null);

        view.addSwitchPortReturn(null);

        List<String> names = new ArrayList<String>();
        for (SwitchPortBean port : page.getSwitchPorts())
        {
            names.add(port.getPortName());
        }
        assertEquals("[2, 3]", names.toString());
    }

    /** Filtering the system properties of site1, whose loading failed (no site answers here), leaves the page without rows. */
    @Test
    public void theSystemPropertyFilterAfterAFailedLoadLeavesNoRows()
    {
        SystemPropertyPageModel page = new SystemPropertyPageModel();
        page.setTargetName("site1");
        page.initializeData();
        FilterableQueryDescriptor query = new FilterableQueryDescriptor();
        query.getFilterCriteria().put("name", "prop1");

        page.processTableFilter(new QueryEvent(null, query));

        assertEquals(null, page.getSystemProperties());
    }
}
