package oracle.sysman.xa.webservice.model.inbound;

/**
 * Result of storage server discovery for one service: its status, message and the grid with the
 * storage servers found. The response list is written out through Jackson, which reads the
 * getters.
 */
public class EMStorageServerDiscResponse {

  String serviceId;
  int status;
  String message;
  EMExadataStorageServerGrid storageServerGrid;

  public void setServiceId(String serviceId) {
    this.serviceId = serviceId;
  }

  public String getServiceId() {
    return serviceId;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public int getStatus() {
    return status;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }

  public void setStorageServerGrid(EMExadataStorageServerGrid storageServerGrid) {
    this.storageServerGrid = storageServerGrid;
  }

  public EMExadataStorageServerGrid getStorageServerGrid() {
    return storageServerGrid;
  }
}
