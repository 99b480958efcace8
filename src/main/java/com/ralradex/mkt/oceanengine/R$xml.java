/*
 * Holds int ids for three XML resources, in the same way as the string ids but under the upper
 * bits 0x7f12.
 */
package com.ralradex.mkt.oceanengine;

public final class R$xml {
    public static final int gdt_file_path = 0x7f120003;
    public static final int ksad_file_paths = 0x7f120004;
    public static final int pangle_file_paths = 0x7f120005;

    private R$xml() {
    }
}
