/*
 * Base for the resource wrappers. Each subclass names its model, and its typed getters and setters
 * read and write string keys in the JSON source of one ResourceObject. The no-argument constructor
 * only looks up the model, so the object stays null until the first setAttribute builds it from
 * that model with an empty JSONObject. The ResourceObject constructor instead adopts an existing
 * object together with its model. Failures from the underlying library are rethrown as
 * IntegrationException, with a separate error code for each step.
 */
package oracle.sysman.vi.nimbulaintegration.pojo.api;

import java.util.List;

import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceModel;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationError;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;

import org.codehaus.jettison.json.JSONObject;

public abstract class BaseObject {

	protected ResourceModel _model;
	protected ResourceObject _object;
	/**
	 * Called from the no-argument constructor before subclass fields are initialized, so overrides
	 * must return a constant and must not use instance state.
	 */
	protected abstract String getModelName();

	public BaseObject(ResourceObject object) throws IntegrationException {
		_object = object;
		_model = _object.getResourceModel();
	}

	public BaseObject() throws IntegrationException {
		try {
			_model = ResourceManager.getResourceModel(ResourceManager.Type.Nimbula, getModelName());
		} catch (Exception e) {
			throw new IntegrationException(IntegrationError.ERROR_999958, e);
		}
		// A lookup that yields no model is also an error, so an object built through this
		// constructor always ends up with a non-null model.
		if (_model == null) {
			throw new IntegrationException(IntegrationError.ERROR_999957);
		}
	}

	public ResourceObject getResourceObject() {
		return _object;
	}

	public void setResourceObject(ResourceObject object) {
		_object = object;
	}

	protected List<String> getListOfStrings(String key) throws IntegrationException {
		try {
			if (_object == null) {
				return null;
			} else {
				return _object.getListOfStrings(key);
			}
		} catch (Exception exception) {
			throw new IntegrationException(IntegrationError.ERROR_999956, exception);
		}
	}

	public String getAttribute(String key) throws IntegrationException {
		try {
			if (_object == null) {
				return null;
			}
			return _object.getString(key);
		} catch (Exception exception) {
			throw new IntegrationException(IntegrationError.ERROR_999956, exception);
		}
	}

	public String setAttribute(String key, String value) throws IntegrationException {

		// Creates the object lazily, so a getter called before any setter returns null rather than
		// failing.
		if (_object == null) {
			try {
				_object = new ResourceObject(_model, new JSONObject());
			} catch (Exception exception) {
				throw new IntegrationException(IntegrationError.ERROR_999955, exception);
			}
		}
		try {
			JSONObject source = _object.getSource();
			// With a null source the value is not stored, yet it is still returned below.
			if (source != null) {
				source.put(key, value);
			}
		} catch (Exception exception) {
			throw new IntegrationException(IntegrationError.ERROR_999954, exception);
		}
		return value;
	}

	public String toString() {
		try {
			// A null object throws inside this try and is caught, which gives an empty string.
			if (_object.getSource() == null) {
				return "";
			} else {
				return _object.getSource().toString();
			}
		} catch (Exception ex) {
			return "";
		}
	}
}
