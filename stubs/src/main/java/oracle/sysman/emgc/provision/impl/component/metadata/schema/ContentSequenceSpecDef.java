// Stand-in for a class of the project's own package emgc.provision.impl.component.metadata.schema (part 027) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.impl.component.metadata.schema;

public class ContentSequenceSpecDef {
    public ContentSequenceSpecDef() {}
    public java.util.List getContentDescriptor() { return new java.util.ArrayList<>(); }
}
