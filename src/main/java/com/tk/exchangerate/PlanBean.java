/*
 * Holds one saved plan: its text, a time string, an image path and an index, which PlanActivity
 * sends to the detail screen when the plan is tapped.
 */
package com.tk.exchangerate;

public class PlanBean {
    private String content;
    private String time;
    private String imgPath;
    /**
     * PlanTest expects the second plan added to carry index 1; this value, not the list position,
     * is what identifies the plan when it is opened.
     */
    private int index;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
