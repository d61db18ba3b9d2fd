// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jaxb.targetinst;

public class JaxbMemberOf {
    public JaxbMemberOf() {}
    public java.lang.String getASSOCIATION() { return null; }
    public java.lang.Object getNAME() { return null; }
    public java.lang.Object getTYPE() { return null; }
    public void setASSOCIATION(java.lang.Object a0) {}
    public void setNAME(java.lang.String a0) {}
    public void setTYPE(java.lang.String a0) {}
}
