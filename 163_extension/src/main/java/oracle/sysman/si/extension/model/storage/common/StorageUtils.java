/*
 * Provides static helpers for storage views: null-safe number conversion, byte-to-GB conversion,
 * utilization histograms and comparators for sorting. The histogram path turns LUN or share
 * statistics into percentages, and processDistribution then counts them into three fixed buckets.
 * getSortingStrategy picks a comparator from the items' simple class name and a sort key. The size
 * comparators share compareLongNumbers, which orders largest first and puts nulls last.
 */
package oracle.sysman.si.extension.model.storage.common;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.si.target.metrics.FilesystemStatistics;
import oracle.sysman.emInternalSDK.si.target.metrics.VolumeStatistics;
import oracle.sysman.si.extension.model.host.storage.LocalFilesystemComponent;
import oracle.sysman.si.extension.model.host.storage.LocalVolumeComponent;

public final class StorageUtils
{

  /**
   * Bucket limits used by processDistribution; a value of exactly 90 or exactly 60 lands in the
   * middle bucket.
   */
  private static final Double NINETY = 90.00;

  private static final Double SIXTY = 60.00;

  private StorageUtils()
  {
  }

  public static double doubleValue(Number n, double def)
  {
    return (n == null)? def : n.doubleValue();
  }

  /**
   * As with doubleValue, a null n yields def; otherwise Number.intValue drops any fraction, so 7.9
   * becomes 7.
   */
  public static int intValue(Number n, int def)
  {
    return (n == null)? def : n.intValue();
  }

