package oracle.sysman.sdksmf.core.utils;

public class NumberUtilities {
  /**
   * Converts a size in GB to KB (1 GB = 1024 * 1024 KB).
   * @param size Size in GB for which the KB value is required
   * @return Double finalSize.
   */
  public static Double convertGBtoKB(Double size){
	  Double finalSize = new Double(0);

	//Convert the size to KB
	finalSize = size * 1024 * 1024;

	return finalSize;
}
  
  /**
   * Rounds to the nearest KB, so 1.5 GB gives 1572864. A null size throws NullPointerException on
   * unboxing.
   */
  public static Long convertGBtoKBLong(Double size){
	  Double finalSize = new Double(0);

	//Convert the size to KB
	finalSize = size * 1024 * 1024;

	return Math.round(finalSize);
}

public static long[] convertGBToKB(float[] sizeGBs) {
    long[] sizeKBs = new long[sizeGBs.length];
    for(int i=0;i<sizeGBs.length;i++) {
      // Rounds up in float precision, so 0.001 GB gives 1049 KB, not 1048.
      sizeKBs[i] = (long) Math.ceil(sizeGBs[i] * 1024f * 1024f);
    }
    return sizeKBs;
  }
}
