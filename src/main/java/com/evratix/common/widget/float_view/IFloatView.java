/*
 * Lets callers set the listener of the float view that is shown.
 */
package com.evratix.common.widget.float_view;

public interface IFloatView {
    void setFloatViewListener(FloatViewListener listener);
}
