package oracle.sysman.emgc.provision.hardware;

import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Thrown on all service errors.  In particular, if any particular sequence of
 * calls to the methods of this package results in an exception, this exception
 * is thrown.  For example, if a caller attempts to call
 * {@linkplain HardwareManager#getProvisionTarget(URN)} on the hardware manager instance obtained
 * from {@linkplain HardwareManagerFactory#getHardwareManager()} if the specified
 * URN is invalid or if a provision target with matching URN doesn't exist.
 * The reason for the fault may be available in a cause obtained from calling
 * {@linkplain #getCause()}.
 *
 */
public class HardwareException extends LocalizedException
{
    /**
     * Creates a new exception using the specified resource key as
     * the failure reason.
     * @param   reason  message resource key identifying the source of the error.
     */
    public HardwareException(ResourceKey reason)  {
        // Keyed message only; no underlying cause is attached.
        super(reason);
        return;
    }
    /**
     * Creates a new exception using the specified cause.
     * @param   cause   the cause of this exception.
     */
    public HardwareException(Exception cause)  {
        // Only the underlying failure is wrapped, with no resource key of its own.
        super(cause);
        return;
    }
    /**
     * Creates a new exception using the specified resource key as
     * the failure reason, and listing the arguments supplied to the
     * resource bundle string.
     * @param   reason  message resource key identifying the source of the error.
     * @param   args    list of message parameters included in the formatting of bundle message.
     */
    public HardwareException(ResourceKey reason, Object[] args)  {
        // The args fill the bundle message placeholders in order.
        super(reason, args);
        return;
    }
    /**
     * Creates a new exception using the specified resource key as
     * the failure reason and the original exception as the cause of
     * this exception.
     * @param   reason  message resource key identifying the source of the error.
     * @param   cause   the cause of this exception.
     */
    public HardwareException(ResourceKey reason, Exception cause)  {
        // A keyed message with the original exception kept as the cause.
        super(reason, cause);
        return;
    }
    /**
     * Creates a new exception using the specified resource key as
     * the failure reason, and listing the arguments supplied to the
     * resource bundle string and passing the original exception as
     * the cause of this exception.
     * @param   reason  message resource key identifying the source of the error.
     * @param   args    list of message parameters included in the formatting of bundle message.
     * @param   cause   the cause of this exception.
     */
    public HardwareException(ResourceKey reason, Object[] args,
                                   Exception cause)  {
        // A formatted keyed message together with the cause.
        super(reason, args, cause);
        return;
    }
}
