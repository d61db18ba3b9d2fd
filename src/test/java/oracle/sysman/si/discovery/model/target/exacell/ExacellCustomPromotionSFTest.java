package oracle.sysman.si.discovery.model.target.exacell;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.junit.Test;

public class ExacellCustomPromotionSFTest {

    /** The repository whose CellSubscription job type has this version. */
    private static ExacellCustomPromotionRepository repository(final String version) {
        final ClassLoader cl = ExacellCustomPromotionSFTest.class.getClassLoader();
        final Query query = (Query) Proxy.newProxyInstance(cl, new Class<?>[] { Query.class },
            (p, m, a) -> m.getName().equals("getResultList") ? java.util.Collections.singletonList(version) : null);
        return new ExacellCustomPromotionRepository((EntityManager) Proxy.newProxyInstance(cl, new Class<?>[] { EntityManager.class },
            (p, m, a) -> m.getName().equals("createNativeQuery") ? query : null));
    }

    /** A promoted cell gets its SNMP subscription only from CellSubscription 2.0 on, compared as versions. */
    @Test
    public void snmpSubscriptionNeedsCellSubscriptionTwoOrLater() {
        assertEquals(false, new ExacellCustomPromotionSF(repository("1.5")).isExadataSnmpSubscriptionSupported());
        assertEquals(true, new ExacellCustomPromotionSF(repository("2.0")).isExadataSnmpSubscriptionSupported());
        assertEquals(true, new ExacellCustomPromotionSF(repository("10.1")).isExadataSnmpSubscriptionSupported());
    }
}
