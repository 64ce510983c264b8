/*
 * Holds one currency row: two names, an amount kept as text, an icon reference and a checked flag.
 */
package com.tk.exchangerate;

public class RateBean {
    private String name;
    private String enName;
    /**
     * The amount is a String, so no arithmetic or rounding happens in this class; it is shown as
     * stored.
     */
    private String money;
    private String icon;
    private boolean isChecked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The field is isChecked but the setter is setChecked, so the assignment needs no "this."
     * because the parameter name differs.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
