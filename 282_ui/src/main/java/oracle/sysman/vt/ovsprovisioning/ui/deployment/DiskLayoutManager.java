package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.RaidConfiguration;

/**
  This class deals with keeping count of devices and generating the next available devices.
  It keeps a list of each type of disk, raid and lvg for every different disk and disk group
  present.  It therefore knows if the next number generated for each of these should be sda2,
  sda3 etc.  Also it knows what raid.00, raid.01 etc are available etc.
  The model passed to it contains all the devices/raids/lvgs already created and it simply
  organises this data accordingly.
*/

public class DiskLayoutManager
{
  /**
   * Keeps counts of the partition numbers, raid indices and pv mount points in use per disk, built
   * once from the model. Later generated names are tracked only in these tables, not written back
   * to the model.
   */
  private DiskLayoutModel model;
  
  //set up the devices structure as soon as the manager is started
  //this way it knows about all current disks/lvgs etc rather than
  //calculating them on the fly.
  private Hashtable<String,ArrayList> devices = new Hashtable<String,ArrayList>();
  private Hashtable<String,ArrayList> raids = new Hashtable<String,ArrayList>();
  private ArrayList<String> lvgs = new ArrayList<String>();
  
  public DiskLayoutManager(DiskLayoutModel model)
  {
    this.model = model;
    
    // The raid and lvg configurations are fetched but not used here. Only partition configurations
    // seed the tables.
    List<HardDiskProfile.PartitionConfiguration> pCs = this.model.getPartitionConfiguration();
    this.model.getRaidConfiguration();
    this.model.getLvgConfiguration();
    
    //Build a list of current devices - each key in this table will
    //be the name of the disk eg sda and the arraylist of the values
    //will be a list of the partition numbers already in use.
    for (HardDiskProfile.PartitionConfiguration pc : pCs)
    {
      //create a table of used partitions for each disk         
      if(devices.contains(pc.getDeviceName()))
      {
          //just get the number off the end and add to the list
          ArrayList list = devices.get(pc.getDeviceName());
          // Only the last character is taken as the partition number, so "sda12" is read as 2. A
          // name ending in a non-digit makes parseInt throw.
          String deviceNumber = pc.getDeviceName().substring((pc.getGeneratedDeviceName().length()) - 1, pc.getGeneratedDeviceName().length());
            int devNumber = Integer.parseInt(deviceNumber);
            Integer nextNum = new Integer(devNumber);                    
          list.add(nextNum);
      }
      else
      {
            ArrayList list = null;
          // The key is the device name and the number is the trailing digits of the generated name. For
          // example, device "sda" with generated name "sda3" records 3 under "sda".
          String deviceNumber = pc.getGeneratedDeviceName().replaceAll("^.*\\D", "");
            int devNumber = Integer.parseInt(deviceNumber);
            Integer nextNum = new Integer(devNumber);                    
            if (devices.containsKey(pc.getDeviceName())==false)
            {
                list = new ArrayList();
                list.add(nextNum);
                devices.put(pc.getDeviceName(),list);
            }
            else
            {
                list = devices.get(pc.getDeviceName());
                list.add(nextNum);            
            }    
        }
    }
    
    //create a table of raid mount points for the model
    for (HardDiskProfile.PartitionConfiguration pc : pCs)
    {
      //create a table of used partitions for each disk         
      if(raids.contains(pc.getDeviceName()))
      {
          //just get the number off the end and add to the list
          ArrayList list = devices.get(pc.getDeviceName());
          String deviceNumber = pc.getDeviceName().substring((pc.getGeneratedDeviceName().length()) - 1, pc.getGeneratedDeviceName().length());
            int devNumber = Integer.parseInt(deviceNumber);
            Integer nextNum = new Integer(devNumber);                    
          list.add(nextNum);
      }
      else
      {
            ArrayList list = null;
          String deviceNumber = pc.getGeneratedDeviceName().substring((pc.getGeneratedDeviceName().length()) - 1, pc.getGeneratedDeviceName().length());
            int devNumber = Integer.parseInt(deviceNumber);
            Integer nextNum = new Integer(devNumber);                    
        if(raids.containsKey(pc.getDeviceName())==false)
            {
                list = new ArrayList();
                list.add(nextNum);
                raids.put(pc.getDeviceName(),list);
            }
            else
            {
                list = raids.get(pc.getDeviceName());
                list.add(nextNum);             
            }
        }
    }
    
    //create a list of used lvg mount points for the model
    for(HardDiskProfile.PartitionConfiguration pc:pCs)
    {
      // Mount points starting with "pv." mark partitions already in a volume group. Their names
      // seed the lvg numbering.
      if(pc.getMountPoint().startsWith("pv."))
              lvgs.add(pc.getMountPoint());        
    }    
    
  }

