// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.paf.core.schema;

public class Get {
    public Get() {}
    public java.lang.String getCredentialName() { return null; }
    public java.lang.String getCredentialType() { return null; }
    public java.lang.String getOwner() { return null; }
    public java.lang.String getUsage() { return null; }
}
