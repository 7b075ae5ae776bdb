// Stand-in for the hari.bounceview library (not served by any registry here): the settings of a
// view's press animation.
package hari.bounceview;

/**
 * Only the pop-out scale can be set here, unlike the library's interface, which also sets push-in
 * scale and durations.
 */
public interface BounceViewAnim {

    /**
     * The scale the view grows to when released, before it settles back at 1. A value of 0 or
     * less on an axis means no pop-out on that axis: the view goes straight back to 1.
     */
    BounceViewAnim setScaleForPopOutAnim(float scaleX, float scaleY);
}
