/*
 * Shared by request payloads so that any of them yields its AHFTarget.
 */
package oracle.sysman.xa.common.restfulapi.pojo;

public interface AHFPayload {

                        AHFTarget getTarget();
}
