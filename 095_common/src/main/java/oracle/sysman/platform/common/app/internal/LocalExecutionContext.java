/*
 * Supplies the connection, user and locale when the code runs outside EM. Each connection is
 * opened anew from a jdbcUrl, a user and a password. These are read from the file named by an
 * environment variable if it is set, otherwise from app.properties on the context class loader.
 * User and locale are kept per thread and stay null until the setters are called on that same
 * thread.
 */
package oracle.sysman.platform.common.app.internal;

import java.io.FileReader;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Locale;
import java.util.Properties;

import oracle.jdbc.OracleDriver;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.common.util.Validate;

/**
 * LocalExecutionContext is used internally when running outside EM
 */
public class LocalExecutionContext  {

  private static Logger log = LoggerFactory.getLogger(LocalExecutionContext.class);
  private static final String EMCC_CUSTOM_APP_PROP_PATH = "EMCC_CUSTOM_APP_PROP_PATH";
  
  /**
   * Null unless setClientLocale ran on this thread. ExecutionContext.getClientLocale passes that
   * null back as it is.
   */
  static ThreadLocal<Locale> tlClientLocale = new ThreadLocal<Locale>() {
    @Override
    protected Locale initialValue() {
      return null;
    }
  };
  /**
   * Null on a thread where setEMUser was not called. ExecutionContext.getEMUser then throws
   * UnauthorizedException.
   */
  static ThreadLocal<String> tlEMUser = new ThreadLocal<String>() {
    @Override
    protected String initialValue() {
      return null;
    }
  };

  static {
    // load Oracle driver
    try {
      // Loading the driver class lets it register itself with DriverManager. Failures here are
      // only printed, not rethrown.
      Class.forName("oracle.jdbc.OracleDriver");
    } catch (ClassNotFoundException e) {
      try {
        DriverManager.registerDriver(new OracleDriver());
      } catch (Exception e1) {
        System.out.println("Registering driver");
        System.err.println(e1);
      }
    }
  }

  public static Connection getConnection() throws Exception {

    Properties prop = new Properties();
    System.getenv(EMCC_CUSTOM_APP_PROP_PATH);
    
    // A non-empty environment variable takes precedence over the classpath resource.
    if (!StringUtil.isEmpty(System.getenv(EMCC_CUSTOM_APP_PROP_PATH))) {
      log.info("Custom application properties found at {}", System.getenv(EMCC_CUSTOM_APP_PROP_PATH));
      try (FileReader fileReader = new FileReader(System.getenv(EMCC_CUSTOM_APP_PROP_PATH))) {
        prop.load(fileReader);
      }
    } else {
      //Check default location 
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      // If app.properties is not found, getResourceAsStream returns null and prop.load throws
      // NullPointerException.
      try (InputStream input = classLoader.getResourceAsStream("app.properties")) {
        prop.load(input);
      }
    }

    String jdbcUrl = prop.getProperty("jdbcUrl");
    String user = prop.getProperty("dataSource.user");
    String passwd = prop.getProperty("dataSource.password");
    log.debug("JDBC URL: {}, USER:{}", jdbcUrl, user);

    // All three values must be non-empty before any connection is attempted.
    Validate.notEmpty(jdbcUrl, "jdbcUrl can not be empty");
    Validate.notEmpty(user, "user can not be empty");
    Validate.notEmpty(passwd, "passwd can not be empty");

    // Each call opens a new connection, and the caller is responsible for closing it.
    return DriverManager.getConnection(jdbcUrl, user, passwd);

  }

  public static Locale getClientLocale() {
    return tlClientLocale.get();
  }

  public static void setClientLocale(Locale clientLocale) {
    tlClientLocale.set(clientLocale);
  }

  public static String getEMUser() {
    return tlEMUser.get();
  }

  public static void setEMUser(String emUser) {
    tlEMUser.set(emUser);
  }

}
