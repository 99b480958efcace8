/*
 * An empty marker interface with no members, which PageStateModule implements.
 */
package com.zero.you.vip.reactnative.base

interface PageStateAware
