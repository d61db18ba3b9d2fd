package oracle.sysman.ha.restfulapi.configbackup.pojo;

/**
 * POJO class to hold compression algorithm related attributes
 */
public class Compression {
  /**
   * Enum Type to store the possible values of CompressionAlgorithm attribute
   */
  public static enum CompressionAlgorithm {
    /**
     * setAlgorithm(String) accepts only these exact upper-case names, so "low" is rejected.
     */
    BASIC, LOW, MEDIUM, HIGH;
  }

  private CompressionAlgorithm algorithm;
  private String release;
  private Boolean optimizeForLoad;

  /**
   * Constructor to take all compression algorithm attributes
   * 
   * @param algorithm
   *          The algorithm type
   * @param release
   *          The compression release type
   * @param optimizeForLoad
   *          if to optimize for load/not
   */
  public Compression(CompressionAlgorithm algorithm, String release, Boolean optimizeForLoad) {
    // There is no no-argument constructor; instances come from this constructor or from
    // getDefaultCompression.
    this.algorithm = algorithm;
    this.release = release;
    this.optimizeForLoad = optimizeForLoad;
  }

  /**
   * POJO object with the default values for all compression algorithm attributes
   * 
   * @return Compression object reference
   */
  public static Compression getDefaultCompression() {
    // Defaults are the BASIC algorithm, the release string "DEFAULT" and optimize for load
    // switched on.
    return new Compression(CompressionAlgorithm.BASIC, "DEFAULT", true);
  }

  /**
   * Getter to fetch the algorithm of the backup
   * 
   * @return the compression algorithm
   */
  public CompressionAlgorithm getAlgorithm() {
    return algorithm;
  }

  /**
   * Setter to set the algorithm reference
   * 
   * @param algorithm
   *          reference
   */
  public void setAlgorithm(CompressionAlgorithm algorithm) {
    // Calling setAlgorithm(null) is ambiguous between the two overloads and does not compile; a
    // cast picks one.
    this.algorithm = algorithm;
  }

  /**
   * Setter to set the algorithm reference using string value
   * 
   * @param algorithm
   *          reference value string
   * @throws IllegalArgumentException
   *           if the algorithm string param is invalid
   */
  public void setAlgorithm(String algorithm) throws IllegalArgumentException {
    try {
      // Enum.valueOf is case-sensitive and throws IllegalArgumentException for an unknown name and
      // NullPointerException for null. In either case algorithm keeps its previous value.
      CompressionAlgorithm compressionAlgorithm = CompressionAlgorithm.valueOf(algorithm);
      this.algorithm = compressionAlgorithm;
    } catch (IllegalArgumentException e) {
      throw e;
    }
    return;
  }

  /**
   * Getter for compression release type
   * 
   * @return string release type
   */
  public String getRelease() {
    return release;
  }

  /**
   * Setter for compression release type
   * 
   * @param release
   *          type string
   */
  public void setRelease(String release) {
    this.release = release;
  }

  /**
   * Getter for the optimizeForLoad attribute
   * 
   * @return if to optimizeForLoad in Object Wrapper
   */
  public Boolean isOptimizeForLoad() {
    return optimizeForLoad;
  }

  /**
   * Setter for the optimizeForLoad attribute
   * 
   * @param optimizeForLoad
   *          if to optimizeForLoad in Object Wrapper
   */
  public void setOptimizeForLoad(Boolean optimizeForLoad) {
    this.optimizeForLoad = optimizeForLoad;
  }
}
