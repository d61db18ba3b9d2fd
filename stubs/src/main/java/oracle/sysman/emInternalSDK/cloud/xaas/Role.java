// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back (its name as its display name), and does no other work.
package oracle.sysman.emInternalSDK.cloud.xaas;

public class Role {
    private java.lang.Object description = new oracle.sysman.emInternalSDK.cloud.xaas.Description();
    private java.lang.String name;
    public Role() {}
    public Role(java.lang.String name, java.lang.Object description) { this.name = name; this.description = description; }
    public oracle.sysman.emInternalSDK.cloud.xaas.Description getDescription() { return (oracle.sysman.emInternalSDK.cloud.xaas.Description) description; }
    public oracle.sysman.emInternalSDK.cloud.xaas.DisplayName getDisplayName() { return new oracle.sysman.emInternalSDK.cloud.xaas.DisplayName(name); }
}
