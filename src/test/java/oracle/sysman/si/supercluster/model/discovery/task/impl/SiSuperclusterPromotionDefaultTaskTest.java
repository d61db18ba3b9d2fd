package oracle.sysman.si.supercluster.model.discovery.task.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.core.model.target.TargetType;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.si.discovery.model.service.DiscoveredTargetSF;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetListRackModel;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;

import org.junit.After;
import org.junit.Test;

/** 184's promotion of a discovered SuperCluster: its targets are registered, with the system's rack and target associations. */
public class SiSuperclusterPromotionDefaultTaskTest {

    private DiscoveredTargetList targets = DiscoveredTargetSF.getInstance().getTargetList(new ArrayList<oracle.sysman.emSDK.emd.dtd.TargetInstance>());

    @After
    public void clear() throws Exception {
        PersistenceManager.clearEntityManager();
        for (DiscoveredTarget target : targets) {
            ManageableEntity me = oracle.sysman.emSDK.core.target.EntityManager.registered(target.getTargetType(), target.getTargetName());
            if (me != null) {
                for (Object assoc : oracle.sysman.emSDK.core.target.EntityManager.instance().getAssociations(null, me, "app_composite_contains")) {
                    AssociationManager.instance().deleteAssocInstances(null, new AssocInstance[] {(AssocInstance) assoc});
                }
                oracle.sysman.emSDK.core.target.EntityManager.instance().deleteEntity(null, me, false);
            }
        }
    }

    /** The repository's target type rows (JPA, not here): the system, its rack and server maps are repository-monitored (3). */
    private static EntityManager targetTypes() {
        final ClassLoader cl = SiSuperclusterPromotionDefaultTaskTest.class.getClassLoader();
        return (EntityManager) Proxy.newProxyInstance(cl, new Class<?>[] {EntityManager.class}, (p, m, a) -> {
            final Map<Object, Object> params = new HashMap<Object, Object>();
            return !m.getName().equals("createQuery") ? null : Proxy.newProxyInstance(cl, new Class<?>[] {Query.class}, (p2, m2, a2) -> {
                if (m2.getName().equals("setParameter")) {
                    params.put(a2[0], a2[1]);
                    return p2;
                }
                if (!m2.getName().equals("getSingleResult")) {
                    return m2.getName().equals("getResultList") ? new ArrayList<Object>() : null;
                }
                TargetType row = new TargetType();
                row.setTargetType((String) params.get("targetType"));
                row.setMonitoredBy(3);
                return row;
            });
        });
    }

    @Test
    public void promotedSuperClusterKeepsItsRackAndTargets() throws Exception {
        String xml = "<Targets>\n"
            + "<Target TYPE=\"oracle_si_supercluster\" NAME=\"ssc1\"/>\n"
            + "<Target TYPE=\"oracle_si_rack\" NAME=\"ssc1_rack1\"/>\n"
            + "<Target TYPE=\"oracle_si_server_map\" NAME=\"ssc1_srv1\">\n"
            + "  <AssocTargetInstance ASSOCIATION_NAME=\"member_of_composite_app\" ASSOC_TGT_NAME=\"ssc1_rack1\" ASSOC_TGT_TYPE=\"oracle_si_rack\"/>\n"
            + "</Target>\n"
            + "<Target TYPE=\"oracle_si_server_map\" NAME=\"ssc1_srv2\"/>\n"
            + "</Targets>\n";
        EntityManager em = targetTypes();
        PersistenceManager.setEntityManager(em);
        targets = DiscoveredTargetSF.getInstance(em).getTargetList(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        for (DiscoveredTarget target : targets) {
            target.setSelected(true);
        }
        targets.getAll().get(2).setRackBeginPosition(10L);
        targets.getAll().get(2).setRackHeight(2L);
        Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> null);
        DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();

        new SiSuperclusterPromotionDefaultTask().promote(targets, conn, msgs);

        assertEquals(msgs.getMessagesAsString(), false, msgs.isAnyMessageError());
        ManageableEntity system = oracle.sysman.emSDK.core.target.EntityManager.registered("oracle_si_supercluster", "ssc1");
        assertNotNull(oracle.sysman.emSDK.core.target.EntityManager.registered("oracle_si_server_map", "ssc1_srv1"));
        DiscoveredTargetList again = DiscoveredTargetSF.getInstance(em).getTargetList(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        new DiscoveredTargetListRackModel(again).updateTargetLocationsFromRepository(false);
        assertEquals("ssc1_rack1 10", again.getAll().get(2).getRackName() + " " + again.getAll().get(2).getRackBeginPosition());
        List<String> contained = new ArrayList<String>();
        for (Object assoc : oracle.sysman.emSDK.core.target.EntityManager.instance().getAssociations(conn, system, "app_composite_contains")) {
            contained.add(((AssocInstance) assoc).getDestination().getName());
        }
        assertEquals("[ssc1_rack1, ssc1_srv2]", contained.toString());
    }
}
