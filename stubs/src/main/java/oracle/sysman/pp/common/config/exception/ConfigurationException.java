// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.common.config.exception;

public class ConfigurationException extends java.lang.Exception {
    public ConfigurationException() {}
    public ConfigurationException(java.io.Serializable e) {}
    public ConfigurationException(java.lang.String a0, java.lang.Exception e) {}
}
