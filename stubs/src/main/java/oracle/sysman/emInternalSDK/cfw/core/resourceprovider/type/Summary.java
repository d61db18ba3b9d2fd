// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.resourceprovider.type;

public class Summary {
    public Summary() {}
    public java.lang.Object getDescription() { return null; }
    public java.lang.Object getDisplayName() { return null; }
}
