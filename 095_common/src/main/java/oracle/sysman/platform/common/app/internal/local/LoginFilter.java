package oracle.sysman.platform.common.app.internal.local;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;
import java.util.Locale;
import java.util.Properties;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.platform.common.app.internal.LocalExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.util.StringUtil;

/**
 * This is a filter that is specifically used to collect info about user login information: the user's locale,
 * the authorization header and the EM user.
 *
 */
public class LoginFilter implements Filter {

  Logger log = LoggerFactory.getLogger(LoginFilter.class);

  private static final String EMCC_CUSTOM_APP_PROP_PATH = "EMCC_CUSTOM_APP_PROP_PATH";

	/**
	 * Holds authorization header
	 */
	static ThreadLocal<String> tlAuthHeader = new ThreadLocal<String>() {
		protected String initialValue() {
			return null;
		};
	};

	// AUTH constants
  private static final String AUTH_HEADER = "Authorization";
  private static final String BASIC_AUTH_PREFIX = "Basic ";

	/**
	 * Default constructor.
	 */
	public LoginFilter() {
	}

	/**
	 * Init
	 * 
	 * @see Filter#init(FilterConfig)
	 */
	public void init(FilterConfig fc) throws ServletException {
	}

	/**
	 * Destroy
	 * 
	 * @see Filter#destroy()
	 */
	public void destroy() {
	}

	/**
	 * Get user's locale, auth header and EM user and set them in {@link LocalExecutionContext}. Then call the rest of the chain
	 * 
	 * @see Filter#doFilter(ServletRequest, ServletResponse, FilterChain)
	 */
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
    log.debug("doFilter Called");
    log.debug(Thread.currentThread().getName());
		HttpServletRequest httpServletRequest = (HttpServletRequest) request;
		LocalExecutionContext.setClientLocale(getClientLocale(httpServletRequest));
    setAuthHeader(getAuthHeader(httpServletRequest));
    LocalExecutionContext.setEMUser(getEMUser());
    chain.doFilter(request, response);

    LocalExecutionContext.setClientLocale(Locale.getDefault());
    LocalExecutionContext.setEMUser(null);
  }

	/**
	 * Returns authorization header
	 */
	public static final String getAuthHeader() {
		return tlAuthHeader.get();
	}

	/**
	 * Returns user's locale. Returns default locale if request is null.
	 * 
	 * @param request
	 * @return {@link Locale}
	 */
	final Locale getClientLocale(HttpServletRequest request) {
		if(request == null || request.getLocale() == null) {
			return Locale.getDefault();
		}
		return request.getLocale();
	}

	/**
	 * Sets given Auth header in thread local variable
	 * 
	 * @param authHeader
	 */
	private static final void setAuthHeader(String authHeader) {
		tlAuthHeader.set(authHeader);
	}

	/**
	 * Returns authorization header from  {@link HttpServletRequest}
	 * 
	 * @param request
	 * @return
	 */
	private static final String getAuthHeader(HttpServletRequest request) {
		String authHeader = null;
		if(request != null) {
			authHeader = request.getHeader(AUTH_HEADER);
		}
		return authHeader;
	}

  /**
   * Get EM User from our properties file. The logic of this function is to get the value from currentEmUserFilePath if exists otherwise from our properties file
   *
   * The properties file is the one named by the EMCC_CUSTOM_APP_PROP_PATH environment variable if set, otherwise
   * the app.properties resource.
   * @return username
   */
  final String getEMUserFromProperties() {
    String fileUsed = null;
    String currentEmUserFilePath = null;
    String currentEmUser = null;
    String propertiesFile = null;
    try {
      // 1. check for our property
      Properties prop = new Properties();
      if (!StringUtil.isEmpty(System.getenv(EMCC_CUSTOM_APP_PROP_PATH))) {
        propertiesFile = System.getenv(EMCC_CUSTOM_APP_PROP_PATH);
        try (FileReader fileReader = new FileReader(propertiesFile)) {
          prop.load(fileReader);
        }
      } else {
        propertiesFile = "app.properties";
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        try (InputStream input = classLoader.getResourceAsStream("app.properties")) {
          prop.load(input);
        }
      }
      // 2. Check if currentEmUserFilePath then u should pick it from there
      currentEmUserFilePath = prop.getProperty("currentEmUserFilePath");
      if (!StringUtil.isEmpty(currentEmUserFilePath))
      {
        if (new File(currentEmUserFilePath).exists())
        {
          Properties userProps = new Properties();
          try (FileReader fileReader = new FileReader(currentEmUserFilePath)) {
            userProps.load(fileReader);
          }
          currentEmUser = userProps.getProperty("currentEmUser");
        }
      }
      // 3. otherwise just use the currentEmUser we got from the property file
      if (!StringUtil.isEmpty(currentEmUser))
      {
        fileUsed = currentEmUserFilePath;
      }
      else
      {
        fileUsed = propertiesFile;
        currentEmUser = prop.getProperty("currentEmUser");
      }
      log.debug("EM User From Properties: currentEmUser={} fileUsed={} currentEmUserFilePath={}", currentEmUser, fileUsed, currentEmUserFilePath);
    } catch (Exception e) {
      log.error("Failed to find EM User From Properties: currentEmUser={} fileUsed={} currentEmUserFilePath={}", currentEmUser, fileUsed, currentEmUserFilePath, e);
    }
    return currentEmUser;
  }

  /**
   *
   * Get EM user from the authorization header provided in the call.
   * This will work if we are using basic authentication.
   *
   * If not it will be ignored and null is returned. Only the username is taken from the header.
   *
   * @return username
   */
  final String getEMUserFromAuthHeader() {
    String emUser = null;
    String authHeader = getAuthHeader();
    if (authHeader != null)
    {
      if (authHeader.startsWith(BASIC_AUTH_PREFIX))
      {
        try {
          String encodedAuth = authHeader.substring(BASIC_AUTH_PREFIX.length());
          String decodedAuth = new String(Base64.getDecoder().decode(encodedAuth));
          String[] userDetails = decodedAuth.split(":", 2);
          emUser = userDetails[0];
        }
        catch (Exception e)
        {
          log.error("Getting EMUser from Basic Auth Header failed: {}", e);
        }
      }
      else
      {
        log.error("Failed to fetch EMUser: Basic Auth Header not used in local mode");
      }
    }
    log.debug("EM User from Auth Header: {}", emUser);
    return emUser;
  }

  /**
   * Get EM User. This will be either from the basic auth header or, if none is found there,
   * from the properties file.
   *
   * uses the logic of getEMUserFromAuthHeader and getEMUserFromProperties
   *
   * @return username
   */
  final String getEMUser() {
    String emUser;
    emUser = getEMUserFromAuthHeader();
    if (StringUtil.isEmpty(emUser))
    {
      emUser = getEMUserFromProperties();
    }
    return emUser;
  }
}
