// Stand-in for Audience Network: every load fails.
package com.facebook.ads;

/**
 * Empty here, whereas the library's Ad declares methods such as destroy and getPlacementId.
 */
public interface Ad {
}
