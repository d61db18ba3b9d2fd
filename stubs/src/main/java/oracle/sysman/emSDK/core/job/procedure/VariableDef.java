// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure;

public class VariableDef {
    public VariableDef() {}
    public java.lang.Object getDescription() { return null; }
    public oracle.sysman.emSDK.core.job.NLSedString getDisplayName() { return new oracle.sysman.emSDK.core.job.NLSedString(); }
    public java.lang.String getName() { return null; }
    public java.lang.String getTypeName() { return null; }
    public boolean isPublic() { return false; }
    public java.lang.Object isRequired() { return null; }
    public boolean isSecret() { return false; }
}
