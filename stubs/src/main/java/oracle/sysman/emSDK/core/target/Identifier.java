// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.target;

public class Identifier {
    public Identifier() {}
    public Identifier(java.sql.Connection conn, java.lang.String targetType, java.util.Collection lpairs) {}
    public java.util.List<oracle.sysman.emSDK.core.target.IdentifierSet> getIdentifierSets() { return new java.util.ArrayList<>(); }
    public java.util.List<java.util.TreeSet<oracle.sysman.emSDK.core.target.NVPair>> getPropertyValuePairLists() { return new java.util.ArrayList<>(); }
}
