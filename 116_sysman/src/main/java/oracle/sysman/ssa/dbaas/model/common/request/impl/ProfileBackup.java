/*
 * Describes one backup of a profile. It keeps the GIObject source alongside the base backup
 * fields, maps the backup type to an icon path, and turns the source's purge policy into display
 * text.
 */
package oracle.sysman.ssa.dbaas.model.common.request.impl;

import java.util.Date;

import oracle.sysman.ssa.dbaas.model.common.request.api.AbstractBackupData;
import oracle.sysman.ssa.dbaas.model.common.request.api.BackupData;
import oracle.sysman.ssa.dbaas.model.gis.types.GIObject;

public class ProfileBackup extends AbstractBackupData<GIObject> 
{
  private GIObject giObject 			= null;
  
  /**
   * Construct BackupDetails object with the given parameters.
   * 
   * @param id
   * @param owner
   * @param backupDate
   * @param backupDisplayString
   * @param backupType
   * @param source
   */
  public ProfileBackup(String id, String owner, Date backupDate, String backupDisplayString, 
		  				BackupData.BACKUP_TYPE backupType, GIObject source) {
	  
	  // Identity, owner, date, label and type are held by the base class, and getImage reads the
	  // type back through getBackupType.
	  super(id, owner, backupDate, backupDisplayString, backupType);
	  giObject		= source;
	  
  }  
  
  @Override
public GIObject getSource() 
  {
	  
	  return giObject;	  
  }
  
  @Override
public String getImage() 
  {
	  String image = "";
	  
	  // PROFILE_RMAN and PROFILE_RMAN_IMAGE share one icon, and any other type gets an empty path.
	  if(getBackupType() == BackupData.BACKUP_TYPE.PROFILE_RMAN)
	  {
		  image = "/images/Oracle_secure_backup_16.png";
		   
	  } else if(getBackupType() == BackupData.BACKUP_TYPE.PROFILE_SNAP)
	  {
		  image = "/images/altaIcons/qual_camera_16_full.png";
	  } else if(getBackupType() == BackupData.BACKUP_TYPE.PROFILE_RMAN_IMAGE)
	  {
		  image = "/images/Oracle_secure_backup_16.png";
	  }
	    
	  return image;
  }
  
  @Override
public String statusImage() 
  {
	  // Returns the same image whatever the backup's state.
	  return "/images/up.gif";
  }

  @Override
public String getPurgeStatus() 
  {
    String purgeStatus = "";

    // A policy name equal to GIObject.DAYS with value 7 gives "Remove after 7 Days.", and any
    // unmatched name gives an empty string.
    String purgePolicyName = giObject.getmPurgePolicyName();

    if (GIObject.DAYS.equals(purgePolicyName))
    {
      purgeStatus = "Remove after " + giObject.getmPurgePolicyValue() + " Days.";
    }
    else if (GIObject.SNAPSHOTS.equals(purgePolicyName))
    {
      purgeStatus = "Remove after " + giObject.getmPurgePolicyValue() + " Snapshots.";
    }
    return purgeStatus;
  }
  
  /**
   * Replacing the source changes what both getSource and getPurgeStatus read.
   */
  public void setGiObject(GIObject giObject)
  {
    this.giObject = giObject;
  }

  public GIObject getGiObject()
  {
    return giObject;
  }
}
