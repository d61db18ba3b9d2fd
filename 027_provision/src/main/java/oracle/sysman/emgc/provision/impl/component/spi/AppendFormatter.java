package oracle.sysman.emgc.provision.impl.component.spi;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emgc.provision.component.properties.NamedChildType;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.spi.ExtensionMetadata;

/**
 * A list element formatter implementation that produces a string of appended
 * strings.  Each string to be appended is produced from a different delegate
 * formatter.  The delegate formatter names are the metadata keys of the
 * extension metadata passed to the initialize method.  The configuration
 * properties for each delegate formatter must be passed as part of a map
 * passed as the configuration map to the initialize method, keyed by the
 * delegate formatter name.
 */
@Deprecated
public class AppendFormatter implements Formatter {

    /**
     * Name and instance pair.
     */
    private static class NamedFormatter {
        /**
         * The formatter name.
         */
        private String _name;
        /**
         * The formatter instance.
         */
        private Formatter _formatter;

        private NamedFormatter(String name, Formatter formatter) {
            _name = name;
            _formatter = formatter;
        }

        /**
         * Get the formatter name.
         * 
         * @return The formatter name.
         */
        private String getName() {
            return _name;
        }

        /**
         * Get the formatter instance.
         * 
         * @return The formatter instance.
         */
        private Formatter getFormatter() {
            return _formatter;
        }
    }

    /**
     * Name and instance pairs.
     */
    private NamedFormatter[] _formatters;

    @Override
    public void initialize(ExtensionMetadata metadata, Map config) throws PropertyException {
        // Create and initialize the formatters.
        String[] keys = metadata.getMetadataKeys();
        // One slot per metadata key, in the order getMetadataKeys returns them; format appends the
        // delegate outputs in this same order.
        _formatters = new NamedFormatter[keys.length];
        for (int i = 0; i < keys.length; i++) {
            // Each delegate's own configuration sits in the outer map under the delegate's key, so
            // the value is expected to be a nested Map.
            Map formatterConfig = (Map) config.get(keys[i]);
            // A key with no configuration map stops initialization at once, so no later delegate
            // is created.
            if (null == formatterConfig) {
                throw new PropertyException(CompSpiImplRsrc.ERR_MISSING_CONFIG_PROP, new Object[] { keys[i] });
            }
            ExtensionMetadata formatterMetadata = metadata.getMetadata(keys[i]);
            String classname = formatterMetadata.getClassname();
            try {
                // Uses this class's loader rather than a caller's, so delegate classes must be
                // visible to it; passing true runs the delegate's static initializers here.
                Class formatterClass = Class.forName(classname, true, this.getClass().getClassLoader());
                // The delegate needs a public no-argument constructor and must implement
                // Formatter, or the cast fails and the failure is reported below.
                Formatter formatter = (Formatter) formatterClass.newInstance();
                formatter.initialize(formatterMetadata, formatterConfig);
                // The pair is stored only after the delegate initializes without error, so a slot
                // never holds a half-initialized formatter.
                _formatters[i] = new NamedFormatter(keys[i], formatter);
            } catch (Exception err) {
                throw new PropertyException(CompSpiImplRsrc.ERR_CREATING_FORMATTER, new Object[] { classname }, err);
            }
        }
    }

    @Override
    public Map getConfigurationProperties() throws PropertyException {
        // Collect the configuration properties from the formatter delegates.
        HashMap config = new HashMap();
        for (int i = 0; i < _formatters.length; i++) {
            // The result has the same nested shape that initialize reads: delegate name mapped to
            // that delegate's own configuration map.
            config.put(_formatters[i].getName(), _formatters[i].getFormatter().getConfigurationProperties());
        }
        return config;
    }

    @Override
    public Map getConfigurationProperties(String pathPrefix) throws PropertyException {
        // Collect the configuration properties from the formatter delegates.
        HashMap config = new HashMap();
        for (int i = 0; i < _formatters.length; i++) {
            // Same as the no-argument form, with the path prefix passed unchanged to every
            // delegate.
            config.put(_formatters[i].getName(), _formatters[i].getFormatter().getConfigurationProperties(pathPrefix));
        }
        return config;
    }

    @Override
    public String format(String path, PropertyGetter props) throws PropertyException {
        // Format the item for each delegate and append to the output.
        StringBuffer buf = new StringBuffer();
        String str;
        for (int i = 0; i < _formatters.length; i++) {
            str = _formatters[i].getFormatter().format(path, props);
            // A null from a delegate adds nothing. With two delegates returning "a" and null, the
            // result is "a".
            if (null != str) {
                buf.append(str);
            }
        }
        // Returns an empty string, never null, when there are no delegates or all of them return
        // null.
        return buf.toString();
    }

    /**
     * Obtain the property type contained in the configuration returned by the
     * {@link #getConfigurationProperties} method.
     * 
     * @param dict
     *            The property dictionary to use to create the type.
     * @return The property type for the configuration.
     * @throws PropertyException
     *             An error occurred creating the type.
     */
    static PropertyType getConfigurationDataType(PropertyDictionary dict) throws PropertyException {
        // The map is declared with no named children because its keys are the delegate names,
        // which are known only from the metadata.
        return dict.declareMap(HashMap.class, new NamedChildType[0]);
    }
}
