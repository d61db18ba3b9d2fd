// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.webservices.rs.api.request;

public class Param {
    private java.lang.String name;
    private oracle.sysman.emInternalSDK.webservices.rs.api.ParameterStyle style;
    private java.lang.String value;
    public Param() {}
    public java.lang.String getName() { return name; }
    public oracle.sysman.emInternalSDK.webservices.rs.api.ParameterStyle getStyle() { return style; }
    public java.lang.String getValue() { return value; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setStyle(oracle.sysman.emInternalSDK.webservices.rs.api.ParameterStyle style) { this.style = style; }
    public void setValue(java.lang.String target) { this.value = target; }
}
