/*
 * Empty class with no fields or methods, holding no state.
 */
package com.zero.you.vip.state;

public class Placeholder {
}
