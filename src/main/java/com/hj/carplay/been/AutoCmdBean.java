/*
 * Serializable record of one command: a name, a single command byte, a wait in milliseconds and a
 * remark.
 */
package com.hj.carplay.been;

import java.io.Serializable;

public class AutoCmdBean implements Serializable {
    /**
     * 默认发送指令延时时间
     */
    public static final int defaultWaitMillis = 1500;
    private String name;
    /**
     * The command is one byte, so only values from -128 to 127 fit.
     */
    private byte cmd;
    private long waitMillis;
    private String remark;

    public AutoCmdBean() {
    }

    public AutoCmdBean(String name, byte cmd, long waitMillis, String remark) {
        this.name = name;
        this.cmd = cmd;
        this.waitMillis = waitMillis;
        this.remark = remark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public byte getCmd() {
        return cmd;
    }

    public void setCmd(byte cmd) {
        this.cmd = cmd;
    }

    public long getWaitMillis() {
        return waitMillis;
    }

    public void setWaitMillis(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
