/*
 * Prepares page state for showing, editing or creating an assembly component from an OVF
 * descriptor. initializeProps runs after construction, reads the component state and mode from the
 * region input map, and gets descriptor text. In view or edit mode it comes from the component
 * itself. In create mode it comes from the uploaded file set (a web server URL, a remote agent
 * host, or an OMS/agent source host), or from a descriptor held in the input map during review.
 * Outside review mode the text is saved as a component attachment; it is then parsed into an
 * Assembly, which feeds buildAssemblyTree and setTargetPlatformEntityProperty. Flags such as
 * displayTreeTable, ovfFileUploadDone, createOrEditPage and createFlowReviewMode record the
 * outcome for the page, and the product tree model is built lazily from the node the user clicks.
 */
package oracle.sysman.vt.provisioning.ui.component.assembly.pagemodel;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.sysman.emInternalSDK.vt.service.VtServiceException;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystem;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.swlib.pojo.Constants;
import oracle.sysman.emSDK.core.swlib.pojo.UploadedFilesInfo;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.swlib.component.Attachment;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.storage.FileEntry;
import oracle.sysman.emSDK.swlib.storage.FileSet;
import oracle.sysman.emSDK.swlib.storage.StorageException;
import oracle.sysman.emSDK.swlib.storage.StorageLocation;
import oracle.sysman.emSDK.swlib.storage.StoragePluginType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.util.VtAssemblyUiUtil;
import oracle.sysman.vt.provisioning.ui.deployment.common.AbstractAssemblyTreeNode;
import oracle.sysman.vt.provisioning.ui.deployment.common.ProductModel;
import oracle.sysman.vt.provisioning.ui.deployment.common.ProductPropertyModel;
import oracle.sysman.vt.service.provisioning.assembly.impl.utils.AssemblyParserUtil;
import oracle.sysman.vt.service.provisioning.component.util.VtSwlibComponentUtil;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * Page Model for Import/Create Assembly(Deployment Option based on oper mode).
 * Used to display different Tree based Assembly Structure from specifed OVF URI, built using the Default Deployment Option.
 */

public class CustomizeAssemblyCreationPageModel extends EMObject
{
  /**
   * Boxed flag set true only when an HTTP-stored file yields both a location and a file name, and
   * false when either is missing; every other path leaves it null.
   */
  Boolean                                   isUrlExternal;
  private static final String               OVF_DESCRIPTOR_URL="OVF_DESCRIPTOR_URL";
  private static final String               EXTERNAL_LOCATION_SPECIFIED="EXTERNAL_LOCATION_SPECIFIED";
  private static final String               FILESET="fileSet";
  /**
   * Attachment file name shared by the save and remove helpers, so removal finds exactly what
   * saving added.
   */
  private static final String               ASSEMBLY_DESCRIPTOR_ATTACH_NAME="descriptor.ovf";
  private static final String               HOST_NAME                       = "HOST_NAME";
  /**
   * Input map key under which addLocalFileToInputMap stores descriptor text; initializeProps reads
   * it back in create-review mode when no file set is present.
   */
  private static final String               ASSEMBLY_LOCAL_FILE="assemblyLocalFile";
  private static Logger                     LOGGER                          =
      Logger.getLogger(CustomizeAssemblyCreationPageModel.class);
  /**
   * Region input parameters supplied through setRegionInputParam; initializeProps reads from this
   * map at once, so it has to be set before that method runs.
   */
  Map                                       m_inputMap                      =null;
  String                                    m_entityName;
  String                                    m_entityDesc;
  /**
   * Component state taken from the input map; it is the source of the display name, description,
   * URN, revision parameters, attachments and entity property dictionary.
   */
  ComponentState                            m_compState                     =null;
  /**
   * Set only in the HTTP create path, as the storage location URL followed directly by the file
   * name.
   */
  String                                    ovfDescriptorURL;
  /**
   * Parsed descriptor; it stays null until a parse succeeds. buildAssemblyTree and
   * setTargetPlatformEntityProperty dereference it, so every caller checks it for null first.
   */
  Assembly                                  assembly;
  Node                                      currentNode;
  Object                                    selectedRowKey;
  String                                    hardwareProfileSelectedName;
  String                                    uiMode;
  /**
   * Page-model root generated from the assembly root for the default deployment option; it is the
   * only top-level row of treeModel.
   */
  private AbstractAssemblyTreeNode          rootNodeInContext;
  private AbstractAssemblyTreeNode          treeNodeClicked;
  private TreeModel                         treeModel;
  /**
   * Cached products model: null means getProductTreeModel rebuilds it on its next call, and
   * buildAssemblyTree resets it to null.
   */
  private TreeModel                         productTreeModel;
  private Map<AssemblyNetwork,String>       networkMapping;
  boolean                                   displayModeIsAssembly;
  DeploymentOption                          defaultDeploymentOption;
  /**
   * Starts as an empty list so the page sees no options before a descriptor is parsed;
   * buildAssemblyTree replaces it with the assembly's list.
   */
  List<DeploymentOption>                    depOptionsList                  = new ArrayList<DeploymentOption>();
  boolean                                   createFlowReviewMode;
  /**
   * True only after a descriptor has been parsed and the tree built; set false when a view/edit
   * load begins and when a create path gets no descriptor text.
   */
  boolean                                   ovfFileUploadDone;
  boolean                                   createOrEditPage;
  /**
   * Set only in view/edit mode, once a stored descriptor has parsed into an assembly.
   */
  boolean                                   disableOvfFileUpload            ;
  boolean                                   displayTreeTable        ;
  private String selectedNodeName;
  public void setSelectedNodeName(String selectedNodeName)
  {
      this.selectedNodeName = selectedNodeName;
  }

