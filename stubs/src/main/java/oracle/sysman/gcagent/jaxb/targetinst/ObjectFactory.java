// Stand-in for a class of the project's own package gcagent.jaxb.targetinst (part 049) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jaxb.targetinst;

public class ObjectFactory {
    public ObjectFactory() {}
    public oracle.sysman.gcagent.jaxb.targetinst.JaxbAssocTargetInstance createJaxbAssocTargetInstance() { return new oracle.sysman.gcagent.jaxb.targetinst.JaxbAssocTargetInstance(); }
    public oracle.sysman.gcagent.jaxb.targetinst.JaxbCompositeMembership createJaxbCompositeMembership() { return new oracle.sysman.gcagent.jaxb.targetinst.JaxbCompositeMembership(); }
    public oracle.sysman.gcagent.jaxb.targetinst.JaxbCredential createJaxbCredential() { return new oracle.sysman.gcagent.jaxb.targetinst.JaxbCredential(); }
    public oracle.sysman.gcagent.jaxb.targetinst.JaxbMember createJaxbMember() { return new oracle.sysman.gcagent.jaxb.targetinst.JaxbMember(); }
    public oracle.sysman.gcagent.jaxb.targetinst.JaxbMemberOf createJaxbMemberOf() { return new oracle.sysman.gcagent.jaxb.targetinst.JaxbMemberOf(); }
    public oracle.sysman.gcagent.jaxb.targetinst.JaxbProperty createJaxbProperty() { return new oracle.sysman.gcagent.jaxb.targetinst.JaxbProperty(); }
    public oracle.sysman.gcagent.jaxb.targetinst.JaxbTarget createJaxbTarget() { return new oracle.sysman.gcagent.jaxb.targetinst.JaxbTarget(); }
}
