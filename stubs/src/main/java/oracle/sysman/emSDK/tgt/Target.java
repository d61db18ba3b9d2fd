// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.tgt;

public class Target {
    private java.lang.String guid;
    private java.lang.String name;
    private java.lang.Object type;
    public Target() {}
    public java.lang.String getGuid() { return guid; }
    public java.lang.String getName() { return name; }
    public java.lang.String getType() { return (java.lang.String) type; }
    public void setGuid(java.lang.String tg) { this.guid = tg; }
    public void setName(java.lang.String domainName) { this.name = domainName; }
    public void setType(java.lang.Object type) { this.type = type; }
}
