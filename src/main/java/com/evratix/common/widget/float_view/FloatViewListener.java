/*
 * Callbacks for taps on the float view's label and its close button.
 */
package com.evratix.common.widget.float_view;

public interface FloatViewListener {
    void onClick();

    void onDoubleClick();

    void onClose();
}