  public String getSelectedNodeName()
  {
      return selectedNodeName;
  }

  /**
   * Chooses where the descriptor comes from by UI mode. Every route ends in the same steps: parse
   * into assembly, build the tree, set the target platform, and raise the display flags. Failures
   * are logged only, so a bad or missing descriptor leaves the page without a tree rather than
   * failing the region. In create mode the review flag (CREATE_REVIEW_MODE present in the input
   * map) decides whether the descriptor is saved to the component and which page flags are set.
   */
  @PostConstruct
  public void initializeProps()
  {
    // Set the provisioning request context.
    ProvisioningRequest.setContext(VtSwlibComponentUtil.getVtComponentSwlibContext());

    //Get component state
    m_compState =(ComponentState) m_inputMap.get(Constants.COMP_STATE_PARAM);

    //Get UIMode
    uiMode =(String) m_inputMap.get(Constants.MODE_PARAM);

    //Get Uploaded file info
    UploadedFilesInfo uploadedFilesInfo =(UploadedFilesInfo) m_inputMap.get(Constants.UPLOAD_FILES_REGION_STATE);

    // These locals are filled by the file-selection step and read by the HTTP, external-agent and
    // OMS/agent branches; they stay null when no single file entry can be chosen.
    FileEntry      fileEntry      =null;

    String         httpUrl        =null;
    String         fileName       =null;
    String         fileEntrySrcPath=null;
    StoragePluginType spluginType =null;
    int            ovfLength;
    InputStream    inputStream=null;
    String sourceHostName = null;
    EMCredentialReference sourceHostCreds = null; 

    m_entityName=m_compState.getDisplayName();
    m_entityDesc=m_compState.getDescription();

    String ovfDescriptor="";

    //View or edit mode
    if(uiMode.equals(Constants.VIEW_MODE)|| uiMode.equals(Constants.EDIT_MODE))
    {
        // Reset first, so the flag is true only if the stored descriptor below parses.
        ovfFileUploadDone = false;

      // Get the OVF descriptor string from the component
      try
      {
        // Reads the descriptor kept on the component by its URN. On failure the text is nulled,
        // the parse step is skipped and no tree is shown.
        ovfDescriptor = VtSwlibComponentUtil.getOVFDescriptorFromComponent(m_compState.getUrn());
      }
      catch(VtServiceException vse)
      {
          LOGGER.severe("Error reading OVF descriptor from the Component", vse);
          ovfDescriptor=null;
      }

      //Parse OVF String from Component
      if(null != ovfDescriptor && ovfDescriptor.trim().length()>1)
      {
        try
        {
          // On a parse error the assembly stays as it was (null on a fresh page), so the
          // tree-building block below is skipped.
          assembly = AssemblyParserUtil.parseOVFXML(ovfDescriptor);
        }
        catch(VtServiceException vtse)
        {
            LOGGER.severe("Error Displaying Assembly Data from OVF", vtse);;
        }

        //Build Tree structure for Assembly
        if (assembly != null) {
            // Both calls need the parsed assembly, which the surrounding null check guarantees.
            buildAssemblyTree();
            setTargetPlatformEntityProperty();
            displayTreeTable = true;
            disableOvfFileUpload = true;
            ovfFileUploadDone = true;
        }
      }

      // Edit mode marks the page as create-or-edit; view mode marks it read-only.
      if(uiMode.equals(Constants.EDIT_MODE))
      {
          createOrEditPage = true;
      }
      else
      {
          createOrEditPage = false;
      }
    }
    else if (uiMode.equals(Constants.CREATE_MODE))
    {
      // Else: The component is being created by using the Import Options. Get info of the file attached thru Import Options and parse OVF descriptor.

      Map fileSetInfo=null;
      try {
      // If this throws, fileSetInfo stays null and the whole file-set block is skipped, so only
      // the mode flags at the end are set.
      fileSetInfo=uploadedFilesInfo.getFileSetInfo(m_inputMap);
      }
      catch (StorageException se){
          LOGGER.severe("Error in obtaining attached file from Input Map", se);
      }
      FileSet fileSet=null;
      
      if(fileSetInfo != null) {
          // A missing file set leads to the else branch below: parse a locally held descriptor in
          // review mode, or otherwise drop any saved descriptor attachment.
          fileSet = (FileSet)fileSetInfo.get(FILESET);

          if(fileSet != null) {
    	  
        // Check storage plugin type of fileset to find the URI of the file attached through import options
          spluginType = fileSet.getStoragePluginType();

          // The file entry is the set's main entry if it has one. Otherwise an entry is taken only
          // when the set holds exactly one. For example, two entries and no main entry leave
          // fileEntry and fileName null.
          try{

              //Location of the saved file
              if(fileSet.getMainFileEntry() != null) {
            	  fileEntry = fileSet.getMainFileEntry();
            	  fileName=fileEntry.getSrcPath();
              }
              else {
                  Iterator fileSetIterator  = fileSet.getFileEntries().iterator();
                  
                  if(fileSetIterator.hasNext()) {
                      FileEntry temp = (FileEntry)(fileSetIterator.next());
                      if(fileSetIterator.hasNext() == false)
                      {
                    	  fileEntry = temp;
                    	  fileName=fileEntry.getSrcPath();
                      }
                  }
              }
              
              // Records the chosen source path as the revision's "filename" parameter, or the
              // literal "TEMP1" when no single entry was chosen.
              Map revProps=m_compState.getCompRevParameters();
              if(fileName==null)
                  revProps.put("filename", "TEMP1");
              else
                  revProps.put("filename", fileName);
          }
          catch(StorageException se){
              LOGGER.severe("Error accessing attached file", se);
          }

          String extLoc=null;
          // Branches on where the file is stored. Plugin types other than HTTP, EXTAGENT, OMS and
          // AGENT get no descriptor and fall through to the mode flags.
          if(spluginType.equals(StoragePluginType.HTTP)) {
              //external url, absolute url to file stored on web server

              try{
                  // The location comes from the entry's storage URI converted to a URL. A
                  // malformed URL or storage error is logged and leaves extLoc null, which routes
                  // to the not-external branch below.
                  if(fileEntry != null)
                      extLoc=(fileEntry.getStorageLocation().getPathURI().toURL()).toString();
              }
              catch(MalformedURLException me) {
                  LOGGER.severe("Malformed URL for attached/referred file", me);
              }
              catch (StorageException se){
                  LOGGER.severe("Error accessing attached file", se);
              }

              // Both parts must be present and non-empty. The concatenation inserts no separator:
              // location "L/" and name "d.ovf" give "L/d.ovf".
              if( null != extLoc && extLoc.length()>0 && (null != fileName && fileName.length()>0 ) )
              {
                  //Build ovf descriptor, which will be complete URL to the descriptor file exposed on web server.
                  ovfDescriptorURL = extLoc +fileName;

                  //Fetch ovf file from external web server
                  isUrlExternal = true;
                  // Fetches the descriptor text from the composed URL; an empty or null result
                  // marks the upload as not done.
                  ovfDescriptor=AssemblyParserUtil.getOvfDescriptorAsString(ovfDescriptorURL,true);

                  if(null != ovfDescriptor && ovfDescriptor.length()>0)
                  {

                      // Saved to the component only when the review flag is absent, so a review
                      // pass does not rewrite the attachment.
                      if (m_inputMap.get(Constants.CREATE_REVIEW_MODE) == null)
                      {
                          saveOVFDescriptorInComponent(ovfDescriptor);
                      }
                    // Unlike the other branches, this parse also catches any Exception, so any
                    // parse failure only logs and leaves assembly unset.
                    try{
                      //Parse
                      assembly = AssemblyParserUtil.parseOVFXML(ovfDescriptor);
                    }
                    catch(VtServiceException vtse)
                    {
                        LOGGER.severe("Error Displaying Assembly Data from OVF", vtse);
                    }
                    catch(Exception e)
                    {
                        LOGGER.severe("Error Displaying Assembly Data from OVF", e);
                    }

                    if (assembly != null)
                    {

                        //Build Tree structure for Assembly
                        displayTreeTable = true;
                        buildAssemblyTree();
                        setTargetPlatformEntityProperty();
                        ovfFileUploadDone = true;
                    }
                  }
                  else
                  {
                      ovfFileUploadDone = false;

                  }
              }
              else
              {
                  // Without a usable location or file name nothing is fetched, and the page
                  // reports no completed upload.
                  isUrlExternal = false;
                  ovfFileUploadDone = false;
              }

          } //end if(http - external file)
          else if(spluginType.equals(StoragePluginType.EXTAGENT)) {
              
              try
              {
                  // Builds the remote path as the storage location's URI path followed by the
                  // entry's source path. The host comes from the location's HOST_NAME attribute
                  // and the credentials from its auth info. Any failure in this block is caught
                  // and logged, leaving the descriptor without content.
                  fileEntrySrcPath = fileEntry.getSrcPath();
                  StorageLocation sLoc =   fileEntry.getStorageLocation();
                  String srcPath = sLoc.getPathURI().getPath().toString() + fileEntrySrcPath;
                  // Stays empty when the storage location has no additional attributes map.
                  String hostName = "";

                  Map<String, String> additionalAttributes = sLoc.getAdditionalAttributes();
                  if(additionalAttributes!=null){
                     hostName = additionalAttributes.get(HOST_NAME);
                  }

                  EMCredentialReference emAuth = (EMCredentialReference)sLoc.getAuthInfo();
                  // The fetched stream is read into descriptor text here and closed in the finally
                  // block whatever happens; a close failure is only logged.
                  inputStream = VtSwlibComponentUtil.getRemoteFile(hostName, emAuth, srcPath);
                  ovfDescriptor=AssemblyParserUtil.extractOvfAsStringFromOvaInputStream(inputStream);
              } catch (Exception e) {
                  LOGGER.severe("Error accessing External File Data", e);
              } finally {
                  if(inputStream != null) {
                      try{
                          inputStream.close();
                      } catch(IOException ioe) {
                          LOGGER.severe("Error closing Input Stream", ioe);
                      }
                  }
              }



              // Same sequence as the HTTP branch: save unless reviewing, then parse, build the
              // tree and set the platform.
              if(null != ovfDescriptor && ovfDescriptor.length()>0)
              {
                  ovfLength=ovfDescriptor.getBytes().length;

                  if (m_inputMap.get(Constants.CREATE_REVIEW_MODE) == null)
                  {
                      saveOVFDescriptorInComponent(ovfDescriptor);
                    }

                    try{
                      //Parse
                      assembly = AssemblyParserUtil.parseOVFXML(ovfDescriptor);
                    }
                    catch(VtServiceException vtse)
                    {
                        LOGGER.severe("Error Displaying Assembly Data from OVF", vtse);
                    }

                    if (assembly != null)
                    {

                        //Build Tree structure for Assembly
                        displayTreeTable = true;
                        buildAssemblyTree();
                        setTargetPlatformEntityProperty();
                        ovfFileUploadDone = true;
                    }

              }
              else
              {
                  ovfFileUploadDone = false;
              }

          } //end if Plugin type is external agent
          else if(spluginType.equals(StoragePluginType.OMS) || spluginType.equals(StoragePluginType.AGENT)) {

              // For OMS/agent storage, the host name and credentials come from the file-set info,
              // and the source path is looked up in inputPathMap by the entry's path.
              try
              {
                String srcPath = null;
                  sourceHostName=(String)fileSetInfo.get("sourceHostName");
                  sourceHostCreds =(EMCredentialReference) fileSetInfo.get("sourceHostCreds");
                  Map inputPathMap = (Map)fileSetInfo.get("inputPathMap");
                  if(inputPathMap != null) {
                 	 srcPath = (String)inputPathMap.get(fileEntry.getPath());
                  }

                  // Each missing piece throws into the shared catch with a message naming the
                  // value, so the fetch is skipped and the reason is logged.
                  if(sourceHostName == null || sourceHostName.trim().length() == 0) {
                 	 throw new Exception("Hostname is " + sourceHostName + ". Cannot read metadata file.");
                  }
                  if(sourceHostCreds == null) {
                 	 throw new Exception("EMCredReference is null. Cannot read metadata file.");
                  }
                  if(srcPath == null || srcPath.trim().length() == 0) {
                 	 throw new Exception("Source path of file  is " + srcPath + ". Cannot read metadata file.");
                  }

                  inputStream = VtSwlibComponentUtil.getRemoteFile(sourceHostName, sourceHostCreds, srcPath);
//Now get OVF data from Metadata
            	  if(inputStream !=null){
                      // A null stream or an unreadable descriptor is also turned into an
                      // exception, so each of these failures ends in the same log call.
                      ovfDescriptor=AssemblyParserUtil.extractOvfAsStringFromOvaInputStream(inputStream);
            	  }
            	  else{
            		  throw new Exception("Inputstream is Null for the file : " + srcPath);
            	  }
                  
                  if(ovfDescriptor == null) {
                 	 throw new Exception("OVF could not be parsed from the metadata of : " + srcPath);
                  }

              } catch (Exception e) {
                  LOGGER.severe("Error accessing External File Data", e);
              } finally {
                  if(inputStream != null) {
                      try{
                          inputStream.close();
                      } catch(IOException ioe) {
                          LOGGER.severe("Error closing Input Stream", ioe);
                      }
                  }
              }

              // Reached with content only if every step above succeeded; otherwise the upload is
              // marked not done.
              if(null != ovfDescriptor && ovfDescriptor.length()>0)
              {
                  ovfLength=ovfDescriptor.getBytes().length;

                  if (m_inputMap.get(Constants.CREATE_REVIEW_MODE) == null)
                  {
                	  saveOVFDescriptorInComponent(ovfDescriptor);
                    }

                    try{
                      //Parse
                      assembly = AssemblyParserUtil.parseOVFXML(ovfDescriptor);
                    }
                    catch(VtServiceException vtse)
                    {
                        LOGGER.severe("Error Displaying Assembly Data from OVF", vtse);
                    }

                    // Like the other branches, this one builds the tree and sets the
                    // target platform entity property.
                    if (assembly != null)
                    {

                        //Build Tree structure for Assembly
                        displayTreeTable = true;
                        buildAssemblyTree();
                        setTargetPlatformEntityProperty();
                        ovfFileUploadDone = true;
                    }

              }
              else
              {
                  ovfFileUploadDone = false;
              }

          } //end if Plugin type is agent //

          } //end if(fileset != null)
          else {
              // Flow reaches here only if review mode is true
              if ((m_inputMap.get(Constants.CREATE_REVIEW_MODE) != null) && (m_inputMap.containsKey(ASSEMBLY_LOCAL_FILE)))
              {
                  // In review the descriptor text was put into the input map earlier. It is parsed
                  // and shown here without saving, because saving is skipped whenever the review
                  // flag is present.
                  ovfDescriptor = (String)m_inputMap.get(ASSEMBLY_LOCAL_FILE);
                  if( null != ovfDescriptor && ovfDescriptor.trim().length()>1)
                  {
                      try{
                          //Parse
                          assembly = AssemblyParserUtil.parseOVFXML(ovfDescriptor);
                        }
                      catch(VtServiceException vtse)
                    {
                        LOGGER.severe("Error Displaying Assembly Data from OVF", vtse);
                    }

                      if (assembly != null)
                      {
                          //Build Tree structure for Assembly
                          buildAssemblyTree();
                          setTargetPlatformEntityProperty();
                          displayTreeTable = true;
                          ovfFileUploadDone = true;
                      }
                  }
              }
              else
              {
                  // Flow to be here in case user cancels out of the review window
                  removeOVFDescriptorFromComponent();
              }
          }
      }
      //Set operation mode
      if (m_inputMap.get(Constants.CREATE_REVIEW_MODE) == null)
      {
          // With no review flag the page is the create form; with the flag present it is the
          // review view of the create flow. This runs even when the file-set info could not be
          // read.
          createOrEditPage = true;
          createFlowReviewMode = false;
      }
      else
      {
          createOrEditPage = false;
          createFlowReviewMode = true;
      }

    } // end create flow


  }


