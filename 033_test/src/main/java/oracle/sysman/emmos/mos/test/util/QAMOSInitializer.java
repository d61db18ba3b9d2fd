package oracle.sysman.emmos.mos.test.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;

import javax.servlet.ServletContext;

import oracle.mos.fwk.foundation.Maf;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.test.util.Util;

/**
 * Do all the initialization for QA test base case<br/>
 * <br/>
 * 
 * First it reads MOS test properties from a file called "test.properties.log", found in
 * ../../../../work or in the folder named by the T_WORK environment variable, into the system
 * properties. Then it initializes the Maf services, the config manager and the connection service.
 *  
 */
public class QAMOSInitializer {

    private static boolean initComplete;

    private final static String PROPS_FOLDER_NAME = "../../../../work";
    private final static String PROPS_FILE_NAME = "test.properties.log";

    /**
     * Synchronized with a once-only flag so concurrent test classes load properties and start
     * services once; if either step throws, the flag stays false and the next call tries again.
     */
    public static synchronized void initialize() throws Exception {
        if (!initComplete) {
            loadProperties();
            initServices();
            initComplete = true;
            
        }
    }
    
    public static void addConnectionToContext(ServletContext context){
        ConnectionService cs = ConnectionService.getInstance();
        context.setAttribute(ConnectionService.class.getName(),cs);
        
        
    }

    /**
     * @throws Exception
     */
    private static void initServices() throws Exception {

        // Maf services are started before the config manager and connection service.
        Maf.getServiceManager().initializeServices();
        
        Util.initConfigManager();
        Util.initConnectionService();

    }

    /**
     * @throws IOException
     */
    private static void loadProperties() throws IOException {

        // A set EM_USER system property is taken as a sign the properties were already supplied,
        // and then the file is not read at all.
        String emUser = System.getProperty("EM_USER");
        if (emUser != null) {
            // properties already loaded
            return;
        }
        String propertyFolderName = PROPS_FOLDER_NAME;
        String propertyFileName = PROPS_FILE_NAME;

        // The relative folder is resolved against the working directory; only when it is absent is
        // T_WORK consulted, and neither being available is an error.
        File propertyFolder = new File(propertyFolderName);
        if (!propertyFolder.exists()) {
            propertyFolderName = System.getenv("T_WORK");
            if (propertyFolderName == null) {
                throw new RuntimeException("Cannot find properties file: " + PROPS_FILE_NAME);
            }
            propertyFolder = new File(propertyFolderName);
        }
        File propertyFile = new File(propertyFolder, propertyFileName);

        // A missing file throws FileNotFoundException; the stream is closed once loading ends.
        FileInputStream fileInputStream = new FileInputStream(propertyFile);
        Properties properties = new Properties();
        try {
            properties.load(fileInputStream);
        } finally {
            fileInputStream.close();
        }

        for (Map.Entry entry : properties.entrySet()) {
            String key = (String) entry.getKey();
            // Values are trimmed because Properties keeps trailing spaces, which would break names
            // and passwords compared later.
            String value = ((String) entry.getValue()).trim();
            System.setProperty(key, value);
        }

    }
    

}
