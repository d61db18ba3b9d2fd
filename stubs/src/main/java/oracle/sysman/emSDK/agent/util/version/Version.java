// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.util.version;

public class Version {
    public Version() {}
    public Version(java.lang.String a0) {}
    public int compareTo(oracle.sysman.emSDK.agent.util.version.Version minimum) { return 0; }
    public static class IllegalVersionSpecification extends java.lang.RuntimeException {
        public IllegalVersionSpecification() {}
    }
}
