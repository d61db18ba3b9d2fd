package oracle.sysman.vt.central.ui.target.model;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.sql.Connection;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

public class DeleteTargetModelTest
{
    @After
    public void clear()
    {
        VirtualizationContext.removeContext();
        EMSecurityContext.setConnection(null);
    }

    /** Deleting an assembly instance submits its job and leaves no virtualization context bound to the request thread. */
    @Test
    public void assemblyDeletionReleasesItsContext()
    {
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { Connection.class }, (p, m, a) -> null));

        assertNotNull(new DeleteTargetModel().deleteAssemblyInstance("assembly1"));
        assertNull(VirtualizationContext.getContext());
    }
}
