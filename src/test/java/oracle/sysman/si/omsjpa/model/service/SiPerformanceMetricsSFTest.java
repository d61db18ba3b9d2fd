package oracle.sysman.si.omsjpa.model.service;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest;
import oracle.sysman.emInternalSDK.core.model.pojo.target.TargetNameTypeIdentifier;
import oracle.sysman.si.model.metric.performance.PerformanceMetricGroupEntriesOfTargets;

import org.junit.Test;

public class SiPerformanceMetricsSFTest {

    private static GcMetricLatest row(final String target, final long keyId, final String column) {
        GcMetricLatest row = new GcMetricLatest();
        row.setEntityName(target);
        row.setEntityType("host");
        row.setNewMetricKeyId(keyId);
        row.setMetricColumnName(column);
        row.getManageableEntity().setEntityGuid(target + "-guid");
        return row;
    }

    @Test
    public void rowsAreGroupedPerTarget() {
        final List<GcMetricLatest> rows = Arrays.asList(row("h1", 1, "cpu"), row("h1", 1, "mem"), row("h2", 1, "cpu"), row("h2", 2, "cpu"));
        final Query query = (Query) Proxy.newProxyInstance(Query.class.getClassLoader(), new Class<?>[] { Query.class },
                (p, m, a) -> m.getName().equals("getResultList") ? rows : p);
        EntityManager em = (EntityManager) Proxy.newProxyInstance(EntityManager.class.getClassLoader(), new Class<?>[] { EntityManager.class },
                (p, m, a) -> query);

        PerformanceMetricGroupEntriesOfTargets entries = new SiPerformanceMetricsSF(em)
                .getPerformanceMetricGroupEntriesOfTargets(Arrays.asList("h1-guid", "h2-guid"), "Load");

        assertEquals(2, entries.size());
        assertEquals(1, entries.getMetricGroupEntriesOfTarget(new TargetNameTypeIdentifier("h1", "host")).getMetricGroupEntries().size());
        assertEquals(2, entries.getMetricGroupEntriesOfTarget(new TargetNameTypeIdentifier("h2", "host")).getMetricGroupEntries().size());
    }
}
