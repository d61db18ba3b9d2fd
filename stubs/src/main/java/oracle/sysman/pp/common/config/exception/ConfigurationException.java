// Stand-in for a class of the project's own package pp.common.config.exception (part 105) that is not in this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.pp.common.config.exception;

public class ConfigurationException extends java.lang.Exception {
    public ConfigurationException() {}
    public ConfigurationException(java.io.Serializable e) { super(e == null ? null : e.toString(), e instanceof java.lang.Throwable ? (java.lang.Throwable) e : null); }
    public ConfigurationException(java.lang.String message, java.lang.Exception e) { super(message, e); }
}
