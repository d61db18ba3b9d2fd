// Stand-in for a class of the project's own package gcagent.metadata.impl.datacollection (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata.impl.datacollection;

public class TargetDataItemListener {
    public TargetDataItemListener() {}
    public void blackoutStatusChange(java.lang.Object event) {}
    public void blackoutStatusChange(oracle.sysman.gcagent.metadata.event.BlackoutStateChangeEvent event) {}
    public void cleanTarget(java.lang.Object event) {}
    public void cleanTarget(oracle.sysman.gcagent.metadata.impl.datacollection.DataItemEvents event) {}
    public void deletedTarget(java.lang.Object event) {}
    public void deletedTarget(oracle.sysman.gcagent.metadata.impl.datacollection.DataItemEvents event) {}
    public void modifiedTarget(java.lang.Object event) {}
    public void modifiedTarget(oracle.sysman.gcagent.metadata.impl.datacollection.DataItemEvents event) {}
    public void newTarget(java.lang.Object event) {}
    public void newTarget(oracle.sysman.gcagent.metadata.impl.datacollection.DataItemEvents event) {}
    public void targetStatusChange(java.lang.Object statusChange) {}
    public void targetStatusChange(oracle.sysman.gcagent.metadata.event.TargetStatusEvent statusChange) {}
}
