// Stand-in for a class of the platform this code runs on, which is not part of this source tree: 027's SwlibImportEntitiesCommand and PARDeployBean load it by name; it holds only the constructors and the member that code looks up (deploy declared here, with those parameter types) and does no real work (no software library is here to import the archive's entities into).
package oracle.sysman.pp.paf.par;

public class PARFile {
    public PARFile(java.io.File parFile, java.sql.Connection conn, java.lang.String user) {}
    public PARFile(java.io.File parFile, java.sql.Connection conn, java.lang.String user, boolean a3) {}
    public void deploy(boolean force, java.lang.String password, java.sql.Connection conn, java.lang.String user) {}
}
