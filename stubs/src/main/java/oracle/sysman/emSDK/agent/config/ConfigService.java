// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.config;

public interface ConfigService {
    public static class ChangeListener {
        public ChangeListener() {}
        public void onChange(java.lang.String oldValue, java.lang.String newValue) {}
    }
}
