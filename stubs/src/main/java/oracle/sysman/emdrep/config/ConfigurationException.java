// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emdrep.config;

public class ConfigurationException extends java.lang.Exception {
    public ConfigurationException() {}
    public ConfigurationException(int a0, java.lang.String message, java.lang.Exception e) { super(message, e); }
}
