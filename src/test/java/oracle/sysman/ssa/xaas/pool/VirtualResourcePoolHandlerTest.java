package oracle.sysman.ssa.xaas.pool;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cloud.value.ValueHolder;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;

import org.junit.Test;

/** A virtual resource pool handler is built with its parent-zone filter, and the member filter for a zone binds that zone. */
public class VirtualResourcePoolHandlerTest {

    @Test
    public void aHandlerIsBuiltAndItsMemberFiltersNameTheirZone() {
        VirtualResourcePoolHandler handler = new VirtualResourcePoolHandler() {};
        ValueDescriptor zone = handler.getMemberFilterDescriptors().first();
        for (String name : new String[] {"zone1", "zone2"}) {
            SQLTargetFilter filter = (SQLTargetFilter) handler.getMemberFilters(Collections.singletonList(new ValueHolder(zone, name))).get(0);
            assertEquals(name, filter.getBindVariables().get(0).getValue());
        }
    }
}
