// Stand-in for a class of the project's own package gcagent.util.auth (part 051) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.auth;

public class AuthEntity {
    public AuthEntity() {}
    public static class ConfigParameters extends oracle.sysman.gcagent.util.auth.os.nativeagent.AuthProcessConfigParameters {
        public ConfigParameters() {}
    }
}
