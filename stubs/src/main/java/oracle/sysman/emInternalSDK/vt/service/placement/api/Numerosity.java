// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its dimension (equal numerosities have the same dimension), the amount still free, the allocable total, weight and kind; it can fit another when its free amount is at least the amount asked, and numerosities add up amounts and totals.
package oracle.sysman.emInternalSDK.vt.service.placement.api;

public class Numerosity {
    private java.lang.Object dimension;
    private double amount;
    private double allocable;
    private double weight;
    private boolean discrete;
    private boolean flex = true;
    public Numerosity() {}
    public Numerosity(java.lang.Object n) {
        if (n instanceof Numerosity) {
            Numerosity o = (Numerosity) n;
            dimension = o.dimension; amount = o.amount; allocable = o.allocable; weight = o.weight; discrete = o.discrete; flex = o.flex;
        } else {
            dimension = n;
        }
    }
    public void add(oracle.sysman.emInternalSDK.vt.service.placement.api.Numerosity n) { amount += n.amount; allocable += n.allocable; }
    public static oracle.sysman.emInternalSDK.vt.service.placement.api.Numerosity add(oracle.sysman.emInternalSDK.vt.service.placement.api.Numerosity n, oracle.sysman.emInternalSDK.vt.service.placement.api.Numerosity a1) {
        Numerosity sum = new Numerosity(n);
        sum.add(a1);
        return sum;
    }
    public boolean canFit(oracle.sysman.emInternalSDK.vt.service.placement.api.Numerosity n) { return amount >= n.amount; }
    public double getAllocable() { return allocable; }
    public double getAmount() { return amount; }
    public oracle.sysman.emInternalSDK.vt.service.placement.api.Reservable getReservable() { return null; }
    public double getWeight() { return weight; }
    public boolean isDiscrete() { return discrete; }
    public boolean isFlex() { return flex; }
    public void setAllocable(double numServers) { allocable = numServers; }
    public void setAmount(java.lang.Object multiplier) { amount = ((java.lang.Number) multiplier).doubleValue(); }
    public void setDiscrete(boolean discrete) { this.discrete = discrete; }
    public void setFlex(boolean flex) { this.flex = flex; }
    public void setWeight(double weight) { this.weight = weight; }
    @Override
    public boolean equals(java.lang.Object o) { return o instanceof Numerosity && java.util.Objects.equals(dimension, ((Numerosity) o).dimension); }
    @Override
    public int hashCode() { return java.util.Objects.hashCode(dimension); }
}
