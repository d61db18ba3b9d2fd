package oracle.sysman.fmw.provisioning.restapi.profile.bean;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import javax.xml.bind.annotation.XmlRootElement;

import oracle.sysman.emSDK.webservices.restful.svc.base.RESTfulResource;
import oracle.sysman.fmw.provisioning.model.profile.state.ViewProfileState;
import oracle.sysman.fmw.provisioning.restapi.profile.serializer.ProfileInfoSerializer;

/**
 * Contains the "rich" information for a profile's "head": name, source, timestamp, description, notes, attachments.
 *
 */
@XmlRootElement (name = "profileInfo")
@JsonSerialize (using = ProfileInfoSerializer.class)
public class ProfileInfo extends RESTfulResource {

  /**
 * @param profileView the profileView to set
 */
public void setProfileView(ViewProfileState profileView) {
	// ProfileInfoSerializer reads all output from this view, so it must be set before
	// serialization or serialize throws NullPointerException.
	this.profileView = profileView;
}
  
  /**
 * @return the profileView
 */
public ViewProfileState getProfileView() {
	return profileView;
}

  // Null until set by the resource that builds this bean.
  private ViewProfileState profileView = null;  

}
