/*
 * Marker type, with no members, for every value stored in AdapterRegistry.
 */
package com.ralradex.base.mkt.adapter

interface Adapter
