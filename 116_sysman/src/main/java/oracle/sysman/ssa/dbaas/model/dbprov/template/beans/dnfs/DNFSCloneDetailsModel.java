package oracle.sysman.ssa.dbaas.model.dbprov.template.beans.dnfs;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.home.api.SsaDbDNFSOperation;
import oracle.sysman.ssa.dbaas.model.home.impl.SSADbOperationImpl;

/**
 * Model class to hold details as part of benefits of using DNFS clone
 *
 */
public class DNFSCloneDetailsModel extends EMObject
{
  private static final Logger logger = Logger.getLogger(DNFSCloneDetailsModel.class);


  private String targetName;
  private String targetType;
  private double dbUsageLowThresholdMaxValue;
  private double dbUsageMediumThresholdMaxValue;
  private double totalDBSize;
  private double totalDBUsage;
  private List<DNFSCloneDetailsBean> dataFiles;
  private boolean dnfsViewsAvailable = false;
  
  /**
   * Method to set target name of this deployment or target
   * @param targetName
   */
   public void setTargetName(String targetName)
   {
     this.targetName = targetName;
     // Setting the name reloads data once the type is also set; setting either field alone does
     // nothing.
     initializeData();
   }
  
  @Override
  public String getTargetName()
  {
    return targetName;
  }

   /**
   * Method to set target type of this deployment or target
   * @param tagerType
   */
   public void setTargetType(String tagerType)
   {
     this.targetType = tagerType;
     // Same reload trigger as setTargetName, so whichever of the two is set last fetches the data.
     initializeData();
   }

   @Override
   public String getTargetType()
  {
    return targetType;
  }

   /**
   * Method to set DB usage LOW threshold max value
   * @param dbUsageLowThresholdMaxValue
   */
   public void setDbUsageLowThresholdMaxValue(long dbUsageLowThresholdMaxValue)
   {
     // The value is taken as a long and widened to double, so a fractional threshold cannot be
     // passed in here.
     this.dbUsageLowThresholdMaxValue = dbUsageLowThresholdMaxValue;
   }

   public double getDbUsageLowThresholdMaxValue()
  {
    return dbUsageLowThresholdMaxValue;
  }

     /**
   * Method to set DB usage Medium threshold max value
   * @param dbUsageMediumThresholdMaxValue
   */
   public void setDbUsageMediumThresholdMaxValue(double dbUsageMediumThresholdMaxValue)
   {
     this.dbUsageMediumThresholdMaxValue = dbUsageMediumThresholdMaxValue;
   }

   public double getDbUsageMediumThresholdMaxValue()
  {
    return dbUsageMediumThresholdMaxValue;
  }


     /**
   * Method to set toatl DB Size
   * @param toatlDbSize
   */
   public void setTotalDBSize(double toatlDbSize)
   {
     this.totalDBSize = toatlDbSize;
   }

   public double getTotalDBSize()
  {
    return totalDBSize;
  }


      /**
   * Method to set toatl DB usage
   * @param totalDBUsage
   */
   public void setTotalDBUsage(double totalDBUsage)
   {
     this.totalDBUsage = totalDBUsage;
   }

   public double getTotalDBUsage()
  {
    return totalDBUsage;
  }



    /**
   * Method holding details of the all the data files
   * @param dataFiles
   */
   public void setDataFiles(List<DNFSCloneDetailsBean> dataFiles)
  {
   this.dataFiles = dataFiles;
  }
  
  public List<DNFSCloneDetailsBean> getDataFiles()
  {
    return dataFiles;
  }

