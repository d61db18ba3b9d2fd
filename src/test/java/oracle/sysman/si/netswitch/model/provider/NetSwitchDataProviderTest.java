package oracle.sysman.si.netswitch.model.provider;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.PersistenceUnitUtil;
import javax.persistence.TypedQuery;

import oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters;
import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkPortsTargetComponent;
import oracle.sysman.emInternalSDK.si.target.metrics.SensorInfoConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.SensorStatus;
import oracle.sysman.si.extension.model.netswitch.XNetSwitch;
import oracle.sysman.si.extension.model.network.XNetworkPort;

import org.junit.After;
import org.junit.Test;

/** Issue 133.2: the switch tile shows the temperature its temperature sensor reads. */
public class NetSwitchDataProviderTest {

    @After
    public void clear() { PersistenceManager.clearEntityManager(); }

    @Test
    public void tileShowsTheSwitchTemperature() {
        // the switch as the entity manager loads it: a fan and a temperature sensor, with their latest readings
        final XNetSwitch sw = new XNetSwitch() {};
        SensorInfoConfig fan = new SensorInfoConfig();
        fan.setSensorId("/SYS/FAN0/TACH");
        fan.setType("SENSOR");
        fan.setUnits("RPM");
        SensorInfoConfig temp = new SensorInfoConfig();
        temp.setSensorId("/SYS/MB/T_AMB");
        temp.setType("TEMPERATURE");
        temp.setUnits("DegC");
        SensorStatus fanSpeed = new SensorStatus();
        fanSpeed.setSensorId("/SYS/FAN0/TACH");
        fanSpeed.setValue(9000);
        SensorStatus ambient = new SensorStatus();
        ambient.setSensorId("/SYS/MB/T_AMB");
        ambient.setValue(38);
        sw.load("SensorInfoConfigList", Arrays.asList(fan, temp));
        sw.load("SensorStatusList", Arrays.asList(fanSpeed, ambient));
        final PersistenceUnitUtil util = (PersistenceUnitUtil) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {PersistenceUnitUtil.class}, (p, m, a) -> true);
        final EntityManagerFactory factory = (EntityManagerFactory) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {EntityManagerFactory.class}, (p, m, a) -> util);
        final TypedQuery<?> query = (TypedQuery<?>) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {TypedQuery.class}, (p, m, a) -> m.getName().equals("getSingleResult") ? sw : p);
        PersistenceManager.setEntityManager((EntityManager) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {EntityManager.class},
            (p, m, a) -> m.getName().equals("createNamedQuery") ? query : m.getName().equals("getEntityManagerFactory") ? factory : null));

        NetSwitchDataProvider tile = new NetSwitchDataProvider();
        tile.init("sw1");
        assertEquals("38", tile.getTemperature());
    }

    /** Issue 138.2: a port's peer is named by the peer port's parent target and its type. */
    @Test
    public void portPeerIsThePeerPortsParent() throws Exception {
        XNetworkPort peer = new XNetworkPort() {};
        peer.load("ParentMeName", "srv1");
        peer.load("ParentMeType", "oracle_si_server_map");
        // the switch port with its target component and connects_through peer, as the platform loads them
        final XNetworkPort port = new XNetworkPort() {};
        port.load("EntityName", "0A-1");
        for (Object[] f : new Object[][] {{"networkPortsTargetComponent", new NetworkPortsTargetComponent()}, {"connectToPorts", Arrays.asList(peer)}}) {
            Field field = XNetworkPort.class.getDeclaredField((String) f[0]);
            field.setAccessible(true);
            field.set(port, f[1]);
        }
        final XNetSwitch sw = new XNetSwitch() {};
        Field ports = XNetSwitch.class.getDeclaredField("ports");
        ports.setAccessible(true);
        ports.set(sw, Arrays.asList(port));
        final PersistenceUnitUtil util = (PersistenceUnitUtil) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {PersistenceUnitUtil.class}, (p, m, a) -> true);
        final EntityManagerFactory factory = (EntityManagerFactory) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {EntityManagerFactory.class}, (p, m, a) -> util);
        final TypedQuery<?> query = (TypedQuery<?>) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {TypedQuery.class}, (p, m, a) -> m.getName().equals("getSingleResult") ? sw : p);
        PersistenceManager.setEntityManager((EntityManager) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {EntityManager.class},
            (p, m, a) -> m.getName().equals("createNamedQuery") ? query : m.getName().equals("getEntityManagerFactory") ? factory : null));
        Map<String, Object> context = new HashMap<>();
        context.put("targetName", "0A-1");
        context.put("topologyParentTargetName", "sw1");

        NetSwitchDataProvider tile = new NetSwitchDataProvider();
        tile.setContext(HwViewContextParameters.getFromMap(context));
        tile.init();
        assertEquals("srv1 oracle_si_server_map", tile.getPortPeer());
    }
}
