/*
 * A 500 ms animation that turns a view about the Z axis around a given centre while pushing it
 * away in depth and bringing it back. applyTransformation reports the interpolated time to an
 * optional listener and interpolates the angle. It then builds a Camera matrix, which relies on
 * initialize having run first.
 */
package com.example.utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class RotateAnimation extends Animation {

    public static final boolean ROTATE_INCREASE = false; //正向旋转

    public static final boolean ROTATE_DECREASE = true; //逆向旋转
    public static final long DURATION = 500L; //默认的动画长度
    /**
     * This field is static and overwritten by each constructor, so it holds the latest instance's
     * depth. Each instance draws with its own depthZ.
     */
    public static float DEPTH_Z = 1500f; //默认的最大深度(Z轴)
    
    private final float centerX, centerY, depthZ;
    private float mAngle = 90f;
    private final boolean type;
    private Camera camera;
    private InterpolatedTimeListener listener;

    public static final boolean DEBUG = false;

    /** x, y是旋转中心的坐标, type是方向, z是最大深度, angle是旋转角度 */
    public RotateAnimation(float x, float y, boolean type,float z,float angle) {
        DEPTH_Z = z;
        depthZ = z;
        centerX = x;
        centerY = y;
        this.type = type;
        mAngle = angle;
        setDuration(DURATION);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The camera is created here, so applyTransformation depends on initialize having run
        // first.
        camera = new Camera();
    }
    
    public interface InterpolatedTimeListener {
        public void interpolatedTime(float time);
    }
    
    public void setInterpolatedTimeListener(InterpolatedTimeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void applyTransformation(final float interpolatedTime, final Transformation t) {
        //计算角度
        if (listener != null) {
            listener.interpolatedTime(interpolatedTime);
        }
        float fromAngle, toAngle;
        // type true (ROTATE_DECREASE) turns from 0 to -angle, and false turns from -angle to 0.
        // With an angle of 90 and time 0.25, the false case gives -90 + 90 × 0.25 = -67.5.
        if (type) {
            toAngle = -mAngle;
            fromAngle = 0;
        } else {
            fromAngle = !type ? -mAngle : 0;
            toAngle = 0;
        }
        //在(0~1)的插值时间内, 逐渐地调整角度.
        float angle = fromAngle + (toAngle - fromAngle) * interpolatedTime;

        //根据当前的插值时间计算Z轴

        final int factor = interpolatedTime > 0.5f ? (1) : interpolatedTime == 0.5f ? 0 : (-1);
        // Depth peaks at the midpoint: time 0.5 gives 0.5 × depthZ, which is 750 for 1500, while
        // times 0 and 1 give 0.
        final float z = (0.5f - Math.abs(interpolatedTime - 0.5f)) * depthZ;
        //得到Matrix对象
        Matrix matrix = t.getMatrix();
        //在matrix中预处理camera变换, 在这里是Z轴旋转
        camera.save();
        camera.translate(0, 0, z);

        camera.rotateZ(angle);
        camera.getMatrix(matrix);
        // restore undoes the earlier save, so each frame starts from an untransformed camera.
        camera.restore();
        //设置翻转中心
        matrix.preTranslate(-centerX, -centerY);
        // Together with the preTranslate, this moves the rotation pivot from the view's top-left
        // corner to (centerX, centerY).
        matrix.postTranslate(centerX, centerY);
    }
}