    /**
     * Stores descriptor text for the create-review flow. It affects the page only if the map holds
     * it before initializeProps runs.
     */
    public void addLocalFileToInputMap(String descriptor)
    {
        m_inputMap.put(ASSEMBLY_LOCAL_FILE, descriptor);
    }

  /**
   * Reads the template target platform from the assembly root and sets it as the initial value of
   * NAME_TargetPlatform. It does this on a new copy of the subtype's entity property dictionary,
   * then installs that copy on the component state. Any failure is logged as a warning, and the
   * component keeps its previous dictionary. Requires a non-null assembly.
   */
  public void setTargetPlatformEntityProperty()
  {
      Node rootNode=assembly.getRootNode();
      String templatePlatform = AssemblyParserUtil.getTemplateTargetPlatform(rootNode);
      try
      {
          EntityPropertyDictionary ed = m_compState.getSubtype().getMetadata().getEntityPropertyDictionary().newDictionary();

          EntityPropertyType platform = ed.getType("NAME_TargetPlatform");

          EntityPropertyType newPlatform = ed.setInitialValue(platform, templatePlatform);

          ed.putType("NAME_TargetPlatform", newPlatform);

          m_compState.setEntityPropertyDictionary(ed);
      }
      catch(Exception e)
      {
          LOGGER.warning("error setting the entity property value",e);
      }
  }

