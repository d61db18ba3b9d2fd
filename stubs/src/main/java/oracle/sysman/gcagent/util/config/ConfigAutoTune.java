// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.config;

public interface ConfigAutoTune<T> {
    java.lang.String autoTunedValue(T a0, oracle.sysman.gcagent.util.config.ConfigAutoTuneEnv env);
}
