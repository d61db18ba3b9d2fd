/*
 * Keeps a per-thread context of repository connection, locale and optional override user, and
 * mirrors it into the virtualization and provisioning contexts. setContext stores a new object in
 * a ThreadLocal, then registers a SwlibProvisionContextImpl built from that same stored context.
 * clearContext must later run on the same thread to drop the references. getEMUser prefers the
 * override user, falling back to the security context's user, and the bundle helpers look up
 * localized messages.
 */
package oracle.sysman.ssa.taas.model.common;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

public class TaasContext {

  public static final String APPLICATION_NAME = "TaaS";
  public static final String EM_ADMIN_ROLE = "EM_SSA_ADMINISTRATOR";

  public static final String TAAS_MODEL_PROPERTIES_FILE = "oracle.sysman.ssa.taas.model.SsaTaasModelMsg";

  private static final ThreadLocal<TaasContext> _threadLocal = new ThreadLocal<TaasContext>();

  private Connection _connection;
  private Locale _locale;
  private String _overrideUser;

  private TaasContext() {
  }

  public static void setContext(Connection connection, Locale locale) {
    TaasContext context = new TaasContext();
    context._connection = connection;
    context._locale = locale;
    // This must come before the provisioning setup below, because createNewInstance reads the
    // connection and user back from this thread's context.
    _threadLocal.set(context);
    if (connection != null) {
      VirtualizationContext.setContext(connection, APPLICATION_NAME, locale);
    }
    ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
  }

  public static void setContext(Connection connection, Locale locale, String overriddenUser) {
    TaasContext context = new TaasContext();
    context._connection = connection;
    context._locale = locale;
    context._overrideUser = overriddenUser;
    _threadLocal.set(context);
    // Unlike the two-argument form, this runs even when connection is null.
    VirtualizationContext.setContext(connection, APPLICATION_NAME, locale);
    ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
  }

  public static TaasContext getContext() {
    return _threadLocal.get();
  }

  public static void clearContext() {
    TaasContext current = _threadLocal.get();
    if (current != null) {
      // the connection is only released here, not closed
      current._connection = null;
      current._locale = null;
    }
    // Removing the entry keeps a pooled thread from carrying this context into later work.
    _threadLocal.remove();
    ProvisioningRequest.clearContext();
  }

  public Connection getConnection() {
    return this._connection;
  }

  public Locale getLocale() {
    return _locale;
  }

  public static String getEMUser() {
    // The override applies only when the three-argument setContext got a non-null user.
    if (getContext() != null && getContext()._overrideUser != null) {
      return getContext()._overrideUser;
    }
    else {
      EMSecurityContext secCtx = EMSecurityContext.getSecurityContext();
      return secCtx.getEMUser();
    }
  }

  public String getStringFromResourceBundle(String key) {
    ResourceBundle resourceBundle = ResourceBundle.getBundle(TAAS_MODEL_PROPERTIES_FILE, this.getLocale());
    return resourceBundle.getString(key);
  }

  public static String getStringFromResourceBundle(String key, Locale locale) {
    ResourceBundle resourceBundle = ResourceBundle.getBundle(TAAS_MODEL_PROPERTIES_FILE, locale);
    return resourceBundle.getString(key);
  }

  public static String getString(String key, String... args) {
    ResourceBundle rb = ResourceBundle.getBundle(TAAS_MODEL_PROPERTIES_FILE, NLSUtil.getClientLocale());
    String msg = rb.getString(key);
    // With no args the pattern is returned as is, so its quotes and braces are not parsed by
    // MessageFormat.
    if (args.length > 0) {
      msg = MessageFormat.format(msg, (Object[])args);
    }
    return msg;
  }
}
