/*
 * Wraps one link string in an HaHref, held as self.
 */
package oracle.sysman.ha.restfulapi.configbackup.pojo;

public class HaSelfLinks {

	private HaHref self;
	
	public HaSelfLinks(String link) {
		this.setSelf(new HaHref(link));
	}
	
	public HaHref getSelf() {
		return self;
	}

	public void setSelf(HaHref self) {
		this.self = self;
	}

}