  /**
   * Generates the page-model root for the default deployment option and wraps it as the single
   * top-level row of a child-property tree model. It also refreshes the deployment option list and
   * default from the assembly.
   */
  public void buildAssemblyTree()
  {
      Node rootNode=assembly.getRootNode();
      depOptionsList = assembly.getDeploymentOptions();
      defaultDeploymentOption = assembly.getDefaultDeploymentOption();
      rootNodeInContext = VtAssemblyUiUtil.generatePageModelStructureFromAssembly(rootNode, defaultDeploymentOption);
      List<AbstractAssemblyTreeNode> nodeList = new ArrayList<AbstractAssemblyTreeNode>();
      nodeList.add(rootNodeInContext);
      // Children are read through each node's "containedNodes" property; a row counts as a
      // container only when its node has at least one child.
      treeModel = new ChildPropertyTreeModel(nodeList, "containedNodes") {
                                                     public boolean isContainer()
                                                     {
                                                         return ((AbstractAssemblyTreeNode)getRowData()).getChildCount() > 0;
                                                     }
          };
          // Cleared so the products view is rebuilt against the new tree on its next read.
          productTreeModel = null;
          // Positions the model on the root row (index 0), enters its container, and sets the
          // current row key to that container's key, so the model starts at the root's level.
          treeModel.setRowIndex(0);
          treeModel.isContainer();
          treeModel.isRowAvailable();
          treeModel.enterContainer();
          treeModel.setRowKey(treeModel.getContainerRowKey());

  }

