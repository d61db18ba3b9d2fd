package oracle.sysman.emgc.provision;

import java.util.Locale;

import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Holds an unlocalized message key and arguments so the text is built per caller locale at display
 * time.
 */
public class ValidationError {
    private ResourceKey _errorKey;
    private String _pathToFixError;
    private Object[] _args;

    /**
     * Constructor of ValidationError
     * @param errorKey the Resource Key for message display
     * @param args arguments for message substitution
     * @param pathToFixError path to the page where the problem can be fixed
     */
    public ValidationError(ResourceKey errorKey, Object[] args, String pathToFixError)
    {
        _errorKey = errorKey;
        _args = args;
        _pathToFixError = pathToFixError;
        _args = args;
    }

    /**
     * gets the language and country specific message
     *
     * @param locale
     * @return Message
     */
    public String getErrorMessage(Locale locale)
    {
        // Localized on each call, so one error can be rendered in several locales.
        return _errorKey.localize(locale, _args);
    }

    /**
     * Gets the path to fix error
     * @return String
     */
    public String getPathToFixError()
    {
        return _pathToFixError;
    }
}
