package oracle.sysman.ssa.dbaas.model.common.placement;

import java.io.Writer;

import oracle.sysman.ssa.dbaas.model.common.placement.api.DbaasServicePlacement;
import oracle.sysman.ssa.dbaas.model.common.placement.impl.DbaasPackMaximumPlacement;

/**
 * This Factory method will be used to retrieve the placement strategies.
 * Available:
 * 1. PACK MAXIMUM: We need to pack as many workloads on a single database to maxmize the utilization
 */
public class DbaasPlacementFactory {

    private static DbaasPlacementFactory s_instance = null;
    public enum PlacementStrategy
    {
        PACK_MAXIMUM
    };

    /**
     * Synchronized method to ensure that we don't run into two instances of this factory
     * @return
     */
    public static synchronized DbaasPlacementFactory instance(){
        if(s_instance == null) {
            s_instance = new DbaasPlacementFactory();
        }
        return s_instance;
    }

    private DbaasPlacementFactory() {}

    /**
     * Method to return a strategy which will perform placement functionality based on the input stratgy type
     * @param placementStrategy
     * @return DbaasServicePlacement
     */
    public DbaasServicePlacement getPlacementStrategy(PlacementStrategy placementStrategy, Writer writer) {
        DbaasServicePlacement placement = null;
        if( placementStrategy.equals(PlacementStrategy.PACK_MAXIMUM))
        {
            placement = new DbaasPackMaximumPlacement(writer);
        }
        return placement;
    }
}
