// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.apm.ruei.ws.proxy.fusionproduct;

public class FusionProducts {
    public FusionProducts() {}
    public oracle.sysman.apm.ruei.ws.types.fusionproduct.RueiFusproducts getFusionProducts(oracle.sysman.apm.ruei.ws.types.fusionproduct.GetFusionProducts getFusionProducts) { return new oracle.sysman.apm.ruei.ws.types.fusionproduct.RueiFusproducts(); }
}
