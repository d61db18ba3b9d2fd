package oracle.sysman.vi.infrastructure.ui;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;
import javax.faces.model.SelectItem;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vi.infrastructure.ui.network.pagemodel.CreateVnetPageModel;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VnetBean;
import oracle.sysman.vi.infrastructure.ui.storage.StoragePoolMainPageModel;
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

    /** The create-vnet page of a customer's EoIB vnet, for a user the site does not answer as its cloud administrator, offers that customer as the one tenant, under its header. */
    @Test
    public void theCreateVnetPageOffersTheCustomersTenant()
    {
        CreateVnetPageModel page = new CreateVnetPageModel();
        page.setTargetName("site1");
        page.setTargetType("oracle_nimbula_site");
        VnetBean vnet = new VnetBean();
        vnet.setType("EoIB");
        vnet.setCustomerName("acme");
        page.setSelectedVnet(vnet);

        assertEquals("next", page.initializeData());

        List<SelectItem> tenants = page.getAvailableTenantItems();
        assertEquals("Create eoib vnet: 1 acme acme", page.getHeaderMessage() + ": " + tenants.size() + " " + tenants.get(0).getValue() + " " + tenants.get(0).getLabel());
    }
}
