/*
 * Keeps the editable file set and reference list of a Selenium test entity.
 * generateSeleniumTestData loads the entity by URN and buffers its main file and then each
 * non-main file into FileInfo entries in entityFiles, giving every file a fresh stream over its
 * bytes. addFile and removeFile change entityFiles after validation, showing ADF error dialogs on
 * rejection, and then call updateEntityFiles to rebuild the entity's main and non-main file data
 * from the list. A .java or .class file counts as the main file, and only one is allowed.
 * addRefEntity and removeRefEntity edit the entity's reference list in place.
 */
package oracle.sysman.sdkImpl.core.aslm.ui.model.swlib;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.aslm.gensvc.GenSvcException;
import oracle.sysman.emSDK.aslm.gensvc.admin.util.GenSvcUtil;
import oracle.sysman.emSDK.aslm.gensvc.test.data.SeleniumFileInfo;
import oracle.sysman.emSDK.core.aslm.AslmException;
import oracle.sysman.emSDK.core.aslm.swlib.FileInfo;
import oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryEntityData;
import oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryEntityFileData;
import oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryRefEntityData;
import oracle.sysman.emSDK.core.target.NVPair;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.core.aslm.data.TestEntityData;
import oracle.sysman.sdkImpl.core.aslm.ui.util.ServiceUtil;
import oracle.sysman.sdkImpl.core.aslm.ui.util.SvcLibUtil;
import oracle.sysman.sdkImpl.core.aslm.util.AslmImplUtil;

public class SelEditModel
{

  private static final Logger m_log = Logger.getLogger(SelEditModel.class);
  private String testType = null;
  private TestEntityData testEntityData = null;
  private byte [] fileByteArray = null;
  /**
   * Working list of file names and contents. generateSeleniumTestData appends to whatever it
   * already holds, with the main file added before the non-main ones.
   */
  private List<FileInfo> entityFiles = new ArrayList<FileInfo>();
  private String mainFileName = null;
  /**
   * Comma-separated non-main file names; it stays null when the entity has no non-main files.
   */
  private String nonMainFileNames = null;
  private List<NVPair> targetsTestsPair = null;

  public void generateSeleniumTestData(TestEntityData testEntityData) throws AslmException
  {
    this.testEntityData = testEntityData;
    try 
     {

       // Retrieve the entity details first
       ServiceLibraryEntityData entity = SvcLibUtil.getEntityDataFromURN(
                testEntityData.getEntity().getStrURN());
       testEntityData.setEntity(entity);
       
       mainFileName = entity.getMainFileData().getFileName();
       // Reading the stream into bytes uses it up, so the next step puts a new stream over the
       // same bytes back on the entity.
       fileByteArray = SvcLibUtil.toByteArray(entity.getMainFileData().getFileInputStream());
       FileInfo mainFile = new FileInfo(mainFileName, fileByteArray);
       entityFiles.add(mainFile);
       entity.getMainFileData().setFileInputStream( new ByteArrayInputStream( fileByteArray ));

       List<ServiceLibraryEntityFileData> nonMainFiles = entity.getNonMainFiles();
       List<ServiceLibraryEntityFileData> nonMainFilesCopy = new ArrayList<ServiceLibraryEntityFileData>();
       StringBuilder nonMainFileNamesSb = new StringBuilder();
       // Each non-main file goes through the same buffer-and-reset step as the main file and has
       // its name and a comma appended, e.g. "a.jar,b.jar," for two files, before the trailing
       // separator is handled.
       for (ServiceLibraryEntityFileData f : nonMainFiles)
       {

         byte[] fileContent = SvcLibUtil.toByteArray(f.getFileInputStream());
         FileInfo nonMainFileInfo = new FileInfo(f.getFileName(), fileContent);
         entityFiles.add(nonMainFileInfo);
         f.setFileInputStream( new ByteArrayInputStream(fileContent) );
         nonMainFilesCopy.add(f);
         nonMainFileNamesSb.append(f.getFileName()).append(",");
       }
       
       // Only when at least one name was appended; with no non-main files nonMainFileNames keeps
       // its earlier value.
       if (nonMainFileNamesSb.length() > 0)
       {
         nonMainFileNames = GenSvcUtil.truncateEndPatternFromString(nonMainFileNamesSb.toString(), ",");
       }
       
       targetsTestsPair = testEntityData.getTargetTestsPair();
       
     } catch (IOException ex)
     {
       AslmImplUtil.logSevereException(m_log, "IO exception occurred while converting the file input stream to bytes", ex);
       throw new AslmException("Error occurred while trying to fetch the Entity Details", ex);
     }
  }

