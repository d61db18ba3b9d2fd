// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the connection, the site target and the site credential it is made with.
package oracle.sysman.emInternalSDK.vi.service;

public class VirtualizationContext {
    public VirtualizationContext() {}
    private java.sql.Connection connection;
    private oracle.sysman.emInternalSDK.vi.service.common.EMTarget site;
    private oracle.sysman.emInternalSDK.vi.service.common.ViCredential credential;
    public VirtualizationContext(java.sql.Connection conn, oracle.sysman.emInternalSDK.vi.service.common.EMTarget emTarget, oracle.sysman.emInternalSDK.vi.service.common.ViCredential viCred) { connection = conn; site = emTarget; credential = viCred; }
    public VirtualizationContext(java.sql.Connection conn, oracle.sysman.emInternalSDK.vi.service.common.EMTarget nimbulaTarget, java.lang.String a2, oracle.sysman.emInternalSDK.vi.service.common.ViCredential credential) { this(conn, nimbulaTarget, credential); }
    public java.sql.Connection getConnection() { return connection; }
    public oracle.sysman.emInternalSDK.vi.service.common.ViCredential getNimbulaSiteCredential() { return credential; }
    public oracle.sysman.emInternalSDK.vi.service.NimbulaSiteTarget getNimbulaSiteTarget() { return site == null ? new oracle.sysman.emInternalSDK.vi.service.NimbulaSiteTarget() : new oracle.sysman.emInternalSDK.vi.service.NimbulaSiteTarget(site.getName(), site.getType()); }
}
