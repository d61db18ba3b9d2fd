// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swb;

public class MenuOptOutFactory {
    public MenuOptOutFactory() {}
    public void addOptOutTargets(java.lang.String[] optOutTargetsArray) {}
    public static oracle.sysman.emSDK.swb.MenuOptOutFactory getInstance() { return new oracle.sysman.emSDK.swb.MenuOptOutFactory(); }
}
