/*
 * Describes a retention policy as one of three types plus two boxed Integer settings that may be
 * null.
 */
package oracle.sysman.ha.restfulapi.configbackup.pojo;

public class RetentionPolicy {

    public enum RetentionPolicyType {
        NONE,
        REDUNDANCY,
        RECOVERY_WINDOW
    }

    private RetentionPolicyType type;
    private Integer recoveryWindowSizeInDays;
    private Integer minCountOfFullBackups;

    /**
     * Stores the arguments as given without checking them against the type, so RECOVERY_WINDOW
     * with a null window size is accepted.
     */
    public RetentionPolicy(RetentionPolicyType type, Integer recoveryWindowSizeInDays, Integer minCountOfFullBackups) {
        this.type = type;
        this.recoveryWindowSizeInDays = recoveryWindowSizeInDays;
        this.minCountOfFullBackups = minCountOfFullBackups;
    }

    /**
     * Builds a fresh REDUNDANCY policy with minCountOfFullBackups 1 and a null recovery window, so
     * getRecoveryWindowSizeInDays on it returns null.
     */
    public static RetentionPolicy getDefaultRetentionPolicy() {
        return new RetentionPolicy(RetentionPolicyType.REDUNDANCY, null, 1);
    }

    //Getters and Setters.
    public RetentionPolicyType getType() {
        return type;
    }

    public void setType(RetentionPolicyType type) {
        this.type = type;
    }

    public Integer getRecoveryWindowSizeInDays() {
        return recoveryWindowSizeInDays;
    }

    public void setRecoveryWindowSizeInDays(Integer recoveryWindowSizeInDays) {
        this.recoveryWindowSizeInDays = recoveryWindowSizeInDays;
    }

    public Integer getMinCountOfFullBackups() {
        return minCountOfFullBackups;
    }

    public void setMinCountOfFullBackups(Integer minCountOfFullBackups) {
        this.minCountOfFullBackups = minCountOfFullBackups;
    }
}
