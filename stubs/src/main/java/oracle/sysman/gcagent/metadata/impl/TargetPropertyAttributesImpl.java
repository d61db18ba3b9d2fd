// Stand-in for a class of the project's own package gcagent.metadata.impl (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata.impl;

public class TargetPropertyAttributesImpl extends oracle.sysman.gcagent.metadata.TargetPropertyAttributes {
    public TargetPropertyAttributesImpl() {}
    public TargetPropertyAttributesImpl(oracle.sysman.gcagent.jaxb.targetmd.JaxbInstanceProperty instProp) {}
}
