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
import oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkPortsTargetComponent;
import oracle.sysman.emInternalSDK.si.target.metrics.SensorInfoConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.SensorStatus;
import oracle.sysman.si.extension.model.netswitch.XNetSwitch;
import oracle.sysman.si.extension.model.network.XNetworkPort;

import org.junit.After;
import org.junit.Test;

/** The switch tile shows the temperature its temperature sensor reads; a port tile shows the port's performance and its peer. */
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
        loadSwitch(sw);

        NetSwitchDataProvider tile = new NetSwitchDataProvider();
        tile.init("sw1");
        assertEquals("38", tile.getTemperature());
    }

    /** The port tile shows the state, errors and throughput of the port's latest NetworkPortPerformance rows, and its peer by the peer port's parent target and type. */
    @Test
    public void portTileShowsThePortPerformanceAndPeer() throws Exception {
        XNetworkPort peer = new XNetworkPort() {};
        peer.load("ParentMeName", "srv1");
        peer.load("ParentMeType", "oracle_si_server_map");
        // the switch port as the entity manager loads it: its target component, connects_through peer and latest performance rows
        XNetworkPort port = new XNetworkPort() {};
        port.load("EntityName", "Ethernet1/5/1");
        java.util.List<GcMetricLatest> rows = new java.util.ArrayList<GcMetricLatest>();
        Object[] columns = { "OperStatus", "up", "InErrors", 3, "OutErrors", 0, "TotalOctetsRate", 1200 };
        for (int i = 0; i < columns.length; i += 2) {
            GcMetricLatest row = new GcMetricLatest();
            row.setMetricGroupName("NetworkPortPerformance");
            row.setMetricColumnName((String) columns[i]);
            if (columns[i + 1] instanceof String) row.setStrValue((String) columns[i + 1]); else row.setNumValue((Number) columns[i + 1]);
            rows.add(row);
        }
        for (Object[] f : new Object[][] {{"networkPortsTargetComponent", new NetworkPortsTargetComponent()}, {"connectToPorts", Arrays.asList(peer)}, {"networkPortPerformance", rows}}) {
            Field field = XNetworkPort.class.getDeclaredField((String) f[0]);
            field.setAccessible(true);
            field.set(port, f[1]);
        }
        XNetSwitch sw = new XNetSwitch() {};
        Field ports = XNetSwitch.class.getDeclaredField("ports");
        ports.setAccessible(true);
        ports.set(sw, Arrays.asList(port));
        loadSwitch(sw);

        // the hardware view opens the tile of port Ethernet1/5/1 of switch sw1
        Map<String, Object> context = new HashMap<String, Object>();
        context.put("targetName", "Ethernet1/5/1");
        context.put("topologyParentTargetName", "sw1");
        NetSwitchDataProvider tile = new NetSwitchDataProvider();
        tile.setContext(HwViewContextParameters.getFromMap(context));
        tile.init();
        assertEquals("Active", tile.getPortState());
        assertEquals("3", tile.getPortErrors());
        assertEquals("1200", tile.getPortThroughput());
        assertEquals("srv1 oracle_si_server_map", tile.getPortPeer());
    }

    /** The entity manager the platform hands the tile: its named queries answer the switch, whose members all count as loaded. */
    private void loadSwitch(final XNetSwitch sw) {
        final PersistenceUnitUtil util = (PersistenceUnitUtil) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {PersistenceUnitUtil.class}, (p, m, a) -> true);
        final EntityManagerFactory factory = (EntityManagerFactory) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {EntityManagerFactory.class}, (p, m, a) -> util);
        final TypedQuery<?> query = (TypedQuery<?>) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {TypedQuery.class}, (p, m, a) -> m.getName().equals("getSingleResult") ? sw : p);
        PersistenceManager.setEntityManager((EntityManager) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {EntityManager.class},
            (p, m, a) -> m.getName().equals("createNamedQuery") ? query : m.getName().equals("getEntityManagerFactory") ? factory : null));
    }
}
