// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service;

public class VirtualizationContext {
    public VirtualizationContext() {}
    public VirtualizationContext(java.sql.Connection conn, oracle.sysman.emInternalSDK.vi.service.common.EMTarget emTarget, oracle.sysman.emInternalSDK.vi.service.common.ViCredential viCred) {}
    public VirtualizationContext(java.sql.Connection conn, oracle.sysman.emInternalSDK.vi.service.common.EMTarget nimbulaTarget, java.lang.String a2, oracle.sysman.emInternalSDK.vi.service.common.ViCredential credential) {}
    public java.sql.Connection getConnection() { return null; }
    public oracle.sysman.emInternalSDK.vi.service.common.ViCredential getNimbulaSiteCredential() { return new oracle.sysman.emInternalSDK.vi.service.common.ViCredential(); }
    public oracle.sysman.emInternalSDK.vi.service.NimbulaSiteTarget getNimbulaSiteTarget() { return new oracle.sysman.emInternalSDK.vi.service.NimbulaSiteTarget(); }
}
