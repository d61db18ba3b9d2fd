// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.swlib.impl.component.metadata;

public class TypeMetadataImpl {
    public TypeMetadataImpl() {}
    public oracle.sysman.swlib.impl.component.metadata.schema.CompSubtypeUISpecModesDef getCompSubtypeUISpecModes() { return new oracle.sysman.swlib.impl.component.metadata.schema.CompSubtypeUISpecModesDef(); }
    public oracle.sysman.swlib.impl.component.metadata.schema.CustomTltSubtypeSpecModesDef getCustomTltSubtypeSpecModes() { return new oracle.sysman.swlib.impl.component.metadata.schema.CustomTltSubtypeSpecModesDef(); }
    public boolean isCreateOpAllowedFromUI() { return false; }
    public boolean isEditOpAllowedFromUI() { return false; }
    public boolean isHidden() { return false; }
    public boolean isPayloadRequired() { return false; }
    public boolean isSingleFileLimit() { return false; }
}
