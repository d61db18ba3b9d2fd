package oracle.sysman.si.netswitch.model.provider;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.TypedQuery;

import oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters;
import oracle.sysman.emInternalSDK.core.model.PersistenceManager;

import org.junit.After;
import org.junit.Test;

/** The hardware view's bulk provider answers each switch shown at once its locator light and temperature. */
public class NetSwitchBulkDataProviderTest {

    @After
    public void clear() { PersistenceManager.clearEntityManager(); }

    @Test
    public void eachSwitchShownGetsItsLedAndTemperature() {
        // the repository's latest locator light and temperature of sw1 and sw2, answered for the names bound
        final Map<String, String[]> latest = new HashMap<String, String[]>();
        latest.put("sw1", new String[] {"1", "41"});
        latest.put("sw2", new String[] {"0", "37"});
        PersistenceManager.setEntityManager((EntityManager) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {EntityManager.class}, (p, m, a) -> {
            if (!m.getName().equals("createQuery")) return null;
            final int column = ((String) a[0]).contains("IsLocatorLightOn") ? 0 : 1;
            final List<Object[]> rows = new ArrayList<Object[]>();
            return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {TypedQuery.class}, (p2, m2, a2) -> {
                if (m2.getName().equals("setParameter")) for (Object name : (Collection<?>) a2[1]) rows.add(new Object[] {name, latest.get(name)[column]});
                return m2.getName().equals("getResultList") ? rows : p2;
            });
        }));
        // the hardware view fills the initial contexts with the two switches it shows
        NetSwitchBulkDataProvider provider = new NetSwitchBulkDataProvider();
        List<HwViewContextParameters> contexts = new ArrayList<HwViewContextParameters>();
        for (String name : new String[] {"sw1", "sw2"}) {
            Map<String, Object> context = new HashMap<String, Object>();
            context.put("targetType", "oracle_si_netswitch");
            context.put("targetName", name);
            contexts.add(HwViewContextParameters.getFromMap(context));
        }
        provider.getInitialContexts().addAll(contexts);
        provider.init();

        List<String> shown = new ArrayList<String>();
        for (HwViewContextParameters context : contexts) {
            provider.setContext(context);
            shown.add(context.getTargetName() + " " + provider.getLocatorLightValue() + " " + provider.getTemperature());
        }
        assertEquals("[sw1 1 41, sw2 0 37]", shown.toString());
    }
}
