// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its privileged connection is the repository connection the platform holds (EMExecutionContext's); it does no other work.
package oracle.sysman.csp.cspserver;

public class CSPAppServer {
    public CSPAppServer() {}
    public int blockUntilRepositoryValid() { return 0; }
    public static oracle.sysman.csp.cspserver.CSPAppServer getInstance() { return new oracle.sysman.csp.cspserver.CSPAppServer(); }
    public java.lang.Object getPrivConnection() throws java.sql.SQLException { return oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection(); }
    public java.lang.Object getReference(java.lang.String a0) { return null; }
}
