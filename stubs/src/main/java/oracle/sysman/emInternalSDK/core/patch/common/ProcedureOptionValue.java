// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class ProcedureOptionValue extends oracle.sysman.emInternalSDK.core.patch.common.OptionValue {
    public ProcedureOptionValue() {}
    public ProcedureOptionValue(java.lang.String a0) {}
    public oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.Customizations getCustomizations() { return new oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.Customizations(); }
    public java.lang.String getProcedureName() { return null; }
    public java.lang.String getProcedureOwner() { return null; }
    public boolean isIsStatic() { return false; }
    public void save() {}
    public void setCustomizations(oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.Customizations customizations) {}
    public void setOracle(boolean isOracle) {}
    public void setProcedureName(java.lang.String name) {}
    public void setProcedureOwner(java.lang.String owner) {}
    public static class Binding {
        public Binding() {}
        public Binding(java.lang.String a0, java.lang.String a1) {}
        public java.lang.String getName() { return null; }
        public java.lang.String getValue() { return null; }
    }
    public static class CredentialUsage {
        public CredentialUsage() {}
        public java.lang.String getDescription(java.lang.String bundleClass) { return null; }
        public oracle.sysman.emInternalSDK.core.patch.common.DescriptionNLSID getDescriptionNLSID() { return new oracle.sysman.emInternalSDK.core.patch.common.DescriptionNLSID(); }
        public java.lang.String getDisplayName(java.lang.String bundleClass) { return null; }
        public java.lang.String getName() { return null; }
    }
    public static class CustomSteps {
        public CustomSteps() {}
        public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.Placeholder> getPlaceholders() { return new java.util.ArrayList<>(); }
        public boolean isEnabled() { return false; }
        public void setEnabled(boolean newValue) {}
    }
    public static class Customizations {
        public Customizations() {}
        public java.lang.String getBundleClass() { return null; }
        public oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.CustomSteps getCustomSteps() { return new oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.CustomSteps(); }
        public java.lang.String getReasonForDisabledNLSID() { return null; }
        public boolean isEnabled() { return false; }
    }
    public static class DirectiveStep extends oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.HostCommandStep {
        public DirectiveStep() {}
        public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.Binding> getBindings() { return new java.util.ArrayList<>(); }
        public java.lang.String getDirective() { return null; }
        public void setBindings(java.util.List<oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.Binding> a0) {}
        public void setDirective(java.lang.String newDirective) {}
    }
    public static class HostCommandStep extends oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.ManualStep {
        public HostCommandStep() {}
        public java.lang.String getCommand() { return null; }
        public java.lang.String getCredReference() { return null; }
        public java.lang.String getScript() { return null; }
        public void setCommand(java.lang.String newCommand) {}
        public void setCredReference(java.lang.String newCred) {}
        public void setScript(java.lang.String newScript) {}
    }
    public static class ManualStep extends oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.Step {
        public ManualStep() {}
        public java.lang.String getName() { return null; }
        public java.lang.String getText() { return null; }
        public void setText(java.lang.String newText) {}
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
    public static class Step {
        public Step() {}
        public oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.Step clone() { return null; }
        public java.lang.String getName() { return null; }
        public java.lang.String getDescription(java.lang.String bundleClass) { return null; }
        public java.lang.String getDisplayName(java.lang.String bundleClass) { return null; }
        public boolean isEnabled() { return false; }
        public void setEnabled(boolean a0) {}
    }
    public static class Variable {
        public Variable() {}
        public java.lang.String getDescription(java.lang.String bundleClass) { return null; }
        public java.lang.String getName() { return null; }
    }
}
