package com.evratix.common.base.i;

/**
 * Marker for the app's activities.
 */
public interface IBaseActivity {
}
