// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.validation;

public interface JobValidator {
    default void validateJob(java.sql.Connection conn, oracle.sysman.emSDK.core.job.defn.JobTypeSignature jobTypeSignature, oracle.sysman.emSDK.job.model.Job job) throws oracle.sysman.emSDK.core.job.validation.JobValidationException {}
}
