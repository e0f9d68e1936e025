/*
 * Stand-in for the PageIndicatorView library's animation kinds (com.rd), which no package registry
 * serves. The order matters: callers branch on the ordinal.
 */
package com.rd.animation.type;

/** How the selection moves from one dot to the next. */
public enum AnimationType {
    NONE,
    COLOR,
    SCALE,
    STRETCH,
    SLIDE,
    FILL,
    THIN_STRETCH,
    DROP,
    SWAP,
    SCALE_DOWN
}
