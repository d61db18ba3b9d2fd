// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the owner it is made with and gives it back, and does no other work.
package oracle.sysman.emSDK.core.sec.credstore;

public class EMCredentialKey {
    private final java.lang.String owner;
    public EMCredentialKey(java.lang.String owner) { this.owner = owner; }
    public java.lang.String getOwner() { return owner; }
}
