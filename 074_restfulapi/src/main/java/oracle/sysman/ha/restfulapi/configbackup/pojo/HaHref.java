package oracle.sysman.ha.restfulapi.configbackup.pojo;

/**
 * A link of an HA REST answer, written by Jackson as its href.
 */
public class HaHref {

	private String href;

	public HaHref(String link) {
		this.href = link;
	}

	public String getHref() {
		return href;
	}

}
