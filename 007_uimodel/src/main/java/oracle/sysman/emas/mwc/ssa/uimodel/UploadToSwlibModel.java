package oracle.sysman.emas.mwc.ssa.uimodel;

import java.io.ByteArrayInputStream;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.emas.jeeapp.JavaEEAppComponentFactory;
import oracle.sysman.emInternalSDK.emas.jeeapp.JavaEEAppComponentManager;
import oracle.sysman.emInternalSDK.emas.jeeapp.common.FileEntryBean;
import oracle.sysman.emSDK.model.EMObject;

import org.apache.myfaces.trinidad.model.UploadedFile;

/**
 * Back-end of the Upload Application to Software Library page
 */
public class UploadToSwlibModel extends EMObject {
    public UploadToSwlibModel() {
    }

    /**
     * Upload the individual files that were selected. The component type is INDIVIDUAL.
     *
     * @param componentName         A mandatory name for the Java EE application.
     * @param componentDescription  An optional description for the Java EE application.
     * @param uploadedArchive       The application archive file object.
     * @param archiveBytes          The bytes of the application archive file object.
     * @param uploadedDeploymentPlan The deployment plan file object.
     * @param deploymentPlanBytes   The bytes of the deployment plan file object.
     * @param preDeployScript       The pre-deployment script file object.
     * @param preDeployScriptBytes  The bytes of the pre-deployment script file object.
     * @param postDeployScript      The post-deployment script file object.
     * @param postDeployScriptBytes The bytes of the post-deployment script file object.
     * @throws Exception An exception occurred in the process of creating the Java EE application.
     */
    public void uploadIndividualFiles(String componentName, String componentDescription, 
                                      UploadedFile uploadedArchive, byte[] archiveBytes,
                                      UploadedFile uploadedDeploymentPlan, byte[] deploymentPlanBytes,
                                      UploadedFile preDeployScript, byte[] preDeployScriptBytes,
                                      UploadedFile postDeployScript, byte[] postDeployScriptBytes)
        throws Exception {
        // Archive and archive bytes are required; a null either fails with a NullPointerException
        // before anything is created.
        JavaEEAppComponentManager jeeCompMgr = JavaEEAppComponentFactory.getInstance().getDefaultJavaEECompMgr();
        HashMap<String, FileEntryBean> files = new HashMap<String, FileEntryBean>();
        
        FileEntryBean arcfeb = new FileEntryBean(uploadedArchive.getFilename(), uploadedArchive.getContentType(),
                                                 archiveBytes.length, new ByteArrayInputStream(archiveBytes));
        files.put("ARCHIVE", arcfeb);
        // The version is read from the archive bytes; the stream in arcfeb is a separate
        // ByteArrayInputStream, so reading the version does not consume it.
        String appVersion = jeeCompMgr.getAppVersionFromArchiveBytes(uploadedArchive.getFilename(), archiveBytes);

        // Each optional file is added only when its UploadedFile is non-null; its byte array must
        // then be non-null too.
        if (uploadedDeploymentPlan != null) {
            FileEntryBean planfeb = new FileEntryBean(uploadedDeploymentPlan.getFilename(), uploadedDeploymentPlan.getContentType(),
                                                      deploymentPlanBytes.length, new ByteArrayInputStream(deploymentPlanBytes));
            files.put("PLAN", planfeb);
        }
        if (preDeployScript != null) {
            FileEntryBean preDeployFeb = new FileEntryBean(preDeployScript.getFilename(), preDeployScript.getContentType(),
                                                           preDeployScriptBytes.length, new ByteArrayInputStream(preDeployScriptBytes));
            files.put("PRE_DEPLOYMENT_SCRIPT", preDeployFeb);
        }
        if (postDeployScript != null) {
            FileEntryBean postdeployfeb = new FileEntryBean(postDeployScript.getFilename(), postDeployScript.getContentType(),
                                                            postDeployScriptBytes.length, new ByteArrayInputStream(postDeployScriptBytes));
            files.put("POST_DEPLOYMENT_SCRIPT", postdeployfeb);
        }
        
        // The final null argument and the "INDIVIDUAL" type are passed as they are for every
        // individual upload.
        jeeCompMgr.createComponent(componentName, componentDescription, "INDIVIDUAL", appVersion, files, null);
    }
    
    /**
     * Upload the Zip file that was selected. The component type is ZIP.
     *
     * @param componentName         A mandatory name for the Java EE application.
     * @param uploadedZipFile       The Zip file object.
     * @param bytes                 The bytes of the Zip file object.
     * @throws Exception An exception occurred in the process of creating the Java EE application.
     */
    public void uploadZipFile(String componentName, UploadedFile uploadedZipFile, byte[] bytes)
        throws Exception {
        JavaEEAppComponentManager jeeCompMgr = JavaEEAppComponentFactory.getInstance().getDefaultJavaEECompMgr();
        HashMap<String, FileEntryBean> files = new HashMap<String, FileEntryBean>();

        FileEntryBean zipfeb = new FileEntryBean(uploadedZipFile.getFilename(), uploadedZipFile.getContentType(),
                                                 bytes.length, new ByteArrayInputStream(bytes));
        String appVersion = jeeCompMgr.getAppVersionFromZipBytes(uploadedZipFile.getFilename(), bytes);
        files.put("ZIP", zipfeb);
        
        // The ZIP upload always uses an empty description.
        jeeCompMgr.createComponent(componentName, "", "ZIP", appVersion, files, null);
    }
}
