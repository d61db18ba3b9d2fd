// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the name it is made with or given and its value (a text, or the texts of an array) and gives them back.
package oracle.sysman.emSDK.job.dtd;

public class Parameter extends oracle.sysman.emSDK.job.model.Variable {
    public Parameter() {}
    public Parameter(java.lang.String paramName) { setNameAndValue(paramName, null); }
    public Parameter(java.lang.String name, java.lang.Object value) { setNameAndValue(name, value); }
    public java.lang.String getScalarValue() { return getValue().getString(); }
    public java.lang.String[] getVectorValues() {
        java.util.List<java.lang.String> values = new java.util.ArrayList<>();
        for (java.lang.Object o : getValue().getElements()) values.add(((oracle.sysman.emSDK.job.model.ScalarObject) o).getString());
        return values.toArray(new java.lang.String[0]);
    }
    public void setEncrypted(boolean a0) {}
    public void setName(java.lang.String name) { setNameAndValue(name, getScalarValue()); }
    public void setScalarValue(java.lang.String value) { setNameAndValue(getName(), value); }
}
