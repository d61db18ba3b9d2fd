// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back (a single value is a list of one, and the single value the first of the list; the possible values set are its localized values), and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.characteristic.value;

public class ReferencedSimpleValue {
    private java.util.List<java.lang.String> m_value = new java.util.ArrayList<>();
    private java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.Localizable> possibleValues = new java.util.ArrayList<>();
    public ReferencedSimpleValue() {}
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.Localizable> getLocalizedValue() { return possibleValues; }
    public java.lang.String getSingleValue() { return m_value == null || m_value.isEmpty() ? null : m_value.get(0); }
    public java.util.List<java.lang.String> getValue() { return m_value; }
    public void setPossibleValues(java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.Localizable> possibleValues) { this.possibleValues = possibleValues; }
    public void setSingleValue(java.lang.String singleValue) { this.m_value = new java.util.ArrayList<>(java.util.Collections.singletonList(singleValue)); }
    public void setValue(java.util.List<java.lang.String> list) { this.m_value = list; }
}
