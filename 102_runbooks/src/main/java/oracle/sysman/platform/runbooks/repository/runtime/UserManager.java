/*
 * Answers privilege questions about the current user: whether they are a runbook author or admin,
 * which privileges they hold, and whether they may view a context object. Each check asks
 * `PrivServiceImpl` first. When running embedded in EM, that answer or its failure is final.
 * Otherwise the code falls back to an in-memory map from user name to privileges, which the
 * constructor seeds and lookups extend based on the user name. Outside EM, the view check can be
 * turned off by the property "enforceViewContextObjectPriv".
 */
package oracle.sysman.platform.runbooks.repository.runtime;

import java.io.FileReader;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.runbooks.service.PrivService;
import oracle.sysman.platform.runbooks.service.PrivServiceImpl;

public class UserManager {

    private static Logger log = LoggerFactory.getLogger(UserManager.class);
    private static UserManager instance = new UserManager();

    private String currentUser = "SYSMAN";
    /**
     * Keys are uppercase user names, and each list holds no duplicates. The map grows only through
     * `addPrivilege`.
     */
    private Map<String, List<String>> privileges = new HashMap<String, List<String>>();

    private static final String DEFAULT_USER = "SYSMAN";
    public static final String PRIV_RUNBOOK_ADMIN = "MANAGE_RUNBOOKS";
    public static final String PRIV_RUNBOOK_AUTHOR = "CREATE_RUNBOOKS";
    private static final String EMCC_CUSTOM_APP_PROP_PATH = "EMCC_CUSTOM_APP_PROP_PATH";

    private UserManager() {
        setupUsers();
    }

    private void setupUsers() {
        addPrivilege(DEFAULT_USER, PRIV_RUNBOOK_ADMIN);
        addPrivilege(DEFAULT_USER, PRIV_RUNBOOK_AUTHOR);
        addPrivilege("JDOE", PRIV_RUNBOOK_AUTHOR);
        addPrivilege("ASMITH", PRIV_RUNBOOK_AUTHOR);
    }

    /**
     * A new user gets a list even when `privilege` is null, so a user with no privileges is still
     * recorded with an empty list.
     */
    private void addPrivilege(String user, String privilege) {
        List<String> privs = privileges.get(user);
        if (privs == null) {
            privs = new ArrayList<String>();
            privileges.put(user, privs);
        }
        if (privilege != null && !privs.contains(privilege)) { 
            privs.add(privilege);
        }
    }

    public static UserManager getInstance() {
        return instance;
    }

    public String getCurrentUser() {
        // Uppercasing with `Locale.US` makes names match the uppercase map keys; for example,
        // "admin_x" becomes "ADMIN_X". A null name becomes `DEFAULT_USER`, so the result is never
        // null.
        String currentUser = ExecutionContext.getEMUser();
        
        if (currentUser == null) {
            currentUser = DEFAULT_USER;
        }
        else {
            currentUser = currentUser.toUpperCase(Locale.US);
        }
        
        return currentUser;
    }

    public void setCurrentUser(String user) {
        this.currentUser = user;
    }

    public List<String> getAllUser() {
        return new ArrayList<String>(privileges.keySet());
    }

    /**
     * The view is backed by the live map, so later additions show through, and the inner lists are
     * not wrapped.
     */
    public Map<String, List<String>> getAllUserPrivilages() {
        return Collections.unmodifiableMap(privileges);
    }

    public List<String> getCurrentUserPrivileges() throws Exception {
        PrivService privService = new PrivServiceImpl();
        List<String> privilegesFromEMRepo = privService.getRunbookPrivilegesForCurrentUser();
        if (! (privilegesFromEMRepo.isEmpty())) {
            return privilegesFromEMRepo;
        }

        // Inside EM, an empty repository answer is returned as is, with no local fallback.
        if (ExecutionContext.isEmbeddedInEM()) {
            return privilegesFromEMRepo;
        }
        
        return getLocalUserPriveleges();
    }

