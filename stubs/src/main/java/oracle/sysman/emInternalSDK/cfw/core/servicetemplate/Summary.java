// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back (its description and display name as localizable strings; its GUID is the one its template manager gives it), and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.servicetemplate;

public class Summary {
    private java.lang.String name;
    private java.lang.String description;
    private java.lang.String displayName;
    private java.lang.String guid;
    public Summary() {}
    public oracle.sysman.emInternalSDK.cfw.core.servicetemplate.Description getDescription() { return new oracle.sysman.emInternalSDK.cfw.core.servicetemplate.Description(description); }
    public oracle.sysman.emInternalSDK.cfw.core.servicetemplate.DisplayName getDisplayName() { return new oracle.sysman.emInternalSDK.cfw.core.servicetemplate.DisplayName(displayName); }
    public java.lang.String getGuid() { return guid; }
    public java.lang.String getName() { return name; }
    public void setDescription(java.lang.String description) { this.description = description; }
    public void setDisplayName(java.lang.String displayName) { this.displayName = displayName; }
    public void setName(java.lang.String name) { this.name = name; }
    void setGuid(java.lang.String guid) { this.guid = guid; }
}
