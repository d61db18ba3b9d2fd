// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.xa.common.restfulapi.pojo;

public class Incident {
    public Incident() {}
    public void setAgeInHours(int a0) {}
    public void setCategory(java.lang.String a0) {}
    public void setDisplayId(int a0) {}
    public void setEscalationLevel(oracle.sysman.xa.common.restfulapi.pojo.Incident.EscalationLevel escLevel) {}
    public void setId(java.lang.String a0) {}
    public void setIsEscalated(boolean a0) {}
    public void setMemberCount(int a0) {}
    public void setMessage(java.lang.String a0) {}
    public void setPriority(oracle.sysman.xa.common.restfulapi.pojo.Incident.Priorty priority) {}
    public void setSeverity(java.lang.String a0) {}
    public void setStatus(java.lang.String a0) {}
    public void setTargets(java.util.List<oracle.sysman.xa.common.restfulapi.pojo.Incident.Target> targets) {}
    public void setTimeCreated(java.lang.String a0) {}
    public void setTimeSinceLastUpdate(int a0) {}
    public void setTimeUpdated(java.lang.String a0) {}
    public class EscalationLevel {
        public EscalationLevel() {}
        public void setDisplayName(java.lang.String a0) {}
        public void setName(java.lang.String a0) {}
    }
    public class Priorty {
        public Priorty() {}
        public void setDisplayName(java.lang.String a0) {}
        public void setName(java.lang.String a0) {}
    }
    public class SuppressionStatus {
        public SuppressionStatus() {}
        public void setIsSuppressed(boolean a0) {}
    }
    public class Target {
        public Target() {}
        public java.lang.String getName() { return null; }
        public java.lang.String getTypeName() { return null; }
        public void setHomePageURL(java.lang.String targetHomePageURL) {}
        public void setId(java.lang.String a0) {}
        public void setName(java.lang.String a0) {}
        public void setTypeDisplayName(java.lang.String a0) {}
        public void setTypeName(java.lang.String a0) {}
    }
}
