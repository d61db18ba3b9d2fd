/*
 * Chooses and builds the client implementation. The class name comes from the
 * ovca.ovca_client_type system property, and OVCAXmlRpcClient is used when the property is unset
 * or the class cannot be found. Clients are created by reflection through their public no-argument
 * constructor. The retry variant runs creation on a new thread and returns a Future, which
 * OVCAClientHolder waits on.
 */
package oracle.sysman.vt.ovca.client;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.vt.ovca.exception.OVCAClientException;

public class OVCAClientFactory {

    private static final Logger LOG = LoggerFactory.getLogger(OVCAClientFactory.class);

    public static final String OVCA_CLIENT_TYPE = "ovca.ovca_client_type";

    @SuppressWarnings("unchecked")
    public Class<? extends IOVCAClient> getCurrentClientType() {
        // When the property is unset, the XML-RPC client class is kept as the default.
        String clientTypeStr = System.getProperty(OVCA_CLIENT_TYPE);
        Class<? extends IOVCAClient> clientType = OVCAXmlRpcClient.class;
        try {
            if (clientTypeStr != null) {
                // The cast is unchecked, so a named class that does not implement IOVCAClient is
                // not rejected here.
                clientType = (Class<? extends IOVCAClient>) Class.forName(clientTypeStr);
            }
        } catch (ClassNotFoundException e) {
            // A missing class is only logged, and the default type is returned.
            LOG.error("Unable to find ovca client type:" + clientTypeStr);
        }
        return clientType;
    }

    public IOVCAClient createOVCAClient() throws OVCAClientException {
        return createOVCAClient(getCurrentClientType());
    }

    public IOVCAClient createOVCAClient(Class<? extends IOVCAClient> clientType)
            throws OVCAClientException {
        try {
            // Needs an accessible no-argument constructor; the two reflection failures are wrapped
            // with different messages.
            return clientType.newInstance();
        } catch (InstantiationException e) {
            throw new OVCAClientException("Unable to create client.", e);
        } catch (IllegalAccessException e) {
            throw new OVCAClientException("OVCAClient must have public constructor.", e);
        }
    }

    public Future<IOVCAClient> createOVCAClientWithRetry(
            Class<? extends IOVCAClient> clientType) {
        // Defaults to five attempts.
        return createOVCAClientWithRetry(clientType, Integer.valueOf(5));
    }

    public Future<IOVCAClient> createOVCAClientWithRetry(
            final Class<? extends IOVCAClient> clientType,
            final Integer maxTryCount) {
        Callable<IOVCAClient> clientCreation = new Callable<IOVCAClient>() {
            @Override
            public IOVCAClient call() throws Exception {
                IOVCAClient client = null;
                int tryCount = 0;
                // Creation failures are counted in tryCount. With maxTryCount 5 and every attempt
                // failing, the loop sleeps 10 seconds after each failure and gives up after five
                // tries, about 50 seconds in all.
                while ((client == null) && (tryCount < maxTryCount)) {
                    try {
                        try {
                            client = OVCAClientFactory.this.createOVCAClient(clientType);
                            tryCount++;
                        } catch (OVCAClientException e) {
                            long sleepTime = 10000L;
                            LOG.warn("Failed to create client, retry in " + sleepTime + "ms");
                            try {
                                Thread.sleep(sleepTime);
                                tryCount++;
                            } catch (InterruptedException e1) {
                                LOG.fatal("Unable to create client", e1);
                                throw new OVCAClientException("Unable to create client", e1);
                            }
                        }
                    } catch (Throwable e) {
                        tryCount++;
                        throw e;
                    }
                }

                // Reached only after every attempt failed, so the Future completes with an
                // exception and no null client is returned.
                if (client == null) {
                    LOG.fatal("Given up client creation with " + maxTryCount + " failures.");
                    throw new OVCAClientException("Unable to create client");
                }

                return client;
            }
        };
        FutureTask<IOVCAClient> futureTask = new FutureTask<IOVCAClient>(clientCreation);
        // Each call starts its own unpooled thread; the returned FutureTask gives the client, or
        // the failure, once that thread finishes.
        new Thread(futureTask).start();
        return futureTask;
    }
}
