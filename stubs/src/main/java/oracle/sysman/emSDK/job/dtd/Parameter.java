// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.job.dtd;

public class Parameter extends oracle.sysman.emSDK.job.model.Variable {
    private java.lang.String scalarValue;
    public Parameter() {}
    public Parameter(java.lang.String paramName) {}
    public Parameter(java.lang.String a0, java.lang.Object a1) {}
    public java.lang.String getScalarValue() { return scalarValue; }
    public java.lang.String[] getVectorValues() { return new java.lang.String[0]; }
    public void setEncrypted(boolean a0) {}
    public void setName(java.lang.String a0) {}
    public void setScalarValue(java.lang.String a0) { this.scalarValue = a0; }
}
