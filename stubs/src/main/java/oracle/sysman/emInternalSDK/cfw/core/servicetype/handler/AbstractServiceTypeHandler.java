// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.servicetype.handler;

public class AbstractServiceTypeHandler extends oracle.sysman.emInternalSDK.cfw.core.handler.Handler {
    public AbstractServiceTypeHandler() {}
    public java.lang.String getServiceTypeIcon48x() { return null; }
}
