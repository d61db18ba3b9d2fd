package oracle.sysman.emgc.provision.component;

import java.io.InputStream;
import java.util.Map;

import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 *  A component encapsulates all the information required to describe a constituent software component.
 *
 * @deprecated 
 */
public interface Component
  extends Describeable
{

  //---Fields for retrieval and storing name-value pairs---
  /**
   * Defines keys for name-value parameters.
   */
   public static final String HARDWARE_CPU_TYPE_KEY = "NAME_CpuType";
   /**
    * These strings are keys in the maps from getCompParameters and getCompRevParameters, so
    * changing a value breaks lookups of data stored under the old key.
    */
   public static final String HARDWARE_MIN_CPU_NUMBER_KEY = "NAME_MinCpuNumber";
   public static final String HARDWARE_MAX_CPU_NUMBER_KEY = "NAME_MaxCpuNumber";
   public static final String HARDWARE_MIN_CPU_SPEED_KEY = "NAME_MinCpuSpeed";
   public static final String HARDWARE_MAX_CPU_SPEED_KEY = "NAME_MaxCpuSpeed";
   public static final String HARDWARE_MIN_RAM_KEY = "NAME_MinRam";
   public static final String HARDWARE_MAX_RAM_KEY = "NAME_MaxRam";
   public static final String IMAGE_CLUSTER_KEY = "NAME_ImageCluster";
   /**
    * Unlike its neighbours the constant name has no _KEY suffix, but the value follows the same
    * NAME_ prefix.
    */
   public static final String INITIAL_CLUSTER_SIZE = "NAME_InitialClusterSize";
   public static final String EXECUTOR_TYPE_KEY = "NAME_Executor";
   public static final String PRIVILEGED_USER_KEY = "NAME_RunPrivileged";
   public static final String CMD_LINE_KEY = "NAME_CmdLine";
   public static final String HOST_NAME = "NAME_Hostname";
   public static final String TARGET_TYPE = "NAME_TargetType";
   public static final String COMPONENT_URN = "NAME_ComponentURN";

   //---Fields for storing execution directives---
   public static final String DIRECTIVES_EXEC_PERL_KEY = "SUB_Perl";
   /**
    * Directive keys use the SUB_ prefix instead of NAME_, keeping them apart from the name-value
    * parameter keys.
    */
   public static final String DIRECTIVES_EXEC_BASH_KEY = "SUB_Bash";
   public static final String DIRECTIVES_EXEC_EXEC_KEY = "SUB_Exec";

   //---Kinds of network configurations---
   public static final String NET_NAME_NETWORK_CONFIG_KEY = "NAME_NetworkConfig";
   /**
    * The network keys share the NAME_ prefix with the hardware keys, so they must stay distinct
    * from those names.
    */
   public static final String NET_NAME_ADAPTER_CONFIG_KEY = "NAME_AdapterConfig";


  //---Methods---

  /**
   *  Get the component type.
   *
   *  @return   The component type of this component
   */
  public ComponentType getType();


  /**
   *  Get the component subtype.
   *
   *  @return   The component subtype of this component
   */
  public ComponentSubtype getSubtype();


  /**
   *  Get the revision of the component.
   *
   *  @return   The revision of this component.
   */
  public String getVersion();


  /**
   *  Get the maturity of the component.
   *
   *  @return  The maturity of this component.
   */
  public MaturityType getMaturity();


  /**
   *  Get the state of the component.
   *
   *  @return  The status of this component.
   */
   public StateType getStateType();


  /**
   *  Get the vendor of the component.
   *
   *  @return The vendor of this component.
   */
  public String getVendor();


  /**
   *  Get the product name of this component.
   *
   *  @return The product name that this component is for.
   */
  public String getProductName();


  /**
   *  Get the product version that this component is for.
   *
   *  @return The product version that this component is for.
   */
  public String getProductVersion();


  /**
   *  Get the job execution ID that this component is associated with.
   *
   *  @return The job execution ID that this component is associated with.
   */
  public String getJobExecId();


  /**
   * Get the internal product type of this component.
   *
   * @return The product type this component is for.
   */
  public String getProductType();


   /**
    * Get the internal product family of this component.
    *
    * @return The product family this component is for.
    */
  public String getProductFamily();


  /**
   * Get the product release.
   *
   * @return The product release this component is for.
   */
  public String getRelease();


  /**
   * Get the product platform.
   *
   * @return The product platform this component is for.
   */
  public String getPlatform();


  /**
   * Get the language.
   *
   * @return The language this component is for.
   */
  public String getLanguage();


  /**
   * Get the product id that this component is for.
   *
   * @return The product ID that this component is for.
   */
  public String getProductId();


  /**
   *  Get a dictionary of the property declarations for this Component.
   *
   *  @return The property dictionary.
   *  @throws  ComponentException  if an error occurs
   */
  public PropertyDictionary getPropertyDictionary() throws ComponentException;


  /**
   *  Get a dictionary of the property declarations for this Component including inherited from all
   *  ancestors, my self, and descendants.
   *
   *  @return The property dictionary.
   *  @throws  ComponentException  if an error occurs
   */
  public PropertyDictionary getFullPropertyDictionary() throws ComponentException;


  /**
   *  Get the configuration properties of this component.
   *
   *  @return The properties of this component.
   *  @throws ComponentException if an error occurs.
   */
  public PropertyGetter getConfigurationProperties() throws ComponentException;


  /**
   *  Get the configuration properties of this component including inherited from all
   *  ancestors, my self, and descendants.
   *
   *  @return The properties of this component.
   *  @throws ComponentException if an error occurs.
   */
  public PropertyGetter getFullConfigurationProperties() throws ComponentException;


  /**
   *  Get the file name of the upload file.
   *
   *  @return The filename of the uploaded file.
   */
  public String getFilename();


  /**
   * Get the UploadStatusType of binary data associated with this component.
   *
   * @return The UploadStatusType of the data.
   */
  public UploadStatusType getUploadStatus();


  /**
   * Get the JobStatusType of a job associated with this component.
   *
   * @return The JobStatusType of the job.
   */
  public JobStatusType getJobStatus();


  /**
   *  Get the configuration status
   *
   * @return  Configuration status for the component.
   */
  public ConfiguredStatusType getConfigured();


  /**
   *  Determine whether the component is cacheable in a provisioning agent.
   *
   *  @return  <tt>true</tt> if the component is cacheable.
   */
  public boolean isCacheable();


  /**
   *  Get the referenced component whose properties are referenced by name.
   *
   *  @param refID ID of the reference.
   *  @return  The referenced component, or <tt>null</tt> if there is no referenced component.
   *  @throws  ComponentException  if an error occurs
   */
  public Component getReferencedComponent
    (
      ResourceKey refID
    )
    throws ComponentException;


  /**
   *  Get the list of reference declarations for this Component.
   *
   *  @return The array of reference declarations for this Component.
   *  @throws ComponentException if an error occurs.
   */
  public Reference[] getReferences() throws ComponentException;


  /**
   *  Get the list of reference declarations for this Component of a specific type.
   *
   *  @param type The type to be searched - null to return all.
   *  @return The array of reference declarations for this Component.
   *  @throws ComponentException if an error occurs.
   */
  public Reference[] getReferences(ComponentType type) throws ComponentException;


  /**
   *  Get components that reference this component, whether statically or dynamically.
   *
   *  @return   The summaries of the referring components. 
   *  @throws  ComponentException  if an error occurs.
   */
  public ComponentSummary[] getReferringComponents
    (
    ) throws ComponentException;


  /**
   *  Determine whether the component contains binary data in the form of a <tt>MIME</tt> type and a binary stream.
   *
   *  @return  <tt>true</tt> if a binary object is present; <tt>false</tt> otherwise.
   *  @throws  ComponentException  if an error occurs during the determination.
   */
  public boolean hasBinaryData()
    throws ComponentException;


  /**
   * Get the binary data for this component as an input stream.
   *
   * @return The input stream of the data.
   */
  public InputStream getBinaryData()
    throws ComponentException;

  /**
   *  Get the MIME (Multipurpose Internet Mail Extensions) type of the component (for example, <tt>application/zip</tt>) or <tt>null</tt> if not specified.
   *
   *  @return  The <tt>MIME</tt> type.
   */
  public String getMimeType();


  /**
   * Sets the value of the binary data.
   *
   * @param filename   The name of the file.
   * @param inFile   The input file stream.
   * @param mimeType   The MIME type.
   * @param isCacheable  The property indicating whether the file is valid for caching by the agent.
   */
  public Component setBinaryData(String filename, InputStream inFile, String mimeType, boolean isCacheable)
    throws ComponentException;


  /**
   *  Sets the value of the binary data.
   *
   *  @param filename   The name of the file.
   *  @param inFile   The input stream.
   *  @param mimeType   The MIME type of the file.
   *  @param isCacheable  The property indicating whether the file is valid for caching by the agent.
   *  @param overwrite Whether an existing attached binary file may be overwritten.
   *  @param summary   Summary of any particular issues associated with the file.
   */
  public Component setBinaryData(String filename, InputStream inFile, String mimeType, boolean isCacheable, boolean overwrite, String summary)
    throws ComponentException;


  /**
   *  Promote the maturity of this component by one increment.
   *
   *  @throws  ComponentException  if an error occurs during the promotion.
   */
  public void promote() throws ComponentException;


  /**
   *  Demote the maturity of this component by one increment.
   *
   *  @throws  ComponentException  if an error occurs during the demotion.
   */
  public void demote() throws ComponentException;


  /**
   *  Deactivate this component.
   */
  public void deActivate() throws ComponentException;


  /**
   * This method gets the size of the binary file attached to this component.
   *
   * @return   The size (in bytes) of the data.
   */
  public long getBinarySize() throws ComponentException;


  /**
    * Activate this component.
   */
  public void activate() throws ComponentException;


  /**
   *  Get the set of name-value pairs.
   *
   *  @return   The set of name-value pairs.
   */
  public Map getCompRevParameters();


  /**
   *  Get the set of name-value pairs.
   *
   *  @return   The set of name-value pairs.
   */
  public Map getCompParameters();


}
