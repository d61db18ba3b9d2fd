// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.target;

public class IdentifierSet {
    public IdentifierSet() {}
    public java.lang.Object getIdentifierSetName() { return null; }
    public java.util.List<oracle.sysman.emSDK.core.target.NVPair> getIdentifiersAsList() { return new java.util.ArrayList<>(); }
}
