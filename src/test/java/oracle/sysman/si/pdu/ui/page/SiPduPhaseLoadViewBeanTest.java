package oracle.sysman.si.pdu.ui.page;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.si.target.pdu.metrics.PduModulePhaseConfig;
import oracle.sysman.si.extension.model.pdu.XPdu;

import org.junit.After;
import org.junit.Test;

/** The phase load page shows one chart region per PDU module, charting each phase configured on it. */
public class SiPduPhaseLoadViewBeanTest
{
    @After
    public void clear()
    {
        PersistenceManager.clearEntityManager();
    }

    @Test
    public void oneRegionPerModuleWithItsPhases()
    {
        // the PDU with the phase configuration rows of its two modules
        SiPduPhaseLoadViewBean page = pageOfPdu("pdu1", "PDU Module 1 Phase 1", "PDU Module 1 Phase 2", "PDU Module 2 Phase 1");
        assertEquals(2, page.getTaskFlows().size());
        assertEquals("PDU Module 1 Phase 1,PDU Module 1 Phase 2", page.getParamsMap().get("moduleReg1").get("TargetComponentName"));
        assertEquals("PDU Module 2 Phase 1", page.getParamsMap().get("moduleReg2").get("TargetComponentName"));
    }

    /** A PDU whose module numbers have a gap (modules 1 and 3) gets a region for each of its two modules, in module order. */
    @Test
    public void modulesWithAGapInTheirNumbersEachGetARegion()
    {
        SiPduPhaseLoadViewBean page = pageOfPdu("pdu3", "PDU Module 3 Phase 1", "PDU Module 1 Phase 1", "PDU Module 3 Phase 2");
        assertEquals(2, page.getTaskFlows().size());
        assertEquals("PDU Module 1 Phase 1", page.getParamsMap().get("moduleReg1").get("TargetComponentName"));
        assertEquals("PDU Module 3 Phase 1,PDU Module 3 Phase 2", page.getParamsMap().get("moduleReg2").get("TargetComponentName"));
        assertEquals(Arrays.asList("Graph header: 1", "Graph header: 3"), page.getTaskFlowNames());
    }

    /** The page of the named PDU, as the entity manager loads it with one phase configuration row per component id. */
    private static SiPduPhaseLoadViewBean pageOfPdu(String pduName, String... componentIds)
    {
        final XPdu pdu = new XPdu() {};
        List<PduModulePhaseConfig> phases = new ArrayList<PduModulePhaseConfig>();
        for (String id : componentIds) {
            PduModulePhaseConfig phase = new PduModulePhaseConfig();
            phase.setComponentId(id);
            phases.add(phase);
        }
        pdu.load("PduModulePhaseConfigList", phases);
        final Query[] query = new Query[1];
        query[0] = (Query) Proxy.newProxyInstance(Query.class.getClassLoader(), new Class<?>[] {Query.class},
            (p, m, a) -> m.getName().equals("getResultList") ? Collections.singletonList(pdu) : query[0]);
        PersistenceManager.setEntityManager((EntityManager) Proxy.newProxyInstance(EntityManager.class.getClassLoader(),
            new Class<?>[] {EntityManager.class}, (p, m, a) -> m.getName().equals("createNamedQuery") ? query[0] : null));

        SiPduPhaseLoadViewBean page = new SiPduPhaseLoadViewBean();
        page.setPduName(pduName);
        return page;
    }
}
