package oracle.sysman.ssa.taas.model.common;

public class HashMapUtil {

  /**
   * Returns the smallest power of 2 whose product with loadFactor is at least fixedSize.
   * Returns fixedSize unchanged if fixedSize or loadFactor is not positive.
   * 
   * @param fixedSize number of entries expected
   * @param loadFactor load factor of the map
   * @return initial capacity to use
   */
  public static int getIdealInitialSize(int fixedSize, float loadFactor) {
    if (fixedSize <= 0 || loadFactor <= 0 || Float.isNaN(loadFactor)) return fixedSize;
    int initSize = 1;
    // Worked example: for 100 entries at 0.75 the loop stops at 256, since 128 * 0.75 = 96 is
    // below 100 and 256 * 0.75 = 192 is not.
    while ((initSize * loadFactor) < fixedSize) {
      initSize = initSize << 1; // 1, 2, 4, 8, 16, 32, 64, 128, 256, ...
    }
    return initSize;
  }

  /**
   * Uses 0.75, the default load factor of java.util.HashMap.
   */
  public static int getIdealInitialSize(int fixedSize) {
    return getIdealInitialSize(fixedSize, 0.75f);
  }

}