  /** 
      This command sees what the next available device is on a given disk
  */
  public String getNextDevice(String diskName)
  {
    String nextDevice=null;
    ArrayList values = null;
    Integer nextNumber=new Integer(0);
    boolean hasKey = false;
    boolean hasNewValueAdded = false;
    
    Enumeration enumKeys = devices.keys();

    while(enumKeys.hasMoreElements())
    {
      String nextKey = (String)enumKeys.nextElement();

      boolean found = false;
      
      if (nextKey.equals(diskName))
      {
          values = devices.get(diskName);
          hasKey = true;
          found =true;
      }
      if (found==true)
            break;
    }    
    
    if(!hasKey)
    {
      values = new ArrayList();
      devices.put(diskName,values);
    }
    
    //sort the array list
        Collections.sort(values);
    
    for(int i=0;i<values.size();i++)
    {
      Integer v=(Integer)values.get(i);
        if(v!=null)
      {
            if(v.intValue()!=i+1)
        {
            nextNumber = new Integer(i+1);
            // Inserting at index i keeps the list sorted, so the next call still finds gaps
            // correctly.
            values.add(i,nextNumber);
            hasNewValueAdded=true;
            break;
        }
      }
    }
    
    //the values should now be sorted so it should be safe to just add
    //the next available value on the end
    if(!hasNewValueAdded)
    {
     nextNumber = new Integer(values.size()+1);
      values.add(nextNumber);
    }
    
    nextDevice = "/dev/"+diskName+nextNumber.intValue();
    return nextDevice;
  }

  /** This method should generate the next raid mount point for a disk eg
      if there are already raid.00 and raid.01 then raid.02 will be generated.
  */
  public String getNextRaidMountPoint(String diskName)
  {
    String nextMp=null;
    ArrayList values = null;
    Integer nextNumber=new Integer(0);
    boolean hasKey = false;
    boolean hasNewValueAdded = false;
    
    Enumeration enumKeys = raids.keys();

    while(enumKeys.hasMoreElements())
    {
      String nextKey = (String)enumKeys.nextElement();

      boolean found = false;
      
      if (nextKey.equals(diskName))
      {
          values = raids.get(diskName);
          hasKey = true;          
          found =true;
      }
      if (found==true)
            break;
    }    
    
    if(hasKey==false)
    {
      values = new ArrayList();
      raids.put(diskName,values);
    }
    
    //sort the array list
        Collections.sort(values);
    
    for(int i=0;i<values.size();i++)
    {
      Integer v=(Integer)values.get(i);
        if(v!=null)
      {
            if(v.intValue()!=i)
        {
            nextNumber = new Integer(i);
            values.add(nextNumber.intValue(),nextNumber);
            hasNewValueAdded=true;
            break;
        }
      }
    }
    
    //the values should now be sorted so it should be safe to just add
    //the next available value on the end
    if(hasNewValueAdded==false)
    {
        nextNumber = new Integer(values.size());
        values.add(nextNumber.intValue(),nextNumber);      
    }
    
    nextMp = (nextNumber.intValue() < 10 ? "raid.0" : "raid.") + nextNumber.intValue();
    return nextMp;
    
  }

  /** This method should get the next lvg mount point name eg pv.2 if all the
      available names are already taken ie pv.0 and pv.1
      This is a list which gets generated when it is first created.
  */
  public String getNextLVGMountPoint(String diskName)
  {
    // Works on a copy, so nothing is reserved. Two calls without adding a pv return the same name.
    ArrayList values = new ArrayList();
    
    for(int i=0;i<lvgs.size();i++)
    {
      values.add(i,lvgs.get(i));
    }
    int valuesSize = values.size();
    
    List<RaidConfiguration> rConfs = this.model.getRaidConfiguration();

    for(int i=0;i<rConfs.size();i++)
    {
      RaidConfiguration raid = rConfs.get(i);
      
      if(raid.getMountPoint().startsWith("pv."))
      {
          values.add(valuesSize,raid.getMountPoint());
            valuesSize++;
      }
    }
    
    String nextMp = "pv.0";
    
    if(values.size()>0)    
    {
      // The highest number after "pv." is taken, so numbering keeps increasing past pv.9.
      int maxNumber = -1;
      for(int i=0;i<values.size();i++)
      {
        String mountPoint = (String)values.get(i);
        maxNumber = Math.max(maxNumber, Integer.parseInt(mountPoint.substring("pv.".length())));
      }
      
          int nextNum = maxNumber;
          nextNum++;
          nextMp="pv."+nextNum;
    }
    
    return nextMp;
    
  }

  /** 
      This deletes a partition from the available list of devices
      so that it becomes available again
  */
  public void deleteDevice(String diskName,String deviceName)
  {
      String deviceNumber = deviceName.substring((deviceName.length()) - 1, deviceName.length());
      int devNumber = Integer.parseInt(deviceNumber);
    
    ArrayList values = null;    
    boolean hasKey = false;
    
    Enumeration enumKeys = devices.keys();

    while(enumKeys.hasMoreElements())
    {
      String nextKey = (String)enumKeys.nextElement();

      boolean found = false;
      
      if (nextKey.equals(diskName))
      {
          values = devices.get(diskName);
          hasKey = true;          
          found =true;
      }
      if (found==true)
            break;
    }
    
    //remove the partition number itself, not the entry at that position
    values.remove(Integer.valueOf(devNumber));
  }

  /*
      This command sets the growable flag to false on all other partitions
      besides the one specified - used because only one device can be growable
      per block.
  */
  public void resetGrowableForOtherDevices(String diskName, String deviceName)
  {
    List<HardDiskProfile.PartitionConfiguration> allParts = this.model.getPartitionConfiguration();
    
    for(HardDiskProfile.PartitionConfiguration p:allParts)
    {
      if(p.getDeviceName().equals(diskName))
      {
          if(!p.getGeneratedDeviceName().equals(deviceName))
          {
              p.setGrowable(false);
          }
      }
    }
    
  }

}
