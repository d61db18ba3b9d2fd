/*
 * Reads and rewrites SOA move plans, choosing once in the constructor between two move plan
 * models: if the 11g model class can be instantiated it uses MovePlan11gManipulator and the
 * oracle.as.t2p.model types, otherwise MovePlanManipulator and the oracle.as.t2p.sdk types. Each
 * overridden entry point only branches on is11g to one of a pair of near-identical 11g and 12c
 * methods. All of these methods look inside SOA-INFRA components for an "MDM Url Resolver" child
 * whose first config property names an XML properties file in the move plan's directory.
 * additionalPlansToBeUploaded reports that file, movePlanProperties exposes its entries with a
 * SOURCE_SOA_TOKEN_ prefix, and updateMovePlan replaces its contents from SOA_TOKEN_ inputs,
 * remaps ADF connection URLs and writes the edited plan to a new location.
 */
package oracle.sysman.fmw.provisioning.client.soa.impl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import oracle.as.t2p.model.jaxb.moveplan.ConfigGroup;
import oracle.as.t2p.model.jaxb.moveplan.ConfigProperty;
import oracle.as.t2p.model.jaxb.moveplan.MovableComponent;
import oracle.as.t2p.model.jaxb.moveplan.MovePlan;
import oracle.sysman.fmw.provisioning.client.common.impl.AbstractMovePlanHandler;
import oracle.sysman.fmw.provisioning.client.util.moveplan.MovePlan11gManipulator;
import oracle.sysman.fmw.provisioning.client.util.moveplan.MovePlanManipulator;

/**
 * Handler for managing 11g and 12c SOA move plans.
 *
 */
public class SoaMovePlanHandler extends AbstractMovePlanHandler {

    /**
     * Set only in the constructor and read by each overridden method to pick the 11g or 12c path,
     * so it does not change after construction.
     */
    private boolean is11g;

    /**
     * Detects the SOA version by checking whether the 11g move plan model is available.
     */
    public SoaMovePlanHandler() {
        // Assumes 11g until the probe below fails, so only a missing 11g model class selects the
        // 12c path.
        is11g = true;

        try {
            // The instance is discarded: constructing it only tests whether the 11g move plan
            // class can be loaded at runtime.
            new MovePlan();
            output(null, "Inside SOA move plan handler: SOA version is 11g.");
        } catch (final NoClassDefFoundError ncdfe) {
            is11g = false;
            output(null, "Inside SOA move plan handler: SOA version is 12c.");
        }
    }

    /**
     * Both branches return the same kind of list, so callers cannot tell which move plan model
     * produced it.
     */
    @Override
    public List<String> additionalPlansToBeUploaded(final String sourceMovePlanLoc) throws Exception {

        if (is11g) {
            return additionalPlansToBeUploaded11g(sourceMovePlanLoc);
        } else {
            return additionalPlansToBeUploaded12c(sourceMovePlanLoc);
        }
    }

    @Override
    public Map<String, String> movePlanProperties(final String sourceMovePlanLoc) throws Exception {

        if (is11g) {
            return movePlanProperties11g(sourceMovePlanLoc);
        } else {
            return movePlanProperties12c(sourceMovePlanLoc);
        }
    }

    /**
     * originalMovePlanLoc locates the MDM properties file, updatedMovePlanLoc is the plan that is
     * read and edited, and finalMovePlanLoc receives the edited plan.
     */
    @Override
    public void updateMovePlan(final String originalMovePlanLoc, final String updatedMovePlanLoc, final String finalMovePlanLoc, final Properties inputProperties) throws Exception {

        if (is11g) {
            updateMovePlan11g(originalMovePlanLoc, updatedMovePlanLoc, finalMovePlanLoc, inputProperties);
        } else {
            updateMovePlan12c(originalMovePlanLoc, updatedMovePlanLoc, finalMovePlanLoc, inputProperties);
        }
    }

