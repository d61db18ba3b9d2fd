// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the name/value pair sets it is made with (a collection of pairs is one set), and does no other work.
package oracle.sysman.emSDK.core.target;

public class Identifier {
    private final java.util.List<java.util.TreeSet<oracle.sysman.emSDK.core.target.NVPair>> pairLists = new java.util.ArrayList<>();
    public Identifier() {}
    public Identifier(java.sql.Connection conn, java.lang.String targetType, java.util.Collection lpairs) {
        java.util.TreeSet<oracle.sysman.emSDK.core.target.NVPair> pairs = null;
        for (java.lang.Object o : lpairs) {
            if (o instanceof oracle.sysman.emSDK.core.target.NVPair) {
                if (pairs == null) pairLists.add(pairs = new java.util.TreeSet<>());
                pairs.add((oracle.sysman.emSDK.core.target.NVPair) o);
            } else {
                pairLists.add(new java.util.TreeSet<oracle.sysman.emSDK.core.target.NVPair>((java.util.Collection<oracle.sysman.emSDK.core.target.NVPair>) o));
            }
        }
    }
    public java.util.List<oracle.sysman.emSDK.core.target.IdentifierSet> getIdentifierSets() { return new java.util.ArrayList<>(); }
    public java.util.List<java.util.TreeSet<oracle.sysman.emSDK.core.target.NVPair>> getPropertyValuePairLists() { return pairLists; }
}
