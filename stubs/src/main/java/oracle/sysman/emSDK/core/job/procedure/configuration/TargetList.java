// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a procedure's target list: keeps its name and its targets; createTarget() makes a target for the caller to fill and add, createTarget(name, type) makes one of that name and type and adds it.
package oracle.sysman.emSDK.core.job.procedure.configuration;

public class TargetList<T extends oracle.sysman.emSDK.core.job.procedure.configuration.Target> extends oracle.sysman.emSDK.core.job.procedure.configuration.Value {
    private java.lang.String m_name;
    public TargetList() {}
    TargetList(java.lang.String name) { m_name = name; }
    public oracle.sysman.emSDK.core.job.procedure.configuration.Target createTarget() { return new oracle.sysman.emdrep.jobs.procedure.impl.configuration.TargetImpl(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.Target createTarget(java.lang.Object hostName, java.lang.Object type) {
        oracle.sysman.emSDK.core.job.procedure.configuration.Target target = createTarget();
        target.setName(hostName);
        target.setType(type == null ? null : type.toString());
        add(target);
        return target;
    }
    void copyTo(oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject copy) { super.copyTo(copy); ((oracle.sysman.emSDK.core.job.procedure.configuration.TargetList) copy).m_name = m_name; }
    public java.lang.String getName() { return m_name; }
    public void setTrusted(boolean a0) {}
}
