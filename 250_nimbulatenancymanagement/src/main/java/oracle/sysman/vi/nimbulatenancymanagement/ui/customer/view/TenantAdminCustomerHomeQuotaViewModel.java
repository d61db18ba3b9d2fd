/*
 * Builds the quota gauges shown for one customer on a tenant-admin home page. regionPreTask stores
 * the target and customer and resets both quota beans to empty ones. Only when preferred
 * credentials are valid does it run getTenantQuotaByLiveCall and then
 * setTenantQuotaElementGaugeProperties, in that order, because the gauge step reads the beans the
 * live call fills. The live call asks the QuotaManager for the quota named after the customer and
 * copies its usage and allowance into two QuotaUIBean objects. The nested enum turns each
 * resource's usage and allowance into a threshold color and a defined flag, which the page reads
 * through the getters.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.customer.view;

import java.awt.Color;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaElement;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.graph.GraphConstants;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.ui.quota.view.bean.QuotaUIBean;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class TenantAdminCustomerHomeQuotaViewModel {

    private static final Logger logger                                 = Logger.getLogger(TenantAdminCustomerHomeQuotaViewModel.class);
    /**
     * Target name and type identify the target whose connection pool credential and identity go
     * into the live quota call; these fields and customerName are set only by regionPreTask.
     */
    private String              targetName;
    private String              targetType;
    private String              customerName;
    /**
     * Defaults to true when regionPreTask receives null, so a missing flag still lets the live
     * quota call run.
     */
    private boolean             preferredCredentialsValid;
    private boolean             iaasMode;
    /**
     * Replaced by a fresh empty bean on every regionPreTask, then overwritten only if the quota
     * service returns a usage element, so after initialization the getter never returns null.
     */
    private QuotaUIBean         tenantQuotaUsage;
    private QuotaUIBean         tenantQuotaAllowance;
    /**
     * The seven colors are null until setTenantQuotaElementGaugeProperties runs, and that happens
     * only when credentials are valid.
     */
    private Color               numOfTemplatesIndicatorColor;
    private Color               templateSizeIndicatorColor;
    private Color               instancesIndicatorColor;
    private Color               vCPUIndicatorColor;
    private Color               ramSizeIndicatorColor;
    private Color               storageVolumesIndicatorColor;
    private Color               vnetReservationsIndicatorColor;
    /**
     * Each flag is true only when the matching allowance value is above zero; a null or zero
     * allowance leaves it false.
     */
    private boolean             numOfTemplatesQuotaDefined;
    private boolean             templateSizeQuotaDefined;
    private boolean             instancesQuotaDefined;
    private boolean             computeCPUQuotaDefined;
    private boolean             ramSizeQuotaDefined;
    private boolean             totalStorageVolumeQuotaDefined;
    private boolean             vnetReservationsQuotaDefined;

    /**
     * Each constant reads its own pair of values from the usage and allowance beans, turns null
     * into zero, and maps the pair to a color through the shared thresholds.
     */
    private enum QuotaElements {
        TEMPLATES {
            public Color getGaugeIndicatorColor(QuotaUIBean tenantQuotaUsage, QuotaUIBean tenantQuotaAllowance) {
                long numOfTemplatesUsage = convertToLong(tenantQuotaUsage.getNumOfMachineImages());
                long numOfTemplatesAllowance = convertToLong(tenantQuotaAllowance.getNumOfMachineImages());
                return getIndicatorColor(numOfTemplatesUsage, numOfTemplatesAllowance);
            }

            // An allowance counts as defined only when it is positive; null converts to 0 and so
            // reads as undefined, and every constant applies the same rule to its own value.
            public boolean isQuotaAllowanceDefined(QuotaUIBean tenantQuotaAllowance) {
                return convertToLong(tenantQuotaAllowance.getNumOfMachineImages()) > 0;
            }
        },
        TEMPLATESIZE {
            public Color getGaugeIndicatorColor(QuotaUIBean tenantQuotaUsage, QuotaUIBean tenantQuotaAllowance) {
                long templateSizeUsage = convertToLong(tenantQuotaUsage.getMachineImageTotalMB());
                long templateSizeAllowance = convertToLong(tenantQuotaAllowance.getMachineImageTotalMB());
                return getIndicatorColor(templateSizeUsage, templateSizeAllowance);
            }

            public boolean isQuotaAllowanceDefined(QuotaUIBean tenantQuotaAllowance) {
                return convertToLong(tenantQuotaAllowance.getMachineImageTotalMB()) > 0;
            }
        },
        INSTANCES {
            public Color getGaugeIndicatorColor(QuotaUIBean tenantQuotaUsage, QuotaUIBean tenantQuotaAllowance) {
                long instancesUsage = convertToLong(tenantQuotaUsage.getInstances());
                long instancesAllowance = convertToLong(tenantQuotaAllowance.getInstances());
                return getIndicatorColor(instancesUsage, instancesAllowance);
            }

            public boolean isQuotaAllowanceDefined(QuotaUIBean tenantQuotaAllowance) {
                return convertToLong(tenantQuotaAllowance.getInstances()) > 0;
            }
        },
        VCPU {
            public Color getGaugeIndicatorColor(QuotaUIBean tenantQuotaUsage, QuotaUIBean tenantQuotaAllowance) {
                long cpuUsage = convertToLong(tenantQuotaUsage.getComputeCPUs());
                long cpuAllowance = convertToLong(tenantQuotaAllowance.getComputeCPUs());
                return getIndicatorColor(cpuUsage, cpuAllowance);

            }

            public boolean isQuotaAllowanceDefined(QuotaUIBean tenantQuotaAllowance) {
                return convertToLong(tenantQuotaAllowance.getComputeCPUs()) > 0;
            }
        },
        MEMORY {
            public Color getGaugeIndicatorColor(QuotaUIBean tenantQuotaUsage, QuotaUIBean tenantQuotaAllowance) {
                long ramSizeUsage = convertToLong(tenantQuotaUsage.getRamSize());
                long ramSizeAllowance = convertToLong(tenantQuotaAllowance.getRamSize());
                return getIndicatorColor(ramSizeUsage, ramSizeAllowance);
            }

            public boolean isQuotaAllowanceDefined(QuotaUIBean tenantQuotaAllowance) {
                return convertToLong(tenantQuotaAllowance.getRamSize()) > 0;
            }
        },
        STORAGEVOLUMES {
            public Color getGaugeIndicatorColor(QuotaUIBean tenantQuotaUsage, QuotaUIBean tenantQuotaAllowance) {
                long storageVolumeUsage = convertToLong(tenantQuotaUsage.getTotalStorageVolumeinMBs());
                long storageVolumeAllowance = convertToLong(tenantQuotaAllowance.getTotalStorageVolumeinMBs());
                return getIndicatorColor(storageVolumeUsage, storageVolumeAllowance);
            }

            public boolean isQuotaAllowanceDefined(QuotaUIBean tenantQuotaAllowance) {
                return convertToLong(tenantQuotaAllowance.getTotalStorageVolumeinMBs()) > 0;
            }
        },
        VNETRESERVATIONS {
            public Color getGaugeIndicatorColor(QuotaUIBean tenantQuotaUsage, QuotaUIBean tenantQuotaAllowance) {
                long vnetReservationsUsage = convertToLong(tenantQuotaUsage.getVnetReservations());
                long vnetReservationsAllowance = convertToLong(tenantQuotaAllowance.getVnetReservations());
                return getIndicatorColor(vnetReservationsUsage, vnetReservationsAllowance);
            }

            public boolean isQuotaAllowanceDefined(QuotaUIBean tenantQuotaAllowance) {
                return convertToLong(tenantQuotaAllowance.getVnetReservations()) > 0;
            }
        };

        /**
         * Aliases for the graph library's normal, warning and critical colors, picked in that
         * order as usage passes one third and then two thirds of the allowance.
         */
        private static final Color NORMAL_THRESHOLD_COLOR                  = GraphConstants.NORMAL_THRESHOLD_COLOR;
        private static final Color WARNING_THRESHOLD_COLOR                 = GraphConstants.WARNING_THRESHOLD_COLOR;
        private static final Color CRITICAL_THRESHOLD_COLOR                = GraphConstants.CRITICAL_THRESHOLD_COLOR;

        abstract boolean isQuotaAllowanceDefined(QuotaUIBean tenantQuotaAllowance);

        /**
         * Allowance 10 gives thresholds 3.0 and 6.0, so usage 0 to 3 is normal, 4 to 6 is warning,
         * and 7 or more is critical. With allowance 0 both thresholds are 0, so zero usage is
         * normal and any positive usage is critical. The three branches cover every input, so the
         * initial null is never returned.
         */
        public Color getIndicatorColor(long quotaUsage, long quotaAllowance) {
            Color gaugeIndicatorColor = null;
            if (quotaUsage <= getFirstThresholdValue(quotaAllowance)) {
                gaugeIndicatorColor = NORMAL_THRESHOLD_COLOR;
            } else if (quotaUsage > getFirstThresholdValue(quotaAllowance) && quotaUsage <= getSecondThresholdValue(quotaAllowance)) {
                gaugeIndicatorColor = WARNING_THRESHOLD_COLOR;
            } else if (quotaUsage > getSecondThresholdValue(quotaAllowance)) {
                gaugeIndicatorColor = CRITICAL_THRESHOLD_COLOR;
            }
            return gaugeIndicatorColor;
        }

        abstract Color getGaugeIndicatorColor(QuotaUIBean tenantQuotaUsage, QuotaUIBean tenantQuotaAllowance);

        /**
         * Treats a missing bean value as zero, so the comparisons and the positive-allowance test
         * need no null checks.
         */
        private static long convertToLong(Long value) {
            if (value == null) {
                return 0;
            } else {
                return Long.valueOf(value);
            }
        }

        // Helper methods to get threshold values
        private static double getFirstThresholdValue(long maxValue) {
            // The integer division happens before widening to double, so the fraction is dropped:
            // allowance 10 yields 3.0, not 3.33. Allowance 2 yields 0.0, which makes usage 1 of 2
            // a warning.
            return maxValue / 3;
        }

        private static double getSecondThresholdValue(long maxValue) {
            // Multiplying before dividing truncates only once: allowance 5 gives 10 / 3 = 3,
            // whereas 5 / 3 * 2 would give 2.
            return (2 * maxValue) / 3;
        }

    }

    /**
     * Runs when the region loads. The returned outcome string is its only result; all quota data
     * is left in fields for the getters. Null flags default to credentials valid and IaaS mode
     * off. The beans are reset before the live call, so a failed or skipped call leaves empty
     * beans rather than data from an earlier load.
     */
    public String regionPreTask(String targetName, String targetType, String customerName, Boolean preferredCredentialsValid, Boolean iaasMode) {
        this.targetName = targetName;
        this.targetType = targetType;
        this.customerName = customerName;
        if (preferredCredentialsValid != null) {
            this.preferredCredentialsValid = preferredCredentialsValid;
        } else {
            this.preferredCredentialsValid = true;
        }
        if (iaasMode != null) {
            setIaasMode(iaasMode);
        } else {
            setIaasMode(false);
        }

        // Initialize the quota beans
        tenantQuotaUsage = new QuotaUIBean();
        tenantQuotaAllowance = new QuotaUIBean();

        // With invalid credentials no service call is made, and the colors and defined flags keep
        // their prior values, which are null and false on a first load.
        if (isPreferredCredentialsValid()) {

            getTenantQuotaByLiveCall();
            setTenantQuotaElementGaugeProperties();
        }

        return "init_done";
    }

    /**
     * Builds a VirtualizationContext from the request's database connection, the target's pooled
     * credential and the target itself, then fetches the customer's quota. A failure to get the
     * connection or the credential is logged, and the method goes on with a null value in the
     * context. A failed QuotaManager lookup or quota fetch is logged and leaves the beans empty.
     */
    private void getTenantQuotaByLiveCall() {

        Connection mConnection = null;
        ViCredential credential = null;

        try {
            mConnection = EMExecutionContext.getExecutionContext().getConnection();
        } catch (SQLException e) {
            logger.severe("Unable to get connection", e);
        }

        try {
            credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName, targetType);
        } catch (Exception e) {
            logger.severe("Cannot get Nimbula credentials from target connection pool.", e);
            String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
            // Unlike the other failures here, which are only logged, this one is also shown to the
            // user in an error dialog.
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
        }

        EMTarget nimbulaTarget = new EMTarget(targetName, targetType);
        VirtualizationContext context = new VirtualizationContext(mConnection, nimbulaTarget, credential);

        TenancyManagerFactory tenancyMgrFactory = TenancyManagerFactory.getInstance();
        QuotaManager quotaMgr = null;
        try {
            quotaMgr = tenancyMgrFactory.getQuotaManager();
        } catch (ViServiceException e) {
            logger.severe("Unable to get QuotaManager from factory", e);
            return;
        }

        try {
            // The quota is addressed by the customer name with a leading slash; for example,
            // customer "sales" becomes "/sales".
            String defaultTenantQuotaName = "/" + customerName;
            Quota quota = quotaMgr.getQuota(context, defaultTenantQuotaName);
            // A null quota is not treated as an error: the empty beans remain, and every gauge
            // then gets the normal color and an undefined allowance.
            if (quota != null) {
                populateQuotaUIBean(quota);
            }
        } catch (ViServiceException e) {
            logger.severe("Error getting default Tenant Quota values for Customer " + customerName, e);
        }
    }

    /**
     * Copies one quota's usage and allowance into separate beans that share its name, description
     * and URI, passing each element's instance restrictions through QuotaUIBean.firstRestriction.
     * A missing usage or allowance element leaves the matching empty bean from regionPreTask in
     * place, so the other half can still be shown.
     */
    private void populateQuotaUIBean(Quota quota) {

        // Set the values into the quota usage bean
        QuotaElement quotaElementUsage = quota.getUsage();
        if (quotaElementUsage != null) {

            tenantQuotaUsage = new QuotaUIBean(quota.getName(), quota.getDescription(), quota.getURI(),
                    quotaElementUsage.getNumOfMachineImages(), quotaElementUsage.getMachineImageTotalMB(),
                    quotaElementUsage.getComputeCPUs(), quotaElementUsage.getRAMSize(), quotaElementUsage.getInstances(),
                    QuotaUIBean.firstRestriction(quotaElementUsage.getInstanceRestrictions()), quotaElementUsage.getIPReservations(),
                    quotaElementUsage.getVnetReservations(), quotaElementUsage.getTotalStorageVolinMB());
        }

        // Set the values into the quota allowance bean
        QuotaElement quotaElementAllowance = quota.getAllowance();
        if (quotaElementAllowance != null) {

            tenantQuotaAllowance = new QuotaUIBean(quota.getName(), quota.getDescription(), quota.getURI(),
                    quotaElementAllowance.getNumOfMachineImages(), quotaElementAllowance.getMachineImageTotalMB(),
                    quotaElementAllowance.getComputeCPUs(), quotaElementAllowance.getRAMSize(),
                    quotaElementAllowance.getInstances(), QuotaUIBean.firstRestriction(quotaElementAllowance.getInstanceRestrictions()),
                    quotaElementAllowance.getIPReservations(), quotaElementAllowance.getVnetReservations(),
                    quotaElementAllowance.getTotalStorageVolinMB());

        }

    }

    /**
     * Fills each resource's color and defined flag from the current beans, so it must run after
     * they are populated. The loop visits every enum constant, and a constant with no matching
     * case is skipped silently. A new resource therefore needs a constant, a case here, two fields
     * and their getters.
     */
    private void setTenantQuotaElementGaugeProperties() {
        for (QuotaElements qe : QuotaElements.values()) {
            switch (qe) {
            case TEMPLATES:
                numOfTemplatesIndicatorColor = QuotaElements.TEMPLATES.getGaugeIndicatorColor(tenantQuotaUsage, tenantQuotaAllowance);
                numOfTemplatesQuotaDefined = QuotaElements.TEMPLATES.isQuotaAllowanceDefined(tenantQuotaAllowance);
                break;
            case TEMPLATESIZE:
                templateSizeIndicatorColor = QuotaElements.TEMPLATESIZE.getGaugeIndicatorColor(tenantQuotaUsage, tenantQuotaAllowance);
                templateSizeQuotaDefined = QuotaElements.TEMPLATESIZE.isQuotaAllowanceDefined(tenantQuotaAllowance);
                break;
            case INSTANCES:
                instancesIndicatorColor = QuotaElements.INSTANCES.getGaugeIndicatorColor(tenantQuotaUsage, tenantQuotaAllowance);
                instancesQuotaDefined = QuotaElements.INSTANCES.isQuotaAllowanceDefined(tenantQuotaAllowance);
                break;
            case VCPU:
                vCPUIndicatorColor = QuotaElements.VCPU.getGaugeIndicatorColor(tenantQuotaUsage, tenantQuotaAllowance);
                computeCPUQuotaDefined = QuotaElements.VCPU.isQuotaAllowanceDefined(tenantQuotaAllowance);
                break;
            case MEMORY:
                ramSizeIndicatorColor = QuotaElements.MEMORY.getGaugeIndicatorColor(tenantQuotaUsage, tenantQuotaAllowance);
                ramSizeQuotaDefined = QuotaElements.MEMORY.isQuotaAllowanceDefined(tenantQuotaAllowance);
                break;
            case STORAGEVOLUMES:
                storageVolumesIndicatorColor = QuotaElements.STORAGEVOLUMES.getGaugeIndicatorColor(tenantQuotaUsage, tenantQuotaAllowance);
                totalStorageVolumeQuotaDefined = QuotaElements.STORAGEVOLUMES.isQuotaAllowanceDefined(tenantQuotaAllowance);
                break;
            case VNETRESERVATIONS:
                vnetReservationsIndicatorColor = QuotaElements.VNETRESERVATIONS.getGaugeIndicatorColor(tenantQuotaUsage,
                        tenantQuotaAllowance);
                vnetReservationsQuotaDefined = QuotaElements.VNETRESERVATIONS.isQuotaAllowanceDefined(tenantQuotaAllowance);
                break;
            }
        }
    }

    public void setPreferredCredentialsValid(boolean preferredCredentialsValid) {
        this.preferredCredentialsValid = preferredCredentialsValid;
    }

    public boolean isPreferredCredentialsValid() {
        return preferredCredentialsValid;
    }

    public void setIaasMode(boolean iaasMode) {
        this.iaasMode = iaasMode;
    }

    public boolean isIaasMode() {
        return iaasMode;
    }

    /**
     * Returns the bean set by regionPreTask or by the live call; when no usage was fetched, it
     * holds whatever the no-argument constructor sets.
     */
    public QuotaUIBean getTenantQuotaUsage() {
        return tenantQuotaUsage;
    }

    public QuotaUIBean getTenantQuotaAllowance() {
        return tenantQuotaAllowance;
    }

    /**
     * The color and flag getters reflect the state left by the last regionPreTask call that had
     * valid credentials.
     */
    public Color getNumOfTemplatesIndicatorColor() {
        return numOfTemplatesIndicatorColor;
    }

    public Color getTemplateSizeIndicatorColor() {
        return templateSizeIndicatorColor;
    }

    public Color getInstancesIndicatorColor() {
        return instancesIndicatorColor;
    }

    public Color getVCPUIndicatorColor() {
        return vCPUIndicatorColor;
    }

    public Color getRamSizeIndicatorColor() {
        return ramSizeIndicatorColor;
    }

    public Color getStorageVolumesIndicatorColor() {
        return storageVolumesIndicatorColor;
    }

    public Color getVnetReservationsIndicatorColor() {
        return vnetReservationsIndicatorColor;
    }

    public boolean isNumOfTemplatesQuotaDefined() {
        return numOfTemplatesQuotaDefined;
    }

    public boolean isTemplateSizeQuotaDefined() {
        return templateSizeQuotaDefined;
    }

    public boolean isInstancesQuotaDefined() {
        return instancesQuotaDefined;
    }

    public boolean isComputeCPUQuotaDefined() {
        return computeCPUQuotaDefined;
    }

    public boolean isRamSizeQuotaDefined() {
        return ramSizeQuotaDefined;
    }

    public boolean isTotalStorageVolumeQuotaDefined() {
        return totalStorageVolumeQuotaDefined;
    }

    public boolean isVnetReservationsQuotaDefined() {
        return vnetReservationsQuotaDefined;
    }

}
