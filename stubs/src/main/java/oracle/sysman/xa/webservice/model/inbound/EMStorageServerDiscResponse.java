// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.xa.webservice.model.inbound;

public class EMStorageServerDiscResponse {
    public EMStorageServerDiscResponse() {}
    public oracle.sysman.xa.webservice.model.inbound.StorageServerGrid getStorageServerGrid() { return new oracle.sysman.xa.webservice.model.inbound.StorageServerGrid(); }
    public void setMessage(java.lang.String a0) {}
    public void setServiceId(java.lang.String a0) {}
    public void setStatus(int a0) {}
    public void setStorageServerGrid(oracle.sysman.xa.webservice.model.inbound.EMExadataStorageServerGrid storageServerGrid) {}
}
