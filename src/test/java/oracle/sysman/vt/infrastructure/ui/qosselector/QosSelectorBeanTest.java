package oracle.sysman.vt.infrastructure.ui.qosselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.NetworkQosObject;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.QosMessageBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.QosObject;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

import org.junit.After;
import org.junit.Test;

public class QosSelectorBeanTest
{
    private static Object proxy(Class<?> type, InvocationHandler h)
    {
        return Proxy.newProxyInstance(QosSelectorBeanTest.class.getClassLoader(), new Class<?>[] { type }, h);
    }

    private static List<String> names(List<?> qos)
    {
        List<String> names = new ArrayList<String>();
        for (Object o : qos)
            names.add(((QosObject) o).getName());
        return names;
    }

    /** The repository's QoS rows (name, description), read by column name. */
    private static void repository(final String[][] rows)
    {
        EMExecutionContext.setConnection((OracleConnection) proxy(OracleConnection.class, (p, m, a) ->
            !"prepareStatement".equals(m.getName()) ? null : proxy(PreparedStatement.class, (p2, m2, a2) -> {
                if (!"executeQuery".equals(m2.getName()))
                    return null;
                final int[] row = { -1 };
                return proxy(OracleResultSet.class, (r, m3, a3) -> "next".equals(m3.getName()) ? ++row[0] < rows.length
                    : "getString".equals(m3.getName()) ? rows[row[0]]["name".equals(a3[0]) ? 0 : 1] : null);
            })));
    }

    @After
    public void clear()
    {
        EMExecutionContext.setConnection(null);
    }

    /** The network QoS selector lists the repository's QoS and keeps of a given list only those the repository has. */
    @Test
    public void networkQosAreListedAndFiltered()
    {
        repository(new String[][] { { "net1", "first" }, { "net2", "second" } });
        QosSelectorBean bean = new QosSelectorBean();
        bean.setQosType("network");

        bean.initData();
        assertEquals("[net1, net2]", names(bean.getQosList()).toString());

        ArrayList<NetworkQosObject> given = new ArrayList<NetworkQosObject>();
        for (String name : new String[] { "net1", "gone" }) {
            NetworkQosObject qos = new NetworkQosObject();
            qos.setName(name);
            given.add(qos);
        }
        bean.setQosList(given);
        assertEquals("[net1]", names(bean.getQosList()).toString());
    }

    /** The storage QoS selector lists the repository's storage QoS but those the storage already has. */
    @Test
    public void storageQosLeaveOutTheChosenOnes() throws Exception
    {
        repository(new String[][] { { "gold", "fast" }, { "silver", "slow" } });
        QosMessageBean message = new QosMessageBean();
        message.setStorageFilter(Arrays.asList("gold"));
        QosSelectorBean bean = new QosSelectorBean();
        bean.setQosType("storage");
        bean.setQosMessageBean(message);

        bean.initData();
        assertEquals("[silver]", names(bean.getQosList()).toString());
    }

    /** A network QoS selected and then deselected leaves Select off. */
    @Test
    public void deselectingTheQosTurnsSelectOff()
    {
        repository(new String[][] { { "net1", "first" } });
        QosSelectorBean bean = new QosSelectorBean();
        bean.setQosType("network");
        bean.initData();
        RichTable table = new RichTable();
        table.setValue(bean.getQosList());
        RowKeySetImpl selected = new RowKeySetImpl();
        selected.add(0);
        table.setSelectedRowKeys(selected);
        bean.selectStorageSummary(new SelectionEvent(new RowKeySetImpl(), selected, table));
        RowKeySetImpl none = new RowKeySetImpl();
        table.setSelectedRowKeys(none);
        bean.selectStorageSummary(new SelectionEvent(selected, none, table));

        assertFalse(bean.isSelectButtonEnable());
    }
}
