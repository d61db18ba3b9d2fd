package oracle.sysman.emgc.provision.ui.model.admin;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;

import org.junit.Test;

public class AdminDataTest {

    /** The software library page lists one row per library directory saved. */
    @Test
    public void libraryTableListsTheSavedDirectories() throws Exception {
        ProvisioningRequest.setContext((ProvisionContext) Proxy.newProxyInstance(ProvisionContext.class.getClassLoader(),
                new Class<?>[] {ProvisionContext.class}, (p, m, a) -> null));
        ComponentManager mgr = ComponentManagerFactory.getInstance().getComponentManager();
        mgr.setLibraryContentDirectories(new String[] { "/swlib/a", "/swlib/b", "/swlib/c" });
        try {
            AdminData data = new AdminData();
            data.createSoftwareLibDirData();
            SoftwareLibData[] table = data.getSoftwareLibTable();
            assertEquals(3, table.length);
            assertEquals("/swlib/c", table[2].getLibDir());
        } finally {
            mgr.setLibraryContentDirectories(new String[0]);
            ProvisioningRequest.setContext(null);
        }
    }
}
