/*
 * Holds a chosen network and image, each as a string and as a URN, through plain getters and
 * setters; each string and its URN are set separately and never checked against each other.
 */
package oracle.sysman.emgc.provision.ui.model.admin;

import oracle.sysman.emgc.provision.URN;

public class PropertyChooserData {

	private String				_selNetwork		= "";
	private String				_selImage		= "";
	/**
	 * Stays null until a URN is set, while the string fields start as empty strings.
	 */
	private URN					_networkUrn		= null;
	private URN					_imageUrn		= null;

	public PropertyChooserData() {
	}

	public String getNetwork() {
		return _selNetwork;
	}

	public String getImage() {
		return _selImage;
	}	
	
	public URN getNetworkUrn() {
		return _networkUrn;
	}

	public URN getImageUrn() {
		return _imageUrn;
	}

	public void setNetwork(String netw) {
		_selNetwork = netw;
	}

	public void setImage(String imag) {
		_selImage = imag;
	}
	
	public void setNetworkUrn(URN netwUrn) {
		_networkUrn = netwUrn;
	}

	public void setImageUrn(URN imagUrn) {
		_imageUrn = imagUrn;
	}
}
