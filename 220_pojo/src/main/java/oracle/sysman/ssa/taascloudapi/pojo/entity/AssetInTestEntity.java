package oracle.sysman.ssa.taascloudapi.pojo.entity;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Asset In Test Entity Pojo.
 * This is POJO class to bind model and xml for a test asset (script) which is being executed in a trial
 */
@XmlRootElement(name = "asset")
@XmlType(propOrder = {"testAssetContextId", "testAssetUri", "testAssetName"})
public class AssetInTestEntity {
	
	/** id for test asset. e.g Cart.w **/
	private String testAssetContextId;
	
	/** url for test asset. e.g. localhost:7002/extws/cloudservices/taas/v1/test_assets/Cart.w **/
	private String testAssetUri;
	
	/** test asset name e.g. Cart.w **/
	private String testAssetName;
	
	/**
	 * Setter for  test asset context id e.g. Cart.w
	 * @param testAssetContextId
	 */
	public void setTestAssetContextId(String testAssetContextId) {
		// No value here is checked or derived. The caller must keep id, uri and name consistent,
		// e.g. id Cart.w with a uri under test_assets/Cart.w.
		this.testAssetContextId = testAssetContextId;
	}
	
	/**
	 * Retrieve test asset context id  e.g. Cart.w
	 * @return test asset context id e.g. Cart.w
	 */
	public String getTestAssetContextId() {
		return testAssetContextId;
	}
	
	/**
	 * Setter for  test asset uri e.g. localhost:7002/extws/cloudservices/taas/v1/test_assets/Cart.w
	 * @param testAssetUri
	 */
	public void setTestAssetUri(String testAssetUri) {
		// This class does not extend AbstractCloudEntity and has no uri of its own; all three
		// fields describe the referenced script.
		this.testAssetUri = testAssetUri;
	}
	
	/**
	 * Retrieve test asset uri e.g. localhost:7002/extws/cloudservices/taas/v1/test_assets/Cart.w
	 * @return test asset uri e.g. localhost:7002/extws/cloudservices/taas/v1/test_assets/Cart.w
	 */
	public String getTestAssetUri() {
		return testAssetUri;
	}
	
	/**
	 * Setter for  test asset name. e.g. Cart.w
	 * @param testAssetName
	 */
	public void setTestAssetName(String testAssetName) {
		this.testAssetName = testAssetName;
	}
	
	/**
	 * Retrieve test asset name e.g. Cart.w
	 * @return test asset name e.g. Cart.w
	 */
	public String getTestAssetName() {
		return testAssetName;
	}

}
