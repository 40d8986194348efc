// Stand-in for MPAndroidChart's LineDataSet (not served): one named series and how it is drawn.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private final List<Entry> entries;
    private final String label;
    private float lineWidth = 1f, circleRadius = 4f;
    private int color = 0xFF8CEAFF, circleColor = 0xFF8CEAFF;
    private List<Integer> circleColors = new ArrayList<>();
    private ValueFormatter valueFormatter = new ValueFormatter();
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public List<Entry> getEntries() { return entries; }
    public String getLabel() { return label; }
    public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float width) { lineWidth = width; }
    public float getCircleRadius() { return circleRadius; }
    public void setCircleRadius(float radius) { circleRadius = radius; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public void setCircleColor(int color) { circleColor = color; }
    /**
     * Every point gets the first circle color, whereas the library picks from the list by entry
     * index.
     */
    public int getCircleColor() { return circleColors.isEmpty() ? circleColor : circleColors.get(0); }
    public void setCircleColors(List<Integer> colors) { circleColors = colors == null ? new ArrayList<>() : colors; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter f) { valueFormatter = f == null ? new ValueFormatter() : f; }
    public Mode getMode() { return mode; }
    public void setMode(Mode mode) { this.mode = mode; }
}
