/*
 * Holds one permission name string built on the app's package name.
 */
package com.norvevex.park.exolightstick;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.norvevex.park.exolightstick.permission.C2D_MESSAGE";
    }
}
