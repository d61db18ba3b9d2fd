/*
 * Carries an integration error code plus a message built on demand from the error's description
 * pattern, its format arguments and any cause. Each constructor passes through the three-argument
 * one, which stores the error and arguments and then calls the overridden initCause, which adds
 * the cause's class and message to the free-text description. getMessage, getDescription and
 * getErrorJSONContent all read that shared state.
 */
package oracle.sysman.vi.nimbulaintegration.pojo.api.exception;

import java.text.MessageFormat;
import java.util.Locale;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class IntegrationException extends Exception
{
    private static final long serialVersionUID = 299819437840427141L;
    private IntegrationError error;
    /**
     * Arguments for the error's MessageFormat pattern; when null or empty the pattern is not used
     * at all.
     */
    private Object[] descriptionParams = null;
    /**
     * Free text that is only filled in from a cause; it stays null when there is none.
     */
    private String description = null;

    public IntegrationException(IntegrationError anError, Object[] descriptionParams, Throwable anCause)
    {
        this.error = anError;
        this.setDescriptionParams(descriptionParams);
        // Throwable allows initCause only once, so this call fixes the cause even when it is null,
        // and a later initCause call on the exception throws IllegalStateException.
        initCause(anCause);
    }

    public IntegrationException(IntegrationError anError)
    {
        this(anError, null, null);
    }

    public IntegrationException(IntegrationError anError, Object[] descriptionParams)
    {
        this(anError, descriptionParams, null);
    }

    public IntegrationException(IntegrationError anError, Throwable anCause)
    {
        this(anError, null, anCause);
    }

    @Override
    public Throwable initCause(Throwable aCause)
    {
        if (aCause != null)
        {
            // A cause of IOException with message "disk full" gives " Cause =
            // 'java.io.IOException: disk full'", with a leading space.
            this.setDescription((this.description == null ? "" : this.description) + " Cause = '" + aCause.getClass().getName() + ": "
                    + aCause.getMessage() + "'");
        }
        return super.initCause(aCause);
    }

    @Override
    public String getMessage()
    {
        return "Integration Error : Error Code = '" + this.error.getErrorCode() + "' Description = [" + this.getDescription() + "]";
    }

    @Override
    public String toString()
    {
        return this.getMessage();
    }

    public int getErrorCode()
    {
        // -1 means no error is attached.
        int retVal = -1;
        if (this.error != null)
        {
            return this.error.getErrorCode();
        }
        return retVal;
    }

    public String getErrorDescription()
    {
        String retVal = "";
        if (this.error != null)
        {
            return this.getDescription();
        }
        return retVal;
    }

    public JSONObject getErrorJSONContent() throws JSONException
    {
        // Stays null, and is returned as null, when no error is set.
        JSONObject errorOuterObject = null;
        if (this.error != null)
        {
            errorOuterObject = new JSONObject();
            JSONObject error = new JSONObject();
            error.put("code", this.getErrorCode());
            // Runtime class name, so a subclass reports its own name.
            error.put("class", this.getClass().getName());
            if (descriptionParams != null && descriptionParams.length > 0)
            {
                JSONArray params = new JSONArray();
                for (int i = 0; i < descriptionParams.length; i++)
                {
                    params.put(descriptionParams[i]);
                }
                error.put("descriptionParams", params);
            }
            if (this.getCause() != null)
            {
                error.put("cause", this.getCause().getClass().getName());
                error.put("causeMessage", this.getCause().getMessage());
            }
            errorOuterObject.put("error", error);
        }
        return errorOuterObject;
    }

    public void setDescriptionParams(Object[] descriptionParams)
    {
        this.descriptionParams = descriptionParams;
    }

    public Object[] getDescriptionParams()
    {
        return descriptionParams;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getDescription()
    {
        if (this.descriptionParams != null && this.descriptionParams.length > 0)
        {
            // The pattern "Volume {0} missing" with params {"v1"} and the cause text above gives
            // "Volume v1 missing  Cause = '...'", with two spaces because the separator and the
            // cause's leading space are added together.
            MessageFormat msg = new MessageFormat(this.error.getDescription(), Locale.ENGLISH);
            return (msg.format(this.descriptionParams) + " " + (this.description == null ? "" : this.description));
        }
        // plain description => just return it
        return this.description;
    }

}
