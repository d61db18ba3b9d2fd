// Stand-in for a class of the project's own package gcagent.metadata.impl.datacollection (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata.impl.datacollection;

public class TargetTypeComponent {
    public TargetTypeComponent() {}
    public void addDataItemListener(oracle.sysman.gcagent.metadata.impl.datacollection.TargetDataItemListener a0) {}
    public static oracle.sysman.gcagent.metadata.impl.datacollection.TargetTypeComponent getInstance() { return new oracle.sysman.gcagent.metadata.impl.datacollection.TargetTypeComponent(); }
}
