// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emdrep.jobs.procedure.dal;

public class GetInstance {
    public GetInstance() {}
    public java.lang.String getInstanceGUID(java.sql.Connection conn, java.lang.String instanceName, java.lang.String owner) { return null; }
}
