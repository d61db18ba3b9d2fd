package oracle.sysman.gcagent.util.config;

/**
 *  A callback that computes the auto-tuned value of one configuration property.
 */
public interface ConfigAutoTune<T>
{
  /**
   *  Returns the new value of the property, as the string form it is set from, given its
   *  current value and the counts and estimates of the auto tune environment.
   */
  String autoTunedValue(T currentValue, ConfigAutoTuneEnv env);
}
