// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.config;

public interface ConfigAutoTune<T> {
    default java.lang.String autoTunedValue(boolean a0, oracle.sysman.gcagent.util.config.ConfigAutoTuneEnv env) { return null; }
}