  /**
   * Checks the bytes already stored in fileByteArray, so setFileByteArray must be called first. On
   * a failed check the bytes are cleared and the GenSvcException is wrapped in an AslmException.
   */
  public void processUploadedFile(String fileName) throws AslmException
  {
    try 
    {
      // We are using the Selenium File Info class - since all we want to do is to validate the file type - this
      // constructor should suffice.
      SeleniumFileInfo selFileInfo = new SeleniumFileInfo(fileName, getFileByteArray(), null);
      selFileInfo.validateUploadedSeleniumFile();
    } catch (GenSvcException ex) 
    {
      this.setFileByteArray(null);
      AslmImplUtil.logSevereException(m_log, "The uploaded file is not a valid Selenium file", ex);
      throw new AslmException("Invalid file has been uploaded.", ex);
    }
  }

  public void setTestType(String testType)
  {
    this.testType = testType;
  }

  public String getTestType()
  {
    return testType;
  }

  public void setFileByteArray(byte[] fileByteArray)
  {
    this.fileByteArray = fileByteArray;
  }

  public byte[] getFileByteArray()
  {
    return fileByteArray;
  }

  public void setEntityFiles(List<FileInfo> fileEntries)
  {
    this.entityFiles = fileEntries;
  }
  
  public List<FileInfo> getEntityFiles()
  {
    return entityFiles;
  }


  /**
   * Scans the whole list, so if several .java or .class entries were present the last one wins;
   * with none, mainFileName ends up null.
   */
  private void updateMainFile()
  {
    mainFileName = null;
    for (FileInfo f : entityFiles)
    {
      String fileName = f.getFileName();
      String fileType = getFileType(fileName);
      if (isMainFileType(fileType))
      {
        // There can be only one main file.
        mainFileName = fileName;
      }
    }
  }

  /**
   * Returns the text after the last dot, or null when there is no dot, the dot is the first
   * character or the dot is the last one. For example "Test.java" gives "java", while ".java" and
   * "Test." give null. The match is case-sensitive, so "Test.JAVA" gives "JAVA", which the type
   * checks do not accept.
   */
  private String getFileType(String fileName)
  {
    int indx = fileName.lastIndexOf(".");
    if (indx > 0 && indx < fileName.length()-1)
    {
      return fileName.substring(indx+1);
    }
    return null;
  }

  /**
   * Rebuilds the entity's files from entityFiles. The entry whose name equals mainFileName becomes
   * the main file, and every other entry goes to a new non-main list with a fresh stream over its
   * bytes. When mainFileName is null the entity is left with no main file data.
   */
  private void updateEntityFiles()
  {
    testEntityData.getEntity().setMainFileData(null);
    List<ServiceLibraryEntityFileData> nonMainFiles = new ArrayList<ServiceLibraryEntityFileData>();
    ServiceLibraryEntityFileData fd;
    for (FileInfo f : entityFiles )
    {
      if (f.getFileName().equals(mainFileName))
      {
        fd = new ServiceLibraryEntityFileData();
        fd.setFileName(f.getFileName());
        fd.setFileInputStream(new ByteArrayInputStream(f.getFileData()) );
        fd.setMainFile(true);
        testEntityData.getEntity().setMainFileData(fd);
      }
      else
      {
        fd = new ServiceLibraryEntityFileData();
        fd.setFileName(f.getFileName());
        fd.setFileInputStream(new ByteArrayInputStream(f.getFileData()) );
        fd.setMainFile(false);
        nonMainFiles.add(fd);
      }
    }
    testEntityData.getEntity().setNonMainFiles(nonMainFiles);
  }