   /**
   * Method to initialize data for the this model using the DB operation of the
   * target type and name
   */
   @Override
   public void initializeData()
  {
    // Raw usage in bytes is summed before each bean is rescaled, so the total stays in one unit.
    double tUsage =0;
    // values in bytes for conversion
    double gbytes = 1024*1024*1024;
    double mbytes = 1024*1024;
    double kbytes = 1024;

    // Both target fields must be set before the database operation is created; otherwise all
    // values stay as they were.
    if (null!=targetName && null!=targetType)
    {
      SsaDbDNFSOperation operation=null;
      try
      {
        operation = new SSADbOperationImpl(targetName, targetType);
        this.totalDBSize=operation.getTotalDBSize();
        this.dataFiles=operation.getDNFSFilesDetails();
        // An empty or null file list marks the views unavailable and leaves totalDBUsage as
        // before.
        if (null == dataFiles || dataFiles.size() == 0)
        {
          dnfsViewsAvailable=false;
        }
        else
        {
          dnfsViewsAvailable=true;
          for (DNFSCloneDetailsBean bean:dataFiles)
          {
            tUsage+=bean.getDataFileUsage();
            // The unit is chosen from the file size alone, and usage is scaled by the same factor.
            // Example: a 3 221 225 472 byte file becomes 3.0 GB. A file of exactly 1024 bytes
            // stays in Bytes because the tests are strict.
            if (bean.getDataFileSize()>gbytes)
            {
              bean.setDataFileSize(bean.getDataFileSize()/gbytes);
              bean.setDataFileUsage(bean.getDataFileUsage()/gbytes);
              bean.setUnit("GB");
            }
            else if (bean.getDataFileSize()>mbytes)
            {
              bean.setDataFileSize(bean.getDataFileSize()/mbytes);
              bean.setDataFileUsage(bean.getDataFileUsage()/mbytes);
              bean.setUnit("MB");
            }
            else  if (bean.getDataFileSize()>kbytes)
            {
              bean.setDataFileSize(bean.getDataFileSize()/kbytes);
              bean.setDataFileUsage(bean.getDataFileUsage()/kbytes);
              bean.setUnit("KB");
            }
            else
            {
              bean.setUnit("Bytes");
            }
          }
          // Total usage is always reported in GB. Example: 1 610 612 736 bytes summed gives 1.5.
          this.totalDBUsage =tUsage/gbytes;
        }
      }
      catch (ProvAppMissingDataException e)
      {
        // On failure the fields set before the exception keep their new values.
        logger.severe("Unable to get DB opeartion", e);
       }
      
    }
    
  }
  
  /**
  * Method to populate an sample dada
  */
  private void sampleData()
  {
   DNFSCloneDetailsBean bean;

   // Fills fixed demo values: thresholds split total size into thirds, so low is about 0.33 and
   // medium about 0.67.
   totalDBSize=1.0;
   totalDBUsage = 0.3;
   dbUsageLowThresholdMaxValue=totalDBSize/3;
   dbUsageMediumThresholdMaxValue=(totalDBSize/3)*2;
   dataFiles = new ArrayList<DNFSCloneDetailsBean> ();

   bean= new DNFSCloneDetailsBean();
   bean.setDataFileName("Data File-1"); bean.setDataFileSize(20.0);
   bean.setDataFileUsage(2.0); bean.setLowThresholdMaxValue(6);
   bean.setMediumThresholdMaxValue(12);
   dataFiles.add(bean);

   bean= new DNFSCloneDetailsBean();
   bean.setDataFileName("Data File-2"); bean.setDataFileSize(15.0);
   bean.setDataFileUsage(12); bean.setLowThresholdMaxValue(5);
   bean.setMediumThresholdMaxValue(10);
   dataFiles.add(bean);


   bean= new DNFSCloneDetailsBean();
   bean.setDataFileName("Data File-3"); bean.setDataFileSize(24.0);
   bean.setDataFileUsage(16.0); bean.setLowThresholdMaxValue(8);
   bean.setMediumThresholdMaxValue(16);
   dataFiles.add(bean);


   bean= new DNFSCloneDetailsBean();
   bean.setDataFileName("Data File-4"); bean.setDataFileSize(40.0);
   bean.setDataFileUsage(3.0); bean.setLowThresholdMaxValue(13);
   bean.setMediumThresholdMaxValue(26);
   dataFiles.add(bean);

   bean= new DNFSCloneDetailsBean();
   bean.setDataFileName("Data File-5"); bean.setDataFileSize(22.0);
   bean.setDataFileUsage(1.0); bean.setLowThresholdMaxValue(7);
   bean.setMediumThresholdMaxValue(14);
   dataFiles.add(bean);
  }

  /**
   * Method to set  if DNFS is snap clone i.e. at end DB level views can be opened
   * @param dnfsViewsAvailable
   */
  public void setDnfsViewsAvailable(boolean dnfsViewsAvailable)
   {
     this.dnfsViewsAvailable = dnfsViewsAvailable;
   }

  public boolean isDnfsViewsAvailable()
  {
    return dnfsViewsAvailable;
  }

}
