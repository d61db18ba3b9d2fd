package oracle.sysman.si.netswitch.model.provider;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.PersistenceUnitUtil;
import javax.persistence.TypedQuery;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.si.target.metrics.SensorInfoConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.SensorStatus;
import oracle.sysman.si.extension.model.netswitch.XNetSwitch;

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
}
