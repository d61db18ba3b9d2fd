// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.model.wsmmt.discovery.uddi.v3;

public class EMUDDIServiceInfo {
    public EMUDDIServiceInfo() {}
    public void copyFrom(oracle.sysman.emas.model.wsmmt.discovery.uddi.v3.EMUDDIServiceInfo selected) {}
    public void fillDetails() {}
    public oracle.sysman.emas.model.wsmmt.discovery.ServiceInfo getInfo() { return new oracle.sysman.emas.model.wsmmt.discovery.ServiceInfo(); }
    public boolean isDetailsLoaded() { return false; }
    public void setDescription(java.lang.Object a0) {}
    public void setName(java.lang.String a0) {}
}
