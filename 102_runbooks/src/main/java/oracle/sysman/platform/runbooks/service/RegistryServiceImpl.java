/*
 * Builds an in-memory registry of context provider metadata once, at class load, from JSON
 * resources on the classpath, and serves lookups from it. The static initializer calls
 * initRegistry, which reads each listed resource as UTF-8 text, converts it to a
 * ContextProviderMetadata and records it in three shared static collections: a map keyed by
 * lowercase type, an ordered list for paging, and a list of uppercase type names. The public
 * getters read only these collections and throw IllegalStateException unless the ready flag is
 * set.
 */
package oracle.sysman.platform.runbooks.service;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.runbooks.model.ContextProviderMetadata;

public class RegistryServiceImpl implements RegistryService {
    private final static Logger log = LoggerFactory
            .getLogger(RegistryServiceImpl.class);

    /**
     * Classpath resource paths, loaded in this order; the order sets each provider's position in
     * paged results.
     */
    public final static List<String> CONTEXT_TYPE_FILES = Arrays.asList("contextTypes/incident.json", "contextTypes/metric.json");

    private static List<String> supportedContextTypes = new ArrayList<String>();
    /**
     * Keys are type names lowercased with Locale.US, so lookups must lowercase the same way.
     */
    private static Map<String, ContextProviderMetadata> contextProvidersMetadata = new HashMap<String, ContextProviderMetadata>();
    private static List<ContextProviderMetadata> contextProvidersMetadataList = new ArrayList<ContextProviderMetadata>();
    private static boolean registryInitialized = false;

    static {
        initRegistry();
    }

    public RegistryServiceImpl() { }

    @Override
    public List<String> getSupportedContextTypes() {
        if (registryInitialized) {
            // Returns the shared static list itself, holding type names in upper case; callers
            // should not change it.
            return supportedContextTypes;
        } else {
            throw new IllegalStateException("Registry initialization failed");
        }
    }

    @Override
    public List<ContextProviderMetadata> getContextProvidersMetadata(int offset, int maxEntries) {
        if (registryInitialized) {
            List<ContextProviderMetadata> contextProviders = new ArrayList<ContextProviderMetadata>();
            // A negative offset, a non-positive maxEntries or an offset past the end yields an
            // empty list. Example with two providers: offset 1 and maxEntries 5 give endIndex 5,
            // which is clamped to 1, so one entry is returned.
            if (offset >= 0 && maxEntries > 0 && offset < contextProvidersMetadataList.size()) {
                int endIndex = offset + maxEntries - 1;
                if (endIndex > contextProvidersMetadataList.size() - 1) {
                    endIndex = contextProvidersMetadataList.size() - 1;
                }
                for (int i = offset; i <= endIndex; ++i) {
                    contextProviders.add(contextProvidersMetadataList.get(i));
                }
            }
            return contextProviders;
        } else {
            throw new IllegalStateException("Registry initialization failed");
        }
    }

    @Override
    public ContextProviderMetadata getContextProviderMetadata(String contextType) {
        if (registryInitialized) {
            // Matching ignores case because keys were stored lowercased; contextType must not be
            // null, and an unknown type returns null from the map.
            return contextProvidersMetadata.get(contextType.toLowerCase(Locale.US));
        } else {
            throw new IllegalStateException("Registry initialization failed");
        }
    }

    private static String readFile(String fileName) throws Exception {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        InputStream input = classLoader.getResourceAsStream(fileName);
        StringBuilder sb = new StringBuilder();
        // Decodes the stream as UTF-8 and copies it one character at a time; the reader closes the
        // stream, and any failure is logged with the file name and rethrown.
        try (Reader reader = new BufferedReader(new InputStreamReader(input, Charset.forName(StandardCharsets.UTF_8.name())))) {
            int c = 0;
            while ((c = reader.read()) != -1) {
                sb.append((char) c);
            }
        } catch (Exception e) {
            log.error("Exception while reading file: " + fileName, e);
            throw e;
        }
        return sb.toString();
    }

    @SuppressWarnings("Duplicates")
    private static ContextProviderMetadata fetchContextProviderMetadata(String fileName) throws Exception {
        log.debug("Read context type file: {}", fileName);
        String contextTypeJson = readFile(fileName);
        log.debug("Deserialize context type json: {}", contextTypeJson);
        ContextProviderMetadata contextProviderMetadata = StringUtil.getPojoFromJson(contextTypeJson, ContextProviderMetadata.class);
        return contextProviderMetadata;
    }

    private static synchronized void initRegistry() {
        if (!registryInitialized) {
            try {
                for (String contextTypeFile : CONTEXT_TYPE_FILES) {
                    ContextProviderMetadata contextProviderMetadata = fetchContextProviderMetadata(contextTypeFile);
                    // Each provider is recorded in all three collections, keyed and named by its
                    // type in different cases.
                    contextProvidersMetadata.put(contextProviderMetadata.getType().toLowerCase(Locale.US), contextProviderMetadata);
                    contextProvidersMetadataList.add(contextProviderMetadata); // ordered list of metadata for pagination
                    supportedContextTypes.add(contextProviderMetadata.getType().toUpperCase(Locale.US));
                }
            } catch (Exception e) {
                log.error("Failed to initialize runbook registry service: {}", e.getMessage(), e);
            }
        }
        registryInitialized = true;
    }

}
