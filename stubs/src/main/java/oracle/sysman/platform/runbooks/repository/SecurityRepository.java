// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.platform.runbooks.repository;

public interface SecurityRepository {
    default boolean currentUserCanViewIncident(java.lang.String issueGuid) throws java.lang.Exception { return false; }
}
