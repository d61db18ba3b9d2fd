// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a procedure's configuration data: keeps its variables by name (a variable asked for is made and kept, as a procedure that declares it; a running procedure's ExecutionData answers null for a variable never set; the data of a request made from a template holds its own copy of each variable the template's holds, with its value however it was set, and the variables declared to it (the fields its service's handler declares for the request's action), and answers null for any other never set), a target list asked for by name is that variable's value (an empty one if it was given none), and a value got or set by a variable definition is that of the variable of its name; its UI metadata is a list holding the one UI metadata of its procedure.
package oracle.sysman.emSDK.core.job.procedure.configuration;

public class ConfigData extends oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject {
    private final java.util.Map<java.lang.String, oracle.sysman.emSDK.core.job.procedure.configuration.Variable> m_variables = new java.util.LinkedHashMap<>();
    private final boolean m_declaresOnAsk;
    private final java.util.Set<java.lang.String> m_declared = new java.util.HashSet<>();
    public ConfigData() { m_declaresOnAsk = true; }
    ConfigData(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData template) {
        m_declaresOnAsk = false;
        template.copyTo(this);
        m_declared.addAll(m_variables.keySet());
    }
    @SuppressWarnings("unchecked")
    void copyTo(oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject copy) {
        for (java.util.Map.Entry<java.lang.String, oracle.sysman.emSDK.core.job.procedure.configuration.Variable> e : m_variables.entrySet()) ((oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData) copy).m_variables.put(e.getKey(), new oracle.sysman.emSDK.core.job.procedure.configuration.Variable(e.getValue()));
    }
    /** Declares a variable of the name to data that answers only the variables it holds (a request's: a field its service's handler declares for the action). */
    public void declareVariable(java.lang.String name) { m_declared.add(name); }
    public java.util.Map<java.lang.String, oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData> getInnerConfigData() { return new java.util.HashMap<>(); }
    public oracle.sysman.emSDK.core.job.procedure.Procedure getProcedure() { return new oracle.sysman.emSDK.core.job.procedure.Procedure(); }
    @SuppressWarnings("unchecked")
    public oracle.sysman.emSDK.core.job.procedure.configuration.TargetList getTargetList(java.lang.String name) {
        oracle.sysman.emSDK.core.job.procedure.configuration.Variable var = variable(name);
        if (!var.isGiven()) {
            var.setValue(new oracle.sysman.emSDK.core.job.procedure.configuration.TargetList<>(name));
        }
        return (oracle.sysman.emSDK.core.job.procedure.configuration.TargetList) var.getValue();
    }
    private final java.util.List<oracle.sysman.emSDK.core.job.procedure.configuration.UIMetadata> m_uiMetadata = java.util.Collections.singletonList(new oracle.sysman.emSDK.core.job.procedure.configuration.UIMetadata());
    public java.util.List<oracle.sysman.emSDK.core.job.procedure.configuration.UIMetadata> getUIMetadata() { return m_uiMetadata; }
    public java.util.List<oracle.sysman.emSDK.core.job.procedure.VariableDef> getUnresolvedBindingsForStep(java.lang.String stepName) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject getValue(oracle.sysman.emSDK.core.job.procedure.VariableDef dpVar) { return variable(dpVar.getName()).getValue(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ValueType getValueType() { return oracle.sysman.emSDK.core.job.procedure.configuration.ValueType.CONFIGDATA; }
    public oracle.sysman.emSDK.core.job.procedure.configuration.Variable getVar(java.lang.String name) { return getVariable(name); }
    private oracle.sysman.emSDK.core.job.procedure.configuration.Variable variable(java.lang.String name) {
        oracle.sysman.emSDK.core.job.procedure.configuration.Variable var = m_variables.get(name);
        if (var == null) {
            var = new oracle.sysman.emSDK.core.job.procedure.configuration.Variable<>(name);
            m_variables.put(name, var);
        }
        return var;
    }
    public oracle.sysman.emSDK.core.job.procedure.configuration.Variable getVariable(java.lang.String name) {
        oracle.sysman.emSDK.core.job.procedure.configuration.Variable kept = m_variables.get(name);
        return declaresOnAsk() || m_declared.contains(name) || (kept != null && kept.isGiven()) ? variable(name) : null;
    }
    /** Whether a variable asked for is made (configuration data of a procedure, which declares its variables), or answered only once set (a running procedure's data). */
    protected boolean declaresOnAsk() { return m_declaresOnAsk; }
    public boolean isVariableLocked(java.lang.String varName) { return variable(varName).isLocked(); }
    public void lockVariable(java.lang.String name) { variable(name).lock(); }
    @SuppressWarnings("unchecked")
    public void setValue(oracle.sysman.emSDK.core.job.procedure.VariableDef varDef, oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject value) { variable(varDef.getName()).setValue(value); }
    public void unlockVariable(java.lang.String varName) { variable(varName).unlock(); }
}
