// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo.server;

public class ApplicationModuleImpl {
    public ApplicationModuleImpl() {}
    public oracle.jbo.server.DBTransaction getDBTransaction() { return new oracle.jbo.server.DBTransaction(); }
}
