// Stand-in for a class of the project's own package emgc.provision.impl.component.metadata.schema (part 027) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.impl.component.metadata.schema;

public class CompSubtypeUISpecDef {
    public CompSubtypeUISpecDef() {}
    public java.lang.Object getBlocked() { return null; }
    public oracle.sysman.emgc.provision.impl.component.metadata.schema.CompSubtypeContentSpecDef getConfig() { return null; }
    public oracle.sysman.emgc.provision.impl.component.metadata.schema.CompSubtypeContentSpecDef getDirectiveRef() { return null; }
    public oracle.sysman.emgc.provision.impl.component.metadata.schema.CompSubtypeContentSpecDef getUpload() { return null; }
}
