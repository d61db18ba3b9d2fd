// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.platform.common.rest_client.internal;

public class Parameter {
    public Parameter() {}
    public Parameter(java.lang.String name, java.lang.String value) {}
    public java.lang.String getName() { return null; }
    public java.lang.Object getValue() { return null; }
}
