/*
 * Base adapter that exposes an integration-layer EMRepositoryElement through the RepositoryElement
 * interface, reading and writing name, description and display name on the wrapped bean. Creation
 * time is turned from the bean's long value into a display string. It uses the locale and time
 * zone of the current execution context, or the JVM defaults when there is no context. The display
 * name falls back to the plain name when it is blank.
 */
package oracle.sysman.vt.service.infrastructure.repository.impl;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.RepositoryElement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.vt.ovm.integration.beans.repository.EMRepositoryElement;

public class RepositoryElementImpl implements RepositoryElement {
	
    private EMRepositoryElement emRepositoryElement = null;
    
    public RepositoryElementImpl(EMRepositoryElement emRepositoryElement) {
        super();
        this.emRepositoryElement = emRepositoryElement;
    }

	@Override
	public String getUUID() {
		return emRepositoryElement.getUUID();
	}

	@Override
	public String getName() {
		return emRepositoryElement.getName();
	}
	
	@Override
    public void setName(final String name) {		
        emRepositoryElement.setName(name);
    }

	@Override
    public void setDescription(final String description) {
        emRepositoryElement.setDescription(description);
    }
	
    @Override
    public String getDescription() {
        return emRepositoryElement.getDescription();
    }
    
    @Override
    public String getCreationTime() {
    	// The JVM defaults are kept only when getExecutionContext returns null; otherwise both
    	// values are replaced by the context's settings.
    	Locale locale = Locale.getDefault();
    	TimeZone tz = TimeZone.getDefault();
    	EMExecutionContext ctxt = EMExecutionContext.getExecutionContext();

    	if(ctxt!=null) {
    		locale = ctxt.getLocale();
    		tz = ctxt.getDisplayTZ();
    	}
    	
    	// The long is passed to new Date, so it is read as milliseconds since the epoch, and the
    	// time zone is handed to the formatter by its id.
    	return NLSUtil.getFormattedDateWithTZ(locale,new Date(emRepositoryElement.getCreationTime()), tz.getID());
    }

	@Override
	public long getSize() {
		return emRepositoryElement.getSize();
	}
	
    @Override
    public String getDisplayName() {
        // A null display name, or one made only of spaces such as "  ", counts as missing and
        // returns getName(); any other value is returned untrimmed.
        if (null != emRepositoryElement.getDisplayName() && !emRepositoryElement.getDisplayName().trim().isEmpty())
            return emRepositoryElement.getDisplayName();
        else
            return getName();
    }
	
	 public void setDisplayName(String name) {
	     emRepositoryElement.setDisplayName(name);
	}
}
