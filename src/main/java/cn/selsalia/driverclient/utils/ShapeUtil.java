package cn.selsalia.driverclient.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * 使用代码的方式设置gradle shape，<br/>
 * 这样只需要设置宽、高参数，背景大小跟着变。<br/>
 */
public class ShapeUtil {


    /**
     * 创建gradle
     *
     * @param _strokeWidth 边框宽度
     * @param _roundRadius 圆角
     * @param _shape       形状
     * @param _strokeColor 边框颜色
     * @param _fillColor   填充颜色
     * @return GradientDrawable
     */
    public static GradientDrawable createShape(int _strokeWidth, int _roundRadius, int _shape, String _strokeColor, String _fillColor) {
        // null means no stroke. A null or empty colour keeps it.
        Integer strokeColor = null;
        // 边框颜色
        if (null != _strokeColor && !_strokeColor.equals("")) {
            // parseColor throws IllegalArgumentException for strings it cannot read.
            strokeColor = Color.parseColor(_strokeColor);
        }

        // 背景颜色
        int fillColor = Color.parseColor(_fillColor);

        // 创建gradle
        GradientDrawable gradientDrawable = new GradientDrawable();
        // 填充颜色
        gradientDrawable.setColor(fillColor);
        // 形状，默认矩形
        if (-1 == _shape) {
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        } else {
            gradientDrawable.setShape(_shape);
        }
        // 圆角半径
        if (-1 != _roundRadius) {
            gradientDrawable.setCornerRadius(_roundRadius);
        }

        // 边框宽度、颜色
        if (-1 != _strokeWidth && null != strokeColor) {
            gradientDrawable.setStroke(_strokeWidth, strokeColor);
        }
        return gradientDrawable;
    }

    /**
     * 创建gradle，不规则圆角
     *
     * @param _strokeWidth 边框宽度
     * @param radii        每个角的圆角半径
     * @param _shape       形状
     * @param _strokeColor 边框颜色
     * @param _fillColor   填充颜色
     * @return GradientDrawable
     */
    public static GradientDrawable createShape(int _strokeWidth, float[] radii, int _shape, String _strokeColor, String _fillColor) {
        Integer strokeColor = null;
        // 边框颜色
        if (null != _strokeColor && !_strokeColor.equals("")) {
            strokeColor = Color.parseColor(_strokeColor);
        }

        // 背景颜色
        int fillColor = Color.parseColor(_fillColor);

        // 创建gradle
        GradientDrawable gradientDrawable = new GradientDrawable();
        // 填充颜色;
        gradientDrawable.setColor(fillColor);
        // 形状，默认矩形
        if (-1 == _shape) {
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        } else {
            gradientDrawable.setShape(_shape);
        }
        // 圆角半径，每个角的顺序依次是：左上角、右上角、右下角、左下角；每个角依次给出x、y两个半径值。
        if (null != radii) {
            gradientDrawable.setCornerRadii(radii);
        }

        // 边框宽度、颜色
        if (-1 != _strokeWidth && null != strokeColor) {
            gradientDrawable.setStroke(_strokeWidth, strokeColor);
        }
        return gradientDrawable;
    }

    /**
     * 创建gradle
     *
     * @param _strokeWidth 边框宽度
     * @param _roundRadius 圆角
     * @param _shape       形状
     * @param _strokeColor 边框颜色
     * @param _colors      渐变颜色
     * @return GradientDrawable
     */
    public static GradientDrawable createGradientShape(int _strokeWidth, int _roundRadius, int _shape, String _strokeColor, int[] _colors) {
        Integer strokeColor = null;
        // 边框颜色
        if (null != _strokeColor && !_strokeColor.equals("")) {
            strokeColor = Color.parseColor(_strokeColor);
        }

        // No fill colour is set; the colours run left to right in array order and form the
        // background.
        int[] colors = _colors;

        // 创建gradle
        GradientDrawable gradientDrawable = new GradientDrawable(
                //方向
                GradientDrawable.Orientation.LEFT_RIGHT,
                // 背景颜色
                colors);
        // The gradient type is set explicitly as linear, matching the LEFT_RIGHT orientation.
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // 形状，默认矩形
        if (-1 == _shape) {
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        } else {
            gradientDrawable.setShape(_shape);
        }
        // 圆角半径
        if (-1 != _roundRadius) {
            gradientDrawable.setCornerRadius(_roundRadius);
        }

        // 边框宽度、颜色
        if (-1 != _strokeWidth && null != strokeColor) {
            gradientDrawable.setStroke(_strokeWidth, strokeColor);
        }
        return gradientDrawable;
    }

}
