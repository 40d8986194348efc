// Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart, not served): a plain view that
// draws its series as lines with points, value texts, x labels and a legend; a tap selects the nearest point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends View {
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    /**
     * mAxisRight and mDescription are never drawn here, while the library shows a right axis and a
     * description by default.
     */
    private final YAxis mAxisLeft = new YAxis(), mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData mData;
    private OnChartValueSelectedListener mListener;
    private boolean mDrawBorders, mDrawMarkers;
    private float mExtraTopOffset;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() { return mDescription; }
    public Legend getLegend() { return mLegend; }
    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public LineData getData() { return mData; }
    public void setData(LineData data) { mData = data; invalidate(); }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mListener = l; }
    /**
     * Ignored, like the two setters after it: this stub has no zoom or pinch handling, unlike the
     * library, whose charts zoom by gesture.
     */
    public void setPinchZoom(boolean enabled) {}
    public void setScaleEnabled(boolean enabled) {}
    public void setDoubleTapToZoomEnabled(boolean enabled) {}
    public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; }
    public void setDrawMarkers(boolean enabled) { mDrawMarkers = enabled; }
    public float getExtraTopOffset() { return mExtraTopOffset; }
    public void setExtraTopOffset(float offset) { mExtraTopOffset = offset; }

    private float dp(float v) { return v * getResources().getDisplayMetrics().density; }

    private float left() { return dp(32); }
    private float top() { return dp(24 + mExtraTopOffset); }
    private float right() { return getWidth() - dp(12); }
    private float bottom() { return getHeight() - dp(24); }

    private float maxX() {
        float max = 1f;
        for (LineDataSet s : mData.getDataSets()) for (Entry e : s.getEntries()) max = Math.max(max, e.getX());
        return max;
    }

    private float px(float x) { return left() + (right() - left()) * x / maxX(); }

    private float py(float y) {
        float min = mAxisLeft.getAxisMinimum(), max = mAxisLeft.getAxisMaximum();
        float span = max - min == 0 ? 1 : max - min;
        return bottom() - (bottom() - top()) * (y - min) / span;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFF999999);
        mPaint.setStrokeWidth(1f);
        canvas.drawLine(left(), bottom(), right(), bottom(), mPaint);
        if (mDrawBorders) canvas.drawRect(left(), top(), right(), bottom(), mPaint);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            float min = mAxisLeft.getAxisMinimum(), max = mAxisLeft.getAxisMaximum();
            for (int i = 0; i <= 4; i++) {
                float v = min + (max - min) * i / 4;
                canvas.drawText(mAxisLeft.getValueFormatter().getAxisLabel(v, mAxisLeft), dp(2), py(v), mPaint);
            }
        }
        if (mData == null) return;
        mPaint.setStyle(Paint.Style.FILL);
        float legendX = left();
        for (LineDataSet s : mData.getDataSets()) {
            mPaint.setColor(s.getColor());
            if (mLegend.isEnabled() && s.getLabel() != null) {
                canvas.drawRect(legendX, dp(6), legendX + dp(mLegend.getFormSize()), dp(6) + dp(mLegend.getFormSize()), mPaint);
                canvas.drawText(s.getLabel(), legendX + dp(mLegend.getFormSize() + 4), dp(6) + dp(mLegend.getFormSize()), mPaint);
                legendX += mPaint.measureText(s.getLabel()) + dp(mLegend.getFormSize() + 16);
            }
            // Always straight segments: the data set's Mode (cubic, stepped) is ignored, unlike
            // the library.
            Path path = new Path();
            for (int i = 0; i < s.getEntries().size(); i++) {
                Entry e = s.getEntries().get(i);
                if (i == 0) path.moveTo(px(e.getX()), py(e.getY())); else path.lineTo(px(e.getX()), py(e.getY()));
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(s.getLineWidth()) / 2);
            canvas.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            for (Entry e : s.getEntries()) {
                mPaint.setColor(s.getCircleColor());
                canvas.drawCircle(px(e.getX()), py(e.getY()), dp(s.getCircleRadius()) / 2, mPaint);
                mPaint.setColor(0xFF333333);
                canvas.drawText(s.getValueFormatter().getFormattedValue(e.getY()), px(e.getX()), py(e.getY()) - dp(6), mPaint);
            }
        }
        // X labels always go along the bottom, whatever XAxis.getPosition says; the library
        // honours the position.
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() && !mData.getDataSets().isEmpty()) {
            mPaint.setColor(0xFF666666);
            for (Entry e : mData.getDataSets().get(0).getEntries()) {
                canvas.drawText(mXAxis.getValueFormatter().getAxisLabel(e.getX(), mXAxis), px(e.getX()), getHeight() - dp(6), mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener hears only of a tap within 24 dp of a point, and no highlight line is
        // drawn, unlike the library.
        if (event.getAction() != MotionEvent.ACTION_UP || mData == null || mListener == null) return true;
        Entry best = null;
        int bestSet = -1;
        float bestDist = dp(24);
        for (int i = 0; i < mData.getDataSets().size(); i++) {
            for (Entry e : mData.getDataSets().get(i).getEntries()) {
                float d = (float) Math.hypot(px(e.getX()) - event.getX(), py(e.getY()) - event.getY());
                if (d < bestDist) { best = e; bestSet = i; bestDist = d; }
            }
        }
        if (best == null) mListener.onNothingSelected();
        else mListener.onValueSelected(best, new Highlight(best.getX(), best.getY(), bestSet));
        return true;
    }
}
