package com.hj.carplay.been;

/**
 * One command of the control tab: its text, icon and background resources and the command byte.
 */
public class CmdObjectBean {
    private String text;
    private int icon;
    private int bgResId;
    private byte cmd;

    public CmdObjectBean(String text, int icon, int bgResId, byte cmd) {
        this.text = text;
        this.icon = icon;
        this.bgResId = bgResId;
        this.cmd = cmd;
    }

    public String getText() {
        return text;
    }

    public int getIcon() {
        return icon;
    }

    public int getBgResId() {
        return bgResId;
    }

    public byte getCmd() {
        return cmd;
    }
}
