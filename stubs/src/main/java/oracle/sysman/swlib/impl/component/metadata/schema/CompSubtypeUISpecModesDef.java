// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.swlib.impl.component.metadata.schema;

public class CompSubtypeUISpecModesDef {
    public CompSubtypeUISpecModesDef() {}
    public oracle.sysman.swlib.impl.component.metadata.schema.CompSubtypeCreateUISpecDef getCreate() { return new oracle.sysman.swlib.impl.component.metadata.schema.CompSubtypeCreateUISpecDef(); }
}
