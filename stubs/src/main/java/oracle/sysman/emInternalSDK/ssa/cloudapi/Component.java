// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi;

public class Component {
    public Component() {}
    public static oracle.sysman.emSDK.swlib.component.properties.PropertyGetter getConfigurationProperties() { return new oracle.sysman.emSDK.swlib.component.properties.PropertyGetter(); }
}
