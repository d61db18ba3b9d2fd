// Stand-in for a class of the platform this code runs on, which is not part of this source tree: a parameter the policy engine hands a policy action, its name and value as the engine made it.
package oracle.sysman.emSDK.core.ppc.inst.action;

public class Parameter {
    private java.lang.String name, value;
    public Parameter() {}
    public Parameter(java.lang.String name, java.lang.String value) { this.name = name; this.value = value; }
    public java.lang.Object getName() { return name; }
    public java.lang.String getValue() { return value; }
}