  /**
   * Divides by 1024 cubed (1073741824, which fits in an int) and rounds to at most two decimals;
   * for example 1610612736 bytes gives 1.5.
   */
  public static double convertBytesToGB(double valueInBytes)
  {
    // English symbols force a dot as the decimal separator, so Double.parseDouble can read the
    // formatted text whatever the default locale is.
    NumberFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(java.util.Locale.ENGLISH));
    return Double.parseDouble(df.format(valueInBytes / (1024 * 1024 * 1024)));
  }

  /**
   * Collects each LUN's space utilization percentage, skipping LUNs that report none, and buckets
   * the results; an empty list gives three buckets with zero counts.
   */
  public static List<StorageEntityDistribution> getLunDistribution(List<VolumeStatistics> luns)
  {
    List<Double> values= new ArrayList();

    for (VolumeStatistics lun: luns)
    {
      if (lun.getSpaceUtilPct() != null) {
          values.add(lun.getSpaceUtilPct().doubleValue());
      }
    }

    return processDistribution(values);
  }

  public static List<StorageEntityDistribution> getShareDistribution(List<FilesystemStatistics> shares)
  {
    List<Double> values= new ArrayList();

    for (FilesystemStatistics share: shares)
    {
        // Shares missing either figure are skipped. Utilization is used over used plus free, so 30
        // used and 70 free gives 30.0. If both are zero the result is NaN, which fails both range
        // tests and is counted below 60%.
        if ((share.getUsedSpaceInBytes() != null) && (share.getFreeSpaceInBytes() != null))
        {
            // utilization relative to used plus free space
            Double utilizationPert = (share.getUsedSpaceInBytes().doubleValue() / (share.getFreeSpaceInBytes().doubleValue() +share.getUsedSpaceInBytes().doubleValue()) * 100.00); 
            values.add(utilizationPert);
        }
    
    }

    return processDistribution(values);
  }

  /**
   * Counts each value into one of three ranges and always returns them in the order below 60%, 60%
   * to 90%, above 90%, even when a bucket is empty. Values must be non-null because the
   * comparisons unbox them; both callers drop nulls first.
   */
  private static List<StorageEntityDistribution> processDistribution(List<Double> values)
  {
    List<StorageEntityDistribution> result = new ArrayList();

    StorageEntityDistribution above90 = new StorageEntityDistribution(0, "Above 90%");
    StorageEntityDistribution between60to90 = new StorageEntityDistribution(0, "60% to 90%");
    StorageEntityDistribution under60 = new StorageEntityDistribution(0, "Below 60%");

    for (Double value: values )
    {

      // Above 90 is strict: 90.01 goes here, while 90.0 falls to the middle bucket and 59.99 to
      // the last.
      if (value > NINETY)
      {
        above90.incrementSize();
      }
      else if ((value <= NINETY) && (value >= SIXTY))
      {
        between60to90.incrementSize();
      }
      else
      {
        under60.incrementSize();
      }
    }

    result.add(under60);
    result.add(between60to90);
    result.add(above90);

    return result;
  }
  
  /**
   * Matches type against the simple names of LocalFilesystemComponent, LocalVolumeComponent and
   * StorageProperties. Volumes offer only ByName and BySize, while projects add ByPoolName. Any
   * other type or key returns null, and sortType must be non-null once type matches, since equals
   * is called on it.
   */
  public static Comparator getSortingStrategy(String type, String sortType)
  {
    if ( LocalFilesystemComponent.class.getSimpleName().equals(type))
    {
        if (sortType.equals("ByName"))
        {
              return FILESYSTEM_BYNAME;
        }
        else if (sortType.equals("BySize"))
        {
              return FILESYSTEM_BYSIZE;
        }
        else if (sortType.equals("ByUtilization"))
        {
              return FILESYSTEM_BYUTILIZATION;
        }
    }
    
    if ( LocalVolumeComponent.class.getSimpleName().equals(type))
    {
        if (sortType.equals("ByName"))
        {
              return VOLUME_BYNAME;
        }
        else if (sortType.equals("BySize"))
        {
              return VOLUME_BYSIZE;
        }
    }
    
    if ( StorageProperties.class.getSimpleName().equals(type))
    {
        if (sortType.equals("ByName"))
        {
              return PROJECT_BYNAME;
        }
        else if (sortType.equals("BySize"))
        {
              return PROJECT_BYSIZE;
        }
        else if (sortType.equals("ByPoolName"))
        {
              return PROJECT_BYPOOLNAME;
        }
        else if (sortType.equals("ByUtilization"))
        {
              return PROJECT_BYUTILIZATION;
        } 

    }
    
    return null;
  }

  /**
   * Name comparators sort ascending, ignore case, and need non-null names.
   */
  final static Comparator<LocalFilesystemComponent> FILESYSTEM_BYNAME = new Comparator<LocalFilesystemComponent> ()
  {
    @Override
    public int compare(LocalFilesystemComponent fs1, LocalFilesystemComponent fs2)
    {
          return fs1.getName().compareToIgnoreCase(fs2.getName());
    }

  };

  final static Comparator<LocalFilesystemComponent> FILESYSTEM_BYSIZE = new Comparator<LocalFilesystemComponent> ()
  {
    @Override
    public int compare(LocalFilesystemComponent fs1, LocalFilesystemComponent fs2)
    {
      return compareLongNumbers(fs1.getTotalSize(), fs2.getTotalSize());
    }
  };

  /**
   * Compares percentages through compareLongNumbers, which uses longValue, so any fraction is
   * dropped: 45.7 and 45.2 compare equal. Higher percentages sort first.
   */
  final static Comparator<LocalFilesystemComponent> FILESYSTEM_BYUTILIZATION = new Comparator<LocalFilesystemComponent> ()
  {
    @Override
    public int compare(LocalFilesystemComponent fs1, LocalFilesystemComponent fs2)
    {
          return compareLongNumbers(fs1.getPercentSpaceUsed(), fs2.getPercentSpaceUsed());
    }
  };
  
  final static Comparator<LocalVolumeComponent> VOLUME_BYNAME = new Comparator<LocalVolumeComponent> ()
  {
    @Override
    public int compare(LocalVolumeComponent vol1, LocalVolumeComponent vol2)
    {
          return vol1.getIdentifier().compareToIgnoreCase(vol2.getIdentifier());
    }
  };

  final static Comparator<LocalVolumeComponent> VOLUME_BYSIZE = new Comparator<LocalVolumeComponent> ()
  {
    @Override
    public int compare(LocalVolumeComponent vol1, LocalVolumeComponent vol2)
    {
          return compareLongNumbers(vol1.getTotalSize(), vol2.getTotalSize());
    }
  };
  
  final static Comparator<StorageProperties> PROJECT_BYSIZE = new Comparator<StorageProperties> ()
  {
    @Override
    public int compare(StorageProperties prj1, StorageProperties prj2)
    {
          return compareLongNumbers(prj1.getProjectSize(), prj2.getProjectSize());
    }
  };
  
  final static Comparator<StorageProperties> PROJECT_BYNAME = new Comparator<StorageProperties> ()
  {
    @Override
    public int compare(StorageProperties prj1, StorageProperties prj2)
    {
          return prj1.getProjectIdentifier().compareToIgnoreCase(prj2.getProjectIdentifier());
    }
  };

  final static Comparator<StorageProperties> PROJECT_BYPOOLNAME = new Comparator<StorageProperties> ()
  {
    @Override
    public int compare(StorageProperties prj1, StorageProperties prj2)
    {
          return prj1.getPoolName().compareToIgnoreCase(prj2.getPoolName());
    }
  };
  
  /**
   * Swaps the arguments to Double.compare so the most utilized project comes first; for example
   * 80.0 sorts before 12.5.
   */
  final static Comparator<StorageProperties> PROJECT_BYUTILIZATION = new Comparator<StorageProperties> ()
  {
    @Override
    public int compare(StorageProperties prj1, StorageProperties prj2)
    {
          return Double.compare(prj2.getUtilization(), prj1.getUtilization());
    }
  };
  
  /**
   * Orders by descending long value with nulls last. For example (3, 7) gives Long.compare(7, 3) =
   * 1, putting 7 first; (null, 5) gives 1 and (5, null) gives -1; two nulls compare equal.
   */
  private static int compareLongNumbers(Number longNumber1, Number longNumber2)
  {
          if (longNumber1 == null || longNumber2 == null)
          {
            return (longNumber1 == null ? (longNumber2 == null ? 0 : 1) : -1);
          }
          else
          {
            return Long.compare(longNumber2.longValue(), longNumber1.longValue());
          }
  }
}
