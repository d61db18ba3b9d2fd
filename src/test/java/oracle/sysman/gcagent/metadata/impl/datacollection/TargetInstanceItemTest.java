package oracle.sysman.gcagent.metadata.impl.datacollection;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.gcagent.metadata.NoSuchMetricDefinition;
import oracle.sysman.gcagent.metadata.TargetInstance;

import org.junit.Test;

/** A collection item for a metric the target type does not define is refused as such. */
public class TargetInstanceItemTest {

    @Test
    public void unknownMetricHasNoSuchDefinition() throws Exception {
        TargetInstance target = (TargetInstance) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {TargetInstance.class},
                (p, m, a) -> m.getName().equals("getID") ? TargetID.generateID("host", "h1") : m.getReturnType() == boolean.class ? false : null);
        try {
            new TargetInstanceItem(new TargetTypeDataItems(new ArrayList<>(), null), target,
                    new DataCollectionId(null, new DataItemId("NoSuchMetric")));
            fail();
        } catch (NoSuchMetricDefinition e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("No such metric definition"));
        }
    }
}
