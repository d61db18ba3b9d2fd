package oracle.sysman.si.host.view.common.storage;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.si.target.component.Volume;
import oracle.sysman.emInternalSDK.si.target.metrics.VolumeTargetComponentConfig;
import oracle.sysman.si.extension.model.host.XHost;
import oracle.sysman.si.extension.model.host.storage.LocalVolumeComponent;

import org.junit.After;
import org.junit.Test;

/** The host's storage volumes region as it reads the last day's I/O from the repository. */
public class SiStorageVolumesRegionModelTest {

    @After
    public void clear() { PersistenceManager.clearEntityManager(); }

    @Test
    public void volumeIoCoversTheLastDay() throws Exception {
        final Map<Integer, Object> binds = new HashMap<Integer, Object>();
        final Query query = (Query) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Query.class}, (p, m, a) -> {
            if (m.getName().equals("setParameter")) binds.put((Integer) a[0], a[1]);
            return m.getName().equals("setParameter") ? p : m.getName().equals("getResultList") ? new ArrayList<Object[]>() : null;
        });
        PersistenceManager.setEntityManager((EntityManager) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {EntityManager.class}, (p, m, a) -> m.getName().equals("createNativeQuery") ? query : null));
        SiStorageVolumesRegionModel region = new SiStorageVolumesRegionModel();
        java.lang.reflect.Field components = SiStorageDefaultRegionModel.class.getDeclaredField("storageComponents");
        components.setAccessible(true);
        components.set(region, new ArrayList<Object>());

        region.initComponentsStore();

        long hours = (((Date) binds.get(7)).getTime() - ((Date) binds.get(5)).getTime()) / 3600000L;
        assertEquals("VolumeStatistics", binds.get(4));
        assertEquals(23, hours); // the window's start rounded up to the next hour
    }

    /** The volumes region's text filter, an SQL LIKE pattern, keeps the host's volumes whose identifier it matches whole. */
    @Test
    public void theTextFilterKeepsTheVolumesItsPatternMatches() {
        final XHost host1 = new XHost();
        List<Volume> volumes = new ArrayList<Volume>();
        for (String id : new String[] {"c0t0d0", "c1t0d0", "c0t1d0"}) {
            VolumeTargetComponentConfig config = new VolumeTargetComponentConfig();
            config.setIdentifier(id);
            Volume volume = new Volume();
            volume.load("VolumeTargetComponentConfig", config);
            volumes.add(volume);
        }
        host1.load("TCvolumeList", volumes);
        final Map<String, Object> bound = new HashMap<String, Object>();
        final Query query = (Query) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Query.class}, (p, m, a) -> {
            if (m.getName().equals("setParameter")) { bound.put(String.valueOf(a[0]), a[1]); return p; }
            if (m.getName().equals("getResultList")) return new ArrayList<Object[]>();
            return m.getName().equals("getSingleResult") && "host1".equals(bound.get("targetName")) && "host".equals(bound.get("targetType")) ? host1 : null;
        });
        PersistenceManager.setEntityManager((EntityManager) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {EntityManager.class},
            (p, m, a) -> m.getName().equals("createNativeQuery") || m.getName().equals("createNamedQuery") && "Target.findByTypeAndName".equals(a[0]) ? query : null));
        SiStorageVolumesRegionModel region = new SiStorageVolumesRegionModel();
        region.initRegion("host1", "host");
        region.setTextFilterValue("c0t_d%");
        List<String> ids = new ArrayList<String>();
        for (LocalVolumeComponent v : region.getFilteredStorageComponents()) ids.add(v.getIdentifier());
        assertEquals(Arrays.asList("c0t0d0", "c0t1d0"), ids);
    }
}
