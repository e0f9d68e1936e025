/*
 * Stand-in for the PageIndicatorView library's orientation (com.rd), which no package registry
 * serves.
 */
package com.rd.draw.data;

/** The direction in which the dots are laid out. */
public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
