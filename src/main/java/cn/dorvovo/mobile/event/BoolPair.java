/*
 * Immutable pair of booleans with no setters.
 */
package cn.dorvovo.mobile.event;

public class BoolPair {
    private boolean first;
    private boolean second;

    /**
     * The one-argument form fixes the second value to false.
     */
    public BoolPair(boolean first) {
        this.first = first;
        this.second = false;
    }

    public BoolPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isSecond() {
        return second;
    }
}
