// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public class SourceBinary {
    public SourceBinary() {}
    public java.lang.String getIdentifier() { return null; }
    public java.lang.Object getType() { return null; }
}
