/*
 * Mutable holder for two int values with plain getters and setters; both are zero until set.
 */
package cn.dorvovo.mobile.bean;

public class IntPair {
    private int first;
    private int second;

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }
}
