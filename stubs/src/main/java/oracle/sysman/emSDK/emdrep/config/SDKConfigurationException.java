// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.emdrep.config;

public class SDKConfigurationException extends java.lang.Exception {
    public SDKConfigurationException() {}
    public SDKConfigurationException(int a0, java.lang.String message, java.lang.Exception e) throws java.sql.SQLException { super(message, e); }
}
