/*
 * Base class that starts creating a client as soon as it is constructed, then hands out that
 * client on demand. The first getClient call waits up to 30 seconds for creation to finish and
 * keeps the result for later calls. isClientReady reports whether creation has finished, and
 * cancelClientCreation interrupts it while it is still running. Error messages come from a
 * resource bundle loaded for the default locale.
 */
package oracle.sysman.vt.ovca.client;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.vt.ovca.exception.OVCAClientException;

public class OVCAClientHolder {
    private static final Logger LOG = LoggerFactory.getLogger(OVCAClientHolder.class);

    private OVCAClientFactory m_clientFactory = new OVCAClientFactory();
    private volatile Future<IOVCAClient> m_clientCreation;
    private volatile IOVCAClient m_client;
    protected Locale clientLocale = Locale.getDefault();
    protected String properties = "oracle.sysman.vt.ovca.VtOvcaintegrationPojoMsg";
    /**
     * Loaded during construction, so a missing bundle makes construction fail.
     */
    protected ResourceBundle bundle = ResourceBundle.getBundle(this.properties, this.clientLocale);

    public OVCAClientHolder() {
        // Started in the constructor, so every subclass instance begins connecting right away, on
        // a separate thread.
        m_clientCreation = m_clientFactory.createOVCAClientWithRetry(m_clientFactory
                .getCurrentClientType());
    }

    public synchronized IOVCAClient getClient() {
        // Once a client is stored, later calls return it without waiting. After cancellation, this
        // returns null without waiting.
        if ((m_client == null) && !m_clientCreation.isCancelled()) {
            try {
                // wait up to 30 seconds for the initial connection
                m_client = m_clientCreation.get(30L, TimeUnit.SECONDS);
            } catch (TimeoutException toe) {

                String msg = this.bundle.getString("PCA_RPC_ERROR_MSG");
                LOG.fatal(msg, toe);
                // OVCAClientException is thrown here without a throws clause, so it is unchecked.
                // The client stays null, so the next call waits on the same Future again.
                throw new OVCAClientException(msg, toe);
            } catch (Exception e) {
                // Reached when creation failed or the wait was interrupted. A Future that failed
                // gives the same error on every later call.
                String msg = this.bundle.getString("PCA_CLIENT_ERROR_MSG");
                LOG.fatal(msg, e);
                throw new OVCAClientException(msg, e);
            }
        }
        return m_client;
    }

    /**
     * 
     * @return true if we've finished attempting to connect,even if unsuccessfully.Returns false if
     *         we're still waiting.
     */
    public boolean isClientReady() {
        boolean result = false;
        if (m_client != null) {
            result = true;
        } else if (m_clientCreation.isDone() && !m_clientCreation.isCancelled()) {
            result = true;
        }
        return result;
    }

    protected void cancelClientCreation() {
        if (!m_clientCreation.isDone() && !m_clientCreation.isCancelled()) {
            // cancel(true) interrupts the creating thread, and the retry loop treats that
            // interrupt as a failure and stops.
            if (m_clientCreation.cancel(true)) {
                LOG.warn(this.bundle.getString("CLIENT_CREATION_CANCELLED"));
            }
        }
    }
}
