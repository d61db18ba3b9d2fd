package oracle.sysman.xa.webservice.model.inbound;

import java.util.ArrayList;
import java.util.List;

public class EMNamedCredential {
    private List attributes = new ArrayList();
    private String name;

    public List getAttributes() {
        return attributes;
    }

    public String getName() {
        return name;
    }

    public void setName(String credName) {
        this.name = credName;
    }

    public static class Attribute {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String attr) {
            this.name = attr;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
