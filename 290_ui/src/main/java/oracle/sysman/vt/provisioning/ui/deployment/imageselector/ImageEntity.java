/*
 * Plain data holder for one image in the image selector: setters store each value and getters
 * return it unchanged, with no checks, defaults or conversions. CPU and memory counts, including
 * their maxima, are kept as strings, so any parsing or unit handling belongs to the code that
 * reads them. The nested ImageType enum tags the kind of image and supplies a display label for
 * it.
 */
package oracle.sysman.vt.provisioning.ui.deployment.imageselector;

/*
 * Represents a single image (template, ISO or assembly) listed in the Image-Selector dialog.
 */
public class ImageEntity {
  /**
   * Each constant overrides getName to give a mixed-case label that differs from the constant's
   * own name(); for example ISO.getName() returns "Iso" while ISO.name() returns "ISO".
   */
  public enum ImageType {
    TEMPLATE {
      @Override
      public String getName() {
        return "Template";

      }
    },
    ISO {
      @Override
      public String getName() {
        return "Iso";
      }
    },
    ASSEMBLY {
      @Override
      public String getName() {
        return "Assembly";
      }
    };

    /**
     * Abstract, so every constant must supply its own label; a new constant without a getName body
     * will not compile.
     */
    public abstract String getName();
  }
  private String m_name;
  private String m_description;
  private String m_cpus;
  private String m_max_cpus; // Max cpus
  private String m_memory;
  private String m_max_memory; // Max memory
  /**
   * Like m_swlibComponent, this flag is false until its setter is called.
   */
  private boolean m_imported;
  private String m_virtualizationType;
  /**
   * A boxed Long, so it stays null until setTotalDiskSize is called; unboxing it before then
   * throws a NullPointerException.
   */
  private Long m_totalDiskSize;
  private String swlibEntiryUrn;
  private String swlibVersion;
  private ImageType imageType;
  private String id;
  private boolean m_swlibComponent;
  private String m_fullPath;
  
  

  public void setName(String name) {
    this.m_name = name;
  }

  public String getName() {
    return m_name;
  }

  public void setDescription(String description) {
    this.m_description = description;
  }

  public String getDescription() {
    return m_description;
  }

  public void setCpus(String cpus) {
    this.m_cpus = cpus;
  }

  public String getCpus() {
    return m_cpus;
  }

  public void setMemory(String memory) {
    this.m_memory = memory;
  }

  public String getMemory() {
    return m_memory;
  }

  public void setImported(boolean imported) {
    this.m_imported = imported;
  }

  public boolean isImported() {
    return m_imported;
  }

  public void setVirtualizationType(String virtualizationType) {
    this.m_virtualizationType = virtualizationType;
  }

  public String getVirtualizationType() {
    return m_virtualizationType;
  }

  public void setTotalDiskSize(Long totalDiskSize) {
    this.m_totalDiskSize = totalDiskSize;
  }

  public Long getTotalDiskSize() {
    return m_totalDiskSize;
  }

  public void setSwlibEntiryUrn(String swlibEntiryUrn) {
    this.swlibEntiryUrn = swlibEntiryUrn;
  }

  public String getSwlibEntiryUrn() {
    return swlibEntiryUrn;
  }

  /**
   * Stores the given value, null included, in the imageType field.
   */
  public void setImageType(ImageType m_imageType) {
    this.imageType = m_imageType;
  }

  public ImageType getImageType() {
    return imageType;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }

  public void setSwlibVersion(String swlibVersion) {
    this.swlibVersion = swlibVersion;
  }

  public String getSwlibVersion() {
    return swlibVersion;
  }

  public void setSwlibComponent(boolean swlibComponent) {
    this.m_swlibComponent = swlibComponent;
  }

  public boolean isSwlibComponent() {
    return m_swlibComponent;
  }
  
  
  
  
  /**
   * Get the max_cpu value
   * 
   * @return String
   */
  public String getMaxCpus() {

    return m_max_cpus;

  }

  /**
   * Set the max_cpu value
   * 
   * @param max_cpus
   *          String
   */
  public void setMaxCpus(String max_cpus) {
    m_max_cpus = max_cpus;
  }
  
  
  /**
   * Get the max_memory value
   * 
   * @return String
   */
  public String getMaxMemory() {

    return m_max_memory;

  }

  /**
   * Set the max_memory value
   * 
   * @param max_memory
   *          String
   */
  public void setMaxMemory(String max_memory) {
    m_max_memory = max_memory;
  }
  
  
  
  public void setFullPath(String m_fullPath) {
    this.m_fullPath = m_fullPath;
  }

  public String getFullPath() {
    return m_fullPath;
  }
}
