package oracle.sysman.si.network.ui.region;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Locale;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import oracle.adf.view.rich.model.AutoSuggestUIHints;
import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

public class SiNetworkConnectivityRegionModelTest {

    @After
    public void clear() { EMExecutionContext.clearExecutionContext(); PersistenceManager.clearEntityManager(); }

    /** When the region's target cannot be loaded, typing in its interface, port or data link search box suggests nothing. */
    @Test
    public void aTargetThatCannotBeLoadedGetsNoSuggestions() {
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);
        // the repository holds no target of that name and type
        final TypedQuery<?> query = (TypedQuery<?>) Proxy.newProxyInstance(TypedQuery.class.getClassLoader(), new Class<?>[] {TypedQuery.class}, (p, m, a) -> {
            if (m.getName().equals("setParameter")) return p;
            if (m.getName().equals("getSingleResult")) throw new NoResultException();
            return null;
        });
        PersistenceManager.setEntityManager((EntityManager) Proxy.newProxyInstance(EntityManager.class.getClassLoader(), new Class<?>[] {EntityManager.class},
            (p, m, a) -> m.getName().equals("createNamedQuery") ? query : null));
        AutoSuggestUIHints typed = new AutoSuggestUIHints() {
            public String getSubmittedValue() { return "net"; }
        };
        SiNetworkConnectivityRegionModel connectivity = new SiNetworkConnectivityRegionModel();
        connectivity.regionPreTask("hostGone", "host");
        assertEquals(0, connectivity.onSuggestIfcSearch(null, typed).size());
        assertEquals(0, connectivity.onSuggestPortSearch(null, typed).size());
        assertEquals(0, connectivity.onSuggestDlSearch(null, typed).size());
    }
}
