/*
 * Wraps a storage volume resource with no typed attributes of its own, so any keys go through the
 * base getAttribute and setAttribute methods. toString puts the class name in front of the JSON
 * source text.
 */
package oracle.sysman.vi.nimbulaintegration.pojo.api;

import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;

/**
 * Java Bean for a StorageVolume.
 */
public class StorageVolume extends BaseObject {

	//model identifier
	public static final String MODEL_NAME = "StorageVolume";

	@Override
	protected String getModelName(){
		return MODEL_NAME;
	}
	
	public StorageVolume() throws IntegrationException  {
		super();
	}

	public StorageVolume(ResourceObject object) throws IntegrationException {
		super(object);
	}


	@Override
	public String toString(){
		return "{" + this.getClass().getName() + "=>" + super.toString();
	}

}