    /**
     * Returns absolute paths of resolver properties files that exist beside the source plan, at
     * most one per SOA-INFRA component. The list is empty when there is no resolver or no file.
     */
    public List<String> additionalPlansToBeUploaded11g(final String sourceMovePlanLoc) throws Exception {

        List<String> plans = new ArrayList<String>(1);
        MovePlan11gManipulator mpp = new MovePlan11gManipulator(fmwprovInput);
        MovePlan plan = mpp.readMovePlan(sourceMovePlanLoc);

        for (MovableComponent comp : plan.getMovableComponent().getMovableComponent()) {
            // Only top-level SOA-INFRA components are searched, and within them only their direct
            // children.
            if (comp.getComponentType().equals("SOA-INFRA")) {
                for (MovableComponent soaComp : comp.getMovableComponent()) {
                    if (soaComp.getComponentType().equals("MDM Url Resolver")) {
                        // The resolver's first config property holds the file name. A resolver
                        // with no config properties makes get(0) throw IndexOutOfBoundsException.
                        ConfigProperty mdmProp = soaComp.getMoveDescriptor().getConfigProperty().get(0);
                        String value = mdmProp.getValue();
                        File srcPlanFile = new File(sourceMovePlanLoc);
                        // sourceMovePlanLoc must name a file with a parent directory; otherwise
                        // getParentFile() returns null and this line throws NullPointerException.
                        String planDir = srcPlanFile.getParentFile().getAbsolutePath();
                        // The file name is resolved against the plan's directory: for
                        // /work/moveplan.xml with value mdm.xml, the result is /work, then
                        // separator, then mdm.xml.
                        String mdmFile = planDir + separator + value;

                        File file = new File(mdmFile);
                        // A missing file is skipped without any message.
                        if (file.exists()) {
                            plans.add(file.getAbsolutePath());
                        }
                        // Stops at the first resolver in this SOA-INFRA component, whether or not
                        // its file existed; later SOA-INFRA components are still searched.
                        break;
                    }
                }
            }
        }

        return plans;
    }

