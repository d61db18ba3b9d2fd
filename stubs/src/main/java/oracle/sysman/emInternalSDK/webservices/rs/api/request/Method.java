// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.webservices.rs.api.request;

public class Method {
    private oracle.sysman.emInternalSDK.webservices.rs.api.MethodType name;
    private java.lang.String accept;
    private java.lang.String type;
    private java.util.List<oracle.sysman.emInternalSDK.webservices.rs.api.request.Param> parameters = new java.util.ArrayList<>();
    public Method() {}
    public java.lang.String getAccept() { return accept; }
    public oracle.sysman.emInternalSDK.webservices.rs.api.MethodType getName() { return name; }
    public java.util.List<oracle.sysman.emInternalSDK.webservices.rs.api.request.Param> getParameters() { return parameters; }
    public java.lang.String getType() { return type; }
    public void setAccept(java.lang.String accept) { this.accept = accept; }
    public void setName(oracle.sysman.emInternalSDK.webservices.rs.api.MethodType name) { this.name = name; }
    public void setType(java.lang.String type) { this.type = type; }
}
