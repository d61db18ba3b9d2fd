package oracle.sysman.vt.service.placement.impl.algorithms;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import oracle.sysman.emInternalSDK.vt.service.placement.api.Dimension;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Numerosity;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Placement;
import oracle.sysman.emInternalSDK.vt.service.placement.api.PlacementNotFeasibleException;
import oracle.sysman.vt.service.placement.impl.DemandImpl;
import oracle.sysman.vt.service.placement.impl.RequestInterpreter.SingleComparibleValueCharacteristic;
import oracle.sysman.vt.service.placement.impl.SupplyImpl;

import org.junit.Test;

public class WaterFallTest {

    private static SingleComparibleValueCharacteristic destination(String order) {
        SingleComparibleValueCharacteristic c = new SingleComparibleValueCharacteristic("SUPPORT_DESTINATION");
        c.addValue(order);
        return c;
    }

    private static Numerosity memory(double free) {
        Numerosity n = new Numerosity(Dimension.NUM.Memory.toString());
        n.setAllocable(free);
        n.setAmount(free);
        return n;
    }

    private static DemandImpl twoVmsOf3072() {
        DemandImpl request = new DemandImpl(false, "request");
        for (String vm : new String[] { "vm1", "vm2" }) {
            DemandImpl demand = new DemandImpl(true, vm);
            demand.addRequiredCharacteristic(destination("2"));
            Numerosity need = new Numerosity(Dimension.NUM.Memory.toString());
            need.setAmount(3072);
            demand.addNumerosity(need);
            demand.setParent(request);
        }
        return request;
    }

    private static SupplyImpl poolOf4096Hosts(String... hosts) {
        SupplyImpl pool = new SupplyImpl(false, "pool");
        pool.addCharacteristic(destination("1"));
        for (String host : hosts) {
            SupplyImpl server = new SupplyImpl(true, host);
            server.addCharacteristic(destination("2"));
            server.setNumerosity(memory(4096));
            server.setParent(pool);
        }
        return pool;
    }

    @Test
    public void twoVmsThatDoNotFitTogetherArePlacedOnTwoHosts() {
        SupplyImpl pool = poolOf4096Hosts("host1", "host2");
        DemandImpl request = twoVmsOf3072();

        Placement placement = new WaterFall().computeBest(request, pool);

        assertTrue(placement.isFeasible());
        assertNotEquals(placement.getPlacementROGivenDemandRO("vm1"), placement.getPlacementROGivenDemandRO("vm2"));
    }

    /** A VM that finds no host after another VM was placed is not left out of a feasible placement. */
    @Test(expected = PlacementNotFeasibleException.class)
    public void twoVmsThatDoNotFitTogetherOnTheOnlyHostAreNotFeasible() throws Exception {
        new WaterFall().computeBest(twoVmsOf3072(), poolOf4096Hosts("host1"));
    }
}