    private synchronized List<String> getLocalUserPriveleges() {
        String user = getCurrentUser();
        
        if (privileges.containsKey(user)) {
            return privileges.get(user);
        }
        
        // 4 combos:
        if (user != null) {
            // Names arrive uppercased, so they are lowercased before matching "admin" and
            // "author". For example, "OPS_ADMIN" gains only the admin privilege, and
            // "ADMIN_AUTHOR" gains both.
            if (user.toLowerCase().contains("admin") && user.toLowerCase().contains("author")) {
                addPrivilege(user, PRIV_RUNBOOK_ADMIN);
                addPrivilege(user, PRIV_RUNBOOK_AUTHOR);            
            }
            else if (user.toLowerCase().contains("admin")) {
                addPrivilege(user, PRIV_RUNBOOK_ADMIN);
            }
            else if (user.toLowerCase().contains("author")) {
                addPrivilege(user, PRIV_RUNBOOK_AUTHOR);
            }
            else {
                // Records the user with an empty list, so the next call returns from the cached
                // entry above.
                addPrivilege(user, null);              
            }
        }
        return privileges.get(user);
    }

       
    private boolean checkEnforceViewContextObjectPrivForLocalEnv() {
        String propertiesFile = null;
        boolean enforceViewContextObjectPriv = true;
        Properties prop = new Properties();
        // A non-empty environment variable names a properties file. Otherwise "app.properties" is
        // read from the context classpath.
        if (!StringUtil.isEmpty(System.getenv(EMCC_CUSTOM_APP_PROP_PATH))) {
            propertiesFile = System.getenv(EMCC_CUSTOM_APP_PROP_PATH);
            try    (   FileReader fileReader = new FileReader(propertiesFile)   ) {
                prop.load(fileReader);
            } catch (Exception e) {
                log.error ("Failed to load properties from {}, errMsg={}", propertiesFile, e.getMessage(), e);
            }
        } else {
            propertiesFile = "app.properties";
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // A missing resource gives a null stream, so loading fails into the catch block and
            // `prop` stays empty.
            try (     InputStream input = classLoader.getResourceAsStream("app.properties")      ) {
                 prop.load(input);
            } catch (Exception e) {
                log.error ("Failed to load properties from {}, errMsg={}", propertiesFile, e.getMessage(), e);
            }
        }
        
        // An empty or unreadable configuration keeps the default "TRUE". `Boolean.valueOf` treats
        // only "true", in any case, as true, so any other value turns enforcement off.
        enforceViewContextObjectPriv = Boolean.valueOf(
            prop.getProperty("enforceViewContextObjectPriv", "TRUE"));
        
        log.debug("checkEnforceViewContextObjectPrivForLocalEnv: enforceViewContextObjectPriv={} propertiesFile={}",
            enforceViewContextObjectPriv, propertiesFile);
        return enforceViewContextObjectPriv;
    }

    private boolean isEnforceViewContextObjectPriv() {
        if(ExecutionContext.isEmbeddedInEM()) {
            return true;
        }
        // Outside EM, the properties are read again on every call.
        return checkEnforceViewContextObjectPrivForLocalEnv();
    }

    public boolean isCurrentUserAuthor() {
        PrivService privService = new PrivServiceImpl();
        boolean isAuthor = false;
        // A true answer from the service ends the check. Inside EM, any failure is rethrown, with
        // checked exceptions wrapped in `RuntimeException`. Outside EM, a failure is swallowed and
        // the local map decides.
        try {
             isAuthor = privService.isCurrentUserAuthor();
             if (isAuthor) {
                 return true;
             }
        } catch (RuntimeException re) {
            if (ExecutionContext.isEmbeddedInEM()) {
                throw re;
            }
        } catch (Exception e) {
            if (ExecutionContext.isEmbeddedInEM()) {
                throw new RuntimeException(e.getMessage(), e);
            }
        }
        
        if (ExecutionContext.isEmbeddedInEM()) {
            return isAuthor;
        }
        
        List<String> privs = getLocalUserPriveleges();
        return privs.contains(PRIV_RUNBOOK_AUTHOR);
    }

    public boolean isCurrentUserAdmin() {
        PrivService privService = new PrivServiceImpl();
        boolean isAdmin = false;
        // Same flow as `isCurrentUserAuthor`, but the local fallback checks `PRIV_RUNBOOK_ADMIN`.
        try {
            isAdmin = privService.isCurrentUserAdmin();
            if (isAdmin) {
                return true;
            }
       } catch (RuntimeException re) {
           if (ExecutionContext.isEmbeddedInEM()) {
               throw re;
           }
       } catch (Exception e) {
           if (ExecutionContext.isEmbeddedInEM()) {
               throw new RuntimeException(e.getMessage(), e);
           }
       }
        
       if (ExecutionContext.isEmbeddedInEM()) {
           return isAdmin;
       }
       
       List<String> privs = getLocalUserPriveleges();
       return privs.contains(PRIV_RUNBOOK_ADMIN);
    }

    public boolean currentUserCanViewContextObject(final String contextType, final String contextObjectId) {
        boolean viewGranted = false;
        // When enforcement is off, the service is never called. When it is on, a service failure
        // propagates in both modes, with checked exceptions wrapped.
        if (!isEnforceViewContextObjectPriv()) {
            return true;
        }
        
        PrivService privService = new PrivServiceImpl();
        try {
            viewGranted = privService.currentUserCanViewContextObject(contextType, contextObjectId);
            return viewGranted;
        } catch (RuntimeException re) {
            throw re;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }
}
