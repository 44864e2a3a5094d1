/*
 * Lets the user drag this frame around the screen with a finger. A down event records the raw
 * touch point, each move shifts the frame's layout margins by the finger's travel, and a move that
 * would carry an edge past the screen limits is dropped on that axis. The last touch point and
 * whether a drag happened can be read from outside.
 */
package com.example.maomaoshare.activity.wallet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public class MoveImageView extends FrameLayout {

    private int lastX = 0;
    private int lastY = 0;
    /**
     * Set to true by any move after a down, so a caller can tell a drag from a plain tap through
     * isMove().
     */
    private boolean isMove = false;

    public MoveImageView(Context context) {
        super(context);
    }

    public MoveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getLastX(){
        return lastX;
    }

    public int getLastY(){
        return lastY;
    }

    public boolean isMove(){
        return isMove;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int dx = 0;
        int dy = 0;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                isMove = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Set on the first move and cleared on the next down.
                isMove = true;
                // Raw screen coordinates are used because the view itself moves, so coordinates
                // relative to the view would shift under the finger.
                dx = (int) event.getRawX() - lastX;
                dy = (int) event.getRawY() - lastY;
                int left = getLeft() + dx;
                int top = getTop() + dy;
                int right = getRight() + dx;
                int bottom = getBottom() + dy;

                // Cancel the horizontal step when it would leave the screen
                if (left < 0) {
                    dx = 0;
                }

                if (right > ScreenUtil.screenWidth) {
                    dx = 0;
                }

                // Cancel the vertical step when it would pass the top or the lower limit
                if (top < 0) {
                    dy = 0;
                }

                // The lower limit sits half the view's height above the screen bottom. For
                // example, a screen height of 1920 and a view height of 200 give 1820, so a move
                // whose bottom lands below that is dropped vertically.
                if (bottom > ScreenUtil.screenHeight - getHeight() / 2) {
                    dy = 0;
                }
                setPosition(dx,dy);
                // The start point advances even when a step was cancelled, so travel past an edge
                // is thrown away rather than saved up.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            default:
                break;
        }
        // Consuming every event, the down included, keeps the following move events coming to this
        // view.
        return true;
    }

    private void setPosition(int dx,int dy) {
        // The cast needs the parent to give this view FrameLayout layout params. The margins then
        // move the view, and setLayoutParams asks for a new layout.
        FrameLayout.LayoutParams params = (LayoutParams) getLayoutParams();
        params.leftMargin += dx;
        params.topMargin += dy;
        setLayoutParams(params);
    }

}
