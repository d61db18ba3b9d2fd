// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the targets added to it, in order, and gives them back (targets), and does no other work.
package oracle.sysman.emSDK.core.paf;

public class TargetList {
    private final java.util.List<oracle.sysman.emSDK.core.paf.Target> targets = new java.util.ArrayList<>();
    public TargetList() {}
    public void add(oracle.sysman.emSDK.core.paf.Target t) { targets.add(t); }
    public java.util.Iterator targets() { return targets.iterator(); }
}
