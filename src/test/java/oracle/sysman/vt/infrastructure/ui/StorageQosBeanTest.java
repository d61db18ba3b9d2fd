package oracle.sysman.vt.infrastructure.ui;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

public class StorageQosBeanTest
{
    private static Object proxy(Class<?> type, InvocationHandler h)
    {
        return Proxy.newProxyInstance(StorageQosBeanTest.class.getClassLoader(), new Class<?>[] { type }, h);
    }

    @After
    public void clear()
    {
        VirtualizationContext.removeContext();
        EMExecutionContext.setConnection(null);
        FacesContext.getCurrentInstance().release();
    }

    /** The storage QoS page, its table not rendered, on a repository that records its updates. */
    private static List<String> page()
    {
        // the page's table is not rendered here
        final UIViewRoot root = new UIViewRoot() {
            public javax.faces.component.UIComponent findComponent(String id) { return null; }
        };
        root.setViewId("/storage-qos");
        new FacesContextWrapper() {
            { setCurrentInstance(this); }
            public FacesContext getWrapped() { return null; }
            public UIViewRoot getViewRoot() { return root; }
            public void release() { setCurrentInstance(null); }
        };
        final List<String> updates = new ArrayList<String>();
        EMExecutionContext.setConnection((OracleConnection) proxy(OracleConnection.class, (p, m, a) ->
            !"prepareStatement".equals(m.getName()) ? null : proxy(PreparedStatement.class, (p2, m2, a2) -> {
                if ("setString".equals(m2.getName()))
                    updates.add(a2[0] + "=" + a2[1]);
                else if ("executeUpdate".equals(m2.getName())) {
                    updates.add(0, (String) a[0]);
                    return 1;
                }
                return "executeQuery".equals(m2.getName())
                    ? proxy(OracleResultSet.class, (r, m3, a3) -> "next".equals(m3.getName()) ? false : null) : null;
            })));
        return updates;
    }

    /** Adding a storage QoS on its page stores its name and description in the repository. */
    @Test
    public void addStoresTheQos()
    {
        final List<String> updates = page();
        StorageQosBean bean = new StorageQosBean();
        bean.initailizeData();
        bean.getNewStorageQosObject().setName("gold");
        bean.getNewStorageQosObject().setDescription("fast disks");

        bean.addStorageQos(null);
        assertEquals("[insert into vt_storage_qos(name,description) values(?,?), 1=gold, 2=fast disks]", updates.toString());
    }

    /** Confirming the delete with no row selected deletes nothing. */
    @Test
    public void deleteWithNoRowSelectedDeletesNothing()
    {
        final List<String> updates = page();
        StorageQosBean bean = new StorageQosBean();
        bean.initailizeData();

        bean.deleteStorageQos(null);
        assertEquals("[]", updates.toString());
    }
}
