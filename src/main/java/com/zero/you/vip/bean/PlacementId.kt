/*
 * Wraps one mutable, nullable placement id string that starts as null.
 */
package com.zero.you.vip.bean

class PlacementId(var placementId: String? = null)
