// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.template;

public class AbstractServiceTemplateHandler {
    public AbstractServiceTemplateHandler() {}
    public java.lang.Object getInnerCDPSelector(java.lang.Object a0) { return null; }
    public java.lang.String getServiceFamily() { return null; }
    public java.lang.String getServiceType() { return null; }
    public boolean recognize(java.lang.String templateGuid) { return false; }
}
