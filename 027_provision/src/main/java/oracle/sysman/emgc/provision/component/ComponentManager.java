package oracle.sysman.emgc.provision.component;

import java.util.Locale;

import oracle.sysman.emgc.provision.URN;

/**
 *  Enhanced <tt>ComponentManager</tt> interface.
 *
 * @deprecated 
 */
public interface ComponentManager
{

  //---Component or image library---
  
  /**
   * Get the array of all component library content directories.
   * 
   * @return   array of all component library content directories.
   */
  public String[] getLibraryContentDirectories() 
    throws ComponentException; 

  /** 
   * Get the array of component library content directory detail objects.
   */
  public SoftwareLibraryDirDetails[] getLibraryDirsDetail() 
    throws ComponentException;

  /**
   * Get the detail space usage of the directory location where the archive is located.
   *
   * @param archivePath  The full path of the archive file.
   * 
   * @param locale  The Locale used for space usage 
   * ratio computation.
   *
   * @return SoftwareLibDirSpaceUsageDetails object.
   */
  public SoftwareLibDirSpaceUsageDetails refreshArchiveSpaceUsage(String archivePath, Locale locale)
    throws ComponentException;


  /**
   * Set the array of component library content directories.
   *
   * @param dirs  An array of content directories.
   */
  public void setLibraryContentDirectories(String[] dirs)
    throws ComponentException;

  /**
   * Gets the URN for a component path, relative to the component library directory.
   *
   * @param path  The path relative to the library directory in which the component resides.
   *
   * @return  The URN of the component.
   */
  public URN getURNForPath(
      String path
    )
    throws ComponentException;


  /**
   * Gets the URN for a component path, relative to the component library directory.
   *
   * @param path  The path relative to the library directory in which the component resides. 
   * @param src_url  The source url of the component.
   * 
   * @return  The URN of the component.
   */
  public URN getURNForPath(
      String path, String src_url
    )
    throws ComponentException;


  /**
   *  Get the root category.
   *
   *  @return   The root category.
   *  @throws ComponentException  if an error is encountered during the retrieval.
   */
  public ComponentCategory getRootCategory()
    throws ComponentException;


  /**
   *  Create a new category with the specified description state.
   *
   *  @param  state  The description state.
   *  @return   The created category.
   *  @throws  ComponentException  if an error occurs.
   */
  public ComponentCategory newCategory
    (
      ComponentDescriptionState state
    )
    throws ComponentException;


  /**
   *  Get the description state of the category identified by the specified URN.
   *
   *  @param  urn  The URN identifying the category.
   *  @return   The description state of the category.
   *  @throws ComponentException  if the retrieval fails for any reason.
   */
  public ComponentDescriptionState getCategoryState
    (
      URN     urn
    )
    throws ComponentException;


  /**
   *  Update the category identified with the specified URN to the given state.
   *
   *  @param  state  The state to which to update the category.
   *  @return   The category to which the key refers.
   *  @throws ComponentException  if the retrieval fails for any reason.
   */
  public ComponentCategory updateCategory
    (
      ComponentDescriptionState state
    )
    throws ComponentException;
  
  
  /**
   *  Create a new component with the specified state.
   *
   *  @param  state  The state of the new component.
   *  @return   The new component.
   *  @throws  ComponentException  if an error occurs.
   */
  public Component newComponent
    (
      ComponentState state
    )
    throws ComponentException;


  /**
   *  Get the state of the specified component by URN.
   *
   *  @param  urn  The URN identifying the component.
   *  @return   The state of the component.
   *  @throws ComponentException  if an error occurs.
   */
  public ComponentState getComponentState
    (
      URN urn
    )
    throws ComponentException;


  /**
   *  Update the specified component with the given state.
   *
   *
   *  @param  state  The state to which to update the component.
   *  @param  validate Whether to regenerate properties and to do total validation.
   *  @param snapshot  Whether to take snapshot files.
   *  @return   The component to which the state refers.
   *  @throws ComponentException  if an error occurs. 
   */
  public Component updateComponent
    (
      ComponentState state,
      boolean validate,
      boolean snapshot
    )
    throws ComponentException;
  
  
  /**
   * Clear the binary data associated with the component.
   *
   * @param state  The component for which to clear binary data.
   * @throws ComponentException if the operation fails.
   */
  public Component clearBinaryData
    (
      ComponentState state
    )
    throws ComponentException;

 
  /**
   *  Set the state of the specified component.
   *
   *  @param  state  The existing state of the component to be changed (only the URN is required).
   *  @param  newState  The new state of the component.
   *  @return   The component instance.
   *  @throws ComponentException if an error occurs. 
   */
  public Component setState
    (
      ComponentState state,
      StateType newState
    )
    throws ComponentException;

