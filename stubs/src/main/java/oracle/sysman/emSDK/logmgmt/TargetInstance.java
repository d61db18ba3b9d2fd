// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the type and name it is given and hands them back.
package oracle.sysman.emSDK.logmgmt;

public class TargetInstance {
    public TargetInstance() {}
    private java.lang.String type;
    private java.lang.String name;
    public TargetInstance(java.lang.String type, java.lang.String name) { this.type = type; this.name = name; }
    public java.lang.String getDisplayName() { return null; }
    public java.lang.String getName() { return name; }
    public java.lang.String getType() { return type; }
}
