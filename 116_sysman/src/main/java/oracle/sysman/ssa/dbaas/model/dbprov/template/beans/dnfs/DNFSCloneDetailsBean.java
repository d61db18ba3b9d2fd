package oracle.sysman.ssa.dbaas.model.dbprov.template.beans.dnfs;

/**
 * This class provides contains details about each data file creatd using DNFS clone
 *
 */
public class DNFSCloneDetailsBean
{

  private String dataFileName;
  /**
   * Size and usage arrive in bytes and are rescaled in place by DNFSCloneDetailsModel, after which
   * unit names the scale.
   */
  private double dataFileSize;
  private double dataFileUsage;
  private double lowThresholdMaxValue;
  private double mediumThresholdMaxValue;
  /**
   * One of "GB", "MB", "KB" or "Bytes", chosen from the file size.
   */
  private String unit;

/**
 * Method to set name of the data file
 * @param dataFileName
 */
  public void setDataFileName(String dataFileName)
  {
    this.dataFileName = dataFileName;
  }
  
  public String getDataFileName()
  {
    return dataFileName;
  }

  /**
   * Method to set size of the data file
   * @param dataFileSize
   */
  public void setDataFileSize(double dataFileSize)
  {
    this.dataFileSize = dataFileSize;
  }

  public double getDataFileSize()
  {
    return dataFileSize;
  }

  /**
   * Method to set usage for the data file
   * @param dataFileUsage
   */
  public void setDataFileUsage(double dataFileUsage)
  {
    this.dataFileUsage = dataFileUsage ;
  }

  public double getDataFileUsage()
  {
   return dataFileUsage;
  }


   /**
   * Method to set low threshold max value for the data file
   * @param lowThresholdMaxValue
   */
  public void setLowThresholdMaxValue(double lowThresholdMaxValue)
  {
    this.lowThresholdMaxValue = lowThresholdMaxValue;
  }

  public double getLowThresholdMaxValue()
  {
    return lowThresholdMaxValue;
  }

  /**
   * Method to set medium threshold max value for the data file
   * @param mediumThresholdMaxValue
   */
  public void setMediumThresholdMaxValue(double mediumThresholdMaxValue)
  {
    this.mediumThresholdMaxValue = mediumThresholdMaxValue;
  }

  public double getMediumThresholdMaxValue()
  {
    return mediumThresholdMaxValue;
  }

   /**
   * Method to set UNIT for display  on the chart
   * @param unit
   */
  public void setUnit(String unit)
  {
    this.unit  = unit;
  }

  public String getUnit()
  {
    return unit;
  }

}
