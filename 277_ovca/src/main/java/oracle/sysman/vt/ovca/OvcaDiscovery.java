/*
 * Runs target discovery from the command line. It takes an optional host name as the first
 * argument, asks OvcaFacade for targets and warnings, and prints them as XML inside a Targets
 * element on standard output. Logging is first set to WARN so that log output stays low. If
 * discovery throws, a Targets element holding a single DiscoveryWarning is printed instead of
 * targets. printInstancesToFile writes the same XML to a file in place of standard output.
 */
package oracle.sysman.vt.ovca;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.ParserConfigurationException;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.emSDK.emd.dtd.DiscoveryWarning;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.vt.ovca.exception.OvcaDiscoveryException;

import org.apache.log4j.PropertyConfigurator;
import org.xml.sax.SAXException;

public class OvcaDiscovery {
    /**
     * Static and empty by default, so with no arguments discovery runs with an empty host name.
     */
    private static String vip_hostname = "";

    private static final Logger LOG = LoggerFactory.getLogger(OvcaDiscovery.class);

    public static void main(String[] args) {

        initLogging(false);

        // Only the first argument is read; any further arguments are ignored.
        if (args.length > 0) {
            vip_hostname = args[0];

        }

        try {

            discoverTargets(vip_hostname);

        } catch (Exception e) {
            // Every exception, checked or not, ends up here, so the process always prints a
            // Targets element.
            System.out.println("<Targets>");
            DiscoveryWarning warn = null;
            if (e instanceof OvcaDiscoveryException) {
                OvcaDiscoveryException ede = (OvcaDiscoveryException) e;
                String edeCode = ede.getErrCode();
                // For a discovery exception with no error code, for example a null code,
                // INIT_ERROR is used instead. The exception message becomes the warning text.
                warn = new DiscoveryWarning(null == edeCode ? OvcaConstants.INIT_ERROR : edeCode, e.getMessage());
            } else {
                warn = new DiscoveryWarning(OvcaConstants.INIT_ERROR, e.getMessage());
            }
            XmlPrintWriter xml = new XmlPrintWriter(System.out);
            xml.setDontEncrypt(true);
            warn.printXml(xml);
            xml.flush();
            System.out.println("</Targets>");

        }

    }

    @SuppressWarnings("unchecked")
    public static void discoverTargets(String vip_hostname) throws ParserConfigurationException, SAXException,
            IOException, Exception, OvcaDiscoveryException {

        List<TargetInstance> targets = null;
        List<DiscoveryWarning> warnings = new ArrayList<DiscoveryWarning>();
        OvcaFacade parser = new OvcaFacade(vip_hostname);
        // The facade returns the targets and adds any non-fatal problems to the warnings list
        // passed in. Those warnings are printed after the targets.
        targets = parser.discover(warnings);
        System.out.println("<Targets>");
        printInstances(targets, warnings);
        System.out.println("</Targets>");
    }

    @SuppressWarnings("unchecked")
    public static void printInstances(List<TargetInstance> list, List<DiscoveryWarning> warnings) {
        // Null targets and null warnings are skipped. All targets are written before any warning.
        Iterator iter = list.iterator();
        XmlPrintWriter xml = new XmlPrintWriter(System.out);
        xml.setDontEncrypt(true);
        while (iter.hasNext()) {
            TargetInstance target = (TargetInstance) iter.next();
            if (target != null)
                target.printXml(xml);
        }
        for (DiscoveryWarning warn : warnings) {
            if (warn != null)
                warn.printXml(xml);
        }
        // Flushes the writer but does not close it, so standard output stays open.
        xml.flush();
    }

    @SuppressWarnings("unchecked")
    public static void printInstancesToFile(List<TargetInstance> list, List<DiscoveryWarning> warnings) {
        Iterator iter = list.iterator();
        FileOutputStream fos = null;
        try {
            // Fixed path, overwritten on each call. If opening fails, nothing is written.
            fos = new FileOutputStream("/tmp/facade_xml_log");
        } catch (Exception e) {
            // If the file cannot be opened, a message is printed and the method returns without
            // writing anything.
            System.out.println("Error creating FileOutputStream");
            return;
        }
        XmlPrintWriter xml = new XmlPrintWriter(fos);
        xml.setDontEncrypt(true);
        while (iter.hasNext()) {
            TargetInstance target = (TargetInstance) iter.next();
            if (target != null)
                target.printXml(xml);
        }
        for (DiscoveryWarning warn : warnings) {
            if (warn != null)
                warn.printXml(xml);
        }
        xml.flush();
        try {
            fos.close();
        } catch (IOException e) {
            // A failure to close the file is only reported; the XML has already been flushed.
            System.out.println("Error closing FileOutputStream");
        }
    }

    /**
     * Sets the log4j root category level from the properties given: DEBUG when debugMode is true,
     * otherwise WARN.
     */
    public static void initLogging(boolean debugMode) {

        Properties logProp = new Properties();
        if (debugMode) {
            logProp.put("log4j.rootCategory", "DEBUG");
        } else {
            logProp.put("log4j.rootCategory", "WARN");
        }
        PropertyConfigurator.configure(logProp);
    }
}
