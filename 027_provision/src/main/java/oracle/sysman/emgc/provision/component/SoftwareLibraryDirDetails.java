package oracle.sysman.emgc.provision.component;

import java.util.Date;

/**
 * This class contains information about a software library directory.
 */
@Deprecated
public class SoftwareLibraryDirDetails
{

  /**
   * Fields are package-private and not final, so code in this package can change them after
   * construction.
   */
  String      location;                 // location of the directory.
  Date        lastComputed;             // last computed time of the space utilization details.
  long        freeSpace;                // amount of usable space available on the file system containing the software library directory.
  long        usedSpace;                // amount of space occupied by the files contained within the directory.
  long        usedSpaceByDeletedEntities; // amount of space occupied by the deleted entities.


/**
 * Values are stored as given with no checks; the space figures are taken on trust and may be
 * negative or inconsistent.
 */
public SoftwareLibraryDirDetails(String location, Date lastComputed, long freeSpace, long usedSpace,
      long usedSpaceByDeletedEntities)
{
  this.location = location;
  this.lastComputed = lastComputed;
  this.freeSpace = freeSpace;
  this.usedSpace = usedSpace;
  this.usedSpaceByDeletedEntities = usedSpaceByDeletedEntities;
}


  /**
   * Method returns the location of the software library directory.
   * @return location of the directory.
   */
  public String getDirectory()
  {
    return this.location;
  }
  
  /**
   * Method returns last computed time of the space utilization details.
   * @return last computed time of the details.
   */
  public Date getLastComputed()
  {
    // The stored Date is returned without copying, so changing it alters this object.
    return this.lastComputed;
  }
  
  
  
  /**
   * Method returns free space available in the DIRECTORY.
   * @return free space in bytes.
   */
  public long getFreeSpace()
  {
    return this.freeSpace;
  }
  
  
  /**
   * Method returns space used by deployed entities files in the directory.
   * @return used space.
   */
  public long getUsedSpace()
  {
    return this.usedSpace;
  }
  
  
  /**
   * Method returns space used by deleted entities files in the directory.
   * @return used space.
   */
  public long getUsedSpaceByDeletedEntities()
  {
    return this.usedSpaceByDeletedEntities;
  }
  
  

}
