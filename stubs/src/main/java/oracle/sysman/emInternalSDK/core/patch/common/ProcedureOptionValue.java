// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work; customizations keep their custom steps and those their placeholders, and a step's clone is a copy of it (of its own class, with its values).
package oracle.sysman.emInternalSDK.core.patch.common;

public class ProcedureOptionValue extends oracle.sysman.emInternalSDK.core.patch.common.OptionValue {
    private oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.Customizations m_customizations = new oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.Customizations();
    private java.lang.String procedureName;
    private java.lang.String procedureOwner;
    public ProcedureOptionValue() {}
    public ProcedureOptionValue(java.lang.String value) { super(value); }
    public oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.Customizations getCustomizations() { return m_customizations; }
    public java.lang.String getProcedureName() { return procedureName; }
    public java.lang.String getProcedureOwner() { return procedureOwner; }
    public boolean isIsStatic() { return false; }
    public void save() {}
    public void setCustomizations(oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.Customizations customizations) { this.m_customizations = customizations; }
    public void setOracle(boolean isOracle) {}
    public void setProcedureName(java.lang.String name) { this.procedureName = name; }
    public void setProcedureOwner(java.lang.String owner) { this.procedureOwner = owner; }
    public static class Binding {
        public Binding() {}
        private java.lang.String name;
        private java.lang.String value;
        public Binding(java.lang.String name, java.lang.String value) { this.name = name; this.value = value; }
        public java.lang.String getName() { return name; }
        public java.lang.String getValue() { return value; }
    }
    public static class CredentialUsage {
        public CredentialUsage() {}
        public java.lang.String getDescription(java.lang.String bundleClass) { return null; }
        public oracle.sysman.emInternalSDK.core.patch.common.DescriptionNLSID getDescriptionNLSID() { return new oracle.sysman.emInternalSDK.core.patch.common.DescriptionNLSID(); }
        public java.lang.String getDisplayName(java.lang.String bundleClass) { return null; }
        public java.lang.String getName() { return null; }
    }
    public static class CustomSteps {
        private boolean enabled;
        public CustomSteps() {}
        private java.util.List<oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.Placeholder> placeholders = new java.util.ArrayList<>();
        public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.Placeholder> getPlaceholders() { return placeholders; }
        public boolean isEnabled() { return enabled; }
        public void setEnabled(boolean newValue) { this.enabled = newValue; }
    }
    public static class Customizations {
        public Customizations() {}
        public java.lang.String getBundleClass() { return null; }
        private oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.CustomSteps customSteps = new oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.CustomSteps();
        public oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.CustomSteps getCustomSteps() { return customSteps; }
        public java.lang.String getReasonForDisabledNLSID() { return null; }
        public boolean isEnabled() { return false; }
    }
    public static class DirectiveStep extends oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.HostCommandStep {
        private java.util.List<oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.Binding> bindings = new java.util.ArrayList<>();
        private java.lang.String directive;
        public DirectiveStep() {}
        public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.Binding> getBindings() { return bindings; }
        public java.lang.String getDirective() { return directive; }
        public void setBindings(java.util.List<oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.Binding> bindings) { this.bindings = bindings; }
        public void setDirective(java.lang.String newDirective) { this.directive = newDirective; }
    }
    public static class HostCommandStep extends oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.ManualStep {
        private java.lang.String command;
        private java.lang.String credReference;
        private java.lang.String script;
        public HostCommandStep() {}
        public java.lang.String getCommand() { return command; }
        public java.lang.String getCredReference() { return credReference; }
        public java.lang.String getScript() { return script; }
        public void setCommand(java.lang.String newCommand) { this.command = newCommand; }
        public void setCredReference(java.lang.String newCred) { this.credReference = newCred; }
        public void setScript(java.lang.String newScript) { this.script = newScript; }
    }
    public static class ManualStep extends oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.Step {
        private java.lang.String text;
        public ManualStep() {}
        public java.lang.String getName() { return null; }
        public java.lang.String getText() { return text; }
        public void setText(java.lang.String newText) { this.text = newText; }
    }
    public static class Placeholder {
        public Placeholder() {}
        public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.CredentialUsage> getCredentialUsages() { return new java.util.ArrayList<>(); }
        public java.lang.String getDescription(java.lang.String bundleClass) { return null; }
        public oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.DirectiveStep getDirectiveStep() { return new oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.DirectiveStep(); }
        public java.lang.String getDisplayName(java.lang.String bundleClass) { return null; }
        public oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.HostCommandStep getHostCommandStep() { return new oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.HostCommandStep(); }
        public oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.ManualStep getManualStep() { return new oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.ManualStep(); }
        public java.lang.String getName() { return null; }
        public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.Variable> getProcedureVariables() { return new java.util.ArrayList<>(); }
    }
    public static class Step implements java.lang.Cloneable {
        private boolean enabled;
        public Step() {}
        public oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.Step clone() { try { return (oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.Step) super.clone(); } catch (java.lang.CloneNotSupportedException e) { throw new java.lang.AssertionError(e); } }
        public java.lang.String getName() { return null; }
        public java.lang.String getDescription(java.lang.String bundleClass) { return null; }
        public java.lang.String getDisplayName(java.lang.String bundleClass) { return null; }
        public boolean isEnabled() { return enabled; }
        public void setEnabled(boolean enabled) { this.enabled = enabled; }
    }
    public static class Variable {
        public Variable() {}
        public java.lang.String getDescription(java.lang.String bundleClass) { return null; }
        public java.lang.String getName() { return null; }
    }
}
