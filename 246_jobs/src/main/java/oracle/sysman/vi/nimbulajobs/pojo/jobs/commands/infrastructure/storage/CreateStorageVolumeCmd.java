/*
 * Reads storage-volume job parameters from the map, checks the required ones, converts the size
 * and the image list entry version to numbers, and asks a StorageManager to create the volume. The
 * volume is created under a VirtualizationContext built from a database connection, the named site
 * target and its preferred Nimbula credential. Progress goes both to the job output and to LOGGER.
 * The method returns a two-element int array: {4, 1} for a missing target name, type or volume
 * name, {4, 2} for an unparsable number, {4, 7} for a SQLException, {4, 4} for any other failure,
 * and {5, 0} once createVolume returns.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.infrastructure.storage;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class CreateStorageVolumeCmd
    extends AbstractViCommand
{
  public CreateStorageVolumeCmd()
  {
  }

  protected int[] executeViCommand(HashMap hashmap)
  {

    String targetName = (String) hashmap.get("target_name");
    String targetType = (String) hashmap.get("target_type");

    String name = (String) hashmap.get("storage_volume_name");
    String desc = (String) hashmap.get("storage_volume_description");
    String size = (String) hashmap.get("storage_volume_size_in_gb");
    String[] props = (String[])hashmap.get("storage_volume_properties");
    String imageListName = (String) hashmap.get("image_list_name");
    String imageListEntryVersion = (String) hashmap.get("image_list_entry_version");

    Long sizeInMB = null;
    try {
    // Checks run in the order target name, target type, volume name, and the first empty one ends
    // the command before any connection or manager is obtained.
    if (SdkViServiceUtil.isEmpty(targetName)) {
      writeError("Target name should not be null or empty.");
      LOGGER.error("Target name should not be null or empty.");
      return new int[] { 4, 1 };
    }
    if (SdkViServiceUtil.isEmpty(targetType)) {
      writeError("Target type should not be null or empty.");
      LOGGER.error("Target type should not be null or empty.");
      return new int[] { 4, 1 };
    }

    writeOutput("Target Information: " + targetType + " : " + targetName);
    LOGGER.info("Target Information: " + targetType + " : " + targetName);

    if (SdkViServiceUtil.isEmpty(name)) {
      writeError("Storage volume name should not be null or empty.");
      LOGGER.error("Storage volume name should not be null or empty.");
      return new int[] { 4, 1 };
    }

    // An absent or blank size leaves sizeInMB null and passes null to createVolume. Surrounding
    // whitespace is ignored; a non-numeric value throws NumberFormatException, reported as {4, 2}.
    sizeInMB = null;
    if (size != null && size.trim().length() != 0)
        sizeInMB = Long.valueOf(Long.parseLong(size.trim()));

    List properties = null;
    // An empty array is treated like a missing one, so both reach createVolume as null and are
    // logged as default properties.
    if (props != null && props.length > 0)
        properties = Arrays.asList(props);


    writeOutput("Getting connection...");
    LOGGER.info("Getting connection...");
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();

    writeOutput("Getting storage manager...");
    LOGGER.info("Getting storage manager...");
        StorageManager mgr = StorageManagerFactory.instance().newStorageManager();

    writeOutput("Creating virtualization context...");
    LOGGER.info("Creating virtualization context...");

      // The context's target always uses the type oracle_nimbula_site, whatever target_type holds;
      // targetType only feeds the credential lookups and the output.
      EMTarget siteEMTarget = new EMTarget(targetName,"oracle_nimbula_site");

      ViCredential viCred = null;
      VirtualizationContext context = null;

      // The target's preferred credential is resolved to a GUID and then to a ViCredential; if
      // getPreferredCredentialInfo returns null, the call on credInfo throws NullPointerException,
      // which the final catch turns into {4, 4}.
      EMCredentialInfo credInfo = ViServiceUtil.getPreferredCredentialInfo(targetName, targetType, ResourceManager.Type.Nimbula);
      viCred = ViServiceUtil.getCredentialsFromGuid(targetName, targetType, credInfo.getCredentialGuid());
      context = new VirtualizationContext(conn, siteEMTarget, viCred);

      writeOutput("Creating storage volume...");
      LOGGER.info("Creating storage volume...");
      writeOutput("Volume Name: " + name);
      LOGGER.info("Volume Name: " + name);
      if(desc != null) {
        writeOutput("Volume Description: " + desc);
        LOGGER.info("Volume Description: " + desc);
      }
      if(sizeInMB != null) {
          writeOutput("Volume Size (GB): " + sizeInMB);
          LOGGER.info("Volume Size (GB): " + sizeInMB);
      }
      if ( properties != null && !properties.isEmpty() ) {
          // Converting to a String array lets Arrays.toString print the entries themselves, for
          // example [a, b].
          String str = Arrays.toString(properties.toArray(new String[properties.size()]));
          writeOutput("Storage Properties: " + str);
          LOGGER.info("Storage Properties: " + str);
      } else {
          writeOutput("Storage Properties: Default");
          LOGGER.info("Storage Properties: Default");
      }
      // Stays null unless a version string is given; a value such as "3" becomes 3, while a
      // non-numeric one throws NumberFormatException and ends in the {4, 2} handler.
      Integer version = null;
      if (imageListName != null && !imageListName.isEmpty()) {
          writeOutput("Image List Name: " + imageListName);
          LOGGER.info("Image List Name: " + imageListName);
      }
      if (imageListEntryVersion != null && !imageListEntryVersion.isEmpty()) {
          writeOutput("Image List Entry Version: " + imageListEntryVersion);
          LOGGER.info("Image List Entry Version: " + imageListEntryVersion);
          version = Integer.valueOf(imageListEntryVersion);
      }

      // Any of desc, sizeInMB, properties, imageListName and version may be null at this point.
      StorageVolume vol = mgr.createVolume(context, name, desc, sizeInMB, properties, imageListName, version);
      // The returned volume's toString goes to the job output only, not to LOGGER.
      writeOutput(vol.toString());
      writeOutput("Storage volume created successfully.");
      LOGGER.info("Storage volume created successfully.");

    } catch (NumberFormatException nfe) {
        LOGGER.error("Error while parsing storage volume size [" + size + "]");
        writeError("Error while parsing storage volume size [" + size + "]");
        return new int[] { 4, 2 };
    } catch (SQLException sqe) {
        LOGGER.error("Error while getting connection [" + sqe.getMessage() + "]", sqe);
        writeError("Error while getting connection [" + sqe.getMessage() + "]");
        return new int[] { 4, 7 };
    } catch (ViServiceException e) {
        LOGGER.error("Error while creating storage volume [" + e.getMessage() + "]", e);
        writeError("Error while creating storage volume [" + e.getMessage() + "]");
        return new int[] { 4, 4 };
    } catch (Exception e) {
        LOGGER.error("Error while creating storage volume [" + e.getMessage() + "]", e);
        writeError("Error while creating storage volume [" + e.getMessage() + "]");
        return new int[] { 4, 4 };
    }

    return new int[] { 5, 0 };
  }

}
