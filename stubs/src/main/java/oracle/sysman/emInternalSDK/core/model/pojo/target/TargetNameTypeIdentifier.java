// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.model.pojo.target;

public class TargetNameTypeIdentifier {
    public TargetNameTypeIdentifier() {}
    public TargetNameTypeIdentifier(java.lang.Object a0, java.lang.Object a1) {}
    public java.lang.String getName() { return null; }
    public java.lang.String getType() { return null; }
}
