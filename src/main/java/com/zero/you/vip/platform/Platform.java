/*
 * Lists three platforms, each tied to a short lowercase code that getName returns.
 */
package com.zero.you.vip.platform;

public enum Platform {
    TB("tb"),
    JD("jd"),
    PDD("pdd");

    private String name;

    Platform(String name) {
        this.name = name;
    }

    /**
     * Returns the code rather than the constant's name: TB.getName() is "tb", while TB.name() is
     * "TB".
     */
    public String getName() {
        return name;
    }
}
