// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.swlib.pojo;

public class Listener {
    public Listener() {}
    public void execute(oracle.sysman.emSDK.swlib.component.ComponentSummary[] results, boolean advMode, java.lang.Object a2) {}
}
