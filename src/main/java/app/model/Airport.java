/*
 * Immutable code and name pair for one airport, such as RKJK and 군산.
 */
package app.model;

public final class Airport {
    public final String areaCode;
    public final String areaName;

    public Airport(String code, String name) {
        this.areaCode = code;
        this.areaName = name;
    }
}
