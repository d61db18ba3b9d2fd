package oracle.sysman.vt.ovca;

import java.util.ListResourceBundle;

/**
 * Default messages of the appliance's agent discovery, read by OvcaFacade and OVCAClientHolder.
 */
public class VtOvcaintegrationPojoMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "VERSION_NOT_SUPPORTED_ERROR_MSG", "Discovery needs Private Cloud Appliance release 2.1.1 or later." },
        { "OVCA_DISCOVERY_EXCEPTION_MSG", "Private Cloud Appliance discovery failed: " },
        { "PCA_SYSTEM_NOT_FOUND", "No Private Cloud Appliance system target was discovered." },
        { "PCA_RACK_NOT_FOUND", "No Private Cloud Appliance rack target was discovered." },
        { "PCA_NETWORK_NOT_FOUND", "No network switch target of the Private Cloud Appliance was discovered." },
        { "PCA_RPC_ERROR_MSG", "The Private Cloud Appliance did not answer the connection request in time." },
        { "PCA_CLIENT_ERROR_MSG", "The client for the Private Cloud Appliance could not be created." },
        { "CLIENT_CREATION_CANCELLED", "Creation of the Private Cloud Appliance client was cancelled." },
      };
}
