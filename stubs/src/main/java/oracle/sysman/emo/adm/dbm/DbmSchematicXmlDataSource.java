// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.adm.dbm;

public class DbmSchematicXmlDataSource {
    public DbmSchematicXmlDataSource() {}
    public static class Rack {
        public Rack() {}
        public Rack(int a0, java.lang.String rackName, int a2, int a3) {}
        public java.lang.String getMachineType() { return null; }
        public java.lang.String getSiRackSubtype() { return null; }
        public java.lang.String getSiRackType() { return null; }
    }
}
