package oracle.sysman.emmos.mos.test.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Get the test user name and password from a property file for JUnit test<br>
 * <br>
 * The property file is mosusers.properties in the same package as this class.
 * <br>
 * <br>
 * Key-Value are separated by '=' symbol. The default user has two properties.
 * <blockquote>
 * user-name=&lt;mos test user&gt;<br>
 * password=&lt;password&gt;<br>
 * </blockquote>
 * Test writers usually use "getMOSUserCredentials" method so that they don't need to define their
 * own properties if they are already defined here.<br>
 * <br>
 * To define another set of user name and password, QA writer should add
 * <blockquote>
 * &lt;key&gt;-user-name=&lt;user-name&gt;<br>
 * &lt;key&gt;-password=&lt;password&gt;<br>
 * </blockquote>
 * to mosusers.properties
 * 
 *
 */
public class QAMOSUsers {

    private static volatile Properties USER_NAMES_DB;

    private final static String MOS_USER_PROPERTIES = "mosusers.properties";
    private final static String USER_NAME = "user-name";
    private final static String PASSWORD = "password";

    /** READ DB CONFIG FILE AND INITIALIZE **/
    private static void initializeUserNames() {
        // Resolved relative to this class's package, so mosusers.properties must sit beside
        // QAMOSUsers on the classpath.
        InputStream inputStream = QAMOSUsers.class.getResourceAsStream(MOS_USER_PROPERTIES);

        if (inputStream == null) {
            throw new RuntimeException("Unable to read property file: " + MOS_USER_PROPERTIES);
        }

        Properties userNamesDb = new Properties();

        try {
            userNamesDb.load(inputStream);
        } catch (IOException e) {
            throw new RuntimeException("Unable to read property file: " + MOS_USER_PROPERTIES, e);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                // nothing more to do if the stream cannot be closed
            }
        }
        USER_NAMES_DB = userNamesDb;
    }

    /**
     * @return user name and password 
     */
    public static String[] getARUUserCredentials() {
        // ARU credentials are currently the same default "user-name" and "password" pair.
        return getDefaultCredentials();
    }

    /**
     * @return user name and password. Key property is "user-name" and "password"
     */
    public static String[] getMOSUserCredentials() {

        return getDefaultCredentials();

    }

    /**
     * Gets the default test MOS user from the "user-name" and "password" keys
     *
     * @return user name and password
     */
    private static String[] getDefaultCredentials() {
        // Loaded lazily on first use; the check is not synchronized, so concurrent first calls may
        // each load the file.
        if (USER_NAMES_DB == null)
            initializeUserNames();
        String user = USER_NAMES_DB.getProperty(USER_NAME);
        String password = USER_NAMES_DB.getProperty(PASSWORD);
        return new String[] { user, password };
    }

    /**
     * Gets test MOS user from properties keys that begins with the given id
     *
     * @param userId
     * @return user name and password
     */
    public static String[] getMOSUserCredentials(String userId) {

        if (USER_NAMES_DB == null)
            initializeUserNames();

        // For userId "X" the keys are "X-user-name" and "X-password"; absent keys give null
        // entries in the returned array.
        String propertyName = userId + "-" + USER_NAME;
        String user = USER_NAMES_DB.getProperty(propertyName);

        propertyName = userId + "-" + PASSWORD;
        String password = USER_NAMES_DB.getProperty(propertyName);

        return new String[] { user, password };
    }
}
