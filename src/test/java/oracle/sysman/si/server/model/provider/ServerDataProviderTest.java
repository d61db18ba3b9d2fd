package oracle.sysman.si.server.model.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters;
import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.si.target.metrics.ComponentInfoConfigTargetComponent;
import oracle.sysman.emInternalSDK.si.target.metrics.DiskComponentConfig;
import oracle.sysman.si.extension.model.server.XServer;

import org.junit.After;
import org.junit.Test;

public class ServerDataProviderTest
{
    @After
    public void clear() { PersistenceManager.clearEntityManager(); }

    /** The repository holds the given server under its name; any other name finds no server. */
    private static void repositoryHolds(final String name, final XServer server)
    {
        final Map<String, Object> bound = new HashMap<String, Object>();
        final TypedQuery<?> query = (TypedQuery<?>) Proxy.newProxyInstance(TypedQuery.class.getClassLoader(), new Class<?>[] {TypedQuery.class}, (p, m, a) -> {
            if (m.getName().equals("setParameter")) { bound.put((String) a[0], a[1]); return p; }
            if (m.getName().equals("setHint")) return p;
            if (!m.getName().equals("getSingleResult")) return null;
            if (name.equals(bound.get("targetName"))) return server;
            throw new NoResultException();
        });
        PersistenceManager.setEntityManager((EntityManager) Proxy.newProxyInstance(EntityManager.class.getClassLoader(), new Class<?>[] {EntityManager.class},
            (p, m, a) -> m.getName().equals("createNamedQuery") && "Target.findByTypeAndName".equals(a[0]) ? query : null));
    }

    private static ServerDataProvider tile(String targetName, int position)
    {
        Map<String, Object> context = new HashMap<String, Object>();
        context.put("targetName", targetName);
        context.put("targetType", "oracle_si_server_map");
        context.put("position", String.valueOf(position));
        ServerDataProvider tile = new ServerDataProvider();
        tile.setContext(HwViewContextParameters.getFromMap(context));
        return tile;
    }

    /** The server tile of a server the repository does not hold shows no summary values and empty addresses. */
    @Test
    public void aServerNotFoundShowsNoValues()
    {
        repositoryHolds("srv1", new XServer());
        ServerDataProvider tile = tile("srvGone", 0);
        assertNull(tile.getServerName());
        assertNull(tile.getServerModel());
        assertEquals("", tile.getStorageIP());
        assertEquals("", tile.getDiskShelfIp());
    }

    /** A disk with no recorded size shows no size; a disk with one shows it. */
    @Test
    public void aDiskWithoutARecordedSizeShowsNoSize()
    {
        XServer server = new XServer();
        ComponentInfoConfigTargetComponent hdd0 = new ComponentInfoConfigTargetComponent();
        hdd0.setComponentId("/SYS/Disks/HDD0");
        hdd0.setPhysicalParentRelPos(0L);
        ComponentInfoConfigTargetComponent hdd1 = new ComponentInfoConfigTargetComponent();
        hdd1.setComponentId("/SYS/Disks/HDD1");
        hdd1.setPhysicalParentRelPos(1L);
        DiskComponentConfig size1 = new DiskComponentConfig();
        size1.setComponentId("/SYS/Disks/HDD1");
        size1.setSizeInGB(600.0);
        server.load("ComponentInfoConfigTargetComponentList", Arrays.asList(hdd0, hdd1));
        server.load("DiskComponentConfigList", Arrays.asList(size1));
        repositoryHolds("srv1", server);
        assertNull(tile("srv1", 0).getDiskSize());
        assertEquals("600.0", tile("srv1", 1).getDiskSize());
    }
}
