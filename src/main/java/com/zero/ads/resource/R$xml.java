/*
 * Holds three int constants, values 2131886083 through 2131886085, and cannot be instantiated.
 */
package com.zero.ads.resource;

public final class R$xml {
    public static final int gdt_file_path = 2131886083;
    public static final int ksad_file_paths = 2131886084;
    public static final int pangle_file_paths = 2131886085;

    private R$xml() {
    }
}
