// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the configured-complete status: its key is that of the project's own ConfiguredStatusType (027), the same status under its older name.
package oracle.sysman.emSDK.swlib.component;

public class Complete {
    public Complete() {}
    public java.lang.Object getKey() { return oracle.sysman.emgc.provision.component.ConfiguredStatusType.getComplete().getKey(); }
}
