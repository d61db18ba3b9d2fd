package oracle.sysman.si.host.view.common.storage;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;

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
}
