// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas;

public class Constraint<T> {
    public Constraint() {}
    public Constraint(java.lang.String constraintInternalName, int a1, java.lang.String constraintValue) {}
    public java.lang.String getName() { return null; }
    public java.lang.Object getValue() { return null; }
    public void setDescription(java.lang.String description) {}
}
