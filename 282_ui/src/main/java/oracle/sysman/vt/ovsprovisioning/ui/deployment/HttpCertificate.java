package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import java.io.InputStream;

public class HttpCertificate {
  private Object filename;
  private InputStream inputStream;

  public Object getFilename() {
    return filename;
  }

  public InputStream getInputStream() {
    return inputStream;
  }
}
