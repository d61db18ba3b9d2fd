package oracle.sysman.si.discovery.ui.agents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;

import org.junit.Test;

public class SiDiscoveryAgentsRegionBeanTest {

    @Test
    public void theAgentSelectorOffersOnlyLocalAgents() {
        List<?> filters = new SiDiscoveryAgentsRegionBean().launchTargetSelector(true).getSearchBean().getHiddenFilters();

        assertEquals(2, filters.size());
        assertTrue(filters.get(0) instanceof SQLTargetFilter);
    }
}
