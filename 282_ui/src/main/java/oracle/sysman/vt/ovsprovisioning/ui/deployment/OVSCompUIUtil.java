/*
 * Copies the OS image page settings of an OVS provisioning flow between an OSImageBean and a
 * property store under fixed OVS_ keys, and checks IPv4 text. setOSBeanToProp flattens the bean
 * into string properties, together with the OVM manager name from the target page. OS users and
 * HTTPS certificates become lists of maps, one map per entry. setOSPropTOBean reads the same keys
 * back and rebuilds those objects, so the two methods must agree on key names and value shapes.
 * Both log a PropertyException and show an error dialog, and wrap any other exception in an
 * EMSystemException.
 */
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManager;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManagerFactory;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser;
import oracle.sysman.emInternalSDK.core.provbmp.common.rb.BmpLogRBMsg;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.swlib.component.properties.PropertySetter;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

/**
 * This UI Util class is used for the components which needs
 * property file.
 */
public class OVSCompUIUtil
{
    /**
     * Shared by both copy methods to log failures under their message keys before the user sees
     * them.
     */
    private static Logger logger = Logger.getLogger(OVSCompUIUtil.class.getName());

    private static AdminManagerFactory ADMIN_FACTORY = AdminManagerFactory.getInstance();

    private static AdminManager admMgr = null;

    /**
     * Constructor
     */
    public OVSCompUIUtil()
    {

    }

    // ///////////////////
    // / Set Methods ///
    // ///////////////////

