// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.target.properties;

public class TargetPropertiesBean {
    public TargetPropertiesBean() {}
    public oracle.sysman.emSDK.target.properties.TargetProperties getTgtProps() { return new oracle.sysman.emSDK.target.properties.TargetProperties(); }
    public void setTgtProps(oracle.sysman.emSDK.target.properties.TargetProperties t) {}
}
