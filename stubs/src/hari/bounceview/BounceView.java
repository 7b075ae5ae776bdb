// Stand-in for the hari.bounceview library (not served by any registry here): a touch listener
// that shrinks the view while pressed and scales it back on release, with View.animate(). The
// listener returns false, so the view's own click handling still runs.
package hari.bounceview;

import android.view.MotionEvent;
import android.view.View;

public class BounceView implements BounceViewAnim {
    /**
     * Press scale and duration are fixed here, unlike the library, which lets callers set push-in
     * scale and animation durations.
     */
    private static final float PUSH_IN_SCALE = 0.9f;
    private static final long DURATION = 100;

    private final View view;
    private float popOutScaleX;
    private float popOutScaleY;

    private BounceView(View view) {
        this.view = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        pushIn();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        popOut();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    public static BounceView addAnimTo(View view) {
        return new BounceView(view);
    }

    @Override
    public BounceViewAnim setScaleForPopOutAnim(float scaleX, float scaleY) {
        this.popOutScaleX = scaleX;
        this.popOutScaleY = scaleY;
        return this;
    }

    private void pushIn() {
        view.animate().cancel();
        view.animate().scaleX(PUSH_IN_SCALE).scaleY(PUSH_IN_SCALE).setDuration(DURATION).start();
    }

    private void popOut() {
        view.animate().cancel();
        float toX = popOutScaleX > 0 ? popOutScaleX : 1f;
        float toY = popOutScaleY > 0 ? popOutScaleY : 1f;
        if (toX == 1f && toY == 1f) {
            view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
            return;
        }
        view.animate().scaleX(toX).scaleY(toY).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
            }
        }).start();
    }
}