  /**
   * Replaces the component's descriptor attachment: any existing one is removed first so adding
   * under the same name does not collide. The size passed is the byte length in UTF-8, the
   * charset the descriptor is read back with, matching the bytes streamed. Errors are logged only.
   */
  private void saveOVFDescriptorInComponent(String ovfDescriptor)
  {
      try
      {
          int descriptorSize = ovfDescriptor.getBytes("UTF-8").length;
          // The stream wraps a second UTF-8 encoding of the same text, so its length matches
          // descriptorSize.
          InputStream ipStream = new ByteArrayInputStream(ovfDescriptor.getBytes("UTF-8"));
          // Add the OVF descriptor file as an attachment to the Component

          //First Delete existing attachment, if any
          removeOVFDescriptorFromComponent();
              
          if(m_compState != null)
          {
              m_compState.addAttachment(ASSEMBLY_DESCRIPTOR_ATTACH_NAME, ipStream, descriptorSize, "OVF",false);
          }
      }

      catch (Exception ce)
      {
          LOGGER.severe("Error saving OVF file in the Component", ce);
      }
  }

  /**
   * Scans the attachments for the descriptor name and removes it only if found, so calling this
   * without a saved descriptor does nothing. It runs before every save and when the user cancels
   * out of review. Errors are logged only.
   */
  private void removeOVFDescriptorFromComponent()
  {
      try
      {
          if(m_compState != null)
          {
               boolean ovfAttached = false;
              for(Attachment att:m_compState.getAttachments())
              {
                  if (att.getFileName().equals(ASSEMBLY_DESCRIPTOR_ATTACH_NAME))
                  {
                      ovfAttached = true;
                      break;
                  }
              }
              if (ovfAttached)
              {
                  m_compState.removeAttachment(ASSEMBLY_DESCRIPTOR_ATTACH_NAME);
              }
          }
      }

      catch (Exception ce)
      {
          LOGGER.severe("Error removing OVF file from the Component", ce);
      }
  }

