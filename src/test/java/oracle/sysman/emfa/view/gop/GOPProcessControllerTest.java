package oracle.sysman.emfa.view.gop;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.MessageStore;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.ProgressMessage;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;

import org.junit.After;
import org.junit.Test;

/** Starting the order promising server reports its outcome in the progress messages. */
public class GOPProcessControllerTest {

    private final ManageableEntity gop1 = new ManageableEntity("oracle_gop_server", "gop1");

    @After
    public void clear() throws Exception {
        EntityManager.instance().deleteEntity(null, gop1, true);
    }

    @Test
    public void theServersAnswerIsTheTasksLastMessage() throws Exception {
        gop1.setProperties(new TargetProperty[] {new TargetProperty("ProxyMBeanObjectName", "gop:Name=gop1")});
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] {gop1});
        // The server's MBean answers the start with a response the bundle knows.
        MBeanServerConnection mbeans = (MBeanServerConnection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {MBeanServerConnection.class},
            (p, m, a) -> m.getName().equals("queryNames") ? Collections.singleton(new ObjectName("gop:Name=gop1,Type=Server"))
                : m.getName().equals("invoke") ? "RECENT" : null);
        String storeId = MessageStore.getInstance().register("gopStart", "admin1");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mbeanConn", mbeans);
        params.put("messageStoreId", storeId);
        params.put("target", "gop1");
        params.put("type", "oracle_gop_server");
        params.put("actionId", "start");

        new GOPProcessController().handleProcessControl(params);

        List<ProgressMessage> messages = MessageStore.getInstance().getMessages(storeId);
        assertEquals(ResourceBundle.getBundle("oracle.sysman.emfa.view.rsc.GOP_EMFAViewMsg", Locale.getDefault()).getString("RECENT") + "\n",
            messages.get(messages.size() - 2).getInfo());
        assertEquals(11, messages.get(messages.size() - 1).getTaskStatus());
    }
}
