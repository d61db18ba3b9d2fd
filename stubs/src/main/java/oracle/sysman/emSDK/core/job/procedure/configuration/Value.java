// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the base of a target list: keeps the targets added to it in order and hands them back typed as targets (a raw TargetList's callers read them so).
package oracle.sysman.emSDK.core.job.procedure.configuration;

public class Value extends oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject {
    private final java.util.List<oracle.sysman.emSDK.core.job.procedure.configuration.Target> m_targets = new java.util.ArrayList<>();
    public Value() {}
    void copyTo(oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject copy) { for (oracle.sysman.emSDK.core.job.procedure.configuration.Target target : m_targets) ((oracle.sysman.emSDK.core.job.procedure.configuration.Value) copy).add((oracle.sysman.emSDK.core.job.procedure.configuration.Target) target.copy()); }
    public void add(oracle.sysman.emSDK.core.job.procedure.configuration.Target target) { m_targets.add(target); }
    @SuppressWarnings("unchecked")
    public <E extends oracle.sysman.emSDK.core.job.procedure.configuration.Target> java.util.List<E> getValues() { return (java.util.List<E>) m_targets; }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ValueType getValueType() { return oracle.sysman.emSDK.core.job.procedure.configuration.ValueType.LIST; }
    public void remove(int index) { m_targets.remove(index); }
}
