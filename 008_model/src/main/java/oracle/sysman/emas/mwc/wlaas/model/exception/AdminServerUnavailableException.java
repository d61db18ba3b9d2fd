package oracle.sysman.emas.mwc.wlaas.model.exception;

import oracle.sysman.emas.mwc.wlaas.model.util.ModelMsgUtil;

/**
 *         This exception is thrown when the WL admin server cannot be reached
 */
public class AdminServerUnavailableException extends Exception
{

    private static final long serialVersionUID = 1L;

    /**
     * Constructs a new {@link AdminServerUnavailableException}
     */
    public AdminServerUnavailableException()
    {
        // The message is looked up by resource key at construction, so every instance carries the
        // localized text and no caller can supply its own.
        super(ModelMsgUtil.getResourceString("ADMIN_SERVER_UNAVAILABILITY_ERROR"));
    }
}
