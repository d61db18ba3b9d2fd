// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the constants are named (the pages store toString() and getName() alike and read them back with fromName); it does no other work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api;

public enum ArchitectureType {
    SPARC_64, X86_32, X86_64;
    public static oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ArchitectureType fromName(java.lang.String name) { for (ArchitectureType t : values()) if (t.getName().equals(name)) return t; return null; }
    public java.lang.String getDisplayName() { return null; }
    public java.lang.String getName() { return name(); }
}