  /**
   * Supplies the map that initializeProps and addLocalFileToInputMap read and write.
   */
  public void setRegionInputParam(Map inputMap)
  {
    this.m_inputMap=inputMap;
  }


  public void setOvfDescriptorURL(String ovfDescriptorURL)
  {
    this.ovfDescriptorURL = ovfDescriptorURL;
  }

  public String getOvfDescriptorURL()
  {
    return ovfDescriptorURL;
  }

  public Assembly getAssembly()
  {
    return assembly;
  }

  public void setTreeModel(TreeModel treeModel) {
    this.treeModel = treeModel;
  }

  public TreeModel getTreeModel() {
    return treeModel;
  }

  public void setCurrentNode(Node currentNode) {
      this.currentNode = currentNode;
  }

  public Node getCurrentNode() {
    return currentNode;
}



  /**
   * Returns a new empty list on each call.
   */
  public List getHardwareProfileNamesForCurrentNode() {

      List<String> hwProfilesList = new ArrayList<String>();

      return hwProfilesList;
  }

  public void setHardwareProfileSelectedName(String hardwareProfileSelectedName) {
      this.hardwareProfileSelectedName = hardwareProfileSelectedName;
  }

  public String getHardwareProfileSelectedName() {
      return hardwareProfileSelectedName;
  }

