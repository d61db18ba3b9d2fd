// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api;

public class ArchitectureType {
    public static final oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ArchitectureType SPARC_64 = new oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ArchitectureType();
    public static final oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ArchitectureType X86_32 = new oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ArchitectureType();
    public static final oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ArchitectureType X86_64 = new oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ArchitectureType();
    public ArchitectureType() {}
    public static oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ArchitectureType fromName(java.lang.String a0) { return new oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ArchitectureType(); }
    public java.lang.String getDisplayName() { return null; }
    public java.lang.String getName() { return null; }
}
