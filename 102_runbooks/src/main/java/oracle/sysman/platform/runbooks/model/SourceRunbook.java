/*
 * Runbook model that adds a float version, an internal name and a supplier source to the fields it
 * inherits from BaseRunbook. It can be built empty and filled through setters, or built from a
 * Runbook by passing each value that runbook's getters return to the matching setter. Its toString
 * puts these three values in front of the base class's text.
 */
package oracle.sysman.platform.runbooks.model;

public class SourceRunbook extends BaseRunbook {

    private float runbookVersion;
    private String internalName;
    private String supplierSource;

    public SourceRunbook() {
    }

    /**
     * A null argument throws NullPointerException at the first getter call, before any field is
     * set.
     */
    public SourceRunbook(Runbook publishedRunbook) {
        this.setRunbookVersion(publishedRunbook.getRunbookVersion());
        this.setInternalName(publishedRunbook.getInternalName());
        setContextType(publishedRunbook.getContextType());
        setCreatedBy(publishedRunbook.getCreatedBy());
        setCreationDate(publishedRunbook.getCreationDate());
        setDescription(publishedRunbook.getDescription());
        setDisplayName(publishedRunbook.getDisplayName());
        setId(publishedRunbook.getId());
        setLastUpdateBy(publishedRunbook.getLastUpdateBy());
        setLastUpdatedDate(publishedRunbook.getLastUpdatedDate());
        setOwner(publishedRunbook.getOwner());
        setInternalName(publishedRunbook.getInternalName());
        setDisplayNameNlsId(publishedRunbook.getDisplayNameNlsId());
        setDescriptionNlsId(publishedRunbook.getDescriptionNlsId());
        setResourceBundleName(publishedRunbook.getResourceBundleName());
        setSupplierSource(publishedRunbook.getSupplierSource());
    }

    public float getRunbookVersion() {
        return runbookVersion;
    }

    public void setRunbookVersion(float runbookVersion) {
        this.runbookVersion = runbookVersion;
    }

    /**
     * Second setter name that writes the same field as setRunbookVersion, so a value set under
     * either name is read back by getRunbookVersion.
     */
    public void setVersion(float runbookVersion) {
        this.setRunbookVersion(runbookVersion);
    }

    public String getInternalName() {
        return internalName;
    }

    public void setInternalName(String internalName) {
        this.internalName = internalName;
    }

    public String getSupplierSource() {
        return supplierSource;
    }

    public void setSupplierSource(String supplierSource) {
        this.supplierSource = supplierSource;
    }

    /**
     * Second setter name for the supplier source; it delegates to setSupplierSource.
     */
    public void setSource(String supplierSource) {
        setSupplierSource(supplierSource);
    }

    @Override
    public String toString() {
        // Example output: runbookVersion=2.0 internalName=abc supplierSource=xyz followed by the
        // base text. A float is appended in decimal form, so 2 prints as 2.0, and null strings
        // print as null.
        StringBuilder buf = new StringBuilder("runbookVersion=");
        buf.append(this.getRunbookVersion()).append(" ").append("internalName=").append(this.getInternalName()).append(" ").append("supplierSource=")
                .append(this.getSupplierSource()).append(" ").append(super.toString());
        return buf.toString();
    }
}