    /**
     * Set OSBean Property in Page Model
     * 
     * @param ps
     */
    public static void setOSBeanToProp(OVSProvisionPageModel ovsProvisionPageModel,
                                       PropertySetter ps)
    {
        // A PropertyException stops the copy midway: properties already set stay set, and the
        // method returns normally after the dialog.
        try
        {
            // Both page models are read from the parent model, so they must be non-null; a
            // NullPointerException here falls to the generic handler below.
            OSImageBean osBean = ovsProvisionPageModel.getOsPageModel();
            TargetPageModel tgtPageModel = ovsProvisionPageModel.getTgtPageModel();

            ps.setFromString("OVS_OVM_MANAGER_NAME", tgtPageModel.getOvmManagerName());

            // OS Image Page
            ps.setFromString("OVS_TimeZone", osBean.getTimeZoneSelected());

            ps.setFromString("OVS_RootPassword", osBean.getRootPassword());

            ps.setFromString("OVS_RootPasswordConf", osBean.getConfirmRootPassword());

            ps.setFromString("OVS_OVM_AGENT_PASSWORD", osBean.getOvmAgentPassword());

            List<OperatingSystemUser> osUserList = osBean.getOsUsers();
            // Each user becomes its own map keyed by OVS_ names; setOSPropTOBean reads these exact
            // keys back.
            List<Map> osUserMap = new ArrayList<Map>();
            Map osUser = new HashMap();
            for (OperatingSystemUser user : osUserList)
            {
                osUser.put("OVS_USERNAME", user.getUsername());
                osUser.put("OVS_PASSWORD", user.getPassword());
                osUser.put("OVS_PRIMARYGROUP", user.getPrimaryGroup());
                osUser.put("OVS_ADDITIONALGROUPS", user.getAdditionalGroups());
                osUser.put("OVS_SUDO", user.getSudoOptionSelected());
                osUserMap.add(osUser);
                // A fresh map is needed after each add, otherwise every list element would be the
                // same map holding only the last user's values.
                osUser = new HashMap();
            }

            ps.set("OVS_OSUSERLIST", osUserMap);

            ps.setFromString("OVS_FIREWALL", osBean.getFirewall());

            // Dom0 memory is stored as its decimal text, for example 2048 becomes "2048", and
            // setOSPropTOBean parses it back with Integer.parseInt.
            ps.set("OVS_DOM0_MEMORY", String.valueOf(osBean.getDom0Memory()));

            ps.set("OVS_ACPI", osBean.getAcpiSelected());

            List<OSImageBean.HttpCertificate> httpCertificateList = osBean.getHttpsCertificates();
            List<Map> httpCertificateMap = new ArrayList<Map>();
            // Same one-map-per-entry pattern as the user list, with a new map made after each add.
            Map httpCertificate = new HashMap();
            for (OSImageBean.HttpCertificate certificate : httpCertificateList)
            {
                httpCertificate.put("OVS_HTTPCERTIFICATE_NAME", certificate.getName());
                httpCertificate.put("OVS_HTTPCERTIFICATE_VALUE", certificate.getValue());
                httpCertificateMap.add(httpCertificate);
                httpCertificate = new HashMap();
            }

            ps.set("OVS_HTTPS_CERTIFICATES_LIST", httpCertificateMap);

            // Advanced Options
            ps.set("OVS_NFS", osBean.getNFS());

            ps.set("OVS_NIS", osBean.getNIS());

            ps.set("OVS_NTP", osBean.getNTP());

            ps.set("OVS_INITTAB", osBean.getInitab());

            ps.set("OVS_FIREWALL", osBean.getFirewall());

            ps.set("OVS_SYSCTL", osBean.getKernelParams());

            ps.set("OVS_HOSTSFILE", osBean.getHostsFile());

            ps.set("OVS_REFERENCE_ANACONDA", osBean.getReferenceAnacondaScript());

            ps.set("OVS_RPM_LIST", osBean.getPackageList());

            ps.set("OVS_ALL_TARGET_MAC_ADDRESS_LIST", osBean.getAllTargetMacAddresses());

            ps.set("OVS_TYPE", osBean.getOperatingSystemType());

            ps.set("OVS_FIRST_BOOT_SECTION", osBean.getFirstBootScript());

            ps.set("OVS_POST_SECTION", osBean.getPostSection());
        }
        catch (PropertyException pe)
        {
            // The same key is used for the log entry and for looking up the localized text shown
            // to the user.
            logger.log(Level.SEVERE, "EM_03351", pe);

            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03351", null,
                                              AdfUtil.getClientLocale());

            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message);
        }
        catch (Exception e)
        {
            logger.log(Level.SEVERE, "EM_03406", e);

            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406", null,
                                              AdfUtil.getClientLocale());

            // The localized message serves as both summary and detail, and the original exception
            // is kept as the cause.
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                    new LocalizedMessage(message), e);
        }
    }


    // ///////////////////
    // / Get Methods ///
    // ///////////////////

    /**
     * Get OSBean from Property
     * 
     * @param osImageBean,
     *            ps
     */
    public static void setOSPropTOBean(OSImageBean osImageBean, PropertyGetter ps)
    {
        // Reverse of setOSBeanToProp, with the same keys. The bean's user and certificate lists
        // must already exist, because entries are appended to them.
        try
        {
            // OSImage page properties
            osImageBean.setTimeZoneSelected(ps.getAsString("OVS_TimeZone"));
            osImageBean.setRootPassword(ps.getAsString("OVS_RootPassword"));
            // The confirmation field is filled from the same stored password, so after a reload
            // the two fields always match.
            osImageBean.setConfirmRootPassword(ps.getAsString("OVS_RootPassword"));
            osImageBean.setOvmAgentPassword(ps.getAsString("OVS_OVM_AGENT_PASSWORD"));
            // Likewise, the agent password confirmation is filled from the agent password value.
            osImageBean.setConfirmOvmAgentPassword(ps.getAsString("OVS_OVM_AGENT_PASSWORD"));

            // Unchecked cast: each element must be a Map with the keys written by setOSBeanToProp.
            // A missing property gives a null list, and the loop then throws into the generic
            // handler.
            List<Map> osUserList = (List)ps.get("OVS_OSUSERLIST");
            for (Map osUser : osUserList)
            {
                OperatingSystemUser user = new OperatingSystemUser();
                user.setUsername((String)osUser.get("OVS_USERNAME"));
                user.setPassword((String)osUser.get("OVS_PASSWORD"));
                user.setPrimaryGroup((String)osUser.get("OVS_PRIMARYGROUP"));
                user.setAdditionalGroups((String)osUser.get("OVS_ADDITIONALGROUPS"));
                user.setSudoOptionSelected((String)osUser.get("OVS_SUDO"));
                // Appends rather than replaces, so loading into a bean that already has users
                // keeps the old entries. Calling this twice on one bean doubles the list.
                osImageBean.getOsUsers().add(user);
            }
            osImageBean.setFirewall(ps.getAsString("OVS_FIREWALL"));
            // A missing or non-numeric value makes parseInt throw NumberFormatException, which is
            // reported through the generic handler as EM_03406.
            osImageBean.setDom0Memory(Integer.parseInt(ps.getAsString("OVS_DOM0_MEMORY")));
            osImageBean.setAcpiSelected(ps.getAsString("OVS_ACPI"));

            List<Map> httpsCertificateList =
                (List)ps.get("OVS_HTTPS_CERTIFICATES_LIST");
            for (Map httpsCertificateMap : httpsCertificateList)
            {
                // HttpCertificate is an inner class, so each instance is created through the bean
                // that will hold it.
                OSImageBean.HttpCertificate httpsCertificate = osImageBean.new HttpCertificate();
                httpsCertificate.setName((String)httpsCertificateMap.get("OVS_HTTPCERTIFICATE_NAME"));
                httpsCertificate.setValue((String)httpsCertificateMap.get("OVS_HTTPCERTIFICATE_VALUE"));
                // Appended like the users, so existing certificates on the bean are kept.
                osImageBean.getHttpsCertificates().add(httpsCertificate);
            }
            // Advanced options Page
            osImageBean.setNFS(ps.getAsString("OVS_NFS"));
            osImageBean.setNIS(ps.getAsString("OVS_NIS"));
            osImageBean.setNTP(ps.getAsString("OVS_NTP"));
            osImageBean.setInitab(ps.getAsString("OVS_INITTAB"));
            osImageBean.setFirewall(ps.getAsString("OVS_FIREWALL"));
            osImageBean.setKernelParams(ps.getAsString("OVS_SYSCTL"));
            osImageBean.setHostsFile(ps.getAsString("OVS_HOSTSFILE"));
            osImageBean.setReferenceAnacondaScript(ps.getAsString("OVS_REFERENCE_ANACONDA"));
            osImageBean.setAllTargetMacAddresses(ps.getAsString("OVS_ALL_TARGET_MAC_ADDRESS_LIST"));
            osImageBean.setOperatingSystemType(ps.getAsString("OVS_TYPE"));
            osImageBean.setPackageList(ps.getAsString("OVS_RPM_LIST"));
            osImageBean.setFirstBootScript(ps.getAsString("OVS_FIRST_BOOT_SECTION"));
            osImageBean.setPostSection(ps.getAsString("OVS_POST_SECTION"));

        }
        catch (PropertyException pe)
        {
            // As in setOSBeanToProp, any fields set before the failure stay on the bean, and the
            // caller continues.
            logger.log(Level.SEVERE, "EM_03351", pe);

            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03351", null,
                                              AdfUtil.getClientLocale());

            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message);
        }
        catch (Exception e)
        {
            logger.log(Level.SEVERE, "EM_03406", e);

            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406", null,
                                              AdfUtil.getClientLocale());

            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message),
                    new LocalizedMessage(message), e);
        }
    }


    // ///////////////////////////////////////////////////
    // // Utility methods ////////
    // ///////////////////////////////////////////////////


    /**
     * Validation method for IP address for the given input string. This method
     * matches the whole input against a Pattern (regular expression).
     * 
     * @param ipAddress:
     *            String seen as IP v4 address to be validated.
     * @return true if ip is valid. false ip is invalid
     */
    public static boolean validateIP(String ipAddress)
    {
        Pattern p =
            Pattern.compile("\\b((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])"
                                + "\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])"
                                + "\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])"
                                + "\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\b");

        return p.matcher(ipAddress).matches();
    }
}
