/*
 * Carries one product-to-target mapping between ProductMappingDAO and its callers: the product
 * class and version looked up, the target type and metadata version they map to, the software
 * library path and revision of the source component, and a lock flag. It holds plain fields with
 * package-private accessors and no checks.
 */
package oracle.sysman.vt.service.provisioning.deployment.discovery;

class ProductMappingDTO {

    private Integer mappingId;
    private String productClass;
    private String productVersion;

    private String targetType;
    private String targetMetaVer;

    private String swlibInternalPath;
    /**
     * The DAO lookup leaves this null.
     */
    private String swlibCompRevision;

    /**
     * Set from the source component's isOracleOwned flag.
     */
    private boolean locked;

    Integer getMappingId() {
        return mappingId;
    }

    void setMappingId(Integer mappingId) {
        this.mappingId = mappingId;
    }

    String getProductClass() {
        return productClass;
    }

    void setProductClass(String productClass) {
        this.productClass = productClass;
    }

    String getProductVersion() {
        return productVersion;
    }

    void setProductVersion(String productVersion) {
        this.productVersion = productVersion;
    }

    String getTargetType() {
        return targetType;
    }

    void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    String getTargetMetaVer() {
        return targetMetaVer;
    }

    void setTargetMetaVer(String targetMetaVer) {
        this.targetMetaVer = targetMetaVer;
    }

    String getSwlibInternalPath() {
        return swlibInternalPath;
    }

    void setSwlibInternalPath(String swlibInternalPath) {
        this.swlibInternalPath = swlibInternalPath;
    }

    String getSwlibCompRevision() {
        return swlibCompRevision;
    }

    void setSwlibCompRevision(String swlibCompRevision) {
        this.swlibCompRevision = swlibCompRevision;
    }

    boolean isLocked() {
        return locked;
    }

    void setLocked(boolean locked) {
        this.locked = locked;
    }

}
