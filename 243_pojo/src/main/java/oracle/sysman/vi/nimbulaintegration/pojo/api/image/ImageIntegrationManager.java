package oracle.sysman.vi.nimbulaintegration.pojo.api.image;

import oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationContext;
import oracle.sysman.vi.nimbulaintegration.pojo.api.IntegrationManager;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;
import oracle.sysman.vi.nimbulaintegration.pojo.bean.Parameter;

/**
 * Image list, entry and upload operations exposed to callers through the integration layer.
 */
public interface ImageIntegrationManager extends IntegrationManager
{
    public static final String MANAGER_ID = "ImageManager";
    /**
     * These two markers bracket the result text that a command block emits, so only the text
     * between them is read as the result.
     */
    public static final String RESULT_START_MARKER = "RESULT_START_MARKER";
    public static final String RESULT_END_MARKER = "RESULT_END_MARKER";
    /**
     * This name together with the SUCCEEDED value below is the pair that reports a finished image
     * upload.
     */
    public static final String IMAGE_UPLOAD_CMD_BLOCK_PARAM_NAME = "ImageUploadStatus";
    public static final String IMAGE_UPLOAD_CMD_BLOCK_PARAM_VALUE = "SUCCEEDED";
    /**
     * Header carrying the identity a request is made on behalf of.
     */
    public static final String IMPERSONATION_HEADER = "X-Oracle-Compute-As";

    /**
     * Add a Image with List and Entries
     * 
     * @param aContext
     * @param oImageListRequest
     * @param oImageListEntriesRequest
     * @return
     * @throws IntegrationException
     */
    public String addImageListWithEntries(EMNimbulaIntegrationContext aContext, Parameter oImageListRequest, Parameter oImageListEntriesRequest)
            throws IntegrationException;

    /**
     * Edit Image List Entries
     * 
     * @param aContext
     * @param oImageListRequest
     * @param oImageListEntriesRequest
     * @param oImageListEntriesContent
     * @return
     * @throws IntegrationException
     */
    public String editImageListWithEntries(EMNimbulaIntegrationContext aContext, Parameter oImageListRequest,
            Parameter oImageListEntriesRequest, Parameter oImageListEntriesContent) throws IntegrationException;

    /**
     * Delete Image Entries
     * 
     * @param aContext
     * @param oImageListRequest
     * @param oImageListEntriesRequest
     * @throws IntegrationException
     */
    public void deleteImageListWithEntries(EMNimbulaIntegrationContext aContext, Parameter oImageListRequest,
            Parameter oImageListEntriesRequest) throws IntegrationException;

    /**
     * Stream upload image file
     * 
     * @param aContext
     * @param oImageUploadRequest
     * @param oImageName
     * @param oImageUploadImageInputStreamRequest
     * @return
     * @throws IntegrationException
     */
    public String uploadImageFromInputStream(EMNimbulaIntegrationContext aContext, Parameter oImageUploadRequest, Parameter oImageName,
            Parameter oImageUploadImageInputStreamRequest) throws IntegrationException;

    /**
     * HTTP Import Image
     * 
     * @param aContext
     * @param oHTTPUploadObjectRequest
     * @param oHTTPUploadRequest
     * @param oImageListRequest
     * @param oHTTPUploadUri
     * @param oHTTPUploadVersion
     * @param oHTTPUploadImgFormat
     * @param oHTTPUploadShape
     * @throws IntegrationException
     */
    public void uploadImageFromHttpReference(EMNimbulaIntegrationContext aContext, Parameter oHTTPUploadObjectRequest,
            Parameter oHTTPUploadRequest, Parameter oImageListRequest, Parameter oHTTPUploadUri, Parameter oHTTPUploadVersion,
            Parameter oHTTPUploadImgFormat, Parameter oHTTPUploadShape)
            throws IntegrationException;

}
