// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.model.product;

public class Product {
    public Product() {}
    public void setAllProductFlag(java.lang.Object a0) {}
    public void setCreateSRinPortalFlag(java.lang.Object a0) {}
    public void setDisplayinCSMFlag(java.lang.Object a0) {}
    public void setHostPlatformId(java.lang.Object a0) {}
    public void setHostPlatformVersion(java.lang.Object a0) {}
    public void setName(java.lang.Object a0) {}
    public void setParentId(java.lang.Object a0) {}
    public void setProdAreaId(java.lang.Object a0) {}
    public void setProdFamilyId(java.lang.Object a0) {}
    public void setProdLineId(java.lang.Object a0) {}
    public void setProdType(java.lang.Object a0) {}
    public void setProductArchitectures(java.lang.Object a0) {}
    public void setProductClass(java.lang.Object a0) {}
    public void setProductClassification(java.lang.Object a0) {}
    public void setProductDefTypeCode(java.lang.Object a0) {}
    public void setProductServiceDifferentiation(java.lang.Object a0) {}
    public void setProductVersionIdList(java.lang.Object a0) {}
    public void setStatus(java.lang.Object a0) {}
    public void setThirdPartyFlagStr(java.lang.Object a0) {}
    public void setUseinCertifyFlag(java.lang.Object a0) {}
    public void setUseinKMFlag(java.lang.Object a0) {}
}
