package oracle.sysman.vt.infrastructure.ui;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.NetworkQosObject;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

/** The network QoS page edits the row selected in its table. */
public class NetworkQosBeanTest {

    private final List<FacesMessage> messages = new ArrayList<FacesMessage>();
    private NetworkQosObject selected;

    @After
    public void release() {
        EMExecutionContext.setConnection(null);
        FacesContext.getCurrentInstance().release();
    }

    private void page() {
        final RichTable table = new RichTable() {
            public Object getSelectedRowData() { return selected; }
        };
        final UIViewRoot root = new UIViewRoot() {
            public UIComponent findComponent(String id) { return "emT:lrmd1:t1".equals(id) ? table : null; }
        };
        new FacesContextWrapper() {
            { setCurrentInstance(this); }
            public FacesContext getWrapped() { return null; }
            public UIViewRoot getViewRoot() { return root; }
            public void addMessage(String clientId, FacesMessage message) { messages.add(message); }
            public void release() { setCurrentInstance(null); }
        };
    }

    private static NetworkQosObject qos(String name) {
        NetworkQosObject qos = new NetworkQosObject();
        qos.setName(name);
        qos.setDescription(name + " traffic");
        return qos;
    }

    @Test
    public void theSelectedRowIsEditedAndABuiltInOneRefused() {
        page();
        NetworkQosBean bean = new NetworkQosBean();
        selected = qos("qos1");
        bean.editPopupFetcher(null);
        assertEquals("qos1 traffic", bean.getEditNetworkQosObject().getDescription());
        assertEquals(0, messages.size());

        selected = qos("RFC1918");
        bean.editPopupFetcher(null);
        assertEquals("", bean.getEditNetworkQosObject().getName());
        assertEquals(FacesMessage.SEVERITY_ERROR, messages.get(0).getSeverity());
    }

    /** An empty repository whose inserts succeed, or all fail when stored is false. */
    private static OracleConnection repository(final boolean stored) {
        return (OracleConnection) Proxy.newProxyInstance(NetworkQosBeanTest.class.getClassLoader(),
            new Class<?>[] { OracleConnection.class }, (p, m, a) ->
                !"prepareStatement".equals(m.getName()) ? null
                    : Proxy.newProxyInstance(NetworkQosBeanTest.class.getClassLoader(), new Class<?>[] { PreparedStatement.class },
                        (p2, m2, a2) -> {
                            if ("executeUpdate".equals(m2.getName()) && !stored)
                                throw new SQLException("insert failed");
                            if ("executeQuery".equals(m2.getName()))
                                return Proxy.newProxyInstance(NetworkQosBeanTest.class.getClassLoader(),
                                    new Class<?>[] { OracleResultSet.class }, (r, m3, a3) -> "next".equals(m3.getName()) ? false : null);
                            return "executeUpdate".equals(m2.getName()) ? 1 : null;
                        }));
    }

    @Test
    public void anEntryAddedAfterAFailedLoadIsListed() {
        page();
        FacesContext.getCurrentInstance().getViewRoot().setViewId("/network-type");
        NetworkQosBean bean = new NetworkQosBean();
        bean.initailizeData();

        EMExecutionContext.setConnection(repository(true));
        bean.getNewNetworkQosObject().setName("gold");
        bean.addNetworkQos(null);
        assertEquals(1, bean.getNetworkQosObjectList().size());
        assertEquals("gold", bean.getNetworkQosObjectList().get(0).getName());
    }

    @Test
    public void anEntryWhoseInsertFailsIsNotListed() {
        page();
        FacesContext.getCurrentInstance().getViewRoot().setViewId("/network-type");
        EMExecutionContext.setConnection(repository(false));
        NetworkQosBean bean = new NetworkQosBean();
        bean.initailizeData();

        bean.getNewNetworkQosObject().setName("gold");
        bean.addNetworkQos(null);
        assertEquals(0, bean.getNetworkQosObjectList().size());
    }
}
