// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.target.properties;

public class TargetPropertiesBean {
    private oracle.sysman.emSDK.target.properties.TargetProperties tgtProps = new oracle.sysman.emSDK.target.properties.TargetProperties();
    public TargetPropertiesBean() {}
    public oracle.sysman.emSDK.target.properties.TargetProperties getTgtProps() { return tgtProps; }
    public void setTgtProps(oracle.sysman.emSDK.target.properties.TargetProperties t) { this.tgtProps = t; }
}
