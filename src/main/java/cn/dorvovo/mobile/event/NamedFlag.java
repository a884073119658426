/*
 * Immutable name with an active flag that starts true and has no setter.
 */
package cn.dorvovo.mobile.event;

public class NamedFlag {
    private boolean active;
    private String name;
    public NamedFlag(String name) {
        this.name = name;
        this.active = true;
    }

    public boolean isActive() {
        return active;
    }

    public String getName() {
        return name;
    }
}
