/*
 * Called with the chosen city each time the home screen pushes it.
 */
package com.evratix.thinksnsplus.modules.home;

/**
 * A home page that shows the city chosen in HomeFragment.chooseCity().
 */
public interface HomeLocationUpdateLisenler {
    void updateDisplayLocation(String location);
}
