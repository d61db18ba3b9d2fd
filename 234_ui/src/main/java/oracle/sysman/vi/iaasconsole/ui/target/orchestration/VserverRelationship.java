/*
 * Plain bean holding two virtual server names and a relationship string between them, with an
 * empty constructor for frameworks and one that sets all three fields at once; it has no logic
 * beyond its getters and setters.
 */
package oracle.sysman.vi.iaasconsole.ui.target.orchestration;

public class VserverRelationship {
    
	private String firstvServer;
	private String secondvServer;
	private String relationship;
		
	public VserverRelationship() {}
	
	public VserverRelationship(String firstvServer, String secondvServer, String relationship) {
		this.firstvServer = firstvServer;
		this.secondvServer = secondvServer;
		this.relationship = relationship;
	}
	
	public void setFirstvServer(String firstvServer) {
		this.firstvServer = firstvServer;
	}
	
	public String getFirstvServer() { 
		return firstvServer;
	}
	
	public void setSecondvServer(String secondvServer) {
		this.secondvServer = secondvServer;
	}

	public String getSecondvServer() {
		return secondvServer;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}
	
	public String getRelationship() {
		return relationship;
	}

}
