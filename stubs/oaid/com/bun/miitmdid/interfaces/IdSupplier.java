/* Stand-in written for this project for the OAID device identifier service: the ids of a device. */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
