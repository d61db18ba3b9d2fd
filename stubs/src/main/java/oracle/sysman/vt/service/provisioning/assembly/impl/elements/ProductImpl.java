// Stand-in for a class of the project's own package vt.service.provisioning.assembly.impl.elements (part 291) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.service.provisioning.assembly.impl.elements;

public class ProductImpl extends oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product {
    public ProductImpl() {}
    public void fromJaxbObject(org.dmtf.schemas.ovf.envelope._1.ProductSectionType productSection, java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption> depOptions) {}
    public boolean setScalabilityAttributesFromProduct(oracle.sysman.vt.service.provisioning.assembly.impl.elements.ScalabilityAttributesImpl scalingAttribImpl, org.dmtf.schemas.ovf.envelope._1.ProductSectionType productSection, java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption> depOptions) { return false; }
}
