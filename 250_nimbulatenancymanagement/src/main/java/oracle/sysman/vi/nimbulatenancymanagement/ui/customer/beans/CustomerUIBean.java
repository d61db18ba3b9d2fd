package oracle.sysman.vi.nimbulatenancymanagement.ui.customer.beans;

public class CustomerUIBean {
    private String confirmPassword;
    private Object description;
    private Object email;
    private String name;
    private String password;

    public CustomerUIBean() {
    }

    public CustomerUIBean(String name, Object description, Object email) {
        this.name = name;
        this.description = description;
        this.email = email;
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
