// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.ui.model.admin;

public class ChooserData {
    public ChooserData() {}
    public oracle.sysman.emgc.provision.URN getImageUrn() { return null; }
    public void setImage(java.lang.Object a0) {}
    public void setImageUrn(oracle.sysman.emgc.provision.URN a0) {}
    public void setNetwork(java.lang.String a0) {}
    public void setNetworkUrn(oracle.sysman.emgc.provision.URN a0) {}
}