    /**
     * Loads the resolver's file as XML properties and returns each entry under SOURCE_SOA_TOKEN_
     * plus its name, so host=h1 becomes SOURCE_SOA_TOKEN_host=h1. If several SOA-INFRA components
     * point at files with the same entry name, the one processed last wins.
     */
    @SuppressWarnings("unchecked")
    public Map<String, String> movePlanProperties11g(final String sourceMovePlanLoc) throws Exception {

        Map<String, String> planProps = new HashMap<String, String>(3);
        MovePlan11gManipulator mpp = new MovePlan11gManipulator(fmwprovInput);
        MovePlan plan = mpp.readMovePlan(sourceMovePlanLoc);

        for (MovableComponent comp : plan.getMovableComponent().getMovableComponent()) {
            if (comp.getComponentType().equals("SOA-INFRA")) {
                for (MovableComponent soaComp : comp.getMovableComponent()) {
                    if (soaComp.getComponentType().equals("MDM Url Resolver")) {
                        ConfigProperty mdmProp = soaComp.getMoveDescriptor().getConfigProperty().get(0);
                        String value = mdmProp.getValue();
                        File srcPlanFile = new File(sourceMovePlanLoc);
                        String planDir = srcPlanFile.getParentFile().getAbsolutePath();
                        String mdmFile = planDir + separator + value;

                        File file = new File(mdmFile);
                        if (file.exists()) {
                            InputStream is = new FileInputStream(new File(mdmFile));

                            Properties props = new Properties();
                            try {
                                // loadFromXML accepts only the java.util.Properties XML format and
                                // throws on other content, which aborts the whole method.
                                props.loadFromXML(is);
                            } finally {
                                // The stream is closed even if loadFromXML throws.
                                is.close();
                            }

                            Set<String> names = props.stringPropertyNames();
                            // A file with no entries adds nothing to the map.
                            if (names != null && !names.isEmpty()) {
                                for (String name : names) {
                                    planProps.put("SOURCE_SOA_TOKEN_" + name, props.getProperty(name));
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }

        return planProps;
    }

    /**
     * Reads the plan from updatedMovePlanLoc, edits it in memory and writes it to
     * finalMovePlanLoc. The MDM properties file, by contrast, is rewritten on disk in the
     * directory of originalMovePlanLoc.
     */
    @SuppressWarnings("unchecked")
    public void updateMovePlan11g(final String originalMovePlanLoc, final String updatedMovePlanLoc, final String finalMovePlanLoc, final Properties inputProperties)
            throws Exception {
        MovePlan11gManipulator mpp = new MovePlan11gManipulator(fmwprovInput);
        // Built once from the input properties and applied to every matching URL attribute below.
        Map<String, String> remapListenAddressPort = getRemapListenAddressPort(inputProperties);
        MovePlan plan = mpp.readMovePlan(updatedMovePlanLoc);

        for (MovableComponent comp : plan.getMovableComponent().getMovableComponent()) {
            if (comp.getComponentType().equals("ADF Connections")) {
                for (ConfigGroup group : comp.getMoveDescriptor().getConfigGroup()) {
                    // Only config groups of type OrderApprovalHumanTask are remapped; other ADF
                    // connection groups keep their values.
                    if (group.getType().equals("OrderApprovalHumanTask")) {
                        for (ConfigProperty conn : group.getConfigProperty()) {
                            for (ConfigProperty attr : conn.getConfigProperty()) {
                                // Each connection's first attribute whose name ends in Url goes to
                                // updateListenAddressAndPort. Later Url attributes of the same
                                // connection are left as they are.
                                if (attr.getName().endsWith("Url")) {
                                    updateListenAddressAndPort(remapListenAddressPort, attr);
                                    break;
                                }
                            }
                        }
                    }
                }
            } else if (comp.getComponentType().equals("SOA-INFRA")) {
                for (MovableComponent soaComp : comp.getMovableComponent()) {
                    if (soaComp.getComponentType().equals("MDM Url Resolver")) {
                        ConfigProperty mdmProp = soaComp.getMoveDescriptor().getConfigProperty().get(0);
                        String value = mdmProp.getValue();
                        File srcPlanFile = new File(originalMovePlanLoc);
                        String planDir = srcPlanFile.getParentFile().getAbsolutePath();
                        String mdmFile = planDir + separator + value;

                        File file = new File(mdmFile);
                        if (file.exists()) {
                            Properties props = new Properties();
                            for (String key : inputProperties.stringPropertyNames()) {
                                // Matching keys lose their 10-character SOA_TOKEN_ prefix, so
                                // SOA_TOKEN_host becomes host. Keys in the SOURCE_SOA_TOKEN_ form
                                // produced by movePlanProperties11g do not start with this prefix
                                // and are ignored.
                                if (key.startsWith("SOA_TOKEN_")) {
                                    props.setProperty(key.substring(10), inputProperties.getProperty(key));
                                }
                            }

                            Set<String> names = props.stringPropertyNames();
                            // When no SOA_TOKEN_ input exists, the existing file is left untouched
                            // and no backup is made.
                            if (names != null && !names.isEmpty()) {
                                // copyFile runs before delete, so the previous contents go to a
                                // .bkp path next to the file before it is replaced.
                                String mdmBackup = mdmFile + ".bkp";
                                copyFile(mdmFile, mdmBackup);
                                delete(mdmFile);

                                output("Creating File: " + mdmFile);
                                // The new file holds only the supplied tokens. Entries in the old
                                // file that were not supplied as input are not carried over.
                                OutputStream os = new FileOutputStream(new File(mdmFile));
                                try {
                                    props.storeToXML(os, "");
                                } finally {
                                    os.close();
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
        // The plan is written only after all components are processed. An exception earlier leaves
        // finalMovePlanLoc unwritten, even though the MDM file may already have been replaced.
        mpp.writeMovePlan(plan, finalMovePlanLoc);
    }

    /**
     * Same search as additionalPlansToBeUploaded11g, run on the SDK move plan model read by
     * MovePlanManipulator.
     */
    public List<String> additionalPlansToBeUploaded12c(final String sourceMovePlanLoc) throws Exception {
        List<String> plans = new ArrayList<String>(1);
        MovePlanManipulator mpp = new MovePlanManipulator(fmwprovInput);
        // Types are fully qualified because the 11g classes with the same simple names are
        // imported.
        oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan plan = mpp.readMovePlan(sourceMovePlanLoc);

        for (oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent comp : plan.getMovableComponent().getMovableComponent()) {
            if (comp.getComponentType().equals("SOA-INFRA")) {
                for (oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent soaComp : comp.getMovableComponent()) {
                    if (soaComp.getComponentType().equals("MDM Url Resolver")) {
                        oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty mdmProp = soaComp.getMoveDescriptor().getConfigProperty().get(0);
                        String value = mdmProp.getValue();
                        File srcPlanFile = new File(sourceMovePlanLoc);
                        String planDir = srcPlanFile.getParentFile().getAbsolutePath();
                        String mdmFile = planDir + separator + value;

                        File file = new File(mdmFile);
                        if (file.exists()) {
                            plans.add(file.getAbsolutePath());
                        }
                        break;
                    }
                }
            }
        }

        return plans;
    }

    /**
     * Same export as movePlanProperties11g over the SDK model, using the same SOURCE_SOA_TOKEN_
     * prefix so callers get identical keys from either version.
     */
    @SuppressWarnings("unchecked")
    public Map<String, String> movePlanProperties12c(final String sourceMovePlanLoc) throws Exception {
        Map<String, String> planProps = new HashMap<String, String>(3);
        MovePlanManipulator mpp = new MovePlanManipulator(fmwprovInput);
        oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan plan = mpp.readMovePlan(sourceMovePlanLoc);

        for (oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent comp : plan.getMovableComponent().getMovableComponent()) {
            if (comp.getComponentType().equals("SOA-INFRA")) {
                for (oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent soaComp : comp.getMovableComponent()) {
                    if (soaComp.getComponentType().equals("MDM Url Resolver")) {
                        oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty mdmProp = soaComp.getMoveDescriptor().getConfigProperty().get(0);
                        String value = mdmProp.getValue();
                        File srcPlanFile = new File(sourceMovePlanLoc);
                        String planDir = srcPlanFile.getParentFile().getAbsolutePath();
                        String mdmFile = planDir + separator + value;

                        File file = new File(mdmFile);
                        if (file.exists()) {
                            InputStream is = new FileInputStream(new File(mdmFile));

                            Properties props = new Properties();
                            try {
                                props.loadFromXML(is);
                            } finally {
                                is.close();
                            }

                            Set<String> names = props.stringPropertyNames();
                            if (names != null && !names.isEmpty()) {
                                for (String name : names) {
                                    planProps.put("SOURCE_SOA_TOKEN_" + name, props.getProperty(name));
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }

        return planProps;
    }

    /**
     * Same update as updateMovePlan11g over the SDK model: the plan is read from
     * updatedMovePlanLoc, the MDM file is resolved from originalMovePlanLoc, and the result goes
     * to finalMovePlanLoc.
     */
    @SuppressWarnings("unchecked")
    public void updateMovePlan12c(final String originalMovePlanLoc, final String updatedMovePlanLoc, final String finalMovePlanLoc, final Properties inputProperties)
            throws Exception {
        MovePlanManipulator mpp = new MovePlanManipulator(fmwprovInput);
        Map<String, String> remapListenAddressPort = getRemapListenAddressPort(inputProperties);

        oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan plan = mpp.readMovePlan(updatedMovePlanLoc);
        for (oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent comp : plan.getMovableComponent().getMovableComponent()) {
            if (comp.getComponentType().equals("ADF Connections")) {
                // ADF Connections components without a move descriptor are skipped here instead of
                // throwing.
                if (null != comp.getMoveDescriptor()) {
                    for (oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigGroup group : comp.getMoveDescriptor().getConfigGroup()) {
                        if (group.getType().equals("OrderApprovalHumanTask")) {
                            for (oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty conn : group.getConfigProperty()) {
                                for (oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty attr : conn.getConfigProperty()) {
                                    if (attr.getName().endsWith("Url")) {
                                        updateListenAddressAndPort(remapListenAddressPort, attr);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (comp.getComponentType().equals("SOA-INFRA")) {
                for (oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent soaComp : comp.getMovableComponent()) {
                    if (soaComp.getComponentType().equals("MDM Url Resolver")) {
                        oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty mdmProp = soaComp.getMoveDescriptor().getConfigProperty().get(0);
                        String value = mdmProp.getValue();
                        File srcPlanFile = new File(originalMovePlanLoc);
                        String planDir = srcPlanFile.getParentFile().getAbsolutePath();
                        String mdmFile = planDir + separator + value;

                        File file = new File(mdmFile);
                        if (file.exists()) {
                            Properties props = new Properties();
                            for (String key : inputProperties.stringPropertyNames()) {
                                // The prefix rule is the same as on the 11g path: SOA_TOKEN_port
                                // becomes port, and any other input key is dropped.
                                if (key.startsWith("SOA_TOKEN_")) {
                                    props.setProperty(key.substring(10), inputProperties.getProperty(key));
                                }
                            }

                            Set<String> names = props.stringPropertyNames();
                            if (names != null && !names.isEmpty()) {
                                String mdmBackup = mdmFile + ".bkp";
                                copyFile(mdmFile, mdmBackup);
                                delete(mdmFile);

                                output("Creating File: " + mdmFile);
                                OutputStream os = new FileOutputStream(new File(mdmFile));
                                try {
                                    props.storeToXML(os, "");
                                } finally {
                                    os.close();
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
        // This write covers only the plan. The MDM file replaced above was already written
        // separately, inside the loop.
        mpp.writeMovePlan(plan, finalMovePlanLoc);
    }
}
