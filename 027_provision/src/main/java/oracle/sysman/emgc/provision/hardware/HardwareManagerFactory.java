package oracle.sysman.emgc.provision.hardware;

import oracle.sysman.emgc.provision.context.ProvisioningRequest;

/**
 * Factory which provides access to instances of the hardware manager.
 *
 */
public class HardwareManagerFactory
{
    /**
     * Obtain the singleton instance of the hardware manager factory.
     *
     * @return  The hardware manager factory.
     */
    public final static HardwareManagerFactory getInstance() {
        // Created during class initialization, so this never returns null.
        return (INSTANCE);
    }

    /**
     * Create a new hardware manager instance and set the current
     * provisioning context on it.
     *
     * @return  The new hardware manager instance.
     * @throws HardwareException Failure getting hardware manager.
     */
    public synchronized final HardwareManager getHardwareManager()  throws HardwareException {
        try {
            // Each call loads the implementation by name and creates a new manager; nothing is
            // cached or shared between calls.
            final HardwareManager   hwMgr = (HardwareManager)Class.forName(HARDWARE_MGR_IMPL_CLASSNAME).newInstance();
            // This throws an unchecked ContextException when no context is set on this thread, and
            // the catch below then wraps it as a loading error.
            ProvisioningRequest.setContextOnRecipient(hwMgr);
            return (hwMgr);
        }
        catch (Exception err) {
            // Every failure, including a missing context or a bad cast, is reported with this one
            // loading-error key.
            throw new HardwareException(HardwareRsrc.ERR_LOADING_CLASS, new Object[] {HARDWARE_MGR_IMPL_CLASSNAME}, err);
        }
    }

    /**
     * Prevent instantiation of this factory class except by {@linkplain #getInstance()}.
     */
    private HardwareManagerFactory() {
        return;
    }

    /**
     * Singleton instance of hardware management factory.
     */
    private final static HardwareManagerFactory   INSTANCE     = new HardwareManagerFactory();

    /**
     * Classname of hardware manager implementation class.
     */
    private final static String   HARDWARE_MGR_IMPL_CLASSNAME   = "oracle.sysman.emgc.provision.impl.hardware.HardwareMgrImpl";
}
