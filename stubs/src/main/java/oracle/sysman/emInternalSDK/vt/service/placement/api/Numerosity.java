// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.placement.api;

public class Numerosity {
    public Numerosity() {}
    public Numerosity(java.lang.Object n) {}
    public void add(oracle.sysman.emInternalSDK.vt.service.placement.api.Numerosity n) {}
    public static oracle.sysman.emInternalSDK.vt.service.placement.api.Numerosity add(oracle.sysman.emInternalSDK.vt.service.placement.api.Numerosity n, oracle.sysman.emInternalSDK.vt.service.placement.api.Numerosity a1) { return new oracle.sysman.emInternalSDK.vt.service.placement.api.Numerosity(); }
    public boolean canFit(oracle.sysman.emInternalSDK.vt.service.placement.api.Numerosity n) { return false; }
    public int getAllocable() { return 0; }
    public int getAmount() { return 0; }
    public oracle.sysman.emInternalSDK.vt.service.placement.api.Reservable getReservable() { return null; }
    public double getWeight() { return 0; }
    public boolean isDiscrete() { return false; }
    public boolean isFlex() { return false; }
    public void setAllocable(double numServers) {}
    public void setAmount(java.lang.Object multiplier) {}
    public void setDiscrete(boolean a0) {}
    public void setFlex(boolean a0) {}
    public void setWeight(double a0) {}
}