  /**
   *  Find the component whose ID matches the given pattern.
   *
   *  @param  criteria  The criteria by which to identify the entity.
   *  @return   An array of matching components.
   *  @throws ComponentException  if the retrieval fails for any reason.
   */
  public ComponentSummary[] findComponents
    (
      ComponentSearchCriteria criteria
    )
    throws ComponentException;


  /**
   *  Find the components whose ID's match a given pattern and are active or inactive, depending on the Boolean parameter.
   *
   *  @param  includeInactive  Inactive components are included if true.
   *  @param  criteria  A search parameter containing the output format, component type, and id pattern.
   *  @return   The components matching the criteria.
   *  @throws  ComponentException thrown if an error occurs.
   */
  public ComponentSummary[] findComponents
    (
      boolean includeInactive,
      ComponentSearchCriteria criteria
    )
    throws ComponentException;


  /**
   *  Retrieve the component.  Throws an exception if the component doesn't exist.
   *
   *  @param  key  Key the identifies the desired component.
   *  @return   The component instance.
   *  @throws  ComponentException  thrown if an error occurs.
   */
  public Component getComponent
    (
      URN key
    )
    throws ComponentException;

  
  /**
   *  Retrieve all revisions of a component.
   *
   *  @param  key   Identifies the component to be retrieved.
   *  @return   The array of components with all revisions.
   *  @throws  ComponentException  thrown if an error occurs.
   */          
  public Component[] getAllRevisions(
      URN key
    )
    throws ComponentException;


  /**
   * Get the path name to the specified component.  This is relative to the component library directory.
   *
   * @param urn  The URN of the component in question.
   * @return  The path to the component, relative to the component library directory.
   * @throws ComponentException if an error occurs.
   */
  public String getComponentPath(
      URN urn
    )
    throws ComponentException;


   /**
    * Get the path name to the specified component.  This is relative to the component library directory.
    *
    * @param urn  The URN of the component in question.
    * @param  locale  The locale for the path.
    * @return  The path to the component, relative to the component library directory.
    * @throws ComponentException if an error occurs.
    */
  public String getComponentPath(
      URN urn, Locale locale
    )
    throws ComponentException;
 

   /**
    * Get the path name to the containing category in the component library.  This is 
    * relative to the component library directory.
    *
    * @param urn  The URN of the target category in question.
    * @param  locale  The locale for the path.
    * @return  The path to the category, relative to the component library directory.
    * @throws ComponentException if an error occurs.
    */
  public String getCategoryPath(
      URN urn, Locale locale
    )
    throws ComponentException;  
    


  /**
   * Delete a component entry.
   * 
   * @param  urn   The URN identifying the component.
   * @throws ComponentException  thrown if the entity to delete is invalid.
   */
  public void deleteComponent(URN urn)
    throws ComponentException;


  /**
   *  Get the category identified by the specified URN.
   *
   *  @param  urn   The URN identifying the category.
   *  @return   The category.
   *  @throws  ComponentException  if an error occurs.
   */
  public ComponentCategory getCategory(URN urn)
    throws ComponentException;


  /**
   *  Delete an empty category.
   *
   *  @param  urn   The URN identifying the category.
   *  @throws  ComponentException  thrown if the entity to delete is invalid.
   */
  public void deleteCategory(URN urn)
    throws ComponentException;


  /**
   *  Remove all the components from the repository.
   *
   */
  public void purgeComponents() 
    throws ComponentException;

  /**
   *  Export components and/or categories to the given directory in the given
   *  zip-file name.
   *
   * @param directory  Directory to which to export.
   * @param zipFileName Name of the archive file.
   * @param urns  Data to export.  
   * @param processDependencies Whether to also process dependency components.
   *
   */
   public void exportEntities(String directory, String zipFileName, URN[] urns, boolean processDependencies)
   throws ComponentException;

  /**
   * Gets the number of kilobytes available on the underlying filesystem, given
   * a directory (or a disk drive name, or "mount point" on UNIX like systems) 
   * under it.
   *
   * @param path  a directory under the file system (or a drive for Windows), 
   *  Examples acceptable: "/var/tmp", "C:\\" etc.
   *
   * @return the size of the free space, in terms of kbytes (1024 bytes).
   */
  public long getFreeSpaceInKB(
      String   path
    ) 
    throws 
      NullPointerException,
      ComponentException;
    
  /**
   * Determine whether the directory represented by path holds entity files.
   * 
   * @param   path  A String representing the path to be checked.
   * @return  whether the path holds entity files.
   */
  public boolean hasEntityFiles(
      String     path
    )
    throws 
      ComponentException;

}
