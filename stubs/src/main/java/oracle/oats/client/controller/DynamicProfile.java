// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.oats.client.controller;

public class DynamicProfile {
    public DynamicProfile() {}
    public java.lang.String[] getModules() { return new java.lang.String[0]; }
    public java.lang.String getName() { return null; }
    public java.util.Map getProperties() { return new java.util.HashMap<>(); }
    public java.lang.String getProperty(java.lang.String a0) { return null; }
    public java.lang.Object getTarget() { return null; }
}
