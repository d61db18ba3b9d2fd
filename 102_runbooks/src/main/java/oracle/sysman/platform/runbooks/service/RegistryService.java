/*
 * Defines lookups of context provider metadata: supported context type names, a paged listing, and
 * a single provider by type.
 */
package oracle.sysman.platform.runbooks.service;

import java.util.List;

import oracle.sysman.platform.runbooks.model.ContextProviderMetadata;

public interface RegistryService {
    List<String> getSupportedContextTypes();
    List<ContextProviderMetadata> getContextProvidersMetadata(int offset, int maxEntries);
    ContextProviderMetadata getContextProviderMetadata(String contextType);
}
