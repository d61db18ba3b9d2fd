// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.hwview.template.engine.transformer.xml.condition;

public class Context {
    public Context() {}
    public int getPosition() { return 0; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.Object getTargetType() { return null; }
    public java.lang.String getTopologyParentTargetName() { return null; }
}
