/*
 * Builds the runbook registries once and hands them out by id. `getInstance` creates the single
 * `RegistryManager` and fills it through `loadRegistries`. `loadRegistries` maps each of six ids
 * to a registry loaded from the same-named subdirectory of the classpath resource
 * "json/registries/". Each subdirectory is read by a `Loader` typed to its registration class, and
 * every loaded entry is registered in a new `Registry`.
 */
package oracle.sysman.platform.runbooks.repository.runtime;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.runbooks.model.registry.BaseRegistration;
import oracle.sysman.platform.runbooks.model.registry.ContextProviderRegistration;
import oracle.sysman.platform.runbooks.model.registry.QueryRegistration;
import oracle.sysman.platform.runbooks.model.registry.Registry;
import oracle.sysman.platform.runbooks.model.registry.StepEngineRegistration;
import oracle.sysman.platform.runbooks.model.registry.StepTypeRegistration;
import oracle.sysman.platform.runbooks.model.registry.TransformRegistration;
import oracle.sysman.platform.runbooks.model.registry.VisualizationRegistration;

public class RegistryManager {
    
    private final static Logger logger = LoggerFactory.getLogger(RegistryManager.class);

    private Map<String, Registry<? extends Object>> registries = new HashMap<String, Registry<? extends Object>>();
    private static RegistryManager _registryManager = null;
    /**
     * Synchronized, so the first callers wait while the registries load once, and later callers
     * get the filled instance.
     */
    public static synchronized RegistryManager getInstance() {
        if (_registryManager == null) {
            _registryManager = new RegistryManager();
            _registryManager.loadRegistries();            
        }
        return _registryManager;        
    }
    
    private void loadRegistries() {
        // `baseDir` ends in "/", so appending "query" gives ".../json/registries/query".
        String baseDir = this.getClass().getClassLoader().getResource("json/registries/").getPath();
        registries.put("contextProvider", loadRegistry(ContextProviderRegistration.class, baseDir+"contextProvider"));
        registries.put("stepEngine", loadRegistry(StepEngineRegistration.class, baseDir+"stepEngine"));
        registries.put("stepType", loadRegistry(StepTypeRegistration.class, baseDir+"stepType"));
        registries.put("query", loadRegistry(QueryRegistration.class, baseDir+"query"));
        registries.put("transform", loadRegistry(TransformRegistration.class, baseDir+"transform"));
        registries.put("visualization", loadRegistry(VisualizationRegistration.class, baseDir+"visualization"));            
    }
    
    private <T extends BaseRegistration> 
    Registry<T> loadRegistry(Class<T> regClass, String regDir) {
        Loader<T> ldr = new Loader<T>(regClass);
        // A missing or empty subdirectory gives an empty list and so an empty registry, not an
        // error.
        List<T> entries = ldr.load(new File(regDir));
        Registry<T> reg = new Registry<T>();
        for (T entry : entries) {
            reg.register(entry);
        }
        return reg;
    }

    /**
     * Returns null for any id other than the six keys set in `loadRegistries`. The wildcard type
     * leaves the cast to the caller.
     */
    public Registry<?> getRegistry(String id) {
        return registries.get(id);        
    }
}
