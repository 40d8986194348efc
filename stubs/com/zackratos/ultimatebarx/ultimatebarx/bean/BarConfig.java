// Stand-in for UltimateBarX's BarConfig (UltimateBarX is not served): the status bar settings.
package com.zackratos.ultimatebarx.ultimatebarx.bean;

public class BarConfig {
    private boolean fitWindow = true;
    private int color;
    private boolean light;
    private int lvlColor;

    public boolean getFitWindow() { return fitWindow; }
    public void setFitWindow(boolean fitWindow) { this.fitWindow = fitWindow; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public boolean getLight() { return light; }
    public boolean isLight() { return light; }
    public void setLight(boolean light) { this.light = light; }
    public int getLvlColor() { return lvlColor; }
    public void setLvlColor(int lvlColor) { this.lvlColor = lvlColor; }
}
