/*
 * Builds the JAX-WS client for the Sesdiag interface. A static block works out the WSDL URL once,
 * when the class loads. The no-argument constructor pairs that URL with the fixed service QName.
 * The port getters then return a proxy for the SOAP 1.2 HTTP port, with or without
 * WebServiceFeature settings.
 */
package oracle.sysman.emfa.swb.ruei;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(targetNamespace = "http://model.apm.sysman.oracle/", name = "SesdiagService", wsdlLocation = "http://ruei-host.example/ruei/service.php?endPoint=uxSesdiagService&wsdl")
public class SesdiagService
    extends Service {

    private static URL wsdlLocationURL;
    private static Logger logger;

    static {
        // Stays null if URL creation throws, and then the no-argument constructor passes a null
        // WSDL location.
        URL url = null;
        try {
            logger = Logger.getLogger("oracle.sysman.emas.model.swb.fmw.ws.SesdiagService");
            URL baseUrl;
            // Resolves the directory that holds this class, or null if the class loader cannot
            // give one.
            baseUrl = oracle.sysman.emfa.swb.ruei.SesdiagService.class.getResource(".");
            if (baseUrl == null) {
                url =
                        oracle.sysman.emfa.swb.ruei.SesdiagService.class
                                .getResource("http://ruei-host.example/ruei/service.php?endPoint=uxSesdiagService&wsdl");
                if (url == null) {
                    baseUrl = new File(".").toURL();
                    // The spec already carries its own scheme, so java.net.URL ignores baseUrl and
                    // the result is the fixed WSDL address.
                    url = new URL(baseUrl, "http://ruei-host.example/ruei/service.php?endPoint=uxSesdiagService&wsdl");
                }
            } else {
                // A missing trailing slash would make a relative spec replace the last path
                // segment instead of resolving inside the directory.
                if (!baseUrl.getPath().endsWith("/")) {
                    baseUrl = new URL(baseUrl, baseUrl.getPath() + "/");
                }
                url = new URL(baseUrl, "http://ruei-host.example/ruei/service.php?endPoint=uxSesdiagService&wsdl");
            }
        } catch (MalformedURLException e) {
            logger.log(Level.ALL, "Failed to create wsdlLocationURL using "
                    + "http://ruei-host.example/ruei/service.php?endPoint=uxSesdiagService&wsdl", e);
        }
        wsdlLocationURL = url;
    }

    /**
     * Lets a caller use another WSDL copy or service name instead of the fixed ones.
     */
    public SesdiagService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public SesdiagService() {
        super(wsdlLocationURL, new QName("http://model.apm.sysman.oracle/", "SesdiagService"));
    }

    /**
     * 
     * @return returns Sesdiag
     */
    @WebEndpoint(name = "SesdiagSoap12HttpPort")
    public Sesdiag getSesdiagSoap12HttpPort() {
        // The port QName must match a port in the WSDL, or getPort cannot build the proxy.
        return super.getPort(new QName("http://model.apm.sysman.oracle/", "SesdiagSoap12HttpPort"), Sesdiag.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in the <code>features</code> parameter will have their default values.
     * @return returns Sesdiag
     */
    @WebEndpoint(name = "SesdiagSoap12HttpPort")
    public Sesdiag getSesdiagSoap12HttpPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://model.apm.sysman.oracle/", "SesdiagSoap12HttpPort"), Sesdiag.class, features);
    }

}
