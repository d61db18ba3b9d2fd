// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata;

public class RemoteEnvironment {
    public RemoteEnvironment() {}
    public java.util.Map<java.lang.String, java.lang.String> getEnv() throws java.io.IOException { return new java.util.HashMap<>(); }
}