  public String getMainFileName()
  {
    return mainFileName;
  }

  /**
   * Only the extensions java, class and jar are accepted; a null type from getFileType fails this
   * check too.
   */
  private boolean validateEntityFileTypeCriteria(String fileName)
  {
    String fileType = getFileType(fileName);
    if (!"java".equals(fileType) && !"class".equals(fileType) && !"jar".equals(fileType)) 
    {
      String message = ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("INVALID_SELENIUM_FILE_TYPE");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,  message, null);
      return false;
    }
    return true;
  }

  /**
   * Applies only when the new file is itself a main type. Any .java or .class file already in the
   * list, so a count above zero, rejects it.
   */
  private boolean validateEntityMainFileCriteria(String fileName)
  {
    String fileType = getFileType(fileName);
    if (!isMainFileType(fileType)) return true;
    
    int cnt = 0;
    for (FileInfo f : entityFiles)
    {
      String extn = getFileType(f.getFileName());
      if (isMainFileType(extn))
      {
        cnt++;
      }
    }
    if (cnt > 0)
    {
      // Show Error - only one
      String message = ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("ONLY_ONE_JAVA_OR_CLASS_FILE_RULE");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,  message, null);
      return false;
    }
    return true;
  }

  /**
   * Exact, case-sensitive name comparison against every listed file.
   */
  private boolean validateSameFileName(String fileName)
  {
    for (FileInfo f : entityFiles)
    {
      if (f.getFileName().equals(fileName))
      {
        // Show Error - duplicate file name
        String message = ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("SAME_FILENAME_RULE");
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,  message, null);
        return false;
      }
    }
    return true;
  }

  /**
   * Checks run in a fixed order: non-empty data, allowed type, unique name, then at most one main
   * file. The first failure shows its dialog and returns false with the list left unchanged.
   */
  public boolean addFile(FileInfo file)
  {
    String fileName = file.getFileName();
    if (null == file.getFileData() || file.getFileData().length <= 0)
    {
      // Show Error - Invalid file
      String message = ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("ERR_INVALID_SEL_FILE");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,  message, null);
      return false;
    }
    // Check all the criteria of the file
    if (!validateEntityFileTypeCriteria(fileName)) return false;
    if (!validateSameFileName(fileName)) return false;
    if (!validateEntityMainFileCriteria(fileName)) return false;

    entityFiles.add(file);
    // mainFileName is recomputed only when the added file is a .java or .class file; adding a jar
    // keeps the current main file.
    String fileType = getFileType(fileName);
    if (isMainFileType(fileType))
      updateMainFile();

    // Go through the UI list and update the main and non-main files
    updateEntityFiles();
    reorderFilesForDisplay();
    return true;
  }

  /**
   * If several entries share the name, the last matching index is removed. When nothing matches,
   * the entity files are still rebuilt, and the method returns true in every case.
   */
  public boolean removeFile(String fileName)
  {
    int selectedIdx = -1;
    for (int i =0; i < entityFiles.size(); i++)
    {
      FileInfo f  = entityFiles.get(i);
      if (f.getFileName().equals(fileName))
      {
        selectedIdx = i;
      }
    }
    FileInfo removedFile=null;
    // Remove based on the given index
    if (selectedIdx >= 0 && selectedIdx < entityFiles.size() )
    {
      removedFile = entityFiles.remove(selectedIdx);
    }

    // Removing the .java or .class file clears mainFileName through updateMainFile, so the rebuild
    // that follows leaves the entity with no main file.
    String fileType = getFileType(fileName);
    if (isMainFileType(fileType))
    {
      updateMainFile();
    }
    updateEntityFiles();
    return true;
  }

  /**
   * A null type, which getFileType gives for names without a usable extension, is not a main type.
   */
  private boolean isMainFileType(String fileType)
  {
    if (!"java".equals(fileType) && !"class".equals(fileType))
    {
      return false;
    }
    return true;
  }

  /**
   * Swaps the main file with the entry at index 0 rather than shifting the others, e.g. [a.jar,
   * b.jar, T.java] becomes [T.java, b.jar, a.jar].
   */
  private void reorderFilesForDisplay()
  {
    if (entityFiles.size() > 1)
    {
      int mainFileIdx=-1;
      FileInfo f;
      for (int i=0; i < entityFiles.size(); i++)
      {
        f=entityFiles.get(i);
        if (f.getFileName().equals(mainFileName))
        {
          mainFileIdx=i;
          break;
        }
      }
      if (mainFileIdx >= 1)
      {
        FileInfo mainFileInfo = entityFiles.get(mainFileIdx);
        FileInfo firstFileInfo = entityFiles.get(0);
        entityFiles.set(0, mainFileInfo);
        entityFiles.set(mainFileIdx, firstFileInfo);
      }
    }
  }

  public void setNonMainFileNames(String nonMainFileNames)
  {
    this.nonMainFileNames = nonMainFileNames;
  }

  /**
   * Get a comma separated string of non main file names
   * @return
   */
  public String getNonMainFileNames()
  {
    return nonMainFileNames;
  }

  public List<NVPair> getTargetsTestsPair()
  {
    return targetsTestsPair;
  }

  public void setTestEntityData(TestEntityData testEntityData)
  {
    this.testEntityData = testEntityData;
  }

  public TestEntityData getTestEntityData()
  {
    return testEntityData;
  }

  /**
   * The reference list is created and attached to the entity when absent, so the reference added
   * below lands in the entity's own list. A reference whose URN string is already listed is
   * rejected with a dialog naming the entity.
   */
  public boolean addRefEntity(ServiceLibraryRefEntityData refEntity)
  {
    // Get list from Test Entity Data
    List<ServiceLibraryRefEntityData> refEntities = testEntityData.getEntity().getRefEntities();

    if ( null == refEntities)
    {
      refEntities = new ArrayList<ServiceLibraryRefEntityData>();
      testEntityData.getEntity().setRefEntities(refEntities);
    }

    // check if it is not duplicate
    if( !checkReferenceInEntityList(refEntity, refEntities) )
    {
      // We cant have duplicate reference entries
      String message = ServiceUtil.getSdkcoreAslmPublicUiMsg("DUPLICATE_REFERENCE", new Object[] {refEntity.getEntityName() });
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, null);
      return false;
    }


    // Add non existing entry to list
    refEntities.add(refEntity);

    return true;
  }

  /**
   * Returns true when no existing reference has the same URN string, so true means the reference
   * may be added.
   */
  private boolean checkReferenceInEntityList(ServiceLibraryRefEntityData refEntity, List<ServiceLibraryRefEntityData> refEntities)
  {
    for(ServiceLibraryRefEntityData existingRef : refEntities)
    {
      if(existingRef.getStrURN().equals(refEntity.getStrURN()))
      {
        return false; // duplicate reference
      }
    }
    return true;
  }
  /**
   * Matches by entity name, not by URN, and removes the last match. It returns false when no
   * listed reference has that name.
   */
  public boolean removeRefEntity(ServiceLibraryRefEntityData refEntity)
  {
    List<ServiceLibraryRefEntityData> refEntities = testEntityData.getEntity().getRefEntities();
    ServiceLibraryRefEntityData entToRemove = null;
    for (ServiceLibraryRefEntityData ent : refEntities)
    {
      if (ent.getEntityName().equals(refEntity.getEntityName()))
      {
        entToRemove = ent;
      }
    }
    if (null != entToRemove)
    {
      return refEntities.remove(entToRemove);
    }
    return false;
  }


}
