// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.model.view.common;

public class SdkssaServiceTemplatesVORow extends oracle.sysman.emInternalSDK.cloud.model.view.SdkssaServiceTemplatesVORowImpl {
    public SdkssaServiceTemplatesVORow() {}
    public java.lang.Object getAttribute(java.lang.String a0) { return null; }
    public java.lang.String getOwner() { return null; }
    public oracle.jbo.domain.Array getPayloads() { return new oracle.jbo.domain.Array(); }
    public oracle.jbo.domain.Array getPools() { return new oracle.jbo.domain.Array(); }
    public oracle.jbo.domain.Array getRoles() { return new oracle.jbo.domain.Array(); }
    public java.lang.String getServiceTemplateDescription() { return null; }
    public java.lang.String getServiceTemplateGuid() { return null; }
    public java.lang.String getServiceTemplateName() { return null; }
    public java.lang.String getServiceTemplateRef() { return null; }
    public oracle.jbo.domain.Array getTemplateProps() { return new oracle.jbo.domain.Array(); }
    public java.lang.String getType() { return null; }
}
