/*
 * Reaches the EM execution context by reflection, so this code has no compile-time dependency on
 * the EM class. The first call loads that class by name and resolves its four no-argument methods.
 * Each later call gets the current context object through the static getExecutionContext, then
 * calls the wanted method on it. The resolved methods are shared by all threads, and the volatile
 * flag makes sure they are set up only once.
 */
package oracle.sysman.platform.common.app.internal;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.util.Locale;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;

/**
 * EmbeddedExecutionContext is used internally to call EMExecutionContext
 */
public class EmbeddedExecutionContext {

  private static final Logger log = LoggerFactory.getLogger(EmbeddedExecutionContext.class);

  private static final String EM_EXECUTION_CONTEXT_CLASS = "oracle.sysman.emSDK.app.EMExecutionContext";
  private static final String GET_EXECUTION_CONTEXT_METHOD = "getExecutionContext";
  private static final String GET_CONNECTION_METHOD  = "getConnection";
  private static final String GET_EM_USER_METHOD = "getEMUser";
  private static final String GET_LOCALE_METHOD = "getLocale";
  
  /**
   * These four stay null until initEmbeddedContext resolves them. Read them only after
   * checkAndInitEmbeddedContext has returned.
   */
  private static Method getExecutionContextMethod = null;
  private static Method getConnectionMethod = null;
  private static Method getEMUserMethod = null;
  private static Method getLocaleMethod = null;
  private static volatile boolean embeddedContextInitialized = false;
  
  
  public static Connection getConnection() throws Exception {
    try {
      checkAndInitEmbeddedContext();
      // The null receiver means getExecutionContext is called as a static method. The object it
      // returns is the context that getConnection is then invoked on.
      Object currentExecutionClassInstance = getExecutionContextMethod.invoke(null);
      return (Connection) getConnectionMethod.invoke(currentExecutionClassInstance);
    } catch (Exception e) {
      log.error("EMExecutionContext.getConnection() failed", e);
      // The original exception is rethrown unchanged, because this method declares throws
      // Exception. The other two methods wrap failures in RuntimeException instead.
      throw e;
    }
  }
  
  public static String getEMUser() {
    try {
      checkAndInitEmbeddedContext();
      Object currentExecutionClassInstance = getExecutionContextMethod.invoke(null);
      return (String) getEMUserMethod.invoke(currentExecutionClassInstance);
    } catch (Exception e) {
      log.error("EMExecutionContext.getEMUser() failed", e);
      throw new RuntimeException("EMExecutionContext.getEMUser() failed", e);
    }
  }
  
  public static Locale getClientLocale() {
    try {
      checkAndInitEmbeddedContext();
      Object currentExecutionClassInstance = getExecutionContextMethod.invoke(null);
      return (Locale) getLocaleMethod.invoke(currentExecutionClassInstance);
    } catch (Exception e) {
      log.error("EMExecutionContext.getLocale() failed", e);
      throw new RuntimeException("EMExecutionContext.getLocale() failed", e);
    }  
  }
  
  private static synchronized void initEmbeddedContext() throws Exception {
    if (!embeddedContextInitialized) {
      // If the EM class is absent, ClassNotFoundException leaves the flag false, so every later
      // call tries the lookup again.
      Class<?> clazz = java.lang.Class.forName(EM_EXECUTION_CONTEXT_CLASS);
      getExecutionContextMethod = clazz.getDeclaredMethod(GET_EXECUTION_CONTEXT_METHOD);
      getConnectionMethod = clazz.getDeclaredMethod(GET_CONNECTION_METHOD);
      getEMUserMethod = clazz.getDeclaredMethod(GET_EM_USER_METHOD);
      getLocaleMethod = clazz.getDeclaredMethod(GET_LOCALE_METHOD);
      // The flag is written only after all four methods have resolved. This volatile write is what
      // publishes them to other threads.
      embeddedContextInitialized = true;
    }
  }
  
  private static void checkAndInitEmbeddedContext() throws Exception {
    // Unsynchronized fast path; the flag is volatile, so a thread that sees it true also sees the
    // resolved methods, and a thread that sees it false enters the synchronized init, where the recheck makes that harmless.
    if (!embeddedContextInitialized) {
      initEmbeddedContext();
    }
  }
 
}
