/*
 * Loads a test entity from the service library by its URN, reads the entity's main file into a
 * byte array and parses those bytes as an OATS zip, keeping the entity, the parsed zip contents
 * and the target/test pairs for an edit view. generateOATSEntityData fills all four fields, and
 * until it runs the getters return null or whatever the setters put there. The main file's stream
 * is read once to get the bytes and is then replaced by a new stream over those same bytes, so the
 * entity can still be read later.
 */
package oracle.sysman.sdkImpl.core.aslm.ui.model.swlib;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;

import oracle.sysman.emSDK.core.aslm.AslmException;
import oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryEntityData;
import oracle.sysman.emSDK.core.target.NVPair;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.core.aslm.data.OATSZipData;
import oracle.sysman.sdkImpl.core.aslm.data.TestEntityData;
import oracle.sysman.sdkImpl.core.aslm.ui.util.SvcLibUtil;
import oracle.sysman.sdkImpl.core.aslm.util.AslmImplUtil;

/**
 * OATS Edit Model
 */
public class OatsEditModel
{
  private static final Logger m_log = Logger.getLogger(OatsEditModel.class);
  private TestEntityData           testEntityData   = null;
  private OATSZipData              zipInfo          = null;
  private byte []                  fileByteArray    = null;
  private List<NVPair>             targetsTestsPair = null;

  /**
   * Populate the OATSZipData out of the byte array of the given OATS zip file
   * @param testEntityData TestEntityData
   * @throws AslmException
   */
  public void generateOATSEntityData(TestEntityData testEntityData) throws AslmException
  {
    this.testEntityData = testEntityData;
    // zipInfo is reset to an empty OATSZipData before the fetch, so if a later step throws,
    // getZipInfo returns this empty object and not data from an earlier load.
    zipInfo = new OATSZipData();
    ServiceLibraryEntityData entity;
    try
    {
      entity = SvcLibUtil.getEntityDataFromURN(testEntityData.getEntity().getStrURN());

      // The caller's TestEntityData is changed in place: its shallow entity, which only carries
      // the URN, is swapped for the fully loaded one.
      testEntityData.setEntity(entity);

      fileByteArray = SvcLibUtil.toByteArray(entity.getMainFileData().getFileInputStream());
      zipInfo = SvcLibUtil.getProcessedZipContents(getFileByteArray());
      // Reading the stream into bytes used it up, so a new stream over the buffered bytes is put
      // back on the entity for whatever reads the file next.
      entity.getMainFileData().setFileInputStream( new ByteArrayInputStream( getFileByteArray() ));
      targetsTestsPair = testEntityData.getTargetTestsPair();
    }
    catch (AslmException ex)
    {
      // AslmException passes through unchanged; only IOException is logged and wrapped, so callers
      // see one exception type either way.
      throw ex;
    }
    catch (IOException ex)
    {
      AslmImplUtil.logSevereException(m_log, "IO exception occurred while trying to fetch the Entity Details", ex);
      throw new AslmException("Error occurred while trying to fetch the Entity Details", ex);
    }

  }

  public void setZipInfo( OATSZipData zipInfo )
  {
    this.zipInfo = zipInfo;
  }

  public OATSZipData getZipInfo()
  {
    return zipInfo;
  }

  public void setFileByteArray(byte[] fileByteArray)
  {
    this.fileByteArray = fileByteArray;
  }

  public byte[] getFileByteArray()
  {
    return fileByteArray;
  }
  
  public void setTestEntity(TestEntityData testEntityData)
  {
    this.testEntityData = testEntityData;
  }

  public TestEntityData getTestEntityData()
  {
    return testEntityData;
  }

  public void setTargetsTestsPair(List<NVPair> targetsTestsPair)
  {
    this.targetsTestsPair = targetsTestsPair;
  }

  public List<NVPair> getTargetsTestsPair()
  {
    return targetsTestsPair;
  }

  
}
