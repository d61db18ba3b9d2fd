// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.ui.model.assignment;

public class ConfigurationProperties {
    public ConfigurationProperties() {}
    public oracle.sysman.emgc.provision.component.properties.PropertySetter getDeepCopy() { return null; }
}
