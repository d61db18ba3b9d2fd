/*
 * Declares an interface with no methods, so it imposes nothing on implementers.
 */
package oracle.sysman.vi.nimbulaintegration.pojo.api;

public interface IntegrationManager {
}
