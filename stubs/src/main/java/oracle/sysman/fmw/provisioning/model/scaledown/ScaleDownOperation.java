// Stand-in for a class of the project's own package fmw.provisioning.model.scaledown (part 044) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.scaledown;

public class ScaleDownOperation {
    public ScaleDownOperation() {}
    public void domainScaleDown(java.util.Map<java.lang.String, java.lang.String> inputMap, java.sql.Connection connection, oracle.sysman.emSDK.sch.Schedule sch) {}
    public java.lang.Object getInstanceGUID() { return null; }
    public java.lang.Object getInstanceName() { return null; }
}
