// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the target name and type it is given, and two identifiers with the same name and type are equal.
package oracle.sysman.emInternalSDK.core.model.pojo.target;

public class TargetNameTypeIdentifier {
    private java.lang.String name;
    private java.lang.String type;
    public TargetNameTypeIdentifier() {}
    public TargetNameTypeIdentifier(java.lang.Object targetName, java.lang.Object targetType) { name = targetName == null ? null : targetName.toString(); type = targetType == null ? null : targetType.toString(); }
    public java.lang.String getName() { return name; }
    public java.lang.String getType() { return type; }
    @Override
    public boolean equals(java.lang.Object o) {
        return o instanceof TargetNameTypeIdentifier && java.util.Objects.equals(name, ((TargetNameTypeIdentifier) o).name) && java.util.Objects.equals(type, ((TargetNameTypeIdentifier) o).type);
    }
    @Override
    public int hashCode() { return java.util.Objects.hash(name, type); }
}
