// Stand-in for a class of the project's own package gcagent.jaxb.targetinst (part 049) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.gcagent.jaxb.targetinst;

public class JaxbMember {
    private java.lang.Object aSSOCIATION;
    private java.lang.String nAME;
    private java.lang.String tYPE;
    public JaxbMember() {}
    public java.lang.String getASSOCIATION() { return (java.lang.String) aSSOCIATION; }
    public java.lang.Object getNAME() { return nAME; }
    public java.lang.Object getTYPE() { return tYPE; }
    public void setASSOCIATION(java.lang.Object aSSOCIATION) { this.aSSOCIATION = aSSOCIATION; }
    public void setNAME(java.lang.String nAME) { this.nAME = nAME; }
    public void setTYPE(java.lang.String tYPE) { this.tYPE = tYPE; }
}
