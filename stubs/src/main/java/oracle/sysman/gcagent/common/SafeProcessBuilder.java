// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.common;

public class SafeProcessBuilder {
    public SafeProcessBuilder() {}
    public SafeProcessBuilder(java.lang.String authenticationCommand) {}
    public void directory(java.io.File a0) {}
    public java.util.Map<java.lang.String, java.lang.String> environment() { return new java.util.HashMap<>(); }
    public java.lang.Object start() { return null; }
}