  public VirtualSystem.HardwareProfile getHardwareProfileSelected() {

      return null;

  }

  public int getMemoryForSelectedHardwareProfile() {
      return getHardwareProfileSelected().getMemory();
  }

  public int getVCpusForSelectedHardwareProfile() {
      return getHardwareProfileSelected().getNumCPUs();
  }

  public int getNumNicsForSelectedHardwareProfile() {
      return getHardwareProfileSelected().getNics().size();
  }

  public void setSelectedRowKey(Object selectedRowKey) {
    this.selectedRowKey = selectedRowKey;
  }

  public Object getSelectedRowKey() {
      return selectedRowKey;
  }

  /**
   * True exactly when a current node has been set.
   */
  public boolean isShowDetails() {
      if (null != currentNode) {
          return true;
      }
      return false;
  }

  public String getComponentName()
  {
      return m_entityName;
  }


  /**
   * Returns the description captured from the component state when initializeProps ran.
   */
  public String getComponnetDescription()
  {
         return m_entityDesc;
  }


    /**
     * Sets the model that is displayed in the products tree table.
     */
    public void setProductTreeModel(TreeModel productTreeModel) {
        this.productTreeModel = productTreeModel;
    }

    /**
     * The model that is displayed in the products tree table. If no node with products is clicked,
     * a single "No Products Available" entry is returned.
     */
    public TreeModel getProductTreeModel() {
        //Check if a tree node is clicked to know the products to be displayed.

        if (productTreeModel == null)
        {
             // Builds a model only when none is cached and the clicked node has at least one
             // product. Product rows expose children through "childNodes", and a row is a
             // container when it is product level. If a products tree table is bound, its
             // disclosed row keys are cleared, pointed at the new model and filled with every key,
             // so all rows show expanded.
             if (treeNodeClicked != null  && treeNodeClicked.getProductList().size() > 0){
                 if(treeNodeClicked.getProductList() != null) {
                      //Node is system of appliance or Resource
                     productTreeModel = new ChildPropertyTreeModel(treeNodeClicked.getProductList(), "childNodes") {
                                                                    public boolean isContainer()
                                                                    {
                                                                        return ((ProductModel)getRowData()).isProductLevel();
                                                                    }
                                                                };
                      if(productTreeModel != null && getProductTreeTable() != null) {

                          RowKeySet disclosedRowKeys = (getProductTreeTable()).getDisclosedRowKeys();
                          if(disclosedRowKeys != null) {
                              disclosedRowKeys.clear();
                              disclosedRowKeys.setCollectionModel(productTreeModel);
                              disclosedRowKeys.addAll();
                              (getProductTreeTable()).setDisclosedRowKeys(disclosedRowKeys);
                          }
                      }
                  }
             }
             else {
                 //Display "not available"
                 List<ProductModel> emptyProductList = new ArrayList<ProductModel>();
                 // With no clicked node or no products, a single read-only placeholder row is
                 // shown. It is cached like a real model, so it stays until productTreeModel is
                 // reset to null.
                 ProductModel emptyProd = new ProductPropertyModel("No Products Available", false);
                 emptyProd.setProductLevel(true);
                 emptyProd.setReadOnly(true);
                 emptyProductList.add(emptyProd);
                 productTreeModel = new ChildPropertyTreeModel(emptyProductList, "childNodes") {
                                                                public boolean isContainer()
                                                                {
                                                                    return ((ProductModel)getRowData()).isProductLevel();
                                                                }
                                                            };

                            }
            }//end if

        return productTreeModel;
    }


