/*
 * Marshals a TestDriver as "testDriver". The converting constructor copies the basic fields and
 * builds the entity URI and, when the type id is non-zero, the type URI. It then looks up the
 * driver's type by name through the TestDriverManager singleton. For OFT types it records where
 * results are stored and, for a results file system, attaches an OftRfsEntity built by
 * OftEntityFactory.
 */
package oracle.sysman.ssa.taascloudapi.pojo.entity;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taas.model.tdm.pojo.OftTestDriverType;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taascloudapi.pojo.common.AbstractCloudEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.oft.OftEntityFactory;
import oracle.sysman.ssa.taascloudapi.pojo.entity.oft.OftRfsEntity;
import oracle.sysman.ssa.taascloudapi.pojo.util.StringUtil;

@XmlRootElement(name = "testDriver")
@XmlType(propOrder = { "uri", "contextId", "name", "description", "version",
		"testDriverTypeUri", "testDriverTypeName", "resultsStorage",
		"resultFileSystem" })
public class TestDriverEntity extends AbstractCloudEntity {
	private String name;
	private String description;
	private String version;

	// Has no accessor and is not in propOrder; the constructor uses it only to decide whether to
	// build testDriverTypeUri.
	private long testDriverTypeId;
	private String testDriverTypeName;
	private String testDriverTypeUri;

	// Oft test driver related
	private String resultsStorage;
	private OftRfsEntity resultFileSystem;

	public TestDriverEntity() {
		super();
	}

	public TestDriverEntity(TestDriver td, String rootPath) {
		if(td != null){
			this.name = td.getName();
			this.description = td.getDescription();
			this.version = td.getVersion();
			this.testDriverTypeId = td.getTestDriverTypeId();
			this.testDriverTypeName = td.getTestDriverTypeName();
			// A type id of 0 is treated as "no type", so testDriverTypeUri stays null instead of
			// pointing at ".../test_driver_types/0".
			if (this.testDriverTypeId != 0) {
				setTestDriverTypeUri(StringUtil.buildEntityUriV1(rootPath,
						"test_driver_types",
						Long.toString(this.testDriverTypeId)));
			}
			// The URI is built from getContextId(), so the GUID must be set first.
			super.setContextId(td.getGUID());
			super.setUri(StringUtil.buildEntityUriV1(rootPath,
					"test_drivers",
					this.getContextId()));
			String tdtn = td.getTestDriverTypeName();
			TestDriverManager tdm = TestDriverManager.getInstance();
			// The type is resolved by name rather than by id; if the lookup returns null,
			// instanceof is false and the OFT fields stay unset.
			TestDriverType tdt = tdm.getTestDriverType(tdtn);
			if (tdt instanceof OftTestDriverType) {
				// An RFS_ID above 0 selects "rfs" and builds the nested file-system entity. A
				// missing, zero or negative id selects "local" and leaves resultFileSystem null.
				Long rfsId = td.getLong("RFS_ID");
				if (rfsId != null && rfsId > 0) {
					this.resultsStorage = "rfs";
					this.resultFileSystem = OftEntityFactory
							.createOftRfsEntity(td);
				} else {
					// Non-OFT drivers never reach this branch, so their resultsStorage stays null
					// rather than "local".
					this.resultsStorage = "local";
				}
			}
		}
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getVersion() {
		return version;
	}

	
	public void setTestDriverTypeName(String testDriverTypeName) {
		this.testDriverTypeName = testDriverTypeName;
	}

	public String getTestDriverTypeName() {
		return testDriverTypeName;
	}

	public void setTestDriverTypeUri(String testDriverTypeUri) {
		this.testDriverTypeUri = testDriverTypeUri;
	}

	public String getTestDriverTypeUri() {
		return testDriverTypeUri;
	}

	public void setResultFileSystem(OftRfsEntity resultFileSystem) {
		this.resultFileSystem = resultFileSystem;
	}

	public OftRfsEntity getResultFileSystem() {
		return resultFileSystem;
	}

	public void setResultsStorage(String resultsStorage) {
		this.resultsStorage = resultsStorage;
	}

	public String getResultsStorage() {
		return resultsStorage;
	}

}
