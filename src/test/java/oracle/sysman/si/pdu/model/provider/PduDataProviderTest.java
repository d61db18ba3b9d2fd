package oracle.sysman.si.pdu.model.provider;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters;
import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkInterfaceTgtComp;
import oracle.sysman.si.extension.model.pdu.XPdu;

import org.junit.After;
import org.junit.Test;

/** The PDU tile shows the IP address of the PDU's first network interface. */
public class PduDataProviderTest
{
    @After
    public void clear()
    {
        PersistenceManager.clearEntityManager();
    }

    private static NetworkInterfaceTgtComp ifc(String ip)
    {
        NetworkInterfaceTgtComp row = new NetworkInterfaceTgtComp();
        row.setIPAddress(ip);
        return row;
    }

    @Test
    public void tileShowsTheIpOfTheLoadedPdu()
    {
        // the PDU as the entity manager loads it, with its network interface rows
        final XPdu pdu = new XPdu() {};
        pdu.load("NetworkInterfaceTgtCompList", Arrays.asList(ifc("192.0.2.10"), ifc("192.0.2.11")));
        final Query[] query = new Query[1];
        query[0] = (Query) Proxy.newProxyInstance(Query.class.getClassLoader(), new Class<?>[] {Query.class},
            (p, m, a) -> m.getName().equals("getResultList") ? Collections.singletonList(pdu) : query[0]);
        PersistenceManager.setEntityManager((EntityManager) Proxy.newProxyInstance(EntityManager.class.getClassLoader(),
            new Class<?>[] {EntityManager.class}, (p, m, a) -> m.getName().equals("createNamedQuery") ? query[0] : null));

        Map<String, Object> context = new HashMap<String, Object>();
        context.put("targetName", "pdu1");
        context.put("targetType", "oracle_si_pdu");
        PduDataProvider tile = new PduDataProvider();
        tile.setContext(HwViewContextParameters.getFromMap(context));
        tile.init();
        assertEquals("192.0.2.10", tile.getIp());
    }
}
