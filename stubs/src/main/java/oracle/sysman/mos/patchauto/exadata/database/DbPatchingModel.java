// Stand-in for a class of the project's own package mos.patchauto.exadata.database (part 083) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.mos.patchauto.exadata.database;

public class DbPatchingModel {
    public DbPatchingModel() {}
    public java.util.Map<java.lang.String, java.lang.String> getInputMap() { return new java.util.HashMap<>(); }
    public java.lang.Object getType() { return null; }
    public java.lang.Object getVersion() { return null; }
}
