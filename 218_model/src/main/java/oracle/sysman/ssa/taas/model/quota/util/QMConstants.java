/*
 * Names the quota application module definition and the configuration used to create it.
 */
package oracle.sysman.ssa.taas.model.quota.util;

public class QMConstants {
    public final static String QUOTA_AM_NAME = "oracle.sysman.ssa.taas.model.quota.applicationModule.QuotaAM";
    public final static String QUOTA_AM_CONFIG = "QuotaAMLocal";
}
