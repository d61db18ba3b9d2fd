/*
 * Adds a source runbook's version, internal name and supplier source to the base runbook fields;
 * the same object is held both as BaseRunbook and as SourceRunbook.
 */
package oracle.sysman.platform.runbooks.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import oracle.sysman.platform.runbooks.model.SourceRunbook;

public class SourceRunbookView extends BaseRunbookView{
    @JsonIgnore
    SourceRunbook sourceRunbook;
    
    public SourceRunbookView(SourceRunbook srcRunbook) {
        super(srcRunbook);
        this.sourceRunbook=srcRunbook;
    }

    public float getVersion() {
        return sourceRunbook.getRunbookVersion();
    }

    public String getInternalName() {
        return sourceRunbook.getInternalName();
    }
    
    /**
     * Written under the key "source" but read from the supplier source.
     */
    public String getSource() {
        return sourceRunbook.getSupplierSource();
    }
}
