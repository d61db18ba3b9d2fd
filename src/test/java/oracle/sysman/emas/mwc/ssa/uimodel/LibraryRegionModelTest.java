package oracle.sysman.emas.mwc.ssa.uimodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.service.common.CfwUserRoleBean;
import oracle.sysman.emInternalSDK.cfw.service.common.CfwUserRoleSelectorParam;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;

import org.junit.After;
import org.junit.Test;

public class LibraryRegionModelTest
{
    /** The components this test adds to the library (shared by the running server), taken out again after it. */
    private final List<Component> added = new ArrayList<Component>();

    @After
    public void clear()
    {
        ProvisioningRequest.clearContext();
        for (Component component : added)
            ComponentManagerFactory.getInstance().getComponentManager().deleteComponent(component.getUrn());
        EMExecutionContext.clearExecutionContext();
        EMExecutionContext.setConnection(null);
        EMSecurityContext.clearSecurityContext();
    }

    private static void signIn(String user)
    {
        EMUserInfo info = new EMUserInfo();
        info.setEMUser(user);
        EMSecurityContext.setSecurityContext(new EMSecurityContext(info));
    }

    /** With the software library's writeable storage configured, the library page shows its installed facet and a row for each Java EE application component of the library (not a component of another subtype). */
    @Test
    public void theLibraryPageShowsTheInstalledLibrary()
    {
        for (String[] app : new String[][] {{"shop.ear", "SUB_JavaEEApplication"}, {"hr.war", "SUB_JavaEEApplication"}, {"notes.txt", "SUB_Generic"}})
            add(app[0], app[1]);
        EMExecutionContext.setExecutionContext(new EMExecutionContext());
        LibraryRegionModel page = new LibraryRegionModel();
        page.initializeData();

        assertEquals("SoftwareLibraryInstalled", page.getFacetSwlibInstalled());
        List<String> rows = new ArrayList<String>();
        for (JavaEECompEntry row : page.getTableNodes())
            if (isAdded(row))
                rows.add(row.getName());
        assertEquals(Arrays.asList("shop.ear", "hr.war"), rows);
    }

    /** "Private" lists the applications the signed-in user uploaded, "Public" those of other users, each row with its owner. */
    @Test
    public void privateAndPublicSplitTheLibraryByOwner()
    {
        for (String[] app : new String[][] {{"admin1", "orders.ear"}, {"admin2", "billing.war"}}) {
            signIn(app[0]);
            add(app[1], "SUB_JavaEEApplication");
        }
        signIn("ADMIN1");
        EMExecutionContext.setExecutionContext(new EMExecutionContext());
        LibraryRegionModel page = new LibraryRegionModel();
        page.initializeData();

        page.setSharingTypeSelectedChoice("Private");
        List<String> rows = new ArrayList<String>();
        for (JavaEECompEntry row : page.getTableNodes())
            if (isAdded(row))
                rows.add(row.getName() + " " + row.getOwner());
        assertEquals(Arrays.asList("orders.ear admin1"), rows);

        page.setSharingTypeSelectedChoice("Public");
        rows.clear();
        for (JavaEECompEntry row : page.getTableNodes())
            rows.add(row.getName() + " " + row.getOwner());
        assertTrue(rows.toString(), rows.contains("billing.war admin2") && !rows.contains("orders.ear admin1"));
    }

    /** The owner shares an application described at upload: its row shows the description, and the users picked in the share dialog are granted it in one commit. */
    @Test
    public void theUsersPickedInTheShareDialogAreGrantedTheApplication()
    {
        signIn("admin1");
        final int[] commits = {0};
        EMExecutionContext.setExecutionContext(new EMExecutionContext());
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> {
                if (m.getName().equals("commit")) commits[0]++;
                return m.getReturnType() == boolean.class ? false : null;
            }));
        ComponentState orders = new ComponentState(ComponentType.COMPONENT, ComponentType.getSubtypeFromInternalName("SUB_JavaEEApplication"));
        orders.setDisplayName("orders.ear");
        orders.setDescription("the orders application");
        orders.setParentUrn(ComponentManagerFactory.getInstance().getComponentManager().getRootCategory().getUrn());
        added.add(ComponentManagerFactory.getInstance().getComponentManager().newComponent(orders));
        LibraryRegionModel page = new LibraryRegionModel();
        page.initializeData();
        for (JavaEECompEntry row : page.getTableNodes())
            if (isAdded(row))
                page.setSelectedRows(Arrays.asList(row));
        assertEquals("the orders application", page.getSelectedRows().get(0).getDesc());

        CfwUserRoleSelectorParam dialog = page.getUserRoleSelParam();
        for (String user : new String[] {"user1", "user2"}) {
            CfwUserRoleBean picked = new CfwUserRoleBean();
            picked.setName(user);
            dialog.getUserRoleSelOutputList().add(picked);
        }
        assertTrue(page.shareComponent(dialog));
        assertEquals(1, commits[0]);
    }

    private void add(String name, String subtype)
    {
        ComponentManager library = ComponentManagerFactory.getInstance().getComponentManager();
        ComponentState state = new ComponentState(ComponentType.COMPONENT, ComponentType.getSubtypeFromInternalName(subtype));
        state.setDisplayName(name);
        state.setParentUrn(library.getRootCategory().getUrn());
        added.add(library.newComponent(state));
    }

    /** Whether the row shows a component this test added (the library may hold others'). */
    private boolean isAdded(JavaEECompEntry row)
    {
        for (Component component : added)
            if (component.getDisplayName().equals(row.getName()))
                return true;
        return false;
    }
}
