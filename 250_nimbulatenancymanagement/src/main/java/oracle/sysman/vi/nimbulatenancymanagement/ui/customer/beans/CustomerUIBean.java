package oracle.sysman.vi.nimbulatenancymanagement.ui.customer.beans;

public class CustomerUIBean {
    private String confirmPassword;
    private Object description;
    private Object email;
    private String name;
    private String password;

    public CustomerUIBean() {
    }

    public CustomerUIBean(String a0, Object a1, Object a2) {
        this.name = a0;
        this.description = a1;
        this.email = a2;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public Object getDescription() {
        return description;
    }

    public Object getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }
}