    /**
     * Sets the assembly/resource node clicked by the user in the tree.
     */
    public void setTreeNodeClicked(AbstractAssemblyTreeNode treeNodeClicked) {
        // Changing the clicked node does not rebuild the products view by itself; the cached
        // productTreeModel must also be cleared for the new node's products to appear.
        this.treeNodeClicked = treeNodeClicked;
    }

    /**
     * Returns the tree node that was selected or clicked by the user by referring to which
     * the tree model is built for product details.
     */
    public AbstractAssemblyTreeNode getTreeNodeClicked() {
        return treeNodeClicked;
    }

    public void setDisplayModeIsAssembly(boolean displayModeIsAssembly) {
        this.displayModeIsAssembly = displayModeIsAssembly;
    }

    public boolean isDisplayModeIsAssembly() {
        return displayModeIsAssembly;
    }

    public void setRootNodeInContext(AbstractAssemblyTreeNode rootNodeInContext) {
        this.rootNodeInContext = rootNodeInContext;
    }

    public AbstractAssemblyTreeNode getRootNodeInContext() {
        return rootNodeInContext;
    }


    public void setDefaultDeploymentOption(DeploymentOption defaultDeploymentOption) {
        this.defaultDeploymentOption = defaultDeploymentOption;
    }

    public DeploymentOption getDefaultDeploymentOption() {
        return defaultDeploymentOption;
    }

    public void setDepOptionsList(List<DeploymentOption> depOptionsList) {
        this.depOptionsList = depOptionsList;
    }

    public List<DeploymentOption> getDepOptionsList() {
        return depOptionsList;
    }

  public void setCreateFlowReviewMode(boolean createFlowReviewMode)
  {
    this.createFlowReviewMode = createFlowReviewMode;
  }

  public boolean isCreateFlowReviewMode()
  {
    return createFlowReviewMode;
  }


  public void setUiMode(String uiMode)
  {
    this.uiMode = uiMode;
  }

  public String getUiMode()
  {
    return uiMode;
  }

  public void setAssembly(Assembly assembly)
  {
    this.assembly = assembly;
  }

  public void setOvfFileUploadDone(boolean ovfFileUploadDone)
  {
    this.ovfFileUploadDone = ovfFileUploadDone;
  }

  public boolean isOvfFileUploadDone()
  {
    return ovfFileUploadDone;
  }

  public void setCreateOrEditPage(boolean createOrEditPage)
  {
    this.createOrEditPage = createOrEditPage;
  }

  public boolean isCreateOrEditPage()
  {
    return createOrEditPage;
  }

    public void setDisplayTreeTable(boolean displayTreeTable)
    {
        this.displayTreeTable = displayTreeTable;
    }

    public boolean isDisplayTreeTable()
    {
        return displayTreeTable;
    }

    public void setProductTreeTable(RichTreeTable productTreeTable)
    {
        // Bound products table; when it is null, getProductTreeModel builds the model but skips
        // expanding its rows.
        this.productTreeTable = productTreeTable;
    }

    public RichTreeTable getProductTreeTable()
    {
        return productTreeTable;
    }

    private RichTreeTable productTreeTable;
}
