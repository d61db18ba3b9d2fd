// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.apm.ruei.bulkapi.proxy;

public class FusionProducts {
    public FusionProducts() {}
    public oracle.sysman.apm.ruei.bulkapi.types.RueiFusproducts getFusionProducts(oracle.sysman.apm.ruei.bulkapi.types.GetFusionProducts getFusionProductsFamilies) { return new oracle.sysman.apm.ruei.bulkapi.types.RueiFusproducts(); }
}
